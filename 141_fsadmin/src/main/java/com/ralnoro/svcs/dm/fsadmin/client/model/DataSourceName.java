package com.ralnoro.svcs.dm.fsadmin.client.model;

import com.ralnoro.framework.commons.util.ArrayUtil;
import com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverTypeValues;
import com.ralnoro.svcs.dm.fsadmin.client.model.values.ServiceType;
import com.ralnoro.svcs.dm.fsadmin.client.model.values.SyntaxType;
import com.ralnoro.svcs.dm.fsadmin.client.util.Attr;
import com.ralnoro.svcs.dm.fsadmin.client.util.BadFormatDataException;
import com.ralnoro.svcs.dm.fsadmin.client.util.ConfigParser;
import com.ralnoro.svcs.dm.fsadmin.server.util.FsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A single DataSourceName. Holds information about a data source and the details required to define or edit
 * a data source.
 */
public  class DataSourceName implements IDataSourceName {
    public static final int CONNECTION_DIALECT_NONE = -1; // special purpose value - do not add to the sequence
    public static final int CONNECTION_DIALECT_NATIVE = 0;
    public static final int CONNECTION_DIALECT_FEDSQL = 1;
    public static final int CONNECTION_DIALECT_DS2 = 2;

    private static final Logger logger = LoggerFactory.getLogger(DataSourceName.class);
    /**
     * Properties with these names are never carried over from the original DSN when building edit
     * DDL.
     */
    private String[] specialContentKeys = new String[] {"SCHEMA", "CATALOG"};

     /**
	 * Default constructor: String properties are set to empty ("") values; driver properties, extended
	 * attributes and child names are set to null.
	 */
	public DataSourceName() {
		// Every string field starts non-null and the configuration and content builders are always
		// allocated. Driver properties and extended attributes start null, so their getters parse
		// them on first use.
		setServerConnectionId("");
		setDsnName("");
		setDataServiceName("");
		setDataServiceType("");
		setDescription("");
        setFormat("");
        setOwnerName("");
        setOwnerId("");
        setOwnerType("");
        setDsnType("");

		setConfiguration("");
        setContent("");

		setDriverProperties(null);
		
		setAttrs(null);
		
		setChildNames(null);

        _isCSOUpdated = false;
        _isTSSQLUpdated = false;
        _isTSSecurityUpdated = false;

	}
	
	/**
	 * The name of this DataSourceName
	 */
	@Override
	public void setDsnName(String dsnName) {_dsnName = dsnName;}
	@Override
	public String getDsnName() {return _dsnName;}

	/**
	 * The connection id for this dataSourcename
	 * @param value
	 */
	@Override
	public void setServerConnectionId(String value) {_connectionID = value;}
    /** {@inheritDoc}*/
	@Override
	public String getServerConnectionId() {return _connectionID;}

	/**
	 * The description of this DataSourceName
	 * @param description
	 */
	@Override
	public void setDescription(String description){_description = description;}
	public String getDescription() {return _description;}

	/** The name of the data service this DataSourceName resides under, aka the underId. */
	@Override
	public void setDataServiceName(String dataServiceName){_dataServiceName = dataServiceName;}
	@Override
	public String getDataServiceName() {return _dataServiceName;}

	/** The type of data service, aka the underIdType. */
	@Override
	public void setDataServiceType(String dataServiceType){_dataServiceType = dataServiceType;}
	@Override
	public String getDataServiceType() {return _dataServiceType;}


	/**
	 * The format of this DataSourceName
	 * @param format
	 */
	@Override
	public void setFormat(String format){_format = format;}
	public String getFormat() {return _format;}
	
	/**
	 * The owner of this DataSourceName.
	 * @param ownerName
	 */
	@Override
	public void setOwnerName(String ownerName){_ownerName = ownerName;}
    /** The owner of this DataSourceName. */
	public String getOwnerName() {return _ownerName;}
	
	/**
	 * The id of the owner (the user name) of this dataSourceName.
	 * @param ownerId
	 */
	@Override
	public void setOwnerId(String ownerId){_ownerId = ownerId;}
	public String getOwnerId() {return _ownerId;}
	
	/**
	 * The type of owner of this DataSourceName.
	 * @param ownerType
	 */
	@Override
	public void setOwnerType(String ownerType){_ownerType = ownerType;}
	public String getOwnerType() {return _ownerType;}
	
	/** The dsn type, possible values include: "GROUPING" */
	@Override
	public void setDsnType(String dsnType){_dsnType = dsnType;}
	public String getDsnType() {return _dsnType;}

	/** {@inheritDoc}*/
	@Override
	public String getConfiguration() {return _configuration.toString();}

