package com.ralnoro.svcs.content.folder.dao.omr;

import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.OMIServer;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.UserFolderType;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportContainerNode;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;

import java.rmi.RemoteException;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * Resolves and creates per-user folders and recognizes the Users root and user home folders,
 * always through the metadata server of the current-user template.
 */
@Repository
public class UserFolderPromotionUtil
{
	/**
	 * Property set and property names read by getUserFoldersPath; the property name is matched
	 * exactly and case-sensitively.
	 */
	static final String PROPERTY_METADATA_SETTINGS = "Metadata Repository Policies";
	static final String PROPERTY_USER_FOLDERS_PATH = "Path to Users Root Folder";
	
	/**
	 * Accepted folder types, matched case-insensitively in getUserFolder; any other value throws
	 * IllegalArgumentException.
	 */
	public static final String FOLDERTYPE_HOME = "Home Folder";
	public static final String FOLDERTYPE_MYFOLDER = "My Folder";
	public static final String FOLDERTYPE_APPDATA = "Application Data";

	public static final String ATTRIBUTE_USERFOLDER = "UserFolder_";
	
	private MetadataTemplate _metadataTemplate;

	@Autowired
	public void setMetadataTemplate(@Qualifier("currentUserMetadataTemplate")MetadataTemplate metadataTemplate)
	{
		_metadataTemplate = metadataTemplate;
	}

	/*
	 * Returns true only if the supplied ImportContainerNode represents the Users root folder.
	 */
	public boolean isUserFoldersRoot(ImportContainerNode container)
			throws ServiceException, RemoteException {
		return container==null?false:isUserFoldersRoot(container.getContentObject());
	}

	/*
	 * Returns true only if the supplied ContainerNode represents the Users root folder.
	 */
	public boolean isUserFoldersRoot(ContainerNode container)
			throws ServiceException, RemoteException {
		return container==null?false:isUserFoldersRoot(container.getContentObject());
	}

	/*
	 * Returns true only if the supplied ContentComponent represents the Users root folder.
	 */
	private boolean isUserFoldersRoot(ContentComponent comp)
			throws ServiceException, RemoteException{
		// Only object type 75 can be the Users root, so other components never reach the server
		// settings query.
		if(comp==null || comp.getObjectType()!=75L){
			return false;
		}
		String userFoldersPath = getUserFoldersPath();
		String folderPath=null;
		if(comp instanceof ContentNode){
			folderPath = ((ContentNode)comp).getPath();
		}
		// Non-ContentNode components give false, and so does a missing configured path, since
		// equalsIgnoreCase(null) is false.
		return folderPath==null?false:folderPath.equalsIgnoreCase(userFoldersPath);
	}

	/*
	 * Returns true only if the supplied ContainerNode represents a user home folder.
	 */
	public boolean isUserHomeFolder(ContainerNode container)
			throws ServiceException,
			RemoteException{
		return container==null?false:isUserHomeFolder(container.getContentObject());
	}


	/*
	 * Returns true only if the supplied ImportContainerNode represents a user home folder.
	 */
	public boolean isUserHomeFolder(ImportContainerNode container)
			throws ServiceException,
			RemoteException{
		return container==null?false:isUserHomeFolder(container.getContentObject());
	}

	/*
	 * Returns true only if the supplied ContentComponent represents a user home folder.
	 */
	private boolean isUserHomeFolder(ContentComponent comp)
			throws ServiceException,
			RemoteException{
		// Only object type 28 qualifies, and then only when the folder has at least one
		// AssociatedIdentity.
		if(comp==null || comp.getObjectType()!=28L){
			return false;
		}
		//See if this folder is linked to an identity
		ServerInterface server = _metadataTemplate.getServer();
		// Template limits the fetch to the AssociatedIdentity association of the folder tree.
		String s = "<Templates><Tree><AssociatedIdentity/></Tree></Templates>";
		FilterInterface filter = new Filter();
		filter.setType("Tree");
		filter.setOMRTemplate(s);
		BrowseMetadataInterface browse = server.browseFetch(comp.getId(), filter);

		if( browse!=null ){
			List<BrowseMetadataInterface> identities = (List<BrowseMetadataInterface>)browse.get("AssociatedIdentity");
			if(identities!=null && !identities.isEmpty()){
				return true;
			}
		}
		return false;
	}


	/*
	 * Gets the specified user folder, creating it if necessary.
	 */
	public FolderInterface createUserFolder(String folderType, String identityName) throws ServiceException, RemoteException{
		return getUserFolder(folderType, identityName, true);
	}

	/*
	 * Gets the specified user folder without creating it.
	 */
	public FolderInterface getUserFolder(String folderType, String identityName) throws ServiceException, RemoteException{
		return getUserFolder(folderType, identityName, false);
	}

