/*
 * Adds user-folder detection to the folder export step. After the base pre-export work, each
 * exported folder is browse-fetched as a Tree with a template filter. A folder with its own
 * associated identity is recorded as a home folder. Otherwise its name is compared with the
 * server's names for its parent owner's "My Folder" and "Application Data" folders. Matches become
 * numbered UserFolder attributes in a type subpackage of the operation's export package, which is
 * saved only when at least one attribute was added.
 */
package com.ralnoro.svcs.content.folder.dao.omr;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRExportDAO;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;

import java.rmi.RemoteException;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
@Content( objectTypes = { "Folder", "Folder.SecuredData", "SystemFolder", "RepositoryRootFolder" } )
public class OMRFolderExportDAO extends BaseOMRExportDAO
{
   // OMR Template for when a user folder is found.
   private static String USER_FOLDER_TEMPLATE = "<Templates><Template TemplateName=\"Tree\"><Tree Name=\"\"><AssociatedIdentity/><ParentTree><Tree TemplateName=\"ParentTree\"/></ParentTree></Tree><Identity Name=\"\"/></Template><Template TemplateName=\"ParentTree\"><Tree Name=\"\"><AssociatedIdentity/></Tree><Identity Name=\"\"/></Template></Templates>";

   // Injected through the setter. It supplies the folder names the server uses for an identity's
   // user folders, which are compared against exported folder names.
   private UserFolderPromotionUtil _userFolderUtil;

   /** DAO constructor */
   public OMRFolderExportDAO()
   {
      super( "Folder" );
      persistencePath = "Folder";
   }

   /**
    * Sets user folder promotion util.
    * 
    * @param userFolderUtil
    *           user folder promotion util
    */
   @Autowired
   public void setUserFolderPromotionUtil( UserFolderPromotionUtil userFolderUtil )
   {
      _userFolderUtil = userFolderUtil;
   }

   /** {@inheritDoc} */
   @Override
   protected void preExportProcess( List<ExportNode> exportNodes, ExportOperation operation ) throws ContentException
   {
      // The base processing runs first, then user folder detection adds its attributes to the same
      // package.
      super.preExportProcess( exportNodes, operation );
      processUserFolderSettings( exportNodes, operation );
   }

   // If a user folder was selected then declare a UserFolder attribute in the
   // package.
   private void processUserFolderSettings( List<ExportNode> exportNodes, ExportOperation operation ) throws ContentException
   {
      try
      {
         ServerInterface server = getMetadataTemplate().getServer();
         // getAssociatedIdentityName and getParents read the identity and parent tree from the
         // browse result, so they rely on this Tree filter and its template.
         Filter filter = new Filter();
         filter.setOMRTemplate( USER_FOLDER_TEMPLATE );
         filter.setType( "Tree" );

         String packageid = operation.getPackageId();
         ExportPackage exportPackage = exportPackageService.getPackageById( new ObjectIdentity( 159L, packageid ) );
         ExportTypeSubpackage typeSubpackage = getSubpackage( exportPackage );

         // Numbers the attributes UserFolder_0, UserFolder_1 and so on in match order. It also
         // tells whether the package needs saving.
         int counter = 0;
         for( ExportNode node : exportNodes )
         {
            String nodeId = node.getId();
            // A node that the server returns nothing for is skipped without an attribute.
            BrowseMetadataInterface browse = server.browseFetch( nodeId, filter );
            if( browse == null )
               continue;

            String identityName = getAssociatedIdentityName( browse );
            if( identityName != null )
            {
               // A folder carrying its own identity is recorded as "Home Folder". continue keeps
               // it from also being tested as a child folder.
               processUserFolder( typeSubpackage, nodeId, "Home Folder", identityName, counter++ );
               continue;
            }

            List<BrowseMetadataInterface> parentFolders = browse.getParents();
            if( parentFolders != null && !parentFolders.isEmpty() )
            {
               String name = browse.getName();

               // Only the first parent, and only its first identity, are considered.
               BrowseMetadataInterface parentFolder = parentFolders.get( 0 );
               identityName = getAssociatedIdentityName( parentFolder );
               if( identityName != null )
               {
                  // If the parent belongs to identity X and this folder's name equals X's "My
                  // Folder" name on the server, it is recorded as "My Folder". Otherwise the name
                  // is tried against "Application Data", and if neither matches, no attribute is
                  // added.
                  String folderName = _userFolderUtil.getUserFolderNameOnServer( "My Folder", identityName );
                  if( name != null && name.equals( folderName ) )
                  {
                     processUserFolder( typeSubpackage, nodeId, "My Folder", identityName, counter++ );
                     continue;
                  }
                  folderName = _userFolderUtil.getUserFolderNameOnServer( "Application Data", identityName );
                  if( name != null && name.equals( folderName ) )
                  {
                     processUserFolder( typeSubpackage, nodeId, "Application Data", identityName, counter++ );
                  }
               }
            }
         }

         // Update the package with any new UserFolder attributes.
         if( counter > 0 )
         {
            // The package is written back only when at least one attribute was added.
            exportPackageService.update( exportPackage );
         }
      }
      catch( Exception e )
      {
         // Every failure, checked or not, is rethrown as ContentException with the same message.
         throw new ContentException( e.getMessage(), e );
      }
   }

   // Given a Browse object (corresponding to a Tree entity on the server)
   // return the name of the identity associated with it.
   // Returns null if no associated identity is found.
   private String getAssociatedIdentityName( BrowseMetadataInterface browse )
   {
      // Returns the name of the first associated identity, or null when the list is absent or
      // empty.
      List<BrowseMetadataInterface> identities = (List<BrowseMetadataInterface>) browse.get( "AssociatedIdentity" );
      if( identities != null && !identities.isEmpty() )
      {
         BrowseMetadataInterface identity = identities.get( 0 );
         return identity.getName();
      }
      return null;
   }

   // Add the data associated with a user folder selection for export.
   private void processUserFolder( ExportTypeSubpackage typeSubpackage, String folderId, String userFolderType, String identityName, int counter ) throws ServiceException, RemoteException
   {
      // For example, folder id "A1", type "My Folder", identity "user1" and counter 2 give
      // attribute UserFolder_2 with value "A1#My Folder#user1".
      String data = folderId + "#" + userFolderType + "#" + identityName;
      typeSubpackage.addAttribute( "UserFolder_" + counter, data );
   }
}
