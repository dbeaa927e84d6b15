package com.ralnoro.svcs.content.lifecycle.impl;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.FatalContentException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionNotMappedException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.EmptySelectionModelException;
import com.ralnoro.svcs.content.lifecycle.client.ImportContainerNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportDescriptor;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.ImportStatus;
import com.ralnoro.svcs.content.lifecycle.client.InvalidModelContentsException;
import com.ralnoro.svcs.content.lifecycle.client.MappingResponse;
import com.ralnoro.svcs.content.lifecycle.client.ModelRootNode;
import com.ralnoro.svcs.content.lifecycle.client.NodeProcessingState;
import com.ralnoro.svcs.content.lifecycle.client.OperationNode;
import com.ralnoro.svcs.content.lifecycle.client.OperationStatus;
import com.ralnoro.svcs.content.lifecycle.client.ResultDescriptor;
import com.ralnoro.svcs.content.lifecycle.client.SelectionModel;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.client.TransportOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportState;
import com.ralnoro.svcs.content.lifecycle.client.TransportUtil;
import com.ralnoro.svcs.content.lifecycle.client.ValidationResponse;
import com.ralnoro.svcs.content.lifecycle.client.ValidationState;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionMapping;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionMappingUtil;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.MappingInitialization;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.PromptedConnectionMapping;
import com.ralnoro.svcs.content.lifecycle.spi.ImportSupportService;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.navigation.client.NavigationService;
import com.ralnoro.svcs.content.streaming.client.StreamService;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportPackageLogResponse;
import com.ralnoro.svcs.content.transport.client.TransportMapping;
import com.ralnoro.svcs.content.transport.client.mapping.TransportPrompt;
import com.ralnoro.svcs.content.transport.client.mapping.TransportPromptGroup;
import com.ralnoro.svcs.content.transport.client.mapping.TransportPromptModel;
import com.ralnoro.svcs.content.transport.client.mapping.Type;
import com.ralnoro.text.Message;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * The ImportOperationProcessor processes import requests.
 */
@Component
public class ImportOperationProcessor extends AbstractPromotionProcessor {

	private StreamService streamService;
	private NavigationService navigationService;

	/**
	 * Constructor
	 */
	public ImportOperationProcessor() {
		super("Import Framework");
	}

	/**
	 * Sets the stream service.
	 * 
	 * @param streamService
	 *            An instance of the stream service.
	 */
	@Autowired
	public void setStreamService(StreamService streamService) {
		this.streamService = streamService;
	}

	/**
	 * Sets the navigation service.
	 * 
	 * @param navigationService
	 *            An instance of the navigation service.
	 */
	@Autowired
	public void setNavigationService(@Qualifier("navigationContentService") NavigationService navigationService) {
		this.navigationService = navigationService;
	}

	/**
	 * Returns the status of an import job.
	 * 
	 * @param requestId
	 *            The ID for the request.
	 * @return The status object for this request.
	 * @throws ContentException
	 *             if there is an error getting the status for this request.
	 */
	public ImportStatus getImportStatus(String requestId) throws ContentException {
		return (ImportStatus) this.getStatusFromQueue(requestId);
	}

	/**
	 * Accepts an import request and processes it.
	 * 
	 * @param request
	 *            A representation of an import request.
	 * @throws ContentException
	 *             if there is a problem processing this request.
	 */
	@SuppressWarnings("unchecked")
	public void submitImportRequest(ImportRequest request) throws ContentException {
		// Create status for this request.
		ImportStatus status = new ImportStatus();
		// The status is queued before any work, so getImportStatus can find the request even if
		// initialization fails.
		status.setRequestId(request.getRequestId());
		status.setState(OperationStatus.ExecutionState.SUBMITTED);
		status.setSubmittedDate(new Date());
		addStatusToQueue(status);

		ImportDescriptor descriptor = new ImportDescriptor();
		try {
			// Initialize the request and its content log.
			initializeImportRequest(status, request);

			// Update status
			updateStatus(status);

			ImportOperation operation = request.getOperation();

			// Validate operation contents.
			validateContents(operation);

			// Import the contents.
			importContents(operation, status);

			// Record the content log ID.
			descriptor.setContentLogId(operation.getContentLog().getId());

			// Scrape the content log to build messages.
			scrapeContentLog(descriptor, operation);

		} catch (ContentException e) {
			descriptor.setException(e);
			descriptor.setCompletionState(ResultDescriptor.CompletionState.EXCEPTION);

			// Re-throw the exception
			throw e;
		} catch (Exception e) {
			// Other exceptions are wrapped, so callers only ever see a ContentException.
			ContentException te = new ContentException(e.getLocalizedMessage(), e);
			descriptor.setException(te);
			descriptor.setCompletionState(ResultDescriptor.CompletionState.EXCEPTION);
			throw te;
		} finally {
			// Runs on success, on failure and on a validation abort. The request always ends
			// COMPLETED with its descriptor attached.
			status.setDescriptor(descriptor);
			status.setState(OperationStatus.ExecutionState.COMPLETED);
			status.setCompletedDate(new Date());
			updateStatus(status);
		}
	}

