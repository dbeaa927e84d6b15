package com.ralnoro.svcs.content.lifecycle.impl;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.FatalContentException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.lifecycle.client.Container;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.CopyDescriptor;
import com.ralnoro.svcs.content.lifecycle.client.CopyNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;
import com.ralnoro.svcs.content.lifecycle.client.ModelRootNode;
import com.ralnoro.svcs.content.lifecycle.client.NodeProcessingState;
import com.ralnoro.svcs.content.lifecycle.client.ResultDescriptor;
import com.ralnoro.svcs.content.lifecycle.client.SelectionModel;
import com.ralnoro.svcs.content.lifecycle.client.TransportState;
import com.ralnoro.svcs.content.lifecycle.impl.model.CopyModelDAO;
import com.ralnoro.svcs.content.lifecycle.spi.CopyResult;
import com.ralnoro.svcs.content.lifecycle.spi.CopySupportService;
import com.ralnoro.svcs.content.logging.client.LogItem;
import com.ralnoro.text.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.util.Assert;

/**
 * Copies content by building a selection model of the sources, validating every node, then calling
 * each node type's copy provider, retrying deferred nodes until a pass leaves none or makes no
 * progress.
 */
@Repository
public class CopyOperationProcessor extends AbstractOperationProcessor
{
    private CopyModelDAO modelDAO;

    @Autowired
    public void setModelDao(CopyModelDAO dao) {
        this.modelDAO = dao;
    }

    /**
     * Creates an operation to copy the specified source content to the designated target.
     * 
     * @param sourceIdentity The content to be copied
     * @param targetIdentity The container to which the content will be copied
     * @param operation The operation that will copy the content
     * @return A descriptor for the copy operation
     * @exception ObjectNotFoundException Thrown if either the source or target resource cannot be
     *                found
     * @exception ContentException Thrown on all other operation failures 
     */
    public CopyDescriptor copy(ObjectIdentity sourceIdentity,
            ObjectIdentity targetIdentity, CopyOperation operation)
            throws ObjectNotFoundException, ContentException {
        // Only the single source is checked here; the list form asserts the list itself, not its
        // entries.
        Assert.notNull(sourceIdentity);
        return copy(Arrays.asList(sourceIdentity), targetIdentity, operation);
    }

    /**
     * Creates an operation to copy the specified source content to the designated target.
     * 
     * @param sourceIdentities The identity of the content to be copied
     * @param targetIdentity The container to which the content will be copied
     * @param operation The operation that will copy the content
     * @return A descriptor for the copy operation
     * @exception ObjectNotFoundException Thrown if either the source or target resource cannot be
     *                found
     * @exception ContentException Thrown on all other operation failures 
     */
    public CopyDescriptor copy(List<ObjectIdentity> sourceIdentities,
            ObjectIdentity targetIdentity, CopyOperation operation)
            throws ObjectNotFoundException, ContentException {
        this.initializeModel(sourceIdentities, targetIdentity, operation);
        CopyDescriptor descriptor = this.submitCopyRequest(operation);

        return descriptor;
    }

    /**
     * Initializes the request by creating a selection model for the requested copy.
     * 
     * @param sourceIdentities The identity of the content to be copied
     * @param targetIdentity The container to which the content will be copied
     * @param operation The operation that will copy the content
     * @exception ObjectNotFoundException Thrown if either the source or target resource cannot be
     *                found
     * @exception ContentException Thrown on all other operation failures 
     */
    private void initializeModel(List<ObjectIdentity> sourceIdentities,
            ObjectIdentity targetIdentity, CopyOperation operation)
            throws ObjectNotFoundException, ContentException {
        Assert.notNull(sourceIdentities);
        // The locale is set before the model is built; every message added during validation and
        // copy is formatted with operation.getLocale().
        this.setOperationLocale((ContentOperation) operation);

        SelectionModel<CopyNode> model =
                this.modelDAO.createModel(sourceIdentities, targetIdentity,
                        operation);

        // copyContents reads the model back from the operation, so it must be attached before
        // submitCopyRequest runs.
        operation.setSelectionModel(model);
    }

