/*
 * Reads metadata from a LASR server through a client object that is driven entirely by reflection,
 * and turns it into a flat list of server, catalog, schema, table and column DTOs inside a
 * MetadataServiceResponseDto. Each public getter builds a Filter and hands it to getMetadata.
 * getMetadata checks the communication DTO, creates the client, attaches an action-event handler,
 * then runs getServerDtos and getHierarchicalMetadataDtos according to the filter's scope.
 * getHierarchicalMetadataDtos calls getColumnMetadataDtos once for each table that passes the
 * filter. All of them append to one shared DTO list and one StringBuffer log, and on failure each
 * one records the error on the shared response.
 */
package com.ralnoro.svcs.common.query.lasr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.execution.executors.LasrConstants;
import com.ralnoro.svcs.common.query.execution.executors.LasrOperations;
import com.ralnoro.svcs.common.query.generation.lasr.LasrQueryTextWriter;
import com.ralnoro.svcs.common.query.model.ColumnDto;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.ExecutionHeartbeatListener;
import com.ralnoro.svcs.common.query.model.LasrClientCommunicationDto;
import com.ralnoro.svcs.common.query.model.MetadataDto;
import com.ralnoro.svcs.common.query.model.SASCcLtLineUtils;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.common.query.response.MetadataServiceResponseDto;
import com.ralnoro.svcs.common.query.response.ResponseCodes;
import com.ralnoro.svcs.common.query.util.DynamicObject;
import com.ralnoro.svcs.common.query.util.DynamicObjectFactory;
import com.ralnoro.svcs.common.query.util.ResponseUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

public class LasrContentService implements LasrContentServiceInterface {

	/**
	 * The quoted T and Z are literal text, so the formatter below must be set to UTC for the
	 * trailing Z to be true.
	 */
	private static final String TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";


	/**
	 * Holds a scope plus up to four positional name qualifiers. A null qualifier places no
	 * restriction on that level when tables and columns are matched.
	 */
	public static class Filter {
		public static enum Scope { ALL, SERVER, CATALOGS, SCHEMAS, TABLES, COLUMNS };

		/**
		 * These fields are package-private and are read directly by getHierarchicalMetadataDtos
		 * and getColumnMetadataDtos, not through accessors.
		 */
		Filter.Scope scope = null;
		String catalogname = null;
		String schemaname = null;
		String tablename = null;
		String columnname = null;

		public Filter() { this((Filter.Scope)null); }

		/**
		 * Qualifiers are positional: catalog, schema, table, column. For example, new
		 * Filter(TABLES, "c", "s") sets catalogname "c" and schemaname "s", and leaves tablename
		 * and columnname null. Extra qualifiers past the fourth are ignored, and a null scope
		 * becomes ALL.
		 */
		public Filter(Filter.Scope scope, String ... qualifiers) {
			this.scope = (scope == null ? Filter.Scope.ALL : scope);
			this.catalogname = (qualifiers != null && qualifiers.length >= 1 ? qualifiers[0] : null);
			this.schemaname = (qualifiers != null && qualifiers.length >= 2 ? qualifiers[1] : null);
			this.tablename = (qualifiers != null && qualifiers.length >= 3 ? qualifiers[2] : null);
			this.columnname = (qualifiers != null && qualifiers.length >= 4 ? qualifiers[3] : null);
		}

		public boolean matches(Filter.Scope scope) {
			// ALL is a wildcard on either side: a filter whose scope is ALL matches every scope, and
			// matches(null) and matches(ALL) are true for any filter; otherwise the scopes must be
			// equal.
			if ( scope == null || scope == Filter.Scope.ALL || this.scope == Filter.Scope.ALL || scope == this.scope )
				return true;
			return false;
		}

	}


	@Override
	public MetadataServiceResponseDto getAllMetadata(LasrClientCommunicationDto communicationDto)
	{
		// An ALL filter matches every scope, so both the server entry and the full catalog,
		// schema, table and column listing are produced.
		Filter filter = new Filter();
		return getMetadata(communicationDto, null, filter);
	}


	@Override
	public MetadataServiceResponseDto getCatalogsMetadata(LasrClientCommunicationDto communicationDto)
    {
		// A CATALOGS scope does not match SERVER, so no server entry is produced. The scope only
		// decides which helper runs, so the hierarchical pass still adds the schema, table and
		// column entries for every table.
		Filter filter = new Filter(Filter.Scope.CATALOGS);
		return getMetadata(communicationDto, null, filter);
	}

	@Override
	public MetadataServiceResponseDto getCatalogMetadata(LasrClientCommunicationDto communicationDto, String catalogname)
	{
		// The catalog name is compared case-insensitively against each table's catalog part.
		// Tables with no catalog part are skipped whenever a name is given.
		Filter filter = new Filter(Filter.Scope.CATALOGS, catalogname);
		return getMetadata(communicationDto, null, filter);
	}

	@Override
	public MetadataServiceResponseDto getSchemasMetadata(LasrClientCommunicationDto communicationDto, String catalogname)
	{
		Filter filter = new Filter(Filter.Scope.SCHEMAS, catalogname);
		return getMetadata(communicationDto, null, filter);
	}

