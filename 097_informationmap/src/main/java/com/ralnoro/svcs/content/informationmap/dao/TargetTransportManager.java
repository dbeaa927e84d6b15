/*
 * Rebinds information maps to objects on the target side after transport, with the map itself
 * supplied by a subclass through getInformationMap. updateMaps drives the work in a fixed order.
 * It first builds one physical-resource tree per node and merges them into a base tree, then logs
 * the dependency labels. Next it makes sure each target physical table lists the map's
 * transformation. Last, it points each map's external dependencies at target objects found through
 * the node's connection points, then saves the map. The per-node trees pass from the build step to
 * the update step through the operation's object cache under RESOURCE_CACHE_KEY, so both steps
 * must use the same operation. Most per-node failures are logged and the loop moves on to the next
 * node.
 */
package com.ralnoro.svcs.content.informationmap.dao;

import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceFactory;
import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceInterface;
import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.business.BriefInformationMap;
import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.iquery.metadata.business.Reason;
import com.ralnoro.iquery.metadata.physical.PhysicalResource;
import com.ralnoro.iquery.metadata.physical.jfs.JFSStoredProcess;
import com.ralnoro.iquery.metadata.resourceutil.InformationMapResourceReplacementManager;
import com.ralnoro.iquery.metadata.resourceutil.MediatedResourceManager;
import com.ralnoro.iquery.metadata.resourceutil.physical.ExternalResourceType;
import com.ralnoro.iquery.metadata.resourceutil.physical.PhysicalResourceTree;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.MetadataServerInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.util.XMLUtil;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportNode;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionPointFactory;
import com.ralnoro.svcs.content.lifecycle.dao.omr.AbstractTypeTransportManager;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.content.platform.di.client.util.DataIntegrationTransportUtil;
import com.ralnoro.svcs.resource.platform.prompt.dao.util.PromptContentUtil;
import com.ralnoro.text.Message;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Subclasses fix T to a concrete node type and implement getInformationMap. The base class passes
 * the type name InformationMap to its superclass.
 */
