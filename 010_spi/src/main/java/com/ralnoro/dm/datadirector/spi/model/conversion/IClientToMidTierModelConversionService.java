package com.ralnoro.dm.datadirector.spi.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;

import java.util.Map;

/**
 * The Interface IClientToMidTierModelConversionService is responsible for converting the model object passed to it (client) into the Gen 1 flow or step model object.
 * It looks up the appropriate converter to do that.
 */
public interface IClientToMidTierModelConversionService
{
    /**
     * This method is used for converting a model object (based on step type) passed from client into appropriate gen1 step model.
     *
     * @param stepModelObject the step model object
     * @param gen1Flow the gen 1 flow to which the step model object belongs.
     * @return the gen1 step.
     */
    Object convertStepModel(IStep stepModelObject,
                            Flow gen1Flow,
                            IDirective directiveModel);

    /**
     * Variant of the step conversion above that also takes a map of named parameters alongside the
     * flow and directive.
     */
    Object convertStepModel(IStep stepModelObject,
                            Flow gen1Flow,
                            IDirective directiveModel,
                            Map<String, Object> paramsMap);

    /**
     * This method is used for converting a directive model object  passed from client into appropriate gen1 flow model.
     *
     * @param directiveModelObject simple dto containing the gen1 flow
     * @return the gen1 flow
     */
    Flow convertDirectiveModel(IDirective directiveModelObject);

    /**
     * Variant of the directive conversion above that also takes a map of named parameters.
     */
    Flow convertDirectiveModel(IDirective directiveModelObject,
                               Map<String, Object> paramsMap);
}
