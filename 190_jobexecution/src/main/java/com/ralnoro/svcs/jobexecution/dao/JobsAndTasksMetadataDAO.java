/*
 * Reads and writes job and task definitions kept as metadata objects. Lookups by path go through
 * the information service, searches go through the user's authorization server or its foundation
 * repository, and the results become client Job and Task objects. getJobAndTask is the shared
 * lookup: it tells job definitions (no task type) from task definitions (a task type), so each
 * get, add, update and remove works on one kind only. Every checked remote, service or metadata
 * exception is rethrown wrapped in a JobException.
 */
package com.ralnoro.svcs.jobexecution.dao;

import com.ralnoro.framework.services.metadata.BaseAssociationFilter;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.jobexecution.client.JobException;
import com.ralnoro.svcs.jobexecution.client.JobInterface;
import com.ralnoro.svcs.jobexecution.client.SASTaskInterface;
import com.ralnoro.svcs.jobexecution.client.StoredProcessTaskInterface;
import com.ralnoro.svcs.jobexecution.client.TaskInterface;
import com.ralnoro.svcs.jobexecution.client.TaskType;
import com.ralnoro.svcs.jobexecution.client.impl.Job;
import com.ralnoro.svcs.jobexecution.client.impl.Task;
import com.ralnoro.svcs.jobexecution.metadata.JobAndTask;
import com.ralnoro.svcs.jobexecution.metadata.JobAndTaskInterface;
import com.ralnoro.svcs.jobexecution.metadata.TaskFilter;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * The job and task definitions of the job execution service, kept in metadata as job smart
 * objects (JobAndTask) filed in folders: found by path or by name and keywords, read as jobs and
 * tasks, and added, updated and removed.
 */
public class JobsAndTasksMetadataDAO {

    /**
     * Used only to debug-log the result of getJobsContainingTask.
     */
    private static final Logger LOGGER = Logger.getLogger(JobsAndTasksMetadataDAO.class);

    /**
     * getJobAndTask and getFolder resolve paths through this service, so setInformationService
     * must run before them, or they fail with a NullPointerException.
     */
    private InformationServiceInterface _infoService;

    public void setInformationService(final InformationServiceInterface infoService) {
        _infoService = infoService;
    }

    /**
     * @return the job of the definition at the path, or null if the path names none
     */
    public JobInterface getJob(final UserContextInterface user, final String jobPath) throws JobException {
        // false asks for a job definition, so a task definition at the same path also yields null
        // here.
        final JobAndTaskInterface jobAndTask = getJobAndTask(user, jobPath, false);
        if (null == jobAndTask) {
            return null;
        }
        try {
            // Only the name, description and tasks are copied; the tasks are added in the order
            // getTasks returns them.
            final Job job = new Job(jobAndTask.getName(), jobAndTask.getDescription());
            for (TaskInterface task : jobAndTask.getTasks()) {
                job.addTask(task);
            }
            return job;
        } catch (RemoteException e) {
            throw new JobException(e);
        } catch (ServiceException e) {
            throw new JobException(e);
        } catch (MdException e) {
            throw new JobException(e);
        }
    }

