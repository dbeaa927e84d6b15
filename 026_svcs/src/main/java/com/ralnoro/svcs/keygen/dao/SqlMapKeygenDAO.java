package com.ralnoro.svcs.keygen.dao;

import com.ralnoro.svcs.data.vendor.DatabaseVendor;
import com.ralnoro.svcs.data.vendor.DatabaseVendorUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.mybatis.spring.support.SqlSessionDaoSupport;

/**
 * Provides a key generator with the following params:
 * 
 * <ul>
 * <li>objCode: name of the object for which to retrieve unique values</li>
 * <li>nextKey: next key to use</li>
 * </ul>
 * 
 * <p>
 * This keygen is optimized for so-called <i>batch</i> key retrievals. Rather than going to the database for every key
 * request, a batch of keys are retrieved and given incrementally to the requestor (up to the assigned batch size).
 * Because different batch sizes can be requested, the keygen supports non-evenly sized batches.
 * </p>
 * <p>
 * Unfortunately, this means <b>be aware that some keys may be unused if servers are shutdown</b>. The cached batches
 * are only shared within a single node.
 * </p>
 * <p>
 * An objCode parameter is used to distinguish which key sequence is being retrieved.
 * </p>
 * <p>
 * If records don't yet exist and keys are desired, {@link #create(String, int)} should be invoked first.
 * </p>
 * 
 * <p>
 * Example usage: create record, use
 * 
 * <pre>
 * service.create("ID_NAME", 0);
 * ...
 * long nextId = service.next("ID_NAME", 1);
 * // create object with id {@code nextId}
 * </pre>
 * 
 * </p>
 */
@SuppressWarnings(value = { "deprecation" })
public class SqlMapKeygenDAO extends SqlSessionDaoSupport implements KeygenDAOInterface
{
    /**
     * Initial key value. Keys start from 1.
     */
    private static final int     INITIAL_VALUE          = 1;

    /**
     * Default number of used keys allowed at the app tier.
     */
    private static final int     DEFAULT_KEY_BLOCK_SIZE = 100;

    /**
     * Amount of keys to retrieve at a time.
     */
    private int                  keyBlockSize           = DEFAULT_KEY_BLOCK_SIZE;

    /**
     * Next key within the keyBlockSize batch available and the amount of keys left in the batch.
     */
    private final ConcurrentHashMap<String, List<Values>> pairs                  = new ConcurrentHashMap<String, List<Values>>();

    /**
     * Sets the maximum number of keys to allow be cached at the App tier.
     * 
     * @param keyBlockSize
     *            the maximum number of keys to allow be cached at the App tier
     */
    public void setKeyBlockSize(int keyBlockSize)
    {
        // Requests of at least this many keys skip the in-memory blocks and update the stored next
        // key directly.
        this.keyBlockSize = keyBlockSize;
    }

    /** {@inheritDoc} */
    @Override
    public int delete(String[] objCodes)
    {
        List<String> list = Arrays.asList(objCodes);
        for (String objCode : list)
        {
            // Cached blocks are dropped first so later calls cannot hand out keys from a deleted
            // sequence.
            pairs.remove(objCode);
        }
        return getSqlSession().delete("Keygen.delete", list);
    }

    /** {@inheritDoc} */
    @Override
    public long next(String objCode, int count) throws IllegalArgumentException
    {
        return next(objCode, count, false);
    }

    /** {@inheritDoc} */
    @Override
    public long nextAndCreateIfNecessary(String objCode, int count) throws IllegalArgumentException
    {
        return next(objCode, count, true);
    }

