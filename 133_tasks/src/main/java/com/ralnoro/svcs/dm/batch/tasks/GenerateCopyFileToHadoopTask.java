/*
 * Prepares a client-side copy of a local file to a Hadoop cluster. initialize must run before
 * preGenerate, because it sets the remote directory and the credential mode that preGenerate
 * reads. preGenerate checks the model, takes a Hadoop server, and joins the remote path. It passes
 * either an auth domain or a username and password to a ClientCodeDto stored on the work unit.
 * getCommunicationDto tags the work unit with the copy-file dialect.
 */
package com.ralnoro.svcs.dm.batch.tasks;

import com.ralnoro.svcs.common.query.model.ClientCodeDto;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.WorkUnitCommunicationDto;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.batch.service.DirectiveParseContext;
import com.ralnoro.svcs.dm.batch.util.FileSystemUtil;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.shared.util.IdentityUtils;

import java.util.List;

import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;

public class GenerateCopyFileToHadoopTask extends AbstractCQSSASCodeGenerationTask 
{

	public static String ID = GenerateCopyFileToHadoopTask.class.getName();
	
	@Autowired
	protected FileSystemUtil _fileSystemUtil;

	/**
	 * Stays null until initialize runs; a remote path built before then would begin with "null/".
	 */
	protected String _remoteDir;
	
	@Autowired
	private IdentityUtils identityUtils;
	
	
	/**
	 * Defaults to true but is replaced in initialize by the value from IdentityUtils.
	 */
	private boolean useAuthDomain = true;
	@Override
	public void initialize(DirectiveParseContext ctx, Model model) 
	{
		super.initialize(ctx, model);

		this._remoteDir = this._fileSystemUtil.getUserSubdirectoryForFlow(ctx);
		
		useAuthDomain = identityUtils.getUseAuthDomain();
	}

	@Override
	protected CommunicationDtoInterface getCommunicationDto() 
	{
		WorkUnitCommunicationDto genCommunicationDto = new WorkUnitCommunicationDto();
		genCommunicationDto.setName("WorkUnitCommunicationDto");
		genCommunicationDto.setConnectionType("workUnit");
		genCommunicationDto.setDialect("client_DATALOADER_COPYFILETOHADOOP");
		return genCommunicationDto;
	}
	
	@Override
	public RepeatStatus preGenerate(StepContext stepContext) throws AbstractDataDirectorException
	{	
		super.preGenerate(stepContext);
		// Unlike the failure path in the aggregate task, this one sets a failed exit status
		// without marking the step terminate-only.
		if(null == this._model)
		{
			_logger.info("No model to generate, exiting");
			ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation Failed, no model specified.");
			stepContext.getStepExecution().setExitStatus(returnStatus);
			return RepeatStatus.FINISHED;
		}
		
		IHadoopServer hadoopServer = null;
		if(null != this._serverDataService)
		{
			List<IHadoopServer> servers = this._serverDataService.getServersByType(IHadoopServer.class);
			if(null != servers && servers.size() > 0)
			{
				// When several Hadoop servers are configured, only the first one in the list is
				// used.
				hadoopServer = servers.get(0);
			}
		}
		
		if(null == hadoopServer)
		{
			_logger.info("No Hadoop Server configured, exiting");
			ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation Failed, no Hadoop server configured.");
			stepContext.getStepExecution().setExitStatus(returnStatus);
			return RepeatStatus.FINISHED;
		}
		
		
		String fileName = this._modelParameters.getParameterValue("filename");
		String localPath = this._modelParameters.getParameterValue("SAS.EXTERNAL_FILE.REF");
		// For example, a remote directory "/user/a/flow" and filename "data.csv" give
		// "/user/a/flow/data.csv"; a null filename would give ".../null".
		String remotePath = this._remoteDir + "/" + fileName;

		String hadoopUsername = "";
		String hadoopPassword = "";
		String authDomain = "";
		// Only one credential form is filled in: either the auth domain, or the username and
		// password; the others stay empty strings.
		if (useAuthDomain) {
			authDomain = hadoopServer.getAuthDomain();
		}
		else {
		    hadoopUsername = _fileSystemUtil.getUsername(hadoopServer);
		    hadoopPassword = _fileSystemUtil.getPassword(hadoopServer);
		}
		// Nulls are turned into empty strings, so the builder always receives five non-null
		// strings.
		if(null == hadoopUsername)
		{
			hadoopUsername = "";
		}
		if(null == hadoopPassword)
		{
			hadoopPassword = "";
		}
		if (null == authDomain) {
			authDomain = "";
		}
		ClientCodeDto.Builder builder = this._objectFactoryUtil.createClientCodeDtoBuilder(localPath, remotePath, hadoopUsername, hadoopPassword, authDomain);
		ClientCodeDto ccdto = this._objectFactoryUtil.build(builder);
		_codeGenerationWorkUnitDTO.setClientCodeDto(ccdto);

		return RepeatStatus.FINISHED;
	}

}
