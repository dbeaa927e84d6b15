/*
 * Computes a checksum over a backup directory by running an ANT project loaded from the classpath
 * resource checksum.xml, passing the directory as backup.root and reading the result from the
 * backup.checksum property. Before each calculation, and again after each validation, .MD5 files
 * anywhere under the directory are deleted, so files left by an earlier run do not carry over into
 * the next one. validate compares a freshly calculated checksum with a stored one.
 */
package com.ralnoro.svcs.backup.server.handler;

import com.ralnoro.svcs.backup.server.util.AntProjectRunner;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.apache.tools.ant.Project;

/**
 * Calculates and validates the checksum of the backup content using an ANT project.
 */

public class ArchiveValidationManager {

	private File backupVault;
	private Logger logger = Logger.getLogger(ArchiveValidationManager.class);
	private static ArchiveValidationManager manager;

	private ArchiveValidationManager(File backupVault) {
		logger.debug("Initilizing ArchivevalidationManager for : " + backupVault.getPath());
		this.backupVault = backupVault;
	}

	/**
	 * Reuses the static manager only when it exists and points at an equal File; otherwise returns
	 * a new manager, which is not stored.
	 */
	public static ArchiveValidationManager getInstance(File backupVault) {
		if ((manager != null) && (manager.backupVault.equals(backupVault))) {
			return manager;
		}

		return new ArchiveValidationManager(backupVault);
	}

	public String checkSum() throws Exception {
		String checkSum = null;
		removeMD5Files(this.backupVault);

		String antFile = createANTProject();
		logger.debug("Checksum calculation project");
		logger.debug(antFile);

		Properties p = new Properties();
		p.setProperty("backup.root", this.backupVault.getAbsolutePath());

		Project project = new AntProjectRunner(antFile).properties(p).run();

		checkSum = project.getProperty("backup.checksum");

		return checkSum;
	}

	public boolean validate(String checkSum) throws Exception {
		boolean validBackup = false;

		// A null stored checksum yields false without touching the files.
		if (checkSum != null) {
			removeMD5Files(this.backupVault);

			String calculatedCheckSum = checkSum();

			validBackup = calculatedCheckSum.equals(checkSum);
			removeMD5Files(this.backupVault);
		}

		return validBackup;

	}

	private void removeMD5Files(File backupRoot) {
		File[] children = backupRoot.listFiles();
		// listFiles returns null when the path is not a readable directory, which ends this branch
		// of the recursion.
		if (children == null) {
			return;
		}

		for (File child : children) {
			if (child.isDirectory()) {
				removeMD5Files(child);
			} else if (child.getName().endsWith(".MD5")) {
				if (!child.delete()) {
					logger.debug("Unable to delete file " + child.getPath());
				}
			}
		}
	}

	private String createANTProject() throws IOException {

		InputStream stream = this.getClass().getClassLoader().getResourceAsStream("com/ralnoro/svcs/backup/server/handler/checksum.xml");
		try {
			return IOUtils.toString(stream);
		} finally {
			IOUtils.closeQuietly(stream);
		}

	}
}
