package com.ralnoro.svcs.content.platform.di.dao;

import java.io.Serializable;

/**
 * TableIdentifier is used to identify a table within a schema.
 * <p>
 * A table name uniquely identifies the table within the schema. The id uniquely
 * identifies the table within the metadata repository.
 * 
 */
public class TableIdentifier
   implements Serializable
{
   /**
    * Keep this value while serialized forms must stay readable, and change it only when the fields
    * change incompatibly.
    */
   private static final long serialVersionUID = 1L;
   /**
    * TableDAOUtil fills name from the metadata object's name and tableName from its TableName
    * attribute, so the two can differ.
    */
   private String name;
   private String id;
   private String tableName;
   private String schemaName;
   /**
    * The schema fields are set only when the table belongs to a DatabaseSchema. They stay null
    * when the table sits directly in a library.
    */
   private String schemaId;
   private String libraryName;
   private String libraryId;
   /**
    * This is set from the library's first DeployedComponents entry and stays null when there is
    * none.
    */
   private String serverName;
   
   /**
    * TableIdentifier constructor.
    */
   public TableIdentifier()
   {
   }

   /**
    * Returns table name.
    * 
    * @return java.lang.String
    */   
   public String getName()
   {
      return name;
   }
   
   /**
    * Returns table id.
    * 
    * @return java.lang.String
    */
   public String getId()
   {
      return id;
   }
   
   /**
    * Returns table name.
    * 
    * @return java.lang.String
    */
   public String getTableName()
   {
      return tableName;
   }
   
   /**
    * Returns table schema name.
    * 
    * @return java.lang.String
    */
   public String getSchemaName()
   {
      return schemaName;
   }

   /**
    * Returns table library name.
    * 
    * @return java.lang.String
    */   
   public String getLibraryName()
   {
      return libraryName;
   }

   /**
    * LibraryId property accessor.
    * 
    * @return The SAS library id, may be null
    */
   public String getLibraryId()
   {
      return libraryId;
   }

   /**
    * SchemaId property accessor method.
    * 
    * @return The schema id, may be null
    */
   public String getSchemaId()
   {
      return schemaId;
   }
   
   /**
    * Returns table server context name.
    * 
    * @return java.lang.String
    */
   public String getServerName()
   {
      return serverName;
   }

   /**
    * Sets table name.
    * 
    * @param name The name of the table
    */
   public void setName(String name)
   {
      this.name = name;
   }

   /**
    * Sets table id.
    * 
    * @param id The id of the table
    */
   public void setId(String id)
   {
      this.id = id;
   }
   
   /**
    * Sets table name.
    * 
    * @param name The table name
    */
   public void setTableName(String name)
   {
      this.tableName = name;
   }
   
   /**
    * Sets schema name.
    * 
    * @param name The schema name
    */
   public void setSchemaName(String name)
   {
      this.schemaName = name;
   }
   
   /**
    * Sets SAS library name.
    * 
    * @param name The library name
    */
   public void setLibraryName(String name)
   {
      this.libraryName = name;
   }
   
   /**
    * LibraryId property accessor.
    * 
    * @param libraryId The SAS library id
    */
   public void setLibraryId(String libraryId)
   {
      this.libraryId = libraryId;
   }
   
   /**
    * SchemaId property accessor.
    * 
    * @param schemaId The schema id
    */
   public void setSchemaId(String schemaId)
   {
      this.schemaId = schemaId;
   }
   
   /**
    * Sets server context name.
    * 
    * @param name The server context name
    */
   public void setServerName(String name)
   {
      this.serverName = name;
   }  
}
