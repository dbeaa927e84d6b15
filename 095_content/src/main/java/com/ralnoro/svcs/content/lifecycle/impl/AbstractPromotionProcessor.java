/*
 * Adds to the operation base the bookkeeping for promotion requests. A static in-memory status
 * queue is shared by all instances and checked before the status DAO. Status lookups make sure the
 * current user is the recorded requestor. A content log is turned into a result descriptor, and a
 * daemon timer expires completed statuses. The first initializeRequest on an instance starts that
 * timer. Every 15 minutes it removes statuses completed more than 60 minutes earlier from both the
 * queue and the DAO, and it cancels itself once the queue is empty, so a later initializeRequest
 * starts a new timer.
 */
package com.ralnoro.svcs.content.lifecycle.impl;

import com.ralnoro.svcs.content.datareplacement.client.DataLocalizationService;
import com.ralnoro.svcs.content.datareplacement.client.DataSubstitutionService;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.OperationStatus;
import com.ralnoro.svcs.content.lifecycle.client.ResultDescriptor;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.client.TransportOperation;
import com.ralnoro.svcs.content.lifecycle.status.dao.TransportStatusDAO;
import com.ralnoro.svcs.content.logging.client.ContentLog;
import com.ralnoro.svcs.content.logging.client.ContentLogCounter;
import com.ralnoro.svcs.content.logging.client.ContentLoggingService;
import com.ralnoro.svcs.content.logging.client.util.ContentLoggingUtil;
import com.ralnoro.svcs.content.transport.client.ExportPackageService;
import com.ralnoro.text.Message;

import java.util.Calendar;
import java.util.Date;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.commons.lang.time.DateUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

