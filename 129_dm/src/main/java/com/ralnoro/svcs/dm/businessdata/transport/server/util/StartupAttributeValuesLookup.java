package com.ralnoro.svcs.dm.businessdata.transport.server.util;

import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItemAttribute;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttribute;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttributeValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
  Peforms quick retrieval of pre-instantiated TermItem objects for various standard and custom attributes in the Business Data Service.
    <p>
    This information is used by the staging area and by update operations to determine how a given attribute value should be treated.</br>
    Custom attributes are stored in lookup tables based on their label.</br>
    Standard attributes are stored in a single lookup table along with a type code to distinguish them.
  </p>
<p>
  Custom attributes can be single- or multi-select, plain text input, or boolean.       Single select and multi-select attributes are handled in a common manner, because they use the same internal representation.
    <b>Boolean is handled in the same way as plain text input.</b>
  </p>

 */
public class StartupAttributeValuesLookup
{
  /**
   * Keyed by context type plus upper-cased label, e.g. DF_IMPORTANCE with label "High" is stored
   * as "DF_IMPORTANCEHIGH".
   */
  private Map<String, TermItem> standardAVs;
  /**
   * Text attribute label to the id of its last listed value.
   */
  private Map<String, Integer> customTextAVs;
  /**
   * Select attribute label to value label to cached TermItem. Value labels here are
   * case-sensitive, unlike standard values.
   */
  private Map<String, Map<String, TermItem>> customSelectAVs;
  /**
   * One past the highest custom attribute sort order seen; stays 1 when there are no custom
   * attributes.
   */
  private int baseSortOrder = 1;
  private Map<String, TermItem> defaultSelectAVLookup = new HashMap<String, TermItem>();
  private Map<String, List<TermItem>> defaultCustomAVLookup = new HashMap<String, List<TermItem>>();
  private Map<Integer,String> versionableIVLabelsById = new HashMap<Integer,String>();
  /**
   * Attribute id to {label, instructions, "Y" or "N", renderer}.
   */
  private Map<Integer, String[]>customAVInfo;
  /**
   * Label to multi-select flag. Text attributes appear only when one of their values is a default.
   */
  private Map<String, Boolean>customAttribIsMultiselect;
  public StartupAttributeValuesLookup(TermType termTypeDefinition)
  {

    standardAVs = new HashMap<String, TermItem>();
    // Each map must exist before the build step that fills it; the maps set at declaration are
    // already filled in before this body runs.
    buildStandardAVLookup(termTypeDefinition);
    customTextAVs = new HashMap<String, Integer>();
    customSelectAVs = new HashMap<String, Map<String, TermItem>>();
    customAVInfo = new HashMap<Integer, String[]>();
    customAttribIsMultiselect = new HashMap<String, Boolean>();
    buildCustomAVLookups(termTypeDefinition);
  }

  /**
   * Retrieve the TermItem for a specfic standard attribute value.
   * Used to get rating and status values.
   * Attribute value names are case-insensitive.
   *
   * @param attributeName Standard attribute to retrieve ( DF_IMPORTANCE or DF_STATUS )
   * @param attributeValue Value to retrieve
   * @return Cached TermItem
   */
  public TermItem getStandardAttributeValue(String attributeName, String attributeValue)
  {
    // A null attributeValue throws NullPointerException. Upper-casing uses the default locale, as
    // it does when the key is built.
    return standardAVs.get(attributeName + attributeValue.toUpperCase());
  }

  /**
   * Retrieve the default value for a specific standard attribute.
   * Used to get default rating and status values.
   *
   * @param attributeName Standard attribute to retrieve ( DF_IMPORTANCE or DF_STATUS )
   * @return Cached TermItem
   */
  public TermItem getStandardAttributeDefaultValue(String attributeName)
  {
    return defaultSelectAVLookup.get(attributeName);
  }

  /**
   * Determine whether a given value is valid for a given standard attribute.
   * Used by import operations to ensure that indicated values are valid.
   *
   * @param attributeName
   * @param attributeValue
   * @return
   */
  public boolean containsStandard(String attributeName, String attributeValue)
  {
    return standardAVs.containsKey(attributeName + attributeValue.toUpperCase());
  }

  /**
   * Retrieve the TermItem for a specfic custom attribute value.
   * Determines which value lookup to search based on whether the attribute is a text or a select attribute.
   * Text attributes (single line text, multi line text, boolean) get a new TermItem holding the value;
   * select attributes (SINGLESELECTLIST, MULTISELECTLIST) return the cached TermItem for the value.
   *
   * @param attributeName Custom attribute to retrieve
   * @param attributeValue Value to retrieve
   * @return TermItem for the value
   */
  private TermItem getCommonCustomAttributeValue(String attributeName, String attributeValue)
  {
    TermItem ret = null;
    if (customTextAVs.containsKey(attributeName))
    {
      // A new TermItem is built on every call, so callers get separate objects for text values.
      // Select values share one cached object.
      int attributeId = customTextAVs.get(attributeName);
      ret = makeTextTermItem(attributeId, attributeValue);
    }
    else if (customSelectAVs.containsKey(attributeName))
    {
      // An unknown select value returns null.
      ret = customSelectAVs.get(attributeName).get(attributeValue);
    }
    return ret;
  }

