/*
 * Maps a rawtable element: a required id attribute plus the child elements dbtable, textfile,
 * fields, statement, filter, brules and cmetrics, written in that propOrder. statement and filter
 * are plain text elements, and the others are nested model types. Each accessor reads or writes
 * one field without checks, so unset children stay null and JAXB leaves them out when marshalling.
 */
package com.ralnoro.svcs.dm.profile.model.job;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Nothing in this class makes dbtable and textfile exclusive, so both can be set on the same
 * instance.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "rawtableType", propOrder = {
    "dbtable",
    "textfile",
    "fields",
    "statement",
    "filter",
    "brules",
    "cmetrics"
})
@XmlRootElement(name = "rawtable")
@SuppressWarnings("all")
public class Rawtable implements Serializable {
	
	private final static long serialVersionUID = 1l;

  protected Dbtable dbtable;

  protected Textfile textfile;

  protected FieldsType fields;

  protected String statement;

  protected String filter;

  protected BrulesType brules;

  protected CmetricsType cmetrics;

  // The id is the only attribute. It is marked required but remains null until setId is called or
  // unmarshalling sets it.
  @XmlAttribute(required = true)
  protected String id;


  public Dbtable getDbtable()
  {
    return dbtable;
  }

  public void setDbtable(final Dbtable value)
  {
    this.dbtable = value;
  }

  public Textfile getTextfile()
  {
    return textfile;
  }

  public void setTextfile(final Textfile value)
  {
    this.textfile = value;
  }

  public FieldsType getFields()
  {
    return fields;
  }

  public void setFields(final FieldsType value)
  {
    this.fields = value;
  }

  public String getStatement()
  {
    return statement;
  }

  public void setStatement(final String value)
  {
    this.statement = value;
  }

  public String getFilter()
  {
    return filter;
  }

  public void setFilter(final String value)
  {
    this.filter = value;
  }  

  public BrulesType getBrules()
  {
    return brules;
  }

  public void setBrules(final BrulesType value)
  {
    this.brules = value;
  }

  public CmetricsType getCmetrics()
  {
    return cmetrics;
  }

  public void setCmetrics(final CmetricsType value)
  {
    this.cmetrics = value;
  }

  public String getId()
  {
    return id;
  }

  public void setId(final String value)
  {
    this.id = value;
  }

}
