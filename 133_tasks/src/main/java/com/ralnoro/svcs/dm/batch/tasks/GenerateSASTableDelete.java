package com.ralnoro.svcs.dm.batch.tasks;

import com.google.common.base.Strings;
import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.model.ProcDataSetsDto;
import com.ralnoro.svcs.common.query.model.SasLibrefDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.common.query.model.WorkUnitDto;
import com.ralnoro.svcs.common.query.response.GenServiceResponseDto;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.InputOutputType;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.StepExecution;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;

/**
 * Code generation class for proc datasets based delete statements.
 *
 */
public class GenerateSASTableDelete extends AbstractCQSSASCodeGenerationTask {

	public static final String ID = GenerateSASTableDelete.class.getName();

	protected static final String RESPONSE_QUERY_CODE_SEPARATOR = "\n";

	protected static final String OK_RESPONSE_STATUS_CODE = "OK";

	public GenerateSASTableDelete() {
		super();
	}

	/**
	 * Work units build up across preGenerate calls on the same instance. Nothing in this class
	 * clears the list.
	 */
	protected List<WorkUnitDto> units  = new ArrayList<WorkUnitDto>();

	@Override
	public RepeatStatus preGenerate(StepContext stepContext)
			throws AbstractDataDirectorException {

		// With no model, the exit status is FAILED while the repeat status stays FINISHED. No
		// units are built, so generate writes an empty string.
		if (null == this._model) {
			_logger.info("No model to generate, exiting");
			if (stepContext != null) {
				StepExecution stepExecution = stepContext.getStepExecution();
				if (stepExecution != null) {
					ExitStatus returnStatus  = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation Failed, no model specified.");
					stepExecution.setExitStatus(returnStatus);
				}
			}
			return RepeatStatus.FINISHED;
		}

		List<SasLibrefDto> libraries = new ArrayList<SasLibrefDto>();

		// Tables queued for deletion on the context come first, then the model's
		// SAS.DATA.TABLE_REF inputs.
		List<InputOutputType> inputDataList = this._parseCtx.getTablesToDelete();
		if (inputDataList == null) {
			inputDataList = new ArrayList<InputOutputType>();
		}

		List<Input> stepInputs = this._parseCtx.getModelInputsByType(this._model,
				"SAS.DATA.TABLE_REF");
		if (stepInputs != null) {
			inputDataList.addAll(stepInputs);
		}

		if (!inputDataList.isEmpty()) {

			for (InputOutputType input : inputDataList) {
				// Null entries are skipped and produce no work unit.
				if (null != input) {
					WorkUnitDto unit = new WorkUnitDto();
					setupWorkUnit(unit);
					String header = this._parseCtx.getDocumentationHeader("Generate SAS Table Delete", this._model);

					unit.setDocumentHeader(header);
					String footer = this._parseCtx.getDocumentationFooter("Generate SAS Table Delete", this._model);
					unit.setDocumentFooter(footer);

					// call the parent preGenerate to establish the server definitions in DTO form.
					super.preGenerate(stepContext);

					// create the the libref and table for output
					List<SasLibrefDto> libs = new ArrayList<SasLibrefDto>();

					TableDto inputDto = getInputTableDTO(libs, input);

					DirectiveParameterManager inputDataParamMgr = new DirectiveParameterManager(input.getParameters());
					// reuse a libref already assigned by an earlier work unit
					SasLibrefDto sasLibref = getLibrefDTO(getInputLibref(input), inputDataParamMgr, libs, false);
					// Equality here is SasLibrefDto.equals. The first unit that uses a libref
					// carries its definition, so it is assigned once. Later units reuse the stored
					// instance and carry no libref DTOs.
					if(!libraries.contains(sasLibref)){
						libs.add(sasLibref);
						unit.setLibrefDtos(libs);
						libraries.add(sasLibref);
					}else{
						sasLibref = libraries.get(libraries.indexOf(sasLibref));
					}

					// nolist and nowarn are bare flags with empty values. memtype (data view)
					// limits the delete to data sets and views with the table's name.
					Properties procDatasetsOptions = new Properties();
					procDatasetsOptions.put("nolist", "");
					procDatasetsOptions.put("nowarn", "");
					procDatasetsOptions.put("memtype", "(data view)");

					// A null action leaves the builder's action unset.
					ProcDataSetsDto procDataSetsDto = createProcDatasetsDto(sasLibref, inputDto, procDatasetsOptions, null);
					unit.setProcDataSetsDto(procDataSetsDto);
					units.add(unit);
				}
			}
		}

		return RepeatStatus.FINISHED;
	}

