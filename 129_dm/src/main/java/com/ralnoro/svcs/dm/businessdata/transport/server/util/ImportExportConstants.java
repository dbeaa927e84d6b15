/*
 * Holds the shared constants for reading and writing transport files: Y/N flags, file extensions,
 * XML tag type names, attribute names, item field keys, renderer names, term-type group names,
 * defaults and reason codes. Every member except DEFAULT_DATA_LENGTH is a compile-time constant,
 * which Java inlines into the classes that use it. After changing one of those values, dependent
 * classes must be recompiled to see the new value.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.util;

/**
 * static constants and values used for read and writing transport files. Includes string values for the transport file representation of reused
 * configuration values.
 */

public class ImportExportConstants
{
	private ImportExportConstants() {

	}

	/** static constants and values */
	public static final String Y = "Y";
	/**
	 * Pairs with Y for flags written as single letters; compare incoming text with equals, since
	 * matching is case-sensitive.
	 */
	public static final String N = "N";

	/**
	 * Enumeration of the allowable extensions for the transport files
	 */
	public static final String FILETYPE_CSV = ".csv";
	/**
	 * Each extension includes its leading dot, so it can be appended to a base name or tested with
	 * endsWith as it stands.
	 */
	public static final String FILETYPE_CWM = ".cwm";
	public static final String FILETYPE_XML = ".xml";
	public static final String FILETYPE_MET = ".met";

	/**
	 * Lower-case names with underscores and no extension, unlike the upper-case tag names below,
	 * so comparisons against them are case-sensitive.
	 */
	public static final String EXPORT_ATTRIBUTE_GROUP_MET = "attribute_group";
	public static final String EXPORT_ENTITY_DEFINITION_MET = "entity_definition";


	/** Primary object tag names */
	/**
	 * Enumeration of the values used in the XML format that identify the content of a tag as the primary object type for the tag
	 */
	public static final String BDNTERM = "BDNTERM";
	/**
	 * Tag values are matched as exact upper-case strings; URI and EXTERNALITEM share this list
	 * with the BDN-prefixed names.
	 */
	public static final String BDNTERMREF = "BDNTERMREF";
	public static final String BDNTAG = "BDNTAG";
	public static final String BDNNOTE = "BDNNOTE";
	public static final String BDNCONTACT = "BDNCONTACT";
	public static final String BDNACCOUNT = "BDNACCOUNT";
	public static final String BDNROLE = "BDNROLE";
	public static final String BDNATTRIB = "BDNATTRIB";
	public static final String URI = "URI";
	public static final String EXTERNALITEM = "EXTERNALITEM";
	/** Attribute enumeration */
	public static final String ATTRIBUTE_INSTRUCTIONS = "Instructions";
	public static final String ATTRIBUTE_VALUE = "Value";
	public static final String ATTRIBUTE_REQUIRED = "Required";
	public static final String ATTRIBUTE_CONTENT = "Content";

	public static final String ATTRIBUTE_CONTEXT = "Context";
	/**
	 * Description, ID, Location, Type, Name and ATTRIBUTE_NOTE are the inbound keys
	 * ExternalItemAttributeKey maps to ITEM field keys, so renaming one changes what that table
	 * accepts.
	 */
	public static final String ATTRIBUTE_DESCRIPTION = "Description";
	public static final String ATTRIBUTE_ID = "ID";
	public static final String ATTRIBUTE_LOCATION = "Location";
	public static final String ATTRIBUTE_NAME = "Name";
	public static final String ATTRIBUTE_CREATED_BY_USER = "CreatedByUser";
	public static final String ATTRIBUTE_MODIFIED_BY_USER = "ModifiedByUser";
	public static final String ATTRIBUTE_REQUIREMENTS = "Requirements";
	public static final String ATTRIBUTE_STATUS = "Status";
	public static final String ATTRIBUTE_TYPE = "Type";
	public static final String ATTRIBUTE_IMPORTANCE = "Importance";
	public static final String ATTRIBUTE_COMMON = "Common";
	public static final String ATTRIBUTE_CUSTOM = "Custom";
	public static final String ATTRIBUTE_VERSION = "Version";
	public static final String ATTRIBUTE_VERSION_ID = "VersionID";

