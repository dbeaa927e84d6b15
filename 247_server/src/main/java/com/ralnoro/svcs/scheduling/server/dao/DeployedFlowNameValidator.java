package com.ralnoro.svcs.scheduling.server.dao;

import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.scheduler.api.oma.MetaUtilities;
import com.ralnoro.services.information.OMIServer;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportNode;
import com.ralnoro.svcs.content.lifecycle.dao.AbstractNameValidator;

import java.rmi.RemoteException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * The implementation of the name validator service for deployed flow content.
 */
@Component("DeployedFlowNameValidator")
public class DeployedFlowNameValidator extends AbstractNameValidator
{

    /**
     * Injected with the template qualified as currentUserMetadataTemplate; it supplies the server
     * for the uniqueness lookup.
     */
    private MetadataTemplate metadataTemplate;

    @Autowired
    /**
     * set the metadata template object.
     * @param template The template to be assigned.
     */
    public void setMetadataTemplate(@Qualifier("currentUserMetadataTemplate")
    MetadataTemplate template)
    {
        this.metadataTemplate = template;
    }

    /**
     * Validate that the new name is a valid name for the specified content type.
     * 
     * @param name the new name of the piece of content
     * @param node the current target node
     * @param operation the current operation object
     * 
     * @return true if the name is valid for the current target type or false otherwise
     */
    public <T extends TargetTransportNode> boolean isValidName(String name, T node, ContentOperation<T> operation)
    {
    	System.out.println("***In isValidName");
    	// The syntax check comes first, and the metadata lookup below runs only for names that
    	// pass it.
    	boolean isValid = MetaUtilities.isValidFlowName(name);		
        if(isValid)
        {                
        	MdObjectStore store = null;
        
        	try 
        	{
                ServerInterface si = metadataTemplate.getServer();
                // Uniqueness is checked only when the server is an OMIServer. Otherwise a name
                // that passes the syntax check is accepted as is.
                if(si instanceof OMIServer) {
                    MdFactory factory = ((OMIServer)si).getMdFactory();
                    // A fresh object store is created for this one lookup. It is disposed in the
                    // finally block so it does not outlive the call.
                    store = factory.createObjectStore(null,"FlowValidName");    
                    // Existence is tested against the foundation repository only.
                    String repos = factory.getOMIUtil().getFoundationReposID();
                    Boolean isUnique = (!MetaUtilities.doesFlowExist(name, store, repos));
                    if( !isUnique )
                    {
                    	isValid = false;
                    }
                }
            }  catch (Exception e) {
                // Any failure during the lookup is rethrown unchecked instead of being reported as
                // an invalid name.
                throw new RuntimeException(e.getLocalizedMessage(), e);
            }  finally {
                   if(store!=null){
                    try {
                        // A dispose failure is rethrown as well. It would replace any exception
                        // already leaving the try block.
                        store.dispose();    
                    } catch (RemoteException e) {
                        throw new RuntimeException(e.getLocalizedMessage(), e);
                    }
                }
            }
        }                
        return isValid;
    }

    /**
     * Generate a new valid name for the specified content type using default rules.
     * 
     * @param name the name to use to generate the new valid name
     * @return the new name
     */
    public String generateNewName(String name)
    {
    	String validName = null;
        // Delegates wholly to MetaUtilities, so the result is not checked for uniqueness here.
        validName = MetaUtilities.makeValidFlowName( name );            

        return validName;
    }
    
}
