/*
 * Imports stored processes from a transport package in two phases. First, the subpackage
 * attributes written by StoredProcessExportDAO are parsed into a map from stored process id to two
 * maps from parameter name to source table id, one for source and one for target data tables. Then
 * each import node's stored process gets its file-system source code from the package content
 * item. Unless it is a V1 stored process, its data tables are also bound to the target tables
 * found through the node's connection points. A table resolved once is cached by source id for
 * later nodes, and each stored process is written back only when something changed.
 */
package com.ralnoro.svcs.content.storedprocess.dao.omr;

import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.svcs.common.client.ObjectIdentityUtils;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRImportDAO;
import com.ralnoro.svcs.content.platform.di.client.Table;
import com.ralnoro.svcs.content.platform.di.client.TableService;
import com.ralnoro.svcs.content.storedprocess.client.DataItem;
import com.ralnoro.svcs.content.storedprocess.client.DataTable;
import com.ralnoro.svcs.content.storedprocess.client.StoredProcess;
import com.ralnoro.svcs.content.storedprocess.client.StoredProcessService;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;
import com.ralnoro.svcs.resource.platform.prompt.dao.util.PromptContentUtil;
import com.ralnoro.text.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * This data access object is responsible for importing a Stored Process object. It
 * imports the source code from the package and maps the SP's data tables to the target tables.
 *
 */
@Repository
public class StoredProcessImportDAO extends BaseOMRImportDAO
{
   /**
    * Registers the supported object type
    */
   public StoredProcessImportDAO()
   {
      super("StoredProcess");
   }

   @Autowired
   private StoredProcessService _service;

   @Autowired
   private TableService _tableService;

   @Autowired
   private PromptContentUtil _promptContentUtil;

   @Override
   protected void postImportProcess(List<ImportNode> nodes, ImportOperation operation)
         throws ContentException
   {
      // The base post-import work runs first, then prompt references in all imported nodes are
      // updated.
      super.postImportProcess(nodes, operation);
      _promptContentUtil.updatePromptReferences(nodes);
   }

