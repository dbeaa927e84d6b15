package com.ralnoro.svcs.jobexecution.persistence;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The values of the input parameters of a task.
 */
public class TaskInputValueList implements Serializable {

	private static final long serialVersionUID = 1L;

	private String _id;

	private List<TaskInputValue> _items;

	/**
	 * @return the ID of the task the items belong to
	 */
	public String getID() {
		return _id;
	}

	public void setID(String id) {
		_id = id;
	}

	public List<TaskInputValue> getItems() {
		if (null == _items)
			_items = new ArrayList<TaskInputValue>();

		return _items;
	}

	public void setItems(List<TaskInputValue> items) {
		_items = items;
	}
}
