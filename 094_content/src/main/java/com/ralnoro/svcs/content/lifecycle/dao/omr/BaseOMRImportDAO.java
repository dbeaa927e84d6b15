/*
 * Imports objects from a stored export package, one object type at a time. importObjects calls
 * initialize, then runs the import once for the DAO's fixed type or once for each type group of
 * the nodes. Each run logs the planned creates and overwrites, then calls the hooks in a fixed
 * order: preImportProcess, the optional nested-node merge, metadata import, postImportProcess and
 * importContent. Metadata import loads the type subpackage, takes its TransportMetadata and
 * DeployMap items, applies renames and passes both items to ImportMetadataUtil. Failures inside a
 * type's run are logged and swallowed, so the remaining types still run.
 */
package com.ralnoro.svcs.content.lifecycle.dao.omr;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.NodeProcessingState;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportUtil;
import com.ralnoro.svcs.content.lifecycle.dao.ImportDAO;
import com.ralnoro.svcs.content.lifecycle.dao.NameValidator;
import com.ralnoro.svcs.content.lifecycle.dao.NestedNodeMerger;
import com.ralnoro.svcs.content.lifecycle.dao.TransportNodeRenameUtil;
import com.ralnoro.svcs.content.lifecycle.spi.ImportResult;
import com.ralnoro.svcs.content.logging.client.LogItem;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;
import com.ralnoro.text.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.w3c.dom.Document;

public class BaseOMRImportDAO extends AbstractOMRPromotionDAO implements ImportDAO {

	/**
	 * validateNames dereferences this helper, so the setter must have been called before any
	 * import.
	 */
	protected TransportNodeRenameUtil nodeRenameUtil;

	public BaseOMRImportDAO(String objectTypeName) {
		super(objectTypeName);
	}

