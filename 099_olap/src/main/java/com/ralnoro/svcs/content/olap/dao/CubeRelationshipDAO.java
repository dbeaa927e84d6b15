/*
 * Builds the relationship models for a cube from its repository metadata. loadRelationships starts
 * from the caller's model and adds to it the cube's build job, classifier source table,
 * reach-through table, transformation source tables, OLAP schemas, custom associations and
 * dimensions. Each non-shared dimension, and each plain measure that has sources, gets its own
 * RelationshipModel, appended to the one shared list, so the returned list holds the cube's model
 * followed by nested models in the order they were found. At every level metadata exceptions
 * become RelationshipException and remote failures become ContentRuntimeException.
 */
package com.ralnoro.svcs.content.olap.dao;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.CalculatedMeasure;
import com.ralnoro.metadata.remote.ClassifierMap;
import com.ralnoro.metadata.remote.Column;
import com.ralnoro.metadata.remote.Cube;
import com.ralnoro.metadata.remote.Dimension;
import com.ralnoro.metadata.remote.FeatureMap;
import com.ralnoro.metadata.remote.Hierarchy;
import com.ralnoro.metadata.remote.Job;
import com.ralnoro.metadata.remote.Level;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Measure;
import com.ralnoro.metadata.remote.OLAPSchema;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.SharedDimension;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.metadata.remote.TransformationActivity;
import com.ralnoro.metadata.remote.TransformationStep;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.relationship.client.Relationship;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.client.Resource;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Spring repository bean; the type parameter of the base class fixes the metadata object that
 * loadRelationships receives.
 */
@Repository
public class CubeRelationshipDAO extends AbstractOLAPContentObjectRelationshipDAO<MetadataInterface> {


    /**
     * Each element names a metadata type and its children name the associations of that type, so
     * keep it in step with the getters called below: for example loadMeasureRelationships reads
     * TargetTransformations and TargetFeatureMaps, which the Measure entry lists, and
     * loadJobRelationships walks Steps, Activities and Jobs through the ClassifierMap,
     * TransformationStep and TransformationActivity entries.
     */
    private static final String TEMPLATE =
        "<Templates>" +
           "<Cube>" +
               "<AssociatedOLAPSchema/>" +
               "<CustomAssociations/>" + 
               "<Dimensions/>" +
               "<Documents/>" +
               "<Hierarchies/>" +
               "<ReachThruTables/>" +
               "<TargetClassifierMaps/>" +
               "<TargetTransformations/>" +
            "</Cube>" + 
            "<CustomAssociation>"+ 
                "<AssociatedObjects/>" +
            "</CustomAssociation>"+
            "<ClassifierMap>" +
                "<TransformationSources/>" +
                "<FeatureMaps/>" +
                "<ClassifierSources/>" +
                "<Steps/>" +
            "</ClassifierMap>" +
            "<TransformationStep>" +
                "<Activities/>" +
            "</TransformationStep>" +
            "<TransformationActivity>"+
                "<Jobs/>" +
            "</TransformationActivity>" +
            "<Dimension>" +
               "<Measures/>" +
               "<Hierarchies/>" +
               "<Levels/>" +
            "</Dimension>" +
            "<Hierarchy>" +
               "<Levels/>" +
            "</Hierarchy>" +
            "<Measure>" +
                "<TargetTransformations/>" +
                "<TargetFeatureMaps/>" +
            "</Measure>" +
            "<Level>" +
                "<TargetTransformations/>" +
                "<TargetFeatureMaps/>" +
            "</Level>" +
            "<FeatureMap>" +
                "<FeatureSources/>" +
                "<TransformationSources/>" +
            "</FeatureMap>" +
        "</Templates>";


    public CubeRelationshipDAO(){
        super();
    }

    @Override
    protected String getTemplate(){
        return TEMPLATE;
    }

