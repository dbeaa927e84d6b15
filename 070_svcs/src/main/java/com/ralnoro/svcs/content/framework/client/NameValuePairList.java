package com.ralnoro.svcs.content.framework.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of named values, such as the defaults of a new object.
 */
public class NameValuePairList implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final List<NameValuePair> pairList = new ArrayList<NameValuePair>();

	public List<NameValuePair> getPairList()
	{
		return pairList;
	}
}
