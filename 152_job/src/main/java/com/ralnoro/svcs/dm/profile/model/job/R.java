package com.ralnoro.svcs.dm.profile.model.job;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "rowDataType", propOrder = {
    "fs"
})
@XmlRootElement(name = "r")
@SuppressWarnings("all")
public class R implements Serializable {
	
	private final static long serialVersionUID = 1l;

  @XmlElement(name = "f")
  protected List<F> fs;


  public List<F> getFS()
  {
    if (fs == null) {
      fs = new ArrayList<F>();
    }
    return this.fs;
  }

}