    /**
     * The returned list always begins with the given model; later entries come from helpers that
     * receive the same list and append models as they create them, so their order follows the walk
     * of dimensions and measures below.
     */
    @Override
    protected List<RelationshipModel> loadRelationships(RelationshipModel model, MetadataInterface metadataObject)
            throws RelationshipException{
        List<RelationshipModel> models = new ArrayList<RelationshipModel>();
        models.add(model);

        try{
            // The repository entity is cast to Cube without a type check; a null entity skips all
            // loading and returns a list holding only the given model.
            Cube cube = (Cube) metadataObject.getRepositoryEntity();

            // Classifier Map and its Classifier Source
            if (cube != null){
                // Only the first target classifier map is used; its build job is loaded before its
                // first classifier source, and that source counts only if it is a PhysicalTable.
                List<CMetadata> maps = cube.getTargetClassifierMaps();
                if (!maps.isEmpty()){
                    CMetadata targetMap = maps.get(0);
                    if (targetMap instanceof ClassifierMap){
                        ClassifierMap map = (ClassifierMap) targetMap;
                        loadJobRelationships(map, model);
                        List<CMetadata> classSources = map.getClassifierSources();
                        if (!classSources.isEmpty()){
                            CMetadata source = classSources.get(0);
                            if (source instanceof PhysicalTable){
                                loadTableRelationships((PhysicalTable) source, model);
                            }
                        }
                    }
                }

                // Reach Through tables
                List<CMetadata> alReachThrough = cube.getReachThruTables();
                // Only the first reach-through table is related, and only when it is a
                // PhysicalTable; later entries are ignored.
                if (!alReachThrough.isEmpty()){
                    CMetadata reachthrutable = alReachThrough.get(0);
                    if (reachthrutable instanceof PhysicalTable){
                        loadTableRelationships((PhysicalTable) reachthrutable, model);
                    }
                }

                // Target Transformations
                List<CMetadata> sdTargetTran = cube.getTargetTransformations();
                // Each target transformation that is a ClassifierMap contributes at most its first
                // transformation source, and only when that source is a PhysicalTable; other
                // transformation types are skipped.
                if (sdTargetTran != null){
                    for (CMetadata map : sdTargetTran){
                        if (map instanceof ClassifierMap){
                            List<CMetadata> mapTransSource = ((ClassifierMap) map).getTransformationSources();
                            if (!mapTransSource.isEmpty()){
                                CMetadata mapSource = mapTransSource.get(0);
                                if (mapSource instanceof PhysicalTable){
                                    loadTableRelationships((PhysicalTable) mapSource, model);
                                }
                            }
                        }
                    }
                }

                // Associated OLAP Schema
                List<OLAPSchema> schemas = cube.getAssociatedOLAPSchemas();
                if (!schemas.isEmpty()){
                    for (OLAPSchema schema : schemas){
                        String schemaContentId =
                                CubeDAOUtil.buildContentObjectId(schema.getFQID(), schema.getCMetadataType());
                        // Every associated schema is related with type 142 and kind "D"; the
                        // content id joins the schema's FQID with its metadata type through
                        // CubeDAOUtil, the same scheme used for every object below.
                        relationshipUtil.addRelationship(model, schemaContentId, schema.getName(), 142L, "D");
                    }
                }
                
                // Custom Associations
                this.loadCustomAssociationRelationships(cube, model);

                // Cube Dimensions
                List<Dimension> dimensions = cube.getDimensions();
                // Shared dimensions stay plain "D" relationships of the cube with type 109 and are
                // not expanded; any other dimension is embedded with type 132 and its measures,
                // hierarchies and levels are walked into a model of its own.
                if (dimensions != null){
                    for (Dimension dimension : dimensions){
                        String dimContentId =
                                CubeDAOUtil.buildContentObjectId(dimension.getFQID(), dimension.getCMetadataType());

                        // If Dimension is a Shared Dimension add Dependent relationship
                        if (dimension instanceof SharedDimension){
                            relationshipUtil.addRelationship(model, dimContentId, dimension.getName(), 109L, "D");
                        } else{
                            Relationship node =
                                    relationshipUtil.addEmbeddedRelationship(model, dimContentId, dimension.getName(),
                                            132L);
                            // The embedded node's resource becomes the root of the dimension's
                            // model, so the dimension's children attach there rather than to the
                            // cube model.
                            loadDimensionRelationships(models, node, dimension);
                        }
                    }
                }
            }
        } catch (MdException e){
            // MdException becomes a RelationshipException carrying its message, and
            // RemoteException is wrapped in ContentRuntimeException; the helpers below map the two
            // exceptions the same way.
            throw new RelationshipException(e.getMessage(), e);
        } catch (RemoteException e){
            throw new ContentRuntimeException(e);
        }

        return models;
    }

