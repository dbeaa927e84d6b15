/*
 * Holds the shared string and QName constants that the DeployPackage parsers in this package use
 * for element names, attribute names, attribute values and nesting depths. The class is
 * package-private and holds only static final fields, which other classes read directly.
 * ImportMetadataUtil, for example, uses UTF8_CHARSET, ATTRIBUTE_QNAME_ID and
 * TRANSPORT_OBJECT_LEVEL when it filters transport metadata. Changing a value here changes what
 * every parser that uses it matches in the XML.
 */
package com.ralnoro.svcs.content.lifecycle.dao.omr;

import javax.xml.namespace.QName;

/**
 * This class defines the standard string constants for the DeployPackage job
 * parsers.
 */
 class ParsingConstants {

	// common
	protected static final String UTF8_CHARSET = "UTF-8";
	protected static final String CONNECTION_ATTRIBUTE_INTERNAL = "OMRAttribute_Internal";

	// local section names
	protected static final String TAG_CONNECTION_MAPPING = "ConnectionMapping";
	protected static final String TAG_DEPLOYMAP = "DeployMap";
	/**
	 * ImportOutputParser matches the Metadata and Objects tags with its own string literals,
	 * compared case-insensitively, so renaming these constants does not change what it matches.
	 */
	protected static final String TAG_OBJECTS = "Objects";
	protected static final String TAG_NESTED = "Nested";
	protected static final String TAG_CONNECTIONS = "Connections";
	protected static final String TAG_REPOSMAP = "ReposMap";
	protected static final String TAG_REPOSITORIES = "Repositories";
	protected static final String TAG_SUBSTITUTIONS = "Substitutions";
	protected static final String TAG_METADATA = "Metadata";
	protected static final String TAG_SEARCH = "Search";
	protected static final String TAG_PROPERTY = "UserProperty";
	protected static final String TAG_TARGET = "Target";

	// attribute names
	protected static final String ATTRIBUTE_ID = "Id";
	protected static final String ATTRIBUTE_OBJREF = "ObjRef";
	/**
	 * ImportOutputParser reads Source_Id and Id as literals too, so keep both places in step if
	 * either attribute name changes.
	 */
	protected static final String ATTRIBUTE_SOURCE_ID = "Source_Id";
	protected static final String ATTRIBUTE_NAME = "Name";
	protected static final String ATTRIBUTE_DISPLAYNAME = "DisplayName";
	protected static final String ATTRIBUTE_DESC = "Desc";
	protected static final String ATTRIBUTE_TYPE = "Type";
	protected static final String ATTRIBUTE_DEPLOY_ID = "Deploy_Id";
	protected static final String ATTRIBUTE_DEPLOY_NAME = "Deploy_Name";
	protected static final String ATTRIBUTE_DEPLOYACTION = "Deploy_Action";
	protected static final String ATTRIBUTE_SEARCH = "Search";
	protected static final String ATTRIBUTE_CONNECTACTION = "ConnectionAction";
	protected static final String ATTRIBUTE_TOPLEVELID = "TLObjN";
	protected static final String ATTRIBUTE_DIRECTCONNECTIONS = "DirTLObjN";
	protected static final String ATTRIBUTE_TEMPLATENAME = "ExtractTemplate";
	protected static final String ATTRIBUTE_USAGEVERSION = "UsageVersion";
	protected static final String ATTRIBUTE_PUBLICTYPE = "PublicType";
	protected static final String ATTRIBUTE_AUTOMAP = "AutoMap";
	protected static final String ATTRIBUTE_AUTOMAP_VALUE = "Y";
	protected static final String ATTRIBUTE_AUTOMAP_CONFLICT = "conflict";
	protected static final String ATTRIBUTE_KEY = "Key";
	protected static final String ATTRIBUTE_VALUE = "Value";
	protected static final String ATTRIBUTE_PATH = "Path";
	protected static final String ATTRIBUTE_ACTIVE = "Active";
	protected static final String ATTRIBUTE_DIRECT = "Direct";
	protected static final String ATTRIBUTE_CPO = "CPO";
	protected static final String ATTRIBUTE_DCPO = "DCPO";
	protected static final String ATTRIBUTE_PO = "PO";
	protected static final String ATTRIBUTE_NEW_PARENTFOLDER = "NPF";
	protected static final String ATTRIBUTE_NEW_REPOSITORY = "NRI";
	protected static final String ATTRIBUTE_USERFOLDER = "UserFolder";
	protected static final String ATTRIBUTE_USERFOLDER_IDENTITY = "UserFolderIdentity";

	// qnames for attribute lookups
	protected static final QName ATTRIBUTE_QNAME_ID = QName.valueOf(ATTRIBUTE_ID);
	/**
	 * QName.valueOf on a plain name yields a QName with no namespace, so each lookup matches only
	 * the unprefixed attribute with that local name.
	 */
	protected static final QName ATTRIBUTE_QNAME_NAME = QName.valueOf(ATTRIBUTE_NAME);
	protected static final QName ATTRIBUTE_QNAME_DISPLAYNAME = QName.valueOf(ATTRIBUTE_DISPLAYNAME);
	protected static final QName ATTRIBUTE_QNAME_PUBLICTYPE = QName.valueOf(ATTRIBUTE_PUBLICTYPE);
	protected static final QName ATTRIBUTE_QNAME_ACTIVE = QName.valueOf(ATTRIBUTE_ACTIVE);
	protected static final QName ATTRIBUTE_QNAME_DESC = QName.valueOf(ATTRIBUTE_DESC);
	protected static final QName ATTRIBUTE_QNAME_SEARCH = QName.valueOf(ATTRIBUTE_SEARCH);
	protected static final QName ATTRIBUTE_QNAME_USAGEVERSION = QName.valueOf(ATTRIBUTE_USAGEVERSION);
	protected static final QName ATTRIBUTE_QNAME_PATH = QName.valueOf(ATTRIBUTE_PATH);
	protected static final QName ATTRIBUTE_QNAME_CONNACTION = QName.valueOf(ATTRIBUTE_CONNECTACTION);
	protected static final QName ATTRIBUTE_QNAME_AUTOMAP = QName.valueOf(ATTRIBUTE_AUTOMAP);
	protected static final QName ATTRIBUTE_QNAME_DEPLOY_ID = QName.valueOf(ATTRIBUTE_DEPLOY_ID);
	protected static final QName ATTRIBUTE_QNAME_DEPLOYACTION = QName.valueOf(ATTRIBUTE_DEPLOYACTION);
	protected static final QName ATTRIBUTE_QNAME_CPO = QName.valueOf(ATTRIBUTE_CPO);
	protected static final QName ATTRIBUTE_QNAME_DCPO = QName.valueOf(ATTRIBUTE_DCPO);
	protected static final QName ATTRIBUTE_QNAME_PO = QName.valueOf(ATTRIBUTE_PO);
	protected static final QName ATTRIBUTE_QNAME_NEW_PARENTFOLDER = QName.valueOf(ATTRIBUTE_NEW_PARENTFOLDER);
	protected static final QName ATTRIBUTE_QNAME_NEW_REPOSITORY = QName.valueOf(ATTRIBUTE_NEW_REPOSITORY);
	protected static final QName ATTRIBUTE_QNAME_USERFOLDER = QName.valueOf(ATTRIBUTE_USERFOLDER);
	protected static final QName ATTRIBUTE_QNAME_USERFOLDER_IDENTITY = QName.valueOf(ATTRIBUTE_USERFOLDER_IDENTITY);

	// namespace binding
	protected static final String NAMESPACE_PREFIX = "";
	protected static final String NAMESPACE_URI = "";

	// attribute values
	protected static final String VALUE_TRUE = Boolean.TRUE.toString();
	/**
	 * Boolean's toString gives the lowercase words true and false, and that is the exact text
	 * these constants hold.
	 */
	protected static final String VALUE_FALSE = Boolean.FALSE.toString();
	/**
	 * Action values are matched as exact strings. ACTION_OFF holds No rather than Off.
	 */
	protected static final String ACTION_IGNORE = "Ignore";
	protected static final String ACTION_OFF = "No";
	protected static final String ACTION_UPDATE = "Update";
	protected static final String ACTION_MERGE = "Merge";
	protected static final String ACTION_DELETE = "Delete";

	// level constants
	protected static final int ROOT_LEVEL = 0;
	/**
	 * Depth counts the open ancestors of an element, so the root is 0 and its direct children are
	 * 1. DEPLOYMAP_SECTION_LEVEL therefore marks a direct child of the root, and
	 * DEPLOYMAP_OBJECT_CONNECTION_LEVEL the level below it, 2.
	 */
	protected static final int DEPLOYMAP_SECTION_LEVEL = ROOT_LEVEL + 1;
	protected static final int DEPLOYMAP_OBJECT_CONNECTION_LEVEL = DEPLOYMAP_SECTION_LEVEL + 1;
	/**
	 * Also 1. ImportMetadataUtil compares its depth counter with this value before incrementing,
	 * so it treats direct children of the root as transport objects. It clears its skip flag once
	 * the depth falls back to 1 or below.
	 */
	protected static final int TRANSPORT_OBJECT_LEVEL = ROOT_LEVEL + 1;

}
