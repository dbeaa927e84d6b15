package com.ralnoro.svcs.federation.rest.model;

import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.web.util.UriUtils;

/**
 * Constants
 */
public final class Constants {
	//
	// Relational driver specific
	//
	/**
	 * The Driver class for TKTS.
	 */
	public static final String DRIVER_CLASS_NAME = "com.ralnoro.tkts.TKTSDriver";
	
	/**
	 * The name of the JDBC property for Connection properties.
	 */
	public static final String JDBC_APPNAME_PROPERTY = "APPLICATION_NAME";
	
	/**
	 * A default JDBC application name
	 */
	public static final String DEFAULT_REST_APP_NAME = "SAS Federation Server Data REST API V4R2";
	
	//
	// Internal constants
	//
	/**
	 * The default model version
	 */
	public static final int MODEL_VERSION = 1;
	/**
	 * This becomes the version parameter of the versioned server media types. For example,
	 * SERVER_JSON_VALUE_VERSION_TWO is "application/vnd.sas.federation.server+json;version=2".
	 */
	public static final int MODEL_VERSION_TWO = 2;
	
	/**
	 * This is the parameter name placed after VERSION_DELIMITER in those media types. Changing it
	 * changes the strings that clients must send.
	 */
	public static final String VERSION = "version";

	/**
	 *  The extension added to the file extension when representation is retrieved in an XML format
	 */
	public static final String IN_XML = "+xml";

	/**
	 *  The extension added to the file extension when representation is retrieved in a JSON format
	 */
	public static final String IN_JSON = "+json";

	/**
	 *  The token identifying start of version
	 */
	public static final String VERSION_DELIMITER = ";";

	/**
	 *  The token identifying start of version value
	 */
	public static final String VERSION_EQUALS = "=";

	//
	//Catalog
	//
	/**
	 * The MediaType of catalog content
	 */
	public static final String CATALOG_MEDIA_TYPE = "application/vnd.sas.federation.catalog";

	/**
	 * The compound MediaType of catalog JSON content
	 */
	public static final String CATALOG_JSON_VALUE = Constants.CATALOG_MEDIA_TYPE + Constants.IN_JSON;

	/**
	 * The compound MediaType of catalog XML content
	 */
	public static final String CATALOG_XML_VALUE = Constants.CATALOG_MEDIA_TYPE + Constants.IN_XML;

	//
	// Data Source
	//
	/**
	 * The MediaType of data source content
	 */
	public static final String DATASOURCE_MEDIA_TYPE = "application/vnd.sas.federation.datasource";
	/** 
	 * The compound MediaType of a VND data source
	 */
	public static final String DATASOURCE_JSON_VALUE = Constants.DATASOURCE_MEDIA_TYPE + Constants.IN_JSON;
	/**
	 * The compound MediaType of XML data source content
	 */
	public static final String DATASOURCE_XML_VALUE = Constants.DATASOURCE_MEDIA_TYPE + Constants.IN_XML;
	
	//
	// Schema
	//
	/**
	 * The MediaType of schema content
	 */
	public static final String SCHEMA_MEDIA_TYPE = "application/vnd.sas.federation.schema";
	/** 
	 * The compound MediaType of a VND schema namespace
	 */
	public static final String SCHEMA_JSON_VALUE = Constants.SCHEMA_MEDIA_TYPE + Constants.IN_JSON;
	/**
	 * The compound MediaType of XML schema namespace content
	 */
	public static final String SCHEMA_XML_VALUE = Constants.SCHEMA_MEDIA_TYPE + Constants.IN_XML;
	
