/*
 * Checks whether a SAS EP installation is available by generating discovery code and running it
 * through services looked up from the Spring context. getEPStatus marks the work unit for EP
 * discovery and asks the code generation service for code. It then sends that code to the
 * execution service with an EP ping status check and no result retrieval. setMetdataResponse maps
 * either response into a MetadataServiceResponseDto, whose metadata list holds a SasEPDto only
 * when execution produced an ExecServiceResponseDto.
 */
package com.ralnoro.svcs.common.query.metadata;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.execution.services.ExecutionServiceInterface;
import com.ralnoro.svcs.common.query.generation.services.CodeGenerationServiceInterface;
import com.ralnoro.svcs.common.query.metadata.services.DiscoverEPService;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.MetadataDto;
import com.ralnoro.svcs.common.query.model.SasEPDto;
import com.ralnoro.svcs.common.query.model.WorkUnitCommunicationDto;
import com.ralnoro.svcs.common.query.model.WorkUnitDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;
import com.ralnoro.svcs.common.query.request.QueryExecutionWrapperDto;
import com.ralnoro.svcs.common.query.response.ExecServiceResponseDto;
import com.ralnoro.svcs.common.query.response.GenServiceResponseDto;
import com.ralnoro.svcs.common.query.response.MetadataServiceResponseDto;
import com.ralnoro.svcs.common.query.response.ServiceResponseDto;
import com.ralnoro.svcs.common.query.util.ResponseUtil;

import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

public class EPDiscoverer implements DiscoverEPService
{
	// ----------------------------------------------------------------------------
	// Instance variables
	// ----------------------------------------------------------------------------
	
	private Logger logger = LogManager.getLogger(getClass());
	
	/**
	 * Spring application context.
	 */
	@Autowired
	private ApplicationContext appContext;
	
	/**
	 * Both fields stay null until getGenService or getExecService first looks up the bean, and
	 * then hold that bean for later calls.
	 */
	private CodeGenerationServiceInterface genService = null;
	private ExecutionServiceInterface execService = null;
	
	// ----------------------------------------------------------------------------
	// Accessors
	// ----------------------------------------------------------------------------
	
	/**
	 * Initiates an EP installation search on the SAS workspace server specified
	 * in the CommunicationDtoInterface object.
	 * 
	 * @param commDto
	 *            CommunicationDtoInterface object that controls connection
	 *            parameters.
	 * @return MetadataServiceResponseDto Response object containing the
	 *         status of the search attempt.
	 */
	public MetadataServiceResponseDto getEPStatus(CommunicationDtoInterface commDto, WorkUnitDto workUnitDto)
	{
		// A generation failure returns early, with the error taken from the generation response
		// and an empty metadata list. An execution failure is recorded in the execution response,
		// which is still mapped and returned normally. Null input or a missing service throws
		// IllegalArgumentException with a localized message from the package Resources bundle
		// instead of returning an error response.
		MetadataServiceResponseDto metaResponseDto = new MetadataServiceResponseDto();
		
		if (commDto != null && workUnitDto!= null)
		{			
			// -----------------------------------------------------------------------
			// Generate code
			// -----------------------------------------------------------------------
			logger.debug("Getting EP status.");
			logger.debug("Getting generation service.");
			
			CodeGenerationServiceInterface generationService = getGenService();
			if (generationService == null)
			{
				ResourceBundle rb = ResourceBundle.getBundle("com.ralnoro.svcs.common.query.metadata.Resources", Locale.getDefault());
				String msg = rb.getString("EPDiscoverer.gen.service.null.txt");

				throw new IllegalArgumentException(msg);
			}
			
			// Code generation runs against this work-unit communication object; the caller's
			// commDto is used only for execution below.
			WorkUnitCommunicationDto genCommunicationDto = new WorkUnitCommunicationDto();
			genCommunicationDto.setName("WorkUnitCommunicationDto");
			genCommunicationDto.setConnectionType("workUnit");
			
			ClientGenerationWrapperDto clientWrapperDto = new ClientGenerationWrapperDto();	
			// This flag selects EP discovery code, and it is set on the caller's own workUnitDto
			// object.
			workUnitDto.setDiscoverEP("DISCOVER_EP");
			clientWrapperDto.setActionDto(workUnitDto);
			clientWrapperDto.setCommunicationDto(genCommunicationDto);

			// generate the code
			GenServiceResponseDto genServiceResponseDto = null;
			try
			{
				genServiceResponseDto = generationService.generateCode(clientWrapperDto);
				
			}
			catch (ServiceException e)
			{
				logger.error("Error occurred during code generation while attempting to discover SAS EP.", e);

				// The error is recorded in the generation response and mapped at once, so no
				// execution is attempted.
				genServiceResponseDto = ResponseUtil.setErrorServiceException(genServiceResponseDto, e);
				return setMetdataResponse(metaResponseDto, genServiceResponseDto);
			}
			
			// -----------------------------------------------------------------------
			// Execute code
			// -----------------------------------------------------------------------
			
			String code = genServiceResponseDto.getQueryCode();
						
			logger.debug("Generated code = " + code);
			
			logger.debug("Getting execution service.");
			ExecutionServiceInterface executionService = getExecService();
			if (executionService == null)
			{
				ResourceBundle rb = ResourceBundle.getBundle("com.ralnoro.svcs.common.query.metadata.Resources", Locale.getDefault());
				String msg = rb.getString("EPDiscoverer.execution.service.null.txt");

				throw new IllegalArgumentException(msg);
			}

			QueryExecutionWrapperDto executionWrapperDto = new QueryExecutionWrapperDto();
			// Only the EP ping status and log are needed, so query results are not retrieved.
			executionWrapperDto.setDoEPPingStatusCheck(true);
			executionWrapperDto.setRetrieveResults(false);
			executionWrapperDto.setCommunicationDto(commDto);
			// When generation returned no code, the query text is left unset.
			if (code != null)
			{
				executionWrapperDto.setQueryText(code.toString());
			}
			ExecServiceResponseDto execDto = null;
			try
			{
				execDto = executionService.executeCode(executionWrapperDto);
			}
			catch (ServiceException e) 
			{
				logger.error("Error occurred during code execution while attempting to discover SAS EP.", e);
				
				// Unlike the generation step, an execution error does not return here, so the
				// mapped response can still carry the execution log.
				execDto = ResponseUtil.setErrorServiceException(execDto, e);
			}

			return setMetdataResponse(metaResponseDto, execDto);
		}
		else
		{
			ResourceBundle rb = ResourceBundle.getBundle("com.ralnoro.svcs.common.query.metadata.Resources", Locale.getDefault());
			String msg = rb.getString("EPDiscoverer.input.null.txt");

			throw new IllegalArgumentException(msg);
		}
	}
	
