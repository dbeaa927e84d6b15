package com.ralnoro.svcs.resultpackage.client;

import com.ralnoro.svcs.resultpackage.client.types.OpenViewerInfo;
import com.ralnoro.svcs.resultpackage.client.types.ViwerDependenciesList;

/**
 * Interface for viewer service operations.
 **/
public interface ViewerServiceInterfaceFlex extends PackageEntryBaseServiceInterfaceFlex {
    /** Gets the MIME type of the specified viewer. */
    public String getMIMEType(String viewerName) throws GeneralServiceExceptionHolder;

    /** Gets the encoding of the specified viewer. */
    public String getEncoding(String viewerName) throws GeneralServiceExceptionHolder;

    /** Get the dependencies of the viewer */
    public ViwerDependenciesList getViewerDependencies(String viewerFileRef)
            throws GeneralServiceExceptionHolder;

    /** Opens the viewer with the given viewer information. */
    String openViewer(String viewerFileRef, OpenViewerInfo viewerInfo)
            throws GeneralServiceExceptionHolder;

    /** Opens the applied viewer with the given viewer information. */
    String openAppliedViewer(String serviceName, OpenViewerInfo viewerInfo)
            throws GeneralServiceExceptionHolder;

}
