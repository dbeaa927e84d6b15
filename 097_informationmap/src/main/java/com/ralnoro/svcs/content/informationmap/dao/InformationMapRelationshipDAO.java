/*
 * Collects the dependency relationships of an information map for the content relationship service
 * and returns them as a list of models, with the map's own model first. It first resolves the
 * map's physical resources through a replacement manager and links the map to servers, schemas,
 * cubes, libraries, tables and stored processes. Then it adds the models from embedded prompts.
 * Last, it loads the full map and gives each data item, filter and join its own embedded model.
 * Each of those models is linked to the columns, hierarchies, measures or data items that it uses.
 */
package com.ralnoro.svcs.content.informationmap.dao;

import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceFactory;
import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceInterface;
import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.business.BriefInformationMap;
import com.ralnoro.iquery.metadata.business.BusinessModelResource;
import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.iquery.metadata.business.FilterItem;
import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.iquery.metadata.business.InformationMapFactory;
import com.ralnoro.iquery.metadata.business.Join;
import com.ralnoro.iquery.metadata.business.QualifiedColumn;
import com.ralnoro.iquery.metadata.expr.ExpressionInterface;
import com.ralnoro.iquery.metadata.expr.ResourceAwareStringExpression;
import com.ralnoro.iquery.metadata.physical.Column;
import com.ralnoro.iquery.metadata.physical.OMAWrapper;
import com.ralnoro.iquery.metadata.physical.PhysicalResource;
import com.ralnoro.iquery.metadata.physical.oma.OMAHierarchy;
import com.ralnoro.iquery.metadata.physical.oma.OMAMeasure;
import com.ralnoro.iquery.metadata.resourceutil.InformationMapResourceReplacementManager;
import com.ralnoro.iquery.metadata.resourceutil.physical.PhysicalResourceTree;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Hierarchy;
import com.ralnoro.metadata.remote.Measure;
import com.ralnoro.metadata.remote.PrimaryType;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.relationship.client.Relationship;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.client.Resource;
import com.ralnoro.svcs.content.relationship.dao.omr.BaseOMRRelationshipDAO;
import com.ralnoro.svcs.resource.platform.prompt.dao.util.PromptContentUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Relationship DAO implementation for Information Map content.
 *
 */
@Repository
public class InformationMapRelationshipDAO extends BaseOMRRelationshipDAO<BriefInformationMap>
{
	private static Logger logger = Logger.getLogger(InformationMapRelationshipDAO.class);

	/**
	 * Set by Spring through the setter below; loadRelationships calls it directly, so it must be
	 * injected before any load.
	 */
	private PromptContentUtil promptContentUtil;

	@Autowired
	public void setPromptContentUtil(PromptContentUtil promptContentUtil)
	{
		this.promptContentUtil = promptContentUtil;
	}

	/**
	 * @see com.ralnoro.svcs.content.relationship.dao.omr.BaseOMRRelationshipDAO#loadRelationships(com.ralnoro.svcs.content.relationship.client.RelationshipModel,
	 *      com.ralnoro.iquery.metadata.business.BriefInformationMap)
	 */
	@Override
	protected List<RelationshipModel> loadRelationships(RelationshipModel model, BriefInformationMap metadataObject)
			throws RelationshipException
	{
		// Holds the map's own model first; prompt, data item, filter and join models are appended
		// after it in that order.
		List<RelationshipModel> models = new ArrayList<RelationshipModel>(1);
		models.add(model);
		IntelligentQueryMetadataServiceInterface iq_svc;
		try
		{
			// One service instance serves both the replacement manager and the
			// InformationMapFactory call further down.
			iq_svc = IntelligentQueryMetadataServiceFactory.newService();


			//Using InformationMapResourceReplacementManager to resolve unresolved objects on the information map
			InformationMapResourceReplacementManager iRRM = new InformationMapResourceReplacementManager(metadataObject, 
						metadataTemplate.getSessionContext(), iq_svc, logger, true,true);


			// The inner try makes sure the replacement manager is disposed even when the resource
			// walk throws, and before the full map is built.
			try
			{
			// The server resolves resources that come back as raw CMetadata into a
			// MetadataInterface through fetch.
			ServerInterface server = metadataObject.getRepository().getServer();

			// Using PhysicalResourceTree to get all dependent resources
			PhysicalResourceTree pTree = iRRM.getResourceManager().getDependentPhysicalObjectsAsTree();

			List<PhysicalResource> resources = pTree.getResources();
			for (PhysicalResource resource : resources)
			{
				// Unresolved resources produce no relationship at all; they are skipped silently.
				if (!resource.isUnresolved())
				{
					// Returns null when the resource is neither a JFS nor an OMA resource, or when
					// its metadata object is neither a MetadataInterface nor a CMetadata.
					MetadataInterface smartObj = InformationMapUtil.getMetadataInterface(server, resource);
					if (smartObj != null)
					{	
						ObjectType type = objectTypeService.getTypeByName(getObjectTypeName(smartObj));
						//skip resources without a known object type
						if (type == null)
							continue;
						String typeName = type.getName();
						String relationshipType;
				        // Names are compared case-insensitively, so "table" still maps to "D".
				        // ApplicationServer gets "A", the five dependency types get "D", and any
				        // other known type is dropped by the continue.
				        if ("ApplicationServer".equalsIgnoreCase(typeName))
				        {
				        	relationshipType = "A";
				        }
				        else if (
				        		"OLAPSchema".equalsIgnoreCase(typeName) || 
				        		"Cube".equalsIgnoreCase(typeName) || 
				        		"Library".equalsIgnoreCase(typeName) || 
				        		"Table".equalsIgnoreCase(typeName) || 
				        		"StoredProcess".equalsIgnoreCase(typeName)
				        		)
				        {
				        	relationshipType = "D";
				        }
				        else 
				        	continue;
				        
				        // These direct dependencies are attached to the map's own model, not to an
				        // embedded model.
				        relationshipUtil.addRelationship(model, smartObj,type.getId(), relationshipType);

					}
				}
			}
			
			}
			finally
			{
				iRRM.dispose();
			}
						
			//process embedded prompts
			List<RelationshipModel> embeddedPromptModels = promptContentUtil.addPromptRelationships(metadataObject,model);
			models.addAll(embeddedPromptModels);

			// load embedded content
			InformationMapFactory factory = InformationMapFactory.getInstance();
			// Builds the full map from the brief map so that its data items, filters and joins can
			// be read; it reuses the same session context and service.
			InformationMap map = factory.newInformationMap(
					metadataTemplate.getSessionContext(), 
					iq_svc, 
					metadataObject);
			// Filters and joins refer to data items by the same id format, so all three share one
			// id scheme.
			processDataItems(model, map, models);
			processFilters(model, map, models);
			processJoins(model, map, models);

			return models;
		} catch (MetadataException e)
		{
			// MetadataException and ServiceException become a checked RelationshipException that
			// keeps the cause, while RemoteException is rethrown unchecked.
			throw new RelationshipException(e.getMessage(), e);
		} catch (ServiceException e)
		{
			throw new RelationshipException(e.getMessage(), e);
		} catch (RemoteException e)
		{
			throw new ContentRuntimeException(e);
		}
	}

