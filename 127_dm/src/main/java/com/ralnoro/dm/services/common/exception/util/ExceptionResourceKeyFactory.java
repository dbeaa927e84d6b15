package com.ralnoro.dm.services.common.exception.util;

import java.util.List;

/**
 * Makes the resource key of an exception from its error code, followed by its message parameters
 * when it has any. Subclasses change the form by overriding the three parts.
 */
public class ExceptionResourceKeyFactory implements IExceptionResourceKeyFactory
{
    @Override
    public String generateResourceKey(AbstractLocalizableException ex)
    {
        String resourceKey = generateResourceKeyPartFromException(ex);
        String paramStr = generateParameterPartFromException(ex);
        return combineResourceKeyWithParamString(resourceKey, paramStr);
    }

    protected String generateResourceKeyPartFromException(AbstractLocalizableException e)
    {
        return e == null ? null : e.getErrorCode();
    }

    protected String generateParameterPartFromException(AbstractLocalizableException e)
    {
        List<String> params = e == null ? null : e.getMessageParameters();
        if (params == null || params.isEmpty())
        {
            return null;
        }
        return String.join(",", params);
    }

    protected String combineResourceKeyWithParamString(String resourceKey, String paramStr)
    {
        if (paramStr == null)
        {
            return resourceKey;
        }
        return resourceKey + "(" + paramStr + ")";
    }
}