	//
	// Table
	//
	/**
	 * The MediaType of table content
	 */
	public static final String TABLE_MEDIA_TYPE = "application/vnd.sas.federation.table";
	/**
	 * The MediaType of sparse table content
	 */
	public static final String TABLE_SPARSE_MEDIA_TYPE = "application/vnd.sas.federation.table.sparse";
	/**
	 * The MediaType of table data
	 */
	public static final String TABLE_DATA_MEDIA_TYPE = "application/vnd.sas.federation.table.data";
	/**
	 * The MediaType of table metadata
	 */
	public static final String TABLE_META_MEDIA_TYPE = "application/vnd.sas.federation.table.meta";
	/**
	 * The MediaType of table data and metadata
	 */
	public static final String TABLE_INFO_MEDIA_TYPE = "application/vnd.sas.federation.table.info";
	/** 
	 * The compound MediaType of VND table
	 */
	public static final String TABLE_JSON_VALUE = Constants.TABLE_MEDIA_TYPE+Constants.IN_JSON;
	/**
	 * The compound MediaType of XML table 
	 */
	public static final String TABLE_XML_VALUE = Constants.TABLE_MEDIA_TYPE+Constants.IN_XML;
	/** 
	 * The compound MediaType of sparse VND table
	 */
	public static final String TABLE_SPARSE_JSON_VALUE = Constants.TABLE_SPARSE_MEDIA_TYPE+Constants.IN_JSON;
	/**
	 * The compound MediaType of sparse XML table 
	 */
	public static final String TABLE_SPARSE_XML_VALUE = Constants.TABLE_SPARSE_MEDIA_TYPE+Constants.IN_XML;
	
	//
	// Servers
	//
	/**
	 * The MediaType of server object
	 */
	public static final String SERVER_MEDIA_TYPE = "application/vnd.sas.federation.server";
	
	/**
	 * The MediaType of server object in XML 
	 */
	public static final String SERVER_XML_VALUE = SERVER_MEDIA_TYPE+IN_XML;
	/**
	 * The MediaType of server object in XML Version 2
	 */
	public static final String SERVER_XML_VALUE_VERSION_TWO = SERVER_XML_VALUE + VERSION_DELIMITER + VERSION + VERSION_EQUALS + MODEL_VERSION_TWO;
	/**
	 * The MediaType of server object in XML with legacy Version 1 format
	 */
	public static final String SERVER_XML_VALUE_VERSION_ONE = SERVER_XML_VALUE + VERSION_DELIMITER + VERSION + VERSION_EQUALS + MODEL_VERSION;
	
	/**
	 * The MediaType of server object in JSON
	 */
	public static final String SERVER_JSON_VALUE = SERVER_MEDIA_TYPE+IN_JSON;
	/**
	 * The MediaType of server object in JSON Version 2
	 */
	public static final String SERVER_JSON_VALUE_VERSION_TWO = SERVER_JSON_VALUE + VERSION_DELIMITER + VERSION + VERSION_EQUALS + MODEL_VERSION_TWO;
	/**
	 * The MediaType of server object in JSON with legacy Version 1 format
	 */
	public static final String SERVER_JSON_VALUE_VERSION_ONE = SERVER_JSON_VALUE + VERSION_DELIMITER + VERSION + VERSION_EQUALS + MODEL_VERSION;
	
	/**
	 * The MediaTypes of servers
	 */
	public static final String SERVERS_MEDIA_TYPES = Constants.accepts(SERVER_JSON_VALUE, SERVER_XML_VALUE);
	
	
	//
	// Result
	//
	/**
	 * The media type for a VND result
	 */
	public static final String RESULT_MEDIA_TYPE   = "application/vnd.sas.federation.result";
	
	/**
	 * The MediaType of result in INXML
	 */
	public static final String RESULT_XML_VALUE   = RESULT_MEDIA_TYPE+IN_XML;
	
	/**
	 * The MediaType of result in JSON
	 */
	public static final String RESULT_JSON_VALUE   = RESULT_MEDIA_TYPE+IN_JSON;
	
	
	//
	// Column
	//
	/**
	 * The media type for a VND column
	 */
	public static final String COLUMN_MEDIA_TYPE   = "application/vnd.sas.federation.column";

	/**
	 * The media type for a sparse VND column
	 */
	public static final String COLUMN_SPARSE_MEDIA_TYPE   = "application/vnd.sas.federation.column.sparse";
	