    /**
     * Submits the request for processing invoking service providers for each type identified in the
     * provided content model.
     * 
     * @param operation The operation describing the copy
     * @return A descriptor describing the result of the operation
     * @exception ContentException Thrown on operation failures 
     */
    private CopyDescriptor submitCopyRequest(CopyOperation operation)
            throws ContentException {
        // Both handlers mark the descriptor EXCEPTION before rethrowing. ContentException is
        // rethrown unchanged; any other exception is wrapped with itself as the cause, so checked
        // and runtime exceptions alike reach the caller as ContentException.
        CopyDescriptor descriptor = new CopyDescriptor();

        try {
            this.copyContents(descriptor, operation);
            this.finalizeCopy(descriptor, operation);
        } catch (ContentException e) {
            descriptor.setException(e);
            descriptor.setCompletionState(ResultDescriptor.CompletionState.EXCEPTION);

            throw e;
        } catch (Exception e) {
            ContentException te =
                    new ContentException(e.getLocalizedMessage(), e);
            descriptor.setException(te);
            descriptor.setCompletionState(ResultDescriptor.CompletionState.EXCEPTION);

            throw te;
        }

        return descriptor;
    }

    /**
     * Specifies the final result for the request descriptor.
     * 
     * @param descriptor The descriptor for the completed request
     * @param operation The operation that performed the copy
     */
    private void finalizeCopy(CopyDescriptor descriptor, CopyOperation operation) {
        // Only priorities 100 and 200 are counted; failNode logs at 100. Items at any other
        // priority leave the state at SUCCESS.
        int warningCount = 0;
        int errorCount = 0;
        int priority;
        List<LogItem> logItems = descriptor.getLogItems();

        if (logItems != null) {
            for (LogItem item : logItems) {
                priority = item.getPriority();

                switch (priority) {
                    case 100:
                        errorCount++;
                        break;
                    case 200:
                        warningCount++;
                        break;
                    default:
                        break;
                }
            }
        }

        if (errorCount == 0 && warningCount == 0) {
            descriptor.setCompletionState(ResultDescriptor.CompletionState.SUCCESS);
        } else {
            // Errors win over warnings because ERROR is set last, but both counts are recorded.
            // Example: 2 errors and 1 warning give ERROR with errorCount 2 and warningCount 1.
            if (warningCount > 0) {
                descriptor.setWarningCount(warningCount);
                descriptor.setCompletionState(ResultDescriptor.CompletionState.WARNING);
            }

            if (errorCount > 0) {
                descriptor.setErrorCount(errorCount);
                descriptor.setCompletionState(ResultDescriptor.CompletionState.ERROR);
            }
        }
    }

    /**
     * Navigates the copy model beginning with the root node returned by the specified operation and
     * invokes the copy support provider for the identified object type.
     * 
     * @param descriptor The descriptor for the completed copy operation
     * @param operation The operation describing the copy
     * @exception ContentException Thrown on operation failures 
     */
    private void copyContents(CopyDescriptor descriptor, CopyOperation operation)
            throws ContentException {
        List<CopyNode> nodesToCopy = new ArrayList<CopyNode>();
        SelectionModel<CopyNode> model = operation.getSelectionModel();
        ModelRootNode<CopyNode> root = model.getRootNode();
        List<CopyNode> children = root.getChildren();

        // With no top-level children nothing is logged and finalizeCopy reports SUCCESS.
        if (children == null || children.isEmpty()) {
            return;
        }

        /*
         * Build a list of nodes that will be included in the operation
         */
        for (CopyNode node : children) {
            // The whole tree is validated before any copy starts, so a failure here under
            // abort-on-failure stops the request before any provider copies.
            this.validateOperation(node, operation, descriptor, nodesToCopy);
        }

        // Holds only nodes that passed validation, in depth-first order.
        operation.setOperationNodes(nodesToCopy);

        // initialDeferrals holds the previous pass's count, zero before the first pass, so a first
        // pass with deferrals always gets a second.
        int initialDeferrals;
        int deferCount = 0;
        int count;
        boolean firstPass = true;

        /*
         * Dependencies may exist between providers that require objects to
         * be created in a specific order. Providers capable of informing the
         * platform of their object dependencies can defer the operation until
         * the dependencies are satisfied. If deferral occurs, this processing
         * attempts to create them in an order that satisfies these dependencies.
         */
        while (firstPass || deferCount > 0) {
            // Each pass walks the whole tree again; executeCopy skips nodes no longer PENDING or
            // DEFERRED.
            firstPass = false;
            initialDeferrals = deferCount;
            deferCount = 0;

            // execute the copy of all top level nodes 
            for (CopyNode node : children) {
                count = this.executeCopy(node, operation, descriptor);
                deferCount += count;
            }

            // if deferrals exist, but none were processed then there is a failure condition 
            if (deferCount > 0 && (initialDeferrals == deferCount)) {
                // Example: passes yielding 3, 1, then 1 deferrals stop here after the third pass;
                // 3, 1, 0 ends through the loop condition.
                break;
            }
        }
    }

