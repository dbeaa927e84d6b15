package com.ralnoro.svcs.federation.rest.model;

import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;

import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.web.util.UriUtils;

/**
 * Constants used by the REST API.
 */
public final class Constants {

	/**
	 * The "version" attribute value of 1.
	 */
	public static final int MODEL_VERSION = 1;
	/**
	 * The "version" attribute value of 2.
	 */
	public static final int MODEL_VERSION_TWO = 2;
	
	
	/**
	 * Name of the media type parameter that carries the model version, as in ";version=2".
	 */
	public static final String VERSION = "version";
	/**
	 * The media type suffix for XML data.
	 */
	public static final String IN_XML = "+xml";
	/**
	 * The media type suffix for JSON data.
	 */
	public static final String IN_JSON = "+json";
	
	/**
	 * Together with VERSION_EQUALS this forms the parameter suffix appended after a +xml or +json
	 * type, giving ";version=1" or ";version=2".
	 */
	public static final String VERSION_DELIMITER = ";";
	public static final String VERSION_EQUALS = "=";
	/**
	 * The default media type for Catalog data.
	 */
	public static final String CATALOG_MEDIA_TYPE = "application/vnd.sas.federation.catalog";
	/**
	 * The default media type for JSON data on a Catalog.
	 */
	public static final String CATALOG_JSON_VALUE = CATALOG_MEDIA_TYPE + IN_JSON;
	/**
	 * The default media type for XML data on a Catalog.
	 */
	public static final String CATALOG_XML_VALUE = CATALOG_MEDIA_TYPE + IN_XML;
	
	/**
	 * The default media type for Datasource data.
	 */
	public static final String DATASOURCE_MEDIA_TYPE = "application/vnd.sas.federation.datasource";
	/**
	 * The default media type for JSON data on a Datasource.
	 */
	public static final String DATASOURCE_JSON_VALUE = DATASOURCE_MEDIA_TYPE + IN_JSON;
	/**
	 * The default media type for XML data on a Datasource.
	 */
	public static final String DATASOURCE_XML_VALUE = DATASOURCE_MEDIA_TYPE + IN_XML;
	
	/**
	 * The default media type for schema data.
	 */
	public static final String SCHEMA_MEDIA_TYPE = "application/vnd.sas.federation.schema";
	/**
	 * The default media type for JSON data on a Schema.
	 */
	public static final String SCHEMA_JSON_VALUE = SCHEMA_MEDIA_TYPE + IN_JSON;
	/**
	 * The default media type for XML data on a Schema.
	 */
	public static final String SCHEMA_XML_VALUE = SCHEMA_MEDIA_TYPE + IN_XML;
	
	/**
	 * The default media type for table data.
	 */
	public static final String TABLE_MEDIA_TYPE = "application/vnd.sas.federation.table";
	/**
	 * The sparse media type for table data.
	 */
	public static final String TABLE_SPARSE_MEDIA_TYPE = TABLE_MEDIA_TYPE + ".sparse";
	/**
	 * The "data" media type for table data.
	 */
	public static final String TABLE_DATA_MEDIA_TYPE = TABLE_MEDIA_TYPE + ".data";
	/**
	 * The "meta" media type for table data.
	 */
	public static final String TABLE_META_MEDIA_TYPE = TABLE_MEDIA_TYPE + ".meta";
	/**
	 * The "info" media type for table data.
	 */
	public static final String TABLE_INFO_MEDIA_TYPE = TABLE_MEDIA_TYPE + ".info";
	/**
	 * The default media type for JSON data on a Table.
	 */
	public static final String TABLE_JSON_VALUE = TABLE_MEDIA_TYPE + IN_JSON;
	/**
	 * The default media type for XML data on a Table.
	 */
	public static final String TABLE_XML_VALUE = TABLE_MEDIA_TYPE + IN_XML;
	/**
	 * The default media type for sparse JSON data on a Table.
	 */
	public static final String TABLE_SPARSE_JSON_VALUE = TABLE_MEDIA_TYPE + ".sparse" + IN_JSON;
	/**
	 * The default media type for sparse XML data on a Table.
	 */
	public static final String TABLE_SPARSE_XML_VALUE = TABLE_MEDIA_TYPE + ".sparse" + IN_XML;
	
