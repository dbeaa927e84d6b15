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

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.batch.core.StepContribution;
import org.springframework.batch.core.scope.context.ChunkContext;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.client.BufferingClientHttpRequestFactory;
import org.springframework.util.Assert;
import org.springframework.web.client.RestTemplate;

/**
 * ExecuteOozieTask is the base batch tasklet for interacting with Oozie on
 * remote servers. Subclasses will provide information for job submission
 * parameters and job specifics, such as Oozie workflow locations.
 */
@SuppressWarnings("nls")
public class ExecuteOozieTask implements BatchExecutionTasklet {
	private static final Logger log = LoggerFactory
			.getLogger(ExecuteOozieTask.class);

	private static final String CQS_LOG = "CQS_LOG";

	protected static final String DEFAULT_QUEUE_NAME = "default";

	// Spring managed objects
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
	
	@Value("@{sas.dm.spark.oozie.extra.job.config:#{null}}")
	private String _oozieJobConfigExtraJobConfig;
	// instance variables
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
	 * Keys stay across calls because the map is never cleared. A repeated key replaces the earlier
	 * URI.
	 */
	private Map<String, String> outputData = new HashMap<String, String>();

	protected DirectiveParseContext _directiveParseContext;

	protected Model _model;

	@Override
	public void initialize(final DirectiveParseContext ctx, final Model model) {
		_directiveParseContext = ctx;
		_model = model;
		
		this.initializeEnvironment();
		this.publishOutputs();
	}

	@Override
	public RepeatStatus execute(final StepContribution contribution,
			final ChunkContext chunkContext) throws Exception {

		// preExecution sets the app path that getJobConfiguration and postExecution both read, so
		// it has to run first.
		preExecution(contribution, chunkContext);

		RepeatStatus returnValue;
		try {
			returnValue = submitCode(chunkContext.getStepContext());
		} finally {
			// This runs whether submitCode returns normally or throws, so the work directory is
			// always deleted.
			postExecution(contribution, chunkContext);
		}

		return returnValue;
	}

	protected void initializeEnvironment() {
		setServer(util.getHadoopServer());
		setOozieUrl(getServer().getOozieUrl());
		Assert.hasText(getOozieUrl(),
				"Oozie URL not defined in Hadoop Server definition");
		// The name node must be set before the job tracker check below, because getJobTracker
		// returns the name node when the tracker starts with 0.0.0.0. In that case the tracker
		// assert passes only if the name node has text.
		setNameNode(determineNameNode());
		setJobTracker(hadoopConfigService.getJobTracker());
		Assert.hasText(getJobTracker(),
				"Job tracker not defined in Hadoop Server definition");
		Assert.hasText(getNameNode(),
				"Name node not defined in Hadoop Server definition");
		setUserId(determineUserId());
		// For a model id "m1" the name is "m1.CQS_LOG".
		setLogParameterName(_model.getId() + "." + CQS_LOG);
	}

	protected void publishOutputs() {				
		for (Output out : _model.getOutputs()) {
			List<String> ioTypes = DirectiveParameters.getInputOutputDataTypesList();
			for (String typeName : ioTypes) {
				addOutputKeysForOutputType(_model, out, typeName);	
			}
		}
	}

	/**
	 * Submits the code to execute on Oozie and waits for it to finish.
	 * 
	 * @param stepContext
	 *            StepContext
	 * @return RepeatStatus status of the execution
	 */
	protected RepeatStatus submitCode(final StepContext stepContext) {

		OozieCommunicationDto execCommunicationDto = new OozieCommunicationDto();
		execCommunicationDto.setName(getClass().getName());
		execCommunicationDto.setConnectionType("Oozie");
		execCommunicationDto.setOozieUrl(getOozieUrl());
		execCommunicationDto.setJobConfiguration(getJobConfiguration());
		
		// adding extra job configs, given as comma separated key=value entries
		
		if (org.apache.commons.lang3.StringUtils.isNotEmpty(_oozieJobConfigExtraJobConfig)) {
			// This block is skipped when the property is null or empty. Entries are split on
			// commas and then on '='. "a=b" is accepted, while "a=" (one part) and "a=b=c" (three
			// parts) are only logged. Values therefore cannot contain ',' or '='.
			String[] properties = _oozieJobConfigExtraJobConfig.split(",");
			for (String prop: properties) {
				String[] splitProp = prop.split("="); 
				if (splitProp.length == 2) {
					splitProp = org.apache.commons.lang3.StringUtils.stripAll(splitProp);
					// These entries are added after getJobConfiguration has filled the map, so an
					// entry such as "queueName=etl" replaces the computed value.
					execCommunicationDto.getJobConfiguration().put(splitProp[0], splitProp[1]);
				}
				else {
					log.warn("Incorrect formatting in sas.dm.spark.oozie.extra.job.config. Entry should be in the form key=value: \"{}\"", prop);
				}
			}
		}		
		
		// The buffering factory keeps each response body in memory so it can be read more than
		// once. A new template is built for every submission.
		execCommunicationDto
				.setRestTemplate(new RestTemplate(
						new BufferingClientHttpRequestFactory(
								new DMSimpleClientHttpRequestFactory())));

		QueryExecutionWrapperDto executionWrapperDto = new QueryExecutionWrapperDto();
		executionWrapperDto.setCommunicationDto(execCommunicationDto);

		OozieExecutionHeartbeatListener stethoscope = new OozieExecutionHeartbeatListener();

		// outputData was filled by publishOutputs during initialize, so initialize must run before
		// execute. Otherwise no outputs are reported.
		RepeatStatus returnValue = executor.execute(execCommunicationDto,
				executionWrapperDto, stethoscope, stepContext,
				getLogParameterName(), outputData);

		return returnValue;
	}


