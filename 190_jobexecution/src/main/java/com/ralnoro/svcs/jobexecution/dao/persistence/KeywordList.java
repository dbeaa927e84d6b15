package com.ralnoro.svcs.jobexecution.dao.persistence;

import java.util.ArrayList;
import java.util.List;

/**
 * This utility class provides a container for list of keywords
 * associated with a Job or a Task.
 */
public class KeywordList {
	private String	_id;
	private List <String> 	_keywords;

	/**
	 * Get the Job or Task "id" associated with these keywords.
	 *
	 * @return String
	 */
	public String getID() {
		return _id;
	}

	/** Set the Job or Task "id" associated with these keywords.
	 *
	 * @param opaqueID
	 */
	public void setID(final String opaqueID) {
		_id = opaqueID;
	}

	/**
	 * Get the list of keywords.
	 *
	 * @return List<String> the list of keyword strings
	 */
	public List<String> getKeywords() {
		// Creates and stores an empty list on first use, so the caller gets the live field and
		// adding to it changes this object. toString also triggers this.
		if (null == _keywords) {
			_keywords = new ArrayList<String>(0);
		}
		return _keywords;
	}

	/**
	 * Set the list of keywords.
	 *
	 * @param keywords the list of keywords
	 */
	public void setKeywords(final List<String> keywords) {
		// Stores the caller's list as given, without copying.
		_keywords = keywords;
	}

	@Override
	public String toString() {
		final List<String> keywords = getKeywords();
		// Only a capacity hint: three keywords give 100 + 240 = 340 chars, and longer text still
		// grows the builder.
		final StringBuilder stringBuilder = new StringBuilder(100 + 80 * keywords.size());
		// Output looks like the Object form followed by "[ID=j1][keywords={a}{b}]".
		stringBuilder.append(super.toString());
		stringBuilder.append("[ID=");
		stringBuilder.append(_id);
		stringBuilder.append("][keywords=");
		for (final String keyword : keywords) {
			stringBuilder.append('{');
			stringBuilder.append(keyword);
			stringBuilder.append('}');
		}
		stringBuilder.append(']');
		return stringBuilder.toString();
	}

}