	/**
	 * The configuration of this DataSourceName. This includes the DS2 extended attributes.
	 * @param val
	 */
	@Override
	public void setConfiguration(String val) {_configuration = new StringBuilder(val == null ? "" : val);}

	public String getContent() {return _content.toString();}
	/**
	 * The configuration content (key=value pairs) of this dataSourceName
	 * @param val
	 */
	@Override
	public void setContent(String val) {_content = new StringBuilder(val == null ? "" : val);}

	public void setDriverProperties(List<IConfigKeyValue> driverProperties) { _driverProperties = driverProperties;}
	/**
	 * The substantive config properties for this DSN.
	 * @return
	 */
	public List<IConfigKeyValue> getDriverProperties() {
		// The content is parsed only while the list is null. Content appended after the first call
		// is not reflected until the list is reset to null.
		if(_driverProperties==null)
			populateDriverProperties();
		return _driverProperties;
	}

	public void setAttrs(DataSourceNameExtAttrs val) { this._attrs=val;}
	
	/**
	 * Additional (extended) attributes. Populated from the configuration the first time they are requested.
	 * @return
	 */
	public DataSourceNameExtAttrs getAttrs() {
		// The attributes are cached after the first parse. Text appended to the configuration
		// afterwards has no effect until setAttrs(null) is called.
		if(_attrs==null){
			// this should be done lazily - meaning the first time the attrs are needed.
			populateExtendedAttributes();
		}
		return _attrs;
	}

	/** {@inheritDoc}*/
	@Override
	public String[] getChildNames() {return ArrayUtils.clone(_childNames);}

	/** {@inheritDoc}*/
	@Override
	public void setChildNames(String[] vals) {_childNames = ArrayUtils.clone(vals);}

    /** {@inheritDoc}*/
	@Override
	public void appendToConfiguration(String stringToAppend)
	{
		_configuration.append(stringToAppend);
	}

    /** {@inheritDoc}*/
	@Override
	public void appendToContent(String stringToAppend)
	{
		_content.append(stringToAppend);
	}
	
	/**
	 * Constructs the DDL necessary to create(add) this DataSourceName. 
	 * @param asAdministrator
	 * 		If true, the user wants to construct the DDL as an administrator, which may be different than the owner. 
	 */
	@Override
	public String constructDDLForAdd(boolean asAdministrator) {
		return constructDDLForAddOrEdit(true, null, asAdministrator);
	}
	
	/**
	 * Constructs the DDL to create the group DataSourceName that this object represents. The DDL for adding a standard 
	 * DSN is insufficient.
	 */
	@Override
	public String constructDDLForAddGroup(boolean asAdministrator) {
		return constructDDLForAddOrEdit(true, true, null, asAdministrator);
	}
	
    /** {@inheritDoc}*/
    @Override
    public String constructDDLForEdit(IDataSourceName origDSN, boolean asAdministrator){
        return constructDDLForAddOrEdit(false, origDSN, asAdministrator);
    }

	/** 
	 * Constructs the DDL for editing a group DataSourceName. The DDL for editing a standard DataSourceName is 
	 * insufficient and invalid.
	 */
	@Override
	public String constructDDLForEditGroup(IDataSourceName origDSN, boolean asAdministrator){
		return constructDDLForAddOrEdit(false, true, origDSN, asAdministrator);
	}

	/**
	 * Constructs the DDL necessary to delete the given DataSourceName.
	 * @param dataSourceName
	 * 		The name of the DSN to delete
	 * @param force
	 * 		If true, the "FORCE" keyword is appended onto the delete DSN statement.
	 */
	public static String constructDDLForDelete(String dataSourceName, boolean force)
	{
		String forceStr = force ? "FORCE" : "";
		// Without force the statement ends in a trailing space, e.g. DROP DSN "d1" followed by a
		// space.
		String retval = String.format("%s DSN \"%s\" %s", "DROP", Attr.escapeDoubleQuotes(dataSourceName), forceStr);
		return retval;
	}


	/**
	 * Constructs the DDL necessary to rename a DSN.
	 * @param dataSourceName
	 * 		The name of the DSN to rename. 
	 * @param newDataSourceName
	 * 		The new name of the data source name.
	 */
	public static String constructDDLForRename(String dataSourceName, String newDataSourceName)
	{
		String retval = String.format("%s DSN \"%s\" RENAME TO \"%s\"", "ALTER", Attr.escapeDoubleQuotes(dataSourceName), 
                Attr.escapeDoubleQuotes(newDataSourceName));
		return retval;
	}
	
