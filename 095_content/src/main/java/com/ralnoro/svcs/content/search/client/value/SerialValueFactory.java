package com.ralnoro.svcs.content.search.client.value;

import javax.jcr.ValueFactory;
import org.apache.jackrabbit.value.ValueFactoryImpl;

/**
 * The values of search queries: the content repository library's value factory, which needs no session.
 */
public final class SerialValueFactory
{
	private SerialValueFactory()
	{
	}

	public static ValueFactory getInstance()
	{
		return ValueFactoryImpl.getInstance();
	}
}
