/*
 * Fills a template context for a job that runs a Sqoop command: document header, footer and
 * properties, job settings, libname statements, connection and workflow values, and finally the
 * command text. For an import action, the SQL comes from the code generation service bean in the
 * Spring context, and the tool name and query are single-quoted into a sqoop command line. The
 * first optional parameter must be an AbstractRenderingUtil, which renders every other piece.
 */
package com.ralnoro.svcs.common.query.generation.sql;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.generation.CodeGeneratorInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperInterface;
import com.ralnoro.svcs.common.query.generation.generators.AbstractRenderingUtil;
import com.ralnoro.svcs.common.query.generation.services.CodeGenerationServiceInterface;
import com.ralnoro.svcs.common.query.generation.services.TemplateContextInterface;
import com.ralnoro.svcs.common.query.model.ActionDtoInterface;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.DataSelectionDto;
import com.ralnoro.svcs.common.query.model.DocumentDto;
import com.ralnoro.svcs.common.query.model.JobSettingsDto;
import com.ralnoro.svcs.common.query.model.SASCcLtLineUtils;
import com.ralnoro.svcs.common.query.model.SasLibrefDto;
import com.ralnoro.svcs.common.query.model.SqoopCommandDto;
import com.ralnoro.svcs.common.query.model.SqoopDto;
import com.ralnoro.svcs.common.query.model.SqoopImportDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;
import com.ralnoro.svcs.common.query.response.GenServiceResponseDto;

import java.io.StringWriter;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

public class SqoopCommandContextHelper implements ContextHelperInterface {

	/**
	 * Injected by Spring; generateQueryCode checks it and throws IllegalStateException when it is
	 * absent, and only import actions reach that call.
	 */
	@Autowired
	private ApplicationContext appContext;

	@Override
	public void populateContext(TemplateContextInterface templateContext, CodeGeneratorInterface codeGenerator,
			ClientGenerationWrapperDto codeGenWrapper, Object... parms) throws ServiceException {

		AbstractRenderingUtil renderingUtil = (AbstractRenderingUtil) parms[0];
		String nl = SASCcLtLineUtils.getNewLine();
		templateContext.put("cg", codeGenerator);

		ActionDtoInterface actionDto = codeGenWrapper.getActionDto();
		templateContext.put("upload", actionDto);

		// The action is cast to DocumentDto without a type check, so every action passed here must
		// be one. Header, footer and properties are put only when they render non-empty, which
		// leaves those variables undefined otherwise.
		String docHeader = renderingUtil.renderCommentSection(((DocumentDto) actionDto).getDocumentHeader());
		if (!docHeader.isEmpty()) {
			templateContext.put("documentHeader", docHeader);
		}

		String docFooter = renderingUtil.renderCommentSection(((DocumentDto) actionDto).getDocumentFooter());
		if (!docFooter.isEmpty()) {
			templateContext.put("documentFooter", docFooter);
		}

		String docProps = renderingUtil.renderDocumentProperties(((DocumentDto) actionDto).getDocumentProperties());
		if (!docProps.isEmpty()) {
			templateContext.put("documentProperties", docProps);
		}

		if (actionDto instanceof SqoopDto) {
			SqoopDto sqoopDto = (SqoopDto) actionDto;
			JobSettingsDto jobSettings = sqoopDto.getJobSettings();
			// A missing job settings object passes null to each render call instead of failing
			// here.
			String sasOptions = renderingUtil.renderSasOptions(jobSettings == null ? null : jobSettings.getSasOptions());
			templateContext.put("sasOptions", sasOptions);
			String environmentSettings = renderingUtil.renderJobEnvironmentSettings(jobSettings == null ? null : jobSettings
					.getHostEnvironmentVars());
			templateContext.put("environmentSettings", environmentSettings);
			String macroConstants = renderingUtil.renderJobConstants(jobSettings == null ? null : jobSettings.getSasMacros());
			templateContext.put("macroConstants", macroConstants);

			List<SasLibrefDto> librefDtos = sqoopDto.getLibrefDtos();
			// A null list leaves librefs unset, and null entries and null rendered statements are
			// skipped. Each kept statement becomes one line, indented four spaces and ended with a
			// semicolon and the platform newline, so two librefs give two such lines.
			if (librefDtos != null) {
				StringWriter librefs = new StringWriter();
				for (SasLibrefDto librefDto : librefDtos) {
					if (librefDto == null) {
						continue;
					}
					String libref = renderingUtil.renderLibnameStatement(librefDto.getLibref(), librefDto.getEngine(), librefDto.getClear(),
							librefDto.getLibrefOptions());
					if (libref != null) {
						librefs.append("    ").append(libref).append(";" + nl);
					}
				}
				templateContext.put("librefs", librefs.toString());
			}

			templateContext.put("databaseUserName", sqoopDto.getDatabaseUserName());
			templateContext.put("databasePassword", sqoopDto.getDatabasePassword());
			templateContext.put("hadoopUserName", sqoopDto.getHadoopUserName());
			templateContext.put("hadoopPassword", sqoopDto.getHadoopPassword());
			templateContext.put("oozieUrl", sqoopDto.getOozieUrl());
			templateContext.put("nameNode", sqoopDto.getNameNode());
			templateContext.put("jobTracker", sqoopDto.getJobTracker());
			templateContext.put("wfHdfsPath", sqoopDto.getWfHdfsPath());
			templateContext.put("workFlow", sqoopDto.getWorkFlow());
			// Boolean.valueOf gives the template a Boolean object for the flag.
			templateContext.put("deleteWf", Boolean.valueOf(sqoopDto.getDeleteWf()));
		}

		// A command action supplies its own text and an import action builds one; for example,
		// tool import and query select 1 give sqoop 'import' --query 'select 1'. Any other action
		// falls back to its toString.
		if (actionDto instanceof SqoopCommandDto) {
			templateContext.put("command", ((SqoopCommandDto) actionDto).getCommand());
		} else if (actionDto instanceof SqoopImportDto) {
			SqoopImportDto sqoopImport = (SqoopImportDto) actionDto;
			String code = generateQueryCode(sqoopImport.getQueryCommunicationDto(), sqoopImport.getQuery());
			String sqoopTool = sqoopImport.getSqoopTool();
			String command = "sqoop " + quoteArgument(sqoopTool) + " " + "--query" + " " + quoteArgument(code);
			templateContext.put("command", command);
		} else {
			templateContext.put("command", actionDto.toString());
		}
	}

