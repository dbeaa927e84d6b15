package com.ralnoro.svcs.backup.server.handler;

import com.ralnoro.contentserver.core.JCRCopyRepository;
import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.server.BackupServer;
import com.ralnoro.svcs.backup.server.BackupSession;
import com.ralnoro.svcs.backup.server.CommandHandler;
import com.ralnoro.svcs.backup.server.DefaultCommandEnvironment;
import com.ralnoro.util.SasPasswordString;

import java.io.File;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The post-recovery step of a host (postrecover). On the host of the content server (-scspresent),
 * once the recovery succeeded (-recoverysuccessful), it copies the repository that the recovery put
 * in the content server's repository directory (-scsroot, -defaultrepos) into the content server,
 * as the configure command's JCRCopyRepository script does: JCRCopyRepository with the account of
 * the repository's store (-pguser, -pgpw). Elsewhere there is nothing to do.
 */
public class PostRecoverHandler implements CommandHandler<DefaultCommandEnvironment> {
	Logger logger = LogManager.getLogger(PostRecoverHandler.class);

	@Override
	public int execute(DefaultCommandEnvironment environment, BackupSession session) throws BackupException {
		Command command = environment.getCommand();
		if (!command.hasParameter("scspresent") || !command.hasParameter("recoverysuccessful")) {
			return 0;
		}
		String repository = command.getParameter("defaultrepos");
		try {
			System.setProperty("scs.jndi.user", command.getParameter("pguser"));
			System.setProperty("scs.jndi.pwd", SasPasswordString.decode(command.getParameter("pgpw")));
			JCRCopyRepository.main(new String[] { new File(command.getParameter("scsroot"), repository).getPath(), repository });
		} catch (Exception e) {
			throw new BackupException(e, BackupServer.ReturnCode.COMMAND_TOOL_ERROR_SCS.getErrorCode());
		}
		logger.info("Content server repository " + repository + " copied into the content server");
		return 0;
	}
}
