/*
 * Binds SimpleReferenceCollection to ArrayList; the list constructor sets the target and so marks
 * the reference populated, the no-arg one does not.
 */
package com.ralnoro.svcs.content.storedprocesscommon.client;

import java.io.Serializable;
import java.util.ArrayList;

public class SimpleReferenceList<T extends Serializable> extends SimpleReferenceCollection<T, ArrayList<T>>
   implements Serializable  
{
   private static final long serialVersionUID = 1L;
   
   public SimpleReferenceList() {
      super();
   }
   
   public SimpleReferenceList(ArrayList<T> targetList) {
      super();
      setTargetCollection(targetList);
   }

}
