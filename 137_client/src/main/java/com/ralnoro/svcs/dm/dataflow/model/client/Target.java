package com.ralnoro.svcs.dm.dataflow.model.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for targetType complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="targetType">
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
@XmlType(name = "targetType")
@XmlRootElement(name = "target")
public class Target extends ConnectorSlotType implements Serializable {

	/**
	 * Declares no members. The value holding the node or flow id, set in ModelUtil.addTarget,
	 * comes from ConnectorSlotType.
	 */
	private static final long serialVersionUID = 1L;

}
