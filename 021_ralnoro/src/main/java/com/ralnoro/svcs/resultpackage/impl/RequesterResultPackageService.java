/*
 * Exposes a publish result package as a requester-side service: reads go to the wrapped
 * ResultPackageInterface, and each transport, illegal-state or remote failure is turned into a
 * service exception holder by Utilities. Entry getters fetch the entry at an index and check its
 * type. They wrap it in a matching requester service and store the (entry, wrapper) pair in the
 * factory, whose returned UUID becomes the wrapper's id and lets addEntry find the pair again.
 * Most methods read fields that init sets, so init comes first. Library member entries and nested
 * packages share one DropBoxManager, which can hold back destroy until its stored objects are
 * gone; closing then notifies the lifecycle listener.
 */
package com.ralnoro.svcs.resultpackage.impl;

import com.ralnoro.services.TransportException;
import com.ralnoro.services.publish.BinaryFileEntryInterface;
import com.ralnoro.services.publish.EntryInterface;
import com.ralnoro.services.publish.HTMLEntryInterface;
import com.ralnoro.services.publish.LibraryMemberEntryInterface;
import com.ralnoro.services.publish.ReferenceEntryInterface;
import com.ralnoro.services.publish.ResultPackageInterface;
import com.ralnoro.services.publish.TextFileEntryInterface;
import com.ralnoro.services.publish.ViewerEntryInterface;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.DropBox;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.StatefulServiceLifecycleEvent;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.StatefulServiceLifecycleEventListenerInterface;
import com.ralnoro.svcs.resultpackage.client.EntryTypeMismatchExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.FileEntryServiceInterface;
import com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.HTMLSetServiceInterface;
import com.ralnoro.svcs.resultpackage.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.LibraryMemberServiceInterface;
import com.ralnoro.svcs.resultpackage.client.PackageEntryBaseServiceInterface;
import com.ralnoro.svcs.resultpackage.client.ReferenceServiceInterface;
import com.ralnoro.svcs.resultpackage.client.ResultPackageServiceInterface;
import com.ralnoro.svcs.resultpackage.client.ViewerServiceInterface;
import com.ralnoro.svcs.resultpackage.client.types.AddEntry;
import com.ralnoro.svcs.resultpackage.client.types.EntryDescriptionType;
import com.ralnoro.svcs.resultpackage.client.types.FileEntryDescriptorType;
import com.ralnoro.svcs.resultpackage.client.types.HTMLEntryDescriptor;
import com.ralnoro.svcs.resultpackage.client.types.LibraryMemberEntryDescriptor;
import com.ralnoro.svcs.resultpackage.client.types.NameValueMapType;
import com.ralnoro.svcs.resultpackage.client.types.NameValuePairsList;
import com.ralnoro.svcs.resultpackage.client.types.PublishGeneric;
import com.ralnoro.svcs.resultpackage.client.types.ReferenceEntryDescriptor;
import com.ralnoro.svcs.resultpackage.client.types.ViewerEntryDescriptor;

import java.math.BigInteger;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.apache.log4j.Logger;

public class RequesterResultPackageService extends RequesterPackageEntryBase implements ResultPackageServiceInterface {

    /**
     * Notified with a type 1 event once the package is closed; the same listener is handed on to
     * every nested package created here.
     */
    private StatefulServiceLifecycleEventListenerInterface _lifecycleListener;
    private ResultPackageInterface _resultPackage;
    /**
     * Stores (entry, wrapper) pairs under generated UUIDs and supplies the drop box given to
     * library member services.
     */
    private ResultPackageFactoryService _factory;
    /**
     * Null until getDropBoxManager creates it or a parent package injects its own. While it is
     * null, destroy closes the package at once because nothing can be registered against it.
     */
    private DropBoxManager _dropBoxManager;
    /**
     * Reported as the service in the closing event; set through setDropBoxItem, and nested
     * packages receive the parent's value.
     */
    private Object _dropBoxItem;
    
    /**
     * The base init receives the package, index and id; for nested packages the id is the UUID
     * returned by the factory when the pair was stored.
     */
    public synchronized void init(ResultPackageInterface resultPackage, StatefulServiceLifecycleEventListenerInterface listener, ResultPackageFactoryService factory, BigInteger index, UUID id) {
        super.init(resultPackage, index, id);
        _resultPackage = resultPackage;
        _lifecycleListener = listener;
        _factory = factory;
    }
    
