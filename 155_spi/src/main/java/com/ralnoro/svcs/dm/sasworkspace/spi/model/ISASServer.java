package com.ralnoro.svcs.dm.sasworkspace.spi.model;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IServer;

/**
 * An abstract representation of a SAS Server. This interface included getters/setters
 * for a SAS Server's port. A SAS Server's classId is provided, but there is no setter
 * for ClassId.
 *
 */
public interface ISASServer extends IServer
{
    public int getPort();
    public void setPort(int port);
    /**
     * There is no setter here; the shown implementations fix the class id in their constructors.
     */
    public String getClassId();

}