	@Override
	public MetadataServiceResponseDto getSchemaMetadata(LasrClientCommunicationDto communicationDto, String catalogname, String schema)
	{
		// Both qualifiers must match. A table whose name yields no schema part is skipped, because
		// equalsIgnoreCase(null) is false.
		Filter filter = new Filter(Filter.Scope.SCHEMAS, catalogname, schema);
		return getMetadata(communicationDto, null, filter);
	}

	@Override
	public MetadataServiceResponseDto getTablesMetadata(LasrClientCommunicationDto communicationDto, String catalogName, String schemaName)
	{
		Filter filter = new Filter(Filter.Scope.TABLES, catalogName, schemaName);
		return getMetadata(communicationDto, null, filter);
	}

	@Override
	public MetadataServiceResponseDto getTableMetadata(LasrClientCommunicationDto communicationDto, String catalogname, String schemaname, String tablename)
	{
		// Narrows the listing to one table, which still brings in its catalog, schema and all of
		// its columns.
		Filter filter = new Filter(Filter.Scope.TABLES, catalogname, schemaname, tablename);
		return getMetadata(communicationDto, null, filter);
	}

	@Override
	public MetadataServiceResponseDto getColumnsMetadata(LasrClientCommunicationDto communicationDto, String catalogname, String schemaname, String tablename)
	{
		// The column qualifier is left null, so every column of the matching table is returned.
		Filter filter = new Filter(Filter.Scope.COLUMNS, catalogname, schemaname, tablename);
		return getMetadata(communicationDto, null, filter);
	}

	@Override
	public MetadataServiceResponseDto getColumnMetadata(LasrClientCommunicationDto communicationDto, String catalogname, String schemaname, String tablename, String columnname)
	{
		// The fifth qualifier fills columnname, which getColumnMetadataDtos compares
		// case-insensitively against each column's name.
		Filter filter = new Filter(Filter.Scope.COLUMNS, catalogname, schemaname, tablename, columnname);
		return getMetadata(communicationDto, null, filter);
	}


	// The LASR client objects (client, action options, server info, table info, column info)
	// are all accessed dynamically through reflection.


