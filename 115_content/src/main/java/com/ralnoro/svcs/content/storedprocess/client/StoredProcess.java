/*
 * Serializable descriptor of a stored process that extends ExtendedContentNode with a version,
 * capability flags, server placement, source code location and lists of output parameters and data
 * items. The constructor fixes the object type to StoredProcessService.TYPE_STOREDPROCESS, so
 * every instance reports itself as a stored process. Reference and list fields are created lazily:
 * their getters replace a null field with a new empty holder, so callers can fill a reference or
 * list in place without a null check. Enum, string and flag fields have only Java's defaults of
 * null and false.
 */
package com.ralnoro.svcs.content.storedprocess.client;

import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.content.framework.client.ExtendedContentNode;
import com.ralnoro.svcs.content.storedprocesscommon.client.SimpleReference;
import com.ralnoro.svcs.content.storedprocesscommon.client.SimpleReferenceList;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Directory;
import com.ralnoro.svcs.resource.platform.serverdata.client.LogicalServer;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext;

import java.io.Serializable;

public class StoredProcess extends ExtendedContentNode implements Serializable
{
   private static final long serialVersionUID = 1L;
   
   public enum Version { V1, V2 };
   public enum LogicalServerType { DEFAULT, STOREDPROCESS_ONLY, WORKSPACE_ONLY };
   public enum SourceCodeLocation { FILE_SYSTEM, METADATA };  

   /**
    * Null until set; no default version is chosen here.
    */
   private Version                           _version;
   private boolean                           _hideFromUser;
   private boolean                           _isPackageCapable;
   private boolean                           _isStreamingCapable;
   private LogicalServerType                 _logicalServerType;
   private SourceCodeLocation                _sourceCodeLocation;
   /**
    * These reference and list fields are null after construction and whenever a setter is given
    * null; each getter creates an empty holder on the next read.
    */
   private Reference<Directory>              _sourceCodeRepository;
   private SimpleReference<String>           _sourceFileName;
   private SimpleReferenceList<OutputParameter>   _outputParameters;
   private SimpleReferenceList<DataItem>         _dataItems;
   /**
    * Raw source text, held apart from _sourceFileName and _sourceCodeRepository; nothing in this
    * class links which of them applies to _sourceCodeLocation.
    */
   private String                            _sourceCode;
   private Reference<LogicalServer>          _logicalServer;
   private Reference<ServerContext>          _serverContext;
   private boolean                           _otherServerContextAllowed;
   
   
   public StoredProcess()
   {
      // Runs on every construction, so the inherited object type is set before any caller reads
      // it.
      setObjectType(StoredProcessService.TYPE_STOREDPROCESS);
   }
   
   public Version getVersion() {
      return _version;
   }

   public void setVersion(Version version) {
      _version = version;
   }

   public boolean isHiddenFromUser() {
      return _hideFromUser;
   }

   public void setHiddenFromUser(boolean hideFromUser) {
      _hideFromUser = hideFromUser;
   }

   public boolean isPackageCapable() {
      return _isPackageCapable;
   }

   public void setPackageCapable(boolean isPackageCapable) {
      _isPackageCapable = isPackageCapable;
   }

   public boolean isStreamingCapable() {
      return _isStreamingCapable;
   }

   public void setStreamingCapable(boolean isStreamingCapable) {
      _isStreamingCapable = isStreamingCapable;
   }

   public LogicalServerType getLogicalServerType() {
      return _logicalServerType;
   }

   public void setLogicalServerType(LogicalServerType logicalServerType) {
      _logicalServerType = logicalServerType;
   }

   public SourceCodeLocation getSourceCodeLocation() {
      return _sourceCodeLocation;
   }

   public void setSourceCodeLocation(SourceCodeLocation sourceCodeLocation) {
      _sourceCodeLocation = sourceCodeLocation;
   }

   public Reference<Directory> getSourceCodeRepository() {
      // On the first call with a null field a new empty Reference is stored, so repeated calls
      // return the same object and edits made through it persist.
      if (_sourceCodeRepository == null)
         _sourceCodeRepository = new Reference<Directory>();
      return _sourceCodeRepository;
   }

   public void setSourceCodeRepository(Reference<Directory> directory) {
      // Accepts null; the next getSourceCodeRepository call then stores a fresh empty Reference,
      // so a null set reads back as empty, not null.
      _sourceCodeRepository = directory;
   }

   public SimpleReference<String> getSourceFileName() {
      if (_sourceFileName == null)
         _sourceFileName = new SimpleReference<String>();
      return _sourceFileName;
   }

   public void setSourceFileName(SimpleReference<String> fileName) {
      _sourceFileName = fileName;
   }

   public String getSourceCode() {
      return _sourceCode;
   }

   public void setSourceCode(String sourceCode) {
      _sourceCode = sourceCode;
   }

   public SimpleReferenceList<OutputParameter> getOutputParameters() {
      // Same lazy pattern: a null list becomes a new empty SimpleReferenceList kept in the field,
      // so items added to the returned list stay on this object.
      if (_outputParameters == null)
         _outputParameters = new SimpleReferenceList<OutputParameter>();
      return _outputParameters;
   }

   public void setOutputParameters(SimpleReferenceList<OutputParameter> outputParameters) {
      _outputParameters = outputParameters;
   }

   public SimpleReferenceList<DataItem> getDataItems() {
      if (_dataItems == null)
         _dataItems = new SimpleReferenceList<DataItem>();
      return _dataItems;
   }

   public void setDataItems(SimpleReferenceList<DataItem> dataItems) {
      _dataItems = dataItems;
   }

   public Reference<LogicalServer> getLogicalServer() {
      if (_logicalServer == null)
         _logicalServer = new Reference<LogicalServer>();
      return _logicalServer;
   }

   public void setLogicalServer(Reference<LogicalServer> logicalServer) {
      _logicalServer = logicalServer;
   }

   public Reference<ServerContext> getServerContext() {
      if (_serverContext == null)
         _serverContext = new Reference<ServerContext>();
      return _serverContext;
   }

   public void setServerContext(Reference<ServerContext> serverContext) {
      _serverContext = serverContext;
   }

   /**
    * False when never set, the Java default.
    */
   public boolean isOtherServerContextAllowed() {
      return _otherServerContextAllowed;
   }

   public void setOtherServerContextAllowed(boolean otherServerContextAllowed) {
      _otherServerContextAllowed = otherServerContextAllowed;
   }

}
