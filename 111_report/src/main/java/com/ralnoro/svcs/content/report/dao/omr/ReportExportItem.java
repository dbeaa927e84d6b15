package com.ralnoro.svcs.content.report.dao.omr;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Cube;
import com.ralnoro.metadata.remote.MdStore;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.metadata.RootFolderInterface;
import com.ralnoro.svcs.content.framework.client.ContentException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Collects the metadata objects a report depends on through its connection points, and records
 * each connection point's resolved path in urlMap and its original value in originalPathList.
 */
public class ReportExportItem {
    static final String SBIP_PREFIX = "SBIP://";
    static final String HTTP_PREFIX = "HTTP://";

    static final String REPORT_IMAGE = "Report.Image";

    static final String REPOSSASOLAPSERVER = "ReposSASOlapServer";
    static final String REPOSWORKSPACESERVER = "ReposWorkspaceServer";
	
	private static Logger log = Logger.getLogger(ReportExportItem.class);
	private List<MetadataInterface> _dependentObjects;
	
	/*
	 * The urlMap contains:
	 *    A map of the connection points to the actual resource found at that connection point.
	 *    The connection point values may be resolved to SBIP values
	 *    if a resolution has been done or they are left alone and maintained as the original string value.
	 *    The original string values from the url Map are contained in the originalPathList field.
	 *    The entire SBIP path is stored as the value field in the map for connection point reference. 
	 *    
	 *    Mirror example:
	 *     Connect string entry:  SBIP://METASERVER/SASO       /Dimension/COUNTRY/@name
	 *     Target embedded value: SBIP://METASERVER/SHARED Data/SAS OLAP Cubes/Project_Portal/Dimension/COUNTRY
	 *     Connection name: iqdataquery_dimension_C1  (Connection names are variable based on metadata)
	 */ 
	private Map urlMap;
	private EntryInterface entry;
	private ServerInterface server;
	/**
	 * Holds one entry per resolved connection point, in urlMap iteration order; entries for
	 * connection points that fail to resolve are removed again.
	 */
	private List originalPathList = new ArrayList();
	private List removeFailures = new ArrayList();
	
	/*
	 * Getter for the urlMap private attribute which instance will contain
	 * connection point map associated with report. Connection point map
	 * values will be resolved canonical path:
	 * Mirror example:
	 *   Connect string entry:  SBIP://METASERVER/SASO       /Dimension/COUNTRY/@name
	 *   Target embedded value: SBIP://METASERVER/SHARED Data/SAS OLAP Cubes/Project_Portal/Dimension/COUNTRY
	 *   Connection name: iqdataquery_dimension_C1  (Connection names are variable based on metadata)
	 */
	public Map getUrlMap() {
		return urlMap;
	}
	
	/*
	 * Getter for originalPathList private attribute which instance
	 * is a list of unresolved connection point values derived from the
	 * metadata of the report
	 * Mirror SBIP and equivalent displayed name example:  
	 *   Connect string entry:  SBIP://METASERVER/SASO       /Dimension/COUNTRY/@name
	 *   Target:                SBIP://METASERVER/SHARED Data/SAS OLAP Cubes/Project_Portal/Dimension/COUNTRY  	 
	 */
	public List getOriginalPathList() {
		return originalPathList;
	}
	
	public ReportExportItem(EntryInterface entry, ServerInterface server) {
		
		this.entry = entry;
		this.server = server;
	}
	