	/**
	 * Validates the contents of an import operation.
	 * 
	 * @param operation
	 *            The import operation whose contents are to be validated.
	 * @throws ContentException
	 *             if an error is encountered while validating the contents.
	 */
	private void validateContents(ImportOperation operation) throws ContentException {
		SelectionModel<ImportNode> model = operation.getSelectionModel();
		// Without a selection model, nothing is checked here. A model whose root has no children
		// is rejected. The first invalid child throws and stops the check.
		if (model != null) {
			ModelRootNode<ImportNode> rootNode = model.getRootNode();
			List<ImportNode> children = rootNode.getChildren();
			if (children == null || children.isEmpty()) {
				throw new EmptySelectionModelException();
			}
			for (ImportNode child : children) {
				validateNode(child, operation);
			}
		}
	}

	/**
	 * Validates the contents of an import operation at the ImportNode level.
	 * 
	 * @param node
	 *            The import node that needs to be validated.
	 * @param operation
	 *            The context import operation.
	 * @throws InvalidModelContentsException
	 *             if there is a constraint failure at this level.
	 */
	private void validateNode(ImportNode node, ImportOperation operation) throws InvalidModelContentsException {
		// Validate state flag
		if (!node.getTransportState().isValidState()) {

			// A. Invalid target for the object
			if (TransportUtil.isObjectStateSet(node, 512)) {
				// Nodes in a valid state skip all checks. Checks A to D run in order and the first
				// match throws. An invalid state that matches none of them passes.
				String msg = Message.format(RB.getStringResource("ImportOperationProcessor.InvalidTargetForObject.fmt.txt", operation
						.getLocale()), getDisplayType(node.getContentObject().getObjectTypeName(), operation.getLocale()), node.toString());
				throw new InvalidModelContentsException(msg);
			}

			// B. Parent permission denied
			if (TransportUtil.isWritePermissionDeniedOnParent(node)) {
				String parentType = "unknown";
				ImportContainerNode container = node.getContainer();
				if (container != null) {
					parentType = getDisplayType(container.getContentObject().getObjectTypeName(), operation.getLocale());
				}
				String msg = Message.format(RB.getStringResource("ImportOperationProcessor.NoWritePermissionOnParent.fmt.txt", operation
						.getLocale()), getDisplayType(node.getContentObject().getObjectTypeName(), operation.getLocale()), node.toString(), parentType);
				throw new InvalidModelContentsException(msg);
			}

			// C. Object exists and write permission not allowed
			if (TransportUtil.isWritePermissionDenied(node)) {
				String msg = Message.format(RB.getStringResource("ImportOperationProcessor.ObjectExistsNoWritePermission.fmt.txt", operation
						.getLocale()), getDisplayType(node.getContentObject().getObjectTypeName(), operation.getLocale()), node.toString());
				throw new InvalidModelContentsException(msg);
			}

			// D. Object exists and read permission is not allowed
			if (TransportUtil.isReadPermissionDenied(node)) {
				String msg = Message.format(RB.getStringResource("ImportOperationProcessor.ObjectExistsNoReadPermission.fmt.txt", operation
						.getLocale()), getDisplayType(node.getContentObject().getObjectTypeName(), operation.getLocale()), node.toString());
				throw new InvalidModelContentsException(msg);
			}
		}
	}

	/**
	 * Performs the necessary initialization operations to properly start an
	 * import operation.
	 * 
	 * @param status
	 *            The status object that will report back the outcome of this
	 *            request.
	 * @param request
	 *            The object representing the request.
	 * @throws ContentException
	 *             if there is an error during the initialization.
	 */
	void initializeImportRequest(ImportStatus status, ImportRequest request) throws ContentException {
		super.initializeRequest(status, request);

		// Initialize the package information.
		ImportOperation operation = request.getOperation();
		String packageId = operation.getPackageId();
		ObjectIdentity objectIdentity = new ObjectIdentity(159L, packageId);
		ExportPackage exportPackage = this.exportPackageService.getPackageById(objectIdentity);
		// An unknown package ID fails the request before any content log is created.
		if (exportPackage == null) {
			throw new ContentException(Message.format(RB.getStringResource("ImportOperationProcessor.InvalidPackageFile.fmt.txt",
					operation.getLocale()), packageId));
		}
		// "kk" yields hours 01 to 24, so the midnight hour is written as 24. For example,
		// 00:30:15.250 gives the time part 243015250.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddkkmmssSSS");
		Date date = new Date();
		ExportPackageLogResponse logResponse = exportPackageService.createLog(exportPackage, operation.getLocale(), "Import log - " + sdf.format(date),
				"Import");
		// Later messages use the package returned by createLog, not the one looked up above.
		exportPackage = logResponse.getExportPackage();
		// submitImportRequest later reads the content log ID from the operation, so it must be
		// attached here.
		operation.setContentLog(logResponse.getContentLog());

		logMessage(operation, 400, Message.format(RB.getStringResource("ImportOperationProcessor.ImportingPackageFile.fmt.txt",
				operation.getLocale()), exportPackage.getName()));

		// Print out the destination path if it exists.
		String targetPath = operation.getTargetContainerPath();
		if (targetPath != null) {
			logMessage(operation, 400,
					Message.format(RB.getStringResource("ImportOperationProcessor.TargetPath.fmt.txt", operation.getLocale()), targetPath));
		}

		if (operation.isNewObjectsOnly()) {
			logMessage(operation, 400,
					RB.getStringResource("ImportOperationProcessor.NewOnly.txt", operation.getLocale()));
		}
	}

