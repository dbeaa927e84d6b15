package com.ralnoro.svcs.content.platform.di.dao;

import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.browse.BrowseMetadataUtil;
import com.ralnoro.svcs.common.client.Embeddable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.lookup.dao.omr.EmbeddedObjectOMRLookupDAO;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class ColumnLookupDAO extends EmbeddedObjectOMRLookupDAO
{
  
  /**
   * The Table association is requested so populateDescriptor can find the owning table.
   */
  protected String constructTemplate(ObjectIdentity objectIdentity)
  {
    // the parent table is needed to set up the parent ID correctly
    String template = "<Templates><Column>" +
                                                    "<Keywords/>" +
                                                    "<ResponsibleParties/>" +
                                                    "<Table/>" + 
                                                    "</Column>" 
                    +  "<ResponsibleParty>"+
                     "<Persons />" +
                     "</ResponsibleParty></Templates>";
    return template;
  }

  @Override
  protected ContentObjectDescriptor populateDescriptor(BrowseMetadata browse) 
  {
   
    // Only an Embeddable content object gets a parent id set; any other descriptor is returned
    // unchanged.
    ContentObjectDescriptor descriptor = super.populateDescriptor(browse);
    if (descriptor != null)
    {
      ContentComponent comp = descriptor.getContentObject();
      if (!(comp instanceof Embeddable))
      {
        // only embeddable content gets a parent ID
        return descriptor;
      }
      // Columns need a parentId so that their associationId can be correctly determined.
    
      // Okay, so the only question is, which leaf object's associationId should we use?
      // Columns can be associated with physical tables, physical external files and worktables.
      List<BrowseMetadataInterface> tables = (List) browse.get("Table");
      // the browse tree definitely says that column only belongs to one table.
      if (tables == null || tables.isEmpty())
      {
        // no table, nothing to set
        
        return descriptor;
      }
      // -1 marks an unrecognized table kind, in which case no parent id is set.
      long objectType = -1;
      // Only the first Table entry is used.
      BrowseMetadataInterface table = tables.get(0);
      // Tables and external files are recognized by public type, worktables by native type.
      if ("Table".equalsIgnoreCase(BrowseMetadataUtil.getPublicType(table)))
      {
        objectType = 32L;
      }
      else if ("ExternalFile".equalsIgnoreCase(BrowseMetadataUtil.getPublicType(table)))
      {
        objectType = 223L;
      }
      else if ("Worktable".equalsIgnoreCase(table.getNativeType()))
      {
        objectType = 229L;
      }
      if (objectType != -1)
      {
        
        // The parent id has the form repository id/native type.
        String id = table.getReposId() +"/"+table.getNativeType();
        ObjectIdentity tableIdentity = new ObjectIdentity(objectType, id);
        ((Embeddable)comp).setParentId(tableIdentity);
      }
    }
    return descriptor;
  }
 
}
