package com.ralnoro.svcs.dm.businessdata.server.util;

import com.ralnoro.dm.common.spring.CasRestTemplate;
import com.ralnoro.dm.common.spring.ICasRestTemplateCredentialsProvider;
import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.net.crypto.SealedString;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataRelationshipsService;
import com.ralnoro.svcs.dm.businessdata.server.dao.MiscDAO;
import com.ralnoro.svcs.dm.businessdata.server.mappers.ISnapshotMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.ITermTypeMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbSnapshot;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.core.io.ClassPathResource;
import org.springframework.dao.DataAccessException;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowCallbackHandler;

/**
 * Upgrades the glossary schema and the snapshot schemas to the current version.
 * Intended to be set up to be called by
 * {@link org.springframework.context.ApplicationListener}
 */
public class Upgrade implements ApplicationListener<ContextRefreshedEvent> {
    @Log
    private Logger _log;
    @Autowired
    private MiscDAO _misc;
    @Autowired
    private ITermTypeMapper _types;
    @Autowired
    private ISnapshotMapper _snapshots;
    @Autowired
    private Version _version;
    @Autowired
    @Qualifier("bdJdbcTemplate")
    private JdbcTemplate _jdbcTemplate;
    @Autowired
    @Qualifier("runAsBusinessDataRelationshipsService")
    private IBusinessDataRelationshipsService _businessDataRelationshipsService;
    @Autowired
    private RichTextConverter _richTextConverter;
    @Autowired
    private ThreadLocalSchema _threadLocalSchema;

    /**
     * Set only after checkSchemaVersions returns normally, so a check that threw is attempted
     * again on the next ContextRefreshedEvent.
     */
    private boolean schemaHasBeenChecked;

    private static final String APPNAME_WIPCLIENTACCESS = "Web Infra Platfrm ClntAccss 9.4";
    private static final String APPNAME_AUTHENTICATION = "Logon Manager 9.4";
    private static final String TERM_TYPE_REST_URL = "rest/relsvc/6002";
    private static final String PUBLISH_USER = "publish.user";
    private static final String PUBLISH_PASSWORD = "publish.password";

    // attributes used for checking relsvc is running
    @Autowired
    private UrlGeneratorInterface _urlGenerator;

    @Autowired
    @Qualifier("environmentProperties")
    private Properties envProperties;

    /**
     * The versions.
     *
     * @return The result of getting versions.
     */
    private String[] getVersions() {
        return _version.getVersions();
    }

    private int getVersionIndex(String version) {
        // -1 when the version is not in getVersions(); callers treat that as an unknown database
        // version.
        return Arrays.asList(getVersions()).indexOf(version);
    }

    /**
     * Checks the version of each schema to see if they need to be upgraded. If
     * so, then it upgrades them.
     * @return the result message for the public schema
     */
    private String checkSchemaVersions() {
        // The public schema is checked first, and only its message is returned; snapshot messages
        // are dropped. A snapshot with an unknown version throws and leaves later snapshots
        // unchecked.
        String result = checkSchemaVersion("public", false);
        List<MbSnapshot> snapshots = _snapshots.getAll();
        for (MbSnapshot snapshot : snapshots) {
            checkSchemaVersion(snapshot.schemaName, true);
        }
        return result;
    }

    private String checkSchemaVersion(String schema, boolean isSnapshot) {
        // Picks the schema the DAO calls below work on. It is released in finally, so the thread
        // does not keep it after a failure.
        _threadLocalSchema.set(schema);
        try {
            String message;
            _log.info("Checking database version for {}", _threadLocalSchema.get());
            String databaseVersion = _misc.getSchemaVersion(isSnapshot);
            // An unlisted version throws instead of guessing a starting step, and the exception
            // propagates out of onApplicationEvent.
            if (getVersionIndex(databaseVersion) == -1) {
                message = "Bad database version: " + databaseVersion;
                _log.info(message);
                throw new IllegalStateException(message);
            }
            if (databaseVersion.equals(_version.getCurrentVersion())) {
                message = "Database is at current version: " + databaseVersion;
                _log.info(message);
                return message;
            }
            message = upgrade(databaseVersion, isSnapshot);
            _log.info("Upgrade for {} complete", schema);
            return message;
        } finally {
            _threadLocalSchema.release(schema);
        }
    }

