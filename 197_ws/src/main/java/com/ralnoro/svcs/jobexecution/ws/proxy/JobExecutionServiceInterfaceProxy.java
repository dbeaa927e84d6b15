/*
 * Exposes the remote job execution web service as plain Java calls: submitting jobs, triggering,
 * cancelling and releasing them, reading status and results, and paging through log and listing
 * lines. The constructor looks up the service endpoint once from a service registry and prepares a
 * ProxyHelperNew with a digest security policy. Every interface operation then follows the same
 * path. It builds a JAXB request element with ObjectFactory, sends it to that endpoint with an
 * operation-specific SOAP action, and unwraps the response element. SOAP faults come back as
 * ProxyHelperException and are turned into the checked holder exceptions the interface declares.
 */
package com.ralnoro.svcs.jobexecution.ws.proxy;

import com.ralnoro.svcs.commons.webservice.client.ProxyHelperException;
import com.ralnoro.svcs.commons.webservice.client.ProxyHelperNew;
import com.ralnoro.svcs.commons.webservice.client.SecurityTokenServiceClient;
import com.ralnoro.svcs.commons.webservice.client.ServiceRegistryClient;
import com.ralnoro.svcs.jobexecution.ws.client.ArrayOfJobIdType;
import com.ralnoro.svcs.jobexecution.ws.client.ArrayOfJobStatusType;
import com.ralnoro.svcs.jobexecution.ws.client.ArrayOfLineType;
import com.ralnoro.svcs.jobexecution.ws.client.ArrayOfServerNameType;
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
import com.ralnoro.svcs.jobexecution.ws.client.JobException;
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
import com.ralnoro.svcs.jobexecution.ws.client.TriggerScheduledJobType;
import com.ralnoro.svcs.saslog.client.types.LineItemList;
import com.ralnoro.svcs.saslog.client.types.LogLineItemList;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

/**
 * Client-side implementation of JobExecutionServiceInterface that holds no per-call state. Its
 * only fields are the endpoint URL and the helper, both fixed in the constructor. Because the
 * class is Serializable, Java serialization will also try to write the helper field, so writing a
 * proxy works only if that helper object is itself serializable.
 */
public class JobExecutionServiceInterfaceProxy implements Serializable, JobExecutionServiceInterface {
  private static final long serialVersionUID = 1L;
  
  /**
   * Endpoint address found through the service registry in the constructor. Every operation sends
   * to this same address, and because the field is final it cannot be pointed elsewhere after
   * construction.
   */
  private final String url;
  /**
   * Transport helper shared by all operations. It carries the security policy set in the
   * constructor, and any token client set through setStsClient, into every later call.
   */
  private final ProxyHelperNew helper;
  
  /**
   * Resolves the endpoint eagerly. Constructing a proxy therefore contacts the registry at the
   * given URL before any job call is made, and a registry failure surfaces here rather than on the
   * first operation.
   */
  public JobExecutionServiceInterfaceProxy(String serviceRegistryURL) {
    ServiceRegistryClient srClient = new ServiceRegistryClient(serviceRegistryURL);
    // Runs before getServiceURL on the same client. The lookup on the next line reads from this
    // client, so the two calls keep this order.
    srClient.obtainServices();
    // The key "JobExecutionService" must match the name under which the registry lists this
    // service. Whatever the lookup returns is stored unchanged as the target of every request.
    this.url = srClient.getServiceURL("JobExecutionService");
    this.helper = new ProxyHelperNew();
    
    // The policy is given as a classpath resource path, not a file path. Setting it here, before
    // any operation runs, means every request sent through helper uses the digest client policy.
    helper.setSecurityPolicy("com/ralnoro/svcs/commons/webservice/client/security/securityPolicyDigestClient.xml");
  }
  
  /**
   * Kept for callers that still supply a token service client. It only forwards to the helper, so
   * the client applies to all calls made after this point, on every operation.
   */
  @Deprecated
  public void setStsClient(SecurityTokenServiceClient stsClient) {
    helper.setSecurityTokenServiceClient(stsClient);
  }
  
