package com.ralnoro.svcs.content.storedprocess.client;

import java.io.Serializable;

/**
 * A data source or target of a stored process: a data table or a stream, with its label and
 * description; source tells whether the stored process reads it (else it writes it).
 */
public class DataItem implements Serializable
{
   private static final long serialVersionUID = 1L;

   private boolean _source;
   private String _label;
   private String _description;

   public boolean isSource()
   {
      return _source;
   }

   public void setSource(boolean source)
   {
      _source = source;
   }

   public String getLabel()
   {
      return _label;
   }

   public void setLabel(String label)
   {
      _label = label;
   }

   public String getDescription()
   {
      return _description;
   }

   public void setDescription(String description)
   {
      _description = description;
   }
}
