/*
 * Builds the SQL text for data services, catalogs and schemas. The SELECT and rename constants
 * hold `%s` placeholders that callers fill with `String.format`. The DROP templates are built
 * once, when the class loads, into four-entry arrays, and `getDropStmtIndex` picks the entry from
 * the restrict and force flags. CREATE and ALTER DATA SERVICE statements are assembled in a fixed
 * order: the TYPE, VERSION, CATALOG, DOMAIN and REGISTER phrases, then an OPTIONS block. That
 * block comes from comparing the service's new options with its old parsed configuration. When an
 * edit finds the default driver changed, two statements come back, and the one holding the old
 * connection options comes first.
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
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Builds the SQL queries and DDL statements used for data services, catalogs and schemas.
 */
public final class DataServiceDDLFactory {
	private DataServiceDDLFactory() {};
	
	/**
	 * Maps a service type to connection-option text and is filled once in the static block below.
	 * `get` returns null for any type not put there.
	 */
	public static final Map<ServiceType, String> DRIVER_OPTS_KEYS = new HashMap<ServiceType, String>();
	static {
		DRIVER_OPTS_KEYS.put(ServiceType.BASE, "CONOPTS=(DRIVER={BASE};)");
		DRIVER_OPTS_KEYS.put(ServiceType.MDS, "CONOPTS=(IDCASE={SENSITIVE};DRIVER={MDS})");
		DRIVER_OPTS_KEYS.put(ServiceType.SASHDAT, Keywords.SASHDAT_DRIVER_CON_OPTS);
	}

	/**
	 * Takes one placeholder, the data service name. Ordering by SEQUENCE returns the stored DATA
	 * pieces in the order they were saved.
	 */
	public static final String DATASERVICE_CONFIGURATION_SELECT_SQL = "SELECT DATA FROM CONFIG_DATA_SERVICES WHERE DATA_SERVICE_NAME = '%s' ORDER BY SEQUENCE ASC";
	
	/**
	 * Return all data services, catalogs and configurations.
	 */
	public static final String DATASERVICES_SELECT_SQL =
		"SELECT   A.DATA_SERVICE_NAME, A.DOMAIN, A.TYPE, A.VERSION,          B.DATA_SERVICE_NAME, B.DATA, B.SEQUENCE,          C.DATA_SERVICE_NAME, C.CATALOG_NAME FROM     Data_Services A    LEFT OUTER JOIN Config_Data_Services B                 ON A.DATA_SERVICE_NAME = B.DATA_SERVICE_NAME    LEFT OUTER JOIN Catalogs C                 ON A.DATA_SERVICE_NAME = C.DATA_SERVICE_NAME ORDER BY A.DATA_SERVICE_NAME, B.SEQUENCE";
	
	/**
	 * Return a single data service, catalogs and configurations.
	 */
	public static final String DATASERVICE_SELECT_SQL =
		"SELECT   A.DATA_SERVICE_NAME, A.DOMAIN, A.TYPE, A.VERSION,          B.DATA_SERVICE_NAME, B.DATA, B.SEQUENCE,          C.DATA_SERVICE_NAME, C.CATALOG_NAME FROM     Data_Services A    LEFT OUTER JOIN Config_Data_Services B                 ON A.DATA_SERVICE_NAME = B.DATA_SERVICE_NAME    LEFT OUTER JOIN Catalogs C                 ON A.DATA_SERVICE_NAME = C.DATA_SERVICE_NAME WHERE    A.DATA_SERVICE_NAME = '%s' ORDER BY A.DATA_SERVICE_NAME, B.SEQUENCE";
	
	/**
	 * Return all catalogs and configurations for a data service.
	 */
	public static final String CATALOGS_SELECT_SQL =
		"SELECT   A.CATALOG_NAME, A.DATA_SERVICE_NAME, A.NATIVE_CATALOG_NAME,          B.CATALOG_NAME, B.DATA, B.SEQUENCE FROM     Catalogs A LEFT OUTER JOIN Config_Catalogs B ON A.CATALOG_NAME = B.CATALOG_NAME WHERE    A.DATA_SERVICE_NAME = '%s' ORDER BY A.CATALOG_NAME, B.SEQUENCE";

