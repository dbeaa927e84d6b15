package com.ralnoro.svcs.dm.fsadmin.client.util;

import java.util.ArrayList;
import java.util.List;

public class ParseUtils {

	private ParseUtils() {
	}

	/**
	 * This routine looks for parts of a string that are enclosed in double
	 * quotes and returns those items.
	 * <p>
	 * The format "This" "is a test" would return two elements, "This" and
	 * "is a test"
	 * <p>
	 */
	public static List<String> extractDoubleQuotedElements(String toParse) {
		return extractDoubleCharDelimitedElements(toParse, '"');
	}

    /**
     * This routine looks for parts of a string that are enclosed in single
     * quotes and returns those items.
     * <p>
     * The format 'This' 'is a test' would return two elements, 'This'
     * and 'is a test'
     * <p>
     */
    public static List<String> extractSingleQuotedElements(String toParse) {
        return extractDoubleCharDelimitedElements(toParse, '\'');
    }


	/**
	 * Collects the text between each pair of delimiters and skips everything outside a pair.
	 * Inside a pair, two delimiters in a row stand for one literal delimiter, so "a""b" yields
	 * a"b. An element still open at the end is dropped. Null input gives an empty list.
	 */
	public static List<String> extractDoubleCharDelimitedElements(String toParse, char delimiter) {
		ArrayList<String> retval = new ArrayList<String>();
		if (toParse != null) {
			boolean inClause=false;
			StringBuffer sb = new StringBuffer();
			for (int i=0;i<toParse.length();i++) {
				char c = toParse.charAt(i);
				if (c == delimiter) {
					if (!inClause) {
						inClause=true;
						continue;
					} else {
						// If we are last character, then the element ends here
						if ((i+1)>=toParse.length()) {
							inClause=false;
							retval.add(sb.toString());
							sb = new StringBuffer();
							continue;
						} else { // Look for doubled delimiter or not
							char next = toParse.charAt(i+1);
							if (next == delimiter) { // A doubled delimiter is one literal character of the element
								// Step past the second delimiter; c still holds the first one,
								// which is appended below as the literal character.
								i++;
							} else {
								inClause=false;
								retval.add(sb.toString());
								sb = new StringBuffer();
								continue;
							}
						}
					}
				}
				if (inClause) {
					sb.append(c);
				}
			}
		}
		return retval;
	}

}
