/*
 * Turns an OLAP schema's deployed components into relationships on a model. TEMPLATE asks the
 * metadata fetch to include the schema's DeployedComponents, and loadRelationships reads them from
 * the repository entity. Each component whose public type name resolves to an object type is added
 * to the passed model as an "A" relationship; components with an unknown type are skipped. The
 * method returns a one-element list holding that same model, so the relationships are added to the
 * caller's object in place.
 */
package com.ralnoro.svcs.content.olap.dao;

import com.ralnoro.metadata.remote.DeployedComponent;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.OLAPSchema;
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
 * The Class OLAPSchemaRelationshipDAO provides an implementation for retrieving relationships to and from OLAPSchemas.
 */
@Repository
public class OLAPSchemaRelationshipDAO extends BaseOMRRelationshipDAO<MetadataInterface> {

	/**
	 * Names the associations to load with the schema; loadRelationships reads
	 * getDeployedComponents, which depends on this entry.
	 */
	private final static String TEMPLATE =
		"<Templates>" +
			"<OLAPSchema>" +
				"<DeployedComponents/>" +
			"</OLAPSchema>" +
		"</Templates>";

	@Override
	protected String getTemplate() {
		return TEMPLATE;
	}
	
	@Override
	protected List<RelationshipModel> loadRelationships(RelationshipModel model, MetadataInterface metadataObject)
			throws RelationshipException {
		
		// The list holds only the incoming model; addRelationship changes that model rather than
		// building new ones.
		List<RelationshipModel> models = new ArrayList<RelationshipModel>(1);
		models.add(model);
		
		try {
			
			OLAPSchema olapSchema = (OLAPSchema) metadataObject.getRepositoryEntity();
			if (olapSchema != null) {
				List<DeployedComponent> servers = olapSchema.getDeployedComponents();
				if (servers != null) {
					for (int i = 0; i < servers.size(); ++i) {
						DeployedComponent dc = servers.get(i);
						String typeName = dc.getPublicType();
						// When the type name is not registered, getTypeByName gives null and the
						// component adds no relationship.
						ObjectType objectType = this.objectTypeService.getTypeByName(typeName);
						if (objectType != null) {
							// The related id joins FQID and metadata type with a slash, e.g. FQID
							// "F1.X" and type "T" give "F1.X/T".
							this.relationshipUtil.addRelationship(model, dc.getFQID() + "/" + dc.getCMetadataType(), dc.getName(),
									objectType.getId(), "A");
						}
					}
				}
			}
			
			return models;
		} catch (MdException e) {
			throw new RelationshipException(e.getMessage(), e);
		} catch (RemoteException e) {
			throw new ContentRuntimeException(e);
		}
	}
}
