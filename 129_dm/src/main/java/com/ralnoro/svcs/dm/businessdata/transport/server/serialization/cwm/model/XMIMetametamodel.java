/*
 * Binds the XMI.metametamodel element, an entry of the header's metametamodel list. It has the
 * same attributes and whitespace handling as the metamodel and import entries: a link through href
 * or xmi.idref, XLink attributes, a required name and an optional version, and an unparsed mixed
 * body. JAXB reads and writes the fields directly, and the getters and setters return and store
 * those same values without further conversion.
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
@XmlRootElement(name = "XMI.metametamodel")
public class XMIMetametamodel {

    // Tabs, carriage returns and line feeds become single spaces while surrounding spaces remain:
    // " x\ny" is stored as " x y".
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // Holds the object resolved from the attribute text through its @XmlID, not the text itself.
    // Marshalling writes that object's ID back out.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // Collapsed on input: " a \t b " is stored as "a b".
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
    // The binding marks this attribute required, but any value, null included, can be set.
    @XmlAttribute(name = "xmi.name", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiName;
    @XmlAttribute(name = "xmi.version")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiVersion;
    // Mixed body in document order: text becomes String entries and child elements become DOM
    // Element entries, since no classes are bound for them.
    @XmlMixed
    @XmlAnyElement
    protected List<Object> content;

    public String getHref() {
        return href;
    }

    public void setHref(String value) {
        this.href = value;
    }

    // Returns the resolved referenced object. A caller that needs the ID text must read it from
    // that object.
    public Object getXmiIdref() {
        return xmiIdref;
    }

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

    // Creates the list on first use and returns the live list. There is no setter, so content is
    // added by mutating what this returns, and an untouched element still yields an empty list
    // rather than null.
    public List<Object> getContent() {
        if (content == null) {
            content = new ArrayList<Object>();
        }
        return this.content;
    }

}
