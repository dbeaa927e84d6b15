package com.ralnoro.svcs.common.client.dao.omr;

import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.content.framework.client.Node;

/**
 * Copies the fields that every content object shares (identifier, name, description, dates)
 * between content objects and the metadata server's smart and browse objects.
 */
public class MetadataContentUtils
{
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
}