    /**
     * Load the related ClassifierMap Job Objects - Dependent relationship
     * 
     * @param map
     *            ClassifierMap of Cube
     * @param model
     *            RelationshipModel
     * @throws RelationshipException
     */
    private void loadJobRelationships(ClassifierMap map, RelationshipModel model) throws RelationshipException{
        try{
            // Follows only the first element at each level: the first step, its first activity,
            // that activity's first job. If any list is empty or an element has the wrong type, no
            // job is related; for example a map whose first step is not a TransformationStep
            // yields nothing even if a later step has a job.
            List<CMetadata> steps = map.getSteps();
            if (!steps.isEmpty()){
                CMetadata mapStep = steps.get(0);
                if (mapStep instanceof TransformationStep){
                    TransformationStep step = (TransformationStep) mapStep;
                    List<TransformationActivity> activities = step.getActivities();
                    if (!activities.isEmpty()){
                        CMetadata tranActivity = activities.get(0);
                        if (tranActivity instanceof TransformationActivity){
                            TransformationActivity activity = (TransformationActivity) tranActivity;
                            List<CMetadata> jobs = activity.getJobs();
                            if (!jobs.isEmpty()){
                                CMetadata activityJob = jobs.get(0);
                                if (activityJob instanceof Job){
                                    Job job = (Job) activityJob;
                                    String jobContentId =
                                            CubeDAOUtil.buildContentObjectId(job.getFQID(), job.getCMetadataType());
                                    // The job is related to the cube's model with type 138 and
                                    // kind "D", the same value isJobCube in
                                    // CubeSourceTransportManager tests for.
                                    relationshipUtil.addRelationship(model, jobContentId, job.getName(), 138L, "D");

                                }
                            }
                        }
                    }
                }
            }
        } catch (MdException e){
            throw new RelationshipException(e.getMessage(), e);
        } catch (RemoteException e){
            throw new ContentRuntimeException(e);
        }

    }

    /**
     * For a given Dimension and its RelationshipModel, load all the related Measures, Hierarchies and Levels
     * 
     * @param models
     * @param node
     * @param dimension
     * @throws RelationshipException
     */
    private void loadDimensionRelationships(List<RelationshipModel> models, Relationship node, Dimension dimension)
            throws RelationshipException{
        try{
            // Created lazily by whichever of the three sections first finds a non-empty list, then
            // shared by the rest, so a dimension with no measures, hierarchies or levels adds no
            // model. Example: 0 measures, 2 hierarchies and 3 levels give one model, created in
            // the hierarchy section, holding five embedded relationships.
            RelationshipModel dimensionModel = null;

            // Load the Dimension's Measures
            List<Measure> measures = dimension.getMeasures();
            if (!measures.isEmpty()){
                if (dimensionModel == null){
                    Resource dimensionResource = node.getResource();
                    dimensionModel = new RelationshipModel(dimensionResource);
                    models.add(dimensionModel);
                }

                // For each Measures add an Embedded Dependent relationship
                for (Measure measure : measures){
                    // Plain measures get type 140 and calculated measures 127; the type also
                    // decides below whether the measure's sources are walked.
                    long objType = 140L;
                    if (measure instanceof CalculatedMeasure){
                        objType = 127L;
                    }
                    String measureContentId =
                            CubeDAOUtil.buildContentObjectId(measure.getFQID(), measure.getCMetadataType());
                    Relationship node2 =
                            relationshipUtil.addEmbeddedRelationship(dimensionModel, measureContentId,
                                    measure.getName(), objType);

                    // load further relationship for all measures except calcuated measures
                    if (objType == 140L){
                        // Calculated measures stop at the embedded relationship; only type-140
                        // measures can gain a model of their own.
                        loadMeasureRelationships(models, node2, measure);
                    }
                }
            }

            // Load the Dimension's Hierarchies
            List<Hierarchy> hierarchies = dimension.getHierarchies();
            if (!hierarchies.isEmpty()){
                if (dimensionModel == null){
                    Resource dimensionResource = node.getResource();
                    dimensionModel = new RelationshipModel(dimensionResource);
                    models.add(dimensionModel);
                }
                for (Hierarchy hierarchy : hierarchies){
                    String hierarchyContentId =
                            CubeDAOUtil.buildContentObjectId(hierarchy.getFQID(), hierarchy.getCMetadataType());
                    Relationship node2 =
                            relationshipUtil.addEmbeddedRelationship(dimensionModel, hierarchyContentId,
                                    hierarchy.getName(), 134L);
                    // Each hierarchy's node is handed on with the shared list so its own children
                    // can be loaded under it.
                    loadHierarchyRelationships(models, node2, hierarchy);
                }
            }

            // Load the Dimension's Levels
            List<Level> levels = dimension.getLevels();

            // Levels are embedded with type 139, the same type loadMeasureRelationships uses when
            // a transformation source is a Level.
            if (!levels.isEmpty()){
                if (dimensionModel == null){
                    Resource dimensionResource = node.getResource();
                    dimensionModel = new RelationshipModel(dimensionResource);
                    models.add(dimensionModel);
                }
                for (Level level : levels){
                    String levelContentId = CubeDAOUtil.buildContentObjectId(level.getFQID(), level.getCMetadataType());
                    Relationship node2 =
                            relationshipUtil.addEmbeddedRelationship(dimensionModel, levelContentId, level.getName(),
                                    139L);
                    loadLevelRelationships(models, node2, level);
                }
            }
        } catch (MdException e){
            throw new RelationshipException(e.getMessage(), e);
        } catch (RemoteException e){
            throw new ContentRuntimeException(e);
        }

    }

