/*
 * Prepares a table-rename work unit for the data loader node. preGenerate first runs the parent's
 * setup, then reads the model's SAS table reference output to build the output table, resolving
 * its libref into the work unit's libref list. It then binds the output libref and the old and new
 * names from the step parameters into a client code object on the work unit. getCommunicationDto
 * supplies the work-unit communication object used with the rename template, and generateCodeOnly
 * produces no code.
 */
package com.ralnoro.svcs.dm.batch.tasks;

import com.google.common.base.Strings;
import com.ralnoro.svcs.common.query.model.ClientCodeDto;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.SasLibrefDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.common.query.model.WorkUnitCommunicationDto;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;

import java.util.ArrayList;
import java.util.List;

import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;

/**
 * SAS table rename implementation for data loader node
 */
public class GenerateSASTableRename extends AbstractCQSSASCodeGenerationTask {

    @Override
    public RepeatStatus preGenerate(StepContext stepContext) throws AbstractDataDirectorException {

        /*
         * Set up the LIBREF for the output library and table
         */
        RepeatStatus status = super.preGenerate(stepContext);

        List<SasLibrefDto> librefDTOList = _codeGenerationWorkUnitDTO.getLibrefDtos();
        // A null list is replaced by an empty one so getLibrefDTO has a list to work with, and the
        // same list is later set back on the work unit.
        if (null == librefDTOList) {
            librefDTOList = new ArrayList<SasLibrefDto>();
        }

        Output outData = _parseCtx.getModelOutputByType(_model, "SAS.DATA.TABLE_REF");
        DirectiveParameterManager outputDataParamMgr = _objectFactoryUtil
                .createDirectiveParameterManager(outData.getParameters());
        String outputTableLibref = outputDataParamMgr.getParameterValueByType("SAS.LIBREF",
                "libref");
        String outputTableName = outputDataParamMgr.getParameterValueByType("SAS.TABLENAME",
                "tablename");
        SasLibrefDto outputTableLibraryDTO = null;
        // With a null or empty libref the library object stays null and the table is built from
        // its name alone.
        if (!Strings.isNullOrEmpty(outputTableLibref)) {
            outputTableLibraryDTO = getLibrefDTO(outputTableLibref, outputDataParamMgr, librefDTOList);
        }

        TableDto.Builder outputTableBuilder = _objectFactoryUtil.createTableDtoBuilder(outputTableName,
                outputTableLibraryDTO);
        TableDto outputTableDTO = outputTableBuilder.build();

        _codeGenerationWorkUnitDTO.setOutTable(outputTableDTO);

        /*
         * Store the libref list back on the work unit
         */
        _codeGenerationWorkUnitDTO.setLibrefDtos(librefDTOList);

        /*
         * Get the step specific directive parameters and "bind" them to a ClientCodeDTO
         */
        DirectiveParameterManager stepParamManager = _objectFactoryUtil
                .createDirectiveParameterManager(_model.getParameters());
        // The values are passed by position in this order: output libref, old name, new name.
        ClientCodeDto clientCodeDto = _objectFactoryUtil
                .createClientCodeDtoBuilder(new Object[] {
                        outputTableLibref,
                        stepParamManager.getParameterValue("renameOldName"),
                        stepParamManager.getParameterValue("renameNewName")})
                .build();
        _codeGenerationWorkUnitDTO.setClientCodeDto(clientCodeDto);

        // The parent's status is returned unchanged.
        return status;
    }

    /**
     * Generate CommunicationDto for the rename template.
     */
    @Override
    protected CommunicationDtoInterface getCommunicationDto() {
        WorkUnitCommunicationDto genCommunicationDto = new WorkUnitCommunicationDto();
        genCommunicationDto.setName("WorkUnitCommunicationDto");
        genCommunicationDto.setConnectionType("workUnit");
        // This dialect value is the one set for the rename template.
        genCommunicationDto.setDialect("client_DATALOADER_RENAME");

        return genCommunicationDto;
    }

    /**
     * Always returns an empty string.
     */
    public String generateCodeOnly() throws AbstractDataDirectorException {
        /*
         * No-Op
         */
        return "";
    }
}
