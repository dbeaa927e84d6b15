/*
 * Stand-in for the platform's stored process smart object: a stored process of the
 * metadata-server stand-in (a ClassifierMap whose PublicType is StoredProcess), with its keywords, its source code (the TextStore of its SourceCode
 * association), the logical server it runs on (ComputeLocations) and the kind of that server
 * (attribute LogicalServerType), and its service object; the usage version its metadata is
 * written in, where its source code is kept (attribute SourceCodeLocation: in the metadata, or in
 * the file SourceFileName of the directory of its SourceCodeRepository association), the server
 * context it runs in (ServerContext association), its result capabilities, output parameters
 * (objects of its OutputParameters association) and data sources and targets (objects of its
 * DataSourcesAndTargets association, of type DataSourceOrTarget, whose attribute Kind names the
 * class).
 */
package com.ralnoro.services.storedprocess.metadata;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.DirectoryInterface;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PhysicalTableInterface;
import com.ralnoro.services.information.metadata.ServerContextInterface;
import com.ralnoro.services.storedprocess.StoredProcess2;
import com.ralnoro.util.UsageVersion;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public interface StoredProcessInterface extends MetadataInterface
{
    enum LogicalServerType
    {
        WORKSPACE, STORED_PROCESS, ANY
    }

    enum SourceCodeLocation
    {
        METADATA, FILE_SYSTEM
    }

    /** The usage version of stored processes that run on a logical server. */
    UsageVersion NINETWO_VERSION = new UsageVersion(9, 2);

    /** The usage version of stored processes that run in a server context. */
    UsageVersion NINETHREE_VERSION = new UsageVersion(9, 3);

    default UsageVersion getUsageVersion() throws ServiceException, RemoteException
    {
        String version = MdTypes.record(this).attribute("UsageVersion");
        return UsageVersion.decode(version == null || version.isEmpty() ? 0d : Double.parseDouble(version));
    }

    default void convertToVersion(UsageVersion version) throws ServiceException, RemoteException
    {
        MdTypes.record(this).setAttribute("UsageVersion", String.valueOf(version.encode()));
    }

    default SourceCodeLocation getSourceCodeLocation() throws ServiceException, RemoteException
    {
        String location = MdTypes.record(this).attribute("SourceCodeLocation");
        return location == null ? null : SourceCodeLocation.valueOf(location);
    }

    default void setSourceCodeLocation(SourceCodeLocation location) throws ServiceException, RemoteException
    {
        MdTypes.record(this).setAttribute("SourceCodeLocation", location == null ? null : location.name());
    }

    /** Keeps the code in the stored process's TextStore (made where missing). */
    default void setSourceCode(String sourceCode) throws ServiceException, RemoteException
    {
        MdRecord record = MdTypes.record(this);
        List<MdRecord> texts = record.association("SourceCode");
        MdRecord text;
        if (texts.isEmpty())
        {
            MetadataServer server = MetadataServer.get();
            text = server.create("TextStore", record.getRepositoryId(), null, record.getName() + " source");
            server.associate(record, "SourceCode", text);
        }
        else
        {
            text = texts.get(0);
        }
        text.setAttribute("StoredText", sourceCode);
    }

    default DirectoryInterface getSourceCodeRepository() throws ServiceException, RemoteException
    {
        List<MdRecord> directories = MdTypes.record(this).association("SourceCodeRepository");
        return directories.isEmpty() ? null : (DirectoryInterface) MdTypes.soi(directories.get(0));
    }

    default void setSourceCodeRepository(DirectoryInterface directory) throws ServiceException, RemoteException
    {
        replace("SourceCodeRepository", directory);
    }

    default String getSourceFileName() throws ServiceException, RemoteException
    {
        return MdTypes.record(this).attribute("SourceFileName");
    }

    default void setSourceFileName(String fileName) throws ServiceException, RemoteException
    {
        MdTypes.record(this).setAttribute("SourceFileName", fileName);
    }

    default void setLogicalServerType(LogicalServerType type) throws ServiceException, RemoteException
    {
        MdTypes.record(this).setAttribute("LogicalServerType", type == null ? null : type.name());
    }

    default void setServer(LogicalServerInterface server) throws ServiceException, RemoteException
    {
        replace("ComputeLocations", server);
    }

    default ServerContextInterface getServerContext() throws ServiceException, RemoteException
    {
        List<MdRecord> contexts = MdTypes.record(this).association("ServerContext");
        return contexts.isEmpty() ? null : (ServerContextInterface) MdTypes.soi(contexts.get(0));
    }

    default void setServerContext(ServerContextInterface serverContext) throws ServiceException, RemoteException
    {
        replace("ServerContext", serverContext);
    }

    default boolean isOtherServerContextAllowed() throws ServiceException, RemoteException
    {
        return "true".equalsIgnoreCase(MdTypes.record(this).attribute("IsOtherServerContextAllowed"));
    }

    default void setOtherServerContextAllowed(boolean allowed) throws ServiceException, RemoteException
    {
        MdTypes.record(this).setAttribute("IsOtherServerContextAllowed", String.valueOf(allowed));
    }

    default boolean isPackageCapable() throws ServiceException, RemoteException
    {
        return "true".equalsIgnoreCase(MdTypes.record(this).attribute("IsPackageCapable"));
    }

    default boolean isStreamCapable() throws ServiceException, RemoteException
    {
        return "true".equalsIgnoreCase(MdTypes.record(this).attribute("IsStreamCapable"));
    }

    default void setResultCapabilities(boolean packageCapable, boolean streamCapable) throws ServiceException, RemoteException
    {
        MdTypes.record(this).setAttribute("IsPackageCapable", String.valueOf(packageCapable));
        MdTypes.record(this).setAttribute("IsStreamCapable", String.valueOf(streamCapable));
    }

    /** The output parameters, as values (written back by setOutputParameters). */
    default List<OutputParameter> getOutputParameters() throws ServiceException, RemoteException
    {
        List<OutputParameter> parameters = new ArrayList<OutputParameter>();
        for (MdRecord output : MdTypes.record(this).association("OutputParameters"))
        {
            OutputParameter parameter = new OutputParameter();
            parameter.setName(output.getName());
            parameter.setLabel(output.attribute("Label"));
            parameter.setDescription(output.attribute("Desc"));
            parameter.setType(output.attribute("Type"));
            parameters.add(parameter);
        }
        return parameters;
    }

    default void setOutputParameters(List<OutputParameter> parameters) throws ServiceException, RemoteException
    {
        MdRecord record = MdTypes.record(this);
        MetadataServer server = MetadataServer.get();
        synchronized (server)
        {
            for (MdRecord old : new ArrayList<MdRecord>(record.association("OutputParameters")))
            {
                server.delete(old.getId());
            }
            for (OutputParameter parameter : parameters)
            {
                MdRecord output = server.create("OutputParameter", record.getRepositoryId(), null, parameter.getName());
                output.setAttribute("Label", parameter.getLabel());
                output.setAttribute("Desc", parameter.getDescription());
                output.setAttribute("Type", parameter.getType());
                server.associate(record, "OutputParameters", output);
            }
        }
    }

    /** The data sources and targets, as values (written back by setDataSourcesAndTargets or setStreams). */
    default List<DataSourceOrTarget> getDataSourcesAndTargets() throws ServiceException, RemoteException
    {
        List<DataSourceOrTarget> items = new ArrayList<DataSourceOrTarget>();
        for (MdRecord item : MdTypes.record(this).association("DataSourcesAndTargets"))
        {
            DataSourceOrTarget value;
            String kind = item.attribute("Kind");
            if ("DataTable".equals(kind))
            {
                DataTable table = new DataTable();
                table.setParameterName(item.attribute("ParameterName"));
                List<MdRecord> templates = item.association("TemplateTable");
                table.setTemplateTable(templates.isEmpty() ? null : (PhysicalTableInterface) MdTypes.soi(templates.get(0)));
                value = table;
            }
            else
            {
                GenericStream stream;
                if ("XMLStream".equals(kind))
                {
                    XMLStream xml = new XMLStream();
                    xml.setIsSchemaAvailable("true".equals(item.attribute("IsSchemaAvailable")));
                    xml.setSchemaURI(item.attribute("SchemaURI"));
                    xml.setReferenceNameSpace(item.attribute("ReferenceNameSpace"));
                    xml.setReferenceName(item.attribute("ReferenceName"));
                    xml.setIsReferenceTypeForSchemaElement("true".equals(item.attribute("IsReferenceTypeForSchemaElement")));
                    xml.setIsSchemaToBeEmbeddedInWSDL("true".equals(item.attribute("IsSchemaToBeEmbeddedInWSDL")));
                    stream = xml;
                }
                else
                {
                    stream = new GenericStream();
                }
                stream.setFileref(item.attribute("Fileref"));
                stream.setExpectedContentType(item.attribute("ExpectedContentType"));
                stream.setAllowRewinds("true".equals(item.attribute("AllowRewinds")));
                value = stream;
            }
            value.setSource("true".equals(item.attribute("IsSource")));
            value.setLabel(item.attribute("Label"));
            value.setDescription(item.attribute("Desc"));
            items.add(value);
        }
        return items;
    }

    default void setDataSourcesAndTargets(List<DataSourceOrTarget> items) throws ServiceException, RemoteException
    {
        MdRecord record = MdTypes.record(this);
        MetadataServer server = MetadataServer.get();
        synchronized (server)
        {
            for (MdRecord old : new ArrayList<MdRecord>(record.association("DataSourcesAndTargets")))
            {
                server.delete(old.getId());
            }
            for (DataSourceOrTarget value : items)
            {
                MdRecord item = server.create("DataSourceOrTarget", record.getRepositoryId(), null, value.getLabel());
                item.setAttribute("Kind", value.getClass().getSimpleName());
                item.setAttribute("IsSource", String.valueOf(value.isSource()));
                item.setAttribute("Label", value.getLabel());
                item.setAttribute("Desc", value.getDescription());
                if (value instanceof DataTable)
                {
                    DataTable table = (DataTable) value;
                    item.setAttribute("ParameterName", table.getParameterName());
                    if (table.getTemplateTable() != null)
                    {
                        server.associate(item, "TemplateTable", MdTypes.record(table.getTemplateTable()));
                    }
                }
                if (value instanceof GenericStream)
                {
                    GenericStream stream = (GenericStream) value;
                    item.setAttribute("Fileref", stream.getFileref());
                    item.setAttribute("ExpectedContentType", stream.getExpectedContentType());
                    item.setAttribute("AllowRewinds", String.valueOf(stream.allowsRewinds()));
                }
                if (value instanceof XMLStream)
                {
                    XMLStream xml = (XMLStream) value;
                    item.setAttribute("IsSchemaAvailable", String.valueOf(xml.isSchemaAvailable()));
                    item.setAttribute("SchemaURI", xml.getSchemaURI());
                    item.setAttribute("ReferenceNameSpace", xml.getReferenceNameSpace());
                    item.setAttribute("ReferenceName", xml.getReferenceName());
                    item.setAttribute("IsReferenceTypeForSchemaElement", String.valueOf(xml.isReferenceTypeForSchemaElement()));
                    item.setAttribute("IsSchemaToBeEmbeddedInWSDL", String.valueOf(xml.isSchemaToBeEmbeddedInWSDL()));
                }
                server.associate(record, "DataSourcesAndTargets", item);
            }
        }
    }

    /** The streams of a stored process of the first usage version: kept as its data sources and targets. */
    default void setStreams(List<DataSourceOrTarget> streams) throws ServiceException, RemoteException
    {
        setDataSourcesAndTargets(streams);
    }

    /** Makes the object the only one of the association (none for null). */
    private void replace(String association, MetadataInterface target) throws ServiceException, RemoteException
    {
        MdRecord record = MdTypes.record(this);
        MetadataServer server = MetadataServer.get();
        synchronized (server)
        {
            for (MdRecord old : new ArrayList<MdRecord>(record.association(association)))
            {
                server.dissociate(record, association, old);
            }
            if (target != null)
            {
                server.associate(record, association, MdTypes.record(target));
            }
        }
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

    /** The stored process prepared for a run (see StoredProcess2). */
    default Object newServiceObject() throws ServiceException, RemoteException
    {
        return new StoredProcess2(MdTypes.record(this), getLogicalServerType() == LogicalServerType.WORKSPACE ? 2 : 1);
    }
}
