/*
 * Backs up PostgreSQL database instances by running pg_dump once per database, and records each
 * database's status and dump size in the backup session. execute splits the connection strings and
 * picks the instances to back up. For each instance, createProperties builds a Properties set, and
 * backup resolves the database list, runs pg_dump, scans its merged output and adds entries to the
 * "dbsession" map in the session. doPostProcess later flattens that map into numbered result
 * properties, so it must run after execute. The backupRunEnv field is set by execute and read by
 * createProperties.
 */
package com.ralnoro.svcs.backup.server.handler;

import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.server.BackupRunEnvironment;
import com.ralnoro.svcs.backup.server.BackupServer;
import com.ralnoro.svcs.backup.server.BackupSession;
import com.ralnoro.svcs.backup.server.CommandHandler;
import com.ralnoro.svcs.backup.server.CommandPostProcessor;
import com.ralnoro.svcs.backup.server.CommandRequestContext;
import com.ralnoro.svcs.backup.server.InitialConfigContext;
import com.ralnoro.svcs.backup.server.util.BackupServerUtil;
import com.ralnoro.svcs.backup.server.util.OSUtils;
import com.ralnoro.text.Message;
import com.ralnoro.util.SasPasswordEncodingException;
import com.ralnoro.util.SasPasswordString;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.postgresql.util.PSQLException;

/**
 * <p>
 * This class provides backup functionality for PostgreSQL database servers. It uses
 * the {@code pg_dump} utility to write one custom-format dump per database.
 * </p>
 * <p>
 * The output of {@code pg_dump} is parsed to give a status of
 * warning/error/success for each database; if one of the databases fails, the
 * backup as a whole fails.
 * </p>
 */
public class PostgresBackupHandler implements CommandHandler<BackupRunEnvironment>, CommandPostProcessor<BackupRunEnvironment> {
    Logger                    logger        = LogManager.getLogger(PostgresBackupHandler.class);
    /**
     * Relative to the home directory passed to pgBinPath; pgBinPath falls back to it when no
     * pgBinDir setting is found.
     */
    public static final String PG_DUMP_PATH = "SASWebInfrastructurePlatformDataServer" + File.separator + "9.4" + File.separator + "bin";
    /**
     * Joined to the request's home directory in createProperties and handed to pg_dump as its
     * shared library path on non-Windows systems.
     */
    public static final String PG_LD_LIBRARY_PATH = "SASWebInfrastructurePlatformDataServer" + File.separator + "9.4" + File.separator
            + "lib";
    /**
     * backup prepends the library directory to any inherited value, e.g. "/home/lib" with
     * "/usr/lib" inherited gives "/home/lib:/usr/lib".
     */
    private static final String LD_LIB_PATH = "LD_LIBRARY_PATH";

    /**
     * Set only when OSUtils.getOS() returns 5; there the inherited value comes first, e.g.
     * "/usr/lib:/home/lib".
     */
    private static final String AIX_LD_LIB_PATH = "LIBPATH";

    /**
     * Base name of the executable; backup adds ".exe" only for its existence check on Windows.
     */
    private static final String PG_DUMP = "pg_dump";

    /**
     * The directory of pg_dump and pg_restore: the setting admin.backup.pgBinDir (a system property,
     * else settings/admin.properties of the class path) where it names one, else the data server's
     * under the SAS home.
     */
    static String pgBinPath(String sasHome) {
        // Filled only if the resource exists; if it is absent or unreadable, the lookup below sees
        // only the system property and the default.
        Properties settings = new Properties();
        // try-with-resources closes the stream; a null stream from a missing resource is skipped
        // and not closed.
        try (InputStream in = PostgresBackupHandler.class.getResourceAsStream("/settings/admin.properties")) {
            if (in != null) {
                settings.load(in);
            }
        } catch (IOException e) {
            // A read failure is only logged, so the lookup continues with whatever was loaded.
            LogManager.getLogger(PostgresBackupHandler.class).warn("The settings could not be read: " + e.getMessage());
        }
        // The system property wins over the file value, and an empty string stands for "not set"
        // at both levels.
        String dir = System.getProperty("admin.backup.pgBinDir", settings.getProperty("admin.backup.pgBinDir", ""));
        // Example: with no setting and home "/opt/h", the result is "/opt/h" + separator +
        // PG_DUMP_PATH.
        return dir.isEmpty() ? sasHome + File.separator + PG_DUMP_PATH : dir;
    }

