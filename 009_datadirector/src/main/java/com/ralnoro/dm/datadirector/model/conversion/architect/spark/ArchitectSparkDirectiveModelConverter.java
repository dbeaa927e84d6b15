/*
 * Extends the Hadoop directive conversion by inserting a Spark Runner step directly after every
 * step whose id starts with "_createTableStep_". The inserted steps are numbered from 1 in list
 * order. Each is bound to the dmArchitectSparkStepModelConverter bean and receives a copy of the
 * input and output metadata of the table step it follows.
 */
package com.ralnoro.dm.datadirector.model.conversion.architect.spark;

import com.ralnoro.dm.datadirector.model.conversion.architect.ArchitectDataInHadoopDirectiveModelConverter;
import com.ralnoro.dm.datadirector.model.conversion.util.model.StepModificationDescriptor;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;

import java.util.List;
import java.util.Map;

public class ArchitectSparkDirectiveModelConverter extends ArchitectDataInHadoopDirectiveModelConverter {

    protected static final String SPARK_STEP_ID = "_sparkRunner";
    protected static final String SPARK_STEP_CONVERTER_BEAN = "dmArchitectSparkStepModelConverter";
    protected static final String SPARK_STEP_DESCRIPTION = "Gather required inputs for the Spark Runner process.";

    @Override
    public Object convertModel(Object directiveModel, Map<String, Object> params) {
        // A null model is rejected here, before the superclass does any work.
        if (directiveModel == null) {
            throw new IllegalArgumentException("The supplied model may not be null.");
        }
        return super.convertModel(directiveModel, params);
    }

    @Override
    protected void addAdditionalSteps(IDirective directive, Flow flow, Map<String, StepModificationDescriptor> modificationDescriptors) {
        // The superclass additions run first, so any steps they insert are included in the scan
        // below.
        super.addAdditionalSteps(directive, flow, modificationDescriptors);
        List<IStep> steps = directive.getSteps();
        int counter = 1;
        // The list grows inside this loop, and size() is re-read on each pass. The inserted step
        // sits at i + 1, so it is visited next and skipped, because its id starts with
        // _sparkRunner. Example: [A, _createTableStep_x, B] becomes [A, _createTableStep_x,
        // _sparkRunner1, B].
        for (int i = 0; i < steps.size(); i++) {
            IStep step = steps.get(i);
            if (step != null) {
                String stepId = step.getId();
                if (stepId != null && stepId.startsWith("_createTableStep_")) {
                    _logger.debug("adding spark step converter step at index {}", i + 1);
                    steps.add(i + 1, createSparkRunnerStep(counter++, step));
                }
            }
        }
    }

    protected IStep createSparkRunnerStep(int counter, IStep tableMetadataSource) {
        IStep step = this.createSparkRunnerStep(counter);

        // Metadata is copied only when both steps exist; a null source still yields a bare,
        // numbered runner step.
        if (step != null && tableMetadataSource != null) {
            this.copyInputAndOutputMetadata(tableMetadataSource, step);
        }

        return step;
    }

    protected IStep createSparkRunnerStep(int counter) {
        IStep step = _conversionUtil.createNewStep();
        step.setConverterBean(SPARK_STEP_CONVERTER_BEAN);
        step.setId(SPARK_STEP_ID + counter);
        step.setDescription(SPARK_STEP_DESCRIPTION);

        return step;
    }
}
