/*
 * Hadoop output-step converter that reuses the abstract data-source output converter and only
 * supplies the injected SAS option converter as its table option converter.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.conversion.IClientToMidTierModelConverter;

import org.springframework.beans.factory.annotation.Autowired;

public class HadoopDataSourceOutputStepConverter extends AbstractDataSourceOutputConverter implements IClientToMidTierModelConverter {
    
    @Autowired
    private SASOptionConverter optionConverter;
    
    @Override
    public TableOptionConverterInterface getOptionConverter() {
        return optionConverter;
    }
}
