package com.ralnoro.svcs.content.lifecycle.impl.model;

import com.ralnoro.svcs.common.client.ContentFilterCriteria;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.client.SelectionModel;

import java.util.List;

/**
 * The ExportModelDAO is responsible for implementing the export model management.
 *
 */
public interface ExportModelDAO
{
   /**
    * This method is responsible for returning the models.
    *
    * @param identityList  the list of objects to generate the selection models for.
    * @param operation the AbstractContentOperation containing the state of the operation.
    * @param criteria  the parametrized criteria used to filter the selection set
    * @return the initialized selection models.
    * @throws ObjectNotFoundException  is thrown when the client attempts to use an invalid ID.
    * @throws ContentException
    */
   SelectionModel<ExportNode> createModel (List<ObjectIdentity> identityList,
      ExportOperation operation, ContentFilterCriteria criteria)
      throws ObjectNotFoundException, ContentException;

   /**
    * This method is responsible for returning the selected Export nodes contained within the selection
    * model.
    *
    * @param model the SelectionModel containing the ExportModelNodes.
    * @return the list of selected ExportNode objects.
    */
   List<ExportNode> getSelectedExportNodes (SelectionModel<ExportNode> model);

   /**
    * This method is responsible for adding a dependent object to the export model.
    *
    * @param model  the model to which the object will be added.
    * @param fileID  the identity of the dependent object.
    *
    * @return the ExportNode for the dependent object.
    *
    * @throws ObjectNotFoundException is thrown when the ID is invalid.
    */
   ExportNode addDependentObject(SelectionModel<ExportNode> model, ObjectIdentity fileID)
      throws ObjectNotFoundException;
}