	/**
	 * Constructs the DDL necessary to add this object's child names to the given group DataSourceName.
	 * The child names must be set.
	 * @param dataSourceName
	 * 		The name of the group DSN.
	 * @return
	 * 		The DDL for adding the child DSNs.
	 */
	@Override
	public String constructDDLForAddToGroupDsn(String dataSourceName)
	{
		return constructDDLForAlterGroupDsn(dataSourceName, "ADD");
	}
	
	/**
	 * Constructs the DDL necessary to drop this object's child names from the given group DataSourceName.
	 * The child names must be set.
	 * @param dataSourceName
	 * 		The name of the group DSN.
	 * @return
	 * 		The DDL for dropping the child DSNs.
	 */
	@Override
	public String constructDDLForDropFromGroupDsn(String dataSourceName)
	{
		return constructDDLForAlterGroupDsn(dataSourceName, "DROP");
	}
	

    /** Whether the credentials search order attribute was set in the configuration. */
	public boolean isCSOAttributeSet()
	{
		// The flags below are set only while the configuration is parsed, so parsing must run
		// before they are read.
		getAttrs(); // ensure that it is populated
		return _isCSOUpdated;
	}

    /** Whether the FedSQL syntax attribute was set in the configuration. */
	public boolean isTsSqlAttributeSet()
	{
		getAttrs(); // ensure that it is populated
		return _isTSSQLUpdated;
	}

    /** Whether the security attribute was set in the configuration. */
	public boolean isTsSecurityAttributeSet()
	{
		getAttrs(); // ensure that it is populated
		return _isTSSecurityUpdated;
	}
	
	private String constructDDLForAlterGroupDsn(String dataSourceName, String type)
	{
		assert (_childNames != null);
		assert (_childNames.length>0);
		// The separator closes and reopens the quotes, so children a and b give ALTER DSN "g" ADD
		// ("a","b").
		String joinedDsns = ArrayUtil.toString(Attr.escapeDoubleQuotes(_childNames),CHILD_NAME_SEPARATOR);
		String retval = String.format("ALTER DSN \"%s\" " + type + " (\"%s\")", Attr.escapeDoubleQuotes(dataSourceName),joinedDsns);
		return retval;
	}
	
     /**
	 * Constructs the DDL we will use to either add a DataSourceName or to modify a DataSourceName.
	 * @param add
	 * 		If true, the commands are for adding, otherwise modify
	 * @param origDSN
	 * 		If add is set to false then origDSN must be set and it is used to determine the difference
	 * 		between the original config values and current ones.
	 * @param asAdministrator
	 * 		If true, the user wants to construct the DDL as an administrator, which may be different than the owner. 
	 *
	 * @return
	 * 		The DDL commands to add or modify the data source name.
	 */
	private String constructDDLForAddOrEdit(boolean add, IDataSourceName origDSN, boolean asAdministrator)
	{
		return constructDDLForAddOrEdit(add, false, origDSN, asAdministrator);
	}

