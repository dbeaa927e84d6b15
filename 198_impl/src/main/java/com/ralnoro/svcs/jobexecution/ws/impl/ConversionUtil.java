package com.ralnoro.svcs.jobexecution.ws.impl;

import com.ralnoro.svcs.jobexecution.client.CompletionCode;
import com.ralnoro.svcs.jobexecution.client.ExecutionState;
import com.ralnoro.svcs.jobexecution.client.JobExecutionType;
import com.ralnoro.svcs.jobexecution.client.JobInterface;
import com.ralnoro.svcs.jobexecution.client.JobPriorityType;
import com.ralnoro.svcs.jobexecution.client.JobQueryOptions;
import com.ralnoro.svcs.jobexecution.client.JobResults;
import com.ralnoro.svcs.jobexecution.client.JobRetrievalException;
import com.ralnoro.svcs.jobexecution.client.JobRetrievalServiceInterface;
import com.ralnoro.svcs.jobexecution.client.JobStatus;
import com.ralnoro.svcs.jobexecution.client.SASTaskInterface;
import com.ralnoro.svcs.jobexecution.client.StoredProcessTaskInterface;
import com.ralnoro.svcs.jobexecution.client.TaskInterface;
import com.ralnoro.svcs.jobexecution.client.TaskResults;
import com.ralnoro.svcs.jobexecution.client.TaskStatus;
import com.ralnoro.svcs.jobexecution.ws.client.ArrayOfKeywordType;
import com.ralnoro.svcs.jobexecution.ws.client.ArrayOfLineType;
import com.ralnoro.svcs.jobexecution.ws.client.ArrayOfLogLineSummaryApplicationType;
import com.ralnoro.svcs.jobexecution.ws.client.ArrayOfLogLineSummaryType;
import com.ralnoro.svcs.jobexecution.ws.client.ExecutionStateType;
import com.ralnoro.svcs.jobexecution.ws.client.ExecutionType;
import com.ralnoro.svcs.jobexecution.ws.client.JobControl;
import com.ralnoro.svcs.jobexecution.ws.client.JobQueryOptionsType;
import com.ralnoro.svcs.jobexecution.ws.client.JobResultsType;
import com.ralnoro.svcs.jobexecution.ws.client.JobStatusType;
import com.ralnoro.svcs.jobexecution.ws.client.JobTasks;
import com.ralnoro.svcs.jobexecution.ws.client.JobType;
import com.ralnoro.svcs.jobexecution.ws.client.LogLineSummaryApplicationType;
import com.ralnoro.svcs.jobexecution.ws.client.LogLineSummaryType;
import com.ralnoro.svcs.jobexecution.ws.client.PriorityType;
import com.ralnoro.svcs.jobexecution.ws.client.SasCodeTaskType;
import com.ralnoro.svcs.jobexecution.ws.client.SasLogSummary;
import com.ralnoro.svcs.jobexecution.ws.client.StoredProcessTaskType;
import com.ralnoro.svcs.jobexecution.ws.client.TaskControl;
import com.ralnoro.svcs.jobexecution.ws.client.TaskInputVariable;
import com.ralnoro.svcs.jobexecution.ws.client.TaskInputs;
import com.ralnoro.svcs.jobexecution.ws.client.TaskOutputVariable;
import com.ralnoro.svcs.jobexecution.ws.client.TaskOutputs;
import com.ralnoro.svcs.jobexecution.ws.client.TaskProgram;
import com.ralnoro.svcs.jobexecution.ws.client.TaskResources;
import com.ralnoro.svcs.jobexecution.ws.client.TaskResultOutputs;
import com.ralnoro.svcs.jobexecution.ws.client.TaskResultType;
import com.ralnoro.svcs.jobexecution.ws.client.TaskResultVariable;
import com.ralnoro.svcs.jobexecution.ws.client.TaskStatusType;
import com.ralnoro.svcs.jobexecution.ws.client.TaskType;
import com.ralnoro.svcs.saslog.client.types.LogLineItem;
import com.ralnoro.svcs.saslog.client.types.ReadSASLogListing;
import com.ralnoro.svcs.saslog.client.types.SASLogSummary;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

/**
 * A helper class to convert between JobExecution Java objects and their JAXB
 * schema representation.
 */
public final class ConversionUtil
{
   /**
    * The constructor is private because the class is static.
    */
   private ConversionUtil()
   {         
   }
   
