package com.ralnoro.svcs.events.sasbroker;

/**
 * Thrown when an event broker message is not in the format of its message class.
 */
public class EventMessageParseException extends Exception {

   private static final long serialVersionUID = 1L;

   /**
    * @param message what is wrong with the document
    */
   public EventMessageParseException(String message) {
      super(message);
   }

   /**
    * @param message what is wrong with the document
    * @param cause the parser's exception
    */
   public EventMessageParseException(String message, Throwable cause) {
      super(message, cause);
   }
}
