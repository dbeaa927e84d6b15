/*
 * Stand-in for the platform's value provider of a fixed list of values (ValueItem: label, value),
 * kept per locale; a locale without a list of its own gets the one set last.
 */
package com.ralnoro.storage.valueprovider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StaticValueProvider implements ValueProviderInterface
{
    private final Map<Locale, List<Object>> values = new HashMap<Locale, List<Object>>();
    private List<Object> lastSet = new ArrayList<Object>();

    public StaticValueProvider()
    {
    }

    public StaticValueProvider(List<?> values, Locale locale)
    {
        setValues(values, locale);
    }

    public void setValues(List<?> values, Locale locale)
    {
        lastSet = new ArrayList<Object>(values);
        this.values.put(locale, lastSet);
    }

    @Override
    public Object getValues(Locale locale, ValueType type)
    {
        List<Object> list = values.get(locale);
        return null == list ? lastSet : list;
    }
}
