/*
 * Stand-in for the utilities of a workspace server: its host (this machine) and the options of
 * the session, which start from a few of the server's defaults, and its result package service.
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Acts as both the utilities and the host system of one workspace; session options are only the
 * four seeded keys, names are upper-cased before lookup, and any other name fails with
 * GenericError on get or set.
 */
class UtilitiesImpl extends org.omg.CORBA.portable.ObjectImpl implements IUtilities, IHostSystem
{
    private final String host;
    private final String userName;
    private final Map<String, String> options = new LinkedHashMap<String, String>();
    private final IResultPackageService resultPackageService;

    UtilitiesImpl(String host, String userName, IResultPackageService resultPackageService)
    {
        this.host = host;
        this.userName = userName;
        this.resultPackageService = resultPackageService;
        options.put("LINESIZE", "132");
        options.put("PAGESIZE", "60");
        options.put("YEARCUTOFF", "1926");
        options.put("ENCODING", "UTF-8");
    }

    @Override
    public String[] _ids()
    {
        return new String[] { "IDL:SAS/IUtilities:1.0", "IDL:SAS/IHostSystem:1.0" };
    }

    @Override
    public IHostSystem HostSystem()
    {
        return this;
    }

    @Override
    public IResultPackageService ResultPackageService()
    {
        return resultPackageService;
    }

    @Override
    public synchronized String GetOption(String name) throws GenericError
    {
        String value = name == null ? null : options.get(name.toUpperCase());
        if (value == null)
        {
            throw new GenericError("No option " + name);
        }
        return value;
    }

    @Override
    public synchronized void SetOption(String name, String value) throws GenericError
    {
        if (name == null || !options.containsKey(name.toUpperCase()))
        {
            throw new GenericError("No option " + name);
        }
        options.put(name.toUpperCase(), value);
    }

    @Override
    public String DNSName()
    {
        return host;
    }

    @Override
    public long GetTime()
    {
        return System.currentTimeMillis();
    }

    @Override
    public String GetEnvironmentVariable(String name)
    {
        String value = System.getenv(name);
        return value == null ? "" : value;
    }

    @Override
    public void GetInfo(StringSeqHolder softwareInfo, VariableArray2dOfStringHolder hardwareInfo)
    {
        softwareInfo.value = new String[] { "9.4", "9.04.01M0", System.getProperty("os.name"), "Unix",
                System.getProperty("os.version"), String.valueOf(ProcessHandle.current().pid()), userName, userName };
        hardwareInfo.value = new String[][] { { host, System.getProperty("os.arch"),
                String.valueOf(Runtime.getRuntime().availableProcessors()) } };
    }
}
