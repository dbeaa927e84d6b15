/*
 * Sends commands to a remote deployment agent through a Control connection and reports each
 * outcome through the logger. Every entry point builds its Control the same way: it looks up the
 * client properties for the host with getClientProperties, takes the agent JMX port from them if
 * present, and builds the Control from a "host" or "host:port" name split by getHost and getPort.
 * It then applies the properties with setConnectionProperties before any command runs.
 * handleArgLine dispatches on a command word, logs the outcome with printResult, and disconnects
 * the Control on every path that created one. isAgentRunning and getUnreachableHosts reuse the
 * same setup only to test whether a connection succeeds.
 */
package com.ralnoro.svcs.backup.dao;

import com.ralnoro.deployment.agent.access.Control;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.util.DeploymentAgentUtil;
import com.ralnoro.services.information.OMIServer;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.solstice.platform.core.access.IResults;
import com.ralnoro.solstice.platform.core.dao.Results;
import com.ralnoro.solstice.platform.core.password.SasPasswordEncodingException;
import com.ralnoro.solstice.platform.core.password.SasPasswordString;
import com.ralnoro.svcs.backup.client.OperationDetails;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorConstants;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.text.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * The Class DeploymentAgentClient.
 * This is a utility for issuing commands to a Deployment Agent.
 * 
 */
public class DeploymentAgentClient {

    /** The status. */
    private static OperationDetails.OperationStatus status = null;

    /** The Constant SAS_DEPLOY_AGENT_CLIENT_CONFIG. */
    private final static String SAS_DEPLOY_AGENT_CLIENT_CONFIG = "sas.deployment.agent.client.config";

    /**
     * The logger.
     */
    private final static Logger logger = Logger.getLogger(DeploymentAgentClient.class);

    /**
     * Gets the status.
     *
     * @return the status
     */
    public OperationDetails.OperationStatus getStatus() {
        // The value lives in a static field, so every instance of this class reads and writes one
        // shared status.
        return status;
    }

    /**
     * Sets the status.
     *
     * @param status the status to set
     */
    public void setStatus(OperationDetails.OperationStatus status) {
        // Writes the static field, so the new status is visible through getStatus on every other
        // instance too.
        DeploymentAgentClient.status = status;
    }

    /**
     * Creates the bad result.
     *
     * @return the results
     */
    private static IResults createBadResult() {

        String foo = RB.getStringResource("DeploymentAgentClient.Enter.correct.parameters.txt");

        logger.warn(foo);

        Results r = new Results();

        r.setMessage(foo);
        // Status 4 is the non-zero code every failure path in this class uses, so printResult logs
        // this result at error level.
        r.setStatus(4);

        return r;
    }

    /**
     * Checks each host in turn and keeps the input order, so an empty input gives an empty list. A
     * host is reported unreachable when isAgentRunning returns false, whether the connection
     * failed or the setup before it did.
     */
    public static List<String> getUnreachableHosts(List<String> hosts) {
        List<String> unreachableHosts = new ArrayList<String>();
        for (String host : hosts) {
            if ( !isAgentRunning(host) ) {
                logger.info("Unable to connect to SAS Deployment Agent on machine " + host);
                unreachableHosts.add(host);
            }
        }

        return unreachableHosts;
    }

    public static boolean isAgentRunning(String host) {

        boolean result = false;

        Control control = null;

        String port = null;

        Properties props = null;

        // Get the connection properties (port, ssl, etc) for the host.
        try {
            // Any failure while fetching properties is swallowed here, and props stays null, so
            // the check still goes ahead with the plain host name and default connection settings.
            props = getClientProperties(host);
        } catch (Exception e) {
        }

        if ( !BackupServiceUtils.isEmpty(props) ) {
            port = props.getProperty("solstice.agent.jmx.port");
        }

        if ( BackupServiceUtils.isEmpty(port) ) {
            control = getControl(host);
        } else {
            // For example, host "node1" with port "5660" becomes "node1:5660", which getControl
            // splits back into host and port.
            control = getControl(host + ":" + port);
        }

        // Looks up the host's properties a second time, this time to apply them to the Control;
        // without this step the Control would connect with defaults.
        Results res = setConnectionProperties(control);

        if ( res.isOk() ) {
            // The agent counts as running only if connect returns true, and the Control is
            // disconnected right away, so the probe leaves no open connection.
            result = control.connect();
            control.disconnect();
        }

        return result;

    }

