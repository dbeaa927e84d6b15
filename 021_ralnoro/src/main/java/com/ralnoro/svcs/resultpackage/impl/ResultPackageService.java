/*
 * Exposes a remote IOM result package as a service: each add method turns a client descriptor into
 * IOM arguments, calls the matching Add or Expand call on the package, and wraps the returned IOM
 * entry in a new entry-service object. Each new wrapper and its IOM object are stored as a pair
 * with the shared factory, and the id that storeEntry returns is handed to the wrapper's init. The
 * get methods fetch an entry by index, turn it into a wrapper through Utilities.narrowToEntry, and
 * check its type, building an EntryTypeMismatchExceptionHolder when it differs. init must run
 * before any other call, because every method reads _resultPackage; destroy closes the package and
 * workspace and clears both fields. GenericError from the IOM calls is rethrown as a service
 * exception holder.
 */
package com.ralnoro.svcs.resultpackage.impl;

import com.ralnoro.iom.SAS.FileSpecType;
import com.ralnoro.iom.SAS.IResultPackage;
import com.ralnoro.iom.SAS.IResultPackageFileEntry;
import com.ralnoro.iom.SAS.IResultPackageHTMLEntry;
import com.ralnoro.iom.SAS.IResultPackageHTMLEntry_1_1;
import com.ralnoro.iom.SAS.IResultPackageHTMLEntry_1_1Helper;
import com.ralnoro.iom.SAS.IResultPackageLibraryMemberEntry;
import com.ralnoro.iom.SAS.IResultPackageReferenceEntry;
import com.ralnoro.iom.SAS.IResultPackageViewerEntry;
import com.ralnoro.iom.SAS.IResultPackage_1_2;
import com.ralnoro.iom.SAS.IResultPackage_1_2Helper;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SAS.PackageTypeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;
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
import com.ralnoro.svcs.resultpackage.client.types.EntryType;
import com.ralnoro.svcs.resultpackage.client.types.EntryTypeMismatchException;
import com.ralnoro.svcs.resultpackage.client.types.ExceptionType;
import com.ralnoro.svcs.resultpackage.client.types.FileEntryDescriptorType;
import com.ralnoro.svcs.resultpackage.client.types.HTMLEntryDescriptor;
import com.ralnoro.svcs.resultpackage.client.types.LibraryMemberEntryDescriptor;
import com.ralnoro.svcs.resultpackage.client.types.NameValueMapType;
import com.ralnoro.svcs.resultpackage.client.types.NameValuePairsList;
import com.ralnoro.svcs.resultpackage.client.types.PublishGeneric;
import com.ralnoro.svcs.resultpackage.client.types.ReferenceEntryDescriptor;
import com.ralnoro.svcs.resultpackage.client.types.ViewerEntryDescriptor;
import com.ralnoro.svcs.resultpackage.impl.ResultPackageFactoryService.Tuple;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.apache.log4j.Logger;

/**
 * Implements the entry-base interface as well as the package interface, so a nested or published
 * package can be stored with the factory and handed out like any other entry.
 */
