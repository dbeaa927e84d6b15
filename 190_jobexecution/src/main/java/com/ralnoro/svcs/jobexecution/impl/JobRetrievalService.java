package com.ralnoro.svcs.jobexecution.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.storedprocess.OutputParameterInterface;
import com.ralnoro.services.storedprocess.StoredProcess2Interface;
import com.ralnoro.services.storedprocess.metadata.StoredProcessFilter;
import com.ralnoro.services.storedprocess.metadata.StoredProcessInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.jobexecution.client.JobException;
import com.ralnoro.svcs.jobexecution.client.JobInterface;
import com.ralnoro.svcs.jobexecution.client.JobRetrievalException;
import com.ralnoro.svcs.jobexecution.client.JobRetrievalServiceInterface;
import com.ralnoro.svcs.jobexecution.client.StoredProcessTaskInterface;
import com.ralnoro.svcs.jobexecution.client.TaskInterface;
import com.ralnoro.svcs.jobexecution.client.TaskType;
import com.ralnoro.svcs.jobexecution.client.impl.Job;
import com.ralnoro.svcs.jobexecution.client.impl.SASTask;
import com.ralnoro.svcs.jobexecution.client.impl.StoredProcessTask;
import com.ralnoro.svcs.jobexecution.dao.JobQueueConfigInterface;
import com.ralnoro.svcs.jobexecution.dao.JobsAndTasksMetadataDAO;
import com.ralnoro.svcs.jobexecution.impl.i18n.RB;
import com.ralnoro.svcs.jobexecution.metadata.JobAndTaskInterface;
import com.ralnoro.text.Message;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

//-------------------------------------------------------------------------------------------------
/**
 * This service produces job and task objects based on the path of a job or task definition 
 * in the SAS Metadata Repository.
 */
//-------------------------------------------------------------------------------------------------
@Publishable(interfaces={JobRetrievalServiceInterface.class})
public class JobRetrievalService implements JobRetrievalServiceInterface
{
    // -------------------------------------------------------------------------------------------
    // Member variables.
    // -------------------------------------------------------------------------------------------
    private JobsAndTasksMetadataDAO _jobsAndTasksDAO;
    private UserSessionFactory _userSessionFactory;
    
    // A local information service that we can use to search for stored processes.
    private InformationServiceInterface _localInfoService;
    //The job queue configuration.  We use the config to get the value out of the configuration 
    // file that indicates whether or not role based security is enabled.
    private JobQueueConfigInterface _jobQueueConfig;
    
    //---------------------------------------------------------------------------------------------
    /**
     * Set the LocalInfoService
     */
    //---------------------------------------------------------------------------------------------
    public void setLocalInfoService(
        InformationServiceInterface localInfoService)
    {
        _localInfoService = localInfoService;
    }
    
    //---------------------------------------------------------------------------------------------
    /**
     * Return the LocalInfoService to be used
     * @return LocalInfoService
     */
    //---------------------------------------------------------------------------------------------
    public InformationServiceInterface getLocalInfoService()
    {
        return _localInfoService;
    }
    
    //---------------------------------------------------------------------------------------------
    /**
     * Sets the user session factory that can be used for acquiring user information.
     */
    //---------------------------------------------------------------------------------------------
    public void setUserSessionFactory(
        UserSessionFactory userSessionFactory)
    {
        _userSessionFactory = userSessionFactory;
    }
    
    //---------------------------------------------------------------------------------------------
    /**
     * Return the user session factory that can be used for acquiring user information.
     */
    //---------------------------------------------------------------------------------------------
    public UserSessionFactory getUserSessionFactory()
    {
        return(_userSessionFactory);
    }

  // ----------------------------------------------------------------------------------------------
  /**
   * Sets the JobQueueConfig
   * 
   * @param jobQueueConfig
   *            The JobQueueConfig used by this service.
   */
  // ----------------------------------------------------------------------------------------------
  public void setJobQueueConfig(JobQueueConfigInterface jobQueueConfig)
  {
      _jobQueueConfig = jobQueueConfig;
  }

    //---------------------------------------------------------------------------------------------
    /**
     * Sets the DAO used to access job and task metadata.
     * 
     * @param jobsAndTasksDAO
     *   The DAO used to access job and task metadata.
     */
    //---------------------------------------------------------------------------------------------
    public void setJobsAndTasksMetadataDAO(
        JobsAndTasksMetadataDAO jobsAndTasksDAO)
    {
        _jobsAndTasksDAO = jobsAndTasksDAO;
    }