    /**
     * Handle arg line.
     *
     * @param rawArgs the raw args
     * @param args the args
     * @return the i results
     */
    public static IResults handleArgLine(String[] rawArgs, String[] args) {

        // "quit" ends the session and returns null before any Control exists, so the caller must
        // treat null as the exit signal and not as a failure.
        if ( args.length > 0 && args[0].equalsIgnoreCase("quit") ) {
            logger.debug("Good bye.");
            return null;
        }

        IResults result = null;

        // Every other command needs at least the command word in args[0] and the host in args[1],
        // so shorter input is rejected before any connection is set up.
        if ( args.length < 2 ) {
            return createBadResult();
        }

        String command = args[0];
        String host = args[1];

        String port = null;

        Properties props = null;

        // Get the connection properties (port, ssl, etc) for the host.
        try {
            props = getClientProperties(host);
        } catch (Exception e) {
        }

        if ( !BackupServiceUtils.isEmpty(props) ) {
            port = props.getProperty("solstice.agent.jmx.port");
        }

        Control control = null;

        if ( BackupServiceUtils.isEmpty(port) ) {
            control = getControl(args[1]);
        } else {
            control = getControl(host + ":" + port);
        }

        // set the connection properties before executing any commands.
        IResults setResult = setConnectionProperties(control);

        // When the properties cannot be applied, the command is never run and that result is
        // returned unchanged.
        if ( !setResult.isOk() ) {
            return setResult;
        }

        Object param1 = null;
        Object param2 = null;

        if ( command.equalsIgnoreCase("doExec") ) {
            if ( args.length < 3 ) {
                // Argument errors found after the Control exists go through
                // createBadResultAndDispose, so the Control is disconnected before the error
                // result is returned.
                return createBadResultAndDispose(control);
            }

            param2 = Arrays.copyOfRange(args, 2, args.length);

            // Everything from args[2] onward is the command array; for example, doExec node1 ls -l
            // passes {"ls", "-l"}.
            String[] cmdArray = Arrays.copyOfRange(args, 2, args.length);
            result = control.doExec(cmdArray);

            printResult(result);
        } else if ( command.equalsIgnoreCase("doExecAsUser") ) {
            if ( args.length < 6 ) {
                return createBadResultAndDispose(control);
            }

            param2 = Arrays.copyOfRange(args, 5, args.length);

            // The layout is args[2] user, args[3] password, args[4] a further value passed
            // straight through, and args[5] onward the command. So seven arguments give a command
            // array of two elements.
            String[] cmdArray = Arrays.copyOfRange(args, 5, args.length);
            try {
                // User and password come from rawArgs, not args, and are encoded before they reach
                // the agent. The indexes of rawArgs are assumed to match those of args.
                String user = SasPasswordString.encode(rawArgs[2]);
                String pass = SasPasswordString.encode(rawArgs[3]);
                result = control.doExecAsUser(user, pass, rawArgs[4], cmdArray);
            } catch (SasPasswordEncodingException spee) {
                Results r = new Results();
                r.setException(spee);
                r.setStatus(4);
                result = r;
            }

            printResult(result);
        } else if ( command.equalsIgnoreCase("doExecTimed") ) {
            if ( args.length < 4 ) {
                return createBadResultAndDispose(control);
            }

            param2 = Arrays.copyOfRange(args, 3, args.length);

            String[] cmdArray = Arrays.copyOfRange(args, 3, args.length);
            // rawArgs[2] must be a decimal integer; otherwise new Integer throws
            // NumberFormatException, which this method does not catch, and the Control is not
            // disconnected.
            int prm = new Integer(rawArgs[2]);
            result = control.doExec(cmdArray, prm);

            printResult(result);
        } else if ( command.equalsIgnoreCase("doExecAsUserTimed") ) {
            if ( args.length < 7 ) {
                return createBadResultAndDispose(control);
            }

            param2 = Arrays.copyOfRange(args, 6, args.length);

            // The timed form shifts the fields by one: args[2] is the integer, args[3] and args[4]
            // are the user and password, args[5] is the pass-through value, and args[6] onward is
            // the command.
            String[] cmdArray = Arrays.copyOfRange(args, 6, args.length);
            try {
                String user = SasPasswordString.encode(rawArgs[3]);
                String pass = SasPasswordString.encode(rawArgs[4]);
                int prm = new Integer(rawArgs[2]);
                result = control.doExecAsUser(user, pass, rawArgs[5], cmdArray, prm);
            } catch (SasPasswordEncodingException spee) {
                Results r = new Results();
                r.setException(spee);
                r.setStatus(4);
                result = r;
            }

            printResult(result);
        } else if ( command.equalsIgnoreCase("pullFile") ) {
            // Takes four or five arguments; with five, args[4] is parsed by Boolean.parseBoolean,
            // so any text other than a case-insensitive "true" gives false.
            if ( args.length < 4 || args.length > 5 ) {
                return createBadResultAndDispose(control);
            }

            param1 = args[2];
            param2 = args[3];

            if ( args.length == 4 ) {
                result = control.pullFile((String)param1, (String)param2);
            } else if ( args.length == 5 ) {
                boolean recursive = Boolean.parseBoolean(args[4]);
                result = control.pullFile((String)param1, (String)param2, recursive);
            }

            printResult(result);
        } else if ( command.equalsIgnoreCase("pullFolder") ) {
            // The folder commands take exactly a source in args[2] and a target in args[3].
            if ( args.length != 4 ) {
                return createBadResultAndDispose(control);
            }

            result = control.pullFolder(args[2], args[3]);

            printResult(result);
        } else if ( command.equalsIgnoreCase("pullFolderFiles") ) {
            if ( args.length != 4 ) {
                return createBadResultAndDispose(control);
            }

            result = control.pullFolderFiles(args[2], args[3]);

            printResult(result);
        } else if ( command.equalsIgnoreCase("copyFile") ) {
            if ( args.length < 4 || args.length > 5 ) {
                return createBadResultAndDispose(control);
            }

            param1 = args[2];
            param2 = args[3];

            if ( args.length == 4 ) {
                result = control.copyFile((String)param1, (String)param2);
            } else if ( args.length == 5 ) {
                boolean recursive = Boolean.parseBoolean(args[4]);
                result = control.copyFile((String)param1, (String)param2, recursive);
            }

            printResult(result);
        } else if ( command.equalsIgnoreCase("copyFolder") ) {
            if ( args.length != 4 ) {
                return createBadResultAndDispose(control);
            }

            result = control.copyFolder(args[2], args[3]);

            printResult(result);

        } else if ( command.equalsIgnoreCase("pullFolderList") ) {
            if ( args.length != 3 ) {
                return createBadResultAndDispose(control);
            }

            // The list comes back as a plain list rather than a result, so a fresh result is built
            // here. It keeps its default status unless the listing throws an IOException, which
            // sets status 4 and attaches the exception.
            result = new Results();

            try {
                List<String> files = control.pullFolderList(args[2], true);

                printStringList(files);
            } catch (IOException e) {
                ((Results)result).setStatus(4);
                ((Results)result).setException(e);
            }

            printResult(result);
        } else if ( command.equalsIgnoreCase("pullFolderFileList") ) {
            if ( args.length != 3 ) {
                return createBadResultAndDispose(control);
            }

            result = new Results();

            try {
                // Same as pullFolderList except that the second argument is false; each returned
                // entry is logged at debug level.
                List<String> files = control.pullFolderList(args[2], false);

                printStringList(files);
            } catch (IOException e) {
                ((Results)result).setStatus(4);
                ((Results)result).setException(e);
            }

            printResult(result);
        } else if ( command.equalsIgnoreCase("isHostAvailable") ) {

            // Status is 0 whether or not the host answers; only the message tells the two cases
            // apart.
            result = new Results();

            ((Results)result).setStatus(0);
            ((Results)result).setMessage("Host is available");

            boolean b = control.isHostAvailable();

            if ( !b ) {
                ((Results)result).setMessage("Host is not available");
            }

            printResult(result);
        } else {

            // An unrecognised command gives a status 4 result, but it is still logged and the
            // Control is disconnected like any other command.
            result = new Results();

            ((Results)result).setMessage(RB.getStringResource("DeploymentAgentClient.unknown.command.txt"));
            ((Results)result).setStatus(4);

            printResult(result);
        }

        // This single disconnect covers every command branch above, so a new branch must reach
        // this point or disconnect on its own.
        control.disconnect();

        return result;
    }

