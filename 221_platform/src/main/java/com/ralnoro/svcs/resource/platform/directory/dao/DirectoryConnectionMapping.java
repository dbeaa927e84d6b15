/*
 * Connects directory metadata to content-lifecycle connection points. When a point is created,
 * afterCreation stores the directory's file path and the first deployed server's name, class
 * identifier and type as properties. If the base mapping finds no target, findDefaultMapping uses
 * these properties to search for a matching directory. Because getMappingValue returns the stored
 * path, afterCreation has to run before it does. isMappingFor accepts only connection points named
 * "Base Path".
 */
package com.ralnoro.svcs.resource.platform.directory.dao;

import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.metadata.DirectoryInterface;
import com.ralnoro.services.information.metadata.ServerInterface;
import com.ralnoro.services.util.XMLUtil;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionNotMappedException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionType;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.MappingDiscovery;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.MappingValueProvider;
import com.ralnoro.svcs.content.lifecycle.dao.omr.AbstractOMRContentNodeConnectionMapping;

import java.util.List;
import java.util.Locale;

import org.springframework.stereotype.Repository;

@Repository
@ConnectionType(typeNames = "Directory")
public class DirectoryConnectionMapping extends AbstractOMRContentNodeConnectionMapping implements MappingValueProvider, MappingDiscovery
{

    /**
     * These property keys are written by afterCreation and read back by findDefaultMapping and
     * getMappingValue.
     */
    public static final String PROPERTY_SERVER_CLASSIDENTIFIER = "ClassIdentifier";
    public static final String PROPERTY_SERVER_NAME = "ServerName";
    public static final String PROPERTY_SERVER_TYPE = "ServerType";
    public static final String PROPERTY_DIRECTORY_NAME = "DirectoryName";

    @Override
    public String getMappingName()
    {
        return "Directory";
    }

    @Override
    public String getTypeLabel( Locale locale)
    {
        return RB.getStringResource("DirectoryMapping.Label.txt", locale);
    }

    @Override
    public void afterCreation( ConnectionPoint cp)
    {
        try
        {
            // The source id must name a Directory object. Any failure here, including a
            // ClassCastException from this cast, is rethrown unchecked with its cause attached.
            DirectoryInterface metaDirectory = (DirectoryInterface) getMetadataTemplate().searchMetadataObjectById(cp.getSourceId());
            cp.addProperty(PROPERTY_DIRECTORY_NAME, metaDirectory.getFilePath());

            // Save server information
            List<ServerInterface> serverList = (List<ServerInterface>) metaDirectory.getServers();
            // Only the first associated server is recorded; when there is none, the three server
            // properties stay unset.
            if (serverList != null && serverList.size() > 0)
            {
                ServerInterface miServer = serverList.get(0);
                cp.addProperty(PROPERTY_SERVER_NAME, miServer.getName());
                cp.addProperty(PROPERTY_SERVER_CLASSIDENTIFIER, miServer.getClassIdentifier());
                cp.addProperty(PROPERTY_SERVER_TYPE, miServer.getType());
            }
        }
        catch (Exception e)
        {
            throw new RuntimeException(e.getLocalizedMessage(), e);
        }
    }

    @Override
    public <T extends TransportNode> String findDefaultMapping( ConnectionPoint cp,
                                                                ContentOperation<T> operation)
            throws ConnectionNotMappedException
    {
        String targetId = super.findDefaultMapping(cp, operation);

        // We found it with the existing mapping, great
        if (targetId != null)
        {
            return targetId;
        }
        else // Try something else
        {
            // We should have a non-null directory name and server name
            String directoryName = cp.getProperty(PROPERTY_DIRECTORY_NAME);
            String serverName = cp.getProperty(PROPERTY_SERVER_NAME);
            String serverClass = cp.getProperty(PROPERTY_SERVER_CLASSIDENTIFIER);

            StringBuilder sb = new StringBuilder();
            sb.append("<XMLSelect search=\"");
            if (directoryName != null)
            {
                sb.append("*[@DirectoryName=" + quoteLiteral(directoryName) + "]");
            }
            if (serverClass != null)
            {
                sb.append("[DeployedComponents/*[@ClassIdentifier=" + quoteLiteral(serverClass) + " and @Name=" + quoteLiteral(serverName) + "]]");
            }
            sb.append("\"/>");

            // The query goes under the "omi" key of a filter restricted to Directory objects. The
            // base class search then turns the match into a connection point id.
            FilterInterface filter = new Filter();
            filter.setType("Directory");
            filter.setExplicitSearchString("omi", sb.toString());
            return searchForConnectionPointId(filter);
        }
    }

    @Override
    public boolean isMappingFor( ConnectionPoint cp)
    {
        // The name must match exactly, including case.
        if (cp.getName().equals("Base Path"))
        {
            return true;
        }
        return false;

    }

    @Override
    public String getMappingAttribute( ConnectionPoint cp)
    {
        String mappingFilename = "Directory";
        return mappingFilename;
    }

    @Override
    public String getMappingValue( ConnectionPoint cp)
    {
        // Returns the path stored by afterCreation, or null if that property was never set.
        String returnedVal = cp.getProperty(PROPERTY_DIRECTORY_NAME);
        return returnedVal;
    }

    /**
     * Returns the value as a quoted literal for the search expression, escaped for the enclosing
     * XML attribute. An apostrophe within the value is doubled ('O''Brien').
     */
    private static String quoteLiteral( String value)
    {
        // String.valueOf turns a null value into the literal text null instead of throwing, so a
        // missing server name is quoted as 'null'.
        return "'" + XMLUtil.normalize(String.valueOf(value).replace("'", "''")) + "'";
    }
}