    /**
     * Returns the next available key for the given object
     * 
     * @param objCode
     *            for which to retrieve keys
     * @param total
     *            How many keys to return
     * @param create Indicates whether to create the record if necessary
     * @return next available key
     * @throws IllegalArgumentException
     *             if {@code objCode} doesn't have a record
     */
    private long next(String objCode, int total, boolean create)
    {
        // Zero or negative counts are rejected before anything is read or cached.
        if (total <= 0) throw new IllegalArgumentException("Number of requested keys must be a positive integer...");

        // Large request: the caller gets keys next up to next + total - 1, e.g. stored 101 and
        // total 150 returns 101 and stores 251. Nothing is cached.
        if (total >= keyBlockSize)
        {
            synchronized (getValues(objCode))
            {
                Integer next = getNextValue(objCode);
                if (null == next)
                {
                    if (!create)
                    {
                        throw new IllegalArgumentException("Keygen record does not exist for '" + objCode
                                + "'. Please create it via your standard DB practices before querying for it.");
                    }
                    // This path inserts a missing record only when the create flag is set.
                    create(objCode, 0);
                    next = 1;
                }
                setNextKey(objCode, next + total);
                return next;
            }
        }
        else
        {
            // getValues is synchronized on the DAO, so all threads share one list per objCode;
            // locking that list serializes small requests for the same code.
            List<Values> values = getValues(objCode);
            synchronized (values)
            {
                Values match = null;
                // Picks the usable block with the fewest keys left, keeping fuller blocks free for
                // larger requests.
                for (Values value : values)
                {
                    if (value.available(total) && (null == match || value.left < match.left))
                    {
                        match = value;
                    }
                }
                // No cached block can serve the request, so a new block of keyBlockSize keys is
                // reserved from the store.
                if (null == match)
                {
                    Integer next = getNextValue(objCode);
                    if (null == next)
                    {
                        if (!create)
                        {
                            throw new IllegalArgumentException("Keygen record does not exist for '" + objCode
                                    + "'. Please create it via your standard DB practices before querying for it.");
                        }
                        // Update to reflect the first record has already been returned
                        create(objCode, total);
                        next = 1;
                    }
                    // With keyBlockSize 100, next 1 and total 3: returns 1, caches value 4 with 97
                    // left, and stores 101 as the next key.
                    Values value = new Values();
                    value.value = next + total;
                    value.left = keyBlockSize - total;
                    values.add(value);
                    // Reserving the whole block in the store is what makes keys left in memory at
                    // shutdown go unused.
                    setNextKey(objCode, next + keyBlockSize);
                    return next;
                }
                else
                {
                    // Continuing the example, a request for 5 returns 4 and leaves value 9 with 92
                    // left.
                    long next = match.value;
                    match.value += total;
                    match.left = match.left - total;
                    if (match.left == 0)
                    {
                        values.remove(match);
                    }

                    return next;
                }
            }
        }
    }

    /**
     * Returns the next available key based on {@code objCode}
     * 
     * @param objCode
     *            name of the object for which to retrieve unused keys
     * @return next available key
     */
    private Integer getNextValue(String objCode)
    {
        // Returns null when objCode has no record, which callers treat as "not created".
        return (Integer) getSqlSession().selectOne("Keygen.next", objCode);
    }

    /**
     * Retrieves the vendor
     * 
     * @return vendor
     */
    @SuppressWarnings ( "unused")
    private DatabaseVendor getVendor()
    {
        try
        {
            DatabaseVendor vendor = DatabaseVendorUtils.getVendor(getSqlSession().getConnection());
            return vendor;
        }
        catch (SQLException e)
        {
            throw new IllegalStateException("Unable to determine vendor due to exception", e);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void create(String objCode, int start)
    {
        // Blank or null names are rejected before any insert.
        if (null == objCode || 0 == objCode.trim().length())
        {
            throw new IllegalArgumentException("Name must be non-null and non-blank.");
        }
        
        // The stored value is the first key to hand out: start 0 stores 1, start 10 stores 11.
        getSqlSession().insert("Keygen.create", createParameterMap(objCode, INITIAL_VALUE +start));
    }
    
    /**
     * Sets the next key to use for the given {@code objCode} name.
     * 
     * @param objCode id name for which to set the next key
     * @param key next key value to assign for the given {@code objCode}
     */
    void setNextKey(String objCode, long key)
    {
        // Overwrites the stored next key unconditionally; callers must pass a value past every key
        // already given out.
        Map<String, Object> map = createParameterMap(objCode, key);
        getSqlSession().update("Keygen.update", map);
    }

    /**
     * Creates a named parameter hash map of the given objCode and nextKey values.
     * 
     * @param objCode value of Id
     * @param key next key value
     * @return hash map with the given objCode and key values
     */
    private Map<String,Object> createParameterMap(String objCode, long key)
    {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("objCode", objCode);
        map.put("nextKey", key);
        return map;
    }

    /**
     * Retrieves all values associated with {@code objCode}.
     * 
     * @param objCode
     *            used to determine values
     * @return list of values associated with {@code objCode}
     */
    private synchronized List<Values> getValues(final String objCode)
    {
        // Only called under the DAO lock, so two threads never create separate lists for one
        // objCode.
        List<Values> values = pairs.get(objCode);
        if (values == null)
        {
            values = new ArrayList<Values>();
            pairs.put(objCode, values);
        }
        return values;
    }

    /**
     * Set of keys associated with an objCode.
     */
    static class Values
    {
        /** Next value in the key range */
        long value = 0;

        /** Amount of keys available in the key range */
        int  left  = 0;

        /**
         * @param count
         *            Amount of requested keys
         * @return {@code true} if at least {@code count} keys are available
         */
        public boolean available(int count)
        {
            // Greater or equal, so a block holding exactly count keys can still be chosen.
            return left >= count;
        }
    }
}
