/*
 * Static string helpers for building XML text: a blank test that treats null and whitespace-only
 * input the same, and CDATA wrapping that relies on it.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.util;

public class XMLUtil {
	/**
	 * Empty Constructor (private)
	 */
	private XMLUtil() {
		// Do nothing
	}

	public static boolean isEmptyString(String s) {
		if (s == null || s.trim().length() == 0) {
			return true;
		} else {
			return false;
		}
	}

	public static String encloseWithCDATA(String s) {
		// Blank input is returned as given, so null stays null and whitespace-only text is never
		// wrapped.
		if (!isEmptyString(s)) {
			StringBuilder sb = new StringBuilder();
			sb.append("<![CDATA[");
			sb.append(s);
			sb.append("]]>");
			s = sb.toString();
		}
		return s;
	}
}
