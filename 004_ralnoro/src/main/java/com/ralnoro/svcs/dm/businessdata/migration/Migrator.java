/*
 * Migrates glossary data from a source database into the target business data tables, in a fixed
 * sequence of steps driven by run(). The steps optionally copy the source tables into
 * schema-qualified temporary tables and build a map from account IDs to user IDs. They then
 * truncate the target tables and refill them from the temporary ones, using joins that turn
 * account IDs into user IDs and large-string references into text. After that they upgrade term
 * types, associated item types, old server URIs, security, relationships and notify preferences.
 * main() builds a Spring context and runs synchronously under an authentication client, while
 * startRun() runs the same steps on a new thread. The steps share instance fields (the
 * configuration, the two JDBC templates and IDs that one step finds and later steps embed in SQL),
 * so the call order in run() must be kept. Writes are guarded by the configuration's no-execute
 * flag, so a dry run logs its SQL and reports zero counts.
 */
package com.ralnoro.svcs.dm.businessdata.migration;

import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataRelationshipsService;
import com.ralnoro.svcs.dm.businessdata.migration.batch.ConfigurationProvider;
import com.ralnoro.svcs.prefs.client.SASPreferencesAdmin;
import com.ralnoro.svcs.security.authentication.client.AuthenticationClient;
import com.ralnoro.svcs.security.authentication.client.AuthenticationClientHolder;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.support.GenericXmlApplicationContext;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.PreparedStatementCreator;
import org.springframework.jdbc.core.RowCallbackHandler;
import org.springframework.jdbc.datasource.init.DataSourceInitializer;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * <p> Business Data Network data migrator code. </p>
 */
public class Migrator
{
    /**
     * Shared by the inner handler classes, which log through the enclosing class; at info level
     * each step logs its start, end and row count, and at debug level the SQL it runs.
     */
    private static Logger _log = LoggerFactory.getLogger(Migrator.class);

    /**
     * Logged together with the exception in two places: when logging the configuration fails on
     * the background thread, and when run() catches any Throwable from a step.
     */
    private static final String MIGRATION_FAILED = "Migration failed"; 
    /**
     * Appended to the completion messages of the drop, create and truncate steps when the
     * no-execute flag is set, so a dry run says the statement was skipped; otherwise an empty
     * string is appended.
     */
    private static final String NOT_EXECUTED = " (not executed)";

    /**
     * Schema-qualified prefix of the temporary tables: appending a short source name such as DGIT
     * gives SAS_BDN_TEMP.SAS_BDN_DGIT, while the target tables use the unqualified SAS_BDN_
     * prefix.
     */
    private static final String TEMP_TABLE_PREFIX = "SAS_BDN_TEMP.SAS_BDN_";
    /**
     * Preference key under which copyNotifySettingsToPreferences stores each matched user's notify
     * flag as the string true or false.
     */
    private static final String NOTIFY_KEY = "BusinessDataNetwork.NotifyMe";
    
    //Old server scheme and prefix
    private static final String OLD_SERVER_SCHEME = "dms://";
    /**
     * Length 6 of the old scheme; the URI converter starts its search for the end of host:port at
     * this index and cuts host:port from here.
     */
    private static final int OLD_SERVER_SCHEME_LENGTH = OLD_SERVER_SCHEME.length();
    /**
     * Scheme of the rebuilt URIs, in which the host:port part is replaced by a server name.
     */
    private static final String NEW_SERVER_SCHEME = "dmsref://";
    
    /**
     * Target tables emptied by truncateTargetTables, each prefixed with SAS_ to form names such as
     * SAS_BDN_DGNOTS; every truncate statement built from this list adds cascade.
     */
    private static final String[] targetTableNames =
    {
        "BDN_DGNOTS", "BDN_DGOACC","BDN_DGOTGS","BDN_DGTAGS",
        "BDN_DGIAVV", "BDN_DGITAV","BDN_DGIAVR","BDN_DGIA",
        "BDN_DGITVR", "BDN_DGIT",  "BDN_DGOAS", "BDN_DGOVR",
        "BDN_DGOBJS", "BDN_DGROLS","BDN_DGATRS","BDN_DGATRC",
        "BDN_DGATTY"
    };

    /**
     * Inserts a top-level item with two parameters, the owning object ID (DG_OID) and the item key
     * (DG_IK); parent 0, enabled, active, scope P and user System are fixed, and the generated
     * DG_ID is read back through Psc.
     */
    private static final String INSERT_ITEM_SQL = buildString(
        "insert into SAS_BDN_DGIT\n",
        "   (DG_OID,DG_PID,DG_IK,DG_IV,DG_LI,DG_EN,DG_ACTV,DG_SCP,DG_UID)\n",
        "values\n"
      , "   (?, 0, ?, null, null, 'Y', 'Y', 'P', 'System')");

    /**
     * Links an item (DG_IID) to an attribute (DG_AID); the generated row ID is the item-attribute
     * ID that the value-version inserts refer to.
     */
    private static final String INSERT_ITEMATTRIBUTE_SQL = buildString(
        "insert into SAS_BDN_DGIA\n",
        "   (DG_IID,DG_AID)\n",
        "values\n",
        "   (?, ?)");

    /**
     * Stores one attribute value string; its generated ID is later tied to an item attribute and
     * an object version through INSERT_ITEMATTRIBUTEVALUEVERSION_SQL.
     */
    private static final String INSERT_ITEMATTRIBUTEVALUE_SQL = buildString(
        "insert into SAS_BDN_DGITAV\n",
        "   (DGS_VAL)\n",
        "values\n",
        "   (?)");

    /**
     * Parameters in order: object version ID, attribute value ID, item attribute ID; the callers
     * fill their arrays in exactly this order.
     */
    private static final String INSERT_ITEMATTRIBUTEVALUEVERSION_SQL = buildString(
        "insert into SAS_BDN_DGIAVV\n",
        "   (DG_OVID, DG_IAVID, DG_IAID)\n",
        "values\n",
        "   (?, ?, ?)");

    /**
     * Records that an item attribute exists in an object version; used only when creating
     * associated item types, where the item attribute itself is new.
     */
    private static final String INSERT_ITEMATTRIBUTEVERSION_SQL = buildString(
        "insert into SAS_BDN_DGIAVR\n",
        "   (DG_OVID, DG_IAID)\n",
        "values\n",
        "   (?, ?)");

    /**
     * Set only by main(), which destroys it after the batch run; startRun() does not use it.
     */
    private static GenericXmlApplicationContext _context;
    
    /**
     * Target-side template; all inserts, updates, truncates and DDL scripts go through it, while
     * reads of the source tables use _jdbcSource.
     */
    @Autowired
    @Qualifier("bdJdbcTemplate")
    private JdbcTemplate _jdbcTarget;    //jdbc template for target tables
    
        /**
         * Supplies the map from authentication server IDs to user IDs that drives the
         * account-to-user translation.
         */
        @Autowired
        private UsersDAO _users;
        
        /**
         * Supplies the map from host:port strings to server names used when rewriting old server
         * URIs.
         */
        @Autowired
        private ServersDAO _servers;
        
        /**
         * Creates the security structure for all terms once the term data is in place.
         */
        @Autowired
        private SecurityDAO _security;
        
        /**
         * Receives one notify preference per matched user near the end of the migration.
         */
        @Autowired
        private SASPreferencesAdmin _preferences;

    /**
     * Tracks progress: start() is called when a run begins, setStatus(ERROR) on failure, and
     * complete() in the finally block of run().
     */
    @Autowired
    private StatusLogger _statusLogger;

    /**
     * Publishes relationships after all term data has been migrated and converted.
     */
    @Autowired
    private IBusinessDataRelationshipsService _relationships;
    
    /**
     * Must be set before run(): the background runnable and batchRun() both assign it first, and
     * the steps read its no-execute flag and other settings from it.
     */
    private IConfigurationProvider _config;    //migration parameters
    /**
     * Built fresh at the start of each run() from the configured source data source; used only to
     * read the source tables.
     */
    private JdbcTemplate _jdbcSource;    //jdbc template for source tables    

    /**
     * ID of the __TEMPLATE object, found by findTypeId during copyDGOBJS; later SQL embeds it as
     * the default term type, so copyDGOBJS must precede copyDGROLS and upgradeTermType. Zero in a
     * dry run.
     */
    private int _defaultTypeId;
    /**
     * ID of the single DGOVR version of the default type, set by findDefaultTypeVersionId; 1 in a
     * dry run.
     */
    private int _defaultTypeVersionId;
    /**
     * ID of the attribute named TYPE, set by findTypeAttributeId before the associated-item query
     * embeds it.
     */
    private int _typeAttributeId;
    /**
     * Generated ID of the IS_HIDDEN attribute inserted during copyDGATRS; -1 in a dry run.
     */
    private int _isHiddenAttributeId;
    /**
     * Running total shared by the two copy phases; each phase resets it to zero before adding
     * per-table counts, so each phase's closing log line counts only that phase.
     */
    private int _nTotalRowsCopied;

    /**
     * Main entry point for the batch migration program.
     */
    public static void main(String[] args) throws ParseException
    {
        // configure() parses the arguments; on failure the process exits with -1 before any
        // context is built.
        final ConfigurationProvider config = new ConfigurationProvider();

        if (!config.configure(args))  
            System.exit(-1);
        
        _context = new GenericXmlApplicationContext();
        
        // Both singletons are registered before the XML is loaded, so bean definitions in that
        // file can refer to the names configuration and bdDataSource; refresh() then creates the
        // beans and autowires this class.
        _context.getBeanFactory().registerSingleton("configuration", config);
        _context.getBeanFactory().registerSingleton("bdDataSource", config.getTargetDataSource());

        _context.load("META-INF/businessdata-batch-migration-config.xml");
        _context.refresh();

        // The migrator is taken from the context so its autowired fields are populated; a Migrator
        // created with new would have them null.
        Migrator migrator = _context.getBean(Migrator.class);
        migrator.batchRun(config);
        
        // The context is destroyed before exit to release its singletons. Exit code 0 is returned
        // even when a step failed, because run() catches failures and records them only in the log
        // and the status logger.
        _context.destroy();

        System.exit(0);
    }

