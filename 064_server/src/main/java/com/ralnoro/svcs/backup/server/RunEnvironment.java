package com.ralnoro.svcs.backup.server;

import com.ralnoro.svcs.backup.client.Command;

/**
 * What a command handler runs in: at least the command itself. The environment preparator of the
 * command (commandContext.xml) makes it.
 */
public interface RunEnvironment {

	Command getCommand();
}
