/*
 * Binds the XMI.import element: a link given by href, an XMI ID reference and XLink attributes,
 * plus a required name and an optional version, with the element body kept unparsed. JAXB fills
 * the fields directly by field access, so the accessors serve only application code. XMIHeader
 * holds instances of this class in its import list. Each string attribute passes through an
 * adapter that cleans whitespace before the value is stored.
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "content"
})
@XmlRootElement(name = "XMI.import")
public class XMIImport {

    // Normalized: each tab, carriage return or line feed becomes one space and outer spaces are
    // kept, so "a\tb " is stored as "a b ".
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // On unmarshal this is resolved to the object whose @XmlID equals the attribute text, for
    // example an XMIExtension with that xmi.id. On marshal that object's ID is written back.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // Collapsed: outer whitespace is trimmed and inner runs shrink to one space, so " on  load "
    // is stored as "on load".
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
    // Required in the binding, yet neither the field nor its setter rejects null.
    @XmlAttribute(name = "xmi.name", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiName;
    @XmlAttribute(name = "xmi.version")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiVersion;
    // Character data and unbound child elements, interleaved in document order as String and DOM
    // Element entries.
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

    // The object passed here is marshalled as its own ID value, not as the object itself.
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

    // Creates the list lazily and hands out the live instance, so callers change the content
    // through it. There is no setter.
    public List<Object> getContent() {
        if (content == null) {
            content = new ArrayList<Object>();
        }
        return this.content;
    }

}
