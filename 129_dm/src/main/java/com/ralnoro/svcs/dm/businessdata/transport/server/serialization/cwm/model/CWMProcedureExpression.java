package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Expression data can arrive both as the body and language attributes and as CWM:Expression.body
 * and CWM:Expression.language child elements. The two forms are kept in separate fields, and
 * nothing here reconciles them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
"xmiExtensionOrCWMExpressionBodyOrCWMExpressionLanguage"
})
@XmlRootElement(name = "CWM:ProcedureExpression")
public class CWMProcedureExpression {

	// Marks this object as the target of xmi.idref attributes elsewhere in the same document.
	// Values should be unique there, and whitespace is collapsed before matching.
	@XmlAttribute(name = "xmi.id")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlID
	protected String xmiId;
	// Normalizing turns each tab or line break into a space but trims nothing, so a tab between
	// two words becomes one space and any surrounding spaces stay.
	@XmlAttribute(name = "xmi.label")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiLabel;
	@XmlAttribute(name = "xmi.uuid")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiUuid;
	@XmlAttribute(name = "href")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String href;
	// Unmarshalling resolves this to the object whose xmi.id matches, so the value is that object
	// rather than the ID text. For marshalling, the object set here needs its own XmlID value.
	@XmlAttribute(name = "xmi.idref")
	@XmlIDREF
	protected Object xmiIdref;
	@XmlAttribute(name = "xml:link")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmlLink;
	// The inline, actuate and show values are collapsed. Content-role, title and behavior are only
	// normalized, so their inner spaces survive.
	@XmlAttribute(name = "xlink:inline")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String xlinkInline;
	@XmlAttribute(name = "xlink:actuate")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String xlinkActuate;
	@XmlAttribute(name = "xlink:content-role")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xlinkContentRole;
	@XmlAttribute(name = "xlink:title")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xlinkTitle;
	@XmlAttribute(name = "xlink:show")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String xlinkShow;
	@XmlAttribute(name = "xlink:behavior")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xlinkBehavior;
	// Kept as normalized text, so a multi-line body arrives with its line breaks turned into
	// spaces.
	@XmlAttribute(name = "body")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String body;
	@XmlAttribute(name = "language")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String language;
	// Mixed list: each item's runtime class picks its element name, and the list keeps the
	// document order of extensions, bodies and languages.
	@XmlElements({
	@XmlElement(name = "XMI.extension", type = XMIExtension.class),
			@XmlElement(name = "CWM:Expression.body", type = CWMExpressionBody.class),
			@XmlElement(name = "CWM:Expression.language", type = CWMExpressionLanguage.class)
	})
	protected List<Object> xmiExtensionOrCWMExpressionBodyOrCWMExpressionLanguage;

	/**
	 * Gets the value of the xmiId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXmiId() {
		return xmiId;
	}

	/**
	 * Sets the value of the xmiId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXmiId(String value) {
		this.xmiId = value;
	}

	/**
	 * Gets the value of the xmiLabel property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXmiLabel() {
		return xmiLabel;
	}

	/**
	 * Sets the value of the xmiLabel property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXmiLabel(String value) {
		this.xmiLabel = value;
	}

	/**
	 * Gets the value of the xmiUuid property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXmiUuid() {
		return xmiUuid;
	}

	/**
	 * Sets the value of the xmiUuid property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXmiUuid(String value) {
		this.xmiUuid = value;
	}

	/**
	 * Gets the value of the href property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getHref() {
		return href;
	}

	/**
	 * Sets the value of the href property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setHref(String value) {
		this.href = value;
	}

	/**
	 * Gets the value of the xmiIdref property.
	 * 
	 * @return possible object is {@link Object }
	 * 
	 */
	public Object getXmiIdref() {
		// Returns the resolved referenced object, or null when the attribute is absent.
		return xmiIdref;
	}

	/**
	 * Sets the value of the xmiIdref property.
	 * 
	 * @param value
	 *            allowed object is {@link Object }
	 * 
	 */
	public void setXmiIdref(Object value) {
		this.xmiIdref = value;
	}

	/**
	 * Gets the value of the xmlLink property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXmlLink() {
		return xmlLink;
	}

	/**
	 * Sets the value of the xmlLink property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXmlLink(String value) {
		this.xmlLink = value;
	}

	/**
	 * Gets the value of the xlinkInline property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXlinkInline() {
		return xlinkInline;
	}

	/**
	 * Sets the value of the xlinkInline property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXlinkInline(String value) {
		this.xlinkInline = value;
	}

	/**
	 * Gets the value of the xlinkActuate property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXlinkActuate() {
		return xlinkActuate;
	}

	/**
	 * Sets the value of the xlinkActuate property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXlinkActuate(String value) {
		this.xlinkActuate = value;
	}

	/**
	 * Gets the value of the xlinkContentRole property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXlinkContentRole() {
		return xlinkContentRole;
	}

	/**
	 * Sets the value of the xlinkContentRole property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXlinkContentRole(String value) {
		this.xlinkContentRole = value;
	}

	/**
	 * Gets the value of the xlinkTitle property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXlinkTitle() {
		return xlinkTitle;
	}

	/**
	 * Sets the value of the xlinkTitle property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXlinkTitle(String value) {
		this.xlinkTitle = value;
	}

	/**
	 * Gets the value of the xlinkShow property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXlinkShow() {
		return xlinkShow;
	}

	/**
	 * Sets the value of the xlinkShow property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXlinkShow(String value) {
		this.xlinkShow = value;
	}

	/**
	 * Gets the value of the xlinkBehavior property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXlinkBehavior() {
		return xlinkBehavior;
	}

	/**
	 * Sets the value of the xlinkBehavior property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXlinkBehavior(String value) {
		this.xlinkBehavior = value;
	}

	/**
	 * Gets the value of the body property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBody() {
		return body;
	}

	/**
	 * Sets the value of the body property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBody(String value) {
		this.body = value;
	}

	/**
	 * Gets the value of the language property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLanguage() {
		return language;
	}

	/**
	 * Sets the value of the language property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLanguage(String value) {
		this.language = value;
	}

	/**
	 * Gets the value of the xmiExtensionOrCWMExpressionBodyOrCWMExpressionLanguage property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMExpressionBodyOrCWMExpressionLanguage property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getXMIExtensionOrCWMExpressionBodyOrCWMExpressionLanguage().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link XMIExtension } {@link CWMExpressionBody } {@link CWMExpressionLanguage }
	 * 
	 * 
	 */
	public List<Object> getXMIExtensionOrCWMExpressionBodyOrCWMExpressionLanguage() {
		// The field stays null after unmarshalling when no such children exist. It is created here
		// on first use, and the same live list is returned on every later call.
		if (xmiExtensionOrCWMExpressionBodyOrCWMExpressionLanguage == null) {
			xmiExtensionOrCWMExpressionBodyOrCWMExpressionLanguage = new ArrayList<Object>();
		}
		return this.xmiExtensionOrCWMExpressionBodyOrCWMExpressionLanguage;
	}

}
