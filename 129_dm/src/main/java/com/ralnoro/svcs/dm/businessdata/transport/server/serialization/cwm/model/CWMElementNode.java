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
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{}XMI.extension" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}CWM:ExpressionNode.expression" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}CWM:ExpressionNode.featureNode" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}CWM:ExpressionNode.type" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}CWM:ElementNode.modelElement" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/choice>
 *       &lt;attGroup ref="{}Common.attrib"/>
 *       &lt;attGroup ref="{}ElementNode.attrib"/>
 *       &lt;attGroup ref="{}ExpressionNode.attrib"/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmiExtensionOrCWMExpressionNodeExpressionOrCWMExpressionNodeFeatureNodeOrCWMExpressionNodeTypeOrCWMElementNodeModelElement"
})
@XmlRootElement(name = "CWM:ElementNode")
public class CWMElementNode {

    // One list holds all five child kinds in document order, because the schema lets them repeat
    // and mix in any order. When writing, each item's class picks its element name from the
    // mapping below. Only these five classes have a name here. Readers must test each item's type,
    // because the list is typed as Object.
    @XmlElements({
        // Unlike CWMElement, extensions have no list of their own here. Filter this mixed list on
        // XMIExtension to find them.
        @XmlElement(name = "XMI.extension", type = XMIExtension.class),
        @XmlElement(name = "CWM:ExpressionNode.expression", type = CWMExpressionNodeExpression.class),
        @XmlElement(name = "CWM:ExpressionNode.featureNode", type = CWMExpressionNodeFeatureNode.class),
        @XmlElement(name = "CWM:ExpressionNode.type", type = CWMExpressionNodeType.class),
        @XmlElement(name = "CWM:ElementNode.modelElement", type = CWMElementNodeModelElement.class)
    })
    protected List<Object> xmiExtensionOrCWMExpressionNodeExpressionOrCWMExpressionNodeFeatureNodeOrCWMExpressionNodeTypeOrCWMElementNodeModelElement;
    // Target of every xmi.idref and IDREF list in the document, so it must be unique there. The
    // adapter trims and collapses whitespace: "\t n7 " becomes "n7".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // Tabs and line breaks become single spaces. Nothing is trimmed or merged, so "x\ny" reads as
    // "x y".
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // Stores the resolved object, not the id string. Writing it back emits that object's xmi.id,
    // so the object must carry one.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // Collapsed rather than normalized: outer spaces are removed and inner runs shrink. The same
    // applies to xlink:actuate and xlink:show.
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
    // A space-separated list of ids in one attribute, each resolved to an object. For example,
    // featureNode="n1 n2" yields two entries in that order. A CWM:ExpressionNode.featureNode child
    // lands in the mixed list instead, and the two are never merged.
    @XmlAttribute(name = "featureNode")
    @XmlIDREF
    protected List<Object> featureNode;
    // Same id-list form as featureNode. Ids in this attribute fill this list. A
    // CWM:ExpressionNode.type child goes to the mixed list instead.
    @XmlAttribute(name = "type")
    @XmlIDREF
    protected List<Object> type;
    // Same id-list form. modelElement="m1 m2 m3" gives three objects. A nested
    // CWM:ElementNode.modelElement child is kept apart, in the mixed list.
    @XmlAttribute(name = "modelElement")
    @XmlIDREF
    protected List<Object> modelElement;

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
        // Lazily created so callers can add without a null check. On write, each entry is emitted
        // as its referenced object's id.
        if (featureNode == null) {
            featureNode = new ArrayList<Object>();
        }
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
        // Same lazy creation as featureNode. The getter never returns null.
        if (type == null) {
            type = new ArrayList<Object>();
        }
        return this.type;
    }

    /**
     * Gets the value of the modelElement property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the modelElement property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getModelElement().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getModelElement() {
        // Created on first access. Entries added here must be objects that carry an xmi.id, so
        // they can be written back as ids.
        if (modelElement == null) {
            modelElement = new ArrayList<Object>();
        }
        return this.modelElement;
    }

    /**
     * Gets the value of the xmiExtensionOrCWMExpressionNodeExpressionOrCWMExpressionNodeFeatureNodeOrCWMExpressionNodeTypeOrCWMElementNodeModelElement property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xmiExtensionOrCWMExpressionNodeExpressionOrCWMExpressionNodeFeatureNodeOrCWMExpressionNodeTypeOrCWMElementNodeModelElement property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getXMIExtensionOrCWMExpressionNodeExpressionOrCWMExpressionNodeFeatureNodeOrCWMExpressionNodeTypeOrCWMElementNodeModelElement().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link XMIExtension }
     * {@link CWMElementNodeModelElement }
     * {@link CWMExpressionNodeType }
     * {@link CWMExpressionNodeExpression }
     * {@link CWMExpressionNodeFeatureNode }
     * 
     * 
     */
    public List<Object> getXMIExtensionOrCWMExpressionNodeExpressionOrCWMExpressionNodeFeatureNodeOrCWMExpressionNodeTypeOrCWMElementNodeModelElement() {
        // Created on first access so the mixed list is never null for callers. Item order is the
        // order the children are written in.
        if (xmiExtensionOrCWMExpressionNodeExpressionOrCWMExpressionNodeFeatureNodeOrCWMExpressionNodeTypeOrCWMElementNodeModelElement == null) {
            xmiExtensionOrCWMExpressionNodeExpressionOrCWMExpressionNodeFeatureNodeOrCWMExpressionNodeTypeOrCWMElementNodeModelElement = new ArrayList<Object>();
        }
        return this.xmiExtensionOrCWMExpressionNodeExpressionOrCWMExpressionNodeFeatureNodeOrCWMExpressionNodeTypeOrCWMElementNodeModelElement;
    }

}
