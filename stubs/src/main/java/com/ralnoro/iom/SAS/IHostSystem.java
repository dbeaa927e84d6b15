/*
 * Stand-in for the IOM host system of a workspace server: the software and hardware it runs on.
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;

public interface IHostSystem extends org.omg.CORBA.Object
{
    String DNSName();

    /**
     * @return the host's time, milliseconds since 1970
     */
    long GetTime();

    String GetEnvironmentVariable(String name);

    /**
     * softwareInfo: version, long version, operating system name, family, version, process id,
     * server user, client user. hardwareInfo: one row of host name, processor type, processor
     * count.
     */
    void GetInfo(StringSeqHolder softwareInfo, VariableArray2dOfStringHolder hardwareInfo);
}
