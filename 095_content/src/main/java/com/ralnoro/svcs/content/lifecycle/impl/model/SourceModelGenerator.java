/*
 * Builds a SelectionModel tree of operation nodes from a list of selected object identities, with
 * a subclass supplying node creation and the test for which objects are supported. createModel
 * resolves each identity through the NavigationService and records the parent ids in the
 * operation's object cache. It then sorts the selection and adds each object not yet cached under
 * the root, expanding transportable folders recursively. Next it collects the ids of every
 * container in the tree. For export operations that include dependencies, it fetches related
 * objects through the RelationshipService and merges them under matching ancestors. Every node is
 * created through createNode or createContainerNode, which register it in nodeCache, and inserted
 * through addChildNode, which keeps siblings sorted by NodeSorter and sets the model path.
 */
package com.ralnoro.svcs.content.lifecycle.impl.model;

import com.ralnoro.svcs.common.client.ContentFilterCriteria;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.client.util.FolderTypeUtil;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.lifecycle.client.Container;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.client.ModelRootNode;
import com.ralnoro.svcs.content.lifecycle.client.OperationNode;
import com.ralnoro.svcs.content.lifecycle.client.SelectionModel;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.client.TransportUtil;
import com.ralnoro.svcs.content.lifecycle.impl.ContentOperationManager;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.navigation.client.NavigationService;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.relationship.client.Relationship;
import com.ralnoro.svcs.content.relationship.client.RelationshipDirection;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.client.RelationshipService;
import com.ralnoro.svcs.content.relationship.client.Resource;
import com.ralnoro.util.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base class for package-protected model generators
 * that build the selection model of a content operation
 */
abstract class SourceModelGenerator<T extends OperationNode>
{
    /**
     * Key under which createModel stores the set of the selected objects' parent ids in the
     * operation's object cache.
     */
    protected static final String PROPERTY_CONTAINER_IDS = "Framework.Container.Ids";

    protected NavigationService navigationService;
    protected ContentOperationManager manager;
    protected ContentOperation<T> operation;

    /**
     * Orders siblings whenever getChildPosition picks an insertion point: folders first, then
     * name, then object type name.
     */
    private Comparator<T> nodeComparator = new NodeSorter();

    /**
     * Maps object id to the first node created for it, because cacheNode never replaces an entry.
     * createModel skips selected ids already present, and populateDependencies uses it to avoid
     * adding a related object twice and to stop relationship cycles.
     */
    private Map<String, T> nodeCache;
    /**
     * Filled in createModel with the parent id of each selected object; duplicates collapse
     * because it is a set.
     */
    private Set<String> containerIds;
    /**
     * Insertion-ordered; receives the nodes added directly under the root and the nodes merged as
     * dependencies, but not the descendants added by expandContainer.
     */
    private Set<T> transportNodes;
    RelationshipService relationshipService;

    /**
     * Set only in the constructor; when true, createModel ends with a dependency scan.
     */
    private boolean includeDependencies = false;
    /**
     * Ids of every container in the model, built by scanModelForContainers and extended by
     * mergeNode, which uses it to find where a dependency can be attached.
     */
    private Set<String> modelContainers;

    /**
     * Constructor for SourceModelGenerator
     * @param operation The operation context
     */
    public SourceModelGenerator(ContentOperation<T> operation)
    {
        this.operation = operation;
        nodeCache = new HashMap<String, T>();
        transportNodes = new LinkedHashSet<T>(5);

        // Only export operations can request dependencies; any other operation type leaves the
        // flag false.
        if(operation instanceof ExportOperation && ((ExportOperation)operation).isIncludingDependencies())
        {
            includeDependencies = true;
        }

    }

    /**
     * Sets the ContentOperationManager used by the generator to
     * look up object types
     * @param manager A ContentOperationManager instance
     */
    public void setTransportManager(ContentOperationManager manager)
    {
        this.manager = manager;
    }    
    
