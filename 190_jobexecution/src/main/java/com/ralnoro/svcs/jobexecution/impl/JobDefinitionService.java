/*
 * Runs each definition operation in the caller's security context and maps its failures to one
 * exception type. Every public method hands a lambda to inCallerContext, which builds a
 * SecurityContextHelper from the user session factory and the queue configuration's
 * role-based-security flag. The lambda passes the helper's local user context to the metadata DAO,
 * and the helper is destroyed once the call ends. The three setters must all be called before any
 * operation, because inCallerContext and every lambda read the fields they set.
 */
package com.ralnoro.svcs.jobexecution.impl;

import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.jobexecution.client.JobDefinitionException;
import com.ralnoro.svcs.jobexecution.client.JobDefinitionServiceInterface;
import com.ralnoro.svcs.jobexecution.client.JobException;
import com.ralnoro.svcs.jobexecution.client.JobInterface;
import com.ralnoro.svcs.jobexecution.client.TaskInterface;
import com.ralnoro.svcs.jobexecution.dao.JobQueueConfigInterface;
import com.ralnoro.svcs.jobexecution.dao.JobsAndTasksMetadataDAO;

import java.util.Set;

/**
 * The job definition service: adds, updates and removes job and task definitions in metadata, in
 * the security context of the caller.
 */
public class JobDefinitionService implements JobDefinitionServiceInterface
{
    private UserSessionFactory _userSessionFactory;
    private JobQueueConfigInterface _jobQueueConfig;
    private JobsAndTasksMetadataDAO _jobsAndTasksDAO;

    public void setUserSessionFactory(UserSessionFactory userSessionFactory)
    {
        _userSessionFactory = userSessionFactory;
    }

    public void setJobQueueConfig(JobQueueConfigInterface jobQueueConfig)
    {
        _jobQueueConfig = jobQueueConfig;
    }

    public void setJobsAndTasksMetadataDAO(JobsAndTasksMetadataDAO jobsAndTasksDAO)
    {
        _jobsAndTasksDAO = jobsAndTasksDAO;
    }

    /** An operation on definitions, in a caller's security context. */
    private interface Operation<T>
    {
        /**
         * Declared to throw JobException, so a lambda can call DAO methods that throw it and leave
         * the mapping to inCallerContext.
         */
        T run(SecurityContextHelper securityContextHelper) throws JobException;
    }

    private <T> T inCallerContext(Operation<T> operation) throws JobDefinitionException
    {
        // Starts as null so the finally block can tell whether the helper was ever built; if the
        // constructor fails, there is nothing to destroy.
        SecurityContextHelper securityContextHelper = null;
        try
        {
            securityContextHelper = new SecurityContextHelper(_userSessionFactory, _jobQueueConfig.isRoleBasedSecurityEnabled());
            return operation.run(securityContextHelper);
        }
        catch (JobException e)
        {
            // Keeps the original message and sets the JobException as the cause, so callers see a
            // single JobDefinitionException type. Runtime exceptions are not caught here, but the
            // finally block still runs for them.
            throw new JobDefinitionException(e.getMessage(), e);
        }
        finally
        {
            if (null != securityContextHelper)
            {
                // Runs after success, after the mapped exception and after any unchecked
                // exception, so a helper is never left behind.
                securityContextHelper.destroy();
            }
        }
    }

    public String addJob(final JobInterface job, final String folderPath) throws JobDefinitionException
    {
        return inCallerContext(helper -> _jobsAndTasksDAO.addJob(helper.getLocalUserContext(), job, folderPath));
    }

    public void updateJob(final JobInterface job, final String folderPath) throws JobDefinitionException
    {
        inCallerContext(helper -> {
            _jobsAndTasksDAO.updateJob(helper.getLocalUserContext(), job, folderPath);
            // Operation must return a value, so operations with no result return null, which the
            // void caller ignores.
            return null;
        });
    }

    public void removeJob(final String jobPath) throws JobDefinitionException
    {
        inCallerContext(helper -> {
            // Uses the same DAO remove method as removeTask, with the flag false here and true
            // there.
            _jobsAndTasksDAO.remove(helper.getLocalUserContext(), jobPath, false);
            return null;
        });
    }

    public String addTask(final TaskInterface task, final String folderPath) throws JobDefinitionException
    {
        return inCallerContext(helper -> _jobsAndTasksDAO.addTask(helper.getLocalUserContext(), task, folderPath));
    }

    public void updateTask(final TaskInterface task, final String folderPath) throws JobDefinitionException
    {
        inCallerContext(helper -> {
            _jobsAndTasksDAO.updateTask(helper.getLocalUserContext(), task, folderPath);
            return null;
        });
    }

    public void removeTask(final String taskPath) throws JobDefinitionException
    {
        inCallerContext(helper -> {
            _jobsAndTasksDAO.remove(helper.getLocalUserContext(), taskPath, true);
            return null;
        });
    }

    public Set<String> getJobsContainingTask(final String taskName) throws JobDefinitionException
    {
        return inCallerContext(helper -> _jobsAndTasksDAO.getJobsContainingTask(helper.getLocalUserContext(), taskName));
    }
}
