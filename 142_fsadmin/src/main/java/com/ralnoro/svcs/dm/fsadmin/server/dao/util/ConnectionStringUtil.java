package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.fsadmin.client.model.ICatalog;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataService;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataSourceName;
import com.ralnoro.svcs.dm.fsadmin.client.model.ISchema;
import com.ralnoro.svcs.dm.fsadmin.client.model.User;
import com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverType;
import com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverTypeValues;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.DataServiceConnectionInfo;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;

public class ConnectionStringUtil implements IConnectionStringUtil {
	@Log
	private Logger _logger;

	protected static final String JDBC_URL = "jdbc:sastkts://%s:%d";
	protected static final String SYSCAT_CONNECTION_STRING = "DRIVER=FEDSQL;CONOPTS=(DSN=ADMIN)";
	protected static final String EMPTY_CONOPTS_ENCLOSING_STRING = "";
	// parenthesis used to enclose DSNs and DATA SERVICEs separated by ;
	protected static final String DEFAULT_CONOPTS_START_ENCLOSING_STRING = "(";
	protected static final String DEFAULT_CONOPTS_END_ENCLOSING_STRING = ")";
	protected static final String DB_CONN_STRING_PREFIX = "DRIVER=FEDSQL;CONOPTS=(";
	protected static final String DB_CONN_STRING_DS2_PREFIX = "DRIVER=DS2;CONOPTS=(";
	protected static final String DB_CONN_STRING_NATIVE_PREFIX = "DSN=";
	protected static final String MONITOR_DSN_DB_CONN_STRING_PREFIX = "DSN=";

	/**
	 * A single element needs no grouping, so an empty string is returned. From two elements on,
	 * each entry is wrapped in parentheses. An empty collection also gets the empty string.
	 */
	protected static String determineConoptsStartEnclosingString(Collection<?> coll) {
		String retval = coll.size() > 1 ? DEFAULT_CONOPTS_START_ENCLOSING_STRING : EMPTY_CONOPTS_ENCLOSING_STRING;
		return retval;
	}

	protected static String determineConoptsEndEnclosingString(Collection<?> coll) {
		String retval = coll.size() > 1 ? DEFAULT_CONOPTS_END_ENCLOSING_STRING : EMPTY_CONOPTS_ENCLOSING_STRING;
		return retval;
	}

	@Override
	public String getFedServerConnectStringImpl(String serverName, int port) {
		String retval="";
		try {
			retval = String.format(JDBC_URL, serverName, port);
		} catch (Exception e) {
			_logger.error("getFedServerConnectString failed to format string", e);
		}
		return retval;
	}

	private static final String SEPERATOR = ";";
	private static final String PROPERTY_FORMATOR_NO_SEPERATOR = "%s={%s}";
	private static final String PROPERTY_FORMATOR = "%s={%s};";


	@Override
	public String getSyscatConnectString() {
		return SYSCAT_CONNECTION_STRING;
	}

	@Override
	public String getFedServerConnectString(String serverName, int port) {
		String retval = getFedServerConnectStringImpl(serverName, port);
		return retval;
	}

	@Override
	public String getDBConnectString(List<IDataSourceName> dsns, List<DataServiceConnectionInfo> dsConnInfoList, boolean dsnsFirst) {
		StringBuilder connString = new StringBuilder(DB_CONN_STRING_PREFIX);
		StringBuilder dsnsSection = new StringBuilder();
		StringBuilder dataServicesSection = new StringBuilder();

		appendDsnsToConnString(dsns, dsnsSection);
		appendDataSvcsToConnString(dsConnInfoList, dataServicesSection);

		// The two sections are only concatenated in the chosen order. Whichever section comes last
		// has its trailing character replaced with ")" by finalizeConnString.
		if(dsnsFirst) {
			connString.append(dsnsSection).append(dataServicesSection);
		} else {
			connString.append(dataServicesSection).append(dsnsSection);
		}

		return finalizeConnString(connString);
	}


	@Override
	public String getDBConnectString(List<IDataSourceName> dsns, List<DataServiceConnectionInfo> dsConnInfoList) {
		return getDBConnectString(dsns, dsConnInfoList, true);
	}


	@Override
	public String getDBConnectString(ISchema schema, DriverType driverType) {
		return getDBConnectString(schema.getSchemaName(), schema.getCatalogName(), driverType);
	}

	@Override
	public String getDBConnectString(ICatalog catalog, DriverType driverType) {
		return getDBConnectString(null, catalog.getCatalogName(), driverType);
	}
	/**
	 * Creates a connection string based on the number of data source name objects
	 * This allows federated queries.
	 *
	 * @param dsns DataSourceName object contents are used to build the connection
	 * @param isMonitorConnection True if the connection is used for monitoring it does not use federated queries
	 * @return String representation of the connections string required
	 */
	@Override
	public String getDBConnectString(List<IDataSourceName> dsns, boolean isMonitorConnection) {
		// -1 matches neither dialect, so a non-monitor string starts with "(" rather than a driver
		// prefix.
		return getDBConnectString(dsns, isMonitorConnection, -1);
	}

