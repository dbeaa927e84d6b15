/*
 * Builds the relationship model for a stored process report. The only link added is to the
 * report's stored process, through relationshipUtil, and the model comes back as a one-element
 * list. The TEMPLATE string is supplied to the base class through getTemplate.
 */
package com.ralnoro.svcs.content.storedprocessreport.dao.omr;

import com.ralnoro.publicobjects.storedprocessreport.StoredProcessReportInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.storedprocess.metadata.StoredProcessInterface;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.dao.omr.BaseOMRRelationshipDAO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class StoredProcessReportRelationshipDAO extends BaseOMRRelationshipDAO<StoredProcessReportInterface>
{
    private static final String TEMPLATE = "<Templates><Transformation><Documents/><TransformationSources/></Transformation></Templates>";

    protected String getTemplate()
    {
        return TEMPLATE;
    }

    @Override
    protected List<RelationshipModel> loadRelationships(RelationshipModel model,
                                                        StoredProcessReportInterface metadataObject)
            throws RelationshipException
    {
        List<RelationshipModel> models = new ArrayList<RelationshipModel>(1);
        try
        {
            StoredProcessInterface storedprocess = metadataObject.getStoredProcess();
            if ( storedprocess != null )
            {
                // A report without a stored process still returns its model, just with no
                // relationship added.
                relationshipUtil.addRelationship(model, storedprocess, 52, "D");
            }
        }
        catch (ServiceException e)
        {
            // Service failures become a checked RelationshipException, and remote failures become
            // an unchecked ContentRuntimeException.
            throw new RelationshipException(e.getMessage(), e);
        }
        catch (RemoteException e)
        {
            throw new ContentRuntimeException(e);
        }
        models.add(model);
        return models;
    }
}
