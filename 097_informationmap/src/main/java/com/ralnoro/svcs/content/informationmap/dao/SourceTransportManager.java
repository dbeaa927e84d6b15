package com.ralnoro.svcs.content.informationmap.dao;

import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceFactory;
import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceInterface;
import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.business.BriefInformationMap;
import com.ralnoro.iquery.metadata.physical.PhysicalResource;
import com.ralnoro.iquery.metadata.resourceutil.InformationMapResourceReplacementManager;
import com.ralnoro.iquery.metadata.resourceutil.physical.ExternalResourceType;
import com.ralnoro.iquery.metadata.resourceutil.physical.PhysicalResourceResolutionTypeComparator;
import com.ralnoro.iquery.metadata.resourceutil.physical.PhysicalResourceTree;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.client.TransportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionPointFactory;
import com.ralnoro.svcs.content.lifecycle.dao.omr.AbstractTypeTransportManager;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.text.Message;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Class to manage the transport process for an information map's dependent objects. 
 */
public class SourceTransportManager<T extends TransportNode> extends AbstractTypeTransportManager {
    private static final Logger log = Logger.getLogger(SourceTransportManager.class);

    
    /**
     * The managed type is always InformationMap. The service, server and session set here are used
     * by every later lookup.
     */
    public SourceTransportManager(
    		ObjectTypeService objectTypeService, 
    		ServerInterface server, 
    		SessionContextInterface session) {
    	
        super("InformationMap");
        setObjectTypeService(objectTypeService);
        setServer(server);
        setSession(session);
    }
    
    
    /**
     * Creates connection points for the resources the information maps depend on
     * and appends them to the transport nodes.
     * 
     * @param nodes      The transport nodes.
     * @param operation  Current transport operation.
     * @throws ContentException 
     */
    void populateConnectionPoints(List<T> nodes, TransportOperation<T> operation) throws ContentException {
        PhysicalResourceTree resourceTree = createPhysicalResourceTreeForMaps(nodes, operation);
        populateConnectionPoints(resourceTree);
    }

    /**
     * Creates the PhysicalResourceTree for the BriefInformationMaps that need to be transported.
     * 
     * @param nodes        The transport nodes.
     * @param operation    Current transport operation.
     * @return PhysicalResourceTree for the nodes 
     * @throws ContentException if an error occurs.
     */
    private PhysicalResourceTree createPhysicalResourceTreeForMaps(List<T> nodes, TransportOperation<T> operation) throws ContentException {
        // One query service and one base tree are shared by all nodes. If creating either fails,
        // nothing is processed.
        PhysicalResourceTree baseTree = null;
        IntelligentQueryMetadataServiceInterface iq_svc = null;
        try {
            iq_svc = IntelligentQueryMetadataServiceFactory.newService();
            baseTree = new PhysicalResourceTree(session, iq_svc, log);
        } catch (MetadataException e) {
            throw new ContentException(e);
        }

        for (T node : nodes) {
            try {
                PhysicalResourceTree tree = getPhysicalResourceTreeForMap(operation, iq_svc, node);
                // Each map's tree is tagged with its node before merging, so the merged tree can
                // report which nodes own each resource.
                tree.setOwningObject(node);
                baseTree.addPhysicalResources(tree);
            } catch (MetadataException e) {
                String msg = Message.format(
                        RB.getStringResource("InformationMapExportDAO.ErrorLoadingRes.fmt.txt", operation.getLocale()),
                        node.toString(), e.getLocalizedMessage());
                addLogMessage(msg, 200);

            } catch (Exception e) {
                throw new ContentException(e);
            }
        }
        
        return baseTree;
    }

    
    private PhysicalResourceTree getPhysicalResourceTreeForMap(TransportOperation<T> operation,
			IntelligentQueryMetadataServiceInterface iq_svc, T node)
			throws ContentException, MetadataException, ServiceException,
			RemoteException {
    	
		// A node whose id fetches nothing raises ContentException with a localized message.
		BriefInformationMap bmap = (BriefInformationMap) server.fetch(node.getId());
        if (bmap == null) {
            String msg = Message.format(RB.getStringResource("InformationMapExportDAO.MapNotFound.fmt.txt", operation.getLocale()), 
            	node.toString());
            throw new ContentException(msg);
        }

        InformationMapResourceReplacementManager iRRM = null;

		iRRM = new InformationMapResourceReplacementManager(bmap,
				session, iq_svc, log, true, true);
		
        // The tree is obtained before the replacement manager is disposed, and only the tree is
        // used afterwards.
        try {
            PhysicalResourceTree tree = iRRM.getResourceManager().getDependentPhysicalObjectsAsTree();
            return tree;
        } finally {
            iRRM.dispose();
        }
    }


    
    /**
     * Create the ConnectionPoints for the resources in the PhysicalResourceTree and 
     * append them to the TransportNode objects corresponding to the resources.
     *  
     * @param baseTree      The PhysicalResourceTree with the resources to map.
     * @throws ContentException on exception.
     */
    void populateConnectionPoints(PhysicalResourceTree baseTree) throws ContentException {
        List<PhysicalResource> resourceList = baseTree.getResources();
        getResourceToConnectionPointMapping(resourceList, baseTree);
    
    }

