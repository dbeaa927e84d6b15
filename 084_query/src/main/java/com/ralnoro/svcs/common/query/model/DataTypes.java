/*
 * Defines integer codes for the built-in data types and one metadata object per code, whose
 * display name and description are read from a resource bundle when the class is first loaded.
 * Those objects are gathered into one fixed list, and two lookups run over it: one maps an integer
 * code back to a type id, the other finds a type by exact id, name or description, checking
 * caller-supplied types first. All bundle text goes through getRbString, which turns a missing
 * bundle entry into a marked placeholder instead of failing class loading.
 */
package com.ralnoro.svcs.common.query.model;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Holds metadata about the predefined data types.
 */
public class DataTypes {

   /**
    * Base name of the bundle holding the "DataTypes.<id>.Name" and "DataTypes.<id>.Desc" entries;
    * as a compile-time constant it is already usable by the static initializers below, whatever
    * their declaration order.
    */
   private static final String RESOURCE_BUNDLE = "com.ralnoro.svcs.common.query.model.Resources";


   public static final String DEFAULT_FUNCTION_DATA_TYPE_ID_PREFIX = "FDT_";

   /**
    * Codes 0 to 9 hold the catch-all groups plus date, time, timestamp and boolean; the later
    * blocks put binary codes in the twenties, numeric in the thirties and forties, character in
    * the fifties and large or structured types in the sixties. Codes must stay unique, because
    * findDataTypeByScalar returns the first entry with a matching code.
    */
   public static final int DATA_TYPE_ALL        = 0;
   public static final int DATA_TYPE_ALL_BINARY = 1;
   public static final int DATA_TYPE_ALL_NUMERIC= 2;
   public static final int DATA_TYPE_ALL_CHAR   = 3;
   public static final int DATA_TYPE_DATE       = 4;
   public static final int DATA_TYPE_TIME       = 5;
   public static final int DATA_TYPE_TIMESTAMP  = 6;
   public static final int DATA_TYPE_BOOLEAN    = 9;

   public static final int DATA_TYPE_BIT             =  20;
   public static final int DATA_TYPE_BINARY          =  21;
   public static final int DATA_TYPE_VARBINARY       =  22;
   public static final int DATA_TYPE_LONGVARBINARY   =  23;

   public static final int DATA_TYPE_NUMERIC         =  30;
   public static final int DATA_TYPE_DECIMAL         =  31;
   public static final int DATA_TYPE_TINYINT         =  32;
   public static final int DATA_TYPE_SMALLINT        =  33;
   public static final int DATA_TYPE_INT             =  34;
   public static final int DATA_TYPE_INTEGER         =  35;
   public static final int DATA_TYPE_BIGINT          =  36;
   public static final int DATA_TYPE_SAS_NUMERIC     =  40;
   public static final int DATA_TYPE_REAL            =  41;
   public static final int DATA_TYPE_FLOAT           =  42;
   public static final int DATA_TYPE_DOUBLE          =  43;

   public static final int DATA_TYPE_SAS_CHAR        =  50;
   public static final int DATA_TYPE_STRING          =  51;
   public static final int DATA_TYPE_CHAR            =  52;
   public static final int DATA_TYPE_VARCHAR         =  53;
   public static final int DATA_TYPE_LONGVARCHAR     =  54;
   public static final int DATA_TYPE_NVARCHAR        =  55;
   public static final int DATA_TYPE_NCHAR           =  56;

   public static final int DATA_TYPE_DATALINK        =  66;
   public static final int DATA_TYPE_REF             =  65;
   public static final int DATA_TYPE_BLOB            =  60;
   public static final int DATA_TYPE_CLOB            =  61;
   public static final int DATA_TYPE_ARRAY           =  62;
   public static final int DATA_TYPE_DISTINCT        =  63;
   public static final int DATA_TYPE_STRUCT          =  64;

   public static final int DATA_TYPE_JAVA_OBJECT     =  70;

   /**
    * No predefined type uses a code at or above this value, so findDataTypeByScalar returns null
    * for codes such as 1000 or 1001.
    */
   public static final int DATA_TYPE_CUSTOM_START    =  1000;

   /**
    * Builds one metadata object from a bundle key stem and its code, so idKey "BIT" reads
    * "DataTypes.BIT.Name" and "DataTypes.BIT.Desc". The locale is the JVM default at the moment
    * the class initializes, so changing the default locale later does not alter the texts held by
    * these constants.
    */
   private static DataTypeMetadataDto newDataTypeMetadataDto(String idKey, int scalarValue) {
      return new DataTypeMetadataDto(
            idKey,
            getRbString(RESOURCE_BUNDLE, "DataTypes." + idKey + ".Name", Locale.getDefault()),
            getRbString(RESOURCE_BUNDLE, "DataTypes." + idKey + ".Desc", Locale.getDefault()),
            scalarValue);
   }

