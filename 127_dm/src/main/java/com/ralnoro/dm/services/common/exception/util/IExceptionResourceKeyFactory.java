package com.ralnoro.dm.services.common.exception.util;

/**
 * Makes the resource key under which the message of a localizable exception is looked up.
 */
public interface IExceptionResourceKeyFactory
{
    String generateResourceKey(AbstractLocalizableException ex);
}