public class ResultPackageService implements ResultPackageServiceInterface,
		PackageEntryBaseServiceInterface {

	private Logger LOGGER = Logger.getLogger(ResultPackageService.class);
	
	/**
	 * Set only when init receives a workspace; nested and published package services pass null, so
	 * only the service given the workspace closes it in destroy.
	 */
	private IWorkspace _workspace;
	/**
	 * The remote package that every method delegates to; null before init and again after destroy.
	 */
	private IResultPackage_1_2 _resultPackage;
	/**
	 * Registry shared by this service and every service it creates, so an id returned from any of
	 * them can be resolved by addEntry on another.
	 */
	private ResultPackageFactoryService _factory;
	/**
	 * Position of this package inside its parent; stays zero unless init receives a non-null
	 * index, as it does for nested packages.
	 */
	private BigInteger _index = BigInteger.ZERO;
	/**
	 * Id the factory returned when this service was stored; getEntryId needs init to have set it.
	 */
	private UUID _id;
	
	/**
	 * Synchronized like destroy, so the two never interleave; the other methods are not
	 * synchronized. A null index keeps the current value, so publishAndReturn, which passes null,
	 * leaves getIndex returning zero.
	 */
	public synchronized void init(IWorkspace workspace, IResultPackage_1_2 resultPackage, ResultPackageFactoryService factory, BigInteger index, UUID id)
	{
		_workspace = workspace;
		_resultPackage = resultPackage;
		_factory = factory;
		_id = id;
		if (index != null)
		{
			_index = index;
		}
	}
	
	@Override
	public PackageEntryBaseServiceInterface addFileEntry(
			FileEntryDescriptorType fileEntryDescriptor)
					throws GeneralServiceExceptionHolder {
		try {
			// The IOM entry is created first; the wrapper can only be built and stored once the
			// remote call has succeeded, so a GenericError leaves nothing stored with the factory.
			final IResultPackageFileEntry fileEntry = _resultPackage.AddFileEntry(Utilities.getValueOrEmptyString(fileEntryDescriptor.getDescription()), 
					Utilities.convert(fileEntryDescriptor.getNameValueMap()), 
					Utilities.convert(fileEntryDescriptor.getFileNameType()), 
					Utilities.getValueOrEmptyString(fileEntryDescriptor.getFilename()), 
					fileEntryDescriptor.isIsText(), 
					Utilities.getValueOrEmptyString(fileEntryDescriptor.getMIMEType()));
			
			final FileEntryService fileEntryService = new FileEntryService();
			Tuple<Object, PackageEntryBaseServiceInterface> pair = 
				new Tuple<Object, PackageEntryBaseServiceInterface>(fileEntry,
						fileEntryService);
			// storeEntry runs as an argument before init, so the factory already holds the wrapper
			// when its init receives the returned id.
			fileEntryService.init(fileEntry, _factory.storeEntry(pair));
			return fileEntryService;

		} catch (GenericError e) {
			// A null message argument is passed here, while the get methods pass their own default
			// message.
			throw Utilities.exceptionToServiceException(
					e, null, GeneralServiceExceptionHolder.class);
		}
	}

	@Override
	public HTMLSetServiceInterface addHTMLEntry(
			HTMLEntryDescriptor hTMLEntryDescriptor)
					throws GeneralServiceExceptionHolder {

		// Body, page, frame and contents must all be present on the descriptor; a missing part
		// raises NullPointerException here, outside the try, so it reaches the caller without
		// conversion to a service exception.
		final String bodyURL = Utilities.getValueOrEmptyString(hTMLEntryDescriptor.getBody().getURL());
		final String bodyName = Utilities.getValueOrEmptyString(hTMLEntryDescriptor.getBody().getName());
		final FileSpecType bodyNameType = Utilities.convert(hTMLEntryDescriptor.getBody().getNameType());
		final FileSpecType pageNameType = Utilities.convert(hTMLEntryDescriptor.getPage().getNameType());
		final String pageName = Utilities.getValueOrEmptyString(hTMLEntryDescriptor.getPage().getName());
		final String pageURL = Utilities.getValueOrEmptyString(hTMLEntryDescriptor.getPage().getURL());
		final String frameURL = Utilities.getValueOrEmptyString(hTMLEntryDescriptor.getFrame().getURL());
		final String frameName = Utilities.getValueOrEmptyString(hTMLEntryDescriptor.getFrame().getName());
		final FileSpecType frameNameType = Utilities.convert(hTMLEntryDescriptor.getFrame().getNameType());
		final String contentsURL = Utilities.getValueOrEmptyString(hTMLEntryDescriptor.getContents().getURL());
		final String contentsName = Utilities.getValueOrEmptyString(hTMLEntryDescriptor.getContents().getName());
		final FileSpecType contentsNameType = Utilities.convert(hTMLEntryDescriptor.getContents().getNameType());
		final String encoding = Utilities.getValueOrEmptyString(hTMLEntryDescriptor.getEncoding());
		final String nameValues = Utilities.convert(hTMLEntryDescriptor.getNameValueMap());
		final String description = Utilities.getValueOrEmptyString(hTMLEntryDescriptor.getDescription());
		final String [][]properties = Utilities.convert_2(hTMLEntryDescriptor.getProperties());

		try {
			// AddHTMLEntry_2 takes each part as name type, name and URL, in the order body, frame,
			// contents, page, which differs from the order the locals are read in above; keep the
			// positions matched when editing.
			final IResultPackageHTMLEntry htmlEntry = _resultPackage.AddHTMLEntry_2(description, nameValues, 
					properties, bodyNameType, bodyName, bodyURL, 
					frameNameType, frameName, frameURL,
					contentsNameType, contentsName, contentsURL,
					pageNameType, pageName, pageURL, encoding);
			final HTMLEntryService htmlService = new HTMLEntryService();
			// Only entries that support the 1.1 interface are accepted; the narrowed reference is
			// the one stored with the factory and given to the wrapper.
			if (htmlEntry._is_a(IResultPackageHTMLEntry_1_1Helper.id())){
				IResultPackageHTMLEntry_1_1 htmlEntry11 = IResultPackageHTMLEntry_1_1Helper.narrow(htmlEntry);
				
				Tuple<Object, PackageEntryBaseServiceInterface> pair = 
					new Tuple<Object, PackageEntryBaseServiceInterface>(htmlEntry11,
							htmlService);
				htmlService.init(htmlEntry11, _factory.storeEntry(pair));
			}else{
				// This exception is not a GenericError, so the catch below does not wrap it again
				// and it reaches the caller as built here.
				throw Utilities.exceptionToServiceException(new Exception("Returned result package was not the minimum version required for this service. This service requires version 1.1 result package HTML entries."), 
						null, GeneralServiceExceptionHolder.class);
			}
			return htmlService;

		} catch (GenericError e) {
			throw Utilities.exceptionToServiceException(
					e, null, GeneralServiceExceptionHolder.class);
		}
	}

	@Override
	public LibraryMemberServiceInterface addLibraryMemberEntry(
			LibraryMemberEntryDescriptor libraryMemberEntryDescriptor)
					throws GeneralServiceExceptionHolder {
		
		final String member = Utilities.getValueOrEmptyString(libraryMemberEntryDescriptor.getMember());
		final String [][]properties = Utilities.convert_2(libraryMemberEntryDescriptor.getProperties());
		final String memberType = Utilities.getValueOrEmptyString(libraryMemberEntryDescriptor.getMemberType());
		final String description = Utilities.getValueOrEmptyString(libraryMemberEntryDescriptor.getDescription());
		final String nameValues = Utilities.convert(libraryMemberEntryDescriptor.getNameValueMap());
		final String libname = Utilities.getValueOrEmptyString(libraryMemberEntryDescriptor.getLibname());

		try {
			// Argument order is description, name-values, properties, member type, library name,
			// member.
			final IResultPackageLibraryMemberEntry libraryMember = _resultPackage.AddLibraryMemberEntry(description, nameValues, 
					properties, memberType, libname, member);
			final LibraryMemberService libraryService = new LibraryMemberService();
			
			Tuple<Object, PackageEntryBaseServiceInterface> pair = new Tuple<Object,PackageEntryBaseServiceInterface>(libraryMember, libraryService);
			libraryService.init(libraryMember, _factory.storeEntry(pair));
			return libraryService;

		} catch (GenericError e) {
			throw Utilities.exceptionToServiceException(
					e, null, GeneralServiceExceptionHolder.class);
		}
	}

	@Override
	public PackageEntryBaseServiceInterface addEntry(AddEntry entry)
			throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder {
		// The entry id must be a UUID string. A malformed id makes UUID.fromString throw
		// IllegalArgumentException, which is reported as an illegal-argument service exception.
		final UUID id;
		try {
			id = UUID.fromString(entry.getEntryId());
		} catch (IllegalArgumentException e) {
			throw Utilities.exceptionToServiceException(
					e, null, IllegalArgumentExceptionHolder.class);
		}
		// Looks the id up in the factory shared by this service and the services it created, so an
		// entry obtained from another package in the same session can be added here.
		final Object storedObject = _factory.getEntry(id);
		
		if (storedObject == null)
		{
			throw Utilities.exceptionToServiceException(
					new Exception("Could not find existing result package entry with id '" + entry.getEntryId() + "' in this service session"), 
					null, IllegalArgumentExceptionHolder.class);
		}
		
		// The stored object must be a CORBA object, because AddEntry_2 takes the remote reference
		// itself; any other object is reported as a general failure, not an illegal argument.
		if (!(storedObject instanceof org.omg.CORBA.Object))
		{
			throw Utilities.exceptionToServiceException(
					new IllegalStateException("Could not add this entry to the result package, it was not a compatible type for this service instance"), 
					null, GeneralServiceExceptionHolder.class);			
		}
		final org.omg.CORBA.Object resultPackage = (org.omg.CORBA.Object)storedObject;

		String [][]properties = Utilities.convert_2(entry.getProperties());
		
		try {
			// AddEntry_2 returns the new remote entry, and narrowToEntry receives the factory so
			// that the wrapper it produces can be stored there.
			final org.omg.CORBA.Object objEntry = _resultPackage.AddEntry_2(resultPackage, properties);
			return Utilities.narrowToEntry(objEntry, _factory);

		} catch (GenericError e) {
			throw Utilities.exceptionToServiceException(
					e, null, GeneralServiceExceptionHolder.class);
		}
	}

	@Override
	public ReferenceServiceInterface addReferenceEntry(
			ReferenceEntryDescriptor referenceEntryDescriptor)
					throws GeneralServiceExceptionHolder {
		final String description = Utilities.getValueOrEmptyString(referenceEntryDescriptor.getDescription());
		final String referenceType = Utilities.getValueOrEmptyString(referenceEntryDescriptor.getReferenceType());
		final String reference = Utilities.getValueOrEmptyString(referenceEntryDescriptor.getReference());
		final String nameValues =  Utilities.convert(referenceEntryDescriptor.getNameValueMap());
		try {
			// Reference entries take no properties array, unlike the other add methods.
			final IResultPackageReferenceEntry referenceEntry = _resultPackage.AddReferenceEntry(description, nameValues, 
					referenceType, reference);
			final ReferenceService referenceService = new ReferenceService();
			
			Tuple<Object, PackageEntryBaseServiceInterface> pair = new Tuple<Object,PackageEntryBaseServiceInterface>(referenceEntry, referenceService);
			referenceService.init(referenceEntry, _factory.storeEntry(pair));
			return referenceService;

		} catch (GenericError e) {
			throw Utilities.exceptionToServiceException(
					e, null, GeneralServiceExceptionHolder.class);
		}
	}

	@Override
	public ViewerServiceInterface addViewerEntry(
			ViewerEntryDescriptor viewerEntryDescriptor)
					throws GeneralServiceExceptionHolder {
		final boolean isText = viewerEntryDescriptor.isIsText();
		final String [][]properties = Utilities.convert_2(viewerEntryDescriptor.getProperties());
		final String nameValues = Utilities.convert(viewerEntryDescriptor.getNameValueMap());
		final String filename = Utilities.getValueOrEmptyString(viewerEntryDescriptor.getFilename());
		final String encoding = Utilities.getValueOrEmptyString(viewerEntryDescriptor.getEncoding());
		final String description = Utilities.getValueOrEmptyString(viewerEntryDescriptor.getDescription());
		final FileSpecType fileNameType = Utilities.convert(viewerEntryDescriptor.getFileNameType());
		final String MIMEType = Utilities.getValueOrEmptyString(viewerEntryDescriptor.getMIMEType());
		try {
			// The viewer wrapper is built, stored and initialised the same way as the other entry
			// types.
			final IResultPackageViewerEntry viewer = _resultPackage.AddViewerEntry(description, nameValues, 
					properties, fileNameType, filename, isText, 
					MIMEType, encoding);
			
			final ViewerService viewerService = new ViewerService();
			
			Tuple<Object, PackageEntryBaseServiceInterface> pair = new Tuple<Object,PackageEntryBaseServiceInterface>(viewer, viewerService); 
			viewerService.init(viewer, _factory.storeEntry(pair));
			return viewerService;

		} catch (GenericError e) {
			throw Utilities.exceptionToServiceException(
					e, null, GeneralServiceExceptionHolder.class);
		}
	}

	/**
	 * Close failures are logged and swallowed so that the workspace is still closed; clearing each
	 * field makes a second destroy do nothing, but any later call that reads _resultPackage fails.
	 */
	@Override
	public synchronized void destroy() {
		if (_resultPackage != null)
		{
			try {
				_resultPackage.Close();
			} catch (GenericError e) {
				LOGGER.warn("There was an error closing the result package.", e);
			}
			_resultPackage = null;
		}
		// Only the package that was browsed or retrieved holds the workspace handle; nested and
		// published package services get none, so destroying one leaves the handle open.
		if (_workspace != null)
		{
			try {
				_workspace.Close();
			} catch (GenericError e) {
				LOGGER.warn("There was an error closing the workspace handle.", e);
			}
			_workspace = null;
		}
	}

	/**
	 * Converts its descriptor exactly as addViewerEntry does but calls ExpandViewer; a change to
	 * the conversion in one should be mirrored in the other.
	 */
	@Override
	public ViewerServiceInterface expandViewer(
			ViewerEntryDescriptor viewerEntryDescriptor)
					throws GeneralServiceExceptionHolder {
		final boolean isText = viewerEntryDescriptor.isIsText();
		final String [][]properties = Utilities.convert_2(viewerEntryDescriptor.getProperties());
		final String nameValues = Utilities.convert(viewerEntryDescriptor.getNameValueMap());
		final String filename = Utilities.getValueOrEmptyString(viewerEntryDescriptor.getFilename());
		final String encoding = Utilities.getValueOrEmptyString(viewerEntryDescriptor.getEncoding());
		final String description = Utilities.getValueOrEmptyString(viewerEntryDescriptor.getDescription());
		final FileSpecType fileNameType = Utilities.convert(viewerEntryDescriptor.getFileNameType());
		final String MIMEType = Utilities.getValueOrEmptyString(viewerEntryDescriptor.getMIMEType());
		try {
			final IResultPackageViewerEntry viewer = _resultPackage.ExpandViewer(description, nameValues, 
					properties, fileNameType, filename, isText, 
					MIMEType, encoding);
			
			final ViewerService viewerService = new ViewerService();
			
			Tuple<Object, PackageEntryBaseServiceInterface> pair = new Tuple<Object,PackageEntryBaseServiceInterface>(viewer, viewerService);
			viewerService.init(viewer, _factory.storeEntry(pair));
			return viewerService;

		} catch (GenericError e) {
			throw Utilities.exceptionToServiceException(
					e, null, GeneralServiceExceptionHolder.class);
		}
	}

	@Override
	public String getAbstractDescription() {
		return _resultPackage.Abstract();
	}

	/**
	 * Returns the holder rather than throwing it, so each caller throws it with its own requested
	 * type.
	 */
	public EntryTypeMismatchExceptionHolder getMismatchException(int index, EntryType requestedType)
	{
		final String message = "Error retrieving entry at index " + index + " from result package (" + 
		_resultPackage.Description() + "). Entry type did not match requested type.";
		LOGGER.error(message);
		final EntryTypeMismatchException mismatchException = new EntryTypeMismatchException();
		try
		{
			// Find the actual entry type
			final List<EntryDescriptionType> descriptions = this.listEntries(null);
			// Takes the element at list position index, which matches the package index only if
			// listEntries returns every entry in package order; if listing fails the error is
			// logged and the actual type is left unset.
			final EntryDescriptionType entryDesc = descriptions.get(index);
			mismatchException.setActualEntryType(entryDesc.getEntryType());
		} catch (GeneralServiceExceptionHolder e)
		{
			LOGGER.error("Error trying to list entries in order to return mismatch exception", e);
		}
		mismatchException.setRequestedEntryType(requestedType);
		return new EntryTypeMismatchExceptionHolder(mismatchException);		
	}

	/**
	 * The only check is against FileEntryServiceInterface, so type serves just to label a
	 * mismatch; getBinaryFileEntry and getTextFileEntry reach the same test.
	 */
	public FileEntryServiceInterface getFileEntry(BigInteger index, EntryType type)
			throws EntryTypeMismatchExceptionHolder,
			GeneralServiceExceptionHolder {

		// intValue keeps only the low 32 bits of the BigInteger, so an index of 2^32 + 1 is read
		// as entry 1.
		final String defaultExceptionMessage = "Error retrieving entry at index " + index.intValue() + " from result package (" + 
		_resultPackage.Description() + ").";
		try {
			// If narrowToEntry returns null, neither branch applies and control falls through to
			// the general exception below.
			final PackageEntryBaseServiceInterface entry = Utilities.narrowToEntry(_resultPackage.GetEntry(index.intValue()), _factory);
			if (entry instanceof FileEntryServiceInterface)
			{
				return (FileEntryServiceInterface)entry;
			}
			else if (entry != null)
			{
				throw this.getMismatchException(index.intValue(), type);
			}
		} catch (GenericError e) {
			LOGGER.error(defaultExceptionMessage, e);
			throw Utilities.exceptionToServiceException(
					e, defaultExceptionMessage, GeneralServiceExceptionHolder.class);
		}
		
		// Reached only when the fetched entry is null, so the caller gets a general failure with
		// the default message instead of a mismatch.
		ExceptionType et = new ExceptionType();
		et.setMessage(defaultExceptionMessage);
		throw new GeneralServiceExceptionHolder(et);
	}

	@Override
	public FileEntryServiceInterface getBinaryFileEntry(BigInteger index)
			throws EntryTypeMismatchExceptionHolder,
			GeneralServiceExceptionHolder {
		return this.getFileEntry(index, EntryType.BINARY_FILE);
	}

	@Override
	public Calendar getCreationTime() {
		// The remote timestamp is turned into a Calendar by Utilities.convert.
		return Utilities.convert(_resultPackage.CreationDateTime());
	}

	@Override
	public String getDescription() {
		return _resultPackage.Description();
	}

	@Override
	public BigInteger getEntryCount() {
		// Wraps the remote count in a BigInteger to match the service interface's type.
		return BigInteger.valueOf(_resultPackage.EntryCount());
	}

	@Override
	public Calendar getExpirationTime() {
		return Utilities.convert(_resultPackage.ExpirationDateTime());
	}

	@Override
	public HTMLSetServiceInterface getHTMLSetEntry(BigInteger index)
			throws EntryTypeMismatchExceptionHolder,
			GeneralServiceExceptionHolder {
		final String defaultExceptionMessage = "Error retrieving entry at index " + index.intValue() + " from result package (" + 
		_resultPackage.Description() + ").";
		try {
			// Same pattern as getFileEntry: a match is returned, any other non-null entry produces
			// a mismatch, and null falls through to the general exception.
			final PackageEntryBaseServiceInterface entry = Utilities.narrowToEntry(_resultPackage.GetEntry(index.intValue()), _factory);
			if (entry instanceof HTMLSetServiceInterface)
			{
				return (HTMLSetServiceInterface)entry;
			}
			else if (entry != null)
			{
				throw this.getMismatchException(index.intValue(), EntryType.HTML_SET);
			}
		} catch (GenericError e) {
			LOGGER.error(defaultExceptionMessage, e);
			throw Utilities.exceptionToServiceException(
					e, defaultExceptionMessage, GeneralServiceExceptionHolder.class);
		}
		
		ExceptionType et = new ExceptionType();
		et.setMessage(defaultExceptionMessage);
		throw new GeneralServiceExceptionHolder(et);
	}

	@Override
	public LibraryMemberServiceInterface getLibraryMemberEntry(BigInteger index)
			throws EntryTypeMismatchExceptionHolder,
			GeneralServiceExceptionHolder {
		final String defaultExceptionMessage = "Error retrieving entry at index " + index.intValue() + " from result package (" + 
		_resultPackage.Description() + ")";
		try {
			// Same pattern, checked against LibraryMemberServiceInterface.
			final PackageEntryBaseServiceInterface entry = Utilities.narrowToEntry(_resultPackage.GetEntry(index.intValue()), _factory);
			if (entry instanceof LibraryMemberServiceInterface)
			{
				return (LibraryMemberServiceInterface)entry;
			}
			else if (entry != null)
			{
				throw this.getMismatchException(index.intValue(), EntryType.LIBRARY_MEMBER);
			}
		} catch (GenericError e) {
			LOGGER.error(defaultExceptionMessage, e);
			throw Utilities.exceptionToServiceException(
					e, defaultExceptionMessage, GeneralServiceExceptionHolder.class);
		}
		
		ExceptionType et = new ExceptionType();
		et.setMessage(defaultExceptionMessage);
		throw new GeneralServiceExceptionHolder(et);
	}

	@Override
	public List<NameValueMapType> getNameValuePairs() {
		return Utilities.convert(_resultPackage.NameValues());
	}

	@Override
	public ResultPackageServiceInterface getNestedPackageEntry(
			BigInteger index) throws EntryTypeMismatchExceptionHolder,
			GeneralServiceExceptionHolder {
		final String defaultExceptionMessage = "Error retrieving entry at index " + index.intValue() + " from result package (" + 
		_resultPackage.Description() + ")";
		try {
			// The raw remote entry is fetched so that _is_a can be checked before any wrapping.
			final org.omg.CORBA.Object entry = _resultPackage.GetEntry(index.intValue());
			// Nested packages are checked with _is_a rather than through narrowToEntry, because
			// they are wrapped in a ResultPackageService sharing this factory (the workspace stays
			// with this package, which closes it).
			if (entry != null && entry._is_a(IResultPackage_1_2Helper.id()))
			{
				IResultPackage_1_2 resultPackageEntry = IResultPackage_1_2Helper.narrow(entry);
				
				final ResultPackageService resultPackageService = new ResultPackageService();
				final Tuple<Object, PackageEntryBaseServiceInterface> pair = 
					new Tuple<Object,PackageEntryBaseServiceInterface>(resultPackageEntry, resultPackageService);
				// Passing index here means getIndex on the nested service reports its position in
				// this package, for example 2 for the third entry.
				resultPackageService.init(null, resultPackageEntry, _factory, index, _factory.storeEntry(pair));
				return resultPackageService;
			}
			else if (entry != null)
			{
				throw this.getMismatchException(index.intValue(), EntryType.NESTED_PACKAGE);
			}
		} catch (GenericError e) {
			LOGGER.error(defaultExceptionMessage, e);
			throw Utilities.exceptionToServiceException(
					e, defaultExceptionMessage, GeneralServiceExceptionHolder.class);
		}
		
		ExceptionType et = new ExceptionType();
		et.setMessage(defaultExceptionMessage);
		throw new GeneralServiceExceptionHolder(et);
	}

	@Override
	public NameValuePairsList getProperties() throws GeneralServiceExceptionHolder {
		// GetProperties fills the holder as an out parameter; only the filled holder is converted.
		final VariableArray2dOfStringHolder properties = new VariableArray2dOfStringHolder();
		try
		{
			_resultPackage.GetProperties(properties);
			return Utilities.convert(properties);
		} catch (GenericError e) {
			throw Utilities.exceptionToServiceException(
					e, null, GeneralServiceExceptionHolder.class);			
		}
	}

	@Override
	public ReferenceServiceInterface getReferenceEntry(
			BigInteger index) throws EntryTypeMismatchExceptionHolder,
			GeneralServiceExceptionHolder {
		final String defaultExceptionMessage = "Error retrieving entry at index " + index.intValue() + " from result package (" + 
		_resultPackage.Description() + ")";
		try {
			// Same pattern, checked against ReferenceServiceInterface.
			final PackageEntryBaseServiceInterface entry = Utilities.narrowToEntry(_resultPackage.GetEntry(index.intValue()), _factory);
			if (entry instanceof ReferenceServiceInterface)
			{
				return (ReferenceServiceInterface)entry;
			}
			else if (entry != null)
			{
				throw this.getMismatchException(index.intValue(), EntryType.REFERENCE);
			}
		} catch (GenericError e) {
			LOGGER.error(defaultExceptionMessage, e);
			throw Utilities.exceptionToServiceException(
					e, defaultExceptionMessage, GeneralServiceExceptionHolder.class);
		}

		ExceptionType et = new ExceptionType();
		et.setMessage(defaultExceptionMessage);
		throw new GeneralServiceExceptionHolder(et);
	}

	@Override
	public FileEntryServiceInterface getTextFileEntry(BigInteger index)
			throws EntryTypeMismatchExceptionHolder,
			GeneralServiceExceptionHolder {
		return getFileEntry(index, EntryType.TEXT_FILE);
	}

	@Override
	public String getTransport() {
		return _resultPackage.Transport();
	}

	@Override
	public String getTransportInformation() {
		return _resultPackage.TransportInformation();
	}

	@Override
	public ViewerServiceInterface getViewerEntry(BigInteger index)
			throws EntryTypeMismatchExceptionHolder,
			GeneralServiceExceptionHolder {
		final String defaultExceptionMessage = "Error retrieving entry at index " + index.intValue() + " from result package (" + 
		_resultPackage.Description() + ")";
		try {
			// Same pattern, checked against ViewerServiceInterface.
			final PackageEntryBaseServiceInterface entry = Utilities.narrowToEntry(_resultPackage.GetEntry(index.intValue()), _factory);
			if (entry instanceof ViewerServiceInterface)
			{
				return (ViewerServiceInterface)entry;
			}
			else if (entry != null)
			{
				throw this.getMismatchException(index.intValue(), EntryType.VIEWER);
			}
		} catch (GenericError e) {
			LOGGER.error(defaultExceptionMessage, e);
			throw Utilities.exceptionToServiceException(
					e, defaultExceptionMessage, GeneralServiceExceptionHolder.class);
		}

		ExceptionType et = new ExceptionType();
		et.setMessage(defaultExceptionMessage);
		throw new GeneralServiceExceptionHolder(et);
	}

	@Override
	public boolean isBrowseOnly() {
		return _resultPackage.BrowseOnly();
	}

	@Override
	public List<EntryDescriptionType> listEntries(String filter)
			throws GeneralServiceExceptionHolder {
        final StringSeqHolder description = new StringSeqHolder();
        final PackageTypeSeqHolder entryType = new PackageTypeSeqHolder();
        final LongSeqHolder packageIndices = new LongSeqHolder();
        try{
        	// ListEntries fills three parallel out sequences; element i of each describes the same
        	// entry, and a null filter is passed through getValueOrEmptyString.
        	_resultPackage.ListEntries(Utilities.getValueOrEmptyString(filter), entryType, description, packageIndices);

	        final List<EntryDescriptionType> entryDescriptions = new ArrayList<EntryDescriptionType>(entryType.value.length);
	        
	        // The loop is bounded by the entry-type sequence, so the description and index
	        // sequences must be at least as long.
	        for (int index = 0; index < entryType.value.length; index++)
	        {
	        	final EntryDescriptionType entry = new EntryDescriptionType();
	        	entry.setDescription(description.value[index]);
	        	entry.setEntryType(Utilities.convert(entryType.value[index]));
	        	// This is the entry's index within the package, the value the get methods take.
	        	entry.setIndex(BigInteger.valueOf(packageIndices.value[index]));
	        	entryDescriptions.add(entry);
	        }
	        return entryDescriptions;
        } catch (GenericError e) {
			throw Utilities.exceptionToServiceException(
					e, null, GeneralServiceExceptionHolder.class);
        }
        
	}

	@Override
	public void publish(PublishGeneric publishSettings) throws GeneralServiceExceptionHolder {
		final String [][] properties = Utilities.convert_2(publishSettings.getProperties());
		// getDestinations must not be null; an empty list becomes a zero-length array, and the
		// typed array argument makes toArray return String[].
		final String [] destinations= publishSettings.getDestinations().toArray(new String[0]);
		final String transport = Utilities.getValueOrEmptyString(publishSettings.getTransport());
		try{
			// Publish returns nothing; publishAndReturn is the variant that yields a service for
			// the published package.
			_resultPackage.Publish(transport, properties, destinations);
		} catch (GenericError e) {
			throw Utilities.exceptionToServiceException(
					e, null, GeneralServiceExceptionHolder.class);
		}
	}

	@Override
	public ResultPackageServiceInterface publishAndReturn(
			PublishGeneric publishSettings) throws GeneralServiceExceptionHolder {
		final String [][] properties = Utilities.convert_2(publishSettings.getProperties());
		final String [] destinations= publishSettings.getDestinations().toArray(new String[0]);
		final String transport = Utilities.getValueOrEmptyString(publishSettings.getTransport());
		try{
			final IResultPackage publishedPackage =
				_resultPackage.PublishReturningPackage(transport, properties, destinations);
			// Checked for null before _is_a, since _is_a is called on the returned reference.
			if (publishedPackage == null)
			{
				throw Utilities.exceptionToServiceException(new Exception("The IOM result package could not be created"), 
						null, GeneralServiceExceptionHolder.class);
			}else if (publishedPackage._is_a(IResultPackage_1_2Helper.id()))
			{
				final IResultPackage_1_2 resultPackage12 = IResultPackage_1_2Helper.narrow(publishedPackage);
				
				final ResultPackageService publishedPackageService = new ResultPackageService();
				final Tuple<Object, PackageEntryBaseServiceInterface> pair = 
					new Tuple<Object, PackageEntryBaseServiceInterface>(resultPackage12, publishedPackageService);
				// The published package gets no workspace and a null index, so its index stays
				// zero, and destroying it closes only that package.
				publishedPackageService.init(null, resultPackage12, _factory, null, _factory.storeEntry(pair));
				return publishedPackageService;				
			}else
			{
				// Not a GenericError, so it passes the catch below unchanged.
				throw Utilities.exceptionToServiceException(new Exception("The created result package did not meet the mimimum version requirements for this service. This service requires version 1.2 result packages."), 
						null, GeneralServiceExceptionHolder.class);				
			}
		} catch (GenericError e) {
			throw Utilities.exceptionToServiceException(
					e, null, GeneralServiceExceptionHolder.class);
		}
	}

	@Override
	public String getEntryId() {
		// Converts the UUID set by init into its standard string form; addEntry parses this form
		// back with UUID.fromString.
		return this._id.toString();
	}

	@Override
	public BigInteger getIndex() {
		return this._index;
	}

	/**
	 * Returns the same data as getNameValuePairs but declares the service exception required by
	 * the entry-base interface.
	 */
	@Override
	public List<NameValueMapType> getNameValues() throws GeneralServiceExceptionHolder {
		return Utilities.convert(this._resultPackage.NameValues());
	}
}
