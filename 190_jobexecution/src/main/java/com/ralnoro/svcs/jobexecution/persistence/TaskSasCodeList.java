package com.ralnoro.svcs.jobexecution.persistence;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The lines of the code of a task.
 */
public class TaskSasCodeList implements Serializable {

	private static final long serialVersionUID = 1L;

	private String _id;

	private List<TaskSasCode> _items;

	/**
	 * @return the ID of the task the items belong to
	 */
	public String getID() {
		return _id;
	}

	public void setID(String id) {
		_id = id;
	}

	public List<TaskSasCode> getItems() {
		if (null == _items)
			_items = new ArrayList<TaskSasCode>();

		return _items;
	}

	public void setItems(List<TaskSasCode> items) {
		_items = items;
	}
}
