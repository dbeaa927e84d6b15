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
 * <p>Java class for anonymous complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmiExtensionOrCWMExpressionNodeExpressionOrCWMExpressionNodeFeatureNodeOrCWMExpressionNodeTypeOrCWMFeatureNodeArgumentOrCWMFeatureNodeFeature"
})
@XmlRootElement(name = "CWM:FeatureNode")
public class CWMFeatureNode {

    // Binding is by field, so adding a field here adds an XML attribute or element unless it is
    // excluded. xmi.id is the key that xmi.idref, featureNode, type and feature values resolve to.
    // Only one ID property is allowed per class. The collapsed-string adapter trims the ends and
    // folds inner whitespace on read, so "  n1  " is stored as "n1".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // The normalized-string adapter turns each tab, carriage return and line feed into a space on
    // read. It keeps leading, trailing and repeated spaces, so "a\tb " becomes "a b ".
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    // This is read the same way as the label and kept as plain text. It is never checked against
    // any UUID format.
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    // A plain string. Nothing in this class follows or resolves the link.
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // This holds the referenced object itself, not its id text. On read, the target must have a
    // matching xmi.id in the same document. On write, the target needs an ID property, because its
    // xmi.id is what gets emitted.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    // The link attributes below carry no logic. Inline, actuate and show are collapsed, so they
    // lose surrounding and repeated whitespace. The others only have tabs and line breaks turned
    // into spaces.
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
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
    // This is an ID list. All references share one attribute value, separated by whitespace, so
    // featureNode="n2 n7" reads as two objects. Each entry becomes the object whose xmi.id
    // matches.
    @XmlAttribute(name = "featureNode")
    @XmlIDREF
    protected List<Object> featureNode;
    // An ID list like featureNode. The entries are resolved objects, not id strings, so adding a
    // string here does not produce a reference.
    @XmlAttribute(name = "type")
    @XmlIDREF
    protected List<Object> type;
    // An ID list like featureNode. The same relation can also arrive as a CWM:FeatureNode.feature
    // element in the choice list. The two forms are stored separately and nothing here merges
    // them.
    @XmlAttribute(name = "feature")
    @XmlIDREF
    protected List<Object> feature;
    // The element name of each child decides which of the six classes is built. The list keeps
    // document order across all kinds, so an extension can sit between an argument and a feature.
    // On write, each item's class picks its element name, and only these six classes have one. The
    // field name must stay equal to the propOrder entry, or the JAXB context cannot be created.
    @XmlElements({
        // CWMFeatureNodeArgument can itself hold a CWMFeatureNode, so nodes nest to any depth.
        // Nothing here limits that depth.
        @XmlElement(name = "XMI.extension", type = XMIExtension.class),
        @XmlElement(name = "CWM:ExpressionNode.expression", type = CWMExpressionNodeExpression.class),
        @XmlElement(name = "CWM:ExpressionNode.featureNode", type = CWMExpressionNodeFeatureNode.class),
        @XmlElement(name = "CWM:ExpressionNode.type", type = CWMExpressionNodeType.class),
        @XmlElement(name = "CWM:FeatureNode.argument", type = CWMFeatureNodeArgument.class),
        @XmlElement(name = "CWM:FeatureNode.feature", type = CWMFeatureNodeFeature.class)
    })
    protected List<Object> xmiExtensionOrCWMExpressionNodeExpressionOrCWMExpressionNodeFeatureNodeOrCWMExpressionNodeTypeOrCWMFeatureNodeArgumentOrCWMFeatureNodeFeature;