    /**
     * The id must name a pair previously stored in the factory by one of the get*Entry methods; a
     * malformed id is reported as an illegal-argument service exception. Only pairs whose first
     * element is a publish entry can be added. The existing wrapper from the pair is returned
     * rather than a new one.
     */
    public PackageEntryBaseServiceInterface addEntry(AddEntry addEntry) throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder {
        // The read-only check runs before the id is parsed, so a read-only package rejects even a
        // malformed id with a general service exception.
        checkCanWrite();
        final UUID id;
        try {
            id = UUID.fromString(addEntry.getEntryId());
        } catch (IllegalArgumentException e) {
            throw Utilities.exceptionToServiceException(e, null, IllegalArgumentExceptionHolder.class);
        }
        @SuppressWarnings("unchecked")
        ResultPackageFactoryService.Tuple<Object, PackageEntryBaseServiceInterface> entry = _factory.getEntry(id);
        if (entry.ONE instanceof EntryInterface) {
            try {
                // Failures while adding the entry are both reported as general service exceptions,
                // not as illegal-argument ones.
                _resultPackage.addEntry((EntryInterface)entry.ONE);
            } catch (IllegalStateException e) {
                throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
            } catch (RemoteException e) {
                throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
            }
            return entry.TWO;
        }
        // Reached when the stored first element is not a publish entry; this is reported as a
        // general service exception rather than a type mismatch.
        throw Utilities.exceptionToServiceException(new IllegalStateException("Referenced entry is not compatible with thsi result package"), null, GeneralServiceExceptionHolder.class);
    }

    /**
     * Shared guard for every mutating operation. A read-only package and failures reading the flag
     * both surface to the caller as a GeneralServiceExceptionHolder.
     */
    private void checkCanWrite() throws GeneralServiceExceptionHolder {
        try {
            if (_resultPackage.isReadOnly()) {
                throw Utilities.exceptionToServiceException(new IllegalStateException("Can not add an entry, this result package is read only"), null, GeneralServiceExceptionHolder.class);
            }
        } catch (IllegalStateException e) {
            throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
        } catch (RemoteException e) {
            throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
        } catch (GeneralServiceExceptionHolder e) {
            throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
        }
    }

    public PackageEntryBaseServiceInterface addFileEntry(FileEntryDescriptorType fileEntryDescriptor) throws GeneralServiceExceptionHolder {
        checkCanWrite();
        throw Utilities.exceptionToServiceException(new UnsupportedOperationException("This operation is not yet supported"), null, GeneralServiceExceptionHolder.class);
    }

    public HTMLSetServiceInterface addHTMLEntry(HTMLEntryDescriptor hTMLEntryDescriptor) throws GeneralServiceExceptionHolder {
        checkCanWrite();
        throw Utilities.exceptionToServiceException(new UnsupportedOperationException("This operation is not yet supported"), null, GeneralServiceExceptionHolder.class);
    }

    public LibraryMemberServiceInterface addLibraryMemberEntry(LibraryMemberEntryDescriptor libraryMemberEntryDescriptor) throws GeneralServiceExceptionHolder {
        checkCanWrite();
        throw Utilities.exceptionToServiceException(new UnsupportedOperationException("This operation is not yet supported"), null, GeneralServiceExceptionHolder.class);
    }

    public ReferenceServiceInterface addReferenceEntry(ReferenceEntryDescriptor referenceEntryDescriptor) throws GeneralServiceExceptionHolder {
        checkCanWrite();
        throw Utilities.exceptionToServiceException(new UnsupportedOperationException("This operation is not yet supported"), null, GeneralServiceExceptionHolder.class);
    }

    public ViewerServiceInterface addViewerEntry(ViewerEntryDescriptor viewerEntryDescriptor) throws GeneralServiceExceptionHolder {
        checkCanWrite();
        throw Utilities.exceptionToServiceException(new UnsupportedOperationException("This operation is not yet supported"), null, GeneralServiceExceptionHolder.class);
    }

