package com.ralnoro.svcs.content.report.dao.omr;

import com.ralnoro.metadata.remote.Cube;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.report.repository.OMRReportEntry;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportNode;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.client.TransportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionPointFactory;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Helpers shared by report export and import. On export they record a report's connection points
 * as package properties. On import they turn those properties into xpath-to-value updates for the
 * target report's content.
 */
public class ReportDAOUtil {
    private static final Logger log = Logger.getLogger(ReportDAOUtil.class);

    /**
     * Prefixed to the target path only when the stored original path starts with SBIP, so that the
     * two strings compare in the same form.
     */
    static final String SBIP_METASERVER = "SBIP://METASERVER";
    static final String SBIP = "SBIP";

    protected ObjectTypeService objectTypeService;

    /**
     * Must be set before getConnectionPoints runs, because every related object that is not a
     * Document or Note is looked up through objectTypeService.
     */
    protected void setObjectTypeService(ObjectTypeService objectTypeService) {
        this.objectTypeService = objectTypeService;
    }
    
    //
    // Method for stripping node identifier from a report for determining the export connection points
    // using the ReportExportItem class. Connection points are stored in the export package as package attributes.
    //
    protected Properties getConnectionPoints(TransportNode node, TransportOperation operation, MetadataTemplate template)
    throws ContentException {
        // The returned Properties holds two kinds of entries. One is keyed myNodeId+xpath with the
        // original path as value. The other is keyed by source id with a comma list of
        // myNodeId+xpath keys. Example: for node "R1", xpaths "/Report/X/@uri" and
        // "/Report/Y/@uri" and source "S1", the entry "S1" = "R1/Report/X/@uri,R1/Report/Y/@uri".
        ServerInterface server = null;
        Properties reportCustomProperties = new Properties();

        // Only the id part of the repository key is used as the key prefix, because
        // processConnectionPoints matches entries with startsWith(myNodeId).
        OMRRepositoryKey oi = new OMRRepositoryKey(node.getId());
        node.getId();
        String myNodeId = oi.getId();

        EntryInterface entry;
        
        // Any failure while resolving the server or the report entry, including a failed cast to
        // OMRReportEntry, ends the method here as a ContentException that keeps the cause.
        try {
            // retrieve the server
            server = template.getServer();

            // retrieve the report
            MetadataInterface metadataObj = template.searchMetadataObjectById(node.getId());
            OMRReportEntry smartObj = (OMRReportEntry) metadataObj;

            // warm-up the service object for the OMR rep object
            entry = (EntryInterface) smartObj.newServiceObject();
        } catch (Exception ex) {
        	throw new ContentException(ex.getMessage(),ex);
        }

        // Use ReportExportItem to retrieve the original path and the xpaths within the XML representation
        ReportExportItem rei = new ReportExportItem(entry, server); 
        List relatedObject = rei.getRelatedObjects(entry);
        Map urlMap = rei.getUrlMap();

        // xpath  - holds the xml path to the elements containing the connection point information
        // _theURL - holds the connection point path information and element type
        // _sourcePath - holds the url map value for the xpath
        //      
        String _xpath = "";
        String _theURL = "";
        String _sourcePath = ""; 

        // - related Documents and Notes are skipped; for all other related objects the xml path and path are stored
        // - a comma delimited list containing xml path's is stored for a single connection point to indicate that n reports 
        //   are associated with a single node.
        if ( urlMap != null) {
            // Retrieve the original path
            List originalPathList = rei.getOriginalPathList();
            // Pairing is by position only. The original path, url map key and url map value
            // iterators each advance once per related object that is not a Document or Note. The
            // n-th such object therefore takes the n-th entry of each. If a list runs out first,
            // next() throws and the loop exits through the ContentException below.
            Iterator oPIter = originalPathList.iterator();

            // xpath
            Iterator uIter = urlMap.keySet().iterator();

            // the actual 'destination' url
            Iterator uVIter = urlMap.values().iterator();

            Iterator relatedObjectIter = relatedObject.iterator();

            // loop through the related objects
            while (relatedObjectIter.hasNext()) {
                MetadataInterface smartObject = (MetadataInterface) relatedObjectIter.next();

                // Null related objects are skipped without advancing the other iterators.
                if (smartObject != null) {
                    try {
                        // The type check ignores case. Documents and Notes add no properties and
                        // consume no url map entries.
                        if (!smartObject.getType().equalsIgnoreCase("Document")
                                    && !smartObject.getType().equalsIgnoreCase("Note")) {
                            // retrieve key information for the connection point from the ui, path, and assign to the corresponding 
                            // properties of cpt
                            String sourceID = smartObject.getReposKey();
                            PathUrl path = smartObject.getPathUrl();
                            ObjectType objType = objectTypeService.getTypeByName(smartObject.getType());
                            // Only the source id of the connection point is used below; it is the
                            // key that groups xpaths across reports.
                            ConnectionPoint cpt = ConnectionPointFactory.createConnectionPoint(sourceID,
                                                                                               smartObject.getName(),
                                                                                               smartObject.getDescription(),
                                                                                               objType,
                                                                                               path.getDisplayPath(),
                                                                                               new TransportNode[] { node });

                            // retireve the xml path, dest url
                            _sourcePath = (String)uVIter.next();
                            _xpath = (String)uIter.next();
                            _theURL = (String)oPIter.next();

                            if (_theURL != null) {
                                /*
                                ** Extract the path and store as the corresponding property within cpt;
                                ** xpath is stored as follows:
                                **
                                ** SBIP://server.example/Shared Data/BIP Tree/Samples/CUBEOA(Cube)|A/ReposExtRefFile[1]/@uri
                                **
                                */
                                String[] tokens = _theURL.split("\\|");
                                _theURL = tokens[0];                                
                            }

                            // Store the xpath and URL; an existing value for the same source id is extended
                            // to record that more than one report is associated with this node.
                            reportCustomProperties.setProperty(myNodeId+_xpath,_theURL);

                            // A second xpath for the same source id is appended with a comma
                            // rather than replacing the first, so no xpath of this report is lost.
                            String _cptValue = reportCustomProperties.getProperty(cpt.getSourceId());
                            if (_cptValue != null) {
                                reportCustomProperties.setProperty(cpt.getSourceId(),_cptValue+","+myNodeId+_xpath);
                            } else {
                                reportCustomProperties.setProperty(cpt.getSourceId(),myNodeId+_xpath);
                            }
                        }
                    } catch (Exception e) {
                    	// One failing related object aborts the whole node, and properties already
                    	// gathered for it are discarded.
                    	throw new ContentException(e);
                    }
                }
            }
        }
        // Empty when the url map is null or every related object was skipped.
        return reportCustomProperties;         
    }
    
