/*
 * Sorts LanguageEventEnum values into four fixed, read-only groups: six language step events, two
 * global statement events, four list and log line events, and seven remote events. The static
 * initializer builds each group once from an array by wrapping a HashSet in an unmodifiable view,
 * and the getters hand out those same views. The four contains methods all route to one private
 * helper, which tests whether a caller's collection shares at least one value with the chosen
 * group.
 */
package com.ralnoro.svcs.workspace.client;

import com.ralnoro.svcs.workspace.client.types.LanguageEventEnum;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class LanguageEventEnums {
	private static final Set<LanguageEventEnum> LANGUAGE_EVENT_TYPES;
	/**
	 * Holds only the two GLOBALSTMT events; their remote counterparts are in
	 * REMOTE_LANGUAGE_EVENT_TYPES, not here.
	 */
	private static final Set<LanguageEventEnum> LANGUAGE_1_1_EVENT_TYPES;
	private static final Set<LanguageEventEnum> LANGUAGE_LOG_EVENT_TYPES;
	
	/**
	 * Remote events are kept apart from the local groups, so containsLanguageEventType is false
	 * for a collection holding only REMOTE_PROC_START.
	 */
	private static final Set<LanguageEventEnum> REMOTE_LANGUAGE_EVENT_TYPES;
	
	static {
		LanguageEventEnum[] languageEventTypes = {
				LanguageEventEnum.DATASTEP_COMPLETE,
				LanguageEventEnum.DATASTEP_START,
				LanguageEventEnum.PROC_COMPLETE,
				LanguageEventEnum.PROC_START,
				LanguageEventEnum.STEP_ERROR,
				LanguageEventEnum.SUBMIT_COMPLETE
		};
		
		LANGUAGE_EVENT_TYPES = Collections.unmodifiableSet(
				new HashSet<LanguageEventEnum>(
						Arrays.asList(languageEventTypes)));
		
		LanguageEventEnum[] language_1_1_EventTypes = {
				LanguageEventEnum.GLOBALSTMT_COMPLETE,
				LanguageEventEnum.GLOBALSTMT_ERROR
		};
		
		LANGUAGE_1_1_EVENT_TYPES = Collections.unmodifiableSet(
				new HashSet<LanguageEventEnum>(
						Arrays.asList(language_1_1_EventTypes)));
		
		LanguageEventEnum[] languageLogEventTypes = {
				LanguageEventEnum.ABORT_LIST_LINES,
				LanguageEventEnum.ABORT_LOG_LINES,
				LanguageEventEnum.STEP_LIST_LINES,
				LanguageEventEnum.STEP_LOG_LINES
		};
		
		LANGUAGE_LOG_EVENT_TYPES = Collections.unmodifiableSet(
				new HashSet<LanguageEventEnum>(
						Arrays.asList(languageLogEventTypes)));
		
		LanguageEventEnum[] remoteLanguageEventTypes = {
				LanguageEventEnum.REMOTE_DATASTEP_COMPLETE,
				LanguageEventEnum.REMOTE_DATASTEP_START,
				LanguageEventEnum.REMOTE_GLOBALSTMT_COMPLETE,
				LanguageEventEnum.REMOTE_GLOBALSTMT_ERROR,
				LanguageEventEnum.REMOTE_PROC_COMPLETE,
				LanguageEventEnum.REMOTE_PROC_START,
				LanguageEventEnum.REMOTE_STEP_ERROR
		};
		
		REMOTE_LANGUAGE_EVENT_TYPES = Collections.unmodifiableSet(
				new HashSet<LanguageEventEnum>(
						Arrays.asList(remoteLanguageEventTypes)));
	}
	
	private LanguageEventEnums(){
		
	}
	
	public static Set<LanguageEventEnum> getLanguageEventTypes(){
		return LANGUAGE_EVENT_TYPES;
	}
	
	/**
	 * Returns the shared unmodifiable set, so any attempt to change it throws
	 * UnsupportedOperationException.
	 */
	public static Set<LanguageEventEnum> getLanguage_1_1_EventTypes(){
		return LANGUAGE_1_1_EVENT_TYPES;
	}
	
	public static Set<LanguageEventEnum> getLanguageLogEventTypes(){
		return LANGUAGE_LOG_EVENT_TYPES;
	}
	
	public static Set<LanguageEventEnum> getRemoteLanguageEventTypes(){
		return REMOTE_LANGUAGE_EVENT_TYPES;
	}
	
	public static boolean containsLanguageEventType(
			Collection<LanguageEventEnum> eventTypes){
		return containsEventType(eventTypes, LANGUAGE_EVENT_TYPES);
	}
	
	public static boolean containsLanguage_1_1_EventType(
			Collection<LanguageEventEnum> eventTypes){
		return containsEventType(eventTypes, LANGUAGE_1_1_EVENT_TYPES);
	}
	
	public static boolean containsLanguageLogEventType(
			Collection<LanguageEventEnum> eventTypes){
		return containsEventType(eventTypes, LANGUAGE_LOG_EVENT_TYPES);
	}
	
	public static boolean containsRemoteLanguageEventType(
			Collection<LanguageEventEnum> eventTypes){
		return containsEventType(eventTypes, REMOTE_LANGUAGE_EVENT_TYPES);
	}
	
	/**
	 * Walks the small fixed group, calls contains on the caller's collection and stops at the
	 * first hit; a null eventTypes skips the loop and returns false. For example, {STEP_LOG_LINES,
	 * SUBMIT_COMPLETE} is true for the language and log groups and false for the 1_1 and remote
	 * groups.
	 */
	private static boolean containsEventType(
			Collection<LanguageEventEnum> eventTypes,
			Set<LanguageEventEnum> eventTypesToCheck){
		boolean hasEvent = false;
		
		if(null != eventTypes){
			for(LanguageEventEnum event : eventTypesToCheck){
				if(eventTypes.contains(event)){
					hasEvent = true;
					break;
				}
			}
		}
		
		return hasEvent;
	}
}