   @Override
   protected void importContent(List<ImportNode> importNodes, ImportOperation operation)
         throws ContentException
   {
      String packageid = operation.getPackageId();
      ExportPackage exportPackage = exportPackageService.getPackageById(new ObjectIdentity(159L, packageid));
      ExportTypeSubpackage typeSubpackage = getSubpackage(exportPackage);

      // Source Table ID -> Target Table
      // (we cache the target tables here in case they're shared between multiple SPs)
      Map<String, Table> tableMap = new HashMap<String, Table>();

      // Holds one stored process's parameter-name-to-source-table-id entries, with source and
      // target data tables kept apart because their keys differ only by prefix and may share a
      // parameter name.
      class TableNameMaps
      {
         Map<String, String> _sources = new HashMap<String, String>();
         Map<String, String> _targets = new HashMap<String, String>();
      }

      // Source SPID -> Table Name (String) -> Source Table ID
      Map<String, TableNameMaps> spTableMap = new HashMap<String, TableNameMaps>();

      Properties props = typeSubpackage.getAttributes();

      // build maps: source SP ID -> table name -> source table ID
      // iterate over props
      for (String key : props.stringPropertyNames())
      {
         // determine type and rest
         boolean source = false, target = false;
         // Keys with neither prefix are ignored without a message.
         if (key.startsWith(StoredProcessExportDAO.DATA_TABLE_PREFIX_SRC))
            source = true;
         else if (key.startsWith(StoredProcessExportDAO.DATA_TABLE_PREFIX_TRG))
            target = true;
         if (source || target)
         {
            // Both prefixes share one length, so this single substring strips either of them.
            String restOfKey = key.substring(StoredProcessExportDAO.DATA_TABLE_PREFIX_LENGTH);

            // split rest into sp id and table name
            String spID, tableName;
            // The first colon separates the id from the name, so the stored process id cannot
            // contain a colon while the table name may: "A5:orders:x" gives id "A5" and name
            // "orders:x".
            int colonPos = restOfKey.indexOf(':');
            if (colonPos == -1)
            {
               logMessage(
                  operation,
                  Message.format(
                     RB.getStringResource("SPIDAO.badKeyInProp.fmt.txt", operation.getLocale()), key),
                  100, null, objectTypeName);
               continue;
            }

            spID = restOfKey.substring(0, colonPos);
            // Each malformed case (no colon, empty id, empty name, empty value) is logged and
            // skipped rather than failing the import.
            if (spID.length() <= 0)
            {
               logMessage(
                  operation,
                  Message.format(
                     RB.getStringResource("SPIDAO.badKeyInProp.fmt.txt", operation.getLocale()), key),
                  100, null, objectTypeName);
               continue;
            }

            // force the spID's name->id map into existence (if necessary)
            TableNameMaps tableNameMap = spTableMap.get(spID);
            // The entry is created before the name and value checks, so an id whose only key is
            // malformed still appears in spTableMap with empty maps and still makes
            // tablesNeedMapping true.
            if (tableNameMap == null)
            {
               tableNameMap = new TableNameMaps();
               spTableMap.put(spID, tableNameMap);
            }

            tableName = restOfKey.substring(colonPos + 1);
            if (tableName.length() <= 0)
            {
               logMessage(
                  operation,
                  Message.format(
                     RB.getStringResource("SPIDAO.badKeyInProp.fmt.txt", operation.getLocale()), key),
                  100, null, objectTypeName);
               continue;
            }

            // pick the right buffer to place the name->sourceID into
            Map<String, String> nameToSourceIdMap = source
                  ? tableNameMap._sources : tableNameMap._targets;

            String value = props.getProperty(key);
            if (value == null || value.length() == 0)
            {
               logMessage(
                  operation,
                  Message.format(RB.getStringResource(
                     "SPIDAO.missnValForKeyInProp.fmt.txt", operation.getLocale()), key),
                  100, null, objectTypeName);
               continue;
            }
            nameToSourceIdMap.put(tableName, value);
         }
      }

      // When no key got this far, table mapping is skipped for every node.
      boolean tablesNeedMapping = spTableMap.size() > 0;

      for (ImportNode importNode : importNodes)
      {
         ContentComponent cc = importNode.getContentObject();
         StoredProcess storedprocess = this._service.getStoredProcessById(ObjectIdentityUtils.createObjectIdentity(cc));

         boolean updateNeeded = false;

         if (storedprocess.getSourceCodeLocation() == StoredProcess.SourceCodeLocation.FILE_SYSTEM)
         {
            byte[] contents = null;
            // The content item is looked up by the id of a repository key built from the node id.
            OMRRepositoryKey key = new OMRRepositoryKey(importNode.getId());
            ContentItem content = this.getContentItemFromPackage(typeSubpackage, key.getId());
            boolean streamSvcException = false;
            if (content != null)
            {
               ByteArrayOutputStream baos = new ByteArrayOutputStream();
               try
               {
                  this.streamService.getStreamContents(new ObjectIdentity(content), baos);
                  contents = baos.toByteArray();
               }
               catch (IOException e)
               {
                  streamSvcException = true;
                  logMessage(
                        operation,
                        Message.format(
                              RB.getStringResource("SPIDAO.excpStrmSvc.fmt.txt", operation.getLocale()),
                              importNode.toString(), e.getMessage()), 100, null, objectTypeName);
               }
            }

            // A missing item, an empty item and a stream failure all leave contents null or empty
            // and fall to the else branch.
            if (contents != null && contents.length != 0)
            {
               // Starts as an empty string so the failure message below still has a file name when
               // reading it throws.
               String fileName = "";
               try
               {
                  // get filename
                  fileName = storedprocess.getSourceFileName().getTarget();

                  // convert to string
                  String fileInAString = new String(contents, "UTF-8");

                  // insert source code into SP
                  storedprocess.setSourceCode(fileInAString);
                  // The decoded text is only set on the object here; it is stored by the update at
                  // the end of the node loop.
                  updateNeeded = true;

                  logMessage(
                        operation,
                        Message.format(
                              RB.getStringResource("SPIDAO.imprtdSrcCde.fmt.txt", operation.getLocale()),
                              fileName, importNode.toString()), 400, null, objectTypeName);
               }
               catch (Exception e)
               {
                  logMessage(
                        operation,
                        Message.format(
                              RB.getStringResource("SPIDAO.excpImprtngSrcCde.fmt.txt", operation.getLocale()),
                              fileName,
                              importNode.toString(), e.getMessage()), 100, null, objectTypeName);
                  //consume exception
               }
            }
            else
            {
               // A missing or empty content item is reported with its own message, but only when
               // the stream failure was not already logged.
               if (!streamSvcException) // user warned above already
               {
                  logMessage(
                        operation,
                        Message.format(
                              RB.getStringResource("SPIDAO.missnCntnt.fmt.txt", operation.getLocale()),
                              importNode.toString()), 200, null, objectTypeName);
               }
            }
         }

         // table mapping is skipped for V1 SPs
         if (tablesNeedMapping && storedprocess.getVersion() != StoredProcess.Version.V1)
         {
            // The maps are keyed by the id taken from the export key, so this lookup finds them
            // only when the import node id equals the content object id written at export.
            TableNameMaps mapsForThisSP = spTableMap.get(importNode.getId());
            if (mapsForThisSP != null)
            {
               // get target / connectionPoints
               List<ConnectionPoint> cpList = importNode.getConnectionPoints();

               // iterate over SP's data tables
               ArrayList<DataItem> diList = storedprocess.getDataItems().getTargetCollection();
               if (diList != null && diList.size() > 0)
                  for (DataItem di : diList)
                     if (di instanceof DataTable)
                     {
                        DataTable dt = (DataTable) di;

                        // look up source ID
                        Map<String, String> nameToSourceIdMapToUse = dt.isSource() ? mapsForThisSP._sources
                              : mapsForThisSP._targets;
                        // Data tables with no recorded entry for their direction and parameter
                        // name are left unchanged.
                        String tableSourceId = nameToSourceIdMapToUse.get(dt.getParameterName());
                        if (tableSourceId != null)
                        {

                           // see if we've already seen this table
                           Table mappedTable = tableMap.get(tableSourceId);
                           // A cache hit skips the connection point search and the service call
                           // for tables shared between stored processes.
                           if (mappedTable == null)
                           {
                              // if the table isn't cached yet,
                              // look for its source ID in the table CP's to find the target ID
                              String tableTargetId = null;
                              // Only content connection points of type 32L are searched, the same
                              // type used to fetch the table descriptor; the first one with a
                              // matching source id wins.
                              for (ConnectionPoint cp : cpList)
                                 if (cp instanceof ContentConnectionPoint
                                       && ((ContentConnectionPoint) cp).getObjectType() == 32L)
                                 {
                                    String sourceId = cp.getSourceId();
                                    if (sourceId.equals(tableSourceId))
                                    {
                                       tableTargetId = cp.getTargetId();
                                       break;
                                    }
                                 }
                              if (tableTargetId != null)
                              {
                                 // fetch table via ID
                                 mappedTable = _tableService.getTableDescriptor(new ObjectIdentity(
                                       32L, tableTargetId));
                                 // Cached under the source id so later stored processes that refer
                                 // to the same source table reuse this descriptor.
                                 tableMap.put(tableSourceId, mappedTable);
                              }
                              else
                              {
                                 logMessage(
                                    operation,
                                    Message.format(
                                       RB.getStringResource("SPIDAO.noCPForTbl.fmt.txt", operation.getLocale()),
                                       tableSourceId, dt.getParameterName()), 100, null, objectTypeName);
                                 // Skips only this data table; the other data tables of the stored
                                 // process are still mapped.
                                 continue;
                              }
                           }

                           // bind table into SP.
                           dt.setTemplateTable(mappedTable);
                           // Binding a table marks the stored process for update even when its
                           // source code import failed.
                           updateNeeded = true;
                           logMessage(
                              operation,
                              Message.format(
                                 RB.getStringResource("SPIDAO.mapdTbl.fmt.txt", operation.getLocale()),
                                 dt.getParameterName(), importNode.toString(), mappedTable.getPath()),
                              400, null, objectTypeName);
                        }
                     }
            }
         }

         // One update per node covers both the source code and any table bindings; nodes where
         // nothing changed are not written.
         if (updateNeeded)
            this._service.updateStoredProcess(storedprocess);
      }
   }

}
