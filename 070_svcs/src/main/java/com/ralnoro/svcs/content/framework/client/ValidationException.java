package com.ralnoro.svcs.content.framework.client;

/**
 * The object failed validation.
 */
public class ValidationException extends ContentException
{
	private static final long serialVersionUID = 1L;

	private ValidationError validationError;

	public ValidationException(final String msg)
	{
		super(msg);
	}

	public ValidationException(final Throwable cause)
	{
		super(cause);
	}

	/**
	 * @param msg the message
	 * @param obj the value that failed validation, kept in the validation error
	 * @param cause the cause, or null
	 */
	public ValidationException(final String msg, final String obj, final Throwable cause)
	{
		super(msg, cause);
		this.validationError = new ValidationError(msg, obj);
	}

	public ValidationError getValidationError()
	{
		return validationError;
	}
}
