/*
 * Both overrides hand the directive model or step collection to the injected sample conversion
 * utility. The utility's preparation runs before the parent Hadoop transform conversion.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.model.conversion.util.SampleModelConversionUtil;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Converts a data sample directive into a flow. Preparation of the model and
 * selection of the priority steps are delegated to the sample conversion utility.
 */
public class HiveDataSampleDirectiveModelConverter extends TransformDataInHadoopDirectiveModelConverter {

    public static final String INPUT_SAMPLE_CONVERTER_BEAN_NAME = "hiveInputSampleStepConverter";
    public static final String OUTPUT_SAMPLE_CONVERTER_BEAN_NAME = "hiveOutputSampleStepConverter";
    /**
     * Holds the same value as HiveCodePreviewDirectiveModelConverter's sample output step id.
     */
    public static final String OUTPUT_SAMPLE_STEP_ID = "_sampleOutputStep_";
    public static final String OUTPUT_STEP_DATA_TYPE = "output";
    protected static final String SAMPLE_SUFFIX = "_SAMPLE";
    protected static final String SAMPLE_SUFFIX_FRIENDLY = " Sample"; // Includes space
    
    @Autowired
    protected SampleModelConversionUtil _sampleUtil;

    public HiveDataSampleDirectiveModelConverter() {
        super();
    }
    
    @Override
    public Object convertModel(Object directiveModel, Map<String, Object> params) {
        // Preparation runs first, so the parent conversion sees the model and params as the
        // utility leaves them.
        _sampleUtil.prepareToConvertModel(directiveModel, params);
        return super.convertModel(directiveModel, params);
    }
    
    @Override
    protected Set<IStep> buildPriorityStepSet(Collection<IStep> steps) {
        // Priority step selection, including any change to the steps collection, is left entirely
        // to the utility.
        return _sampleUtil.buildPriorityStepSet(steps);
    }
    
}
