package com.ralnoro.svcs.resource.platform.software.impl;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.metadata.remote.TextStore;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;
import com.ralnoro.services.information.metadata.TextStoreInterface;
import com.ralnoro.svcs.common.client.dao.omr.mapping.AbstractOMRMappingDAO;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ContentMappingDefinition;
import com.ralnoro.svcs.content.framework.client.NameValuePair;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;
import com.ralnoro.svcs.resource.platform.server.mapping.SoftwareResourceBaseMapping;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * This class provides methods used for translating between SoftwareResource and either METACData objects
 * or BrowseMetadata instances.
 */
public class SoftwareOMRDAO <T extends SoftwareResourceBase> extends AbstractOMRMappingDAO<T> {
    
    /**
     * These are the same note names ConfigurationProcessor uses, so both classes work on the same
     * TextStores.
     */
    private final static String PRIVATE_CONFIGURATION_PROPERTIES = "Private Configuration Properties";
    private final static String PUBLIC_CONFIGURATION_PROPERTIES = "Public Configuration Properties";
    

    public SoftwareOMRDAO()
    {
        super(new SoftwareResourceBaseMapping());
    }
    
    protected SoftwareOMRDAO(ContentMappingDefinition mapping)
    {
        super(mapping);
    }
    
    /**
     * Populate the underlying Content Object and then all of the Software-specific values
     * from the MetadataInterface.
     * 
     * @param resource
     *            the resource to populate, can be subclass of SoftwareResource
     * @param metadata
     *            the metadata to read from
     * @param doDescriptor
     *            the descriptor flag to set on the resource
     * @return The populated resource instance, the same as 'resource' passed in
     */
    public T populateSoftwareFromMetadata(T resource, MetadataInterface metadata, boolean doDescriptor) {
        
        // The base ContentObject fields are filled first, and the software-specific fields are
        // then read from the SoftwareComponent.
        populateContentObjectFromMetadata(resource, metadata);
        
        resource.setDescriptor(doDescriptor);
        
        try {
            // now fill in those variables which are specific to the Software 
            // object itself, not just to ContentObjects generally
            // first, get the SoftwareComponent object from the MetadataInterface
            // passed in 
            SoftwareComponent softcom = (SoftwareComponent)metadata.getRepositoryEntity();
            // now replace with mapped values
            String publicType = softcom.getPublicType();
            // The component's PublicType takes precedence. Without one, the metadata type is
            // mapped, and -1 marks a missing type.
            if (publicType != null) {
                resource.setObjectType(getObjectTypeId(publicType));
            } else {
                String type = metadata.getType();
                long typeId = type==null?-1:getObjectTypeId(type);
                resource.setObjectType(typeId);
            }

            resource.setClassIdentifier(softcom.getClassIdentifier());
            resource.setProductId(softcom.getProductIdentifier());
            resource.setProductName(softcom.getProductName());
            resource.setSoftwareVersion(softcom.getSoftwareVersion());
            resource.setSpecVendor(softcom.getSpecVendor());
            resource.setSpecVersion(softcom.getSpecVersion());
            resource.setVendor(softcom.getVendor());
            resource.setVendorId(softcom.getVendorIdentifier());
            // Major and minor are ints on the component but strings on the resource. A minor of 3,
            // for example, is stored as "3".
            resource.setVersionMinor(Integer.toString(softcom.getMinor()));
            resource.setVersionMajor(Integer.toString(softcom.getMajor()));
            
            return resource;
        } 
        catch (RemoteException e) {
            // Remote failures are rethrown unchecked, with the original as cause.
            throw new RuntimeException(e.getMessage(), e);
        }
    }
    
    
    /**
     * Updates the metadata values for the Content Object, and the Software-specific
     * metadata objects with the values from the specified resource.
     * @param resource The Referenced resource, updated values will be pulled from here
     * @param metadata The MetadataInterface to update
     * @return The updated resource instance passed in
     */    
    public T update(T resource, MetadataInterface metadata)
    {
        // Place the new values onto the Content Object
        try
        {
            // The ContentObject fields are written before the software fields. The cast below
            // requires the repository entity to be a SoftwareComponent.
            updateContentObject(resource, metadata);
            
            // first, get the SoftwareComponent object from the MetadataInterface
            // passed in 
            SoftwareComponent softcom = (SoftwareComponent)metadata.getRepositoryEntity();

            // A null or blank class identifier leaves the stored one unchanged. Every other field
            // below is written even when the resource holds null.
            if(resource.getClassIdentifier() != null && resource.getClassIdentifier().trim().length() > 0)
            {
                softcom.setClassIdentifier(resource.getClassIdentifier());
            }
            softcom.setProductIdentifier(resource.getProductId());
            softcom.setProductName(resource.getProductName());
            softcom.setSoftwareVersion(resource.getSoftwareVersion());
            softcom.setSpecVendor(resource.getSpecVendor());
            softcom.setSpecVersion(resource.getSpecVersion());
            softcom.setVendor(resource.getVendor());
            softcom.setVendorIdentifier(resource.getVendorId());
            softcom.setMinor(resource.getVersionMinor());
            softcom.setMajor(resource.getVersionMajor());
            return resource;
        }   
        catch(RemoteException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }
    
    /**
     * Populate the underlying Content Object and then all of the Software-specific values
     * from the BrowseMetadata.
     * 
     * @param resource
     *            the resource to populate, can be subclass of SoftwareResource
     * @param bmi
     *            the browse metadata to read from
     * @return The populated resource instance, the same as 'resource' passed in
     */
    public T populateSoftwareFromBrowseMetadata(T resource, BrowseMetadata bmi)
    {
        // Populate the base Content Object object
        populateContentObjectFromBrowseData(resource, bmi);
        
        // Now populate the values on the software object itself
        resource.setClassIdentifier((String)bmi.get("ClassIdentifier"));
        resource.setProductId((String)bmi.get("ProductIdentifier"));
        resource.setProductName((String)bmi.get("ProductName"));
        resource.setSoftwareVersion((String)bmi.get("SoftwareVersion"));
        resource.setSpecVendor((String)bmi.get("SpecVendor"));
        resource.setSpecVersion((String)bmi.get("SpecVersion"));
        resource.setVendor((String)bmi.get("Vendor"));
        resource.setVendorId((String)bmi.get("VendorIdentifier"));
        // The browse path reads the version strings as returned, with no int conversion as in the
        // metadata path.
        resource.setVersionMajor((String)bmi.get("VersionMajor"));
        resource.setVersionMinor((String)bmi.get("VersionMinor"));
        return resource;
    }
    
    /**
     * A helper method; turns a properties list into a configuration file string
     * @param values The configuration values to convert
     * @return The string that can be used as the TextStore value
     */
    protected String makeConfigText(List<NameValuePair> values)
    {
        // Order follows the list. For pairs (a,1) and (b,2) the result is "a=1\nb=2", with no
        // trailing newline, and an empty list gives "". A value containing a newline splits into
        // extra entries when parsed back.
        StringBuffer buffer = new StringBuffer();
        boolean isFirst = true;
        for(NameValuePair nextValue: values)
        {
            if(!isFirst)
            {
                buffer.append("\n");
            }
            isFirst = false;
            buffer.append(nextValue.getName()+"="+nextValue.getValue());
        }
        return buffer.toString();
    }

    /**
     * A helper method; parses a configuration file string into name/value properties
     * @param text The configuration text to parse, one name=value pair per line
     * @param props The properties to add the parsed values to
     */
    protected void parseConfigText(String text, Properties props)
    {
        // Adds into the caller's Properties, so names already present are overwritten and all
        // others are kept. Null text leaves props untouched. Lines split at the first '=' only, a
        // line without '=' gives an empty value, and empty lines are skipped.
        if(text == null)
        {
            return;
        }
        StringTokenizer st = new StringTokenizer(text, "\n");
        while(st.hasMoreTokens() )
        {
            String nextToken = st.nextToken();
            String name, value;
            int index = nextToken.indexOf('=');
            if(index < 0)
            {
                name = nextToken;
                value = "";
            }
            else
            {
                name = nextToken.substring(0, index);
                value = nextToken.substring(index+1);
            }
            props.setProperty(name, value);
        }
    }
    
    /**
     * Given the result of a Browse call, parse the Public Configuration Property out of the Browse result
     * @param bmi The BrowseMetadata command to parse
     * @return The stored text of the public configuration note, or null if there is none
     */
    protected String getPublicConfigurationBrowse(BrowseMetadata bmi)
    {
        BrowseMetadata configNote = getNoteBrowse(bmi, PUBLIC_CONFIGURATION_PROPERTIES);
        // Returns null when the browse result has no public note.
        if(configNote != null)
        {
            return (String)configNote.get("StoredText");
        }
        else
        {
            return null;
        }
    }
    
    /**
     * Sets the public configuration's text value.
     * @param metadata The underlying metadata to set the value on
     * @param configuration The configuration text that is to be set
     */
    protected void setPublicConfiguration(MetadataInterface metadata, String configuration)
    {
        try 
        {
            // Only the first note with the public name is updated. If none exists, one is created
            // below.
            Root root = (Root) metadata.getRepositoryEntity();
            List<TextStore> noteList = root.getNotes();
            Iterator<TextStore> iterator = noteList.iterator();
            while(iterator.hasNext())
            {
                TextStore nextStore = iterator.next();
                if(PUBLIC_CONFIGURATION_PROPERTIES.equals(nextStore.getName()) )
                {
                    nextStore.setStoredText(configuration);
                    return;
                }
            }
            // we didn't find the Public Configuration object
            MdObjectStore store = root.getObjectStore();
            MdFactory factory = store.getFactory();
            // A missing note is created under the public name in the Root's own repository. Its
            // text is set before it is added to the Root's notes.
            TextStore tstore = (TextStore) factory.createComplexMetadataObject(store, null, PUBLIC_CONFIGURATION_PROPERTIES, "TextStore", root.getRepositoryID());
            tstore.setStoredText(configuration);
            root.getNotes().add(tstore);
        }
        catch (MdException e) 
        {
            throw new RuntimeException(e.getMessage(), e);
        }
        catch (RemoteException e) 
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }
    
    /**
     * Sets the private configuration's text value.
     * @param metadata The underlying metadata to set the value on
     * @param configuration The configuration text that is to be set
     */
    protected void setPrivateConfiguration(MetadataInterface metadata, String configuration)
    {
        try 
        {
            // Only the first note with the private name is updated. If none exists, one is created
            // below.
            Root root = (Root) metadata.getRepositoryEntity();
            List<TextStore> noteList = root.getNotes();
            Iterator<TextStore> iterator = noteList.iterator();
            while(iterator.hasNext())
            {
                TextStore nextStore = iterator.next();
                if(PRIVATE_CONFIGURATION_PROPERTIES.equals(nextStore.getName()) )
                {
                    nextStore.setStoredText(configuration);
                    return;
                }
            }
            // we didn't find the Private Configuration object
            MdObjectStore store = root.getObjectStore();
            MdFactory factory = store.getFactory();
            // A missing note is created under the private name in the Root's own repository. Its
            // text is set before it is added to the Root's notes.
            TextStore tstore = (TextStore) factory.createComplexMetadataObject(store, null, PRIVATE_CONFIGURATION_PROPERTIES, "TextStore", root.getRepositoryID());
            tstore.setStoredText(configuration);
            root.getNotes().add(tstore);
        }
        catch (MdException e) 
        {
            throw new RuntimeException(e.getMessage(), e);
        }
        catch (RemoteException e) 
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }
    
    /**
     * Given the metadata, return the Private Configuration Property value, if any
     * @param metadata The metadata to grab the private configuration value from
     * @return The private configuration's text contents, or null if there is not one
     */
    protected String getPrivateConfiguration(MetadataInterface metadata)
    {
        try 
        {
            // Returns null both when no note matches and when the matching note has no text, so
            // callers cannot tell the two apart.
            Root root = (Root) metadata.getRepositoryEntity();
            List<TextStore> noteList = root.getNotes();
            Iterator<TextStore> iterator = noteList.iterator();
            while(iterator.hasNext())
            {
                TextStore nextStore = iterator.next();
                if(PRIVATE_CONFIGURATION_PROPERTIES.equals(nextStore.getName()) )
                {
                    return nextStore.getStoredText();
                }
            }
        }
        catch (MdException e) 
        {
            throw new RuntimeException(e.getMessage(), e);
        }
        catch (RemoteException e) 
        {
            throw new RuntimeException(e.getMessage(), e);
        }
        
        return null;    
    }
    
    /**
     * Given the metadata, return the Public Configuration Property value, if any
     * @param metadata The metadata to grab the public configuration value from
     * @return The public configuration's text contents, or null if there is not one of those
     */
    protected String getPublicConfiguration(MetadataInterface metadata)
    {
        try 
        {
            // Returns null both when no note matches and when the matching note has no text, so
            // callers cannot tell the two apart.
            Root root = (Root) metadata.getRepositoryEntity();
            List<TextStore> noteList = root.getNotes();
            Iterator<TextStore> iterator = noteList.iterator();
            while(iterator.hasNext())
            {
                TextStore nextStore = iterator.next();
                if(PUBLIC_CONFIGURATION_PROPERTIES.equals(nextStore.getName()) )
                {
                     return nextStore.getStoredText();
                }
            }
        }
        catch (MdException e) 
        {
            throw new RuntimeException(e.getMessage(), e);
        }
        catch (RemoteException e) 
        {
            throw new RuntimeException(e.getMessage(), e);
        }
        
        return null;    
    }

    /**
     * Given the result of a Browse call, parse the Private Configuration Property out of the Browse result
     * @param bmi The BrowseMetadata command to parse
     * @return The stored text of the private configuration note, or null if there is none
     */
    protected String getPrivateConfigurationBrowse(BrowseMetadata bmi)
    {
        BrowseMetadata configNote = getNoteBrowse(bmi, PRIVATE_CONFIGURATION_PROPERTIES);
        if(configNote != null)
        {
            return (String)configNote.get("StoredText");
        }
        else
        {
            return null;
        }
    }
    
    /**
     * Helper method; returns a specific 'Note' with a given name from a Browse
     * metadata result, or null if the note doesn't exist
     * @param bmi The BrowseMetadata command to parse
     * @param noteName The name of the note to return; null yields null.
     * @return The BrowseMetadata for the note with the given name, or null
     * if the note cannot be found.
     */
    private BrowseMetadata getNoteBrowse(BrowseMetadata bmi, String noteName)
    {
        // A null name returns null before the notes are read.
        if(noteName == null)
        {
            return null;
        }
        BrowseMetadata result = null;
        List<BrowseMetadata> noteList = (List<BrowseMetadata>)bmi.get("Notes");
        if(noteList != null)
        {
            Iterator<BrowseMetadata> iterator = noteList.iterator();
            while(iterator.hasNext())
            {
                BrowseMetadata nextNote = iterator.next();
                // The first note with the exact name wins.
                if(nextNote.getName().equals(noteName) )
                {
                    result = nextNote;
                    break;
                }
            }
        }
        return result;
    }
    
    /**
     * Given a SoftwareComponentInterface, returns the TextStoreInterface instance associated
     * with the 'Public Configuration Properties' Text Store
     * @param sci The SoftwareComponent to look on
     * @param create Set to true if the method should create the object if it doesn't exist;
     * set to true if you never want a null response
     * @return A TextStoreInterface instance wrapping the real TextStore.  Returns null
     * if create is false and the object wasn't found
     */
    protected TextStoreInterface getPublicConfiguration(SoftwareComponentInterface sci, boolean create)
    {
        // When create is true, a missing note is created, so null is returned only when create is
        // false.
        TextStoreInterface result = getNote(sci, PUBLIC_CONFIGURATION_PROPERTIES, create);        
        return result;
    }
    
    /**
     * Given a SoftwareComponentInterface, returns the TextStoreInterface instance associated
     * with the 'Private Configuration Properties' Text Store
     * @param sci The SoftwareComponent to look on
     * @param create Set to true if the method should create the object if it doesn't exist;
     * set to true if you never want a null response
     * @return A TextStoreInterface instance wrapping the real TextStore.  Returns null
     * if create is false and the object wasn't found
     */
    protected TextStoreInterface getPrivateConfiguration(SoftwareComponentInterface sci, boolean create)
    {
        TextStoreInterface result = getNote(sci, PRIVATE_CONFIGURATION_PROPERTIES, create);
        return result;
    }
    
    /**
     * Given any SoftwareComponentInterface instance, attempt to retrieve an
     * interface for the specified TextStore; if the TextStore does not exist,
     * and the 'create' parameter is set to 'true', the TextStore is also created.
     * @param sci The SoftwareComponent to search on
     * @param name The name of the TextStore
     * @param create If true, the method will create the note if it does not exist;
     * if false, the method may return null if the TextStore doesn't already exist
     * @return An Interface for making calls to the requested TextStore, or null
     * if the store didn't exist and 'create' was 'false'
     */
    protected TextStoreInterface getNote(SoftwareComponentInterface sci, String name, boolean create)
    {
        TextStoreInterface result = null;
        try 
        {
            // The entity must be a SoftwareComponent, otherwise this cast throws
            // ClassCastException.
            SoftwareComponent sc = (SoftwareComponent)sci.getRepositoryEntity();
            List noteList = sc.getNotes();
            Iterator noteIt = noteList.iterator();
            while(noteIt.hasNext())
            {
                TextStore ts = (TextStore) noteIt.next();
                if(name.equals(ts.getName()) )
                {
                    RepositoryInterface ri = sci.getRepository();
                    // A found TextStore is returned wrapped by the repository's factoryProcess,
                    // not as the raw store.
                    result = (TextStoreInterface)ri.factoryProcess(ts);
                    break;
                }
            }
            if(result == null)
            {
                if(create)
                {
                    // Creating a note requires the repository to be an OMIRepositoryInterface. The
                    // new TextStore is added to the component's notes first and only then wrapped,
                    // the same way a found one is.
                    OMIRepositoryInterface repository = (OMIRepositoryInterface) sci.getRepository();
                    TextStore ts = (TextStore)repository.createMetadata(name, "TextStore");
                    sc.getNotes().add(ts);
                    result = (TextStoreInterface)repository.factoryProcess(ts);
                }
            }
            // Null is returned only when no note matched and create was false.
            return result;
        }        
        catch (MdException ex) 
        {
            // Metadata, service and remote failures are all rethrown unchecked, with the original
            // as cause.
            throw new RuntimeException(ex.getMessage(), ex);
        } 
        catch (ServiceException ex) 
        {
            throw new RuntimeException(ex.getMessage(), ex);
        }
        catch (RemoteException ex) 
        {
            throw new RuntimeException(ex.getMessage(), ex);
        }            
    }
}