    /**
     * Runs the migrator in a separate thread. 
     */
    public void startRun(final IConfigurationProvider config)
    {
        // Returns right after starting the thread; callers use isRunning() or getStatusLogger() to
        // follow progress.
        _statusLogger.start();
        new Thread(new MigrationRunnable(config)).start();
    }
    
    /**
     * Runnable class for use with startRun().
     * Takes care of initialization before calling run(). 
     */
    private class MigrationRunnable implements Runnable
    {
        /**
         * Handed to the enclosing migrator only when the thread starts, not at construction.
         */
        private IConfigurationProvider _configuration;
        /**
         * Captured on the calling thread; SecurityContextHolder keeps the context per thread by
         * default, so without this the worker would run with an empty context.
         */
        private SecurityContext _security;
        
        public MigrationRunnable(IConfigurationProvider configuration)
        {
            _configuration = configuration;
            _security = SecurityContextHolder.getContext();
        }

        public void run()
        {
            // The captured context is installed before any step runs, so secured services called
            // by the steps see the caller's authentication.
            SecurityContextHolder.setContext(_security);
            
            _config = _configuration;

            try    //not essential - continue migration on failure
            {
                logConfiguration();
            }
            catch (ParseException ex) {
                _log.error(MIGRATION_FAILED, ex);
                _statusLogger.setStatus(StatusLogger.Status.ERROR);
            }            
           
            // Runs even when logging the configuration failed; that failure only logs the error
            // and sets the ERROR status.
            Migrator.this.run();
        }        
    }

    /**
     * Run from main.
     */
    public void batchRun(final ConfigurationProvider config) throws ParseException
    {
        // Assigned before logConfiguration, which reads the log string from _config.
        _config = config;
        logConfiguration();
        
        AuthenticationClient authClient = config.getAuthenticationClient();

        try {
            // The authentication client is installed for the duration of run() and logged out in
            // the finally block, whether run() returns or throws.
            AuthenticationClientHolder.set(authClient);
            run();
        } finally {
              AuthenticationClientHolder.get().logout();
        }
    }

    /**
     * Run everything.
     * Stops at the first error and sets the error status. 
     */
    private void run()
    {
        // Step order carries data dependencies: the AIDUID map reads the temporary account table,
        // and the target copies join AIDUID and set the IDs that later steps embed. The associated
        // item types are also renamed before missing ones are created.
        _statusLogger.start();
        
        try
        {
            // Created per run because the source data source comes from the configuration passed
            // at run time.
            _jdbcSource = new JdbcTemplate(_config.getSourceDataSource());
            
            // When copying is off, temporary tables left by an earlier run are reused as they are.
            if (_config.isCopySourceTables()) {
                dropTempTables();
                createTempTables();
                copySourceTablesToTempTables();
            }

            generateAccountIDToUserIDTable();
            
            truncateTargetTables();
            copyTempTablesToTargetTables();
            
            upgradeTermType();
            updateAssociatedItemTypes();
            createAssociatedItemTypes();

            convertDMServerURIs();
            createSecurityForTerms();

            updateRelationships();
            
            copyNotifySettingsToPreferences();
            
            // Dropping is controlled separately from the copy flag, so temporary tables filled in
            // one run can be kept for later runs that skip the source copy.
            if (_config.isDropTempTables())
                dropTempTables();            

            _log.info("Migration complete.");
        }
        catch (Throwable error)
        {
            // Catching Throwable means any step failure, including runtime and JDBC exceptions,
            // stops the remaining steps and is reported only through the log and the ERROR status,
            // not to the caller.
            _log.error(MIGRATION_FAILED, error);
            _statusLogger.setStatus(StatusLogger.Status.ERROR);
        }
        finally
        {
            // Called on success and failure alike.
            _statusLogger.complete();
        }
    }
    
    /**
     * Return my status logger.
     * 
     * @return StatusLogger Current status logger.
     */    
    public StatusLogger getStatusLogger()
    {
        return _statusLogger;
    }

    /**
     * True if this migrator is running.  False if stopped or complete.
     * 
     * @return true if now running.
     */
    public boolean isRunning()
    {
        // Compares only the logger's state; a status such as ERROR is kept separately in the same
        // logger.
        return _statusLogger.getState() == StatusLogger.State.RUNNING;
    }

    /**
     * Logs the migration configuration.
     */    
    private void logConfiguration() throws ParseException
    {
        // The log string is not built when info logging is off. getLogString() can throw
        // ParseException: batchRun lets it propagate, while the background runnable logs it and
        // carries on.
        if (!_log.isInfoEnabled())
            return;
            
        final String configuration = buildString(
             "\nMigration Configuration"
           , "\n------------------------------------------------\n"
           , _config.getLogString()
           , "\n------------------------------------------------");        
        _log.info(configuration);
    }    

    /**
     * Drops any existing temporary tables in the target database.
     */
    private void dropTempTables()
    {
        _log.info("Dropping temporary tables.");
           
        final ClassPathResource delete = new ClassPathResource(
            "com/ralnoro/svcs/dm/businessdata/migration/glossary-droptemptables.ddl");
         
        final ResourceDatabasePopulator populator = new ResourceDatabasePopulator();
        // Failed drop statements are ignored, so the script also works on a database where the
        // temporary tables do not exist yet.
        populator.setIgnoreFailedDrops(true);
        populator.addScript(delete);        

        final DataSourceInitializer initializer = new DataSourceInitializer();
        initializer.setDataSource(_jdbcTarget.getDataSource());
        initializer.setDatabasePopulator(populator);
        
        // afterPropertiesSet() is what actually runs the script; in a dry run the initializer is
        // built but never triggered.
        if (!_config.isNoExecute())
            initializer.afterPropertiesSet();

        _log.info("Dropped temporary tables{}.", _config.isNoExecute() ? NOT_EXECUTED : "");
    }
    
    /**
     * Creates temporary tables in the target database.
     */
    private void createTempTables()
    {
        _log.info("Creating temporary tables.");
           
        final ClassPathResource create = new ClassPathResource(
                    "com/ralnoro/svcs/dm/businessdata/migration/glossary-createtemptables-PostgreSQL.ddl");
         
        // Unlike the drop script, failures here are not ignored, so an existing table or a script
        // error stops the migration; inside run() this step always follows dropTempTables.
        final ResourceDatabasePopulator populator = new ResourceDatabasePopulator();
        populator.addScript(create);        

        final DataSourceInitializer initializer = new DataSourceInitializer();
        initializer.setDataSource(_jdbcTarget.getDataSource());
        initializer.setDatabasePopulator(populator);
        
        if (!_config.isNoExecute())
            initializer.afterPropertiesSet();

        _log.info("Created temporary tables{}.", _config.isNoExecute() ? NOT_EXECUTED : "");
    }

    /**
     * Copies the required source tables to temporary tables in the target database.
     */
    private void copySourceTablesToTempTables()
    {
        // Resets the shared total so the closing log line counts only this phase.
        _nTotalRowsCopied = 0;
        _log.info("Copying source tables to temporary tables.");

        //copy these tables unconditionally
        copySourceTableToTempTable("BIGSTR");
        copySourceTableToTempTable("DGLANS");
        copySourceTableToTempTable("DGATTY");
        copySourceTableToTempTable("DGATRC");
        copySourceTableToTempTable("DGATRS");
        copySourceTableToTempTable("DGROLS");
        copySourceTableToTempTable("DGACTS");
        copySourceTableToTempTable("DGOBJS");
        copySourceTableToTempTable("DGOVR");
        copySourceTableToTempTable("DGOAS");
        copySourceTableToTempTable("DGIT");
        copySourceTableToTempTable("DGITVR");
        copySourceTableToTempTable("DGIA");
        copySourceTableToTempTable("DGIAVR");
        copySourceTableToTempTable("DGITAV");
        copySourceTableToTempTable("DGIAVV");
        copySourceTableToTempTable("DGTAGS");
        copySourceTableToTempTable("DGOTGS");
        copySourceTableToTempTable("DGOACC");

        //only copy notes of type 'C'
        copySourceTableToTempTable("DGNOTS", "DG_TYPE = 'C'");
            
        _log.info("Copied source tables to temporary tables. {} total rows copied",
            _nTotalRowsCopied);
    }

    /**
     * Copies rows from source table to target temporary table.
     * 
     * @param tableName Table name to copy from.
     */
    private void copySourceTableToTempTable(String tableName)
    {
        // A null condition means the whole table is copied.
        copySourceTableToTempTable(tableName, null);
    }
    
    /**
     * Copies rows from source table to target temporary table.
     * 
     * @param tableName Table name to copy from.
     * @param whereExpression Optional condition without the 'where' keyword, or null.
     */
    private void copySourceTableToTempTable(String tableName, String whereExpression)
    {
        _log.info("Copying {} source table to temp table", tableName);
        
        // Example: with prefix P and condition DG_TYPE = 'C' the query becomes select * from
        // PDGNOTS where DG_TYPE = 'C'; the prefix is joined to the name with no separator, so it
        // must carry any schema dot itself.
        String whereClause = whereExpression != null
            ?   " where " + whereExpression
            :   "";
        final String sql = buildString("select * from ", _config.getSourceTablePrefix(), tableName, whereClause);
        _log.debug("SQL for querying {} source table={}", tableName, sql);
        
        // A new handler per table, since it keeps the insert SQL built from that table's columns
        // and its own row count.
        final Migrator.SourceTableRowCallbackHandler handler
            = new Migrator.SourceTableRowCallbackHandler(tableName);

        _jdbcSource.query(sql, handler);
        // During the query the handler only flushes full batches of 1000, so this final flush
        // writes the remainder; for 2500 rows the batches are 1000, 1000 and then 500 here.
        handler.flush();

        _log.info("Copied {} source table to temp table. {} rows copied.",
            tableName, handler.getRowsCopied());
            
        // The handler counts only rows reported by the batch update, so a dry run adds zero.
        _nTotalRowsCopied += handler.getRowsCopied();
    }
        
    /**
     * Row handler that does the bulk insert of a source table into the temporary PostgreSQL table.
     * Uses JdbcTemplate to cache and insert 1000 rows at a time.
     */
    private class SourceTableRowCallbackHandler implements RowCallbackHandler
    {
        /**
         * Rows are buffered and written in batches of this size, with one batchUpdate call per
         * batch.
         */
        private static final int CACHE_SIZE = 1000;
        
