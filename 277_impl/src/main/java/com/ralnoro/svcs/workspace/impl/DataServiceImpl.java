/*
 * Wraps one IOM data service handle as a workspace service. Libref calls are forwarded to the
 * handle, and their checked IOM errors are converted into GeneralServiceExceptionHolder through
 * Utilities.exceptionToGSEH. Assigned or used librefs come back as new LibrefServiceImpl objects
 * that share this service's session. Event delivery goes through a DataEventsListener, which is
 * created lazily by the first non-null events profile. createDataConnection opens an MVAConnection
 * on the same handle and registers it with the session's result-set viewing service. init must
 * supply the handle and session before other calls, and destroy releases both the listener and the
 * handle.
 */
package com.ralnoro.svcs.workspace.impl;

import com.ralnoro.entities.GUID;
import com.ralnoro.iom.SAS.IDBMSConnection;
import com.ralnoro.iom.SAS.IDBMSConnectionHelper;
import com.ralnoro.iom.SAS.IDataService;
import com.ralnoro.iom.SAS.IDataServicePackage.InvalidEngine;
import com.ralnoro.iom.SAS.IDataServicePackage.LibraryInUse;
import com.ralnoro.iom.SAS.IDataServicePackage.NoLibrary;
import com.ralnoro.iom.SAS.IDataServicePackage.NoWorkDeassign;
import com.ralnoro.iom.SAS.IDataSet;
import com.ralnoro.iom.SAS.ILibref;
import com.ralnoro.iom.SAS.InvalidLName;
import com.ralnoro.iom.SAS.InvalidPName;
import com.ralnoro.iom.SAS.LNameNoAssign;
import com.ralnoro.iom.SAS.NoAccessMethod;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.rio.MVAConnection;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.StatefulServiceLifecycleEventListenerInterface;
import com.ralnoro.svcs.resultsetviewing.impl.ServerResultSetViewingServiceInterface;
import com.ralnoro.svcs.workspace.client.DataConnectionServiceInterface;
import com.ralnoro.svcs.workspace.client.DataServiceEventEnums;
import com.ralnoro.svcs.workspace.client.DataServiceInterface;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.LibrefServiceInterface;
import com.ralnoro.svcs.workspace.client.types.ArrayOfDataServiceEventsType;
import com.ralnoro.svcs.workspace.client.types.ArrayOfStringsType;
import com.ralnoro.svcs.workspace.client.types.AssignLibrefType;
import com.ralnoro.svcs.workspace.client.types.CreateDataConnection;
import com.ralnoro.svcs.workspace.client.types.DataServiceEventEnumList;
import com.ralnoro.svcs.workspace.client.types.DataServiceEventsProfileType;
import com.ralnoro.svcs.workspace.client.types.DataServiceInfo;
import com.ralnoro.svcs.workspace.client.types.DeassignLibrefType;
import com.ralnoro.svcs.workspace.client.types.GetOutputVariables;
import com.ralnoro.svcs.workspace.client.types.GetOutputVariablesResponse;
import com.ralnoro.svcs.workspace.client.types.LibrefWorkspaceEventEnum;
import com.ralnoro.svcs.workspace.client.types.LibrefWorkspaceEventEnumList;
import com.ralnoro.svcs.workspace.client.types.UseLibref;
import com.ralnoro.svcs.workspace.common.DataServiceUtil;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.UserException;
import org.omg.CORBA.portable.ObjectImpl;

public class DataServiceImpl implements DataServiceInterface
{
    /**
     * Handle through which all libref, output-variable and connection work goes; init sets it and
     * destroy nulls it.
     */
    private IDataService iDataService;

    /**
     * Per-instance identity returned by both getInfo and destroy.
     */
    private final String _id = GUID.newGUID();

    private static final Logger LOGGER = Logger.getLogger(DataServiceImpl.class);

    /**
     * Stays null until setEventsProfile receives a non-null profile; getDataEvents treats null as
     * having no events.
     */
    private DataEventsListener eventsListener;
    
    /**
     * Workspace session passed on to librefs and data connections; createDataConnection also takes
     * its result-set viewing service and lifecycle listener from it.
     */
    private WorkspaceSession session;
    
