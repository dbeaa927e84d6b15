package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.conversion.IClientToMidTierModelConverter;
import com.ralnoro.dm.datadirector.spi.model.conversion.IClientToMidTierModelConverterFactory;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Spring fills the autowired Map with every IClientToMidTierModelConverter bean, keyed by bean
 * name, so lookup names are bean names.
 */
public class ClientToMidTierModelConverterFactory implements IClientToMidTierModelConverterFactory {

    /**
     * The map of converter names to model converters.
     */
    @Autowired
    private Map<String, IClientToMidTierModelConverter> converters;

    /**
     * Return the step converter based on the provided name. The default step converter is
     * returned if the provided name is null; null is returned if no converter is registered
     * under the name.
     * 
     * @param beanName The converter bean name.
     * @return An instance of the converter for the provided bean name. 
     */
    @Override
    public IClientToMidTierModelConverter getStepConverter(String beanName) {
        if (beanName != null) {
            // An unknown name returns null; it does not fall back to the default converter.
            return converters.get(beanName);
        } else {
            // A null name selects the bean "defaultStepConverter"; if that bean is absent, the
            // result is also null.
            return converters.get("defaultStepConverter");
        }
    }

    /**
     * Return the directive converter based on the provided name. The default directive converter
     * is returned if the provided name is null, and null is returned if the provided name cannot
     * be used to look up a directive converter. The returned step and directive converter is used
     * by IClientToMidTierModelConversionService to convert the client model objects to
     * server-side model objects. 
     * 
     * @param beanName The converter bean name.
     * @return An instance of the converter for the provided bean name.
     */
    @Override
    public IClientToMidTierModelConverter getDirectiveConverter(String beanName) {
        if (beanName != null) {
            return converters.get(beanName);
        } else {
            // A null name selects the bean "defaultDirectiveConverter", or null if that bean is
            // absent.
            return converters.get("defaultDirectiveConverter");
        }
    }

}
