/*
 * Maps stored process DTOs to and from the metadata repository's stored process smart objects,
 * building on the generic content-node DAO it extends. The four protected map methods override the
 * base DAO's hooks: two fill a DTO from a smart object and two fill a smart object from a DTO. The
 * stored process version decides which server fields apply. V1 pairs with NINETWO_VERSION and a
 * logical server; V2 pairs with NINETHREE_VERSION, a server context and a logical server type.
 * getSourceCode and writeSourceCode move the source code either through the smart object itself or
 * through a workspace file service text stream. Both turn the logical server type into a workspace
 * server-type preference list from the shared static STE_ lists.
 */
package com.ralnoro.svcs.content.storedprocess.dao.omr;

import com.ralnoro.metadata.remote.PrimaryType;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.DirectoryInterface;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.information.metadata.PhysicalTableInterface;
import com.ralnoro.services.information.metadata.ServerContextInterface;
import com.ralnoro.services.storedprocess.metadata.DataSourceOrTarget;
import com.ralnoro.services.storedprocess.metadata.DataTable;
import com.ralnoro.services.storedprocess.metadata.GenericStream;
import com.ralnoro.services.storedprocess.metadata.StoredProcessInterface;
import com.ralnoro.services.storedprocess.metadata.XMLStream;
import com.ralnoro.svcs.authentication.client.MissingIdentityForDomainException;
import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.common.client.dao.omr.SmartObjectContentNodeDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.content.platform.di.client.Table;
import com.ralnoro.svcs.content.platform.di.client.TableService;
import com.ralnoro.svcs.content.storedprocess.client.DataItem;
import com.ralnoro.svcs.content.storedprocess.client.MalformedObjectException;
import com.ralnoro.svcs.content.storedprocess.client.OutputParameter;
import com.ralnoro.svcs.content.storedprocess.client.StoredProcess;
import com.ralnoro.svcs.content.storedprocess.client.TransportException;
import com.ralnoro.svcs.content.storedprocess.dao.StoredProcessDAO;
import com.ralnoro.svcs.content.storedprocesscommon.client.SimpleReference;
import com.ralnoro.svcs.content.storedprocesscommon.client.SimpleReferenceList;
import com.ralnoro.svcs.resource.platform.directory.client.DirectoryService;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Directory;
import com.ralnoro.svcs.resource.platform.serverdata.client.LogicalServer;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerDataService;
import com.ralnoro.svcs.streaming.client.TextStreamServiceInterface;
import com.ralnoro.svcs.streaming.client.UnsupportedOperationExceptionHolder;
import com.ralnoro.svcs.streaming.client.types.ArrayOfStringsType;
import com.ralnoro.svcs.streaming.client.types.ReadCharacters;
import com.ralnoro.svcs.streaming.client.types.ReadCharactersResponse;
import com.ralnoro.svcs.streaming.client.types.StreamOpenModeType;
import com.ralnoro.svcs.streaming.client.types.TextStreamOpenMode;
import com.ralnoro.svcs.streaming.client.types.WriteLines;
import com.ralnoro.svcs.workspace.client.ConnectionExceptionHolder;
import com.ralnoro.svcs.workspace.client.FileServiceInterface;
import com.ralnoro.svcs.workspace.client.FilerefServiceInterface;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.workspace.client.WorkspaceFactoryServiceInterface;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;
import com.ralnoro.svcs.workspace.client.types.AssignFileref;
import com.ralnoro.svcs.workspace.client.types.FullName;
import com.ralnoro.svcs.workspace.client.types.FullNameResponse;
import com.ralnoro.svcs.workspace.client.types.ServerSpecifier;
import com.ralnoro.svcs.workspace.client.types.ServerTypeEnum;
import com.ralnoro.svcs.workspace.client.types.WorkspaceOptions;
import com.ralnoro.text.Message;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * A DAO for stored processes which gets its data from the underlying stored
 * process smart objects.
 *
 */
 
