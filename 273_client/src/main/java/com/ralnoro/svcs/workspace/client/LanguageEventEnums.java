package com.ralnoro.svcs.workspace.client;

import com.ralnoro.svcs.workspace.client.types.LanguageEventEnum;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Provides utility methods for validating {@link LanguageEventEnum}s.
 */
public final class LanguageEventEnums {

	/**
	 * Each set is built once during class initialization and wrapped as unmodifiable, so the
	 * getters can return the shared instance without a copy. Callers that try to change it get
	 * UnsupportedOperationException.
	 */
	private final static Set<LanguageEventEnum> LANGUAGE_EVENT_TYPES;
	static {
		LanguageEventEnum[] languageTypes = new LanguageEventEnum[] {
				LanguageEventEnum.DATASTEP_COMPLETE,
				LanguageEventEnum.DATASTEP_START,
				LanguageEventEnum.PROC_COMPLETE,
				LanguageEventEnum.PROC_START,
				LanguageEventEnum.STEP_ERROR,
				LanguageEventEnum.SUBMIT_COMPLETE
		};
		LANGUAGE_EVENT_TYPES = Collections
				.unmodifiableSet(new HashSet<LanguageEventEnum>(Arrays.asList(languageTypes)));
	}

	/**
	 * The global statement events are kept out of LANGUAGE_EVENT_TYPES. A collection holding only
	 * GLOBALSTMT_COMPLETE makes containsLanguageEventType return false and
	 * containsLanguage_1_1_EventType return true.
	 */
	private final static Set<LanguageEventEnum> LANGUAGE_1_1_EVENT_TYPES;
	static {
		LanguageEventEnum[] language_1_1_types = new LanguageEventEnum[] {
				LanguageEventEnum.GLOBALSTMT_COMPLETE,
				LanguageEventEnum.GLOBALSTMT_ERROR };
		LANGUAGE_1_1_EVENT_TYPES = Collections
				.unmodifiableSet(new HashSet<LanguageEventEnum>(Arrays
						.asList(language_1_1_types)));
	}

	/**
	 * The log line events are not in any other set here, so only containsLanguageLogEventType
	 * reports them.
	 */
	private final static Set<LanguageEventEnum> LANGUAGE_LOG_EVENT_TYPES;
	static {
		LanguageEventEnum[] languageLogEventTypes = new LanguageEventEnum[] {
				LanguageEventEnum.ABORT_LIST_LINES,
				LanguageEventEnum.ABORT_LOG_LINES,
				LanguageEventEnum.STEP_LIST_LINES,
				LanguageEventEnum.STEP_LOG_LINES };
		LANGUAGE_LOG_EVENT_TYPES = Collections
				.unmodifiableSet(new HashSet<LanguageEventEnum>(Arrays
						.asList(languageLogEventTypes)));
	}

	/**
	 * The remote events are separate constants from their local counterparts. REMOTE_PROC_START
	 * does not satisfy containsLanguageEventType.
	 */
	private final static Set<LanguageEventEnum> REMOTE_LANGUAGE_EVENT_TYPES;
	static {
		LanguageEventEnum[] remoteLanguageTypes = new LanguageEventEnum[] {
				LanguageEventEnum.REMOTE_DATASTEP_COMPLETE,
				LanguageEventEnum.REMOTE_DATASTEP_START,
				LanguageEventEnum.REMOTE_GLOBALSTMT_COMPLETE,
				LanguageEventEnum.REMOTE_GLOBALSTMT_ERROR,
				LanguageEventEnum.REMOTE_PROC_COMPLETE,
				LanguageEventEnum.REMOTE_PROC_START,
				LanguageEventEnum.REMOTE_STEP_ERROR };
		REMOTE_LANGUAGE_EVENT_TYPES = Collections
				.unmodifiableSet(new HashSet<LanguageEventEnum>(Arrays
						.asList(remoteLanguageTypes)));
	}

	/**
	 * Constructs a <code>LanguageEventEnums</code>.
	 */
	private LanguageEventEnums() {
	}

	/**
	 * Returns an unmodifiable set of the language event types.
	 * 
	 * @return an unmodifiable set of the language event types
	 */
	public static Set<LanguageEventEnum> getLanguageEventTypes() {
		return LANGUAGE_EVENT_TYPES;
	}

	/**
	 * Returns an unmodifiable set of the language 1.1 event types.
	 * 
	 * @return an unmodifiable set of the language 1.1 event types
	 */
	public static Set<LanguageEventEnum> getLanguage_1_1_EventTypes() {
		return LANGUAGE_1_1_EVENT_TYPES;
	}

