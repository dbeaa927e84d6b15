/*
 * Builds an Oozie workflow that launches a Spark runner job, along with that runner's
 * configuration, and places both into a Spring Batch step's execution context. initialize() fills
 * a TemporaryOozieJavaTaskModel from settings, tracer-file values and Hadoop configuration, and
 * records which model outputs later steps should see. preGenerate() stores the StepContext, and
 * generate() or generateCodesOnly() then turns each matching output into text, keyed by the output
 * URI. The useJavaAction flag chooses between a Java action that runs SparkSubmit and a shell
 * action that runs spark-submit. That choice changes the generator, the main class, the classpath
 * quoting, the sharelib option and the environment variables.
 */
package com.ralnoro.svcs.dm.batch.tasks.oozie.spark;

import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.batch.ArchitectEngineException;
import com.ralnoro.svcs.dm.batch.service.DirectiveParseContext;
import com.ralnoro.svcs.dm.batch.tasks.oozie.GenericOozieTask;
import com.ralnoro.svcs.dm.batch.tasks.oozie.OozieUtils;
import com.ralnoro.svcs.dm.batch.tasks.oozie.spark.runner.SparkRunnerConfigGenerator;
import com.ralnoro.svcs.dm.batch.tasks.oozie.spring.DMSimpleClientHttpRequestFactory;
import com.ralnoro.svcs.dm.batch.tasks.oozie.temp.TemporaryOozieJavaTaskGenerator;
import com.ralnoro.svcs.dm.batch.tasks.oozie.temp.TemporaryOozieJavaTaskModel;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.hadoop.spi.service.IHadoopConfigurationService;
import com.ralnoro.svcs.dm.hadoop.spi.service.ITracerToolReaderService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.shared.spi.IJsonFileService;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.BufferingClientHttpRequestFactory;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Most settings are injected optional properties; when one is null, the getters below fall back to
 * tracer-file values or fixed defaults. The order of calls matters: initialize(), then
 * preGenerate(), then generate().
 */
public class GenerateSparkOozieTask extends GenericOozieTask {
  protected static final String SPARK_SUBMIT = "spark-submit";
  protected static final String SPARK_SUBMIT_CLASS = "org.apache.spark.deploy.SparkSubmit";

  /**
   * An Oozie EL expression, so Oozie fills in the failing node's error message when the workflow
   * is killed.
   */
  protected static final String KILL_MESSAGE = "Script failed, error message[${wf:errorMessage(wf:lastErrorNode())}]";
  protected static final String DEFAULT_SPARK_ASSEMBLY_HDFS_LOCATION = "user/spark/share/lib/spark-assembly.jar";

  protected static final String DRIVER_CLASS_VALUE = "sas.dm.sparkrunner.SparkRunner";
  protected static final String DEPLOY_MODE_VALUE = "cluster";
  protected static final String MASTER_VALUE = "yarn-cluster";
  protected static final String CONFIG_OPTION_JAVA_SHARELIB_KEY = "oozie.action.sharelib.for.java";
  protected static final String CONFIG_OPTION_SHELL_SHARELIB_KEY = "oozie.action.sharelib.for.shell";

  protected static final String CREDENTIAL_NAME_HCAT = "hcat-creds";
  protected static final String CREDENTIAL_TYPE_HCAT = "hcat";
  protected static final String CREDENTIAL_PROPERTY_METASTORE_NAME = "hcat.metastore.uri";
  protected static final String CREDENTIAL_PROPERTY_PRINCIPAL_NAME = "hcat.metastore.principal";

  protected static final String CONF_HIVE_METASTORE_PROPERTY = "hive.metastore.uris";
  protected static final String CONF_HIVE_METASTORE_PRINCIPAL = "hive.metastore.kerberos.principal";

  protected static final String QUEUE_ARG = "--queue";
  protected static final String CLASS_ARG = "--class";
  protected static final String DEPLOY_MODE_ARG = "--deploy-mode";
  protected static final String MASTER_ARG = "--master";
  protected static final String DRIVER_CLASSPATH_ARG = "--driver-class-path";
  protected static final String DRIVER_JAVA_OPTIONS_ARG = "--driver-java-options";
  protected static final String JARS_ARG = "--jars";
  protected static final String CONF_ARG = "--conf";

  protected static final String HADOOP_USER_NAME_ENVIRONMENT_VARIABLE_FORMAT = "HADOOP_USER_NAME=%s";
  protected static final String CLASSPATH_SEPARATOR = ":";
  protected static final String CLASSPATH_WILDCARD = "*";

  /**
   * Appended to the configured Oozie base URL, with lib=oozie|spark added as a query parameter, to
   * list sharelib contents.
   */
  protected static final String OOZIE_ADMIN_SHARELIB_QUERY_URL = "v2/admin/list_sharelib";
  protected static final String OOZIE_ADMIN_SHARELIB_QUERY_URL_LIB_KEY = "lib";
  protected static final String OOZIE_ADMIN_SHARELIB_QUERY_URL_LIB_VALUE = "oozie|spark";

