package com.ralnoro.svcs.dm.fsadmin.client.model;

import com.ralnoro.dm.services.session.spi.model.User;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 * This class is used to represent a Data Service. Instances of this class do
 * not have a 1:1 correspondence with MDS DataServices. Rather, the values
 * stored here correspond to return values from Data Hub data sources metadata
 * calls.
 * </p>
 */
public class DataService   implements IDataService {
	private String _serverConnectionId;
	private String _fedServerName;
	private String _name;
	private String _domain;
	private ServiceType _itemType;
	private String _itemVer;
	private String _catalog;
	private String _oldCatalog; // The catalog from where we got the fed_{svc}
								// info

	public DataService(){
		
		// Defaults leave item type None and case sensitivity unspecified, so the stored column and
		// object flags (both true) govern until a configuration says otherwise. The field
		// initializer for _configuration has already run before this body.
		setServerConnectionId("");
		setFedServerName("");
		setName("");
		setDomain("");
		setItemType(ServiceType.None);
		setItemVer("");
		setCatalog("");
		setConfiguration("");
		// Null property caches make the first getter call parse the configuration string.
		setDriverProperties(null);
		setDataServiceProperties(null);
		// Starting at NONE lets parseProperties adopt the first DRIVER it finds as the default.
		setDefaultDriver(DriverTypeValues.NONE.toString());
		setUser(null);
		setIsSpecifyCaseSensitive(false);
		setIsCaseSensitiveColumn(true);
		setIsCaseSensitiveObject(true);
		setIsDetailsAvailable(false);

	}
	
	public void setServerConnectionId(String value){
		this._serverConnectionId = value;
	}
	
	public void setFedServerName(String value){
		this._fedServerName=value;
	}
	@Override
	public String getFedServerName() {
		return this._fedServerName;
	}

	public void setName(String name){
		this._name = name;
	}
	
	/**
	 * Indicates the data source's name
	 * 
	 * @return data source name
	 */
	@Override
	public String getName() {
		return this._name;
	}


	public void setDomain(String domain){
		this._domain=domain;
	}
	/**
	 * Indicates the domain for the data source
	 * 
	 * @return domain
	 */
	@Override
	public String getDomain() {
		return _domain;
	}

	public void setItemType(ServiceType itemType){
		this._itemType=itemType;
	}
	
	
	/**
	 * Returns the data source's item type
	 * 
	 * @return The item type (legacy from metadata servers).
	 */
	@Override
	public ServiceType getItemType() {
		return this._itemType;
	}

	public void setItemVer(String itemVer){
		this._itemVer=itemVer;
	}
	
	
	/**
	 * Returns the data source's item version
	 * 
	 * @return The item version (legacy field from metadata servers).
	 */
	@Override
	public String getItemVer() {
		return this._itemVer;
	}

	public void setCatalog(String catalog){
		this._catalog=catalog;
	}
	
	/**
	 * Returns the datahub catalog information for this data source
	 * 
	 * @return The catalog information for this data source
	 */
	@Override
	public String getCatalog() {
		return this._catalog;
	}
	
	public void setOldCatalog(String catalog){
		this._oldCatalog=catalog;
	}
	
	@Override
	public String getOldCatalog(){
		return this._oldCatalog;
	}

	@Override
	public void setConfiguration(String val){
		// Null becomes an empty builder, so getConfiguration never returns null. Cached driver and
		// service properties are not cleared here.
		this._configuration=new StringBuilder(val == null ? "" : val);
	}
	
	
	/**
	 * <p>
	 * Indicates the DATA service configuration string in DATA service datastep
	 * format. Example:
	 * </p>
	 * 
	 * <pre>
	 * CONNECTION=DBMS 
	 * CATALOG=DataServicesSQL 
	 * CONOPTS=(DRIVER=odbc DBNAME=TDATAFUSION UID=DFSADMN PASSWD=PASSWORD) 
	 * CASE_SENSITIVITY=(COLUMN SET(true) OBJECT SET(true))
	 * </pre>
	 * 
	 * @return The configuration string.
	 */
	@Override
	public String getConfiguration() {
		return this._configuration.toString();
	}
	
	
	public void setDriverProperties(Map<String, Map<String, ConfigValue>> driverProperties){
		this._driverProperties=driverProperties;
	}
	