	/**
	 * The media type for a VND Column Metadata object
	 */
	public static final String COLUMN_META_MEDIA_TYPE = "application/vnd.sas.federation.column.meta";
	
	/**
	 * The MediaType of column in XML
	 */
	public static final String COLUMN_XML_VALUE   = Constants.COLUMN_MEDIA_TYPE + IN_XML;
	
	/**
	 * The MediaType of column in JSON
	 */
	public static final String COLUMN_JSON_VALUE   = Constants.COLUMN_MEDIA_TYPE + IN_JSON;

	/**
	 * The MediaType for column metadata in XML
	 */
	public static final String COLUMN_META_XML_VALUE = Constants.COLUMN_META_MEDIA_TYPE + IN_XML;
	
	/**
	 * The MediaType for column metadata in JSON
	 */
	public static final String COLUMN_META_JSON_VALUE = Constants.COLUMN_META_MEDIA_TYPE + IN_JSON;
	
	/** 
	 * The compound MediaType of sparse VND column
	 */
	public static final String COLUMN_SPARSE_JSON_VALUE = Constants.COLUMN_SPARSE_MEDIA_TYPE + IN_JSON;
	/**
	 * The compound MediaType of sparse XML column 
	 */
	public static final String COLUMN_SPARSE_XML_VALUE = Constants.COLUMN_SPARSE_MEDIA_TYPE + IN_XML;


	//
	// Text Types
	//
	/**
	 * The MediaType identifier for plain text
	 */
	public static final String TEXT_PLAIN_MEDIA_TYPE = "text/plain";
	/**
	 * The MediaType identifier for DS2 source 
	 */
	public static final String SOURCE_DS2_MEDIA_TYPE = "text/vnd.sas.source.ds2";
	/**
	 * The MediaType identifier for FedSQL source
	 */
	public static final String SOURCE_FEDSQL_MEDIA_TYPE = "text/vnd.sas.source.fedsql";
	/**
	 * The MediaType identifier for sas.source source
	 */
	public static final String SOURCE_SQL_MEDIA_TYPE = "text/vnd.sas.source.sql";
	
	
	/**
	  * The root context name for the Federation Server REST API; e.g. /fedsrv/
	 */
	public static final String ROOT_CONTEXT_NAME = "fedsrv";
	
	/**
	 * servers
	 */
	public static final String SERVERS = "servers";
	
	/**
	 * server
	 */
	public static final String SERVER = "server";

	/**
	 * catalog
	 */
	public static final String CATALOG = "catalog";
	
	/**
	 * catalogs
	 */
	public static final String CATALOGS = "catalogs";
	
	/**
	 * Column
	 */
	public static final String COLUMN = "column";
	/**
	 * Columns
	 */
	public static final String COLUMNS = "columns";
	/**
	 * ColumnMetadata
	 */
	public static final String COLUMNMETADATA = "columnMetadata";
	/**
	 * Count
	 */
	public static final String COUNT = "count";
	/**
	 * schemas
	 */
	public static final String SCHEMAS = "schemas";
	/**
	 * schema
	 */
	public static final String SCHEMA = "schema";
	/**
	 * tables
	 */
	public static final String TABLES = "tables";
	/**
	 * table
	 */
	public static final String TABLE = "table";
	
	/**
	 * links
	 */
	public static final String LINKS = "links";
	/**
	 * link
	 */
	public static final String LINK = "link";
	/**
	 * limit
	 */
	public static final String LIMIT = "limit";
	/**
	 * collection
	 */
	public static final String COLLECTION = "collection";
	/**
	 * dataSource
	 */
	public static final String DATA_SOURCE = "dataSource";
	/**
	 * dataSources
	 */
	public static final String DATA_SOURCES = "dataSources";
	
