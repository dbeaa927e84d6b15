package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.conversion.IClientToMidTierModelConversionService;
import com.ralnoro.dm.datadirector.spi.model.conversion.IClientToMidTierModelConverter;
import com.ralnoro.dm.datadirector.spi.model.conversion.IClientToMidTierModelConverterFactory;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.directive.IDirectiveFactory;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Converter for a collection of client directive and step model objects to server-side model
 * objects.
 * 
 * Each step in a client directive corresponds to a step in the UI, and may contain one or many
 * server-side steps. The IClientToMidTierModelConversionService will look up the step/directive
 * converters provided by the implementation of the IClientToMidTierModelConverterFactory for the
 * implementation of IClientToMidTierModelConversionService, and convert the client step or
 * directive model object to the server-side counterpart. The step converter lookup in the 
 * IClientToMidTierModelConverterFactory is based on the converter identifier contained in each step
 * model object, and the directive converter lookup is static.
 * 
 */
public class ClientToMidTierModelConversionService implements
        IClientToMidTierModelConversionService {

    /** The delegating directive converter bean name */
    private static final String DELEGATING_DIRECTIVE_CONVERTER_BEAN_NAME = "dmDelegatingClientToMidTierDirectiveModelConverter";

    /** The IClientToMidTierModelConverterFactory instance that provides model converters. */
    @Autowired
    private IClientToMidTierModelConverterFactory _converterFactory;

    /** The flow factory */
    @Autowired
    private IDirectiveFactory _flowFactory;

    /**
     * Convert the client model for the provided client step to the corresponding
     * server-side model object(s).
     * 
     * @param clientStep The client-side step model object.
     * @param flow The step's server-side parent flow object.
     * @param directive The step's parent directive.
     * @return The server-side model objects generated for the provided client model object;
     *         may be null.
     */
    @Override
    public Object convertStepModel(IStep clientStep, Flow flow, IDirective directive) {
        // Passing null makes the other overload build a new map holding only the directive, flow
        // and flowFactory entries.
        return convertStepModel(clientStep, flow, directive, null);
    }

    /**
     * The caller's params map is copied and never changed. Entries the caller already set under
     * "directive", "flow" or "flowFactory" take precedence over the matching arguments.
     */
    @Override
    public Object convertStepModel(IStep clientStep, Flow flow, IDirective directive,
            Map<String, Object> params) {
        // clientStep is dereferenced without a null check, so it must not be null.
        String converterBeanName = clientStep.getConverterBean();

        // Look up the converter bean for the step.
        IClientToMidTierModelConverter converter = _converterFactory.getStepConverter(converterBeanName);

        if (converter != null) {
            Map<String, Object> paramsToSend = null;

            if (params != null) {
                // Entries added below go into this copy, so they never reach the caller's map.
                paramsToSend = new HashMap<String, Object>(params);
            } else {
                paramsToSend = new HashMap<String, Object>();
            }

            // containsKey is used, so a caller key that maps to null still stops the argument from
            // being put here.
            if (!paramsToSend.containsKey("directive")) {
                paramsToSend.put("directive", directive);
            }

            // Make the parent flow available to each step converter.
            if (!paramsToSend.containsKey("flow")) {
                paramsToSend.put("flow", flow);
            }

            // make the flow factory available to each step converter.
            if (!paramsToSend.containsKey("flowFactory")) {
                paramsToSend.put("flowFactory", _flowFactory);
            }

            return converter.convertModel(clientStep, paramsToSend);
        } else {
            // When no converter is found for the step, it converts to nothing; callers must accept
            // null.
            return null;
        }
    }

    /**
     * Convert the client model for the provided client directive to the corresponding
     * server-side model object(s).
     * 
     * @param clientDirective The client-side directive model object; may not be null.
     * @return The server-side model objects generated for the provided client model object;
     *         may be null.
     */
    public Flow convertDirectiveModel(IDirective clientDirective) {
        // Unlike the step path, null params reach the converter as null; no map is built.
        return convertDirectiveModel(clientDirective, null);
    }

    /**
     * Convert the client model for the provided client directive to the corresponding server-side
     * model object(s).
     * 
     * @param clientDirective The client-side directive model object; may not be null.
     * @return The server-side model objects generated for the provided client model object;
     *         may be null.
     */
    @Override
    public Flow convertDirectiveModel(IDirective clientDirective, Map<String, Object> params) {
        Flow directive = null;

        // This check runs before the converter lookup, so a null directive fails even when no
        // converter is registered.
        if (clientDirective == null)
            throw (new IllegalArgumentException("The directive to convert may not be null"));

        // Find the directive converter.
        IClientToMidTierModelConverter converter = _converterFactory.getDirectiveConverter(DELEGATING_DIRECTIVE_CONVERTER_BEAN_NAME);

        // Convert the directive model object to the corresponding server-side model object.
        if (converter != null) {
            // The converter must return a Flow or null; any other type throws ClassCastException.
            directive = (Flow) converter.convertModel(clientDirective, params);
        }

        // Null when no converter is registered under the fixed delegating name.
        return directive;
    }

}
