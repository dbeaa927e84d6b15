/*
 * Maps stored process connections, registered for the StoredProcess connection type, and supplies
 * a fixed mapping name and a localized type label while inheriting all other mapping behaviour.
 */
package com.ralnoro.svcs.content.storedprocess.dao.omr;

import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionType;
import com.ralnoro.svcs.content.lifecycle.dao.omr.AbstractOMRContentNodeConnectionMapping;

import java.util.Locale;

import org.springframework.stereotype.Repository;

@Repository
@ConnectionType(typeNames={"StoredProcess"})
public class StoredProcessConnectionMapping extends AbstractOMRContentNodeConnectionMapping
{

    private final static String MAPPING_NAME = "Stored Process"; //$NON-NLS-1$


    @Override
    public String getMappingName()
    {
        return MAPPING_NAME;
    }


    @Override
    public String getTypeLabel(Locale locale)
    {
        // The label comes from the shared RB bundle in the caller's locale.
        return RB.getStringResource("SPCM.TypeLabel.txt", locale); //$NON-NLS-1$
    }
}
