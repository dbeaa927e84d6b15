/*
 * Maps a CWM:DeployedSoftwareSystemComponents XML element through JAXB field access, carrying the
 * same XMI identity and XLink attributes as the other model classes. Each of its two ends can be
 * given as an IDREF attribute listing xmi.id values, bound to deployedSoftwareSystem and
 * deployedComponent. It can also be given as nested wrapper elements that hold the full objects,
 * which are collected in one ordered mixed list. Lists are created lazily by their getters and
 * filled through the returned reference, so there are no list setters.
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
 * Only the mixed child list appears in propOrder, since all other fields are attributes, which
 * have no order.
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"cwmDeployedSoftwareSystemComponentsDeployedSoftwareSystemOrCWMDeployedSoftwareSystemComponentsDeployedComponent"
})
@XmlRootElement(name = "CWM:DeployedSoftwareSystemComponents")
public class CWMDeployedSoftwareSystemComponents {

	// Registered as this element's ID so IDREF attributes elsewhere in the document, such as
	// another element's xmi.idref, resolve to this instance.
	@XmlAttribute(name = "xmi.id")
	@XmlJavaTypeAdapter(value = CollapsedStringAdapter.class)
	@XmlID
	protected String xmiId;
	@XmlAttribute(name = "xmi.label")
	@XmlJavaTypeAdapter(value = NormalizedStringAdapter.class)
	protected String xmiLabel;
	@XmlAttribute(name = "xmi.uuid")
	@XmlJavaTypeAdapter(value = NormalizedStringAdapter.class)
	protected String xmiUuid;
	@XmlAttribute(name = "href")
	@XmlJavaTypeAdapter(value = NormalizedStringAdapter.class)
	protected String href;
	// After unmarshalling this holds the object whose xmi.id matched, not the reference text.
	@XmlAttribute(name = "xmi.idref")
	@XmlIDREF
	protected Object xmiIdref;
	@XmlAttribute(name = "xml:link")
	@XmlJavaTypeAdapter(value = NormalizedStringAdapter.class)
	protected String xmlLink;
	@XmlAttribute(name = "xlink:inline")
	@XmlJavaTypeAdapter(value = CollapsedStringAdapter.class)
	protected String xlinkInline;
	@XmlAttribute(name = "xlink:actuate")
	@XmlJavaTypeAdapter(value = CollapsedStringAdapter.class)
	protected String xlinkActuate;
	@XmlAttribute(name = "xlink:content-role")
	@XmlJavaTypeAdapter(value = NormalizedStringAdapter.class)
	protected String xlinkContentRole;
	@XmlAttribute(name = "xlink:title")
	@XmlJavaTypeAdapter(value = NormalizedStringAdapter.class)
	protected String xlinkTitle;
	@XmlAttribute(name = "xlink:show")
	@XmlJavaTypeAdapter(value = CollapsedStringAdapter.class)
	protected String xlinkShow;
	@XmlAttribute(name = "xlink:behavior")
	@XmlJavaTypeAdapter(value = NormalizedStringAdapter.class)
	protected String xlinkBehavior;
	// Entries are typed Object, so each one is whatever instance owns the listed id; callers check
	// the class before casting, and a value of "s1 s2" yields two entries.
	@XmlAttribute(name = "deployedSoftwareSystem")
	@XmlIDREF
	protected List<Object> deployedSoftwareSystem;
	@XmlAttribute(name = "deployedComponent")
	@XmlIDREF
	protected List<Object> deployedComponent;
	// The two wrapper kinds may interleave in any order and the list keeps that order; the element
	// name decides whether an entry is the software-system wrapper or the component wrapper.
	@XmlElements(value = {
			@XmlElement(name = "CWM:DeployedSoftwareSystemComponents.deployedSoftwareSystem", type = CWMDeployedSoftwareSystemComponentsDeployedSoftwareSystem.class),
			@XmlElement(name = "CWM:DeployedSoftwareSystemComponents.deployedComponent", type = CWMDeployedSoftwareSystemComponentsDeployedComponent.class) })
	protected List<Object> cwmDeployedSoftwareSystemComponentsDeployedSoftwareSystemOrCWMDeployedSoftwareSystemComponentsDeployedComponent;

	public String getXmiId() {
		return xmiId;
	}

	public void setXmiId(String value) {
		xmiId = value;
	}

	public String getXmiLabel() {
		return xmiLabel;
	}

	public void setXmiLabel(String value) {
		xmiLabel = value;
	}

	public String getXmiUuid() {
		return xmiUuid;
	}

	public void setXmiUuid(String value) {
		xmiUuid = value;
	}

	public String getHref() {
		return href;
	}

	public void setHref(String value) {
		href = value;
	}

	public Object getXmiIdref() {
		return xmiIdref;
	}

	public void setXmiIdref(Object value) {
		xmiIdref = value;
	}

	public String getXmlLink() {
		return xmlLink;
	}

	public void setXmlLink(String value) {
		xmlLink = value;
	}

	public String getXlinkInline() {
		return xlinkInline;
	}

	public void setXlinkInline(String value) {
		xlinkInline = value;
	}

	public String getXlinkActuate() {
		return xlinkActuate;
	}

	public void setXlinkActuate(String value) {
		xlinkActuate = value;
	}

	public String getXlinkContentRole() {
		return xlinkContentRole;
	}

	public void setXlinkContentRole(String value) {
		xlinkContentRole = value;
	}

	public String getXlinkTitle() {
		return xlinkTitle;
	}

	public void setXlinkTitle(String value) {
		xlinkTitle = value;
	}

	public String getXlinkShow() {
		return xlinkShow;
	}

	public void setXlinkShow(String value) {
		xlinkShow = value;
	}

	public String getXlinkBehavior() {
		return xlinkBehavior;
	}

	public void setXlinkBehavior(String value) {
		xlinkBehavior = value;
	}

	// Created on first access so it is never null; an element without this attribute gives an
	// empty list.
	public List<Object> getDeployedSoftwareSystem() {
		if (deployedSoftwareSystem == null) {
			deployedSoftwareSystem = new ArrayList<Object>();
		}
		return deployedSoftwareSystem;
	}

	public List<Object> getDeployedComponent() {
		if (deployedComponent == null) {
			deployedComponent = new ArrayList<Object>();
		}
		return deployedComponent;
	}

	// Returns the live mixed list, which is empty rather than null when no wrapper children were
	// present; callers sort the entries by class.
	public List<Object> getCWMDeployedSoftwareSystemComponentsDeployedSoftwareSystemOrCWMDeployedSoftwareSystemComponentsDeployedComponent() {
		if (cwmDeployedSoftwareSystemComponentsDeployedSoftwareSystemOrCWMDeployedSoftwareSystemComponentsDeployedComponent == null) {
			cwmDeployedSoftwareSystemComponentsDeployedSoftwareSystemOrCWMDeployedSoftwareSystemComponentsDeployedComponent = new ArrayList<Object>();
		}
		return cwmDeployedSoftwareSystemComponentsDeployedSoftwareSystemOrCWMDeployedSoftwareSystemComponentsDeployedComponent;
	}

}
