/*
 * Spark directive conversion for sample runs: SampleModelConversionUtil prepares the model and
 * params before conversion and also decides which steps form the priority set.
 */
package com.ralnoro.dm.datadirector.model.conversion.architect.spark;

import com.ralnoro.dm.datadirector.model.conversion.util.SampleModelConversionUtil;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;

public class ArchitectSparkSampleDirectiveModelConverter extends ArchitectSparkDirectiveModelConverter {
    
    @Autowired
    protected SampleModelConversionUtil _sampleUtil;


    @Override
    public Object convertModel(Object directiveModel, Map<String, Object> params) {
        // Preparation runs before the parent's null check, so it receives the model even when that
        // model is null.
        this._sampleUtil.prepareToConvertModel(directiveModel, params);
        return super.convertModel(directiveModel, params);
    }


    @Override
    protected Set<IStep> buildPriorityStepSet(Collection<IStep> steps) {
        return this._sampleUtil.buildPriorityStepSet(steps);
    }
}