	/**
	 * name
	 */
	public static final String NAME = "name";
	/**
	 * query
	 */
	public static final String QUERY = "query";
	/**
	 * result
	 */
	public static final String RESULT = "result";
	/**
	 * results
	 */
	public static final String RESULTS = "results";
	/**
	 * resultGeneratedKeys
	 */
	public static final String RESULTGENERATEDKEYS = "resultGeneratedKeys";
	/**
	 * resultItem
	 */
	public static final String RESULTITEM = "resultItem";
	/**
	 * resultItemData
	 */
	public static final String RESULTITEMDATA = "resultItemData";
	/**
	 * resultItemColumnMetadata
	 */
	public static final String RESULTITEMCOLUMNMETADATA = "resultItemColumnMetadata";
	/**
	 * resultItemMetadata
	 */
	public static final String RESULTITEMMETADATA = "resultItemMetadata";
	/**
	 * resultItems
	 */
	public static final String RESULTITEMS = "resultItems";
	/**
	 * role
	 */
	public static final String ROLE = "role";
	/**
	 * row
	 */
	public static final String ROW = "row";
	/**
	 * rows
	 */
	public static final String ROWS = "rows";
	/**
	 * search
	 */
	public static final String SEARCH = "search";
	/**
	 * serverName
	 */
	public static final String SERVERNAME = "serverName";
	/**
	 * statement
	 */
	public static final String STATEMENT = "statement";
	/**
	 * tableMetadata
	 */
	public static final String TABLEMETADATA = "tableMetadata";
	/**
	 * warning
	 */
	public static final String WARNING = "warning";
	/**
	 * warnings
	 */
	public static final String WARNINGS = "warnings";
	
	/**
	 * error
	 */
	public static final String ERROR = "error";
	/**
	 * errors
	 */
	public static final String ERRORS = "errors";
	/**
	 * user
	 */
	public static final String USER = "user";
	/**
	 * username
	 */
	public static final String USERNAME = "username";
	/**
	 * password
	 */
	public static final String PASSWORD = "password";

	//
	// Relationship Names
	//
	/**
	 * help
	 */
	public static final String REL_HELP = "help";

	/**
	 * self
	 */
	public static final String REL_SELF = "self";

	/**
	 * up
	 */
	public static final String REL_UP = "up";
	
	//
	// Path Separators
	//
	/**
	 * The path seperator.
	 */
	public static final String PATH_SEP = "/";
	
	/**
	 * The empty String.
	 */
	public static final String PV_EMPTY = "";
	
	/**
	 * The begin pathvariable marker
	 */
	public static final String PV_BEGIN = "{";

	/**
	 *  The pathvariable capture all marker
	 */
	public static final String PV_MATCH_ALL = ":.+";

	/**
	 *  The end pathvariable marker
	 */
	public static final String PV_END = "}";

	/**
	 * a catalog path variable
	 */
	public static final String PV_CAT = PATH_SEP + pathvariable(CATALOG + PV_MATCH_ALL);
	/**
	 * a catalog path variable with a trailing slash
	 */
	public static final String PV_CAT_SL = PATH_SEP + pathvariable(CATALOG + PV_MATCH_ALL) + PATH_SEP;
	/** 
	 * a Column path variable
	 */
	public static final String PV_COL = "/{column:.+}";
	/** 
	 * a Column path variable with a trailing slash
	 */
	public static final String PV_COL_SL = "/{column:.+}/";
	/**
	 * a data source path variable
	 */
	public static final String PV_DSN = "/{dataSource:.+}";

	/**
	 * a data source path variable with a trailing slash
	 */
	public static final String PV_DSN_SL = "/{dataSource:.+}/";

	/**
	 * a schema path variable
	 */
	public static final String PV_SCH = "/{schema:.+}";

	/**
	 * a schema path variable with a trailing slash
	 */
	public static final String PV_SCH_SL = "/{schema:.+}/";

	/**
	 * a table path variable
	 */
	public static final String PV_TBL = "/{table:.+}";

	/**
	 * a table path variable with a trailing slash
	 */
	public static final String PV_TBL_SL = "/{table:.+}/";

	/**
	 * a server name path variable
	 */
	public static final String PV_SVRNAME = "/{serverName:.+}";

