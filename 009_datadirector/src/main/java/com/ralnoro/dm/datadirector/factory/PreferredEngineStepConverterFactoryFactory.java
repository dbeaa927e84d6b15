package com.ralnoro.dm.datadirector.factory;

import com.ralnoro.dm.common.spring.annotations.Log;

import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;

/**
 * A PreferredEngineStepConverterFactoryFactory is responsible for resolving a step type converter factory based on a
 * step's preferred engine.
 */
public class PreferredEngineStepConverterFactoryFactory implements IPreferredEngineStepConverterFactoryFactory {
    @Log
    protected Logger _logger;

    // the properties for this class
    private Map<String, String> _engineToFactoryBeanNameMap;

    /**
     * Instantiates a new preferred engine step converter factory factory.
     */
    public PreferredEngineStepConverterFactoryFactory() {
        // With no map, every call falls through to the default factory.
        this((Map<String, String>)null);
    }

    /**
     * Instantiates a new preferred engine step converter factory factory.
     *
     * @param engineToFactoryBeanNameMap the engine to factory bean name ma, which is used to look up the correct factory
     * that resolves the converter factory
     */
    public PreferredEngineStepConverterFactoryFactory(Map<String, String> engineToFactoryBeanNameMap) {
        _engineToFactoryBeanNameMap = engineToFactoryBeanNameMap;
    }

    /**
     * Injected by bean name. It is the fallback for every unresolved engine.
     */
    @Resource(name = "dmDefaultPreferredEngineFactory")
    private IStepTypeConverterFactory _defaultStepTypeConverterFactory;

    /**
     * Spring fills this with all IStepTypeConverterFactory beans, keyed by bean name.
     */
    @Resource
    Map<String, IStepTypeConverterFactory> _factoryBeans;

    /* (non-Javadoc)
     * @see com.ralnoro.dm.datadirector.factory.IPreferredEngineStepConverterFactoryFactory#getStepConverterFactory(java.lang.String)
     */
    @Override
    public IStepTypeConverterFactory getStepConverterFactory(String preferredEngine) {
        IStepTypeConverterFactory factory = null;

        if (_engineToFactoryBeanNameMap != null && preferredEngine != null) {
            String factoryBeanName = _engineToFactoryBeanNameMap.get(preferredEngine);
            if(factoryBeanName != null) {
                _logger.debug("Found factory bean name {} for preferred engine {}.", factoryBeanName, preferredEngine);
                // A mapped name with no matching bean gives null here, so the default factory is
                // used.
                factory = _factoryBeans.get(factoryBeanName);
            } else {
                _logger.debug("Unabled to find {} in the list of preferredEngines.", preferredEngine);
            }
        }

        // if a factory wasn't resolved, then use the default factory.
        if (factory == null) {
            _logger.debug("Using the default step type converter factory");
            factory = _defaultStepTypeConverterFactory;

            // if for some weird reason the default factory is null then this is a misconfiguration.
            if (factory == null) {
                // Reached only when nothing resolved and no default factory was injected. This
                // method never returns null.
                throw new IllegalStateException("Unable to locate a preferred engine step converter factory and no default was defined");
            }
        }

        return factory;
    }
}
