package com.ralnoro.svcs.scheduling.server.dao;

import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRExportDAO;
import com.ralnoro.svcs.content.lifecycle.spi.ExportSupportService;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * A class that provides support for exporting deployed flows in the content management library.
 */
@Repository
public class DeployedFlowExportDAO extends BaseOMRExportDAO implements ExportSupportService
{

    /**
     * Option name kept as a public constant so code that sets or reads this option can share one
     * spelling.
     */
    public static final String DEPLOYEDFLOW_OPTION_TRANSPORT_CONTENT = "transportDeployedFlowContent";

    /**
     * A constructor that uses the default metadata object type to populate the object type name for this DAO.
     */
    public DeployedFlowExportDAO()
    {
        // The default type name "DeployedFlow" matches the type used by the connection mapping and
        // the import DAO.
        super("DeployedFlow");
    }
    

    /**
     * Constructor that allows the object type name to be provided so that subclasses can be extended for a
     * different object type.
     * 
     * @param objectTypeName the name of the metadata object type
     */
    public DeployedFlowExportDAO(String objectTypeName)
    {
        // Subclasses pass their own metadata type name so they can reuse this export behaviour.
        super(objectTypeName);
    }

    /**
     * Validate the content nodes before continuing with the export operation.
     * 
     * @param items the items to validate
     * @param operation the export operation object
     * @throws ContentException if an error occurs
     */
    public void validateContents(List<ExportNode> items, ExportOperation operation) throws ContentException
    {

    }
}