	/**
	 * a server name path variable with a trailing slash
	 */
	public static final String PV_SVRNAME_SL = "/{serverName:.+}/";

	/**
	 * Path to a single server
	 */
	public static final String PV_SVR = "/servers/{serverName:.+}";

	/**
	 * Path to a single server
	 */
	public static final String PV_SVR_SL = "/servers/{serverName:.+}/";

	/**
	 * Path to all servers data sources
	 */
	public static final String PV_SVR_DS = "/servers/{serverName:.+}/dataSources";

	/**
	 * Path to a server data source names
	 */
	public static final String PV_SVR_DS_SL = "/servers/{serverName:.+}/dataSources/";

	/**
	 * Path to a data source on a server
	 */
	public static final String PV_SVR_DS_DSN = "/servers/{serverName:.+}/dataSources/{dataSource:.+}";

	/**
	 * Path to a data source on a server
	 */
	public static final String PV_SVR_DS_DSN_SL = "/servers/{serverName:.+}/dataSources/{dataSource:.+}/";

	/**
	 * Path to query data source on a server
	 */
	public static final String PV_SVR_DS_DSN_QUERY = "/servers/{serverName:.+}/dataSources/{dataSource:.+}/results";

	
	/**
	 * Path to query data source on a server with a trailing slash
	 */
	public static final String PV_SVR_DS_DSN_QUERY_SL = "/servers/{serverName:.+}/dataSources/{dataSource:.+}/results/";
	/**
	 * Path to a server, data source, catalogs 
	 */
	public static final String PV_SVR_DS_DSN_CATS = "/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs";
	
	
	/**
	 * Path to a server, data source, catalogs (with trailing slash)
	 */
	public static final String PV_SVR_DS_DSN_CATS_SL = "/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/";
	
	/**
	 * Path to a server, data source, catalog
	 */
	public static final String PV_SVR_DS_DSN_CATS_CAT = PV_SVR_DS_DSN_CATS + PV_CAT;
	
	
	/**
	 * Path to a server, data source, catalog (with trailing slash)
	 */
	public static final String PV_SVR_DS_DSN_CATS_CAT_SL = PV_SVR_DS_DSN_CATS + PV_CAT_SL;
	
	/**
	 * Path to a server, data source, catalog, schemas
	 */
	public static final String PV_SVR_DS_DSN_CATS_CAT_SCHS = PV_SVR_DS_DSN_CATS_CAT + PATH_SEP + SCHEMAS;
	
	/**
	 * Path to a server, data source, catalog, schemas (with trailing slash)
	 */
	public static final String PV_SVR_DS_DSN_CATS_CAT_SCHS_SL = PV_SVR_DS_DSN_CATS_CAT + PATH_SEP + SCHEMAS + PATH_SEP;
	
	/**
	 * Path to a server, data source, catalog, schema
	 */
	public static final String PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH = PV_SVR_DS_DSN_CATS_CAT_SCHS + PV_SCH;
	
	/**
	 * Path to a server, data source, catalog, schema (with trailing slash)
	 */
	public static final String PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_SL = PV_SVR_DS_DSN_CATS_CAT_SCHS + PV_SCH_SL;
	
	/**
	 * Path to a server, data source, catalog, schemas, tables
	 */
	public static final String PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_TBLS = PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH + PATH_SEP + TABLES;
	
	/**
	 * Path to a server, data source, catalog, schema, tables (with trailing slash)
	 */
	public static final String PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_TBLS_SL = PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH + PATH_SEP + TABLES + PATH_SEP;
	
	/**
	 * Path to a server, data source, catalog, schema, table
	 */
	public static final String PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_TBLS_TBL = PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_TBLS + PV_TBL;
	
	/**
	 * Path to a server, data source, catalog, schema, table (with trailing slash)
	 */
	public static final String PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_TBLS_TBL_SL = PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_TBLS + PV_TBL_SL;
	
	/**
	 * Path to a server, data source, catalog, schema, table, columns
	 */
	public static final String PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_TBLS_TBL_COLS = PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_TBLS_TBL + PATH_SEP + COLUMNS;
	
