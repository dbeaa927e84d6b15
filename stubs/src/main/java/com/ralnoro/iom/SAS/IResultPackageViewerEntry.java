/*
 * Stand-in for the IOM viewer entry of a result package: a template that presents the package.
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

public interface IResultPackageViewerEntry extends IResultPackageEntry
{
    String Encoding();

    String MIMEType();

    void GetViewerDependencies(PackageTypeSeqHolder entryTypes, StringSeqHolder names) throws GenericError;

    org.omg.CORBA.Object OpenViewer(int maxLineLength, String callerEncoding) throws GenericError;

    org.omg.CORBA.Object OpenAppliedViewer(int maxLineLength, String callerEncoding) throws GenericError;
}
