/*
 * Produces a work unit that loads files from the flow's user subdirectory into the model's output
 * Hive table. initialize runs before preGenerate and records that subdirectory in _tmpDir.
 * preGenerate sets a communication DTO with the load-data dialect, then resolves the output table
 * name and qualifies it with its schema when one is named. It wraps client code built from the
 * source path, that target and the flag "true" in a WorkUnitDto, which becomes the wrapper's
 * action. preGenerate does not call super.preGenerate or check for a null model, so it relies on
 * fields already set before it runs.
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

import org.apache.commons.lang.StringUtils;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Generates a Hadoop "Load Data" command.
 * <p>
 * This will load data from an HDFS (Hive) folder into a Hive table.
 * </p>
 */
public class GenerateHiveLoadDataTask extends AbstractCQSSQLCodeGenerationTask {

    @Autowired
    protected FileSystemUtil _fileSystemUtil;

    /**
     * The flow's user subdirectory, set in initialize. preGenerate appends "/output" to it to
     * locate the source data.
     */
    protected String _tmpDir;

    @Override
    public void initialize(DirectiveParseContext ctx, Model model) {
        super.initialize(ctx, model);

        // _fileSystemUtil is autowired, so it must already be injected when initialize is called.
        _tmpDir = _fileSystemUtil.getUserSubdirectoryForFlow(ctx);
}

    @Override
    public RepeatStatus preGenerate(final StepContext stepContext)
        throws AbstractDataDirectorException {

        WorkUnitCommunicationDto genCommunicationDto = new WorkUnitCommunicationDto();
        genCommunicationDto.setName("WorkUnitCommunicationDto");
        genCommunicationDto.setConnectionType("workUnit");
        genCommunicationDto.setDialect("client_DATALOADER_LOADDATAINTO");

        _generationWrapperDto.setCommunicationDto(genCommunicationDto);

        // Source data location below the flow's user subdirectory
        String tmpFilePath = _tmpDir + "/output";


        // Get the output table name
        Output outData = _parseCtx.getModelOutputByType(_model, "JDBC.DATA.TABLE_REF");
        // The output table reference supplies the load target. Only its table name and schema are
        // used.
        DirectiveParameterManager outputDataParamMgr = createDirectiveParameterManager(outData.getParameters());
        String outputTableName = outputDataParamMgr.getParameterValueByType("JDBC.TABLENAME", "tablename");
        SchemaDto outputTableLibraryDTO = getSchemaDTO(outputDataParamMgr);
        String schemaName = outputTableLibraryDTO.getName();



        // The target is "schema.table" when the schema name is non-empty, for example "sales" and
        // "orders" give "sales.orders". With a null or empty schema it is just "orders".
        ClientCodeDto.Builder builder = _objectFactoryUtil.createClientCodeDtoBuilder(
            tmpFilePath,
            StringUtils.isNotEmpty(schemaName) ? (schemaName + "." + outputTableName) : outputTableName,
            "true"
        );

        ClientCodeDto ccdto = _objectFactoryUtil.build(builder);

        // The client code travels inside a WorkUnitDto, which matches the "workUnit" connection
        // type set above.
        WorkUnitDto workUnitDto = new WorkUnitDto.Builder().clientCode(ccdto).build();
        _generationWrapperDto.setActionDto(workUnitDto);

        return RepeatStatus.FINISHED;
    }
}
