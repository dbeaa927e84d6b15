/*
 * Serializable data item pairing a parameter name with a template Table. Both fields start null
 * and are set only through the setters, which check nothing.
 */
package com.ralnoro.svcs.content.storedprocess.client;

import com.ralnoro.svcs.content.platform.di.client.Table;

import java.io.Serializable;

public class DataTable extends DataItem implements Serializable
{
   private static final long serialVersionUID = 1L;

   private String _parameterName;
   private Table _templateTable;
   
   public DataTable()
   {
      
   }
   
   public String getParameterName()
   {
      return _parameterName;
   }
   public void setParameterName(String parameterName)
   {
      _parameterName = parameterName;
   }
   public Table getTemplateTable()
   {
      return _templateTable;
   }
   public void setTemplateTable(Table templateTable)
   {
      _templateTable = templateTable;
   }
   
}
