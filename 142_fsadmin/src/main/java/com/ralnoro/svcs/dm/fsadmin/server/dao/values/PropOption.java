/*
 * Represents one option of an ALTER-style statement, either a leaf holding a value or a group of
 * nested options, and renders it as SQL text. toSQL prefixes the operation when the value supports
 * it, writes only the key for DROP and recurses into nested options inside parentheses. Equality
 * and hashing use only the key, and ordering is by key in reverse.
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
	
	public PropOption(AlterOperation alterOperation, String key)
	{
		_alterOperation = alterOperation;
		_ckv = new ConfigKeyValue() ;
		_ckv.setName(key);
	}
	
	public String getKey()
	{
		return _ckv != null ? _ckv.getKey() : null;
	}

	public String toSQL(){
		return toSQL(false);
	}

	/**
	 * A leaf renders as name, space and value; with quotes an extra space comes before the opening
	 * quote, e.g. name PORT and value 80 give PORT  "80". A group renders as name followed by
	 * "(second key, child, child)" when a second key is present.
	 */
	public String toSQL(boolean isWithQutes) {
		StringBuilder buf = new StringBuilder();

		if (supportOperation(_alterOperation,_ckv)) {
			buf.append(_alterOperation);
			buf.append(" ");
		}
		
		// For DROP with an EmptyConfigKeyValue, the operation word is written again after any
		// prefix.
		if (_alterOperation==AlterOperation.DROP) {
			if(_ckv instanceof EmptyConfigKeyValue)
			{
				buf.append(_alterOperation);
				buf.append(" ");
			}
			buf.append(_ckv.getKey());
		} else { 			
			buf.append(_ckv.getName());
			
			if (_values==null) {
				buf.append(" ");
				if (isWithQutes) {
					buf.append(" \"");
					buf.append(Attr.escapeDoubleQuotes(_ckv.getValue().getValue()));
					buf.append("\"");
				} else {
					buf.append(_ckv.getValue().getValue());
				}
			} else {
				List<String> subSqls = new ArrayList<>();
				if (_ckv instanceof ISecondKeyConfigKeyValue) {
					String sk = ((ISecondKeyConfigKeyValue)_ckv).getSecondKey();
					if (StringUtils.isNotEmpty(sk)) {
						subSqls.add(sk);
					}
				}
				for(PropOption subItem:_values)
				{
					subSqls.add(subItem.toSQL(isWithQutes));
				}
				buf.append(String.format("(%s)", StringUtils.join(subSqls, ", ")));
			}
		}
		return buf.toString();
	}
	
	/**
	 * A null operation is never supported, and a null value supports every operation. A non-null
	 * value must be an IOptionConfigKeyValue, or the cast throws ClassCastException.
	 */
	public static boolean supportOperation(AlterOperation opt, IConfigKeyValue ckv) {
		boolean result = opt != null;
		if (result) {
			IOptionConfigKeyValue ckvImpl = (IOptionConfigKeyValue)ckv;
			if (ckvImpl != null) {
				result = ckvImpl.supportOperation(opt);
			}
		}
		return result;
	}

	@Override
	public String toString() {
		return toSQL();
	}

	/**
	 * Compares the target's key to this key, which gives descending key order; a null target sorts
	 * after this one.
	 */
	@Override
	public int compareTo(PropOption target) {
		if (target==null)
			return -1;
		return target._ckv.getKey().compareTo(_ckv.getKey());
	}
	
	@Override
	public boolean equals(Object obj) {
		// Equality depends only on the key, to match hashCode.
		return obj instanceof PropOption ? StringUtils.equals(getKey(), ((PropOption)obj).getKey()) : false;
	}

	@Override
	public int hashCode() {
		return _ckv.getKey().hashCode();
	}

	public AlterOperation getAlterOperation() {
		return _alterOperation;
	}

	public IConfigKeyValue getValue() {
		return _ckv;
	}
	
	/**
	 * For each dropped SCHEMA sub-option, renames it to "SCHEMA(NAME value)" using its DBQ or NAME child value.
	 */
	public void changeSchemaDrop(){
		if(_values==null) return;
		for(PropOption pp:_values)
		{
			if(AlterOperation.DROP.equals(pp.getAlterOperation()) && pp.getValue()!=null && "SCHEMA".equalsIgnoreCase(pp.getValue().getName()))
			{
				IConfigKeyValue ppckv = pp.getValue();
				if(ppckv.getValue()!=null && ppckv.getValue().getValues() != null)
				{
					for(IConfigKeyValue  childCkv:ppckv.getValue().getValues())
					{
						// When both DBQ and NAME children exist, the later one in the list wins,
						// because each match overwrites the name.
						if("DBQ".equalsIgnoreCase(childCkv.getName()) || "NAME".equalsIgnoreCase(childCkv.getName()) )
						{
							String additionSchemaString = "SCHEMA" + "(" + "NAME" + " " +childCkv.getValue().toString()+")";
							ppckv.setName(additionSchemaString);
						}
					}
				}	
			}
		}
	}
}
