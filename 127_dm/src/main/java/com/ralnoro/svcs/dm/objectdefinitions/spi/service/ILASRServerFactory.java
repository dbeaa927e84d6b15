/*
 * Adds to the object and library factories the creation of servers and Tags, each as a createNew
 * form or a create form. The servers are built from a name, host, port and base path, or from a
 * uuid; Tags are built from a tag name and load id.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.service;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ILASRServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Tag;

public interface ILASRServerFactory extends IObjectFactory, ISASLibraryFactory
{
    ILASRServer createNewLasrServer();
    
    ILASRServer createNewLasrServer(String name, String server, int port, String basePath);
    
    ILASRServer createLasrServer(String uuid);
    
    ILASRServer createLasrServer(String name, String description, String serverName, int port, String basePath);
    
    Tag createNewTag();
    
    Tag createNewTag(String tagName, String loadId);
    
    Tag createTag();
    
    Tag createTag(String tagName, String loadId);
}