    /**
     * Used by getTimeOutValue when the configuration gives no usable value.
     */
    private static final int SHARELOCK_TIMEOUT = 300000;

    /**
     * Replaced with a new parser for each database, so no parser state carries over between dumps.
     */
    private PostgresLogParser logParser;
    /**
     * Set by execute before any call to createProperties, which reads the target path from it.
     */
    private BackupRunEnvironment backupRunEnv;

    /**
     * Returns the decimal string of an int, so backup's emptiness check never skips the option. A
     * value such as " 600 " is trimmed to "600". A non-numeric value or a failing lookup is logged
     * and yields "300000".
     */
    private String getTimeOutValue() {
        int dTimeout = SHARELOCK_TIMEOUT;
        try {
            String timeOut = InitialConfigContext.getInitialContext().getProperty(
                    "backupserver.db.lock.timeout");
            if (timeOut != null) {
                dTimeout = Integer.parseInt(timeOut.trim());
            }
        } catch (Exception e) {
            logger.warn("Error getting user specified lock timeout value from configuration using the default timeout value");
        }

        return String.valueOf(dTimeout);
    }

    /**
     * Backs up one instance described by props, as built by createProperties. Returns 0, the tool
     * warning code or the tool error code for the worst database, or the internal error code when
     * no database was processed. Results are merged into the session's "dbsession" map.
     */
    private int backup(Properties props, BackupSession session) throws BackupException {
        // Kept if the database list ends up empty, either because the catalog query failed with a
        // PSQLException or because every listed database was excluded.
        int returnCode = BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_PGBACKUP.getErrorCode();
        List<String> lstDbnames = new ArrayList<String>();
        String host = null;
        String port = null;
        String user = null;
        String password = null;
        String binpath = null;
        String backuploc = null;
        String pgdatabaseList = null;
        String serverInstanceName = null;
        String postgres_bkup_node = null;

        // Same "instance#…@db|…" format as pgdatabaselist; only entries of this instance are kept,
        // through getDatabaseNames.
        String excludes = props.getProperty("dbexcludes");
        List<String> excludeDatabaseNames = null;
        postgres_bkup_node = props.getProperty("postgres_node");
        host = props.getProperty("host");
        port = props.getProperty("port");
        user = props.getProperty("user");
        password = props.getProperty("pw");
        binpath = props.getProperty("binpath");
        backuploc = props.getProperty("backuploc");
        pgdatabaseList = props.getProperty("pgdatabaselist");
        serverInstanceName = props.getProperty("serverinstancename");
        // The suffix is added only for this existence check; the command built below uses the bare
        // name.
        String fileName = PG_DUMP;
        if ("Windows".equalsIgnoreCase(OSUtils.getOS_Family())) {
            fileName = fileName + ".exe";
        }
        // Throws FILE_NOT_PRESENT before any password decoding or database access.
        File f = new File(binpath + File.separator + fileName);

        if (!f.exists()) {
            returnCode = BackupServer.ReturnCode.FILE_NOT_PRESENT.getErrorCode();
            throw new BackupException(f.getAbsolutePath() + " doesn't exist.", BackupServer.ReturnCode.FILE_NOT_PRESENT.getErrorCode());
        }

        String decryptPassword = null;
        try {
            // The "pw" property holds the encoded form from ConnectionInfo. A decode failure is
            // logged at debug level and rethrown with the password-encoding return code.
            decryptPassword = SasPasswordString.decode(password);
        } catch (SasPasswordEncodingException e) {
            logger.debug(RB.getStringResource("PostgresBackupHandler.error.decode.txt"), e);
            throw new BackupException(e, BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_PGPASSWORDENCODING.getErrorCode());
        }

        // Exclusion names are collected first but applied only after the database list is known.
        if (excludes != null && !excludes.isEmpty()) {
            excludeDatabaseNames = getDatabaseNames(excludes, serverInstanceName);
        }

        // A given list is used as it stands and no catalog query is made. Entries of other
        // instances are filtered out by getDatabaseNames, so the result may be empty.
        if (pgdatabaseList != null && !pgdatabaseList.equals("")) {
            lstDbnames = getDatabaseNames(pgdatabaseList, serverInstanceName);
            Iterator<String> itr = lstDbnames.iterator();
            while (itr.hasNext()) {
                logger.debug(itr.next().toString());
            }
        } else {
            Connection con = null;
            ResultSet rs = null;
            try {
                // no database list given: read all non-template databases of the instance
                Class.forName("org.postgresql.Driver");
                // Connects to the "postgres" database only to read the catalog. If host, port or
                // instance name is null, CreateJdbcUrl returns "", DriverManager throws a plain
                // SQLException, and the general catch below turns it into a BackupException.
                con = DriverManager.getConnection(CreateJdbcUrl(host, port, "postgres"), user, decryptPassword);
                Statement stmt = con.createStatement();
                // Template databases are left out, so template0 and template1 are never dumped.
                rs = stmt.executeQuery("SELECT * FROM  pg_database WHERE datistemplate='FALSE';");
                while (rs.next()) {
                    lstDbnames.add(rs.getString("datname"));
                }
            } catch (PSQLException e) {
                // A PostgreSQL error is logged but not rethrown. The list stays as filled so far,
                // so an immediate failure leads to the "no databases" branch with the internal
                // error status.
                logger.error("Error in backup for instance : " + serverInstanceName + " : " + e);
                logger.error(e.getMessage(), e);
            } catch (Exception e) {
                // Any other failure, including a missing driver class, aborts the whole instance.
                throw new BackupException("Error in backup for instance : " + serverInstanceName, e,
                        BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_PGBACKUP.getErrorCode());
            } finally {
                try {
                    if (con != null)
                        con.close();
                } catch (SQLException e) {
                    // Closing can throw and replace an exception from the try block.
                    throw new BackupException(e, BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_PGBACKUP.getErrorCode());
                }
            }
        }
        // creating string Instance Name and host and port for session

        String instanceDetails = serverInstanceName + "#" + host + "#" + port + "#" + postgres_bkup_node;
        // Keys have the form "dbname@instance#host#port#node", e.g. "db1@inst1#h1#5432#n1". The
        // map is read back and extended, so entries from earlier instances in the same session are
        // kept.
        Map<String, Map<String, String>> dbnameList = session.getSessionData("dbsession", Map.class);
        if (dbnameList == null) {
            dbnameList = new HashMap<String, Map<String, String>>();
        }
        // Checked before exclusions are removed: if every database is excluded, the loop does
        // nothing, the code stays the internal error code and no entry is added for this instance.
        if (lstDbnames.size() > 0) {
            // remove excluded databases from the databases list
            if (excludeDatabaseNames != null) {
                logger.info("Excluding databases: " + excludeDatabaseNames);
                // removeAll uses equals, so exclusion is case-sensitive here, although the
                // instance match in getDatabaseNames ignores case.
                lstDbnames.removeAll(excludeDatabaseNames);
            }
            boolean anyError = false;
            boolean anyWarning = false;
            Iterator<String> it = lstDbnames.iterator();
            while (it.hasNext()) {
                String dbname = it.next();
                Map<String, String> dbnameDetails = new HashMap<String, String>();
                logger.debug("Database Name :" + dbname);
                // the SharedServices database is dumped without its *scs* tables
                boolean exclude_Tables = false;
                // Exact, case-sensitive match on the database name.
                if (dbname.equals("SharedServices"))
                    exclude_Tables = true;
                String execString;
                if (exclude_Tables)
                    execString = binpath + File.separator + PG_DUMP + " -h " + host + " -p " + port + " -U " + user
                            + " -T *scs*-Fc -v -f " + backuploc + File.separator + "Postgres_" + dbname + ".backup " + dbname;
                else
                    execString = binpath + File.separator + PG_DUMP + " -h " + host + " -p " + port + " -U " + user
                            + " -Fc -v -f " + backuploc + File.separator + "Postgres_" + dbname + ".backup " + dbname;
                // The logged string is built separately from the real argument list and does not
                // include the password.
                logger.debug(Message.format(RB.getStringResource("PostgresBackupHandler.call.to.pgdump.exe.string.fmt"), execString));
                Process processNew = null;
                ProcessBuilder pbBuilder = null;
                // For command execution
                try {
                    // Read again from the configuration for each database.
                    String timeOutValue = getTimeOutValue();
                    String tempBinPath = binpath + File.separator + PG_DUMP;
                    logger.debug("tempBinPath " + tempBinPath);

                    // Arguments are passed as separate list elements, so values containing spaces
                    // or "*" reach pg_dump unsplit and unexpanded by a shell.
                    List<String> cmds = new ArrayList<>();
                    cmds.add(tempBinPath);
                    cmds.add("-h");
                    cmds.add(host);
                    cmds.add("-p");
                    cmds.add(port);
                    cmds.add("-U");
                    cmds.add(user);

                    // getTimeOutValue never returns "", so this option is present on each run.
                    if (!"".equals(timeOutValue)) {
                        cmds.add("--lock-wait-timeout");
                        logger.info("Adding the lock wait timeout period : " + timeOutValue);
                        cmds.add(timeOutValue);
                    }

                    // pg_dump treats "*scs*" as a table name pattern, so any table whose name
                    // contains "scs" is left out of the dump.
                    if (exclude_Tables) {
                        cmds.add("-T");
                        cmds.add("*scs*");
                    }

                    // -w stops pg_dump from prompting, so authentication relies on PGPASSWORD set
                    // below; -F c writes the custom archive format, -b includes large objects, and
                    // -v produces the progress lines scanned later.
                    cmds.add("-w");
                    cmds.add("-F");
                    cmds.add("c");
                    cmds.add("-b");
                    cmds.add("-v");
                    cmds.add("-f");
                    // One file per database in the instance's folder, e.g. "Postgres_db1.backup";
                    // an earlier dump of the same name is overwritten by pg_dump.
                    cmds.add(backuploc + File.separator + "Postgres_" + dbname + ".backup");
                    cmds.add(dbname);
                    logger.debug("LD _PATH " + props.getProperty("libpath"));
                    pbBuilder = new ProcessBuilder(cmds);
                    // The environment map starts as a copy of this JVM's environment and is
                    // applied only to the child process.
                    Map<String, String> env = pbBuilder.environment();
                    // put the password
                    env.put("PGPASSWORD", decryptPassword);
                    if (OSUtils.getOS_Family() != "Windows") {
                        // createProperties sets "libpath" for each instance, so the buffer starts
                        // from that directory.
                        StringBuffer ld_Path = new StringBuffer(props.getProperty("libpath"));
                        // AIX looks up shared libraries through LIBPATH
                        if (OSUtils.getOS() == 5) {
                            // The library directory is appended after any inherited LIBPATH value.
                            String tempLibPath = ld_Path.toString();
                            if (env.containsKey(AIX_LD_LIB_PATH)) {
                                tempLibPath = env.get(AIX_LD_LIB_PATH) + ":" + ld_Path;
                            }
                            env.put(AIX_LD_LIB_PATH, tempLibPath);
                        }
                        // The library directory goes first, so its libraries are found before
                        // inherited ones.
                        if (env.containsKey(LD_LIB_PATH)) {
                            ld_Path.append(":");
                            ld_Path.append(env.get(LD_LIB_PATH));
                        }
                        env.put(LD_LIB_PATH, ld_Path.toString());
                        for (Map.Entry<String, String> entry : env.entrySet()) {
                            String key = entry.getKey();
                            String value = entry.getValue();
                        }
                    }
                    // Merging stderr into stdout lets the single reader below see pg_dump's
                    // verbose and error lines in order.
                    pbBuilder.redirectErrorStream(true);

                    processNew = pbBuilder.start();
                    InputStreamReader isr = new InputStreamReader(processNew.getInputStream());
                    BufferedReader br = new BufferedReader(isr);
                    boolean hasWarning = false;
                    boolean hasError = false;

                    // hasError and hasWarning decide per line; both are asked for every non-blank
                    // line.
                    logParser = new PostgresLogParser();
                    logger.info(RB.getStringResource("PostgresBackupHandler.backup.pgdump.utility.log.txt"));
                    String lineRead;
                    // Reads until pg_dump closes its output, which normally happens when it exits;
                    // waitFor in the finally block then collects the exit status.
                    while ((lineRead = br.readLine()) != null) {
                        // Blank lines are neither logged nor checked.
                        if (!lineRead.toString().trim().equals("")) {
                            logger.info(lineRead);
                            if (logParser.hasError(lineRead)) {
                                logger.error(Message.format(RB.getStringResource("PostgresBackupHandler.backup.error.in.pgdump.fmt"),
                                        lineRead));
                                hasError = true;
                            }
                            if (logParser.hasWarning(lineRead)) {
                                logger.warn(Message.format(RB.getStringResource("PostgresBackupHandler.backup.warning.in.pgdump.fmt"),
                                        lineRead));
                                hasWarning = true;
                            }
                            // returnCode is still the previous database's status here, or the
                            // initial internal error code for the first one.
                            logger.debug("line return code : " + returnCode);
                        }
                    }

                    // Error outranks warning, and warning outranks success. A line can set both
                    // flags. returnCode holds each database's status here, and the method returns
                    // the worst status of all databases of the instance.
                    if (hasError) {
                        returnCode = BackupServer.ReturnCode.COMMAND_TOOL_ERROR_PGBACKUP.getErrorCode();
                        anyError = true;
                        logger.debug("ErrorCode: " + returnCode);
                    } else {
                        if (hasWarning) {
                            returnCode = BackupServer.ReturnCode.COMMAND_TOOL_WARNING_PGBACKUP.getErrorCode();
                            anyWarning = true;
                            logger.debug("warningCode: " + returnCode);
                        } else {
                            returnCode = 0;
                            logger.debug("successCode: " + returnCode);
                        }
                    }
                    logger.debug("returnCode : " + returnCode);
                    // Each database entry also records which instance, host, port and node it came
                    // from.
                    dbnameDetails.put("instancedetails", String.valueOf(instanceDetails));
                    dbnameDetails.put("status", String.valueOf(returnCode));
                    // Size of the dump file; it is taken whether or not pg_dump reported errors.
                    dbnameDetails.put("size", String.valueOf(BackupServerUtil.getDirectorySize(new File(backuploc + File.separator
                            + "Postgres_" + dbname + ".backup"))));
                    // A database name appearing twice in one instance's list overwrites its
                    // earlier entry, since the key is the same.
                    dbnameList.put(dbname + "@" + instanceDetails, dbnameDetails);

                } catch (Exception ioe) {
                    // Any failure while starting the process or reading its output aborts the
                    // remaining databases of this instance; the finally block still waits for a
                    // started process.
                    logger.error(Message.format(RB.getStringResource("PostgresBackupHandler.backup.error.fmt"), ioe));
                    returnCode = BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_PGBACKUP.getErrorCode();
                    throw new BackupException(ioe, BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_PGBACKUP.getErrorCode());
                } finally {
                    // the process is null when it could not be started
                    if (processNew != null) {
                        try {
                            // The exit value is only logged; the status comes from the scanned
                            // output alone, so a non-zero exit with no matching line still counts
                            // as success.
                            processNew.waitFor();
                            logger.info("Exit code : " + processNew.exitValue());
                            processNew.getInputStream().close();
                            processNew.getOutputStream().close();
                            processNew.getErrorStream().close();
                            Map<String, String> env = pbBuilder.environment();
                            // remove the password
                            env.put("PGPASSWORD", "");
                        } catch (IOException ioe) {
                            logger.error(Message.format(RB.getStringResource("PostgresBackupHandler.backup.error.fmt"), ioe));
                            returnCode = BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_PGBACKUP.getErrorCode();
                            throw new BackupException(ioe, BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_PGBACKUP.getErrorCode());
                        } catch (InterruptedException e) {
                            // An interrupted wait is reported as a tool error, unlike the I/O case
                            // above.
                            returnCode = BackupServer.ReturnCode.COMMAND_TOOL_ERROR_PGBACKUP.getErrorCode();
                            throw new BackupException(e, BackupServer.ReturnCode.COMMAND_TOOL_ERROR_PGBACKUP.getErrorCode());
                        }
                    }
                }
            }
            // Overrides the last database's status with the worst one. If neither flag is set,
            // every database returned 0, so returnCode is already 0.
            if (anyError) {
                returnCode = BackupServer.ReturnCode.COMMAND_TOOL_ERROR_PGBACKUP.getErrorCode();
            } else if (anyWarning) {
                returnCode = BackupServer.ReturnCode.COMMAND_TOOL_WARNING_PGBACKUP.getErrorCode();
            }
            // replace the stored session data
            if (session.getSessionData("dbsession", Map.class) != null)
                session.removeSessionData("dbsession");
            // The session gets the map holding both earlier entries and this instance's entries.
            session.putSessionData("dbsession", dbnameList);
        } else { // no databases to back up
            // Recorded under the key "@instance#host#port#node" with the current return code,
            // normally the internal error code. The size is taken from "Postgres_.backup".
            String dbname = "";
            Map<String, String> dbnameDetails = new HashMap<String, String>();
            dbnameDetails.put("instancedetails", String.valueOf(instanceDetails));
            dbnameDetails.put("status", String.valueOf(returnCode));
            dbnameDetails.put("size", String.valueOf(BackupServerUtil.getDirectorySize(new File(backuploc + File.separator
                    + "Postgres_" + dbname + ".backup"))));
            // Only one such entry can exist per instance, because the key repeats.
            dbnameList.put(dbname + "@" + instanceDetails, dbnameDetails);
            // replace the stored session data
            if (session.getSessionData("dbsession", Map.class) != null)
                session.removeSessionData("dbsession");
            session.putSessionData("dbsession", dbnameList);
        }

        return returnCode;
    }

