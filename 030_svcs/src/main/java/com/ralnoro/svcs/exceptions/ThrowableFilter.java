package com.ralnoro.svcs.exceptions;

/**
 * Decides whether a Throwable is accepted by a filter.
 */
public interface ThrowableFilter
{
	/**
	 * @param t the throwable to check.
	 * @return true if the throwable is accepted.
	 */
	boolean accept(Throwable t);
}
