/*
 * Runs one data transform step of a Spring Batch job on Hadoop by configuring a DataflowExecutor
 * and reporting the result as the step's exit status. initialize must run first: it stores the
 * parse context and model, takes the model's first input and first output, and records the URI of
 * the DM.DATAJOB.CODE input, which executeAction then uses as the key prefix for the generated job
 * XML, Hive types and source connection details in the job execution context. Target connection
 * details come from the first output's URI and parameters. Before running, executeAction either
 * puts the DFEXEC_HOME mapreduce libraries on the YARN classpath or ships bundled jars through the
 * distributed cache. It then deletes the temporary cache files in a finally block.
 */
package com.ralnoro.svcs.dm.platform.dataflow.hadoop;

import com.ralnoro.svcs.dm.batch.IBatchExecutionService;
import com.ralnoro.svcs.dm.batch.service.DirectiveParseContext;
import com.ralnoro.svcs.dm.batch.tasks.AbstractExecutionTask;
import com.ralnoro.svcs.dm.batch.util.FileSystemUtil;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;
import com.ralnoro.svcs.dm.directive.DirectiveParameters;
import com.ralnoro.svcs.dm.hadoop.spi.exception.FileExistsException;
import com.ralnoro.svcs.dm.hadoop.spi.service.IHadoopConfigurationService;
import com.ralnoro.svcs.dm.hadoop.spi.service.ITracerToolReaderService;
import com.ralnoro.svcs.dm.hadoop.util.HadoopConfigurationBean;
import com.ralnoro.svcs.dm.hadoop.util.HadoopUserHelper;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IJdbcServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IJdbcServerFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.dm.shared.spi.IDirectoryService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import javax.annotation.Resource;

import org.apache.commons.io.IOUtils;
import org.apache.hadoop.conf.Configuration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Task for Executing a Dataflow
 */
public class DMDataflowExecutionTask extends AbstractExecutionTask {

    /**
     * Fully qualified class name, used only to label log messages in executeAction.
     */
    public static final String ID = DMDataflowExecutionTask.class.getName();

    /**
     * Comma-separated Hadoop property that buildYarnClasspath extends and
     * addClusterClasspathInfoToConfig writes back into the shared configuration.
     */
    private static final String KEY_YARN_APPLICATION_CLASSPATH = "yarn.application.classpath";

    private static final String DM_MAPREDUCE_LIB_CLUSTER_PATH = "/lib/mapreduce/";
    /**
     * Appended to the normalized DFEXEC_HOME to give the executable path used when pipes mode is
     * off, e.g. "/opt/df/bin/dmpsvc".
     */
    private static final String DM_HADOOP_PIPES_EXEC_PATH = "/bin/dmpsvc";
    /**
     * Scratch subdirectory name handed to getUserSubdirectoryForFlow; the pipes launcher script is
     * written inside it.
     */
    private static final String DM_SCRATCHDIR = "DMDATAFLOW";
    /**
     * File name of the pipes launcher inside the scratch directory.
     */
    private static final String DM_HADOOP_PIPES_LAUNCHER_SCRIPT_NAME = "dmrun";

    /**
     * The four Hive properties below are copied into the executor's system properties by
     * addHiveSiteProperties, each only when the Hadoop configuration service returns a non-null
     * value for it.
     */
    private static final String PROPERTY_HIVE_METASTORE_SASL_ENABLED = "hive.metastore.sasl.enabled";
    private static final String PROPERTY_HIVE_METASTORE_KERBEROS_PRINCIPAL = "hive.metastore.kerberos.principal";
    private static final String PROPERTY_HIVE_SERVER_KERBEROS_PRINCIPAL = "hive.server2.authentication.kerberos.principal";
    private static final String PROPERTY_HIVE_SERVER_AUTHENTICATION = "hive.server2.authentication";

    private Logger mLogger = LoggerFactory.getLogger(getClass());

    private List<Input> mInputs;
    /**
     * First entry of the model inputs, set by initialize, which throws if the model has none.
     */
    private Input mInput;
    private List<Output> mOutputs;
    /**
     * First entry of the model outputs, set by initialize; getOutputURI and getOutputParameter
     * read all target details from it.
     */
    private Output mOutput;
    /**
     * URI of the model input typed DM.DATAJOB.CODE; the job XML is stored under this exact key,
     * and the suffixes ".hivetypes", ".uri", ".host", ".port", ".schema" and ".tablename" give the
     * other source values. Stays null if initialize finds no such input.
     */
    private String mInputCodeGenParameter = null;

