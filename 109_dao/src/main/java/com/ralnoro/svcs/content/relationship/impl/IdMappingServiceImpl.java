/*
 * Stores and looks up the mapping between external identities and program identities, per context,
 * through MyBatis statements in the contenttypes.ExternalIdentity namespace. These run on the
 * session that SqlSessionDaoSupport supplies. Each call builds its parameters with one of the two
 * row helpers, which put the context beside either the external type and id or the object type and
 * id, so every statement is keyed by context. The list methods loop over the single lookups, and
 * createObjectIdentity looks up first and only inserts when nothing is mapped. Updates and deletes
 * turn a count of zero affected rows into ObjectNotFoundException.
 */
package com.ralnoro.svcs.content.relationship.impl;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.relationship.client.idmapping.ExternalIdentity;
import com.ralnoro.svcs.content.relationship.client.idmapping.IdMappingService;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.mybatis.spring.support.SqlSessionDaoSupport;
import org.springframework.transaction.annotation.Transactional;

/**
 * Maps the identities that outside systems give their objects (external identities) to identities
 * of the program, per context (the relationship service's is "RELSVC"), in table
 * SAS_REL_EXTERNAL_IDENTITY (mybatis/ExternalIdentity.xml). An identity made for an external
 * one has the external object type and a new id. An external identity may be owned by an object of
 * the program (in a context, its category).
 */
public class IdMappingServiceImpl extends SqlSessionDaoSupport implements IdMappingService {

	/**
	 * Prefix of every statement id; the mapper XML must declare this namespace for the statement
	 * names below to resolve.
	 */
	private static final String NAMESPACE = "contenttypes.ExternalIdentity.";

	/**
	 * Parameter map for statements keyed by an external identity: the context plus externalType
	 * and externalId. Callers may add further keys, such as objectType or ownerType, before
	 * running the statement.
	 */
	private static Map<String, Object> row(ExternalIdentity externalIdentity, String context) {
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("context", context);
		row.put("externalType", externalIdentity.getObjectType());
		row.put("externalId", externalIdentity.getExternalId());
		return row;
	}

	/**
	 * Parameter map for statements keyed by a program identity: the context plus objectType and
	 * objectId. The owner queries reuse it, so they receive the owner under these same two keys.
	 */
	private static Map<String, Object> row(ObjectIdentity objectIdentity, String context) {
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("context", context);
		row.put("objectType", objectIdentity.getObjectType());
		row.put("objectId", objectIdentity.getId());
		return row;
	}

	@Override
	@Transactional
	public ObjectIdentity createObjectIdentity(ExternalIdentity externalIdentity, String context) {
		// Looking up first means a repeated call for the same external identity and context
		// returns the identity already mapped instead of inserting a second row. The
		// @Transactional annotation runs the lookup and the insert in one transaction.
		ObjectIdentity existing = getObjectIdentity(externalIdentity, context);
		if (existing != null) {
			return existing;
		}
		// A new identity keeps the external object type and gets a random UUID string as its id.
		// For example, external type 42 yields an ObjectIdentity of type 42 with a fresh UUID.
		ObjectIdentity created = new ObjectIdentity(externalIdentity.getObjectType(), UUID.randomUUID().toString());
		Map<String, Object> row = row(externalIdentity, context);
		// The inserted row carries both sides, the external type and id plus the new object type
		// and id, under the one context.
		row.put("objectType", created.getObjectType());
		row.put("objectId", created.getId());
		getSqlSession().insert(NAMESPACE + "insert", row);
		return created;
	}

	@Override
	public ObjectIdentity getObjectIdentity(ExternalIdentity externalIdentity, String context) {
		// selectOne yields null when no row matches, which createObjectIdentity and
		// getObjectIdentities treat as not mapped; MyBatis throws if more than one row matches.
		return getSqlSession().selectOne(NAMESPACE + "selectObjectIdentity", row(externalIdentity, context));
	}

	@Override
	public Map<ExternalIdentity, ObjectIdentity> getObjectIdentities(List<ExternalIdentity> externalIdentities,
			String context) {
		// LinkedHashMap keeps the input order. Unmapped identities are left out, so the map can be
		// smaller than the list, and a duplicate in the list just rewrites its own entry.
		Map<ExternalIdentity, ObjectIdentity> result = new LinkedHashMap<ExternalIdentity, ObjectIdentity>();
		for (ExternalIdentity externalIdentity : externalIdentities) {
			ObjectIdentity objectIdentity = getObjectIdentity(externalIdentity, context);
			if (objectIdentity != null) {
				result.put(externalIdentity, objectIdentity);
			}
		}
		return result;
	}

