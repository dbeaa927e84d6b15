/*
 * Base for objects that sit under a data service. A subclass fixes the DDL keyword through the
 * protected constructor, and the connection, service and server names plus case sensitivity are
 * read from the attached service. With no service attached, those lookups return null and case
 * sensitivity is false, so setDataService must be called before they are used.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

public class DataServiceSubObject implements IDataSourceObject, IDataServiceSubObject
{
   protected String _name;
   protected IDataService _dataService;
   private String _ddlKeyWord;
   
   protected DataServiceSubObject(String ddlKeyWord) {
      _ddlKeyWord = ddlKeyWord;
   }
   
   public IDataService   getDataService()   {   return this._dataService      ;   }
   public void           setDataService(IDataService dataService) {   this._dataService = dataService;   }
   
   public String getServerConnectionId() { return _dataService == null? null : _dataService.getServerConnectionId(); }
   public String getCatalogName() { return null; }  
   public String getDataServiceName() { return _dataService == null? null : _dataService.getName(); } 
   public String getFedServerName() { return _dataService == null? null : _dataService.getFedServerName(); }      
   public String getObjectName()     { return null; }   
   public String getSchemaName()     { return null; }   
   public String getColumnName()     { return null; }          
   public String getPrivilegeTableName()             { return "PRIVILEGES";}   
   public String getEffectivePrivilegeTableName()    { return "EFFECTIVE_PRIVILEGES";}       
   
   /**
    * Follows the parent's object flag, not its column flag.
    */
   public boolean getIsCaseSensitive() { return _dataService != null && _dataService.getIsCaseSensitiveObject();}
   public String getDDLKeyword() { return _ddlKeyWord; }
   
   public String getName() { return _name; }
   public String getFullyQualifiedName() { return null; }
   
   public void setName(String name) { _name = name; }
}
