/*
 * Describes how a batch data-step server maps onto a ServerComponent metadata object: its named
 * string attributes, the defaults a new one gets and the Java class it maps to. Its own nine
 * attributes are kept in a static list filled once at class load. getFullMapList puts the
 * inherited SasServerMapping attributes in front of them, and getObjectMapping joins that full
 * list with a freshly built defaults map.
 */
package com.ralnoro.svcs.resource.platform.server.dao.batchserver;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.resource.platform.server.mapping.SasServerMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BatchServerMapping extends SasServerMapping {
        /**
         * The list is shared by every instance and returned as-is by getMapList, so changing the
         * returned list changes it for all instances.
         */
        private static final List<AttributeMapping> myMapList = new ArrayList();

        static {
                // Every entry has the kind StringPropertyValue. The first name is the key that
                // getDefaults uses, as CommandLine shows.
                myMapList.add(new AttributeMapping("CommandLine",
                                "StringPropertyValue", "CmdLine"));
                myMapList.add(new AttributeMapping("SubType", "StringPropertyValue",
                                "SubType"));
                myMapList.add(new AttributeMapping("LogDirectory",
                                "StringPropertyValue", "LogDir"));
                myMapList.add(new AttributeMapping("RollingLogOptions",
                                "StringPropertyValue", "LogExt"));
                myMapList.add(new AttributeMapping("VMSCommonOptions",
                                "StringPropertyValue", "VMSCommonArgs"));
                myMapList.add(new AttributeMapping("LogOption", "StringPropertyValue",
                                "LogOpt"));
                myMapList.add(new AttributeMapping("CommonArguments",
                                "StringPropertyValue", "CommonArgs"));
                myMapList.add(new AttributeMapping("HostType", "StringPropertyValue",
                                "HostType"));
                myMapList.add(new AttributeMapping("FileOptions",
                                "StringPropertyValue", "FileOpt"));
        }

        @Override
        public List<AttributeMapping> getMapList() {
                return myMapList;
        }

        @Override
        public List<AttributeMapping> getFullMapList() {

                // A new list is built on each call, so callers may change it without touching
                // myMapList. The base attributes come first, followed by the nine of this class.
                List attributeMapList = new ArrayList();

                attributeMapList.addAll(new SasServerMapping().getFullMapList());

                attributeMapList.addAll(myMapList);

                return attributeMapList;
        }

        @Override
        public ObjectMapping getObjectMapping() {
                ObjectMapping result = new ObjectMapping(
                                "com.ralnoro.svcs.resource.platform.server.client.SasDataStepBatchServer");

                result.mappingList = getFullMapList();

                result.setDefaultsMap(getDefaults());

                return result;
        }

        @Override
        public Map<String, Object> getDefaults() {
                // Starts from the inherited defaults and then overwrites or adds keys, so for a
                // key set in both places the value put here wins.
                Map result = super.getDefaults();

                // The millisecond count makes names built in different milliseconds differ, so
                // each getObjectMapping call can carry a different default name.
                result.put("Name", "Server - " + System.currentTimeMillis());
                result.put("Description", "SAS Data Step Batch Server");
                result.put("ObjectTypeName", "Server.DataStepBatch");
                result.put("ObjectType", "Server.DataStepBatch");
                result.put("ClassIdentifier", "e20e54b3-e5f4-47ed-b21d-03109bf9a4b8");

                // Only three of the nine attributes of this class get defaults here; the other six
                // keep whatever the inherited defaults hold, if anything.
                result.put("CommandLine", "sas");
                result.put("SubType", "DataStep");
                result.put("LogOption", "-log");

                return result;
        }

        @Override
        public String getMetadataType() {
                return "ServerComponent";
        }
}
