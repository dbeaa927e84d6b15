/*
 * Exposes the exported interface's class name, from which ServicePublisher builds the cache key.
 */
package com.ralnoro.svcs.cluster.httpinvoker;

import com.ralnoro.svcs.remoting.httpinvoker.PostProcessingHttpInvokerServiceExporter;

public class AutoDiscoveredHttpServiceExporter extends PostProcessingHttpInvokerServiceExporter {

    public String getServiceInterfaceName() {
        Class svcClass = super.getServiceInterface();

        return svcClass.getName();
    }
}
