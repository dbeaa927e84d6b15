/*
 * Rewrites a stored server's object type to a JDBC server type name, then lets LocalServerDTO's
 * conversion choose and build the IServer for that name.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service.local;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class JdbcLocalServerDTO extends LocalServerDTO{
	@Autowired
	private IObjectFactoryManager factory;

	private Map<String,String> metadataToDLType=new HashMap<String,String>();
	public JdbcLocalServerDTO(){
		metadataToDLType.put("ORACLE", "OracleJdbcServer");
		metadataToDLType.put("TERADATA", "TeradataJdbcServer");
	}
	@Override
	protected IServer loadIServerClass(LocalServer dbs) {
		String objectType = dbs.getObjectType();
		// The lookup is case-sensitive, so "ORACLE" becomes "OracleJdbcServer", while "oracle",
		// null or any unlisted type becomes "JdbcServer".
		if (metadataToDLType.containsKey(dbs.getObjectType())){
			objectType=metadataToDLType.get(dbs.getObjectType());
			
		}else{
			objectType="JdbcServer";
		}
		// The new type is written back into the caller's LocalServer.
		dbs.setObjectType(objectType);
		return super.loadIServerClass(dbs);
	}
	
	

}
