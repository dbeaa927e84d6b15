package com.ralnoro.svcs.content.lifecycle.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.datareplacement.client.DataLocalizationService;
import com.ralnoro.svcs.content.datareplacement.client.DataSubstitutionService;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.ImportDescriptor;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.ImportService;
import com.ralnoro.svcs.content.lifecycle.client.ImportStatus;
import com.ralnoro.svcs.content.lifecycle.client.MappingContext;
import com.ralnoro.svcs.content.lifecycle.client.MappingResponse;
import com.ralnoro.svcs.content.lifecycle.client.ResultDescriptor;
import com.ralnoro.svcs.content.lifecycle.client.SelectionModel;
import com.ralnoro.svcs.content.lifecycle.client.TransportOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportState;
import com.ralnoro.svcs.content.lifecycle.client.TransportUtil;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionMapping;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionMappingUtil;
import com.ralnoro.svcs.content.lifecycle.impl.model.ImportModelDAO;
import com.ralnoro.svcs.content.lifecycle.spi.ImportSupportService;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.streaming.client.StreamService;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportPackageService;
import com.ralnoro.svcs.content.transport.client.mapping.TransportPrompt;
import com.ralnoro.svcs.content.transport.client.mapping.TransportPromptModel;
import com.ralnoro.text.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.rmi.dgc.VMID;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Implementation of the ImportService. 
 *  
 */
@Service
@PreAuthorize("isAuthenticated()")
@Publishable
public class ImportServiceImpl implements ImportService 
{
	/** Class logger */
	private static final Logger log = Logger.getLogger(ImportServiceImpl.class);
	/**
	 * Keys for objects cached on the operation. They are shared between createModel and later
	 * validateModel calls on the same operation.
	 */
	private static final String PROPERTY_ALL_PACKAGE_NODES = "Framework.Package.Nodes";
	private static final String PROPERTY_DESELECTED_NODES="Framework.Deselected.Nodes";
	private static final String PROPERTY_DISABLED_NODES="Framework.Disabled.Nodes";

	/**
	 * The ImportRequestGateway component. Employed only when the request is processed asynchronously.
	 */
	private ImportRequestGateway importGateway;

	/** The ImportOperationProcessor component */
	private ImportOperationProcessor importOperationProcessor;

	/** The transports export package service */
	private ExportPackageService exportPackageService;

	/** The model DAO component */
	private ImportModelDAO modelDAO;

	/** The ContentOperationManager component */
	private ContentOperationManager transportManager;

	/** The DataSubstitutionService */
	private DataSubstitutionService dataSubstitutionService;

	/** The DataLocalizationService */
	private DataLocalizationService dataLocalizationService;

	/** The StreamService component */
	private StreamService streamService;

	/**
	 * Setter for the ImportOperationProcessor component
	 * @param importOperationProcessor The ImportProcessor component to set
	 */
	@Autowired public void setImportOperationProcessor(ImportOperationProcessor importOperationProcessor)
	{
		this.importOperationProcessor = importOperationProcessor;
	}

	/**
	 * Setter for the ImportRequestGateway component
	 * @param importGateway The ImportRequestGateway component to set
	 */
	@Autowired public void setImportProcessorGateway(ImportRequestGateway importGateway)
	{
		this.importGateway = importGateway;
	}

	/**
	 * Setter for the ExportPackageService component
	 * @param exportPackageService The ExportPackageService component to set
	 */
	@Autowired public void setExportPackageService(ExportPackageService exportPackageService)
	{
		this.exportPackageService = exportPackageService;
	}

	/**
	 * Setter method for the ImportModelDAO component
	 * @param dao The ImportModelDAO component to set
	 */
	@Autowired public void setModelDao(ImportModelDAO dao)
	{
		modelDAO = dao;
	}

	/**
	 * Setter for the ContentOperationManager component
	 * @param manager The ContentOperationManager component to set
	 */
	@Autowired public void setTransportManager(ContentOperationManager manager)
	{
		transportManager = manager;
	}

	/**
	 * Setter for the DataSubstitutionService component
	 * @param dataSubstitutionService The DataSubstitutionService component to set
	 */
	@Autowired public void setDataSubstitutionService(DataSubstitutionService dataSubstitutionService)
	{
		this.dataSubstitutionService = dataSubstitutionService;
	}

