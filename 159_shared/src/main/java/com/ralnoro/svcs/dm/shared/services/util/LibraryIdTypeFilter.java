package com.ralnoro.svcs.dm.shared.services.util;

import com.ralnoro.services.information.Filter;
import com.ralnoro.services.util.XMLUtil;

/**
 * The <code>LibraryIdTypeFilter</code> class can be used to search for a
 * specific Library by its id.
 */

public class LibraryIdTypeFilter extends Filter {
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
	 * Only this id drives getXMLSelectString. The key, relation and value given to the
	 * three-argument constructor are not used there.
	 */
	private String id;

	/**
	 * Constructor for LibraryIdTypeFilter. Sets the type to "Library" which is
	 * the type of objects expected to be filtered.
	 */
	public LibraryIdTypeFilter() {
		setType("Library");
	}

	/**
	 * Constructor for LibraryIdTypeFilter.
	 * 
	 * @param id -
	 *            the id of the library to search for
	 */
	public LibraryIdTypeFilter(String id) {

		// Delegating keeps the type set to Library before the id is stored.
		this();
		this.id = id;
	}

	/**
	 * Constructor for LibraryIdTypeFilter.
	 * 
	 */
	public LibraryIdTypeFilter(String key, int relation, String value) {
		super(key, relation, value);
		setType("Library");
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Returns the OMR type for this filter.
	 * 
	 * @return the OMR type as a String.
	 */
	public String getOMRType() {
		return "SASLibrary";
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
	 * @return the XMLSelect search as a String, empty when no id is set.
	 */
	public String getXMLSelectString() {

		StringBuffer buff = new StringBuffer(128);

		// With no id the result is an empty string and the OMR template is left unchanged.
		String id = getId();
		if (id == null) {

			// There was no id; leave the buffer blank
			// User should act accordingly

		} else {
			buff.append("<XMLSelect Search=\"*[");
			if (id != null) {
				// The id is normalized and placed in single quotes. For an id of X1 the result is
				// <XMLSelect Search="*[@Id='X1']" />.
				buff.append("@Id='" + XMLUtil.normalize(id) + '\'');
				buff.append("]\" />\n");

			}

			// The default template is installed only when none is set and an id exists, so a
			// caller's template is kept.
			if (getOMRTemplate() == null) {
				setOMRTemplate(SERVER_TEMPLATE);
			}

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