   /**
    * Each constant below is created once during static initialization and the same instance is
    * shared by every caller.
    */
   public static final DataTypeMetadataDto DATA_TYPE_ALL_DTO =
         newDataTypeMetadataDto("ANY", DATA_TYPE_ALL);

   public static final DataTypeMetadataDto DATA_TYPE_ALL_BINARY_DTO =
         newDataTypeMetadataDto("ANY_BINARY", DATA_TYPE_ALL_BINARY);

   public static final DataTypeMetadataDto DATA_TYPE_BOOLEAN_DTO =
         newDataTypeMetadataDto("BOOLEAN", DATA_TYPE_BOOLEAN);

   public static final DataTypeMetadataDto DATA_TYPE_BIT_DTO =
         newDataTypeMetadataDto("BIT", DATA_TYPE_BIT);

   public static final DataTypeMetadataDto DATA_TYPE_BINARY_DTO =
         newDataTypeMetadataDto("BINARY", DATA_TYPE_BINARY);

   public static final DataTypeMetadataDto DATA_TYPE_VARBINARY_DTO =
         newDataTypeMetadataDto("VARBINARY", DATA_TYPE_VARBINARY);

   public static final DataTypeMetadataDto DATA_TYPE_LONGVARBINARY_DTO =
         newDataTypeMetadataDto("LONGVARBINARY", DATA_TYPE_LONGVARBINARY);

   public static final DataTypeMetadataDto DATA_TYPE_ALL_NUMERIC_DTO =
         newDataTypeMetadataDto("ANY_NUMERIC", DATA_TYPE_ALL_NUMERIC);

   public static final DataTypeMetadataDto DATA_TYPE_NUMERIC_DTO =
         newDataTypeMetadataDto("NUMERIC", DATA_TYPE_NUMERIC);

   public static final DataTypeMetadataDto DATA_TYPE_DECIMAL_DTO =
         newDataTypeMetadataDto("DECIMAL", DATA_TYPE_DECIMAL);

   public static final DataTypeMetadataDto DATA_TYPE_TINYINT_DTO =
         newDataTypeMetadataDto("TINYINT", DATA_TYPE_TINYINT);

   public static final DataTypeMetadataDto DATA_TYPE_SMALLINT_DTO =
         newDataTypeMetadataDto("SMALLINT", DATA_TYPE_SMALLINT);


   public static final DataTypeMetadataDto DATA_TYPE_INT_DTO =
         newDataTypeMetadataDto("INT", DATA_TYPE_INT);

   public static final DataTypeMetadataDto DATA_TYPE_INTEGER_DTO =
         newDataTypeMetadataDto("INTEGER", DATA_TYPE_INTEGER);

   public static final DataTypeMetadataDto DATA_TYPE_BIGINT_DTO =
         newDataTypeMetadataDto("BIGINT", DATA_TYPE_BIGINT);

   public static final DataTypeMetadataDto DATA_TYPE_SAS_NUMERIC_DTO =
         newDataTypeMetadataDto("SAS_NUMERIC", DATA_TYPE_SAS_NUMERIC);

   public static final DataTypeMetadataDto DATA_TYPE_REAL_DTO =
         newDataTypeMetadataDto("REAL", DATA_TYPE_REAL);

   public static final DataTypeMetadataDto DATA_TYPE_FLOAT_DTO =
         newDataTypeMetadataDto("FLOAT", DATA_TYPE_FLOAT);

   public static final DataTypeMetadataDto DATA_TYPE_DOUBLE_DTO =
         newDataTypeMetadataDto("DOUBLE", DATA_TYPE_DOUBLE);

   public static final DataTypeMetadataDto DATA_TYPE_ALL_CHAR_DTO =
         newDataTypeMetadataDto("ANY_CHARACTER", DATA_TYPE_ALL_CHAR);

   public static final DataTypeMetadataDto DATA_TYPE_SAS_CHAR_DTO =
         newDataTypeMetadataDto("SAS_CHARACTER", DATA_TYPE_SAS_CHAR);

   public static final DataTypeMetadataDto DATA_TYPE_STRING_DTO =
         newDataTypeMetadataDto("STRING", DATA_TYPE_STRING);

   public static final DataTypeMetadataDto DATA_TYPE_CHAR_DTO =
         newDataTypeMetadataDto("CHAR", DATA_TYPE_CHAR);

