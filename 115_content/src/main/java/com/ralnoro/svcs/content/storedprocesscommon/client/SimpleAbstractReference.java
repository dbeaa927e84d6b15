package com.ralnoro.svcs.content.storedprocesscommon.client;

import java.io.Serializable;

/**
 * A reference of a stored process object to a value or a collection that is loaded on demand:
 * populated tells whether it has been read or set.
 */
public abstract class SimpleAbstractReference<T extends Serializable> implements Serializable
{
   private static final long serialVersionUID = 1L;

   private boolean populated;

   public boolean isPopulated()
   {
      return populated;
   }

   public void setPopulated(boolean populated)
   {
      this.populated = populated;
   }
}
