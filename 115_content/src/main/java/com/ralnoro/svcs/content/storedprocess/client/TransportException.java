package com.ralnoro.svcs.content.storedprocess.client;

/**
 * <code>TransportException</code> is thrown when a problem occurs in communicating with the server.
 * 
 */
public class TransportException extends RuntimeException
{
   private static final long serialVersionUID = 1L;

   /**
    * Wraps only a cause. The message is the cause's toString, or null when the cause is null.
    */
   public TransportException(Throwable cause)
   {
      super(cause);
   }
}
