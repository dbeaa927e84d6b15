/*
 * Binds the schema's nodeType to the XML root element "node" with field access, adding no XML
 * content to what it inherits from FlowNodeType.
 */
package com.ralnoro.svcs.dm.dataflow.model.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for nodeType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "nodeType")
@XmlRootElement(name = "node")
public class Node extends FlowNodeType implements Serializable {

	/**
	 * Explicit serialization version; changing it makes Java serialization reject Node instances
	 * written with the old value.
	 */
	private static final long serialVersionUID = 1L;

}
