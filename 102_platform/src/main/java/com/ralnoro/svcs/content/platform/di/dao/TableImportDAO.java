/*
 * Registers the "Table" import type and, once the metadata import has placed each table, restores
 * the table data and repairs the table's metadata links. importContent looks up each node's
 * exported content item and target table, then groups the work by the logical server of the
 * table's library. It opens one workspace per server and, for each table, writes the bytes to a
 * temporary fileref and runs PROC CIMPORT into the library path. postImportProcess then re-points
 * table packages between libraries and database schemas, recreates missing foreign key column
 * associations, deletes foreign keys and indexes left without columns, and updates prompt
 * references. Each metadata pass opens its own child server and destroys it when finished.
 */
package com.ralnoro.svcs.content.platform.di.dao;

import com.ralnoro.metadata.remote.Column;
import com.ralnoro.metadata.remote.DatabaseSchema;
import com.ralnoro.metadata.remote.ForeignKey;
import com.ralnoro.metadata.remote.KeyAssociation;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.metadata.remote.UniqueKey;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ChildServerInterface;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.DatabaseSchemaInterface;
import com.ralnoro.services.information.metadata.DeployedDataPackageInterface;
import com.ralnoro.services.information.metadata.ForeignKeyInterface;
import com.ralnoro.services.information.metadata.IndexInterface;
import com.ralnoro.services.information.metadata.PhysicalTableInterface;
import com.ralnoro.services.information.metadata.RelationalKeyInterface;
import com.ralnoro.services.information.metadata.RelationalSchemaInterface;
import com.ralnoro.services.information.metadata.SASLibraryInterface;
import com.ralnoro.services.information.metadata.ServerContextInterface;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.NameValidator;
import com.ralnoro.svcs.content.lifecycle.dao.NestedNodeMerger;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRImportDAO;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;
import com.ralnoro.svcs.resource.platform.prompt.dao.util.PromptContentUtil;
import com.ralnoro.svcs.streaming.client.BinaryStreamServiceInterface;
import com.ralnoro.svcs.streaming.client.types.StreamOpenModeType;
import com.ralnoro.svcs.workspace.client.FileServiceInterface;
import com.ralnoro.svcs.workspace.client.FilerefServiceInterface;
import com.ralnoro.svcs.workspace.client.LanguageServiceInterface;
import com.ralnoro.svcs.workspace.client.WorkspaceFactoryServiceInterface;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;
import com.ralnoro.svcs.workspace.client.types.AssignFileref;
import com.ralnoro.svcs.workspace.client.types.DeassignFileref;
import com.ralnoro.svcs.workspace.client.types.FlushLogResponse;
import com.ralnoro.svcs.workspace.client.types.FlushLogType;
import com.ralnoro.svcs.workspace.client.types.LanguageEventEnum;
import com.ralnoro.svcs.workspace.client.types.LanguageServiceEventsProfileType;
import com.ralnoro.svcs.workspace.client.types.LanguageWorkspaceEvent;
import com.ralnoro.svcs.workspace.client.types.SubmitLinesType;
import com.ralnoro.svcs.workspace.client.types.UseFileref;
import com.ralnoro.text.Message;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class TableImportDAO extends BaseOMRImportDAO {

    /**
     * Search template for getTargetTable that loads what updateKeyMappings and updateIndexMappings
     * read: the table's foreign keys and indexes, each foreign key's keyed columns and partner
     * unique key, and each index's columns.
     */
    private static final String TEMPLATE_KEY_MAPPINGS = 
        "<Templates>" +
            "<PhysicalTable>" +
                "<ForeignKeys/>" +
                "<Indexes/>" +
            "</PhysicalTable>" +
            "<ForeignKey>" +
                "<KeyedColumns/>" +
                "<PartnerUniqueKey/>" +
            "</ForeignKey>" +
            "<Index>" +
                "<Columns/>" +
            "</Index>" +
         "</Templates>";

    /**
     * Search template that loads only the table's TablePackage association, which
     * updateLibraryMapping reads and replaces.
     */
    private static final String TEMPLATE_TABLEPACKAGE_MAPPINGS = 
        "<Templates>" +
            "<PhysicalTable>" +
                "<TablePackage/>" +
            "</PhysicalTable>" +
         "</Templates>";
    
    /**
     * The metadata type supported by this class.
     */
    private static final String METADATA_TYPE = "Table";

    /**
     * Injected by the setter below; used only to open one workspace per logical server in
     * importContent.
     */
    private WorkspaceFactoryServiceInterface workspaceFactoryService;
    /**
     * Injected with the bean qualified as "TableNameValidator" and handed to the base class
     * through getNameValidator.
     */
    private NameValidator nameValidator;
    /**
     * Injected; used as the last step of postImportProcess to update prompt references for the
     * imported nodes.
     */
    private PromptContentUtil promptContentUtil;
    

    public TableImportDAO() {
        super(METADATA_TYPE);
    }

    @Autowired
    public void setPromptContentUtil(PromptContentUtil promptContentUtil) {
        this.promptContentUtil = promptContentUtil;
    }
    
    @Autowired
    public void setNameValidator(@Qualifier("TableNameValidator") NameValidator nameValidator) {
        this.nameValidator = nameValidator;
    }

    @Autowired
    public void setWorkspaceFactoryService(WorkspaceFactoryServiceInterface workspaceFactoryService) {
        this.workspaceFactoryService = workspaceFactoryService;
    }

    protected NameValidator getNameValidator() {
        return nameValidator;
    }

    /**
     * Builds a new merger for each call, bound to the given operation and sharing this DAO's
     * metadata template, so no merger state carries over from one operation to the next.
     */
    protected NestedNodeMerger getNodeMerger(ImportOperation operation) {
        TableColumnMerger merger = new TableColumnMerger(operation);
        merger.setMetadataTemplate(getMetadataTemplate());
        return merger;
    }
    
    @Override
    protected void importContent(List<ImportNode> importNodes, ImportOperation operation) throws ContentException {
        
        // Loads the export package once and takes this type's subpackage from it; each node's
        // content item is then looked up in that subpackage.
        String packageid = operation.getPackageId();
        ExportPackage exportPackage = exportPackageService.getPackageById(new ObjectIdentity(159L, packageid));
        ExportTypeSubpackage typeSubpackage = getSubpackage(exportPackage);
        // Maps each logical server name to the tables whose data must be loaded through that
        // server, so one workspace is opened per server rather than one per table.
        Map<String, List<TableContentItem>> contentCache = new HashMap<String, List<TableContentItem>>();
        for (ImportNode node : importNodes) {
            try {
                String sourceId = node.getId();
                // Uses only the part of the node id before the first '/' as the content item id.
                // An id with no '/' makes indexOf return -1, substring throws, and the catch below
                // turns that into a ContentException that ends the whole import.
                sourceId = sourceId.substring(0, sourceId.indexOf('/'));
                ContentItem contentItem = typeSubpackage.getContentItem(sourceId);
                if (contentItem != null) {
                    // Looks up the table created by the metadata import. Nodes with no content
                    // item or no target table are skipped without a message.
                    PhysicalTableInterface pti = (PhysicalTableInterface) getMetadataTemplate().searchMetadataObjectById(node.getTargetId());
                    if (pti != null) {
                        SASLibraryInterface sli = pti.getLibrary();
                        String libname = sli.getLibref();
                        String libraryPath = LibraryDAOUtil.getLibraryPath(sli);
                        ServerContextInterface sci = LibraryDAOUtil.getServerContext(sli);
                        // A library with no server context has no workspace to load its data into,
                        // so the table is logged and skipped while the other nodes carry on.
                        if (sci == null) {
                            logMessage(operation, 200, "library " + sli.getName() + " does not have a server.");
                            continue;
                        }
                        String logicalServerName = LibraryDAOUtil.getLogicalServer(sci);
                        // Holds everything putTableContent needs for the table: the library's
                        // libref and path, the table's SAS table name and the exported data item.
                        TableContentItem tableContent = new TableContentItem(libname, libraryPath, pti.getPhysicalTableAttributes().getSasTableName(), contentItem);
                        List<TableContentItem> contentList = contentCache.get(logicalServerName);
                        if (contentList == null) {
                            contentList = new ArrayList<TableImportDAO.TableContentItem>();
                            contentCache.put(logicalServerName, contentList);
                        }
                        contentList.add(tableContent);
                    }
                }
            } catch (Exception e) {
                // Any failure while collecting, including a bad node id or a failed cast, stops
                // the whole import instead of skipping the node.
                throw new ContentException(e.getMessage(), e);
            }
        }
        // Returns without opening a workspace when no node had both content and a target table
        // with a server.
        if (contentCache.isEmpty()) {
            return;
        }
        for (String logicalServerName : contentCache.keySet()) {
            List<TableContentItem> contentList = contentCache.get(logicalServerName);
            try {
                // One workspace per logical server. putTableContent catches its own errors, so
                // this catch mostly sees failures to create or destroy the workspace.
                WorkspaceServiceInterface workspace = workspaceFactoryService.newWorkspaceByLogicalName(logicalServerName);
                try {
                    for (TableContentItem nextItem : contentList) {
                        putTableContent(workspace, nextItem, operation);
                    }
                } finally {
                    // Destroys the workspace even if a table load throws, so each server's
                    // workspace is released before the next server is handled.
                    workspace.destroy();
                }
            } catch (Exception ex) {
                // A failure on one server is logged with that server's name and the loop goes on
                // to the next server.
                logMessage(
                        operation, 100, Message.format(RB.getStringResource("TableExportDAO.workspaceerror.fmt.txt", operation.getLocale()), logicalServerName), ex);
            }
        }
    }
    
    /**
     * Loads one table's exported bytes into its library. It reads the content into memory, writes
     * it to a temporary fileref named CPORTREF, submits code that sets name options, assigns the
     * libref to the path and runs PROC CIMPORT from that fileref, then checks the language events
     * for step errors. Errors are logged and never thrown, so the caller goes on to the next
     * table. Every service that was opened is released in the finally block.
     */
    private void putTableContent(WorkspaceServiceInterface workspace, TableContentItem tableItem, ImportOperation operation) {
        logMessage(
                operation, 400, Message.format(RB.getStringResource("TableImportDAO.importtablecontent.fmt.txt", operation.getLocale()), tableItem.getSasTableName()));
            
        FileServiceInterface fileService = null;
        FilerefServiceInterface filerefService = null;
        BinaryStreamServiceInterface binaryStream = null;
        LanguageServiceInterface languageService = null;
        // Set only after assignFileref returns, so the finally block deassigns CPORTREF only when
        // it was actually assigned.
        boolean filerefAssigned = false;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ContentItem contentItem = tableItem.getContentItem();
            // Reads the whole exported content into memory before any workspace resource is
            // opened.
            streamService.getStreamContents(new ObjectIdentity(contentItem), bos);
        
        fileService = workspace.getFileService();
        AssignFileref assignFileRef = new AssignFileref();
        assignFileRef.setRequestedName("CPORTREF");
        // TEMP places the fileref in temporary storage, so the transfer file needs no location on
        // the server.
        assignFileRef.setAccessMethodOrDevice("TEMP");
        fileService.assignFileref(assignFileRef);
        filerefAssigned = true;

        UseFileref useFileref = new UseFileref();
        useFileref.setName("CPORTREF");
        filerefService = fileService.useFileref(useFileref);
        binaryStream = filerefService.openBinaryStream(StreamOpenModeType.WRITE);
        binaryStream.writeBytes(bos.toByteArray());
        // The stream is destroyed here so the file is complete before PROC CIMPORT reads it.
        // Setting it to null stops the finally block from destroying it a second time.
        binaryStream.destroy();
        binaryStream = null;
        
        LanguageServiceEventsProfileType langProfile = new LanguageServiceEventsProfileType();
        // Language events must be switched on when the service is created, or the STEP_ERROR check
        // below would have no events to read.
        langProfile.setListeningForLanguageEvents(true);
        languageService = workspace.getLanguageService(langProfile);
    
        SubmitLinesType lines = new SubmitLinesType();
        List<String> sascode = new ArrayList<String>();
        // Extended name options let PROC CIMPORT restore tables and columns whose names do not
        // follow the default naming rules.
        sascode.add("options validvarname=any validmemname=extend;");
        // The libref is assigned to the library's path in this workspace, so the imported members
        // land in the same directory the metadata library points to.
        sascode.add("libname " + tableItem.getLibName() + " '" + tableItem.getPath() + "';");
        sascode.add("proc cimport library=" + tableItem.getLibName() + " infile=CPORTREF;");
        sascode.add("run;");
        lines.setSourceLine(sascode);
        languageService.submitLines(lines);
        FlushLogType flush = new FlushLogType();
        // Asks for up to 1000 characters of log in a single flush; that text is logged only when a
        // step error is found.
        flush.setNumCharsRequested(BigInteger.valueOf(1000));
        FlushLogResponse logLines = languageService.flushLog(flush);
        
        boolean isCportError = false;
        List<LanguageWorkspaceEvent> events = languageService.getLanguageEvents().getListOfEvents();
        for (LanguageWorkspaceEvent nextEvent : events) {
            // Any STEP_ERROR event marks the load as failed. The loop does not stop early, but the
            // result is the same.
            if (nextEvent.getType() == LanguageEventEnum.STEP_ERROR) {
                isCportError = true;
            }
        }
        if (isCportError) {
            logMessage(
                    operation, 200, Message.format(RB.getStringResource("TableExportDAO.ErorImportingTable.fmt.txt", operation.getLocale()), tableItem.getSasTableName()));
            logMessage(
                    operation, 500, logLines.getLogBuffer());
        }            
        
        } catch (Exception ex) {
            logMessage(
                    operation, 200, RB.getStringResource("TableImportDAO.contentimporterror.ex.txt", operation.getLocale()), ex);
        } finally {
            try {
                // Resources are released in reverse order: write stream, language service, fileref
                // stream service, the fileref itself, then the file service.
                if (binaryStream != null) {
                    binaryStream.destroy();
                }
                if (languageService != null) {
                    languageService.destroy();
                }
                if (filerefService != null) {
                    filerefService.destroy();
                }
                // Deassigns through fileService, which is not null here because filerefAssigned is
                // only set after fileService was obtained.
                if (filerefAssigned) {
                    DeassignFileref dfr = new DeassignFileref();
                    dfr.setName("CPORTREF");
                    fileService.deassignFileref(dfr);
                }
                if (fileService != null) {
                    fileService.destroy();
                }
            } catch (Exception ex) {
                // A failure while releasing resources is logged with the same message as a load
                // failure. Any resources not yet released in this block are then left as they are.
                logMessage(
                        operation, 200, RB.getStringResource("TableImportDAO.contentimporterror.ex.txt", operation.getLocale()), ex);
            }
        }
    }

    @Override
    protected void postImportProcess(List<ImportNode> nodes, ImportOperation operation) throws ContentException {
        // The base processing runs first, then library mappings, key mappings and prompt
        // references, each over the same node list.
        super.postImportProcess(nodes, operation);
        updateLibraryMappings(nodes, operation);
        updateKeyMappings(nodes, operation);
        promptContentUtil.updatePromptReferences(nodes);
    }
    
    /**
     * For each node connection point of type DatabaseSchema or Library that has a target, it
     * checks whether the target's real kind differs from the exported kind and, if so, moves the
     * table's package to that target. For example, a point of type "Library" whose target library
     * is used by database schema D resolves to D, giving "DatabaseSchema" instead of "Library", so
     * the table's package becomes D. Errors on one connection point are logged and the loop goes
     * on.
     */
    void updateLibraryMappings(List<ImportNode> nodes, ImportOperation operation) {
        ChildServerInterface childServer = null;
        try {
            // A child server keeps these fetches and updates apart from the template's main server
            // and is destroyed in the finally block.
            childServer = getMetadataTemplate().getServer().newChild(true);
            for (ImportNode node : nodes) {
                List<ConnectionPoint> connections = node.getConnectionPoints();
                for (ConnectionPoint pt : connections) {
                    // The type name test ignores case. Points with no target id were not resolved
                    // by the import and are skipped.
                    if ((pt.getTargetId() != null) && ("DatabaseSchema".equalsIgnoreCase(pt.getTypeName()) || "Library".equalsIgnoreCase(pt.getTypeName()))) {
                        try {
                            String sourceType = pt.getTypeName();
    
                            // A target that is not a relational schema throws a ClassCastException
                            // here, which the inner catch logs as a mapping warning.
                            Object o = (RelationalSchemaInterface) childServer.fetch(pt.getTargetId());
                            //if the library is used by a database schema, use that schema instead
                            if (o instanceof SASLibraryInterface) {
                                // Takes the first using package that is a database schema. If
                                // there is none, the library itself stays the target.
                                List usingPackages = ((RelationalSchemaInterface) o).getUsingPackages();
                                for (Iterator listIter = usingPackages.iterator(); listIter.hasNext();) {
                                    DeployedDataPackageInterface ddpi = (DeployedDataPackageInterface) listIter.next();
                                    if (ddpi instanceof DatabaseSchemaInterface) {
                                        o = (DatabaseSchemaInterface) ddpi;
                                        break;
                                    }
                                }
                            }
                            String targetType = getTargetConnectionType((RelationalSchemaInterface) o);
                            // A null type, meaning neither a schema nor a library, or a type equal
                            // to the exported one, leaves the table's package as it is.
                            if ((targetType != null) && !(targetType.equalsIgnoreCase(sourceType))) {
                                PhysicalTableInterface table = getTargetTable(node, operation, childServer, TEMPLATE_TABLEPACKAGE_MAPPINGS);
                                if (table != null) {
                                    updateLibraryMapping(table, (RelationalSchemaInterface) o, pt);
                                }
                            }
                        } catch (Exception e) {
                            //in case of trouble, we will not add missing mapping
                            logMessage(operation, 100,  Message.format(RB.getStringResource("TableImportDAO.UpdateLibraryMappingWarning.fmt.txt", operation.getLocale()), node.getTargetPath(), e));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Only failures outside the per-point try, such as creating the child server, reach
            // here and stop post-processing.
            throw new ContentRuntimeException(e.getLocalizedMessage(), e);
        } finally {
            if (childServer != null) {
                try {
                    // Errors while destroying the child server are ignored so they do not hide the
                    // result of the mapping pass.
                    childServer.destroy();
                } catch (Exception e) {
                    //ignore
                }
            }
        }
    }
    
    /**
     * Turns the resolved schema into the connection type name used on connection points:
     * "DatabaseSchema" or "Library", and null for any other kind.
     */
    private String getTargetConnectionType(RelationalSchemaInterface packageSchema) throws ServiceException, RemoteException {
       
       if (packageSchema instanceof DatabaseSchemaInterface) 
          return "DatabaseSchema";
       else if (packageSchema instanceof SASLibraryInterface)
          return "Library";
       return null;
    }
    
    /**
     * Sets the table's package to the resolved schema only when the connection point's type and
     * the schema's kind are crossed: a DatabaseSchema point with a library, or a Library point
     * with a database schema. Other pairs change nothing.
     */
    private void updateLibraryMapping(PhysicalTableInterface table, RelationalSchemaInterface packageSchema, ConnectionPoint pt) throws RemoteException, MdException, ServiceException {
        boolean update = false;
        
        if ("DatabaseSchema".equalsIgnoreCase(pt.getTypeName()) && (packageSchema instanceof SASLibraryInterface)) {
            PhysicalTable metaTable =  (PhysicalTable) table.getRepositoryEntity();
            SASLibrary metaLibrary =  (SASLibrary)  packageSchema.getRepositoryEntity(); 
            // The check is by reference, so setTablePackage and update run only when the current
            // package is a different object.
            if (metaLibrary != metaTable.getTablePackage()) {
                metaTable.setTablePackage(metaLibrary);
                update = true;
            }    
        } else if ("Library".equalsIgnoreCase(pt.getTypeName()) && (packageSchema instanceof DatabaseSchemaInterface)){
                PhysicalTable metaTable =  (PhysicalTable) table.getRepositoryEntity();
                DatabaseSchema metaSchema =  (DatabaseSchema)  packageSchema.getRepositoryEntity(); 
                if (metaSchema != metaTable.getTablePackage()) {
                    metaTable.setTablePackage(metaSchema);
                    update = true;
                }    
        }
        
       // Saves the table only when a package was changed, which avoids a repository write for
       // tables that are already correct.
       if (update) {
           table.update();
       }
    }
   
    /**
     * Adds the missing key associations between the foreign key columns of each imported table
     * and the columns of the partner unique key, matching by column name first and by column
     * position otherwise.
     * 
     * Foreign keys without a partner unique key, and foreign keys for which no column could be
     * matched, are removed and a warning is logged. Indexes without columns are removed as well.
     * 
     * This method will not add or remove key columns.
     * 
     * @param nodes
     * @param operation
     */
    void updateKeyMappings(List<ImportNode> nodes, ImportOperation operation) {
        // As in updateLibraryMappings, the child server is opened once for all nodes and destroyed
        // in the finally block.
        ChildServerInterface childServer = null;
        try {
            childServer = getMetadataTemplate().getServer().newChild(true);
            for (ImportNode node : nodes) {
                try {
                    // The key template loads foreign keys, unique keys, keyed columns and index
                    // columns together, so the loops below work on the fetched objects.
                    PhysicalTableInterface table = getTargetTable(node, operation, childServer, TEMPLATE_KEY_MAPPINGS);
                    if (table == null) {
                        continue;
                    }
                    
                    // usedForeignKeys collects keys that got at least one new association;
                    // foreignKeysToRemove collects keys with an unmatched column or no partner. A
                    // key is deleted only if it is in the second set and not the first.
                    Set<ForeignKeyInterface> usedForeignKeys = new HashSet<ForeignKeyInterface>();
                    Set<ForeignKeyInterface> foreignKeysToRemove = new HashSet<ForeignKeyInterface>();
                    List<ForeignKeyInterface> foreignKeys = table.getForeignKeys();
                    for (ForeignKeyInterface foreignKey : foreignKeys) {
                        RelationalKeyInterface uniqueKey = foreignKey.getPartnerUniqueKey();
                        // get targets of foreign keys, these are the unique keys
                        // if no unique key exists, remove the foreign key
                        if (uniqueKey == null) {
                            // A foreign key with no partner unique key can never be associated, so
                            // it is marked for deletion.
                            foreignKeysToRemove.add(foreignKey);
                            continue;
                        }
                        ForeignKey metaForeignKey = (ForeignKey) foreignKey.getRepositoryEntity();
                        List<Column> unmatchedColumns = new ArrayList<Column>();
                        List<Column> columns = metaForeignKey.getKeyedColumns();
                        // collect the foreign key columns just imported
                        for (Column column : columns) {
                            List<KeyAssociation> keyAssociations = column.getForeignKeyAssociations();
                            // only columns without key mapping are of interest
                            if (keyAssociations.isEmpty()) {
                                unmatchedColumns.add(column);
                            }
                        }
                        // Worked example: key columns [A, B], unique key columns [A, X]. A matches
                        // A by name; B has no name match and sits at position 1, so it takes X.
                        // With unique key [Y] instead, A takes Y by position and B finds nothing,
                        // but the key is kept because A was used.
                        Column matchedColumn = null;
                        // get metadata for the unique key, should not be null
                        UniqueKey metaUniqueKey = (UniqueKey) uniqueKey.getRepositoryEntity();
                        for (Column column : unmatchedColumns) {
                            matchedColumn = null;
                            List<Column> keyedColumns = metaUniqueKey.getKeyedColumns();
                            // first try to match columns based on column name attribute
                            for (Column keyedColumn : keyedColumns) {
                                if (keyedColumn.getSASColumnName().equals(column.getSASColumnName())) {
                                    matchedColumn = keyedColumn;
                                    break;
                                }
                            }
                            // if we didn't find a match, assume the column ordinal is the match
                            if (matchedColumn == null) {
                                // The position is taken in the full keyed column list, not the
                                // unmatched list, so a column keeps its place in the key even when
                                // columns before it already had associations.
                                int index = columns.indexOf(column);
                                if (index >= 0 && keyedColumns.size() > index) {
                                    matchedColumn = keyedColumns.get(index);
                                }
                            }
                            if (matchedColumn != null) {
                                // Creates the association in the foreign key column's own object
                                // store, named after the foreign key and using the column's
                                // repository ID, then links the foreign key column, owning key and
                                // unique key column.
                                KeyAssociation keyAssoc = (KeyAssociation) column.getObjectStore().getFactory()
                                        .createComplexMetadataObject(
                                                column.getObjectStore(), metaForeignKey.getName(), "KeyAssociation", column.getRepositoryID());
                                keyAssoc.setForeignKeyColumn(column);
                                keyAssoc.setOwningForeignKey(metaForeignKey);
                                keyAssoc.setUniqueKeyColumn(matchedColumn);
                                // keep track of the keys we have added associations to
                                usedForeignKeys.add(foreignKey);
                                logMessage(
                                        operation, 400, Message.format(RB.getStringResource("TableImportDAO.KeyAssociationCreated.fmt.txt", operation.getLocale()),
                                                column.getName(), matchedColumn.getName()));
                            } else {
                                foreignKeysToRemove.add(foreignKey);
                            }
                        }
                    }
                    // remove the collected foreign keys that did not get any association in this process
                    for (ForeignKeyInterface foreignKey : foreignKeysToRemove) {
                        if (!usedForeignKeys.contains(foreignKey)) {
                            foreignKey.delete();
                            logMessage(
                                    operation, 200, Message.format(RB.getStringResource("TableImportDAO.KeyRemovalWarning.fmt.txt", operation.getLocale()),
                                            foreignKey.getName(), table.getName()));
                        }
                    }
                    
                    // Empty indexes are removed before the single table.update, which saves both
                    // the key and the index changes.
                    updateIndexMappings(table, operation);
                    table.update();

                } catch (Exception e) {
                    // if anything goes wrong, just log this and continue on, better to import table than fail import cycle
                    logMessage(
                            operation, 200, Message.format(RB.getStringResource("TableImportDAO.ErrorRemovingKeys.fmt.txt", operation.getLocale()), node.getTargetPath(), e));
                }
            }
        } catch (Exception e) {
            // Only a failure outside the per-node try, such as creating the child server, ends the
            // pass with a runtime exception.
            throw new ContentRuntimeException(e.getLocalizedMessage(), e);
        } finally {
            if (childServer != null) {
                try {
                    childServer.destroy();
                } catch (Exception e) {
                    //ignore
                }
            }
        }
    }

    /**
     * Removes all indexes of the table that have no column associations.
     * 
     * @param table
     * @param operation
     * @throws RemoteException
     * @throws ServiceException
     */
    private void updateIndexMappings(PhysicalTableInterface table, ImportOperation operation)
            throws RemoteException, ServiceException {
        // Indexes are collected first and deleted afterwards, so the table's index list is not
        // changed while it is being iterated.
        Set<IndexInterface> indexesToRemove = new HashSet<IndexInterface>();
        List<IndexInterface> indexes = table.getIndexes();
        for (IndexInterface index : indexes) {
            if (index.getColumns().isEmpty()) {
               indexesToRemove.add(index);
            }
        }
        for (IndexInterface indexToDelete : indexesToRemove) {
            indexToDelete.delete();
            logMessage(operation, 
                    200, Message.format(RB.getStringResource("TableImportDAO.IndexRemovalWarning.fmt.txt", operation.getLocale()),
                            indexToDelete.getName(), table.getName()));
        }
    }
    
    /**
     * Finds the imported table by the repository id part of the node's target id, loading the
     * associations named by the given template. When nothing matches it logs the node's target
     * path and returns null; otherwise it returns the first result.
     */
    private PhysicalTableInterface getTargetTable(ImportNode node, ImportOperation operation,
            ServerInterface server, String template) throws ServiceException,
            RemoteException {
        FilterInterface filter = new Filter();
        filter.setType("PhysicalTable");
        filter.setOMRTemplate(template);
        OMRRepositoryKey key = new OMRRepositoryKey(node.getTargetId());
        // Restricts the search to the single object whose Id equals the id taken from the node's
        // target id.
        String search = "<XMLSelect search=\"*[@Id='"+key.getId()+"']\"/>";
        filter.setExplicitSearchString("omi", search);
        List<PhysicalTableInterface> tables = server.search(filter);
        if ((tables == null) || tables.isEmpty()) {
            String path = node.getTargetPath();
            logMessage(operation, 
                    200, Message.format(RB.getStringResource("TableImportDAO.TargetNotFound.fmt.txt", operation.getLocale()), path));
            return null;
        }
        return tables.get(0);
    }
    
    /**
     * Immutable value object, since it has no setters, that carries one table's libref, library
     * path, SAS table name and exported content item from importContent to putTableContent.
     */
    public class TableContentItem {
        
        private String libname;
        private String path;
        private String sastablename;
        private ContentItem contentItem;
        
        public TableContentItem(String libname, String path, String sastablename, ContentItem contentItem) {
            this.libname = libname;
            this.path = path;
            this.sastablename = sastablename;
            this.contentItem = contentItem;
        }

        public String getLibName() {
            return libname;
        }
        
        public String getPath() {
            return path;
        }
        
        public String getSasTableName() {
            return sastablename;
        }
        
        public ContentItem getContentItem() {
            return contentItem;
        }
    }
}
