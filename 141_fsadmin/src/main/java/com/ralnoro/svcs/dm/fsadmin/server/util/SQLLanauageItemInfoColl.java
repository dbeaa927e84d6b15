/*
 * JAXB root element wrapping an array of SQL language items, copying the array on the way in and
 * out so the stored array itself is not shared.
 */
package com.ralnoro.svcs.dm.fsadmin.server.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.SqlLanguageItemInfo;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class SQLLanauageItemInfoColl 
{
	private SqlLanguageItemInfo[] _items;
	
	public SQLLanauageItemInfoColl()
	{}

	@XmlElement
	public SqlLanguageItemInfo[] getItems() 
	{
		return _items == null ? null : _items.clone();
	}

	public void setItems(final SqlLanguageItemInfo[] items) 
	{
		// A null argument throws NullPointerException here, while the getter returns null until
		// items are set.
		_items = items.clone();
	}
	
}
