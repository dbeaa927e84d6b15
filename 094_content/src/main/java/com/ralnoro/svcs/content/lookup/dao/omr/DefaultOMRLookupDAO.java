/*
 * Looks up repository objects by identity and turns the browse data that comes back into content
 * descriptors. findObject fetches one object with a template built from the type part of its id.
 * findObjects splits identities by object type and runs one combined id search per group through
 * findHomogeneousObjects. Every record fetched either way passes through populateDescriptor, which
 * picks the content class, sets the path and resolves the object type; subclasses can force the
 * class by overriding getContentObjectType.
 */
package com.ralnoro.svcs.content.lookup.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.common.client.dao.omr.AbstractOmrDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.framework.client.ExtendedContentNode;
import com.ralnoro.svcs.content.framework.client.ExtendedContentObject;
import com.ralnoro.svcs.content.lookup.dao.BulkLookupDAO;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("DefaultOMRLookupDAO")
public class DefaultOMRLookupDAO extends AbstractOmrDAO implements BulkLookupDAO {
    private static final Logger logger = Logger.getLogger(DefaultOMRLookupDAO.class);
	
	/**
	 * Returns null when nothing is found. A ServiceException or RemoteException is logged and
	 * rethrown wrapped in ContentRuntimeException, while any other exception is only logged and
	 * also ends in a null result.
	 */
	public ContentObjectDescriptor findObject(ObjectIdentity objectIdentity) {
		ContentObjectDescriptor descriptor = null;
		
		String template = constructTemplate(objectIdentity);
		
		BrowseMetadata browse = null;
		
		try {
			browse = getBrowseMetadataById(objectIdentity.getId(), template);			
		} catch (Exception e) {
		    logger.error("Error fetching metadata object " + objectIdentity.getId() + ": " + e.getLocalizedMessage());
		    if (e instanceof ServiceException || e instanceof RemoteException) {
		        throw new ContentRuntimeException(e);
		    }
		}
		
		if (browse != null) {
			descriptor = populateDescriptor(browse);
		}
		
		return descriptor;
	}

	/**
	 * Chooses the content class in this order: the subclass-supplied type, created reflectively,
	 * so it needs an accessible no-argument constructor or a RuntimeException is thrown; otherwise
	 * ExtendedContentObject when the browse data has no path; otherwise ExtendedContentNode.
	 */
	protected ContentObjectDescriptor populateDescriptor(BrowseMetadata browse) {
		String path = getMetadataUtils().getPathFromBrowseMetadata(browse);
		
		ContentComponent contentObject          = null;
		Class<? extends ContentComponent> cls   = getContentObjectType();
		
		if (cls != null) {
		    try {
		        contentObject = cls.newInstance();
            } catch (Exception e) {
                logger.error("Error instantiating class: " + cls.getName(), e);
                throw new RuntimeException("Error instantiating class: " + cls.getName() + " - " + e.getMessage());
            }
		} else if ((path == null) || (path.isEmpty())) {
		    contentObject = new ExtendedContentObject();
		} else {
			contentObject = new ExtendedContentNode();
		}
		populateContentComponentFromBrowseData(contentObject, browse);
		
		// The path is set only on ContentNode instances with a non-empty path, so a forced class
		// that is not a ContentNode never gets one.
		if (contentObject instanceof ContentNode) {
			if ((path != null) && (!path.isEmpty())) {
				ContentNode contentNode = (ContentNode) contentObject;
				contentNode.setPath(path);
			}
		}
		
		// Uses the PublicType attribute, falling back to the smart type when it is missing or
		// empty; an "Embedded:" prefix is stripped, so "Embedded:Report" is looked up as "Report".
		String typeString = (String) browse.get("PublicType");			
		
		if ((typeString == null) || (typeString.isEmpty())) {
			typeString = browse.getSmartType();
		} else {
			if (typeString.startsWith("Embedded:")) {
				typeString = typeString.substring("Embedded:".length());
			}
		}
		
		// Add the object type
		ObjectType objectType = getObjectTypeService().getTypeByName(typeString);

		// An unrecognised type name does not fail the lookup; the object is marked with type -1
		// and the name "Unknown".
		if (objectType == null) {
			contentObject.setObjectType(-1L);
			contentObject.setObjectTypeName("Unknown");
		} else {
			contentObject.setObjectTypeName(objectType.getName());
			contentObject.setObjectType(objectType.getId());
		}

		ContentObjectDescriptor descriptor = new ContentObjectDescriptor();
		descriptor.setContentObject(contentObject);
		
		return descriptor;
	}
	
	protected Class<? extends ContentComponent> getContentObjectType() {
		// Override in child classes to support
		// unique object types
		return null;
	}
	
