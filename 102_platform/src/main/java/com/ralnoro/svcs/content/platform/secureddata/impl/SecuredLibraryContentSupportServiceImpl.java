/*
 * Handles lifecycle and import requests for the SecuredLibrary object type as a Spring service
 * that requires an authenticated caller. Deletion is the only lifecycle operation it performs, and
 * it is passed straight to the SecuredLibraryDAO. Copy, move and rename throw
 * UnsupportedOperationException. Import validation and import itself are forwarded unchanged to an
 * ImportDAO that is chosen by bean name. Both DAOs arrive through setter injection, so they stay
 * null until Spring has called the setters.
 */
package com.ralnoro.svcs.content.platform.secureddata.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.ContentAlias;
import com.ralnoro.framework.annotation.services.ContentAliases;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.OperationName;
import com.ralnoro.svcs.content.lifecycle.dao.ImportDAO;
import com.ralnoro.svcs.content.lifecycle.spi.ExportSupportService;
import com.ralnoro.svcs.content.lifecycle.spi.ImportResult;
import com.ralnoro.svcs.content.lifecycle.spi.ImportSupportService;
import com.ralnoro.svcs.content.lifecycle.spi.LifecycleSupportService;
import com.ralnoro.svcs.content.navigation.spi.ContainerNavigationSupportService;
import com.ralnoro.svcs.content.platform.secureddata.dao.SecuredLibraryDAO;
import com.ralnoro.svcs.content.relationship.spi.RelationshipSupportService;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
@Publishable
@Content(objectTypes = "SecuredLibrary")
@ContentAliases({
        // Besides registering SecuredLibrary, these aliases map three further object types to
        // navigation, export and relationship support service interfaces. This class itself
        // implements only the lifecycle and import interfaces.
        @ContentAlias(objectType = "omrContainerNavigation", supportServices = ContainerNavigationSupportService.class),
        @ContentAlias(objectType = "omrExport", supportServices = ExportSupportService.class),
        @ContentAlias(objectType = "omrRelationship", supportServices = RelationshipSupportService.class)
})
@PreAuthorize("isAuthenticated()")
public class SecuredLibraryContentSupportServiceImpl implements LifecycleSupportService, ImportSupportService {
    private SecuredLibraryDAO securedLibraryDAO;
    private ImportDAO importDAO;

    @Autowired
    public void setDao(SecuredLibraryDAO dao) {
        this.securedLibraryDAO = dao;
    }

    @Autowired
    public void setImportDAO(@Qualifier("securedLibraryImportDAO") ImportDAO dao) {
        this.importDAO = dao;
    }

    @Override
    public List<OperationName> getSupportedOperations(long objectType) throws ObjectNotFoundException {
        return Arrays.asList(OperationName.DELETE);
    }

    @Override
    public ContentObjectDescriptor copyObject(ObjectIdentity objectIdentity, Folder destination) throws ObjectNotFoundException, ObjectExistsException {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public boolean deleteObject(final ObjectIdentity identity) throws ObjectNotFoundException {
        // Spring's Assert throws IllegalArgumentException for a null identity, so a null never
        // reaches the DAO.
        Assert.notNull(identity);

        securedLibraryDAO.delete(identity);

        // True is returned whenever the DAO call completes, so a failed delete can only show up as
        // an exception from the DAO.
        return true;
    }

    @Override
    public boolean moveObject(ObjectIdentity objectIdentity, Folder destination) throws ObjectNotFoundException, ObjectExistsException {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public boolean renameObject(ObjectIdentity identity, String newName) throws ObjectNotFoundException, ObjectExistsException, ValidationException {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public ImportResult importObjects(List<ImportNode> data, ImportOperation opt) throws ContentException {
        return importDAO.importObjects(data, opt);
    }

    @Override
    public void validateContents(List<ImportNode> data, ImportOperation op) throws ContentException {
        importDAO.validateContents(data, op);
    }
}