    /**
     * Depth-first. A node with a copy provider is either queued as PENDING or failed, and its
     * children are visited either way. A node without a provider is neither queued nor failed, and
     * its subtree is not visited.
     */
    private void validateOperation(CopyNode node, CopyOperation operation,
            CopyDescriptor descriptor, List<CopyNode> nodesToCopy)
            throws ContentException {
        // resolve the associated provider for the copy
        CopySupportService svc =
                (CopySupportService) this.operationManager.getSupportService(
                        node.getObjectType(), ContentOperationManager.OperationType.COPY);

        if (svc != null) {
            // check to make sure the copy of the object is allowed
            ContentComponent comp = node.getContentObject();

            String objPath;

            // Only ContentNode content has a path; other content is named in messages by the node
            // name.
            if (comp instanceof ContentNode) {
                objPath = ((ContentNode) comp).getPath();
            } else {
                objPath = node.getName();
            }

            if (!svc.isCopyAllowed(node, operation)) {
                // add an error to the descriptor log 
                String displayTypeName =
                        this.getDisplayType(comp.getObjectTypeName(),
                                operation.getLocale());
                String msg =
                        Message.format(RB.getStringResource(
                                "CopyRequestProcessor.CopyNotAllowed.fmt.txt",
                                operation.getLocale()), displayTypeName,
                                objPath);
                this.failNode(node, operation, descriptor, msg);
            } else {
                // fail the node if a problem occurs reading the content
                TransportState transportState = node.getTransportState();

                // if there is a validation error for the node fail the operation
                if (transportState != null && !transportState.isValidState()) {
                    // add an error to the descriptor
                    String displayTypeName =
                            this.getDisplayType(comp.getObjectTypeName(),
                                    operation.getLocale());
                    // A missing message becomes an empty string so the formatted text never shows
                    // "null".
                    String details =
                            (transportState.getMessage() == null) ? ""
                                    : transportState.getMessage();
                    String msg;

                    // State 512 reuses the not-allowed text with details added, 16 uses the
                    // permission text without details, and any other invalid state uses the
                    // invalid-copy text with details.
                    if (transportState
                            .isStateSet(512)) {
                        msg =
                                Message.format(
                                        RB.getStringResource(
                                                "CopyRequestProcessor.CopyNotAllowed.fmt.txt",
                                                operation.getLocale()),
                                        displayTypeName, objPath, details);
                        this.failNode(node, operation, descriptor, msg);
                    } else if (transportState
                            .isStateSet(16)
                            || transportState
                                    .isStateSet(16)) {
                        msg =
                                Message.format(
                                        RB.getStringResource(
                                                "CopyRequestProcessor.NoPermission.fmt.txt",
                                                operation.getLocale()),
                                        displayTypeName, objPath);
                        this.failNode(node, operation, descriptor, msg);
                    } else {
                        msg =
                                Message.format(
                                        RB.getStringResource(
                                                "CopyRequestProcessor.CopyInvalid.fmt.txt",
                                                operation.getLocale()),
                                        displayTypeName, objPath, details);
                        this.failNode(node, operation, descriptor, msg);
                    }
                } else {
                    nodesToCopy.add(node);
                    node.setProcessingState(NodeProcessingState.PENDING);
                }
            }

            if (node instanceof Container) {
                List<CopyNode> children = ((Container) node).getChildren();

                if (children != null) {
                    for (CopyNode child : children) {
                        this.validateOperation(child, operation, descriptor,
                                nodesToCopy);
                    }
                }
            }
        }
    }