        private String _tableName;
        
        /**
         * Built lazily from the first row's metadata; stays null for an empty source table, where
         * flush returns early because the cache is empty.
         */
        private String _sqlInsert;
        private int _nRowsCopied;
        private List<Object[]> _cache;
        
        //zone and DST offset that is added to each source timestamp
        private Calendar _defaultCalendar;
        /**
         * Zone plus DST offset in milliseconds, taken once from the current date when the handler
         * is created and then added to every timestamp of the table.
         */
        private int _msTimestampOffset;
                
        public SourceTableRowCallbackHandler(String tableName)
        {
            _tableName = tableName;
            _cache = new ArrayList<Object[]>(CACHE_SIZE);
             
            _defaultCalendar = Calendar.getInstance();
            // Example: a zone offset of -18000000 ms and a DST offset of 3600000 ms give
            // -14400000, so each copied timestamp moves back four hours.
            _msTimestampOffset = _defaultCalendar.get(Calendar.ZONE_OFFSET)
                + _defaultCalendar.get(Calendar.DST_OFFSET);     
        }
                
        public void processRow(final ResultSet rs) throws SQLException
        {
            // Column names come from the result set, so the insert SQL is built once per table, on
            // the first row.
            if (_sqlInsert == null)
            {
               _sqlInsert = generateInsertSQL(rs);
                _log.debug("SQL for inserting into {} temp table={}", _tableName, _sqlInsert);
            }
                
            _cache.add(generateValues(rs));
                
            // Flushing exactly at the cache size keeps at most 1000 rows in memory; the caller
            // must call flush() after the query for the rest.
            if (_cache.size() == CACHE_SIZE)
                flush();
        }

        /**
         * Flushes out any un-inserted rows that may exist in the cache. 
         */
        public void flush()
        {
            if (_cache.isEmpty())
                return;            
                        
            // In a dry run no statement is sent and the empty array leaves the count unchanged;
            // otherwise the per-statement counts of the batch are summed.
            final int[] rowsCopied = _config.isNoExecute()
                ? new int[0]
                : _jdbcTarget.batchUpdate(_sqlInsert, _cache);
                
            for (int i = 0; i < rowsCopied.length; i++)
                _nRowsCopied += rowsCopied[i];
                
            // Clearing after the write lets the same list fill again for the next batch.
            _cache.clear();
        }
                
        public int getRowsCopied()
        {
            return _nRowsCopied;
        }

        /**
         * Creates a parameterized insert statement that matches the
         * columns in the source table.
         * 
         * @param rs Result set that points to our source table.
         */
        private String generateInsertSQL(final ResultSet rs) throws SQLException
        {
            final ResultSetMetaData metadata = rs.getMetaData();
            final int nColumns = metadata.getColumnCount();

            // Guards the trailing-comma removal below, which would otherwise shorten an empty
            // builder to a negative length.
            if (nColumns == 0)
                throw new SQLException(_tableName + " has no columns");
            
            final StringBuilder sbNames = new StringBuilder(200);
            final StringBuilder sbValues = new StringBuilder(200);
            
            // JDBC column indexes are 1-based, so the loop runs from 1 to the column count
            // inclusive.
            for (int i = 1; i <= nColumns; i++)
            {
                sbNames.append(metadata.getColumnName(i)).append(',');
                sbValues.append("?,");
            }

            // Drops the trailing comma that each loop pass added. Example: for table X with
            // columns A and B this yields insert into SAS_BDN_TEMP.SAS_BDN_X (A,B) values (?,?).
            sbNames.setLength(sbNames.length() - 1);
            sbValues.setLength(sbValues.length() - 1);

            return buildString(
                  "insert into "
                , TEMP_TABLE_PREFIX, _tableName
                ," (", sbNames, ") values (", sbValues, ")"); 
        }
        
        /**
         * Creates Timestamp-aware array of values for the temp table insert. 
         *
         * @param rs ResultSet that points to the source table row.
         * 
         * @return Array of Objects ready for insert.
         */
        private Object[] generateValues(ResultSet rs) throws SQLException
        {
            final int nValues = rs.getMetaData().getColumnCount();
            final Object values[] = new Object[nValues];

            Object val;
            
            for (int i = 0; i < nValues; i++)
            {
                // getObject takes the 1-based column index while the array is 0-based; values keep
                // their JDBC types so batchUpdate can bind them as they are.
                val = rs.getObject(i + 1);
                
                // Only Timestamp values are shifted; strings, numbers and other types pass through
                // unchanged.
                if (val instanceof Timestamp)
                {
                    Timestamp ts = (Timestamp)val;
                    
                    // Loads the instant into the shared calendar, adds the fixed offset and reads
                    // the shifted instant back as a new Timestamp; the source object is not
                    // modified.
                    _defaultCalendar.setTime(ts);
                    _defaultCalendar.add(Calendar.MILLISECOND, _msTimestampOffset);
                    
                    val = new Timestamp(_defaultCalendar.getTimeInMillis());
                }

                values[i] = val;
            }

            return values;
        }
    }
    
    /**
     * Truncates all relevant target tables.
     */
    private void truncateTargetTables()
    {
        _log.info("Truncating target tables.");
        
        final StringBuilder sb = new StringBuilder();
        
        // All statements are joined into one string and sent with a single update call, one
        // truncate per line in the order of targetTableNames.
        for (String targetTableName : targetTableNames)
        {
            sb.append("truncate table ")
              .append("SAS_")
              .append(targetTableName)
              .append(" cascade;\n");
        }

        final String sql = sb.toString();
        
        _log.debug("SQL for truncating tables:\n{}", sql);

        // In a dry run the SQL is still logged at debug level but not executed.
        if (!_config.isNoExecute())
            _jdbcTarget.update(sql);

        _log.info("Truncated target tables{}.", _config.isNoExecute() ? NOT_EXECUTED : "");
    }

    /**
     * Generates the mapping of account IDs to userIDs. 
     * Stores the map in temp table AIDUID (AccountID to UserID) for use later on.  
     * Populates the AIDUID table per the above map.
     */
    private void generateAccountIDToUserIDTable()
    {
        // Empties the mapping table first so rows from an earlier run do not remain.
        truncateTargetTable(TEMP_TABLE_PREFIX + "AIDUID");
        
        _log.info("Creating account ids to user ids map.");

        // Keys are authentication server IDs as stored in the account table's DG_AUID column;
        // values are the user IDs written to AIDUID.
        final Map<String, String> mapAuthServerIdToUserId = getAuthServerIdToUserIdMap();
        
        _log.info("Created account ids to user ids map. {} mappings.", mapAuthServerIdToUserId.size());
        _log.info("Populating account ids to user ids temporary table.");
        
        final String sql =
            "select DG_ID, DG_AUID, DG_NAME, DG_NTFY from " + TEMP_TABLE_PREFIX + "DGACTS";

        _log.debug("SQL for querying accounts table: {}", sql); 
            
        final AccountTableRowCallbackHandler handler =
            new AccountTableRowCallbackHandler(mapAuthServerIdToUserId);

        // The handler inserts one AIDUID row per account as it reads them; in a dry run the query
        // is skipped, so both counters stay zero.
        if (!_config.isNoExecute())
            _jdbcTarget.query(sql, handler);

        _log.info("Populated account ids to user ids temporary table. Rows written = {}. Matches found = {}"
            , handler.getRowsUpdated(),handler.getMatchesFound());
    }

    /**
     * Row handler that populates our AccountID-to-UserID(AIDUID) table.
     */
    private class AccountTableRowCallbackHandler implements RowCallbackHandler
    {
        /**
         * Lookup table built before the handler; processRow only reads from it.
         */
        private Map<String, String> _mapAuthServerIdToUserId;        
        private int _nRowsUpdated;
        private int _nMatchesFound;
        
        public AccountTableRowCallbackHandler(Map<String, String> mapAuthServerIdToUserId)
        {
            _mapAuthServerIdToUserId = mapAuthServerIdToUserId;
        }
        
        public void processRow(ResultSet rs) throws SQLException
        {
            // getInt returns 0 for a SQL NULL ID; the value is boxed into an Object so it can go
            // straight into the parameter array.
            Object acctId = rs.getInt("DG_ID");
            String authId = rs.getString("DG_AUID");
            String notify = rs.getString("DG_NTFY");

            // When no mapping exists, the account name is used as the user ID instead.
            String userId = _mapAuthServerIdToUserId.get(authId);
            
            if (userId == null) {
                userId = rs.getString("DG_NAME");
                _log.warn("Matching user not found: {}", userId);
                // Clearing the notify flag for unmatched accounts keeps them out of
                // copyNotifySettingsToPreferences, which selects only rows with a non-null flag.
                notify = null;            
            }
            else 
                _nMatchesFound++;
            
            final String sqlInsertMapping =
                "insert into " + TEMP_TABLE_PREFIX + "AIDUID (DG_AID, DG_UID, DG_NTFY) values (?,?,?)";                    

            // Adds the row count the insert reports; with the no-execute flag set nothing is
            // inserted and 0 is added.
            _nRowsUpdated += _config.isNoExecute()
                ? 0
                : _jdbcTarget.update(sqlInsertMapping, new Object[] { acctId, userId, notify });
        }

        public int getRowsUpdated()
        {
            return _nRowsUpdated;
        }
        
        public int getMatchesFound()
        {
            return _nMatchesFound;
        }
    }
    
    /**
     * Gets the map of Authentication Server ids to user ids.
     * 
     * @return Map of Authentication Server ids to user ids.
     */
    private Map<String, String> getAuthServerIdToUserIdMap()
    {
        final Map<String, String> map = _users.getAuthServerIdToUserIdMap();
        
        return map;
    }
    