	/**
	 * Return a single catalog and configurations.
	 */
	public static final String CATALOG_SELECT_SQL =
		"SELECT   A.CATALOG_NAME, A.DATA_SERVICE_NAME, A.NATIVE_CATALOG_NAME,          B.CATALOG_NAME, B.DATA, B.SEQUENCE FROM     Catalogs A LEFT OUTER JOIN Config_Catalogs B ON A.CATALOG_NAME = B.CATALOG_NAME WHERE    A.CATALOG_NAME = '%s'";

	/**
	 * Return all schemas and configurations for a catalog.
	 */
	public static final String SCHEMAS_SELECT_SQL =
		"SELECT   A.SCHEMA_NAME, A.CATALOG_NAME, A.USER_NAME,          B.SCHEMA_NAME, B.CATALOG_NAME, B.DATA, B.SEQUENCE FROM     Schemas A      LEFT OUTER JOIN Config_Schemas B      ON (A.SCHEMA_NAME = B.SCHEMA_NAME) AND (A.CATALOG_NAME = B.CATALOG_NAME) WHERE    A.CATALOG_NAME = '%s' ORDER BY A.SCHEMA_NAME, B.SEQUENCE";

	/**
	 * Return a single schema and configurations, with the data service of its catalog.
	 */
	public static final String SCHEMA_SELECT_SQL =
		"SELECT   A.SCHEMA_NAME, A.CATALOG_NAME, A.USER_NAME,          B.SCHEMA_NAME, B.CATALOG_NAME, B.DATA, B.SEQUENCE, \t\t C.DATA_SERVICE_NAME FROM     CATALOGS C, Schemas A      LEFT OUTER JOIN Config_Schemas B      ON (A.SCHEMA_NAME = B.SCHEMA_NAME) AND (A.CATALOG_NAME = B.CATALOG_NAME) WHERE    A.CATALOG_NAME = '%s' AND A.SCHEMA_NAME = '%s' AND C.CATALOG_NAME = A.CATALOG_NAME ORDER BY A.SCHEMA_NAME, B.SEQUENCE";
	
	/**
	 * Both names go inside double quotes as given, so a name containing a double quote must be
	 * escaped first, the way `constructDDLForRename` does it.
	 */
	public static final String CATALOG_RENAME_SQL =
		"ALTER CATALOG \"%s\" RENAME TO \"%s\"" ;
	

	// DROP statement templates, indexed by getDropStmtIndex
	private static String[] dataServiceDropSQLs = new String[] {
	    constructDDLForDeleteDS(true, true),
	    constructDDLForDeleteDS(true, false),
	    constructDDLForDeleteDS(false, true),
	    constructDDLForDeleteDS(false, false)
	};

	/**
	 * Entries follow the same flag order as the data service array: (true,true) at 0, (true,false)
	 * at 1, (false,true) at 2, (false,false) at 3. That is the order `getDropStmtIndex` computes.
	 */
	private static String[] catalogDropSQLs = new String[] {
	    constructDDLForDeleteCatalog(true, true),
	    constructDDLForDeleteCatalog(true, false),
	    constructDDLForDeleteCatalog(false, true),
	    constructDDLForDeleteCatalog(false, false)
	};

	/**
	 * Each schema template has two placeholders, and the statement quotes them as a dotted pair,
	 * "x"."y".
	 */
	private static String[] schemaDropSQLs = new String[] {
	    constructDDLForDeleteSchema(true, true),
	    constructDDLForDeleteSchema(true, false),
	    constructDDLForDeleteSchema(false, true),
	    constructDDLForDeleteSchema(false, false)
	};

	/**
	 * Get DROP data service DDL template.
	 * @param restrict restricted or cascade.
	 * @param force whether to add FORCE.
	 * @return DDL string.
	 */
	public static String constructDDLForDeleteDS(boolean restrict, boolean force) {
		// The result is still a template; for example, restrict=true and force=true give `DROP
		// DATA SERVICE "%s" RESTRICT FORCE`.
		return constructDDLForDelete("DATA SERVICE", "%s", restrict, force) ;
	}
	