	@Override
	public ExternalIdentity getExternalIdentity(ObjectIdentity objectIdentity, String context) {
		return getSqlSession().selectOne(NAMESPACE + "selectExternalIdentity", row(objectIdentity, context));
	}

	@Override
	public Map<ObjectIdentity, ExternalIdentity> getExternalIdentities(List<ObjectIdentity> objectIdentities,
			String context) {
		// Same pattern as getObjectIdentities: input order is kept and unmapped identities are
		// omitted rather than mapped to null.
		Map<ObjectIdentity, ExternalIdentity> result = new LinkedHashMap<ObjectIdentity, ExternalIdentity>();
		for (ObjectIdentity objectIdentity : objectIdentities) {
			ExternalIdentity externalIdentity = getExternalIdentity(objectIdentity, context);
			if (externalIdentity != null) {
				result.put(objectIdentity, externalIdentity);
			}
		}
		return result;
	}

	@Override
	public void deleteExternalIdentity(ExternalIdentity externalIdentity, String context) throws ObjectNotFoundException {
		// The affected-row count shows whether a mapping existed; zero rows becomes
		// ObjectNotFoundException carrying the external id.
		if (getSqlSession().delete(NAMESPACE + "delete", row(externalIdentity, context)) == 0) {
			throw new ObjectNotFoundException("No identity is mapped to " + externalIdentity.getExternalId(),
					externalIdentity.getExternalId());
		}
	}

	@Override
	public void setOwningObjectIdentity(ExternalIdentity externalIdentity, ObjectIdentity objectIdentity, String context)
			throws ObjectNotFoundException {
		Map<String, Object> row = row(externalIdentity, context);
		// The owner goes in as ownerType and ownerId next to the external keys, so only that
		// external identity's row in this context is updated.
		row.put("ownerType", objectIdentity.getObjectType());
		row.put("ownerId", objectIdentity.getId());
		if (getSqlSession().update(NAMESPACE + "updateOwner", row) == 0) {
			throw new ObjectNotFoundException("No identity is mapped to " + externalIdentity.getExternalId(),
					externalIdentity.getExternalId());
		}
	}

	@Override
	@Transactional
	public void setOwningObjectIdentity(List<ExternalIdentity> externalIdentities, ObjectIdentity objectIdentity,
			String context) throws ObjectNotFoundException {
		// Stops at the first external identity with no mapping and throws; identities earlier in
		// the list have already been updated within this call's transaction.
		for (ExternalIdentity externalIdentity : externalIdentities) {
			setOwningObjectIdentity(externalIdentity, objectIdentity, context);
		}
	}

	@Override
	public ObjectIdentity getOwningObjectIdentity(ExternalIdentity externalIdentity, String category)
			throws ObjectNotFoundException {
		// The category fills the context key of the row. No row means the external identity is not
		// mapped at all, which throws; a row whose OWNER_ID is null means mapped but unowned,
		// which returns null.
		Map<String, Object> row = getSqlSession().selectOne(NAMESPACE + "selectOwner", row(externalIdentity, category));
		if (row == null) {
			throw new ObjectNotFoundException("No identity is mapped to " + externalIdentity.getExternalId(),
					externalIdentity.getExternalId());
		}
		Object ownerId = row.get("OWNER_ID");
		// Columns come back under their upper-case names; OWNER_TYPE is read through Number so
		// that whatever numeric class the result map holds converts to long.
		return ownerId == null ? null : new ObjectIdentity(((Number) row.get("OWNER_TYPE")).longValue(), (String) ownerId);
	}

	@Override
	public List<ExternalIdentity> getExternalIdentitiesByOwningObject(ObjectIdentity objectIdentity, String category) {
		// MyBatis selectList never returns null, so an object that owns nothing yields an empty
		// list.
		return getSqlSession().selectList(NAMESPACE + "selectByOwner", row(objectIdentity, category));
	}

	@Override
	public void deleteExternalIdentitiesByOwningObject(ObjectIdentity objectIdentity, String context)
			throws ObjectNotFoundException {
		// Deletes every external identity the object owns in the context; zero deleted rows
		// throws, so an object that owns nothing fails here rather than passing silently.
		if (getSqlSession().delete(NAMESPACE + "deleteByOwner", row(objectIdentity, context)) == 0) {
			throw new ObjectNotFoundException("No identity is owned by " + objectIdentity.getId(), objectIdentity.getId());
		}
	}
}