	/**
	 * The default media type for the Server.
	 */
	public static final String SERVER_MEDIA_TYPE = "application/vnd.sas.federation.server";
	/**
	 * The default media type for XML data on a Server.
	 */
	public static final String SERVER_XML_VALUE = SERVER_MEDIA_TYPE + IN_XML;
	
	
	/**
	 * Resolves to "application/vnd.sas.federation.server+xml;version=2", and the _ONE form ends in
	 * ";version=1". No spaces are inserted around the delimiter or the equals sign.
	 */
	public static final String SERVER_XML_VALUE_VERSION_TWO = 
			SERVER_XML_VALUE + VERSION_DELIMITER + VERSION + VERSION_EQUALS + MODEL_VERSION_TWO;
	
	public static final String SERVER_XML_VALUE_VERSION_ONE = 
			SERVER_XML_VALUE + VERSION_DELIMITER + VERSION + VERSION_EQUALS + MODEL_VERSION;
	
	/**
	 * The default media type for JSON data on a Server.
	 */
	public static final String SERVER_JSON_VALUE = SERVER_MEDIA_TYPE + IN_JSON;
	
	/**
	 * Resolves to "application/vnd.sas.federation.server+json;version=2".
	 */
	public static final String SERVER_JSON_VALUE_VERSION_TWO = 
			SERVER_JSON_VALUE + VERSION_DELIMITER + VERSION + VERSION_EQUALS + MODEL_VERSION_TWO;
	
	public static final String SERVER_JSON_VALUE_VERSION_ONE = 
			SERVER_JSON_VALUE +  VERSION_DELIMITER + VERSION + VERSION_EQUALS + MODEL_VERSION;
	
	/**
	 * The media type list for accepting Server data.
	 */
	public static final String SERVERS_MEDIA_TYPES = accepts(SERVER_JSON_VALUE, SERVER_XML_VALUE);

	/**
	 * The default media type for Result data.
	 */
	public static final String RESULT_MEDIA_TYPE = "application/vnd.sas.federation.result";
	/**
	 * The default media type for XML data on a Result.
	 */
	public static final String RESULT_XML_VALUE = RESULT_MEDIA_TYPE + IN_XML;
	/**
	 * The default media type for JSON data on a Result.
	 */
	public static final String RESULT_JSON_VALUE = RESULT_MEDIA_TYPE + IN_JSON;
	
	/**
	 * The default media type for Column data.
	 */
	public static final String COLUMN_MEDIA_TYPE = "application/vnd.sas.federation.column";
	/**
	 * The sparse media type for Column data.
	 */
	public static final String COLUMN_SPARSE_MEDIA_TYPE = COLUMN_MEDIA_TYPE + ".sparse";
	/**
	 * The "meta" media type for Column data.
	 */
	public static final String COLUMN_META_MEDIA_TYPE = COLUMN_MEDIA_TYPE + ".meta";
	/**
	 * The default media type for XML data on a Column.
	 */
	public static final String COLUMN_XML_VALUE = COLUMN_MEDIA_TYPE + IN_XML;
	/**
	 * The default media type for JSON data on a Column.
	 */
	public static final String COLUMN_JSON_VALUE = COLUMN_MEDIA_TYPE + IN_JSON;
	/**
	 * The default media type for meta XML data on a Column.
	 */
	public static final String COLUMN_META_XML_VALUE = COLUMN_META_MEDIA_TYPE + IN_XML;
	/**
	 * The default media type for meta JSON data on a Column.
	 */
	public static final String COLUMN_META_JSON_VALUE = COLUMN_META_MEDIA_TYPE + IN_JSON;
	/**
	 * The default media type for sparse JSON data on a Column.
	 */
	public static final String COLUMN_SPARSE_JSON_VALUE = COLUMN_MEDIA_TYPE + ".sparse" + IN_JSON;
	/**
	 * The default media type for sparse XML data on a Column.
	 */
	public static final String COLUMN_SPARSE_XML_VALUE = COLUMN_MEDIA_TYPE + ".sparse" + IN_XML;
	
