/*
 * Decides whether a table name is free in every library or database schema that a target node is
 * connected to. isValidName walks the node's connection points and turns each mapped Library
 * connection into the database schema using that library, if there is one. It then asks
 * TableDAOUtil whether the name is unique there and stops at the first clash. The metadata
 * template it queries is injected through the setter, which must run before isValidName.
 */
package com.ralnoro.svcs.content.platform.di.dao;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.DatabaseSchemaInterface;
import com.ralnoro.services.information.metadata.DeployedDataPackageInterface;
import com.ralnoro.services.information.metadata.SASLibraryInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportNode;
import com.ralnoro.svcs.content.lifecycle.dao.AbstractNameValidator;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component (value="TableNameValidator")
public class TableNameValidator extends AbstractNameValidator {

    // Injected External References
    private MetadataTemplate metadataTemplate;

    // The qualifier selects the bean named currentUserMetadataTemplate among the MetadataTemplate
    // beans.
    @Autowired
    public void setMetadataTemplate(
                    @Qualifier("currentUserMetadataTemplate")
                    MetadataTemplate metadataTemplate)
    {
        this.metadataTemplate = metadataTemplate;
    }


    @Override
    public <T extends TargetTransportNode> boolean isValidName(String name, T node, ContentOperation<T> operation) {

        // Starts true, so a node with no mapped Library or DatabaseSchema connection is always
        // valid.
        boolean isUnique = true;
        List<ConnectionPoint> connections = node.getConnectionPoints();
        try {
            ServerInterface server = metadataTemplate.getServer();
            for(ConnectionPoint connection : connections)
            {
                String type = connection.getTypeName();
                String targetId = connection.getTargetId();

                // Connections without a target id are skipped, and connections of any other type
                // are ignored.
                if (targetId != null && ("Library".equalsIgnoreCase(type) || "DatabaseSchema".equalsIgnoreCase(type))) {
                    if ("Library".equalsIgnoreCase(type)) {
                        SASLibraryInterface library = (SASLibraryInterface) metadataTemplate.searchMetadataObjectById(targetId);
                        // A library used by a database schema is checked through that schema's
                        // repository key; otherwise the library's own target id is used. A null
                        // lookup result also falls back to the library id.
                        DatabaseSchemaInterface schema = getAssociatedDatabaseSchema(library);
                        if (schema != null) {
                            targetId = schema.getReposKey();
                        }
                    }
                    isUnique = TableDAOUtil.isTableUniqueToLibrary(server, name, targetId);
                    if (!isUnique)
                    {
                        // One clash decides the result, so the remaining connections are not
                        // queried.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including a failed cast of the looked-up object, surfaces as an
            // unchecked ContentRuntimeException instead of a false result.
            throw new ContentRuntimeException(e.getLocalizedMessage(), e);
        }

        return isUnique;
    }

    /**
     * Returns the first database schema among the packages that use the given library.
     * @param library the library, may be null
     * @return the associated database schema, or null if there is none
     * @throws ServiceException
     * @throws RemoteException
     */
    private DatabaseSchemaInterface getAssociatedDatabaseSchema(SASLibraryInterface library) throws ServiceException, RemoteException {

        if (library != null) {
            List usingPackages = library.getUsingPackages();

            Iterator listIter = usingPackages.iterator();
            while (listIter.hasNext()) {

                DeployedDataPackageInterface meta = (DeployedDataPackageInterface) listIter.next();
                // The first schema in the list's order wins, and packages of other kinds are
                // skipped.
                if (meta instanceof DatabaseSchemaInterface) {
                    return (DatabaseSchemaInterface) meta;
                }
            }
        }

        return null;
    }

}
