package com.ralnoro.svcs.jobexecution.impl;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.OMIRepository;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.storedprocess.metadata.StoredProcessInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.jobexecution.SubmittedJobInterface;
import com.ralnoro.svcs.jobexecution.client.StoredProcessTaskInterface;
import com.ralnoro.svcs.jobexecution.client.TaskExecutionException;
import com.ralnoro.svcs.jobexecution.client.TaskInterface;
import com.ralnoro.svcs.jobexecution.impl.i18n.RB;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;

/**
 * A stored process task of a submitted job: it runs the code of the stored process its path names
 * on a server of an execution queue, as a code task runs its own code.
 */
public class SubmittedTaskForSTPS extends SubmittedTask
{
    public SubmittedTaskForSTPS(
        SubmittedJobInterface submittedJob,
        TaskInterface task,
        String id,
        boolean isCreatedFromStorage)
    {
        super(submittedJob, task, id, isCreatedFromStorage);
    }

    /**
     * Finds the stored process of a path: a path URL (SBIP://...), or an absolute folder path.
     *
     * @param infoService the information service
     * @param userContext the user who looks
     * @param storedProcessPath the path
     * @return the stored process, or null if the path names none
     * @throws TaskExecutionException if the path names something else
     */
    public static StoredProcessInterface getStoredProcess(
        InformationServiceInterface infoService,
        UserContextInterface userContext,
        String storedProcessPath)
        throws RemoteException, ServiceException, TaskExecutionException
    {
        if (null == storedProcessPath)
        {
            throw new IllegalArgumentException("A stored process path must be specified.");
        }
        PathUrl pathUrl = storedProcessPath.startsWith("SBIP://")
            ? new PathUrl(storedProcessPath)
            : PathUrl.newPathUrlFromAbsolutePath(userContext.getAuthServer(), storedProcessPath);
        Object found = infoService.getObjectByPath(userContext, pathUrl);
        if ((null != found) && !(found instanceof StoredProcessInterface))
        {
            throw new TaskExecutionException(MessageFormat.format(
                RB.getStringResource("SubmittedTaskForSTPS.not.stored.process.ex.fmt.txt"), storedProcessPath));
        }
        return (StoredProcessInterface) found;
    }

    /**
     * @return the lines of the stored process's code
     */
    @Override
    protected List<String> getProgram()
        throws Exception
    {
        String storedProcessPath = ((StoredProcessTaskInterface) _task).getStoredProcessPath();
        StoredProcessInterface storedProcess = getStoredProcess(OMIRepository.getInformationService(),
            getSharedResources().getSessionCtx().getUserContext(), storedProcessPath);
        String sourceCode = (null == storedProcess) ? null : storedProcess.getSourceCode();
        if (null == sourceCode)
        {
            throw new TaskExecutionException(MessageFormat.format(
                RB.getStringResource("SubmittedTaskForSTPS.no.code.ex.fmt.txt"), storedProcessPath));
        }
        return Arrays.asList(sourceCode.split("\r\n|[\r\n]"));
    }
}
