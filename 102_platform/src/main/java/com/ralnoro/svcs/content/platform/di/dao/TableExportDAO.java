/*
 * Exports the stored data of selected tables into an export package, layered on the base OMR
 * export flow. exportContent decides for each node whether content is transported; the
 * transportTableContent option defaults to false. It resolves each table's library, server context
 * and logical server, adds a ContentItem to the Table subpackage and groups a TableContentItem per
 * logical server. It then saves the package, re-reads the subpackage and opens one workspace per
 * logical server. For each table, getTableContent runs a cport step into a temporary fileref,
 * reads the output back in chunks and stores it as that item's stream. scdCheck supplies an extra
 * member name for tables that have the ETLS_SCD2 role.
 */
package com.ralnoro.svcs.content.platform.di.dao;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.PropertySet;
import com.ralnoro.metadata.remote.Role;
import com.ralnoro.services.information.metadata.PhysicalTableInterface;
import com.ralnoro.services.information.metadata.SASLibraryInterface;
import com.ralnoro.services.information.metadata.ServerContextInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportContentException;
import com.ralnoro.svcs.content.lifecycle.dao.ContentExportLogEvent;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRExportDAO;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;
import com.ralnoro.svcs.streaming.client.BinaryStreamServiceInterface;
import com.ralnoro.svcs.streaming.client.types.ReadBytes;
import com.ralnoro.svcs.streaming.client.types.ReadBytesResponse;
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

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Allows export of the contents of tables in a SAS library.
 *
 */
@Repository
public class TableExportDAO extends BaseOMRExportDAO {

	/**
	 * Option name for transporting table content
	 */
	public static final String TABLE_OPTION_TRANSPORT_CONTENT = "transportTableContent";

	/**
	 * Transport type name for Table
	 */
	public static final String TABLE_PACKAGE_TYPE_STRING = "Table";

	/**
	 * Injected through the setter below; exportContent uses it to open one workspace per logical
	 * server and destroys each workspace after its tables are processed.
	 */
	private WorkspaceFactoryServiceInterface workspaceFactoryService;

	/**
	 * WorkspaceFactoryServiceInterface setter
	 * 
	 * @param workspaceFactoryService
	 */
	@Autowired
	public void setWorkspaceFactoryService(WorkspaceFactoryServiceInterface workspaceFactoryService) {
		this.workspaceFactoryService = workspaceFactoryService;
	}

	/**
	 * Constructor
	 */
	public TableExportDAO() {
		// Registers this DAO under the Table type, the same key used to read type options and to
		// find the subpackage.
		super(TABLE_PACKAGE_TYPE_STRING);
	}

