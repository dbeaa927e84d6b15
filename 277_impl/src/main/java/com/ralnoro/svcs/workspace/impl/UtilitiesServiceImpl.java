/*
 * Answers host and session-option queries for one workspace by forwarding them to the server-side
 * utilities object passed to init, which must run before any other call. Each host query goes
 * through HostSystem() and copies the results into the service's response types. Option calls turn
 * a server GenericError into an OptionsErrorType. getOptions stops at the first failing name,
 * while setOptions keeps going and reports every failure together.
 */
package com.ralnoro.svcs.workspace.impl;

import com.ralnoro.entities.GUID;
import com.ralnoro.iom.SAS.IHostSystem;
import com.ralnoro.iom.SAS.IUtilities;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;
import com.ralnoro.svcs.workspace.client.FormatServiceInterface;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.OptionErrorHolder;
import com.ralnoro.svcs.workspace.client.SetOptionsExceptionHolder;
import com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface;
import com.ralnoro.svcs.workspace.client.types.GetHostEnvVariable;
import com.ralnoro.svcs.workspace.client.types.GetHostEnvVariableResponse;
import com.ralnoro.svcs.workspace.client.types.GetHostInfoResponse;
import com.ralnoro.svcs.workspace.client.types.GetOptions;
import com.ralnoro.svcs.workspace.client.types.GetOptionsResponse;
import com.ralnoro.svcs.workspace.client.types.HardwareInfoType;
import com.ralnoro.svcs.workspace.client.types.NameValuePair;
import com.ralnoro.svcs.workspace.client.types.OptionErrorCodeType;
import com.ralnoro.svcs.workspace.client.types.OptionType;
import com.ralnoro.svcs.workspace.client.types.OptionValueType;
import com.ralnoro.svcs.workspace.client.types.OptionsErrorType;
import com.ralnoro.svcs.workspace.client.types.SetOptions;
import com.ralnoro.svcs.workspace.client.types.SetOptionsException;
import com.ralnoro.svcs.workspace.client.types.SoftwareInfoType;
import com.ralnoro.svcs.workspace.client.types.UtilitiesServiceInfo;

import java.util.Calendar;

/**
 * The utilities service of a workspace, over the workspace server's utilities: its host and the
 * options of the session.
 */
public class UtilitiesServiceImpl implements UtilitiesServiceInterface
{
    /**
     * Made once per instance, so getInfo and destroy report the same value for the life of this
     * object.
     */
    private final String _id = GUID.newGUID();

    private IUtilities utilities;

    /**
     * Called by the workspace right after construction; until then utilities is null and every
     * server-backed method throws NullPointerException.
     */
    void init(IUtilities utilities)
    {
        this.utilities = utilities;
    }

    @Override
    public UtilitiesServiceInfo getInfo()
    {
        UtilitiesServiceInfo info = new UtilitiesServiceInfo();
        info.setID(_id);
        // These are three separate server round trips, one per host query, so a failure in any of
        // them fails the whole getInfo.
        info.setGetHostDNSNameResponse(getHostDNSName());
        info.setGetHostInfoResponse(getHostInfo());
        info.setGetHostServerTimeResponse(getHostServerTime());
        return info;
    }

    @Override
    public String destroy()
    {
        // Only hands back the id; nothing on the server is released here.
        return _id;
    }

    /**
     * The formats and informats belong to the workspace server's language, which does not run
     * here: there is no format service.
     */
    @Override
    public FormatServiceInterface getFormatService() throws GeneralServiceExceptionHolder
    {
        throw Utilities.exceptionToGSEH(new UnsupportedOperationException(),
                "The workspace server of this program has no formats");
    }

    @Override
    public String getHostDNSName()
    {
        return utilities.HostSystem().DNSName();
    }

