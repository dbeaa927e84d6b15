/*
 * Holds the string constants used by the Business Data code: context-type names, item attribute
 * keys, the Y and N flags and renderer names. StartupAttributeValuesLookup uses DFIMPORTANCE and
 * DFSTATUS as key prefixes, VERSIONABLEIV as the attribute name on every TermItem it builds, and
 * the renderer names to sort custom attributes into text or select lookups.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.util;

/**
 * Constants for the default Business Data network.
 */
public class ItemConstants
{
  /**
   * The class holds only constants, so the private constructor blocks instances.
   */
  private ItemConstants()
  {

  }

  public static final String DFIMPORTANCE = "DF_IMPORTANCE";
  public static final String DFSTATUS = "DF_STATUS";
  public static final String DFREQUIREMENTS = "DF_REQUIREMENTS";
  public static final String DFDESCRIPTION = "DF_DESCRIPTION";
  public static final String DFCUSTOM = "DF_CUSTOM";
  public static final String DFLINKS = "DF_LINKS";
  public static final String DFCOMMON="DF_COMMON_ATTRIBUTES";
  
  public static final String VERSIONABLEIV="VERSIONABLE_ITEM_VALUE";

  // generic item attributes
  public static final String ITEMLABEL = "LABEL";
  public static final String ITEMTEXT = "ITEM_TEXT";
  public static final String ITEMNAME = "ITEM_NAME";
  public static final String ITEMGUID = "ITEM_GUID";
  public static final String ITEMDESCRIPTION = "ITEM_DESCRIPTION";
  public static final String ITEMSORTORDER = "SORT_ORDER";
  public static final String ITEMREQUIRED = "IS_REQUIRED";
  /**
   * Y and N store a required flag as text.
   */
  public static final String Y = "Y";
  public static final String N = "N";

  public static final String ITEMDEFAULT = "IS_DEFAULT";
  public static final String ITEMRENDERER = "RENDERER";
  public static final String RENDERERSINGLETEXT = "SINGLELINETEXT";
  public static final String RENDERERMULTITEXT = "MULTILINETEXT";
  public static final String RENDERERSINGLESELECT = "SINGLESELECTLIST";
  public static final String RENDERERMULTISELECT = "MULTISELECTLIST";
 
}
