/*
 * Brings the database schema up to the current version once the Spring context first refreshes.
 * The stored version is looked up in the ordered list from _version, and each later version is
 * applied in list order by reflectively calling a private upgradeTo method whose name is built
 * from that version. The version is recorded after each step. Once the loop finishes, a background
 * thread polls a relationship service URL until it answers OK, then calls publishAllBDN(true).
 */
package com.ralnoro.svcs.dm.businessdata.server.util;

import com.ralnoro.dm.common.spring.CasRestTemplate;
import com.ralnoro.dm.common.spring.ICasRestTemplateCredentialsProvider;
import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataRelationshipsService;
import com.ralnoro.svcs.dm.businessdata.server.dao.MiscDAO;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.core.io.ClassPathResource;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;

public class Upgrade implements ApplicationListener<ContextRefreshedEvent>
{
	@Log private Logger _log;
	@Autowired private MiscDAO _misc;
	@Autowired private Version _version;
	@Autowired @Qualifier("bdJdbcTemplate") private JdbcTemplate _jdbcTemplate;
	@Autowired @Qualifier("runAsBusinessDataRelationshipsService") private IBusinessDataRelationshipsService _businessDataRelationshipsService;

	/**
	 * Set only after checkSchemaVersion returns normally, so a refresh after a failed check runs
	 * the check again.
	 */
	private boolean _schemaHasBeenChecked;

	private String[] getVersions() {
		return _version.getVersions(); 
	}

	/**
	 * Yields -1 when the version is absent from the list, which checkSchemaVersion treats as a bad
	 * database version.
	 */
	private int getVersionIndex(String version) {
		return Arrays.asList(getVersions()).indexOf(version);
	}

	/*
	 * Make sure the database version = the current version, if not upgrade.
	 */
	public String checkSchemaVersion()
	{
		String databaseVersion = _misc.getDatabaseVersion();
		String message = "";

		// If the database version is not found, throw exception
		if( getVersionIndex(databaseVersion) == -1 )
		{
			message = "Bad database version: " + databaseVersion;
			_log.info(message);
			throw new IllegalStateException(message);
		}

		// If the database is at the current version, then nothing to do
		if( databaseVersion.equals(_version.getCurrentVersion()) )
		{
			message = "Database is at current version: " + databaseVersion;
			_log.info(message);
			return message;
		}

		return upgrade(databaseVersion);
	}

	/*
	 * Upgrade the database from the given version to the current version.
	 */
	public String upgrade(String databaseVersion)
	{
		String[] versions = getVersions();
		int index = getVersionIndex(databaseVersion);

		// Upgrade to each new version
		for( int i = index+1; i <= versions.length-1; i++ )
		{
			String version = versions[i];
			// For example, "3.2.3" becomes "upgradeTo3_2_3", so each method name must match its
			// version string with dots turned into underscores.
			String methodName = "upgradeTo" + version.replace('.', '_');

			try {
				// Looks up a no-argument method declared on the runtime class; the upgrade methods
				// below are private and declared here.
				getClass().getDeclaredMethod(methodName).invoke(this);
			}
			catch( NoSuchMethodException e) {
				// A version with no matching method is only logged, and that version is still
				// recorded below as reached.
				_log.info("NoSuchMethodException: ", e);
			}
			catch( InvocationTargetException e) {
				_log.error("InvocationTargetException: ", e);
				// The cause is the exception thrown inside the upgrade step itself. Because the
				// version is not recorded, the stored version stays at the last completed step,
				// and the next check resumes from there.
				throw new IllegalStateException("Upgrade to " + version + " failed", e.getCause());
			}
			catch( IllegalAccessException e) {
				_log.info("IllegalAccessException: ", e);
			}

			_log.info("Updates for " + version + " complete.");
			// Recording each step as it finishes keeps earlier steps from being rerun if a later
			// one fails.
			_misc.updateDatabaseVersion(version);
		}

		// versions[index] is the starting version, and the last list element is the target. The
		// data update started next runs on its own thread, so this message returns without waiting
		// for it.
		String message = "Database upgraded from " + versions[index] + " to " + versions[versions.length-1];
		_log.info(message);

		// Update data after upgrading schema
		executeDataUpdate();

		return message;
	}