    /**
     * Looked up for registered Hadoop servers; the first one returned is used both for credentials
     * and as the last DFEXEC_HOME fallback.
     */
    @Autowired
    private IServerDataService mServerDataService;

    /**
     * Its root directory is the base of the remote executable path in distributed-cache mode.
     */
    @Autowired
    @Qualifier("dmHadoopFileService")
    private IDirectoryService mHadoopFileService;

    /**
     * Holds the Hadoop Configuration that gets the YARN classpath and pipes executable settings
     * before it is added to the executor.
     */
    @Autowired
    private HadoopConfigurationBean mHadoopConfigurationBean;

    /**
     * Source of the Hive security properties copied by addHiveSiteProperties.
     */
    @Autowired
    private IHadoopConfigurationService mHadoopConfigurationService;
    
    @Autowired
    private IObjectFactoryManager mFactoryManager;

    @Resource(name = "batchExecutionService")
    private IBatchExecutionService mBatchExecutionService = null;

    /**
     * Inventory reader used for the DFEXEC_HOME fallback and for the hcatalog classpath appended
     * in buildYarnClasspath.
     */
    @Autowired
    private ITracerToolReaderService mTracerToolReader;

    /**
     * Supplies the Hadoop user name and password, the user scratch directory and HDFS writes for
     * the pipes launcher.
     */
    @Autowired
    private FileSystemUtil mFileSystemUtil;

    @Autowired
    private HadoopUserHelper mUserHelper;

    /**
     * Default c'tor
     */
    public DMDataflowExecutionTask() {
        super();
        this.mLogger.debug("<-> DMDataflowExecutionTask()");
    }

    /**
     * Returns the parameter URI from the output, or an empty string if the parameter does not exist
     * 
     * @return name operator output parameter value or ""
     */
    private String getOutputURI() {
        this.mLogger.debug("--> getOutputURI()");
        String ret_val = "";

        if (this.mOutput == null) {
            this.mLogger.debug("Output is null");
            this.mLogger.debug("<--getOutputURI(), returning \"\"");
            return ret_val;
        }

        // Returned as given by the output, so a null URI comes back as null; the empty string is
        // only for a missing output.
        String uri = this.mOutput.getUri();

        this.mLogger.debug("<--getOutputURI(), returning {}", uri);
        return uri;
    }

    /**
     * Returns the parameter value from the output information, or an empty string if the parameter does not exist
     * 
     * @param name
     *            parameter name
     * @return operator output parameter value or ""
     */
    private String getOutputParameter(String name) {
        // Matching ignores case and the first matching parameter in list order wins, so a request
        // for "host" also finds "HOST". Returns "" when there is no output or no parameter
        // matches.
        this.mLogger.debug("--> getOutputParameter(Name: {})", name);
        String ret_val = "";

        if (this.mOutput == null) {
            this.mLogger.debug("Output is null");
            this.mLogger.debug("<--getOutputParameter(), returning \"\"");
            return ret_val;
        }

        for (Parameter parameter : this.mOutput.getParameters()) {
            if (parameter.getName().equalsIgnoreCase(name)) {
                this.mLogger.debug("<--getOutputParameter(), returning {}", parameter.getValue());
                return parameter.getValue();
            }
        }

        this.mLogger.debug("Parameter: {} not found in output parameters", name);
        this.mLogger.debug("<--getOutputParameter(), returning \"\"");
        return ret_val;
    }

