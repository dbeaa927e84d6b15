/*
 * Runs a prepared Oozie workflow as a Spring Batch tasklet. initialize must run first: it keeps
 * the parse context and model, resolves the Oozie URL, name node, job tracker and user, and
 * records which model outputs to report. execute reads the workflow's application path from the
 * job execution context and submits a job configuration through the Executor with a heartbeat
 * listener. It then deletes that application directory whether submission succeeds or not.
 */
package com.ralnoro.svcs.dm.batch.tasks.oozie;

import com.google.common.base.Strings;
import com.ralnoro.svcs.common.query.execution.services.ExecutionServiceInterface;
import com.ralnoro.svcs.common.query.model.OozieCommunicationDto;
import com.ralnoro.svcs.common.query.request.QueryExecutionWrapperDto;
import com.ralnoro.svcs.dm.batch.service.BatchExecutionTasklet;
import com.ralnoro.svcs.dm.batch.service.DirectiveParseContext;
import com.ralnoro.svcs.dm.batch.tasks.cqs.Executor;
import com.ralnoro.svcs.dm.batch.tasks.oozie.spring.DMSimpleClientHttpRequestFactory;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.directive.DirectiveParameters;
import com.ralnoro.svcs.dm.hadoop.spi.service.IHadoopConfigurationService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.UsernamePasswordUtil;
import com.ralnoro.svcs.dm.shared.spi.IDirectoryService;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.batch.core.StepContribution;
import org.springframework.batch.core.scope.context.ChunkContext;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.client.BufferingClientHttpRequestFactory;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;
import org.springframework.web.client.RestTemplate;

public class ExecuteOozieTask implements BatchExecutionTasklet {
    private static final Logger log = LoggerFactory.getLogger(ExecuteOozieTask.class);

    /**
     * Suffix of the log parameter name, giving '<modelId>.CQS_LOG'.
     */
    private static final String CQS_LOG = "CQS_LOG";
    protected static final String DEFAULT_QUEUE_NAME = "default";

    @Autowired
    protected OozieUtils util;
    @Autowired
    protected Executor executor;
    @Autowired
	@Qualifier("cqsExecutionService")
    protected ExecutionServiceInterface codeExeService;
    @Autowired
    protected IHadoopConfigurationService hadoopConfigService;
    @Autowired
    @Qualifier("dmHadoopFileService")
    protected IDirectoryService fileService;

    /**
     * Set for each run by preExecution, not by initialize. submitCode sends it as the workflow
     * application path and postExecution deletes it.
     */
    private String oozieAppPath;
    private String oozieUrl;
    private String jobTracker;
    private String nameNode;
    private String userId;
    private String queueName;
    private IHadoopServer server;
    private String logParameterName;
    private String passwordFileSubdirectory;

    /**
     * Maps '<modelId>.<slot>.<type>' keys to output URIs. publishOutputs fills it and submitCode
     * hands it to the Executor.
     */
    private Map<String, String> outputData = new HashMap<>();

    protected DirectiveParseContext _directiveParseContext;
    protected Model _model;

    /**
     * Must run before execute, because submitCode depends on the connection values and output
     * entries set here.
     */
    public void initialize(DirectiveParseContext ctx, Model model) {
        _directiveParseContext = ctx;
        _model = model;

        initializeEnvironment();
        publishOutputs();
    }

    public RepeatStatus execute(StepContribution step, ChunkContext chunk) throws Exception {

        // Called outside the try, so if reading the app path fails, postExecution is not reached
        // and nothing is deleted.
        preExecution(step, chunk);
        RepeatStatus returnValue;
        try {
            returnValue = submitCode(chunk.getStepContext());
        } finally {
            // Runs whether submitCode returns normally or throws, so the work directory is always
            // deleted.
            postExecution(step, chunk);
        }

        return returnValue;
    }