	/**
	 * The first element is named after the metadata type taken from the id and asks for keywords,
	 * responsible parties and trees; the ResponsibleParty and Tree elements then ask for persons,
	 * parent trees and software components of those associations.
	 */
	protected String constructTemplate(ObjectIdentity objectIdentity) {
		OMRRepositoryKey key = new OMRRepositoryKey(objectIdentity.getId());		
		String metadataType = key.getType();

		StringBuilder template = new StringBuilder();
		
		template.append("<Templates>");
		template.append("<" + metadataType + ">");
		template.append("<Keywords/>");
		template.append("<ResponsibleParties/>");
		template.append("<Trees/>");
		template.append("</" + metadataType + ">");
		template.append("<ResponsibleParty>");
		template.append("<Persons />");
		template.append("</ResponsibleParty>");
		template.append("<Tree>");
		template.append("<ParentTree/>");	
		template.append("<SoftwareComponents/>");
		template.append("</Tree>");			
		template.append("</Templates>");
		
		return template.toString();
	}
	
	/**
	 * Assumes every identity shares the first one's metadata type, because the template, filter
	 * type and key come from the first entry only. An empty list returns an empty map without a
	 * query.
	 */
	private Map<ObjectIdentity, ContentObjectDescriptor> findHomogeneousObjects(List<ObjectIdentity> objectIdentities) {
	    Map<ObjectIdentity, ContentObjectDescriptor> result = new HashMap<ObjectIdentity, ContentObjectDescriptor>();
	    
	    if (objectIdentities.size() == 0) {
	        return result;
	    }
	    
        String template = constructTemplate(objectIdentities.get(0));

        StringBuilder sb = new StringBuilder();
        sb.append("<XMLSelect search=\"*[");
        
        boolean isFirst = true;
        
        // Joins every id into one OR condition; if the keys' ids are A1 and B2 the search becomes
        // *[ @Id='A1' or  @Id='B2'].
        for (ObjectIdentity identity : objectIdentities) {
            if (!isFirst) {
                sb.append(" or ");
            }
            
            isFirst = false;
            
            OMRRepositoryKey key = new OMRRepositoryKey(identity.getId());
            sb.append(" @Id='" + key.getId() + "'");
        }
        sb.append("]\"/>");

        OMRRepositoryKey key = new OMRRepositoryKey(objectIdentities.get(0).getId());
        Filter filter = new Filter();
        filter.setExplicitSearchString("omi", sb.toString());
        filter.setType(key.getType());
        filter.setOMRTemplate(template);
        UserContextInterface user = getUserContext();

        try {
            ServerInterface server = user.getAuthServer();
            List<BrowseMetadata> browseData = server.browseSearch(filter);

            // Result keys are rebuilt from each populated descriptor's object type and id rather
            // than taken from the input list, so a caller only finds an entry whose identity
            // equals the rebuilt one; ids the server does not return are simply absent.
            for (BrowseMetadata browseObject : browseData) {
                ContentObjectDescriptor descriptor = populateDescriptor(browseObject);
                ObjectIdentity identity = new ObjectIdentity(descriptor.getContentObject().getObjectType(), descriptor.getContentObject().getId());
                result.put(identity, descriptor);
            }

            return result;
        } catch (ServiceException ex) {
            throw new ContentRuntimeException(ex);
        } catch (RemoteException ex) {
            throw new ContentRuntimeException(ex);
        }
	}

	/**
	 * Groups identities by their object type, a null type forming its own group, then issues one
	 * query per group and merges the results; an identity that appears twice lands twice in its
	 * group's search.
	 */
	public Map<ObjectIdentity, ContentObjectDescriptor> findObjects(List<ObjectIdentity> objectIdentities) {
		Map<ObjectIdentity, ContentObjectDescriptor> result = new HashMap<ObjectIdentity, ContentObjectDescriptor>();

		// Make sure we only find objects with the same object type in the same query
		Map<Long, List<ObjectIdentity>> identitiesTypeMap = new HashMap<Long, List<ObjectIdentity>>();
		
		for (ObjectIdentity identity : objectIdentities) {
			Long type = identity.getObjectType();
			
			List<ObjectIdentity> identityList = identitiesTypeMap.get(type);
			if (identityList == null) {
				identityList = new ArrayList<ObjectIdentity>();
				identitiesTypeMap.put(type, identityList);
			}

			identityList.add(identity);
		}
		
		for (Long type:identitiesTypeMap.keySet()) {
			List<ObjectIdentity> identityList = identitiesTypeMap.get(type);
			Map<ObjectIdentity, ContentObjectDescriptor> typeResult = findHomogeneousObjects(identityList);
			result.putAll(typeResult);
		}
		
		return result;
	}
}
