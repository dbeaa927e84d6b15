/*
 * Decides whether a proxy list name is free by counting ServerComponent objects on the current
 * user's metadata server whose public type matches 'ProxyList' and whose name matches the given
 * one. Any match makes the name invalid, and only the count is used.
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

@Component("ProxyListNameValidator") 
public class ProxyListNameValidator extends AbstractNameValidator {

    private static final String SERVERCOMPONENT_CONTENT_TEMPLATE = 
        "<Templates><ServerComponent><InitProcesses/></ServerComponent></Templates>";

    /**
     * Set by the setter to the "currentUserMetadataTemplate" bean; isValidName asks it for the
     * server on every call.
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
        
        // check if a ProxyList server component with the same name exists in the metadata
        String query = "<XMLSelect search=\"*[@PublicType=:'ProxyList' and @Name="+toSearchLiteral(name)+"]\"/>";    
        try {
            ServerInterface server = metadataTemplate.getServer();
            // If the server is not a MetadataServerInterface no count is made and the name is
            // treated as valid.
            if (server instanceof MetadataServerInterface) {
                Filter filter = new Filter();
                filter.setType("ServerComponent");
                filter.setExplicitSearchString("omi", query);
                int count = ((MetadataServerInterface)server).getCountNoSecurity(filter, null);
                // Any count above zero makes the method return false; zero leaves isUnique true.
                if (count > 0)
                    isUnique = false;
            }

        } catch (RemoteException ex) {
            // Both failures are rethrown unchecked with the original exception kept as cause,
            // since isValidName declares no checked exceptions.
            throw new RuntimeException(ex.getMessage(), ex);
        } catch (ServiceException ex) {
            throw new RuntimeException(ex.getMessage(), ex);        
        }
        return isUnique;
    }

    /**
     * Example: a"b yields 'a&quot;b' and O'Brien yields &quot;O'Brien&quot;. Null becomes "null".
     */
    private static String toSearchLiteral(String value) {
        String text = String.valueOf(value);
        boolean hasApostrophe = text.indexOf('\'') >= 0;
        // A name with both quote kinds has no delimiter that could enclose it, so it is rejected
        // here; with only an apostrophe, &quot; becomes the delimiter.
        if (hasApostrophe && text.indexOf('"') >= 0)
            throw new IllegalArgumentException("Name cannot contain both quotation characters: " + text);
        String quote = hasApostrophe ? "&quot;" : "'";
        String escaped = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        return quote + escaped + quote;
    }

}
