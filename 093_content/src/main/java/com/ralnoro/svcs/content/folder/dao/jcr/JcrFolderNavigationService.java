/*
 * Lists the children of a JCR container as navigation nodes, filtered by object type, read
 * permission and optional filter criteria. getChildrenOfTypes does the repository work inside a
 * JCR callback: it starts from the root node or from the node whose UUID is the container's
 * content object id. It skips children without a sas:objectType property, resolves each child's
 * type and checks read access before converting the child. The getChildren and getTopLevelNodes
 * variants delegate to it, and the top-level forms pass a container with navigation path "/" so
 * that listing starts at the repository root. Elapsed times are written to a separate perf logger
 * at debug level.
 */
package com.ralnoro.svcs.content.folder.dao.jcr;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.authorization.client.AuthorizationService;
import com.ralnoro.svcs.cluster.httpinvoker.content.DiscoveredServicesInterface;
import com.ralnoro.svcs.common.client.ContentFilterCriteria;
import com.ralnoro.svcs.common.client.dao.jcr.JcrNodeNavigationService;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.client.util.ContentFilterUtils;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrCallback;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.navigation.spi.ContainerNavigationService;
import com.ralnoro.svcs.content.navigation.spi.NodeNavigationService;
import com.ralnoro.svcs.content.navigation.spi.TopLevelContainerNavigationSupportService;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.jcr.Node;
import javax.jcr.NodeIterator;
import javax.jcr.RepositoryException;
import javax.jcr.Session;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PostFilter;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Content(objectTypes= "JcrFolder")
@Publishable
@Service
public class JcrFolderNavigationService extends JcrNodeNavigationService implements ContainerNavigationService, TopLevelContainerNavigationSupportService {
    
	private static final Logger log = Logger.getLogger(JcrFolderNavigationService.class);
	/**
	 * The "perf." prefix gives the timings their own logger category, so they can be enabled
	 * independently of log.
	 */
	private static final Logger perfLogger = Logger.getLogger("perf."+JcrFolderNavigationService.class.getName());
	
	private DiscoveredServicesInterface<ContainerNavigationService> containerServices;
    
    private DiscoveredServicesInterface<NodeNavigationService>      nodeServices;

    private AuthorizationService                                  authorizationService;

    

	@Autowired
    public void setAuthorizationService(AuthorizationService authorizationService) {
        this.authorizationService = authorizationService;
    }

    @Autowired
    public void setNodeServices(@Qualifier("nodeNavigationSupportServices") DiscoveredServicesInterface<NodeNavigationService> nodeServices) {
        this.nodeServices = nodeServices;
    }

    @Autowired
    public void setContainerServices(@Qualifier("containerNavigationSupportServices") DiscoveredServicesInterface<ContainerNavigationService> containerServices) {
        this.containerServices = containerServices;
    }