  protected static final String SPARK_ASSEMBLY = "spark-assembly";
  protected static final String SHARELIB_SPARK = "spark";

  /**
   * Used when useJavaAction is true; the shell generator below is used otherwise (see
   * getGenerator).
   */
  @Resource(name = "dmOozieJavataskGenerator")
  private TemporaryOozieJavaTaskGenerator _javaTaskGenerator;

  @Resource(name = "dmOozieShelltaskGenerator")
  private TemporaryOozieJavaTaskGenerator _shellTaskGenerator;

  @Autowired
  private SparkRunnerConfigGenerator _sparkRunnerConfigGenerator;

  @Autowired
  private ITracerToolReaderService _tracerToolReader;

  @Autowired
  private IJsonFileService _jsonReaderService;

  @Autowired
  protected IHadoopConfigurationService hadoopConfigService;

  @Autowired
  protected OozieUtils oozieUtils;

  /**
   * When null, the install directory is read from the tracer file instead (see getDfExecHome).
   */
  @Value("@{dfexec.home:#{null}}")
  private String _dfExecHomePath;

  @Value("@{sas.dm.spark.assembly.path:#{null}}")
  private String _sparkAssemblyPath;

  @Value("@{sas.dm.sparkrunner.oozie.sharelib:oozie,spark}")
  private String _sparkRunnerSharelibs;

  @Value("@{sas.dm.sparkrunner.exec.path:#{null}}")
  private String _sparkRunnerJarPath;

  @Value("@{sas.dm.sparkrunner.driver.classpath:#{null}}")
  private String _sparkRunnerDriverClasspath;

  /**
   * Passed verbatim as the --jars value by getDistributedCacheItemsList.
   */
  @Value("@{sas.dm.sparkrunner.distributed.files:hive-site.xml#hive-site-client.xml,yarn-site.xml#yarn-site-client.xml,mapred-site.xml#mapred-site-client.xml}")
  private String _sparkRunnerDistributedJars;

  @Value("@{sas.dm.sparkrunner.config.name:spark-runner-config.xml}")
  private String _sparkRunnerConfigName;

  @Value("@{sas.dm.sparkrunner.class.name:sas.dm.sparkrunner.SparkRunner}")
  private String _sparkRunnerClassName;

  /**
   * Comma-separated key=value pairs merged into the workflow configuration by
   * generateConfigurationOptions.
   */
  @Value("@{sas.dm.spark.oozie.extra.properties:#{null}}")
  private String _oozieWorkflowExtraProps;

  /**
   * Comma-separated entries added as-is, after trimming, to the --conf list in
   * generateJavaActionArgs.
   */
  @Value("@{sas.dm.spark.oozie.extra.arguments:#{null}}")
  private String _oozieWorkflowExtraArgs;

  /**
   * Built once in initialize(); each later OOZIE.WORKFLOW.CODE generation renders this same model.
   */
  private TemporaryOozieJavaTaskModel _javaTaskModel;
  /**
   * Output URIs recorded by initialize(); calling initialize() again appends them a second time.
   */
  private List<String> _parameterKeysToPass;
  /**
   * Set only by preGenerate(); generateCodesOnly() refuses to run while it is null.
   */
  private StepContext _stepContext;

  /**
   * Starts false, so the shell-action path is used unless a subclass sets it.
   */
  protected boolean useJavaAction = false;

  public GenerateSparkOozieTask() {
    _parameterKeysToPass = new ArrayList<String>();
  }

  @Override
  public String generateCodeOnly() throws AbstractDataDirectorException {
    // Joins the generated texts in map order, putting a dashed separator line before each non-null
    // value once something has been written. For values "A", null, "B" the result is "A", the
    // separator, then "B"; a null in first place adds nothing and no separator.
    StringBuilder sb = new StringBuilder();
    Map<String, String> allCodes = generateCodesOnly();
    for(Map.Entry<String, String> codeEntry : allCodes.entrySet()) {
      if(sb.length() > 0 && codeEntry.getValue() != null) {
        sb.append("--------------------------------------------------------------\n");
      }
      sb.append(codeEntry.getValue() != null ? codeEntry.getValue() : "");
    }
    String code = sb.toString();
    return code;
  }

  @Override
  public Map<String, String> generateCodesOnly() throws AbstractDataDirectorException {
    // LinkedHashMap keeps the outputs in model order, which generateCodeOnly relies on when it
    // concatenates them.
    Map<String, String> codes = new LinkedHashMap<String, String>();
    // If we are ready to generate, then we should have all of our context ready
    if (_stepContext == null || _directiveParseContext == null || _model == null) {
      throw new IllegalStateException("Task must be initialized prior to attempting to generate code");
    }

    // The keys are output URIs. "Parameter" outputs pass the filter but generateCode returns null
    // for them, so the map can hold null values.
    List<Output> outputs = _model.getOutputs();
    if (null != outputs) {
      for (Output param : outputs) {
        if (isInterestingOutput(param)) {
          codes.put(param.getUri(), generateCode(_stepContext, param));
        }
      }
    }
    return codes;
  }