	/**
	 * Constructs the DDL we will use to rename the Default Schema.
	 * At the same time, reset the Default Schema with the new Schema name.
	 * @param origDSN
	 * 		The original DataSourceName.
	 * @param asAdministrator
	 * 		If true, the user wants to construct the DDL as an administrator, which may be different than the owner. 
	 * @param newSchemaName
	 * 		This argument must be set and it is the new Default Schema name we are setting.
	 *
	 * @return
	 * 		The DDL commands to alter the data source name.
	 */	
	@Override
	public String constructDDLForRenameDefaultSchema(IDataSourceName origDSN, boolean asAdministrator, String newSchemaName)
	{
		String retval = "";
		final String action = "ALTER";
		String dsnDescPhrase = "";
		String ownerPhrase = "";
		String configPhrase = "";
		StringBuilder contentPhrase = new StringBuilder();

		// Grab the driver properties and the extended attributes, populating them if needed
		List<IConfigKeyValue> curDriverProperties = this.getDriverProperties();
		String descriptionToUse =this.getDescription();
		DataSourceNameExtAttrs curAttrs = this.getAttrs();
		// Only null suppresses the clause; an empty description still produces DESC ''.
		if (descriptionToUse != null )
			dsnDescPhrase = String.format("DESC '%s'", Attr.escapeSingleQuotes(descriptionToUse));

		if (StringUtils.isNotEmpty(_ownerName))
		{
			boolean ownerIsAdministrator = "ADMINISTRATOR".equalsIgnoreCase(_ownerName); // Special-case the administrator as the owner
			// The AS clause appears only when the administrator mode matches the owner. Admin mode
			// with owner ADMINISTRATOR gives AS "ADMINISTRATOR", non-admin mode with owner u1
			// gives AS "u1", and any mismatch omits the clause.
			if (!(asAdministrator ^ ownerIsAdministrator))
				ownerPhrase = String.format("AS \"%s\"", Attr.escapeDoubleQuotes(_ownerName));
		}
		
		if (curAttrs != null)
		{
			String optsActionSecurity = "XSET";
			String optsActionTSSQL = "XSET";
			// Credentials search order is never emitted here; only SECURITY and FEDSQL are reset
			// with XSET.
			configPhrase = String.format("{OPTIONS %s %s '%s', %s %s '%s'}", 
											optsActionSecurity, "SECURITY", curAttrs.isTsSecurity() ? "YES" : "NO",
											optsActionTSSQL, "FEDSQL", getSyntaxOptionString(curAttrs.getSyntax()));
		}

        if (curDriverProperties != null) {

            for (int i = 0; i < curDriverProperties.size(); i++) {
                IConfigKeyValue config = curDriverProperties.get(i);
                String configName = config.getName();
                // Every DEFSCHEMA entry in the cached list is changed in place, so this object
                // keeps the new schema name after the call.
                if (configName.equals("DEFSCHEMA")) {
                    ConfigValue newConfig = new ConfigValue();
                    newConfig.setValue(newSchemaName);
                    config.setValue(newConfig);
                }
            }

            appendDDLForContentOptions(contentPhrase, curDriverProperties);
        }

        if (contentPhrase.length() > 0)
            retval = String.format(action + " DSN \"%s\" %s CONNECT '%s' %s %s", Attr.escapeDoubleQuotes(_dsnName), dsnDescPhrase, Attr.escapeSingleQuotes(contentPhrase.toString()), configPhrase, ownerPhrase);
        else
            retval = String.format(action + " DSN \"%s\" %s %s %s", Attr.escapeDoubleQuotes(_dsnName), dsnDescPhrase, configPhrase, ownerPhrase);

        return retval;
    }

	private String getSyntaxOptionString(SyntaxType syntax)
	{
		String otpString = "";
	
		// A null syntax throws NullPointerException here.
		switch (syntax)
		{
		case FEDSQL:
			otpString = "YES";
			break;
		case NATIVESQL:
			otpString = "NO";
			break;
		case SASDS2:
			otpString = "DS2";
			break;
			
		// Anything unmapped is written as FEDSQL syntax.
		default:
			otpString = "YES";
			break;
		}

		return otpString;
	}

    private void appendDDLForContentOptions(StringBuilder phrase, List<IConfigKeyValue> keyVals)
    {
        phrase.append(ConfigKeyValue.toDDLString(keyVals, true));
    }