	/**
	 * Get DROP catalog DDL template.
	 * @param restrict restricted or cascade.
	 * @param force whether to add FORCE.
	 * @return DDL string.
	 */
	public static String constructDDLForDeleteCatalog(boolean restrict, boolean force) {
		return constructDDLForDelete("CATALOG", "%s", restrict, force) ;
	}
	
	/**
	 * Get DROP schema DDL template.
	 * @param restrict restricted or cascade.
	 * @param force whether to add FORCE.
	 * @return DDL string.
	 */
	public static String constructDDLForDeleteSchema(boolean restrict, boolean force) {
		// Passing `%s"."%s` as the name produces the quoted pair `"%s"."%s"` once it is wrapped in
		// the outer quotes.
		return constructDDLForDelete("SCHEMA", "%s\".\"%s", restrict, force) ;
	}

	/**
	 * Construct DDL for DELETE.
	 * @param targetName either schema, catalog or data service
	 * @param para name placeholder put inside the quotes
	 * @param restrict restricted or cascade.
	 *        restricted - will return a failure if there are any referencing objects
	 *        cascade    - will also delete the referencing objects
	 * @param force whether to add FORCE.
	 * @return DDL string.
	 */
	public static String constructDDLForDelete(String targetName, String para, boolean restrict, boolean force) {
		String retval = null;
		
		String restrictStr = restrict ? "RESTRICT" : "CASCADE";
		String forceStr = force?"FORCE":"";
		// The name placeholder is copied in literally and is not formatted here. When force is
		// false, the empty FORCE slot leaves a trailing space, as in `DROP CATALOG "%s" CASCADE `.
		retval = String.format("%s %s \"%s\" %s %s", "DROP", targetName, para, restrictStr, forceStr);
		
		return retval;
	}

	/**
	 * Returns one of the prebuilt templates, and the caller fills its placeholder.
	 */
	public static String getDropDataServiceStmt(boolean restrict, boolean force) {
	    return dataServiceDropSQLs[getDropStmtIndex(restrict, force)];
	}

	public static String getDropCatalogStmt(boolean restrict, boolean force) {
	    return catalogDropSQLs[getDropStmtIndex(restrict, force)];
	}

	public static String getDropSchemaStmt(boolean restrict, boolean force) {
	    return schemaDropSQLs[getDropStmtIndex(restrict, force)];
	}

	public static int getDropStmtIndex(boolean restrict, boolean force) {
	    // Restrict picks the first or second pair and force picks within the pair. For example,
	    // restrict=false and force=true give 2+0=2, the entry built with (false,true).
	    return (restrict ? 0 : 2) + (force ? 0 : 1);
	}

	public static String constructDDLForRename(String dataServiceName, String newDataServiceName) {
		// Both names are escaped, so an embedded double quote cannot end the quoted identifier
		// early.
		return String.format("%s DATA SERVICE \"%s\" RENAME TO \"%s\"", "ALTER", Attr.escapeDoubleQuotes(dataServiceName), Attr.escapeDoubleQuotes(newDataServiceName));
	}
	
	/**
	 * Edit mode omits TYPE and REGISTER and compares the options against the stored configuration.
	 */
	public static List<String> constructDDLForEdit(IDataService ds) {
		return constructDDLForAddOrEdit(ds, false);
	}
	
	/**
	 * @param ds data service.
	 * @return DDL statements.
	 */
	public static List<String> constructDDLForAdd(IDataService ds) {
		return constructDDLForAddOrEdit(ds, true);
	}
	
