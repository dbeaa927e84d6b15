package com.ralnoro.svcs.dm.shared.scoring.schema;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import org.w3c.dom.Element;

/**
 * <p>
 * Java class for Score complex type.
 * 
 * 
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Score">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;any/>
 *         &lt;element name="Input">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element ref="{}Variable" maxOccurs="unbounded"/>
 *                 &lt;/sequence>
 *                 &lt;attribute name="count" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger" />
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="Output">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element ref="{}Variable" maxOccurs="unbounded"/>
 *                 &lt;/sequence>
 *                 &lt;attribute name="count" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger" />
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;any/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Score", propOrder = { "any", "input", "output", "any2" })
public class Score implements Serializable {

	private static final long serialVersionUID = 1L;

	// Holds unknown elements that come before Input. propOrder puts this list first when
	// marshalling, matching the leading any in the schema.
	@XmlAnyElement
	protected List<Element> any;

	// required only shapes schema generation and marshalling. Unmarshalling a document without
	// Input leaves this null, so check before use.
	@XmlElement(name = "Input", required = true)
	protected Score.Input input;
	// As with input, this is null when the document has no Output element.
	@XmlElement(name = "Output", required = true)
	protected Score.Output output;

	// Holds unknown elements that come after Output. propOrder writes them last, matching the
	// trailing any in the schema.
	@XmlAnyElement
	protected List<Element> any2;

	/**
	 * Gets the value of the any property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the any property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getAny().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Element}
	 * 
	 * 
	 */
	public List<Element> getAny() {
		// Created lazily so callers always get a modifiable list, even when nothing was
		// unmarshalled into it. It never returns null.
		if (any == null) {
			any = new ArrayList<Element>();
		}
		return this.any;
	}

	/**
	 * Gets the value of the input property.
	 * 
	 * @return possible object is {@link Score.Input }
	 * 
	 */
	public Score.Input getInput() {
		return input;
	}

	/**
	 * Sets the value of the input property.
	 * 
	 * @param value
	 *            allowed object is {@link Score.Input }
	 * 
	 */
	public void setInput(Score.Input value) {
		this.input = value;
	}

	/**
	 * Gets the value of the output property.
	 * 
	 * @return possible object is {@link Score.Output }
	 * 
	 */
	public Score.Output getOutput() {
		return output;
	}

	/**
	 * Sets the value of the output property.
	 * 
	 * @param value
	 *            allowed object is {@link Score.Output }
	 * 
	 */
	public void setOutput(Score.Output value) {
		this.output = value;
	}

	/**
	 * Gets the value of the any2 property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the any2 property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getAny2().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Element}
	 * 
	 * 
	 */
	public List<Element> getAny2() {
		// Same lazy creation as getAny: the list is live and never null.
		if (any2 == null) {
			any2 = new ArrayList<Element>();
		}
		return this.any2;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element ref="{}Variable" maxOccurs="unbounded"/>
	 *       &lt;/sequence>
	 *       &lt;attribute name="count" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger" />
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "variable" })
	public static class Input implements Serializable {
		
		private static final long serialVersionUID = 1L;
		
		// The schema expects at least one Variable, but nothing here enforces that minimum.
		@XmlElement(name = "Variable", required = true)
		protected List<Variable> variable;
		// count is separate from the list. It is never derived from or checked against
		// variable.size(), and it stays null when the attribute is absent.
		@XmlAttribute
		@XmlSchemaType(name = "nonNegativeInteger")
		protected BigInteger count;

		/**
		 * Gets the value of the variable property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside the JAXB object. This is why there is not a
		 * <CODE>set</CODE> method for the variable property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getInput().getVariable().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link Variable }
		 * 
		 * 
		 */
		public List<Variable> getVariable() {
			// Lazy creation means this never returns null. Adding to the returned list changes
			// this Input directly.
			if (variable == null) {
				variable = new ArrayList<Variable>();
			}
			return this.variable;
		}

		/**
		 * Gets the value of the count property.
		 * 
		 * @return possible object is {@link BigInteger }
		 * 
		 */
		public BigInteger getCount() {
			return count;
		}

		/**
		 * Sets the value of the count property.
		 * 
		 * @param value
		 *            allowed object is {@link BigInteger }
		 * 
		 */
		public void setCount(BigInteger value) {
			// The schema type is nonNegativeInteger, but no range check is made here.
			this.count = value;
		}

	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element ref="{}Variable" maxOccurs="unbounded"/>
	 *       &lt;/sequence>
	 *       &lt;attribute name="count" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger" />
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "variable" })
	public static class Output implements Serializable {
		
		private static final long serialVersionUID = 1L;
		
		@XmlElement(name = "Variable", required = true)
		protected List<Variable> variable;
		// As in Input, count is not tied to the list size and is null when absent.
		@XmlAttribute
		@XmlSchemaType(name = "nonNegativeInteger")
		protected BigInteger count;

		/**
		 * Gets the value of the variable property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside the JAXB object. This is why there is not a
		 * <CODE>set</CODE> method for the variable property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getOutput().getVariable().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link Variable }
		 * 
		 * 
		 */
		public List<Variable> getVariable() {
			// Live list, never null. Additions go straight into this Output.
			if (variable == null) {
				variable = new ArrayList<Variable>();
			}
			return this.variable;
		}

		/**
		 * Gets the value of the count property.
		 * 
		 * @return possible object is {@link BigInteger }
		 * 
		 */
		public BigInteger getCount() {
			return count;
		}

		/**
		 * Sets the value of the count property.
		 * 
		 * @param value
		 *            allowed object is {@link BigInteger }
		 * 
		 */
		public void setCount(BigInteger value) {
			this.count = value;
		}

	}

}
