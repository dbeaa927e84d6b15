package com.ralnoro.svcs.data.dao;

/**
 * Gives the ids of new entities.
 */
public interface IdGenerator {

	/**
	 * @return A new, unique id.
	 */
	String generateId();
}
