/*
 * Adapts the match execute task to Spark 2 by adding Oozie sharelib, sharelib-exclude and libpath
 * settings read from the tracer tool's inventory to the parent's job configuration. A property
 * decides whether Oozie configs are published to HDFS.
 */
package com.ralnoro.svcs.dm.batch.tasks.match2;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.batch.tasks.match.ExecuteSparkOozieMatchTask;
import com.ralnoro.svcs.dm.hadoop.spi.service.ITracerToolReaderService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IInventoryInfo;

import java.util.Map;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * Execute the Spark match task
 */ 
public class ExecuteSpark2MatchTask extends ExecuteSparkOozieMatchTask {
    @Log
    protected Logger _logger;

    @Autowired
    private ITracerToolReaderService tracerReader;

    /**
     * False when the property is unset.
     */
    @Value("@{sas.dm.spark.oozie.publish.xml.configuration:false}")
    private boolean publishOozieConfigsToHDFS;
    
    protected static final String CONFIG_OPTION_SPARK_SHARELIB_KEY = "oozie.action.sharelib.for.spark";

    protected static final String CONFIG_OPTION_SPARK_SHARELIB_EXCLUDE_KEY = "oozie.action.sharelib.for.spark.exclude"; 
    
    protected static final String CONFIG_OPTION_LIBPATH = "oozie.libpath";
    
    @Override
    protected Map<String, String> getJobConfiguration() {
        // The inventory is read again on every call, so each generated job reflects the current
        // inventory.
        IInventoryInfo inventoryInfo = tracerReader.getInventoryInfo();
        
        // The parent's map is changed in place and returned, so a value put below replaces any
        // parent value under the same key.
        Map<String, String> jobConfig = super.getJobConfiguration();
        
        String sharelib = inventoryInfo.getSpark2OozieSharelib();
        String exclude = inventoryInfo.getSpark2OozieSharelibExclude();
        String libpath = inventoryInfo.getSpark2OozieLibpath();
        
        // Each of the three settings is added only when the inventory supplies it; a null leaves
        // the parent's entry, if any, untouched.
        if (sharelib != null ) {
            jobConfig.put(CONFIG_OPTION_SPARK_SHARELIB_KEY, sharelib);
        }
        
        if (exclude != null) {
            jobConfig.put(CONFIG_OPTION_SPARK_SHARELIB_EXCLUDE_KEY, exclude);
        }
        
        if (libpath != null) {
            jobConfig.put(CONFIG_OPTION_LIBPATH, libpath);
        }
        
        // Only an explicit false is written; when true, the key stays as the parent left it.
        if (!inventoryInfo.getSpark2OozieUseSystemLibpath()) {
            jobConfig.put("oozie.use.system.libpath", "false");
        }
        
        return jobConfig;
    }

    @Override
    protected boolean isPublishOozieConfigsToHDFSEnabled() {
        return publishOozieConfigsToHDFS;
    } 
}
