package com.ralnoro.svcs.dm.sasworkspace.utils;

import com.ralnoro.services.information.Filter;

import org.apache.commons.lang.StringUtils;

public class SASLibraryFilter extends Filter {

	private String logicalServerId;


	public SASLibraryFilter() {
		// don't return more information than we need....
		setOMRTemplate("<Templates><SASLibrary "+
				"Name=\"\"><UsingPackages/><DeployedComponents/> "+
				"</SASLibrary><Directory DirectoryName=\"\"/><ServerContext "+
				"Name=\"\"/> <DatabaseSchema Name=\"\" SchemaName=\"\">"+
				"<DeployedComponents/></DatabaseSchema><ServerComponent "+
				"Name=\"\" ProductName=\"\"/></Templates>");
		setOMRFlags(-2147475068);
	}

	public SASLibraryFilter(String logicalServerId) {
		this();
		this.logicalServerId = logicalServerId;
	}

	@Override
	public String getOMRType() {
		return "SASLibrary";
	}

   /**
    * Builds the SASLibrary select, limited to libraries of the logical server
    * or without a server context when a logical server id is set.
    * @see com.ralnoro.services.information.Filter#getXMLSelectString()
    */
	@Override
	public String getXMLSelectString() {
		// Only the length of the base select is used; its text is never added to the search.
		String baseSelect = component2Select(_component);

		StringBuilder sbBuffer = new StringBuilder(128);
		// With no logical server id and an empty base select, the result is an empty string.
		if ( StringUtils.isNotEmpty(logicalServerId) || baseSelect.length() > 0 ) {
			sbBuffer.append("<XMLSelect Search=\"SASLibrary");
			// With only a base select, the search matches every SASLibrary.
			if ( StringUtils.isNotEmpty(logicalServerId) ) {
				sbBuffer.append("[DeployedComponents/ServerContext/UsingComponents/LogicalServer[@Id='");
				sbBuffer.append(logicalServerId);
				// Matches libraries whose server context uses the logical server, or libraries
				// with no server context.
				sbBuffer.append("']] or [not(DeployedComponents/ServerContext)]");
			}
			sbBuffer.append("\" />\n");
		}
		return sbBuffer.toString();
	}
}