  @Override
  public void initialize(DirectiveParseContext ctx, Model model) {
    // The task model is built before super.initialize, so every argument, credential and option is
    // fixed from the configuration as it stands at this moment.
    _javaTaskModel = createJavaTaskModel();
    _javaTaskModel = populateJavaTaskModel(_javaTaskModel, ctx, model);

    // Make note of all of our outputs so that we can add them to the context for other steps /post processor to look at
    List<String> parameterKeys = getParameterKeysToPass();
    // Uses the same filter as generateCodesOnly, so every URI generated later has also been
    // recorded here as a key to pass on.
    List<Output> outputs = model.getOutputs();
    if (null != outputs) {
      for (Output param : outputs) {
        if (isInterestingOutput(param)) {
          parameterKeys.add(param.getUri());
        }
      }
    }

    // Runs last, after _javaTaskModel and the parameter keys are ready.
    super.initialize(ctx, model); //Now do the standard generation
  }

  /**
   * Dispatches on the output type. Only the workflow XML and SparkRunner config types produce
   * text; any other type yields null.
   */
  protected String generateCode(StepContext stepContext, Output param) {
    String result;
    //No param means we can't generate anything as we'll get a null value back.  Normal processing will warn if the param is missing.
    if (param == null || param.getType() == null) {
      _logger.warn("Unable to generate code for null param");
      return null;
    }

    // A param with a null type has already returned null above, so equals() here never sees a null
    // type.
    if (param.getType().equals("OOZIE.WORKFLOW.CODE")) {
      result = getOozieWorkflowCode(stepContext, param);
    }
    else if (param.getType().equals("DM.SPARKRUNNER.CONFIG")) {
      result = getSparkRunnerConfig(stepContext, param);
    }
    else {
      _logger.debug("generating code for type {} is not required", param.getType());
      result = null;
    }

    return result;
  }

  protected String getOozieWorkflowCode(StepContext stepContext, Output param) {
    String result;
    // The Java or shell generator, picked by useJavaAction, renders the model prepared in
    // initialize().
    TemporaryOozieJavaTaskGenerator generator = getGenerator();
    result = generator.generate(_javaTaskModel);
    _logger.debug("Generated workflow xml: {}", result);
    return result;
  }

  /**
   * Delegates to the config generator using the inherited parse context and model together with
   * the step context; a null result is returned unchanged.
   */
  protected String getSparkRunnerConfig(StepContext stepContext, Output param) {
    String serializedSparkRunner = _sparkRunnerConfigGenerator.generateConfigFromFlowModel(_directiveParseContext, _model, stepContext);
    if (serializedSparkRunner != null) {
      _logger.debug("Serialized SparkRunner: {}", serializedSparkRunner);
    }
    return serializedSparkRunner;
  }

  /**
   * Indicate which of our parameters should be passed along to subsequent steps so that we can be found by
   * generate steps in a specific order.
   *
   * @param ctx   The generation context
   * @param model The model.
   */
  @Override
  protected void addParameterKeysToPassToSubsequentSteps(DirectiveParseContext ctx, Model model) {
    // The app name key always goes first, and it matches the key that generate() writes into the
    // execution context. The recorded output URIs follow; before initialize() runs, only the app
    // name key is passed.
    ctx.addStepParameterToPass(model, "sas.svcs.oozie.app.name");
    for (String key : getParameterKeysToPass()) {
      if (key != null) {
        ctx.addStepParameterToPass(model, key);
      }
    }
  }

  /**
   * Sets the step context for later use.  Does nothing else.
   *
   * @param stepContext The step context.
   * @return The repeat status of FINISHED
   * @throws AbstractDataDirectorException Not thrown here.
   */
  @Override
  public RepeatStatus preGenerate(StepContext stepContext) throws AbstractDataDirectorException {
    // Only this call sets _stepContext, so it must come before generate() or generateCodesOnly().
    _stepContext = stepContext;
    return RepeatStatus.FINISHED;
  }

  @Override
  public RepeatStatus generate(StepContext stepContext) throws AbstractDataDirectorException {
    // Stores the Oozie app directory under the same key that
    // addParameterKeysToPassToSubsequentSteps declares.
    stepContext.getStepExecution().getExecutionContext().put("sas.svcs.oozie.app.name", getOozieAppDir());
    // Works from the StepContext saved by preGenerate, not the one passed in, and throws
    // IllegalStateException if preGenerate was never called.
    Map<String, String> codes = generateCodesOnly();
    // Each output URI becomes an execution context key, with the generated text, possibly null, as
    // its value.
    for(Map.Entry<String, String> entry : codes.entrySet()) {
      stepContext.getStepExecution().getExecutionContext().put(entry.getKey(), entry.getValue());
    }
    return RepeatStatus.FINISHED;
  }

  protected List<String> getParameterKeysToPass() {
    return _parameterKeysToPass;
  }