    /**
     * Sets the NavigationService used by the generator
     * to retrieve objects
     * @param  navService A NavigationService instance
     */
    public void setNavigationService(NavigationService navService)
    {
        this.navigationService = navService;
    }   
    
    /**
     * Sets the RelationshipService used by the generator
     * @param relationshipService A RelationshipService instance
     */
    public void setRelationshipService(RelationshipService relationshipService)
    {
       this.relationshipService = relationshipService;
    }
    
    /**
     * Creates the model structure from the specified object selection
     */
    public SelectionModel<T> createModel(List<ObjectIdentity> identityList) throws ObjectNotFoundException, ContentException
    {
        // A null filter makes expandContainer use the unfiltered getChildren call.
        return createModel(identityList, null);
    }

    /**
     * Creates the model structure from the specified object selection using the specified filter
     */
    @SuppressWarnings("unchecked")
    public SelectionModel<T> createModel(List<ObjectIdentity> identityList, ContentFilterCriteria filter) throws ObjectNotFoundException, ContentException
    {
        // Subclass hooks run in order: initialize first, then initializeModel once the empty root
        // is in place.
        this.initialize();
        // initialize the model
        SelectionModel<T> model = new SelectionModel<T>();
        ModelRootNode<T> root = new ModelRootNode<T>();
        model.setRootNode(root);

        this.initializeModel(model, identityList);

        // do the main work
        // add the ids of each selected object's parent
        // to the operation's object cache
        containerIds = new HashSet<String>();
        operation.addObjectToCache(PROPERTY_CONTAINER_IDS, containerIds);

        List<NavigationNode> navNodes = new ArrayList<NavigationNode>(identityList.size());
        // Each getObjectById result is used directly, so the navigation service must return a node
        // for every identity; objects without a parent contribute no container id.
        for(ObjectIdentity identity : identityList)
        {
        	NavigationNode navNode = this.navigationService.getObjectById(identity);
        	navNodes.add(navNode);

        	// cache the parent id
        	ObjectIdentity parent = navNode.getParentId();
        	if(parent != null)
        	{
        		containerIds.add(parent.getId());
        	}
        }

        // if there is more than one object in the selection
        // sort them by type in order to guarantee correct processing order
        if(navNodes.size() > 1)
        {
        	// ObjectTypeSorter puts type 28 nodes first, shallower paths before deeper ones.
        	// Expanding a container puts all its descendants into nodeCache, so a selected object
        	// that an earlier expansion already reached is skipped by the check below instead of
        	// being added again at the root.
        	Collections.sort(navNodes, new ObjectTypeSorter());
        }

        for(NavigationNode navNode : navNodes)
        {
        	ObjectType objectType = manager.getObjectType(navNode.getObjectType());
        	String id = navNode.getId();

        	// Objects whose type the manager does not know are left out silently.
        	if(objectType != null && !nodeCache.containsKey(id))
        	{
        		// The cast assumes a transportable folder type always arrives as a ContainerNode.
        		if(this.isTransportableContainerType(objectType))
        		{
        			this.populateContainerContents(root, (ContainerNode)navNode, filter);
        		}
        		else
        		{
        			this.populateContainerMember(root, navNode);
        		}
        	}
        }

        // Must run before scanForDependencies, because mergeNode looks up modelContainers to find
        // attach points.
        this.scanModelForContainers(model);

        // scan objects in the model for dependencies
        // and populate as necessary
        if(includeDependencies)
        {
           // Starts at the root, so every container in the model is walked.
           this.scanForDependencies(root, model);
        }

        return model;
    }

    private boolean isTransportableContainerType(ObjectType objectType)
    {
        return this.isTransportableContainerType(objectType.getId());
    }

    /**
     * Takes the raw type id so expandContainer can test child nodes without looking up an
     * ObjectType.
     */
    private boolean isTransportableContainerType(long objectType)
    {
        // check for folder objects
        boolean isContainer = TransportUtil.isTransportableFolderType(objectType);

        return isContainer;
    }


    /**
     *  Initializes the generator - subclasses may override as necessary  
     */
    protected void initialize() throws ContentException
    {

    }