    /**
     * Creates the bad result and dispose.
     *
     * @param control the control
     * @return the i results
     */
    private static IResults createBadResultAndDispose(Control control) {
        control.disconnect();

        return createBadResult();
    }

    /**
     * Gets the control.
     *
     * @param name the name
     * @return the control
     */
    private static Control getControl(String name) {

        // For example, "node1:5660" gives host "node1" and port "5660"; "node1" gives port "", so
        // the one-argument Control constructor is used.
        String host = getHost(name);
        String port = getPort(name);

        if ( port.length() > 0 ) {
            return new Control(host, port);
        }

        return new Control(host);
    }

    /**
     * Gets the host.
     *
     * @param foo the foo
     * @return the host
     */
    private static String getHost(String foo) {

        // Splits at the first colon only, so in "a:b:c" the host is "a" and the port is "b:c".
        int ix = foo.indexOf(":");

        if ( ix == -1 ) {
            return foo;
        } else if ( ix == 0 ) {
            // A name such as ":5660" gives an empty host, while getPort still returns "5660".
            return "";
        }

        return foo.substring(0, ix);

    }

    /**
     * Gets the port.
     *
     * @param foo the foo
     * @return the port
     */
    private static String getPort(String foo) {

        int ix = foo.indexOf(":");

        if ( ix == -1 ) {
            return "";
        }

        return foo.substring(ix + 1);

    }