	/**
	 * Creates a connection string based on the number of data source name objects
	 * This allows federated queries. When a driver type is specified, the connection
	 * string is created for the specific driver supplied.
	 *
	 * @param dsns DataSourceName object contents are used to build the connection
	 * @param isMonitorConnection True if the connection is used for monitoring it does not use federated queries
	 * @param dialect Integer driver type parameter: 2 for DS2, 1 for FEDSQL
	 * @return String representation of the connections string required. For any other
	 * dialect value no driver prefix is added.
	 */
	@Override
	public String getDBConnectString(List<IDataSourceName> dsns, boolean isMonitorConnection, int dialect) {
		String connString;
		if (isMonitorConnection) {
			// Monitor connections use only the first entry and no driver prefix, e.g. "DSN=SRC".
			// dsns must not be empty, or get(0) throws.
			connString = new String(MONITOR_DSN_DB_CONN_STRING_PREFIX + dsns.get(0).getName());
		}
		else {
			StringBuilder tempConnString = new StringBuilder();
			if (dialect == 2) {
				tempConnString.append(DB_CONN_STRING_DS2_PREFIX);
			} else if (dialect == 1) {
				tempConnString.append(DB_CONN_STRING_PREFIX);
			} else {
				tempConnString.append(DEFAULT_CONOPTS_START_ENCLOSING_STRING);
			}
			// A single DSN ends in a space instead of ";" so finalizeConnString turns that space
			// into ")". For dialect 1 and name SRC the result is
			// "DRIVER=FEDSQL;CONOPTS=(DSN={SRC})"; for any other dialect it is "(DSN={SRC})".
			if (dsns.size() == 1) {
				tempConnString.append(DB_CONN_STRING_NATIVE_PREFIX);
				tempConnString.append('{');
				tempConnString.append(dsns.get(0).getName());
				tempConnString.append('}');
				tempConnString.append(' ');
			} else {
				appendDsnsToConnString(dsns, tempConnString);
			}
			connString = finalizeConnString(tempConnString);
		}
		return connString;
	}


	@Override
	public String getDBConnectString(IDataService dataService, DriverType driverType) {
		// The list always holds exactly one entry, so the data service entry is never wrapped in
		// parentheses.
		List<DataServiceConnectionInfo> dsci = Arrays.asList(new DataServiceConnectionInfo(dataService, driverType));
		return getDBConnectStringByDsci(dsci);
	}

	@Override
	public String getDBConnectString(String schemaName, String catalogName, DriverType driverType) {
		StringBuilder retval = new StringBuilder(DB_CONN_STRING_PREFIX);

		retval.append(String.format(PROPERTY_FORMATOR, "CATALOG", catalogName));
		// With NONE no DRIVER property is written.
		if (driverType != DriverTypeValues.NONE) {
			retval.append(String.format(PROPERTY_FORMATOR, "DRIVER", driverType.toString()));
		}
		// A null schemaName leaves out the SCHEMA section; the catalog overload passes null to get
		// this.
		if (schemaName != null) {
			retval.append(String.format("%s=(%s={%s};);", "SCHEMA", "NAME", schemaName));
		}
		// The schema part ends in its own ";", so ")" is appended here instead of replacing the
		// last character. Catalog c, schema s and driver NONE give
		// "DRIVER=FEDSQL;CONOPTS=(CATALOG={c};SCHEMA=(NAME={s};);)".
		retval.append(DEFAULT_CONOPTS_END_ENCLOSING_STRING);
		_logger.debug("getDBConnectString returned: {}", retval);
		return retval.toString();

	}

	/**
	 * Given a list of data source names, append a DSN entry for each with
	 * the IDataSourceName's getName() as the DSN value.
	 * If there is more than one data source name, each DSN entry is enclosed
	 * in parenthesis; entries are followed by ;.
	 *
	 * So input of this variety:
	 *
	 * 	List<IDataSourceName> dsns
	 * 	dsns.get(0).getName()="SOURCE1";
	 *
	 * 	dsns.get(1).getName()="SOURCE2";
	 *
	 * 	connString=""
	 *
	 *
	 * 	would produce output of this variety:
	 *
	 * 	connString="(DSN={SOURCE1});(DSN={SOURCE2});"
	 * @param dsns
	 * @param connString
	 * @return boolean whether or not one or more elements were appended
	 */
	private boolean appendDsnsToConnString(List<IDataSourceName> dsns, StringBuilder connString) {
		boolean bAppendedAtLeastOne=false;
		if (dsns.size() > 0) {
			String leftEnclosingStr = determineConoptsStartEnclosingString(dsns);
			String rightEnclosingStr = determineConoptsEndEnclosingString(dsns);

			for (IDataSourceName dsn : dsns) {
				connString.append(
						new StringBuilder().append(leftEnclosingStr)
						.append("DSN").append("={").append(dsn.getName()).append("}").append(rightEnclosingStr).append(SEPERATOR)
						.toString());
			}
			bAppendedAtLeastOne = true;
		}
		return bAppendedAtLeastOne;
	}

