/*
 * Collects the relationships of an external table stored in the metadata repository.
 * loadRelationships walks the associations named in TEMPLATE: the servers that the owning file and
 * each of its file references are deployed to, the columns and column prompts, the content
 * prompts, and the transformation steps of classifier maps that target the table. The injected
 * PromptContentUtil supplies the prompt models, and addServerRelationships resolves each server's
 * object type. The input model comes first in the result, followed by the column models and then
 * the prompt models.
 */
package com.ralnoro.svcs.content.platform.di.dao;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.ClassifierMap;
import com.ralnoro.metadata.remote.DeployedComponent;
import com.ralnoro.metadata.remote.ExternalTable;
import com.ralnoro.metadata.remote.File;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.SASFileRef;
import com.ralnoro.metadata.remote.TransformationStep;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.dao.omr.BaseOMRRelationshipDAO;
import com.ralnoro.svcs.resource.platform.prompt.dao.util.PromptContentUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository 
public class ExternalFileRelationshipDAO extends BaseOMRRelationshipDAO<MetadataInterface>
{
	/**
	 * Names, for each metadata type, the associations that loadRelationships reads. These are
	 * ExternalTable's OwningFile, Columns and TargetClassifierMaps, File's DeployedComponents and
	 * FileRefs, SASFileRef's DeployedComponents, and ClassifierMap's Steps.
	 */
	private final static String TEMPLATE = "<Templates>" + 
												"<ExternalTable>" +
													"<Columns/>" +
													"<Documents/>" +
													"<OwningFile/>" +
													"<TargetClassifierMaps/>" +
												"</ExternalTable>" +
												"<Column>" +
									  				"<Documents/>" +
									  			"</Column>" +
												"<File>" +
													"<DeployedComponents/>" +
													"<FileRefs/>" +
												"</File>" +
												"<SASFileRef>" +
													"<DeployedComponents/>" +
												"</SASFileRef>" +
												"<ClassifierMap>" +
													"<Steps/>" +
												"</ClassifierMap>" +
											"</Templates>";
	
	 /**
	    * A default prompt content discovery utility.
	    *
	    */
	   private PromptContentUtil promptContentUtil;
	   
	   /**
	    * Set the prompt content discover utility.
	    *
	    * @param promptContentUtil prompt content discovery utility.
	    */
	   @Autowired
	   public void setPromptContentUtil(final PromptContentUtil promptContentUtil)
	   {
	      // Injected by Spring; loadRelationships uses it for every external table, so it must be
	      // set before any load.
	      this.promptContentUtil = promptContentUtil;
	   }
	   

	/**
	 * @see com.ralnoro.svcs.content.relationship.dao.omr.BaseOMRRelationshipDAO#getTemplate()
	 */
	protected String getTemplate()
	{
		return TEMPLATE;
	}

	/**
	 * @see com.ralnoro.svcs.content.relationship.dao.omr.BaseOMRRelationshipDAO#loadRelationships(com.ralnoro.svcs.content.relationship.client.RelationshipModel, java.lang.Object)
	 */
	protected List<RelationshipModel> loadRelationships(RelationshipModel model, MetadataInterface metadataObject) 
		throws RelationshipException
	{
		// The result always starts with the model passed in, so callers get that one entry even
		// when the object is not an external table.
		List<RelationshipModel> models = new ArrayList<RelationshipModel>();
		models.add(model);
		try
		{
			CMetadata meta = (CMetadata) metadataObject.getRepositoryEntity();
			// Any other repository type gets no relationships beyond the input model.
			if (!(meta instanceof ExternalTable))
			{
				return models;
			}
			ExternalTable metaExternalFile = (ExternalTable) meta;
			File file = metaExternalFile.getOwningFile();
			if (file != null)
			{
				// Server relationships are added to the input model itself and are not returned as
				// separate models.
				addServerRelationships(model, file.getDeployedComponents());
				List<SASFileRef> fileRefs = file.getFileRefs();
				if (!fileRefs.isEmpty())
				{
					for (SASFileRef fileRef : fileRefs)
					{
						// file refs are deployed to servers of their own
						addServerRelationships(model, fileRef.getDeployedComponents());
					}
				}
			}
			// Add Column relationships and any Column prompts.
	         List<RelationshipModel> columnModels = TableRelationshipUtil.addColumnRelationships(model, metaExternalFile, relationshipUtil, metadataObject.getRepository().getServer());
	         // Column relationship models are built against the repository's server and appended
	         // after the input model.
	         models.addAll(columnModels);

	         // Add content prompts.
	         List<RelationshipModel> embeddedPromptModels = promptContentUtil.addPromptRelationships(metadataObject,model);
	         // Prompt models follow the column models, so the order is input model, then columns,
	         // then prompts.
	         models.addAll(embeddedPromptModels);

			// Each classifier map that targets this table contributes its transformation steps;
			// other entries in its Steps association are skipped.
			List<ClassifierMap> trgCMs = metaExternalFile.getTargetClassifierMaps();
			for (ClassifierMap md : trgCMs)
			{
				final AssociationList steps = md.getSteps();
				for (final Object step : steps)
				{
					if (step instanceof TransformationStep)
					{
						// The id joins the repository id and the metadata type as id/type, the
						// same form that addServerRelationships uses.
						String id = ((TransformationStep)step).getId() + "/" + ((TransformationStep)step).getCMetadataType();
						
						// Steps get the fixed type 228 and code D, while servers get their
						// looked-up type and code A.
						relationshipUtil.addRelationship(model, id, ((TransformationStep)step).getName(), 228L, "D");
					}
					
				}
			}
		}
		catch (final ServiceException se)
		{
			// Service and metadata failures become checked RelationshipExceptions carrying the
			// original message.
			throw new RelationshipException(se.getMessage(), se);
		}
		catch (final MdException me)
		{
			throw new RelationshipException(me.getMessage(), me);
		}
		catch (final RemoteException re)
		{
			// Remote communication failures are rethrown unchecked as ContentRuntimeException.
			throw new ContentRuntimeException(re);
		}
		return models;
	}

	/**
	 * Add relationships to the deployed components whose type is known.
	 *
	 * @param model model to add to
	 * @param deployedComponents list of deployed components
	 * @throws RemoteException if a communication exception occurs
	 * @throws RelationshipException if a relationship handling exception occurs
	 */
	private void addServerRelationships(final RelationshipModel model, final List<DeployedComponent> deployedComponents)
			throws RemoteException, RelationshipException
	{
		// A null or empty list adds nothing.
		if (deployedComponents == null || deployedComponents.isEmpty())
		{
			return;
		}
		for (DeployedComponent comp : deployedComponents)
		{
			// A component for which the object type service returns no type is skipped and does
			// not fail the load.
			final ObjectType type = this.objectTypeService.getTypeByName(comp.getPublicType());
			if (type == null)
			{
				continue;
			}
			String id = comp.getId() + "/" + comp.getCMetadataType();
						
			// The relationship's type is the looked-up type's id, with code A.
			relationshipUtil.addRelationship(model, id, comp.getName(), type.getId(), "A");			
		}
	}

}
