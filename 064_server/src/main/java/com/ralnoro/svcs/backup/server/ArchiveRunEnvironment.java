package com.ralnoro.svcs.backup.server;

/**
 * The environment of an archive command: the backup's vault directory and whether checksums are
 * made and checked.
 */
public interface ArchiveRunEnvironment extends DefaultCommandEnvironment {

	String getSourcePath();

	boolean calculateChecksum();
}