    /**
     * Initializes the selection model - subclasses may override as necessary
     */
    protected void initializeModel(SelectionModel<T> model, List<ObjectIdentity> identityList) throws ObjectNotFoundException, ContentException
    {

    }

    /**
     * Rebuilds modelContainers from scratch on each call, by walking every Container child of the
     * root and its nested containers.
     */
    protected void scanModelForContainers(SelectionModel<T> model)
    {
        this.modelContainers = new HashSet<String>();
        ModelRootNode<T> root = model.getRootNode();

        List<T> childList = root.getChildren();
        for(T child: childList)
        {
            if(child != null && child instanceof Container)
            {
                this.getContainers((Container<T>)child);
            }
        }
    }

    @SuppressWarnings("unchecked")
    protected void getContainers(Container<T> container)
    {
        // The cast requires every Container in the model to also be a TransportNode; otherwise a
        // ClassCastException is thrown.
        this.modelContainers.add(((TransportNode)container).getId());
        List<T> childList = container.getChildren();
        for(T child : childList)
        {
            if(child instanceof Container)
            {
                getContainers((Container<T>)child);
            }
        }
    }
    
    ////// NODE INSERTION //////
    
    /**
     * Adds an element to the model
     */
    protected void populateContainerMember(ModelRootNode<T> root, NavigationNode node)
    {
        // A null node is ignored. The node is placed at its sorted position among the root's
        // children and gets an empty model path, and the nodeCreated hook runs before the node
        // joins transportNodes.
        if(node != null)
        {
            T child = this.createNode(node);
            this.addChildNode(root, child);
            this.nodeCreated(child);
            transportNodes.add(child);
        }
    }

    /**
     * Expands a folder and adds children to the selection model
     */
    @SuppressWarnings("unchecked")
    protected void populateContainerContents(ModelRootNode<T> root, ContainerNode node, ContentFilterCriteria filter) throws ObjectNotFoundException
    {
        if(node != null)
        {
            // add to the root node
            T child = this.createContainerNode(node);
            this.addChildNode(root, child);
            this.nodeCreated(child);

            // If the subclass's container node is not a Container, the folder is added but not
            // expanded.
            if(child instanceof Container)
            {
                // expand the container
                this.expandContainer(node, (Container<T>)child, filter);
            }

            transportNodes.add(child);
        }
    }

    /**
     * Expands a container and populates its content (recursively)
     */
    @SuppressWarnings("unchecked")
    protected void expandContainer(ContainerNode container, Container<T> parent, ContentFilterCriteria filter) throws ObjectNotFoundException
    {
        List<NavigationNode> children;

        if(filter != null)
        {
            children = navigationService.getChildren(container, filter);
        }
        else
        {
            children = navigationService.getChildren(container);
        }

        // A null child list is treated as no children.
        if(children != null)
        {
            // take each of the children and add it to the model
            for(NavigationNode child : children)
            {
                // Children the subclass rejects are dropped along with their whole subtree, since
                // they are never expanded.
                if(isObjectSupported(parent, child))
                {
                    T node = null;

                    // A ContainerNode whose type is not a transportable folder is added as a plain
                    // node and is not expanded. The recursion depth equals the folder nesting
                    // depth.
                    boolean isContainer = (child instanceof ContainerNode) && isTransportableContainerType(child.getObjectType());
                    if(isContainer)
                    {
                        node = this.createContainerNode((ContainerNode)child);
                    }
                    else
                    {
                        node = this.createNode(child);
                    }

                    this.addChildNode(parent, node);
                    this.nodeCreated(node);

                    if(isContainer)
                    {
                        // expand and populate the contents of the container
                        expandContainer((ContainerNode)child, (Container<T>)node, filter);
                    }
                }
            }
        }
    }

