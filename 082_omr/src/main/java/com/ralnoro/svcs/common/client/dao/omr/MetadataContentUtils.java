package com.ralnoro.svcs.common.client.dao.omr;

import com.ralnoro.metadata.remote.Root;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.common.client.Responsibility;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.content.framework.client.InvalidNameException;
import com.ralnoro.svcs.content.framework.client.Node;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.content.objecttype.impl.ObjectTypeServiceImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Copies the fields that every content object shares (identifier, name, description, dates)
 * between content objects and the metadata server's smart and browse objects.
 */
public class MetadataContentUtils
{
	/** The registry of object types (read from the class path, the same for every instance). */
	private static ObjectTypeService objectTypes;

	private static synchronized ObjectTypeService getObjectTypes() throws IOException
	{
		if (null == objectTypes)
		{
			objectTypes = new ObjectTypeServiceImpl();
		}
		return objectTypes;
	}

	/** The identifier, name and description of the smart object. */
	public void populateNodeFromMetadata(Node node, MetadataInterface mi)
	{
		try
		{
			node.setId(mi.getReposId());
			node.setName(mi.getName());
			node.setDescription(mi.getDescription());
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/** The node fields and the modification date of the smart object. */
	public void populateContentObjectFromMetadata(ContentObject contentObject, MetadataInterface mi)
	{
		populateNodeFromMetadata(contentObject, mi);
		try
		{
			contentObject.setModifiedDate(mi.getModifyDate());
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	public void populateContentObjectFromBrowseMetadata(ContentObject contentObject, BrowseMetadataInterface bm)
	{
		contentObject.setId(bm.getReposId());
		contentObject.setName(bm.getName());
		contentObject.setDescription(bm.getDescription());
	}

	/** Writes the name and description of the content object onto the smart object. */
	public void updateContentObject(ContentObject contentObject, MetadataInterface mi)
	{
		try
		{
			if (contentObject.getName() != null)
			{
				mi.setName(contentObject.getName());
			}
			mi.setDescription(contentObject.getDescription());
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/**
	 * The fields of the content object, its type (the smart object's type, with its id where the
	 * registry of object types knows it) and its path (the folders that hold it, and its name).
	 */
	public void populateContentNodeFromMetadata(ContentNode contentNode, MetadataInterface mi)
	{
		populateContentObjectFromMetadata(contentNode, mi);
		try
		{
			String typeName = mi.getType();
			contentNode.setObjectTypeName(typeName);
			ObjectType type = getObjectTypes().getTypeByName(typeName);
			if (null != type)
			{
				contentNode.setObjectType(type.getId());
			}
			contentNode.setPath(mi.getPathUrl().getAbsolutePath());
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/** Writes the name and description of the content node onto the smart object. */
	public void updateContentNode(ContentNode contentNode, MetadataInterface mi)
	{
		updateContentObject(contentNode, mi);
	}

	/** Makes sure that the smart object holds what the server holds before it is changed. */
	public void ensureMetadataFresh(MetadataInterface mi)
	{
		refreshMetadata(mi);
	}

	/** Reads the smart object again from the server. */
	public void refreshMetadata(MetadataInterface mi)
	{
		try
		{
			mi.refresh();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/**
	 * @throws InvalidNameException where the name is empty, has leading or trailing spaces, or holds
	 *         a slash, a backslash or a control character
	 */
	public void validateName(String name) throws InvalidNameException
	{
		if (null == name || name.trim().length() == 0)
		{
			throw new InvalidNameException("Name may not be empty.", name);
		}
		if (!name.equals(name.trim()))
		{
			InvalidNameException e = new InvalidNameException("Name may not contain leading or trailing spaces.", name);
			e.setContainsLeadingTrailingSpaces(true);
			throw e;
		}
		for (int i = 0; i < name.length(); i++)
		{
			char c = name.charAt(i);
			if (c == '/' || c == '\\' || Character.isISOControl(c))
			{
				InvalidNameException e = new InvalidNameException("Name may not contain '" + c + "' characters.", name);
				e.setIllegalChars(new char[] { c });
				throw e;
			}
		}
	}

	/** Whether the folder is the top folder of a repository other than the server's foundation repository. */
	public boolean isRepositoryRoot(FolderInterface folder, ServerInterface server)
	{
		try
		{
			return null == folder.getParent() && !server.getFoundationRepository().getId().equals(folder.getRepository().getId());
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/** The content id of the smart object: its id and metadata type (id/type). */
	public String getContentId(MetadataInterface mi)
	{
		try
		{
			return mi.getReposKey() + "/" + mi.getType();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/** The folder path of the object (the folders that hold it, and its name), or null where no folder holds it. */
	public String getPathFromBrowseMetadata(BrowseMetadata bm)
	{
		try
		{
			MetadataInterface mi = (MetadataInterface) bm;
			String path = mi.getPathUrl().getAbsolutePath();
			return path.equals("/" + mi.getName()) && !(mi instanceof FolderInterface) ? null : path;
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/** The fields of the content node from the browse object (see populateContentNodeFromMetadata). */
	public void populateContentNodeFromBrowseMetadata(ContentNode contentNode, BrowseMetadata bm)
	{
		populateContentNodeFromMetadata(contentNode, (MetadataInterface) bm);
	}

	/** The identifier, name, description and modification date of the smart object. */
	public void populateContentComponentFromMetadata(ContentComponent component, MetadataInterface mi)
	{
		populateNodeFromMetadata(component, mi);
		try
		{
			component.setModifiedDate(mi.getModifyDate());
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	public void populateContentComponentFromBrowseMetadata(ContentComponent component, BrowseMetadataInterface bm)
	{
		component.setId(bm.getReposId());
		component.setName(bm.getName());
		component.setDescription(bm.getDescription());
	}

	/** Writes the name and description of the component onto the smart object. */
	public void updateContentComponent(ContentComponent component, MetadataInterface mi)
	{
		try
		{
			if (component.getName() != null)
			{
				mi.setName(component.getName());
			}
			mi.setDescription(component.getDescription());
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/** Makes the keywords the smart object's only keywords (none for null). */
	public void setKeywordsOnMetadata(MetadataInterface mi, List<String> keywords)
	{
		try
		{
			List<Object> made = new ArrayList<Object>();
			if (keywords != null)
			{
				for (String keyword : keywords)
				{
					made.add(((OMIRepositoryInterface) mi.getRepository()).createMetadata(keyword, "Keyword"));
				}
			}
			replace(((Root) mi.getRepositoryEntity()).getKeywords(), made);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/** Makes the users, each in a role, the only ones responsible for the smart object (none for null). */
	public void setResponsibilitiesOnMetadata(MetadataInterface mi, List<Responsibility> responsibilities)
	{
		try
		{
			List<Object> made = new ArrayList<Object>();
			if (responsibilities != null)
			{
				for (Responsibility responsibility : responsibilities)
				{
					com.ralnoro.metadata.remote.ResponsibleParty party = (com.ralnoro.metadata.remote.ResponsibleParty) ((OMIRepositoryInterface) mi
							.getRepository()).createMetadata(responsibility.getUser(), "ResponsibleParty");
					party.setRole(responsibility.getRole());
					made.add(party);
				}
			}
			replace(((Root) mi.getRepositoryEntity()).getResponsibleParties(), made);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/** Makes the name and value pairs the smart object's only extensions (none for null). */
	public void setExtendedAttributesOnMetadata(MetadataInterface mi, Properties attributes)
	{
		try
		{
			List<Object> made = new ArrayList<Object>();
			if (attributes != null)
			{
				for (String name : attributes.stringPropertyNames())
				{
					com.ralnoro.metadata.remote.Extension extension = (com.ralnoro.metadata.remote.Extension) ((OMIRepositoryInterface) mi
							.getRepository()).createMetadata(name, "Extension");
					extension.setValue(attributes.getProperty(name));
					made.add(extension);
				}
			}
			replace(((Root) mi.getRepositoryEntity()).getExtensions(), made);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void replace(List association, List<Object> objects)
	{
		association.clear();
		association.addAll(objects);
	}
}