	/**
	 * Setter for the DataLocalizationService component
	 * @param dataLocalizationService The DataLocalizationService component to set
	 */
	@Autowired public void setDataLocalizationService(DataLocalizationService dataLocalizationService)
	{
		this.dataLocalizationService = dataLocalizationService;
	}

	/**
	 * Setter for the StreamService component
	 * @param streamService The StreamService component to set
	 */
	@Autowired public void setStreamService(StreamService streamService)
	{
		this.streamService = streamService;
	}

	/**
	 * @see com.ralnoro.svcs.content.lifecycle.client.ImportService#createModel(com.ralnoro.svcs.content.navigation.client.ContainerNode, com.ralnoro.svcs.content.lifecycle.client.ImportOperation)
	 */
	public ImportOperation createModel(ContainerNode targetContainer, ImportOperation operation) 
		throws ObjectNotFoundException, ContentException
	{
		// Argument checks
		Assert.notNull(targetContainer);
		
		// Populate the locale on the operation
		importOperationProcessor.setOperationLocale((ContentOperation)operation);

		// Set the target container
		operation.setTargetContainer(targetContainer);

		// Read the export package file
		List<ImportNode> nodes = readPackageFile(operation);
		
		// Store all nodes in the package description, if in future it is discovered they
		// are missing.
		Set<ImportNode> packageNodes = new HashSet<ImportNode>(nodes);
		// Caches every node read from the package before the model is built. getNodesToImport
		// later treats any of these that no longer appear in the operation's node list as
		// excluded.
		operation.addObjectToCache(PROPERTY_ALL_PACKAGE_NODES, packageNodes);

		// Construct the selection model and store it on the operation
		SelectionModel<ImportNode> model = modelDAO.createModel(nodes, targetContainer, operation);
		operation.setSelectionModel(model);
	
		// Store the list of all nodes on the operation
		@SuppressWarnings("hiding")
		List<ImportNode> importNodes = this.modelDAO.getAllImportNodes(model);
		// Replaces the list set in readPackageFile with the nodes taken from the selection model.
		operation.setOperationNodes(importNodes);

		return operation;
	}

	/**
	 * @see com.ralnoro.svcs.content.lifecycle.client.ImportService#validateModel(com.ralnoro.svcs.content.lifecycle.client.ImportOperation)
	 */
	public ImportOperation validateModel(ImportOperation operation) throws ContentException
	{
		// Convenience variable for the selection model
		SelectionModel<ImportNode> model = operation.getSelectionModel();

		// Do a sanity check on the selection model
		if(model == null || model.getRootNode() == null)
			throw new ContentException(RB.getStringResource("Common.ModelNotPopulated.txt", operation.getLocale()));

		// Convenience variable for the list of nodes to be imported
		List<ImportNode> allNodes = operation.getImportNodes();
		// Also updates node states and connection points on the operation, so this call has
		// effects beyond the validation below.
		List<ImportNode> selectedNodes = getNodesToImport(allNodes, operation);

		// Build a map of the nodes keyed by the corresponding support service that handles
		// the node type
		Map<ImportSupportService, List<ImportNode>> svcMap = getSupportServiceMap(selectedNodes);

		// For each such support service (and object type), additional validation will be done
		for(ImportSupportService svc : svcMap.keySet())
		{
			List<ImportNode> nodesbyType = svcMap.get(svc);
			if(nodesbyType != null && !nodesbyType.isEmpty())
			{
				svc.validateContents(nodesbyType, operation);
			}
		}

		return operation;
	}

	/**
	 * @see com.ralnoro.svcs.content.lifecycle.client.ImportService#importObjects(com.ralnoro.svcs.content.lifecycle.client.ImportOperation)
	 */
	public ImportDescriptor importObjects(ImportOperation operation) throws ContentException
	{
		// Utility to construct the ImportRequest object
		ImportRequest request = createImportRequest(operation);

		// Process the request
		importOperationProcessor.submitImportRequest(request);

		// Get the status of the import request. This should be guaranteed to exist
		ImportStatus status = importOperationProcessor.getImportStatus(request.getRequestId());
		// A status is expected once the request has been submitted. Its absence is reported with
		// the request id.
		if(status == null)
		{
			throw new ContentException("Missing import status: " + request.getRequestId());
		}
		else
		{
			// Get the descriptor of the status
			ImportDescriptor descriptor = status.getDescriptor();
			// Only the EXCEPTION completion state is turned into a thrown exception. Any other
			// state, or a null descriptor, is returned to the caller as is.
			if (descriptor != null && descriptor.getCompletionState() == ResultDescriptor.CompletionState.EXCEPTION)
			{
				throw new ContentException(descriptor.getException());
			}

			return descriptor;
		}
	}