	/**
	 * Wraps a value in single quotes so that it is passed to the shell as one literal argument.
	 *
	 * @param value
	 *            the argument value
	 * @return the quoted argument
	 */
	private static String quoteArgument(String value) {
		// Each embedded quote becomes quote, backslash, quote, quote, which closes the quoted
		// text, adds an escaped quote and reopens it, so it's becomes 'it'\''s'. String.valueOf
		// turns null into the text null.
		return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
	}

	/**
	 * Generate query code for sqoop:import.
	 *
	 * @param queryCommunicationDto
	 *            The communications settings that will be used for the code generation jobs
	 * @param queryDto
	 *            The query to generate SQL for
	 * @return The generated SQL code, or null if no response was generated
	 * @throws ServiceException
	 *             If the code generation cannot be completed
	 */
	protected String generateQueryCode(CommunicationDtoInterface queryCommunicationDto, DataSelectionDto queryDto)
			throws ServiceException {

		// The wrapper is built from scratch with only the communication settings and the query,
		// and with formatting turned off.
		ClientGenerationWrapperDto generationWrapperDto = new ClientGenerationWrapperDto();
		generationWrapperDto.setCommunicationDto(queryCommunicationDto);
		generationWrapperDto.setActionDto(queryDto);
		// the query code should not be formatted because it will appear on one line with the sqoop command
		generationWrapperDto.setFormatCode(false);

		if (appContext == null) {
			throw new IllegalStateException(
					"The ApplicationContext bean was not loaded properly by the Spring application framework.");
		}
		// The service is looked up by the bean name cqsCodeGenerationService on every call; if no
		// such bean exists, the Spring lookup throws.
		CodeGenerationServiceInterface generationService = appContext.getBean("cqsCodeGenerationService",
				CodeGenerationServiceInterface.class);

		GenServiceResponseDto genQuery = generationService.generateCode(generationWrapperDto);
		String code = null;
		// A null response makes this method return null.
		if (genQuery != null) {
			code = genQuery.getQueryCode();
		}

		return code;
	}
}