	/**
	 * Returns an unmodifiable set of the language log event types.
	 * 
	 * @return an unmodifiable set of the language log event types
	 */
	public static Set<LanguageEventEnum> getLanguageLogEventTypes() {
		return LANGUAGE_LOG_EVENT_TYPES;
	}

	/**
	 * Returns an unmodifiable set of the remote language event types.
	 * 
	 * @return an unmodifiable set of the remote language event types
	 */
	public static Set<LanguageEventEnum> getRemoteLanguageEventTypes() {
		return REMOTE_LANGUAGE_EVENT_TYPES;
	}

	/**
	 * Tells whether the specified <code>eventTypes</code> contains any of the
	 * language event types.
	 * <p>
	 * The language event types are returned by {@link #getLanguageEventTypes()}.
	 * </p>
	 * 
	 * @param eventTypes
	 *            the event types to check, may be empty or null
	 * 
	 * @return true, if <code>eventTypes</code> contains any of the language
	 *         event types; otherwise, false
	 */
	public static boolean containsLanguageEventType(
			Collection<LanguageEventEnum> eventTypes) {
		return containsEventType(eventTypes, LANGUAGE_EVENT_TYPES);
	}

	/**
	 * Tells whether the specified <code>eventTypes</code> contains any of the
	 * language 1.1 event types.
	 * <p>
	 * The language 1.1 event types are returned by {@link #getLanguage_1_1_EventTypes()}.
	 * </p>
	 * 
	 * @param eventTypes
	 *            the event types to check, may be empty or null
	 * @return true, if <code>eventTypes</code> contains any of the language 1.1
	 *         event types; otherwise, false
	 */
	public static boolean containsLanguage_1_1_EventType(
			Collection<LanguageEventEnum> eventTypes) {
		return containsEventType(eventTypes, LANGUAGE_1_1_EVENT_TYPES);
	}

	/**
	 * Tells whether the specified <code>eventTypes</code> contains any of the
	 * language log event types.
	 * <p>
	 * The language log event types are returned by {@link #getLanguageLogEventTypes()}.
	 * </p>
	 * 
	 * @param eventTypes
	 *            the event types to check, may be empty or null
	 * 
	 * @return true, if <code>eventTypes</code> contains any of the language
	 *         log event types; otherwise, false
	 */
	public static boolean containsLanguageLogEventType(
			Collection<LanguageEventEnum> eventTypes) {
		return containsEventType(eventTypes, LANGUAGE_LOG_EVENT_TYPES);
	}

	/**
	 * Tells whether the specified <code>eventTypes</code> contains any of the
	 * remote language event types.
	 * <p>
	 * The remote language event types are returned by {@link #getRemoteLanguageEventTypes()}.
	 * </p>
	 * 
	 * @param eventTypes
	 *            the event types to check, may be empty or null
	 * @return true, if <code>eventTypes</code> contains any of the remote
	 *         language event types; otherwise, false
	 */
	public static boolean containsRemoteLanguageEventType(
			Collection<LanguageEventEnum> eventTypes) {
		return containsEventType(eventTypes, REMOTE_LANGUAGE_EVENT_TYPES);
	}

	/**
	 * Tells whether or not the specified <code>eventTypes</code> contains any of the
	 * event types in <code>eventTypeSet</code>.
	 * 
	 * @param eventTypes
	 *            holds event types to check, may be empty or null
	 * @param eventTypeSet
	 *            the set of event types
	 * @return true, if <code>eventTypes</code> contains any of the event types
	 *         in <code>eventTypeSet</code>; otherwise, false
	 */
	private static boolean containsEventType(
			final Collection<LanguageEventEnum> eventTypes,
			final Set<LanguageEventEnum> eventTypeSet) {

		// A null eventTypes yields false instead of throwing, and an empty one also yields false.
		boolean hasEvent = false;

		if (null != eventTypes) {
			// The loop runs over the fixed set rather than the caller's collection, so it makes at
			// most 2 to 7 contains calls whatever the caller passes. For example, [PROC_START]
			// checked against LANGUAGE_EVENT_TYPES returns true at the first hit. Each contains
			// call costs whatever the caller's collection type charges, which is linear for a
			// List.
			for (LanguageEventEnum eventType : eventTypeSet) {
				if (eventTypes.contains(eventType)) {
					hasEvent = true;
					break;
				}
			}
		}
		return hasEvent;
	}
}
