package com.ralnoro.svcs.workspace.common;

import com.ralnoro.iom.SAS.IDataService;
import com.ralnoro.iom.SAS.NoAccessMethod;
import com.ralnoro.rio.MVAConnection;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

import org.omg.CORBA.UserException;

/**
 * Reads what a workspace's session holds through the workspace's data service: its global macro
 * variables, from the dictionary view SASHELP.VMACRO of the SASHELP library.
 */
public class DataServiceUtil
{
    private final IDataService dataService;
    private MVAConnection connection;

    public DataServiceUtil(IDataService dataService)
    {
        this.dataService = dataService;
    }

    /**
     * The global macro variables of the names (all when there are none), with the automatic
     * (SYS...) variables only when asked for.
     */
    public Map<String, String> getOutputMacroVariables(Set<String> names, boolean includeStandardVariables) throws UserException
    {
        dataService.UseLibref("SASHELP");
        Map<String, String> values = new TreeMap<String, String>();
        try
        {
            if (connection == null)
            {
                connection = new MVAConnection(dataService, new Properties());
            }
            try (PreparedStatement statement = connection.prepareStatement(
                    "select name, value from sashelp.vmacro where scope = ? order by name, offset"))
            {
                statement.setString(1, "GLOBAL");
                try (ResultSet rs = statement.executeQuery())
                {
                    while (rs.next())
                    {
                        String name = rs.getString(1).trim().toUpperCase(Locale.ROOT);
                        if ((names.isEmpty() || contains(names, name)) && (includeStandardVariables || !name.startsWith("SYS")))
                        {
                            String value = rs.getString(2);
                            // a long value is held in pieces, one row for each
                            values.put(name, values.containsKey(name) ? values.get(name) + value : value);
                        }
                    }
                }
            }
        }
        catch (SQLException e)
        {
            throw new NoAccessMethod("The macro variables of SASHELP.VMACRO cannot be read: " + e.getMessage());
        }
        return values;
    }

    private static boolean contains(Set<String> names, String name)
    {
        for (String n : names)
        {
            if (n.equalsIgnoreCase(name))
            {
                return true;
            }
        }
        return false;
    }

    public void destroy()
    {
        if (connection != null)
        {
            try
            {
                connection.close();
            }
            catch (SQLException e)
            {
                // the connection is gone either way
            }
            connection = null;
        }
    }
}
