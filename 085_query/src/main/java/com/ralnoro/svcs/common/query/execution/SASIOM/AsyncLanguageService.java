package com.ralnoro.svcs.common.query.execution.SASIOM;

import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControlSeqHolder;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineTypeSeqHolder;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SAS.IWorkspaceHelper;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.connection.ConnectionInterface;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

/**
 * The language service of a workspace server, used for one execution: code is submitted line by
 * line and waited for until the server reports it complete, and the log and list lines go to the
 * listener.
 */
public class AsyncLanguageService {

    private static final int FLUSH_LINES = 1000;

    private Logger logger = Logger.getLogger(this.getClass());
    private final ILanguageService languageService;
    private final AsyncLanguageServiceListener listener;
    private final AsyncLanguageEventsOperations events;
    private final Integer eventHandle;
    private final boolean monitorList;
    private volatile boolean killed = false;

    public AsyncLanguageService(ConnectionInterface connection, AsyncLanguageServiceListener listener, boolean monitorList)
            throws ServiceException {
        this.listener = listener;
        this.monitorList = monitorList;
        try {
            IWorkspace workspace = IWorkspaceHelper.narrow(connection.getObject());
            this.languageService = workspace.LanguageService();
        } catch (RuntimeException e) {
            throw new ServiceException("The connection does not reach a workspace server.", e);
        }
        this.events = new AsyncLanguageEventsOperations(listener, monitorList);
        this.eventHandle = events.connect(languageService);
    }

    /**
     * Submits code and waits until the server reports it complete, polling at the shorter of the two
     * intervals.
     *
     * @throws ServiceException when the execution is killed or the code does not complete within the
     *             submit timeout (when one is given)
     */
    public void submit(String code, long submitTimeout, long heartbeatInterval, long pollingInterval, ResourceBundle rb)
            throws ServiceException {
        listener.takeSubmitComplete();
        languageService.Submit(code);
        long started = System.currentTimeMillis();
        long sleep = Math.max(1, Math.min(heartbeatInterval > 0 ? heartbeatInterval : 100, pollingInterval > 0 ? pollingInterval : 100));
        while (!listener.takeSubmitComplete()) {
            if (killed) {
                throw new ServiceException(rb.getString("Executor.execution.stopped.txt"));
            }
            if (submitTimeout > 0 && System.currentTimeMillis() - started > submitTimeout) {
                languageService.Cancel();
                throw new ServiceException("The submitted code did not complete within " + submitTimeout + " ms.");
            }
            try {
                Thread.sleep(sleep);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new ServiceException(e);
            }
        }
    }

    /**
     * Passes the log lines, and the list lines when the list is monitored, to the listener.
     */
    public void flushLines() throws ServiceException {
        try {
            while (flush(false) > 0) {
                // until the log is empty
            }
            if (monitorList) {
                while (flush(true) > 0) {
                    // until the list is empty
                }
            }
        } catch (RuntimeException e) {
            throw new ServiceException("The lines of the workspace server could not be read.", e);
        }
    }

    private int flush(boolean list) {
        CarriageControlSeqHolder carriageControls = new CarriageControlSeqHolder();
        LineTypeSeqHolder lineTypes = new LineTypeSeqHolder();
        StringSeqHolder lines = new StringSeqHolder();
        if (list) {
            languageService.FlushListLines(FLUSH_LINES, carriageControls, lineTypes, lines);
            listener.listLines(carriageControls.value, lineTypes.value, lines.value);
        } else {
            languageService.FlushLogLines(FLUSH_LINES, carriageControls, lineTypes, lines);
            listener.logLines(carriageControls.value, lineTypes.value, lines.value);
        }
        return lines.value.length;
    }

    public void resetService() throws ServiceException {
        try {
            languageService.Reset();
        } catch (RuntimeException e) {
            throw new ServiceException("The language service could not be reset.", e);
        }
    }

    /**
     * Starts the numbering of the log's source lines anew.
     */
    public void resetLogLineNumbers() {
        languageService.Submit("resetline;");
    }

    /**
     * @return the values of the macro variables that the server writes to its log, by name
     */
    public Map<String, String> getMacroVarValues(String... names) throws ServiceException {
        StringBuilder code = new StringBuilder();
        for (String name : names) {
            code.append("%put ").append(name).append("=&").append(name).append(";\n");
        }
        listener.takeSubmitComplete();
        languageService.Submit(code.toString());
        while (!listener.takeSubmitComplete()) {
            if (killed) {
                throw new ServiceException("The execution was stopped.");
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new ServiceException(e);
            }
        }
        Map<String, String> values = new LinkedHashMap<String, String>();
        CarriageControlSeqHolder carriageControls = new CarriageControlSeqHolder();
        LineTypeSeqHolder lineTypes = new LineTypeSeqHolder();
        StringSeqHolder lines = new StringSeqHolder();
        do {
            languageService.FlushLogLines(FLUSH_LINES, carriageControls, lineTypes, lines);
            for (String line : lines.value) {
                for (String name : names) {
                    if (line.startsWith(name + "=")) {
                        values.put(name, line.substring(name.length() + 1).trim());
                    }
                }
            }
        } while (lines.value.length > 0);
        return values;
    }

    /**
     * Opens a JDBC connection to the server's data, with the url and the other connection
     * properties given.
     */
    public Connection getSqlConnection(Properties jdbcProperties) throws SQLException {
        String url = (jdbcProperties == null) ? null : jdbcProperties.getProperty("url");
        if (url == null) {
            throw new SQLException("No JDBC url is given for the data of the workspace server.");
        }
        return DriverManager.getConnection(url, jdbcProperties);
    }

    public void closeSqlConnection(Connection connection) throws ServiceException {
        try {
            connection.close();
        } catch (SQLException e) {
            throw new ServiceException("Could not close the JDBC connection to the workspace server.", e);
        }
    }

    /**
     * Stops the code running on the server.
     */
    public boolean kill(int extremeKillTimer) {
        killed = true;
        languageService.Cancel();
        return true;
    }

    public void close() {
        events.destroy(languageService, eventHandle);
    }
}
