/*
 * Builds and prunes copy selection models and lists their selected nodes. createModel gives a new
 * CopyModelGenerator the target, the operation and every collaborator this DAO holds, lets it
 * build the model from the source identities, and then prunes the result with the inherited
 * filterModel. A node counts as valid only if it is selected and also passes
 * TransportUtil.canNodeBeTransported, and this single rule drives both the pruning and
 * getSelectedCopyNodes.
 */
package com.ralnoro.svcs.content.lifecycle.impl.model;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.authorization.client.AuthorizationService;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.lifecycle.client.ContentValidationService;
import com.ralnoro.svcs.content.lifecycle.client.CopyNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;
import com.ralnoro.svcs.content.lifecycle.client.SelectionModel;
import com.ralnoro.svcs.content.lifecycle.client.TransportUtil;
import com.ralnoro.svcs.content.lifecycle.dao.TransportNodeRenameUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * The CopyModelDAOImpl is the DAO for the copy node model generation.
 *
 */

@Repository
public class CopyModelDAOImpl extends AbstractOperationModel<CopyNode>
   implements CopyModelDAO
{
   /**
    * These injected collaborators are never called by the DAO itself; they are only handed on to
    * each generator it creates.
    */
   private AuthorizationService authService;
   private ContentValidationService validationService;
   private TransportNodeRenameUtil renameUtil;

   @Autowired
   public void setAuthorizationService (AuthorizationService authService)
   {
      this.authService = authService;
   }

   @Autowired
   public void setValidationService (ContentValidationService validationService)
   {
      this.validationService = validationService;
   }

   @Autowired
   public void setTransportNodeRenameUtil (TransportNodeRenameUtil renameUtil)
   {
      this.renameUtil = renameUtil;
   }

   @Override
   public SelectionModel<CopyNode> createModel (List<ObjectIdentity> sourceIdentities,
      ObjectIdentity targetIdentity, CopyOperation operation)
      throws ObjectNotFoundException, ContentException
   {
      // A fresh generator is made for each call because it is built around this call's target and
      // operation; all setters run before its createModel so its services are in place.
      CopyModelGenerator generator = new CopyModelGenerator (targetIdentity, operation);
      generator.setAuthorizationService (this.authService);
      generator.setTransportManager (this.getTransportManager());
      generator.setNavigationService (this.getNavigationService());
      generator.setContentValidationService (this.validationService);
      generator.setTransportNodeRenameUtil (this.renameUtil);

      SelectionModel<CopyNode> model = generator.createModel (sourceIdentities);
      // Pruning happens in place, so unselected or non-transportable nodes are removed before the
      // caller sees the model.
      return this.filterModel (model);
   }

   @Override
   public List<CopyNode> getSelectedCopyNodes (SelectionModel<CopyNode> model)
   {
      Set<CopyNode> nodeSet = this.getSelectedNodes (model);
      // Copying the set into a list keeps its pre-order and its one-entry-per-node property.
      return new ArrayList<> (nodeSet);
   }

   @Override
   protected boolean validateNode (SelectionModel<CopyNode> model, CopyNode child)
   {
      // Selection is checked first, so the transport check runs only on selected nodes.
      if (super.validateNode (model, child) == false)
      {
         return false;
      }

      return TransportUtil.canNodeBeTransported (child);
   }
}
