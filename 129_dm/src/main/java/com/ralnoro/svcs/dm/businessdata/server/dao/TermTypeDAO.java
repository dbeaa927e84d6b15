/*
 * Creates, reads, updates, enables and deletes term types. Each type is a type row plus a tree of
 * items, and every item property (label, sort order, renderer and so on) is stored as an
 * item-attribute row joined to a value row through a version link keyed by the type's version ID.
 * createTermType and updateTermType both begin with getAttributeIDs, which caches the
 * attribute-type IDs in instance fields that every insert and update helper reads. Reads go
 * through getTermType, which groups contact rows into business roles and then resolves user IDs to
 * display names through UserDAO. Adding or deleting attribute values also writes default
 * selections into every version of every term of the type.
 */
package com.ralnoro.svcs.dm.businessdata.server.dao;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.Role;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttribute;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttributeValue;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeBusinessRole;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeUpdate;
import com.ralnoro.svcs.dm.businessdata.server.mappers.IContactMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.IItemAttributeMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.IRoleMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.ITermMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.ITermTypeMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbContact;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbRole;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTerm;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTermType;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTermTypeBusinessRole;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOConstants;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOObjectId;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOUtil;
import com.ralnoro.svcs.dm.businessdata.server.util.MapperModelUtil;
import com.ralnoro.svcs.identity.client.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class TermTypeDAO {

    /**
     * Upper bound that validateTypeName checks on the trimmed name: a 100-character name passes
     * and a 101-character name is rejected with code 64.
     */
    private final int MAX_TYPE_NAME_LENGTH = 100;

    @Log
    private Logger _logger;

    @Autowired
    private ITermTypeMapper _mapper;

    @Autowired
    private ITermMapper _termMapper;

    @Autowired
    private IItemAttributeMapper _iaMapper;

    @Autowired
    private IRoleMapper _roleMapper;

    @Autowired
    private IContactMapper _contactMapper;

    @Autowired
    private UserDAO _userDAO;

    /**
     * Attribute-type IDs shared by all the insert and update helpers below. They hold the int
     * default of zero until getAttributeIDs runs, and they are reloaded on every create or update
     * call, so any new path that writes properties has to call getAttributeIDs first.
     */
    private transient int _instructionsAttributeID;
    private transient int _colorAttributeID;
    private transient int _isDefaultAttributeID;
    private transient int _labelAttributeID;
    private transient int _sortAttributeID;
    private transient int _valueAttributeID;
    private transient int _rendererAttributeID;
    private transient int _isRequiredAttributeID;
    private transient int _isHiddenAttributeID;

    /**
     * Makes one mapper lookup per attribute key, which is nine queries on each call; the keys are
     * the stored attribute names whose IDs the helpers need.
     */
    private void getAttributeIDs() {
        _instructionsAttributeID = _iaMapper.getAttributeID("ITEM_DESCRIPTION");
        _colorAttributeID = _iaMapper.getAttributeID("ICON");
        _isDefaultAttributeID = _iaMapper.getAttributeID("IS_DEFAULT");
        _labelAttributeID = _iaMapper.getAttributeID("LABEL");
        _sortAttributeID = _iaMapper.getAttributeID("SORT_ORDER");
        _valueAttributeID = _iaMapper.getAttributeID("VERSIONABLE_ITEM_VALUE");
        _rendererAttributeID = _iaMapper.getAttributeID("RENDERER");
        _isRequiredAttributeID = _iaMapper.getAttributeID("IS_REQUIRED");
        _isHiddenAttributeID = _iaMapper.getAttributeID("IS_HIDDEN");
    }


    /**
     * Query the list of term types
     *
     * @return all TermType objects
     */
    public TermType[] getTermTypes() {
        // Business roles are attached to each mapper row before conversion so that addUserNames
        // can also resolve role principals; names for all types are then fetched in one batched
        // user lookup rather than once per type.
        List<MbTermType> mbTypes = _mapper.getTermTypes();
        TermType[] types = new TermType[mbTypes.size()];
        for (int i = 0; i < types.length; i++) {
            MbTermType tt = mbTypes.get(i);
            setMbTermTypeBizRoles(tt);
            types[i] = tt.toTermType();
        }
        addUserNames(types);
        return types;
    }


    /**
     * Returns null when the mapper finds no row, and duplicate relies on that to report a missing
     * source; a found type gets its business roles and user names filled in.
     */
    public TermType getTermType(int typeID) {
        MbTermType mbType = _mapper.getTermType(typeID);

        TermType type = null;
        if (mbType != null) {
            setMbTermTypeBizRoles(mbType);

            type = mbType.toTermType();
            addUserNames(type);
        }
        return type;
    }


    /**
     * The enabled term is tried first and the disabled one second; an empty string comes back when
     * neither exists.
     */
    public String getTermTypeName(int typeID) {
        if (_termMapper.doesTermExist(typeID)) {
            return _termMapper.getTermName(typeID);
        } else if (_termMapper.doesDisabledTermExist(typeID)) {
            return _termMapper.getDisabledTermName(typeID);
        }
        return "";
    }


    public boolean isTermType(int typeID) {
        return _mapper.isTermType(typeID);
    }


    /**
     * Validates and checks the trimmed name, inserts the object row and then the version row, and
     * then builds the child items that hang off the new type. Returns code 0 with the freshly
     * reloaded type as data, or the validation or duplicate-name failure without writing anything.
     */
    public QueryResult createTermType(TermTypeUpdate termTypeUpdate, String userID) {
        getAttributeIDs();
        String name = termTypeUpdate.name;
        // Trimming happens before validation, so a name of only spaces becomes empty and fails
        // with code 63 instead of being stored.
        if (name != null) {
            name = name.trim();
        }
        QueryResult result = validateTypeName(name);
        if (result.failed()) {
            return result;
        }
        // Uniqueness is checked on the trimmed name, so " Glossary" collides with an existing
        // "Glossary".
        if (_mapper.isTermTypeNameUsed(name)) {
            return new QueryResult(1, "Type name already exists.");
        }

        MbTermType mbTermType = new MbTermType();
        mbTermType.name = name;
        mbTermType.description = termTypeUpdate.description;
        mbTermType.createdByID = userID;
        mbTermType.createdDate = new Date();
        // The mapper fills mbTermType.id and versionID on insert; every following insert needs
        // those two values as the owning type and the version key.
        _mapper.insertTermTypeIntoDGOBJS(mbTermType);
        _mapper.insertTermTypeIntoDGOVR(mbTermType);

        // Each of these top-level items is inserted with parent 0, directly under the type; the
        // status and importance lists get their own parent items inside their helpers.
        insertCreateWorkFlow(termTypeUpdate.workflowCreateID, userID, mbTermType.id, mbTermType.versionID);
        insertEditWorkFlow(termTypeUpdate.workflowEditID, userID, mbTermType.id, mbTermType.versionID);
        insertDeleteWorkFlow(termTypeUpdate.workflowDeleteID, userID, mbTermType.id, mbTermType.versionID);
        insertStatuses(termTypeUpdate, userID, mbTermType.id, mbTermType.versionID);
        insertImportances(termTypeUpdate, userID, mbTermType.id, mbTermType.versionID);
        insertAttributes(termTypeUpdate, userID, mbTermType.id, mbTermType.versionID);
        insertBusinessRoles(termTypeUpdate, mbTermType.id);
        insertAllowCustomAttributes(termTypeUpdate.allowCustomAttributes, userID, mbTermType.id,
                        mbTermType.versionID);

        // result is the success object returned by validateTypeName, reused here with its code
        // reset to 0 and the reloaded type attached.
        result.code = 0;
        result.data = getTermType(mbTermType.id);
        return result;
    }


    /**
     * Both null and "" fail with code 63; length is counted in Java chars, and the over-long case
     * also carries the offending name in the result.
     */
    private QueryResult validateTypeName(String name) {
        if (StringUtils.isEmpty(name)) {
            return new QueryResult(63, "Tag name missing or empty");
        } else if (name.length() > MAX_TYPE_NAME_LENGTH) {
            return new QueryResult(64, "Type name exceeds maximum length of "
                            + MAX_TYPE_NAME_LENGTH, name);
        }

        return QueryResult.createSuccessResult();
    }

    /**
     * Get number of child terms of given term type
     *
     * @param id type id or term type id
     * @return number of terms
     */
    public int getTermTypeChildrenCnt(int id) {
        return _mapper.getTermTypeChildrenCnt(id);
    }


    /**
     * Marks the types as disabled
     *
     * @param ids    term type ids
     * @return query result object containing success or error fields
     */
    public QueryResult disableTermTypes(int[] ids) {
        // Delegates with false, which is stored as "N" on both the object and version rows.
        return updateTermTypeEnabledStatus(ids, false);
    }


    /**
     * Marks the types as enabled
     *
     * @param ids    term type ids
     * @return query result object containing success or error fields
     */
    public QueryResult enableTermTypes(int[] ids) {
        return updateTermTypeEnabledStatus(ids, true);
    }


    /**
     * Always reports success: the affected row count is only logged, so an ID that matches nothing
     * still returns success.
     */
    public QueryResult updateTermTypeWorkflowID(int id, String workflowID) {
        QueryResult qr = DAOUtil.createSuccessQueryResult();

        int rowsAffected = _mapper.updateTermTypeWorkflowID(id, workflowID);
        _logger.debug("Changed term type workflow ID to {}, rows affected={}, where id={}", workflowID,
                        rowsAffected, id);

        return qr;
    }


    /**
     * Deletes the term type
     *
     * @param id    term type id
     * @return query result object containing success or error fields
     */
    public QueryResult deleteTermType(int id) {
        _logger.debug("enter {}.deleteTermType", getClass().getSimpleName());

        // Also reports success whatever the row count, which goes only to the debug log.
        int rowsAffected = _mapper.deleteTermType(id);
        _logger.debug("{} term type(s) delete where id={}", rowsAffected, id);

        return DAOUtil.createSuccessQueryResult();
    }


    /**
     * Enables or disables the term types
     *
     * @param ids - term type ids
     * @param toEnabledStatus - true for enabled or false for disabled
     * @return query result object containing success or error fields
     */
    protected QueryResult updateTermTypeEnabledStatus(int[] ids, boolean toEnabledStatus) {
        // For each ID, both the object row and the version row are set to "Y" or "N", and their
        // row counts are summed for the log. An empty array makes no writes and still succeeds.
        QueryResult qr = DAOUtil.createSuccessQueryResult();

        String enabledStatus = toEnabledStatus ? "Y" : "N";
        for (int id : ids) {
            int rowsAffected = _mapper.updateTermTypeEnabledStatus(id, enabledStatus);
            rowsAffected += _mapper.updateTermTypeVerEnabledStatus(id, enabledStatus);
            _logger.debug("Changed term type enabled to {}, rows affected={}, where id={}", enabledStatus,
                            rowsAffected, id);
        }

        return qr;
    }


    /**
     * Gives a DF_STATUS or DF_IMPORTANCE parent item a SINGLESELECTLIST renderer and an
     * IS_REQUIRED value of "Y". The value rows and item-attribute rows are created first because
     * the version link needs both IDs.
     */
    private void insertInitialAttributes(int termTypeVersionID, int parentID) {
        int statusRendererIavID = insertItemAttributeValue("SINGLESELECTLIST");
        int statusRequiredIavID = insertItemAttributeValue("Y");

        int statusRendererIaID = insertItemAttribute(parentID, _rendererAttributeID);
        int statusRequiredIaID = insertItemAttribute(parentID, _isRequiredAttributeID);

        _iaMapper.insertItemAttributeValueVersion(termTypeVersionID, statusRendererIavID, statusRendererIaID);
        _iaMapper.insertItemAttributeValueVersion(termTypeVersionID, statusRequiredIavID, statusRequiredIaID);
    }


    private void insertAttributes(
                    TermTypeUpdate termTypeUpdate,
                    String userID,
                    int termTypeID,
                    int termTypeVersionID) {
        // Each created attribute becomes a DF_COMMON_ATTRIBUTES item directly under the type.
        TermTypeAttribute[] attributes = termTypeUpdate.createdAttributes;
        for (int i = 0; i < attributes.length; i++) {
            insertAttribute(attributes[i], userID, termTypeID, termTypeVersionID);
        }
    }


    /**
     * Creates the attribute item, writes its generated ID back into attribute.id for the response,
     * and stores six properties. It then adds each value as a child item and finally copies
     * default selections into all existing term versions of the type.
     */
    private void insertAttribute(
                    TermTypeAttribute attribute,
                    String userID,
                    int termTypeID,
                    int termTypeVersionID) {
        TermItem item = new TermItem();
        _iaMapper.insertItem(item, termTypeID, 0, "DF_COMMON_ATTRIBUTES", null, userID, null);
        attribute.id = item.id;

        // Booleans are stored as "Y"/"N" strings in value rows, like every other flag in this
        // class.
        String isRequired = attribute.isRequired ? "Y" : "N";
        String isHidden = attribute.isHidden ? "Y" : "N";

        insertAttributeProperty(attribute.label, termTypeVersionID, attribute.id, _labelAttributeID);
        insertAttributeProperty(attribute.instructions, termTypeVersionID, attribute.id,
                        _instructionsAttributeID);
        insertAttributeProperty(attribute.renderer, termTypeVersionID, attribute.id, _rendererAttributeID);
        insertAttributeProperty(isRequired, termTypeVersionID, attribute.id, _isRequiredAttributeID);
        insertAttributeProperty(isHidden, termTypeVersionID, attribute.id, _isHiddenAttributeID);
        insertAttributeProperty(Integer.toString(attribute.sortOrder), termTypeVersionID, attribute.id,
                        _sortAttributeID);

        // Parallel to attribute.values: index i holds the IDs of the value-property rows of value
        // i, as returned by insertAttributeValue, so the default-copy step below can link those
        // rows to term versions.
        int[] itemAttributeValueIDs = new int[attribute.values.length];
        int[] itemAttributeIDs = new int[attribute.values.length];
        for (int i = 0; i < attribute.values.length; i++) {
            AttributeIDs attributeIDs = insertAttributeValue(attribute.values[i], userID, termTypeID,
                            termTypeVersionID, attribute.id, attribute.renderer, false);
            itemAttributeValueIDs[i] = attributeIDs.iavID;
            itemAttributeIDs[i] = attributeIDs.iaID;
            // Add the Id into the createdAttributeValue so that the response will contain the item's id
            attribute.values[i].valueValueID = attributeIDs.iavID;
        }

        // Terms created before this attribute existed would otherwise have no value for it, so
        // each of their versions receives the attribute's default here.
        List<MbTerm> modifiedTerms = _termMapper.getTermsInfoForTermType(termTypeID);
        //update each version of term so the default values will be the same
        for (MbTerm modifiedTerm : modifiedTerms) {

            List<Integer> modifiedVersionIDs = _termMapper.getAllVersionsForTerm(modifiedTerm.termID);
            for (Integer modifiedVersionID : modifiedVersionIDs) {
                // Text-like renderers get a new value row per term version, copied from the first
                // value's text, so each version owns its own editable value. Selection lists
                // instead link the shared value rows of every value marked default. Example: a
                // MULTISELECTLIST whose values A and B are both default, on a type with one term
                // of two versions, produces four link sets. Any other renderer copies nothing.
                if ("SINGLELINETEXT".equals(attribute.renderer)
                                || "MULTILINETEXT".equals(attribute.renderer)
                                || "RICHTEXT".equals(attribute.renderer) || "URL".equals(attribute.renderer)
                                || "DATE".equals(attribute.renderer) || "BOOLEAN".equals(attribute.renderer)) {

                    DAOObjectId iavID = new DAOObjectId();
                    _iaMapper.insertItemAttributeValue(iavID, attribute.values[0].value);
                    insertAttributeDefaultsForTerm(modifiedVersionID, attribute.values[0].id, itemAttributeIDs[0],
                                    iavID.id);
                } else if ("SINGLESELECTLIST".equals(attribute.renderer)
                                || "MULTISELECTLIST".equals(attribute.renderer)) {
                    for (int i = 0; i < attribute.values.length; i++) {
                        if (attribute.values[i].isDefault) {
                            insertAttributeDefaultsForTerm(modifiedVersionID, attribute.values[i].id,
                                            itemAttributeIDs[i], itemAttributeValueIDs[i]);
                        }
                    }
                }
            }
        }
    }


    /**
     * Adds the three links a term version needs to show a value: the value item, its item
     * attribute, and the value row under that item attribute.
     */
    private void insertAttributeDefaultsForTerm(
                    int versionID,
                    int attributeValueID,
                    int itemAttributeID,
                    int itemAttributeValueID) {
        _iaMapper.insertItemVersion(versionID, attributeValueID);
        _iaMapper.insertItemAttributeVersion(versionID, itemAttributeID);
        _iaMapper.insertItemAttributeValueVersion(versionID, itemAttributeValueID, itemAttributeID);
    }


    /**
     * Rewrites the value rows of the six properties in place; the attribute's values are left
     * alone and are changed through the attribute-value lists of the update instead.
     * updateTermType passes the type's version ID as the int argument.
     */
    private void updateAttribute(TermTypeAttribute attribute, int termTypeID) {
        int itemID = attribute.id;

        String isRequired = attribute.isRequired ? "Y" : "N";
        String isHidden = attribute.isHidden ? "Y" : "N";

        updateAttributeProperty(attribute.label, termTypeID, itemID, _labelAttributeID);
        updateAttributeProperty(attribute.instructions, termTypeID, itemID, _instructionsAttributeID);
        updateAttributeProperty(attribute.renderer, termTypeID, itemID, _rendererAttributeID);
        updateAttributeProperty(isRequired, termTypeID, itemID, _isRequiredAttributeID);
        updateAttributeProperty(isHidden, termTypeID, itemID, _isHiddenAttributeID);
        updateAttributeProperty(Integer.toString(attribute.sortOrder), termTypeID, itemID, _sortAttributeID);
    }


    /**
     * Pair of generated IDs for one stored property: iavID is the value row and iaID is the
     * item-attribute row.
     */
    private static class AttributeIDs {
        public int iavID;
        public int iaID;

        public AttributeIDs(int iavID, int iaID) {
            this.iavID = iavID;
            this.iaID = iaID;
        }
    }


    /**
     * Inserts the value row and the item-attribute row, then links them under the type version.
     * Both IDs are returned so that a caller can link the same rows into term versions as well.
     */
    private AttributeIDs insertAttributeProperty(
                    String value,
                    int termTypeVersionID,
                    int itemID,
                    int attributeTypeID) {
        int iavID = insertItemAttributeValue(value);
        int iaID = insertItemAttribute(itemID, attributeTypeID);
        _iaMapper.insertItemAttributeValueVersion(termTypeVersionID, iavID, iaID);
        return new AttributeIDs(iavID, iaID);
    }


    /**
     * Creates the single DF_STATUS parent item, marks it as a required single-select list, and
     * then adds each submitted status as a child of it.
     */
    private void insertStatuses(
                    TermTypeUpdate termTypeUpdate,
                    String userID,
                    int termTypeID,
                    int termTypeVersionID) {
        TermItem item = new TermItem();
        _iaMapper.insertItem(item, termTypeID, 0, "DF_STATUS", null, userID, null);
        int dfStatusID = item.id;
        insertInitialAttributes(termTypeVersionID, dfStatusID);

        TermTypeAttributeValue[] statusValues = termTypeUpdate.createdStatusValues;
        for (int i = 0; i < statusValues.length; i++) {
            insertStatus(statusValues[i], userID, termTypeID, termTypeVersionID, dfStatusID);
        }
    }


    private void insertStatus(
                    TermTypeAttributeValue status,
                    String userID,
                    int termTypeID,
                    int termTypeVersionID,
                    int dfStatusID) {
        // With renderer "SELECTION_VALUE" the item key becomes SELECTION_VALUE, and true stores a
        // color property, which only statuses carry.
        insertAttributeValue(status, userID, termTypeID, termTypeVersionID, dfStatusID, "SELECTION_VALUE", true);
    }

    /**
     * For each role, the name is checked first, then the role row is inserted so that the mapper
     * fills mbRole.id, and then the contacts are created with that ID. A taken name throws, and
     * the roles handled earlier in the loop have already been inserted by then.
     */
    private void insertBusinessRoles(TermTypeUpdate termTypeUpdate, int termTypeId) {
        TermTypeBusinessRole[] createdBusinessRoles = termTypeUpdate.createdBusinessRoles;
        for (int i = 0; i < createdBusinessRoles.length; i++){
            TermTypeBusinessRole ttbr = createdBusinessRoles[i];

            // Check if the role has a unique name per term type.
            Role role = ttbr.role;
            assertBusinessRoleNameIsAvailable(termTypeId, role.name);

            //Step 1: insert a new role for the term type.

            MbRole mbRole = new MbRole();
            mbRole.description = role.desc;
            mbRole.name = role.name;
            mbRole.termTypeId = termTypeId;

            _roleMapper.insertRole(mbRole);

            //Step 2: insert a sets of contact rows for each user by using the newly
            //created role id.
            insertBusinessRoleUsers(termTypeId, mbRole.id, ttbr.principals);
        }
    }

    private void insertBusinessRoleUsers(int termTypeId, int roleId, User[] users) {
        // Null principals leave the role with no contact rows; an empty array does the same.
        if (users != null) {
            for (User user : users) {
                insertBusinessRoleUser(termTypeId, roleId, user.getId());
            }
        }
    }

    private void insertBusinessRoleUser(int termTypeId, int roleId, String userId) {
        _contactMapper.create(termTypeId, roleId, userId);
    }

    /**
     * Passes -1 as the role ID for a role that has no ID yet; the update path passes the role's
     * own ID instead.
     */
    private void assertBusinessRoleNameIsAvailable(int termTypeId, String name) {
        assertBusinessRoleNameIsAvailable(termTypeId, -1, name);
    }

    /**
     * Throws an unchecked exception rather than returning a QueryResult, so the caller's remaining
     * writes in that request are skipped.
     */
    private void assertBusinessRoleNameIsAvailable(int termTypeId, int roleid, String name) {
        boolean isAvailable = isBusinessNameAvailable(termTypeId, roleid, name);
        if (!isAvailable) { // actually name was already used
            String errMsg = String.format("Name='%s' already exists for term type(%d)", name, termTypeId);
            throw new RuntimeException(errMsg);
        }
    }

    protected boolean isBusinessNameAvailable(int termTypeId, String name) {
        return isBusinessNameAvailable(termTypeId, -1, name);
    }

    /**
     * Available only when the mapper counts zero matching roles for this type, name and role ID.
     */
    private boolean isBusinessNameAvailable(int termTypeId, int roleId, String name) {
        int numNames = _roleMapper.getCountByTermTypeAndName(termTypeId, roleId, name);
        return numNames == 0;
    }


    /**
     * The item key comes from the renderer: "DATE" or "URL" gives TEXT_VALUE, while
     * "SINGLESELECTLIST" or "SELECTION_VALUE" gives SELECTION_VALUE. The new item's ID is written
     * into attributeValue.id, four properties are stored (plus a color when isColor), and the IDs
     * of the value property are returned.
     */
    private AttributeIDs insertAttributeValue(
                    TermTypeAttributeValue attributeValue,
                    String userID,
                    int termTypeID,
                    int termTypeVersionID,
                    int parentID,
                    String rendererType,
                    boolean isColor) {
        String rendererKey;
        if (rendererType.equals("SINGLELINETEXT") || rendererType.equals("MULTILINETEXT")
                        || rendererType.equals("RICHTEXT") || rendererType.equals("URL")
                        || rendererType.equals("DATE") || rendererType.equals("BOOLEAN")) {
            rendererKey = "TEXT_VALUE";
        } else {
            rendererKey = "SELECTION_VALUE";
        }

        TermItem item = new TermItem();
        _iaMapper.insertItem(item, termTypeID, parentID, rendererKey, null, userID, null);
        attributeValue.id = item.id;

        String isDefault = attributeValue.isDefault ? "Y" : "N";
        insertAttributeProperty(isDefault, termTypeVersionID, attributeValue.id, _isDefaultAttributeID);
        insertAttributeProperty(attributeValue.label, termTypeVersionID, attributeValue.id, _labelAttributeID);
        insertAttributeProperty(Integer.toString(attributeValue.sortOrder), termTypeVersionID, attributeValue.id,
                        _sortAttributeID);
        AttributeIDs attributeIDs = insertAttributeProperty(attributeValue.value, termTypeVersionID,
                        attributeValue.id, _valueAttributeID);

        if (isColor) {
            insertAttributeProperty(attributeValue.color, termTypeVersionID, attributeValue.id, _colorAttributeID);
        }
        return attributeIDs;
    }


    /**
     * Same shape as insertStatuses, with a DF_IMPORTANCE parent and importance values that store
     * no color.
     */
    private void insertImportances(
                    TermTypeUpdate termTypeUpdate,
                    String userID,
                    int termTypeID,
                    int termTypeVersionID) {
        TermItem item = new TermItem();
        _iaMapper.insertItem(item, termTypeID, 0, "DF_IMPORTANCE", null, userID, null);
        int dfImportanceID = item.id;
        insertInitialAttributes(termTypeVersionID, dfImportanceID);

        TermTypeAttributeValue[] importanceValues = termTypeUpdate.createdImportanceValues;
        for (int i = 0; i < importanceValues.length; i++) {
            insertImportance(importanceValues[i], userID, termTypeID, termTypeVersionID, dfImportanceID);
        }
    }


    private void insertImportance(
                    TermTypeAttributeValue importance,
                    String userID,
                    int termTypeID,
                    int termTypeVersionID,
                    int dfImportanceID) {
        insertAttributeValue(importance, userID, termTypeID, termTypeVersionID, dfImportanceID, "SELECTION_VALUE",
                        false);
    }


    /**
     * A DF_WFCREATE item holds the workflow ID as its single value property; whatever string is
     * passed, null included, is handed to the value insert unchanged.
     */
    private void insertCreateWorkFlow(String createID, String userID, int termTypeID, int termTypeVersionID) {
        TermItem item = new TermItem();
        _iaMapper.insertItem(item, termTypeID, 0, "DF_WFCREATE", null, userID, null);

        int dfCreateID = item.id;

        int itavID = insertItemAttributeValue(createID);
        int iaID = insertItemAttribute(dfCreateID, _valueAttributeID);
        _iaMapper.insertItemAttributeValueVersion(termTypeVersionID, itavID, iaID);
    }


    /**
     * Same layout as the create workflow, under a DF_WFEDIT item.
     */
    private void insertEditWorkFlow(String editID, String userID, int termTypeID, int termTypeVersionID) {
        TermItem item = new TermItem();
        _iaMapper.insertItem(item, termTypeID, 0, "DF_WFEDIT", null, userID, null);

        int dfEditID = item.id;

        int itavID = insertItemAttributeValue(editID);
        int iaID = insertItemAttribute(dfEditID, _valueAttributeID);
        _iaMapper.insertItemAttributeValueVersion(termTypeVersionID, itavID, iaID);
    }


    /**
     * Same layout again, under a DF_WFDELETE item.
     */
    private void insertDeleteWorkFlow(String deleteID, String userID, int termTypeID, int termTypeVersionID) {
        TermItem item = new TermItem();
        _iaMapper.insertItem(item, termTypeID, 0, "DF_WFDELETE", null, userID, null);

        int dfCreateID = item.id;

        int itavID = insertItemAttributeValue(deleteID);
        int iaID = insertItemAttribute(dfCreateID, _valueAttributeID);
        _iaMapper.insertItemAttributeValueVersion(termTypeVersionID, itavID, iaID);
    }


    /**
     * Stores the flag as "Y" or "N" in the value property of a DF_ALLOW_CUSTOM_ATTR item.
     */
    private void insertAllowCustomAttributes(boolean allowCustomAttributes, String userID, int termTypeID,
                    int termTypeVersionID) {
        TermItem item = new TermItem();
        _iaMapper.insertItem(item, termTypeID, 0, "DF_ALLOW_CUSTOM_ATTR", null, userID, null);

        int dfCreateID = item.id;

        String allow = allowCustomAttributes ? "Y" : "N";
        int itavID = insertItemAttributeValue(allow);
        int iaID = insertItemAttribute(dfCreateID, _valueAttributeID);
        _iaMapper.insertItemAttributeValueVersion(termTypeVersionID, itavID, iaID);
    }


    /**
     * The mapper writes the generated key into daoId, which is read back as the new row's ID.
     */
    private int insertItemAttributeValue(String value) {
        DAOObjectId daoId = new DAOObjectId();
        _iaMapper.insertItemAttributeValue(daoId, value);
        return daoId.id;
    }


    /**
     * Same generated-key pattern as insertItemAttributeValue, for an item-attribute row tying an
     * item to an attribute type.
     */
    private int insertItemAttribute(int itemID, int attributeID) {
        DAOObjectId daoId = new DAOObjectId();
        _iaMapper.insertItemAttribute(daoId, itemID, attributeID);
        return daoId.id;
    }


    private void addUserNames(TermType type) {
        addUserNames(new TermType[] {type});
    }


    /**
     * Works in two passes: the first collects every creator, modifier and principal ID into a set,
     * so duplicates cost nothing and one lookup covers all types. The second writes display names,
     * falling back to the raw ID when a user is not found. Principals are replaced by the
     * looked-up User objects, and unknown ones are dropped with a warning; for example, principals
     * u1 and u2 with only u1 known leave just u1.
     */
    private void addUserNames(TermType[] types) {

        Set<String> userIDs = new HashSet<String>();
        for (TermType type : types) {
            userIDs.add(type.createdByID);
            userIDs.add(type.modifiedByID);

            if (type.businessRoles != null){
                for (TermTypeBusinessRole ttbr : type.businessRoles){
                    for (User u : ttbr.principals){
                        userIDs.add(u.getId());
                    }
                }
            }
        }

        Map<String, User> users = _userDAO.getMapOfUsers(userIDs);
        for (TermType type : types) {
            User user = users.get(type.createdByID);
            type.createdByName = (user != null ? user.getDisplayName() : type.createdByID);

            user = users.get(type.modifiedByID);
            type.modifiedByName = (user != null ? user.getDisplayName() : type.modifiedByID);

            if (type.businessRoles != null){
                for (TermTypeBusinessRole ttbr : type.businessRoles){
                    List<User> principals = new ArrayList<User>();
                    for (User principle : ttbr.principals){
                        String principleId = principle.getId();
                        User sasUser = users.get(principleId);
                        if (sasUser != null){
                            principals.add(sasUser);
                        } else {
                            _logger.warn("principle id = '{}' not found", principleId);
                        }
                    }
                    ttbr.principals = principals.toArray(new User[0]);
                }
            }
        }
    }
    
    /**
     * The count comes from the contact mapper for this type and role.
     */
    public int getNonTermTypeByRoleIdCount(int termTypeId, int roleId, String userID) {
        return _contactMapper.getNonTermTypeByRoleIdCount(termTypeId, roleId);
    }
    
    /**
     * Returns code 5 when the type does not exist. Otherwise each section runs only when its
     * changed flag is set, so unflagged parts of termTypeUpdate are ignored even when filled in.
     * Property writes use termTypeUpdate.versionID as the version key, and the result carries code
     * 0 and the reloaded type.
     */
    public QueryResult updateTermType(TermTypeUpdate termTypeUpdate, String userID) {
        getAttributeIDs();

        QueryResult result = new QueryResult();
        if (!_mapper.isTermType(termTypeUpdate.id)) {
            return new QueryResult(
                            5,
                            "Type not found: " + termTypeUpdate.id);
        } else {
            String name = termTypeUpdate.name;
            if (name != null) {
                name = name.trim();
            }

            // The name is validated and checked for uniqueness only when the name itself changed;
            // a description-only change still writes the trimmed name as submitted.
            if (termTypeUpdate.isNameChanged) {
                result = validateTypeName(name);
                if (result.failed()) {
                    return result;
                } else if (_mapper.isTermTypeNameUsed(name)) {
                    return new QueryResult(
                                    1,
                                    "Type name already in use");
                }
            }
            if (termTypeUpdate.isNameChanged
                            || termTypeUpdate.isDescriptionChanged) {
                _mapper.updateNameAndDescription(termTypeUpdate.id, name,
                                termTypeUpdate.description);
            }
            if (termTypeUpdate.isWorkflowCreateIDChanged) {
                // The workflow item is found through the type ID, and then its value property is
                // rewritten under the submitted version.
                int itemID = _iaMapper
                                .getWorkflowCreateIDForTermType(termTypeUpdate.id);
                updateAttributeProperty(termTypeUpdate.workflowCreateID,
                                termTypeUpdate.versionID, itemID,
                                _valueAttributeID);
            }
            if (termTypeUpdate.isWorkflowEditIDChanged) {
                int itemID = _iaMapper
                                .getWorkflowEditIDForTermType(termTypeUpdate.id);
                updateAttributeProperty(termTypeUpdate.workflowEditID,
                                termTypeUpdate.versionID, itemID,
                                _valueAttributeID);
            }
            if (termTypeUpdate.isWorkflowDeleteIDChanged) {
                int itemID = _iaMapper
                                .getWorkflowDeleteIDForTermType(termTypeUpdate.id);
                updateAttributeProperty(termTypeUpdate.workflowDeleteID,
                        termTypeUpdate.versionID, itemID,
                        _valueAttributeID);
            }
            if (termTypeUpdate.isAllowCustomAttributesChanged) {
                String allow = termTypeUpdate.allowCustomAttributes ? "Y" : "N";
                int itemID = _iaMapper
                                .getAllowCustomAttributesIDForTermType(termTypeUpdate.id);
                updateAttributeProperty(allow, termTypeUpdate.versionID,
                                itemID,
                                _valueAttributeID);
            }
            // Statuses are inserted, then updated, then deleted. Because deleteAttributeValues
            // reloads the type, statuses inserted just before are among the candidates when a
            // replacement default is chosen for term versions.
            if (termTypeUpdate.isStatusChanged) {
                int statusID = _iaMapper
                                .getStatusIDForTermType(termTypeUpdate.id);

                TermTypeAttributeValue[] createdStatusValues = termTypeUpdate.createdStatusValues;
                for (int i = 0; i < createdStatusValues.length; i++) {
                    insertStatus(createdStatusValues[i], userID,
                            termTypeUpdate.id, termTypeUpdate.versionID,
                            statusID);
                }

                TermTypeAttributeValue[] updatedStatusValues = termTypeUpdate.updatedStatusValues;
                for (int i = 0; i < updatedStatusValues.length; i++) {
                    updateAttributeValue(updatedStatusValues[i],
                            termTypeUpdate.versionID, true);
                }

                if (termTypeUpdate.deletedStatusValues.length > 0) {
                    deleteAttributeValues(
                            termTypeUpdate.deletedStatusValues,
                            termTypeUpdate.id, termTypeUpdate.versionID,
                            true);
                }
            }
            // Importance values can only be edited here; this path neither adds nor removes them.
            if (termTypeUpdate.isImportanceChanged) {
                TermTypeAttributeValue[] updatedImportanceValues = termTypeUpdate.updatedImportanceValues;
                for (int i = 0; i < updatedImportanceValues.length; i++) {
                    updateAttributeValue(updatedImportanceValues[i],
                            termTypeUpdate.versionID, false);
                }
            }
            if (termTypeUpdate.isAttributesChanged) {
                TermTypeAttribute[] createdAttributes = termTypeUpdate.createdAttributes;
                for (int i = 0; i < createdAttributes.length; i++) {
                    insertAttribute(createdAttributes[i], userID,
                            termTypeUpdate.id, termTypeUpdate.versionID);
                }

                TermTypeAttribute[] updatedAttributes = termTypeUpdate.updatedAttributes;
                for (int i = 0; i < updatedAttributes.length; i++) {
                    updateAttribute(updatedAttributes[i],
                            termTypeUpdate.versionID);
                }

                // Each deleted attribute's value items are removed before the attribute item
                // itself, so no value rows are left under a missing parent.
                TermTypeAttribute[] deletedAttributes = termTypeUpdate.deletedAttributes;
                for (int i = 0; i < deletedAttributes.length; i++) {
                    TermTypeAttributeValue[] attributeValues = deletedAttributes[i].values;
                    for (TermTypeAttributeValue value : attributeValues) {
                        deleteAttributeByID(value.id);
                    }
                    deleteAttributeByID(deletedAttributes[i].id);
                }
            }
            if (termTypeUpdate.isAttributeValuesChanged) {
                // New values are placed under their own parentID and use the SELECTION_VALUE key;
                // unlike insertAttribute, nothing is copied into existing term versions here.
                for (TermTypeAttributeValue createdAttributeValue : termTypeUpdate.createdAttributeValues) {
                    insertAttributeValue(createdAttributeValue,
                            userID, termTypeUpdate.id, termTypeUpdate.versionID,
                            createdAttributeValue.parentID,
                            "SELECTION_VALUE", false);
                }

                for (TermTypeAttributeValue updatedAttributeValue : termTypeUpdate.updatedAttributeValues) {
                    updateAttributeValue(updatedAttributeValue,
                            termTypeUpdate.versionID, false);
                }

                if (termTypeUpdate.deletedAttributeValues.length > 0) {
                    deleteAttributeValues(
                            termTypeUpdate.deletedAttributeValues,
                            termTypeUpdate.id, termTypeUpdate.versionID,
                            false);
                }
            }
            
            // Deleted roles lose their contacts before the role row, new roles are inserted, and
            // updated roles are renamed with their contact list rebuilt from principals. The name
            // check on update passes the role's own ID, so keeping the same name does not count as
            // a clash.
            if (termTypeUpdate.isBusinessRolesChanged){
                // Step 1: Get the existing Deleted BRs.
                TermTypeBusinessRole[] deletedBusinessRoles = termTypeUpdate.deletedBusinessRoles;
                for (TermTypeBusinessRole ttbr : deletedBusinessRoles){
                    //Step 1.1: Delete contacts for the role.
                    _contactMapper.deleteByRoleId(ttbr.role.id);
                    //Step 1.2: Delete the existing role.
                    _roleMapper.deleteById(ttbr.role.id);
                }
                
                // Step 2: Insert the newly created BRs.
                insertBusinessRoles(termTypeUpdate, termTypeUpdate.id);
                
                // Step 3: Update the existing BRs.
                TermTypeBusinessRole[] updatedBusinessRoles = termTypeUpdate.updatedBusinessRoles;
                for (TermTypeBusinessRole ttbr : updatedBusinessRoles){
                    assertBusinessRoleNameIsAvailable(ttbr.role.termTypeId, ttbr.role.id, ttbr.role.name);
                    
                    // Step 3.1: Update roles
                    MbRole mbRole = new MbRole();
                    mbRole.name = ttbr.role.name;
                    mbRole.description = ttbr.role.desc;
                    _roleMapper.updateById(ttbr.role.id, mbRole);
                    
                    // Step 3.2: remove existing contacts
                    _contactMapper.deleteByTermTypeRole(termTypeUpdate.id, ttbr.role.id);
                    
                    // Step 3.3: Insert new contacts
                    insertBusinessRoleUsers(ttbr.role.termTypeId, ttbr.role.id, ttbr.principals);
                }
            }
            
            result.code = 0;
            result.data = getTermType(termTypeUpdate.id);
        }
        return result;
    }


    /**
     * Reloads the type, then deletes every listed value. For each term version and each affected
     * parent, when the parent is the status list or a required attribute and no remaining value is
     * selected in that version, it links every remaining default, or the first remaining value if
     * no default is left. Example: values A (default), B and C, with A deleted from a version that
     * had only A selected, results in B being linked.
     */
    private void deleteAttributeValues(
                    TermTypeAttributeValue[] deletedAttributeValues,
                    int termTypeID,
                    int termTypeVersionID,
                    boolean isStatusDeleted) {
        Map<Integer, TermTypeAttribute> attributesMap = new HashMap<Integer, TermTypeAttribute>();
        Set<Integer> deletedAttributeValueIDs = new HashSet<Integer>();
        Set<Integer> deletedAttributeValueParentIDs = new HashSet<Integer>();

        //delete current term type version attribute values
        TermType termType = getTermType(termTypeID);
        for (TermTypeAttribute attribute : termType.attributes) {
            attributesMap.put(attribute.id, attribute);
        }
        for (TermTypeAttributeValue deletedAttributeValue : deletedAttributeValues) {
            deleteAttributeByID(deletedAttributeValue.id);

            deletedAttributeValueIDs.add(deletedAttributeValue.id);
            deletedAttributeValueParentIDs.add(deletedAttributeValue.parentID);
        }

        List<MbTerm> modifiedTerms = _termMapper.getTermsInfoForTermType(termTypeID);
        //update each version of term so the default values will be the same
        for (MbTerm modifiedTerm : modifiedTerms) {
            List<Integer> modifiedVersionIDs = _termMapper.getAllVersionsForTerm(modifiedTerm.termID);
            for (Integer modifiedVersionID : modifiedVersionIDs) {
                for (Integer deletedAttributeValueParentID : deletedAttributeValueParentIDs) {
                    TermTypeAttribute parentAttribute = attributesMap.get(deletedAttributeValueParentID);

                    TermTypeAttributeValue[] attributeValues;
                    // For statuses the candidate list is the type's status values whatever the
                    // parent ID is; for attributes it is the values of the parent attribute found
                    // in the reloaded type.
                    if (isStatusDeleted) {
                        attributeValues = termType.statusValues;
                    } else {
                        attributeValues = parentAttribute.values;
                    }

                    if ((isStatusDeleted || parentAttribute.isRequired)
                                    && !isValueSelectedAfterDeleteFor(modifiedVersionID, attributeValues,
                                                    deletedAttributeValueIDs)) {
                        boolean isDefaultFound = false;
                        TermTypeAttributeValue firstExistingValue = null;
                        for (TermTypeAttributeValue attributeValue : attributeValues) {
                            if (firstExistingValue == null && !deletedAttributeValueIDs.contains(attributeValue.id)) {
                                firstExistingValue = attributeValue;
                            }

                            if (attributeValue.isDefault && !deletedAttributeValueIDs.contains(attributeValue.id)) {
                                isDefaultFound = true;
                                insertAttributeDefaultsAfterDelete(attributeValue.id, termTypeVersionID,
                                                modifiedVersionID);
                            }
                        }
                        if (!isDefaultFound) {
                            insertAttributeDefaultsAfterDelete(firstExistingValue.id, termTypeVersionID,
                                            modifiedVersionID);
                        }
                    }
                }
            }
        }
    }


    /**
     * Returns true at the first value that was not deleted and has a link in the term version,
     * issuing one count query per value until then; an empty list returns false.
     */
    private boolean isValueSelectedAfterDeleteFor(
                    int modifiedVersionID,
                    TermTypeAttributeValue[] attributeValues,
                    Collection<Integer> deletedAttributeValueIDs) {
        for (TermTypeAttributeValue attributeValue : attributeValues) {
            if (!deletedAttributeValueIDs.contains(attributeValue.id)) {
                if (_iaMapper.getObjectVersionItemIdCount(modifiedVersionID, attributeValue.id) > 0) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Finds the value property's item-attribute row of the chosen value and its value row under
     * the type version passed as the second argument, then links all three into the term version.
     */
    private void insertAttributeDefaultsAfterDelete(
                    int attributeValueID,
                    int termTypeID,
                    int modifiedVersionID) {
        int iaID = _iaMapper.getItemAttributeID(attributeValueID, _valueAttributeID);
        int iavID = _iaMapper.getItemAttributeValueID(termTypeID, iaID, null);
        insertAttributeDefaultsForTerm(modifiedVersionID, attributeValueID, iaID, iavID);
    }


    /**
     * Rewrites the four common properties of an existing value; the color is rewritten only for
     * statuses, matching the rows that insertAttributeValue created.
     */
    private void updateAttributeValue(
                    TermTypeAttributeValue attributeValue,
                    int termTypeVersionID,
                    boolean isStatus) {
        int itemID = attributeValue.id;

        String isDefault = attributeValue.isDefault ? "Y" : "N";
        updateAttributeProperty(isDefault, termTypeVersionID, itemID, _isDefaultAttributeID);
        updateAttributeProperty(attributeValue.label, termTypeVersionID, itemID, _labelAttributeID);
        updateAttributeProperty(Integer.toString(attributeValue.sortOrder), termTypeVersionID, itemID,
                        _sortAttributeID);
        updateAttributeProperty(attributeValue.value, termTypeVersionID, itemID, _valueAttributeID);

        if (isStatus) {
            updateAttributeProperty(attributeValue.color, termTypeVersionID, itemID, _colorAttributeID);
        }
    }


    /**
     * Looks up the item-attribute row for this item and property type, then replaces its value
     * under the given version key instead of inserting new rows.
     */
    private void updateAttributeProperty(
                    String value,
                    int termTypeID,
                    int itemID,
                    int attributeTypeID) {
        int iaID = _iaMapper.getItemAttributeID(itemID, attributeTypeID);
        _iaMapper.updateItemAttributeValue(termTypeID, iaID, value);
    }


    /**
     * Removes rows from the most dependent to the item itself: for each item attribute, the value
     * IDs are gathered, the version links deleted, and then the value rows and the item-attribute
     * version rows removed; after that come the item attributes, the item's version rows and the
     * item.
     */
    private void deleteAttributeByID(int attributeValueID) {
        List<Integer> iaIDs = _iaMapper.getItemAttributeIDsForTermType(attributeValueID);

        for (int iaID : iaIDs) {
            List<Integer> iavIDs = _iaMapper.getIavIDs(iaID);
            _iaMapper.deleteFromIAVV(iaID);

            for (Integer iavID : iavIDs) {
                _iaMapper.deleteFromITAV(iavID);
            }
            _iaMapper.deleteFromIAVRByItemAttributeID(iaID);
        }
        _iaMapper.deleteFromIA(attributeValueID);
        _iaMapper.deleteFromITVRByItemID(attributeValueID);
        _iaMapper.deleteFromIT(attributeValueID);
    }
    
    /**
     * Contact rows arrive one per role and user, so they are grouped by role ID. The first row of
     * a role builds the role object through MapperModelUtil, and later rows add their non-empty
     * user IDs to it. With no contacts, businessRoles is left as loaded, and a null type passes
     * straight through.
     */
    private MbTermType setMbTermTypeBizRoles(MbTermType tt){
        if (tt != null) {
            List<MbContact> contacts = _contactMapper.queryBusinessRolesByTermType(tt.id);
            
            if (contacts != null && contacts.size() > 0){
                Map<Integer, MbTermTypeBusinessRole> brMap = new HashMap<Integer, MbTermTypeBusinessRole>();
                for (MbContact contact : contacts){
                    MbTermTypeBusinessRole br = brMap.get(contact.roleID);
                    if (br != null){ // there is already a role object in the map
                        if (contact.userID != null && contact.userID.length() > 0){
                            br.userIds.add(contact.userID);
                        }
                    } else { // brand new, so add to map
                        br = MapperModelUtil.toTermTypeBusinessRole(contact);
                        brMap.put(contact.roleID, br);
                    }
                }
                
                tt.businessRoles = new ArrayList<MbTermTypeBusinessRole>(brMap.values());
            }            
        }
        
        return tt;
    }
    
    /**
     * Checks the new name as given, before trimming, and returns code 1 with no message when it is
     * taken; a missing source gives OBJECT_NOT_FOUND. The copy then goes through createTermType,
     * which validates the trimmed name again and builds all new rows.
     */
    public QueryResult duplicate(int sourceTermTypeId, String newName, String userId) {
        QueryResult result = new QueryResult();
        
        // Check whether the name is available
        if (_mapper.isTermTypeNameUsed(newName)) {
            result.code = 1;
            return result;
        }

        // Get source term type
        TermType source = getTermType(sourceTermTypeId);
        if (source == null)
            return DAOUtil.createFailureQueryResult(DAOConstants.ResultsInfo.OBJECT_NOT_FOUND);

        // Insert term type
        TermTypeUpdate update = new TermTypeUpdate();
        update.name = newName;
        update.description = source.description;
        update.allowCustomAttributes = source.allowCustomAttributes;
        update.workflowCreateID = source.workflowCreateID;
        update.workflowDeleteID = source.workflowDeleteID;
        update.workflowEditID = source.workflowEditID;
        // clone copies the arrays but not their elements, so the IDs that createTermType writes
        // back land on the objects loaded from the source type.
        update.createdAttributes = source.attributes.clone();
        update.createdBusinessRoles = source.businessRoles.clone();
        update.createdImportanceValues = source.importanceValues.clone();
        update.createdStatusValues = source.statusValues.clone();
        result = createTermType(update, userId);
        
        return result;
    }

}