	/**
	 * The "text/plain" media type.
	 */
	public static final String TEXT_PLAIN_MEDIA_TYPE = "text/plain";
	/**
	 * The "text/vnd.sas.source" media type for DS2.
	 */
	public static final String SOURCE_DS2_MEDIA_TYPE = "text/vnd.sas.source.ds2";
	/**
	 * The "text/vnd.sas.source" media type for FedSQL.
	 */
	public static final String SOURCE_FEDSQL_MEDIA_TYPE = "text/vnd.sas.source.fedsql";
	/**
	 * The "text/vnd.sas.source" media type for simple SQL.
	 */
	public static final String SOURCE_SQL_MEDIA_TYPE = "text/vnd.sas.source.sql";

	/*
	 * Root context names
	 */
	/**
	 * The root context "fedsrv".
	 */
	public static final String ROOT_CONTEXT_NAME = "fedsrv";
	
	/*
	 * JSON and XML schema names
	 */
	/**
	 * The "servers" collection name.
	 */
	public static final String SERVERS = "servers";
	/**
	 * The "server" name.
	 */
	public static final String SERVER = "server";
	/**
	 * The "catalog" name.
	 */
	public static final String CATALOG = "catalog";
	/**
	 * The "catalogs" collection name.
	 */
	public static final String CATALOGS = "catalogs";
	/**
	 * The "column" name.
	 */	
	public static final String COLUMN = "column";
	/**
	 * The "columns" collection name.
	 */
	public static final String COLUMNS = "columns";
	/**
	 * The "columnMetadata" collection name.
	 */
	public static final String COLUMNMETADATA = "columnMetadata";
	/**
	 * The "count" collection name.
	 */
	public static final String COUNT = "count";
	/**
	 * The "schemas" collection name.
	 */
	public static final String SCHEMAS = "schemas";
	/**
	 * The "schema" name.
	 */
	public static final String SCHEMA = "schema";
	/**
	 * The "tables" collection name.
	 */	
	public static final String TABLES = "tables";
	/**
	 * The "table" name.
	 */
	public static final String TABLE = "table";
	/**
	 * The "links" collection name.
	 */
	public static final String LINKS = "links";
	/**
	 * The "link" name.
	 */
	public static final String LINK = "link";
	/**
	 * The "limit" collection name.
	 */
	public static final String LIMIT = "limit";
	/**
	 * The "collection" name.
	 */
	public static final String COLLECTION = "collection";
	/**
	 * The "dataSource" name.
	 */
	public static final String DATA_SOURCE = "dataSource";
	/**
	 * The "dataSources" collection name.
	 */
	public static final String DATA_SOURCES = "dataSources";
	/**
	 * The "name" name.
	 */
	public static final String NAME = "name";
	/**
	 * The "query" name.
	 */
	public static final String QUERY = "query";
	/**
	 * The "result" name.
	 */
	public static final String RESULT = "result";
	/**
	 * The "results" collection name.
	 */
	public static final String RESULTS = "results";
	/**
	 * The "resultGeneratedKeys" name.
	 */
	public static final String RESULTGENERATEDKEYS = "resultGeneratedKeys";
	/**
	 * The "resultItem" name.
	 */
	public static final String RESULTITEM = "resultItem";
	/**
	 * The "resultItemData" name.
	 */
	public static final String RESULTITEMDATA = "resultItemData";
	/**
	 * The "resultItemColumnMetadata" name.
	 */
	public static final String RESULTITEMCOLUMNMETADATA = "resultItemColumnMetadata";
	/**
	 * The "resultItemMetadata" name.
	 */
	public static final String RESULTITEMMETADATA = "resultItemMetadata";
	/**
	 * The "resultItems" collection name.
	 */
	public static final String RESULTITEMS = "resultItems";
	/**
	 * The "role" name.
	 */
	public static final String ROLE = "role";
	/**
	 * The "row" name.
	 */
	public static final String ROW = "row";
	/**
	 * The "rows" collection name.
	 */
	public static final String ROWS = "rows";
	/**
	 * The "search" name.
	 */
	public static final String SEARCH = "search";
	/**
	 * The "serverName" name.
	 */
	public static final String SERVERNAME = "serverName";
	/**
	 * The "statement" name.
	 */
	public static final String STATEMENT = "statement";
	/**
	 * The "tableMetadata" name.
	 */
	public static final String TABLEMETADATA = "tableMetadata";
	/**
	 * The "warning" name.
	 */
	public static final String WARNING = "warning";
	/**
	 * The "warnings" collection name.
	 */
	public static final String WARNINGS = "warnings";
	/**
	 * The "error" name.
	 */
	public static final String ERROR = "error";
	/**
	 * The "errors" collection name.
	 */
	public static final String ERRORS = "errors";
	/**
	 * The "user" name.
	 */
	public static final String USER = "user";
	/**
	 * The "username" name.
	 */
	public static final String USERNAME = "username";
	/**
	 * The "password" name.
	 */
	public static final String PASSWORD = "password";
	
