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
 * Provides an Object that models the CWMMDB:MemberValue element.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
  name = "", 
  propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMInstanceClassifierOrCWMDataValueValue" }
)

@XmlRootElement(name = "CWMMDB:MemberValue")
public class CWMMDBMemberValue
{
   // Binding is by field with an anonymous type, so JAXB reads and writes these fields directly
   // and never calls the accessors below. The one propOrder entry names the element-list field,
   // and building the JAXB context fails if the two stop matching. The xmi.id is the key every
   // @XmlIDREF property resolves against, so ids must be unique within one document for a
   // reference to reach the intended object. The collapsing adapter trims and squeezes whitespace,
   // so " m1  a " is read as "m1 a".
   @XmlAttribute(name = "xmi.id")
   @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
   @XmlID
   protected String xmiId;

   // The normalizing adapter turns each tab, carriage return and line feed into a space but keeps
   // leading, trailing and repeated spaces, so "a\tb " becomes "a b ". Attributes bound with
   // CollapsedStringAdapter also trim and merge runs of spaces.
   @XmlAttribute(name = "xmi.label")
   @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
   protected String xmiLabel;

   @XmlAttribute(name = "xmi.uuid")
   @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
   protected String xmiUuid;

   @XmlAttribute(name = "href")
   @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
   protected String href;

   // Unmarshalling replaces the id text with the object whose xmi.id matches, so this holds a
   // model object, not a string. Marshalling writes that object's own @XmlID value back, so
   // anything stored here must be of a class with an @XmlID property.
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

   @XmlAttribute(name = "name")
   @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
   protected String name;

   @XmlAttribute(name = "visibility")
   @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
   protected String visibility;

   // Like the other list-valued @XmlIDREF attributes, this is one attribute of space-separated
   // ids. For example, clientDependency="d1 d2" unmarshals to a two-entry list of the referenced
   // objects. The field stays null when the attribute is absent.
   @XmlAttribute(name = "clientDependency")
   @XmlIDREF
   protected List<Object> clientDependency;

   @XmlAttribute(name = "constraint")
   @XmlIDREF
   protected List<Object> constraint;

   @XmlAttribute(name = "importer")
   @XmlIDREF
   protected List<Object> importer;

   @XmlAttribute(name = "namespace")
   @XmlIDREF
   protected List<Object> namespace;

   @XmlAttribute(name = "classifier")
   @XmlIDREF
   protected List<Object> classifier;

   // This attribute and the CWM:DataValue.value child element bind to separate properties, and
   // nothing here keeps the two consistent.
   @XmlAttribute(name = "value")
   @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
   protected String value;

