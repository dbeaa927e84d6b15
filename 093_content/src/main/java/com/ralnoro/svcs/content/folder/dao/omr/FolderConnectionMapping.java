package com.ralnoro.svcs.content.folder.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.content.client.util.FolderTypeUtil;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionNotMappedException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.Container;
import com.ralnoro.svcs.content.lifecycle.client.ContentConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.ImportContainerNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.ImportRootNode;
import com.ralnoro.svcs.content.lifecycle.client.ModelRootNode;
import com.ralnoro.svcs.content.lifecycle.client.SelectionModel;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.client.TransportUtil;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionType;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.MappingInitialization;
import com.ralnoro.svcs.content.lifecycle.dao.omr.AbstractOMRConnectionMapping;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;

import java.rmi.RemoteException;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Connection mapping for folder objects in the OMR. Folder
 * connection points are never mapped; their targets are
 * resolved when the import operation is initialized.
 * 
 */

@ConnectionType( typeNames = { "Folder", "Folder.SecuredData", "UserFolder", "SystemFolder", "RepositoryRootFolder", "RootFolder" } )
public class FolderConnectionMapping extends AbstractOMRConnectionMapping implements MappingInitialization
{
   // Import node ids with this prefix mark folders that scanContainerForCreatedFolders creates on
   // the target server when paths are preserved.
   public static final String CREATED_FOLDER_PREFIX = "CreatedFolder_";

   private static final Logger log = Logger.getLogger( FolderConnectionMapping.class );

   /**
    * Returns the default mapping name for folders.
    */
   public String getMappingName()
   {
      return "Folder";
   }

   /**
    * Folders are never mapped.
    */
   public <T extends TransportNode> String findDefaultMapping( ConnectionPoint cp, ContentOperation<T> operation ) throws ConnectionNotMappedException
   {
      // Returns an empty string, not null, for every connection point; targets are assigned in
      // initialize instead.
      return "";
   }

   /**
    * Sets the target ID of any active folder connections. Activates
    * connections to folders that have a target in the import.
    */
   public void initialize( ImportOperation operation, List<ConnectionPoint> connections )
   {
      ContainerNode targetContainer = operation.getTargetContainer();

      // If the operation is set to preserve paths, ensure that the
      // folder structure has been created and connection points
      // have their targetIds set appropriately.
      if( operation.isPreservingPaths() )
      {
         // Folders are created first so their import nodes carry new target ids before the loop
         // below reads them.
         preserveFolderStructure( operation, connections );
      }

      for( ConnectionPoint cp : connections )
      {
         // Re-bind any active (included) connection points
         // to any newly created folders that correspond
         // to include items.
         if( !cp.isActive() )
         {
            // An inactive point is activated only when its source folder is in the import and
            // already has a target. Such points skip all the checks below.
            ImportNode folderNode = operation.getImportNode( cp.getSourceId() );
            // Only update active status if the folder was explicitly included.
            if( ( folderNode != null ) && ( folderNode.getTargetId() != null ) )
            {
               cp.setActive( true );
               cp.setTargetId( folderNode.getTargetId() );
               continue;
            }
         }

         // If the connection was mapped to plugin set its
         // target id to point to the target folder (i.e.
         // the selected folder the import folder is being placed in.
         // In this cases folders should not have their targets
         // overridden by a top level import node, so we ignore
         // them here.
         if( cp.isActive() && ( cp.getTargetId() == null ) )
         {
            // Only content connection points are retargeted here; other active points without a
            // target are left unchanged.
            if( cp instanceof ContentConnectionPoint )
            {
               ImportNode folderNode = operation.getImportNode( cp.getSourceId() );
               if( ( folderNode != null ) && ( folderNode.getTargetId() != null ) )
               {
                  cp.setTargetId( folderNode.getTargetId() );
                  continue;
               }
               if( isMatchingConnectionForFolderOverwrite( cp, operation ) )
               {
                  // Don't perform any updating here if we're preserving
                  // paths and the folder connection forms a reference
                  // to the top level node.
                  continue;
               }
               // If the point's type and the target container's type are both 29, or neither is,
               // the point targets the container directly. If exactly one is 29, the associated
               // folder nodes are moved under the container instead.
               long cpType = ( (ContentConnectionPoint) cp ).getObjectType();

               // With no target container, the point keeps a null target id.
               if( targetContainer != null )
               {
                  if( cpType == 29L )
                  {
                     if( targetContainer.getObjectType() != 29L )
                     {
                        // The target container is hierarchically
                        // above the folder being updated, so
                        // the nodes should be re-ordered.
                        updateFolderConnections( operation, targetContainer, cp );
                     }
                     else
                     {
                        // Don't write back to the "top level" folder.
                        cp.setTargetId( targetContainer.getId() );
                        if( log.isDebugEnabled() )
                        {
                           log.debug( "Setting folder cp to root folder: " + cp.getSourceId() + " --> "
                              + cp.getTargetId() );
                        }
                     }
                  }
                  else
                  {
                     if( targetContainer.getObjectType() == 29L )
                     {
                        updateFolderConnections( operation, targetContainer, cp );
                     }
                     else
                     {
                        cp.setTargetId( targetContainer.getId() );
                        if( log.isDebugEnabled() )
                        {
                           log.debug( "Setting folder cp to target folder: " + cp.getSourceId() + " --> "
                              + cp.getTargetId() );
                        }
                     }
                  }
               }
            }
         }
      }
   }

