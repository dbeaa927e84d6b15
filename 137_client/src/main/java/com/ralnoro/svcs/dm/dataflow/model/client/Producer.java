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
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="parameter" type="{}parameterType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="target" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="action" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="priority" type="{}priority" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "parameters" })
@XmlRootElement(name = "producer")
public class Producer implements Serializable, IFlowNode {

	// Anonymous schema type (name = ""). It appears only as the producer element, and at most one
	// is attached to a model through setProducer.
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
	 * &lt;attribute name=&quot;type&quot; type=&quot;{http://www.w3.org/2001/XMLSchema}string&quot; /&gt;
	 * </pre>
	 */
	@XmlAttribute
	protected String type;
	/**
	 * <pre>
	 * &lt;attribute name=&quot;target&quot; type=&quot;{http://www.w3.org/2001/XMLSchema}IDREF&quot; /&gt;
	 * </pre>
	 */
	@XmlAttribute
	protected String target;
	/**
	 * <pre>
	 * &lt;attribute name=&quot;action&quot; type=&quot;{http://www.w3.org/2001/XMLSchema}IDREF&quot; /&gt;
	 * </pre>
	 */
	@XmlAttribute
	protected String action;
	/**
	 * <pre>
	 * &lt;attribute name=&quot;priority&quot; type=&quot;{}priority&quot; /&gt;
	 * </pre>
	 */
	@XmlAttribute
	protected Priority priority;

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
		// ModelUtil.setProducer overwrites the attributes but never touches this list, so
		// parameters survive when a producer is reused.
		if (parameters == null) {
			parameters = new ArrayList<Parameter>();
		}
		return this.parameters;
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
		this.type = value;
	}

	/**
	 * Gets the value of the target property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTarget() {
		return target;
	}

	/**
	 * Sets the value of the target property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTarget(String value) {
		// Stored and written as a plain string. Nothing in this class checks that it names an
		// existing ID.
		this.target = value;
	}

	/**
	 * Gets the value of the action property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAction() {
		return action;
	}

	/**
	 * Sets the value of the action property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAction(String value) {
		// Like target, this is a plain string. No check is made that it refers to anything.
		this.action = value;
	}

	/**
	 * Gets the value of the priority property.
	 * 
	 * @return possible object is {@link Priority }
	 * 
	 */
	public Priority getPriority() {
		return priority;
	}

	/**
	 * Sets the value of the priority property.
	 * 
	 * @param value
	 *            allowed object is {@link Priority }
	 * 
	 */
	public void setPriority(Priority value) {
		// A null priority leaves the attribute out of the written XML.
		this.priority = value;
	}

}