   /**
    * Converts a Job schema object to a Job Java object.
    * @param job A job schema object.
    * @param jobRetrievalService A job retrieval service.
    * @return A job Java object.
    * @throws ConversionException if there is an error converting the job schema object to a 
    * Java object.
    */
   public static JobInterface convertSchemaTypeToJavaType(JobType job,
                                                     JobRetrievalServiceInterface jobRetrievalService) 
                                                     throws ConversionException
   {
      // Make sure the jobType is specified.
      if (job == null)
      {
         // A missing argument is a caller error and is reported unchecked; problems in the schema
         // content are reported as ConversionException.
         throw new IllegalArgumentException("A job type must be specified.");
      }

      // The jobRetrievalService must be specified.
      if (jobRetrievalService == null)
      {
         throw new IllegalArgumentException("A job retrieval service must be specified.");
      }

      // Create a new job.
      JobInterface j = null;
      try
      {
         // The job instance comes from the service rather than a constructor, and a retrieval
         // failure is wrapped so callers only see ConversionException.
         j = jobRetrievalService.newJob();            
      }
      catch (JobRetrievalException jre)
      {
         throw new ConversionException(jre);
      }
      
      // Set the job's simple properties.
      j.setName(job.getName());
      j.setDescription(job.getDescription());

      // Get keywords from the job schema object and
      // add them to the job.
      ArrayOfKeywordType arrayOfKeywordType = 
                                 job.getKeywords();
      // Keywords are optional in the schema; a missing or empty list leaves the job without
      // keywords.
      if (arrayOfKeywordType != null)
      {
         List<String> al = arrayOfKeywordType.getKeyword();
         if (al != null && !al.isEmpty())
         {
            for (String keyword : al)
            {
               j.addKeyword(keyword);
            }
         }
      }
      
      // Get the job's job control.
      JobControl jobCtrl = job.getJobControl();
      if (jobCtrl != null)
      {
         // Set the job's job control properties.
         j.setExecutionType(convertSchemaTypeToJavaType(jobCtrl.getExecutionType()));
         j.setPriorityType(convertSchemaTypeToJavaType(jobCtrl.getPriority()));            
         // A null Boolean means the element was absent, and the job then keeps the default it got
         // from newJob. Every optional job control value below follows the same rule.
         if (jobCtrl.isReusingConnections() != null)
         {
            j.setReusingConnections(jobCtrl.isReusingConnections());
         }
                        
         if (jobCtrl.getMaxQueuedTime() != null)
         {
            // The duration is turned into milliseconds from the current instant because an XML
            // duration with year or month fields has no fixed length: a one-month limit yields
            // fewer milliseconds when counted from February than from March. Each limit below
            // takes its own new Date, so they are measured from slightly different instants.
            j.setMaxQueuedTime(jobCtrl.getMaxQueuedTime().getTimeInMillis(new Date()));   
         }            

         if (jobCtrl.getMaxQueuedTimeForTasks() != null)
         {
            j.setMaxQueuedTimeForTasks(jobCtrl.getMaxQueuedTimeForTasks().getTimeInMillis(new Date()));   
         }
         
         if (jobCtrl.getMaxExecutionTime() != null)
         {
            j.setMaxExecutionTime(jobCtrl.getMaxExecutionTime().getTimeInMillis(new Date()));   
         }
         
         if (jobCtrl.getMaxExecutionTimeForTasks() != null)
         {
            j.setMaxExecutionTimeForTasks(jobCtrl.getMaxExecutionTimeForTasks().getTimeInMillis(new Date()));   
         }

         // When the element is absent the job keeps the record count it got from newJob.
         if (jobCtrl.getNumHistoryRecordsForScheduledTasks() != null)
         {
            j.setNumHistoryRecordsForScheduledTasks(jobCtrl.getNumHistoryRecordsForScheduledTasks());
         }
      }
      
      // Get the job's job tasks. 
      for (TaskType task : job.getJobTasks().getTasks())
      {
         // Convert the task to a Java object.
         TaskInterface taskInterface = convertSchemaTypeToJavaType(task, jobRetrievalService);
         
         // Add the task to the job.
         j.addTask(taskInterface);
      }

      return j;
   }
   
   /**
    * Converts a Task schema object to a Task Java object.
    * @param task A task schema object.
    * @param jobRetrievalService A job retrieval service.
    * @return A task Java object.
    * @throws ConversionException if there is an error converting the task schema object to a 
    * Java object.
    */
   public static TaskInterface convertSchemaTypeToJavaType(TaskType task,
                                                      JobRetrievalServiceInterface jobRetrievalService)
                                                      throws ConversionException
   {
      // Make sure the task type is specified.
      if (null == task)
      {
         throw new IllegalArgumentException("A task type must be specified.");
      }
      
      // Every branch below either assigns this or throws, so it is non-null once the if chain
      // completes.
      TaskInterface taskInterface = null;
      // Only these two schema subtypes are recognized. Any other TaskType subclass fails with a
      // ConversionException before the service is asked for a task.
      if (task instanceof SasCodeTaskType)
      {
         // It's a SAS task, so handle it as a SAS task.
         SasCodeTaskType sasTask = (SasCodeTaskType) task;
         
         // Create a new task.
         try
         {
            // The service builds the concrete task for the requested type, and the cast below
            // relies on it returning a SASTaskInterface for SAS_CODE.
            taskInterface = jobRetrievalService.newTask(com.ralnoro.svcs.jobexecution.client.TaskType.SAS_CODE);            
         }
         catch (JobRetrievalException jre)
         {
            throw new ConversionException(jre);
         }         

         // Get the task's SAS code.
         ArrayOfLineType sasCode = sasTask.getSourceCode();
         // In this direction only a missing source code element is rejected; an element with no
         // lines is accepted and gives the task an empty code list.
         if (sasCode == null)
         {
            throw new ConversionException("SAS code was not set in task.");
         }

         // Set the task's SAS code property.
         SASTaskInterface sasTaskInterface = (SASTaskInterface) taskInterface;   
         sasTaskInterface.setSASCode(sasCode.getLine());
      }
      else if (task instanceof StoredProcessTaskType)
      {
         // Handle it as a stored process task.
         StoredProcessTaskType stpTask = (StoredProcessTaskType) task;
         
         // Create a new task.
         try
         {
            // The cast below likewise relies on the service returning a StoredProcessTaskInterface
            // for STORED_PROCESS.
            taskInterface = jobRetrievalService.newTask(com.ralnoro.svcs.jobexecution.client.TaskType.STORED_PROCESS);         
         }
         catch (JobRetrievalException jre)
         {
            throw new ConversionException(jre);
         }

         // Get the stored process path from the task.
         String stpPath = stpTask.getStoredProcessPath();
         if (stpPath == null)
         {
            throw new ConversionException("Stored process path was not set in task.");
         }
            
         // Set the task's stored process path property.
         StoredProcessTaskInterface stpTaskInterface = (StoredProcessTaskInterface) taskInterface;
         stpTaskInterface.setStoredProcessPath(stpPath);
      }
      else
      {
         // It's an unknown task type.
         throw new ConversionException("Unknown task type.");
      }
      
      // Set the task's simple properties.
      taskInterface.setName(task.getName()); 
      taskInterface.setDescription(task.getDescription());

      // Get keywords from the task schema object and
      // add them to the task object.
      ArrayOfKeywordType arrayOfKeywordType = task.getKeywords();
      if (arrayOfKeywordType != null)
      {
         List<String> al = arrayOfKeywordType.getKeyword();
         if (al != null && !al.isEmpty())
         {
            for (String keyword : al)
            {
               taskInterface.addKeyword(keyword);
            }
         }
      }      
      
      // Get the task control. This is required to be present so no need to do a null check.
      TaskControl taskCtrl = task.getTaskControl();
            
      // Handle the task resources.
      TaskResources resources = taskCtrl.getTaskResources();
      if (resources != null)
      {
         List<String> resourceList = resources.getResource();
         if (resourceList != null)
         {
            taskInterface.setResources(resourceList);
         }
      }

      // Handle the server context name
      String serverContextName = taskCtrl.getServerContextName();
      if (serverContextName != null)
      {
         taskInterface.setServerContextName(serverContextName);
      }

      // Handle running as the client identity on the server.
      if (taskCtrl.isRunAsClientIdentityOnServer() != null)
      {
         taskInterface.setRunAsClientIdentityOnServer(taskCtrl.isRunAsClientIdentityOnServer());
      }
      
      // Handle persisting the result package.
      if (taskCtrl.isPersistingResultPackage() != null)
      {         
         taskInterface.setPersistingResultPackage(taskCtrl.isPersistingResultPackage());
      }
      
      // Handle the task's max queued time.
      if (taskCtrl.getMaxQueuedTime() != null)
      {
         taskInterface.setMaxQueuedTime(taskCtrl.getMaxQueuedTime().getTimeInMillis(new Date()));   
      }
      
      // Handle the task's max execution time.
      if (taskCtrl.getMaxExecutionTime() != null)
      {
         taskInterface.setMaxExecutionTime(taskCtrl.getMaxExecutionTime().getTimeInMillis(new Date()));   
      }
      
      // Handle read SAS log listing from server. This an be null, in which case 
      // we want to say read listing and log.
      ReadSASLogListing readSASLogListing = taskCtrl.getReadSASLogListing();       
      if (null == readSASLogListing)
      {
         // A fresh default is built for each task, so no two converted tasks share the same
         // ReadSASLogListing instance.
         readSASLogListing = new ReadSASLogListing();
         readSASLogListing.setReadListing(true);
         readSASLogListing.setReadLog(true);
      }
      taskInterface.setReadSASLogListingFromServer(readSASLogListing);      

      // Get the task's program.
      TaskProgram taskPgm = task.getTaskProgram();
      if (taskPgm != null)
      {
         // Get the task program's inputs. The inputs are
         // optional so we have to check for null.
         TaskInputs inputs = taskPgm.getTaskInputs();
         // Without an inputs element neither parameters nor prompt values are set, so the task
         // keeps whatever defaults newTask gave it.
         if (inputs != null)
         {
            // Handle the task's input parameters. These
            // are optional.            
            for (TaskInputVariable var : inputs.getTaskInputVariable())
            {
               // A schema input variable can carry several values; they are handed over together
               // as one list under the variable's name.
               taskInterface.setParameter(var.getName(), 
                                      var.getValue());
            }
            
            // Now get the prompt values.
            taskInterface.setPromptValues(com.ralnoro.svcs.jobexecution.ws.client.Util.getPromptValuesFromXML(inputs.getTaskPromptValues()));
         }
         
         // Now get the task program's outputs. The outputs are
         // optional so we have to check for null.
         TaskOutputs outputs = taskPgm.getTaskOutputs();
         if (outputs != null)
         {
            for (TaskOutputVariable var : outputs.getTaskOutputVariable())
            {
               taskInterface.addOutputParameter(var.getName());
            }       
         }
      }
      
      return taskInterface;
   }  

