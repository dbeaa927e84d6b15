/*
 * Looks up tables and columns in a metadata server and works out which schema, library and server
 * each table belongs to. The table and column lookups fetch a browse object shaped by an OMR
 * template. populateTableProperties then walks its TablePackage association: a DatabaseSchema
 * package records the schema and follows UsedByPackages to the library, and a SASLibrary package
 * is the library itself. From the library it follows DeployedComponents to the server name.
 * isTableUniqueToLibrary counts name matches through an explicit XMLSelect search, and
 * getSourceLibrary does the same schema-to-library walk over remote PhysicalTable objects.
 */
package com.ralnoro.svcs.content.platform.di.dao;

import com.ralnoro.metadata.remote.DatabaseSchema;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.RelationalSchema;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.MetadataServerInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.services.util.XMLUtil;
import com.ralnoro.svcs.content.framework.client.ContentException;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;

/**
 * Contains utility methods for use by DAO classes that process Tables.
 * 
 */
public class TableDAOUtil
{
   /**
    * The nesting mirrors the chain populateTableProperties walks (TablePackage, then
    * UsedByPackages, then DeployedComponents), so any association read there must also be listed
    * here for browseFetch to return it.
    */
   private static final String TABLE_PROPERTIES_TEMPLATE =
      "<Templates><PhysicalTable><TablePackage/></PhysicalTable><DatabaseSchema><UsedByPackages><SASLibrary/></UsedByPackages></DatabaseSchema><SASLibrary><DeployedComponents/></SASLibrary></Templates>";
   /**
    * Same chain as TABLE_PROPERTIES_TEMPLATE with a leading Column/Table step, so one column fetch
    * also brings back the owning table and its package, library and server.
    */
   private static final String COLUMN_PROPERTIES_TEMPLATE =
      "<Templates><Column><Table/></Column><PhysicalTable><TablePackage/></PhysicalTable><DatabaseSchema><UsedByPackages><SASLibrary/></UsedByPackages></DatabaseSchema><SASLibrary><DeployedComponents/></SASLibrary></Templates>";

   /**
    * Checks for any existing tables with the specified name in the specified
    * library. Returns true if none exist, false otherwise.
    */
   public static boolean isTableUniqueToLibrary(ServerInterface server,
                                                String tableName,
                                                String libraryId)
      throws ServiceException, RemoteException
   {
      // The key is split into id and type; the type becomes the element name after TablePackage/
      // in the search, so the query matches whichever package type the key reports.
      OMRRepositoryKey key = new OMRRepositoryKey(libraryId);
      String search = buildXMLSelectForTable(tableName, key.getId(), key.getType());
   
      Filter filter = new Filter();
      filter.setType("PhysicalTable");
      filter.setExplicitSearchString("omi", search);
            
      // Only a MetadataServerInterface is asked to count; any other server falls through and the
      // name is reported unique without searching. With a count, zero means unique and any match,
      // even one, returns false.
      if (server instanceof MetadataServerInterface) {
         int count = ((MetadataServerInterface)server).getCountNoSecurity(filter, null);
         if (count > 0)
            return false;
      }
      
      return true;
   }

   /**
    * Builds an EXPLICITSEARCH string which uses the TablePackage association to
    * locate any tables in the specified library with the specified name.
    */
   private static String buildXMLSelectForTable(String tableName, 
                                                String libraryId, 
                                                String schemaType)
   {
      StringBuilder sb = new StringBuilder();
      // Example: tableName CARS with key id A5.B1 and type SASLibrary gives <XMLSelect
      // search="*[@Name='CARS'][TablePackage/SASLibrary[@Id='A5.B1']]"/>. Only the table name
      // passes through XMLUtil.normalize; the id and type are inserted unchanged.
      sb.append("<XMLSelect search=\"*[@Name='");   
      sb.append(XMLUtil.normalize(tableName));
      sb.append("'][");
      sb.append("TablePackage/");                      
      sb.append(schemaType);
      sb.append("[@Id='");
      sb.append(libraryId);   
      sb.append("']]");   
      sb.append("\"/>");
      
      return sb.toString();    
   }
   
   /**
    * Returns a TableIdentifier containing properties for the specified table.
    */
   public static TableIdentifier getTableIdentifierProperties(ServerInterface server, String tableId)
      throws ServiceException, RemoteException
   {
      // When browseFetch returns null, an empty identifier is returned rather than null, so
      // callers must test fields such as getId() for null.
      TableIdentifier table = new TableIdentifier();
      
      FilterInterface filter = new Filter();
      filter.setOMRTemplate(TABLE_PROPERTIES_TEMPLATE);
      
      BrowseMetadataInterface tableBrowse = server.browseFetch(tableId, filter);
      if (tableBrowse != null)
         populateTableProperties(table, tableBrowse);   
         
      return table;
   }
   