	// link REL attributes
	/**
	 * The "help" rel value.
	 */
	public static final String REL_HELP = "help";
	/**
	 * The "self" rel value.
	 */
	public static final String REL_SELF = "self";
	/**
	 * The "up" rel value.
	 */
	public static final String REL_UP = "up";

	
	/*
	 * Parameter variable names.
	 */
	/**
	 * A path separator.
	 */
	public static final String PATH_SEP = "/";
	/**
	 * The empty path variable.
	 */
	public static final String PV_EMPTY = "";
	/**
	 * A "{" character.
	 */
	public static final String PV_BEGIN = "{";
	/**
	 * A "}" character.
	 */
	public static final String PV_END = "}";	
	
	/**
	 * Path-variable segments of the form "/{name}": PV_CAT is "/{catalog}", and each _SL variant
	 * adds a trailing "/". The names inside the braces are the schema-name constants above, so
	 * renaming one of those also renames the template variable.
	 */
	public static final String PV_CAT = PATH_SEP + PV_BEGIN + CATALOG + PV_END;
	public static final String PV_CAT_SL = PV_CAT + PATH_SEP;
	public static final String PV_COL = PATH_SEP + PV_BEGIN + COLUMN + PV_END;
	public static final String PV_COL_SL = PV_COL + PATH_SEP;
	public static final String PV_DSN = PATH_SEP + PV_BEGIN + DATA_SOURCE + PV_END;
	public static final String PV_DSN_SL = PV_DSN + PATH_SEP;
	public static final String PV_SCH = PATH_SEP + PV_BEGIN + SCHEMA + PV_END;
	public static final String PV_SCH_SL = PV_SCH + PATH_SEP;
	public static final String PV_TBL = PATH_SEP + PV_BEGIN + TABLE + PV_END;
	public static final String PV_TBL_SL = PV_TBL + PATH_SEP;
	public static final String PV_SVRNAME = PATH_SEP + PV_BEGIN + SERVERNAME + PV_END;
	public static final String PV_SVRNAME_SL = PV_SVRNAME + PATH_SEP;
	
	/**
	 * "/servers/{serverName}". The deeper templates below are built by appending to this one, so a
	 * change here moves every nested path.
	 */
	public static final String PV_SVR = PATH_SEP + SERVERS + PV_SVRNAME;
	public static final String PV_SVR_SL = PV_SVR + PATH_SEP;
	
	public static final String PV_SVR_DS = PV_SVR + PATH_SEP + DATA_SOURCES;
	public static final String PV_SVR_DS_SL = PV_SVR_DS + PATH_SEP;
	
	/**
	 * "/servers/{serverName}/dataSources/{dataSource}".
	 */
	public static final String PV_SVR_DS_DSN = PV_SVR + PATH_SEP + DATA_SOURCES + PV_DSN;
	public static final String PV_SVR_DS_DSN_SL = PV_SVR_DS_DSN + PATH_SEP;
	
	/**
	 * Query results live under ".../dataSources/{dataSource}/results".
	 */
	public static final String PV_SVR_DS_DSN_QUERY = PV_SVR_DS_DSN + PATH_SEP + RESULTS;
	public static final String PV_SVR_DS_DSN_QUERY_SL = PV_SVR_DS_DSN_QUERY + PATH_SEP;
	
