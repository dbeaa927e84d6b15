/*
 * Builds a PACKAGE config entry from a list of key values. It pulls the NAME entry out as the
 * package name and keeps the rest as child values. The package name decides both the lookup key
 * and the second key that goes into rendered SQL.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.values;

import com.ralnoro.svcs.dm.fsadmin.client.model.ConfigKeyValue;
import com.ralnoro.svcs.dm.fsadmin.client.model.ConfigValue;
import com.ralnoro.svcs.dm.fsadmin.client.model.IConfigKeyValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PackageConfigKeyValue extends ConfigKeyValue implements ISecondKeyConfigKeyValue {
	private String _packageName;
	private String _key;

	/**
	 * A NAME entry is matched without regard to case; if there are several, the last one wins. A
	 * null list gives no children and a null package name.
	 */
	public PackageConfigKeyValue(List<IConfigKeyValue> values) {
		super();
		setName("PACKAGE");
		String packageName = null;
		List<IConfigKeyValue> newValues = new ArrayList<IConfigKeyValue>();
		if(values != null){
			for(IConfigKeyValue item : values){
				if(("NAME".equalsIgnoreCase(item.getName()))){
					// Each NAME item must have a non-null value, because its getValue() result is
					// dereferenced here.
					packageName = item.getValue().getValue();
				}else{
					newValues.add(item);
				}
			}
		}
		setValue(new ConfigValue());
		getValue().setValues(newValues);
		setPackageName(packageName);
	}
	

	public void setPackageName(String value) {
		_packageName = value;
		if(StringUtils.isNotEmpty(_packageName)){
			// For the package name "pkg1", the key becomes "PACKAGE(NAME pkg1)".
			_key = String.format(KEY_FORMAT, "PACKAGE", "NAME", _packageName);
		}else{
			// A null or empty package name falls back to the plain name "PACKAGE".
			_key = getName();		
		}
	}
	
	public String getPackageName() {
		return _packageName;
	}

	@Override
	public String getKey() {
		return _key;
	}
	
	@Override
	public IConfigKeyValue clone(){
		// The two subclass fields are copied by hand after the base clone, only when the clone
		// really is this type.
		IConfigKeyValue ckv = super.clone();
		if(ckv instanceof PackageConfigKeyValue){
			PackageConfigKeyValue conCKV = (PackageConfigKeyValue)ckv;  
			conCKV._packageName = this._packageName;
			conCKV._key = this._key;
		}
		return ckv;
	}
	
	private static final String KEY_FORMAT = "%s(%s %s)";

	@Override
	public String getSecondKey() {
		// For "pkg1" this returns "NAME pkg1"; PropOption puts it first inside the parentheses.
		if(StringUtils.isNotEmpty(_packageName)){
			return String.format("%s %s", "NAME", _packageName);
		}
		return null;
	}
}