    /**
     * Attaches a dependency node under the deepest ancestor already in the model, creating the
     * missing containers in between. The ancestors are scanned from the last index down. At the
     * first index i whose id is in modelContainers, each ancestor after i is created as a
     * container chained under the previous one, and the node goes under the last of them. Example:
     * ancestors [A, B, C] with only A in the model gives A/B/C/node, with B and C new. With no
     * ancestors or no match, the node goes under the root.
     */
    @SuppressWarnings("unchecked")
    private void mergeNode(NavigationNode node, Container<T> parent, SelectionModel<T> model)
    {
        try
        {
            List<ContainerNode> containers = this.navigationService.getAncestors(node);
            if(containers != null && containers.size() > 0)
            {
                // traverse the containers upward to find the first match
                Container<T> mergeContainer = null;
                for(int i = containers.size()-1; i >= 0; i--)
                {
                    ContainerNode nextContainer = containers.get(i);
                    String id = nextContainer.getId();
                    if(this.modelContainers.contains(id))
                    {
                        // Every id in modelContainers comes from a node made by createNode or
                        // createContainerNode, so nodeCache holds a node for it, possibly an
                        // earlier node with the same id.
                        mergeContainer = (Container<T>)nodeCache.get(id);
                        for(++i;i<containers.size();++i)
                        {
                            ContainerNode containerNode = containers.get(i);
                            T newContainer = createContainerNode(containerNode);
                            // Recording each new container lets later dependencies under the same
                            // ancestors reuse it instead of creating it again.
                            modelContainers.add(containerNode.getId());
                            addChildNode(mergeContainer, newContainer);
                            mergeContainer = (Container<T>)newContainer;
                        }

                        T newNode = createNode(node);
                        transportNodes.add(newNode);
                        addChildNode(mergeContainer, newNode);
                        return;
                    }
                }
            }
            ModelRootNode<T> root = model.getRootNode();
            T newNode = createNode(node);
            addChildNode(root, newNode);
            transportNodes.add(newNode);
        }
        catch (ObjectNotFoundException ex)
        {
            // Rethrowing unchecked lets the scan methods run without declaring
            // ObjectNotFoundException; the original exception is not attached.
            throw new ContentRuntimeException();
        }
    }

    /**
     * Walks the model depth first and merges the outgoing dependencies of each non-container node
     * into the model. Containers are recursed into but are not checked for dependencies
     * themselves.
     */
    @SuppressWarnings("unchecked")
	private void scanForDependencies(Container<T> parent, SelectionModel<T> model)
    {
        // wrap the child list so we don't get a ConcurrentModificationException
        List<T> childList = new ArrayList<T>(parent.getChildren());

        for(T nextChild : childList)
        {
            if(nextChild instanceof Container)
            {
                scanForDependencies((Container) nextChild, model);
            }
            else
            {
                ContentComponent node = nextChild.getContentObject();
                populateDependencies(node,parent, model);
            }
        }
    }

    /**
     * Follows the relationships whose direction is TO from the node's resource. Each related
     * object whose id is not yet in nodeCache is loaded, checked with isObjectSupported using a
     * null parent, merged, and then followed in turn. The recursion ends because mergeNode caches
     * the new node before the recursive call, so a cycle reaches an id already cached. A node with
     * no resource adds nothing, and a RelationshipException becomes a ContentRuntimeException.
     */
    @SuppressWarnings("unchecked")
	private void populateDependencies(ContentComponent node, Container<T> parent, SelectionModel<T> model)
    {
        try
        {
            Resource resource = relationshipService.getResource(node.getObjectType(), node.getId());
            if(resource != null)
            {
                RelationshipModel relationshipModel = relationshipService.getRelationships(resource);
                List<Relationship> relationships = relationshipModel.getRelationships();
                if(relationships != null)
                {
                    for(Relationship nextNode : relationships)
                    {
                        if(nextNode.getDirection() == RelationshipDirection.TO)
                        {
                            ObjectIdentity identity = new ObjectIdentity(nextNode.getResource().getObjectType(), nextNode.getResource().getId());
                            // The cache is keyed by id alone, so an object of another type with
                            // the same id also counts as present.
                            if(nodeCache.get(nextNode.getResource().getId()) == null)
                            {
                                NavigationNode navNode = navigationService.getObjectById(identity);
                                if(isObjectSupported(null, navNode))
                                {
                                    mergeNode(navNode, parent, model);
                                    populateDependencies(navNode.getContentObject(), parent, model);
                                }
                            }
                         }
                    }
                }
            }
        }
        catch (RelationshipException ex)
        {
            throw new ContentRuntimeException();
        }
    }


