/*
 * Exposes term type administration, covering reads, creation, update, enabling, disabling,
 * duplication, deletion, export and import, each delegated to a DAO or a transport service that
 * Spring injects. The class-level transactional setting makes every method read-only unless it
 * declares otherwise, and each method that writes declares a writable transaction. Deletion is the
 * only method with logic of its own: it checks each type for children before removing its
 * contacts, roles and terms.
 */
package com.ralnoro.svcs.dm.businessdata.server;

import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataAdminService;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeUpdate;
import com.ralnoro.svcs.dm.businessdata.server.dao.ContactDAO;
import com.ralnoro.svcs.dm.businessdata.server.dao.RoleDAO;
import com.ralnoro.svcs.dm.businessdata.server.dao.TermDAO;
import com.ralnoro.svcs.dm.businessdata.server.dao.TermTypeDAO;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOUtil;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportServiceResults;
import com.ralnoro.svcs.dm.businessdata.transport.server.TermTypeExportService;
import com.ralnoro.svcs.dm.businessdata.transport.server.TermTypeImportService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implementation of {@link IBusinessDataAdminService}.
 *
 */
@Transactional(readOnly = true)
public class BusinessDataAdminService implements IBusinessDataAdminService {

    @Autowired
    private TermTypeDAO _termTypeDAO;

    @Autowired
    private TermDAO _termDAO;

    @Autowired
    private RoleDAO _roleDAO;

    @Autowired
    private ContactDAO _contactDAO;

    @Autowired
    private TermTypeExportService _exportService;

    @Autowired
    private TermTypeImportService _importService;

    @Override
    public TermType[] getTermTypes() {
        return _termTypeDAO.getTermTypes();
    }

    @Override
    public TermType getTermType(int typeID) {
        return _termTypeDAO.getTermType(typeID);
    }

    /**
     * Declares no transaction of its own, so it runs under the class-level read-only transaction
     * and returns the DAO's term count for the type.
     */
    public int getTermCountForTermType(int typeID) {
        return _termDAO.getTermsInfoCountForTermType(typeID);
    }

    @Override
    @Transactional(readOnly = false)
    public QueryResult createTermType(TermTypeUpdate termTypeUpdate, String userID) {
        return _termTypeDAO.createTermType(termTypeUpdate, userID);
    }

    @Override
    @Transactional(readOnly = false)
    public QueryResult updateTermType(TermTypeUpdate termTypeUpdate, String userID) {
        return _termTypeDAO.updateTermType(termTypeUpdate, userID);
    }

    @Transactional(readOnly = false)
    public int getNonTermTypeByRoleIdCount(int termTypeId, int roleId, String userID) {
        return _termTypeDAO.getNonTermTypeByRoleIdCount(termTypeId, roleId, userID);
    }

    /**
     * Handles each id on its own and returns one result per id in input order, so an empty array
     * yields an empty result array. A failure for one id does not stop the others, and all
     * deletions share the single writable transaction.
     */
    @Transactional(readOnly = false)
    public QueryResult[] deleteTermTypes(int[] ids) {
        List<QueryResult> results = new ArrayList<QueryResult>();
        for (int i = 0; i < ids.length; i++) {
            int id = ids[i];
            QueryResult qr = null;
            // A type with children is reported rather than deleted. The failure result built with
            // code 29 carries the type's name in its data field, so the caller can tell which type
            // was kept.
            if (_termTypeDAO.getTermTypeChildrenCnt(id) > 0) {
                // term type still has children, so it is not deleted
                qr = DAOUtil.createFailureQueryResult(29);
                qr.data = _termTypeDAO.getTermTypeName(id);
            }
            else {
                // Contacts and roles tied to the type are removed before its terms are purged. The
                // purge result becomes this id's result, so the contact and role deletions report
                // nothing of their own.
                _contactDAO.delete(id);
                _roleDAO.deleteByTermTypeId(id);
                qr = _termDAO.purge(id);
            }
            results.add(qr);
        }
        return results.toArray(new QueryResult[0]);
    }

    @Transactional(readOnly = false)
    public QueryResult disableTermTypes(int[] ids) {
        return _termTypeDAO.disableTermTypes(ids);
    }

    @Transactional(readOnly = false)
    public QueryResult enableTermTypes(int[] ids) {
        return _termTypeDAO.enableTermTypes(ids);
    }

    @Transactional(readOnly = false)
    public QueryResult duplicateTermType(int typeID, String newName, String user) {
        return _termTypeDAO.duplicate(typeID, newName, user);
    }

    /**
     * Repeats the class default of a read-only transaction, because export only reads the selected
     * types.
     */
    @Transactional(readOnly = true)
    public String exportTermTypes(int[] typeIds) {
        return _exportService.exportTermTypes(typeIds);
    }

    /**
     * Import writes term types, so it needs a writable transaction; the source string is passed
     * straight to the import service.
     */
    @Transactional(readOnly = false)
    public ImportServiceResults importTermTypes(String source, String user) {
        return _importService.importTermTypes(source, user);
    }
}
