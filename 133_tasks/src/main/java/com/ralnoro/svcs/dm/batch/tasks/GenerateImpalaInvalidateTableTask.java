/*
 * Produces a work unit that asks the data loader to invalidate metadata for a single table, the
 * model's JDBC table-reference input. preGenerate sets a communication DTO with the
 * Impala-invalidate dialect. It then builds client code from the table name, qualified by its
 * schema when one is named, and stores it in a WorkUnitDto as the wrapper's action. It does not
 * call super.preGenerate or check for a null model. generateCodeOnly returns an empty string, so
 * this task yields no code text through that method.
 */
package com.ralnoro.svcs.dm.batch.tasks;

import com.ralnoro.svcs.common.query.model.ClientCodeDto;
import com.ralnoro.svcs.common.query.model.SchemaDto;
import com.ralnoro.svcs.common.query.model.WorkUnitCommunicationDto;
import com.ralnoro.svcs.common.query.model.WorkUnitDto;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;

import org.apache.commons.lang.StringUtils;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;

/**
 * Generate/Execute an "Invalidate metadata", limit this to a given table
 */
public class GenerateImpalaInvalidateTableTask extends AbstractCQSSQLCodeGenerationTask {

    public static final String ID = GenerateImpalaInvalidateTableTask.class.getName();


    @Override
    public RepeatStatus preGenerate(final StepContext stepContext)
        throws AbstractDataDirectorException {
        WorkUnitCommunicationDto genCommunicationDto = new WorkUnitCommunicationDto();
        genCommunicationDto.setName("WorkUnitCommunicationDto");
        genCommunicationDto.setConnectionType("workUnit");
        genCommunicationDto.setDialect("client_DATALOADER_IMPALAINVALIDATE");

        _generationWrapperDto.setCommunicationDto(genCommunicationDto);

        // Get the input table name
        Input inData = _parseCtx.getModelInputByType(_model, "JDBC.DATA.TABLE_REF");
        // Only the table name and schema of the input reference are needed. No columns or
        // predicates are read.
        DirectiveParameterManager inputDataParamMgr = createDirectiveParameterManager(inData.getParameters());
        String inputTableName = inputDataParamMgr.getParameterValueByType("JDBC.TABLENAME", "tablename");
        SchemaDto inputTableLibraryDTO = getSchemaDTO(inputDataParamMgr);
        String schemaName = inputTableLibraryDTO.getName();

        // Schema "db1" and table "t" give "db1.t". A null or empty schema name leaves just "t".
        ClientCodeDto.Builder builder = _objectFactoryUtil.createClientCodeDtoBuilder(
            StringUtils.isNotEmpty(schemaName) ? (schemaName + "." + inputTableName) : inputTableName
        );

        ClientCodeDto ccdto = _objectFactoryUtil.build(builder);

        WorkUnitDto workUnitDto = new WorkUnitDto.Builder().clientCode(ccdto).build();
        _generationWrapperDto.setActionDto(workUnitDto);

        return RepeatStatus.FINISHED;
    }

    /**
     * Returns an empty string regardless of the model, because the work is carried by the work
     * unit built in preGenerate.
     */
    @Override
    public String generateCodeOnly() throws AbstractDataDirectorException {
        return "";
    }

}
