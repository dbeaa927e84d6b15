package com.ralnoro.svcs.workspace.impl.dao;

/**
 * The workspace service's configuration could not be read.
 */
public class ConfigurationException extends Exception
{
   private static final long serialVersionUID = 1L;

   public ConfigurationException(String message, Throwable cause)
   {
      super(message, cause);
   }
}
