/*
 * Carries the outcome of a validation as XML: valid and version as attributes, and an optional
 * error.
 */
package com.ralnoro.svcs.web.data.content;

import com.ralnoro.commons.rest.util.Error;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "validation")
public class Validation
{
    /**
     * Defaults to 1 unless setVersion changes it; valid starts false and error stays null until
     * set.
     */
    private int version = 1;
    private boolean valid;
    private Error error;
    
    @XmlAttribute
    public boolean isValid()
    {
        return valid;
    }
    public void setValid(boolean valid)
    {
        this.valid = valid;
    }
    public Error getError()
    {
        return error;
    }
    public void setError(Error error)
    {
        this.error = error;
    }
    
    @XmlAttribute
    public int getVersion()
    {
        return version;
    }
    
    public void setVersion(int version)
    {
        this.version = version;
    }
}
