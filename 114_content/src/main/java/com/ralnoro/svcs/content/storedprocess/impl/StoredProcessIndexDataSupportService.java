/*
 * Supplies stored process objects and their field metadata to search indexing. Every call goes to
 * a DAO injected under the qualifier storedProcessOMRIndexDataDAO.
 */
package com.ralnoro.svcs.content.storedprocess.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.content.search.client.ContentSearchObject;
import com.ralnoro.svcs.content.search.client.IndexDataAttribute;
import com.ralnoro.svcs.content.search.spi.IndexDataSchemaDAO;
import com.ralnoro.svcs.content.search.spi.IndexDataSchemaSupportService;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
@Content(objectTypes = "StoredProcess")
@Publishable
public class StoredProcessIndexDataSupportService implements IndexDataSchemaSupportService
{

   private IndexDataSchemaDAO dao;
   /**
    * Passed on each getObjects call; it is false unless a subclass changes it.
    */
   protected boolean doBrowse = false;
   
   @Autowired
   public void setDao(@Qualifier("storedProcessOMRIndexDataDAO") final IndexDataSchemaDAO dao)
   {
      this.dao = dao;
   }
   
   public Set<ContentSearchObject> getObjectsOfType(long objectType) 
   {
      // A null date means no modification cutoff, so the full listing and the incremental listing
      // share one DAO path.
      return getObjectsOfTypeSince(objectType, null);
   }

   public Set<ContentSearchObject> getObjectsOfTypeSince(long objectType, Date modifiedSince) 
   {
      return dao.getObjects(objectType, modifiedSince, doBrowse);
   }
   
   public List<IndexDataAttribute> getFieldMetadataForType(long objectType)
   {
      return dao.getFieldMetadataForType(objectType);
   }

}
