/*
 * Builds the SQL text that a federation server is sent to read cache metadata and to create,
 * validate, drop, refresh, enable, disable or purge caches. Every method is static and returns a
 * string. The two SELECT templates take catalog, schema and object values through
 * Attr.formatStringValues. The DDL builders quote three-part names with Attr.escapeDoubleQuotes
 * and log the result with FsUtils.debugPrintln. constructDDLForCreateCache assembles its optional
 * clauses in a fixed order using translateClausesToDDL, and constructDDLForValidateCreateCache
 * reuses it after changing the cache it is given.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.CacheDefinitionClause;
import com.ralnoro.svcs.dm.fsadmin.client.model.ConfigKeyValue;
import com.ralnoro.svcs.dm.fsadmin.client.model.ICache;
import com.ralnoro.svcs.dm.fsadmin.client.util.Attr;
import com.ralnoro.svcs.dm.fsadmin.server.util.FsUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * 
 * This class contains a series of class methods to generate DDL for Cache
 * operations.
 * 
 */

public final class CacheDDLFactory {

	/**
	 * Private so the class cannot be instantiated; it only holds static builders.
	 */
	private CacheDDLFactory() {

	}

	// Template for presenting Cache metadata joined with its messages.
	private static final String GET_FED_SERVER_CACHE_TEMPLATE = "SELECT c."
			+ FsUtils.dQ("catalog_name")
			+ ", c."
			+ FsUtils.dQ("schema_name")
			+ ", c."
			+ FsUtils.dQ("object_name")
			+ ", c."
			+ FsUtils.dQ("cache_status")
			+ ", c."
			+ FsUtils.dQ("start_ts")
			+ ", c."
			+ FsUtils.dQ("end_ts")
			+ ", c."
			+ FsUtils.dQ("message_id")
			+ ", c."
			+ FsUtils.dQ("num_rows")
			+ ", c."
			+ FsUtils.dQ("num_bytes")
			+ ", c."
			+ FsUtils.dQ("user_name")
			+ ", m."
			+ FsUtils.dQ("message_id")
			+ ", m."
			+ FsUtils.dQ("data")
			+ ", m."
			+ FsUtils.dQ("sequence")
			+ ", m."
			+ FsUtils.dQ("message_num")
			+ " FROM CACHES c LEFT OUTER JOIN MESSAGES m ON c.message_id = m.message_id WHERE catalog_name = '%s' AND schema_name = '%s' AND object_name = '%s' ORDER BY c.start_ts asc, c.message_id, m.sequence";

	/**
	 * Same columns, join and order as the template above. The only difference is that object_name
	 * is compared after UPPER on both sides, so "Test" matches a stored "TEST". Catalog and schema
	 * still have to match exactly. The LEFT OUTER JOIN keeps caches that have no message, with the
	 * m columns null. The ORDER BY returns the message rows of one cache run together, in sequence
	 * order.
	 */
	private static final String GET_FED_SERVER_CACHE_TEMPLATE_CI = "SELECT c."
			+ FsUtils.dQ("catalog_name")
			+ ", c."
			+ FsUtils.dQ("schema_name")
			+ ", c."
			+ FsUtils.dQ("object_name")
			+ ", c."
			+ FsUtils.dQ("cache_status")
			+ ", c."
			+ FsUtils.dQ("start_ts")
			+ ", c."
			+ FsUtils.dQ("end_ts")
			+ ", c."
			+ FsUtils.dQ("message_id")
			+ ", c."
			+ FsUtils.dQ("num_rows")
			+ ", c."
			+ FsUtils.dQ("num_bytes")
			+ ", c."
			+ FsUtils.dQ("user_name")
			+ ", m."
			+ FsUtils.dQ("message_id")
			+ ", m."
			+ FsUtils.dQ("data")
			+ ", m."
			+ FsUtils.dQ("sequence")
			+ ", m."
			+ FsUtils.dQ("message_num")
			+ " FROM CACHES c LEFT OUTER JOIN MESSAGES m ON c.message_id = m.message_id WHERE catalog_name = '%s' AND schema_name = '%s' AND UPPER(object_name) = UPPER('%s') ORDER BY c.start_ts asc, c.message_id, m.sequence";

