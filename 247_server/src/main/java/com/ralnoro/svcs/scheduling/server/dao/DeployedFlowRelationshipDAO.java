package com.ralnoro.svcs.scheduling.server.dao;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.JFJob;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.scheduler.api.oma.DeployedFlow;
import com.ralnoro.scheduler.api.oma.DeployedJob;
import com.ralnoro.scheduler.model.SchedulerException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.dao.omr.BaseOMRRelationshipDAO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * A class that provides support for loading the relationships of deployed flows in the content management library.
 */
@Repository
public class DeployedFlowRelationshipDAO extends BaseOMRRelationshipDAO<MetadataInterface>
{
	/**
	 * Metadata template that names the associations fetched with JFJob and TransformationActivity
	 * objects.
	 */
	private static final String TEMPLATE = "<Templates><JFJob><ComputeLocations/><JobActivities/></JFJob><TransformationActivity><Jobs/></TransformationActivity></Templates>";

	protected String getTemplate()
	{
		return TEMPLATE;
	}
	
	@Override
	protected List<RelationshipModel> loadRelationships(RelationshipModel model, MetadataInterface metadataObject)
	                                                                                          throws RelationshipException
	{
	
		// Populate the list with the model argument. This model should be populated with information extracted from the metadata object. 
		List<RelationshipModel> models = new ArrayList<RelationshipModel>(1);
		// The returned list always holds just this one model. Relationships are attached to it
		// rather than returned as separate entries.
		models.add(model);
		
		// Add any relationships here.
		try
		{
			ServerInterface server = metadataObject.getRepository().getServer();
			CMetadata metaObject = (CMetadata) metadataObject.getRepositoryEntity();
			
			// Objects that are not JFJob get no relationships, and the model is returned
			// unchanged.
			if (metaObject instanceof JFJob)
			{
				// The job is wrapped using its own object store, so related objects load from the
				// same store.
				DeployedFlow deployedFlow = new DeployedFlow((JFJob) metaObject, metaObject.getObjectStore());
				
				// Load the scheduling server component relationship.
				ServerComponent sc = deployedFlow.getSchedulerComponent();
				// A null scheduler component is skipped inside the helper.
				addSchedulingServerRelationship(model, server, sc);
				
				// Add relationship for each job that this flow depends on
				// including flows too.
				List<Object> jobs = deployedFlow.getJobs();
				// Entries that are neither DeployedJob nor DeployedFlow are ignored. Nested flows
				// get the same dependency type as jobs.
				for (Object obj : jobs)
				{
					if (obj instanceof DeployedJob)
					{
						JFJob jfjob = ((DeployedJob) obj).getDeployedJobObject();
						addJobRelationship(model, server, jfjob);
					}
					else if (obj instanceof DeployedFlow)
					{
						JFJob jfjob = ((DeployedFlow) obj).getMetadataObject();
						addJobRelationship(model, server, jfjob);
					}
				}
			}	
		}
		catch (ServiceException e)
		{
			// Service and metadata errors become the checked RelationshipException, while remote
			// errors below become the unchecked ContentRuntimeException.
			throw new RelationshipException(e.getMessage(), e);
		}
		catch (MdException | SchedulerException e)
		{
			throw new RelationshipException(e.getMessage(), e);
		}
		catch (RemoteException e)
		{
			throw new ContentRuntimeException(e);
		}

		// returns a list containing only the model argument that was passed in.
		return models;
	}

	/**
	 * Adds nothing when the component is null, when the server cannot produce a metadata object
	 * for it, or when its type name is not registered.
	 */
	private void addSchedulingServerRelationship(RelationshipModel model, ServerInterface server, ServerComponent sc)
	                                                                                               throws ServiceException,
	                                                                                               RemoteException,
	                                                                                               RelationshipException
	{
		if (sc == null)
		{
			return;
		}
		// "A" is the short id for the association relationship type.
		MetadataInterface mi = server.factoryProcess(sc);
		if (mi != null)
		{
			// Types that are not registered are dropped silently rather than failing the whole
			// load.
			ObjectType type = objectTypeService.getTypeByName(getObjectTypeName(mi));
			if (type != null)
			{
				relationshipUtil.addRelationship(model, mi, type.getId(), "A");
			}
		}
	}

	/**
	 * Add a dependency relationship to the given job.
	 * 
	 * @param model relationship
	 * @param server metadata server
	 * @param job JF job
	 * @throws ServiceException on error
	 * @throws RemoteException on error
	 * @throws RelationshipException on error
	 */
	private void addJobRelationship(RelationshipModel model, ServerInterface server, JFJob job) throws ServiceException,
	                                                                                            RemoteException,
	                                                                                            RelationshipException
	{
		if (job == null)
		{
			return;
		}
		// "D" is the short id for the dependency relationship type.
		MetadataInterface mi = server.factoryProcess(job);
		// Same silent skips as the server relationship: a null result or an unknown type adds no
		// dependency.
		if (mi != null)
		{
			ObjectType type = objectTypeService.getTypeByName(getObjectTypeName(mi));
			if (type != null)
			{
				relationshipUtil.addRelationship(model, mi, type.getId(), "D");
			}
		}
	}

}
