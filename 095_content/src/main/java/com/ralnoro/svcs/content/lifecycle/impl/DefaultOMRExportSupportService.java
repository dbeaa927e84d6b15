/*
 * Publishes the export behaviour inherited from BaseOMRExportDAO as an ExportSupportService
 * registered under "omrExport", for authenticated callers.
 */
package com.ralnoro.svcs.content.lifecycle.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRExportDAO;
import com.ralnoro.svcs.content.lifecycle.spi.ExportSupportService;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service
@Publishable
@Content(objectTypes = {"omrExport" })
@PreAuthorize("isAuthenticated()")
public final class DefaultOMRExportSupportService extends BaseOMRExportDAO implements ExportSupportService {
    // A no-argument constructor lets the container create the bean; it passes null as the base
    // constructor's argument.
    public DefaultOMRExportSupportService() {
        super(null);
    }
}