	/**
	 * @see com.ralnoro.svcs.content.lifecycle.client.ImportService#importObjectsAsynchronously(com.ralnoro.svcs.content.lifecycle.client.ImportOperation)
	 */
	public String importObjectsAsynchronously(ImportOperation operation) throws ContentException
	{
		// Utility to construct the ImportRequest object
		ImportRequest request = createImportRequest(operation);

		// Submit the import request for asynchronous processing
		if(log.isDebugEnabled()) 
		{
			log.debug("Submitting asynchronous import request");
		}
		// Returns as soon as the gateway accepts the request. Callers poll getImportStatus with
		// the returned id.
		this.importGateway.submitImportRequest(request);

		// Return the request id
		return request.getRequestId();
	}

	/**
	 * @see com.ralnoro.svcs.content.lifecycle.client.ImportService#getImportStatus(java.lang.String)
	 */
	public ImportStatus getImportStatus(String requestId) throws ContentException
	{
		// Argument check
		Assert.notNull(requestId);

		return this.importOperationProcessor.getImportStatus(requestId);
	}


	/***************************************************
	 * TransportService Methods
	 ***************************************************/
	
	/**
	 * @see com.ralnoro.svcs.content.lifecycle.client.ImportService#getTransportMappingPrompts(com.ralnoro.svcs.content.lifecycle.client.ImportOperation,com.ralnoro.svcs.content.lifecycle.client.MappingContext)
	 */
	public TransportPromptModel getTransportMappingPrompts(ImportOperation operation, MappingContext context) 
		throws ContentException
	{
		// The operation must also be a TransportOperation, or the cast throws ClassCastException.
		// A new helper is made for each call.
		TransportPromptUtil promptUtil = new TransportPromptUtil();
		return promptUtil.getPromptModel((TransportOperation)operation,context);
	}

	/**
	 * @see com.ralnoro.svcs.content.lifecycle.client.ImportService#mapPrompt(com.ralnoro.svcs.content.transport.client.mapping.TransportPrompt,com.ralnoro.svcs.content.lifecycle.client.ImportOperation)
	 */
	public MappingResponse mapPrompt(TransportPrompt prompt, ImportOperation operation)	throws ContentException 
	{
		// The same cast rule applies here.
		TransportPromptUtil promptUtil = new TransportPromptUtil();
		return promptUtil.mapPrompt(prompt, (TransportOperation)operation);
	}
	
	
	/***************************************************
	 * Helper Methods
	 ***************************************************/

	/**
	 * Constructs an ImportRequest object which gets passed to the import processor
	 * @param operation The ImportOperation instance which the method will use to
	 * create the ImportRequest
	 * @return the ImportRequest object
	 */
	private ImportRequest createImportRequest(ImportOperation operation)
	{
		// Generate the request id
		String requestId = (new VMID()).toString();

		// Create the request
		ImportRequest request = new ImportRequest();
		// A new VMID per call gives each request its own id. That id is the key for
		// getImportStatus.
		request.setRequestId(requestId);
		request.setOperation(operation);
		// SecurityContextHolder is thread-bound by default, so the context is captured here on the
		// calling thread and travels with the request.
		request.setSecurityContext(SecurityContextHolder.getContext());

		return request;
	}

