/*
 * Stand-in for the platform's stored process smart object: a StoredProcess object of the
 * metadata-server stand-in, with its keywords, its source code (the TextStore of its SourceCode
 * association), the logical server it runs on (ComputeLocations) and the kind of that server
 * (attribute LogicalServerType), and its service object.
 */
package com.ralnoro.services.storedprocess.metadata;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.storedprocess.OutputParameterInterface;
import com.ralnoro.services.storedprocess.StoredProcess2Interface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public interface StoredProcessInterface extends MetadataInterface
{
    enum LogicalServerType
    {
        WORKSPACE, STORED_PROCESS, ANY
    }

    default List<String> getKeywords() throws ServiceException, RemoteException
    {
        List<String> keywords = new ArrayList<String>();
        for (MdRecord keyword : MdTypes.record(this).association("Keywords"))
        {
            keywords.add(keyword.getName());
        }
        return keywords;
    }

    default LogicalServerType getLogicalServerType() throws ServiceException, RemoteException
    {
        String type = MdTypes.record(this).attribute("LogicalServerType");
        return type == null ? LogicalServerType.STORED_PROCESS : LogicalServerType.valueOf(type);
    }

    default LogicalServerInterface getServer() throws ServiceException, RemoteException
    {
        List<MdRecord> servers = MdTypes.record(this).association("ComputeLocations");
        return servers.isEmpty() ? null : (LogicalServerInterface) MdTypes.soi(servers.get(0));
    }

    /** The stored process's code, or null if it has none. */
    default String getSourceCode() throws ServiceException, RemoteException
    {
        List<MdRecord> texts = MdTypes.record(this).association("SourceCode");
        return texts.isEmpty() ? null : texts.get(0).attribute("StoredText");
    }

    /** The stored process prepared for a run: its output parameters are the names of its OutputParameters. */
    default Object newServiceObject() throws ServiceException, RemoteException
    {
        final MdRecord record = MdTypes.record(this);
        final LogicalServerType serverType = getLogicalServerType();
        return new StoredProcess2Interface()
        {
            public boolean isPackageCapable()
            {
                return "true".equalsIgnoreCase(record.attribute("IsPackageCapable"));
            }

            public PromptValuesInterface getPromptValues()
            {
                return null;
            }

            public List<OutputParameterInterface> getOutputParameters()
            {
                List<OutputParameterInterface> outputs = new ArrayList<OutputParameterInterface>();
                for (final MdRecord output : record.association("OutputParameters"))
                {
                    outputs.add(new OutputParameterInterface()
                    {
                        public String getName()
                        {
                            return output.getName();
                        }
                    });
                }
                return outputs;
            }

            public int getServerType()
            {
                return serverType == LogicalServerType.WORKSPACE ? 1 : 2;
            }

            public void destroy()
            {
            }
        };
    }
}
