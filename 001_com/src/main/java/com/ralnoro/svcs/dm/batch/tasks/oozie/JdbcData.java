/*
 * Gathers JDBC connection settings for one input from a DirectiveParameterManager and resolves
 * login credentials through IdentityUtils. The fields are public and mutable, and
 * availableSqoopConnectors is not set by the constructor.
 */
package com.ralnoro.svcs.dm.batch.tasks.oozie;

import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.client.SimpleIdentityInterface;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;
import com.ralnoro.svcs.dm.shared.util.IdentityUtils;

import java.util.Map;

/**
 * Jdbc data value extract
 * 
 */
public class JdbcData {
    public String jdbcDriverClass;
    public String jdbcConnectString;
    public String jdbcTableName;
    public String jdbcSchemaName;
    public String jdbcUsername;
    public String jdbcPassword;
    public Map<String, String> availableSqoopConnectors;
    public Map<String, String> jdbcConnectionParams;

    public JdbcData(DirectiveParameterManager inputDataParamMgr, UserContextInterface ui, IdentityUtils identityUtils) {
        // extract all of the necessary parameters from the InputData tag
        jdbcDriverClass = inputDataParamMgr.getParameterValueByType("JDBC.OPTIONS", "className");
        jdbcConnectString = inputDataParamMgr.getParameterValueByType("JDBC.OPTIONS", "connectionURI");
        String authDomain = inputDataParamMgr.getParameterValueByType("JDBC.OPTIONS", "authDomain");
        String authType = inputDataParamMgr.getParameterValueByType("JDBC.OPTIONS", "authType");
        // The auth domain and type read above select the identity for this user context; if none
        // is returned, username and password stay null.
        SimpleIdentityInterface id = identityUtils.getUsernameAndPassword(ui, authDomain, authType);

        if (null != id) {
            // Principal and credential are cast to String, so any other type throws
            // ClassCastException.
            jdbcUsername = (String) id.getPrincipal();
            jdbcPassword = (String) id.getCredential();
        }

        // Only the table name comes from the JDBC.TABLENAME type; every other value is read from
        // JDBC.OPTIONS.
        jdbcTableName = inputDataParamMgr.getParameterValueByType("JDBC.TABLENAME", "tablename");
        jdbcSchemaName = inputDataParamMgr.getParameterValueByType("JDBC.OPTIONS", "schema");
        jdbcConnectionParams = inputDataParamMgr.getJdbcConnectionPropertiesMap();
    }

}
