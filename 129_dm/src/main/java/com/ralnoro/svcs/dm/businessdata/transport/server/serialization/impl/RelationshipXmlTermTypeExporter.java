/*
 * Exports term types by first writing them into the relationship service and then marshalling what
 * the service holds. Each term type becomes a "BDNTERMTYPE" resource with a single inclusion
 * dependency. That dependency holds child resources for the custom attributes, the Status and
 * Importance value lists, and the roles; attribute values and role users sit one level lower.
 * Child ids are the parent id plus a backslash and a name or index, such as Glossary\Region\0. The
 * returned string covers every BDNTERMTYPE resource in the service after the update, not only the
 * ones passed in.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl;

import com.ralnoro.svcs.dm.businessdata.transport.server.model.ImportExportTermType;
import com.ralnoro.svcs.dm.businessdata.transport.server.model.ImportExportTermTypeAV;
import com.ralnoro.svcs.dm.businessdata.transport.server.model.ImportExportTermTypeAttribute;
import com.ralnoro.svcs.dm.businessdata.transport.server.model.ImportExportTermTypeRole;
import com.ralnoro.svcs.dm.relationships.client.IRelationshipObjectService;
import com.ralnoro.svcs.dm.relationships.client.model.Attribute;
import com.ralnoro.svcs.dm.relationships.client.model.Attributes;
import com.ralnoro.svcs.dm.relationships.client.model.Dependencies;
import com.ralnoro.svcs.dm.relationships.client.model.Dependency;
import com.ralnoro.svcs.dm.relationships.client.model.DependencyType;
import com.ralnoro.svcs.dm.relationships.client.model.Resource;
import com.ralnoro.svcs.dm.relationships.client.model.Resources;

import java.util.ArrayList;
import java.util.List;

public class RelationshipXmlTermTypeExporter implements ITermTypeExporter {
	
	/**
	 * Used both to build resource objects and to store and read them back.
	 */
	private IRelationshipObjectService _relSvc;
	
	public RelationshipXmlTermTypeExporter(IRelationshipObjectService relationshipObjectService) {
		_relSvc = relationshipObjectService;
	}

	@Override
	public String exportTermTypes(List<ImportExportTermType> termTypesToExport) {
		Resources exportResources = createResources(termTypesToExport);
		
		return _relSvc.getObjectFactory().marshallResourcesToString(exportResources);
	}

	private Resources createResources(List<ImportExportTermType> termTypesToExport) {
		
		Resources result = new Resources();
		
		// 5 assemble the BDNTERMTYPE resources
		for (ImportExportTermType t: termTypesToExport) {
			result.getResource().add(createResourceFromTerm(t));			
		}
		
		// 6 submit for update
		// 7 use getResourcesByType to return reply
		_relSvc.updateResources(result);
		// updateResources must run before this lookup so the reply includes the just-submitted
		// types. The reply also includes any term types already stored.
		return _relSvc.getResourcesByType("BDNTERMTYPE");
	}

	private Resource createResourceFromTerm(ImportExportTermType type) {
		// 1 set up the BDNTERMTYPE resource w/ extension attributes, created date, and attributes in Attributes element
		Resource r = _relSvc.createResource(type.name, "BDNTERMTYPE", type.name);
		r.setCreateDate(type.createdDate);	
		List<Attribute> attributes = new ArrayList<Attribute>();
		if (type.description != null)
			attributes.add(createAttribute("Description", type.description));
		if (type.createdById != null)
			attributes.add(createAttribute("CreatedByUser", type.createdById));
		if (type.modifiedById != null)
			attributes.add(createAttribute("ModifiedByUser", type.modifiedById));
		// Boolean flags are always written, as "Y" or "N". Optional string fields are written only
		// when non-null.
		attributes.add(createAttribute("AllowCustomAttributes", type.allowCustomAttributes ? "Y" : "N"));
		attributes.add(createAttribute("Enabled", type.isEnabled ? "Y" : "N"));
		if (type.workflowCreateId != null)
			attributes.add(createAttribute("WorkflowCreateId", type.workflowCreateId));
		if (type.workflowDeleteId != null)
			attributes.add(createAttribute("WorkflowDeleteId", type.workflowDeleteId));
		if (type.workflowEditId != null)
			attributes.add(createAttribute("WorkflowEditId", type.workflowEditId));
		Attributes attribs = new Attributes();
		attribs.getAttribute().addAll(attributes);
		r.setAttributes(attribs);
		
		// 2 add child BDNTERMTYPEATTRIB_C resources as dependencies
		// 3 add SS, SI, (BDNTERMTYPEROLE) as a dependency collection
		Dependency d = new Dependency();
		d.setType(DependencyType.I);
		d.getResources().addAll(createResourcesFromAttributes(type.attributes, type.name));
		// These two resources are always added, even when their value lists are empty. The
		// dependency list is therefore never empty here, so every term type gets a dependency.
		d.getResources().add(createStatusImportanceResource("Status", type.statusValues, type.name));
		d.getResources().add(createStatusImportanceResource("Importance", type.importanceValues, type.name));
		d.getResources().addAll(createResourcesFromRoles(type.roles, type.name));
		if (d.getResources().size() > 0) {
			Dependencies deps = new Dependencies();
			deps.getDependency().add(d);
			r.setDependencies(deps);
		}
		return r;
	}

	// 2b collect the roles
	private List<Resource> createResourcesFromRoles(List<ImportExportTermTypeRole> roles, String name) {
		List<Resource> resources = new ArrayList<Resource>();
		
		for(ImportExportTermTypeRole r: roles) {
			// The backslash literal is a single character, so type Glossary with role Owner gives
			// the id Glossary\Owner.
			String id = name + "\\" + r.roleName;
			Resource resource = _relSvc.createResource(r.roleName, "BDNTERMTYPEROLE", id);
			Attributes attribs = new Attributes();
			Attribute labelAttrib = createAttribute("LABEL", r.roleName);
			attribs.getAttribute().add(labelAttrib);
			if (r.roleDescription != null) {
				Attribute descAttrib = createAttribute("Description", r.roleDescription);
				attribs.getAttribute().add(descAttrib);
			}
			resource.setAttributes(attribs);
			
			Dependency d = new Dependency();
			d.setType(DependencyType.A);
			// Each user becomes a BDNACCOUNT resource whose name and id are both the account
			// string. The association dependency is attached only when at least one user exists.
			for (String u : r.users) {
				d.getResources().add(_relSvc.createResource(u, "BDNACCOUNT", u));
			}
			if (d.getResources().size() > 0) {
				Dependencies deps = new Dependencies();
				deps.getDependency().add(d);
				resource.setDependencies(deps);
			}
			
			resources.add(resource);
		}
		return resources;
	}


	// 2a collect the child resources 
	private List<Resource> createResourcesFromAttributes(List<ImportExportTermTypeAttribute> attributes, String idPrefix) {
		List<Resource> resources = new ArrayList<Resource>();
		
		for (ImportExportTermTypeAttribute tta : attributes) {

			// For example, type Glossary with attribute Region gives Glossary\Region. This id also
			// prefixes the ids of the attribute's values.
			String id = idPrefix + "\\" + tta.label;
			
			Resource r = _relSvc.createResource(tta.label, "BDNTERMTYPEATTRIB_C", id);
			List<Attribute> attribs = new ArrayList<Attribute>();
			if (tta.instructions != null)
				attribs.add(createAttribute("Instructions", tta.instructions));
			if (tta.renderer != null)
				attribs.add(createAttribute("RENDERER", tta.renderer));
			if (tta.label != null)
				attribs.add(createAttribute("LABEL", tta.label));
			attribs.add(createAttribute("Required", tta.isRequired ? "Y" : "N"));
			attribs.add(createAttribute("SORT_ORDER", Integer.toString(tta.sortOrder)));
			Attributes resourceAttributes = new Attributes();
			resourceAttributes.getAttribute().addAll(attribs);
			r.setAttributes(resourceAttributes);
			
			// 2a1 add child BDNTERMTYPEAV resources as a dependency collection
			Dependency d = new Dependency();
			d.setType(DependencyType.I);
			// The values extend this attribute's id, giving Glossary\Region\0, Glossary\Region\1
			// and so on. The dependency is attached only if there is at least one value.
			d.getResources().addAll(createResourcesFromAttributeValues(tta.values, id));
			if (d.getResources().size() > 0) {
				Dependencies deps = new Dependencies();
				deps.getDependency().add(d);
				r.setDependencies(deps);
			}
			
			resources.add(r);
		}
		
		return resources;
	}

	// 2a2 collect SS, SI values 
	private Resource createStatusImportanceResource(String type, List<ImportExportTermTypeAV> values, String idPrefix) {
		String id = idPrefix + "\\" + type;
		// Typed BDNTERMTYPEATTRIB_S, unlike the _C custom attributes. It carries no attributes,
		// and its dependency is set even when the value list is empty.
		Resource resource = _relSvc.createResource(type, "BDNTERMTYPEATTRIB_S", id);

		Dependency d = new Dependency();
		d.setType(DependencyType.I);
		d.getResources().addAll(createResourcesFromAttributeValues(values, id));
		Dependencies deps = new Dependencies();
		deps.getDependency().add(d);
		resource.setDependencies(deps);
		
		return resource;
	}

	// 2a3 collect the attribute values 
	private List<Resource> createResourcesFromAttributeValues(List<ImportExportTermTypeAV> attributeValues, String idPrefix) {
		List<Resource> resources = new ArrayList<Resource>();
				
		for (int i=0; i < attributeValues.size(); i++) {
			ImportExportTermTypeAV ttav = attributeValues.get(i);
			
			// id is the parent prefix plus the value's index
			String id = idPrefix + "\\" + i;
			// Because ids follow list position, reordering the values changes their ids. For
			// example, the second Status value under Glossary gets Glossary\Status\1.
			Resource r = _relSvc.createResource(ttav.label, "BDNTERMTYPEAV", id);
			List<Attribute> attribs = new ArrayList<Attribute>();
			if (ttav.label != null)
				attribs.add(createAttribute("LABEL", ttav.label));
			if (ttav.color != null)
				attribs.add(createAttribute("Color", ttav.color));
			attribs.add(createAttribute("IS_DEFAULT", ttav.isDefault ? "Y" : "N"));
			attribs.add(createAttribute("SORT_ORDER", Integer.toString(ttav.sortOrder)));
			if (ttav.value != null)
				attribs.add(createAttribute("Value", ttav.value));
			Attributes resourceAttributes = new Attributes();
			resourceAttributes.getAttribute().addAll(attribs);
			r.setAttributes(resourceAttributes);
			
			resources.add(r);
		}
		
		return resources;
	}

	
	/**
	 * Plain name/value pair with no null filtering; callers check optional values before calling.
	 */
	private Attribute createAttribute(String name, String value) {
		Attribute attrib = new Attribute();
		attrib.setName(name);
		attrib.setValue(value);
		return attrib;
	}

}