    /**
     * The manager's methods are synchronized on the manager itself, so locking it here makes the
     * check and the queueing atomic with its events. No object can leave between hasStoredObjects
     * and the queueing, which would otherwise leave the package queued with nothing left to
     * trigger checkDestroy. For example, with two library member services still alive, the package
     * is queued and closed only when the second one reports it is gone.
     */
    public void destroy() throws GeneralServiceExceptionHolder {
        if (_dropBoxManager != null) {
            synchronized(_dropBoxManager) {
                if (_dropBoxManager.hasStoredObjects()) {
                    // The pending set lets one shared manager close several packages of a tree; a
                    // package queued twice is kept once.
                    _dropBoxManager._pendingPackages.add(this);
                    _dropBoxManager.setDestroyPending(true);
                } else {
                    doDestroy();
                }
            }
        } else {
            doDestroy();
        }
    }

    public ViewerServiceInterface expandViewer(ViewerEntryDescriptor viewerEntryDescriptor) throws GeneralServiceExceptionHolder {
        checkCanWrite();
        throw Utilities.exceptionToServiceException(new UnsupportedOperationException("This operation is not yet supported"), null, GeneralServiceExceptionHolder.class);
    }

    public String getAbstractDescription() throws GeneralServiceExceptionHolder {
        try {
            return _resultPackage.getAbstract();
        } catch (TransportException e) {
            throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
        } catch (IllegalStateException e) {
            throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
        } catch (RemoteException e) {
            throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
        }
    }

    /**
     * Unlike the other getters, this init takes the factory id before the index. The pair is
     * stored before init runs, so the factory already holds the wrapper by the time its id is
     * known.
     */
    public FileEntryServiceInterface getBinaryFileEntry(BigInteger index) throws EntryTypeMismatchExceptionHolder, GeneralServiceExceptionHolder {
        try {
            EntryInterface entry = _resultPackage.getEntry(index.intValue());
            if (!(entry instanceof BinaryFileEntryInterface)) {
                throw Utilities.exceptionToServiceException(new Exception("Retrieved entry with index " + index + " was not a binary file entry"), null, EntryTypeMismatchExceptionHolder.class);
            }
            RequesterBinaryFileEntryService binaryFileEntry = new RequesterBinaryFileEntryService();
            ResultPackageFactoryService.Tuple<Object, PackageEntryBaseServiceInterface> pair = 
                new ResultPackageFactoryService.Tuple<Object, PackageEntryBaseServiceInterface>(entry, binaryFileEntry);
            binaryFileEntry.init((BinaryFileEntryInterface)entry, _factory.storeEntry(pair), index);
            return binaryFileEntry;
        } catch (TransportException e) {
            throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
        } catch (IllegalStateException e) {
            throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
        } catch (RemoteException e) {
            throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
        }
    }
    
    public Calendar getCreationTime() throws GeneralServiceExceptionHolder {
        try {
            // The package's creation date is converted into a Calendar by Utilities.convert;
            // getExpirationTime follows the same path.
            return Utilities.convert(_resultPackage.getCreationDateTime());
        } catch (TransportException e) {
            throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
        } catch (IllegalStateException e) {
            throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
        } catch (RemoteException e) {
            throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
        }
    }

    public BigInteger getEntryCount() throws GeneralServiceExceptionHolder {
        try {
            // The count is the length of the array from getEntries, the same array listEntries
            // numbers; a package with three entries returns 3.
            return BigInteger.valueOf(_resultPackage.getEntries().length);
        } catch (TransportException e) {
            throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
        } catch (IllegalStateException e) {
            throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
        } catch (RemoteException e) {
            throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
        }
    }
    
    public Calendar getExpirationTime() throws GeneralServiceExceptionHolder {
        try {
            return Utilities.convert(_resultPackage.getExpirationDateTime());
        } catch (TransportException e) {
            throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
        } catch (IllegalStateException e) {
            throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
        } catch (RemoteException e) {
            throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
        }
    }
    