    /**
     * Sets the connection properties.
     *
     * @param control the control
     * @return the results
     */

    private static Results setConnectionProperties(Control control) {

        Properties props = null;

        // Get the connection properties (port, ssl, etc) for the host.
        try {
            // Properties are looked up by the host the Control reports, so the port part of the
            // name plays no part in the lookup.
            props = getClientProperties(control.getHost());
        } catch (Exception e) {

            // On failure the exception message is logged, but the method returns a fresh Results
            // rather than r, so the caller gets the default result of a new Results.
            String foo = e.getMessage();

            logger.warn(foo, e);

            Results r = new Results();

            r.setMessage(foo);
            r.setStatus(4);

            return new Results();
        }

        // Empty or null properties leave the Control on its own defaults; this is only logged and
        // is not an error.
        if ( !BackupServiceUtils.isEmpty(props) ) {
            control.setConnectionProperties(props);
            logger.trace("Done setting of connection properties for SAS Deployment Agent.");
        } else {
            logger.info("SAS Deployment Agent will be invoked with default properties.");
        }

        return new Results();
    }

    private static void printStringList(List<String> value) {

        // Each entry of the list is logged at debug level, so the listing is visible only when
        // debug logging is enabled for this class.
        for (Iterator<String> iterator = value.iterator(); iterator.hasNext();) {
            String s = iterator.next();
            logger.debug(s);
        }

    }