	public MetadataServiceResponseDto getMetadata(CommunicationDtoInterface communicationDto, ExecutionHeartbeatListener heartbeatNotifier, Filter filter)
	{
		// The DTO list is attached to the response before it is filled. The helpers add to this
		// same list object, so any entries added before a failure stay in the returned response.
		MetadataServiceResponseDto rval = new MetadataServiceResponseDto();
		List<MetadataDto> metadataDtos = new ArrayList<MetadataDto>();
		rval.setMetadataObjects(metadataDtos);

		StringBuffer log = new StringBuffer();

		// A null filter is treated as ALL, so passing null here returns everything, the same as
		// getAllMetadata.
		if ( filter == null )
			filter = new Filter();

		String nl = SASCcLtLineUtils.getNewLine();

		log.append("Metadata filter = "+filter+nl);

		// The checks run in order: null DTO, wrong DTO type, then dialect. Each failure returns at
		// once with the matching error set on rval, before any client is created.
		if ( communicationDto == null )
			return ResponseUtil.setErrorCommunicationDtoConnectionTypeIsNull(rval);
		log.append("communicationDto: name=\""+communicationDto.getName()+"\", obj="+communicationDto+"("+communicationDto.getClass().getName()+")"+nl);
		if ( ! (communicationDto instanceof LasrClientCommunicationDto) )
			return ResponseUtil.setErrorCommunicationDtoIsWrongType(rval,LasrClientCommunicationDto.class,communicationDto);

		LasrClientCommunicationDto lasrCommDto = (LasrClientCommunicationDto)communicationDto;

		Map<String,Object> attributes = new LinkedHashMap<String,Object>();

		// The random task ID is only written to the log, to tell runs apart.
		UUID uuid = UUID.randomUUID();
		log.append("taskID="+uuid+nl);

		String dialect = lasrCommDto.getDialect();
		log.append("dialect = \""+dialect+"\""+nl);
		// Blank or whitespace-only dialects are rejected. The comparison ignores case, so
		// "lasrclient" is accepted.
		if ( dialect == null || dialect.trim().length() == 0 ) {
			return ResponseUtil.setErrorServiceException(rval,"Dialect is required.");
		} else if ( ! dialect.equalsIgnoreCase("LasrClient") ) {
			return ResponseUtil.setErrorServiceException(rval,"Dialect is not \"LasrClient\".");
		}

		log.append("grid host = \""+lasrCommDto.getGridHost()+"\""+nl);
		log.append("grid port = "+lasrCommDto.getGridPort()+""+nl);
		log.append("user id = \""+lasrCommDto.getUserId()+"\""+nl);

		// This handler appends to the same log buffer, so client action events are interleaved
		// with this method's own trace lines.
		LasrActionEventHander eventHandler = newLasrActionEventHandler("LASR client event", log);

		Object lasrClient = null;
		try {

			lasrClient = LasrOperations.newLASRClient(lasrCommDto, attributes);
			if ( lasrClient == null )
				return ResponseUtil.setErrorServiceException(rval,"Could not create a LASR client for the information specified in the communiction dto.");

			// turn on logging
			try {
				// Failing to attach event logging is only printed; the metadata request still goes
				// ahead.
				addLASREventLogging(lasrClient, eventHandler);
			} catch ( Exception xeventhandler ) {
				xeventhandler.printStackTrace();
			}

			// Only an ALL or SERVER filter reaches this branch. A false result means the helper
			// has already put the error on rval, so rval is returned as it is, and the finally
			// block still detaches logging.
			if ( filter.matches(Filter.Scope.SERVER) ) {
				if ( ! getServerDtos(rval, metadataDtos, lasrClient, filter, log) )
					return rval;
			}

			// This condition is true for ALL and for any of the four hierarchical scopes, but not
			// for SERVER alone.
			if ( filter.matches(Filter.Scope.CATALOGS) || filter.matches(Filter.Scope.SCHEMAS) || filter.matches(Filter.Scope.TABLES) || filter.matches(Filter.Scope.COLUMNS) ) {
				if ( ! getHierarchicalMetadataDtos(rval, metadataDtos, lasrClient, filter, log) )
					return rval;
			}

			// Client attributes are only written to the log; they are not added to the response
			// DTOs.
			Map<String,Object> clientAttrs = getAttributes(lasrClient);
			if ( clientAttrs != null && clientAttrs.size() > 0 ) {
				log.append("Attributes:" + nl);
				Set<?> keys = clientAttrs.entrySet();
 				for (Iterator<?> keyIter = keys.iterator(); keyIter.hasNext();) {
					@SuppressWarnings("unchecked")
					Map.Entry<String,Object> entry = (Map.Entry<String,Object>)keyIter.next();
					String key = entry.getKey();
					Object value = entry.getValue();
					log.append("   '"+key+"'");
 					log.append("="+(value == null ? null : "["+value+"]("+value.getClass().getName()+")")+nl);

 				}
			}

			// The OK status is set only after every requested step has succeeded.
			ResponseUtil.setOk(rval);

		} catch (Exception xServiceException) {

			// Any exception, including a ServiceException from getAttributes, is printed, its text
			// is appended to the log, and it is turned into an error response.
			xServiceException.printStackTrace();
			log.append(nl);
			LasrQueryTextWriter.append(log, xServiceException);
			return ResponseUtil.setErrorServiceException(rval,xServiceException);

		} finally {

			// Detaching runs only when a client was created, so it is skipped when newLASRClient
			// threw or returned null.
			if ( lasrClient != null ) {

				// turn off logging
				try {
					removeLASREventLogging(lasrClient, eventHandler);
				} catch ( Exception xeventhandler ) {
					xeventhandler.printStackTrace();
				}
			}

			// Every non-OK outcome, including the early returns inside the try block, has its
			// status code, status text and error message appended to the log.
			if ( rval.getResponseStatusCode() == null || ! rval.getResponseStatusCode().equals(ResponseCodes.OK) ) {
				log.append(nl).append(rval.getResponseStatusCode());
				log.append(":").append(rval.getResponseStatusText());
				log.append(nl).append(rval.getErrorMessage());
			}
		}

		return rval;

	}


