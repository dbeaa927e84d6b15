package com.ralnoro.svcs.scheduling.server.dao;

import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.NameValidator;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRImportDAO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * A class that provides support for importing deployed flows in the content management library.
 */
@Repository
public class DeployedFlowImportDAO extends BaseOMRImportDAO
{
    /**
     * Set only through the qualified setter below, so it is null until Spring injection has run.
     */
    private NameValidator nameValidator;

    /**
     * The constructor. Uses the deployed flow type name to pass into the underlying base metadata import dao objects.
     */
    public DeployedFlowImportDAO()
    {
    	// Uses the same "DeployedFlow" type name as the export DAO and the connection mapping, so
    	// imports resolve to that metadata type.
    	super("DeployedFlow");
    }

    /**
     * The constructor. This constructor should be called by any subclasses who can also pass in an override object
     * type name.
     * 
     * @param objectTypeName the name of the metadata object type
     */
    public DeployedFlowImportDAO(String objectTypeName)
    {
        // Subclasses pass their own type name here, but name validation still uses the flow
        // validator injected below.
        super(objectTypeName);
    }

    /**
     * set the name validator service.
     * 
     * @param nameValidator the name validator
     */
    @Autowired
    public void setNameValidator(@Qualifier("DeployedFlowNameValidator")
    NameValidator nameValidator)
    {
        // The qualifier binds the "DeployedFlowNameValidator" component, so imported names are
        // checked for flow syntax and uniqueness.
        this.nameValidator = nameValidator;
    }

    /**
     * Get the name validator service associated with this DAO.  The validator service is used during 
     * object creation (insert) and copy and as part of name validation on copying or updating.
     * 
     * @return the name validator service
     */
    @Override
    protected NameValidator getNameValidator()
    {
        // Returns null if the setter has not been called.
        return nameValidator;
    }

    /**
     * Validate the content nodes before continuing with the import operation.
     * 
     * @param items the content nodes
     * @param operation the import operation
     * 
     * @throws ContentException if an error occurs during validation
     */
    public void validateContents(List<ImportNode> items, ImportOperation operation) throws ContentException
    {
    }

    /**
     * Preimport processing of the content items.  This method is called before the import operation is started.
     * 
     * @param items the imported content items
     * @param operation the current operation
     * @throws ContentException if an error occurs
     */
    protected void preImportProcess(List<ImportNode> items, ImportOperation operation) throws ContentException
    {
    }
 
}