    private String CreateJdbcUrl(String hostName, String port, String dbname) {
        String jdbcUrl = "";
        if (hostName != null && port != null && dbname != null)
            jdbcUrl = "jdbc:postgresql://" + hostName + ":" + port + "/" + dbname;
        return jdbcUrl;
    }

    private List<String> getDatabaseNames(String pgdatabaseList, String serverInstance) {
        List<String> lstDbnames = new ArrayList<String>();
        if (pgdatabaseList != null && !pgdatabaseList.equals("")) {
            String str = pgdatabaseList;
            // StringTokenizer skips empty tokens, so "a@x||b@y" yields two entries.
            StringTokenizer st = new StringTokenizer(str, "|", false);
            while (st.hasMoreTokens()) {
                String temp = st.nextToken("|");
                // The instance part is compared ignoring case. An entry of this instance without
                // "@" makes split("@")[1] throw ArrayIndexOutOfBoundsException, which leaves
                // backup unwrapped.
                if (temp != null && temp.split("@")[0].split("#")[0].equalsIgnoreCase(serverInstance))
                    lstDbnames.add(temp.split("@")[1]);
            }
        }
        return lstDbnames;

    }

    /**
     * Builds the inputs of backup for one instance and creates its output folder as a side effect.
     */
    private Properties createProperties(Command command, BackupSession session, ConnectionInfo connectInfo) {
        Properties props = new Properties();

        CommandRequestContext requestContext = session.getRequestContext();
        logger.debug(requestContext.getUser());

        String serverInstanceNameHashCode = null;
        try {
            // The folder name is the SHA-1 hash of the instance name, so each instance gets its
            // own folder and the same name always maps to the same folder. If SHA-1 is
            // unavailable, the hash stays null.
            serverInstanceNameHashCode = BackupServerUtil.makeSHA1Hash(connectInfo.getName());
        } catch (NoSuchAlgorithmException e) {
            logger.error("Algorithm SHA1 is nota valid algowith for hascode.", e);
            e.printStackTrace();
        }

        // Uses backupRunEnv, which execute must set first.
        String backupLoc = backupRunEnv.getTargetPath() + File.separator + serverInstanceNameHashCode;
        File backupLocation = new File(backupLoc);
        // mkdir creates only the last level and its result is not checked; pg_dump fails to write
        // if the folder is missing.
        if (backupLocation != null && !backupLocation.exists())
            backupLocation.mkdir();
        String sasHome = requestContext.getSASHome();

        // "postgres_node" comes from the command's host parameter, while "host" comes from the
        // connection string; both go into the instance details stored in the session.
        props.setProperty("postgres_node", command.getParameter("host"));
        props.setProperty("user", connectInfo.getUserName());
        // Stored still encoded; backup decodes it just before use.
        props.setProperty("pw", connectInfo.getPassword());
        props.setProperty("host", connectInfo.getHost());
        props.setProperty("port", connectInfo.getPort());
        props.setProperty("serverinstancename", connectInfo.getName());
        props.setProperty("binpath", pgBinPath(sasHome));
        props.setProperty("backuploc", backupLoc);
        // Read by backup for LD_LIBRARY_PATH and LIBPATH on non-Windows systems.
        props.setProperty("libpath", sasHome + File.separator + PG_LD_LIBRARY_PATH);
        String dbInstanceIncludeList = connectInfo.getIncludes();

        // Only the connection's include list becomes "pgdatabaselist". Without it, backup queries
        // the catalog for all databases.
        if (dbInstanceIncludeList != null && (!dbInstanceIncludeList.isEmpty())) {
            logger.info("dbInstanceIncludeList: " + dbInstanceIncludeList);
            props.remove("pgdatabaselist");
            props.setProperty("pgdatabaselist", dbInstanceIncludeList);
        }
        // Excludes are applied after the database list is known, whether that list was given or
        // queried.
        String excludes = connectInfo.getExcludes();
        if (excludes != null && !excludes.isEmpty()) {
            logger.info("dbexcludes: " + excludes);
            props.setProperty("dbexcludes", excludes);
        }
        // The password is left out of this log line.
        logger.debug(props.getProperty("user") + " XXXXXXXXXXXXX " + props.getProperty("binpath") + " "
                + props.getProperty("backuploc") + " " + props.getProperty("pgdatabaselist") + " " + props.getProperty("libpath"));
        return props;

    }

