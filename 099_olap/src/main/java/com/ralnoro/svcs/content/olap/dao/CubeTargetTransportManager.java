package com.ralnoro.svcs.content.olap.dao;

import com.ralnoro.metadata.remote.Aggregation;
import com.ralnoro.metadata.remote.Classifier;
import com.ralnoro.metadata.remote.ClassifierMap;
import com.ralnoro.metadata.remote.Cube;
import com.ralnoro.metadata.remote.File;
import com.ralnoro.metadata.remote.Job;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.OLAPSchema;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.metadata.remote.TransformationActivity;
import com.ralnoro.metadata.remote.TransformationStep;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportNode;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.omr.AbstractTypeTransportManager;
import com.ralnoro.text.Message;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * A transport manager that updates Cubes and their Cube-Building Jobs on the target system.
 * 
 * Renamed Cubes get their CUBEFOLDER property and associated file renamed, and their physical cube
 * information is reset. A Cube-Building Job whose Cube was renamed is renamed as well, together with
 * the OLAPCubeConnection property and the first step of its Load Map.
 */
public class CubeTargetTransportManager <T extends TargetTransportNode> extends AbstractTypeTransportManager
{
    static final String LOAD_MAP = "Load Map";
    static final String OLAPCUBECONNECTION = "OLAPCubeConnection";
    static final String GENFOLDER = "GENFOLDER";
    static final String CUBEFOLDER = "CUBEFOLDER";
    static final String UNDERSCORE_FILE = "_File";
    static final String NRACKS = "NRACKS";
    static final String EMPTY = "";
    static final String SLASH = "/";
    
    public CubeTargetTransportManager(ServerInterface server)
    {
        super("Cube");
        setServer(server);
    }

    /**
     * Is the node a Cube?
     * @param node node in question
     * @return true if the object type is the Cube type
     */
    boolean isCube(T node) {
        return 129L == node.getObjectType();
    }    
    
    /**
     * Is the node a job that builds Cubes?
     * @param node node in question
     * @return true if the object type is the Cube-Building Job type
     */
    boolean isJobCube(T node) {
        return 138L == node.getObjectType();
    }
    
    /**
     * Runs in two passes over the same list. The first updates every Cube and builds the
     * job-to-cube lookup; the second renames jobs. Because of this split, a job that comes before
     * its cube in the list still finds the cube.
     */
    void updateObjects(List<T> nodes, TargetTransportOperation<T> operation, Properties packageProperties) throws ContentException
    {
        // Keyed by job id and holding the cube id, the reverse of the package properties (cube id
        // to job id). If two cubes name the same job, the later cube in the list wins.
        Map<String, String> jobToCubeCache = new HashMap<String, String>(nodes.size());
        //First we handle the Cubes, and update their meta-data as required,
        //but skipping the jobs
        for(T node: nodes) {
            if(this.isCube(node)) {
                //The package properties map a cube id to the id of its building job
                String jobId = packageProperties.getProperty(node.getId());
                // Cubes with no job entry in the package properties are still updated; they are
                // just never linked to a job.
                if (jobId != null) {
                    jobToCubeCache.put(jobId, node.getId());
                }                
                updateCube(node, operation);
            }
        }
        
        //Second, update the cube-building jobs whose cube was renamed
        for(T node: nodes) {
            if(this.isJobCube(node)) {
                T cubeNode = null;
                String cubeId = jobToCubeCache.get(node.getId());
                if (cubeId != null) {
                    cubeNode = operation.getOperationNode(cubeId);
                }
                
                // A job changes only when its cube is part of this operation and was renamed. Jobs
                // of unrenamed or absent cubes are left as they are.
                if(cubeNode != null && cubeNode.isRenamed()) {
                    updateJob(node, cubeNode.getName(), operation);
                }
            }
        }
    }
    
    /**
     * Any failure for one cube is logged and swallowed, so the remaining cubes are still
     * processed.
     */
    void updateCube(T node, ContentOperation<T> operation) {
        try {
            Cube cube = getCubeMetadataObject(node, operation);
            //Apply a rename to the CUBEFOLDER property and the associated file
            updateCubeName(cube, node, operation);
            //Reset the physical cube information, such as the GENFOLDER and NRACKS properties
            updatePhysicalCubeMetadata(cube, node, operation);
            // Flushes once, after both the rename and the physical reset, so a failure in either
            // skips the flush for this cube.
            server.flush();
        } catch (Exception e) {
            this.addLogMessage(e.getLocalizedMessage(), 200);
        }
    }    
    