    /**
     * Creates the connection points for the resources in the list and attaches them
     * to the transport nodes owning each resource.
     * 
     * @param resources        The resource list.
     * @param baseTree         The complete physical resource tree for the resources.
     * @throws ContentException on exception
     */
    private void getResourceToConnectionPointMapping(
        List<PhysicalResource> resources, PhysicalResourceTree baseTree) throws ContentException {
        
        // Create a connection point for each searchable resource. First check the cache to see if a 
        // connection point has already been created for it. If not create a connection point for the
        // resource and store it in the cache
        
        Map<PhysicalResource, ConnectionPoint> cpCache = new LinkedHashMap<PhysicalResource, ConnectionPoint>();
        
        // The resources are sorted on a copy, so the order of the caller's list is left unchanged.
        // The cache is a LinkedHashMap and keeps that resolution order.
        try {
            List<PhysicalResource> resList = new ArrayList<PhysicalResource>(resources);
            // put resources in resolution order
            Collections.sort(resList, new PhysicalResourceResolutionTypeComparator());
            
            for ( PhysicalResource resource : resList ) {
                ExternalResourceType pType = ExternalResourceType.getType(resource);
            
                // Skip non-searchable resources
                if (pType.isTypeSearchable() == false) {
                	continue;
                }
                
                // The cache lookup relies on PhysicalResource equality. A resource that appears
                // twice gets one connection point, attached once.
                ConnectionPoint cp = cpCache.get(resource);
                
                if( cp == null ) {
                    // create a connection point for this resource
                    cp = createConnectionPoint(resource, server);
                    
                    // A null result is not cached, so a duplicate of a resource without metadata
                    // is looked up again.
                    if (cp != null) {
                        List<?> targetList = baseTree.getResourceOwningObjects(resource);
                        
                        // Only owners that are TransportNode objects receive the connection point.
                        // Other owner objects are ignored.
                        for (Object obj : targetList) {
                            if (obj instanceof TransportNode) {
                                ((TransportNode) obj).addConnectionPoint(cp);
                            }
                        }
                        
                        cpCache.put(resource, cp);
                    }
                }
            }
        }
        catch( Exception e ) {
            throw new ContentException(e);
        }
    }
    
    /** Returns a connection point for the specified IQSource objects. 
     * 
     * @param resource IQSource physical resource.
     * @param server repository server instance.
     * @return the ConnectionPoint for the source object, or null if the resource's metadata is not found.
     */
    private ConnectionPoint createConnectionPoint(PhysicalResource resource, 
            ServerInterface server) throws RemoteException, ServiceException {
                
        ConnectionPoint cp = null;
        
        // Obtain the connection point information
        MetadataInterface mi = InformationMapUtil.getMetadataInterface(server, resource);

        // Null metadata yields a null connection point. An unknown type name passes a null
        // ObjectType to the factory.
        if( mi != null ) {
            ObjectType objectType = objectTypeService.getTypeByName(mi.getType());

            String path = null;
            PathUrl pathUrl = mi.getPathUrl();
            // The path stays null when the object has no PathUrl.
            if (pathUrl != null) {
                path = pathUrl.getDisplayPath();
            }
            
            cp = ConnectionPointFactory.createConnectionPoint(mi.getReposKey(),
            	mi.getName(), mi.getDescription(), objectType, path);
        }
        
        return cp;
    }
    
}
