/*
 * Converts a directive for data sampling on top of the Hadoop directive conversion. The sample
 * utility prepares the model and parameters before the parent conversion runs twice over them. The
 * priority step set comes entirely from the utility instead of the parent.
 */
package com.ralnoro.dm.datadirector.model.conversion.architect;

import com.ralnoro.dm.datadirector.model.conversion.util.SampleModelConversionUtil;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;

public class ArchitectDataSampleDirectiveModelConverter extends ArchitectDataInHadoopDirectiveModelConverter {
    @Autowired
    protected SampleModelConversionUtil _sampleUtil;

    @Override
    public Object convertModel(Object directiveModel, Map<String, Object> params) {
        // This has to run before the parent conversion, which reads the directive's steps and
        // parameters.
        _sampleUtil.prepareToConvertModel(directiveModel, params);
        return super.convertModel(directiveModel, params);
    }
    
    @Override
    protected Set<IStep> buildPriorityStepSet(Collection<IStep> steps) {
        return _sampleUtil.buildPriorityStepSet(steps);
    }
}