  protected boolean isInterestingOutput(Output output) {
    if(output == null) {
      return false;
    }
    // An output counts only with a non-empty URI and one of three exact, case-sensitive types:
    // Parameter, OOZIE.WORKFLOW.CODE or DM.SPARKRUNNER.CONFIG.
    if (output.getUri() != null && output.getUri().length() > 0 && ("Parameter".equals(output.getType()) || "OOZIE.WORKFLOW.CODE".equals(output.getType()) || "DM.SPARKRUNNER.CONFIG".equals(output.getType()))) {
      return true;
    }
    return false;
  }

  protected TemporaryOozieJavaTaskModel populateJavaTaskModel(TemporaryOozieJavaTaskModel taskModel, DirectiveParseContext ctx, Model model) {
    // The jobTracker and nameNode values are Oozie placeholders that are resolved from job
    // properties at submission. The task model is handed to generateCredentials so the inner
    // Credential can be created from it.
    taskModel.setWorkflowName("SAS Spark Runner")
        .setJobTracker("${jobTracker}")
        .setNameNode("${nameNode}")
        .setActionName("spark-action-1")
        .setMainClass(getMainClass())
        .setKillMessage(KILL_MESSAGE)
        .setArgs(generateJavaActionArgs())
        .setCredentials(generateCredentials(taskModel))
        .setConfigurationOptions(generateConfigurationOptions())
        .setEnvironmentVariables(generateEnvironmentVariables())
        .setFiles(generateFileList());

    return taskModel;
  }

  /**
   * A Java action runs the SparkSubmit class directly, while a shell action runs the spark-submit
   * command.
   */
  protected String getMainClass() {
    if(useJavaAction) {
      return SPARK_SUBMIT_CLASS;
    } else {
      return SPARK_SUBMIT;
    }
  }

  /**
   * Returns an empty list on a non-secure cluster. On a secure one it holds a single hcat
   * credential.
   */
  protected List<TemporaryOozieJavaTaskModel.Credential> generateCredentials(TemporaryOozieJavaTaskModel taskModel) {
    List<TemporaryOozieJavaTaskModel.Credential> credentialList = new ArrayList<TemporaryOozieJavaTaskModel.Credential>();
    if(isSecure()) {
      TemporaryOozieJavaTaskModel.Credential cred = createCredential(taskModel);
      if(cred != null) {
        cred.setName(CREDENTIAL_NAME_HCAT);
        cred.setType(CREDENTIAL_TYPE_HCAT);

        Map<String, String> credentialProperties = new HashMap<String, String>();
        // A missing hive.metastore.uris stops generation with IllegalStateException, because the
        // hcat credential cannot be built without a metastore.
        String hiveMetastores = hadoopConfigService.getProperty(CONF_HIVE_METASTORE_PROPERTY);
        if(hiveMetastores == null) {
          throw new IllegalStateException("No "+ CONF_HIVE_METASTORE_PROPERTY +" value defined. Ensure this key is defined the hive-site.xml and is a valid uri.");
        }
        String[] hiveMetastoreUris = hiveMetastores.split(",");
        if(hiveMetastoreUris ==null || hiveMetastoreUris.length==0) {
          throw new IllegalStateException("No "+ CONF_HIVE_METASTORE_PROPERTY +" value defined. Ensure this key is defined the hive-site.xml and is a valid uri.");
        }
        if(hiveMetastoreUris.length > 1) {
          _logger.info("Found multiple Uris {} defined for {}.", hiveMetastores, CONF_HIVE_METASTORE_PROPERTY);
        }
        String hiveMetastoreUri = hiveMetastoreUris[0];
        _logger.debug("Using {} for {}", hiveMetastoreUri, CREDENTIAL_PROPERTY_METASTORE_NAME);
        credentialProperties.put(CREDENTIAL_PROPERTY_METASTORE_NAME, hiveMetastoreUri);
        //Continue processing even if the principal is null
        String hivePrincipal = hadoopConfigService.getProperty(CONF_HIVE_METASTORE_PRINCIPAL);
        if(hivePrincipal == null) {
          _logger.warn("No value found for {}. Ensure this key is defined in the hive-site.xml", CONF_HIVE_METASTORE_PRINCIPAL);
          _logger.debug("Continuing without principal defined.  Permissions errors may arise.");
        }
        // The principal is stored even when it is null; the credential is still built, and only a
        // warning is logged.
        credentialProperties.put(CREDENTIAL_PROPERTY_PRINCIPAL_NAME, hivePrincipal);

        cred.setProperties(credentialProperties);

        credentialList.add(cred);
      }
    }
    return credentialList;
  }

  protected TemporaryOozieJavaTaskModel.Credential createCredential(TemporaryOozieJavaTaskModel model) {
    return model.new Credential();
  }

