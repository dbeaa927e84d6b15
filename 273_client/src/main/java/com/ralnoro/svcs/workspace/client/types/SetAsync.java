package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>The SetAsync request controls whether language requests are handled synchronously or asynchronously. If Async is true, subsequent requests are handled asynchronously. If Async is false, they are handled synchronously.</p>
 * 
 * <p>Java class for SetAsync element.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;element name="SetAsync">
 *   &lt;complexType>
 *     &lt;complexContent>
 *       &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *         &lt;sequence>
 *           &lt;element name="Async" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;/sequence>
 *       &lt;/restriction>
 *     &lt;/complexContent>
 *   &lt;/complexType>
 * &lt;/element>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"async"})
@XmlRootElement(name = "SetAsync")
public class SetAsync implements Serializable
{

	private static final long serialVersionUID = 1L;

	// A primitive, so it is never null. A new object, or one read from XML without an Async
	// element, holds false, which the class description ties to synchronous handling.
	@XmlElement(name = "Async")
	protected boolean async;

	/**
	 * Gets the value of the async property.
	 *
	 */
	public boolean isAsync() {
		return async;
	}

	/**
	 * Sets the value of the async property.
	 *
	 */
	public void setAsync(boolean value) {
		// Only records the flag; per the class description, it governs requests that follow this
		// one.
		this.async = value;
	}
}
