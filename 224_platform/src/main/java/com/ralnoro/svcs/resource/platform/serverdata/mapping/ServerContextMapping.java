/*
 * Maps a server context, an application-server object, to the software-resource attributes plus
 * ServiceTypes, and fills its defaults. getDefaults starts from the parent's map, overwrites the
 * name, description, type and class identifier, and adds ObjectTypeName. It then builds two
 * name/value pair lists and stores them under PublicConfiguration and PrivateConfiguration, the
 * names SoftwareResourceBaseMapping maps as MetadataConfiguration. getObjectMapping attaches the
 * full list and these defaults to the ServerContext client class.
 */
package com.ralnoro.svcs.resource.platform.serverdata.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.content.framework.client.NameValuePair;
import com.ralnoro.svcs.content.framework.client.NameValuePairList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Data mapping helper for:
 * com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext
 */ 
public class ServerContextMapping extends SoftwareResourceBaseMapping {
	

	/**
	 * Holds only ServiceTypes, and getDefaults sets no ServiceTypes value, so unlike the server
	 * mappings this key gets no default.
	 */
	private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();
	static {
		myMapList.add(new AttributeMapping("ServiceTypes", "SubObjectNameList", "ServiceTypes/ServiceType"));
	}

	@Override
	public List<AttributeMapping> getMapList() {
		return (myMapList);
	}
	@Override
	public List<AttributeMapping> getFullMapList() {
		List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
		attributeMapList.addAll(super.getFullMapList());
		attributeMapList.addAll(myMapList);	
		return (attributeMapList) ;
	}
	@Override
	public ObjectMapping getObjectMapping() {
		ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext");

		result.mappingList = this.getFullMapList();
		// getDefaults is rebuilt on every call, so each ObjectMapping holds fresh pair lists and
		// pair objects that it can change without affecting other mappings.
		result.setDefaultsMap(getDefaults());
		return (result) ;

	}


