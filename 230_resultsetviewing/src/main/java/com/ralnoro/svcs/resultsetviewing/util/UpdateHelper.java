package com.ralnoro.svcs.resultsetviewing.util;

import com.ralnoro.svcs.resultsetviewing.types.WarningListType;
import com.ralnoro.svcs.resultsetviewing.types.WarningType;

import java.util.Collections;
import java.util.List;

/**
 * Describes constants and utility methods for processing updates returned
 * in a warnings list.
 */
public class UpdateHelper {
	
	/** The tag start of an update result warning. */
	public static final String TAG = "update result";
	/** The primary tag delimiter. */
	public static final String DELIM = ": ";
	
	/** Creates a warning message representing update status */
	public static String createUpdateWarningMessage(String update, int index, int result) {
		// For example, ("UPDATE t", 2, 1) gives "update result: 2: 1: UPDATE t". The update text
		// itself may contain ": ".
		return TAG + DELIM + index + DELIM + result + DELIM + update;
	}
	
	/*
	 * Finds update warning messages in the warnings list, and attempts
	 * to match them to the given updates.  
	 * 
	 * @return the updates' results. If an update result can not be found, 0 will be returned for it.
	 */
	public static int[] getUpdateResultsFromWarnings(List<String> updates, WarningListType warnings) {
		// updates must not be null. Null warnings are treated as an empty list, so every result
		// stays 0.
		final int updateLstL = updates.size();
		final int[] resultArr = new int[updateLstL];
		
		List<WarningType> warningLst = null;
		if (warnings != null) {
			warningLst = warnings.getWarnings();
		}
		else {
			warningLst = Collections.emptyList();
		}

		for (int i=0;i<updateLstL;i++) {
			final String update = updates.get(i);
			for (WarningType warning : warningLst) {
				final String message = warning.getWarningMessage();
				if (message == null) {
					// not an update result message
					continue;
				}
				// The limit of 4 keeps any ": " inside the update text together in the last piece.
				final String[] messageArr = message.split(DELIM, 4);
				// Both the index and the text must match. If several warnings match, the last
				// parsable one wins.
				if (messageArr.length == 4 && TAG.equals(messageArr[0]) && parseIndex(messageArr[1]) == i && update.equals(messageArr[3])) {
		    		try { 
		    			// A result that cannot be parsed leaves the earlier value, which defaults
		    			// to 0.
		    			resultArr[i] = Integer.parseInt(messageArr[2]); 
		    		} catch (NumberFormatException nfe) { }
				}
			}
		}
		return resultArr;
	}
	
	/** Creates a warning message representing an array of update result values. */
	public static String createUpdateResultsMessage(int[] results) {
		// Initial capacity allows 10 characters per result. For 3 results this is 13 + (2 + 10) *
		// 3 = 49, and the buffer grows if more is needed.
		final int msgBufL = TAG.length() + (DELIM.length() + 10)*results.length;
		final StringBuffer msgBuf = new StringBuffer(msgBufL);
		msgBuf.append(TAG);
		for (int i = 0; i<results.length; i++) {
			msgBuf.append(DELIM);
			msgBuf.append(results[i]);
		}
		return msgBuf.toString();	
	}
	
	/** Parses an update results message as created by {@link #createUpdateResultsMessage}, and returns int array of results, or null
	 * if message is of the wrong format. */
	public static int[] parseUpdateResultsMessage(final String message) {
		
		if (message == null) { return null; }
		
		// "update result: 1: 0" gives [1, 0]. An empty array is encoded as the bare tag, which
		// yields one piece and so parses back as null.
		final String[] messageArr = message.split(DELIM);
		if (messageArr.length == 1 || !TAG.equals(messageArr[0])) {
			return null;
		}
		
		final int[] resultArr = new int[messageArr.length - 1];
		for (int i = 1; i < messageArr.length; i++) {
			try { 
	    		resultArr[i - 1] = Integer.parseInt(messageArr[i]); 
	    	}
			catch (NumberFormatException nfe) { 
				return null;
			}
		}
		return resultArr;
	}
	
	/** Parses an int from the string. Returns -1 if it can not be parseable as an int. */
	private static int parseIndex(final String msg) {
		// -1 never equals a loop index, so a warning with a malformed index is ignored.
		try { return Integer.parseInt(msg); }
		catch (NumberFormatException nfe) { return -1; }
	}
}
