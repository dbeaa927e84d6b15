/*
 * A mutable holder that pairs a component name with its status details. It implements the
 * interface through plain field reads and writes, with no validation.
 */
package com.ralnoro.dm.datadirector.spi.model.init;

import com.ralnoro.svcs.dm.status.IStatusDetails;

public class ConfigurationStatus implements IConfigurationStatus
{
    /**
     * Null until setStatusDetails runs, and the getter returns whatever was stored last, including
     * null.
     */
    private IStatusDetails _statusDetails;
    /**
     * Has no default and no check, so an empty or null name is kept as given.
     */
    private String _componentName;
    
    /* (non-Javadoc)
     * @see com.ralnoro.dm.datadirector.spi.model.init.IConfigurationStatus#getStatusDetails()
     */
    @Override
    public IStatusDetails getStatusDetails()
    {
        return _statusDetails;
    }
    
    /* (non-Javadoc)
     * @see com.ralnoro.dm.datadirector.spi.model.init.IConfigurationStatus#setStatusDetails(com.ralnoro.svcs.dm.status.IStatusDetails)
     */
    @Override
    public void setStatusDetails(final IStatusDetails value)
    {
        // Only the reference is stored, so later changes made through the passed object show up in
        // getStatusDetails.
        this._statusDetails = value;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.dm.datadirector.spi.model.init.IConfigurationStatus#getComponentName()
     */
    @Override
    public String getComponentName()
    {
        return _componentName;
    }
    
    /* (non-Javadoc)
     * @see com.ralnoro.dm.datadirector.spi.model.init.IConfigurationStatus#setComponentName(java.lang.String)
     */
    @Override
    public void setComponentName(final String value)
    {
        this._componentName = value;
    }
    
}
