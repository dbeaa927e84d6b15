/*
 * Picks a resource key factory per exception and delegates to it. It uses the custom factory
 * registered under the exception's exact runtime class name, otherwise the required default.
 * Subclasses of a registered class do not match and fall through to the default.
 */
package com.ralnoro.dm.datadirector.web.utils.exception;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.dm.services.common.exception.util.AbstractLocalizableException;
import com.ralnoro.dm.services.common.exception.util.IExceptionResourceKeyFactory;

import java.util.Map;

import org.slf4j.Logger;

public class DataDirectorExceptionResourceKeyFactory implements IExceptionResourceKeyFactory
{

   @Log
   private Logger _logger;

   /**
    * Keys are fully qualified class names; a null map skips the lookup entirely.
    */
   private Map<String, IExceptionResourceKeyFactory> _customProviderMap = null;

   private IExceptionResourceKeyFactory _defaultProvider = null;

   public DataDirectorExceptionResourceKeyFactory(IExceptionResourceKeyFactory defaultExceptionResourceKeyFactory)
   {
      this(defaultExceptionResourceKeyFactory, null);
   }

   public DataDirectorExceptionResourceKeyFactory(IExceptionResourceKeyFactory defaultExceptionResourceKeyFactory, Map<String, IExceptionResourceKeyFactory> classNameToCustomProviderMap)
   {
      _customProviderMap = classNameToCustomProviderMap;
      _defaultProvider = defaultExceptionResourceKeyFactory;

      // Checked here so a missing default fails at construction rather than as a
      // NullPointerException during key generation.
      if (_defaultProvider == null)
         throw new IllegalStateException("A defaultExceptionResourceKeyFactory must be specified");
   }

   @Override
   public String generateResourceKey(AbstractLocalizableException ex)
   {
      IExceptionResourceKeyFactory provider = null;
      // A null exception bypasses the map, so the default provider receives null.
      if (null != ex && null != _customProviderMap)
      {
         _logger.debug("checking custom provider map for exception class: {}", ex.getClass().getName());
         provider = _customProviderMap.get(ex.getClass().getName());
      }
      
      // Also covers a registered name whose value is null.
      if (null == provider)
      {
         _logger.debug("no custom exception resource key provider found, using the default");
         provider = _defaultProvider;
      }
      
      return provider.generateResourceKey(ex);
   }

}
