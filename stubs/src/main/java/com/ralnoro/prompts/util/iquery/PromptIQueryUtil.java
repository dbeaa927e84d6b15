/*
 * Stand-in for the platform's prompt query utilities: the cascade of a prompt filtered by another
 * data item of its information map (the filter item), which the definition's value provider applies
 * when it queries.
 */
package com.ralnoro.prompts.util.iquery;

import com.ralnoro.prompts.DataProviderInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.ValueProviderDefinitionInterface;
import com.ralnoro.prompts.valueprovider.dynamic.iq.AbstractInfoMapValueProvider;
import com.ralnoro.storage.exception.ServerConnectionException;

public final class PromptIQueryUtil
{
    private PromptIQueryUtil()
    {
    }

    public static void setupFilterCascades(PromptDefinitionInterface definition, DataProviderInterface dataProvider, String filterItemId)
            throws ServerConnectionException
    {
        if (definition instanceof ValueProviderDefinitionInterface
                && ((ValueProviderDefinitionInterface) definition).getValueProvider() instanceof AbstractInfoMapValueProvider)
        {
            ((AbstractInfoMapValueProvider) ((ValueProviderDefinitionInterface) definition).getValueProvider()).setFilterItemId(filterItemId);
        }
    }
}
