/*
 * Publishes relationship lookup for server metadata types by handing each request to the
 * RelationshipDAO injected under the name serverDataRelationshipDAO. getRelationships needs
 * setRelationshipDAO to have been called first.
 */
package com.ralnoro.svcs.resource.platform.serverdata.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.spi.RelationshipDAO;
import com.ralnoro.svcs.content.relationship.spi.RelationshipSupportService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * The list includes ApplicationServer and the two spawner types that
 * ServerDataRelationshipDAO.loadRelationships branches on, plus the logical server and server
 * types that reach its interface checks.
 */
@Service
@Publishable
@Content(objectTypes = {  "ApplicationServer"
                        , "Spawner.IOM"
                        , "Spawner.Connect"
                        , "HttpServer"
                        , "LogicalServer.ABM"
                        , "LogicalServer.Connect"
                        , "LogicalServer.Grid"
                        , "LogicalServer.Metadata"
                        , "LogicalServer.OLAP"
                        , "LogicalServer.PooledWorkspace"
                        , "LogicalServer.JavaBatch"
                        , "LogicalServer.DataStepBatch"
                        , "LogicalServer.StoredProcess"
                        , "LogicalServer.Workspace"
                        , "Server.ABM"
                        , "Server.Connect"
                        , "Server.Grid"
                        , "Server.Metadata"
                        , "Server.OLAP"
                        , "Server.PooledWorkspace"
                        , "Server.JavaBatch"
                        , "Server.DataStepBatch"
                        , "Server.StoredProcess"
                        , "Server.Workspace"
                        , "Server.GenericBatch"
                        , "Logical.GenericBatch"
} )
public class ServerDataRelationshipSupportServiceImpl
   implements RelationshipSupportService
{

   /**
    * Retrieve Relationships for a ObjectIdentity
    *
    * @param objectIdentity object Identity
    *
    * @return list of RelationshipModel
    */
   @Override
   public List<RelationshipModel> getRelationships( ObjectIdentity objectIdentity )
         throws ObjectNotFoundException, RelationshipException
   {
      // Returns the DAO's models unchanged and lets its ObjectNotFoundException and
      // RelationshipException propagate to the caller.
      return relationshipDAO.getRelationships( objectIdentity );
   }

   // The qualifier matches Spring's default bean name for the @Repository class
   // ServerDataRelationshipDAO, so that DAO is injected rather than any other RelationshipDAO
   // bean.
   @Autowired
   public void setRelationshipDAO( @Qualifier( "serverDataRelationshipDAO" )
   RelationshipDAO dao )
   {
      relationshipDAO = dao;
   }

   private RelationshipDAO relationshipDAO;
}
