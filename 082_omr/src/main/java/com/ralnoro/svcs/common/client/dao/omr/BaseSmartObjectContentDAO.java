/*
 * Reads, lists, filters, updates, renames and deletes content objects of type T that are stored as
 * metadata objects, going through an injected MetadataTemplate and the user's auth server. Reads
 * follow one of two paths picked by isBrowseSupported: browse metadata looked up with the
 * getTemplate value, or full smart objects of type S. Each result becomes either a descriptor
 * (flagged, light mapping) or a full content object, with subclass hooks filling the type-specific
 * fields. The modify time in milliseconds serves as an internal version, which update and rename
 * compare before writing. setMetadataTemplate must run before any data method, because each one
 * reaches the store through that template.
 */
package com.ralnoro.svcs.common.client.dao.omr;

import com.ralnoro.commons.expr.Expression;
import com.ralnoro.commons.expr.SortKey;
import com.ralnoro.commons.restsupport.query.QueryOptions;
import com.ralnoro.commons.restsupport.query.QueryResult;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.common.client.AttributeMapper;
import com.ralnoro.svcs.common.client.ContentComparator;
import com.ralnoro.svcs.common.client.FieldMapper;
import com.ralnoro.svcs.common.client.dao.BaseContentDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * This is a base ContentDAO implementation that knows how to operate against an
 * OMR Smart Object.
 *
 * @param <T>
 *            A type which extends ContentObject.
 * @param <S>
 *            A type which extends MetadataInterface.
 */
public abstract class BaseSmartObjectContentDAO<T extends ContentObject, S extends MetadataInterface> implements BaseContentDAO<T>
{
    private static final Logger log = LogManager.getLogger( BaseSmartObjectContentDAO.class );

    /**
     * Instantiated reflectively by getNewContentObject, so the class needs a no-argument
     * constructor that newInstance can reach.
     */
    private Class<T> contentClazz;

    private String metadataType;

    /**
     * Set as the filter type in findFiltered and passed as the model type to both searchAll calls
     * in findAll.
     */
    private String omrModelType;

    /**
     * Matched with operator 0 against the PublicType attribute, which restricts findFiltered and
     * findAll to objects of this kind.
     */
    private String publicType;

    /**
     * Only stored here and exposed through getUsageVersion.
     */
    private String usageVersion;

    /**
     * Stamped on every new content object, and paired with an id to build the ObjectIdentity used
     * by both delete methods.
     */
    private long objectType;

    private MetadataTemplate metadataTemplate;

    /**
     * Default helper that receives the template in setMetadataTemplate; a helper supplied later
     * through setMetadataContentUtils is not given the template by that setter.
     */
    private MetadataContentUtils metadataUtils = new MetadataContentUtils();

    public BaseSmartObjectContentDAO(Class<T> contentClazz, long objectType, String metadataType, String publicType, String omrModelType,
            String usageVersion)
    {
        this.contentClazz = contentClazz;
        this.metadataType = metadataType;
        this.omrModelType = omrModelType;
        this.publicType = publicType;
        this.usageVersion = usageVersion;
        this.objectType = objectType;
    }

    @Autowired
    public void setMetadataTemplate(@Qualifier( "currentUserMetadataTemplate" ) MetadataTemplate metadataTemplate)
    {
        this.metadataTemplate = metadataTemplate;
        metadataUtils.setMetadataTemplate( metadataTemplate );
    }

    public void setMetadataContentUtils(MetadataContentUtils metadataUtils)
    {
        this.metadataUtils = metadataUtils;
    }

    protected MetadataTemplate getMetadataTemplate()
    {
        return metadataTemplate;
    }

    protected MetadataContentUtils getMetadataUtils()
    {
        return metadataUtils;
    }

    protected Class<T> getContentClazz()
    {
        return contentClazz;
    }

    protected String getMetadataType()
    {
        return metadataType;
    }

    protected String getOmrModelType()
    {
        return omrModelType;
    }

    protected String getPublicType()
    {
        return publicType;
    }

    protected String getUsageVersion()
    {
        return usageVersion;
    }

