/*
 * Specializes the standardize-data converter for case changes. It supplies the change-case
 * generation task, the "caseChanges" directive key, the flow node type, the predicate type and the
 * model ids, and derives each column's definition type from its case change.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.ui.CaseChange;
import com.ralnoro.dm.datadirector.spi.model.ui.ICleanseColumn;

public class ChangeCaseStepConverter extends StandardizeDataStepConverter
{
    private static final String CHANGE_CASE_LIST_KEY = "caseChanges";
    
 
    
    /**
     * @inheritDoc
     */
    @Override
    protected String getDefinitionType(ICleanseColumn col)
    {
        // Every column passed in must be a CaseChange or the cast fails; the type is lowercased,
        // so "UPPER" becomes "upper".
        CaseChange caseColumn = (CaseChange)col;
        String type = caseColumn.getType().toLowerCase();
        return type;
    }


    /**
     * @inheritDoc
     */
    @Override
    protected String getLength(ICleanseColumn col)
    {
        // The length is fixed at 256 for every column, whatever the column holds.
        String length =  "256";
        return length;
    }
    
    /**
     * @inheritDoc
     */
    @Override
    protected String getTaskName()
    {
        return "com.ralnoro.svcs.dm.batch.tasks.GenerateChangeCaseTask";
    }
        
    
    /**
     * @inheritDoc
     */
    @Override
    protected String getDirectiveKey()
    {
        // Names the directive output under which the list of case changes is looked up.
        return CHANGE_CASE_LIST_KEY;
    }
    

    
    /**
     * @inheritDoc
     */
    @Override
    protected String getFlowNodeType()
    {
        return "Transformation.SASCode.ChangeCase";
    }
    
    /**
     * @inheritDoc
     */
    @Override
    protected String getPredicateType()
    {
        return "Case";
    }
    
    /**
     * @inheritDoc
     */
    @Override
    public String getGenerationModelId()
    {
        return "Transformation.SASCode.ChangeCase.Generation";
    }

    /**
     * @inheritDoc
     */
    @Override
    public String getExecutionModelId()
    {
        return "Transformation.SASCode.ChangeCase.Execution";
    }

    /**
     * @inheritDoc
     */
    @Override
    public String getTransformationName()
    {
        return "Change Case";
    }

}