  // ----------------------------------------------------------------------------------------------
   /**
    * This service will attempt to look-up in the persistence layer using security context of the
    * user making the invocation, a job definition identified by a unique path.
    * 
    * @param jobPath
    *        the unique fully qualified path to a job definition in the persistence layer.
    * 
    * @return an interface of job that is based on the job definition identified by the unique path.
    */
  // ----------------------------------------------------------------------------------------------
 @Override
 public JobInterface newJobFromDefinition(String jobPath)
            throws JobRetrievalException
    {
        // Each lookup runs in its own security context. The context is created from the user
        // session factory and destroyed in the finally block, so no user context outlives the
        // call.
        Exception jobExceptionCaught = null;
        JobInterface job = null;
        SecurityContextHelper securityContextHelper = null;
        try
        {
            //----
            // Use the user session factory to create a session that contains a user context,
            // impersonate it and get the job.
            //----
            securityContextHelper = new SecurityContextHelper(_userSessionFactory,
                                                              _jobQueueConfig.isRoleBasedSecurityEnabled());
            // getJob may return null. That case is reported as not found after the finally block,
            // separately from a JobException.
            job = _jobsAndTasksDAO.getJob(securityContextHelper.getLocalUserContext(),
                                          jobPath);
        }
        catch (JobException jex)
        {
            // Only JobException is captured. Any other exception propagates unchanged once the
            // finally block has destroyed the context.
            jobExceptionCaught = jex;
        }
        finally
        {
            //----
            // The user context we acquired should now be destroyed.
            //----
            if (null != securityContextHelper)
            {
                // The context is destroyed before the wrapped exception is thrown, so it is
                // released on both the success and the failure path.
                securityContextHelper.destroy();
            }

            //----
            // We caught and exception, we need to throw a JobRetrievalException 
            //---- 
            if (jobExceptionCaught != null)
            {
                // Thrown from the finally block after destroy, with the original JobException as
                // the cause.
                throw new JobRetrievalException(Message.format(RB.getResources(), "JobRetrievalService.jobFailure.ex.fmt.txt", jobPath), jobExceptionCaught);
            }
        }
        //----
        // If the job is null, set it as not found.  
        //----
        if (null == job)
        {
            // Reached only when getJob returned null without throwing.
            throw new JobRetrievalException(
                    Message.format(RB.getResources(),
                    "Job.notFound.ex.fmt.txt",
                    jobPath));
        }
        return(job);
    }
    
  //---------------------------------------------------------------------------------------------
  /**
   * Creates a new (empty) job.
   * 
   * @return a job object that is empty
   */
  //---------------------------------------------------------------------------------------------
     public JobInterface newJob() throws JobRetrievalException
  {
      // The new job is not tied to any metadata definition and is created without a security
      // context.
      return(new Job());
  }
   
    // ----------------------------------------------------------------------------------------------
    /**
     * Creates a task from a task definition in the metadata.
     * 
     * @return an instance of a task that has been retrieved from the
     *         persistence layer.
     */
    // ----------------------------------------------------------------------------------------------
    public TaskInterface newTaskFromDefinition(String taskPath)
            throws JobRetrievalException
    {
        Exception taskRetrievalException = null;
        TaskInterface task = null;
        SecurityContextHelper securityContextHelper = null;       
        try
        {
            //----
            // Use the user session factory to create a session that contains a user context
            // that can be used to create new service objects that will run in the context
            // of the user requesting the resources.
            //----
            securityContextHelper = new SecurityContextHelper(_userSessionFactory,
                                                              _jobQueueConfig.isRoleBasedSecurityEnabled());
            //----
            // Retrieve the task metadata.
            //----
            task = _jobsAndTasksDAO.getTask(securityContextHelper.getLocalUserContext(),
                                            taskPath,
                                            false);
        }
        catch (JobException jobEx)
        {
            taskRetrievalException = jobEx;
        }
        finally
        {
            //----
            // The user context we acquired should now be destroyed.
            //----
            if (null != securityContextHelper)
            {
                securityContextHelper.destroy();
            }
            //----
            // If the task retrieval resulted in an unexpected exception, throw a JobRetrievalException.
            //----
            if (null != taskRetrievalException) 
            {
                throw new JobRetrievalException(Message.format(RB.getResources(),
                                                "JobRetrievalService.taskFailure.ex.fmt.txt",
                                                taskPath), taskRetrievalException);
            }
        }
        //----
        // If we were unable to retrieve the task, throw an exception saying we were unable to find it.
        //----
        if (null == task)
        {
            // A null result from getTask without an exception is reported as not found, not as a
            // retrieval failure.
            throw new JobRetrievalException(
                    Message.format(RB.getResources(),
                    "Task.notFound.ex.fmt.txt",
                    taskPath));
        }
        return(task);
    }
    
