/*
 * Its three constructors pass a message, a message with a cause, or a cause alone straight to
 * ContentException, adding no state of its own.
 */
package com.ralnoro.svcs.content.relationship.client;

import com.ralnoro.svcs.content.framework.client.ContentException;

/**
 * A failure of the relationship services.
 */
public class RelationshipException extends ContentException
{
   private static final long serialVersionUID = 1L;

   public RelationshipException(String message)
   {
      super(message);
   }

   public RelationshipException(String message, Throwable cause)
   {
      super(message, cause);
   }

   public RelationshipException(Throwable cause)
   {
      super(cause);
   }
}
