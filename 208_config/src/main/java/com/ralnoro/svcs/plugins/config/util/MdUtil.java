package com.ralnoro.svcs.plugins.config.util;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.DeployedComponent;
import com.ralnoro.metadata.remote.Keyword;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdOMIUtil;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.PropertySet;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.metadata.remote.TCPIPConnection;
import com.ralnoro.svcs.plugins.config.tabs.TabFactory;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class MdUtil {
	private static final Logger logger = Logger.getLogger(MdUtil.class);
	/**
	 * Created on first use by getMdObjectStore() and shared by every caller. It stays null after a
	 * failed creation, so the next call tries again.
	 */
	private static MdObjectStore mdObjectStore = null;
	/**
	 * Fetches the component's property sets, each set's owning object and properties, and each
	 * property's associated object.
	 */
	private static final String SOFTWARECOMPONENT_TEMPLATE = "<TEMPLATES>"+
			"<SoftwareComponent><PropertySets /></SoftwareComponent>"+
			"<PropertySet>"+
			"<OwningObject/>"+
			"<SetProperties/>"+
			"</PropertySet>"+
	"<Property>"+
	"<AssociatedObject/>"+
	"</Property>"+
	"</TEMPLATES>";

	private MdUtil() {}

	/**
	 * Get an MdObjectStore to work with taking care of the basic exception handling
	 * so clients don't have to provide try/catch stmt's
	 * @return <code>MdObjectStore</code>.
	 */
	public static MdObjectStore getMdObjectStore() {
		if (null == mdObjectStore) {
			try {
				mdObjectStore = Workspace.getMdFactory().createObjectStore(null, "MdUtil:basestore");
			} catch (RemoteException e) {
				com.ralnoro.workspace.MessageUtil.displayRemoteExceptionMessage(e);
				logger.error("Error creating MD Object Store", e);
			}
		}
		return mdObjectStore;
	}

	/**
	 * Reset the MdObjectStore (i.e. disconnect from the current store and reconnect).
	 */
	public static void resetMdObjectStore() {
		// If no store was ever created, there is nothing to reset.
		if (null == mdObjectStore) return;

		try {
			// A store that is already disposed is not disposed a second time.
			if (!mdObjectStore.isDisposed())mdObjectStore.dispose();
			mdObjectStore = null;
			mdObjectStore = Workspace.getMdFactory().createObjectStore(null, "MdUtil:basestore");

		} catch (RemoteException e) {
			com.ralnoro.workspace.MessageUtil.displayRemoteExceptionMessage(e);
			logger.error("Error reseting MD Object Store", e);
		}
	}

	/**
	 * Determine if we are still connected to the Metadata Server or not.
	 * @return <code>boolean</code> indicating whether we are connected or not.
	 */
	public static boolean isConnected() {
		try {
			int status = Workspace.getMdFactory().getConnection().getServerStatus();
			// Any status other than 0 counts as disconnected, and so does any exception.
			if (0 != status) {
				return false;
			}
		} catch (RemoteException e) {
			return false;
		} catch (MdException e) {
			return false;
		}
		return true;
	}

	/**
	 * Re-select and retrieve a single software component from metadata along with its
	 * sub objects (in particular: property sets and properties).  If there was a problem
	 * retrieving the software component, a null is returned.  Exceptions are not thrown
	 * since this is a convenience method.
	 * @param id <code>String</code> id of the software component to re-fetch.
	 * @return <code>SoftwareComponent</code> retrieved from the metadata server with its
	 * 		   sub objects re-selected as well.
	 */
	public static SoftwareComponent getSoftwareComponent(String id) {
		MdFactory mdFactory = Workspace.getMdFactory();
		SoftwareComponent comp = null;
		try {
			// The id is inserted verbatim into the XML query. Only RemoteException and MdException
			// are caught; after either one is shown to the user, null is returned.
			List<?> found = mdFactory.getOMIUtil().getMetadataObjects(getMdObjectStore(),
					"<SoftwareComponent Id=\""+id+"\"/>",
					SOFTWARECOMPONENT_TEMPLATE,
					268);
			if (found != null && found.size() > 0) comp = (SoftwareComponent) found.get(0);
		} catch (RemoteException e) {
			com.ralnoro.workspace.MessageUtil.displayRemoteExceptionMessage(e);
			logger.error("Failed to refetch software component: '" + id + "'.");
		} catch (MdException e) {
			com.ralnoro.workspace.MessageUtil.displayMetadataExceptionMessage(e, "Reading");
			logger.error("Failed to refetch software component: '" + id + "'.");
		}
		return comp;
	}
/**
 * Retrieve a SoftwareComponent for given id from the given repository.
 * @param id id of the software component
 * @param reposId id of the repository to search
 * @return the matching <code>SoftwareComponent</code>, or null if it could not be retrieved
 */
	public static SoftwareComponent getSoftwareComponentOrDeployedComponent(String id, String reposId) {
		MdFactory mdFactory = Workspace.getMdFactory();
		SoftwareComponent comp = null;
		try {
			MdOMIUtil omiUtil = mdFactory.getOMIUtil();
			MdObjectStore mdObjectStore = getMdObjectStore();
			List<?> mdObjSubset = omiUtil.getMetadataObjectsSubset(
					mdObjectStore, 
					reposId, 
					"SoftwareComponent", 
					412,
					"<XMLSELECT search=\"@Id='"+id+"'\" />"+SOFTWARECOMPONENT_TEMPLATE);
			// An empty result, or a first element that is not a SoftwareComponent, is turned into
			// an MdException. It is then reported like a server error, and the method returns
			// null.
			if (mdObjSubset == null || mdObjSubset.size() == 0
					|| !(mdObjSubset.get(0) instanceof SoftwareComponent)) {
				throw new MdException("No matching SoftwareComponent for id '"+ id+ "' found in metadata.");
			}
			comp = (SoftwareComponent) mdObjSubset.get(0);					
		} catch (RemoteException e) {
			MessageUtil.displayRemoteExceptionMessage(e);
			logger.error("Failed to refetch software component: '" + id + "'.");
		} catch (MdException e) {
			MessageUtil.displayMetadataExceptionMessage(e, "Reading");
			logger.error("Failed to refetch software component: '" + id + "'.");
		}
		return comp;
	}
	
	/**
	 * Retrieve matching objects.
	 * 
	 * @param reposId id of the repository to search.
	 * @param mdType the metadata type to find.
	 * @param xmlSelect the XMLSELECT expression.
	 * @param templates the templates to apply.
	 * @return <code>List</code> of objects found, or null on error.
	 */
	public static List<CMetadata> getMetadataObjects(String reposId, String mdType, String xmlSelect, String templates) {		
		// A null result means an error that has already been shown to the user and logged.
		try {
			List<CMetadata> objectList = Workspace.getMdFactory().getOMIUtil().getMetadataObjectsSubset(
					MdUtil.getMdObjectStore(), 
					reposId, 
					mdType, 
					412, 
					xmlSelect + templates);
			return objectList;
		} catch (RemoteException e) {
			MessageUtil.displayRemoteExceptionMessage(e);
			logger.error("Remote exception getting metadataobjects", e);
			return null;
		} catch (MdException e) {
			MessageUtil.displayMetadataExceptionMessage(e, "Reading");
			logger.error("Metadata exception getting metadataobjects", e);
			return null;
		}
	}

	/**
	 * Retrieve objects by their object id.
	 * @param id <code>String</code> representing the objectid of the object to retrieve.
	 * @return <code>CMetadata</code> object that can be cast to the desired object type.
	 * @see MdObjectStore#getObject(String, boolean)
	 * @throws RemoteException when a communications error occurs.
	 */
	public static CMetadata getMetadataObjectById(String id) throws RemoteException {
		// Reads from the shared store; exceptions go to the caller, unlike the query helpers
		// above.
		return getMdObjectStore().getObject(id, false);
	}


	/**
	 * Retrieve objects.
	 * this differs from getMetadataObjects in the flags passed with the query.
	 * @param reposId id of the repository to search.
	 * @param mdType The object type to find.
	 * @param xmlSelect the XMLSELECT expression
	 * @param tmplt The object template to apply.
	 * @return <code>List</code> of objects found
	 */
	public static List<CMetadata> findMetadataObjects(String reposId, String mdType, String xmlSelect, String tmplt) {		
		try {
			// Same as getMetadataObjects except for the flags value: 8588 here, 412 there.
			List<CMetadata> objectList = Workspace.getMdFactory().getOMIUtil().getMetadataObjectsSubset(
					MdUtil.getMdObjectStore(), 
					reposId, 
					mdType, 
					8588, 
					xmlSelect + tmplt);
			return objectList;
		} catch (RemoteException e) {
			MessageUtil.displayRemoteExceptionMessage(e);
			logger.error("Remote exception getting metadataobjects for '" + mdType + "'.", e);
			return null;
		} catch (MdException e) {
			MessageUtil.displayMetadataExceptionMessage(e, "Reading");
			logger.error("Metadata exception getting metadataobjects '" + mdType + "'.", e);
			return null;
		}
	}

	/**
	 * Update the Default values for the Property object represented by the given id with
	 * the the specified, newValue.
	 *
	 * @param objId <code>String</code> id of the object to update with the new value.
	 * @param newValue <code>String</code> to set on the property.
	 * @throws RemoteException when a communications error occurs.
	 * @throws MdException when a metadata error occurs.
	 */
	public static void updateExistingPropertyValue(final String objId, final String newValue)
	throws RemoteException, MdException {
		updateExistingPropertyValue(objId, newValue, null);
	}

	/**
	 * Update the Default values for the Property object represented by the given id with
	 * the the specified, newValue.
	 *
	 * @param objId <code>String</code> id of the object to update with the new value.
	 * @param newValue <code>String</code> to set on the property.
	 * @param lockedParent flag (<code>Boolean</code>) indicating whether the property should be locked.
	 *        If null, the locked state is left as it is.
	 * @throws RemoteException when a communications error occurs.
	 * @throws MdException when a metadata error occurs.
	 */
	public static void updateExistingPropertyValue(final String objId, final String newValue, Boolean lockedParent)
	throws RemoteException, MdException {
		MdFactory mdFactory = Workspace.getMdFactory();

		List<?> objectList = mdFactory.getOMIUtil().getMetadataObjects(getMdObjectStore(),
				"<Property Id=\"" + objId + "\"/>",
				"<Templates><Property></Property></Templates>",
				268);

		// Only the first result is used. If nothing is found, an MdException names the id and the
		// value that was being set.
		if ( null != objectList && objectList.size() > 0 && objectList.get(0) instanceof Property) {
			final Property p = (Property)objectList.get(0);
			if (logger.isDebugEnabled()) logger.debug("updating property: " + p + " with id=" + objId);

			p.setDefaultValue(newValue);

			// A null lockedParent leaves the locked state unchanged.
			if (null != lockedParent) {//if told to set the locked state, set the state
				TabFactory.setLocked(p, lockedParent);
			}
		} else {
			throw new MdException("Metadata for '" + objId + "' was not found for updating; tried setting value to " + newValue);
		}
	}

	/**
	 * Retrieve the Property object represented by the given id.
	 *
	 * @param objId <code>String</code> id of the property to retrieve.
	 * @return the <code>Property</code> found.
	 * @throws RemoteException when a communications error occurs.
	 * @throws MdException when a metadata error occurs or the property was not found.
	 */
	public static Property getExistingProperty(final String objId)
	throws RemoteException, MdException {
		MdFactory mdFactory = Workspace.getMdFactory();

		List<?> objectList = mdFactory.getOMIUtil().getMetadataObjects(getMdObjectStore(),
				"<Property Id=\"" + objId + "\"/>",
				"<Templates><Property></Property></Templates>",
				268);

		if ( null != objectList && objectList.size() > 0 && objectList.get(0) instanceof Property) {
			return (Property)objectList.get(0);
		} else {
			throw new MdException("Metadata for '" + objId + "' was not found for updating");
		}
	}

	/**
	 * Remove the Property object represented by the specified (by its id) objId.
	 *
	 * @param objId <code>String</code> id of the object to remove.
	 * @throws RemoteException when a communications error occurs.
	 * @throws MdException when a metadata error occurs.
	 */
	public static void removeExistingPropertyValue(final String objId)
	throws RemoteException, MdException {
		final MdFactory mdFactory = Workspace.getMdFactory();

		List<?> objectList = mdFactory.getOMIUtil().getMetadataObjects(getMdObjectStore(),
				"<Property Id=\"" + objId + "\"/>",
				"<Templates><Property></Property></Templates>",
				268);

		// If the property is not found, nothing happens, whereas the update and get methods throw.
		if ( null != objectList && objectList.size() > 0 && objectList.get(0) instanceof Property) {
			final Property p = (Property)objectList.get(0);
			if (logger.isDebugEnabled()) logger.debug("removing property: " + p + " with id=" + objId);

			p.delete();
		}
	}

	/**
	 * Updates the given softwarecomponent to have the given data as it's list of keywords.
	 *  
	 * @param softwareComponent Software component to update
	 * @param data The comma-delimited list of Keywords to
	 * update the component with.
	 */
	@SuppressWarnings("unchecked")
	public static void updateKeywords(final SoftwareComponent softwareComponent, final String data)throws RemoteException, MdException {
		AssociationList kwList = softwareComponent.getKeywords();
		// Names are split but not trimmed, so "a, b" gives "a" and " b". split("") returns one
		// empty name, so blank input is replaced by an empty array and all keywords are removed.
		String[] newKeywordsArray = data.split(",");
		if (data.trim().equals("")) {
			newKeywordsArray = new String[] {};
		}
		final List<String> newKeywords = new ArrayList<String>(Arrays.asList(newKeywordsArray));
		//clean up any keywords that are no longer needed
		List<Keyword> keywordsToRemove = new ArrayList<Keyword>();
		for(Iterator<?> it = kwList.iterator(); it.hasNext();) {
			Object obj = it.next();
			if (obj instanceof Keyword) {
				final Keyword curKeyword = (Keyword) obj;
				// A kept keyword is taken off the to-add list, so only names not yet linked are
				// looked up. Only one occurrence is removed, so "a,a" with "a" already linked adds
				// a second "a".
				if (!newKeywords.contains(curKeyword.getName())) {
					keywordsToRemove.add(curKeyword);                        
				} else {
					newKeywords.remove(curKeyword.getName());
				}
			}
		}
		// Removal happens after the loop so the list is not changed while it is being iterated.
		kwList.removeAll(keywordsToRemove);
		//the repository id is needed to look up existing keywords
		final MdFactory mdFactory = Workspace.getMdFactory();

		for(String newKeywordName : newKeywords) {
			// An existing Keyword with the same name in the component's repository is reused
			// rather than created again.
			List<?> keywords = getMetadataObjects(
					mdFactory.getOMIUtil().getReposIdFromMetadataObject(softwareComponent),
					"Keyword", 
					"<XMLSelect search=\"Keyword[@Name = &quot;"+newKeywordName+"&quot;]\" />",
					"");
			if (keywords != null && keywords.size() > 0) {
				//if a keyword with that string already exists, use the existing one
				Keyword newKeyword = (Keyword)keywords.get(0);
				kwList.add(newKeyword);
			} else {
				//if it doesn't exist yet, we need to create a new Keyword object
				final Keyword newKeyword = (Keyword) mdFactory.createComplexMetadataObject(
						MdUtil.getMdObjectStore(),
						newKeywordName,
						"Keyword",
						softwareComponent.getRepositoryID());
				kwList.add(newKeyword);
			}
		}
	}

	private static final String PROPERTY_SET = "Application Configuration";
	
	/**
	 * Create a new Property value in the component's application configuration property set,
	 * creating the property set if needed.
	 * 
	 * @param propertyName name of the property
	 * @param component component that owns the property set
	 * @param description description of the property
	 * @param sqlType SQL type of the property
	 * @param value default value of the property
	 * @param locked whether the property is not updateable
	 * @param delimeter delimiter of the property, if any
	 * @param prototype prototype of the property, if any
	 * @return id (<code>String</code>) for the property that was created.
	 * @throws RemoteException
	 * @throws MdException
	 */
	public static String createNewValue(String propertyName, SoftwareComponent component, String description,
			int sqlType, String value, boolean locked, String delimeter, Root prototype) 
			throws RemoteException, MdException {
		
		final MdFactory mdFactory = Workspace.getMdFactory();
		PropertySet propertySet = null;
		AssociationList propertySetList = component.getPropertySets();
		// The first set named PROPERTY_SET is reused. If none exists, a new set is added to the
		// list, or to a new AssociationList when the component has none.
		if (null != propertySetList && propertySetList.size() > 0) {
			for (Iterator<?> it = propertySetList.iterator(); it.hasNext();) {
				final PropertySet temp = (PropertySet)it.next();
				if (temp.getPropertySetName().equals(PROPERTY_SET)) {
					propertySet = temp;
					break;
				}

			}
			if (propertySet == null) {
				propertySet = (PropertySet) mdFactory.createComplexMetadataObject(
						getMdObjectStore(),
						PROPERTY_SET,
						"PropertySet",
						component.getRepositoryID());
				propertySet.setPropertySetName(PROPERTY_SET);
				propertySetList.add(propertySet);                        
			}
		} else {                
			propertySet = (PropertySet) mdFactory.createComplexMetadataObject(
					getMdObjectStore(),
					PROPERTY_SET,
					"PropertySet",
					component.getRepositoryID());
			propertySet.setPropertySetName(PROPERTY_SET);
			
			if (propertySetList != null) {                        
				propertySetList.add(propertySet);
			} else {
				propertySetList = new AssociationList("PropertySets");
				propertySetList.add(propertySet);
				component.setPropertySets(propertySetList);
			}
		}

		final Property newProp = (Property) mdFactory.createComplexMetadataObject(
				getMdObjectStore(),
				propertyName,
				"Property",
				component.getRepositoryID());
		newProp.setDesc(description);
		newProp.setPropertyName(propertyName);
		
		newProp.setSQLType(sqlType);
		newProp.setDefaultValue(value);
		// Locked is stored as IsUpdateable 0; unlocked is stored as 1.
		newProp.setIsUpdateable(locked? 0 :1);

		if (delimeter != null) newProp.setDelimiter(delimeter);
		if (prototype != null) newProp.setUsingPrototype(prototype);

		// The link to the property set is made from the property side only.
		newProp.setAssociatedPropertySet(propertySet);
		
		return newProp.getId();                
	}

	/**
	 * Creates a locked and unprototyped property value.  Convenience method
	 * around the more heavyweight alternate, {@link #createNewValue(String, SoftwareComponent, String, int, String, boolean, String, Root)}.
	 * @param propertyName name of the property
	 * @param component component that owns the property set
	 * @param description description of the property
	 * @param sqlType SQL type of the property
	 * @param value default value of the property
	 * @return id (<code>String</code>) for the property that was created.
	 */
	public static String createNewValue(String propertyName, SoftwareComponent component, String description,
			int sqlType, String value) 
			throws RemoteException, MdException {
		// Locked, with no delimiter and no prototype.
		return createNewValue(propertyName, component, description, sqlType, value, true, null, null);
	}
	
	/**
	 * Looks under deployed components named "Registered SAS Application" or "Registered SAS
	 * Solution" for a source connection named "External URI" that is a TCPIPConnection. A match
	 * under a later component replaces an earlier one. When create is true and nothing has been
	 * found yet, one is created with that component as its source. Returns null if nothing is
	 * found and create is false.
	 */
	public static TCPIPConnection findExternalConnection(SoftwareComponent component, boolean create)
	throws RemoteException, MdException {
		TCPIPConnection tcpip = null;
		
		for (Object o : component.getDeployedComponents()) {
			DeployedComponent dc = (DeployedComponent) o;
			if ("Registered SAS Application".equals(dc.getName())|| "Registered SAS Solution".equals(dc.getName())) {
				List<CMetadata> connections = dc.getSourceConnections();
				for (CMetadata connection : connections) {
					if ("External URI".equals(connection.getName())) {
						if (connection instanceof TCPIPConnection) {
							tcpip = (TCPIPConnection) connection;
						    break;
						}
					}
				}
				if (null == tcpip && create) {
					tcpip = (TCPIPConnection) Workspace.getMdFactory().createComplexMetadataObject(
							MdUtil.getMdObjectStore(),
							"External URI",
							"TCPIPConnection",
							component.getRepositoryID());
					tcpip.setSource(dc);
				}
			}
		}
		return tcpip;
	}
}
