/*
 * Binds the XMI.extension element for JAXB: each attribute maps to one field, and the element body
 * is kept unparsed in a mixed content list. Because access is by field, JAXB reads and writes the
 * fields directly during marshalling and unmarshalling, and the getters and setters serve only
 * application code. The xmi.id value is registered as an XML ID, so an xmi.idref attribute
 * elsewhere in the same document that carries that value can resolve to this object.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "content"
})
@XmlRootElement(name = "XMI.extension")
public class XMIExtension {

    // Whitespace is collapsed before the value is stored: leading and trailing whitespace is
    // trimmed and inner runs shrink to one space, so "  ext\t 7 " becomes "ext 7". As the @XmlID
    // of this class, this value is the key that xmi.idref attributes match against.
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // Normalized rather than collapsed: each tab, carriage return or line feed becomes one space
    // but nothing is trimmed, so "\ta\nb " is stored as " a b ".
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // Typed as Object because unmarshalling replaces the attribute text with the object whose
    // @XmlID matches it, and marshalling writes back that object's ID. A value set here is
    // expected to be an object whose class has an @XmlID property, such as another XMIExtension.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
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
    // Marked required in the binding, but the setter accepts null and nothing in this class checks
    // the value.
    @XmlAttribute(name = "xmi.extender", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiExtender;
    @XmlAttribute(name = "xmi.extenderID")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiExtenderID;
    // Holds the element body in document order: character data arrives as String entries, and each
    // child element arrives as a DOM Element because no element classes are bound here. For a body
    // of <a/>text<b/>, the list is [Element a, "text", Element b].
    @XmlMixed
    @XmlAnyElement
    protected List<Object> content;

    public String getXmiId() {
        return xmiId;
    }

    public void setXmiId(String value) {
        this.xmiId = value;
    }

    public String getXmiLabel() {
        return xmiLabel;
    }

    public void setXmiLabel(String value) {
        this.xmiLabel = value;
    }

    public String getXmiUuid() {
        return xmiUuid;
    }

    public void setXmiUuid(String value) {
        this.xmiUuid = value;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String value) {
        this.href = value;
    }

    public Object getXmiIdref() {
        return xmiIdref;
    }


    // Accepts any object. Only an object that JAXB can identify by its @XmlID property can be
    // marshalled as a reference.
    public void setXmiIdref(Object value) {
        this.xmiIdref = value;
    }

    public String getXmlLink() {
        return xmlLink;
    }

    public void setXmlLink(String value) {
        this.xmlLink = value;
    }

    public String getXlinkInline() {
        return xlinkInline;
    }

    public void setXlinkInline(String value) {
        this.xlinkInline = value;
    }

    public String getXlinkActuate() {
        return xlinkActuate;
    }

    public void setXlinkActuate(String value) {
        this.xlinkActuate = value;
    }

    public String getXlinkContentRole() {
        return xlinkContentRole;
    }


    public void setXlinkContentRole(String value) {
        this.xlinkContentRole = value;
    }

    public String getXlinkTitle() {
        return xlinkTitle;
    }

    public void setXlinkTitle(String value) {
        this.xlinkTitle = value;
    }

    public String getXlinkShow() {
        return xlinkShow;
    }

    public void setXlinkShow(String value) {
        this.xlinkShow = value;
    }

    public String getXlinkBehavior() {
        return xlinkBehavior;
    }

    public void setXlinkBehavior(String value) {
        this.xlinkBehavior = value;
    }

    public String getXmiExtender() {
        return xmiExtender;
    }

    public void setXmiExtender(String value) {
        this.xmiExtender = value;
    }

    public String getXmiExtenderID() {
        return xmiExtenderID;
    }

    public void setXmiExtenderID(String value) {
        this.xmiExtenderID = value;
    }

    // Creates the list on first access and returns the live list without copying it. There is no
    // setter, so callers add or remove entries on the returned list. A call made before any
    // content exists returns an empty list, never null.
    public List<Object> getContent() {
        if (content == null) {
            content = new ArrayList<Object>();
        }
        return this.content;
    }

}
