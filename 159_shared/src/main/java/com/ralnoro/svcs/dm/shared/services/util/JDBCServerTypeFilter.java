package com.ralnoro.svcs.dm.shared.services.util;

import com.ralnoro.services.information.Filter;
import com.ralnoro.services.util.XMLUtil;

/**
 * The <code>JDBCServerTypeFilter</code> class can be used to search for a
 * specific type of server.
 */
public class JDBCServerTypeFilter extends Filter {
	/**
	 * The <code>serialVersionUID</code> field is a unique identifier.
	 */
	private static final long serialVersionUID = 4717523970119218867L;

	/**
	 * The <code>SERVER_TEMPLATE</code> field is the OMR XML template for
	 * server.
	 */
	private static final String SERVER_TEMPLATE = "<Templates>\n"
			+ "<DeployedComponent Name=\"\" >\n" + "  <PropertySets/>\n"
			+ "  <Properties/>\n" + "  <SourceConnections/>\n"
			+ "  <ProviderConnections/>\n" + "  <AssociatedMachine/>\n"
			+ "</DeployedComponent>\n" + "</Templates>";

	/**
	 * Name of the extension the search requires on a server's SASClientConnection. Only servers
	 * carrying this extension match.
	 */
	public static final String JDBC_KEY_URL = "connection.jdbc.url";
	
	public static final String JDBC_KEY_DRIVERCLASS = "connection.jdbc.driverclassname";

	/**
	 * Constructor for JDBCServerTypeFilter. Sets the type to "Server" which is
	 * the type of objects expected to be filtered.
	 */
	public JDBCServerTypeFilter() {
		setType("Server");
	}

	/**
	 * Constructor for JDBCServerTypeFilter. The public type is ignored; the
	 * type is always set to "Server".
	 */
	public JDBCServerTypeFilter(String publicType) {
		this();
	}

	/**
	 * Constructor for JDBCServerTypeFilter.
	 * 
	 */
	public JDBCServerTypeFilter(String key, int relation, String value) {
		// The type is set after super so that it is always Server, whatever the parent constructor
		// set.
		super(key, relation, value);
		setType("Server");
	}

	/**
	 * Returns the OMR type for this filter.
	 * 
	 * @return the OMR type as a String.
	 */
	public String getOMRType() {
		return "ServerComponent";
	}

	/**
	 * Returns the LDAP type for this filter.
	 * 
	 * @return the LDAP type as a String.
	 */
	public String getLDAPType() {
		return "sasServer";
	}

	/**
	 * Returns the XMLSelect search string for this filter.
	 * 
	 * @return the XMLSelect search as a String.
	 */
	public String getXMLSelectString() {
		StringBuffer buff = new StringBuffer(128);

		String name = getName();

		boolean addComma = false;
		buff.append("<XMLSelect Search=\"*[");
		if (name != null) {
			// The name is normalized before it goes inside single quotes. For a name of Srv the
			// result is <XMLSelect Search="*[@Name='Srv' AND
			// SourceConnections/SASClientConnection/Extensions/Extension[@Name='connection.jdbc.url']
			// ]" />.
			buff.append("@Name='" + XMLUtil.normalize(name) + '\'');
			addComma = true;
			buff.append(" AND ");
		}
		// This condition is always present. Without a name the search has only this condition.
		buff.append("SourceConnections/SASClientConnection/Extensions/Extension[@Name='"+JDBC_KEY_URL+"'] ");
		buff.append("]\" />\n");

		// The default template is set only when none was set, so a template supplied earlier is
		// kept. Calling this getter therefore changes the filter.
		if (getOMRTemplate() == null) {
			setOMRTemplate(JDBCServerTypeFilter.SERVER_TEMPLATE);
		}

		return buff.toString();
	}

	/**
	 * Returns an unsupported string. This filter does not support MDAV queries.
	 * 
	 * @return the <code>UNSUPPORTED</code> String.
	 */
	public String getDAVBasicSearchString() {

		return "UNSUPPORTED";
	}

	/**
	 * Returns an unsupported string. This filter does not support MDAV queries.
	 * 
	 * @return the <code>UNSUPPORTED</code> String.
	 */
	public String getDAVSQLString() {

		return "UNSUPPORTED";
	}
}
