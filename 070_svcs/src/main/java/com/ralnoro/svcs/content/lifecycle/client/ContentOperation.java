package com.ralnoro.svcs.content.lifecycle.client;

import com.ralnoro.svcs.content.logging.client.ContentLog;
import java.util.HashMap;
import java.util.Map;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A lifecycle operation on content objects: the nodes it works on, in the caller's locale.
 *
 * @param <T> the nodes
 */
public class ContentOperation<T extends OperationNode> implements Serializable
{
	private static final long serialVersionUID = 1L;

	private List<T> operationNodes = new ArrayList<T>();

	private Locale locale;

	public List<T> getOperationNodes()
	{
		return operationNodes;
	}

	public void setOperationNodes(final List<T> operationNodes)
	{
		this.operationNodes = operationNodes;
	}

	/** @return the node of the object with the id, or null */
	public T getOperationNode(final String id)
	{
		for (final T node : operationNodes)
		{
			if (null != id && id.equals(node.getId()))
			{
				return node;
			}
		}
		return null;
	}

	public Locale getLocale()
	{
		return locale;
	}

	public void setLocale(final Locale locale)
	{
		this.locale = locale;
	}


	private ContentLog contentLog;

	private SelectionModel<T> selectionModel;

	private transient Map<String, Object> objectCache = new HashMap<String, Object>();

	/** @return the log that the operation writes, or null */
	public ContentLog getContentLog()
	{
		return contentLog;
	}

	public void setContentLog(final ContentLog contentLog)
	{
		this.contentLog = contentLog;
	}

	public SelectionModel<T> getSelectionModel()
	{
		return selectionModel;
	}

	public void setSelectionModel(final SelectionModel<T> selectionModel)
	{
		this.selectionModel = selectionModel;
	}

	/** Keeps a value for the steps of the operation that follow, by its key. */
	public void addObjectToCache(final String key, final Object value)
	{
		if (null == objectCache)
		{
			objectCache = new HashMap<String, Object>();
		}
		objectCache.put(key, value);
	}

	/** @return the value kept under the key, or null */
	public Object getObjectFromCache(final String key)
	{
		return null == objectCache ? null : objectCache.get(key);
	}
}