	public static final String PV_SVR_DS_DSN_CATS = PV_SVR_DS_DSN + PATH_SEP + CATALOGS;
	public static final String PV_SVR_DS_DSN_CATS_SL = PV_SVR_DS_DSN_CATS + PATH_SEP;
	
	public static final String PV_SVR_DS_DSN_CATS_CAT = PV_SVR_DS_DSN_CATS + PV_CAT;
	public static final String PV_SVR_DS_DSN_CATS_CAT_SL = PV_SVR_DS_DSN_CATS_CAT + PATH_SEP;
	
	public static final String PV_SVR_DS_DSN_CATS_CAT_SCHS = PV_SVR_DS_DSN_CATS_CAT + PATH_SEP + SCHEMAS;
	public static final String PV_SVR_DS_DSN_CATS_CAT_SCHS_SL = PV_SVR_DS_DSN_CATS_CAT_SCHS + PATH_SEP;
	
	public static final String PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH = PV_SVR_DS_DSN_CATS_CAT_SCHS + PV_SCH;
	public static final String PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_SL = PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH + PATH_SEP;
	
	public static final String PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_TBLS = PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH + PATH_SEP + TABLES;
	public static final String PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_TBLS_SL = PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_TBLS + PATH_SEP;
	
	public static final String PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_TBLS_TBL = PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_TBLS + PV_TBL;
	public static final String PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_TBLS_TBL_SL = PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_TBLS_TBL + PATH_SEP;
	
	public static final String PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_TBLS_TBL_COLS = PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_TBLS_TBL + PATH_SEP + COLUMNS;
	public static final String PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_TBLS_TBL_COLS_SL = PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_TBLS_TBL_COLS + PATH_SEP;
	
	/**
	 * The full column path is
	 * "/servers/{serverName}/dataSources/{dataSource}/catalogs/{catalog}/schemas/{schema}/tables/{table}/columns/{column}".
	 */
	public static final String PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_TBLS_TBL_COLS_C = PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_TBLS_TBL_COLS + PV_COL;
	public static final String PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_TBLS_TBL_COLS_C_SL = PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_TBLS_TBL_COLS_C + PATH_SEP;
	
	/**
	 * Action word {@value #ACTION_CREATION}.
	 */
	public static final String ACTION_CREATION = "creation";
	/**
	 * Action word {@value #ACTION_DELETION}.
	 */
	public static final String ACTION_DELETION = "deletion";
	/**
	 * Action word {@value #ACTION_UPDATE}.
	 */
	public static final String ACTION_UPDATE = "update";
	/**
	 * Action word {@value #ACTION_GET}.
	 */
	public static final String ACTION_GET = "retrieval";
	/**
	 * Attribute name {@value #UPDATECOUNT}.
	 */
	public static final String UPDATECOUNT = "updateCount";
	/**
	 * Attribute name {@value #INDEX}.
	 */
	public static final String INDEX = "index";
	/**
	 *  Attribute name {@value #VALUE}.
	 */
	public static final String VALUE = "value";
	
	/**
	 * The header name "Accept".
	 */
	public static final String ACCEPT_HEADER = "Accept";
	
	/*
	 * Media types and MediaType literals.
	 */
	
	/**
	 * The application/json media type.
	 */
	public static final String APPLICATION_JSON_VALUE = MediaType.APPLICATION_JSON_VALUE;
	/**
	 * The negated application/json media type.
	 */
	public static final String NOT_APPLICATION_JSON_VALUE = "!" + APPLICATION_JSON_VALUE;
	/**
	 * The application/xml media type.
	 */
	public static final String APPLICATION_XML_VALUE = MediaType.APPLICATION_XML_VALUE;
	/**
	 * The negated application/xml media type.
	 */
	public static final String NOT_APPLICATION_XML_VALUE = "!" + APPLICATION_XML_VALUE;
	/**
	 * The application/zip media type.
	 */
	public static final String APPLICATION_ZIP_VALUE = "application/zip";

	/**
	 * The wildcard "*&#47;*" media type
	 */
	public static final String ALL_VALUE = MediaType.ALL_VALUE;

