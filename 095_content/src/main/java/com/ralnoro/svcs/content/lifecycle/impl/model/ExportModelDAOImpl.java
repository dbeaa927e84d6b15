/*
 * Creates export selection models and lists their selected nodes on top of AbstractOperationModel.
 * createModel gives a new ExportModelGenerator the operation plus the inherited transport manager,
 * navigation and relationship services, and returns the generator's model directly, with no
 * filterModel pass. Validity uses only the base rule, so getSelectedExportNodes returns the
 * model's selected nodes in tree pre-order.
 */
package com.ralnoro.svcs.content.lifecycle.impl.model;

import com.ralnoro.svcs.common.client.ContentFilterCriteria;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.client.SelectionModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

/**
 * The ExportModelDAOImpl is the DAO for the export node model generation.
 *
 */

@Repository
public class ExportModelDAOImpl extends AbstractOperationModel<ExportNode>
   implements ExportModelDAO
{
   private static final Logger log = Logger.getLogger (ExportModelDAOImpl.class);
   
   @Override
   public List<ExportNode> getSelectedExportNodes (SelectionModel<ExportNode> model)
   {
      // The base walk still descends into unselected containers, so selected descendants of an
      // unselected folder are included.
      Set<ExportNode> nodeSet = this.getSelectedNodes (model);
      return new ArrayList<> (nodeSet);
   }

   @Override
   public SelectionModel<ExportNode> createModel (List<ObjectIdentity> identityList,
      ExportOperation operation, ContentFilterCriteria criteria) throws ObjectNotFoundException,
      ContentException
   {
      // create the ModelGenerator and the model
      ExportModelGenerator generator = new ExportModelGenerator (operation);
      // The setters run before createModel so the generator has its services when it builds the
      // model.
      generator.setTransportManager (this.getTransportManager());
      generator.setNavigationService (this.getNavigationService());
      generator.setRelationshipService (this.getRelationshipService());

      // The criteria go straight to the generator, which uses them when expanding containers.
      return generator.createModel (identityList, criteria);
   }

   @Override
   public ExportNode addDependentObject (SelectionModel<ExportNode> model, ObjectIdentity fileID)
      throws ObjectNotFoundException
   {
      return null;
   }
}
