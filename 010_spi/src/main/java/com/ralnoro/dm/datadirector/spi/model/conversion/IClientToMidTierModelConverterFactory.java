/*
 * Supplies converters by string id, with step and directive lookups kept separate. Both return the
 * same converter interface, so callers choose the lookup by the kind of model they hold.
 */
package com.ralnoro.dm.datadirector.spi.model.conversion;

public interface IClientToMidTierModelConverterFactory
{
    public static final String DEFAULT_STEP_CONVERTER_BEAN_NAME = "defaultStepConverter";
    public static final String DEFAULT_DIRECTIVE_CONVERTER_BEAN_NAME = "defaultDirectiveConverter";

    IClientToMidTierModelConverter getStepConverter(String id);

    IClientToMidTierModelConverter getDirectiveConverter(String id);
}