    /**
     * Stub IDBMSConnection whose parent is this service's IDataService; used to
     * obtain a lifecycle listener for imported connections. Its operations are
     * not implemented.
     */
    private class IDBMSConnectionPlaceholder extends ObjectImpl implements IDBMSConnection
    {
       /**
        * Installs the delegate from Utilities.getDelegatePlaceholder, because an ObjectImpl needs
        * a delegate set before its inherited CORBA methods can be used.
        */
       private IDBMSConnectionPlaceholder()
       {
          super();
          this._set_delegate(Utilities.getDelegatePlaceholder());
       }

       /**
        * Reports the single IDBMSConnection repository id from the helper, so the object
        * identifies as that interface.
        */
       public String[] _ids()
       {
          String id = IDBMSConnectionHelper.id();
          return new String[] { id };
       }

       /**
        * Reads the outer field at call time, so once destroy has nulled it this returns null.
        */
       public IDataService Parent()
       {
          return iDataService;
       }

       /**
        * The three connection operations throw the unchecked CORBA NO_IMPLEMENT; only _ids and
        * Parent return values.
        */
       public void Disconnect() throws GenericError
       {
          throw new NO_IMPLEMENT();
       }

       public IDataSet ExecuteQuery(String query, boolean randomAccess, IntHolder bookmarkLength, IntHolder warning,
             StringHolder warningMsg) throws GenericError
       {
          throw new NO_IMPLEMENT();
       }

       public void ExecuteStatement(String statement, IntHolder warning, StringHolder warningMsg) throws GenericError
       {
          throw new NO_IMPLEMENT();
       }
    }

    /**
     * Takes the session from Utilities.defaultSession, derived from the same handle.
     */
    public void init(IDataService dataService, DataServiceEventsProfileType eventsProfileType)
    {
    	    init(Utilities.defaultSession(dataService), dataService, eventsProfileType);
    }
    
    /**
     * A null handle is only logged and is stored anyway; later calls that use it will fail.
     */
    public void init(WorkspaceSession session, IDataService dataService, DataServiceEventsProfileType eventsProfileType)
    {
        if (LOGGER.isDebugEnabled())
        {
            LOGGER.debug("Initializing DataServiceImpl");
        }

        if (dataService == null)
        {
            LOGGER.warn("Workspace data service handle was null in initializer");
        }

        iDataService = dataService;
        try
        {
            // iDataService is assigned first because setEventsProfile builds the events listener
            // from it. A profile error is swallowed, so initialization still completes and the
            // session is stored.
            setEventsProfile(eventsProfileType);
        }
        catch (GeneralServiceExceptionHolder gseh)
        {
            // ignored
        }
        this.session = session;
    }

    @Override
    public DataServiceInfo getInfo()
    {
        DataServiceInfo info = new DataServiceInfo();
        info.setID(_id);
        return info;
    }

    @Override
    public void deassignLibref(DeassignLibrefType deassignLibref) throws GeneralServiceExceptionHolder
    {
        // The argument must not be null. A null or empty name is rejected before the handle is
        // called, with an IllegalArgumentException wrapped in the same holder type as the IOM
        // errors.
        String librefName = deassignLibref.getLibrefName();
        if (librefName != null && !"".equals(librefName))
        {
            if (LOGGER.isDebugEnabled())
            {
                LOGGER.debug("Deassigning libref '" + librefName + "'");
            }

            try
            {
                iDataService.DeassignLibref(librefName);
            }
            catch (LNameNoAssign e)
            {
                // LNameNoAssign, NoWorkDeassign, LibraryInUse and GenericError are each converted
                // the same way, through exceptionToGSEH with a null second argument.
                throw Utilities.exceptionToGSEH(e,null);
            }
            catch (NoWorkDeassign e)
            {
                throw Utilities.exceptionToGSEH(e,null);
            }
            catch (LibraryInUse e)
            {
                throw Utilities.exceptionToGSEH(e,null);
            }
            catch (GenericError e)
            {
                throw Utilities.exceptionToGSEH(e,null);
            }
        }
        else
        {
            throw Utilities.exceptionToGSEH(new IllegalArgumentException("You must supply a libref name"),null);
        }
    }