	/**
	 * Returns a <code>Map</code> of the <i>key</i>-<i>value</i>
	 * pairs for CONOPTS attribute of the data source's service. These are typically used to pass
	 * connectivity information (user id and password) and/or configure datahub itself (NORUNTHREADS parameter).
	 *
	 * @return <code>Map</code> of the <i>key</i>-<i>value</i>
	 *            pairs provided for the data source's CONOPTS attribute.
	 */
	@Override
	public Map<String, Map<String, ConfigValue>> getDriverProperties() {
		
		// Parsed once, lazily. Later changes to the configuration are not reflected until
		// populateProperties is called again.
		if (this._driverProperties == null) {
	         populateProperties();
	      }

		return _driverProperties != null ? _driverProperties : new HashMap<String, Map<String, ConfigValue>>();
	}
	
	
	public void setDataServiceProperties(List<IConfigKeyValue> properties){
		this._dataServiceProperties=properties;
	}
	
	/**
	 * Returns the <i>key</i>-<i>value</i> pairs, in <code>List</code> form
	 * provided in the data source's configuration (outside of CONOPTS
	 * properties).
	 * 
	 * @return A list of key-value pairs.
	 */
	@Override
	public List<IConfigKeyValue> getDataServiceProperties() {
		// The parse also refreshes the default driver and case sensitivity flags as side effects.
		// Its returned driver map is discarded here, so _driverProperties is left as it was.
		if(_dataServiceProperties == null) {
			parseProperties(getConfiguration(), true);
		}

		return _dataServiceProperties != null ? _dataServiceProperties : new ArrayList<IConfigKeyValue>();
	}
	
	public void setUser(User user){
		this._user=user;
	}
	/**
	 * Returns the logged in user
	 * 
	 * @return The user
	 */
	@Override
	public User getUser() {
		return this._user;
	}
	
	public void setDefaultDriver(String defaultDriver){
		this._defaultDriver=defaultDriver;
	}
	
	/**
	 * Returns the default or primary access driver identified for the data
	 * source
	 * 
	 * @return driver identifier (e.g. sasioder)
	 *
	 */
	@Override
	public String getDefaultDriver() {
		return this._defaultDriver;
	}
	
	

	/**
	 * @return <code>null</code> since data sources have no parent catalog.
	 */
	@Override
	public String getCatalogName() {
		return null;
	}


	@Override
	public String getDataServiceName() {
		return this.getName();
	}
	
	/**
	 * @return <code>null</code> since data sources have no parent object.
	 */
	@Override
	public String getObjectName() {
		return null;
	}
	
	/**
	 * @return <code>null</code> since data sources have no parent schema.
	 */
	@Override
	public String getSchemaName() {
		return null;
	}
	
	/**
	 * Get the fully-qualified form of this object's name
	 *
	 * @return The fully qualified name.
	 */
	@Override
	public String getFullyQualifiedName() {
		// The name is passed through Attr.escapeDoubleQuotes before being wrapped in double
		// quotes.
		return "\""
				+ Attr.escapeDoubleQuotes(this.getName()) + "\"";
	}

	/**
	 * Get the DDL keyword needed to alter this type of object
	 * @return
	 */
	@Override
	public String getDDLKeyword() {
		return "SERVICE";
	}
	

	/**
	 * @return <code>null</code> since data sources has no parent column.
	 */
	@Override
	public String getColumnName() {
		return null;
	}
	
	/**
	 * Indicates the privileges table for a particular DataServices object based 
	 * on the object type of the base object.
	 * 
	 * @return the table name that holds the object's list of user privilege
	 *         settings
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

	public void setIsCaseSensitiveObject(boolean value){
		this._isCaseSensitiveObject=value;
	}
	
	/**
	 * Returns whether this connection is set to indicate object names are case
	 * sensitive for the underling data provider.
	 * <p>
	 * This may be explicitly set in the connection setup dialog, otherwise it
	 * is false unless the data provider is recognized with a default setting of
	 * true.
	 * 
	 * 
	 * @return true if case sensitive, false if not
	 * @see #getIsSpecifyCaseSensitive() for more prescriptive information about
	 *      how this value is calculated.
	 */
	@Override
	public boolean getIsCaseSensitiveObject() {
		// The stored flag is used only when sensitivity was specified or the item type is None.
		// Otherwise DB2UNXPC, ORACLE and GREENPLUM are treated as case sensitive and every other
		// type as not.
		if (getIsSpecifyCaseSensitive() || getItemType() == ServiceType.None) {
			return this._isCaseSensitiveObject;
		} else if (getItemType() == ServiceType.DB2UNXPC
				|| getItemType() == ServiceType.ORACLE
				|| getItemType() == ServiceType.GREENPLUM) {
			return true;
		} else {
			return false;
		}

	}

	public void setIsDetailsAvailable(boolean value){
		this._isDetailsAvailable=value;
	}
	
