/*
 * Exposes the job-execution operations as SOAP message handlers. Each handler takes a JAXB-wrapped
 * request, unwraps it, and pulls out its arguments. It then calls the matching method on the
 * injected JobExecutionServiceInterface and wraps the result in a response element built through
 * an ObjectFactory. Requests are matched either by payload root element name and namespace or by
 * WS-Addressing action URI. Most handlers use the plain service namespace with dedicated request
 * and response wrapper types, while the log, listing and server-name handlers use the "-generated"
 * namespace and also carry @RequestSchemaElement. The only shared state is the delegate reference,
 * which must be set before the first request; no handler catches anything, so the declared holder
 * exceptions leave each method unchanged.
 */
package com.ralnoro.svcs.jobexecution.ws.impl.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.annotation.RequestSchemaElement;
import com.ralnoro.svcs.jobexecution.ws.client.ArrayOfJobIdType;
import com.ralnoro.svcs.jobexecution.ws.client.ArrayOfJobStatusType;
import com.ralnoro.svcs.jobexecution.ws.client.ArrayOfLineType;
import com.ralnoro.svcs.jobexecution.ws.client.ArrayOfServerNameType;
import com.ralnoro.svcs.jobexecution.ws.client.CancelJobResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.CancelJobType;
import com.ralnoro.svcs.jobexecution.ws.client.GetJobResultsResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.GetJobResultsType;
import com.ralnoro.svcs.jobexecution.ws.client.GetJobStatusResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.GetJobStatusType;
import com.ralnoro.svcs.jobexecution.ws.client.GetJobsInSystemResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.GetJobsInSystemType;
import com.ralnoro.svcs.jobexecution.ws.client.GetJobsInSystemUsingQueryOptionsResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.GetJobsInSystemUsingQueryOptionsType;
import com.ralnoro.svcs.jobexecution.ws.client.GetSASListingLinesResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.GetSASLogLinesResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.GetStatusForJobsResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.GetStatusForJobsType;
import com.ralnoro.svcs.jobexecution.ws.client.GetTaskResultsHistoryResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.GetTaskResultsHistoryType;
import com.ralnoro.svcs.jobexecution.ws.client.GetTaskStatusHistoryResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.GetTaskStatusHistoryType;
import com.ralnoro.svcs.jobexecution.ws.client.JobExceptionHolder;
import com.ralnoro.svcs.jobexecution.ws.client.JobExecutionExceptionHolder;
import com.ralnoro.svcs.jobexecution.ws.client.JobExecutionServiceInterface;
import com.ralnoro.svcs.jobexecution.ws.client.JobQueryOptionsType;
import com.ralnoro.svcs.jobexecution.ws.client.JobResultsType;
import com.ralnoro.svcs.jobexecution.ws.client.JobRetrievalExceptionHolder;
import com.ralnoro.svcs.jobexecution.ws.client.JobStatusType;
import com.ralnoro.svcs.jobexecution.ws.client.JobSubmissionExceptionHolder;
import com.ralnoro.svcs.jobexecution.ws.client.JobType;
import com.ralnoro.svcs.jobexecution.ws.client.LogListSegmentType;
import com.ralnoro.svcs.jobexecution.ws.client.ObjectFactory;
import com.ralnoro.svcs.jobexecution.ws.client.ReleaseJobResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.ReleaseJobType;
import com.ralnoro.svcs.jobexecution.ws.client.SubmitJobAndWaitResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.SubmitJobAndWaitType;
import com.ralnoro.svcs.jobexecution.ws.client.SubmitJobResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.SubmitJobType;
import com.ralnoro.svcs.jobexecution.ws.client.SubmitNamedJobAndWaitResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.SubmitNamedJobAndWaitType;
import com.ralnoro.svcs.jobexecution.ws.client.SubmitNamedJobResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.SubmitNamedJobType;
import com.ralnoro.svcs.jobexecution.ws.client.TaskResultType;
import com.ralnoro.svcs.jobexecution.ws.client.TaskStatusType;
import com.ralnoro.svcs.jobexecution.ws.client.TriggerScheduledJobResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.TriggerScheduledJobType;
import com.ralnoro.svcs.saslog.client.types.LineItemList;
import com.ralnoro.svcs.saslog.client.types.LogLineItemList;