    /**
     * Copies all of our temporary tables to their target tables.  
     */
    private void copyTempTablesToTargetTables()
    {
        // Resets the total that the source-copy phase also used, so the closing log line reports
        // only temp-to-target rows.
        _nTotalRowsCopied = 0;
        _log.info("Copying rows from temporary tables to target tables.");
    
        //copy these tables unconditionally
        copyTable("DGATTY");
        // Tables are copied in this order; copyDGATRS inserts the IS_HIDDEN attribute and
        // copyDGOBJS finds the default type ID that copyDGROLS later embeds, so both must stay
        // ahead of it.
        copyTable("DGATRC");
        copyDGATRS();
        copyDGOBJS();
        copyDGOVR();
        copyTable("DGOAS");
        copyDGIT();
        copyTable("DGITVR");
        copyTable("DGIA");
        copyTable("DGIAVR");
        copyDGITAV();
        copyTable("DGIAVV");
        copyTable("DGTAGS");
        copyTable("DGOTGS");
        copyDGROLS();
        copyDGOACC();
  
        //only copy notes of type 'C'
        copyDGNOTS();
            
        _log.info("Copied rows from temporary tables to target tables.  {} total rows copied.",
            _nTotalRowsCopied);
    }

    /**
     * Copies temporary DGATRS table to the DGATRS target table and adds the isHidden attribute.
     */
    private void copyDGATRS()
    {
        // Lists the columns explicitly and keeps the source DG_ID, unlike the IS_HIDDEN row added
        // next, whose DG_ID is generated.
        final String sql = buildString(
            "insert into SAS_BDN_DGATRS\n",
              "   (DG_ID, DG_ATID, DG_CTID, DG_NAME, DGS_DESC, DG_TYPE, DG_ISRQ, DG_CRDT)\n",
              "select\n",
              "    DG_ID, DG_ATID, DG_CTID, DG_NAME, DGS_DESC, DG_TYPE, DG_ISRQ, DG_CRDT\n",
              "from ", TEMP_TABLE_PREFIX, "DGATRS");
        
        copyTable("DGATRS", sql);
        
        // Stores the generated ID in _isHiddenAttributeId for the term type upgrade that runs
        // later in run().
        insertIsHiddenAttribute();
    }
    
    /**
     * Inserts the isHidden attribute.
     */
    private void insertIsHiddenAttribute()
    {
        //find the ID of the attribute type 'value text'
        final int valueTextAttributeTypeId = findValueTextAttributeTypeId();
        
        //find the ID of the item attribute attribute context
        final int itemAttributeAttributeContextId = findItemAttributeAttributeContextId();

        _log.info("Inserting isHidden attribute.");
        
        // Values bind attribute type then context, matching the order of the two placeholders in
        // the insert below.
        final Object[] values = new Object[2];
        
        values[0] = valueTextAttributeTypeId;
        values[1] = itemAttributeAttributeContextId;

        final String sql = buildString(
            "insert into SAS_BDN_DGATRS\n",
               "   (DG_ATID, DG_CTID, DG_NAME, DGS_DESC, DG_TYPE, DG_ISRQ, DG_CRDT)\n",
               "values\n",
               "   (?, ?, 'IS_HIDDEN', 'Is the attribute hidden', 'D', 'N', CURRENT_TIMESTAMP)"); 

        _log.debug("SQL for inserting isHidden attribute:\n{}", sql);

        // The key column is requested by the name dg_id; in a dry run the stored ID is -1.
        _isHiddenAttributeId = insertAndReturnKeyId(new Psc(sql, "dg_id", values));

        _log.info("Inserted isHidden attribute: {}.", _isHiddenAttributeId);
    }

    /**
     * Finds the type ID of the 'value text' attribute type.
     */
    private int findValueTextAttributeTypeId()
    {
        // The lookup reads the temporary DGATTY table, not the target.
        _log.info("Finding value text attribute type id.");
        
        final String sql = buildString(
            "select DG_ID from ", TEMP_TABLE_PREFIX, "DGATTY ",
            "where DG_TYPE = 'VALUETEXT'");

        _log.debug("SQL for finding value text attribute type id:\n{}", sql);

        // queryForObject needs exactly one matching row; none or several make it throw. In noExecute
        // the ID is 0.
        Integer typeId = _config.isNoExecute()
            ? 0
            : _jdbcTarget.queryForObject(sql, Integer.class);

        // Reached only when the single matching row has a NULL DG_ID; queryForObject itself throws
        // for zero or several rows.
        if (typeId == null) {
            _log.error("Value text attribute type id not found.");
            throw new IllegalStateException("Value text attribute type (type=\"VALUETEXT\") not found.");   
        }

        _log.info("Found type id: {}.", typeId);        
        return typeId;        
    }

    /**
     * Finds the ID of the 'item attribute' context.
     */
    private int findItemAttributeAttributeContextId()
    {
        // Same single-row rule as the attribute type lookup, applied to the temporary DGATRC table
        // and the DF_ITEM_ATTRIBUTE context.
        _log.info("Finding item attribute attribute context id.");
        
        final String sql = buildString(
            "select DG_ID from ", TEMP_TABLE_PREFIX, "DGATRC ",
            "where DG_TYPE = 'DF_ITEM_ATTRIBUTE'");

        _log.debug("SQL for finding item attribute attribute context id:\n{}", sql);

        // queryForObject needs exactly one matching row; none or several make it throw. In noExecute
        // the ID is 0.
        Integer typeId = _config.isNoExecute()
            ? 0
            : _jdbcTarget.queryForObject(sql, Integer.class);

        if (typeId == null) {
            _log.error("Item attribute attribute context id not found.");
            throw new IllegalStateException("Item attribute attribute context (type=\"DF_ITEM_ATTRIBUTE\") not found.");   
        }

        _log.info("Found item attribute attribute context id: {}.", typeId);        
        return typeId;        
    }
    
    /**
     * Copies temporary DGOBJS table to the DGOBJS target table.
     */
    private void copyDGOBJS()
    {
        // Must run before the copy because the SQL below embeds _defaultTypeId as a literal in the
        // type-ID column.
        findTypeId();

        // Every copied object gets the template's ID as its term type ID, no workflow ID and
        // pending flag N; buildString turns the int ID into its decimal text.
        final String sqlCopy = buildString(
            "insert into SAS_BDN_DGOBJS\n",
              "   (dg_id, dg_pid,    dg_ttid,           dg_name, dgs_desc, dg_type, dg_en, dg_actv, dg_scp, dg_lock, dg_wfid, dg_pend)\n",
              "select\n",
              "    dg_id, dg_pid, ", _defaultTypeId, ", dg_name, dgs_desc, dg_type, dg_en, dg_actv, dg_scp, dg_lock, null, 'N'\n",
              "from ", TEMP_TABLE_PREFIX, "DGOBJS");
        
        copyTable("DGOBJS", sqlCopy);

        _log.info("Changing template to default term type.");

        // The template object itself then becomes the default term type: it is renamed and given
        // type T. Example: with _defaultTypeId 42 the where clause reads dg_id = 42.
        final String sqlUpdate = buildString(
            "update SAS_BDN_DGOBJS set\n",
              "   dg_name  = 'Default',\n",
              "   dgs_desc = 'Default Term Type',\n",
              "   dg_type  = 'T'\n",
              "where dg_id = ", _defaultTypeId);

        _log.debug("SQL for changing template to default term type:\n{}", sqlUpdate);

        // Normally 1, since the ID came from a single object row.
        final int nUpdated = _config.isNoExecute()
            ? 0
            : _jdbcTarget.update(sqlUpdate);

        _log.info("Changed template to default term type. {} row updated.", nUpdated);
    }

    /**
     * Finds the type id of the __TEMPLATE term type. 
     */
    private void findTypeId()
    {
        // Reads the temporary DGOBJS table, so it works before the target copy.
        _log.info("Finding type id.");
        
        final String sql = buildString(
            "select DG_ID from ", TEMP_TABLE_PREFIX, "DGOBJS",
            " where DG_NAME = '__TEMPLATE'");

        _log.debug("SQL for finding type id:\n{}", sql);

        // queryForObject needs exactly one matching row; none or several make it throw and stop the
        // migration. In noExecute the ID is 0.
        Integer typeId = _config.isNoExecute()
            ? 0
            : _jdbcTarget.queryForObject(sql, Integer.class);

        if (typeId == null) {
            _log.error("Type id not found.");
            throw new IllegalStateException("Default term type (object name=\"__TEMPLATE\") not found.");   
        }

        // Stored rather than returned because copyDGOBJS, copyDGROLS and the term type upgrade all
        // need it.
        _defaultTypeId = typeId;        
        _log.info("Found type id: {}.", typeId);        
    }

    /**
     * Copies temporary DGOVR table to the DGOVR target table.
     * Converts old account IDs in the AUIDs columns to userIDs.
     */
    private void copyDGOVR()
    {
        // Joins AIDUID twice: on the author account ID for DG_UID, and on the lock account ID
        // (cast to int) for DG_LKID. Left joins keep versions whose accounts have no mapping, with
        // NULL user IDs, and DG_MVER is set to 0 for every row.
        final String sql = buildString(
            "insert into SAS_BDN_DGOVR\n",
               "   (DG_ID, DG_OID, DG_VER, DG_MVER, DG_LBL, DG_EN, DG_ACTV, DG_SCP, DG_UID,     DG_ISLK, DG_LKID,     DG_LKDT, DG_CRDT)\n",
               " select\n",
                 "    DG_ID, DG_OID, DG_VER, 0,       DG_LBL, DG_EN, DG_ACTV, DG_SCP, uid.DG_UID, DG_ISLK, lkid.DG_UID, DG_LKDT, DG_CRDT\n",
               "from         ", TEMP_TABLE_PREFIX, "DGOVR ovr\n",
                 "   left join ", TEMP_TABLE_PREFIX, "AIDUID uid  on (ovr.DG_AID  = uid.DG_AID)\n",
                 "   left join ", TEMP_TABLE_PREFIX, "AIDUID lkid on (cast(ovr.DG_LKID as int) = lkid.DG_AID)");

        copyTable("DGOVR", sql);
    }
    
