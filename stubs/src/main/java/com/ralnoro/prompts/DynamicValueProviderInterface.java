/*
 * Stand-in for the platform's value provider that queries a prompt's values when they are asked for.
 */
package com.ralnoro.prompts;

import com.ralnoro.storage.valueprovider.ValueProviderException;
import com.ralnoro.storage.valueprovider.ValueType;

import java.util.List;
import java.util.Locale;

public interface DynamicValueProviderInterface
{
    List<Object> getValues(Locale locale, DynamicPromptValueContext context, ValueType type) throws ValueProviderException;
}
