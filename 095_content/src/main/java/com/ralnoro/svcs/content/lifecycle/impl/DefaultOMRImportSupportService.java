/*
 * Publishes the import behaviour inherited from BaseOMRImportDAO as an ImportSupportService
 * registered under "omrImport", for authenticated callers.
 */
package com.ralnoro.svcs.content.lifecycle.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRImportDAO;
import com.ralnoro.svcs.content.lifecycle.spi.ImportSupportService;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service
@Publishable
@Content(objectTypes = {"omrImport" })
@PreAuthorize("isAuthenticated()")
public final class DefaultOMRImportSupportService extends BaseOMRImportDAO
        implements ImportSupportService {
    // A no-argument constructor lets the container create the bean; it passes null as the base
    // constructor's argument.
    public DefaultOMRImportSupportService() {
        super(null);
    }
}
