/*
 * Extends the CONOPTS wrapper so that a nested CONOPTS entry with no value and no child values is
 * replaced by an empty placeholder whose supportOperation returns false for every operation.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.values;

import com.ralnoro.svcs.dm.fsadmin.client.model.IConfigKeyValue;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FedSvrCONOPTSConfigKeyValue extends CONOPTSConfigKeyValue implements ISecondKeyConfigKeyValue {

	public FedSvrCONOPTSConfigKeyValue(List<IConfigKeyValue> values) {
		super(values);
	}
	
	@Override
	protected IConfigKeyValue filterConfigKeyValue(IConfigKeyValue item)
	{
		IConfigKeyValue result = item;
		if (item != null && "CONOPTS".equals(result.getName()))
		{
			// An entry counts as empty when its value object is null, or when its text is null or
			// empty and its child list is null or has no items.
			if (result.getValue() == null || 
					(StringUtils.isEmpty(result.getValue().getValue()) && 
					( result.getValue().getValues() == null || result.getValue().getValues().size() == 0)))
			{
				result = new EmptyConfigKeyValue("CONOPTS", false);
			}
		}
		return result;
	}
}
