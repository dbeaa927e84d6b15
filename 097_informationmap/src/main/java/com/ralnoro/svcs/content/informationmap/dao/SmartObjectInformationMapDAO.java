/*
 * Provides data access for information map content nodes on top of a smart-object base DAO. It
 * derives a change version by adding the base version of an object to those of its properties and
 * tables. It deletes an object only after checking that its type is one of three information map
 * type names. Browse metadata is turned into descriptors and content objects by an injected browse
 * support, and type names are resolved to ids through an injected type service. Both services are
 * used without null checks, so injection must happen before those methods run.
 */
package com.ralnoro.svcs.content.informationmap.dao;

import com.ralnoro.iquery.metadata.impl.OMRBriefInformationMap;
import com.ralnoro.metadata.remote.CredentialResolver;
import com.ralnoro.metadata.remote.MdCredential;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.SASLibraryInterface;
import com.ralnoro.services.user.SimpleUserIdentity;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.svcs.common.client.dao.omr.SmartObjectContentNodeDAO;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.informationmap.client.InformationMap;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * ContentNode DAO for information map objects:
 * - retrieve information maps individually or through browse APIs
 * - delete information map objects
 * - references between descriptor objects and target objects (URL association) is not supported for this implementation 
 *
 */
@Repository
public class SmartObjectInformationMapDAO 
    extends SmartObjectContentNodeDAO<InformationMap, OMRBriefInformationMap> 
    implements InformationMapDAO {

	private static final Logger log = Logger.getLogger(SmartObjectInformationMapDAO.class);
	
    /**
     * Injected through the setter; getObjectTypeId is the only method that reads it.
     */
    private ObjectTypeService objectTypeService;

	/**
	 * Injected through the setter; receives both browse-metadata mapping calls.
	 */
	private InformationMapBrowseSupport browseSupport;
	
	private SmartObjectHelper smartObjectHelper = new SmartObjectHelper();
	
	public SmartObjectInformationMapDAO () {
		
		// Hands fixed type and version constants to the base DAO, which uses them for every object
		// this DAO handles.
		super(InformationMap.class, 
			  135L,
			  "InformationMap",
			  "InformationMap",
			  "ClassifierMap",
			  "1000000.0");
	}
	
	@Autowired
	public void setObjectTypeService(ObjectTypeService objectTypeService) {
		this.objectTypeService = objectTypeService;
	}
	
	@Autowired
	public void setInformationMapBrowseSupport(InformationMapBrowseSupport informationMapBrowseSupport) {
		this.browseSupport = informationMapBrowseSupport;
	}
	
	public void setSmartObjectHelper(SmartObjectHelper smartObjectHelper) {
		this.smartObjectHelper = smartObjectHelper;
	}
	
	protected boolean isBrowseSupported() {
		return true;
	}
	
	
	/**
	 * Lists the associations that each template element's retrieval pulls in: the library's notes,
	 * extensions, tables, properties and so on, plus a tree's parent and components and a login's
	 * domain.
	 */
	protected String getTemplate() {
		return "<Templates>" +
			 "  <SASLibrary>" +
			 "    <Notes/>" +
			 "    <Extensions/>" +
			 "    <ComputeTasks/>" +
			 "    <DefaultLogin/>" +
			 "    <DeployedComponents/>" +
			 "    <Properties/>" +
			 "    <PropertySets/>" +
			 "    <Tables/>" +
			 "    <Trees/>" +
			 "    <UsedByPackages/>" +
			 "    <UsingPackages/>" +
			 "  </SASLibrary>" +
			 "  <Tree>" +
			 "    <ParentTree/>" +
			 "    <SoftwareComponents/>" +
			 "  </Tree>" +
			 "  <Login>" +
			 "    <Domain/>" +
			 "  </Login>" +
			 "</Templates>";
	}
	
	/**
	 * Sums the base internal version of the object with the base version of each of its properties
	 * and tables. A change to any of these children therefore also changes the result.
	 */
	@Override
	protected long getInternalVersion(BrowseMetadata bm) {
		// The base-class call is used on each child so that its own properties and tables are not
		// summed again.
		long iversion = super.getInternalVersion(bm);
		
		// The browse map holds associations as lists under keys named as in the template; an
		// unchecked cast is needed because get returns a plain value.
		List<BrowseMetadata> properties = 
			(List<BrowseMetadata>)bm.get("Properties");
		// A missing association key adds nothing. For example, object 5, properties 1 and 2, no
		// tables gives 8.
		if (properties != null) {
			for (BrowseMetadata property : properties) {
				iversion += super.getInternalVersion(property);
			}
		}
		
		List<BrowseMetadata> tables = 
			(List<BrowseMetadata>)bm.get("Tables");
		if (tables != null) {
			for (BrowseMetadata table : tables) {
				iversion += super.getInternalVersion(table);
			}
		}
		
		// Long addition wraps silently if the sum overflows.
		return iversion;
	}

	
	/**
	 * Does the same sum as the browse overload, but reads the children through live metadata
	 * calls.
	 */
	@Override
	protected long getInternalVersion(MetadataInterface mi) {
		long iversion = super.getInternalVersion(mi);
		
		try {
			List<MetadataInterface> properties = mi.getObjectProperties();
			for (MetadataInterface property : properties) {
				iversion += super.getInternalVersion(property);
			}

			// The object must implement the library interface. Otherwise the cast throws
			// ClassCastException, which escapes uncaught.
			List<MetadataInterface> tables = ((SASLibraryInterface)mi).getTables();
			for (MetadataInterface table : tables) {
				iversion += super.getInternalVersion(table);
			}
			
		} catch (ServiceException e) {
			// Checked remote and service failures are rethrown unchecked with their cause kept,
			// because the overridden signature declares none.
			throw new RuntimeException(e.getMessage(), e);
		} catch (RemoteException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
		
		return iversion;
	}

	
	/**
	 * Deletes the object only when it exists and its type, compared case-insensitively, is one of
	 * the three information map names. Otherwise it reports not-found, so other object kinds can't
	 * be deleted through this DAO.
	 */
	@Override
	public boolean deleteById(String id) throws ObjectNotFoundException {
        try {
            MetadataInterface mi = super.getSmartObjectById(id);
            
            // A null lookup and a type mismatch are handled alike. An id that names a different
            // kind of object looks to the caller just like a missing one.
            if (mi == null || !(
            			"InformationMap.Relational".equalsIgnoreCase(mi.getType()) ||
            			"InformationMap.OLAP".equalsIgnoreCase(mi.getType()) ||
            			"InformationMap".equalsIgnoreCase(mi.getType())) ) {
                throw new ObjectNotFoundException("Information map not found: " + id, id);
            } else {
                // Runs only after the type check passes; any failure it raises is caught below.
                mi.delete();
            }
            // True is the only value ever returned. Failure is signalled by an exception.
            return true; 
        } catch (ServiceException e) {
            // The full stack trace goes to the log. The rethrown RuntimeException carries only the
            // id and the original message.
            log.error("Deleting " + id, e);
            throw new RuntimeException("Deleting " + id + ": " + e.getMessage());
        }
        catch (RemoteException e) {
            log.error("Deleting " + id, e);
            throw new RuntimeException("Deleting " + id + ": " + e.getMessage());
        }
	}


	@Override
	protected void mapDescriptorToSmartObject(InformationMap informationMap,
			OMRBriefInformationMap briefInformationMap) 
	throws ServiceException, RemoteException {
		
		// TODO: store the properties needed for retrievel/update
		// TODO: store core attributes
	}
	
	
	@Override
	protected void mapContentObjectToSmartObject(InformationMap informationMap, OMRBriefInformationMap briefInformationMap) 
	throws ServiceException, RemoteException {
		
	}
	
	
	/**
	 * Passes the work to the browse support, so the browse-to-descriptor mapping lives in that
	 * class.
	 */
	@Override
	protected void mapBrowseMetadataToDescriptor(BrowseMetadata bm, InformationMap descriptor) {
		browseSupport.mapBrowseMetadataToDescriptor(bm, descriptor);
	}
	
	
	@Override
	protected void mapSmartObjectToDescriptor(OMRBriefInformationMap briefInformationMap, InformationMap descriptor) 
	throws RemoteException, ServiceException {
	}
	
	
	/**
	 * Passes the work to the browse support, like the descriptor mapping.
	 */
	@Override
	protected void mapBrowseMetadataToContentObject(BrowseMetadata bm, InformationMap informationMap) {
		browseSupport.mapBrowseMetadataToContentObject(bm, informationMap);
	}
	
	
	/**
	 * Looks up the type by name and yields -1 when the type service has no such name. For example,
	 * an unregistered name returns -1, and a registered type returns its id.
	 */
	protected long getObjectTypeId(String typeName) {
		ObjectType objectType = objectTypeService.getTypeByName(typeName);
		long objectTypeId = (null == objectType)?-1:objectType.getId();
		return objectTypeId;
	}


	@Override
	protected void mapSmartObjectToContentObject(OMRBriefInformationMap briefInformationMap, 
			InformationMap informationMap)
				throws RemoteException, ServiceException {
		
		// TODO: retrieve any associations (none currently supported)
        log.debug("Populating references for Information Map : " + informationMap.getName());

	}
	
	
	private class MyResolver implements CredentialResolver {
		UserContextInterface user = null;
		String userid = null;
		String password = null;
		boolean nocreds = false;
		String domain = null;
		public MyResolver(UserContextInterface user, String userid, String password) {
			this.user = user;
			this.userid = userid;
			this.password = password;
		}
		
		public List<MdCredential> requestCredentialList(String authDomain, boolean issueChallenge, String prompt)
				throws RemoteException, MdException {

			domain = authDomain;
			List<MdCredential> credList = null;
			
			// When explicit credentials were supplied, register them as an
			// identity for the requested authentication domain.
			if (userid != null) {
				UserIdentityInterface ident = new SimpleUserIdentity(userid, password, authDomain);
				user.addIdentity(ident);
			}
			
			try {
				List<UserIdentityInterface> identList = user.getIdentitiesByDomain(authDomain, false, "");
				if (identList != null && identList.size() > 0) {
					credList = new ArrayList<MdCredential>(identList.size());
					for (UserIdentityInterface ident : identList) {
						credList.add(new MdCredential((String) ident.getPrincipal(), (String) ident.getCredential()));
					}
				}
			} catch (ServiceException ex) {
				throw new RuntimeException(ex.getMessage(), ex);
			} catch (RemoteException ex) {
				throw new RuntimeException(ex.getMessage(), ex);
			}
			
			if (credList == null) {
				nocreds = true;
			}
			return credList;
		}

		public MdCredential requestCredentials(String authDomain, boolean issueChallenge, String prompt)
				throws RemoteException, MdException {
			
			domain = authDomain;
			MdCredential result = null;

			// When explicit credentials were supplied, register them as an
			// identity for the requested authentication domain.
			if (userid != null) {
				UserIdentityInterface ident = new SimpleUserIdentity(userid, password, authDomain);
				user.addIdentity(ident);
			}

			UserIdentityInterface ident = user.getIdentityByDomain(authDomain);
			if (ident != null) {
				result = new MdCredential((String) ident.getPrincipal(), (String) ident.getCredential());
			}
			
			if (result == null) {
				nocreds = true;
			}
			return result;
		}
		
		public boolean isNocreds() {
			return nocreds;
		}
		
		public String getDomain() {
			return domain;
		}
		
	}

	
}
