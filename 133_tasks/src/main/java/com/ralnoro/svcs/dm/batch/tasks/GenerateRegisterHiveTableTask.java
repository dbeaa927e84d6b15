/*
 * Builds a Hive table-creation request for code generation. preGenerate first puts a Hive
 * work-unit communication DTO on the shared _generationWrapperDto. If the model has a
 * JDBC.DATA.TABLE_REF output, it then reads that output's Hadoop and table-name parameters and the
 * model's delimiter and escape settings. From these and the model's columns it fills a CreateDto,
 * wraps it in a WorkUnitDto and stores that as the wrapper's action.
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

import org.apache.commons.lang.StringUtils;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;

public class GenerateRegisterHiveTableTask extends AbstractCQSSQLCodeGenerationTask {
	
	@Autowired
	private GenerateSASCodeUtils generateUtils;	
	
	@Override
	public RepeatStatus preGenerate(StepContext stepContext) throws AbstractDataDirectorException {

		// This is set before the output check, so the wrapper carries it even when no output
		// exists and no action DTO is set.
		WorkUnitCommunicationDto genCommunicationDto = new WorkUnitCommunicationDto();
		genCommunicationDto.setName("WorkUnitCommunicationDto");
		genCommunicationDto.setConnectionType("workUnit");
		genCommunicationDto.setDialect("hive");

		_generationWrapperDto.setCommunicationDto(genCommunicationDto);
		
		Output outData = _parseCtx.getModelOutputByType(_model, "JDBC.DATA.TABLE_REF");
		if (null != outData) {
			DirectiveParameterManager outputDataParamMgr = createDirectiveParameterManager(outData.getParameters());
			String fileType = outputDataParamMgr.getParameterValueByType("HADOOP.PROPERTY", "outputTableFormat");
			String targetFieldDelimiter = outputDataParamMgr.getParameterValueByType("HADOOP.PROPERTY", "outputTableDelimiter");
			String lineDelimiter = outputDataParamMgr.getParameterValueByType("HADOOP.PROPERTY", "outputTableLineDelimiter");
			String hiveTableLocation = outputDataParamMgr.getParameterValueByType("HADOOP.PROPERTY", "hdfsTableLocation");
			String outputTableName = outputDataParamMgr.getParameterValueByType("JDBC.TABLENAME", "tablename");
			// A non-empty model-level delimiter overrides the output's outputTableDelimiter.
			String userSpecifiedDelimeter = _modelParameters.getParameterValue("delimiter");
			if(StringUtils.isNotEmpty(userSpecifiedDelimeter)){
				targetFieldDelimiter = userSpecifiedDelimeter;
			}
			String escapeCharacter = _modelParameters.getParameterValue("escapeCharacter");
			
			SchemaDto outputTableLibraryDTO = this.getSchemaDTO(outputDataParamMgr);

			//Output TableDto
			TableDto outputTableDTO = new TableDto.Builder(outputTableName, outputTableLibraryDTO).build();
			CreateDto createDto = new CreateDto();
			createDto.setOutTable(outputTableDTO);

			boolean delimProvided = StringUtils.isNotEmpty(userSpecifiedDelimeter);
			boolean fileTypeProvided = StringUtils.isNotEmpty(fileType);
			// A user delimiter forces TEXTFILE: delimiter "|" with format "ORC" gives TEXTFILE.
			// With no delimiter, the output's format is used. If neither is given, no format is
			// set.
			if(!delimProvided && fileTypeProvided){
				createDto.setFileFormat(fileType);
			}else if(delimProvided){
				createDto.setFileFormat("TEXTFILE");
			}
			
			// Insertion order keeps "fields" ahead of "lines" in the delimited settings.
			LinkedHashMap<String, String> delims = new LinkedHashMap<String, String>();
			if(StringUtils.isNotEmpty(targetFieldDelimiter)){
				delims.put("fields", targetFieldDelimiter);
				//if delim and escape both are not empty and escape is backslash
				if(StringUtils.isNotEmpty(escapeCharacter)){
					if(escapeCharacter.equalsIgnoreCase("\\")){
						escapeCharacter = "\\\\";
					}
					createDto.setEscapedBy(escapeCharacter);
				}
			}
			
			if(StringUtils.isNotEmpty(lineDelimiter)){
				delims.put("lines", lineDelimiter);
			}
			
			// The delimited clause is set only if at least one delimiter was found.
			if(!delims.isEmpty()){
				createDto.setDelimited(delims);								
			}
			
			// The hdfsTableLocation value only gates this step. The path itself is derived from
			// the output and its JDBC.TABLENAME parameter.
			if(StringUtils.isNotEmpty(hiveTableLocation)){
				createDto.setHdfsPath(generateSASCodeUtils.getTableLocationFromRootLocation(outData,"JDBC.TABLENAME"));
			}

			List<ColumnDto> cDto = new ArrayList<ColumnDto>();
			List<Column> columnObjects = _model.getColumns();
			// With no columns, an empty list is still set as the DDL columns.
			if(columnObjects.size() > 0){				
				for (Column col : columnObjects) {
					ColumnDto columnDTO = new ColumnDto.Builder(col.getLabel(), col.getName(), _dataSelectionDTO
							.getOutTable()).build();
					if(StringUtils.isNotEmpty(col.getType())){						
	 					columnDTO.setTypeName(col.getType());						
					}
					// Type length is copied only when the utility reports that the column has one.
					if(generateUtils.columnHasLength(col)){
						columnDTO.setTypeLen(col.getLength());
					}
					cDto.add(columnDTO);
				}
			}
			createDto.setDdlColumns(cDto);
						
			WorkUnitDto workUnitDto = new WorkUnitDto.Builder().create(createDto).build();

			// The wrapper is shared state, so the generation step that runs later sends this work
			// unit as the action.
			_generationWrapperDto.setActionDto(workUnitDto);
		}
		return RepeatStatus.FINISHED;
	}

}