    /**
     * Upgrades the Database schema from the given version to the current version.
     *
     * @param databaseVersion
     *            The previous Database Version
     * @param isSnapshot
     *            Whether the schema is a snapshot schema
     * @return a message describing the upgrade; a step that throws ends the
     *         upgrade with an IllegalStateException.
     */
    private String upgrade(String databaseVersion, boolean isSnapshot) {
        // Steps run in getVersions() order, starting after the stored version. If the list holds
        // 3.2.3, 3.2.4, 3.3.0 and the database is at 3.2.3, upgradeTo3_2_4 and then upgradeTo3_3_0
        // run.
        String[] versions = getVersions();
        int index = getVersionIndex(databaseVersion);
        for (int i = index + 1; i <= versions.length - 1; i++) {
            String version = versions[i];
            // "3.3.1" becomes "upgradeTo3_3_1". The method must be declared on the runtime class
            // and take no parameters.
            String methodName = "upgradeTo" + version.replace('.', '_');
            try {
                // A missing method is only logged, and the version is still recorded below. An
                // exception thrown by a step ends the upgrade before its version is recorded, so
                // that step runs again at the next check.
                this.getClass().getDeclaredMethod(methodName).invoke(this);
            } catch (NoSuchMethodException e) {
                _log.info("NoSuchMethodException: ", e);
            } catch (InvocationTargetException e) {
                _log.error("InvocationTargetException: ", e);
                throw new IllegalStateException("Upgrade to " + version + " failed", e.getCause());
            } catch (IllegalAccessException e) {
                _log.info("IllegalAccessException: ", e);
            }
            _log.info("Updates for " + version + " complete.");
            // The version is recorded after each step, so a restart between steps resumes after
            // the last recorded version.
            _misc.updateSchemaVersion(version, isSnapshot);
        }
        String message = "Database upgraded from " + versions[index] + " to "
                + versions[versions.length - 1];
        _log.info(message);
        // Only the public schema coming from a 3.1 version gets the relationship rebuild. It
        // starts after every version row has been written and runs on its own thread.
        if (!isSnapshot && databaseVersion.startsWith("3.1")) {
            executeDataUpdate();
        }
        return message;
    }

    /**
     * Executes the given SQL statements, logging each one.
     *
     * @param logLabel
     *            The logger label.
     * @param sqlStatements
     *            The SQL statements to execute.
     */
    private void executeSQLStatements(String logLabel, String[] sqlStatements) {
        // Stops at the first statement that throws, and the exception propagates to the caller.
        for (String sqlStatement : sqlStatements) {
            _log.debug(logLabel + sqlStatement);
            _jdbcTemplate.execute(sqlStatement);
        }
    }

    private void addCopySchemaFunction() throws IOException {
        ClassPathResource resource = new ClassPathResource(
                "com/ralnoro/svcs/dm/businessdata/server/dao/glossary-functions-PostgreSQL.ddl");
        // The whole script is sent in one update call. It runs in the 3.2.0, 3.2.1, 3.2.2 and
        // 3.3.5 steps, so it must run over an existing definition without failing.
        try (InputStream in = resource.getInputStream()) {
            String sqlScript = IOUtils.toString(in);
            _jdbcTemplate.update(sqlScript);
        }
    }

    /**
     * Credentials provider for the relationship service ping.
     * It is package level to keep things private
     *
     */
    static class CasRestTemplateCredentialsProviderImpl implements ICasRestTemplateCredentialsProvider {

        /**
         * Holds credentials for a single ping; pingRelationshipService calls clearPassword when
         * the ping ends.
         */
        private String                              authUrl;
        private String                              username;
        private SealedString                        password;

        CasRestTemplateCredentialsProviderImpl(String authUrl, String username, char[] password)  {
            this.authUrl = authUrl;
            this.username = username;
            this.password = new SealedString(password);
        }
        /**
         * The URL of sas logon service.
         *
         * @return the logon URL
         */
        @Override
        public String getSASLogonURL() {
            return authUrl;
        }

        /**
         * The user id for the logon service
         *
         * @return the username
         */
        @Override
        public String getUsername() {
            return username;
        }

