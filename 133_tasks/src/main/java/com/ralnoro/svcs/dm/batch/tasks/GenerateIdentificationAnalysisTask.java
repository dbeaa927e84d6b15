/*
 * Generates SAS code that adds identification-analysis columns while copying a SAS input table to
 * an output table. preGenerate runs the base pre-generation, then stops with a FAILED status when
 * there is no model or the Embedded Process is not enabled. Otherwise it builds a data selection
 * in one of two ways. It emits one "identify" DQ function per IdentificationAnalysis predicate on
 * the model's columns, or, when the model lists no columns, it passes through the columns named by
 * SAS.COLUMN_NAME parameters. The selection, libref list, a PROC DATASETS step and a DQ locale are
 * then attached to the shared work-unit DTO. getOutputTableDTO resolves the output table and falls
 * back to the input library when no output libref is given.
 */
package com.ralnoro.svcs.dm.batch.tasks;

import com.google.common.base.Strings;
import com.ralnoro.svcs.common.query.model.ColumnDto;
import com.ralnoro.svcs.common.query.model.DQDto;
import com.ralnoro.svcs.common.query.model.DataItemDto;
import com.ralnoro.svcs.common.query.model.DqFunctionDto;
import com.ralnoro.svcs.common.query.model.ExpressionDtoInterface;
import com.ralnoro.svcs.common.query.model.ProcDataSetsDto;
import com.ralnoro.svcs.common.query.model.SasLibrefDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;

/**
 * The GenerateIdentificationAnalysisTask generates a column identifying
 * data.
 *
 */
public class GenerateIdentificationAnalysisTask extends AbstractCQSSASCodeGenerationTask {

	 /**
	  * Output length given to every identify function, passed as a string.
	  */
	 private static final String ID_ANALYSIS_COLUMN_WIDTH = "256";

	 public static String ID = GenerateIdentificationAnalysisTask.class.getName();

	 private static final String TRANSFORMATION_DISPLAY_NAME = "Identification Analysis";