   private boolean isMatchingConnectionForFolderOverwrite( ConnectionPoint folderConnectionPoint, ImportOperation operation )
   {
      // Compares by identity: true only when this exact point object belongs to the overwriting
      // top-level container node.
      ImportContainerNode container = getOverwritingTopLevelContainerNode( operation );

      if( container != null )
      {
         List<ConnectionPoint> cps = container.getConnectionPoints();
         if( cps != null )
         {
            for( ConnectionPoint cp : cps )
            {
               // We assume that if there is a matching image being imported
               // to overwrite a folder contained in the import that said
               // image must also have a connection to the folder
               if( cp == folderConnectionPoint )
               {
                  return true;
               }
            }
         }
      }
      return false;
   }

   // Returns the root's target container only when the root is an ImportRootNode whose target
   // container is set and overwriting. Otherwise it returns null.
   private ImportContainerNode getOverwritingTopLevelContainerNode( ImportOperation operation )
   {
      SelectionModel<ImportNode> model = operation.getSelectionModel();
      ModelRootNode<ImportNode> root = model.getRootNode();
      if( root instanceof ImportRootNode )
      {
         ImportContainerNode node = ( (ImportRootNode) root ).getTargetContainer();
         if( ( node != null ) && TransportUtil.isOverwriting( node ) )
         {
            return node;
         }
      }
      return null;
   }

   // The connections list is not used; created folders are found by walking the selection model
   // from its root.
   private void preserveFolderStructure( ImportOperation operation, List<ConnectionPoint> connections )
   {
      SelectionModel<ImportNode> model = operation.getSelectionModel();
      ModelRootNode<ImportNode> modelRoot = model.getRootNode();
      scanContainerForCreatedFolders( modelRoot );
   }

   // Recursively scan for folder nodes whose IDs
   // indicate that they must be manually
   // created in the target server.
   // Create each of these nodes and update
   // the IDs of any ImportNodes containing
   // folder connection points for these created
   // nodes.
   private void scanContainerForCreatedFolders( Container<ImportNode> container )
   {
      // Parents are handled before their children are visited, so a created parent is made before
      // any created folder nested inside it.
      List<ImportNode> childList = container.getChildren();
      try
      {
         for( ImportNode nextNode : childList )
         {
            String id = nextNode.getId();
            if( id.startsWith( CREATED_FOLDER_PREFIX ) )
            {
               // Create the folder with the appropriate
               // name and append the folder to its parent
               // in the folder tree.
               FolderInterface parentFolder = null;
               MetadataTemplate template = getMetadataTemplate();
               // Top-level nodes go under the auth server's root folder, and deeper nodes under
               // the folder found by the parent node's id.
               if( container instanceof ModelRootNode )
               {
                  ServerInterface server = template.getUserContext().getAuthServer();
                  parentFolder = (FolderInterface) server.getRootFolder();
               }
               else
               {
                  String parentId = ( (ImportNode) container ).getId();
                  parentFolder = template.searchFolderById( parentId );
               }
               FolderInterface newFolder = parentFolder.makeSubfolder( nextNode.getName() );
               newFolder.update();
               // Relink any folder connection points
               // in the next node's children.
               nextNode.setTargetId( newFolder.getReposKey() );
               nextNode.getContentObject().setId( newFolder.getReposKey() );
               if( nextNode instanceof Container )
               {
                  List<ImportNode> children = ( (Container) nextNode ).getChildren();
                  for( ImportNode nextChild : children )
                  {
                     List<ConnectionPoint> connectionList = nextChild.getConnectionPoints();
                     if( connectionList != null )
                     {
                        for( ConnectionPoint point : connectionList )
                        {
                           // Only folder-type points whose name equals the created folder's name
                           // are relinked. A child pointing at a different folder keeps its
                           // target.
                           if( FolderTypeUtil.isFolderType( point.getTypeName() ) && point.getName().equals( nextNode.getName() ) )
                           {
                              point.setTargetId( newFolder.getReposKey() );
                           }
                        }
                     }
                  }
               }
            }
            if( nextNode instanceof Container )
            {
               scanContainerForCreatedFolders( (Container) nextNode );
            }
         }
      }
      catch( ServiceException ex )
      {
         // Any server failure aborts the whole scan.
         throw new ContentRuntimeException( ex.getMessage(), ex );
      }
      catch( RemoteException ex )
      {
         throw new ContentRuntimeException( ex.getMessage(), ex );
      }
   }

   /**
    * Adjusts a list of folder nodes whose target location is an ancestor of
    * the targetContainer node.
    * 
    * @param targetContainer
    *           container to check relative to
    */
   private void updateFolderConnections( ImportOperation operation, ContainerNode targetContainer, ConnectionPoint cp )
   {
      // Moves each folder-type ImportNode associated with the point under targetContainer. Nodes
      // already moved are skipped, so a node shared by several points moves once.
      if( targetContainer != null )
      {
         // Need to move the folder to a different location that isn't the
         // root folder.
         if( log.isDebugEnabled() )
         {
            log.debug( "Updating folder connection points" );
         }

         List<TransportNode> nodeList = cp.getAssociatedObjects();
         if( ( nodeList != null ) && !nodeList.isEmpty() )
         {
            for( TransportNode node : nodeList )
            {
               if( FolderTypeUtil.isFolderType( node.getObjectType() ) && ( node instanceof ImportNode ) )
               {
                  ImportNode foldernode = (ImportNode) node;
                  if( !operation.hasNodeMoved( foldernode ) )
                  {
                     operation.moveNode( foldernode, targetContainer );
                  }
               }
            }

         }
      }
   }

}
