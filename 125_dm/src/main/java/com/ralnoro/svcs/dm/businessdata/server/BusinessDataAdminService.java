/*
 * Serves administration requests for snapshots, database schemas and term types by handing each
 * call to one of the injected DAOs or to the term type import and export services. Transactions
 * are read-only by default at class level, and every method that changes data switches to a
 * writable transaction through its own annotation. Most methods also carry a capability annotation
 * naming the required capability and a short context string. Reads tied to a snapshot take a
 * schema argument marked with @SchemaParam under @HandleSnapshotSchema; only exportTermTypes
 * passes that argument on itself.
 */
package com.ralnoro.svcs.dm.businessdata.server;

import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataAdminService;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.Snapshot;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeUpdate;
import com.ralnoro.svcs.dm.businessdata.server.advice.annotation.HandleSnapshotSchema;
import com.ralnoro.svcs.dm.businessdata.server.advice.annotation.RequiresCapability;
import com.ralnoro.svcs.dm.businessdata.server.advice.annotation.SchemaParam;
import com.ralnoro.svcs.dm.businessdata.server.dao.ContactDAO;
import com.ralnoro.svcs.dm.businessdata.server.dao.RoleDAO;
import com.ralnoro.svcs.dm.businessdata.server.dao.SnapshotDAO;
import com.ralnoro.svcs.dm.businessdata.server.dao.TermDAO;
import com.ralnoro.svcs.dm.businessdata.server.dao.TermTypeDAO;
import com.ralnoro.svcs.dm.businessdata.server.util.Capability;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOUtil;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportServiceResults;
import com.ralnoro.svcs.dm.businessdata.transport.server.TermTypeExportService;
import com.ralnoro.svcs.dm.businessdata.transport.server.TermTypeImportService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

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

	@Autowired
	private SnapshotDAO _snapshotDAO;

	@Transactional(readOnly = false)
	@RequiresCapability(capability = Capability.EDIT_SNAPSHOTS, context = "create snapshot")
	public QueryResult createSnapshot(Snapshot snapshot, String userId) {
		// A null snapshot never reaches the DAO; the caller gets the local failure result with
		// code 58 instead of an exception.
		return snapshot != null ? _snapshotDAO.create(snapshot, userId) : createNullSnapshotError();
	}

	@Transactional(readOnly = false)
	@RequiresCapability(capability = Capability.EDIT_SNAPSHOTS, context = "update snapshot")
	public QueryResult updateSnapshot(Snapshot snapshot, String userId) {
		return snapshot != null ? _snapshotDAO.update(snapshot, userId) : createNullSnapshotError();
	}

	@HandleSnapshotSchema
	@RequiresCapability(capability = Capability.VIEW_SNAPSHOTS, context = "view snapshot by id")
	public Snapshot getSnapshotById(@SchemaParam String schema, int id) {
		return _snapshotDAO.get(id);
	}

	@HandleSnapshotSchema
	@RequiresCapability(capability = Capability.VIEW_SNAPSHOTS, context = "view snapshot by name")
	public Snapshot getSnapshotByName(@SchemaParam String schema, String name) {
		return _snapshotDAO.get(name);
	}

	@HandleSnapshotSchema
	@RequiresCapability(capability = Capability.VIEW_SNAPSHOTS, context = "view snapshot")
	public Snapshot[] getSnapshots(@SchemaParam String schema) {
		return _snapshotDAO.getAll();
	}

	@HandleSnapshotSchema
	@RequiresCapability(capability = Capability.VIEW_SNAPSHOTS, context = "view snapshot")
	public Snapshot[] getSnapshotsByCreatedById(@SchemaParam String schema, String createdById) {
		Snapshot[] snapshots = _snapshotDAO.getByCreatedById(createdById);
		return snapshots;
	}

	@HandleSnapshotSchema
	@RequiresCapability(capability = Capability.VIEW_SNAPSHOTS, context = "view snapshot")
	public Snapshot[] getSnapshotsByUpdatedById(@SchemaParam String schema, String updatedById) {
		Snapshot[] snapshots = _snapshotDAO.getByUpdatedById(updatedById);
		return snapshots;
	}

	@Transactional(readOnly = false)
	@RequiresCapability(capability = Capability.EDIT_SNAPSHOTS, context = "delete snapshot by id")
	public QueryResult deleteSnapshotById(int id) {
		return _snapshotDAO.delete(id);
	}

	@Transactional(readOnly = false)
	@RequiresCapability(capability = Capability.EDIT_SNAPSHOTS, context = "delete snapshot by name")
	public QueryResult deleteSnapshotByName(String name) {
		return _snapshotDAO.delete(name);
	}

	@Transactional(readOnly = false)
	@RequiresCapability(capability = Capability.EDIT_SNAPSHOTS, context = "delete n snapshots by ids")
	public QueryResult[] deleteSnapshots(int[] ids) {
		// Null and empty arrays are treated the same and produce the single missing-id result
		// below. Otherwise there is one result per id, in input order: ids {4, 9} give results[0]
		// for snapshot 4 and results[1] for snapshot 9. A failed delete does not stop the rest,
		// and all deletes run inside this method's transaction.
		if (ids != null && ids.length != 0) { // delete just the ones they sent in
			QueryResult[] queryResults = new QueryResult[ids.length];
			for (int i = 0; i < ids.length; i++)
				queryResults[i] = _snapshotDAO.delete(ids[i]);
			return queryResults;
		}
		// no ids were supplied
		return new QueryResult[] { new QueryResult(3/* missingId */, "No ids specified.") };
	}

	/**
	 * Copies a schema in a new transaction.
	 * 
	 * @param sourceSchemaName
	 *            schema to copy from
	 * @param targetSchemaName
	 *            schema to copy to
	 * @return QueryResult of operation
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW, readOnly = false)
	@RequiresCapability(capability = Capability.EDIT_SNAPSHOTS, context = "test schema functionality")
	public QueryResult copySchema(String sourceSchemaName,
			String targetSchemaName)
	{
		// REQUIRES_NEW suspends any transaction the caller already holds, so this copy commits or
		// rolls back on its own, whatever happens to the outer work.
		QueryResult qrCopySchema = _snapshotDAO.copySchema(sourceSchemaName, targetSchemaName);
		return qrCopySchema;
	}

	/**
	 * Drops a schema in a new, read-uncommitted transaction.
	 * 
	 * @param schemaName
	 *            schema to drop
	 * @return QueryResult of operation
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW, readOnly = false, isolation = Isolation.READ_UNCOMMITTED)
	@RequiresCapability(capability = Capability.EDIT_SNAPSHOTS, context = "test schema functionality")
	public QueryResult dropSchema(String schemaName) {
		// Also runs in its own new transaction, with read-uncommitted isolation, separate from any
		// transaction the caller holds.
		QueryResult qrDropSchema = _snapshotDAO.dropSchema(schemaName);
		return qrDropSchema;
	}

	@Override
	@HandleSnapshotSchema
	public TermType[] getTermTypes(@SchemaParam String schema) {
		return _termTypeDAO.getTermTypes();
	}

	@Override
	@HandleSnapshotSchema
	public TermType getTermType(@SchemaParam String schema, int typeID) {
		return _termTypeDAO.getTermType(typeID);
	}

	@HandleSnapshotSchema
	public int getTermCountForTermType(@SchemaParam String schema, int typeID) {
		// Unlike the other term type reads, this method carries neither @Override nor a capability
		// annotation, and it counts terms through the term DAO rather than the term type DAO.
		return _termDAO.getTermsInfoCountForTermType(typeID);
	}

	@Override
	@Transactional(readOnly = false)
	@RequiresCapability(capability = Capability.EDIT_TERM_TYPES, context = "create term types")
	public QueryResult createTermType(TermTypeUpdate termTypeUpdate, String userID) {
		return _termTypeDAO.createTermType(termTypeUpdate, userID);
	}

	@Override
	@Transactional(readOnly = false)
	@RequiresCapability(capability = Capability.EDIT_TERM_TYPES, context = "update term types")
	public QueryResult updateTermType(TermTypeUpdate termTypeUpdate, String userID) {
		return _termTypeDAO.updateTermType(termTypeUpdate, userID);
	}

	/**
	 * 
	 * @param schema
	 *            the snapshot schema to use
	 * @param termTypeId
	 * @param roleId
	 * @param userID
	 * @return
	 */
	@HandleSnapshotSchema
	@Transactional(readOnly = false)
	public int getNonTermTypeByRoleIdCount(@SchemaParam String schema, int termTypeId, int roleId, String userID) {
		// Returns only a count, yet runs in a writable transaction because of the method-level
		// override of the class default.
		return _termTypeDAO.getNonTermTypeByRoleIdCount(termTypeId, roleId, userID);
	}

	@Transactional(readOnly = false)
	@RequiresCapability(capability = Capability.EDIT_TERM_TYPES, context = "delete term types")
	public QueryResult[] deleteTermTypes(int[] ids) {
		QueryResult qr;
		List<QueryResult> results = new ArrayList<QueryResult>();
		// ids must not be null, since ids.length is read without a check. Unlike deleteSnapshots,
		// an empty array yields an empty result array.
		for (int i = 0; i < ids.length; i++) {
			int id = ids[i];

			// A type is deleted only when the DAO reports no child terms for it. Example: for ids
			// {5, 7}, where type 5 has terms, the results are a failure with code 29 whose data is
			// type 5's name, followed by the delete result for type 7.
			if (_termTypeDAO.getTermTypeChildrenCnt(id) > 0) {
				qr = DAOUtil
						.createFailureQueryResult(29,
								"Type cannot be deleted because terms exist that use the type.");
				// The type name goes into the result data so the caller can tell which type was
				// refused.
				qr.data = _termTypeDAO.getTermTypeName(id);
			} else {
				qr = _termTypeDAO.deleteTermType(id);
			}

			results.add(qr);
		}

		// The list is converted to an array in the same order the ids arrived, one entry per id.
		return results.toArray(new QueryResult[0]);
	}

	@Transactional(readOnly = false)
	@RequiresCapability(capability = Capability.EDIT_TERM_TYPES, context = "disable term types")
	public QueryResult disableTermTypes(int[] ids) {
		// The whole id array goes to the DAO in one call, so the caller gets a single combined
		// result, not one result per id as in deleteTermTypes.
		return _termTypeDAO.disableTermTypes(ids);

	}

	@Transactional(readOnly = false)
	@RequiresCapability(capability = Capability.EDIT_TERM_TYPES, context = "enable term types")
	public QueryResult enableTermTypes(int[] ids) {
		return _termTypeDAO.enableTermTypes(ids);
	}

	@Transactional(readOnly = false)
	@RequiresCapability(capability = Capability.EDIT_TERM_TYPES, context = "duplicate term types")
	public QueryResult duplicateTermType(int typeID, String newName, String user) {
		return _termTypeDAO.duplicate(typeID, newName, user);
	}

	@HandleSnapshotSchema
	@Transactional(readOnly = true)
	@RequiresCapability(capability = Capability.EDIT_TERM_TYPES, context = "export term types")
	public String exportTermTypes(@SchemaParam String schema, int[] typeIds) {
		// The only method here that forwards the schema argument to another service, so the export
		// service receives the schema directly. It runs in a read-only transaction.
		return _exportService.exportTermTypes(schema, typeIds);
	}

	@Transactional(readOnly = false)
	@RequiresCapability(capability = Capability.EDIT_TERM_TYPES, context = "import term types")
	public ImportServiceResults importTermTypes(String source, String user) {
		// Import writes through the import service inside this writable transaction, and its
		// outcome comes back as the service's own results type.
		return _importService.importTermTypes(source, user);
	}

	// Private methods for utility type uses...
	private QueryResult createNullSnapshotError() {
		// Shared by createSnapshot and updateSnapshot so both report a missing snapshot with the
		// same code, 58, and message.
		return new QueryResult(58, "No snapshot specified.");
	}
}
