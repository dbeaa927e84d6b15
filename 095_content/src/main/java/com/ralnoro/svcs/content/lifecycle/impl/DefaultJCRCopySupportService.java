/*
 * Publishes the copy behaviour inherited from BaseJCRCopyDAO as a CopySupportService registered
 * under "jcrCopy", for authenticated callers; it adds no members of its own.
 */
package com.ralnoro.svcs.content.lifecycle.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.content.lifecycle.dao.jcr.BaseJCRCopyDAO;
import com.ralnoro.svcs.content.lifecycle.spi.CopySupportService;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service
@Publishable
@Content(objectTypes = {"jcrCopy" })
@PreAuthorize("isAuthenticated()")
public final class DefaultJCRCopySupportService extends BaseJCRCopyDAO implements CopySupportService {
}
