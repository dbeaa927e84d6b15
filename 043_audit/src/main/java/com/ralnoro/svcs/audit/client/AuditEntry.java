package com.ralnoro.svcs.audit.client;

import java.io.Serializable;

/**
 * Represents an individual attribute change that was made specific to the
 * business action complete. Some but not all auditable actions will result in a
 * single or series of {@link AuditEntry}s.
 */
public class AuditEntry implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Zero until Audit.setId copies the owning audit's identifier into this entry.
     */
    private long auditId;
    /**
     * Null only for entries built with the no-argument constructor; every setter path rejects
     * null.
     */
    private String propertyName;
    private String oldValue;
    private String newValue;

    /** Constructs an AuditEntry object with null values. */
    public AuditEntry() {
    }

    /**
     * Constructs an AuditEntry object using the required property name (key)
     * and new value.
     *
     * @param propertyName
     *            the entry's required property name (key).
     * @param newValue
     *            the entry's required new value.
     */
    public AuditEntry(String propertyName, String newValue) {
        // The old value is null, marking a property with no earlier value.
        this(propertyName, null, newValue);
    }

    /**
     * Constructs an AuditEntry object using the required property name (key)
     * and new value. An optional previous/old value may be specified.
     *
     * @param propertyName
     *            the entry's required property name (key).
     * @param oldValue
     *            the entry's optional old value.
     * @param newValue
     *            the entry's required new value.
     */
    public AuditEntry(String propertyName, String oldValue, String newValue) {
        // Goes through the setters so the non-null checks apply. The setters are final, so a
        // subclass cannot bypass them during construction.
        setPropertyName(propertyName);
        setOldValue(oldValue);
        setNewValue(newValue);
    }

    /**
     * Returns the unique identifier for the overall audit record that was
     * captured. Returns zero (0) if it has not been persisted yet.
     *
     * @return the unique identifier for the overall audit record
     */
    public long getAuditId() {
        return auditId;
    }

    public void setAuditId(long auditId) {
        this.auditId = auditId;
    }

    /**
     * Returns the name (key) of the property that was changed.
     *
     * @return the name (key) of the property that was changed.
     */
    public String getPropertyName() {
        return propertyName;
    }

    public final void setPropertyName(String propertyName) {
        // Fails fast with IllegalArgumentException rather than storing null, since
        // MailHistoryRecord parses entries by property name.
        if (null == propertyName) {
            throw new IllegalArgumentException("You must specify a non-null value for the propertyName.");
        }
        this.propertyName = propertyName;
    }

    /**
     * The original value of the property that was changed. This value is
     * optional. Null is an acceptable value.
     *
     * @return the original property value before it was changed.
     */
    public String getOldValue() {
        return oldValue;
    }

    public final void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }

    /**
     * The new value of the property that was changed. This value is required
     * (e.g., not null).
     *
     * @return the new property value.
     */
    public String getNewValue() {
        return newValue;
    }

    public final void setNewValue(String newValue) {
        // Unlike oldValue, null is rejected here, so a removed value must still be recorded with
        // some non-null text.
        if (null == newValue) {
            throw new IllegalArgumentException("You must specify a non-null value for the newValue.");
        }

        this.newValue = newValue;
    }

    @Override
    public String toString() {
        final int stringLength = 256;
        StringBuilder b = new StringBuilder(stringLength);

        b.append("AuditEntry=[");
        b.append("property=").append(propertyName).append(',');
        b.append("old=").append(oldValue).append(',');
        b.append("new=").append(newValue);
        b.append(']');

        return b.toString();
    }
}