    @Override
    public List<String> listLibrefs() throws GeneralServiceExceptionHolder
    {
        if (LOGGER.isDebugEnabled())
        {
            LOGGER.debug("Listing librefs");
        }

        try
        {
            // IOM fills the name sequence through a holder. Arrays.asList returns a fixed-size
            // list backed by that array, so callers cannot add or remove entries.
            StringSeqHolder names = new StringSeqHolder();
            iDataService.ListLibrefs(names);
            return Arrays.asList(names.value);
        }
        catch (NoAccessMethod e)
        {
            throw Utilities.exceptionToGSEH(e,null);
        }
        catch (LNameNoAssign e)
        {
            throw Utilities.exceptionToGSEH(e,null);
        }
        catch (GenericError e)
        {
            throw Utilities.exceptionToGSEH(e,null);
        }

    }

    @Override
    public LibrefServiceInterface assignLibref(AssignLibrefType assignLibref) throws GeneralServiceExceptionHolder
    {

        LibrefServiceImpl libref = null;
        if (LOGGER.isDebugEnabled())
        {
            LOGGER.debug("Assigning libref '" + assignLibref.getLibrefName() + "'");
        }

        try
        {
            // A null name, engine, path or options is sent as an empty string, since a CORBA
            // string argument cannot be null. Any other validation is left to the server.
            ILibref iLibref = iDataService.AssignLibref(assignLibref.getLibrefName() != null ? assignLibref.getLibrefName() : "", assignLibref.getEngine() != null ? assignLibref.getEngine()
                    : "", assignLibref.getPath() != null ? assignLibref.getPath() : "", assignLibref.getOptions() != null ? assignLibref.getOptions() : "");

            LibrefWorkspaceEventEnumList enumList = assignLibref.getEventTypes();
            // The event types are the union of the explicit list and, when listening is on, every
            // LibrefWorkspaceEventEnum value. A null list starts from an empty set sized for all
            // values. For example, a list of one type plus listening gives all values, while no
            // list and no listening gives an empty set.
            Set<LibrefWorkspaceEventEnum> eventTypes = null == enumList ? new HashSet<LibrefWorkspaceEventEnum>(LibrefWorkspaceEventEnum.values().length) : new HashSet<LibrefWorkspaceEventEnum>(
                    enumList.getItems());
            
            if (assignLibref.isListeningForEvents())
            {
                eventTypes.addAll(Arrays.asList(LibrefWorkspaceEventEnum.values()));
            }

            libref = new LibrefServiceImpl();
            libref.init(session,iLibref, eventTypes);
        }
        catch (InvalidPName e)
        {
            throw Utilities.exceptionToGSEH(e,null);
        }
        catch (NoAccessMethod e)
        {
            throw Utilities.exceptionToGSEH(e,null);
        }
        catch (InvalidLName e)
        {
            throw Utilities.exceptionToGSEH(e,null);
        }
        catch (LNameNoAssign e)
        {
            throw Utilities.exceptionToGSEH(e,null);
        }
        catch (NoLibrary e)
        {
            throw Utilities.exceptionToGSEH(e,null);
        }
        catch (InvalidEngine e)
        {
            throw Utilities.exceptionToGSEH(e,null);
        }
        catch (GenericError e)
        {
            throw Utilities.exceptionToGSEH(e,null);
        }

        return libref;
    }

