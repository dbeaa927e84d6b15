package com.ralnoro.svcs.keygen.client;

/**
 * Hands out keys (increasing integers) per object code.
 */
public interface KeygenServiceInterface
{
    /**
     * Deletes the key sequences of the codes.
     * @return the number of sequences deleted
     */
    int delete(String[] names);

    /**
     * Deletes the key sequence of the code.
     * @return the number of sequences deleted
     */
    int delete(String name);

    /**
     * @param name the code of the sequence, which must exist
     * @param incrementby how many keys to take
     * @return the first of the keys taken
     */
    long next(String name, int incrementby);

    /**
     * Like {@link #next(String, int)}, creating the sequence when it does not exist.
     */
    long nextAndCreateIfNecessary(String name, int incrementby);

    /**
     * Creates a sequence whose first key is start + 1.
     */
    void create(String name, int start);
}
