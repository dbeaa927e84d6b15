/*
 * Per-call state that parseDate reads and updates to remember the detected date format.
 */
package com.ralnoro.datamanagement.mapreduce.util;

import java.text.DateFormat;

public class ParseDateArgs {
	public DateFormat suggestedFormat = null;
	public String defaultFormat = null;
	public int subTrack = 0;
}
