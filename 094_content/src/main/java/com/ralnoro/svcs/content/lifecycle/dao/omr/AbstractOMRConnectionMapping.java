package com.ralnoro.svcs.content.lifecycle.dao.omr;

import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.DAOUtil;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ResultMapEntry;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionNotMappedException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportNode;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.client.TransportUtil;
import com.ralnoro.svcs.content.lifecycle.client.ValidationResponse;
import com.ralnoro.svcs.content.lifecycle.client.ValidationState;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionMapping;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.InitializingConnectionPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * <p>This class is the abstract base class for all
 * OMR based connections to a <code>ConnectionPoint</code> subclass.
 * This class provides the mapping abilities for connections.
 *
 */
public abstract class AbstractOMRConnectionMapping implements ConnectionMapping, InitializingConnectionPoint
{
    private MetadataTemplate metadataTemplate;
    
    /**
     * Sets the {@link MetadataTemplate} for dealing with the CMOD.
     * @param metadataTemplate The metadata template to use.
     */
    @Autowired
    public void setMetadataTemplate(@Qualifier("currentUserMetadataTemplate") MetadataTemplate metadataTemplate)
    {
       this.metadataTemplate = metadataTemplate;
    }
    
    
    
    /**
     * Returns the {@link MetadataTemplate} for dealing with the 
     * CMOD.
     * @return The metadata template to use.
     */
    public final MetadataTemplate getMetadataTemplate()
    {
        return this.metadataTemplate;
    }
    

    
    /**
     * An inactive point is never active. An active point whose source is not part of the operation
     * is active. If the source is part of the operation, only a TargetTransportNode can make it
     * active, by way of TransportUtil.isDisabled.
     */
    @Override
    public <T extends TransportNode> boolean isConnectionActive(ConnectionPoint cp, ContentOperation<T> operation)
    {
        if ( cp.isActive() ) 
        {
            T node = operation.getOperationNode(cp.getSourceId());

            if ( node != null )
            {
                if ( node instanceof TargetTransportNode )
                {
                    return TransportUtil.isDisabled((TargetTransportNode)node);
                }
                return false;
            }
            return true;
        }
        
        return false;
    }

    
    
    /**
     * Copies String-valued OMR attributes into the point's properties. Nothing happens when a
     * subclass supplies no attribute mapping.
     */
    @Override
    public void afterCreation(ConnectionPoint cp)
    {
        ObjectMapping objMapping = getObjectMapping(cp);
        if ( objMapping != null )
        {
            Map<String, String> propertyMap = makePropertyMap(cp, objMapping);
            if ( propertyMap != null ) 
            {   
                for ( String key : propertyMap.keySet() )
                {
                    cp.addProperty(key, propertyMap.get(key));
                }       
            }
        }
    }

    
    
    /**
     * Gets the object mapping for a connection point.
     * @param cp The connection point to lookup the mapping for.
     * @return The object mapping entry or <code>null</code> if none
     * is found.
     */
    private ObjectMapping getObjectMapping(ConnectionPoint cp) 
    {
        ObjectMapping result = null;
        List<AttributeMapping> attrs = getAttributeMapping(cp);
        if ( attrs != null )
        {
            // The attributes are copied into a new list, so the mapping does not share the list
            // returned by the subclass.
            result = new ObjectMapping("com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint");
            List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>(attrs.size());
            attributeMapList.addAll(attrs);
            result.mappingList = attributeMapList;
        }
        
        return result;
    }

    
    
    /**
     * Returns the object and attribute mapping for a particular connection 
     * subclass.  This is allowed to return <code>null</code> if a mapping
     * should not be used.
     * @param cp The connection point.
     * @return The object and attribute mapping.
     */
    protected List<AttributeMapping> getAttributeMapping(ConnectionPoint cp)
    {
        return null;
    }
    
    
    
    /**
     * Returns the full OMR template to use to lookup the connection and map in attributes.
     * @return The OMR template.
     */
    protected String getOMRTemplate()
    {
        return null;
    }
    
    
    
    /**
     * This method gets the attributes from an OMR object
     */
    private Map<String, String> makePropertyMap(ConnectionPoint cp, ObjectMapping objMapping)
    {
        String template = getOMRTemplate();
        // This is returned even when the object is not found, so the result is never null.
        Map<String, String> result = new HashMap<String, String>();
        BrowseMetadataInterface browse = getMetadataTemplate().fetchBrowseMetadataById(cp.getSourceId(), template);
        if ( browse != null ) 
        {
            try
            {
                ServerInterface server = getMetadataTemplate().getServer();
                DAOUtil daoUtil = new DAOUtil();
                daoUtil.setServer(server);
                Map<String, ResultMapEntry> daoMap = daoUtil.processMapBrowse(objMapping, (BrowseMetadata)browse);
                Set<String> keySet = daoMap.keySet();
                for(String nextKey : keySet )
                {
                    ResultMapEntry nextEntry = daoMap.get(nextKey);
                    Object valueObject = nextEntry.value;
                    // Values that are not Strings are dropped.
                    if ( valueObject instanceof String )
                    {
                       result.put(nextKey, (String)valueObject);
                    }
                }
            }
            catch ( Exception ex )
            {
                // Mapping failures surface as unchecked exceptions from afterCreation.
                throw new RuntimeException( ex.getLocalizedMessage(), ex );
            }
        }
        
        return result;
       
    }
    
    
    
    /**
     * This method returns the ID for a connection point by performing the specified search
     * on the repository.  Only the first result is used.
     * @param filter the filter for the search returned containing the search parameters
     * @return connection point's ID
     * @throws ConnectionNotMappedException most often thrown when the search can't find an object to anchor the link to
     */
    protected final String searchForConnectionPointId(FilterInterface filter) throws ConnectionNotMappedException
    {
        BrowseMetadataInterface browse = searchForConnectionPoint(filter);
        // The id has the form "reposId/nativeType", the same form the export utility builds from
        // Id and element name.
        return ( browse == null ) ? null : browse.getReposId() + '/' + browse.getNativeType();
    }
    

    
    /** 
     * Performs the search and returns the connection point for the results.
     * @param filter the filter for the search returned containing the search parameters
     * @return the first matching object or <code>null</code> if none is found
     * @throws ConnectionNotMappedException most often thrown when the search can't find an object to anchor the link to
     */
    protected final BrowseMetadataInterface searchForConnectionPoint(FilterInterface filter) throws ConnectionNotMappedException
    {
        try
        {
            ServerInterface server = getMetadataTemplate().getServer();
            List<?> browseList = server.browseSearch(filter);
            // No match gives null, not an exception. With several matches, only the first in
            // server order is used.
            if ( browseList == null || browseList.isEmpty() )
            {
                return null;
            }
            return (BrowseMetadataInterface) browseList.get(0);
            
        }
        catch ( Exception e )
        {
            // Search failures are reported as a warning-level ConnectionNotMappedException.
            ValidationResponse validation = new ValidationResponse();
            validation.setState(ValidationState.WARNING);
            validation.setMessage(e.getLocalizedMessage());
            throw new ConnectionNotMappedException(validation, e);
        }
    }
}
