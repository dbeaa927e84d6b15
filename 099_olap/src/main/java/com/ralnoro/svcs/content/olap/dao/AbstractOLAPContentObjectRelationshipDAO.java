/*
 * Builds relationship models for OLAP metadata by walking a classifier's custom associations, a
 * hierarchy's levels or a level's feature maps, and recording each reached object as a
 * relationship in a RelationshipModel through relationshipUtil.addRelationship. Every target is
 * keyed by a content id made with CubeDAOUtil.buildContentObjectId from the object's FQID and
 * metadata type, so FQID "abc" of type "Level" becomes "abc/Level". Tables and columns found by
 * the other loaders are handed to loadTableRelationships and loadColumnRelationships, which take
 * the relationship type id from the object type matching the object's public type. The hierarchy
 * and level loaders create their own model from the node's resource and append it to the caller's
 * list. Metadata failures become RelationshipException and remote failures become the unchecked
 * ContentRuntimeException.
 */
package com.ralnoro.svcs.content.olap.dao;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Classifier;
import com.ralnoro.metadata.remote.Column;
import com.ralnoro.metadata.remote.Cube;
import com.ralnoro.metadata.remote.CustomAssociation;
import com.ralnoro.metadata.remote.FeatureMap;
import com.ralnoro.metadata.remote.Hierarchy;
import com.ralnoro.metadata.remote.Level;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.SharedDimension;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.relationship.client.Relationship;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.client.Resource;
import com.ralnoro.svcs.content.relationship.dao.omr.BaseOMRRelationshipDAO;

import java.rmi.RemoteException;
import java.util.List;

/**
 * This ContentRelationshipDAO shares common relationship rules for OLAP objects
 *
 */
public abstract class AbstractOLAPContentObjectRelationshipDAO<T extends MetadataInterface> extends BaseOMRRelationshipDAO<T> {


    /**
     * Adds to the caller's model rather than creating one; tables and columns get a type looked up
     * by public type, while shared dimensions use the fixed type id 109.
     */
    public void loadCustomAssociationRelationships(Classifier classifierObj, RelationshipModel model) throws RelationshipException {
        try {
            List<CustomAssociation> customs = classifierObj.getCustomAssociations();

            if (!customs.isEmpty()) {
                for (CustomAssociation customObj : customs) {
                    List<CMetadata> assocObjs = customObj.getAssociatedObjects();
                    if (!assocObjs.isEmpty()) {
                        for (CMetadata obj : assocObjs) {
                            if (obj instanceof PhysicalTable) {
                                // Create Physical Table relationships
                                loadTableRelationships((PhysicalTable) obj, model);
                            }
                            else if (obj instanceof Column) {
                                // Create Column relationships
                                loadColumnRelationships((Column) obj, model);
                            }
                            // Tested apart from the table/column branch above, so it is checked
                            // for every associated object; only a Cube classifier links its shared
                            // dimensions.
                            if (classifierObj instanceof Cube && obj instanceof SharedDimension) {
                                // Get the Content ID for the Shared Dimension
                                String shrDimContentId = CubeDAOUtil.buildContentObjectId(obj.getFQID(), obj.getCMetadataType());
                                // A Cube has a "Shared Dimension" relationship (Id: 109) to one or many Shared Dimensions
                                relationshipUtil.addRelationship(model, shrDimContentId, obj.getName(), 109L, "D");
                            }
                        }
                    }
                }
            }
        }
        catch (MdException e) {
            // The metadata error's message and cause are kept on the checked RelationshipException
            // the caller declares.
            throw new RelationshipException(e.getMessage(), e);
        }
        catch (RemoteException e) {
            throw new ContentRuntimeException(e);
        }
    }


    /**
     * Appends at most one new model to models, and only when the hierarchy has levels; a hierarchy
     * with three levels yields one model holding three relationships of type 139.
     */
    public void loadHierarchyRelationships(List<RelationshipModel> models, Relationship node, Hierarchy hierarchy) throws RelationshipException {
        try {
            RelationshipModel hierarchyModel = null;
            List<Level> levels = hierarchy.getLevels();
            if (!levels.isEmpty()) {
                if (hierarchyModel == null) {
                    // Create a the relationship model for the hierarchy
                    Resource hierarchyResource = node.getResource();
                    hierarchyModel = new RelationshipModel(hierarchyResource);
                    models.add(hierarchyModel);
                }
                for (Level level : levels) {
                    // Get the Content ID for the Level
                    String levelContentId = CubeDAOUtil.buildContentObjectId(level.getFQID(), level.getCMetadataType());
                    // A Hierarchy has a Level relationship (Id: 139) to one or many Levels
                    relationshipUtil.addRelationship(hierarchyModel, levelContentId, level.getName(), 139L, "A");
                }
            }
        }
        catch (MdException e) {
            throw new RelationshipException(e.getMessage(), e);
        }
        catch (RemoteException e) {
            throw new ContentRuntimeException(e);
        }
    }


