/*
 * Prepares a data-profile report job before client code is generated. It looks up column metadata
 * for the model's columns, creates a profile job through the job service and records its id on the
 * model as JOB_ID. When a workspace session is available, it writes the job's content as XML under
 * the WORK library path and works out a report file path. Both paths go into the client code DTO.
 * A report is then created, stamped with a start time and saved, and its id is recorded as
 * REPORT_ID.
 */
package com.ralnoro.svcs.dm.batch.tasks;

import com.ralnoro.svcs.common.query.model.ClientCodeDto;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.WorkUnitCommunicationDto;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.directive.DirectiveFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.ISASWorkspaceServerService;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.IWorkspaceSession;
import com.ralnoro.svcs.dm.services.profilejob.spi.IProfileJobService;
import com.ralnoro.svcs.dm.services.profilejob.spi.IProfileReportDataService;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileReportMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.ProfileJobParams;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.JobExecution;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * This class is responsible for pre-generating the report data and data structure
 * to generate the code.  The majority of the work is being done in preGenerate
 * rather than in the generate method for the task.
 */
public class GenerateProfileTask extends AbstractCQSSASCodeGenerationTask {

	public static String ID = GenerateProfileTask.class.getName();
	private static String WORK = "WORK";
	private static String REPORT_NAME="VDPREPORT.xml";
	
	@Autowired private IProfileReportDataService _reportService;
	@Autowired private ISASWorkspaceServerService _wsService;
	@Autowired private IObjectFactoryManager objectFactory;
	@Autowired private DirectiveFactory _flowFactory;
	@Autowired private IProfileJobService jobService;
	@Autowired private IProfileReportDataService reportService;
        private static final String STRING_TRUE = "true";
    