	/**
	 * Path to a server, data source, catalog, schema, table, columns (with trailing slash)
	 */
	public static final String PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_TBLS_TBL_COLS_SL = PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_TBLS_TBL + PATH_SEP + COLUMNS + PATH_SEP;
	
	/**
	 * Path to a server, data source, catalog, schema, table, columns, column
	 */
	public static final String PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_TBLS_TBL_COLS_C = PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_TBLS_TBL_COLS + PV_COL;
	
	/**
	 * Path to a server, data source, catalog, schema, table, columns, column (with trailing slash)
	 */
	public static final String PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_TBLS_TBL_COLS_C_SL = PV_SVR_DS_DSN_CATS_CAT_SCHS_SCH_TBLS_TBL_COLS + PV_COL_SL;
	
	//
	// Action values
	//
	/**
	 * Action indicates creation
	 */
	public static final String ACTION_CREATION = "creation";
	
	/**
	 * Action indicates deletion
	 */
	public static final String ACTION_DELETION = "deletion";
	
	/**
	 * Action indicates update
	 */
	public static final String ACTION_UPDATE = "update";
	
	/**
	 * Action indicates get
	 */
	public static final String ACTION_GET = "retrieval";
	
	/**
	 * Update Count
	 */
	public static final String UPDATECOUNT = "updateCount";

	public static final String INDEX = "index";
	public static final String VALUE = "value";

	//
	// HTTP Accept header
	//
	/**
	 * HTTP Header 'Accept'
	 */
	public static final String ACCEPT_HEADER = "Accept";

	/**
	 * The application json MediaType to match for json content
	 */
	public static final String APPLICATION_JSON_VALUE = "application/json";

	/**
	 * Negated application json MediaTypes
	 */
	public static final String NOT_APPLICATION_JSON_VALUE = "!"+APPLICATION_JSON_VALUE;

	/**
	 * The application XML MediaType
	 */
	public static final String APPLICATION_XML_VALUE = "application/xml";

	/**
	 * Negated application XML MediaType
	 * 
	 * @see {@link #APPLICATION_XML_VALUE}
	 */
	public static final String NOT_APPLICATION_XML_VALUE = "!"+APPLICATION_XML_VALUE;

	/**
	 * The 'application/zip' MediaType
	 */
	public static final String APPLICATION_ZIP_VALUE = "application/zip";

	/**
	 *Compund MediaType that matches any 'Accept' header value
	 */
	public static final String ALL_VALUE = "*/*";

	/**
	 * APPLICATION_XML MediaType header
	 */
	public static final HttpHeaders APPLICATION_XML_HEADER = Constants.immutableHeaders(MediaType.APPLICATION_XML);

	/**
	 * APPLICATION_JSON MediaType header
	 */
	public static final HttpHeaders APPLICATION_JSON_HEADER = Constants.immutableHeaders(MediaType.APPLICATION_JSON);

	/**
	 * The collection json MediaType to match for json content
	 */
	@SuppressWarnings("nls")
	public static final String COLLECTION_JSON_VALUE = "application/vnd.sas.collection+json";

	/**
	 * This is the base type without a suffix. COLLECTION_JSON_VALUE and COLLECTION_XML_VALUE spell
	 * out their full text, so changing this value does not change them.
	 */
	public static final String COLLECTION_MEDIA_TYPE = "application/vnd.sas.collection";

	/**
	 * Negated Collective json MediaTypes
	 */
	public static final String NOT_COLLECTION_JSON_VALUE = "!"+COLLECTION_JSON_VALUE;

	/**
	 * Collection, or collective, json MediaType
	 */
	public static final MediaType COLLECTION_JSON = MediaType.valueOf(COLLECTION_JSON_VALUE);

	/**
	 * Collection, or collective, json MediaType header
	 */
	public static final HttpHeaders COLLECTION_JSON_HEADER = immutableHeaders(COLLECTION_JSON);

