/*
 * Loads relationships for a deployed job metadata object. It wraps the JFJob in a DeployedJob and
 * adds a link to its batch server. It then adds either links to each transformation source, for a
 * job whose transform role is SCHEDULER_BRIDGE_JOB, or a link to the associated job. Each helper
 * resolves the object through the server's factoryProcess and adds the link to the model passed
 * in. A null object or an unresolved object is skipped. Service and metadata exceptions become
 * RelationshipException; remote exceptions become ContentRuntimeException.
 */
package com.ralnoro.svcs.scheduling.server.dao;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.JFJob;
import com.ralnoro.metadata.remote.Job;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.scheduler.api.oma.DeployedJob;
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

@Repository
public class DeployedJobRelationshipDAO extends BaseOMRRelationshipDAO<MetadataInterface>
{
	/**
	 * Metadata template naming the JFJob associations AssociatedJob and TargetSpecifications.
	 */
	private static final String TEMPLATE = "<Templates><JFJob><AssociatedJob/><TargetSpecifications/></JFJob></Templates>";
	
	protected String getTemplate()
	{
		return TEMPLATE;
	}

	/**
	 * The returned list always holds just the given model, with any relationships added to it. A
	 * repository entity that is not a JFJob leaves the model unchanged.
	 */
	protected List<RelationshipModel> loadRelationships(RelationshipModel model, MetadataInterface metadataObject) throws RelationshipException
	{
		List<RelationshipModel> models = new ArrayList<RelationshipModel>(1);
		models.add(model);
        try
        {
        	ServerInterface server = metadataObject.getRepository().getServer();
        	CMetadata meta = (CMetadata) metadataObject.getRepositoryEntity();
            if (meta instanceof JFJob)
            {
            	DeployedJob deployedJob = new DeployedJob((JFJob) meta);
            	
            	// Add relationship to batch server
            	ServerComponent sc = deployedJob.getBatchServer();
        		addBatchServerRelationship(model, server, sc);                	
        		
        		// Add relationship to scheduler job (if not bridge job) or pre
        		// and post processing
            	Job job = deployedJob.getJobObject();
            	// The role comparison ignores case. When job is null, the else branch runs and
            	// addJobRelationship returns without adding anything.
            	if (job != null && "SCHEDULER_BRIDGE_JOB".equalsIgnoreCase(job.getTransformRole()))
            	{
            		List<Transformation> transformationSources = job.getTransformationSources();
            		for (Transformation transformationSource : transformationSources)
            		{
            			addTransformationRelationship(model, server, transformationSource);
            		}
            	}
            	else
            	{
            		addJobRelationship(model, server, job);
            	}
            }
        }
        catch (ServiceException e)
		{
			throw new RelationshipException(e.getMessage(), e);
		}
		catch (MdException e)
		{
        	throw new RelationshipException(e.getMessage(),e);
        }
		catch (RemoteException e)
		{
        	throw new ContentRuntimeException(e);
        }

		return models;
	}
	
	private void addBatchServerRelationship(RelationshipModel model, ServerInterface server, ServerComponent sc) 
		throws ServiceException, RemoteException, RelationshipException
	{
		// Returns early on a null server, an unresolved metadata object or an unknown object type.
		// The batch server link uses relationship code "A".
		if (sc == null) { return; }
        MetadataInterface mi = server.factoryProcess(sc);
        if (mi != null)
        {
        	ObjectType type = objectTypeService.getTypeByName(getObjectTypeName(mi));
        	if (type != null)
        	{
        		relationshipUtil.addRelationship(model, mi, type.getId(), "A");
        	}
        }
	}

	private void addJobRelationship(RelationshipModel model, ServerInterface server, Job job) 
		throws ServiceException, RemoteException, RelationshipException
	{
    	if (job == null) { return; }
        MetadataInterface mi = server.factoryProcess(job);
        if (mi != null)
        {
        	// Uses the fixed type id 164 instead of a lookup by type name, and the relationship
        	// code "D".
        	relationshipUtil.addRelationship(model,mi, 164L, "D");
        }
	}

	private void addTransformationRelationship(RelationshipModel model, ServerInterface server, Transformation transformation) 
		throws ServiceException, RemoteException, RelationshipException
	{
    	if (transformation == null) { return; }
        MetadataInterface mi = server.factoryProcess(transformation);
        if (mi != null)
        {
        	// The type is looked up by the transformation's object type name. An unknown type
        	// skips the link.
        	ObjectType type = objectTypeService.getTypeByName(getObjectTypeName(mi));
        	if (type != null)
        	{
        		relationshipUtil.addRelationship(model, mi, type.getId(), "D");
        	}
        }
	}
}
