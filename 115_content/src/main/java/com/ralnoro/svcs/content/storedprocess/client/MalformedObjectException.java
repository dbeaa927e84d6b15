package com.ralnoro.svcs.content.storedprocess.client;

/**
 * <code>MalformedObjectException</code> is thrown when an object or its identity is malformed.
 * 
 */
public class MalformedObjectException extends RuntimeException
{
   private static final long serialVersionUID = 1L;

   /**
    * Unchecked, so service methods can list it in throws without forcing callers to catch it.
    */
   public MalformedObjectException(String message)
   {
      super(message);
   }

   public MalformedObjectException(Throwable cause)
   {
      super(cause);
   }

}
