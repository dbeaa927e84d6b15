package com.ralnoro.svcs.dm.batch.tasks.oozie;

import com.google.common.base.Strings;
import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.authentication.client.SimpleIdentityInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.common.query.generation.CodeFormatter;
import com.ralnoro.svcs.common.query.generation.services.CodeGenerationService;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.OozieCommunicationDto;
import com.ralnoro.svcs.common.query.model.OozieCredentialDto;
import com.ralnoro.svcs.common.query.model.OozieWorkflowActionDto;
import com.ralnoro.svcs.common.query.model.OozieWorkflowDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;
import com.ralnoro.svcs.common.query.response.GenServiceResponseDto;
import com.ralnoro.svcs.dm.batch.DataDirectorException;
import com.ralnoro.svcs.dm.batch.service.DirectiveParseContext;
import com.ralnoro.svcs.dm.batch.util.FileSystemUtil;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.ModelObjectFactory;
import com.ralnoro.svcs.dm.dataflow.model.client.ModelUtil;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;
import com.ralnoro.svcs.dm.hadoop.spi.service.IHadoopConfigurationService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFileInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.shared.util.IdentityUtils;

import java.sql.Driver;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.batch.core.scope.context.ChunkContext;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.RowCallbackHandler;
import org.springframework.jdbc.datasource.SimpleDriverDataSource;
import org.springframework.util.Assert;

/**
 * Provides basic functionality to create and run oozie jobs
 *
 */
public class GenerateOozieTask {

	public static final String OOZIE_CODE = "SQL_CODE";
	public static final String HIVE_CREDENTIALS_NAME = "hive_credentials";

	private static final Logger log = Logger.getLogger(GenerateOozieTask.class);

	// instance variables
	protected String oozieAppName;
	protected String oozieAppDir;
	protected String homeDir;

	protected IHadoopServer hadoopServer;

	protected String jobXmlFile; // full path under oozieAppDir in HDFS
	protected String jobXmlFileParameterized; // with variable for app path as it would appear in workflow xml
	protected String workflowXmlFile; // full path under oozieAppDir in HDFS
	protected String passwordFile; // full path under oozieAppDir in HDFS
	protected String passwordFileParameterized; // with variable for app path as it would appear in workflow xml
	protected String passwordFileDirectory;
	protected String hiveQLFile; //full path for HiveQL
	protected String hiveQLFileParameterized; //parameterized full path for HiveQL

	protected int numProcesses = -1;

	protected JdbcData jdbcData;
	protected HadoopData hadoopData;
	protected TempData tempData;
	protected String nameNode;
	protected String sourceCode = null;

	// Modular Query Service objects
	@Autowired
    @Qualifier("cqsCodeGenerationService")
	protected CodeGenerationService codeGenService = null;

	@Autowired
	protected IHadoopConfigurationService hadoopConfigService;

	protected OozieUtils util;

	protected ModelObjectFactory modelFactory = null;  // Set in Spring configuration
	protected ModelUtil modelUtil;

	@Autowired
	protected FileSystemUtil fileSystemUtil;

	@Autowired
	protected UserSessionFactory userSessionFactory;

	@Resource(name="dmIdentityUtils")
	protected IdentityUtils identityUtils;

	/*
	 * Sets the modelobject factory and obtains a utility object to work with the
	 * factory methods.
	 *
	 * @param modelFactory
	 */
	@Autowired
	public void setModelFactory(@Qualifier("modelObjectFactory") ModelObjectFactory modelFactory) {
		this.modelFactory = modelFactory;
		this.modelUtil = modelFactory.getModelUtil();
	}

	@Autowired
	public void setOozieUtils(OozieUtils util) {
		this.util = util;
		hadoopServer = util.getHadoopServer();
	}