   /**
    * Converts a Job Java object to a Job schema object.
    * @param jobInterface A Job Java object.
    * @param isValidatingTasks A Boolean that indicates whether tasks are to be validated.
    * @return A job schema object.
    * @throws ConversionException if there is an error converting the job Java object to a 
    * schema object.
    */
   public static JobType convertJavaTypeToSchemaType(JobInterface jobInterface, boolean isValidatingTasks)
                                                throws ConversionException
   {
      // Make sure the job was specified.
      if (null == jobInterface)
      {
         throw new IllegalArgumentException("A job must be specified.");
      }

      // Create the new job schema object.
      JobType job = new JobType();

      // Set the job's simple properties.
      job.setName(jobInterface.getName());
      job.setDescription(jobInterface.getDescription());
    
      // Handle the job's keywords.
      ArrayOfKeywordType arrayOfKeywordType = new ArrayOfKeywordType();
      
      Set<String> keywords = jobInterface.getKeywords();
      // getKeywords must not return null, since isEmpty is called on it. An empty set still
      // produces an empty keywords element rather than omitting it.
      if (!keywords.isEmpty())
      {
         arrayOfKeywordType.getKeyword().addAll(keywords);
      }
      job.setKeywords(arrayOfKeywordType);
      
      // Create a job control object for the job.        
      JobControl jobCtrl = new JobControl();
      // Job control is always emitted here, while the reverse conversion treats it as optional.
      job.setJobControl(jobCtrl);
            
      // Now add the job's properties to the job control.
      jobCtrl.setExecutionType(convertJavaTypeToSchemaType(jobInterface.getExecutionType()));
      jobCtrl.setPriority(convertJavaTypeToSchemaType(jobInterface.getPriorityType()));            
      jobCtrl.setReusingConnections(jobInterface.isReusingConnections());

      // Handle the job's max queued time.
      if (jobInterface.getMaxQueuedTime() > 0)
      {
         try
         {
            // newDuration takes milliseconds, so a limit of 90000 is written as a duration of one
            // minute thirty seconds. Zero or negative limits skip this block and leave the element
            // absent. If the factory cannot be obtained, the exception is swallowed, this limit
            // stays unset and conversion goes on.
            jobCtrl.setMaxQueuedTime(DatatypeFactory.newInstance().newDuration(jobInterface.getMaxQueuedTime()));               
         }
         catch (DatatypeConfigurationException dce)
         {            
         }
      }
      
      // Handle the job's max queued time for tasks.
      if (jobInterface.getMaxQueuedTimeForTasks() > 0)
      {
         try
         {
            jobCtrl.setMaxQueuedTimeForTasks(DatatypeFactory.newInstance().newDuration(jobInterface.getMaxQueuedTimeForTasks()));               
         }
         catch (DatatypeConfigurationException dce)
         {            
         }
      }

      // Handle the job's max execution time.
      if (jobInterface.getMaxExecutionTime() > 0)
      {
         try
         {
            jobCtrl.setMaxExecutionTime(DatatypeFactory.newInstance().newDuration(jobInterface.getMaxExecutionTime()));               
         }
         catch (DatatypeConfigurationException dce)
         {            
         }
      }
      
      // Handle the job's max execution time for tasks.
      if (jobInterface.getMaxExecutionTimeForTasks() > 0)
      {
         try
         {
            jobCtrl.setMaxExecutionTimeForTasks(DatatypeFactory.newInstance().newDuration(jobInterface.getMaxExecutionTimeForTasks()));               
         }
         catch (DatatypeConfigurationException dce)
         {            
         }
      }
      
      jobCtrl.setNumHistoryRecordsForScheduledTasks(jobInterface.getNumHistoryRecordsForScheduledTasks());
      
      // Create a jobTasks object for the job.
      JobTasks jobTasks = new JobTasks();
      job.setJobTasks(jobTasks);
      
      // Handle the job's tasks.
      List<TaskType> jobTasksList = jobTasks.getTasks();
      // Tasks are converted in job order, and the first task that fails conversion aborts the
      // whole job with no partial result.
      for(TaskInterface taskInterface : jobInterface.getTasks())
      {         
         // Convert the task Java object to a task schema object.
         TaskType task = convertJavaTypeToSchemaType(taskInterface, isValidatingTasks);
         
         // Add the task to the job.
         jobTasksList.add(task);
      }
      
      return job;
   }
   