    // ----------------------------------------------------------------------------------------------
    /**
     * Creates a StoredProcessTask from a stored process definition
     * in the metadata. Populates the task parameters, keywords, and output
     * parameters based upon information from introspecting on the stored
     * process.
     * 
     * @param stpPath
     *            The URL path that represents the stored process definition in
     *            metadata.
     *            
     * @return an instance of a StoredProcessTask that has been retrieved from
     *         the persistence layer and populated with information from the
     *         stored process.
     * 
     * @throws JobRetrievalException
     */
    // ----------------------------------------------------------------------------------------------
    public StoredProcessTaskInterface newTaskFromStoredProcessDefinition(
        String stpPath)
            throws JobRetrievalException
    {
        // The path may take three forms: a full SBIP URL, a bare name containing no '/', or an
        // absolute metadata path. Each form is resolved differently below.
        Exception taskRetrievalException = null;
        StoredProcessTaskInterface stpTask = null;
        SecurityContextHelper securityContextHelper = null;
        // Declared outside the try so the finally block can destroy the service object even when a
        // later copy step throws.
        StoredProcess2Interface storedProcess = null;
        try
        {
            //----
            // Use the user session factory to create a session that contains a user context
            // that can be used to create new service objects that will run in the context
            // of the user requesting the resources.
            //----
            securityContextHelper = new SecurityContextHelper(_userSessionFactory,
                                                              _jobQueueConfig.isRoleBasedSecurityEnabled());
            UserContextInterface userCtx = securityContextHelper.getLocalUserContext();
            //----
            // Retrieve the task metadata.
            //----
            // Resolve the stored process in case it is private to the user.
            StoredProcessInterface spm = null;
            PathUrl pathUrl = null;
            // Add the (StoredProcess) type to the end of the url so we can get it directly.
            String stpPathWithType = (stpPath.endsWith(")")) ? stpPath : stpPath + "(" + "StoredProcess" + ")";
            // First check for fully qualified URL
            if (stpPath.startsWith("SBIP://"))
            {
                // The prefix test uses the path as given, but the lookup uses the path with the
                // type suffix. The suffix is appended only when the path does not already end in
                // ')'; for example '/Shared/Sales' becomes '/Shared/Sales(StoredProcess)'.
                pathUrl = new PathUrl(stpPathWithType);
                spm = (StoredProcessInterface)getLocalInfoService().getObjectByPath(userCtx, pathUrl);
            }
            // If there is no '/' in the path, this is a request to find one stp with that name
            else if (-1 == stpPath.indexOf('/'))
            {
                // A bare name is searched through the omi protocol only. One match is used and
                // more than one is an ambiguity error. No match leaves spm null, so the not-found
                // error below is raised.
                StoredProcessFilter filter = new StoredProcessFilter();
                filter.setName(stpPath);
                List<String> protocols = new ArrayList<String>();
                protocols.add("omi");
                List<StoredProcessInterface> spList = getLocalInfoService().searchProtocols(userCtx, protocols, filter);
                if (spList.size() == 1)
                {
                    spm = spList.get(0);
                }
                else if (spList.size() > 1)
                {
                    throw new JobRetrievalException(Message.format(RB.getResources(),
                                                                   "JobRetrievalService.stpNameAmbiguous.ex.fmt.txt",
                                                                   stpPath));                 
                }
            }
            else
            {
                // A path containing '/' that is not an SBIP URL is treated as absolute on the
                // user's authentication server.
                pathUrl = PathUrl.newPathUrlFromAbsolutePath(userCtx.getAuthServer(), stpPathWithType);
                spm = (StoredProcessInterface)getLocalInfoService().getObjectByPath(userCtx, pathUrl);
            }
            // This check covers all three lookup forms, including a name search that found
            // nothing.
            if (null == spm)
            {
                throw new JobRetrievalException(Message.format(RB.getResources(),
                                                               "JobRetrievalService.stpNotFound.ex.fmt.txt",
                                                               stpPath));
            }
            // The task takes its name and description from the metadata, but keeps the path
            // exactly as the caller passed it, without the type suffix.
            stpTask = new StoredProcessTask(spm.getName(), spm.getDescription());
            stpTask.setStoredProcessPath(stpPath);
            
            // Copy info from metadata to the task
            
            // Copy keywords
            Iterator<String> iter = spm.getKeywords().iterator();
            while (iter.hasNext())
            {
                stpTask.addKeyword(iter.next());
            }
            
            // Introspect on stored process and copy values.
            storedProcess = (StoredProcess2Interface)spm.newServiceObject();
            stpTask.setPersistingResultPackage(storedProcess.isPackageCapable());
            stpTask.setPromptValues(storedProcess.getPromptValues());
            // Get output parameters and copy over
            List<OutputParameterInterface> outputParameters = storedProcess.getOutputParameters();
            for (OutputParameterInterface outputParameter : outputParameters)
            {
                stpTask.addOutputParameter(outputParameter.getName());
            }
            // Turn on the runAsClientIdentityOnServer for server type 2.
            if (storedProcess.getServerType() == 2)
            {
                // The flag is set only for server type 2. For any other type the task keeps its
                // default.
                stpTask.setRunAsClientIdentityOnServer(true);
            }
        }
        catch (RemoteException re)
        {
            // RemoteException, ServiceException and JobException are all wrapped into one
            // JobRetrievalException below. Other exceptions pass through after cleanup.
            taskRetrievalException = re;
        }
        catch (ServiceException se)
        {
            taskRetrievalException = se;
        }
        catch (JobException jobEx)
        {
            taskRetrievalException = jobEx;
        }
        finally
        {
            //----
            // Make sure we close this stored process because that will end the stored process
            // server session
            //----
            if (null != storedProcess)
            {
                try 
                {
                    // The stored process is destroyed before the security context it was created
                    // under. A RemoteException here is ignored so the context is still destroyed.
                    storedProcess.destroy();
                }
                catch (RemoteException e){}
            }
            //----
            // The user context we acquired should now be destroyed.
            //----
            if (null != securityContextHelper)
            {
                securityContextHelper.destroy();
            }
        }
        //----
        // If the task retrieval resulted in an unexpected exception, throw a JobRetrievalException.
        //----
        if (null != taskRetrievalException) 
        {
            // Unlike the other lookups, this wrap is thrown after the finally block, once both
            // cleanups have run.
            throw new JobRetrievalException(Message.format(RB.getResources(),
                                            "JobRetrievalService.stpTaskFailure.ex.fmt.txt",
                                            stpPath), taskRetrievalException);
        }
        return(stpTask);
    }
    