    /**
     * Shared lookup for the typed getters. A missing or wrong-typed entry fails isInstance and is
     * reported as EntryTypeMismatchExceptionHolder, while transport and remote failures become
     * general service exceptions. BigInteger.intValue keeps only the low 32 bits, so an index of
     * 4294967297 (2^32 + 1) reads entry 1.
     */
    private <K> K getEntryAsType(BigInteger index, Class<K> clazz) throws GeneralServiceExceptionHolder, EntryTypeMismatchExceptionHolder {
        try {
            EntryInterface entry = _resultPackage.getEntry(index.intValue());
            if (!clazz.isInstance(entry)) {
                throw Utilities.exceptionToServiceException(new Exception("Retrieved entry with index " + index + " was not the expected entry type " + clazz.getCanonicalName()), null, EntryTypeMismatchExceptionHolder.class);
            }
            return clazz.cast(entry);
        } catch (TransportException e) {
            throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
        } catch (IllegalStateException e) {
            throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
        } catch (RemoteException e) {
            throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
        }
    }

    public HTMLSetServiceInterface getHTMLSetEntry(BigInteger index) throws EntryTypeMismatchExceptionHolder, GeneralServiceExceptionHolder {
        HTMLEntryInterface entry = getEntryAsType(index, HTMLEntryInterface.class);
        RequesterHTMLEntryService htmlEntry = new RequesterHTMLEntryService();
        ResultPackageFactoryService.Tuple<Object, PackageEntryBaseServiceInterface> pair = 
            new ResultPackageFactoryService.Tuple<Object, PackageEntryBaseServiceInterface>(entry, htmlEntry);
        // Here init takes the index before the factory id, the reverse of the binary file wrapper.
        htmlEntry.init(entry, index, _factory.storeEntry(pair));
        return htmlEntry;
    }

    public LibraryMemberServiceInterface getLibraryMemberEntry(BigInteger index) throws EntryTypeMismatchExceptionHolder, GeneralServiceExceptionHolder {
        LibraryMemberEntryInterface entry = getEntryAsType(index, LibraryMemberEntryInterface.class);
        RequesterLibraryMemberService libraryEntry = new RequesterLibraryMemberService();
        ResultPackageFactoryService.Tuple<Object, PackageEntryBaseServiceInterface> pair = 
            new ResultPackageFactoryService.Tuple<Object, PackageEntryBaseServiceInterface>(entry, libraryEntry);
        // After the pair is stored, the service is wired to the factory's drop box and to this
        // package's manager. The manager then counts the service through lifecycle events and its
        // drop box items through removal notifications. Calling getDropBoxManager creates the
        // manager if needed, so from now on destroy may be deferred.
        libraryEntry.init(entry, index, _factory.storeEntry(pair));
        DropBox dropBox = _factory.getDropBox();
        DropBoxManager dropBoxManager = getDropBoxManager();
        libraryEntry.setDropBox(dropBox);
        libraryEntry.setDropBoxRemovalNotification(dropBoxManager);
        libraryEntry.setLifecycleListener(dropBoxManager);
        return libraryEntry;
    }
    

    public ResultPackageServiceInterface getNestedPackageEntry(BigInteger index) throws EntryTypeMismatchExceptionHolder, GeneralServiceExceptionHolder {
        ResultPackageInterface entry = getEntryAsType(index, ResultPackageInterface.class);
        RequesterResultPackageService rpEntry = new RequesterResultPackageService();
        ResultPackageFactoryService.Tuple<Object, PackageEntryBaseServiceInterface> pair = 
            new ResultPackageFactoryService.Tuple<Object, PackageEntryBaseServiceInterface>(entry, rpEntry);
        // The nested package shares the parent's listener and factory. It also receives the
        // parent's manager, created here if absent, so its own destroy waits on the same set of
        // stored objects as the parent.
        rpEntry.init(entry, _lifecycleListener, _factory, index, _factory.storeEntry(pair));
        DropBoxManager dropBoxManager = getDropBoxManager();
        rpEntry.setDropBoxManager(dropBoxManager);
        rpEntry.setDropBoxItem(_dropBoxItem);
        return rpEntry;
    }
    

    public NameValuePairsList getProperties() throws GeneralServiceExceptionHolder {
        return null;
    }
    

    public ReferenceServiceInterface getReferenceEntry(BigInteger index) throws EntryTypeMismatchExceptionHolder, GeneralServiceExceptionHolder {
        ReferenceEntryInterface entry = getEntryAsType(index, ReferenceEntryInterface.class);
        RequesterReferenceService reference = new RequesterReferenceService();
        ResultPackageFactoryService.Tuple<Object, PackageEntryBaseServiceInterface> pair = 
            new ResultPackageFactoryService.Tuple<Object, PackageEntryBaseServiceInterface>(entry, reference);
        reference.init(entry, index, _factory.storeEntry(pair));
        return reference;
    }