	/**
	 * Imports the contents of the operation, applying connection mappings,
	 * substitutions and localizations.
	 * 
	 * @param operation
	 *            A representation of an import operation.
	 * @param status
	 *            A representation of the import status.
	 * @throws ContentException
	 *             if there is an error importing contents.
	 */
	private void importContents(ImportOperation operation, ImportStatus status) throws ContentException {

		// Load up the node map.
		Map<ImportSupportService, OperationNodeHolder<ImportNode>> nodeMap = new LinkedHashMap<ImportSupportService, OperationNodeHolder<ImportNode>>();
		// The LinkedHashMap keeps services in the order their first node appears, and that is the
		// order handed to the ordering utility.
		List<ImportNode> importNodes = operation.getImportNodes();
		ImportSupportService svc = null;
		for (ImportNode node : importNodes) {
			// Skip disabled and skipped nodes.
			if (TransportUtil.isDisabled(node) || node.getTransportState().isStateSet(4096)) {
				continue;
			}
			node.setProcessingState(NodeProcessingState.PENDING);
			long nodeType = node.getObjectType();
			// A node whose type has no import support service is already marked PENDING, but it is
			// never grouped. It is neither validated by a service nor imported.
			svc = (ImportSupportService) operationManager.getSupportService(nodeType, ContentOperationManager.OperationType.IMPORT);
			if (svc != null) {
				OperationNodeHolder<ImportNode> holder = nodeMap.get(svc);
				if (holder == null) {
					holder = new OperationNodeHolder<ImportNode>();
					nodeMap.put(svc, holder);

					// Initialize the status for the type associated with this
					// support service.
					setTypeStatus(status, holder.getObjectTypes(), OperationStatus.ExecutionState.NOT_STARTED);

				}
				holder.addNode(node);
			}
		}

		// Calculate the proper object type / import order.
		List<ImportSupportService> orderedImportList = calculateImportOrder(operation, nodeMap);

		// Apply a transport mapping if one exists.
		applyTransportMapping(operation, importNodes);

		// Once the mapping file (if it exists) has been applied, ask each of
		// the support services to validate the objects that are being imported.
		boolean abortImport = validateImportContents(operation, orderedImportList, nodeMap);
		// On abort nothing is imported and the method returns normally. The request still
		// completes, and its content log is still scraped.
		if (abortImport) {
			logMessage((TransportOperation) operation, 100,
					RB.getStringResource("ImportOperationProcessor.AbortOperation.txt", operation.getLocale()));
			return;
		}

		// Now do the import...
		// First get a reference to the export package.
		String packageid = operation.getPackageId();
		// The package is fetched again using the same identity form as in initializeImportRequest.
		ObjectIdentity objectIdentity = new ObjectIdentity(159L, packageid);
		ExportPackage exportPackage = exportPackageService.getPackageById(objectIdentity);

		// Initialize the data substitution mappings for message processing.
		SubstitutionPropertiesManager subpropManager = initializeSubstitutionMappings(operation, exportPackage, streamService);

		// Initialize the data localization mappings for message processing.
		LocalizablePropertiesManager locpropManager = initializeLocalizationMappings(operation, exportPackage, streamService);

		// Now import the contents after importing any substitution data.
		boolean firstPass = true;
		boolean overrideDeferalls = false;
		int deferCount = 0;
		// The loop always runs once, then repeats while any service reported deferrals. Each pass
		// compares its total with the previous pass. An unchanged total turns on
		// overrideDeferalls, so the next pass imports deferred nodes anyway, and a second
		// unchanged total ends the loop. Example: totals 3 then 3 switch the override on; the
		// third pass imports those three nodes, still counts 3, and breaks. Totals that keep
		// changing, such as 3 then 1, continue without the override.
		while (firstPass || deferCount > 0) {
			firstPass = false;
			int initialDeferrals = deferCount;
			// Reset so that we get an accurate count on this pass.
			deferCount = 0;
			// Iterate over a copy, because services are removed from orderedImportList inside this
			// loop. Removing from the list being iterated would throw
			// ConcurrentModificationException.
			ImportSupportService[] svcArray = orderedImportList.toArray(new ImportSupportService[orderedImportList.size()]);
			for (ImportSupportService supportSvc : svcArray) {
				OperationNodeHolder<ImportNode> holder = nodeMap.get(supportSvc);
				// A service visited in several passes goes to RUNNING and then COMPLETED on each
				// pass. It is marked COMPLETED even when its import threw.
				if (holder != null) {
					// Update the status for the type associated with this
					// support service to "running".
					setTypeStatus(status, holder.getObjectTypes(), OperationStatus.ExecutionState.RUNNING);

					// Explicit try/catch for service errors only; a
					// FatalContentException is rethrown.
					try {
						// Import the nodes;
						int count = executeImport(operation, supportSvc, holder, overrideDeferalls, exportPackage, subpropManager, locpropManager);
						// A service returning zero is dropped, so later passes revisit only
						// services that still had deferrals. A service whose import threw is
						// neither counted nor dropped, so it is tried again if another pass runs.
						if (count > 0) {
							deferCount += count;
							logMessage(operation, 500, "Processing " + count
									+ " deferrals during the import request: " + supportSvc.getClass().getName());
						} else {
							// Remove the service from the list to process - we
							// no longer need to process it.
							orderedImportList.remove(supportSvc);
						}
					} catch (FatalContentException e) {
						throw e;
					} catch (ContentException e) {
						// If there is an error, log it and continue.
						logMessage(operation, 100,
								Message.format(RB.getStringResource("ImportOperationProcessor.ImportError.fmt.txt", operation.getLocale()), e
										.getLocalizedMessage()));
						logMessage(operation, 500, "Cause", e);
					} finally {
						// Finished this pass, update the status for the types
						// associated with this service.
						setTypeStatus(status, holder.getObjectTypes(), OperationStatus.ExecutionState.COMPLETED);

					}
				}
			}
			// Check to see if any deferrals were processed during this pass of
			// the list.
			if (deferCount > 0 && initialDeferrals == deferCount) {
				// There were deferrals that could not be cleared.
				if (overrideDeferalls) {
					// Deferrals were already overridden on a previous pass;
					// another pass will not help. Break out of the loop.
					break;
				}
				// Import the deferred nodes on the next pass anyway.
				overrideDeferalls = true;
			}
		}
	}