	public static String constructDDLForGetCache(String catalogName,
			String schemaName, String objectName) {

		// The three values are put, in order, into the '%s' slots for catalog, schema and object
		// name.
		return Attr.formatStringValues(GET_FED_SERVER_CACHE_TEMPLATE,
				catalogName, schemaName, objectName);
	}
	
	//Variation of above allowing CI usage
	public static String constructDDLForGetCacheCI(String catalogName,
			String schemaName, String objectName) {

		return Attr.formatStringValues(GET_FED_SERVER_CACHE_TEMPLATE_CI,
				catalogName, schemaName, objectName);
	}

	/**
	 * Returns an empty string for a null or empty list, so callers can append the result without
	 * checking. Otherwise it adds a leading space, the keyword, and the clauses separated by ", ".
	 * For example, "BEFORE" with clauses a and b gives " BEFORE a, b".
	 */
	private static String translateClausesToDDL(String keyword,
			List<CacheDefinitionClause> clauses) {
		StringBuffer retval = new StringBuffer();
		if (clauses != null && clauses.size() > 0) {
			retval.append(" ");
			retval.append(keyword);
			retval.append(" ");
			for (int i = 0; i < clauses.size(); i++) {
				if (i > 0) {
					retval.append(", ");
				}

				retval.append(clauses.get(i).toString());
			}
		}
		return retval.toString();
	}

	/**
	 * Builds a CREATE CACHE statement for the given cache: its name, the
	 * destination catalog and schema, table options, the USING clause,
	 * comment, DEFERRED and FORCE flags, the BEFORE, AFTER and CLEANUP
	 * clauses, and any additional options as a SET list.
	 */
	public static String constructDDLForCreateCache(ICache cache) {

		StringBuilder ddl = new StringBuilder();

		ddl.append("CREATE CACHE "); // CREATE CACHE
		ddl.append(cache.getFullyQualifiedName()); // CREATE CACHE "LIB1"."TEST"
		ddl.append(String.format(" IN \"%s\"",
				Attr.escapeDoubleQuotes(cache.getDestCatalogName())));
		// The schema part is optional; with no schema the target stays "IN \"CAT\"".
		if (!StringUtils.isEmpty(cache.getDestSchemaName())) {
			ddl.append(String.format(".\"%s\"",
					Attr.escapeDoubleQuotes(cache.getDestSchemaName())));
		}

		if (cache.getTableOptions() != null
				&& cache.getTableOptions().size() > 0) {
			ddl.append(String.format(" {OPTIONS %s}",
					ConfigKeyValue.toDDLString(cache.getTableOptions(), false)));
		}

		// The single USING clause is written only when its clause text is non-empty. It is wrapped
		// in a one-element list to reuse the same formatter.
		if (cache.getUsingStatement() != null
				&& !StringUtils.isEmpty(cache.getUsingStatement().clause) ) {
			List<CacheDefinitionClause> usingList = Arrays
					.asList(cache.getUsingStatement());
			ddl.append(translateClausesToDDL("USING", usingList));			
		}

		if (!StringUtils.isEmpty(cache.getDescription())) {
			ddl.append(Attr.formatStringValues(" WITH COMMENT '%s'",
					cache.getDescription()));
		}

		if (cache.isDeferred()) {
			ddl.append(" DEFERRED");
		}

		if (cache.isForce()) {
			ddl.append(" FORCE");
		}
		
		ddl.append( translateClausesToDDL( "BEFORE", cache.getBeforeClauses()));
		ddl.append( translateClausesToDDL( "AFTER", cache.getAfterClauses()));
		ddl.append( translateClausesToDDL( "CLEANUP", cache.getCleanupClauses()));

		// Each option is written as " key=value", with a comma before every entry after the first,
		// so {A=1, B=2} gives " SET A=1, B=2". The order follows the map's key set.
		if (cache.getAdditionalOptions() != null
				&& cache.getAdditionalOptions().size() > 0) {
			boolean prependComma = false;
			ddl.append(" SET");
			Set<String> keys = cache.getAdditionalOptions().keySet();
			for (String key : keys) {
				if (prependComma) {
					ddl.append(",");
				} else {
					prependComma = true;
				}
				String value = cache.getAdditionalOptions().get(key);
				ddl.append(String.format(" %s=%s", key, value));
			}
		}

		String retval = ddl.toString();
		FsUtils.debugPrintln(retval);

		return retval;
	}

