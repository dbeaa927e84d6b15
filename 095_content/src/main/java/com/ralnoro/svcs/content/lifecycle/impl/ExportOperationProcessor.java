/*
 * Runs one export request on the calling thread. It queues a SUBMITTED status, creates the export
 * package and its content log, groups the selected nodes by the export support service registered
 * for their object type, validates them and drops invalid ones, then runs each service in turn.
 * After that it adds a package summary and substitution and localizable properties, updates the
 * package, and logs connection mappings. initializeExportRequest must run first, because it stores
 * the content log and package id on the operation and every later step reads them. The status is
 * pushed back to the shared queue at each stage and always ends as COMPLETED.
 */
package com.ralnoro.svcs.content.lifecycle.impl;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.FatalContentException;
import com.ralnoro.svcs.content.lifecycle.client.ExportDescriptor;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.client.ExportStatus;
import com.ralnoro.svcs.content.lifecycle.client.InvalidModelContentsException;
import com.ralnoro.svcs.content.lifecycle.client.OperationNode;
import com.ralnoro.svcs.content.lifecycle.client.OperationStatus;
import com.ralnoro.svcs.content.lifecycle.client.ResultDescriptor;
import com.ralnoro.svcs.content.lifecycle.client.SelectionModel;
import com.ralnoro.svcs.content.lifecycle.client.TransportOperation;
import com.ralnoro.svcs.content.lifecycle.impl.model.ExportModelDAO;
import com.ralnoro.svcs.content.lifecycle.spi.ExportResult;
import com.ralnoro.svcs.content.lifecycle.spi.ExportSupportService;
import com.ralnoro.svcs.content.logging.client.util.ContentLoggingUtil;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportPackageLogResponse;
import com.ralnoro.svcs.content.transport.client.mapping.TransportPrompt;
import com.ralnoro.svcs.content.transport.client.mapping.TransportPromptGroup;
import com.ralnoro.text.Message;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ExportOperationProcessor extends AbstractPromotionProcessor {
	
	private static final Logger log = Logger.getLogger(ExportOperationProcessor.class);
	
	/**
	 * Used only to read the selected export nodes out of the operation's selection model.
	 */
	private ExportModelDAO modelDAO;

	public ExportOperationProcessor() {
		super("Export Framework");
	}
	
	@Autowired
	public void setModelDao(ExportModelDAO dao){
		this.modelDAO = dao;
	}
	
	/**
	 * Reads from the queue kept by the superclass. The cast relies on the entry for this id having
	 * been stored as an ExportStatus, as submitExportRequest does.
	 */
	public ExportStatus getExportStatus(String requestId) throws ContentException {
		return (ExportStatus)getStatusFromQueue(requestId);
	}
	
	public void submitExportRequest(ExportRequest request) throws ContentException {
		
		ExportStatus status = new ExportStatus();
		status.setRequestId(request.getRequestId());
		status.setState(OperationStatus.ExecutionState.SUBMITTED);
		status.setSubmittedDate(new Date());
		// The status is queued before the try block, so a status exists for this id even when
		// initialization fails.
		addStatusToQueue(status);
		
		ExportDescriptor descriptor = new ExportDescriptor();

		
		try{
			// initialize the export operation and create a content log
			initializeExportRequest(status, request);
			// Pushes the status again after initialization, so the queued copy reflects any
			// changes made while the request was set up.
			updateStatus(status);

			ExportOperation operation = request.getOperation();
			
			// export the contents
			List<ExportNode> exportedNodes = exportContents(operation, status);
			
			// add the package summary, substitution properties etc.
			finalizeExport(operation, exportedNodes);
			
			descriptor.setPackageId(operation.getPackageId());
			// The content log is non-null here only because initializeExportRequest set it.
			// Running these steps in another order would fail with a NullPointerException.
			descriptor.setContentLogId(operation.getContentLog().getId());

			// Finally, scrape the content log for errors, warnings and info messages
			scrapeContentLog(descriptor, operation);
		}
		catch(ContentException e){
			// The failure is recorded on the descriptor and also rethrown, so a synchronous caller
			// sees the exception directly.
			descriptor.setException(e);
			descriptor.setCompletionState(ResultDescriptor.CompletionState.EXCEPTION);
			throw e;
		}
		catch(Exception e){
			// Any other exception, including a runtime one, is wrapped, so callers only ever
			// receive a ContentException.
			ContentException te = new ContentException(e.getLocalizedMessage(), e);
			descriptor.setException(te);
			descriptor.setCompletionState(ResultDescriptor.CompletionState.EXCEPTION);
			throw te;
		}
		finally{
			// This runs on success and on failure alike, so the execution state always ends as
			// COMPLETED. Whether the export failed is read from the descriptor's completion state,
			// not from the execution state.
			status.setDescriptor(descriptor);
			status.setState(OperationStatus.ExecutionState.COMPLETED);
			status.setCompletedDate(new Date());
			updateStatus(status);
		}
	}
	
	protected void initializeExportRequest(ExportStatus status, ExportRequest request) throws ContentException {
		
		// initializes the request, creates the package and a content log

		initializeRequest(status, request);
		
		String packageName = request.getPackageFileName();
		ExportOperation operation = request.getOperation();
		
		ExportPackage exportPackage = new ExportPackage();
		exportPackage.setName(packageName);
		
		try{
			// The package returned by the service replaces the local object that carried only the
			// name.
			exportPackage = exportPackageService.create(exportPackage, request.getParentFolder());
			ExportPackageLogResponse logResponse = exportPackageService.createLog(exportPackage,
					operation.getLocale(), "Export", "Export");
			// The package from the log response replaces the created one, and its id is the one
			// stored on the operation at the end of this method.
			exportPackage = logResponse.getExportPackage();
			operation.setContentLog(logResponse.getContentLog());
			logMessage(operation, 400,
					Message.format(RB.getStringResource("ExportOperationProcessor.ExportingPackage.fmt.txt",
							operation.getLocale()), exportPackage.getName()));
		}
		catch(Exception ex){
			// Any failure in creating the package or its log is wrapped, and the operation then
			// never receives a package id.
			throw new ContentException(ex.getMessage(), ex);
		}

		operation.setPackageId(exportPackage.getId());
	}
	
	/**
	 * Exports all selected contents to the Export Package
	 * 
	 * @param operation the ExportOperation being processed
	 * @param status tracks overall status for the export
	 * @throws ContentException if the selection model is not populated or the export fails
	 */
	private List<ExportNode> exportContents(ExportOperation operation, ExportStatus status) throws ContentException {
		// Next, group objects by support service and execute each support service
		SelectionModel<ExportNode> model = operation.getSelectionModel();
		// An export cannot proceed without a populated model that has a root node.
		if(model == null || model.getRootNode() == null){
			throw new ContentException(RB.getStringResource("ExportServiceImpl.modelmustbepop.txt", operation.getLocale()));
		}
		
		// A LinkedHashMap keeps services in the order their first node appears. For nodes of types
		// A, B, A where both types map to service S, there is one holder for S with all three
		// nodes, and S runs once.
		Map<ExportSupportService, OperationNodeHolder<ExportNode>> nodeMap = 
				new LinkedHashMap<ExportSupportService, OperationNodeHolder<ExportNode>>();
		
		// retrieve selected export nodes from model
		List<ExportNode> selectedNodes = modelDAO.getSelectedExportNodes(model);
		for(ExportNode node : selectedNodes){
			long nodeType = node.getObjectType();
			
			ExportSupportService svc = (ExportSupportService)operationManager.getSupportService(nodeType, ContentOperationManager.OperationType.EXPORT);
			
			// A node whose object type has no export support service is skipped silently and
			// appears in no type status.
			if(svc != null){
				OperationNodeHolder<ExportNode> holder = nodeMap.get(svc);
				if(holder == null){
					holder = new OperationNodeHolder<ExportNode>();
					nodeMap.put(svc, holder);
				}
				holder.addNode(node);
			}
		}
		
		// create an entry for each node type
		// multiple node types may be mapped to a single ExportSupportService
		for(ExportSupportService svc : nodeMap.keySet()){
			OperationNodeHolder<ExportNode> holder = nodeMap.get(svc);
			// Every type gets a NOT_STARTED entry before any work begins, including types whose
			// nodes validation may later remove.
			setTypeStatus(status, holder.getObjectTypes(), OperationStatus.ExecutionState.NOT_STARTED);
		}
		
		// validate export contents and exclude any invalid items from the package
		validateExportContents(operation, nodeMap);
		
		// now execute each support service
		return executeExport(operation, status, nodeMap);
	}
	
	/**
	 * Uses the ExportSupportService to perform the export operation
	 * 
	 * @param operation the ExportOperation being processed
	 * @param status tracks overall status for the export
	 * @param nodeMap the nodes to be exported, grouped by support service
	 * 
	 * @return A list containing ExportNode objects for all artifacts that were exported to the transport package
	 * 
	 * @throws FatalContentException if a fatal error occurs
	 */
	private List<ExportNode> executeExport(ExportOperation operation, ExportStatus status, 
			Map<ExportSupportService, OperationNodeHolder<ExportNode>> nodeMap
			) throws FatalContentException {
		
		List<ExportNode> exportedNodes = new ArrayList<ExportNode>();
		
		for(ExportSupportService svc : nodeMap.keySet()){
			OperationNodeHolder<ExportNode> holder = nodeMap.get(svc);
			
			List<ExportNode> nodes = holder.getNodes();
			// A holder emptied by validation is skipped, which leaves its types at NOT_STARTED.
			if(nodes != null && !nodes.isEmpty()){
				setTypeStatus(status, holder.getObjectTypes(), OperationStatus.ExecutionState.RUNNING);
				try{
					ExportResult result = svc.exportObjects(holder.getNodes(), operation);
					// A null result adds nothing, but the service's types are still marked
					// COMPLETED.
					if(result != null){
						exportedNodes.addAll(result.getExportNodes());
					}
				}
				catch(FatalContentException e){
					// A fatal error aborts the whole export, and the services after this one do
					// not run.
					throw e;
				}
				catch(ContentException e){
					// Any other content error is logged, and the loop continues with the next
					// service. The nodes from this service are then missing from the returned
					// list.
					logMessage(operation, 100, 
							Message.format(RB.getStringResource("ExportOperationProcessor.ExportError.fmt.txt",
									operation.getLocale()), e.getLocalizedMessage()));
					logMessage(operation, 500, "Cause", e);
				}
				finally{
					// This runs even when a fatal error is rethrown, so the failing service's
					// types still end as COMPLETED.
					setTypeStatus(status, holder.getObjectTypes(), OperationStatus.ExecutionState.COMPLETED);
				}
			}
		}
		
		return exportedNodes;
	}
	
	/**
	 * Validates each service's group through the service itself and removes rejected nodes in
	 * place from the holders in nodeMap. A fatal error stops validation of the remaining groups.
	 */
	void validateExportContents(ExportOperation operation,
			Map<ExportSupportService, OperationNodeHolder<ExportNode>> nodeMap
			) throws FatalContentException{

		for(ExportSupportService svc : nodeMap.keySet()){
			OperationNodeHolder<ExportNode> holder = nodeMap.get(svc);
			try {
				svc.validateContents(holder.getNodes(), operation);
			}
			catch(FatalContentException e){
				throw e;
			}
			catch(InvalidModelContentsException e){
				Map<OperationNode, String> invalidNodes = e.getInvalidNodes();
				for(OperationNode node : invalidNodes.keySet()){
					// Each rejected node is logged with its localized type name, its text form and
					// the reason the service gave.
					String displayType = getDisplayType(node.getContentObject().getObjectTypeName(), operation.getLocale());
					String reason = invalidNodes.get(node);
					String msg = Message.format(RB.getStringResource("ExportOperationProcessor.InvalidNodes.fmt.txt", 
							operation.getLocale()), displayType, node.toString(), reason);
					logMessage(operation, 200, msg);
					// Only ExportNode instances can be removed from the holder. Any other rejected
					// node is logged but stays in place.
					if(node instanceof ExportNode){
						holder.removeNode((ExportNode)node);
					}
				}
			}
			catch(ContentException e){
				// A general validation failure is logged, and the holder is left intact, so its
				// nodes are still exported.
				logMessage(operation, 100, 
						RB.getStringResource("ExportServiceImpl.validationex.ex.txt", operation.getLocale()),
						e);
			}
		}
	}
	
	private void finalizeExport(ExportOperation operation, List<ExportNode> exportedNodes) throws ContentException {
		
		logMessage(operation, 400, RB.getStringResource("ExportOperationProcessor.Finalizing.txt", operation.getLocale()));
		
		// The operation now lists only the nodes that were actually exported, not the original
		// selection.
		operation.setOperationNodes(exportedNodes);
		
		// now export the remaining system artifacts
		String packageid = operation.getPackageId();
		ObjectIdentity objectIdentity = new ObjectIdentity(159L, packageid);	
		// The package is fetched again by the id stored during initialization. The summary and
		// properties are then added to this fetched object.
		ExportPackage exportPackage = exportPackageService.getPackageById(objectIdentity);

		ExportSummaryManager eps = new ExportSummaryManager(operation, operationManager);
		// The summary is built only from the exported nodes and stored as an XML content item in
		// the package.
		byte[] summary = eps.createPackageSummary(exportedNodes);
		ContentItem summItem = new ContentItem();
		summItem.setName("PackageSummary.xml");
		summItem.setContentName("PackageSummary.xml");
		summItem.setObjectType(160L);
		summItem.setContent(summary);
		exportPackage.addContentItem(summItem);
		
		// Add substitution and localizable properties to the package
		addProperties(exportPackage, operation, exportedNodes);
		
		try{
			exportPackageService.update(exportPackage);
		}
		catch (Exception ex){
			// An update failure is wrapped, and the connection mappings below are then not logged.
			throw new ContentException(ex.getMessage(), ex);
		}
		
		// log the mapped values
		logConnectionMappings(operation, exportedNodes);
 	}
	
	private void logConnectionMappings(ExportOperation operation, List<ExportNode> exportedNodes){
		
		// Without a content log there is nowhere to write, so nothing is logged.
		if(operation.getContentLog() == null){
			return;
		}
		
		logMessage(operation, 400, 
				RB.getStringResource("ExportOperationProcessor.ConnectionMappings.Header.txt", operation.getLocale()));
		
		List<String> mappingMessages = new ArrayList<String>();
		ConnectionPromptsUtil connectionPrompts = new ConnectionPromptsUtil();
		List<TransportPromptGroup> connectionGroups = connectionPrompts.loadConnectionPromptsForOperation(operation);
		
		for(TransportPromptGroup connectionGroup : connectionGroups){
			List<TransportPrompt> prompts = connectionGroup.getPrompts();
			// A group with null or empty prompts adds nothing. A group with two prompts adds one
			// header carrying the count and type label, then two entries, for three messages.
			if(prompts != null && !prompts.isEmpty()){
				String typeName = connectionGroup.getTypeLabel();
				String header = Message.format(RB.getStringResource("ExportOperationProcessor.ConnectionMappings.TypeHeader.fmt.txt",
						operation.getLocale()), prompts.size(), typeName);
				
				mappingMessages.add(header);
				
				for(TransportPrompt prompt : prompts){
					String msg;
					TransportPrompt parentPrompt = prompt.getParentPrompt();
					// When a prompt has a parent, its entry also shows the parent's source value.
					if(parentPrompt != null){
						msg = Message.format(RB.getStringResource("ExportOperationProcessor.ConnectionMappings.EntryWithParent.fmt.txt",
								operation.getLocale()), prompt.getSourceValue(), parentPrompt.getSourceValue());
					}
					else {
						msg = Message.format(RB.getStringResource("ExportOperationProcessor.ConnectionMappings.Entry.fmt.txt",
								operation.getLocale()), prompt.getSourceValue());
					}
					mappingMessages.add(msg);
				}
			}
		}
		
		String logId = operation.getContentLog().getId();
		// All collected messages go to the content log in a single call.
		ContentLoggingUtil.logEnumerationMessages(contentLoggingService, logId, mappingMessages, 
				400, null);
		
	}
	
	private void addProperties(ExportPackage exportPackage, ExportOperation operation,
			List<ExportNode> nodes) throws ContentException {

		// Substitution properties are always written, and any failure is wrapped in a
		// ContentException.
		try{
			SubstitutionPropertiesManager propManager = 
					new SubstitutionPropertiesManager(operationManager, dataSubstitutionService);
			
			propManager.setContentLoggingService(contentLoggingService);
			propManager.writeSubstitutionProperties(exportPackage, operation);
		}
		catch(Exception e){
			throw new ContentException(e.getMessage(), e);
		}
		
		// Localizable properties are written only when the operation asks for localization. They
		// are built from the exported nodes.
		if(operation.isLocalize()){
			try{
				LocalizablePropertiesManager propManager = 
						new LocalizablePropertiesManager(operationManager, dataLocalizationService);
				propManager.setContentLoggingService(contentLoggingService);
				propManager.writeLocalizableProperties(nodes, exportPackage, operation);
			}
			catch(Exception e){
				throw new ContentException(e.getMessage(), e);
			}
		}
	}
	
}
