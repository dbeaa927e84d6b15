package com.ralnoro.svcs.dm.dataflow.model.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for sourceType complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="sourceType">
 *   &lt;complexContent>
 *     &lt;restriction base="{}connectorSlotType">
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sourceType")
@XmlRootElement(name = "source")
public class Source extends ConnectorSlotType implements Serializable {

	/**
	 * Declares no members. The value holding the node or flow id, set in ModelUtil.addSource,
	 * comes from ConnectorSlotType.
	 */
	private static final long serialVersionUID = 1L;

}