	/**
	 * This method changes the cache it is given: it turns off deferred and, when an options map
	 * exists, stores VALIDATEONLY=1 in it, which persists after the call. When the map is null,
	 * the SET text is appended directly instead. An empty non-null map also works, because the
	 * added key makes the SET branch above emit it.
	 */
	public static String constructDDLForValidateCreateCache(ICache cache) {
		if (cache.getAdditionalOptions() != null) {
			cache.getAdditionalOptions().put("VALIDATEONLY", "1");
		}
		cache.setDeferred(false);

		if (cache.getAdditionalOptions() == null) {
			return constructDDLForCreateCache(cache) + " SET VALIDATEONLY=1";
		}
		return constructDDLForCreateCache(cache);
	}

	/**
	 * The name is fully quoted, and FORCE is appended only when requested, so ("C","S","O", true)
	 * gives DROP CACHE "C"."S"."O" FORCE.
	 */
	public static String constructDDLForDropCache(String catalogName,
			String schemaName, String objectName, boolean force) {
		StringBuilder ddl = new StringBuilder();
		ddl.append("DROP CACHE ");
		ddl.append(String.format("\"%s\".\"%s\".\"%s\"",
				Attr.escapeDoubleQuotes(catalogName),
				Attr.escapeDoubleQuotes(schemaName),
				Attr.escapeDoubleQuotes(objectName)));

		if (force) {
			ddl.append(" FORCE");
		}
		String retval = ddl.toString();
		FsUtils.debugPrintln(retval);
		return retval;
	}

	/**
	 * Uses the same three-part quoting as drop, followed by REFRESH.
	 */
	public static String constructDDLForRefreshCache(String catalogName,
			String schemaName, String objectName) {
		StringBuilder ddl = new StringBuilder();
		ddl.append("ALTER CACHE ");
		ddl.append(String.format("\"%s\".\"%s\".\"%s\" REFRESH",
				Attr.escapeDoubleQuotes(catalogName),
				Attr.escapeDoubleQuotes(schemaName),
				Attr.escapeDoubleQuotes(objectName)));

		String retval = ddl.toString();
		FsUtils.debugPrintln(retval);
		return retval;
	}

	public static String constructDDLForEnableCache(String catalogName,
			String schemaName, String objectName) {
		StringBuilder ddl = new StringBuilder();
		ddl.append("ALTER CACHE ");
		ddl.append(String.format("\"%s\".\"%s\".\"%s\" ENABLE",
				Attr.escapeDoubleQuotes(catalogName),
				Attr.escapeDoubleQuotes(schemaName),
				Attr.escapeDoubleQuotes(objectName)));

		String retval = ddl.toString();
		FsUtils.debugPrintln(retval);
		return retval;
	}

	public static String constructDDLForDisableCache(String catalogName,
			String schemaName, String objectName) {
		StringBuilder ddl = new StringBuilder();
		ddl.append("ALTER CACHE ");
		ddl.append(String.format("\"%s\".\"%s\".\"%s\" DISABLE",
				Attr.escapeDoubleQuotes(catalogName),
				Attr.escapeDoubleQuotes(schemaName),
				Attr.escapeDoubleQuotes(objectName)));

		String retval = ddl.toString();
		FsUtils.debugPrintln(retval);
		return retval;
	}

	/**
	 * Takes no cache name; the statement is the fixed text PURGE CACHE.
	 */
	public static String constructDDLForPurgeCache() {
		return "PURGE CACHE";
	}
}
