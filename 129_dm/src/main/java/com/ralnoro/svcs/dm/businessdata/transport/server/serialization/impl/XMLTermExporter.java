/*
 * Serializes terms by turning each one into a relationship-service resource, storing them through
 * the service and marshalling what the service then returns for type BDNTERM. A term flagged as
 * already existing becomes only a BDNTERMREF stub. Any other term becomes a BDNTERM resource, with
 * scalar attributes from generateAttributes and dependencies from generateDependencies. Those
 * dependencies link to a parent stub (P); to related terms, items, tags and links (A); and to
 * notes, contacts and custom attributes (I), each built as a child resource through the service.
 * The service is written before it is read.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl;

import com.ralnoro.svcs.dm.businessdata.transport.client.ITermExporter;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportAttribute;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportContact;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportLink;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportNote;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportTerm;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportTermRelationship;
import com.ralnoro.svcs.dm.relationships.client.IRelationshipObjectService;
import com.ralnoro.svcs.dm.relationships.client.model.Attribute;
import com.ralnoro.svcs.dm.relationships.client.model.Attributes;
import com.ralnoro.svcs.dm.relationships.client.model.Dependencies;
import com.ralnoro.svcs.dm.relationships.client.model.Dependency;
import com.ralnoro.svcs.dm.relationships.client.model.DependencyType;
import com.ralnoro.svcs.dm.relationships.client.model.Resource;
import com.ralnoro.svcs.dm.relationships.client.model.Resources;

import java.util.List;

public class XMLTermExporter implements ITermExporter {
	
	/**
	 * Service used to create every resource, store the built set and marshal the result.
	 */
	private IRelationshipObjectService relationshipService;
	public XMLTermExporter(IRelationshipObjectService relationshipService) {
		this.relationshipService = relationshipService;
	}

	@Override
	public String exportTerms(List<ImportExportTerm> termsToExport) {
		
		Resources exportResources = createResources(termsToExport);
		// Marshalling uses the service's own object factory, so the output format is whatever that
		// factory writes.
		return relationshipService.getObjectFactory().marshallResourcesToString(exportResources);
	}

	private Resources createResources(List<ImportExportTerm> termsToExport) {
		Resources resources = new Resources();
		for(ImportExportTerm term : termsToExport) {
			resources.getResource().add(generateResourceFromTerm(term));
		}
		// The built resources are stored first. The export is then read back by type BDNTERM, so
		// it reflects what the service reports after the update rather than the list built above.
		relationshipService.updateResources(resources);
		return relationshipService.getResourcesByType("BDNTERM");
	}
	
	private Resource generateResourceFromTerm(ImportExportTerm term) {
		Resource resource = null;
		// A term that must already exist is exported only as a reference keyed by its fully
		// qualified name, with no name, date, attributes or dependencies.
		if(term.getMustAlreadyExistsInBDN()) {
			resource = relationshipService.createResource(null, "BDNTERMREF", term.getFullyQualifiedTermName());
		}
		else {
			resource = relationshipService.createResource(term.getName(), "BDNTERM", term.getFullyQualifiedTermName());
			resource.setCreateDate(term.getCreatedDate());
			// create attributes
			resource.setAttributes(generateAttributes(term));
			resource.setDependencies(generateDependencies(term));
		}
		return resource;
	}
	
	/**
	 * Always returns the associated (A) and includes (I) dependencies, even when they are empty,
	 * and puts a parent (P) dependency first when the parent has a non-empty fully qualified name.
	 * The result therefore has two or three entries. getAssociatedItems is added to A without a
	 * null check, so it must return a list.
	 */
	private Dependencies generateDependencies(ImportExportTerm term) {
		Dependencies dependencies = new Dependencies();
		//create parent dependency
		ImportExportTerm parentTerm = term.getParent();
		if(parentTerm != null) {
			String parentName = parentTerm.getFullyQualifiedTermName();
			if(parentName != null && parentName.length() > 0) {
				Dependency parentDependency = new Dependency();
				parentDependency.setType(DependencyType.P);
				// The parent is referenced by a BDNTERMREF stub keyed only by its fully qualified
				// name, not by a full resource.
				Resource parentResourceStub = relationshipService.createResource(null, "BDNTERMREF", parentName);
				parentDependency.getResources().add(parentResourceStub);
				
				dependencies.getDependency().add(parentDependency);
			}
		}
		
		//create associated dependency for related terms, items, tags and links
		Dependency associatedDependency = new Dependency();
		associatedDependency.setType(DependencyType.A);
		if(term.getRelated() != null) {
			for(ImportExportTermRelationship termRelationship : term.getRelated()) {
				ImportExportTerm relatedTerm = termRelationship.getRelatedTerm();
				// A relationship with no target term, or whose target has a null or empty fully
				// qualified name, is skipped without notice.
				if(relatedTerm == null){
					continue;
				}
				String relatedTermIdentity = relatedTerm.getFullyQualifiedTermName();
				if(relatedTermIdentity != null && relatedTermIdentity.length() > 0) {
					
					// The relationship label is the first argument. Two relationships to the same
					// term with different labels therefore become two separate stubs.
					Resource related = relationshipService.createResource(termRelationship.getRelationshipLabel(), "BDNTERMREF", relatedTermIdentity);
					
					associatedDependency.getResources().add(related);
				}
			}
		}
		// related items
		associatedDependency.getResources().addAll(term.getAssociatedItems());
		// related tags
		if(term.getTags() != null) {
			// Each tag name becomes the third argument of a BDNTAG resource whose first argument
			// is null.
			for(String tagName : term.getTags()) {
				Resource related = relationshipService.createResource(null, "BDNTAG", tagName);
				
				associatedDependency.getResources().add(related);
			}
		}
		// links
		if(term.getLinks() != null) {
			for(ImportExportLink link : term.getLinks()) {
				// A link becomes a URI resource, with its label as the first argument and its URL
				// as the third.
				Resource related = relationshipService.createResource(link.getLabel(), "URI", link.getUrl());
				
				associatedDependency.getResources().add(related);
			}
		}
		
		dependencies.getDependency().add(associatedDependency);
		
		// dependency for includes
				Dependency includesDependency = new Dependency();
				includesDependency.setType(DependencyType.I);
				
		//create includes for Notes
				if(term.getNotes() != null) {
					// Notes, contacts and attributes each number their children from 0 in list
					// order to build distinct identities. For a term A\B, the notes become
					// A\B\Note0, A\B\Note1 and so on, joined by a single backslash.
					int i = 0;
					for(ImportExportNote note : term.getNotes()) {
						
						Resource related = relationshipService.createResource(null, "BDNNOTE", term.getFullyQualifiedTermName()+"\\Note"+i);
						
						// Attributes are created only when the new resource has none, so Content
						// and CreatedByUser are appended to whatever it already holds.
						if(related.getAttributes() == null) {
							related.setAttributes(new Attributes());
						}
						Attribute contentAttribute = new Attribute();
						contentAttribute.setName("Content");
						contentAttribute.setValue(note.getText());
						related.getAttributes().getAttribute().add(contentAttribute);
						Attribute userAttribute = new Attribute();
						userAttribute.setName("CreatedByUser");
						userAttribute.setValue(note.getUser());
						related.getAttributes().getAttribute().add(userAttribute);
						
						includesDependency.getResources().add(related);
						i++;
					}
				}
		//create includes for contacts
				if(term.getContacts() != null) {
					int i=0;
					for(ImportExportContact contact : term.getContacts()) {
						
						Resource related = relationshipService.createResource(null, "BDNCONTACT", term.getFullyQualifiedTermName()+"\\Contact"+i);
						
						// contacts have their own dependencies
						
						Dependency contactDependency = new Dependency();
						contactDependency.setType(DependencyType.A);
						
						// Each contact gets its own A dependency to an account resource and a role
						// resource. The account name and the role each serve as both the first and
						// the third argument.
						contactDependency.getResources().add(relationshipService.createResource(contact.getAccountName(), "BDNACCOUNT", contact.getAccountName()));
						contactDependency.getResources().add(relationshipService.createResource(contact.getRole(), "BDNROLE", contact.getRole()));
						
						if(related.getDependencies() == null) {
							related.setDependencies(new Dependencies());
						}
						related.getDependencies().getDependency().add(contactDependency);
						includesDependency.getResources().add(related);
						i++;
					}
				}
		// create includes for attribs
				if(term.getAttribs() != null) {
					int i=0;
					for(ImportExportAttribute attrib : term.getAttribs()) {
						Resource related = relationshipService.createResource(attrib.getLabel(), "BDNATTRIB",term.getFullyQualifiedTermName()+"\\Attribute"+i);
						
						// the attributes
						Attributes attributeAttributes = new Attributes();
						
						Attribute instructions = new Attribute();
						instructions.setName("Instructions");
						instructions.setValue(attrib.getInstructions());
						attributeAttributes.getAttribute().add(instructions);
						
						Attribute value = new Attribute();
						value.setName("Value");
						value.setValue(attrib.getValue());
						attributeAttributes.getAttribute().add(value);
						
						Attribute required = new Attribute();
						required.setName("Required");
						// Required is written as Y or N, the encoding that
						// RelationshipXmlTermTypeImporter.convertBoolean reads back.
						String requiredValue = attrib.getRequired()? "Y":"N";
						required.setValue(requiredValue);
						attributeAttributes.getAttribute().add(required);
						Attribute type = new Attribute();
						type.setName("Type");
						// The isCommon flag selects the Type value: Common when true, Custom
						// otherwise.
						String typeValue = attrib.isCommon() ? "Common":"Custom";
						type.setValue(typeValue);
						attributeAttributes.getAttribute().add(type);
						
						// Unlike the note case, these attributes replace any that the created
						// resource had.
						related.setAttributes(attributeAttributes);
						
						
						includesDependency.getResources().add(related);
						i++;
					}
				}
				
				dependencies.getDependency().add(includesDependency);
		
		return dependencies;
	}
	
	/**
	 * Writes nine attributes in a fixed order. String values are copied as given, and Version and
	 * VersionID become decimal text, so a version of 3 is written as 3.
	 */
	private Attributes generateAttributes(ImportExportTerm term) {
		
		Attributes attributes = new Attributes();
		
		Attribute description = new Attribute();
		description.setName("Description");
		description.setValue(term.getDescription());
		attributes.getAttribute().add(description);
		
		Attribute requirements = new Attribute();
		requirements.setName("Requirements");
		requirements.setValue(term.getRequirements());
		attributes.getAttribute().add(requirements);
		
		Attribute status = new Attribute();
		status.setName("Status");
		status.setValue(term.getStatus());
		attributes.getAttribute().add(status);
		
		Attribute importance = new Attribute();
		importance.setName("Importance");
		importance.setValue(term.getImportance());
		attributes.getAttribute().add(importance);
		
		Attribute createdByUser = new Attribute();
		createdByUser.setName("CreatedByUser");
		createdByUser.setValue(term.getCreatedByUser());
		attributes.getAttribute().add(createdByUser);

		Attribute modifiedByUser = new Attribute();
		modifiedByUser.setName("ModifiedByUser");
		modifiedByUser.setValue(term.getModifiedByUser());
		attributes.getAttribute().add(modifiedByUser);
		
		Attribute termType = new Attribute();
		termType.setName("Type");
		termType.setValue(term.getTermType());
		attributes.getAttribute().add(termType);
		
		Attribute version = new Attribute();
		version.setName("Version");
		
		version.setValue(Integer.toString(term.getVersion()));
		attributes.getAttribute().add(version);
		
		Attribute versionID = new Attribute();
		versionID.setName("VersionID");
		versionID.setValue(Integer.toString(term.getVersionID()));
		attributes.getAttribute().add(versionID);
		
		return attributes;
	}

    @Override
    public String exportTerms(List<ImportExportTerm> termsToExport, String exportType)
    {
        // Every export type produces the same output as the single-argument form.
        return exportTerms( termsToExport ); //exportType is ignored
    }
}