	protected Map<String, String> getJobConfiguration() {
		Map<String, String> jobConfig = new HashMap<String, String>();
		// job.configuration

		jobConfig.put("oozie.wf.application.path", getOozieAppPath());
		jobConfig.put("jobTracker", getJobTracker());
		jobConfig.put("nameNode", getNameNode());
		jobConfig.put("user.name", getUserId());
		jobConfig.put("launcherQueueName", getLauncherQueueName());
		jobConfig.put("queueName", getQueueName());
		jobConfig.put("passwordFileSubdirectory", getPasswordFileSubdirectory());

		// This tells Oozie to include its shared system library on the workflow's classpath.
		jobConfig.put("oozie.use.system.libpath", "true");
		return jobConfig;
	}

	protected void preExecution(final StepContribution contribution,
			final ChunkContext chunkContext) {
		setOozieAppPath(chunkContext.getStepContext()
				.getStepExecution().getJobExecution().getExecutionContext()
				.getString("sas.svcs.oozie.app.name"));
		log.debug("Oozie AppPath: " + getOozieAppPath());
	}
	
	protected void postExecution(final StepContribution contribution,
			final ChunkContext chunkContext) {
		log.debug("Oozie task execution complete.  Deleting work directory: {}", oozieAppPath);
		fileService.deleteDirectory(oozieAppPath);
	}

	/**
	 * Returns the current Oozie application path for the task.
	 * 
	 * @return String
	 */
	protected String getOozieAppPath() {
		return oozieAppPath;
	}

	/**
	 * Sets the Oozie application path for the task.
	 * 
	 * @param appPath
	 *            String
	 */
	protected void setOozieAppPath(final String appPath) {
		oozieAppPath = appPath;
	}

	/**
	 * Returns the job tracker. If the job tracker address starts with
	 * 0.0.0.0, the name node value will be returned instead.
	 * 
	 * @return String
	 */
	protected String getJobTracker() {		
		// a job tracker bound to 0.0.0.0 is not usable as an address,
		// so the name node is used instead.
		if ((null != this.jobTracker) && this.jobTracker.startsWith("0.0.0.0")) {
			// This runs on every call to the getter, so the messages repeat each time the tracker
			// is read.
			log.info("using namenode value: {} for jobTracker since jobTracker was found to be {}", getNameNode(), this.jobTracker);
			log.info("To avoid this behavior set the value for yarn.resourcemanager.address in yarn-site.xml or data-loader-site.xml");
			return getNameNode();
		}
		
		return jobTracker;
	}

	/**
	 * Sets the job tracker to use for executing the MapReduce job.
	 * 
	 * @param jobTrackerValue
	 *            String
	 */
	protected void setJobTracker(final String jobTrackerValue) {
		jobTracker = jobTrackerValue;
	}

	/**
	 * Returns the name node address defined on the hadoop server.
	 * 
	 * @return String
	 */
	protected String getNameNode() {
		return nameNode;
	}

	/**
	 * Sets the name node address.
	 * 
	 * @param nameNodeValue
	 *            String
	 */
	protected void setNameNode(final String nameNodeValue) {
		nameNode = nameNodeValue;
	}

	/**
	 * Returns the user id that will be used for executing the MapReduce job.
	 * This will be determined from the hadoop user.
	 * 
	 * @return String
	 */
	protected String getUserId() {
		return userId;
	}

	/**
	 * Sets the user identifier that will be used for executing the MapReduce
	 * job.
	 * 
	 * @param userIdValue
	 *            String
	 */
	protected void setUserId(final String userIdValue) {
		userId = userIdValue;
	}

	/**
	 * Returns the Oozie URL for the connection to Oozie on the remote Hadoop
	 * aggregation cluster.
	 * 
	 * @return String
	 */
	protected String getOozieUrl() {
		return oozieUrl;
	}