	/**
	 * Calculates an import ordering based on the specified operation and node map.
	 * 
	 * @param operation The import operation.
	 * @param nodeMap A collection of the nodes that need to be ordered. The key value is
	 * the support service associated with all of the nodes that in the value list.
	 * @return A list of support services in the order in which nodes must be imported.
	 */
	private List<ImportSupportService> calculateImportOrder(ImportOperation operation,
			Map<ImportSupportService, OperationNodeHolder<ImportNode>> nodeMap) {
		logMessage(operation, 500, RB.getStringResource("ImportOperationProcessor.CalculatingOrder.txt", operation
				.getLocale()));

		/*
		 * Rebuild the map, using lists instead of the holder type.
		 */
		Map<ImportSupportService, List<ImportNode>> unorderedMap = new LinkedHashMap<ImportSupportService, List<ImportNode>>(nodeMap.size());
		for (ImportSupportService supportSvc : nodeMap.keySet()) {
			OperationNodeHolder<ImportNode> holder = nodeMap.get(supportSvc);
			unorderedMap.put(supportSvc, holder.getNodes());
		}

		// Calculate the proper object type / import order.
		ImportOrderingUtil orderingUtil = new ImportOrderingUtil(operationManager);
		List<ImportSupportService> orderedImportList = orderingUtil.setImportOrder(unorderedMap);

		return orderedImportList;
	}

	/**
	 * Validates the set of nodes to be imported.
	 * 
	 * @param operation
	 *            The import operation.
	 * @param orderedImportList
	 *            The support services whose nodes are to be validated.
	 * @param nodeMap
	 *            The nodes to validate, keyed by the support service
	 *            associated with them.
	 * @return True if the import must be aborted; otherwise, false.
	 * @throws ContentException
	 *             if there is an error in a service while validating the nodes.
	 */
	boolean validateImportContents(ImportOperation operation, List<ImportSupportService> orderedImportList,
			Map<ImportSupportService, OperationNodeHolder<ImportNode>> nodeMap) throws ContentException {

		boolean abortImport = false;
		for (ImportSupportService supportSvc : orderedImportList) {
			OperationNodeHolder<ImportNode> holder = nodeMap.get(supportSvc);
			if (holder == null) {
				continue;
			}

			/**
			 * Validate each node, first at this level, then by the support
			 * service.
			 */
			Map<ImportNode, String> invalidNodeCache = new LinkedHashMap<ImportNode, String>();
			// Unlike validateContents, which throws on the first invalid top-level child, failures
			// here are collected so the support service still validates the whole set.
			for (ImportNode node : holder.getNodes()) {
				try {
					validateNode(node, operation);
				} catch (InvalidModelContentsException e) {
					invalidNodeCache.put(node, e.getMessage());
				}
			}

			try {
				supportSvc.validateContents(holder.getNodes(), operation);
			} catch (InvalidModelContentsException e) {
				Map<OperationNode, String> invalidNodes = e.getInvalidNodes();
				if (invalidNodes != null) {
					for (OperationNode opNode : invalidNodes.keySet()) {
						if (opNode instanceof ImportNode) {
							// This put replaces any reason recorded by validateNode, so a node
							// flagged by both checks keeps the support service's reason. Reported
							// nodes that are not ImportNode instances are ignored.
							invalidNodeCache.put((ImportNode) opNode, invalidNodes.get(opNode));
						}
					}
				}
			} catch (ContentException e) {
				throw e;
			}

			if (invalidNodeCache.size() > 0) {
				ConnectionMappingUtil mappingUtil = new ConnectionMappingUtil();

				// Retrieve the connection points of all import nodes.
				Set<ConnectionPoint> connectionPoints = mappingUtil.getConnectionPoints(operation.getImportNodes(), false, false);

				// Connection points are gathered from all import nodes of the operation, not only
				// this service's. Each is matched to a node by case-insensitive source ID, and the
				// first match wins.
				for (ImportNode node : invalidNodeCache.keySet()) {

					ConnectionPoint foundCP = null;
					String id = node.getId();
					for (ConnectionPoint cp : connectionPoints) {
						if (id.equalsIgnoreCase(cp.getSourceId())) {
							foundCP = cp;
							break;
						}
					}

					/**
					 * If the node is an inactive connection point and it is
					 * associated with other valid nodes that are being
					 * imported, the import must be aborted.
					 */
					boolean error = false;
					// An invalid node aborts the import when its inactive connection point is
					// still used by a valid import node. Any other invalid node is logged and
					// removed from the holder, and the import goes on without it. The outer loop
					// keeps running after an abort, so every invalid node is reported.
					if (foundCP != null && !foundCP.isActive()) {
						List<TransportNode> nodes = foundCP.getAssociatedObjects();
						for (TransportNode tn : nodes) {
							if (tn instanceof ImportNode && TransportUtil.isValid((ImportNode) tn)) {
								error = true;
								break;
							}
						}
					}

					String displayType = getDisplayType(node.getContentObject().getObjectTypeName(), operation.getLocale());
					String reason = invalidNodeCache.get(node);

					if (error) {
						abortImport = true;

						String msg = Message.format(RB.getStringResource("ImportOperationProcessor.InvalidNodesAbort.fmt.txt", operation
								.getLocale()), displayType, node.toString(), reason);
						logMessage(operation, 100, msg);
					} else {
						String msg = Message.format(RB.getStringResource("ImportOperationProcessor.InvalidNodes.fmt.txt", operation
								.getLocale()), displayType, node.toString(), reason);
						logMessage(operation, 200, msg);
						holder.removeNode(node);
					}
				}
			}
		}

		return abortImport;
	}

