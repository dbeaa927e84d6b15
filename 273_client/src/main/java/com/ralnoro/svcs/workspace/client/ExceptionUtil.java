package com.ralnoro.svcs.workspace.client;

/**
 * Utility class for introspecting exceptions.
 */
public final class ExceptionUtil {

	/**
	 * The InvalidPassword class is compared only by its name, so the check never needs that class
	 * to be loaded.
	 */
	private final static String _invalidPasswordClassName;
	static {
		_invalidPasswordClassName = "com.ralnoro.iom.SAS.InvalidPassword";
	}

	private final static String _invalidPasswordHelperClassName;
	static {
		_invalidPasswordHelperClassName = "com.ralnoro.iom.SAS.InvalidPasswordHelper";
	}

	/**
	 * Constructs a <code>ExceptionUtil</code>.
	 */
	private ExceptionUtil() {
	}

	/**
	 * Tells whether the specified exception <code>ex</code> has a
	 * (recursive) cause with exact class name given by
	 * <code>causeClassName</code>.
	 *
	 * @param ex
	 *            the exception to introspect
	 * @param causeClassName
	 *            the name of the cause class
	 * @return true, if a (recursive) cause is found whose class name matches
	 *         <code>causeClassName</code>;
	 *         otherwise, false
	 */
	public static boolean hasCause(final Throwable ex,
			String causeClassName) {
		// Matching starts at the cause of ex, so the class of ex itself is never compared. A null
		// ex throws NullPointerException. The method recurses once for each link in the cause
		// chain.
		Throwable cause = ex.getCause();
		if (cause != null) {
			// does the cause class name match?
			if (cause.getClass().getName().equals(causeClassName)) {
				return true;
			}
			// no, recurse to get the cause's cause
			boolean result = hasCause(cause, causeClassName);
			return result;
		}
		return false;
	}

	/**
	 * Tells whether the specified <code>ex</code> has a stack trace
	 * element with a class name that matches <code>stackTraceElementClassName</code>.
	 * 
	 * @param ex
	 *            the exception to introspect
	 * @param stackTraceElementClassName
	 *            the exact name of the stack trace element class
	 * 
	 * @return true, if <code>ex</code> has a stack trace element whose
	 *         class name matches <code>stackTraceElementClassName</code>;
	 *         otherwise false
	 */
	public static boolean hasStackTraceElement(final Throwable ex,
			final String stackTraceElementClassName) {
		// Only the stack trace of ex is scanned, not the traces of its causes. An empty trace
		// yields false.
		StackTraceElement[] steArr = ex.getStackTrace();
		for (StackTraceElement ste : steArr) {
			String steClassName = ste.getClassName();
			// A null class name throws NullPointerException only when the trace has at least one
			// element.
			if (stackTraceElementClassName.equals(steClassName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Tells whether the specified <code>ex</code> was caused by a client
	 * sending an invalid password.
	 * <p>
	 * <b>NOTE:</b> This method introspects the provided exception
	 * <code>ex</code> to try and guess if it was likely thrown because the
	 * client sent an invalid password:
	 * <ol>
	 * <li>It checks for causal exception whose class name is exactly equal
	 * to <code>com.ralnoro.iom.SAS.InvalidPassword</code></li>
	 * <li>It checks for the presence of a stack trace element with class
	 * name equal to <code>com.ralnoro.iom.SAS.InvalidPasswordHelper</code></li>
	 * </ol>
	 * </p>
	 * If one or more of the above checks pass, this method assumes the
	 * exception was caused by an invalid password, and returns <code>true</code>.
	 * 
	 * @param ex
	 *            the exception to introspect, must not be null
	 * 
	 * @return true, if the exception likely happened because the client
	 *         sent an invalid password; otherwise, false
	 */
	public static boolean causedByInvalidPassword(
			final GeneralServiceExceptionHolder ex) {
		// does the exception have an InvalidPassword cause...?
		if (hasCause(ex, _invalidPasswordClassName)) {
			// The cause chain is tried before the stack trace, and either match alone is enough to
			// return true.
			return true;
		}
		// if not, does the exception have a stack element of
		// InvalidPasswordHelper class name...?
		if (hasStackTraceElement(ex,
				_invalidPasswordHelperClassName)) {
			return true;
		}
		return false;
	}
}