   /**
    * Converts a Task Java object to a Task schema object.
    * @param taskInterface A task Java object.
    * @param isValidatingTask A Boolean that indicates whether the Java object is to be validated.
    * @return A task schema object.
    * @throws ConversionException if there is an error converting the task Java object to a 
    * schema object.
    */
   public static TaskType convertJavaTypeToSchemaType(TaskInterface taskInterface, boolean isValidatingTask)
                                                 throws ConversionException
   {
      // Make sure the java object was specified.
      if (null == taskInterface)
      {
         throw new IllegalArgumentException("A task must be specified.");
      }

      // This is the schema object we want to return.
      TaskType task = null;
     
      // Get the task's type.
      com.ralnoro.svcs.jobexecution.client.TaskType taskInterfaceType = taskInterface.getType();
      
      // If the task type is SAS code then handle it as a SAS Task type.
      if (taskInterfaceType.equals(com.ralnoro.svcs.jobexecution.client.TaskType.SAS_CODE))
      {
         // The cast relies on getType agreeing with the interface the object implements; a task
         // that reports SAS_CODE without implementing SASTaskInterface fails with
         // ClassCastException.
         SASTaskInterface sasTaskInterface = (SASTaskInterface) taskInterface;
         
         // Get the task's SAS code.
         List<String> sasCode = sasTaskInterface.getSASCode();
                           
         // If we are validating the task and the SAS code is not specified in the task,
         // then we cannot convert it so throw an exception.
         if (isValidatingTask &&
            (sasCode == null || sasCode.size() < 1))
         {
            throw new ConversionException("SAS code was not set in task.");
         }
         
         // Now create a SasCodeTaskType object to represent the
         // Java object we want to return.
         task = new SasCodeTaskType();
         SasCodeTaskType sasTask = (SasCodeTaskType)task;

         // Set the task's SAS code.
         ArrayOfLineType arrayLineType = new ArrayOfLineType();
         if (sasCode != null)
         {
            arrayLineType.getLine().addAll(sasCode);
         }
         sasTask.setSourceCode(arrayLineType);
      } 
      else if (taskInterfaceType.equals(com.ralnoro.svcs.jobexecution.client.TaskType.STORED_PROCESS))
      {
         // Handle it as a stored process task.
         StoredProcessTaskInterface stpTaskInterface = (StoredProcessTaskInterface) taskInterface;

         // Get the task's stored process path property.
         String stpPath = stpTaskInterface.getStoredProcessPath();
         
         // If we are validating the task and the stored process path is not set,
         // then we can't convert it so throw an exception.
         if (isValidatingTask && stpPath == null)
         {
            throw new ConversionException("Stored process path was not set in task.");
         }
         
         task = new StoredProcessTaskType();
         StoredProcessTaskType stpTask = (StoredProcessTaskType)task;
                  
         // Set the path to the stored process on the task.
         stpTask.setStoredProcessPath(stpPath);
      }
      else
      {
         // It's an unknown task type so throw an exception.
         throw new ConversionException("Unknown task type.");
      }
      
      // Set the task's simple setters properties.
      task.setName(taskInterface.getName());
      task.setDescription(taskInterface.getDescription());
       
      // Handle the task's keywords.
      ArrayOfKeywordType arrayOfKeywordType = new ArrayOfKeywordType();      
      Set<String> keywords = taskInterface.getKeywords();
      // The same holds for task keywords: the set must be non-null, and an empty set writes an
      // empty element.
      if (!keywords.isEmpty())
      {
         arrayOfKeywordType.getKeyword().addAll(keywords);
      }
      task.setKeywords(arrayOfKeywordType);
      
      // Create a task control object for the task.        
      TaskControl taskCtrl = new TaskControl();
      task.setTaskControl(taskCtrl);
            
      // Now handle the task control's properties.
      List<String> resources = taskInterface.getResources();
      // A null resource list leaves the element absent; an empty list writes an empty resources
      // element.
      if (resources != null)
      {
         TaskResources taskResources = new TaskResources();
         taskResources.getResource().addAll(resources);
         taskCtrl.setTaskResources(taskResources);
      }
      
      String serverContextName = taskInterface.getServerContextName();
      if (serverContextName != null)
      {
         taskCtrl.setServerContextName(serverContextName);
      }
      
      // These flags are primitives on the Java side and are always written, while the reverse
      // conversion copies them only when the schema element is present.
      taskCtrl.setRunAsClientIdentityOnServer(taskInterface.isRunAsClientIdentityOnServer());
      
      taskCtrl.setPersistingResultPackage(taskInterface.isPersistingResultPackage());
            
      // Handle the task's max queued time.
      if (taskInterface.getMaxQueuedTime() > 0)
      {
         // As for the job limits, only positive values are written, and a factory failure leaves
         // the limit unset.
         try
         {
            taskCtrl.setMaxQueuedTime(DatatypeFactory.newInstance().newDuration(taskInterface.getMaxQueuedTime()));               
         }
         catch (DatatypeConfigurationException dce)
         {            
         }
      }
       
      // Handle the task's max execution time.
      if (taskInterface.getMaxExecutionTime() > 0)
      {
         try
         {
            taskCtrl.setMaxExecutionTime(DatatypeFactory.newInstance().newDuration(taskInterface.getMaxExecutionTime()));               
         }
         catch (DatatypeConfigurationException dce)
         {            
         }
      }
      
      // Handle read SAS log listing from server.
      taskCtrl.setReadSASLogListing(taskInterface.getReadSASLogListingFromServer());
      
      // Create a task program object for the task.
      TaskProgram taskPgm = new TaskProgram();
      task.setTaskProgram(taskPgm);
      
      // Create objects to store the input and output params of the task.
      TaskInputs taskInputs = new TaskInputs();
      // The inputs and outputs containers are always attached, even when empty, whereas the
      // reverse conversion treats both as optional.
      taskPgm.setTaskInputs(taskInputs);
      TaskOutputs taskOutputs = new TaskOutputs();
      taskPgm.setTaskOutputs(taskOutputs);
      
      // Handle the task's input parameters.
      // Get the list to store the task input parameters.
      List<TaskInputVariable> taskInputList = taskInputs.getTaskInputVariable();
      for(Map.Entry<String, List<String>> entry : taskInterface.getParameters().entrySet())
      {
         TaskInputVariable var = new TaskInputVariable();
         var.setName(entry.getKey());
         // Each parameter maps to a list of values, so one input variable holds all of them in
         // their list order.
         var.getValue().addAll(entry.getValue());
         taskInputList.add(var);
      }
      
      // Handle the task's prompt values.
      taskInputs.setTaskPromptValues(com.ralnoro.svcs.jobexecution.ws.client.Util.getXMLFromPromptValues(taskInterface.getPromptValues()));
      
      // Handle the task's output parameters. 
      // Get the list to store the output parameters.
      List<TaskOutputVariable> taskOutputList = taskOutputs.getTaskOutputVariable();
      for(String paramName : taskInterface.getOutputParameters())
      {
         // Handle the name part of the output parameter.
         TaskOutputVariable var = new TaskOutputVariable();
         var.setName(paramName);
         taskOutputList.add(var);
      }
      return task;
   }
   