	/**
	 * Executes an import operation for a specific service against the node in
	 * the holder.
	 * 
	 * @param operation
	 *            The overall import operation.
	 * @param supportSvc
	 *            The support service to use to process the import.
	 * @param holder
	 *            The node holder that contains the associated nodes to import.
	 * @param overrideDeferalls
	 *            Whether or not to override deferrals.
	 * @param exportPackage
	 *            The content package that holds the import contents.
	 * @param subpropManager
	 *            The substitution properties manager.
	 * @param locpropManager
	 *            The localization properties manager.
	 * @return The number of deferrals encountered during this processing step.
	 * @throws ContentException
	 *             if there is an error during the import.
	 */
	private int executeImport(ImportOperation operation, ImportSupportService supportSvc, OperationNodeHolder<ImportNode> holder,
			boolean overrideDeferalls, ExportPackage exportPackage, SubstitutionPropertiesManager subpropManager,
			LocalizablePropertiesManager locpropManager) throws ContentException {
		int deferCount = 0;
		Set<ImportNode> incompleteNodes = null;

		List<ImportNode> nodes = holder.getNodes();
		List<ImportNode> nodesToImport = new ArrayList<ImportNode>(nodes.size());
		for (ImportNode node : nodes) {
			// Never import skipped nodes.
			if (node.getTransportState().isStateSet(4096)) {
				continue;
			}
			// Nodes in any processing state other than PENDING, DEFERRED or INCOMPLETE are never
			// imported here.
			if ((node.getProcessingState() == NodeProcessingState.PENDING)
					|| (node.getProcessingState() == NodeProcessingState.DEFERRED)) {
				// Without the override, a deferred node is counted and left out of this pass with
				// its processing state unchanged. With the override it is counted, imported now
				// and marked INCOMPLETE afterwards. Both paths add to the returned count, which
				// lets the caller's loop detect a pass that cleared nothing.
				if (isDeferral(node, holder, operation)) {
					if (!overrideDeferalls) {
						deferCount++;
						continue;
					} else {
						if (incompleteNodes == null) {
							incompleteNodes = new HashSet<ImportNode>();
						}
						incompleteNodes.add(node);
						deferCount++;
					}
				}
				nodesToImport.add(node);
				if (node.getProcessingState() == NodeProcessingState.DEFERRED) {
					node.setProcessingState(NodeProcessingState.PENDING);
				}
			} else if (node.getProcessingState() == NodeProcessingState.INCOMPLETE) {
				// Only new objects are imported again. An incomplete node that overwrites is
				// logged and stays INCOMPLETE; one that does neither is ignored.
				if (TransportUtil.isCreating(node)) {
					/**
					 * A circular reference left this node incomplete. The
					 * object is new on the target, so change its state and
					 * import it again.
					 */
					TransportState state = node.getTransportState();
					state.removeState(2);
					state.addState(4);
					nodesToImport.add(node);
					node.setProcessingState(NodeProcessingState.PENDING);

					String msg = Message.format(RB.getStringResource("ImportOperationProcessor.CircularFound.fmt.txt", operation.getLocale()),
							getDisplayType(node.getContentObject().getObjectTypeName(), operation.getLocale()), node.toString());
					logMessage(operation, 400, msg);
				} else if (TransportUtil.isOverwriting(node)) {
					String msg = Message.format(RB.getStringResource("ImportOperationProcessor.IncompleteImport.fmt.txt", operation.getLocale()),
							getDisplayType(node.getContentObject().getObjectTypeName(), operation.getLocale()), node.toString());

					logMessage(operation, 200, msg);
				}
			}
		}

		// Mappings follow each service's objects and cover only the nodes just imported. Nodes
		// deferred in this pass get their mappings in the pass that imports them.
		if (nodesToImport.size() > 0) {
			// Now do the import.
			supportSvc.importObjects(nodesToImport, operation);

			// Now import any mappings for the set of nodes that was just
			// imported.
			importMappings(nodesToImport, operation, exportPackage, subpropManager, locpropManager);

			// The deferred nodes that were imported anyway are incomplete.
			if (incompleteNodes != null) {
				// Set after importObjects and importMappings, so these nodes are PENDING during
				// the import. Whatever state the service gave them is replaced with INCOMPLETE.
				for (ImportNode node : incompleteNodes) {
					node.setProcessingState(NodeProcessingState.INCOMPLETE);
				}
			}
		}

		return deferCount;
	}

