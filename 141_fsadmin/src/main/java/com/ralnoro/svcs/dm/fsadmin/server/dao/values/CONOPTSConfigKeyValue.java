/*
 * Wraps a list of connection-option entries as a single CONOPTS entry. Any DRIVER entry is taken
 * out of the list and its value is folded into the key. The remaining entries pass through
 * filterConfigKeyValue, which subclasses override, and become the child values of a new
 * ConfigValue.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.values;

import com.ralnoro.svcs.dm.fsadmin.client.model.ConfigKeyValue;
import com.ralnoro.svcs.dm.fsadmin.client.model.ConfigValue;
import com.ralnoro.svcs.dm.fsadmin.client.model.IConfigKeyValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CONOPTSConfigKeyValue extends ConfigKeyValue implements ISecondKeyConfigKeyValue {
	private String _driver;
	private String _key;
	
	public CONOPTSConfigKeyValue(List<IConfigKeyValue> values)
	{
		this.setName("CONOPTS");
		
		List<IConfigKeyValue> newValues = new ArrayList<>();
		for (IConfigKeyValue item : values)
		{
			// The name match ignores case, and if several DRIVER entries appear, the last one
			// wins.
			if ("DRIVER".equalsIgnoreCase(item.getName()))
			{
				_driver = item.getValue().getValue();
			}
			else
			{
				newValues.add(filterConfigKeyValue(item));
			}
		}
		this.setValue(new ConfigValue());
		this.getValue().setValues(newValues);
		// Example: driver ODBC gives the key CONOPTS(DRIVER ODBC), and no driver leaves the key as
		// plain CONOPTS.
		if (StringUtils.isNotEmpty(_driver))
		{
			_key = String.format("%s(%s %s)", "CONOPTS", "DRIVER", _driver);
		}
		else
		{
			_key = this.getName();
		}
		
	}
	
	/**
	 * The constructor calls this hook for each non-driver entry before any subclass fields are
	 * initialised. This version returns the entry unchanged.
	 */
	protected IConfigKeyValue filterConfigKeyValue(IConfigKeyValue item)
	{
		return item;
	}

	public String getDriver() {
		return _driver;
	}
	
	@Override
	public String getKey()
	{
		return _key;
	}

	@Override
	public IConfigKeyValue clone() {
		// Driver and key are set on the copy here so that it reports the same key and second key
		// as this entry.
		IConfigKeyValue ckv =  super.clone();
		if (ckv instanceof CONOPTSConfigKeyValue)
		{
			CONOPTSConfigKeyValue conCKV = (CONOPTSConfigKeyValue)ckv;
			conCKV._driver = _driver;
			conCKV._key = _key;
		}
		return ckv;
	}
	
	@Override
	public String getSecondKey()
	{
		// Returns text such as DRIVER ODBC, or null when no driver was given.
		if (StringUtils.isNotEmpty(_driver))
		{
			return String.format("%s %s", "DRIVER", _driver);
		}
		return null;
	}

}
