/*
 * Maps ServerComponent and scheduler-type connection points to a target server, matched on class
 * identifier and name. findDefaultMapping searches by the source's class identifier alone.
 * mapConnection searches by the chosen target name, then checks the found server's class
 * identifier against the source's before passing the match to the base class's mapConnectionById.
 */
package com.ralnoro.svcs.resource.platform.serverdata.dao;

import com.ralnoro.scheduler.model.SchedulerServerInfo;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionNotMappedException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.client.ValidationResponse;
import com.ralnoro.svcs.content.lifecycle.client.ValidationState;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionType;
import com.ralnoro.svcs.content.lifecycle.dao.omr.AbstractOMRPromptedConnectionMapping;
import com.ralnoro.svcs.content.transport.client.mapping.PromptType;
import com.ralnoro.text.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.springframework.stereotype.Repository;

// Connection mapping for ServerComponent and its child server types.
@ConnectionType(typeNames = { "ServerComponent", "Server.OSScheduler", "Server.PlatformProcessManager",
        "Server.SASDistributedInProcess" })
@Repository
public class ServerComponentConnectionMapping extends AbstractOMRPromptedConnectionMapping {

    private static final String MAPPING_NAME = "Server";

    // This static list is filled once when the class loads and is returned directly to every
    // caller of getAttributeMapping.
    private static final List<AttributeMapping> mappingList = new ArrayList<AttributeMapping>(2);
    static {
        // We search on the results of the metadata lookup and find a match
        mappingList
                .add(new AttributeMapping("ClassIdentifier", "String", "@ClassIdentifier"));
        mappingList.add(new AttributeMapping("Name", "String", "@Name"));
    }

    public String getMappingName() {

        return MAPPING_NAME;
    }

    public String getTypeLabel(Locale locale) {
        return RB.getStringResource("ServerComponentConnectionMapping.Label.txt", locale);
    }

    public PromptType getConnectionPromptType() {
        return PromptType.VALUE_CHOOSER;
    }

    public List<AttributeMapping> getAttributeMapping(ConnectionPoint cp) {

        return mappingList;
    }

    public <T extends TransportNode> String findDefaultMapping(ConnectionPoint cp, ContentOperation<T> operation)
            throws ConnectionNotMappedException {

        String classIdentifier = cp.getProperty("ClassIdentifier");

        // The default search filters on class identifier only, so the source name plays no part in
        // choosing the default target.
        Filter filter = new Filter("ClassIdentifier", 0, classIdentifier);
        filter.setType("ServerComponent");

        // Search the repository and return the match formatted as a connection point id.
        return searchForConnectionPointId(filter);
    }

    public <T extends TransportNode> ConnectionPoint mapConnection(ConnectionPoint cp, String targetValue,
            ContentOperation<T> operation) throws ConnectionNotMappedException {

        // This check runs before any repository search is made for the target.
        assertTargetMappingRequired(targetValue, cp, operation);

        String name = targetValue;
        String classId = cp.getProperty("ClassIdentifier");

        // Search the repository for the server component with the target name.
        FilterInterface filter = new Filter();
        filter.setType("ServerComponent");
        // Only the name is searched here; the class identifier is compared afterwards, so a
        // same-named server of the wrong class is found and then rejected below.
        String search = "<XMLSelect search=\"*[@Name=" + toSearchLiteral(name) + "]\"/>";
        filter.setExplicitSearchString("omi", search);
        // targetId stays null when the search finds nothing, and that null is what reaches
        // mapConnectionById.
        String targetId = null;
        BrowseMetadataInterface browseMeta = searchForConnectionPoint(filter);

        if (browseMeta != null) {
            targetId = browseMeta.getISEntityKey();

            String targetClassId = (String) browseMeta.get("ClassIdentifier");
            // The mapping is rejected unless both class ids are scheduler servers or they match
            // ignoring case. For example, two different scheduler classes pass, while a source of
            // class X and a target of class Y fail. A target with no ClassIdentifier fails unless
            // both sides count as schedulers.
            if ((!isSchedulerServer(classId) || !isSchedulerServer(targetClassId))
                    && (targetClassId == null || !targetClassId.equalsIgnoreCase(classId))) {
                String msg = Message.format(
                        RB.getStringResource("ServerComponentConnectionMapping.InvalidMappingSelection.fmt.txt",
                                operation.getLocale()),
                        cp.getName());
                ValidationResponse validation = new ValidationResponse();
                validation.setState(ValidationState.ERROR);
                validation.setMessage(msg);
                throw new ConnectionNotMappedException(validation);
            }
        }
        // The target ID is always set; validation fails the mapping if
        // it is not found or the type is incorrect.
        return mapConnectionById(cp, targetValue, targetId, true, operation);
    }

    // A null value becomes the text 'null'. The value is wrapped in single quotes unless it
    // contains one; then it uses double quotes, or concat() when it holds both kinds. The result
    // is then XML-escaped, with & replaced first so the added entities are not escaped twice. For
    // example, O'Brien becomes "O'Brien", then &quot;O'Brien&quot;.
    private static String toSearchLiteral(String value) {
        String v = String.valueOf(value);
        String literal;
        if (v.indexOf('\'') < 0) {
            literal = "'" + v + "'";
        } else if (v.indexOf('"') < 0) {
            literal = "\"" + v + "\"";
        } else {
            literal = "concat('" + v.replace("'", "', \"'\", '") + "')";
        }
        return literal.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    // A class id counts as a scheduler server when SchedulerServerInfo built from it reports a
    // non-null type.
    private boolean isSchedulerServer(String classId) {
        SchedulerServerInfo ssi = new SchedulerServerInfo(classId);
        return (ssi.getType() != null);

    }
}