   public static final DataTypeMetadataDto DATA_TYPE_VARCHAR_DTO =
         newDataTypeMetadataDto("VARCHAR", DATA_TYPE_VARCHAR);

   public static final DataTypeMetadataDto DATA_TYPE_LONGVARCHAR_DTO =
         newDataTypeMetadataDto("LONGVARCHAR", DATA_TYPE_LONGVARCHAR);

   public static final DataTypeMetadataDto DATA_TYPE_NVARCHAR_DTO =
         newDataTypeMetadataDto("NVARCHAR", DATA_TYPE_NVARCHAR);

   public static final DataTypeMetadataDto DATA_TYPE_NCHAR_DTO =
         newDataTypeMetadataDto("NCHAR", DATA_TYPE_NCHAR);

   public static final DataTypeMetadataDto DATA_TYPE_DATE_DTO =
         newDataTypeMetadataDto("DATE", DATA_TYPE_DATE);

   public static final DataTypeMetadataDto DATA_TYPE_TIME_DTO =
         newDataTypeMetadataDto("TIME", DATA_TYPE_TIME);

   public static final DataTypeMetadataDto DATA_TYPE_TIMESTAMP_DTO =
         newDataTypeMetadataDto("TIMESTAMP", DATA_TYPE_TIMESTAMP);

   public static final DataTypeMetadataDto DATA_TYPE_BLOB_DTO =
         newDataTypeMetadataDto("BLOB", DATA_TYPE_BLOB);

   public static final DataTypeMetadataDto DATA_TYPE_CLOB_DTO =
         newDataTypeMetadataDto("CLOB", DATA_TYPE_CLOB);

   public static final DataTypeMetadataDto DATA_TYPE_ARRAY_DTO =
         newDataTypeMetadataDto("ARRAY", DATA_TYPE_ARRAY);

   public static final DataTypeMetadataDto DATA_TYPE_DISTINCT_DTO =
         newDataTypeMetadataDto("DISTINCT", DATA_TYPE_DISTINCT);

   public static final DataTypeMetadataDto DATA_TYPE_STRUCT_DTO =
         newDataTypeMetadataDto("STRUCT", DATA_TYPE_STRUCT);

   public static final DataTypeMetadataDto DATA_TYPE_REF_DTO =
         newDataTypeMetadataDto("REF", DATA_TYPE_REF);

   public static final DataTypeMetadataDto DATA_TYPE_DATALINK_DTO =
         newDataTypeMetadataDto("DATALINK", DATA_TYPE_DATALINK);

   public static final DataTypeMetadataDto DATA_TYPE_JAVA_OBJECT_DTO =
         newDataTypeMetadataDto("JAVA_OBJECT", DATA_TYPE_JAVA_OBJECT);


   /**
    * Must stay declared after all the constants it lists: static fields initialize in textual
    * order, so moving it above them would fill the list with nulls. Arrays.asList gives a
    * fixed-size list, so add or remove through getPreDefinedDatatypes throws
    * UnsupportedOperationException, while set would change the shared list for everyone. Constants
    * not placed in this list are not seen by either lookup method.
    */
   private static final List<DataTypeMetadataDto> dataTypes =
         Arrays.asList(new DataTypeMetadataDto[]{
               DATA_TYPE_ALL_DTO,
               DATA_TYPE_CHAR_DTO,
               DATA_TYPE_VARCHAR_DTO,
               DATA_TYPE_NUMERIC_DTO,
               DATA_TYPE_DOUBLE_DTO,
               DATA_TYPE_DECIMAL_DTO,
               DATA_TYPE_INTEGER_DTO,
               DATA_TYPE_DATE_DTO,
               DATA_TYPE_TIME_DTO,
               DATA_TYPE_TIMESTAMP_DTO,
               DATA_TYPE_NCHAR_DTO,
               DATA_TYPE_NVARCHAR_DTO,
               DATA_TYPE_INT_DTO,
               DATA_TYPE_TINYINT_DTO,
               DATA_TYPE_SMALLINT_DTO,
               DATA_TYPE_BIGINT_DTO,
               DATA_TYPE_REAL_DTO,
               DATA_TYPE_FLOAT_DTO,
               DATA_TYPE_STRING_DTO,
               DATA_TYPE_VARBINARY_DTO,
               DATA_TYPE_BINARY_DTO,
               DATA_TYPE_CLOB_DTO,
               DATA_TYPE_BLOB_DTO,
               DATA_TYPE_BIT_DTO,
               DATA_TYPE_BOOLEAN_DTO,
               DATA_TYPE_LONGVARCHAR_DTO,
               DATA_TYPE_LONGVARBINARY_DTO,
               DATA_TYPE_ARRAY_DTO,
               DATA_TYPE_STRUCT_DTO,
               DATA_TYPE_REF_DTO,
               DATA_TYPE_DATALINK_DTO,
               DATA_TYPE_DISTINCT_DTO,
               DATA_TYPE_JAVA_OBJECT_DTO,
               DATA_TYPE_ALL_NUMERIC_DTO,
               DATA_TYPE_ALL_CHAR_DTO,
               DATA_TYPE_SAS_NUMERIC_DTO,
               DATA_TYPE_SAS_CHAR_DTO
         });

