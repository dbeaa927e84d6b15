package com.ralnoro.svcs.content.informationmap.dao;

import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceFactory;
import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceInterface;
import com.ralnoro.iquery.metadata.InvalidIDException;
import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.NamedObjectInterface;
import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.iquery.metadata.business.FilterItem;
import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.iquery.metadata.business.InformationMapFactory;
import com.ralnoro.iquery.metadata.business.Join;
import com.ralnoro.iquery.metadata.business.ModelItemWithIdentity;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.browse.BrowseMetadataUtil;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.svcs.common.client.dao.omr.AbstractOmrDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.framework.client.EmbeddedContentComponent;
import com.ralnoro.svcs.content.lookup.dao.BulkLookupDAO;

import java.rmi.RemoteException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

/**
 * Looks up information map members (data items, joins and filters) by their
 * identity and describes them as content objects.
 *
 */
@Repository
public class InformationMapMemberLookupDAO extends AbstractOmrDAO implements
        BulkLookupDAO {

    /**
     * Errors are logged with the failing id and the message only, and the lookup carries on.
     */
    private static final Logger logger = Logger
            .getLogger(InformationMapMemberLookupDAO.class);

    /**
     * The cache size can be overridden through this system property. It defaults to 50.
     */
    private static final String MAX_CACHE_CAPACITY = System.getProperty(
            "sas.svcs.content.informationmap.cacheSize", "50");

    private static int cacheSize;

    private static final String TEMPLATE = "<Templates><Transformation><Trees/></Transformation><Tree><ParentTree/><SoftwareComponents/></Tree></Templates>";

    static {
        try {
            // A value that is not a number falls back to 50, so a bad property never stops the
            // class from loading.
            cacheSize = Integer.parseInt(MAX_CACHE_CAPACITY);
        } catch (NumberFormatException e) {
            cacheSize = 50;
        }
    }

    @Override
    public ContentObjectDescriptor findObject(ObjectIdentity memberIdentity) {

        // Looks up a single member. The whole information map is loaded on every call, with no
        // caching.
        BrowseMetadata browseInformationMap = null;

        // An id with no colon has no parent map, so it yields null without any metadata call.
        String informationMapId = getInformationMapId(memberIdentity);
        if (informationMapId != null) {
            browseInformationMap = getBrowseInformationMap(informationMapId);
        }

        if (browseInformationMap == null) {
            return null;
        }

        // May throw ContentRuntimeException if loading fails. Unlike a failed browse lookup, this
        // is not turned into null.
        InformationMap informationMap = loadInformationMap(browseInformationMap);

        return parseInformationMap(memberIdentity, browseInformationMap,
                informationMap);
    }

    @Override
    public Map<ObjectIdentity, ContentObjectDescriptor> findObjects(
            List<ObjectIdentity> objectIdentities) {

        // LinkedHashMap keeps the input order. Every identity gets an entry, and the value is null
        // when the member is not found. Duplicate identities collapse into one key.
        Map<ObjectIdentity, ContentObjectDescriptor> results = new LinkedHashMap<>(
                objectIdentities.size());

        // The cache is created per call, so nothing is shared between calls or threads. Members of
        // the same map reuse a single load.
        Map<String, CachedInformationMap> mapCache = new LRUCache<>(cacheSize);

        for (ObjectIdentity memberIdentity : objectIdentities) {

            ContentObjectDescriptor descriptor = null;

            String mapId = getInformationMapId(memberIdentity);

            if (mapId != null) {

                BrowseMetadata browseInformationMap = null;
                InformationMap informationMap = null;

                // The entry is stored even when the browse lookup or the load returned null. Later
                // members of a missing map are then not fetched again while the entry is still
                // cached.
                if (!mapCache.containsKey(mapId)) {
                    browseInformationMap = getBrowseInformationMap(mapId);

                    if (browseInformationMap != null) {
                        // A load failure throws and aborts the whole batch, discarding the results
                        // gathered so far.
                        informationMap = loadInformationMap(browseInformationMap);
                    }

                    mapCache.put(mapId, new CachedInformationMap(
                            browseInformationMap, informationMap));

                } else {

                    // Either field may be null here if the first lookup for this map failed.
                    // parseInformationMap then returns null.
                    CachedInformationMap cachedMap = mapCache.get(mapId);
                    browseInformationMap = cachedMap.getBrowseMap();
                    informationMap = cachedMap.getMap();
                }

                descriptor = parseInformationMap(memberIdentity,
                        browseInformationMap, informationMap);
            }

            results.put(memberIdentity, descriptor);
        }

        mapCache.clear();
        mapCache = null;

        return results;
    }

    private ContentObjectDescriptor parseInformationMap(
            ObjectIdentity memberIdentity,
            BrowseMetadata browseInformationMap, InformationMap informationMap) {

        // Both objects are needed: the map to find the item, and the browse metadata to build the
        // parent identity.
        if (informationMap == null || browseInformationMap == null) {
            return null;
        }

        NamedObjectInterface item = null;

        // The id of the member is the id of the parent information map
        // appended with a colon (:) and then the short id of the actual member
        String memberId = getMemberShortId(memberIdentity);

        if (memberId != null) {

            // Determine the type of information map member we are looking up
            // and search the matching portion of the information map.
            long objectType = memberIdentity.getObjectType();

            try {
                // These type codes match the type names set in createDescriptor. Any other code
                // leaves item null, so the result is null.
                if (objectType == 225L) {

                    item = findDataItem(informationMap, memberId);

                } else if (objectType == 227L) {

                    item = findJoin(informationMap, memberId);

                } else if (objectType == 226L) {

                    item = findFilter(informationMap, memberId);
                }

                if (item == null) {
                    return null;
                }

                return createDescriptor(item, memberIdentity,
                        browseInformationMap);
            } catch (InvalidIDException e) {
                // An invalid short id is treated as not found. It is logged and the method returns
                // null instead of throwing.
                logger.error("Invalid object id for the information map member "
                        + memberId + ": " + e.getLocalizedMessage());
            }
        }

        return null;
    }

    /**
     * Extract the information map id from the member id.
     *
     * @param memberIdentity
     *            the member identity
     * @return the information map id or null if the identity does not have an
     *         information map id.
     */
    private String getInformationMapId(ObjectIdentity memberIdentity) {

        String id = memberIdentity.getId();

        // Only the first colon splits the id. For example, "M1:a:b" gives the map id "M1", and the
        // rest may contain further colons.
        int separatorIndex = id.indexOf(':');

        return separatorIndex > -1 ? id.substring(0, separatorIndex) : null;
    }

    /**
     * Extract the short id of the information map member.
     *
     * @param memberIdentity
     *            the member identity
     * @return the member short id or null if the identity does not have an
     *         member id.
     */
    private String getMemberShortId(ObjectIdentity memberIdentity) {
        String id = memberIdentity.getId();

        int separatorIndex = id.indexOf(':');

        // Pairs with getInformationMapId. For example, "M1:a:b" gives the short id "a:b".
        return separatorIndex > -1 ? id.substring(separatorIndex + 1) : null;
    }

    /**
     * Create a ContentObjectDescriptor from the information map member.
     *
     * @param item
     *            the information map member
     * @param identity
     *            the member identity
     * @param browseInformationMap
     *            the parent information map
     * @return the ContentObjectDescriptor
     */
    private ContentObjectDescriptor createDescriptor(NamedObjectInterface item,
                                                     ObjectIdentity identity, BrowseMetadata browseInformationMap) {

        long objectType = identity.getObjectType();
        ContentObjectDescriptor descriptor = new ContentObjectDescriptor();

        EmbeddedContentComponent contentObject = new EmbeddedContentComponent();
        descriptor.setContentObject(contentObject);

        contentObject.setId(identity.getId());
        contentObject.setObjectType(identity.getObjectType());

        // parseInformationMap only calls this for the three codes below, so a type name is always
        // set.
        if (objectType == 225L) {

            contentObject.setObjectTypeName("InformationMapDataItem");

        } else if (objectType == 227L) {

            contentObject.setObjectTypeName("InformationMapJoin");

        } else if (objectType == 226L) {

            contentObject.setObjectTypeName("InformationMapFilter");
        }

        contentObject.setName(item.getLabel());
        contentObject.setDescription(item.getDescription());

        ObjectIdentity parentIdentity = new ObjectIdentity();
        // The parent id is built as repository id, then "/", then the native type.
        parentIdentity.setId(browseInformationMap.getReposId() + "/"
                + browseInformationMap.getNativeType());

        String type = BrowseMetadataUtil
                .getPublicType(browseInformationMap);

        // The parent object type is set only for these two public types. Any other type leaves it
        // unset.
        if ("InformationMap.Relational".equalsIgnoreCase(type)) {
            parentIdentity
                    .setObjectType(137L);
        } else if ("InformationMap.OLAP".equalsIgnoreCase(type)) {
            parentIdentity
                    .setObjectType(136L);
        }

        contentObject.setParentId(parentIdentity);

        return descriptor;
    }

    /**
     * Get the matching data item based on the member short id
     *
     * @param informationMap
     *            the information map
     * @param memberId
     *            the item short id
     * @return the data item
     * @throws InvalidIDException
     *             if the member short id is not valid
     */
    private NamedObjectInterface findDataItem(InformationMap informationMap,
                                              String memberId) throws InvalidIDException {

        List<DataItem> dataItems = informationMap
                .getResources(DataItem.class);

        return findMemberItem(informationMap, dataItems, memberId);
    }

    /**
     * Get the matching filter based on the member short id
     *
     * @param informationMap
     *            the information map
     * @param memberId
     *            the item short id
     * @return the filter
     * @throws InvalidIDException
     *             if the member short id is not valid
     */
    private NamedObjectInterface findFilter(InformationMap informationMap,
                                            String memberId) throws InvalidIDException {

        List<FilterItem> filters = informationMap
                .getResources(FilterItem.class);

        return findMemberItem(informationMap, filters, memberId);
    }

    /**
     * Get the matching join based on the member short id
     *
     * @param informationMap
     *            the information map
     * @param memberId
     *            the item short id
     * @return the join
     * @throws InvalidIDException
     *             if the member short id is not valid
     */
    private NamedObjectInterface findJoin(InformationMap informationMap,
                                          String memberId) throws InvalidIDException {

        List<Join> joins = informationMap.getResources(Join.class);

        return findMemberItem(informationMap, joins, memberId);

    }

    /**
     * Finds the first item in the collection that has a short id matching the
     * id specified.
     *
     * @param informationMap
     *            the information map
     * @param items
     *            the collection of items to search
     * @param memberId
     *            the member short id to match
     * @return the matching item or null if no match was found
     * @throws InvalidIDException
     *             if the member short id is not valid
     */
    private ModelItemWithIdentity findMemberItem(InformationMap informationMap,
                                                 List<? extends ModelItemWithIdentity> items, String memberId)
            throws InvalidIDException {

        // A null list means the map has none of these members, and the result is null.
        if (items != null) {
            for (ModelItemWithIdentity item : items) {

                // This is an exact, case-sensitive match, and the first match wins.
                if (memberId.equals(item.getID())) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Load an information map from the metadata repository.
     *
     * @param browseInformationMap
     *            the browse metadata of the information map to load
     * @return the information map or null if the information map does not
     *         exist
     */
    private InformationMap loadInformationMap(BrowseMetadata browseInformationMap) {
        String path = getMetadataUtils().getPathFromBrowseMetadata(
                browseInformationMap);

        // Without a path no PathUrl can be built, so the map is treated as not existing.
        if (path == null || path.isEmpty()) {
            return null;
        }

        InformationMap map = null;
        try {

            // The type suffix is added to the path before it is turned into a PathUrl.
            path += "(InformationMap)";

            PathUrl pathUrl = PathUrl.newPathUrlFromAbsolutePath(
                    getMetadataTemplate().getServer(), path);

            // A null PathUrl leaves map null, and callers treat that as not found.
            if (pathUrl != null) {
                IntelligentQueryMetadataServiceInterface iq_svc = IntelligentQueryMetadataServiceFactory
                        .newService();

                InformationMapFactory factory = InformationMapFactory
                        .getInstance();

                // Create a new Information Map
                map = factory.newInformationMap(getMetadataTemplate()
                        .getSessionContext(), iq_svc, pathUrl);
            }

        } catch (final MetadataException e) {
            // Checked failures are rethrown unchecked, so they reach the caller rather than being
            // reported as a missing map.
            throw new ContentRuntimeException(e.getMessage(), e);
        } catch (final ServiceException e) {
            throw new ContentRuntimeException(e.getMessage(), e);
        } catch (RemoteException e) {
            throw new ContentRuntimeException(e);
        }

        return map;
    }

    private BrowseMetadata getBrowseInformationMap(String id) {

        BrowseMetadata browse = null;

        try {
            // Any exception, including one for a missing object, is logged and becomes null.
            // Callers cannot tell an error from absence.
            browse = this.getBrowseMetadataById(id, TEMPLATE);
        } catch (Exception e) {
            logger.error("Error fetching metadata object " + id + ": " +
                    e.getLocalizedMessage());
        }

        return browse;
    }

    /**
     * A utility class for holding an information map and corresponding
     * BrowseInformationMap SMO in an internal cache.
     */
    private class CachedInformationMap {

        /**
         * Either field may be null. Failed lookups are cached too.
         */
        private BrowseMetadata browseMap;

        private InformationMap map;

        /**
         * Create a cached map for both objects.
         *
         * @param browseMap
         *            the browse information map SMO
         * @param map
         *            the information map
         */
        public CachedInformationMap(BrowseMetadata browseMap, InformationMap map) {
            this.browseMap = browseMap;
            this.map = map;
        }

        /**
         * @return the browseMap
         */
        public BrowseMetadata getBrowseMap() {
            return browseMap;
        }

        /**
         * @return the map
         */
        public InformationMap getMap() {
            return map;
        }
    }
}