    // ----------------------------------------------------------------------------------------------
    /**
     * Creates a new task of the specified task type.
     * 
     * @param taskType
     *        The type of task to create.
     * 
     * @return an instance of a task of the requested type, or null if the type is null
     *         or not supported.
     */
    // ----------------------------------------------------------------------------------------------
    public TaskInterface newTask(
        TaskType taskType)
            throws JobRetrievalException
    {
        Object task = null;
        if (null != taskType)
        {
            switch (taskType)
            {
                case SAS_CODE:
                    // A new task is named after its own class and has a null description.
                    task = new SASTask(SASTask.class.getName(), null);
                    break;
                case STORED_PROCESS:
                    task = new StoredProcessTask(StoredProcessTask.class.getName(), null);
                    break;
            }
        }
        // A null taskType, or a type with no case above, yields null rather than an exception.
        return((TaskInterface)task);
    }

    /**
     * Request jobs based on the job name and keywords. This query will return only enabled jobs.
     * 
     * @param name
     *            The name of the job being returned should match this string. If this parameter is null then the name of
     *            the job being returned should not be filtered out.
     * @param keywords
     *            The list of keywords that should be searched in the query. A job will match if it contains all of the
     *            keywords passed in the query.
     * 
     * @return A set containing String encoded job paths (value is English locale). If no jobs match the query, the
     *         return value is an empty set (never null). Folder paths are delimited by a '/' character. The semantics of
     *         the american ASCII code point 0x2f should not be confused with a canonical file path. The following
     *         examples only a few of the possible path strings that can be returned by the UDS: '/something/foo/tq2',
     *         '/another/bar/jb1', 'simpleKey01'.
     */
    public Set<String> getJobPaths(
        String name,
        Set<String> keywords)
            throws JobException
    {
        Set<String> paths = new HashSet<String>(0);
        SecurityContextHelper securityContextHelper = null;
        try
        {
            //----
            // Use the user session factory to create a session that contains a user context
            // that can be used to create new service objects that will run in the context
            // of the user requesting the resources.
            //----
            securityContextHelper = new SecurityContextHelper(_userSessionFactory,
                                    _jobQueueConfig.isRoleBasedSecurityEnabled());
            // A null keyword set is passed on as null rather than as an empty array. An empty set
            // becomes an empty array.
            paths = 
                    getJobAndTaskPaths(_jobsAndTasksDAO.getJobs(securityContextHelper.getLocalUserContext(), name,
                        null == keywords ? null : keywords.toArray(new String[keywords.size()])));
        }
        finally
        {
            if (securityContextHelper != null)
            {
                // A JobException from the DAO propagates unwrapped, after the context is
                // destroyed.
                securityContextHelper.destroy();
            }
        }
        return paths;
    }
    