    protected long getObjectType()
    {
        return objectType;
    }

    @Override
    public T findById(String id)
    {
        S object = null;
        T ret = null;

        if( isBrowseSupported() )
        {
            String template = getTemplate();

            BrowseMetadata bm = (BrowseMetadata) metadataTemplate.searchBrowseMetadataById( id, template );
            if( bm == null )
            {
                return null;
            }

            ret = getContentObjectFromBrowseMetadata( bm );
        }
        else
        {
            try
            {
                object = getSmartObjectById( id );
            }
            catch( Exception e )
            {
                throw new RuntimeException( e.getMessage(), e );
            }

            if( object == null )
            {
                return null;
            }

            ret = getContentObjectFromSmartObject( object );
        }

        return ret;
    }

    @Override
    public List<FieldMapper> getFieldMappers()
    {
        List<FieldMapper> mappers = new ArrayList<FieldMapper>();
        mappers.add( new AttributeMapper( "objectTypeName", "type" ) );
        mappers.add( new AttributeMapper( "creationDate", "createDate", "MetadataCreated" ) );
        mappers.add( new AttributeMapper( "modifiedDate", "modifyDate", "MetadataUpdated" ) );

        return mappers;
    }

    protected Comparator<S> getComparator(QueryOptions request, Class type)
    {
        // The comparator type is passed in by the caller, and the field mappings are added through
        // a raw cast because the Comparator variable hides ContentComparator's methods.
        Comparator<S> result = new ContentComparator<S>( request.getSortKeys(), type );

        ( (ContentComparator) result ).addFieldMappings( getFieldMappers() );
        return result;
    }

    @Override
    public QueryResult<T> findFiltered(QueryOptions request)
    {
        QueryResult<T> result = null;
        Filter filter = null;
        Expression expression = request.getFilter();
        List<SortKey> sortKeys = request.getSortKeys();
        long start = request.getStart();
        int limit = request.getLimit();

        if( expression != null )
        {
            MetadataExpressionParser parser = new MetadataExpressionParser();
            // Seeds the parse with the same PublicType equals publicType component used when no
            // expression is given, so parsed conditions are built under the type restriction.
            parser.setBaseFilterComponent( new FilterComponent( "PublicType", 0, publicType ) );
            parser.addFieldMappings( getFieldMappers() );
            filter = parser.parseExpression( expression );
            filter.setType( omrModelType );
        }
        else
        {
            // With no expression the type restriction is the only condition.
            filter = new Filter( "PublicType", 0, publicType );
            filter.setType( omrModelType );
        }

        try
        {
            // The search runs on the auth server of the template's current user context, so
            // results are scoped to that user.
            UserContextInterface user = metadataTemplate.getUserContext();
            ServerInterface server = user.getAuthServer();

            if( isBrowseSupported() )
            {
                List<BrowseMetadata> candidateList = server.browseSearch( filter );
                // The initial capacity is the smaller of limit and candidate count; with limit 0
                // it is 0 and the list simply grows.
                List<T> resultList = new ArrayList<T>( ( limit > candidateList.size() ) ? candidateList.size() : limit );
                // Sorting is skipped for zero or one candidate or when no sort keys are given,
                // leaving server order.
                if( candidateList.size() > 1 && sortKeys != null )
                {
                    ContentComparator<BrowseMetadata> comparator = new ContentComparator<BrowseMetadata>( sortKeys, BrowseMetadata.class );
                    Collections.sort( candidateList, comparator );
                }
                // A negative start is clamped, so start=-3 with limit=5 yields indices 0 to 4.
                if( start < 0 )
                {
                    start = 0;
                }
                // As in the other branch, a limit of 0 means every remaining candidate.
                if( limit == 0 )
                {
                    limit = candidateList.size();
                }
                // Copies indices start through start+limit-1. For example, start=10 and limit=5
                // gives 10 to 14.
                for( int i = 0; i < candidateList.size() && i <= start + limit - 1; i++ )
                {
                    if( i >= start )
                    {
                        BrowseMetadata nextCandidate = candidateList.get( i );
                        T nextResult = getDescriptorFromBrowseObject( nextCandidate );
                        resultList.add( nextResult );
                    }
                }
                // The total is the full candidate count, not the page size: 23 matches with
                // start=20 and limit=5 give 3 results and a total of 23.
                result = new QueryResult<T>( request, resultList, candidateList.size() );
            }
            else
            {
                // Unchecked cast; the server list is assumed to hold S instances.
                List<S> candidateList = (List<S>) server.search( filter );
                List<T> resultList = new ArrayList<T>( ( limit > candidateList.size() ) ? candidateList.size() : limit );
                if( candidateList.size() > 1 && sortKeys != null )
                {
                    // The first candidate's runtime class is the type getComparator hands to
                    // ContentComparator for every element.
                    S sample = candidateList.get( 0 );
                    Comparator<S> comparator = getComparator( request, sample.getClass() );
                    Collections.sort( candidateList, comparator );
                }
                if( start < 0 )
                {
                    start = 0;
                }
                if( limit == 0 )
                {
                    limit = candidateList.size();
                }
                for( int i = 0; i < candidateList.size() && i <= start + limit - 1; i++ )
                {
                    if( i >= start )
                    {
                        S nextCandidate = candidateList.get( i );
                        T nextResult = getDescriptorFromSmartObject( nextCandidate );
                        resultList.add( nextResult );
                    }
                }
                result = new QueryResult<T>( request, resultList, candidateList.size() );
            }
        }
        catch( java.rmi.RemoteException e )
        {
            // Remote and service failures from the search are rethrown unchecked with the original
            // as cause.
            throw new RuntimeException( e.getMessage(), e );
        }
        catch( com.ralnoro.services.ServiceException e )
        {
            throw new RuntimeException( e.getMessage(), e );
        }

        return result;
    }