    @Override
    public LibrefServiceInterface useLibref(UseLibref useLibref) throws GeneralServiceExceptionHolder
    {
        // Follows the same name rule as deassignLibref, so null or empty names are rejected before
        // the handle is called. The event-type set is then built exactly as in assignLibref.
        if (useLibref.getLibrefName() != null && !"".equals(useLibref.getLibrefName()))
        {
            LibrefServiceImpl libref = null;
            if (LOGGER.isDebugEnabled())
            {
                LOGGER.debug("Using libref '" + useLibref.getLibrefName() + "'");
            }
            try
            {
                ILibref iLibref = iDataService.UseLibref(useLibref.getLibrefName());

                LibrefWorkspaceEventEnumList enumList = useLibref.getEventTypes();
                Set<LibrefWorkspaceEventEnum> eventTypes = null == enumList ? new HashSet<LibrefWorkspaceEventEnum>(LibrefWorkspaceEventEnum.values().length)
                        : new HashSet<LibrefWorkspaceEventEnum>(enumList.getItems());
                
                if (useLibref.isListeningForEvents())
                {
                    eventTypes.addAll(Arrays.asList(LibrefWorkspaceEventEnum.values()));
                }

                libref = new LibrefServiceImpl();
                libref.init(session,iLibref, eventTypes);

                return libref;
            }
            catch (LNameNoAssign e)
            {
                throw Utilities.exceptionToGSEH(e,null);
            }
            catch (NoLibrary e)
            {
                throw Utilities.exceptionToGSEH(e,null);
            }
            catch (GenericError e)
            {
                throw Utilities.exceptionToGSEH(e,null);
            }
        }
        else
        {
            throw Utilities.exceptionToGSEH(new IllegalArgumentException("You must supply a libref name"),null);
        }
    }

    @Override
    public ArrayOfDataServiceEventsType getDataEvents() throws GeneralServiceExceptionHolder
    {
        if (LOGGER.isDebugEnabled())
        {
            LOGGER.debug("Returning pending Data Service events");
        }

        // When no listener exists, a new empty array is returned rather than null; otherwise the
        // listener's pending events are fetched, passing true.
        return null == eventsListener ? new ArrayOfDataServiceEventsType() : eventsListener.getArrayOfDataEvents(true);
    }

    @Override
    public void setEventsProfile(DataServiceEventsProfileType dataServiceEventsProfile) throws GeneralServiceExceptionHolder
    {
        if (LOGGER.isDebugEnabled())
        {
            LOGGER.debug("Setting events profile for Data Service");
        }

        // A null profile does nothing, so an existing listener and its event types stay as they
        // were.
        if (dataServiceEventsProfile != null)
        {
            // The listener is created once on the handle current at that time and is then reused;
            // later profiles only pass a new set to setEventTypes.
            if (null == eventsListener)
            {
                eventsListener = new DataEventsListener(iDataService);
            }

            DataServiceEventEnumList enumList = dataServiceEventsProfile.getEventTypes();
            // The set is the explicit list plus the data event group and/or the data member event
            // group chosen by the two flags, with duplicates collapsing. For example, no list and
            // only the data-member flag gives just
            // DataServiceEventEnums.getDataMemberEventTypes().
            Set<com.ralnoro.svcs.workspace.client.types.DataServiceEventEnum> eventTypes = null == enumList ? new HashSet<com.ralnoro.svcs.workspace.client.types.DataServiceEventEnum>()
                    : new HashSet<com.ralnoro.svcs.workspace.client.types.DataServiceEventEnum>(enumList.getItems());
            
            if (dataServiceEventsProfile.isListeningForDataEvents())
            {
                eventTypes.addAll(DataServiceEventEnums.getDataEventTypes());
            }
            if (dataServiceEventsProfile.isListeningForDataMemberEvents())
            {
                eventTypes.addAll(DataServiceEventEnums.getDataMemberEventTypes());
            }

            eventsListener.setEventTypes(eventTypes);
        }
    }

    @Override
    public String destroy() throws GeneralServiceExceptionHolder
    {
        if (LOGGER.isDebugEnabled())
        {
            LOGGER.debug("Destroyed Data Service");
        }

        // Both references are nulled after cleanup, so a second destroy skips them and just
        // returns the same id.
        if (eventsListener != null)
        {
            eventsListener.destroy();
            eventsListener = null;
        }

        if (iDataService != null)
        {
            // _release drops this client's reference to the remote object; methods that use
            // iDataService must not be called afterwards.
            iDataService._release();
            iDataService = null;
        }
        return _id;
    }