	@Override
	public String generateCodeOnly()  throws AbstractDataDirectorException {
		return "";
	}
	/**
	 * Sends each unit separately through the shared wrapper. The first failure stops the loop with
	 * FAILED, and no key is written, so code from earlier units is dropped. An exception or a
	 * non-OK status also marks the step terminate-only; a null response does not.
	 */
	public RepeatStatus generate(StepContext stepContext) {

		RepeatStatus returnValue = RepeatStatus.FINISHED;

		_logger.trace("Enter generate() for " + ID);

		StringBuilder sb = new StringBuilder();


		for (WorkUnitDto unit : units) {
			// The wrapper comes from the parent preGenerate. Its action is replaced for every
			// unit.
			this._generationWrapperDto.setActionDto(unit);

			// generate the code for this flow.
			GenServiceResponseDto response = null;

			try {
				response = this._codeGenService.generateCode(_generationWrapperDto);
			} catch (ServiceException ex) {
				_logger.error("Error generating code", ex);
				ExitStatus returnStatus  = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation failed: " + ex.getLocalizedMessage());

				StepExecution stepExecution = stepContext.getStepExecution();
				stepExecution.setExitStatus(returnStatus);
				stepExecution.setTerminateOnly();

				return returnValue;
			}

			// log and emit the generated code
			if (null != response) {

				String output = response.getQueryCode();
				String respStatusCode = response.getResponseStatusCode();

				// The status is compared with "OK" ignoring case.
				if (OK_RESPONSE_STATUS_CODE.equalsIgnoreCase(respStatusCode)) {

					_logger.debug("Generation Status=" + respStatusCode);
					_logger.trace("Generation Status Text=" + response.getResponseStatusText());
					_logger.trace("Generation Error Text=" + response.getErrorMessage());

					// put the generated code in the outbound parameter
					_logger.trace("Generated Code: \n" + output);
					// Every chunk ends with a newline. For units "A" and "B" the result is
					// "A\nB\n".
					sb.append(output).append(RESPONSE_QUERY_CODE_SEPARATOR);

				} else {

					_logger.error("Generation Status=" + respStatusCode);
					_logger.error("Generation Status Text=" + response.getResponseStatusText());
					_logger.error("Generation Error Text=" + response.getErrorMessage());
					ExitStatus returnStatus  = new ExitStatus(ExitStatus.FAILED.getExitCode(),
							"Generation failed: " + response.getErrorMessage());

					StepExecution stepExecution = stepContext.getStepExecution();
					stepExecution.setExitStatus(returnStatus);
					stepExecution.setTerminateOnly();

					return returnValue;
				}
			} else {
				_logger.error("Generation Response is null");
				ExitStatus returnStatus  = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation failed, no response.");
				stepContext.getStepExecution().setExitStatus(returnStatus);

				return returnValue;
			}

		}

		// the name of the output parameter related to generated code
		String key = this._outputCodeGenParameter;
		// With no units, the key is set to an empty string.
		stepContext.getStepExecution().getExecutionContext().put(key, sb.toString());
		_logger.trace("Set key=" + key);

		return returnValue;
	}


	/**
	 * Create a ProcDataSetsDto DTO object related to library, data set, and interesting
	 * libref/data set options.
	 *
	 * @param sasLib	the SasLibrefDto to use to create the ProcDataSetsDto
	 * @param outputTableDTO	the TableDto to be used when creating the ProcDataSetsDto
	 * @param procDatasetsOptions	the options to be set for this instance of proc datasets
	 * @param action	the intial action to perform
	 * @return a newly defined and configured ProcDataSetsDto object.
	 */
	@Override
	protected ProcDataSetsDto createProcDatasetsDto(SasLibrefDto sasLib, TableDto outputTableDTO, Properties procDatasetsOptions, String action) {
		//set the action
		ProcDataSetsDto.Builder builder = this._objectFactoryUtil.createProcDataSetsDtoBuilder(sasLib, outputTableDTO);
		builder.configOptions(procDatasetsOptions);

		if (!Strings.isNullOrEmpty(action)) {
			builder.action(action);
		}

		return this._objectFactoryUtil.build(builder);
	}


	/**
	 * Reads the libref of the supplied Input.
	 *
	 * @param input	the Input object from the Model containing information
	 * 				related to the table/libref
	 * @return the libref parameter value of the modeled Input.
	 */
	protected String getInputLibref(InputOutputType input) {
		DirectiveParameterManager inputDataParamMgr = this._objectFactoryUtil.createDirectiveParameterManager(input.getParameters());
		return getInputLibref(inputDataParamMgr);
	}

	private String getInputLibref(
			DirectiveParameterManager inputDataParamMgr) {
		return inputDataParamMgr.getParameterValueByType("SAS.LIBREF", "libref");
	}


	/**
	 * Builds the table DTO for a delete input. The libref's "schema" option, when present, becomes
	 * the schema name.
	 */
	protected TableDto getInputTableDTO(List<SasLibrefDto> librefDTOList, InputOutputType input) {
		TableDto returnValue = null;

		DirectiveParameterManager inputDataParamMgr = this._objectFactoryUtil.createDirectiveParameterManager(input.getParameters());

		String libref = getInputLibref(inputDataParamMgr);
		SasLibrefDto inputTableLibraryDTO = getLibrefDTO(libref, inputDataParamMgr, librefDTOList, false);
		if (null != inputTableLibraryDTO) {
			inputTableLibraryDTO.setSchemaName(inputTableLibraryDTO.getLibrefOptions().getProperty("schema"));
		}

		String inputTableName = inputDataParamMgr.getParameterValueByType("SAS.TABLENAME", "tablename");

		// Input TableDto
		TableDto.Builder builder = this._objectFactoryUtil.createTableDtoBuilder(inputTableName, inputTableLibraryDTO);
		returnValue = this._objectFactoryUtil.build(builder);

		return returnValue;
	}
}
