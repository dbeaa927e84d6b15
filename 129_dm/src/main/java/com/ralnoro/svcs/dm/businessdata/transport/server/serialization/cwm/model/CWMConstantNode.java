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
 * Describes an expression based on a literal value.
 * <p/>
 * <p/>
 * <p>Java class for anonymous complex type.
 * <p/>
 * <p/>
 * The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{}CWM:Foundation.Core.ExpressionNode">
 *       &lt;sequence>
 *         &lt;element ref="{}XMI.extension"/>
 *         &lt;element ref="{}CWM:ConstantNode.value"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "xmiExtensionOrCWMExpressionNodeExpressionOrCWMExpressionNodeFeatureNodeOrCWMExpressionNodeTypeOrCWMConstantNodeValue"
})
@XmlRootElement(name = "CWM:ConstantNode")
public class CWMConstantNode {

    // With FIELD access, JAXB reads and writes these fields directly and never calls the accessors
    // below, so a missing attribute or element leaves its field null. Only the element list is
    // named in propOrder. A new element field must be added there too, or creating the JAXBContext
    // fails. The "CWM:" prefix is a literal part of each element name, so changing it changes
    // which element is read and written. xmi.id is the key that idref attributes on other objects
    // resolve against, so it must be unique within one document. CollapsedStringAdapter trims and
    // collapses inner whitespace on reading, so " a  b " is stored as "a b".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // NormalizedStringAdapter only turns tabs, carriage returns and line feeds into spaces on
    // reading. Leading, trailing and repeated spaces are kept, unlike xmi.id.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // On reading, JAXB replaces the id text with the object in the same document whose xmi.id
    // matches. On writing, it emits that object's own @XmlID value, so anything set here must be a
    // bound object that carries an id.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // The xlink inline, actuate and show values are collapsed like xmi.id; the other xlink values
    // are only normalized.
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
    // A list attribute is written as one space-separated value: nodes with ids "a" and "b" give
    // featureNode="a b", and each entry resolves like xmi.idref. These ids are kept apart from
    // CWM:ExpressionNode.featureNode child elements, which go to the mixed list, and this class
    // does not reconcile the two.
    @XmlAttribute(name = "featureNode")
    @XmlIDREF
    protected List<Object> featureNode;
    // Same id-list handling as featureNode, and kept apart from CWM:ExpressionNode.type children
    // in the same way.
    @XmlAttribute(name = "type")
    @XmlIDREF
    protected List<Object> type;
    // All five child kinds share this one list in document order. On reading, the element name
    // picks the class; on writing, the item's class picks the element name, so only these five
    // classes have a name here. The schema sequence is not enforced: items are written in list
    // order.
    @XmlElements({
            @XmlElement(name = "XMI.extension", type = XMIExtension.class),
            @XmlElement(name = "CWM:ExpressionNode.expression", type = CWMExpressionNodeExpression.class),
            @XmlElement(name = "CWM:ExpressionNode.featureNode", type = CWMExpressionNodeFeatureNode.class),
            @XmlElement(name = "CWM:ExpressionNode.type", type = CWMExpressionNodeType.class),
            @XmlElement(name = "CWM:ConstantNode.value", type = CWMConstantNodeValue.class)
    })
    protected List<Object> xmiExtensionOrCWMExpressionNodeExpressionOrCWMExpressionNodeFeatureNodeOrCWMExpressionNodeTypeOrCWMConstantNodeValue;

    /**
     * Gets the value of the xmiId property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXmiId() {
        return xmiId;
    }

    /**
     * Sets the value of the xmiId property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXmiId(String value) {
        xmiId = value;
    }

    /**
     * Gets the value of the xmiLabel property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXmiLabel() {
        return xmiLabel;
    }

    /**
     * Sets the value of the xmiLabel property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXmiLabel(String value) {
        xmiLabel = value;
    }

    /**
     * Gets the value of the xmiUuid property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXmiUuid() {
        return xmiUuid;
    }

    /**
     * Sets the value of the xmiUuid property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXmiUuid(String value) {
        xmiUuid = value;
    }

    /**
     * Gets the value of the href property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getHref() {
        return href;
    }

    /**
     * Sets the value of the href property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setHref(String value) {
        href = value;
    }

    /**
     * Gets the value of the xmiIdref property.
     *
     * @return possible object is
     * {@link Object }
     */
    public Object getXmiIdref() {
        return xmiIdref;
    }

