/*
 * Stores resources (items keyed by object type and id, with a label, an analysis date and
 * name/value attributes) and directed, typed relationships between them through MyBatis mappers,
 * and answers queries over that graph. Lookups go through getResource, which tries the resource
 * table first and, on a miss, translates the id through the id-mapping service and retries. Writes
 * first pass each resource through validateResource, which can fill in or check the internal id of
 * an ExternalResource. Deletion paths such as deleteResource and removeAllResources remove
 * attribute rows before relationship rows and relationship rows before resource rows. Read paths
 * build RelationshipModel objects, expanding further levels through the inner RelationshipLevels
 * helper, which tracks visited resource ids.
 */
package com.ralnoro.svcs.content.relationship.dao;

import com.ralnoro.framework.annotation.services.ServerEnvironment;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.content.relationship.client.ExternalResource;
import com.ralnoro.svcs.content.relationship.client.Relationship;
import com.ralnoro.svcs.content.relationship.client.RelationshipAttribute;
import com.ralnoro.svcs.content.relationship.client.RelationshipDirection;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipFilter;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.client.RelationshipT;
import com.ralnoro.svcs.content.relationship.client.RelationshipType;
import com.ralnoro.svcs.content.relationship.client.Resource;
import com.ralnoro.svcs.content.relationship.client.ResourceAttribute;
import com.ralnoro.svcs.content.relationship.client.ResourceFilter;
import com.ralnoro.svcs.content.relationship.client.idmapping.ExternalIdentity;
import com.ralnoro.svcs.content.relationship.client.idmapping.IdMappingService;
import com.ralnoro.svcs.content.relationship.dao.model.RelationshipAttributeExample;
import com.ralnoro.svcs.content.relationship.dao.model.RelationshipExample;
import com.ralnoro.svcs.content.relationship.dao.model.ResourceAttributeExample;
import com.ralnoro.svcs.data.dao.mybatis.MyBatisDatabaseIdProvider;
import com.ralnoro.svcs.data.vendor.DatabaseVendor;
import com.ralnoro.text.Message;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.mybatis.spring.support.SqlSessionDaoSupport;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * @Description This is an implementation of RelationshipServiceDAO for Database
 *              This DAO interface allows management of resources and their
 *              dependencies or relationship
 */