    /**
     * Load the Associate Measure objects from the given RelationshipModel Measure
     * 
     * @param models
     * @param node
     * @param measure
     * @throws RelationshipException
     */
    private void loadMeasureRelationships(List<RelationshipModel> models, Relationship node, Measure measure)
            throws RelationshipException{
        try{
            // Like the dimension model, created only once a transformation or feature map with at
            // least one source appears, so a measure with no sources adds nothing to the list; it
            // can still stay empty when none of those sources is a Level, a Hierarchy or a Column
            // whose type is known.
            RelationshipModel measureModel = null;
            List<CMetadata> trgTrans = measure.getTargetTransformations();
            if (!trgTrans.isEmpty()){
                for (CMetadata transform : trgTrans){
                    // Entries that are not Transformation are skipped; for each one that is, every
                    // source is visited, not just the first.
                    if (transform instanceof Transformation){
                        Transformation tran = (Transformation) transform;
                        List<CMetadata> tranSources = tran.getTransformationSources();
                        if (!tranSources.isEmpty()){
                            if (measureModel == null){
                                Resource measureResource = node.getResource();
                                measureModel = new RelationshipModel(measureResource);
                                models.add(measureModel);
                            }

                            for (CMetadata source : tranSources){
                                String objContentId =
                                        CubeDAOUtil.buildContentObjectId(source.getFQID(), source.getCMetadataType());

                                // Level sources map to type 139 and Hierarchy sources to 134,
                                // matching the types used when embedding them in the dimension;
                                // any other source type is ignored.
                                if (source instanceof Level){
                                    relationshipUtil.addRelationship(measureModel, objContentId, source.getName(),
                                            139L, "D");
                                } else if (source instanceof Hierarchy){
                                    relationshipUtil.addRelationship(measureModel, objContentId, source.getName(),
                                            134L, "D");
                                }
                            }
                        }
                    }
                }
            }

            // Feature maps are checked even when the transformation section found nothing, and
            // they reuse the measure model that section may have created.
            List<CMetadata> featureMaps = measure.getTargetFeatureMaps();
            if (!featureMaps.isEmpty()){
                for (CMetadata fmap : featureMaps){
                    if (fmap instanceof FeatureMap){
                        FeatureMap featMap = (FeatureMap) fmap;
                        List<CMetadata> featureSources = featMap.getFeatureSources();
                        if (!featureSources.isEmpty()){
                            if (measureModel == null){
                                Resource measureResource = node.getResource();
                                measureModel = new RelationshipModel(measureResource);
                                models.add(measureModel);
                            }
                            for (CMetadata source : featureSources){
                                if (source instanceof Column){
                                    Column col = (Column) source;
                                    String columnContentId =
                                            CubeDAOUtil.buildContentObjectId(col.getFQID(), col.getCMetadataType());
                                    // The column's type id comes from looking up its public type
                                    // name in objectTypeService; a column whose name yields no
                                    // type is skipped rather than failing the load.
                                    String typeColName = col.getPublicType();
                                    ObjectType colType = this.objectTypeService.getTypeByName(typeColName);
                                    if (colType != null){
                                        relationshipUtil.addRelationship(measureModel, columnContentId, col.getName(),
                                                colType.getId(), "D");
                                    }
                                }

                            }
                        }
                    }
                }
            }
        } catch (MdException e){
            throw new RelationshipException(e.getMessage(), e);
        } catch (RemoteException e){
            throw new ContentRuntimeException(e);
        }

    }

}
