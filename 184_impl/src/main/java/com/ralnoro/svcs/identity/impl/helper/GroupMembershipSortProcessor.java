/*
 * Sorts group memberships. Only the "name" key is accepted, and both it and the default order use
 * a locale-aware MembershipComparator.
 */
package com.ralnoro.svcs.identity.impl.helper;

import com.ralnoro.commons.expr.SortKey;
import com.ralnoro.svcs.identity.client.GroupMembership;
import com.ralnoro.svcs.identity.client.IdentityComparators;

import java.util.Comparator;
import java.util.Locale;

/**
 * Sort processor for Group Memberships.
 */
public class GroupMembershipSortProcessor extends AbstractSortProcessor<GroupMembership> {

    static final String SORT_FIELD_NAME = "name";

    /**
     * {@inheritDoc}
     */
    public Comparator<GroupMembership> getDefaultComparator(final Locale locale) {
        return new IdentityComparators.MembershipComparator(locale);
    }

    @Override
    protected Comparator<GroupMembership> getComparator(final SortKey key, final Locale locale) {
        String keyName = key.getKeyName();

        if (SORT_FIELD_NAME.equalsIgnoreCase(keyName)) {
            return new IdentityComparators.MembershipComparator(locale);
        }
        // Any key other than "name", compared case-insensitively, throws an
        // InvalidRequestException.
        throw createInvalidSortException(keyName);
    }

}