    /**
     * Copies temporary DGIT table to the DGIT target table.
     * Converts old account IDs in the AUIDs columns to userIDs.
     */
    private void copyDGIT()
    {
        // The left join on the account ID, cast to int to match the AIDUID key, keeps items whose
        // account has no mapping row.
        final String sql = buildString(
            "insert into SAS_BDN_DGIT\n",
               "   (DG_ID, DG_OID, DG_PID, DG_IK, DG_IV, DG_LI, DG_EN, DG_ACTV, DG_SCP, DG_UID)\n",
               " select\n",
             "    DG_ID, DG_OID, DG_PID, DG_IK, DG_IV, DG_LI, DG_EN, DG_ACTV, DG_SCP, DG_UID\n",
               "from         ", TEMP_TABLE_PREFIX, "DGIT it\n",
                    "   left join ", TEMP_TABLE_PREFIX, "AIDUID uid on (cast(it.DG_AID as int) = uid.DG_AID)");

        copyTable("DGIT", sql);
    }
    
    /**
     * Copies temporary DGITAV table to the DGITAV target table.
     * Converts old BIGSTR values to the BIGSTR text.
     */
    private void copyDGITAV()
    {
        // No column list is given, so the two selected columns must match the target column order.
        // COALESCE keeps the original value unless it equals a BS_REFKEY in BSTRVW, in which case
        // the referenced text replaces it.
        final String sql = buildString(
            "insert into SAS_BDN_DGITAV\n",
            "select DG_ID, COALESCE(bs.BS_TEXT, itav.DGS_VAL)\n",
                  "from         ", TEMP_TABLE_PREFIX, "DGITAV itav\n",
                  "   left join ", TEMP_TABLE_PREFIX, "BSTRVW bs on (itav.DGS_VAL = bs.BS_REFKEY)");

            copyTable("DGITAV", sql);
    }
        
    /**
     * Copies temporary DGROLS table to the DGROLS target table.
     * Converts old BIGSTR values to the BIGSTR text.
     */
    private void copyDGROLS()
    {
        // Every role gets the default term type ID as DG_TTID, and descriptions that are
        // large-string references are replaced by their text.
        final String sql = buildString(
            "insert into SAS_BDN_DGROLS\n",
               "   (DG_ID, DG_NAME, DGS_DESC, DG_TYPE, DG_TTID)\n",
               "select\n",
               "    DG_ID, DG_NAME, COALESCE(bs.BS_TEXT, roles.DGS_DESC), DG_TYPE, ", _defaultTypeId, "\n",
               "from         ", TEMP_TABLE_PREFIX, "DGROLS roles",
               "   left join ", TEMP_TABLE_PREFIX, "BSTRVW bs on (roles.DGS_DESC = bs.BS_REFKEY)");

        copyTable("DGROLS", sql);
    }

    /**
     * Copies temporary DGOACC table to the DGOACC target table.
     * Converts old account IDS to user IDs.
     */
    private void copyDGOACC()
    {
        // Left join on the account ID cast to int; contacts without a matching AIDUID row are
        // still copied.
        final String sql = buildString(
            "insert into SAS_BDN_DGOACC\n",
               "   (DG_OID, DG_UID, DG_RID)\n",
               " select\n",
                      "    DG_OID, DG_UID, DG_RID\n",
               "from         ", TEMP_TABLE_PREFIX, "DGOACC contacts\n",
                    "   left join ", TEMP_TABLE_PREFIX, "AIDUID uid on (cast(contacts.DG_AID as int) = uid.DG_AID)");

        copyTable("DGOACC", sql);
    }
    
    /**
     * Copies temporary DGNOTS table to the DGNOTS target table.
     * Converts old account IDS to user IDs.
     */
    private void copyDGNOTS()
    {
        // Joins AIDUID for user IDs and BSTRVW to resolve note texts, and filters to type C rows
        // again at copy time.
        final String sql = buildString(
            "insert into SAS_BDN_DGNOTS\n",
               "   (DG_ID, DG_OID, DG_TYPE, DG_TKID, DG_TNM, DGS_TEXT, DG_UID, DG_CRDT)\n",
               "select\n",
                  "    DG_ID, DG_OID, DG_TYPE, DG_TKID, DG_TNM, COALESCE(bs.BS_TEXT, notes.DGS_TEXT), DG_UID, DG_CRDT\n",
               "from         ", TEMP_TABLE_PREFIX, "DGNOTS notes\n",
                  "   left join ", TEMP_TABLE_PREFIX, "AIDUID uid on (notes.DG_AID = uid.DG_AID)\n",
                  "   left join ", TEMP_TABLE_PREFIX, "BSTRVW bs on (notes.DGS_TEXT = bs.BS_REFKEY)\n",
               "where\n",
                  "   DG_TYPE = 'C'");
        copyTable("DGNOTS", sql);
    }

    /**
     * Copies table with the same name from the source table to the target table.
     * 
     * @param tableName Name of the source/target table (same same).
     */
    private void copyTable(final String tableName)
    {
        // Relies on the temporary and target tables having the same columns in the same order,
        // since neither side lists columns. Example: DGIA gives insert into SAS_BDN_DGIA select *
        // from SAS_BDN_TEMP.SAS_BDN_DGIA.
        final String sql = buildString(
              "insert into SAS_BDN_", tableName, " select * from ", TEMP_TABLE_PREFIX, tableName); 
        copyTable(tableName, sql);
    }

    /**
     * Copies table of the given name using a specially written SQL insert statement.
     * 
     * @param tableName Name of the source/target table (same same).
     * 
     * @param sql Insert statement to execute.
     */
    private void copyTable(final String tableName, final String sql)
    {
        _log.info("Copying from temporary {} table.", tableName);        
        _log.debug("SQL for copying {}:\n{}", tableName, sql);

        // The update count of the insert-select is the number of rows copied; a dry run reports 0.
        final int nCopied = _config.isNoExecute()
            ? 0
            : _jdbcTarget.update(sql);

        _nTotalRowsCopied += nCopied;            
        _log.info("Copied from temporary {} table. {} rows copied", tableName, nCopied);
    }

    /**
     * Truncates the given table and its dependencies.
     * 
     * @param name The table to truncate (name). 
     */
    private void truncateTargetTable(final String name)
    {
        _log.info("Truncating {}.", name);

        final String sql = "truncate table " + name + " cascade";
        
        _log.debug("SQL for truncating {}:\n{}", name, sql);

        if (!_config.isNoExecute())
            _jdbcTarget.update(sql);

        _log.info("Truncated {}{}.", name, _config.isNoExecute() ? NOT_EXECUTED : "");        
    }

    /**
     * Upgrades the default term type.
     * Adds the IS_HIDDEN attribute to its common attributes and inserts new
     * attributes into the item/attribute/version tables for following items: 
     * DF_WFCREATE, DF_WFEDIT, DF_WFDELETE, DF_ALLOW_CUSTOM_ATTR
     */
    private void upgradeTermType()
    {
        // Order matters: the version ID must be known before either method below builds its
        // parameter arrays, and the IS_HIDDEN attribute ID from copyDGATRS is already set by this
        // point.
        findDefaultTypeVersionId();
        addIsHiddenAttributeToTermTypeAttributes();
        insertNewTermTypeItems();
    }

    /**
     * Inserts new attributes into the item/attribute/version tables for following items: 
     * DF_WFCREATE, DF_WFEDIT, DF_WFDELETE, DF_ALLOW_CUSTOM_ATTR
     */
    private void insertNewTermTypeItems()
    {
        _log.info("Inserting new term type items.");
        
        // This ID fills the second slot of each item-attribute insert below; a dry run returns 0.
        final Integer versionableItemValueAttributeId = findVersionableItemValueAttributeId();
        
        // Each entry is an item key and the default value stored for it: three items get an empty
        // string and DF_ALLOW_CUSTOM_ATTR gets Y.
        final String[][] items = //item name -> default values
        {
            { "DF_WFCREATE", "" },
            { "DF_WFEDIT", "" },
            { "DF_WFDELETE", "" },
            { "DF_ALLOW_CUSTOM_ATTR", "Y" }
        };

        // The arrays are reused across the loop; Psc clones its array on construction, so
        // refilling a slot later does not change a statement already built.
        final Object[] valuesForItem = {_defaultTypeId, null};       //type ID, name key
        final Object[] valuesForItemAttribute = {null, versionableItemValueAttributeId}; //value attr ID
        final Object[] valuesForItemAttributeValue = new Object[1];

        int itemId;
        int itemAttributeId; 
        int itemAttributeValueId;

        // Per item, four rows are chained: the item, its item attribute, the value, and the value
        // version that ties value and item attribute to the default type version. Each insert's
        // generated key feeds the next insert.
        for (int i = 0; i < items.length; i++)
        {
            _log.debug("Inserting {} item.", items[i][0]);
            
            valuesForItem[1] = items[i][0];
            itemId = insertAndReturnKeyId(new Psc(INSERT_ITEM_SQL, "dg_id", valuesForItem));

            _log.debug("Inserted {} item: {}.", items[i][0], itemId);

            _log.debug("Inserting {} item attribute.", items[i][0]);

            valuesForItemAttribute[0] = itemId;
            itemAttributeId = insertAndReturnKeyId(new Psc(INSERT_ITEMATTRIBUTE_SQL, "dg_id", valuesForItemAttribute));

            _log.debug("Inserted {} item attribute: {}.", items[i][0], itemAttributeId);

            _log.debug("Inserting {} item attribute value: \"{}\".", items[i][0], items[i][1]);

            valuesForItemAttributeValue[0] = items[i][1];
            itemAttributeValueId = insertAndReturnKeyId(new Psc(INSERT_ITEMATTRIBUTEVALUE_SQL, "dg_id", valuesForItemAttributeValue));

            _log.debug("Inserted {} item attribute value: {}. ", items[i][0], itemAttributeValueId);
            _log.debug("Inserting {} item attribute value version.", items[i][0]);
           
            // A plain update, since no key is needed; in a dry run the IDs above are -1 and
            // nothing is written.
            if (!_config.isNoExecute())
                _jdbcTarget.update(
                    INSERT_ITEMATTRIBUTEVALUEVERSION_SQL, new Object[]{ 
                    _defaultTypeVersionId, itemAttributeValueId, itemAttributeId });

            _log.debug("Inserted {} item attribute value version.", items[i][0]);
        }

        _log.info("Inserted new term type items");    
    }

