package com.ralnoro.svcs.scheduling.server.dao;

import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionType;
import com.ralnoro.svcs.content.lifecycle.dao.omr.AbstractOMRContentNodeConnectionMapping;

import java.util.Locale;

import org.springframework.stereotype.Repository;

/**
 * An implementation of the connection mapping SPI interface to provide connection information for the deployed job
 * type.
 */
@Repository
@ConnectionType(typeNames = { "DeployedJob" })
public class DeployedJobConnectionMapping extends AbstractOMRContentNodeConnectionMapping
{

    /**
     * Get the type label.
     * 
     * 
     * @param locale the requested locale
     * @return the type label
     */
    public String getTypeLabel(Locale locale)
    {
        // The label comes from a localized resource key, so the displayed type name follows the
        // requested locale.
        return RB.getStringResource("DeployedJobConnectionMapping.TypeLabel.txt", locale);
    }

    /**
     * Get the mapping name.
     * 
     * 
     * @return the mapping name
     */
    public String getMappingName()
    {
        // Kept identical to the "DeployedJob" type name registered in the ConnectionType
        // annotation on this class.
        return "DeployedJob";
    }

}
