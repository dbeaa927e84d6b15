package com.ralnoro.svcs.jobexecution.ws.client;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.ralnoro.svcs.jobexecution.ws.client package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups.  Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _ReleaseJob_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "ReleaseJob");
    /**
     * JobDefinitionException is one of five element names that all bind to the single JobException
     * class. The others are JobExecutionException, JobSubmissionException, JobRetrievalException
     * and JobException. Only this QName tells them apart once a value is wrapped.
     */
    private final static QName _JobDefinitionException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobDefinitionException");
    private final static QName _UpdateJob_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "UpdateJob");
    private final static QName _JobStatus_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobStatus");
    private final static QName _RemoveJob_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "RemoveJob");
    private final static QName _NewTaskFromDefinitionResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "NewTaskFromDefinitionResponse");
    private final static QName _SubmitNamedJobResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "SubmitNamedJobResponse");
    private final static QName _JobResults_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobResults");
    private final static QName _AddTask_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "AddTask");
    private final static QName _CancelJob_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "CancelJob");
    private final static QName _SubmitNamedJobAndWaitResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "SubmitNamedJobAndWaitResponse");
    private final static QName _GetJobsContainingTask_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "GetJobsContainingTask");
    private final static QName _GetTaskResultsHistoryResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "GetTaskResultsHistoryResponse");
    private final static QName _Priority_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "Priority");
    /**
     * ListLines, LogLines and SourceCode all bind to ArrayOfLineType. After unmarshalling, only
     * getName() on the JAXBElement shows which of the three arrived.
     */
    private final static QName _ListLines_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "ListLines");
    private final static QName _JobIds_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobIds");
    private final static QName _TaskName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "TaskName");
    private final static QName _JobName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobName");
    private final static QName _NewTaskResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "NewTaskResponse");
    private final static QName _Message_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "Message");
    private final static QName _RemoveJobResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "RemoveJobResponse");
    private final static QName _GetJobPathsResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "GetJobPathsResponse");
    private final static QName _NewJobFromDefinition_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "NewJobFromDefinition");
    private final static QName _TaskResult_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "TaskResult");
    private final static QName _NewTaskFromStoredProcessDefinition_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "NewTaskFromStoredProcessDefinition");
    private final static QName _GetTaskStatusHistoryResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "GetTaskStatusHistoryResponse");
    private final static QName _Keywords_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "Keywords");
    private final static QName _GetTaskPathsForFolder_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "GetTaskPathsForFolder");
    private final static QName _GetSASListingLinesResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "GetSASListingLinesResponse");
    private final static QName _UpdateTask_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "UpdateTask");
    private final static QName _SubmitJobAndWaitResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "SubmitJobAndWaitResponse");
    private final static QName _AddJob_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "AddJob");
    private final static QName _RemoveTask_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "RemoveTask");
    private final static QName _JobFolder_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobFolder");
    private final static QName _ReleaseJobResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "ReleaseJobResponse");
    private final static QName _GetTaskPathsForFolderResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "GetTaskPathsForFolderResponse");
    private final static QName _ServerName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "ServerName");
    private final static QName _GetJobStatus_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "GetJobStatus");
    private final static QName _GetTaskResultsHistory_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "GetTaskResultsHistory");
    private final static QName _GetJobsInSystem_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "GetJobsInSystem");
    private final static QName _ServerNames_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "ServerNames");
    private final static QName _JobPath_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobPath");
    private final static QName _SubmitJob_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "SubmitJob");
    private final static QName _JobNames_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobNames");
    /**
     * The element named TaskType binds to the class TaskTypeType, while the class named TaskType
     * belongs to the element Task. Keep that pairing when editing either constant.
     */
    private final static QName _TaskType_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "TaskType");
    private final static QName _Task_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "Task");
    /**
     * SearchingSubfolders is the only element in this set whose declaration carries a default
     * value.
     */
    private final static QName _SearchingSubfolders_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "SearchingSubfolders");
    private final static QName _GetJobsInSystemUsingQueryOptions_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "GetJobsInSystemUsingQueryOptions");
    private final static QName _StoredProcessPath_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "StoredProcessPath");
    private final static QName _RemoveTaskResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "RemoveTaskResponse");
    private final static QName _GetJobsInSystemResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "GetJobsInSystemResponse");
    private final static QName _NewTask_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "NewTask");
    private final static QName _GetJobResultsResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "GetJobResultsResponse");
    private final static QName _NewJobFromDefinitionResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "NewJobFromDefinitionResponse");
    private final static QName _SubmitJobResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "SubmitJobResponse");
    private final static QName _GetSASLogLinesResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "GetSASLogLinesResponse");
    private final static QName _LogLines_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "LogLines");
    private final static QName _SasCodeTask_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "SasCodeTask");
    private final static QName _GetTaskPathsResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "GetTaskPathsResponse");
    private final static QName _LogListSegment_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "LogListSegment");
    private final static QName _SourceCode_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "SourceCode");
    private final static QName _GetJobsContainingTaskResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "GetJobsContainingTaskResponse");
    private final static QName _GetStatusForJobsResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "GetStatusForJobsResponse");
    private final static QName _CancelJobResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "CancelJobResponse");
    private final static QName _Start_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "Start");
    private final static QName _Count_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "Count");
    private final static QName _Keyword_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "Keyword");
    private final static QName _SubmitJobAndWait_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "SubmitJobAndWait");
    private final static QName _JobQueryOptions_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobQueryOptions");
    private final static QName _JobExecutionException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobExecutionException");
    private final static QName _GetJobPathsForFolderResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "GetJobPathsForFolderResponse");
    private final static QName _GetJobStatusResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "GetJobStatusResponse");
    private final static QName _Job_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "Job");
    private final static QName _NewTaskFromStoredProcessDefinitionResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "NewTaskFromStoredProcessDefinitionResponse");
    private final static QName _StoredProcessTask_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "StoredProcessTask");
    private final static QName _JobException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobException");
    private final static QName _UpdateTaskResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "UpdateTaskResponse");
    private final static QName _TriggerScheduledJob_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "TriggerScheduledJob");
    private final static QName _TaskStatus_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "TaskStatus");
    private final static QName _ExecutionType_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "ExecutionType");
    private final static QName _JobId_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobId");
    private final static QName _GetTaskStatusHistory_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "GetTaskStatusHistory");
    private final static QName _AddJobResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "AddJobResponse");
    private final static QName _GetTaskPaths_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "GetTaskPaths");
    private final static QName _GetJobPathsForFolder_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "GetJobPathsForFolder");
    private final static QName _NewTaskFromDefinition_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "NewTaskFromDefinition");
    private final static QName _SubmitNamedJobAndWait_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "SubmitNamedJobAndWait");
    private final static QName _TriggerScheduledJobResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "TriggerScheduledJobResponse");
    private final static QName _JobStatuses_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobStatuses");
    private final static QName _GetStatusForJobs_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "GetStatusForJobs");
    private final static QName _NewJob_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "NewJob");
    private final static QName _UpdateJobResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "UpdateJobResponse");
    private final static QName _NewJobResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "NewJobResponse");
    private final static QName _GetJobResults_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "GetJobResults");
    private final static QName _JobSubmissionException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobSubmissionException");
    private final static QName _KeywordsORed_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "KeywordsORed");
    private final static QName _GetJobsInSystemUsingQueryOptionsResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "GetJobsInSystemUsingQueryOptionsResponse");
    private final static QName _JobRetrievalException_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobRetrievalException");
    private final static QName _GetJobPaths_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "GetJobPaths");
    private final static QName _AddTaskResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "AddTaskResponse");
    private final static QName _SubmitNamedJob_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "SubmitNamedJob");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.ralnoro.svcs.jobexecution.ws.client
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link SubmitNamedJobAndWaitResponseType }
     * 
     */
    public SubmitNamedJobAndWaitResponseType createSubmitNamedJobAndWaitResponseType() {
        // Each no-argument create method returns a new instance on every call and keeps no
        // reference to it. The caller owns the result and may change it without affecting later
        // calls.
        return new SubmitNamedJobAndWaitResponseType();
    }

    /**
     * Create an instance of {@link JobType }
     * 
     */
    public JobType createJobType() {
        // This builds the bare value only. To write it under the Job element name, pass it to
        // createJob.
        return new JobType();
    }

    /**
     * Create an instance of {@link GetTaskPathsForFolderResponseType }
     * 
     */
    public GetTaskPathsForFolderResponseType createGetTaskPathsForFolderResponseType() {
        return new GetTaskPathsForFolderResponseType();
    }

    /**
     * Create an instance of {@link SubmitJobAndWaitType }
     * 
     */
    public SubmitJobAndWaitType createSubmitJobAndWaitType() {
        return new SubmitJobAndWaitType();
    }

    /**
     * Create an instance of {@link SubmitNamedJobAndWaitType }
     * 
     */
    public SubmitNamedJobAndWaitType createSubmitNamedJobAndWaitType() {
        return new SubmitNamedJobAndWaitType();
    }

    /**
     * Create an instance of {@link NewJobFromDefinitionType }
     * 
     */
    public NewJobFromDefinitionType createNewJobFromDefinitionType() {
        return new NewJobFromDefinitionType();
    }

    /**
     * Create an instance of {@link UpdateJobType }
     * 
     */
    public UpdateJobType createUpdateJobType() {
        return new UpdateJobType();
    }

    /**
     * Create an instance of {@link GetJobsInSystemType }
     * 
     */
    public GetJobsInSystemType createGetJobsInSystemType() {
        return new GetJobsInSystemType();
    }

    /**
     * Create an instance of {@link GetJobsContainingTaskResponseType }
     * 
     */
    public GetJobsContainingTaskResponseType createGetJobsContainingTaskResponseType() {
        return new GetJobsContainingTaskResponseType();
    }

    /**
     * Create an instance of {@link LogListSegmentType }
     * 
     */
    public LogListSegmentType createLogListSegmentType() {
        return new LogListSegmentType();
    }

    /**
     * Create an instance of {@link GetJobResultsResponseType }
     * 
     */
    public GetJobResultsResponseType createGetJobResultsResponseType() {
        return new GetJobResultsResponseType();
    }

    /**
     * Create an instance of {@link GetJobResultsType }
     * 
     */
    public GetJobResultsType createGetJobResultsType() {
        return new GetJobResultsType();
    }

    /**
     * Create an instance of {@link CancelJobResponseType }
     * 
     */
    public CancelJobResponseType createCancelJobResponseType() {
        return new CancelJobResponseType();
    }

    /**
     * Create an instance of {@link GetStatusForJobsResponseType }
     * 
     */
    public GetStatusForJobsResponseType createGetStatusForJobsResponseType() {
        return new GetStatusForJobsResponseType();
    }

    /**
     * Create an instance of {@link SubmitNamedJobResponseType }
     * 
     */
    public SubmitNamedJobResponseType createSubmitNamedJobResponseType() {
        return new SubmitNamedJobResponseType();
    }

    /**
     * Create an instance of {@link TriggerScheduledJobType }
     * 
     */
    public TriggerScheduledJobType createTriggerScheduledJobType() {
        return new TriggerScheduledJobType();
    }

    /**
     * Create an instance of {@link TaskResults }
     * 
     */
    public TaskResults createTaskResults() {
        return new TaskResults();
    }

    /**
     * Create an instance of {@link ArrayOfLogLineSummaryType }
     * 
     */
    public ArrayOfLogLineSummaryType createArrayOfLogLineSummaryType() {
        return new ArrayOfLogLineSummaryType();
    }

    /**
     * Create an instance of {@link NewTaskResponseType }
     * 
     */
    public NewTaskResponseType createNewTaskResponseType() {
        return new NewTaskResponseType();
    }

    /**
     * Create an instance of {@link AddTaskResponseType }
     * 
     */
    public AddTaskResponseType createAddTaskResponseType() {
        return new AddTaskResponseType();
    }

    /**
     * Create an instance of {@link JobStatusType }
     * 
     */
    public JobStatusType createJobStatusType() {
        return new JobStatusType();
    }

    /**
     * Create an instance of {@link StoredProcessTaskType }
     * 
     */
    public StoredProcessTaskType createStoredProcessTaskType() {
        return new StoredProcessTaskType();
    }

    /**
     * Create an instance of {@link UpdateTaskResponseType }
     * 
     */
    public UpdateTaskResponseType createUpdateTaskResponseType() {
        return new UpdateTaskResponseType();
    }

    /**
     * Create an instance of {@link LogLineSummaryApplicationType }
     * 
     */
    public LogLineSummaryApplicationType createLogLineSummaryApplicationType() {
        return new LogLineSummaryApplicationType();
    }

    /**
     * Create an instance of {@link ArrayOfJobIdType }
     * 
     */
    public ArrayOfJobIdType createArrayOfJobIdType() {
        return new ArrayOfJobIdType();
    }

    /**
     * Create an instance of {@link SasLogSummary }
     * 
     */
    public SasLogSummary createSasLogSummary() {
        return new SasLogSummary();
    }

    /**
     * Create an instance of {@link TaskResultType }
     * 
     */
    public TaskResultType createTaskResultType() {
        return new TaskResultType();
    }

    /**
     * Create an instance of {@link RemoveTaskResponseType }
     * 
     */
    public RemoveTaskResponseType createRemoveTaskResponseType() {
        return new RemoveTaskResponseType();
    }

    /**
     * Create an instance of {@link NewTaskFromStoredProcessDefinitionResponseType }
     * 
     */
    public NewTaskFromStoredProcessDefinitionResponseType createNewTaskFromStoredProcessDefinitionResponseType() {
        return new NewTaskFromStoredProcessDefinitionResponseType();
    }

    /**
     * Create an instance of {@link AddTaskType }
     * 
     */
    public AddTaskType createAddTaskType() {
        return new AddTaskType();
    }

    /**
     * Create an instance of {@link JobTasks }
     * 
     */
    public JobTasks createJobTasks() {
        return new JobTasks();
    }

    /**
     * Create an instance of {@link GetTaskStatusHistoryResponseType }
     * 
     */
    public GetTaskStatusHistoryResponseType createGetTaskStatusHistoryResponseType() {
        return new GetTaskStatusHistoryResponseType();
    }

    /**
     * Create an instance of {@link TaskOutputs }
     * 
     */
    public TaskOutputs createTaskOutputs() {
        return new TaskOutputs();
    }

    /**
     * Create an instance of {@link SubmitJobType }
     * 
     */
    public SubmitJobType createSubmitJobType() {
        return new SubmitJobType();
    }

    /**
     * Create an instance of {@link SubmitJobResponseType }
     * 
     */
    public SubmitJobResponseType createSubmitJobResponseType() {
        return new SubmitJobResponseType();
    }

    /**
     * Create an instance of {@link GetJobPathsForFolderType }
     * 
     */
    public GetJobPathsForFolderType createGetJobPathsForFolderType() {
        return new GetJobPathsForFolderType();
    }

    /**
     * Create an instance of {@link GetTaskResultsHistoryResponseType }
     * 
     */
    public GetTaskResultsHistoryResponseType createGetTaskResultsHistoryResponseType() {
        return new GetTaskResultsHistoryResponseType();
    }

    /**
     * Create an instance of {@link ReleaseJobResponseType }
     * 
     */
    public ReleaseJobResponseType createReleaseJobResponseType() {
        return new ReleaseJobResponseType();
    }

    /**
     * Create an instance of {@link ArrayOfLineType }
     * 
     */
    public ArrayOfLineType createArrayOfLineType() {
        return new ArrayOfLineType();
    }

    /**
     * Create an instance of {@link GetTaskStatusHistoryType }
     * 
     */
    public GetTaskStatusHistoryType createGetTaskStatusHistoryType() {
        return new GetTaskStatusHistoryType();
    }

    /**
     * Create an instance of {@link TriggerScheduledJobResponseType }
     * 
     */
    public TriggerScheduledJobResponseType createTriggerScheduledJobResponseType() {
        return new TriggerScheduledJobResponseType();
    }

    /**
     * Create an instance of {@link TaskInputVariable }
     * 
     */
    public TaskInputVariable createTaskInputVariable() {
        return new TaskInputVariable();
    }

    /**
     * Create an instance of {@link AddJobType }
     * 
     */
    public AddJobType createAddJobType() {
        return new AddJobType();
    }

    /**
     * Create an instance of {@link UpdateTaskType }
     * 
     */
    public UpdateTaskType createUpdateTaskType() {
        return new UpdateTaskType();
    }

    /**
     * Create an instance of {@link TaskResultVariable }
     * 
     */
    public TaskResultVariable createTaskResultVariable() {
        return new TaskResultVariable();
    }

    /**
     * Create an instance of {@link NewTaskFromDefinitionResponseType }
     * 
     */
    public NewTaskFromDefinitionResponseType createNewTaskFromDefinitionResponseType() {
        return new NewTaskFromDefinitionResponseType();
    }

    /**
     * Create an instance of {@link UpdateJobResponseType }
     * 
     */
    public UpdateJobResponseType createUpdateJobResponseType() {
        return new UpdateJobResponseType();
    }

    /**
     * Create an instance of {@link NewTaskFromStoredProcessDefinitionType }
     * 
     */
    public NewTaskFromStoredProcessDefinitionType createNewTaskFromStoredProcessDefinitionType() {
        return new NewTaskFromStoredProcessDefinitionType();
    }

    /**
     * Create an instance of {@link TaskOutputVariable }
     * 
     */
    public TaskOutputVariable createTaskOutputVariable() {
        return new TaskOutputVariable();
    }

    /**
     * Create an instance of {@link SubmitJobAndWaitResponseType }
     * 
     */
    public SubmitJobAndWaitResponseType createSubmitJobAndWaitResponseType() {
        return new SubmitJobAndWaitResponseType();
    }

    /**
     * Create an instance of {@link GetTaskPathsForFolderType }
     * 
     */
    public GetTaskPathsForFolderType createGetTaskPathsForFolderType() {
        return new GetTaskPathsForFolderType();
    }

    /**
     * Create an instance of {@link ReleaseJobType }
     * 
     */
    public ReleaseJobType createReleaseJobType() {
        return new ReleaseJobType();
    }

    /**
     * Create an instance of {@link GetStatusForJobsType }
     * 
     */
    public GetStatusForJobsType createGetStatusForJobsType() {
        return new GetStatusForJobsType();
    }

    /**
     * Create an instance of {@link GetJobPathsType }
     * 
     */
    public GetJobPathsType createGetJobPathsType() {
        return new GetJobPathsType();
    }

    /**
     * Create an instance of {@link GetJobStatusType }
     * 
     */
    public GetJobStatusType createGetJobStatusType() {
        return new GetJobStatusType();
    }

    /**
     * Create an instance of {@link GetJobPathsResponseType }
     * 
     */
    public GetJobPathsResponseType createGetJobPathsResponseType() {
        return new GetJobPathsResponseType();
    }

    /**
     * Create an instance of {@link NewJobFromDefinitionResponseType }
     * 
     */
    public NewJobFromDefinitionResponseType createNewJobFromDefinitionResponseType() {
        return new NewJobFromDefinitionResponseType();
    }

    /**
     * Create an instance of {@link AddJobResponseType }
     * 
     */
    public AddJobResponseType createAddJobResponseType() {
        return new AddJobResponseType();
    }

    /**
     * Create an instance of {@link TaskStatuses }
     * 
     */
    public TaskStatuses createTaskStatuses() {
        return new TaskStatuses();
    }

    /**
     * Create an instance of {@link TaskInputs }
     * 
     */
    public TaskInputs createTaskInputs() {
        return new TaskInputs();
    }

    /**
     * Create an instance of {@link GetJobsContainingTaskType }
     * 
     */
    public GetJobsContainingTaskType createGetJobsContainingTaskType() {
        return new GetJobsContainingTaskType();
    }

    /**
     * Create an instance of {@link ArrayOfLogLineSummaryApplicationType }
     * 
     */
    public ArrayOfLogLineSummaryApplicationType createArrayOfLogLineSummaryApplicationType() {
        return new ArrayOfLogLineSummaryApplicationType();
    }

    /**
     * Create an instance of {@link ArrayOfJobNameType }
     * 
     */
    public ArrayOfJobNameType createArrayOfJobNameType() {
        return new ArrayOfJobNameType();
    }

    /**
     * Create an instance of {@link JobResultsType }
     * 
     */
    public JobResultsType createJobResultsType() {
        return new JobResultsType();
    }

    /**
     * Create an instance of {@link SubmitNamedJobType }
     * 
     */
    public SubmitNamedJobType createSubmitNamedJobType() {
        return new SubmitNamedJobType();
    }

    /**
     * Create an instance of {@link GetTaskPathsType }
     * 
     */
    public GetTaskPathsType createGetTaskPathsType() {
        return new GetTaskPathsType();
    }

    /**
     * Create an instance of {@link ArrayOfJobStatusType }
     * 
     */
    public ArrayOfJobStatusType createArrayOfJobStatusType() {
        return new ArrayOfJobStatusType();
    }

    /**
     * Create an instance of {@link GetSASLogLinesResponseType }
     * 
     */
    public GetSASLogLinesResponseType createGetSASLogLinesResponseType() {
        return new GetSASLogLinesResponseType();
    }

    /**
     * Create an instance of {@link JobControl }
     * 
     */
    public JobControl createJobControl() {
        return new JobControl();
    }

    /**
     * Create an instance of {@link GetTaskResultsHistoryType }
     * 
     */
    public GetTaskResultsHistoryType createGetTaskResultsHistoryType() {
        return new GetTaskResultsHistoryType();
    }

    /**
     * Create an instance of {@link TaskStatusType }
     * 
     */
    public TaskStatusType createTaskStatusType() {
        return new TaskStatusType();
    }

    /**
     * Create an instance of {@link NewJobType }
     * 
     */
    public NewJobType createNewJobType() {
        return new NewJobType();
    }

    /**
     * Create an instance of {@link TaskResources }
     * 
     */
    public TaskResources createTaskResources() {
        return new TaskResources();
    }

    /**
     * Create an instance of {@link GetTaskPathsResponseType }
     * 
     */
    public GetTaskPathsResponseType createGetTaskPathsResponseType() {
        return new GetTaskPathsResponseType();
    }

    /**
     * Create an instance of {@link TaskResultOutputs }
     * 
     */
    public TaskResultOutputs createTaskResultOutputs() {
        return new TaskResultOutputs();
    }

    /**
     * Create an instance of {@link NewTaskType }
     * 
     */
    public NewTaskType createNewTaskType() {
        return new NewTaskType();
    }

    /**
     * Create an instance of {@link JobException }
     * 
     */
    public JobException createJobException() {
        // This no-argument createJobException builds a bare JobException value. The one-argument
        // overload of the same name wraps a value under the JobException element. A call with a
        // literal null argument resolves to that overload, since it is the only one that takes a
        // parameter.
        return new JobException();
    }

    /**
     * Create an instance of {@link TaskProgram }
     * 
     */
    public TaskProgram createTaskProgram() {
        return new TaskProgram();
    }

    /**
     * Create an instance of {@link SasCodeTaskType }
     * 
     */
    public SasCodeTaskType createSasCodeTaskType() {
        return new SasCodeTaskType();
    }

    /**
     * Create an instance of {@link ArrayOfKeywordType }
     * 
     */
    public ArrayOfKeywordType createArrayOfKeywordType() {
        return new ArrayOfKeywordType();
    }

    /**
     * Create an instance of {@link RemoveTaskType }
     * 
     */
    public RemoveTaskType createRemoveTaskType() {
        return new RemoveTaskType();
    }

    /**
     * Create an instance of {@link LogLineSummaryType }
     * 
     */
    public LogLineSummaryType createLogLineSummaryType() {
        return new LogLineSummaryType();
    }

    /**
     * Create an instance of {@link RemoveJobType }
     * 
     */
    public RemoveJobType createRemoveJobType() {
        return new RemoveJobType();
    }

    /**
     * Create an instance of {@link TaskControl }
     * 
     */
    public TaskControl createTaskControl() {
        return new TaskControl();
    }

    /**
     * Create an instance of {@link GetJobsInSystemUsingQueryOptionsResponseType }
     * 
     */
    public GetJobsInSystemUsingQueryOptionsResponseType createGetJobsInSystemUsingQueryOptionsResponseType() {
        return new GetJobsInSystemUsingQueryOptionsResponseType();
    }

    /**
     * Create an instance of {@link GetJobsInSystemUsingQueryOptionsType }
     * 
     */
    public GetJobsInSystemUsingQueryOptionsType createGetJobsInSystemUsingQueryOptionsType() {
        return new GetJobsInSystemUsingQueryOptionsType();
    }

    /**
     * Create an instance of {@link NewTaskFromDefinitionType }
     * 
     */
    public NewTaskFromDefinitionType createNewTaskFromDefinitionType() {
        return new NewTaskFromDefinitionType();
    }

    /**
     * Create an instance of {@link GetJobsInSystemResponseType }
     * 
     */
    public GetJobsInSystemResponseType createGetJobsInSystemResponseType() {
        return new GetJobsInSystemResponseType();
    }

    /**
     * Create an instance of {@link GetJobPathsForFolderResponseType }
     * 
     */
    public GetJobPathsForFolderResponseType createGetJobPathsForFolderResponseType() {
        return new GetJobPathsForFolderResponseType();
    }

    /**
     * Create an instance of {@link ArrayOfServerNameType }
     * 
     */
    public ArrayOfServerNameType createArrayOfServerNameType() {
        return new ArrayOfServerNameType();
    }

    /**
     * Create an instance of {@link NewJobResponseType }
     * 
     */
    public NewJobResponseType createNewJobResponseType() {
        return new NewJobResponseType();
    }

    /**
     * Create an instance of {@link JobQueryOptionsType }
     * 
     */
    public JobQueryOptionsType createJobQueryOptionsType() {
        return new JobQueryOptionsType();
    }

    /**
     * Create an instance of {@link RemoveJobResponseType }
     * 
     */
    public RemoveJobResponseType createRemoveJobResponseType() {
        return new RemoveJobResponseType();
    }

    /**
     * Create an instance of {@link CancelJobType }
     * 
     */
    public CancelJobType createCancelJobType() {
        return new CancelJobType();
    }

    /**
     * Create an instance of {@link GetJobStatusResponseType }
     * 
     */
    public GetJobStatusResponseType createGetJobStatusResponseType() {
        return new GetJobStatusResponseType();
    }

    /**
     * Create an instance of {@link GetSASListingLinesResponseType }
     * 
     */
    public GetSASListingLinesResponseType createGetSASListingLinesResponseType() {
        return new GetSASListingLinesResponseType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReleaseJobType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "ReleaseJob")
    public JAXBElement<ReleaseJobType> createReleaseJob(ReleaseJobType value) {
        // The third argument is the scope. Null marks the element as global, matching the
        // top-level @XmlElementDecl, and JAXBElement records it as GlobalScope. JAXB reads these
        // annotated methods when it builds a context for this @XmlRegistry package. An element
        // whose method is removed is no longer recognized when reading.
        return new JAXBElement<ReleaseJobType>(_ReleaseJob_QNAME, ReleaseJobType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link JobException }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "JobDefinitionException")
    public JAXBElement<JobException> createJobDefinitionException(JobException value) {
        // Same JobException class as four other element names. Choosing this method rather than
        // one of the others is the only thing that puts the definition-exception name on the
        // value.
        return new JAXBElement<JobException>(_JobDefinitionException_QNAME, JobException.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateJobType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "UpdateJob")
    public JAXBElement<UpdateJobType> createUpdateJob(UpdateJobType value) {
        return new JAXBElement<UpdateJobType>(_UpdateJob_QNAME, UpdateJobType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link JobStatusType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "JobStatus")
    public JAXBElement<JobStatusType> createJobStatus(JobStatusType value) {
        return new JAXBElement<JobStatusType>(_JobStatus_QNAME, JobStatusType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RemoveJobType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "RemoveJob")
    public JAXBElement<RemoveJobType> createRemoveJob(RemoveJobType value) {
        return new JAXBElement<RemoveJobType>(_RemoveJob_QNAME, RemoveJobType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NewTaskFromDefinitionResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "NewTaskFromDefinitionResponse")
    public JAXBElement<NewTaskFromDefinitionResponseType> createNewTaskFromDefinitionResponse(NewTaskFromDefinitionResponseType value) {
        return new JAXBElement<NewTaskFromDefinitionResponseType>(_NewTaskFromDefinitionResponse_QNAME, NewTaskFromDefinitionResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubmitNamedJobResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "SubmitNamedJobResponse")
    public JAXBElement<SubmitNamedJobResponseType> createSubmitNamedJobResponse(SubmitNamedJobResponseType value) {
        return new JAXBElement<SubmitNamedJobResponseType>(_SubmitNamedJobResponse_QNAME, SubmitNamedJobResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link JobResultsType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "JobResults")
    public JAXBElement<JobResultsType> createJobResults(JobResultsType value) {
        return new JAXBElement<JobResultsType>(_JobResults_QNAME, JobResultsType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AddTaskType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "AddTask")
    public JAXBElement<AddTaskType> createAddTask(AddTaskType value) {
        return new JAXBElement<AddTaskType>(_AddTask_QNAME, AddTaskType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CancelJobType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "CancelJob")
    public JAXBElement<CancelJobType> createCancelJob(CancelJobType value) {
        return new JAXBElement<CancelJobType>(_CancelJob_QNAME, CancelJobType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubmitNamedJobAndWaitResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "SubmitNamedJobAndWaitResponse")
    public JAXBElement<SubmitNamedJobAndWaitResponseType> createSubmitNamedJobAndWaitResponse(SubmitNamedJobAndWaitResponseType value) {
        return new JAXBElement<SubmitNamedJobAndWaitResponseType>(_SubmitNamedJobAndWaitResponse_QNAME, SubmitNamedJobAndWaitResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetJobsContainingTaskType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "GetJobsContainingTask")
    public JAXBElement<GetJobsContainingTaskType> createGetJobsContainingTask(GetJobsContainingTaskType value) {
        return new JAXBElement<GetJobsContainingTaskType>(_GetJobsContainingTask_QNAME, GetJobsContainingTaskType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetTaskResultsHistoryResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "GetTaskResultsHistoryResponse")
    public JAXBElement<GetTaskResultsHistoryResponseType> createGetTaskResultsHistoryResponse(GetTaskResultsHistoryResponseType value) {
        return new JAXBElement<GetTaskResultsHistoryResponseType>(_GetTaskResultsHistoryResponse_QNAME, GetTaskResultsHistoryResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PriorityType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "Priority")
    public JAXBElement<PriorityType> createPriority(PriorityType value) {
        return new JAXBElement<PriorityType>(_Priority_QNAME, PriorityType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfLineType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "ListLines")
    public JAXBElement<ArrayOfLineType> createListLines(ArrayOfLineType value) {
        // ListLines, LogLines and SourceCode take the same ArrayOfLineType. Calling the wrong one
        // of createListLines, createLogLines or createSourceCode keeps the content but changes the
        // tag written.
        return new JAXBElement<ArrayOfLineType>(_ListLines_QNAME, ArrayOfLineType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfJobIdType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "JobIds")
    public JAXBElement<ArrayOfJobIdType> createJobIds(ArrayOfJobIdType value) {
        // JobIds wraps the array type ArrayOfJobIdType. The single JobId element is a plain String
        // made by createJobId, so the two are not interchangeable.
        return new JAXBElement<ArrayOfJobIdType>(_JobIds_QNAME, ArrayOfJobIdType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "TaskName")
    public JAXBElement<String> createTaskName(String value) {
        // A bare String has no element name of its own, so JAXB cannot marshal it as a root
        // element. This wrapper supplies the TaskName QName. The String is stored as given, with
        // no check for empty or null.
        return new JAXBElement<String>(_TaskName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "JobName")
    public JAXBElement<String> createJobName(String value) {
        // Same wrapping as TaskName. The name is not checked here, so an empty or null job name
        // goes into the element unchanged.
        return new JAXBElement<String>(_JobName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NewTaskResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "NewTaskResponse")
    public JAXBElement<NewTaskResponseType> createNewTaskResponse(NewTaskResponseType value) {
        return new JAXBElement<NewTaskResponseType>(_NewTaskResponse_QNAME, NewTaskResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "Message")
    public JAXBElement<String> createMessage(String value) {
        // A plain String under the Message name. A null value leaves isNil() true on the returned
        // element.
        return new JAXBElement<String>(_Message_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RemoveJobResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "RemoveJobResponse")
    public JAXBElement<RemoveJobResponseType> createRemoveJobResponse(RemoveJobResponseType value) {
        return new JAXBElement<RemoveJobResponseType>(_RemoveJobResponse_QNAME, RemoveJobResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetJobPathsResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "GetJobPathsResponse")
    public JAXBElement<GetJobPathsResponseType> createGetJobPathsResponse(GetJobPathsResponseType value) {
        return new JAXBElement<GetJobPathsResponseType>(_GetJobPathsResponse_QNAME, GetJobPathsResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NewJobFromDefinitionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "NewJobFromDefinition")
    public JAXBElement<NewJobFromDefinitionType> createNewJobFromDefinition(NewJobFromDefinitionType value) {
        return new JAXBElement<NewJobFromDefinitionType>(_NewJobFromDefinition_QNAME, NewJobFromDefinitionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TaskResultType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "TaskResult")
    public JAXBElement<TaskResultType> createTaskResult(TaskResultType value) {
        return new JAXBElement<TaskResultType>(_TaskResult_QNAME, TaskResultType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NewTaskFromStoredProcessDefinitionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "NewTaskFromStoredProcessDefinition")
    public JAXBElement<NewTaskFromStoredProcessDefinitionType> createNewTaskFromStoredProcessDefinition(NewTaskFromStoredProcessDefinitionType value) {
        return new JAXBElement<NewTaskFromStoredProcessDefinitionType>(_NewTaskFromStoredProcessDefinition_QNAME, NewTaskFromStoredProcessDefinitionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetTaskStatusHistoryResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "GetTaskStatusHistoryResponse")
    public JAXBElement<GetTaskStatusHistoryResponseType> createGetTaskStatusHistoryResponse(GetTaskStatusHistoryResponseType value) {
        return new JAXBElement<GetTaskStatusHistoryResponseType>(_GetTaskStatusHistoryResponse_QNAME, GetTaskStatusHistoryResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfKeywordType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "Keywords")
    public JAXBElement<ArrayOfKeywordType> createKeywords(ArrayOfKeywordType value) {
        // Keywords wraps ArrayOfKeywordType. A single keyword is the String element built by
        // createKeyword.
        return new JAXBElement<ArrayOfKeywordType>(_Keywords_QNAME, ArrayOfKeywordType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetTaskPathsForFolderType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "GetTaskPathsForFolder")
    public JAXBElement<GetTaskPathsForFolderType> createGetTaskPathsForFolder(GetTaskPathsForFolderType value) {
        return new JAXBElement<GetTaskPathsForFolderType>(_GetTaskPathsForFolder_QNAME, GetTaskPathsForFolderType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSASListingLinesResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "GetSASListingLinesResponse")
    public JAXBElement<GetSASListingLinesResponseType> createGetSASListingLinesResponse(GetSASListingLinesResponseType value) {
        return new JAXBElement<GetSASListingLinesResponseType>(_GetSASListingLinesResponse_QNAME, GetSASListingLinesResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateTaskType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "UpdateTask")
    public JAXBElement<UpdateTaskType> createUpdateTask(UpdateTaskType value) {
        return new JAXBElement<UpdateTaskType>(_UpdateTask_QNAME, UpdateTaskType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubmitJobAndWaitResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "SubmitJobAndWaitResponse")
    public JAXBElement<SubmitJobAndWaitResponseType> createSubmitJobAndWaitResponse(SubmitJobAndWaitResponseType value) {
        return new JAXBElement<SubmitJobAndWaitResponseType>(_SubmitJobAndWaitResponse_QNAME, SubmitJobAndWaitResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AddJobType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "AddJob")
    public JAXBElement<AddJobType> createAddJob(AddJobType value) {
        return new JAXBElement<AddJobType>(_AddJob_QNAME, AddJobType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RemoveTaskType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "RemoveTask")
    public JAXBElement<RemoveTaskType> createRemoveTask(RemoveTaskType value) {
        return new JAXBElement<RemoveTaskType>(_RemoveTask_QNAME, RemoveTaskType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "JobFolder")
    public JAXBElement<String> createJobFolder(String value) {
        // The folder is carried as an unparsed String. No path rules are applied in this factory.
        return new JAXBElement<String>(_JobFolder_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReleaseJobResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "ReleaseJobResponse")
    public JAXBElement<ReleaseJobResponseType> createReleaseJobResponse(ReleaseJobResponseType value) {
        return new JAXBElement<ReleaseJobResponseType>(_ReleaseJobResponse_QNAME, ReleaseJobResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetTaskPathsForFolderResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "GetTaskPathsForFolderResponse")
    public JAXBElement<GetTaskPathsForFolderResponseType> createGetTaskPathsForFolderResponse(GetTaskPathsForFolderResponseType value) {
        return new JAXBElement<GetTaskPathsForFolderResponseType>(_GetTaskPathsForFolderResponse_QNAME, GetTaskPathsForFolderResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "ServerName")
    public JAXBElement<String> createServerName(String value) {
        // A single server name as a String. For several names, createServerNames takes
        // ArrayOfServerNameType.
        return new JAXBElement<String>(_ServerName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetJobStatusType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "GetJobStatus")
    public JAXBElement<GetJobStatusType> createGetJobStatus(GetJobStatusType value) {
        return new JAXBElement<GetJobStatusType>(_GetJobStatus_QNAME, GetJobStatusType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetTaskResultsHistoryType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "GetTaskResultsHistory")
    public JAXBElement<GetTaskResultsHistoryType> createGetTaskResultsHistory(GetTaskResultsHistoryType value) {
        return new JAXBElement<GetTaskResultsHistoryType>(_GetTaskResultsHistory_QNAME, GetTaskResultsHistoryType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetJobsInSystemType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "GetJobsInSystem")
    public JAXBElement<GetJobsInSystemType> createGetJobsInSystem(GetJobsInSystemType value) {
        return new JAXBElement<GetJobsInSystemType>(_GetJobsInSystem_QNAME, GetJobsInSystemType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfServerNameType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "ServerNames")
    public JAXBElement<ArrayOfServerNameType> createServerNames(ArrayOfServerNameType value) {
        // The array form of ServerName. The array object is wrapped as passed, and an empty one is
        // not rejected.
        return new JAXBElement<ArrayOfServerNameType>(_ServerNames_QNAME, ArrayOfServerNameType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "JobPath")
    public JAXBElement<String> createJobPath(String value) {
        // The job path travels as a plain String under the JobPath name, with no check on its
        // form.
        return new JAXBElement<String>(_JobPath_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubmitJobType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "SubmitJob")
    public JAXBElement<SubmitJobType> createSubmitJob(SubmitJobType value) {
        return new JAXBElement<SubmitJobType>(_SubmitJob_QNAME, SubmitJobType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfJobNameType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "JobNames")
    public JAXBElement<ArrayOfJobNameType> createJobNames(ArrayOfJobNameType value) {
        // The array form of JobName. The singular createJobName takes a String instead.
        return new JAXBElement<ArrayOfJobNameType>(_JobNames_QNAME, ArrayOfJobNameType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TaskTypeType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "TaskType")
    public JAXBElement<TaskTypeType> createTaskType(TaskTypeType value) {
        // The element TaskType takes the class TaskTypeType, not the class TaskType. Swapping them
        // would not compile, because the declared class is fixed by TaskTypeType.class.
        return new JAXBElement<TaskTypeType>(_TaskType_QNAME, TaskTypeType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TaskType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "Task")
    public JAXBElement<TaskType> createTask(TaskType value) {
        // The class named TaskType belongs to the element Task. Build the value with whatever
        // creates TaskType, then wrap it here.
        return new JAXBElement<TaskType>(_Task_QNAME, TaskType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "SearchingSubfolders", defaultValue = "false")
    public JAXBElement<Boolean> createSearchingSubfolders(Boolean value) {
        // The defaultValue "false" belongs to the declaration and is not applied by this method.
        // Passing null yields an element with a null value and isNil() true, not false. Under XML
        // Schema rules an element default fills in an element that is present but empty when read.
        return new JAXBElement<Boolean>(_SearchingSubfolders_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetJobsInSystemUsingQueryOptionsType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "GetJobsInSystemUsingQueryOptions")
    public JAXBElement<GetJobsInSystemUsingQueryOptionsType> createGetJobsInSystemUsingQueryOptions(GetJobsInSystemUsingQueryOptionsType value) {
        return new JAXBElement<GetJobsInSystemUsingQueryOptionsType>(_GetJobsInSystemUsingQueryOptions_QNAME, GetJobsInSystemUsingQueryOptionsType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "StoredProcessPath")
    public JAXBElement<String> createStoredProcessPath(String value) {
        // The stored process path is a plain String wrapped as given, with no check on its form.
        return new JAXBElement<String>(_StoredProcessPath_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RemoveTaskResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "RemoveTaskResponse")
    public JAXBElement<RemoveTaskResponseType> createRemoveTaskResponse(RemoveTaskResponseType value) {
        return new JAXBElement<RemoveTaskResponseType>(_RemoveTaskResponse_QNAME, RemoveTaskResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetJobsInSystemResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "GetJobsInSystemResponse")
    public JAXBElement<GetJobsInSystemResponseType> createGetJobsInSystemResponse(GetJobsInSystemResponseType value) {
        return new JAXBElement<GetJobsInSystemResponseType>(_GetJobsInSystemResponse_QNAME, GetJobsInSystemResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NewTaskType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "NewTask")
    public JAXBElement<NewTaskType> createNewTask(NewTaskType value) {
        return new JAXBElement<NewTaskType>(_NewTask_QNAME, NewTaskType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetJobResultsResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "GetJobResultsResponse")
    public JAXBElement<GetJobResultsResponseType> createGetJobResultsResponse(GetJobResultsResponseType value) {
        return new JAXBElement<GetJobResultsResponseType>(_GetJobResultsResponse_QNAME, GetJobResultsResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NewJobFromDefinitionResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "NewJobFromDefinitionResponse")
    public JAXBElement<NewJobFromDefinitionResponseType> createNewJobFromDefinitionResponse(NewJobFromDefinitionResponseType value) {
        return new JAXBElement<NewJobFromDefinitionResponseType>(_NewJobFromDefinitionResponse_QNAME, NewJobFromDefinitionResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubmitJobResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "SubmitJobResponse")
    public JAXBElement<SubmitJobResponseType> createSubmitJobResponse(SubmitJobResponseType value) {
        return new JAXBElement<SubmitJobResponseType>(_SubmitJobResponse_QNAME, SubmitJobResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSASLogLinesResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "GetSASLogLinesResponse")
    public JAXBElement<GetSASLogLinesResponseType> createGetSASLogLinesResponse(GetSASLogLinesResponseType value) {
        return new JAXBElement<GetSASLogLinesResponseType>(_GetSASLogLinesResponse_QNAME, GetSASLogLinesResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfLineType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "LogLines")
    public JAXBElement<ArrayOfLineType> createLogLines(ArrayOfLineType value) {
        // Shares ArrayOfLineType with ListLines and SourceCode. The LogLines tag comes only from
        // this QName.
        return new JAXBElement<ArrayOfLineType>(_LogLines_QNAME, ArrayOfLineType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SasCodeTaskType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "SasCodeTask")
    public JAXBElement<SasCodeTaskType> createSasCodeTask(SasCodeTaskType value) {
        return new JAXBElement<SasCodeTaskType>(_SasCodeTask_QNAME, SasCodeTaskType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetTaskPathsResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "GetTaskPathsResponse")
    public JAXBElement<GetTaskPathsResponseType> createGetTaskPathsResponse(GetTaskPathsResponseType value) {
        return new JAXBElement<GetTaskPathsResponseType>(_GetTaskPathsResponse_QNAME, GetTaskPathsResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LogListSegmentType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "LogListSegment")
    public JAXBElement<LogListSegmentType> createLogListSegment(LogListSegmentType value) {
        return new JAXBElement<LogListSegmentType>(_LogListSegment_QNAME, LogListSegmentType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfLineType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "SourceCode")
    public JAXBElement<ArrayOfLineType> createSourceCode(ArrayOfLineType value) {
        // Shares ArrayOfLineType with ListLines and LogLines. The SourceCode tag comes only from
        // this QName.
        return new JAXBElement<ArrayOfLineType>(_SourceCode_QNAME, ArrayOfLineType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetJobsContainingTaskResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "GetJobsContainingTaskResponse")
    public JAXBElement<GetJobsContainingTaskResponseType> createGetJobsContainingTaskResponse(GetJobsContainingTaskResponseType value) {
        return new JAXBElement<GetJobsContainingTaskResponseType>(_GetJobsContainingTaskResponse_QNAME, GetJobsContainingTaskResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetStatusForJobsResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "GetStatusForJobsResponse")
    public JAXBElement<GetStatusForJobsResponseType> createGetStatusForJobsResponse(GetStatusForJobsResponseType value) {
        return new JAXBElement<GetStatusForJobsResponseType>(_GetStatusForJobsResponse_QNAME, GetStatusForJobsResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CancelJobResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "CancelJobResponse")
    public JAXBElement<CancelJobResponseType> createCancelJobResponse(CancelJobResponseType value) {
        return new JAXBElement<CancelJobResponseType>(_CancelJobResponse_QNAME, CancelJobResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "Start")
    public JAXBElement<Integer> createStart(Integer value) {
        // Start is a boxed Integer, so null is accepted and gives an element whose isNil() is
        // true. No range check is made here, so zero or negative values are written as given.
        return new JAXBElement<Integer>(_Start_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "Count")
    public JAXBElement<Integer> createCount(Integer value) {
        // Count is a boxed Integer with the same handling as Start: null makes a nil element, and
        // zero or negative values pass through unchecked.
        return new JAXBElement<Integer>(_Count_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "Keyword")
    public JAXBElement<String> createKeyword(String value) {
        // A single keyword as a String. Several keywords go in ArrayOfKeywordType through
        // createKeywords.
        return new JAXBElement<String>(_Keyword_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubmitJobAndWaitType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "SubmitJobAndWait")
    public JAXBElement<SubmitJobAndWaitType> createSubmitJobAndWait(SubmitJobAndWaitType value) {
        return new JAXBElement<SubmitJobAndWaitType>(_SubmitJobAndWait_QNAME, SubmitJobAndWaitType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link JobQueryOptionsType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "JobQueryOptions")
    public JAXBElement<JobQueryOptionsType> createJobQueryOptions(JobQueryOptionsType value) {
        return new JAXBElement<JobQueryOptionsType>(_JobQueryOptions_QNAME, JobQueryOptionsType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link JobException }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "JobExecutionException")
    public JAXBElement<JobException> createJobExecutionException(JobException value) {
        // JobException value under the JobExecutionException name. Only the element name separates
        // it from the other four names bound to the same class.
        return new JAXBElement<JobException>(_JobExecutionException_QNAME, JobException.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetJobPathsForFolderResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "GetJobPathsForFolderResponse")
    public JAXBElement<GetJobPathsForFolderResponseType> createGetJobPathsForFolderResponse(GetJobPathsForFolderResponseType value) {
        return new JAXBElement<GetJobPathsForFolderResponseType>(_GetJobPathsForFolderResponse_QNAME, GetJobPathsForFolderResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetJobStatusResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "GetJobStatusResponse")
    public JAXBElement<GetJobStatusResponseType> createGetJobStatusResponse(GetJobStatusResponseType value) {
        return new JAXBElement<GetJobStatusResponseType>(_GetJobStatusResponse_QNAME, GetJobStatusResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link JobType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "Job")
    public JAXBElement<JobType> createJob(JobType value) {
        // The Job element takes JobType. The bare value comes from createJobType.
        return new JAXBElement<JobType>(_Job_QNAME, JobType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NewTaskFromStoredProcessDefinitionResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "NewTaskFromStoredProcessDefinitionResponse")
    public JAXBElement<NewTaskFromStoredProcessDefinitionResponseType> createNewTaskFromStoredProcessDefinitionResponse(NewTaskFromStoredProcessDefinitionResponseType value) {
        return new JAXBElement<NewTaskFromStoredProcessDefinitionResponseType>(_NewTaskFromStoredProcessDefinitionResponse_QNAME, NewTaskFromStoredProcessDefinitionResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StoredProcessTaskType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "StoredProcessTask")
    public JAXBElement<StoredProcessTaskType> createStoredProcessTask(StoredProcessTaskType value) {
        return new JAXBElement<StoredProcessTaskType>(_StoredProcessTask_QNAME, StoredProcessTaskType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link JobException }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "JobException")
    public JAXBElement<JobException> createJobException(JobException value) {
        // This one-argument createJobException wraps an existing value. The no-argument
        // createJobException above only creates the value and attaches no element name.
        return new JAXBElement<JobException>(_JobException_QNAME, JobException.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateTaskResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "UpdateTaskResponse")
    public JAXBElement<UpdateTaskResponseType> createUpdateTaskResponse(UpdateTaskResponseType value) {
        return new JAXBElement<UpdateTaskResponseType>(_UpdateTaskResponse_QNAME, UpdateTaskResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TriggerScheduledJobType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "TriggerScheduledJob")
    public JAXBElement<TriggerScheduledJobType> createTriggerScheduledJob(TriggerScheduledJobType value) {
        return new JAXBElement<TriggerScheduledJobType>(_TriggerScheduledJob_QNAME, TriggerScheduledJobType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TaskStatusType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "TaskStatus")
    public JAXBElement<TaskStatusType> createTaskStatus(TaskStatusType value) {
        return new JAXBElement<TaskStatusType>(_TaskStatus_QNAME, TaskStatusType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExecutionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "ExecutionType")
    public JAXBElement<ExecutionType> createExecutionType(ExecutionType value) {
        // Unlike most elements here, ExecutionType binds to a class of the same name with no Type
        // suffix.
        return new JAXBElement<ExecutionType>(_ExecutionType_QNAME, ExecutionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "JobId")
    public JAXBElement<String> createJobId(String value) {
        // A single job id as a String. The array form is the JobIds element built by createJobIds.
        return new JAXBElement<String>(_JobId_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetTaskStatusHistoryType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "GetTaskStatusHistory")
    public JAXBElement<GetTaskStatusHistoryType> createGetTaskStatusHistory(GetTaskStatusHistoryType value) {
        return new JAXBElement<GetTaskStatusHistoryType>(_GetTaskStatusHistory_QNAME, GetTaskStatusHistoryType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AddJobResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "AddJobResponse")
    public JAXBElement<AddJobResponseType> createAddJobResponse(AddJobResponseType value) {
        return new JAXBElement<AddJobResponseType>(_AddJobResponse_QNAME, AddJobResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetTaskPathsType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "GetTaskPaths")
    public JAXBElement<GetTaskPathsType> createGetTaskPaths(GetTaskPathsType value) {
        return new JAXBElement<GetTaskPathsType>(_GetTaskPaths_QNAME, GetTaskPathsType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetJobPathsForFolderType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "GetJobPathsForFolder")
    public JAXBElement<GetJobPathsForFolderType> createGetJobPathsForFolder(GetJobPathsForFolderType value) {
        return new JAXBElement<GetJobPathsForFolderType>(_GetJobPathsForFolder_QNAME, GetJobPathsForFolderType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NewTaskFromDefinitionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "NewTaskFromDefinition")
    public JAXBElement<NewTaskFromDefinitionType> createNewTaskFromDefinition(NewTaskFromDefinitionType value) {
        return new JAXBElement<NewTaskFromDefinitionType>(_NewTaskFromDefinition_QNAME, NewTaskFromDefinitionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubmitNamedJobAndWaitType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "SubmitNamedJobAndWait")
    public JAXBElement<SubmitNamedJobAndWaitType> createSubmitNamedJobAndWait(SubmitNamedJobAndWaitType value) {
        return new JAXBElement<SubmitNamedJobAndWaitType>(_SubmitNamedJobAndWait_QNAME, SubmitNamedJobAndWaitType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TriggerScheduledJobResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "TriggerScheduledJobResponse")
    public JAXBElement<TriggerScheduledJobResponseType> createTriggerScheduledJobResponse(TriggerScheduledJobResponseType value) {
        return new JAXBElement<TriggerScheduledJobResponseType>(_TriggerScheduledJobResponse_QNAME, TriggerScheduledJobResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfJobStatusType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "JobStatuses")
    public JAXBElement<ArrayOfJobStatusType> createJobStatuses(ArrayOfJobStatusType value) {
        // JobStatuses wraps ArrayOfJobStatusType. A single status is the JobStatus element built
        // by createJobStatus.
        return new JAXBElement<ArrayOfJobStatusType>(_JobStatuses_QNAME, ArrayOfJobStatusType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetStatusForJobsType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "GetStatusForJobs")
    public JAXBElement<GetStatusForJobsType> createGetStatusForJobs(GetStatusForJobsType value) {
        return new JAXBElement<GetStatusForJobsType>(_GetStatusForJobs_QNAME, GetStatusForJobsType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NewJobType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "NewJob")
    public JAXBElement<NewJobType> createNewJob(NewJobType value) {
        return new JAXBElement<NewJobType>(_NewJob_QNAME, NewJobType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateJobResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "UpdateJobResponse")
    public JAXBElement<UpdateJobResponseType> createUpdateJobResponse(UpdateJobResponseType value) {
        return new JAXBElement<UpdateJobResponseType>(_UpdateJobResponse_QNAME, UpdateJobResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NewJobResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "NewJobResponse")
    public JAXBElement<NewJobResponseType> createNewJobResponse(NewJobResponseType value) {
        return new JAXBElement<NewJobResponseType>(_NewJobResponse_QNAME, NewJobResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetJobResultsType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "GetJobResults")
    public JAXBElement<GetJobResultsType> createGetJobResults(GetJobResultsType value) {
        return new JAXBElement<GetJobResultsType>(_GetJobResults_QNAME, GetJobResultsType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link JobException }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "JobSubmissionException")
    public JAXBElement<JobException> createJobSubmissionException(JobException value) {
        // JobException value under the JobSubmissionException name. The class is the same as for
        // the other four exception elements.
        return new JAXBElement<JobException>(_JobSubmissionException_QNAME, JobException.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "KeywordsORed")
    public JAXBElement<Boolean> createKeywordsORed(Boolean value) {
        // KeywordsORed declares no default, unlike SearchingSubfolders, so nothing fills in an
        // empty element. A null argument is wrapped as is and makes isNil() true.
        return new JAXBElement<Boolean>(_KeywordsORed_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetJobsInSystemUsingQueryOptionsResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "GetJobsInSystemUsingQueryOptionsResponse")
    public JAXBElement<GetJobsInSystemUsingQueryOptionsResponseType> createGetJobsInSystemUsingQueryOptionsResponse(GetJobsInSystemUsingQueryOptionsResponseType value) {
        return new JAXBElement<GetJobsInSystemUsingQueryOptionsResponseType>(_GetJobsInSystemUsingQueryOptionsResponse_QNAME, GetJobsInSystemUsingQueryOptionsResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link JobException }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "JobRetrievalException")
    public JAXBElement<JobException> createJobRetrievalException(JobException value) {
        // JobException value under the JobRetrievalException name. The class is the same as for
        // the other four exception elements.
        return new JAXBElement<JobException>(_JobRetrievalException_QNAME, JobException.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetJobPathsType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "GetJobPaths")
    public JAXBElement<GetJobPathsType> createGetJobPaths(GetJobPathsType value) {
        return new JAXBElement<GetJobPathsType>(_GetJobPaths_QNAME, GetJobPathsType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AddTaskResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "AddTaskResponse")
    public JAXBElement<AddTaskResponseType> createAddTaskResponse(AddTaskResponseType value) {
        return new JAXBElement<AddTaskResponseType>(_AddTaskResponse_QNAME, AddTaskResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubmitNamedJobType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", name = "SubmitNamedJob")
    public JAXBElement<SubmitNamedJobType> createSubmitNamedJob(SubmitNamedJobType value) {
        return new JAXBElement<SubmitNamedJobType>(_SubmitNamedJob_QNAME, SubmitNamedJobType.class, null, value);
    }

}
