/*
 * Declares lookups of values in a JSON file, addressed by one element name or a list of names and
 * returned as a string or an object, plus per-file cache control. Shorter overloads omit the
 * recursive-search flag and the set of keys to search.
 */
package com.ralnoro.svcs.dm.shared.spi;

import java.util.List;
import java.util.Set;

public interface IJsonFileService {
	public String getValue(String jsonFile, List<String> elementNames);
	public String getValue(String jsonFile, List<String> elementNames, boolean searchRecursively);
	public String getValue(String jsonFile, List<String> elementNames, boolean searchRecursively, Set<String> keysToSearch );

	public String getValue(String jsonFile, String element);
	public String getValue(String jsonFile, String element, boolean searchRecursively);
	public String getValue(String jsonFile, String element, boolean searchRecursively, Set<String> keysToSearch );
	
	public Object getValueAsObject(String jsonFile, String element);
	public Object getValueAsObject(String jsonFile, String element, boolean searchRecursively);
	public Object getValueAsObject(String jsonFile, String element, boolean searchRecursively, Set<String> keysToSearch );
	/**
	 * Unlike the string lookups, the list-of-names object lookup exists only in this full
	 * four-argument form.
	 */
	public Object getValueAsObject(String jsonFile, List<String> elementNames, boolean searchRecursively, Set<String> keysToSearch );
	
	public boolean addToCache(String jsonFile, Set<String> itemsToCache);
	public boolean addToCache(String jsonFile, Set<String> itemsToCache, boolean forceReset);
	public boolean removeFromCache(String jsonFile);
}
