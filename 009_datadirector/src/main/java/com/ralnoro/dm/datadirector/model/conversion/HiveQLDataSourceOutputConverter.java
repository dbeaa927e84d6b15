/*
 * Converts Hive table data source outputs by reusing the base output converter and supplying the
 * injected HiveTableOptionConverter.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.conversion.IClientToMidTierModelConverter;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Client to mid-tier converter for Hive table data source outputs.
 */
public class HiveQLDataSourceOutputConverter extends
	AbstractDataSourceOutputConverter implements
	IClientToMidTierModelConverter {

    @Autowired
    private HiveTableOptionConverter optionConverter;

    /**
     * The base class gets its Hive option handling through this method.
     */
    @Override
    public TableOptionConverterInterface getOptionConverter () {
	return optionConverter;
    }
}