	/**
	 * @param ds data service.
	 * @param add true to create, false to alter.
	 * @return DDL statements.
	 */
	private static List<String> constructDDLForAddOrEdit(IDataService ds, boolean add) {
		List<String> allDdls = new ArrayList<String>();
		StringBuilder buf = new StringBuilder();
		
		// Each phrase method returns either an empty string or text that starts with a space, so
		// the phrases concatenate directly. For example, a create might read `CREATE DATA SERVICE
		// "x" TYPE T VERSION 'v' CATALOG "c"`.
		buf.append(String.format("%s DATA SERVICE \"%s\"", add?"CREATE":"ALTER",  Attr.escapeDoubleQuotes(ds.getName())));
		buf.append(constructTypePhrase(ds, add));
		buf.append(constructVersionPhrase(ds));
		buf.append(constructCatalogPhrase(ds, add));
		buf.append(constructDomainPhrase(ds));
		buf.append(constructRegisterPhrase(ds, add));

		// Construct options
		List<List<PropOption>> allOpts = constructOptionsDDLforAddOrEdit(ds, add);
		// Two option lists exist only when the old connection options are being dropped after a
		// driver change, so in practice this branch runs only for edits. List 0 holds that drop
		// and list 1 holds everything else.
		if(allOpts.size() >  1 && !add) { // edit 2 options sets
			StringBuilder dropBuf = new StringBuilder();
			dropBuf.append(String.format("%s DATA SERVICE \"%s\"", "ALTER",  Attr.escapeDoubleQuotes(ds.getName())));
			if(allOpts.get(0).size() > 0) {
				dropBuf.append(String.format(" {OPTIONS %s}", PropertiesParser.toString(allOpts.get(0)))); // drop options
				// The drop statement goes in first so it precedes the main ALTER. If its list is
				// empty, only the main statement is returned.
				allDdls.add(StringUtils.trim(dropBuf.toString()));
			}
			if(allOpts.get(1).size() > 0) {
				buf.append(String.format(" {OPTIONS %s}", PropertiesParser.toString(allOpts.get(1)))); // add/update options
			}
			// The main statement is always added, even when it carries no OPTIONS block.
			allDdls.add(StringUtils.trim(buf.toString()));
		}
		else { // single option set
			// On this path the single list is the general comparison result.
			List<PropOption> opts = allOpts.get(0);
			if(opts.size() > 0) {
				buf.append(String.format(" {OPTIONS %s}", PropertiesParser.toString(opts))); // add or update options
			}
			allDdls.add(StringUtils.trim(buf.toString()));
		}
		return allDdls;
	}

	private static String constructTypePhrase(IDataService ds, boolean add) {
		StringBuilder buf = new StringBuilder();
		if(add) {
			// TYPE is written only on create, as the `toString` of the item type.
			buf.append(wrapKeyValue("TYPE", ds.getItemType()));
		}
		return buf.toString();
	}

	private static String constructVersionPhrase(IDataService ds) {
		StringBuilder buf = new StringBuilder();
		// A null or empty version leaves the phrase out entirely. When present, the value sits in
		// single quotes and is escaped with `escapeStringValue`.
		if(StringUtils.isNotEmpty(ds.getItemVer())) {
			buf.append(wrapKeyValueEscapeSQuotes("VERSION", ds.getItemVer()));
		}		
		return buf.toString();
	}

	private static String constructDomainPhrase(IDataService ds) {
		StringBuilder buf = new StringBuilder();
		if(ds.hasDomain()) {
			buf.append(wrapKeyValueEscapeDQuotes("DOMAIN", ds.getDomain()));
		}
		return buf.toString();
	}


	private static String constructCatalogPhrase(IDataService ds, boolean add) {
		StringBuilder buf = new StringBuilder();
		// only services with a main catalog get a named catalog; on edit only when it changed
		String catalog = ds.getCatalog();
		if(DataServiceUtils.hasMainCatalog(ds) && StringUtils.isNotEmpty(catalog)) {
			// If the old catalog is null, `equals` returns false, so an edit still writes the
			// CATALOG phrase.
			if (add || (!catalog.equals(ds.getOldCatalog())))
				buf.append(wrapKeyValueEscapeDQuotes("CATALOG", catalog));
		}
		return buf.toString();
	}

	private static StringBuilder constructRegisterPhrase(IDataService ds, boolean add) {
		// some service types register all catalogs
		StringBuilder registerPhraseBuilder = new StringBuilder();
		// Types that appear in both `DataServiceUtils` lists get ` REGISTER ALL VALIDATE YES`.
		// MDS, ODBC and GENERIC appear only in the verify list and get ` REGISTER () VALIDATE
		// YES`.
		if(add && DataServiceUtils.shouldRegisterAllOnCreate(ds)) {
			registerPhraseBuilder.append(wrapKeyValue("REGISTER", "ALL"));
		}
		// some service types are validated on creation
		if(add && DataServiceUtils.shouldVerifyOnCreate(ds)) {
			// An empty REGISTER list is added so that VALIDATE always follows a REGISTER clause.
			if(registerPhraseBuilder.length() == 0) {
				registerPhraseBuilder.append(wrapKeyValue("REGISTER", "()"));
			}
			registerPhraseBuilder.append(wrapKeyValue("VALIDATE", "YES"));
		}
		
		return registerPhraseBuilder;
	}