	@Override
	public boolean getIsDetailsAvailable() {
		return this._isDetailsAvailable;
	}

	public void setIsSpecifyCaseSensitive(boolean value){
		this._isSpecifyCaseSensitive=value;
	}
	
	/**
	 * Returns whether case sensitivity has been explicitly set for this connection.
	 * <p>
	 * If case sensitivity is set to default for the provider, the datastep will
	 * set this to <b>true</b> and the dialog senses this condition and sets the
	 * dialog to have no value selected.
	 * 
	 * @return true if explicitly set, false if not
	 */
	@Override
	public boolean getIsSpecifyCaseSensitive() {
		return this._isSpecifyCaseSensitive;
	}

	public void setIsCaseSensitiveColumn(boolean value){
		this._isCaseSensitiveColumn=value;
	}
	
	/**
	 * Returns whether this connection is set to indicate object (aka table)
	 * column names are case sensitive for the underling data provider.
	 * <p>
	 * This may be explicitly set in the connection setup dialog, otherwise it
	 * is false unless the data provider is recognized with a default setting of
	 * true.
	 * 
	 * 
	 * @return true if case sensitive, false if not
	 * @see #getIsSpecifyCaseSensitive() for more prescriptive information about
	 *      how this value is calculated.
	 */
	@Override
	public boolean getIsCaseSensitiveColumn() {
		// Same rule as getIsCaseSensitiveObject, applied to the column flag.
		if (getIsSpecifyCaseSensitive() || getItemType() == ServiceType.None)
			return this._isCaseSensitiveColumn;
		else if (getItemType() == ServiceType.DB2UNXPC
				|| getItemType() == ServiceType.ORACLE
				|| getItemType() == ServiceType.GREENPLUM)
			return true;
		else
			return false;
	}

	public void setIsLocalDataSource(boolean value){
		this._isLocalDataSource=value;
	}
	
	/**
	 * Indicates whether this is a data source defined to LST.
	 * @return true if a data source, false if not (e.g. a domain)
	 */
	@Override
	public boolean getIsLocalDataSource() {
		
		// An MDS default driver always reports false, whatever the domain or the stored flag.
		// Otherwise a data source without a domain counts as local.
		if (getDefaultDriver() != null && getDefaultDriver().equals(ServiceType.MDS.toString()))
			return false;
		return !hasDomain() || _isLocalDataSource;
	}

	@Override
	public boolean getIsCaseSensitive() {
		// Always true for a data service, whatever the object and column flags say. Sub-objects
		// delegate to this value.
		return true;
	}
	
	
	/** 
	 * 
	 * This transient list of warnings generated during parsing of the configuration
	 */
	private List<String> _warnings;

	/**
	 * Returns the transient warnings field. This field will contain any warnings
	 * that were detected when parsing the datasource configuration
	 * @return  A collection of warnings concerning this datasource
	 */
	public List<String> getWarnings() {
		return _warnings;
	}

	/**
	 * Sets the warnings encountered during parsing
	 * @param values: The <code>List of Strings</code> than contain warnings that were
	 * encountered during parse
	 */
	@Override
	public void setWarnings( List<String> values) {
		_warnings = values;
	}
	
	/** 
	 * 
	 * This transient list of warnings generated during parsing for catalog collisions
	 */
	private List<String> _catalogCollisionWarnings;

	/**
	 * Returns the transient catalog collision warnings field. This field will contain any warnings
	 * that were detected when parsing the configuration for catalog collisions
	 * @return  A collection of warnings concerning this datasource
	 */
	public List<String> getCatalogCollisionWarnings() {
		return _catalogCollisionWarnings;
	}

	/**
	 * Sets the catalog collision warnings encountered during parsing
	 * @param values: The <code>List of Strings</code> than contain warnings that were
	 * encountered during parse
	 */
	@Override
	public void setCatalogCollisionWarnings( List<String> values) {
		_catalogCollisionWarnings = values;
	}
	
	/**
	 * Updates for data service configuration.
	 */
	private StringBuilder _configuration = new StringBuilder();
	
	/**
	 * Appends specified string to the current configuration string.
	 * @param stringToAppend
	 */
	public void appendToConfiguration(String stringToAppend) {
		// Appends in place without reparsing, so already cached properties can fall out of step
		// with the new text.
		_configuration.append(stringToAppend);
	}
	
	//Store the connection properties for each driver value
	private Map<String, Map<String, ConfigValue>> _driverProperties;
	private List<IConfigKeyValue> _dataServiceProperties;
	private User _user;
	private String _defaultDriver;
	