    @SuppressWarnings( "unchecked" )
    @Override
    public List<T> findAll()
    {
        List<T> ret = null;

        if( isBrowseSupported() )
        {
            List<BrowseMetadataInterface> bmis = metadataTemplate.searchBrowseMetadataAll( publicType, getTemplate(), omrModelType );
            ret = new ArrayList<T>( bmis.size() );
            for( BrowseMetadataInterface bm : bmis )
            {
                ret.add( getDescriptorFromBrowseObject( (BrowseMetadata) bm ) );
            }
        }
        else
        {
            List<MetadataInterface> mis = metadataTemplate.searchMetadataObjectAll( publicType, getTemplate(), omrModelType );
            ret = new ArrayList<T>( mis.size() );
            for( MetadataInterface mi : mis )
            {
                ret.add( getDescriptorFromSmartObject( (S) mi ) );
            }
        }

        return ret;
    }

    @Override
    public T findDescriptorById(String id)
    {
        S object = null;
        T ret = null;

        if( isBrowseSupported() )
        {
            String template = getTemplate();

            BrowseMetadata bm = (BrowseMetadata) metadataTemplate.searchBrowseMetadataById( id, template );
            if( bm == null )
            {
                return null;
            }

            ret = getDescriptorFromBrowseObject( bm );
        }
        else
        {
            try
            {
                object = getSmartObjectById( id );
            }
            catch( Exception e )
            {
                throw new RuntimeException( e.getMessage(), e );
            }

            if( object == null )
            {
                return null;
            }

            ret = getDescriptorFromSmartObject( object );
        }

        return ret;
    }

    @Override
    public boolean delete(T contentObject) throws ObjectNotFoundException
    {
        // Always returns true here; what happens for an unknown id is decided by deleteByObjectId.
        metadataTemplate.deleteByObjectId( new ObjectIdentity( getObjectType(), contentObject.getId() ) );
        return true;
    }

    @Override
    public boolean deleteById(String id) throws ObjectNotFoundException
    {
        metadataTemplate.deleteByObjectId( new ObjectIdentity( getObjectType(), id ) );
        return true;
    }

