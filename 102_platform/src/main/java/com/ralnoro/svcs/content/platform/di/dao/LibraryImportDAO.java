package com.ralnoro.svcs.content.platform.di.dao;

import com.ralnoro.metadata.remote.DatabaseSchema;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.DatabaseSchemaInterface;
import com.ralnoro.services.information.metadata.DeployedDataPackageInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PropertyInterface;
import com.ralnoro.services.information.metadata.SASLibraryInterface;
import com.ralnoro.services.information.metadata.ServerContextInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportUtil;
import com.ralnoro.svcs.content.lifecycle.dao.NameValidator;
import com.ralnoro.svcs.content.lifecycle.dao.WorkspaceServerUtil;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionMappingUtil;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRImportDAO;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;
import org.w3c.dom.Document;

/**
 * Import DAO for SAS libraries. Before import it records the tables of each database schema of a
 * library being overwritten and links client connections to server components. After import it
 * restores those tables and repairs the IME map paths and schema connection points.
 */
@SuppressWarnings("unchecked")
@Repository
public class LibraryImportDAO extends BaseOMRImportDAO {

	private WorkspaceServerUtil _wkspUtil;
	private NameValidator nameValidator;
	
	public LibraryImportDAO() {
		super("Library");
	}
	
	@Autowired
	public void setWorkspaceServerUtil(WorkspaceServerUtil workspaceServerUtil) {
		this._wkspUtil = workspaceServerUtil;
	}
	
	@Autowired
	public void setNameValidator(@Qualifier("LibraryNameValidator") NameValidator nameValidator) {
		this.nameValidator = nameValidator;
	}
	
	protected NameValidator getNameValidator() {
		return nameValidator;
	}

	@Override
	protected void preImportProcess(List<ImportNode> nodes, ImportOperation operation) throws ContentException {
		String template = "" +
		"<Templates>\n" +
		"    <SASLibrary>\n" +
		"        <UsingPackages/>\n" +
		"    </SASLibrary>\n" +
		"    <DatabaseSchema>\n" +
		"       <Tables/>\n" +
		"    </DatabaseSchema>\n" +
		"</Templates>";
		
		for (ImportNode nextNode : nodes) {
			Map <String, List<String>> schemaMap = null;
			if (TransportUtil.isOverwriting(nextNode)) {
				String libraryId = nextNode.getTargetId();
				// An existing cache entry is reused, so schemas already recorded for this library
				// are extended rather than replaced.
				schemaMap = (Map <String, List<String>>)operation.getObjectFromCache("Library.Schema."+libraryId); 
				BrowseMetadataInterface browseLibrary = this.getMetadataTemplate().searchBrowseMetadataById(libraryId,template);
				if (browseLibrary != null){
					List<BrowseMetadataInterface> usingPackages = (List<BrowseMetadataInterface>)browseLibrary.get("UsingPackages");
					if (usingPackages != null && usingPackages.size() > 0){
						List<BrowseMetadataInterface>tables = null;
						for (BrowseMetadataInterface bmi : usingPackages){
							// if it's a database Schema, then map the tables map
							if (bmi.getNativeType().equals("DatabaseSchema")){
								List<String> tableList = new ArrayList<String>();
								tables = (List<BrowseMetadataInterface>)bmi.get("Tables");
								if (tables != null && tables.size() > 0){
									for(BrowseMetadataInterface bmTable : tables){
										// Each entry is "reposId/nativeType", for example
										// "X/PhysicalTable", and fixSchemaTables later looks it up
										// by this id.
										tableList.add(bmTable.getReposId()+"/"+bmTable.getNativeType());
									}
									// The cache entry is created only when a schema has at least
									// one table, so a library without schema tables leaves no
									// entry and fixSchemaTables returns at once.
									if (tableList != null && tableList.size()>0){
										if (schemaMap == null){
											schemaMap = new HashMap<String, List<String>>();
											operation.addObjectToCache("Library.Schema."+libraryId, schemaMap);
										}
										// A second schema with the same name replaces the earlier
										// table list.
										schemaMap.put(bmi.getName(), tableList);
									}
								}
							}
						}
					}
				}
			}
			
			ConnectionPoint connectionCP = null;
			ConnectionPoint softwareComponentCP = null;
			List<ConnectionPoint> connections = nextNode.getConnectionPoints();
			// Both branches do the same lookup, and whichever of the two connection points comes
			// second triggers it, so their order in the list does not matter.
			for (ConnectionPoint nextCP : connections) {
				// once both the connection and the server component are known, point the
				// connection at the first source connection of the server component
				if (nextCP.getTypeName().equals("SASClientConnection")) {
					connectionCP = nextCP;
					if (softwareComponentCP != null) {
						String scId = softwareComponentCP.getTargetId();
						if (scId != null) {
							MetadataInterface miSc = this.getMetadataTemplate().searchMetadataObjectById(scId);
							if (miSc != null) {
								try {
									ServerComponent sc = (ServerComponent)miSc.getRepositoryEntity();
									List serverConnections = sc.getSourceConnections(true);
									if (serverConnections.size() > 0) {
										Root root = (Root)serverConnections.get(0);
										// Only the first source connection of the server component
										// is used, and the target id becomes "FQID/metadataType".
										connectionCP.setTargetId(root.getFQID() + "/" + root.getCMetadataType());
									}
								}
								catch (Exception ex) {
									throw new ContentException(ex.getMessage(), ex);
								}
							}
						}
					}
				}
				else if (nextCP.getTypeName().equals("ServerComponent")) {
					softwareComponentCP = nextCP;
					if (connectionCP != null) {
						String scId = softwareComponentCP.getTargetId();
						if (scId != null) {
							MetadataInterface miSc = this.getMetadataTemplate().searchMetadataObjectById(scId);
							if (miSc != null) {
								try {
									ServerComponent sc = (ServerComponent)miSc.getRepositoryEntity();
									List serverConnections = sc.getSourceConnections(true);
									if (serverConnections.size() > 0) {
										Root root = (Root)serverConnections.get(0);
										connectionCP.setTargetId(root.getFQID() + "/" + root.getCMetadataType());
									}
								}
								catch (Exception ex) {
									throw new ContentException(ex.getMessage(), ex);
								}
							}
						}
					}
				}
			}
		}
	}
	
