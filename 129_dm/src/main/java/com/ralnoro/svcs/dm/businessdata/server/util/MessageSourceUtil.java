package com.ralnoro.svcs.dm.businessdata.server.util;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;

/**
 * The business data messages in the locale of the current request (the default locale outside
 * one), from the message source it is given.
 */
public class MessageSourceUtil implements IMessageSourceUtil {

  private final MessageSource messageSource;

  public MessageSourceUtil(MessageSource messageSource) {
    this.messageSource = messageSource;
  }

  @Override
  public MessageSource getMessageSource() {
    return messageSource;
  }

  @Override
  public String getLocalizedMessage(String propertyName) {
    return getLocalizedMessage(propertyName, null);
  }

  @Override
  public String getLocalizedMessage(String propertyName, Object[] args) {
    return messageSource.getMessage(propertyName, args, LocaleContextHolder.getLocale());
  }
}
