/*
 * Chooses between Impala and Hive from request parameters, reads the global SQL preference, and
 * builds JDBC connection strings. Connection strings come from a factory looked up by the server's
 * object type.
 */
package com.ralnoro.svcs.dm.batch.util;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IJdbcServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IJdbcServerFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.prefs.client.SASPreferences;

import javax.annotation.Resource;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@Publishable
public class Util implements IUtil {
    
    @Resource(name = "dmPropBackPreferencesService")
    private SASPreferences _preferencesService;

    @Autowired
    private IObjectFactoryManager factoryManager;

    @Override
    public boolean useImpalaServer(Map<String ,Object> params){
        //If the SQL environment param is set, use it.
        if(params != null && params.containsKey("PREFERRED_SQL_ENVIRONMENT")){
            // Matching is case-sensitive, so "impala", null or any other value falls through to
            // the Hive default.
            if("Impala".equals(params.get("PREFERRED_SQL_ENVIRONMENT")))
               return true;
            else if("Hive".equals(params.get("PREFERRED_SQL_ENVIRONMENT")))
               return false;
        }
        // Default to Hive.
        return false;
    }
    
    public String getGlobalSQLPreference(){
        // Returns "Hive" when the preference is unset. useImpalaServer does not consult this
        // value.
        return _preferencesService.getPreference("DL_PREFERRED_SQL_ENVIRONMENT", "Hive");
        
    }

    @Override
    public String getConnectionString(IJdbcServer server){
        // Returns null when no JDBC server factory is registered for the server's object type.
        IJdbcServerFactory factory = factoryManager.getFactory(server.getObjectType(), IJdbcServerFactory.class);
        if(null != factory){
            return factory.getConnectionString(server);
        }
        return null;
    }
}