	/**
	 * Sets the Oozie URL for the remote Hadoop aggregation cluster.
	 * 
	 * @param oozieUrlValue
	 *            String
	 */
	protected void setOozieUrl(final String oozieUrlValue) {
		oozieUrl = oozieUrlValue;
	}

	/**
	 * Returns the name of the queue that will be used for executing the
	 * MapReduce jobs on the cluster. It could be the default or be a defined
	 * queue from the hadoop configuration.
	 * 
	 * @return String
	 */
	protected String getQueueName() {
		String qName = hadoopConfigService.getProperty("mapred.job.queue.name");
		if (StringUtils.isEmpty(qName)) {
			qName = DEFAULT_QUEUE_NAME;
		}
		return qName;

	}

	/**
	 * Returns the queue name that will be used by the Oozie launcher job.  This will
	 * be the value of getQueueName() if not explicitly configured.
	 * 
	 * @return String
	 */
	protected String getLauncherQueueName() {
		// Fallback chain: the launcher-specific queue, then mapred.job.queue.name, then "default".
		String qName = hadoopConfigService.getProperty("oozie.launcher.mapred.job.queue.name");
		if (StringUtils.isEmpty(qName)) {
			qName = getQueueName();
		}
		return qName;
	}
	
	/**
	 * Returns the subdirectory where the password files are stored in the remote oozie
	 * work directory.
	 * 
	 * @return String
	 */
	protected String getPasswordFileSubdirectory() {
		return "p";
	}

        
	
	/**
	 * Returns the name of the log parameter being used for logging/
	 * 
	 * @return String
	 */
	protected String getLogParameterName() {
		return logParameterName;
	}

	/**
	 * Sets the current log parameter name being used.
	 * 
	 * @param logParameterNameValue
	 *            String
	 */
	protected void setLogParameterName(final String logParameterNameValue) {
		logParameterName = logParameterNameValue;
	}

	/**
	 * Returns the applicable hadoop server where processing will occur.
	 * 
	 * @return IHadoopServer
	 */
	protected IHadoopServer getServer() {
		return server;
	}

	/**
	 * Sets the Hadoop server to be used for processing.
	 * 
	 * @param value
	 *            IHadoopServer
	 */
	protected void setServer(final IHadoopServer value) {
		server = value;
	}
	
	/**
	 * determine the name node connection string based on what has been configured
	 * in the hadoop configuration service.
	 *  
	 * @return String
	 */
	protected String determineNameNode() {
		String nn = hadoopConfigService.getNameNode();
		
		//apparently the oozie client requires a scheme so providing a default of hdfs.
		//the actual protocol is used when dealing with the hdfs.  we only need the
		//host name that has the name node.
		
		//no scheme?
		URI uri = URI.create(nn);
		if (uri.getScheme() == null) {
			StringBuffer sb = new StringBuffer();
			sb.append("hdfs://");
			sb.append(nn);
			nn = sb.toString();
		}
		
		//oozie does not like a naked trailing slash only
		if (nn.endsWith("/")) {
			if(!nn.equals("maprfs:///")) {
				nn = nn.substring(0, nn.length()-1); 
			}
		}
		
		return nn;
	}

	/**
	 * determine the user id.
	 * 
	 * @return String
	 */
	protected String determineUserId() {
		String uid = UsernamePasswordUtil.getUsername(util.getHadoopUser());
		return uid;
	}

	/**
	 * populate the map of output key/value pairs. For oozie this will be the
	 * instantiated outputs defined in the .xmd. The parse of the .xmd should
	 * already be done.  The map holds keys of the form model id, slot and type
	 * joined by dots, with the output URI as value. Temp tables are skipped.
	 *
	 * @param model The metadata model definition
	 * @param output outputs
	 * @param outputType the type tag of the output to be added. some tags are size, byte, cpp, etc.
	 */
	protected void addOutputKeysForOutputType(Model model, Output output,  String outputType) {
		// publishOutputs calls this once for every known type. This check keeps an output only for
		// the call whose type equals its own, so each output is recorded at most once.
		if (null == outputType || null == output || !outputType.equals(output.getType())) {
			return;
		}

		if ( ! Strings.isNullOrEmpty(output.getUri())  ) {
			IResourcePath path = ResourcePath.parse(output.getUri());
			// A URI that ResourcePath cannot parse (null path) is not treated as a temp table and
			// is still recorded.
			boolean isTempTable = path != null
					&& "TempTable".equals(path.getType());
			if (!isTempTable) {
				// Model "m1", slot "out0" and type "t" give the key "m1.out0.t".
				String key = model.getId() + "." + output.getSlot() + "."
						+ output.getType();
				outputData.put(key, output.getUri());
				log.debug("Found output: " + key + ", URI=" + output.getUri());
			}
		}
	}
}
