/*
 * Serializable stream data item holding a fileref string, a rewinding flag and an expected content
 * type, all plain mutable properties with no validation.
 */
package com.ralnoro.svcs.content.storedprocess.client;

import java.io.Serializable;

/**
 * Base class for stream data items such as XML streams.
 * 
 */
public class GenericStream extends DataItem implements Serializable
{
   private static final long serialVersionUID = 1L;
   
   private String  _fileref;
   private boolean _rewindingAllowed;
   /**
    * Stays application/unknown until a setter or subclass replaces it; XMLStream's constructor
    * sets text/xml.
    */
   private String  _expectedContentType = "application/unknown"; 

   public String getFileref()
   {
      return _fileref;
   }
   public void setFileref(String fileref)
   {
      _fileref = fileref;
   }
   public boolean isRewindingAllowed()
   {
      return _rewindingAllowed;
   }
   public void setRewindingAllowed(boolean rewindingAllowed)
   {
      _rewindingAllowed = rewindingAllowed;
   }
   public String getExpectedContentType()
   {
      return _expectedContentType;
   }
   public void setExpectedContentType(String expectedContentType)
   {
      _expectedContentType = expectedContentType;
   }
}
