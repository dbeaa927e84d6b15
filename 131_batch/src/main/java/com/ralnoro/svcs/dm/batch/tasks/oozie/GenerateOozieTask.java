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

import javax.annotation.Resource;

import java.sql.Driver;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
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
 * Generates the Oozie workflow and writes it, together with the password
 * file, the HiveQL script and the hive-site.xml, out to the Hadoop file
 * system.
 *
 */
public class GenerateOozieTask {

	public static final String OOZIE_CODE = "SQL_CODE";

	public static final String HIVE_CREDENTIALS_NAME = "hive_credentials";
	private static final Logger log = LogManager.getLogger(GenerateOozieTask.class);

	/** Name of the oozie app **/
	protected String oozieAppName;

	/** Directory of the oozie app in hdfs **/
	protected String oozieAppDir;

	/** User's home directory on hdp **/
	protected String homeDir;

	/** Hadoop Server object **/
	protected IHadoopServer hadoopServer;

	/** file location of the file containing hdp config settings **/
	protected String jobXmlFile;

	protected String jobXmlFileParameterized;

	/** file location of the oozie job xml **/
	protected String workflowXmlFile;

	/** file location of the password file **/
	protected String passwordFile;

	protected String passwordFileParameterized;

	/** directory containing password file **/
	protected String passwordFileDirectory;

	/** The file containing the HQL statement being run */
	protected String hiveQLFile;

	/** The file containing the HQL statement being run */
	protected String hiveQLFileParameterized;

	// any value other than -1 is added as the sqoop --num-mappers
	// parameter
	protected int numProcesses = -1;

	protected JdbcData jdbcData;
	protected HadoopData hadoopData;

	protected TempData tempData;

	protected String nameNode;

	// When this not null, this source code is
	// the generated source code to be sent to Oozie
	protected String sourceCode = null;

	/**
	 * The query code generation service
	 */
	@Autowired
	@Qualifier("cqsCodeGenerationService")
	protected CodeGenerationService codeGenService = null;

	@Autowired
	protected IHadoopConfigurationService hadoopConfigService;

	// Oozie utilities, also supplies the Hadoop server definition
	protected OozieUtils util;

	// access to model
	protected ModelObjectFactory modelFactory = null;

	protected ModelUtil modelUtil;

	@Autowired
	protected FileSystemUtil fileSystemUtil;

	@Autowired
	protected UserSessionFactory userSessionFactory;

	@Resource(name = "dmIdentityUtils")
	protected IdentityUtils identityUtils;

	@Autowired
	public void setModelFactory(@Qualifier("modelObjectFactory") ModelObjectFactory modelFactory) {
		this.modelFactory = modelFactory;
		modelUtil = modelFactory.getModelUtil();
	}

	@Autowired
	public void setOozieUtils(OozieUtils util) {
		this.util = util;
		this.hadoopServer = util.getHadoopServer();
	}

	public void initialize(DirectiveParseContext ctx, Model model, JdbcData jdbcData, HadoopData hadoopData) {

		this.jdbcData = jdbcData;
		this.hadoopData = hadoopData;

		// get the configured connection managers from the hadoop server
		// definition
		jdbcData.availableSqoopConnectors = hadoopServer.getConnectionManagers();

		String numProcessesStr = modelUtil.getParameterValue(model.getParameters(), "SQOOP_NUM_PROCESSES");

		if (numProcessesStr != null) {
			numProcesses = Integer.parseInt(numProcessesStr);
		}

		this.oozieAppName = fileSystemUtil.getAppNameForFlow(ctx);
		this.oozieAppDir = fileSystemUtil.getUserSubdirectoryForOozieWorkflow(this.oozieAppName);
		this.workflowXmlFile = oozieAppDir + "/workflow.xml";

		jobXmlFile = oozieAppDir + "/hive-site.xml";
		jobXmlFileParameterized = "${wf:appPath()}/hive-site.xml";

		passwordFileDirectory = oozieAppDir + "/" + getPasswordFileSubdirectory() + "/";
		passwordFile = passwordFileDirectory + "password.txt";

		// the sub-directory is an Oozie EL, the rest of the path is statically
		// known
		passwordFileParameterized = "${wf:appPath()}/${passwordFileSubdirectory}/password.txt";

		hiveQLFile = oozieAppDir + "/hivescript.q";
		hiveQLFileParameterized = "${wf:appPath()}/hivescript.q";

		ctx.addStepParameterToPass(model, "sas.svcs.oozie.app.name");

		// get name node
		this.nameNode = hadoopConfigService.getNameNode();
		Assert.hasText(this.nameNode, "Name node not defined in Hadoop Server definition");

		// check for source
		DirectiveParameterManager modelParams = new DirectiveParameterManager(model.getParameters());
		String strSourceCode = modelParams.getParameterValue(OOZIE_CODE);
		if (!Strings.isNullOrEmpty(strSourceCode)) {
			sourceCode = strSourceCode;
			log.debug("Found source code parameter, setting source");
		}

		/**
		 * The output parameter that carries the generated code.
		 */
		Output outParam = ctx.getModelOutputByType(model, "Parameter");
		this._outputCodeGenParameter = outParam.getUri();
		ctx.addStepParameterToPass(model, _outputCodeGenParameter);
	}