	private static List<List<PropOption>> constructOptionsDDLforAddOrEdit(IDataService ds, boolean add) {
		List<IConfigKeyValue> oldOptions = new ArrayList<IConfigKeyValue>();
		// On create the old options stay empty. On edit a parse failure also leaves them empty, so
		// every new option is compared against nothing.
		try {
			if(!add) {
				oldOptions = PropertiesParser.parse(ds.getConfiguration());
			}
		}
		catch (BadFormatDataException ignore) {}
		ArrayList<IConfigKeyValue> newOptions = new ArrayList<IConfigKeyValue>();
		if(ds.getDataServiceProperties() != null) {
			newOptions.addAll(ds.getDataServiceProperties());
		}
		// Written as a nested CASE_SENSITIVITY option whose COLUMN and OBJECT values are T or F.
		if(ds.getIsSpecifyCaseSensitive()) {
			ConfigKeyValue ckv = new ConfigKeyValue("CASE_SENSITIVITY", new ArrayList<IConfigKeyValue>());
			ckv.getValue().getValues().add(new ConfigKeyValue("COLUMN", booleanToString(ds.getIsCaseSensitiveColumn())));
			ckv.getValue().getValues().add(new ConfigKeyValue("OBJECT", booleanToString(ds.getIsCaseSensitiveObject())));
			newOptions.add(ckv);
		}
		// Driver options are appended after the other options, one CONOPTS entry per driver-map
		// entry.
		newOptions.addAll(convertDriverProperties(ds));
		List<IConfigKeyValue> dropOldckv = new ArrayList<IConfigKeyValue>();
		// drop the old connection options when the default driver changed
		if (hasTwoWayConnect(ds.getItemType())) {
			// Only the first CONOPTS entry among the old options is examined, because of the break
			// after the check.
			for(IConfigKeyValue ckv : oldOptions) {
				if("CONOPTS".equalsIgnoreCase(ckv.getName())) {
					IConfigKeyValue oldDefaultDriver = null;
					for(IConfigKeyValue tempCkv : ckv.getValue().getValues()) {
						if("DRIVER".equalsIgnoreCase(tempCkv.getName())) {
							oldDefaultDriver = tempCkv;
							break;
						}
					}
					// Drops only when the old entry has a DRIVER value and it differs from the
					// current default driver, ignoring case.
					if(oldDefaultDriver!=null && !ds.getDefaultDriver().equalsIgnoreCase(oldDefaultDriver.getValue().getValue())) {
						dropOldckv.add(ckv);
					}
					break;
				}
			}
		}
		
		List<List<PropOption>> allPos = new ArrayList<List<PropOption>>();
		if(dropOldckv.size() >0) {// means driver changed
			for(IConfigKeyValue ckv:dropOldckv) {
				// The dropped entry is removed from the old list so that the main comparison only
				// sees the options that remain.
				oldOptions.remove(ckv);
			}
			// Comparing an empty new list against the dropped entries builds the separate option
			// list for the first statement.
			List<PropOption> dropPos = PropertiesParser.compareProps(new ArrayList<IConfigKeyValue>(), dropOldckv);
			allPos.add(dropPos);
		}
		List<PropOption> pos = PropertiesParser.compareProps(newOptions, oldOptions);
		// The default driver's entry is moved to the front of the list before it is stored.
		adjustOrderForDefaultDriver(ds, pos);
		// For data service first created, need to add LOCAL option for localdb-based ds
		if(add && ds.getIsLocalDataSource()) {
			// LOCAL is added after the reordering, so on create it is the last option.
			pos.add(new PropOption(AlterOperation.ADD, new ConfigKeyValue("LOCAL", "1")));
		}
		// The main list is always the last element: index 0 when alone, index 1 after a drop list.
		allPos.add(pos);
		return allPos;
	}

