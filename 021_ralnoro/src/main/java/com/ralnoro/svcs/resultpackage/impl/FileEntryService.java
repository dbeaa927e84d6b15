/*
 * Adapts one result-package file entry object, paired with a UUID that serves as its entry id, to
 * the FileEntryServiceInterface contract. init stores both and must run before any other method,
 * because each method reads the stored entry or id without a null check. Simple getters forward to
 * the entry, converting the index to BigInteger and the name/value pairs through Utilities. The
 * three open methods share one path: map the requested mode and line length, open the entry, test
 * which stream interface the returned CORBA object supports, and then either wrap it in a matching
 * stream service or raise a service exception. destroy releases the entry and drops the reference.
 */
package com.ralnoro.svcs.resultpackage.impl;

import com.ralnoro.svcs.resultpackage.client.FileEntryServiceInterface;
import com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.streaming.client.StreamBaseInterface;
import com.ralnoro.svcs.streaming.client.TextStreamServiceInterface;

import java.util.List;

public class FileEntryService implements FileEntryServiceInterface {
    private com.ralnoro.iom.SAS.IResultPackageFileEntry _fileEntry;
    private java.util.UUID _id;
    
    
    /**
     * Stores the entry and id as given, with no null check. A second call replaces both.
     */
    public synchronized void init(com.ralnoro.iom.SAS.IResultPackageFileEntry fileEntry, java.util.UUID id){
        _fileEntry = fileEntry;
        _id = id;
    }
    

    @Override
    public String getMIMEType() {
        return _fileEntry.MIMEType();
    }

    @Override
    public String getOriginalFileName() {
        return _fileEntry.OriginalFileName();
    }
    
    
    @Override
    public StreamBaseInterface open(com.ralnoro.svcs.resultpackage.client.types.StreamOpen streamOpen) throws com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder {
        // A missing max line length means no limit and becomes Integer.MAX_VALUE. A given value
        // such as 80 is passed through as 80.
        int maxLength = (streamOpen.getMaxLineLength() == null) ? Integer.MAX_VALUE : streamOpen.getMaxLineLength().intValue();
        // The client-side open mode is mapped to the IOM mode through Utilities. The same mapped
        // value is later handed to the binary wrapper.
        com.ralnoro.iom.SAS.StreamOpenMode streamOpenMode = Utilities.convert(streamOpen.getStreamOpenMode());
        
        try {
            // Open returns a plain CORBA object, so the stream kind is found with _is_a against
            // each helper's id before narrowing. The binary test comes first.
            org.omg.CORBA.Object streamObj = _fileEntry.Open(streamOpenMode, maxLength);
            
            //If its a binary stream...
            if(streamObj._is_a(com.ralnoro.iom.SAS.IBinaryStreamHelper.id())) {
                com.ralnoro.iom.SAS.IBinaryStream binaryStream = com.ralnoro.iom.SAS.IBinaryStreamHelper.narrow(streamObj);
                com.ralnoro.svcs.streaming.impl.BinaryStreamServiceImpl streamService = new com.ralnoro.svcs.streaming.impl.BinaryStreamServiceImpl();
                // The binary wrapper receives the open mode as well, while the text wrapper below
                // is initialised with the stream alone.
                streamService.init(binaryStream, streamOpenMode );
                return streamService;
            }
            //If its a text stream...
            else if(streamObj._is_a(com.ralnoro.iom.SAS.ITextStreamHelper.id())) {
                com.ralnoro.iom.SAS.ITextStream textStream = com.ralnoro.iom.SAS.ITextStreamHelper.narrow(streamObj);
                com.ralnoro.svcs.streaming.impl.TextStreamServiceImpl streamService = new com.ralnoro.svcs.streaming.impl.TextStreamServiceImpl();
                streamService.init(textStream);
                return streamService;
            }
            else
                throw com.ralnoro.svcs.resultpackage.impl.Utilities.exceptionToServiceException(
                        new Exception("Result package service returned unsupported stream type"),
                        null, com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder.class);
            
        } catch (com.ralnoro.iom.SASIOMDefs.GenericError ex) {
            // An IOM GenericError from Open, or from the checks on the returned object, is
            // converted through Utilities into a GeneralServiceExceptionHolder.
            throw com.ralnoro.svcs.resultpackage.impl.Utilities.exceptionToServiceException(ex, null, com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder.class);
        }
        
        
    }

    @Override
    public String getDescription() {
        return _fileEntry.Description();
    }

    @Override
    public java.math.BigInteger getIndex() {
        // The entry's index is wrapped as a BigInteger with the same value; for example, 3 becomes
        // BigInteger 3.
        return java.math.BigInteger.valueOf( _fileEntry.Index() );        
    }

    @Override
    public List<com.ralnoro.svcs.resultpackage.client.types.NameValueMapType> getNameValues() {
        // Name/value pairs are converted by Utilities into the client list type on every call.
        return com.ralnoro.svcs.resultpackage.impl.Utilities.convert(_fileEntry.NameValues());
    }

    @Override
    public String getEntryId() {
        // The entry id is the UUID passed to init in its standard string form, not anything read
        // from the entry itself.
        return _id.toString();
    }

