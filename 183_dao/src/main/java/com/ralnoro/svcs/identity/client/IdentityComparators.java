/*
 * Supplies comparators for sorting identities, group members and memberships. The text comparators
 * share compareText through TextComparator: each subclass picks the field, and the collator is
 * fixed by the locale at construction. The date comparators share compareDates. MemberComparator
 * and MembershipComparator apply an identity comparator to the identity or group inside each
 * wrapper, and descending reverses any of them.
 */
package com.ralnoro.svcs.identity.client;

import java.text.Collator;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * The orders of identities, members and memberships: text fields by the locale's collator (a
 * missing value first), dates in time order, users before groups.
 */
public final class IdentityComparators {
	private IdentityComparators() {
	}

	/**
	 * Reverses the order by swapping the arguments, so null values that sort first in the wrapped
	 * comparator sort last here.
	 */
	public static <T> Comparator<T> descending(final Comparator<T> comparator) {
		return new Comparator<T>() {
			public int compare(T first, T second) {
				return comparator.compare(second, first);
			}
		};
	}

	/**
	 * A null text sorts before any non-null one and two nulls are equal, so the collator only sees
	 * non-null strings; for example, (null, "a") gives -1.
	 */
	static int compareText(Collator collator, String first, String second) {
		if (first == null) {
			return second == null ? 0 : -1;
		}
		if (second == null) {
			return 1;
		}
		return collator.compare(first, second);
	}

	/**
	 * Uses the same null rule as compareText; non-null dates compare by their instant in time.
	 */
	static int compareDates(Date first, Date second) {
		if (first == null) {
			return second == null ? 0 : -1;
		}
		if (second == null) {
			return 1;
		}
		return first.compareTo(second);
	}

	abstract static class TextComparator<T extends Identity> implements Comparator<T> {
		private final Collator collator;

		TextComparator(Locale locale) {
			// A null locale falls back to the JVM default at construction time, so later changes
			// to the default do not affect this comparator.
			collator = Collator.getInstance(locale == null ? Locale.getDefault() : locale);
		}

		/**
		 * Each subclass returns the field to compare, which may be null.
		 */
		abstract String text(T identity);

		public int compare(T first, T second) {
			return compareText(collator, text(first), text(second));
		}
	}

	public static class NameComparator<T extends Identity> extends TextComparator<T> {
		public NameComparator(Locale locale) {
			super(locale);
		}

		String text(T identity) {
			return identity.getDisplayName();
		}
	}

	public static class IdComparator<T extends Identity> extends TextComparator<T> {
		public IdComparator(Locale locale) {
			super(locale);
		}

		String text(T identity) {
			return identity.getId();
		}
	}

	public static class DescriptionComparator<T extends Identity> extends TextComparator<T> {
		public DescriptionComparator(Locale locale) {
			super(locale);
		}

		String text(T identity) {
			return identity.getDescription();
		}
	}

	/**
	 * Typed on User only, since the title is a user field.
	 */
	public static class JobTitleComparator extends TextComparator<User> {
		public JobTitleComparator(Locale locale) {
			super(locale);
		}

		String text(User user) {
			return user.getTitle();
		}
	}

	public static class CreatedComparator<T extends Identity> implements Comparator<T> {
		public int compare(T first, T second) {
			return compareDates(first.getCreatedDate(), second.getCreatedDate());
		}
	}

	public static class ModifiedComparator<T extends Identity> implements Comparator<T> {
		public int compare(T first, T second) {
			return compareDates(first.getModifiedDate(), second.getModifiedDate());
		}
	}

	/** Users before groups. */
	public static class TypeComparator implements Comparator<Identity> {
		public int compare(Identity first, Identity second) {
			// Ranks run from 0 to 2, so the difference cannot overflow; for example, a user
			// against a group gives 0 - 1 = -1.
			return rank(first) - rank(second);
		}

		private static int rank(Identity identity) {
			// Any identity that is neither a user nor a group ranks 2, after groups.
			return identity instanceof User ? 0 : identity instanceof Group ? 1 : 2;
		}
	}

	/** Members in the order of their identities. */
	public static class MemberComparator implements Comparator<GroupMember> {
		private final Comparator<Identity> identityComparator;

		/**
		 * Any identity comparator, such as one wrapped by descending, sets the order of the
		 * members.
		 */
		public MemberComparator(Comparator<Identity> identityComparator) {
			this.identityComparator = identityComparator;
		}

		public int compare(GroupMember first, GroupMember second) {
			return identityComparator.compare(first.getIdentity(), second.getIdentity());
		}
	}

	/** Memberships in the order of their groups' names. */
	public static class MembershipComparator implements Comparator<GroupMembership> {
		private final NameComparator<Group> nameComparator;

		public MembershipComparator(Locale locale) {
			// Groups compare by display name in the given locale, with a null name first.
			nameComparator = new NameComparator<Group>(locale);
		}

		public int compare(GroupMembership first, GroupMembership second) {
			return nameComparator.compare(first.getGroup(), second.getGroup());
		}
	}
}