    /**
     * @param isReference true if the task is to refer to its definition (by the definition's
     *                    identifier) when a job definition holds it
     * @return the task of the definition at the path, or null if the path names none
     */
    public TaskInterface getTask(final UserContextInterface user, final String taskPath, final boolean isReference)
        throws JobException {
        // true asks for a task definition, so a job definition at the path yields null.
        final JobAndTaskInterface jobAndTask = getJobAndTask(user, taskPath, true);
        if (null == jobAndTask) {
            return null;
        }
        try {
            final Task task;
            // Only the STORED_PROCESS type becomes a stored process task, whose source is its
            // path; every other type is read as a SAS task, whose source is its code, matching the
            // two cases of getSource.
            if (TaskType.STORED_PROCESS == jobAndTask.getTaskType()) {
                com.ralnoro.svcs.jobexecution.client.impl.StoredProcessTask storedProcessTask =
                    new com.ralnoro.svcs.jobexecution.client.impl.StoredProcessTask(jobAndTask.getName(), jobAndTask.getDescription());
                storedProcessTask.setStoredProcessPath(jobAndTask.getSource());
                task = storedProcessTask;
            } else {
                com.ralnoro.svcs.jobexecution.client.impl.SASTask sasTask =
                    new com.ralnoro.svcs.jobexecution.client.impl.SASTask(jobAndTask.getName(), jobAndTask.getDescription());
                sasTask.setSASCode(jobAndTask.getSource(), "\r\n|[\r\n\u2028\u2029\u0085]");
                task = sasTask;
            }
            // Parameters and controls are kept as string arrays; toListMap turns them back into
            // the list maps the task uses, the inverse of writeTask.
            task.setParameters(toListMap(jobAndTask.getParameters()));
            task.setControls(toListMap(jobAndTask.getControls()));
            task.setOutputParameters(jobAndTask.getOutputParameters());
            // The public name becomes the definition's identifier; the cast is needed because
            // getIdentifier is read from the JobAndTask class.
            if (isReference) {
                task.setPublicName(((JobAndTask) jobAndTask).getIdentifier());
            }
            return task;
        } catch (RemoteException e) {
            throw new JobException(e);
        } catch (ServiceException e) {
            throw new JobException(e);
        } catch (MdException e) {
            throw new JobException(e);
        }
    }

    /**
     * Each value becomes Arrays.asList of the stored array, so each list is a fixed-size view over
     * that array and adding or removing throws UnsupportedOperationException. Example: {"x": ["1",
     * "2"]} becomes {"x": [1, 2]}.
     */
    private static Map<String, List<String>> toListMap(final Map<String, String[]> map) {
        final Map<String, List<String>> result = new HashMap<String, List<String>>();
        for (Map.Entry<String, String[]> entry : map.entrySet()) {
            result.put(entry.getKey(), Arrays.asList(entry.getValue()));
        }
        return result;
    }

    /**
     * @return the job definitions of the name (any if null) that carry all the keywords
     */
    public List<JobAndTaskInterface> getJobs(final UserContextInterface user, final String name, final String[] keywords)
        throws JobException {
        // No folder is given, so matches from any folder are kept and the subfolder flag has no
        // effect.
        return search(user, JobAndTask.PUBLIC_TYPE_JOB, name, keywords, null, true);
    }

    /**
     * @return the task definitions of the name (any if null) that carry all the keywords
     */
    public List<JobAndTaskInterface> getTaskPaths(final UserContextInterface user, final String taskName,
        final String[] keywords) throws JobException {
        // Returns the definitions themselves, as getJobs does; their paths come from each one's
        // getPathUrl.
        return search(user, JobAndTask.PUBLIC_TYPE_TASK, taskName, keywords, null, true);
    }

    /**
     * @return the job definitions as getJobs finds them, filed in the folder (or, if searching
     *         subfolders, below it)
     */
    public List<JobAndTaskInterface> getJobPathsForFolder(final UserContextInterface user, final String name,
        final String[] keywords, final String folder, final boolean isSearchingSubfolders) throws JobException {
        return search(user, JobAndTask.PUBLIC_TYPE_JOB, name, keywords, folder, isSearchingSubfolders);
    }

    /**
     * @return the task definitions as getTaskPaths finds them, filed in the folder (or, if
     *         searching subfolders, below it)
     */
    public List<JobAndTaskInterface> getTaskPathsForFolder(final UserContextInterface user, final String taskName,
        final String[] keywords, final String folder, final boolean isSearchingSubfolders) throws JobException {
        return search(user, JobAndTask.PUBLIC_TYPE_TASK, taskName, keywords, folder, isSearchingSubfolders);
    }