	protected String generateOozie(List<OozieWorkflowActionDto> actions) throws DataDirectorException {

		// create the Dtos
		OozieWorkflowDto dto = new OozieWorkflowDto.Builder().workflowName(oozieAppName).name(oozieAppName)
				.globalJobXmls(Collections.singletonList(jobXmlFileParameterized)).pretty(true).build();

		// set the actions
		dto.setActions(actions);

		// if secure, add secure credentials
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

		// create the communication dto and wrapper dto

		CommunicationDtoInterface genCommunicationDto = new OozieCommunicationDto();
		genCommunicationDto.setName(this.getClass().getName());
		genCommunicationDto.setConnectionType("Oozie");

		ClientGenerationWrapperDto generationWrapperDto = new ClientGenerationWrapperDto();
		generationWrapperDto.setCommunicationDto(genCommunicationDto);
		generationWrapperDto.setActionDto(dto);

		return genCode(generationWrapperDto, false);
	}

	protected String genCode(ClientGenerationWrapperDto generationWrapperDto, boolean stripLineFeeds)
			throws DataDirectorException {

		if (stripLineFeeds) {
			// set single line format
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
				return output;
			} else {
				log.error("Generation Status=" + response.getResponseStatusCode());
				log.error("Generation Status Text=" + response.getResponseStatusText());
				log.error("Generation Error Text=" + response.getErrorMessage());
				throw new DataDirectorException("Generation failed: " + response.getErrorMessage());
			}
		} else {
			throw new DataDirectorException("Generation failed, no response.");
		}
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

	/**
	 * @return common command line args shared by sqoop import and sqoop export
	 *         commands
	 */
	protected List<String> getCommonSqoopArgs() {

		ArrayList<String> ret = new ArrayList<String>(9);
		ret.add("--username");
		ret.add(jdbcData.jdbcUsername);

		ret.add("--password-file");
		ret.add(passwordFileParameterized);

		// use multiple processes only if the configuration option was set
		if (numProcesses != -1) {
			ret.add("--num-mappers");
			ret.add(Integer.toString(numProcesses));
		}

		return ret;
	}

