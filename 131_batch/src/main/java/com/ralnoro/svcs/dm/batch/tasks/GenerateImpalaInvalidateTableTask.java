package com.ralnoro.svcs.dm.batch.tasks;

import com.ralnoro.svcs.common.query.model.ClientCodeDto;
import com.ralnoro.svcs.common.query.model.SchemaDto;
import com.ralnoro.svcs.common.query.model.WorkUnitCommunicationDto;
import com.ralnoro.svcs.common.query.model.WorkUnitDto;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;

import org.apache.commons.lang3.StringUtils;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;

/**
* &lt;p&gt; GenerateImpalaInvalidateTableTask builds the work unit that invalidates the input table
* in Impala. The work unit is used for further code generation.
*/
public class GenerateImpalaInvalidateTableTask extends AbstractCQSSQLCodeGenerationTask
{

	/**
	 * Identifier is the fully qualified class name,
	 * com.ralnoro.svcs.dm.batch.tasks.GenerateImpalaInvalidateTableTask.
	 */
	public static final String ID = GenerateImpalaInvalidateTableTask.class.getName();

	/**
     * Pre Generation task for the Impala invalidate table work unit. This method populates any additional data prior
     * to starting code generation.
     * <p/>
     */
    @Override
    public RepeatStatus preGenerate(StepContext stepContext) throws AbstractDataDirectorException
	{
		// The communication settings and the work unit both go into the wrapper DTO; this method
		// generates no code itself.
		WorkUnitCommunicationDto genCommunicationDto = new WorkUnitCommunicationDto();

		genCommunicationDto.setName("WorkUnitCommunicationDto");
		genCommunicationDto.setConnectionType("workUnit");
		genCommunicationDto.setDialect("client_DATALOADER_IMPALAINVALIDATE");
		_generationWrapperDto.setCommunicationDto(genCommunicationDto);

		Input inData = _parseCtx.getModelInputByType(_model, "JDBC.DATA.TABLE_REF");
		DirectiveParameterManager inputDataParamMgr = createDirectiveParameterManager(inData.getParameters());
		String inputTableName = inputDataParamMgr.getParameterValueByType("JDBC.TABLENAME", "tablename");
		SchemaDto inputTableLibraryDTO = getSchemaDTO(inputDataParamMgr);
		
		String schemaName = inputTableLibraryDTO.getName(); 
		
		// The schema is prefixed only when its name is non-empty. Schema "sales" and table
		// "orders" give "sales.orders"; a null or empty schema gives "orders".
		ClientCodeDto.Builder builder = _objectFactoryUtil.createClientCodeDtoBuilder((StringUtils.isNotEmpty(schemaName)? schemaName + "." + inputTableName : inputTableName));
		ClientCodeDto ccdto = _objectFactoryUtil.build(builder);
		
		WorkUnitDto workUnitDto = new WorkUnitDto.Builder().clientCode(ccdto).build();
		_generationWrapperDto.setActionDto(workUnitDto);

		// FINISHED stops the step from repeating this callback.
		return RepeatStatus.FINISHED;
	}
    

    
    public String generateCodeOnly() throws AbstractDataDirectorException
	{
    	return "";
	}
}
