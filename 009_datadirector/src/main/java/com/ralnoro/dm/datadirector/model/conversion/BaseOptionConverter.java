/*
 * Resolves UI option names through the subclass-supplied name map and checks that an option is
 * known and has a non-empty value.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public abstract class BaseOptionConverter implements TableOptionConverterInterface
{

    protected abstract Map<String, String> getOptionNameMap();

    public String getTranslatedOptionName(String uiName)
    {
        String rv = null;
        Map<String, String> optionMap = getOptionNameMap();
        if (null != optionMap)
        {
            if (optionMap.containsKey(uiName))
            {
                rv = optionMap.get(uiName);
            }
        }
        return rv;
    }

    /**
     * A value is empty only when its string form has length zero, so "0" or a single space passes;
     * a null map makes every option invalid.
     */
    public boolean isValidOptionNameAndValue(String name, Object value)
    {
        boolean rv = false;
        Map<String, String> optionMap = getOptionNameMap();
        if (optionMap != null)
        {
            // option name has to be in the optionMap and value must not be empty
            rv = optionMap.containsKey(name) && value != null && StringUtils.isNotEmpty(value.toString()) ;
        }
        return rv;

    }

}
