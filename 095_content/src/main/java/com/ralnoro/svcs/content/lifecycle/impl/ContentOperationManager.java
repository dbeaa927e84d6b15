/*
 * Finds and caches, for each numeric object type, the provider services that carry out export,
 * import and copy for that type. getSupportService resolves the type id through ObjectTypeService
 * and asks each discovered-service registry for a provider keyed by the type's name. It stores the
 * three results in a TypeSupport entry keyed by id, then returns the one matching the requested
 * operation. The isXxxSupported methods reduce that lookup to a null check, and their name-based
 * forms first turn the name into an id. The object type service must be injected before any
 * lookup, because every path calls it on a cache miss.
 */
package com.ralnoro.svcs.content.lifecycle.impl;

import com.ralnoro.svcs.cluster.httpinvoker.content.DiscoveredServicesInterface;
import com.ralnoro.svcs.content.lifecycle.spi.ContentOperationSupportService;
import com.ralnoro.svcs.content.lifecycle.spi.CopySupportService;
import com.ralnoro.svcs.content.lifecycle.spi.ExportSupportService;
import com.ralnoro.svcs.content.lifecycle.spi.ImportSupportService;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class ContentOperationManager {

    private static final Logger log = Logger.getLogger(ContentOperationManager.class);
    private ObjectTypeService objectTypeService;
    /**
     * Each registry may stay null if it is not injected; loading then leaves that slot empty, so
     * the matching operation reports as unsupported for every type.
     */
    private DiscoveredServicesInterface<ExportSupportService> exportServices;
    private DiscoveredServicesInterface<ImportSupportService> importServices;
    private DiscoveredServicesInterface<CopySupportService> copyServices;

    /**
     * Only EXPORT, IMPORT and COPY have provider slots; PROMOTION and MOVE fall to the default
     * branch below, so lookups for them always yield null.
     */
    public static enum OperationType {
        EXPORT, IMPORT, COPY, PROMOTION, MOVE;
    }

    /**
     * Cache of providers per type id; entries are never removed or refreshed, and every access
     * goes through a lock on this map.
     */
    private Map<Long, TypeSupport> supportedServices =
            new HashMap<Long, TypeSupport>();

    @Autowired
    public void setExportServices(
            @Qualifier("exportSupportServices") DiscoveredServicesInterface<ExportSupportService> services) {
        this.exportServices = services;
    }

    @Autowired
    public void setImportServices(
            @Qualifier("importSupportServices") DiscoveredServicesInterface<ImportSupportService> services) {
        this.importServices = services;
    }

    @Autowired
    public void setCopyServices(
            @Qualifier("copySupportServices") DiscoveredServicesInterface<CopySupportService> services) {
        this.copyServices = services;
    }

    @Autowired
    public void setObjectTypeService(ObjectTypeService objectTypeService) {
        this.objectTypeService = objectTypeService;
    }

    public ObjectTypeService getObjectTypeService() {
        return this.objectTypeService;
    }

    public ContentOperationSupportService getSupportService(long objectType,
            OperationType operationType) {
        TypeSupport typeSupport;

        // The lock is held across the load, so a second caller for the same id waits until the
        // entry is filled rather than reading an empty TypeSupport; loads for different ids are
        // serialized too.
        synchronized (this.supportedServices) {
            typeSupport = this.supportedServices.get(objectType);

            if (typeSupport == null) {
                typeSupport = new TypeSupport();
                // The entry is cached before loading, so an unknown id, or a load that throws,
                // leaves an empty TypeSupport that keeps answering null without another type
                // lookup.
                this.supportedServices.put(objectType, typeSupport);
                loadTypeSupportServices(objectType, typeSupport);
            }
        }

        // The choice among the three slots runs outside the lock; the slots are only written
        // inside it during the first load for that id.
        return getSupportService(typeSupport, operationType);
    }

    private ContentOperationSupportService getSupportService(
            TypeSupport typeSupport, OperationType operationType) {
        Object service = null;

        switch (operationType) {
            case COPY:
                service = typeSupport.getCopySupportService();
                break;
            case EXPORT:
                service = typeSupport.getExportSupportService();
                break;
            case IMPORT:
                service = typeSupport.getImportSupportService();
                break;
            default:
                break;
        }

        // Returns null when the slot is empty or the operation has no slot; callers treat null as
        // not supported.
        return (ContentOperationSupportService) service;
    }

    private void loadTypeSupportServices(long objectType,
            TypeSupport typeSupport) {
        // An id with no object type leaves all three slots null.
        ObjectType type = getObjectType(objectType);

        if (type != null) {
            // Providers are keyed by the type's name, not its numeric id, so two ids sharing a
            // name get the same providers.
            String typeName = type.getName();

            if (this.copyServices != null) {
                typeSupport.setCopySupportService(this.copyServices
                        .getService(typeName));
            }

            if (this.exportServices != null) {
                typeSupport.setExportSupportService(this.exportServices
                        .getService(typeName));
            }

            if (this.importServices != null) {
                typeSupport.setImportSupportService(this.importServices
                        .getService(typeName));
            }
        }
    }

    public ObjectType getObjectType(long objectType) {
        // Unknown ids give null and a debug log entry rather than an exception.
        ObjectType ret = this.objectTypeService.getTypeById(objectType);

        if (ret == null) {
            log.debug("Object type not found for id: " + objectType);
        }

        return ret;
    }

    public ObjectType getObjectType(String typeName) {
        ObjectType ret = this.objectTypeService.getTypeByName(typeName);

        if (ret == null) {
            log.debug("Object type not found for name: " + typeName);
        }

        return ret;
    }

    public boolean isExportSupported(long objectType) {
        return this.isOperationSupported(objectType, OperationType.EXPORT);
    }

    public boolean isExportSupported(String objectTypeName) {
        return this.isOperationSupported(objectTypeName, OperationType.EXPORT);
    }

    public boolean isImportSupported(long objectType) {
        return this.isOperationSupported(objectType, OperationType.IMPORT);
    }

    public boolean isImportSupported(String objectTypeName) {
        return this.isOperationSupported(objectTypeName, OperationType.IMPORT);
    }

    public boolean isCopySupported(long objectType) {
        return this.isOperationSupported(objectType, OperationType.COPY);
    }

    public boolean isCopySupported(String objectTypeName) {
        return this.isOperationSupported(objectTypeName, OperationType.COPY);
    }

    public boolean isOperationSupported(long objectType,
            OperationType operationType) {
        // The first call for an id fills the cache entry as a side effect.
        ContentOperationSupportService service =
                this.getSupportService(objectType, operationType);

        return service != null;
    }

    public boolean isOperationSupported(String objectTypeName,
            OperationType operationType) {
        ObjectType type = this.getObjectType(objectTypeName);

        // an unknown type supports no operation
        if (type == null) {
            return false;
        }

        // For example, a name resolving to id 42 is checked through the same cached entry as a
        // direct call with 42.
        return this.isOperationSupported(type.getId(), operationType);
    }

    /**
     * Holds the three providers found for one type; all start null, and each setter is called at
     * most once, from loadTypeSupportServices.
     */
    private class TypeSupport {
        private ExportSupportService exportSupportService;
        private ImportSupportService importSupportService;
        private CopySupportService copySupportService;

        public TypeSupport() {
        }

        public ExportSupportService getExportSupportService() {
            return exportSupportService;
        }

        public void setExportSupportService(
                ExportSupportService exportSupportService) {
            this.exportSupportService = exportSupportService;
        }

        public ImportSupportService getImportSupportService() {
            return importSupportService;
        }

        public void setImportSupportService(
                ImportSupportService importSupportService) {
            this.importSupportService = importSupportService;
        }

        public CopySupportService getCopySupportService() {
            return copySupportService;
        }

        public void setCopySupportService(
                CopySupportService copySupportService) {
            this.copySupportService = copySupportService;
        }
    }
}