   /**
    * Returns a ColumnIdentifier containing properties for the specified column.
    */
   public static ColumnIdentifier getColumnIdentifierProperties(ServerInterface server, String columnId)
      throws ServiceException, RemoteException
   {
      ColumnIdentifier column = new ColumnIdentifier();
      
      FilterInterface filter = new Filter();
      filter.setOMRTemplate(COLUMN_PROPERTIES_TEMPLATE);
      
      BrowseMetadataInterface columnBrowse = server.browseFetch(columnId, filter);
      // If the column is not found, the result has no name and no TableIdentifier; a found column
      // with no Table association gets a name but no table.
      if (columnBrowse != null) {
         column.setName(columnBrowse.getName());
      
         BrowseMetadataInterface tableBrowse = 
            TableDAOUtil.getAssociatedBrowseObject(columnBrowse, "Table");
         if (tableBrowse != null) {
            TableIdentifier table = new TableIdentifier();

            column.setTableIdentifier(table);
            
            populateTableProperties(table, tableBrowse);
         }
      }
      
      return column;
   }

   /**
    * Initialize the specified TableIdentifer object with properties from the
    * specified table's browse object.
    */      
   private static void populateTableProperties(TableIdentifier table, 
                                               BrowseMetadataInterface tableBrowse)
   {
      table.setId(tableBrowse.getReposId());      
      table.setName(tableBrowse.getName());
      // TableName is read from the browse object's attribute map and cast, separately from the
      // display name set above.
      table.setTableName((String)tableBrowse.get("TableName"));
      
      BrowseMetadataInterface tablePackageBrowse = 
         TableDAOUtil.getAssociatedBrowseObject(tableBrowse, "TablePackage");
         
      if (tablePackageBrowse != null) {
         BrowseMetadataInterface libraryBrowse = null;
         
         // The native type is compared ignoring case. A DatabaseSchema sets the schema fields and
         // takes the first UsedByPackages entry as the library; a SASLibrary sets no schema
         // fields. Any other type leaves schema, library and server unset.
         if ("DatabaseSchema".equalsIgnoreCase(tablePackageBrowse.getNativeType())) {
            table.setSchemaId(tablePackageBrowse.getReposId());
            table.setSchemaName(tablePackageBrowse.getName());
      
            libraryBrowse = 
               TableDAOUtil.getAssociatedBrowseObject(tablePackageBrowse, "UsedByPackages");
         }   
         else if ("SASLibrary".equalsIgnoreCase(tablePackageBrowse.getNativeType())) {
            libraryBrowse = tablePackageBrowse;
         }
        
         if (libraryBrowse != null) {
            table.setLibraryId(libraryBrowse.getReposId());      
            table.setLibraryName(libraryBrowse.getName());

            BrowseMetadataInterface serverBrowse = 
               TableDAOUtil.getAssociatedBrowseObject(libraryBrowse, "DeployedComponents");
            // The server name is set only when DeployedComponents has an entry, and then from the
            // first one.
            if (serverBrowse != null)   
               table.setServerName(serverBrowse.getName());
         }   
      }
   }
   
   /**
    * Returns the first associated item found in the association's List object
    * contained in the given BrowseMetadataInterface object if one exists, 
    * otherwise null.
    */
   protected static BrowseMetadataInterface getAssociatedBrowseObject(BrowseMetadataInterface browse, 
                                                                   String association) 
   {
      // The cast is unchecked: whatever the browse object holds under this key is treated as a
      // list of browse objects.
      List<BrowseMetadataInterface> associatedObjects = 
         (List<BrowseMetadataInterface>)browse.get(association);
         
      if (associatedObjects != null && !associatedObjects.isEmpty()) {
         // The loop returns on its first pass, so only the first element in list order is ever
         // used and the rest are ignored.
         for (Iterator iterator = associatedObjects.iterator(); iterator.hasNext();) {
            BrowseMetadataInterface associatedObject = (BrowseMetadataInterface)iterator.next();
            return associatedObject;
         }
      }
      
      return null;
   }

   
   /**
    * Returns the SASLibrary associated with this PhysicalTable, navigating
    * through the DatabaseSchema if necessary.
    */
   static SASLibrary getSourceLibrary(PhysicalTable table)
      throws ContentException
   {
      // Only the first TablePackage is considered. A SASLibrary is returned directly, and a
      // DatabaseSchema yields the first getUsedByPackages(true) entry when that is a SASLibrary.
      // Every other case, including an empty package list, returns null.
      SASLibrary sourceLibrary = null;
      try {
         DatabaseSchema m_currentSchema  = null; 
         RelationalSchema assocMetadata = null;
         List<RelationalSchema> tempLst = table.getTablePackages();
         
         if (tempLst.size() > 0 ) {
            assocMetadata = tempLst.get(0);
         
            if (assocMetadata != null) {
               if (assocMetadata instanceof SASLibrary) {
                  sourceLibrary = (SASLibrary)assocMetadata;
               }
               else if (assocMetadata instanceof DatabaseSchema) {
                  m_currentSchema = (DatabaseSchema)assocMetadata;
                  List<RelationalSchema> usedByPackages = 
                     m_currentSchema.getUsedByPackages(true);
                  if (usedByPackages.size() > 0 ) {
                     assocMetadata = usedByPackages.get(0);
                     if (assocMetadata instanceof SASLibrary) {
                        sourceLibrary = (SASLibrary)assocMetadata;
                     }
                  }
                  else {
                     sourceLibrary = null;
                  }
               }
            }
         }
      }
      catch (MdException ex) {
         // Metadata and remote failures are both rethrown as ContentException carrying just the
         // cause's message.
         throw new ContentException(ex.getMessage());
      }
      catch (RemoteException ex) {
         throw new ContentException(ex.getMessage());
      }
      return sourceLibrary;
   }
}