	public void initialize(DirectiveParseContext ctx, Model model, JdbcData jdbcData, HadoopData hadoopData) {
		this.jdbcData = jdbcData;
		this.hadoopData = hadoopData;
		this.jdbcData.availableSqoopConnectors = hadoopServer.getConnectionManagers();

		String numProcessesStr = modelUtil.getParameterValue(model.getParameters(), "SQOOP_NUM_PROCESSES");
		if (numProcessesStr != null) {
			numProcesses = Integer.parseInt(numProcessesStr);
		}

		oozieAppName = fileSystemUtil.getAppNameForFlow(ctx);
		oozieAppDir = fileSystemUtil.getUserSubdirectoryForOozieWorkflow(oozieAppName);
		workflowXmlFile = oozieAppDir + "/workflow.xml";
		jobXmlFile = oozieAppDir + "/hive-site.xml";

		//job xml file contained in the same location that oozie uses to launch from, hence ${wf:appPath()}
		jobXmlFileParameterized = "${wf:appPath()}/hive-site.xml";

		//passwordfile should be in a folder with very restrictive permissions
		passwordFileDirectory = oozieAppDir + "/" + getPasswordFileSubdirectory() + "/";

		//Always called password.txt, it will be read/write locked to oozie directory with 600
		passwordFile = passwordFileDirectory + "password.txt";

		//parameterized version with wf app path
		passwordFileParameterized = "${wf:appPath()}/${passwordFileSubdirectory}/password.txt";

		//HiveQL script location
		hiveQLFile = oozieAppDir + "/hivescript.q";
		hiveQLFileParameterized = "${wf:appPath()}/hivescript.q";

		//Need to pass the oozie application name parameter to later steps
		ctx.addStepParameterToPass(model, "sas.svcs.oozie.app.name");

		//cache name node
		this.nameNode = this.hadoopConfigService.getNameNode();
        Assert.hasText(nameNode, "Name node not defined in Hadoop Server definition");

        //If there is source code defined, use it instead of generated code
		DirectiveParameterManager modelParams = new DirectiveParameterManager(model.getParameters());
		String strSourceCode = modelParams.getParameterValue(OOZIE_CODE);
		if (!Strings.isNullOrEmpty(strSourceCode)) {
			sourceCode = strSourceCode;
			log.debug("Found source code parameter, setting source");
		}
        final Output outParam = ctx.getModelOutputByType(model, "Parameter");
        this._outputCodeGenParameter = outParam.getUri();
        ctx.addStepParameterToPass(model, this._outputCodeGenParameter);
	}

	/**
	 * Generates Oozie workflow code for the given actions
	 *
	 * @param actions
	 * @return the generated workflow xml
	 * @throws DataDirectorException
	 */
	protected String generateOozie(List<OozieWorkflowActionDto> actions) throws DataDirectorException {
		OozieWorkflowDto dto = new OozieWorkflowDto.Builder()
			.workflowName(this.oozieAppName)
			.name(this.oozieAppName)
			.globalJobXmls(Collections.singletonList(jobXmlFileParameterized))
			.pretty(true)
			.build();
		dto.setActions(actions);

		if (hadoopConfigService.isSecure()) {
			OozieCredentialDto credentialDto = new OozieCredentialDto();
			credentialDto.setName(HIVE_CREDENTIALS_NAME);
			credentialDto.setType("hcat");
			String metaStoreURI = hadoopConfigService.getProperty("hive.metastore.uris");
			if (StringUtils.isNotEmpty(metaStoreURI)) {
				credentialDto.getProperties().put("hcat.metastore.uri", metaStoreURI);
			}
			String hivePrincipal = hadoopServer.getHivePrincipal();
			if (StringUtils.isNotEmpty(hivePrincipal)) {
				credentialDto.getProperties().put("hcat.metastore.principal", hivePrincipal);
			}
			dto.getCredentials().add(credentialDto);
		}
		CommunicationDtoInterface genCommunicationDto = new OozieCommunicationDto();
		genCommunicationDto.setName(this.getClass().getName());
		genCommunicationDto.setConnectionType("Oozie");

		ClientGenerationWrapperDto generationWrapperDto = new ClientGenerationWrapperDto();
		generationWrapperDto.setCommunicationDto(genCommunicationDto);
		generationWrapperDto.setActionDto(dto);

		return genCode(generationWrapperDto, false); // false = we don't want single line
	}

