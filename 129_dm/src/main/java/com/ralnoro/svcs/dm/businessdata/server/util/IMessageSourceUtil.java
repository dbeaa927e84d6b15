/*
 * Declares lookups of localized text by property name, with optional format arguments, backed by a
 * Spring MessageSource.
 */
package com.ralnoro.svcs.dm.businessdata.server.util;

import org.springframework.context.MessageSource;

public interface IMessageSourceUtil {
  MessageSource getMessageSource();
  
  String getLocalizedMessage(String propertyName);
  
  String getLocalizedMessage(String propertyName, Object[] args);
}
