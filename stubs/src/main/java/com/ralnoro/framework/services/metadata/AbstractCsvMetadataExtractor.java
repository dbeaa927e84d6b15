/*
 * Stand-in for the platform's reader of the utility tables kept in metadata: a table is the
 * TextStore of its name (e.g. SAS_TYPE_OBJECT) in the metadata-server stand-in
 * (com.ralnoro.metadata.server.MetadataServer), its StoredText one row per line, columns separated
 * by commas. It reads the metadata as the program's trusted user ("metadataUser").
 */
package com.ralnoro.framework.services.metadata;

import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public abstract class AbstractCsvMetadataExtractor
{
    private InformationServiceInterface informationService;
    private UserContextInterface user;

    @Autowired
    public void setInformationService(InformationServiceInterface informationService)
    {
        this.informationService = informationService;
    }

    @Autowired
    public void setUser(@Qualifier("metadataUser") UserContextInterface user)
    {
        this.user = user;
    }

    /** Hands each non-blank row of the table to the handler; a table missing from metadata has none. */
    protected void update(String table, CsvExtractionHandler handler)
    {
        BaseAssociationFilter filter = new BaseAssociationFilter();
        filter.setXMLSelect("<XMLSelect search=\"TextStore[@Name='" + table + "']\"/>");
        List<BrowseMetadataInterface> stores;
        try
        {
            stores = informationService.browseSearchProtocols(user, Collections.singletonList("omi"), filter);
        }
        catch (Exception e)
        {
            throw new IllegalStateException("The utility table " + table + " could not be read from metadata", e);
        }
        for (BrowseMetadataInterface store : stores)
        {
            String text = BrowseMetadataUtil.getAttribute(store, "StoredText");
            if (text != null)
            {
                for (String row : text.split("\\r?\\n"))
                {
                    if (row.trim().length() > 0)
                    {
                        handler.handle(row.trim());
                    }
                }
            }
        }
    }
}
