/*
 * A string-keyed map whose iteration order follows the order keys were first inserted.
 */
package com.ralnoro.svcs.dm.businessdata.ui.model;

import java.util.LinkedHashMap;

public class ResponseMap extends LinkedHashMap<String, Object> {
	private static final long serialVersionUID = -958058141854826370L;

	public ResponseMap() {
		
	}
	
	/**
	 * initialCapacity is only a sizing hint passed to LinkedHashMap.
	 */
	public ResponseMap(int initialCapacity) {
		super(initialCapacity);
	}

	
}
