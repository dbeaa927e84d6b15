/*
 * Pairs a config key value with an optional alter operation, or with a list of nested options, and
 * renders it as an SQL option clause. Nested options render themselves recursively and are joined
 * inside parentheses. Equality and hashing rest on the key alone, and compareTo orders keys from
 * highest to lowest.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.values;

import com.ralnoro.svcs.dm.fsadmin.client.model.ConfigKeyValue;
import com.ralnoro.svcs.dm.fsadmin.client.model.IConfigKeyValue;
import com.ralnoro.svcs.dm.fsadmin.client.util.Attr;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PropOption implements Comparable<PropOption>{
	
	private AlterOperation _alterOperation;
	private IConfigKeyValue _ckv;
	private List<PropOption> _values;

	public PropOption(AlterOperation alterOperation, IConfigKeyValue ckv) {
		_alterOperation = alterOperation;
		_ckv = ckv;
	}

	public PropOption(List<PropOption> values, IConfigKeyValue ckv) {
		_values = values;
		_ckv = ckv;
	}

	public PropOption(AlterOperation alterOperation, String key) {
		_alterOperation = alterOperation;
		_ckv = new ConfigKeyValue();
		_ckv.setName(key);
	}

	public String getKey() {
		return (_ckv != null ? _ckv.getKey() : null);
	}
	
	public String toSQL(){
		return toSQL(false);
	}

	/**
	 * Adds the operation as a prefix when it is supported. DROP then writes the key; otherwise the
	 * name is followed by the value or by the nested list. For example, child "A" with value "1"
	 * renders "A 1", and a package parent named pkg1 around it renders "PACKAGE(NAME pkg1, A 1)".
	 */
	public String toSQL(boolean isWithQutes) {
		StringBuilder buf = new StringBuilder();
		if(supportOperation(_alterOperation, _ckv)){
			buf.append(_alterOperation);
			buf.append(" ");
		}
		if(_alterOperation == AlterOperation.DROP){
			if(_ckv instanceof EmptyConfigKeyValue){
				buf.append(_alterOperation);
				buf.append(" ");
			}
			buf.append(_ckv.getKey());
		}else{
			buf.append(_ckv.getName());
			if(_values == null){
				buf.append(" ");
				// The value is wrapped in double quotes, with any embedded double quotes escaped
				// by Attr.escapeDoubleQuotes.
				if (isWithQutes){
					buf.append(" \"");
					buf.append(Attr.escapeDoubleQuotes(_ckv.getValue().getValue()));
					buf.append("\"");
				}else{
					buf.append(_ckv.getValue().getValue());
				}
			}else{
				List<String> subSqls = new ArrayList<String>();
				if(_ckv instanceof ISecondKeyConfigKeyValue){
					String sk = ((ISecondKeyConfigKeyValue)_ckv).getSecondKey();
					if(StringUtils.isNotEmpty(sk)){
						subSqls.add(sk);
					}
				}
				for (PropOption subItem : _values) {
					subSqls.add(subItem.toSQL(isWithQutes));
				}
				buf.append(String.format("(%s)", StringUtils.join(subSqls, ", ")));
			}
		}
		return buf.toString();
	}

	/**
	 * A null operation gives false, and a null ckv with a non-null operation gives true. When opt
	 * is non-null, ckv must be null or an IOptionConfigKeyValue, since it is cast.
	 */
	public static boolean supportOperation(AlterOperation opt, IConfigKeyValue ckv) {
		boolean result = (opt != null);
		if(result){
			IOptionConfigKeyValue  ckvImpl = (IOptionConfigKeyValue)ckv;
			if(ckvImpl != null){
				result = ckvImpl.supportOperation(opt);
			}
		}
		return result;
	}
	
	public String toString(){
		return toSQL();
	}

	@Override
	public int compareTo(PropOption target) {
		if(target == null){
			return -1;
		}
		return target._ckv.getKey().compareTo(this._ckv.getKey());
	}
	
	@Override
	public boolean equals(Object obj){
		// Equality rests on the key, so only another PropOption with an equal key counts as equal.
		if(!(obj instanceof PropOption)){
			return false;
		}
		return _ckv.getKey().equals(((PropOption)obj).getKey());
	}
	
	/**
	 * Consistent with equals because it hashes the same key, which must be non-null.
	 */
	public int hashCode(){
		return _ckv.getKey().hashCode();
	}

	public AlterOperation getAlterOperation() {
		return _alterOperation;
	}

	public IConfigKeyValue getValue() {
		return _ckv;
	}
}
