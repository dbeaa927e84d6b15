/*
 * Builds the relationship models for a server metadata object. loadRelationships picks a branch
 * from the object's public type name, then walks the contained servers, the data-package
 * directories and the serving parent. It appends one RelationshipModel per resource to a single
 * shared list, whose first entry is always the caller's main model. Server contexts embed their
 * logical servers, and logical servers embed their server components; each embedded child gets its
 * own sub model, so the list comes out depth-first. relationshipUtil and createResource are
 * inherited from the base class.
 */
package com.ralnoro.svcs.resource.platform.serverdata.dao;

import com.ralnoro.metadata.remote.Directory;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.DirectoryInterface;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.ServerComponentInterface;
import com.ralnoro.services.information.metadata.ServerInterface;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.relationship.client.Relationship;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.client.Resource;
import com.ralnoro.svcs.content.relationship.dao.omr.BaseOMRRelationshipDAO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Object relationship DAO, this class defines relationships of servers (server contexts, logical servers,
 * server components and spawners) to metadata objects.
 */
@Repository
public class ServerDataRelationshipDAO
   extends BaseOMRRelationshipDAO<ServerInterface>
{
   /**
    * The attribute name that will be used to capture whether a resource is a directory sub-type.
    */
   public static final String ATTRIBUTE_DIRECTORY_TYPE      = "DIRECTORY.TYPE";

   /**
    * The value used to present a "Source Code Repository" directory.
    */
   public static final String DIRECTORY_TYPE_SOURCE_CODE_REPOSITORY = "Source Code Repository";

   /**
    * The value used to present a "Base Path" directory.
    */
   public static final String DIRECTORY_TYPE_BASE_PATH = "Base Path";

   /**
    * Hands the base class the TEMPLATE XML defined at the end of this class, which names, for
    * server contexts, logical servers and server components, the associations (using components,
    * used-by component, data packages) tied to each.
    */
   @Override
   protected String getTemplate()
   {
      return TEMPLATE;
   }

   
   /**
    * Returns the main model plus any sub and parent models. When the object has no type
    * descriptor, publicType stays null, no branch runs and the list holds only the main model.
    */
   @Override
   protected List<RelationshipModel> loadRelationships(RelationshipModel model, ServerInterface metadataObject)
      throws RelationshipException
   {
      //initialize model list and add main model
      List<RelationshipModel> models = new ArrayList<RelationshipModel>();
      // The main model goes in first so it stays at index 0, ahead of every model the helpers
      // append.
      models.add(model);
      
      try
      {
         String publicType = null;
         
         TypeDescriptorInterface tdi = metadataObject.getTypeDescriptor();
         if ( tdi != null ) {
             publicType = tdi.getTypeName();
         }
         //if we're dealing with a spawner object
         if( "Spawner.IOM".equalsIgnoreCase( publicType ) || "Spawner.Connect".equalsIgnoreCase( publicType ) )
         {
            // Spawner.IOM and Spawner.Connect match case-insensitively; spawners get relationships
            // on the main model only and append no further models.
            loadSpawnerRelationships( model, metadataObject );
         }
         //if we're dealing with a application server
         else if( "ApplicationServer".equalsIgnoreCase( publicType ) )
         {

            
            // An ApplicationServer is handled as a server context: its logical servers are
            // embedded, and each one gets its own sub model.
            loadServerContextRelationships(model, metadataObject, models);
         }
         //you're not a spawner or application server, so...
         else
         {
            //well, are you a server component?
            if( publicType != null && metadataObject instanceof ServerComponentInterface )
            {
               // The component test runs before the logical server test, so an object implementing
               // both interfaces is loaded as a component; true requests its parent relationship
               // because it is the top-level object.
               loadServerComponentRelationships(model, (ServerComponentInterface)metadataObject,
                     models, true);
            }
            //ok, you're not a spawner or a server component, but you are a logical server
            else if( publicType != null && metadataObject instanceof LogicalServerInterface )
            {
               // A top-level logical server also gets a parent model for the server that serves
               // it; an object matching neither interface adds nothing.
               loadLogicalServerRelationships(model, (LogicalServerInterface)metadataObject,
                     models, true);
            }
         }
      }
      catch ( ServiceException e )
      {
         // Service failures, including MdException rewrapped by loadDirectoryRelationships,
         // surface as the checked RelationshipException with the same message.
         throw new RelationshipException( e.getMessage(), e );
      }
      catch ( RemoteException e )
      {
         // Remote failures become the unchecked ContentRuntimeException rather than a
         // RelationshipException.
         throw new ContentRuntimeException( e );
      }
      return models;
   }


   /**
    * Embeds each LogicalServerInterface among the context's servers into the main model and
    * recurses into it with a sub model, then embeds the context's own directories; other server
    * kinds in the list are skipped.
    */
   private void loadServerContextRelationships(RelationshipModel model, ServerInterface server, List<RelationshipModel> models)
      throws com.ralnoro.svcs.content.relationship.client.RelationshipException, ServiceException, RemoteException
   {
      List<ServerInterface> servers = server.getServers();//components on the server context
      if(!servers.isEmpty())
      {
         for(ServerInterface ls : servers)
         {
            if(ls instanceof LogicalServerInterface)
            {
               Relationship relationship = relationshipUtil.addEmbeddedRelationship(model, ls);
               //add logical servers relationships to main
               if(relationship != null)
               {
                  loadLogicalServerRelationships(models, relationship.getResource(), (LogicalServerInterface)ls);
               }
            }
         }
      }
      loadDirectoryRelationships( model, server );
   }


   /**
    * Creates the sub model for a nested logical server and appends it before its components'
    * models, which keeps the list depth-first. false skips the parent relationship, because the
    * server context is already its parent in the tree.
    */
   private void loadLogicalServerRelationships(List<RelationshipModel> models, Resource resource, LogicalServerInterface logicalServer)
      throws com.ralnoro.svcs.content.relationship.client.RelationshipException, ServiceException, RemoteException
   {
      //create sub model
      RelationshipModel model = new RelationshipModel(resource);
      models.add(model);
      
      loadLogicalServerRelationships(model, logicalServer, models, false);
   }


   /**
    * Shared by the top-level and nested paths: embeds each ServerComponentInterface into the given
    * model and gives it a sub model, adds the parent model only when requested, then embeds this
    * server's directories.
    */
   private void loadLogicalServerRelationships(RelationshipModel model,
         LogicalServerInterface logicalServer, List<RelationshipModel> models, boolean setParentRelationship)
      throws RelationshipException, ServiceException, RemoteException
   {
      List<ServerInterface> servers = logicalServer.getServers();//components on a logical server
      
      if(!servers.isEmpty())
      {
         for(ServerInterface serverComponent : servers)
         {
            if(serverComponent instanceof ServerComponentInterface)
            {
               Relationship relationship = relationshipUtil.addEmbeddedRelationship(model, serverComponent);
               //add servercomponent relationships to sub
               if( relationship != null )
               {
                  loadServerComponentRelationships(models, relationship.getResource(), (ServerComponentInterface)serverComponent);
               }
            }
         }
      }
      
      if( setParentRelationship )
      {
         addParentRelationship(logicalServer, models);
      }
      
      loadDirectoryRelationships( model, logicalServer );
   }


   /**
    * Creates and appends the sub model for a component embedded under a logical server; components
    * have no children here, so this sub model only receives directories.
    */
   private void loadServerComponentRelationships(List<RelationshipModel> models, Resource resource,
         ServerComponentInterface serverComponent)
      throws com.ralnoro.svcs.content.relationship.client.RelationshipException, ServiceException, RemoteException
   {
      //create sub model
      RelationshipModel model = new RelationshipModel(resource);
      models.add(model);
      
      loadServerComponentRelationships(model, serverComponent, models, false);
   }

   
   private void loadServerComponentRelationships(RelationshipModel model,
         ServerComponentInterface serverComponent, List<RelationshipModel> models, boolean setParentRelationship)
      throws RelationshipException, ServiceException, RemoteException
   {
      loadDirectoryRelationships( model, serverComponent );
      
      if( setParentRelationship )
      {
         addParentRelationship(serverComponent, models);
      }
   }


   /**
    * Embeds each DirectoryInterface among the server's data packages by repository key and file
    * path, and tags the embedded resource with DIRECTORY.TYPE when the directory is recognised;
    * other package kinds are skipped.
    */
   private void loadDirectoryRelationships(RelationshipModel model, ServerInterface server) throws ServiceException, RemoteException,
      RelationshipException
   {

      try
      {
         List<MetadataInterface> dataPackages = server.getDataPackages();
         
         if(!dataPackages.isEmpty())
         {
            for(MetadataInterface dataPackage : dataPackages)
            {
               if(dataPackage instanceof DirectoryInterface)
               {
                  DirectoryInterface dir = (DirectoryInterface)dataPackage;               
                  Relationship dirRelation = relationshipUtil.addEmbeddedRelationship( model, dir.getReposKey(), dir.getFilePath(), 51L );

                  Resource resource = dirRelation.getResource();
                  if( resource != null )
                  {
                     // The attribute is set only when both the embedded resource and the
                     // directory's repository entity are present.
                     Directory metaDir = (Directory) dir.getRepositoryEntity();
                     if ( metaDir != null )
                     {
                        String name = dir.getName();

                        // Names are compared case-insensitively, but the property role is compared
                        // exactly and only the first property is checked. For example, a directory
                        // named sp source directory whose first property role is
                        // SPSourceCodeRepository gets DIRECTORY.TYPE set to Source Code
                        // Repository.
                        if( "SP Source Directory".equalsIgnoreCase( name ) )
                        {
                           List<Property> properties = metaDir.getProperties();
                           if(!properties.isEmpty()) {
                              Property property = properties.get(0);
                              if( property.getPropertyRole().equals( "SPSourceCodeRepository" ) ) {
                                 resource.setAttribute( ATTRIBUTE_DIRECTORY_TYPE, DIRECTORY_TYPE_SOURCE_CODE_REPOSITORY );
                              }
                           }
                        }
                        else if( "Base Path".equalsIgnoreCase( name ) ) {
                           // A directory named Base Path, in any case, gets DIRECTORY.TYPE set to
                           // Base Path with no property check.
                           resource.setAttribute( ATTRIBUTE_DIRECTORY_TYPE, DIRECTORY_TYPE_BASE_PATH );
                        }
                     } 
                  }
               }
            }
         }
      }
      catch ( MdException e )
      {
         throw new ServiceException(e, e.getMessage());
      }
   }

   /**
    * Finds the parent through getServed and uses only its first entry, appending a parent model
    * that embeds this server; a null or empty list adds nothing.
    */
   private void addParentRelationship(ServerInterface server, List<RelationshipModel> models) throws ServiceException, RemoteException, RelationshipException
   {
      List<ServerInterface> usedByServers = server.getServed();//to find the parent
      if(usedByServers != null && !usedByServers.isEmpty())
      {
         ServerInterface usedByServer = usedByServers.get(0);

         Resource parentResource = this.createResource(usedByServer);
         RelationshipModel parentModel = new RelationshipModel(parentResource);
         // The parent model is flagged as not holding the primary resource, which sets it apart
         // from the main model at index 0.
         parentModel.setContainsPrimaryResource(false);
         models.add(parentModel);

         relationshipUtil.addEmbeddedRelationship(parentModel, server);
      }
   }


   /**
    * Adds a relationship, passing "A", from the main model to each ServerComponentInterface the
    * spawner serves. A null spawner or a null or empty served list adds nothing, and no sub models
    * are created.
    */
   private void loadSpawnerRelationships( RelationshipModel model, ServerInterface spawner )
      throws com.ralnoro.svcs.content.relationship.client.RelationshipException, ServiceException, RemoteException
   {
      if( spawner != null )
      {
         List<ServerInterface> servers = spawner.getServed();//application servers on the spawner

         if(servers != null && !servers.isEmpty())
         {
            for(ServerInterface server : servers)
            {
               if(server instanceof ServerComponentInterface)
               {
                  relationshipUtil.addRelationship(model, server, "A");
               }
            }
         }
      }
   }
   
   /**
    * XML template used for server relationships.
    */
   private static final String TEMPLATE=
         "<Templates>"
         + "<ServerContext>"
         + "<UsingComponents/>"
         + "<DataPackages/>"
         + "</ServerContext>"
         + "<LogicalServer>"
         + "<UsingComponents/>"
         + "<DataPackages/>"
         + "</LogicalServer>"
         + "<ServerComponent>"
         + "<UsedByComponent/>"
         + "<DataPackages/>"
         + "</ServerComponent>"
         + "</Templates>";

}