    /*
     * Backs up every selected database instance and returns the return code of
     * the last one; throws if any instance ended with neither success nor
     * warnings.
     */
    @Override
    public int execute(BackupRunEnvironment bakupRunEnv, BackupSession session) throws BackupException {
        int rc = 0;
        // Must precede the createProperties calls below, which read the target path from this
        // field.
        backupRunEnv = bakupRunEnv;
        boolean consolidatedSucess = true;
        Command command = bakupRunEnv.getCommand();
        int retCodeSucc = 0;
        int retCodeFail = BackupServer.ReturnCode.COMMAND_TOOL_ERROR_PGBACKUP.getErrorCode();
        int retCodeWarn = BackupServer.ReturnCode.COMMAND_TOOL_WARNING_PGBACKUP.getErrorCode();
        int internalError = BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_PGBACKUP.getErrorCode();

        logger.debug("Staring command to run the data backup");

        // Splits on commas only; a missing "dbconnecturl" parameter makes the split throw
        // NullPointerException.
        List<String> connectStrings = getConnectionURLS(command.getParameter("dbconnecturl"));

        String pg_databaseList = command.getParameter("pgdatabaselist");
        List<ConnectionInfo> validConnects = new ArrayList<ConnectionInfo>();
        // Instances come from the command's list, in first-seen order; the loop then pairs each
        // with the matching connection strings.
        if (pg_databaseList != null && !pg_databaseList.equals("")) {
            List<String> instanceNames = getDBInstanceNames(pg_databaseList);
            for (String instName : instanceNames) {
                for (String connectURL : connectStrings) {
                    ConnectionInfo connectInfo = new ConnectionInfo(connectURL);
                    // The match ignores case, as the per-instance filter does. A listed instance
                    // with no matching connection is skipped without notice, and a connection
                    // string given twice is backed up twice.
                    if (connectInfo.getName().equalsIgnoreCase(instName))
                        validConnects.add(connectInfo);
                }
            }
        } else { // no database list: use every connection
            for (String connectURL : connectStrings) {
                ConnectionInfo connectInfo = new ConnectionInfo(connectURL);
                validConnects.add(connectInfo);
            }
        }
        // Instances are processed one after another. A BackupException from any of them propagates
        // at once, so later instances are not backed up and the final check is not reached.
        for (ConnectionInfo connectInfo : validConnects) {
            try {
                // Each instance adds its entries to the shared "dbsession" map, so doPostProcess
                // sees all instances that finished.
                rc = backup(createProperties(command, session, connectInfo), session);

                // Stays false once any instance returns a code other than 0 or the warning code,
                // e.g. codes 0, warning, tool error give false.
                consolidatedSucess = consolidatedSucess && (rc == retCodeSucc || rc == retCodeWarn);
                if (retCodeSucc == rc) {
                    logger.info(RB.getStringResource("PostgresBackupHandler.backup.sucesfull.txt"));
                } else if (retCodeWarn == rc) {
                    logger.info(RB.getStringResource("PostgresBackupHandler.backup.with.warnings.txt"));
                } else if (retCodeFail == rc || internalError == rc) {
                    logger.info(RB.getStringResource("PostgresBackupHandler.backup.with.errors.txt"));
                }
            } catch (IllegalArgumentException exception) {
                logger.error(exception.getMessage(), exception);
                throw new BackupException(exception, BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR.getErrorCode());
            }
        }
        // update status on error if something failed
        if (!consolidatedSucess)
            throw new BackupException("One of the database failed to backup see Database.log for details",
                    BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_PGBACKUP.getErrorCode());
        // The last instance's code; with several instances, an earlier warning is not reflected if
        // the last one succeeded.
        return rc;
    }

