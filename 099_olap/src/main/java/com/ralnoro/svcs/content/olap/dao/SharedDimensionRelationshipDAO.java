/*
 * Builds the relationship list for a shared dimension metadata object. The list starts with the
 * caller's model. Onto that model it adds its associated OLAP schemas, the physical tables that
 * feed its classifier-map transformations, its embedded hierarchies and levels, and its custom
 * associations. Each hierarchy and level node is then expanded by inherited helpers, which also
 * receive the shared models list. TEMPLATE names the associations the traversal reads. Metadata
 * failures become RelationshipException and remote failures become ContentRuntimeException.
 */
package com.ralnoro.svcs.content.olap.dao;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.ClassifierMap;
import com.ralnoro.metadata.remote.Hierarchy;
import com.ralnoro.metadata.remote.Level;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.OLAPSchema;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.SharedDimension;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.relationship.client.Relationship;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class SharedDimensionRelationshipDAO extends AbstractOLAPContentObjectRelationshipDAO<MetadataInterface> {

    /**
     * Each element names an object type and the associations fetched for it; the traversal below
     * reads AssociatedOLAPSchemas, TargetTransformations, TransformationSources, Hierarchies,
     * Levels and CustomAssociations from these types.
     */
    private static final String TEMPLATE = new StringBuilder(128)
            .append("<Templates>")
            .append("<SharedDimension>")
            .append("<AssociatedOLAPSchema/>")
            .append("<Hierarchies/>")
            .append("<CustomAssociations/>")
            .append("<Levels/>")
            .append("<TargetTransformations/>")
            .append("</SharedDimension>")
            .append("<ClassifierMap>")
            .append("<TransformationSources>")
            .append("<PhysicalTable/>")
            .append("</TransformationSources>")
            .append("<FeatureMaps/>")
            .append("</ClassifierMap>")
            .append("<CustomAssociation>")
            .append("<AssociatedObjects/>")
            .append("</CustomAssociation>")
            .append("</Templates>")
            .toString();

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.content.olap.dao.AbstractOLAPContentObjectRelationshipDAO#getTemplate()
     */
    @Override
    protected String getTemplate() {
        return TEMPLATE;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.content.olap.dao.AbstractOLAPContentObjectRelationshipDAO#loadRelationships(com.ralnoro.svcs.content.relationship.client.RelationshipModel, com.ralnoro.services.information.metadata.MetadataInterface)
     */
    protected List<RelationshipModel> loadRelationships(RelationshipModel model, MetadataInterface metadataObject) throws RelationshipException {
        List<RelationshipModel> models = new ArrayList<RelationshipModel>();
        // The input model is always the first entry, so a caller gets at least a one-element list
        // when no exception is thrown.
        models.add(model);

        try {
            // Traverse shared dimension relationships
            SharedDimension sharedDimension = (SharedDimension)metadataObject.getRepositoryEntity();
            // A null repository entity skips every traversal step, and the list holds only the
            // input model.
            if (sharedDimension != null) {
              //Get the Schema
              List<OLAPSchema> alSchema = sharedDimension.getAssociatedOLAPSchemas();
              if (alSchema != null) {
                for (OLAPSchema schema : alSchema) {
                  // The content id combines the schema's FQID with its metadata type, the same way
                  // as for hierarchies and levels below.
                  String schemaContentId = CubeDAOUtil.buildContentObjectId(schema.getFQID(), schema.getCMetadataType());
                  relationshipUtil.addRelationship(model, schemaContentId,
                      schema.getName(), 142L, "D");
                }
              }
              //Get the Target Transformations CmetaData List.
              List<CMetadata> sdTargetTran = sharedDimension.getTargetTransformations();
              if (sdTargetTran != null) {
                //Get the Target Transformations CmetaData.
                for (CMetadata map : sdTargetTran) {
                  // Only ClassifierMap transformations are followed; any other CMetadata in the
                  // list is ignored.
                  if(map instanceof ClassifierMap)
                  {
                    //get the transformation sources. 
                    List<CMetadata> mapTransSource = ((ClassifierMap)map).getTransformationSources();
                    // Only the first transformation source is examined, and a null or empty source
                    // list adds nothing.
                    if(mapTransSource != null && mapTransSource.size() > 0) {
                      
                      //Check the source is a PhysicalTable (which is a Table CMetadata)
                      // Note : we parse only the first level of Source.
                      CMetadata mapSource = mapTransSource.get(0);
                      if(mapSource instanceof PhysicalTable) {
                        // Table relationships are attached directly to the dimension's model, not
                        // to a nested node.
                        loadTableRelationships((PhysicalTable)mapSource, model);
                      }
                    }
                  }
                }
              }
            // Hierarchy Info
            List<Hierarchy> hierarchies = sharedDimension.getHierarchies();
            for (Hierarchy hierarchy : hierarchies) {
              String hierarchyContentId = CubeDAOUtil.buildContentObjectId(hierarchy.getFQID(), hierarchy.getCMetadataType());
              // The embedded relationship returned here becomes the parent node for the
              // hierarchy's own relationships, which loadHierarchyRelationships builds with the
              // shared models list.
              Relationship node = relationshipUtil.addEmbeddedRelationship(model, hierarchyContentId , hierarchy.getName(), 134L);
              loadHierarchyRelationships(models, node, hierarchy);
            }
            // Level Info
            List<Level> levels = sharedDimension.getLevels();
            for (Level level : levels) {
              String levelContentId = CubeDAOUtil.buildContentObjectId(level.getFQID(), level.getCMetadataType());
              // Levels follow the same pattern as hierarchies, with the returned node passed to
              // loadLevelRelationships.
              Relationship node = relationshipUtil.addEmbeddedRelationship(model, levelContentId, level.getName(), 139L);
              loadLevelRelationships(models, node, level);
            }
            // Custom associations are loaded last, after all embedded hierarchy and level nodes
            // exist on the model.
            this.loadCustomAssociationRelationships(sharedDimension, model);
          }
          return models;
        } catch (MdException mde) {
            // Metadata errors keep their message and cause and surface as the checked
            // RelationshipException.
            throw new RelationshipException(mde.getMessage(), mde);
        } catch (RemoteException re) {
          // Remote communication errors are wrapped unchecked, so they bypass the method's
          // declared RelationshipException.
          throw new ContentRuntimeException(re);      
        }
    }
}