	/*
	 * This method is used to retrieve the metadata objects and metadata paths for
	 * the connection points in a report.  The paths for the  connection points are
	 * stored in the urlMap along with the value of the connection point name as the key.
	 */
	public List<MetadataInterface> getRelatedObjects(EntryInterface entry) throws ContentException {
		// Resolution runs only on the first call; later calls reuse the stored list and only
		// repeat the removal step below.
		if (this._dependentObjects == null) {
			this._dependentObjects = new ArrayList();
			try {
				MetadataInterface smartObj = (MetadataInterface)entry.getMetadataObject();
				// is Report to be exported has Report.Image type?
				EntryInterface report = entry;
				String type = smartObj.getType();
				// A Report.Image entry resolves nothing, so urlMap stays null and the returned
				// list is empty.
				if (!type.equalsIgnoreCase(REPORT_IMAGE)) {
					com.ralnoro.report.repository.ContentHelper contentHelper =
								new com.ralnoro.report.repository.ContentHelper();
					this.urlMap = contentHelper.retrieveMapOfSbipAndAbsolutePathUrl(report.getInputStream());
					RepositoryInterface repos = smartObj.getRepository();
					RootFolderInterface rootFolder = server.getRootFolder();
					// get all connection points and their paths by iteration of map
					int originalPathListIndex = 0;
					Iterator sbipItor = urlMap.entrySet().iterator();
					while (sbipItor.hasNext()) {
						Map.Entry me = (Map.Entry) sbipItor.next();
						// sbipUrlStr contains url that connection point references
						String sbipUrlStr = (String)me.getValue();
						String sbipKeyStr = (String)me.getKey();
						MetadataInterface mi = null;
						// The connect string entry will not be resolved if certain
						// conditions are met.  For these cases no metadata item is
						// retrieved and the entry is dropped from the url map
						if (sbipUrlStr.startsWith("/")) {
							PathUrl rootPath = ((FolderInterface)rootFolder).getPathUrl();
							PathUrl objectPath = new PathUrl(rootPath, sbipUrlStr);
							mi = server.getObjectByPath(objectPath);
							// Replacing a value through the entry is allowed while iterating.
							// Removing keys is not, which is why failed keys are only collected
							// here and removed after the loop.
							me.setValue(objectPath.getAbsolutePath());							
							originalPathList.add(originalPathListIndex, objectPath.getAbsolutePath().toString());
						} else if (sbipUrlStr.toUpperCase().startsWith(SBIP_PREFIX)) {
							PathUrl sbipUrl = new PathUrl(sbipUrlStr);
							mi = repos.getObjectByPath(sbipUrl);
							me.setValue(sbipUrl.getAbsolutePath());
							originalPathList.add(originalPathListIndex, sbipUrlStr);
						} else if (sbipKeyStr.endsWith("@name")) {
							// this section of code will resolve OLAP cube and physical database table references
							// cube:  OlapServer|OlapSchema|Cube
							// table: WorkspaceServer|LibraryName|SchemaName (or null)|TableName
							CMetadata cd = (CMetadata)((FolderInterface)rootFolder).getRepositoryEntity();
							String _fqID = repos.getBase();
							MdStore md = cd.getObjectStore();
							PathUrl _pathCube = null;
							PathUrl _pathPhysicalTable = null;
							// The pipe must be escaped because split takes a regular expression.
							// For example, "OlapSrv|Schema|Sales" gives three tokens.
							String[] tokens = sbipUrlStr.split("\\|");
							// OLAP cubes reside in the connect string entry in a slightly specialized structure, check for length match (3).  This is a cube structure case
							if ((tokens.length == 3) && (sbipKeyStr.contains("ReposSASOlapServer"))) {
								String _reposSASOlapServer = tokens[0];
								String _reposOlapSchema = tokens[1];
								String _reposCube = tokens[2];
								Cube _cube = ReportExImportUtil.getCube(md, _fqID, _reposSASOlapServer, _reposOlapSchema, _reposCube, log);
								if (_cube != null) {
									String _mdType = _cube.getCMetadataType();
									mi = repos.fetch(_cube.getFQID() + "/" + _mdType);
									_pathCube =  mi.getPathUrl();	
									me.setValue(_pathCube.getAbsolutePath());
									// For a cube, the stored original is the resolved path plus
									// "|" plus the raw connect string.
									String _originalPath = _pathCube.toString() + "|" + sbipUrlStr;
									originalPathList.add(originalPathListIndex, _originalPath);
								} else {
									// put a single null entry into originalPathList
									log.debug("Cube is null");
									// The placeholder keeps the index aligned. Since mi stays
									// null, the failure path below removes it again.
									originalPathList.add(originalPathListIndex, null);	
								}
							} else if ((tokens.length == 4) && (sbipKeyStr.contains("ReposWorkspaceServer"))) {
								// this is a physical table case
								// the schema name token holds "null" when the table has no qualifying schema name
								PhysicalTable _physicalTable =  null;	
								String _reposSASLibraryName = null;
								String _reposSASLibrarySchemaName = null;
								String _reposSASWorkspaceServer = tokens[0];
								_reposSASLibraryName = tokens[1];
								// schema name/db type can be null for this datasource struct
								if (!tokens[2].equals("null")) {
									_reposSASLibrarySchemaName = tokens[2];
								}
								String _reposTable = tokens[3];
								if (_reposSASLibrarySchemaName == null) {
									_physicalTable = ReportExImportUtil.getTable(md, _fqID, _reposSASWorkspaceServer, _reposSASLibraryName, _reposTable, log);
								} else if (_reposSASLibrarySchemaName != null) {
									_physicalTable = ReportExImportUtil.getTable(md, _fqID, _reposSASWorkspaceServer, _reposSASLibraryName, _reposSASLibrarySchemaName, _reposTable, log);
								}
								if (_physicalTable != null) {
									String _mdType = _physicalTable.getCMetadataType();
									mi = repos.fetch(_physicalTable.getFQID() + "/" + _mdType);
									_pathPhysicalTable = mi.getPathUrl();
									me.setValue(_pathPhysicalTable.getAbsolutePath());
									String _originalPath = _pathPhysicalTable.toString();
									originalPathList.add(originalPathListIndex, _originalPath);
								} else {
									// put a single null entry into originalPathList and no Physical table
									log.debug("Physical Table is null");
									originalPathList.add(originalPathListIndex, null);	
								}
							} else {
								// Other "@name" shapes leave mi null, so the entry ends up in the
								// failure path and is dropped from urlMap.
								originalPathList.add(originalPathListIndex, sbipUrlStr);					
							}	
						} else {
							// there is something in the connect string table field
							originalPathList.add(originalPathListIndex, sbipUrlStr.toString());
						}
						// Every branch that leaves mi null ends here. The key is queued for
						// removal from urlMap, and the originalPathList entry just added is taken
						// out.
						if (mi == null) {
							String msg1 = this.entry.getName() + ": " + "Path " + me.toString() + " at " + sbipUrlStr + " not found on source server";
							log.warn(msg1);
							log.debug(msg1);
							String iKey = (String) me.getKey();
							removeFailures.add(iKey);
							originalPathList.remove(originalPathListIndex);
                        } else {
							originalPathListIndex++;
							String _metadataType = mi.getType();
							// Only the types listed here are added to the dependent objects. An
							// unrecognized type keeps its originalPathList entry and resolved
							// urlMap value, but is skipped from the returned list.
							String loType;
							if ("BriefInformationMap".equals(_metadataType)) {
								loType = "InformationMap";
							} else if ("InformationMap.OLAP".equals(_metadataType)) {
								loType = "InformationMap.OLAP";
							} else if ("InformationMap.Relational".equals(_metadataType)) {
								loType = "InformationMap.Relational";
							} else if ("Report".equals(_metadataType)) {
								loType = "Report";
							} else if ("Report.Image".equals(_metadataType)) {
								loType = "Report.Image";
							} else if ("Report.Component".equals(_metadataType)) {
								loType = "Report.Component";
							} else if ("StoredProcess".equals(_metadataType)) {
								loType = "StoredProcess";
							} else if ("Cube".equals(_metadataType)) {
								loType = "Cube";
							} else if ("Table".equals(_metadataType)) {
								loType = "Table";
							} else {
								log.warn("SmartObjectType = " + _metadataType + "... Unrecognized type! Skipping!");
								continue;
							}
							_dependentObjects.add(mi);							
						}
					}
					
					Root rmtjOMAObj = (Root)smartObj.getRepositoryEntity();
				}	
			} catch (Exception e) {
				log.warn(e.getMessage());
				this._dependentObjects = null;
				originalPathList.clear();
				removeFailures.clear();
				throw new ContentException(e);
			}
		}
		
		// After the first call the failed keys are already gone, so this repeats harmlessly. When
		// urlMap is null, removeFailures is empty, so remove is never called.
		try {
			// remove objects in removeFailures list from urlMap
			Iterator rf = removeFailures.iterator();
			while (rf.hasNext()) {
				urlMap.remove((String)rf.next());
			}
		} catch (Exception e) {
			throw new ContentException(e);
		}
		
		return this._dependentObjects;
	}
}