        @Override
        protected CommunicationDtoInterface getCommunicationDto() {
                WorkUnitCommunicationDto genCommunicationDto = new WorkUnitCommunicationDto();
                genCommunicationDto.setName("WorkUnitCommunicationDto");
                genCommunicationDto.setConnectionType("workUnit");
                genCommunicationDto.setDialect("client_DATALOADER_PROFILE");
                return genCommunicationDto;
        }
	/**
	 * The pre-generation saves the job meta to a physical location so that the client
	 * code step can be correctly generated.
	 * 
	 * The model parameters are converted to the profile job server objects and then
	 * passed as part of a server request to create. The returned job id is then
	 * added to the model parameter list, followed by the id of the newly created report.
	 */
	@Override
	public RepeatStatus preGenerate(StepContext stepContext)
			throws AbstractDataDirectorException {
	  
	  super.preGenerate(stepContext);
		// Unlike the column tasks, a missing model only sets a FAILED exit status; the step is not
		// marked terminate-only.
		if (null == _model) {
			_logger.info("No model to generate, exiting");
	    ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation Failed, no model specified.");
	    stepContext.getStepExecution().setExitStatus(returnStatus);
			return RepeatStatus.FINISHED;
		}
		
		List<Column> modelCols = _model.getColumns();
		List<ColumnMeta> columns = new ArrayList<ColumnMeta>();
		
		// A null column list fails here, but an empty list passes unless separate reports are
		// requested.
		if (modelCols == null) {
			_logger.info("No columns found on model, exiting");
      ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation Failed, no columns specified for model.");
      stepContext.getStepExecution().setExitStatus(returnStatus);
			return RepeatStatus.FINISHED;
		}
		
		for (Column c: modelCols) {
			// Each column's metadata is fetched by its URI, and its type name is then overwritten
			// with the model column's type.
			ColumnMeta cmeta = objectFactory.getObjectByPath(c.getUri(), ColumnMeta.class);
			cmeta.setTypeName(c.getType());
			columns.add(cmeta);
		}

		_logger.debug("generating the profile job");
		
		ProfileJobParams params = new ProfileJobParams();

		// set the job to be separate or not (default is combined)
		String profileName = _modelParameters.getParameterValue("reportName");
		String location = _modelParameters.getParameterValue("reportLocation");
		// Only the exact string "true" turns separate reports on; any other value, or none, gives
		// a combined report.
		boolean generateSeparateJobs = STRING_TRUE.equals(_modelParameters
				.getParameterValue("isSeparateReport"));
		if (generateSeparateJobs) {
			if (columns.isEmpty()) {
				_logger.info("No columns found on model, exiting");
				ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation Failed, no columns specified for model.");
				stepContext.getStepExecution().setExitStatus(returnStatus);
				return RepeatStatus.FINISHED;
			}
			String tableName = columns.get(0).getTableName();
			// Only the first column's table is used, so a report named "Sales" on table "ORDERS"
			// becomes "Sales_ORDERS".
			profileName = String.format("%s_%s", profileName, tableName);
		}
        
		params.setColumns(columns);
		params.setLocation(location);
		params.setName(profileName);
        
        int createdJobId = jobService.create(params);
        
		// JOB_ID is added to the model before any file is written, so it is recorded even without
		// a workspace session.
		_flowFactory.addParameter(_model.getParameters(), "JOB_ID", Integer.toString(createdJobId));
		String transformationDisplayName = "Generate Data Profile Report";
		String header = _parseCtx.getDocumentationHeader(transformationDisplayName, _model);
		_codeGenerationWorkUnitDTO.setDocumentHeader(header);
		String footer = _parseCtx.getDocumentationFooter(transformationDisplayName, _model);
		_codeGenerationWorkUnitDTO.setDocumentFooter(footer);
		String jobPath = _modelParameters.getParameterValue("job");
		
		// need to save the job to disk
		JobExecution jobExecution = stepContext.getStepExecution().getJobExecution();
		IWorkspaceSession session = getJobSession(jobExecution);
		String reportPath = null;
		String fullJobPath = null;
		// Without a session both paths stay null and are passed as null to the client code DTO.
		if(null != session) {
			String reportDirectory = _wsService.getLibraryPath(session, WORK);
			IProfileJobMeta job = _reportService.getJobById(createdJobId);
			_wsService.makeDirectory(session, reportDirectory, jobPath);
			// For a WORK path "/w", job parameter "p" and job name "J", this gives "/w/p/J.xml".
			fullJobPath = reportDirectory + "/" +jobPath +"/"+job.getName()+ ".xml";

			// The file is written only when the job has content, but the path is still handed to
			// the client code.
			if (job.getContent() != null) {
			  _wsService.writeTextFile(session, job.getContent(), "", fullJobPath, "");
			}
			// jobPath becomes absolute here, so the report goes into subdirectory "1", for example
			// "/w/p/1/JVDPREPORT.xml", with the job name joined directly to the report file name.
			jobPath = reportDirectory +"/"+ jobPath;
			_wsService.makeDirectory(session, jobPath, "1");
			reportPath = jobPath + "/1/" + job.getName() + REPORT_NAME;
		}
		ClientCodeDto.Builder builder = _objectFactoryUtil.createClientCodeDtoBuilder(fullJobPath, reportPath);
		ClientCodeDto ccdto = _objectFactoryUtil.build(builder);
		_codeGenerationWorkUnitDTO.setClientCodeDto(ccdto);
	
        // The report is created and saved whether or not a session existed, using the job fetched
        // again by its id.
        IProfileJobMeta job = reportService.getJobById(createdJobId);
        // create the report
        IProfileReportMeta reportInfo = reportService.createNewReport(job);
        reportInfo.setStartTime(new Date());
        reportService.saveReport(reportInfo);
		
		_flowFactory.addParameter(_model.getParameters(), "REPORT_ID", Integer.toString(reportInfo.getId()));
		return RepeatStatus.FINISHED;
	}

	/**
	 * Returns the parse context's server connection for the job, or null when there is no parse
	 * context.
	 */
	protected IWorkspaceSession getJobSession(JobExecution exec) {
		if (null != _parseCtx) {
			return _parseCtx.getServerConnectionForJob( false);
		}
		return null;
	}
}