  /**
   * Determine whether the attibute name for an underlying custom attribute value
   * is present in this lookup
   *
   * @param attributeName Attribute to retrieve
   * @return
   */
  public boolean containsCustom(String attributeName)
  {
    return (customTextAVs.containsKey(attributeName) || customSelectAVs.containsKey(attributeName));
  }

  /**
   *
   * @return The next available sort order value
   */
  public int getBaseSortOrder()
  {
    return baseSortOrder;
  }

  private void buildStandardAVLookup(TermType termTypeDefinition)
  {
    for (TermTypeAttributeValue v : termTypeDefinition.importanceValues)
    {
      buildStatusImportanceLookupItem(ItemConstants.DFIMPORTANCE, v);
    }
    for (TermTypeAttributeValue v : termTypeDefinition.statusValues)
    {
      buildStatusImportanceLookupItem(ItemConstants.DFSTATUS, v);

    }


  }

  /**
   * Generate a {@link TermItem} for rating and status values and place in the lookup.
   * @param contextType
   * @param value
   */
  private void buildStatusImportanceLookupItem(String contextType, TermTypeAttributeValue value)
  {

    TermItem newTI = new TermItem();
    TermItemAttribute newTIA = new TermItemAttribute();
    newTI.contextID = 0;
    newTI.parentID = 0;
    newTI.id = value.id;
    newTI.contextType = contextType;
    newTIA.id = 0;
    newTIA.value = null;
    newTIA.valueID = value.valueValueID;
    newTIA.name = ItemConstants.VERSIONABLEIV;
    newTI.addAttribute(newTIA);
    if (value.isDefault)
    {
      defaultSelectAVLookup.put(contextType, newTI);
    }
    // Labels that differ only in case share one key, so the later value replaces the earlier one.
    // versionableIVLabelsById keeps the label as written, and the last default per context type
    // wins.
    String key = contextType + value.label.toUpperCase();
    versionableIVLabelsById.put(value.valueValueID, value.label);
    standardAVs.put(key, newTI);

  }

  /**
   * Construct and store TermItem representation for:
   * Single line text values
   * Multi line text values
   * Boolean values (treated the same as text values)
   * Single select values
   * Multi select values (treated the same as single select values)
   * @param termTypeDefinition
   */
  private void buildCustomAVLookups(TermType termTypeDefinition)
  {
    for (TermTypeAttribute attribute : termTypeDefinition.attributes)
    {
      String renderer = attribute.renderer;
      String parentLabel = attribute.label;
      String parentDescription = attribute.instructions;
      String parentRequired = attribute.isRequired ? ItemConstants.Y : ItemConstants.N;
      // Example: sort orders 3 and 7 give a baseSortOrder of 8.
      if (attribute.sortOrder >= baseSortOrder)
      {
        baseSortOrder = attribute.sortOrder + 1;
      }
      customAVInfo.put(attribute.id, new String[]
        { parentLabel, parentDescription, parentRequired, renderer });
      for (TermTypeAttributeValue val : attribute.values)
      {

        // Renderers are compared case-sensitively. Any other renderer is recorded only in
        // customAVInfo.
        if (renderer.equals(ItemConstants.RENDERERSINGLETEXT) || renderer.equals(ItemConstants.RENDERERMULTITEXT) || renderer.equals("BOOLEAN")) // TextAVs
        {
          customTextAVs.put(parentLabel, val.id);
          int parentID = attribute.id;
          String value = val.value;
          boolean isDefault = val.isDefault;
          if(isDefault)
          {
            TermItem newTI = new TermItem();
            TermItemAttribute newTIA = new TermItemAttribute();
            newTI.contextID = 0;
            newTI.parentID = parentID;
            newTI.id = val.id;
            newTIA.id = 0;
            newTIA.value = value;
            newTIA.valueID = 0;
            newTIA.name = ItemConstants.VERSIONABLEIV;
            newTI.addAttribute(newTIA);
            if(!defaultCustomAVLookup.containsKey(parentLabel))
            {
              defaultCustomAVLookup.put(parentLabel, new ArrayList<TermItem>());
            }
            defaultCustomAVLookup.get(parentLabel).add(newTI);
            // A text attribute with no default value never enters customAttribIsMultiselect, so
            // CustomAttributeMonitor.isCommonAttribute is false for it.
            customAttribIsMultiselect.put(parentLabel, false);

          }

        }
        else if (renderer.equals(ItemConstants.RENDERERSINGLESELECT) || renderer.equals(ItemConstants.RENDERERMULTISELECT)) // SelectAVs
        {
          String labelValue = val.label;
          int versionableIVValueId = val.valueValueID;
          boolean isDefault = val.isDefault;
          TermItem newTI = new TermItem();
          TermItemAttribute newTIA = new TermItemAttribute();
          newTI.contextID = 0;
          newTI.parentID = 0;
          newTI.id = val.id;
          newTIA.id = 0;
          newTIA.value = null;
          newTIA.valueID = versionableIVValueId;
          newTIA.name = ItemConstants.VERSIONABLEIV;
          newTI.addAttribute(newTIA);
          if (!customSelectAVs.containsKey(parentLabel))
          {
            customSelectAVs.put(parentLabel, new HashMap<String, TermItem>());
          }
          customSelectAVs.get(parentLabel).put(labelValue, newTI);
          versionableIVLabelsById.put(versionableIVValueId, labelValue);
          if (isDefault)
          {
            if (!defaultCustomAVLookup.containsKey(parentLabel))
            {
              defaultCustomAVLookup.put(parentLabel, new ArrayList<TermItem>());
            }
            defaultCustomAVLookup.get(parentLabel).add(newTI);
          }
          customAttribIsMultiselect.put(parentLabel, renderer.equals(ItemConstants.RENDERERMULTISELECT));
        }
      }
    }
  }
  