	/**
	 * Constructs the DDL we will use to either add a DataSourceName or to modify a DataSourceName.
	 * @param add
	 * 		If true, the commands are for adding, otherwise modify
	 * @param groupDsn
	 * 		If true, the commands are for a group DSN.
	 * @param origDSN
	 * 		If add is set to false then origDSN must be set and it is used to determine the difference
	 * 		between the original config values and current ones.
	 * @param asAdministrator
	 * 		If true, the user wants to construct the DDL as an administrator, which may be different than the owner. 
	 *
	 * @return
	 * 		The DDL commands to add or modify the data source name.
	 */
	private String constructDDLForAddOrEdit(boolean add, boolean groupDsn, IDataSourceName origDSN, boolean asAdministrator)
	{
		String retval = "";
		final String action = add ? "CREATE" : "ALTER";
		String dsnDescPhrase = "";
		String ownerPhrase = "";
		String configPhrase = "";
		StringBuilder contentPhrase = new StringBuilder();
        Boolean isMDSDsn = false;
		// MDS DSNs get only SECURITY and FEDSQL options, with no credentials search order.
		if (_dataServiceType != null &&_dataServiceType.equals(DriverTypeValues.MDS.toString())) {
		    isMDSDsn = true;
        }
		if (this._description != null)
		{
			// This overwrites the field, so getDescription returns a single space after an add or
			// edit built from an empty description.
			if ( "".equals(this._description) ) // Force a space so the value is set, instead of a keyword being dropped
				this._description = " ";

			dsnDescPhrase = Attr.formatStringValues("DESC '%s'", this._description);
		}
		
		if (_ownerName != null && _ownerName.length() > 0)
		{
			boolean ownerIsAdministrator = "ADMINISTRATOR".equalsIgnoreCase(_ownerName); // Special-case the administrator as the owner
			if (!(asAdministrator ^ ownerIsAdministrator))
				ownerPhrase = String.format("AS \"%s\"", Attr.escapeDoubleQuotes(_ownerName));
		}
		
		// Push all the extended attributes onto the configPhrase if they were set.
		if (this._attrs != null)
		{
			String optsActionCSO = add ? "ADD" : "XSET";
			String optsActionSecurity = add ? "ADD" : "XSET";
			String optsActionTSSQL = add ? "ADD" : "XSET";
			
			if (groupDsn)
			{
				// Group DSNs list FEDSQL before SECURITY; the other branches put SECURITY first.
				configPhrase = String.format("{OPTIONS %s %s '%s', %s %s '%s'}",
											optsActionTSSQL, "FEDSQL", getSyntaxOptionString(_attrs.getSyntax()),
											optsActionSecurity, "SECURITY", _attrs.isTsSecurity() ? "YES" : "NO");
			}else if (isMDSDsn) {
                configPhrase = String.format("{OPTIONS %s %s '%s', %s %s '%s'}",
                    optsActionSecurity, "SECURITY", _attrs.isTsSecurity() ? "YES" : "NO",
                    optsActionTSSQL, "FEDSQL", getSyntaxOptionString(_attrs.getSyntax()));
            }
			else
			{
				boolean sharedFirst = _attrs.isSharedFirst();
				boolean shared = _attrs.isShared();
				boolean personal = _attrs.isPersonal();
				
				StringBuilder buf = new StringBuilder("{OPTIONS ");
				if (shared || personal)
					buf.append(String.format("%s %s %s, ", optsActionCSO, "CREDENTIALS_SEARCH_ORDER", getCSOOptions(sharedFirst, shared, personal)));
				else  // shared and personal are both false
				{
					if (add)
					{
						// no need to specifically put in the credential_search_order not specified, this is the default. Leave it out.
					}
					else 
					{
						// On edit with neither shared nor personal set, origDSN must be non-null
						// or this throws NullPointerException.
						if (origDSN.getDataServiceType().equals(ServiceType.BASE.toString())) // base data service
						{
							// No need to go on to drop search order. 
						}
						else  // dsn
						{
							// DROP is emitted only for a non-base original whose configuration
							// text mentions the option, so an option that was never set is not
							// dropped.
							if (StringUtils.isNotEmpty(origDSN.getConfiguration()) && origDSN.getConfiguration().contains("CREDENTIALS_SEARCH_ORDER"))
							{ // ONLY drop the search order if it was previously set and then removed.
								buf.append(String.format("%s %s, ", "DROP", "CREDENTIALS_SEARCH_ORDER"));
							}
						}
					}
				}
				
				// TS SQL and TS Security
				buf.append(String.format("%s %s '%s', %s %s '%s'}", optsActionSecurity, "SECURITY", _attrs.isTsSecurity() ? "YES" : "NO",
						optsActionTSSQL, "FEDSQL", getSyntaxOptionString(_attrs.getSyntax()) ));
				
				
				configPhrase = buf.toString();
			}
		}
 
        // The field is used directly, so content that was never parsed produces no CONNECT clause.
        if (_driverProperties != null) {
            appendDDLForContentOptions(contentPhrase, _driverProperties);
        }
		if (add){
			if (contentPhrase.length() > 0)
				retval = String.format(action + " DSN \"%s\" UNDER \"%s\" %s CONNECT '%s' %s %s",Attr.escapeDoubleQuotes(_dsnName), Attr.escapeDoubleQuotes(_dataServiceName), dsnDescPhrase, Attr.escapeStringValue(contentPhrase.toString()), configPhrase, ownerPhrase);
			else 
			{
				String strAdd;
				String strUnder;
				// For a group DSN without content, the child names must be non-empty. The asserts
				// check this only when assertions are enabled.
				if (groupDsn)
				{
					assert(this._childNames != null);
					assert(_childNames.length > 0);
					String joinedDsns = ArrayUtil.toString(Attr.escapeDoubleQuotes(_childNames),CHILD_NAME_SEPARATOR);
	
					strAdd = String.format("ADD (\"%s\")", joinedDsns);
					strUnder = "";
				}
				else
				{
					strUnder = String.format("UNDER \"%s\"", Attr.escapeDoubleQuotes(_dataServiceName));
					strAdd = "";
				}

				retval = String.format(action + " DSN \"%s\" %s %s %s %s %s",Attr.escapeDoubleQuotes(_dsnName), strUnder, dsnDescPhrase, configPhrase, strAdd, ownerPhrase);
			}
		}else{
			if (origDSN instanceof DataSourceName){
				// get the configs in the original dsn which does not exist in current properties.
				List<IConfigKeyValue> propsToAdd = new ArrayList<IConfigKeyValue>();
                ((DataSourceName)origDSN).populateDriverProperties();
                getDriverProperties(); // ensure that it is populated
				if (((DataSourceName)origDSN)._driverProperties!=null && ((DataSourceName)origDSN)._driverProperties.size()>0) {
					for (int oriIdx = 0; oriIdx < ((DataSourceName)origDSN)._driverProperties.size(); oriIdx++) {
						IConfigKeyValue oriConfig = ((DataSourceName)origDSN)._driverProperties.get(oriIdx);
						boolean existsInCur = false;
						// Names are compared case-sensitively. Original entries missing from the
						// current list are carried over rather than removed, e.g. original HOST,
						// PORT, SCHEMA and current HOST add PORT but not SCHEMA.
						for (int curIdx = 0; curIdx < _driverProperties.size(); curIdx++) {
							IConfigKeyValue curConfig = _driverProperties.get(curIdx);
							if (curConfig.getName().equals(oriConfig.getName()))
								existsInCur = true;
						}
						if (!existsInCur)
							propsToAdd.add(oriConfig);
					}
                    List<String> specialContentKeyList = Arrays.asList(specialContentKeys);
					for (int i=0; i<propsToAdd.size(); i++){
						if (!specialContentKeyList.contains(propsToAdd.get(i).getName()))   // exclude properties like SCHEMA and CATALOG
						     _driverProperties.add(propsToAdd.get(i));
					}
				}
                // prepare the contentPhrase again if needed.
				if (_driverProperties!=null){
					// Rebuilt because the merge above may have added properties after the first
					// phrase was built.
					contentPhrase = new StringBuilder();
                    appendDDLForContentOptions(contentPhrase, _driverProperties);
				}
			}
			if (contentPhrase.length() > 0)
				retval = String.format(action + " DSN \"%s\" %s CONNECT '%s' %s %s",Attr.escapeDoubleQuotes(_dsnName), dsnDescPhrase, Attr.escapeStringValue(contentPhrase.toString()), configPhrase, ownerPhrase);
			else{
				retval = String.format(action + " DSN \"%s\" %s %s %s",Attr.escapeDoubleQuotes(_dsnName), dsnDescPhrase,configPhrase, ownerPhrase);
			}
		}
		return retval;
	}
	
