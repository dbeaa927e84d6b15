package com.ralnoro.svcs.directives.client;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * An abstract base class for generating directive URLs.
 */
public abstract class AbstractDirectiveUrlCreator {
	private String action = "Director";
	private String directive;
	/**
	 * Properties is a hash table, so query-string order is not insertion order. A repeated name
	 * replaces the earlier value, and a null name or value throws NullPointerException.
	 */
	private Properties parameters = new Properties();

	/**
	 * Add a parameter value for the url's query string.
	 * 
	 * @param name the parameter name
	 * @param value the parameter value
	 */
	protected void addParameter(String name, String value) {
		parameters.setProperty(name, value);
	}

	/**
	 * Obtain the directive parameters for this URL definition.
	 * 
	 * @return The directive parameters.
	 */
	protected Properties getParameters() {
		return parameters;
	}

	/**
	 * Set the action URL for a directive URL definition. This is the first part
	 * of the URL, and defaults to 'Director'.
	 * 
	 * @param action The action value.
	 */
	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * Set the directive name that will be used when invoking the directive.
	 * 
	 * @param directive The directive name.
	 */
	public void setDirective(String directive) {
		this.directive = directive;
	}

	/**
	 * Called by the {@link #validate()} method to perform URL definition
	 * validation. Subclasses can override this method to add their own custom
	 * validation. Any validation messages are returned as a list of Strings.If
	 * no validations are returned, an empty List should be returned.
	 * 
	 * @return A list of validation messages as String objects.
	 */
	protected abstract List onValidate();

	/**
	 * Validate the URL definition. This method calls the abstract
	 * {@link #onValidate} method for performing validation. Implementations
	 * should simply implement {@link #onValidate} and add their own custom
	 * validation there.
	 * 
	 * @throws IllegalStateException If any validation errors are found.
	 */
	public void validate() {
		List validations = onValidate();
		// A subclass may return null. It is swapped for an empty list so the built-in null checks
		// still have somewhere to add their messages.
		if (null == validations)
			validations = new ArrayList();

		if (null == directive)
			validations.add("Directive value is null.");

		if (null == action)
			validations.add("Action value is null.");

		// Every message is collected first, so a single exception lists every problem.
		if (!validations.isEmpty()) {
			StringBuilder builder = new StringBuilder();
			builder.append("The following validation errors have occured:\n");
			for (Iterator it = validations.iterator(); it.hasNext();) {
				builder.append("\t" + it.next() + "\n");
			}

			throw new IllegalStateException(builder.toString());
		}
	}

	/**
	 * Get the URL query string from the parameters that have been added to this
	 * URL definition.
	 * 
	 * @return The URL query string.
	 */
	public String getQueryString() {
		StringBuilder queryString = new StringBuilder();
		for (Iterator it = parameters.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			String name = (String) entry.getKey();
			String value = (String) entry.getValue();

			try {
				// Only the value is encoded; the name is appended as given.
				value = URLEncoder.encode(value, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new IllegalStateException(
						"Received UnsupportedEncoding for UTF-8. This is a required encoding per the java language specification.",
						e);
			}

			queryString.append(name).append("=").append(value);
			// The separator goes only between pairs, so with no parameters the query string is
			// empty.
			if (it.hasNext())
				queryString.append("&");
		}

		return queryString.toString();
	}

	/**
	 * Calculate the URL for the directive.
	 * 
	 * @return The directive URL.
	 */
	public String getUrl() {
		StringBuilder builder = new StringBuilder(50);
		builder.append(action);
		builder.append("?");
		builder.append("_directive").append(
				"=").append(directive);
		// The "&" is always added, so with no parameters the URL ends in it, e.g.
		// "Director?_directive=X&".
		builder.append("&").append(getQueryString());

		return builder.toString();
	}
}
