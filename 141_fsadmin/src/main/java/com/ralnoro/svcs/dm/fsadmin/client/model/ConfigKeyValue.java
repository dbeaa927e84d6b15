package com.ralnoro.svcs.dm.fsadmin.client.model;

import com.ralnoro.svcs.dm.fsadmin.server.dao.values.AlterOperation;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.IOptionConfigKeyValue;

import java.util.List;

/**
 * <p>A <b><code>ConfigKeyValue</code></b> holds a <i>key</i> to a <code>String</code> <i>value</i>
 * or a <code>List</code> of <code>ConfigKeyValue</code> representing a nested set of values:</p>
 * <pre>
 *    Single-valued:  key=value
 *    Multi-valued:   key=(key=value subkey=value)
 * </pre>
 */

public class ConfigKeyValue implements IOptionConfigKeyValue, Cloneable {
	private String _name;
	private ConfigValue _value;
	
	/**
	 * Leaves name and value null. toString and clone dereference the value, so setValue is needed
	 * before either is used.
	 */
	public ConfigKeyValue() {
		
	}
	
	/**
	 * Constructs a <code>ConfigKeyValue</code> with a <i>key</i> and <i>value</i>
	 * if there are no nested key-values.
	 *
	 * @param name The <i>key</i> portion the key-value.
 	 * @param value The <i>value</i> portion the key-value.
 	 */
	public ConfigKeyValue(String name, String value) {
		this._name = name;
		this._value = new ConfigValue();
		this._value.setValue(value);
	}
	

	/**
	 * Constructs a <code>ConfigKeyValue</code> with a <i>key</i> and nested
	 * key-values represented by the specified list of <code>ConfigKeyValue</code>.
	 *
	 * @param name The <i>key</i> portion of the nested key-value.
	 * @param values <code>List</code> of <code>ConfigKeyValue</code> holding the nested field-values.
 	 */
	public ConfigKeyValue(String name, List<IConfigKeyValue> values) {
		this._name = name;
		this._value = new ConfigValue();
		this._value.setValues(values);
	}
	
	
	public ConfigKeyValue(String name, ConfigValue value) {
		this._name = name;
		this._value = value;
	}

 	 
 	@Override
	public String getKey() {
		return getName();
	}

 	/**
	 * Assigns the specified name.
	 * @param name The name to assign.
	 */
	@Override
	public void setName(String name) {
		this._name = name;
	}
	
	/**
	 * Returns the name
	 * @return The name.
 	 */
	@Override
	public String getName() {
		return _name;
	}

	/**
	 * Assigns the specified value.
	 * @param value The value to assign.
	 */
	@Override
	public void setValue(ConfigValue value) {
		this._value = value;
	}
	
	/**
	 * Returns the ConfigValue object that holds the value of this Name-Value (key-Value)
	 * @return The ConfigValue object holding the value for this Name-Value.
 	 */
	@Override
	public ConfigValue getValue() {
		return _value;
	}
	
	/**
	 * Formats this key-value into a DDL phrase.
	 *
	 * @return <code>String</code> containing the formatted DDL phrase.
	 */
	@Override
	public String toString() {
		// Renders one entry with braces, for example name A and value x give "A={x} ". A nested
		// list [K=v] under N gives "N=(K={v};) ".
		StringBuffer phrase = new StringBuffer();

		String value = this._value.getValue();
		List<IConfigKeyValue> values = this._value.getValues();
		phrase.append(String.format("%s=", this._name));
		
		// A nested list takes precedence over a single value. With neither, only "name=" and the
		// trailing space are written.
		if (values != null) {
			phrase.append("(");
			phrase.append(toDDLString(values, true));
			phrase.append(")");
		} else if (value != null) {
			phrase.append(String.format("{%s}", value));
		}

		phrase.append(" ");
		
		
		return phrase.toString();
	}
	
	/**
	 * Formats a configuration list of keys and values, or nested keys and values, or
	 * a mixture of both into an interim string as convenient for future
	 * parsing into specific PROC SQL DDL statement phrases.
	 * @param keyVals - A list of keys values, nested key values or mixtures thereof.
	 * @param useBracesAroundValues - Determines whether braces should be used around values.
	 * @return - The formatted DDL phrase string or an empty string if there are no key-values passed in <code>keyVals</code>.  
	 */
	public static String toDDLString(List<IConfigKeyValue> keyVals, boolean useBracesAroundValues) {

		// An empty list yields an empty string.
		StringBuffer phrase = new StringBuffer();
		
		for (IConfigKeyValue keyVal : keyVals) {

			String key = keyVal.getName();
			ConfigValue _v = keyVal.getValue();
			String value = _v.getValue();
			List<IConfigKeyValue> values = _v.getValues();


			// A null key or __SASTABLEOPTIONS__ in any case writes a space instead of "key=", so
			// its value is emitted without a key.
			if (key != null && !key.equalsIgnoreCase("__SASTABLEOPTIONS__")) {
				phrase.append(String.format("%s=", key));
			} else {
				phrase.append(" ");
			}
			
			if (values != null) {
				phrase.append("(");
				// Nested lists keep the same brace setting as their parent.
				phrase.append(toDDLString(values, useBracesAroundValues));
				phrase.append(")");
			} else if (value != null) {
				if (useBracesAroundValues) {
					phrase.append(String.format("{%s}", value));
				} else {
					phrase.append(value);
				}
			}
			// The separator follows every entry, including the last. Without braces [A=1, B=2]
			// gives "A=1 B=2 ", and with braces it gives "A={1};B={2};".
			if (useBracesAroundValues) {
				phrase.append(";");
			} else {
				phrase.append(" ");
			}
		}

		return phrase.toString();

	}
	

	@Override
	public IConfigKeyValue clone() {

		IConfigKeyValue ckv = null;

		try {	
			// Object.clone makes a shallow copy. The class implements Cloneable, so the catch is
			// not reached. The value is cloned so the copy does not share its ConfigValue.
			ckv = (IConfigKeyValue)super.clone();
			ckv.setName(this._name);
			ckv.setValue(this._value.clone());
			
		} catch (CloneNotSupportedException e) {
			//ignore
		}

		return ckv;
	}

	@Override
	public boolean supportOperation(AlterOperation opt) {
		// Every AlterOperation is accepted for plain key-values.
		return true;
	}

}