  protected LinkedHashMap<String, String> generateConfigurationOptions() {
    LinkedHashMap<String, String> optionMap = new LinkedHashMap<String, String>();
    // The fixed queue entries go first, so an extra property with the same key replaces the value
    // while the entry keeps its first position in the LinkedHashMap.
    optionMap.put("mapred.job.queue.name", "${queueName}");
    //Setting the oozie.launcher.mapred.job.queue to a default value
    optionMap.put("oozie.launcher.mapred.job.queue.name", "${launcherQueueName}");

    // Splits on commas, then on "=". For " a = 1,b=2=3" the result is a→1 after trimming, while
    // "b=2=3" splits into three parts and is skipped with a warning.
    if(StringUtils.isNotEmpty(_oozieWorkflowExtraProps)) {
      String[] properties = _oozieWorkflowExtraProps.split(",");
      for(String prop :  properties) {
        String[] splitProp = prop.split("=");
        if(splitProp.length == 2) {
          splitProp = StringUtils.stripAll(splitProp);
          optionMap.put(splitProp[0], splitProp[1]);
        } else {
          _logger.warn("Incorrect formatting in sas.dm.spark.oozie.extra.properties. Entry should be in the form key=value: \"{}\"", prop);
        }
      }
    }
    //Set the share lib when using a java action
    if(useJavaAction) {
      // Added after the extra properties, so this sharelib value wins over any extra property that
      // uses the same key.
      optionMap.put(getSharelibConfigOptionKey(), _sparkRunnerSharelibs);
    }
    return optionMap;
  }

  protected List<String> generateEnvironmentVariables() {
    List<String> envList = new ArrayList<String>();
    // Only the shell action gets HADOOP_USER_NAME. If no username is known, the list stays empty.
    if(useJavaAction) {
      //No environment variables required.
      return envList;
    }
    String usernameEnv = generateUserNameEnvironmentVariable();
    if(usernameEnv != null) {
      envList.add(usernameEnv);
    }
    return envList;
  }

  /**
   * For the username "etl" this returns "HADOOP_USER_NAME=etl", and it returns null when
   * oozieUtils has no username.
   */
  protected String generateUserNameEnvironmentVariable() {
    String hadoopUsername = oozieUtils.getUsername();
    if(hadoopUsername == null) {
      return null;
    }
    return String.format(HADOOP_USER_NAME_ENVIRONMENT_VARIABLE_FORMAT, hadoopUsername);
  }

  protected LinkedHashMap<String, Object> generateJavaActionArgs() {
    // The insertion order sets the argument order: class, deploy mode, master, queue, driver
    // classpath, conf, jars, then the two positional paths.
    LinkedHashMap<String, Object> args = new LinkedHashMap<String, Object>();
    args.put(CLASS_ARG, getDriverClassName());
    args.put(DEPLOY_MODE_ARG, getSparkDeployMode());
    args.put(MASTER_ARG, getSparkMaster());
    args.put(QUEUE_ARG, getQueue());
    args.put(DRIVER_CLASSPATH_ARG, prepareClasspathArg(getDriverClassPath()));
    //Handle the 'conf' arg
    List<String> confArgList = new ArrayList<String>();
    // The list is put into the map before it is filled; later additions still show up because the
    // map holds the same list object.
    args.put(CONF_ARG, confArgList);
    // spark.yarn.jar is added only for the Java action. If no assembly path can be configured or
    // found, it is left out and a warning is logged.
    if(useJavaAction) {
      //Only add the spark assembly when running as java action
      String sparkAssemblyPath = getSparkAssemblyPath();
      if(sparkAssemblyPath != null) {
        confArgList.add("spark.yarn.jar=" + sparkAssemblyPath);
      } else {
        _logger.warn("Unable to locate spark-assembly in oozie sharelib. The current user may not have access to the oozie admin REST API.  Errors may occur during execution.");
      }
    }
    // This entry is always present, and it carries the same classpath as --driver-class-path but
    // without the quoting.
    confArgList.add(getExtraClassPath());

    // On a secure cluster, Spark is stopped from fetching Hive tokens itself; the hcat credential
    // from generateCredentials covers the metastore instead.
    if(isSecure()) {
      _logger.debug("secure environment detected.  Setting option to disable additional hive tokens.");
      confArgList.add(getDisableHiveSecurityTokens());
    }

    // On MapR, dist files are set to an empty value so that hive-site.xml is not shipped twice.
    if(okToClearDistFiles()) {
      _logger.debug("setting spark.yarn.dist.files to an empty string to prevent duplicate hive-site.xmls");
      confArgList.add("spark.yarn.dist.files=");
    }

    // These entries are trimmed and appended last, after all the computed conf entries.
    if(StringUtils.isNotEmpty(_oozieWorkflowExtraArgs)) {
      String[] extraArgs = _oozieWorkflowExtraArgs.split(",");
      extraArgs = StringUtils.stripAll(extraArgs);
      Collections.addAll(confArgList, extraArgs);
    }

    // The driver jar and runner config paths are stored as keys with null values, so they end up
    // as bare positional arguments. If both paths were equal, one would overwrite the other.
    args.put(JARS_ARG, getDistributedCacheItemsList());
    args.put(getPathToDriverJar(), null);
    args.put(getPathToRunnerConfig(), null);
    return args;
  }

  protected boolean isSecure() {
    return hadoopConfigService.isSecure();
  }

