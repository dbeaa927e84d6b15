package com.ralnoro.svcs.jobexecution.persistence;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The resources of a task.
 */
public class TaskResourceList implements Serializable {

	private static final long serialVersionUID = 1L;

	private String _id;

	private List<TaskResource> _items;

	/**
	 * @return the ID of the task the items belong to
	 */
	public String getID() {
		return _id;
	}

	public void setID(String id) {
		_id = id;
	}

	public List<TaskResource> getItems() {
		if (null == _items)
			_items = new ArrayList<TaskResource>();

		return _items;
	}

	public void setItems(List<TaskResource> items) {
		_items = items;
	}
}