	/* Static Item Names */
	public static final String DFIMPORTANCE = "DF_IMPORTANCE";
	public static final String DFSTATUS = "DF_STATUS";
	public static final String DFREQUIREMENTS = "DF_REQUIREMENTS";
	public static final String DFDESCRIPTION = "DF_DESCRIPTION";
	public static final String DFCUSTOM = "DF_CUSTOM";
	public static final String DFLINKS = "DF_LINKS";
	/**
	 * The value ends in _ATTRIBUTES and does not follow the constant's name, so search by value
	 * when tracing where it is used.
	 */
	public static final String DFCOMMON = "DF_COMMON_ATTRIBUTES";
	public static final String DFEXTERNAL = "DF_EXTERNAL";
	public static final String DFFIELDS = "DF_FIELDS";
	public static final String DFTABLES = "DF_TABLES";
	public static final String DFRULES = "DF_RULES";
	public static final String DFPROFILES = "DF_PROFILES";
	public static final String DFREFDATA = "DF_REFDATA";
	public static final String DFJOBS = "DF_JOBS";
	public static final String DFCOLLECTIONS = "DF_COLLECTIONS";
	public static final String DFTASKS = "DF_TASKS";
	public static final String DFTERM = "DF_TERM";

	public static final String TERM_TYPE_DEFAULT = "Default";

	public static final String VERSIONABLEIV = "VERSIONABLE_ITEM_VALUE";

	/**
	 * ITEMNAME, ITEMGUID, ITEMNOTE, ITEMTYPE, ITEMLOCATION and ITEMDESCRIPTION are the outbound
	 * side of ExternalItemAttributeKey, so their values must stay distinct for its reverse lookup;
	 * ITEMTYPE's value is just TYPE, without the ITEM_ prefix.
	 */
	public static final String ITEMLABEL = "LABEL";
	public static final String ITEMTEXT = "ITEM_TEXT";
	public static final String ITEMNAME = "ITEM_NAME";
	public static final String ITEMGUID = "ITEM_GUID";
	public static final String ITEMNOTE = "ITEM_NOTE";
	public static final String ITEMTYPE = "TYPE";
	public static final String ITEMLOCATION = "ITEM_LOCATION";
	public static final String ITEMDESCRIPTION = "ITEM_DESCRIPTION";
	public static final String ITEMSORTORDER = "SORT_ORDER";
	public static final String ITEMREQUIRED = "IS_REQUIRED";
	public static final String ITEMDEFAULT = "IS_DEFAULT";
	public static final String ITEMRENDERER = "RENDERER";

	//Table column attributes
	public static final String ATTRIBUTE_DATA_TYPE = "Data Type";
	/**
	 * These column attribute names contain spaces, so they must be matched as whole strings, not
	 * treated as identifiers.
	 */
	public static final String ATTRIBUTE_DATA_LENGTH = "Data Length";
	public static final String ATTRIBUTE_LABEL_ATTRIBUTE = "Label Attribute";
	public static final String ATTRIBUTE_READ_ONLY = "Read Only";
	public static final String ATTRIBUTE_LOCALE = "Locale";
	public static final String ATTRIBUTE_TASK = "Task";
	public static final String ATTRIBUTE_NOTE = "Note";
	public static final String DEFAULT_LOCALE = "ENUSA"; 
	public static final String DEFAULT_TASK = "Entity";
	public static final String DEFAULT_DATA_TYPE = "STRING";
	/**
	 * A boxed Integer rather than int, so it is not a compile-time constant, is read at run time
	 * by other classes, and is unboxed wherever it is used as an int.
	 */
	public static final Integer DEFAULT_DATA_LENGTH = 40;