    /**
     * Import counterpart of getConnectionPoints. It reads the properties written on export, builds
     * a map from xpath to the new value for the target report, and hands that map to
     * ReportContentHelper. Failures to resolve the target entry or server throw RuntimeException.
     * Failures to resolve a cube or table are logged and also throw RuntimeException.
     */
    protected void processConnectionPoints(TargetTransportNode node, TargetTransportOperation operation, Properties reportProperties, MetadataTemplate template) {
        Properties reportCustomProperties = reportProperties;
        String targetPath = null;
        String originalPathValue = null;
        EntryInterface entry;
        ServerInterface server = null;        
        // Keys are xpaths with the node id prefix removed. A later put for the same xpath replaces
        // the earlier value.
        Map<String,String> connectionMap = new HashMap();
        
        int mapSize = 0;
        int counter = 0;
        
        // myNodeId comes from the source id in node.getId(), because the package properties were
        // keyed by source ids on export. The report to update is found through getTargetId.
        OMRRepositoryKey oi = new OMRRepositoryKey(node.getId());
        oi.getId();
        node.getId();
        String myNodeId = oi.getId();

        // Retieve the target report                             
        entry = null;
        MetadataInterface metadataObj = template.searchMetadataObjectById(node.getTargetId());

        try {
            //  warm-up the service object for the OMR rep object
            entry = (EntryInterface)metadataObj.newServiceObject();

            // retrieve the server
            server = template.getServer();
        } catch( ServiceException e ) {
           log.error(e);
           throw new RuntimeException( e.getMessage(), e );            
        } catch( RemoteException e ) {
           log.error(e);
           throw new RuntimeException( e.getMessage(), e );            
        }
        
        // iterate through the explicitly declared content connection points to determine if they match the type qname of the 
        // current report instance, i.e. the 'destination' report.

        for (ConnectionPoint cpt: node.getConnectionPoints()) {

            // Only ContentConnectionPoint carries a target path; other connection point kinds are
            // ignored.
            if( cpt instanceof ContentConnectionPoint ) {
                ContentConnectionPoint ccp = (ContentConnectionPoint) cpt;

                targetPath = ccp.getTargetPath();

                String contentConnectionPointSourceID = ccp.getSourceId();
                // After ReportExportDAO merges the properties, this value may list xpaths from
                // several reports in the package.
                String connectionPointKey = reportCustomProperties.getProperty(contentConnectionPointSourceID);

                // Determine if the previously exported reports with this export package referenced this node; if so, retrieve the xpath values
                if (connectionPointKey != null && connectionPointKey.contains(myNodeId)) {
                    // Tokenize the xpath values; each xpath has an checked against the ccp targetPath which was assigned during the Analyze phase of the import
                    String[] xpathTokens = connectionPointKey.split(",");
                    for (int j=0;j<xpathTokens.length;j++) {
                        // the xpath property value is stored as follows: Report1234,/Report/ExtRefDocument/Document4,Report5678,/Report/ExtRefDocument/Document4
                        // xpathTokens contains the following:
                        // Counter 1;  xpathTokens[0]; k = 123, v = Report1234
                        // Counter 2;  xpathTokens[1]; k = 1234/Report/ExtRefDocument/Document4, v = SBIP://server.example/Shared Data/BIP Tree/Samples/CUBEOA_F(Cube)|A/DOCA(Document)
                        // Counter 3;  xpathTokens[2]; k = 456, v = Report456
                        // Counter 4;  xpathTokens[3]; k = 456/Report/ExtRefDocument/Document4, v = SBIP://server.example/Shared Data/BIP Tree/Samples/Document5678(Document)|A/DOCA(Document)                            
                        if (xpathTokens[j].startsWith(myNodeId)) {
                            // retrieve the originalPathValue associated with the xpathTokens value
                            originalPathValue = reportCustomProperties.getProperty(xpathTokens[j]);

                            // Re-read for every token, because targetPath is rewritten below and
                            // each token must start from the connection point's value.
                            targetPath = ccp.getTargetPath();

                            // A token with no stored original path, or a connection point with no
                            // target path, produces no update.
                            if (targetPath != null && originalPathValue != null) {
                                // Flag to determine if a transformation is needed
                                boolean newItem = false;
                        
                                // Brings the target into the "name(Type)" form of the stored
                                // paths. For example, "/Shared Data/Samples/CUBEB" with type Cube
                                // becomes "/Shared Data/Samples/CUBEB(Cube)".
                                targetPath = targetPath+"(" + ccp.getTypeName() +")";
                                                        
                                // Drops the node id prefix. For example, "R1/Report/X/@uri"
                                // becomes "/Report/X/@uri".
                                int offset = xpathTokens[j].indexOf("/");
                                String reportKey = xpathTokens[j].substring(offset);
                                
                                // Cube and table @name xpaths are updated even when the target
                                // path equals the original path.
                                if ((reportKey.contains("ReposCube") && reportKey.contains("/@name")) ||
                                    (reportKey.contains("ReposTable") && reportKey.contains("/@name"))) {                               
                                    newItem = true;
                                }
                                
                                if (originalPathValue.startsWith(SBIP)) {
                                    targetPath = SBIP_METASERVER+targetPath;
                                }
                                
                                // Add the connection point if there is a target path
                                if (!targetPath.equalsIgnoreCase(originalPathValue)) {                    
                                    newItem = true;
                                }
                                
                                // Other xpaths are updated only when the target path differs from
                                // the original path, ignoring case.
                                if (newItem) {
                                    if (reportKey.contains("ReposCube") && reportKey.contains("/@name")) {
                                        // If the report contains a Cube, then retrieve the dims; a targetPath, which doesn't indicate the subElement, is sufficient
                                        // for allowing this to work.
                                        MetadataInterface mi = null;
                                        PathUrl p = new PathUrl(targetPath);
                                        String[] name = null;
                                        try {
                                            mi = server.getObjectByPath(p);
                                            Cube _cube = (Cube)mi.getRepositoryEntity();
                                            name = ReportExImportUtil.getNamedPath(_cube, log);
                                        } catch( ServiceException e ) {
                                           log.error(e);
                                           throw new RuntimeException( e.getMessage(), e );
                                        } catch( RemoteException e ) {
                                           log.error(e);
                                           throw new RuntimeException( e.getMessage(), e );
                                        } catch( MdException e ) {
                                            log.error(e);
                                            throw new RuntimeException( e.getMessage(), e );
                                        }
                                        
                                        // Per the use here, getNamedPath returns the server at
                                        // index 0, the schema at index 1 and the cube at index 2.
                                        String _cubeName = name[2];
                                        String _schemaName = name[1];
                                        String _serverName = name[0];
                                        connectionMap.put(reportKey,_cubeName);
                                        mapSize++;
                                        log.debug("Updating Cube: Orig Path Value:"+originalPathValue+" Cube:"+_cubeName+"Xpath:"+xpathTokens[j]);

                                        // The schema and server xpaths come from truncating the
                                        // cube xpath. Example: "/A/B/C/D/E/F/@name" splits into 8
                                        // tokens, the first of them empty. _schemaLength is 5 and
                                        // _serverLength is 3. The schema xpath becomes
                                        // "/A/B/C/D/@name", dropping two element steps. The server
                                        // xpath becomes "/A/B/@name", dropping four.
                                        String[] xpathCalculateTokens = reportKey.split("/");
                                        String _schemaXPath = xpathCalculateTokens[0];
                                        String _serverXPath = xpathCalculateTokens[0];
                                        int _schemaLength = xpathCalculateTokens.length - 3;
                                        int _serverLength = xpathCalculateTokens.length - 5;                                       
                                        for (int s=1;s<_schemaLength;s++) {
                                            _schemaXPath = _schemaXPath+"/"+xpathCalculateTokens[s];
                                            if (s < _serverLength) {
                                                 _serverXPath = _serverXPath+"/"+xpathCalculateTokens[s];                                                
                                            }
                                        }

                                        _schemaXPath = _schemaXPath+"/@name";
                                        _serverXPath = _serverXPath+"/@name";

                                        connectionMap.put(_schemaXPath,_schemaName);
                                        mapSize++;
                                        log.debug("Updating Schema: Orig Path Value:"+originalPathValue+" Schema:"+_schemaName+"Xpath:"+_schemaXPath); 

                                        connectionMap.put(_serverXPath,_serverName);
                                        mapSize++;
                                        log.debug("Updating Server: Orig Path Value:"+originalPathValue+" Server:"+_serverName+"Xpath:"+_serverXPath);                                   
                                    } else if (reportKey.contains("ReposTable") && reportKey.contains("/@name")) {

                                        // Process Physical Tables
                                        MetadataInterface mi = null;
                                        PathUrl p = new PathUrl(targetPath);
                                        String[] name = null;
                                        try {
                                            mi = server.getObjectByPath(p);
                                            PhysicalTable _physicalTable = (PhysicalTable)mi.getRepositoryEntity();
                                            name = ReportExImportUtil.getNamedPath(_physicalTable, log);
                                        } catch( ServiceException e ) {
                                           log.error(e);
                                           throw new RuntimeException( e.getMessage(), e );
                                        } catch( RemoteException e ) {
                                           log.error(e);
                                           throw new RuntimeException( e.getMessage(), e );
                                        } catch( MdException e ) {
                                            log.error(e);
                                            throw new RuntimeException( e.getMessage(), e );
                                        }
                                        
                                        // Index 0 is the server and index 1 the library. A
                                        // three-part name ends with the table. A four-part name
                                        // holds the schema at 2 and the table at 3. Any other
                                        // length leaves the table name null.
                                        String _physicalTableName = null;
                                        String _schemaName = null;
                                        String _libraryName = name[1];
                                        String _serverName = name[0];
                                        if (name.length == 3 ) {
                                            _physicalTableName = name[2];
                                        } else if (name.length == 4) {
                                            // a four part name carries both table and schema information
                                            _physicalTableName = name[3];
                                            _schemaName        = name[2];
                                        }
                                        
                                        connectionMap.put(reportKey,_physicalTableName);
                                        mapSize++;
                                        log.debug("Updating Physical Table: Orig Path Value:"+originalPathValue+" Table:"+_physicalTableName+"Xpath:"+reportKey);

                                        // Same truncation as for cubes. The library takes the
                                        // place of the schema, two element steps up, and the
                                        // server is four steps up.
                                        String[] xpathCalculateTokens = reportKey.split("/");
                                        String _libraryXPath = xpathCalculateTokens[0];
                                        String _serverXPath = xpathCalculateTokens[0];
                                        int _schemaLength = xpathCalculateTokens.length - 3;
                                        int _serverLength = xpathCalculateTokens.length - 5;                                       
                                        for (int s=1;s<_schemaLength;s++) {
                                            _libraryXPath = _libraryXPath+"/"+xpathCalculateTokens[s];
                                            if (s < _serverLength) {
                                                 _serverXPath = _serverXPath+"/"+xpathCalculateTokens[s];
                                            }
                                        }

                                        _libraryXPath = _libraryXPath+"/@name";
                                        _serverXPath = _serverXPath+"/@name";

                                        connectionMap.put(_libraryXPath,_libraryName);
                                        log.debug("Updating Library:"+originalPathValue+" Library:"+_libraryName+"Xpath:"+_libraryXPath); 
                                        mapSize++;
                                        
                                        connectionMap.put(_serverXPath,_serverName);
                                        log.debug("Updating Server:"+originalPathValue+" Server:"+_serverName+"Xpath:"+_serverXPath);
                                        mapSize++;
                                        
                                        if (_schemaName != null) {
                                            // The schema goes into the @schemaName attribute of
                                            // the library element. For example, "/A/B/C/D/@name"
                                            // becomes "/A/B/C/D/@schemaName".
                                            String _schemaXPath = _libraryXPath.replace("/@name", "/@schemaName");
                                            connectionMap.put(_schemaXPath,_schemaName);
                                            mapSize++;
                                        }
                                    } else {
                                        // Other xpaths receive the full rewritten target path,
                                        // including the "(Type)" suffix and any SBIP prefix.
                                        connectionMap.put(reportKey,targetPath);
                                        mapSize++;
                                    }
                                }
                            }
                        } else {
                            // Count the xpath values belonging to other reports within the same package
                            counter++;
                        }
                    } // for values within the comma delimited list
                } // if connectionpoint value begins with the node qname
            } 
        }
            
        // Apply the collected xpath updates to the target report content
        ReportContentHelper _contentHelper = new ReportContentHelper();
        if (_contentHelper != null) {
            // warm-up the report
            metadataObj = template.searchMetadataObjectById(node.getTargetId());
			// Entry and server are fetched again here instead of reusing the ones from the start
			// of the method.
			try {
				entry = (EntryInterface) metadataObj.newServiceObject();
				// retrieve the server
				server = template.getServer();
			} catch (ServiceException e) {
				log.error(e);
				throw new RuntimeException(e.getMessage(), e);
			} catch (RemoteException e) {
				log.error(e);
				throw new RuntimeException(e.getMessage(), e);
			}


			try {
				// Called even when connectionMap is empty. Every exception from the helper is
				// logged and rethrown as RuntimeException.
				_contentHelper.retrieveUpdateContentFromPackage(entry,operation,server,connectionMap);
			} catch (IOException e) {
				log.error(e);
				throw new RuntimeException(e.getMessage(), e);
			} catch (Exception e) {
				log.error(e);
				throw new RuntimeException(e.getMessage(), e);
			}
		}        
    }
}
