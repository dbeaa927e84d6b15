package com.ralnoro.svcs.dm.fsadmin.client.model;

/**
 * Base class for objects that are part of a specific dataService.
 */
public class DataServiceSubObject implements IDataSourceObject, IDataServiceSubObject {

   /**
    * Subclasses such as Column write this field directly through their own setName.
    */
   protected String _name;
   
   protected IDataService _dataService;

   private String _ddlKeyWord;
  
   /**
	 * Constructs an instance of this class with the keyword for use in ALTER statement modify column syntax.
	 * 
	 * @param ddlKeyWord the keyword to use in ALTER statement modify syntax
	 */
   protected DataServiceSubObject(String ddlKeyWord) {
      // The keyword is fixed at construction and has no setter. Column passes an empty string.
      _ddlKeyWord = ddlKeyWord;
   }
   
   public IDataService getDataService() {
      return _dataService;
   }
   
   public void setDataService(IDataService dataService) {
      _dataService = dataService;
   }

   @Override
   public String getServerConnectionId() {
	   // Returns null when no owning data service is set. The name and federated server name
	   // getters follow the same rule.
	   return _dataService==null?null:_dataService.getServerConnectionId();
   }
   
   /**
    * @return <code>null</code> since dataService has no parent catalog.
    */
   @Override
   public String getCatalogName() {
      return null;
   }
   
   /**
    * @return the name of the owning dataService, or <code>null</code> if there is none.
    */
   @Override
   public String getDataServiceName() {
      return _dataService == null ? null : _dataService.getName();
   }

   @Override
   public String getFedServerName() {
      return _dataService == null ? null : _dataService.getFedServerName();
   }

   /**
    * @return <code>null</code> since dataService has no parent object.
    */
   @Override
   public String getObjectName() {
      return null;
   }

   /**
    * @return <code>null</code> since dataService has no schema.
    */
   @Override
   public String getSchemaName() {
      return null;
   }
   
   /**
    * @return <code>null</code> since dataService has no parent column.
    */
   @Override
   public String getColumnName() {
      return null;
   }
   
   /**
    * Indicates the privileges table for a particular DataServices object based 
    * on the object type of the base object.
    * 
    * @return the table name that holds the object's list of user privilege settings
    */
   @Override
   public String getPrivilegeTableName() {
      return "PRIVILEGES";
   }
   
   
   /**
    * Indicates the effective privileges table name for a particular DataServices
    * object based on the object type of the base object.
    * 
    * @return the table name that holds the object's user's list of effective
    *         privilege settings
    */
   public String getEffectivePrivilegeTableName() {
      return "EFFECTIVE_PRIVILEGES";
   }
   
   @Override
   public boolean getIsCaseSensitive() {
      // Without an owning data service, names count as not case sensitive. Otherwise the owner's
      // answer is used.
      return _dataService==null?false:_dataService.getIsCaseSensitive();
   }
   
	/**
	 * Get the DDL keyword needed to alter this type of object
	 * @return
	 */
	@Override
	public String getDDLKeyword() {
		return _ddlKeyWord;
	}

   /**
	 * Returns the name
	 * @return The name.
 	 */
	public String getName() {
		return _name;
	}

	/**
    * Get the fully-qualified form of this object's name
    *
    * @return The fully qualified name.
    */
   @Override
   public String getFullyQualifiedName() {
      // Null here. Subclasses with a qualified name override this, as Column does.
      return null;
   }
   
   		public void setName(String name) {
		_name = name;
	}

}
