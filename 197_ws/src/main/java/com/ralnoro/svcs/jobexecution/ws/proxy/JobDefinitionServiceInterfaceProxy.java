package com.ralnoro.svcs.jobexecution.ws.proxy;

import com.ralnoro.svcs.commons.webservice.client.ProxyHelperException;
import com.ralnoro.svcs.commons.webservice.client.ProxyHelperNew;
import com.ralnoro.svcs.commons.webservice.client.SecurityTokenServiceClient;
import com.ralnoro.svcs.commons.webservice.client.ServiceRegistryClient;
import com.ralnoro.svcs.jobexecution.ws.client.AddJobResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.AddJobType;
import com.ralnoro.svcs.jobexecution.ws.client.AddTaskResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.AddTaskType;
import com.ralnoro.svcs.jobexecution.ws.client.ArrayOfJobNameType;
import com.ralnoro.svcs.jobexecution.ws.client.GetJobsContainingTaskResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.GetJobsContainingTaskType;
import com.ralnoro.svcs.jobexecution.ws.client.JobDefinitionExceptionHolder;
import com.ralnoro.svcs.jobexecution.ws.client.JobDefinitionServiceInterface;
import com.ralnoro.svcs.jobexecution.ws.client.JobException;
import com.ralnoro.svcs.jobexecution.ws.client.JobType;
import com.ralnoro.svcs.jobexecution.ws.client.ObjectFactory;
import com.ralnoro.svcs.jobexecution.ws.client.RemoveJobType;
import com.ralnoro.svcs.jobexecution.ws.client.RemoveTaskType;
import com.ralnoro.svcs.jobexecution.ws.client.TaskType;
import com.ralnoro.svcs.jobexecution.ws.client.UpdateJobType;
import com.ralnoro.svcs.jobexecution.ws.client.UpdateTaskType;

import java.io.Serializable;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

/**
 * Client proxy for JobDefinitionServiceInterface. Each operation wraps its arguments in a JAXB
 * element, sends it through helper to the single endpoint in url, and converts
 * JobDefinitionException faults into JobDefinitionExceptionHolder. Every other failure reaches the
 * caller as some RuntimeException.
 */
public class JobDefinitionServiceInterfaceProxy implements Serializable, JobDefinitionServiceInterface {
   private static final long serialVersionUID = 1L;

   private final String url;
   /**
    * Shared by all operations and by setStsClient. Because this class is Serializable and the
    * field is not transient, serializing a proxy also serializes helper. That succeeds only if the
    * runtime ProxyHelperNew object is serializable, otherwise NotSerializableException is thrown.
    */
   private final ProxyHelperNew helper;

   /**
    * The endpoint is looked up once, here, under the name "JobExecutionService". url is final, so
    * a later change of that entry in the registry only reaches a newly built proxy.
    */
   public JobDefinitionServiceInterfaceProxy(String serviceRegistryURL) {
      ServiceRegistryClient srClient = new ServiceRegistryClient(serviceRegistryURL);
      srClient.obtainServices();
      this.url = srClient.getServiceURL("JobExecutionService");
      this.helper = new ProxyHelperNew();
      // A classpath resource naming the digest security policy. It is set on helper before any
      // operation runs, so every call from this proxy uses the same policy.
      helper.setSecurityPolicy("com/ralnoro/svcs/commons/webservice/client/security/securityPolicyDigestClient.xml");
   }

   /**
    * You should not need to use this method.
    * @param stsClient
    */
   @Deprecated
   public void setStsClient(SecurityTokenServiceClient stsClient) {
      // Changes the shared helper, so the token client applies to every later call on this proxy,
      // including calls already in progress on other threads that reach the helper afterwards.
      helper.setSecurityTokenServiceClient(stsClient);
   }

