package com.ralnoro.svcs.content.lifecycle.impl.model;

import com.ralnoro.svcs.common.client.ContentFilterCriteria;
import com.ralnoro.svcs.content.client.util.FolderTypeUtil;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.lifecycle.client.Container;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.ExportContainerNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;

import java.util.List;

/**
 * The ExportModelGenerator is the implementation of the export model Generator that builds the model
 * that represents the State of the Export operation and the potential contents and options
 * of the operation.
 *
 */

class ExportModelGenerator extends SourceModelGenerator<ExportNode>
{
   /**
    * Public constructor that initializes the object with the export operation.
    * <p>
    */
   public ExportModelGenerator (ExportOperation operation)
   {
      super ((ContentOperation)operation);
   }

   @Override
   protected ExportNode createTransportNode (NavigationNode navNode)
   {
      return new ExportNode ();
   }

   @Override
   protected ExportNode createContainerTransportNode (ContainerNode containerNode)
   {
      return new ExportContainerNode ();
   }


   /**
    * The emptiness check must follow the base expansion, because only then are the folder's
    * children known. An empty folder is detached from its own parent unless the operation exports
    * empty folders.
    */
   @Override
   protected void expandContainer (ContainerNode container, Container<ExportNode> parent,
      ContentFilterCriteria criteria) throws ObjectNotFoundException
   {
      // expand the container into the export node
      super.expandContainer (container, parent, criteria);

      // drop empty folders unless the operation exports them
      if (FolderTypeUtil.isFolderType (container.getObjectType()) &&
          ((ExportOperation)this.operation).isExportingEmptyFolders() == false)
      {
         List<ExportNode> children = parent.getChildren();
         if (children == null || children.isEmpty())
         {
            // Assumes parent is an ExportContainerNode. An empty folder with no container of its
            // own stays in the model.
            ExportContainerNode ecn = ((ExportContainerNode)parent).getContainer();
            if (ecn != null)
            {
               ecn.getChildren().remove (parent);
            }
         }
      }
   }

   @Override
   protected boolean isObjectSupported (Container<ExportNode> parent, NavigationNode child)
   {
      if (child == null)
      {
         return false;
      }

      // Only object types the manager reports as exportable are supported.
      if (this.manager.isExportSupported (child.getObjectType()))
      {
         return true;
      }
      else
      {
         return false;
      }
   }
}