	 @Override
	  public RepeatStatus preGenerate(final StepContext stepContext)
	      throws AbstractDataDirectorException {
	    super.preGenerate(stepContext);

	    // Besides the FAILED exit status, setTerminateOnly asks Spring Batch to stop the job after
	    // this step.
	    if (null == _model) {
	      _logger.info("No model to generate, exiting");
	      ExitStatus returnStatus = new ExitStatus(
	          ExitStatus.FAILED.getExitCode(),
	          "Generation Failed, no model specified.");
	      stepContext.getStepExecution().setExitStatus(returnStatus);
	      stepContext.getStepExecution().setTerminateOnly();
	      return RepeatStatus.FINISHED;
	    }
	    // Generation fails if EP is not enabled.
	    boolean bEPEnabled;
	    	bEPEnabled = isEPEnabled();

	    // A user-facing message is stored under the model's log parameter name in the step
	    // context. FAILED is set on both the step and the job, so the job's outcome shows the
	    // cause.
	    if (!bEPEnabled){
	    	_logger.info("EP Not enabled, exiting");
	    	String logParameterName = getLogParameterName(_model);
	    	stepContext.getStepExecution().getExecutionContext().put(logParameterName,
	    		"SAS code generation failed, SAS Embedded Process is not installed or not available on the Hadoop cluster.");
	    	ExitStatus returnStatus = new ExitStatus(
	    		ExitStatus.FAILED.getExitCode(),
	        "Generation Failed, no SAS EP enabled.");
	    	stepContext.getStepExecution().setExitStatus(returnStatus);
	    	stepContext.getStepExecution().getJobExecution().setExitStatus(returnStatus);
	    	stepContext.getStepExecution().setTerminateOnly();
	    	return RepeatStatus.FINISHED;

	    }
	    else {
	    	_logger.info("EP enabled, generating code");

	    	// The header and footer are set only on the enabled path, since both failure branches
	    	// have already returned.
	    	String header = _parseCtx.getDocumentationHeader(TRANSFORMATION_DISPLAY_NAME, _model);
	    	_codeGenerationWorkUnitDTO.setDocumentHeader(header);
	    	String footer = _parseCtx.getDocumentationFooter(TRANSFORMATION_DISPLAY_NAME, _model);
	        _codeGenerationWorkUnitDTO.setDocumentFooter(footer);

	    }

	    //
	    // Construct QueryBuilder select clause
	    //
	    List<SasLibrefDto> librefDTOList = _codeGenerationWorkUnitDTO.getLibrefDtos();
	    // Librefs already gathered on the work unit are reused. The list is passed to the libref
	    // lookups and stored back on the work unit at the end.
	    if (null == librefDTOList) {
	    	librefDTOList = new ArrayList<SasLibrefDto>();
	    }

	    Input inData = _parseCtx.getModelInputByType(_model, "SAS.DATA.TABLE_REF");
	    DirectiveParameterManager inputDataParamMgr = new DirectiveParameterManager(inData.getParameters());

	    String inputTableLibref = inputDataParamMgr.getParameterValueByType("SAS.LIBREF", "libref");

	    String inputTableName = inputDataParamMgr.getParameterValueByType("SAS.TABLENAME", "tablename");
	    // Starts empty. Each IdentificationAnalysis predicate overwrites it, so the last one
	    // processed supplies the locale for the DQ settings, and it stays "" when there is none.
	    String locale="";

	    SasLibrefDto inputTableLibraryDTO = getLibrefDTO(
	      inputTableLibref, inputDataParamMgr, librefDTOList);
	    TableDto inputTableDTO = new TableDto.Builder(inputTableName, inputTableLibraryDTO).build();

	    // Resolved by the override below, which may share the input table's library.
	    TableDto outputTableDTO = getOutputTableDTO(librefDTOList,inputTableLibref, inputTableLibraryDTO);

	    // Add the output table
	    dataSelectionDTO.setOutTable(outputTableDTO);



	    List<DataItemDto> dataItems = new ArrayList<DataItemDto>();
	    dataSelectionDTO.setSelectedDataItems(dataItems);


	    List<Column> columnObjects = _model.getColumns();
	    // A non-empty column list produces only the DQ output columns. The pass-through branch
	    // below runs only when the model has no columns.
	    if( columnObjects.size() > 0 ){
	      //
	      // columnObjects includes what have to be generated. Columns that have no specified predicates are skipped.
	      //
	      for(Column col:columnObjects) {

	        ColumnDto outputColumnDTO = new ColumnDto.Builder(col.getLabel(),col.getName(), outputTableDTO).build();
	        if(!Strings.isNullOrEmpty(col.getType())){
	          outputColumnDTO.setTypeName(col.getType());
	        }
	        List<Predicate> preds = col.getPredicates();
	        // Columns without predicates add no data item and are not written.
	        if(null == preds || preds.size() <= 0){
	          continue;
	        }

	        for(Predicate p:col.getPredicates()) {

	          String predicateType = p.getType();

	          // The type match ignores case. Other predicate types are logged as errors and
	          // skipped without failing the step.
	          if (predicateType.equalsIgnoreCase("IdentificationAnalysis")){


	          String inputColumnName = null;

	          DirectiveParameterManager predDirParamMgr =
	            new DirectiveParameterManager(p.getParameters());

	          String inputColumnURI = predDirParamMgr.getParameterValue("resourceURI");
	          // The input column name comes from a resource URI whose parsed type is "Column". If
	          // the URI is missing or of another type, the name stays null and the input ColumnDto
	          // is built with null names.
	          if (null != inputColumnURI && inputColumnURI.length() > 0) {
	            IResourcePath cPath = ResourcePath.parse(inputColumnURI);
	            if ("Column".equals(cPath.getType())) {
	              inputColumnName = cPath.getName();
	            }
	          }

	          ColumnDto inputColumnDTO = new ColumnDto.Builder(inputColumnName, inputColumnName, inputTableDTO).build();

	        	locale = predDirParamMgr.getParameterValue("locale");
	        	String definition = predDirParamMgr.getParameterValue("definition");

	        	// Applies identify with the predicate's definition to the input column, writing a
	        	// result of width 256 into the model column's output ColumnDto.
	        	ExpressionDtoInterface idExpr = new DqFunctionDto.Builder("identify")
	          .definition(definition)
	           .inColumn(inputColumnDTO)

	          .outColumn(outputColumnDTO)
	        	.outLen(ID_ANALYSIS_COLUMN_WIDTH)
	          .build();

	        	DataItemDto dqIdentify = new DataItemDto.Builder(idExpr).build();

	          dataItems.add(dqIdentify);
	        } else {
	        	_logger.error("GenerateIdentificationAnalysisTask encountered unknown predicate type: " + predicateType);
	        }
	        }
	      }
	    }
	    else{
	      //
	      // We have a query that is to be built implicitly from the selected columns.
	      //

	      Properties selectedColumnKeyNameMappings = _modelParameters.getParametersAsProperties("SAS.COLUMN_NAME");
	      // Reached only when the model lists no columns, so the output copies the selected input
	      // columns unchanged.
	      int iSelectedColumns=selectedColumnKeyNameMappings.size();
	      if (iSelectedColumns > 0){

	        // Properties has no order, so keys are sorted by the number they end in to make the
	        // column order stable. For example, "col1", "col2", "col10" in that order.
	        List<String> selectedColumnKeysSorted = new ArrayList<String>(selectedColumnKeyNameMappings.stringPropertyNames());
	        sortColumnKeys(selectedColumnKeysSorted);

	        for(String key: selectedColumnKeysSorted) {

	          String columnName = selectedColumnKeyNameMappings.getProperty(key);

	          // The parameter value serves as both label and name, and the column is read from the
	          // input table.
	          ColumnDto selectedColumnDTO = new ColumnDto.Builder(columnName, columnName, inputTableDTO).build();
	          DataItemDto di = new DataItemDto.Builder(selectedColumnDTO).build();
	          dataItems.add(di);
	        }
	      }
	    }

	    //
	    // Options for the PROC DATASETS step on the output table
	    //

	    Properties configOptions = new Properties();
	        // These options are handed to the PROC DATASETS step for the output table: nolist and
	        // nowarn with empty values, and memtype "(data view)".
	        configOptions.put("nolist", "");
	        configOptions.put("nowarn", "");
			configOptions.put("memtype", "(data view)");

	    // The cast holds because getOutputTableDTO always builds the table with a SasLibrefDto
	    // schema, possibly null.
	    ProcDataSetsDto procDataSetsDto = new ProcDataSetsDto.Builder((SasLibrefDto) outputTableDTO.getSchema(), outputTableDTO)
	    .configOptions(configOptions)
	    .build();
	    _codeGenerationWorkUnitDTO.setProcDataSetsDto(procDataSetsDto);

	    _codeGenerationWorkUnitDTO.setDataSelectionDto(dataSelectionDTO);
	    _codeGenerationWorkUnitDTO.setLibrefDtos(librefDTOList);
	    dataSelectionDTO.setInTable(inputTableDTO);


	    // Carries the locale left by the last IdentificationAnalysis predicate, or "" when there
	    // was none.
	    DQDto dqDTO = new DQDto.Builder()
	    				.locale(locale)
	    				.build();

	    dataSelectionDTO.setDq(dqDTO);
	    _codeGenerationWorkUnitDTO.setOutTable(outputTableDTO);



	    return RepeatStatus.FINISHED;
	  }


