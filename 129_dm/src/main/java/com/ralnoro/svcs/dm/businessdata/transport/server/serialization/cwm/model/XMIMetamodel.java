/*
 * Binds the XMI.metamodel element, which the header keeps in its metamodel list. It carries a link
 * through href or an ID reference, XLink attributes, a required name and an optional version, and
 * keeps its body unparsed. JAXB uses field access, so it fills these fields itself during
 * unmarshalling. String attributes are first normalized or collapsed by their adapters, and the
 * accessors pass values through unchanged.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Associates a Metamodel with a Model. Pointer (href) to Metamodel for specified Model.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "content"
})
@XmlRootElement(name = "XMI.metamodel")
public class XMIMetamodel {

    // Normalized: tab, carriage return and line feed characters each turn into a space and nothing
    // is trimmed, so "m\r\nx" is stored as "m  x" with two spaces.
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // Unmarshalling stores the object whose @XmlID matches the attribute text rather than the
    // text. Marshalling writes that object's ID, so the value needs a class with an @XmlID
    // property.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // Collapsed: trimmed at both ends with inner whitespace runs reduced to one space, so "  a   b
    // " is stored as "a b".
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
    // Declared required for the binding. The setter still accepts null, and no check is made here.
    @XmlAttribute(name = "xmi.name", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiName;
    @XmlAttribute(name = "xmi.version")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiVersion;
    // Text and child elements of the body in document order, kept as String and DOM Element
    // entries because no element classes are declared.
    @XmlMixed
    @XmlAnyElement
    protected List<Object> content;

    public String getHref() {
        return href;
    }

    public void setHref(String value) {
        this.href = value;
    }

    public Object getXmiIdref() {
        return xmiIdref;
    }

    // The argument stands for a referenced object. It is serialized through that object's ID, not
    // written as text.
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

    public String getXmiName() {
        return xmiName;
    }

    public void setXmiName(String value) {
        this.xmiName = value;
    }

    public String getXmiVersion() {
        return xmiVersion;
    }

    public void setXmiVersion(String value) {
        this.xmiVersion = value;
    }

    // Creates the list on first call and returns it live, so callers add content through it.
    // Because no setter exists, this getter is the only way for application code to fill the body.
    public List<Object> getContent() {
        if (content == null) {
            content = new ArrayList<Object>();
        }
        return this.content;
    }

}
