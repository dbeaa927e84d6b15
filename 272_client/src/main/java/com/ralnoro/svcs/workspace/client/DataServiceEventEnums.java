/*
 * Groups DataServiceEventEnum values into two fixed, read-only sets, one for library assignment
 * events and one for member events. It answers whether a caller's collection holds any value from
 * either set. Both sets are built once in the static initializer, and the public contains methods
 * share one private helper.
 */
package com.ralnoro.svcs.workspace.client;

import com.ralnoro.svcs.workspace.client.types.DataServiceEventEnum;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class DataServiceEventEnums {
	/**
	 * Holds two values and is exposed only as an unmodifiable view, so a caller that tries to add
	 * or remove gets UnsupportedOperationException.
	 */
	private static final Set<DataServiceEventEnum> DATA_EVENT_TYPES;
	private static final Set<DataServiceEventEnum> DATA_MEMBER_EVENT_TYPES;
	
	static {
		DataServiceEventEnum[] dataEventTypes = {
				DataServiceEventEnum.LIBRARY_ASSIGN,
				DataServiceEventEnum.LIBRARY_DEASSIGN
		};
		
		DATA_EVENT_TYPES = Collections.unmodifiableSet(
				new HashSet<DataServiceEventEnum>(
						Arrays.asList(dataEventTypes)));
		
		DataServiceEventEnum[] memberEventTypes = {
				DataServiceEventEnum.MEMBER_CREATE,
				DataServiceEventEnum.MEMBER_DELETE,
				DataServiceEventEnum.MEMBER_RENAME,
				DataServiceEventEnum.MEMBER_REPLACE
		};
		
		DATA_MEMBER_EVENT_TYPES = Collections.unmodifiableSet(
				new HashSet<DataServiceEventEnum>(
						Arrays.asList(memberEventTypes)));
	}
	
	private DataServiceEventEnums(){
		
	}
	
	public static Set<DataServiceEventEnum> getDataEventTypes(){
		return DATA_EVENT_TYPES;
	}
	
	public static Set<DataServiceEventEnum> getDataMemberEventTypes(){
		return DATA_MEMBER_EVENT_TYPES;
	}
	
	public static boolean containsDataEventType(
			Collection<DataServiceEventEnum> eventTypes){
		return containsEventType(eventTypes, DATA_EVENT_TYPES);
	}
	
	public static boolean containsDataMemberEventType(
			Collection<DataServiceEventEnum> eventTypes){
		return containsEventType(eventTypes, DATA_MEMBER_EVENT_TYPES);
	}
	
	/**
	 * Returns true as soon as one value of eventTypesToCheck is found in eventTypes, and a null or
	 * empty eventTypes gives false. For example, {MEMBER_RENAME} gives false for the data set and
	 * true for the member set.
	 */
	private static boolean containsEventType(
			Collection<DataServiceEventEnum> eventTypes,
			Set<DataServiceEventEnum> eventTypesToCheck){
		boolean hasEvent = false;
		
		if(null != eventTypes){
			for(DataServiceEventEnum event : eventTypesToCheck){
				if(eventTypes.contains(event)){
					hasEvent = true;
					break;
				}
			}
		}
		
		return hasEvent;
	}
}
