/*
 * Maps one CWMBUS:RelatedVocabularyElements XMI element to a Java object using JAXB field binding.
 * It carries the usual XMI identity and XLink attributes as strings. The two ends, element and
 * relatedElement, can each be given either as space-separated idref attributes resolved to objects
 * within the same document, or as nested wrapper elements kept in one ordered mixed list. The
 * lists are created lazily on first access and are modified in place, since no setters exist for
 * them.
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
 * Field access makes JAXB use the fields themselves, so accessors can change without affecting the
 * XML form. The anonymous type lists only the element-bound field in propOrder, because attributes
 * are unordered.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmbusRelatedVocabularyElementsRelatedElementOrCWMBUSRelatedVocabularyElementsElement" })
@XmlRootElement(name = "CWMBUS:RelatedVocabularyElements")
public class CWMBUSRelatedVocabularyElements {

    // The XML ID that idref attributes elsewhere point to. Collapsing turns " v7  x " into "v7 x"
    // before it is stored or matched.
    @XmlAttribute(name = "xmi.id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String xmiId;
    // The normalizing adapter replaces tab, carriage return and line feed with spaces but keeps
    // leading and trailing spaces.
    @XmlAttribute(name = "xmi.label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiLabel;
    @XmlAttribute(name = "xmi.uuid")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmiUuid;
    @XmlAttribute(name = "href")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String href;
    // Holds the resolved target object, not the raw text. Marshalling writes back the xmi.id of
    // whatever object is stored here.
    @XmlAttribute(name = "xmi.idref")
    @XmlIDREF
    protected Object xmiIdref;
    @XmlAttribute(name = "xml:link")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xmlLink;
    // The inline, actuate and show values are collapsed, while content-role, title and behavior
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
    // Holds idrefs given as an attribute: relatedElement="e1 e2" yields two entries, the objects
    // whose xmi.id values are e1 and e2, in attribute order.
    @XmlAttribute(name = "relatedElement")
    @XmlIDREF
    protected List<Object> relatedElement;
    // Uses the same resolved idref list form as relatedElement, kept as a separate field for the
    // element end.
    @XmlAttribute(name = "element")
    @XmlIDREF
    protected List<Object> element;
    // Nested relatedElement and element wrappers are stored together in document order. The
    // element name selects CWMBUSRelatedVocabularyElementsRelatedElement or
    // CWMBUSRelatedVocabularyElementsElement on input, and each entry's class selects the element
    // name on output, so entries of other types have no element to map to.
    @XmlElements({
        @XmlElement(name = "CWMBUS:RelatedVocabularyElements.relatedElement", type = CWMBUSRelatedVocabularyElementsRelatedElement.class),
        @XmlElement(name = "CWMBUS:RelatedVocabularyElements.element", type = CWMBUSRelatedVocabularyElementsElement.class)
    })
    protected List<Object> cwmbusRelatedVocabularyElementsRelatedElementOrCWMBUSRelatedVocabularyElementsElement;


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

    // Returns the live list and creates it empty on first call, so a missing attribute reads as an
    // empty list rather than null. To change it, add to or remove from the returned list.
    public List<Object> getRelatedElement() {
        if (relatedElement == null) {
            relatedElement = new ArrayList<Object>();
        }
        return this.relatedElement;
    }

    public List<Object> getElement() {
        if (element == null) {
            element = new ArrayList<Object>();
        }
        return this.element;
    }

    // Follows the same lazy pattern. Whatever this list holds when marshalling starts is written
    // out as nested wrappers, in list order.
    public List<Object> getCWMBUSRelatedVocabularyElementsRelatedElementOrCWMBUSRelatedVocabularyElementsElement() {
        if (cwmbusRelatedVocabularyElementsRelatedElementOrCWMBUSRelatedVocabularyElementsElement == null) {
            cwmbusRelatedVocabularyElementsRelatedElementOrCWMBUSRelatedVocabularyElementsElement = new ArrayList<Object>();
        }
        return this.cwmbusRelatedVocabularyElementsRelatedElementOrCWMBUSRelatedVocabularyElementsElement;
    }
}