	/**
	 *
	 * @param generationWrapperDto
	 * @param stripLineFeeds
	 * @return the generated code
	 * @throws DataDirectorException
	 */
	protected String genCode(final ClientGenerationWrapperDto generationWrapperDto, final boolean stripLineFeeds)
			throws DataDirectorException {
		if (stripLineFeeds) {
			generationWrapperDto.setFormatCode(true);
			generationWrapperDto.setLineLimit(CodeFormatter.SINGLE_LINE_OUTPUT);
		}
		GenServiceResponseDto response = null;

		try {
			response = codeGenService.generateCode(generationWrapperDto);
		} catch (ServiceException ex) {
			log.error("Error generating code", ex);
			throw new DataDirectorException(ex);
		}
		if (null != response) {
			String output = response.getQueryCode();
			if ("OK".equalsIgnoreCase(response.getResponseStatusCode())) {
				log.debug("Generation Status=" + response.getResponseStatusCode());
				log.trace("Generation Status Text=" + response.getResponseStatusText());
				log.trace("Generation Error Text=" + response.getErrorMessage());
				log.trace("Generated Code: \n" + output);
				String returnValue = output;
				return returnValue;
			} else {
				log.error("Generation Status=" + response.getResponseStatusCode());
				log.error("Generation Status Text=" + response.getResponseStatusText());
				log.error("Generation Error Text=" + response.getErrorMessage());
				throw new DataDirectorException("Generation failed: " + response.getErrorMessage());
			}
		}
		throw new DataDirectorException("Generation failed, no response.");
	}

	public Map<String, String> getCommonConfigurationOptions() {
		Map<String, String> configOptions = new HashMap<String, String>();
		configOptions.put("mapred.job.queue.name", "${queueName}");
		configOptions.put("oozie.launcher.mapred.job.queue.name", "${launcherQueueName}");
		return configOptions;
	}

	protected String getPasswordFileSubdirectory() {
		return "p";
	}

	protected List<String> getCommonSqoopArgs() {
		ArrayList<String> ret = new ArrayList<String>(9);
		ret.add("--username"); ret.add(jdbcData.jdbcUsername);
		// The password is read from the password file written to HDFS
		ret.add("--password-file");
		ret.add(passwordFileParameterized);

		if (numProcesses != -1) {
			ret.add("--num-mappers");
			ret.add(Integer.toString(numProcesses));
		}
		return ret;
	}