	/**
	 * Lists all tables through a single getTableInfoAsList call, splits each table name into
	 * catalog, schema and table parts, and filters by the Filter qualifiers. For each table that
	 * is kept, it adds a catalog DTO, a schema DTO and a table DTO, each only when that part
	 * exists, and then that table's columns. Returns false after recording an error on rval, and
	 * true otherwise, even when nothing matched.
	 */
	public static boolean getHierarchicalMetadataDtos(
			MetadataServiceResponseDto rval,
			List<MetadataDto> metadataDtos,
			Object lasrClient,
			Filter filter,
			StringBuffer log)
	{

		LasrProgressEventHandler progressEventHandler = new LasrProgressEventHandler("LASR get server info", log);
		Object actionOptsGTI = null;
		try {
			 // These action options name no table, unlike the per-table options used for columns.
			 actionOptsGTI = newLasrActionOptions(log);
		} catch (ServiceException xServiceException) {
			ResponseUtil.setErrorServiceException(rval,xServiceException);
			return false;
		}
		try {
			// A failure to register the progress handler is printed but does not stop the listing.
			addLASRProgressEventLogging(actionOptsGTI,progressEventHandler);
		} catch (Throwable xNonServiceException) {
			xNonServiceException.printStackTrace();
		}

		try {

			Object tableInfoAsListResult = null;

			try {
				DynamicObject dobj = DynamicObjectFactory.wrap(lasrClient);
				// A null result is treated as an empty table list, which gives success with no
				// entries. An exception from the reflective call becomes an error on rval.
				tableInfoAsListResult = dobj.invoke("getTableInfoAsList", new Object[] { actionOptsGTI } );
				if ( tableInfoAsListResult == null ) {
					tableInfoAsListResult = new ArrayList<Object>();
				}
			} catch ( Throwable xNonServiceException ) {
				ResponseUtil.setErrorServiceException(rval,xNonServiceException);
				return false;
			}

			// A result that is not a List is taken as success with nothing added.
			if ( ! (tableInfoAsListResult instanceof List<?>) )
				return true;

			@SuppressWarnings("unchecked")
			List<Object> lasrTableInfoList = (List<Object>)tableInfoAsListResult;

			for ( Iterator<Object> tableIter = lasrTableInfoList.iterator(); tableIter.hasNext(); ) {
				Object lasrTableInfo = tableIter.next();

				// One null entry aborts the whole listing, and DTOs added for earlier tables
				// remain in the list.
				if ( lasrTableInfo == null ) {
					ResponseUtil.setErrorServiceException(rval,"Could not retrieve the table information from the LASR client.");
					return false;
				}

				String fullTableName = null;
				String tableName = null;
				String fullSchemaName = null;
				String schemaName = null;
				String fullCatalogName  = null;
				String catalogName = null;

				// getTableNames returns null only after it has already set the error on rval.
				String [] fullnames = getTableNames(rval, lasrTableInfo);
				if ( fullnames == null )
					return false;

				// The array always has seven slots. For "srv.cat.sch.tbl" this gives full table
				// "srv.cat.sch.tbl", table "tbl", full schema "srv.cat.sch", schema "sch", full
				// catalog "srv.cat" and catalog "cat". For a plain "tbl", every part after the
				// table is null.
				fullTableName = (fullnames.length < 1 ? null : fullnames[0]);
				tableName  = (fullnames.length < 2 ? null : fullnames[1]);
				fullSchemaName  = (fullnames.length < 3 ? null : fullnames[2]);
				schemaName  = (fullnames.length < 4 ? null : fullnames[3]);
				fullCatalogName  = (fullnames.length < 5 ? null : fullnames[4]);
				catalogName  = (fullnames.length < 6 ? null : fullnames[5]);

				// A table is skipped when any non-null filter qualifier differs, ignoring case,
				// from the matching name part. This includes the case where that part is null.
				if ( filter != null && ( (filter.catalogname != null && ! filter.catalogname.equalsIgnoreCase(catalogName))
						|| (filter.schemaname != null && ! filter.schemaname.equalsIgnoreCase(schemaName))
						|| (filter.tablename != null && ! filter.tablename.equalsIgnoreCase(tableName)) ) )
					continue;

				LasrCatalogDto catalogDto = null;
				// A new catalog DTO is built and added for each kept table, so tables that share a
				// catalog each add their own catalog entry. The same holds for schemas below.
				if ( fullCatalogName != null ) {
					catalogDto = newLasrCatalogDto(catalogName, fullCatalogName);
					if ( catalogDto != null )
						metadataDtos.add(catalogDto);
				}

				LasrSchemaDto schemaDto = null;
				if ( fullSchemaName != null ) {
					schemaDto = newLasrSchemaDto(schemaName, fullSchemaName, catalogDto);
					if ( schemaDto != null )
						metadataDtos.add(schemaDto);
				}

				LasrTableDto tableDto = null;
				// tableName is null only when the full name itself is null, because splitOnLastDot
				// returns the whole string when there is no dot. A null creation or modification
				// time becomes 0. A non-Double result throws a ClassCastException, which is caught
				// here and reported as an error.
				if ( tableName != null ) {

					try {

						DynamicObject dobj = DynamicObjectFactory.wrap(lasrTableInfo);

						String description = dobj.getInstance().toString();
						Object result = dobj.invoke("getCreationTime", new Object[0]);
						double creationTime = result == null ? 0 : ((Double)result).doubleValue();
						result = dobj.invoke("getModificationTime", new Object[0]);
						double modificationTime = result == null ? 0 : ((Double)result).doubleValue();
						result = dobj.invoke("getOwner", new Object[0]);
						String owner = result == null ? null : result.toString();
						result = dobj.invoke("getLabel", new Object[0]);
						String label = result == null ? null : result.toString();

						tableDto = newLasrTableDto(tableName, fullTableName, schemaDto, description, creationTime, modificationTime, owner, label);
						metadataDtos.add(tableDto);

					} catch ( Throwable xNonServiceException ) {
						ResponseUtil.setErrorServiceException(rval,xNonServiceException);
						return false;
					}

				}

				// Columns are fetched for every kept table, even when tableDto is null, with one
				// getColumnInfoAsList call per table. A failure here ends the whole listing.
				if ( ! getColumnMetadataDtos(rval, metadataDtos, lasrClient, filter, fullTableName, tableDto, log) )
					return false;

			}

		} finally {
			try {
				// Runs on every exit path after the options were created, including the early
				// returns, so the handler stops writing to the log.
				removeLASRProgressEventLogging(actionOptsGTI, progressEventHandler);
			} catch (Throwable xNonServiceException) {
				xNonServiceException.printStackTrace();
			}
		}

		return true;

	}


