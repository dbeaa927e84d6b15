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
 * Writes the model's match configuration parameter as match.yaml and runs the match driver through
 * Spark.
 */
public class GenerateMatchConfigTask extends GenerateSparkOozieTask {


    private String configuration = "";

    /**
     * Stores the configuration parameter for usage.
     *
     * @param ctx - the context; can be used to set a reference to the repeatable
     *        artifact factory to be used by this workflow step.
     * @param model - the model describing the data settings.
     */
    @Override
    public void initialize(DirectiveParseContext ctx, Model model) {
        super.initialize(ctx, model);
        Parameter configParameter = findConfigParameter(model.getParameters());
        // A model without a match configuration parameter fails here, at initialization, not at
        // execution.
        if (null != configParameter) {
            this.configuration = configParameter.getValue();
        }
        else {
            _logger.error("No configuration found");
            throw new RuntimeException("No configuration present in model");
        }
    }


    /**
     * Returns the match configuration for match configuration outputs;
     * other outputs are handled by the superclass.
     *
     * @param stepContext
     * @param param
     * @return the generated code
     */
    @Override
    protected String generateCode(StepContext stepContext, Output param) {
        // The type match ignores case, while isInterestingOutput below needs the exact case.
        if (param != null && "DM.MATCH.CONFIG".equalsIgnoreCase(param.getType())) {
            // The stored configuration text is returned as is, with the same text for every
            // output.
            return getMatchConfigCode(stepContext, param);
        } else {
            return super.generateCode(stepContext, param);
        }
    }


    @Override
    protected boolean isInterestingOutput(Output param) {
        // Match configuration outputs count only when they carry a non-empty URI.
        return super.isInterestingOutput(param) || (
                param != null &&
                param.getUri() != null &&
                param.getUri().length() > 0 &&
                "DM.MATCH.CONFIG".equals(param.getType()));
    }



    /**
     * Generates the configuration for the Match step from the stored configuration parameter
     *
     * @param stepContext
     * @param param
     * @return Match YAML configuration
     */
    protected String getMatchConfigCode(StepContext stepContext, Output param) {
        return configuration;
    }


    /**
     * Locates the first parameter in a given set of parameters that contains match configuration
     *
     * @param parameters
     * @return First parameter containing match configuration or null
     */
    private Parameter findConfigParameter(List<Parameter> parameters) {
        // The first parameter whose type matches, ignoring case, wins; later ones are ignored.
        for (Parameter parameter : parameters) {
            if ("DM.MATCH.CONFIG".equalsIgnoreCase(parameter.getType())) {
                return parameter;
            }
        }
        return null;
    }

    /**
     * Gets the driver class name for Spark Match
     *
     * @return The driver class name for Spark Match
     */
    @Override
    protected String getDriverClassName() {
        return "com.ralnoro.svcs.dm.spark.driver.ClusterSurvivorDriver";
    }

    /**
     * Gets the YAML configuration path for match
     *
     * @return The match configuration path
     */
    protected String getPathToConfig() {
        String configFileName = "match.yaml";
        // ${wf:appPath()} is left for Oozie to resolve. The file name must stay equal to the one
        // ExecuteSparkOozieMatchTask uploads.
        return "${wf:appPath()}/" + configFileName;
    }

    /**
     * Generates the java action arguments for the Spark Match job
     *
     * @return Key/value pairs representing the java action arguments for the Spark Match job
     */
    @Override
    protected LinkedHashMap<String, Object> generateJavaActionArgs() {
        // Insertion order is kept, so the keys come out in this order as the job arguments.
        LinkedHashMap<String, Object> args = new LinkedHashMap<>();
        args.put("--class", this.getDriverClassName());
        args.put("--deploy-mode", getSparkDeployMode());
        args.put("--master", this.getSparkMaster());
        args.put("--driver-class-path", prepareClasspathArg(this.getDriverClassPath()));

        List<String> confArgList = new ArrayList<>();

        // The list is put in the map before it is filled; the map holds the same list, so the
        // entries added below still reach the arguments.
        args.put("--conf", confArgList);

        if (useJavaAction) {
            // Check to see if the spark-assembly jar is in the oozie share lib folders
            String sparkAssemblyPath = getSparkAssemblyPath();
            if (sparkAssemblyPath != null) {
                // spark.yarn.jar is only set for the Java action and only when the assembly was
                // found.
                confArgList.add("spark.yarn.jar=" + sparkAssemblyPath);
            } else {
                _logger.warn(
                        "Unable to locate spark-assembly in oozie sharelib. "
                                + "The current user may not have access to the oozie admin REST API.  "
                                + "Errors may occur during execution."
                );
            }
        }
        // The extra class path is always added, whatever the action type or security mode.
        confArgList.add(getExtraClassPath());
        // On a secure cluster, disable additional hive tokens.
        if (isSecure()) {
            _logger.debug("secure environment detected.  Setting option to disable additional hive tokens.");
            confArgList.add(getDisableHiveSecurityTokens());
        }

        if (okToClearDistFiles()) {
            // clearing spark.yarn.dist.files prevents duplicate hive-site.xml files
            _logger.debug("setting spark.yarn.dist.files to an empty string to prevent duplicate hive-site.xmls");
            confArgList.add("spark.yarn.dist.files=");

        }

        args.put("--jars", getDistributedCacheItemsList());
        // These two entries carry no value. The tools path comes before the config path.
        args.put(getPathToSparkTools(), null);
        args.put(getPathToConfig(), null);

        return args;
    }

    /**
     * Builds a classpath containing DM jar files for spark tools and match
     * @return a classpath containing spark tools and match jar files
     */
    @Override
    protected String buildDMJarsClasspath() {

        String dfExecHome = getDfExecHome();

        // The spmatch jars come before the base DM jars, so their classes are found first.
        String sparkToolsLibDir = appendToPath(dfExecHome, "lib/spmatch/");
        String sparkToolsLibJars = appendToPath(sparkToolsLibDir, getClasspathWildcard());
        StringBuilder sb = new StringBuilder(sparkToolsLibJars)
                .append(getClasspathSeparator())
                .append(super.buildDMJarsClasspath());

        return sb.toString();
    }
}
