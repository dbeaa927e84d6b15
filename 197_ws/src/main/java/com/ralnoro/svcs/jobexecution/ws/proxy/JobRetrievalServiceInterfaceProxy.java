/*
 * Forwards every JobRetrievalServiceInterface call to a remote service. Each method wraps its
 * arguments in a JAXB request element, sends it through one shared ProxyHelperNew to a URL looked
 * up once in the service registry, then unwraps the response element's value. A
 * ProxyHelperException whose fault is a JAXBElement with the expected qualified name becomes the
 * method's checked holder exception. Any other fault, and any runtime failure while reading the
 * reply, surfaces as a RuntimeException. The constructor does the registry lookup and sets the
 * security policy, so the proxy is ready for calls once it is built.
 */
package com.ralnoro.svcs.jobexecution.ws.proxy;

import com.ralnoro.svcs.commons.webservice.client.ProxyHelperException;
import com.ralnoro.svcs.commons.webservice.client.ProxyHelperNew;
import com.ralnoro.svcs.commons.webservice.client.SecurityTokenServiceClient;
import com.ralnoro.svcs.commons.webservice.client.ServiceRegistryClient;
import com.ralnoro.svcs.jobexecution.ws.client.ArrayOfJobNameType;
import com.ralnoro.svcs.jobexecution.ws.client.ArrayOfKeywordType;
import com.ralnoro.svcs.jobexecution.ws.client.GetJobPathsForFolderResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.GetJobPathsForFolderType;
import com.ralnoro.svcs.jobexecution.ws.client.GetJobPathsResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.GetJobPathsType;
import com.ralnoro.svcs.jobexecution.ws.client.GetTaskPathsForFolderResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.GetTaskPathsForFolderType;
import com.ralnoro.svcs.jobexecution.ws.client.GetTaskPathsResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.GetTaskPathsType;
import com.ralnoro.svcs.jobexecution.ws.client.JobException;
import com.ralnoro.svcs.jobexecution.ws.client.JobExceptionHolder;
import com.ralnoro.svcs.jobexecution.ws.client.JobRetrievalExceptionHolder;
import com.ralnoro.svcs.jobexecution.ws.client.JobRetrievalServiceInterface;
import com.ralnoro.svcs.jobexecution.ws.client.JobType;
import com.ralnoro.svcs.jobexecution.ws.client.NewJobFromDefinitionResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.NewJobFromDefinitionType;
import com.ralnoro.svcs.jobexecution.ws.client.NewJobResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.NewJobType;
import com.ralnoro.svcs.jobexecution.ws.client.NewTaskFromDefinitionResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.NewTaskFromDefinitionType;
import com.ralnoro.svcs.jobexecution.ws.client.NewTaskFromStoredProcessDefinitionResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.NewTaskFromStoredProcessDefinitionType;
import com.ralnoro.svcs.jobexecution.ws.client.NewTaskResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.NewTaskType;
import com.ralnoro.svcs.jobexecution.ws.client.ObjectFactory;
import com.ralnoro.svcs.jobexecution.ws.client.StoredProcessTaskType;
import com.ralnoro.svcs.jobexecution.ws.client.TaskType;
import com.ralnoro.svcs.jobexecution.ws.client.TaskTypeType;

import java.io.Serializable;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

