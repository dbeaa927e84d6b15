/*
 * Converts a business-data term type from the client model into the REST resource returned to the
 * UI. toResource copies scalar fields, turns the numeric ids into strings and the enabled flag
 * into a state word, and wraps the three workflow ids in one object. It maps the status values,
 * importance values, attributes and business roles element by element through static factory
 * methods on the UI model classes. The two protected overrides give the base assembler a vendor
 * JSON media type for collections and a default limit.
 */
package com.ralnoro.svcs.dm.businessdata.ui.assembler;

import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttribute;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttributeValue;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeBusinessRole;
import com.ralnoro.svcs.dm.businessdata.ui.model.TypeAttribute;
import com.ralnoro.svcs.dm.businessdata.ui.model.TypeAttributeValue;
import com.ralnoro.svcs.dm.businessdata.ui.model.TypeBusinessRole;
import com.ralnoro.svcs.dm.businessdata.ui.model.TypeResource;
import com.ralnoro.svcs.dm.businessdata.ui.model.TypeWorkflowIDs;

import java.util.ArrayList;

public class TypeResourceAssembler extends AbstractResourceAssembler<TermType, TypeResource> {


	public TypeResourceAssembler() {
		super(TypeResource.class);
	}

	/**
	 * Each nested array is read with .length before it is iterated, so all four arrays on the
	 * entity must be non-null. Each output list keeps the array's order.
	 */
	@Override
	public TypeResource toResource(TermType entity) {
		TypeResource type = new TypeResource();
		
		// Both ids are ints on the entity but strings on the resource, e.g. 42 becomes "42".
		type.id = Integer.toString(entity.id);
		type.versionId = Integer.toString(entity.versionID);
		type.name = entity.name;
		type.description = entity.description;
		type.modifiedBy = entity.modifiedByID;
		type.modificationTimeStamp = entity.modifiedDate;
		// The boolean becomes one of two fixed words, so true gives "enabled" and false gives
		// "disabled".
		type.state = entity.isEnabled ? "enabled" : "disabled";
		// The entity field is a boxed Boolean, so null counts as false instead of throwing during
		// unboxing.
		type.allowCustomAttributes = entity.allowCustomAttributes != null && entity.allowCustomAttributes;
		
		TypeWorkflowIDs workflowIDs = new TypeWorkflowIDs();
		workflowIDs.create = entity.workflowCreateID;
		workflowIDs.edit = entity.workflowEditID;
		workflowIDs.delete = entity.workflowDeleteID;
		type.workflowIds = workflowIDs;
		
		// Each list is presized to its source array's length, so it is filled without resizing.
		type.statusValues = new ArrayList<>(entity.statusValues.length);
		for (TermTypeAttributeValue value : entity.statusValues) {
			type.statusValues.add(TypeAttributeValue.fromStatusValue(value));
		}
		
		type.importanceValues = new ArrayList<>(entity.importanceValues.length);
		for (TermTypeAttributeValue value : entity.importanceValues) {
			type.importanceValues.add(TypeAttributeValue.fromImportanceValue(value));
		}
		
		type.attributes = new ArrayList<>(entity.attributes.length);
		for (TermTypeAttribute attribute : entity.attributes) {
			type.attributes.add(TypeAttribute.fromAttribute(attribute));
		}
		
		type.businessRoles = new ArrayList<>(entity.businessRoles.length);
		for (TermTypeBusinessRole role : entity.businessRoles) {
			type.businessRoles.add(TypeBusinessRole.fromBusinessRole(role));
		}
		
		return type;
	}

	protected String[] getCollectionAccepts() {
		return new String[] {"application/vnd.sas.business.data.term.type+json"};
	}

	/**
	 * Integer.MAX_VALUE is the largest int, so no smaller default limit is offered.
	 */
	protected int getDefaultLimit() {
		return Integer.MAX_VALUE;
	}

}
