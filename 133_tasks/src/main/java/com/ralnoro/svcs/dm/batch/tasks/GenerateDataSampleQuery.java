/*
 * Builds a row-sampling selection from one JDBC table into another. preGenerate first runs the
 * base pre-generation, which it depends on for _model, _modelParameters, _parseCtx and
 * _dataSelectionDTO. It then reads the "maxrows" model parameter into a row limit and resolves the
 * model's JDBC table-reference input and output into table DTOs. Finally it fills
 * _dataSelectionDTO with the limit, both tables, an empty item list and the output table name. A
 * missing model ends the step with a FAILED exit status instead of throwing.
 */
package com.ralnoro.svcs.dm.batch.tasks;

import com.ralnoro.svcs.common.query.model.DataItemDto;
import com.ralnoro.svcs.common.query.model.SchemaDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;

import java.util.ArrayList;
import java.util.List;

import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;

/**
 * The GenerateDataSampleQuery construct generates a query that selects a
 * limited number of rows from a table.
 */
public class GenerateDataSampleQuery extends AbstractCQSSQLCodeGenerationTask {

    public static String ID = GenerateDataSampleQuery.class.getName();

    /**
     * Default row cap of 100. Because this is a field, a limit parsed by an earlier call on the
     * same instance stays in place when a later call has no usable "maxrows".
     */
    private int _limit = 100;

    /*
     * Template method implementation
     */
    @Override
    public RepeatStatus preGenerate(final StepContext stepContext)
            throws AbstractDataDirectorException {
        super.preGenerate(stepContext);

        // The step still returns FINISHED, so the batch step completes and the failure is recorded
        // only in the exit status.
        if (null == _model) {
            _logger.info("No model to generate, exiting");
            ExitStatus returnStatus = new ExitStatus(
                    ExitStatus.FAILED.getExitCode(),
                    "Generation Failed, no model specified.");
            stepContext.getStepExecution().setExitStatus(returnStatus);
            return RepeatStatus.FINISHED;
        }

        //
        // Determine the maximum number of rows to select
        //

        String limitStr = _modelParameters.getParameterValue("maxrows");
        if (limitStr != null) {
            try {

                Integer limitStrVal = Integer.valueOf(limitStr);
                // Zero and negative values are ignored. For example, "0" or "-5" keep the current
                // limit, while "250" sets it to 250.
                if (limitStrVal > 0) {
                    _limit = limitStrVal;
                }
            } catch (final NumberFormatException e) {
                _logger.debug(
                        "unable to parse maxrows paramter value ({}) to an Integer, using default",
                        limitStr); // log the error, use default.
            }
        }

        _dataSelectionDTO.setMaxRows(_limit);

        Input inData = _parseCtx.getModelInputByType(_model, "JDBC.DATA.TABLE_REF");
        DirectiveParameterManager inputDataParamMgr = new DirectiveParameterManager(inData.getParameters());
        String inputTableName = inputDataParamMgr.getParameterValueByType("JDBC.TABLENAME", "tablename");
        SchemaDto inputTableLibraryDTO = getSchemaDTO(inputDataParamMgr);
        TableDto inputTableDTO = new TableDto.Builder(inputTableName, inputTableLibraryDTO).build();

        Output outData = _parseCtx.getModelOutputByType(_model, "JDBC.DATA.TABLE_REF");
        DirectiveParameterManager outputDataParamMgr = new DirectiveParameterManager(outData.getParameters());
        String outputTableName = outputDataParamMgr.getParameterValueByType("JDBC.TABLENAME", "tablename");
        SchemaDto outputTableLibraryDTO = getSchemaDTO(outputDataParamMgr);
        TableDto outputTableDTO = new TableDto.Builder(outputTableName, outputTableLibraryDTO).build();

        _dataSelectionDTO.setOutTable(outputTableDTO);
        // The selection starts with no data items, which means the emptiness check below always
        // passes in this method.
        List<DataItemDto> dataItems = new ArrayList<DataItemDto>();
        _dataSelectionDTO.setSelectedDataItems(dataItems);
        _dataSelectionDTO.setName(outputTableName);

        // With an empty item list the input table becomes the source of the sample.
        if (_dataSelectionDTO.getSelectedDataItems().isEmpty()) {
            _dataSelectionDTO.setInTable(inputTableDTO);
        }

        // Set the output table in the data selection object.
        _dataSelectionDTO.setOutTable(outputTableDTO);

        return RepeatStatus.FINISHED;
    }
}
