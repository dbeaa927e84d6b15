package com.ralnoro.svcs.content.lifecycle.impl.model;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.lifecycle.client.CopyNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;
import com.ralnoro.svcs.content.lifecycle.client.SelectionModel;

import java.util.List;

/**
 * The CopyModelDAO is responsible for implementing the copy model management.
 *
 */

public interface CopyModelDAO
{
   /**
    * This method is responsible for returning the models.
    *
    * @param identityList  the list of objects to generate the selection models for.
    * @param targetIdentity the target of the copy operation.
    * @param operation the AbstractContentOperation containing the state of the operation.
    * @return the initialized selection models.
    * @throws ObjectNotFoundException  is thrown when the client attempts to use an invalid ID.
    * @throws ContentException
    */
   public SelectionModel<CopyNode> createModel (List<ObjectIdentity> identityList, ObjectIdentity targetIdentity,
      CopyOperation operation) throws ObjectNotFoundException, ContentException;

   /**
    * This method is responsible for returning the selected Copy nodes contained within the selection
    * model.
    *
    * @param model the SelectionModel containing the CopyNodes.
    * @return the list of selected CopyNode objects.
    */
   public List<CopyNode> getSelectedCopyNodes (SelectionModel<CopyNode> model);
}
