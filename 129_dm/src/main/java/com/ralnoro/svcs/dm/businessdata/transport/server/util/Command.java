package com.ralnoro.svcs.dm.businessdata.transport.server.util;

/**
 * 
 * Interface for commands
 *
 */
public interface Command {
	 /**
	  * Performs the whole action with no arguments, so all state must be set beforehand.
	  */
	 void execute();
}
