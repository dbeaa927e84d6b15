package com.ralnoro.svcs.scheduling.server.dao;

import com.ralnoro.svcs.content.lifecycle.dao.NameValidator;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRCopyDAO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * A class that provides support for copying deployed jobs in the content management library.
 */
@Repository
public class DeployedJobCopyDAO extends BaseOMRCopyDAO
{
    /**
     * Set only through the qualified setter, so it stays null until Spring injection has run.
     */
    private NameValidator nameValidator;

    /**
     * set the name validator service.
     * 
     * @param nameValidator the name validator
     */
    @Autowired
    public void setNameValidator(@Qualifier("DeployedJobNameValidator")
    NameValidator nameValidator)
    {
        // The qualifier binds the "DeployedJobNameValidator" component, so copied jobs are checked
        // with job naming rules rather than the flow validator.
        this.nameValidator = nameValidator;
    }

    /**
     * Get the name validator service associated with this DAO. The validator service is used during object creation
     * (insert) and copy and as part of name validation on copying or updating.
     * 
     * @return the name validator service
     */
    @Override
    protected NameValidator getNameValidator()
    {
        return nameValidator;
    }

}