   /**
    * Converts a TaskResults Java object to a TaskResults schema object.
    * @param taskResults A TaskResults Java object.
    * @return A TaskResults schema object.
    */
   public static TaskResultType convertJavaTypeToSchemaType(TaskResults taskResults)
   {
      // Make sure we were given a TaskResults.
      if (null == taskResults)
      {
         throw new IllegalArgumentException("The task results must be specified.");
      }

      // Create an object to hold the TaskResult object and add the task's 
      // properties to it.
      TaskResultType taskResultType = new TaskResultType();      
      
      taskResultType.setId(taskResults.getTaskID());
      taskResultType.setName(taskResults.getTaskName());
                                         
      // Create a TaskResultOutputs object for the task.
      TaskResultOutputs outputs = new TaskResultOutputs();
      taskResultType.setTaskResultOutputs(outputs);
      
      // Handle the task's output parameters.
      // Get the output parameters from the task summary.
      List<TaskResultVariable> varList = outputs.getTaskResultVariable();      
      for(Map.Entry<String, String> entry : taskResults.getOutputParameters().entrySet())
      {
         TaskResultVariable var = new TaskResultVariable();
         var.setName(entry.getKey());
         var.setValue(entry.getValue());
         varList.add(var);
      }
      
      // Handle the task's log summary.
      SASLogSummary sasLogSummary = taskResults.getSASLogSummary();
      if (sasLogSummary != null)
      {
         // Write out the task's log summary.
         SasLogSummary sasLogType = new SasLogSummary();
         
         // The log summary takes its task ID from the task results, so the two IDs in the output
         // always match.
         sasLogType.setTaskID(taskResults.getTaskID());
         sasLogType.setNumListingLines(BigInteger.valueOf(sasLogSummary.getNumListingLines()));
         sasLogType.setNumLogLines(BigInteger.valueOf(sasLogSummary.getNumLogLines())); 
        
         // Handle the SAS errors.
         ArrayOfLogLineSummaryType errors = new ArrayOfLogLineSummaryType();
         // Each item collection must be non-null. An empty one still yields an empty list element,
         // so errors, warnings, application errors and application messages are always present in
         // the output.
         if (sasLogSummary.getSASErrors().getItems().size() > 0)
         {
            List<LogLineSummaryType> errorsList = errors.getLine();
            for(LogLineItem logLine : sasLogSummary.getSASErrors().getItems())
            {
               LogLineSummaryType errorLine = new LogLineSummaryType();
               errorLine.setLineNumber(logLine.getLineNumber());
               errorLine.setMessage(logLine.getLine());                
               errorsList.add(errorLine);
            }
         }
         sasLogType.setErrors(errors);
         
         // Handle the SAS warnings.
         ArrayOfLogLineSummaryType warnings = new ArrayOfLogLineSummaryType();
         if (sasLogSummary.getSASWarnings().getItems().size() > 0)
         {
            List<LogLineSummaryType> warningsList = warnings.getLine();
            for(LogLineItem logLine : sasLogSummary.getSASWarnings().getItems())
            {
               LogLineSummaryType warningLine = new LogLineSummaryType();
               warningLine.setLineNumber(logLine.getLineNumber());
               warningLine.setMessage(logLine.getLine());                
               warningsList.add(warningLine);
            }
         }            
         sasLogType.setWarnings(warnings);
         
         ArrayOfLogLineSummaryApplicationType appErrors = new ArrayOfLogLineSummaryApplicationType();
         if (sasLogSummary.getApplicationErrors().getItems().size() > 0)
         {
            List<LogLineSummaryApplicationType> appErrorsList = appErrors.getLine();
            for(LogLineItem logLine : sasLogSummary.getApplicationErrors().getItems())
            {
               LogLineSummaryApplicationType appErrorLine = new LogLineSummaryApplicationType();
               appErrorLine.setLineNumber(logLine.getLineNumber());
               appErrorLine.setMessage(logLine.getLine());
               // Only application errors and messages carry the application name; SAS errors and
               // warnings have no such field.
               appErrorLine.setAppName(logLine.getApplicationName());
               appErrorsList.add(appErrorLine);
            }
         }
         sasLogType.setApplicationErrors(appErrors);
         
         ArrayOfLogLineSummaryApplicationType appMessages = new ArrayOfLogLineSummaryApplicationType();
         if (sasLogSummary.getApplicationMessages().getItems().size() > 0)
         {
            List<LogLineSummaryApplicationType> appMessagesList = appMessages.getLine();
            for(LogLineItem logLine : sasLogSummary.getApplicationMessages().getItems())
            {
               LogLineSummaryApplicationType appMessageLine = new LogLineSummaryApplicationType();
               appMessageLine.setLineNumber(logLine.getLineNumber());
               appMessageLine.setMessage(logLine.getLine());
               appMessageLine.setAppName(logLine.getApplicationName());
               appMessagesList.add(appMessageLine);
            }
         }
         sasLogType.setApplicationMessages(appMessages);      
               
         taskResultType.setSasLogSummary(sasLogType);            
      }
      
      return taskResultType;
   }
      