import java.util.List;

import javax.xml.bind.JAXBElement;

import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.soap.addressing.server.annotation.Action;

@Endpoint
public class JobExecutionServiceInterfaceEndpoint {
    
    /**
     * Does all the real work for every handler. It stays null until the setter runs, and every
     * handler dereferences it, so a request that arrives first fails with a NullPointerException.
     */
    private JobExecutionServiceInterface jobExecutionServiceInterface;
    
    /**
     * Leaves the delegate unset, so the instance only becomes usable after
     * setJobExecutionServiceInterface has been called; this fits setter-based wiring.
     */
    public JobExecutionServiceInterfaceEndpoint() {
    }

    /**
     * Handlers read the field on each call, so replacing the delegate here affects every request
     * handled afterwards.
     */
    public void setJobExecutionServiceInterface(JobExecutionServiceInterface jobExecutionServiceInterface) {
        this.jobExecutionServiceInterface = jobExecutionServiceInterface;
    }
 
    
    /**
     * Matched either by this action URI or by a SubmitJob root element in the service namespace.
     * The response carries the job id that the delegate returns for the submitted job definition.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/submitJob")
    @PayloadRoot(localPart = "SubmitJob", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice")
    public JAXBElement<SubmitJobResponseType> submitJob(JAXBElement<SubmitJobType> objElem) throws JobSubmissionExceptionHolder {
        
        // getValue unwraps the JAXB element to its bound request type; the handler needs nothing
        // from the element name itself.
        SubmitJobType obj= objElem.getValue();
        JobType job=obj.getJob();
    
        
        // If the delegate throws JobSubmissionExceptionHolder, the method exits here before any
        // response object is created, so no partial response is ever built.
        String ret = jobExecutionServiceInterface.submitJob(job);
      
        // The response type and the element that wraps it come from two separate ObjectFactory
        // instances, a pattern every handler here repeats.
        SubmitJobResponseType retArg = new ObjectFactory().createSubmitJobResponseType();
        retArg.setJobId(ret);
     
        // Wrapping the type in a JAXBElement supplies the response element name the marshaller
        // writes, since the bare response type is returned only inside it.
        return new ObjectFactory().createSubmitJobResponse(retArg);
    }
 
    
    /**
     * Same shape as submitJob but calls the delegate's submitJobAndWait. This handler adds no
     * waiting of its own, so any blocking happens inside the delegate call and holds the request
     * thread for that time.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/submitJobAndWait")
    @PayloadRoot(localPart = "SubmitJobAndWait", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice")
    public JAXBElement<SubmitJobAndWaitResponseType> submitJobAndWait(JAXBElement<SubmitJobAndWaitType> objElem) throws JobSubmissionExceptionHolder {
        
        SubmitJobAndWaitType obj= objElem.getValue();
        JobType job=obj.getJob();
    
        
        String ret = jobExecutionServiceInterface.submitJobAndWait(job);
      
        SubmitJobAndWaitResponseType retArg = new ObjectFactory().createSubmitJobAndWaitResponseType();
        retArg.setJobId(ret);
     
        // Storing the element in a local before returning behaves the same as returning it
        // directly, as submitJob does.
        JAXBElement<SubmitJobAndWaitResponseType> retArgElem = new ObjectFactory().createSubmitJobAndWaitResponse(retArg);
        return retArgElem;
    }
 
    
    /**
     * Takes only a job name instead of a full job definition. It also declares
     * JobRetrievalExceptionHolder, which passes through uncaught just like the submission
     * exception.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/submitNamedJob")
    @PayloadRoot(localPart = "SubmitNamedJob", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice")
    public JAXBElement<SubmitNamedJobResponseType> submitNamedJob(JAXBElement<SubmitNamedJobType> objElem) throws JobSubmissionExceptionHolder, JobRetrievalExceptionHolder {
        
        SubmitNamedJobType obj= objElem.getValue();
        // The name is passed on without any check, so a null or empty name reaches the delegate as
        // is.
        String jobName=obj.getJobName();
    
        
        String ret = jobExecutionServiceInterface.submitNamedJob(jobName);
      
        SubmitNamedJobResponseType retArg = new ObjectFactory().createSubmitNamedJobResponseType();
        // The response carries the id the delegate returns for the new job, not the name that was
        // sent.
        retArg.setJobId(ret);
     
        return new ObjectFactory().createSubmitNamedJobResponse(retArg);
    }
 
    
    /**
     * Name-based counterpart of submitJobAndWait. Like that handler, it holds the request thread
     * for as long as the delegate call takes.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/submitNamedJobAndWait")
    @PayloadRoot(localPart = "SubmitNamedJobAndWait", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice")
    public JAXBElement<SubmitNamedJobAndWaitResponseType> submitNamedJobAndWait(JAXBElement<SubmitNamedJobAndWaitType> objElem) throws JobSubmissionExceptionHolder, JobRetrievalExceptionHolder {
        
        SubmitNamedJobAndWaitType obj= objElem.getValue();
        String jobName=obj.getJobName();
    
        
        String ret = jobExecutionServiceInterface.submitNamedJobAndWait(jobName);
      
        SubmitNamedJobAndWaitResponseType retArg = new ObjectFactory().createSubmitNamedJobAndWaitResponseType();
        retArg.setJobId(ret);
     
        JAXBElement<SubmitNamedJobAndWaitResponseType> retArgElem = new ObjectFactory().createSubmitNamedJobAndWaitResponse(retArg);
        return retArgElem;
    }
 
    
    /**
     * The delegate returns nothing here. The empty response element only acknowledges that the
     * call finished without throwing JobExceptionHolder.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/triggerScheduledJob")
    @PayloadRoot(localPart = "TriggerScheduledJob", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice")
    public JAXBElement<TriggerScheduledJobResponseType> triggerScheduledJob(JAXBElement<TriggerScheduledJobType> objElem) throws JobExceptionHolder {
        
        TriggerScheduledJobType obj= objElem.getValue();
        String jobId=obj.getJobId();
    
        
       // Since there is no return value, a failure can only show up as the declared exception
       // propagating out of this call.
       jobExecutionServiceInterface.triggerScheduledJob(jobId);
      
        // No fields are set on this response type, so the reply body is an empty
        // TriggerScheduledJobResponse element.
        TriggerScheduledJobResponseType retArg = new ObjectFactory().createTriggerScheduledJobResponseType();
        
     
        JAXBElement<TriggerScheduledJobResponseType> retArgElem = new ObjectFactory().createTriggerScheduledJobResponse(retArg);
        return retArgElem;
    }
 
    
    /**
     * Follows the same acknowledge-only pattern as triggerScheduledJob: the delegate is called
     * with the job id and an empty response is returned.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/cancelJob")
    @PayloadRoot(localPart = "CancelJob", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice")
    public JAXBElement<CancelJobResponseType> cancelJob(JAXBElement<CancelJobType> objElem) throws JobExceptionHolder {
        
        CancelJobType obj= objElem.getValue();
        String jobId=obj.getJobId();
    
        
        // Whatever the delegate does for an unknown or already finished job id decides the
        // outcome; this handler does not inspect the id.
        jobExecutionServiceInterface.cancelJob(jobId);
      
        CancelJobResponseType retArg = new ObjectFactory().createCancelJobResponseType();
        
     
        return new ObjectFactory().createCancelJobResponse(retArg);
    }
 
    
    /**
     * Another acknowledge-only handler. The job id is forwarded and an empty ReleaseJobResponse
     * element is returned if no exception occurs.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/releaseJob")
    @PayloadRoot(localPart = "ReleaseJob", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice")
    public JAXBElement<ReleaseJobResponseType> releaseJob(JAXBElement<ReleaseJobType> objElem) throws JobExceptionHolder {
        
        ReleaseJobType obj= objElem.getValue();
        String jobId=obj.getJobId();
    
        
        jobExecutionServiceInterface.releaseJob(jobId);
      
        ReleaseJobResponseType retArg = new ObjectFactory().createReleaseJobResponseType();
        
     
        return new ObjectFactory().createReleaseJobResponse(retArg);
    }
 
    
    /**
     * Returns the delegate's status object for one job id. A JobExecutionExceptionHolder thrown by
     * the delegate propagates before any response is built.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/getJobStatus")
    @PayloadRoot(localPart = "GetJobStatus", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice")
    public JAXBElement<GetJobStatusResponseType> getJobStatus(JAXBElement<GetJobStatusType> objElem) throws JobExecutionExceptionHolder {
        
        GetJobStatusType obj= objElem.getValue();
        String jobId=obj.getJobId();
    
        
        JobStatusType ret = jobExecutionServiceInterface.getJobStatus(jobId);
      
        GetJobStatusResponseType retArg = new ObjectFactory().createGetJobStatusResponseType();
        // The status object is passed straight through, so a null status from the delegate yields
        // a response with no status set.
        retArg.setJobStatus(ret);
     
        return new ObjectFactory().createGetJobStatusResponse(retArg);
    }
 
    
    /**
     * Batch form of getJobStatus. The whole ArrayOfJobIdType goes to the delegate in a single
     * call, so the order of results and the handling of duplicate ids are decided by the delegate.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/getStatusForJobs")
    @PayloadRoot(localPart = "GetStatusForJobs", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice")
    public JAXBElement<GetStatusForJobsResponseType> getStatusForJobs(JAXBElement<GetStatusForJobsType> objElem) throws JobExecutionExceptionHolder {
        
        GetStatusForJobsType obj= objElem.getValue();
        ArrayOfJobIdType jobIds=obj.getJobIds();
    
        
        ArrayOfJobStatusType ret = jobExecutionServiceInterface.getStatusForJobs(jobIds);
      
        GetStatusForJobsResponseType retArg = new ObjectFactory().createGetStatusForJobsResponseType();
        // The delegate's array is attached as is, without being copied or filtered here.
        retArg.setJobStatuses(ret);
     
        JAXBElement<GetStatusForJobsResponseType> retArgElem = new ObjectFactory().createGetStatusForJobsResponse(retArg);
        return retArgElem;
    }
 
    
    /**
     * Forwards a single job id and wraps whatever JobResultsType the delegate returns.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/getJobResults")
    @PayloadRoot(localPart = "GetJobResults", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice")
    public JAXBElement<GetJobResultsResponseType> getJobResults(JAXBElement<GetJobResultsType> objElem) throws JobExecutionExceptionHolder {
        
        GetJobResultsType obj= objElem.getValue();
        String jobId=obj.getJobId();
    
        
        JobResultsType ret = jobExecutionServiceInterface.getJobResults(jobId);
      
        GetJobResultsResponseType retArg = new ObjectFactory().createGetJobResultsResponseType();
        retArg.setJobResults(ret);
     
        return new ObjectFactory().createGetJobResultsResponse(retArg);
    }
 
    
    /**
     * The request element only selects this handler; its contents are never read, because the
     * delegate method takes no arguments.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/getJobsInSystem")
    @PayloadRoot(localPart = "GetJobsInSystem", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice")
    public JAXBElement<GetJobsInSystemResponseType> getJobsInSystem(JAXBElement<GetJobsInSystemType> objElem) throws JobExceptionHolder {
        

        // objElem is never used; every call asks the delegate for the full list of job ids.
        ArrayOfJobIdType ret = jobExecutionServiceInterface.getJobsInSystem();
      
        GetJobsInSystemResponseType retArg = new ObjectFactory().createGetJobsInSystemResponseType();
        retArg.setJobIds(ret);

     
        return new ObjectFactory().createGetJobsInSystemResponse(retArg);
    }
 
    
    /**
     * Filtered form of getJobsInSystem. The query options object is handed to the delegate
     * untouched, and the matching ids come back as a plain list of strings.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/getJobsInSystemUsingQueryOptions")
    @PayloadRoot(localPart = "GetJobsInSystemUsingQueryOptions", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice")
    public JAXBElement<GetJobsInSystemUsingQueryOptionsResponseType> getJobsInSystemUsingQueryOptions(JAXBElement<GetJobsInSystemUsingQueryOptionsType> objElem) throws JobExceptionHolder {
        
        GetJobsInSystemUsingQueryOptionsType obj= objElem.getValue();
        JobQueryOptionsType jobQueryOptions=obj.getJobQueryOptions();
    
        
        List<String> ret = jobExecutionServiceInterface.getJobsInSystemUsingQueryOptions(jobQueryOptions);
      
        GetJobsInSystemUsingQueryOptionsResponseType retArg = new ObjectFactory().createGetJobsInSystemUsingQueryOptionsResponseType();
        // The whole list returned by the delegate is handed over in one setter call; an empty list
        // gives a response with no ids in it.
        retArg.setJobId(ret);
     
        return new ObjectFactory().createGetJobsInSystemUsingQueryOptionsResponse(retArg);
    }
 
    
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/getSASLogLines")
    @PayloadRoot(localPart = "GetSASLogLinesJobExecutionServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice-generated}GetSASLogLinesJobExecutionServiceInterfaceRequest")
    public JAXBElement<GetSASLogLinesResponseType> getSASLogLines(JAXBElement<LogListSegmentType> logListSegmentElem ) throws JobExecutionExceptionHolder {
        
        LogListSegmentType logListSegment= logListSegmentElem.getValue();
        // The segment descriptor goes unchanged to the delegate, so any range or bounds handling
        // for the requested lines belongs to the delegate.
        ArrayOfLineType ret = jobExecutionServiceInterface.getSASLogLines(logListSegment);
      
        GetSASLogLinesResponseType retArg = new ObjectFactory().createGetSASLogLinesResponseType();
        retArg.setLogLines(ret);

     
        return new ObjectFactory().createGetSASLogLinesResponse(retArg);
    }
 
    
    /**
     * Listing counterpart of getSASLogLines. It takes the same LogListSegmentType request value,
     * but the result is stored with setListLines instead of setLogLines.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/getSASListingLines")
    @PayloadRoot(localPart = "GetSASListingLinesJobExecutionServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice-generated}GetSASListingLinesJobExecutionServiceInterfaceRequest")
    public JAXBElement<GetSASListingLinesResponseType> getSASListingLines(JAXBElement<LogListSegmentType> logListSegmentElem) throws JobExecutionExceptionHolder {
        
        LogListSegmentType logListSegment=logListSegmentElem.getValue();
    
        
        ArrayOfLineType ret = jobExecutionServiceInterface.getSASListingLines(logListSegment);
      
        GetSASListingLinesResponseType retArg = new ObjectFactory().createGetSASListingLinesResponseType();
        retArg.setListLines(ret);
     
        return new ObjectFactory().createGetSASListingLinesResponse(retArg);
    }
 
    
    /**
     * Unlike the other handlers, this one returns the delegate's LogLineItemList directly as the
     * response value, with no job-execution response wrapper type. The reply element therefore
     * comes from the saslog client schema.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/getSASLogSegment")
    @PayloadRoot(localPart = "GetSASLogSegmentJobExecutionServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice-generated}GetSASLogSegmentJobExecutionServiceInterfaceRequest")
    public JAXBElement<LogLineItemList> getSASLogSegment(JAXBElement<LogListSegmentType> logListSegmentElem) throws JobExecutionExceptionHolder {
        
        LogListSegmentType logListSegment=logListSegmentElem.getValue();
    
        
        com.ralnoro.svcs.saslog.client.types.LogLineItemList ret = jobExecutionServiceInterface.getSASLogSegment(logListSegment);
    
        // The ObjectFactory is fully qualified because the simple name already refers to the
        // job-execution client factory imported at the top.
        return (new com.ralnoro.svcs.saslog.client.types.ObjectFactory()).createLogLineItemList(ret);
    }
 
    
    /**
     * Listing counterpart of getSASLogSegment. It returns the delegate's LineItemList wrapped by
     * the saslog client ObjectFactory rather than by a job-execution response type.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/getSASListingSegment")
    @PayloadRoot(localPart = "GetSASListingSegmentJobExecutionServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice-generated}GetSASListingSegmentJobExecutionServiceInterfaceRequest")
    public JAXBElement<LineItemList> getSASListingSegment(JAXBElement<LogListSegmentType> logListSegmentElem) throws JobExecutionExceptionHolder {
        
        LogListSegmentType logListSegment=logListSegmentElem.getValue();
    
        
        com.ralnoro.svcs.saslog.client.types.LineItemList ret = jobExecutionServiceInterface.getSASListingSegment(logListSegment);
      
        return (new com.ralnoro.svcs.saslog.client.types.ObjectFactory()).createLineItemList(ret);
    }
 
    
    /**
     * Paged history of task statuses for one job and task name. start and count are read from the
     * request and forwarded with no range check.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/getTaskStatusHistory")
    @PayloadRoot(localPart = "GetTaskStatusHistory", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice")
    public JAXBElement<GetTaskStatusHistoryResponseType> getTaskStatusHistory(JAXBElement<GetTaskStatusHistoryType> objElem) throws JobExecutionExceptionHolder {
        
        GetTaskStatusHistoryType obj= objElem.getValue();
        String jobId=obj.getJobId();
        String taskName=obj.getTaskName();
        // A negative start or a zero count reaches the delegate unchanged; this handler does not
        // clamp or validate either value.
        int start=obj.getStart();
        int count=obj.getCount();
    
        
        // The arguments keep the request's order (jobId, taskName, start, count), so swapping them
        // would silently query the wrong page or the wrong task.
        List<TaskStatusType> ret = jobExecutionServiceInterface.getTaskStatusHistory(jobId, taskName, start, count);
      
        GetTaskStatusHistoryResponseType retArg = new ObjectFactory().createGetTaskStatusHistoryResponseType();
        retArg.setTaskStatus(ret);
     
        return new ObjectFactory().createGetTaskStatusHistoryResponse(retArg);
    }
 
    
    /**
     * Mirrors getTaskStatusHistory but for task results. It takes the same four request fields and
     * passes them unchecked in the same order.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/getTaskResultsHistory")
    @PayloadRoot(localPart = "GetTaskResultsHistory", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice")
    public JAXBElement<GetTaskResultsHistoryResponseType> getTaskResultsHistory(JAXBElement<GetTaskResultsHistoryType> objElem) throws JobExecutionExceptionHolder {
        
        GetTaskResultsHistoryType obj= objElem.getValue();
        String jobId=obj.getJobId();
        String taskName=obj.getTaskName();
        int start=obj.getStart();
        int count=obj.getCount();
    
        
        List<TaskResultType> ret = jobExecutionServiceInterface.getTaskResultsHistory(jobId, taskName, start, count);
      
        GetTaskResultsHistoryResponseType retArg = new ObjectFactory().createGetTaskResultsHistoryResponseType();
        // The delegate's list is attached directly; an empty list produces a response with no
        // TaskResult entries.
        retArg.setTaskResult(ret);
     
        return new ObjectFactory().createGetTaskResultsHistoryResponse(retArg);
    }
 
    
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/getServerNames")
    @PayloadRoot(localPart = "GetServerNamesJobExecutionServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice-generated}GetServerNamesJobExecutionServiceInterfaceRequest")
    public JAXBElement<ArrayOfServerNameType> getServerNames() throws JobExceptionHolder {
        

        List<String> ret = jobExecutionServiceInterface.getServerNames();
      
        // The array type itself is the response value here; createServerNames then wraps it in its
        // response element without any further wrapper type.
        ArrayOfServerNameType retArg = new ObjectFactory().createArrayOfServerNameType();
		retArg.setServerName(ret);
        return new ObjectFactory().createServerNames(retArg);
    }
 
}
