/*
 * Adds lookup of a DataSourceMeta by string id to the DataServiceInterface contract.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.service;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.DataSourceMeta;

public interface ILocalDataServiceInterface extends DataServiceInterface
{
    public DataSourceMeta getDataSource(String id);
}
