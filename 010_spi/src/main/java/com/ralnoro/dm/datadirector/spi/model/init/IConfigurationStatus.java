/*
 * A read-write contract for status details and a component name, with no behavior beyond getters
 * and setters.
 */
package com.ralnoro.dm.datadirector.spi.model.init;

import com.ralnoro.svcs.dm.status.IStatusDetails;

public interface IConfigurationStatus
{
    IStatusDetails getStatusDetails();

    void setStatusDetails(final IStatusDetails value);

    String getComponentName();

    void setComponentName(final String value);

}