    /**
     * Example: "a#x@db1|A#y@db2|b#z@db3" gives [a, b], since "A" repeats "a" ignoring case.
     */
    private List<String> getDBInstanceNames(String pgdatabaseList) {
        List<String> instanceNames = new ArrayList<String>();
        if (pgdatabaseList != null && !pgdatabaseList.equals("")) {
            String str = pgdatabaseList;
            // Empty segments between consecutive "|" are skipped by StringTokenizer.
            StringTokenizer st = new StringTokenizer(str, "|", false);
            while (st.hasMoreTokens()) {
                String temp = st.nextToken("|");
                // The text before "@", cut again at "#", is taken as the instance name. Names
                // repeated in any case are kept once, in first-seen order.
                String instanceName = temp.split("@")[0].split("#")[0];
                boolean seen = false;
                for (String known : instanceNames) {
                    seen = seen || known.equalsIgnoreCase(instanceName);
                }
                if (!seen) {
                    instanceNames.add(instanceName);
                }
            }
            Iterator<String> itr = instanceNames.iterator();
            while (itr.hasNext()) {
                logger.debug(itr.next().toString());
            }
        }
        return instanceNames;
    }

    private List<String> getConnectionURLS(String urlOption) {
        // Trailing empty strings are dropped by split, so "u1,u2," gives two entries;
        // Arrays.asList returns a fixed-size list backed by the array.
        String[] urls = urlOption.split(",");
        return Arrays.asList(urls);
    }

