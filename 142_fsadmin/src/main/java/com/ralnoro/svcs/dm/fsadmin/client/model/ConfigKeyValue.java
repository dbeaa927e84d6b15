package com.ralnoro.svcs.dm.fsadmin.client.model;

import com.ralnoro.svcs.dm.fsadmin.server.dao.values.AlterOperation;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.IOptionConfigKeyValue;

import java.util.List;

/**
 * A named ConfigValue that holds either a single value or a nested list of key/value pairs.
 */
public class ConfigKeyValue implements IOptionConfigKeyValue, Cloneable {
  private String _name;
  private ConfigValue _value;

  public ConfigKeyValue() {
  }

  public ConfigKeyValue(String name, String value) {
    this._name = name;
    this._value = new ConfigValue();
    this._value.setValue(value);
  }

  public ConfigKeyValue(String name, List<IConfigKeyValue> values) {
    this._name = name;
    this._value = new ConfigValue();
    this._value.setValues(values);
  }

  public ConfigKeyValue(String name, ConfigValue value) {
    this._name = name;
    this._value = value;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.IConfigKeyValue#getKey()
   */
  @Override
  public String getKey() {
    return getName();
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.IConfigKeyValue#setName(java.lang.String)
   */
  @Override
  public void setName(String name) {
    _name = name;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.IConfigKeyValue#getName()
   */
  @Override
  public String getName() {
    return _name;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.IConfigKeyValue#setValue(com.ralnoro.svcs.dm.fsadmin.client.model.ConfigValue)
   */
  @Override
  public void setValue(ConfigValue value) {
    _value = value;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.svcs.dm.fsadmin.client.model.IConfigKeyValue#getValue()
   */
  @Override
  public ConfigValue getValue() {
    return _value;
  }

  /**
   * Returns the string representation of the key/value pair
   */
  @Override
  public String toString() {
    // A nested list takes precedence over a single value. For example, name "a" with value "1"
    // gives "a={1} ". A pair built with the no-argument constructor has no value and throws
    // NullPointerException here.
    StringBuffer phrase = new StringBuffer();
    String value = _value.getValue();
    List<IConfigKeyValue> values = _value.getValues();

    phrase.append(String.format("%s=", _name));

    if (values != null ) {
        phrase.append("(");

        phrase.append(toDDLString(values, true));

        phrase.append(")");
    }
    else if (value != null) {
      phrase.append(String.format("{%s}", value));
    }
    phrase.append(" ");
    return phrase.toString();
  }

  /**
   * Translate a list of ConfigKeyValue structures into the appropriate representation
   * for a DDL statement. For example:
   *   with braces around values, the result will be "name={value};..."
   *   without braces, the result will be "name=value ..."
   *   nested value lists are written as "name=(...)"
   *
   * @param keyVals - list of ConfigKeyValue items
   * @param useBracesAroundValues - whether to wrap single values in braces and end items with ";"
   * @return a string
   */
  public static String toDDLString(List<IConfigKeyValue> keyVals, boolean useBracesAroundValues) {
    StringBuffer phrase = new StringBuffer();

    for (IConfigKeyValue keyVal : keyVals) {
        String key = keyVal.getName();
        ConfigValue confVal = keyVal.getValue();
        String value = confVal.getValue();
        List<IConfigKeyValue> values = confVal.getValues();

        // for table options
        if (key != null && !key.equalsIgnoreCase("__SASTABLEOPTIONS__")) {
            phrase.append(String.format("%s=", key));
        }
        else
          phrase.append(" ");

        if (values != null ) {
            phrase.append("(");

            phrase.append(toDDLString(values, useBracesAroundValues));

            phrase.append(")");
        }
        else if (value != null) {
          if (useBracesAroundValues) {
             phrase.append(String.format("{%s}", value));
           } else {
             phrase.append(value);
           }
        }
        // With braces, [a=1, b=2] gives "a={1};b={2};". Without braces, it gives "a=1 b=2 ".
        if (useBracesAroundValues) {
          phrase.append(";");
        } else {
          phrase.append(" ");
        }
    }
    return phrase.toString();
  }

  /**
   * Returns a clone of the receiver
   */
  @Override
  public IConfigKeyValue clone() {
    IConfigKeyValue ckv = null;

    try {
      // super.clone is shallow, so the value is cloned as well to keep the copy from sharing the
      // ConfigValue. A null value throws NullPointerException.
      ckv = (IConfigKeyValue)super.clone();
      ckv.setName(this._name);
      ckv.setValue(this._value.clone());
    } catch(CloneNotSupportedException e) {
       // should never happen
    }
    return ckv;
  }

  @Override
  public boolean supportOperation(AlterOperation opt) {
    //all operations are supported
    return true;
  }
}
