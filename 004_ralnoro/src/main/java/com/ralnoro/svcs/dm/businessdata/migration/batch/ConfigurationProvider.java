/*
 * Parses "-name=value" command-line arguments into fields for a target database, a source
 * database, OMR, a midtier and two flags, then builds connection objects from those fields.
 * configure must run first: it parses the arguments, then checks that required values are present.
 * getSourceDataSource, getTargetDataSource, getConnectionProfile and getAuthenticationClient each
 * build a new object from the current field values on every call. getLogString dumps all settings
 * with passwords replaced by a fixed mask. The logger is static, so it is shared by every instance
 * and can be swapped through setLogger.
 */
package com.ralnoro.svcs.dm.businessdata.migration.batch;

import com.ralnoro.services.security.ConnectionProfile;
import com.ralnoro.svcs.dm.businessdata.migration.DatabaseType;
import com.ralnoro.svcs.dm.businessdata.migration.IConfigurationProvider;
import com.ralnoro.svcs.security.authentication.client.AuthenticationClient;

import javax.sql.DataSource;

import org.apache.commons.dbcp.BasicDataSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigurationProvider implements IConfigurationProvider {
    /**
     * Printed by getLogString in place of each of the four passwords, whether or not a password
     * was given.
     */
    private static final String MASKED_PASSWORD = "************";
    /**
     * Static and replaceable through setLogger, so a replacement applies to every instance,
     * including the errors reported through logError.
     */
    private static Logger _log = LoggerFactory.getLogger(ConfigurationProvider.class);

    // Target database
    private String _targetDatabaseDriver = DatabaseType.Postgresql.getDriver();
    /**
     * No default; validateEnvironment rejects a run where any of the three target values is still
     * null.
     */
    private String _targetDatabaseUrl;
    private String _targetDatabaseUsername;
    private String _targetDatabasePassword;

    // Source database
    private boolean _copySourceTables = true;
    /**
     * Required only while _copySourceTables is true. That flag defaults to true, so these four
     * values are mandatory unless "-copySourceTables=false" is passed.
     */
    private String _sourceDatabaseDriver;
    private String _sourceDatabaseUrl;
    private String _sourceDatabaseUsername;
    private String _sourceDatabasePassword;
    /**
     * Optional; stays null unless the argument is given, and is applied to the source data source
     * only when non-null.
     */
    private String _sourceDatabaseConnectionProperties;
    private String _sourceTablePrefix = "";

    // OMR
    private String _omrHost;
    /**
     * Kept as a string and passed unchanged to ConnectionProfile.newProfile; no numeric check is
     * made.
     */
    private String _omrPort;
    private String _omrUsername;
    private String _omrPassword;

    // Midtier
    private String _midtierUrl;
    private String _midtierUsername;
    private String _midtierPassword;

    /**
     * Both default to false. _dropTempTables comes from "-dropTempTables=<bool>"; _noExecute is
     * set only by the bare "-noExecute" flag.
     */
    private boolean _dropTempTables;
    private boolean _noExecute;

    /**
     * Allow clients to set the logger.
     */
    public static void setLogger(Logger log) {
        _log = log;
    }

    /**
     * Parses the specified command-line arguments and validates that the required values are present.
     */
    public boolean configure(String[] args) {
        // The && short-circuits, so when any argument is invalid the required-value checks are
        // skipped and only the parse errors are logged. It returns false on any failure.
        return processArguments(args) && validateEnvironment();
    }

    /**
     * Creates a {@link javax.sql.DataSource} based on the package's source database configuration
     */
    @Override
    public DataSource getSourceDataSource() {
        // A separate BasicDataSource is built on each call, and the field values are read at call
        // time, so configure should already have succeeded.
        BasicDataSource source = new BasicDataSource();
        source.setDriverClassName(_sourceDatabaseDriver);
        source.setUrl(_sourceDatabaseUrl);
        source.setUsername(_sourceDatabaseUsername);
        source.setPassword(_sourceDatabasePassword);

        // DBCP expects this string as "name=value" pairs separated by semicolons; it is passed
        // through without being parsed here.
        if (_sourceDatabaseConnectionProperties != null) {
            source.setConnectionProperties(_sourceDatabaseConnectionProperties);
        }

        return source;
    }

    /**
     * Unlike the source, no connection properties are applied. The driver is the PostgreSQL
     * default unless "-targetDatabaseDriver=" overrode it.
     */
    public DataSource getTargetDataSource() {
        BasicDataSource source = new BasicDataSource();
        source.setDriverClassName(_targetDatabaseDriver);
        source.setUrl(_targetDatabaseUrl);
        source.setUsername(_targetDatabaseUsername);
        source.setPassword(_targetDatabasePassword);

        return source;
    }

    /**
     * Retrieves a connection profile based on the package's OMR configuration
     */
    public ConnectionProfile getConnectionProfile() {
        // Credentials are stored under the keys "userid" and "password", which
        // MetadataTemplate.connect reads back from the profile when it logs in.
        ConnectionProfile profile = ConnectionProfile.newProfile(_omrHost, _omrPort);
        profile.setProperty("userid", _omrUsername);
        profile.setProperty("password", _omrPassword);
        return profile;
    }

    /**
     * Instantiates a {@link com.ralnoro.svcs.security.authentication.client.AuthenticationClient} based on the package's
     * Midtier configuration
     */
    public AuthenticationClient getAuthenticationClient() {
        // The URL is built by plain concatenation, so a midtier URL ending in "/" yields a double
        // slash before SASLogon. logon is called before the client is returned.
        AuthenticationClient authClient = new AuthenticationClient(_midtierUrl + "/SASLogon");
        authClient.logon(_midtierUsername, _midtierPassword);
        return authClient;
    }

    /**
     * @return The package's configured Midtier URL
     */
    public String getMidtierUrl() {
        return _midtierUrl;
    }

    // Command Line Arguments
    private static final String TARGET_DB_DRIVER_ARG = "-targetDatabaseDriver=";
    private static final String TARGET_DB_URL_ARG = "-targetDatabaseUrl=";
    private static final String TARGET_DB_USERNAME_ARG = "-targetDatabaseUsername=";
    private static final String TARGET_DB_PASSWORD_ARG = "-targetDatabasePassword=";

    private static final String COPY_SOURCE_TABLES_ARG = "-copySourceTables=";
    private static final String SOURCE_DB_DRIVER_ARG = "-sourceDatabaseDriver=";
    private static final String SOURCE_DB_URL_ARG = "-sourceDatabaseUrl=";
    private static final String SOURCE_DB_USERNAME_ARG = "-sourceDatabaseUsername=";
    private static final String SOURCE_DB_PASSWORD_ARG = "-sourceDatabasePassword=";
    private static final String SOURCE_DB_CONNECTION_PROPERTIES = "-sourceDatabaseConnectionProperties=";
    private static final String SOURCE_TABLE_PREFIX_ARG = "-sourceTablePrefix=";

    private static final String OMR_HOST_ARG = "-omrHost=";
    private static final String OMR_PORT_ARG = "-omrPort=";
    private static final String OMR_USERNAME_ARG = "-omrUsername=";
    private static final String OMR_PASSWORD_ARG = "-omrPassword=";

    private static final String MIDTIER_URL_ARG = "-midtierUrl=";
    private static final String MIDTIER_USERNAME_ARG = "-midtierUsername=";
    private static final String MIDTIER_PASSWORD_ARG = "-midtierPassword=";

    private static final String DROP_TEMP_TABLES_ARG = "-dropTempTables=";
    /**
     * Has no "=" and is matched against the whole argument ignoring case, whereas every other
     * argument is matched case-sensitively by prefix.
     */
    private static final String NO_EXECUTE_ARG = "-noExecute";

    /**
     * Each argument is tested against the prefixes in order, and the first match wins. A repeated
     * argument overwrites its earlier value. An unknown argument is logged, and the loop continues
     * so that every bad argument is reported. An empty value such as "-omrHost=" stores "", which
     * later passes the null check.
     */
    private boolean processArguments(String[] args) {
        boolean error = false;

        for (String arg : args) {
            if (arg.startsWith(TARGET_DB_DRIVER_ARG)) {
                _targetDatabaseDriver = arg.substring(TARGET_DB_DRIVER_ARG.length());
                _log.warn("Default driver has been overridden to {}", _targetDatabaseDriver);
            } else if (arg.startsWith(TARGET_DB_URL_ARG)) {
                _targetDatabaseUrl = arg.substring(TARGET_DB_URL_ARG.length());
            } else if (arg.startsWith(TARGET_DB_USERNAME_ARG)) {
                _targetDatabaseUsername = arg.substring(TARGET_DB_USERNAME_ARG.length());
            } else if (arg.startsWith(TARGET_DB_PASSWORD_ARG)) {
                _targetDatabasePassword = arg.substring(TARGET_DB_PASSWORD_ARG.length());
            } else if (arg.startsWith(COPY_SOURCE_TABLES_ARG)) {
                // Boolean.parseBoolean yields true only for "true" in any case; any other text,
                // including a typo, yields false and turns source copying off.
                _copySourceTables = Boolean.parseBoolean(arg.substring(COPY_SOURCE_TABLES_ARG.length()));
            } else if (arg.startsWith(SOURCE_DB_DRIVER_ARG)) {
                _sourceDatabaseDriver = arg.substring(SOURCE_DB_DRIVER_ARG.length());
            } else if (arg.startsWith(SOURCE_DB_URL_ARG)) {
                _sourceDatabaseUrl = arg.substring(SOURCE_DB_URL_ARG.length());
            } else if (arg.startsWith(SOURCE_DB_USERNAME_ARG)) {
                _sourceDatabaseUsername = arg.substring(SOURCE_DB_USERNAME_ARG.length());
            } else if (arg.startsWith(SOURCE_DB_PASSWORD_ARG)) {
                _sourceDatabasePassword = arg.substring(SOURCE_DB_PASSWORD_ARG.length());
            } else if (arg.startsWith(SOURCE_TABLE_PREFIX_ARG)) {
                _sourceTablePrefix = arg.substring(SOURCE_TABLE_PREFIX_ARG.length());
            } else if (arg.startsWith(SOURCE_DB_CONNECTION_PROPERTIES)) {
                _sourceDatabaseConnectionProperties = arg.substring(SOURCE_DB_CONNECTION_PROPERTIES.length());
            } else if (arg.startsWith(OMR_HOST_ARG)) {
                _omrHost = arg.substring(OMR_HOST_ARG.length());
            } else if (arg.startsWith(OMR_PORT_ARG)) {
                _omrPort = arg.substring(OMR_PORT_ARG.length());
            } else if (arg.startsWith(OMR_USERNAME_ARG)) {
                _omrUsername = arg.substring(OMR_USERNAME_ARG.length());
            } else if (arg.startsWith(OMR_PASSWORD_ARG)) {
                _omrPassword = arg.substring(OMR_PASSWORD_ARG.length());
            } else if (arg.startsWith(MIDTIER_URL_ARG)) {
                _midtierUrl = arg.substring(MIDTIER_URL_ARG.length());
            } else if (arg.startsWith(MIDTIER_USERNAME_ARG)) {
                _midtierUsername = arg.substring(MIDTIER_USERNAME_ARG.length());
            } else if (arg.startsWith(MIDTIER_PASSWORD_ARG)) {
                _midtierPassword = arg.substring(MIDTIER_PASSWORD_ARG.length());
            } else if (arg.startsWith(DROP_TEMP_TABLES_ARG)) {
                _dropTempTables = Boolean.parseBoolean(arg.substring(DROP_TEMP_TABLES_ARG.length()));
            } else if (arg.equalsIgnoreCase(NO_EXECUTE_ARG)) {
                _noExecute = true;
            } else {
                // logError always returns true, so once set the flag stays true for the rest of
                // the loop.
                error = logError("Invalid argument: " + arg);
            }
        }

        return !error;
    }

    /**
     * Every check runs rather than stopping at the first failure, so all missing values are logged
     * in one pass. Only null is tested, so empty strings are accepted.
     */
    private boolean validateEnvironment() {
        boolean error = false;

        // Target database
        if (_targetDatabaseUrl == null) error = logError("Target database URL is required.");
        if (_targetDatabaseUsername == null) error = logError("Target database username is required.");
        if (_targetDatabasePassword == null) error = logError("Target database password is required.");

        // Source database
        if (_copySourceTables) {
            // These four checks are skipped entirely when source copying is disabled.
            if (_sourceDatabaseDriver == null) error = logError("Source database driver is required when copying source tables.");
            if (_sourceDatabaseUrl == null) error = logError("Source database URL is required when copying source tables.");
            if (_sourceDatabaseUsername == null) error = logError("Source database username is required when copying source tables.");
            if (_sourceDatabasePassword == null) error = logError("Source database password is required when copying source tables.");
        }

        // OMR
        if (_omrHost == null) error = logError("OMR host is required.");
        if (_omrPort == null) error = logError("OMR port is required.");
        if (_omrUsername == null) error = logError("OMR username is required.");
        if (_omrPassword == null) error = logError("OMR password is required.");

        // Midtier
        if (_midtierUrl == null) error = logError("Midtier URL is required.");
        if (_midtierUsername == null) error = logError("Midtier username is required.");
        if (_midtierPassword == null) error = logError("Midtier password is required.");

        return !error;
    }

    /**
     * Always returns true, so callers can write "error = logError(...)" without ever resetting a
     * flag that is already set.
     */
    private boolean logError(String message) {
        _log.error(message);
        return true;
    }

    @Override
    public String getSourceTablePrefix() {
        return _sourceTablePrefix;
    }

    @Override
    public boolean isCopySourceTables() {
        return _copySourceTables;
    }

    @Override
    public boolean isDropTempTables() {
        return _dropTempTables;
    }

    @Override
    public boolean isNoExecute() {
        return _noExecute;
    }

    /**
     * Concatenates the toString of each argument and writes "<null>" for nulls. For example, ("a",
     * null, true) gives "a<null>true".
     */
    private static String buildString(Object... objects) {
        StringBuilder sb = new StringBuilder();

        for (Object object : objects) {
            sb.append(object != null ? object.toString() : "<null>");
        }

        return sb.toString();
    }

    @Override
    public String getLogString() {
        // The passwords are always masked, but the source connection properties are printed
        // unmasked. Boolean fields are autoboxed and appear as "true" or "false".
        return buildString(
            "Target Database",
            "\ntargetDatabaseDriver     = ", _targetDatabaseDriver,
            "\ntargetDatabaseUrl        = ", _targetDatabaseUrl,
            "\ntargetDatabaseUsername   = ", _targetDatabaseUsername,
            "\ntargetDatabasePassword   = ", MASKED_PASSWORD, "\n",
            "\nSource Database",
            "\ncopySourceTables         = ", _copySourceTables,
            "\nsourceDatabaseDriver     = ", _sourceDatabaseDriver,
            "\nsourceDatabaseUrl        = ", _sourceDatabaseUrl,
            "\nsourceDatabaseUsername   = ", _sourceDatabaseUsername,
            "\nsourceDatabasePassword   = ", MASKED_PASSWORD,
            "\nsourceDatabaseConfigurationProperties= ", _sourceDatabaseConnectionProperties,
            "\nsourceTablePrefix        = ", _sourceTablePrefix, "\n",
            "\nOMR",
            "\nomrHost                  = ", _omrHost,
            "\nomrPort                  = ", _omrPort,
            "\nomrUsername              = ", _omrUsername,
            "\nomrPassword              = ", MASKED_PASSWORD, "\n",
            "\nMidtier",
            "\nmidtierUrl               = ", _midtierUrl,
            "\nmidtierUsername          = ", _midtierUsername,
            "\nmidtierPassword          = ", MASKED_PASSWORD, "\n",
            "\nMiscellaneous",
            "\ndropTempTables           = ", _dropTempTables,
            "\nnoExecute                = ", _noExecute);
    }
}