    /**
     * Request tasks based on the task name and keywords. This query returns only enabled tasks.
     * 
     * @param taskName
     *            The name of the task being returned should match this string. If this parameter is null, then the name
     *            of the task being returned should not be filtered out.
     * @param keywords
     *            The list of keywords that should be searched in the query. A task will match if it contains all of the
     *            keywords passed in the query.
     * 
     * @return A set containing String encoded task paths (value is English locale). If no tasks match the query, the
     *         return value is an empty set (never null). Folder paths are delimited by a '/' character. Examples of
     *         possible path strings: '/something/foo/tq2', '/another/bar/sasCode2', 'simpleKey01'.
     */
    public Set<String> getTaskPaths(
        String taskName,
        Set<String> keywords)
            throws JobException
    {
        Set<String> paths = new HashSet<String>(0);
        SecurityContextHelper securityContextHelper = null;
        try
        {
            //----
            // Use the user session factory to create a session that contains a user context
            // that can be used to create new service objects that will run in the context
            // of the user requesting the resources.
            //----
            securityContextHelper = new SecurityContextHelper(_userSessionFactory,
                                                             _jobQueueConfig.isRoleBasedSecurityEnabled());
            paths = 
                getJobAndTaskPaths(_jobsAndTasksDAO.getTaskPaths(securityContextHelper.getLocalUserContext(), taskName,
                        null == keywords ? null : keywords.toArray(new String[keywords.size()])));
        }
        finally
        {
            if (securityContextHelper != null)
            {
                securityContextHelper.destroy();
            }
        }
        return paths;
    }
    
    /**
     * Find all enabled jobs matching the name, keywords, and location criteria specified. This query returns only
     * enabled jobs.
     * 
     * @param name
     *            The name of the job being returned should match this string. If this parameter is null, then the name
     *            of the job being returned should not be filtered out.
     * @param keywords
     *            The list of keywords that should be searched in the query. A job will match if it contains all of the
     *            keywords passed in the query.
     * 
     * 
     * @param folder
     *            The folder (delimited by '/' characters) path under which to search. This parameter can never be null.
     *            A value of '$Public$' will result in searching all the jobs in the Public area of the Universal DS. A
     *            value of '$Private$' will result in searching all the jobs stored in the Private user area.
     * @param isSearchingSubfolders
     *            A value of <code>true</code> will result in a query that searches all sub-folders as well as the
     *            folder specified otherwise the jobs in the other sub-folders will be excluded.
     * 
     * @return A set containing String encoded job paths (value is English locale). If no jobs match the query, the
     *         return value is an empty set (never null). Folder paths are delimited by a '/' character. The semantics of
     *         the american ASCII code point '0x2f' should not be confused with a canonical file system paths. The
     *         following examples are only a few of the possible path strings that can be returned by the UDS:
     *         '/something/foo/tq2', '/another/bar/jb1', 'simpleKey01'.
     */
    public Set<String> getJobPathsForFolder(
        String name,
        Set<String> keywords,
        String folder,
        boolean isSearchingSubfolders)
            throws JobException
    {
        Set<String> paths = new HashSet<String>(0);
        SecurityContextHelper securityContextHelper = null;
        try
        {
            //----
            // Use the user session factory to create a session that contains a user context
            // that can be used to create new service objects that will run in the context
            // of the user requesting the resources.
            //----
            securityContextHelper = new SecurityContextHelper(_userSessionFactory,
                                                              _jobQueueConfig.isRoleBasedSecurityEnabled());
            paths = 
                getJobAndTaskPaths(_jobsAndTasksDAO.getJobPathsForFolder(securityContextHelper.getLocalUserContext(),
                        name, null == keywords ? null : keywords.toArray(new String[keywords.size()]), folder,
                        isSearchingSubfolders));
        }
        finally
        {
            if (securityContextHelper != null)
            {
                securityContextHelper.destroy();
            }
        }
        return paths;
    }
    
