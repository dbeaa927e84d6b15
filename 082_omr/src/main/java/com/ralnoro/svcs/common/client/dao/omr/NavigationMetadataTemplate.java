package com.ralnoro.svcs.common.client.dao.omr;

import com.ralnoro.services.information.UserFolderType;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.favorites.FavoritesFolder;
import com.ralnoro.services.information.metadata.favorites.FavoritesGroup;
import com.ralnoro.services.information.publicobject.PublicObjectInterface;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;
import com.ralnoro.services.information.sasfolders.FolderNodeInterface;
import com.ralnoro.services.information.sasfolders.PublicObjectNodeInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * The navigation of the metadata server's folders: the kinds of folders (plain, system, users', My
 * Folder, virtual, secured data, favorites, history, search, repository roots) and their object
 * types, and the navigation nodes made of public objects. A node's content id is the object's id and
 * metadata type (id/type).
 */
public class NavigationMetadataTemplate
{
	/** The object types of folders: folder, virtual, search, system, favorites, group, user, history, root, secured data. */
	private static final Set<Long> FOLDER_TYPES = new HashSet<Long>(Arrays.asList(28L, 30L, 77L, 75L, 76L, 78L, 85L, 104L,
		105L, 167L));

	private MetadataTemplate metadataTemplate;

	private final MetadataContentUtils metadataUtils = new MetadataContentUtils();

	@Autowired
	public void setMetadataTemplate(@Qualifier("currentUserMetadataTemplate") MetadataTemplate metadataTemplate)
	{
		this.metadataTemplate = metadataTemplate;
	}

	public boolean isFolderType(long objectType)
	{
		return FOLDER_TYPES.contains(Long.valueOf(objectType));
	}

