/*
 * Checks, before a content operation transports them, that a cube and its cube build job travel
 * together. validateCube fetches the cube through the server with a template covering classifier
 * maps, steps, activities and jobs, finds its build job, and rejects the operation if that job is
 * not among the operation's nodes, if the cube's usage version is not one of those listed, or if
 * the cube has a next generation. validateJob searches the other way, from job to cube. Each
 * confirmed pair goes into a map held in the operation's cache, keyed by the validated object's id
 * and holding its partner's id.
 */
package com.ralnoro.svcs.content.olap.dao;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.InvalidModelContentsException;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.dao.omr.AbstractTypeTransportManager;
import com.ralnoro.text.Message;
import com.ralnoro.util.UsageVersion;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Object types are recognised only by the fixed values 129 for cubes and 138 for cube jobs; T is
 * the node type of the operation passed to the validators.
 */
public class CubeSourceTransportManager<T extends TransportNode> extends AbstractTypeTransportManager {

    /**
     * Each template names the associations browseFetch must return so the getAssociated walkers
     * can follow them: the cube template reaches from the cube down to jobs, the job template from
     * the job down to classifier targets.
     */
    protected static final String CUBE_DEPENDENCIES_TEMPLATE = "<Templates><Cube><TargetClassifierMaps/></Cube><ClassifierMap><Steps/></ClassifierMap><TransformationActivity><Jobs/></TransformationActivity><TransformationStep><Activities/></TransformationStep></Templates>";
    protected static final String JOB_DEPENDENCIES_TEMPLATE = "<Templates><Job><JobActivities/></Job><TransformationActivity><Steps/></TransformationActivity><TransformationStep><Transformations/></TransformationStep><ClassifierMap><ClassifierTargets/></ClassifierMap></Templates>";
    /**
     * Key under which the operation holds the map of associated id pairs.
     */
    protected static final String ASSOCIATED_OBJECT_CACHE_KEY = "Cube.AssociatedObjectCache";

    /**
     * Constructor for CubeSourceTransportManager.
     *
     * @param server
     */
    public CubeSourceTransportManager(ServerInterface server) {
        // Passes the type name to the base class and keeps the server used by the browseFetch
        // calls in the validators.
        super("Cube");
        this.setServer(server);
    }

    /**
     * true if node is a Cube
     *
     * @return
     */
    boolean isCube(T node) {
        return (129L == node.getObjectType());
    }

    /**
     * true if node is a Cube Job
     *
     * @return
     */
    boolean isJobCube(T node) {
        return (138L == node.getObjectType());
    }

    /**
     *
     * @param node
     * @param operation
     * @throws ContentException
     */
    void validateCube(T node, ContentOperation<T> operation) throws ContentException {
        // A null browse result and any service or remote failure all surface as ContentException,
        // so callers get no raw service exceptions from the fetch.
        FilterInterface filter = new Filter();
        filter.setOMRTemplate(CUBE_DEPENDENCIES_TEMPLATE);
        BrowseMetadataInterface browseCube = null;
        String cubeId = node.getId();
        try {
            browseCube = server.browseFetch(cubeId, filter);

            if (browseCube == null) {
                String msg = Message.format(RB.getStringResource("CubeSourceTransportManager.CubeNotFound.fmt.txt", operation.getLocale()), node.toString());
                throw new ContentException(msg);
            }
        } catch (ServiceException e) {
            throw new ContentException(e.getLocalizedMessage(), e);
        } catch (RemoteException e) {
            throw new ContentException(e.getLocalizedMessage(), e);
        }

        BrowseMetadataInterface jobForCube = getAssociatedJob(browseCube);
        if (jobForCube != null) {
            // The id is built as repository id, "/", native type, the form used to look up nodes
            // in the operation; a build job outside the operation fails with
            // InvalidModelContentsException, while a cube with no build job skips this check.
            String jobId = jobForCube.getReposId() + "/" + jobForCube.getNativeType();
            if (operation.getOperationNode(jobId) == null) {
                String msg = Message.format(RB.getStringResource("CubeSourceTransportManager.JobNotIncluded.fmt.txt", operation.getLocale()), jobForCube.getName());
                throw new InvalidModelContentsException(msg);
            }
            // Records cube id to job id; validateJob records the reverse pair, so once both run
            // the map holds each direction.
            addObjectsToCache(cubeId, jobId, operation);
        }

        // Check UsageVersion
        UsageVersion usageVersion = null;
        try {
            // The UsageVersion attribute is read as a string and parsed as a double before
            // decoding; a value that does not parse becomes a ContentException.
            double d = Double.parseDouble((String) browseCube.get("UsageVersion"));
            usageVersion = UsageVersion.decode(d);
        } catch (NumberFormatException e) {
            throw new ContentException(e.getLocalizedMessage(), e);
        }

        // Only versions equal to 4.0, 4.1 or 5.0 pass; for instance a cube at 4.2 or 6.0 is
        // rejected even though its value parsed.
        if (!(usageVersion.equals(new UsageVersion(4, 0)) || usageVersion.equals(new UsageVersion(4, 1))
                || usageVersion.equals(new UsageVersion(5, 0)))) {
            String msg = Message.format(RB.getStringResource("CubeSourceTransportManager.VersionNotSupported.fmt.txt",
                    operation.getLocale()), node.toString());
            throw new InvalidModelContentsException(msg);
        }

        // Check on NextGeneration
        List<BrowseMetadataInterface> nextGenList = ((List<BrowseMetadataInterface>) browseCube.get("NextGeneration"));
        // A cube with any entry in NextGeneration is rejected as not the current generation; a
        // missing or empty list passes.
        if (nextGenList != null && !nextGenList.isEmpty()) {
            String msg = Message.format(RB.getStringResource("CubeSourceTransportManager.CubeIsNotCurrentGeneration.fmt.txt", operation.getLocale()), node.toString());
            throw new InvalidModelContentsException(msg);
        }
    }

