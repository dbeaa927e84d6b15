/*
 * Contract for storing transport mappings as content nodes, plus conversion of a prompt model to a
 * sectioned property list and back from a sectioned property map.
 */
package com.ralnoro.svcs.content.transport.impl;

import com.ralnoro.storage.editableproperties.SectionedPropertyList;
import com.ralnoro.storage.editableproperties.SectionedPropertyMap;
import com.ralnoro.svcs.common.client.dao.ContentNodeDAO;
import com.ralnoro.svcs.content.transport.client.TransportMapping;
import com.ralnoro.svcs.content.transport.client.mapping.TransportPromptModel;

public interface TransportMappingDAO extends ContentNodeDAO<TransportMapping> {

    public SectionedPropertyList serialize(TransportPromptModel promptModel);
    
    public TransportPromptModel deserialize(SectionedPropertyMap sectionedPropertyMap);

}