	/**
	 * Runs the statements one by one in array order. An exception from any statement ends the
	 * loop, and statements already executed are not undone here.
	 */
	private void executeSQLStatements(String logLabel, String[] sqlStatements)
	{
		for( String sqlStatement : sqlStatements )
		{
			_log.debug(logLabel + sqlStatement);
			_jdbcTemplate.execute(sqlStatement);
		}
	}

	/*
	 * Install the schema copy functions from the bundled DDL script.
	 */
	private void addCopySchemaFunction() throws IOException
	{
			ClassPathResource resource = new ClassPathResource("com/ralnoro/svcs/dm/businessdata/server/dao/glossary-functions-PostgreSQL.ddl");
			try (InputStream in = resource.getInputStream()) {
				String sqlScript = IOUtils.toString(in);
				// The whole script file goes to the database as a single statement string.
				_jdbcTemplate.update(sqlScript);
			}
	}
	
	/**
	 * Carries the logon URL and the publish credentials that CasRestTemplate asks for when it
	 * authenticates.
	 */
	static class CasRestTemplateCredentialsProviderImpl implements ICasRestTemplateCredentialsProvider
	{
		private String authUrl, username, password;
		
		public CasRestTemplateCredentialsProviderImpl(String authUrl, String username, String password) {
			this.authUrl = authUrl;
			this.username = username;
			this.password = password;
		}
		@Override
		public String getSASLogonURL() { return authUrl; }
		
		@Override
		public String getUsername() { return username; }
		
		@Override
		public String getPassword() { return password; }
	}
	
	/**
	 * Reduces the outcome to a status. NOT_FOUND means no URL was generated, SERVICE_UNAVAILABLE
	 * means the request threw a RuntimeException, and any other value is the status the service
	 * returned.
	 */
	private HttpStatus pingRelationshipService() {

		_log.info("Pinging relationship service");
		// generate the terms type URL
		_log.debug("generating term's type url for ping target.");
		String url = _urlGenerator.generateInternalUrl(APPNAME_WIPCLIENTACCESS, TERM_TYPE_REST_URL, "");
		_log.debug("term's type url={}", url);
		if(url == null) {
			return HttpStatus.NOT_FOUND;
		}
		// access to any rest data from SAS services require CAS authentication, so build the basics here first.
		String authUrl = _urlGenerator.generateInternalUrl(APPNAME_AUTHENTICATION, "", "");
		// Both credentials come from the environment properties under the keys publish.user and
		// publish.password.
		String username = envProperties.getProperty(PUBLISH_USER);
		String password = envProperties.getProperty(PUBLISH_PASSWORD);
		_log.debug("auth url={}, user={}", authUrl, username);
		ICasRestTemplateCredentialsProvider credsProvider = new CasRestTemplateCredentialsProviderImpl(authUrl, username, password);
		CasRestTemplate template = new CasRestTemplate(credsProvider);
		HttpHeaders header = new HttpHeaders();
		header.setContentType(MediaType.APPLICATION_XML); 
		
		_log.debug("Ping!");
		ResponseEntity<String> response;
		try {
			response = template.exchange(url, HttpMethod.GET, null, String.class);
		} catch (RuntimeException e) {
			_log.debug("Ping failed: {}", e.getMessage());
			return HttpStatus.SERVICE_UNAVAILABLE;
		}
		_log.debug("Ping result = {}", response.getStatusCode());
		return response.getStatusCode();
	}
	
	private void executeDataUpdate() {
		_log.debug("Starting data upgrade");
		// Start a thread that waits for the relationship service to run, then update the relationships
		Thread t = new Thread(
				new Runnable() {
					public void run() {
						// Sleeps before each ping, and the delay grows fourfold each round: 5 s,
						// then 20 s, then 80 s, then 320 s.
						long sleepTime = 5 * 1000;
						do {
							try {
								_log.debug("Sleeping for {} seconds", (int)(sleepTime/1000));
								Thread.sleep(sleepTime);
								sleepTime <<= 2;
							} catch (InterruptedException e) {
								// An interrupt only cuts the current sleep short; the loop still
								// pings and keeps waiting.
								_log.error("Interrupted sleep", e);
							}
						} while( pingRelationshipService() != HttpStatus.OK );
						try {
							_log.debug("Relationship processing starting");
							// Failures here are logged at warn level, and the upgrade is still
							// reported as complete.
							_businessDataRelationshipsService.publishAllBDN(true);
							_log.debug("Relationship processing complete");
						} catch (Exception e) {
							// A failure here is only logged, at warn level, and the upgrade
							// itself stays complete.
							_log.warn("Relationship processing failed", e);
						} 
					}
				}, "UpgradeRelationships"); 
		// The thread is started and not joined, so upgrade returns while it is still waiting on
		// the service.
		t.start();
	}

