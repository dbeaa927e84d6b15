/*
 * A checked exception that carries an EntryTypeMismatchException object as a plain field, kept
 * apart from the standard cause chain. The typed entry getters of the result package interfaces
 * declare it in their throws clauses.
 */
package com.ralnoro.svcs.resultpackage.client;

import com.ralnoro.svcs.resultpackage.client.types.EntryTypeMismatchException;

/**
 * An exception holder exception for com.ralnoro.svcs.resultpackage.client.types.EntryTypeMismatchException
 */
public class EntryTypeMismatchExceptionHolder extends java.lang.Exception
{
	private static final long serialVersionUID = 1L;
	/**
	 * Stays null when the no-argument or Throwable-only constructor is used, unless the setter is
	 * called later.
	 */
	private EntryTypeMismatchException entryTypeMismatchException;

	public EntryTypeMismatchExceptionHolder() {
		super();
	}

	public EntryTypeMismatchExceptionHolder(Throwable cause) {
		super(cause);
	}

	/**
	 * Delegates with a null cause, so getCause() returns null and only the carried object
	 * describes the failure.
	 */
	public EntryTypeMismatchExceptionHolder(EntryTypeMismatchException entryTypeMismatchException) {
		this(entryTypeMismatchException, null);
	}

	/**
	 * The carried object is stored as a field and is not the cause.
	 */
	public EntryTypeMismatchExceptionHolder(EntryTypeMismatchException entryTypeMismatchException, Throwable cause) {
		super(cause);
		this.entryTypeMismatchException = entryTypeMismatchException;
	}

	public EntryTypeMismatchException getEntryTypeMismatchException() {
		return entryTypeMismatchException;
	}

	public void setEntryTypeMismatchException(EntryTypeMismatchException entryTypeMismatchException) {
		this.entryTypeMismatchException = entryTypeMismatchException;
	}
}
