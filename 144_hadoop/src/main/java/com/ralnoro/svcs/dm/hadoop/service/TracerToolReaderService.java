/*
 * Looks up Hadoop environment settings from two JSON files in the Hadoop configuration directory,
 * cached by the JSON file service. Each lookup asks the inventory file first and uses the tracer
 * file only when the inventory gives null; tracer lookups also pass a one-key filter. Both file
 * paths are rebuilt on every call from the configuration service's current directory.
 * getInventoryInfo refreshes that service and clears both cache entries before reading, then packs
 * the values into an InventoryInfo.
 */
package com.ralnoro.svcs.dm.hadoop.service;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.dm.hadoop.spi.service.IHadoopConfigurationService;
import com.ralnoro.svcs.dm.hadoop.spi.service.ITracerToolReaderService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IInventoryInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.InventoryInfo;
import com.ralnoro.svcs.dm.shared.spi.IJsonFileService;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

@Publishable
public class TracerToolReaderService implements ITracerToolReaderService {

    protected static final String TRACER_FUNCTIONS_KEY = "fqns";

    @Autowired
    private IHadoopConfigurationService _hadoopConfigurationService;
    @Autowired
    private IJsonFileService _jsonFileService;

    @Value("@{sas.hadoop.tracer.file.name:hadooptracer.json}")
    private String _tracerFileName;
    @Value("@{sas.hadoop.inventory.file.name:inventory.json}")
    private String _inventoryFileName;

    /**
     * Filled in the constructor with only TRACER_FUNCTIONS_KEY and passed on every tracer-file
     * lookup.
     */
    private Set<String> _tracerKeysFilter = new HashSet<String>(1);

    public TracerToolReaderService(){
        _tracerKeysFilter.add(TRACER_FUNCTIONS_KEY);
    }

    @Override
    public String getValue(String key) {
        // Check the inventory file first
        String inventoryValue = _jsonFileService.getValue(getPathToInventoryFile(), key, true);
        // Only null falls through to the tracer file; an empty string from the inventory file is
        // returned as is.
        if (inventoryValue == null) {
            return _jsonFileService.getValue(getPathToTracerFile(), key, true, _tracerKeysFilter);
        } else {
            return inventoryValue;
        }
    }

    @Override
    public Object getValueAsObject(String key) {
        // Check the inventory file first
        Object inventoryValue = _jsonFileService.getValueAsObject(getPathToInventoryFile(), key, true);
        if (inventoryValue == null) {
            return _jsonFileService.getValueAsObject(getPathToTracerFile(), key, true, _tracerKeysFilter);
        } else {
            return inventoryValue;
        }
    }

    @Override
    public void invalidateCache() {
        // Removes the entries for the paths built from the current directory.
        _jsonFileService.removeFromCache(getPathToTracerFile());
        _jsonFileService.removeFromCache(getPathToInventoryFile());
    }

    protected String getPathToTracerFile(){
        String confDirectory = _hadoopConfigurationService.getHadoopConfigurationDirectory();
        // Both path getters throw when no configuration directory is known, so every lookup fails
        // until one is available.
        if(confDirectory == null){
            throw new RuntimeException("Unable to location hadoop configuration directory");
        }
        return appendToPath(confDirectory, _tracerFileName);
    }

    protected String getPathToInventoryFile(){
        String confDirectory = _hadoopConfigurationService.getHadoopConfigurationDirectory();
        if(confDirectory == null){
            throw new RuntimeException("Unable to location hadoop configuration directory");
        }
        return appendToPath(confDirectory, _inventoryFileName);
    }

    protected String appendToPath(String path, String toAppend){
        StringBuilder sb = new StringBuilder(path);
        // Adds a slash only when one is missing: "/etc/hadoop" and "x.json" give
        // "/etc/hadoop/x.json". An empty path makes charAt(-1) throw
        // StringIndexOutOfBoundsException.
        if(sb.charAt(sb.length()-1) != '/'){
            sb.append("/");
        }
        sb.append(toAppend);
        return sb.toString();
    }

    @Override
    public IInventoryInfo getInventoryInfo() {
        // Refresh comes before invalidation so the values below are read again from the current
        // files, not from the cache.
        _hadoopConfigurationService.refresh();
        invalidateCache();

        IInventoryInfo info = new InventoryInfo();

        // Unchecked casts; only the first host is used, and the port is read only when a host
        // exists, otherwise both are empty strings.
        List<String> hiveHosts = (List<String>) getValueAsObject("hive.hosts");
        if (null != hiveHosts && !hiveHosts.isEmpty()) {
            info.setHiveHost(hiveHosts.get(0));
            info.setHivePort(getValue("hive.port"));
        } else {
            info.setHiveHost("");
            info.setHivePort("");
        }
        // parseBoolean returns false for null, so a missing flag counts as unavailable.
        info.setImpalaAvailable(Boolean.parseBoolean(getValue("impala.available")));
        List<String>impalaHosts = (List<String>) getValueAsObject("impala.hosts");
        if (null != impalaHosts && !impalaHosts.isEmpty()) {
            info.setImpalaHost(impalaHosts.get(0));
            info.setImpalaPort(getValue("impala.port"));
        } else {
            info.setImpalaHost("");
            info.setImpalaPort("");
        }
        info.setOozieUrl(getValue("oozie.url"));
        info.setSparkAvailable(Boolean.parseBoolean(getValue("spark.available")));
        info.setSpark2Available(Boolean.parseBoolean(getValue("spark2.available")));

        String useLibpath = getValue("spark2.oozie_use_system_libpath");
        // Missing means true; only a value other than "true", ignoring case, turns this off.
        info.setSpark2OozieUseSystemLibpath(useLibpath == null || Boolean.parseBoolean(useLibpath));

        info.setSpark2OozieSharelib(getValue("spark2.oozie_sharelib"));
        info.setSpark2OozieSharelibExclude(getValue("spark2.oozie_sharelib_exclude"));
        info.setSpark2OozieLibpath(getValue("spark2.oozie_libpath"));
        info.setSpark2SubmitRestful(Boolean.parseBoolean(getValue("spark2.submit_restful")));

        Map<String,String> oozieConf = (Map<String,String>) getValueAsObject("spark2.oozie_conf");
        // Passed through unchanged, so it is null when neither file has the key.
        info.setSpark2OozieConfValue(oozieConf);

        info.setSASDMArchitectAvailable(Boolean.parseBoolean(getValue("sas_dmarchitect.available")));
        info.setSASDMArchitectLocation(getValue("sas_dmarchitect.sas_dm_home"));
        return info;
    }
}
