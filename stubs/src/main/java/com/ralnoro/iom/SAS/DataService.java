/*
 * Stand-in for the IOM data service of a workspace of the workspace server stand-in: the librefs
 * assigned in the workspace and the events of their libraries and members. A library's members
 * are the tables of the database schema of the libref's name in the server's data (see
 * WorkspaceServer.data), so workspaces that assign the same libref share its tables; its
 * physical name is kept as the library's path. Engines: BASE (V9), the default.
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SAS.IDataServicePackage.InvalidEngine;
import com.ralnoro.iom.SAS.IDataServicePackage.NoWorkDeassign;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfLongHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

/**
 * Libraries in this stub are schemas of one shared database, and only the BASE or V9 engine is
 * accepted. On the platform, a library is usually a directory or other data source, and many
 * engines can be assigned.
 */
final class DataService extends IOMObject implements IDataService
{
    private static final Pattern LIBREF = Pattern.compile("[A-Za-z_][A-Za-z0-9_]{0,7}");
    private static final Pattern MEMBER = Pattern.compile("[A-Za-z_][A-Za-z0-9_]{0,31}");

    private final WorkspaceServer.Workspace workspace;
    private final Map<String, Libref> librefs = new TreeMap<String, Libref>();
    private final List<IDataEvents> sinks = new CopyOnWriteArrayList<IDataEvents>();

    DataService(WorkspaceServer.Workspace workspace)
    {
        this.workspace = workspace;
    }

    WorkspaceServer server()
    {
        return workspace.server;
    }

    @Override
    public String[] _ids()
    {
        return new String[] { "IDL:SAS/IDataService:1.0" };
    }

    @Override
    public synchronized ILibref UseLibref(String libref) throws LNameNoAssign
    {
        Libref assigned = libref == null ? null : librefs.get(libref.toUpperCase(Locale.ROOT));
        if (assigned == null)
        {
            throw new LNameNoAssign("The libref " + libref + " is not assigned.");
        }
        return assigned;
    }

    @Override
    public ILibref AssignLibref(String name, String engine, String physicalName, String options)
            throws InvalidLName, InvalidEngine
    {
        if (name == null || !LIBREF.matcher(name).matches())
        {
            throw new InvalidLName("The libref " + name + " is not a valid name.");
        }
        if (engine != null && !engine.isEmpty() && !"BASE".equalsIgnoreCase(engine) && !"V9".equalsIgnoreCase(engine))
        {
            throw new InvalidEngine("The engine " + engine + " is not found.");
        }
        // This stub ignores the options argument and only stores the physical name. The platform
        // applies the libname options it is given.
        Libref libref = new Libref(name.toUpperCase(Locale.ROOT), physicalName);
        update("create schema if not exists " + libref.schema());
        synchronized (this)
        {
            librefs.put(libref.name, libref);
        }
        fire("LibraryAssign", libref.name, null);
        return libref;
    }

    @Override
    public void DeassignLibref(String libref) throws LNameNoAssign, NoWorkDeassign
    {
        if ("WORK".equalsIgnoreCase(libref))
        {
            throw new NoWorkDeassign("The WORK library cannot be deassigned.");
        }
        String name = ((Libref) UseLibref(libref)).name;
        synchronized (this)
        {
            librefs.remove(name);
        }
        fire("LibraryDeassign", name, null);
    }

    @Override
    public synchronized void ListLibrefs(StringSeqHolder names)
    {
        names.value = librefs.keySet().toArray(new String[0]);
    }

    @Override
    public void Advise(IDataEvents sink)
    {
        sinks.add(sink);
    }

    @Override
    public void Unadvise(IDataEvents sink)
    {
        sinks.remove(sink);
    }

    private void fire(String type, String libref, String member)
    {
        for (IDataEvents sink : sinks)
        {
            sink.DataEvent(type, libref, member);
        }
    }