    /**
     * The server must be set before its Oozie URL is read. The name node is set before the job
     * tracker check because getJobTracker can fall back to the name node. Each Assert throws
     * IllegalArgumentException on a null or blank value, which fails initialize.
     */
    protected void initializeEnvironment() {
        setServer(util.getHadoopServer());
        setOozieUrl(getServer().getOozieUrl());
        Assert.hasText(getOozieUrl(), "Oozie URL not defined in Hadoop Server definition");
        setNameNode(determineNameNode());
        setJobTracker(hadoopConfigService.getJobTracker());
        Assert.hasText(getJobTracker(), "Job tracker not defined in Hadoop Server definition");
        Assert.hasText(getNameNode(), "Name node not defined in Hadoop Server definition");
        setUserId(determineUserId());
        // For model id 'm1' this gives 'm1.CQS_LOG'.
        setLogParameterName(_model.getId() + "." + CQS_LOG);
    }

    protected void publishOutputs() {
        // Each output is tested against every known input/output data type name;
        // addOutputKeysForOutputType records it only where the type matches.
        for (Output out : _model.getOutputs()) {
            List<String> ioTypes = DirectiveParameters.getInputOutputDataTypesList();
            for (String typeName : ioTypes) {
                addOutputKeysForOutputType(_model, out, typeName);
            }
        }
    }

    protected RepeatStatus submitCode(StepContext stepContext) {

        OozieCommunicationDto execCommunicationDto = new OozieCommunicationDto();
        execCommunicationDto.setName(this.getClass().getName());
        execCommunicationDto.setConnectionType("Oozie");
        execCommunicationDto.setOozieUrl(getOozieUrl());

        // These entries are sent as Oozie job properties. The queue getters read the Hadoop
        // configuration on every call, so a config change takes effect at the next submission.
        execCommunicationDto.getJobConfiguration().put("oozie.wf.application.path", getOozieAppPath());
        execCommunicationDto.getJobConfiguration().put("jobTracker", getJobTracker());
        execCommunicationDto.getJobConfiguration().put("nameNode", getNameNode());
        execCommunicationDto.getJobConfiguration().put("user.name", getUserId());
        execCommunicationDto.getJobConfiguration().put("launcherQueueName", getLauncherQueueName());
        execCommunicationDto.getJobConfiguration().put("queueName", getQueueName());
        execCommunicationDto.getJobConfiguration().put("passwordFileSubdirectory", getPasswordFileSubdirectory());
        // Asks Oozie to add its system share library to the workflow classpath.
        execCommunicationDto.getJobConfiguration().put("oozie.use.system.libpath", "true");

        // Buffering lets the HTTP response body be read more than once.
        execCommunicationDto.setRestTemplate(new RestTemplate(new BufferingClientHttpRequestFactory(
                new DMSimpleClientHttpRequestFactory()
        )));

        QueryExecutionWrapperDto executionWrapperDto = new QueryExecutionWrapperDto();
        executionWrapperDto.setCommunicationDto(execCommunicationDto);

        OozieExecutionHeartbeatListener stethoscope = new OozieExecutionHeartbeatListener();
        // The Executor's RepeatStatus is passed back to Spring Batch unchanged.
        RepeatStatus returnValue = executor.execute(execCommunicationDto, executionWrapperDto, stethoscope, stepContext, getLogParameterName(), outputData);

        return returnValue;
    }

    /**
     * An earlier step must have stored the application path under sas.svcs.oozie.app.name in the
     * job execution context.
     */
    protected void preExecution(StepContribution step, ChunkContext chunk) {

        // Grab the oozie app path folder name from the execution context sas.svcs.oozie.app.name
        setOozieAppPath(chunk.getStepContext()
                .getStepExecution()
                .getJobExecution()
                .getExecutionContext()
                .getString("sas.svcs.oozie.app.name")
        );
        log.debug("Oozie AppPath: " + getOozieAppPath());
    }

    protected void postExecution(StepContribution step, ChunkContext chunk) {
        log.debug("Oozie task execution complete.  Deleting work directory: {}", oozieAppPath);
        // Deletes the path set by preExecution for this run.
        fileService.deleteDirectory(oozieAppPath);
    }