		@Override
		protected TableDto getOutputTableDTO(List<SasLibrefDto> librefDTOList, String inputTableLibref,
				SasLibrefDto inputTableLibraryDTO) {
	   	 	// The output side is read from the model's SAS table-reference output, in the same way
	   	 	// as the input.
	   	 	Output outData = _parseCtx.getModelOutputByType(_model, "SAS.DATA.TABLE_REF");
	    	DirectiveParameterManager outputDataParamMgr =
	    			new DirectiveParameterManager(outData.getParameters());
	    	String outputTableLibref = outputDataParamMgr.getParameterValueByType("SAS.LIBREF","libref");
	    	String outputTableName =   outputDataParamMgr.getParameterValueByType("SAS.TABLENAME","tablename");


	    	SasLibrefDto outputTableLibraryDTO = null;
	    	// An explicit output libref is resolved on its own, and the shared list is passed
	    	// along with it. Without one the input library is reused, so input libref "work" with
	    	// an empty output libref puts the output table in "work".
	    	if (!Strings.isNullOrEmpty(outputTableLibref)) {
	    		outputTableLibraryDTO = getLibrefDTO(
	  	   	             outputTableLibref, outputDataParamMgr, librefDTOList);
	    	} else {
	    		outputTableLibref = inputTableLibref;

	    		if(null != inputTableLibraryDTO){
	    			outputTableLibraryDTO = inputTableLibraryDTO;
	    		}
	    	}
	    	TableDto outputTableDTO = new TableDto.Builder(outputTableName, outputTableLibraryDTO).build();
	    	return outputTableDTO;
		}

}
