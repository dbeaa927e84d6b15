/*
 * Holds string identifiers for user, group and business object types as public constants; the
 * private constructor keeps the class a static holder only.
 */
package com.ralnoro.svcs.dm.businessdata.relationships.server.util;

/**
 * Object types
 *
 */
public class ObjectTypeConstants {

	public static final String USER = "User";
	public static final String USERGROUP = "UserGroup";
	public static final String TERM_BDN = "Term.BDN";
	public static final String TAG_BDN = "Tag.BDN";
	public static final String LINK_BDN = "Link.BDN";
	public static final String DOMAINHIERARCHY_RDM = "DomainHierarchy.RDM";
	public static final String DOMAINLIST_RDM = "DomainList.RDM";
	public static final String DOMAINTABLE_RDM = "DomainTable.RDM";
	
	private ObjectTypeConstants() {
		// prevent instantiation
	}
}