	/**
	 * An immutable HttpHeaders with the APPLICATION_XML content type.
	 */
	public static final HttpHeaders APPLICATION_XML_HEADER = immutableHeaders(MediaType.APPLICATION_XML);

	/**
	 * An immutable HttpHeaders with the APPLICATION_JSON content type.
	 */
	public static final HttpHeaders APPLICATION_JSON_HEADER = immutableHeaders(MediaType.APPLICATION_JSON);

	/**
	 * The "application/vnd.sas.collection+json" media type
	 */
	public static final String COLLECTION_JSON_VALUE = "application/vnd.sas.collection" + IN_JSON;
	/**
	 * The "application/vnd.sas.collection" media type
	 */
	public static final String COLLECTION_MEDIA_TYPE = "application/vnd.sas.collection";
	/**
	 * The NOT "application/vnd.sas.collection+json" media type
	 */
	public static final String NOT_COLLECTION_JSON_VALUE = "!" + COLLECTION_JSON_VALUE;
	/**
	 * The "application/vnd.sas.collection+json" proper media type
	 */
	public static final MediaType COLLECTION_JSON;
	/**
	 * The "application/vnd.sas.collection+json" content type header.
	 */
	public static final HttpHeaders COLLECTION_JSON_HEADER;
	/**
	 * The "application/vnd.sas.collection+xml" media type
	 */
	public static final String COLLECTION_XML_VALUE = "application/vnd.sas.collection" + IN_XML;
	/**
	 * The NOT "application/vnd.sas.collection+xml" media type
	 */
	public static final String NOT_COLLECTION_XML_VALUE = "!" + COLLECTION_XML_VALUE;
	/**
	 * The "application/vnd.sas.collection+xml" proper media type.
	 */
	public static final MediaType COLLECTION_XML;
	/**
	 * The "application/vnd.sas.collection+xml" content type header.
	 */
	public static final HttpHeaders COLLECTION_XML_HEADER;
	/**
	 * The "application/vnd.sas.id" media type
	 */
	public static final String APPLICATION_ID_VALUE = "application/vnd.sas.id";
	/**
	 * The "application/vnd.sas.id" proper media type
	 */
	public static final MediaType APPLICATION_ID;
	/**
	 * The application/vnd.sas.id content type header.
	 */
	public static final HttpHeaders APPLICATION_ID_HEADER;

	/**
	 * The text/html content type header.
	 */
	public static final HttpHeaders TEXT_HTML_HEADER = immutableHeaders(MediaType.TEXT_HTML);

	/**
	 * The text/plain content type header.
	 */
	public static final HttpHeaders TEXT_PLAIN_HEADER = immutableHeaders(MediaType.TEXT_PLAIN);

	/**
	 * The application/zip content type header.
	 */
	public static final HttpHeaders ZIP_HEADER = immutableHeaders(MediaType.valueOf(APPLICATION_ZIP_VALUE));

	
	static {
		// Each of these blank finals must be assigned exactly once here. The media types are
		// parsed before the headers because each header is built from the parsed value.
		// MediaType.valueOf throws InvalidMediaTypeException on a malformed string, which would
		// fail class initialization.
		COLLECTION_JSON = MediaType.valueOf(COLLECTION_JSON_VALUE);
		COLLECTION_XML = MediaType.valueOf(COLLECTION_XML_VALUE);
		APPLICATION_ID = MediaType.valueOf(APPLICATION_ID_VALUE);
		COLLECTION_JSON_HEADER = immutableHeaders(COLLECTION_JSON);
		COLLECTION_XML_HEADER = immutableHeaders(COLLECTION_XML);
		APPLICATION_ID_HEADER = immutableHeaders(APPLICATION_ID);
	}

	/**
	 * Returns a writable header set for callers that start from one of the read-only constants.
	 * Only the Content-Type is copied, and any other header in the input is dropped.
	 */
	public static HttpHeaders mutable(HttpHeaders headers) {
		HttpHeaders m = new HttpHeaders();
		m.setContentType(headers.getContentType());
		return m;
	}
	
