/*
 * Serves one workspace libref over the server's ILibref. It lists, creates, deletes and renames
 * members, and reports level information for the library. init stores the session and libref,
 * reads the libref name and advises this object for the data service's member events. DataEvent
 * then queues events for this library whose types are selected, until getLibrefEvents takes them.
 * Data sets are opened as SQL queries on one data connection, made the first time a data set is
 * opened and reused afterwards. destroy unadvises and releases the libref and closes that
 * connection.
 */
package com.ralnoro.svcs.workspace.impl;

import com.ralnoro.entities.GUID;
import com.ralnoro.iom.SAS.IDataEvents;
import com.ralnoro.iom.SAS.ILibref;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfLongHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;
import com.ralnoro.rio.MVAConnection;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.DatasetServiceInterface;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.LibrefServiceInterface;
import com.ralnoro.svcs.workspace.client.types.ArrayOfIntsType;
import com.ralnoro.svcs.workspace.client.types.ArrayOfLibrefWorkspaceEventsType;
import com.ralnoro.svcs.workspace.client.types.ArrayOfStringsType;
import com.ralnoro.svcs.workspace.client.types.BaseTypeEnum;
import com.ralnoro.svcs.workspace.client.types.CreateDatasetType;
import com.ralnoro.svcs.workspace.client.types.DatasetColumnType;
import com.ralnoro.svcs.workspace.client.types.DatasetList;
import com.ralnoro.svcs.workspace.client.types.DeleteMember;
import com.ralnoro.svcs.workspace.client.types.LevelInfoResponseType;
import com.ralnoro.svcs.workspace.client.types.LevelInfoType;
import com.ralnoro.svcs.workspace.client.types.LibrefServiceInfo;
import com.ralnoro.svcs.workspace.client.types.LibrefWorkspaceEvent;
import com.ralnoro.svcs.workspace.client.types.LibrefWorkspaceEventEnum;
import com.ralnoro.svcs.workspace.client.types.OpenDatasetType;
import com.ralnoro.svcs.workspace.client.types.RenameMember;
import com.ralnoro.svcs.workspace.client.types.RowOfIntsType;
import com.ralnoro.svcs.workspace.client.types.RowOfStringsType;
import com.ralnoro.svcs.workspace.client.types.TableOfIntsType;
import com.ralnoro.svcs.workspace.client.types.TableOfStringsType;
import com.ralnoro.svcs.workspace.client.types.UpdatableStatementOptionsType;

import java.math.BigInteger;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * A libref of a workspace: its library's members (data sets), which it lists, makes, opens,
 * deletes and renames, and the events of its members of the types asked for. Its data sets are
 * read through one data connection of the workspace's data, which it closes when it is destroyed.
 */
public class LibrefServiceImpl implements LibrefServiceInterface, IDataEvents
{
    private static final Logger LOGGER = Logger.getLogger(LibrefServiceImpl.class);

    /**
     * A letter or underscore followed by up to 31 letters, digits or underscores, so 1 to 32
     * characters: "sales_2" matches; "2sales" and a 33-character name do not.
     */
    private static final Pattern MEMBER_NAME = Pattern.compile("[A-Za-z_][A-Za-z0-9_]{0,31}");

    private final String _id = GUID.newGUID();

    private WorkspaceSession session;
    private ILibref iLibref;
    private String name;
    /**
     * Replaced as a whole set rather than changed in place, and volatile, so DataEvent reads
     * either the old set or the new one.
     */
    private volatile Set<LibrefWorkspaceEventEnum> eventTypes = new HashSet<LibrefWorkspaceEventEnum>();
    /**
     * Queued member events, guarded by their own monitor instead of this object's.
     */
    private final List<LibrefWorkspaceEvent> events = new ArrayList<LibrefWorkspaceEvent>();
    /**
     * Created lazily by open and closed by destroy; null until the first data set is opened and
     * after destroy.
     */
    private DataConnectionServiceImpl dataConnection;

    public void init(WorkspaceSession session, ILibref libref, Set<LibrefWorkspaceEventEnum> eventTypes)
    {
        this.session = session;
        this.iLibref = libref;
        this.name = libref.Name();
        this.eventTypes = new HashSet<LibrefWorkspaceEventEnum>(eventTypes);
        // From here this object receives the data service's member events, until destroy unadvises
        // it.
        session.getDataService().Advise(this);
    }

    @Override
    public LibrefServiceInfo getInfo()
    {
        LibrefServiceInfo info = new LibrefServiceInfo();
        info.setID(_id);
        return info;
    }

