/*
 * JAXB binding for a Variable root element with Name, Description and Type children written in
 * that order. The nested Type holds the type text with an optional length attribute. Both types
 * are anonymous in the schema, as the empty XmlType names show.
 */
package com.ralnoro.svcs.dm.shared.scoring.schema;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A variable of a score model's input or output: its name, description and type, for example
 * 
 * <pre>
 * &lt;Variable&gt;
 *   &lt;Name&gt;AGE&lt;/Name&gt;
 *   &lt;Description&gt;age in years&lt;/Description&gt;
 *   &lt;Type length="8"&gt;numeric&lt;/Type&gt;
 * &lt;/Variable&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "name", "description", "type" })
@XmlRootElement(name = "Variable")
public class Variable implements Serializable {

	private static final long serialVersionUID = 1L;

	// Name and Type are marked required while Description is optional, so a missing Description is
	// simply null.
	@XmlElement(name = "Name", required = true)
	protected String name;
	@XmlElement(name = "Description")
	protected String description;
	// Holds the nested Type object and not a string, so the length travels with the type text.
	@XmlElement(name = "Type", required = true)
	protected Variable.Type type;

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String value) {
		this.description = value;
	}

	public Variable.Type getType() {
		return type;
	}

	public void setType(Variable.Type value) {
		this.type = value;
	}

	/**
	 * The variable's type (character or numeric) as text, with its length as an attribute.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "value" })
	public static class Type implements Serializable {

		private static final long serialVersionUID = 1L;

		@XmlValue
		protected String value;
		// The schema types this as nonNegativeInteger and it is held as a BigInteger. It stays
		// null when the attribute is absent, as in a Type element with no length.
		@XmlAttribute
		@XmlSchemaType(name = "nonNegativeInteger")
		protected BigInteger length;

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public BigInteger getLength() {
			return length;
		}

		public void setLength(BigInteger value) {
			this.length = value;
		}
	}
}
