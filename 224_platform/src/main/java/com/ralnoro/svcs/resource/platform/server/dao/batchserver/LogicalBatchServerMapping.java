/*
 * Maps a logical batch data-step server onto LogicalServer metadata. It adds no attributes of its
 * own, so only its defaults and its target class differ from LogicalServerMapping.
 */
package com.ralnoro.svcs.resource.platform.server.dao.batchserver;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.resource.platform.server.mapping.LogicalServerMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogicalBatchServerMapping extends LogicalServerMapping {
        @Override
        public List<AttributeMapping> getMapList() {
                // A new empty list is returned on each call, so this type adds no attributes
                // beyond the inherited ones.
                List attributeMapList = new ArrayList();
                return attributeMapList;
        }

        @Override
        public List<AttributeMapping> getFullMapList() {

                List attributeMapList = new ArrayList();

                // The inherited list is copied into a new one, so callers can change the result
                // without affecting the base mapping.
                attributeMapList.addAll(new LogicalServerMapping().getFullMapList());

                return attributeMapList;
        }

        @Override
        public ObjectMapping getObjectMapping() {
                ObjectMapping result = new ObjectMapping(
                                "com.ralnoro.svcs.resource.platform.server.client.LogicalDataStepBatchServer");

                result.mappingList = getFullMapList();

                result.setDefaultsMap(getDefaults());

                return result;
        }

        @Override
        public Map<String, Object> getDefaults() {
                Map result = super.getDefaults();

                // Name carries the current millisecond count, so defaults built at different times
                // get different names. The class identifier is the same value that
                // BatchServerMapping uses.
                result.put("Name", "Server - " + System.currentTimeMillis());
                result.put("Description", "Logical Data Step Batch Server");
                result.put("ObjectTypeName", "LogicalServer.DataStepBatch");
                result.put("ObjectType", "LogicalServer.DataStepBatch");
                result.put("ClassIdentifier", "e20e54b3-e5f4-47ed-b21d-03109bf9a4b8");

                return result;
        }

        @Override
        public String getMetadataType() {
                return "LogicalServer";
        }
}