   /**
    * Converts a JobResults Java object to a JobResults schema object.
    * @param jobResults A JobResults Java object.
    * @return A JobResults schema object.
    */
   public static JobResultsType convertJavaTypeToSchemaType(JobResults jobResults)
   {
      // Make sure we were given a JobResults Java object.
      if (null == jobResults)
      {
         throw new IllegalArgumentException("The job results must be specified.");
      }

      // Create an object to hold the JobResult object and add the job's 
      // properties to it.
      JobResultsType jobResultsType = new JobResultsType();      
      
      jobResultsType.setId(jobResults.getJobID());
      jobResultsType.setName(jobResults.getJobName());
                                         
      // Create a TaskResults object for the job.
      com.ralnoro.svcs.jobexecution.ws.client.TaskResults taskResultsType
                         = new com.ralnoro.svcs.jobexecution.ws.client.TaskResults();
      jobResultsType.setTaskResults(taskResultsType);

      List<TaskResultType> taskResultTypeList = taskResultsType.getTaskResult();
      // Task results keep their order. This conversion throws no checked exception; a null entry
      // fails with IllegalArgumentException.
      for (TaskResults taskResults : jobResults.getTaskResults())
      {
         TaskResultType taskResultType = convertJavaTypeToSchemaType(taskResults);
         taskResultTypeList.add(taskResultType);         
      }
      
      return jobResultsType;
   }
   
   /**
    * Converts a list of JobStatus Java objects to a list of JobStatus schema objects.
    * @param jobStatuses A list of JobStatus Java objects.
    * @return A list of JobStatus schema objects.
    * @throws ConversionException if there is an error converting the JobStatus Java array.
    */
   public static List<JobStatusType> convertJavaTypeToSchemaType(List<JobStatus> jobStatuses) throws ConversionException
   {
      // Make sure we were given a list of JobStatus Java objects.
      if (null == jobStatuses)
      {
         throw new IllegalArgumentException("Job statuses must be specified.");
      }
      
      // Statuses keep their input order, and one status that fails conversion aborts the whole
      // list.
      List<JobStatusType> jobStatusesToReturn = new ArrayList<JobStatusType>(jobStatuses.size());
      for  (JobStatus jobStatus : jobStatuses)
      {
         jobStatusesToReturn.add(convertJavaTypeToSchemaType(jobStatus));
      }
      
      return jobStatusesToReturn;
   }
   
   /**
    * Converts a TaskStatus Java object to a TaskStatus schema object.
    * @param taskStatus A TaskStatus Java object.
    * @return A TaskStatus schema object.
    * @throws ConversionException if there is an error converting the TaskStatus Java object.
    */
   public static TaskStatusType convertJavaTypeToSchemaType(TaskStatus taskStatus) throws ConversionException
   {
      // Make sure we were given a TaskStatus.
      if (null == taskStatus)
      {
         throw new IllegalArgumentException("The task status must be specified.");
      }

      // Create an object to hold the TaskStatus object and add the task's 
      // properties to it.
      TaskStatusType taskStatusType = new TaskStatusType();      
      
      taskStatusType.setId(taskStatus.getID());
      taskStatusType.setName(taskStatus.getName());
                  
      // Get the task's execution state.
      ExecutionState executionState = taskStatus.getExecutionState();
      
      // See if it's completed.
      if (executionState.equals(ExecutionState.COMPLETED))
      {
         // Only these four states map; any other ExecutionState value fails the whole status
         // conversion.
         taskStatusType.setExecutionState(com.ralnoro.svcs.jobexecution.ws.client.ExecutionStateType.COMPLETED);
      }
      
      // See if it's queued.
      else if (executionState.equals(ExecutionState.QUEUED))
      {
         taskStatusType.setExecutionState(com.ralnoro.svcs.jobexecution.ws.client.ExecutionStateType.QUEUED);
      }
      
      // See if it's running.
      else if (executionState.equals(ExecutionState.RUNNING))
      {
         taskStatusType.setExecutionState(com.ralnoro.svcs.jobexecution.ws.client.ExecutionStateType.RUNNING);
      }
      
      // See if it's submitted.
      else if (executionState.equals(ExecutionState.SUBMITTED))
      {
         taskStatusType.setExecutionState(com.ralnoro.svcs.jobexecution.ws.client.ExecutionStateType.SUBMITTED);
      }
      
      // In this last case it's an unknown execution state so...
      else
      {
         // Bail.
         throw new ConversionException("Unknown task execution state.");
      }

      // Get the task's completion code and see if it was canceled.
      CompletionCode cc = taskStatus.getCompletionCode();
      // getCompletionCode must not return null, since equals is called on it. The state is checked
      // first, so an unknown state is reported before an unknown completion code.
      if (cc.equals(CompletionCode.CANCELED))
      {
         taskStatusType.setCompletionCode(com.ralnoro.svcs.jobexecution.ws.client.CompletionCodeType.CANCELED);
      }
      
      // See if it resulted in an error.
      else if (cc.equals(CompletionCode.EXCEPTION))
      {
         taskStatusType.setCompletionCode(com.ralnoro.svcs.jobexecution.ws.client.CompletionCodeType.EXCEPTION);
         
         // If there was an error then write out the error message.
         Exception ex = taskStatus.getException();
         if (ex != null)
         {
            // Only the message text is carried over; the exception type and stack trace are
            // dropped, and an exception without a message leaves this field null.
            taskStatusType.setException(ex.getMessage());
         }
      }
      
      // See if it completed normally.
      else if (cc.equals(CompletionCode.NORMAL))
      {
         taskStatusType.setCompletionCode(com.ralnoro.svcs.jobexecution.ws.client.CompletionCodeType.NORMAL);
      }

      // See if the completion code is unavailabe.
      else if (cc.equals(CompletionCode.UNAVAILABLE))
      {
         taskStatusType.setCompletionCode(com.ralnoro.svcs.jobexecution.ws.client.CompletionCodeType.UNAVAILABLE);
      }
      
      // See if the task got aborted.
      else if (cc.equals(CompletionCode.SIGABORT))
      {
         taskStatusType.setCompletionCode(com.ralnoro.svcs.jobexecution.ws.client.CompletionCodeType.SIGABORT);
      }
            
      // See if the task timed out.
      else if (cc.equals(CompletionCode.TIMEOUT))
      {
         taskStatusType.setCompletionCode(com.ralnoro.svcs.jobexecution.ws.client.CompletionCodeType.TIMEOUT);
      }
      
      // In this last case, the task completion code is unknown.
      else
      {
         throw new ConversionException("Unknown task completion code.");
      }

      // Timestamps and the execution count are copied unchanged with no conversion.
      taskStatusType.setSubmittedTime(taskStatus.getSubmittedTime());
      taskStatusType.setQueuedTime(taskStatus.getQueuedTime());
      taskStatusType.setStartedTime(taskStatus.getStartedTime());
      taskStatusType.setCompletedTime(taskStatus.getCompletedTime());
      
      taskStatusType.setCompletedExecutions(taskStatus.getCompletedExecutions());
      
      return taskStatusType;
   }
   
