/*
 * Works out an int state for a node about to be placed in a target container, saying whether the
 * node already exists there and whether it can be created or written. initialize stores the target
 * container as the root of a TargetModel and must be called before getObjectState, which reads
 * that root for nodes whose container is not a TargetTransportNode. getObjectState looks the node
 * up by target path and type. An existing object gets its state from its permissions through the
 * AuthorizationService. A new one gets its state from ContentValidationService.canCreate against
 * the resolved parent.
 */
package com.ralnoro.svcs.content.lifecycle.impl.model;

import com.ralnoro.svcs.common.client.ObjectIdentityUtils;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.authorization.client.AuthorizationService;
import com.ralnoro.svcs.content.authorization.client.EffectivePermissions;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.InvalidParentException;
import com.ralnoro.svcs.content.framework.client.NameInUseException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.lifecycle.client.Container;
import com.ralnoro.svcs.content.lifecycle.client.ContentValidationService;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportNode;
import com.ralnoro.svcs.content.lifecycle.client.TransportUtil;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.navigation.client.NavigationService;

/*package*/class TargetModelComparison
{
    private ContentValidationService validationService;
    private NavigationService navigationService;
    private AuthorizationService authService;
    /**
     * Defaults to true, so write permissions of existing objects are checked unless this is turned
     * off.
     */
    private boolean isOvewritingExisting = true;
    private TargetModel model;


    /**
     * Constructor for TargetModelComparison
     */
    public TargetModelComparison()
    {

    }

    public void setOverwritingExistingObjects(boolean overwrite)
    {
        isOvewritingExisting = overwrite;
    }

    public boolean isOverwritingExistingObjects()
    {
        return isOvewritingExisting;
    }

    public void setNavigationService(NavigationService navService)
    {
        navigationService = navService;
    }

    public void setAuthorizationService(AuthorizationService authService)
    {
        this.authService = authService;
    }
    
    public void setContentValidationService(ContentValidationService validationService)
    {
        this.validationService = validationService;
    }   

    public void initialize(ContainerNode targetContainer)
    {
        model = new TargetModel();
        TargetNode node = new TargetNode();
        node.setNavigationNode(targetContainer);
        model.setRootNode(node);
    }

    /**
     * Returns a state carrying the existing object's id when the path lookup finds one, or a state
     * without an id when the lookup returns null; an ObjectNotFoundException from the lookup
     * propagates instead of counting as a new object.
     */
    public TargetObjectState getObjectState(TargetTransportNode node) throws ObjectNotFoundException
    {
        model.getRootNode();
        ((ContentNode)node.getContentObject()).getPath();
        NavigationNode navNode = navigationService.getObjectByPath(node.getTargetPath(), node.getObjectType());
        int state = 0;

        if(navNode == null)
        {
            state = this.getStateForNewObject(node);
            return new TargetObjectState(state);
        }
        else
        {
            state = this.getStateForExistingObject(navNode);
            return new TargetObjectState(state, navNode.getId());
        }
    }

    /**
     * Sets the state for a populated content object
     */
    private int getStateForExistingObject(NavigationNode navNode) throws ObjectNotFoundException
    {
        int state = 4;

        // Objects of type 30 return 4 without any permission lookup.
        if(isVirtualFolder(navNode.getObjectType()))
        {
            return state; // virtual folders are always duplicates
        }

        // With overwriting off, permissions are not read and the state stays 4. With it on, a null
        // permissions result also leaves 4, while denied write gives 4 | 0x10 = 20.
        if(isOverwritingExistingObjects())
        {
            ObjectIdentity identity = ObjectIdentityUtils.createObjectIdentity(navNode);
            EffectivePermissions permissions = authService.getEffectivePermissions(identity);
            if(permissions != null && !permissions.isWriteAllowed())
            {
                state |= 0x10; // write not allowed
            }
        }

        return state;
    }


    /**
      * Determines the state of an object that does not exist in the target yet
      */
    private int getStateForNewObject(TargetTransportNode node)
    {
        int state = 0;
        String parentId = null;
        long parentType = 0l;

        // The parent is the node's container when that is a TargetTransportNode; otherwise it is
        // the root target container from initialize.
        Container<?> parent = node.getContainer();
        ObjectIdentity parentIdentity = null;

        if(parent instanceof TargetTransportNode)
        {
            parentId = ((TargetTransportNode)parent).getTargetId();
            parentType = ((TargetTransportNode)parent).getObjectType();

            // A parent with no target id has nothing in the target to validate against yet, so the
            // node keeps its current transport state value.
            if(parentId == null)
            {
                // the parent has no target id,
                // so keep this node's current state
                return node.getTransportState().getStateValue();
            }
        }
        else
        {
            TargetNode rootNode = model.getRootNode();
            NavigationNode navNode = rootNode.getNavigationNode();
            parentId = navNode.getId();
            parentType = navNode.getObjectType();
        }

        parentIdentity = new ObjectIdentity(parentType, parentId);

        // check to see if the object can be created
        // in the existing target container
        try
        {
            // canCreate reports a problem only by throwing; a normal return means the name and
            // type are allowed under parentIdentity.
            validationService.canCreate(node.getName(), node.getObjectType(), parentIdentity);

            // an object can be created with the specified name and type
            state = 2;

            if(parent instanceof TargetTransportNode)
            {
                // if there is no permission to write the parent object,
                // mark the child as well
                if(TransportUtil.isWritePermissionDenied((TargetTransportNode)parent))
                {
                    // Example: an object that can be created under a parent whose write permission
                    // is denied gives 2 | 0x40 = 66.
                    state |= 0x40;
                }
            }
        }
        catch(InvalidParentException ex)
        {
            // Each handler replaces any state set earlier with one fixed value, so the
            // write-denied flag is not kept on failure.
            state = 514; // invalid parent
        }
        catch(NameInUseException ex)
        {
            state = 132; // name in use
        }
        catch(ValidationException ex)
        {
            state = 258; // validation failed
        }

        return state;
    }

    private boolean isVirtualFolder(long objectType)
    {
        return (30L == objectType);
    }


    /**
     * Holds only the root TargetNode that initialize sets.
     */
    class TargetModel
    {
        private TargetNode _rootNode;

        public void setRootNode(TargetNode rootNode)
        {
            _rootNode = rootNode;
        }

        public TargetNode getRootNode()
        {
            return _rootNode;
        }
    }

    class TargetNode
    {
        private NavigationNode _navNode;
        private boolean _isPopulated = false;

        public boolean isPopulated()
        {
            return _isPopulated;
        }

        public void setPopulated(boolean value)
        {
            _isPopulated = value;
        }

        public NavigationNode getNavigationNode()
        {
            return _navNode;
        }

        public void setNavigationNode(NavigationNode node)
        {
            _navNode = node;
        }
    }
}
