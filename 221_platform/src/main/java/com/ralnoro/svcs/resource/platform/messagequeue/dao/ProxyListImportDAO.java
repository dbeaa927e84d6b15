/*
 * Imports proxy list objects, checking names with the "ProxyListNameValidator" bean, and after the
 * base post-import step ties each imported server component to a Machine. The machine is searched
 * for by the host name of the component's first TCP/IP source connection and is created with that
 * name when nothing is found; updateMetadataAll is then called on the component. Each node has its
 * own try, so a failing node is logged and the loop carries on with the rest.
 */
package com.ralnoro.svcs.resource.platform.messagequeue.dao;

import com.ralnoro.metadata.remote.Machine;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.metadata.remote.TCPIPConnection;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.ServerComponentInterface;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.NameValidator;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRImportDAO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class ProxyListImportDAO extends BaseOMRImportDAO {

    private NameValidator nameValidator;

    public ProxyListImportDAO() {
        super(null);
    }
    
    @Autowired
    public void setNameValidator(@Qualifier("ProxyListNameValidator") NameValidator nameValidator) {
        this.nameValidator = nameValidator;        
    }

    @Override
    protected NameValidator getNameValidator() {
        return nameValidator;
    }

    @Override
    protected void postImportProcess(List<ImportNode> nodes, ImportOperation operation) throws ContentException {
        super.postImportProcess(nodes, operation);
        for (ImportNode node : nodes) {
            try {
                MetadataInterface mi = getMetadataTemplate().searchMetadataObjectById(node.getTargetId());
                // A null lookup result or any object that is not a server component fails this
                // instanceof test and is left alone.
                if (mi instanceof ServerComponentInterface) {
                    ServerComponent scomp = (ServerComponent)mi.getRepositoryEntity();
                    
                    // associate the imported server component with the machine of its first connection
                    String hostName = ((TCPIPConnection)scomp.getSourceConnections().get(0)).getHostName();
                    int flags   = 8604;
                    // For host app02 the search is *[@Name='app02'] with a Machine template; a
                    // host name holding both an apostrophe and a double quote makes
                    // toSearchLiteral throw, which the catch below logs.
                    String strOpts = "<XMLSelect search=\"*[@Name=" + toSearchLiteral(hostName) + "]\"/><TEMPLATES><Machine/></TEMPLATES>";
                    MdObjectStore store = scomp.getObjectStore();
                    MdFactory factory = store.getFactory();
                    List machines = factory.getOMIUtil().getMetadataObjectsSubset(store, "A0000001."+scomp.getRepositoryID(), "Machine", flags, strOpts );
                    Machine machine = null;
                    // No match creates a new Machine named after the host in the component's
                    // repository; when several match, the first one in the returned list is taken.
                    if ( machines.size()==0 ) {
                        machine = (Machine)factory.createComplexMetadataObject(store, null, hostName, "Machine", scomp.getRepositoryID(), null);
                    } else {
                        machine = (Machine)machines.get(0);
                    }
                    scomp.setAssociatedMachine(machine);
                    scomp.updateMetadataAll();
                }
            } catch (Exception e) {
                // Catching Exception also covers a component without source connections, a cast
                // failure or a rejected host name, so processing continues with the next node.
                logMessage(operation, 200, e.getMessage());
            }
        }
    }

    /**
     * Builds a quoted search literal. A null value becomes "null". Names containing an apostrophe
     * are wrapped in &quot;, e.g. O'Brien gives &quot;O'Brien&quot;, and names with both quote
     * kinds are rejected. "&" is replaced first so later entities are not escaped twice.
     */
    private static String toSearchLiteral(String value) {
        String text = String.valueOf(value);
        boolean hasApostrophe = text.indexOf('\'') >= 0;
        if (hasApostrophe && text.indexOf('"') >= 0)
            throw new IllegalArgumentException("Name cannot contain both quotation characters: " + text);
        String quote = hasApostrophe ? "&quot;" : "'";
        // The value is placed inside the double-quoted search="..." attribute, so raw ", < and &
        // must be escaped; for example R&D"1 becomes 'R&amp;D&quot;1'.
        String escaped = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        return quote + escaped + quote;
    }
}
