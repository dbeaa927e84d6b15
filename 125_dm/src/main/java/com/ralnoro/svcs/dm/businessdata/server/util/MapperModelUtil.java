package com.ralnoro.svcs.dm.businessdata.server.util;

import com.ralnoro.svcs.dm.businessdata.client.model.BasicTerm;
import com.ralnoro.svcs.dm.businessdata.client.model.Role;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItemAttribute;
import com.ralnoro.svcs.dm.businessdata.client.model.TermUpdate;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbBasicTerm;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbContact;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbRole;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTermTypeBusinessRole;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * The mapper model util class for conversion and manipulation.
 *
 */
public final class MapperModelUtil {
    /**
     * <p>
     * Converts a Basic Term to Mapper Basic Term.
     * </p>
     *
     * @param term
     *            The term
     * @return the mapper basic term, or null if the term is null
     */
    public static MbBasicTerm toMapperModel(BasicTerm term) {
        // A null term yields null. Otherwise the three-argument overload sets the type to "D",
        // whatever kind of term was passed.
        MbBasicTerm mapperTerm = null;
        if (term != null) {
            mapperTerm = toMapperModel(term.id, term.name, term.parentID);
        }
        return mapperTerm;
    }

    /**
     * <p>
     * Converts a basic term identifier, names, parent identifier and the Term's
     * Type to Mapper Basic Term.
     * </p>
     *
     * @param id
     *            Term identifier
     * @param name
     *            Term Name
     * @param parentId
     *            Term Parent identifier.
     * @param type
     *            Term Type
     * @return the mapper basic term
     */
    public static MbBasicTerm toMapperModel(int id, String name, int parentId, String type) {
        // Fields are copied as given and nothing is validated, so a null name or type stays null.
        MbBasicTerm mapperTerm = new MbBasicTerm();
        mapperTerm.termID = id;
        mapperTerm.parentID = parentId;
        mapperTerm.name = name;
        mapperTerm.type = type;
        return mapperTerm;
    }

    /**
     * <p>
     * Converts a basic term identifier, names and parent identifier to Mapper
     * Basic Term of type "D".
     * </p>
     *
     * @param id
     *            Term identifier
     * @param name
     *            Term Name
     * @param parentId
     *            Term Parent identifier.
     * @return the mapper basic term
     */
    public static MbBasicTerm toMapperModel(int id, String name, int parentId) {
        // Callers that pass no type get "D".
        return toMapperModel(id, name, parentId, "D");
    }

    /**
     * <p>
     * Converts a basic term identifier, names to Mapper Basic Term.
     * </p>
     *
     * @param id
     *            Term identifier
     * @param name
     *            Term Name
     * @return the mapper basic term
     */
    public static MbBasicTerm toMapperModel(int id, String name) {
        // A term converted here gets parent id 0 and type "D".
        return toMapperModel(id, name, 0);
    }

    /**
     * <p>
     * Converts a Role to Mapper Role model.
     * </p>
     *
     * @param mapperRole
     *            The role.
     * @return The mapper role converted from the role, or null if the role is
     *         null.
     */
    public static MbRole toMapperModel(Role mapperRole) {
        // A null role yields null. The source field desc goes into description. Unlike
        // toTermTypeBusinessRole, type is not set here.
        MbRole mbRole = null;
        if (mapperRole != null) {
            mbRole = new MbRole();
            mbRole.id = mapperRole.id;
            mbRole.description = mapperRole.desc;
            mbRole.name = mapperRole.name;
            mbRole.termTypeId = mapperRole.termTypeId;
        }
        return mbRole;
    }

    /**
     * <p>
     * Converts BasicTerms to IDs.
     * </p>
     *
     * @param terms
     *            The BasicTerms to extract IDs from
     * @return the IDs.
     */
    public static int[] toIds(BasicTerm[] terms) {
        // Output keeps input order, and an empty array gives an empty array. A null array or null
        // element throws NullPointerException.
        int[] ids = new int[terms.length];
        for (int i = 0; i < terms.length; i++) {
            ids[i] = terms[i].id;
        }
        return ids;
    }

    /**
     * <p>
     * Converts TermType's Business Role model to roles array.
     * </p>
     *
     * @param mapperRoles
     *            The Business roles.
     * @return roles converted from business roles.
     */
    public static Role[] toDaoModelArray(List<MbRole> mapperRoles) {
        // Order is kept, and each element is converted by its own toRole(). A null list or null
        // element throws NullPointerException.
        Role[] convertedRoles = new Role[mapperRoles.size()];
        for (int i = 0; i < mapperRoles.size(); i++) {
            convertedRoles[i] = mapperRoles.get(i).toRole();
        }
        return convertedRoles;
    }

