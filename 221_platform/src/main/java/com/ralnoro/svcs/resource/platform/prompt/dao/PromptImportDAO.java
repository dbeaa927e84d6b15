/*
 * Imports prompt content with the base OMR import logic. Then, for each imported node, it rewrites
 * the references held by the imported object using the node's connection points. Unlike the copy
 * path, a failure on one node is logged against the operation and the loop moves on, so one bad
 * reference does not stop the rest.
 */
package com.ralnoro.svcs.resource.platform.prompt.dao;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRImportDAO;
import com.ralnoro.svcs.resource.platform.prompt.dao.util.PromptContentUtil;
import com.ralnoro.text.Message;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class PromptImportDAO extends BaseOMRImportDAO {

    private PromptContentUtil promptContentUtil;

    public PromptImportDAO() {
        super(null);
    }

    @Autowired
    public void setPromptContentUtil(PromptContentUtil contentUtil) {
        this.promptContentUtil = contentUtil;
    }

    @Override
    protected void postImportProcess(List<ImportNode> importNodes,
                                     ImportOperation operation) throws ContentException {
        // Base post-import work runs first and its exceptions propagate; only the per-node
        // reference updates below are caught.
        super.postImportProcess(importNodes, operation);

        for (ImportNode node : importNodes) {
            try {
                // References are updated on the target id, the object the import created.
                ObjectIdentity identity = new ObjectIdentity(node.getObjectType(),
                                                             node.getTargetId());
                promptContentUtil.updatePromptReferences(identity,
                                                         node.getConnectionPoints());
            } catch (ObjectNotFoundException o) {
                // A missing imported object is logged on the operation with code 100 and the
                // PromptNotFound message naming the node.
                String msg = Message.format(RB.getStringResource(
                        "PromptImportDAO" + "." + "PromptNotFound" + "." +
                        "fmt.txt",
                        operation.getLocale()), node.toString());
                logMessage(operation, 100, msg);
            } catch (ContentException c) {
                // Other content errors are logged with code 200 and the PathError message, which
                // also includes the underlying error text.
                String msg = Message.format(RB.getStringResource(
                        "PromptImportDAO" + "." + "PathError" + "." + "fmt.txt",
                        operation.getLocale()),
                                            node.toString(),
                                            c.getLocalizedMessage());
                logMessage(operation, 200, msg);
            }
        }
    }
}