    /**
     * Sets the value of the xmiIdref property.
     *
     * @param value allowed object is
     *              {@link Object }
     */
    public void setXmiIdref(Object value) {
        xmiIdref = value;
    }

    /**
     * Gets the value of the xmlLink property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXmlLink() {
        return xmlLink;
    }

    /**
     * Sets the value of the xmlLink property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXmlLink(String value) {
        xmlLink = value;
    }

    /**
     * Gets the value of the xlinkInline property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXlinkInline() {
        return xlinkInline;
    }

    /**
     * Sets the value of the xlinkInline property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXlinkInline(String value) {
        xlinkInline = value;
    }

    /**
     * Gets the value of the xlinkActuate property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXlinkActuate() {
        return xlinkActuate;
    }

    /**
     * Sets the value of the xlinkActuate property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXlinkActuate(String value) {
        xlinkActuate = value;
    }

    /**
     * Gets the value of the xlinkContentRole property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXlinkContentRole() {
        return xlinkContentRole;
    }

    /**
     * Sets the value of the xlinkContentRole property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXlinkContentRole(String value) {
        xlinkContentRole = value;
    }

    /**
     * Gets the value of the xlinkTitle property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXlinkTitle() {
        return xlinkTitle;
    }

    /**
     * Sets the value of the xlinkTitle property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXlinkTitle(String value) {
        xlinkTitle = value;
    }

    /**
     * Gets the value of the xlinkShow property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXlinkShow() {
        return xlinkShow;
    }

    /**
     * Sets the value of the xlinkShow property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXlinkShow(String value) {
        xlinkShow = value;
    }

    /**
     * Gets the value of the xlinkBehavior property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXlinkBehavior() {
        return xlinkBehavior;
    }

    /**
     * Sets the value of the xlinkBehavior property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setXlinkBehavior(String value) {
        xlinkBehavior = value;
    }

    /**
     * Gets the value of the featureNode property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the featureNode property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFeatureNode().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     */
    public List<Object> getFeatureNode() {
        // The list is created on first call, so this never returns null. Merely calling it on a
        // node that was read without this attribute leaves an empty list in the field.
        if (featureNode == null) {
            featureNode = new ArrayList<Object>();
        }
        return featureNode;
    }

    /**
     * Gets the value of the type property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the type property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getType().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     */
    public List<Object> getType() {
        // Created on first call like featureNode, so it is never null.
        if (type == null) {
            type = new ArrayList<Object>();
        }
        return type;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMExpressionNodeExpressionOrCWMExpressionNodeFeatureNodeOrCWMExpressionNodeTypeOrCWMConstantNodeValue property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMExpressionNodeExpressionOrCWMExpressionNodeFeatureNodeOrCWMExpressionNodeTypeOrCWMConstantNodeValue property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getXMIExtensionOrCWMExpressionNodeExpressionOrCWMExpressionNodeFeatureNodeOrCWMExpressionNodeTypeOrCWMConstantNodeValue().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMExpressionNodeExpression }
     * {@link XMIExtension }
     * {@link CWMConstantNodeValue }
     * {@link CWMExpressionNodeFeatureNode }
     * {@link CWMExpressionNodeType }
     */
    public List<Object> getXMIExtensionOrCWMExpressionNodeExpressionOrCWMExpressionNodeFeatureNodeOrCWMExpressionNodeTypeOrCWMConstantNodeValue() {
        // There is no setter, so children are added or replaced through this list. It is created
        // on first call and is never null.
        if (xmiExtensionOrCWMExpressionNodeExpressionOrCWMExpressionNodeFeatureNodeOrCWMExpressionNodeTypeOrCWMConstantNodeValue == null) {
            xmiExtensionOrCWMExpressionNodeExpressionOrCWMExpressionNodeFeatureNodeOrCWMExpressionNodeTypeOrCWMConstantNodeValue = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMExpressionNodeExpressionOrCWMExpressionNodeFeatureNodeOrCWMExpressionNodeTypeOrCWMConstantNodeValue;
    }

}
