/*
 * Walks a SelectionModel's node tree, starting from the root's children and going down through
 * every Container, to either collect nodes into an ordered set or prune nodes that fail
 * validation. getAllNodes and getSelectedNodes share one recursive walk, which differs only in
 * whether validateNode decides if a node is added. filterModel uses a second walk that detaches
 * invalid nodes from their container and skips their subtrees. validateNode and selectRootNode are
 * the hooks subclasses override; the base accepts a node only when the model reports it selected,
 * and adds nothing for the root. The three injected services are exposed through the getters so
 * subclasses can pass them on.
 */
package com.ralnoro.svcs.content.lifecycle.impl.model;

import com.ralnoro.svcs.content.lifecycle.client.Container;
import com.ralnoro.svcs.content.lifecycle.client.ModelRootNode;
import com.ralnoro.svcs.content.lifecycle.client.OperationNode;
import com.ralnoro.svcs.content.lifecycle.client.SelectionModel;
import com.ralnoro.svcs.content.lifecycle.impl.ContentOperationManager;
import com.ralnoro.svcs.content.navigation.client.NavigationService;
import com.ralnoro.svcs.content.relationship.client.RelationshipService;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * The AbstractOperationModel is the abstract base for the operation model DAOs.
 * It walks the selection model to collect its nodes and to remove nodes that
 * fail validation.  By default a node is valid when it is selected in the
 * model; subclasses may add further checks.
 *
 * @param <T>  the node type managed by this model.
 */
public abstract class AbstractOperationModel<T extends OperationNode>
{
   private NavigationService navigationService;
   private ContentOperationManager transportManager;
   private RelationshipService relationshipService;

   /**
    * Spring injects the bean qualified as navigationContentService, which picks it out among
    * several NavigationService beans.
    */
   @Autowired
   public void setNavigationService (@Qualifier ("navigationContentService")
      NavigationService navService)
   {
      this.navigationService = navService;
   }

   @Autowired
   public void setRelationshipService (RelationshipService relationshipService)
   {
      this.relationshipService = relationshipService;
   }

   @Autowired
   public void setTransportManager (ContentOperationManager manager)
   {
      this.transportManager = manager;
   }

   public NavigationService getNavigationService()
   {
      return this.navigationService;
   }

   public RelationshipService getRelationshipService()
   {
      return this.relationshipService;
   }

   public ContentOperationManager getTransportManager()
   {
      return this.transportManager;
   }

   /**
    *
    * @param model
    * @return the set of all nodes in the operation model.
    */
   protected Set<T> getAllNodes (SelectionModel<T> model)
   {
      // Passing false counts every reachable node, selected or not; validateNode is still called,
      // but its result is ignored.
      return this.getAllNodes (model, false);
   }

   protected Set<T> getSelectedNodes (SelectionModel<T> model)
   {
      // Passing true keeps only nodes for which validateNode returns true, yet the walk still
      // descends into containers that fail, so a selected child under an unselected folder is
      // still returned.
      return this.getAllNodes (model, true);
   }

   protected SelectionModel<T> filterModel (SelectionModel<T> model)
   {
      // Prunes the model in place and returns the same instance; the root itself is never
      // validated, only its children and their descendants.
      ModelRootNode<T> root = model.getRootNode();
      if (root != null)
      {
         List<T> children = root.getChildren();
         if (children != null  && !children.isEmpty())
         {
            for (T child : children)
            {
               this.loadTransportNode (child, model);
            }
         }
      }

      return model;
   }

   private Set<T> getAllNodes (SelectionModel<T> model, boolean addSelectedNodes)
   {
      // LinkedHashSet keeps depth-first pre-order, with each parent before its children, and holds
      // a node only once even if it is reached twice.
      Set<T> nodeSet = new LinkedHashSet<> ();

      ModelRootNode<T> root = model.getRootNode();
      if (root != null)
      {
         // The root hook runs first, so anything it adds comes before the children in the returned
         // order.
         this.selectRootNode (model, nodeSet);

         List<T> children = root.getChildren();
         if (children != null  && !children.isEmpty())
         {
            for (T child : children)
            {
               this.loadTransportNode (child, model, addSelectedNodes, nodeSet);
            }
         }
      }

      return nodeSet;
   }

   private void loadTransportNode (T node, SelectionModel<T> model, boolean addSelectedNodes, Set<T> nodeSet)
   {
      boolean valid = this.validateNode (model, node);
      // Equivalent to !addSelectedNodes || valid; for example, with addSelectedNodes true and
      // valid false, the node is left out but its children are still visited below.
      if (addSelectedNodes == false  || addSelectedNodes &&  valid)
      {
         nodeSet.add (node);
      }

      // In this walk, recursion happens whether or not the node itself was valid.
      if (node instanceof Container)
      {
         List<T> children = ((Container)node).getChildren();

         if (children != null)
         {
            for (T child : children)
            {
               this.loadTransportNode (child, model, addSelectedNodes, nodeSet);
            }
         }
      }
   }

   private void loadTransportNode (T node, SelectionModel<T> model)
   {
      boolean valid = this.validateNode (model, node);
      // An invalid node is removed from its parent container together with its whole subtree, and
      // its children are never examined; a node with no container stays where it is.
      if (valid == false)
      {
         Container<T> parent = node.getContainer();
         if (parent != null)
         {
            parent.removeChild (node);
         }
      }
      else if (node instanceof Container)
      {
         // Only valid containers are descended into, so pruning stops at the first invalid level
         // of each branch.
         List<T> children = ((Container)node).getChildren();

         if (children != null)
         {
            for (T child : children)
            {
               this.loadTransportNode (child, model);
            }
         }
      }
   }

   /**
    * Hook for subclasses to add root-level nodes to the set that will be returned, before any
    * child is collected.
    */
   protected void selectRootNode (SelectionModel<T> model, Set<T> nodeSet)
   {
      //default implementation is to do nothing.
   }

   protected boolean validateNode (SelectionModel<T> model, T child)
   {
      // Base rule: a node is valid only if the model reports it selected; subclass overrides call
      // this first and then add their own checks.
      if (model.isObjectSelected (child) == false)
      {
         return false;
      }

      return true;
   }
}