	/**
	 * The Collection XML MediaType to match for xml content
	 */
	public static final String COLLECTION_XML_VALUE = "application/vnd.sas.collection+xml";

	/**
	 * Negated Collection XML MediaType
	 * 
	 * @see {@link #COLLECTION_XML_VALUE}
	 */
	public static final String NOT_COLLECTION_XML_VALUE = "!"+COLLECTION_XML_VALUE;

	/**
	 * Collection XML MediaType
	 */
	public static final MediaType COLLECTION_XML = MediaType.valueOf(COLLECTION_XML_VALUE);

	/**
	 * Collection XML MediaType header
	 */
	public static final HttpHeaders COLLECTION_XML_HEADER = immutableHeaders(COLLECTION_XML);

	/**
	 * The application ID MediaType value
	 */
	public static final String APPLICATION_ID_VALUE = "application/vnd.sas.id";

	/**
	 * The application ID MediaType
	 */
	public static final MediaType APPLICATION_ID = MediaType.valueOf(APPLICATION_ID_VALUE);

	/**
	 * The application ID MediaType HTTP Headers
	 */
	public static final HttpHeaders APPLICATION_ID_HEADER = immutableHeaders(APPLICATION_ID);

	/**
	 * MediaType 'text/html' headers
	 */
	public static final HttpHeaders TEXT_HTML_HEADER = Constants.immutableHeaders(MediaType.TEXT_HTML);

	/**
	 * MediaType 'text/plain' headers
	 */
	public static final HttpHeaders TEXT_PLAIN_HEADER = Constants.immutableHeaders(MediaType.TEXT_PLAIN);

	/**
	 * MediaType 'application/zip' headers
	 */
	public static final HttpHeaders ZIP_HEADER = Constants.immutableHeaders(MediaType.valueOf(APPLICATION_ZIP_VALUE));
	
	//
	// Misc
	//
	/**
	 * AUTHORIZATION Header
	 */
	public static final String AUTHORIZATION_HEADER = "Authorization";
	
	/**
	 * LOCATION Header
	 */
	public static final String LOCATION_HEADER = "Location";
	
	
	/**
	 * The property key for the definition of indexes that should be created.
	 */
	public static final String FEDERATION_REST_INDEXES_KEY = "federation.rest.indexes";
	
	/**
	   *  Instances of this class should not be created.
	   */
      private Constants() {
            //
      }
      
      /**
       * Creates new mutable headers carrying the content type of the given headers.
       * 
       * @param headers headers to copy the content type from
       * @return Mutable headers with the same content type
       */
      public static HttpHeaders mutable(HttpHeaders headers) {
    	  // Only the content type is copied, and any other header of the source is dropped. The
    	  // result can be changed, unlike the constants built by immutableHeaders.
    	  HttpHeaders m = new HttpHeaders();
    	  m.setContentType(headers.getContentType());
    	  return m;
      }
      
    /**
    * Builds a read-only HTTP Header given the MediaType.
    * @param contentType MediaType object.
    * @return HttpHeaders object with the MediaType configured and read only flag set to true.
    */
   public static HttpHeaders immutableHeaders(MediaType contentType) {

              // Set up headers
              HttpHeaders headers = new HttpHeaders();
              // During class initialisation this receives MediaType fields such as
              // COLLECTION_JSON. Those fields are not compile-time constants, so each header
              // constant must stay declared below the MediaType it wraps, or it would receive
              // null.
              headers.setContentType(contentType);

              // The returned headers are read-only, so setting a value on them throws. Use
              // mutable() to get a copy that can take extra headers such as Location.
              return HttpHeaders.readOnlyHttpHeaders(headers);
   }
   
