/*
 * Exports objects into an export package, either for the one object type given to the constructor
 * or, when that name is null, for each type found among the nodes. For each type, runExportProcess
 * logs the nodes, adds a subpackage for the type to the package, saves it, and then runs
 * preExportProcess, the metadata export, exportContent and postExportProcess. The metadata export
 * writes the TransportMetadata.xml and DeployMap.xml content items into that type's subpackage and
 * saves the package again. Failures from the first package update onward are logged to the
 * operation instead of thrown, so later types in the loop still run.
 */
package com.ralnoro.svcs.content.lifecycle.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.svcs.commons.Identifiable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.ExportDAO;
import com.ralnoro.svcs.content.lifecycle.spi.ExportResult;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;
import com.ralnoro.text.Message;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaseOMRExportDAO extends AbstractOMRPromotionDAO implements ExportDAO {
	/**
	 * Returned by getExportVersion, which subclasses may override.
	 */
	private static final long EXPORT_VERSION = 1L;

	private static final String EXPORT_VERSION_KEY = "exportversion";
	
	public BaseOMRExportDAO(String objectTypeName) {
    super(objectTypeName);
  }

	@Override
	public void validateContents(List<ExportNode> nodes,
			ExportOperation operation) throws ContentException 
			{
				//Do nothing by default.  Some BaseOMRExportDAOs may want to validate current state of nodes.
			}
	
	@Override
	public final ExportResult exportObjects(List<ExportNode> exportNodes, ExportOperation operation) throws ContentException 
	{
		ExportResult result = new ExportResult();
		
		// A fixed type name treats every node as that type; otherwise splitNodesByType groups the
		// nodes, and each group is exported in turn into the same result.
		if (objectTypeName != null) {
			runExportProcess(objectTypeName, exportNodes, operation, result);	
		} else {
			Map<String, List<ExportNode>> nodesByType = splitNodesByType(exportNodes);
			 for (String typeName : nodesByType.keySet()) {
				 List<ExportNode> nodes = nodesByType.get(typeName);
				 runExportProcess(typeName, nodes, operation, result);
			 }
		}
        
		return result;
	}

  /**
   * Adds to and returns the result it was given.
   */
  private ExportResult runExportProcess(String typeName, List<ExportNode> exportNodes, ExportOperation operation, ExportResult result) throws ContentException {
	  String displayType = getDisplayType(typeName, operation.getLocale());
		logExportNodes(typeName, displayType, exportNodes, operation);
		
		// Update the package definition with the new exported types
		String packageid = operation.getPackageId();
		// The package is fetched again by the operation's package id. The type's subpackage is
		// added and saved before exportMetadata fetches the package and looks that subpackage up
		// by type name.
		ExportPackage exportPackage = exportPackageService.getPackageById(new ObjectIdentity(159L, packageid));
		ExportTypeSubpackage typeSubpackage = new ExportTypeSubpackage();
		typeSubpackage.setTypeName(typeName);
		addSubpackage(exportPackage, typeSubpackage);
		try {
		  exportPackage = exportPackageService.update(exportPackage);
		  preExportProcess(exportNodes, operation);
		  exportMetadata(typeName, exportNodes, operation);
		  // Nodes are added to the result only after the metadata export succeeded. If a later
		  // step throws, they stay in the result, but the completion message is not logged.
		  for (ExportNode exportedNode : exportNodes) {
		  	result.addExportNode(exportedNode);
		  }
		  exportContent(exportNodes, operation);
		  postExportProcess(exportNodes, operation);
		  logMessage(operation, 400, RB.getStringResource("BaseOMRExportDAO.exportcomplete.txt", operation.getLocale()), typeName);
		} catch (Exception e) {
			logMessage((TransportOperation) operation, 100, e.getLocalizedMessage());
			logMessage((TransportOperation) operation, 500, "Cause", e);
			return result;
		}
		
		return result;
	}

	/**
	 * Logs one count message for the type and then a single enumeration entry with one formatted
	 * line per node. For example, three nodes give one count message with 3 and one enumeration
	 * with three lines.
	 */
	private void logExportNodes(String typeName, String displayType, List<ExportNode> exportNodes, ExportOperation operation) {
		String format = RB.getStringResource("BaseOMRExportDAO.exportCount.fmt.txt", operation.getLocale());
		logMessage(operation, 400, Message.format(format, new Integer(exportNodes.size()), displayType), typeName);
		
		try {
			Thread.sleep(10);
		} catch (Throwable t) {
			// Just carry on
		}
		
		List<String> messages = new ArrayList<String>(exportNodes.size());
		
		for (ExportNode nextNode : exportNodes) {
			String msg = Message.format(
					RB.getStringResource("BaseOMRExportDAO.ExportingItem.fmt.txt", operation.getLocale()), nextNode.toString());
			messages.add(msg);
		}
		
		logEnumerationMessages((TransportOperation) operation, 400, messages, displayType);
	}

	protected void preExportProcess(List<ExportNode> nodes, ExportOperation operation) throws ContentException {
		//Do nothing by default.  See implementations for details.
	}

	protected void postExportProcess(List<ExportNode> nodes, ExportOperation operation) throws ContentException {
		//Do nothing by default.  See implementations for details.
	}
	
	/**
	 * The default exports nothing and returns null.
	 */
	protected List<ContentItem> exportContent(List<ExportNode> exportNodes, ExportOperation operation) throws ContentException {
		//Do nothing by default.  See implementations for details.
		return null;
	}

	private void exportMetadata(String typeName, List<ExportNode> exportNodes, ExportOperation operation) throws ContentException {
		String packageId = operation.getPackageId();
		ExportPackage exportPackage = exportPackageService.getPackageById(new ObjectIdentity(159L, packageId));
		ExportTypeSubpackage typePackage = getSubpackage(exportPackage, typeName);
		
		// Both items are attached to the type's subpackage before the export runs, so the package
		// update that follows saves them along with it.
		ContentItem transportContent = createContentItem("TransportMetadata", "TransportMetadata.xml", typePackage);
		ContentItem deployMapContent = createContentItem("DeployMap", "DeployMap.xml", typePackage);
		
		try {
			ExportMetadataUtil metadataUtil = new ExportMetadataUtil();
			metadataUtil.setMetadataTemplate(metadataTemplate);
			metadataUtil.setObjectTypeService(objectTypeService);
			metadataUtil.exportMetadata(transportContent, deployMapContent, exportNodes);
			logMessage(operation, 400, RB.getStringResource("BaseOMRExportDAO.MetadataComplete.txt", operation.getLocale()), typeName);

			exportPackageService.update(exportPackage);
		} catch (Exception e) {
			String msg = Message.format(RB.getStringResource("BaseOMRExportDAO.MetadataError.fmt.txt", operation.getLocale()), e.getLocalizedMessage());
			throw new ContentException(msg, e);
		} finally {
			// Clears the generated content from both items whether the export succeeded or failed.
			transportContent.setContent(null);
			deployMapContent.setContent(null);
		}
	}
	
	/**
	 * Builds the item name from an OMRRepositoryKey made from the object's id.
	 */
	protected final ContentItem createContentItem(Identifiable obj, String fileName, ExportTypeSubpackage typeSubpackage) {
		OMRRepositoryKey key = new OMRRepositoryKey(obj.getId());
		return createContentItem(key.getId(), fileName, typeSubpackage);
	}
	
	protected final ContentItem createContentItem(MetadataInterface mi, String fileName, ExportTypeSubpackage typeSubpackage) throws ServiceException, RemoteException {
		return createContentItem(mi.getIdentifier(), fileName, typeSubpackage);
	}
	
	/**
	 * Each item gets object type 160 and, as a side effect, is added to the given subpackage.
	 */
	protected final ContentItem createContentItem(String itemName, String fileName, ExportTypeSubpackage typeSubpackage) {
		ContentItem content = new ContentItem();
		content.setObjectType(160L);
		content.setName(itemName);
		content.setContentName(fileName);
		typeSubpackage.addContentItem(content);
		
		return content;
	}

	protected long getExportVersion() {
		return EXPORT_VERSION;
	}

	/**
	 * Both helpers cast to TransportOperation and pass the text before the priority; the first
	 * passes a null throwable.
	 */
	private void logMessage(ExportOperation operation, int priority, String text, String typeName) {
		logMessage((TransportOperation) operation, text, priority, null, typeName);
	}

	private void logMessage(ExportOperation operation, int priority, String text, Throwable t, String typeName) {
		logMessage((TransportOperation) operation, text, priority, t, typeName);
	}
}
