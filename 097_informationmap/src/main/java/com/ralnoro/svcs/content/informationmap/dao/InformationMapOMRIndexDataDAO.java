/*
 * Extends the base OMR index data retrieval so that information maps also carry a searchable
 * "dataitems" attribute. addAdditionalMetaAttributes builds a full information map from the brief
 * metadata object through the intelligent query service and joins its data item labels.
 * getFieldMetadataForType declares that attribute under the same key next to the base fields, so
 * the values written and the field described stay in step.
 */
package com.ralnoro.svcs.content.informationmap.dao;

import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceFactory;
import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceInterface;
import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.iquery.metadata.business.InformationMapFactory;
import com.ralnoro.iquery.metadata.impl.OMRBriefInformationMap;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.content.search.client.IndexDataAttribute;
import com.ralnoro.svcs.content.search.client.IndexDataType;
import com.ralnoro.svcs.content.search.retrieval.dao.omr.BaseOMRIndexDataDAO;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

/**
 * Custom implementation of index data retrieval to include attributes unique to
 * information maps.
 */
@Repository
public class InformationMapOMRIndexDataDAO extends BaseOMRIndexDataDAO {

    private static Logger log = Logger.getLogger(InformationMapOMRIndexDataDAO.class);

    private static final String DATAITEMS = "dataitems";

    private static final String DATAITEMS_NAME = "Data Items";

    protected void addAdditionalAttributes(Map<String, Object> attributeMap,
            BrowseMetadata bmi) {
        // Nothing required
    }

    /**
     * Metadata and remote errors are logged as warnings, not thrown, so a map that cannot be read
     * only loses its data item attribute and indexing goes on.
     */
    protected void addAdditionalMetaAttributes(Map<String, Object> attributeMap,
            MetadataInterface mi) {

        try {

            StringBuffer dataItemsBuffer = new StringBuffer();

            final String delimiter = ";";

            if (mi != null) {

                // mi must be an OMRBriefInformationMap here, because newInformationMap takes that
                // brief object directly to load the full map.
                OMRBriefInformationMap smartObj = (OMRBriefInformationMap)mi;

                try {

                    IntelligentQueryMetadataServiceInterface iq_svc = IntelligentQueryMetadataServiceFactory
                            .newService();

                    InformationMapFactory factory = InformationMapFactory
                            .getInstance();

                    // Create a new Information Map
                    InformationMap map = factory.newInformationMap(
                            metadataTemplate.getSessionContext(), iq_svc, smartObj);

                    List<DataItem> dataItems = map.getResources(DataItem.class);

                    for (DataItem dataItem : dataItems) {

                        // The delimiter goes only between labels, so labels Region, Sales and Year
                        // give "Region;Sales;Year" with no trailing semicolon.
                        if (dataItemsBuffer.length() > 0) {
                            dataItemsBuffer.append(delimiter);
                        }

                        dataItemsBuffer.append(dataItem.getLabel());
                    }

                    // A map with no data items adds no key at all, so the attribute is absent
                    // rather than set to an empty string.
                    if (dataItemsBuffer.length() > 0) {
                        attributeMap.put(DATAITEMS, dataItemsBuffer.toString());
                    }

                } catch (MetadataException e) {
                    log.warn("Error processing information map for adding additional attributes " + mi.getName());
                }

            } else {
                log.debug("Smartobject not found when getting additional attributes for information map");
            }

        } catch (RemoteException e) {
            log.warn("Error processing information map for adding additional attributes: " + e.getMessage());
        }
    }

    @Override
    public List<IndexDataAttribute> getFieldMetadataForType(long typeId) {

        // The new attribute is appended to the list returned by the base class, so that list must
        // be modifiable.
        List<IndexDataAttribute> result = super.getFieldMetadataForType(typeId);

        result.add(new IndexDataAttribute(DATAITEMS, false, IndexDataType.STRING, DATAITEMS_NAME));

        return result;
    }

}
