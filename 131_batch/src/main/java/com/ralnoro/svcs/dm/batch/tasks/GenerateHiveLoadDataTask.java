/*
 * Prepares a work unit whose client code loads the flow's temporary output file into the model's
 * output table. initialize must run before preGenerate, because it sets the temporary directory
 * that the file path is built from. preGenerate stores a communication DTO for the work unit
 * dialect, builds the client code from the file path and the schema-qualified table name, and sets
 * the resulting work unit as the wrapper's action.
 */
package com.ralnoro.svcs.dm.batch.tasks;

import com.ralnoro.svcs.common.query.model.ClientCodeDto;
import com.ralnoro.svcs.common.query.model.SchemaDto;
import com.ralnoro.svcs.common.query.model.WorkUnitCommunicationDto;
import com.ralnoro.svcs.common.query.model.WorkUnitDto;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.batch.service.DirectiveParseContext;
import com.ralnoro.svcs.dm.batch.util.FileSystemUtil;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;

import org.apache.commons.lang3.StringUtils;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Generates a work unit whose client code loads the flow's
 * temporary output file into the output table.
 */
public class GenerateHiveLoadDataTask extends AbstractCQSSQLCodeGenerationTask {
    /**
     * Injected by the container and used only in initialize to find the flow's user subdirectory.
     */
    @Autowired
    protected FileSystemUtil _fileSystemUtil;

    /**
     * Set only in initialize; before that it is null and the file path would read "null/output".
     */
    protected String _tmpDir;


    @Override
    public void initialize(DirectiveParseContext ctx, Model model) {
        super.initialize(ctx, model);
        _tmpDir = _fileSystemUtil.getUserSubdirectoryForFlow(ctx);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public RepeatStatus preGenerate(StepContext stepContext) throws AbstractDataDirectorException {
        // The communication DTO is set on the wrapper before the action, with a fixed name, the
        // connection type "workUnit" and the load-data dialect string.
        WorkUnitCommunicationDto genCommunicationDto = new WorkUnitCommunicationDto();
        genCommunicationDto.setName("WorkUnitCommunicationDto");
        genCommunicationDto.setConnectionType("workUnit");
        genCommunicationDto.setDialect("client_DATALOADER_LOADDATAINTO");
        _generationWrapperDto.setCommunicationDto(genCommunicationDto);

        String tmpFilePath = _tmpDir + "/output";

        Output outData = _parseCtx.getModelOutputByType(_model, "JDBC.DATA.TABLE_REF");
        // The model must have a JDBC.DATA.TABLE_REF output, because its parameters are read
        // directly.
        DirectiveParameterManager outputDataParamMgr = createDirectiveParameterManager(outData.getParameters());

        String outputTableName = outputDataParamMgr.getParameterValueByType("JDBC.TABLENAME", "tablename");
        SchemaDto outputTableLibraryDTO = getSchemaDTO(outputDataParamMgr);
        String schemaName = outputTableLibraryDTO.getName();

        // Client code arguments are the file path, the target table qualified by schema when the
        // schema name is non-empty (schema "sales" and table "orders" give "sales.orders", an
        // empty schema gives "orders"), and the literal "true".
        ClientCodeDto.Builder builder = _objectFactoryUtil.createClientCodeDtoBuilder(
                new Object[]{  tmpFilePath, StringUtils.isNotEmpty(schemaName) ? schemaName + "." + outputTableName : outputTableName, "true"});
        ClientCodeDto ccdto = _objectFactoryUtil.build(builder);
        WorkUnitDto workUnitDto = new WorkUnitDto.Builder().clientCode(ccdto).build();
        _generationWrapperDto.setActionDto(workUnitDto);

        return RepeatStatus.FINISHED;
    }
}
