/*
 * Stand-in for the platform's stored process smart object: the information-service view of a
 * stored process, which makes the service object that executes it.
 */
package com.ralnoro.services.storedprocess.metadata;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.storedprocess.StoredProcess2;

public interface StoredProcessInterface extends MetadataInterface
{
    default Object newServiceObject()
    {
        return new StoredProcess2(MdTypes.record(this));
    }
}
