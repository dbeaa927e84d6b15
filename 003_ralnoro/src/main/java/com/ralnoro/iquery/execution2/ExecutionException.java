package com.ralnoro.iquery.execution2;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.codepolicy.SubjectToChange;
import com.ralnoro.iquery.dataservices.DataServicesException;
import com.ralnoro.iquery.util.impl.MessageFormatter;

/**
 * This class represents an Exception from query execution.
 *
 */
@SASScope("ALL")
@SubjectToChange
public class ExecutionException extends DataServicesException
{
    /**
     * Fixed so the serialized form keeps its identity across recompiles.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Create an ExecutionException with a String reason message.
     * 
     * @param message reason for exception
     */
    @SASScope
    public ExecutionException(String message)
    {
        super(message);
    }

    /**
     * Create an ExecutionException with a String reason message and a reason
     * code.
     * 
     * @param message
     * @param reasonCode
     */
    @SASScope
    public ExecutionException(String message, int reasonCode)
    {
        // The reason code is passed to DataServicesException along with the message.
        super(message, reasonCode);
    }

    /**
     * Create an ExecutionException with an Exception cause and a String reason
     * message.
     * 
     * @param cause
     * @param message
     */
    @SASScope
    public ExecutionException(Exception cause, String message)
    {
        // Cause comes first here, while the MessageFormatter constructor takes the cause second.
        // Keep the argument order straight.
        super(cause, message);
    }

    /**
     * Create an ExecutionException with a MessageFormatter and an exception to
     * use as the cause. See the MessageFormatter documentation for information
     * regarding getting localizable Strings using this class.
     * 
     * @param message MessageFormatter for this message
     * @param cause Exception represented
     */
    @SASScope
    public ExecutionException(MessageFormatter message, Exception cause)
    {
        // The message is localizable through the MessageFormatter, and the cause is kept as the
        // exception cause.
        super(message, cause);
    }

    /**
     * Create an ExecutionException with a message formatter.
     * 
     * @param message MessageFormatter representing this message
     */
    @SASScope
    public ExecutionException(MessageFormatter message)
    {
        super(message);
    }
}
