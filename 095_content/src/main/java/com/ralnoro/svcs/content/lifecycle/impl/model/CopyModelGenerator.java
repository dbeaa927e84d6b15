package com.ralnoro.svcs.content.lifecycle.impl.model;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.authorization.client.AuthorizationService;
import com.ralnoro.svcs.content.client.util.FolderTypeUtil;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.lifecycle.client.Container;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.ContentValidationService;
import com.ralnoro.svcs.content.lifecycle.client.CopyContainerNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;
import com.ralnoro.svcs.content.lifecycle.client.InvalidTargetException;
import com.ralnoro.svcs.content.lifecycle.client.SelectionModel;
import com.ralnoro.svcs.content.lifecycle.client.TransportState;
import com.ralnoro.svcs.content.lifecycle.client.TransportUtil;
import com.ralnoro.svcs.content.lifecycle.dao.TransportNodeRenameUtil;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.navigation.client.NavigationService;
import com.ralnoro.text.Message;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The CopyModelGenerator is the implementation of the copy model Generator that builds the model
 * that represents the State of the Copy operation and the potential contents and options
 * of the operation.
 *
 */

public class CopyModelGenerator extends SourceModelGenerator<CopyNode>
{
   private ObjectIdentity targetIdentity;
   private ContainerNode targetContainer;
   /**
    * Stays empty for the root folder. Otherwise setTargetContainerState sets it to the target's
    * path without a trailing slash.
    */
   private String targetPath = "";
   private AuthorizationService authService;
   private TargetModelComparison modelComparison;
   private TransportNodeRenameUtil renameUtil;

   /**
    * Public constructor that initializes the object with the copy target and operation.
    * <p>
    */
   public CopyModelGenerator (ObjectIdentity targetIdentity, CopyOperation operation)
   {
      super ((ContentOperation)operation);

      this.targetIdentity = targetIdentity;
      this.modelComparison = new TargetModelComparison ();
   }

   @Override
   protected void initialize() throws ContentException
   {
      // The target must resolve to a ContainerNode. Anything else, null included, throws
      // InvalidTargetException. The container is also stored on the operation.
      NavigationNode target = this.navigationService.getObjectById (this.targetIdentity);
      if (target instanceof ContainerNode)
      {
         this.targetContainer = (ContainerNode)target;

         CopyOperation coperation = (CopyOperation)this.operation;
         coperation.setTargetContainer (this.targetContainer);

         this.modelComparison.initialize (this.targetContainer);

         // when we implement the comparison we need to define a parameter in
         // the Copy operation for this option
         this.modelComparison.setOverwritingExistingObjects(this.isOverwritingExistingObjects());
      }
      else
      {
         throw new InvalidTargetException ();
      }
   }

   @Override
   public void setNavigationService (NavigationService navService)
   {
      super.setNavigationService(navService);

      // The comparison must use the same navigation service. It already exists here because the
      // constructor created it.
      this.modelComparison.setNavigationService (navService);
   }

   public void setAuthorizationService (AuthorizationService authService)
   {
      this.authService = authService;
      this.modelComparison.setAuthorizationService (authService);
   }

   public void setContentValidationService (ContentValidationService validationService)
   {
      this.modelComparison.setContentValidationService (validationService);
   }

   public void setTransportNodeRenameUtil (TransportNodeRenameUtil renameUtil)
   {
      this.renameUtil = renameUtil;
   }

   @Override
   protected CopyNode createTransportNode (NavigationNode navNode)
   {
      return new CopyNode();
   }

   @Override
   protected CopyNode createContainerTransportNode (ContainerNode containerNode)
   {
      return new CopyContainerNode ();
   }

   @Override
   protected void nodeCreated (CopyNode node)
   {
      // node's model path is relative, so add in the target folder location
      String containerPath = this.targetPath;

      // Example: a target path of "/A", model path "/B" and name "c" give the target path
      // "/A/B/c".
      String modelPath = node.getModelPath();
      if (modelPath != null)
      {
         containerPath += modelPath;
      }

      // object is to be copied into a container with containerpath.  If the target folder
      // and the copy folder name are the same, then we need to rename the object. Rather than
      // stating the object name explicitly, we need to append an enumeration to the object name
      // to relieve the duplicate type of error.
      String targetPath = this.createTargetPathForNode (containerPath, node.getName());
      node.setTargetPath (targetPath);

      // A non-folder object that would land directly under the root gets state 512 with a message.
      // It skips both the state lookup and the rename logic.
      if (FolderTypeUtil.isFolderType (node.getObjectType()) == false &&
         containerPath.equalsIgnoreCase(""))
      {
         String msg = RB.getStringResource ("CopyModelGenerator.ObjectsUnderRoot.txt", this.operation.getLocale());
         TransportState state = new TransportState(512, msg);
         node.setTransportState (state);
         return;
      }

      this.setNodeState (node);

      // the following implements the transformation of the object if the node is
      // flagged as existing and the overwrite parameter is not set
      if (this.isOverwritingExistingObjects () == false  &&
         TransportUtil.isObjectStateSet (node, 4))
      {
         this.renameNode (node);

         // reset the state and clear the internal targetID
         TransportState state = node.getTransportState();
         state.removeState (4);
         state.addState (2);
         node.setTargetId (null);
      }
   }

