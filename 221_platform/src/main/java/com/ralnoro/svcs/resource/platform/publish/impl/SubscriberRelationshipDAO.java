/*
 * Builds the relationship list for a subscriber object by linking its profile owner and, depending
 * on its delivery transport, either its destination directory and server or its message queue,
 * each as an "A" relationship on the given model. The base DAO supplies relationshipUtil and
 * objectTypeService and calls loadRelationships, while getTemplate hands it a fixed XML template
 * string.
 */
package com.ralnoro.svcs.resource.platform.publish.impl;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.ContentDestination;
import com.ralnoro.services.information.metadata.DirectoryInterface;
import com.ralnoro.services.information.metadata.MessageQueueInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PersonInterface;
import com.ralnoro.services.information.metadata.ServerInterface;
import com.ralnoro.services.information.metadata.SubscriberInterface;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.dao.omr.BaseOMRRelationshipDAO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class SubscriberRelationshipDAO extends BaseOMRRelationshipDAO<SubscriberInterface>
{
	private static final String TEMPLATE = "<Templates><ITContentSubscriber><ContentDestination/><Documents/><ProfileOwner/><TargetTransformations/></ITContentSubscriber><Directory><Parent/><DeployedComponents/></Directory></Templates>";
	
	protected String getTemplate()
	{
		return TEMPLATE;
	}
	


	/**
	 * Relationships are added to the passed model in place, and the method returns a list holding
	 * just that model, which is why the initial capacity is 1. ServiceException becomes a
	 * RelationshipException with the same message and cause, while RemoteException is rethrown
	 * unchecked.
	 */
	@Override
	protected List<RelationshipModel> loadRelationships(RelationshipModel model, SubscriberInterface subi) throws RelationshipException
	{
		//There can be zero or more relationships
		
		List<RelationshipModel> models = new ArrayList<RelationshipModel>(1);
		

		try
		{
			//Profile owner
			PersonInterface person = subi.getPerson();
			if(person != null)
			{
				//add person as assoc
				relationshipUtil.addRelationship(model, person, "A");
			}
			
			//Add destinations
			String deliveryTransport = subi.getDeliveryTransport();
			// The comparison ignores case, so "WebDAV" also takes this branch; a transport other
			// than webdav or queue adds no destination links.
			if (deliveryTransport.equalsIgnoreCase("webdav"))
			{
				ContentDestination cd = subi.getContentDestination();
				if (cd != null)
				{
					DirectoryInterface di = cd.getBasePathDirectory();
					if (di != null)
					{
						// The directory is linked by repository key, path and type id, so its type
						// name must resolve to an ObjectType; if it does not, the directory is
						// skipped but the server below is still linked.
						ObjectType ot = getObjectType(di);
						if (ot!=null)
						{
							relationshipUtil.addRelationship(model, di.getReposKey(), di.getFilePath(), ot.getId(), "A");
						}
					}
					
					ServerInterface si = cd.getServer();
					if (si!=null)
					{
						relationshipUtil.addRelationship(model, si, "A");
					}
				}
			}
			else if("queue".equalsIgnoreCase(deliveryTransport))
			{
					MessageQueueInterface mq = subi.getMessageQueue();
					if(null!=mq)
					{
						relationshipUtil.addRelationship(model, mq, "A");
					}
			}
				
		}
		catch (ServiceException e)
		{
			throw new RelationshipException(e.getMessage(), e);
		} 
		catch (RemoteException e)
		{
			throw new ContentRuntimeException(e);
		}
		
		// The model is added after the try, so it is returned even when nothing was linked, e.g. a
		// subscriber with no person and an unrecognised transport.
		models.add(model);
		
		return models;
	}

	/**
	 * Resolves the metadata object's type name through the inherited objectTypeService.
	 */
	private ObjectType getObjectType(MetadataInterface mi) throws RemoteException, ServiceException
	{
		return objectTypeService.getTypeByName(mi.getType());
	}
}
