/*
 * Decides whether a message queue manager name is free by counting ServerComponent objects on the
 * current user's metadata server whose public type matches 'MQM.' and whose name matches the given
 * one. Any match makes the name invalid, and the count is the only result used.
 */
package com.ralnoro.svcs.resource.platform.messagequeue.dao;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.MetadataServerInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportNode;
import com.ralnoro.svcs.content.lifecycle.dao.AbstractNameValidator;

import java.rmi.RemoteException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component("MessageQueueManagerNameValidator") 
public class MessageQueueManagerNameValidator extends AbstractNameValidator {

    private static final String SERVERCOMPONENT_CONTENT_TEMPLATE = 
        "<Templates><ServerComponent><InitProcesses/></ServerComponent></Templates>";

    /**
     * Filled by the setter with the "currentUserMetadataTemplate" bean; isValidName asks it for
     * the server on every call.
     */
    private MetadataTemplate metadataTemplate;
    @Autowired
    public void setMetadataTemplate(@Qualifier("currentUserMetadataTemplate") 
            MetadataTemplate metadataTemplate) {
        this.metadataTemplate = metadataTemplate;
    }

    @Override
    public <T extends TargetTransportNode> boolean isValidName(String name, T node, ContentOperation<T> operation) {
        boolean isUnique = true;
        
        // check if a message queue manager server component with the same name exists in the metadata
        String query = "<XMLSelect search=\"*[@PublicType=:'MQM.' and @Name="+toSearchLiteral(name)+"]\"/>";    
        try {
            ServerInterface server = metadataTemplate.getServer();
            // When the server is not a MetadataServerInterface no query runs, and the name is
            // reported as valid.
            if (server instanceof MetadataServerInterface) {
                Filter filter = new Filter();
                filter.setType("ServerComponent");
                filter.setExplicitSearchString("omi", query);
                int count = ((MetadataServerInterface)server).getCountNoSecurity(filter, null);
                // One or more matching components make the method return false; a count of zero
                // leaves isUnique true.
                if (count > 0)
                    isUnique = false;
            }

        } catch (RemoteException ex) {
            // Both failures are rethrown unchecked with the original exception as cause, since
            // isValidName declares no checked exceptions.
            throw new RuntimeException(ex.getMessage(), ex);
        } catch (ServiceException ex) {
            throw new RuntimeException(ex.getMessage(), ex);        
        }
        return isUnique;
    }

    /**
     * Example: a"b yields 'a&quot;b' and O'Brien yields &quot;O'Brien&quot;. Names with both quote
     * kinds are rejected, and null becomes "null".
     */
    private static String toSearchLiteral(String value) {
        String text = String.valueOf(value);
        boolean hasApostrophe = text.indexOf('\'') >= 0;
        if (hasApostrophe && text.indexOf('"') >= 0)
            throw new IllegalArgumentException("Name cannot contain both quotation characters: " + text);
        String quote = hasApostrophe ? "&quot;" : "'";
        String escaped = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        return quote + escaped + quote;
    }

}
