/*
 * Stand-in for the platform's interface of an exception that carries a generic code and a message
 * in the caller's locale.
 */
package com.ralnoro.util;

import java.util.Locale;

public interface ExceptionCodeInterface
{
    String getGenericExceptionCode();

    String getLocalizedMessage(Locale locale);
}
