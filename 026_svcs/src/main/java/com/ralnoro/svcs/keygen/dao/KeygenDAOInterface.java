package com.ralnoro.svcs.keygen.dao;

/**
 * Retrieves object identifiers from the back-end store.
 */
public interface KeygenDAOInterface
{
    /**
     * Bean name for referencing in the bootstrap
     */
    static final String BEAN_NAME = "keygenService";

    /**
     * @param objCode
     *            objCode for which to lookup the next available id
     * @param count How many keys to create
     * @return next available id (will not be negative)
     * @throws IllegalArgumentException
     *             if objCode does not exist
     */
    public long next(String objCode, int count) throws IllegalArgumentException;
    
    /**
     * @param objCode
     *            objCode for which to lookup the next available id; if it does not exist, a new objCode record
     *            will be inserted
     * @param count How many keys to create
     * @return next available id (will not be negative)
     * @throws IllegalArgumentException
     *             if count is not positive
     */
    public long nextAndCreateIfNecessary(String objCode, int count) throws IllegalArgumentException;

    /**
     * Deletes records corresponding to all provided object codes
     * @param objCode object codes to delete
     * @return number of records deleted
     */
    public int delete(String[] objCode);

    /**
     * Creates a new value with the given {@code start}
     * 
     * @param objCode
     *            unique name
     * @param start
     *            Last id that will not be assigned, a zero value will make 1 the first assignable value
     */
    public void create(String objCode, int start);
}