    /**
     * Root children get an empty model path, and no container is set on them.
     */
    private void addChildNode(ModelRootNode<T> parent, T childNode)
    {
        int position = this.getChildPosition(parent.getChildren(), childNode);
        parent.addChild(childNode,position);
        childNode.setModelPath("");
    }

    /**
     * setContainer must come before createModelPath, which walks upward starting from the node's
     * container.
     */
    private void addChildNode(Container<T> parent, T childNode)
    {
        int position = this.getChildPosition(parent.getChildren(), childNode);
        parent.addChild(childNode, position);

        // set the container and model path
        childNode.setContainer(parent);

        String path = this.createModelPath(childNode);
        childNode.setModelPath(path);

    }

    /**
     * Joins the names of the node's enclosing operation nodes, outermost first, each prefixed with
     * a slash; the walk stops at a null container or at one that is not an OperationNode. Example:
     * a node in b, which is in a, whose container is not an OperationNode, gives the list [b, a],
     * reversed to [a, b], and the path /a/b.
     */
    private String createModelPath(T node)
    {
        List<String> parentPathList = new ArrayList<String>();
        Container<?> container = node.getContainer();
        while(container != null && container instanceof OperationNode)
        {
            OperationNode tn = (OperationNode)container;
            parentPathList.add(tn.getName());
            container = tn.getContainer();
        }

        Collections.reverse(parentPathList);

        StringBuilder sb = new StringBuilder();
        for(String name : parentPathList)
        {
            sb.append("/").append(name);
        }
        return sb.toString();
    }

    ///// NODE CREATION METHODS //////

    /**
     * Tests for object support - implement
     */
    protected abstract boolean isObjectSupported(Container<T> parent, NavigationNode navNode);

    /**
     * Convenience method for centrally creating a TransportNode from a NavigationNode
     */
    private T createNode(NavigationNode navNode)
    {
        // create the transport node and copy the content object
        T node = createTransportNode(navNode);
        node.setContentObject(navNode.getContentObject());

        // Caching here makes every node, including those created by mergeNode and expandContainer,
        // visible to the nodeCache checks.
        this.cacheNode(node);

        return node;
    }

    /**
     * Convenience method for centrally creating a TransportContainerNode from a ContainerNode
     */
    private T createContainerNode(ContainerNode containerNode)
    {
        // create the transport node and copy the content object
        T node = createContainerTransportNode(containerNode);
        node.setContentObject(containerNode.getContentObject());

        this.cacheNode(node);

        return node;
    }

    /**
     * Callback used by createNode methods which may be implemented by subclasses
     */
    protected void nodeCreated(T node)
    {

    }

    /**
     * Creates an instance of the specialized transport node type
     */
    protected abstract T createTransportNode(NavigationNode navNode);

    /**
     * Creates an instance of the specialized transport container node type
     */
    protected abstract T createContainerTransportNode(ContainerNode containerNode);

   
    private void cacheNode(T node)
    {
        String id = node.getId();
        // The first node for an id wins; a later node with the same id is not cached, but the
        // caller still adds it to the model.
        if(!nodeCache.containsKey(id))
        {
            nodeCache.put(id, node);
        }
    }