	/**
	 * Using the information from the servDto, creates and returns a
	 * MetadataServiceResponseDto with a SasEPDto list and other status
	 * information from the servDto.
	 * 
	 * @param metaDto
	 * @param servDto
	 * @return
	 */
	private MetadataServiceResponseDto setMetdataResponse(MetadataServiceResponseDto metaDto, ServiceResponseDto servDto)
	{
		// Status code and text are copied as they are. The error message goes through the buffer,
		// but appending a null String writes the text "null", so the ternary stores null instead
		// in that case.
		metaDto.setResponseStatusCode(servDto.getResponseStatusCode());
		metaDto.setResponseStatusText(servDto.getResponseStatusText());
		
		StringBuffer errorMsg = new StringBuffer().append(servDto.getErrorMessage());
		metaDto.setErrorMessage(servDto.getErrorMessage() != null ? errorMsg.toString() : null);
		
		SasEPDto sasEPDto = new SasEPDto.Builder().build();

		ArrayList<MetadataDto> metadataObjects = new ArrayList<MetadataDto>();
		// Only an execution response supplies the EP log and install flag; any other response
		// leaves the metadata list empty.
		if (servDto instanceof ExecServiceResponseDto)
		{			
			sasEPDto.setLog(((ExecServiceResponseDto)servDto).getLog());
			int epInstalled = ((ExecServiceResponseDto)servDto).getEpInstalled();
			sasEPDto.setEpInstalled(epInstalled);
			
			metadataObjects.add(sasEPDto);
		}

		metaDto.setMetadataObjects(metadataObjects);
		
		return metaDto;
	}
	
	private CodeGenerationServiceInterface getGenService()
	{
		if (this.genService == null)
		{
			// The bean is looked up by name and type and then kept in the field, so later calls
			// reuse the same instance.
			this.genService = this.appContext.getBean("cqsCodeGenerationService", CodeGenerationServiceInterface.class);
		}
		
		return this.genService;
	}
	
	private ExecutionServiceInterface getExecService()
	{
		if (this.execService == null)
		{
			this.execService = this.appContext.getBean("cqsExecutionService", ExecutionServiceInterface.class);
		}
		
		return this.execService;
	}
}