    /**
     * Perform the main execution
     * 
     * @param stepContext
     *        The Spring context
     * @return result of execution
     */
    @Override
    public RepeatStatus executeAction(StepContext stepContext) {
        // Every path returns FINISHED, including failures; a failure shows up only as a FAILED
        // exit status on the step execution, with the executor's or exception's message attached.
        this.mLogger.debug("--> executeAction()");

        DataflowExecutor exe = null;

        this.mLogger.debug("Enter executeAction() for " + ID);
        if (null != this._parseCtx && null != this._model) {
            this.mLogger.trace("Executing directive " + this._parseCtx.getFlow().getName() + ", model="
                    + this._model.getId());
        }

        try {
            // The value "skip" marks a transform whose work was merged into another job; the
            // method returns at once without changing the exit status, and the finally block runs
            // with no executor.
            String jobxml = (String) stepContext.getJobExecutionContext().get(this.mInputCodeGenParameter);
            
            if(jobxml.equals("skip")) {
                this.mLogger.info("Multiple transforms compressed into a single job: Skipping execution.");
                return RepeatStatus.FINISHED;
            } 

            // Passed unchanged to setupForRun below.
            String hivetypes = (String) stepContext.getJobExecutionContext().get(this.mInputCodeGenParameter + ".hivetypes");
            
            exe = new DataflowExecutor();
            exe.initialize();

            // Comma-separated local files to ship through the distributed cache; the finally block
            // never deletes these, even though the executor reports them with the rest.
            String value = System.getProperty("tmpfiles");
            if (value != null && value.length() > 0) {
                exe.setDistributedCacheFiles(value);
            }

            // Uses getDFExecHome's lookup order without normalizing, so a trailing slash in the
            // configured value is kept here.
            exe.addEnvironmentVariable("DFEXEC_HOME=" + getDFExecHome());

            Configuration hadoopConfiguration = this.mHadoopConfigurationBean.getConfiguration();

            // add in the properties for running in a cross platform environment...
            value = System.getProperty("mapreduce.app-submission.cross-platform");
            if (null != value) {
                exe.setConfigValue("mapreduce.app-submission.cross-platform", value);
            }
            value = System.getProperty("mapreduce.remote.os");
            if (null != value) {
                exe.setConfigValue("mapreduce.remote.os", value);
            }

            // First registered Hadoop server; the exception thrown when none exists is caught
            // below and turned into a FAILED exit status.
            IHadoopServer hadoopServer = getHadoopServer();
            if (hadoopServer == null) {
                throw new IllegalStateException(
                        "Unable to find Hadoop server information. Ensure that all services have been initialized and are currently running");
            }

            exe.setUser(this.mFileSystemUtil.getUsername(hadoopServer));
            exe.setPassword(this.mFileSystemUtil.getPassword(hadoopServer));

            // Distributed cache is used when dm.mapreduce.usedistributedcache is "true" in any
            // letter case, or when no DFEXEC_HOME can be found. Because of short-circuiting, when
            // the property is true the classpath method is never called and the configuration
            // keeps its YARN classpath and pipes setting unchanged.
            if (useDistributedCache() || !addClusterClasspathInfoToConfig(hadoopConfiguration, exe)) {
                prepareExecutorForDistributedCache(exe, hadoopServer);
            }

            // Added only after the classpath step above may have changed
            // yarn.application.classpath and mapreduce.pipes.executable in this same object.
            exe.addConfigResource(hadoopConfiguration);

            // sourceParameters
            String source_uri = (String) stepContext.getJobExecutionContext().get(this.mInputCodeGenParameter + ".uri");
            
            // The source URI resolves to a JDBC server object; that object's type selects the
            // factory that builds its connection string.
            IResourcePath resourceUri = ResourcePath.parse(source_uri);
            IJdbcServer server =
                    this.mFactoryManager.getObject(resourceUri, IJdbcServer.class);
            IJdbcServerFactory factory  =
                    this.mFactoryManager.getFactory(server.getObjectType(), IJdbcServerFactory.class);
            String source_connect_str   = factory.getConnectionString(server);
            
            // The driver class comes only from the source server and is the single driver name
            // given to the executor.
            String driver_name          = server.getDriverClassName();
            // Source host, port, schema and table are read from job context keys, while the
            // matching target values come from the output's parameters below.
            String source_host_name     = (String) stepContext.getJobExecutionContext().get(
                    this.mInputCodeGenParameter + ".host");
            String source_port          = (String) stepContext.getJobExecutionContext().get(
                    this.mInputCodeGenParameter + ".port");
            String source_database_name = (String) stepContext.getJobExecutionContext().get(
                    this.mInputCodeGenParameter + ".schema");
            String source_table_name    = (String) stepContext.getJobExecutionContext().get(
                    this.mInputCodeGenParameter + ".tablename");

            //targetParameters
            String target_uri                             = getOutputURI();
            
            resourceUri = ResourcePath.parse(target_uri);
            server =
                    this.mFactoryManager.getObject(resourceUri, IJdbcServer.class);
            factory  =
                    this.mFactoryManager.getFactory(server.getObjectType(), IJdbcServerFactory.class);
            String target_connect_str = factory.getConnectionString(server);
            
            String target_host_name                       = getOutputParameter("host");
            String target_port                            = getOutputParameter("port");
            String target_database_name                   = getOutputParameter("schema");
            String target_table_name                      = getOutputParameter("tablename");
            String subprotocol                            = getOutputParameter("subprotocol");

            // An absent or empty subprotocol parameter falls back to "hive2"; any value is
            // lowercased, e.g. "HIVE2" becomes "hive2".
            if (subprotocol == null || subprotocol.length() == 0) {
                subprotocol = "hive2";
            }

            subprotocol = subprotocol.toLowerCase();

            exe.setJdbcSubprotocol(subprotocol);
            exe.setDriverName(driver_name);
            exe.setInputConnectString(source_connect_str);
            exe.setInputHost(source_host_name);
            exe.setInputPort(source_port);
            exe.setInputDatabase(source_database_name);
            exe.setInputTable(source_table_name);

            exe.setOutputConnectString(target_connect_str);
            exe.setOutputHost(target_host_name);
            exe.setOutputPort(target_port);
            exe.setOutputDatabase(target_database_name);
            exe.setOutputTable(target_table_name);

            // The Hive values are put directly into the map returned by the executor's
            // getSystemProperties.
            addHiveSiteProperties(exe);

            exe.setMapperXml(jobxml);

            final StepContext stepContextRef = stepContext;

            this.mLogger.info("perpare setupForRun");

            // The first two setup flags are fixed to false here; a failed setup throws with the
            // executor's message, which the catch below records as a FAILED exit status.
            if (!exe.setupForRun(false, false, hivetypes)) {
                throw new IllegalStateException("Dataflow setup failed. " + exe.getErrorMessage());
            }

            this.mLogger.info("perpare run");
            // A false result marks the step FAILED with the executor's message. A true result
            // copies the output data entries into the step execution context so later steps can
            // read them.
            boolean ret_val = exe.run();

            if (!ret_val) {
                this.mLogger.error("Dataflow run job failed. {}", exe.getErrorMessage());
                ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Execution failed:"
                        + exe.getErrorMessage());
                stepContextRef.getStepExecution().setExitStatus(returnStatus);
            } else if (null != this._outputData && this._outputData.size() > 0) {
                for (Map.Entry<String, String> entry : this._outputData.entrySet()) {
                    // Get parameter name and parameter value from context for the output data
                    String outputKey = entry.getKey();
                    String outputValue = entry.getValue();
                    if (outputKey != null && outputValue != null) {
                        stepContextRef.getStepExecution().getExecutionContext().put(outputKey, outputValue);
                        this.mLogger.debug("Setting context variable for data output: " + outputKey);
                    }
                }
            }
            this.mLogger.debug("<-- executeAction(), returning {}", RepeatStatus.FINISHED);
            return RepeatStatus.FINISHED;
        } catch (Throwable e) {
            this.mLogger.error("Execution failed: ", e);
            ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Execution failed: "
                    + e.getLocalizedMessage());
            stepContext.getStepExecution().setExitStatus(returnStatus);
        } finally {
            // This runs on success, failure and thrown errors alike. Every comma-separated path
            // the executor reports as a distributed cache file is deleted from local disk, except
            // files named in the tmpfiles system property, which are kept.
            String tmpFiles = exe != null ? exe.getDistributedCacheFiles() : null;
            if (tmpFiles != null) {
                // The comparison is by exact string, e.g. with tmpfiles "a.jar" and cache files
                // "a.jar,/tmp/x.jar" only "/tmp/x.jar" is deleted. A failed delete is only logged.
                String[] tmpFileArray = tmpFiles.split(",");
                String[] configuredFiles = System.getProperty("tmpfiles", "").split(",");
                for (String filePath : tmpFileArray) {
                    if (filePath != null && !Arrays.asList(configuredFiles).contains(filePath)) {
                        File file = new File(filePath);
                        this.mLogger.debug("attempting to delete {}", file);
                        boolean deleted = file.delete();
                        this.mLogger.debug("{} {} deleted", file, (deleted ? "" : "not"));
                    }
                }
            }
        }
        this.mLogger.debug("<-- executeAction(), returning {}", RepeatStatus.FINISHED);
        return RepeatStatus.FINISHED;
    }

    /**
     * @see com.ralnoro.svcs.dm.batch.tasks.AbstractExecutionTask#initialize(com.ralnoro.svcs.dm.batch.service.DirectiveParseContext,
     *      com.ralnoro.svcs.dm.dataflow.model.client.Model)
     */
    @Override
    public void initialize(DirectiveParseContext ctx, Model model) {
        // A null context or model is logged and the method returns without setting any field. If
        // both are present, the model must have at least one input and one output or a
        // RuntimeException is thrown.
        this.mLogger.debug("--> initialize()");

        if (ctx == null || model == null) {
            if (ctx == null) {
                this.mLogger.error("Execution Parse context is null");
            }
            if (model == null) {
                this.mLogger.error("Execution Model is null");
            }
            this.mLogger.debug("<-- initialize()");
            return;
        }

        this.mLogger.debug("Model Id: {}", model.getId());

        this._parseCtx = ctx;
        this._model = model;

        // code gen parameter input
        Input inParam = ctx.getModelInputByType(model, "DM.DATAJOB.CODE");
        if (null != inParam) {
            this.mInputCodeGenParameter = inParam.getUri();
        }

        // code gen parameter
        this.mInputs = this._model.getInputs();
        // Only the first input and the first output are used; any further entries are kept in the
        // lists but not read by this task.
        if (this.mInputs.size() > 0) {
            this.mInput = this.mInputs.get(0); // Data Transform takes in only one input
        }
        // code gen parameter output
        this.mOutputs = this._model.getOutputs();
        if (this.mOutputs.size() > 0) {
            this.mOutput = this.mOutputs.get(0); // Data Transform takes in only one output
        }

        if (this.mInput == null) {
            this.mLogger.error("Model missing input value");
            throw new RuntimeException("Model missing input value");
        }

        if (this.mOutput == null) {
            this.mLogger.error("Model missing output value");
            throw new RuntimeException("Model missing output value");
        }

        // register the output keys for every input/output data type of each output
        for (Output output : model.getOutputs()) {
            List<String> ioTypes = DirectiveParameters.getInputOutputDataTypesList();
            for (String typeName : ioTypes) {
                addOutputKeysForOutputType(model, output, typeName);
            }
        }

        this.mLogger.debug("<-- initialize()");
    }

    /**
     * Strips one trailing slash so that path constants starting with "/" can be appended, e.g.
     * "/opt/df/" becomes "/opt/df". Only one slash is removed, so "/opt/df//" becomes "/opt/df/".
     * A null or empty value is returned unchanged.
     */
    private String getNormalizedDFExecHome() {
        this.mLogger.debug("--> getNormalizedDFExecHome()");

        String dfExecHome = getDFExecHome();

        if (dfExecHome == null || dfExecHome.length() < 1) {
            return dfExecHome;
        }

        if (dfExecHome.charAt(dfExecHome.length() - 1) == '/') {
            dfExecHome = dfExecHome.substring(0, dfExecHome.length() - 1);
        }

        this.mLogger.debug("<-- getNormalizedDFExecHome() return: {}", dfExecHome);
        return dfExecHome;
    }

    /**
     * Lookup order: DFEXEC_HOME system property, then dfexec.home system property, then the
     * inventory value, then the DFEXEC_HOME property of the first registered Hadoop server. Only
     * null is treated as absent, so an empty system property still wins.
     */
    private String getDFExecHome() {
        this.mLogger.debug("--> getDFExecHome()");

        String value = System.getProperty("DFEXEC_HOME");
        String sparkSystemProperty = System.getProperty("dfexec.home");

        if (value != null) {
            this.mLogger.debug("Read DFEXEC_HOME from DFEXEC_HOME system property");
            this.mLogger.debug("<-- getDFExecHome() return: {}", value);
            return value;
        }
        else if (sparkSystemProperty != null) {
            this.mLogger.debug("Read DFEXEC_HOME from dfexec.home system property");
            this.mLogger.debug("<-- getDFExecHome() return: {}", sparkSystemProperty);
            return sparkSystemProperty;

        }
        else if (this.mTracerToolReader != null) {
            value = this.mTracerToolReader.getValue("sas_dmarchitect.sas_dm_home");
            if (value != null) {
                this.mLogger.debug("Read DFEXEC_HOME from inventory configuration");
                this.mLogger.debug("<-- getDFExecHome() return: {}", value);
                return value;
            }
        }

        // Reached when no system property is set and the inventory reader is missing or has no
        // value; the server's property itself may be null.
        List<IHadoopServer> servers = this.mServerDataService.getServersByType(IHadoopServer.class);

        if (servers != null && servers.size() > 0) {
            this.mLogger.debug("Read DFEXEC_HOME from server property");
            value = servers.get(0).getProperty("DFEXEC_HOME");
            this.mLogger.debug("<-- getDFExecHome() return: {}", value);
            return value;
        }

        this.mLogger.debug("No DFEXEC_HOME found");
        this.mLogger.debug("<-- getDFExecHome() return: null");
        return null;
    }

    /**
     * Writes into the executor's own system property map; properties the configuration service
     * does not define are left out rather than set empty.
     */
    private void addHiveSiteProperties(DataflowExecutor exe) {
        this.mLogger.debug("--> addHiveSiteProperties()");
        String[] props =
                new String[] { PROPERTY_HIVE_METASTORE_SASL_ENABLED, PROPERTY_HIVE_METASTORE_KERBEROS_PRINCIPAL,
                        PROPERTY_HIVE_SERVER_KERBEROS_PRINCIPAL, PROPERTY_HIVE_SERVER_AUTHENTICATION };

        Map<String, String> systemProperties = exe.getSystemProperties();
        String val;
        for (String prop : props) {
            val = this.mHadoopConfigurationService.getProperty(prop);
            if (val != null) {
                this.mLogger.debug("found property {} defined in config with value {}.  Adding to system properties.",
                        prop, val);
                systemProperties.put(prop, val);
            } else {
                this.mLogger.debug("property {} was not defined in configuration.  No need to add to system properties.", prop, val);
            }
        }

        this.mLogger.debug("<-- addHiveSiteProperties()");
    }

    /**
     * Boolean.valueOf is true only for "true" ignoring case; an unset or any other value means
     * false.
     */
    private boolean useDistributedCache() {
        return Boolean.valueOf(System.getProperty("dm.mapreduce.usedistributedcache", "false"));
    }

    /**
     * Returns false without touching the configuration when no DFEXEC_HOME is found, which sends
     * executeAction to the distributed cache. Otherwise it extends the YARN classpath, selects the
     * executable and returns true, even when the launcher write was skipped by the encoding catch.
     */
    private boolean addClusterClasspathInfoToConfig(Configuration config, DataflowExecutor exe) {
        String dfExecHome = getNormalizedDFExecHome();

        if (dfExecHome == null || dfExecHome.length() < 1) {
            return false;
        }

        String updatedYarnClasspath = buildYarnClasspath(dfExecHome, config);

        config.set(KEY_YARN_APPLICATION_CLASSPATH, updatedYarnClasspath);
        this.mLogger.debug("{} set to {}", KEY_YARN_APPLICATION_CLASSPATH, updatedYarnClasspath);
        // When dm.mapreduce.usepipes is true, a bundled launcher script is written to HDFS and
        // used as the executable. Otherwise the executable is dmpsvc under DFEXEC_HOME.
        if (Boolean.valueOf(System.getProperty("dm.mapreduce.usepipes", "false"))) {
        	this.mLogger.info("using mapreduce pipes");
            // write out the launcher script...
            String pipesExecDest = this.mFileSystemUtil.getUserSubdirectoryForFlow(DM_SCRATCHDIR);
            IDirectoryService fileService = this.mFileSystemUtil.getDirectoryService();
            // The scratch directory is created before the launcher is written into it.
            fileService.makeDirectory(pipesExecDest);
            
            String pipeLauncherHDFSFilePath = new StringBuilder(pipesExecDest).append("/").append(
                    DM_HADOOP_PIPES_LAUNCHER_SCRIPT_NAME).toString();
            
            String pipesExecScriptContents = readPipeExecScriptContents();

            try {
                this.mLogger.debug("writing pipes launcher to hdfs {}", pipeLauncherHDFSFilePath);
                // UTF-8 is a standard charset on every Java platform, so the encoding catch below
                // is not expected to run.
                this.mFileSystemUtil.writeFileToHDFS(pipeLauncherHDFSFilePath, pipesExecScriptContents.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                this.mLogger.debug("ignoring unsupported encoding exception", e);
            } catch (RuntimeException f) {
                // A RuntimeException whose cause is FileExistsException means a launcher is
                // already at this path. It is kept as is, and the bundled script does not replace
                // it. Any other runtime failure propagates to executeAction's catch.
                if (f.getCause() != null && f.getCause() instanceof FileExistsException) {
                    // an existing launcher is reused
                    this.mLogger.info("pipes launcher already exists at {}", pipeLauncherHDFSFilePath);
                }
                else {
                    throw f;
                }
            }

            // The same HDFS path is set both in the Hadoop configuration and as the executor's
            // executable.
            config.set("mapreduce.pipes.executable", pipeLauncherHDFSFilePath);
            exe.setExecutable(pipeLauncherHDFSFilePath);   

            this.mLogger.debug("setting {} to {}", "mapreduce.pipes.executable", pipeLauncherHDFSFilePath);
            
        } else {
        	exe.setExecutable(getPathToPipesExecutable());
        }

        // The full configuration is dumped only when debug logging is enabled, because iterating
        // it walks every property.
        if (this.mLogger.isDebugEnabled()) {
            Iterator<Map.Entry<String,String>> iterator = config.iterator();
            Map.Entry<String, String> entry;
            while (iterator.hasNext()) {
                entry = iterator.next();
                if (null != entry) {
                    this.mLogger.debug("found config prop - {} = {}", entry.getKey(), entry.getValue());
                }
            }
        }
        return true;
    }

    /**
     * Example: a DFEXEC_HOME of "/opt/df/" yields "/opt/df/bin/dmpsvc" after normalization.
     */
    private String getPathToPipesExecutable() {
        String dfExecHome = getNormalizedDFExecHome();
        StringBuilder pipesExecBuilder = new StringBuilder();
        pipesExecBuilder.append(dfExecHome).append(DM_HADOOP_PIPES_EXEC_PATH);
        return pipesExecBuilder.toString();
    }
    
    
    private String buildYarnClasspath(String dfExecHome, Configuration config) {
        String curYarnClasspath = config.get(KEY_YARN_APPLICATION_CLASSPATH, "");
        StringBuilder classpathBuilder = new StringBuilder(curYarnClasspath);

        if (dfExecHome != null) {
            StringBuilder mapReduceLibBuilder = new StringBuilder(dfExecHome);
            mapReduceLibBuilder.append(DM_MAPREDUCE_LIB_CLUSTER_PATH).append("*");

            String dmMapReduceLib = mapReduceLibBuilder.toString();
            if (classpathBuilder.length() > 0) {
                classpathBuilder.append(",");
            }
            classpathBuilder.append(dmMapReduceLib);
            this.mLogger.debug("adding {} to hadoop configuration {}", dmMapReduceLib, KEY_YARN_APPLICATION_CLASSPATH);
        } else {
            this.mLogger.warn("Cannot update yarn classpath with null DFEXEC_HOME");
        }

        String hcatClassPath = this.mTracerToolReader.getValue("hcatalog.classpath");

        if (hcatClassPath != null) {
            // The inventory value is colon-separated, but the YARN property is comma-separated, so
            // colons become commas. The leading comma is added unconditionally, which relies on
            // the home entry having been appended first.
            hcatClassPath = hcatClassPath.replace(":", ",");
            this.mLogger.debug("adding {} to hadoop configuration {}", hcatClassPath, KEY_YARN_APPLICATION_CLASSPATH);
            classpathBuilder.append(",").append(hcatClassPath);
        } else {
            this.mLogger.warn("Cannot add hcatalog libs to yarn classpath because "
                    + "there was no hcatalog info found in the inventory");
        }

        return classpathBuilder.toString();
    }

    /**
     * Each bundled jar is copied to a temporary file and registered as a cache file, and
     * executeAction's finally block deletes it later. A copy failure is only logged, so the run
     * continues without that jar.
     */
    private void prepareExecutorForDistributedCache(DataflowExecutor exe, IHadoopServer server) {
        // this is only needed if we cannot set the main classpath
        try {
            copyCoreJarToTempForDistributedCache(exe);
        } catch (IOException e) {
            this.mLogger.error("Unable to copy mapreduce core jar to temporary location", e);
        }

        try {
            copyMapReduceJarToTempForDistributedCache(exe);
        } catch (IOException e) {
            this.mLogger.error("Unable to copy mapreduce jar to temporary location", e);
        }

        // Sets a classpath-relative local executable and a remote executable named
        // dmpsvc_dataloader under the Hadoop file service root.
        exe.setLocalExecutable("dataflow/dmpsvc");

        if (server == null) {
            throw new IllegalStateException("Unable to locate Hadoop Server information");
        }

        String homeDir = this.mHadoopFileService.getRootDirectory();
        homeDir = homeDir + "/dmpsvc_dataloader";
        exe.setExecutable(homeDir);
    }

    private void copyMapReduceJarToTempForDistributedCache(DataflowExecutor exe) throws IOException {
        this.mLogger.debug("--> copyMapReduceJarToTempForDistributedCache()");
        String resourcePath = "dataflow/sas.svcs.dm.platform.dataflow.mapreduce.jar";
        String destinationFileName = "sas.svcs.dm.platform.dataflow.mapreduce";
        // A missing bundled resource returns null, and then nothing is registered with the
        // executor.
        File file = copyResourceToTempLocation(resourcePath, destinationFileName, ".jar");

        if (file != null) {
            String filePath = file.getPath();

            this.mLogger.debug("successfully moved {} to {}", resourcePath, filePath);

            exe.addDistributedCacheFile(filePath);
        }
        this.mLogger.debug("<-- copyMapReduceJarToTempForDistributedCache()");
    }

    private void copyCoreJarToTempForDistributedCache(DataflowExecutor exe) throws IOException {
        this.mLogger.debug("--> copyCoreJarToTempForDistributedCache()");
        String resourcePath = "dataflow/hadoop-mapreduce-client-core-MAPREDUCE-1362.jar";
        String destinationFileName = "hadoop-mapreduce-client-core-MAPREDUCE-1362";
        File file = copyResourceToTempLocation(resourcePath, destinationFileName, ".jar");

        if (file != null) {
            String filePath = file.getPath();
            this.mLogger.debug("successfully moved {} to {}", resourcePath, filePath);
            exe.addDistributedCacheFile(filePath);
        }
        this.mLogger.debug("<-- copyCoreJarToTempForDistributedCache()");
    }

    /**
     * Returns null when the resource is not on the class loader's path. createTempFile adds a
     * unique part between the name and suffix, e.g. a name like "…mapreduce12345.jar" in the
     * system temporary directory. Errors while closing the streams are only logged.
     */
    private File copyResourceToTempLocation(String resourcePath, String tempName, String tempSuffix)
            throws IOException {
        this.mLogger.debug("--> copyResourceToTempLocation((resourcePath: {}, tempName: {}, tempSuffix: {}))",
                resourcePath, tempName, tempSuffix);

        File file = null;
        ClassLoader classLoader = getClass().getClassLoader();
        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        inputStream = classLoader.getResourceAsStream(resourcePath);

        try {
            if (inputStream != null) {
                file = File.createTempFile(tempName, tempSuffix);
                outputStream = new FileOutputStream(file);
                IOUtils.copy(inputStream, outputStream);
            } else {
                this.mLogger.warn("Missing resource:{}", resourcePath);
            }
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                this.mLogger.debug("Ignoring error while closing stream", e);
            }
        }
        this.mLogger.debug("<-- copyResourceToTempLocation() Return: {}", file);
        return file;
    }


    private String readPipeExecScriptContents() {
        return readResourceFile("/dataflow/genericlauncher");
    }


    /**
     * The "\A" delimiter matches only at the start of input, so next() returns the whole stream as
     * one token. The leading slash in the caller's path resolves from the classpath root.
     */
    private String readResourceFile(String resourcePath) {
        Scanner scanner = new Scanner(this.getClass().getResourceAsStream(resourcePath), "UTF-8");
        String resourceString = scanner.useDelimiter("\\A").next();
        scanner.close();
        this.mLogger.trace("read resource contents: {}", resourceString);

        return resourceString;
    }

    /**
     * Returns the first registered Hadoop server, or null when the service returns null or an
     * empty list.
     */
    private IHadoopServer getHadoopServer() {
        List<IHadoopServer> servers = this.mServerDataService.getServersByType(IHadoopServer.class);
        IHadoopServer hadoopServer = null;

        if (servers != null && servers.size() > 0) {
            hadoopServer = servers.get(0);
        }
        return hadoopServer;
    }

}
