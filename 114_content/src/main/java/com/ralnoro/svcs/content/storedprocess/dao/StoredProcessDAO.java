/*
 * Declares data access for stored processes: the generic content-node operations inherited from
 * ContentNodeDAO, plus a way to fetch a stored process's source code as a string.
 */
package com.ralnoro.svcs.content.storedprocess.dao;

import com.ralnoro.svcs.common.client.dao.ContentNodeDAO;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.storedprocess.client.MalformedObjectException;
import com.ralnoro.svcs.content.storedprocess.client.StoredProcess;
import com.ralnoro.svcs.content.storedprocess.client.TransportException;

/**
 * DAO for a StoredProcess
 */
public interface StoredProcessDAO extends ContentNodeDAO<StoredProcess> {

    public String getSourceCode(StoredProcess sp) throws ObjectNotFoundException, TransportException, MalformedObjectException;
}
