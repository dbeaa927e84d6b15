package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

/**
 * SAS server implementation of table
 * 
 */
public class SASLibraryTable extends com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table {
}