	/**
	 * Returns whether or not this node results in a deferral.
	 * 
	 * @param node
	 *            The node that might create a deferral.
	 * @param holder
	 *            The overall collection of nodes being imported.
	 * @param operation
	 *            The import operation.
	 * @return True if this node results in a deferral; otherwise, false.
	 */
	private boolean isDeferral(ImportNode node, OperationNodeHolder<ImportNode> holder, ImportOperation operation) {
		boolean deferral = false;

		List<ConnectionPoint> cps = node.getConnectionPoints();
		if (cps != null && !cps.isEmpty()) {
			for (ConnectionPoint cp : cps) {
				// A node defers only when all of these hold: one of its connection points is
				// inactive and has no target; the node named by that point's source ID exists in
				// this operation without a target ID; and that node belongs to a different holder.
				// Nodes in the same holder go into the same importObjects call, so they never
				// defer each other. A target of "" is not null and counts as mapped here.
				if (!cp.isActive() && cp.getTargetId() == null) {
					ImportNode associatedNode = operation.getOperationNode(cp.getSourceId());
					if (associatedNode != null && associatedNode.getTargetId() == null) {
						if (!holder.containsNode(associatedNode)) {
							deferral = true;
							break;
						}
					}
				}
			}
		}

		return deferral;
	}

	/**
	 * Applies the mapping to a collection of import nodes.
	 * 
	 * @param operation
	 *            The import operation.
	 * @param importNodes
	 *            The nodes to associate the mappings with.
	 * @throws ContentException
	 *             if there is an error applying the mapping.
	 */
	void applyTransportMapping(ImportOperation operation, List<ImportNode> importNodes) throws ContentException {
		TransportMapping mapping = operation.getTransportMapping();
		// mapUnresolvedConnections runs in both branches. With a mapping file, prompted
		// connections are mapped first. The unresolved pass only touches connections whose target
		// is still null, so targets from the mapping file win over the default algorithm.
		if (mapping == null) {
			// While there is no valid mapping file at this point, this step
			// will still set connection points associated with objects that
			// remain constant across systems.
			mapUnresolvedConnections(operation, importNodes);
		} else {
			// Apply any connection mappings for mapping prompts first.
			mapPromptedConnections(operation, mapping);

			// For those connection mappings that cannot be defined by a
			// specific source-to-target relationship, the defined algorithm
			// will be used instead.
			mapUnresolvedConnections(operation, importNodes);
		}
	}

	/**
	 * Maps the connections that are associated with a mapping prompt.
	 * 
	 * @param operation
	 *            The import operation.
	 * @param mapping
	 *            The mapping file.
	 * @throws ContentException
	 *             if there is an error mapping connections for prompts.
	 */
	private void mapPromptedConnections(ImportOperation operation, TransportMapping mapping) throws ContentException {
		logMessage(operation, 400, Message.format(RB.getStringResource(
				"ImportOperationProcessor.ResolvingConnections.MappingFile.fmt.txt", operation.getLocale()), mapping.getName()));

		TransportPromptUtil promptUtil = new TransportPromptUtil();
		TransportPromptModel promptModel = promptUtil.getPromptModel(operation, null, true);
		if (promptModel != null) {
			List<TransportPromptGroup> promptGroups = promptModel.getPromptGroups();
			if (promptGroups != null) {
				for (TransportPromptGroup promptGroup : promptGroups) {
					List<TransportPrompt> prompts = promptGroup.getPrompts();
					if (prompts != null) {
						for (TransportPrompt prompt : prompts) {
							mapPromptedConnection(prompt, promptUtil, operation, mapping);
						}
					}
				}
			}
		}
	}

	/**
	 * Performs the mapping of the specified prompt to the connection points that
	 * are associated with it.
	 * 
	 * @param prompt The prompt that needs to be mapped.
	 * @param promptUtil A utility for handling prompts.
	 * @param operation The import operation.
	 * @param mapping The transportation mapping file.
	 * @throws ContentException if there is an error mapping the prompt.
	 */
	private void mapPromptedConnection(TransportPrompt prompt, TransportPromptUtil promptUtil, ImportOperation operation,
			TransportMapping mapping) throws ContentException {
		// If the prompt has already been mapped, don't map it again.
		if (!prompt.isMapped()) {
			try {
				MappingResponse response = promptUtil.mapPrompt(prompt, operation, mapping);
				if (response != null) {
					// Later failures are processed against the operation returned by the mapping.
					// A null response, a null validation or a SUCCESS state needs no action.
					operation = (ImportOperation) response.getOperation();
					ValidationResponse validation = response.getValidation();
					if (validation != null && validation.getState() != ValidationState.SUCCESS) {
						String msg = validation.getMessage();
						// When validation gives no message, a default is built from the owning
						// group, with separate text for substitution groups. Without an owning
						// group, the message stays empty.
						if (msg == null || msg.length() == 0) {
							if (prompt.getOwningGroup() != null) {
								if (prompt.getOwningGroup().getType() == Type.SUBSTITUTION) {
									msg = getDefaultSubstitutionMappingMessage(operation, prompt.getOwningGroup().getTypeLabel(),
											prompt.getTargetValue());
								} else {
									msg = getDefaultMappingMessage(operation, prompt.getOwningGroup().getTypeLabel(), prompt
											.getTargetValue());
								}
							}
							validation.setMessage(msg);
						}
						processMappingFailure(operation, validation);
					}
				}
			} catch (ContentException e) {
				// Any ContentException from mapping, whatever its subtype, reaches the caller as a
				// plain ContentException wrapping the original.
				throw new ContentException(e.getLocalizedMessage(), e);
			}
		}
	}