    /**
     * Finds the id of the VERSIONABLE_ITEM_VALUE attribute.
     * 
     * @return Integer value attribute id.
     */
    private Integer findVersionableItemValueAttributeId()
    {
        _log.debug("Finding VERSIONABLE_ITEM_VALUE attribute id.");

        // Reads the target attribute table, so copyDGATRS must already have run.
        final String sql = "select DG_ID from SAS_BDN_DGATRS where DG_NAME = 'VERSIONABLE_ITEM_VALUE'";
        Integer id = _config.isNoExecute()
            ? 0
            : _jdbcTarget.queryForObject(sql, Integer.class);

        if (id == null) {
            _log.error("VERSIONABLE_ITEM_VALUE attribute not found.");
            throw new IllegalStateException("VERSIONABLE_ITEM_VALUE attribute not found.");
        }

        _log.debug("Found VERSIONABLE_ITEM_VALUE attribute id: {}.", id);        
        return id;        
    }

    /**
     * Finds the the id of the one and only version (DGOVR.id) of the default __Template type.  
     */
    private void findDefaultTypeVersionId()
    {
        _log.debug("Finding default type version id.");
        
        // Reads the target DGOVR table, so copyDGOVR must already have run; queryForObject throws
        // unless the template object has exactly one version row.
        final String sql = "select DG_ID from SAS_BDN_DGOVR where DG_OID = " + _defaultTypeId;
        Integer id = (_config.isNoExecute()) ? 1 : _jdbcTarget.queryForObject(sql, Integer.class);

        if (id == null) {
            _log.error("Default type version not found.");
            throw new IllegalStateException("Default type version not found.");           
        }

        _defaultTypeVersionId = id;
        _log.debug("Found default type version id: {}.", _defaultTypeVersionId);        
    }

    /**
     * Inserts isHidden entry into DGIA, DGITAV and DGIAVV for every DF_COMMON_ATTRIBUTES item
     * of the default term type.
     */
    private void addIsHiddenAttributeToTermTypeAttributes()
    {
        _log.info("Adding IS_HIDDEN attribute to term type attributes");

        // Example: with _defaultTypeId 42 this selects DG_ID from SAS_BDN_DGIT where DG_OID = 42
        // and DG_IK = 'DF_COMMON_ATTRIBUTES'.
        final String sql = buildString(
            "select DG_ID as itemId from SAS_BDN_DGIT",
            " where DG_OID = ", _defaultTypeId, " and DG_IK = 'DF_COMMON_ATTRIBUTES'");

        _log.debug("SQL for querying custom term type attributes:\n{}", sql);

        // Created here, after _isHiddenAttributeId and _defaultTypeVersionId are set, because the
        // handler's field initializers copy those values at construction.
        final CustomTermTypeAttributeItemRowCallbackHandler handler
            = new CustomTermTypeAttributeItemRowCallbackHandler(); 
        
        // The query runs in a dry run as well; the handler's inserts then return -1 and its
        // value-version updates are skipped.
        _jdbcTarget.query(sql, handler);

        _log.info("Added IS_HIDDEN attribute to {} term type attributes.", handler.getNumberOfTypeAttributesUpdated());                
    }
 
    /**
     * Creates isHidden entry into DGIA, DGITAV and DGIAVV for every DF_COMMON_ATTRIBUTES item
     * of the default term type.
     */
    private class CustomTermTypeAttributeItemRowCallbackHandler implements RowCallbackHandler
    {
        /**
         * The value N is written as the IS_HIDDEN value for every common-attributes item.
         */
        private Object[] _yesValue = {"N"};
        /**
         * The second slot is fixed to the IS_HIDDEN attribute ID at construction; the first slot
         * is overwritten with each row's item ID.
         */
        private Object[] _twoValues = {null, _isHiddenAttributeId};
        /**
         * The version slot is fixed; the value ID and item attribute ID are filled per row, in the
         * order the value-version insert expects.
         */
        private Object[] _threeValues = {_defaultTypeVersionId, null, null};
        private int _nTypeAttributesUpdated;
        
        public int getNumberOfTypeAttributesUpdated()
        {
            return _nTypeAttributesUpdated;
        }
    
        public void processRow(ResultSet rs) throws SQLException
        {
            // Per row, the handler links the item to IS_HIDDEN, stores the value, then ties both
            // to the default type version.
            Integer itemId = rs.getInt("itemId");
            _twoValues[0] = itemId;
            
            //Insert isHidden entry into the DGIA table
            _log.debug("Inserting item attribute: {}:{}.", _twoValues);

            int itemAttributeId = insertAndReturnKeyId(
                new Psc(INSERT_ITEMATTRIBUTE_SQL, "dg_id", _twoValues));

            _log.debug("Inserted item attribute: {}. ", itemAttributeId);
            _log.debug("Inserting item attribute value: {}.", _yesValue[0]);

            //Insert isHidden entry into the DGITAV table
            int itemAttributeValueId = insertAndReturnKeyId(
                new Migrator.Psc(INSERT_ITEMATTRIBUTEVALUE_SQL, "dg_id", _yesValue));
                
            _log.debug("Inserted item attribute value: {}.", itemAttributeValueId);

            _threeValues[1] = itemAttributeValueId;
            _threeValues[2] = itemAttributeId;

            //Insert isHidden entry into the DGIAVV table    
            _log.debug("Inserting item attribute value version: {}:{}:{}.", _threeValues);

            if (!_config.isNoExecute())
                _jdbcTarget.update(INSERT_ITEMATTRIBUTEVALUEVERSION_SQL, _threeValues);

            _log.debug("Inserted item attribute value version: {}:{}:{}.", _threeValues);

            // Counts only rows actually written, so a dry run reports 0 even though every row was
            // visited.
            if (!_config.isNoExecute())
                _nTypeAttributesUpdated++;
        }
    }

    /**
     * Renames old associated item type values to their new names (for example ARCHITECTJOB to ArchitectJob.DM).
     */
    private void updateAssociatedItemTypes()
    {                
        _log.info("Updating assocated item types.");
        
        // upper() makes the match case-insensitive, so 'DataJob' and 'DATAJOB' both become
        // 'DataJob.DM', and the else branch keeps values that match nothing. The exists clause
        // limits the update to values tied through DGIAVV to an item attribute whose attribute is
        // named TYPE.
        final String sql = buildString(
            "update sas_bdn_dgitav\n",
            "set DGS_VAL=case(upper(sas_bdn_dgitav.DGS_VAL))\n",
            //DM terms
            "               when 'ARCHITECTJOB'         then 'ArchitectJob.DM'\n",
            "               when 'DF_COLLECTIONS'       then 'Collection.DM'\n",
            "               when 'CUSTOMMETRIC'         then 'CustomMetric.DM'\n",
            "               when 'DATABASE'             then 'Database.DM'\n",
            "               when 'DATAEXPLORATION'      then 'DataExploration.DM'\n",
            "               when 'DATAJOB'              then 'DataJob.DM'\n",
            "               when 'DF_DATA_JOB'          then 'DataJob.DM'\n",
            "               when 'ENTITYRESOLUTION'     then 'EntityResolution.DM'\n",
            "               when 'FIELD'                then 'Field.DM'\n",
            "               when 'MATCHFILE'            then 'MatchFile.DM'\n",
            "               when 'MATCHREPORT'          then 'MatchReport.DM'\n",
            "               when 'MDMENTITYTEMPLATE'    then 'MDMEntityTemplate.DM'\n",
            "               when 'PROCESSJOB'           then 'ProcessJob.DM'\n",
            "               when 'DF_PROCESS_JOB'       then 'ProcessJob.DM'\n",
            "               when 'DF_PROFILES'          then 'ProfileJob.DM'\n",
            "               when 'PROFILEJOB'           then 'ProfileJob.DM'\n",
            "               when 'DF_RULES'             then 'Rule.DM'\n",
            "               when 'RULE'                 then 'Rule.DM'\n",
            "               when 'SASFILE'              then 'SASFile.DM'\n",
            "               when 'TABLE'                then 'Table.DM'\n",
            "               when 'DF_TASKS'             then 'Task.DM'\n",
            "               when 'TASK'                 then 'Task.DM'\n",
            "               when 'XMLSQLQUERY'          then 'XMLSQLQuery.DM'\n",
            //RDM terms
            "               when 'LS'                   then 'DomainList.RDM'\n",
            "               when 'RDM_DOMAIN_LIST'      then 'DomainList.RDM'\n",
            "               when 'TR'                   then 'DomainHierarchy.RDM'\n",
            "               when 'RDM_DOMAIN_HIERARCHY' then 'DomainHierarchy.RDM'\n",
            "               when 'LU'                   then 'DomainTable.RDM'\n",
            "               when 'RDM_DOMAIN_TABLE'     then 'DomainTable.RDM'\n",
            //Column types
            "               when 'DF_FIELDS'            then 'Column'\n",
            "               when 'COLUMN'               then 'Column'\n",
            "               when 'EMBEDDED:COLUMN'      then 'Column'\n",
            //Package types
            "               when 'REPORT.BI'            then 'Report'\n",
            "               when 'CUBE.HIERARCHY'       then 'Hierarchy'\n",
            "               when 'CUBE.MEASURE'         then 'Measure'\n",
            "               when 'DOCUMENT'             then 'Document'\n",
            "               when 'EXTERNALFILE'         then 'ExternalFile'\n",
            
            "               when 'INFORMATIONMAP.OLAP'                  then 'InformationMap.OLAP'\n",
            "               when 'INFORMATIONMAP.OLAP.DATAITEM'         then 'InformationMapDataItem'\n",
            "               when 'INFORMATIONMAP.RELATIONAL'            then 'InformationMap.Relational'\n",
            "               when 'INFORMATIONMAP.RELATIONAL.DATAITEM'   then 'InformationMapDataItem'\n",
            "               when 'INFORMATIONMAP.RELATIONAL.FILTER'     then 'InformationMapFilter'\n",
            "               when 'INFORMATIONMAP.RELATIONAL.JOIN'       then 'InformationMapJoin'\n",
            "               when 'LIBRARY'              then 'Library'\n",
            "               when 'MESSAGEQUEUE'         then 'MessageQueue'\n",

            //Repository types
            "               when 'FILE'                 then 'File'\n",
            "               when 'DEPLOYEDJOB'          then 'DeployedJob'\n",
            "               when 'REPORT'               then 'Report'\n",
            "               when 'CUBE'                 then 'Cube'\n",
            "               when 'HIERARCHY'            then 'Hierarchy'\n",
            "               when 'JOB'                  then 'Job'\n",
            "               when 'MININGRESULTS'        then 'MiningResults'\n",
            
            
            //Workflow types
            "               when 'BUSINESSRULEFLOW'     then 'BusinessRuleFlow'\n",
            "               when 'WORKTABLE'            then 'Worktable'\n",
            "               when 'ORCHESTRATIONJOB'     then 'OrchestrationJob'\n",
            "               when 'VISUALEXPLORATION'    then 'VisualExploration'\n",
            "               when 'REPORT.SECTION'       then 'ReportSection'\n",
            "               when 'TRANSFORMATIONSTEP'   then 'JobTransformation'\n",
            "               when 'VISUALDATAQUERY'      then 'VisualDataQuery'\n",
            
            "               else DGS_VAL end\n",
            
            "where exists(\n",
            "     select 1\n",
            "     from sas_bdn_dgia   itemAttrs\n",
            "     join sas_bdn_dgatrs attrs                 on (itemAttrs.DG_AID = attrs.DG_ID)\n",
            "     join sas_bdn_DGIAVV itemAttrValueVersions on (itemAttrs.DG_ID = itemAttrValueVersions.DG_IAID)\n",
            "     where attrs.DG_NAME = 'TYPE'\n",
            "       and itemAttrValueVersions.DG_IAVID = sas_bdn_dgitav.DG_ID\n",
            "     )");

        _log.debug("SQL for updating assocated item types:\n{}", sql);

        // Only existing TYPE values are renamed here; values added later by
        // createAssociatedItemTypes already use the new names from getNewTypeValue.
        final int nRowsUpdated = _config.isNoExecute()
            ? 0
            : _jdbcTarget.update(sql);

        _log.info("Updated assocated item types: {} rows updated.", nRowsUpdated);
    }
   