	@Autowired
	public void setTransportNodeRenameUtil(TransportNodeRenameUtil nodeRenameUtil) {
		this.nodeRenameUtil = nodeRenameUtil;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ralnoro.svcs.content.lifecycle.dao.ImportDAO#validateContents(java.util.List, com.ralnoro.svcs.content.lifecycle.client.ImportOperation)
	 */
	@Override
	public void validateContents(List<ImportNode> nodes, ImportOperation operation) throws ContentException {
		//Not implemented
	}

	/*
	 * (non-Javadoc)
	 * @see com.ralnoro.svcs.content.lifecycle.dao.ImportDAO#importObjects(java.util.List, com.ralnoro.svcs.content.lifecycle.client.ImportOperation)
	 */
	@Override
	public final ImportResult importObjects(List<ImportNode> nodes, ImportOperation operation) throws ContentException {
		// The same result object is passed to every type run and then returned.
		ImportResult result = new ImportResult();
		// Called before any type run, so per-operation subclass state is ready before the first
		// hook.
		initialize(operation);

		// With a fixed type, every node is imported as that type and no grouping happens.
		if (this.objectTypeName != null) {
			runImportProcess(this.objectTypeName, nodes, operation, result);
		} else {
			// Each group runs separately, and runImportProcess catches its own exceptions, so a
			// failure in one type does not stop the next.
			Map<String, List<ImportNode>> nodesByType = splitNodesByType(nodes);

			for (String typeName : nodesByType.keySet()) {
				List<ImportNode> list = nodesByType.get(typeName);
				runImportProcess(typeName, list, operation, result);
			}
		}

		return result;
	}

	private void runImportProcess(String typeName, List<ImportNode> nodes, ImportOperation operation, ImportResult result)
		throws ContentException {
		String displayType = getDisplayType(typeName);
		logImportNodes(typeName, displayType, nodes, operation);

		// Becomes true only when a subclass supplies a merger, and it tells ImportMetadataUtil
		// whether merging is supported.
		boolean merge = false;

		try {
			preImportProcess(nodes, operation);

			NestedNodeMerger merger = getNodeMerger(operation);
			if (merger != null) {
				merge = true;
				merger.mergeNestedNodes(nodes);
			}

			importMetadata(typeName, nodes, operation, merge);

			// Reached only after importMetadata returns, so a metadata failure leaves node states
			// unchanged; a later failure in postImportProcess or importContent leaves the nodes
			// already marked SUCCESS.
			for (ImportNode node : nodes) {
				node.setProcessingState(NodeProcessingState.SUCCESS);
			}

			postImportProcess(nodes, operation);
			importContent(nodes, operation);

			logMessage(operation, 400, RB.getStringResource("BaseOMRImportDAO.ImportComplete.txt", operation.getLocale()), typeName);
		} catch (Exception e) {
			logMessage((TransportOperation)operation, 100, e.getLocalizedMessage());
			logMessage((TransportOperation)operation, 500, "Cause", e);
		}
	}

	/**
	 * Logs the node count with the display type, then one create or overwrite line per node,
	 * chosen by TransportUtil.isOverwriting.
	 */
	private void logImportNodes(String typeName, String displayType, List<ImportNode> nodes, ImportOperation operation) {
		logMessage(operation
				, 400
				, Message.format(RB.getStringResource("BaseOMRImportDAO.importCount.fmt.txt", operation.getLocale())
						, new Integer(nodes.size())
						, displayType)
				, typeName);

		// Sized to the node count because exactly one message is added per node.
		List<String> messages = new ArrayList<String>(nodes.size());
		for (ImportNode nextNode : nodes) {
			String msg = null;

			if (TransportUtil.isOverwriting(nextNode)) {
				msg = Message.format(RB.getStringResource("BaseOMRImportDAO.OverwritingItem.fmt.txt", operation.getLocale())
						, nextNode.toString());
			} else {
				msg = Message.format(RB.getStringResource("BaseOMRImportDAO.CreatingItem.fmt.txt", operation.getLocale())
						, nextNode.toString());
			}

			messages.add(msg);
		}

		logEnumerationMessages((TransportOperation)operation
				, 400
				, messages
				, typeName);
	}

	/** Prepares the DAO for one import operation; subclasses that keep state per operation override it. */
	public void initialize(ImportOperation operation) {
	}

	/**
	 * Gets the name validator to validate the names of the nodes.  Default is null (no validation).
	 * @return NameValidator
	 */
	protected NameValidator getNameValidator() {
		// A null validator is passed straight to the rename helper in validateNames.
		return null;
	}

	/**
	 * Gets the NodeMerger for merging
	 * @param operation
	 * @return NodeMerger
	 */
	protected NestedNodeMerger getNodeMerger(ImportOperation operation) {
		// Returning null leaves merge false, and mergeNestedNodes is not called.
		return null;
	}

	/**
	 * Logic to be executed prior to importing the metadata.  Default implementation is a no op.
	 * @param nodes
	 * @param operation
	 * @throws ContentException
	 */
	protected void preImportProcess(List<ImportNode> nodes, ImportOperation operation) throws ContentException {
	}

	/**
	 * Logic to be executed after metadata import.  Default implementation is a no op.
	 * @param nodes
	 * @param operation
	 * @throws ContentException
	 */
	protected void postImportProcess(List<ImportNode> nodes, ImportOperation operation) throws ContentException {
	}

	/**
	 * Imports the content for the specified items.
	 * @param importNodes
	 * @param operation
	 * @throws ContentException
	 */
	protected void importContent(List<ImportNode> importNodes, ImportOperation operation) throws ContentException {
	}

	/**
	 * Converts the type subpackage's transport items into imported metadata; any failure is
	 * rethrown as ContentException to runImportProcess, which then skips the SUCCESS marking.
	 */
	private void importMetadata(String typeName, List<ImportNode> nodes, ImportOperation operation, boolean merge)
			throws ContentException {
		ExportTypeSubpackage typePackage = getTypeSubpackage(typeName, nodes, operation);

		List<ContentItem> contentItems = typePackage.getContentItems();
		// Both items are found by name in the subpackage's content item list.
		ContentItem transportContent = getContentItemFromPackage(contentItems, "TransportMetadata");
		ContentItem deployMapContent = getContentItemFromPackage(contentItems, "DeployMap");

		try {
			ImportMetadataUtil metadataUtil = new ImportMetadataUtil(operation);
			metadataUtil.setMetadataTemplate(getMetadataTemplate());
			metadataUtil.setStreamService(getStreamService());
			metadataUtil.setObjectTypeService(this.objectTypeService);
			metadataUtil.setMergeSupported(merge);

			// Renames are applied to the helper before importMetadata, so the imported items use
			// the new names.
			validateNames(nodes, operation, metadataUtil);

			metadataUtil.importMetadata(nodes, transportContent, deployMapContent, operation.isIncludeAcls());

			logMessage(operation
					, 400
					, RB.getStringResource("BaseOMRImportDAO.MetadataComplete.txt", operation.getLocale())
					, typeName);
			// A created/modified-by failure is logged at priority 500 and does not fail the
			// metadata import.
			try {
				metadataUtil.setCreatedModifiedBy(nodes);
			} catch (ContentException e) {
				logMessage((TransportOperation)operation
						, 500
						, RB.getStringResource("BaseOMRImportDAO.CreatedModifiedByError.fmt.txt", operation.getLocale())
						, e);
			}
		} catch (Exception e) {
			// Every failure in this block, including a ValidationException from renaming, is
			// wrapped with the localized metadata error text.
			String msg = Message.format(RB.getStringResource("BaseOMRImportDAO.MetadataError.fmt.txt", operation.getLocale())
					, e.getLocalizedMessage());

			throw new ContentException(msg, e);
		} finally {
			// Runs on both success and failure and clears the loaded content of both items.
			transportContent.setContent(null);
			deployMapContent.setContent(null);
		}
	}

	private void validateNames(List<ImportNode> nodes, ImportOperation operation, ImportMetadataUtil metadataUtil)
			throws ValidationException {
		List<LogItem> logItems = new ArrayList<LogItem>();
		// The rename helper appends its log items to this list while it works out the renamed
		// nodes.
		List<ImportNode> renamedNodes = nodeRenameUtil.getRenamedNodes(nodes
				, getNameValidator()
				, (TargetTransportOperation)operation
				, logItems);

		// A null or empty list means no node needed renaming.
		if (renamedNodes != null && !renamedNodes.isEmpty()) {
			for (ImportNode cn : renamedNodes) {
				metadataUtil.renameItem(cn);
			}
		}

		// Each log item is stamped with the operation's content log id before it is stored.
		for (LogItem logItem : logItems) {
			logItem.setId(operation.getContentLog().getId());
			contentLoggingService.addLogItem(logItem);
		}
	}

	private ExportTypeSubpackage getTypeSubpackage(String typeName, List<ImportNode> nodes, ImportOperation operation)
			throws ContentException {
		// The package identity pairs a fixed type number with the operation's package id.
		ObjectIdentity identity = new ObjectIdentity(159L, operation.getPackageId());

		ExportPackage exportPackage = getExportPackageService().getPackageById(identity);
		ExportTypeSubpackage typePackage = getSubpackage(exportPackage, typeName);

		// A package without a subpackage for this type stops the import with a formatted error.
		if (typePackage == null) {
			throw new ContentException(Message.format(RB.getStringResource("BaseOMRImportDAO.nosubpackage.fmt.txt", operation.getLocale())
					, typeName));
		}
		return typePackage;
	}

	/**
	 * Wraps the node in a one-element list and returns the document keyed by the node's id.
	 */
	public Document getObjectDocument(ImportNode node, ImportOperation operation) throws ContentException {
		Map<String, Document> map = getObjectDocuments(Arrays.asList(node), operation);
		return map.get(node.getId());
	}

	/**
	 * Only the fixed type, or else the first node's type, chooses the subpackage, so all nodes are
	 * read from that one subpackage.
	 */
	public Map<String, Document> getObjectDocuments(List<ImportNode> nodes, ImportOperation operation) throws ContentException {
		String typeName = null;

		if (this.objectTypeName != null) {
			typeName = this.objectTypeName;
		} else if (!nodes.isEmpty()){
			typeName = nodes.get(0).getContentObject().getObjectTypeName();
		}

		// Reached when there is no fixed type and the list is empty.
		if (typeName == null) {
			throw new ContentException("Invalid object type name.  Cannot load type subpackage.");
		}

		ExportTypeSubpackage typePackage = getTypeSubpackage(typeName, nodes, operation);

		ContentItem transportContent = getContentItemFromPackage(typePackage, "TransportMetadata");

		// Only the stream service is set here; no template, object type service or merge flag,
		// because the helper is used only to read documents.
		ImportMetadataUtil metadataUtil = new ImportMetadataUtil(operation);
		metadataUtil.setStreamService(getStreamService());

		return metadataUtil.getObjectDocuments(nodes, transportContent, this.objectTypeService);
	}

	/**
	 * Reorders the arguments for the inherited logger, which takes text before priority and a null
	 * in between.
	 */
	private void logMessage(ImportOperation operation, int priority, String text, String typeName) {
		logMessage((TransportOperation)operation
				, text
				, priority
				, null
				, typeName);
	}
}
