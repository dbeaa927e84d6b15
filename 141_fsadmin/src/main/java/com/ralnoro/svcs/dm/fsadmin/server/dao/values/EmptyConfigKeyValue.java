/*
 * Represents a configuration entry whose value is the literal text "()", keyed by a fixed name
 * that also serves as its name. Its setters do not change the key or the value.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.values;

import com.ralnoro.svcs.dm.fsadmin.client.model.ConfigValue;
import com.ralnoro.svcs.dm.fsadmin.client.model.IConfigKeyValue;

public class EmptyConfigKeyValue implements IOptionConfigKeyValue{
	
	private String _key;
	private ConfigValue _value;
	/**
	 * supportOperation returns this for every operation. It is true unless the two-argument
	 * constructor sets it otherwise.
	 */
	private boolean _supportOpt;
	public EmptyConfigKeyValue(String key)
	{
		_key = key;
		_value = new ConfigValue();
		_value.setValue("()");
		_supportOpt = true;
	}

	public EmptyConfigKeyValue(String key, boolean supportOpt)
	{
		this(key);
		_supportOpt = supportOpt;
	}

	@Override
	public String getKey() 
	{
		return _key;
	}
	
	@Override
	public void setName(String name) 
	{
		//ignore
		name = _key;
	}

	@Override
	public String getName() {
		return _key;
	}

	@Override
	public void setValue(ConfigValue value) 
	{
		//ignore
		assert false;
	}

	@Override
	public ConfigValue getValue() {
		return _value;
	}

	@Override
	public IConfigKeyValue clone() {
		// The copy builds its own ConfigValue, so it shares no value object with this entry.
		return new EmptyConfigKeyValue(_key, _supportOpt);
	}

	@Override
	public boolean supportOperation(AlterOperation opt) 
	{
		return _supportOpt;
	}
	
}