	/**
	 * Only these eight types go through the old-driver check. The boxed result unboxes when used
	 * in a condition.
	 */
	private static Boolean hasTwoWayConnect(ServiceType st) {
		boolean result = false;
		// Two-way connection service types
		switch(st) {
		case TERADATA:
		case SAPHANA:
		case POSTGRES:
		case ORACLE:
		case NETEZZA:
		case GREENPLUM:
		case DB2UNXPC:
		case HIVE:
			result = true;
			break;
		default:
			result = false;
			break;
		}
		return result;
	}
	
	private static List<IConfigKeyValue> convertDriverProperties(IDataService ds) {
		ArrayList<IConfigKeyValue> driverOptions = new ArrayList<IConfigKeyValue>();
		// The inner map's entries become the nested values of one CONOPTS option, in the map's
		// iteration order.
		for(Map.Entry<String, Map<String, ConfigValue>> entry : ds.getDriverProperties().entrySet()) {
			ArrayList<IConfigKeyValue> driverOpts = new ArrayList<IConfigKeyValue>();
			for(Map.Entry<String, ConfigValue> subEntry : entry.getValue().entrySet()) {
				driverOpts.add(new ConfigKeyValue(subEntry.getKey(), subEntry.getValue()));
			}
			driverOptions.add(new ConfigKeyValue("CONOPTS", driverOpts));
		}
		return driverOptions;
	}
	
	private static void adjustOrderForDefaultDriver(IDataService ds, List<PropOption> pos) {
		String driver = ds.getDefaultDriver();
		if(StringUtils.isNotEmpty(driver)) {
			PropOption defalutDriverPO = null;
			for(PropOption po : pos) {
				IConfigKeyValue ckv = po.getValue();
				// Only CONOPTS entries whose driver matches the default, ignoring case, qualify,
				// and the first match wins.
				if(ckv instanceof CONOPTSConfigKeyValue && driver.equalsIgnoreCase(((CONOPTSConfigKeyValue)ckv).getDriver())) {
					defalutDriverPO = po;
					break;
				}
			}
			if(defalutDriverPO!=null) {
				// Removing and then reinserting at the front keeps the other entries in order; for
				// example, [A, B, D] with D matching becomes [D, A, B].
				pos.remove(defalutDriverPO);
				pos.add(0, defalutDriverPO);
			}
		}
	}
	
	protected static String booleanToString(boolean flag) {
		return flag?"T":"F";
	}
	
	protected static String wrapKeyValue(String key, Object value) {
		// The leading space lets phrases be appended without separators, and the value is written
		// through its `toString`.
		return String.format(" %s %s", key, value);
	}

	private static String wrapKeyValueEscapeDQuotes(String key, String value) {
		return String.format(" %s \"%s\"", key, Attr.escapeDoubleQuotes(value));
	}

	private static String wrapKeyValueEscapeSQuotes(String key, String value) {
		return String.format(" %s '%s'", key, Attr.escapeStringValue(value));
	}

	
	/**
	 * Construct DDL for Register Specified Catalogs
	 * @param dataServiceName name of the dataservice
	 * @param catalogs list of catalogs to register
	 * @return DDL string.
	 */
	public static String constructDDLForRegisterSpecifiedCatalogs(String dataServiceName, List<String> catalogs) {
		// Each catalog is quoted and escaped, and entries after the first are joined with ", ".
		// For example, "ds" with ["a","b"] gives `ALTER DATA SERVICE "ds" REGISTER ("a", "b")
		// VALIDATE YES`, and an empty list gives `REGISTER ()`.
		StringBuilder retval = new StringBuilder(String.format("%s DATA SERVICE \"%s\" REGISTER (", "ALTER",  Attr.escapeDoubleQuotes(dataServiceName)));
		
		for(int i = 0; i < catalogs.size(); i++) {
			String catName = Attr.escapeDoubleQuotes(catalogs.get(i));
			
			if(i > 0) 
				retval.append(", ");
			
			retval.append(String.format("\"%s\"", catName));
		}
		retval.append(") VALIDATE YES");
		return retval.toString();
	}
	
}