	private static final String CSO_SHARED_PERSONAL = String.format("(%s, %s)", "SHARED", "PERSONAL");
	private static final String CSO_PERSONAL_SHARED = String.format("(%s, %s)", "PERSONAL", "SHARED");
	
	// helper method
	private String getCSOOptions(boolean sharedFirst, boolean shared, boolean personal)
	{
		String opts = "";
		if (shared && personal)
			opts = (sharedFirst) ? CSO_SHARED_PERSONAL : CSO_PERSONAL_SHARED;
		else
		{
			if (shared)
				opts = "SHARED";
			if (personal)
				opts = "PERSONAL";
		}
		
		return opts;
	}
	
	private boolean parseForTrueFalse(String value) throws BadFormatDataException
	{
		boolean retval = false;
		String val = value;
		
		// Strips one optional pair of braces, so {YES} reads as YES. The inner value is not
		// trimmed, so "{ YES}" fails.
		Pattern boolPattern = Pattern.compile("\\{?([^\\{\\}]+)\\}?");
		Matcher boolMatcher = boolPattern.matcher(val);
		Boolean isMatch = boolMatcher.matches();
		if (isMatch)
		{
			int count = boolMatcher.groupCount();
			if (count > 0)
			{
				val = boolMatcher.group(1);
			}
		}

		// Matching is case-insensitive. Any value outside the two lists throws
		// BadFormatDataException rather than defaulting.
		if (
				"Y".equalsIgnoreCase(val) || 
				"YES".equalsIgnoreCase(val) || 
				"T".equalsIgnoreCase(val) || 
				"TRUE".equalsIgnoreCase(val) || 
				"1".equalsIgnoreCase(val) || 
				"ON".equalsIgnoreCase(val))
		{
			retval = true;
		}
		else if (
				"N".equalsIgnoreCase(val) || 
				"NO".equalsIgnoreCase(val) || 
				"F".equalsIgnoreCase(val) || 
				"FALSE".equalsIgnoreCase(val) || 
				"0".equalsIgnoreCase(val) || 
				"OFF".equalsIgnoreCase(val))
		{
			retval = false;
		}else
			throw new BadFormatDataException("Invalid value " + val + " Boolean value expected.");
		
		return retval;
	}
	