	/**
	 * Export the streams
	 */
	@Override
	protected List<ContentItem> exportContent(List<ExportNode> exportNodes, ExportOperation operation)
			throws ContentException {

		// The operation-wide default is "false". A Table type option on the operation overrides
		// it, and each node can override that again through getTypeOption.
		String tableTransportContentDefault = "false";
		String packageid = operation.getPackageId();
		Map<String, String> tableOptions = operation.getTypeOptions(TABLE_PACKAGE_TYPE_STRING);
		if (tableOptions != null) {
			String contentOption = tableOptions.get(TABLE_OPTION_TRANSPORT_CONTENT);
			if (contentOption != null) {

				tableTransportContentDefault = contentOption;
			}
		}

		// The package is loaded once, and new content items are added to this in-memory copy until
		// update saves it below.
		ExportPackage exportPackage = exportPackageService.getPackageById(new ObjectIdentity(159L, packageid));
		ExportTypeSubpackage typeSubpackage = getSubpackage(exportPackage);

		// A LinkedHashMap keeps servers in first-seen order. For example, tables on servers A, B,
		// A give A:[t1,t3] and B:[t2], and workspaces open in that order.
		Map<String, List<TableContentItem>> serverCache = new LinkedHashMap<String, List<TableContentItem>>();

		for (ExportNode node : exportNodes) {
			String transportNodeContent = node.getTypeOption(TABLE_PACKAGE_TYPE_STRING, TABLE_OPTION_TRANSPORT_CONTENT,
					tableTransportContentDefault);

			// Boolean.valueOf is true only for "true" in any letter case, so any other text, such
			// as "yes", skips the node.
			if (Boolean.valueOf(transportNodeContent)) {
				try {
					// The cast assumes the node is a table; a failed cast or lookup is caught by
					// the per-node handler below, which logs it and moves on to the next node.
					PhysicalTableInterface pti = (PhysicalTableInterface) getMetadataTemplate()
							.searchMetadataObjectById(node.getId());
					SASLibraryInterface sli = pti.getLibrary();
					// A table without a library, or a library without a server context, is logged
					// and skipped before any ContentItem is added for it.
					if (sli == null) {
						logMessage(operation, 200, Message.format(RB.getResources(),
								"TableExportDAO.nolibraryfortable.fmt.txt", pti.getName()));
						continue;
					}
					ServerContextInterface sci = LibraryDAOUtil.getServerContext(sli);
					if (sci == null) {
						logMessage(operation, 200, Message.format(RB.getResources(),
								"TableExportDAO.noserverforlib.fmt.txt", sli.getName()));
						continue;
					}

					String logicalServerName = LibraryDAOUtil.getLogicalServer(sci);

					PhysicalTable table = (PhysicalTable) pti.getRepositoryEntity();
					// scdCheck starts from an empty string, so a table without an SCD xref yields
					// "" and the select statement adds nothing after the table name.
					String sXtableName = this.scdCheck(operation, table, "");
					String libraryPath = LibraryDAOUtil.getLibraryPath(sli);

					ContentItem newItem = new ContentItem();
					// The item's name holds the repository id; findContentItem later matches it
					// against TableContentItem.fqid, which is set from the same pti.getReposId().
					newItem.setName(pti.getReposId());
					newItem.setContentName(table.getName());
					newItem.setObjectType(160L);
					typeSubpackage.addContentItem(newItem);

					// Log a content export event.
					String tableIdent = null;
					// The logged identifier is the absolute path when the table has a path URL,
					// otherwise its entity key.
					if (pti.getPathUrl() != null) {
						tableIdent = pti.getPathUrl().getAbsolutePath();
					} else {
						tableIdent = pti.getEntityKey();
					}

					ContentExportLogEvent contentEvent = new ContentExportLogEvent(operation,
							getDisplayType(objectTypeName, operation.getLocale()), tableIdent,
							table.getSASTableName());
					logTransportEvent(contentEvent);

					TableContentItem tci = new TableContentItem(sli.getLibref(), libraryPath, table.getSASTableName(),
							sXtableName, pti.getReposId());
					List<TableContentItem> tableList = serverCache.get(logicalServerName);
					if (tableList == null) {
						tableList = new ArrayList<TableContentItem>();
						serverCache.put(logicalServerName, tableList);
					}
					tableList.add(tci);
				} catch (Exception ex) {
					logMessage(operation, 100,
							RB.getStringResource("TableExportDAO.exporterror.ex.txt"), ex);
				}
			}
		}

		// If no node produced a table, the method returns before saving the package or opening any
		// workspace.
		if (serverCache.isEmpty()) {
			return null; 
		}
		
		try {
			// The package is saved with the new items before any stream is written. The subpackage
			// is then re-read from the returned package, so findContentItem searches the saved
			// items. A save failure aborts the export as a RuntimeException.
			exportPackage = exportPackageService.update(exportPackage);
		} catch (Exception ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
		typeSubpackage = getSubpackage(exportPackage, TABLE_PACKAGE_TYPE_STRING);
		List<ContentItem> contentItems = typeSubpackage.getContentItems();

		for (String logicalServerName : serverCache.keySet()) {
			try {
				// The inner finally destroys the workspace even when a table fails. An exception
				// from one table ends the remaining tables on that server; it is logged, and the
				// loop goes on to the next server. Workspace creation failures are handled the
				// same way.
				WorkspaceServiceInterface workspace = workspaceFactoryService
						.newWorkspaceByLogicalName(logicalServerName);
				try {
					List<TableContentItem> contentList = serverCache.get(logicalServerName);

					for (TableContentItem nextItem : contentList) {
						ContentItem contentItem = findContentItem(contentItems, nextItem);
						this.getTableContent(logicalServerName, nextItem, contentItem, workspace, operation);
					}
				} finally {
					workspace.destroy();
				}
			} catch (Exception ex) {
				logMessage(operation, 100,
						Message.format(RB.getResources(), "TableExportDAO.workspaceerror.fmt.txt", logicalServerName),
						ex);
			}

		}
		try {
			// A second save follows once the streams for every server have been attempted; like
			// the first, a failure here aborts with a RuntimeException.
			exportPackage = exportPackageService.update(exportPackage);
		} catch (Exception ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
		// Content is written as streams and saved in the package, so this path also returns null.
		return null;
	}

	/**
	 * @param itemList
	 * @param tableItem
	 * @return ContentItem
	 */
	private ContentItem findContentItem(List<ContentItem> itemList, TableContentItem tableItem) {
		// A linear scan returns the first item whose name equals the fqid, or null when none does.
		String fqid = tableItem.getFqid();
		for (ContentItem nextItem : itemList) {
			if (nextItem.getName().equals(fqid)) {
				return nextItem;
			}
		}

		return null;
	}

	/**
	 * @param logicalServerName
	 * @param nextItem
	 * @param contentItem
	 * @param workspace
	 * @param operation
	 * @throws TransportContentException 
	 */
	private void getTableContent(String logicalServerName, TableContentItem nextItem, ContentItem contentItem,
			WorkspaceServiceInterface workspace, ExportOperation operation) throws TransportContentException {
		try {
			FileServiceInterface fileService = workspace.getFileService();
			AssignFileref assignFileRef = new AssignFileref();

			// Every table in a workspace reuses this fileref name, so it is deassigned at the end
			// of each call before the next table assigns it again.
			assignFileRef.setRequestedName("CPORTREF");
			assignFileRef.setAccessMethodOrDevice("TEMP");

			fileService.assignFileref(assignFileRef);

			
			UseFileref useFileref = new UseFileref();
			useFileref.setName("CPORTREF");
			FilerefServiceInterface filerefService = fileService.useFileref(useFileref);

			LanguageServiceEventsProfileType langProfile = new LanguageServiceEventsProfileType();
			// The STEP_ERROR check below reads the events gathered through this profile.
			langProfile.setListeningForLanguageEvents(true);
			LanguageServiceInterface languageService = workspace.getLanguageService(langProfile);
			FlushLogResponse logLines;
			boolean isCportError = false;
			try {
				SubmitLinesType lines = new SubmitLinesType();

				List<String> sascode = new ArrayList<String>();
				// Example: libname MYLIB, path /data/lib, table CLASS and xref CLASS_X give:
				// libname MYLIB '/data/lib'; proc cport lib=MYLIB file=CPORTREF MEMTYPE=data;
				// select CLASS CLASS_X; run;. With an empty xref, the select holds only CLASS.
				sascode.add("options validvarname=any validmemname=extend;");
				sascode.add("libname " + nextItem.getLibName() + " '" + nextItem.getPath() + "';");
				sascode.add("proc cport lib=" + nextItem.getLibName() + " file=CPORTREF MEMTYPE=data;");
				sascode.add("select " + nextItem.getSasTableName()
						+ (nextItem.getXrefName().length() > 0 ? " " + nextItem.getXrefName() : "") + ";");
				sascode.add("run;");
				lines.setSourceLine(sascode);
				languageService.submitLines(lines);
				FlushLogType flush = new FlushLogType();
				// At most 1000 log characters are requested, and that buffer is what gets logged
				// when the step fails.
				flush.setNumCharsRequested(BigInteger.valueOf(1000L));

				logLines = languageService.flushLog(flush);
				List<LanguageWorkspaceEvent> events = languageService.getLanguageEvents().getListOfEvents();
				for (LanguageWorkspaceEvent nextEvent : events) {
					// Any STEP_ERROR event among those collected marks this table's export as
					// failed.
					if (nextEvent.getType() == LanguageEventEnum.STEP_ERROR) {
						isCportError = true;
					}
				}
			} finally {
				// The language service is released even when submitting throws. logLines is only
				// read after this block completes normally, so it is always assigned there.
				languageService.destroy();
			}

			if (!isCportError) {
				BinaryStreamServiceInterface binaryStream = filerefService
						.openBinaryStream(StreamOpenModeType.READ);
				ReadBytes readBytes = new ReadBytes();
				// Reads up to 1024 bytes at a time until a read returns an empty array. For
				// example, reads returning 1024, 1024 and 452 bytes are followed by a fourth,
				// empty read that ends the loop.
				readBytes.setRequestedLength(1024);
				ReadBytesResponse response = binaryStream.readBytes(readBytes);
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				try {
					while (response.getBinaryData().length > 0) {
						baos.write(response.getBinaryData());
						response = binaryStream.readBytes(readBytes);

					}
				} finally {
					baos.close();
				}

				binaryStream.destroy();

				ByteArrayInputStream bis = new ByteArrayInputStream(baos.toByteArray());
				// The collected bytes become the stream of the ContentItem found earlier, stored
				// as application/octet-stream.
				streamService.setStreamContents(
						new ObjectIdentity(160L, contentItem.getId()),
						"application/octet-stream", bis);
				bis.close();
			} else {
				// On failure no stream is stored for this item; the table name and the flushed log
				// are logged instead.
				logMessage(operation, 200, Message.format(RB.getResources(),
						"TableExportDAO.ErorPortingTable.fmt.txt", nextItem.getSasTableName()));
				logMessage(operation, 500, logLines.getLogBuffer());
			}
			// These releases run after either branch. An earlier exception skips them and is
			// rethrown as a TransportContentException with an empty message, which ends this
			// server's loop in exportContent.
			filerefService.destroy();
			
			DeassignFileref dfr = new DeassignFileref();
			dfr.setName("CPORTREF");
			fileService.deassignFileref(dfr);
			fileService.destroy();
		} catch (Exception ex) {
			throw new TransportContentException("", ex);
		}
	}

	/**
	 * scdCheck
	 * 
	 * @param operation
	 * @param pTable
	 * @param sXtableName
	 * @return String - xref name if Slowly Changing Dimension table
	 */
	private String scdCheck(ExportOperation operation, PhysicalTable pTable, String sXtableName) {
		// Looks for the XREF property in a property set named ETLS_SCD2, but only on a table that
		// has a role of that name; all names are compared ignoring case. The loops never stop
		// early, so the last match wins. Metadata and remote errors are logged, and the value
		// found so far (at first, the input) is returned.
		String returnValue = sXtableName;
		try {
			List<Role> tempLst = pTable.getRoles();
			for (int i = 0; i < tempLst.size(); i++) {
				if (tempLst.get(i).getName().equalsIgnoreCase("ETLS_SCD2")) {
					List<PropertySet> tempLst2 = pTable.getPropertySets();
					if (tempLst2.size() > 0) {
						for (int j = 0; j < tempLst2.size(); j++) {
							PropertySet psTemp = tempLst2.get(j);
							if (psTemp.getName().equalsIgnoreCase("ETLS_SCD2")) {
								List<Property> tempLst3 = psTemp.getSetProperties();
								if (tempLst3.size() > 0) {
									for (int k = 0; k < tempLst3.size(); k++) {
										Property pTemp = tempLst3.get(k);
										if (pTemp.getName().equalsIgnoreCase("XREF")) {
											returnValue = pTemp.getDefaultValue();
										}
									}
								}
							}
						}
					}
				}
			}
		} 
		catch (MdException ex) {
			logMessage(operation, 100,
					RB.getStringResource("mdexception"), ex);
		}
		catch (RemoteException ex) {
			logMessage(operation, 100,
					RB.getStringResource("mdexception"), ex);
		}
		
		return returnValue;
	}

	/**
	 * Values carried from the metadata pass to the workspace pass: the library's libref and path,
	 * the table name, the xref name (empty if none) and fqid, the repository id used to find the
	 * matching ContentItem.
	 */
	public class TableContentItem {
		private String libname;
		private String path;
		private String sastablename;
		private String xrefName;
		private String fqid;

		public TableContentItem(String libname, String path, String sastablename, String xrefName, String fqid) {
			this.libname = libname;
			this.path = path;
			this.sastablename = sastablename;
			this.xrefName = xrefName;
			this.fqid = fqid;
		}

		public String getLibName() {
			return this.libname;
		}

		public String getPath() {
			return this.path;
		}

		public String getSasTableName() {
			return this.sastablename;
		}

		public String getXrefName() {
			return this.xrefName;
		}

		public String getFqid() {
			return this.fqid;
		}
	}
}