	/**
	 * Fetches the column list for one table through options built with fullTableName, and adds one
	 * column DTO per column that passes the column-name filter. It follows the same pattern as the
	 * table pass: register a progress handler, make the reflective call, stop on a null element,
	 * and disconnect in finally. Returns false only after setting an error on rval.
	 */
	public static boolean getColumnMetadataDtos(
			MetadataServiceResponseDto rval,
			List<MetadataDto> metadataDtos,
			Object lasrClient,
			Filter filter,
			String fullTableName,
			LasrTableDto tableDto,
			StringBuffer log)
	{
		LasrProgressEventHandler progressEventHandler = new LasrProgressEventHandler("LASR get server info", log);
		Object actionOptsGTI = null;
		try {
			 actionOptsGTI = LasrOperations.newLasrActionOptions(log, fullTableName, null);
		} catch (ServiceException xServiceException) {
			ResponseUtil.setErrorServiceException(rval,xServiceException);
			return false;
		}
		try {
			addLASRProgressEventLogging(actionOptsGTI,progressEventHandler);
		} catch (Throwable xNonServiceException) {
			xNonServiceException.printStackTrace();
		}

		try {

			Object columnInfoListResult = null;

			try {
				DynamicObject dobj = DynamicObjectFactory.wrap(lasrClient);
				// Unlike the table list, a null column list counts as an error.
				columnInfoListResult = dobj.invoke("getColumnInfoAsList", new Object[] { actionOptsGTI } );
				if ( columnInfoListResult == null ) {
					// The action options name fullTableName, so only that table's columns come back.
					ResponseUtil.setErrorServiceException(rval,"Could not retrieve the columns information from the LASR client for the table named '"+fullTableName+"'.");
					return false;
				}
			} catch ( Throwable xNonServiceException ) {
				ResponseUtil.setErrorServiceException(rval,xNonServiceException);
				return false;
			}

			// A result that is not a List counts as success with no columns.
			if ( ! (columnInfoListResult instanceof List<?>) )
				return true;

			@SuppressWarnings("unchecked")
			List<Object> columnInfoList = (List<Object>)columnInfoListResult;

			for ( Iterator<Object> columnIter = columnInfoList.iterator(); columnIter.hasNext(); ) {
				Object lasrColInfo = columnIter.next();
				if ( lasrColInfo == null ) {
					ResponseUtil.setErrorServiceException(rval,"Could not retrieve all of the columns information from the LASR client for the table named '"+fullTableName+"'.");
					return false;
				}

				MetadataDto columnDto = null;
				try {

					DynamicObject dobj = DynamicObjectFactory.wrap(lasrColInfo);

					// All seven getters are called before the name filter is applied, so a column
					// that is filtered out still costs these reflective calls.
					Object res_sastype = dobj.invoke("getSasType", new Object[0]);
					Object res_name = dobj.invoke("getName", new Object[0]);
					Object res_label = dobj.invoke("getLabel", new Object[0]);
					Object res_formbytelen = dobj.invoke("getFormByteLength", new Object[0]);
					Object res_form = dobj.invoke("getFormat", new Object[0]);
					Object res_nfl = dobj.invoke("getNfl", new Object[0]);
					Object res_nfd = dobj.invoke("getNfd", new Object[0]);

					// A null SAS type becomes 0. A non-Integer result throws a ClassCastException
					// inside this try block and is reported as an error.
					int sastype = (res_sastype == null ? 0 : ((Integer)res_sastype).intValue());

					// Only the CHAR type maps to "String" with expression type 3. Every other
					// value, including the default 0 unless it equals the CHAR constant, maps to
					// "Numeric" with expression type 2.
					String tableype = (sastype == LasrConstants.LASR_DATA_TYPE_CHAR ? "String" : "Numeric");

					int exprtype = (sastype == LasrConstants.LASR_DATA_TYPE_CHAR ? 3 : 2 );

					String name = (res_name == null ? null : res_name.toString());
					// equalsIgnoreCase(null) is false, so when a column filter is set, a column
					// with a null name is skipped.
					if ( filter != null && filter.columnname != null && ! filter.columnname.equalsIgnoreCase(name) )
						continue;
					// The id joins the full table name and the column name with a colon, for
					// example "cat.sch.tbl:AGE". A null name gives a suffix of "null".
					String id = fullTableName + ":" + name;
					String description = lasrColInfo.toString();
					String label = (res_label == null ? null : res_label.toString());
					// -1 marks a missing display size here, and likewise a missing decimal width
					// or precision below. The nfl result feeds decimal_width and the nfd result
					// feeds precision.
					int displaysize = (res_formbytelen == null ? -1 : ((Integer)res_formbytelen).intValue());
					String format = (res_form == null ? null : res_form.toString());
					int decimal_width = (res_nfl == null ? -1 : ((Integer)res_nfl).intValue());
					int precision = (res_nfd == null ? -1 : ((Integer)res_nfd).intValue());

					columnDto = newLasrColumnDto(name, id, label, description, displaysize, format, decimal_width, precision, exprtype, tableype, tableDto);

					if ( columnDto != null )
						metadataDtos.add(columnDto);

				} catch ( Throwable xNonServiceException ) {
					ResponseUtil.setErrorServiceException(rval,xNonServiceException);
					return false;
				}
			}
		} finally {
			try {
				removeLASRProgressEventLogging(actionOptsGTI, progressEventHandler);
			} catch (Throwable xNonServiceException) {
				xNonServiceException.printStackTrace();
			}
		}
		return true;

	}



