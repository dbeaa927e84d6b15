package com.ralnoro.svcs.dm.businessdata.report.server.model;

import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItemAttribute;

/**
 * Describes an Associated Item for a Term.
 */
public class AssociatedItem {

  /**
   * Plain public fields with no defaults. Any field whose attribute is absent from the term item
   * stays null, and id stays 0 until from() sets it.
   */
  public int    id;
  public String itemId;
  public String type;
  public String name;
  public String description;
  public String note;

  /**
   * The logical path to the item, taken from ITEM_LOCATION.
   */
  public String path;
  
  /**
   * Factory method for creating one of these objects.
   * 
   * @param item
   *          The term item to use to populate the fields on this resource.
   * @return An instance populated with the information in the supplied term item.
   */
  public static AssociatedItem from(TermItem item) {
    AssociatedItem result = new AssociatedItem();
    result.id = item.id;
    // Attributes with other names are ignored. If a name appears more than once, the last value
    // wins.
    for (TermItemAttribute attribute : item.getAttributes()) {
      if ("TYPE".equals(attribute.name)) {
        result.type = attribute.value;
      } else {
        if ("ITEM_NAME".equals(attribute.name)) {
          result.name = attribute.value;
        } else {
          if ("ITEM_GUID".equals(attribute.name)) {
            result.itemId = attribute.value;
          } else {
            if ("ITEM_DESCRIPTION".equals(attribute.name)) {
              result.description = attribute.value;
            } else {
              if ("ITEM_NOTE".equals(attribute.name)) {
                result.note = attribute.value;
              } else {
                if ("ITEM_LOCATION".equals(attribute.name)) {
                  result.path = attribute.value;
                }
              }
            }
          }
        }
      }
    }
    return result;
  }

  /**
   * Utility method to determine if a given Admin Context is an Associated Item.
   * 
   * @param context The context to examine.
   * @return True if the context is an associated item context.
   */
  public static boolean isAssociatedItemContext(String context) {
    // Every context not listed here counts as an associated item context, including null and
    // unknown names. For example, null returns true and "DF_LINKS" returns false.
    return !("DF_STATUS".equals(context) ||
             "DF_IMPORTANCE".equals(context) ||
             "DF_DESCRIPTION".equals(context) ||
             "DF_REQUIREMENTS".equals(context) ||
             "DF_LINKS".equals(context) ||
             "DF_COMMON_ATTRIBUTES".equals(context) ||
             "DF_CUSTOM".equals(context));
  }

  @Override
  public String toString() {
    // Unset fields print as "null", for example "7:null:null:null".
    return id + ":" + name + ":" + itemId + ":" + type;
  }
}