    public FileEntryServiceInterface getTextFileEntry(BigInteger index) throws EntryTypeMismatchExceptionHolder, GeneralServiceExceptionHolder {
        TextFileEntryInterface entry = getEntryAsType(index, TextFileEntryInterface.class);
        RequesterTextFileEntryService textService = new RequesterTextFileEntryService();
        ResultPackageFactoryService.Tuple<Object, PackageEntryBaseServiceInterface> pair = 
            new ResultPackageFactoryService.Tuple<Object, PackageEntryBaseServiceInterface>(entry, textService);
        textService.init(entry, index, _factory.storeEntry(pair));
        return textService;
    }

    public String getTransport() {
        return null;
    }
    

    public String getTransportInformation() {
        return null;
    }
    

    public ViewerServiceInterface getViewerEntry(BigInteger index) throws EntryTypeMismatchExceptionHolder, GeneralServiceExceptionHolder {
        ViewerEntryInterface entry = getEntryAsType(index, ViewerEntryInterface.class);
        RequesterViewerService viewer = new RequesterViewerService();
        ResultPackageFactoryService.Tuple<Object, PackageEntryBaseServiceInterface> pair = 
            new ResultPackageFactoryService.Tuple<Object, PackageEntryBaseServiceInterface>(entry, viewer);
        viewer.init(entry, index, _factory.storeEntry(pair));
        return viewer;
    }
    

    public boolean isBrowseOnly() throws GeneralServiceExceptionHolder {
        try {
            // Reads the same flag that checkCanWrite tests before every write operation.
            return _resultPackage.isReadOnly();
        } catch (IllegalStateException e) {
            throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
        } catch (RemoteException e) {
            throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
        }
    }
    

    /**
     * Descriptions are built in array order with indices counted from zero, so three entries get
     * indices 0, 1 and 2; an empty package yields an empty list.
     */
    public List<EntryDescriptionType> listEntries(String filter) throws GeneralServiceExceptionHolder {
        try {
            List<EntryDescriptionType> entries = new ArrayList<EntryDescriptionType>();
            // A BigInteger counter matches the index type the entry getters accept.
            BigInteger index = BigInteger.ZERO;
            for (EntryInterface entry : _resultPackage.getEntries()) {
                EntryDescriptionType entryDesc = new EntryDescriptionType();
                entryDesc.setDescription(entry.getDescription());
                entryDesc.setEntryType(Utilities.convertEntryType(entry));
                entryDesc.setIndex(index);
                entries.add(entryDesc);
                index = index.add(BigInteger.ONE);
            }
            return entries;
        } catch (TransportException e) {
            throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
        } catch (IllegalStateException e) {
            throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
        } catch (RemoteException e) {
            throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
        }
    }
    

    public void publish(PublishGeneric publishGeneric) throws GeneralServiceExceptionHolder {
        checkCanWrite();
        throw Utilities.exceptionToServiceException(new UnsupportedOperationException("This operation is not yet supported"), null, GeneralServiceExceptionHolder.class);
    }
    

    public ResultPackageServiceInterface publishAndReturn(PublishGeneric publishGeneric) throws GeneralServiceExceptionHolder {
        checkCanWrite();
        throw Utilities.exceptionToServiceException(new UnsupportedOperationException("This operation is not yet supported"), null, GeneralServiceExceptionHolder.class);
    }


    @Override
    public List<NameValueMapType> getNameValuePairs()
            throws GeneralServiceExceptionHolder {
        // Conversion of the package's name-value data is left entirely to Utilities; nothing is
        // caught here, so any failure it raises reaches the caller unchanged.
        return Utilities.convert(_resultPackage);
    }

    /**
     * Synchronized so that concurrent getters on the same package create only one manager; a
     * second manager would split the counted objects and let destroy miss some of them.
     */
    protected synchronized DropBoxManager getDropBoxManager() {
        if(_dropBoxManager == null) {
            _dropBoxManager = new DropBoxManager();
        }
        return _dropBoxManager;
    }

    /**
     * Used by a parent package so that the nested package registers against and defers on the
     * parent's manager.
     */
    protected synchronized void setDropBoxManager(DropBoxManager dropBoxManager) {
        _dropBoxManager = dropBoxManager;
    }

