/*
 * Maps sort key names to Identity comparators for any Identity subtype, with name order as the
 * default. Each key in a request is resolved by getComparator(SortKey, Locale) and then reversed
 * or chained by the base class, and subclasses can add keys and delegate the rest here.
 */
package com.ralnoro.svcs.identity.impl.helper;

import com.ralnoro.commons.expr.SortKey;
import com.ralnoro.svcs.identity.client.Identity;
import com.ralnoro.svcs.identity.client.IdentityComparators;

import java.util.Comparator;
import java.util.Locale;

/**
 * Base sort processor for identity objects.
 */
public class IdentitySortProcessor<T extends Identity> extends AbstractSortProcessor<T> {

    static final String SORT_FIELD_NAME = "name";

    static final String SORT_FIELD_ID = "id";

    static final String SORT_FIELD_DESCRIPTION = "description";

    /**
     * The two timestamp keys use comparators built without the locale, unlike the text fields.
     */
    static final String SORT_FIELD_CREATE_DATE = "creationTimeStamp";

    static final String SORT_FIELD_MODIFIED_DATE = "modifiedTimeStamp";

    /**
     * {@inheritDoc}
     */
    public Comparator<T> getDefaultComparator(final Locale locale) {
        return new IdentityComparators.NameComparator(locale);
    }

    @Override
    protected Comparator<T> getComparator(final SortKey key, final Locale locale) {
        String keyName = key.getKeyName();

        if (SORT_FIELD_NAME.equalsIgnoreCase(keyName)) {
            return new IdentityComparators.NameComparator(locale);
        } else if (SORT_FIELD_ID.equalsIgnoreCase(keyName)) {
            return new IdentityComparators.IdComparator(locale);
        } else if (SORT_FIELD_DESCRIPTION.equalsIgnoreCase(keyName)) {
            return new IdentityComparators.DescriptionComparator(locale);
        } else if (SORT_FIELD_CREATE_DATE.equalsIgnoreCase(keyName)) {
            return new IdentityComparators.CreatedComparator();
        } else if (SORT_FIELD_MODIFIED_DATE.equalsIgnoreCase(keyName)) {
            return new IdentityComparators.ModifiedComparator();
        }

        // Reached only when no known key matched case-insensitively; for example "Description"
        // selects DescriptionComparator, while "desc" throws InvalidRequestException.
        throw createInvalidSortException(keyName);
    }

}