	/**
	 * Decides which nodes get imported and keeps node and connection-point states in step with
	 * that choice. The deselected and disabled id sets are stored on the operation, so results
	 * depend on earlier calls with the same operation. Returns the nodes to import in their
	 * original order.
	 */
	protected List<ImportNode> getNodesToImport(List<ImportNode> importNodes, ImportOperation operation)
	{
		// Retrieve the connection points of the nodes, grouped by mapping.
		ConnectionMappingUtil mappingUtil = new ConnectionMappingUtil();
		Map<ConnectionMapping,Set<ConnectionPoint>> cpCache = mappingUtil.getConnectionPointsByMapping(importNodes);
		
		Set<ImportNode> packageNodes = null;
		// Copies the cached set so that the removals below do not alter the cache. After the loop
		// it holds only package nodes missing from importNodes, and those are flagged as not
		// enabled.
		Set<ImportNode> tempSet = (Set<ImportNode>)operation.getObjectFromCache(PROPERTY_ALL_PACKAGE_NODES);
		if(tempSet != null)
			packageNodes = new HashSet<ImportNode>(tempSet);
		else
			packageNodes = Collections.emptySet();
		/********************************************************************
		 * First loop of all nodes. This updates the node and connection 
		 * states, and also builds a list of nodes to be imported. This list 
		 * will be used as input for the getSupportServiceMap method.
		 ********************************************************************/
		// Keep an eye open for any disabled nodes
		boolean disabledNodeFound = false;

		// Keep the list of selected nodes
		List<ImportNode> selectedNodes = new ArrayList<ImportNode>();
		for(ImportNode node : importNodes)
		{
			// Remove the node from the package node set, in order
			// to start building a list of all nodes not present in the model
			packageNodes.remove(node);
			
			// The continue comes after the node was removed from packageNodes. Such a node is
			// therefore neither imported, nor flagged through processNodeState, nor picked up by
			// the leftover loop below.
			if(node.getTransportState().isStateSet(4096)){
				//This node did not export properly, do not process further.
				continue;
			}
			boolean isValid;
			// Order matters. isNodeDeselected records every unselected node's id in the deselected
			// cache. isNodeReselected then removes the id once the node is selected again on a
			// later call. A reselected node is checked with canNodeBeTransported rather than
			// isDisabled.
			if(isNodeDeselected(operation, node)){
				isValid=false;
			}else
				if(isNodeReselected(operation, node)){
				isValid = TransportUtil.canNodeBeTransported(node);
				}
			else
			/*********************************************************************
			 * Nodes flagged as disabled are not imported
			 *********************************************************************/
				if(TransportUtil.isDisabled(node)){
				isValid=false;
			}else{
				isValid=true;
			}
			
			if(isValid){
				processNodeState(node, true, operation, cpCache);
				// Store a list of selected nodes
				selectedNodes.add(node);
			}else{
				processNodeState(node, false,operation, cpCache);
				disabledNodeFound = true;
			}
		}
		
		for(ImportNode node : packageNodes){
			processNodeState(node, false,operation, cpCache);
			disabledNodeFound =true;
		}
		
		// Connection states are recomputed against each mapping only when some node was excluded
		// or missing. When every node is enabled, the per-node updates in processNodeState are all
		// that runs.
		if(disabledNodeFound){
			// Attempt to verify the states for all cached connections on mappings
			for(ConnectionMapping mapping : cpCache.keySet())
			{
				Set<ConnectionPoint> cpSet = cpCache.get(mapping);
				if(cpSet == null || cpSet.isEmpty()) continue;
				for(ConnectionPoint cp : cpSet)
				{
					boolean origState = cp.isActive();
					boolean newState = mapping.isConnectionActive(cp, (ContentOperation)operation);
					// Writes the state only when the mapping's answer differs from the current
					// one.
					if(origState != newState)
					{
						// Now is a good time to set the new state
						cp.setActive(newState);
					}
				}
			}
		}		
		return selectedNodes;
	}
	
	/**
	 * Has a side effect despite its name. Each unselected node's id is added to the deselected set
	 * cached on the operation, and the set is created on first use. The id then survives across
	 * repeated validateModel calls.
	 */
	private boolean isNodeDeselected(ImportOperation operation, ImportNode node){
		Set<String> deselectedNodes;
		if(!node.isSelected()){
			deselectedNodes = (Set<String>)operation.getObjectFromCache(PROPERTY_DESELECTED_NODES);
			if(deselectedNodes==null){
				deselectedNodes = new HashSet<String>();
				operation.addObjectToCache(PROPERTY_DESELECTED_NODES, deselectedNodes);
			}
			deselectedNodes.add(node.getId());
			return true;
		}
		return false;
	}
	
	/**
	 * Returns true at most once per deselection, because the id is removed from the cached set
	 * when it is found.
	 */
	private boolean isNodeReselected(ImportOperation operation, ImportNode node){
		Set<String> deselectedNodes = (Set<String>)operation.getObjectFromCache(PROPERTY_DESELECTED_NODES);
		if(deselectedNodes!=null){
			if(deselectedNodes.contains(node.getId())){
				deselectedNodes.remove(node.getId());
				return true;
			}
		}
		return false;
	}