    protected String getOozieAppPath() {
        return oozieAppPath;
    }

    protected void setOozieAppPath(String appPath) {
        this.oozieAppPath = appPath;
    }

    protected String getJobTracker() {
        if (this.jobTracker != null && this.jobTracker.startsWith("0.0.0.0")) {
            log.info(
                    "using namenode value: {} for jobTracker since jobTracker was found to be {}",
                    getNameNode(),
                    jobTracker
            );
            log.info(
                    "To avoid this behavior set the value for yarn.resourcemanager.address"
                            + " in yarn-site.xml or data-loader-site.xml"
            );
            return getNameNode();
        }
        return jobTracker;
    }

    protected void setJobTracker(String tracker) {
        this.jobTracker = tracker;
    }

    protected String getNameNode() {
        return nameNode;
    }

    protected void setNameNode(String nameNodeUri) {
        this.nameNode = nameNodeUri;
    }

    protected String getUserId() {
        return userId;
    }

    protected void setUserId(String user) {
        this.userId = user;
    }

    protected String getOozieUrl() {
        return oozieUrl;
    }

    protected void setOozieUrl(String url) {
        this.oozieUrl = url;
    }

    protected String getQueueName() {
        // A null or empty property yields 'default'.
        String qName = hadoopConfigService.getProperty("mapred.job.queue.name");
        if (StringUtils.isEmpty(qName)) {
            qName = DEFAULT_QUEUE_NAME;
        }
        return qName;
    }

    protected String getLauncherQueueName() {
        // Example: with no launcher queue set and mapred.job.queue.name set to 'etl', both the
        // launcher and job queues become 'etl'.
        String qName = hadoopConfigService.getProperty("oozie.launcher.mapred.job.queue.name");
        if (StringUtils.isEmpty(qName)) {
            qName = getQueueName();
        }

        return qName;
    }

    protected String getPasswordFileSubdirectory() {
        return "p";
    }

    protected String getLogParameterName() {
        return logParameterName;
    }

    protected void setLogParameterName(String parameterName) {
        this.logParameterName = parameterName;
    }

    protected IHadoopServer getServer() {
        return server;
    }

    protected void setServer(IHadoopServer value) {
        server = value;
    }

    protected String determineNameNode() {
        String nn = hadoopConfigService.getNameNode();
        // URI.create throws an IllegalArgumentException for a value that is not a valid URI, which
        // fails initialize.
        URI uri = URI.create(nn);
        if (uri.getScheme() == null) {
            StringBuffer sb = new StringBuffer();
            sb.append("hdfs://");
            sb.append(nn);
            nn = sb.toString();
        }
        // strip a trailing slash, except for maprfs:/// which is not a standard url
        if (nn.endsWith("/") && !nn.equals("maprfs:///")) {
            nn = nn.substring(0, nn.length() - 1);
        }
        return nn;
    }

    protected String determineUserId() {
        String uid = UsernamePasswordUtil.getUsername(util.getHadoopUser());
        return uid;
    }

    /**
     * An output is recorded only when its type equals outputType and its URI is non-empty. If an
     * earlier output gives the same key, its URI is overwritten.
     */
    protected void addOutputKeysForOutputType(Model model, Output output, String outputType) {

        if ((null != outputType)
                && (null != output)
                && outputType.equals(output.getType())
                && !Strings.isNullOrEmpty(output.getUri())) {
            IResourcePath path = ResourcePath.parse(output.getUri());

            // A null parse result counts as not a temp table, so the output is still recorded.
            // Only URIs that parse to a TempTable resource path are skipped.
            boolean isTempTable = path != null && "TempTable".equals(path.getType());
            if (!isTempTable) {
                // Example: model 'm1', slot 'out1', type 'T' gives the key 'm1.out1.T'.
                String key = model.getId() + "." + output.getSlot() + "." + output.getType();
                outputData.put(key, output.getUri());
                log.debug("Found output: " + key + ", URI=" + output.getUri());
            }
        }
    }
}
