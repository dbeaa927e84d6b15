/*
 * Stand-in for the IOM interface of the sessions of a federation server.
 */
package com.ralnoro.iom.SASIOMCommon;

import com.ralnoro.iom.SASIOMDefs.DoubleSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.UUID;
import com.ralnoro.iom.SASIOMDefs.UUIDSeqHolder;

public interface IServerSessions extends org.omg.CORBA.Object
{
    void SessionList(String ownerFilter, UUIDSeqHolder ids, StringSeqHolder owners, DoubleSeqHolder secondsInactive);

    org.omg.CORBA.Object UseSession(UUID id);
}
