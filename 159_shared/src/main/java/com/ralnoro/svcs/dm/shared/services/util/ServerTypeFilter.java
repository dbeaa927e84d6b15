package com.ralnoro.svcs.dm.shared.services.util;

import com.ralnoro.services.information.Filter;
import com.ralnoro.services.util.XMLUtil;

@SuppressWarnings("serial")
public class ServerTypeFilter extends Filter {
	private static final long serialVersionUID = 4717523970119218867L;

	/**
	 * Applied by getXMLSelectString only when no template has been set, so a template the caller
	 * set beforehand is kept.
	 */
	private static final String SERVER_TEMPLATE = "<Templates>\n<DeployedComponent Name=\"\" >\n" +
		"  <PropertySets/>\n  <Properties/>\n  <SourceConnections/>\n" +
		"  <ProviderConnections/>\n  <AssociatedMachine/>\n</DeployedComponent>\n</Templates>";

	private String publicType;

	/**
	 * Default constructor.
	 */
	public ServerTypeFilter() {
		setType("Server");
	}

	/**
	 * Constructs filter with server public type
	 * 
	 * @param publicType
	 *            The public type for this filter.
	 */
	public ServerTypeFilter(String publicType) {
		this();
		this.publicType = publicType;
	}

	/**
	 * Constructs a new-style filter.
	 * @param key The key for this filter
	 * @param relation The relation for this filter
	 * @param value The value for this filter
	 */
	public ServerTypeFilter(String key, int relation, String value) {
		super(key, relation, value);
		setType("Server");
	}

	/**
	 * Returns the server public type
	 * 
	 * @return a String representing the server public type filter
	 */
	public String getPublicType() {
		return publicType;
	}

	/**
	 * Sets the server public type
	 *
	 * @param type
	 *            a String representing the server public type
	 */
	public void setPublicType(String type) {
		this.publicType = type;
	}

	@Override
	public String getOMRType() {
		return "ServerComponent";
	}

	@Override
	public String getLDAPType() {
		return "sasServer";
	}

	@Override
	public String getXMLSelectString() {

		StringBuffer buffer = new StringBuffer(128);

		// The name comes from the inherited filter state and the public type from this class. With
		// neither set, the result is an empty string and no template is applied.
		String name = getName();
		boolean join = false;
		// without a name or public type no select string is produced
		if(name != null || publicType != null) {
			buffer.append("<XMLSelect Search=\"*[");

			if(name != null) {
				buffer.append("@Name='" + XMLUtil.normalize(name) + '\'');
				join = true;
			}
			if(publicType != null) {
				if(join) {
					buffer.append(" AND");
				}
				buffer.append(" @PublicType='").append(XMLUtil.normalize(publicType)).append("'");
			}
			buffer.append("]\" />\n");
			if (getOMRTemplate() == null) {
				setOMRTemplate(SERVER_TEMPLATE);
			}
		}
		return buffer.toString();
	}

	@Override
	public String getDAVBasicSearchString() {
		return "UNSUPPORTED";
	}

	@Override
	public String getDAVSQLString() {
		return "UNSUPPORTED";
	}

}
