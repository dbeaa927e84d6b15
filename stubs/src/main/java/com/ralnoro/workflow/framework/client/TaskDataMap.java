// Stand-in for the workflow framework client of the maker's platform: the values handed to the engine when a task is started or performed.
package com.ralnoro.workflow.framework.client;

import java.util.HashMap;

public class TaskDataMap extends HashMap<String, Object>
{
	private static final long serialVersionUID = 1L;

	public void add(String key, Object value) throws DataFormatException
	{
		put(key, value);
	}
}