	public RepeatStatus execute(ChunkContext chunk, List<OozieWorkflowActionDto> actions, String hiveQL)
			throws Exception {

		String code = sourceCode;

		if (Strings.isNullOrEmpty(code) && actions != null) {
			// generate the oozie xml workflow
			code = generateOozie(actions);
			// turn the escaped quote placeholders back into double quotes
			code = code.replace("#quot;", "\"");
		}

		// no source code and no actions to generate from
		if (code == null) {
			code = "";
		}

		// create the HDFS file and dir for Oozie sqoop data import/export

		// create oozie workflow app dir in user's home dir
		fileSystemUtil.getDirectoryService().makeDirectory(oozieAppDir);

		// create dir for the password file
		fileSystemUtil.getDirectoryService().makeDirectory(passwordFileDirectory);

		// restrict dir to just login so password(s) aren't exposed to other
		// users
		fileSystemUtil.getDirectoryService().setPermissions(passwordFileDirectory, "700");

		// create and write to the oozie xml file on hadoop server
		ContentFileInfo xmlContentFileInfo = new ContentFileInfo();
		xmlContentFileInfo.setFullName(workflowXmlFile);
		fileSystemUtil.getDirectoryService().writeFile(xmlContentFileInfo, code.getBytes());

		// create and write to the password file on hadoop server
		ContentFileInfo passwordContentFileInfo = new ContentFileInfo();
		passwordContentFileInfo.setFullName(passwordFile);
		fileSystemUtil.getDirectoryService().writeFile(passwordContentFileInfo, jdbcData.jdbcPassword.getBytes());

		// restrict password file so it isn't exposed to other users
		fileSystemUtil.getDirectoryService().setPermissions(passwordFile, "600");

		if (StringUtils.isNotEmpty(hiveQL)) {
			// create and write to the HiveQL script file on hadoop server
			ContentFileInfo hiveQLContentFileInfo = new ContentFileInfo();
			hiveQLContentFileInfo.setFullName(hiveQLFile);
			fileSystemUtil.getDirectoryService().writeFile(hiveQLContentFileInfo, hiveQL.getBytes());
		}

		// create the configuration file and write it out to the appropriate
		// dir
		byte[] hiveXml = hadoopConfigService.getResource("hive-site.xml");
		Assert.notNull(hiveXml, "Hive site config file not found.");

		ContentFileInfo jobXmlContentFileInfo = new ContentFileInfo();
		jobXmlContentFileInfo.setFullName(jobXmlFile);
		fileSystemUtil.getDirectoryService().writeFile(jobXmlContentFileInfo, hiveXml);

		/**
		 * Set the result code for downstream tasks.
		 */
		String key = _outputCodeGenParameter;

		if (Strings.isNullOrEmpty(key)) {
			key = chunk.getStepContext().getStepName() + "." + "Output";
		}

		chunk.getStepContext().getStepExecution().getExecutionContext().put(key, code);
		/**
		 * Make the oozie app directory available to later steps.
		 */
		chunk.getStepContext().getStepExecution().getExecutionContext().put("sas.svcs.oozie.app.name", oozieAppDir);

		return RepeatStatus.FINISHED;
	}

	protected TempData getTempData() {
		try {
			SimpleIdentityInterface ident = identityUtils.getUsernameAndPassword(userSessionFactory.getLocalUser(),
					hadoopServer.getAuthDomain(), hadoopServer.getAuthType());

			String hadoopUsername = null;
			String hadoopPassword = null;
			if (ident != null) {
				hadoopUsername = (String) ident.getPrincipal();
				hadoopPassword = (String) ident.getCredential();
			}

			// initialize the JDBC org.springframework.jdbc.datasource
			JdbcTemplate template = new JdbcTemplate(
					new SimpleDriverDataSource(
							(Driver) Class.forName(hadoopServer.getDriverClassName()).newInstance(),
							hadoopServer.getConnectionString(), hadoopUsername, hadoopPassword));
			TempData tempData = new TempData();

			String location = template.query(
					String.format("DESCRIBE DATABASE %s", quoteIdentifier(hadoopData.hiveSchemaName)),
					new ResultSetExtractor<String>() {

						private static final String LOCATION = "location";

						@Override
						public String extractData(ResultSet resultSet) throws SQLException, DataAccessException {

							if (resultSet.next()) {
								String loc = resultSet.getString(LOCATION);
								return loc.replaceFirst(nameNode, "");
							} else {
								throw new SQLException("No rows returned searching for database metadata.");
							}

						}
					});

			tempData.location = location + "/" + hadoopData.hiveTableName;

			return tempData;

		} catch (Exception e) {
			log.error(
					"Exception initializing Hive JDBC connection or querying for configured temporary table database.",
					e);
			throw new RuntimeException(
					"Exception initializing Hive JDBC connection or querying for configured temporary table database.");
		}
	}

