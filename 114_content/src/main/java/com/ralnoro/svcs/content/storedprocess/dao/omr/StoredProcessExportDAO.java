/*
 * Exports stored processes into a transport package, handling each node in two parts. When a
 * stored process keeps its source code on the file system, the code is read through the stored
 * process service and added as a UTF-8 content item. Each data table that has a template table is
 * recorded as a subpackage attribute. The attribute key combines a source or target prefix, the
 * content object's id and the table's parameter name, and its value is the source id of a
 * connection point built for the template table. StoredProcessImportDAO parses these keys back
 * with the shared prefix constants, so both classes must keep the same key layout.
 */
package com.ralnoro.svcs.content.storedprocess.dao.omr;

import com.ralnoro.svcs.common.client.ObjectIdentityUtils;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionPointFactory;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRExportDAO;
import com.ralnoro.svcs.content.platform.di.client.Table;
import com.ralnoro.svcs.content.storedprocess.client.DataItem;
import com.ralnoro.svcs.content.storedprocess.client.DataTable;
import com.ralnoro.svcs.content.storedprocess.client.StoredProcess;
import com.ralnoro.svcs.content.storedprocess.client.StoredProcessService;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;
import com.ralnoro.text.Message;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * This data access object is responsible for exporting a Stored Process object.
 * It transports the source code if the SP is managed by the service and records
 * the template tables of the SP's data tables in the package attributes.
 *
 */
@Repository
public class StoredProcessExportDAO extends BaseOMRExportDAO
{
   /**
    * Registers the supported object type
    */
   public StoredProcessExportDAO()
   {
      super("StoredProcess");
   }

   /**
    * Both prefixes have the same length, which lets DATA_TABLE_PREFIX_LENGTH strip either one; the
    * import side relies on this, so a prefix of another length would cut keys at the wrong place.
    */
   static final String DATA_TABLE_PREFIX_SRC = "SPP_DATA_TABLE_SRC:";
   static final String DATA_TABLE_PREFIX_TRG = "SPP_DATA_TABLE_TRG:";
   static final int DATA_TABLE_PREFIX_LENGTH = DATA_TABLE_PREFIX_SRC.length();

   @Autowired
   private StoredProcessService _service;

   @Override
   protected List<ContentItem> exportContent(List<ExportNode> exportNodes, ExportOperation operation)
         throws ContentException
   {
      // The subpackage is taken from the package loaded here, and the attributes added to it in
      // the loop are stored only by the package update after the loop.
      String packageid = operation.getPackageId();
      ExportPackage exportPackage = exportPackageService.getPackageById(new ObjectIdentity(159L, packageid));
      ExportTypeSubpackage typeSubpackage = getSubpackage(exportPackage);

      ArrayList<ContentItem> contentItems = new ArrayList<ContentItem>();
      for (ExportNode exportNode : exportNodes)
      {
         ContentComponent cc = exportNode.getContentObject();
         StoredProcess storedprocess = this._service.getStoredProcessById(ObjectIdentityUtils.createObjectIdentity(cc));

         // Only file-system source code is transported; stored processes with any other source
         // location export their data table attributes alone.
         if (storedprocess.getSourceCodeLocation() == StoredProcess.SourceCodeLocation.FILE_SYSTEM)
         {
            String fileName = storedprocess.getSourceFileName().getTarget();
            try
            {
               String fileInAString = this._service.getSourceCode(storedprocess);
               // Encoded as UTF-8 to match the UTF-8 decoding done on import.
               byte[] fileAsUTF8Bytes = fileInAString.getBytes("UTF-8");
               ContentItem ci = createContentItem(storedprocess, fileName, typeSubpackage);
               ci.setContent(fileAsUTF8Bytes);
               contentItems.add(ci);
               logMessage(
                     operation,
                     Message.format(
                           RB.getStringResource("SPEDAO.exprtdSrcCde.fmt.txt", operation.getLocale()), fileName,
                           exportNode.toString()), 400, null, objectTypeName);
            }
            catch (Exception e)
            {
               // A failure here is logged with the file name and node and then swallowed, so this
               // node still gets its data table attributes and the remaining nodes are still
               // exported.
               logMessage(
                     operation,
                     Message.format(
                           RB.getStringResource("SPEDAO.excpExprtngSrcCde.fmt.txt", operation.getLocale()), fileName,
                           exportNode.toString(), e.getMessage()), 100, null, objectTypeName);
               //consume exception
            }
         }

         ArrayList<DataItem> diList = storedprocess.getDataItems().getTargetCollection();
         if (diList != null)
         {
            for (DataItem di : diList)
            {
               if (di instanceof DataTable)
               {
                  DataTable dt = (DataTable) di;
                  Table table = dt.getTemplateTable();
                  if (table != null)
                  {
                     // For example, a source data table with parameter name "orders" on a content
                     // object with id "A5" gives the key "SPP_DATA_TABLE_SRC:A5:orders".
                     String key =
                        (dt.isSource() ? DATA_TABLE_PREFIX_SRC : DATA_TABLE_PREFIX_TRG) 
                        + cc.getId() + ':' + dt.getParameterName();
                     // The connection point ties the template table to this export node; its
                     // source id is the value the import side later matches against the node's
                     // connection points.
                     ConnectionPoint cp = ConnectionPointFactory.createConnectionPoint(
                           table, new TransportNode[]
                           {
                              exportNode
                           });
                     typeSubpackage.addAttribute(key, cp.getSourceId());
                  }
               }
            }
         }
      }
      try
      {
         // Persists the attributes added in the loop; the not-found and modified failures of the
         // update are rethrown wrapped in ContentException, in which case the gathered content
         // items are not returned.
         exportPackageService.update(exportPackage);
      }
      catch (ObjectNotFoundException e)
      {
         throw new ContentException(e);
      }
      catch (ObjectModifiedException e)
      {
         throw new ContentException(e);
      }
      return contentItems;
   }

}
