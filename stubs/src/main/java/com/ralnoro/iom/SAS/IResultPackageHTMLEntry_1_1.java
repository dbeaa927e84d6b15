/*
 * Stand-in for version 1.1 of the IOM HTML set entry: its parts are read as binary streams.
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

public interface IResultPackageHTMLEntry_1_1 extends IResultPackageHTMLEntry
{
    void AddCompanions_2(FileSpecType[] fileTypes, String[] names, String[] urls, String[] mimeTypes) throws GenericError;

    String ContentsEncoding();

    boolean ContentsIncluded();

    String ContentsURL();

    String FrameEncoding();

    boolean FrameIncluded();

    String FrameURL();

    String PageEncoding();

    boolean PageIncluded();

    String PageURL();

    void ListBodyItems(StringSeqHolder urls, StringSeqHolder encodings) throws GenericError;

    IBinaryStream OpenBodyItem(int index, StreamOpenMode mode, String callerEncoding) throws GenericError;

    IBinaryStream OpenCompanion(int index, StreamOpenMode mode, String callerEncoding) throws GenericError;

    IBinaryStream OpenContents(StreamOpenMode mode, String callerEncoding) throws GenericError;

    IBinaryStream OpenFrame(StreamOpenMode mode, String callerEncoding) throws GenericError;

    IBinaryStream OpenPage(StreamOpenMode mode, String callerEncoding) throws GenericError;
}
