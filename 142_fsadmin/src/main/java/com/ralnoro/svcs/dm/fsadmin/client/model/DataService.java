/*
 * Holds one data service's settings and turns its configuration text into driver and service
 * properties on demand. The text lives in a StringBuilder. getDriverProperties and
 * getDataServiceProperties parse it with ConfigParser only while their cached value is null. Both
 * paths run parseProperties, which rebuilds the service-property list and can also fill in the
 * default driver and the case-sensitivity flags. getDrivers reads the parsed driver map and puts
 * the default driver first, while the case-sensitivity getters and getIsLocalDataSource combine
 * stored flags with the service type, domain and default driver.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverType;
import com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverTypeValues;
import com.ralnoro.svcs.dm.fsadmin.client.model.values.ServiceType;
import com.ralnoro.svcs.dm.fsadmin.client.util.Attr;
import com.ralnoro.svcs.dm.fsadmin.client.util.BadFormatDataException;
import com.ralnoro.svcs.dm.fsadmin.client.util.ConfigParser;
import com.ralnoro.svcs.dm.fsadmin.server.util.CaseSensitiveDataServiceObjects;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class DataService implements IDataService
{
  /**
   * Both property caches start null so the first getter call parses the configuration, and the
   * default driver starts at NONE so parsing may fill it in. The column and object flags start
   * true but are only read while case sensitivity is specified or the type is None.
   */
  public DataService()
  {
    setServerConnectionId("");
    setFedServerName("");
    setName("");
    setDomain("");
    setItemType(ServiceType.None);
    setItemVer("");
    setCatalog("");
    setConfiguration("");
    setDriverProperties(null);
    setDataServiceProperties(null);
    setDefaultDriver(DriverTypeValues.NONE.toString());
    setUser(null);
    setIsSpecifyCaseSensitive(false);
    setIsCaseSensitiveColumn(true);
    setIsCaseSensitiveObject(true);
    setIsDetailsAvailable(false);
  }

   public void setServerConnectionId(String value) { this._serverConnectionId = value; }
   private String _serverConnectionId;
   
   public void setFedServerName(String value) { this._fedServerName = value; }
   public String getFedServerName() { return this._fedServerName; }
   private String _fedServerName;
   
   public void setName(String name) { this._name = name; }
   public String getName() { return this._name; }
   private String _name;
   
   public void setDomain(String domain) { this._domain = domain; }
   public String getDomain() { return this._domain; }
   private String _domain;
   
   public void setItemType(ServiceType itemType){ this._itemType = itemType; }
   public ServiceType getItemType() { return this._itemType; }
   private ServiceType _itemType;
   
   public void setItemVer(String itemVer) { this._itemVer = itemVer; }
   public String getItemVer() { return this._itemVer; }
   private String _itemVer;
   
   public void setCatalog(String catalog) { this._catalog = catalog; }
   public String getCatalog() { return this._catalog; }
   private String _catalog;

   public void setOldCatalog(String catalog) { this._oldCatalog = catalog; }
   public String getOldCatalog() { return this._oldCatalog; }
   private String _oldCatalog;
   
   /**
    * A null value is stored as an empty configuration. Replacing or appending text leaves cached
    * parse results in place, so the driver and service properties must be set to null before the
    * new text is parsed.
    */
   public void setConfiguration(String val) { this._configuration = new StringBuilder(val != null ? val : ""); }
   public String getConfiguration() { return _configuration.toString(); }
   public void appendToConfiguration(String stringToAppend) { _configuration.append(stringToAppend); }
   private StringBuilder _configuration = new StringBuilder();
   
   public void setDriverProperties(Map<String, Map<String, ArrayList<ConfigValue>>> driverProperties) { this._driverProperties = driverProperties; }
   /**
    * Parses lazily. After a parse failure the field stays null, so this returns a fresh empty map
    * and tries the parse again on the next call.
    */
   public Map<String, Map<String, ArrayList<ConfigValue>>> getDriverProperties() {
      if (_driverProperties == null) {
         populateProperties();
      }
   
      return _driverProperties != null ? _driverProperties : new HashMap<String, Map<String, ArrayList<ConfigValue>>>();
   }
   private Map<String, Map<String, ArrayList<ConfigValue>>> _driverProperties;
   
   public void setDataServiceProperties(List<IConfigKeyValue> properties) { this._dataServiceProperties = properties; }
   /**
    * Parses with updating on but discards the returned driver map, so only the service list,
    * default driver and case flags are refreshed. A failed parse leaves the list null, so every
    * call returns a new empty list and parses again.
    */
   public List<IConfigKeyValue> getDataServiceProperties() {
      if (_dataServiceProperties == null) {
         parseProperties(getConfiguration(), true);
      }
      
      return _dataServiceProperties != null ? _dataServiceProperties : new ArrayList<IConfigKeyValue>();
   }
   private List<IConfigKeyValue> _dataServiceProperties;
   
   public void setUser(User user){ this._user = user; }
   public User getUser() { return this._user; }
   private User _user;
   
   public void setDefaultDriver(String defaultDriver){ this._defaultDriver = defaultDriver; }
   public String getDefaultDriver() { return this._defaultDriver; }
   private String _defaultDriver;
   
   public String getCatalogName() { return null; }  
   public String getDataServiceName() { return getName(); } 
   public String getObjectName() { return null; }   
   public String getSchemaName() { return null; }   
   
   /**
    * Wraps the name in double quotes after passing it through Attr.escapeDoubleQuotes; for
    * example, a name sales gives "sales" with the quote marks included.
    */
   public String getFullyQualifiedName() {
      return "\"" + Attr.escapeDoubleQuotes(getName()) + "\"";
   }
   
   public String getDDLKeyword() { return "SERVICE";}   
   public String getColumnName() { return null; }          
   public String getPrivilegeTableName() { return "PRIVILEGES";}   
   public String getEffectivePrivilegeTableName() { return "EFFECTIVE_PRIVILEGES";}       
   
   public void setIsCaseSensitiveObject(boolean value) { this._isCaseSensitiveObject = value; }
   /**
    * With no explicit setting and a type other than None, only DB2UNXPC, ORACLE and GREENPLUM
    * count as case sensitive. Otherwise the stored flag is returned, which parsing sets from
    * CASE_SENSITIVITY.
    */
   public boolean getIsCaseSensitiveObject() {
      // without an explicit setting, case sensitivity follows the service type
      if (!getIsSpecifyCaseSensitive() && getItemType()!= ServiceType.None) {

         if (getItemType() == ServiceType.DB2UNXPC || getItemType() == ServiceType.ORACLE || getItemType() == ServiceType.GREENPLUM) {
            return true;
         }

         return false;
      }

      return this._isCaseSensitiveObject;
   }
   private boolean _isCaseSensitiveObject;
      
   public void setIsDetailsAvailable(boolean value) { this._isDetailsAvailable = value; }
   public boolean getIsDetailsAvailable() { return this._isDetailsAvailable; }
   private boolean _isDetailsAvailable;
   
   public void setIsSpecifyCaseSensitive(boolean value) { this._isSpecifyCaseSensitive = value; }
   public boolean getIsSpecifyCaseSensitive() { return this._isSpecifyCaseSensitive; }
   private boolean _isSpecifyCaseSensitive;
   
   public void setIsCaseSensitiveColumn(boolean value) { this._isCaseSensitiveColumn = value; }
   /**
    * Same rule as getIsCaseSensitiveObject, applied to the column flag.
    */
   public boolean getIsCaseSensitiveColumn() {
      // without an explicit setting, case sensitivity follows the service type
      if (!getIsSpecifyCaseSensitive() && getItemType()!=ServiceType.None) {

         if (getItemType() == ServiceType.DB2UNXPC || getItemType() == ServiceType.ORACLE || getItemType() == ServiceType.GREENPLUM) {
            return true;
         }

         return false;
      }

      return this._isCaseSensitiveColumn;
   }
   private boolean _isCaseSensitiveColumn;
   
   public void setIsLocalDataSource(boolean value) { this._isLocalDataSource = value; }
   /**
    * An MDS default driver means not local, and it is checked before the domain. Otherwise a
    * service with no domain is local and one with a domain uses the stored flag; for example, an
    * empty domain with the flag false and a non-MDS driver gives true.
    */
   public boolean getIsLocalDataSource() {
      if (getDefaultDriver() != null && getDefaultDriver().equals(ServiceType.MDS.toString())) {
         return false;
      }
      return !hasDomain() || _isLocalDataSource;
   }
   private boolean _isLocalDataSource;
   
   public boolean getIsCaseSensitive() { return true; }
   
   public List<String> getWarnings() {
      return _warnings;
   }
   
   public void setWarnings(List<String> values) {
      _warnings = values;
   }
   private List<String> _warnings;
   
   public List<String> getCatalogCollisionWarnings() {
      return _catalogCollisionWarnings;
   }
   
   public void setCatalogCollisionWarnings(List<String> values) {
      _catalogCollisionWarnings = values;
   }
   private List<String> _catalogCollisionWarnings;
   
   /**
    * The stored default driver name is converted with DriverTypeValues.fromString before the list
    * is ordered.
    */
   public List<DriverType> getDrivers() {
      return getDrivers(getDriverProperties(), DriverTypeValues.fromString(_defaultDriver));
   }
   
   /**
    * Non-default drivers keep the map's iteration order, which for a HashMap is unspecified. When
    * the default is added it is swapped with index 0, so it lands first and the former first entry
    * moves to its slot. Example: keys A, B, C with B as default give [A], then [A,B] swapped to
    * [B,A], then [B,A,C].
    */
   private List<DriverType> getDrivers(Map<String, Map<String, ArrayList<ConfigValue>>> props, DriverType dfltDrvr) {
      List<DriverType>    retval = new ArrayList<DriverType>();

      if (props != null) {

         Set<String>   keys = props.keySet();
         String      key;
         DriverType  driverToAdd;

         for (Iterator<String> iter = keys.iterator(); iter.hasNext(); ) {

            key = iter.next();
            driverToAdd = DriverTypeValues.fromString(key);
            retval.add(driverToAdd);

            // if this driver is the default, move it to the front
            if ((dfltDrvr != DriverTypeValues.NONE) && dfltDrvr.equals(driverToAdd)) {

               int endIndex     = retval.size() - 1;
               DriverType tmpVal   = retval.get(0);
               retval.set(0, retval.get(endIndex));
               retval.set(endIndex, tmpVal);
            }
         }            
      }

      return retval;
   }
   
   public String getServerConnectionId() {
      return _serverConnectionId;
   }
   
   public boolean hasDomain() {
      return StringUtils.isNotEmpty(getDomain());
   }
   
   public boolean isServiceToDataHub() {
     return getItemType() == ServiceType.SERVER;
   }

   public void populateProperties() {
      // Also replaces the service-property list and may set the default driver and
      // case-sensitivity flags. A parse failure leaves no map, so a later call parses again.
      _driverProperties = parseProperties(getConfiguration(), true);
   }
   
   /**
    * Returns a map from driver name to that CONOPTS block's properties, or null if the text is
    * badly formatted. When updateThisObject is true it also writes the service list, the default
    * driver and the case flags.
    */
   private Map<String, Map<String, ArrayList<ConfigValue>>> parseProperties(String configStr, boolean updateThisObject) {
      final HashMap<String, Map<String, ArrayList<ConfigValue>>> retval = new HashMap<String, Map<String, ArrayList<ConfigValue>>>();
      
      // Parse the data service configuration to populate driverProperties and dataServiceProperties
      final ConfigParser parser = new ConfigParser();
      if (updateThisObject) {
         // The list is rebuilt from scratch before parsing so entries from an earlier parse are
         // not repeated.
         _dataServiceProperties = new ArrayList<IConfigKeyValue>();
      }
      
      try
      {
         parser.parse(configStr);

         for (IConfigKeyValue keyValue : parser.getResults()) {

            // CONOPTS is matched ignoring case. A CONOPTS entry with no nested values fails this
            // test and falls through to the service-property list.
            if (keyValue.getName().equalsIgnoreCase("CONOPTS") && keyValue.getValue().getValues() != null) {
               Map<String, ArrayList<ConfigValue>> props = new HashMap<String,ArrayList<ConfigValue>>();

               for (IConfigKeyValue propKeyVal : keyValue.getValue().getValues()) {
                  String key   = propKeyVal.getName();
                  String value = propKeyVal.getValue().getValue();

                  // there could be more than one property with the same name, so every
                  // property has a list of possible values.
                  if (props.get(key) == null) {
                     props.put(key,  new ArrayList<ConfigValue>());
                  }
                  props.get(key).add(propKeyVal.getValue());
                  
                  if (key.equalsIgnoreCase("DRIVER") && value.length() > 0) {
                     // The driver name maps to the block's whole props map, which keeps filling
                     // after this point, so properties after the DRIVER entry are included. Two
                     // DRIVER entries in one block share one map.
                     retval.put(value, props);
                     // The default is filled only while it is still NONE, so the first DRIVER
                     // found wins. GENERIC services convert the name with the GENERIC type and
                     // other non-null types without it; a null type leaves the default unchanged.
                     if (getItemType() != null && getItemType() != ServiceType.GENERIC && updateThisObject && DriverTypeValues.fromString(_defaultDriver)==DriverTypeValues.NONE) {
                        _defaultDriver = DriverTypeValues.fromString(value).toString();   
                     } else if (getItemType() != null && getItemType() == ServiceType.GENERIC && updateThisObject && DriverTypeValues.fromString(_defaultDriver)==DriverTypeValues.NONE){
                        _defaultDriver = DriverTypeValues.fromString(value, ServiceType.GENERIC.name()).toString();
                     }
                  }                  
               }

            } else if ("CASE_SENSITIVITY".equals(keyValue.getName())) {
               /*
                * Data objects and columns specified as case sensitive 
                * will be added to this EnumSet.
                */
               final EnumSet<CaseSensitiveDataServiceObjects> caseSensitiveObjects = EnumSet.noneOf(CaseSensitiveDataServiceObjects.class);
            
               // CASE_SENSITIVITY is matched case-sensitively, unlike CONOPTS.
               final ConfigValue caseSensitivityValue = keyValue.getValue();
               final List<IConfigKeyValue> objectValues = caseSensitivityValue.getValues();
               if (objectValues != null) {
            
                  for (IConfigKeyValue objectValue: objectValues) {
            
                     CaseSensitiveDataServiceObjects affected = null;
            
                     final String objectColumnKey = objectValue.getName();
                     // Only OBJECT and COLUMN keys count; any other key is skipped.
                     if ("OBJECT".equals(objectColumnKey)) {
                        affected = CaseSensitiveDataServiceObjects.OBJECT;
                     } else if ("COLUMN".equals(objectColumnKey)) {
                        affected = CaseSensitiveDataServiceObjects.COLUMN;
                     }
            
                     if (affected == null) {
                        continue;
                     }
            
                     final ConfigValue caseSensitiveValueContainer = objectValue.getValue();
                     if (caseSensitiveValueContainer != null) {
                        final String caseSensitiveValueStr = caseSensitiveValueContainer.getValue();
                        if (caseSensitiveValueStr != null) {
                           final String isCaseSensitiveStr = StringUtils.trim(caseSensitiveValueStr);
                           // Values are trimmed, and then either true or T in any case marks the
                           // item; for example, " t " counts, while yes or 1 does not.
                           if (Boolean.valueOf(isCaseSensitiveStr) || "T".equalsIgnoreCase(isCaseSensitiveStr)) {
                              caseSensitiveObjects.add(affected);
                           }
                        }
                     }
                  }
            
                  // Any CASE_SENSITIVITY entry with a value list turns the explicit setting on.
                  // After that, each flag is true only if its key was listed as true, so an empty
                  // list makes both false.
                  this.setIsSpecifyCaseSensitive(caseSensitiveObjects != null);
            
                  if (this.getIsSpecifyCaseSensitive()) {
                     this.setIsCaseSensitiveColumn(caseSensitiveObjects.contains(CaseSensitiveDataServiceObjects.COLUMN));
                     this.setIsCaseSensitiveObject(caseSensitiveObjects.contains(CaseSensitiveDataServiceObjects.OBJECT));
                  }
               }
            } else if (updateThisObject) {
               // Every other top-level entry is kept as a service property, in parse order.
               _dataServiceProperties.add(keyValue);
            }
         }
      }
      catch (BadFormatDataException e) {
         // Nothing is kept from a badly formatted configuration, so it is parsed again next time.
         if (updateThisObject) {
            _dataServiceProperties = null;
         }
         // Case flags and a default driver that were set before the failure keep their new values.
         return null;
      }
      
      return retval;
   }
}
