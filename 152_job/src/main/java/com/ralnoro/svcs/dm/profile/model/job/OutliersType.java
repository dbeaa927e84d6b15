/*
 * Groups a First row and a Last row under an outliers element, written first then last. Either one
 * may be unset and then reads as null.
 */
package com.ralnoro.svcs.dm.profile.model.job;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "outliersType", propOrder = {
    "first",
    "last"
})
@SuppressWarnings("all")
public class OutliersType implements Serializable {
	
	private final static long serialVersionUID = 1l;

  protected First first;

  protected Last last;


  public First getFirst()
  {
    return first;
  }

  public void setFirst(final First value)
  {
    this.first = value;
  }


  public Last getLast()
  {
    return last;
  }

  
  public void setLast(final Last value)
  {
    this.last = value;
  }

}