    /**
     * Generate the internal version number for the provided metadata.
     *
     * @param bm
     *            A BrowseMetadata object.
     * @return The internal version number.
     */
    protected long getInternalVersion(BrowseMetadata bm)
    {
        // -1 stands for no modify date; otherwise the version is the modify time in milliseconds,
        // so an object modified 1000 ms after the epoch gets version 1000.
        long iversion = -1;

        Date modifyDate = bm.getModifyDateAsDate();
        if( modifyDate != null )
        {
            iversion = modifyDate.getTime();
        }

        return iversion;
    }

    /**
     * Generate the internal version number for the provided metadata.
     *
     * @param metadata
     *            A MetadataInterface object.
     * @return The internal version number.
     */
    protected long getInternalVersion(MetadataInterface metadata)
    {
        // Same rule as the browse variant, but the metadata getter can throw checked service or
        // remote exceptions, which are rethrown unchecked.
        long iversion = -1;

        try
        {
            Date modifyDate = metadata.getModifyDate();

            if( modifyDate != null )
            {
                iversion = modifyDate.getTime();
            }
        }
        catch( ServiceException ex )
        {
            throw new RuntimeException( ex.getMessage(), ex );
        }
        catch( RemoteException ex )
        {
            throw new RuntimeException( ex.getMessage(), ex );
        }

        return iversion;
    }

    @SuppressWarnings( "unchecked" )
    @Override
    public T update(T contentObject) throws ObjectNotFoundException, ObjectModifiedException
    {
        String identifier = contentObject.getId();
        S metadata = getSmartObjectById( identifier );

        if( metadata == null )
        {
            throw new ObjectNotFoundException( "Object with identity " + identifier + " was not found.", identifier );

        }

        if( contentObject.getInternalVersion() != getInternalVersion( metadata ) )
        {
            throw new ObjectModifiedException( "Internal Version mismatch, merge changes and retry.", identifier );
        }

        try
        {
            // The helper copies common fields first, then the descriptor hook and then the
            // full-content hook write type-specific fields onto the same metadata object.
            metadataUtils.updateContentObject( contentObject, metadata );
            mapDescriptorToSmartObject( contentObject, metadata );
            mapContentObjectToSmartObject( contentObject, metadata );
            // update persists the changes and refresh reloads them, so the returned object carries
            // the new modify date and therefore a new internal version for the next write.
            metadata.update();
            metadata.refresh();
        }
        catch( Exception e )
        {
            throw new RuntimeException( e.getMessage(), e );
        }

        T ret = getContentObjectFromSmartObject( metadata );

        return ret;
    }

    @Override
    public T findById(String id, String versionName)
    {
        // Versioned lookup is not supported here and returns null for any input.
        return null;
    }

    @SuppressWarnings( "unchecked" )
    @Override
    public T rename(T contentObject, String newName) throws ObjectNotFoundException, ObjectExistsException, ObjectModifiedException, ValidationException
    {
        // The name is validated before any lookup, so an invalid name fails with
        // ValidationException without touching the store.
        validateName( newName );

        String identifier = contentObject.getId();
        S metadata = getSmartObjectById( identifier );

        if( metadata == null )
        {
            throw new ObjectNotFoundException( "Object with identity " + identifier + " was not found.", identifier );

        }

        // Same optimistic version check as update; only the name is changed before saving.
        if( contentObject.getInternalVersion() != getInternalVersion( metadata ) )
        {
            throw new ObjectModifiedException( "Internal Version mismatch, merge changes and retry.", identifier );
        }

        try
        {
            metadata.setName( newName );
            metadata.update();
            metadata.refresh();
        }
        catch( Exception e )
        {
            throw new RuntimeException( e.getMessage(), e );
        }

        T ret = getContentObjectFromSmartObject( metadata );

        return ret;
    }

    private T getDescriptorFromBrowseObject(BrowseMetadata bm)
    {
        // Descriptors are flagged so callers can tell them from fully mapped objects; only the
        // descriptor hook runs.
        T ret = getNewContentObject();
        ret.setDescriptor( true );

        metadataUtils.populateContentObjectFromBrowseMetadata( ret, bm );

        ret.setInternalVersion( getInternalVersion( bm ) );

        mapBrowseMetadataToDescriptor( bm, ret );
        return ret;
    }

