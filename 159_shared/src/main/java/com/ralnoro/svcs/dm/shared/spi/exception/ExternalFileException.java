package com.ralnoro.svcs.dm.shared.spi.exception;

import com.ralnoro.dm.services.common.exception.util.AbstractLocalizableException;

import java.util.Arrays;
import java.util.List;

/**
 * Localizable error for external file access. The constants below are the error codes that callers
 * pass in.
 */
public class ExternalFileException extends AbstractLocalizableException {

	/**
	 * Kept fixed so that serialized instances stay readable while the class shape stays
	 * compatible.
	 */
	private static final long serialVersionUID = 350230265944266982L;

	/**
	 * CSVParserUtil raises READ_INTO_FIELDS_BAD_DELIM, READ_INTO_FIELDS_FAILED and
	 * FILE_CLOSE_ERROR, and each of them passes an empty string as the first parameter.
	 */
	public static final String APPEND_FAILED = "APPEND_FAILED";
	public static final String READ_INTO_FIELDS_FAILED = "READ_INTO_FIELDS_FAILED";
	public static final String FILE_NOT_FOUND = "FILE_NOT_FOUND";
	public static final String DIRECTORY_NOT_FOUND = "DIRECTORY_NOT_FOUND";
	public static final String DELETE_DIR_FAILED = "DELETE_DIR_FAILED";
	public static final String DELETE_FILE_FAILED = "DELETE_FILE_FAILED";
	public static final String READ_INTO_FIELDS_BAD_DELIM = "READ_INTO_FIELDS_BAD_DELIM";
	public static final String READ_FILE_FAILED = "READ_FILE_FAILED";
	public static final String WRITE_FILE_FAILED = "WRITE_FILE_FAILED";
	public static final String FILE_CLOSE_ERROR = "FILE_CLOSE_ERROR";
	public static final String JSON_PARSE_FAILED = "JSON_PARSE_FAILED";

	/** no arg constructor */
	public ExternalFileException() {
		super();
	}

	/**
	 *
	 * @param sDebugMessage - this is a debug-oriented message
	 * @param e - root cause Throwable
	 * @param sErrorCode - set a specific error code for this specific exception
	 * @param lAddParameters - add a list a parameters to associate with this
	 *        error
	 */
	public ExternalFileException(String sDebugMessage, Throwable e,
			String sErrorCode, List<String> lAddParameters) {
		super(sDebugMessage, e, sErrorCode, lAddParameters);
	}

	/**
	 *
	 * @param sDebugMessage - this is a debug-oriented message
	 * @param e - root cause Throwable
	 * @param sExECode - set a specific error code for this specific
	 *        exception
	 * @param sParams - add list of parameters to associate with this error
	 */
	public ExternalFileException(String sDebugMessage, Throwable e,
			String sExECode, String... sParams) {
		// The varargs are wrapped in a fixed-size list. Passing no varargs gives an empty list,
		// not null.
		super(sDebugMessage, e, sExECode, Arrays.asList(sParams));
	}

	/**
	 *
	 * @param sDebugMessage - this is a debug-oriented message
	 * @param e - root cause Throwable
	 * @param sExECode - set a specific error code for this specific
	 *        exception
	 */
	public ExternalFileException(String sDebugMessage, Throwable e,
			String sExECode) {
		super(sDebugMessage, e, sExECode);
	}

	/**
	 *
	 * @param sDebugMessage - this is a debug-oriented message
	 * @param e - root cause Throwable
	 */
	public ExternalFileException(String sDebugMessage, Throwable e) {
		super(sDebugMessage, e);
	}

	/**
	 *
	 * @param sDebugMessage - this is a debug-oriented message
	 */
	public ExternalFileException(String sDebugMessage) {
		super(sDebugMessage);
	}

	/**
	 *
	 * @param e - root cause throwable
	 */
	public ExternalFileException(Throwable e) {
		super(e);
	}

}