        /**
         * The password for the user
         *
         * @return the plaintext password
         */
        @Override
        public String getPassword() {
            // Returns null once clearPassword has run; otherwise each call builds a new String.
            return null == password ? null : new String(password.getCharacters());
        }

        private void clearPassword() {
            password = null;
        }

    }

    private HttpStatus pingRelationshipService() {
        _log.info("Pinging relationship service");
        _log.debug("generating term's type url for ping target.");
        String url = _urlGenerator.generateInternalUrl(
                APPNAME_WIPCLIENTACCESS,
                TERM_TYPE_REST_URL, "");
        _log.debug("term's type url={}", url);
        // A missing URL counts as NOT_FOUND, which keeps the waiting loop in executeDataUpdate
        // retrying.
        if (url == null) {
            return HttpStatus.NOT_FOUND;
        }

        String authUrl = _urlGenerator.generateInternalUrl(
                APPNAME_AUTHENTICATION,
                "", "");
        String username = envProperties.getProperty(PUBLISH_USER);
        char[] password = null;
        CasRestTemplateCredentialsProviderImpl credsProvider = null;
        _log.debug("auth url={}, user={}", authUrl, username);
        try {
            try {
                // When the property is absent, the provider receives a null password.
                password = envProperties.getProperty(PUBLISH_PASSWORD) != null ? envProperties
                        .getProperty(PUBLISH_PASSWORD).toCharArray() : null;
                        credsProvider = new CasRestTemplateCredentialsProviderImpl(authUrl, username,
                                password);
            } finally {
                // This local array is zeroed as soon as the provider has been built, even if
                // building it threw.
                if (password != null) {
                    Arrays.fill(password, (char) 0);
                }
                password = null;
            }
            CasRestTemplate template = new CasRestTemplate(credsProvider);
            _log.debug("Ping!");
            ResponseEntity<String> response;
            try {
                response = template.exchange(url, HttpMethod.GET, null,
                        String.class);
            } catch (RuntimeException e) {
                _log.debug("Ping failed: {}", e.getMessage());
                return HttpStatus.SERVICE_UNAVAILABLE;
            }
            _log.debug("Ping result = {}", response.getStatusCode());
            return response.getStatusCode();
        } finally {
            // clear the stored password
            if (null != credsProvider) {
                credsProvider.clearPassword();
                credsProvider = null;
            }
        }

    }
    private void executeDataUpdate() {
        _log.debug("Starting data upgrade");
        // A separate thread keeps startup from blocking while the relationship service comes up.
        final Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                long sleepTime = 5000L;  // poor man's exponential backoff
                do {
                    try {
                        _log.debug("Sleeping for {} seconds", (int) (sleepTime / 1000));
                        Thread.sleep(sleepTime);
                        // Multiplies the wait by four each round: 5, 20, 80, 320 seconds and so
                        // on, with no upper bound. An interrupted sleep skips the increase. There
                        // is no retry limit, and a ping request that throws is retried.
                        sleepTime <<= 2;
                    } catch (InterruptedException e) {
                        _log.error("Interrupted sleep", e);
                    }
                } while (pingRelationshipService() != HttpStatus.OK);
                // Up to 180 tries 10 seconds apart, about 30 minutes. The first success breaks
                // out, and if every try fails nothing more happens. Failures are logged at
                // warn level.
                for (int i = 0; i < 180; ++i) {
                    try {
                        _log.info("Relationship processing starting");
                        _businessDataRelationshipsService.updateAllBDN();
                        _log.info("Relationship processing complete");
                        break;
                    } catch (Exception e) {
                        _log.warn("Relationship processing failed", e);
                        try {
                            Thread.sleep(10000L);
                        } catch (InterruptedException ex) {
                            _log.error("Interrupted sleep for updateAllBDN()", ex);
                        }
                    }
                }
            }
        }, "UpgradeRelationships");
        t.start();
    }
    // In the following is a set of routines to handle specific version upgrades. The methods are written
    // to upgrade from the previous version to the named version by executing the statements
    // appropriate for the named release. They are looked up by name in upgrade().

    private void upgradeTo3_2_0() throws IOException {
        // The table is created only if absent, but the sequence restart runs every time this step
        // runs.
        final String[] sqlStatements = new String[] {
                "CREATE TABLE if not exists SAS_BDN_DGSNAPSHOTS("
                        + "    DG_ID         SERIAL      not null,"
                        + "    DG_NAME       varchar(50) not null,"
                        + "    DG_SCHNAME    varchar(63) not null,"
                        + "    DGS_DESC      text,                "
                        + "    DG_CRUID      varchar(50) not null,"
                        + "    DG_CRDT       timestamp   not null,"
                        + "    DG_UPDUID     varchar(50) not null,"
                        + "    DG_UPDT       timestamp   not null,"
                        + "    constraint SAS_BDN_DGSNAPSHOTS_PK primary key(DG_ID),"
                        + "    constraint SAS_BDN_DGSNAPSHOTS_UK unique(DG_NAME),"
                        + "    constraint SAS_BDN_DGSNAPSHOTS_UK2 unique(DG_SCHNAME)" + ")",
                "ALTER SEQUENCE SAS_BDN_DGSNAPSHOTS_DG_ID_SEQ "
                        + "RESTART WITH 1001600;", };
        executeSQLStatements("Update for 3.2.0: ", sqlStatements);
        addCopySchemaFunction();
    }

    private void upgradeTo3_2_1() throws IOException {
        addCopySchemaFunction();
    }

    private void upgradeTo3_2_2() throws IOException {
        addCopySchemaFunction();
    }
    /**
     * These statements have no "if not exists", so the step throws if the index already exists.
     */
    private void upgradeTo3_2_3() {
        final String[] sqlStatements = new String[] {"ALTER SEQUENCE SAS_BDN_DGTAGS_DG_ID_SEQ        CACHE 100",
                "ALTER SEQUENCE SAS_BDN_DGROLS_DG_ID_SEQ        CACHE 100",
                "ALTER SEQUENCE SAS_BDN_DGATRC_DG_ID_SEQ        CACHE 100",
                "ALTER SEQUENCE SAS_BDN_DGATTY_DG_ID_SEQ        CACHE 100",
                "ALTER SEQUENCE SAS_BDN_DGATRS_DG_ID_SEQ        CACHE 100",
                "ALTER SEQUENCE SAS_BDN_DGITAV_DG_ID_SEQ        CACHE 100",
                "ALTER SEQUENCE SAS_BDN_DGOBJS_DG_ID_SEQ        CACHE 100",
                "ALTER SEQUENCE SAS_BDN_DGOVR_DG_ID_SEQ         CACHE 100",
                "ALTER SEQUENCE SAS_BDN_DGNOTS_DG_ID_SEQ        CACHE 100",
                "ALTER SEQUENCE SAS_BDN_DGIT_DG_ID_SEQ          CACHE 100",
                "ALTER SEQUENCE SAS_BDN_DGIA_DG_ID_SEQ          CACHE 100",
                "ALTER SEQUENCE SAS_BDN_DGSNAPSHOTS_DG_ID_SEQ   CACHE 100",
                "CREATE INDEX SAS_BDN_DGOBJS_NAME_IDX on SAS_BDN_DGOBJS(DG_NAME ASC)"};
        executeSQLStatements("Update for 3.2.3: ", sqlStatements);
    }
    private void upgradeTo3_2_4() {
        final String[] sqlStatements = new String[] {"ALTER TABLE sas_bdn_dgoas ALTER COLUMN dg_name TYPE varchar(100)"};
        executeSQLStatements("Update for 3.2.4: ", sqlStatements);
    }

    private void upgradeTo3_3_0() {
        final String[] sqlStatements = new String[] {"ALTER TABLE sas_bdn_dgovr ADD CONSTRAINT sas_bdn_dgovr_uk "
                + "UNIQUE (dg_oid, dg_ver, dg_mver)"};
        executeSQLStatements("Update for 3.3.0: ", sqlStatements);
    }

    private class RichTextAttributeValueRowCallbackHandler implements
            RowCallbackHandler {

        /**
         * Sum of the update counts, read after the query only for the log line.
         */
        int _nRowsUpdated;
        final String sql = "update sas_bdn_dgitav set dgs_val=? where dg_id=?";

        @Override
        public void processRow(ResultSet results) throws SQLException {
            // "id" and "value" are the column aliases chosen in the select into of upgradeTo3_3_1.
            int id = results.getInt("id");
            String oldValue = results.getString("value");
            _log.debug("{} : {}", id, oldValue);
            String newValue = _richTextConverter.convert(oldValue);
            _log.debug("{} : {}", id, newValue);
            _nRowsUpdated += _jdbcTemplate.update(sql, newValue, id);
        }
    }

    private void upgradeTo3_3_1() {
        // The methodology is as follows:
        // 1) Find the items whose "RENDERER" attribute value is 'RICHTEXT'
        // 2) Copy the values of the attributes "VERSIONABLE_ITEM_VALUE" or "LABEL" of their child items
        //    into the table sas_bdn_saved_richtext_values
        // 3) Iterate over those rows, convert each value and write it back into sas_bdn_dgitav

        final String[] sqlStatements = new String[] {
                // create this table.
                "drop table if exists sas_bdn_saved_richtext_values",
                "select values.dg_id    as id\n" +
                "       ,values.dgs_val as value\n" +
                "into   sas_bdn_saved_richtext_values\n" +
                "from   (select ias.dg_iid as itemid\n" +
                "       from sas_bdn_dgatrs attrs \n" +
                "       join sas_bdn_dgia ias on (attrs.dg_id = ias.dg_aid)\n" +
                "       join sas_bdn_dgiavv iavvs on (ias.dg_id = iavvs.dg_iaid)\n" +
                "       join sas_bdn_dgitav values on (iavvs.dg_iavid = values.dg_id)\n" +
                "       where attrs.dg_name='RENDERER' and values.dgs_val='RICHTEXT'\n" +
                "       ) pids\n" +
                "join sas_bdn_dgit items on (pids.itemid = items.dg_pid)\n" +
                "join sas_bdn_dgia ias on (items.dg_id = ias.dg_iid)\n" +
                "join sas_bdn_dgatrs attrs on (ias.dg_aid = attrs.dg_id)\n" +
                "join sas_bdn_dgiavv iavvs on (ias.dg_id = iavvs.dg_iaid)\n" +
                "join sas_bdn_dgitav values on (iavvs.dg_iavid = values.dg_id)\n" +
                "where (attrs.dg_name='VERSIONABLE_ITEM_VALUE' or attrs.dg_name='LABEL')"};
        executeSQLStatements("Update for 3.3.1: Create RichText Values Table: ", sqlStatements);
        final String sql = "select * from sas_bdn_saved_richtext_values";
        RichTextAttributeValueRowCallbackHandler handler = new RichTextAttributeValueRowCallbackHandler();
        _jdbcTemplate.query(sql, handler);
        _log.info("{} RichText values updated.", handler._nRowsUpdated);
    }

    private void upgradeTo3_3_2() {
        // create version index on the sas_bdn_dgovr table.
        final String[] sqlStatements = new String[]{"create index sas_bdn_dgovr_ver_idx on " +
                "sas_bdn_dgovr(dg_oid,dg_ver desc, dg_mver desc);"};
        executeSQLStatements("Update for 3.3.2: Create version index: ", sqlStatements);
    }

    /**
     * Declared so that 3.3.3 is recorded without a NoSuchMethodException being logged.
     */
    private void upgradeTo3_3_3() {
        // no schema changes for this version
    }

    private void upgradeTo3_3_4() {
        final String[] sqlStatements = new String[]{"drop materialized view if exists sas_bdn_select_attribute_values_view cascade"};
        // A failing drop is logged and ignored so that the view is still recreated below. Only
        // DataAccessException is caught.
        try {
            executeSQLStatements("Update for 3.3.4: drop sas_bdn_select_attribute_values_view ", sqlStatements);
        } catch (DataAccessException ex) {
            _log.warn("DataAccessException caught and ignored: {}", ex.getMessage());
        }
        _types.createSelectAttributeValues();
    }

    private void upgradeTo3_3_5() throws IOException {
        addCopySchemaFunction();
    }

    @Override
    public void onApplicationEvent(ContextRefreshedEvent arg0) {
        // Spring can deliver ContextRefreshedEvent more than once, for example on each refresh or
        // from child contexts. The flag limits the work to one successful check.
        if (!schemaHasBeenChecked) {
            checkSchemaVersions();
            schemaHasBeenChecked = true;
        }
    }
}
