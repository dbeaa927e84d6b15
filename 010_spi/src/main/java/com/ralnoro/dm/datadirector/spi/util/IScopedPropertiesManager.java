package com.ralnoro.dm.datadirector.spi.util;

import java.util.Map;

/**
 * Holds scoped properties for sample tables.
 *
 */
public interface IScopedPropertiesManager {

    /**
     * Retrieve a map of input table names to sample table names.
     *
     * @return map of input-sample tables
     */
    Map<String, String> getInputToSampleTableMap();

    /**
     * Store a sample table name.
     *
     * @param sampleTableName the sample table name to store
     */
    void rememberSampleTable(String sampleTableName);

}
