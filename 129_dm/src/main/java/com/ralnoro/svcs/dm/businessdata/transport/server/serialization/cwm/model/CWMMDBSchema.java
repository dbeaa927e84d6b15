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
 * Provides an Object that models the CWMMDB:Schema element.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
  name = "", 
  propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMMDBSchemaDimensionedObjectOrCWMMDBSchemaDimension" }
)

@XmlRootElement(name = "CWMMDB:Schema")
public class CWMMDBSchema
{
   // Bound by field with an anonymous type, so JAXB uses these fields directly and the accessors
   // below play no part in reading or writing XML. The single propOrder entry must keep naming the
   // element-list field, or creating the JAXB context fails. The xmi.id is what other elements'
   // IDREF attributes point at, so it has to be unique within one document. The collapsing adapter
   // trims and merges whitespace, so " s1 " is read as "s1".
   @XmlAttribute(name = "xmi.id")
   @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
   @XmlID
   protected String xmiId;

   // The normalizing adapter only turns tabs, carriage returns and line feeds into spaces; it
   // neither trims nor merges them, so "x\ny" becomes "x y".
   @XmlAttribute(name = "xmi.label")
   @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
   protected String xmiLabel;

   @XmlAttribute(name = "xmi.uuid")
   @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
   protected String xmiUuid;

   @XmlAttribute(name = "href")
   @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
   protected String href;

   // After unmarshalling this is the object whose xmi.id equals the attribute text, not the text
   // itself. When marshalling, the stored object's @XmlID value is written, so it must belong to a
   // class that declares one.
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

   // Each list-valued @XmlIDREF attribute here is a single attribute with space-separated ids. For
   // example, constraint="c1 c2 c3" yields three resolved objects. An absent attribute leaves the
   // field null.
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

   // This attribute and the CWM:Package.importedElement child element are separate properties, and
   // both can appear in one element without being reconciled.
   @XmlAttribute(name = "importedElement")
   @XmlIDREF
   protected List<Object> importedElement;

   // Each child's tag chooses its class when unmarshalling, and each entry's runtime class chooses
   // its tag when marshalling. An entry that is not one of these twelve classes therefore cannot
   // be written. Children of every kind share this list, so their relative document order survives
   // a round trip, and the annotation order imposes no order on the document.
   @XmlElements(
  {
      @XmlElement(name = "XMI.extension", type = XMIExtension.class),
           @XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
           @XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
           @XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
           @XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
           @XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
           @XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
           @XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
           @XmlElement(name = "CWM:Namespace.ownedElement", type = CWMNamespaceOwnedElement.class),
           @XmlElement(name = "CWM:Package.importedElement", type = CWMPackageImportedElement.class),
           @XmlElement(name = "CWMMDB:Schema.dimensionedObject", type = CWMMDBSchemaDimensionedObject.class),
           @XmlElement(name = "CWMMDB:Schema.dimension", type = CWMMDBSchemaDimension.class)
           })
  
   protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMMDBSchemaDimensionedObjectOrCWMMDBSchemaDimension;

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
      // The field is null whenever the attribute was absent, so the list is created on first
      // access and never returned as null. With no setter, callers change the attribute by editing
      // this live list; the getters below work the same way.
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
    * Retrieves the value of the importedElement Object List property.
    * 
    * @return Object List value of the importedElement property.
    */
   public List<Object> getImportedElement()
   {
      if (importedElement == null)
      {
         importedElement = new ArrayList<Object>();
      }
      // This list backs the importedElement attribute only. Child elements of that name go into
      // the mixed element list instead.
      return this.importedElement;
   }

   /**
    * Gets the value of the xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMMDBSchemaDimensionedObjectOrCWMMDBSchemaDimension property.
    * 
    * <p>
    * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a
    * <CODE>set</CODE> method for the
    * xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMMDBSchemaDimensionedObjectOrCWMMDBSchemaDimension property.
    * 
    * <p>
    * For example, to add a new item, do as follows:
    * 
    * <pre>
    * getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMMDBSchemaDimensionedObjectOrCWMMDBSchemaDimension().add(newItem);
    * </pre>
    * 
    * 
    * <p>
    * Objects of the following type(s) are allowed in the list {@link XMIExtension } {@link CWMModelElementName } {@link CWMModelElementVisibility } {@link CWMModelElementClientDependency } {@link CWMModelElementConstraint } {@link CWMModelElementImporter } {@link CWMModelElementNamespace } {@link CWMModelElementTaggedValue } {@link CWMNamespaceOwnedElement } {@link CWMPackageImportedElement } {@link CWMMDBSchemaDimensionedObject } {@link CWMMDBSchemaDimension }
    */
   public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMMDBSchemaDimensionedObjectOrCWMMDBSchemaDimension()
   {
      // Created lazily, so a null field means no child elements were read or added. The list is
      // returned as is, not copied, and whatever it holds at marshalling time is written in list
      // order.
      if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMMDBSchemaDimensionedObjectOrCWMMDBSchemaDimension == null)
      {
         xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMMDBSchemaDimensionedObjectOrCWMMDBSchemaDimension = new ArrayList<Object>();
      }
      return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMMDBSchemaDimensionedObjectOrCWMMDBSchemaDimension;
   }
}
