/*
 * Handle-based form of the result package operations, where each method takes a leading String
 * handle. Every method that returns a stateful object in ResultPackageServiceInterface returns a
 * String here: the typed entry getters, the add methods, expandViewer and publishAndReturn. Value
 * results such as Calendar, BigInteger, boolean, NameValuePairsList and lists keep their types.
 * The exception declarations match the stateful form method for method.
 */
package com.ralnoro.svcs.resultpackage.client;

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

public interface ResultPackageServiceInterfaceFlex
{
	/**
	 * Returns nothing, as in the stateful form, and declares only the general service failure.
	 */
	public void destroy(String handle) throws GeneralServiceExceptionHolder;
	public Calendar getCreationTime(String handle) throws GeneralServiceExceptionHolder;
	public Calendar getExpirationTime(String handle) throws GeneralServiceExceptionHolder;
	public String getDescription(String handle) throws GeneralServiceExceptionHolder;
	public String getAbstractDescription(String handle) throws GeneralServiceExceptionHolder;
	public boolean isBrowseOnly(String handle) throws GeneralServiceExceptionHolder;
	public BigInteger getEntryCount(String handle) throws GeneralServiceExceptionHolder;
	/**
	 * As in the stateful form, these two declare no checked exception.
	 */
	public String getTransport(String handle);
	public String getTransportInformation(String handle);
	public NameValuePairsList getProperties(String handle) throws GeneralServiceExceptionHolder;
	public List<NameValueMapType> getNameValuePairs(String handle) throws GeneralServiceExceptionHolder;
	/**
	 * The match filter follows the handle as the second argument.
	 */
	public List<EntryDescriptionType> listEntries(String handle, String match) throws GeneralServiceExceptionHolder;
	/**
	 * Each typed getter keeps EntryTypeMismatchExceptionHolder and returns a String in place of
	 * the entry object. Text and binary file entries both come back as a String here, just as both
	 * return the same file entry interface in the stateful form.
	 */
	public String getNestedPackageEntry(String handle, BigInteger index) throws EntryTypeMismatchExceptionHolder, GeneralServiceExceptionHolder;
	public String getHTMLSetEntry(String handle, BigInteger index) throws EntryTypeMismatchExceptionHolder, GeneralServiceExceptionHolder;
	public String getLibraryMemberEntry(String handle, BigInteger index) throws EntryTypeMismatchExceptionHolder, GeneralServiceExceptionHolder;
	public String getTextFileEntry(String handle, BigInteger index) throws EntryTypeMismatchExceptionHolder, GeneralServiceExceptionHolder;
	public String getBinaryFileEntry(String handle, BigInteger index) throws EntryTypeMismatchExceptionHolder, GeneralServiceExceptionHolder;
	public String getReferenceEntry(String handle, BigInteger index) throws EntryTypeMismatchExceptionHolder, GeneralServiceExceptionHolder;
	public String getViewerEntry(String handle, BigInteger index) throws EntryTypeMismatchExceptionHolder, GeneralServiceExceptionHolder;
	
	/**
	 * addEntry alone among the adders declares IllegalArgumentExceptionHolder, matching the
	 * stateful form.
	 */
	public String addEntry(String handle, AddEntry add) throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder;
	public String addFileEntry(String handle, FileEntryDescriptorType fileEntry) throws GeneralServiceExceptionHolder;
	public String addHTMLEntry(String handle, HTMLEntryDescriptor htmlEntry) throws GeneralServiceExceptionHolder;
	public String addLibraryMemberEntry(String handle, LibraryMemberEntryDescriptor libraryEntry) throws GeneralServiceExceptionHolder;
	public String addReferenceEntry(String handle, ReferenceEntryDescriptor referenceEntry) throws GeneralServiceExceptionHolder;
	public String addViewerEntry(String handle, ViewerEntryDescriptor viewerEntry) throws GeneralServiceExceptionHolder;
	public String expandViewer(String handle, ViewerEntryDescriptor replaceEntry) throws GeneralServiceExceptionHolder;
	
	/**
	 * publish returns nothing, while publishAndReturn returns a String where the stateful form
	 * returns a package object.
	 */
	public void publish(String handle, PublishGeneric publishTo) throws GeneralServiceExceptionHolder;
	public String publishAndReturn(String handle, PublishGeneric publishTo) throws GeneralServiceExceptionHolder;
}
