/*
 * Specializes the standardize-data step converter for gender analysis. It returns fixed values for
 * the task class, directive key, node type, predicate type, model ids and transformation name, and
 * gives every cleansed column a length of 256.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.ui.ICleanseColumn;

public class GenderAnalysisStepConverter extends StandardizeDataStepConverter {
    private final String GENDER_ANALYSIS_LIST_KEY = "analyzedGenders";

    @Override
    protected String getLength(ICleanseColumn col) {
        return "256";
    }

    @Override
    protected String getTaskName() {
        return "com.ralnoro.svcs.dm.batch.tasks.GenerateGenderAnalysisTask";
    }

    @Override
    protected String getDirectiveKey() {
        return GENDER_ANALYSIS_LIST_KEY;
    }

    @Override
    protected String getFlowNodeType() {
        return "Transformation.SASCode.GenderAnalysis";
    }
    @Override
    protected String getPredicateType() {
        return "GenderAnalysis";
    }

    @Override
    public String getGenerationModelId() {
        return "Transformation.SASCode.GenderAnalysis.Generation";
    }

    @Override
    public String getExecutionModelId() {
        return "Transformation.SASCode.GenderAnalysis.Execution";
    }

    @Override
    public String getTransformationName() {
        return "Gender Analysis";
    }
}
