/*
 * Authenticated service for building, validating and running exports. createModel turns object
 * identities into a selection model through the DAO and copies the selected nodes onto the
 * operation. validateModel groups those nodes by export support service and lets each service
 * validate its group. export runs the processor on the caller's thread and reads the result back
 * from the status queue. exportAsynchronously passes the same kind of request to the gateway and
 * returns only its id. Each request gets a VMID-based id and the caller's security context.
 */
package com.ralnoro.svcs.content.lifecycle.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.common.client.ContentFilterCriteria;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.ExportDescriptor;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.client.ExportService;
import com.ralnoro.svcs.content.lifecycle.client.ExportStatus;
import com.ralnoro.svcs.content.lifecycle.client.ResultDescriptor;
import com.ralnoro.svcs.content.lifecycle.client.SelectionModel;
import com.ralnoro.svcs.content.lifecycle.impl.model.ExportModelDAO;
import com.ralnoro.svcs.content.lifecycle.spi.ExportSupportService;

import java.rmi.dgc.VMID;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
@Publishable
@PreAuthorize("isAuthenticated()")
public class ExportServiceImpl implements ExportService {
	
	private static final Logger log = Logger.getLogger(ExportServiceImpl.class);
	
	private ExportModelDAO modelDAO;
	private ContentOperationManager contentManager;
	private ExportRequestGateway exportGateway;
	/**
	 * Used directly for synchronous exports and for every status lookup.
	 */
	private ExportOperationProcessor exportOperationProcessor;
	
	@Autowired
	public void setExportOperationProcessor(ExportOperationProcessor exportOperationProcessor) {
		this.exportOperationProcessor = exportOperationProcessor;
	}
	
	@Autowired
	public void setModelDao(ExportModelDAO dao){
		this.modelDAO = dao;
	}
	
	@Autowired
	public void setExportProcessorGateway(ExportRequestGateway exportGateway){
		this.exportGateway = exportGateway;
	}
	
	@Autowired
	public void setTransportManager(ContentOperationManager manager){
		this.contentManager = manager;
	}

	@Override
	public ExportOperation createModel(ObjectIdentity identity, ExportOperation operation) 
			throws ObjectNotFoundException, ContentException {
		// A null identity fails with IllegalArgumentException. Otherwise the identity is wrapped
		// in a one-element list, with no filter.
		Assert.notNull(identity);
		return createModel(Arrays.asList(new ObjectIdentity[]{identity}), operation, null);
	}
	@Override
	public ExportOperation createModel(ObjectIdentity identity, ExportOperation operation, 
			ContentFilterCriteria filter) throws ObjectNotFoundException, ContentException {
		Assert.notNull(identity);
		return createModel(Arrays.asList(new ObjectIdentity[]{identity}), operation, filter);
	}
	@Override
	public ExportOperation createModel(List<ObjectIdentity> identityList, ExportOperation operation) 
			throws ObjectNotFoundException, ContentException {
		return createModel(identityList, operation, null);
	}
	@Override
	public ExportOperation createModel(List<ObjectIdentity> identityList, ExportOperation operation, 
			ContentFilterCriteria filter) throws ObjectNotFoundException, ContentException {

		Assert.notNull(identityList);
		
		// set the locale on the operation
		exportOperationProcessor.setOperationLocale((ContentOperation) operation);
		
		SelectionModel<ExportNode> model;
		try {
			model = modelDAO.createModel(identityList, operation, filter);
		} catch (ContentException e) {
			// The DAO's exception is wrapped in a new ContentException, so callers do not see the
			// original exception type.
			throw new ContentException(e);
		}
	
		operation.setSelectionModel(model);
		
		// For convenience add all ExportNodes to the operation
		List<ExportNode> nodes = modelDAO.getSelectedExportNodes(model);
		operation.setOperationNodes(nodes);
		
		return operation;
	}