	/**
	 * The result is wrapped read-only because it is shared as a static constant. Adding or
	 * changing a header on it throws UnsupportedOperationException.
	 */
	public static HttpHeaders immutableHeaders(MediaType contentType) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(contentType);
		return HttpHeaders.readOnlyHttpHeaders(headers);
	}

	/**
	 * Returns a space-delimited list of <code>String</code> media types.
	 */
	public static String accepts(String... mediaTypes) {
		// The capacity is the sum of the lengths plus one space between each pair: types of 10 and
		// 12 characters give 22 + 1 = 23. With no arguments the capacity is -1 and the
		// StringBuilder constructor throws NegativeArraySizeException. A null element throws
		// NullPointerException.
		int len = mediaTypes.length - 1;
		for (String type : mediaTypes) {
			len += type.length();
		}
		final StringBuilder b = new StringBuilder(len);
		// The delimiter starts empty so no leading space is written, then becomes a single space.
		String delim = "";
		for (String type : mediaTypes) {
			b.append(delim);
			b.append(type);
			delim = " ";
		}
		return b.toString();
	}

	/**
	 * Returns a <code>String</code> linkpath from linkpaths.
	 * 
	 * @param ch
	 *            The {@link Charset} used to encode path elements.
	 * @param linkpaths
	 *            The <code>String[]</code> path elements.
	 * @return Href from the given elements.
	 */
	public static String linkpath(Charset ch, String... linkpaths) {
		// The capacity estimate counts one separator per argument slot, null ones included, and
		// only sizes the buffer. An empty argument list gives -1, and the StringBuilder
		// constructor throws NegativeArraySizeException.
		int len = linkpaths.length - 1;
		for (String type : linkpaths) {
			if (null != type) {
				len += type.length();
			}
		}
		// A null charset selects UTF-8 by way of getCharset().
		if (null == ch) {
			ch = getCharset();
		}

		final StringBuilder b = new StringBuilder(len);

		// Every element, including the first, is preceded by "/", so the result always starts with
		// "/". If all elements are null, the result is empty.
		String delim = PATH_SEP;

		for (String pathElement : linkpaths) {
			if (null != pathElement) {
				b.append(delim);
				// Each element is encoded as a single path segment, so a "/" inside an element
				// becomes "%2F" rather than a separator, and a space becomes "%20": ("servers", "a
				// b") gives "/servers/a%20b". Null elements are skipped without leaving an empty
				// segment.
				b.append(UriUtils.encodePathSegment(pathElement, ch.toString()));
				delim = PATH_SEP;
			}
		}
		return b.toString();
	}

	/**
	 * {@link Charset#forName(String) Defaults} to UTF-8, then
	 * {@link Charset#defaultCharset() default}.
	 * 
	 * @param linkpaths
	 *            The <code>String[]</code> path elements.
	 * @return Href from the given elements.
	 */
	public static String linkpath(String... linkpaths) {
		return linkpath(null, linkpaths);
	}

	/**
	 * Returns the result of Charset.forName("UTF-8"), or the environment's default charset if that fails.
	 * @return The <code>Charset</code> to encode with.
	 */
	private static Charset getCharset() {
		// A lookup failure is swallowed and handled by the default-charset fallback below.
		Charset ch = null;
		try {
			ch = Charset.forName("UTF-8");
		} catch (IllegalCharsetNameException | UnsupportedCharsetException e) {

		} catch (IllegalArgumentException e) {

		}
		if (null == ch) {
			ch = Charset.defaultCharset();
		}
		return ch;
	}

	/**
	 * Surrounds the <code>input</code> with "{" and "}".
	 * 
	 * @param input
	 *            The <code>String</code> to surround.
	 * @return "{input}"
	 */
	public static String pathvariable(String input) {
		// The capacity allows for the input plus the two braces. A null input throws
		// NullPointerException at input.length().
		StringBuilder b = new StringBuilder(input.length() + 2);
		b.append("{");
		b.append(input);
		b.append("}");
		return b.toString();
	}

	public static final String AUTHORIZATION_HEADER = "Authorization";
	public static final String LOCATION_HEADER = "Location";

	public static final String FEDERATION_REST_INDEXES_KEY = "federation.rest.indexes";
	
	/**
	 * Prevents instantiation, since the class only holds constants and static helpers.
	 */
	private Constants() {
		super();
	}
}