	/**
	 * Maps the unresolved connections using the algorithm defined by the same
	 * connection's mapping type.
	 * 
	 * @param operation
	 *            The import operation.
	 * @param importNodes
	 *            The nodes to associate the mappings with.
	 * @throws ContentException
	 *             if there is an error mapping the objects.
	 */
	private void mapUnresolvedConnections(ImportOperation operation, List<ImportNode> importNodes) throws ContentException {
		logMessage(operation, 400, RB.getStringResource(
				"ImportOperationProcessor.ResolvingConnections.Unmapped.txt", operation.getLocale()));

		ConnectionMappingUtil mappingUtil = new ConnectionMappingUtil();

		// Get the connection points grouped by mapping type.
		Map<ConnectionMapping, List<ConnectionPoint>> cpCache = mappingUtil.getConnectionsByMapping(operation, importNodes, false, true);

		/*
		 * First run a first pass for objects that need to initialize mapping
		 * data structures with the pre-mapped connections.
		 */
		for (ConnectionMapping mapping : cpCache.keySet()) {
			// Every initializer runs before any default mapping, so each sees the connections
			// already mapped by prompts. Each receives a copy of its list, so changes it makes do
			// not alter cpCache.
			if (mapping instanceof MappingInitialization) {
				List<ConnectionPoint> cps = cpCache.get(mapping);
				if (cps != null) {
					((MappingInitialization) mapping).initialize(operation, new ArrayList<ConnectionPoint>(cps));
				}
			}
		}

		/*
		 * Then run through the mapped objects and set the target ID according to
		 * the mapping type rules.
		 */
		for (ConnectionMapping mapping : cpCache.keySet()) {
			List<ConnectionPoint> cpList = cpCache.get(mapping);
			if (cpList == null || cpList.isEmpty()) {
				continue;
			}
			String displayType = mapping.getMappingName();
			if (mapping instanceof PromptedConnectionMapping) {
				displayType = ((PromptedConnectionMapping) mapping).getTypeLabel(operation.getLocale());
			}

			for (ConnectionPoint cp : cpList) {
				// Only active connections still lacking a target are mapped here.
				if (cp.isActive() && cp.getTargetId() == null) {
					try {
						String targetId = mapping.findDefaultMapping(cp, operation);
						// A null result is reported as a mapping failure. An empty string is
						// accepted and stored as the target, with no path lookup.
						if (targetId == null) {
							// No mapping was found; report it below.
							throw new ConnectionNotMappedException();
						}
						if (targetId.isEmpty()) {
							cp.setTargetId("");
						} else {
							cp.setTargetId(targetId);
							if (cp instanceof ContentConnectionPoint) {
								long type = ((ContentConnectionPoint) cp).getObjectType();
								ObjectIdentity identity = new ObjectIdentity(type, targetId);
								// The target path is set only when the target resolves through the
								// navigation service to a ContentNode; otherwise it stays unset.
								NavigationNode navNode = navigationService.getObjectById(identity);
								if (navNode != null) {
									ContentComponent comp = navNode.getContentObject();
									if (comp instanceof ContentNode) {
										String targetPath = ((ContentNode) comp).getPath();
										((ContentConnectionPoint) cp).setTargetPath(targetPath);
									}
								}
							}
						}
					} catch (ConnectionNotMappedException e) {
						String displayValue = cp.getName();

						// For content connection points, the source path is shown in messages in
						// place of the name when it is present.
						if (cp instanceof ContentConnectionPoint) {
							String path = ((ContentConnectionPoint) cp).getSourcePath();
							if (path != null) {
								displayValue = path;
							}
						}

						ValidationResponse validation = e.getValidation();
						String validationMsg = validation.getMessage();

						String msg = null;
						if (validationMsg == null || validationMsg.length() == 0) {
							msg = getDefaultMappingMessage(operation, displayType, displayValue);
						} else {
							msg = Message.format(RB.getStringResource("ImportOperationProcessor.ConnectionMappingFailure.WithMsg.fmt.txt",
									operation.getLocale()), displayType, displayValue, validationMsg);
						}
						validation.setMessage(msg);

						// An ERROR state throws from here and ends the whole mapping step.
						// Warnings and information are logged, and mapping continues with the next
						// connection.
						processMappingFailure(operation, validation);
					}
				}
			}
		}
	}