    private List<JobAndTaskInterface> search(final UserContextInterface user, final String publicType,
        final String name, final String[] keywords, final String folder, final boolean isSearchingSubfolders)
        throws JobException {
        // Example: name "it's" and keywords {"a", "b"} give Job[@PublicType='<type>' and
        // @Name='it''s'][Keywords/Keyword[@Name='a']][Keywords/Keyword[@Name='b']].
        final StringBuilder select = new StringBuilder(200);
        select.append("Job[@PublicType='").append(publicType).append('\'');
        // A null name adds no name condition, so every name matches.
        if (null != name) {
            select.append(" and @Name='").append(escapeQuotes(name)).append('\'');
        }
        select.append(']');
        // Each keyword is its own predicate, so a match must carry all of them; a null or empty
        // array adds none.
        if (null != keywords) {
            for (String keyword : keywords) {
                select.append("[Keywords/Keyword[@Name='").append(escapeQuotes(keyword)).append("']]");
            }
        }
        // Jobs and tasks are both of type Job; only the PublicType predicate tells them apart.
        final BaseAssociationFilter filter = new BaseAssociationFilter();
        filter.setType("Job");
        filter.setXMLSelect(select.toString());
        try {
            // Leading slashes are cut and one is put back, so "a/b" and "//a/b" both become
            // "/a/b".
            final String folderPath = (null == folder) ? null : '/' + stripLeadingSlashes(folder);
            final List<JobAndTaskInterface> found = new ArrayList<JobAndTaskInterface>();
            for (Object object : user.getAuthServer().search(filter)) {
                // Search results of other types are skipped.
                if (!(object instanceof JobAndTaskInterface)) {
                    continue;
                }
                final JobAndTaskInterface jobAndTask = (JobAndTaskInterface) object;
                final PathUrl pathUrl = jobAndTask.getPathUrl();
                // A definition with no path is skipped even when no folder is given.
                if (null == pathUrl) {
                    continue;
                }
                if (null != folderPath) {
                    // The parent is everything before the last slash: "/a/b/job" gives "/a/b".
                    final String parent = pathUrl.getAbsolutePath().substring(0, pathUrl.getAbsolutePath().lastIndexOf('/'));
                    // With folder "/a/b", the parent "/a/b" always matches, "/a/b/c" matches only
                    // when searching subfolders, and "/a/bc" never matches, because the prefix
                    // test includes the trailing slash.
                    if (!(parent.equals(folderPath) || (isSearchingSubfolders && parent.startsWith(folderPath + '/')))) {
                        continue;
                    }
                }
                found.add(jobAndTask);
            }
            return found;
        } catch (RemoteException e) {
            throw new JobException(e);
        } catch (ServiceException e) {
            throw new JobException(e);
        }
    }

    /**
     * Doubles each single quote so the value cannot close the quoted XML select literal: "it's"
     * becomes "it''s".
     */
    private static String escapeQuotes(final String value) {
        return value.replace("'", "''");
    }

    /**
     * @return the path without its leading slashes
     */
    public String stripLeadingSlashes(final String path) {
        // Example: "///a/b" gives "a/b"; "" and "/" both give "".
        int i = 0;
        while (i < path.length() && path.charAt(i) == '/') {
            i++;
        }
        return path.substring(i);
    }

    /**
     * @return the definition (a job's, or a task's if isTask) at the path, or null if the path
     *         names none
     */
    public JobAndTaskInterface getJobAndTask(final UserContextInterface user, final String path, final boolean isTask)
        throws JobException {
        try {
            // The path is made absolute with exactly one leading slash before it is resolved.
            final MetadataInterface found = _infoService.getObjectByPath(user,
                PathUrl.newPathUrlFromAbsolutePath(user.getAuthServer(), '/' + stripLeadingSlashes(path)));
            // Anything that is not a definition, including a null result, gives null.
            if (!(found instanceof JobAndTaskInterface)) {
                return null;
            }
            final JobAndTaskInterface jobAndTask = (JobAndTaskInterface) found;
            // Jobs have no task type. isTask false needs a null type (true != false) and isTask
            // true needs a type (false != true); a definition of the other kind gives null.
            return ((null == jobAndTask.getTaskType()) != isTask) ? jobAndTask : null;
        } catch (RemoteException e) {
            throw new JobException(e);
        } catch (ServiceException e) {
            throw new JobException(e);
        } catch (MdException e) {
            throw new JobException(e);
        }
    }

    /**
     * Uses the same path normalization as getJobAndTask, but a missing object or one that is not a
     * folder throws, with the path as given.
     */
    private FolderInterface getFolder(final UserContextInterface user, final String folderPath) throws JobException {
        try {
            final MetadataInterface found = _infoService.getObjectByPath(user,
                PathUrl.newPathUrlFromAbsolutePath(user.getAuthServer(), '/' + stripLeadingSlashes(folderPath)));
            if (!(found instanceof FolderInterface)) {
                throw new JobException("The folder " + folderPath + " was not found.");
            }
            return (FolderInterface) found;
        } catch (RemoteException e) {
            throw new JobException(e);
        } catch (ServiceException e) {
            throw new JobException(e);
        }
    }