    /**
     * Attempts to invoke the copy provider for the current node.
     * 
     * @param node The node to copy
     * @param operation The operation describing the copy
     * @param descriptor The descriptor for the copy operation
     */
    private int executeCopy(CopyNode node, CopyOperation operation,
            CopyDescriptor descriptor) throws ContentException {
        // Returns the deferrals from this node and all its descendants, counting a node only when
        // the provider's result node comes back DEFERRED.
        int deferCount = 0;

        try {
            // process pending or defered nodes
            if (node.getProcessingState() == NodeProcessingState.PENDING
                    || node.getProcessingState() == NodeProcessingState.DEFERRED) {
                // resolve the associated provider for the copy
                CopySupportService svc =
                        (CopySupportService) this.operationManager
                                .getSupportService(node.getObjectType(),
                                        ContentOperationManager.OperationType.COPY);

                // No provider: the node and its whole subtree are skipped and add no deferrals.
                if (svc == null) {
                    return deferCount;
                }

                if (node.getProcessingState() == NodeProcessingState.DEFERRED) {
                    // A retried node is put back to PENDING and its connection points emptied, so
                    // the provider gets it without the points recorded on the deferred attempt.
                    node.setProcessingState(NodeProcessingState.PENDING);
                    if (node.getConnectionPoints() != null
                            && !node.getConnectionPoints().isEmpty()) {
                        node
                                .setConnectionPoints(new ArrayList<>(
                                        0));
                    }
                }

                CopyResult result = svc.copyObject(node, operation);

                // A null result, or one without a copy node, adds nothing to the descriptor and
                // counts no deferral.
                if (result != null) {
                    CopyNode cn = result.getCopyNode();
                    if (cn != null) {
                        descriptor.addCopyNode(cn);

                        if (cn.getProcessingState() == NodeProcessingState.DEFERRED) {
                            deferCount++;
                        }
                    }

                    for (LogItem logItem : result.getLogItems()) {
                        descriptor.addLogItem(logItem);
                    }
                }
            }

            if (node instanceof Container) {
                List<CopyNode> children = ((Container) node).getChildren();

                if (children != null) {
                    for (CopyNode child : children) {
                        deferCount +=
                                this.executeCopy(child, operation, descriptor);
                    }
                }
            }
        } catch (FatalContentException e) {
            // Fatal failures propagate and end the whole copy. Any other ContentException fails
            // only this node, and when it comes from this node's own copy its children are not
            // visited.
            throw e;
        } catch (ContentException e) {
            // add an error to the descriptor log 
            String msg =
                    RB.getStringResource("CopyRequestProcessor.CopyFailed.txt",
                            operation.getLocale());
            this.failNode(node, operation, descriptor, msg, e);
        }

        return deferCount;
    }

    private void failNode(CopyNode node, CopyOperation operation,
            CopyDescriptor descriptor, String msg) throws ContentException {
        this.failNode(node, operation, descriptor, msg, null);
    }

    /**
     * Logs msg at priority 100, which finalizeCopy counts as an error, and marks the node FAILED.
     * Under abort-on-failure it then throws FatalContentException, ending the operation.
     */
    private void failNode(CopyNode node, CopyOperation operation,
            CopyDescriptor descriptor, String msg, Throwable t)
            throws ContentException {
        // The item is logged and the node marked FAILED before any throw, so the descriptor
        // records the failure even when the operation aborts.
        LogItem logItem = this.createLogItem(msg, 100, t);
        descriptor.addLogItem(logItem);

        node.setProcessingState(NodeProcessingState.FAILED);

        if (operation.isAbortOnFailure()) {
            if (t == null) {
                throw new FatalContentException(msg);
            }

            throw new FatalContentException(msg, t);
        }
    }

    /**
     * Creates a log item for the specified message.
     * 
     * @param text The text of the entry
     * @param priority The priority of the entry
     * @param t An optional throwable associated with the entry
     * @return The specified log item
     */
    private LogItem createLogItem(String text, int priority, Throwable t) {
        LogItem logItem = new LogItem(null);
        logItem.setDate(new Date());
        logItem.setClassifier(null);
        logItem.setPriority(priority);

        if (t == null) {
            logItem.setText(text);
        } else {
            logItem.setText(text, t);
        }

        return logItem;
    }
}