	/**
	 * Splits at the last dot and returns {prefix, last part}. For example, "a.b.c" gives {"a.b",
	 * "c"}, "c" gives {null, "c"}, and null gives {null, null}. The prefix of one call can be fed
	 * straight into the next, as getTableNames does.
	 */
	public static String[] splitOnLastDot(String fullname)
	{
		String shortname = fullname;
		String schemaname = null;
		if ( shortname != null ) {
			int pos = shortname.lastIndexOf('.');
			if ( pos != -1 ) {
				shortname = fullname.substring(pos + 1);
				schemaname = fullname.substring(0, pos);
			}
		}
		return new String[] { schemaname, shortname };
	}

	/**
	 * Builds exactly one server DTO from getServerInfo and adds it whatever the filter's
	 * qualifiers are. It returns false with the error set on rval when creating the options,
	 * making the call, or reading the result fails.
	 */
	public static boolean getServerDtos(
			MetadataServiceResponseDto rval,
			List<MetadataDto> metadataDtos,
			Object lasrClient,
			Filter filter,
			StringBuffer log)
	{
		LasrProgressEventHandler progressEventHandler = newLasrProgessEventHandler("LASR get server info", log);
		Object actionOptsGSI = null;
		try {
			 actionOptsGSI = newLasrActionOptions(log);
		} catch (ServiceException xServiceException) {
			ResponseUtil.setErrorServiceException(rval,xServiceException);
			return false;
		}
		try {
			addLASRProgressEventLogging(actionOptsGSI,progressEventHandler);
		} catch (Throwable xNonServiceException) {
			xNonServiceException.printStackTrace();
		}
		try {
			Object serverInfoResult = null;
			try {
				DynamicObject dobj = DynamicObjectFactory.wrap(lasrClient);
				// A null server info counts as an error rather than an empty result.
				serverInfoResult = dobj.invoke("getServerInfo", new Object[] { actionOptsGSI } );
				if ( serverInfoResult == null ) {
					ResponseUtil.setErrorServiceException(rval,"Could not retrieve the server information from the LASR client.");
					return false;
				}
			} catch ( Throwable xNonServiceException ) {
				ResponseUtil.setErrorServiceException(rval,xNonServiceException);
				return false;
			}

			LasrServerDto serverDto = null;
			try {

				DynamicObject dobj = DynamicObjectFactory.wrap(serverInfoResult);
				// The machine name is cast to String, so a non-String result is reported as an
				// error by the catch below.
				String serverName = (String)dobj.invoke("getGeneralMachineName", new Object[0]);
				Object serverHost = dobj.invoke("getHost", new Object[0]);
				Object serverPort = dobj.invoke("getPort", new Object[0]);
				Object serverInstLoc = dobj.invoke("getInstallLoc", new Object[0]);
				// String concatenation turns null parts into "null". For example, host "gridhost",
				// port 10010 and install location "/inst" give "gridhost:10010//inst".
				String id = "" + serverHost + ":" + serverPort + "/" + serverInstLoc;
				String description = dobj.getInstance().toString();

				serverDto = new LasrServerDto(serverName, id, description);

			} catch ( Throwable xNonServiceException ) {
				ResponseUtil.setErrorServiceException(rval,xNonServiceException);
				return false;
			}

			// Never filtered
			metadataDtos.add(serverDto);

		} finally {
			try {
				removeLASRProgressEventLogging(actionOptsGSI, progressEventHandler);
			} catch (Throwable xNonServiceException) {
				xNonServiceException.printStackTrace();
			}
		}
		return true;

	}


	/**
	 * The full catalog name is passed as both the second and the third constructor argument.
	 */
	public static LasrCatalogDto newLasrCatalogDto(String name, String id)
	{
		return new LasrCatalogDto(name, id, id);
	}

	public static LasrSchemaDto newLasrSchemaDto(String name, String id, LasrCatalogDto catalogDto)
	{
		// As with catalogs, the full schema name fills both id arguments, and the catalog DTO,
		// which may be null, is the owner.
		return new LasrSchemaDto(name, id, id, catalogDto);
	}

	public static LasrTableDto newLasrTableDto(String name, String id, LasrSchemaDto schemaDto, String description, double creationTime, double modificationTime, String owner, String label)
	{
		// The arguments are reordered for the constructor: label comes third and the schema DTO
		// last.
		return new LasrTableDto(name, id, label, description, owner, creationTime, modificationTime, schemaDto);
	}

