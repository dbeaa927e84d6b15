package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

/**
 * Data storage interface
 */
public interface DataServiceServerInterface extends IServer
{

}
