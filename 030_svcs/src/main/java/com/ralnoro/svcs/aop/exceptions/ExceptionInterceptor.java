package com.ralnoro.svcs.aop.exceptions;

import com.ralnoro.svcs.exceptions.NestedExceptionMutator;
import com.ralnoro.svcs.exceptions.ThrowableMutator;

import org.springframework.aop.ThrowsAdvice;

/**
 * Throws advice that mutates every exception thrown from an advised method
 * into the exception produced by the configured ThrowableMutator.
 */
public class ExceptionInterceptor implements ThrowsAdvice
{

	/**
	 * Default mutator, used until setExceptionFactory supplies another.
	 */
	ThrowableMutator exceptionFactory = new NestedExceptionMutator();

	/**
	 * Set the factory that will be used to mutate the currently thrown exception.
	 * @param factory the factory to use.
	 */
	public void setExceptionFactory(final ThrowableMutator factory) {
		exceptionFactory = factory;
	}

	/**
	 * Called after an advised method throws; rethrows the mutated exception.
	 *
	 * @param t the exception thrown by the advised method.
	 * @throws Throwable the exception mutated from the thrown one.
	 */
	public void afterThrowing(final Throwable t) throws Throwable
	{
		// Spring invokes this for any Throwable because the parameter type is Throwable; throwing
		// the mutated result replaces the original for the caller, and a null result raises
		// NullPointerException instead.
		throw exceptionFactory.mutate(t);
	}

}
