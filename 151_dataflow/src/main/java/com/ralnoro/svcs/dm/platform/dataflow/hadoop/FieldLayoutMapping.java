/*
 * JAXB root element HiveMapper that carries an insertion-ordered map of DMField entries under a
 * fields wrapper.
 */
package com.ralnoro.svcs.dm.platform.dataflow.hadoop;

import java.util.LinkedHashMap;

import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="HiveMapper")
class FieldLayoutMapping
{
  @XmlElementWrapper(name="fields")
  LinkedHashMap<String, DMField> mFields; 
}