	//Renderer types
	public static final String RENDERERSINGLETEXT = "SINGLELINETEXT";
	public static final String RENDERERMULTITEXT = "MULTILINETEXT";
	public static final String RENDERERSINGLESELECT = "SINGLESELECTLIST";
	public static final String RENDERERMULTISELECT = "MULTISELECTLIST";
	public static final String RENDERERBOOLEAN = "BOOLEAN";

	// Enum for custom term type attribute groups
	
	public static final String BDNTERMTYPE	= "BDNTERMTYPE";
	/**
	 * Values differ from the constant names: BDNTYPEAV holds BDNTERMTYPEAV, and the two
	 * attribute-group values end in _S and _C, matching the STANDARD and CUSTOM suffixes.
	 */
	public static final String BDNTYPEAV	= "BDNTERMTYPEAV";
	public static final String BDNTYPEATTRIB_STANDARD	= "BDNTERMTYPEATTRIB_S";
	public static final String BDNTYPEATTRIB_CUSTOM	= "BDNTERMTYPEATTRIB_C";
	public static final String BDNTYPEROLE	= "BDNTERMTYPEROLE";
	
	/**
	 * Each workflow attribute name has a matching WARN_REASON_WORKFLOW code further down.
	 */
	public static final String ATTRIBUTE_WORKFLOW_CREATE = "WorkflowCreateId";
	public static final String ATTRIBUTE_WORKFLOW_EDIT = "WorkflowEditId";
	public static final String ATTRIBUTE_WORKFLOW_DELETE = "WorkflowDeleteId";

	public static final String ATTRIBUTE_ENABLED = "Enabled";
	public static final String ATTRIBUTE_ALLOW_CUSTOM = "AllowCustomAttributes";
	public static final String ATTRIBUTE_COLOR = "Color";
	
	/** identifty hierarchy delimeter escape string **/
	public static final String IDENTITY_HIERARCHY_DELIM = "\\";
	
	/** identity value of a lookup term **/
	public static final int LOOKUP_TERM_ID = -1;

	/**
	 * Enumeration of the integer values used to identify the reason why an object may be invalid
	 */
	public static final int INVALID_REASON_VALID = 0;
	/**
	 * Reason codes are neither contiguous nor in numeric order; for example, 20 follows 28 and 999
	 * sits before 35. Check the whole list before picking a new value so that each code stays
	 * unique.
	 */
	public static final int INVALID_REASON_NAME_ALREADY_EXISTS = 1;
	public static final int INVALID_REASON_RELATIONSHIP_ALREADY_EXISTS = 6;
	public static final int INVALID_REASON_INVALID_INPUT_PARAMETERS = 11;
	public static final int INVALID_REASON_NAME_LENGTH_OVER_LIMIT = 27;
	public static final int INVALID_REASON_RELATED_TERM_NOT_FOUND = 28;
	public static final int INVALID_REASON_INVALID_PARENT = 20;
	public static final int INVALID_REASON_CIRCULAR_REFERENCE = 23;
	public static final int INVALID_REASON_INVALID_REFERENCE = 26;
	public static final int INVALID_REASON_TERM_NAME_EMPTY = 29;
	public static final int INVALID_REASON_INVALID_TERM_TYPE = 30;
	public static final int INVALID_REASON_TERM_IS_DRAFT = 31;
	public static final int INVALID_REASON_UNSPECIFIED_ERROR = 999;
	public static final int INVALID_REASON_INVALID_IMPORTANCE_VALUE = 35;
	/**
	 * Warning codes share the number space of the invalid-reason codes, running from 36 to 39, so
	 * new codes of either kind must not collide with them.
	 */
	public static final int WARN_REASON_WORKFLOW_CREATE_ID = 36;
	public static final int WARN_REASON_WORKFLOW_DELETE_ID = 37;
	public static final int WARN_REASON_WORKFLOW_EDIT_ID = 38;
	public static final int WARN_REASON_USER_NOT_FOUND = 39;
	

	
}
