package com.ralnoro.svcs.backup.server.handler;

import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.server.BackupRunEnvironment;
import com.ralnoro.svcs.backup.server.BackupServer;
import com.ralnoro.svcs.backup.server.BackupSession;
import com.ralnoro.svcs.backup.server.CommandPostProcessor;
import com.ralnoro.svcs.backup.server.util.BackupServerUtil;

import java.io.File;
import java.util.Properties;

/**
 * After the backup of a source of files (directories), reports each entry that the backup wrote to
 * its target path as <source>.name.<i>, <source>.substatus.<i> (0) and <source>.size.<i> in the
 * command's result properties, numbered from 1, as the service reads them.
 */
public abstract class PhysicalDataBackupPostProcessor implements CommandPostProcessor<BackupRunEnvironment> {

	@Override
	public void doPostProcess(BackupRunEnvironment environment, BackupSession session) throws BackupException {
		Command command = environment.getCommand();
		String source = command.getParameter(command.getHandlerdefiningparam());
		File[] entries = new File(environment.getTargetPath()).listFiles();
		if (entries == null || entries.length == 0) {
			return;
		}
		try {
			Properties properties = session.getSessionData("result.properties", Properties.class);
			if (properties == null) {
				properties = new Properties();
				session.putSessionData("result.properties", properties);
			}
			int index = 1;
			for (File entry : entries) {
				properties.setProperty(source + ".name." + index, entry.getName());
				properties.setProperty(source + ".substatus." + index, String.valueOf(BackupServer.ReturnCode.OK.getErrorCode()));
				properties.setProperty(source + ".size." + index,
						String.valueOf(entry.isDirectory() ? BackupServerUtil.getDirectorySize(entry) : entry.length()));
				index++;
			}
		} catch (RuntimeException e) {
			throw new BackupException(e, BackupServer.ReturnCode.COMMAND_POST_PROCESS_ERROR.getErrorCode());
		}
	}
}
