/*
 * Builds the relationship list for a secured table. The list holds the given model, and when the
 * table has a library, a link to that library is added through relationshipUtil. Service errors
 * become a RelationshipException, while remote errors become an unchecked ContentRuntimeException.
 */
package com.ralnoro.svcs.content.platform.secureddata.dao;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.secureddata.SecuredLibrary;
import com.ralnoro.services.information.metadata.secureddata.SecuredTable;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.dao.omr.BaseOMRRelationshipDAO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * The SecuredTableRelationshipDAO loads the relationship between a
 * SecuredTable and its SecuredLibrary.
 */
@Repository
public class SecuredTableRelationshipDAO extends BaseOMRRelationshipDAO<SecuredTable> {
    /**
     * Asks for the PhysicalTable together with its TablePackage association.
     */
    private static final String TEMPLATE = "<Templates><PhysicalTable><TablePackage/></PhysicalTable></Templates>"; //$NON-NLS-1$
    
    protected String getTemplate() {
        return TEMPLATE;
    }

    @Override
    protected List<RelationshipModel> loadRelationships(RelationshipModel model, SecuredTable securedTable) throws RelationshipException {
        // The returned list holds only the passed model, and the library link is recorded against
        // that same model.
        List<RelationshipModel> models = new ArrayList<RelationshipModel>(1);
        models.add(model);
        try {
            SecuredLibrary library = securedTable.getLibrary();
            // A table with no library returns the model with no library link added.
            if (library != null) {
                relationshipUtil.addRelationship(model, library, 
                    168L,
                    "D"); //$NON-NLS-1$
            }            
            return models;
        } catch (ServiceException e) {
            throw new RelationshipException(e.getMessage(), e);
        } catch (RemoteException e) {
            // Remote failures escape unchecked, unlike service failures, which callers see as
            // RelationshipException.
            throw new ContentRuntimeException(e);
        }
    }   
}