	@Override
	protected void postImportProcess(List<ImportNode> nodes, ImportOperation operation) throws ContentException {
		// The base processing runs first, so the lookups below see the imported library under the
		// node's target id.
		super.postImportProcess(nodes, operation);

		// update the MAPPATH property of IME libraries, then fix up the schema tables and schema connection points
		
		String template = "" +
		"<Templates>" +
		"<SASLibrary>" +
		"<UsingPackages/>" +
		"<DeployedComponents/>" +
		"</SASLibrary>" +
		"<ServerContext>" +
		"<DataPackages/>" +
		"</ServerContext>" +
		"</Templates>";
		try{
			for (ImportNode nextNode : nodes) {
				String targetId = nextNode.getTargetId();
				if (targetId != null) {
					SASLibraryInterface miLibrary = (SASLibraryInterface)this.getMetadataTemplate().searchMetadataObjectById(targetId,template);
					if (miLibrary != null) {
						// Only libraries with the SASIOIME engine carry a MAPPATH that needs
						// rewriting. The schema fixes run for every library.
						if (miLibrary.getEngine().equals("SASIOIME")) {
							fixIMEMapPath(miLibrary, nextNode, operation);
						}
						// Tables are added before the connection point is redirected. Both steps
						// work on the library read with the template above.
						fixSchemaTables(miLibrary, nextNode, operation);
						fixSchemaConnectionPoint(miLibrary, nextNode, operation);
					}
				}
			}
		}
		catch (ServiceException ex) {
			throw new ContentException(ex.getMessage(), ex);
		}
		catch (RemoteException ex) {
			throw new ContentException(ex.getMessage(), ex);
		}
	}
	/**
	 * Points the connection point of the exported database schema at the imported schema
	 * when that connection point has no target id yet.
	 * @param miLibrary
	 * @param libraryNode
	 * @param operation
	 * @throws ContentException 
	 */
	private void fixSchemaConnectionPoint(SASLibraryInterface miLibrary, ImportNode libraryNode, ImportOperation operation) throws ContentException{
		try { 
			List<DeployedDataPackageInterface> usingPackages = miLibrary.getUsingPackages();
			String sourceSchemaId = null;
			if ((usingPackages != null) && (!usingPackages.isEmpty())) {
				for (DeployedDataPackageInterface schema : usingPackages) {
					if (schema instanceof DatabaseSchemaInterface){
						// The document and XPath are read again for every DatabaseSchema, and they
						// give the same source id each time.
						Document doc = this.getObjectDocument(libraryNode, operation);
						if (doc != null){
							XPath xpath = XPathFactory.newInstance().newXPath();
							String expression = "//UsingPackages/DatabaseSchema/@Id";
							// only the id of the first DatabaseSchema is read
							sourceSchemaId = (String)xpath.evaluate(expression, doc, XPathConstants.STRING);
							if (sourceSchemaId != null){
								ConnectionMappingUtil mappingUtil = new ConnectionMappingUtil();
								// Now get the CP and update it with the targetId
								ConnectionPoint cp = mappingUtil.getConnectionPoint((ContentOperation)operation, sourceSchemaId + "/DatabaseSchema");
								if (cp != null){
									// A connection point that already has a target id is left as
									// it is, so an explicit mapping is never overwritten here.
									if (cp.getTargetId() == null){
										logMessage(operation, 500, "Updating target id for schema \"" + schema.getName() + "\" to: "+schema.getIdentifier());
										cp.setTargetId(schema.getReposKey());
										// set the CP to active, 
										if (!cp.isActive()){
											cp.setActive(true);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		catch (Exception e) {
			throw new ContentException(e.getMessage(), e);
		}
	}
	private void fixSchemaTables(SASLibraryInterface miLibraryInterface, ImportNode node, ImportOperation operation) throws ContentException {
    	/**
		 * Adds the cached tables of each database schema of the library that are not in any package yet
		 * 
		 * This code uses a schemaMap(importing libraries/schema.tables) to map tables into the package
		 * 
		 */	
		try {
			// First, get the schemas that were cached for this library
			// The cache key holds the libraryId, the map is keyed by schemaName
			//
			// If the key isn't found. It means that no tables were imported and is a no-op for the mappings
			Map <String, List<String>> schemaMap = null;
			String libraryId = node.getTargetId();
			// The entry was written by preImportProcess before the library was overwritten.
			// Without it there is nothing to restore.
			schemaMap = (Map <String, List<String>>)operation.getObjectFromCache("Library.Schema."+libraryId);
			
			if (schemaMap == null) {
				return;
			}
			
			SASLibrary jomaLibrary = (SASLibrary)miLibraryInterface.getRepositoryEntity();
			List<Root> uspList = jomaLibrary.getUsingPackages();
			// loop through the using packages and if it's a DatabaseSchema, grab the tables and add
			// them to the imported schema
			for (Root nextRoot : uspList) {
				if (nextRoot instanceof DatabaseSchema) {
					String schemaName = nextRoot.getName();
				
					// Schemas are matched by name, because the imported schema has a different id
					// from the one that was cached.
					if (schemaMap.containsKey(schemaName)) {
						List<String> tableIds = schemaMap.get(schemaName);
						if (tableIds != null && tableIds.size() > 0) {
							boolean updateSchema = false;
							DatabaseSchema dbSchema = (DatabaseSchema)nextRoot;
							for (String id : tableIds) {
								MetadataInterface miTable = this.getMetadataTemplate().searchMetadataObjectById(id);
								PhysicalTable table = (PhysicalTable)miTable.getRepositoryEntity();
								List tablePackages = table.getTablePackages(true);
								// Only tables that belong to no package are added, so tables
								// already owned by another package are not moved.
								if (tablePackages.isEmpty()) {
									dbSchema.getTables().add(table);
									updateSchema = true;
								}
							}
							// persist the schema with its added tables
							if (updateSchema) {
								dbSchema.updateMetadataAll();
							}
						}
					}
				}
			}
		}
		catch (Exception ex) {
			throw new ContentException(ex.getMessage(), ex);
		}		
	}
	
	private void fixIMEMapPath(SASLibraryInterface miLibrary, ImportNode node, ImportOperation operation) throws ContentException {
		try {
			List<PropertyInterface> miProperties = miLibrary.getObjectProperties();
			Iterator iterator = miProperties.iterator();
			// only the MAPPATH property is looked at
			PropertyInterface nextProperty = null;
			while (iterator.hasNext() && (nextProperty == null || !nextProperty.getKey().equals("MAPPATH"))) {
				nextProperty = (PropertyInterface)iterator.next();
			}
			if (nextProperty == null || !nextProperty.getKey().equals("MAPPATH")) {
				return;
			}
			if (nextProperty.getKey().equals("MAPPATH")) {
				// first check if the path already exists
				String path = this.removeQuotes(nextProperty.getValue());
				// If the map path already names an existing metadata folder, the property is kept
				// as it is.
				MetadataInterface miFolder = this.getMetadataTemplate().getMetadataObjectByPath(path + "(Folder)");
				if (miFolder != null) {
					return;
				}
				
				// first check if we're not dealing with a file system directory, in
				// other words, our library points to a folder within
				if (path.equals(((ContentNode)(Object)node.getContentObject()).getPath())) {
					nextProperty.setValue(miLibrary.getPathUrl().getAbsolutePath());
					nextProperty.update();
					return;
				}

				// the library might be pointing to a directory structure with IME
				// libraries in it. In this case we have to iterate through all the
				// directories and check if they match or not
				List<ImportNode> allNodes = operation.getImportNodes();
				// Search every imported node for a directory whose source path matches, and use
				// its target path once that is known.
				for (ImportNode nextNode : allNodes) {
					// directory content
					if (nextNode.getContentObject().getObjectType() == 137L) {
						ContentNode mapNode = (ContentNode)(Object)nextNode.getContentObject();
						// Nodes without a target path are skipped, so a later matching node can
						// still supply one.
						if (mapNode.getPath().equals(path) && nextNode.getTargetPath() != null) {
							nextProperty.setValue(nextNode.getTargetPath());
							nextProperty.update();
							return;
						}
					}
				}
			}
			// Fallback when none of the cases above returned: the property takes the library's
			// content node path.
			nextProperty.setValue(((ContentNode)(Object)node.getContentObject()).getPath());
			nextProperty.update();
		}
		catch (Exception ex) {
			throw new ContentException(ex.getMessage(), ex);
		}
	}

	/**
	 * Drops every double quote, not only the outer pair. For example "\"/maps/ime\"" becomes
	 * /maps/ime.
	 */
	private String removeQuotes(String input) {
		StringBuilder sb = new StringBuilder();
		char[] charArray = input.toCharArray();
		for (char nextChar : charArray) {
			if (nextChar != '"') {
				sb.append(nextChar);
			}
		}
		return sb.toString();
	}

	protected void importContent(List<ImportNode> importNodes, ImportOperation operation) throws ContentException {
		String packageid = operation.getPackageId();
		ExportPackage exportPackage = this.exportPackageService.getPackageById(new ObjectIdentity(159L, packageid));
		ExportTypeSubpackage typeSubpackage = this.getSubpackage(exportPackage);
		
		// The map is keyed by server context and kept in insertion order, so content is written
		// server by server in the order the servers were first met.
		Map <ServerContextInterface, List<ContentItem>> contentCache = new LinkedHashMap <ServerContextInterface, List<ContentItem>>();
		// loop through the nodes, find the libraries, and pull out the data files if they exist
		for (ImportNode node : importNodes) {
			try {
				MetadataInterface miMetaObj = getMetadataTemplate().searchMetadataObjectById(node.getId());					
				SASLibraryInterface library = (SASLibraryInterface)miMetaObj;
				// Only libraries with the XML engine have data files to carry. Other libraries add
				// no content items.
				if ((library != null) && ("XML".equalsIgnoreCase(library.getEngine()))) {
					ServerContextInterface serverContext = LibraryDAOUtil.getServerContext(library);
					// The counter restarts for each library. A library with identifier L and two
					// files gives items "L_1" and "L_2".
					int contentItemCount = 1; 
					if (serverContext != null) {
						// first, ask metadata for the paths of the files that need
						// to be imported
						List<String> fileNames = LibraryDAOUtil.getFileName(library);
						
						for (String nextFileName : fileNames) {
							if (nextFileName != null) {
								if (serverContext != null) {
									List<ContentItem> contentItems = contentCache.get(serverContext);
									if (contentItems == null) {
										contentItems = new ArrayList<ContentItem>();
										contentCache.put(serverContext, contentItems);
									}
									
									ContentItem content = this._wkspUtil.createContentItem(library.getIdentifier() + "_" + contentItemCount, serverContext.getName(), nextFileName);
									
									// Each item is added both to the subpackage and to the
									// per-server list, and the two are reconciled after the
									// subpackage is re-read.
									typeSubpackage.addContentItem(content);
									contentItems.add(content);
									contentItemCount++;
								}
							}
						}
					}
				}
			}
			catch (Exception e) {
				throw new ContentException(e.getMessage(), e);
			}
		}
		
		// No XML library with a server context and file names was found, so there is nothing to
		// write.
		if (contentCache.isEmpty()) {
			// short-circuit if we don't have any content to write
			return;
		}

		// re-read the subpackage to get the content items of the package
		typeSubpackage = this.getSubpackage(exportPackage);
		
		List<ContentItem> packageContents = typeSubpackage.getContentItems();
		
		// fill the list
		List<ContentItem> allContent = new ArrayList<ContentItem>();
		for (ServerContextInterface server : contentCache.keySet()) {
			List<ContentItem> contentItems = contentCache.get(server);
			LibraryDAOUtil.updateContentItems(contentItems, packageContents);

			if ((contentCache == null) || (contentCache.isEmpty())) {
				break;
			}
			else {
				// write the content to the workspace server
				String logicalServer = LibraryDAOUtil.getLogicalServer(server);
				// A server context with no logical server is skipped, and its items are not
				// written.
				if (logicalServer != null) {
					this._wkspUtil.writeContent(logicalServer, contentItems, this.streamService);
					allContent.addAll(contentItems);
				}
			}
		}
	}
}