	/**
	 * Each data item becomes an embedded relationship of object type 225 on the map model. The
	 * item then gets its own model, which is appended to models and collects the relationships
	 * found in its expression.
	 */
	private void processDataItems(RelationshipModel model, InformationMap map, List<RelationshipModel> models) throws MetadataException, ServiceException, RemoteException, RelationshipException
	{
		List<DataItem> dataItems = map.getResources(DataItem.class);
		if (dataItems == null || dataItems.isEmpty())
			return;
		// The map's repository key prefixes every embedded id; for key K and item ID 7,
		// createEmbeddedObjectId yields "K:7".
		String informationMapId = map.getBriefMap().getReposKey();
		for (DataItem dataItem : dataItems)
		{
			String dataItemId = InformationMapUtil.createEmbeddedObjectId(informationMapId, dataItem);
			Relationship dataItemRelationship = relationshipUtil.addEmbeddedRelationship(model, dataItemId, dataItem.getLabel(), 225L);
			Resource dataItemResource = dataItemRelationship.getResource();
			RelationshipModel dataItemModel = new RelationshipModel(dataItemResource);
			models.add(dataItemModel);	
			ExpressionInterface expression = dataItem.getExpression();
			processExpression(dataItemModel, expression);
		}
	}

	/**
	 * Dispatches on the concrete expression type, and a string expression recurses into each
	 * nested resource that is itself an expression. A null expression or any other type matches no
	 * branch and adds nothing.
	 */
	private void processExpression(RelationshipModel dataItemModel, ExpressionInterface expression) throws RelationshipException, RemoteException
	{
		if (expression instanceof QualifiedColumn)
		{
			addColumnRelationship(dataItemModel, (QualifiedColumn)expression);
		}
		else if (expression instanceof OMAHierarchy)
		{
			addHierarchyRelationship(dataItemModel, (OMAHierarchy)expression);
		}
		else if (expression instanceof OMAMeasure)
		{
			addMeasureRelationship(dataItemModel, (OMAMeasure)expression);
		}
		else if (expression instanceof ResourceAwareStringExpression)
		{
			List<BusinessModelResource> resources = ((ResourceAwareStringExpression)expression).getResources(BusinessModelResource.class, 0xffff);
			for (BusinessModelResource resource : resources)
			{
				if (resource instanceof ExpressionInterface)
				{
					processExpression(dataItemModel, (ExpressionInterface)resource);
				}
			}
		}
	}

