package com.ralnoro.svcs.content.lifecycle.impl.model;

import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.SelectionModel;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;

import java.util.List;

/**
 * The ImportModelDAO is responsible for implementing the import model management.
 *
 */

public interface ImportModelDAO
{
   /**
    * This method is responsible for creating the list of import nodes that will be used by
    * the operation processor.
    *
    * @param importNodes the list of import nodes that need to be processed.
    * @param targetContainer the target container of the import.
    * @param operation the AbstractContentOperation containing the state of the operation.
    * @return the initialized selection models.
    * @throws ObjectNotFoundException  is thrown when the client attempts to use an invalid ID.
    * @throws ContentException
    */
   public SelectionModel<ImportNode> createModel (List<ImportNode> importNodes,
      ContainerNode targetContainer, ImportOperation operation)
      throws ObjectNotFoundException, ContentException;

   /**
    * This method is responsible for returning the selected Import nodes contained within the selection
    * model.  This is the consolidated list of all nodes that have been selected and it is the
    * responsibility of the calling class to handle all containers.  This does not include any
    * container information about the child objects.
    *
    * @param model the SelectionModel containing the ImportNodes.
    * @return the list of selected ImportNode objects.
    */
   public List<ImportNode> getSelectedImportNodes (SelectionModel<ImportNode> model);

   /**
    * This method is responsible for returning all of the Import nodes contained in the model.
    * If the input list of import nodes contained any heirarchical structure then the output
    * list will be fully rooted and contain both containers and non-containers.
    *
    * @param model the SelectionModel containing the ImportNodes.
    * @return the list of all ImportNode objects.
    */
   public List<ImportNode> getAllImportNodes (SelectionModel<ImportNode> model);
}
