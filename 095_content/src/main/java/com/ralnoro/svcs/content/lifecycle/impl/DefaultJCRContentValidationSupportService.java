/*
 * Offers the canCreate check of a ContentValidationDAO as a validation provider under the name
 * "jcrContentValidation", for authenticated callers only. It passes the name, type and parent
 * through unchanged.
 */
package com.ralnoro.svcs.content.lifecycle.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.common.client.dao.ContentValidationDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.lifecycle.spi.ContentValidationSupportService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Publishable
@Service
@Content(objectTypes = { "jcrContentValidation" })
@PreAuthorize("isAuthenticated()")
public class DefaultJCRContentValidationSupportService implements
        ContentValidationSupportService {

    // Injected under the qualifier "jcrContentValidationDao"; canCreate dereferences it, so it
    // must be set before any call.
    private ContentValidationDAO dao;

    @Autowired
    public void setDao(
            @Qualifier("jcrContentValidationDao") ContentValidationDAO dao) {
        this.dao = dao;
    }

    public boolean canCreate(String name, long objectType, ObjectIdentity parent)
            throws ValidationException {
        // Both the answer and any ValidationException come straight from the DAO, without any
        // check or translation here.
        return this.dao.canCreate(name, objectType, parent);
    }
}