    @Override
    public GetHostInfoResponse getHostInfo()
    {
        StringSeqHolder software = new StringSeqHolder();
        VariableArray2dOfStringHolder hardware = new VariableArray2dOfStringHolder();
        // GetInfo fills both holders. The copying below expects at least eight software strings
        // and a first hardware row of at least three cells; fewer throw
        // ArrayIndexOutOfBoundsException.
        utilities.HostSystem().GetInfo(software, hardware);
        SoftwareInfoType softwareInfo = new SoftwareInfoType();
        // The positions map one to one onto the setters: 0 and 1 are the short and long version, 2
        // to 4 the operating system, 5 the process id, and 6 and 7 the server and client user ids.
        softwareInfo.setSASVersion(software.value[0]);
        softwareInfo.setSASVersionLong(software.value[1]);
        softwareInfo.setOSName(software.value[2]);
        softwareInfo.setOSFamily(software.value[3]);
        softwareInfo.setOSVersion(software.value[4]);
        softwareInfo.setJobOrProcessID(software.value[5]);
        softwareInfo.setServerUserID(software.value[6]);
        softwareInfo.setClientUserID(software.value[7]);
        HardwareInfoType hardwareInfo = new HardwareInfoType();
        // Only the first row of the hardware table is read; any further rows are ignored.
        hardwareInfo.setHostName(hardware.value[0][0]);
        hardwareInfo.setProcessorType(hardware.value[0][1]);
        hardwareInfo.setProcessorCount(hardware.value[0][2]);
        GetHostInfoResponse response = new GetHostInfoResponse();
        response.setSoftwareInfo(softwareInfo);
        response.setHardwareInfo(hardwareInfo);
        return response;
    }

    @Override
    public GetHostEnvVariableResponse getHostEnvironment(GetHostEnvVariable getHostEnvVariable)
    {
        GetHostEnvVariableResponse response = new GetHostEnvVariableResponse();
        response.setValue(utilities.HostSystem().GetEnvironmentVariable(getHostEnvVariable.getVariable()));
        return response;
    }

    @Override
    public Calendar getHostServerTime()
    {
        IHostSystem host = utilities.HostSystem();
        // Calendar.getInstance takes this JVM's default time zone and locale; only the instant
        // comes from the host, read as milliseconds since the epoch.
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(host.GetTime());
        return time;
    }

    @Override
    public OptionType getOption(String optionName) throws OptionErrorHolder
    {
        try
        {
            OptionType option = new OptionType();
            option.setOptionName(optionName);
            // Every value is reported as a string type, whatever the option holds on the server.
            option.setValue(utilities.GetOption(optionName));
            option.setType(OptionValueType.DATA_TYPE_STRING);
            return option;
        }
        catch (GenericError e)
        {
            throw new OptionErrorHolder(optionError(optionName, e));
        }
    }

    @Override
    public GetOptionsResponse getOptions(GetOptions getOptions) throws GeneralServiceExceptionHolder
    {
        GetOptionsResponse response = new GetOptionsResponse();
        // Options are fetched in request order, so the response list lines up with the requested
        // names.
        for (String name : getOptions.getOptionName())
        {
            try
            {
                response.getOptions().add(getOption(name));
            }
            catch (OptionErrorHolder e)
            {
                // The first failing name ends the whole call and drops the options already
                // fetched. A null message makes exceptionToGSEH use the holder's own message, or
                // its toString when that is null.
                throw Utilities.exceptionToGSEH(e, null);
            }
        }
        return response;
    }

    @Override
    public void setOption(NameValuePair setOption) throws OptionErrorHolder
    {
        try
        {
            utilities.SetOption(setOption.getName(), setOption.getValue());
        }
        catch (GenericError e)
        {
            throw new OptionErrorHolder(optionError(setOption.getName(), e));
        }
    }

    /**
     * Sets each option it can; those it cannot are told together at the end.
     */
    @Override
    public void setOptions(SetOptions setOptions) throws SetOptionsExceptionHolder
    {
        SetOptionsException errors = new SetOptionsException();
        for (NameValuePair option : setOptions.getOptions())
        {
            try
            {
                // A failure is recorded and the loop goes on. For options a, b and c where only b
                // fails, a and c are still set and the exception carries one error, for b.
                setOption(option);
            }
            catch (OptionErrorHolder e)
            {
                errors.getOptionError().add(e.getOptionsErrorType());
            }
        }
        // Nothing is thrown when every option was set, including for an empty request.
        if (!errors.getOptionError().isEmpty())
        {
            throw new SetOptionsExceptionHolder(errors);
        }
    }

    private static OptionsErrorType optionError(String optionName, GenericError e)
    {
        OptionsErrorType error = new OptionsErrorType();
        error.setOptionName(optionName);
        // The code is INVALID_NAME for every GenericError, whatever its cause; the server's
        // message is passed on unchanged.
        error.setErrorCode(OptionErrorCodeType.INVALID_NAME);
        error.setErrorMessage(e.getMessage());
        return error;
    }
}
