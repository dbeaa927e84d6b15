/*
 * Specializes the parse-columns step converter for field extraction by returning fixed values for
 * its batch task class, directive key, flow node type, model ids, transformation name and clause
 * type.
 */
package com.ralnoro.dm.datadirector.model.conversion;

public class FieldExtractionStepConverter extends ParseColumnsStepConverter {
    /**
     * Returned by getDirectiveKey as the directive key for field-extraction columns.
     */
    private final String FIELD_EXTRACTION_LIST_KEY = "fieldExtractionColumns";

    @Override
    protected String getTaskName() {
        return "com.ralnoro.svcs.dm.batch.tasks.GenerateFieldExtractionTask";
    }
    @Override
    protected String getDirectiveKey() {
        return FIELD_EXTRACTION_LIST_KEY;
    }

    @Override
    protected String getFlowNodeType() {
        return "Transformation.SASCode.ExtractFields";
    }

    @Override
    public String getGenerationModelId() {
        return "Transformation.SASCode.Extraction.Generation";
    }
    @Override
    public String getExecutionModelId() {
        return "Transformation.SASCode.Extraction.Execution";
    }

    @Override
    public String getTransformationName() {
        return "Field Extraction";
    }

    @Override
    protected String getClauseType() {
        return "FieldExtraction";
    }
}
