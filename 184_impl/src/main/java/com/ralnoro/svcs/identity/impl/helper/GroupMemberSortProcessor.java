/*
 * Sorts group members by comparing the identities they wrap: each key picks an Identity
 * comparator, which is then wrapped in a MemberComparator. The inherited getComparator(List,
 * Locale) reverses or chains these per-key comparators, and name order is the default.
 */
package com.ralnoro.svcs.identity.impl.helper;

import com.ralnoro.commons.expr.SortKey;
import com.ralnoro.svcs.identity.client.GroupMember;
import com.ralnoro.svcs.identity.client.Identity;
import com.ralnoro.svcs.identity.client.IdentityComparators;

import java.util.Comparator;
import java.util.Locale;

/**
 * Sort processor for Group Members.
 */
public class GroupMemberSortProcessor extends AbstractSortProcessor<GroupMember> {

    /**
     * Key names are matched case-insensitively, so "Name" or "NAME" also select name order.
     */
    static final String SORT_FIELD_NAME = "name";

    static final String SORT_FIELD_TYPE = "type";

    /**
     * {@inheritDoc}
     */
    public Comparator<GroupMember> getDefaultComparator(final Locale locale) {
        Comparator<Identity> identityComp = new IdentityComparators.NameComparator(locale);

        return new IdentityComparators.MemberComparator(identityComp);
    }

    @Override
    protected Comparator<GroupMember> getComparator(final SortKey key, final Locale locale) {
        Comparator<Identity> identityComp = null;
        String keyName = key.getKeyName();

        if (SORT_FIELD_NAME.equalsIgnoreCase(keyName)) {
            identityComp = new IdentityComparators.NameComparator(locale);
        } else if (SORT_FIELD_TYPE.equalsIgnoreCase(keyName)) {
            // Type order is built without the locale.
            identityComp = new IdentityComparators.TypeComparator();
        } else {
            // Any other key name aborts the whole sort with an InvalidRequestException, even when
            // earlier keys were valid.
            throw createInvalidSortException(keyName);
        }

        return new IdentityComparators.MemberComparator(identityComp);
    }

}