    /**
     * Both passes below share one levelModel, so each call appends at most one model to models,
     * and none when no FeatureMap has any sources.
     */
    public void loadLevelRelationships(List<RelationshipModel> models, Relationship node, Level level) throws RelationshipException {
        try {

            RelationshipModel levelModel = null;
            List<CMetadata> lvTargetTran = level.getTargetTransformations();
            // A null list of target transformations skips straight to the feature-map pass.
            if (lvTargetTran != null) {

                for (CMetadata map : lvTargetTran) {
                    if (map instanceof FeatureMap) {
                        List<CMetadata> transSource = ((FeatureMap) map).getTransformationSources();
                        if (!transSource.isEmpty()) {
                            // The model is created on the first FeatureMap with sources, even if
                            // none of those sources is a Column, so an appended model can hold no
                            // relationships.
                            if (levelModel == null) {
                                // Create a the relationship model for the level
                                Resource levelResource = node.getResource();
                                levelModel = new RelationshipModel(levelResource);
                                models.add(levelModel);
                            }
                            for (CMetadata source : transSource) {
                                if (source instanceof Column) {
                                    // Create Column relationships
                                    loadColumnRelationships((Column) source, levelModel);
                                }
                            }
                        }
                    }
                }
            }

            // Same walk as above, but reading feature sources from the target feature maps instead
            // of transformation sources.
            List<CMetadata> lvTargetMaps = level.getTargetFeatureMaps();
            if (lvTargetMaps != null) {

                for (CMetadata map : lvTargetMaps) {
                    if (map instanceof FeatureMap) {
                        List<CMetadata> featSources = ((FeatureMap) map).getFeatureSources();
                        if (!featSources.isEmpty()) {
                            // If the first pass already created the model, this reuses it, so
                            // columns from both passes land in the same model.
                            if (levelModel == null) {
                                // Create a the relationship model for the level
                                Resource levelResource = node.getResource();
                                levelModel = new RelationshipModel(levelResource);
                                models.add(levelModel);
                            }
                            for (CMetadata source : featSources) {
                                if (source instanceof Column) {
                                    // Create Column relationships
                                    loadColumnRelationships((Column) source, levelModel);
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (MdException e) {
            throw new RelationshipException(e.getMessage(), e);
        }
        catch (RemoteException e) {
            throw new ContentRuntimeException(e);
        }
    }


    /**
     * 
     * Load a PhysicalTable relationship
     * 
     * @param table
     *            the PhysicalTable object
     * @param model
     *            the relationship
     * @throws com.ralnoro.svcs.content.relationship.client.RelationshipException
     *             if a relationship error occurs
     */
    public void loadTableRelationships(PhysicalTable table, RelationshipModel model) throws RelationshipException {
        // Only RemoteException can arise here; no RelationshipException is thrown by this body.
        try {
            // Look up the object type by the table's public type
            String typeName = table.getPublicType();
            // A public type with no matching object type leaves the table out silently, adding no
            // relationship.
            ObjectType objectType = objectTypeService.getTypeByName(typeName);
            if (objectType != null) {
                // Get the Content ID for the Physical Table
                String tableContentId = CubeDAOUtil.buildContentObjectId(table.getFQID(), table.getCMetadataType());
                // The relationship type id is the id of the object type found above, not a fixed
                // number as for levels or shared dimensions.
                relationshipUtil.addRelationship(model, tableContentId, table.getName(), objectType.getId(), "D");
            }
        }
        catch (RemoteException e) {
            throw new ContentRuntimeException(e);
        }
    }


    /**
     * 
     * Load a Column relationship
     * 
     * @param column
     *            the Column object
     * @param model
     *            the relationship
     * @throws com.ralnoro.svcs.content.relationship.client.RelationshipException
     *             if a relationship error occurs
     */
    public void loadColumnRelationships(Column column, RelationshipModel model) throws RelationshipException {
        try {
            // Look up the object type by the column's public type
            String typeColName = column.getPublicType();
            // Works as loadTableRelationships does: an unknown public type means the column is
            // skipped without error.
            ObjectType colType = objectTypeService.getTypeByName(typeColName);
            if (colType != null) {
                // Get the Content ID for the Column
                String columnContentId = CubeDAOUtil.buildContentObjectId(column.getFQID(), column.getCMetadataType());
                relationshipUtil.addRelationship(model, columnContentId, column.getName(), colType.getId(), "D");
            }
        }
        catch (RemoteException e) {
            throw new ContentRuntimeException(e);
        }
    }
}
