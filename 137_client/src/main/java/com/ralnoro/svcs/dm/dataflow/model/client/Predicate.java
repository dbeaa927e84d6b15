package com.ralnoro.svcs.dm.dataflow.model.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for predicateType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="predicateType">
 *   &lt;complexContent>
 *     &lt;extension base="{}modelObjectType">
 *       &lt;sequence>
 *         &lt;element name="parameter" type="{}parameterType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="operand" type="{}operandType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="predicate" type="{}predicateType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "predicateType", propOrder = { "parameters", "operands",
		"predicates" })
@XmlRootElement(name = "predicate")
public class Predicate extends ModelObjectType implements Serializable {

	// Predicates can contain predicates, so a tree of any depth is possible. Each level keeps its
	// own parameter, operand and predicate lists.
	private static final long serialVersionUID = 1L;
	/**
	 * <pre>
	 * &lt;element name=&quot;parameter&quot; type=&quot;{}parameterType&quot; maxOccurs=&quot;unbounded&quot; minOccurs=&quot;0&quot;/&gt;
	 * </pre>
	 */
	@XmlElement(name = "parameter")
	protected List<Parameter> parameters;
	/**
	 * <pre>
	 * &lt;element name=&quot;operand&quot; type=&quot;{}operandType&quot; maxOccurs=&quot;unbounded&quot; minOccurs=&quot;0&quot;/&gt;
	 * </pre>
	 */
	@XmlElement(name = "operand")
	protected List<Operand> operands;
	/**
	 * <pre>
	 * &lt;element name=&quot;predicate&quot; type=&quot;{}predicateType&quot; maxOccurs=&quot;unbounded&quot; minOccurs=&quot;0&quot;/&gt;
	 * </pre>
	 */
	@XmlElement(name = "predicate")
	protected List<Predicate> predicates;
	/**
	 * <pre>
	 * &lt;attribute name=&quot;type&quot; type=&quot;{http://www.w3.org/2001/XMLSchema}string&quot; /&gt;
	 * </pre>
	 */
	@XmlAttribute
	protected String type;

	/**
	 * Gets the value of the parameters property.
	 * 
	 * 
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the parameters property.
	 * 
	 * 
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getParameters().add(newItem);
	 * </pre>
	 * 
	 * 
	 * 
	 * 
	 * 
	 * 
	 */
	public List<Parameter> getParameters() {
		// A list missing from the XML stays null until first access, so this never returns null.
		// ModelUtil adds straight to the returned list and depends on that.
		if (parameters == null) {
			parameters = new ArrayList<Parameter>();
		}
		return this.parameters;
	}

	/**
	 * Gets the value of the operands property.
	 * 
	 * 
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the operands property.
	 * 
	 * 
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getOperands().add(newItem);
	 * </pre>
	 * 
	 * 
	 * 
	 * 
	 * 
	 * 
	 */
	public List<Operand> getOperands() {
		if (operands == null) {
			operands = new ArrayList<Operand>();
		}
		return this.operands;
	}

	/**
	 * Gets the value of the predicates property.
	 * 
	 * 
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the predicates property.
	 * 
	 * 
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getPredicates().add(newItem);
	 * </pre>
	 * 
	 * 
	 * 
	 * 
	 * 
	 * 
	 */
	public List<Predicate> getPredicates() {
		// Each nested predicate creates its own list on first access. An empty list is written as
		// no predicate elements.
		if (predicates == null) {
			predicates = new ArrayList<Predicate>();
		}
		return this.predicates;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setType(String value) {
		// This is the predicate's own type. The typed parameter helpers in ModelUtil match on each
		// parameter's type instead.
		this.type = value;
	}

}
