package com.ralnoro.svcs.backup.server;

import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.common.definitions.BackupException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The backup server of a host, as its launcher (BackupServer, which the backup service runs
 * through the host's deployment agent) starts it: runs one command
 * (<command> -option value ...) and ends with the command's return code (0 for success; the codes
 * of BackupServer.ReturnCode otherwise). The configure command bootstraps the server's workspace;
 * every other command runs in the session that -sessionid names, whose results the command writes
 * to result.properties in its results directory.
 */
public final class BackupServerLauncher {

	private static final Logger logger = LogManager.getLogger(BackupServerLauncher.class);

	private BackupServerLauncher() {
	}

	public static void main(String[] args) {
		System.exit(run(args));
	}

	/**
	 * @return the command's return code
	 */
	static int run(String[] args) {
		try {
			BackupServer server = new DefaultBackupServer();
			Command command = server.getCommandContext().parse(args);
			CommandRequestContext request = CommandRequestContext.getRequestContext(command);
			if (server.isBootStrapping(request)) {
				return server.bootStrap(request);
			}
			return server.getSession(request).execute(command);
		} catch (BackupException e) {
			logger.error(e.getMessage(), e);
			return e.getErrorCode();
		} catch (RuntimeException e) {
			logger.error(e.getMessage(), e);
			return BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR.getErrorCode();
		}
	}
}