   /**
    * 
    * <p>
    * <em>WSDL Documentation</em><br />	
    * """addJob"" is used to add a new job through job definition service.""""
    * </p>
    * @param	job ' "Job" is added to job definition file.'
    * @param	jobPath '""job path is the relative path where the job definition would be created.
    * ""'''''This is an optional parameter''''''. """''If not specified, job definition would be created
    * in root jobs folder''''.
	* '''''Path elements should be separated by /''''.""" 
	* @return	'"The ID of the new job"'
	* @throws JobDefinitionExceptionHolder "'"JobDefinitionExceptionHolder" with "JobException" and error 
	* description is thrown when any of the following exceptions occur.
	* 1 JobExistsException
	* 2 JobNameExistsException
	* 3 InvalidJobPathException
	* 4 PermissionException
	* 5 MaxJobNumberExceededException
	* 6 ""Error occurred during the add job operation.""'
    * 
    */
   @Override
   public String addJob(JobType job, String jobPath) throws  JobDefinitionExceptionHolder   {
      
      // SOAP action sent with the request. It and the argument element built below (createAddJob)
      // must name the same operation, addJob. When copying this method for a new operation, change
      // both.
      String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobDefinitionServiceInterface/addJob";
      
      // Create argument object and marshal into JAXBElement according to xml schema  
      AddJobType arg = new ObjectFactory().createAddJobType();
      arg.setJob(job);
      arg.setJobPath(jobPath);
      JAXBElement<AddJobType> argDoc;
      argDoc = new ObjectFactory().createAddJob(arg);
      
      try {
         // The last argument lists Java packages separated by colons, the same form JAXB uses for
         // a context path. The response and fault types must be in one of these packages to be
         // unmarshalled, so a new response type in another package needs that package added here
         // and in every other operation.
         Object retDoc = helper.call(url, action, argDoc, "jaxbMarshaller", 
             "com.ralnoro.svcs.saslog.client.types:"+
             "com.ralnoro.svcs.jobexecution.ws.client");
         	  
         // The helper hands back the response as a plain Object. Anything other than a
         // JAXBElement, or a value other than AddJobResponseType below, fails the cast and is
         // rethrown by the RuntimeException clause.
         JAXBElement<?> retDocType = (JAXBElement<?>) retDoc ;
         // this needs to be cast to the JAXBElement used in this op:
         AddJobResponseType retType = (AddJobResponseType) retDocType.getValue();
         return retType.getJobId();
      } catch (ProxyHelperException phe) {
         // check the type of the fault, deal accordingly
         if (phe.getFault() instanceof JAXBElement<?> && 
             ((JAXBElement<?>)phe.getFault()).getName().equals(
                 new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice" , "JobDefinitionException"))) {
                     // Reached only when the fault is a JAXBElement named JobDefinitionException
                     // in the job execution namespace. Its value must be a JobException. Any other
                     // value type makes this cast throw a ClassCastException, which leaves the
                     // method as is.
                     JAXBElement<?> exDoc = (JAXBElement<?>) phe.getFault();
                     JobException ex =  (JobException) exDoc.getValue();
                     JobDefinitionExceptionHolder e = new JobDefinitionExceptionHolder(ex);
                     throw e;
                 
         } else {
            // Covers faults with any other element name and faults that are not JAXBElements at
            // all. The message holds the fault's string form, so a null fault gives "Unknown
            // Exception thrown: null".
            throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
         }
      } catch (RuntimeException e) {
         // This clause catches only runtime exceptions from the try block, such as a failed cast
         // of the response. Exceptions thrown from the ProxyHelperException clause above are not
         // caught here. The rethrow keeps only the message, not the original exception type or its
         // cause.
         throw new RuntimeException(e.getMessage());
      }
   }


   
   
   /**
    * <p>
    * <em>WSDL Documentation</em><br />	
    * """"Modifies an existing job in the job definition file.""""
    * </p>
    * @param	job ' "Job" to be updated in job definition file.'
    * @param	jobPath '""job path is the relative path 
    * where the updated job is to be found.""""""""This is an optional parameter"""". If not specified, it is searched in root folders.""'
	 * @throws JobDefinitionExceptionHolder "'"JobDefinitionExceptionHolder" with "JobException" and error description is thrown when any of the following exceptions occur.
	 * 1 JobUpdateException
	 * 2 JobNameExistsException
	 * 3 InvalidJobPathException
	 * 4 PermissionException
	 * 5 "Error occurred during the job update operation."' 
    * 
    */
   @Override
   public void updateJob(JobType job, String jobPath) throws  JobDefinitionExceptionHolder   {
      
      String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobDefinitionServiceInterface/updateJob";
      
      // Create argument object and marshal into JAXBElement according to xml schema  
      UpdateJobType arg = new ObjectFactory().createUpdateJobType();
      arg.setJob(job);
      arg.setJobPath(jobPath);
      JAXBElement<UpdateJobType> argDoc;
      argDoc = new ObjectFactory().createUpdateJob(arg);
      
      try {
         // No response document is read for updateJob. Success means only that the call returned
         // without an exception.
         helper.call(url, action, argDoc, "jaxbMarshaller", 
             "com.ralnoro.svcs.saslog.client.types:"+
             "com.ralnoro.svcs.jobexecution.ws.client");
         	  
      } catch (ProxyHelperException phe) {
         // check the type of the fault, deal accordingly
         if (phe.getFault() instanceof JAXBElement<?> && 
             ((JAXBElement<?>)phe.getFault()).getName().equals(
                 new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice" , "JobDefinitionException"))) {
                     JAXBElement<?> exDoc = (JAXBElement<?>) phe.getFault();
                     JobException ex =  (JobException) exDoc.getValue();
                     JobDefinitionExceptionHolder e = new JobDefinitionExceptionHolder(ex);
                     throw e;
                 
         } else {
            throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
         }
      } catch (RuntimeException e) {
         throw new RuntimeException(e.getMessage());
      }
   }


   
   
   /**
    * <p>
    * <em>WSDL Documentation</em><br />	
    * """"Removes the existing job from the job definition file.""
    * """Strings used for job removal is "Job" Name attribute in the job definition file.""""
    * ""Job Name should be unique across entire job definition file.
    * <summary>
    * Removes the existing job.
    * </summary>
    * <param name="jobName">""Name of " the job to be removed from the job 
    * definition file.</param>
    * </p>
    */
   @Override
   public void removeJob(String jobName) throws  JobDefinitionExceptionHolder   {
      
      String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobDefinitionServiceInterface/removeJob";
      
      // Create argument object and marshal into JAXBElement according to xml schema  
      RemoveJobType arg = new ObjectFactory().createRemoveJobType();
      arg.setJobName(jobName);
      JAXBElement<RemoveJobType> argDoc;
      argDoc = new ObjectFactory().createRemoveJob(arg);
      
      try {
         // As in updateJob, the response is ignored. Failure is reported only through the fault
         // handling below.
         helper.call(url, action, argDoc, "jaxbMarshaller", 
             "com.ralnoro.svcs.saslog.client.types:"+
             "com.ralnoro.svcs.jobexecution.ws.client");
         	  
      } catch (ProxyHelperException phe) {
         // check the type of the fault, deal accordingly
         if (phe.getFault() instanceof JAXBElement<?> && 
             ((JAXBElement<?>)phe.getFault()).getName().equals(
                 new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice" , "JobDefinitionException"))) {
                     JAXBElement<?> exDoc = (JAXBElement<?>) phe.getFault();
                     JobException ex =  (JobException) exDoc.getValue();
                     JobDefinitionExceptionHolder e = new JobDefinitionExceptionHolder(ex);
                     throw e;
                 
         } else {
            throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
         }
      } catch (RuntimeException e) {
         throw new RuntimeException(e.getMessage());
      }
   }


   
   
   /**
    * <p>
    * <em>WSDL Documentation</em><br />	
    * """""addTask" is used to add the definition of a new task instance of a registered task type to the job definition file.""""
    * </p>
    * @param task	'""task" to be added to the job definition file.
    * Task from which the task definition is derived.""'
    * @param jobPath	'""job path is the relative path
    * which specifies the folder to which the task is to be added""".''''''This is an optional parameter''''''. If not specified, a new task is added to the root jobs folder. ""'
    * @return	""""name of the task added to the task inventory .""'
    * @throws JobDefinitionExceptionHolder	"'"JobDefinitionExceptionHolder" with "JobException" and error description is thrown when any of the following exceptions occur.
    * 1 TaskExistsException
    * 2 UknownTaskException
    * 3 TaskTypeTooOldException
    * 4 TaskTypeTooNewException
    * 5 TaskInterfaceTooOldException
    * 6 TaskInterfaceTooNewException
    * 7 PermissionException
    * 8 InvalidJobPathException
    * 9 MaxTaskNumberExceededException
    * 10  MaxJobNumberExceededException
    * 11 "Error occurred during the add task operation.""'
    * 
    */
   @Override
   public String addTask(TaskType task, String jobPath) throws  JobDefinitionExceptionHolder   {
      
      String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobDefinitionServiceInterface/addTask";
      
      // Create argument object and marshal into JAXBElement according to xml schema  
      AddTaskType arg = new ObjectFactory().createAddTaskType();
      arg.setTask(task);
      arg.setJobPath(jobPath);
      JAXBElement<AddTaskType> argDoc;
      argDoc = new ObjectFactory().createAddTask(arg);
      
      try {
         Object retDoc = helper.call(url, action, argDoc, "jaxbMarshaller", 
             "com.ralnoro.svcs.saslog.client.types:"+
             "com.ralnoro.svcs.jobexecution.ws.client");
         	  
         // Same shape as addJob: the response must be a JAXBElement holding an
         // AddTaskResponseType, otherwise the cast fails and the RuntimeException clause rethrows
         // it.
         JAXBElement<?> retDocType = (JAXBElement<?>) retDoc ;
         // this needs to be cast to the JAXBElement used in this op:
         AddTaskResponseType retType = (AddTaskResponseType) retDocType.getValue();
         // The value returned is the response's job ID field, whatever the server placed there for
         // the added task.
         return retType.getJobId();
      } catch (ProxyHelperException phe) {
         // check the type of the fault, deal accordingly
         if (phe.getFault() instanceof JAXBElement<?> && 
             ((JAXBElement<?>)phe.getFault()).getName().equals(
                 new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice" , "JobDefinitionException"))) {
                     JAXBElement<?> exDoc = (JAXBElement<?>) phe.getFault();
                     JobException ex =  (JobException) exDoc.getValue();
                     JobDefinitionExceptionHolder e = new JobDefinitionExceptionHolder(ex);
                     throw e;
                 
         } else {
            throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
         }
      } catch (RuntimeException e) {
         throw new RuntimeException(e.getMessage());
      }
   }


   
   
   /**
    * <p>
    * <em>WSDL Documentation</em><br />	
    * ""'''Modifies an existing task instance in the job definition file.'''
    * ""'String used for updating the definition of a task instance of a registered task type in the job definition file is "Task" Name attribute.'''
    * <summary>
    * Modifies an existing task in the job definition file.
    * String used for update of the definition of a task instance of
    * a registered task type in the job definition file is "Task" Name
    * attribute.
    * </summary>
    * <param name="task">
    * "Task" to be updated in job definition file.
    * Task from which the task definition is derived.
    * </param>
    * <param name="jobPath">
    * "job path is the relative path 
    * where the updated task is to be found."
    * Path elements should be separated by /.
    * 
    * This is an optional parameter. 
    * If not specified, all folders are searched.
    * </param>
    * 
    * </p>
    */
   @Override
   public void updateTask(TaskType task, String jobPath) throws  JobDefinitionExceptionHolder   {
      
      String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobDefinitionServiceInterface/updateTask";
      
      // Create argument object and marshal into JAXBElement according to xml schema  
      UpdateTaskType arg = new ObjectFactory().createUpdateTaskType();
      arg.setTask(task);
      arg.setJobPath(jobPath);
      JAXBElement<UpdateTaskType> argDoc;
      argDoc = new ObjectFactory().createUpdateTask(arg);
      
      try {
         // The response is ignored. Only an exception reports a failed update.
         helper.call(url, action, argDoc, "jaxbMarshaller", 
             "com.ralnoro.svcs.saslog.client.types:"+
             "com.ralnoro.svcs.jobexecution.ws.client");
         	  
      } catch (ProxyHelperException phe) {
         // check the type of the fault, deal accordingly
         if (phe.getFault() instanceof JAXBElement<?> && 
             ((JAXBElement<?>)phe.getFault()).getName().equals(
                 new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice" , "JobDefinitionException"))) {
                     JAXBElement<?> exDoc = (JAXBElement<?>) phe.getFault();
                     JobException ex =  (JobException) exDoc.getValue();
                     JobDefinitionExceptionHolder e = new JobDefinitionExceptionHolder(ex);
                     throw e;
                 
         } else {
            throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
         }
      } catch (RuntimeException e) {
         throw new RuntimeException(e.getMessage());
      }
   }


   
   
   /**
    * <p>
    * <em>WSDL Documentation</em><br />	
    * """""removeTask" is used to removes a task instance of a registered task type from the job definition file.""""
    * </p>
    * @param taskName ""name of the task instance to be removed from the task inventory.""'
    * 
    * @throws JobDefinitionExceptionHolder 	"'"JobDefinitionExceptionHolder" with "JobException" and error description is thrown when the removal fails.
    */
   @Override
   public void removeTask(String taskName) throws  JobDefinitionExceptionHolder   {
      
      String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobDefinitionServiceInterface/removeTask";
      
      // Create argument object and marshal into JAXBElement according to xml schema  
      RemoveTaskType arg = new ObjectFactory().createRemoveTaskType();
      arg.setTaskName(taskName);
      JAXBElement<RemoveTaskType> argDoc;
      argDoc = new ObjectFactory().createRemoveTask(arg);
      
      try {
         // The response is ignored. Only an exception reports a failed removal.
         helper.call(url, action, argDoc, "jaxbMarshaller", 
             "com.ralnoro.svcs.saslog.client.types:"+
             "com.ralnoro.svcs.jobexecution.ws.client");
         	  
      } catch (ProxyHelperException phe) {
         // check the type of the fault, deal accordingly
         if (phe.getFault() instanceof JAXBElement<?> && 
             ((JAXBElement<?>)phe.getFault()).getName().equals(
                 new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice" , "JobDefinitionException"))) {
                     JAXBElement<?> exDoc = (JAXBElement<?>) phe.getFault();
                     JobException ex =  (JobException) exDoc.getValue();
                     JobDefinitionExceptionHolder e = new JobDefinitionExceptionHolder(ex);
                     throw e;
                 
         } else {
            throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
         }
      } catch (RuntimeException e) {
         throw new RuntimeException(e.getMessage());
      }
   }


   
   
   /**
    * <p>
    * <em>WSDL Documentation</em><br />	
    * "Get the list of jobs that contain the task"'
    * </p>
    * @param taskName ''""task name attribute even though it is an optional parameter
    * and  it is mandatory attribute of the task .
    * You make this call to get the list of jobs that contain the task.""""'
    * 
    * @throws JobDefinitionExceptionHolder	'""""JobDefinitionExceptionHolder" with "JobException" and error description is thrown when any of the following exceptions occur.
    * 1 UnknownTaskException
    * 2 "Error occurred during the retrive operation.""'
    */
   @Override
   public ArrayOfJobNameType getJobsContainingTask(String taskName) throws  JobDefinitionExceptionHolder   {
      
      String action = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobDefinitionServiceInterface/getJobsContainingTask";
      
      // Create argument object and marshal into JAXBElement according to xml schema  
      GetJobsContainingTaskType arg = new ObjectFactory().createGetJobsContainingTaskType();
      arg.setTaskName(taskName);
      JAXBElement<GetJobsContainingTaskType> argDoc;
      argDoc = new ObjectFactory().createGetJobsContainingTask(arg);
      
      try {
         Object retDoc = helper.call(url, action, argDoc, "jaxbMarshaller", 
             "com.ralnoro.svcs.saslog.client.types:"+
             "com.ralnoro.svcs.jobexecution.ws.client");
         	  
         // The response must hold a GetJobsContainingTaskResponseType. The job name list is
         // returned exactly as unmarshalled, with no copy and no null check.
         JAXBElement<?> retDocType = (JAXBElement<?>) retDoc ;
         // this needs to be cast to the JAXBElement used in this op:
         GetJobsContainingTaskResponseType retType = (GetJobsContainingTaskResponseType) retDocType.getValue();
         return retType.getJobNames();
      } catch (ProxyHelperException phe) {
         // check the type of the fault, deal accordingly
         if (phe.getFault() instanceof JAXBElement<?> && 
             ((JAXBElement<?>)phe.getFault()).getName().equals(
                 new QName("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice" , "JobDefinitionException"))) {
                     JAXBElement<?> exDoc = (JAXBElement<?>) phe.getFault();
                     JobException ex =  (JobException) exDoc.getValue();
                     JobDefinitionExceptionHolder e = new JobDefinitionExceptionHolder(ex);
                     throw e;
                 
         } else {
            throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
         }
      } catch (RuntimeException e) {
         throw new RuntimeException(e.getMessage());
      }
   }

}
