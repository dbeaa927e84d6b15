package com.ralnoro.svcs.jobexecution.persistence;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The output parameter names of a task.
 */
public class TaskOutputNameList implements Serializable {

	private static final long serialVersionUID = 1L;

	private String _id;

	private List<TaskOutputName> _items;

	/**
	 * @return the ID of the task the items belong to
	 */
	public String getID() {
		return _id;
	}

	public void setID(String id) {
		_id = id;
	}

	public List<TaskOutputName> getItems() {
		if (null == _items)
			_items = new ArrayList<TaskOutputName>();

		return _items;
	}

	public void setItems(List<TaskOutputName> items) {
		_items = items;
	}
}