   /**
    * Converts a JobStatus Java object to a JobStatus schema object.
    * @param jobStatus A JobStatus Java object.
    * @return A JobStatus schema object.
    * @throws ConversionException if there is an error converting the JobStatus Java object.
    */
   public static JobStatusType convertJavaTypeToSchemaType(JobStatus jobStatus) throws ConversionException
   {
      // Make sure we got a job status object.
      if (null == jobStatus)
      {
         throw new IllegalArgumentException("The job status must be specified.");
      }

      // Create an object to hold the JobStatus object and add the job's 
      // properties to it.
      JobStatusType jobStatusType = new JobStatusType();      
      
      jobStatusType.setId(jobStatus.getID());
      jobStatusType.setName(jobStatus.getName());
      
      // Get the job's execution state.
      ExecutionState executionState = jobStatus.getExecutionState();
      
      // If job's execution state is completed, then handle it.
      if (executionState.equals(ExecutionState.COMPLETED))
      {
         jobStatusType.setExecutionState(com.ralnoro.svcs.jobexecution.ws.client.ExecutionStateType.COMPLETED);
      }
      
      // If the job's execution state is queued, then handle it.
      else if (executionState.equals(ExecutionState.QUEUED))
      {
         jobStatusType.setExecutionState(com.ralnoro.svcs.jobexecution.ws.client.ExecutionStateType.QUEUED);
      }
      
      // If the job's execution state is running, then handle it.
      else if (executionState.equals(ExecutionState.RUNNING))
      {
         jobStatusType.setExecutionState(com.ralnoro.svcs.jobexecution.ws.client.ExecutionStateType.RUNNING);
      }
      
      // If the job's execution state is submmitted, then handle it.
      else if (executionState.equals(ExecutionState.SUBMITTED))
      {
         jobStatusType.setExecutionState(com.ralnoro.svcs.jobexecution.ws.client.ExecutionStateType.SUBMITTED);
      }

      // It's an unknown job execution state.
      else
      {
         // Bail.
         throw new ConversionException("Unknown job execution state.");
      }
      
      jobStatusType.setSubmittedTime(jobStatus.getSubmittedTime());
      jobStatusType.setQueuedTime(jobStatus.getQueuedTime());
      jobStatusType.setStartedTime(jobStatus.getStartedTime());
      jobStatusType.setCompletedTime(jobStatus.getCompletedTime());
      
      jobStatusType.setCompletedExecutions(jobStatus.getCompletedExecutions());
      
      // Create a TaskStatus object for the job.
      com.ralnoro.svcs.jobexecution.ws.client.TaskStatuses taskStatuses
                       =  new com.ralnoro.svcs.jobexecution.ws.client.TaskStatuses();
      jobStatusType.setTaskStatuses(taskStatuses);
      
      // Get the list to store the task status schema objects.
      List<TaskStatusType> taskStatusTypeList = taskStatuses.getTaskStatus();
      
      // A task status with an unknown state or completion code makes the whole job status
      // conversion fail.
      for (TaskStatus taskStatus : jobStatus.getTaskStatus())
      {
         // Convert the TaskStatus Java object to a TaskStatus schema object.
         TaskStatusType taskStatusType = convertJavaTypeToSchemaType(taskStatus);
         
         // Save it in our list.
         taskStatusTypeList.add(taskStatusType);
      }
     
      return jobStatusType;
   }

   /**
    * Converts a JAXB ExecutionType type to a JobExecutionType.
    * @param executionType The JAXB ExecutionType to convert.
    * @return The converted JobExecutionType.
    * @throws ConversionException if there is a problem converting executionType.
    */
   private static JobExecutionType convertSchemaTypeToJavaType(ExecutionType executionType) throws ConversionException
   {
      // A null here comes from schema content, not from a caller, so it is reported as
      // ConversionException rather than IllegalArgumentException.
      if (null == executionType)
      {
         throw new ConversionException("executionType is a required argument.");
      }
      
      JobExecutionType jobExecutionType = null;
      
      // Switching on a null enum throws NullPointerException, so the null check above must stay
      // ahead of the switch to report a ConversionException instead. The default branch is reached
      // only if ExecutionType gains a constant not listed here.
      switch(executionType)
      {
         case IMMEDIATE:
            jobExecutionType = JobExecutionType.IMMEDIATE;
            break;
         case BATCH:
            jobExecutionType = JobExecutionType.BATCH;
            break;
         case SCHEDULED:
            jobExecutionType = JobExecutionType.SCHEDULED;
            break;
         default:
            throw newConversionException("executionType", executionType.name());                
      }
      
      return jobExecutionType;  
   }

   /**
    * Converts a JobExecution JobExecutionType to an WS ExecutionType.
    * @param jobExecutionType The JobExecutionType to convert.
    * @return The converted ExecutionType.
    * @throws ConversionException if there is a problem converting jobExecutionType.
    */
   private static ExecutionType convertJavaTypeToSchemaType(JobExecutionType jobExecutionType)
                                             throws ConversionException
   {
      if (null == jobExecutionType)
      {
         throw new ConversionException("jobExecutionType is a required argument.");
      }

      ExecutionType executionType = null;
      
      // As above, the null check must precede the switch, and the default branch only catches
      // constants added to JobExecutionType later.
      switch(jobExecutionType)
      {
         case IMMEDIATE:
            executionType = ExecutionType.IMMEDIATE;
            break;
         case BATCH:
            executionType = ExecutionType.BATCH;
            break;
         case SCHEDULED:
            executionType = ExecutionType.SCHEDULED;
            break;
         default:
            throw newConversionException("jobExecutionType", jobExecutionType.name());
      }
      return executionType;
   }

