/*
 * Wraps the repeated rawtable elements of a rawtables type. The list is reachable only through its
 * getter.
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
@XmlType(name = "rawtables", propOrder = {
    "rawtables"
})
@SuppressWarnings("all")
public class Rawtables implements Serializable {
	
	private final static long serialVersionUID = 1l;

  @XmlElement(name = "rawtable", required = true)
  protected List<Rawtable> rawtables;

  // Creates the list lazily, so this never returns null, and callers fill the returned live list
  // since there is no setter. Although the element is marked required, an empty list produces no
  // rawtable elements.
  public List<Rawtable> getRawtables()
  {
    if (rawtables == null) {
      rawtables = new ArrayList<Rawtable>();
    }
    return this.rawtables;
  }

}
