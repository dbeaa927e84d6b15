package com.ralnoro.svcs.backup.client;

/**
 * What a backup holds of one host (BackupContentDetails lists them).
 */
public class BackupHostDetails {
}
