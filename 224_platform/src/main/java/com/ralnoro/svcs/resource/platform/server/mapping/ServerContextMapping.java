/*
 * Defines how an application server context maps to metadata and what values a new one starts
 * with. Unlike the server mappings, it reports the metadata type ServerContext. Two of its entries
 * carry name/value configuration lists marked Public and Private. getDefaults fills those lists:
 * twenty pairs for the public configuration and one for the private. Of the public pairs, sixteen
 * come in twins, one key with a metadatasrv. prefix whose names and directories use SASMeta and
 * one without it using SASApp. getObjectMapping bundles the full entry list and these defaults
 * under the ServerContext class.
 */
package com.ralnoro.svcs.resource.platform.server.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.content.framework.client.NameValuePair;
import com.ralnoro.svcs.content.framework.client.NameValuePairList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ServerContextMapping extends SoftwareResourceBaseMapping
{
    /**
     * One static list shared by all instances and returned as is by getMapList.
     */
    private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();

    static
    {
        // Both configuration entries use the MetadataConfiguration type and differ only in the
        // Public or Private argument; getDefaults stores a NameValuePairList under each of these
        // two names.
        myMapList.add(new AttributeMapping("PublicConfiguration", "MetadataConfiguration", "Public"));
        myMapList.add(new AttributeMapping("PrivateConfiguration", "MetadataConfiguration", "Private"));
        myMapList.add(new AttributeMapping("ServiceTypes", "SubObjectNameList", "ServiceTypes/ServiceType"));
    }

    public List<AttributeMapping> getMapList()
    {
        return myMapList;
    }

    public List<AttributeMapping> getFullMapList()
    {
        List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
        attributeMapList.addAll(super.getFullMapList());
        attributeMapList.addAll(myMapList);

        return attributeMapList;
    }

    public ObjectMapping getObjectMapping()
    {
        ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.ServerContext");
        result.mappingList = getFullMapList();
        // getDefaults builds new pair lists on every call, so each ObjectMapping gets its own
        // lists.
        result.setDefaultsMap(getDefaults());

        return result;
    }

    public Map<String, Object> getDefaults()
    {
        Map<String, Object> result = super.getDefaults();

        // Epoch milliseconds at call time, e.g. "Server - 1700" for a call 1700 ms after the
        // epoch.
        result.put("Name", "Server - " + (System.currentTimeMillis()));
        result.put("Description", "Server Context");
        result.put("ObjectTypeName", "ApplicationServer");
        result.put("ObjectType", "ApplicationServer");
        // Same text as the configobj.classid pair added below.
        result.put("ClassIdentifier", "SAS Application Server");

        // Each pair is a fresh NameValuePair before it is added; reusing one object would put the
        // same instance in the list several times, and its last name and value would show in every
        // slot.
        NameValuePairList nvpl = new NameValuePairList();
        NameValuePair newPair = new NameValuePair();
        newPair.setName("metadatasrv.oma.appserver.servercontext.name");
        newPair.setValue("SASMeta");
        nvpl.getPairList().add(newPair);

        newPair = new NameValuePair();
        newPair.setName("metadatasrv.config.lev.appservercontext.dir");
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
        // The four configobj pairs have no metadatasrv counterpart: class name, name, class id and
        // type of the configuration object.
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

        // Stored under the key of the PublicConfiguration mapping entry.
        result.put("PublicConfiguration", nvpl);

        // A new list is needed here; adding the private pair to the old nvpl would also place it
        // in the public configuration already stored in the map.
        nvpl = new NameValuePairList();
        newPair = new NameValuePair();
        // The private configuration holds only this one pair.
        newPair.setName("12byte");
        newPair.setValue("levconfig");
        nvpl.getPairList().add(newPair);
        result.put("PrivateConfiguration", nvpl);

        return result;
    }

    /**
     * Returns ServerContext, where the server mappings in this package return ServerComponent.
     */
    public String getMetadataType()
    {
        return "ServerContext";
    }
}
