package com.ralnoro.svcs.audit.client;

/**
 * The fields of an {@link Audit} that audit searches can be sorted by, each with the column that
 * holds it in the audit store.
 */
public enum AuditField {
    Id("AUDIT_ID"),
    Timestamp("AUDIT_DTTM"),
    User("USER_ID"),
    Session("SESSION_ID"),
    ActionType("ACTION_TYPE_ID"),
    ObjectType("OBJECT_TYPE_ID"),
    ObjectId("OBJECT_ID"),
    Succeeded("SUCCEEDED_FLG");

    private final String column;

    private AuditField(String column) {
        this.column = column;
    }

    /**
     * Returns the column of the audit store that holds this field.
     *
     * @return the column name
     */
    public String getColumn() {
        return column;
    }
}
