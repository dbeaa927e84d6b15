package com.ralnoro.dm.datadirector.model.conversion.util;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.dm.datadirector.spi.model.ui.Step;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class SampleModelConversionUtil {

    public static final String INPUT_SAMPLE_CONVERTER_BEAN_NAME = "hiveInputSampleStepConverter";

    public static final String OUTPUT_SAMPLE_CONVERTER_BEAN_NAME = "hiveOutputSampleStepConverter";

    public static final String OUTPUT_SAMPLE_STEP_ID = "_sampleOutputStep_";

    public static final String OUTPUT_STEP_DATA_TYPE = "output";

    protected static final String INPUT_STEP_DATA_TYPE = "input";

    protected static final String SAMPLE_SUFFIX = "_SAMPLE";

    protected static final String SAMPLE_SUFFIX_FRIENDLY = " Sample";

    public void prepareToConvertModel(final Object directiveModel, Map<String, Object> params) {
        final IDirective directive = (IDirective) directiveModel;
        // Appends on every call, so converting the same directive twice doubles the suffixes; e.g.
        // a name "Load" becomes "Load Sample", then "Load Sample Sample". The argument must be an
        // IDirective or the cast throws.
        directive.setType(directive.getType() + SampleModelConversionUtil.SAMPLE_SUFFIX);
        directive.setName(directive.getName() + SampleModelConversionUtil.SAMPLE_SUFFIX_FRIENDLY);
    }

    /**
     * Builds a priority set of steps for sample generation from the specified
     * collection of steps
     *
     * @param steps
     *            The collection of steps with which to build the priority set
     * @return The constructed priority set
     */
    public Set<IStep> buildPriorityStepSet(Collection<IStep> steps) {

        // Keeps the original step order and drops steps that appear more than once.
        Set<IStep> prioritySteps = new LinkedHashSet<IStep>();

        if (steps != null) {
            // keep track of whether or not an output step was found. If one
            // wasn't, a fake one will be created and added to the steps
            boolean foundOutputStep = false;
            for (IStep step : steps) {
                if (step != null) {
                    boolean isPriorityStep = false;

                    // Only steps whose data type is "input" or "output" become priority steps.
                    // Their converter bean is overwritten on the caller's own step objects.
                    if (SampleModelConversionUtil.INPUT_STEP_DATA_TYPE.equals(step.getDataType())) {
                        isPriorityStep = true;
                        // manually set the converter bean to use the
                        // sample-specific converter
                        step.setConverterBean(INPUT_SAMPLE_CONVERTER_BEAN_NAME);
                    } else if (SampleModelConversionUtil.OUTPUT_STEP_DATA_TYPE.equals(step.getDataType())) {
                        isPriorityStep = true;
                        foundOutputStep = true;

                        // manually set the property to use the sample-specific
                        // converter
                        step.setConverterBean(OUTPUT_SAMPLE_CONVERTER_BEAN_NAME);

                    }

                    if (isPriorityStep) {
                        prioritySteps.add(step);
                    }

                }
            }

            // create a "fake" output step if one wasn't found earlier
            if (!foundOutputStep) {
                IStep sampleOutputStep = createSampleOutputStep();
                // Adds to the caller's collection, which must therefore be modifiable.
                steps.add(sampleOutputStep);
                prioritySteps.add(sampleOutputStep);
            }
        }

        return prioritySteps;
    }

    /**
     * Creates a fake "output" step for data samples
     *
     * @return a fake output step with which input sample steps of the flow
     *         model can be associated when no real output step exists
     */
    public IStep createSampleOutputStep() {
        IStep outputStep = new Step();
        outputStep.setConverterBean(OUTPUT_SAMPLE_CONVERTER_BEAN_NAME);
        // Every call returns a new step with the same fixed ID.
        outputStep.setId(OUTPUT_SAMPLE_STEP_ID);
        outputStep.setDataType(OUTPUT_STEP_DATA_TYPE);
        return outputStep;
    }
}
