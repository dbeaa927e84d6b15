/*
 * Converts a code-preview directive with the Hadoop transform converter, changing only how
 * priority steps are chosen. Every input and output step is a priority step. When no output step
 * exists, a synthetic sample output step bound to the Hive output-preview converter bean is built
 * and added to both the step collection and the priority set.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.dm.datadirector.spi.model.ui.Step;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class HiveCodePreviewDirectiveModelConverter extends TransformDataInHadoopDirectiveModelConverter {
    public static final String OUTPUT_SAMPLE_CONVERTER_BEAN_NAME = "hiveOutputPreviewStepConverter";
    public static final String OUTPUT_SAMPLE_STEP_ID = "_sampleOutputStep_";

    @Override
    public Object convertModel(Object directiveModel, Map<String, Object> params) {
        return super.convertModel(directiveModel, params);
    }

    @Override
    protected Set<IStep> buildPriorityStepSet(Collection<IStep> steps) {
        // A LinkedHashSet keeps the steps in collection order and drops duplicates.
        Set<IStep> prioritySteps = new LinkedHashSet<IStep>();

        if(steps != null) {
            // Add the output step
            boolean foundOutputStep = false;
                    
            // The priority steps are all input steps and the output step, if found.
            for(IStep step : steps) {
                if(step != null) {

                    boolean isPriorityStep = false;
                            
                    // The constant is compared first, so a null data type simply fails to match.
                    // Steps with any other type are left out of the set.
                    if("input".equals(step.getDataType())) {
                        isPriorityStep = true;
                    } else if("output".equals(step.getDataType())) {
                        isPriorityStep = true;
                        foundOutputStep = true;
                    } 
                            
                    if(isPriorityStep) {
                        prioritySteps.add(step);
                    }
                }
            }
                    
            // For example, steps typed "input" and "transform" yield a priority set of the input
            // step followed by the new sample output step.
            if(!foundOutputStep) {
                // Program directive; build a sample output step and add it
                // to the steps as well as to the priority steps.
                IStep sampleOutputStep = createSampleOutputStep();
                // This adds to the caller's collection, so the collection passed in must support
                // add. An unmodifiable collection throws UnsupportedOperationException here.
                steps.add(sampleOutputStep);
                        
                prioritySteps.add(sampleOutputStep);
            }
        }

        return prioritySteps;
    }

    /**
     * Builds a new step on each call, setting only the converter bean, id and "output" data type.
     */
    protected IStep createSampleOutputStep() {
        
        IStep outputStep = new Step();
        outputStep.setConverterBean(OUTPUT_SAMPLE_CONVERTER_BEAN_NAME);
        outputStep.setId(OUTPUT_SAMPLE_STEP_ID);
        outputStep.setDataType("output");
        return outputStep;
    }

}
