package com.ralnoro.svcs.web.controllers.rest;

import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry;
import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry.PermissionValue;
import com.ralnoro.svcs.authorization.acl.client.AccessControlList;
import com.ralnoro.svcs.authorization.acl.client.AclService;
import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.client.util.ContentRESTUtils;
import com.ralnoro.svcs.web.data.ObjectIdentityData;
import com.ralnoro.svcs.web.data.authorization.AccessControlData;
import com.ralnoro.svcs.web.data.authorization.AccessControls;
import com.ralnoro.svcs.web.data.authorization.Permission;
import com.ralnoro.svcs.web.data.authorization.PrincipalData;
import com.ralnoro.svcs.web.data.authorization.PrincipalType;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * The main class for the permission related REST API.
 * 
 */
@Controller
public class PermissionsController {
	private AclService aclService;

	@Autowired
	public void setAclService(AclService aclService) {
		this.aclService = aclService;
	}

	/// conversion utilities

	static Permission restEntityForServiceEntity(PermissionValue permission) {
		switch (permission) {
		case DENIED:
			return Permission.DENIED;
		case GRANTED:
			return Permission.GRANTED;
		default:
			return Permission.UNSET;
		}
	}

	static AccessControlData restEntityForServiceEntity(
			AccessControlEntry ace) {
		AccessControlData acd = new AccessControlData();
		acd.administer = restEntityForServiceEntity(ace
				.getAdministrationPermission());
		acd.create = restEntityForServiceEntity(ace.getCreatePermission());
		acd.delete = restEntityForServiceEntity(ace.getDeletePermission());
		acd.read = restEntityForServiceEntity(ace.getReadPermission());
		acd.write = restEntityForServiceEntity(ace.getWritePermission());
		acd.principal = restEntityForServiceEntity(ace.getPrincipal());
		return acd;
	}

	static PrincipalData restEntityForServiceEntity(
			AuthorizationPrincipal principal) {
		PrincipalData pd = new PrincipalData();
		pd.name = principal.getName();
		pd.type = AuthorizationPrincipal.PrincipalType.User.equals(principal.getType()) ? PrincipalType.USER
				: PrincipalType.GROUP;
		return pd;
	}

	static AccessControlEntry serviceEntityForRestEntity(
			AccessControlData accessControl) {
		PermissionValue read = serviceEntityForRestEntity(accessControl.read);
		PermissionValue write = serviceEntityForRestEntity(accessControl.write);
		PermissionValue delete = serviceEntityForRestEntity(accessControl.delete);
		PermissionValue administer = serviceEntityForRestEntity(accessControl.administer);
		PermissionValue create = serviceEntityForRestEntity(accessControl.create);
		AccessControlEntry ace = new AccessControlEntry(
				serviceEntityForRestEntity(accessControl.principal), read,
				write, administer, delete, create);

		return ace;
	}

	static PermissionValue serviceEntityForRestEntity(Permission permission) {
		switch (permission) {
		case GRANTED:
			return PermissionValue.GRANTED;
		case DENIED:
			return PermissionValue.DENIED;
		default:
			return PermissionValue.UNSET;
		}
	}

	static ObjectIdentityData restEntityForServiceEntity(ObjectIdentity oid) {
		if (null == oid) {
			return null;
		}
		ObjectIdentityData oidd = new ObjectIdentityData();
		oidd.objectId = oid.getId();
		oidd.objectTypeId = oid.getObjectType();
		return oidd;
	}

	static AuthorizationPrincipal serviceEntityForRestEntity(PrincipalData pd) {
		if (PrincipalType.GROUP.equals(pd.type)) {
			return new AuthorizationPrincipal(pd.name,
					com.ralnoro.svcs.authorization.client.AuthorizationPrincipal.PrincipalType.Group);
		} else {
			return new AuthorizationPrincipal(pd.name);
		}
	}

	static ObjectIdentity serviceEntityForRestEntity(ObjectIdentityData oidd) {
		if (null == oidd) {
			return null;
		}
		return new ObjectIdentity(oidd.objectTypeId, oidd.objectId);
	}

