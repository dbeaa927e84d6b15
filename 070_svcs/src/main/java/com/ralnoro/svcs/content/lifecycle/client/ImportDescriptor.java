package com.ralnoro.svcs.content.lifecycle.client;

/**
 * The outcome of an import.
 */
public class ImportDescriptor extends ResultDescriptor
{
	private static final long serialVersionUID = 1L;
}
