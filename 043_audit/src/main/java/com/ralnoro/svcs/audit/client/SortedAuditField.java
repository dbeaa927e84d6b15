/*
 * Pairs an audit field with a sort direction as an immutable value. The direction's string form is
 * the SQL keyword, so a column and its direction can form an ordering term such as AUDIT_DTTM
 * DESC.
 */
package com.ralnoro.svcs.audit.client;

import java.io.Serializable;

/**
 * An {@link AuditField} to sort by, with the direction of the sort.
 */
public final class SortedAuditField implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The direction of a sort; its string form is the SQL keyword.
     */
    public enum Direction {
        ASCENDING("ASC"),
        DESCENDING("DESC");

        private final String keyword;

        private Direction(String keyword) {
            this.keyword = keyword;
        }

        @Override
        public String toString() {
            // Returns ASC or DESC rather than the constant name, so string concatenation yields
            // the keyword.
            return keyword;
        }
    }

    private final AuditField field;
    private final Direction direction;

    /**
     * There are no null checks, so a null field or direction is kept.
     */
    public SortedAuditField(AuditField field, Direction direction) {
        this.field = field;
        this.direction = direction;
    }

    public AuditField getField() {
        return field;
    }

    public Direction getDirection() {
        return direction;
    }

    @Override
    public int hashCode() {
        // Handles nulls in both parts; this hash agrees with equals, which compares both parts.
        return 31 * (null == field ? 0 : field.hashCode()) + (null == direction ? 0 : direction.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(obj instanceof SortedAuditField)) {
            return false;
        }
        SortedAuditField other = (SortedAuditField) obj;
        // Comparing with == is enough because both parts are enum constants, and two nulls match.
        return field == other.field && direction == other.direction;
    }
}