	protected ExtendedHadoopData getExtendedHadoopData(final JdbcData jdbcData, final String connectionManager) {
		try {
			SimpleIdentityInterface ident = identityUtils.getUsernameAndPassword(userSessionFactory.getLocalUser(),
					hadoopServer.getAuthDomain(), hadoopServer.getAuthType());

			// initialize the JDBC org.springframework.jdbc.datasource
			String hadoopUsername = null;
			String hadoopPassword = null;
			if (null != ident) {
				hadoopUsername = (String) ident.getPrincipal();
				hadoopPassword = (String) ident.getCredential();
			}

			JdbcTemplate template = new JdbcTemplate(
					new SimpleDriverDataSource(
							(Driver) Class.forName(hadoopServer.getDriverClassName()).newInstance(),
							hadoopServer.getConnectionString(), hadoopUsername, hadoopPassword));

			// verify that the hadoop table with the given name exists
			String qc = "show tables in " + quoteIdentifier(hadoopData.hiveSchemaName) + " like '"
					+ escapeStringLiteral(hadoopData.hiveTableName) + "'";
			Boolean exists = template.query(qc, new ResultSetExtractor<Boolean>() {
				@Override
				public Boolean extractData(ResultSet rs) throws SQLException, DataAccessException {
					return rs.next(); // ResultSet contains at least one row
				}
			});
			if (!exists) {
				log.debug("show tables in query didn't find table: " + hadoopData.hiveSchemaName + "." + hadoopData.hiveTableName);
				return null;
			}
			final ExtendedHadoopData extendedHadoopData = new ExtendedHadoopData(jdbcData, connectionManager);

			template.query("describe formatted " + quoteIdentifier(hadoopData.hiveSchemaName) + "."
					+ quoteIdentifier(hadoopData.hiveTableName),
					new RowCallbackHandler() {

						private static final String LOCATION = "Location:";
						private static final String FIELD_DELIM = "field.delim";
						private static final String LINE_DELIM = "line.delim";
						private static final String NULL_FORMAT = "serialization.null.format";
						private static final String TRANSACTIONAL = "transactional";

						public void processRow(ResultSet rs) throws SQLException {
							int count = rs.getMetaData().getColumnCount();

							for (int i = 1; i <= count; i++) {
								String val = rs.getString(i);

								if (val == null || i == count) {
									continue;
								}

								String nextVal = rs.getString(i + 1);

								// if no next val, just skip
								if (nextVal == null) {
									continue;
								}

								// strip surrounding white space from the value
								nextVal = nextVal.trim();

								if (val.startsWith(LOCATION)) {
									extendedHadoopData.location = nextVal.replaceFirst(nameNode, "");
								} else if (val.startsWith(FIELD_DELIM)) {
									extendedHadoopData.fieldDelimiter = nextVal;
								} else if (val.startsWith(LINE_DELIM)) {
									extendedHadoopData.lineDelimiter = nextVal;
								} else if (val.startsWith(NULL_FORMAT)) {
									extendedHadoopData.null_format = nextVal;
								} else if (TRANSACTIONAL.equals(val.trim())) {
									extendedHadoopData.isTransactional = Boolean.parseBoolean(nextVal);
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

	/**
	 * Quotes a Hive identifier with backticks.
	 */
	private static String quoteIdentifier(String name) {
		return "`" + name.replace("`", "``") + "`";
	}

	/**
	 * Escapes a value for use inside a single-quoted HiveQL string literal.
	 */
	private static String escapeStringLiteral(String value) {
		return value.replace("\\", "\\\\").replace("'", "\\'");
	}

	protected class HadoopData {
		protected String hiveTableName;
		protected String hiveSchemaName;

		protected HadoopData(DirectiveParameterManager outputDataParamMgr) {
			hiveTableName = outputDataParamMgr.getParameterValueByType("JDBC.TABLENAME", "tablename");
			hiveSchemaName = outputDataParamMgr.getParameterValueByType("JDBC.OPTIONS", "schema");
		}
	}

	protected static class ExtendedHadoopData {

		private static final List<String> exceptionsList = createExceptionsList();

		// default values here, will be overwritten if needed
		protected String fieldDelimiter = "\\u0001";
		protected String lineDelimiter = "\\n";
		protected String location = "";
		protected String null_format = "\\\\N";
		protected boolean isTransactional = false;

		protected ExtendedHadoopData(JdbcData jdbcData, String connectionManager) {

			// connection managers in the exceptions list use a different
			// serialization.null.format value
			if(connectionManager != null && exceptionsList.contains(connectionManager.toUpperCase())) {
				this.null_format = "\\N";
			}
		}

		private static List<String> createExceptionsList() {

			List<String> exceptionsList = new ArrayList<>();
			exceptionsList.add("ORG.APACHE.SQOOP.TERADATA.TERADATACONNMANAGER");

			return exceptionsList;
		}

	}

	protected class TempData {
		protected String location;
		protected String fieldDelim = "||";
		protected String lineDelim = "\\n";
	}

	/**
	 * The name of the parameter under which the generated code is stored.
	 */
	private String _outputCodeGenParameter;
}
