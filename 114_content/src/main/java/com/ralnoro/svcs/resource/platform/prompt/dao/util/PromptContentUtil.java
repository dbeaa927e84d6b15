package com.ralnoro.svcs.resource.platform.prompt.dao.util;

import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.dao.omr.MetadataRelationshipUtil;

import java.util.ArrayList;
import java.util.List;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * The prompts of content objects (the objects of their Prompts association): the relationships of an
 * object to the prompts it holds, and the references to prompts that an import or copy re-points
 * to the prompts of the target (by the object's connection points).
 */
@Component
public class PromptContentUtil
{
	private static final String PROMPTS = "Prompts";

	private MetadataTemplate metadataTemplate;

	private ObjectTypeService objectTypeService;

	@Autowired
	public void setMetadataTemplate(@Qualifier("currentUserMetadataTemplate") MetadataTemplate metadataTemplate)
	{
		this.metadataTemplate = metadataTemplate;
	}

	@Autowired
	public void setObjectTypeService(ObjectTypeService objectTypeService)
	{
		this.objectTypeService = objectTypeService;
	}

	/**
	 * Adds to the model an embedded relationship to each prompt that the object holds; the prompts
	 * have no relationships of their own to report, so no further models are returned.
	 */
	public List<RelationshipModel> addPromptRelationships(MetadataInterface metadataObject, RelationshipModel model)
			throws RelationshipException
	{
		MetadataRelationshipUtil relationshipUtil = new MetadataRelationshipUtil(metadataTemplate, objectTypeService);
		for (MdRecord prompt : MdTypes.record(metadataObject).association(PROMPTS))
		{
			relationshipUtil.addEmbeddedRelationship(model, (MetadataInterface) MdTypes.soi(prompt));
		}
		return new ArrayList<RelationshipModel>();
	}

	/** Re-points the prompt references of each imported or copied object (see the two-argument form). */
	public void updatePromptReferences(List<? extends TransportNode> nodes)
	{
		for (TransportNode node : nodes)
		{
			try
			{
				updatePromptReferences(new ObjectIdentity(node.getObjectType(), node.getTargetId()), node.getConnectionPoints());
			}
			catch (ObjectNotFoundException e)
			{
				throw new ContentRuntimeException(e.getMessage(), e);
			}
		}
	}

	/** Re-points the prompt references of the imported or copied object (see the two-argument form). */
	public void updatePromptReferences(TransportNode node) throws ContentException
	{
		updatePromptReferences(new ObjectIdentity(node.getObjectType(), node.getTargetId()), node.getConnectionPoints());
	}

	/**
	 * Each prompt of the object that a connection point maps (its source) to another prompt (its
	 * target) is replaced by the target prompt.
	 */
	public void updatePromptReferences(ObjectIdentity identity, List<ConnectionPoint> connectionPoints)
			throws ObjectNotFoundException
	{
		MetadataInterface object = metadataTemplate.searchMetadataObjectById(identity.getId());
		if (object == null)
		{
			throw new ObjectNotFoundException("Object not found: " + identity.getId(), identity.getId());
		}
		MdRecord record = MdTypes.record(object);
		MetadataServer server = MetadataServer.get();
		for (ConnectionPoint connectionPoint : connectionPoints)
		{
			MdRecord source = server.getObject(connectionPoint.getSourceId());
			MdRecord target = server.getObject(connectionPoint.getTargetId());
			if (source != null && target != null && source != target && record.association(PROMPTS).contains(source))
			{
				server.dissociate(record, PROMPTS, source);
				server.associate(record, PROMPTS, target);
			}
		}
	}
}
