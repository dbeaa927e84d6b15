/*
 * Adds a "title" sort key for users, compared by job title under the given locale, and hands every
 * other key to the identity sort processor.
 */
package com.ralnoro.svcs.identity.impl.helper;

import com.ralnoro.commons.expr.SortKey;
import com.ralnoro.svcs.identity.client.IdentityComparators;
import com.ralnoro.svcs.identity.client.User;

import java.util.Comparator;
import java.util.Locale;

/**
 * Sort processor for users.
 */
public class UserSortProcessor extends IdentitySortProcessor<User> {

    protected Comparator<User> getComparator(final SortKey key, final Locale locale) {
        Comparator<User> comparator = null;
        String keyName = key.getKeyName();

        if ("title".equalsIgnoreCase(keyName)) {
            comparator = new IdentityComparators.JobTitleComparator(locale);
        } else {
            // Unknown keys still end in InvalidRequestException through the superclass.
            comparator = super.getComparator(key, locale);
        }

        return comparator;
    }

}
