package com.ralnoro.svcs.content.authorization.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.svcs.cluster.httpinvoker.content.DiscoveredServicesInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.authorization.client.AuthorizationService;
import com.ralnoro.svcs.content.authorization.client.EffectivePermissions;
import com.ralnoro.svcs.content.authorization.spi.AuthorizationSupportService;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 *  This is the implementation of the AuthorizationService.
 *  
 */
@Service("contentAuthorizationServiceImpl")
@Publishable
@PreAuthorize("isAuthenticated()")
public class AuthorizationServiceImpl implements AuthorizationService {
	private DiscoveredServicesInterface<AuthorizationSupportService> services;
	private ObjectTypeService typeService;

	@Autowired
	public void setServices(@Qualifier("authorizationSupportServices") DiscoveredServicesInterface<AuthorizationSupportService> services) {
		this.services = services;
	}

	@Autowired
	public void setObjectTypeService(ObjectTypeService typeService) {
		this.typeService = typeService;
	}

	/**
	 * Finds the support service by object type name first, then by a store key. An unknown type
	 * id, or no service for either key, raises ObjectNotFoundException.
	 */
	private AuthorizationSupportService getService(long objectType, final String objectId) throws ObjectNotFoundException {

		ObjectType type = this.typeService.getTypeById(objectType);

		if (null == type) {
			// Use objectType because if we are here, type is null, right?
			throw new ObjectNotFoundException("Object Type not found: " + objectType, Long.toString(objectType));
		}

		// The primary mechanism for locating the appropriate AuthorizationSupportService
		// is using the ObjectType name
		AuthorizationSupportService ret = services.getService(type.getName());

		// The secondary mechanism is using the protocol of the ObjectId to locate
		// the appropriate AuthorizationSupportService
		if (ret == null) {
			// The store key is "root", "omr" or "jcr", matching the @Content objectTypes of the
			// support services.
			String store = mapTypeToStore(objectType, objectId);
			ret = services.getService(store);
		}

		// If the ret is null, nothing was found and there is no support for this type.
		if (ret == null) {
			throw new ObjectNotFoundException("Authorization service not found for Object Type: " + type.getName(), Long.toString(objectType));
		}

		return ret;
	}

	/**
	 * Get a set of allowed capabilities for the user Principal against the specified object (represented by the ObjectIdentity)
	 * 
	 * @param objectIdentity ObjectIdentity of the object to get the Permissions for.
	 * @return Permissions instance indicating the allowed permissions for the object
	 */
	@Override
	public EffectivePermissions getEffectivePermissions(ObjectIdentity objectIdentity) throws ObjectNotFoundException {
		// A null identity fails here with IllegalArgumentException before any lookup.
		Assert.notNull(objectIdentity);

		return getService(objectIdentity.getObjectType(), objectIdentity.getId()).getEffectivePermissions(objectIdentity);

	}

	/**
	 * Quick mapping of object.type to a service store prefix.
	 */
	private String mapTypeToStore(long objectType, String objectId) {
		// Type 29 always maps to "root", whatever its id.
		if (objectType == 29) {
			return "root";
		}

		// The key constructor serves only as a format test. Any id it rejects with
		// IllegalArgumentException maps to "jcr", and other exceptions propagate.
		try {
			new OMRRepositoryKey(objectId);

			return "omr";
		}
		catch (IllegalArgumentException ex) {
		}

		return "jcr";
	}

}