@Qualifier("sas.svcs.content.relationship")
@ServerEnvironment
public class RelationshipServiceDAOImpl
        extends SqlSessionDaoSupport implements RelationshipServiceDAO {

    /**
     * Failures in most methods are written here at debug level just before being wrapped in
     * RelationshipException, so the original message survives even if the caller only sees the
     * wrapper.
     */
    Logger _logger = Logger.getLogger(this.getClass());

    /**
     * Used in this class only by getAPIRelationshipsFormatInfo, to ask MyBatisDatabaseIdProvider
     * which database vendor sits behind the connection.
     */
    @Autowired
    DataSource _dataSource = null;

    @Autowired
    ResourceMapper _resourceMapper = null;

    @Autowired
    RelationshipMapper _relationshipMapper = null;

    @Autowired
    RelationshipReportingMapper _relationshipReportingMapper = null;

    @Autowired
    RelationshipTypeMapper _relationshipTypeMapper = null;

    @Autowired
    ResourceAttributeMapper _attributeMapper = null;

    @Autowired
    RelationshipAttributeMapper _relAttributeMapper = null;

    /**
     * Serves the joined lookups used throughout: resources by identity and type, dependents and
     * users filtered by relationship type or object type, bulk attribute deletion, relationship
     * attributes and multi-resource relationship loading.
     */
    @Autowired
    RelationshipCustomMapper _customMapper = null;

    /**
     * Translates between an ExternalIdentity (object type plus external id) and the internal
     * ObjectIdentity, always under the "RELSVC" key in this class; consulted by getResource's
     * fallback, validateResource, deleteResource and every ResourceMappingUtil call.
     */
    IdMappingService _externalObjectService = null;

    /**
     * @param externalObjectService
     *            mapping service for external identities
     */
    @Autowired
    public void setMappingObjectService(IdMappingService externalObjectService) {
        this._externalObjectService = externalObjectService;
    }

    private ObjectTypeService _objectTypeService;
    /**
     * Caches the answer of getAPIRelationshipsFormatInfo; null means it has not been computed yet,
     * and once set it is reused for the life of this object.
     */
    private String _relationshipsFormatInfo = null;

    @Autowired
    public void setObjectTypeService(ObjectTypeService objectTypeService) {
        this._objectTypeService = objectTypeService;
    }

    /**
     * Get a Resource based on object type and id
     * 
     * @param objectType
     * @param id
     */
    @Override
    public Resource getResource(long objectType, String id)
            throws RelationshipException {
        // The first row matching (objectType, id) wins. On a miss the id is read as an external
        // id: the mapping service is asked for the internal identity and the lookup repeats with
        // the mapped type and id. For example, getResource(5, "abc") with no row for "abc" but a
        // mapping to (5, "x1") returns the row stored for (5, "x1"). Null comes back when neither
        // path finds anything.
        try {
            Resource r = null;
            List<Resource> items = _customMapper.selectByIdentityAndType(objectType, id);
            if (items.size() > 0) {
                r = items.get(0);
            }
            // A row found directly still goes through processForExternalId so that callers get the
            // external id attached.
            if (r != null)
                return ResourceMappingUtil.processForExternalId(r, _externalObjectService);

            ObjectIdentity objId = _externalObjectService.getObjectIdentity(
                    new ExternalIdentity(objectType, id), "RELSVC");
            // A null identity from the mapping service ends the search with a null result instead
            // of an exception.
            if (null == objId)
                return null;

            return getResource(objId.getObjectType(), objId.getId());
        } catch (Exception e) {
            _logger.debug(e.getLocalizedMessage());
            // Every failure, including one raised by the mapping service or by the recursive call,
            // reaches the caller as a RelationshipException.
            throw new RelationshipException(e);
        }
    }

    /**
     * @Description Create a new (empty) Resource or relationship source.
     *              This is based on an order of type and resource. If the
     *              resource is the same but belongs to a different type a new
     *              resource will be created as it is a different source.
     * @param label
     * @param objectType
     *            This is the logical type of the source
     * @param id
     * @return Resource
     * @throws RelationshipException
     * @throws ObjectExistsException
     *             This is a data validation error. This is thrown when a
     *             resources is supposed to be new, but it already exists.
     */
    @Override
    @Transactional
    public Resource createResource(String label, long objectType, String id)
            throws RelationshipException, ObjectExistsException {
        // Assert.hasLength rejects a null or empty id with IllegalArgumentException, which the
        // generic catch below turns into RelationshipException. The existence check uses
        // getResource, so an id that is known only through the external-id mapping also counts as
        // existing. No attributes are written here, and the analysis date is set to the current
        // time.
        try {
            Assert.hasLength(id);

            Resource existing = getResource(objectType, id);
            if (existing != null) {
                throw new ObjectExistsException();
            }

            Resource insert = new Resource();

            insert.setId(id);
            insert.setObjectType(objectType);
            insert.setLabel(label);
            insert.setAnalysisDate(new Date(System.currentTimeMillis()));

            // Zero affected rows is treated as a failure rather than returning an unsaved
            // Resource.
            int rows = _resourceMapper.insertSelective(insert);
            if (0 == rows)
                throw new RelationshipException("No rows changed with createResource");

            return insert;
        } catch (ObjectExistsException e) {
            throw e;
        } catch (Exception e) {
            _logger.debug(e.getLocalizedMessage());
            throw new RelationshipException(e);
        }
    }

    /**
     * @Description Create a new resource together with its named attributes.
     *              If the resource is the same but belongs to a different type
     *              a new resource will be created as it is a different source.
     * @param resource
     * @return Resource
     * @throws RelationshipException
     * @throws ObjectExistsException
     *             This is a data validation error. This is thrown when a
     *             resources is supposed to be new, but it already exists.
     */
    @Override
    @Transactional
    public Resource createResource(Resource resource)
            throws RelationshipException, ObjectExistsException {
        // Validation runs before the id check because, for an ExternalResource with an empty id,
        // validateResource fills the id from the mapping service; without that step hasLength
        // would reject it. This overload has no try block, so an Assert failure surfaces as
        // IllegalArgumentException.
        validateResource(resource);
        Assert.hasLength(resource.getId());
        Resource existing = getResource(resource.getObjectType(), resource.getId());
        if (null != existing)
            throw new ObjectExistsException();
        Resource newResource;
        // Keeping the ExternalResource subtype lets later code, such as the mapping cleanup in
        // deleteResource, still treat the new object as external.
        if (resource instanceof ExternalResource)
            newResource = new ExternalResource();
        else
            newResource = new Resource();
        // copy from resource
        Date analysisDate = resource.getAnalysisDate();
        // Only a date after the epoch is kept. A null date, the epoch itself (getTime() == 0) or a
        // negative time is replaced with the current time.
        if ((analysisDate != null) && analysisDate.getTime() > 0)
            newResource.setAnalysisDate(analysisDate);
        else
            newResource.setAnalysisDate(new Date(System.currentTimeMillis()));

        newResource.setLabel(resource.getLabel());
        newResource.setObjectType(resource.getObjectType());
        newResource.setId(resource.getId());
        //
        // add resource to db
        //
        int rows = _resourceMapper.insertSelective(newResource);
        if (0 == rows)
            throw new RelationshipException("Unable to create new resource.");
        //
        // Add all the attributes
        //
        Map<String, String> existingProps = newResource.getAttributes();
        List<ResourceAttribute> attributeMap = resource.getAttributeMap();
        if (null != attributeMap && attributeMap.size() > 0) {
            Map<String, String> newAttributes = new HashMap<String, String>();

            // Entries with a null or empty name are dropped. existingProps is not updated inside
            // the loop, so a name that appears twice in the input is inserted twice, and
            // newAttributes keeps the later value.
            for ( ResourceAttribute attr : attributeMap ) {
                if ((attr.getName() != null) &&
                    (attr.getName().length() > 0) &&
                    (!existingProps.containsKey(attr.getName()))) {

                    ResourceAttribute record = new ResourceAttribute();
                    record.setResourceId(newResource.getResourceId());
                    record.setName(attr.getName());
                    record.setValue(attr.getValue());
                    rows = _attributeMapper.insert(record);
                    _logger.debug("Added " + rows + " attribute name="
                            + record.getName() + " from resource=" + resource.toString());
                    newAttributes.put(attr.getName(), attr.getValue());
                }
            }

            // The attribute map is replaced only when the input list was non-empty, and it then
            // holds exactly the attributes written above.
            newResource.setAttributes(newAttributes);
        }
        // Called for its effect on newResource; its return value is not used here.
        ResourceMappingUtil.processForExternalId(newResource, _externalObjectService);
        return newResource;
    }

    /**
     * Plain resources pass without any check. For an ExternalResource, the mapping service is
     * asked to create or fetch the identity for (objectType, externalId). If the resource already
     * carries an id, that id must equal the mapped one, ignoring case: mapped "ABC" against "abc"
     * passes, while "ABD" against "abc" throws. Because almost every public method calls this
     * first, even read paths can register a mapping for an external resource.
     */
    private void validateResource(Resource resource) throws RelationshipException {
        if (resource instanceof ExternalResource) {
            if (resource.getId() != null && !resource.getId().isEmpty()) {
                ObjectIdentity objId = _externalObjectService.createObjectIdentity(
                        new ExternalIdentity(resource.getObjectType(),
                                ((ExternalResource) resource).getExternalId()), "RELSVC");
                if (!objId.getId().equalsIgnoreCase(resource.getId())) {
                    throw new RelationshipException(Message.format(
                            RB.getString("RelationshipTypeServiceDAOImpl.IdsDoNotMatch.fmt"),
                            objId.getId(), resource.getId()));
                }
            } else {
            	//
        		// Let the ObjectIDService return the ID for this external object
        		// fetch the object, it will create it if it does not already exist.
                ObjectIdentity objId = _externalObjectService.createObjectIdentity(
                        new ExternalIdentity(resource.getObjectType(),
                                ((ExternalResource) resource).getExternalId()), "RELSVC");
                
                // The caller's object is changed in place, so after validation its id holds the
                // internal id returned by the mapping service.
                resource.setId(objId.getId());
            }
        }
    }

    /**
     * Deleting a null resource does nothing. Removal goes attributes, then outgoing and incoming
     * relationships, then the resource row, then the external id mapping, so rows that refer to
     * the resource are gone before it is.
     */
    @Override
    @Transactional
    public void deleteResource(Resource resource) throws RelationshipException, ObjectNotFoundException {
        try {
	        if (null != resource) {
	            // Validation comes first so that an external resource with a blank id gets its
	            // internal id, which the lookup below needs.
	            validateResource(resource);
	
	            // A resourceId of 0 means the object was not loaded from the database; the stored
	            // row is fetched so the deletes below use its real key.
	            if (resource.getResourceId() == 0) {
	                resource = getResource(resource.getObjectType(), resource.getId());
	
	                if (null == resource)
	                    throw new ObjectNotFoundException();
	            }
	
	            //
	            // remove all attributes
	            //
	            int rows = _customMapper.deleteAllAttributes(resource);
	            // Finding no attributes is normal and only logged.
	            if (0 == rows)
	                _logger.debug("No attributes found to remove from resource=" + resource.toString());
	            else
	                _logger.debug("Removed " + rows + " attributes from resource=" + resource.toString());
	
	            //
	            // Next remove any relationships associated with this resource
	            //
	            removeAllDependentResources(resource);
	            RelationshipExample incoming = new RelationshipExample();
	            incoming.createCriteria().andDependentResourceIdEqualTo(resource.getResourceId());
	            for (RelationshipT rel : _relationshipMapper.selectByExample(incoming)) {
	                _customMapper.deleteAllRelationshipAttributes(rel);
	            }
	            _relationshipMapper.deleteByExample(incoming);
	
	            //
	            // finally remove the root object
	            //
	            rows = _resourceMapper.deleteByPrimaryKey(resource.getResourceId());
	            if (rows == 0) {
	                _logger.debug("No object found to delete by id=" + resource.getResourceId());
	                throw new RelationshipException("No row found to delete with id=" + resource);
	            }
	            _logger.debug("Removed " + rows + " resource(s)");
	
	            // The mapping entry is removed last, after the resource row is gone, so a failure
	            // in any earlier step leaves the mapping in place.
	            if (resource instanceof ExternalResource) {
	            	_externalObjectService.deleteExternalIdentity(
	                        new ExternalIdentity(
	                                resource.getObjectType(),
	                                ((ExternalResource) resource).getExternalId()), "RELSVC");
	                _logger.debug("Removed "
	                        +((ExternalResource) resource).getExternalId() 
	                        + " for object type "
	                        + resource.getObjectType() 
	                        + " from mapping service.");
	            }
	        }
        } catch (ObjectNotFoundException e) {
            _logger.debug(e.getLocalizedMessage());
            throw e;
        } catch (Exception e) {
            _logger.debug(e.getLocalizedMessage());
            throw new RelationshipException(e);
        }
    }

    /**
     * Makes the set of outgoing relationships of one type equal the given list. The current
     * dependents come from getDependentResources, and the two lists are compared with
     * List.contains, which relies on Resource.equals. For example, existing [A, B] and requested
     * [B, C] delete A's relationship row and insert one to C. The method returns true on every
     * path that does not throw.
     */
    @Override
    @Transactional
    public boolean updateDependentResources(
            Resource resource, 
            String dependencyType,
            List<Resource> dependencies)
            throws RelationshipException {

        try {
            validateResource(resource);
            // Dependents are validated before comparison so that external entries carry internal
            // ids when equals and the inserts use them.
            validateResources(dependencies);

            ArrayList<Resource> toDelete = new ArrayList<Resource>();
            ArrayList<Resource> toAdd = new ArrayList<Resource>();
            List<Resource> existing = getDependentResources(resource, dependencyType);
            if (null != existing) {
                for ( Resource res : existing ) {
                    if (!dependencies.contains(res))
                        toDelete.add(res);
                }
                for ( Resource res : dependencies ) {
                    if (!existing.contains(res))
                        toAdd.add(res);
                }
            } else {
                toAdd.addAll(dependencies);
            }
            //
            // Remove all dependencies that were marked as deleted
            //
            for ( Resource dependentResource : toDelete ) {
                // Each row to remove is matched by the triple of type, source resourceId and
                // dependent resourceId.
                RelationshipExample example = new RelationshipExample();
                example.createCriteria().andRelTypeEqualTo(dependencyType)
                        .andResourceIdEqualTo(resource.getResourceId())
                        .andDependentResourceIdEqualTo(dependentResource.getResourceId());

                _relationshipMapper.deleteByExample(example);
            }

            // A single RelationshipT is reused for all inserts; only its dependent id changes on
            // each pass.
            RelationshipT rel = new RelationshipT();
            rel.setRelationshipType(dependencyType);
            rel.setResourceId(resource.getResourceId());
            for ( Resource dependentResource : toAdd ) {
                //
                // TODO check for duplicate
                //
                rel.setDependentResourceId(dependentResource.getResourceId());
                _relationshipMapper.insert(rel);
            }

            return true;

        } catch (Exception e) {
            _logger.debug(e.getLocalizedMessage());
            throw new RelationshipException(e);
        }
    }

    /**
     * Validates every entry in list order and stops at the first failure. The list must be
     * non-null, since its iterator is taken directly.
     */
    private void validateResources(List<Resource> dependencies) throws RelationshipException {
        for (Iterator<Resource> iterator = dependencies.iterator(); iterator.hasNext();) {
            Resource resource = iterator.next();
            validateResource(resource);
        }
    }

    /**
     * Inserts only the requested dependents that are not already linked with this type. The result
     * is true when nothing needed adding, or when at least one insert reported a row. It is false
     * only if every insert returned zero. For example, existing [A] and requested [A, B] insert B,
     * and one row makes the result true.
     */
    @Override
    @Transactional
    public boolean addDependentResources(
            Resource resource, 
            String dependencyType,
            List<Resource> dependencies) 
    throws RelationshipException {

        boolean returnValue = false;
        try {
            validateResource(resource);
            validateResources(dependencies);

            ArrayList<Resource> toAdd = new ArrayList<Resource>();
            List<Resource> existing = getDependentResources(resource, dependencyType);

            if (null != existing) {

                for ( Resource res : dependencies ) {
                    if (!existing.contains(res))
                        toAdd.add(res);
                }

            } else {
                toAdd.addAll(dependencies);
            }

            RelationshipT rel = new RelationshipT();
            rel.setRelationshipType(dependencyType);
            rel.setResourceId(resource.getResourceId());

            if (toAdd.size() > 0) {
                //
                // Add the new dependent resources
                //
                int rows = 0;
                for ( Resource dependentResource : toAdd ) {
                    //
                    // TODO check for duplicate
                    //
                    rel.setDependentResourceId(dependentResource.getResourceId());
                    rows += _relationshipMapper.insert(rel);
                }

                if (rows > 0) {
                    returnValue = true;
                }
            } else {
            	//
            	// Nothing new to add, all dependencies already exist
            	//
                returnValue = true;
            }

            return returnValue;

        } catch (Exception e) {
            _logger.debug(e.getLocalizedMessage());
            throw new RelationshipException(e);
        }
    }

    @Override
    @Transactional
    public void removeAllDependentResources(Resource resource) throws RelationshipException, ObjectNotFoundException {
        // A null resource returns quietly. An unknown resource throws ObjectNotFoundException
        // inside the try block, so the catch-all wraps it, and callers receive a
        // RelationshipException rather than ObjectNotFoundException.
        try {
	        if(resource == null) return;
	        validateResource(resource);
	        
	        if (resource.getResourceId() == 0) {
	            resource = getResource(resource.getObjectType(), resource.getId());
	
	            if (null == resource)
	                throw new ObjectNotFoundException();
	        }
	        // Only relationships where this resource is the source are selected; incoming
	        // relationships are left untouched.
	        RelationshipExample example = new RelationshipExample();
	        example.createCriteria()
	                .andResourceIdEqualTo(resource.getResourceId());
	        List<RelationshipT> items = _relationshipMapper.selectByExample(example);
	        for (RelationshipT rel:items) {
	            //
	            // remove all attributes associated with a specific type
	            //
	            int rows = _customMapper.deleteAllRelationshipAttributes(rel);
	            if (0 == rows)
	                _logger.debug("No attributes found to remove from relationship="
	                        + rel.toString());
	            else
	                _logger.debug("Removed " + rows 
	                		+ " attributes from relationship=" 
	                		+ rel.toString());
	
	            //
	            // Remove any relationships associated with this resource
	            // and dependency type
	            //
	            RelationshipExample example2 = new RelationshipExample();
	            // Deleting by the single relationship id removes exactly the row whose attributes
	            // were just cleared.
	            example2.createCriteria().andRelationshipIdEqualTo(rel.getRelationshipId());
	        	rows = _relationshipMapper.deleteByExample(example2);
	        	_logger.debug("Removed " + rows 
	            		 + " dependencies from resource=" + resource.toString());
	        }
        } catch (Exception e) {
            _logger.debug(e.getLocalizedMessage());
            throw new RelationshipException(e);
        }
    }

    /**
     * Removes the requested dependents that are currently linked with this type; requested
     * resources that are not linked are ignored. The method returns true on every path that does
     * not throw.
     */
    @Override
    @Transactional
    public boolean removeDependentResources(
            Resource resource, 
            String dependencyType,
            List<Resource> dependencies) 
    throws RelationshipException {
        try {
            validateResource(resource);
            validateResources(dependencies);

            ArrayList<Resource> toDelete = new ArrayList<Resource>();
            List<Resource> existing = getDependentResources(resource, dependencyType);
            if (null != existing) {
                for ( Resource res : existing ) {
                    // Membership uses Resource.equals, the same comparison as in
                    // updateDependentResources.
                    if (dependencies.contains(res))
                        toDelete.add(res);
                }
            }

            for ( Resource depResource : toDelete ) {
                RelationshipExample example = new RelationshipExample();
                example.createCriteria().andRelTypeEqualTo(dependencyType)
                        .andResourceIdEqualTo(resource.getResourceId())
                        .andDependentResourceIdEqualTo(depResource.getResourceId());
                List<RelationshipT> items = _relationshipMapper.selectByExample(example);
                // The attributes of the first matching row are cleared before the rows themselves
                // are deleted.
                if (items.size() > 0) {
                    RelationshipT rel = items.get(0);
                    //
                    // remove all attributes associated with a specific relationship
                    //
                    _customMapper.deleteAllRelationshipAttributes(rel);
                }

                // Zero deleted rows is only logged, because the pair was already confirmed by the
                // list above.
                int rows = _relationshipMapper.deleteByExample(example);
                if (rows == 0) {
                    _logger
                            .debug("No relationship found to delete for resource="
                                    + resource.getId()
                                    + " and associated resource="
                                    + depResource.getId());
                }
            }

            return true;

        } catch (Exception e) {
            _logger.debug(e.getLocalizedMessage());
            throw new RelationshipException(e);
        }
    }

    @Override
    public List<Resource> getDependentResources(
            Resource resource,
            String depType) throws RelationshipException {

        // The query is keyed on the resourceId the caller passes; the resource is not looked up by
        // type and id first. Results are copied into a fresh list after external ids are attached.
        List<Resource> returnValue = new ArrayList<Resource>();
        try {
            validateResource(resource);
            RelationshipT example = new RelationshipT();
            example.setResourceId(resource.getResourceId());
            example.setRelationshipType(depType);
            List<Resource> items = _customMapper.selectDependentByType(example);
            List<Resource> processedItems = ResourceMappingUtil.processForExternalIds(items, _externalObjectService);
            returnValue.addAll(processedItems);

            return returnValue;
        } catch (Exception e) {
            _logger.debug(e.getLocalizedMessage());
            throw new RelationshipException(e);
        }
    }

    @Override
    public List<Resource> getDependentResources(Resource resource)
            throws RelationshipException {

        // Same as the typed variant, but returns dependents of every relationship type.
        List<Resource> returnValue = new ArrayList<Resource>();
        try {
            validateResource(resource);
            RelationshipT example = new RelationshipT();
            example.setResourceId(resource.getResourceId());
            List<Resource> items = _customMapper.selectDependent(example);
            List<Resource> processedItems = ResourceMappingUtil.processForExternalIds(items, _externalObjectService);
            returnValue.addAll(processedItems);
            return returnValue;

        } catch (Exception e) {
            _logger.debug(e.getLocalizedMessage());
            throw new RelationshipException(e);
        }
    }

    @Override
    public List<Resource> getUsedByResources(Resource resource)
            throws RelationshipException {

        // Reverses the direction: returns the resources whose relationships name this resource as
        // their dependent.
        List<Resource> returnValue = new ArrayList<Resource>();
        try {
            validateResource(resource);
            RelationshipT example = new RelationshipT();
            example.setDependentResourceId(resource.getResourceId());
            List<Resource> items = _customMapper.selectUsedBy(example);
            List<Resource> processedItems = ResourceMappingUtil.processForExternalIds(items, _externalObjectService);
            returnValue.addAll(processedItems);

            return returnValue;

        } catch (Exception e) {
            _logger.debug(e.getLocalizedMessage());
            throw new RelationshipException(e);
        }
    }

    @Override
    public List<Resource> getUsedByResourcesByDependencyType(Resource resource,
            String depType) throws RelationshipException {
        // Reverse direction, restricted to one relationship type; results are keyed on the
        // resourceId the caller passes.
        List<Resource> returnValue = new ArrayList<Resource>();
        try {
            validateResource(resource);
            RelationshipT example = new RelationshipT();
            example.setDependentResourceId(resource.getResourceId());
            example.setRelationshipType(depType);
            List<Resource> items = _customMapper.selectUsedByByType(example);
            List<Resource> processedItems = ResourceMappingUtil.processForExternalIds(items, _externalObjectService);
            returnValue.addAll(processedItems);

            return returnValue;

        } catch (Exception e) {
            _logger.debug(e.getLocalizedMessage());
            throw new RelationshipException(e);
        }
    }

    @Override
    public List<Resource> getDependentResourcesByObjectType(
            Resource resource,
            long objectType) 
            throws RelationshipException {
        List<Resource> returnValue = new ArrayList<Resource>();
        try {
            validateResource(resource);
            RelationshipExample example = new RelationshipExample();
            example.createCriteria().andDependentResourceIdEqualTo(resource.getResourceId());
            // The mapper receives the whole resource and the object type; only dependents of that
            // object type come back.
            List<Resource> items = _customMapper.selectDependentByObjectType(resource, objectType);
            List<Resource> processedItems = ResourceMappingUtil.processForExternalIds(items, _externalObjectService);
            returnValue.addAll(processedItems);

            return returnValue;

        } catch (Exception e) {
            _logger.debug(e.getLocalizedMessage());
            throw new RelationshipException(e);
        }
    }

    @Override
    public List<Resource> getResourcesByType(long... objectTypes)
            throws RelationshipException {
        // Duplicate types are folded into a set so each type is queried once: (3, 3, 7) makes two
        // queries. Results are grouped in the set's iteration order, not the argument order, and
        // no arguments give an empty list.
        List<Resource> returnValue = new ArrayList<Resource>();
        try {
            Set<Long> setTypes = new HashSet<Long>();
            for ( long objectType : objectTypes ) {
                setTypes.add(objectType);
            }
            for ( long objectType : setTypes ) {
                List<Resource> list = _customMapper.selectByType(objectType);
                List<Resource> processedList = ResourceMappingUtil.processForExternalIds(list, _externalObjectService);
                returnValue.addAll(processedList);
            }

            return returnValue;

        } catch (Exception e) {

            _logger.debug(e.getLocalizedMessage());
            throw new RelationshipException(e);
        }
    }

    @Override
    @Transactional
    public boolean removeAllResources() throws RelationshipException {
        boolean returnValue = false;

        // Tables are cleared children first: resource attributes, relationship attributes,
        // relationships, then resources. A null example carries no criteria, so each call targets
        // every row.
        try {

            // Delete all attributes first
            _attributeMapper.deleteByExample(null);
            _relAttributeMapper.deleteByExample(null);
            _relationshipMapper.deleteByExample(null);

            int rows = _resourceMapper.deleteByExample(null);
            // The result reflects only the resource table: an already empty table yields false
            // even though nothing failed.
            if (rows > 0) {
                returnValue = true;
            }

            return returnValue;

        } catch (Exception e) {
            _logger.debug(e.getLocalizedMessage());
            throw new RelationshipException(e);
        }
    }

    /**
     * Only resourceId, id and analysisDate are set on the record, and the selective update leaves fields that
     * are null on the record untouched. Returns true only when exactly one row changed.
     */
    @Override
    @Transactional
    public boolean setAnalysisDate(Resource resource, Date analysisDate)
            throws RelationshipException {
        boolean returnValue = false;
        try {
            // Validation may fill the id of an external resource before it is copied into the
            // update record.
            validateResource(resource);
            Resource record = new Resource();
            record.setResourceId(resource.getResourceId());
            record.setId(resource.getId());
            record.setAnalysisDate(analysisDate);
            int rows = _resourceMapper.updateByPrimaryKeySelective(record);

            // One changed row gives true. Zero rows, for a key that matches nothing, gives false
            // without throwing.
            if (rows == 1) {
                returnValue = true;
            }
            return returnValue;

        } catch (Exception e) {
            _logger.debug(e.getLocalizedMessage());
            throw new RelationshipException(e);
        }
    }

    /**
     * Upserts a resource and makes its stored attributes match the given map. When no key is
     * known, the resource is looked up by type and id; if none exists, createResource writes it
     * together with its attributes. The attribute sync then finds those rows with equal values and
     * changes nothing. For example, stored {a=1, b=2} with incoming {a=1, b=3, c=4} updates b and
     * inserts c, while incoming {} deletes every stored attribute.
     */
    @Override
    @Transactional
    public Resource updateResource(Resource resource) throws RelationshipException {

        if (null == resource)
            return null;
        validateResource(resource);
        //
        // Fetch the resource based on type and ID
        //
        if (resource.getResourceId() == 0) {
            Resource fetchedResource = getResource(resource.getObjectType(), resource.getId());
            if (fetchedResource == null) {
                try {
                    // A concurrent create that raises ObjectExistsException is swallowed, so the
                    // resource continues with resourceId 0 and the update below decides what
                    // happens.
                    resource = createResource(resource);
                } catch (ObjectExistsException e) {
                    // Hard to hit a bug with synchronicity
                }
            } else
                resource.setResourceId(fetchedResource.getResourceId());
        }

        try {
            Date analysisDate = resource.getAnalysisDate();
            // Unlike createResource, a date exactly at the epoch (0) is kept; only a null date or
            // a negative time is replaced.
            if (null == analysisDate || analysisDate.getTime() < 0)
                resource.setAnalysisDate(new Date(System.currentTimeMillis()));

            // A full update by key; when it touches no row, the resource is created instead and
            // the returned object replaces the local one.
            int row = _resourceMapper.updateByPrimaryKey(resource);
            if (row == 0) {
                resource = createResource(resource);
            }

            //
            // update (sync) the attributes on this object
            //

            //
            // fetch the current attributes
            //
            ResourceAttributeExample example = new ResourceAttributeExample();
            example.createCriteria().andResourceIdEqualTo(resource.getResourceId());
            List<ResourceAttribute> existingAttrs = _attributeMapper.selectByExample(example);
            // The map is copied so that the removals below do not change the caller's own
            // attribute map.
            Map<String, String> attributes = new HashMap<String, String>(resource.getAttributes());
            //
            //
            // now determine which are same, added or deleted
            // attributes that were not updated are new and should be added
            //
            for ( ResourceAttribute existingAttr : existingAttrs ) {
                Object value = attributes.get(existingAttr.getName());
                // A name that is missing from the incoming map, or mapped to null, is deleted from
                // storage.
                if (null == value) {
                    ResourceAttributeExample toDelete = new ResourceAttributeExample();
                    ResourceAttributeExample.Criteria crit = toDelete.createCriteria()
                            .andResourceIdEqualTo(resource.getResourceId());
                    crit.andNameEqualTo(existingAttr.getName());
                    int rows = _attributeMapper.deleteByExample(toDelete);
                    _logger.debug("Removed " + rows + " attribute(s) name="
                            + existingAttr.getName() + " from resource="
                            + resource.toString());
                } else {
                    // check for update
                    String svalue = (String) value;
                    if (!svalue.equals(existingAttr.getValue())) {
                        existingAttr.setValue(svalue);
                        ResourceAttributeExample toUpdate = new ResourceAttributeExample();
                        ResourceAttributeExample.Criteria crit = toUpdate.createCriteria()
                        .andResourceIdEqualTo(resource.getResourceId());
                       crit.andNameEqualTo(existingAttr.getName());
                        int rows = _attributeMapper.updateByExample(existingAttr, toUpdate);
                        _logger.debug("Updated " + rows + " attribute(s) name="
                                + existingAttr.getName() + " from resource="
                                + resource.toString());
                    }
                    // Names handled here are removed from the copy, so the loop after this one
                    // inserts only names that were not stored.
                    attributes.remove(existingAttr.getName());
                }
            }

            //
            // Add the new attributes
            //
            for ( String key : attributes.keySet() ) // key = name
            {
                ResourceAttribute record = new ResourceAttribute();
                record.setResourceId(resource.getResourceId());
                record.setName(key);
                record.setValue(attributes.get(key));
                int rows = _attributeMapper.insert(record);
                _logger.debug("Added " + rows + " attribute name="
                        + record.getName() + " from resource="
                        + resource.toString());
            }
            return resource;

        } catch (Exception e) {
            _logger.debug(e.getLocalizedMessage());
            throw new RelationshipException(e);
        }
    }
    
    /**
     * Works like updateResource with two differences. A blank or null label is filled from the
     * stored row, so the full update below does not blank it. Stored attributes missing from the
     * incoming map are kept. For example, stored {a=1, b=2} with incoming {b=3} leaves a=1 and
     * sets b=3.
     */
    @Transactional
    private Resource updateRelationshipResource(Resource resource) throws RelationshipException {

        if (null == resource) return null;
       
        validateResource(resource);
        //
        // Fetch the resource based on type and ID
        //
        if (resource.getResourceId() == 0) {
            Resource fetchedResource = getResource(resource.getObjectType(), resource.getId());
            if (fetchedResource == null) {
                try {
                    // As in updateResource, an ObjectExistsException from a concurrent create is
                    // swallowed and processing continues with the caller's object.
                    resource = createResource(resource);
                } catch (ObjectExistsException e) {
                    // Hard to hit a bug with synchronicity
                }
            } else {
                resource.setResourceId(fetchedResource.getResourceId());
                if (resource.getLabel() == null || resource.getLabel().isEmpty()) {
                    resource.setLabel(fetchedResource.getLabel());
                }
            }
        }
       
        try {
            Date analysisDate = resource.getAnalysisDate();
            if (null == analysisDate || analysisDate.getTime() < 0)
                resource.setAnalysisDate(new Date(System.currentTimeMillis()));

            int row = _resourceMapper.updateByPrimaryKey(resource);
            
            if (row == 0) {
                resource = createResource(resource);
            }
            
            //
            // update (sync) the attributes on this object
            //

            //
            // fetch the current attributes
            //
            ResourceAttributeExample example = new ResourceAttributeExample();
            example.createCriteria().andResourceIdEqualTo(resource.getResourceId());
            List<ResourceAttribute> existingAttrs = _attributeMapper.selectByExample(example);
            Map<String, String> attributes = new HashMap<String, String>(resource.getAttributes());
            //
            //
            // update changed attributes; attributes not yet stored are
            // new and should be added, existing ones are never removed
            //
            for ( ResourceAttribute existingAttr : existingAttrs ) {
                Object value = attributes.get(existingAttr.getName());
                // A name that has no incoming value is left in storage; that is the additive rule
                // separating this method from updateResource.
                if (null != value) {

                    String svalue = (String) value;
                    if (!svalue.equals(existingAttr.getValue())) {
                        existingAttr.setValue(svalue);
                        ResourceAttributeExample toUpdate = new ResourceAttributeExample();
                        ResourceAttributeExample.Criteria crit = toUpdate.createCriteria()
                        .andResourceIdEqualTo(resource.getResourceId());
                       crit.andNameEqualTo(existingAttr.getName());
                        
                        int rows = _attributeMapper.updateByExample(existingAttr, toUpdate);
                        _logger.debug("Updated " + rows + " attribute(s) name="
                                + existingAttr.getName() + " from resource="
                                + resource.toString());
                    }
                    attributes.remove(existingAttr.getName());
                }
            }

            //
            // Add the new attributes
            //
            for ( String key : attributes.keySet() ) // key = name
            {
                ResourceAttribute record = new ResourceAttribute();
                record.setResourceId(resource.getResourceId());
                record.setName(key);
                record.setValue(attributes.get(key));
                int rows = _attributeMapper.insert(record);
                _logger.debug("Added " + rows + " attribute name="
                        + record.getName() + " from resource="
                        + resource.toString());
            }
            return resource;

        } catch (Exception e) {
            _logger.debug(e.getLocalizedMessage());
            throw new RelationshipException(e);
        }
    }

    /**
     * Merges the model into storage without removing anything. The primary resource is upserted
     * additively first. Because of that order, a model whose relationships list is null throws
     * only after the primary resource has been written. Each dependent is either reused as found
     * or upserted. Each relationship is created or reused through
     * createRelationship(RelationshipT), which also syncs its attributes. The returned model holds
     * the stored primary resource and one node per input relationship.
     */
    @Override
    public RelationshipModel addRelationships(RelationshipModel relationshipModel) throws RelationshipException {
    	
        Resource resource = relationshipModel.getResource();
        if (resource == null) {
            throw new RelationshipException(RB.getString("RelationshipServiceDAOImpl.ResourceNull.txt"));
        }
        resource = updateRelationshipResource(resource);
        
        List<Relationship> nodes = relationshipModel.getRelationships();
        if (nodes == null) {
            throw new RelationshipException(RB.getString("RelationshipServiceDAOImpl.RelationshipsNull.txt"));
        }
        
        RelationshipModel returnModel = new RelationshipModel(resource);
        //
        // process the members list inserting (or syncing) any new object
        // references that are not presently in the database
        //
        for ( Relationship node : nodes ) {
        	
            Resource depResource = node.getResource();
            
            String id = depResource.getId();
            // An external dependent is looked up by its external id; getResource's mapping
            // fallback turns that id into the internal one.
            if (depResource instanceof ExternalResource) {
            	id = ((ExternalResource) depResource).getExternalId();
            }		
            Resource existing = getResource(depResource.getObjectType(), id);
            if (null != existing) {
            	// A dependent that is already stored is used as it is: its label and attributes
            	// from the input are not applied.
            	depResource = existing;
            } else {
                depResource = updateRelationshipResource(depResource);
            }
            
            //
            // create the relationship, or reuse an existing one
            //
            RelationshipT relationship = new RelationshipT();
            // The ids come from the stored resources, so the relationship refers to real keys even
            // when the input objects had resourceId 0.
            relationship.setResourceId(resource.getResourceId());
            relationship.setRelationshipType(node.getRelationshipType());
            relationship.setDependentResourceId(depResource.getResourceId());
            
            List<RelationshipAttribute> relAttrs = node.getAttributeMap();
            if (relAttrs != null) {
            	relationship.setAttributeMap(relAttrs);
            }
            RelationshipT rel = createRelationship(relationship);
            // The returned node takes its type and attribute map from the stored relationship, not
            // from the input node.
            Relationship returnNode = new Relationship(depResource, rel.getRelationshipType(), rel.getAttributeMap());
            
            returnModel.addRelationship(returnNode);
        }
        return returnModel;
    }


    /**
     * Upserts the primary resource, optionally clears all of its outgoing relationships, then
     * upserts every dependent and creates or reuses each listed relationship. Unlike
     * addRelationships, every dependent goes through updateRelationshipResource, so new labels and
     * attributes are applied to existing dependents too. The relationships list is expected to be
     * non-null.
     */
    @Override
    public RelationshipModel replaceRelationships(RelationshipModel relationshipModel) 
    		throws RelationshipException, ObjectNotFoundException {
		
        RelationshipModel returnModel = new RelationshipModel();
        
    	Resource resource = relationshipModel.getResource();
        resource = updateRelationshipResource(resource);
        returnModel.setResource(resource);
		        
        // Only when containsPrimaryResource() reports true are the existing outgoing relationships
        // (with their attributes) removed first, turning the call into a full replacement rather
        // than a merge.
        if(relationshipModel.containsPrimaryResource()) {
	    	// if a resource is passed in the model then we need to replace the entire set of dependencies
        	removeAllDependentResources(resource);
        }
        
        List<Relationship> nodes = relationshipModel.getRelationships();

        for (Relationship node : nodes) {
        	Resource depResource = node.getResource();
        	depResource = updateRelationshipResource(depResource);

        	RelationshipT relationship = new RelationshipT();
        	relationship.setResourceId(resource.getResourceId());
        	relationship.setRelationshipType(node.getRelationshipType());
        	relationship.setDependentResourceId(depResource.getResourceId());
        	List<RelationshipAttribute> relAttrs = node.getAttributeMap();

        	if (relAttrs != null) {
        		relationship.setAttributeMap(relAttrs);
        	}

        	RelationshipT rel = createRelationship(relationship);
        	Relationship returnNode = new Relationship(depResource, rel.getRelationshipType(), rel.getAttributeMap());
        	returnModel.addRelationship(returnNode);
        }
        
        return returnModel;
    }

    /**
     * Idempotent on the triple (source, type, dependent): the first stored row for that triple is
     * returned when one exists, and otherwise a new row is inserted. For example, two calls with
     * (10, "uses", 20) insert once and return the stored row on the second call.
     */
    @Transactional
    public RelationshipT createRelationship(
    		int resourceId,
            String relationshipType, 
            int dependentResourceId) 
    throws RelationshipException {

        try {
            RelationshipExample example = new RelationshipExample();
            example.createCriteria()
                .andResourceIdEqualTo(resourceId)
                .andRelTypeEqualTo(relationshipType)
                .andDependentResourceIdEqualTo(dependentResourceId);
                
            List<RelationshipT> items = _relationshipMapper.selectByExample(example);
            if (items.size() > 0)
                return items.get(0);

            RelationshipT insert = new RelationshipT();

            insert.setResourceId(resourceId);
            insert.setRelationshipType(relationshipType);
            insert.setDependentResourceId(dependentResourceId);

            int rows = _relationshipMapper.insert(insert);
            if (0 == rows)
                throw new RelationshipException("No rows changed with createRelationship");

            // Callers such as the overload below read getRelationshipId() from this object to
            // attach attribute rows.
            return insert;
        } catch (Exception e) {
            _logger.debug(e.getLocalizedMessage());
            throw new RelationshipException(e);
        }
    }

    /**
     * Resolves or creates the relationship row through the triple overload, then merges the
     * supplied attributes into it. Each attribute is looked up by relationship id and name: it is
     * updated when the value differs and inserted when absent. Stored attributes not named in the
     * input stay. The attribute list must be non-null because it is iterated directly.
     */
    @Transactional
    public RelationshipT createRelationship(RelationshipT relationship) 
    throws RelationshipException {

    	RelationshipT insert = new RelationshipT();
		insert = createRelationship(relationship.getResourceId(), relationship.getRelationshipType(), 
				relationship.getDependentResourceId());
		
    	List<RelationshipAttribute> attributeMap = relationship.getAttributeMap();
    	Map<String,String> newAttributes = new HashMap<String,String>();
    	for (RelationshipAttribute attr : attributeMap) {
 
    		RelationshipAttributeExample example = new RelationshipAttributeExample();
    		example.createCriteria().andRelationshipIdEqualTo(insert.getRelationshipId()).andNameEqualTo(attr.getName());
    		List<RelationshipAttribute> relAttrList = _relAttributeMapper.selectByExample(example);
    		if(relAttrList.size()>0){
    			RelationshipAttribute relAttr = relAttrList.get(0);
    			// Values are compared with equals against the stored value, so an unchanged value
    			// causes no write.
    			if(!attr.getValue().equals(relAttr.getValue())) {
    				//update
    				relAttr.setValue(attr.getValue());
    				// The selective update uses the same (relationship id, name) criteria as the
    				// lookup, so only that attribute row changes.
    				_relAttributeMapper.updateByExampleSelective(relAttr, example);
    			}
    		}else{
               	// no record, add new
    			RelationshipAttribute record = new RelationshipAttribute();
               	record.setRelationshipId(insert.getRelationshipId());
               	record.setName(attr.getName());
               	record.setValue(attr.getValue());
               	int rows = _relAttributeMapper.insert(record);
               	_logger.debug("Added " + rows + " attribute name="
             		+ record.getName() + " from relationship");
    		}
    		// Every supplied attribute is recorded, whether it was updated, unchanged or inserted;
    		// a repeated name keeps its later value.
    		newAttributes.put(attr.getName(), attr.getValue());
    	}
    	// The returned object gets an attribute map only when at least one attribute was supplied.
    	if (newAttributes.size() != 0) {
    		insert.setAttributes(newAttributes);
    	}
    	return insert;

    }

    /**
     * Deletes relationships of one type from this resource, together with their attributes,
     * without deleting any resource. A null dependency list removes every outgoing relationship of
     * that type, while an empty list removes nothing, because the loop has no entries. For
     * example, given [B, C], only the rows to B and C with the given type go.
     */
    @Override
    public void removeRelationships(
            Resource resource, 
            String relationshipType,
            List<Resource> dependencies) 
    throws RelationshipException, ObjectNotFoundException {
        
        //
        // remove any relationships between resources but don't delete the resources
        //
    	
    	if (resource.getResourceId() == 0) {
            // A resourceId of 0 triggers a lookup by type and id; an unknown source resource
            // throws ObjectNotFoundException.
            resource = getResource(resource.getObjectType(), resource.getId());

            if (null == resource)
                throw new ObjectNotFoundException();
        }
        
        if (dependencies != null) {
        	for (Resource remove : dependencies) {
	        	
	        	boolean continueDelete = true;
	        	if (remove.getResourceId() == 0) {
	                try {
						// A dependent that cannot be found, or whose lookup fails, is skipped
						// instead of aborting the whole removal.
						remove = getResource(remove.getObjectType(), remove.getId());
						
	                	if(remove == null)
	                		continueDelete = false;

					} catch (RelationshipException e) {

						// The assignment above did not complete, so remove still refers to the
						// caller's entry when this is logged.
						_logger.debug("No resource found matching Id=" + remove.getId() + " and objecType=" + remove.getObjectType());
	                	continueDelete = false;
					}

	        	}
	        	if(continueDelete) {
			        RelationshipExample example = new RelationshipExample();
			        example.createCriteria()
			                .andResourceIdEqualTo(resource.getResourceId()).andRelTypeEqualTo(relationshipType)
			                .andDependentResourceIdEqualTo(remove.getResourceId());
			        // Each matching row is removed by its own id after its attributes, keeping the
			        // children-first order used elsewhere.
			        List<RelationshipT> items = _relationshipMapper.selectByExample(example);
		            for (RelationshipT rel:items) {
			            //
			            // remove all attributes associated with a specific type
			            //
			            int rows = _customMapper.deleteAllRelationshipAttributes(rel);
			            if (0 == rows)
			                _logger.debug("No attributes found to remove from relationship="
			                        + rel.toString());
			            else
			                _logger.debug("Removed " + rows + " attributes from relationship=" + rel.toString());
			
			            //
			            // Remove any relationships associated with this resource
			            // and dependency type
			            //
			            RelationshipExample example2 = new RelationshipExample();
			            example2.createCriteria().andRelationshipIdEqualTo(rel.getRelationshipId());
			        	rows = _relationshipMapper.deleteByExample(example2);
			        	if(0 == rows)
			        		_logger.debug("No relationship found to remove between resource=" + 
			        				resource.toString() + " and dependent resource=" + remove.toString() + 
			        				"of relationship type=" + relationshipType);
			        	else
			        		_logger.debug("Removed relationship between resource=" + 
			        				resource.toString() + " and dependent resource=" + remove.toString() + 
			        				"of relationship type=" + relationshipType);
		            }
	        	}
	        }
        }else{
	        // With no dependency list, the criteria drop the dependent id and match every outgoing
	        // row of the type.
	        RelationshipExample example = new RelationshipExample();
	        example.createCriteria().andResourceIdEqualTo(resource.getResourceId()).andRelTypeEqualTo(relationshipType);
	        List<RelationshipT> items = _relationshipMapper.selectByExample(example);
            for (RelationshipT rel:items) {
	            //
	            // remove all attributes associated with a specific type
	            //
	            int rows = _customMapper.deleteAllRelationshipAttributes(rel);
	            if (0 == rows)
	                _logger.debug("No attributes found to remove from relationship="
	                        + rel.toString());
	            else
	                _logger.debug("Removed " + rows + " attributes from relationship=" + rel.toString());
	
	            //
	            // Remove any relationships associated with this resource
	            // and dependency type
	            //
	            RelationshipExample example2 = new RelationshipExample();
	            example2.createCriteria().andRelationshipIdEqualTo(rel.getRelationshipId());
	        	rows = _relationshipMapper.deleteByExample(example2);
	        	if(0 == rows)
	        		_logger.debug("No relationship found to remove of relationship type=" + relationshipType );
	        	else
	        		_logger.debug("Removed relationship of relationship type=" + relationshipType );
            }
        }
    }

	@Override
	public String getAPIRelationshipsFormatInfo() {
		
		//
		// If the data base supports the WITH clause (Postgres, Oracle)
		// then let the client know we support /relationships/{id}?direction=TO
		// otherwise both TO and FROM are fetched with a query for each ID.
		//
		if (_relationshipsFormatInfo == null) {
	    	// Postgres is the starting assumption and stays in place when the vendor cannot be
	    	// read, which leads to the TO answer.
	    	String databaseName = DatabaseVendor.POSTGRES.toString();
	        try {
	            MyBatisDatabaseIdProvider dbp = new MyBatisDatabaseIdProvider();
	            databaseName = dbp.getDatabaseId(_dataSource);
	        } catch (SQLException e) {
	        	// keep the Postgres default
	        }
	
	        // Vendor names are compared with the DatabaseVendor toString values; any vendor other
	        // than those two gets BOTH.
	        if (!DatabaseVendor.POSTGRES.toString().equals(databaseName)
	        		&& !DatabaseVendor.ORACLE.toString().equals(databaseName)) {
	            _relationshipsFormatInfo = RelationshipDirection.BOTH.getStringValue();
	        } else {
	        	_relationshipsFormatInfo = RelationshipDirection.TO.getStringValue();
	        }
		}
		
		return _relationshipsFormatInfo;
	}

    /**
     * Upper bound on resource ids passed to one selectRelationshipsWithIncludes call in
     * getRelationships(List). For example, 400 ids are sent as slices 0-166, 166-332 and 332-400.
     */
    private static final int BATCH_SIZE = 166;
    
	/**
	 * Chooses between one bulk query and a walk per resource, depending on
	 * getAPIRelationshipsFormatInfo. On the bulk path, resources with resourceId 0 are looked up
	 * and unknown ones are dropped. Between 1 and BATCH_SIZE ids, the mapper's list is returned
	 * directly. Above that, the batches are merged through updateModelMap. With no ids at all, an
	 * empty list results.
	 */
	@Override
	public List<RelationshipModel> getRelationships(List<Resource> resources)
            throws RelationshipException {

		Map<Integer, RelationshipModel> modelMap = new HashMap<Integer, RelationshipModel>();
		
		//
		// If we support the WITH syntax (Postgres Oracle) then
		// execute the optimized query using the CTE (common table exp)
		//
		if (getAPIRelationshipsFormatInfo().equals(RelationshipDirection.TO.getStringValue())) {

			List<Integer> list = new ArrayList<Integer>();
			for (Resource resource : resources) {

				if (resource.getResourceId() == 0) {
					resource = getResource(resource.getObjectType(), resource.getId());
				}

				if (resource != null)
					list.add(resource.getResourceId());
			}

			if(list.size() > BATCH_SIZE) {
				//
				// query the resource ids in batches
				//
				int len = list.size();
				int start = 0;
				do {
					int end = Math.min(len, start + BATCH_SIZE);
					// subList gives a view over [start, end); end is capped at len so the last
					// batch may be shorter than BATCH_SIZE.
					List<RelationshipModel> returnedModels = _customMapper.selectRelationshipsWithIncludes(list.subList(start, end));
					//
					// merge the batch into the map as there are potential dupes
					//
					modelMap = updateModelMap(modelMap, returnedModels);
					//
					start = end;
				} while (start < len);
			}
			else if(list.size() > 0){
				List<RelationshipModel> returnedModels = _customMapper.selectRelationshipsWithIncludes(list);
				return returnedModels;
				
			}			
		}else{
			//
			// We don't support the syntax, so just call the API on each resource
			// and combine each bulk return
			//
			List<RelationshipModel> modelList;
			for(Resource r : resources){
				// Each resource is expanded in both directions with depth 2. Because getDepths
				// starts its level counter at 2, that means the root model plus the models of its
				// direct neighbours.
				modelList = getRelationships(r, null, RelationshipDirection.BOTH, null, 2);
				modelMap = updateModelMap(modelMap, modelList);
			}
			
		}
		
		return new ArrayList<RelationshipModel>(modelMap.values());

    }
   
	/**
	 * Keys models by their root resource id. When two models share a root, the one with more
	 * relationships wins, and a tie keeps the earlier one. For example, a stored model for 7 with
	 * 2 relationships is replaced by an incoming one with 3 and kept against one with 2. The same
	 * map is changed in place and returned.
	 */
	private Map<Integer, RelationshipModel> updateModelMap(Map<Integer, RelationshipModel> modelMap, List<RelationshipModel> returnedModels){
		for( RelationshipModel rm : returnedModels){
			if(modelMap.containsKey(rm.getResourceId())){
				if(modelMap.get(rm.getResourceId()).getRelationships().size()<rm.getRelationships().size()){
					modelMap.put(rm.getResourceId(), rm);
				}
			}else{
				modelMap.put(rm.getResourceId(), rm);
			}			
		}
		return modelMap;
	}

	
	@Override
	public RelationshipModel getRelationships(Resource resource)
            throws RelationshipException {
       
		// The resource is looked up by type and id, so a caller may pass an object whose
		// resourceId is unset; an unknown resource gives null.
		Resource existing = getResource(resource.getObjectType(), resource.getId());
        if (existing == null) {
            return null;
        }
        
		RelationshipModel model = new RelationshipModel(existing);
        //
        // return only the outgoing (TO) relationships
        //
        RelationshipExample example = new RelationshipExample();
        example.createCriteria().andResourceIdEqualTo(existing.getResourceId());
        List<RelationshipT> relList = _relationshipMapper.selectByExample(example);
        // Every outgoing row becomes a node whose resource is the dependent, fetched by primary
        // key.
        model = addRelationshipsToModel(model, relList, RelationshipDirection.TO);
        return model;
    }
    
    @Override
	public RelationshipModel getRelationships(
            Resource resource, 
            List<String> relationshipTypes, 
            RelationshipDirection direction,
            List<Long> objectTypes) 
            throws RelationshipException {
        
		// Returns null for an unknown resource, and treats a null direction as TO.
		Resource existing = getResource(resource.getObjectType(), resource.getId());
        
        if (existing == null) {
            return null;
        }
        
		RelationshipModel model = new RelationshipModel(existing);

        if (direction == null) {
            direction = RelationshipDirection.TO;
        }

		Set<String> relationshipTypesSet = null; 
		Set<Long> objectTypesSet = null;
		// Duplicate relationship types and object types are removed through sets, so each is
		// queried once; afterwards their order follows set iteration.
		if (relationshipTypes != null) {
			relationshipTypesSet = new HashSet<String>(relationshipTypes);
			relationshipTypes = new ArrayList<String>(relationshipTypesSet);
		}
		if (objectTypes != null) {
			objectTypesSet = new HashSet<Long>(objectTypes);
			objectTypes = new ArrayList<Long>(objectTypesSet);
		}
        
        // In each direction, both filters lead to one combined query, a single filter leads to one
        // query per value, and no filter loads every relationship row. A non-null empty list
        // matches nothing, while null means no filter. BOTH runs this block and the next, so TO
        // nodes come before FROM nodes.
        if (direction == RelationshipDirection.TO ||
        	direction == RelationshipDirection.BOTH) {
        	
        	List<Resource> dependentResources = null;
            if (relationshipTypes != null && objectTypes != null) {
            	RelationshipT rel = new RelationshipT();
            	rel.setDependencyTypes(relationshipTypes);
                rel.setResourceId(existing.getResourceId());

                dependentResources = _customMapper.selectDependentByObjectTypes(rel, objectTypes);
                model = addResourcesToModel(model, dependentResources, RelationshipDirection.TO);
            } 
            else if (relationshipTypes != null) {

                for (String relationshipType: relationshipTypes) {
                	RelationshipT example = new RelationshipT();
                	example.setRelationshipType(relationshipType);
                    example.setResourceId(existing.getResourceId());

                	
                    dependentResources = _customMapper.selectDependentByType(example);
                    model = addResourcesToModel(model, dependentResources, RelationshipDirection.TO);
                }
            }
            else if (objectTypes != null) {

                for (Long objectType : objectTypes) {
                    dependentResources = _customMapper.selectDependentByObjectType(existing, objectType);
                    model = addResourcesToModel(model, dependentResources, RelationshipDirection.TO);
                }
            }
            else {
 	        	//
		        // return only the relationships
		        //
		        RelationshipExample example = new RelationshipExample();
		        example.createCriteria().andResourceIdEqualTo(existing.getResourceId());
		        List<RelationshipT> relList = _relationshipMapper.selectByExample(example);
		        model = addRelationshipsToModel(model, relList, RelationshipDirection.TO);
            }
        }
        if (direction == RelationshipDirection.FROM ||
        	direction == RelationshipDirection.BOTH) {
        	
        	List<Resource> dependentResources = null;
            if (relationshipTypes != null && objectTypes != null) {
            	RelationshipT rel = new RelationshipT();
            	rel.setDependencyTypes(relationshipTypes);
                rel.setDependentResourceId(existing.getResourceId());
                // For FROM, the resource is placed in the dependent slot, so the query returns the
                // resources that point at it.
                dependentResources = _customMapper.selectUsedByByObjectTypes(rel, objectTypes);
                model = addResourcesToModel(model, dependentResources, RelationshipDirection.FROM);
            }
            else if (relationshipTypes != null) {
                for (String relationshipType: relationshipTypes) {
                	RelationshipT example = new RelationshipT();
                	example.setRelationshipType(relationshipType);
                    example.setDependentResourceId(existing.getResourceId());
        			dependentResources = _customMapper.selectUsedByByType(example);
        			model = addResourcesToModel(model, dependentResources, RelationshipDirection.FROM);           	
                }
            }
            else if (objectTypes != null) {
                for (Long objectType : objectTypes) {
                    dependentResources = _customMapper.selectUsedByByObjectType(existing, objectType);
                    model = addResourcesToModel(model, dependentResources, RelationshipDirection.FROM);
                }
            }
            else{
		        // return only the relationships
		        //
		        RelationshipExample example = new RelationshipExample();
		        example.createCriteria().andDependentResourceIdEqualTo(existing.getResourceId());
		        List<RelationshipT> relList = _relationshipMapper.selectByExample(example);
		        model = addRelationshipsToModel(model, relList, RelationshipDirection.FROM);
            }
        }
        
        return model;
    }

    /**
     * Adds one node per relationship row, using the resource at the other end chosen by direction:
     * the dependent for TO and the source for FROM. Rows whose other-end resource no longer exists
     * are skipped. Attributes are loaded per relationship. The model passed in is changed and
     * returned.
     */
    private RelationshipModel addRelationshipsToModel(RelationshipModel model,
            List<RelationshipT> relList,
            RelationshipDirection direction) throws RelationshipException {
        RelationshipModel returned = model;

        for (RelationshipT rel: relList) {
            Resource depResource = null;

            if (RelationshipDirection.TO == direction) {
                depResource = _customMapper.selectByPrimaryKey(rel.getDependentResourceId());
            } else {
                depResource = _customMapper.selectByPrimaryKey(rel.getResourceId());
            }

            if (depResource != null) {
                Resource r = ResourceMappingUtil.processForExternalId(depResource, _externalObjectService);
                Relationship node = new Relationship(r,
                        rel.getRelationshipType(),
                        _customMapper.selectRelationshipAttributes(rel.getRelationshipId()));
                node.setDirection(direction);
                returned.addRelationship(node);
            }       
        }
        return returned;
    }
    
    /**
     * Adds one node per related resource. The relationship row linking the root and that resource
     * in the given direction is fetched, and when more than one row links the pair, the first one
     * supplies the type and attributes. The root's resourceId must be set for the criteria to
     * match. Related resources with no linking row are skipped.
     */
    private RelationshipModel addResourcesToModel(
    		RelationshipModel model, 
    		List<Resource> resourceList, 
    		RelationshipDirection direction) 
    throws RelationshipException {
        RelationshipModel returned = model;
        Resource resource = model.getResource();
        for (Resource r: resourceList) {
            Resource depResource = ResourceMappingUtil.processForExternalId(r, _externalObjectService);
            RelationshipExample example = new RelationshipExample();
            if (direction == RelationshipDirection.TO) {
            	//
            	// Top level resource is the source of the relationship
            	//
            	example.createCriteria().andResourceIdEqualTo(resource.getResourceId()).andDependentResourceIdEqualTo(depResource.getResourceId());
            } else {
            	//
            	// Related resource is the source of the relationship
            	//
            	example.createCriteria().andResourceIdEqualTo(depResource.getResourceId()).andDependentResourceIdEqualTo(resource.getResourceId());
            	
            }
            List<RelationshipT> relList = _relationshipMapper.selectByExample(example);
            if (relList != null && !relList.isEmpty()) {
                RelationshipT rel = relList.get(0);
                Relationship node = new Relationship(depResource,
                        rel.getRelationshipType(),
                        _customMapper.selectRelationshipAttributes(rel.getRelationshipId()));
                node.setDirection(direction);
                returned.addRelationship(node);
            }            
        }
        return returned;
    }
    
	@Override
	public List<RelationshipModel> getRelationships(
            Resource resource, 
            List<String> relationshipTypes,
            RelationshipDirection direction, 
            List<Long> objectType, 
            Integer depth) 
    throws RelationshipException {
		
        // Returns the root model first and then the models found by walking outward, or null when
        // the root resource is unknown. depth is unboxed when passed to RelationshipLevels, so it
        // must be non-null.
        List<RelationshipModel> returnList = new ArrayList<RelationshipModel>();
		List<Integer> resources = new ArrayList<Integer>();

		RelationshipModel rm = getRelationships(resource, relationshipTypes, direction, objectType);
		if(null == rm)
			return null;
		returnList.add(rm);
		resources.add(rm.getResource().getResourceId());
		// The visited list is seeded with the stored root's resourceId, so the root counts as
		// visited.
		RelationshipLevels rl = new RelationshipLevels(resources, depth);
		List<RelationshipModel> depths = rl.getDepths(rm, relationshipTypes, direction, objectType, 2);
		returnList.addAll(depths);
		return returnList;
	}
	
	/**
	 * Walks the relationship graph depth-first, each level built with the four-argument
	 * getRelationships. The visited list is the caller's own list object, so ids added here are
	 * seen by every recursive call. returnModelList collects results across the whole recursion.
	 */
	private class RelationshipLevels
	{
		protected List<RelationshipModel> returnModelList = null;
		protected List<Integer> _resources;
		protected int _depth;
		
		public RelationshipLevels(List<Integer> resources, int depth){
			_resources = resources;
			_depth = depth;
		}

		public List<RelationshipModel> getDepths(RelationshipModel rm, List<String> relationshipTypes,
				RelationshipDirection direction, List<Long> objectType, int i) throws RelationshipException {
			if (returnModelList == null)
				returnModelList = new ArrayList<RelationshipModel>();
			// The counter starts at 2 for the first expansion, so depth 3 expands levels 2 and 3,
			// and depth 1 returns an empty list.
			if(i>_depth)
				return returnModelList;
			List<Relationship> rnList = rm.getRelationships();
			if (rnList != null)
			{
				for (Relationship relationshipNode : rnList) {
					Resource r = relationshipNode.getResource();
					// Ids are marked visited before their model is fetched, so a cycle such as A
					// to B to A does not revisit A and no resource appears twice.
					if (!_resources.contains(r.getResourceId())) {
						_resources.add(r.getResourceId());
						RelationshipModel m = RelationshipServiceDAOImpl.this.getRelationships(r, relationshipTypes, direction, objectType);
						// Neighbours with no relationships under the current filters are neither
						// returned nor expanded, but stay marked as visited.
						if(m.getRelationships() != null && m.getRelationships().size() > 0)
						{
							returnModelList.add(m);
							getDepths(m, relationshipTypes, direction, objectType, i+1);
						}
					}
				}
			}
			return returnModelList;
		}
	}

	/**
	 * Translates the client filter into a MyBatis filter and runs a reporting query per resource.
	 * For TO or FROM, each resource is used as given, without a lookup. For BOTH, each resource is
	 * first looked up by type and id, unknown ones are skipped, and the query runs twice with the
	 * direction switched. Any other direction, including null, yields an empty list. The filter's
	 * attribute map must be non-null.
	 */
	@Override
	public List<RelationshipModel> getRelationships(List<Resource> resources, RelationshipFilter filter) 
	throws RelationshipException {
		
		List<RelationshipModel> returnModels = new ArrayList<RelationshipModel>();
		MyBatisRelationshipFilter myBatisFilter = new MyBatisRelationshipFilter();
		myBatisFilter.setRelationshipTypes(filter.getRelationshipTypes());
		myBatisFilter.setResourceFilter(createResourceFilter(filter.getResourceFilter()));
		Map<String,String> attrs = filter.getAttributes();
		
		if(!attrs.isEmpty()) {
			for (String key:attrs.keySet()) {
				RelationshipAttribute attr = new RelationshipAttribute();
				attr.setName(key);
				attr.setValue(attrs.get(key));
				myBatisFilter.addAttribute(attr);
			}
		}
		
		if (filter.getDirection() == RelationshipDirection.TO ||
		     filter.getDirection() == RelationshipDirection.FROM) { 
			myBatisFilter.setDirection(filter.getDirection());
			for(Resource resource : resources) {
				RelationshipModel model = new RelationshipModel(resource);
				List<Resource> relatedResources = _relationshipReportingMapper.selectRelationshipsForObject(resource, myBatisFilter);
				// addResourcesToModel finds the linking relationship row for each related resource
				// to supply its type and attributes.
				model = addResourcesToModel(model, relatedResources, myBatisFilter.getDirection());
				returnModels.add(model);
			}
		}
		
		if (filter.getDirection() == RelationshipDirection.BOTH) {
			// map direction to TO and FROM
			
			for (Resource res : resources) {
				Resource resource = getResource(res.getObjectType(), res.getId());
				if (null != resource) {

					RelationshipModel model = new RelationshipModel(resource);
					// The same filter object is reused, so its direction is set right before each
					// query rather than once per resource.
					myBatisFilter.setDirection(RelationshipDirection.TO);
					List<Resource> relatedResources = _relationshipReportingMapper.selectRelationshipsForObject(resource, myBatisFilter);
					model = addResourcesToModel(model, relatedResources, myBatisFilter.getDirection());
					myBatisFilter.setDirection(RelationshipDirection.FROM);
					relatedResources = _relationshipReportingMapper.selectRelationshipsForObject(resource, myBatisFilter);
					model = addResourcesToModel(model, relatedResources, myBatisFilter.getDirection());
					returnModels.add(model);

				}
			}
		}
	
		return returnModels;
	}
	
	/**
	 * Results come back as the mapper returns them, without the processForExternalIds step that
	 * the other reads apply.
	 */
	@Override
	public List<Resource> getResources(ResourceFilter filter) throws RelationshipException {

		MyBatisResourceFilter resourceFilter = createResourceFilter(filter);
        List<Resource> resources = _relationshipReportingMapper.selectResourcesByFilter(resourceFilter);
        return resources;
    }

	/**
	 * A null filter becomes an empty MyBatis filter. The label match type is copied only for the
	 * exact, case-sensitive values CONTAINS, EQUALS and STARTSWITH; any other value leaves it
	 * unset. Type names are resolved to ids through ObjectTypeService, and unknown names are
	 * skipped: ["Table", "Bogus"] keeps only the id for Table. If no name resolves, the types stay
	 * unset, just as when none were given.
	 */
	private MyBatisResourceFilter createResourceFilter(ResourceFilter filter){
		MyBatisResourceFilter resourceFilter = new MyBatisResourceFilter();
		if (null == filter) {
			return resourceFilter;
		}

		if (filter.getLabel() != null) {
			resourceFilter.setLabel(filter.getLabel());
			String matchType = filter.getLabelMatchType();
			if (matchType != null) {
				if (matchType.equals("CONTAINS")) {
					resourceFilter.setLabelMatchType("CONTAINS");

				} else if (matchType.equals("EQUALS")) {
					resourceFilter.setLabelMatchType("EQUALS");

				} else if (matchType.equals("STARTSWITH")) {
					resourceFilter.setLabelMatchType("STARTSWITH");
				}
			}
		}

		//
		// Fetch the object types by type
		//
		List<String> types = filter.getTypes();
		if (types != null) {
			List<Long> typeIds = new ArrayList<Long>();
			for (String type:types) {
				ObjectType objectType = _objectTypeService.getTypeByName(type);
				if (objectType == null) {
					logger.debug("Unknown type name set: " + type);
					continue;
				}
				typeIds.add(objectType.getId());
			}
			if (typeIds.size() > 0) {
				resourceFilter.setTypes(typeIds);
			}
		}

		//
		// Add all the attributes
		//
		List<ResourceAttribute> attrs = filter.getAttributes();
		if(null != attrs && !attrs.isEmpty()) {
			for (ResourceAttribute attr:attrs) {
				resourceFilter.addAttribute(attr);
			}
		}
		//
		// Get the since date
		//
		if (filter.getSinceDate() != null) {
			resourceFilter.setSince(filter.getSinceDate());
		}

		return resourceFilter;    	
	}
	
	@Override
	public List<RelationshipModel> getRelationships(ResourceFilter resourceFilter,
			RelationshipFilter relationshipFilter) throws RelationshipException {

		// Resources are selected first, then their relationships are filtered with the second
		// filter.
		MyBatisResourceFilter filter = createResourceFilter(resourceFilter);
		List<Resource> resources = _relationshipReportingMapper.selectResourcesByFilter(filter);
		
		return getRelationships(resources, relationshipFilter);
	}

	/**
	 * Reads of the relationship type catalogue pass straight to the type mapper; any failure is
	 * logged and wrapped as RelationshipException.
	 */
	@Override
	public List<RelationshipType> getRelationshipTypes() throws RelationshipException {
		try {
			return _relationshipTypeMapper.selectAll();
		} catch (Exception e) {
			_logger.debug(e.getLocalizedMessage());
			throw new RelationshipException(e);
		}
	}

	@Override
	public RelationshipType getRelationshipInfoByType(String type) throws RelationshipException {
		try {
			return _relationshipTypeMapper.selectByType(type);
		} catch (Exception e) {
			_logger.debug(e.getLocalizedMessage());
			throw new RelationshipException(e);
		}
	}

	@Override
	public RelationshipType getRelationshipInfoByName(String name) throws RelationshipException {
		try {
			return _relationshipTypeMapper.selectByName(name);
		} catch (Exception e) {
			_logger.debug(e.getLocalizedMessage());
			throw new RelationshipException(e);
		}
	}
}
