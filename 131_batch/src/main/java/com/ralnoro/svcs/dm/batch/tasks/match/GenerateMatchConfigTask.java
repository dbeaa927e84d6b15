package com.ralnoro.svcs.dm.batch.tasks.match;

import com.ralnoro.svcs.dm.batch.service.DirectiveParseContext;
import com.ralnoro.svcs.dm.batch.tasks.oozie.spark.GenerateSparkOozieTask;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.batch.core.scope.context.StepContext;

/**
 * Obtain the match configuration file from the Flow Model and copy it to the shared action directory for use by the Spark driver
 */
public class GenerateMatchConfigTask extends GenerateSparkOozieTask {

    /**
     * Holds the value of the model's DM.MATCH.CONFIG parameter once initialize has run. It is
     * returned verbatim as the generated code for a config output.
     */
    private String configuration = "";

    /**
     * Throws a RuntimeException when the model has no DM.MATCH.CONFIG parameter. Later code
     * generation can therefore rely on configuration having been set.
     */
    @Override
    public void initialize(DirectiveParseContext ctx, Model model) {
        super.initialize(ctx, model);        
        
        // match can only deal with one configuration parameter
        Parameter p = findConfigParameter(model.getParameters());
        if (null != p) {
            configuration = p.getValue();
        }
        else {
            _logger.error("No configuration found");
            throw new RuntimeException("No configuration present in model");
        }
    }

    /**
     * The type comparison here ignores case. isInterestingOutput compares the type exactly.
     */
    @Override
    protected String generateCode(StepContext stepContext, Output param) {
        if (param != null && "DM.MATCH.CONFIG".equalsIgnoreCase(param.getType())) {
            return getMatchConfigCode(stepContext, param);
        }
        else {
            return super.generateCode(stepContext, param);
        }
    }

    /**
     * Return true if the output contains data that we care about.
     * 
     * Note: this method is used during output selection AND output parameter code generation. It is meant to contain all
     * common knowledge on which type of output parameters that we explicitly recognize and handle.  It may also
     * be used by subclasses as part of their code generation to determine if an output is of interest.
     */
    @Override
    protected boolean isInterestingOutput(Output param) {
        
        // Support the usual suspects first; maybe the foundation class has already adopted
        // whatever the Model specifies.
        boolean supportedOutput = super.isInterestingOutput(param);
        // Only outputs the parent rejected and that have a non-empty URI are checked for the match
        // config type. An output the parent already accepts stays accepted.
        if (!supportedOutput && null != param && null != param.getUri() && param.getUri().length() > 0) {
            
            // Not an output type that the super class knows about; it may be one that we know about.
            
            // -----------------------------------------------------------------------
            // Please make sure to add any new output type supported to
            // this section of code ...and keep this list alphabetical.
            supportedOutput = "DM.MATCH.CONFIG".equals(param.getType());
            //
            // ... end of list ...
            // -----------------------------------------------------------------------
        }
        return supportedOutput;
    }
    
	protected String getMatchConfigCode(StepContext stepContext, Output param) {
        return configuration;
	}

	/**
	 * Locate the (hopefully singular) match configuration parameter
	 * If there isn't one, return null
	 */
    private Parameter findConfigParameter(List<Parameter> parameters) {
        
        // The first parameter whose type equals DM.MATCH.CONFIG, ignoring case, is used. Any later
        // ones are ignored.
        for (Parameter p : parameters) {
            if ("DM.MATCH.CONFIG".equalsIgnoreCase(p.getType())) {
                return p;
            }
        }
        
        return null;
    }
    
    @Override
    protected String getDriverClassName() {
        return "com.ralnoro.svcs.dm.spark.driver.ClusterSurvivorDriver";
    }
    /**
     * Must name the same file ExecuteSparkOozieMatchTask uploads, giving
     * ${wf:appPath()}/match.yaml.
     */
    protected String getPathToConfig() {
        String configFileName   = "match.yaml";

        return "${wf:appPath()}/" + configFileName;
    }

    /**
     * LinkedHashMap keeps insertion order, so the arguments come out in the order they are put
     * here. The --conf list is inserted before it is filled, and the entries added afterwards
     * still appear under that key.
     */
    @Override
    protected LinkedHashMap<String, Object> generateJavaActionArgs() {
        final LinkedHashMap<String, Object> args = new LinkedHashMap<String, Object>();
        String sparkAssemblyPath;

        args.put("--class", getDriverClassName());
        args.put("--deploy-mode", getSparkDeployMode());
        args.put("--master", getSparkMaster());
        args.put("--driver-class-path", prepareClasspathArg(getDriverClassPath()));
        args.put("--queue", getQueue());
        List<String> confArgList = new ArrayList<String>();
        args.put("--conf", confArgList);
        // spark.yarn.jar is set only for the Java action, and only when the sharelib lookup
        // returned a path. Otherwise the job continues with a warning.
        if (useJavaAction) {
            sparkAssemblyPath = getSparkAssemblyPath();
            if (sparkAssemblyPath != null) {
                confArgList.add("spark.yarn.jar" + "=" + sparkAssemblyPath);
            }
            else {
                _logger.warn("Unable to locate spark-assembly in oozie sharelib. " +
                                        "The current user may not have access to the oozie admin REST API.  " +
                                        "Errors may occur during execution.");
            }
        }
        confArgList.add(getExtraClassPath());
        
        // -------------------------------------------------------
        // Do NOT set the Hive security token unless running on a 
        // secure hadoop cluster. 
        // -------------------------------------------------------
        if (isSecure()) {
        	_logger.debug("secure environment detected.  Setting option to disable additional hive tokens.");
        	confArgList.add(getDisableHiveSecurityTokens());
        }

        // ---------------------------------------------------------------------------
        // Prevents Spark from shipping the Hive descriptor because otherwise, we get
        // duplicates.  Technically a duplicate is identical but YARN treats it as an 
        // error and fails.
        // ---------------------------------------------------------------------------
        if (okToClearDistFiles()) {
            _logger.debug("setting spark.yarn.dist.files to an empty string to prevent duplicate hive-site.xmls");
            confArgList.add("spark.yarn.dist.files=");
        }

        args.put("--jars", getDistributedCacheItemsList());

        // These two keys carry no value and end the argument list, with the spark tools path
        // placed before the config file path.
        args.put(getPathToSparkTools(), null);
        args.put(getPathToConfig(), null);
        return args;
    }

    /**
     * Places the spmatch jars ahead of the parent's classpath, for example
     * <dfExecHome>/lib/spmatch/<wildcard><separator><parent classpath>.
     */
    @Override
    protected String buildDMJarsClasspath() {
    	String dfExecHome = getDfExecHome();
        String sparkToolsLibDir = appendToPath(dfExecHome, "lib/spmatch/");
        String sparkToolsLibJars = appendToPath(sparkToolsLibDir,
                getClasspathWildcard());
        StringBuilder sb = new StringBuilder(sparkToolsLibJars).append(
                getClasspathSeparator()).append(super.buildDMJarsClasspath());
    	return sb.toString();
    }

}
