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
 * JAXB binds this class field by field (XmlAccessType.FIELD), so the getters and setters play no
 * part in marshalling. The root name keeps "CWMDM:" as part of a plain string with no namespace
 * URI. All child elements, including the three task-specific kinds, share one list so that their
 * document order is kept.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModel" })
@XmlRootElement(name = "CWMDM:MiningTask")
public class CWMDMMiningTask
{

	// This is the value that XmlIDREF fields resolve against, so it must be unique within the
	// document. The collapsed adapter trims and squeezes whitespace, so " t1 " and "t1" give the
	// same id.
	@XmlAttribute(name = "xmi.id")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlID
	protected String xmiId;
	// The normalized adapter only turns tab, CR and LF into spaces and does not trim. For example,
	// "a\tb " reads as "a b ".
	@XmlAttribute(name = "xmi.label")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiLabel;
	@XmlAttribute(name = "xmi.uuid")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String xmiUuid;
	@XmlAttribute(name = "href")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String href;
	// On unmarshal this resolves to the object in the same document whose xmi.id matches. That
	// object can be of any class, hence the Object type.
	@XmlAttribute(name = "xmi.idref")
	@XmlIDREF
	protected Object xmiIdref;
	// The "xml:" and "xlink:" prefixes are literal parts of the attribute name strings and are not
	// bound to namespace URIs.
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
	// Each list attribute holds whitespace-separated ids, each resolved to the object with that
	// xmi.id. When marshalling, every object in these lists must carry an xmi.id to be written as
	// a reference.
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
	// These three attributes refer to other objects by xmi.id. The elements of the same names in
	// the child list below nest the objects in place instead. Both forms are bound, so a reader
	// has to look at both to find every input or assignment.
	@XmlAttribute(name = "inputData")
	@XmlIDREF
	protected List<Object> inputData;
	@XmlAttribute(name = "modelAssignment")
	@XmlIDREF
	protected List<Object> modelAssignment;
	@XmlAttribute(name = "inputModel")
	@XmlIDREF
	protected List<Object> inputModel;
	// One list holds all child elements, so their interleaved order survives a round trip. The
	// class of each entry decides its element name, and only the eleven classes listed here have
	// one.
	@XmlElements({ @XmlElement(name = "XMI.extension", type = XMIExtension.class),
			@XmlElement(name = "CWM:ModelElement.name", type = CWMModelElementName.class),
			@XmlElement(name = "CWM:ModelElement.visibility", type = CWMModelElementVisibility.class),
			@XmlElement(name = "CWM:ModelElement.clientDependency", type = CWMModelElementClientDependency.class),
			@XmlElement(name = "CWM:ModelElement.constraint", type = CWMModelElementConstraint.class),
			@XmlElement(name = "CWM:ModelElement.importer", type = CWMModelElementImporter.class),
			@XmlElement(name = "CWM:ModelElement.namespace", type = CWMModelElementNamespace.class),
			@XmlElement(name = "CWM:ModelElement.taggedValue", type = CWMModelElementTaggedValue.class),
			@XmlElement(name = "CWMDM:MiningTask.inputData", type = CWMDMMiningTaskInputData.class),
			@XmlElement(name = "CWMDM:MiningTask.modelAssignment", type = CWMDMMiningTaskModelAssignment.class),
			@XmlElement(name = "CWMDM:MiningTask.inputModel", type = CWMDMMiningTaskInputModel.class) })
	protected List<Object> xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModel;

	/**
	 * Recupera il valore della proprietà xmiId.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXmiId()
	{
		return xmiId;
	}

	/**
	 * Imposta il valore della proprietà xmiId.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setXmiId(String value)
	{
		this.xmiId = value;
	}

	/**
	 * Recupera il valore della proprietà xmiLabel.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXmiLabel()
	{
		return xmiLabel;
	}

	/**
	 * Imposta il valore della proprietà xmiLabel.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setXmiLabel(String value)
	{
		this.xmiLabel = value;
	}

	/**
	 * Recupera il valore della proprietà xmiUuid.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXmiUuid()
	{
		return xmiUuid;
	}

	/**
	 * Imposta il valore della proprietà xmiUuid.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setXmiUuid(String value)
	{
		this.xmiUuid = value;
	}

	/**
	 * Recupera il valore della proprietà href.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getHref()
	{
		return href;
	}

	/**
	 * Imposta il valore della proprietà href.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setHref(String value)
	{
		this.href = value;
	}

	/**
	 * Recupera il valore della proprietà xmiIdref.
	 * 
	 * @return possible object is {@link Object }
	 * 
	 */
	public Object getXmiIdref()
	{
		return xmiIdref;
	}

	/**
	 * Imposta il valore della proprietà xmiIdref.
	 * 
	 * @param value allowed object is {@link Object }
	 * 
	 */
	public void setXmiIdref(Object value)
	{
		this.xmiIdref = value;
	}