   /**
    * This joins media types with a single space. For example, SERVERS_MEDIA_TYPES is
    * "application/vnd.sas.federation.server+json application/vnd.sas.federation.server+xml". It
    * runs during class initialisation, where it reads only PV_EMPTY, a compile-time constant that
    * is inlined, so declaration order does not matter for it.
    */
   public static String accepts(String... mediaTypes) {
	   // The capacity is the sum of the lengths plus one space between each pair. At least one
	   // type is required: with none, len is -1 and the StringBuilder constructor throws
	   // NegativeArraySizeException. A null element throws at type.length().
	   int len = mediaTypes.length - 1;
	   for (String type : mediaTypes) {
		   len += type.length();
	   }
	   StringBuilder b = new StringBuilder(len);
	   String delim = PV_EMPTY;
	   for (String type : mediaTypes) {
		   // The first pass appends the empty delimiter, so the result has no leading space.
		   b.append(delim);
		   b.append(type);
		   delim = " ";
	   }
	   return b.toString();
   }
   
   /**
    * Build an encoded path from the parameters
    * 
    * @param ch Charset to use when encoding
    * @param linkpaths Path elements
    * @return Encoded path
    */
   public static String linkpath(Charset ch, String... linkpaths) {
	   // The capacity is only a starting size. Encoding can lengthen a segment, and every kept
	   // element gets a leading slash, and the builder grows to fit. An empty argument list makes
	   // len -1, and the StringBuilder constructor then throws.
	   int len = linkpaths.length - 1;
	   for (String type : linkpaths) {
		   if (null != type) {
			   len += type.length();
		   }
	   }
	   // A null charset falls back to UTF-8.
	   if (null == ch) {
		   ch = Constants.getCharset();
	   }
	   StringBuilder b = new StringBuilder(len);
	   String delim = PATH_SEP;
	   for (String pathElement : linkpaths) {
		   // Null elements are skipped entirely and leave no empty segment. An empty string still
		   // adds a slash, so linkpath("servers", "") gives "/servers/".
		   if (null != pathElement) {
			   // Every element, including the first, is preceded by a slash. So
			   // linkpath("servers", "a b") gives "/servers/a%20b".
			   b.append(delim);
			   String output = pathElement;
			   try {
				   // Each element is encoded as one path segment, so a slash inside it is escaped
				   // rather than starting a new level. For example, "x/y" becomes "x%2Fy".
				   output = UriUtils.encodePathSegment(pathElement, ch.toString());
			   } catch (UnsupportedCharsetException ex) {
				   // If encoding fails, the error is logged and the element is appended unencoded,
				   // so the path is still built.
				   Logger log = org.slf4j.LoggerFactory.getLogger(Constants.class);
				   log.error("Error encoding string: " + pathElement, ex);
			   }
			   b.append(output); 
			   delim = PATH_SEP;
		   }
	   }
	   return b.toString();
   }
   
   /**
    * Build an encoded path from the parameters
    * 
    * @param linkpaths Path elements
    * @return Encoded path
    */
   public static String linkpath(String... linkpaths) {
	   // Passing null selects the charset fallback in the two-argument form, which uses UTF-8.
	   return linkpath(null, linkpaths);
   }

	/**
	 * Returns the {@link Charset} instance with the name {@code UTF-8} or default
	 * 
	 * @return {@link Charset}
	 */
	private static Charset getCharset() {
	    Charset ch = null;
		try {
			// The platform default is used only if this lookup throws.
			ch = Charset.forName("UTF-8"); //$NON-NLS-1$
		} catch (IllegalCharsetNameException icne) {
			// fall through to default
		} catch (UnsupportedCharsetException ice) {
			// fall through to default
		} catch (IllegalArgumentException iae) {
			// fall through to default
		}
		if (null == ch) {
			ch = Charset.defaultCharset();
		}
		return ch;
	}
	
	/**
	 * This wraps the input in braces. For example, pathvariable("catalog:.+") gives
	 * "{catalog:.+}", so PV_CAT is "/{catalog:.+}". It is called from static initialisers, which
	 * works because PV_BEGIN and PV_END are compile-time constants and are inlined. A null input
	 * throws at input.length().
	 */
	public static String pathvariable(String input) {
		StringBuilder b = new StringBuilder(input.length() + 2);
		b.append(PV_BEGIN);
		b.append(input);
		b.append(PV_END);
		return b.toString();
	}

};
