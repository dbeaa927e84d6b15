/*
 * Builds a Sqoop export that copies data from a Hadoop location into a JDBC table, and hands it to
 * a shared GenerateOozieTask, which either generates workflow text or runs the step. initialize
 * reads the model's JDBC table-ref input and output, builds the Hadoop and JDBC descriptors, keeps
 * the output URI and initializes the Oozie task with both descriptors. It must run before execute
 * or the generate methods, because generateSqoop reads outputUri and oozieTask.jdbcData.
 * generateSqoop resolves the target table and sets up an options provider chosen by the JDBC
 * driver class. It then assembles one sqoop export command and its configuration into a single
 * action. A non-empty SQL_CODE model parameter makes execute pass null instead of generated
 * actions.
 */
package com.ralnoro.svcs.dm.batch.tasks.oozie;

import com.google.common.base.Strings;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.common.query.model.OozieWorkflowActionDto;
import com.ralnoro.svcs.common.query.model.OozieWorkflowSqoopActionDto;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.batch.ArchitectEngineException;
import com.ralnoro.svcs.dm.batch.DataDirectorException;
import com.ralnoro.svcs.dm.batch.service.BatchCodeGenTasklet;
import com.ralnoro.svcs.dm.batch.service.DirectiveParseContext;
import com.ralnoro.svcs.dm.batch.sqoop.ISqoopOptionsProvider;
import com.ralnoro.svcs.dm.batch.tasks.sqoop.SqoopOptionsProviderFactory;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;
import com.ralnoro.svcs.dm.hadoop.spi.service.IHadoopConfigurationService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.shared.util.IdentityUtils;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.batch.core.StepContribution;
import org.springframework.batch.core.scope.context.ChunkContext;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class GenerateSqoopExportTask implements BatchCodeGenTasklet, ApplicationContextAware {

	/**
	 * Model parameter key whose non-empty value sets bypassSQOOPGeneration during initialize.
	 */
	public static final String SQOOP_CODE = "SQL_CODE";
	private static final Logger log = LogManager.getLogger(GenerateSqoopExportTask.class);

	@Autowired
	protected IHadoopConfigurationService hadoopConfigService;

	// only used for getting logged on user
	@Autowired
	protected UserSessionFactory userSessionFactory;

	@Resource(name = "dmIdentityUtils")
	protected IdentityUtils identityUtils;

	// will be set from the application context.
	protected GenerateOozieTask oozieTask;

	/**
	 * Only initialize sets this to true, and nothing in this class sets it back to false.
	 */
	protected boolean bypassSQOOPGeneration = false;

	@Autowired
	private IObjectFactoryManager objectFactory;

	@Autowired
	private SqoopOptionsProviderFactory sqoopOptionsProviderFactory;

	/**
	 * Set by initialize from the output's URI; generateSqoop resolves the target Table from it.
	 */
	private String outputUri;

	@Override
	public void initialize(DirectiveParseContext ctx, Model model) {

		// parse first input parameter as hadoop location
		Input inData = ctx.getModelInputByType(model, "JDBC.DATA.TABLE_REF");
		if (inData == null) {
			// A missing output raises the same error code, so both cases look alike to callers
			// that check the code.
			throw new ArchitectEngineException("No input table defined for Copy Data from Hadoop", null, "MISSINGTABLEEXPORT");
		}
		DirectiveParameterManager inputDataParamMgr = new DirectiveParameterManager(inData.getParameters());
		// HadoopData is an inner class of GenerateOozieTask, so this needs the instance injected
		// by setApplicationContext.
		GenerateOozieTask.HadoopData hadoopData = oozieTask.new HadoopData(inputDataParamMgr);

		// parse second parameter as output table jdbc location
		Output output = ctx.getModelOutputByType(model, "JDBC.DATA.TABLE_REF");
		if (output == null) {
			throw new ArchitectEngineException("No output table defined for Copy Data from Hadoop", null, "MISSINGTABLEEXPORT");
		}
		DirectiveParameterManager outputDataParamMgr = new DirectiveParameterManager(output.getParameters());
		JdbcData jdbcData = new JdbcData(outputDataParamMgr, userSessionFactory.getLocalUser(), identityUtils);

		outputUri = output.getUri();

		// The Oozie task keeps jdbcData, which generateSqoop later reads as oozieTask.jdbcData.
		oozieTask.initialize(ctx, model, jdbcData, hadoopData);

		DirectiveParameterManager modelParams = new DirectiveParameterManager(model.getParameters());
		String strSourceCode = modelParams.getParameterValue(GenerateSqoopExportTask.SQOOP_CODE);
		// Both null and "" leave the flag unchanged, so generation still happens.
		if (!Strings.isNullOrEmpty(strSourceCode)) {
			bypassSQOOPGeneration = true;
			log.debug("Found source code parameter, setting bypassSQOOPGeneration to true");
		}

	}

	/**
	 * Generate the sqoop actions. Config and CLI dependant on hadoop options and properties plus sqoop options provider.
	 */
	protected List<OozieWorkflowActionDto> generateSqoop() throws DataDirectorException {

		// determine target table.
		Table outputTable = objectFactory.getObjectByPath(outputUri, Table.class);

		// get the active sqoop options provider
		ISqoopOptionsProvider activeOptionsProvider = sqoopOptionsProviderFactory.create(oozieTask.jdbcData.jdbcDriverClass);

		// An empty predicate list is passed to the provider.
		List<Predicate> predicates = new ArrayList<Predicate>();

		// initialize the active provider
		activeOptionsProvider.initialize(outputTable, null, predicates, oozieTask.jdbcData, null);

		GenerateOozieTask.ExtendedHadoopData extendedHadoopData = oozieTask.getExtendedHadoopData(oozieTask.jdbcData, activeOptionsProvider
				.getConnectionManagerClass());

		GenerateOozieTask.TempData tempData = null;

		// Temp data is fetched only when there is no extended Hadoop data, so at most one of the
		// two branches below supplies the export directory and delimiters.
		if (extendedHadoopData == null) {
			tempData = oozieTask.getTempData();
		}

		List<String> sqoop = new ArrayList<String>();

		// append command
		sqoop.add("export");

		// append connection information
		sqoop.add("--connect");
		sqoop.add(activeOptionsProvider.getConnectString());

		List<String> commonArgs = oozieTask.getCommonSqoopArgs();

		for (int i = 0; i < commonArgs.size(); i++) {
			String arg = commonArgs.get(i);
			sqoop.add(arg);
		}

		// get the table name from active provider
		sqoop.add("--table");
		sqoop.add(activeOptionsProvider.getTableName());

		sqoop.add("--export-dir");

		String fd = null;
		String line = null;

		if (extendedHadoopData != null) {
			String location = extendedHadoopData.isTransactional ? extendedHadoopData.location + "/*" : extendedHadoopData.location;
			sqoop.add(location);

			fd = extendedHadoopData.fieldDelimiter != null && extendedHadoopData.fieldDelimiter.startsWith("\\u") ? extendedHadoopData.fieldDelimiter
					.replace("\\u", "\\")
					: extendedHadoopData.fieldDelimiter;
			line = extendedHadoopData.lineDelimiter;
		}

		if (tempData != null) {
			sqoop.add(tempData.location);

			fd = tempData.fieldDelim;
			line = tempData.lineDelim;
		}
		
		final String singleQuote = "'";
		// Only extended Hadoop data can supply a null format, and its quoted token is used for all
		// four null options, so a null format of \N becomes '\N' for each.
		if (extendedHadoopData != null && StringUtils.isNotEmpty(extendedHadoopData.null_format)) {
			String nullIndicatorToken = singleQuote + extendedHadoopData.null_format + singleQuote;
			sqoop.add("--input-null-string");
			sqoop.add(nullIndicatorToken);
			sqoop.add("--input-null-non-string");
			sqoop.add(nullIndicatorToken);
			sqoop.add("--null-string");
			sqoop.add(nullIndicatorToken);
			sqoop.add("--null-non-string");
			sqoop.add(nullIndicatorToken);
		}

		sqoop.add("--fields-terminated-by");
		// Each delimiter is wrapped in single quotes, so a comma is passed as ','.
		sqoop.add(singleQuote + fd + singleQuote);

		sqoop.add("--input-lines-terminated-by");
		sqoop.add(singleQuote + line + singleQuote);

		if (activeOptionsProvider.getDriverClass() != null) {
			sqoop.add("--driver");
			sqoop.add(activeOptionsProvider.getDriverClass());
		}

		// An empty connection manager class is treated like null and adds no option.
		if (activeOptionsProvider.getConnectionManagerClass() != null && activeOptionsProvider.getConnectionManagerClass().length() > 0) {
			sqoop.add("--connection-manager");
			sqoop.add(activeOptionsProvider.getConnectionManagerClass());
		}

		// add any connection-specific options to the end of the command
		Map<String, String> connectionManagerOptions = activeOptionsProvider.getConnectionManagerOptions();
		if (connectionManagerOptions != null && connectionManagerOptions.size() > 0) {
			// Everything after the bare -- separator is sent to the connection manager, and each
			// key gets a -- prefix, so key schema with value dbo becomes --schema dbo.
			sqoop.add("--");
			for (Map.Entry<String, String> entry : connectionManagerOptions.entrySet()) {
				sqoop.add("--" + entry.getKey());
				sqoop.add(entry.getValue());
			}
		}

		// join sqoop arguments into a single command
		StringBuffer cmd = new StringBuffer();
		// Each argument, the last one included, is followed by a space, so the command ends with a
		// trailing space.
		for (String arg : sqoop) {
			cmd.append(arg).append(" ");
		}

		OozieWorkflowSqoopActionDto ret = new OozieWorkflowSqoopActionDto();
		ret.setName("sqoop");
		// Double quotes are replaced with the #quot; marker; generateCodeOnly turns them back into
		// quotes.
		ret.setSqoopCommand(cmd.toString().replace("\"", "#quot;"));

		Map<String, String> configOptions = oozieTask.getCommonConfigurationOptions();

		ret.setConfiguration(configOptions);

		if (activeOptionsProvider.getCustomOptions() != null) {
			// Custom provider options are merged into the common configuration map, and they
			// replace common values that have the same key.
			configOptions.putAll(activeOptionsProvider.getCustomOptions());
		}

		return Collections.singletonList((OozieWorkflowActionDto) ret);
	}

	@Override
	public RepeatStatus execute(StepContribution step, ChunkContext chunk) throws Exception {
		// When bypassed, null is passed in place of a generated action list.
		return oozieTask.execute(chunk, bypassSQOOPGeneration ? null : generateSqoop(), null);
	}

	@Override
	public void setApplicationContext(ApplicationContext appContext) throws BeansException {
		// The Oozie task is looked up by type from the context, which must happen before
		// initialize uses it.
		oozieTask = appContext.getBean(GenerateOozieTask.class);
	}

	@Override
	public String generateCodeOnly() throws DataDirectorException {
		// Restores the double quotes that generateSqoop encoded, so the returned workflow text
		// contains real quotes.
		return oozieTask.generateOozie(generateSqoop()).replace("#quot;", "\"");
	}

	@Override
	public Map<String, String> generateCodesOnly() throws AbstractDataDirectorException {
		Map<String, String> codes = new HashMap<String, String>();
		// Returns a single entry under the key CODE.
		codes.put("CODE", generateCodeOnly());
		return codes;
	}

}