	/**
	 * Recupera il valore della proprietà xmlLink.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXmlLink()
	{
		return xmlLink;
	}

	/**
	 * Imposta il valore della proprietà xmlLink.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setXmlLink(String value)
	{
		this.xmlLink = value;
	}

	/**
	 * Recupera il valore della proprietà xlinkInline.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXlinkInline()
	{
		return xlinkInline;
	}

	/**
	 * Imposta il valore della proprietà xlinkInline.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setXlinkInline(String value)
	{
		this.xlinkInline = value;
	}

	/**
	 * Recupera il valore della proprietà xlinkActuate.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXlinkActuate()
	{
		return xlinkActuate;
	}

	/**
	 * Imposta il valore della proprietà xlinkActuate.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setXlinkActuate(String value)
	{
		this.xlinkActuate = value;
	}

	/**
	 * Recupera il valore della proprietà xlinkContentRole.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXlinkContentRole()
	{
		return xlinkContentRole;
	}

	/**
	 * Imposta il valore della proprietà xlinkContentRole.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setXlinkContentRole(String value)
	{
		this.xlinkContentRole = value;
	}

	/**
	 * Recupera il valore della proprietà xlinkTitle.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXlinkTitle()
	{
		return xlinkTitle;
	}

	/**
	 * Imposta il valore della proprietà xlinkTitle.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setXlinkTitle(String value)
	{
		this.xlinkTitle = value;
	}

	/**
	 * Recupera il valore della proprietà xlinkShow.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXlinkShow()
	{
		return xlinkShow;
	}

	/**
	 * Imposta il valore della proprietà xlinkShow.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setXlinkShow(String value)
	{
		this.xlinkShow = value;
	}

	/**
	 * Recupera il valore della proprietà xlinkBehavior.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXlinkBehavior()
	{
		return xlinkBehavior;
	}

	/**
	 * Imposta il valore della proprietà xlinkBehavior.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setXlinkBehavior(String value)
	{
		this.xlinkBehavior = value;
	}

	/**
	 * Recupera il valore della proprietà name.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Imposta il valore della proprietà name.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setName(String value)
	{
		this.name = value;
	}

	/**
	 * Recupera il valore della proprietà visibility.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVisibility()
	{
		return visibility;
	}

	/**
	 * Imposta il valore della proprietà visibility.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setVisibility(String value)
	{
		this.visibility = value;
	}

	/**
	 * Restituisce la lista viva, non una copia; le modifiche si riflettono nell'oggetto. This is why there is not a
	 * <CODE>set</CODE> method for the clientDependency property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getClientDependency().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getClientDependency()
	{
		// The list is created on first access, so this getter never returns null. It returns the
		// field itself, so additions are marshalled. A null field means the attribute was absent
		// on read and the getter has not been called since.
		if (clientDependency == null)
		{
			clientDependency = new ArrayList<Object>();
		}
		return this.clientDependency;
	}

	/**
	 * Restituisce la lista viva, non una copia; le modifiche si riflettono nell'oggetto. This is why there is not a
	 * <CODE>set</CODE> method for the constraint property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getConstraint().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getConstraint()
	{
		// Same lazy creation as clientDependency; the returned list is the live field.
		if (constraint == null)
		{
			constraint = new ArrayList<Object>();
		}
		return this.constraint;
	}

	/**
	 * Restituisce la lista viva, non una copia; le modifiche si riflettono nell'oggetto. This is why there is not a
	 * <CODE>set</CODE> method for the importer property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getImporter().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getImporter()
	{
		// Same lazy creation as clientDependency; the returned list is the live field.
		if (importer == null)
		{
			importer = new ArrayList<Object>();
		}
		return this.importer;
	}

	/**
	 * Restituisce la lista viva, non una copia; le modifiche si riflettono nell'oggetto. This is why there is not a
	 * <CODE>set</CODE> method for the namespace property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getNamespace().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getNamespace()
	{
		// Same lazy creation as clientDependency; the returned list is the live field.
		if (namespace == null)
		{
			namespace = new ArrayList<Object>();
		}
		return this.namespace;
	}

	/**
	 * Restituisce la lista viva, non una copia; le modifiche si riflettono nell'oggetto. This is why there is not a
	 * <CODE>set</CODE> method for the inputData property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getInputData().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getInputData()
	{
		// Same lazy creation as clientDependency. These ids are the reference form of the nested
		// inputData element.
		if (inputData == null)
		{
			inputData = new ArrayList<Object>();
		}
		return this.inputData;
	}

	/**
	 * Restituisce la lista viva, non una copia; le modifiche si riflettono nell'oggetto. This is why there is not a
	 * <CODE>set</CODE> method for the modelAssignment property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getModelAssignment().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getModelAssignment()
	{
		// Same lazy creation as clientDependency. These ids are the reference form of the nested
		// modelAssignment element.
		if (modelAssignment == null)
		{
			modelAssignment = new ArrayList<Object>();
		}
		return this.modelAssignment;
	}

	/**
	 * Restituisce la lista viva, non una copia; le modifiche si riflettono nell'oggetto. This is why there is not a
	 * <CODE>set</CODE> method for the inputModel property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getInputModel().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getInputModel()
	{
		// Same lazy creation as clientDependency. These ids are the reference form of the nested
		// inputModel element.
		if (inputModel == null)
		{
			inputModel = new ArrayList<Object>();
		}
		return this.inputModel;
	}

	/**
	 * Restituisce la lista viva, non una copia; le modifiche si riflettono nell'oggetto. This is why there is not a
	 * <CODE>set</CODE> method for the
	 * xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModel
	 * property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModel().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link CWMModelElementName } {@link CWMModelElementImporter }
	 * {@link CWMModelElementClientDependency } {@link CWMModelElementConstraint } {@link XMIExtension } {@link CWMModelElementVisibility }
	 * {@link CWMModelElementTaggedValue } {@link CWMDMMiningTaskInputData } {@link CWMDMMiningTaskInputModel } {@link CWMModelElementNamespace }
	 * {@link CWMDMMiningTaskModelAssignment }
	 * 
	 * 
	 */
	public List<Object> getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModel()
	{
		// Same lazy creation as the attribute lists. An entry whose class is not among those in
		// @XmlElements has no element name to be written under.
		if (xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModel == null)
		{
			xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModel = new ArrayList<Object>();
		}
		return this.xmiExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMDMMiningTaskInputDataOrCWMDMMiningTaskModelAssignmentOrCWMDMMiningTaskInputModel;
	}

}
