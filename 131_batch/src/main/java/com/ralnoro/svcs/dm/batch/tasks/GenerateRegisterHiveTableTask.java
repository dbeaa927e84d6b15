/*
 * Builds a Hive create-table work unit from the model's JDBC table output. It sets the wrapper's
 * communication to the hive dialect, then reads the output's format, delimiter, location and table
 * name parameters. Model parameters can override the field delimiter and supply an escape
 * character, and the model's columns become DDL columns. The resulting CreateDto is wrapped in a
 * WorkUnitDto and stored as the action on the inherited generation wrapper.
 */
package com.ralnoro.svcs.dm.batch.tasks;

import com.ralnoro.svcs.common.query.model.ColumnDto;
import com.ralnoro.svcs.common.query.model.CreateDto;
import com.ralnoro.svcs.common.query.model.SchemaDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.common.query.model.WorkUnitCommunicationDto;
import com.ralnoro.svcs.common.query.model.WorkUnitDto;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.batch.utils.GenerateSASCodeUtils;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;

public class GenerateRegisterHiveTableTask extends AbstractCQSSQLCodeGenerationTask {

    /**
     * Injected by Spring; here it is used only to decide whether a column's length is copied into
     * its DDL column.
     */
    @Autowired
    private GenerateSASCodeUtils generateUtils;

    @Override
    public RepeatStatus preGenerate( StepContext stepContext ) throws AbstractDataDirectorException {

        // The communication settings are applied before the output lookup, so the wrapper carries
        // the hive dialect even when no table output exists.
        WorkUnitCommunicationDto genCommunicationDto = new WorkUnitCommunicationDto();

        genCommunicationDto.setName( "WorkUnitCommunicationDto" );
        genCommunicationDto.setConnectionType( "workUnit" );
        genCommunicationDto.setDialect( "hive" );            // set generation strategy

        _generationWrapperDto.setCommunicationDto( genCommunicationDto );

        Output outData = _parseCtx.getModelOutputByType( _model, "JDBC.DATA.TABLE_REF" );

        // Without a JDBC table output no action DTO is set, yet the step still returns FINISHED.
        if( null != outData ) {
            DirectiveParameterManager outputDataParamMgr = createDirectiveParameterManager( outData.getParameters() );

            String fileType = outputDataParamMgr.getParameterValueByType( "HADOOP.PROPERTY",
                    "outputTableFormat" );

            String targetFieldDelimiter = outputDataParamMgr.getParameterValueByType( "HADOOP.PROPERTY",
                    "outputTableDelimiter" );
            String lineDelimiter = outputDataParamMgr.getParameterValueByType( "HADOOP.PROPERTY",
                    "outputTableLineDelimiter" );

            // HDFS location of the table
            String hiveTableLocation = outputDataParamMgr.getParameterValueByType( "HADOOP.PROPERTY",
                    "hdfsTableLocation" );
            String outputTableName = outputDataParamMgr.getParameterValueByType( "JDBC.TABLENAME", "tablename" );

            // override with user specified field delimiter
            String userSpecifiedDelimeter = _modelParameters.getParameterValue( "delimiter" );
            // The model-level delimiter wins over the output's own; e.g. output "," with model "|"
            // gives "|".
            if( StringUtils.isNotEmpty( userSpecifiedDelimeter ) ) {
                targetFieldDelimiter = userSpecifiedDelimeter;
            }

            String escapeCharacter = _modelParameters.getParameterValue( "escapeCharacter" );

            // SchemaDto
            SchemaDto outputTableLibraryDTO = getSchemaDTO( outputDataParamMgr );

            // output table
            TableDto outputTableDTO = new TableDto.Builder( outputTableName, outputTableLibraryDTO ).build();

            CreateDto createDto = new CreateDto();
            createDto.setOutTable( outputTableDTO );

            // Format choice, traced: delimiter "|" with format "ORC" gives TEXTFILE; no delimiter
            // with "ORC" gives ORC; neither given leaves the format unset.
            boolean delimProvided = StringUtils.isNotEmpty( userSpecifiedDelimeter );
            boolean fileTypeProvided = StringUtils.isNotEmpty( fileType );

            if( !delimProvided && fileTypeProvided ) {
                // configure a file format
                createDto.setFileFormat( fileType );
            } else if( delimProvided ) {
                // force textfile when a delimiter is given
                createDto.setFileFormat( "TEXTFILE" );
            }

            // Insertion order is kept, so "fields" always precedes "lines" in the map passed on.
            LinkedHashMap<String, String> delims = new LinkedHashMap<String, String>();
            // The escape character is applied only inside this branch, so an escape character
            // without any field delimiter is ignored.
            if( StringUtils.isNotEmpty( targetFieldDelimiter ) ) {
                delims.put( "fields", targetFieldDelimiter );
                if( StringUtils.isNotEmpty( escapeCharacter ) ) {
                    // A lone backslash is turned into two backslashes; any other escape value is
                    // passed through unchanged.
                    if( escapeCharacter.equalsIgnoreCase( "\\" ) ) {
                        escapeCharacter = "\\\\";
                    }

                    // configure explicit escape character for delimited tables
                    createDto.setEscapedBy( escapeCharacter );
                }
            }
            if( StringUtils.isNotEmpty( lineDelimiter ) ) {
                delims.put( "lines", lineDelimiter );
            }

            // Delimiters are set only when at least one was found; otherwise the create DTO keeps
            // its default.
            if( !delims.isEmpty() ) {
                // configure explicit delimeters
                createDto.setDelimited( delims );
            }

            // check for location property
            if( StringUtils.isNotEmpty( hiveTableLocation ) ) {
                // hdfs path for create
                createDto.setHdfsPath( generateSASCodeUtils.getTableLocationFromRootLocation( outData, "JDBC.TABLENAME" ) );
            }

            // columns
            List<ColumnDto> cDto = new ArrayList<ColumnDto>();
            List<Column> columnObjects = _model.getColumns();

            // getColumns() must not return null here; an empty list skips the loop, and an empty
            // DDL column list is still set below.
            if( columnObjects.size() > 0 ) {
                for( Column col : columnObjects ) {
                    // The label is passed before the name, and each column is tied to the data
                    // selection's out table rather than the outputTableDTO built above.
                    ColumnDto columnDTO = new ColumnDto.Builder( col.getLabel(), col.getName(), _dataSelectionDTO.getOutTable() ).build();
                    if( StringUtils.isNotEmpty( col.getType() ) ) {
                        columnDTO.setTypeName( col.getType() );
                    }
                    // The length is copied only when the helper reports that the column has one;
                    // the type name is likewise copied only when non-empty.
                    if( generateUtils.columnHasLength( col ) ) {
                        columnDTO.setTypeLen( col.getLength() );
                    }

                    cDto.add( columnDTO );
                }
            }

            createDto.setDdlColumns( cDto );

            // The create DTO becomes the action of the work unit.
            WorkUnitDto workUnitDto = new WorkUnitDto.Builder().create( createDto ).build();
            _generationWrapperDto.setActionDto( workUnitDto );

        } // outData not null

        // done
        return RepeatStatus.FINISHED;

    } // preGenerate

} // class GenerateRegisterHiveTableTask
