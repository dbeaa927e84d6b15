/*
 * Maps an OLAP server component to metadata. The mapping list is the inherited mappings plus a
 * fixed table of 37 performance, cache, debug and path settings, and a defaults map gives the
 * values a new object starts with. getObjectMapping is the entry point: it calls getFullMapList,
 * which reaches up through the superclass, and getDefaults, which builds a fresh map holding one
 * TCPIP connection and one service type. The static table is filled once when the class loads and
 * is shared by all instances.
 */
package com.ralnoro.svcs.resource.platform.server.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.resource.platform.software.client.Connection;
import com.ralnoro.svcs.resource.platform.software.client.TCPIPConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SASOLAPServerMapping extends SpawnableServerMapping {
    /**
     * Entries are added in the order shown, and they keep that order in getFullMapList. getMapList
     * returns this same list, not a copy.
     */
    private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();

    static {
        // Each entry holds a name, a type tag and a key string. Here the tag is longPropertyValue,
        // booleanPropertyValue or StringPropertyValue, and the key differs from the name, as
        // groupbyrowcache does from PerformanceGroupByCache.
        myMapList.add(new AttributeMapping("PerformanceGroupByCache", "longPropertyValue", "groupbyrowcache"));
        myMapList.add(new AttributeMapping("PerformanceMaxThreads", "longPropertyValue", "spdemaxthreads"));
        myMapList.add(new AttributeMapping("PerformanceMaxSegmentRatio", "longPropertyValue", "maxsegratio"));
        myMapList.add(new AttributeMapping("PerformanceMaxSetSize", "longPropertyValue", "maxsetsize"));
        // This key contains spaces and upper case, unlike the short lower-case keys around it. It
        // is passed to AttributeMapping exactly as written.
        myMapList.add(new AttributeMapping("PerformanceOptimizeEmptyCrossjoin", "booleanPropertyValue",
                "OPTIMIZE NON EMPTY CROSSJOIN"));
        myMapList.add(new AttributeMapping("ServerRowsetBufferSize", "longPropertyValue", "maxrows"));
        myMapList.add(new AttributeMapping("ServerCellsetBufferSize", "longPropertyValue", "maxcells"));
        myMapList.add(new AttributeMapping("ServerMaxFlattenRows", "longPropertyValue", "maxflatnrows"));
        myMapList.add(new AttributeMapping("ServerFlattenedRowsetMemory", "longPropertyValue", "maxflatrsmem"));
        myMapList.add(new AttributeMapping("QueryThreadPoolMin", "longPropertyValue", "threadpqmin"));
        myMapList.add(new AttributeMapping("QueryThreadPoolMax", "longPropertyValue", "threadpqmax"));
        myMapList.add(new AttributeMapping("QueryThreadPoolThreshold", "longPropertyValue", "threadpqmore"));
        myMapList.add(new AttributeMapping("QueryThreadPoolTimeout", "longPropertyValue", "threadpqto"));
        myMapList.add(new AttributeMapping("QueryThreadPoolStackSize", "longPropertyValue", "threadpqstacksize"));
        myMapList.add(new AttributeMapping("QueryThreadPoolOptions", "longPropertyValue", "threadpqflags"));
        myMapList.add(new AttributeMapping("CacheMaxCubeCache", "longPropertyValue", "maxcubecache"));
        myMapList.add(new AttributeMapping("CacheEmptyResultSets", "booleanPropertyValue", "sqcacheempty"));
        myMapList.add(new AttributeMapping("CacheSubqueryCacheSize", "longPropertyValue", "sqcachesize"));
        // Every Debug entry uses booleanPropertyValue and a key with the TKEOLS_ prefix. A new
        // debug switch means one more line in this same form.
        myMapList.add(new AttributeMapping("DebugPrintGeneratedSQL", "booleanPropertyValue", "TKEOLS_DBG_SQL"));
        myMapList.add(new AttributeMapping("DebugPrintMDXParseTree", "booleanPropertyValue", "TKEOLS_DBG_PARSE"));
        myMapList.add(new AttributeMapping("DebugPrintQueryWireframe", "booleanPropertyValue", "TKEOLS_DBG_WIREFRAME"));
        myMapList.add(new AttributeMapping("DebugPrintAuthorizationInfo", "booleanPropertyValue", "TKEOLS_DBG_SECURITY"));
        myMapList.add(new AttributeMapping("DebugPrintGeneratedSets", "booleanPropertyValue", "TKEOLS_DBG_SETS"));
        myMapList.add(new AttributeMapping("DebugPrintInputMDX", "booleanPropertyValue", "TKEOLS_DBG_MDX"));
        myMapList.add(new AttributeMapping("DebugPrintQueryRegions", "booleanPropertyValue", "TKEOLS_DBG_REGIONS"));
        myMapList.add(new AttributeMapping("DebugPrintFlattenRowSet", "booleanPropertyValue", "TKEOLS_DBG_FLATRS"));
        myMapList.add(new AttributeMapping("DebugPrintExecutionFlow", "booleanPropertyValue", "TKEOLS_DBG_OVMEXEC"));
        myMapList.add(new AttributeMapping("DebugPrintOVMCodeStreams", "booleanPropertyValue", "TKEOLS_DBG_OVM"));
        myMapList.add(new AttributeMapping("DebugPrintMDXSemanticFlow", "booleanPropertyValue", "TKEOLS_DBG_MDXSEM"));
        myMapList.add(new AttributeMapping("DebugPrintSPDEQueryInfo", "booleanPropertyValue", "TKEOLS_DBG_SPDE"));
        myMapList.add(new AttributeMapping("DebugPrintSPDEQeriedRows", "booleanPropertyValue", "TKEOLS_DBG_SPDEROWS"));
        myMapList.add(new AttributeMapping("DebugPrintOMRRequests", "booleanPropertyValue", "TKEOLS_DBG_OMR"));
        myMapList.add(new AttributeMapping("DebugPrintQueryExecution", "booleanPropertyValue", "TKEOLS_DBG_EXEC"));
        myMapList.add(new AttributeMapping("DebugPrintMDXTokenization", "booleanPropertyValue", "TKEOLS_DBG_MDXTOK"));
        myMapList.add(new AttributeMapping("DebugDeleteDebugJournal", "booleanPropertyValue", "TKEOLS_DEL_DBGJNL"));
        myMapList.add(new AttributeMapping("MDXQueryTimeoutSeconds", "longPropertyValue", "queryto"));
        // This is the only entry typed StringPropertyValue, and it brings the local count to 37.
        myMapList.add(new AttributeMapping("TemporaryFilePath", "StringPropertyValue", "workpath"));
    }

    @Override
    public List<AttributeMapping> getMapList() {
        return SASOLAPServerMapping.myMapList;
    }

    /**
     * Get the full mapped metadata map, including properties from ancestor classes
     *
     * @return List of mappings.
     */
    @Override
    public List<AttributeMapping> getFullMapList() {
        List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();

        // A new list is built on each call, with inherited entries first and the 37 local ones
        // after. A superclass list of n entries therefore gives n + 37, and callers may change the
        // result without touching the static table.
        attributeMapList.addAll(super.getFullMapList());

        attributeMapList.addAll(SASOLAPServerMapping.myMapList);

        return attributeMapList;
    }

    @Override
    public ObjectMapping getObjectMapping() {
        ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.SasOLAPServer");

        // Both getFullMapList and getDefaults run again on each call, so every ObjectMapping gets
        // its own list and its own defaults map.
        result.mappingList = this.getFullMapList();

        result.setDefaultsMap(this.getDefaults());

        return result;
    }

    /**
     * Load up the special extra properties to set; return just that map to a caller.
     *
     * @return: Map of values to set
     */
    @Override
    public Map<String, Object> getDefaults() {
        // This starts from the defaults of a new SasServerMapping, not from super.getDefaults().
        // Each put below overwrites any key of the same name in that map.
        Map<String, Object> result = new SasServerMapping().getDefaults();

        result.put("Description", "SAS OLAP Server");
        result.put("ObjectTypeName", "Server.OLAP");
        result.put("ObjectType", "Server.OLAP");
        result.put("ClassIdentifier", "f3f46472-1e31-11d5-87c2-00c04f38f9f6");
        result.put("ProductName", "SAS OLAP Server");

        // The single connection uses TCPIP, user/password authentication, port 5451 and
        // credential-level encryption.
        TCPIPConnection operatorConnection = new TCPIPConnection();
        operatorConnection.setName("Connection: OLAP");
        operatorConnection.setApplicationProtocol("Bridge");
        operatorConnection.setAuthenticationType("user/password");
        operatorConnection.setCommunicationProtocol("TCPIP");
        operatorConnection.setPort(5451L);
        operatorConnection.setEncryptionAlgorithm("SASProprietary");
        operatorConnection.setEncryptionLevel("credentials");

        List<Connection> connectionList = new ArrayList<Connection>();
        connectionList.add(operatorConnection);

        // This replaces any inherited Connections value. The stored value is a List of Connection,
        // not a single object.
        result.put("Connections", connectionList);

        List<String> serviceTypeList = new ArrayList<String>();
        serviceTypeList.add("IOM Server");
        result.put("ServiceTypes", serviceTypeList);

        return result;
    }

    @Override
    public String getMetadataType() {
        // The metadata type is the general ServerComponent, and the OLAP-specific kind is carried
        // in the ObjectType default instead.
        return "ServerComponent";
    }
}
