package com.ralnoro.datamanagement.dataflow;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered list of string values for one named step property.
 */
public class DataFlowStepProperty {

	private final List<String> mValues = new ArrayList<String>();

	/**
	 * Clears all values stored for this property.
	 */
	public void clear() {
		mValues.clear();
	}

	/**
	 * Removes the value from the property at a specific index.
	 *
	 * @param index Index or position of the value to delete, remove from the property.
	 */
	public void deleteValue(final int index) {
		mValues.remove(index);
	}

	/**
	 * Retrieves the number of values stored for the property.
	 *
	 * @return Number of values stored for the property.
	 */
	public int getCount() {
		return mValues.size();
	}

	/**
	 * Retrieve the value at the specified index.
	 *
	 * @param index Value position, index.
	 * @return A value, when the index refers to a value position, otherwise an empty string.
	 */
	public String getValue(final int index) {
		if ((0 <= index) && (index < mValues.size())) {
			return mValues.get(index);
		} else {
			return "";
		}
	}

	/**
	 * Inserts a property value at a specific index.
	 *
	 * @param index Position at which the value is inserted.
	 * @param value Value to insert.
	 */
	public void setValue(final int index, final String value) {
		// Inserts, shifting later values up, rather than replacing. The index must be between 0
		// and getCount() inclusive, or the list throws.
		mValues.add(index, value);
	}

}