	/**
	 * DS2 maps to SASDS2, a true value to FEDSQL and a false value to NATIVESQL. Any other value
	 * throws through parseForTrueFalse.
	 */
	private SyntaxType parseForSyntax(String value) throws BadFormatDataException
	{
		final String DS2_SYNTAX_STRING = "DS2";

		String val = value;
		Pattern boolPattern = Pattern.compile("\\{?([^\\{\\}]+)\\}?");
		Matcher boolMatcher = boolPattern.matcher(val);
		Boolean isMatch = boolMatcher.matches();
		if (isMatch)
		{
			int count = boolMatcher.groupCount();
			if (count > 0)
			{
				val = boolMatcher.group(1).trim();
			}
		}

		SyntaxType syntax = SyntaxType.FEDSQL;
		if (StringUtils.isNotEmpty(val) && val.equalsIgnoreCase(DS2_SYNTAX_STRING))
			syntax = SyntaxType.SASDS2;
		else
		{
			// below will throw an exception if value is invalid; true means FedSQL, false means native.
			syntax =  parseForTrueFalse(val) ? SyntaxType.FEDSQL : SyntaxType.NATIVESQL;	

		} // end else

		return syntax;
	}
	
	private String parseAttribute(String value)
	{
		// The whole text is upper-cased first, so keys and values match case-insensitively. It
		// splits on the first '=' only, so values may contain '='.
		String attrStr = value.toUpperCase();
		attrStr = attrStr.trim();
		
		// Text without '=' or with an unknown key returns "", which marks nothing as updated.
		String[] keyVal = attrStr.split("=", 2);
		
		if (keyVal.length == 2)
		{
			String key = keyVal[0].trim();
			String val = keyVal[1].trim();
			
			// Both CSO spellings return "CSO", the single name markAttributeAsUpdated checks for.
			if (key.equals("CSO") || key.equals("CREDENTIALS_SEARCH_ORDER"))
			{
				parseCSOattr(val);
				return "CSO";
			}
			else if (key.equals("TS_SQL") || key.equals("FEDSQL"))
			{
				try
				{
					_attrs.setSyntax(parseForSyntax(val));
					return key;
				}
				catch (Exception e)
				{
					logger.warn("Invalid value for {}:{}", key, val);
					return "";
				}
			}
			else if (key.equals("TS_SECURITY") || key.equals("SECURITY"))
			{
				try
				{
					_attrs.setTsSecurity(parseForTrueFalse(val));
					return key;					
				}
				catch (Exception e)
				{
					logger.warn("Invalid value for {}:{}", key, val);
					return "";
				}
			}
		}
		
		return "";
	}
	
	private void parseCSOattr(String val)
	{
		_attrs.setShared(false);
		_attrs.setPersonal(false);
		_attrs.setSharedFirst(false);
		
		// Only a parenthesized value sets any flag. Anything else, including a bare SHARED, leaves
		// all three false.
		if (val.length() > 0 && val.charAt(0) == '(')
		{
			// These are substring searches. "(PERSONAL, SHARED)" sets both flags with sharedFirst
			// false because SHARED is found after PERSONAL.
			int si = val.indexOf("SHARED");
			int pi = val.indexOf("PERSONAL");
			
			_attrs.setShared(si > -1);
			_attrs.setPersonal(pi > -1);
			_attrs.setSharedFirst(_attrs.isShared() && _attrs.isPersonal() && si < pi);	
		}

	} // end parseCSOattr
	
	/**
	 * The isFederatedDSN argument receives the grouping flag. For grouping DSNs no defaults are
	 * applied and unset attributes keep the values DataSourceNameExtAttrs gives them.
	 */
	private void populateDefaults(DataSourceNameExtAttrs attrs, boolean isFederatedDSN, boolean useDefaultCSO, boolean useDefaultTSSQL, boolean useDefaultTSSecurity)
	{
		if (useDefaultCSO){
			if (!isFederatedDSN)
				attrs.setShared(false);
		}
		if (useDefaultTSSQL){
			if (!isFederatedDSN)
				attrs.setSyntax(SyntaxType.FEDSQL);
		}
		if (useDefaultTSSecurity){
			if (!isFederatedDSN)
				attrs.setTsSecurity(true);
		}
	}
	