    /**
     * Binary search over a child list already sorted by nodeComparator, which stays true while all
     * insertions go through addChildNode. It returns the index after the last child that compares
     * less than or equal to the new node, so equal nodes keep their insertion order. Example:
     * names [a, c, e] and new d: position 1 (c before d) moves index to 2, position 2 (e after d)
     * sets the count to 2, and the method returns 2.
     */
    private int getChildPosition(List<T> children, T newNode)
    {
        int position = 0;

        int index = 0;
        // a null child list is treated as empty
        int childCount = children == null ? 0 : children.size();

        // binary search for the insertion point
        while( index < childCount)
        {
            position = (index + childCount) / 2;
            T childNode = children.get(position);

            int result = nodeComparator.compare(childNode, newNode);
            if(result > 0)
            {
                childCount = position;
            }
            else if(result <= 0)
            {
                index =  position + 1;
            }
        }

        position = index;

        return position;
    }

   ////// NODE SORTER IMPLEMENTATION //////

    /**
     * Comparator used to order sibling nodes in the model
     */
    class NodeSorter implements Comparator<T>
    {
        /**
         * Types that FolderTypeUtil reports as folders sort before all others. Otherwise names are
         * compared ignoring case, then object type names, and a missing type name on either side
         * counts as equal. Example: a folder named zeta precedes a non-folder named alpha.
         */
        public int compare(T node1, T node2)
        {
            long type1 = node1.getContentObject().getObjectType();
            long type2 = node2.getContentObject().getObjectType();

            // folders sort before other objects
            if(FolderTypeUtil.isFolderType(type1) && !FolderTypeUtil.isFolderType(type2))
            {
                return -1;
            }
            else if(FolderTypeUtil.isFolderType(type2) && !FolderTypeUtil.isFolderType(type1))
            {
                return 1;
            }

            // perform case-insensitive comparison
            int compare = node1.getName().compareToIgnoreCase(node2.getName());

            if(compare != 0)
            {
                return compare;
            }
            else
            {
                // in the case of object name ties
                // perform case-insensitive by object type
                String typeName1 = node1.getContentObject().getObjectTypeName();
                String typeName2 = node2.getContentObject().getObjectTypeName();

                if(typeName1 != null && typeName2 != null)
                {
                    return typeName1.compareToIgnoreCase(typeName2);
                }
                else
                {
                    return 0;
                }
            }
        }
    }

    /*
     *    NODE collection sorter
     */
    class ObjectTypeSorter implements Comparator<NavigationNode>
    {
        /**
         * Objects of type 28 come before all others. Two type 28 nodes whose content objects are
         * ContentNodes with paths are ordered by the '/' count that Strings.count returns for each
         * path, fewer first, and then by name ignoring case. Example: /a (count 1) against /a/b
         * (count 2) gives -1. Other nodes are ordered by content object name, ignoring case.
         */
        public int compare(NavigationNode node1, NavigationNode node2)
        {
            long type1 = node1.getObjectType();
            long type2 = node2.getObjectType();

            if(type1 == 28L && type2 == 28L)
            {
                if(node1.getContentObject() instanceof ContentNode &&
                   node2.getContentObject() instanceof ContentNode)
                {
                   ContentNode cn1 = (ContentNode)node1.getContentObject();
                   ContentNode cn2 = (ContentNode)node2.getContentObject();

                   String path1 = cn1.getPath();
                   String path2 = cn2.getPath();

                   if(path1 != null && path2 != null)
                   {
                      int count1 = Strings.count(path1, 0, -1, '/');
                      int count2 = Strings.count(path2, 0, -1, '/');

                      // sort by the number of objects in the source path
                      if(count1 < count2)
                      {
                         return -1;
                      }
                      else if(count1 > count2)
                      {
                         return 1;
                      }
                      else
                      {
                          // at the same count level, sort lexically
                          return cn1.getName().compareToIgnoreCase(cn2.getName());
                      }
                   }
                }
                // Returning equal keeps such nodes in their incoming relative order, because
                // Collections.sort is stable.
                return 0; // path does not exist
            }
            else if(type1 == 28L)
            {
                return -1;  // nodes of type 28 come first
            }
            else if(type2 == 28L)
            {
                return 1;
            }
            else
            {
                // neither is of type 28 so sort lexically by name
                String name1 = node1.getContentObject().getName();
                String name2 = node2.getContentObject().getName();

                return name1.compareToIgnoreCase(name2);
            }

        }
    }

}
