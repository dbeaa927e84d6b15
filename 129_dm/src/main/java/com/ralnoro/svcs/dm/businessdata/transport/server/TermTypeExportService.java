/*
 * Exports a chosen set of term types as a single serialized string. exportTermTypes looks up each
 * id through the admin service and converts each TermType into a detached ImportExportTermType
 * tree using the static create helpers: attributes with their values, business roles with user
 * ids, and status and importance values. It then hands the whole list to a fresh exporter from the
 * factory. The admin service arrives through a setter and the factory through field injection, so
 * both must be wired before exportTermTypes is called.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server;

import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataAdminService;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttribute;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttributeValue;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeBusinessRole;
import com.ralnoro.svcs.dm.businessdata.transport.server.model.ImportExportTermType;
import com.ralnoro.svcs.dm.businessdata.transport.server.model.ImportExportTermTypeAV;
import com.ralnoro.svcs.dm.businessdata.transport.server.model.ImportExportTermTypeAttribute;
import com.ralnoro.svcs.dm.businessdata.transport.server.model.ImportExportTermTypeRole;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.TermTypeImportExportFactory;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl.ITermTypeExporter;
import com.ralnoro.svcs.identity.client.User;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class TermTypeExportService
{

	/**
	 * Set only through setBDAdminService; exportTermTypes dereferences it for every id.
	 */
	private IBusinessDataAdminService _service;
	@Autowired private TermTypeImportExportFactory _exporterFactory;

	@Autowired
	public void setBDAdminService(IBusinessDataAdminService svc) {
		_service = svc;
	}
	
	/**
	 * Output order follows typeIds: ids {7, 3} give a list with type 7 first, then type 3.
	 * Duplicate ids are fetched and exported twice. An empty array still reaches the exporter,
	 * with an empty list.
	 */
	public String exportTermTypes(int[] typeIds) {
		List<ImportExportTermType> exportTypes = new ArrayList<ImportExportTermType>();
		for(int id : typeIds) {
			TermType type = _service.getTermType(id);
			ImportExportTermType t = createImportExportTermType(type);
			exportTypes.add(t);
		}
		// A new exporter is created on each call, so no exporter state carries over between
		// exports.
		ITermTypeExporter exporter = _exporterFactory.newTermTypeExporter();
		return exporter.exportTermTypes(exportTypes);
		
	}
	
	/**
	 * Scalar fields are copied straight across, and each child collection is rebuilt through its
	 * matching helper.
	 */
	private static ImportExportTermType createImportExportTermType(TermType type) {
		ImportExportTermType result = new ImportExportTermType();
		result.name = type.name;
		// A null boxed flag maps to false, because assigning a null Boolean to the primitive field
		// would throw on unboxing.
		result.allowCustomAttributes = type.allowCustomAttributes == null ? false : type.allowCustomAttributes.booleanValue();
		result.createdById = type.createdByID;
		result.modifiedById = type.modifiedByID;
		result.createdDate = type.createdDate;
		result.description = type.description;
		result.workflowCreateId = type.workflowCreateID;
		result.workflowDeleteId = type.workflowDeleteID;
		result.workflowEditId = type.workflowEditID;
		// Each list is created before the null check, so a missing source collection exports as an
		// empty list rather than null.
		result.attributes = new ArrayList<ImportExportTermTypeAttribute>();
		if (type.attributes != null) {
			for(TermTypeAttribute tta : type.attributes) {
				result.attributes.add(createImportExportTermTypeAttribute(tta));
			}
		}
		result.roles = new ArrayList<ImportExportTermTypeRole>();
		if (type.businessRoles != null) {
			for(TermTypeBusinessRole r : type.businessRoles) {
				result.roles.add(createImportExportTermTypeRole(r));
			}
		}
		result.statusValues = new ArrayList<ImportExportTermTypeAV>();
		if (type.statusValues != null) {
			for(TermTypeAttributeValue av : type.statusValues) {
				result.statusValues.add(createImportExportTermTypeAV(av));
			}	
		}
		result.importanceValues = new ArrayList<ImportExportTermTypeAV>();
		if (type.importanceValues != null) {
			for(TermTypeAttributeValue av : type.importanceValues) {
				result.importanceValues.add(createImportExportTermTypeAV(av));
			}
		}
		return result;
	}
	
	/**
	 * Status values, importance values and attribute values all use this helper, so a change here
	 * affects all three.
	 */
	private static ImportExportTermTypeAV createImportExportTermTypeAV(TermTypeAttributeValue av) {
		ImportExportTermTypeAV result = new ImportExportTermTypeAV();
		result.color = av.color;
		result.isDefault = av.isDefault;
		result.label = av.label;
		result.sortOrder = av.sortOrder;
		result.value = av.value;
		return result;
	}
	
	/**
	 * Only the role name, the description and each principal's id are kept, and the ids stay in
	 * principal order.
	 */
	private static ImportExportTermTypeRole createImportExportTermTypeRole(TermTypeBusinessRole r) {
		ImportExportTermTypeRole result = new ImportExportTermTypeRole();
		result.roleName = r.role.name;
		result.roleDescription = r.role.desc;
		// Replaces the list that the field initializer already created.
		result.users = new ArrayList<String>();
		for(User u : r.principals) {
			result.users.add(u.getId());
		}
		return result;
	}
	
	/**
	 * Attribute values pass through the same AV conversion as status and importance values.
	 */
	private static ImportExportTermTypeAttribute createImportExportTermTypeAttribute(TermTypeAttribute tta) {
		ImportExportTermTypeAttribute result = new ImportExportTermTypeAttribute();
		result.defaultValue = tta.defaultValue;
		result.instructions = tta.instructions;
		result.isRequired = tta.isRequired;
		result.label = tta.label;
		result.renderer = tta.renderer;
		result.sortOrder = tta.sortOrder;
		result.values = new ArrayList<ImportExportTermTypeAV>();
		if (tta.values != null) {
			for(TermTypeAttributeValue ttav : tta.values) {
				result.values.add(createImportExportTermTypeAV(ttav));
			}
		}
		return result;
	}
	
}
