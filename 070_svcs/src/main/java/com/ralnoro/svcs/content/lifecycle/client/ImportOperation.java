package com.ralnoro.svcs.content.lifecycle.client;

/**
 * The import of a package's objects into a target folder.
 */
public class ImportOperation extends TargetTransportOperation<ImportNode>
{
	private static final long serialVersionUID = 1L;
}
