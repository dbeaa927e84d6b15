/*
 * Looks up a flow generator bean for a flow type in a map that Spring fills with every
 * ISpecializedFlowGenerator bean, keyed by bean name. Only DELETE resolves, to the SAS bulk table
 * deletion generator.
 */
package com.ralnoro.dm.datadirector.util;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class SpecializedFlowGeneratorFactory
{
    public static final String OPTIONS_KEY_EXECUTION_ENVIRONMENT = "executionEnvironment";
    public static final String OPTIONS_VALUE_EXECUTION_ENVIRONMENT_SAS = "SAS";
    public static final String OPTIONS_VALUE_EXECUTION_ENVIRONMENT_HIVE = "Hive";
    
    @Autowired
    protected Map<String, ISpecializedFlowGenerator> flowGenerators;
    
    public ISpecializedFlowGenerator create(SpecializedFlowType type)
    {
        return create(type, null);
    }
    public ISpecializedFlowGenerator create(SpecializedFlowType type, Map<String,String> options)
    {
        switch (type)
        {
            case DELETE:
                if (options != null)
                {
                    String executionEnvironment = options.get(OPTIONS_KEY_EXECUTION_ENVIRONMENT);
                    // Example: executionEnvironment Hive yields null, while SAS, a missing key or
                    // null options each yield the SAS generator.
                    if (null != executionEnvironment && !OPTIONS_VALUE_EXECUTION_ENVIRONMENT_SAS.equals(executionEnvironment)){
                        return null;
                    }
                    return flowGenerators.get("dmBulkTableDeletionFlowGeneratorSAS");
                }
                return flowGenerators.get("dmBulkTableDeletionFlowGeneratorSAS");
        }
                
        // CREATE, and any other type, falls through to null.
        return null;
    }
}