	/*
	 * Upgrade to 3.2.0 
	 */
	private void upgradeTo3_2_0() throws IOException
	{
		// Creates the snapshot table, and then restarts its serial sequence so that new DG_ID
		// values begin at 1001600.
		String[] sqlStatements = {
				"CREATE TABLE SAS_BDN_DGSNAPSHOTS(" +
						"    DG_ID         SERIAL      not null," +
						"    DG_NAME       varchar(50) not null," +
						"    DG_SCHNAME    varchar(63) not null," +
						"    DGS_DESC      text," +
						"                    " +
						"    DG_CRUID      varchar(50) not null," +
						"    DG_CRDT       timestamp   not null," +
						"    DG_UPDUID     varchar(50) not null," +
						"    DG_UPDT       timestamp   not null," +
						"    constraint SAS_BDN_DGSNAPSHOTS_PK primary key(DG_ID)," +
						"    constraint SAS_BDN_DGSNAPSHOTS_UK unique(DG_NAME)," +
						"    constraint SAS_BDN_DGSNAPSHOTS_UK2 unique(DG_SCHNAME)" + 
				")",

				"ALTER SEQUENCE SAS_BDN_DGSNAPSHOTS_DG_ID_SEQ RESTART WITH 1001600;"
		};
		executeSQLStatements("Update for 3.2.0: ", sqlStatements);
		// Runs after the table exists, installing the copy functions from the bundled DDL script.
		addCopySchemaFunction();
	}

	/*
	 * Upgrade to 3.2.1 
	 */
	private void upgradeTo3_2_1() throws IOException
	{
		// Reinstalls the same copy-function script, so it must be safe to run again over existing
		// functions.
		addCopySchemaFunction();
	}

	/*
	 * Upgrade to 3.2.2 
	 */
	private void upgradeTo3_2_2() throws IOException
	{
		addCopySchemaFunction();
	}

	/*
	 * Upgrade to 3.2.3 
	 */
	private void upgradeTo3_2_3() throws IOException
	{
		// Sets a sequence cache of 100 for each listed sequence, and adds a name index on
		// SAS_BDN_DGOBJS. The snapshot sequence it alters is the one created in the 3.2.0 step.
		String[] sqlStatements = {
				"ALTER SEQUENCE SAS_BDN_DGTAGS_DG_ID_SEQ        CACHE 100",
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
				
				"CREATE INDEX SAS_BDN_DGOBJS_NAME_IDX on SAS_BDN_DGOBJS(DG_NAME ASC)",
		};
		executeSQLStatements("Update for 3.2.3: ", sqlStatements);
	}

	/*
	 * Check the schema version once on startup.
	 */
	public void onApplicationEvent( ContextRefreshedEvent event )
	{
		// A context can refresh more than once, and this flag keeps the schema check and upgrade
		// to one successful run.
		if( !_schemaHasBeenChecked )
		{
			checkSchemaVersion();
			_schemaHasBeenChecked = true;
		}
	}

	/**
	 * The two application names are passed to _urlGenerator to build the ping target and logon
	 * URLs, and TERM_TYPE_REST_URL is the path of the ping target.
	 */
	private static final String APPNAME_WIPCLIENTACCESS = "Web Infra Platfrm ClntAccss 9.4";
	private static final String APPNAME_AUTHENTICATION = "Logon Manager 9.4";
	private static final String TERM_TYPE_REST_URL = "rest/relsvc/6002";
	private static final String PUBLISH_USER = "publish.user";
	private static final String PUBLISH_PASSWORD = "publish.password";

	@Autowired private UrlGeneratorInterface _urlGenerator;
	@Autowired @Qualifier("environmentProperties") private Properties envProperties;

}