	@Override
	public Map<String, Object> getDefaults() {
		Map<String, Object> result = super.getDefaults();
		result.put("Name", "Server - " + System.currentTimeMillis());
		result.put("Description", "Server Context");
		result.put("ObjectTypeName", "ApplicationServer");
		result.put("ObjectType", "ApplicationServer");
		// This ClassIdentifier replaces the parent's value, and the configobj.classid pair below
		// carries the same text.
		result.put("ClassIdentifier", "SAS Application Server");
		
		// Setup the public NVP list
		NameValuePairList nvpl = new NameValuePairList();
		// Public pairs: each block creates a pair, sets its name and value, and appends it, twenty
		// pairs in all, added in the order written.
		NameValuePair newPair = new NameValuePair();
		// Every key starting with metadatasrv. has a twin without the prefix. The libref values
		// match, while the prefixed names and paths point to SASMeta where the twin points to
		// SASApp, both in the same Lev1 tree.
		newPair.setName("metadatasrv.oma.appserver.servercontext.name");
		newPair.setValue("SASMeta");
		nvpl.getPairList().add(newPair);
		// newPair gets a new object before each setName, so every pair added is a separate object
		// rather than the same one renamed.
		newPair = new NameValuePair();
		newPair.setName("metadatasrv.config.lev.appservercontext.dir");
		// Each doubled backslash in the literal is one backslash, so the stored value is a Windows
		// path with single separators.
		newPair.setValue("C:\\SAS\\BIserver\\Lev1\\SASMeta");
		nvpl.getPairList().add(newPair);
		newPair = new NameValuePair();
		newPair.setName("metadatasrv.appserver.formats.libref");
		newPair.setValue("APFMTLIB");
		nvpl.getPairList().add(newPair);
		newPair = new NameValuePair();
		newPair.setName("config.lev.appservercontext.autoexec.file");
		newPair.setValue("C:\\SAS\\BIserver\\Lev1\\SASApp\\appserver_autoexec.sas");
		nvpl.getPairList().add(newPair);
		newPair = new NameValuePair();
		// The four configobj. pairs give a class name, a name, a class ID and a type.
		// configobj.name equals the oma.appserver.servercontext.name value, and configobj.classid
		// equals ClassIdentifier.
		newPair.setName("configobj.classname");
		newPair.setValue("com.ralnoro.tools.webappconfig.foundationservers.LevConfigProperties");
		nvpl.getPairList().add(newPair);
		newPair = new NameValuePair();
		newPair.setName("oma.appserver.servercontext.name");
		newPair.setValue("SASApp");
		nvpl.getPairList().add(newPair);
		newPair = new NameValuePair();
		newPair.setName("config.lev.appservercontext.dir");
		newPair.setValue("C:\\SAS\\BIserver\\Lev1\\SASApp");
		nvpl.getPairList().add(newPair);
		newPair = new NameValuePair();
		newPair.setName("config.lev.appservercontext.config.file");
		newPair.setValue("C:\\SAS\\BIserver\\Lev1\\SASApp\\sasv9.cfg");
		nvpl.getPairList().add(newPair);
		newPair = new NameValuePair();
		newPair.setName("appserver.formats.libref");
		newPair.setValue("APFMTLIB");
		nvpl.getPairList().add(newPair);
		newPair = new NameValuePair();
		newPair.setName("appserver.data.libref");
		newPair.setValue("SASDATA");
		nvpl.getPairList().add(newPair);
		newPair = new NameValuePair();
		newPair.setName("config.lev.appservercontext.usermods.autoexec.file");
		newPair.setValue("C:\\SAS\\BIserver\\Lev1\\SASApp\\appserver_autoexec_usermods.sas");
		nvpl.getPairList().add(newPair);
		newPair = new NameValuePair();
		newPair.setName("configobj.name");
		newPair.setValue("SASApp");
		nvpl.getPairList().add(newPair);
		newPair = new NameValuePair();
		newPair.setName("metadatasrv.config.lev.appservercontext.usermods.config.file");
		newPair.setValue("C:\\SAS\\BIserver\\Lev1\\SASMeta\\sasv9_usermods.cfg");
		nvpl.getPairList().add(newPair);
		newPair = new NameValuePair();
		newPair.setName("metadatasrv.appserver.data.libref");
		newPair.setValue("SASDATA");
		nvpl.getPairList().add(newPair);
		newPair = new NameValuePair();
		newPair.setName("configobj.classid");
		newPair.setValue("SAS Application Server");
		nvpl.getPairList().add(newPair);
		newPair = new NameValuePair();
		newPair.setName("metadatasrv.config.lev.appservercontext.autoexec.file");
		newPair.setValue("C:\\SAS\\BIserver\\Lev1\\SASMeta\\appserver_autoexec.sas");
		nvpl.getPairList().add(newPair);
		newPair = new NameValuePair();
		newPair.setName("configobj.type");
		newPair.setValue("ServerContext");
		nvpl.getPairList().add(newPair);
		newPair = new NameValuePair();
		newPair.setName("metadatasrv.config.lev.appservercontext.config.file");
		newPair.setValue("C:\\SAS\\BIserver\\Lev1\\SASMeta\\sasv9.cfg");
		nvpl.getPairList().add(newPair);
		newPair = new NameValuePair();
		newPair.setName("metadatasrv.config.lev.appservercontext.usermods.autoexec.file");
		newPair.setValue("C:\\SAS\\BIserver\\Lev1\\SASMeta\\appserver_autoexec_usermods.sas");
		nvpl.getPairList().add(newPair);
		newPair = new NameValuePair();
		newPair.setName("config.lev.appservercontext.usermods.config.file");
		newPair.setValue("C:\\SAS\\BIserver\\Lev1\\SASApp\\sasv9_usermods.cfg");
		nvpl.getPairList().add(newPair);
		
		// The map keeps this list object; pointing the nvpl variable at a new list next leaves
		// this entry unchanged.
		result.put("PublicConfiguration", nvpl);

		// Private NVPs
		
		nvpl = new NameValuePairList();
		// The private list holds just this one pair, stored under PrivateConfiguration.
		newPair = new NameValuePair();
		newPair.setName("12byte");
		newPair.setValue("levconfig");
		nvpl.getPairList().add(newPair);
		result.put("PrivateConfiguration", nvpl);

		return (result);

	}
	
	public String getMetadataType() {
		// Differs from the ObjectType default, which is ApplicationServer.
		return "ServerContext";
	}
}
