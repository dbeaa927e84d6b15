/*
 * Stand-in for version 1.2 of the IOM result package: its entries are added, listed, read and
 * published through it.
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;

public interface IResultPackage_1_2 extends IResultPackage
{
    String Abstract();

    String NameValues();

    boolean BrowseOnly();

    int EntryCount();

    /** When the package was made, in milliseconds (see com.ralnoro.net.util.DateConverter). */
    long CreationDateTime();

    long ExpirationDateTime();

    String Transport();

    String TransportInformation();

    void GetProperties(VariableArray2dOfStringHolder properties) throws GenericError;

    org.omg.CORBA.Object GetEntry(int index) throws GenericError;

    void ListEntries(String filter, PackageTypeSeqHolder entryTypes, StringSeqHolder descriptions, LongSeqHolder indices)
            throws GenericError;

    IResultPackageFileEntry AddFileEntry(String description, String nameValues, FileSpecType fileType, String fileName,
            boolean isText, String mimeType) throws GenericError;

    IResultPackageHTMLEntry AddHTMLEntry_2(String description, String nameValues, String[][] properties, FileSpecType bodyType,
            String bodyName, String bodyURL, FileSpecType frameType, String frameName, String frameURL, FileSpecType contentsType,
            String contentsName, String contentsURL, FileSpecType pageType, String pageName, String pageURL, String encoding)
            throws GenericError;

    IResultPackageLibraryMemberEntry AddLibraryMemberEntry(String description, String nameValues, String[][] properties,
            String memberType, String libname, String member) throws GenericError;

    IResultPackageReferenceEntry AddReferenceEntry(String description, String nameValues, String referenceType, String reference)
            throws GenericError;

    IResultPackageViewerEntry AddViewerEntry(String description, String nameValues, String[][] properties, FileSpecType fileType,
            String fileName, boolean isText, String mimeType, String encoding) throws GenericError;

    IResultPackageViewerEntry ExpandViewer(String description, String nameValues, String[][] properties, FileSpecType fileType,
            String fileName, boolean isText, String mimeType, String encoding) throws GenericError;

    /** Adds an entry (or package) of another package to this one. */
    org.omg.CORBA.Object AddEntry_2(org.omg.CORBA.Object entry, String[][] properties) throws GenericError;

    void Publish(String transport, String[][] properties, String[] destinations) throws GenericError;

    IResultPackage PublishReturningPackage(String transport, String[][] properties, String[] destinations) throws GenericError;
}