	@Override
	public ExportOperation validateModel(ExportOperation operation) throws ContentException {
		
		// The operation must already hold a model from createModel.
		SelectionModel<ExportNode> model = operation.getSelectionModel();
		if(model == null || model.getRootNode() == null){
			throw new ContentException(RB.getStringResource("Common.ModelNotPopulated.txt", operation.getLocale()));
		}
	
		List<ExportNode> nodes = modelDAO.getSelectedExportNodes(model);
		operation.setOperationNodes(nodes);
				
		Map<ExportSupportService, List<ExportNode>> svcMap = getSupportServiceMap(nodes);
		
		// now validate with each support service
		for(ExportSupportService svc : svcMap.keySet()){
			List<ExportNode> nodesbyType = svcMap.get(svc);
			if(nodesbyType != null && !nodesbyType.isEmpty()){
				// Unlike validation inside the processor, any exception here propagates, the first
				// failing service stops the loop, and no node is removed.
				svc.validateContents(nodesbyType, operation);
			}
		}

		return operation;
	}

	@Override
	public ExportStatus getExportStatus(String requestId) throws ContentException {
		Assert.notNull(requestId);
		return exportOperationProcessor.getExportStatus(requestId);
	}
	
	@Override
	public String exportAsynchronously(String packageName, Folder parentFolder,
			ExportOperation operation) throws ContentException {
		
		ExportRequest request = createExportRequest(packageName, parentFolder, operation);
		
		if(log.isDebugEnabled()){
			log.debug("Submitting asynchronous export request");
		}
		
		// The returned Future is not kept. Callers track progress by polling getExportStatus with
		// the returned id.
		exportGateway.submitExportRequest(request);
		
		return request.getRequestId();
	}
	
	@Override
	public ExportDescriptor export(String packageName, Folder parentFolder,
			ExportOperation operation) throws ContentException {
		ExportRequest request = createExportRequest(packageName, parentFolder, operation);
		// The export runs on this thread. If it throws, the exception propagates from here, and
		// the checks below are not reached.
		exportOperationProcessor.submitExportRequest(request);
		ExportStatus status = exportOperationProcessor.getExportStatus(request.getRequestId());
		// A null status means no entry for this request id was found in the processor's queue.
		if(status == null){
			throw new ContentException("Missing export status: " + request.getRequestId());
		}
		ExportDescriptor descriptor = status.getDescriptor();
		// A descriptor marked EXCEPTION is turned into a thrown ContentException. Otherwise the
		// descriptor, which may be null, is returned.
		if(descriptor != null && descriptor.getCompletionState() == ResultDescriptor.CompletionState.EXCEPTION){
			throw new ContentException(descriptor.getException());
		}
		return descriptor;
	}
	
	private ExportRequest createExportRequest(String packageName, Folder parentFolder, ExportOperation operation) {
		// A VMID string gives each request its id, which is also the key for its status.
		String requestId = new VMID().toString();
		ExportRequest request = new ExportRequest();
		request.setRequestId(requestId);
		request.setOperation(operation);
		request.setPackageFileName(packageName);
		request.setParentFolder(parentFolder);
		// The caller's security context is captured into the request along with the operation.
		request.setSecurityContext(SecurityContextHolder.getContext());
		return request;
	}
	
	/**
	 * Groups nodes by the support service for their object type, in order of first appearance.
	 * Nodes whose type has no service are dropped, so every list in the map holds at least one
	 * node.
	 */
	protected Map<ExportSupportService, List<ExportNode>> getSupportServiceMap(List<ExportNode> exportNodes){
		Map<ExportSupportService, List<ExportNode>> svcMap = 
				new LinkedHashMap<ExportSupportService, List<ExportNode>>();
		
		for(ExportNode node : exportNodes){
			long nodeType = node.getObjectType();
			
			ExportSupportService svc = 
					(ExportSupportService)contentManager.getSupportService(nodeType, ContentOperationManager.OperationType.EXPORT);
			
			if(svc != null){
				List<ExportNode> nodesByType = svcMap.get(svc);
				if(nodesByType == null){
					nodesByType = new ArrayList<ExportNode>();
					svcMap.put(svc, nodesByType);
				}
				nodesByType.add(node);
			}
		}
		
		return svcMap;
	}
}
