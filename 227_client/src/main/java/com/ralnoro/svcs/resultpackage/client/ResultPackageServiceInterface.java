/*
 * Declares the operations on one result package: reading its times, descriptions, properties and
 * name-value pairs, listing its entries, opening entries by BigInteger index, adding entries of
 * each kind, and publishing it. Each typed getter returns a stateful object for one entry and
 * declares EntryTypeMismatchExceptionHolder besides the general failure. Each add method returns a
 * stateful object for the new entry. destroy is the only method marked DeletesStateful.
 */
package com.ralnoro.svcs.resultpackage.client;

import com.ralnoro.framework.annotation.services.DeletesStateful;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.framework.annotation.services.ReturnsStateful;
import com.ralnoro.framework.annotation.services.Stateful;
import com.ralnoro.framework.annotation.services.StatefulObjectFactory;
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
import java.util.Calendar;
import java.util.List;

@Publishable
@StatefulObjectFactory
@Stateful
public interface ResultPackageServiceInterface
{
	@DeletesStateful
	public void destroy() throws GeneralServiceExceptionHolder;
	public Calendar getCreationTime() throws GeneralServiceExceptionHolder;
	public Calendar getExpirationTime() throws GeneralServiceExceptionHolder;
	public String getDescription() throws GeneralServiceExceptionHolder;
	public String getAbstractDescription() throws GeneralServiceExceptionHolder;
	public boolean isBrowseOnly() throws GeneralServiceExceptionHolder;
	public BigInteger getEntryCount() throws GeneralServiceExceptionHolder;
	/**
	 * getTransport and getTransportInformation declare no checked exception, unlike every other
	 * getter here.
	 */
	public String getTransport();
	public String getTransportInformation();
	/**
	 * Properties come back as a NameValuePairsList, while getNameValuePairs returns a List of
	 * NameValueMapType, the same element type that getNameValues returns for a single entry.
	 */
	public NameValuePairsList getProperties() throws GeneralServiceExceptionHolder;
	public List<NameValueMapType> getNameValuePairs() throws GeneralServiceExceptionHolder;
	/**
	 * Returns descriptions selected by the match String rather than stateful entry objects.
	 */
	public List<EntryDescriptionType> listEntries(String match) throws GeneralServiceExceptionHolder;
	/**
	 * Returns this same interface, so a nested package offers all of these operations and can
	 * itself contain nested packages.
	 */
	@ReturnsStateful
	public ResultPackageServiceInterface getNestedPackageEntry(BigInteger index) throws EntryTypeMismatchExceptionHolder, GeneralServiceExceptionHolder;
	@ReturnsStateful
	public HTMLSetServiceInterface getHTMLSetEntry(BigInteger index) throws EntryTypeMismatchExceptionHolder, GeneralServiceExceptionHolder;
	@ReturnsStateful
	public LibraryMemberServiceInterface getLibraryMemberEntry(BigInteger index) throws EntryTypeMismatchExceptionHolder, GeneralServiceExceptionHolder;
	/**
	 * getTextFileEntry and getBinaryFileEntry both return FileEntryServiceInterface, so the method
	 * called, not the return type, separates text from binary.
	 */
	@ReturnsStateful
	public FileEntryServiceInterface getTextFileEntry(BigInteger index) throws EntryTypeMismatchExceptionHolder, GeneralServiceExceptionHolder;
	@ReturnsStateful
	public FileEntryServiceInterface getBinaryFileEntry(BigInteger index) throws EntryTypeMismatchExceptionHolder, GeneralServiceExceptionHolder;
	@ReturnsStateful
	public ReferenceServiceInterface getReferenceEntry(BigInteger index) throws EntryTypeMismatchExceptionHolder, GeneralServiceExceptionHolder;
	@ReturnsStateful
	public ViewerServiceInterface getViewerEntry(BigInteger index) throws EntryTypeMismatchExceptionHolder, GeneralServiceExceptionHolder;
	
	/**
	 * addEntry is the generic adder and the only one that also declares
	 * IllegalArgumentExceptionHolder. Like addFileEntry, it returns only the base entry interface,
	 * while the other adders return the specific entry type.
	 */
	@ReturnsStateful
	public PackageEntryBaseServiceInterface addEntry(AddEntry add) throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder;
	@ReturnsStateful
	public PackageEntryBaseServiceInterface addFileEntry(FileEntryDescriptorType fileEntry) throws GeneralServiceExceptionHolder;
	@ReturnsStateful
	public HTMLSetServiceInterface addHTMLEntry(HTMLEntryDescriptor htmlEntry) throws GeneralServiceExceptionHolder;
	@ReturnsStateful
	public LibraryMemberServiceInterface addLibraryMemberEntry(LibraryMemberEntryDescriptor libraryEntry) throws GeneralServiceExceptionHolder;
	@ReturnsStateful
	public ReferenceServiceInterface addReferenceEntry(ReferenceEntryDescriptor referenceEntry) throws GeneralServiceExceptionHolder;
	@ReturnsStateful
	public ViewerServiceInterface addViewerEntry(ViewerEntryDescriptor viewerEntry) throws GeneralServiceExceptionHolder;
	/**
	 * Takes a ViewerEntryDescriptor, the same as addViewerEntry, and returns the same viewer type.
	 */
	@ReturnsStateful
	public ViewerServiceInterface expandViewer(ViewerEntryDescriptor replaceEntry) throws GeneralServiceExceptionHolder;
	
	/**
	 * publish returns nothing, while publishAndReturn also hands back a stateful result package
	 * object.
	 */
	public void publish(PublishGeneric publishTo) throws GeneralServiceExceptionHolder;
	@ReturnsStateful
	public ResultPackageServiceInterface publishAndReturn(PublishGeneric publishTo) throws GeneralServiceExceptionHolder;
}
