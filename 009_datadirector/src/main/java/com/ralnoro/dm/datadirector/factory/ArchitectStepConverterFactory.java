package com.ralnoro.dm.datadirector.factory;

import com.ralnoro.dm.common.spring.annotations.Log;

import java.util.Map;

import org.slf4j.Logger;

/**
 * A factory that returns the correct step converter name for a step type.
 */
public class ArchitectStepConverterFactory implements IStepTypeConverterFactory {
    @Log
    protected Logger _logger;

    protected Map<String, String>  _typeToBeanNameMap;

    /**
     * Instantiates a new architect step converter factory.
     */
    public ArchitectStepConverterFactory() {
        // A null map makes every lookup return null.
        this((Map<String,String>)null);
    }

    /**
     * Instantiates a new architect step converter factory.
     *
     * @param typeToBeanNameMap the type to bean name map used for step to converter resolution.
     */
    public ArchitectStepConverterFactory(Map<String, String> typeToBeanNameMap) {
        _typeToBeanNameMap = typeToBeanNameMap;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.dm.datadirector.factory.IStepTypeConverterFactory#getBeanNameForType(java.lang.String)
     */
    @Override
    public String getBeanNameForType(String type) {
        String beanName = null;

        // A null map or null type skips the lookup and yields null.
        if (_typeToBeanNameMap != null && type != null) {
            beanName = _typeToBeanNameMap.get(type);

            if (null == beanName) {
                _logger.debug("no entry was provided in the typeToBeanNameMap for {}", type);
            }
        }

        // Logged for every call, including when the result is null.
        _logger.debug("returning bean name {} for type {}", beanName, type);
        return beanName;
    }
}