	// Whether connected to a specific provider whose object and column names are defaulted to be case sensitive or not
	private boolean _isSpecifyCaseSensitive;
	private boolean _isCaseSensitiveObject;
	private boolean _isCaseSensitiveColumn;
	
	private boolean _isLocalDataSource;
	private boolean _isDetailsAvailable;
	
	/**
	 * Returns a list of all drivers supported by this service instance.
	 * 
	 * @return A list of all supported driver types.
	 */
	@Override
	public List<DriverType> getDrivers() {	
		// Parses the configuration first if the driver map has not been built yet.
		return getDrivers( getDriverProperties(), DriverTypeValues.fromString(_defaultDriver) );
	} 
	
	/**
	 * Returns a list of all drivers, with the default driver (if provided) first
	 * in list followed by all the other drivers.
	 * 
	 * @param  props - Map of DRIVER / CONOPTS combinations obtained for a DATA service
	 * @param  dfltDrvr - default driver provided for the service
	 * @return A list of all supported driver types.
	 */
	private List<DriverType> getDrivers(Map<String, Map<String, ConfigValue>> props, DriverType dfltDrvr) {	
		List<DriverType> retval = new ArrayList<DriverType>();
		
		// Get all the driver types in order
		if (props != null) {
			Set<String> keys = props.keySet();
			for(String key:keys) {
				DriverType driverToAdd = DriverTypeValues.fromString(key);
				retval.add(driverToAdd);
				
				// Now that we added the new entry, promote to first position if it is the default
				if (dfltDrvr != DriverTypeValues.NONE && dfltDrvr.equals(driverToAdd)) {
					int endIndex = retval.size() - 1;
					DriverType tmpVal = retval.get(0);
					retval.set(0, retval.get(endIndex));
					retval.set(endIndex, tmpVal);
				}
			}
		}
		
		return retval;
	}

	/**
	 * Get the Guid of IOM server connection hosting this DATA service.
	 */
	@Override
	public String getServerConnectionId() {
		return _serverConnectionId;
	}
	
	/**
	 * Indicates whether this datasource has a domain
	 *
	 * @return true when a domain exists, false if it does not.
	 */
	@Override
	public boolean hasDomain() {
		//Use StringUtils because it accounts for null as well as empty.
		return StringUtils.isNotEmpty(getDomain());
	}
	
    public boolean isServiceToDataHub() {
        return getItemType() == ServiceType.SERVER;
    }


   /**
    * Replaces _dataServiceProperties with a new list, discarding any list given to
    * setDataServiceProperties.
    */
   public void populateProperties() { 
      // Get the data service properties
      _driverProperties = parseProperties(getConfiguration(), true);
   }

