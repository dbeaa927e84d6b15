/*
 * Configuration entry that can report whether a given alter operation applies to it.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.values;

import com.ralnoro.svcs.dm.fsadmin.client.model.IConfigKeyValue;

public interface IOptionConfigKeyValue extends IConfigKeyValue {
	
	public boolean supportOperation(AlterOperation opt);

}
