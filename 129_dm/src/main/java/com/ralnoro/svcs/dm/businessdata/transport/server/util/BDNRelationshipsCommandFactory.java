package com.ralnoro.svcs.dm.businessdata.transport.server.util;

/**
 * Factory for creating commands
 *
 */
public abstract class BDNRelationshipsCommandFactory {

	/**
	 * Creates the command that posts term and tag relationships.
	 * @return a new post relationships command
	 */
	public abstract PostRelationshipsCommand createPostCommand();
}
