package com.ralnoro.svcs.content.platform.secureddata.dao;

import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.AbstractNestedNodeMerger;
import com.ralnoro.svcs.content.platform.secureddata.client.SecuredTable;

import java.util.ArrayList;
import java.util.List;

/**
 * The SecuredLibraryTableMerger class provides support for fetching the child
 * table references from the current SecuredLibrary.
 */
public class SecuredLibraryTableMerger extends AbstractNestedNodeMerger {

   /**
    * The template fetches only the library's Tables association, which is all that is needed to
    * list the child tables.
    */
   private static final String LIBRARY_TEMPLATE = "<Templates><SecuredLibrary><Tables/></SecuredLibrary></Templates>"; //$NON-NLS-1$
   private MetadataTemplate metadataTemplate;

   /**
    * Constructor that takes as input the current ImportOperation.
    * 
    * @param op
    *           Import Operation.
    */
   public SecuredLibraryTableMerger(ImportOperation op) {
      super(op);
   }

   /**
    * Set the MetadataTemplate instance to use.
    * 
    * @param metadataTemplate
    *           The metadata template instance to use for retrieving objects
    */
   public void setMetadataTemplate(MetadataTemplate metadataTemplate) {
      this.metadataTemplate = metadataTemplate;
   }

   /**
    * Get the references to the current target's child tables.
    * 
    * @param identity
    *           the target object identity
    *
    * @return list of child tables
    */
   public List<ContentComponent> getTargetChildReferences(ObjectIdentity identity) {
      // The result is never null. It is an empty list when the library is not found or has no
      // tables.
      List<ContentComponent> tables = new ArrayList<ContentComponent>();

      BrowseMetadataInterface browse = metadataTemplate.fetchBrowseMetadataById(identity.getId(), LIBRARY_TEMPLATE);
      if (browse != null) {
         // The browse object may have no "Tables" entry, so a null result is checked before it is
         // used.
         List<BrowseMetadataInterface> tableList = (List<BrowseMetadataInterface>) browse.get("Tables"); //$NON-NLS-1$

         if (tableList != null) {
            for (BrowseMetadataInterface nextTable : tableList) {
               SecuredTable table = makeTableFromBrowse(nextTable);
               tables.add(table);
            }
         }
      }
      return tables;
   }

   /**
    * Create a generic SecuredTable object from the browse meta interface.
    * 
    * @param browseTable
    *           the browsed table
    * @return generic SecuredTable objects
    */
   private SecuredTable makeTableFromBrowse(BrowseMetadataInterface browseTable) {
      SecuredTable table = new SecuredTable();
      // The id is the browse object's repository id and its native type joined with "/".
      table.setId(browseTable.getReposId() + "/" + browseTable.getNativeType()); //$NON-NLS-1$
      table.setName(browseTable.getName());
      table.setObjectTypeName("SecuredTable"); //$NON-NLS-1$
      table.setObjectType(169L);
      return table;
   }
}