    /**
     * {@inheritDoc}
     */
    @Transactional(readOnly = true)
    public List<NavigationNode> getChildren(ContainerNode containerNode) throws ObjectNotFoundException {
        List<NavigationNode> result = null;

        long start = System.currentTimeMillis();
        // A null type array turns off type filtering in getChildrenOfTypes.
        result = getChildrenOfTypes(containerNode, (String[]) null);
        long end = System.currentTimeMillis();
        
        perfLogger.debug("Getting "+result.size()+" JCR children took " + (end - start) + " milliseconds.");
        
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Transactional(readOnly = true)
    public List<NavigationNode> getChildren(ContainerNode containerNode, ContentFilterCriteria filter) throws ObjectNotFoundException {
        // The criteria are applied after the type and permission checks inside getChildrenOfTypes,
        // and the order of the candidates is kept.
        List<NavigationNode> candidates = getChildrenOfTypes(containerNode, (String[]) null);
        List<NavigationNode> result = new ArrayList<NavigationNode>();
        for (NavigationNode node : candidates) {
            if (ContentFilterUtils.isFilterMatch(filter, node.getContentObject(), true)) {
                result.add(node);
            }
        }
        return result;
    }

    /**
     * When method security is active, Spring Security also removes from the returned list any
     * element for which the read permission expression is false.
     */
    @PostFilter("hasPermission(filterObject, 'read')")
    public List<NavigationNode> getChildrenOfTypes(final ContainerNode containerNode, final String... objectTypes) throws ObjectNotFoundException {
        return getTemplate().execute(new JcrCallback<List<NavigationNode>>() {
            public List<NavigationNode> doInJcr(Session session) throws IOException, RepositoryException {
            	// On an unconfigured server an empty list is returned without touching any node.
            	if (!isServerConfigured(session)) {
            		return new ArrayList<NavigationNode>(0);
            	}
            	
                boolean filter = objectTypes != null;
                List<String> typeNameList = null;
                if (filter) {
                	// The array is copied into an ArrayList because the list from Arrays.asList
                	// has a fixed size and add would throw.
                	typeNameList = new ArrayList<String>(Arrays.asList(objectTypes));
                	if (typeNameList.contains("Folder")) {
                		// Asking for "Folder" also admits JcrFolder children, so {"Folder"}
                		// becomes ["Folder", "JcrFolder"].
                		typeNameList.add("JcrFolder");
                	}
                }
                
       
                Node node = null;
                // The navigation path "/" selects the repository root; any other path uses the
                // content object id as a JCR UUID.
                if ("/".equals(containerNode.getNavigationPath())) {
                    node = session.getRootNode();
                } else {
                    node = session.getNodeByUUID(containerNode.getContentObject().getId());
                }
                String parentNavPath = containerNode.getNavigationPath();
                if (!parentNavPath.endsWith("/")) {
                    parentNavPath = "/";
                }
                
                // Ensure the node is referenceable.
                if (!node.isNodeType("mix:referenceable")) {
                    node.addMixin("mix:referenceable");
                }

                long nstart = System.currentTimeMillis();
                NodeIterator iter = node.getNodes();
                long nend = System.currentTimeMillis();
                perfLogger.debug("Getting child nodes took: "+(nend-nstart)+" millseconds.");
                
                List<NavigationNode> ret = new ArrayList<NavigationNode>();

                while (iter.hasNext()) {
                    Node kid = iter.nextNode();

                    // Children without an object type property are not listed.
                    if (!kid.hasProperty("sas:objectType"))
                        continue;
                    
                    long objectType = kid.getProperty("sas:objectType").getLong();                                                            
                                                                        
                    long ostart = System.currentTimeMillis();
  
                    ObjectType type = getObjectTypeService().getTypeById(objectType);
                    long oend = System.currentTimeMillis(); 
                    perfLogger.debug("Getting object type took : "+(oend - ostart)+" milliseconds.");
                    

                    if (type == null) {
                        log.warn("Object in jcr repository [" + kid.getPath() + "] doesn't have a valid object type: " + objectType);
                        // After the warning, the type registered under id -1 is used so that the
                        // child still has a type for the name check.
                        type = getObjectTypeService().getTypeById(-1);
                    }

                    // The type check compares names, and when no types were requested every child
                    // passes.
                    if (filter && !typeNameList.contains(type.getName())) {
                        continue;
                    }
                    
                    
                    long astart = System.currentTimeMillis();
                    
					// The permission check uses an identity built from the child's numeric type
					// and its UUID.
					ObjectIdentity identity = new ObjectIdentity(objectType, kid.getUUID());					
        			boolean userHasPermission = authorizationService.hasPermission(identity, "read");
        				
            		// Children that fail the check are skipped before their timing is logged or a
            		// node is built.
            		if (!userHasPermission) {
            			continue;            			
                    }
					long aend = System.currentTimeMillis();
					perfLogger.debug("Getting authorization decision took: "+(aend-astart)+" milliseconds.");
                                        	                                        
					long mstart = System.currentTimeMillis();
  					ret.add(getNavigationNodeFromJcrNode(kid, kid.getPath(), type, session));			
					long mend = System.currentTimeMillis();
					perfLogger.debug("Making Navingation Node took "+(mend - mstart)+" milliseconds.");                

                    
                }


                return ret;
            }
        });
    }


    @Override
    public List<NavigationNode> getTopLevelNodes() {
        try {
			// The "/" path sends getChildrenOfTypes down its root branch, so the null content
			// object is never read.
			return getChildren(new ContainerNode("/", null, null));
		} catch (ObjectNotFoundException e) {
			// ObjectNotFoundException is logged and turned into an empty list, so callers of the
			// top-level methods never receive it.
			log.error("Getting top level nodes", e);
			return new ArrayList<NavigationNode>(0);
		}
    }

    @Override
    public List<NavigationNode> getTopLevelNodes(ContentFilterCriteria filter) {
        try {
			return getChildren(new ContainerNode("/", null, null), filter);
		} catch (ObjectNotFoundException e) {
			log.error("Getting top level nodes", e);
			return new ArrayList<NavigationNode>(0);
		}
    }

    @Override
    public List<NavigationNode> getTopLevelNodes(String... objectTypes) {
        try {
			// As in the other variants, a lookup failure yields an empty list instead of an
			// exception.
			return getChildrenOfTypes(new ContainerNode("/", null, null), objectTypes);
		} catch (ObjectNotFoundException e) {
			log.error("Getting top level nodes", e);
			return new ArrayList<NavigationNode>(0);
		}
    }

}
