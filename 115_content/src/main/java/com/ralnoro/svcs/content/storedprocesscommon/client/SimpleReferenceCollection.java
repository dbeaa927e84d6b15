/*
 * Reference holder whose target is a serializable collection S of T elements; storing a collection
 * marks the reference populated.
 */
package com.ralnoro.svcs.content.storedprocesscommon.client;

import java.io.Serializable;
import java.util.Collection;

public class SimpleReferenceCollection<T extends Serializable, S extends Collection<T> & Serializable>
   extends SimpleAbstractReference<T> implements Serializable
{
   private static final long serialVersionUID = 1L;
   private S targetCollection;
   

   public SimpleReferenceCollection() {
      super();
   }
   
   public SimpleReferenceCollection(S collection) {
      setTargetCollection(collection);
   }
   
   public S getTargetCollection()
   {
      return targetCollection;
   }
   public void setTargetCollection(S collection)
   {
      this.targetCollection = collection;
      // Runs even when collection is null, so a null target still counts as populated; the no-arg
      // constructor skips this.
      this.setPopulated(true);
   }

   
}
