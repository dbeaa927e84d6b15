package com.ralnoro.dm.datadirector.factory;

/**
 * A IPreferredEngineStepConverterFactoryFactory is responsible for resolving the preferred engine to a step converter factory
 */
public interface IPreferredEngineStepConverterFactoryFactory {

    /**
     * Returns the step converter factory for steps/directives that execute on the passed in preferred engine.
     *
     * @param preferredEngine the preferred engine type (i.e. DS2, Regular, ect.)
     * @return the step converter factory to use for the preferred engine
     */
    public IStepTypeConverterFactory getStepConverterFactory(String preferredEngine);
}
