package com.ralnoro.svcs.exceptions;

/**
 * Replaces each exception of a cause chain that the filter accepts with a MutatedException that
 * carries its class name and messages, so that callers need none of the thrown classes. Exceptions
 * that the filter does not accept are kept as they are, with their causes.
 */
public class NestedExceptionMutator implements ThrowableMutator
{
	private ThrowableFilter filter = new ThrowablePatternFilter();

	/**
	 * Set the filter that selects the exceptions to replace.
	 * @param filter the filter to use.
	 */
	public void setFilter(final ThrowableFilter filter)
	{
		this.filter = filter;
	}

	@Override
	public Throwable mutate(final Throwable t)
	{
		if (null == t || !filter.accept(t))
		{
			return t;
		}
		Throwable cause = t.getCause() == t ? null : t.getCause();
		MutatedException mutated = new MutatedException(t.getMessage(), mutate(cause));
		mutated.sourceClassName = t.getClass().getName();
		mutated.sourceSimpleClassName = t.getClass().getSimpleName();
		mutated.sourceMessage = t.getMessage();
		mutated.sourceLocalizedMessage = t.getLocalizedMessage();
		mutated.setStackTrace(t.getStackTrace());
		return mutated;
	}
}