   private void renameNode (CopyNode node)
   {
      // Only siblings of the same object type count as taken names. A node with no container gets
      // an empty set.
      Set<String> names = new HashSet<> ();

      // Identify all of the names that are currently in use
      CopyContainerNode container = node.getContainer();
      if (container != null)
      {
         long objectType = node.getObjectType();
         List<CopyNode> children = container.getChildren();

         for (CopyNode child : children)
         {
            if (child.getObjectType() == objectType)
            {
               names.add (child.getName());
            }
         }
      }

      // Without a rename utility, or when it returns null, the node keeps its name. A
      // ValidationException becomes an unchecked exception with a localized message.
      if (this.renameUtil != null)
      {
         try
         {
            String newName = this.renameUtil.generateNewName (node, names,
               (CopyOperation)this.operation);

            if (newName != null)
            {
               node.rename (newName);
            }
         }
         catch (ValidationException e)
         {
            String msg = RB.getStringResource ("CopyModelGenerator.RenameError.fmt.txt", this.operation.getLocale());
            msg = Message.format (msg, node.toString());
            throw new RuntimeException (msg, e);
         }
      }
   }

   private boolean isOverwritingExistingObjects()
   {
      return false;
   }

   private String createTargetPathForNode (String containerPath, String objectName)
   {
      return containerPath + "/" + objectName;
   }

   @Override
   protected void initializeModel (SelectionModel<CopyNode> model, List<ObjectIdentity> identityList)
      throws ContentException
   {
      super.initializeModel (model, identityList);

      // Runs after base initialization. It throws ContentException when transport is not allowed
      // on the target.
      this.setTargetContainerState (identityList, this.targetContainer);
   }

   private void setTargetContainerState (List<ObjectIdentity> identityList, ContainerNode targetContainer)
      throws ContentException
   {
      if (TransportUtil.isTransportAllowedOnContainer (this.navigationService, this.authService, targetContainer) == false)
      {
         throw new ContentException (RB.getStringResource ("Common.NotAuthorized.Error.txt", this.operation.getLocale()));
      }

      if (targetContainer.getObjectType() == 29L)
      {
         // the root folder has an empty target path
         this.targetPath = "";
      }
      else if (targetContainer.getContentObject() instanceof ContentNode)
      {
         this.targetPath = ((ContentNode)targetContainer.getContentObject()).getPath();
         // Trimming the trailing slash stops nodeCreated from doubling it: "/A/" becomes "/A". If
         // the content object is not a ContentNode, the path stays as it was.
         if (this.targetPath != null && this.targetPath.endsWith ("/"))
         {
            this.targetPath = this.targetPath.substring (0, this.targetPath.length() - 1);
         }
      }
   }

   @Override
   protected boolean isObjectSupported (Container<CopyNode> parent, NavigationNode child)
   {
      if (child == null)
      {
         return false;
      }

      // A null child is never supported. Otherwise support depends only on whether the manager can
      // copy the object type.
      if (this.manager.isCopySupported (child.getObjectType()))
      {
         return true;
      }
      else
      {
         return false;
      }
   }

   /**
    * This function should only be used to set the node states of children relative to their
    * parents.  All of the root nodes of the model should be set by the model DAO.
    */
   private void setNodeState (CopyNode node)
   {
      // Returns early when the node already has a state, so a state set earlier is kept. An
      // invalid parent gives 256. A parent being created with permission granted gives 2. A parent
      // with 128 passes 128 down, plus 2 if that parent is new.
      int stateValue = 0;

      if (node != null)
      {
         if (node.getTransportState () != TransportState.UNSET_NODE_STATE)
         {
            return;
         }

         String targetID = null;
         CopyContainerNode container = node.getContainer();
         if (container != null)
         {
            boolean isParentNew = TransportUtil.isCreating (container);

            if (TransportUtil.isValid (container) == false)
            {
               // set state to invalid target here.
               stateValue = 256;
            }
            else
            {
               if (isParentNew && TransportUtil.isPermissionGranted (container))
               {
                  stateValue = 2;
               }
               else if (TransportUtil.isObjectStateSet (container, 128))
               {
                  stateValue = 128;
                  if (isParentNew)
                  {
                     stateValue |= 2;
                  }
               }
            }
         }

         // Only when no parent rule applied is the target compared. That comparison may also
         // supply a target id, and ObjectNotFoundException is rethrown unchecked.
         if (stateValue == 0)
         {
            try
            {
               TargetObjectState objState = this.modelComparison.getObjectState (node);
               stateValue = objState.getState ();
               targetID = objState.getTargetID();
            }
            catch (ObjectNotFoundException e)
            {
               throw new RuntimeException (e.getLocalizedMessage(), e);
            }
         }

         this.setObjectState (node, stateValue, targetID);
      }
   }

   private void setObjectState (CopyNode node, int stateValue, String targetID)
   {
      node.setTransportState (new TransportState (stateValue));
      // The target id is set only when non-null, so any id already on the node is kept.
      if (targetID != null)
      {
         node.setTargetId (targetID);
      }
   }
}