  /**
   * Submits a job description without waiting and returns the job id taken from the response. A
   * JobSubmissionException fault becomes JobSubmissionExceptionHolder. Any other fault, or any
   * runtime failure during the exchange or the unwrapping, ends as a RuntimeException.
   */
  @Override
  public String submitJob(
  JobType job
  ) throws JobSubmissionExceptionHolder {
    // SOAP action URI for this operation. Each method uses the same prefix followed by its own
    // operation name, so copying a method without changing this string would send the wrong
    // action.
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/submitJob";
    // A fresh ObjectFactory is created for each element. The factory only builds objects, so
    // sharing one would not change the request.
    SubmitJobType arg = new ObjectFactory().createSubmitJobType();
    
    // The caller's JobType is attached as given, with no null check. A null job is passed on to
    // marshalling and the service.
    arg.setJob(job);
    
    
    // The request type is wrapped in its root JAXBElement, which carries the element name. The
    // helper marshals this element as the message body.
    JAXBElement<SubmitJobType> argDoc = new ObjectFactory().createSubmitJob(arg);
    
    try {
      // The five-argument form takes the endpoint, the action, the request document, the
      // marshaller binding name and the JAXB context path. The context path is the colon-separated
      // package list, so both the saslog types package and this service's client package can be
      // bound in the same exchange.
      Object retDoc = helper.call(
        url,
        action,
        argDoc,
        "jaxbMarshaller",
        "com.ralnoro.svcs.saslog.client.types:com.ralnoro.svcs.jobexecution.ws.client"
        );
      
      // The response is expected to come back as a JAXBElement. A different object makes this cast
      // throw ClassCastException, which the RuntimeException catch below rewraps.
      JAXBElement<?> retDocType = (JAXBElement<?>)retDoc;
      
      // The element's value is cast to the operation's response type, and the method returns only
      // the job id from it.
      SubmitJobResponseType ret = (SubmitJobResponseType)retDocType.getValue();
      
      return ret.getJobId();
    } catch (ProxyHelperException phe) {
      // A fault is mapped only when it is a JAXBElement whose QName has this service namespace and
      // the local name JobSubmissionException. QName equality compares the namespace and local
      // part and ignores the prefix.
      if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName(
  "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobSubmissionException"
      ))) {
        JAXBElement<?> exDoc = (JAXBElement<?>)phe.getFault();
        
        // The fault value is read as JobException whatever the fault name was. If the value has
        // another type, the ClassCastException escapes from this catch block unwrapped.
        JobException ex = (JobException)exDoc.getValue();
        
        JobSubmissionExceptionHolder e = new JobSubmissionExceptionHolder(ex);
        throw e;
      }
      // Reached for any fault that is not a matching JAXBElement, including a null fault. The
      // message includes the fault's string form. This exception is thrown from a catch clause, so
      // the sibling RuntimeException catch does not see it.
      throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
    } catch (RuntimeException e) {
      throw new RuntimeException(e.getMessage());
    }
    
  }
  /**
   * Same request and fault handling as submitJob, but built from the submitJobAndWait types and
   * action. It returns the job id from SubmitJobAndWaitResponseType. This proxy sets no timeout of
   * its own, so how long the call blocks depends on the service and the helper.
   */
  @Override
  public String submitJobAndWait(
  JobType job
  ) throws JobSubmissionExceptionHolder {
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/submitJobAndWait";
    // Uses the AndWait request type. The response cast further down must match it, or the method
    // fails with a ClassCastException rewrapped as RuntimeException.
    SubmitJobAndWaitType arg = new ObjectFactory().createSubmitJobAndWaitType();
    
    arg.setJob(job);
    
    
    JAXBElement<SubmitJobAndWaitType> argDoc = new ObjectFactory().createSubmitJobAndWait(arg);
    
    try {
      Object retDoc = helper.call(
        url,
        action,
        argDoc,
        "jaxbMarshaller",
        "com.ralnoro.svcs.saslog.client.types:com.ralnoro.svcs.jobexecution.ws.client"
        );
      
      JAXBElement<?> retDocType = (JAXBElement<?>)retDoc;
      
      SubmitJobAndWaitResponseType ret = (SubmitJobAndWaitResponseType)retDocType.getValue();
      
      return ret.getJobId();
    } catch (ProxyHelperException phe) {
      // Only JobSubmissionException is mapped here. A retrieval-type fault from the service falls
      // through to the generic RuntimeException.
      if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName(
  "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobSubmissionException"
      ))) {
        JAXBElement<?> exDoc = (JAXBElement<?>)phe.getFault();
        
        JobException ex = (JobException)exDoc.getValue();
        
        JobSubmissionExceptionHolder e = new JobSubmissionExceptionHolder(ex);
        throw e;
      }
      throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
    } catch (RuntimeException e) {
      throw new RuntimeException(e.getMessage());
    }
    
  }
  /**
   * Submits a job stored under a name rather than a full JobType and returns the new job id. This
   * is the first operation that can raise two different checked holders.
   */
  @Override
  public String submitNamedJob(
  String jobName
  ) throws JobSubmissionExceptionHolder,
  JobRetrievalExceptionHolder {
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/submitNamedJob";
    SubmitNamedJobType arg = new ObjectFactory().createSubmitNamedJobType();
    
    // The name is sent verbatim. Resolving it to a stored job happens on the service side.
    arg.setJobName(jobName);
    
    
    JAXBElement<SubmitNamedJobType> argDoc = new ObjectFactory().createSubmitNamedJob(arg);
    
    try {
      Object retDoc = helper.call(
        url,
        action,
        argDoc,
        "jaxbMarshaller",
        "com.ralnoro.svcs.saslog.client.types:com.ralnoro.svcs.jobexecution.ws.client"
        );
      
      JAXBElement<?> retDocType = (JAXBElement<?>)retDoc;
      
      SubmitNamedJobResponseType ret = (SubmitNamedJobResponseType)retDocType.getValue();
      
      return ret.getJobId();
    } catch (ProxyHelperException phe) {
      // The submission fault is checked first, then the retrieval fault. The two names differ, so
      // at most one branch can match, and the order only affects how many checks run.
      if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName(
  "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobSubmissionException"
      ))) {
        JAXBElement<?> exDoc = (JAXBElement<?>)phe.getFault();
        
        JobException ex = (JobException)exDoc.getValue();
        
        JobSubmissionExceptionHolder e = new JobSubmissionExceptionHolder(ex);
        throw e;
      }
      // JobRetrievalException carries the same JobException payload but is raised as
      // JobRetrievalExceptionHolder. This lets a caller tell a missing or unreadable named job
      // apart from a submission failure.
      if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName(
  "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobRetrievalException"
      ))) {
        JAXBElement<?> exDoc = (JAXBElement<?>)phe.getFault();
        
        JobException ex = (JobException)exDoc.getValue();
        
        JobRetrievalExceptionHolder e = new JobRetrievalExceptionHolder(ex);
        throw e;
      }
      throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
    } catch (RuntimeException e) {
      throw new RuntimeException(e.getMessage());
    }
    
  }
  /**
   * Waiting variant of submitNamedJob. It uses the same two-fault mapping and returns the job id
   * from SubmitNamedJobAndWaitResponseType.
   */
  @Override
  public String submitNamedJobAndWait(
  String jobName
  ) throws JobSubmissionExceptionHolder,
  JobRetrievalExceptionHolder {
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/submitNamedJobAndWait";
    SubmitNamedJobAndWaitType arg = new ObjectFactory().createSubmitNamedJobAndWaitType();
    
    // Sets the name on the AndWait request type. The wrapper element created next must come from
    // the matching createSubmitNamedJobAndWait factory method.
    arg.setJobName(jobName);
    
    
    JAXBElement<SubmitNamedJobAndWaitType> argDoc = new ObjectFactory().createSubmitNamedJobAndWait(arg);
    
    try {
      Object retDoc = helper.call(
        url,
        action,
        argDoc,
        "jaxbMarshaller",
        "com.ralnoro.svcs.saslog.client.types:com.ralnoro.svcs.jobexecution.ws.client"
        );
      
      JAXBElement<?> retDocType = (JAXBElement<?>)retDoc;
      
      SubmitNamedJobAndWaitResponseType ret = (SubmitNamedJobAndWaitResponseType)retDocType.getValue();
      
      return ret.getJobId();
    } catch (ProxyHelperException phe) {
      if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName(
  "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobSubmissionException"
      ))) {
        JAXBElement<?> exDoc = (JAXBElement<?>)phe.getFault();
        
        JobException ex = (JobException)exDoc.getValue();
        
        JobSubmissionExceptionHolder e = new JobSubmissionExceptionHolder(ex);
        throw e;
      }
      // The retrieval fault maps to JobRetrievalExceptionHolder, exactly as in submitNamedJob.
      if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName(
  "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobRetrievalException"
      ))) {
        JAXBElement<?> exDoc = (JAXBElement<?>)phe.getFault();
        
        JobException ex = (JobException)exDoc.getValue();
        
        JobRetrievalExceptionHolder e = new JobRetrievalExceptionHolder(ex);
        throw e;
      }
      throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
    } catch (RuntimeException e) {
      throw new RuntimeException(e.getMessage());
    }
    
  }
  /**
   * Sends a trigger for an existing job id and returns nothing. Success is simply the absence of a
   * fault.
   */
  @Override
  public void triggerScheduledJob(
  String jobId
  ) throws JobExceptionHolder {
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/triggerScheduledJob";
    TriggerScheduledJobType arg = new ObjectFactory().createTriggerScheduledJobType();
    
    arg.setJobId(jobId);
    
    
    JAXBElement<TriggerScheduledJobType> argDoc = new ObjectFactory().createTriggerScheduledJob(arg);
    
    try {
      // The helper's return value is ignored because the operation has no result. Only the
      // exception paths carry information.
      helper.call(
        url,
        action,
        argDoc,
        "jaxbMarshaller",
        "com.ralnoro.svcs.saslog.client.types:com.ralnoro.svcs.jobexecution.ws.client"
        );
      
      return;
    } catch (ProxyHelperException phe) {
      // The void operations match the generic JobException fault name rather than the submission
      // or execution names, and map it to JobExceptionHolder.
      if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName(
  "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobException"
      ))) {
        JAXBElement<?> exDoc = (JAXBElement<?>)phe.getFault();
        
        JobException ex = (JobException)exDoc.getValue();
        
        JobExceptionHolder e = new JobExceptionHolder(ex);
        throw e;
      }
      throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
    } catch (RuntimeException e) {
      throw new RuntimeException(e.getMessage());
    }
    
  }
  /**
   * Requests cancellation of the job with the given id. It returns as soon as the service replies
   * without a fault and does not confirm the job's final state, so a caller must ask for that
   * through getJobStatus.
   */
  @Override
  public void cancelJob(
  String jobId
  ) throws JobExceptionHolder {
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/cancelJob";
    CancelJobType arg = new ObjectFactory().createCancelJobType();
    
    // The id is passed unchecked. An empty or unknown id is left for the service to reject with a
    // JobException fault.
    arg.setJobId(jobId);
    
    
    JAXBElement<CancelJobType> argDoc = new ObjectFactory().createCancelJob(arg);
    
    try {
      helper.call(
        url,
        action,
        argDoc,
        "jaxbMarshaller",
        "com.ralnoro.svcs.saslog.client.types:com.ralnoro.svcs.jobexecution.ws.client"
        );
      
      return;
    } catch (ProxyHelperException phe) {
      if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName(
  "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobException"
      ))) {
        JAXBElement<?> exDoc = (JAXBElement<?>)phe.getFault();
        
        JobException ex = (JobException)exDoc.getValue();
        
        JobExceptionHolder e = new JobExceptionHolder(ex);
        throw e;
      }
      throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
    } catch (RuntimeException e) {
      throw new RuntimeException(e.getMessage());
    }
    
  }
  /**
   * Releases the job with the given id, using the same void call pattern and JobException mapping
   * as triggerScheduledJob and cancelJob.
   */
  @Override
  public void releaseJob(
  String jobId
  ) throws JobExceptionHolder {
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/releaseJob";
    ReleaseJobType arg = new ObjectFactory().createReleaseJobType();
    
    arg.setJobId(jobId);
    
    
    JAXBElement<ReleaseJobType> argDoc = new ObjectFactory().createReleaseJob(arg);
    
    try {
      helper.call(
        url,
        action,
        argDoc,
        "jaxbMarshaller",
        "com.ralnoro.svcs.saslog.client.types:com.ralnoro.svcs.jobexecution.ws.client"
        );
      
      return;
    } catch (ProxyHelperException phe) {
      if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName(
  "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobException"
      ))) {
        JAXBElement<?> exDoc = (JAXBElement<?>)phe.getFault();
        
        JobException ex = (JobException)exDoc.getValue();
        
        JobExceptionHolder e = new JobExceptionHolder(ex);
        throw e;
      }
      throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
    } catch (RuntimeException e) {
      throw new RuntimeException(e.getMessage());
    }
    
  }
  /**
   * Returns the current status of one job. A JobExecutionException fault is mapped to
   * JobExecutionExceptionHolder, and the same mapping is used by all later status, result and log
   * readers except the two listing-of-jobs calls and getServerNames.
   */
  @Override
  public JobStatusType getJobStatus(
  String jobId
  ) throws JobExecutionExceptionHolder {
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/getJobStatus";
    GetJobStatusType arg = new ObjectFactory().createGetJobStatusType();
    
    arg.setJobId(jobId);
    
    
    JAXBElement<GetJobStatusType> argDoc = new ObjectFactory().createGetJobStatus(arg);
    
    try {
      Object retDoc = helper.call(
        url,
        action,
        argDoc,
        "jaxbMarshaller",
        "com.ralnoro.svcs.saslog.client.types:com.ralnoro.svcs.jobexecution.ws.client"
        );
      
      JAXBElement<?> retDocType = (JAXBElement<?>)retDoc;
      
      GetJobStatusResponseType ret = (GetJobStatusResponseType)retDocType.getValue();
      
      // Returns the JobStatusType object from the response as is, without copying it or checking
      // it for null.
      return ret.getJobStatus();
    } catch (ProxyHelperException phe) {
      if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName(
  "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobExecutionException"
      ))) {
        JAXBElement<?> exDoc = (JAXBElement<?>)phe.getFault();
        
        JobException ex = (JobException)exDoc.getValue();
        
        JobExecutionExceptionHolder e = new JobExecutionExceptionHolder(ex);
        throw e;
      }
      throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
    } catch (RuntimeException e) {
      throw new RuntimeException(e.getMessage());
    }
    
  }
  /**
   * Batch form of getJobStatus. The caller's ArrayOfJobIdType goes out in a single request, and
   * the ArrayOfJobStatusType from the response comes back.
   */
  @Override
  public ArrayOfJobStatusType getStatusForJobs(
  ArrayOfJobIdType jobIds
  ) throws JobExecutionExceptionHolder {
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/getStatusForJobs";
    GetStatusForJobsType arg = new ObjectFactory().createGetStatusForJobsType();
    
    // The whole array wrapper is set at once. An empty array is still sent, and the result for it
    // is whatever the service returns.
    arg.setJobIds(jobIds);
    
    
    JAXBElement<GetStatusForJobsType> argDoc = new ObjectFactory().createGetStatusForJobs(arg);
    
    try {
      Object retDoc = helper.call(
        url,
        action,
        argDoc,
        "jaxbMarshaller",
        "com.ralnoro.svcs.saslog.client.types:com.ralnoro.svcs.jobexecution.ws.client"
        );
      
      JAXBElement<?> retDocType = (JAXBElement<?>)retDoc;
      
      GetStatusForJobsResponseType ret = (GetStatusForJobsResponseType)retDocType.getValue();
      
      return ret.getJobStatuses();
    } catch (ProxyHelperException phe) {
      if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName(
  "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobExecutionException"
      ))) {
        JAXBElement<?> exDoc = (JAXBElement<?>)phe.getFault();
        
        JobException ex = (JobException)exDoc.getValue();
        
        JobExecutionExceptionHolder e = new JobExecutionExceptionHolder(ex);
        throw e;
      }
      throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
    } catch (RuntimeException e) {
      throw new RuntimeException(e.getMessage());
    }
    
  }
  /**
   * Fetches the results of one job and returns the JobResultsType from GetJobResultsResponseType.
   * Faults are handled as in getJobStatus.
   */
  @Override
  public JobResultsType getJobResults(
  String jobId
  ) throws JobExecutionExceptionHolder {
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/getJobResults";
    GetJobResultsType arg = new ObjectFactory().createGetJobResultsType();
    
    arg.setJobId(jobId);
    
    
    JAXBElement<GetJobResultsType> argDoc = new ObjectFactory().createGetJobResults(arg);
    
    try {
      Object retDoc = helper.call(
        url,
        action,
        argDoc,
        "jaxbMarshaller",
        "com.ralnoro.svcs.saslog.client.types:com.ralnoro.svcs.jobexecution.ws.client"
        );
      
      JAXBElement<?> retDocType = (JAXBElement<?>)retDoc;
      
      GetJobResultsResponseType ret = (GetJobResultsResponseType)retDocType.getValue();
      
      return ret.getJobResults();
    } catch (ProxyHelperException phe) {
      if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName(
  "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobExecutionException"
      ))) {
        JAXBElement<?> exDoc = (JAXBElement<?>)phe.getFault();
        
        JobException ex = (JobException)exDoc.getValue();
        
        JobExecutionExceptionHolder e = new JobExecutionExceptionHolder(ex);
        throw e;
      }
      throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
    } catch (RuntimeException e) {
      throw new RuntimeException(e.getMessage());
    }
    
  }
  /**
   * Lists the ids of jobs known to the service. The request type is created with no fields set,
   * because the operation takes no arguments, but it still has to be wrapped and sent as a body
   * element.
   */
  @Override
  public ArrayOfJobIdType getJobsInSystem(
  
  ) throws JobExceptionHolder {
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/getJobsInSystem";
    GetJobsInSystemType arg = new ObjectFactory().createGetJobsInSystemType();
    
    
    
    // The empty request is still wrapped, because the helper sends a root element even when there
    // are no parameters.
    JAXBElement<GetJobsInSystemType> argDoc = new ObjectFactory().createGetJobsInSystem(arg);
    
    try {
      Object retDoc = helper.call(
        url,
        action,
        argDoc,
        "jaxbMarshaller",
        "com.ralnoro.svcs.saslog.client.types:com.ralnoro.svcs.jobexecution.ws.client"
        );
      
      JAXBElement<?> retDocType = (JAXBElement<?>)retDoc;
      
      GetJobsInSystemResponseType ret = (GetJobsInSystemResponseType)retDocType.getValue();
      
      return ret.getJobIds();
    } catch (ProxyHelperException phe) {
      if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName(
  "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobException"
      ))) {
        JAXBElement<?> exDoc = (JAXBElement<?>)phe.getFault();
        
        JobException ex = (JobException)exDoc.getValue();
        
        JobExceptionHolder e = new JobExceptionHolder(ex);
        throw e;
      }
      throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
    } catch (RuntimeException e) {
      throw new RuntimeException(e.getMessage());
    }
    
  }
  /**
   * Same listing as getJobsInSystem, filtered by query options, but it returns a List<String> of
   * ids taken from the response rather than an ArrayOfJobIdType.
   */
  @Override
  public List<String> getJobsInSystemUsingQueryOptions(
  JobQueryOptionsType jobQueryOptions
  ) throws JobExceptionHolder {
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/getJobsInSystemUsingQueryOptions";
    GetJobsInSystemUsingQueryOptionsType arg = new ObjectFactory().createGetJobsInSystemUsingQueryOptionsType();
    
    // The options object is passed through whole. Its contents are interpreted only by the
    // service.
    arg.setJobQueryOptions(jobQueryOptions);
    
    
    JAXBElement<GetJobsInSystemUsingQueryOptionsType> argDoc = new ObjectFactory().createGetJobsInSystemUsingQueryOptions(arg);
    
    try {
      Object retDoc = helper.call(
        url,
        action,
        argDoc,
        "jaxbMarshaller",
        "com.ralnoro.svcs.saslog.client.types:com.ralnoro.svcs.jobexecution.ws.client"
        );
      
      JAXBElement<?> retDocType = (JAXBElement<?>)retDoc;
      
      GetJobsInSystemUsingQueryOptionsResponseType ret = (GetJobsInSystemUsingQueryOptionsResponseType)retDocType.getValue();
      
      // getJobId here yields the list of ids in the response, not a single id as in the submit
      // methods.
      return ret.getJobId();
    } catch (ProxyHelperException phe) {
      if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName(
  "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobException"
      ))) {
        JAXBElement<?> exDoc = (JAXBElement<?>)phe.getFault();
        
        JobException ex = (JobException)exDoc.getValue();
        
        JobExceptionHolder e = new JobExceptionHolder(ex);
        throw e;
      }
      throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
    } catch (RuntimeException e) {
      throw new RuntimeException(e.getMessage());
    }
    
  }
  /**
   * Returns a segment of log lines. Unlike the operations above, it uses the helper's
   * parameter-list call. The segment is sent as a standalone LogListSegment element inside a named
   * request wrapper.
   */
  @Override
  public ArrayOfLineType getSASLogLines(
  LogListSegmentType logListSegment
  ) throws JobExecutionExceptionHolder {
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/getSASLogLines";
    // One parameter slot and one binding slot. The two arrays are matched by index, so inParams[0]
    // is marshalled with the binding in inParamBindings[0].
    Object[] inParams = new Object[1];
    String[] inParamBindings = new String[1];
    
    // The segment is wrapped as a LogListSegment element, not as an operation-specific request
    // type, because the wrapper is named separately in the call below.
    JAXBElement<LogListSegmentType> logListSegmentDoc = new ObjectFactory().createLogListSegment(logListSegment);
    
    inParams[0] = logListSegmentDoc;
    
    inParamBindings[0] = "jaxbMarshaller";
    
    try {
      // The third argument gives the request wrapper element in {namespace}localName form, in the
      // generated namespace. The two later "jaxbMarshaller" arguments and the context path are the
      // same for all four log and listing readers and getServerNames.
      Object retDoc = helper.call(
        url,
        action,
        "{http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice-generated}GetSASLogLinesJobExecutionServiceInterfaceRequest",
        inParams,
        inParamBindings,
        null,
        "jaxbMarshaller",
        "jaxbMarshaller",
        "com.ralnoro.svcs.saslog.client.types:com.ralnoro.svcs.jobexecution.ws.client"
        );
      
      JAXBElement<?> retDocType = (JAXBElement<?>)retDoc;
      
      // The response value is cast to GetSASLogLinesResponseType, and only its log lines are
      // returned.
      GetSASLogLinesResponseType ret = (GetSASLogLinesResponseType)retDocType.getValue();
      
      return ret.getLogLines();
    } catch (ProxyHelperException phe) {
      if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName(
  "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobExecutionException"
      ))) {
        JAXBElement<?> exDoc = (JAXBElement<?>)phe.getFault();
        
        JobException ex = (JobException)exDoc.getValue();
        
        JobExecutionExceptionHolder e = new JobExecutionExceptionHolder(ex);
        throw e;
      }
      throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
    } catch (RuntimeException e) {
      throw new RuntimeException(e.getMessage());
    }
    
  }
  /**
   * Listing-output counterpart of getSASLogLines. It uses the same segment parameter and call
   * shape but its own action and wrapper name, and it returns the listing lines.
   */
  @Override
  public ArrayOfLineType getSASListingLines(
  LogListSegmentType logListSegment
  ) throws JobExecutionExceptionHolder {
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/getSASListingLines";
    Object[] inParams = new Object[1];
    String[] inParamBindings = new String[1];
    
    // Reuses the LogListSegment element. Log and listing readers differ only in action, wrapper
    // name and response type.
    JAXBElement<LogListSegmentType> logListSegmentDoc = new ObjectFactory().createLogListSegment(logListSegment);
    
    inParams[0] = logListSegmentDoc;
    
    inParamBindings[0] = "jaxbMarshaller";
    
    try {
      Object retDoc = helper.call(
        url,
        action,
        "{http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice-generated}GetSASListingLinesJobExecutionServiceInterfaceRequest",
        inParams,
        inParamBindings,
        null,
        "jaxbMarshaller",
        "jaxbMarshaller",
        "com.ralnoro.svcs.saslog.client.types:com.ralnoro.svcs.jobexecution.ws.client"
        );
      
      JAXBElement<?> retDocType = (JAXBElement<?>)retDoc;
      
      GetSASListingLinesResponseType ret = (GetSASListingLinesResponseType)retDocType.getValue();
      
      // getListLines, not getLogLines. The response type for listing calls exposes its lines under
      // this accessor.
      return ret.getListLines();
    } catch (ProxyHelperException phe) {
      if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName(
  "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobExecutionException"
      ))) {
        JAXBElement<?> exDoc = (JAXBElement<?>)phe.getFault();
        
        JobException ex = (JobException)exDoc.getValue();
        
        JobExecutionExceptionHolder e = new JobExecutionExceptionHolder(ex);
        throw e;
      }
      throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
    } catch (RuntimeException e) {
      throw new RuntimeException(e.getMessage());
    }
    
  }
  /**
   * Log reader that returns a LogLineItemList from the saslog types package. That package is why
   * the context path lists it alongside this service's client package.
   */
  @Override
  public LogLineItemList getSASLogSegment(
  LogListSegmentType logListSegment
  ) throws JobExecutionExceptionHolder {
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/getSASLogSegment";
    Object[] inParams = new Object[1];
    String[] inParamBindings = new String[1];
    
    JAXBElement<LogListSegmentType> logListSegmentDoc = new ObjectFactory().createLogListSegment(logListSegment);
    
    inParams[0] = logListSegmentDoc;
    
    inParamBindings[0] = "jaxbMarshaller";
    
    try {
      Object retDoc = helper.call(
        url,
        action,
        "{http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice-generated}GetSASLogSegmentJobExecutionServiceInterfaceRequest",
        inParams,
        inParamBindings,
        null,
        "jaxbMarshaller",
        "jaxbMarshaller",
        "com.ralnoro.svcs.saslog.client.types:com.ralnoro.svcs.jobexecution.ws.client"
        );
      
      JAXBElement<?> retDocType = (JAXBElement<?>)retDoc;
      
      // The response element's value is itself the LogLineItemList, so it is returned without an
      // intermediate response type.
      LogLineItemList ret = (LogLineItemList)retDocType.getValue();
      
      return ret;
    } catch (ProxyHelperException phe) {
      if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName(
  "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobExecutionException"
      ))) {
        JAXBElement<?> exDoc = (JAXBElement<?>)phe.getFault();
        
        JobException ex = (JobException)exDoc.getValue();
        
        JobExecutionExceptionHolder e = new JobExecutionExceptionHolder(ex);
        throw e;
      }
      throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
    } catch (RuntimeException e) {
      throw new RuntimeException(e.getMessage());
    }
    
  }
  /**
   * Listing counterpart of getSASLogSegment. It returns a LineItemList, which is also taken
   * directly from the response element.
   */
  @Override
  public LineItemList getSASListingSegment(
  LogListSegmentType logListSegment
  ) throws JobExecutionExceptionHolder {
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/getSASListingSegment";
    Object[] inParams = new Object[1];
    String[] inParamBindings = new String[1];
    
    JAXBElement<LogListSegmentType> logListSegmentDoc = new ObjectFactory().createLogListSegment(logListSegment);
    
    inParams[0] = logListSegmentDoc;
    
    inParamBindings[0] = "jaxbMarshaller";
    
    try {
      Object retDoc = helper.call(
        url,
        action,
        "{http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice-generated}GetSASListingSegmentJobExecutionServiceInterfaceRequest",
        inParams,
        inParamBindings,
        null,
        "jaxbMarshaller",
        "jaxbMarshaller",
        "com.ralnoro.svcs.saslog.client.types:com.ralnoro.svcs.jobexecution.ws.client"
        );
      
      JAXBElement<?> retDocType = (JAXBElement<?>)retDoc;
      
      // If the service answered with a LogLineItemList instead, this cast would fail and reach the
      // caller as a RuntimeException carrying only the message.
      LineItemList ret = (LineItemList)retDocType.getValue();
      
      return ret;
    } catch (ProxyHelperException phe) {
      if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName(
  "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobExecutionException"
      ))) {
        JAXBElement<?> exDoc = (JAXBElement<?>)phe.getFault();
        
        JobException ex = (JobException)exDoc.getValue();
        
        JobExecutionExceptionHolder e = new JobExecutionExceptionHolder(ex);
        throw e;
      }
      throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
    } catch (RuntimeException e) {
      throw new RuntimeException(e.getMessage());
    }
    
  }
  /**
   * Pages through a task's status history. start and count are copied into the request as given,
   * for example start 20 and count 10 sends exactly those two numbers, and the list from the
   * response is returned.
   */
  @Override
  public List<TaskStatusType> getTaskStatusHistory(
  String jobId,
  String taskName,
  int start,
  int count
  ) throws JobExecutionExceptionHolder {
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/getTaskStatusHistory";
    GetTaskStatusHistoryType arg = new ObjectFactory().createGetTaskStatusHistoryType();
    
    arg.setJobId(jobId);
    
    arg.setTaskName(taskName);
    
    // Neither start nor count is range-checked here. Negative or zero values go to the service
    // unchanged.
    arg.setStart(start);
    
    arg.setCount(count);
    
    
    JAXBElement<GetTaskStatusHistoryType> argDoc = new ObjectFactory().createGetTaskStatusHistory(arg);
    
    try {
      Object retDoc = helper.call(
        url,
        action,
        argDoc,
        "jaxbMarshaller",
        "com.ralnoro.svcs.saslog.client.types:com.ralnoro.svcs.jobexecution.ws.client"
        );
      
      JAXBElement<?> retDocType = (JAXBElement<?>)retDoc;
      
      GetTaskStatusHistoryResponseType ret = (GetTaskStatusHistoryResponseType)retDocType.getValue();
      
      // Returns the response's TaskStatusType list itself, not a copy.
      return ret.getTaskStatus();
    } catch (ProxyHelperException phe) {
      if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName(
  "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobExecutionException"
      ))) {
        JAXBElement<?> exDoc = (JAXBElement<?>)phe.getFault();
        
        JobException ex = (JobException)exDoc.getValue();
        
        JobExecutionExceptionHolder e = new JobExecutionExceptionHolder(ex);
        throw e;
      }
      throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
    } catch (RuntimeException e) {
      throw new RuntimeException(e.getMessage());
    }
    
  }
  /**
   * Same paging request as getTaskStatusHistory, built from the results-history types, and it
   * returns the TaskResultType list.
   */
  @Override
  public List<TaskResultType> getTaskResultsHistory(
  String jobId,
  String taskName,
  int start,
  int count
  ) throws JobExecutionExceptionHolder {
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/getTaskResultsHistory";
    GetTaskResultsHistoryType arg = new ObjectFactory().createGetTaskResultsHistoryType();
    
    arg.setJobId(jobId);
    
    arg.setTaskName(taskName);
    
    // The same start and count rules as in getTaskStatusHistory apply here, with no local checks.
    arg.setStart(start);
    
    arg.setCount(count);
    
    
    JAXBElement<GetTaskResultsHistoryType> argDoc = new ObjectFactory().createGetTaskResultsHistory(arg);
    
    try {
      Object retDoc = helper.call(
        url,
        action,
        argDoc,
        "jaxbMarshaller",
        "com.ralnoro.svcs.saslog.client.types:com.ralnoro.svcs.jobexecution.ws.client"
        );
      
      JAXBElement<?> retDocType = (JAXBElement<?>)retDoc;
      
      GetTaskResultsHistoryResponseType ret = (GetTaskResultsHistoryResponseType)retDocType.getValue();
      
      return ret.getTaskResult();
    } catch (ProxyHelperException phe) {
      if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName(
  "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobExecutionException"
      ))) {
        JAXBElement<?> exDoc = (JAXBElement<?>)phe.getFault();
        
        JobException ex = (JobException)exDoc.getValue();
        
        JobExecutionExceptionHolder e = new JobExecutionExceptionHolder(ex);
        throw e;
      }
      throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
    } catch (RuntimeException e) {
      throw new RuntimeException(e.getMessage());
    }
    
  }
  /**
   * Lists server names through the parameter-list call form with empty arrays, so only the named
   * request wrapper is sent.
   */
  @Override
  public List<String> getServerNames(
  
  ) throws JobExceptionHolder {
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobExecutionServiceInterface/getServerNames";
    // Zero-length arrays, not null, so the helper receives valid empty parameter and binding
    // lists.
    Object[] inParams = new Object[0];
    String[] inParamBindings = new String[0];
    
    
    try {
      Object retDoc = helper.call(
        url,
        action,
        "{http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice-generated}GetServerNamesJobExecutionServiceInterfaceRequest",
        inParams,
        inParamBindings,
        null,
        "jaxbMarshaller",
        "jaxbMarshaller",
        "com.ralnoro.svcs.saslog.client.types:com.ralnoro.svcs.jobexecution.ws.client"
        );
      
      JAXBElement<?> retDocType = (JAXBElement<?>)retDoc;
      
      // The response value is the ArrayOfServerNameType itself, and its list of names is returned.
      ArrayOfServerNameType ret = (ArrayOfServerNameType)retDocType.getValue();
      
      return ret.getServerName();
    } catch (ProxyHelperException phe) {
      // This reader maps the generic JobException fault to JobExceptionHolder, like the job
      // listing calls, not JobExecutionException.
      if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName(
  "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobException"
      ))) {
        JAXBElement<?> exDoc = (JAXBElement<?>)phe.getFault();
        
        JobException ex = (JobException)exDoc.getValue();
        
        JobExceptionHolder e = new JobExceptionHolder(ex);
        throw e;
      }
      throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
    } catch (RuntimeException e) {
      throw new RuntimeException(e.getMessage());
    }
    
  }
}
