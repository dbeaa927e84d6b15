/*
 * Offers a ContentValidationDAO's canCreate check as the validation provider named
 * "DefaultContentValidation", the name ContentValidationServiceImpl uses as its fallback when a
 * type has no provider of its own.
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
@Content(objectTypes = { "DefaultContentValidation" })
@PreAuthorize("isAuthenticated()")
public class DefaultOMRContentValidationSupportService implements
        ContentValidationSupportService {

    // Injected under the qualifier "DefaultOMRContentValidationDAO"; canCreate dereferences it, so
    // it must be set first.
    private ContentValidationDAO dao;

    @Autowired
    public void setDao(
            @Qualifier("DefaultOMRContentValidationDAO") ContentValidationDAO dao) {
        this.dao = dao;
    }

    public boolean canCreate(String name, long objectType, ObjectIdentity parent)
            throws ValidationException {
        // The result and any ValidationException come straight from the DAO, without any check
        // here.
        return this.dao.canCreate(name, objectType, parent);
    }
}
