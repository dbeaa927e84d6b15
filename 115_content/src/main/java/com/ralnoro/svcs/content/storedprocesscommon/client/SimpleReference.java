package com.ralnoro.svcs.content.storedprocesscommon.client;

import java.io.Serializable;

/**
 * A reference to a single value; setting the target marks it populated (also for null).
 */
public class SimpleReference<T extends Serializable> extends SimpleAbstractReference<T> implements Serializable
{
   private static final long serialVersionUID = 1L;

   private T target;

   public SimpleReference()
   {
   }

   public SimpleReference(T target)
   {
      setTarget(target);
   }

   public T getTarget()
   {
      return target;
   }

   public void setTarget(T target)
   {
      this.target = target;
      setPopulated(true);
   }
}
