package com.ralnoro.svcs.exceptions;

/**
 * Turns a thrown exception into the one that is thrown in its place.
 */
public interface ThrowableMutator
{
	/**
	 * @param t the exception that was thrown.
	 * @return the exception to throw instead; t itself where it needs no change.
	 */
	Throwable mutate(Throwable t);
}
