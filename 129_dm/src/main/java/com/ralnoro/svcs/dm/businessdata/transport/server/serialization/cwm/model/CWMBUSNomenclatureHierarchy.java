/*
 * Maps one CWMBUS:NomenclatureHierarchy XMI element to a Java object through JAXB, which reads and
 * writes the annotated fields directly. The standard XMI and XLink attributes are held as strings.
 * The parent and child references can arrive in two forms: as space-separated id references in
 * attributes, or as nested wrapper elements gathered into one mixed list. During unmarshalling,
 * JAXB resolves id references against xmi.id values found elsewhere in the same document.
 */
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
 * With field access, JAXB binds the fields below and ignores the getters and setters, so editing
 * an accessor does not change the XML mapping. The empty type name makes the type anonymous, and
 * propOrder lists only the element-bound field because attributes carry no order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmbusNomenclatureHierarchyParentOrCWMBUSNomenclatureHierarchyChild" })
@XmlRootElement(name = "CWMBUS:NomenclatureHierarchy")
public class CWMBUSNomenclatureHierarchy {

    // Marked as the XML ID, so IDREF attributes on other elements resolve to this object by this
    // value. The collapsing adapter trims the value and squeezes inner whitespace runs, so " h1
    // a " is stored as "h1 a".
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // The normalizing adapter only turns tabs, carriage returns and line feeds into spaces and
    // does not trim, so "a\tb " is stored as "a b " with its trailing space kept.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // Typed as Object because JAXB replaces the idref text with whichever object carries the
    // matching xmi.id; on marshalling, that object's id is written back out.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // Of the xlink attributes, inline, actuate and show use the collapsing adapter, while
    // content-role, title and behavior keep inner spacing through the normalizing one.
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
    // A list-valued IDREF attribute: parent="n1 n2" unmarshals into two entries, the objects whose
    // xmi.id is n1 and n2, in that order.
    @XmlAttribute(name = "parent")
    @XmlIDREF
    protected List<Object> parent;
    // Uses the same space-separated idref form as parent. Both attribute lists can be present
    // alongside the nested elements in the list below.
    @XmlAttribute(name = "child")
    @XmlIDREF
    protected List<Object> child;
    // Nested parent and child wrapper elements land in one list in document order. On input, the
    // element name decides whether a CWMBUSNomenclatureHierarchyParent or a
    // CWMBUSNomenclatureHierarchyChild is created; on output, each entry's class decides the
    // element name, so only those two classes belong here.
    @XmlElements({
        @XmlElement(name = "CWMBUS:NomenclatureHierarchy.parent", type = CWMBUSNomenclatureHierarchyParent.class),
        @XmlElement(name = "CWMBUS:NomenclatureHierarchy.child", type = CWMBUSNomenclatureHierarchyChild.class)
    })
    protected List<Object> cwmbusNomenclatureHierarchyParentOrCWMBUSNomenclatureHierarchyChild;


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

    // Creates the list on first call and returns the live field; there is no setter. Callers add
    // references to the returned list, and an absent attribute reads as an empty list rather than
    // null.
    public List<Object> getParent() {
    	if ( parent == null) {
    		parent = new ArrayList<Object>();
    	}
        return parent;
    }

    public List<Object> getChild() {
    	if ( child == null) {
    		child = new ArrayList<Object>();
    	}
        return child;
    }

    // Lazily created like getParent, and changes to the returned list are what gets marshalled.
    public List<Object> getCWMBUSNomenclatureHierarchyParentOrCWMBUSNomenclatureHierarchyChild() {
        if (cwmbusNomenclatureHierarchyParentOrCWMBUSNomenclatureHierarchyChild == null) {
            cwmbusNomenclatureHierarchyParentOrCWMBUSNomenclatureHierarchyChild = new ArrayList<Object>();
        }
        return this.cwmbusNomenclatureHierarchyParentOrCWMBUSNomenclatureHierarchyChild;
    }
}
