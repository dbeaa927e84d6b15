package com.ralnoro.svcs.content.storedprocess.dao.omr;

import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionNotMappedException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.client.ValidationResponse;
import com.ralnoro.svcs.content.lifecycle.client.ValidationState;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionDependency;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionType;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.MappingDiscovery;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.MappingValueProvider;
import com.ralnoro.svcs.content.lifecycle.dao.omr.AbstractOMRPromptedConnectionMapping;
import com.ralnoro.svcs.content.storedprocess.dao.SourceCodeRepositoryDAO;
import com.ralnoro.svcs.content.transport.client.mapping.PromptType;
import com.ralnoro.svcs.resource.platform.directory.client.DirectoryService;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Directory;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;
import com.ralnoro.text.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Maps a Stored Process source code repository Directory onto a repository on the target server.
 * The mapped value is the directory path. The target must be deployed to the server context that
 * the parent connection resolves to.
 */
@Repository
@ConnectionType(typeNames={"Directory"})
public class SourceCodeRepositoryConnectionMapping
        extends AbstractOMRPromptedConnectionMapping
        implements ConnectionDependency, MappingValueProvider, MappingDiscovery
{
    @Autowired
    private DirectoryService _directoryService;

    @Autowired
    private SourceCodeRepositoryDAO _scrdao;

    // Property keys written by isMappingFor and read back by findDefaultMapping, getParentId and
    // getMappingValue.
    final static String TYPE_NAME = "Source Code Repository";
    final static String DIRECTORY_NAME_PROPERTY = "SourceCodeRepositoryPath";
    final static String SERVERCONTEXT_NAME_PROPERTY = "ServerContextName";
    final static String SERVERCONTEXT_ID_PROPERTY = "ServerContextId";


    @Override
    public String getMappingName()
    {
        return TYPE_NAME;
    }


    @Override
    public PromptType getConnectionPromptType()
    {
        return PromptType.VALUE_CHOOSER;
    }


    @Override
    public <T extends TransportNode> ConnectionPoint mapConnection(ConnectionPoint cp, String targetValue,
            ContentOperation<T> operation) throws ConnectionNotMappedException
    {
        FilterInterface filter = this.createTargetFilter(cp, targetValue, operation);
        // A null filter means the path or server context could not be quoted, and the connection
        // point is then returned unchanged.
        if (filter != null)
            cp = mapConnection(cp, targetValue, filter, true, operation);
        return (cp);
    }


    @Override
    public <T extends TransportNode> String findDefaultMapping(ConnectionPoint cp, ContentOperation<T> operation) throws ConnectionNotMappedException
    {
        // The default target is the source repository's own path, searched for on the target
        // server. The result is null if isMappingFor never stored that path.
        return getConnectionPointId(cp, cp.getProperty(DIRECTORY_NAME_PROPERTY), operation);
    }


    private String getConnectionPointId(ConnectionPoint cp, String targetDir, ContentOperation<?> operation) throws ConnectionNotMappedException
    {
        FilterInterface filter = this.createTargetFilter(cp, targetDir, operation);
        // Null when a search value cannot be expressed as a quoted literal.
        if (filter == null)
            return null;

        return searchForConnectionPointId(filter);
    }


    private FilterInterface createTargetFilter(ConnectionPoint cp, String targetDir, ContentOperation<?> operation) throws ConnectionNotMappedException
    {
        String targetServerId = null;

        ConnectionPoint parentConnection = cp.getParentConnection();
        if (parentConnection != null)
            targetServerId = parentConnection.getTargetId();
        // Without a mapped parent server there is no server context to search in, so this stops
        // with a warning instead of returning a null filter.
        if (targetServerId == null)
        {
            String msg = RB.getStringResource("SCRCM.MissingParentConnection.txt", operation.getLocale());
            ValidationResponse validation = new ValidationResponse(msg, ValidationState.WARNING);
            throw new ConnectionNotMappedException(validation);
        }
        String targetServerContextId = null;

        // if the parent is a logicalserver ConnectionPoint, then we will have
        // to select a target based on its possible List of Application Servers
        OMRRepositoryKey key = new OMRRepositoryKey(targetServerId);
        if (isLogicalServerConnection(key))
        {
            String template = "<Templates><LogicalServer><UsedByComponents/></LogicalServer></Templates>";

            MetadataTemplate metadataTemplate = getMetadataTemplate();
            BrowseMetadataInterface browseMetadata = metadataTemplate.fetchBrowseMetadataById(targetServerId, template);
            if (browseMetadata != null)
            {
                List<BrowseMetadataInterface> serverContexts = (List<BrowseMetadataInterface>) browseMetadata.get("UsedByComponents");
                if (serverContexts != null && !serverContexts.isEmpty())
                {
                    // Only the first Server Context used by the logical server is searched; any
                    // others are ignored.
                    BrowseMetadataInterface serverContext = serverContexts.get(0);
                    targetServerContextId = serverContext.getReposId();
                }
            }
            // A logical server with no Server Context in use cannot host the repository.
            if (targetServerContextId == null)
            {
                String msg = Message.format(RB.getStringResource("SCRCM.MissingAppServer.fmt.txt", operation.getLocale()), parentConnection.getName()); //$NON-NLS-1$
                ValidationResponse validation = new ValidationResponse(msg, ValidationState.WARNING);
                throw new ConnectionNotMappedException(validation);
            }
        }
        else
        {
            // the parent is an App Server
            targetServerContextId = key.getId();
        }

        // A null targetDir yields a null literal, and so no filter.
        String dirLiteral = (targetDir == null) ? null : toSearchLiteral(targetDir);
        String serverContextLiteral = toSearchLiteral(targetServerContextId);
        if (dirLiteral == null || serverContextLiteral == null)
            return null;

        FilterInterface filter = new Filter();
        filter.setType("Directory"); //$NON-NLS-1$
        // The search matches a Directory carrying the repository name, at the target path, and
        // deployed to the chosen server context. For a path of /sp/src the path part reads
        // @DirectoryName=&apos;/sp/src&apos; after escaping is applied to the single quotes, which
        // are left as is.
        String search = "<XMLSelect search=\"*[@Name='" + SourceCodeRepositoryDAOImpl.DIR_AND_PROPERTY_NAME + "' AND @DirectoryName=" + dirLiteral + "][DeployedComponents/*[@Id=" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                + serverContextLiteral + "]]\"/>"; //$NON-NLS-1$
        filter.setExplicitSearchString("omi", search); //$NON-NLS-1$

        return filter;

    }


    /**
     * Quotes a value for use in an XMLSelect search expression and encodes it
     * for the enclosing XML attribute. Returns null if the value cannot be
     * expressed as a single quoted string.
     */
    private static String toSearchLiteral(String value)
    {
        // Single quotes are used unless the value contains one, in which case double quotes are
        // used. A value holding both kinds cannot be quoted and yields null.
        char quote = (value.indexOf('\'') < 0) ? '\'' : '"';
        if (value.indexOf(quote) >= 0)
            return null;
        String quoted = quote + value + quote;
        StringBuilder sb = new StringBuilder(quoted.length() + 16);
        for (int i = 0; i < quoted.length(); i++)
        {
            char c = quoted.charAt(i);
            // Escaping comes after quoting because the whole expression sits inside the
            // search="..." attribute. For example, O'Neil becomes &quot;O'Neil&quot; and a&b
            // becomes 'a&amp;b'.
            switch (c)
            {
                case '&':
                    sb.append("&amp;"); //$NON-NLS-1$
                    break;
                case '<':
                    sb.append("&lt;"); //$NON-NLS-1$
                    break;
                case '>':
                    sb.append("&gt;"); //$NON-NLS-1$
                    break;
                case '"':
                    sb.append("&quot;"); //$NON-NLS-1$
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }


    private boolean isLogicalServerConnection(OMRRepositoryKey key)
    {
        // The type comparison ignores case.
        return "LogicalServer".equalsIgnoreCase(key.getType());
    }


    @Override
    public String getTypeLabel(Locale locale)
    {
        return RB.getStringResource("SCRCM.TypeLabel.txt", locale);
    }


    @Override
    public String getParentId(ConnectionPoint child)
    {
        return child.getProperty(SERVERCONTEXT_ID_PROPERTY);
    }


    @Override
    public boolean isStrictDependency()
    {
        return true;
    }


    @Override
    public boolean isMappingFor(ConnectionPoint cp)
    {
        // The cheap name check runs first, so unrelated connections never trigger a Directory
        // Service lookup.
        if (!cp.getName().equals(SourceCodeRepositoryDAOImpl.DIR_AND_PROPERTY_NAME))
            return false;

        // find the actual connected source code Directory
        String scrID = cp.getSourceId();
        // Uses the same object type code that the DAO uses to pick Directories out of server data
        // packages.
        Directory directory = _directoryService.getDirectoryById(new ObjectIdentity(51L, scrID));
        if (directory == null)
            throw new RuntimeException("Could not find Directory " + scrID + " from Directory Service"); //$NON-NLS-1$ //$NON-NLS-2$
        if (!this._scrdao.isDirectoryASourceCodeRepository(directory))
            return false;

        // finally, check the App Servers listed in the serverData for the
        // repository to ensure it is only used by 1
        ReferenceList<SoftwareResourceBase> serversReferenceList = directory.getServerData();
        ArrayList<SoftwareResourceBase> servers = (ArrayList<SoftwareResourceBase>) serversReferenceList.getTargetList();
        // A repository deployed to no server, or to several, is not mapped, since its target
        // server context would be ambiguous.
        if (servers.size() != 1)
            return false;
        SoftwareResourceBase server = servers.get(0);

        // We add the REPOS directory path and Server Context name (for human
        // comparison), and the Server Context ID (to prevent mapping one
        // Stored Process folder from installation X to another installation Y
        // which may have the same path)
        cp.addProperty(DIRECTORY_NAME_PROPERTY, directory.getDirectoryPath());
        // This id is later returned by getParentId, tying the repository to its server context.
        cp.addProperty(SERVERCONTEXT_ID_PROPERTY, server.getId());
        cp.addProperty(SERVERCONTEXT_NAME_PROPERTY, server.getName());

        return true;
    }


    @Override
    public String getMappingAttribute(ConnectionPoint cp)
    {
        return "Directory"; //$NON-NLS-1$
    }


    @Override
    public String getMappingValue(ConnectionPoint cp)
    {
        // Null until isMappingFor has stored the path on this connection point.
        return cp.getProperty(DIRECTORY_NAME_PROPERTY);
    }

}