    @Override
    public void doPostProcess(BackupRunEnvironment env, BackupSession session) throws BackupException {
        try {
            // Reads the map that backup wrote; if execute never stored one, nothing is published.
            Map<String, Map<String, String>> dbNamesMap = session.getSessionData("dbsession", Map.class);
            if (dbNamesMap != null) {
                Set<String> dbNames = dbNamesMap.keySet();
                // Numbering starts at 1 and follows the map's key iteration order, e.g. db.name.1,
                // db.substatus.1, db.size.1, db.instancedetails.1.
                int append = 1;
                Properties properties = new Properties();
                for (String dbname : dbNames) {
                    Map<String, String> dbDetials = dbNamesMap.get(dbname);
                    // The key's part before "@" is the database name; the empty-list entry
                    // "@inst#h#p#n" becomes "".
                    dbname = dbname.contains("@") ? dbname.split("@")[0] : dbname;
                    String dbStatusKey = "db.substatus." + append;
                    String dbStatusValue = dbDetials.get("status");
                    String dbInstanceDetailsKey = "db.instancedetails." + append;
                    String dbInstanceDEtailaValue = dbDetials.get("instancedetails");
                    String dbSizeKey = "db.size." + append;
                    String dbSizeValue = dbDetials.get("size");
                    String dbNamekey = "db.name." + append;
                    properties.setProperty(dbNamekey, dbname);
                    properties.setProperty(dbStatusKey, dbStatusValue);
                    properties.setProperty(dbSizeKey, dbSizeValue);
                    properties.setProperty(dbInstanceDetailsKey, dbInstanceDEtailaValue);
                    append = append + 1;
                }
                // Published only if at least one entry existed, as each entry adds four
                // properties.
                if (properties.size() > 0)
                    session.putSessionData("result.properties", properties);
            }
        } catch (Exception exception) {
            // Any failure, such as a null value rejected by setProperty, becomes a post-process
            // error without the original cause.
            throw new BackupException(BackupServer.ReturnCode.COMMAND_POST_PROCESS_ERROR.getErrorCode());
        }

    }

}