	/*
	 * Gets the specified user folder, creating it if requested.
	 */
	private FolderInterface getUserFolder(String folderType, String identityName, boolean create) throws ServiceException, RemoteException{
		ServerInterface server = _metadataTemplate.getServer();
		UserFolderType type;
		if(FOLDERTYPE_HOME.equalsIgnoreCase(folderType)){
			type = UserFolderType.HOMEFOLDER;
		}else if(FOLDERTYPE_MYFOLDER.equalsIgnoreCase(folderType)){
			type = UserFolderType.MYFOLDER;
		}else if(FOLDERTYPE_APPDATA.equalsIgnoreCase(folderType)){
			type = UserFolderType.APPFOLDER;
		}else{
			throw new IllegalArgumentException("Invalid folder type");
		}
		// With create false a missing folder comes back as null, which doesUserFolderExistOnServer
		// reads as absent.
		FolderInterface folder = server.getHomeFolder(identityName, type, null, create);
		return folder;
	}

	/*
	 * Determines if an identity exists with the supplied identity name.
	 */
	public boolean doesIdentityExistOnServer(String identityName)
			throws ServiceException, RemoteException{
		ServerInterface server = _metadataTemplate.getServer();
		FilterInterface filter = new Filter();
		filter.setType("Person");
		// The name goes through toSearchLiteral so its quotes and markup characters cannot end the
		// predicate or the search attribute.
		String searchString = "<XMLSelect search=\"*[@Name=" + toSearchLiteral(identityName) + "]\"/>";
		filter.setExplicitSearchString("omi", searchString);
		List<BrowseMetadataInterface> identities = server.browseSearch(filter);
		return identities==null?false:!identities.isEmpty();
	}

	/*
	 * Builds a quoted literal for an XMLSelect search attribute value.
	 */
	private static String toSearchLiteral(String value) {
		// A null name becomes the text "null" and is searched for as such.
		String text = String.valueOf(value);
		boolean hasApos = text.indexOf('\'') >= 0;
		// A name holding both quote kinds cannot be wrapped in either, so it is rejected.
		if (hasApos && text.indexOf('"') >= 0) {
			throw new IllegalArgumentException("Invalid identity name");
		}
		// The search sits in a double-quoted attribute, so a double-quote delimiter is written as
		// &quot;; for example O'Neil becomes &quot;O'Neil&quot;.
		String quote = hasApos ? "&quot;" : "'";
		// Twelve extra characters cover two &quot; delimiters of six characters each.
		StringBuilder sb = new StringBuilder(text.length() + 12);
		sb.append(quote);
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				// Reached only when the name has no apostrophe; escaping keeps the surrounding
				// attribute intact.
				case '"': sb.append("&quot;"); break;
				default: sb.append(c);
			}
		}
		sb.append(quote);
		return sb.toString();
	}

	/*
	 * Determines if a folder of the specified type exists with the supplied identity name.
	 */
	public boolean doesUserFolderExistOnServer(String folderType, String identityName)
			throws ServiceException, RemoteException{
		//Ask the server to get the folder
		return getUserFolder(folderType, identityName)!=null;
	}

	/**
	 * Works out what the name of the user folder should be on the server
	 */
	public String getUserFolderNameOnServer(String folderType, String identityName) throws ServiceException, RemoteException{
		ServerInterface server = _metadataTemplate.getServer();
		// Only OMIServer exposes an MdFactory; any other server yields an empty name, not null.
		if(server instanceof OMIServer){
			MdFactory factory = ((OMIServer)server).getMdFactory();
			return factory.getOMIUtil().getUserHomeFolderName(identityName, folderType);
		}
		return "";
	}

	/*
	 * Obtains the User folders root path from the server metadata settings.
	 */
	public String getUserFoldersPath() 
			throws ServiceException,
			RemoteException{
		ServerInterface server = _metadataTemplate.getServer();
		RepositoryInterface repos = server.getFoundationRepository();
		String pathValue=null;

		String templates = "<Templates><PropertySet Name=\"\" PropertySetName=\"\"><SetProperties/></PropertySet><Property PropertyName=\"\" DefaultValue=\"\"/></Templates>";
		// The set name is a constant without quotes, so plain single quotes suffice here.
		String search = "<XMLSelect search=\"*[@PropertySetName='" + PROPERTY_METADATA_SETTINGS + "']\"/>";
		FilterInterface filter = new Filter();
		filter.setType("PropertySet");
		filter.setExplicitSearchString("omi", search);
		filter.setOMRTemplate(templates);
		// Throws ClassCastException unless the foundation repository is an OMIRepositoryInterface.
		filter.setOMRRepository(((OMIRepositoryInterface) repos).getDefaultRepositoryId());
		List<BrowseMetadataInterface> browseObjects = server.browseSearch(filter);
		if (browseObjects!=null && !browseObjects.isEmpty())
		{
			// Only the first matching property set is read, and the first matching property wins;
			// null if either is missing.
			BrowseMetadataInterface browse = browseObjects.get(0);
			List<BrowseMetadataInterface> properties = (List<BrowseMetadataInterface>)browse.get("SetProperties");
			if(properties!=null){
				for(BrowseMetadataInterface property: properties){
					if(PROPERTY_USER_FOLDERS_PATH.equals(property.get("PropertyName"))){
						pathValue = (String)property.get("DefaultValue");
						break;
					}
				}
			}
		}

		return pathValue;
	}
}