	/** The public type of the object (its type descriptor's name), or null. */
	public String getPublicType(PublicObjectInterface poi)
	{
		try
		{
			TypeDescriptorInterface descriptor = poi.getTypeDescriptor();
			return null == descriptor ? null : descriptor.getTypeName();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/** Whether the folder is a system folder (folder type System). */
	public boolean isSystemFolder(PublicObjectInterface poi)
	{
		try
		{
			return poi instanceof FolderInterface && "System".equals(((FolderInterface) poi).getFolderType());
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/** Whether the folder is a user's own (My Folder in the user's folder of the users' folders). */
	public boolean isUsersFolder(PublicObjectInterface poi)
	{
		try
		{
			if (!(poi instanceof FolderInterface) || !"My Folder".equals(poi.getName()))
			{
				return false;
			}
			FolderInterface home = ((FolderInterface) poi).getParent();
			FolderInterface users = null == home ? null : home.getParent();
			return null != users && "User Folders".equals(users.getName()) && null == users.getParent();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	public boolean isVirtualFolder(PublicObjectInterface poi)
	{
		return "Folder.Virtual".equals(getPublicType(poi));
	}

	public boolean isSecuredDataFolder(PublicObjectInterface poi)
	{
		return "Folder.SecuredData".equals(getPublicType(poi));
	}

	public boolean isFavoritesGroup(PublicObjectInterface poi)
	{
		return poi instanceof FavoritesGroup || "FavoritesGroup".equals(getPublicType(poi));
	}

	public boolean isFavoritesFolder(PublicObjectInterface poi)
	{
		return "FavoritesFolder".equals(getPublicType(poi)) && !isHistoryFolder(poi);
	}

	/** Whether the object is the history folder of an application (History in its folder of the user's Application Data). */
	public boolean isHistoryFolder(PublicObjectInterface poi)
	{
		try
		{
			if (!"FavoritesFolder".equals(getPublicType(poi)) || !"History".equals(poi.getName()) || !(poi instanceof FolderInterface))
			{
				return false;
			}
			FolderInterface application = ((FolderInterface) poi).getParent();
			FolderInterface applicationData = null == application ? null : application.getParent();
			FolderInterface users = metadataTemplate.getServer().getHomeFolder(null, UserFolderType.APPFOLDER, null, false);
			return null != applicationData && null != users
				&& applicationData.getPathUrl().getAbsolutePath().equals(users.getPathUrl().getAbsolutePath());
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	public boolean isRepositoryRoot(PublicObjectInterface poi)
	{
		try
		{
			return poi instanceof FolderInterface && metadataUtils.isRepositoryRoot((FolderInterface) poi, metadataTemplate.getServer());
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/** The object type of the folder by its kind. */
	public long getFolderTypeFromFolderNode(FolderNodeInterface folder)
	{
		if ("RootFolder".equals(getPublicType(folder)))
		{
			return 29L;
		}
		if (isHistoryFolder(folder))
		{
			return 104L;
		}
		if (isFavoritesFolder(folder))
		{
			return 76L;
		}
		if ("SearchFolder".equals(getPublicType(folder)))
		{
			return 77L;
		}
		if (isVirtualFolder(folder))
		{
			return 30L;
		}
		if (isSecuredDataFolder(folder))
		{
			return 167L;
		}
		if (isSystemFolder(folder))
		{
			return 75L;
		}
		if (isUsersFolder(folder))
		{
			return 85L;
		}
		if (isRepositoryRoot(folder))
		{
			return 105L;
		}
		return 28L;
	}

	/** The content id of the object: its id and metadata type. */
	public String getContentId(PublicObjectInterface poi)
	{
		return metadataUtils.getContentId(poi);
	}

	/**
	 * The navigation node of the public object: a container node for the types that hold others; its
	 * content object (of the class given) carries the object's fields, its type and its path (the
	 * path given, else the object's folder path); its parent is the folder that holds it.
	 */
	public <T extends ContentNode> NavigationNode getNodeFromPublicObject(PublicObjectInterface poi, String path,
		ObjectType objectType, Class<T> contentClass)
	{
		try
		{
			T content = contentClass.newInstance();
			metadataUtils.populateContentObjectFromMetadata(content, poi);
			content.setId(getContentId(poi));
			content.setObjectType(null == objectType ? -1L : objectType.getId());
			content.setObjectTypeName(null == objectType ? getPublicType(poi) : objectType.getName());
			String navigationPath = null == path ? poi.getPathUrl().getAbsolutePath() : path;
			content.setPath(navigationPath);
			NavigationNode node = null != objectType && objectType.isContainer() ? new ContainerNode() : new NavigationNode();
			node.setContentObject(content);
			node.setNavigationPath(navigationPath);
			node.setParentId(getParentId(poi));
			return node;
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/**
	 * The identity of the folder or favorites container that holds the object (another object's: the
	 * first of its folders; a top folder's: the root folder's, ROOT_FOLDER_ID), or null.
	 */
	private ObjectIdentity getParentId(PublicObjectInterface poi) throws Exception
	{
		MetadataInterface parent = null;
		if (poi instanceof FolderInterface)
		{
			parent = ((FolderInterface) poi).getParent();
		}
		else if (poi instanceof FavoritesGroup)
		{
			parent = ((FavoritesGroup) poi).getFavoritesContainer();
		}
		else
		{
			parent = poi.getParent();
		}
		if (null == parent)
		{
			return poi instanceof FolderInterface && !"RootFolder".equals(getPublicType(poi))
				? new ObjectIdentity(29L, com.ralnoro.svcs.common.client.dao.DaoConstants.ROOT_FOLDER_ID) : null;
		}
		PublicObjectNodeInterface node = com.ralnoro.services.information.sasfolders.FolderModelFactory
			.createSASFoldersModel(metadataTemplate.getServer()).getObject(parent.getReposKey(), null);
		long type = node instanceof FolderNodeInterface ? getFolderTypeFromFolderNode((FolderNodeInterface) node)
			: node instanceof FavoritesFolder ? 76L : isFavoritesGroup(node) ? 78L : -1L;
		return new ObjectIdentity(type, getContentId(node));
	}
}
