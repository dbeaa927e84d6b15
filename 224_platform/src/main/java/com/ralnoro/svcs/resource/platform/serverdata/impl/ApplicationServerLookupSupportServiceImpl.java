package com.ralnoro.svcs.resource.platform.serverdata.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.lookup.dao.LookupDAO;
import com.ralnoro.svcs.content.lookup.spi.LookupSupportService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

/**
 * This class is the implementation of the Lookup Support Service for Metadata, allowing a linking
 * of a metadata object name to its description and id.
 *
 */

@Service
@Publishable
@Content(objectTypes = {"LogicalServer.ABM",
                       "LogicalServer.Connect",
                       "LogicalServer.Grid",
                       "LogicalServer.Metadata",
                       "LogicalServer.OLAP",
                       "LogicalServer.PooledWorkspace",
                       "LogicalServer.JavaBatch",
                       "LogicalServer.DataStepBatch",
                       "LogicalServer.StoredProcess",
                       "LogicalServer.Workspace",
                       "Server.ABM",
                       "Server.Connect",
                       "Server.Grid",
                       "Server.Metadata",
                       "Server.OLAP",
                       "Server.PooledWorkspace",
                       "Server.JavaBatch",
                       "Server.DataStepBatch",
                       "Server.StoredProcess",
                       "Server.Workspace",
                       "Server.GenericBatch",
                       "Logical.GenericBatch"})
@PreAuthorize("isAuthenticated()")
public class ApplicationServerLookupSupportServiceImpl
   implements LookupSupportService
{
   // Set through the setter below. It stays null until Spring injects it.
   private LookupDAO dao;

   // The qualifier selects the LookupDAO bean named applicationServerLookupDAO when more than one
   // LookupDAO exists.
   @Autowired
   public void setDAO(@Qualifier("applicationServerLookupDAO") LookupDAO dao) {
      this.dao = dao;
   }

   /**
    * Looks up a content object given the object identity.
    *
    * @return object descriptor for the content object.
    * @param id the object identity.
    */
   @Override
   public ContentObjectDescriptor findObject(ObjectIdentity id) {
      // This is pure delegation with no checks. What happens for an unknown or null id is decided
      // by the DAO.
      return dao.findObject(id);
   }
}
