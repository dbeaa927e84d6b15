/*
 * Turns serialized term types into create or update requests for the business-data admin service
 * and tallies the outcome. importTermTypes parses the contents through an importer from the
 * factory. It then builds lookups of known workflow labels, referenced users and existing term
 * types by name. Each parsed type either becomes a full creation request or is diffed against the
 * existing type into created, updated and deleted attributes, values, roles and status and
 * importance entries. Workflow and user ids that cannot be resolved become warnings, while
 * validation exceptions and nonzero service codes become per-type failures and the loop moves on
 * to the next type.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataAdminService;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.Role;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttribute;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttributeValue;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeBusinessRole;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeUpdate;
import com.ralnoro.svcs.dm.businessdata.server.dao.UserDAO;
import com.ralnoro.svcs.dm.businessdata.transport.client.exception.SchemaValidationException;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportResultDetail;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportServiceResults;
import com.ralnoro.svcs.dm.businessdata.transport.server.model.ImportExportTermType;
import com.ralnoro.svcs.dm.businessdata.transport.server.model.ImportExportTermTypeAV;
import com.ralnoro.svcs.dm.businessdata.transport.server.model.ImportExportTermTypeAttribute;
import com.ralnoro.svcs.dm.businessdata.transport.server.model.ImportExportTermTypeRole;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.TermTypeImportExportFactory;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl.ITermTypeImporter;
import com.ralnoro.svcs.dm.businessdata.transport.server.util.TermTypeValidationException;
import com.ralnoro.svcs.dm.workflow.client.IBusinessDataWorkflowService;
import com.ralnoro.svcs.dm.workflow.client.model.WorkflowDefinitionInfo;
import com.ralnoro.svcs.identity.client.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class TermTypeImportService {
	/**
	 * Injected through setBDAdminService rather than on the field; used to read existing term
	 * types and to submit create and update requests.
	 */
	private IBusinessDataAdminService _service;
	
	@Log
	private Logger _logger;
	
	@Autowired
	private TermTypeImportExportFactory _importerFactory;
	
	@Autowired
	private IBusinessDataWorkflowService _workflowSvc;

	/**
	 * Queried once per distinct user id named in any imported role, in createUsersLookup.
	 */
	@Autowired
	UserDAO _userDAO;
	
	/**
	 * Passed to the workflow service when building the set of known workflow labels; see
	 * createWorkflowsLookup.
	 */
	private static final String BUSINESS_DATA = "BusinessData"; 
	private static final int WORKFLOW_MAX = 100;
	
	@Autowired
	public void setBDAdminService(IBusinessDataAdminService svc) {
		_service = svc;
	}
	
	/**
	 * Imports term types from the given file contents.
	 * 
	 * First validates the contents of the file.
	 * Then it compares each term type in the file against the existing term types using names.
	 * Term Types with duplicate names to existing templates are updated
	 * Term Types that don't exist yet are created.
	 * 
	 * @param fileContents - serialized term types
	 * @param userId - id of the user performing the import
	 * @return the import results, including failures and warnings
	 */
	public ImportServiceResults importTermTypes(String fileContents, String userId) {
		// Every list is created before parsing, so a caller can read them even when the schema
		// check fails and the method returns early.
		ImportServiceResults results = new ImportServiceResults();
		results.createdTermIds = new ArrayList<Integer>();
		results.errorDetails = new ArrayList<ImportResultDetail>();
		results.warnings = new ArrayList<ImportResultDetail>();
		
		ITermTypeImporter importer = _importerFactory.newTermTypeImporter();
		List<ImportExportTermType> importTypes = null;
		try{
			importTypes = importer.importTermTypes(fileContents);
		} catch(SchemaValidationException e){
			ImportResultDetail detail = new ImportResultDetail(e.getTermName(), e.getErrorCode(), e.getMessageTokens());
			Collection<ImportResultDetail> detailList = new ArrayList<>();
			detailList.add(detail);
			results.addFailures(detailList);
			return results;
		}
		
		// Both lookups are built once for the whole file and shared by every type processed below;
		// the users map covers the roles of all parsed types.
		Set<String> workflows = createWorkflowsLookup();
		
		Map<String, User> users = createUsersLookup(importTypes);

		TermType[] existingTypes = _service.getTermTypes();
		Map<String, TermType> existing = new HashMap<>();
		// Matching is by name only: if two existing types share a name, the later one in the array
		// wins, and a name repeated in the file matches the same existing type each time.
		for(TermType t : existingTypes) existing.put(t.name, t);
	
		results.numTotal = importTypes.size();
		for(ImportExportTermType newType : importTypes){
			try{
				QueryResult res = null;
				// Warnings from both branches go straight into results.warnings, so they
				// accumulate across all types, while failures are counted per type.
				if(existing.containsKey(newType.name)){
					TermTypeUpdate updater = updateTermType(newType, existing.get(newType.name), workflows, users, results.warnings);
					res = _service.updateTermType(updater, userId);
				} else {
					TermTypeUpdate creator = createTermType(newType, userId, workflows, users, results.warnings);
					res = _service.createTermType(creator, userId);
					// Only successful creations contribute an id, read from the TermType returned
					// in res.data.
					if(res.code == 0){
						TermType updated = (TermType) res.data;
						results.createdTermIds.add(updated.id);
					}
				}
			
				// A nonzero code from either service call counts as a failure with that code; e.g.
				// two of five types returning nonzero codes gives numFailed 2 and two error
				// details.
				if(res.code != 0){
					++results.numFailed;
					ImportResultDetail detail = new ImportResultDetail(newType.name, res.code);
					results.errorDetails.add(detail);
				}
				
			} catch(TermTypeValidationException e){
				++results.numFailed;
				ImportResultDetail detail = new ImportResultDetail(newType.name, e.getErrorCode());
				results.errorDetails.add(detail);
			}
		}
		
		return results;
	}
	
	/**
	 * Collects every distinct user id from every role of every imported type and resolves it
	 * through the DAO. Ids for which the DAO returns null are not stored, so they are queried
	 * again each time they reappear, and later show up as code 39 warnings when roles are built.
	 */
	private Map<String, User> createUsersLookup(List<ImportExportTermType> importTypes) {
		Map<String, User> results = new HashMap<String, User>();
		
		for(ImportExportTermType t : importTypes){
			if(t.roles != null){
				for(ImportExportTermTypeRole r : t.roles){
					// Roles without a user list contribute nothing.
					if(r.users == null) continue;
					for(String u : r.users){
						if(!results.containsKey(u)){
							User user = _userDAO.getUser(u);
							if(user != null){
								results.put(u, user);
							}
						}
					}
				}
			}
		}
		
		return results;
	}

	/**
	 * Builds a creation request from an imported type, starting from an update whose id and
	 * version are 0 and whose unused arrays are empty.
	 */
	private TermTypeUpdate createTermType(ImportExportTermType newType, String userId, Set<String> workflows, Map<String, User> users, List<ImportResultDetail> warnings) {
		TermTypeUpdate update = initializeCreatorTermTypeUpdate();
		// name must be set before setWorkflows, which uses update.name in its log messages and
		// warnings.
		update.name = newType.name;
		update.description = newType.description;
		update.isDescriptionChanged = newType.description != null;
		
		setWorkflows(update, newType, null, workflows, warnings);
		
		// Attributes keep the file's order in createdAttributes, and each gets its own negative
		// value ids from createAttribute.
		if(newType.attributes != null){
			update.createdAttributes = new TermTypeAttribute[newType.attributes.size()];
			for(int i = 0 ; i < newType.attributes.size(); ++i){
				ImportExportTermTypeAttribute attrib = newType.attributes.get(i);
				TermTypeAttribute createdAttrib = createAttribute(attrib);
				update.createdAttributes[i] = createdAttrib;
			}
		} else {
			update.isAttributesChanged = false;
		}
		
		// Importance values are validated here (exactly six, each 0..5), and a violation throws
		// TermTypeValidationException with code 35; status values are copied without checks. A
		// null list yields an empty array in both cases.
		update.createdImportanceValues = createStatusImportanceValues(newType.importanceValues, 0, true);
		update.createdStatusValues = createStatusImportanceValues(newType.statusValues, 0, false);
		
		// With no roles in the file, createdBusinessRoles is left as TermTypeUpdate provides it.
		if(newType.roles != null){
			update.createdBusinessRoles = createRoles(newType.name, newType.roles, users, warnings);
		}
		
		update.allowCustomAttributes = newType.allowCustomAttributes;
		update.isAllowCustomAttributesChanged = newType.allowCustomAttributes;
		
		return update;
	}

	/**
	 * Builds an update request keyed by the existing type's id and versionID, so the service
	 * applies it to that record.
	 */
	private TermTypeUpdate updateTermType(ImportExportTermType imported, TermType existing, Set<String> workflows, Map<String, User> users, List<ImportResultDetail> warnings) {
		TermTypeUpdate result = new TermTypeUpdate();
		result.id = existing.id;
		result.versionID = existing.versionID;
		result.name = imported.name;
		result.isNameChanged = !result.name.equals(imported.name);
		result.allowCustomAttributes = imported.allowCustomAttributes;
		// A null stored value always counts as changed.
		result.isAllowCustomAttributesChanged = existing.allowCustomAttributes == null || result.allowCustomAttributes != existing.allowCustomAttributes;
		result.description = imported.description;
		// Null-aware comparison: imported null with stored null is unchanged, imported null with
		// stored text is changed, and otherwise String.equals decides.
		result.isDescriptionChanged = result.description == null ? existing.description != null : !result.description.equals(existing.description);
		
		// The helpers below edit the attribute, value and role objects of the existing TermType in
		// place and put those same objects into the request, so existing no longer mirrors the
		// stored state afterwards. updateImportance runs last and may throw, which discards all
		// work for this type.
		setWorkflows(result, imported, existing, workflows, warnings);
		
		updateAttributes(result, imported, existing);

		updateRoles(result, imported, existing, users, warnings);
		
		updateStatus(result, imported, existing);
		
		updateImportance(result, imported, existing);
		
		return result;
	}

	/**
	 * Checks the imported importance list and collects the stored importance entries whose data
	 * differ. It never creates importance entries, because createdImportanceValues is set empty.
	 */
	private void updateImportance(TermTypeUpdate result, ImportExportTermType imported, TermType existing) {
		List<TermTypeAttributeValue> updateVals = new ArrayList<>();
		
		
		// A missing list and any count other than six both fail the type with code 35.
		if(imported.importanceValues == null){
			String errString = String.format("No importance values for term template %s.", imported.name);
			_logger.info(errString);
			throw new TermTypeValidationException(35, errString);
		} else if(imported.importanceValues.size() != 6){
			String errString = String.format("Term template %s has an incorrect number of importance values. Found %d expected 6.", imported.name, imported.importanceValues.size());
			_logger.error(errString);
			throw new TermTypeValidationException(35, errString);
			
		}
		
		for(ImportExportTermTypeAV inVal : imported.importanceValues){
			TermTypeAttributeValue matched = null;
			// Entries are matched on their value string; if several stored entries share a value,
			// the last one in the array is used.
			if(existing.importanceValues != null){
				for(TermTypeAttributeValue ttav : existing.importanceValues){
					if(ttav.value.equals(inVal.value)){
						matched = ttav;
					}
				}
			}
			
			// Unmatched entries and unchanged matches are only range-checked: value "7" throws
			// code 35, while "3" passes and adds nothing to the update.
			if(matched == null || !isChanged(inVal, matched)){
				// A non-numeric value is reported as error 35, like an out-of-range one.
				int intVal;
				try{
					intVal = Integer.parseInt(inVal.value);
				} catch(NumberFormatException e){
					intVal = -1;
				}
				if(intVal < 0 || intVal > 5){
					String errString = String.format("Invalid importance value %s.", inVal.value);
					_logger.error(errString);
					throw new TermTypeValidationException(35, errString);
				}
			} else {
				matched.color = inVal.color;
				matched.isDefault = inVal.isDefault;
				// sortOrder is derived from the value so that higher importance sorts first: value
				// 5 gives sortOrder 1 and value 0 gives sortOrder 6.
				matched.sortOrder = 6 - Integer.parseInt(inVal.value);
				matched.value = inVal.value;
				matched.label = inVal.label;
				updateVals.add(matched);
			}
		}
		
		result.updatedImportanceValues = updateVals.toArray(new TermTypeAttributeValue[0]);
		result.createdImportanceValues = new TermTypeAttributeValue[0];
		// The flag reflects only updated entries, so an import whose six values all match the
		// stored ones leaves importance unchanged.
		result.isImportanceChanged = result.updatedImportanceValues.length > 0;
	}

	/**
	 * Diffs status values by label with the shared value routine, using the type's statusID as the
	 * parent id of any new value; the flag is set when any of the three lists is non-empty.
	 */
	private void updateStatus(TermTypeUpdate result, ImportExportTermType imported, TermType existing) {
		List<TermTypeAttributeValue> createVals = new ArrayList<>();
		List<TermTypeAttributeValue> updateVals = new ArrayList<>();
		List<TermTypeAttributeValue> deleteVals = new ArrayList<>();
		
		updateAttributeValues(existing.statusValues, imported.statusValues, existing.statusID, createVals, updateVals, deleteVals);
		
		result.createdStatusValues = createVals.toArray(new TermTypeAttributeValue[0]);
		result.updatedStatusValues = updateVals.toArray(new TermTypeAttributeValue[0]);
		result.deletedStatusValues = deleteVals.toArray(new TermTypeAttributeValue[0]);
		result.isStatusChanged = result.createdStatusValues.length > 0 || result.updatedStatusValues.length > 0 || result.deletedStatusValues.length > 0;
	}

	/**
	 * Matches imported attributes to stored ones by label. Each match is removed from the lookup,
	 * so whatever remains at the end is treated as deleted. An imported label that appears twice
	 * finds no entry the second time and is created again.
	 */
	private void updateAttributes(TermTypeUpdate result, ImportExportTermType imported, TermType existing) {
		Map<String, TermTypeAttribute> existingAttribsLookup = new HashMap<String, TermTypeAttribute>();
		if(existing.attributes != null){
			for(TermTypeAttribute tta : existing.attributes){
				existingAttribsLookup.put(tta.label, tta);
			}
		}
		
		List<TermTypeAttribute> createdAttribs = new ArrayList<TermTypeAttribute>();
		List<TermTypeAttribute> updatedAttribs = new ArrayList<TermTypeAttribute>();
		List<TermTypeAttributeValue> createdValues = new ArrayList<TermTypeAttributeValue>();
		List<TermTypeAttributeValue> updatedValues = new ArrayList<TermTypeAttributeValue>();
		List<TermTypeAttributeValue> deletedValues = new ArrayList<TermTypeAttributeValue>();

		
		// With no attributes in the file nothing is matched, and every stored attribute ends up in
		// deletedAttributes.
		if(imported.attributes != null){

			List<TermTypeAttribute> resultAttribs = new ArrayList<>();
			// Holds labels of matched attributes that needed no field changes; these are sent as
			// updates only if the renumbering below alters their sortOrder.
			Set<String> skippedLabels = new HashSet<String>();
			
			for(ImportExportTermTypeAttribute attrib : imported.attributes){
				if(!existingAttribsLookup.containsKey(attrib.label)){
					TermTypeAttribute newAttrib = createAttribute(attrib);
					createdAttribs.add(newAttrib);
					resultAttribs.add(newAttrib);
				} else {
					TermTypeAttribute tta = existingAttribsLookup.remove(attrib.label);

					if(isChanged(attrib, tta)){
						// updateAttribute overwrites the stored attribute and collects value-level
						// creates, updates and deletes into the shared lists.
						updateAttribute(tta, attrib, createdValues, updatedValues, deletedValues);
						updatedAttribs.add(tta);
					} else {
						skippedLabels.add(tta.label);
					}
					
					resultAttribs.add(tta);
				}
			}
			
			// Orders new and matched attributes by sortOrder before renumbering; ties keep list
			// order because Collections.sort is stable.
			Collections.sort(resultAttribs, new Comparator<TermTypeAttribute>(){
				@Override
				public int compare(TermTypeAttribute arg0,
						TermTypeAttribute arg1) {
					return arg0.sortOrder - arg1.sortOrder;
				}
			});
			
			// Compacts sort orders to 0..n-1, so orders 2, 5, 9 become 0, 1, 2. Created attributes
			// are already in createdAttribs and changed ones in updatedAttribs, so only skipped
			// ones are added here, and only when their order moves.
			for(int i = 0 ; i < resultAttribs.size(); ++i){
				TermTypeAttribute subj = resultAttribs.get(i);
				if(subj.sortOrder != i){
					subj.sortOrder = i;
					if(skippedLabels.contains(subj.label)){
						updatedAttribs.add(subj);
					}
				}
			}
		}
		
		// values() is a view of the lookup, which by now holds only stored attributes absent from
		// the file.
		Collection<TermTypeAttribute> deletedAttribs = existingAttribsLookup.values();
		
		result.createdAttributes = createdAttribs.toArray(new TermTypeAttribute[0]);
		result.updatedAttributes = updatedAttribs.toArray(new TermTypeAttribute[0]);
		result.deletedAttributes = deletedAttribs.toArray(new TermTypeAttribute[0]);
		
		result.createdAttributeValues = createdValues.toArray(new TermTypeAttributeValue[0]);
		result.updatedAttributeValues = updatedValues.toArray(new TermTypeAttributeValue[0]);
		result.deletedAttributeValues = deletedValues.toArray(new TermTypeAttributeValue[0]);
		
		// Attribute and value flags are computed separately. A change confined to values still
		// sets isAttributesChanged, because isChanged compares values and so lists the owning
		// attribute as updated.
		result.isAttributesChanged = result.createdAttributes.length > 0 || result.updatedAttributes.length > 0 || result.deletedAttributes.length > 0;
		result.isAttributeValuesChanged = result.createdAttributeValues.length > 0 || result.updatedAttributeValues.length > 0 || result.deletedAttributeValues.length > 0;
	}
	
	/**
	 * Overwrites the stored role's name and description and rebuilds its principals from the
	 * imported user ids, in file order.
	 */
	private void updateRole(String typeName, ImportExportTermTypeRole role, TermTypeBusinessRole r, Map<String, User> users, List<ImportResultDetail> warnings) {
		r.role.name = role.roleName;
		r.role.desc = role.roleDescription;
		
		List<User> principals = new ArrayList<>();
		for(int i = 0 ; role.users != null && i < role.users.size() ; ++i){
			String userid = role.users.get(i);
			// Ids not resolved by createUsersLookup are dropped from the principals, and each one
			// adds a code 39 warning for the type.
			if(users.containsKey(userid)){
				principals.add(users.get(userid));
			} else {
				_logger.info(String.format("Userid %s not found for role %s on term type %s.", userid, role.roleName, typeName));
				ImportResultDetail detail = new ImportResultDetail(typeName, 39);
				warnings.add(detail);
			}
		}
		r.principals = principals.toArray(new User[0]);
	}
	
	/**
	 * Diffs business roles by role name with the same match-and-remove scheme as attributes:
	 * unmatched imported roles are created, changed matches are updated in place, and stored roles
	 * not named in the file are deleted.
	 */
	private void updateRoles(TermTypeUpdate result,
			ImportExportTermType imported, TermType existing, Map<String, User> users, List<ImportResultDetail> warnings) {	
		Map<String, TermTypeBusinessRole> existingRolesLookup = new HashMap<String, TermTypeBusinessRole>();
		if(existing.businessRoles != null){
			for(TermTypeBusinessRole ttbr : existing.businessRoles){
				existingRolesLookup.put(ttbr.role.name, ttbr);
			}
		}
		
		List<TermTypeBusinessRole> createdRoles = new ArrayList<TermTypeBusinessRole>();
		List<TermTypeBusinessRole> updatedRoles = new ArrayList<TermTypeBusinessRole>();
		List<TermTypeBusinessRole> deletedRoles = new ArrayList<TermTypeBusinessRole>();
		
		if(imported.roles != null){
			for(ImportExportTermTypeRole role : imported.roles){
				if(!existingRolesLookup.containsKey(role.roleName)){
					TermTypeBusinessRole r = createRole(imported.name, role, users, warnings);
					createdRoles.add(r);
				} else {
					TermTypeBusinessRole r = existingRolesLookup.remove(role.roleName);
					// Unchanged matched roles are neither updated nor deleted, and roles are not
					// renumbered.
					if(isChanged(role, r)){
						updateRole(imported.name, role, r, users, warnings);
						updatedRoles.add(r);
					}
				}
			}
		}
		
		deletedRoles.addAll(existingRolesLookup.values());

		result.createdBusinessRoles = createdRoles.toArray(new TermTypeBusinessRole[0]);
		result.updatedBusinessRoles = updatedRoles.toArray(new TermTypeBusinessRole[0]);
		result.deletedBusinessRoles = deletedRoles.toArray(new TermTypeBusinessRole[0]);
		result.isBusinessRolesChanged = result.createdBusinessRoles.length > 0 || result.updatedBusinessRoles.length > 0 || result.deletedBusinessRoles.length > 0;
	}

	/**
	 * Copies every imported field onto the stored attribute, then replaces its value array with
	 * the merged result, whose sort orders are compacted and whose new entries carry the
	 * attribute's id as parent.
	 */
	private static void updateAttribute(TermTypeAttribute existing, ImportExportTermTypeAttribute imported, List<TermTypeAttributeValue> createVals, List<TermTypeAttributeValue> updateVals, List<TermTypeAttributeValue> deleteVals) {
		existing.label = imported.label;
		existing.instructions = imported.instructions;
		existing.renderer = imported.renderer;
		existing.isRequired = imported.isRequired;
		existing.isHidden = imported.isHidden;
		existing.sortOrder = imported.sortOrder;
		existing.defaultValue = imported.defaultValue;
		existing.values = updateAttributeValues(existing.values, imported.values, existing.id, createVals, updateVals, deleteVals);
	}
	
	/**
	 * Shared by attribute values and status values. It matches by label, appends new values to
	 * createVals, changed ones to updateVals and stored ones absent from the import to deleteVals,
	 * and returns the merged array sorted and renumbered from 0.
	 */
	private static TermTypeAttributeValue[] updateAttributeValues(TermTypeAttributeValue[] existingVals, List<ImportExportTermTypeAV> importedVals, int parentId, List<TermTypeAttributeValue> createVals, List<TermTypeAttributeValue> updateVals, List<TermTypeAttributeValue> deleteVals){
		Map<String, TermTypeAttributeValue> valsLookup = new HashMap<String, TermTypeAttributeValue>();
		if(existingVals != null){
			for(TermTypeAttributeValue ttav : existingVals){
				valsLookup.put(ttav.label, ttav);
			}
		}
		
		List<TermTypeAttributeValue> resultValues = new ArrayList<TermTypeAttributeValue>();
		// New values get ids -1, -2, -3 and so on within one call; each call starts again at -1.
		int newValueId = -1;
		if(importedVals != null){
			Set<String> skippedVals = new HashSet<String>();
			for(ImportExportTermTypeAV newVal : importedVals){
				if(!valsLookup.containsKey(newVal.label)){
					
					TermTypeAttributeValue createdValue = createAttributeValue(newVal, newValueId--, parentId);
					resultValues.add(createdValue);
					createVals.add(createdValue);
				} else {
					TermTypeAttributeValue oldVal = valsLookup.remove(newVal.label);
					
					if(isChanged(newVal, oldVal)){
						// label is not copied because it is the match key and is already equal.
						oldVal.color = newVal.color;
						oldVal.isDefault = newVal.isDefault;
						oldVal.sortOrder = newVal.sortOrder;
						oldVal.value = newVal.value;
						updateVals.add(oldVal);
					} else {
						skippedVals.add(oldVal.label);
					}
					
					resultValues.add(oldVal);
				}
			}

			// Renumbering works as for attributes: an unchanged value whose position moves, say
			// from sortOrder 4 to 1, is added to updateVals here, while new and changed values are
			// already listed.
			Collections.sort(resultValues, new Comparator<TermTypeAttributeValue>(){
				@Override
				public int compare(TermTypeAttributeValue arg0,
						TermTypeAttributeValue arg1) {
					return arg0.sortOrder - arg1.sortOrder;
				}
			});
			
			for(int i = 0 ; i < resultValues.size(); ++i){
				TermTypeAttributeValue subj = resultValues.get(i);
				if(subj.sortOrder != i){
					subj.sortOrder = i;
					if(skippedVals.contains(subj.label)){
						updateVals.add(subj);
					}
				}
			}
		}
		
		// With a null import list, every stored value lands in deleteVals and an empty array is
		// returned.
		deleteVals.addAll(valsLookup.values());
		
		return resultValues.toArray(new TermTypeAttributeValue[0]);
	}
	
	/**
	 * Builds a new attribute with term type id 0 from the imported one. Value ids run from -size
	 * up to -1 with parent id 0; e.g. three values get -3, -2 and -1.
	 */
	private static TermTypeAttribute createAttribute(ImportExportTermTypeAttribute attrib) {
		TermTypeAttribute newAttrib = new TermTypeAttribute();
		newAttrib.id = -13;
		newAttrib.termTypeID = 0;
		newAttrib.label = attrib.label;
		newAttrib.instructions = attrib.instructions;
		newAttrib.renderer = attrib.renderer;
		newAttrib.isRequired = attrib.isRequired;
		newAttrib.isHidden = attrib.isHidden;
		newAttrib.sortOrder = attrib.sortOrder;
		if(attrib.values != null){
			newAttrib.values = new TermTypeAttributeValue[attrib.values.size()];
			int id = -attrib.values.size();
			int index = 0;
			for(ImportExportTermTypeAV ttav : attrib.values){
				newAttrib.values[index++] = createAttributeValue(ttav, id++, 0);
				// When several values are flagged as default, the last one's value becomes
				// defaultValue; with none flagged, defaultValue stays unset, and the imported
				// defaultValue is never read here.
				if(ttav.isDefault){
					newAttrib.defaultValue = ttav.value;
				}
			}
		}

		return newAttrib;
	}
	
	/**
	 * Copies the displayed fields and sets every reference id to 0; the caller supplies the
	 * value's id and parentID.
	 */
	private static TermTypeAttributeValue createAttributeValue(ImportExportTermTypeAV ttav, int id, int parentId){
		TermTypeAttributeValue newTtav = new TermTypeAttributeValue();
		newTtav.color = ttav.color;
		newTtav.isDefault = ttav.isDefault;
		newTtav.label = ttav.label;
		newTtav.sortOrder = ttav.sortOrder;
		newTtav.value = ttav.value;
		
		newTtav.colorValueID = 0;
		newTtav.isDefaultValueID = 0;
		newTtav.labelValueID = 0;
		newTtav.sortOrderValueID = 0;
		newTtav.termTypeID = 0;
		newTtav.valueValueID = 0;
		newTtav.parentID = parentId;
		newTtav.id = id;
		
		return newTtav;
	}

	/**
	 * Converts a status or importance list into new values with ids -size..-1, so six values get
	 * -6 through -1. Only when validateImportance is true does it demand exactly six entries
	 * holding integers 0..5, throwing code 35 on the first breach.
	 */
	private TermTypeAttributeValue[] createStatusImportanceValues(List<ImportExportTermTypeAV> values, int parentId, boolean validateImportance){
		if(values == null) return new TermTypeAttributeValue[0];
		TermTypeAttributeValue[] result = new TermTypeAttributeValue[values.size()];
		
		if(validateImportance){
			if(values.size() != 6){
				String message = String.format("Invalid number of importance values expected 6 recieved %d", values.size());
				_logger.info(message);
				throw new TermTypeValidationException(35, message);
			}
		}
		
		for(int i = 0 ; i < values.size(); ++i){
			ImportExportTermTypeAV val = values.get(i);
			int id = -(values.size() - i);
			result[i] = createAttributeValue(val, id, parentId);
			if(validateImportance){
				int intVal;
				try{
					intVal = Integer.parseInt(val.value);
				} catch(NumberFormatException e){
					String message = String.format("Invalid importance value expected 0..5 recieved %s", val.value);
					_logger.info(message);
					throw new TermTypeValidationException(35, message);
				}
				if(intVal < 0 || intVal > 5){
					String message = String.format("Invalid importance value expected 0..5 recieved %d", intVal);
					_logger.info(message);
					throw new TermTypeValidationException(35, message);
				}
			}
		}
		
		return result;
	}

	/**
	 * Builds a new role with id and termTypeId 0. Each unknown user id adds a code 39 warning and
	 * is left out, and a null user list leaves principals unset.
	 */
	private TermTypeBusinessRole createRole(String typeName, ImportExportTermTypeRole role, Map<String, User> users, List<ImportResultDetail> warnings){
		TermTypeBusinessRole result = new TermTypeBusinessRole();
		result.role = new Role();
		result.role.desc = role.roleDescription;
		result.role.name = role.roleName;
		result.role.id = 0;
		result.role.termTypeId = 0;
		
		if(role.users != null){
			List<User> principals = new ArrayList<>();
			for(String u : role.users){
				if(!users.containsKey(u)){
					_logger.info(String.format("UserId %s could not be found for role %s on term type %s.", u, role.roleName, typeName));
					ImportResultDetail detail = new ImportResultDetail(typeName, 39);
					warnings.add(detail);
				} else {
					principals.add(users.get(u));
				}
			}
			result.principals = principals.toArray(new User[0]);
		}
		return result;
	}
	
	/**
	 * Builds one role per imported entry, keeping their order; the list must be non-null, which
	 * createTermType checks before calling.
	 */
	private TermTypeBusinessRole[] createRoles(String typeName, List<ImportExportTermTypeRole> roles, Map<String, User> users, List<ImportResultDetail> warnings){
		TermTypeBusinessRole[] result = new TermTypeBusinessRole[roles.size()];
		for(int i = 0 ; i < roles.size(); ++i){
			result[i] = createRole(typeName, roles.get(i), users, warnings);
		}
		return result;
	}

	/**
	 * Reports a change when the name, the description or the user ids differ. Counts are compared
	 * first, and then each stored principal's id must appear in the imported list; e.g. imported
	 * [a, b] against stored principals a and c is a change.
	 */
	private boolean isChanged(ImportExportTermTypeRole role, TermTypeBusinessRole r) {
		if(!role.roleName.equals(r.role.name)) return true;
		if(!isEqual(role.roleDescription, r.role.desc)) return true;
		int userCount = role.users == null ? 0 : role.users.size();
		int principalCount = r.principals == null ? 0 : r.principals.length;
		if(userCount != principalCount) return true;
		if(principalCount == 0) return false;
		
		for(User u : r.principals){
			if(!role.users.contains(u.getId())) return true;
		}
		
		return false;
	}
	
	/**
	 * Compares every attribute field and then the values by label. A null imported list counts as
	 * unchanged only if the stored list is null or empty.
	 */
	private boolean isChanged(ImportExportTermTypeAttribute attrib, TermTypeAttribute tta) {
		if(!isEqual(attrib.label, tta.label)) return true;
		if(!isEqual(attrib.instructions, tta.instructions)) return true;
		if(!isEqual(attrib.renderer, tta.renderer)) return true;
		if(attrib.isRequired != tta.isRequired) return true;
		if(attrib.isHidden != tta.isHidden) return true;
		if(attrib.sortOrder != tta.sortOrder) return true;
		if(!isEqual(attrib.defaultValue, tta.defaultValue)) return true;
		if(attrib.values == null) return tta.values != null && tta.values.length > 0;
		// Counts must match before values are paired. Each imported value is looked up by label,
		// with the last match winning, and a missing or differing value is a change.
		if(attrib.values.size() != tta.values.length) return true;
		for(ImportExportTermTypeAV val : attrib.values){
			
			TermTypeAttributeValue matchingVal = null;
			for(TermTypeAttributeValue ttav : tta.values){
				if(isEqual(ttav.label, val.label)){
					matchingVal = ttav;
				}
			}
			
			if(matchingVal == null || isChanged(val, matchingVal)){
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Null-safe string equality: both null is equal, and exactly one null is not.
	 */
	private static boolean isEqual(String s1, String s2){
		if(s1 == null && s2 == null) return true;
		if(s1 != null){
			return s1.equals(s2);
		}
		return false;
	}
	
	/**
	 * The XOR lines catch a null on one side only. After them, a non-null new field is compared
	 * with equals, and fields that are null on both sides count as equal.
	 */
	private static boolean isChanged(ImportExportTermTypeAV newVal, TermTypeAttributeValue oldVal) {
		if(newVal.color == null ^ oldVal.color == null) return true;
		if(newVal.label == null ^ oldVal.label == null) return true;
		if(newVal.value == null ^ oldVal.value == null) return true;
		if(newVal.color != null && !newVal.color.equals(oldVal.color)) return true;
		if(newVal.label != null && !newVal.label.equals(oldVal.label)) return true;
		if(newVal.isDefault != oldVal.isDefault) return true;
		if(newVal.sortOrder != oldVal.sortOrder) return true;
		if(newVal.value != null && !newVal.value.equals(oldVal.value)) return true;
		
		return false;
	}
	
	/**
	 * Prepares the request used for every creation, with id and versionID 0.
	 */
	private static TermTypeUpdate initializeCreatorTermTypeUpdate(){
		TermTypeUpdate update = new TermTypeUpdate();
		update.id = 0;
		update.versionID = 0;
		
		// Collections not used when creating are set to empty arrays rather than left null.
		update.updatedStatusValues = new TermTypeAttributeValue[0];
		update.deletedStatusValues = new TermTypeAttributeValue[0];
		update.updatedImportanceValues = new TermTypeAttributeValue[0];	
		update.updatedAttributes = new TermTypeAttribute[0];
		update.deletedAttributes = new TermTypeAttribute[0];
		update.createdAttributeValues = new TermTypeAttributeValue[0];
		update.deletedAttributeValues = new TermTypeAttributeValue[0];
		// All values are getting updated when creating anew.
		update.isNameChanged = true;
		update.isStatusChanged = true;
		update.isImportanceChanged = true;
		return update;
	}

	
	/**
	 * Copies each of the three workflow ids only when workflowExists accepts it. A rejected id is
	 * logged, adds a warning with code 36 for create, 37 for delete or 38 for edit, and leaves
	 * that request field as it was.
	 */
	private void setWorkflows(TermTypeUpdate update, ImportExportTermType newType, TermType oldType, Set<String> workflows, List<ImportResultDetail> warnings){
		if(workflowExists(newType.workflowCreateId, workflows)){
			update.workflowCreateID = newType.workflowCreateId;
		} else {
			logWorkflowErr(newType.workflowCreateId, update.name);
			ImportResultDetail detail = new ImportResultDetail(update.name, 36);
			warnings.add(detail);
		}
		
		if(workflowExists(newType.workflowDeleteId, workflows)){
			update.workflowDeleteID = newType.workflowDeleteId;
		} else {
			logWorkflowErr(newType.workflowDeleteId, update.name);
			ImportResultDetail detail = new ImportResultDetail(update.name, 37);
			warnings.add(detail);
		}
		
		if(workflowExists(newType.workflowEditId, workflows)){
			update.workflowEditID = newType.workflowEditId;
		} else {
			logWorkflowErr(newType.workflowEditId, update.name);
			ImportResultDetail detail = new ImportResultDetail(update.name, 38);
			warnings.add(detail);
		}
		
		// For a new type, a flag is set whenever the id is non-null. For an existing type it is
		// set when either side is non-null and the two differ: new null with old "A" is changed,
		// "A" with "A" is not, and null with null is not.
		if(oldType == null){
			update.isWorkflowCreateIDChanged = update.workflowCreateID != null;
			update.isWorkflowDeleteIDChanged = update.workflowDeleteID != null;
			update.isWorkflowEditIDChanged = update.workflowEditID != null;
		} else {
			update.isWorkflowCreateIDChanged = (update.workflowCreateID != null || oldType.workflowCreateID != null) && (update.workflowCreateID == null || !update.workflowCreateID.equals(oldType.workflowCreateID));
			update.isWorkflowDeleteIDChanged = (update.workflowDeleteID != null || oldType.workflowDeleteID != null) && (update.workflowDeleteID == null || !update.workflowDeleteID.equals(oldType.workflowDeleteID));
			update.isWorkflowEditIDChanged = (update.workflowEditID != null || oldType.workflowEditID != null) && (update.workflowEditID == null || !update.workflowEditID.equals(oldType.workflowEditID));
		}
		
	}

	/**
	 * Serves all three workflow kinds; the message names the rejected id and the term type.
	 */
	private void logWorkflowErr(String workflowCreateId, String typeName) {
		String errString = String.format("Workflow %s not found in existing workflows for term type %s", workflowCreateId, typeName);
		_logger.info(errString);
	}

	/**
	 * Asks the workflow service for definitions, passing BUSINESS_DATA and WORKFLOW_MAX, and keeps
	 * only their labels, so imported workflow ids are matched against labels.
	 */
	private Set<String> createWorkflowsLookup() {
		WorkflowDefinitionInfo[] workflows = _workflowSvc.getDefinitionInfos(new String[]{BUSINESS_DATA}, WORKFLOW_MAX);
		Set<String> resultSet = new HashSet<>();
		// An empty workflow id is always accepted.
		resultSet.add("");
		for(WorkflowDefinitionInfo flow : workflows){
			resultSet.add(flow.label);
		}
		return resultSet;
	}
	
	/**
	 * A null id also passes, so an absent workflow never produces a warning.
	 */
	private static boolean workflowExists(String workflowId, Set<String> workflows) {
		return workflowId == null || workflows.contains(workflowId);
	}
}