    /**
     * Finds the old-style associated items that lack a TYPE attribute and inserts one for each.
     */
    private void createAssociatedItemTypes()
    {        
        // Must precede the query because its not-exists clause embeds _typeAttributeId as a
        // literal.
        findTypeAttributeId();
        
        _log.info("Creating associated item types.");
        
        // Selects ITEM_GUID attribute rows of old-style items that have no TYPE attribute. The
        // join to DGIAVV yields one row per value version, so the same item can appear several
        // times with different version IDs.
        final String sql = buildString(
            "select  items.DG_ID as itemId\n",
            "       ,items.DG_IK as itemKey\n",
            "       ,attrs.DG_ID as attrId\n",
            "       ,attrs.DG_NAME as attrName\n",
            "       ,itemAttrs.DG_ID as itemAttrId\n",
            "       ,itemAttrValueVersions.DG_OVID as versionId\n",
            "from sas_bdn_dgit      items\n",
            "join sas_bdn_dgia      itemAttrs               on (items.DG_ID = itemAttrs.DG_IID)\n",
            "join sas_bdn_dgatrs    attrs                   on (itemAttrs.DG_AID = attrs.DG_ID)\n",
            "join sas_bdn_dgiavv    itemAttrValueVersions   on (itemAttrs.DG_ID = itemAttrValueVersions.DG_IAID)\n",
            "where items.DG_IK in ('DF_COLLECTIONS', 'DF_FIELDS', 'DF_RULES', 'DF_TASKS',\n",
            "                      'DF_SCHEMES', 'DF_PROFILES', 'DF_TABLES')\n",
            "    and attrs.DG_NAME = 'ITEM_GUID'\n",
            "    and not exists (select 1\n",
            "                    from sas_bdn_dgia   itats\n",
            "                    join sas_bdn_dgatrs ats on (itats.DG_AID = ats.DG_ID)\n",
            "                    where itats.DG_IID = items.DG_ID and itats.DG_AID = ", _typeAttributeId, ")\n");

        _log.debug("SQL for finding assocated items with missing types:\n{}", sql);

        final CreateAssociatedItemTypeRowCallbackHandler handler
            = new CreateAssociatedItemTypeRowCallbackHandler();

        _jdbcTarget.query(sql, handler);

        _log.info("Created {} associated item types.", handler.getNumberOfTypeAttributesCreated());  
    }

    /**
     * Finds the TYPE attribute ID.
     */
    private void findTypeAttributeId() {
        final String sql = buildString(
             "select DG_ID as attrId\n",
             "from sas_bdn_dgatrs\n",
             "where DG_NAME = 'TYPE'\n");

        _log.info("Finding type attribute id.");
        
        // queryForObject throws unless exactly one attribute is named TYPE; a dry run uses 1.
        Integer id = (_config.isNoExecute()) ? 1 : _jdbcTarget.queryForObject(sql, Integer.class);

        if (id == null) {
            _log.error("Type attribute not found.");
            throw new IllegalStateException("Type attribute not found.");
        }

        _typeAttributeId = id;
        _log.info("Found type attribute id: {}", _typeAttributeId);
    }
    
    /**
     * Creates a new type attribute for all old-style types. 
     */
    private class CreateAssociatedItemTypeRowCallbackHandler implements RowCallbackHandler
    {
        //used to make sure we have only one associated item attribute for each associated item
        private Map<Integer, Integer> _mapItemIdsToItemAttributeIDs = new HashMap<Integer, Integer>();

        //query/insert info
        private Object[] _oneValue =  new Object[1];
        /**
         * Reused parameter arrays. Psc clones its array and update binds its array during the
         * call, so refilling them for each row leaves earlier statements unchanged.
         */
        private Object[] _twoValues = new Object[2];
        private Object[] _threeValues = new Object[3];
        
        /**
         * Incremented only when writing, so it stays 0 in a dry run.
         */
        private int _nTypeAttributesAdded;
        
        public void processRow(ResultSet rs) throws SQLException
        {
            Integer itemId = rs.getInt("itemId");
            String itemKey = rs.getString("itemKey");
            Integer versionId = rs.getInt("versionId");
            // Shared by all rows of the same item: an item seen in several versions gets one TYPE
            // item attribute, but a value, a value version and an attribute version for each
            // version.
            Integer itemAttrId = getItemAttributeKey(itemId);    //find/create the right item attribute

            //Insert new type attribute value entry into the DGITAV table
            _oneValue[0] = getNewTypeValue(itemKey);
            
            _log.debug("Inserting item attribute value: {}.", _oneValue[0]);
           
            int itemAttributeValueId = insertAndReturnKeyId(
                new Psc(INSERT_ITEMATTRIBUTEVALUE_SQL, "dg_id", _oneValue));

            _log.debug("Inserted item attribute value: {}:{}. ", itemAttributeValueId, _oneValue[0]);

            //Insert into the DGIAVV table
           _threeValues[0] = versionId;
           _threeValues[1] = itemAttributeValueId;
           _threeValues[2] = itemAttrId;
           
           _log.debug("Inserting item attribute value version: {}:{}:{}.", _threeValues);
            
            if (!_config.isNoExecute())
                _jdbcTarget.update(INSERT_ITEMATTRIBUTEVALUEVERSION_SQL, _threeValues);
        
            _log.debug("Inserted item attribute value version: {}:{}:{}.", _threeValues);
        
            //Insert missing entry into DGIAVR table
            _log.debug("Inserting item attribute version: {}:{}.", versionId, itemAttrId);
        
            // Adds the row linking the item attribute to the version, once per result row and
            // therefore once per version.
            if (!_config.isNoExecute())
                _jdbcTarget.update(INSERT_ITEMATTRIBUTEVERSION_SQL, new Object[]{versionId, itemAttrId});
        
            _log.debug("Inserted item attribute version: {}:{}.", versionId, itemAttrId);

            if (!_config.isNoExecute())
                _nTypeAttributesAdded++;
        }
        
        public int getNumberOfTypeAttributesCreated() {
            return _nTypeAttributesAdded;   
        }
       
        /**
         * Finds the type attribute of the given item in the DGIA table, inserting it on first use.    
         * 
         * @param itemId the ID of the item to add the type attribute for. 
         */
        private int getItemAttributeKey(int itemId)
        {
            // The lookup autoboxes the int ID; a hit returns the item attribute created for an
            // earlier row of the same item.
            Integer itemAttrId =_mapItemIdsToItemAttributeIDs.get(itemId);
            
            // First row for this item: insert the DGIA row with the TYPE attribute and remember
            // its ID; in a dry run the ID is -1, and that value is cached.
            if (itemAttrId == null)
            {
                _log.debug("Inserting {} item attribute.", itemId);
                
                _twoValues[0] = itemId;
                _twoValues[1] = _typeAttributeId;

                itemAttrId = insertAndReturnKeyId(new Psc(INSERT_ITEMATTRIBUTE_SQL, "dg_id", _twoValues));

                _log.debug("Inserted {} item attribute: {}.", itemId, itemAttrId);
            
                //remember the relationship between the item ID and the item attribute ID 
                _mapItemIdsToItemAttributeIDs.put(itemId, itemAttrId);    
            }

            return itemAttrId;
        }

        /**
         * Maps old item keys to new type names; keys that are not listed, such as DF_SCHEMES, are
         * returned unchanged. Example: DF_FIELDS becomes Column.
         */
        private String getNewTypeValue(String itemKey)
        {
            if ("DF_COLLECTIONS".equals(itemKey))
                return "Collection.DM";
            
            if ("DF_PROFILES".equals(itemKey))
                return "ProfileJob.DM";
            
            if ("DF_TASKS".equals(itemKey))
                return "Task.DM";
            
            if ("DF_FIELDS".equals(itemKey))
                return "Column";
            
            if ("DF_TABLES".equals(itemKey))
                return "Table.DM";

            if ("DF_RULES".equals(itemKey))
                return "Rule.DM";

            return itemKey;
        }
    }

