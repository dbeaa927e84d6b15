/*
 * Binds the root XMI element of a CWM interchange document through JAXB, the object a marshaller
 * starts from when reading or writing. The root attributes hold the version, timestamp,
 * verification flag and a set of xmlns-named attributes, all carried as plain strings. Beneath it
 * sit an optional header, an optional content element, and repeated difference and extensions
 * elements. Callers reach those two repeated children through lazily created lists that they
 * change in place.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * With FIELD access the fields are bound directly. The propOrder fixes the written order of the
 * children: header, content, then every difference entry, then every extensions entry, whatever
 * order the fields were set in.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmiHeader",
    "xmiContent",
    "xmiDifference",
    "xmiExtensions"
})
@XmlRootElement(name = "XMI")
public class XMI {

    // The getter supplies "1.1" when this field is null. Because binding reads the field, not the
    // getter, a null field writes no xmi.version attribute even though callers of getXmiVersion
    // see "1.1".
    @XmlAttribute(name = "xmi.version")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiVersion;
    @XmlAttribute(name = "timestamp")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String timestamp;
    @XmlAttribute(name = "verified")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String verified;
    // These xmlns-named attributes are mapped like any other string attribute, each with the
    // normalizing adapter, so tabs and line breaks inside a value become spaces.
    @XmlAttribute(name = "xmlns:CWM")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlnsCWM;
    @XmlAttribute(name = "xmlns:CWMTFM")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlnsCWMTFM;
    @XmlAttribute(name = "xmlns:CWMDM")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlnsCWMDM;
    @XmlAttribute(name = "xmlns:CWMBUS")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlnsCWMBUS;
    @XmlAttribute(name = "xmlns:CWMRDB")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlnsCWMRDB;
    @XmlAttribute(name = "xmlns:CWMREC")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlnsCWMREC;
    @XmlAttribute(name = "xmlns:CWMMDB")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlnsCWMMDB;
    @XmlAttribute(name = "xmlns:CWMXML")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlnsCWMXML;
    @XmlAttribute(name = "xmlns:CWMOLAP")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlnsCWMOLAP;
    @XmlAttribute(name = "xmlns:CWMIV")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlnsCWMIV;
    @XmlAttribute(name = "xmlns:CWMWHP")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlnsCWMWHP;
    @XmlAttribute(name = "xmlns:CWMWHO")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlnsCWMWHO;
    // There is at most one header and one content child, each either present or null.
    @XmlElement(name = "XMI.header")
    protected XMIHeader xmiHeader;
    @XmlElement(name = "XMI.content")
    protected XMIContent xmiContent;
    // XMI.difference and XMI.extensions may repeat, so each is kept as a list in document order.
    @XmlElement(name = "XMI.difference")
    protected List<XMIDifference> xmiDifference;
    @XmlElement(name = "XMI.extensions")
    protected List<XMIExtensions> xmiExtensions;

    // A null field yields "1.1", and any set value, including an empty string, is returned
    // unchanged.
    public String getXmiVersion() {
        if (xmiVersion == null) {
            return "1.1";
        } else {
            return xmiVersion;
        }
    }

    // Passing null here brings back the "1.1" default seen through the getter.
    public void setXmiVersion(String value) {
        this.xmiVersion = value;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String value) {
        this.timestamp = value;
    }

    public String getVerified() {
        return verified;
    }

    public void setVerified(String value) {
        this.verified = value;
    }

    public String getXmlnsCWM() {
        return xmlnsCWM;
    }

    public void setXmlnsCWM(String value) {
        this.xmlnsCWM = value;
    }

    public String getXmlnsCWMTFM() {
        return xmlnsCWMTFM;
    }

    public void setXmlnsCWMTFM(String value) {
        this.xmlnsCWMTFM = value;
    }

    public String getXmlnsCWMDM() {
        return xmlnsCWMDM;
    }

    public void setXmlnsCWMDM(String value) {
        this.xmlnsCWMDM = value;
    }

    public String getXmlnsCWMBUS() {
        return xmlnsCWMBUS;
    }

    public void setXmlnsCWMBUS(String value) {
        this.xmlnsCWMBUS = value;
    }

    public String getXmlnsCWMRDB() {
        return xmlnsCWMRDB;
    }

    public void setXmlnsCWMRDB(String value) {
        this.xmlnsCWMRDB = value;
    }

    public String getXmlnsCWMREC() {
        return xmlnsCWMREC;
    }

    public void setXmlnsCWMREC(String value) {
        this.xmlnsCWMREC = value;
    }

    public String getXmlnsCWMMDB() {
        return xmlnsCWMMDB;
    }

    public void setXmlnsCWMMDB(String value) {
        this.xmlnsCWMMDB = value;
    }

    public String getXmlnsCWMXML() {
        return xmlnsCWMXML;
    }

    public void setXmlnsCWMXML(String value) {
        this.xmlnsCWMXML = value;
    }

    public String getXmlnsCWMOLAP() {
        return xmlnsCWMOLAP;
    }

    public void setXmlnsCWMOLAP(String value) {
        this.xmlnsCWMOLAP = value;
    }

    public String getXmlnsCWMIV() {
        return xmlnsCWMIV;
    }

    public void setXmlnsCWMIV(String value) {
        this.xmlnsCWMIV = value;
    }

    public String getXmlnsCWMWHP() {
        return xmlnsCWMWHP;
    }

    public void setXmlnsCWMWHP(String value) {
        this.xmlnsCWMWHP = value;
    }

    public String getXmlnsCWMWHO() {
        return xmlnsCWMWHO;
    }

    public void setXmlnsCWMWHO(String value) {
        this.xmlnsCWMWHO = value;
    }

    public XMIHeader getXMIHeader() {
        return xmiHeader;
    }

    public void setXMIHeader(XMIHeader value) {
        this.xmiHeader = value;
    }

    public XMIContent getXMIContent() {
        return xmiContent;
    }

    public void setXMIContent(XMIContent value) {
        this.xmiContent = value;
    }

    // The first call creates this list empty, and later calls return the same live list, to which
    // callers add entries because there is no setter. getXMIExtensions below works the same way.
    public List<XMIDifference> getXMIDifference() {
        if (xmiDifference == null) {
            xmiDifference = new ArrayList<XMIDifference>();
        }
        return this.xmiDifference;
    }

    public List<XMIExtensions> getXMIExtensions() {
        if (xmiExtensions == null) {
            xmiExtensions = new ArrayList<XMIExtensions>();
        }
        return this.xmiExtensions;
    }
}
