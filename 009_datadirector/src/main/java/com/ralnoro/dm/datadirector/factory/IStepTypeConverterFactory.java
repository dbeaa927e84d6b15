package com.ralnoro.dm.datadirector.factory;

/**
 * A StepTypeConverterFactory is responsible for looking up the step type converter based on a type.
 */
public interface IStepTypeConverterFactory {

   
    
    
    /**
     * Returns the bean name of an IStepConverter that is used to convert a step of a certain step type.
     *
     * @param type the DI step or transform type to be looked up.
     * @return the name of a spring bean that can be used to process this type of step 
     */
    public String getBeanNameForType(String type);
    
    
}
