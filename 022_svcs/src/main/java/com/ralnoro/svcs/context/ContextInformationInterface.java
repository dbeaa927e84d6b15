package com.ralnoro.svcs.context;

/**
 * One kind of context information of the current thread, kept under a key, that
 * {@link ContextInformation} takes as a whole and hands on.
 */
interface ContextInformationInterface {

	String getKey();

	Object getContextInformation();

	void setContextInformation(Object o);

	void clearContextInformation();
}