    /**
     * Only the first property named CUBEFOLDER (ignoring case) and only the first associated file
     * are changed. For a cube renamed to Sales2, the file gets name Sales2_File and file name
     * Sales2.
     */
    private void updateCubeName(Cube cube, T node, ContentOperation<T> operation) throws RemoteException, ServiceException, MdException {
        //Name not changed, no impact on physical Cube
        if(node.isRenamed()) {
            String cubeName = node.getName();
            
            //Set the CUBEFOLDER name to indicate the cube name we're generating
            Property cubeFolder = null;
            List<Property> cubeProperties = cube.getProperties();
            for (Property prop : cubeProperties) {
                if (CUBEFOLDER.equalsIgnoreCase(prop.getPropertyName())) {
                    cubeFolder = prop;
                    break;
                }
            }
            if (cubeFolder != null) {
                cubeFolder.setDefaultValue(cubeName);
            }

            // Set the file Name
            List<File> files = cube.getAssociatedFiles();
            if (files.size() > 0) {
                File file = files.get(0);
                file.setName(cubeName + UNDERSCORE_FILE);
                file.setFileName(cubeName);
            }
        }
    }

    /**
     * Resets the physical cube information of the cube, since the physical cube is not assumed
     * to exist on the target system.
     * 
     * @param cube
     * @throws RemoteException
     * @throws MdException
     */
    private void updatePhysicalCubeMetadata(Cube cube, T node, ContentOperation<T> operation) throws RemoteException, MdException{
        boolean physicalCubeExists = false;
        boolean renamed = node.isRenamed();
        
        if(physicalCubeExists && renamed) {
            String msg = Message.format(RB.getStringResource("CubeTargetTransportManager.RenamedCubeMustBeRebuilt.fmt.txt",
                    operation.getLocale()), node.toString());
            addLogMessage(msg, 200);
            physicalCubeExists = false;
        }
        
        if(physicalCubeExists && ! renamed ) {
            cube.setCubeName(cube.getName());
        }
        
        if(! physicalCubeExists) {
            // remove current reference to the cube
            cube.setCubeName(EMPTY);
            // Need to null & remove the Property Association for the GENFOLDER property
            List<Property> props = cube.getProperties();
            // Iterates over a copy so that deleting a property inside the loop cannot disturb the
            // iteration.
            Property[] propsArray = props.toArray(new Property[props.size()]);
            for(Property prop : propsArray) {
                // Matched by exact, case-sensitive name, unlike the case-insensitive CUBEFOLDER
                // lookup.
                if (prop.getName().equals(GENFOLDER)) {
                    prop.setAssociatedObject(null);
                    prop.delete();
                }
            }
            
            List<Aggregation> aggrs = cube.getAggregations();
            for (Aggregation aggr : aggrs) {
                props = aggr.getProperties();
                propsArray = props.toArray(new Property[props.size()]);
                for (int j = 0; j < propsArray.length; j++) {
                    Property prop = propsArray[j];
                    if (prop.getName().equals(NRACKS)) {
                        prop.setAssociatedObject(null);
                        prop.delete();
                    }
                }
            }
        }
    }

    /**
     * Renames the Cube-Building Job of a renamed cube, together with the cube related metadata
     * of its Load Map.
     * 
     * @param node
     * @param newName
     * @param operation
     */
    void updateJob(T node, String newName, ContentOperation<T> operation) {
        try {
            Job job = getJobMetadataObject(node, operation);
            String jobName = job.getName();
            // The job is renamed only when its name differs from the cube's new name. The Load Map
            // below is updated either way.
            if (! newName.equals(jobName)) {
                this.renameJob(job, jobName, newName, operation);
            }

            ClassifierMap loadMap = getLoadMap(job);
            
            // Thrown only to reach the catch below, which logs it. The job rename above is then
            // not flushed by this method.
            if (loadMap == null) {
                String msg = Message.format(RB.getStringResource("CubeTargetTransportManager.LoadMapNotIncluded.fmt.txt",
                        operation.getLocale()), jobName, node.toString());
                
                throw new ServiceException(msg);
            }
            this.renameCubeJobMetadata(job, loadMap, node.getContentObject().getName(), newName);
        
            server.flush();
        } catch (Exception e) {
            this.addLogMessage(e.getLocalizedMessage(), 200);
        }
        
    }

   
    /**
     * Uses the first tree the job belongs to as its folder, fetched with a key of the form
     * "id/type". If the folder already holds another cube-building job with the new name, the
     * clash is logged and the job keeps its old name. A job in no tree is not renamed and nothing
     * is logged.
     */
    private void renameJob(Job job, String originalJobName, String newJobName, ContentOperation<T> operation) throws RemoteException, MdException, ServiceException {
        List<Tree> trees = job.getTrees();
        if (trees.size() > 0) {
            Tree parentTree = trees.get(0);
            String key = parentTree.getId() + SLASH + parentTree.getCMetadataType();
            FolderInterface parentFolder = (FolderInterface) server.fetch(key);
            boolean hasDuplicate =  parentFolder.hasDuplicate(newJobName, "Job.CubeBuild");
            if (hasDuplicate) {
                String folderPath = parentFolder.getPath();
                String msg = Message.format(RB.getStringResource("CubeTargetTransportManager.DuplicateCubeJob.fmt.txt",
                        operation.getLocale()), newJobName, folderPath, originalJobName);
                this.addLogMessage(msg, 200);
            } else if (job != null) {
                job.setName(newJobName);
            } 
        }
    }
    
