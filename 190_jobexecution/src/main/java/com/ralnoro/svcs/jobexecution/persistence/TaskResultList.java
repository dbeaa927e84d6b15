package com.ralnoro.svcs.jobexecution.persistence;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The output parameter values of a run of a task.
 */
public class TaskResultList implements Serializable {

	private static final long serialVersionUID = 1L;

	private String _id;

	private List<TaskResult> _items;

	/**
	 * @return the ID of the task the items belong to
	 */
	public String getID() {
		return _id;
	}

	public void setID(String id) {
		_id = id;
	}

	public List<TaskResult> getItems() {
		if (null == _items)
			_items = new ArrayList<TaskResult>();

		return _items;
	}

	public void setItems(List<TaskResult> items) {
		_items = items;
	}
}