    @Override
    public synchronized String destroy() throws GeneralServiceExceptionHolder
    {
        if (LOGGER.isDebugEnabled())
        {
            LOGGER.debug("Destroyed libref " + name);
        }
        // Unadvise and release happen only once, because iLibref is nulled; a second destroy skips
        // them.
        if (iLibref != null)
        {
            session.getDataService().Unadvise(this);
            iLibref._release();
            iLibref = null;
        }
        if (dataConnection != null)
        {
            try
            {
                dataConnection.close();
            }
            catch (ResultSetViewingServiceExceptionHolder e)
            {
                throw Utilities.exceptionToGSEH(e, null);
            }
            finally
            {
                // Cleared even when close fails, so a later destroy does not try to close it
                // again.
                dataConnection = null;
            }
        }
        return _id;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public LevelInfoResponseType levelInfo(LevelInfoType levelInfo)
    {
        // The order of the flags matches the order of the six out parameters, and the same indexes
        // choose which results are copied below.
        boolean[] mask = { levelInfo.isIncludeEngineName(), levelInfo.isIncludeEngineAttrs(), levelInfo.isIncludeLibraryAttrs(),
                levelInfo.isIncludePhysicalName(), levelInfo.isIncludeInfoPropertyNames(), levelInfo.isIncludeInfoPropertyValues() };
        StringSeqHolder engineName = new StringSeqHolder();
        VariableArray2dOfLongHolder engineAttrs = new VariableArray2dOfLongHolder();
        LongSeqHolder libraryAttrs = new LongSeqHolder();
        StringSeqHolder physicalName = new StringSeqHolder();
        VariableArray2dOfStringHolder infoPropertyNames = new VariableArray2dOfStringHolder();
        VariableArray2dOfStringHolder infoPropertyValues = new VariableArray2dOfStringHolder();
        iLibref.LevelInfo(mask, engineName, engineAttrs, libraryAttrs, physicalName, infoPropertyNames, infoPropertyValues);

        LevelInfoResponseType response = new LevelInfoResponseType();
        if (mask[0])
        {
            response.setEngineName(strings(engineName.value));
        }
        if (mask[1])
        {
            TableOfIntsType table = new TableOfIntsType();
            for (int[] attrs : engineAttrs.value)
            {
                RowOfIntsType row = new RowOfIntsType();
                for (int attr : attrs)
                {
                    row.getCells().add(attr);
                }
                table.getRows().add(row);
            }
            response.setEngineAttrs(table);
        }
        if (mask[2])
        {
            ArrayOfIntsType attrs = new ArrayOfIntsType();
            for (long attr : libraryAttrs.value)
            {
                // Library attributes arrive as longs and are narrowed to int for the client type.
                attrs.getItem().add((int) attr);
            }
            response.setLibraryAttrs(attrs);
        }
        if (mask[3])
        {
            response.setPhysicalName(strings(physicalName.value));
        }
        if (mask[4])
        {
            response.setInfoPropertyNames(table(infoPropertyNames.value));
        }
        if (mask[5])
        {
            response.setInfoPropertyValues(table(infoPropertyValues.value));
        }
        return response;
    }

    @Override
    public void deleteMember(DeleteMember deleteMember) throws GeneralServiceExceptionHolder
    {
        try
        {
            iLibref.DeleteMember(deleteMember.getMemberName(), deleteMember.getMemberType());
        }
        catch (GenericError e)
        {
            throw Utilities.exceptionToGSEH(e, null);
        }
    }

    @Override
    public void renameMember(RenameMember renameMember) throws GeneralServiceExceptionHolder
    {
        try
        {
            iLibref.RenameMember(renameMember.getOldMemberName(), renameMember.getNewMemberName(), renameMember.getMemberType());
        }
        catch (GenericError e)
        {
            throw Utilities.exceptionToGSEH(e, null);
        }
    }

    @Override
    public void setListeningForEvents(boolean listeningForEvents)
    {
        eventTypes = listeningForEvents ? new HashSet<LibrefWorkspaceEventEnum>(Arrays.asList(LibrefWorkspaceEventEnum.values()))
                : new HashSet<LibrefWorkspaceEventEnum>();
    }

    @Override
    public ArrayOfLibrefWorkspaceEventsType getLibrefEvents()
    {
        ArrayOfLibrefWorkspaceEventsType array = new ArrayOfLibrefWorkspaceEventsType();
        synchronized (events)
        {
            array.getListOfEvents().addAll(events);
            events.clear();
        }
        return array;
    }

    /** A member event of this libref's library. */
    @Override
    public void DataEvent(String type, String libref, String member)
    {
        // Events without a member, or for another library, are ignored; library names match
        // case-insensitively.
        if (member != null && name.equalsIgnoreCase(libref))
        {
            LibrefWorkspaceEventEnum eventType = LibrefWorkspaceEventEnum.fromValue(type);
            // A snapshot of the volatile set is read once; events of unselected types are dropped.
            if (eventTypes.contains(eventType))
            {
                LibrefWorkspaceEvent event = new LibrefWorkspaceEvent();
                event.setType(eventType);
                event.setMemberName(member);
                synchronized (events)
                {
                    events.add(event);
                }
            }
        }
    }

    /** A new data set of the columns (numeric or character of their length), opened for update. */
    @Override
    public DatasetServiceInterface createDataset(CreateDatasetType createDataset) throws GeneralServiceExceptionHolder
    {
        // Column names, numeric flags and lengths are built as parallel arrays by column index. A
        // column is numeric only when its type is NUMERIC; any other type is sent as character.
        List<DatasetColumnType> columns = createDataset.getColumns();
        String[] names = new String[columns.size()];
        boolean[] numeric = new boolean[columns.size()];
        int[] lengths = new int[columns.size()];
        for (int i = 0; i < names.length; i++)
        {
            names[i] = columns.get(i).getName();
            numeric[i] = columns.get(i).getType() == BaseTypeEnum.NUMERIC;
            lengths[i] = columns.get(i).getLength();
        }
        try
        {
            iLibref.CreateMember(createDataset.getDatasetName(), names, numeric, lengths);
        }
        catch (GenericError e)
        {
            throw Utilities.exceptionToGSEH(e, null);
        }
        // The new data set is opened updatable and scrollable, since neither read-only nor
        // sequential is set.
        return open(createDataset.getDatasetName(), false, false);
    }

    @Override
    public DatasetServiceInterface openDataset(OpenDatasetType openDataset) throws GeneralServiceExceptionHolder
    {
        return open(openDataset.getDatasetName(), openDataset.isIsReadonly(), openDataset.isIsSequential());
    }

    @Override
    public DatasetList listDatasets() throws GeneralServiceExceptionHolder
    {
        StringSeqHolder members = new StringSeqHolder();
        try
        {
            iLibref.ListMembers(members);
        }
        catch (GenericError e)
        {
            throw Utilities.exceptionToGSEH(e, null);
        }
        DatasetList list = new DatasetList();
        // The member names are returned in the order the server gave them.
        list.getDatasetName().addAll(Arrays.asList(members.value));
        return list;
    }

    /**
     * Synchronized, so concurrent opens share one data connection and destroy cannot close it
     * midway.
     */
    private synchronized DatasetServiceInterface open(String datasetName, boolean readOnly, boolean sequential)
            throws GeneralServiceExceptionHolder
    {
        // The name is checked against MEMBER_NAME before it is put into the query text below.
        if (datasetName == null || !MEMBER_NAME.matcher(datasetName).matches())
        {
            throw Utilities.exceptionToGSEH(new IllegalArgumentException("The data set name " + datasetName + " is not valid"), null);
        }
        UpdatableStatementOptionsType options = new UpdatableStatementOptionsType();
        // Sequential opens are forward-only; all others scroll, insensitive to changes made by
        // others.
        options.setScrollType(BigInteger.valueOf(sequential ? ResultSet.TYPE_FORWARD_ONLY : ResultSet.TYPE_SCROLL_INSENSITIVE));
        // Read-only opens cannot update rows; all others are updatable.
        options.setConcurrency(BigInteger.valueOf(readOnly ? ResultSet.CONCUR_READ_ONLY : ResultSet.CONCUR_UPDATABLE));
        try
        {
            if (dataConnection == null)
            {
                DataConnectionServiceImpl connection = new DataConnectionServiceImpl();
                connection.init(session);
                MVAConnection sqlConnection = new MVAConnection(session.getDataService(), new Properties());
                try
                {
                    // The SQL connection over the data service is handed to the result set viewing
                    // service, which ties it to the new data connection.
                    session.getResultSetViewingService().importConnection(sqlConnection, connection, null);
                }
                catch (RuntimeException importError)
                {
                    // On a failed import the SQL connection is closed, and any close error is only
                    // logged, before the import error is rethrown.
                    try
                    {
                        sqlConnection.close();
                    }
                    catch (SQLException closeError)
                    {
                        LOGGER.warn("Could not close data connection", closeError);
                    }
                    throw importError;
                }
                // Stored only after a successful import, so a failed attempt leaves the field null
                // and the next open tries again.
                dataConnection = connection;
            }
            // The query reads every column of the libref-qualified data set, for example "select *
            // from work.sales".
            return dataConnection.executeQueryWithStatementOptions(options, "select * from " + name + "." + datasetName);
        }
        catch (SQLException e)
        {
            throw Utilities.exceptionToGSEH(e, null);
        }
        catch (ResultSetViewingServiceExceptionHolder e)
        {
            throw Utilities.exceptionToGSEH(e, null);
        }
    }

    /**
     * Wraps a server string array in the client list type, keeping its order.
     */
    private static ArrayOfStringsType strings(String[] values)
    {
        ArrayOfStringsType strings = new ArrayOfStringsType();
        strings.getItem().addAll(Arrays.asList(values));
        return strings;
    }

    /**
     * Converts each inner array into one row, keeping row and cell order.
     */
    private static TableOfStringsType table(String[][] values)
    {
        TableOfStringsType table = new TableOfStringsType();
        for (String[] cells : values)
        {
            RowOfStringsType row = new RowOfStringsType();
            row.getCells().addAll(Arrays.asList(cells));
            table.getRows().add(row);
        }
        return table;
    }
}
