package com.ralnoro.svcs.dm.businessdata.report.server.model;

/**
 * Utility class for names common to multiple elements of the template processing.
 * <p>
 * These variables do not identify variable names in the freemarker template language, but are names used by the
 * business data rest API client model.
 */
public class Names {

	/**
	 * Constants for rendering styles common to the business data rest API.
	 */
	public final static class Renderers {
		/**
		 * These mixed-case values are the only non-"Unknown" results of convertFromUppercase, so
		 * callers compare against these constants.
		 */
		public final static String SINGLE_SELECT_LIST = "singleSelectList";
		public final static String MULTI_SELECT_LIST = "multiSelectList";
		public final static String SINGLE_LINE_TEXT = "singleLineText";
		public final static String MULTI_LINE_TEXT = "multiLineText";
		public final static String BOOLEAN = "boolean";
		public final static String RICH_TEXT = "richText";
		public final static String URL = "url";
		public final static String DATE = "date";

		// private constructor to prevent instantiation of this class.
		private Renderers() {
		}

		/**
		 * Utility method for converting the rendering style constants provided in the business data rest API client
		 * into mixed-case versions defined in this class.
		 * <p>
		 * The case conversion process is not strict and allows for case agnostic matching of the convertible types.
		 * 
		 * @param renderer
		 *            The non-mixed-case version of the renderer type.
		 * @return Gets the mixed-case version of the renderer type.
		 */
		public static String convertFromUppercase(String renderer) {
			// Matching ignores case, so "SINGLESELECTLIST" and "singleselectlist" both give
			// "singleSelectList". The rich text branch compares against a lower-case literal,
			// which matches the same inputs as RICH_TEXT. A null renderer matches no branch.
			if (SINGLE_SELECT_LIST.equalsIgnoreCase(renderer))
				return SINGLE_SELECT_LIST;
			else if (MULTI_SELECT_LIST.equalsIgnoreCase(renderer))
				return MULTI_SELECT_LIST;
			else if (SINGLE_LINE_TEXT.equalsIgnoreCase(renderer))
				return SINGLE_LINE_TEXT;
			else if (MULTI_LINE_TEXT.equalsIgnoreCase(renderer))
				return MULTI_LINE_TEXT;
			else if (BOOLEAN.equalsIgnoreCase(renderer))
				return BOOLEAN;
			else if ("richtext".equalsIgnoreCase(renderer))
				return RICH_TEXT;
			else if (URL.equalsIgnoreCase(renderer))
				return URL;
			else if (DATE.equalsIgnoreCase(renderer))
				return DATE;
			else {
				// Unrecognized or null input returns "Unknown", never null, so callers need no
				// null check on the result.
				return "Unknown";
			}
		}
	}

}
