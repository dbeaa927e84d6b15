package com.ralnoro.svcs.common.client.dao.omr;

import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.common.client.SASObjUri;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * The base of the data access objects that read the metadata server as the calling user.
 * Identifiers may carry the metadata type after a slash ("A0000001.B0000001/Machine").
 */
public abstract class AbstractOmrDAO
{
	private MetadataTemplate metadataTemplate;
	private ObjectTypeService objectTypeService;
	private final MetadataContentUtils metadataUtils = new MetadataContentUtils();

	@Autowired
	public void setMetadataTemplate(@Qualifier("currentUserMetadataTemplate") MetadataTemplate metadataTemplate)
	{
		this.metadataTemplate = metadataTemplate;
	}

	public MetadataTemplate getMetadataTemplate()
	{
		return metadataTemplate;
	}

	@Autowired
	public void setObjectTypeService(ObjectTypeService objectTypeService)
	{
		this.objectTypeService = objectTypeService;
	}

	public ObjectTypeService getObjectTypeService()
	{
		return objectTypeService;
	}

	protected UserContextInterface getUserContext()
	{
		return metadataTemplate.getUserContext();
	}

	protected SessionContextInterface getSessionContext()
	{
		return metadataTemplate.getSessionContext();
	}

	/** The smart object at the URI's folder path, or null. */
	protected MetadataInterface getMetadataObject(SASObjUri uri)
	{
		try
		{
			return metadataTemplate.getInformationService().getObjectByPath(getUserContext(), new PathUrl(uri.toString()));
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/** The smart object with the id (a trailing "/type" is allowed), or null. */
	protected MetadataInterface getMetadataObjectById(String id)
	{
		return metadataTemplate.searchMetadataObjectById(id, (String) null);
	}

	/** The browse object with the id (a trailing "/type" is allowed), or null. */
	protected BrowseMetadata getBrowseMetadataById(String id, String template)
	{
		return (BrowseMetadata) getMetadataObjectById(id);
	}

	/** The internal version of an object: the time of its last change, or -1 if unknown. */
	protected long getInternalVersion(MetadataInterface mi)
	{
		return modifyTime(mi);
	}

	/** The internal version of a browse object: the time of its own last change (whatever a subclass adds to a smart object's). */
	protected long getInternalVersion(BrowseMetadata bm)
	{
		return modifyTime((MetadataInterface) bm);
	}

	private static long modifyTime(MetadataInterface mi)
	{
		try
		{
			Date modified = mi.getModifyDate();
			return modified == null ? -1L : modified.getTime();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	protected MetadataContentUtils getMetadataUtils()
	{
		return metadataUtils;
	}

	/** The fields of the content node, its type and its path, from the smart object. */
	protected void populateContentNodeFromMetadata(ContentNode contentNode, MetadataInterface mi)
	{
		metadataUtils.populateContentNodeFromMetadata(contentNode, mi);
	}

	/** The id, name and description of the content object, and its type (the object's metadata type, with its id where the registry of object types knows it), from the browse object. */
	protected void populateContentObjectFromBrowseMetadata(ContentObject contentObject, BrowseMetadata bm)
	{
		metadataUtils.populateContentObjectFromBrowseMetadata(contentObject, bm);
		contentObject.setObjectTypeName(bm.getNativeType());
		ObjectType type = getObjectTypeService().getTypeByName(bm.getNativeType());
		if (type != null)
		{
			contentObject.setObjectType(type.getId());
		}
	}

	/** The content id (id/type), name and description of the component, and an object's dates, from the browse object. */
	protected void populateContentComponentFromBrowseData(ContentComponent component, BrowseMetadata bm)
	{
		component.setId(metadataUtils.getContentId((MetadataInterface) bm));
		component.setName(bm.getName());
		component.setDescription(bm.getDescription());
		if (component instanceof ContentObject)
		{
			metadataUtils.populateContentObjectFromMetadata((ContentObject) component, (MetadataInterface) bm);
			component.setId(metadataUtils.getContentId((MetadataInterface) bm));
		}
		component.setInternalVersion(getInternalVersion(bm));
	}

	protected InformationServiceInterface getInformationService()
	{
		return metadataTemplate.getInformationService();
	}

	/** The object at the folder path (e.g. /System/Publishing/Channels/News(Channel)), or null. */
	protected MetadataInterface getMetadataObject(String path)
	{
		return metadataTemplate.getMetadataObjectByPath(path);
	}

	/** @throws ValidationException where the name is empty, has leading or trailing spaces or holds a slash, a backslash or a control character */
	protected void validateName(String name) throws ValidationException
	{
		metadataUtils.validateName(name);
	}

	/** A new object of the type (a metadata type, or the public type of a smart object) named as given, in the folder. */
	protected MetadataInterface makeNewMetadata(FolderInterface folder, String name, String type)
	{
		try
		{
			MetadataInterface mi = getInformationService().newMetadata(null, name, folder.getRepository(), type);
			folder.addMember(mi);
			return mi;
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	protected void populateContentObject(ContentObject contentObject, MetadataInterface mi)
	{
		metadataUtils.populateContentObjectFromMetadata(contentObject, mi);
	}

	protected void populateContentComponentFromMetadata(ContentComponent component, MetadataInterface mi)
	{
		metadataUtils.populateContentComponentFromMetadata(component, mi);
	}

	protected void updateContentObject(ContentObject contentObject, MetadataInterface mi)
	{
		metadataUtils.updateContentObject(contentObject, mi);
	}

	/** The navigation path of the node (the object's folder path) and its parent (the folder that holds it). */
	protected void populateNavigationNodeFromMetadata(NavigationNode node, MetadataInterface mi)
	{
		try
		{
			node.setNavigationPath(mi.getPathUrl().getAbsolutePath());
			MetadataInterface parent = mi.getParent();
			if (parent != null)
			{
				node.setParentId(new ObjectIdentity(getObjectTypeId(parent.getType()), parent.getReposKey()));
			}
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/** The id of the object type of the name, or 0 if the registry of object types has none. */
	protected long getObjectTypeId(String typeName)
	{
		ObjectType type = objectTypeService.getTypeByName(typeName);
		return type == null ? 0L : type.getId();
	}

	/** The name of the object type of the id, or null. */
	protected String getObjectTypeName(long objectTypeId)
	{
		ObjectType type = objectTypeService.getTypeById(objectTypeId);
		return type == null ? null : type.getName();
	}
}
