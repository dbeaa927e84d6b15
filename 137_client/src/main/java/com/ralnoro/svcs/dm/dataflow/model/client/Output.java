package com.ralnoro.svcs.dm.dataflow.model.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OutputType complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 *  <pre>
 * &lt;complexType name="OutputType">
 *   &lt;complexContent>
 *     &lt;restriction base="{}InputOutputType">
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OutputType")
@XmlRootElement(name = "output")
public class Output extends InputOutputType implements Serializable {

	/**
	 * Declares no members. The uri and parameters used by ModelUtil.addOutput come from
	 * InputOutputType, and the empty restriction adds nothing.
	 */
	private static final long serialVersionUID = 1L;

}