	/**
	 * Groups nodes by the import support service for their object type. A LinkedHashMap keeps
	 * services in the order their first node appears. Nodes whose type has no import service are
	 * left out of the map and so skip per-service validation.
	 */
	protected Map<ImportSupportService, List<ImportNode>> getSupportServiceMap(List<ImportNode> importNodes)
	{
		// Build a map of the nodes keyed by the corresponding support service that handles
		// the node type
		Map<ImportSupportService, List<ImportNode>> svcMap = new LinkedHashMap<ImportSupportService, List<ImportNode>>();
		{
			// Convenience object
			ImportSupportService svc;

			// Create the support service map
			for(ImportNode node : importNodes)
			{
				long nodeType = node.getObjectType();

				// Obtain the corresponding import support service for the type
				svc = (ImportSupportService)transportManager.getSupportService(
					nodeType, ContentOperationManager.OperationType.IMPORT);

				// If a service that handles import was returned for the type,
				// add it to the map
				if(svc != null)
				{
					// A list is created only when a node is added, so every list in the map holds
					// at least one node.
					List<ImportNode> nodesByType = svcMap.get(svc);
					if(nodesByType == null)
					{
						nodesByType = new ArrayList<ImportNode>();
						svcMap.put(svc, nodesByType);
					}
					nodesByType.add(node);
				}
			}
		}
		return svcMap;
	}
	
	/**
	 * Keeps bit 1 of the node state and the cached disabled-id set in agreement. Enabling a node
	 * that was in the set deactivates its matching connection points. Disabling a node adds its id
	 * and activates them.
	 */
	private void processNodeState(ImportNode node, boolean enabled, ImportOperation operation, Map<ConnectionMapping,Set<ConnectionPoint>>cpCache){
		Set<String> disabledNodes = (Set<String>)operation.getObjectFromCache(PROPERTY_DISABLED_NODES);
		if(enabled){
			if(disabledNodes!=null){
				if(disabledNodes.contains(node.getId())){
					disabledNodes.remove(node.getId());
					resetConnection(node, cpCache, false);
				}				
			}
			/****************************************************
			 * If the node is still flagged as disabled, then reset it
			 ****************************************************/
			if(TransportUtil.isObjectStateSet(node, 1)){
				TransportState state=node.getTransportState();
				int stateValue=state.getStateValue();
				// Clears bit 1 of the state value. The XOR only clears because the guard above has
				// just seen the bit set; for example, 5 ^ 1 gives 4. Without the guard it would
				// set the bit instead.
				stateValue ^= 1;
				state.setStateValue(stateValue);
			}
		}else{
			/*****************************************
			 * Flag the node state as disabled
			 *****************************************/
			if(!TransportUtil.isObjectStateSet(node, 1)){
				TransportState state=node.getTransportState();
				int stateValue=state.getStateValue();
				// Sets bit 1 and leaves the other bits alone; for example, 4 | 1 gives 5.
				stateValue |= 1;
				state.setStateValue(stateValue);
			}
			if(disabledNodes==null){
				disabledNodes = new HashSet<String>();
				operation.addObjectToCache(PROPERTY_DISABLED_NODES, disabledNodes);
			}
			disabledNodes.add(node.getId());
			resetConnection(node, cpCache, true);
		}
	}
	
