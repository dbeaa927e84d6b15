/*
 * Declaration order sets how Messages sorts groups: ERROR, WARNING, INFO.
 */
package com.ralnoro.svcs.logon.webapp.ui;

public enum MessageLevel {
	ERROR,
	WARNING,
	INFO;
}