	public static ColumnDto newLasrColumnDto(String name, String id, String label, String description, int displaySize, String format, int decimalWidth, int precision, int expressionType, String tableDataType, TableDto owningTableDto)
	{
		// Passes the arguments through in the same order, returning the LASR column as a plain
		// ColumnDto.
		return new LasrColumnDto(name, id, label, description, displaySize, format, decimalWidth, precision, expressionType, tableDataType, owningTableDto);
	}



	/**
	 * A single shared SimpleDateFormat is not thread-safe, which is why both handlers format under
	 * synchronized (timestampFormatter).
	 */
	protected static final SimpleDateFormat timestampFormatter = new SimpleDateFormat(TIME_FORMAT);
    static {
        timestampFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

 	public static void addLASRProgressEventLogging(Object actionOpts, LasrProgressEventHandler progressEventHandler)
 		throws ServiceException
 	{

 		// Returns without registering when DynamicObjectFactory.isInstanceOf reports false for the
 		// named LASR type.
 		if ( ! DynamicObjectFactory.isInstanceOf(progressEventHandler, "com.ralnoro.lasr.ProgressEventHandler") )
 			return;

 		try {
 			DynamicObject dobjActionOps = DynamicObjectFactory.wrap(actionOpts);
 			// Any non-ServiceException failure is wrapped in a ServiceException, so callers catch
 			// only one exception type. The other reflective helpers here follow the same rule.
 			dobjActionOps.invoke("addProgressEventHandler", new Object[] { progressEventHandler } );
 		} catch ( ServiceException xServiceException ) {
 			throw xServiceException;
 		} catch ( Throwable xNonServiceException ) {
			throw new ServiceException(xNonServiceException);
		}

 	}

 	/**
 	 * Only disconnects the handler and does not deregister it from the options. After this,
 	 * handleProgressEvent sees a null log and does nothing.
 	 */
 	public static void removeLASRProgressEventLogging(Object actionOpts, LasrProgressEventHandler progressEventHandler)
 		throws ServiceException
 	{

 		try {
 			progressEventHandler.disconnect();
 		} catch ( ServiceException xServiceException ) {
 			throw xServiceException;
 		} catch ( Throwable xNonServiceException ) {
			throw new ServiceException(xNonServiceException);
		}

 	}


	public static LasrProgressEventHandler newLasrProgessEventHandler(String tag, StringBuffer log)
	{
 		return new LasrProgressEventHandler(tag,log);
	}


 	/**
 	 * Logs progress percentages to the shared log and to standard output with a UTC timestamp and
 	 * its tag, until disconnect clears the log reference.
 	 */
 	@SuppressWarnings("unused")
	public final static class LasrProgressEventHandler
 	{

 		private StringBuffer log = null;
 		private String tag = null;

 		LasrProgressEventHandler(String tag, StringBuffer log)
 		{
 			this.log = log;
 			this.tag = tag;
 		}

 		void disconnect()
 			throws ServiceException
 		{
 			this.log = null;
 		}

		/**
		 * Every call while connected writes one line to the log and one to standard output, for
		 * example "...Z - LASR get server info: percentComplete =  50".
		 */
		public void handleProgressEvent(int progress)
		{
			if ( log != null ) {
				String dateTime;
				synchronized (timestampFormatter) { dateTime = timestampFormatter.format(new Date()); }
				log.append(dateTime +" - "+tag+": percentComplete =  " + progress + SASCcLtLineUtils.getNewLine());
				System.out.println(dateTime +" - "+tag+": percentComplete =  " + progress);
				System.out.flush();
			}
		}

 	}


    /**
     * Registers the handler on the client by reflection, with no type check, unlike the removal
     * path.
     */
    public static void addLASREventLogging(Object lasrClient, LasrActionEventHander actionEventHandler)
 		throws ServiceException
 	{
 		try {
 			DynamicObject dobjLasrClient = DynamicObjectFactory.wrap(lasrClient);
 			dobjLasrClient.invoke("addActionEventHandler", new Object[] { actionEventHandler } );
 		} catch ( ServiceException xServiceException ) {
 			throw xServiceException;
 		} catch ( Throwable xNonServiceException ) {
			throw new ServiceException(xNonServiceException);
		}
 	}


    public static void removeLASREventLogging(Object lasrClient, LasrActionEventHander actionEventHandler)
    		throws ServiceException
    {

    	// When the type check fails, this returns before both deregistration and disconnect.
    	if ( ! DynamicObjectFactory.isInstanceOf(actionEventHandler, "com.ralnoro.lasr.ActionEventHandler") )
    		return;

    	try {
    		DynamicObject dobjLasrClient = DynamicObjectFactory.wrap(lasrClient);
    		// The handler is deregistered from the client first and then disconnected. A failure
    		// in deregistration skips the disconnect.
    		dobjLasrClient.invoke("removeActionEventHandler", new Object[] { actionEventHandler } );
    	} catch ( ServiceException xServiceException ) {
    		throw xServiceException;
    	} catch ( Throwable xNonServiceException ) {
    		throw new ServiceException(xNonServiceException);
    	}

    	// the handler only holds a plain reference to the log; disconnecting drops it
    	try {
    		actionEventHandler.disconnect();
    	} catch ( ServiceException xServiceException ) {
    		throw xServiceException;
    	} catch ( Throwable xNonServiceException ) {
    		throw new ServiceException(xNonServiceException);
    	}

    }


	public static LasrActionEventHander newLasrActionEventHandler(String tag, StringBuffer log)
	{
 		// Creates a fresh handler for each getMetadata call, bound to that call's log buffer.
 		return new LasrActionEventHander(tag,log);
	}


 	/**
 	 * Records client action events with a UTC timestamp until disconnect clears the log reference.
 	 */
 	@SuppressWarnings("unused")
	public static final class LasrActionEventHander
 	{
 		private StringBuffer log = null;
 		private String tag = null;

 		LasrActionEventHander(String tag, StringBuffer log)
 		{
 			this.log = log;
 			this.tag = tag;
 		}

 		void disconnect()
 			throws ServiceException
 		{
 			this.log = null;
 		}

 		public void handleActionEvent(Object client, String command)
 		{
			if ( log != null ) {
				String nl = SASCcLtLineUtils.getNewLine();
				String dateTime;
				synchronized (timestampFormatter) { dateTime = timestampFormatter.format(new Date()); }
				// The log line uses the fixed text "LASR event", while the console line below uses
				// the handler's tag.
				log.append(dateTime + " - LASR event: LASRClient = " + client+ ", Command = \"" + command + "\"" + nl);
				System.out.println(dateTime + " - "+tag+": LASRClient = " + client+ ", Command = \"" + command + "\"");
				System.out.flush();
			}
 		}

 	}

 	/**
 	 * Splits a table info's name into the seven-slot name record that getHierarchicalMetadataDtos
 	 * unpacks, by calling splitOnLastDot three times. The slots are: 0 full name, 1 table, 2 full
 	 * schema, 3 schema, 4 full catalog, 5 catalog, 6 remaining prefix. Returns null after setting
 	 * the error on rval if the reflective call or the cast fails.
 	 */
 	@SuppressWarnings("unused")
 	public static String[] getTableNames(MetadataServiceResponseDto rval, Object lasrTableInfo)
	{
		String [] rec = new String[7];
		try {

			DynamicObject dobj = DynamicObjectFactory.wrap(lasrTableInfo);
			Object nameresult = dobj.invoke("getName", new Object[0]);
			// A non-String name throws a ClassCastException here, which turns into a null return
			// and an error. A null name gives slots that are all null.
			rec[0] = (String)nameresult;	// result should already be a string

			String [] schemaAndName = splitOnLastDot(rec[0]);
			rec[1] = schemaAndName[1];
			rec[2] = schemaAndName[0];

			String [] catalogAndSchema = splitOnLastDot(schemaAndName[0]);
			rec[3] = catalogAndSchema[1];
			rec[4] = catalogAndSchema[0];

			String [] serverAndCatalog = splitOnLastDot(catalogAndSchema[0]);
			rec[5] = serverAndCatalog[1];
			rec[6] = serverAndCatalog[0];

			return rec;

		} catch ( Throwable xNonServiceException ) {
			ResponseUtil.setErrorServiceException(rval,xNonServiceException);
			return null;
		}

	}


	public static Object newLasrActionOptions(StringBuffer log)
		throws ServiceException
	{
		// Passes null for both extra arguments, so these options name no table, unlike the
		// per-table options built in getColumnMetadataDtos.
		return LasrOperations.newLasrActionOptions(log, null, null);
	}

 	public static Map<String,Object> getAttributes(Object lasrClient)
 	 	throws ServiceException
 	{

 		// A LinkedHashMap keeps the names in the order the client's iterator yields them. A
 		// repeated name overwrites the earlier value.
 		Map<String,Object> attrs = new LinkedHashMap<String,Object>();

 		try {

 			DynamicObject dobjLasrClient = DynamicObjectFactory.wrap(lasrClient);
 			Object anames = dobjLasrClient.invoke("getAttributeNames", new Object[0]);
 			// Attributes are read only when getAttributeNames returns an Iterator. Any other
 			// result, including null, gives an empty map.
 			if ( anames instanceof Iterator<?>) {
 				Iterator<?> attribNames = (Iterator<?>) anames;
 				if ( attribNames != null && attribNames.hasNext() ) {
 					while ( attribNames.hasNext() ) {
 						Object element = attribNames.next();
 						if ( element != null ) {
 							String attribName = element.toString();
 							// Each value is fetched with its own reflective getAttribute call.
 							// Null names are skipped above, so the map never has a null key.
 							Object attribValue = dobjLasrClient.invoke("getAttribute",new Object[] { attribName } );
 							attrs.put(attribName, attribValue);
 						}
 					}
 				}
 			}

 		} catch ( ServiceException xServiceException ) {
 			throw xServiceException;
 		} catch ( Throwable xNonServiceException ) {
			throw new ServiceException(xNonServiceException);
		}

 		return attrs;

 	}


}