   // The tag of each child picks the class it is unmarshalled into. On marshalling, the runtime
   // class of each entry picks the tag, so every entry must be an instance of exactly one of these
   // ten classes, or marshalling fails. Children of all kinds share this one list, which keeps
   // their document order.
   @XmlElements({
           @XmlElement(name = "XMI.extension", type = XMIExtension.class), 
           @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class), 
           @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class), 
           @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class), 
           @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class), 
           @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class), 
           @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class), 
           @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class), 
           @XmlElement(name = "CWM:Instance.classifier", type = CWMInstanceClassifier.class), 
           @XmlElement(name = "CWM:DataValue.value", type = CWMDataValueValue.class)
           })
  
   protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMInstanceClassifierOrCWMDataValueValue;

   /**
    * Retrieves the value of the xmiId String property.
    * 
    * @return String value of the xmiId property.
    */
   public String getXmiId()
   {
      return xmiId;
   }

   /**
    * Sets the value of the xmiId String property.
    * 
    * @param value String value of xmiId property.
    */
   public void setXmiId(final String value)
   {
      this.xmiId = value;
   }

   /**
    * Retrieves the value of the xmiLabel String property.
    * 
    * @return String value of the xmiLabel property.
    */
   public String getXmiLabel()
   {
      return xmiLabel;
   }

   /**
    * Sets the value of the xmiLabel String property.
    * 
    * @param value String value of xmiLabel property.
    */
   public void setXmiLabel(final String value)
   {
      this.xmiLabel = value;
   }

   /**
    * Retrieves the value of the xmiUuid String property.
    * 
    * @return String value of the xmiUuid property.
    */
   public String getXmiUuid()
   {
      return xmiUuid;
   }

   /**
    * Sets the value of the xmiUuid String property.
    * 
    * @param value String value of xmiUuid property.
    */
   public void setXmiUuid(final String value)
   {
      this.xmiUuid = value;
   }

   /**
    * Retrieves the value of the href String property.
    * 
    * @return String value of the href property.
    */
   public String getHref()
   {
      return href;
   }

   /**
    * Sets the value of the href String property.
    * 
    * @param value String value of href property.
    */
   public void setHref(final String value)
   {
      this.href = value;
   }

   /**
    * Retrieves the value of the xmiIdref Object property.
    * 
    * @return Object value of the xmiIdref property.
    */
   public Object getXmiIdref()
   {
      return xmiIdref;
   }

   /**
    * Sets the value of the xmiIdref Object property.
    * 
    * @param value Object value of xmiIdref property.
    */
   public void setXmiIdref(final Object value)
   {
      this.xmiIdref = value;
   }

   /**
    * Retrieves the value of the xmlLink String property.
    * 
    * @return String value of the xmlLink property.
    */
   public String getXmlLink()
   {
      return xmlLink;
   }

   /**
    * Sets the value of the xmlLink String property.
    * 
    * @param value String value of xmlLink property.
    */
   public void setXmlLink(final String value)
   {
      this.xmlLink = value;
   }

   /**
    * Retrieves the value of the xlinkInline String property.
    * 
    * @return String value of the xlinkInline property.
    */
   public String getXlinkInline()
   {
      return xlinkInline;
   }

   /**
    * Sets the value of the xlinkInline String property.
    * 
    * @param value String value of xlinkInline property.
    */
   public void setXlinkInline(final String value)
   {
      this.xlinkInline = value;
   }

   /**
    * Retrieves the value of the xlinkActuate String property.
    * 
    * @return String value of the xlinkActuate property.
    */
   public String getXlinkActuate()
   {
      return xlinkActuate;
   }

   /**
    * Sets the value of the xlinkActuate String property.
    * 
    * @param value String value of xlinkActuate property.
    */
   public void setXlinkActuate(final String value)
   {
      this.xlinkActuate = value;
   }

   /**
    * Retrieves the value of the xlinkContentRole String property.
    * 
    * @return String value of the xlinkContentRole property.
    */
   public String getXlinkContentRole()
   {
      return xlinkContentRole;
   }

   /**
    * Sets the value of the xlinkContentRole String property.
    * 
    * @param value String value of xlinkContentRole property.
    */
   public void setXlinkContentRole(final String value)
   {
      this.xlinkContentRole = value;
   }

   /**
    * Retrieves the value of the xlinkTitle String property.
    * 
    * @return String value of the xlinkTitle property.
    */
   public String getXlinkTitle()
   {
      return xlinkTitle;
   }

   /**
    * Sets the value of the xlinkTitle String property.
    * 
    * @param value String value of xlinkTitle property.
    */
   public void setXlinkTitle(final String value)
   {
      this.xlinkTitle = value;
   }

   /**
    * Retrieves the value of the xlinkShow String property.
    * 
    * @return String value of the xlinkShow property.
    */
   public String getXlinkShow()
   {
      return xlinkShow;
   }

   /**
    * Sets the value of the xlinkShow String property.
    * 
    * @param value String value of xlinkShow property.
    */
   public void setXlinkShow(final String value)
   {
      this.xlinkShow = value;
   }

   /**
    * Retrieves the value of the xlinkBehavior String property.
    * 
    * @return String value of the xlinkBehavior property.
    */
   public String getXlinkBehavior()
   {
      return xlinkBehavior;
   }

   /**
    * Sets the value of the xlinkBehavior String property.
    * 
    * @param value String value of xlinkBehavior property.
    */
   public void setXlinkBehavior(final String value)
   {
      this.xlinkBehavior = value;
   }

   /**
    * Retrieves the value of the name String property.
    * 
    * @return String value of the name property.
    */
   public String getName()
   {
      return name;
   }

   /**
    * Sets the value of the name String property.
    * 
    * @param value String value of name property.
    */
   public void setName(final String value)
   {
      this.name = value;
   }

   /**
    * Retrieves the value of the visibility String property.
    * 
    * @return String value of the visibility property.
    */
   public String getVisibility()
   {
      return visibility;
   }

   /**
    * Sets the value of the visibility String property.
    * 
    * @param value String value of visibility property.
    */
   public void setVisibility(final String value)
   {
      this.visibility = value;
   }

   /**
    * Retrieves the value of the clientDependency Object List property.
    * 
    * @return Object List value of the clientDependency property.
    */
   public List<Object> getClientDependency()
   {
      // Unmarshalling leaves the field null when the attribute is absent, so the list is created
      // here on first use and callers never receive null. There is no setter: additions go into
      // this returned live list, and the other list getters follow the same pattern.
      if (clientDependency == null)
      {
         clientDependency = new ArrayList<Object>();
      }
      return this.clientDependency;
   }

   /**
    * Retrieves the value of the constraint Object List property.
    * 
    * @return Object List value of the constraint property.
    */
   public List<Object> getConstraint()
   {
      if (constraint == null)
      {
         constraint = new ArrayList<Object>();
      }
      return this.constraint;
   }

   /**
    * Retrieves the value of the importer Object List property.
    * 
    * @return Object List value of the importer property.
    */
   public List<Object> getImporter()
   {
      if (importer == null)
      {
         importer = new ArrayList<Object>();
      }
      return this.importer;
   }

   /**
    * Retrieves the value of the namespace Object List property.
    * 
    * @return Object List value of the namespace property.
    */
   public List<Object> getNamespace()
   {
      if (namespace == null)
      {
         namespace = new ArrayList<Object>();
      }
      return this.namespace;
   }

   /**
    * Retrieves the value of the classifier Object List property.
    * 
    * @return Object List value of the classifier property.
    */
   public List<Object> getClassifier()
   {
      if (classifier == null)
      {
         classifier = new ArrayList<Object>();
      }
      return this.classifier;
   }

   /**
    * Retrieves the value of the value String property.
    * 
    * @return String value of the value property.
    */
   public String getValue()
   {
      return value;
   }

   /**
    * Sets the value of the value String property.
    * 
    * @param value String value of value property.
    */
   public void setValue(final String value)
   {
      // The parameter shares the field's name, so the "this." qualifier is what stores it. Without
      // it the parameter is assigned to itself and the field never changes.
      this.value = value;
   }

   /**
    * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMInstanceClassifierOrCWMDataValueValue property.
    * 
    * <p>
    * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a
    * <CODE>set</CODE> method for the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMInstanceClassifierOrCWMDataValueValue property.
    * 
    * <p>
    * For example, to add a new item, do as follows:
    * 
    * <pre>
    * getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMInstanceClassifierOrCWMDataValueValue().add(newItem);
    * </pre>
    * 
    * 
    * <p>
    * Objects of the following type(s) are allowed in the list {@link XMIExtension } {@link CWMModelElementName } {@link CWMModelElementVisibility } {@link CWMModelElementClientDependency } {@link CWMModelElementConstraint } {@link CWMModelElementImporter } {@link CWMModelElementNamespace } {@link CWMModelElementTaggedValue } {@link CWMInstanceClassifier } {@link CWMDataValueValue }
    */
   public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMInstanceClassifierOrCWMDataValueValue()
   {
      // Created on first call rather than at construction, so null here means no child element was
      // read or added. The returned list is the field itself, and its entries are what gets
      // written on marshalling, in list order.
      if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMInstanceClassifierOrCWMDataValueValue == null)
      {
         xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMInstanceClassifierOrCWMDataValueValue = new ArrayList<Object>();
      }
      return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMInstanceClassifierOrCWMDataValueValue;
   }
}
