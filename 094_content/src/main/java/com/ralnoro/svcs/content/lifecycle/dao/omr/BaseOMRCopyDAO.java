/*
 * Copies one object described by a CopyNode and returns a CopyResult for it. copyObject runs a
 * fixed sequence: preCopyProcess, the final metadata step, postCopyProcess and copyContent, and
 * subclasses may override every step but the metadata one. The metadata step builds a
 * CopyMetadataUtil from the injected template, rename util, object type service and name
 * validator, reads the metadata, and pastes it only if mapConnections returns true. Otherwise the
 * node is marked DEFERRED and the later steps are skipped. Failures mark the node FAILED and are
 * either rethrown or written into the result as log items, depending on the exception type and
 * abortOnFailure.
 */
package com.ralnoro.svcs.content.lifecycle.dao.omr;

import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.FatalContentException;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.CopyNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;
import com.ralnoro.svcs.content.lifecycle.client.NodeProcessingState;
import com.ralnoro.svcs.content.lifecycle.dao.AbstractOperationDAO;
import com.ralnoro.svcs.content.lifecycle.dao.CopyDAO;
import com.ralnoro.svcs.content.lifecycle.dao.NameValidator;
import com.ralnoro.svcs.content.lifecycle.dao.TransportNodeRenameUtil;
import com.ralnoro.svcs.content.lifecycle.spi.CopyResult;
import com.ralnoro.svcs.content.logging.client.LogItem;
import com.ralnoro.text.Message;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class BaseOMRCopyDAO extends AbstractOperationDAO implements CopyDAO
{
	/**
	 * Injected through the setter below and handed to every CopyMetadataUtil that copyMetadata
	 * builds.
	 */
	protected TransportNodeRenameUtil nodeRenameUtil;
	
	protected MetadataTemplate metadataTemplate;
	
	@Autowired
	public void setTransportNodeRenameUtil(TransportNodeRenameUtil nodeRenameUtil)
	{
		this.nodeRenameUtil = nodeRenameUtil;
	}
	
	/**
	 * The qualifier selects the bean named currentUserMetadataTemplate when more than one
	 * MetadataTemplate exists.
	 */
	@Autowired
	public void setMetadataTemplate(@Qualifier("currentUserMetadataTemplate") MetadataTemplate metadataTemplate)
	{
		this.metadataTemplate = metadataTemplate;
	}
	
	protected final MetadataTemplate getMetadataTemplate()
	{
		return metadataTemplate;
	}
	
	@Override
	public boolean isCopyAllowed(CopyNode node, CopyOperation operation) throws ContentException
	{
		return true;
	}

	/**
	 * Returns normally even when the node failed or was deferred, unless an exception escaped, so
	 * callers must check the node's processing state.
	 */
	@Override
	public CopyResult copyObject(CopyNode node,
			CopyOperation operation) throws ContentException
	{
		CopyResult result = new CopyResult();
		result.setCopyNode(node);
		executeCopy(node, operation, result);
		return result;
	}
	
	private void executeCopy(CopyNode node, CopyOperation operation, CopyResult result)
		throws ContentException
	{
		try {
			preCopyProcess(node, operation, result);
			copyMetadata(node, operation, result);
			
			// copyMetadata sets DEFERRED when connections cannot be mapped; returning here keeps
			// that state and avoids post-processing and copying content for a node whose metadata
			// was never pasted.
			if (node.getProcessingState() == NodeProcessingState.DEFERRED) {
				return;
			}
			
			postCopyProcess(node, operation, result);
			copyContent(node, operation, result);
			node.setProcessingState(NodeProcessingState.SUCCESS);	
		} catch (FatalContentException e) {
			node.setProcessingState(NodeProcessingState.FAILED);
			throw e;
		} catch (Exception e) {
			node.setProcessingState(NodeProcessingState.FAILED);
			if (abortOnFailure()) {
				throw new ContentException(e.getLocalizedMessage(), e);
			}
			
			String objectType = getObjectTypeName(node.getObjectType());
			String displayTypeName = getDisplayType(objectType, operation.getLocale());
			String msg = Message.format(RB.getStringResource("BaseOMRCopyDAO.CopyError.fmt.txt", operation.getLocale()), displayTypeName, node.toString(), e.getLocalizedMessage());
			logMessage(operation, result, 100, msg, getObjectTypeName(node.getObjectType()));
		}
	}
	
	protected void preCopyProcess(CopyNode node, CopyOperation operation, CopyResult result) 
		throws ContentException
	{
	}
	
	protected void postCopyProcess(CopyNode node, CopyOperation operation, CopyResult result)
		throws ContentException
	{
	}
	
	protected void copyContent(CopyNode node, CopyOperation operation, CopyResult result)
		throws ContentException
	{
		// Default implementation does nothing.
		// Override this to copy content if necessary.
	}
	
	/**
	 * The default reports every connection as mapped; returning false makes copyMetadata defer the
	 * node.
	 */
	protected boolean mapConnections(CopyNode node, CopyOperation operation, CopyResult result)
		throws ContentException
	{
		return true;
	}
	
	protected final void copyMetadata(CopyNode node, CopyOperation operation, CopyResult result)
		throws ContentException
	{
		CopyMetadataUtil metadataUtil = new CopyMetadataUtil();
		metadataUtil.setMetadataTemplate(metadataTemplate);
		metadataUtil.setObjectTypeService(objectTypeService);
		metadataUtil.setTransportNodeRenameUtil(nodeRenameUtil);
		metadataUtil.setNameValidator(getNameValidator());
		
		AbstractExportMetadataUtil.RequestData data = metadataUtil.copyMetadata(node, operation, result);
		
		// Runs after the metadata is read but before it is pasted, so a deferred node has had
		// nothing pasted.
		boolean mapped = mapConnections(node, operation, result);
		if (!mapped) {
			// Connections could not be mapped, so defer the node and return
			deferNode(node);
			return;
		}
		
		metadataUtil.pasteMetadata(node, operation, result, data);
		
		// A failure to set the created and modified by values is logged at priority 200 and does
		// not fail the copy.
		try {
			metadataUtil.setCreatedModifiedBy(node);
		} catch (ContentException e) {
			String objectType = getObjectTypeName(node.getObjectType());
			String displayTypeName = getDisplayType(objectType, operation.getLocale());
			String msg = Message.format(RB.getStringResource("BaseOMRCopyDAO.CreatedModifiedByError.fmt.txt", operation.getLocale()), displayTypeName, node.toString());
			logMessage(operation, result, 200, msg, getObjectTypeName(node.getObjectType()));
		}
	}
	
	protected final void logMessage(ContentOperation<?> operation, CopyResult result, int priority, String text, String objectTypeName)
	{
		String displayType = getDisplayType(objectTypeName, operation.getLocale());
		LogItem logItem = createLogItem(priority, text, displayType);
		result.addLogItem(logItem);
	}
	
	/**
	 * Moves the messages a transport manager collected into the result, all classified under the
	 * manager's display type; a null list adds nothing.
	 */
	protected final void logMessages(ContentOperation<?> operation, CopyResult result, AbstractTypeTransportManager transportManager)
	{
		String displayType = getDisplayType(transportManager.getObjectTypeName(), operation.getLocale());
		List<AbstractTypeTransportManager.LogMessage> messages = transportManager.getLogMessages();
		
		if (messages != null)
		{
			for (AbstractTypeTransportManager.LogMessage msg : messages)
			{
				LogItem logItem;
				if (msg instanceof AbstractTypeTransportManager.EnumerationLogMessage)
				{
					// An enumeration message has no text of its own: its lines make the item's text.
					logItem = createEnumerationLogItem(msg.getPriority(),
							String.join("\n", ((AbstractTypeTransportManager.EnumerationLogMessage) msg).getMessages()), displayType);
				} else 
				{
					logItem = createLogItem(msg.getPriority(), msg.getMessage(), displayType);
				}
				result.addLogItem(logItem);
			}
		}
	}

	/**
	 * Each item is stamped with the current time and uses the display type as its classifier.
	 */
	private LogItem createLogItem(int priority, String msg,
			String displayType)
	{
		LogItem logItem = new LogItem(null);
		logItem.setDate(new Date());
		logItem.setClassifier(displayType);
		logItem.setPriority(priority);
		logItem.setText(msg);
		
		return logItem;
	}

	/**
	 * Same as a plain item, plus a property map holding mode=enumeration.
	 */
	private LogItem createEnumerationLogItem(int priority,
			String msg, String displayType)
	{
		LogItem logItem = createLogItem(priority, msg, displayType);
		Map<String, String> propMap = new HashMap<String, String>(1);
		propMap.put("mode", "enumeration");
		logItem.setProperties(propMap);
		
		return logItem;
	}
	
	private void deferNode(CopyNode node)
	{
		node.setProcessingState(NodeProcessingState.DEFERRED);
	}
	
	/**
	 * False by default, so non-fatal errors are logged rather than thrown.
	 */
	protected boolean abortOnFailure()
	{
		return false;
	}
	
	/**
	 * Null by default; the value is passed to CopyMetadataUtil unchanged.
	 */
	protected NameValidator getNameValidator()
	{
		return null;
	}
}