public class JobRetrievalServiceInterfaceProxy
  implements Serializable, JobRetrievalServiceInterface
{
  private static final long serialVersionUID = 1L;
  /**
   * Endpoint of the registry entry named "JobExecutionService", fixed at construction and used by
   * every call.
   */
  private final String url;
  /**
   * Shared by all calls, so the security policy set in the constructor and any token client set
   * later apply to every request this proxy sends.
   */
  private final ProxyHelperNew helper;

  public JobRetrievalServiceInterfaceProxy(String serviceRegistryURL)
  {
    // The registry client is local to the constructor; only the resolved URL is kept.
    ServiceRegistryClient srClient = new ServiceRegistryClient(serviceRegistryURL);

    // Services are fetched from the registry before the lookup by name below, so a registry
    // failure here stops construction.
    srClient.obtainServices();

    this.url = srClient.getServiceURL("JobExecutionService"); 
    this.helper = new ProxyHelperNew();
    // Policy is given as a classpath-style resource path and set once, before any request can be
    // sent.
    this.helper.setSecurityPolicy("com/ralnoro/svcs/commons/webservice/client/security/securityPolicyDigestClient.xml");
  }

  @Deprecated
  public void setStsClient(SecurityTokenServiceClient stsClient)
  {
    // Changes the shared helper, so every request sent after this call uses the given token
    // client.
    this.helper.setSecurityTokenServiceClient(stsClient);
  }

  public JobType newJob()
    throws JobRetrievalExceptionHolder
  {
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobRetrievalServiceInterface/newJob";

    // newJob sends a request element with no fields set.
    NewJobType arg = new ObjectFactory().createNewJobType();

    // The request type is wrapped in its root element so the marshaller has an element name to
    // write; a new ObjectFactory is created for each use.
    JAXBElement argDoc = new ObjectFactory().createNewJob(arg);
    try
    {
      // Arguments are the endpoint, the operation's action URI, the request element, the
      // marshaller name, and two packages in the colon-separated form JAXB uses for context paths.
      Object retDoc = this.helper.call(this.url, "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobRetrievalServiceInterface/newJob", argDoc, "jaxbMarshaller", "com.ralnoro.svcs.saslog.client.types:com.ralnoro.svcs.jobexecution.ws.client");

      // The reply is assumed to be a JAXBElement holding the matching response type; a null or
      // differently typed reply fails here and goes to the RuntimeException handler below.
      JAXBElement retDocType = (JAXBElement)retDoc;
      NewJobResponseType retType = (NewJobResponseType)retDocType.getValue();

      return retType.getJob();
    }
    catch (ProxyHelperException phe) {
      // Only a fault element named JobRetrievalException in the jobexecutionservice namespace
      // becomes the checked exception; a fault of another name, or one that is not a JAXBElement,
      // falls through to the unknown-fault branch.
      if ((phe.getFault() instanceof JAXBElement) && 
        (((JAXBElement)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobRetrievalException"))))
      {
        JAXBElement exDoc = (JAXBElement)phe.getFault();
        // The fault's value is read as a JobException even though the element is named
        // JobRetrievalException.
        JobException ex = (JobException)exDoc.getValue();
        JobRetrievalExceptionHolder e = new JobRetrievalExceptionHolder(ex);
        throw e;
      }
      // An exception thrown from this catch block is not caught by the sibling RuntimeException
      // handler, so it reaches the caller unchanged, with the fault's string form in its message.
      throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
    }
    catch (RuntimeException e)
    {
      // Runtime failures from the call or the casts are rethrown with only their message, so the
      // original exception type and stack trace are not attached.
      throw new RuntimeException(e.getMessage());
    }
  }

  public JobType newJobFromDefinition(String jobName)
    throws JobRetrievalExceptionHolder
  {
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobRetrievalServiceInterface/newJobFromDefinition";

    NewJobFromDefinitionType arg = new ObjectFactory().createNewJobFromDefinitionType();

    // Only the job name is sent; the response's job is returned the same way as in newJob.
    arg.setJobName(jobName);
    JAXBElement argDoc = new ObjectFactory().createNewJobFromDefinition(arg);
    try
    {
      Object retDoc = this.helper.call(this.url, "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobRetrievalServiceInterface/newJobFromDefinition", argDoc, "jaxbMarshaller", "com.ralnoro.svcs.saslog.client.types:com.ralnoro.svcs.jobexecution.ws.client");

      JAXBElement retDocType = (JAXBElement)retDoc;
      NewJobFromDefinitionResponseType retType = (NewJobFromDefinitionResponseType)retDocType.getValue();

      return retType.getJob();
    }
    catch (ProxyHelperException phe) {
      // Fault mapping matches newJob: only a JobRetrievalException element becomes
      // JobRetrievalExceptionHolder.
      if ((phe.getFault() instanceof JAXBElement) && 
        (((JAXBElement)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobRetrievalException"))))
      {
        JAXBElement exDoc = (JAXBElement)phe.getFault();
        JobException ex = (JobException)exDoc.getValue();
        JobRetrievalExceptionHolder e = new JobRetrievalExceptionHolder(ex);
        throw e;
      }
      throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
    }
    catch (RuntimeException e)
    {
      throw new RuntimeException(e.getMessage());
    }
  }

  public TaskType newTask(TaskTypeType taskType)
    throws JobRetrievalExceptionHolder
  {
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobRetrievalServiceInterface/newTask";

    NewTaskType arg = new ObjectFactory().createNewTaskType();

    // The task type is placed on the request; the reply's task is read from NewTaskResponseType.
    arg.setTaskType(taskType);
    JAXBElement argDoc = new ObjectFactory().createNewTask(arg);
    try
    {
      Object retDoc = this.helper.call(this.url, "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobRetrievalServiceInterface/newTask", argDoc, "jaxbMarshaller", "com.ralnoro.svcs.saslog.client.types:com.ralnoro.svcs.jobexecution.ws.client");

      JAXBElement retDocType = (JAXBElement)retDoc;
      NewTaskResponseType retType = (NewTaskResponseType)retDocType.getValue();

      return retType.getTask();
    }
    catch (ProxyHelperException phe) {
      // Same JobRetrievalException-to-holder mapping as the job-creation methods.
      if ((phe.getFault() instanceof JAXBElement) && 
        (((JAXBElement)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobRetrievalException"))))
      {
        JAXBElement exDoc = (JAXBElement)phe.getFault();
        JobException ex = (JobException)exDoc.getValue();
        JobRetrievalExceptionHolder e = new JobRetrievalExceptionHolder(ex);
        throw e;
      }
      throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
    }
    catch (RuntimeException e)
    {
      throw new RuntimeException(e.getMessage());
    }
  }

  public TaskType newTaskFromDefinition(String taskName)
    throws JobRetrievalExceptionHolder
  {
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobRetrievalServiceInterface/newTaskFromDefinition";

    NewTaskFromDefinitionType arg = new ObjectFactory().createNewTaskFromDefinitionType();

    // The task name is the only request field.
    arg.setTaskName(taskName);
    JAXBElement argDoc = new ObjectFactory().createNewTaskFromDefinition(arg);
    try
    {
      Object retDoc = this.helper.call(this.url, "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobRetrievalServiceInterface/newTaskFromDefinition", argDoc, "jaxbMarshaller", "com.ralnoro.svcs.saslog.client.types:com.ralnoro.svcs.jobexecution.ws.client");

      JAXBElement retDocType = (JAXBElement)retDoc;
      // The response type must match this operation; a reply of another operation's type throws
      // ClassCastException, which is rewrapped below.
      NewTaskFromDefinitionResponseType retType = (NewTaskFromDefinitionResponseType)retDocType.getValue();

      return retType.getTask();
    }
    catch (ProxyHelperException phe) {
      if ((phe.getFault() instanceof JAXBElement) && 
        (((JAXBElement)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobRetrievalException"))))
      {
        JAXBElement exDoc = (JAXBElement)phe.getFault();
        JobException ex = (JobException)exDoc.getValue();
        JobRetrievalExceptionHolder e = new JobRetrievalExceptionHolder(ex);
        throw e;
      }
      throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
    }
    catch (RuntimeException e)
    {
      throw new RuntimeException(e.getMessage());
    }
  }

  public StoredProcessTaskType newTaskFromStoredProcessDefinition(String storedProcessPath)
    throws JobRetrievalExceptionHolder
  {
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobRetrievalServiceInterface/newTaskFromStoredProcessDefinition";

    // Unlike the other creation methods, this one returns a StoredProcessTaskType taken from
    // getStoredProcessTask.
    NewTaskFromStoredProcessDefinitionType arg = new ObjectFactory().createNewTaskFromStoredProcessDefinitionType();

    // The stored process path is passed through as given.
    arg.setStoredProcessPath(storedProcessPath);
    JAXBElement argDoc = new ObjectFactory().createNewTaskFromStoredProcessDefinition(arg);
    try
    {
      Object retDoc = this.helper.call(this.url, "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobRetrievalServiceInterface/newTaskFromStoredProcessDefinition", argDoc, "jaxbMarshaller", "com.ralnoro.svcs.saslog.client.types:com.ralnoro.svcs.jobexecution.ws.client");

      JAXBElement retDocType = (JAXBElement)retDoc;
      NewTaskFromStoredProcessDefinitionResponseType retType = (NewTaskFromStoredProcessDefinitionResponseType)retDocType.getValue();

      return retType.getStoredProcessTask();
    }
    catch (ProxyHelperException phe) {
      // Faults map the same way as in the other creation methods.
      if ((phe.getFault() instanceof JAXBElement) && 
        (((JAXBElement)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobRetrievalException"))))
      {
        JAXBElement exDoc = (JAXBElement)phe.getFault();
        JobException ex = (JobException)exDoc.getValue();
        JobRetrievalExceptionHolder e = new JobRetrievalExceptionHolder(ex);
        throw e;
      }
      throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
    }
    catch (RuntimeException e)
    {
      throw new RuntimeException(e.getMessage());
    }
  }

  public ArrayOfJobNameType getJobPaths(String jobName, ArrayOfKeywordType keywords)
    throws JobExceptionHolder
  {
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobRetrievalServiceInterface/getJobPaths";

    GetJobPathsType arg = new ObjectFactory().createGetJobPathsType();

    // Name and keywords are copied onto the request without checks; the query is built only from
    // them.
    arg.setJobName(jobName);
    arg.setKeywords(keywords);
    JAXBElement argDoc = new ObjectFactory().createGetJobPaths(arg);
    try
    {
      Object retDoc = this.helper.call(this.url, "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobRetrievalServiceInterface/getJobPaths", argDoc, "jaxbMarshaller", "com.ralnoro.svcs.saslog.client.types:com.ralnoro.svcs.jobexecution.ws.client");

      JAXBElement retDocType = (JAXBElement)retDoc;
      // The reply holds the matching paths as an ArrayOfJobNameType.
      GetJobPathsResponseType retType = (GetJobPathsResponseType)retDocType.getValue();

      return retType.getJobNames();
    }
    catch (ProxyHelperException phe) {
      // Path queries expect a fault element named JobException, not JobRetrievalException, and
      // throw JobExceptionHolder instead.
      if ((phe.getFault() instanceof JAXBElement) && 
        (((JAXBElement)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobException"))))
      {
        JAXBElement exDoc = (JAXBElement)phe.getFault();
        // The fault value is a JobException, the same type the creation methods unwrap.
        JobException ex = (JobException)exDoc.getValue();
        JobExceptionHolder e = new JobExceptionHolder(ex);
        throw e;
      }
      throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
    }
    catch (RuntimeException e)
    {
      throw new RuntimeException(e.getMessage());
    }
  }

  public ArrayOfJobNameType getJobPathsForFolder(String jobName, ArrayOfKeywordType keywords, String jobFolder, boolean searchingSubfolders)
    throws JobExceptionHolder
  {
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobRetrievalServiceInterface/getJobPathsForFolder";

    GetJobPathsForFolderType arg = new ObjectFactory().createGetJobPathsForFolderType();

    // Adds the folder and the subfolder flag to the fields getJobPaths sends; the flag is a
    // primitive, so it is always set, false by default.
    arg.setJobName(jobName);
    arg.setKeywords(keywords);
    arg.setJobFolder(jobFolder);
    arg.setSearchingSubfolders(searchingSubfolders);
    JAXBElement argDoc = new ObjectFactory().createGetJobPathsForFolder(arg);
    try
    {
      Object retDoc = this.helper.call(this.url, "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobRetrievalServiceInterface/getJobPathsForFolder", argDoc, "jaxbMarshaller", "com.ralnoro.svcs.saslog.client.types:com.ralnoro.svcs.jobexecution.ws.client");

      JAXBElement retDocType = (JAXBElement)retDoc;
      // Read as GetJobPathsForFolderResponseType, not the plain getJobPaths response.
      GetJobPathsForFolderResponseType retType = (GetJobPathsForFolderResponseType)retDocType.getValue();

      return retType.getJobNames();
    }
    catch (ProxyHelperException phe) {
      // Same JobException-to-JobExceptionHolder mapping as getJobPaths.
      if ((phe.getFault() instanceof JAXBElement) && 
        (((JAXBElement)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobException"))))
      {
        JAXBElement exDoc = (JAXBElement)phe.getFault();
        JobException ex = (JobException)exDoc.getValue();
        JobExceptionHolder e = new JobExceptionHolder(ex);
        throw e;
      }
      throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
    }
    catch (RuntimeException e)
    {
      throw new RuntimeException(e.getMessage());
    }
  }

  public ArrayOfJobNameType getTaskPaths(String taskName, ArrayOfKeywordType keywords)
    throws JobExceptionHolder
  {
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobRetrievalServiceInterface/getTaskPaths";

    GetTaskPathsType arg = new ObjectFactory().createGetTaskPathsType();

    // Task paths are requested by task name and keywords.
    arg.setTaskName(taskName);
    arg.setKeywords(keywords);
    JAXBElement argDoc = new ObjectFactory().createGetTaskPaths(arg);
    try
    {
      Object retDoc = this.helper.call(this.url, "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobRetrievalServiceInterface/getTaskPaths", argDoc, "jaxbMarshaller", "com.ralnoro.svcs.saslog.client.types:com.ralnoro.svcs.jobexecution.ws.client");

      JAXBElement retDocType = (JAXBElement)retDoc;
      GetTaskPathsResponseType retType = (GetTaskPathsResponseType)retDocType.getValue();

      // The task query's response is read through getJobNames and returned as the same
      // ArrayOfJobNameType the job queries use.
      return retType.getJobNames();
    }
    catch (ProxyHelperException phe) {
      // Same fault mapping as the job path queries.
      if ((phe.getFault() instanceof JAXBElement) && 
        (((JAXBElement)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobException"))))
      {
        JAXBElement exDoc = (JAXBElement)phe.getFault();
        JobException ex = (JobException)exDoc.getValue();
        JobExceptionHolder e = new JobExceptionHolder(ex);
        throw e;
      }
      throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
    }
    catch (RuntimeException e)
    {
      throw new RuntimeException(e.getMessage());
    }
  }

  public ArrayOfJobNameType getTaskPathsForFolder(String taskName, ArrayOfKeywordType keywords, String jobFolder, boolean searchingSubfolders)
    throws JobExceptionHolder
  {
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobRetrievalServiceInterface/getTaskPathsForFolder";

    GetTaskPathsForFolderType arg = new ObjectFactory().createGetTaskPathsForFolderType();

    // The task name goes with the folder fields, set the same way as in getJobPathsForFolder.
    arg.setTaskName(taskName);
    arg.setKeywords(keywords);
    arg.setJobFolder(jobFolder);
    arg.setSearchingSubfolders(searchingSubfolders);
    JAXBElement argDoc = new ObjectFactory().createGetTaskPathsForFolder(arg);
    try
    {
      Object retDoc = this.helper.call(this.url, "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobRetrievalServiceInterface/getTaskPathsForFolder", argDoc, "jaxbMarshaller", "com.ralnoro.svcs.saslog.client.types:com.ralnoro.svcs.jobexecution.ws.client");

      JAXBElement retDocType = (JAXBElement)retDoc;
      // The reply is read through GetTaskPathsForFolderResponseType.
      GetTaskPathsForFolderResponseType retType = (GetTaskPathsForFolderResponseType)retDocType.getValue();

      return retType.getJobNames();
    }
    catch (ProxyHelperException phe) {
      // Only a JobException fault element becomes JobExceptionHolder; every other fault becomes a
      // RuntimeException.
      if ((phe.getFault() instanceof JAXBElement) && 
        (((JAXBElement)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", "JobException"))))
      {
        JAXBElement exDoc = (JAXBElement)phe.getFault();
        JobException ex = (JobException)exDoc.getValue();
        JobExceptionHolder e = new JobExceptionHolder(ex);
        throw e;
      }
      throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
    }
    catch (RuntimeException e)
    {
      throw new RuntimeException(e.getMessage());
    }
  }
}