    protected void setDropBoxItem(Object dropBoxItem) {
        _dropBoxItem = dropBoxItem;
    }
    


    /**
     * Counts the objects handed out that still depend on this package: library member services
     * announce themselves through lifecycle events, and drop box items leave through removal
     * notifications. A nested package is given the same manager, so one set covers the whole tree.
     * Each package whose destroy was deferred is recorded, and exactly those packages are closed
     * once the set becomes empty.
     */
    private final class DropBoxManager 
    implements DropBox.RemovalNotificationInterface, 
    StatefulServiceLifecycleEventListenerInterface {
        
        /**
         * Identities of the objects that must go away before queued packages close. Being a set,
         * the same object added twice is counted once, and removing an object that was never added
         * changes nothing.
         */
        private Set<Object> _storedObjects = new HashSet<Object>();
        /**
         * Set by destroy when it queues a package, and cleared by checkDestroy just before it
         * closes the queued packages.
         */
        private boolean _destroyPending;
        private final Set<RequesterResultPackageService> _pendingPackages = new HashSet<RequesterResultPackageService>();
        
        /**
         * Only type 1 removals change the count; every other removal type is ignored.
         */
        @Override
        public synchronized void handleRemoval(
                com.ralnoro.svcs.cluster.httpinvoker.stateful.DropBox.RemovalEvent event) {
            int type = event.getType();
            // type 1: a stored object was removed from the drop box
            if (type == 1) {
                Object storedObject = event.getItem();
                _storedObjects.remove(storedObject);
                // Checked after every removal, since the last stored object leaving is what
                // releases a deferred destroy.
                checkDestroy();
            }
        }

        /**
         * A creation adds the service without calling checkDestroy, so a service created after
         * destroy was queued holds the close back until it too is gone.
         */
        @Override
        public synchronized void handleEvent(StatefulServiceLifecycleEvent event) {
            int type = event.getType();
            Object storedObject = event.getService();
            // type 0: service created; anything else: service gone
            if (type == 0) {
                _storedObjects.add(storedObject);
            } else {
                _storedObjects.remove(storedObject);
                checkDestroy();
            }
        }

        private void setDestroyPending(boolean destroyPending) {
            _destroyPending = destroyPending;
        }

        private boolean hasStoredObjects() {
            return !_storedObjects.isEmpty();
        }

        /**
         * Runs under the manager lock, because its callers are synchronized and destroy holds the
         * same lock. The queue is copied and cleared before any package closes. A close that calls
         * back into this manager on the same thread (the lock is reentrant) therefore cannot
         * change the set being iterated, and each queued package is closed once. A failure is
         * logged per package, so the remaining packages still close.
         */
        private void checkDestroy() {
            if (_storedObjects.isEmpty() && _destroyPending) {
                _destroyPending = false;
                List<RequesterResultPackageService> pending = new ArrayList<RequesterResultPackageService>(_pendingPackages);
                _pendingPackages.clear();
                for (RequesterResultPackageService pendingPackage : pending) {
                    try {
                        pendingPackage.doDestroy();
                    } catch (Exception e) {
                        Logger logger = Logger.getLogger(RequesterResultPackageService.class);
                        logger.warn("Cannot destroy result package after stored object destruction.", e);
                    }
                }
            }
        }
    }

    /**
     * A package whose wrapped result package is null does nothing. The listener is told only after
     * close returns normally. If close throws, the exception is converted and no type 1 event is
     * sent.
     */
    private void doDestroy() throws GeneralServiceExceptionHolder {
        if (_resultPackage != null) {
            try {
                _resultPackage.close();
            } catch (TransportException e) {
                throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
            } catch (IllegalStateException e) {
                throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
            } catch (RemoteException e) {
                throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
            }
            if (_lifecycleListener != null) {
                StatefulServiceLifecycleEvent event = new StatefulServiceLifecycleEvent();
                // The event names the drop box item rather than this wrapper, so the listener can
                // match it against the object it stored.
                event.setService(_dropBoxItem);
                // Type 1 marks the service as gone, the counterpart of the type 0 creation event
                // that handleEvent counts.
                event.setType(1);
                _lifecycleListener.handleEvent(event);
            }
        }
    }
}
