/*
 * Publishes the copy behaviour inherited from BaseOMRCopyDAO as a CopySupportService registered
 * under "omrCopy", for authenticated callers; it declares no members.
 */
package com.ralnoro.svcs.content.lifecycle.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRCopyDAO;
import com.ralnoro.svcs.content.lifecycle.spi.CopySupportService;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service
@Publishable
@Content(objectTypes = {"omrCopy" })
@PreAuthorize("isAuthenticated()")
public final class DefaultOMRCopySupportService extends BaseOMRCopyDAO implements CopySupportService {

}