@Repository
public class SmartObjectStoredProcessDAO extends SmartObjectContentNodeDAO<StoredProcess, StoredProcessInterface> implements
        StoredProcessDAO {

    /**
     * The metadata template used to interact with the underlying metadata 
     * repository.
     */ 
    @Autowired    
    @Qualifier("currentUserMetadataTemplate")
    private MetadataTemplate _metadataTemplate;
    
    /**
     * The directory service to use for managing directory objects on the
     * server.
     */     
    @Autowired
    private DirectoryService _directoryService;

    /**
     * The table service to use for managing table objects on the server.
     */     
    @Autowired
    private TableService _tableService;    

    /**
     * The workspace factory service to use.
     */     
    @Autowired
    private WorkspaceFactoryServiceInterface _workspaceFactoryServiceInterface;

    /**
     * An instance of the server data service used to retrieve 
     * LogicalServer and ServerContext information from the metadata server.
     */
    
    @Autowired
    private ServerDataService _serverDataService;
    
    /**
     * The type service to use for retrieving the object types from the
     * metadata server.
     */
    @Autowired
    private ObjectTypeService _objectTypeService;

    /**
     * Constructor.
     */
    public SmartObjectStoredProcessDAO() {
        // Passes the DTO class and fixed type arguments to the base DAO. The last argument is the
        // encoded NINETWO_VERSION rendered as a string. This fits mapDescriptorToSmartObject,
        // which converts only new V2 objects to NINETHREE_VERSION and leaves new V1 objects as
        // they are.
        super(StoredProcess.class, 52L, "StoredProcess", "StoredProcess", "ClassifierMap",
                Double.toString((com.ralnoro.services.storedprocess.metadata.StoredProcessInterface.NINETWO_VERSION.encode())));           
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public StoredProcess create(ObjectIdentity parent, StoredProcess stp)
            throws ObjectNotFoundException, ObjectExistsException,
            ValidationException {
        // Rejects a DTO without a version before any repository work starts, because every mapping
        // step branches on the version.
        performSanityChecks(stp);
        
        // Drop the identifier so that a new object is created.
        stp.setId(null);
        // With the id cleared, mapDescriptorToSmartObject treats the object as new. It then
        // converts the smart object's version for V2 and insists on a logical server type instead
        // of checking the stored version.
        return super.create(parent, stp);
    }
    
    /**
     * This method does some basic sanity checks on stored process objects 
     * before we attempt to handle them.
     *  
     * @param dto The stored process DTO to check.
     */
    private void performSanityChecks(StoredProcess dto) throws RuntimeException {
        // This null version check is the only check made here. Without it, the mapping methods
        // would later stop with their own "unsupported version" errors or return early, after
        // repository work had already begun.
        if (dto.getVersion() == null) {
            throw new RuntimeException("No version set for stored process.");            
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public StoredProcess update(StoredProcess stp) throws ObjectNotFoundException, ObjectModifiedException {
        // Unlike create, update keeps the id. mapDescriptorToSmartObject therefore compares the
        // DTO version with the smart object's stored usage version and refuses a change.
        performSanityChecks(stp);        
        return super.update(stp);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public StoredProcess findByPath(String path, String versionName) {
        // Named versions are not supported, so this lookup always throws whatever the path or
        // version name.
        throw new UnsupportedOperationException("Versioning operations are not supported.");        
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public StoredProcess findById(String id, String versionName) {
        // Like findByPath, this id lookup with a version name always throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("Versioning operations are not supported.");        
    }

    /**
     * An immutable list of server type enumeration values which only contains a 
     * stored process type.  This list is used when the stored process has a
     * logical server type of stored process only.
     */
    static List<ServerTypeEnum> STE_spsOnly  = Collections.singletonList(ServerTypeEnum.STORED_PROCESS);

    /**
     * An immutable list of server type enumeration values which only contains a 
     * workspace type.  This list is used when the stored process has a
     * logical server type of workspace only.
     */    
    static List<ServerTypeEnum> STE_wksOnly  = Collections.singletonList(ServerTypeEnum.WORKSPACE);

    /**
     * List containing all stored process server types which is used when
     * the stored process has a logical server type of DEFAULT.
     */
    static List<ServerTypeEnum> STE_default = new ArrayList<ServerTypeEnum>();
    
    static {
        // Order sets preference: for a DEFAULT or ANY logical server type the workspace factory is
        // offered a stored process server first, then a pooled workspace, then a plain workspace.
        // The same list instance is shared by getSourceCode and writeSourceCode.
        STE_default.add(ServerTypeEnum.STORED_PROCESS);
        STE_default.add(ServerTypeEnum.POOLED_WORKSPACE);
        STE_default.add(ServerTypeEnum.WORKSPACE);        
    }

    /**
     * Returns the source code of an existing stored process. The smart object is fetched by the
     * DTO's id and its source code location is checked. Metadata-held code is returned directly.
     * Otherwise a workspace is opened from the DTO's server fields, the file is resolved from the
     * DTO's directory and file name, and it is read through a text stream; the stream, file
     * service and workspace are all released afterwards.
     */
    @Override
    public String getSourceCode(StoredProcess object)
            throws ObjectNotFoundException, TransportException,
            MalformedObjectException {
        // Retrieve the stored process object from the metadata server.
        StoredProcessInterface spi = (StoredProcessInterface) _metadataTemplate.searchMetadataObjectById(object.getId());
        if (spi == null) {
            // A DTO whose id matches no metadata object ends here, with the missing id carried in
            // the exception.
            throw new ObjectNotFoundException(RB.getStringResource("SOSPDAO.SPNotFound.ex.txt"), object.getId());
        }
        
        // The outer handlers at the end translate ServiceException into MalformedObjectException
        // and RemoteException into RuntimeException, for both the metadata and the file paths.
        try {
            // Check the source code location
            if ( spi.getSourceCodeLocation() == StoredProcessInterface.SourceCodeLocation.METADATA ) {
                // If the location is the metadata, retrieve the code from the object.
                String source = spi.getSourceCode();
                // No workspace is opened for metadata-held code, so this path returns without any
                // server connection.
                return source;
            } else {
                // The location is the file system, we need to open a workspace
                // so we can pull the code off disk.
                WorkspaceServiceInterface workspace = null;
    
                // V2 stored processes select the server by server context and
                // logical server type.
                if (object.getVersion() == StoredProcess.Version.V2) {
                    // For V2 the target server is chosen by server context name plus a server-type
                    // preference list, not by a logical server name.
                    WorkspaceOptions workspaceOptions = new WorkspaceOptions();
                    ServerSpecifier serverSpecifier = new ServerSpecifier();
                    ServerContext sc = object.getServerContext().getTarget();
                    // A V2 DTO whose server context reference has no target cannot be routed to a
                    // server, so it is reported as malformed.
                    if (sc == null) {
                        throw new MalformedObjectException(
                            Message.format(RB.getResources(), "SOSPDAO.NoServerContext.ex.fmt.txt", object.getId()));
                    }
                    serverSpecifier.setContextName(sc.getName());  
                    // Convert the stored process logical server type into
                    // the server type preferences of the workspace factory.
                    StoredProcess.LogicalServerType lst = object.getLogicalServerType();
                    // DTO logical server types map to preference lists. For example,
                    // WORKSPACE_ONLY yields the single-entry list holding WORKSPACE, and DEFAULT
                    // yields all three types in STE_default order.
                    List<ServerTypeEnum> ste = null;
                    switch (lst) {                        
                    case DEFAULT:
                        ste = STE_default;
                        break;
                    case STOREDPROCESS_ONLY:
                        ste = STE_spsOnly;
                        break;
                    case WORKSPACE_ONLY:
                        ste = STE_wksOnly;
                        break;
                    }
                    // The chosen list is handed to the specifier, which the options then carry
                    // into newWorkspaceWithOptions.
                    serverSpecifier.setServerTypePreferences(ste);
                    workspaceOptions.setServerSpecifier(serverSpecifier);
                    try {
                        // All four workspace creation failures are wrapped the same way, so
                        // callers only see TransportException for connection problems.
                        workspace = this._workspaceFactoryServiceInterface
                                .newWorkspaceWithOptions(workspaceOptions);
                    } catch (final GeneralServiceExceptionHolder e) {
                        throw new TransportException(e);
                    } catch (final IllegalArgumentExceptionHolder e) {
                        throw new TransportException(e);
                    } catch (final MissingIdentityForDomainException e) {
                        throw new TransportException(e);
                    } catch (final ConnectionExceptionHolder e) {
                        throw new TransportException(e);
                    }
                    
                    // V1 stored processes only have a logical server to base
                    // server selection on.
                } else if (object.getVersion() == StoredProcess.Version.V1) {
                    // V1 DTOs carry only a logical server, and its name alone selects the
                    // workspace through newWorkspaceByLogicalName.
                    LogicalServer ls = object.getLogicalServer().getTarget();
                    // A V1 DTO without a logical server target cannot be routed, so the same
                    // malformed-object report applies as for a missing context.
                    if (ls == null) {
                        throw new MalformedObjectException(
                            Message.format(RB.getResources(), "SOSPDAO.NoLogicalServer.ex.fmt.txt", object.getId()));
                    }                    
                    try {
                        // The exception translation matches the V2 branch: each workspace factory
                        // failure becomes a TransportException.
                        workspace = this._workspaceFactoryServiceInterface
                                .newWorkspaceByLogicalName(ls.getName());
                    } catch (final GeneralServiceExceptionHolder e) {
                        throw new TransportException(e);
                    } catch (final IllegalArgumentExceptionHolder e) {
                        throw new TransportException(e);
                    } catch (final MissingIdentityForDomainException e) {
                        throw new TransportException(e);
                    } catch (final ConnectionExceptionHolder e) {
                        throw new TransportException(e);
                    }
                } else {
                    // Only V1 and V2 are handled; any other version value stops here before a file
                    // service is requested.
                    throw new RuntimeException("Unsupported stored process object version.");
                }
                // fs starts as null so the finally block can tell whether a file service was
                // obtained before destroying it.
                FileServiceInterface fs = null;
    
                try {             
                    fs = workspace.getFileService();
                    // Get the fully qualified name of the source code file.
                    FullName fullName = new FullName();
                    // The directory comes from the DTO's reference, not the smart object. The DTO
                    // passed in must therefore have its content mapped, or this check throws.
                    Directory directory = object.getSourceCodeRepository().getTarget();
                    if (directory == null) {
                        throw new MalformedObjectException(
                            Message.format(RB.getResources(), "SOSPDAO.NoDir.ex.fmt.txt", object.getId()));
                    }
                    // The parent is the DTO directory's directory path. The write path uses the
                    // metadata directory's file path instead.
                    fullName.setParentName(directory.getDirectoryPath());
                    String fileName = object.getSourceFileName().getTarget();
                    if (fileName == null) {
                        throw new MalformedObjectException(
                            Message.format(RB.getResources(), "SOSPDAO.NoFileName.ex.fmt.txt", object.getId()));
                    }                    
                    fullName.setShortName(fileName);            
                    // The file service combines parent directory and short name into the
                    // server-side full path, so path separators are left to the server.
                    FullNameResponse fullNameResponse = fs.fullName(fullName);
                    String path = fullNameResponse.getFullPath();
    
                    // Open a file reference to the source code file.
                    AssignFileref asfr = new AssignFileref();
                    asfr.setExternalFile(path);
                    // A file reference to the resolved path is assigned first; the text stream is
                    // opened from it, not from the path.
                    FilerefServiceInterface fsi = fs.assignFileref(asfr);
                    
                    // Get a text stream to the source file.
                    TextStreamOpenMode tsom = new TextStreamOpenMode();
                    // Read-only mode is requested because this method only reads the file.
                    tsom.setOpenMode(StreamOpenModeType.READ);
                    TextStreamServiceInterface textStream = fsi
                            .openTextStream(tsom);
                    // The inner finally destroys the text stream even when a read fails, before
                    // the outer finally releases the file service and workspace.
                    try {
    
                        // Use newline as a separator.
                        textStream.setSeparator("\n");
                        // Chunks are appended here in read order, so the returned string keeps the
                        // file's content as returned by the stream.
                        StringBuilder buffer = new StringBuilder();
                        
                        // Read the file in chunks until a short chunk is returned.
                        int NUMBER_OF_CHARACTERS_TO_READ = 16384;
                        ReadCharacters readCharacters = new ReadCharacters();
                        // Each call asks for up to 16384 characters, and the same request object
                        // is reused for every call.
                        readCharacters.setNumCharsRequested(NUMBER_OF_CHARACTERS_TO_READ);
                        String charactersRead;
                        // The loop runs until a call returns fewer characters than requested. For
                        // example, a 40000-character file takes reads of 16384, 16384 and 7232
                        // characters, and the third short chunk ends the loop.
                        do {
                            ReadCharactersResponse readCharactersResponse = textStream.readCharacters(readCharacters);
                            charactersRead = readCharactersResponse.getText();
                            buffer.append(charactersRead);
                        } while (charactersRead.length() == NUMBER_OF_CHARACTERS_TO_READ);
                        // The result is returned from inside the inner try, so the stream is
                        // destroyed before the value reaches the caller.
                        return buffer.toString();
                    } finally {                   
                        
                        textStream.destroy();
                    }
                } catch (final GeneralServiceExceptionHolder e) {
                    // Two distinct GeneralServiceExceptionHolder types exist, one from the
                    // workspace package and one from the streaming package, and both become
                    // TransportException.
                    throw new TransportException(e);
                } catch (com.ralnoro.svcs.streaming.client.GeneralServiceExceptionHolder gseh) {
                    throw new TransportException(gseh);
                } finally {
                    // Release the file service and the workspace.
                    try {
                        // Release order is file service first, then workspace; a failure while
                        // releasing is also wrapped as TransportException.
                        if (fs != null) {
                            fs.destroy();
                        }
                        workspace.destroy();
                    } catch (final GeneralServiceExceptionHolder gseh1) {
                        throw new TransportException(gseh1);
                    }
                }                           
            } 
        } catch (final ServiceException e1) {
            // ServiceException from the smart object calls is treated as a malformed stored
            // process rather than a transport problem.
            throw new MalformedObjectException(e1);
        } catch (final RemoteException e1) {
            // RemoteException is not declared by this method, so it is rethrown unchecked.
            throw new RuntimeException(e1);
        }
        
    }

    /**
     * {@inheritDoc}
     * Consults the {@link ServerDataService} to retrieve the
     * {@link LogicalServer} or {@link ServerContext} objects and uses their
     * identifiers to set the appropriate variable after using the
     * {@link ObjectTypeService} to retrieve the necessary object types.
     */
    @Override
    protected void mapSmartObjectToContentObject(StoredProcessInterface spi, StoredProcess dto)
            throws RemoteException, ServiceException {
        
        // Don't do anything if we don't have enough information to instantiate
        // this as a version 1 or higher stored process.
        if (dto.getVersion() == null) {
            // A null version, which mapSmartObjectToDescriptor sets for an unrecognised usage
            // version, makes this method return without mapping anything further.
            return;
        }
        // Handle directories and file names.
        switch(spi.getSourceCodeLocation()) {
            // For file system code the directory descriptor is fetched through the directory
            // service, keyed by a fixed type id and the directory's repository key, and the file
            // name is copied.
            case FILE_SYSTEM:   
                Directory dirDto;
                dto.setSourceCodeLocation(StoredProcess.SourceCodeLocation.FILE_SYSTEM);
                DirectoryInterface dir = spi.getSourceCodeRepository();
                if (dir == null) {
                    // A missing repository directory is written as a null target, so the DTO
                    // reference is set either way.
                    dirDto = null; 
                } else {
                    dirDto  
                    = _directoryService.getDirectoryDescriptor(new ObjectIdentity(51L, dir.getReposKey()));
                }
                dto.getSourceCodeRepository().setTarget(dirDto);
                dto.getSourceFileName().setTarget(spi.getSourceFileName());
                break;
            // Only the location is recorded for metadata-held code; the code text itself is
            // fetched separately by getSourceCode.
            case METADATA:
                dto.setSourceCodeLocation(StoredProcess.SourceCodeLocation.METADATA);
                break;
        }

        // Handle output parameters.
        SimpleReferenceList<OutputParameter> opRefList = dto.getOutputParameters();
        // An existing target list is cleared and reused so that repeated mapping into the same DTO
        // does not duplicate entries; a missing list is created.
        ArrayList<OutputParameter> opList = opRefList.getTargetCollection();
        if (opList == null) {
            opList = new ArrayList<OutputParameter>();
        } else {
            opList.clear();
        }        
        // Each metadata output parameter becomes a new DTO parameter with the same name, label and
        // description.
        for (com.ralnoro.services.storedprocess.metadata.OutputParameter spiOP : spi.getOutputParameters()) {
            OutputParameter op = new OutputParameter();
            op.setName(spiOP.getName());
            op.setLabel(spiOP.getLabel());
            op.setDescription(spiOP.getDescription());
            OutputParameter.Type type = null;
            String smartObjType = spiOP.getType();
            // The type string is matched against the six metadata type constants. Any other string
            // throws ServiceException and abandons the rest of the mapping.
            if (smartObjType
                .equals(com.ralnoro.services.storedprocess.metadata.OutputParameter.TYPE_DATE)) {
                type = OutputParameter.Type.DATE;
            } else if (smartObjType
                .equals(com.ralnoro.services.storedprocess.metadata.OutputParameter.TYPE_DOUBLE)) {
                type = OutputParameter.Type.DOUBLE;
            } else if (smartObjType
                .equals(com.ralnoro.services.storedprocess.metadata.OutputParameter.TYPE_INTEGER)) {
                type = OutputParameter.Type.INTEGER;
            } else if (smartObjType
                .equals(com.ralnoro.services.storedprocess.metadata.OutputParameter.TYPE_STRING)) {
                type = OutputParameter.Type.STRING;
            } else if (smartObjType
                .equals(com.ralnoro.services.storedprocess.metadata.OutputParameter.TYPE_TIME)) {
                type = OutputParameter.Type.TIME;
            } else if (smartObjType
                .equals(com.ralnoro.services.storedprocess.metadata.OutputParameter.TYPE_TIMESTAMP)) {
                type = OutputParameter.Type.TIMESTAMP;
            } else {
                throw new ServiceException("Invalid type present in output parameter " + smartObjType);
            }
            op.setType(type);
            opList.add(op);
        }
        // The list is set back explicitly, which covers the case where a new list was created
        // above.
        opRefList.setTargetCollection(opList);

        // Handle data items.
        SimpleReferenceList<DataItem> diRefList = dto.getDataItems();
        // Data items follow the same reuse-or-create rule as output parameters.
        ArrayList<DataItem> diList = diRefList.getTargetCollection();
        if (diList == null) {
            diList = new ArrayList<DataItem>();
        } else {
            diList.clear();
        }
        // XMLStream is tested before GenericStream because both client and metadata XMLStream
        // types are also GenericStream types, as the casts below show. Reversing the order would
        // turn XML streams into plain generic streams.
        for (DataSourceOrTarget spiDSOT : spi.getDataSourcesAndTargets()) {
            DataItem o;
            if (spiDSOT instanceof DataTable) {
                o = new com.ralnoro.svcs.content.storedprocess.client.DataTable();
            } else if (spiDSOT instanceof XMLStream) {
                o = new com.ralnoro.svcs.content.storedprocess.client.XMLStream();
            } else if (spiDSOT instanceof GenericStream) {
                o = new com.ralnoro.svcs.content.storedprocess.client.GenericStream();
            } else {
                // A data source or target of any other kind aborts mapping with ServiceException.
                throw new ServiceException("unknown data item "+spiDSOT);
            }
            o.setSource(spiDSOT.isSource());
            o.setLabel(spiDSOT.getLabel());
            o.setDescription(spiDSOT.getDescription());
            // The item is added before its type-specific fields are filled, and those fields are
            // then set on the same object.
            diList.add(o);

            // Data tables.
            if (o instanceof com.ralnoro.svcs.content.storedprocess.client.DataTable) {
                com.ralnoro.svcs.content.storedprocess.client.DataTable dt = (com.ralnoro.svcs.content.storedprocess.client.DataTable) o;
                // The cast cannot fail, because o is a client DataTable only when spiDSOT was a
                // metadata DataTable.
                DataTable spiDT = (DataTable) spiDSOT;
                dt.setParameterName(spiDT.getParameterName());
                // Retrieve the descriptor of the template table, if any.
                PhysicalTableInterface pti = spiDT.getTemplateTable();
                if (pti != null) {
                    // The template table is optional; when present its descriptor is fetched from
                    // the table service, keyed by a fixed type id and the table's repository key.
                    Table table = _tableService.getTableDescriptor(new ObjectIdentity(32L, pti.getReposKey()));
                    dt.setTemplateTable(table);
                }
                
            // Streams.
            } else {
                // Every non-table item is a GenericStream or an XMLStream, so this cast covers
                // both and copies the fields they share.
                com.ralnoro.svcs.content.storedprocess.client.GenericStream genStrm = (com.ralnoro.svcs.content.storedprocess.client.GenericStream) o;
                GenericStream spiGenStrm = (GenericStream) spiDSOT;
                genStrm.setFileref(spiGenStrm.getFileref());
                genStrm
                    .setExpectedContentType(spiGenStrm
                        .getExpectedContentType());
                genStrm.setRewindingAllowed(spiGenStrm.allowsRewinds());
                
                // XML streams.
                if (o instanceof com.ralnoro.svcs.content.storedprocess.client.XMLStream) {
                    com.ralnoro.svcs.content.storedprocess.client.XMLStream xmlStrm = (com.ralnoro.svcs.content.storedprocess.client.XMLStream) o;
                    XMLStream spiXMLStrm = (XMLStream) spiDSOT;
                    // Schema details are copied only when the metadata says a schema is available;
                    // otherwise only the false flag is set.
                    if (spiXMLStrm.isSchemaAvailable()) {
                        xmlStrm.setSchemaAvailable(true);
                        xmlStrm.setSchemaURI(spiXMLStrm.getSchemaURI());
                        xmlStrm.setReferenceNameSpace(spiXMLStrm
                            .getReferenceNameSpace());
                        xmlStrm.setReferenceName(spiXMLStrm
                            .getReferenceName());
                        xmlStrm
                            .setReferenceTypeForSchemaElement(spiXMLStrm
                                .isReferenceTypeForSchemaElement());
                        xmlStrm.setSchemaEmbeddedInWSDL(spiXMLStrm
                            .isSchemaToBeEmbeddedInWSDL());
                    } else {
                        xmlStrm.setSchemaAvailable(false);
                    }
                }                    
            }
        }
        // The list is set back for the same reason as the output parameter list.
        diRefList.setTargetCollection(diList);
                
        // Handle server-related information.
        if (spi.getUsageVersion().equals(com.ralnoro.services.storedprocess.metadata.StoredProcessInterface.NINETWO_VERSION)) {
            LogicalServerInterface lsi = spi.getServer();
            if (lsi == null) {
                // A NINETWO object without a logical server is reported as malformed, using the
                // repository id.
                throw new MalformedObjectException(
                    Message.format(RB.getResources(), "SOSPDAO.NoLogicalServer.ex.fmt.txt", spi.getReposId()));                
            }
            // The object type is looked up by the server's type name so its id, together with the
            // repository key, forms the identity the server data service needs.
            ObjectType ot = this._objectTypeService.getTypeByName(lsi.getType());
            LogicalServer lsdto = 
                (LogicalServer)this._serverDataService.getServerById(new ObjectIdentity(ot.getId(), lsi.getReposKey()));                          
            dto.getLogicalServer().setTarget(lsdto);

        } else if (spi.getUsageVersion().equals(com.ralnoro.services.storedprocess.metadata.StoredProcessInterface.NINETHREE_VERSION)) {
            ServerContextInterface sci = spi.getServerContext();
            if (sci == null) {
                throw new MalformedObjectException(
                    Message.format(RB.getResources(), "SOSPDAO.NoServerContext.ex.fmt.txt", spi.getReposId()));                                
            }
            // The same type-name lookup builds the identity for the server context.
            ObjectType ot = this._objectTypeService.getTypeByName(sci.getType());            
            ServerContext scdto = 
                (ServerContext)this._serverDataService.getServerById(new ObjectIdentity(ot.getId(), sci.getReposKey()));                                          
            dto.getServerContext().setTarget(scdto);
            dto.setOtherServerContextAllowed(spi.isOtherServerContextAllowed());
        } else {
            // Any other usage version is rejected here, although mapSmartObjectToDescriptor would
            // already have left the DTO version null for it.
            throw new RuntimeException("Unsupported stored process smart object version.");
        }
    }

        
    /**
     * {@inheritDoc}
     */
    @Override
    protected void mapSmartObjectToDescriptor(StoredProcessInterface spi,
            StoredProcess dto) throws RemoteException, ServiceException {                

        // Version
        if (spi.getUsageVersion().equals(StoredProcessInterface.NINETHREE_VERSION)) {
            // NINETHREE_VERSION maps to V2 and NINETWO_VERSION to V1; the reverse mapping is in
            // mapDescriptorToSmartObject.
            dto.setVersion(StoredProcess.Version.V2);
        } else if (spi.getUsageVersion().equals(StoredProcessInterface.NINETWO_VERSION)) {
            dto.setVersion(StoredProcess.Version.V1);    
        } else {
            // An unrecognised usage version leaves the DTO version null and returns at once, so
            // the other descriptor fields are not set.
            dto.setVersion(null);
            return;
        }
                
        // Logical server type
        StoredProcessInterface.LogicalServerType lst = spi.getLogicalServerType();
        // ANY becomes DEFAULT, STORED_PROCESS becomes STOREDPROCESS_ONLY and WORKSPACE becomes
        // WORKSPACE_ONLY; an unset value stays null.
        if (lst != null) {
            switch (lst) {
            case ANY:
                dto.setLogicalServerType(StoredProcess.LogicalServerType.DEFAULT);
                break;
            case STORED_PROCESS:
                dto.setLogicalServerType(StoredProcess.LogicalServerType.STOREDPROCESS_ONLY);
                break;
            case WORKSPACE:
                dto.setLogicalServerType(StoredProcess.LogicalServerType.WORKSPACE_ONLY);
                break;
            }
        } else {
            // Enumeration was not set.  Set to null to indicate that.
            dto.setLogicalServerType(null);
        }
        
        StoredProcessInterface.SourceCodeLocation scl = spi.getSourceCodeLocation();
        // The metadata source code location is carried over one to one, with null kept as null.
        if (scl != null) {
            switch(scl) {
                case FILE_SYSTEM:
                    dto.setSourceCodeLocation(StoredProcess.SourceCodeLocation.FILE_SYSTEM);
                    break;
                case METADATA:
                    dto.setSourceCodeLocation(StoredProcess.SourceCodeLocation.METADATA);
                    break;
            }
        } else {
            // Enumeration was not set.  Set to null to indicate that.
            dto.setSourceCodeLocation(null);
        }
        
        // Result capabilities.
        dto.setPackageCapable(spi.isPackageCapable());
        // Both result capabilities are copied from the smart object: package capability on the
        // line above, stream capability here.
        dto.setStreamingCapable(spi.isStreamCapable());
                
        // Hidden flag.
        PrimaryType pt = (PrimaryType)spi.getRepositoryEntity();
        // The repository entity stores the hidden flag as an integer, and any nonzero value counts
        // as hidden.
        dto.setHiddenFromUser(pt.getIsHidden() != 0);
        
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void mapContentObjectToSmartObject(StoredProcess dto,
            StoredProcessInterface spi) throws ServiceException, RemoteException {

        // Source code location
        {
            // A DTO must name a source code location; null stops the write with an unchecked
            // exception before anything is set.
            StoredProcess.SourceCodeLocation scl = dto.getSourceCodeLocation();
            if (scl == null) {
                // Enumeration was not set.  Error
                throw new RuntimeException("Source code location not set for this stored process");
            }
            switch(scl) {
            case FILE_SYSTEM:
                // The source code location is only set explicitly for
                // stored processes other than version 1.
                if (dto.getVersion() != StoredProcess.Version.V1) {
                    spi.setSourceCodeLocation(StoredProcessInterface.SourceCodeLocation.FILE_SYSTEM);
                }
                
                // Must specify a source code repository and file name.
                {
                    Reference<Directory> dirRef = dto.getSourceCodeRepository();
                    // For file system code the repository reference must be populated and have a
                    // target; both cases fail with the same message.
                    if (dirRef.isPopulated()) {
                        Directory dir = dirRef.getTarget();
                        if (dir == null) {
                            // Need the directory to associate with file system
                            // stored processes.
                            throw new RuntimeException("No source code repository set for this stored process");
                        }
                        // The metadata directory is found by the DTO directory's id, so the DTO
                        // only needs an identified directory, not a full one.
                        DirectoryInterface di = (DirectoryInterface)
                            _metadataTemplate
                                .searchMetadataObjectById(dir.getId()); 
                        spi.setSourceCodeRepository(di);
                        
                        SimpleReference<String> fileNameRef = dto.getSourceFileName();
                        // The file name reference must also be populated and non-null before the
                        // name is stored.
                        if (fileNameRef.isPopulated()) {
                            String fileName = fileNameRef.getTarget();
                            if (fileName == null) {
                                throw new RuntimeException("No file name set for this stored process");
                            }
                            spi.setSourceFileName(fileName);
                        } else {
                            throw new RuntimeException("No file name associated with this stored process");
                        }
                    } else {
                        throw new RuntimeException("No source code repository set for this stored process");
                    }
                }                
                break;
            case METADATA:
                // Version 1 stored processes can only keep their source code
                // on the file system.
                if (dto.getVersion() == StoredProcess.Version.V1 ) {
                    throw new RuntimeException("Version 1 stored processes cannot store source code in metadata");
                }
                spi.setSourceCodeLocation(StoredProcessInterface.SourceCodeLocation.METADATA);
                break;
            }
        }

        // Handle setting of output parameters.  A new list of metadata output
        // parameters is created and initialized from the DTO's list of
        // OutputParameter.
        {
            // A fresh list replaces the smart object's parameters wholesale, so a null or empty
            // DTO list ends up as an empty parameter list.
            ArrayList<com.ralnoro.services.storedprocess.metadata.OutputParameter> spiOPList = new ArrayList<com.ralnoro.services.storedprocess.metadata.OutputParameter>();
            spiOPList.clear();
            
            ArrayList<OutputParameter> opList = 
            	dto.getOutputParameters().getTargetCollection();
            if ((opList != null) && (! opList.isEmpty())) {
                // Create list of metadata output parameters
                for(OutputParameter op: opList) {                    
                    com.ralnoro.services.storedprocess.metadata.OutputParameter spiOP = 
                        new com.ralnoro.services.storedprocess.metadata.OutputParameter();

                    spiOP.setName(op.getName());
                    spiOP.setLabel(op.getLabel());
                    spiOP.setDescription(op.getDescription());                    
                    // Each DTO enum value maps to the matching metadata type string, the inverse
                    // of the string matching in mapSmartObjectToContentObject.
                    switch (op.getType()) {
                    case DATE:
                        spiOP.setType(com.ralnoro.services.storedprocess.metadata.OutputParameter.TYPE_DATE);
                        break;
                    case DOUBLE:
                        spiOP.setType(com.ralnoro.services.storedprocess.metadata.OutputParameter.TYPE_DOUBLE);
                        break;
                    case INTEGER:
                        spiOP.setType(com.ralnoro.services.storedprocess.metadata.OutputParameter.TYPE_INTEGER);
                        break;
                    case STRING:
                        spiOP.setType(com.ralnoro.services.storedprocess.metadata.OutputParameter.TYPE_STRING);
                        break;
                    case TIME:
                        spiOP.setType(com.ralnoro.services.storedprocess.metadata.OutputParameter.TYPE_TIME);
                        break;
                    case TIMESTAMP:
                        spiOP.setType(com.ralnoro.services.storedprocess.metadata.OutputParameter.TYPE_TIMESTAMP);
                        break;
                    }      
                    spiOPList.add(spiOP);
                }
            }
            spi.setOutputParameters(spiOPList);
        }
        
        // Data items.
        { 
            // Create a list of the data items specified by the DTO.
            boolean isV1 = (dto.getVersion() == StoredProcess.Version.V1);
            
            // The smart object's existing list is cleared in place and refilled; it is then set
            // back through setStreams or setDataSourcesAndTargets.
            List spiDSOTList = spi.getDataSourcesAndTargets();
            spiDSOTList.clear();
            
            {
            ArrayList<DataItem> diList = 
                dto.getDataItems().getTargetCollection();
            DataItem di;
            DataSourceOrTarget spiDSOT;
            if (diList != null && ! diList.isEmpty()) {
                for(Iterator<DataItem> iter = diList.iterator(); iter.hasNext(); ) {
                    di = iter.next();
                    if (di instanceof com.ralnoro.svcs.content.storedprocess.client.DataTable) {
                        // Data tables are not supported in version 1 stored
                        // processes.
                        if (isV1) {
                            // A data table in a V1 DTO aborts the mapping with ServiceException,
                            // leaving the list cleared above only partly refilled.
                            throw new ServiceException("Data Tables are not supported in V1 stored processes");
                        }                        
                        spiDSOT = new com.ralnoro.services.storedprocess.metadata.DataTable();
                    } else if (di instanceof com.ralnoro.svcs.content.storedprocess.client.XMLStream) {
                        // XML streams are matched before the fallback, which makes any other item
                        // a generic stream.
                        spiDSOT = new com.ralnoro.services.storedprocess.metadata.XMLStream();
                    } else {
                        spiDSOT = new com.ralnoro.services.storedprocess.metadata.GenericStream();
                    }
                    spiDSOT.setSource(di.isSource());
                    spiDSOT.setDescription(di.getDescription());
                    spiDSOT.setLabel(di.getLabel());
                    // Adding before filling works because the same object is then configured
                    // through its typed casts.
                    spiDSOTList.add(spiDSOT);
                    if (di instanceof com.ralnoro.svcs.content.storedprocess.client.DataTable) {
                        com.ralnoro.svcs.content.storedprocess.client.DataTable dt = 
                            (com.ralnoro.svcs.content.storedprocess.client.DataTable)di;
                        com.ralnoro.services.storedprocess.metadata.DataTable spiDT = 
                            (com.ralnoro.services.storedprocess.metadata.DataTable) spiDSOT;
                        spiDT.setParameterName(dt.getParameterName());                        
                        Table table = dt.getTemplateTable();
                        PhysicalTableInterface pti;
                        // A missing template table is left unset, while a present one is resolved
                        // to its metadata object by id.
                        if (table != null) {
                            pti = (PhysicalTableInterface)
                                _metadataTemplate.searchMetadataObjectById(
                                    table.getId());
                            spiDT
                                .setTemplateTable(pti);
                        }
                    } else {
                        com.ralnoro.svcs.content.storedprocess.client.GenericStream genStrm
                            = (com.ralnoro.svcs.content.storedprocess.client.GenericStream) di;
                        com.ralnoro.services.storedprocess.metadata.GenericStream spiGenStrm = 
                            (com.ralnoro.services.storedprocess.metadata.GenericStream) spiDSOT;
                        // Fileref, expected content type and rewind flag apply to both generic and
                        // XML streams.
                        spiGenStrm.setFileref(genStrm.getFileref());
                        spiGenStrm
                            .setExpectedContentType(genStrm.getExpectedContentType());
                        spiGenStrm.setAllowRewinds(genStrm.isRewindingAllowed());
                        if (di instanceof com.ralnoro.svcs.content.storedprocess.client.XMLStream) {
                            com.ralnoro.svcs.content.storedprocess.client.XMLStream xmlStrm
                                = (com.ralnoro.svcs.content.storedprocess.client.XMLStream) di;
                            com.ralnoro.services.storedprocess.metadata.XMLStream spiXMLStrm = 
                                (com.ralnoro.services.storedprocess.metadata.XMLStream) spiDSOT;
                            // Schema fields are written only when the DTO says a schema is
                            // available, mirroring the read side.
                            if (xmlStrm.isSchemaAvailable()) {
                                spiXMLStrm.setIsSchemaAvailable(true);
                                spiXMLStrm.setSchemaURI(xmlStrm.getSchemaURI());
                                spiXMLStrm
                                    .setReferenceNameSpace(xmlStrm
                                        .getReferenceNameSpace());
                                spiXMLStrm
                                    .setReferenceName(xmlStrm.getReferenceName());
                                spiXMLStrm
                                    .setIsReferenceTypeForSchemaElement(xmlStrm
                                        .isReferenceTypeForSchemaElement());
                                spiXMLStrm
                                    .setIsSchemaToBeEmbeddedInWSDL(xmlStrm
                                        .isSchemaEmbeddedInWSDL());
                            } else {
                                spiXMLStrm.setIsSchemaAvailable(false);
                            }
                        }
                    }
                }
            }
            // V1 smart objects take the list through setStreams, and all others through
            // setDataSourcesAndTargets.
            if (isV1) {
                spi.setStreams(spiDSOTList);
            } else {
                spi.setDataSourcesAndTargets(spiDSOTList);
            }
            }          
        }
        
        // Server-specific settings
        {
            // Server settings are written before writeSourceCode runs, because writeSourceCode
            // reads the logical server or server context back from the smart object to open its
            // workspace.
            if (dto.getVersion() == StoredProcess.Version.V1) {
                Reference<LogicalServer> lsRef = dto.getLogicalServer();
                if (! lsRef.isPopulated()) {
                    // The V1 logical server must be populated, have a target and exist in
                    // metadata. Each failure is reported as a malformed object, the last one with
                    // the server's id.
                    throw new MalformedObjectException(
                        Message.format(RB.getResources(), "SOSPDAO.NoLogicalServer.ex.fmt.txt", dto.getId()));
                }
                LogicalServer ls = lsRef.getTarget();
                if (ls == null) {
                    throw new MalformedObjectException(
                        Message.format(RB.getResources(), "SOSPDAO.NoLogicalServer.ex.fmt.txt", dto.getId()));
                }
                LogicalServerInterface lsi = (LogicalServerInterface) 
                    getMetadataTemplate().searchMetadataObjectById(ls.getId());
                if (lsi == null) {
                    throw new MalformedObjectException(
                        Message.format(RB.getResources(), "SOSPDAO.CantFindLogSrvr.ex.fmt.txt", ls.getId()));
                }
                spi.setServer(lsi);
            } else if (dto.getVersion() == StoredProcess.Version.V2) {
                // The other-contexts flag is copied before the server context checks, so it is
                // already set if those checks fail.
                spi.setOtherServerContextAllowed(dto.isOtherServerContextAllowed());
                Reference<ServerContext> scRef = dto.getServerContext();
                // The V2 server context goes through the same three checks as the V1 logical
                // server: populated, non-null and found in metadata.
                if (! scRef.isPopulated()) {
                    throw new MalformedObjectException(
                            Message.format(RB.getResources(), "SOSPDAO.NoServerContext.ex.fmt.txt", dto.getId()));
                }
                ServerContext sc = scRef.getTarget();
                if (sc == null) {
                    throw new MalformedObjectException(
                            Message.format(RB.getResources(), "SOSPDAO.NoServerContext.ex.fmt.txt", dto.getId()));
                }
                ServerContextInterface sci = (ServerContextInterface) 
                     getMetadataTemplate().searchMetadataObjectById(sc.getId());
                if (sci == null) {
                    throw new MalformedObjectException(
                            Message.format(RB.getResources(), "SOSPDAO.CantFindSrvrCtxt.ex.fmt.txt", sc.getId()));
                }
                spi.setServerContext(sci);
            } else {
                // Only V1 and V2 DTOs get server settings; anything else is refused.
                throw new RuntimeException("Unsupported stored process object version.");                                
            }
        }
        
        // Source code
        {
            // Write the source code to the metadata or the file system.
            writeSourceCode(spi, dto);
        }
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    protected void mapDescriptorToSmartObject(StoredProcess dto,
            StoredProcessInterface spi) throws ServiceException, RemoteException {                 
        {
            // If this is a new stored process ...
            StoredProcess.Version dtoVersion = dto.getVersion();
            // A null id marks a new stored process, and the same null-id test later decides
            // whether a logical server type is required.
            if (dto.getId() == null) {
                
                // ... convert the default wrapper's version to match the DTOs.  
                if (dtoVersion == StoredProcess.Version.V2) {
                    // Only V2 needs converting, since new V1 objects already match the version
                    // passed to the base class in the constructor.
                    spi.convertToVersion(StoredProcessInterface.NINETHREE_VERSION);                    
                }                    
            } else {
                // Otherwise, make sure that it has the correct version.
                boolean correct = spi.getUsageVersion().equals(
                    (dtoVersion == StoredProcess.Version.V2) ? 
                        StoredProcessInterface.NINETHREE_VERSION :
                        StoredProcessInterface.NINETWO_VERSION);
                // On update the stored usage version must match the DTO version. For example, a V2
                // DTO against a NINETWO smart object throws here.
                if (! correct) {
                    throw new ServiceException(
                        "Cannot change DTO version on an update.  Changes made to certain \"general\" attributes of the stored process may persist.");
                }
            }
        }

        // Version
        if (dto.getVersion() == StoredProcess.Version.V2) {
            // Logical server type
            StoredProcess.LogicalServerType lsDto = dto.getLogicalServerType();
            // The logical server type is written for V2 only. A null value keeps the stored
            // setting on update but is refused for a new stored process.
            if (lsDto != null) {
                switch (lsDto) {
                    case DEFAULT:
                        spi.setLogicalServerType(StoredProcessInterface.LogicalServerType.ANY);
                        break;
                    case STOREDPROCESS_ONLY:
                        spi.setLogicalServerType(StoredProcessInterface.LogicalServerType.STORED_PROCESS);
                        break;
                    case WORKSPACE_ONLY:
                        spi.setLogicalServerType(StoredProcessInterface.LogicalServerType.WORKSPACE);
                        break;
                }                    
            } else if (dto.getId() == null){
                // Die if the logical server type is null and this is a new 
                // stored process.
                throw new ServiceException("A logical server type must be specified.");
            }
        }
        
        // Result capabilities and hidden flag
        spi.setResultCapabilities(dto.isPackageCapable(), dto.isStreamingCapable());           
        {
            // The hidden flag is stored on the repository entity as 1 for hidden and 0 otherwise,
            // the inverse of the read side.
            PrimaryType pt = (PrimaryType)spi.getRepositoryEntity();
            pt.setIsHidden(dto.isHiddenFromUser() ? 1 : 0);
        }
       
    }
    
    /**
     * Returns the length of the longest line in the given text, and at least 1.
     */
    private static int longestLineLength(String text) {
        // Starting at 1 keeps the result positive, so empty text still gives 1.
        int longest = 1;
        // The -1 limit keeps trailing empty strings. For example, "ab\ncde\n" splits into "ab",
        // "cde" and "", which gives 3.
        for (String line : text.split("\n", -1)) {
            longest = Math.max(longest, line.length());
        }
        return longest;
    }

    /**
     * This method writes the source code stored in the stored process
     * DTO to the metadata, file server, or not at all.  If
     * the source code location is set to metadata, the source code will be 
     * set in the metadata object.  If it's set to file system, the file
     * will be written out to the file server.  If the source code string is
     * null, no code will be written out.
     * 
     * @param spi The stored process smart object into which this code will be
     *            written.    
     * @param dto The stored process which contains the code.    
     */
    protected void writeSourceCode(StoredProcessInterface spi, StoredProcess dto) 
        throws TransportException, MalformedObjectException {
        
        // Only the DTO's source code is written; a null value leaves the existing code untouched,
        // while an empty string is still written.
        String sourceCode = dto.getSourceCode();
        
        // Proceed if there is code to write.
        if (sourceCode == null) {
            return;
        }
        
        // Handle setting the source code based on the location.
        try {
            // The location is read from the smart object, which mapContentObjectToSmartObject has
            // already set or, for V1, left at its existing value.
            if ( spi.getSourceCodeLocation() == com.ralnoro.services.storedprocess.metadata.StoredProcessInterface.SourceCodeLocation.METADATA ) {
                spi.setSourceCode(sourceCode);
                
                // The location is the file system, we need to open a workspace
                // so we can write the code to disk.
            } else {
                WorkspaceServiceInterface workspace = null;
    
                // V1 stored processes only have a logical server assigned.
                // Simply pick this logical server so that we can connect to
                // a workspace server to write the file.
                if (spi.getUsageVersion().equals(com.ralnoro.services.storedprocess.metadata.StoredProcessInterface.NINETWO_VERSION)) {
                    // NINETWO objects reach the file server by their logical server's name alone.
                    LogicalServerInterface ls = spi.getServer();
                    if (ls == null) {
                        throw new RuntimeException("No logical server associated with stored process "+spi.getReposId());
                    }
                    try {
                        workspace = this._workspaceFactoryServiceInterface
                            .newWorkspaceByLogicalName(ls.getName());
                    } catch (final GeneralServiceExceptionHolder e) {
                        throw new TransportException(e);
                    } catch (final IllegalArgumentExceptionHolder e) {
                        throw new TransportException(e);
                    } catch (final MissingIdentityForDomainException e) {
                        throw new TransportException(e);
                    } catch (final ConnectionExceptionHolder e) {
                        throw new TransportException(e);
                    }
                    
                } else {
                    // Any usage version other than NINETWO takes the server context path, with the
                    // preference list built from the smart object's logical server type.
                    WorkspaceOptions workspaceOptions = new WorkspaceOptions();
                    ServerSpecifier serverSpecifier = new ServerSpecifier();
                    ServerContextInterface sci = spi.getServerContext();
                    if (sci == null) {
                        throw new RuntimeException("No server context associated with stored process "+spi.getReposId());
                    }
                    serverSpecifier.setContextName(sci.getName());
                    
                    // Convert the stored process logical server type into
                    // the server type preferences of the workspace factory.
                    StoredProcessInterface.LogicalServerType lst = spi.getLogicalServerType();
                    List<ServerTypeEnum> ste = null;
                    // ANY selects all three server types, STORED_PROCESS only stored process
                    // servers and WORKSPACE only workspaces, the same lists getSourceCode uses for
                    // the DTO types.
                    switch (lst) {                        
                    case ANY:
                        ste = STE_default;
                        break;
                    case STORED_PROCESS:
                        ste = STE_spsOnly;
                        break;
                    case WORKSPACE:
                        ste = STE_wksOnly;
                        break;
                    }
                    serverSpecifier.setServerTypePreferences(ste);
                    workspaceOptions.setServerSpecifier(serverSpecifier);
                    // Workspace creation failures are wrapped as TransportException, as on the
                    // read path.
                    try {
                        workspace = this._workspaceFactoryServiceInterface
                                .newWorkspaceWithOptions(workspaceOptions);
                    } catch (final GeneralServiceExceptionHolder e) {
                        throw new TransportException(e);
                    } catch (final IllegalArgumentExceptionHolder e) {
                        throw new TransportException(e);
                    } catch (final MissingIdentityForDomainException e) {
                        throw new TransportException(e);
                    } catch (final ConnectionExceptionHolder e) {
                        throw new TransportException(e);
                    }
                }
                
                // fs is null until obtained, so the finally block destroys it only if it exists.
                FileServiceInterface fs = null;
    
                try {             
                    fs = workspace.getFileService();
                    // Get the fully qualified name of the source code file.
                    FullName fullName = new FullName();
                    // The directory and file name come from the smart object here, while
                    // getSourceCode takes them from the DTO.
                    DirectoryInterface directory = spi.getSourceCodeRepository();
                    if (directory == null) {
                        throw new RuntimeException("No directory is associated with stored process "+spi.getName());
                    }
                    // The parent is the metadata directory's file path, which the file service
                    // combines with the short name.
                    fullName.setParentName(directory.getFilePath());
                    String fileName = spi.getSourceFileName();
                    if (fileName == null) {
                        throw new RuntimeException("No file name is associated with stored process "+spi.getName());
                    }
                    fullName.setShortName(fileName);            
                    FullNameResponse fullNameResponse = fs.fullName(fullName);
                    String path = fullNameResponse.getFullPath();
    
                    // Open a file reference to the source code file.
                    AssignFileref asfr = new AssignFileref();
                    asfr.setExternalFile(path);
                    FilerefServiceInterface fsi = fs.assignFileref(asfr);
                    
                    // Get a text stream to the source file.
                    TextStreamOpenMode tsom = new TextStreamOpenMode();
                    // The stream is opened for writing with a maximum line length equal to the
                    // longest source line, so no line exceeds the stream's limit.
                    tsom.setOpenMode(StreamOpenModeType.WRITE);
                    tsom.setMaxLineLength(longestLineLength(sourceCode));
                    TextStreamServiceInterface textStream = fsi
                            .openTextStream(tsom);
                    try {
                        // Splitting with -1 keeps a trailing empty line, so "a\nb\n" becomes three
                        // lines and the final newline survives the write.
                        String[] lines = sourceCode.split("\n", -1);
    
                        // At most 512 lines are sent per writeLines call.
                        int NUMBER_OF_LINES_TO_WRITE = 512;
        
                        int lengthOfSource = lines.length;
                        int lengthWritten = 0;
        
                        WriteLines writeLines = new WriteLines();
                        
                        ArrayOfStringsType arrayOfStringsType = new ArrayOfStringsType();
                        writeLines.setTextLines(arrayOfStringsType);
                        // listOfLines is the backing list of the reused WriteLines request, so
                        // clearing and refilling it changes what the next call sends.
                        ArrayList<String> listOfLines = new ArrayList<String>(NUMBER_OF_LINES_TO_WRITE);             
                        arrayOfStringsType.setItem(listOfLines);
    
                        // Write the lines in batches.
                        do {
                            // Each batch takes the smaller of 512 and the remaining line count.
                            // For example, 1200 lines go out as batches of 512, 512 and 176.
                            int lengthToWrite = lengthOfSource - lengthWritten;
                            if (lengthToWrite > NUMBER_OF_LINES_TO_WRITE) {
                                lengthToWrite = NUMBER_OF_LINES_TO_WRITE;                           
                            } 
                            
                            listOfLines.clear();
                            for (int i = 0; i < lengthToWrite; i++) {                            
                                // lengthWritten advances as each line is copied, so after the
                                // batch it equals the number of lines sent so far.
                                listOfLines.add(lines[lengthWritten++]);
                            }
                            
                            // The do-while sends at least one batch; empty source splits into one
                            // empty line, so one empty line is written.
                            textStream.writeLines(writeLines);    
                        } while(lengthWritten < lengthOfSource);                   
                    } catch (UnsupportedOperationExceptionHolder e) {
                        // The stream's unsupported-operation holder is rethrown unchecked rather
                        // than as TransportException.
                        throw new RuntimeException(e);
                    } finally {                   
                        
                        // The stream is destroyed whether or not writing succeeded, before the
                        // file service and workspace are released.
                        textStream.destroy();
                    }
                } catch (final GeneralServiceExceptionHolder e) {
                    // Both the workspace and the streaming GeneralServiceExceptionHolder types are
                    // reported as TransportException.
                    throw new TransportException(e);
                } catch (com.ralnoro.svcs.streaming.client.GeneralServiceExceptionHolder gseh) {
                    throw new TransportException(gseh);
                } finally {
                    // Release the file service and the workspace.
                    try {
                        // The file service is released before the workspace, matching the release
                        // order in getSourceCode.
                        if (fs != null) {
                            fs.destroy();
                        }
                        workspace.destroy();
                    } catch (final GeneralServiceExceptionHolder gseh1) {
                        throw new TransportException(gseh1);
                    }
                }                           
            } 
        } catch (final ServiceException e1) {
            // As in getSourceCode, ServiceException becomes MalformedObjectException and
            // RemoteException is rethrown unchecked.
            throw new MalformedObjectException(e1);
        } catch (final RemoteException e1) {
            throw new RuntimeException(e1);
        }
    }    
}
