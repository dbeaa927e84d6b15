/*
 * Builds folders under an import's target container from the folder metadata held in an export
 * package. The constructor loads a Castor mapping for Folder into xmlContext. importObjects reads
 * the package's transport metadata into a map keyed by source object id and sorts the import nodes
 * so that shorter model paths come first. For each node it then resolves a parent, unmarshals the
 * node's XML, and either reuses the folder already at the target path or creates one. It records
 * the resulting id on every import node and connection point that refer to the source id, so that
 * later children can find their parent through createdMap.
 */
package com.ralnoro.svcs.content.folder.dao.jcr;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.ImportDAO;
import com.ralnoro.svcs.content.lifecycle.dao.jcr.BaseJcrExportDAO;
import com.ralnoro.svcs.content.lifecycle.dao.jcr.BaseJcrImportDAO;
import com.ralnoro.svcs.content.lifecycle.spi.ImportResult;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;

import java.io.StringReader;
import java.net.URL;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.springframework.stereotype.Repository;

/**
 * Imports folder components into the target folder.
 */
@Repository
@Content(objectTypes="JcrFolder")
public class JcrFolderImportDAO extends BaseJcrImportDAO implements ImportDAO {


	/**
	 * Sets the inherited fields that the base-class helpers read: packageType selects the
	 * subpackage and mappingTypeName is passed to makeTransportMap.
	 */
	public JcrFolderImportDAO() {
		packageType = "JcrFolder";
		persistencePath = "Folder";
		mappingFile = "/com/ralnoro/svcs/content/folder/client/FolderMapping.xml";
		mappingTypeName = "folder";

		// this is used to configure mapping
		Mapping mapping = new Mapping();
		// The resolver is set before loadMapping so that any entities referenced by the mapping
		// XML are resolved through customResolver.
		mapping.setEntityResolver(customResolver);

		// Create object unMarshaller and be sure to add the correct class
		unmarshallerClass = Folder.class;

		// have castor load the mapping
		try {
			// The leading "/" makes the name absolute, so the resource is looked up from the
			// classpath root rather than relative to BaseJcrExportDAO's package.
			URL mappingURL = BaseJcrExportDAO.class.getResource(mappingFile);
			mapping.loadMapping(mappingURL);

			//set the mapping into the xml context
			xmlContext.addMapping(mapping);

		} catch (Exception ex) {
			// A failure while loading or registering the mapping is only printed and is not
			// rethrown, so construction still completes.
			ex.printStackTrace();
		}
	}