    private void update(String sql)
    {
        try (Connection connection = WorkspaceServer.openData(server()); Statement statement = connection.createStatement())
        {
            statement.executeUpdate(sql);
        }
        catch (SQLException e)
        {
            throw new GenericError(e.getMessage());
        }
    }

    private static String member(String name)
    {
        if (name == null || !MEMBER.matcher(name).matches())
        {
            throw new GenericError("The member name " + name + " is not valid.");
        }
        return name.toLowerCase(Locale.ROOT);
    }

    private static void data(String memberType)
    {
        if (memberType != null && !memberType.trim().isEmpty() && !"DATA".equalsIgnoreCase(memberType.trim()))
        {
            throw new GenericError("The library holds no members of type " + memberType + ".");
        }
    }

    /** A libref of the workspace: its library is the schema of its name. */
    final class Libref extends IOMObject implements ILibref
    {
        private final String name;
        private final String physicalName;

        Libref(String name, String physicalName)
        {
            this.name = name;
            this.physicalName = physicalName == null ? "" : physicalName;
        }

        String schema()
        {
            return name.toLowerCase(Locale.ROOT);
        }

        @Override
        public String[] _ids()
        {
            return new String[] { "IDL:SAS/ILibref:1.0" };
        }

        @Override
        public String Name()
        {
            return name;
        }

        /** The engine's name and the physical name; the library has no attributes or info properties. */
        @Override
        public void LevelInfo(boolean[] fieldInclusionMask, StringSeqHolder engineName, VariableArray2dOfLongHolder engineAttrs,
                LongSeqHolder libraryAttrs, StringSeqHolder physicalNames, VariableArray2dOfStringHolder infoPropertyNames,
                VariableArray2dOfStringHolder infoPropertyValues)
        {
            engineName.value = new String[] { "V9" };
            engineAttrs.value = new int[][] { {} };
            libraryAttrs.value = new long[] { 0 };
            physicalNames.value = new String[] { physicalName };
            infoPropertyNames.value = new String[][] { {} };
            infoPropertyValues.value = new String[][] { {} };
        }

        @Override
        public void ListMembers(StringSeqHolder memberNames)
        {
            List<String> names = new ArrayList<String>();
            try (Connection connection = WorkspaceServer.openData(server());
                    PreparedStatement statement = connection.prepareStatement(
                            "select table_name from information_schema.tables where table_schema = ? order by table_name"))
            {
                statement.setString(1, schema());
                try (ResultSet rs = statement.executeQuery())
                {
                    while (rs.next())
                    {
                        names.add(rs.getString(1).toUpperCase(Locale.ROOT));
                    }
                }
            }
            catch (SQLException e)
            {
                throw new GenericError(e.getMessage());
            }
            memberNames.value = names.toArray(new String[0]);
        }

        @Override
        public void CreateMember(String memberName, String[] columnNames, boolean[] numeric, int[] lengths)
        {
            StringBuilder sql = new StringBuilder("create table ").append(schema()).append('.').append(member(memberName)).append(" (");
            for (int i = 0; i < columnNames.length; i++)
            {
                sql.append(i > 0 ? ", " : "").append(member(columnNames[i]))
                        .append(numeric[i] ? " double precision" : " varchar(" + Math.max(1, lengths[i]) + ")");
            }
            update(sql.append(')').toString());
            fire("MemberCreate", name, memberName.toUpperCase(Locale.ROOT));
        }

        @Override
        public void DeleteMember(String memberName, String memberType)
        {
            data(memberType);
            update("drop table " + schema() + "." + member(memberName));
            fire("MemberDelete", name, memberName.toUpperCase(Locale.ROOT));
        }

        @Override
        public void RenameMember(String oldMemberName, String newMemberName, String memberType)
        {
            data(memberType);
            update("alter table " + schema() + "." + member(oldMemberName) + " rename to " + member(newMemberName));
            fire("MemberRename", name, newMemberName.toUpperCase(Locale.ROOT));
        }
    }
}
