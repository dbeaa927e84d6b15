/*
 * Stand-in for the query metadata library's factory of metadata.remote wrappers: the stand-in's
 * wrappers hold nothing of a store, so freeing them frees nothing.
 */
package com.ralnoro.iquery.metadata.physical;

import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.services.session.SessionContextInterface;

public final class OMAResourceFactory
{
    private OMAResourceFactory()
    {
    }

    public static void freeOMAWrappers(SessionContextInterface session, MdObjectStore store)
    {
    }
}
