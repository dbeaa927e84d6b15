package com.ralnoro.svcs.resource.platform.serverdata.dao;

import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionNotMappedException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportNode;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.client.TransportUtil;
import com.ralnoro.svcs.content.lifecycle.client.ValidationResponse;
import com.ralnoro.svcs.content.lifecycle.client.ValidationState;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionType;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.MappingValueProvider;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.MultipleMappingTypeSupport;
import com.ralnoro.svcs.content.lifecycle.dao.omr.AbstractOMRPromptedConnectionMapping;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeUIDescriptor;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeUIService;
import com.ralnoro.svcs.content.transport.client.mapping.PromptType;
import com.ralnoro.svcs.content.transport.client.mapping.TransportPrompt;
import com.ralnoro.svcs.content.transport.client.mapping.ValueChooserPrompt;
import com.ralnoro.text.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

// Connection mapping for the ApplicationServer and all of the Logical Server types.

@ConnectionType(typeNames = { "ApplicationServer", "LogicalServer", "LogicalServer.PooledWorkspace",
        "LogicalServer.StoredProcess", "LogicalServer.Workspace", "LogicalServer.OLAP", "LogicalServer.Metadata",
        "LogicalServer.Connect" })
@Repository
public class AppServerConnectionMapping extends AbstractOMRPromptedConnectionMapping
        implements MappingValueProvider, MultipleMappingTypeSupport {

    private static final String MAPPING_NAME = "Application Server";

    public static final String PROPERTY_SERVER_CONTEXT_ID = "ServerID";
    public static final String PROPERTY_SERVER_CONTEXT_NAME = "ServerName";
    public static final String PROPERTY_SERVER_CONTEXT_CLASSID = "ServerClassIdentifer";
    public static final String PROPERTY_LOGICAL_SERVER_CLASSID = "LogicalServerClassIdentifer";

    private static final List<AttributeMapping> APP_SERVER_MAPPING;

    private static final List<AttributeMapping> LOGICAL_SERVER_MAPPING;

    // Keys are lower-case class ids, so lookups lowercase the id first. The labels are resolved
    // once, at class load, in the default locale rather than the operation's locale.
    private static Map<String, String> SERVER_TYPE_MAP;

    protected ObjectTypeUIService objectTypeUIService;

    static {

        APP_SERVER_MAPPING = new ArrayList<AttributeMapping>(2);
        // Create the mapping for the app server case of mapping directly to the ServerContext
        // object itself.
        APP_SERVER_MAPPING
                .add(new AttributeMapping(PROPERTY_SERVER_CONTEXT_NAME, "String", "@Name"));
        APP_SERVER_MAPPING.add(new AttributeMapping(PROPERTY_SERVER_CONTEXT_CLASSID, "String",
                "@ClassIdentifier"));

        // Used for logical servers. It holds the logical server's own class id and the id, name
        // and class id of the ServerContext that uses it. The &Server_ref entries read through the
        // Server_ref reference added next.
        LOGICAL_SERVER_MAPPING = new ArrayList<AttributeMapping>(4);
        // Create the mapping for the logical server case.
        LOGICAL_SERVER_MAPPING.add(new AttributeMapping(PROPERTY_LOGICAL_SERVER_CLASSID,
                "String", "@ClassIdentifier"));

        LOGICAL_SERVER_MAPPING.add(new AttributeMapping("Server_ref", "Reference",
                "/UsedByComponents/ServerContext"));
        LOGICAL_SERVER_MAPPING.add(
                new AttributeMapping(PROPERTY_SERVER_CONTEXT_ID, "String", "&Server_ref@Id"));
        LOGICAL_SERVER_MAPPING.add(new AttributeMapping(PROPERTY_SERVER_CONTEXT_NAME,
                "String", "&Server_ref@Name"));
        LOGICAL_SERVER_MAPPING.add(new AttributeMapping(PROPERTY_SERVER_CONTEXT_CLASSID,
                "String", "&Server_ref@ClassIdentifier"));

        // Map class ids to the localized server type labels used in error messages.
        SERVER_TYPE_MAP = new HashMap<String, String>(4);
        SERVER_TYPE_MAP.put("440196d4-90f0-11d0-9f41-00a024bb830c",
                RB.getStringResource("AppServerConnectionMapping.WorkspaceServer.txt"));
        SERVER_TYPE_MAP.put("15931e31-667f-11d5-8804-00c04f35ac8c",
                RB.getStringResource("AppServerConnectionMapping.StoredProcessServer.txt"));
        SERVER_TYPE_MAP.put("620963ee-32bf-4128-bf5f-4b0df8ff90eb",
                RB.getStringResource("AppServerConnectionMapping.PooledWorkspaceServer.txt"));
        SERVER_TYPE_MAP.put("f3f46472-1e31-11d5-87c2-00c04f38f9f6",
                RB.getStringResource("AppServerConnectionMapping.OLAPServer.txt"));
    }

    @Autowired
    public void setObjectTypeUIService(ObjectTypeUIService objectTypeUIService) {
        this.objectTypeUIService = objectTypeUIService;
    }

    public String getMappingName() {

        return MAPPING_NAME;
    }

    public String getTypeLabel(Locale locale) {
        return RB.getStringResource("AppServerConnectionMapping.Label.txt", locale);
    }

    public PromptType getConnectionPromptType() {

        return PromptType.VALUE_CHOOSER;
    }

    // Logical-server connection points get the five-entry mapping that includes the owning
    // ServerContext. All others get the two-entry ServerContext mapping.
    public List<AttributeMapping> getAttributeMapping(ConnectionPoint cp) {

        if (isLogicalServerConnection(cp)) {
            return LOGICAL_SERVER_MAPPING;
        }
        return APP_SERVER_MAPPING;
    }

    public String getMappingAttribute(ConnectionPoint cp) {
        // Not needed since the mapping spec is based on the attribute mappings.
        return null;
    }

    // For a logical server the value is the name of its ServerContext, not its own name, which
    // matches the ApplicationServer names offered by the value chooser. A missing ServerName
    // property gives null.
    public String getMappingValue(ConnectionPoint cp) {

        if (isLogicalServerConnection(cp)) {
            String name = cp.getProperty(PROPERTY_SERVER_CONTEXT_NAME);
            // Start with the name of the associated server context.
            return name;
        }
        return cp.getName();
    }

    // Builds an OMI XMLSelect that matches the source object by name and class id. For a logical
    // server the match also needs a ServerContext in UsedByComponents with the source
    // ServerContext's class id and name, so a same-named logical server under another server does
    // not match.
    public <T extends TransportNode> String findDefaultMapping(ConnectionPoint cp, ContentOperation<T> operation)
            throws ConnectionNotMappedException {

        String name = cp.getName();
        String search = null;
        String type = null;
        if (isLogicalServerConnection(cp)) {

            StringBuilder sb = new StringBuilder();
            sb.append("<XMLSelect search=\"*[@ClassIdentifier=");
            sb.append(toSearchLiteral(cp.getProperty(PROPERTY_LOGICAL_SERVER_CLASSID)));
            sb.append(" and @Name=");
            sb.append(toSearchLiteral(name));
            sb.append("][UsedByComponents/*[@ClassIdentifier=");
            sb.append(toSearchLiteral(cp.getProperty(PROPERTY_SERVER_CONTEXT_CLASSID)));
            sb.append(" and @Name=");
            sb.append(toSearchLiteral(cp.getProperty(PROPERTY_SERVER_CONTEXT_NAME)));
            sb.append("]]\"/>");
            // The build search string should be the equivalent of 
            // <XMLSelect search=\"*[@ClassIdentifier = 'Server.SASApp.LogicalServer' and @Name = 
            //    'SASApp'][UsedByComponents/*[@ClassIdentifier = 'ServerContext.SASWorkspace' and 
            //   @Name = 'SASApp']]\"/>
            // This string will search for the logical server and the omr will validate the conditions 
            // for the sub-selected associate server context.
            search = sb.toString();
            // The filter type has to match the object being selected: LogicalServer here,
            // ServerContext below.
            type = "LogicalServer";
        } else {
            search = "<XMLSelect search=\"*[@Name=" + toSearchLiteral(name) + " and @ClassIdentifier="
                    + toSearchLiteral(cp.getProperty(PROPERTY_SERVER_CONTEXT_CLASSID)) + "]\"/>";
            type = "ServerContext";
        }

        FilterInterface filter = new Filter();
        filter.setType(type);
        filter.setExplicitSearchString("omi", search);

        // Search the repository and return the match formatted as a connection point id.
        return searchForConnectionPointId(filter);
    }

    // The target value is a ServerContext name. A ServerContext connection is mapped through the
    // filter. A logical server is mapped to the logical server under that ServerContext whose
    // class id equals the source's, ignoring case. Each failure throws
    // ConnectionNotMappedException: no such ServerContext, no logical servers at all, or none of
    // the required class.
    public <T extends TransportNode> ConnectionPoint mapConnection(ConnectionPoint cp, String targetValue,
            ContentOperation<T> operation) throws ConnectionNotMappedException {

        String name = targetValue;
        String classId = cp.getProperty(PROPERTY_SERVER_CONTEXT_CLASSID);
        // Search the repository for the ServerContext with the desired name and class type.
        FilterInterface filter = new Filter();
        filter.setType("ServerContext");
        String search = "<XMLSelect search=\"*[@Name=" + toSearchLiteral(name) + " and @ClassIdentifier="
                + toSearchLiteral(classId) + "]\"/>";
        filter.setExplicitSearchString("omi", search);

        // During the search for the ServerContext we will populate the UsingComponents
        // property on the target Object. We need this information to determine if the
        // Server context has an associated LogicalServer with the desired class Id
        String template = "<Templates><ServerContext><UsingComponents/></ServerContext>"
                + "<DeployedComponent Name=\"\" ClassIdentifier=\"\"/></Templates>";
        filter.setOMRTemplate(template);

        if (isLogicalServerConnection(cp)) {
            // In this case we need to find the Logical Server associated with the target ServerContext
            String logicalClassID = cp.getProperty(PROPERTY_LOGICAL_SERVER_CLASSID);

            BrowseMetadataInterface browseMeta = searchForConnectionPoint(filter);
            if (browseMeta == null) {
                String msg = Message.format(
                        RB.getStringResource("AppServerConnectionMapping.ServerNotFound.fmt.txt", operation.getLocale()),
                        name);
                ValidationResponse validation = new ValidationResponse(msg, ValidationState.ERROR);
                throw new ConnectionNotMappedException(validation);
            }

            List<BrowseMetadataInterface> logicalServers = (List<BrowseMetadataInterface>) browseMeta
                    .get("UsingComponents");
            if (logicalServers != null && !logicalServers.isEmpty()) {
                // The first logical server with a matching class id wins, and any later ones are
                // ignored.
                for (BrowseMetadataInterface logicalServer : logicalServers) {

                    String classID = (String) logicalServer.get("ClassIdentifier");
                    if (classID != null && classID.equalsIgnoreCase(logicalClassID)) {
                        String targetID = logicalServer.getISEntityKey();
                        return mapConnectionById(cp, targetValue, targetID, true, operation);
                    }
                }
                // The logical server is not found; report the objects that depend on it.
                processMissingLogicalServerError(cp, operation.getLocale(), name, logicalClassID);
                return cp;

            }
            // Generate message; the server has no logical servers
            String msg = Message.format(
                    RB.getStringResource("AppServerConnectionMapping.NoLogicalServers.fmt.txt", operation.getLocale()),
                    name);
            ValidationResponse validation = new ValidationResponse(msg, ValidationState.ERROR);
            throw new ConnectionNotMappedException(validation);
        }

        return mapConnection(cp, targetValue, filter, true, operation);
    }

    // Always ends by throwing. The message names the server, the server type and up to six enabled
    // target objects that use the connection, separated by commas.
    private <T> void processMissingLogicalServerError(ConnectionPoint cp, Locale locale, String serverName,
            String logicalClassID) throws ConnectionNotMappedException {
        // Generate message, server does not have required logical server
        // Generate list of objects mapped to this server context
        StringBuilder sb = new StringBuilder();
        // Walk the objects associated with the connection point and collect
        // their names and display types.
        List<TransportNode> nodes = cp.getAssociatedObjects();
        // The list can be large in the context of the scopes involved, use
        // a trigger to limit the values displayed.
        int count = 0;
        for (TransportNode node : nodes) {
            if (!(node instanceof TargetTransportNode)) {
                continue;
            }
            // Skip over disabled objects
            if (TransportUtil.isDisabled((TargetTransportNode) node)) {
                continue;
            }

            // The separator goes before every entry except the first.
            if (count > 0) {
                sb.append(", ");
            }
            count++;
            // Append the localized name for the object type.
            String object = Message.format(
                    RB.getStringResource("AppServerConnectionMapping.ObjectName.fmt.txt", locale), node.getName(),
                    getDisplayType(node.getContentObject().getObjectTypeName(), locale));

            sb.append(object);

            // count is raised before this check, so the loop stops after the sixth listed object.
            // Skipped nodes are not counted.
            if (count > 5) {
                break;
            }
        }
        // Convert the logical server class identifier into a localized server type.
        String serverType = SERVER_TYPE_MAP.get(logicalClassID.toLowerCase());

        // serverType is null when the class id is not one of the four map keys. A null
        // logicalClassID throws NullPointerException at toLowerCase.
        String msg = Message.format(
                RB.getStringResource("AppServerConnectionMapping.LogicalServerNotFound.fmt.txt", locale), serverName,
                serverType, sb.toString());
        ValidationResponse validation = new ValidationResponse();
        validation.setState(ValidationState.ERROR);
        validation.setMessage(msg);
        throw new ConnectionNotMappedException(validation);
    }

    @Override
    public <T extends TransportNode> TransportPrompt initializePrompt(TransportPrompt prompt, ConnectionPoint cp,
            ContentOperation<T> operation) throws ContentException {

        // The superclass sets the prompt up first. Only a value chooser is then filled with
        // ApplicationServer names.
        prompt = super.initializePrompt(prompt, cp, operation);

        // If the prompt is a value chooser then update the values associated with it
        if (prompt instanceof ValueChooserPrompt) {

            // Load the list of ApplicationServers and set them as the prompt possible values
            MetadataTemplate metadataTemplate = getMetadataTemplate();
            try {
                List<BrowseMetadataInterface> servers = metadataTemplate.searchBrowseMetadataAll("ApplicationServer",
                        null, "ServerContext");

                // No application servers is reported with its own message, which the first catch
                // passes through unwrapped.
                if (servers == null || servers.isEmpty()) {
                    // ok no application servers defined
                    throw new ContentException(
                            RB.getStringResource("AppServerConnectionMapping.NoAppServers.txt", operation.getLocale()));
                }

                List<String> values = new ArrayList<String>();
                for (BrowseMetadataInterface server : servers) {
                    values.add(server.getName());
                }

                ((ValueChooserPrompt) prompt).setValues(values);

            } catch (ContentException e) {
                // Rethrown as is, so the specific message is not replaced by the generic retrieval
                // error below.
                throw e;
            } catch (Exception e) {
                String msg = Message.format(RB.getStringResource(
                        "AppServerConnectionMapping.RetrieveTargetValues.Error.fmt.txt", operation.getLocale()),
                        getTypeLabel(operation.getLocale()));
                throw new ContentException(msg, e);
            }
        }
        return prompt;
    }

    /**
     * Returns true if the connection point is associated with a logical server and not a server context
     * 
     * @param cp The connection point.
     * @return true if connected to a logical server.
     */
    private static String toSearchLiteral(String value) {
        // String.valueOf turns null into the text "null". The quote style avoids any quote already
        // in the value: 'a' by default, "a" when the value has an apostrophe, and concat() when it
        // has both. For example, a'b"c becomes concat('a', "'", 'b"c'), then concat('a',
        // &quot;'&quot;, 'b&quot;c') after escaping. & is replaced first so the entities added
        // after it are not escaped twice.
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

    // True for "LogicalServer" in any case, and for names starting with "LogicalServer." in
    // exactly that case. False for null and for "ApplicationServer".
    private boolean isLogicalServerConnection(ConnectionPoint cp) {

        String typeName = cp.getTypeName();
        return (typeName == null ? false
                : (typeName.equalsIgnoreCase("LogicalServer") || typeName.startsWith("LogicalServer.")));
    }

    // Uses the localized name stored under the exact locale string, such as "en_US", with no
    // fallback from "en_US" to "en". A missing entry or any exception falls back to the raw object
    // type name.
    private String getDisplayType(String objectTypeName, Locale locale) {

        if (locale == null) {
            // ensure locale is fully defined.
            locale = Locale.getDefault();
        }

        String displayName = null;

        try {
            ObjectTypeUIDescriptor descriptor = objectTypeUIService.getObjectTypeDescriptorByName(objectTypeName);
            if (descriptor != null) {
                Properties localizedNames = descriptor.getLocalizedNames();
                if (localizedNames != null) {
                    displayName = localizedNames.getProperty(locale.toString());
                }
            }
        } catch (Exception ignore) {
        }

        return (displayName == null ? objectTypeName : displayName);
    }

    // A logical server is treated as equivalent to its ServerContext. ServerID "ID" gives
    // "ID/ServerContext", and a missing property gives "null/ServerContext". Other connection
    // points use their own source id.
    public String getEquivalentConnectionId(ConnectionPoint cp) {
        if (isLogicalServerConnection(cp)) {
            return cp.getProperty(PROPERTY_SERVER_CONTEXT_ID) + "/ServerContext";
        }
        return cp.getSourceId();
    }
}
