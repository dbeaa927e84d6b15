package com.ralnoro.svcs.content.olap.dao;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.MetadataServerInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.services.util.XMLUtil;

import java.rmi.RemoteException;

/**
 * Contains some utility methods used by the Cube classes
 *
 */
public class CubeDAOUtil {

    /**
     * Determine whether no Cube with the given name exists within the OLAPSchema.
     *
     * @param server the ServerInterface
     * @param cubeName the Cube name
     * @param schemaId the full repository OMR repository Id of the OLAPSchema
     * @return true if the specified Cube is unique within the OLAPSchema, and false otherwise.
     */
    public static boolean isCubeUniqueToOLAPSchema(ServerInterface server, String cubeName, String schemaId) throws ServiceException, RemoteException {
        // Only the Id part of the full Schema id is used in the search.
        OMRRepositoryKey key = new OMRRepositoryKey(schemaId);
        // create the XMLSelect statement that will be used to determine uniqueness
        String search = buildXMLSelectForCube(cubeName, key.getId());
        Filter filter = new Filter();
        filter.setType("Cube");
        filter.setExplicitSearchString("omi", search);
        // If the server is not a MetadataServerInterface, no count is made and the Cube is
        // reported as unique.
        if (server instanceof MetadataServerInterface) {
            int count = ((MetadataServerInterface)server).getCountNoSecurity(filter, null);
            if (count > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Build the XMLSelect statement used to discover duplicate Cube names
     * within a single Schema.
     *
     * @return the XMLSelect statement
     */
    private static String buildXMLSelectForCube(String cubeName, String schemaId) {
        // For example, name "Sales" and id "X" give <XMLSelect
        // search="*[@Name='Sales'][AssociatedOLAPSchema/OLAPSchema[@Id='X']]"/>. The name passes
        // through XMLUtil.normalize, but the id is inserted as given.
        StringBuilder sb = new StringBuilder();
        sb.append("<XMLSelect search=\"*[@Name='");
        sb.append(XMLUtil.normalize(cubeName));
        sb.append("'][");
        sb.append("AssociatedOLAPSchema/OLAPSchema");
        sb.append("[@Id='");
        sb.append(schemaId);
        sb.append("']]");
        sb.append("\"/>");
        return sb.toString();
    }

    /**
     * Build the Content Object Id for a metadata object
     *
     * @param objId the minimal OMR object id
     * @param objType the metadata type
     *
     * @return the Content object ID
     */
    public static String buildContentObjectId(String objId, String objType) {
        // For example, "A1" and "Level" give "A1/Level". CubeCopyDAO and CubeConnectionMapping
        // build ids in this same form by hand, so changing the format here breaks their lookups.
        return objId + "/" + objType;
    }
}