    /**
     * 
     * @param node
     * @param operation
     * @throws ContentException
     */
    void validateJob(T node, ContentOperation<T> operation) throws ContentException {
        FilterInterface filter = new Filter();
        filter.setOMRTemplate(JOB_DEPENDENCIES_TEMPLATE);
        BrowseMetadataInterface browseJob = null;
        String jobId = node.getId();
        try {
            browseJob = server.browseFetch(jobId, filter);

            if (browseJob == null) {
                String msg = Message.format(RB.getStringResource("CubeSourceTransportManager.JobNotFound.fmt.txt", operation.getLocale()), node.toString());
                throw new ContentException(msg);
            }
        } catch (ServiceException e) {
            throw new ContentException(e.getLocalizedMessage(), e);
        } catch (RemoteException e) {
            throw new ContentException(e.getLocalizedMessage(), e);
        }

        // Mirrors validateCube without the version and generation checks; a job with no associated
        // cube passes.
        BrowseMetadataInterface cubeForJob = getAssociatedCube(browseJob);
        if (cubeForJob != null) {
            String cubeId = cubeForJob.getReposId() + "/" + cubeForJob.getNativeType();
            if (operation.getOperationNode(cubeId) == null) {
                String msg = Message.format(RB.getStringResource("CubeSourceTransportManager.CubeNotIncluded.fmt.txt", operation.getLocale()), cubeForJob.getName());
                throw new InvalidModelContentsException(msg);
            }
            addObjectsToCache(jobId, cubeId, operation);
        }
    }

    /**
     * Returns the Cube build job associated with the given cube, or null if
     * none can be found.
     * 
     * @param browseCube
     * @return
     */
    BrowseMetadataInterface getAssociatedJob(BrowseMetadataInterface browseCube) {
        // Only the first target classifier map is inspected, but all its steps, activities and
        // jobs are searched; the first job whose PublicType equals Job.CubeBuild, ignoring case,
        // is returned, so other job types are passed over. A null or empty list ends that branch
        // of the search.
        List<BrowseMetadataInterface> classifierMaps = ((List<BrowseMetadataInterface>) browseCube.get("TargetClassifierMaps"));
        if (classifierMaps != null && !classifierMaps.isEmpty()) {
            BrowseMetadataInterface browseCM = classifierMaps.get(0);
            List<BrowseMetadataInterface> steps = ((List<BrowseMetadataInterface>) browseCM.get("Steps"));
            if (steps != null && !steps.isEmpty()) {
                for (BrowseMetadataInterface browseStep : steps) {
                    List<BrowseMetadataInterface> activities = ((List<BrowseMetadataInterface>) browseStep.get("Activities"));
                    if (activities != null && !activities.isEmpty()) {
                        for (BrowseMetadataInterface browseActivity : activities) {
                            List<BrowseMetadataInterface> jobs = ((List<BrowseMetadataInterface>) browseActivity.get("Jobs"));
                            if (jobs != null && !jobs.isEmpty()) {
                                for (BrowseMetadataInterface browseJob : jobs) {
                                    String publicType = (String) browseJob.get("PublicType");
                                    if (("Job.CubeBuild".equalsIgnoreCase(publicType))) {
                                        return browseJob;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the Cube associated with the given Cube Build Job, or null if
     * none can be found.
     * 
     * @param browseJob
     * @return
     */
    BrowseMetadataInterface getAssociatedCube(BrowseMetadataInterface browseJob) {
        // Starts from the first job activity only, then searches all its steps and their
        // transformations; only transformations whose native type is ClassifierMap are followed,
        // and the first target whose native type is Cube is returned, with case ignored in both
        // tests.
        List<BrowseMetadataInterface> activities = ((List<BrowseMetadataInterface>) browseJob.get("JobActivities"));
        if (activities != null && !activities.isEmpty()) {
            BrowseMetadataInterface browseTA = activities.get(0);
            List<BrowseMetadataInterface> steps = ((List<BrowseMetadataInterface>) browseTA.get("Steps"));
            if (steps != null && !steps.isEmpty()) {
                for (BrowseMetadataInterface browseStep : steps) {
                    List<BrowseMetadataInterface> classifierMaps = ((List<BrowseMetadataInterface>) browseStep.get("Transformations"));
                    if (classifierMaps != null && !classifierMaps.isEmpty()) {
                        for (BrowseMetadataInterface browseCM : classifierMaps) {
                            if ("ClassifierMap".equalsIgnoreCase(browseCM.getNativeType())) {
                                List<BrowseMetadataInterface> targets = ((List<BrowseMetadataInterface>) browseCM.get("ClassifierTargets"));
                                if (targets != null && !targets.isEmpty()) {
                                    for (BrowseMetadataInterface browseTarget : targets) {
                                        if ("Cube".equalsIgnoreCase(browseTarget.getNativeType())) {
                                            return browseTarget;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Cache a pair of associated ids in the operation's cache.
     * 
     * @param id1
     * @param id2
     * @param operation
     */
    private void addObjectsToCache(String id1, String id2, ContentOperation<T> operation) {
        // The map is created on first use and stored in the operation, so later calls in the same
        // operation add to it; a repeated first id overwrites its earlier partner.
        Map<String, String> cache = (Map<String, String>) operation.getObjectFromCache(ASSOCIATED_OBJECT_CACHE_KEY);
        if (cache == null) {
            cache = new HashMap<String, String>();
            operation.addObjectToCache(ASSOCIATED_OBJECT_CACHE_KEY, cache);
        }
        cache.put(id1, id2);
    }
}