    @Override
    public void destroy() {
        // The null check makes a repeated destroy do nothing. After destroy, any method that reads
        // _fileEntry fails with a NullPointerException.
        if( _fileEntry != null )
            _fileEntry._release();
        _fileEntry = null;        
    }


    @Override
    public com.ralnoro.svcs.streaming.client.BinaryStreamServiceInterface openAsBinary(com.ralnoro.svcs.resultpackage.client.types.StreamOpen streamOpen) throws com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder, com.ralnoro.svcs.resultpackage.client.UnsupportedOperationExceptionHolder {
        // Same line-length default and mode mapping as open.
        int maxLength = (streamOpen.getMaxLineLength() == null) ? Integer.MAX_VALUE : streamOpen.getMaxLineLength().intValue();
        com.ralnoro.iom.SAS.StreamOpenMode streamOpenMode = Utilities.convert(streamOpen.getStreamOpenMode());
        
        try {
            org.omg.CORBA.Object streamObj = _fileEntry.Open(streamOpenMode, maxLength);
            //If its a binary stream...
            if(streamObj._is_a(com.ralnoro.iom.SAS.IBinaryStreamHelper.id())) {
                com.ralnoro.iom.SAS.IBinaryStream binaryStream = com.ralnoro.iom.SAS.IBinaryStreamHelper.narrow(streamObj);
                com.ralnoro.svcs.streaming.impl.BinaryStreamServiceImpl streamService = new com.ralnoro.svcs.streaming.impl.BinaryStreamServiceImpl();
                streamService.init(binaryStream, streamOpenMode);
                return streamService;
            }
            //If its a text stream...
            else if(streamObj._is_a(com.ralnoro.iom.SAS.ITextStreamHelper.id())) {
                com.ralnoro.iom.SAS.ITextStream textStream = com.ralnoro.iom.SAS.ITextStreamHelper.narrow(streamObj);
                // A text stream was opened but this method can only return a binary one, so the
                // stream is closed before the UnsupportedOperationExceptionHolder is raised.
                textStream.Close(); //The stream was opened in error, get rid of it
                throw com.ralnoro.svcs.resultpackage.impl.Utilities.exceptionToServiceException(
                        new UnsupportedOperationException("Cannot open a text file entry as a binary stream"),
                        null, com.ralnoro.svcs.resultpackage.client.UnsupportedOperationExceptionHolder.class);
            }
            else
                throw com.ralnoro.svcs.resultpackage.impl.Utilities.exceptionToServiceException(
                        new Exception("Result package service returned unsupported stream type"),
                        null, com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder.class);
            
        } catch (com.ralnoro.iom.SASIOMDefs.GenericError ex) {
            throw com.ralnoro.svcs.resultpackage.impl.Utilities.exceptionToServiceException(ex, null, com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder.class);
        }
    }


    @Override
    public TextStreamServiceInterface openAsText(com.ralnoro.svcs.resultpackage.client.types.StreamOpen streamOpen) throws GeneralServiceExceptionHolder, com.ralnoro.svcs.resultpackage.client.UnsupportedOperationExceptionHolder {
        // Same line-length default and mode mapping as open.
        int maxLength = (streamOpen.getMaxLineLength() == null) ? Integer.MAX_VALUE : streamOpen.getMaxLineLength().intValue();
        com.ralnoro.iom.SAS.StreamOpenMode streamOpenMode = Utilities.convert(streamOpen.getStreamOpenMode());
        
        try {
            org.omg.CORBA.Object streamObj = _fileEntry.Open(streamOpenMode, maxLength);
            //If it is a binary stream
            if(streamObj._is_a(com.ralnoro.iom.SAS.IBinaryStreamHelper.id())) {
                com.ralnoro.iom.SAS.IBinaryStream binaryStream = com.ralnoro.iom.SAS.IBinaryStreamHelper.narrow(streamObj);
                // Mirror of openAsBinary: the binary stream that cannot be returned here is closed
                // before reporting that a binary entry cannot be read as text.
                binaryStream.Close();
                throw com.ralnoro.svcs.resultpackage.impl.Utilities.exceptionToServiceException(
                        new UnsupportedOperationException("Cannot open a binary file entry as a text stream"),
                        null, com.ralnoro.svcs.resultpackage.client.UnsupportedOperationExceptionHolder.class);
            }
            //If its a text stream...
            else if(streamObj._is_a(com.ralnoro.iom.SAS.ITextStreamHelper.id())) {
                com.ralnoro.iom.SAS.ITextStream textStream = com.ralnoro.iom.SAS.ITextStreamHelper.narrow(streamObj);
                com.ralnoro.svcs.streaming.impl.TextStreamServiceImpl streamService = new com.ralnoro.svcs.streaming.impl.TextStreamServiceImpl();
                // The text wrapper takes only the narrowed stream, matching the text branch in
                // open.
                streamService.init(textStream);
                return streamService;
            }
            else
                throw com.ralnoro.svcs.resultpackage.impl.Utilities.exceptionToServiceException(
                        new Exception("Result package service returned unsupported stream type"),
                        null, com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder.class);
            
        } catch (com.ralnoro.iom.SASIOMDefs.GenericError ex) {
            // As in open, a GenericError is converted into a GeneralServiceExceptionHolder.
            throw com.ralnoro.svcs.resultpackage.impl.Utilities.exceptionToServiceException(ex, null, com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder.class);
        }
    }
    
}