	/**
	 * Each filter gets an embedded relationship of type 226 and its own model. That model is
	 * linked with "D" to every data item and column the filter references.
	 */
	private void processFilters(RelationshipModel model, InformationMap map, List<RelationshipModel> models) throws MetadataException, ServiceException, RemoteException, RelationshipException
	{
		List<FilterItem> filters = map.getResources(FilterItem.class);
		if (filters == null || filters.isEmpty())
			return;
		String informationMapId = map.getBriefMap().getReposKey();
		for (FilterItem filter : filters)
		{
			String filterId = InformationMapUtil.createEmbeddedObjectId(informationMapId, filter);
			Relationship filterRelationship = relationshipUtil.addEmbeddedRelationship(model, filterId, filter.getLabel(), 226L);
			Resource filterResource = filterRelationship.getResource();
			RelationshipModel filterModel = new RelationshipModel(filterResource);
			models.add(filterModel);	
			List<DataItem> dataItems = filter.getDataItems(0);
			for (DataItem dataItem : dataItems)
			{
				String dataItemId = InformationMapUtil.createEmbeddedObjectId(informationMapId, dataItem);
				// The id is built exactly as in processDataItems, so the filter's link points at
				// the same embedded data item resource.
				relationshipUtil.addRelationship(filterModel, dataItemId, dataItem.getLabel(), 225L, "D");
			}
			List<QualifiedColumn> columns = filter.getResources(QualifiedColumn.class, 0);
			for (QualifiedColumn qualifiedColumn : columns)
			{
				addColumnRelationship(filterModel, qualifiedColumn);
			}
		}
	}

	/**
	 * Joins get embedded relationships of type 227, and each join's model is linked to every
	 * qualified column the join returns.
	 */
	private void processJoins(RelationshipModel model, InformationMap map, List<RelationshipModel> models) throws MetadataException, ServiceException, RemoteException, RelationshipException
	{
		List<Join> joins = map.getResources(Join.class);
		if (joins == null || joins.isEmpty())
			return;
		// The counter advances only for unlabeled joins and is shared across join types. For
		// example, two unlabeled joins whose types print as INNER and LEFT become "INNER1" and
		// "LEFT2", and labeled joins use no number.
		int counter=1;
		String informationMapId = map.getBriefMap().getReposKey();
		for (Join join  : joins)
		{
			//joins are not required to have a label so we need to create one if there isn't one already.
			String label = join.getLabel();
			if (label == null || label.isEmpty())
			{
				label = join.getType().toString() + counter++;
			}
			String joinId = InformationMapUtil.createEmbeddedObjectId(informationMapId, join);
			Relationship joinRelationship = relationshipUtil.addEmbeddedRelationship(model, joinId, label, 227L);
			Resource joinResource = joinRelationship.getResource();
			RelationshipModel joinModel = new RelationshipModel(joinResource);
			models.add(joinModel);	
			
			List<QualifiedColumn> columns = join.getResources(QualifiedColumn.class, 0xffff);
			for (QualifiedColumn qualifiedColumn : columns)
			{
				addColumnRelationship(joinModel, qualifiedColumn);
			}
		}
	}
	/**
	 * A relationship of type 33 is added only when the column wraps an OMA object that is a remote
	 * Column; any other column is ignored.
	 */
	private void addColumnRelationship(RelationshipModel model, QualifiedColumn qualifiedColumn) throws RelationshipException, RemoteException
	{
		Column column = qualifiedColumn.getColumn();
		if (column instanceof OMAWrapper)
		{
			CMetadata metaObj = ((OMAWrapper)column).getOMAObject();
			if (metaObj instanceof com.ralnoro.metadata.remote.Column)
			{
				// The repository key string serves as the related object's id, and the metadata
				// name as its label.
				OMRRepositoryKey key = new OMRRepositoryKey((com.ralnoro.metadata.remote.Column)metaObj);
				relationshipUtil.addRelationship(model, key.toString(), metaObj.getName(), 33L, "D");
			}
		}
	}
	/**
	 * Adds a "D" relationship of type 134 only when the wrapped OMA object is a Hierarchy.
	 */
	private void addHierarchyRelationship(RelationshipModel model, OMAHierarchy hierarchy) throws RelationshipException, RemoteException
	{
		CMetadata metaObj = hierarchy.getOMAObject();
		if (metaObj instanceof Hierarchy)
		{
			addOLAPRelationship(model, (Hierarchy)metaObj, 134L);
		}
	}
	private void addMeasureRelationship(RelationshipModel model, OMAMeasure measure) throws RelationshipException, RemoteException
	{
		CMetadata metaObj = measure.getOMAObject();
		if (metaObj instanceof Measure)
		{
			// Measures default to type 140; a public type of "CalculatedMeasure", in any case,
			// switches the type to 127.
			long objectType = 140L;
			String publicType = ((Measure)metaObj).getPublicType();
			if ("CalculatedMeasure".equalsIgnoreCase(publicType))
			{
				objectType = 127L;
			}
			addOLAPRelationship(model, (Measure)metaObj, objectType);
		}
	}
	
	/**
	 * Shared by the hierarchy and measure paths: the id is the object's repository key and the
	 * label is its metadata name, with "D" as the relationship code.
	 */
	private void addOLAPRelationship(RelationshipModel model, PrimaryType metaObj, long objectType) throws RelationshipException, RemoteException
	{
		OMRRepositoryKey key = new OMRRepositoryKey(metaObj);
		relationshipUtil.addRelationship(model, key.toString(), metaObj.getName(), objectType, "D");
	}
}