  /**
   * True only when the tracer's hadoop_internal_name is exactly the lowercase "mapr".
   */
  protected boolean okToClearDistFiles() {
    String currentEnvironment = readPropertyFromTracerFile("hadoop_internal_name");
    boolean isMapr = "mapr".equals(currentEnvironment);
    _logger.debug("is current environment {} MapR? {}", currentEnvironment, isMapr);
    return isMapr;
  }

  /**
   * The path stays relative to the workflow application directory through Oozie's wf:appPath() EL,
   * which Oozie resolves at run time.
   */
  protected String getPathToRunnerConfig() {
    String configFileName = _sparkRunnerConfigName;
    if(configFileName == null) {
      _logger.debug("using default name for spark runner config file: {}", "spark-runner-config.xml");
      configFileName = "spark-runner-config.xml";
    }
    return "${wf:appPath()}/" + configFileName;
  }

  /**
   * An explicit sparkrunner exec path wins. Otherwise the jar is placed at
   * lib/spark/sas.dm.sparkrunner.jar under the engine home, and ArchitectEngineException is thrown
   * if that home cannot be found.
   */
  protected String getPathToDriverJar() {
    String jarPath = _sparkRunnerJarPath;
    if(jarPath == null) {
      String dfexechome = getDfExecHome();
      if(dfexechome == null) {
        _logger.debug("The DM Architect Engine install directory (DFEXEC_HOME) is typically read from the hadooptracer file at dmarchitect.home");
        // Something has gone wrong
        String message = "unable to locate DM Architect Engine install. If the engine is not discovered in the environment try setting the dfexec.home system property.";
        _logger.warn(message);
        throw new ArchitectEngineException("Unable to locate DM Architect Engine install directory", null, "INSTALLDIR");
      }
      jarPath = appendToPath(dfexechome, "lib/spark/sas.dm.sparkrunner.jar");
    }
    _logger.info("driver jar path: {}",jarPath);
    return jarPath;
  }

  /**
   * Resolved the same way as the driver jar, but the fallback is
   * lib/spmatch/sas.svcs.dm.sparktools.jar under the engine home.
   */
  protected String getPathToSparkTools() {
    String jarPath = _sparkRunnerJarPath;
    if(jarPath == null) {
      String dfexechome = getDfExecHome();
      if(dfexechome == null) {
        _logger.debug("The DM Architect Engine install directory (DFEXEC_HOME) is typically read from the hadooptracer file at dmarchitect.home");
        // Something has gone wrong
        String message = "unable to locate DM Architect Engine install. If the engine is not discovered in the environment try setting the dfexec.home system property.";
        _logger.warn(message);
        throw new ArchitectEngineException("Unable to locate DM Architect Engine install directory", null, "INSTALLDIR");
      }
      jarPath = appendToPath(dfexechome, "lib/spmatch/sas.svcs.dm.sparktools.jar");
    }
    _logger.info("driver jar path: {}",jarPath);
    return jarPath;
  }

  /**
   * The dfexec.home property takes precedence over the tracer file's sas_dmarchitect.sas_dm_home.
   * When neither is set it throws ArchitectEngineException with the code "INSTALLDIR" instead of
   * returning null.
   */
  protected String getDfExecHome() {
    if(_dfExecHomePath != null) {
      return _dfExecHomePath;
    }
    String architectHome = _tracerToolReader.getValue("sas_dmarchitect.sas_dm_home");
    if(architectHome == null) {
      String message = "unable to locate DM Architect Engine install. If the engine is not discovered in the environment try setting the dfexec.home system property.";
      _logger.warn(message);
      throw new ArchitectEngineException("Unable to locate DM Architect Engine install directory", null, "INSTALLDIR");
    }
    return architectHome;
  }

  protected String getDistributedCacheItemsList() {
    return _sparkRunnerDistributedJars;
  }

  /**
   * Produces "-Dspark.executor.extraClassPath=" followed by the driver classpath.
   */
  protected String getExtraClasspathAsJVMArg() {
    return "-D" + getExtraClassPath();
  }

  protected String getExtraClassPath() {
    return "spark.executor.extraClassPath=" + getDriverClassPath();
  }

  protected String getDisableHiveSecurityTokens() {
    return "spark.yarn.security.tokens.hive.enabled=false";
  }

  /**
   * An explicit driver classpath is returned as-is. Otherwise the classpath is the hcatalog
   * classpath from the tracer, a colon, and the DM jar wildcards; with no hcatalog entry the
   * result starts with ":".
   */
  protected String getDriverClassPath() {
    String driverClasspath = _sparkRunnerDriverClasspath;
    if(driverClasspath == null) {
      StringBuilder driverClasspathSb = new StringBuilder();
      String hcatClassPath = readPropertyFromTracerFile("hcatalog.classpath");
      if (hcatClassPath != null) {
        driverClasspathSb.append(hcatClassPath);
      }
      else {
        _logger.warn("unable to find suitable hcatalog classpath from tracer configuration, classes may be missing from classpath at runtime");
      }
      String dmJarsClasspath = buildDMJarsClasspath();
      // buildDMJarsClasspath can throw ArchitectEngineException when the engine home is unknown,
      // which stops classpath building.
      driverClasspathSb.append(getClasspathSeparator()).append(dmJarsClasspath);
      if(driverClasspathSb.length() > 0 ) {
        driverClasspath = driverClasspathSb.toString();
      }
    }
    _logger.info("classpath set to {}", driverClasspath);
    return driverClasspath;
  }