public abstract class AbstractPromotionProcessor
    extends AbstractOperationProcessor
{

    /**
     * Use Apache Log4J to perform logging.
     */
    private static final Logger log = Logger.getLogger( AbstractPromotionProcessor.class );

    /**
     * 900000 ms is 15 minutes, used both as the timer's initial delay and as its period.
     */
    private static final int MONITOR_WAIT_PERIOD = 900000; // check the queue every 15 minutes

    /**
     * 3600000 ms is 60 minutes after a status's completed date, the point past which the status is
     * removed.
     */
    private static final int EXPRIATION_PERIOD = 3600000; // 60 minutes

    // in-memory status queue, checked before falling back to the dao
    private static BlockingQueue<OperationStatus> requestQueue = new LinkedBlockingQueue<OperationStatus>();

    protected ExportPackageService exportPackageService;

    protected DataSubstitutionService dataSubstitutionService;

    protected DataLocalizationService dataLocalizationService;

    protected ContentLoggingService contentLoggingService;

    private String logContext;

    /**
     * Null means no monitor is running for this instance; it is read and reset only while holding
     * this instance's lock.
     */
    private Timer expirationTimer = null;

    /**
     * Persistent store of statuses, consulted when a request id is not in the queue and updated or
     * deleted by the methods below.
     */
    protected TransportStatusDAO statusDAO;

    public AbstractPromotionProcessor()
    {
        super();
    }

    public AbstractPromotionProcessor( String logContext )
    {
        this.logContext = logContext;
    }

    @Autowired
    public void setStatusDao( TransportStatusDAO dao )
    {
        this.statusDAO = dao;
    }

    @Autowired
    public void setExportPackageService( ExportPackageService exportPackageService )
    {
        this.exportPackageService = exportPackageService;
    }

    @Autowired
    public void setDataSubstitutionService( DataSubstitutionService dataSubstitutionService )
    {
        this.dataSubstitutionService = dataSubstitutionService;
    }

    @Autowired
    public void setDataLocalizationService( DataLocalizationService dataLocalizationService )
    {
        this.dataLocalizationService = dataLocalizationService;
    }

    @Autowired
    public void setContentLoggingService( ContentLoggingService contentLoggingService )
    {
        this.contentLoggingService = contentLoggingService;
    }

    /**
     * The queue is an unbounded LinkedBlockingQueue, so add does not fail for capacity. An entry
     * stays until the monitor expires it after completion.
     */
    protected final void addStatusToQueue( OperationStatus status )
    {
        requestQueue.add( status );
    }

    protected final void updateStatus( OperationStatus status )
    {
        // Writes only to the DAO; the queue is not consulted.
        statusDAO.updateStatus( status );
    }

    /**
     * Looks in the in-memory queue first, then the DAO; requestId must be non-null. It returns
     * null when neither has the id, and either hit throws ContentException if the caller is not
     * the requestor.
     */
    protected final OperationStatus getStatusFromQueue( String requestId )
        throws ContentException
    {
        for ( OperationStatus status : requestQueue )
        {
            if ( requestId.equals( status.getRequestId() ) )
            {
                validateIdentity( status );
                return status;
            }
        }
        OperationStatus status = statusDAO.getStatus( requestId );
        if ( status != null )
        {
            validateIdentity( status );
        }
        return status;
    }

    private void validateIdentity( OperationStatus status )
        throws ContentException
    {
        // A status with no recorded requestor is open to any caller. Otherwise the name of the
        // thread's current authentication must match exactly.
        String requestorIdentity = status.getRequestorIdentity();
        if ( requestorIdentity != null )
        {
            SecurityContext context = SecurityContextHolder.getContext();
            Authentication auth = context.getAuthentication();

            if ( !requestorIdentity.equals( auth.getName() ) )
            {
                throw new ContentException( RB.getStringResource( "AbstractPromotionRequestProcessor.InvalidUser.txt" ) );
            }
        }
    }

    @Override
    protected final void initializeRequest( OperationStatus status, TransportRequest request )
        throws ContentException
    {
        // Locking on this instance ensures concurrent first requests start only one timer for it.
        synchronized ( this )
        {
            if ( expirationTimer == null )
            {
                startExpirationMonitor();
            }
        }
        // The monitor check comes before the base class records the requestor and binds the
        // security context.
        super.initializeRequest( status, request );
    }

    protected void scrapeContentLog( ResultDescriptor descriptor,
                                     TransportOperation<? extends TransportNode> operation )
    {

        // Without a log or a log id, the descriptor is left as it is.
        if ( operation.getContentLog() == null || operation.getContentLog().getId() == null )
        {
            return;
        }

        ContentLogCounter counter = new ContentLogCounter( contentLoggingService, operation.getContentLog().getId() );

        try
        {
            // The priority is set before initialize(), which loads the counts read below.
            counter.setPriority( 200 );
            counter.initialize();

            int warningCount = counter.getWarningCount();
            // Fatal entries count as errors. For example, 2 warnings, 1 error and 1 fatal give
            // warningCount 2 and errorCount 2.
            int errorCount = counter.getErrorCount() + counter.getFatalCount();

            if ( errorCount == 0 && warningCount == 0 )
            {
                descriptor.setCompletionState( ResultDescriptor.CompletionState.SUCCESS );
                logMessage(
                    operation,
                    400,
                    RB.getStringResource( "AbstractPromotionRequestProcessor.SuccessfulCompletion.txt",
                                          operation.getLocale() ) );
            }
            else
            {

                if ( warningCount > 0 )
                {
                    descriptor.setWarningCount( warningCount );
                    // When both counts are non-zero, this WARNING state is overwritten by ERROR
                    // below, but both counts stay on the descriptor.
                    descriptor.setCompletionState( ResultDescriptor.CompletionState.WARNING );
                }
                if ( errorCount > 0 )
                {
                    descriptor.setErrorCount( errorCount );
                    descriptor.setCompletionState( ResultDescriptor.CompletionState.ERROR );
                }
                logMessage( operation, 400, Message.format(
                    RB.getStringResource( "AbstractPromotionRequestProcessor.CompletedWithIssues.fmt.txt",
                                          operation.getLocale() ), warningCount, errorCount ) );
            }

        }
        catch ( Exception e )
        {
            // Any failure is only logged, so the descriptor may be left partly filled.
            log.error( RB.getStringResource( "AbstractPromotionRequestProcessor.contentlogerror.ex.txt" ), e );
        }
    }

    @Override
    protected void setTypeStatus( OperationStatus status, Set<Long> objectTypes, OperationStatus.ExecutionState state )
    {
        if ( objectTypes == null || objectTypes.isEmpty() )
        {
            return;
        }
        for ( long objectType : objectTypes )
        {
            status.setStatusForType( objectType, state );
        }
        // Unlike the base version, the status is also persisted. A null or empty type set returns
        // before any DAO write.
        statusDAO.updateStatus( status );
    }

    protected void logMessage( TransportOperation<?> operation, int priority, String text )
    {
        // The public overloads differ only in whether a throwable is passed; both go to the
        // private form with logType 1.
        logMessage( operation, text, 1, priority, null );
    }

    protected void logMessage( TransportOperation<?> operation, int priority, String text, Throwable t )
    {

        logMessage( operation, text, 1, priority, t );
    }

    private void logMessage( TransportOperation<?> operation, String text, int logType, int priority, Throwable t )
    {
        ContentLog log = operation.getContentLog();
        // Messages are dropped when the operation has no log or log id.
        if ( log == null || log.getId() == null )
        {
            return;
        }
        ContentLoggingUtil.logMessage( contentLoggingService, log.getId(), text, priority, null, t );
    }

    private void startExpirationMonitor()
    {

        // calculate the date/time for the timer to start. this will be one
        // monitor period from now.
        Calendar calendar = Calendar.getInstance();
        // The first run is one monitor period from now.
        calendar.add( Calendar.MILLISECOND, MONITOR_WAIT_PERIOD );

        // A daemon timer does not keep the JVM alive.
        expirationTimer = new Timer( "com.ralnoro.svcs.content.lifecycle RequestExpirationMonitor", true );
        expirationTimer.schedule( new RequestExpirationTimerTask(), calendar.getTime(), MONITOR_WAIT_PERIOD );

    }

    private class RequestExpirationTimerTask
        extends TimerTask
    {

        @Override
        public void run()
        {

            // start time is now
            Date currentDate = new Date();

            // LinkedBlockingQueue iterators are weakly consistent, so removing entries during this
            // loop does not throw ConcurrentModificationException.
            for ( OperationStatus status : requestQueue )
            {

                if ( status.getState() == OperationStatus.ExecutionState.COMPLETED )
                {
                    Date completedDate = status.getCompletedDate();
                    // The comparison is strict. A status completed at 10:00 stays at an 11:00
                    // check and is removed at the first run after that.
                    Date adjustedDate = DateUtils.addMilliseconds( completedDate, EXPRIATION_PERIOD );
                    if ( currentDate.compareTo( adjustedDate ) > 0 )
                    {
                        // The status is removed from both the queue and the DAO, so a later lookup
                        // by its id returns null.
                        requestQueue.remove( status );
                        if ( log.isDebugEnabled() )
                        {
                            log.debug( "Removing transport status from queue: " + status.getRequestId() );
                        }
                        statusDAO.deleteStatus( status.getRequestId() );
                    }
                }

            }

            // Holds the same lock as initializeRequest, so starting and stopping do not
            // interleave. Cancelling here stops future runs, and setting null lets the next
            // request start a new timer.
            synchronized ( AbstractPromotionProcessor.this )
            {
                if ( requestQueue.isEmpty() )
                {
                    expirationTimer.cancel();
                    expirationTimer = null;
                }
            }

        }

    }

}
