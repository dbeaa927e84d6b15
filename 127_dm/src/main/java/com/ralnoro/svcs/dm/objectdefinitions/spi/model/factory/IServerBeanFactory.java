/*
 * Returns an IServer instance for a given server type string.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model.factory;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IServer;

public interface IServerBeanFactory
{
    IServer getServerBeanInstance(String serverType);
}