    /**
     * Finds all of the ITEM_GUID values in the database with the old "dms://host:port/path(type)" form
     * and replaces them with "dmsref://serverName/path?ObjectType=type" URIs.
     */
    private void convertDMServerURIs()
    {
        _log.info("Converting old DM server URIs");
        
        // Passed to the handler, which adds an empty server name for each unknown host:port it
        // meets.
        final Map<String, String> hostPortToServerNameMap = _servers.getHostPortToServerNameMap();

        final String sql = buildString(
              "select  itemAttrValues.DG_ID as valueId\n",
              "       ,itemAttrValues.DGS_VAL as value\n",        
              "from sas_bdn_dgatrs attrs\n",
              "join sas_bdn_dgia   itemAttrs              on (itemAttrs.DG_AID = attrs.DG_ID)\n",
              "join sas_bdn_dgit   items                  on (itemAttrs.DG_IID = items.DG_ID)\n",
              "join sas_bdn_dgiavv itemAttrValueVersions  on (itemAttrs.DG_ID = itemAttrValueVersions.DG_IAID)\n",
              "join sas_BDN_dgitav itemAttrValues         on (itemAttrValueVersions.DG_IAVID = itemAttrValues.DG_ID)\n",
              "where items.DG_IK in ('DF_COLLECTIONS', 'DF_FIELDS', 'DF_RULES', 'DF_TASKS',\n",
              "                      'DF_SCHEMES', 'DF_PROFILES', 'DF_TABLES', 'DF_JOBS', 'DF_EXTERNAL')\n",
              "   and attrs.DG_NAME = 'ITEM_GUID'\n",
              "   and itemAttrValues.DGS_VAL LIKE 'dms://%'\n");

        _log.debug("SQL for querying old DM Server URIs:\n{}", sql); 

        final ConvertDMServerURIsRowCallbackHandler handler =
            new ConvertDMServerURIsRowCallbackHandler(hostPortToServerNameMap);
        
        // The query runs in a dry run as well; only the handler's flush skips the update.
        _jdbcTarget.query(sql, handler);
        
        // Writes the last partial batch of fewer than 1000 updates.
        handler.flush();
        
        _log.info("Converted old DM server URIs: {} rows updated.", handler.getRowsUpdated());
    }

    /**
     * Parses each old URI, builds the new form and buffers an update of its value row, writing in
     * batches like the source copy handler.
     */
    private class ConvertDMServerURIsRowCallbackHandler implements RowCallbackHandler
    {
        private Map<String, String> _hostPortToServerNameMap;
        private int _nRowsUpdated;
            
        private List<Object[]> _cache;
        private String _sqlUpdate;
            
        private static final int CACHE_SIZE = 1000;
            
        public ConvertDMServerURIsRowCallbackHandler(final Map<String, String> hostPortToServerNameMap)
        {
            _hostPortToServerNameMap = hostPortToServerNameMap;
            
            _cache = new ArrayList<Object[]>(CACHE_SIZE);
            // Parameters: new value first, then the value row ID, matching the order of the arrays
            // added to the cache.
            _sqlUpdate = buildString(
                "update SAS_BDN_DGITAV set\n",
                       "   dgs_val  = ?\n",
                       "where dg_id = ?");
        }

        public void processRow(ResultSet rs) throws SQLException
        {                    
            Integer valueId = rs.getInt("valueId");
            String value = rs.getString("value");
            
            //end of host:port and start of the path
            int pathStart = value.indexOf('/', OLD_SERVER_SCHEME_LENGTH);
            
            // Searching from index 6 skips both slashes of the scheme; a URI without a further
            // slash has no path and is left unchanged with a warning.
            if (pathStart == -1)
            {
                _log.warn("Missing end of server element in URI: {}", value);
                return;
            }
            
            // The type is the text between the first ( after the path start and the next ); if
            // either is missing, the row is skipped.
            int typeStart = value.indexOf('(', pathStart);
            
            if (typeStart == -1)
            {
                _log.warn("Missing start of type in URI: {}", value);
                return;
            }
            
            int typeEnd = value.indexOf(')', typeStart);
            
            if (typeEnd == -1)
            {
                _log.warn("Missing end of type in URI: {}", value);
                return;
            }

            String hostPort = value.substring(OLD_SERVER_SCHEME_LENGTH, pathStart);
            String serverName = _hostPortToServerNameMap.get(hostPort);

            if (serverName == null) {
                _log.warn("Server name not found for {}.  Using \"\".", hostPort);
                // Caching the empty name means the warning appears only once per unknown
                // host:port, and the rebuilt URI then has no server name.
                _hostPortToServerNameMap.put(hostPort, "");
                serverName = "";
            }

            _log.debug("Replacing {} with {}.", hostPort, serverName);

            String newValue = buildString(
                NEW_SERVER_SCHEME, serverName, value.substring(pathStart, typeStart),
                "?ObjectType=", value.substring(typeStart + 1, typeEnd));

            // Value first, then ID, to match the placeholders of the update statement.
            _cache.add(new Object[] { newValue, valueId });

            if (_cache.size() == CACHE_SIZE)
                flush();
        }

        public void flush()
        {
            if (_cache.isEmpty())
                return;            
                        
            // Same batch pattern as the source copy: nothing is sent in a dry run, and otherwise
            // the per-statement counts are summed.
            final int[] rowsUpdated = _config.isNoExecute()
                ? new int[0]
                : _jdbcTarget.batchUpdate(_sqlUpdate, _cache);
                
            for (int i = 0; i < rowsUpdated.length; i++)
                _nRowsUpdated += rowsUpdated[i];
                
            _cache.clear();
        }

        public int getRowsUpdated()
        {
            return _nRowsUpdated;
        }        
    }   

    /**
     * Create the security object structure for all of the present terms.
     */
    private void createSecurityForTerms()
    {
        _log.info("Creating ACLs for terms.");
        
        // Delegated entirely to the security DAO; skipped in a dry run.
        if (!_config.isNoExecute())
             _security.createSecurityForAllTerms();

        _log.info("Created ACLs for terms.");
    }

    /**
     * Copies the notify settings to the preferences under the BusinessDataNetwork.NotifyMe key.
     */
    private void copyNotifySettingsToPreferences()
    {
        _log.info("Copying notify settings to preferences");
        
        final UserNotificationPreferenceRowCallbackHandler handler
            = new  UserNotificationPreferenceRowCallbackHandler();    

        // The database evaluates the in-test, so the second column is a boolean that is true only
        // for Y or y. Rows with a NULL flag are excluded, and these include every unmatched
        // account.
        final String sql =
            "select dg_uid, dg_ntfy in ('Y','y') from " + TEMP_TABLE_PREFIX + "AIDUID where dg_ntfy is not null";

        if (!_config.isNoExecute())
            _jdbcTarget.query(sql, handler);

        _log.info("Copied notify settings to preferences: {}.", handler.getCount());
    }

    /**
     * Row handler that copies the user notification pref to the preferences table.
     */
    private class UserNotificationPreferenceRowCallbackHandler implements RowCallbackHandler
    {
        private int _count;
 
        public void processRow(ResultSet rs) throws SQLException
        {
            final String  userId   = rs.getString(1);    // 'uid'  field       
            // Boolean.toString makes the stored preference value the string true or false.
            final Boolean notify = rs.getBoolean(2);     // 'ntfy' field
                        
            // Counted only when a preference was written.
            if (!_config.isNoExecute()) {
                _preferences.setPreference(userId, NOTIFY_KEY, notify.toString());
                _count++;
            }
        }
    
        public int getCount()
        {
            return _count;
        }
    }
        
        private void updateRelationships()
        {
          // Last data step before the optional drop of the temporary tables; skipped in a dry run.
          if(!_config.isNoExecute())
            _relationships.publishAllBDN(true);
          
          
        }
    
    /**
     * Creator that does a single insert statement and makes the
     * autogenerated key value available through a key holder.
     */
    private static class Psc implements PreparedStatementCreator
    {
        /**
         * Statement text with one placeholder per element of _values, in order.
         */
        private String _sql;
        /**
         * Name of the column whose generated value the driver is asked to return.
         */
        private String _keyFieldName; 
        private Object[] _values;
        
        public Psc(String sql, String keyFieldName, Object[] values)
        {
            _sql = sql;
            // A copy is taken so callers can refill the same array for their next statement
            // without changing this one.
            _values = values != null ? values.clone() : null;
            _keyFieldName = keyFieldName;
        }

        /**
         * Create the prepared statement.
         * Asks for the generated key column by name and binds the
         * String, Integer and Long values.
         */  
        public PreparedStatement createPreparedStatement(Connection con)
            throws SQLException
        {
            // Passing the column-name array makes the driver return that column as the generated
            // key.
            PreparedStatement ps = con.prepareStatement(_sql, new String[] {_keyFieldName} );
            
            // Parameters are bound by position starting at 1; only String, Integer and Long
            // elements are bound, and other elements get no setter call.
            for (int i = 0; i < _values.length; i++)
            {
                if (_values[i] instanceof String)
                    ps.setString(i + 1, (String)_values[i]);
                
                else if (_values[i] instanceof Integer)
                    ps.setInt(i + 1, (Integer)_values[i]);
                
                else if (_values[i] instanceof Long)
                    ps.setLong(i + 1, (Long)_values[i]);
            }
            
            return ps;
        }
    }
    
    /**
     * Performs an insert statement and returns the generated ID.
     * Returns -1 without inserting when nothing is to be executed.
     */
    private int insertAndReturnKeyId(final PreparedStatementCreator preparedStatementCreator)
    {
        // In a dry run nothing is inserted and callers receive -1 as the ID, which they pass on to
        // later inserts that are skipped as well.
        if (_config.isNoExecute())
            return -1;
        
        KeyHolder keyHolder = new GeneratedKeyHolder();     
        _jdbcTarget.update(preparedStatementCreator, keyHolder);
        
        // getKey() expects a single generated key; since only dg_id was requested, the key holder
        // holds that column, converted to int.
        return keyHolder.getKey().intValue();
    }
    
    /**
     * Like the PHP 'implode' function.
     * Performs toString on each object and concatenates the results;
     * null objects are written as "<null>".
     * 
     * @param objects Array of objects.
     * 
     * @return String representing the concatenated array. 
     */
    private static String buildString(Object... objects)
    {
        final StringBuilder sb = new StringBuilder();

        // No separator is added between parts, so callers supply their own spaces and newlines;
        // numbers are rendered by toString, so an int ID of 42 becomes the text 42.
        for (final Object object : objects)
            sb.append(object != null ? object.toString() : "<null>");

        return sb.toString();
    }

}