  protected String buildDMJarsClasspath() {
    String dfExecHome = getDfExecHome();
    String sparkLibDir = appendToPath(dfExecHome, "lib/spark/");
    String hadoopLibDir = appendToPath(dfExecHome, "lib/mapreduce/");
    String sparkLibJars = appendToPath(sparkLibDir, getClasspathWildcard());
    String hadoopLibJars = appendToPath(hadoopLibDir, getClasspathWildcard());
    // Yields the spark lib wildcard, a colon, then the mapreduce lib wildcard, both under the
    // engine home.
    StringBuilder sb = new StringBuilder(sparkLibJars).append(getClasspathSeparator()).append(hadoopLibJars);
    return sb.toString();
  }

  protected String getClasspathWildcard() {
    return CLASSPATH_WILDCARD;
  }

  protected String getClasspathSeparator() {
    return CLASSPATH_SEPARATOR;
  }

  /**
   * Picks the Oozie sharelib property name that matches the action type.
   */
  protected String getSharelibConfigOptionKey() {
    if(useJavaAction) {
      return CONFIG_OPTION_JAVA_SHARELIB_KEY;
    } else {
      return CONFIG_OPTION_SHELL_SHARELIB_KEY;
    }
  }

  /**
   * Quoting applies only to the Java action, so a value such as a:b becomes "a:b" there. The shell
   * action passes it unquoted.
   */
  protected String prepareClasspathArg(String str) {
    if(useJavaAction) {
      return wrapInQuotes(str);
    } else {
      return str;
    }
  }

  /**
   * Null becomes an empty pair of quotes rather than the text null.
   */
  protected String wrapInQuotes(String str) {
    if(str == null) {
      return "\"\"";
    }
    StringBuilder sb = new StringBuilder(str.length()+2);
    sb.append("\"").append(str).append("\"");
    return sb.toString();
  }

  protected String getSparkMaster() {
    return MASTER_VALUE;
  }

  /**
   * A placeholder resolved by Oozie, the same one used for mapred.job.queue.name in the
   * configuration options.
   */
  protected String getQueue() {
    return "${queueName}";
  }

  protected String getSparkDeployMode() {
    return DEPLOY_MODE_VALUE;
  }

  protected String getDriverClassName() {
    if(_sparkRunnerClassName != null) {
      return _sparkRunnerClassName;
    }
    _logger.debug("using default class name for spark runner driver {}", "sas.dm.sparkrunner.SparkRunner");
    return "sas.dm.sparkrunner.SparkRunner";
  }

  /**
   * Returns a new empty list, so no extra files are attached to the workflow action.
   */
  protected List<String> generateFileList() {
    List<String> fileList = new ArrayList<String>();
    return fileList;
  }

  /**
   * A configured assembly path skips the REST call to Oozie. Otherwise the result of the sharelib
   * query is used, which may be null.
   */
  protected String getSparkAssemblyPath() {
    String sparkAssemblyPath = _sparkAssemblyPath;
    if(sparkAssemblyPath == null) {
      sparkAssemblyPath = queryOozieForSparkAssemblyPath();
    }
    return sparkAssemblyPath;
  }