   /**
    * Scans the predefined list in its declared order and returns the id of the first entry whose
    * code equals scalarValue, or null when none does; for example 34 yields the id of
    * DATA_TYPE_INT_DTO and 35 that of DATA_TYPE_INTEGER_DTO, since the two codes differ.
    */
   public static String findDataTypeByScalar(int scalarValue) {
      String id = null;

      for(DataTypeMetadataDto DataType : getPreDefinedDatatypes() ) {
         if (DataType.getScalarValue() == scalarValue) {
            id = DataType.getId();
            break;
         }
      }
      return id;
   }

   /**
    * Returns a DataTypeMetadataDto with a matching id, name or description.
    * The locally defined types are searched before the predefined ones.
    * @param text id, name or description to look for
    * @param locallyDefinedTypes additional types to search first, may be null
    * @return the matching data type, or null if none matches
    */
   public static DataTypeMetadataDto findDataTypeMetadata(String text, Map<String, DataTypeMetadataDto> locallyDefinedTypes) {
      // Stays null unless a predefined pass matches, and that null is what the method returns when
      // nothing matches anywhere.
      DataTypeMetadataDto found = null;
      // Each local pass returns on its first match in the map's iteration order. All local ids are
      // tried before any local name, and all local names before any local description, so a local
      // name or description match outranks a predefined id match.
      if (locallyDefinedTypes != null) {
         // check the locally defined types first
         for(Map.Entry<String, DataTypeMetadataDto> entry : locallyDefinedTypes.entrySet() ) {
            DataTypeMetadataDto value = entry.getValue();
            if (value.getId().equals(text)) {
               return value;
            }
         }
         for(Map.Entry<String, DataTypeMetadataDto> entry : locallyDefinedTypes.entrySet() ) {
            DataTypeMetadataDto value = entry.getValue();
            if (value.getName().equals(text)) {
               return value;
            }
         }
         for(Map.Entry<String, DataTypeMetadataDto> entry : locallyDefinedTypes.entrySet() ) {
            DataTypeMetadataDto value = entry.getValue();
            if (value.getDescription().equals(text)) {
               return value;
            }
         }

      }
      // There is no break, so if several predefined entries matched, the last one in list order
      // would win. Comparisons are exact and case-sensitive, so "int" does not match an id of
      // "INT".
      for(DataTypeMetadataDto DataType : getPreDefinedDatatypes() ) {
         if (DataType.getId().equals(text)) {
            found =  DataType;
         }
      }

      // Names are tried only when no id matched, and descriptions only when no name matched
      // either; text equal to one type's id and another type's name therefore returns the first.
      // Names and descriptions are the bundle texts fixed at class load, so these passes depend on
      // the locale that was the default at that time.
      if (found == null) {
         for(DataTypeMetadataDto DataType : getPreDefinedDatatypes() ) {
            if (DataType.getName().equals(text)) {
               found = DataType;
            }
         }

         if (found == null) {
            for(DataTypeMetadataDto DataType : getPreDefinedDatatypes() ) {
               if (DataType.getDescription().equals(text)) {
                  found = DataType;
               }
            }
         }
      }
      return found;
   }

   /**
    * Returns the shared list field itself, so callers see the same fixed order that both lookups
    * use.
    */
   public static List<DataTypeMetadataDto> getPreDefinedDatatypes() {
      return dataTypes;
   }


   /**
    * Reads one string from the named bundle for the given locale. If the bundle or key cannot be
    * found, the stack trace is printed and the key wrapped in exclamation marks is returned
    * instead, so a missing "DataTypes.BIT.Name" becomes "!DataTypes.BIT.Name!" and the static
    * initializers that call this still complete.
    */
   public static String getRbString(String resourceBundle, String rbKey, Locale locale) {
      String rbString = null;
      try {
         rbString = ResourceBundle.getBundle(resourceBundle, locale).getString(rbKey);
      }
      catch (MissingResourceException e) {
         e.printStackTrace();
         // The char on the left is joined as text because the other operand is a String; the
         // result is then a String, so the trailing char is appended as text too.
         rbString = '!' + rbKey + '!';
      }
      return rbString;
   }



}
