package com.ralnoro.svcs.saslog.client;

/**
 * Provides operations for handling Solution user and error log messages.  Users of the package SAS Setup and    
 * configuration code can generate both Solution user error messages and Solution messages that convey non-error   
 * information.  
 * 
 * Users can create their own solution messages using this class. This class uses the following formats to embed
 * Solution messages in the messages argument of the appropriate product failure log message:   
 * <ul>
 * <li>SOLUTION_ERROR_MESSAGE(ApplicationName):<Text of Message></li>
 * <li>SOLUTION_USER_MESSAGE(ApplicationName):<Text of Message></li>
 * </ul>
 * <em>ApplicationName</em> - is the name of the product that is acting as an application in the context of the solution 
 * <p><em>Text of Message</em> - is the string contains characters that are valid for UTF-8 encoding.</p>
 */
public final class ApplicationMessage {

	/**
	 * Constructs a <code>ApplicationMessage</code> instance. 
	 */
	private ApplicationMessage() {
		// Suppress default class constructor.
	}

	// Embedded Solution message format:
	//		SOLUTION_ERROR_MESSAGE(ApplicationName):Text of Message
	public static final String SOLUTION_MESSAGE_APP_OPEN_DELIMITER 	= "(";
	/**
	 * The parsers end the application name at the first "):" after the opening parenthesis, so a
	 * name that contains "):" is cut short there.
	 */
	public static final String SOLUTION_MESSAGE_APP_CLOSE_DELIMITER 	= "):";
	
	/**
	 * Prefix token for a solution error message.
	 */
	public static final String SOLUTION_ERROR_MESSAGE = "SOLUTION_ERROR_MESSAGE";
	
	/**
	 * Prefix token for a solution user message.
	 */
	public static final String SOLUTION_USER_MESSAGE = "SOLUTION_USER_MESSAGE";
	
	/**
	 * Format a Solution error message using the string SOLUTION_ERROR_MESSAGE including the prefix, the Application 
	 * Name, and the message text.
	 * 
	 * @param applicationName string that contains the Application Name
	 * @param message string that contains the Application message
	 * @return string that contains the Solution message
	 */
	public static String newSolutionErrorMessage(final String applicationName, final String message) {
		
		// 256 is only the starting capacity; the builder grows as needed.
		StringBuilder sb = new StringBuilder(256);
		
		sb.append(SOLUTION_ERROR_MESSAGE);
		sb.append(SOLUTION_MESSAGE_APP_OPEN_DELIMITER);
		// A null application name is appended as the text "null".
		sb.append(applicationName);
		sb.append(SOLUTION_MESSAGE_APP_CLOSE_DELIMITER);
		// A null message yields only the prefix, e.g. newSolutionErrorMessage("App", null) gives
		// "SOLUTION_ERROR_MESSAGE(App):".
		if (null != message) {
			sb.append(message);
		}
		
		return sb.toString();
	}
	
	/**
	 * Format a Solution user message using the string SOLUTION_USER_MESSAGE including the prefix, Application Name, and 
	 * the message text.
	 * 
	 * @param applicationName string that contains the Application Name
	 * @param message string that contains the Application Message
	 * @return string that contains the Solution message
	 */
	public static String newSolutionUserMessage(final String applicationName, final String message) {
		
		StringBuilder sb = new StringBuilder(256);
		
		sb.append(SOLUTION_USER_MESSAGE);
		sb.append(SOLUTION_MESSAGE_APP_OPEN_DELIMITER);
		sb.append(applicationName);
		sb.append(SOLUTION_MESSAGE_APP_CLOSE_DELIMITER);
		if (null != message) {
			sb.append(message);
		}
		
		return sb.toString();
	}
	
	/**
	 * Extract the Application Name from the string that contains Solution message. 
	 * 
	 * @param message string that contains the Solution error or user message to be parsed for the Application Name
	 * @return string that contains the extracted Application Name
	 */
	public static String getApplicationName(final String message) {
		
		String applicationName = null;
		
		if (null != message) {
			// The prefix is not checked, so error and user messages parse alike, and so does any
			// string holding "(" followed by "):".
			int startTokenIdx = message.indexOf(SOLUTION_MESSAGE_APP_OPEN_DELIMITER);
			if (-1 < startTokenIdx) {
				// The search for "):" starts after the "(" so the two delimiters cannot overlap.
				int endTokenIdx = message.indexOf(SOLUTION_MESSAGE_APP_CLOSE_DELIMITER, (startTokenIdx + 1));
				// If "):" is missing, endTokenIdx is -1 and the result stays null.
				if (startTokenIdx < endTokenIdx) {
					applicationName = message.substring((startTokenIdx + SOLUTION_MESSAGE_APP_OPEN_DELIMITER.length()), endTokenIdx);
					// For example, "SOLUTION_USER_MESSAGE( App ):Done" yields "App", so
					// surrounding spaces do not survive a round trip.
					applicationName = applicationName.trim();
				}
			}
		}
			
		// The result is null when the input is null or either delimiter is missing.
		return applicationName;
	}
	
	/**
	 * Extract the Application Message from the string that contains Solution message.
	 *  
	 * @param message string that contains the Solution error or user message
	 * @return string that contains the extracted Application Message
	 */
	public static String getApplicationMessage(final String message) {
		
		String applicationMessage = null;
		
		if (null != message) {
			int startTokenIdx = message.indexOf(SOLUTION_MESSAGE_APP_OPEN_DELIMITER);
			if (-1 < startTokenIdx) {
				int endTokenIdx = message.indexOf(SOLUTION_MESSAGE_APP_CLOSE_DELIMITER, (startTokenIdx + 1));
				if (startTokenIdx < endTokenIdx) {
					// Everything after the first "):" is taken, so the message text may itself
					// contain "):"; it is trimmed like the name.
					applicationMessage = message.substring((endTokenIdx + SOLUTION_MESSAGE_APP_CLOSE_DELIMITER.length()));
					applicationMessage = applicationMessage.trim();
				}
			}
		}
			
		return applicationMessage;
	}
}
