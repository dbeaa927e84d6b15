package com.ralnoro.dm.datadirector.spi.service;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.util.IScopedPropertiesManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.federation.rest.model.ResultItemData;

import java.util.Map;

/**
 * Names and fills sample tables used to preview what a directive produces.
 */
public interface IDataSampleService {
    /**
     * Derives the sample table name from an input table name. generateOutputTableName takes a
     * sample table name, so it is called with this result rather than with the input name.
     */
    String generateSampleTableName(String tableName);

    /**
     * Generates a name suitable for use as the output table for executing a sample.
     * @param sampleTableName name of the sample table
     * @return output table name
     */
    String generateOutputTableName(String sampleTableName);

    /**
     * Generates the sample thumbnail for a given directive.
     *
     * @param directive is the directive to generate the sample for
     * @param sampleTableInfo a descriptor of the sample table to fill/reference
     * @param containsHeaderRow whether or not the sample contains a header row
     * @param scopedPropertiesManager a property manager for managing the sample tables
     * @param userPreferences map of user preferences
     *
     * @return Output table for sample
     */
    ResultItemData generateSample(IDirective directive, Table sampleTableInfo, boolean containsHeaderRow, IScopedPropertiesManager scopedPropertiesManager,
            Map<String, String> userPreferences);
}