    /**
     * Adds the job's definition (with its tasks) in the folder.
     *
     * @return the identifier of the definition
     */
    public String addJob(final UserContextInterface user, final JobInterface job, final String folderPath)
        throws JobException {
        // The folder is resolved first, so a missing folder fails before the duplicate check. Only
        // a job definition of the same name blocks the add, because the check asks for a job.
        final FolderInterface folder = getFolder(user, folderPath);
        if (null != getJobAndTask(user, folderPath + '/' + job.getName(), false)) {
            throw new JobException("The folder " + folderPath + " already holds a job named " + job.getName() + '.');
        }
        try {
            final RepositoryInterface repository = user.getAuthServer().getFoundationRepository();
            final JobAndTask jobAndTask = new JobAndTask(repository, job.getName(), folder);
            // A null task type is what getJobAndTask later reads as a job definition.
            jobAndTask.setTaskType(null, true);
            // Description and tasks are written through writeJob, which updateJob shares.
            writeJob(user, jobAndTask, job);
            return jobAndTask.getIdentifier();
        } catch (RemoteException e) {
            throw new JobException(e);
        } catch (ServiceException e) {
            throw new JobException(e);
        } catch (MdException e) {
            throw new JobException(e);
        }
    }

    /**
     * Replaces the description and tasks of the job's definition in the folder.
     */
    public void updateJob(final UserContextInterface user, final JobInterface job, final String folderPath)
        throws JobException {
        // The definition is found by the job's own name, so a job is matched by name and cannot be
        // renamed through this method.
        final JobAndTaskInterface jobAndTask = getJobAndTask(user, folderPath + '/' + job.getName(), false);
        if (null == jobAndTask) {
            throw new JobException("The folder " + folderPath + " holds no job named " + job.getName() + '.');
        }
        try {
            writeJob(user, jobAndTask, job);
        } catch (RemoteException e) {
            throw new JobException(e);
        } catch (ServiceException e) {
            throw new JobException(e);
        } catch (MdException e) {
            throw new JobException(e);
        }
    }

    /**
     * Sets the description first, then the tasks, handing the user context along with them.
     */
    private static void writeJob(final UserContextInterface user, final JobAndTaskInterface jobAndTask,
        final JobInterface job) throws RemoteException, ServiceException, MdException {
        jobAndTask.setDescription(job.getDescription());
        jobAndTask.setTasks(job.getTasks(), user);
    }

    /**
     * Adds the task's definition in the folder.
     *
     * @return the identifier of the definition
     */
    public String addTask(final UserContextInterface user, final TaskInterface task, final String folderPath)
        throws JobException {
        // Same order as addJob: the folder must exist, then only a task definition of the same
        // name blocks the add.
        final FolderInterface folder = getFolder(user, folderPath);
        if (null != getJobAndTask(user, folderPath + '/' + task.getName(), true)) {
            throw new JobException("The folder " + folderPath + " already holds a task named " + task.getName() + '.');
        }
        try {
            final RepositoryInterface repository = user.getAuthServer().getFoundationRepository();
            final JobAndTask jobAndTask = new JobAndTask(repository, task.getName(), folder);
            jobAndTask.setTaskType(task.getType(), true);
            // The source is either the joined SAS code or the stored process path, as getSource
            // builds it.
            jobAndTask.setSource(getSource(task), true);
            // On add, every output parameter of the task is stored; updateTask passes only the new
            // ones.
            jobAndTask.setOutputParameters(task.getOutputParameters());
            writeTask(jobAndTask, task);
            return jobAndTask.getIdentifier();
        } catch (RemoteException e) {
            throw new JobException(e);
        } catch (ServiceException e) {
            throw new JobException(e);
        } catch (MdException e) {
            throw new JobException(e);
        }
    }

