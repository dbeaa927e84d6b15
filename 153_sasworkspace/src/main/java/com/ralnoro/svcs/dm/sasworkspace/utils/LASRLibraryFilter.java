/*
 * Builds a metadata search that keeps only SAS libraries whose using packages lead, through a
 * database schema's deployed components, to a server component of public type Server.LASR. The
 * constructors set a reduced return template and fixed flags, and an optional server id narrows
 * the match to one component.
 */
package com.ralnoro.svcs.dm.sasworkspace.utils;

import com.ralnoro.services.information.Filter;

public class LASRLibraryFilter extends Filter {

	protected String serverId;

	protected static final String LASR_PUBLIC_TYPE = "Server.LASR";

	public LASRLibraryFilter() {
		// don't return more information than we need....
		setOMRTemplate("<Templates><SASLibrary "+
				"Name=\"\"><UsingPackages/><DeployedComponents/> "+
				"</SASLibrary><Directory DirectoryName=\"\"/><ServerContext "+
				"Name=\"\"/> <DatabaseSchema Name=\"\" SchemaName=\"\">"+
				"<DeployedComponents/></DatabaseSchema><ServerComponent "+
				"Name=\"\" ProductName=\"\"/></Templates>");
		setOMRFlags(-2147475068);
	}

	public LASRLibraryFilter(String serverId) {
		this();
		// Left null by the no-argument constructor, which leaves out the id condition.
		this.serverId = serverId;
	}

	@Override
	public String getXMLSelectString() {
		component2Select(_component);
		StringBuilder sbBuffer = new StringBuilder(128);
		sbBuffer.append("<XMLSelect Search=\"SASLibrary[UsingPackages/DatabaseSchema/DeployedComponents/ServerComponent[(@PublicType='");
		sbBuffer.append(LASR_PUBLIC_TYPE);
		sbBuffer.append("'");

		// Note: don't care about the baseSelect string.  hard-coded

		if ( serverId != null ) {
			// For example, serverId "A1" makes the condition read (@PublicType='Server.LASR' and
			// @Id='A1').
			sbBuffer.append(" and @Id='");
			sbBuffer.append(serverId);
			sbBuffer.append("'");
		}

		sbBuffer.append(")]]\"/>\n");
		return sbBuffer.toString();
	}
}
