package com.ralnoro.svcs.dm.businessdata.report.server.model;

import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItemAttribute;

/**
 * Represents a reference for a Term. The reference is comprised of the following attributes: id, label, and url. The id
 * is the id of the term item, the url will be ITEM_GUID and the label will be ITEM_NAME.
 */
public class Reference {
  public int    id;
  public String label;
  public String url;

  /**
   * Only ITEM_GUID and ITEM_NAME are read, and other attributes are ignored. A repeated name keeps
   * its last value, and a missing one leaves url or label null.
   */
  public static Reference from(TermItem item) {
    Reference result = new Reference();
    result.id = item.id;

    for (TermItemAttribute itemAttr : item.getAttributes()) {
      if ("ITEM_GUID".equals(itemAttr.name)) {
        result.url = itemAttr.value;
      } else if ("ITEM_NAME".equals(itemAttr.name)) {
        result.label = itemAttr.value;
      }
    }

    return result;
  }

  @Override
  public String toString() {
    return id + ":" + label + ":" + url;
  }
}