   /**
    * Converts a JAXB PriorityType to a JobPriorityType.
    * @param priorityType The JAXB PriorityType to convert.
    * @return The converted JobPriorityType.
    * @throws ConversionException if there is a problem converting priorityType.
    */
   private static JobPriorityType convertSchemaTypeToJavaType(PriorityType priorityType) throws ConversionException
   {
      if (null == priorityType)
      {
         throw new ConversionException("priorityType is a required argument.");
      }

      JobPriorityType jobPriorityType = null;
      
      // As with execution type, the null check must stay ahead of the switch.
      switch(priorityType)
      {
         case HIGH:
            jobPriorityType = JobPriorityType.HIGH;
            break;
         case NORMAL:
            jobPriorityType = JobPriorityType.NORMAL;
            break;
         case LOW:
            jobPriorityType = JobPriorityType.LOW;
            break;
         default:
            throw newConversionException("priorityType", priorityType.name());
      }
      
      return jobPriorityType;
  }

   /**
    * Converts a JobPriorityType to an WS PriorityType.
    * @param jobPriorityType The JobPriorityType to convert.
    * @return The converted PriorityType.
    * @throws ConversionException if there is a problem converting jobPriorityType.
    */
   private static PriorityType convertJavaTypeToSchemaType(JobPriorityType jobPriorityType) throws ConversionException
   {
      if (null == jobPriorityType)
      {
         throw new ConversionException("jobPriorityType is a required argument.");
      }

      PriorityType priorityType = null;
      
      // As with execution type, the null check must stay ahead of the switch.
      switch(jobPriorityType)
      {
         case HIGH:
            priorityType = PriorityType.HIGH;
            break;
         case NORMAL:
            priorityType = PriorityType.NORMAL;
            break;
         case LOW:
            priorityType = PriorityType.LOW;
            break;
         default:
            throw newConversionException("jobPriorityType", jobPriorityType.name());
      }
      
      return priorityType;
  }
  
   /**
    * Converts a JAXB ExecutionStateType to an ExectionState.
    * @param executionStateType The JAXB ExecutionStateType to convert.
    * @return The converted ExecutionState.
    * @throws ConversionException if there is a problem converting executionStateType.
    */
   private static ExecutionState convertSchemaTypeToJavaType(ExecutionStateType executionStateType) throws ConversionException
   {
      if (null == executionStateType)
      {
         throw new ConversionException("executionStateType is a required argument.");
      }

      ExecutionState executionState = null;
      
      // This converter is used only for the optional execution state filter in the query options
      // conversion.
      switch(executionStateType)
      {
         case SUBMITTED:
            executionState = ExecutionState.SUBMITTED;
            break;
         case QUEUED:
            executionState = ExecutionState.QUEUED;
            break;
         case RUNNING:
            executionState = ExecutionState.RUNNING;
            break;
         case COMPLETED:
            executionState = ExecutionState.COMPLETED;
            break;
         default:
            throw newConversionException("exectuionState", executionStateType.name());                
      }
      
      return executionState;  
   }

   /**
    * A method to convert a string array to a ArrayOfLineType object.
    * @param listLines A list of strings.
    * @return The converted ArrayOfLineType object.
    */
   public static ArrayOfLineType convertStringArrayToLineArrayType(List<String> listLines)
   {
      ArrayOfLineType arrayOfLineType = new ArrayOfLineType();
      
      List<String> lines = arrayOfLineType.getLine();
      // listLines must be non-null. Lines are copied in order, and an empty list yields an element
      // with no lines.
      for (String line : listLines)
      {
         lines.add(line);
      }   

      return arrayOfLineType;
   }

   /**
    * A method to convert a JobQueryOptionsType to a JobQueryOptions object.
    * @param jobQueryOptionsType The JAXB object that represents the JobQueryOptionsType to convert.
    * @return The converted JobQueryOptions object.
    * @throws ConversionException if there is a problem converting jobQueryOptionsType.
    */
   public static JobQueryOptions convertSchemaTypeToJavaType(JobQueryOptionsType jobQueryOptionsType)
                                                             throws ConversionException
   {
      // jobQueryOptionsType is dereferenced without a check, so a null argument fails with
      // NullPointerException rather than IllegalArgumentException.
      JobQueryOptions queryOptions = new JobQueryOptions();
      
      if (jobQueryOptionsType.getKeywords() != null)
      {
         // Copying into a HashSet drops duplicates and order, so ["a", "b", "a"] becomes the set
         // {a, b}. The OR flag is applied only when a keyword list is present; without one it
         // keeps the JobQueryOptions default.
         queryOptions.setKeywords(new HashSet<String>(jobQueryOptionsType.getKeywords()));
         queryOptions.setKeywordsORed(jobQueryOptionsType.isKeywordsORed());
      }
      
      // Execution type and state are optional filters here, so this guard keeps an absent value
      // from reaching the private converter, which would reject it with a ConversionException.
      // Inside job control the same converter makes execution type mandatory.
      if (jobQueryOptionsType.getExecutionType() != null)
      {
         queryOptions.setExecutionType(convertSchemaTypeToJavaType(jobQueryOptionsType.getExecutionType()));
      }
      if (jobQueryOptionsType.getExecutionState() != null)
      {
         queryOptions.setExecutionState(convertSchemaTypeToJavaType(jobQueryOptionsType.getExecutionState()));
      }
      return queryOptions;
   }
   
   /**
    * Creates a new ConversionException with a detail message constructed
    *  from the given item and name.
    *  @param item The item that couldn't be converted.
    *  @param name The name of the item that couldn't be converted.
    *  @return A new ConversionException object.
    */
   private static ConversionException newConversionException(final String item, final String name)
   {
      // For example, item "priorityType" with name "HIGH" gives the message: priorityType "HIGH"
      // cannot be converted.
      return new ConversionException(item + " \"" + name + "\" cannot be converted.");
   }
}
