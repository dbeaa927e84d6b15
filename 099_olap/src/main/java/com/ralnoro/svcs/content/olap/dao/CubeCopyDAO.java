package com.ralnoro.svcs.content.olap.dao;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ChildServerInterface;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.services.util.XMLUtil;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.CopyNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;
import com.ralnoro.svcs.content.lifecycle.client.Nested;
import com.ralnoro.svcs.content.lifecycle.dao.NameValidator;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRCopyDAO;
import com.ralnoro.svcs.content.lifecycle.spi.CopyResult;
import com.ralnoro.text.Message;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 *
 * Provides the copy behavior for Cubes.<br>
 *
 *
 */
@Repository
public class CubeCopyDAO extends BaseOMRCopyDAO {

    private NameValidator nameValidator;

    @Autowired
    public void setNameValidator(@Qualifier("cubeNameValidator") NameValidator nameValidator) {
        this.nameValidator = nameValidator;
    }

    @Override
    protected NameValidator getNameValidator() {
        return nameValidator;
    }

    private boolean isCube(CopyNode node) {
        return (129L == node.getObjectType());
    }

    private boolean isJobCube(CopyNode node) {
        return (138L == node.getObjectType());
    }

    /**
     * Validation is delegated to a source-side transport manager. A ContentException passes
     * through unchanged, and any other exception is wrapped, so callers only ever see
     * ContentException.
     */
    @Override
    protected void preCopyProcess(CopyNode node, CopyOperation operation, CopyResult result) throws ContentException {
        super.preCopyProcess(node, operation, result);
        try {
            ServerInterface server = getMetadataTemplate().getServer();

            // use the transport manager to validate the Cube or Cube Job
            CubeSourceTransportManager<CopyNode> transportManager = new CubeSourceTransportManager<CopyNode>(server);
            if (transportManager.isCube(node)) {
                transportManager.validateCube(node, operation);
            }
            else if (transportManager.isJobCube(node)) {
                transportManager.validateJob(node, operation);
            }
        }
        catch (ContentException e) {
            throw e;
        }
        catch (Exception e) {
            throw new ContentException(e);
        }
    }

    /**
     * Perform the mapping of OLAPProperty ConnectionPoints to their target ids on the copied Job
     * Classifier Map.
     */
    protected boolean mapConnections(CopyNode node, CopyOperation operation, CopyResult result) throws ContentException {
        // Returning false tells the caller to retry once the associated Cube has a target id. True
        // is returned in every other case, including when no associated Cube is found.
        // OLAPProperty connections that fail to map are logged, not thrown.
        if (isCube(node)) {
            detachCubeFromJob(node, operation);
            return true;
        }
        else if (isJobCube(node)) {
            // get the associated Cube to determine if we need to attempt mapping of OLAPProperty connections
            CopyNode cubeNode = getAssociatedNode(node, operation);
            if (cubeNode != null) {
                if (cubeNode.getTargetId() == null) {
                    // we need to delay the decision on childmapping until the Cube is mapped...
                    return false;
                }

                // cache the source cube's contents so that the OLAPProperty connections can be 'reverse mapped'
                Map<String, CopyNode> cubeContents = cacheCubeContents(cubeNode);
                try {
                    boolean olapPropertiesMapped = true;
                    ServerInterface server = getMetadataTemplate().getServer();
                    List<ConnectionPoint> cps = node.getConnectionPoints();
                    for (ConnectionPoint cp : cps) {
                        // The loop does not stop on the first failure, so every OLAPProperty
                        // connection gets an attempt and a single summary message is logged.
                        if ("OLAPProperty".equalsIgnoreCase(cp.getTypeName())) {
                            boolean mapped = mapOLAPPropertyConnectionPoint(node, cp, operation, cubeContents, server);
                            if (!mapped) {
                                olapPropertiesMapped = false;
                            }
                        }
                    }
                    if (!olapPropertiesMapped) {
                        String msg = Message.format(RB.getStringResource("CubeCopyDAO.OLAPPropertiesNotMapped.fmt.txt", operation.getLocale()), node.toString());
                        logMessage(operation, result, 200, msg, "Cube");
                    }
                }
                catch (Exception e) {
                    throw new ContentException(e);
                }
            }
        }
        return true;
    }

