/*
 * Routes folder copy requests to a CopyDAO chosen by the node's numeric object type.
 * FolderTypeUtil turns the number into a type name, and that name is looked up in the injected
 * "folderCopyDaos" registry. When either step finds nothing, copying is reported as not allowed
 * and copyObject returns null rather than throwing.
 */
package com.ralnoro.svcs.content.folder.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.cluster.httpinvoker.content.DiscoveredServicesInterface;
import com.ralnoro.svcs.content.client.util.FolderTypeUtil;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.CopyNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;
import com.ralnoro.svcs.content.lifecycle.dao.CopyDAO;
import com.ralnoro.svcs.content.lifecycle.spi.CopyResult;
import com.ralnoro.svcs.content.lifecycle.spi.CopySupportService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service
@Publishable
@Content(objectTypes = {"Folder","SystemFolder","JcrFolder","RepositoryRootFolder"})
@PreAuthorize("isAuthenticated()")
public class FolderCopySupportServiceImpl implements CopySupportService {

    private DiscoveredServicesInterface<CopyDAO> daos;
    
    @Autowired
    public void setDaos(@Qualifier("folderCopyDaos") DiscoveredServicesInterface<CopyDAO> daos) {
        this.daos = daos;
    }

	// Returns null instead of failing when the number has no folder type name or the registry
	// returns no DAO for it; both callers read null as "no handler".
	private CopyDAO getDaoNoException(long objectType) {
        String objectTypeName = FolderTypeUtil.getFolderTypeName(objectType);
        if (null == objectTypeName) {
            return null;
        }
        CopyDAO ret = daos.getService(objectTypeName);
        return ret;
	}

	@Override
	public CopyResult copyObject(CopyNode node, CopyOperation copyOperation)
			throws ContentException {
        CopyDAO dao = getDaoNoException(node.getObjectType());
        // A null result means no DAO took the node and nothing was copied.
        return dao == null ? null : dao.copyObject(node, copyOperation);
	}

	@Override
	public boolean isCopyAllowed(CopyNode node, CopyOperation copyOperation)
			throws ContentException {
        CopyDAO dao = getDaoNoException(node.getObjectType());
        return dao == null ? false : dao.isCopyAllowed(node, copyOperation);
	}

}
