package com.ralnoro.svcs.dm.profile.model.job;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for bruleType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="bruleType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}fields" minOccurs="0"/>
 *         &lt;element ref="{}description" minOccurs="0"/>
 *         &lt;element ref="{}expr" minOccurs="0"/>
 *         &lt;element ref="{}rows" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="source" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="triggers" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bruleType", propOrder = { "fields", "description", "expr", "rows" })
@XmlRootElement(name = "brule")
public class Brule implements Serializable {

	// Changing this value makes previously serialized Brule instances unreadable.
	private static final long serialVersionUID = 1L;

	/**
	 * Column names
	 */
	protected FieldsType fields;

	/**
	 * User-provided description of rule
	 */
	protected String description;

	/**
	 * SAS expression to execute
	 */
	protected String expr;

	/**
	 * Matching rows
	 */
	protected RowsType rows;

	// The four unannotated fields above are child elements, written in propOrder order: fields,
	// description, expr, rows. required = true is not checked by this class; setSource accepts
	// null.
	@XmlAttribute(required = true)
	protected String source;

	// Optional attribute; null leaves it out of the output.
	@XmlAttribute
	protected String triggers;

	/**
	 * Gets the value of the fields property.
	 * 
	 * @return possible object is {@link FieldsType }
	 * 
	 */
	public FieldsType getFields() {
		// Null when the rule had no fields element.
		return fields;
	}

	/**
	 * Sets the value of the fields property.
	 * 
	 * @param value
	 *            allowed object is {@link FieldsType }
	 * 
	 */
	public void setFields(FieldsType value) {
		this.fields = value;
	}

	/**
	 * Gets the value of the description property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of the description property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescription(String value) {
		this.description = value;
	}

	/**
	 * Gets the value of the expr property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getExpr() {
		return expr;
	}

	/**
	 * Sets the value of the expr property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setExpr(String value) {
		// The expression is stored as given; nothing here parses or validates it.
		this.expr = value;
	}

	/**
	 * Gets the value of the rows property.
	 * 
	 * @return possible object is {@link RowsType }
	 * 
	 */
	public RowsType getRows() {
		// Null when no rows element was read; callers need a null check before walking it.
		return rows;
	}

	/**
	 * Sets the value of the rows property.
	 * 
	 * @param value
	 *            allowed object is {@link RowsType }
	 * 
	 */
	public void setRows(RowsType value) {
		this.rows = value;
	}

	/**
	 * Gets the value of the source property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSource() {
		return source;
	}

	/**
	 * Sets the value of the source property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSource(String value) {
		// Must be set before marshalling if the output has to satisfy the schema, which requires
		// source.
		this.source = value;
	}

	/**
	 * Gets the value of the triggers property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTriggers() {
		return triggers;
	}

	/**
	 * Sets the value of the triggers property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTriggers(String value) {
		this.triggers = value;
	}

}