	/**
	 * Given a connection string StringBuilder, replace the last character,
	 * which is assumed to be a ";" with a closing parenthesis ")".
	 * @param sbConnString
	 * @return String representation of the connection string.
	 */
	private String finalizeConnString(StringBuilder sbConnString) {
		// The last character is expected to be the trailing ";" (or the space written for a single
		// DSN) and becomes the closing parenthesis. Every caller seeds the builder with a
		// non-empty prefix, so idx is never negative.
		int idx = (sbConnString.length()-1);
		sbConnString.replace(idx, idx+1, DEFAULT_CONOPTS_END_ENCLOSING_STRING);
		String connString = sbConnString.toString();
		// passwords are masked before logging
		_logger.debug("finalizeConnString returned: {}", connString.replaceAll("PWD=\\{[^}]*\\}", "PWD={****}"));
		sbConnString = null;
		return connString;
	}

	/**
	 * Given a list of data service connection info objects, build a connection string based on the
	 * data service names and driver types.
	 * @param dsConnInfoList
	 * @return the finalized connection string
	 */
	private String getDBConnectStringByDsci(List<DataServiceConnectionInfo> dsConnInfoList) {
		StringBuilder sbConnString = new StringBuilder(DB_CONN_STRING_PREFIX);
		appendDataSvcsToConnString(dsConnInfoList, sbConnString);
		return finalizeConnString(sbConnString);
	}

	/**
	 * Given a list of data service connection info, append DATA_SERVICE entries, with any
	 * valid driver types and user credentials specified.
	 * If there is more than one data service, each DATA_SERVICE entry is enclosed
	 * in parenthesis; entries are followed by ;.
	 *
	 * @param dsConnInfoList
	 * @param connString
	 * @return whether or not one or more elements were appended
	 */
	private boolean appendDataSvcsToConnString(List<DataServiceConnectionInfo> dsConnInfoList, StringBuilder connString) {
		boolean bAppendedAtLeastOne=false;
		if (dsConnInfoList.size() > 0) {
			String leftEnclosingStr = determineConoptsStartEnclosingString(dsConnInfoList);
			String rightEnclosingStr = determineConoptsEndEnclosingString(dsConnInfoList);

			for (DataServiceConnectionInfo connInfo : dsConnInfoList) {
				connString.append(leftEnclosingStr);

				IDataService dataService = connInfo.getDataService();
				DriverType driverType = connInfo.getDriverType();

				// add the data service portion of the connection string
				connString.append(String.format(PROPERTY_FORMATOR, "DATA_SERVICE", dataService.getName()));

				// if driver type was supplied, add the DRIVER=xyz portion
				if (driverType != DriverTypeValues.NONE) {
					connString.append(String.format(PROPERTY_FORMATOR, "DRIVER", driverType.toString()));
				}
				User user = dataService.getUser();
				if (user != null) {
					String username = user.getUsername();
					char[] pwChars = user.getPassword();

					if (username != null) {
						// Unlike the other properties, the UID value is written without braces.
						connString.append(String.format("%s=%s;", "UID", username));
					}

					if (pwChars != null) {
						// PWD carries no separator of its own; the ";" appended after the right
						// enclosing string ends the entry. With one service, user u and password
						// pw, the result is
						// "DRIVER=FEDSQL;CONOPTS=(DATA_SERVICE={svc};UID=u;PWD={pw})".
						connString.append(String.format(PROPERTY_FORMATOR_NO_SEPERATOR, "PWD", getPasswordFrom(pwChars)));
					}
				}
				connString.append(rightEnclosingStr+SEPERATOR);
			}
			bAppendedAtLeastOne=true;
		}
		return bAppendedAtLeastOne;
	}

	private String getPasswordFrom(char[] chars) {
		Charset charset = Charset.forName("UTF-8");
		ByteBuffer byteBuffer = charset.encode(CharBuffer.wrap(chars));
		// The encoded buffer's backing array can be longer than the encoded bytes, so it is cut to
		// limit() before decoding.
		byte[] bytes = Arrays.copyOf(byteBuffer.array(), byteBuffer.limit());
		return new String(bytes, charset);
	}

}