    /**
     * Prints the result.
     *
     * @param r the r
     * @throws IllegalArgumentException the illegal argument exception
     */
    public static void printResult(IResults r) {
        // A null result is refused, which is why handleArgLine's "quit" path returns before any
        // printResult call.
        if ( r == null ) {
            throw new IllegalArgumentException("r must not be null");
        }

        // Any non-zero status is logged at error level together with the status number; status 0
        // is logged at info level as success.
        if ( r.getStatus() != 0 ) {
            String foo = Message.format(RB.getStringResource("DeploymentAgentClient.command.status.fmt"), Integer.valueOf(r.getStatus()));

            logger.error(foo);
        } else {
            logger.info(RB.getStringResource("DeploymentAgentClient.command.successfull.txt"));
        }

        if ( r.getMessage() != null ) {
            logger.info(r.getMessage());
        }

        if ( r.getException() != null ) {
            logger.info(r.getException());

            // Besides the info log entry, the stack trace is printed to standard error.
            r.getException().printStackTrace();
        }
    }

    /**
     * Retrieve the client properties.
     * 
     * @param host
     *            the host
     * @return null if the config system property is not set, else the properties found.
     * @throws BackupException
     *             when a general communication error occurs.
     */
    public static Properties getClientProperties(String host) throws BackupException {

        Properties props = null;

        try {

            // The value of this system property only decides whether properties are fetched at all
            // and is written to the trace log; the properties themselves come from the metadata
            // lookup below.
            String deploymentAgentClientConfigFileName = System.getProperty(SAS_DEPLOY_AGENT_CLIENT_CONFIG);

            if ( BackupServiceUtils.isEmpty(deploymentAgentClientConfigFileName) ) {
                logger.warn(SAS_DEPLOY_AGENT_CLIENT_CONFIG + " system property not set.");

                // Returns null instead of throwing, so callers treat a missing setting as "use
                // defaults".
                return null;
            }

            logger.trace(SAS_DEPLOY_AGENT_CLIENT_CONFIG + "=" + deploymentAgentClientConfigFileName);

            ServerInterface authServer = OMRDeploymentBackupConfiguration.getAuthServer();

            logger.trace("Retrieving SAS Remote Deployment Agent Client properties. ");

            MdFactory omirFactory = null;

            // The metadata factory is taken only from an OMIServer; for any other or absent auth
            // server, null is passed to the lookup.
            if ( authServer != null && authServer instanceof OMIServer ) {
                omirFactory = ((OMIServer)authServer).getMdFactory();
            }

            props = DeploymentAgentUtil.getDeploymentAgentProperties(omirFactory, host);

            if ( !BackupServiceUtils.isEmpty(props) ) {
                logger.trace("Got SAS Remote Deployment Agent Client properties.");
                for (Map.Entry<Object, Object> entry : props.entrySet()) {
                    // The casts assume String keys and values; a ClassCastException here is caught
                    // below and turned into a BackupException.
                    String key = (String)entry.getKey();
                    String value = (String)entry.getValue();
                    if ( "solstice.agent.jmx.port".equalsIgnoreCase(key.trim()) ) {
                        logger.trace("solstice.agent.jmx.port =" + value);
                    }
                }

            }

        } catch (Exception e) {
            logger.error("Unable to retrive SAS Remote Deployment Agent Client properties.", e);

            // Every failure in the block, including from the lookup, is wrapped with the
            // communication-failure error code, so callers see only BackupException.
            throw new BackupException("Error encountered while trying to fetch deployment agent client properties", e,
                    BackupErrorConstants.ErrorCodes.ERROR_CODE_DEPLOYMENT_AGENT_COMMUNICATION_FAILURE.getErrorCode());
        }

        return props;
    }
}
