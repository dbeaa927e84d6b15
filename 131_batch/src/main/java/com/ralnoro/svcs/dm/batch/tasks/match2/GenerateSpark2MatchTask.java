/*
 * Builds the argument map for an Oozie Spark action that runs the match driver against match.yaml
 * in the workflow app path. generateJavaActionArgs puts jar, class, master, mode and the single
 * driver argument in that order. It adds spark-opts only when buildSparkArgsString finds options
 * beyond its leading --conf flag. Those options come from the inventory's Spark 2 Oozie conf, the
 * secure-cluster Hive token setting and the clearing of spark.yarn.dist.files.
 */
package com.ralnoro.svcs.dm.batch.tasks.match2;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.batch.tasks.match.GenerateMatchConfigTask;
import com.ralnoro.svcs.dm.batch.tasks.oozie.temp.OozieSparkTaskGenerator;
import com.ralnoro.svcs.dm.batch.tasks.oozie.temp.TemporaryOozieJavaTaskGenerator;
import com.ralnoro.svcs.dm.hadoop.spi.service.ITracerToolReaderService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IInventoryInfo;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * Obtain the match configuration file from the Flow Model and copy it to the shared action directory for use by the Spark driver.
 * This class uses Oozie's built-in Spark action.
 */
public class GenerateSpark2MatchTask extends GenerateMatchConfigTask {
    @Log
    protected Logger _logger;
    
    @Autowired
    private ITracerToolReaderService tracerReader;
    
    private static final String ARG_MASTER = "master";
    private static final String ARG_MODE = "mode";
    private static final String ARG_CLASS = "class";
    private static final String ARG_JAR = "jar";
    private static final String ARG_SPARK_OPTS = "spark-opts";
    private static final String ARG_DRIVERARG = "arg";
    private static final String SPARK_OPTS_CONF= "--conf";
    
    /**
     * yarn-cluster when the property is unset; returned by getSparkMaster.
     */
    @Value("@{sas.spark.master:yarn-cluster}")
    private String MASTER_VALUE;
    private static final String MODE_CLUSTER = "cluster";
    private static final String JAR_SPARKTOOLS = "sas.svcs.dm.sparktools.jar";
    /**
     * Same location the parent's getPathToConfig builds.
     */
    private static final String ARG_CONFIG_FILENAME = "${wf:appPath()}/match.yaml";
    
    @Resource(name = "dmOozieSparkTaskGenerator")
    private OozieSparkTaskGenerator _sparkTaskGenerator;
    
    @Override
    protected TemporaryOozieJavaTaskGenerator getGenerator() {
        return _sparkTaskGenerator;
    }

    /**
     * Always returns an empty map, so no configuration options come from this class.
     */
    @Override
    protected LinkedHashMap<String, String> generateConfigurationOptions() {
    	LinkedHashMap<String, String> optionMap = new LinkedHashMap<String, String>();
    	return optionMap;
    }
    
    @Override
    protected LinkedHashMap<String, Object> generateJavaActionArgs() {
        
        // LinkedHashMap keeps insertion order for whoever reads these arguments.
        final LinkedHashMap<String, Object> args = new LinkedHashMap<String, Object>();
        
        args.put(ARG_JAR, getDriverJarName());
        args.put(ARG_CLASS, getDriverClassName());
        args.put(ARG_MASTER, getSparkMaster());
        args.put(ARG_MODE, getSparkDeployMode());
        args.put(ARG_DRIVERARG, ARG_CONFIG_FILENAME);
        String sparkOpts = buildSparkArgsString();
        // A null result counts as empty here, so spark-opts is left out when there is nothing to
        // pass; the string is then built a second time for the put.
        if (!StringUtils.isEmpty(sparkOpts))  {
        	args.put(ARG_SPARK_OPTS, buildSparkArgsString());
        }
        
        return args;
    }
    
    private String buildSparkArgsString(){
    	// One --conf flag leads all items, which are joined by spaces; e.g. entries a=b and c=d
    	// give --conf a="b" c="d".
    	List<String> confOptions = new ArrayList<String>();
        confOptions.add(SPARK_OPTS_CONF);
        IInventoryInfo inventoryInfo = tracerReader.getInventoryInfo();
        // Must not be null, since isEmpty is called on it.
        Map<String, String> sparkOozieOptions = inventoryInfo.getSpark2OozieConf();
        if (!(sparkOozieOptions.isEmpty())) 
        {
             for(Map.Entry<String, String> configEntry : sparkOozieOptions.entrySet()){
            	// Only the value is wrapped in double quotes; the key is written as is.
            	confOptions.add(String.format("%s=\"%s\"", configEntry.getKey(), configEntry.getValue()));
             }
        }
        if (isSecure()) {
        	_logger.debug("secure environment detected.  Setting option to disable additional hive tokens.");
        	confOptions.add(getDisableHiveSecurityTokens());
        }

        // ---------------------------------------------------------------------------
        // Prevents Spark from shipping the Hive descriptor because otherwise, we get
        // duplicates.  Technically a duplicate is identical but YARN treats it as an 
        // error and fails.
        // ---------------------------------------------------------------------------
        if (okToClearDistFiles()) {
            _logger.debug("setting spark.yarn.dist.files to an empty string to prevent duplicate hive-site.xmls");
            confOptions.add("spark.yarn.dist.files=");
        }
        // only the leading --conf flag means there are no options to pass
        if (confOptions.size() == 1){
        	// Null rather than an empty string, which the caller's isEmpty check also handles.
        	return null;
        } else {
        	return StringUtils.join(confOptions, " ");
        }

    }
    
    @Override
    protected String getSparkMaster() {
      return MASTER_VALUE;
    }
      
    @Override
    protected String getSparkDeployMode() {
      // Always cluster, whatever the master property says.
      return MODE_CLUSTER;
    }
    
    @Override
    protected String getDriverClassName() {
        // Delegates to the parent, which names the ClusterSurvivorDriver class.
        return super.getDriverClassName();
    }
    
    private String getDriverJarName(){
      return JAR_SPARKTOOLS;
    }
}