    /**
     * Find all enabled tasks matching the name, keywords, and location criteria specified. This query returns only
     * enabled tasks.
     * 
     * @param taskName
     *            The name of the task being returned should match this string. If this
     *            parameter is null, then the name of the task being returned should not be filtered out.
     * @param keywords
     *            The list of keywords that should be searched in the query. A task will match if it contains all of the
     *            keywords passed in the query.
     * @param folder
     *            The folder (delimited by '/' characters) path under which to search. This parameter can never be null.
     *            A value of '$Public$' will result in searching all the tasks in the Public area of the Universal DS. A
     *            value of '$Private$' will result in searching all the tasks stored in the Private user area.
     * @param isSearchingSubfolders
     *            A value of <code>true</code> will result in a query that searches all sub-folders as well as the
     *            folder specified otherwise the tasks in the other sub-folders will be excluded.
     * 
     * @return A set containing String encoded task paths (value is English locale). If no tasks match the query, the
     *         return value is an empty set (never null). Folder paths are delimited by a '/' character. The semantics of
     *         the american ASCII code point '0x2f' should not be confused with a canonical file system paths. The
     *         following examples are only a few of the possible path strings that can be returned by the UDS:
     *         '/something/foo/tq2', '/another/bar/sasCode2', 'simpleKey01'.
     */
    public Set<String> getTaskPathsForFolder(
        String taskName,
        Set<String> keywords,
        String folder,
        boolean isSearchingSubfolders)
            throws JobException
    {
        Set<String> paths = new HashSet<String>(0);
        SecurityContextHelper securityContextHelper = null;
        try
        {
            //----
            // Use the user session factory to create a session that contains a user context
            // that can be used to create new service objects that will run in the context
            // of the user requesting the resources.
            //----
            securityContextHelper = new SecurityContextHelper(_userSessionFactory,
                                                              _jobQueueConfig.isRoleBasedSecurityEnabled());
            paths = 
                getJobAndTaskPaths(_jobsAndTasksDAO.getTaskPathsForFolder(securityContextHelper.getLocalUserContext(),
                        taskName, null == keywords ? null : keywords.toArray(new String[keywords.size()]), folder,
                        isSearchingSubfolders));
        }
        finally
        {
            if (securityContextHelper != null)
            {
                securityContextHelper.destroy();
            }
        }
        return paths;
    }
    
    // ----------------------------------------------------------------------------------------------
    /**
     * Return a set of paths from the list of jobs and tasks passed in.
     * 
     * @param jobAndTasks
     *            The list of JobAndTaskInterfaces that should be converted to paths.
     *            
     * @return A set of paths.
     * 
     * @throws JobException
     */
    // ----------------------------------------------------------------------------------------------
    private Set< String> getJobAndTaskPaths(
        List< JobAndTaskInterface> jobAndTasks)
            throws JobException
    {
        // Sized to the input list. Duplicate paths collapse in the set, so the result may hold
        // fewer entries than the list.
        Set< String> paths = new HashSet< String>(jobAndTasks.size());
        Exception exception = null;
        try
        {
            for(JobAndTaskInterface jobAndTask : jobAndTasks)
            {
                PathUrl pathURL = jobAndTask.getPathUrl();
                // Entries without a path URL are skipped without notice.
                if (pathURL != null)
                {
                    // Don't include leading slashes in paths returned by this service.
                    paths.add(_jobsAndTasksDAO.stripLeadingSlashes(pathURL.getDisplayPath()));
                }
            }
        }
        catch (RemoteException  rex )
        {
            exception = rex;
        }
        catch (ServiceException sex)
        {
            exception = sex;
        }
        finally
        {
            if (null != exception)
            {
                // Thrown from finally. The first failing entry aborts the whole conversion, and no
                // partial set is returned.
                throw(new JobException("Unable to get path.", exception));
            }
        }
        return(paths);
    }
}
