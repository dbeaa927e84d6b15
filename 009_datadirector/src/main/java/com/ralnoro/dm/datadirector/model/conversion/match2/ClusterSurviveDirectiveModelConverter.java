/*
 * Makes the inherited cluster survive directive conversion look up its config step converter under
 * a Spark2-specific bean name.
 */
package com.ralnoro.dm.datadirector.model.conversion.match2;

public class ClusterSurviveDirectiveModelConverter extends
        com.ralnoro.dm.datadirector.model.conversion.match.ClusterSurviveDirectiveModelConverter {

    private static final String SPARK2_CONFIG_STEP_CONVERTER_BEAN_NAME = "spark2ClusterSurviveConfigFileConverter";

    protected String getConfigStepConverterBean() {
        return SPARK2_CONFIG_STEP_CONVERTER_BEAN_NAME;
    }

}
