/*
 * Stand-in for the platform's value provider: the values a prompt may take (used by 208's console
 * plug-in through StaticValueProvider).
 */
package com.ralnoro.storage.valueprovider;

import java.util.Locale;

public interface ValueProviderInterface
{
    /** The values (a List of com.ralnoro.util.ValueItem for ValueType.LIST) for the locale. */
    Object getValues(Locale locale, ValueType type) throws ValueProviderException;
}
