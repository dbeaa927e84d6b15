package com.ralnoro.svcs.admin.backup.rest;

import org.springframework.stereotype.Component;

/**
 * Reads the REST layer's messages (this package's Resources bundle) for the error bodies.
 */
@Component
public class RBUtils {

	public String getPropertyValueFromRB(String key) {
		return RB.getStringResource(key);
	}
}
