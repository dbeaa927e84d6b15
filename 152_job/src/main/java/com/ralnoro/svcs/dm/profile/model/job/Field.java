/*
 * Maps one profiled field to XML with JAXB: the metrics, outliers and identities children are
 * written as nested elements, and the six String properties become attributes. Each getter and
 * setter reads or writes its field with no checks, conversion or copying. As a result, unset
 * children and attributes stay null, including the name and id attributes that are marked
 * required.
 */
package com.ralnoro.svcs.dm.profile.model.job;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the fields directly rather than calling the accessors.
 * propOrder fixes the child element order as metrics, then outliers, then identities.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fieldType", propOrder = {
    "metrics",
    "outliers",
    "identities"
})
@XmlRootElement(name = "field")
@SuppressWarnings("all")
public class Field implements Serializable {
	
  private final static long serialVersionUID = 1l;

  protected MetricsType metrics;

  protected OutliersType outliers;

  protected IdentitiesType identities;

  @XmlAttribute(required = true)
  @XmlSchemaType(name = "anySimpleType")
  protected String name;

  // The XML attribute is spelled bound-name with a hyphen, so documents must use that form and not
  // boundName.
  @XmlAttribute(name = "bound-name")
  @XmlSchemaType(name = "anySimpleType")
  protected String boundName;

  @XmlAttribute
  @XmlSchemaType(name = "anySimpleType")
  protected String type;

  @XmlAttribute(required = true)
  @XmlSchemaType(name = "anySimpleType")
  protected String id;

  @XmlAttribute
  @XmlSchemaType(name = "anySimpleType")
  protected String info;

  // The attribute name uses an underscore (full_metrics), unlike bound-name. The value is kept as
  // a raw String and is never parsed here.
  @XmlAttribute(name = "full_metrics")
  @XmlSchemaType(name = "anySimpleType")
  protected String fullMetrics;


  public MetricsType getMetrics()
  {
    return metrics;
  }


  public void setMetrics(final MetricsType value)
  {
    this.metrics = value;
  }


  public OutliersType getOutliers()
  {
    return outliers;
  }


  public void setOutliers(final OutliersType value)
  {
    this.outliers = value;
  }


  public IdentitiesType getIdentities()
  {
    return identities;
  }


  public void setIdentities(final IdentitiesType value)
  {
    this.identities = value;
  }


  public String getName()
  {
    return name;
  }


  public void setName(final String value)
  {
    this.name = value;
  }


  public String getBoundName()
  {
    return boundName;
  }


  public void setBoundName(final String value)
  {
    this.boundName = value;
  }


  public String getType()
  {
    return type;
  }


  public void setType(final String value)
  {
    this.type = value;
  }


  public String getId()
  {
    return id;
  }


  public void setId(final String value)
  {
    this.id = value;
  }


  public String getInfo()
  {
    return info;
  }


  public void setInfo(final String value)
  {
    this.info = value;
  }


  public String getFullMetrics()
  {
    return fullMetrics;
  }


  public void setFullMetrics(final String value)
  {
    this.fullMetrics = value;
  }

}
