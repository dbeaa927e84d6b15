package com.ralnoro.svcs.audit.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Contains a list of {@link AuditField}s to sort by. The fields are sorted according to the order they are stored in
 * the list.
 */
public final class AuditSortCriteria implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Private so that instances come only from withAsc, withDesc or sort.
     */
    private AuditSortCriteria() {
    }

    /**
     * Order is precedence: index 0 is the primary sort key. Duplicates are kept, and with(null)
     * adds null as is.
     */
    private final List<SortedAuditField> fields = new ArrayList<>();

    /**
     * Creates a sort criteria for the given field in ascending order.
     * @param field the field in which to sort upon
     * @return the sort criteria
     */
    public static AuditSortCriteria withAsc(AuditField field) {
        return new AuditSortCriteria().asc(field);
    }

    /**
     * Creates a sort criteria for the given field in descending order.
     * @param field the field in which to sort upon
     * @return the sort criteria
     */
    public static AuditSortCriteria withDesc(AuditField field) {
        return new AuditSortCriteria().desc(field);
    }

    /**
     * Creates a stubbed out sort criteria to be added upon later with
     * {@link #with(SortedAuditField)}, {@link #asc(AuditField)}, or
     * {@link #desc(AuditField)}.
     * @return the sort criteria
     */
    public static AuditSortCriteria sort() {
        return new AuditSortCriteria();
    }

    /**
     * Adds the field and direction to the sort criteria. The fields and directions are stored in the order they are
     * passed. In other words, sorting is performed using a hierarchy from top-to-bottom.
     * @param criteria the audit field to sort upon and the direction in which to sort
     * @return this for method-chaining
     */
    public AuditSortCriteria with(SortedAuditField criteria) {
        // Mutates and returns this instance. The static factories each start a fresh list, so
        // separate chains never share state.
        fields.add(criteria);
        return this;
    }

    /**
     * Adds the field to the list of fields in ascending order.
     * @param field the field to add to the list.
     * @return this for method-chaining
     */
    public AuditSortCriteria asc(AuditField field) {
        return with(new SortedAuditField(field, SortedAuditField.Direction.ASCENDING));
    }

    /**
     * Adds the field to the list of fields in descending order.
     * @param field the field to add to the list.
     * @return this for method-chaining
     */
    public AuditSortCriteria desc(AuditField field) {
        return with(new SortedAuditField(field, SortedAuditField.Direction.DESCENDING));
    }

    /**
     * Returns the list of fields and their directions to sort by.
     * @return the list of fields and their directions to sort by.
     */
    public List<SortedAuditField> getFields() {
        // Returns the live list; changes made through it alter this criteria and its equals and
        // hashCode.
        return fields;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Depends only on the list, matching equals.
        result = prime * result + fields.hashCode();
        return result;
    }

    /**
     * Equal only when both lists hold equal fields in the same order, so asc(A).asc(B) differs
     * from asc(B).asc(A).
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        AuditSortCriteria other = (AuditSortCriteria) obj;
        return fields.equals(other.fields);
    }
}
