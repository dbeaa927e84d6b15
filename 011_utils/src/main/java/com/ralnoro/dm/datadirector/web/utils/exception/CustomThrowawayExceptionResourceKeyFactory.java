/*
 * Implements the resource key factory contract with a provider that ignores its input.
 */
package com.ralnoro.dm.datadirector.web.utils.exception;

import com.ralnoro.dm.services.common.exception.util.AbstractLocalizableException;
import com.ralnoro.dm.services.common.exception.util.IExceptionResourceKeyFactory;

public class CustomThrowawayExceptionResourceKeyFactory implements IExceptionResourceKeyFactory
{
  @Override
  public String generateResourceKey(AbstractLocalizableException ex)
  {
    // Returns the same constant for any argument, including null.
    return "SomeResourceKeyReturnedHere";
  }
}
