package com.ralnoro.svcs.workspace.impl;

import com.ralnoro.iom.SAS.IDataService;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.types.ExceptionType;
import com.ralnoro.svcs.workspace.client.types.RowOfStringsType;
import com.ralnoro.svcs.workspace.client.types.TableOfStringsType;

import java.util.Map;

import org.omg.CORBA.Context;
import org.omg.CORBA.ContextList;
import org.omg.CORBA.ExceptionList;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.NVList;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.Request;
import org.omg.CORBA.portable.Delegate;

/**
 * Helpers of the workspace services.
 */
public final class Utilities
{
    private Utilities()
    {
    }

    /**
     * The failure of a workspace server call as the services' exception.
     *
     * @param message what the caller is told; the exception's own message when null
     */
    public static GeneralServiceExceptionHolder exceptionToGSEH(Throwable e, String message)
    {
        ExceptionType type = new ExceptionType();
        type.setMessage(message != null ? message : (e.getMessage() != null ? e.getMessage() : e.toString()));
        return new GeneralServiceExceptionHolder(type, e);
    }

    /**
     * The session of a data service that no workspace handed out: it has no result-set viewing
     * service, so it makes no data connections.
     */
    public static WorkspaceSession defaultSession(IDataService dataService)
    {
        return new WorkspaceSession(dataService, null);
    }

    /**
     * A delegate for a local CORBA object that no ORB serves: it is the same only as itself and
     * makes no requests.
     */
    public static Delegate getDelegatePlaceholder()
    {
        return new Delegate()
        {
            @Override
            public org.omg.CORBA.Object get_interface_def(org.omg.CORBA.Object self)
            {
                throw new NO_IMPLEMENT();
            }

            @Override
            public org.omg.CORBA.Object duplicate(org.omg.CORBA.Object obj)
            {
                return obj;
            }

            @Override
            public void release(org.omg.CORBA.Object obj)
            {
            }

            @Override
            public boolean is_a(org.omg.CORBA.Object obj, String repositoryId)
            {
                for (String id : ((org.omg.CORBA.portable.ObjectImpl) obj)._ids())
                {
                    if (id.equals(repositoryId))
                    {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean non_existent(org.omg.CORBA.Object obj)
            {
                return false;
            }

            @Override
            public boolean is_equivalent(org.omg.CORBA.Object obj, org.omg.CORBA.Object other)
            {
                return obj == other;
            }

            @Override
            public int hash(org.omg.CORBA.Object obj, int max)
            {
                return (int) ((System.identityHashCode(obj) & 0x7fffffffL) % ((long) max + 1));
            }

            @Override
            public Request request(org.omg.CORBA.Object obj, String operation)
            {
                throw new NO_IMPLEMENT();
            }

            @Override
            public Request create_request(org.omg.CORBA.Object obj, Context ctx, String operation, NVList argList,
                    NamedValue result)
            {
                throw new NO_IMPLEMENT();
            }

            @Override
            public Request create_request(org.omg.CORBA.Object obj, Context ctx, String operation, NVList argList,
                    NamedValue result, ExceptionList exclist, ContextList ctxlist)
            {
                throw new NO_IMPLEMENT();
            }
        };
    }

    /** The entries of the map as a table of rows of two cells: the name and the value. */
    public static TableOfStringsType MapToTableOfStringsType(Map<String, String> map)
    {
        TableOfStringsType table = new TableOfStringsType();
        for (Map.Entry<String, String> entry : map.entrySet())
        {
            RowOfStringsType row = new RowOfStringsType();
            row.getCells().add(entry.getKey());
            row.getCells().add(entry.getValue());
            table.getRows().add(row);
        }
        return table;
    }
}
