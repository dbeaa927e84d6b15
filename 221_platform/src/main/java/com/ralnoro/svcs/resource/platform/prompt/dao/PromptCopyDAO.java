/*
 * Copies prompt definitions and prompt groups with the base OMR copy logic, then fixes up each
 * copy. postCopyProcess first rewrites the copy's references from the node's connection points. It
 * then calls resetPromptId, which reloads the copy by target id, resets its prompt id and persists
 * it. A failure in either step becomes a ContentException with a localized message naming the
 * node, so the copy fails rather than continuing.
 */
package com.ralnoro.svcs.resource.platform.prompt.dao;

import com.ralnoro.prompts.PromptUtil;
import com.ralnoro.prompts.definitions.MutablePromptDefinitionInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.prompts.groups.PromptGroupV2Interface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.prompt.OMRPromptDefinitionInterface;
import com.ralnoro.services.information.metadata.prompt.OMRPromptGroupInterface;
import com.ralnoro.services.information.metadata.prompt.PromptsPersistUtil;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.lifecycle.client.CopyNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRCopyDAO;
import com.ralnoro.svcs.content.lifecycle.spi.CopyResult;
import com.ralnoro.svcs.resource.platform.prompt.dao.util.PromptContentUtil;
import com.ralnoro.text.Message;

import java.rmi.RemoteException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * This class copies prompt objects. It wraps BaseOMRCopyDAO, and
 * adds the functionality to process source object references in target environment
 * and to reset the prompt id of the copy.
 *
 */
@Repository
public class PromptCopyDAO extends BaseOMRCopyDAO  {

    private PromptContentUtil promptContentUtil;

    @Autowired
    public void setPromptContentUtil(PromptContentUtil promptContentUtil) {
        this.promptContentUtil = promptContentUtil;
    }

    @Override
    protected void postCopyProcess(CopyNode node, CopyOperation operation,
                                   CopyResult result) throws ContentException {
        // Base post-copy processing runs before the prompt fixes and sits outside the try, so its
        // exceptions propagate unchanged.
        super.postCopyProcess(node, operation, result);
        try {
            // The identity is built from the target id, so references are updated on the new copy
            // and not on the source.
            ObjectIdentity identity = new ObjectIdentity(node.getObjectType(),
                    node.getTargetId());
            promptContentUtil.updatePromptReferences(identity, node.getConnectionPoints());
            resetPromptId(node);
        } catch (ObjectNotFoundException o) {
            // A missing target, including one reported by resetPromptId, is reported with the
            // PromptNotFound message formatted with the node's text.
            String msg = Message.format(RB.getStringResource(
                    "PromptImportDAO" + "." + "PromptNotFound" + "." + "fmt.txt",
                    operation.getLocale()), node.toString());
            throw new ContentException(msg);
        } catch (ContentException c) {
            // Other content failures use the PathError message, which carries the node text and
            // the original localized message; the cause is not attached to the new exception.
            String msg = Message.format(RB.getStringResource(
                    "PromptImportDAO" + "." + "PathError" + "." + "fmt.txt",
                    operation.getLocale()),
                    node.toString(), c.getLocalizedMessage());
            throw new ContentException(msg);
        }
    }

    // Resets the prompt id of the copied prompt definition or prompt group and persists it.
    private void resetPromptId(CopyNode node) throws ContentException {

        try {

            MetadataInterface mi = metadataTemplate.searchMetadataObjectById(node.getTargetId());
            // A null lookup result becomes ObjectNotFoundException, so the caller reports it with
            // the PromptNotFound message.
            if (mi == null) {
                throw new ObjectNotFoundException("Object not found", node.getTargetId());
            }

            // Only prompt definitions and prompt groups are changed; any other metadata type
            // passes through untouched.
            if (mi instanceof OMRPromptDefinitionInterface) {

                PromptDefinitionInterface prompt = ((OMRPromptDefinitionInterface)mi).getPromptDefinition();

                if (null != prompt) {

                    ((MutablePromptDefinitionInterface)prompt).setPromptID("_SAS_PROMPT_ID_RESET");

                    // After the definition's prompt id is set to the reset constant, the
                    // definition is written back into the same metadata object using the
                    // repository's user context.
                    PromptsPersistUtil.updateDefinitionSmartObject(prompt, mi.getRepository().getUserContext(), (OMRPromptDefinitionInterface) mi, null);

                }

            } else if (mi instanceof OMRPromptGroupInterface) {

                PromptGroupInterface prompt = ((OMRPromptGroupInterface)mi).getPromptGroup();

                // Null groups and groups that are not PromptGroupV2Interface are skipped without
                // error.
                if ((null != prompt) && (prompt instanceof PromptGroupV2Interface)) {

                    PromptUtil.resetPromptGroupID((PromptGroupV2Interface)prompt);

                    PromptsPersistUtil.updateGroupSmartObject(prompt, mi.getRepository().getUserContext(), (OMRPromptGroupInterface) mi, null);

                }

            }

        } catch (ObjectNotFoundException onf) {
            // Rethrown unchanged so that postCopyProcess can tell a missing copy apart from other
            // failures.
            throw onf;
        } catch (ServiceException e) {
            // Service and remote failures become a ContentException that keeps the cause, and
            // postCopyProcess reports it with the PathError message.
            throw new ContentException(e.getLocalizedMessage(), e);
        } catch (RemoteException e) {
            throw new ContentException(e.getLocalizedMessage(), e);
        }

    }

}
