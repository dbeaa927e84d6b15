/*
 * Holds a data source injected by the container under the name dataSource and declares no other
 * behavior.
 */
package com.ralnoro.svcs.dm.batch.dao;

import javax.annotation.Resource;
import javax.sql.DataSource;

public class BatchDataDAO {
    @Resource(name="dataSource")
    private DataSource _localDS = null;

    public BatchDataDAO()
    {
    }
}