  protected String queryOozieForSparkAssemblyPath() {
    // The buffering factory keeps the response body in memory so it can be read after the status
    // has been checked.
    RestTemplate restTemplate = new RestTemplate(new BufferingClientHttpRequestFactory(new DMSimpleClientHttpRequestFactory()));
    String oozieAdminUrl = getOozieAdminURL();
    // A missing Hadoop server or Oozie URL yields null, which the caller handles by leaving
    // spark.yarn.jar out.
    if(oozieAdminUrl == null) {
      return null;
    }
    ResponseEntity<String> response;
    try {
      // Network and client errors are logged and turned into null, so the workflow is still
      // generated without an assembly path.
      response = restTemplate.getForEntity(oozieAdminUrl, String.class);
    } catch (RestClientException e) {
      _logger.warn("Query to {} failed: {}", oozieAdminUrl, e.getMessage());
      return null;
    }
    HttpStatus statusCode = response.getStatusCode();
    _logger.info("Status code {} returned from query to {}", statusCode, oozieAdminUrl);
    String sparkAssemblyPath = null;
    // Only a 200 response is parsed; any other status returns null after a warning.
    if(statusCode.equals(HttpStatus.OK)) {
      String responseBody = response.getBody();
      _logger.debug("query to {} returned {}", oozieAdminUrl, responseBody);
      if(responseBody == null || responseBody.length() == 0) {
        _logger.warn("query to {} returned an empty response", oozieAdminUrl);
        return null;
      }

      // Find the spark-assembly. Build the search path from the sharelib object so that comparing the log data is easier
      List<Object> sharelibs = (List<Object>) _jsonReaderService.getValueAsObject(responseBody, "sharelib", true);
      // "sharelib" is expected to be a JSON array whose elements have a name and a files list, and
      // each is read by index below.
      if(sharelibs == null || sharelibs.size() == 0) {
        _logger.warn("Unable to find spark-assembly in any sharelib because the sharelib list was empty");
        return null;
      }
      int sharelibsLength = sharelibs.size();
      for(int i = 0; i < sharelibsLength; i++) {
        // Read the name of the sharelib for our index
        String name = _jsonReaderService.getValue(responseBody, "sharelib[" + i + "].name", true);

        // Look for the "sharelib[i].files" key in the path for our current sharelib
        List<String> files = (List<String>) _jsonReaderService.getValueAsObject(responseBody, "sharelib[" + i + "].files", true);
        // The last match seen in a non-spark sharelib is kept as a fallback. If the oozie sharelib
        // lists spark-assembly-a.jar and the spark sharelib lists spark-assembly-b.jar, the spark
        // one is returned as soon as it is seen.
        String sparkAssemblyInJarList = findSparkAssemblyInJarList(files);
        if(sparkAssemblyInJarList != null) {
          // Record it as a potential location but keep looking; a match in the spark sharelib is preferred
          _logger.info("found spark assembly in shared lib {}: {}",name, sparkAssemblyInJarList);
          sparkAssemblyPath = sparkAssemblyInJarList;
          if(SHARELIB_SPARK.equals(name)) {
            return sparkAssemblyPath;
          }
        }
      }
      //We have parsed all the sharelibs that have been found, return the path we found for sparkAssembly (if any)
      return sparkAssemblyPath;
    }  else {
      // A non-OK status falls through to return null. Forbidden and unauthorized get an extra hint
      // about admin permissions.
      _logger.warn("Unexpected status code {} returned from query to {}", statusCode, oozieAdminUrl);
      if(statusCode.equals(HttpStatus.FORBIDDEN) || statusCode.equals(HttpStatus.UNAUTHORIZED)) {
        _logger.warn("The user may not have permissions to query the oozie admin interface");
      }
    }
    return null;
  }

  protected String getOozieAdminURL() {
    IHadoopServer server = oozieUtils.getHadoopServer();
    if(server  == null) {
      _logger.warn("unable to retrieve URL to oozie because the hadoop server was null");
      return null;
    }
    String oozieUrl = server.getOozieUrl();
    if(oozieUrl == null) {
      _logger.warn("Oozie URL was not set on the hadoop server configuration!");
      return null;
    }
    // fromHttpUrl needs an http or https URL and throws IllegalArgumentException for anything
    // else.
    String url = appendToPath(oozieUrl, getRelativePathToOozieShareLibAdmin() );
    return UriComponentsBuilder.fromHttpUrl(url)
        .queryParam(OOZIE_ADMIN_SHARELIB_QUERY_URL_LIB_KEY, OOZIE_ADMIN_SHARELIB_QUERY_URL_LIB_VALUE)
        .build()
        .toUriString();
  }

  protected String getRelativePathToOozieShareLibAdmin() {
    return OOZIE_ADMIN_SHARELIB_QUERY_URL;
  }

  protected TemporaryOozieJavaTaskModel createJavaTaskModel() {
    return new TemporaryOozieJavaTaskModel();
  }

  /**
   * The choice follows useJavaAction at call time, so the flag should not change between
   * initialize and generate.
   */
  protected TemporaryOozieJavaTaskGenerator getGenerator() {
    if(useJavaAction) {
      return _javaTaskGenerator;
    } else {
      return _shellTaskGenerator;
    }
  }

  /**
   * Returns the first non-null path, in its original case, that contains spark-assembly in any
   * case and ends in .jar. For example ".../Spark-Assembly-1.6.jar" matches, while
   * "spark-assembly.jar.bak" does not.
   */
  protected String findSparkAssemblyInJarList(List<String> paths) {
    if(paths == null) {
      _logger.debug("paths was null, no spark assembly found");
      return null;
    }
    for(String path : paths) {
      if(path == null) {
        continue;
      }
      String pathlc = path.toLowerCase();
      _logger.trace("looking for {} in {}", SPARK_ASSEMBLY, pathlc);
      if(pathlc.contains(SPARK_ASSEMBLY) && pathlc.endsWith(".jar")) {
        _logger.trace("found {} in {}!", SPARK_ASSEMBLY, pathlc);
        return path;
      } else {
        _logger.trace("did not find {} in {}, continuing...", SPARK_ASSEMBLY, pathlc);
      }
    }
    _logger.trace("no spark assembly found");
    return null;
  }

  /**
   * Thin wrappers around the tracer reader, which subclasses can override to change where tracer
   * values come from.
   */
  protected Object readObjectFromTracerFile(String key) {
    return _tracerToolReader.getValueAsObject(key);
  }

  protected String readPropertyFromTracerFile(String key) {
    return _tracerToolReader.getValue(key);
  }
}
