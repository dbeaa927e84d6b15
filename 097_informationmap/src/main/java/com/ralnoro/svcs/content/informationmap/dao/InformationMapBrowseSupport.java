package com.ralnoro.svcs.content.informationmap.dao;

import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.svcs.content.informationmap.client.InformationMap;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Provide URI and ContentMetadata mapping services
 */
@Repository
public class InformationMapBrowseSupport {

    private static final Logger log = Logger.getLogger(InformationMapBrowseSupport.class);

    /**
     * This is an XML template that will be applied for each
     * tree object we go to map.
     */
    static final String INFORMATION_MAP_TEMPLATE =
            "<Templates>" +
            "  <SASLibrary>" +
            "    <Notes/>" +
            "    <Extensions/>" +
            "    <ComputeTasks/>" +
            "    <DefaultLogin/>" +
            "    <DeployedComponents/>" +
            "    <Properties/>" +
            "    <PropertySets/>" +
            "    <Tables/>" +
            "    <Trees/>" +
            "    <UsedByPackages/>" +
            "    <UsingPackages/>" +
            "  </SASLibrary>" +
            "  <Tree>" +
            "    <ParentTree/>" +
            "    <SoftwareComponents/>" +
            "  </Tree>" +
            "  <Login>" +
            "    <Domain/>" +
            "  </Login>" +
            "</Templates>";

    /**
     * The Object Type Service. This is populated from the Spring configuration
     * file.
     */
    private ObjectTypeService objectTypeService;

    /**
     * Used by the Spring configuration file to set the Object Type Service
     * instance.
     */
    @Autowired
    public void setObjectTypeService(ObjectTypeService objectTypeService) {
        // Called by Spring during wiring; the field is null until then.
        this.objectTypeService = objectTypeService;
    }

    /**
     * Logs the mapping of a BrowseMetadata object to a descriptor and the time taken;
     * no properties are copied.
     * @param bm The {@link BrowseMetadata} object with all the data.
     * @param descriptor The descriptor being mapped.
     */
    protected void mapBrowseMetadataToDescriptor(BrowseMetadata bm, InformationMap descriptor) {
        // The string is built before log.debug decides whether to log, so a null descriptor throws
        // even when debug logging is off.
        log.debug("Mapping Browse Object to descriptor : " + descriptor.getName());
        // Nothing runs between the two timestamps, so the logged duration covers only the gap
        // between them.
        long iStart = System.currentTimeMillis();
        long iEnd = System.currentTimeMillis();
        log.debug("Total time to map browse object to descriptor: " + (iEnd - iStart) + " milliseconds.");
    }

    /**
     * Map BrowseMetadata object to a service instance; currently does nothing.
     *
     * @param bm The {@link BrowseMetadata} object with all the data.
     * @param descriptor The descriptor to continue populating.
     */
    protected void mapBrowseMetadataToContentObject(BrowseMetadata bm, InformationMap descriptor) {
    }



}