	public RepeatStatus execute(final ChunkContext chunk, final List<OozieWorkflowActionDto> actions, final String hiveQL) throws Exception {
		String code = this.sourceCode;

		if (Strings.isNullOrEmpty(code) && actions != null) {
			code = generateOozie(actions);
			code = code.replace("#quot;", "\"");
		}

		if (null==code) {
			code = "";  // beat nullPointer and let parameter sort it out
		}

		fileSystemUtil.getDirectoryService().makeDirectory(oozieAppDir);
		fileSystemUtil.getDirectoryService().makeDirectory(passwordFileDirectory);
		fileSystemUtil.getDirectoryService().setPermissions(passwordFileDirectory, "700");

		// transfer workflow xml to workflow dir
		ContentFileInfo xmlContentFileInfo = new ContentFileInfo();
		xmlContentFileInfo.setFullName(workflowXmlFile);
		fileSystemUtil.getDirectoryService().writeFile(xmlContentFileInfo, code.getBytes());

		// transfer password to workflow dir
		ContentFileInfo passwordContentFileInfo = new ContentFileInfo();
		passwordContentFileInfo.setFullName(passwordFile);
		fileSystemUtil.getDirectoryService().writeFile(passwordContentFileInfo, jdbcData.jdbcPassword.getBytes());
		fileSystemUtil.getDirectoryService().setPermissions(passwordFile, "600");

		if (StringUtils.isNotEmpty(hiveQL)) {
			ContentFileInfo hiveQLContentFileInfo = new ContentFileInfo();
			hiveQLContentFileInfo.setFullName(hiveQLFile);
			fileSystemUtil.getDirectoryService().writeFile(hiveQLContentFileInfo, hiveQL.getBytes());
		}

		// transfer job.xml to workflow dir
		byte[] hiveXml = hadoopConfigService.getResource("hive-site.xml");
		Assert.notNull(hiveXml, "Hive site config file not found.");

		ContentFileInfo jobXmlContentFileInfo = new ContentFileInfo();
		jobXmlContentFileInfo.setFullName(jobXmlFile);
		fileSystemUtil.getDirectoryService().writeFile(jobXmlContentFileInfo, hiveXml);

		String key = _outputCodeGenParameter;
		if (Strings.isNullOrEmpty(key)) {
			key = chunk.getStepContext().getStepName() + "." + "Output";
		}

		chunk.getStepContext().getStepExecution().getExecutionContext().put(key, code);

		// Pass the Oozie application directory downstream
		chunk.getStepContext().getStepExecution().getExecutionContext().put("sas.svcs.oozie.app.name", oozieAppDir);

		return RepeatStatus.FINISHED;
	}

	protected class TempData {
		protected String location;
		protected String fieldDelim = "||";
		protected String lineDelim = "\\n";
	}

	protected TempData getTempData() {
		try {
			SimpleIdentityInterface ident = identityUtils.getUsernameAndPassword(
					userSessionFactory.getLocalUser(),
					hadoopServer.getAuthDomain(),
					hadoopServer.getAuthType());
			String hadoopUsername = null;
			String hadoopPassword = null;
			if (ident != null) {
				hadoopUsername = (String) ident.getPrincipal();
				hadoopPassword = (String) ident.getCredential();
			}
			final JdbcTemplate template = new JdbcTemplate(new SimpleDriverDataSource((Driver)Class.forName(hadoopServer.getDriverClassName()).newInstance(), hadoopServer.getConnectionString(), hadoopUsername, hadoopPassword));
			final TempData tempData = new TempData();
			template.query("DESCRIBE DATABASE "+quoteIdentifier(hadoopData.hiveSchemaName), new RowCallbackHandler() {
				private static final String LOCATION = "Default Hive database";
				@Override
				public void processRow(ResultSet rs) throws SQLException {
					int count = rs.getMetaData().getColumnCount();
					for (int i=1; i<=count; i++) {
						String val = rs.getString(i);
						if (val!=null && i!=count) {
							String val2 = rs.getString(i+1);
							if (val2!=null) {
								val2 = val2.trim();
								if (val.startsWith(LOCATION)) {
									//need to remove namenode, it's always at beginning
									tempData.location = val2.replaceFirst(nameNode, "");
									tempData.location += "/" + hadoopData.hiveSchemaName +".db" + "/" + hadoopData.hiveTableName;
								}
							}
						}
					}
				}
			});

			return tempData;

		} catch (Exception e) {
			log.error("Exception initializing Hive JDBC connection", e);
			throw new RuntimeException("Exception initializing Hive JDBC connection: " + e.getMessage());
		}
	}
	protected class HadoopData {
		protected String hiveTableName;
		protected String hiveSchemaName;

		protected HadoopData(DirectiveParameterManager outputDataParamMgr) {

			hiveTableName = outputDataParamMgr.getParameterValueByType("JDBC.TABLENAME", "tablename");
			hiveSchemaName = outputDataParamMgr.getParameterValueByType("JDBC.OPTIONS", "schema");
		}
	}