    /**
     * Replaces the description, code (or stored process), parameters and controls of the task's
     * definition in the folder, and adds its new output parameters.
     */
    public void updateTask(final UserContextInterface user, final TaskInterface task, final String folderPath)
        throws JobException {
        final JobAndTaskInterface jobAndTask = getJobAndTask(user, folderPath + '/' + task.getName(), true);
        if (null == jobAndTask) {
            throw new JobException("The folder " + folderPath + " holds no task named " + task.getName() + '.');
        }
        try {
            jobAndTask.setSource(getSource(task), false);
            // Example: with task outputs {a, b, c} and stored outputs {a}, the set passed on is
            // {b, c}.
            final Set<String> outputs = new HashSet<String>(task.getOutputParameters());
            outputs.removeAll(jobAndTask.getOutputParameters());
            jobAndTask.setOutputParameters(outputs);
            writeTask(jobAndTask, task);
        } catch (RemoteException e) {
            throw new JobException(e);
        } catch (ServiceException e) {
            throw new JobException(e);
        } catch (MdException e) {
            throw new JobException(e);
        }
    }

    private static String getSource(final TaskInterface task) {
        // SAS code is joined with the platform line separator after every line, the last one
        // included: ["x", "y"] gives "x\ny\n" where that separator is "\n".
        if (task instanceof SASTaskInterface) {
            final StringBuilder source = new StringBuilder();
            final String lineSeparator = System.getProperty("line.separator");
            for (String line : ((SASTaskInterface) task).getSASCode()) {
                source.append(line).append(lineSeparator);
            }
            return source.toString();
        }
        // Any task that is not a SAS task must be a stored process task, whose path becomes the
        // source.
        return ((StoredProcessTaskInterface) task).getStoredProcessPath();
    }

    /**
     * Writes the description, then turns each parameter and control list into an array, the
     * inverse of toListMap: {"x": [1, 2]} becomes {"x": ["1", "2"]}.
     */
    private static void writeTask(final JobAndTaskInterface jobAndTask, final TaskInterface task)
        throws RemoteException, ServiceException, MdException {
        jobAndTask.setDescription(task.getDescription());
        final Map<String, String[]> parameters = new HashMap<String, String[]>();
        for (Map.Entry<String, List<String>> entry : task.getParameters().entrySet()) {
            parameters.put(entry.getKey(), entry.getValue().toArray(new String[entry.getValue().size()]));
        }
        jobAndTask.setParameters(parameters);
        final Map<String, String[]> controls = new HashMap<String, String[]>();
        for (Map.Entry<String, List<String>> entry : task.getControls().entrySet()) {
            controls.put(entry.getKey(), entry.getValue().toArray(new String[entry.getValue().size()]));
        }
        jobAndTask.setControls(controls);
    }

    /**
     * Removes the definition (a job's, or a task's if isTask) at the path.
     */
    public void remove(final UserContextInterface user, final String path, final boolean isTask) throws JobException {
        // A missing definition, or one of the other kind, throws a JobException that names the
        // kind and the path.
        final JobAndTaskInterface jobAndTask = getJobAndTask(user, path, isTask);
        if (null == jobAndTask) {
            throw new JobException("No " + (isTask ? "task" : "job") + " definition is at " + path + '.');
        }
        try {
            jobAndTask.delete();
        } catch (RemoteException e) {
            throw new JobException(e);
        } catch (ServiceException e) {
            throw new JobException(e);
        }
    }

    /**
     * @return the names of the job definitions that hold a task definition of the name
     */
    public Set<String> getJobsContainingTask(final UserContextInterface user, final String taskName)
        throws JobException {
        // A set, so a job that holds several matching task definitions is named once.
        final Set<String> jobNames = new HashSet<String>();
        // Searches the foundation repository with a TaskFilter on the name, not the authorization
        // server search that search uses.
        final TaskFilter filter = new TaskFilter();
        filter.setName(taskName);
        try {
            for (Object object : user.getAuthServer().getFoundationRepository().search(filter)) {
                if (object instanceof JobAndTaskInterface) {
                    jobNames.addAll(((JobAndTaskInterface) object).getContainingJobs());
                }
            }
        } catch (RemoteException e) {
            throw new JobException(e);
        } catch (ServiceException e) {
            throw new JobException(e);
        } catch (MdException e) {
            throw new JobException(e);
        }
        // The guard skips building the message when debug logging is off.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Jobs holding task " + taskName + ": " + jobNames);
        }
        return jobNames;
    }
}