	/**
	 * Source ids are compared ignoring case. The activate flag is the state the matching point is
	 * moved to.
	 */
	private void resetConnection(ImportNode node, Map<ConnectionMapping, Set<ConnectionPoint>>cpCache, boolean activate){
		String objectId = node.getId();
		for(ConnectionMapping mapping : cpCache.keySet())
		{
			Set<ConnectionPoint> cpSet = cpCache.get(mapping);
			if(cpSet != null){
				for(ConnectionPoint cp : cpCache.get(mapping))
				{
					if(objectId.equalsIgnoreCase(cp.getSourceId())){
						// If the update action was an activation, and the connection point is inactive, then
						// switch states. If the update action was to disable, and the connection point is active,
						// then make the switch.
						if((activate && !cp.isActive())||(!activate && cp.isActive())){
							cp.setActive(activate);
							// Stops scanning this mapping after the first matching point whose
							// state actually changed, so at most one connection point per mapping
							// is switched for a node. Points already in the requested state are
							// skipped and the scan goes on.
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Gets the export package object from the export package service, and populates the
	 * operation. Note also that the method returns the list of nodes in the package
	 * for convenience
	 * 
	 * @param operation The ImportOperation object
	 * @return list of nodes in the package file
	 * @throws ContentException
	 */
	private List<ImportNode> readPackageFile(ImportOperation operation) throws ContentException
	{
		// Get a reference to the export package
		String packageId = operation.getPackageId();
		
		// Sanity check
		if(packageId == null || packageId.length()==0)
		{
			// A null or empty package id is rejected before any lookup.
			throw new ContentException(RB.getStringResource("ImportServiceImpl.invalidpackageid.txt", operation.getLocale()));
		}
		
		// Create an identity object from the package id.
		ObjectIdentity objectIdentity = new ObjectIdentity(159L, packageId);
	
		// The actual Export Package
		ExportPackage exportPackage = exportPackageService.getPackageById(objectIdentity);

		// Check to ensure we have a valid package
		if(exportPackage == null)
			throw new ContentException(Message.format(RB.getStringResource("ImportServiceImpl.InvalidPackageFile.fmt.txt", operation.getLocale()), packageId));

		// Extract the information from the package file
		ContentItem summItem = exportPackage.getContentItem("PackageSummary.xml");
		// The package must carry a PackageSummary.xml item, because the node list is read from it.
		if (summItem == null)
		{
			throw new ContentException(RB.getStringResource("ImportServiceImpl.cantloadsummary.txt", 
				operation.getLocale()));
		}
		
		// Obtain the summary as a byte array
		byte[] summary = getContentString(summItem);
		if(summary == null)
		{
			throw new ContentException(RB.getStringResource("ImportServiceImpl.cantloadsummary.txt",
				operation.getLocale()));
		}
		
		// Construct the Summary Manager
		ImportSummaryManager summaryManager = new ImportSummaryManager();
		// Set before reading, so the summary manager can resolve node types.
		summaryManager.setTransportManager(transportManager);
		List<ImportNode> importNodes = summaryManager.readPackageSummary(summary);
		
		// Store the list of nodes on the operation
		operation.setOperationNodes(importNodes);

		// Initialize the mappings on the imported nodes.
		initializeMappings(importNodes, operation, exportPackage);
		
		return importNodes;
	}

	/**
	 * Convenience method that instantiates the manager classes required to introspect the 
	 * export package, then availably stores the information on the operation as a way of
	 * initialization the mapping set.
	 * @param importNodes The list of objects in the package
	 * @param operation The operation containing the mapping set that needs to be populated
	 * @param exportPackage The export package object that contains the package contents 
	 * @throws ContentException If an error occurs
	 */
	private void initializeMappings(List<ImportNode> importNodes, ImportOperation operation, ExportPackage exportPackage) 
		throws ContentException
	{
		// Any failure while reading substitution properties is wrapped with a localized message.
		// Localization runs only after substitution succeeds, and only when the operation asks for
		// it.
		try{
			
			SubstitutionPropertiesManager propManager = new SubstitutionPropertiesManager(transportManager, dataSubstitutionService);
			propManager.readSubstitutionProperties(operation, exportPackage, streamService);
		} catch (Exception e) {
			throw new ContentException(RB.getStringResource("ImportServiceImpl.SubstitutionException.txt", operation.getLocale()), e);
		}
		if (operation.isLocalize()) {
			try {
				LocalizablePropertiesManager locPropManager = new LocalizablePropertiesManager(transportManager, dataLocalizationService);
				locPropManager.applyNameLocalizationChanges(importNodes, exportPackage, streamService,(TransportOperation)operation);
			}
			catch (Exception e) {
					throw new ContentException(RB.getStringResource("ImportServiceImpl.LocalizationException.txt",
							operation.getLocale()), e);
				}

		}
		
	}

	/**
	 * Gets the content from this content item as a byte array. This method uses the stream
	 * service to retrieve the content of the content item.
	 * 
	 * @param item The ContentItem object whose contents need to be returned
	 * @return the content as a byte array
	 */
	protected byte[] getContentString(ContentItem item) throws ContentException
	{
		byte[] result = null;
		ObjectIdentity identity = new ObjectIdentity(item);
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

		try
		{
			streamService.getStreamContents(identity, outputStream);
			// Reached only after the stream was fully written. An IOException is rethrown as a
			// ContentException carrying its message.
			result = outputStream.toByteArray();
		}
		catch(IOException ex)
		{
			throw new ContentException(ex.getMessage(), ex);
		}

		return result;
	}
}
