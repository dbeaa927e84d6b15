/*
 * Wraps the repeated field elements of an outputs element as SimpleFieldsType items. The list is
 * reachable only through its getter.
 */
package com.ralnoro.svcs.dm.profile.model.job;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "outputsType", propOrder = {
    "fields"
})
@SuppressWarnings("all")
public class OutputsType implements Serializable {
	
	private final static long serialVersionUID = 1l;

  @XmlElement(name = "field")
  protected List<SimpleFieldsType> fields;

  // Creates the list on the first call, so this never returns null. With no setter, callers add to
  // or clear the returned live list, and that list is what gets marshalled.
  public List<SimpleFieldsType> getFields()
  {
    if (fields == null) {
      fields = new ArrayList<SimpleFieldsType>();
    }
    return this.fields;
  }

}