	/**
	 * Handles the creation of a Content object based on the object metadata provided.
	 * 
	 * @param parentFolder
	 * @param node
	 * @return the newly created folder
	 */
	protected ContentObject createObject(Folder parentFolder, ContentObject node) {
		try {
			// Only the name and description of the unmarshalled node are used. The checked service
			// exceptions are wrapped as unchecked RuntimeExceptions that keep the message and
			// cause.
			Folder newFolder = folderService.createFolder(parentFolder, node.getName(), node.getDescription());
			
			return newFolder;
		} catch (ObjectNotFoundException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (ObjectExistsException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (ValidationException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}
		

	/**
	 * Imports the given nodes beneath the target container of the import operation.
	 * 
	 * @param importList
	 * @param importOperation
	 * @return the import result
	 */

	@Override
	public ImportResult importObjects(List<ImportNode> importList, ImportOperation importOperation) throws ContentException {
		ImportResult				result;                         
		ContainerNode				container;                      
		ObjectIdentity				folderIdentity;                 
		Folder						folder;
		Folder						parentFolder = null;                       
		String						packageId;                      
		ExportPackage				exportPackage;                  
		ExportTypeSubpackage 		subpackage;                     
		ContentItem 				transportItem;                  
		String 						transportString;                
		Map<String,String> 			transportMap;                   
		Map<String,ContentObject> 	createdMap;
		StringReader 				reader;
		Unmarshaller 				unmarshaller;
		ContentObject 				node;
		String  					path;
		Folder 						existingFolder;
		
		result = new ImportResult();
		container = importOperation.getTargetContainer();
		
		folderIdentity = new ObjectIdentity(container.getContentObject());
		// This folder is the fallback parent for any node whose parent cannot be resolved.
		folder = folderService.getFolderById(folderIdentity);
		
		// Get the transport xml.
		packageId = importOperation.getPackageId();
		exportPackage = exportPackageService.getPackageById(new ObjectIdentity(159L, packageId));
		subpackage = getSubpackage(exportPackage, packageType);
		// Without the transport item the import stops with a ContentException before any folder is
		// created.
		transportItem = getContentItemFromPackage(subpackage, "TransportMetadata");
		if (transportItem == null) {
			throw new ContentException("No transport data was found in export package.");
		}
		transportString = getContentString(transportItem);
		// Maps each source object id to that object's transport XML, which is looked up by
		// nextNode.getId() in the loop below.
		transportMap = makeTransportMap(transportString, mappingTypeName);

		// The keys are the ids of folders created or reused in this run, which are the same values
		// later written as target ids onto connection points.
		createdMap = new HashMap<String,ContentObject>();
		
		// Sort (shortest path, shallowest) order.
		Collections.sort(importList, new ImportNodeListPathComparator());
		
		// Because of the sort, a parent is handled before its children (for example "/a" before
		// "/a/b"). Its new id is therefore already in createdMap and on the children's connection
		// points when they are reached.
		try {
		
			/**
			 * iterate the nodes
			 */
			for (ImportNode nextNode: importList) {

				// This is reset on each pass so that a parent from the previous node cannot carry
				// over.
				parentFolder = null;
				List<ConnectionPoint> cpList = nextNode.getConnectionPoints();
				if(cpList!=null && cpList.size()>0){
					// Only the first connection point is treated as the parent link.
					ConnectionPoint parentConnection = cpList.get(0);
					String parentId = parentConnection.getTargetId();
					if (parentId!=null){
						
						// A parent imported earlier in this run is found here, because its
						// connection point's target id was already rewritten to the new folder id.
						parentFolder = (Folder) createdMap.get(parentId);

						if (parentFolder==null){
							// When the parent was not created in this run, it is looked up as an
							// existing folder, and the target folder is used if none is found.
							ObjectIdentity parentIdentity = new ObjectIdentity(79L, parentId);
							parentFolder = folderService.getFolderById(parentIdentity);
							if (parentFolder==null){
								parentFolder = folder;
							}
						}
					}
				}
				
				if(parentFolder==null){
					parentFolder = folder;
				}
				
				String objectId = null;
				objectId = nextNode.getId();
				String transportXML = transportMap.get(objectId); 
				
				/**
				 * the following block of code is used for trapping 
				 * case where transport xml is null
				 */
				 if (transportXML == null && nextNode.getTransportState() != null) {
				
						// A node with no transport XML and state value 4 is mapped to its own id
						// and skipped, so no folder is created for it.
						int stateVal = nextNode.getTransportState().getStateValue();
						if(stateVal == 4){
							
							updateImportNodesWithTargetId(importList, nextNode.getId(), nextNode.getId());
							updateImportNodesWithTargetId(importOperation.getImportNodes(), nextNode.getId(), nextNode.getId());
						
							continue;
						}
				 }
				// Create object unMarshaller and be sure to add the correct class
				 reader = new StringReader(transportXML);
				 // A fresh unmarshaller is created from the shared xmlContext for each node and
				 // bound to the Folder class.
				 unmarshaller = xmlContext.createUnmarshaller();
				 unmarshaller.setClass(unmarshallerClass);			
				 node = (ContentObject) unmarshaller.unmarshal(reader);
				 
				 // For example, a parent path "/Projects" and the name "Reports" give
				 // "/Projects/Reports".
				 path = parentFolder.getPath() + "/" + nextNode.getName();
				 existingFolder  = (Folder)getComponentByPath(path);
				 // When a folder already exists at the path, it is reused and its id becomes the
				 // target id; otherwise a new folder is created.
				 if(existingFolder==null){
					 node = createObject(parentFolder, node);
				 } else {
					 node = existingFolder;
				 }
				
				 //PUT the node in createdMap;
				 createdMap.put(node.getId(), node);
					
				 // put the new created id back to import list.
				 updateImportNodesWithTargetId(importList, nextNode.getId(), node.getId());
				 // Both the sorted list and the operation's own node list receive the mapping, so
				 // later iterations and the caller see the new id.
				 updateImportNodesWithTargetId(importOperation.getImportNodes(), nextNode.getId(), node.getId());
				
			}

		} catch (MarshalException ex) {
			// Castor unmarshalling errors are rethrown as ContentException with only the message.
			throw new ContentException(ex.getMessage());
		} catch (org.exolab.castor.xml.ValidationException ex) {
			throw new ContentException(ex.getMessage());
		}
		
		return result;
	}

	@Override
	public ContentNode getComponentByPath(String path) {
		Folder result;
		// importObjects treats a null result as meaning that no folder exists at the path.
		result = folderService.getFolderByPath(path, 79L);
		return result;
	}

	@Override
	public void validateContents(List<ImportNode> importNodes,
			ImportOperation importOperation) {
		// No validation is performed for folders.
	}
	
	/**
	 * Orders nodes by model path length, shortest first, and breaks ties lexicographically. A null
	 * path counts as empty and so sorts first. For example, "/a/b" and "/a/c" have equal length,
	 * and compareTo puts "/a/b" first.
	 */
	public class ImportNodeListPathComparator implements Comparator<ImportNode> {

		@Override
		public int compare(ImportNode o0, ImportNode o1) {
			String path0 = o0.getModelPath();
			String path1 = o1.getModelPath();
			
			if (path0 == null) {
				path0 = "";
			}
			if (path1 == null) {
				path1 = "";
			}
			if (path0.length() < path1.length()) {
				return -1;
			} else if (path0.length() > path1.length()) {
				return 1;
			} else {
				return path0.compareTo(path1);
			}
		}
		
	}
	
	/**
	 * Across the whole list, this sets the target id on the node whose id equals sourceId and on
	 * every connection point whose source id equals it. Node ids and connection point source ids
	 * must therefore be non-null, since equals is called on them.
	 */
	protected void updateImportNodesWithTargetId(List<ImportNode> nodeList, String sourceId, String targetId) {
		List<ConnectionPoint> cpList;
		
		for (ImportNode nextNode: nodeList) {
			if (nextNode.getId().equals(sourceId)) {
				nextNode.setTargetId(targetId);
			}
			cpList = nextNode.getConnectionPoints();
			if (cpList != null && cpList.size() > 0) {
				for (ConnectionPoint cp: cpList) {
					if (cp.getSourceId().equals(sourceId)) {
						cp.setTargetId(targetId);
					}
				}
			}
		}
	}
}