	/**
	 * This parses the first ';'-separated attribute and returns the unparsed rest, or "" when
	 * nothing remains or parsing throws. Each call drops at least one segment, so the caller's
	 * loop ends.
	 */
	private String parseAttributes(String attrsStr)
	{
		String retval = "";
		try
		{
			String[] substrs = attrsStr.split(";");
			
			if (substrs.length > 0)
			{
				int remainderStartIndex = 1;
				String stringToParse = "";
                int leftBraceIndex = substrs[0].indexOf('(');
                int rightBraceIndex = substrs[0].indexOf(')');
                // A ';' inside parentheses was split apart, so the pieces are rejoined.
                // "CSO=(SHARED;PERSONAL);TS_SQL=YES" parses "CSO=(SHARED;PERSONAL)" first and
                // returns "TS_SQL=YES".
                if (leftBraceIndex >= 0 && rightBraceIndex < 0)
				{
					// we have an '(', but no ')'.  Loop until find one. The subsequent elements must be 
					// reconstructed, since the split function didn't break them apart properly.
					StringBuilder sb = new StringBuilder(substrs[0]);
					for (int i = 1; i < substrs.length; i++)
					{
						sb.append(";");
						sb.append(substrs[i]);
						
						// If no ')' is ever found, stringToParse stays "" and parsing resumes at
						// the second segment.
						if (substrs[i].indexOf(')') >= 0)
						{
							// found the end paren, stop looking
							remainderStartIndex = i + 1;
							stringToParse = sb.toString();
							break;
						}
					}				
				}
				else
				{
					stringToParse = substrs[0];
				}
				
				String updatedAttribute = parseAttribute(stringToParse);
				markAttributeAsUpdated(updatedAttribute);
				
				
				StringBuilder sb = new StringBuilder();
				for (int i = remainderStartIndex; i < substrs.length-1; i++)
				{
					sb.append(substrs[i]);
					sb.append(";");
				}
					
				// The last segment is appended without a trailing ';'. Trailing empty segments
				// were already removed by split.
				if (remainderStartIndex < substrs.length && (substrs.length-1)>0)
					sb.append(substrs[substrs.length-1]);
				
				retval = sb.toString();
			}
		}
		catch (Exception ex)
		{
			retval = "";
		}	
		
		return retval;		
	}
	
	private void markAttributeAsUpdated(String whichAttribute)
	{
		logger.trace("{} is updated", whichAttribute);

		// An empty or unknown name leaves every flag unchanged.
		if (whichAttribute.equals("TS_SECURITY")  || whichAttribute.equals("SECURITY"))
			_isTSSecurityUpdated = true;
		else if (whichAttribute.equals("TS_SQL")  || whichAttribute.equals("FEDSQL"))
			_isTSSQLUpdated = true;
		else if (whichAttribute.equals("CSO"))
			_isCSOUpdated = true;
	}

	public void populateDriverProperties() {
		_driverProperties = new ArrayList<IConfigKeyValue>();
		// Parses the content string into driver properties; on a parse failure the list stays empty.

        ConfigParser parser = new ConfigParser();
        try {
            parser.parse(getContent());
            _driverProperties = parser.getResults();
        } catch (Exception e) {
        }
    }

	
	private void populateExtendedAttributes()
	{
		_attrs = new DataSourceNameExtAttrs();
		// _attrs can also be overridden by the config values if they exist.
		//  Config attrs are appended to the configuration member var. We
		//  Explicitly don't assign them though, so that we can decide if they supplanted the previous values.
		String val = this.getConfiguration();  // raw configuration string
		boolean isGroupingDSN = "GROUPING".equalsIgnoreCase(_dsnType);
		// Defaults apply only to attributes the configuration did not set. An empty configuration
		// takes all defaults.
		if (val.length() > 0)
		{
			// Each pass consumes at least one segment, so this loop always ends.
			while (val.length() > 0)
				val = parseAttributes(val);
			
			this.populateDefaults(_attrs, isGroupingDSN, !_isCSOUpdated, !_isTSSQLUpdated, !_isTSSecurityUpdated);

		}
		else
		{
			this.populateDefaults(_attrs, isGroupingDSN, true, true, true);
		}
	}	
	
	// *************************************************************
	// Private properties
	// *************************************************************
	private String _connectionID;
	private String _dsnName;
	private String _dataServiceName;
	private String _dataServiceType;
	private String _description;
	private String _format;
	
	private String _ownerName;
	private String _ownerId;
	private String _ownerType;
	
	private String _dsnType;
	
	private StringBuilder _configuration = new StringBuilder();


	private StringBuilder _content;
	
	private List<IConfigKeyValue> _driverProperties;
	
	private DataSourceNameExtAttrs _attrs;
	
	private String[] _childNames;

    private boolean _isCSOUpdated;
    private boolean _isTSSQLUpdated;
    private boolean _isTSSecurityUpdated;

    /**
     * Joined between escaped child names inside an outer pair of quotes, so each name ends up
     * separately quoted.
     */
    private static final String CHILD_NAME_SEPARATOR =  "\",\"";

	@Override
	public String getDDLKeyword() {
		return "DSN";
	}

	@Override
	public String getName() {
		return _dsnName;
	}

	@Override
	public String getFullyQualifiedName() {
		return FsUtils.dQ(getName());
	}
}
