package com.ralnoro.svcs.jobexecution.client;

/**
 * This class represents the status of a Job's task.
 * 
 * <p>
 * The following information is available for a task.
 * <ul>
 * <li>The task ID and name.</li>
 * <li>The task execution state.</li>
 * <li>The task completion code.</li>
 * <li>The exception that caused the task to fail, if any.</li>
 * </ul>
 * </p>
 * 
 */
public class TaskStatus extends ExecutionStatus {

    /**
     * The Serial version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The task's completion code.
     */
    private CompletionCode _completionCode;

    /**
     * The exception that caused this task to fail; {@code null} if the task did
     * not fail or this information has not been stored.
     */
    private Exception _exception;

    /**
     * Constructs the status of a task identified by its ID and name.
     * 
     * <p>
     * The task status is initialized to a {@link ExecutionState submitted}
     * execution state with {@link CompletionCode
     * completion code}{@code unavailable}.
     * </p>
     * 
     * @param taskID
     *            The task ID.
     * @param taskName
     *            The task name.
     */
    public TaskStatus(final String taskID, final String taskName) {
        // A new task starts as SUBMITTED with an UNAVAILABLE completion code, and with a null
        // exception until one is set.
        this(taskID, taskName, ExecutionState.SUBMITTED,
                CompletionCode.UNAVAILABLE);
    }

    /**
     * Constructs the status of a task identified by its ID and name, and
     * initialized with the specified execution state and completion code.
     * 
     * @param taskID
     *            The task ID.
     * @param taskName
     *            The task name.
     * @param executionState
     *            The task's execution state.
     * @param completionCode
     *            The task's completion code.
     */
    public TaskStatus(final String taskID, final String taskName,
            final ExecutionState executionState,
            final CompletionCode completionCode) {
        super(taskID, taskName, executionState);
        // setCompletionCode is final, so calling it from the constructor cannot reach a subclass
        // override before that subclass is initialized.
        setCompletionCode(completionCode);
    }

    /**
     * Gets the task's completion code.
     * 
     * @return The task's completion code.
     */
    public CompletionCode getCompletionCode() {
        return _completionCode;
    }

    /**
     * Sets the task's completion code.
     * 
     * @param completionCode
     *            The task's completion code.
     */
    public final void setCompletionCode(final CompletionCode completionCode) {
        _completionCode = completionCode;
    }

    /**
     * Gets the exception that caused this task to fail.
     * 
     * @return The exception that caused this task to fail; may be
     *         <code>null</code>.
     */
    public Exception getException() {
        return _exception;
    }

    /**
     * Sets the exception that caused this task to fail.
     * 
     * @param exception
     *            The exception that caused this task to fail; may be
     *            <code>null</code> if the task did not fail.
     */
    public void setException(final Exception exception) {
        _exception = exception;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // The platform line separator is used, so the text differs between Windows and Unix;
        // completion code and exception each go on their own line after the ExecutionStatus text.
        final String lineSeparator = System.getProperty("line.separator");
        // 512 is only the initial capacity; longer text grows the builder.
        final StringBuilder stringBuilder = new StringBuilder(512);
        stringBuilder.append(super.toString());
        stringBuilder.append(lineSeparator);
        stringBuilder.append("[completionCode=");
        stringBuilder.append(_completionCode);
        stringBuilder.append(']');
        stringBuilder.append(lineSeparator);
        stringBuilder.append("[exception=");
        // A null exception prints as "null"; otherwise the exception's own toString is used.
        stringBuilder.append(_exception);
        stringBuilder.append(']');
        return stringBuilder.toString();
    }

}
