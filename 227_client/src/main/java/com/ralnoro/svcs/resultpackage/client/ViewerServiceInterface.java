/*
 * Declares a viewer entry as the common entry operations plus getters for the MIME type, the
 * encoding and the dependencies, and two methods that open the viewer as a stateful binary stream.
 * openViewer and openAppliedViewer take the same OpenViewerInfo argument and return the same type.
 * Unlike the HTML-set open methods, neither declares IllegalArgumentExceptionHolder.
 */
package com.ralnoro.svcs.resultpackage.client;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.framework.annotation.services.ReturnsStateful;
import com.ralnoro.framework.annotation.services.Stateful;
import com.ralnoro.framework.annotation.services.StatefulObjectFactory;
import com.ralnoro.svcs.resultpackage.client.types.OpenViewerInfo;
import com.ralnoro.svcs.resultpackage.client.types.ViwerDependenciesList;
import com.ralnoro.svcs.streaming.client.BinaryStreamServiceInterface;

@Publishable
@StatefulObjectFactory
@Stateful
public interface ViewerServiceInterface extends PackageEntryBaseServiceInterface
{
	public String getMIMEType() throws GeneralServiceExceptionHolder;
	public String getEncoding() throws GeneralServiceExceptionHolder;
	public ViwerDependenciesList getViewerDependencies() throws GeneralServiceExceptionHolder;
	@ReturnsStateful
	public BinaryStreamServiceInterface openViewer(OpenViewerInfo options) throws GeneralServiceExceptionHolder;
	@ReturnsStateful
	public BinaryStreamServiceInterface openAppliedViewer(OpenViewerInfo options) throws GeneralServiceExceptionHolder;
}
