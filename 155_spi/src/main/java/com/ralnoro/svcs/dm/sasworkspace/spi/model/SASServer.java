package com.ralnoro.svcs.dm.sasworkspace.spi.model;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.BaseServer;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * An implementation of a SAS Server.
 *
 */
@XmlRootElement (name="sasserver")
public class SASServer extends BaseServer implements ISASServer
{
    private static final long serialVersionUID = -8348346338571142871L;
    // Stays null until a subclass constructor calls setClassId, so a plain SASServer reports null.
    private String _classId = null;

    // Written out as an XML element even though there is no public setter.
    @XmlElement
    public String getClassId()
    {
        return _classId;
    }

    /**
     * ClassId's should not be set after the object is created!
     * @param _classId id field for the SAS server
     */
    protected void setClassId(String _classId)
    {
        this._classId = _classId;
    }

}