    @Override
    public GetOutputVariablesResponse getOutputVariables(GetOutputVariables getOutputVariables) throws GeneralServiceExceptionHolder
    {
        GetOutputVariablesResponse response = new GetOutputVariablesResponse();
        
        if (LOGGER.isDebugEnabled())
        {
            LOGGER.debug("Getting output variables.");
        }
        try
        {
            // A helper is built on the current handle for each call and destroyed in finally,
            // whether or not the lookup succeeds. If the constructor itself throws, there is
            // nothing to destroy and the error goes straight to the outer catch.
            DataServiceUtil dataServiceUtil = new DataServiceUtil(iDataService);
            try
            {
            ArrayOfStringsType outputVariableNamesType = getOutputVariables.getOutputVariableNames();
            // A null name list becomes an empty set, and duplicate names collapse. The
            // standard-variables flag is passed through unchanged, and the resulting map is
            // converted to the table type for the response.
            Set<String> outputVariableNames = outputVariableNamesType == null ? new HashSet<String>(0) : new HashSet<String>(outputVariableNamesType.getItem());
            response.setValues(Utilities.MapToTableOfStringsType(dataServiceUtil.getOutputMacroVariables(outputVariableNames, getOutputVariables.isIncludeSASStandardVariables())));
            }
            finally
            {
                dataServiceUtil.destroy();
            }
        }
        catch (UserException ue)
        {
            // CORBA user exceptions from the helper become a GeneralServiceExceptionHolder.
            throw Utilities.exceptionToGSEH(ue,null);
        }
        return response;
    }

    @Override
    public DataConnectionServiceInterface createDataConnection(CreateDataConnection createDataConnection) throws GeneralServiceExceptionHolder
    {
         try
         {
            // Engine maps to "dbms" and engine options to "dbmsOptions". The name/value pairs are
            // put afterwards, so a pair using one of those names overrides it. A null request
            // gives empty properties. Properties is a Hashtable, so a pair with a null name or
            // value throws NullPointerException.
            Properties p = new Properties();
            if (createDataConnection != null)
            {
               String engine = createDataConnection.getEngine();
               if (engine != null)
               {
                  p.put("dbms", engine);
               }
               
               String engineOptions = createDataConnection.getEngineOptions();
               if (engineOptions != null)
               {
                  p.put("dbmsOptions", engineOptions);
               }
               
               List<com.ralnoro.svcs.workspace.client.types.NameValuePair> properties = createDataConnection.getProperties();
               if (properties != null)
               {
                  for (com.ralnoro.svcs.workspace.client.types.NameValuePair nvp: properties)
                  {
                     p.put(nvp.getName(), nvp.getValue());
                  }
               }
            }
            // Opening the connection can throw SQLException, which goes to the outer catch before
            // anything has been registered.
            MVAConnection conn = new MVAConnection(iDataService, p);
            ServerResultSetViewingServiceInterface rsvService = this.session.getResultSetViewingService();
            // The data connection service gets the same session, so datasets from its queries
            // belong to this workspace.
            DataConnectionServiceImpl dataConnection = new DataConnectionServiceImpl();
            dataConnection.init(session);
            // The placeholder reports this service's handle as its Parent, so the session can
            // build a lifecycle listener for a connection that has no real IDBMSConnection object.
            IDBMSConnectionPlaceholder iDBMSConnectionPlaceholder = new IDBMSConnectionPlaceholder();
            StatefulServiceLifecycleEventListenerInterface listener = this.session.getLifecycleEventListener(iDBMSConnectionPlaceholder);
            try
            {
               // On a runtime failure during import, the connection is closed so it is not left
               // open. A failure to close is only logged, and the original error is rethrown.
               rsvService.importConnection(conn, dataConnection, listener);
            }
            catch (RuntimeException importError)
            {
               try
               {
                  conn.close();
               }
               catch (SQLException closeError)
               {
                  LOGGER.warn("Could not close data connection", closeError);
               }
               throw importError;
            }
            return dataConnection;
         }
         catch (SQLException sqle)
         {
            // SQLExceptions raised by opening or importing the connection become a
            // GeneralServiceExceptionHolder.
            throw Utilities.exceptionToGSEH(sqle, null);
         }
    }
}
