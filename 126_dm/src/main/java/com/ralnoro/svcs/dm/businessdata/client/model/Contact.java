package com.ralnoro.svcs.dm.businessdata.client.model;

import com.ralnoro.svcs.identity.client.User;

import java.util.Objects;

/**
 * Holds a user and role.
 */
public class Contact {
    /**
     * The role the user performs with the associated business data term.
     */
    public Role role;
    /**
     * The user currently assigned to that role.
     */
    public User user;
    /**
     * A flag that in term import internal processing indicates whether the user is a valid user.  This is used
     * during import to set the user to null in the case it is not valid.
     */
    public boolean isValidUserId;
    /**
     * Returns the string representation of this contact in a format suitable for download and later re-upload.
     *
     * @return a string in the form of role : user ID
     */
    @Override
    public String toString() {
        // Example: role 3 with type 7 and name Owner, user "u1" gives "3:7:Owner:u1". A null part
        // prints "no role" or "no user".
        return (role != null ? role.toString() : "no role") + ':' +
               (user != null ? user.getId() : "no user");
    }
    /**
     * Tests for equality between this and another contact.
     *
     * @param obj Other contact to compare to.
     * @return true if role and user objects are reference- or value-equivalent, false otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        boolean bEquals = false;
        if (obj instanceof Contact) {
            Contact contact = (Contact)obj;
            // Matching references cover the both-null case. If only one side has a null role or
            // user, and the references differ, the result is false.
            if (role == contact.role && user == contact.user) {
                bEquals = true;
            } else if (role != null && user != null && contact.role != null && contact.user != null) {
                // NOTE: we only compare User.getId() here, not User.getName()
                bEquals = role.id == contact.role.id &&
                    (user.getId() == contact.user.getId() || (user.getId() != null && user.getId().equals(contact.user.getId())));
            }
        }
        return bEquals;
    }
    /**
     * Returns a hash code consistent with {@link #equals(Object)}.
     *
     * @return hash of role ID and user ID when both are present, 0 otherwise.
     */
    @Override
    public int hashCode() {
        if (role != null && user != null) {
            return Objects.hash(role.id, user.getId());
        }
        return 0;
    }
}