    /**
     * Gets the value of the xmiId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXmiId() {
        return xmiId;
    }

    /**
     * Sets the value of the xmiId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXmiId(String value) {
        this.xmiId = value;
    }

    /**
     * Gets the value of the xmiLabel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXmiLabel() {
        return xmiLabel;
    }

    /**
     * Sets the value of the xmiLabel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXmiLabel(String value) {
        this.xmiLabel = value;
    }

    /**
     * Gets the value of the xmiUuid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXmiUuid() {
        return xmiUuid;
    }

    /**
     * Sets the value of the xmiUuid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXmiUuid(String value) {
        this.xmiUuid = value;
    }

    /**
     * Gets the value of the href property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHref() {
        return href;
    }

    /**
     * Sets the value of the href property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHref(String value) {
        this.href = value;
    }

    /**
     * Gets the value of the xmiIdref property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getXmiIdref() {
        return xmiIdref;
    }

    /**
     * Sets the value of the xmiIdref property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setXmiIdref(Object value) {
        this.xmiIdref = value;
    }

    /**
     * Gets the value of the xmlLink property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXmlLink() {
        return xmlLink;
    }

    /**
     * Sets the value of the xmlLink property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXmlLink(String value) {
        this.xmlLink = value;
    }

    /**
     * Gets the value of the xlinkInline property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXlinkInline() {
        return xlinkInline;
    }

    /**
     * Sets the value of the xlinkInline property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXlinkInline(String value) {
        this.xlinkInline = value;
    }

    /**
     * Gets the value of the xlinkActuate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXlinkActuate() {
        return xlinkActuate;
    }

    /**
     * Sets the value of the xlinkActuate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXlinkActuate(String value) {
        this.xlinkActuate = value;
    }

    /**
     * Gets the value of the xlinkContentRole property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXlinkContentRole() {
        return xlinkContentRole;
    }

    /**
     * Sets the value of the xlinkContentRole property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXlinkContentRole(String value) {
        this.xlinkContentRole = value;
    }

    /**
     * Gets the value of the xlinkTitle property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXlinkTitle() {
        return xlinkTitle;
    }

    /**
     * Sets the value of the xlinkTitle property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXlinkTitle(String value) {
        this.xlinkTitle = value;
    }

    /**
     * Gets the value of the xlinkShow property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXlinkShow() {
        return xlinkShow;
    }

    /**
     * Sets the value of the xlinkShow property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXlinkShow(String value) {
        this.xlinkShow = value;
    }

    /**
     * Gets the value of the xlinkBehavior property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXlinkBehavior() {
        return xlinkBehavior;
    }

    /**
     * Sets the value of the xlinkBehavior property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXlinkBehavior(String value) {
        this.xlinkBehavior = value;
    }

    /**
     * Gets the value of the featureNode property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the featureNode property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFeatureNode().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getFeatureNode() {
        // A null field means the attribute was absent on read or nothing has been added yet.
        // Creating the list on first call means callers never see null and can add directly. With
        // no setter, this list is the only way to change the references.
        if (featureNode == null) {
            featureNode = new ArrayList<Object>();
        }
        // This returns the live list, not a copy. Edits made through it appear on the next
        // marshal.
        return this.featureNode;
    }

    /**
     * Gets the value of the type property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the type property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getType().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getType() {
        // Created on first access, like featureNode. Callers get an empty list, never null, when
        // no type references exist.
        if (type == null) {
            type = new ArrayList<Object>();
        }
        // This is the stored list itself, so clearing it removes every type reference from the
        // object.
        return this.type;
    }

    /**
     * Gets the value of the feature property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the feature property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFeature().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getFeature() {
        // Created on first access, like featureNode. Callers get an empty list, never null, when
        // no feature references exist.
        if (feature == null) {
            feature = new ArrayList<Object>();
        }
        return this.feature;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMExpressionNodeExpressionOrCWMExpressionNodeFeatureNodeOrCWMExpressionNodeTypeOrCWMFeatureNodeArgumentOrCWMFeatureNodeFeature property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMExpressionNodeExpressionOrCWMExpressionNodeFeatureNodeOrCWMExpressionNodeTypeOrCWMFeatureNodeArgumentOrCWMFeatureNodeFeature property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getXMIExtensionOrCWMExpressionNodeExpressionOrCWMExpressionNodeFeatureNodeOrCWMExpressionNodeTypeOrCWMFeatureNodeArgumentOrCWMFeatureNodeFeature().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link XMIExtension }
     * {@link CWMExpressionNodeExpression }
     * {@link CWMExpressionNodeFeatureNode }
     * {@link CWMExpressionNodeType }
     * {@link CWMFeatureNodeArgument }
     * {@link CWMFeatureNodeFeature }
     * 
     * 
     */
    public List<Object> getXMIExtensionOrCWMExpressionNodeExpressionOrCWMExpressionNodeFeatureNodeOrCWMExpressionNodeTypeOrCWMFeatureNodeArgumentOrCWMFeatureNodeFeature() {
        // Null until a child element is read or this getter runs. An empty list writes no child
        // elements.
        if (xmiExtensionOrCWMExpressionNodeExpressionOrCWMExpressionNodeFeatureNodeOrCWMExpressionNodeTypeOrCWMFeatureNodeArgumentOrCWMFeatureNodeFeature == null) {
            xmiExtensionOrCWMExpressionNodeExpressionOrCWMExpressionNodeFeatureNodeOrCWMExpressionNodeTypeOrCWMFeatureNodeArgumentOrCWMFeatureNodeFeature = new ArrayList<Object>();
        }
        // This returns the live list. Inserting an item at an index changes where that element is
        // written relative to the others.
        return this.xmiExtensionOrCWMExpressionNodeExpressionOrCWMExpressionNodeFeatureNodeOrCWMExpressionNodeTypeOrCWMFeatureNodeArgumentOrCWMFeatureNodeFeature;
    }

}