public abstract class TargetTransportManager<T extends TargetTransportNode>
    extends AbstractTypeTransportManager
{
    /**
     * Shared logger, also handed to every PhysicalResourceTree and
     * InformationMapResourceReplacementManager created here.
     */
    private static final Logger log = Logger.getLogger(TargetTransportManager.class);
    
    /**
     * Key for the node-to-tree map. createPhysicalResourceTreeForMaps stores it in the operation
     * cache and updateResources reads it back.
     */
    private static final String RESOURCE_CACHE_KEY = "InformationMap.ResourceCache";
    
    /**
     * The server stored here must implement MetadataServerInterface, or building a resource tree
     * fails with IllegalStateException.
     */
    public TargetTransportManager(ObjectTypeService objectTypeService, ServerInterface server, SessionContextInterface session)
    {
        super("InformationMap");
        setObjectTypeService(objectTypeService);
        setServer(server);
        setSession(session);
    }
    
    /**
     * Called once per node while the resource trees are built. A MetadataException thrown here
     * only skips that node, after a log message.
     */
    abstract InformationMap getInformationMap(T node,
                                              TargetTransportOperation<T> operation,
                                              MetadataServerInterface metadataServer,
                                              IntelligentQueryMetadataServiceInterface iqSvc)
        throws ContentException, MetadataException;
    
    /**
     * The tree build must come first, since it also fills the cache that updateResources reads. A
     * null tree is treated as having no resources, so only the heading is logged.
     */
    void updateMaps(List<T> nodes, TargetTransportOperation<T> operation)
        throws ContentException
    {
        PhysicalResourceTree resourceTree =
            createPhysicalResourceTreeForMaps(nodes, operation);
        
        List<PhysicalResource> resources =
            (resourceTree == null ? Collections.<PhysicalResource> emptyList() 
                                 : resourceTree.getResources());
        
        addLogMessage(RB.getStringResource("InformationMapImportDAO.LoadedDependencies.txt"), 
                      500);

        // Sized to the resource count because it holds exactly one label per resource.
        List<String> messages = new ArrayList<String>(resources.size());
        for(PhysicalResource resource : resources)
        {
            messages.add(resource.getLabel());
        }
        addEnumerationLogMessages(messages, 500);
        
        // Associations are updated before resources. Both steps walk the same node list, each with
        // its own per-node error handling.
        updateMapAssociations(nodes, operation);
        updateResources(nodes, operation, resourceTree);
    }
    
    /**
     * A ContentException for one node is logged and the loop continues. Other exceptions propagate
     * and stop the loop.
     */
    void updatePromptReferences(List<T> nodes, PromptContentUtil promptContentUtil)
    {
        for(T node : nodes)
        {
            try
            {
                promptContentUtil.updatePromptReferences(node);
            }
            catch(ContentException e)
            {
                addLogMessage(e.getLocalizedMessage(), 200);
            }
        }
    }
    
    /**
     * A node whose tree fails with MetadataException gets a log entry and no entry in the map, so
     * updateResources later skips it. Any other exception aborts the whole call as a
     * ContentException. The map is a LinkedHashMap, so entries follow node order. A node listed
     * twice keeps only its last tree, although both trees are merged into the base tree.
     */
    private PhysicalResourceTree createPhysicalResourceTreeForMaps(List<T> nodes, TargetTransportOperation<T> operation)
        throws ContentException
    {
        Map<T, PhysicalResourceTree> resourceMap = new LinkedHashMap<T, PhysicalResourceTree>();
        // The map is put into the cache before it is filled. Nodes processed before an abort are
        // therefore already visible to later readers of the cache.
        operation.addObjectToCache(RESOURCE_CACHE_KEY, resourceMap);
        
        PhysicalResourceTree baseTree = null;
        IntelligentQueryMetadataServiceInterface iq_svc = null;
        
        try
        {
            // One metadata service instance serves every node in this call.
            iq_svc = IntelligentQueryMetadataServiceFactory.newService();
            baseTree = new PhysicalResourceTree(session, iq_svc, log);
            
            for(T node : nodes)
            {
                try
                {
                    PhysicalResourceTree tree = getPhysicalResourceTreeForMap(operation, iq_svc, node);
                    // Marks the tree with the node it came from before the tree is merged into the
                    // shared base tree.
                    tree.setOwningObject(node);
                    resourceMap.put(node, tree);
                    baseTree.addPhysicalResources(tree);
                }
                catch(MetadataException e)
                {
                    String msg = Message.format(RB.getStringResource("InformationMapExportDAO.ErrorLoadingRes.fmt.txt", operation.getLocale()),
                        node.toString(), e.getLocalizedMessage());
                    addLogMessage(msg, 200);
                }
                catch(Exception e)
                {
                    // This includes the IllegalStateException thrown for a server of the wrong
                    // type. It stops processing of the remaining nodes.
                    throw new ContentException(e);
                }
            }
        }
        catch(MetadataException e)
        {
            // Reached when creating the service or the base tree fails; per-node metadata errors
            // are caught inside the loop.
            throw new ContentException(e);
        }
        return baseTree;
    }
    
    /**
     * Resolves the map through the subclass, then asks a replacement manager for the map's
     * dependent physical objects as a tree. The manager is disposed in the finally block, so it is
     * released even when tree retrieval throws. If getInformationMap throws, no manager is
     * created.
     */
    private PhysicalResourceTree getPhysicalResourceTreeForMap(TargetTransportOperation<T> operation, 
                                                               IntelligentQueryMetadataServiceInterface iqSvc, T node) 
        throws MetadataException, ServiceException, RemoteException, ContentException
    {
        // The downcast on the next lines requires a metadata server; any other server type is
        // rejected here.
        if(!(server instanceof MetadataServerInterface))
        {
            throw new IllegalStateException("Invalid server instance");
        }
        PhysicalResourceTree tree=null;
        InformationMapResourceReplacementManager iRRM=null;
        InformationMap infoMap=getInformationMap(node, operation, (MetadataServerInterface)server, iqSvc);
        iRRM = new InformationMapResourceReplacementManager(infoMap, iqSvc, log, true, true,true);
        try
        {
            tree = iRRM.getResourceManager().getDependentPhysicalObjectsAsTree();
        }
        finally
        {
            iRRM.dispose();
        }
        iRRM=null;
        return tree;
    }
    
    /**
     * For each node, searches the metadata server for a PhysicalTable with the node's name whose
     * library path property equals the node's quoted target path. It takes the first hit and
     * fetches the transformation behind the node's target id. If that transformation is not yet
     * among the table's target transformations, it adds it and persists the table. Any failure is
     * logged per node and does not stop the loop.
     */
    private void updateMapAssociations(List<T> nodes, TargetTransportOperation<T> operation)
    {
        for(T node : nodes)
        {
            String path=node.getTargetPath();
            // The path is compared in quoted form. For example, /Shared/Maps is matched against a
            // DefaultValue of "/Shared/Maps" including the double quotes.
            path="\""+path+"\"";
            StringBuffer xmlSelect = new StringBuffer();
            xmlSelect.append("<XMLSelect Search=\"PhysicalTable");
            xmlSelect.append("[@Name='"+XMLUtil.normalize(node.getName()+"']"));
            xmlSelect.append("[TablePackage/DatabaseSchema/UsedByPackages/SASLibrary[@Engine='SASIOIME']/Properties/Property[@Name='Library.Common.Property.Path.Name.xmlkey.txt' and @DefaultValue='"+XMLUtil.normalize(path.toString())+"']");
            xmlSelect.append(" ]\"/>\n");
            FilterInterface filter = new Filter();
            filter.setType("PhysicalTable");
            // The XMLSelect text goes in as an explicit search string under the omi key, and the
            // filter type limits results to PhysicalTable objects.
            filter.setExplicitSearchString("omi", xmlSelect.toString());
            try
            {
                List<com.ralnoro.services.information.metadata.MetadataInterface> results =
                    server.search(filter);
                // Only the first result is used when several tables match.
                if(results != null && results.size() > 0)
                {
                    PhysicalTable table = 
                        (PhysicalTable)results.get(0).getRepositoryEntity();
                    List<Transformation> targetTransformations = table.getTargetTransformations();
                    MetadataInterface targetMap = server.fetch(node.getTargetId());
                    // No association is made when the target id no longer resolves to an object.
                    if(targetMap != null)
                    {
                       Transformation mdTransform = (Transformation)targetMap.getRepositoryEntity();
                       boolean found = false;
                       for(Transformation trans:targetTransformations)
                       {
                           // Transformations are compared by id, not by object identity, because
                           // the fetched object and the list entries are separate instances.
                           if(trans.getId().equals(mdTransform.getId()))
                           {
                               found = true;
                               break;
                           }
                       }
                       if(!found)
                       {
                           String message = Message.format(RB.getStringResource("InformationMapImportDAO.AddedAssociation.fmt.txt",
                                                   operation.getLocale()),
                                                   mdTransform.getName()
                                                   ,mdTransform.getId()
                                                   ,table.getName()
                                                   ,table.getId()
                                                   );
                           addLogMessage(message, 500);
                           // The transformation is added to the live list before
                           // updateMetadataAll, so the save writes the new association.
                           table.getTargetTransformations().add(mdTransform);
                           table.updateMetadataAll();
                       }
                    }
                }
            }
            catch(Exception e)
            {
                addLogMessage(e.getLocalizedMessage(), 200);
            }
        }
    }
    
    /**
     * Returns early when there is no base tree or no cached node map. For each node that has a
     * tree, it pairs every searchable resource with a connection point. It then records
     * replacement path, object and name on the shared base tree and applies those replacements to
     * the fetched map, which is then saved. Because all replacements land on the one base tree,
     * those recorded for earlier nodes are still present when later maps are processed.
     */
    private void updateResources(List<T> nodes, TargetTransportOperation<T> operation,
        PhysicalResourceTree baseResourceTree)
        throws ContentException
    {
        if(baseResourceTree == null)
        {
            return;
        }
        
        Map<ImportNode, PhysicalResourceTree> resourceMap=
            (Map<ImportNode, PhysicalResourceTree>)operation.getObjectFromCache(RESOURCE_CACHE_KEY);
        if(resourceMap == null)
        {
            return;
        }
        
        IntelligentQueryMetadataServiceInterface iq_svc = null;
        try
        {
            // A separate service instance from the one used while the trees were built.
            iq_svc = IntelligentQueryMetadataServiceFactory.newService();
        }
        catch(MetadataException e)
        {
            throw new ContentException(e);
        }
        
        for(T node : nodes)
        {            
                PhysicalResourceTree resourceTree = resourceMap.get(node);
                if(resourceTree == null)
                {
                    continue;
                }
                
                try
                {
                    List<PhysicalResource> resources = resourceTree.getResources();
                    if(resources != null)
                    {
                        List<ConnectionPoint> cps = node.getConnectionPoints();
                        for(PhysicalResource resource : resources)
                        {                            
                            // Resources whose type is not searchable are skipped without any log
                            // message.
                            ExternalResourceType type = ExternalResourceType.getType(resource);
                            
                            if(!type.isTypeSearchable())
                            {
                                continue;
                            }
                            
                            ConnectionPoint cp =
                                findMatchingConnectionPoint(cps, resource,
                                                            type, resourceTree, server);
                            
                            // The resource stays unreplaced and a message is logged. This happens
                            // when no connection point matches or when the match has no target id.
                            if(cp == null || cp.getTargetId() == null)
                            {
                                String msg = Message.format(RB.getStringResource("InformationMapImportDAO.ConnectionNotFound.fmt.txt", operation.getLocale()), resource.getLabel());
                                addLogMessage(msg, 400);
                                continue;
                            }

                            if((type == ExternalResourceType.StoredProcess) && (cp instanceof ContentConnectionPoint))
                            {
                                String targetPath=ConnectionPointFactory.getConnectionPointTargetPath((ContentConnectionPoint)cp, operation);
                                
                                if(targetPath!=null)
                                {
                                    // For example, a target path of /Shared/Procs/Report becomes
                                    // /Shared/Procs/Report(StoredProcess). The path is set before
                                    // the target fetch below, so it remains even if that fetch
                                    // returns null.
                                    targetPath+="(StoredProcess)";
                                    baseResourceTree.setReplacementPath(resource, targetPath);
                                }
                            }
                            
                            String targetId = cp.getTargetId();
                            // A target id that no longer resolves is logged, and the replacement
                            // object and name are not set for this resource.
                            MetadataInterface mi = server.fetch(targetId);
                            if(mi == null)
                            {
                                String msg=Message.format(RB.getStringResource("InformationMapImportDAO.ConnectionNotFoundWithID.fmt.txt", operation.getLocale()), cp.getName(), targetId);
                                addLogMessage(msg, 200);
                                continue;
                            }
                            CMetadata meta = (CMetadata)mi.getRepositoryEntity();
                            baseResourceTree.setReplacementOMAObject(resource, meta);
                            baseResourceTree.setReplacementName(resource, meta.getName());
                        }
                    }
                    // The fetched target object is treated as the map to rewrite. A fetch or cast
                    // failure is caught by the per-node handler.
                    BriefInformationMap briefMap = (BriefInformationMap)server.fetch(node.getTargetId());
                    InformationMapResourceReplacementManager iRRM = new InformationMapResourceReplacementManager(briefMap, session,
                                                     iq_svc, log, true, true);
                    BriefInformationMap savedMap = null;
                    try
                    {
                    
                    MediatedResourceManager mrm = iRRM.getResourceManager();
                    // The whole base tree is passed, not just this node's tree, so the manager
                    // sees replacements gathered for every node so far.
                    mrm.setResourceReplacements(baseResourceTree);                   
                    List<Reason> successReasons = iRRM.replaceMapExternalDependencies();
                    for(Reason reason : successReasons)
                    {
                        addLogMessage(reason.getReasonString(), 200);
                    }
                    
                    // The saved map may be a different object from briefMap. The finally block
                    // compares the two to decide whether to destroy the fetched one.
                    savedMap = iRRM.save(RB.getStringResource("InformationMapImportDAO.SaveMsg.txt", operation.getLocale()));
                    
                    // Find unresolved dependencies
                    List<PhysicalResource> unresolvedResources =
                        iRRM.getMapUnresolvedPhysicalResources(true);
                    
                    // This node's own tree is passed in, and the heading plus enumeration are
                    // logged only when at least one message comes back.
                    List<String> messages =
                        InformationMapUtil.getUnresolvedResourceMessages(briefMap, unresolvedResources,
                                                                     resourceTree, operation.getLocale());
                    if(!messages.isEmpty())
                    {
                        String msg = Message.format(RB.getStringResource("InformationMapImportDAO.ResourcesNotFound.fmt.txt", operation.getLocale()), node.toString());
                        addLogMessage(msg, 200);
                        addEnumerationLogMessages(messages, 200);
                    }
                    
                    }
                    finally
                    {
                    // The manager is disposed before briefMap is destroyed, on both the normal and
                    // the exception path.
                    iRRM.dispose();
                    
                    // When saving produced a different object, or saving did not complete, the
                    // one fetched earlier is destroyed.
                    if(savedMap != briefMap)
                    {
                        briefMap.destroy();
                        briefMap = savedMap;
                    }
                    }
                }
                catch(Exception e)
                {
                    // A failure for one node is logged and the loop moves on to the next node.
                    addLogMessage(e.getLocalizedMessage(), 200);
                }
            
        }
    }
    
    /**
     * Stored-process resources are matched by repository path. All other types are matched by
     * name, metadata type and parent chain.
     */
    private ConnectionPoint findMatchingConnectionPoint(List<ConnectionPoint> cps,
        PhysicalResource resource,
        ExternalResourceType type,
        PhysicalResourceTree resourceTree, ServerInterface server)
        throws RemoteException, ServiceException, MetadataException
    {
        ConnectionPoint resultCP=null;
        
        if("StoredProcess".equalsIgnoreCase(type.getPublicType()))
        {
            resultCP = findMatchingStoredProcessConnection(cps, resource, server);
        }
        else
        {
            resultCP = findMatchingConnection(cps, resource, type, resourceTree);
        }
        
        return resultCP;
    }
    
    private ConnectionPoint findMatchingConnection(List<ConnectionPoint> cps,
                                                   PhysicalResource resource,
                                                   ExternalResourceType type,
                                                   PhysicalResourceTree resourceTree)
        throws MetadataException
    {
        // Returns the first connection point in list order that passes both checks, or null if
        // none does.
        for(ConnectionPoint cp : cps)
        {
            if(isMatch(resource, type, cp) && hasValidParentage(resource, resourceTree, cp))
            {
                return cp;
            }
        }
        return null;
    }
    
    /**
     * Only JFSStoredProcess resources can match; any other resource returns null. The resource
     * location is turned into a display path and compared, ignoring case, with the source path of
     * each StoredProcess content connection point. The first such connection point wins.
     */
    private ConnectionPoint findMatchingStoredProcessConnection(List<ConnectionPoint> cps, PhysicalResource resource, ServerInterface server) throws RemoteException, ServiceException
    {
        ConnectionPoint resultCP=null;
        if(resource instanceof JFSStoredProcess) 
        {
            JFSStoredProcess spValue=(JFSStoredProcess)resource;
            String spLocation=spValue.getLocation();
            PathUrl pathUrl=PathUrl.newPathUrlFromAbsolutePath(server, spLocation);
            String path=pathUrl.getDisplayPath();
            for(ConnectionPoint cp : cps)
            {
                if("StoredProcess".equalsIgnoreCase(cp.getTypeName()))
                {
                    if(cp instanceof ContentConnectionPoint)
                    {
                        String cpPath=((ContentConnectionPoint)cp).getSourcePath();
                        if(cpPath!=null && cpPath.equalsIgnoreCase(path))
                        {
                            resultCP=cp;
                            break;
                        }
                    }
                }
            } 
        }
            
        return resultCP;
    }
    
    private boolean isMatch(PhysicalResource resource, ExternalResourceType type,
                            ConnectionPoint cp) throws MetadataException
    {
        // Both the name and the metadata type must match, and both comparisons ignore case.
        String resourceName = resource.getLabel();
        if(resourceName.equalsIgnoreCase(cp.getName()))
        {
            String resourceMetadataType = type.getOMRType();
            // The connection point's metadata type is read from its source id parsed as a
            // repository key, not from the connection point's own type name.
            OMRRepositoryKey key=new OMRRepositoryKey(cp.getSourceId());
            String cpMetadataType=key.getType();
            if(resourceMetadataType.equalsIgnoreCase(cpMetadataType))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Checks that a connection point has a valid 'parentage' when compared to 
     * it's associated physical resource.
     * @param resource PhysicalResource. 
     * @param resourceTree PhysicalResourceTree. 
     * @param cp ConnectionPoint. 
     */
    
    private boolean hasValidParentage(PhysicalResource resource, PhysicalResourceTree resourceTree, ConnectionPoint cp) throws MetadataException
    {
        // A resource with no parent in the tree is accepted. If both the resource and the
        // connection point have parents, the parents must match and then pass this same check
        // recursively up the chain. If the resource has a parent but the connection point does
        // not, only a Library passes, and only when one of the servers assigned to the library
        // connection has the parent's label. For example, a library under resource ServerA with
        // assigned servers [ServerB, serverA] passes on the second name.
        boolean isParentageValid = false;
        PhysicalResource parentResource = resourceTree.getParentResource(resource);
        if(parentResource != null)
        {
            ConnectionPoint parentCP = cp.getParentConnection();
            if(parentCP != null)
            {
                ExternalResourceType parentType = ExternalResourceType.getType(parentResource);
                if(isMatch(parentResource, parentType, parentCP))
                {
                    // The recursion stops at the first resource without a parent, or at the first
                    // parent pair that fails to match.
                    isParentageValid = hasValidParentage(parentResource, resourceTree, parentCP);
                }
            }
            else
            {
                ExternalResourceType childType = ExternalResourceType.getType(resource);
                if("Library".equalsIgnoreCase(childType.getPublicType()))
                {
                    String resourceName = parentResource.getLabel();                       
                    // Server names are compared with the parent's label case-insensitively; the
                    // first hit ends the search.
                    List<String> serverNames = DataIntegrationTransportUtil.getAssignedServersForLibraryConnection(cp);
                    Iterator<String> serverNameIterator = serverNames.iterator();
                    while(serverNameIterator.hasNext())
                    {
                        String serverName = serverNameIterator.next();
                        if(serverName.equalsIgnoreCase(resourceName))
                        {
                            isParentageValid = true;
                            break;
                        }
                    }
                }
            }
        }
        else
        {
            // Top-level resources have nothing above them to compare, so they always pass.
            isParentageValid = true;
        }
        return isParentageValid;
    }

}
