package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for RowOfSASDatesType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RowOfSASDatesType">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;element name="Cells" maxOccurs="unbounded">
 * &lt;complexType>
 * &lt;simpleContent>
 * &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>long">
 * &lt;attribute ref="missing"/>
 * &lt;/extension>
 * &lt;/simpleContent>
 * &lt;/complexType>
 * &lt;/element>
 * &lt;/sequence>
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RowOfSASDatesType", propOrder = { "cells" })
public class RowOfSASDatesType implements Serializable {

	private static final long serialVersionUID = 1L;
	// Unlike the other row types, each cell is a Cells object. It carries a long as text content
	// plus an optional missing attribute, so a cell can hold both.
	@XmlElement(name = "Cells")
	protected List<Cells> cells;

	/**
	 * Gets the value of the cells property.
	 * 
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * 
	 * <p>For example, to add a new item, do as follows:
	 * <pre>
	 *    getCells().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link RowOfSASDatesType.Cells }
	 * 
	 * 
	 * @return
	 *     The value of the cells property.
	 */
	public List<RowOfSASDatesType.Cells> getCells() {
		// getCells() never returns null, so callers can add directly. An empty list writes no
		// Cells elements, though the schema asks for at least one.
		if (cells == null) {
			cells = new ArrayList<RowOfSASDatesType.Cells>();
		}
		return cells;
	}

	/**
	 * Sets the value of the cells property.
	 * 
	 * @param cells the value of the cells property.
	 */
	public void setCells(List<RowOfSASDatesType.Cells> cells) {
		// The given list is stored, not copied, so later changes to it show through. A null resets
		// to a new empty list on the next getCells().
		this.cells = cells;
	}


	/**
	 * <p>Java class for anonymous complex type.
	 * 
	 * <p>The following schema fragment specifies the expected content contained within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 * &lt;simpleContent>
	 * &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>long">
	 * &lt;attribute ref="missing"/>
	 * &lt;/extension>
	 * &lt;/simpleContent>
	 * &lt;/complexType>
	 * </pre>
	 */

	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "value" })
	public static class Cells implements Serializable {

		private static final long serialVersionUID = 1L;
		// @XmlValue makes value the element's text content. As a primitive long it is always
		// written, as 0 when unset, even when missing is set.
		@XmlValue
		protected long value;
		// missing is an attribute qualified by the namespace in the annotation, not an unqualified
		// one. A null Byte omits it, and a set value is limited to -128 through 127.
		@XmlAttribute(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice")
		protected Byte missing;

		/**
		 * Gets the value of the value property.
		 * 
		 */
		public long getValue() {
			return value;
		}

		/**
		 * Sets the value of the value property.
		 * 
		 */
		public void setValue(long value) {
			this.value = value;
		}

		/**
		 * Gets the value of the missing property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link Byte }
		 *     
		 */
		public Byte getMissing() {
			return missing;
		}

		/**
		 * Sets the value of the missing property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link Byte }
		 *     
		 */
		public void setMissing(Byte value) {
			this.missing = value;
		}

	}

}
