package com.ralnoro.svcs.jobexecution.impl;

import com.ralnoro.iom.SAS.WorkspaceServer;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.connection.ConnectionFactoryException;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.services.information.metadata.ServerInterface;
import com.ralnoro.svcs.jobexecution.SubmittedTaskInterface;
import com.ralnoro.svcs.jobexecution.client.ExecutionState;
import com.ralnoro.svcs.jobexecution.client.TaskExecutionException;
import com.ralnoro.svcs.jobexecution.dao.JobExecQueueConfigEntry;
import com.ralnoro.svcs.jobexecution.impl.i18n.RB;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;

/**
 * An execution queue: the tasks put on its feeder queue run, one per thread, on the servers of its
 * logical server. It keeps at least its configured minimum of threads and runs at most its maximum
 * of tasks at once.
 */
public class ExecQueue
{
    private static final Logger LOGGER = Logger.getLogger(ExecQueue.class);

    private static final AtomicInteger QUEUE_NUMBER = new AtomicInteger();

    private final JobManager _jobManager;
    private final JobExecQueueConfigEntry _configEntry;
    private ThreadPoolExecutor _threadPool;
    private volatile boolean _isRoundRobinNext;

    /**
     * @param jobManager the job manager
     * @param configEntry the queue's configuration
     */
    public ExecQueue(
        JobManager jobManager,
        JobExecQueueConfigEntry configEntry)
    {
        _jobManager = jobManager;
        _configEntry = configEntry;
    }

    /**
     * Starts the queue's threads.
     *
     * @throws QueuingInitializationException if the thread counts are not valid
     */
    public void init()
        throws QueuingInitializationException
    {
        int minThreads = _configEntry.getMinThreads();
        int maxThreads = _configEntry.getMaxThreads();
        if ((0 > minThreads) || (0 >= maxThreads) || (maxThreads < minThreads))
        {
            throw new QueuingInitializationException(MessageFormat.format(
                RB.getStringResource("ExecQueue.threads.ex.fmt.txt"),
                _configEntry.getLogicalServerName(), minThreads, maxThreads));
        }
        final String namePrefix = "JES-ExecQ-" + QUEUE_NUMBER.incrementAndGet() + '-' + _configEntry.getLogicalServerName() + "-thread-";
        _threadPool = new ThreadPoolExecutor(maxThreads, maxThreads, 60, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(),
            new ThreadFactory()
            {
                private final AtomicInteger _threadNumber = new AtomicInteger(1);

                public Thread newThread(Runnable r)
                {
                    Thread t = new Thread(r, namePrefix + _threadNumber.getAndIncrement());
                    t.setDaemon(true);
                    return t;
                }
            });
        _threadPool.allowCoreThreadTimeOut(0 == minThreads);
        for (int i = 0; i < minThreads; i++)
        {
            _threadPool.prestartCoreThread();
        }
        if (LOGGER.isDebugEnabled())
        {
            LOGGER.debug("Execution queue of logical server " + _configEntry.getLogicalServerName() + " started.");
        }
    }

    /**
     * Stops the queue's threads.
     */
    public void destroy()
    {
        if (null != _threadPool)
        {
            _threadPool.shutdownNow();
        }
    }

    /**
     * @return the queue's configuration
     */
    public JobExecQueueConfigEntry getConfigEntry()
    {
        return _configEntry;
    }

    /**
     * @return the number of tasks the queue is running
     */
    public int getActiveCount()
    {
        return (null == _threadPool) ? 0 : _threadPool.getActiveCount();
    }

    public boolean isRoundRobinNext()
    {
        return _isRoundRobinNext;
    }

    public void setIsRoundRobinNext(
        boolean isRoundRobinNext)
    {
        _isRoundRobinNext = isRoundRobinNext;
    }

    /**
     * Queues the task; a thread of the queue runs it.
     *
     * @param submittedTask the task
     * @throws InterruptedException if the thread is interrupted while queuing
     */
    public void putTaskOnFeederQ(
        final SubmittedTaskInterface submittedTask)
        throws InterruptedException
    {
        if (Thread.interrupted())
        {
            throw new InterruptedException();
        }
        submittedTask.updateExecutionState(ExecutionState.QUEUED);
        _threadPool.execute(new Runnable()
        {
            public void run()
            {
                submittedTask.execute(ExecQueue.this);
            }
        });
    }

    /**
     * Connects to a server of the queue's logical server as the user of the security context.
     *
     * @param securityContextHelper the context of the job
     * @return the connection
     * @throws TaskExecutionException if no server can be reached
     */
    public ConnectionInterface connect(
        SecurityContextHelper securityContextHelper)
        throws TaskExecutionException
    {
        String userName = (null == securityContextHelper) ? null : securityContextHelper.getPrincipal();
        Exception failure = null;
        try
        {
            List<?> servers = _configEntry.getLogicalServer().getServers();
            for (Object server : servers)
            {
                if (server instanceof ServerInterface)
                {
                    ServerInterface serverComponent = (ServerInterface) server;
                    try
                    {
                        return WorkspaceServer.connect(serverComponent.getHost(), serverComponent.getTcpPort(), userName, "");
                    }
                    catch (ConnectionFactoryException e)
                    {
                        failure = e;
                    }
                }
            }
        }
        catch (ServiceException e)
        {
            failure = e;
        }
        catch (RemoteException e)
        {
            failure = e;
        }
        throw new TaskExecutionException(MessageFormat.format(
            RB.getStringResource("ExecQueue.no.connection.ex.fmt.txt"), _configEntry.getLogicalServerName()), failure);
    }
}