   private HashMap<String, Map<String, ConfigValue>> parseProperties(String configStr,
         boolean updateThisObject) {
	   HashMap<String, Map<String, ConfigValue>> retval = new HashMap<String, Map<String, ConfigValue>>();
	   ConfigParser parser = new ConfigParser();

	   if (updateThisObject) {
	      // Only top-level keys other than CONOPTS and CASE_SENSITIVITY end up in this list.
	      _dataServiceProperties = new ArrayList<IConfigKeyValue>();
	   }

	   try {
	      /*
	       Parses sample string of the form:
	         CONOPTS=(connectionOPTS=(NET=(TCPPORT=5029 TIMEOUT=15 PGPORT=5030 PGTIMEOUT=15) NOTHREADS=3 MAXLOOPS=6 SASPROG=C:\DataServers\dhub68-dev\bin)
	        -or-
	         CONOPTS=(connectionOPTS=(PGPORT=5030 PGTIMEOUT=20 TCPPORT=5029 TIMEOUT=20 NOTHREADS=4 MAXLOOPS=3))
	      */
		   parser.parse(configStr);
	      for (IConfigKeyValue keyValue : parser.getResults()) {
	         // CONOPTS is matched in any case, but CASE_SENSITIVITY below only in exact upper
	         // case. A CONOPTS without a nested list falls through and is stored as an ordinary
	         // property.
	         if (keyValue.getName().equalsIgnoreCase("CONOPTS") && keyValue.getValue().getValues() != null) {
	        	 HashMap<String, ConfigValue> props = new HashMap<String, ConfigValue>();
	            for (IConfigKeyValue propKeyVal : keyValue.getValue().getValues()) {
	            	
	               String key = propKeyVal.getName();
	               String value = propKeyVal.getValue().getValue();

	               // retval holds this same map, so properties listed after DRIVER also appear
	               // under that driver's entry.
	               props.put(key, propKeyVal.getValue());

	               // Track the driver type
	               if (key.equalsIgnoreCase("DRIVER") && value.length() > 0) {

	            	   // A second CONOPTS with the same driver value replaces the earlier map. A
	            	   // DRIVER with an empty value is not tracked at all.
	            	   retval.put(value, props);

	            	   // Default driver needs to be saved
	            	   if (getItemType() != null && getItemType() != ServiceType.GENERIC ) {
	            		   // Only the first DRIVER seen while the default is still NONE becomes
	            		   // the default. Later drivers never replace it.
	            		   if(updateThisObject && DriverTypeValues.fromString(_defaultDriver) == DriverTypeValues.NONE) {
	            			   // Set tentative default - override in order if processing indicates it is wrong
	            			   _defaultDriver = DriverTypeValues.fromString(value).toString();
	            		   }

	            	   } else if (getItemType() != null && getItemType() == ServiceType.GENERIC ) {
	            		   // GENERIC services resolve the driver name in the GENERIC context.
	            		   if(updateThisObject &&  DriverTypeValues.fromString(_defaultDriver) == DriverTypeValues.NONE) {
	            			   // Set tentative default - override in order if processing indicates it is wrong
	            			   _defaultDriver = DriverTypeValues.fromString(value, ServiceType.GENERIC.name()).toString();
	            		   }
	            	   }
	               }
	            }
	            continue;
	         }
	         else if ("CASE_SENSITIVITY".equals(keyValue.getName())) {
	            // Parses values for 'CASE_SENSITIVITY' attribute. The values are of the format:
	            // 'CASE_SENSITIVITY=(COLUMN=SET('true') OBJECT=SET('true'))'
	            final EnumSet<CaseSensitiveDataServiceObjects> caseSensitiveObjects = EnumSet
	                  .noneOf(CaseSensitiveDataServiceObjects.class);
	            ConfigValue caseSensitivityValue = keyValue.getValue();
	            List<IConfigKeyValue> objectValues = caseSensitivityValue.getValues();

	            // A bare CASE_SENSITIVITY value leaves the current flags untouched.
	            if (objectValues == null) {
	               // CASE_SENSITIVITY=SET('true')'
	               // CASE_SENSITIVITY=SET('false')'
	               continue;
	            }

	            for (IConfigKeyValue objectValue : objectValues) {
	               CaseSensitiveDataServiceObjects affected = null;

	               String objectColumnKey = objectValue.getName();
	               if ("OBJECT".equals(objectColumnKey)) {
	                  affected = CaseSensitiveDataServiceObjects.OBJECT;
	               }
	               else if ("COLUMN".equals(objectColumnKey)) {
	                  affected = CaseSensitiveDataServiceObjects.COLUMN;
	               }
	               // Keys other than OBJECT and COLUMN, in exact case, are ignored.
	               if (affected == null) {
	                  continue;
	               }

	               ConfigValue caseSensitiveValueContainer = objectValue.getValue();
	               if (caseSensitiveValueContainer != null) {
	                  String caseSensitiveValueStr = caseSensitiveValueContainer.getValue();
	                  if (caseSensitiveValueStr == null) {
	                     continue;
	                  }
	                  String isCaseSensitiveStr = StringUtils.trim(caseSensitiveValueStr);
	                  // "true" in any case or "T" marks the object as case sensitive. Any other
	                  // text, including "false" or "yes", leaves it out.
	                  if (Boolean.valueOf(isCaseSensitiveStr) || "T".equalsIgnoreCase(isCaseSensitiveStr)) {
	                     caseSensitiveObjects.add(affected);
	                  }
	               }
	            }

	            // The set is never null, so a CASE_SENSITIVITY list always marks sensitivity as
	            // specified. A key that is missing from the list then becomes false.
	            setIsSpecifyCaseSensitive(caseSensitiveObjects != null);

	            if (getIsSpecifyCaseSensitive()) {
	               setIsCaseSensitiveColumn(caseSensitiveObjects.contains(CaseSensitiveDataServiceObjects.COLUMN));
	               setIsCaseSensitiveObject(caseSensitiveObjects.contains(CaseSensitiveDataServiceObjects.OBJECT));
	            }
	         }
	         else if (updateThisObject) {
	            _dataServiceProperties.add(keyValue);
	         }
	      }
	   }
	   catch ( BadFormatDataException error) {
	      // Nothing is kept from a badly formatted configuration, so it is parsed again next time.
	      if (updateThisObject) {
	         _dataServiceProperties = null;
	      }
	      return null;
	   }
	   return retval;
   }	
	
}