    private T getDescriptorFromSmartObject(S smartObject)
    {
        T ret = getNewContentObject();
        ret.setDescriptor( true );

        metadataUtils.populateContentObjectFromMetadata( ret, smartObject );

        ret.setInternalVersion( getInternalVersion( smartObject ) );
        try
        {
            mapSmartObjectToDescriptor( smartObject, ret );
            return ret;
        }
        catch( Exception e )
        {
            throw new RuntimeException( e.getMessage(), e );
        }
    }

    /* protected methods that can be overridden */
    protected T getContentObjectFromBrowseMetadata(BrowseMetadata bm)
    {
        // Unlike the smart-object path, the version is set after the mapping hooks, so any version
        // a hook assigns is replaced.
        T ret = getNewContentObject();

        metadataUtils.populateContentObjectFromBrowseMetadata( ret, bm );
        mapBrowseMetadataToDescriptor( bm, ret );
        mapBrowseMetadataToContentObject( bm, ret );

        ret.setInternalVersion( getInternalVersion( bm ) );

        return ret;
    }

    protected T getContentObjectFromSmartObject(S smartObject)
    {
        // The version is set before the hooks run, and any exception from them is rethrown
        // unchecked with its cause.
        T ret = getNewContentObject();

        metadataUtils.populateContentObjectFromMetadata( ret, smartObject );

        ret.setInternalVersion( getInternalVersion( smartObject ) );

        try
        {
            mapSmartObjectToDescriptor( smartObject, ret );
            mapSmartObjectToContentObject( smartObject, ret );
            return ret;
        }
        catch( Exception e )
        {
            throw new RuntimeException( e.getMessage(), e );
        }
    }

    /**
     * Every object this DAO builds comes from here, with objectType already set; on failure the
     * error is logged and the rethrown exception carries only the message text.
     */
    protected T getNewContentObject()
    {
        try
        {
            T ret = contentClazz.newInstance();
            ret.setObjectType( objectType );
            return ret;
        }
        catch( Exception e )
        {
            log.error( "Exception instantiating class: " + contentClazz.getName(), e );
            throw new RuntimeException( "Exception instantiating class: " + contentClazz.getName() + ": " + e.getMessage() );
        }
    }

    @SuppressWarnings( "unchecked" )
    protected S getSmartObjectById(String id)
    {
        // Unchecked cast to S; returns whatever the template returns when the id is unknown, which
        // the callers treat as not found when it is null.
        return (S) metadataTemplate.searchMetadataObjectById( id );
    }

    protected boolean isBrowseSupported()
    {
        // Selects the browse read path when true; findById, findDescriptorById, findFiltered and
        // findAll switch on it, while update and rename always use smart objects.
        return false;
    }

    protected String getTemplate()
    {
        // Passed as the template to browse lookups and to both searchAll calls; null unless
        // overridden.
        return null;
    }

    /* protected functions that can be overridden */
    protected void mapBrowseMetadataToContentObject(BrowseMetadata bm, T contentObject)
    {
    }

    /**
     * Fills the fields that only full content objects carry; runs after the descriptor hook in
     * getContentObjectFromSmartObject.
     */
    protected abstract void mapSmartObjectToContentObject(S smartObject, T contentObject) throws RemoteException, ServiceException;

    protected void mapBrowseMetadataToDescriptor(BrowseMetadata bm, T descriptor)
    {
    }

    protected void validateName(String name) throws ValidationException
    {
        // Delegates to the helper, so the naming rules are those of metadataUtils.
        metadataUtils.validateName( name );
    }

    /* abstract functions that must be implemented */
    protected abstract void mapSmartObjectToDescriptor(S smartObject, T descriptor) throws RemoteException, ServiceException;

    /**
     * Called by update after mapDescriptorToSmartObject, so it can write over values the
     * descriptor mapping set.
     */
    protected abstract void mapContentObjectToSmartObject(T contentObject, S smartObject) throws ServiceException, RemoteException;

    /**
     * Called by update before the full-content mapping, on the same freshly loaded smart object.
     */
    protected abstract void mapDescriptorToSmartObject(T descriptor, S smartObject) throws ServiceException, RemoteException;
}