	static AccessControlList serviceEntityForRestEntity(
			AccessControls accessControls) {
		List<AccessControlEntry> aces = new ArrayList<AccessControlEntry>(
				accessControls.accessControlEntries.size());
		for (AccessControlData acd : accessControls.accessControlEntries) {
			aces.add(serviceEntityForRestEntity(acd));
		}
		return new AccessControlList(aces,
				serviceEntityForRestEntity(accessControls.owner),
				serviceEntityForRestEntity(accessControls.parent),
				accessControls.inheritable);
	}

	static AccessControls restEntityForServiceEntity(AccessControlList acl) {
		List<AccessControlData> acds = new ArrayList<AccessControlData>(acl
				.getAces().size());
		for (AccessControlEntry entry : acl.getAces()) {
			acds.add(restEntityForServiceEntity(entry));
		}
		AccessControls accessControls = new AccessControls(acds);
		accessControls.inheritable = acl.isInheritable();
		accessControls.owner = restEntityForServiceEntity(acl.getOwner());
		accessControls.parent = restEntityForServiceEntity(acl
				.getParentAclId());
		return accessControls;
	}

	/**
	 * GET operation for requesting all permissions for an object. Result is a
	 * list of permissions for a given object containing 0 or more entries, or
	 * HTTP 204 if the object has no ACL.
	 * @param objectTypeId 
	 * The object type id of the object.
	 * @param objectId
	 * The id of the object.				
	 * @return list of all permissions for the specified object
	 */
	@RequestMapping(value = "/content/{objectTypeId}/{objectId}/permissions", method = RequestMethod.GET)
	@ResponseBody
	public ResponseEntity<AccessControls> getObjectPermissions(
			@PathVariable long objectTypeId, @PathVariable String objectId) {
		AccessControlList acl = aclService.getAcl(new ObjectIdentity(
				objectTypeId, ContentRESTUtils.getIdFromLink(objectId)));

		if (null == acl) {
			return new ResponseEntity<AccessControls>(HttpStatus.NO_CONTENT);
		}

		return new ResponseEntity<AccessControls>(
				restEntityForServiceEntity(acl), HttpStatus.OK);
	}

	/**
	 * PUT method for creating/updating a SAS ACL. If the object already has an
	 * ACL it is updated, otherwise a new ACL is created.
	 * 
	 * @param objectTypeId The object type id of the object whose ACL should be updated.
	 * @param objectId The object id of the object whose ACL should be updated.
	 * @param permissions The new ACL.
	 * @return the modified ACL
	 */
	@RequestMapping(value = "/content/{objectTypeId}/{objectId}/permissions", method = RequestMethod.PUT)
	@ResponseBody
	public AccessControls setObjectPermissions(
			@PathVariable long objectTypeId,
			@PathVariable String objectId,
			@RequestBody AccessControls permissions){
		
		ObjectIdentity securedObject = new ObjectIdentity(
				objectTypeId, ContentRESTUtils.getIdFromLink(objectId));
		
		AccessControlList acl = serviceEntityForRestEntity(permissions);
		
		if ( aclService.aclExists(securedObject) ){
			acl = aclService.updateAcl(securedObject, acl);
		}
		else{
			acl = aclService.createAcl(securedObject, acl);
		}
		
		return restEntityForServiceEntity( acl );
	}

	/**
	 * DELETE for removing all permission entries for an object. Optional URL
	 * parameter allows to decide if children should be included.
	 * 
	 * @param objectTypeId 
	 * The object type id of the object whose ACL should be deleted.
	 * @param objectId
	 * the id of the object whose ACL should be deleted.
	 * @param includeChildren 
	 * True if children should be included, default value is false.
	 * @return HTTP 204 after the deletion.
	 */
	@RequestMapping(value = "/content/{objectTypeId}/{objectId}/permissions", method = RequestMethod.DELETE)
	@ResponseBody
	public ResponseEntity<String> deleteAllPermission(
			@PathVariable long objectTypeId, @PathVariable String objectId,
			@RequestParam(required=false,defaultValue="false") boolean includeChildren) {
		ObjectIdentity securedObject = new ObjectIdentity(objectTypeId,
				ContentRESTUtils.getIdFromLink(objectId));
		aclService.deleteAcl(securedObject, includeChildren);
		return new ResponseEntity<String>(HttpStatus.NO_CONTENT);
	}

}