	/**
	 * Performs the appropriate actions for mapping actions that result in an
	 * validation error.
	 * 
	 * @param operation
	 *            The current import operation.
	 * @param validation
	 *            The validation response for a mapping request.
	 * @throws ContentException
	 *             if there is an unrecoverable mapping failure.
	 */
	private void processMappingFailure(ImportOperation operation, ValidationResponse validation) throws ContentException {
		String msg = validation.getMessage();
		ValidationState state = validation.getState();
		// A null state is ignored, as is any state not listed below.
		if (state != null) {
			switch (state) {
			case ERROR:
				throw new ContentException(msg);
			case WARNING:
				logMessage(operation, 200, msg);
				break;
			case INFORMATION:
				logMessage(operation, 400, msg);
				break;
			}
		}
	}

	/**
	 * Returns the default message for a mapping file failure.
	 * 
	 * @param operation
	 *            The import operation.
	 * @param typeLabel
	 *            The string representation of the type of object that is being
	 *            mapped.
	 * @param targetValue
	 *            The name of the target object that is to be mapped.
	 * @return A default error message string for a mapping failure.
	 */
	private String getDefaultMappingMessage(ImportOperation operation, String typeLabel, String targetValue) {
		return Message.format(RB.getStringResource("ImportOperationProcessor.ConnectionMappingFailure.fmt.txt", operation.getLocale()), typeLabel,
				targetValue);
	}

	/**
	 * Returns the default message for a substitution mapping file failure.
	 * 
	 * @param operation
	 *            The import operation.
	 * @param typeLabel
	 *            The string representation of the type of object that is being
	 *            mapped.
	 * @param targetValue
	 *            The name of the target object that is to be mapped.
	 * @return A default error message string for a substitution mapping
	 *         failure.
	 */
	private String getDefaultSubstitutionMappingMessage(ImportOperation operation, String typeLabel, String targetValue) {
		return Message.format(RB.getStringResource("ImportOperationProcessor.SubstitutionMappingFailure.fmt.txt", operation.getLocale()), typeLabel,
				targetValue);
	}

	/**
	 * Initialize all data substitution mapping data structures, as well as loading the substitution
	 * properties from the export package.
	 * 
	 * @param operation The import operation to which the substitutions should be applied.
	 * @param exportPackage The export package that contains the data substitutions.
	 * @param streamSvc The stream service that will be used to source all associated files.
	 * @return A substitution properties manager.
	 */
	private SubstitutionPropertiesManager initializeSubstitutionMappings(ImportOperation operation, ExportPackage exportPackage, StreamService streamSvc) {
		SubstitutionPropertiesManager subpropManager = null;
		try {
			// Failures are logged, not thrown, so the import continues without substitutions. If
			// construction succeeded but loading failed, the partly loaded manager is still
			// returned.
			subpropManager = new SubstitutionPropertiesManager(operationManager, dataSubstitutionService);
			subpropManager.setContentLoggingService(contentLoggingService);
			subpropManager.loadSubstitutionProperties(operation, exportPackage, streamService);
		} catch (Exception e) {
			logMessage(operation, 200, e.getLocalizedMessage());
			logMessage(operation, 500, "Cause:", e);
		}
		return subpropManager;
	}

	/**
	 * Initialize all localization mapping data structures, as well as loading the localization
	 * properties from the export package.
	 * 
	 * @param operation The import operation to which the localizations should be applied.
	 * @param exportPackage The export package that contains the localizations.
	 * @param streamSvc The stream service that will be used to source all associated files.
	 * @return A localization properties manager, or null if the operation does not localize.
	 */
	private LocalizablePropertiesManager initializeLocalizationMappings(ImportOperation operation, ExportPackage exportPackage, StreamService streamSvc) {
		LocalizablePropertiesManager locpropManager = null;
		// Stays null unless the operation requests localization.
		if (operation.isLocalize()) {
			try {
				locpropManager = new LocalizablePropertiesManager(operationManager, dataLocalizationService);
				locpropManager.setContentLoggingService(contentLoggingService);
				locpropManager.loadLocalizableProperties(operation, exportPackage, streamService);
			} catch (Exception e) {
				logMessage(operation, 200, e.getLocalizedMessage());
				logMessage(operation, 500, "Cause:", e);
			}
		}
		return locpropManager;
	}

	/**
	 * Performs the import of associated mappings for the nodes.
	 * 
	 * @param importNodes
	 *            The nodes that were just imported.
	 * @param operation
	 *            The import operation.
	 * @param exportPackage
	 *            The export package that holds the import contents.
	 * @param subpropManager
	 *            The substitution properties manager, or null.
	 * @param locpropManager
	 *            The localization properties manager, or null.
	 */
	private void importMappings(List<ImportNode> importNodes, ImportOperation operation, ExportPackage exportPackage,
			SubstitutionPropertiesManager subpropManager, LocalizablePropertiesManager locpropManager) {
		
		// Now import substitution data for the objects that were just imported.
		if (subpropManager != null) {
			// Errors are logged so that a failing substitution or localization import never fails
			// the object import. Substitutions are imported before localizations.
			try {
				subpropManager.importSubstitutions(importNodes, operation, exportPackage, streamService);
			} catch (Exception e) {
				logMessage(operation, 200, e.getLocalizedMessage());
				logMessage(operation, 500, "Cause:", e);
			}
		}
		
		// Import any new or modified localized objects.
		if (locpropManager != null) {
			try {
				locpropManager.importLocalizationChanges(importNodes, operation, exportPackage, streamService);
			} catch (Exception e) {
				logMessage(operation, 200, e.getLocalizedMessage());
				logMessage(operation, 500, "Cause:", e);
			}
		}
	}

}
