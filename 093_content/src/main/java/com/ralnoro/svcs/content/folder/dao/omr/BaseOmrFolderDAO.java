/*
 * Turns repository folder objects into Folder client beans, and creates new subfolders inside a
 * child server session that is committed on success and rolled back on failure. createFolder
 * fetches the parent through a fresh child session and rejects a name that is already in use. It
 * then makes the subfolder, sets its description, updates it and converts it through
 * getFolderFromMetadata before committing. The metadata template, utility helper and object type
 * service are injected through setters and exposed to subclasses through protected getters. The
 * template must be set before creation or conversion, because both ask it for the server.
 */
package com.ralnoro.svcs.content.folder.dao.omr;

import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ChildServerInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataContentUtils;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class BaseOmrFolderDAO
{
   private static final Logger log = Logger.getLogger( BaseOmrFolderDAO.class );

   private MetadataTemplate metadataTemplate;
   /**
    * Starts with a default instance, so getFolderFromMetadata works even if
    * setMetadataContentUtils is never called.
    */
   private MetadataContentUtils metadataUtils = new MetadataContentUtils();
   private ObjectTypeService objectTypeService;

   /**
    * Sets MetadataTemplate properties.
    * 
    * @param metadataTemplate
    */
   @Autowired
   public void setMetadataTemplate(
      @Qualifier( value = "currentUserMetadataTemplate" ) MetadataTemplate metadataTemplate )
   {
      this.metadataTemplate = metadataTemplate;
   }

   /**
    * Sets object type service
    * 
    * @param objectTypeService
    */
   @Autowired
   public void setObjectTypeService( ObjectTypeService objectTypeService )
   {
      this.objectTypeService = objectTypeService;
   }

   /**
    * Sets metadataUtils implementation
    * 
    * @param metadataUtils
    *           actual metadataUtils to be set
    */
   public void setMetadataContentUtils( MetadataContentUtils metadataUtils )
   {
      this.metadataUtils = metadataUtils;
   }

   protected MetadataTemplate getMetadataTemplate()
   {
      return metadataTemplate;
   }

   /**
    * Get the metadata utility class.
    * 
    * @return metadata utility class
    */
   protected MetadataContentUtils getMetadataUtils()
   {
      return metadataUtils;
   }

   /**
    * Get the object type service.
    * 
    * @return object type service
    */
   protected ObjectTypeService getObjectTypeService()
   {
      return objectTypeService;
   }

   protected Folder createFolder( FolderInterface parentOmrFolder, String name, String description ) throws ObjectExistsException
   {
      FolderInterface detachedParent = null;
      ChildServerInterface childServer = null;
      try
      {
         ServerInterface server = metadataTemplate.getServer();
         // Work runs in a child session so the new subfolder is committed or rolled back as one
         // unit. The parent is re-fetched into that session by its repository key rather than
         // using the caller's object.
         childServer = server.newChild( true );
         detachedParent = (FolderInterface) childServer.fetch( parentOmrFolder.getReposKey() );
         if( detachedParent.getSubfolder( name ) != null )
         {
            // The session is discarded before throwing. ObjectExistsException escapes unchanged
            // because the catches below handle only ServiceException and RemoteException.
            rollbackQuietly( childServer );
            throw new ObjectExistsException( "Folder already exists.", null );
         }
      }
      catch( ServiceException e )
      {
         // childServer is still null if getServer or newChild failed, which rollbackQuietly
         // tolerates. Checked failures are rethrown unchecked, with the folder name in the
         // message.
         rollbackQuietly( childServer );
         log.error( "Getting metadata on " + name, e );
         throw new RuntimeException( "Getting metadata on " + name + ": " + e.getMessage() );
      }
      catch( RemoteException e )
      {
         rollbackQuietly( childServer );
         log.error( "Getting metadata on " + name, e );
         throw new RuntimeException( "Getting metadata on " + name + ": " + e.getMessage() );
      }

      FolderInterface newOmrFolder = null;
      try
      {
         newOmrFolder = detachedParent.makeSubfolder( name );
         newOmrFolder.setDescription( description );
         newOmrFolder.update();
         // Conversion runs before commit, so if building the bean fails, the new subfolder is
         // rolled back as well.
         Folder ret = getFolderFromMetadata( newOmrFolder );
         childServer.commit();
         return ret;
      }
      catch( Exception e )
      {
         // Any exception from creation, update or conversion lands here. The rollback's own
         // failure is swallowed so the first error's message is the one rethrown.
         try
         {
            childServer.rollback();
         }
         catch( Exception ex )
         {
            // rollback failures are ignored; the original error is reported below
         }
         log.error( "Getting metadata on new folder", e );
         throw new RuntimeException( "Getting metadata on new Folder: " + e.getMessage() );
      }
   }

   /**
    * Rolls back the child server session, if one was opened, ignoring rollback failures.
    */
   private static void rollbackQuietly( ChildServerInterface childServer )
   {
      // createFolder calls this even when the session was never opened, so a null session is
      // simply skipped.
      if( childServer == null )
      {
         return;
      }
      try
      {
         childServer.rollback();
      }
      catch( Exception ex )
      {
         // rollback failures are ignored; the original error is reported by the caller
      }
   }

   protected Folder getFolderFromMetadata( FolderInterface omrObject )
   {
      log.debug( "build my stupid file!" );
      // A null folder yields a null bean instead of an exception.
      if( omrObject == null )
      {
         return null;
      }

      try
      {
         Folder ret = new Folder();
         ret.setCreatedBy( omrObject.getCreatedBy() );
         Date cd = omrObject.getCreateDate();
         if( cd != null )
         {
            GregorianCalendar now = new GregorianCalendar();
            now.setTime( cd );
            ret.setCreationDate( cd );
         }
         ret.setDescription( omrObject.getDescription() );
         ret.setId( omrObject.getReposKey() );
         // -1 marks a folder with no modify date. When a modify date exists, the value is replaced
         // by that date's epoch milliseconds, e.g. a date 1000 ms after the epoch gives 1000.
         ret.setInternalVersion( -1 );
         ret.setModifiedBy( omrObject.getModifiedBy() );
         Date md = omrObject.getModifyDate();
         if( md != null )
         {
            GregorianCalendar now = new GregorianCalendar();
            now.setTime( md );
            ret.setModifiedDate( md );
            ret.setInternalVersion( md.getTime() );
         }
         ret.setName( omrObject.getName() );

         String omrFolderType = omrObject.getFolderType();
         // Type selection starts at "Folder" with code 28. A folder type of "System" gives
         // "SystemFolder" with 75. Otherwise the repository-root check, the only step that asks
         // the server, may give "RepositoryRootFolder" with 105.
         String typeName = "Folder";
         long objectType = 28L;
         if( "System".equals( omrFolderType ) )
         {
            objectType = 75L;
            typeName = "SystemFolder";
         }
         else
         {
            if( metadataUtils.isRepositoryRoot( omrObject, metadataTemplate.getServer() ) )
            {
               objectType = 105L;
               typeName = "RepositoryRootFolder";
            }
         }

         Tree tree = (Tree) omrObject.getRepositoryEntity();
         String publicType = tree.getPublicType();
         // This check runs after the earlier choice, so a "Folder.SecuredData" public type
         // overrides any of them with code 167.
         if( publicType.equals( "Folder.SecuredData" ) )
         {
             objectType = 167L;
             typeName = "Folder.SecuredData";
         }
         
         ret.setObjectType( objectType );
         ret.setObjectTypeName( typeName );
         String path = omrObject.getPath();
         // Paths are given a leading slash when missing: "a/b" becomes "/a/b", while "/a/b" is
         // left as is.
         if( !path.startsWith( "/" ) )
         {
            path = "/" + path; // ////This is a hack, we need our own path
                               // object.
         }
         ret.setPath( path );

         return ret;
      }
      catch( ServiceException e )
      {
         // Both checked failures are rethrown unchecked, carrying the folder's toString in the
         // message.
         log.error( "Service exception deleting folder: " + omrObject.toString(), e );
         throw new RuntimeException( "Service exception getting folder [" + omrObject.toString() + "] - "
            + e.getMessage() );
      }
      catch( RemoteException e )
      {
         log.error( "Remote exception deleting folder: " + omrObject.toString(), e );
         throw new RuntimeException( "Remote exception getting folder [" + omrObject.toString() + "] - "
            + e.getMessage() );
      }
   }
}