    /**
     * <p>
     * Converts Term Items, Term and Version Label to TermUpdate. The supplied
     * items are grouped by context type in {@link TermUpdate#updateItems}.
     * </p>
     *
     * @param srcTermItems
     *            The term items to set in TermUpdate
     * @param tgtTerm
     *            The term to get TermUpdate's basic data from
     * @param versionLabel
     *            The label for the updated Term
     *
     * @return the term update
     */
    public static TermUpdate toTermUpdate(TermItem[] srcTermItems, final Term tgtTerm,
            final String versionLabel) {

        // Identity and version fields come from tgtTerm only; the items come only from
        // srcTermItems. A null srcTermItems or tgtTerm throws NullPointerException.
        TermUpdate tgtTermUpdate = new TermUpdate();
        // set up the basic infos for tgtTermUpdate
        tgtTermUpdate.id = tgtTerm.id;
        tgtTermUpdate.typeID = tgtTerm.typeID;
        tgtTermUpdate.version = tgtTerm.version;
        tgtTermUpdate.minorVersion = tgtTerm.minorVersion;
        tgtTermUpdate.versionID = tgtTerm.versionID;
        // Being a TreeMap, the context types come out sorted. An item with a null contextType
        // makes get() below throw NullPointerException.
        tgtTermUpdate.updateItems = new TreeMap<String, TermItem[]>();
        tgtTermUpdate.versionLabel = versionLabel; // set up label

        // Example: items of types A, B, A give {A: [a1, a2], B: [b1]}, keeping input order within
        // each type.
        for (TermItem srcTermItem : srcTermItems) {
            // for each term item, first clone a copy
            TermItem termItem = srcTermItem.clone();
            /*
             * Except for importance, status and common attributes items, the item id
             * and the attribute value ids are reset so that the items are stored as
             * new ones.
             */
            if (!("DF_IMPORTANCE".equals(termItem.contextType)
                    || "DF_STATUS".equals(termItem.contextType) || "DF_COMMON_ATTRIBUTES"
                        .equals(termItem.contextType))) {
                // Only the item id and each attribute valueID are reset; every other field keeps
                // the source value.
                termItem.id = -1;
                for (TermItemAttribute attribute : termItem.getAttributes()) {
                    attribute.valueID = -1;
                }
            }
            TermItem[] currTermItems = (TermItem[]) tgtTermUpdate.updateItems.get(termItem.contextType);
            // The array for a context type is rebuilt on each item: existing entries first, then
            // the new one, so earlier items keep their positions.
            int newLen = currTermItems != null ? currTermItems.length + 1 : 1;
            ArrayList<TermItem> newTermItems = new ArrayList<TermItem>(newLen);
            if (newLen > 1) {
                for (TermItem currTermItem : currTermItems) {
                    newTermItems.add(currTermItem);
                }
            }
            newTermItems.add(termItem);
            tgtTermUpdate.updateItems.put(termItem.contextType, newTermItems
                    .toArray(new TermItem[newTermItems.size()]));
        }
        return tgtTermUpdate;
    }

    /**
     * <p>
     * Converts the items of a source Term, a target Term and Version Label to
     * TermUpdate. The items are grouped by context type in
     * {@link TermUpdate#updateItems}.
     * </p>
     *
     * @param srcTerm
     *            The term whose items are set in TermUpdate
     * @param tgtTerm
     *            The term to get TermUpdate's basic data from
     * @param versionLabel
     *            The label for the updated Term
     *
     * @return the term update
     */
    public static TermUpdate toTermUpdate(final Term srcTerm, final Term tgtTerm,
            final String versionLabel) {
        // A null srcTerm throws NullPointerException.
        return toTermUpdate(srcTerm.getItems(), tgtTerm, versionLabel);
    }

    /**
     * <p>
     * Converts MbContact to MbTermTypeBusinessRole.
     * </p>
     *
     * @param src
     *            The MbContact to convert from
     * @return the term type business role
     */
    public static MbTermTypeBusinessRole toTermTypeBusinessRole(MbContact src) {
        MbTermTypeBusinessRole tgt = new MbTermTypeBusinessRole();
        // Unlike toMapperModel(Role), this also copies the role type.
        MbRole mbRole = new MbRole();
        mbRole.description = src.roleDesc;
        mbRole.id = src.roleID;
        mbRole.name = src.roleName;
        mbRole.termTypeId = src.termTypeID;
        mbRole.type = src.roleType;
        tgt.role = mbRole;
        tgt.userIds = new ArrayList<String>();
        // userIds is never null: it is empty when userID is null or empty, otherwise it holds
        // exactly that one id.
        if (src.userID != null && src.userID.length() > 0) {
            tgt.userIds.add(src.userID);
        }
        return tgt;
    }

    // hide default constructor.
    private MapperModelUtil() {}
}
