/*
 * Turns a Hadoop data-source input step into flow content by delegating all of the work to the
 * conversion utility. It pulls the flow and directive out of the params map and passes them to
 * processDirectiveInputs, together with the step, the injected factories and the SAS option
 * converter. The method itself returns null.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.model.conversion.util.ConversionUtil;
import com.ralnoro.dm.datadirector.spi.model.conversion.IClientToMidTierModelConverter;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.directive.IDirectiveFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class HadoopDataSourceInputStepConverter implements IClientToMidTierModelConverter {
    Logger _logger = LoggerFactory.getLogger(getClass());

    @Autowired private IObjectFactoryManager factoryManager;
    @Autowired private ConversionUtil conversionUtil;
    @Autowired private IDirectiveFactory flowFactory;
    @Autowired private SASOptionConverter optionConverter;

    @Override
    public Object convertModel(Object model, Map<String, Object> params) {
        IStep step = (IStep)model;
        Flow flow = (Flow)params.get("flow");
        IDirective directive = (IDirective)params.get("directive");
        // Params must carry "flow" and "directive". What gets added to the flow is decided
        // entirely by the utility.
        conversionUtil.processDirectiveInputs(directive, step, flow, flowFactory, factoryManager, optionConverter);
        return null;
    }
}