	protected ExtendedHadoopData getExtendedHadoopData(final JdbcData jdbcData, final String connectionManager) {
		try {
			SimpleIdentityInterface ident = identityUtils.getUsernameAndPassword(
						userSessionFactory.getLocalUser(),
						hadoopServer.getAuthDomain(),
						hadoopServer.getAuthType());
			String hadoopUsername = null;
			String hadoopPassword = null;
			if (null != ident) {
				hadoopUsername = (String) ident.getPrincipal();
				hadoopPassword = (String) ident.getCredential();
			}
			final JdbcTemplate template = new JdbcTemplate(new SimpleDriverDataSource((Driver)Class.forName(hadoopServer.getDriverClassName()).newInstance(), hadoopServer.getConnectionString(), hadoopUsername, hadoopPassword));


			// verify table exists
			boolean tableExists = template.query("show tables in "+quoteIdentifier(hadoopData.hiveSchemaName)+" like " + quoteLiteral(hadoopData.hiveTableName), new ResultSetExtractor<Boolean>() {
				@Override
				public Boolean extractData(ResultSet rs) throws SQLException, DataAccessException {
					return rs.next();
				}
			});
			
			if (!tableExists) {

				log.debug("show tables in query didn't find table: " + hadoopData.hiveSchemaName+"."+hadoopData.hiveTableName);

				return null;
			}

			final ExtendedHadoopData extendedHadoopData = new ExtendedHadoopData(jdbcData, connectionManager);
			template.query("describe formatted "+quoteIdentifier(hadoopData.hiveSchemaName)+"."+quoteIdentifier(hadoopData.hiveTableName), new RowCallbackHandler() {
				private static final String LOCATION = "Location:";
				private static final String FIELD_DELIM = "field.delim";
				private static final String LINE_DELIM = "line.delim";
				private static final String NULL_FORMAT = "serialization.null.format";

				@Override
				public void processRow(ResultSet rs) throws SQLException {
					int count = rs.getMetaData().getColumnCount();
					for (int i=1; i<=count; i++) {
						String val = rs.getString(i);
						if (val!=null && i!=count) {
							String val2 = rs.getString(i+1);
							if (val2!=null) {
								val2 = val2.trim();
								if (val.startsWith(LOCATION)) {
									//need to remove namenode, it's always at beginning
									extendedHadoopData.location = val2.replaceFirst(nameNode, "");
								} else if (val.startsWith(FIELD_DELIM)) {
									extendedHadoopData.fieldDelimiter = val2;
								} else if (val.startsWith(LINE_DELIM)) {
									extendedHadoopData.lineDelimiter = val2;
								} else if (val.startsWith(NULL_FORMAT)) {
									extendedHadoopData.null_format = val2;
								}
							}
						}
					}
				}
			});

			return extendedHadoopData;

		} catch (Exception e) {
			log.error("Exception initializing Hive JDBC connection", e);
			throw new RuntimeException("Exception initializing Hive JDBC connection: " + e.getMessage());
		}
	}

	protected static class ExtendedHadoopData {
		private static final List<String> exceptionsList = createExceptionsList();
		protected String fieldDelimiter = "\\u0001";
		protected String lineDelimiter = "\\n";
		protected String location = "";
		protected String null_format = "\\\\N"; // default value, overridden for the connection managers in exceptionsList

		protected ExtendedHadoopData(final JdbcData jdbcData, final String connectionManager) {

			if (connectionManager != null && exceptionsList.contains(connectionManager.toUpperCase()))
				null_format = "\\N";
		}

		private static List<String> createExceptionsList() {
			List<String> exceptionsList = new ArrayList<String>();
			exceptionsList.add("ORG.APACHE.SQOOP.TERADATA.TERADATACONNMANAGER");
			return exceptionsList;
		}

	}
    private String _outputCodeGenParameter;

	private static String quoteIdentifier(final String name) {
		return "`" + String.valueOf(name).replace("`", "``") + "`";
	}

	private static String quoteLiteral(final String value) {
		return "'" + String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'") + "'";
	}
}
