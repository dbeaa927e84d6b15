/*
 * Builds SQL text for administering data services, catalogs and schemas: SELECT templates with
 * '%s' placeholders, DROP and RENAME statements, and CREATE or ALTER DATA SERVICE statements
 * derived from an IDataService. The add/edit path joins a statement head with TYPE, VERSION,
 * CATALOG, DOMAIN and REGISTER phrases and an {OPTIONS ...} clause. That clause comes from
 * PropertiesParser comparing the service's new options against its parsed old configuration. When
 * a multi-driver service changes its default driver, a separate ALTER that drops the old CONOPTS
 * is returned first, so callers must run the returned statements in list order. Shared state is
 * limited to lookup maps and drop templates filled once in static initializers.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.ConfigKeyValue;
import com.ralnoro.svcs.dm.fsadmin.client.model.ConfigValue;
import com.ralnoro.svcs.dm.fsadmin.client.model.IConfigKeyValue;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataService;
import com.ralnoro.svcs.dm.fsadmin.client.model.values.ServiceType;
import com.ralnoro.svcs.dm.fsadmin.client.util.Attr;
import com.ralnoro.svcs.dm.fsadmin.client.util.BadFormatDataException;
import com.ralnoro.svcs.dm.fsadmin.client.util.Keywords;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.AlterOperation;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.CONOPTSConfigKeyValue;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.PropOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.lang3.StringUtils;

public final class DataServiceDDLFactory {

	/**
	 * Private so the class cannot be instantiated; every member is static.
	 */
	private DataServiceDDLFactory(){
		
	}
	
	private static final String SDPS_DRIVER = "SPDS";
	private static final String TK_SECURE_ENCPW_SAS003 = "{SAS003}";
	private static final String TK_SECURE_ENCPW_SAS002 = "{SAS002}";
	private static final String TK_SECURE_ENCPW_BASE64 = "{BASE64}";
	
	private static final int ENC_ALG_IDX_SAS002 = 3;
	private static final int ENC_ALG_IDX_BASE64 = 7;
	private static final int ENC_ALG_IDX_SAS003 = 12;
	
	/**
	 * Maps an index computed by getAlgorithmEncodingIndex to the token that replaces a password's
	 * 8-character prefix; indexes not in the map leave the password unchanged.
	 */
	private static final Map<Integer, String> ENCODING_MAP = new HashMap<Integer, String>();
	private static final int PASSWORD_ALG_PREFIX_INDEX = 8;
	
	static {
		ENCODING_MAP.put(ENC_ALG_IDX_BASE64, TK_SECURE_ENCPW_BASE64);
		ENCODING_MAP.put(ENC_ALG_IDX_SAS002, TK_SECURE_ENCPW_SAS002);		
		ENCODING_MAP.put(ENC_ALG_IDX_SAS003, TK_SECURE_ENCPW_SAS003);				
	}
		
	
	
	/**
	 * CONOPTS literals for three service types; a lookup for any other type returns null.
	 */
	public static final Map<ServiceType, String> DRIVER_OPTS_KEYS = new HashMap<ServiceType, String>();	
	static {
        DRIVER_OPTS_KEYS.put(ServiceType.BASE, "CONOPTS=(DRIVER={BASE};)");
        DRIVER_OPTS_KEYS.put(ServiceType.MDS, "CONOPTS=(IDCASE={SENSITIVE};DRIVER={MDS})");
        DRIVER_OPTS_KEYS.put(ServiceType.SASHDAT, Keywords.SASHDAT_DRIVER_CON_OPTS);
	}
	
	
	/**
	 * Each SELECT template holds '%s' placeholders to be filled with names. Ordering by SEQUENCE
	 * returns a service's configuration fragments in stored order.
	 */
	public static final String DATASERVICE_CONFIGURATION_SELECT_SQL =
			 "SELECT DATA FROM CONFIG_DATA_SERVICES WHERE DATA_SERVICE_NAME = '%s' ORDER BY SEQUENCE ASC";

	/**
	 * The two LEFT OUTER JOINs keep services that have no configuration rows or catalogs, with
	 * nulls in the B and C columns. A service with 3 configuration rows and 2 catalogs yields 3 ×
	 * 2 = 6 rows.
	 */
	public static final String DATASERVICES_SELECT_SQL =
			"SELECT  " +
			" A.DATA_SERVICE_NAME, A.DOMAIN, A.TYPE, A.VERSION, " +
			"         B.DATA_SERVICE_NAME, B.DATA, B.SEQUENCE, " +
			"         C.DATA_SERVICE_NAME, C.CATALOG_NAME " +
			"FROM " +
			"    Data_Services A " +
			"   LEFT OUTER JOIN Config_Data_Services B " +
			"                ON A.DATA_SERVICE_NAME = B.DATA_SERVICE_NAME " + 
			"   LEFT OUTER JOIN Catalogs C " +
			"                ON A.DATA_SERVICE_NAME = C.DATA_SERVICE_NAME " +
			"ORDER BY A.DATA_SERVICE_NAME, B.SEQUENCE";

	public static final String DATASERVICE_SELECT_SQL =
			"SELECT  " +
			" A.DATA_SERVICE_NAME, A.DOMAIN, A.TYPE, A.VERSION, " +
			"         B.DATA_SERVICE_NAME, B.DATA, B.SEQUENCE, " +
			"         C.DATA_SERVICE_NAME, C.CATALOG_NAME " +
			"FROM " +
			"    Data_Services A " +
			"   LEFT OUTER JOIN Config_Data_Services B " +
			"                ON A.DATA_SERVICE_NAME = B.DATA_SERVICE_NAME " +
			"   LEFT OUTER JOIN Catalogs C " +
			"                ON A.DATA_SERVICE_NAME = C.DATA_SERVICE_NAME " +
			"WHERE " +
			"   A.DATA_SERVICE_NAME = '%s' " +			
			"ORDER BY A.DATA_SERVICE_NAME, B.SEQUENCE";

	public static final String CATALOGS_SELECT_SQL = 
			"SELECT  " +
			" A.CATALOG_NAME, A.DATA_SERVICE_NAME, A.NATIVE_CATALOG_NAME, " +
			"         B.CATALOG_NAME, B.DATA, B.SEQUENCE " +
			"FROM " +
			"    Catalogs A " +
			"LEFT OUTER JOIN Config_Catalogs B " +
			"ON A.CATALOG_NAME = B.CATALOG_NAME " +
			"WHERE " +
			"   A.DATA_SERVICE_NAME = '%s' " +
			"ORDER BY A.CATALOG_NAME, B.SEQUENCE";

	public static final String CATALOG_SELECT_SQL = 
			"SELECT  " +
			" A.CATALOG_NAME, A.DATA_SERVICE_NAME, A.NATIVE_CATALOG_NAME, " +
			"         B.CATALOG_NAME, B.DATA, B.SEQUENCE " +
			"FROM " +
			"    Catalogs A " +
			"LEFT OUTER JOIN Config_Catalogs B " +
			"ON A.CATALOG_NAME = B.CATALOG_NAME " +
			"WHERE " +
			"   A.CATALOG_NAME = '%s'";

	public static final String SCHEMAS_SELECT_SQL = 
			"SELECT  " +
			" A.SCHEMA_NAME, A.CATALOG_NAME, A.USER_NAME, " +
			"         B.SCHEMA_NAME, B.CATALOG_NAME, B.DATA, B.SEQUENCE " +
			"FROM " +
			"    Schemas A " +
			"     LEFT OUTER JOIN Config_Schemas B " +
			"     ON (A.SCHEMA_NAME = B.SCHEMA_NAME) AND (A.CATALOG_NAME = B.CATALOG_NAME) " +
			"WHERE " +
			"   A.CATALOG_NAME = '%s' "+
			"ORDER BY A.SCHEMA_NAME, B.SEQUENCE";

	/**
	 * CATALOGS C is joined through the WHERE clause so each row also carries the owning data
	 * service name. The first '%s' is the catalog and the second is the schema.
	 */
	public static final String SCHEMA_SELECT_SQL = 
			"SELECT  " +
			" A.SCHEMA_NAME, A.CATALOG_NAME, A.USER_NAME, " +
			"         B.SCHEMA_NAME, B.CATALOG_NAME, B.DATA, B.SEQUENCE, " +
			"\t\t C.DATA_SERVICE_NAME " +
			"FROM " +
			"    CATALOGS C, Schemas A " +
			"     LEFT OUTER JOIN Config_Schemas B " +
			"     ON (A.SCHEMA_NAME = B.SCHEMA_NAME) AND (A.CATALOG_NAME = B.CATALOG_NAME) " +
			"WHERE " +
			"   A.CATALOG_NAME = '%s' AND A.SCHEMA_NAME = '%s' AND C.CATALOG_NAME = A.CATALOG_NAME " +
			"ORDER BY A.SCHEMA_NAME, B.SEQUENCE";

	/**
	 * Each array holds four DROP templates indexed by getDropStmtIndex; they still contain %s
	 * placeholders for the object names.
	 */
	private static String[] dataServiceDropSQLs;
	private static String[] catalogDropSQLs;
	private static String[] schemaDropSQLs;

	static {
		// Array order must match getDropStmtIndex: (restrict, force) = (true, true) → 0, (true,
		// false) → 1, (false, true) → 2, (false, false) → 3.
		dataServiceDropSQLs = new String[] {constructDDLForDeleteDS(true, true),
				constructDDLForDeleteDS(true, false),
				constructDDLForDeleteDS(false, true),
				constructDDLForDeleteDS(false, false) };

		catalogDropSQLs = new String[] {constructDDLForDeleteCatalog(true, true),
				constructDDLForDeleteCatalog(true, false),
				constructDDLForDeleteCatalog(false, true),
				constructDDLForDeleteCatalog(false, false) };

		schemaDropSQLs = new String[] {constructDDLForDeleteSchema(true, true),
				constructDDLForDeleteSchema(true, false),
				constructDDLForDeleteSchema(false, true),
				constructDDLForDeleteSchema(false, false) };
	}

	/**
	 * Names are substituted as given; this template does no double-quote escaping itself.
	 */
	public static final String CATALOG_RENAME_SQL = 
			"ALTER CATALOG \"%s\" RENAME TO \"%s\"";

	public static String constructDDLForDeleteDS(boolean restrict, boolean force) {
		return constructDDLForDelete("DATA SERVICE", "%s", restrict, force);
	}

	public static String constructDDLForDeleteCatalog(boolean restrict, boolean force) {
		return constructDDLForDelete("CATALOG", "%s", restrict, force);
	}
	
	public static String constructDDLForDeleteSchema(boolean restrict, boolean force) {
		// The two placeholders produce a quoted pair, e.g. DROP SCHEMA "%s"."%s" CASCADE FORCE, to
		// be filled with catalog and then schema.
		return constructDDLForDelete("SCHEMA", "%s\".\"%s", restrict, force);
	}

	
	/**
	 * The para argument is placed inside double quotes as-is, so it is normally a placeholder
	 * rather than a real name. restrict=false, force=false gives "DROP CATALOG \"%s\" CASCADE "
	 * with a trailing space because the FORCE slot is empty.
	 */
	public static String constructDDLForDelete(String targetName, String para,
			boolean restrict, boolean force) {
		String retval;

		String restrictStr = (restrict) ? "RESTRICT" : "CASCADE";

		String forceStr = (force) ? "FORCE" : "";

		retval = String.format("%s %s \"%s\" %s %s", "DROP",
				targetName, para, restrictStr,
				forceStr);

		return retval;
	}	
	
	public static String getDropDataServiceStmt(boolean restrict, boolean force) {
		return dataServiceDropSQLs[getDropStmtIndex(restrict, force)];
	}

	public static String getDropCatalogStmt(boolean restrict, boolean force) {
		return catalogDropSQLs[getDropStmtIndex(restrict, force)];
	}

	public static String getDropSchemaStmt(boolean restrict, boolean force) {
		return schemaDropSQLs[getDropStmtIndex(restrict, force)];
	}

	/**
	 * Restrict selects the first half of the array and force the even slot; for example,
	 * restrict=false and force=true gives 2 + 0 = 2.
	 */
	public static int getDropStmtIndex(boolean restrict, boolean force) {
		return ((restrict) ? 0 : 2) + ((force) ? 0 : 1);		
	}
	
	/**
	 * Both names are double-quote escaped, e.g. ("a", "b") → ALTER DATA SERVICE "a" RENAME TO "b".
	 */
	public static String constructDDLForRename(String dataServiceName, String newDataServiceName) {
		return String.format("%s DATA SERVICE \"%s\" RENAME TO \"%s\"", "ALTER", 
						Attr.escapeDoubleQuotes(dataServiceName), Attr.escapeDoubleQuotes(newDataServiceName));
	}
	
	public static List<String> constructDDLForEdit(IDataService ds) {
		return constructDDLForAddOrEdit(ds,false);
	}
	
	public static List<String> constructDDLForAdd(IDataService ds) {
		return constructDDLForAddOrEdit(ds,true);
	}	
	
	
	/**
	 * Returns one statement, or two when the option builder produced a separate drop list. Phrase
	 * order is fixed: TYPE, VERSION, CATALOG, DOMAIN, REGISTER, then OPTIONS. Each phrase starts
	 * with a space or is empty, so a create might read CREATE DATA SERVICE "x" TYPE ... VERSION
	 * '1' CATALOG "c" DOMAIN "d" REGISTER ALL VALIDATE YES {OPTIONS ...}.
	 */
	private static List<String> constructDDLForAddOrEdit(IDataService ds, boolean add) {
		List<String> allDdls = new ArrayList<String>();		
		StringBuilder buf = new StringBuilder();
		buf.append(String.format("%s DATA SERVICE \"%s\"" ,add?"CREATE":"ALTER", Attr.escapeDoubleQuotes(ds.getName())));
		buf.append(DataServiceDDLFactory.constructTypePhrase(ds,add));
		buf.append(DataServiceDDLFactory.constructVersionPhrase(ds));
		buf.append(DataServiceDDLFactory.constructCatalogPhrase(ds, add));		
		buf.append(DataServiceDDLFactory.constructDomainPhrase(ds));
		buf.append(DataServiceDDLFactory.constructRegisterPhrase(ds,add));		
		List<List<PropOption>> allOpts = constructOptionsDDLforAddOrEdit(ds,add);
		// More than one list means index 0 holds the old CONOPTS to drop; that ALTER is added only
		// when the list is non-empty and must precede the main statement. The main statement is
		// always added, even when it carries no options.
		if (allOpts.size() > 1 && !add) {
			StringBuilder dropBuf = new StringBuilder();
			dropBuf.append(String.format("%s DATA SERVICE \"%s\"" ,"ALTER", Attr.escapeDoubleQuotes(ds.getName())));
			if (allOpts.get(0).size() > 0) {
				dropBuf.append(String.format(" {OPTIONS %s}", PropertiesParser.toString(allOpts.get(0))));
				allDdls.add(StringUtils.trim(dropBuf.toString()));
			}
			if (allOpts.get(1).size() > 0) {
				buf.append(String.format(" {OPTIONS %s}", PropertiesParser.toString(allOpts.get(1))));
			}
			allDdls.add(StringUtils.trim(buf.toString()));
		} else {
			// Without a drop list, the single list holds every option change; the OPTIONS clause
			// is omitted when the list is empty.
			List<PropOption> opts = allOpts.get(0);
	   		if (opts.size() > 0) {
	   			buf.append(String.format(" {OPTIONS %s}", PropertiesParser.toString(opts)));
	   		}
	   		allDdls.add(StringUtils.trim(buf.toString()));
		}  		
   		return allDdls;
	}

	
	/**
	 * TYPE is written only on create, using the string form of the item type; ALTER never changes
	 * the type.
	 */
	private static String constructTypePhrase(IDataService ds, boolean add) {
		StringBuilder buf = new StringBuilder();
		if (add) {
			buf.append(wrapKeyValue("TYPE", ds.getItemType()));   			
		}
		return buf.toString();
	}
	
	
	private static String constructVersionPhrase(IDataService ds) {
		StringBuilder buf = new StringBuilder();
   		if (StringUtils.isNotEmpty(ds.getItemVer())) {
				buf.append(wrapKeyValueEscapeSQuotes("VERSION", ds.getItemVer()));  
   		}
		return buf.toString();
	}
	
	private static String constructDomainPhrase(IDataService ds) {
		StringBuilder buf = new StringBuilder();
		if (ds.hasDomain()) {
			buf.append(wrapKeyValueEscapeDQuotes("DOMAIN", ds.getDomain()));
		}
		return buf.toString();		
	}
	
	/**
	 * On create a non-empty main catalog is always written. On edit it is written only when it
	 * differs from the old catalog, so an unchanged catalog produces no CATALOG phrase.
	 */
	private static String constructCatalogPhrase(IDataService ds, boolean add) {
		StringBuilder buf = new StringBuilder();
   		String catalog = ds.getCatalog();
   		if (DataServiceUtils.hasMainCatalog(ds)&& StringUtils.isNotEmpty(catalog) &&
   			(add || !catalog.equals(ds.getOldCatalog()))) {  
   			buf.append(wrapKeyValueEscapeDQuotes("CATALOG", catalog));  
   		}
		return buf.toString();
	}
	
	/**
	 * Both flags give " REGISTER ALL VALIDATE YES". Verify alone gives " REGISTER () VALIDATE
	 * YES", so VALIDATE always follows a REGISTER keyword. Nothing is written on edit.
	 */
	private static StringBuilder constructRegisterPhrase(IDataService ds, boolean add) {
		StringBuilder regPhraseBuilder = new StringBuilder();  
		if (add && DataServiceUtils.shouldRegisterAllOnCreate(ds)) {
			regPhraseBuilder.append(wrapKeyValue("REGISTER", "ALL"));  					
		}
		if (add && DataServiceUtils.shouldVerifyOnCreate(ds)) {
			if (regPhraseBuilder.length() == 0 ) {					
				regPhraseBuilder.append(wrapKeyValue("REGISTER", "()"));
			}
			regPhraseBuilder.append(wrapKeyValue("VALIDATE", "YES") );
		}
		return regPhraseBuilder;
	}
	
	/**
	 * Upper-cases key names in place, descending into nested value lists at any depth; every entry
	 * is expected to carry a non-null ConfigValue.
	 */
	private static void upperCaseConfigValue(List<IConfigKeyValue> inCVL) {
		for (int i = 0; i < inCVL.size(); i++) {
			IConfigKeyValue ckv = inCVL.get(i);
			String kwn = ckv.getName();
			kwn = kwn.toUpperCase();
			ckv.setName(kwn);
			
			ConfigValue kv = ckv.getValue();
			List<IConfigKeyValue> kvl = kv.getValues();
			if (kvl != null) {
				// need recursion
				upperCaseConfigValue(kvl);
			}
		}
	}
	
	/**
	 * Applies the same in-place upper-casing to the top-level list, then recurses through
	 * upperCaseConfigValue.
	 */
	private static void upperCaseKeywords(ArrayList<IConfigKeyValue> inCKV) {
		
		for (int i = 0; i < inCKV.size(); i++) {
			
			IConfigKeyValue ckv = inCKV.get(i);
			String kwn = ckv.getName();
			kwn = kwn.toUpperCase();
			ckv.setName(kwn);
			
			ConfigValue kv = ckv.getValue();
			List<IConfigKeyValue> kvl = kv.getValues();
			if (kvl != null) {
				// need recursion
				upperCaseConfigValue(kvl);
			}
			
		}
	}	
	
	/***
	 * Construct a set of properties for ALTER DATA SERVICE statement for OPTS at varies levels.  
	 * If the default driver has changed, the old CONOPTS are returned first as a separate list to be dropped.
	 * @param ds
	 * @param add
	 * @return the drop options (if any) followed by the options to apply
	 */
	private static List<List<PropOption>>  constructOptionsDDLforAddOrEdit(IDataService ds, boolean add) {		

	   // Stays empty on create. On edit it also stays empty when the stored configuration fails to
	   // parse, so the new options are compared against nothing.
	   List<IConfigKeyValue> oldOptions = new ArrayList<IConfigKeyValue>();
	   List<List<PropOption>> allPos = new ArrayList<List<PropOption>>();
	   
	   try {
		   if (!add) {
			   oldOptions = PropertiesParser.parse(ds.getConfiguration());	   
		   } 
	   }
	   catch (BadFormatDataException ex1) {
		   // do nothing here.
	   }
	   ArrayList<IConfigKeyValue> newOptions = new ArrayList<IConfigKeyValue>();   
	   if (ds.getDataServiceProperties() != null) {
		   newOptions.addAll(ds.getDataServiceProperties());
	   }
	   
	   // Builds a nested CASE_SENSITIVITY entry with COLUMN and OBJECT set to "T" or "F".
	   if (ds.getIsSpecifyCaseSensitive()) {
			ConfigKeyValue ckv = new ConfigKeyValue("CASE_SENSITIVITY", new ArrayList<IConfigKeyValue>());
			ckv.getValue().getValues().add(new ConfigKeyValue("COLUMN",booleanToString(ds.getIsCaseSensitiveColumn())));
			ckv.getValue().getValues().add(new ConfigKeyValue("OBJECT",booleanToString(ds.getIsCaseSensitiveObject())));
			newOptions.add(ckv);
		} 
	   newOptions.addAll(convertDriverProperties(ds));   
		   
		// all keywords should be upper case
		upperCaseKeywords(newOptions);
	   
	   List<IConfigKeyValue> dropOldckv = new ArrayList<IConfigKeyValue>();
		   
	   
	   // For multi-driver types, only the first stored CONOPTS entry and the first DRIVER inside
	   // it are checked. Comparison is case-insensitive, and getDefaultDriver must be non-null
	   // when an old driver exists.
	   if (hasTwoWayConnect(ds.getItemType())) {   
			   // comparing default DRIVER with old one, only CONOPTS will be compared.	
			// if different, add the old one to be dropped first.
			 for (IConfigKeyValue ckv: oldOptions) {
				 if ("CONOPTS".equalsIgnoreCase(ckv.getName())) {
					 IConfigKeyValue oldDefaultDriver = null;
					 for (IConfigKeyValue tempCkv: ckv.getValue().getValues()) {
						 if ("DRIVER".equalsIgnoreCase(tempCkv.getName())) {
							 oldDefaultDriver = tempCkv;
							 break;
						 }
					 }
					 if (oldDefaultDriver != null && !ds.getDefaultDriver().equalsIgnoreCase(oldDefaultDriver.getValue().getValue())) {
						 // need to drop the default of oldDefaultDriver
						 dropOldckv.add(ckv);
					 }
					 break;
				 }
			 }
		   
	   } else if (isGenericSPDS(ds)) {
		   // move SCHEMA entries to the end of CONOPTS and re-encode passwords
		   parseSPDSOptions(oldOptions, add);
		   parseSPDSOptions(newOptions, add);
	   }
	   // The changed CONOPTS is taken out of the old options so the main comparison does not also
	   // produce a change for it. It is then compared against an empty list to form the separate
	   // drop list placed first in allPos.
	   if (dropOldckv.size() > 0) {
		   for (IConfigKeyValue ckv: dropOldckv) {
			   oldOptions.remove(ckv); 
		   }
		   // the drop options need to be dropped first then others added in separate statement.
		   List<PropOption> dropPos = PropertiesParser.compareArrayProps(new ArrayList<IConfigKeyValue>(), dropOldckv);
		   allPos.add(dropPos);
	   }
	   List<PropOption> pos = PropertiesParser.compareArrayProps(newOptions, oldOptions);
	   // Moves the default driver's CONOPTS change to the front of the main list.
	   adjustOrderForDefaultDriver(ds, pos);
	   
	   // LOCAL=1 is added only on create and is never compared against old options.
	   if (add && ds.getIsLocalDataSource()) {
		   pos.add(new PropOption(AlterOperation.ADD, new ConfigKeyValue("LOCAL", "1")));
	   }	
	   allPos.add(pos);
	   return allPos;
		 
	}
	
	/**
	 * Changes each CONOPTS value list in place. SCHEMA entries that have nested values are removed
	 * while iterating, through the iterator to avoid concurrent modification, converted, then
	 * appended at the end in their original order. For example, [DRIVER, SCHEMA a, PWD, SCHEMA b]
	 * becomes [DRIVER, PWD, a', b']. On edit, PWD values are also re-encoded.
	 */
	private static void parseSPDSOptions(List<IConfigKeyValue> options, Boolean isAdd) {
		for(IConfigKeyValue ckv: options) {
			 if ("CONOPTS".equalsIgnoreCase(ckv.getName()) && ckv.getValue().getValues() != null) {
				 List<IConfigKeyValue> list = ckv.getValue().getValues();
				 Iterator<IConfigKeyValue> iter = list.iterator();
				 List<IConfigKeyValue> schemalist = new ArrayList<IConfigKeyValue>();
				 while (iter.hasNext()) {
					 IConfigKeyValue optsCkv = iter.next();
					 if ("SCHEMA".equalsIgnoreCase(optsCkv.getName()) && optsCkv.getValue() != null &&
							 optsCkv.getValue().getValues() != null) {
						 // remove it from list;
						 schemalist.add(PropertiesParser.populateSchemaConfigKeyValue(optsCkv.getValue().getValues()));
						 iter.remove();
					 } else if (!isAdd && "PWD".equalsIgnoreCase(optsCkv.getName()) && optsCkv.getValue() != null &&
							 optsCkv.getValue().getValue() != null) {
						 optsCkv.getValue().setValue(encodingSPDSPassword(optsCkv.getValue().getValue()));
					 }
				 }
				 if (schemalist.size() > 0) {
					 list.addAll(schemalist);
				 }
			 }
		 }
		
	}
	
	/**
	 * Derives the encoding algorithm index from the low bits of characters 1, 3, 5 and 7.
	 * @param value
	 * @return the index, or -1 if the value is shorter than 8 characters
	 */
	protected static int getAlgorithmEncodingIndex(String value) {
		// Each character is cast to byte and only its lowest bit is kept, so the result is always
		// from 0 to 15. If characters 1, 3, 5 and 7 have odd, even, odd and odd codes, the bits
		// are 1, 0, 1, 1, giving 8 + 0 + 2 + 1 = 11.
		int retval = -1;
		if(value.length() >= 8) {
			byte char1 = (byte)value.charAt(1);
			byte char3 = (byte)value.charAt(3);
			byte char5 = (byte)value.charAt(5);
			byte char7 = (byte)value.charAt(7);
			byte one = 0x01;
			retval = ((char1&one)<<3) | ((char3&one)<<2) | ((char5&one)<<1) | ((char7&one));
		}
		return retval;
	}
	
	/**
	 * Replaces the 8-character algorithm prefix with its encoding token and wraps the result in single quotes.
	 * @param pwd
	 * @return the re-encoded password, or the input if the algorithm is unknown
	 */
	protected static String encodingSPDSPassword(String pwd) {
		
		String retval = null;
		
		if (pwd != null) {
			// Passwords shorter than 8 characters give -1, and -1 is not a key in the map, so they
			// fall through unchanged. A null input returns null.
			String prefix = ENCODING_MAP.get(getAlgorithmEncodingIndex(pwd));
			if(prefix != null) {
				// For a 12-character password with a mapped index, the result is a quote, the
				// token, the last 4 characters, and a closing quote.
				retval = "'" + prefix + pwd.substring(PASSWORD_ALG_PREFIX_INDEX) + "'";
			} else {
				retval = pwd;
			}
		}
			
		return retval;
	}
	
	/**
	 * have more than one drivers
	 * @param st
	 * @return
	 */
	private static Boolean hasTwoWayConnect(ServiceType st) {
		boolean result = false;
		
		// Exactly eight types return true; any other type, including GENERIC, returns false.
		switch (st) {
			case ORACLE:
			case NETEZZA:
			case GREENPLUM:
			case POSTGRES:
			case TERADATA:
			case DB2UNXPC:
			case HIVE:
			case SAPHANA:
				result = true;
		  break;
			default:
				result = false;
		  break;
		}
		
		return result;
	}
	
	private static Boolean isGenericSPDS(IDataService ds) {
		// True only for GENERIC services whose default driver equals SDPS_DRIVER, ignoring case.
		return ((ServiceType.GENERIC == ds.getItemType()) && StringUtils.isNotEmpty(ds.getDefaultDriver()) && (SDPS_DRIVER.equalsIgnoreCase(ds.getDefaultDriver())));
	}
	
	/**
	 * Convert driverProperties to one CONOPTS IConfigKeyValue object per driver.
	 * @param ds
	 * @return
	 */
	private static List<IConfigKeyValue> convertDriverProperties(IDataService ds) {
		ArrayList<IConfigKeyValue> driverOptions  = new ArrayList<IConfigKeyValue>(); 
		// Creates one CONOPTS entry per outer map entry, even when it holds no options. The outer
		// key is not written into the entry.
		for (Entry<String, Map<String, ArrayList<ConfigValue>>> entry : ds.getDriverProperties().entrySet()) {
			ArrayList<IConfigKeyValue> driverOpts = new ArrayList<IConfigKeyValue>();
			for (Entry<String, ArrayList<ConfigValue>> subEntryArray: entry.getValue().entrySet()) {
				// A key with several values becomes several entries with the same name, e.g. X →
				// [v1, v2] yields X=v1 and X=v2. Keys with null or empty lists are skipped.
				if (subEntryArray.getValue() != null && subEntryArray.getValue().size() > 0) {
					for (ConfigValue subcv: subEntryArray.getValue()){
						driverOpts.add(new ConfigKeyValue(subEntryArray.getKey(), subcv));
					}
				}					
			}
			driverOptions.add(new ConfigKeyValue("CONOPTS", driverOpts));			
		}
		return driverOptions;
	}
	
	/**
	 * Only the first PropOption whose value is a CONOPTSConfigKeyValue with a matching driver
	 * (ignoring case) is moved; the rest keep their relative order. For example, [A, B, D] with D
	 * as default becomes [D, A, B]. Nothing changes if the default driver is empty or not found.
	 */
	private static void adjustOrderForDefaultDriver(IDataService ds, List<PropOption> pos){
		
		String driver = ds.getDefaultDriver();
		if (StringUtils.isNotEmpty(driver)) {	
			PropOption defalutDriverPO = null;
			for (PropOption po: pos) {
				IConfigKeyValue ckv = po.getValue();
				if (ckv instanceof CONOPTSConfigKeyValue) {
					if (driver.equalsIgnoreCase(((CONOPTSConfigKeyValue) ckv).getDriver())) {
						defalutDriverPO = po;
						break;
					}			
				}				
			}
			if (defalutDriverPO != null) {
				pos.remove(defalutDriverPO);
				pos.add(0, defalutDriverPO);
			}
		}   	
	}
	
	protected static String booleanToString(boolean flag) {
		return (flag) ? "T" : "F";
	}
		
	/**
	 * The leading space lets phrases be appended directly after the statement head. The value is
	 * rendered with %s, so a null value prints as "null".
	 */
	protected static String wrapKeyValue(String key, Object value) {
		return String.format(" %s %s", key ,value);							   
	}	   	
	
	private static String wrapKeyValueEscapeDQuotes(String key, String value) {
		return String.format(" %s \"%s\"", key, Attr.escapeDoubleQuotes(value));							   
	}
	
	/**
	 * Single-quoted form used for VERSION; escaping is done by Attr.escapeStringValue.
	 */
	private static String wrapKeyValueEscapeSQuotes(String key, String value) {
		return String.format(" %s '%s'", key ,Attr.escapeStringValue(value));							   
	}	
	
	/**
	 * Catalog names are double-quote escaped and comma-separated. For example, "ds" with [a, b]
	 * gives ALTER DATA SERVICE "ds" REGISTER ("a", "b") VALIDATE YES; an empty list gives REGISTER
	 * () VALIDATE YES.
	 */
	public static String constructDDLForRegisterSpecifiedCatalogs(String dataServiceName, List<String> catalogs) {
		StringBuilder retval = new StringBuilder(String.format("%s DATA SERVICE \"%s\" REGISTER (","ALTER", 
				Attr.escapeDoubleQuotes(dataServiceName)));
		
		for ( int i = 0; i < catalogs.size(); i++ ) {
			String catName = Attr.escapeDoubleQuotes(catalogs.get(i));
			
			if ( i > 0 )
				retval.append(", ");
			retval.append ( String.format("\"%s\"", catName) );
		}
		
		retval.append(") VALIDATE YES");
				
		return retval.toString();
	}

}