    /**
     * Sets the OLAPCubeConnection property of the Load Map to "newName/schemaName", using the
     * first Cube among the map targets. For new name Sales2 and schema Finance it becomes
     * Sales2/Finance; with no schema it becomes Sales2/. That property is left alone when the map
     * has no Cube target or no such property.
     */
    void renameCubeJobMetadata(Job job, ClassifierMap loadMap, String oldName, String newName) throws RemoteException, MdException {
        // First the OLAPCubeConnection property needs updating
        // get to the OLAPSchema
        Cube cube = null;
        List<Classifier> targets = loadMap.getClassifierTargets();
        if (! targets.isEmpty()) {
            for (Classifier target : targets) {
                if (target instanceof Cube) {
                    cube = (Cube) target;
                    break;
                }
            }
        }
        
        if (cube != null) {
            Property connection = null;

            List<Property> loadMapProperties = loadMap.getProperties();
            
            for (Property prop : loadMapProperties) {
                if (OLAPCUBECONNECTION.equalsIgnoreCase(prop.getPropertyName())) {
                    connection = prop;
                    break;
                }
            }
            
            OLAPSchema schema = cube.getAssociatedOLAPSchema();
            if (connection != null) {
                String schemaName = EMPTY;
                if (schema != null) {
                    schemaName = schema.getName();
                }
                
                String newSchemaName = newName + SLASH + schemaName;
                connection.setDefaultValue(newSchemaName);
            }
        }
        
        // Set the cube name in the job steps
        List<TransformationStep> steps = loadMap.getSteps();
        // Only the first step and its first activity carry the cube name.
        if (steps.size() > 0) {
            TransformationStep transformationStep = steps.get(0);
            if (transformationStep != null) {
                transformationStep.setName(newName);
                TransformationActivity transformationActivity = (TransformationActivity) transformationStep.getActivities().get(0);
                transformationActivity.setName(newName);
            }
        }
        
        job.touch();
    }
     
    /**
     * Searches only the first job activity and returns the first ClassifierMap named Load Map,
     * ignoring case. Returns null when there is none.
     */
    private ClassifierMap getLoadMap(Job job) throws RemoteException, MdException {
        List<TransformationActivity> activities = job.getJobActivities();
        if (! activities.isEmpty()) {
            TransformationActivity activity = activities.get(0);
            List<TransformationStep> steps = activity.getSteps();
            for (TransformationStep step : steps) {
                List<Transformation> transformations = step.getTransformations();
                for (Transformation transformation : transformations) {
                    if (transformation instanceof ClassifierMap) {
                        if (LOAD_MAP.equalsIgnoreCase(transformation.getName())) {
                            return (ClassifierMap) transformation;
                        }
                    }
                }
            }
        }
        
        return null;
    }
    
    /**
     * Return the Cube object referenced by this node
     * 
     * @param node
     * @return
     * @throws ServiceException
     * @throws RemoteException
     */
    private Cube getCubeMetadataObject(T node, ContentOperation<T> operation) throws ServiceException, RemoteException {
        MetadataInterface mi = this.server.fetch(node.getTargetId());
        if (mi == null) {
            // get a nice error message with context
            String msg = Message.format(RB.getStringResource("CubeTargetTransportManager.CubeNotFound.fmt.txt",
                    operation.getLocale()), node.toString());
            throw new ServiceException(msg);
        }
 
        // A target object that is not a Cube fails this cast; updateCube logs that like any other
        // failure.
        return (Cube) mi.getRepositoryEntity();
    }

    /**
     * Return the Job object referenced by this node
     * 
     * @param node
     * @return
     * @throws ServiceException
     * @throws RemoteException
     */
    private Job getJobMetadataObject(T node, ContentOperation<T> operation) throws ServiceException, RemoteException {
        MetadataInterface mi = this.server.fetch(node.getTargetId());
        if (mi == null) {
            // get a nice error message with context
            String msg = Message.format(RB.getStringResource("CubeTargetTransportManager.JobNotFound.fmt.txt",
                    operation.getLocale()), node.toString());
            throw new ServiceException(msg);
        }
        // A target object that is not a Job fails this cast; updateJob logs that like any other
        // failure.
        return (Job) mi.getRepositoryEntity();
    }

}
