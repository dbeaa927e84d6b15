/*
 * Stand-in for the platform's definition of a prompt whose value provider may be replaced.
 */
package com.ralnoro.prompts.definitions;

import com.ralnoro.storage.valueprovider.ValueProviderInterface;

public interface MutableValueProviderDefinitionInterface extends ValueProviderDefinitionInterface
{
    @Override
    ValueProviderInterface getValueProvider();

    void setValueProvider(ValueProviderInterface valueProvider);
}