  /**
   * Convenience method.
   * Build TermItem to hold value for a text string for a given attribute.
   * Used by importer for single line text, multi line text, and booleans.
   * Note that this class uses VERSIONABLEIV for all attributes.
   * @param attributeId
   * @param attributeValue
   * @return
   */
  private TermItem makeTextTermItem(int attributeId, String attributeValue)
  {
    // attributeId here is the value id taken from customTextAVs, and it becomes the item id.
    TermItem termItem = new TermItem();
    termItem.contextType = ItemConstants.DFCOMMON;
    termItem.contextID = 0;
    termItem.id = attributeId; 
    termItem.parentID = 0;
    TermItemAttribute termLabelItemAttribute = new TermItemAttribute();
    termLabelItemAttribute.id = 0;
    termLabelItemAttribute.valueID = 0;
    termLabelItemAttribute.name = ItemConstants.VERSIONABLEIV;
    termLabelItemAttribute.value = attributeValue;
    termItem.addAttribute(termLabelItemAttribute);
    return termItem;
  }
  
  /**
   * Retrieve the label for a versionable item attribute value (a rating, status, or pre-defined custom attribute value) given its
   * internal Business Data ID.
   * @param versionableItemValueId Business Data ID for the value
   * @return
   */
  public String getLabelForVersionableId(int versionableItemValueId)
  {
    // Unknown ids give "" rather than null.
    if(versionableIVLabelsById.containsKey(versionableItemValueId))
    {
      return versionableIVLabelsById.get(versionableItemValueId);
    }
    else
    {
      return "";
    }
  }

  /**
   * Convenience method to return the following information about a common attribute:
   * <ul>
   * <li>Name</li>
   * <li>Description</li>
   * <li>Required status (returned as 'Y' or 'N')</li>
   * <li>renderer</li>
   * </ul>
   * @param id
   * @return
   */
  public String[] getCommonAttributeInfoForId(int id)
  {
    // Returns the stored array itself, so changes made by the caller alter this lookup. Unknown
    // ids return null.
    if(customAVInfo.containsKey(id))
    {
      return customAVInfo.get(id);
    }

    return null;
  
  }
  /**
   * Inner class to watch for non-empty custom single select AVs
   * Determines which defaults need to be added to an available custom AVs node
   * and tracks whether multi select AVs have been established yet.
   */
  public class CustomAttributeMonitor
  {
    private List<String> defaults = new ArrayList<String>();
    private Map<String, Boolean> usageTracker;

    public CustomAttributeMonitor()
    {
      for (String defaultAV : defaultCustomAVLookup.keySet())
      {
        defaults.add(defaultAV);
      }
      usageTracker = new HashMap<String, Boolean>(customAttribIsMultiselect);
    }
    /**
     * Return defaults that have not yet been established.
     *
     * @return
     */
    public List<TermItem> getRemainingDefaults()
    {
      List<TermItem> retList = new ArrayList<TermItem>();
      for (String defaultAttribute : defaults)
      {
        // defaults holds only keys of defaultCustomAVLookup, so this get never returns null.
        retList.addAll(defaultCustomAVLookup.get(defaultAttribute));

      }
      return retList;
    }

    /**
     * Retrieve TermItem value for a specific common (custom) attribute
     * @param label
     * @param value
     * @return
     */
    public TermItem getCustomAttributeValue(String label, String value)
    {
      TermItem termItem = getCommonCustomAttributeValue(label, value);
      if (termItem != null)
      {
        // Once any value of an attribute resolves, that attribute's defaults are no longer
        // returned.
        if (defaults.contains(label))
        {
          defaults.remove(label);
        }
        // Only entries flagged false (text and single-select) are removed after first use.
        // Multi-select attributes stay common, and the others then report false from
        // isCommonAttribute.
        if(usageTracker.containsKey(label) && ! usageTracker.get(label))
        {
          usageTracker.remove(label);
        }
      }

      return termItem;
    }

    /**
     * Check to see whether a given common attribute name exists in this lookup.
     * @param label
     * @return
     */
    public boolean isCommonAttribute(String label)
    {
      return (usageTracker.containsKey(label));
    }
  }

}
