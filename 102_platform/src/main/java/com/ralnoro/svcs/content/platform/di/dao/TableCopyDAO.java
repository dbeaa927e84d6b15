/*
 * Copies tables and, after the base class maps connections, points the table's database schema
 * connection at the schema of the copied library, provided that library is part of the same copy
 * operation. The table's schema and library ids are read through a child server that is rolled
 * back once the method finishes. Names are checked by the validator injected under the
 * "TableNameValidator" qualifier.
 */
package com.ralnoro.svcs.content.platform.di.dao;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ChildServerInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.CopyNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;
import com.ralnoro.svcs.content.lifecycle.dao.NameValidator;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRCopyDAO;
import com.ralnoro.svcs.content.lifecycle.spi.CopyResult;

import java.rmi.RemoteException;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class TableCopyDAO extends BaseOMRCopyDAO
{
    private NameValidator nameValidator;

    /**
     * Spring picks the validator bean by the "TableNameValidator" qualifier; getNameValidator
     * returns it to the base copy logic.
     */
    @Autowired
    public void setNameValidator(@Qualifier("TableNameValidator")
    NameValidator validator)
    {
        this.nameValidator  = validator;
    }

    @Override
    protected NameValidator getNameValidator()
    {
        return this.nameValidator;
    }

    /**
     * Returns false only when the table's library is in the operation but has no target id yet;
     * any exception is rethrown as a ContentException.
     */
    @Override
    protected boolean mapConnections(CopyNode node, CopyOperation operation, CopyResult result) throws ContentException
    {

        // Let base DAO perform default connection mapping
        super.mapConnections(node, operation, result);

        ChildServerInterface childServer=null;
        try {
            // A child server is opened for the lookups so that they can be rolled back in the
            // finally block.
            childServer = getMetadataTemplate().getServer().newChild(true);
            TableIdentifier identifier = TableDAOUtil.getTableIdentifierProperties(childServer, node.getId());
            String schemaId  = identifier.getSchemaId();
            String libraryId = identifier.getLibraryId();
            // Nothing to remap unless the table has both a schema and a library
            if (schemaId!=null && libraryId != null) {
                // Operation nodes are keyed by id and native type, so library "L1" is looked up as
                // "L1/SASLibrary"; if it is absent, the table's connections are left as the base
                // class set them.
                CopyNode libraryNode = operation.getOperationNode(libraryId+"/"+TableBrowseSupport.NATIVE_TYPE_SAS_LIBRARY);
                if (libraryNode != null) {
                    String targetLibraryId = libraryNode.getTargetId();
                    // Fail if the library has no target id
                    if (targetLibraryId==null){
                        return false;
                    }
                    // The suffix makes the schema id match the form of the connection points'
                    // source ids, for example "S1/DatabaseSchema".
                    schemaId = schemaId+"/"+TableBrowseSupport.NATIVE_TYPE_DATABASE_SCHEMA;
                    updateDatabaseSchemaConnection(node,libraryNode,schemaId,childServer);
                }
            }
        } catch (Exception e) {
            throw new ContentException (e.getLocalizedMessage(), e);
        } finally {
            // Rollback discards the child session; its own errors are ignored so they cannot hide
            // the result or an earlier exception.
            if ( childServer != null ) { try {childServer.rollback();} catch (Exception e) {} };
        }
        return true;
    }

    private void updateDatabaseSchemaConnection(CopyNode tableNode, CopyNode libraryNode, String sourceSchemaId, ServerInterface server) throws ServiceException, RemoteException
    {
        // Looks up the schema of the library's copy; when it has none, the table's connection
        // points are left unchanged.
        String targetSchemaId = LibraryDAOUtil.getDatabaseSchemaId(server, libraryNode.getTargetId());
        if (targetSchemaId != null) {
            List <ConnectionPoint> cps = tableNode.getConnectionPoints();
            for (ConnectionPoint cp: cps) {
                // Compares ignoring case and retargets only the first matching connection point.
                if (sourceSchemaId.equalsIgnoreCase(cp.getSourceId())) {
                    cp.setTargetId(targetSchemaId);
                    break;
                }
            }
        }
    }
}
