package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

/**
 * 
 * Interface defining storage object characteristics
 * 
 */
public interface ServerChildInterface extends ObjectTypeInterface, ResourceObject {
    /**
     * Return the id of this storage as stored within Platform
     * 
     * @return server id as stored within Platform
     */
    String getServerId();

    /**
     * Sets the id this storage object as stored within Platform
     * 
     * @param serverId
     *            id of the storage object within Platform
     */
    void setServerId(String serverId);
}