    /**
     * Detach the Cube from its loading Job by clearing the Classifier Map and FeatureMap
     * connections and marking them as mapped.
     */
    private void detachCubeFromJob(CopyNode node, CopyOperation operation) {
        // Clearing the target and marking the connection as mapped means the copied Cube keeps no
        // link to the source Job's load map, and the connection still counts as resolved.
        List<ConnectionPoint> cps = node.getConnectionPoints();
        // For the Classifier Map, clear the target and mark the connection as mapped
        for (ConnectionPoint cp : cps) {
            if ("ClassifierMap".equalsIgnoreCase(cp.getTypeName()) && "Load Map".equalsIgnoreCase(cp.getName())) {
                cp.setTargetId(null);
                cp.setMapped(true); // make sure this Mapping is resolved
            }
        }

        // set the FeatureMaps to mapped explicitly
        List<Nested> cubeMembers = node.getNestedNodes();
        if (cubeMembers != null) {
            for (Nested dimension : cubeMembers) {
                // Only nested nodes of type 132 are walked, and under them only members of type
                // 139 or 140. FeatureMap connections anywhere else, and inactive ones, are left
                // untouched.
                if (dimension.getObjectType() == 132L && dimension instanceof CopyNode) {
                    List<Nested> dimensionMembers = ((CopyNode)dimension).getNestedNodes();
                    if (dimensionMembers != null) {
                        for (Nested dimensionMember : dimensionMembers) {
                            if (dimensionMember instanceof CopyNode && (dimensionMember.getObjectType() == 139L || dimensionMember.getObjectType() == 140L)) {
                                List<ConnectionPoint> connections = ((CopyNode)dimensionMember).getConnectionPoints();
                                if (connections != null) {
                                    for (ConnectionPoint cp : connections) {
                                        if (cp.isActive() && "FeatureMap".equalsIgnoreCase(cp.getTypeName())) {
                                            cp.setTargetId(null);
                                            cp.setMapped(true);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Map an OLAPProperty ConnectionPoint to the corresponding Level on the associated copied Cube.
     *
     * @param node the Cube Job CopyNode
     * @param cp The ConnectionPoint representing a mapping to an OLAPProperty
     * @param operation the CopyOperation
     * @param cubeContents the contents of the source Cube, for reverse mapping
     * @param server the ServerInterface
     * @return true if the mapping was successful, and false otherwise.
     */
    @SuppressWarnings("unchecked")
    private boolean mapOLAPPropertyConnectionPoint(CopyNode node, ConnectionPoint cp, CopyOperation operation, Map<String, CopyNode> cubeContents, ServerInterface server) throws RemoteException, ServiceException {
        // The lookup is a chain. Fetch the source OLAPProperty with its level, find that level's
        // CopyNode in cubeContents, take its target id, then search for a property of the same
        // name attached to that target Level. Any missing link returns false and leaves cp
        // unchanged.
        boolean mapped = false;
        String template = "<Templates><OLAPProperty><AssociatedLevel/></OLAPProperty></Templates>";
        // lookup the OLAPProperty in the source repository
        FilterInterface filter = new Filter();
        filter.setOMRTemplate(template);
        BrowseMetadataInterface olapProperty = server.browseFetch(cp.getSourceId(), filter);
        if (olapProperty != null) {
            List<BrowseMetadataInterface> levels = (List<BrowseMetadataInterface>)olapProperty.get("AssociatedLevel");
            if (levels != null && levels.size() > 0) {
                // use the source-cached Cube contents to 'reverse map' the OLAPProperty ConnectionPoint
                BrowseMetadataInterface level = levels.get(0);
                // The key is built in the "<id>/<type>" form, so the lookup only hits if the
                // cached CopyNode ids use that same form. For example, "L7" becomes "L7/Level".
                String sourceLevelId = level.getReposId() + "/" + "Level";
                CopyNode levelNode = cubeContents.get(sourceLevelId);
                if (levelNode != null) {
                    String targetLevelId = levelNode.getTargetId();
                    if (targetLevelId != null) {
                        OMRRepositoryKey key = new OMRRepositoryKey(targetLevelId);
                        String propertyName = olapProperty.getName();
                        if (propertyName != null) {
                            propertyName = XMLUtil.normalize(propertyName);
                        }
                        // perform the 'combine' select to find the associated target (copied) Level
                        String xmlSelect = "<XMLSelect search=\"OLAPProperty[@Name='" + propertyName + "'][AssociatedLevel/Level[@Id='" + key.getId() + "']]\"/>";
                        FilterInterface targetFilter = new Filter();
                        targetFilter.setExplicitSearchString("omi", xmlSelect);
                        List<BrowseMetadataInterface> properties = server.browseSearch(targetFilter);
                        if (properties != null && properties.size() > 0) {
                            // If several properties match, the first one returned is used.
                            BrowseMetadataInterface targetOLAPProperty = properties.get(0);
                            String targetOLAPPropertyId = targetOLAPProperty.getReposId() + "/" + "OLAPProperty";
                            cp.setTargetId(targetOLAPPropertyId);
                            mapped = true;
                        }
                    }
                }
            }
        }
        return mapped;
    }

    @Override
    protected void postCopyProcess(CopyNode node, CopyOperation operation, CopyResult result) throws ContentException {
        super.postCopyProcess(node, operation, result);
        // A child server is used for the update and is always destroyed in finally. Errors from
        // destroy are swallowed so they cannot replace the exception from the update.
        ChildServerInterface childServer = null;
        try {
            childServer = getMetadataTemplate().getServer().newChild(true);

            // use the transport manager to update the copied Cube or Cube Job
            CubeTargetTransportManager<CopyNode> transportManager = new CubeTargetTransportManager<CopyNode>(childServer);
            if (transportManager.isCube(node)) {
                transportManager.updateCube(node, operation);
            }
            else if (transportManager.isJobCube(node)) {
                // get the associated Cube to determine if there was a rename
                CopyNode cubeNode = getAssociatedNode(node, operation);
                if (cubeNode != null) {
                    // The Job is updated only when its Cube was renamed, and the Cube's new name
                    // is passed along.
                    if (cubeNode.isRenamed()) {
                        transportManager.updateJob(node, cubeNode.getName(), operation);
                    }
                }
            }
            logMessages(operation, result, transportManager);
        }
        catch (Exception e) {
            throw new ContentException(e);
        }
        finally {
            try {
                if (childServer != null) {
                    childServer.destroy();
                }
            }
            catch (Exception e) {
                // ignore
            }
        }
    }

    @SuppressWarnings("unchecked")
    private CopyNode getAssociatedNode(CopyNode node, CopyOperation operation) {
        // The operation cache maps a node id to the id of its associated node. A missing cache or
        // a missing entry yields null.
        Map<String, String> idCache = (Map<String, String>)operation.getObjectFromCache("Cube.AssociatedObjectCache");
        if (idCache != null) {
            String otherId = idCache.get(node.getId());
            if (otherId != null) {
                return operation.getOperationNode(otherId);
            }
        }
        return null;
    }

    /**
     * Cache the entire contents of a Cube
     * to facilitate OLAPProperty ConnectionPoint mapping
     *
     * @param cubeNode the Cube CopyNode
     * @return the CopyNode cache keyed by Id
     */
    private Map<String, CopyNode> cacheCubeContents(CopyNode cubeNode) {
        // Flattens the whole Cube tree into a map keyed by node id. A later node with an
        // already-seen id overwrites the earlier one. Nested entries that are not CopyNodes are
        // skipped together with their children.
        Map<String, CopyNode> nodeCache = new HashMap<String, CopyNode>();
        // add the Cube
        nodeCache.put(cubeNode.getId(), cubeNode);
        List<Nested> nestedNodes = cubeNode.getNestedNodes();
        if (nestedNodes != null) {
            cacheNestedNodes(nestedNodes, nodeCache);
        }
        return nodeCache;
    }

    /**
     * Recursively cache the contents of OLAP Objects
     *
     * @param nestedNodes the collection of nested nodes
     * @param nodeCache the CopyNode cache
     */
    private void cacheNestedNodes(List<Nested> nestedNodes, Map<String, CopyNode> nodeCache) {

        for (Nested nestedNode : nestedNodes) {
            if (nestedNode instanceof CopyNode) {
                nodeCache.put(nestedNode.getId(), (CopyNode)nestedNode);
                List<Nested> childNested = ((CopyNode)nestedNode).getNestedNodes();
                if (childNested != null) {
                    cacheNestedNodes(childNested, nodeCache);
                }
            }
        }
    }
}
