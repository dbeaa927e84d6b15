package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.svcs.dm.fsadmin.server.dao.monitor.exceptions.MonitorDAOException;

import java.sql.Connection;

/**
 * This interface defines the api for connection factory
 */
public interface IFsConnectionFactory
{

    /**
     * METHOD: CREATEDBCONNECTION
     * 
     * CREATES A CONNECTION TO THE DATABASE SERVER.
     *
     * @param username - ID of the user
     * @param password - Password for the user
     * @throws MonitorDAOException the monitor exception
     * @return Connection - returns a connection to the database server
     */
    public Connection createDbConnection(String username, String password) throws MonitorDAOException;

    /**
     * METHOD: CREATEMONITORDBCONNECTION
     * 
     * CREATES A MONITORING CONNECTION TO THE DATABASE SERVER.
     *
     * @param monitorUrl - Name of Monitor URL
     * @param monitorUser - Monitoring user
     * @param monitorPassword - Monitoring password
     * @throws MonitorDAOException the monitor dao exception
     * @return Connection - creates a connection to the database server
     */
    public Connection createMonitorDbConnection(String monitorUrl, String monitorUser, String monitorPassword)
            throws MonitorDAOException;

}
