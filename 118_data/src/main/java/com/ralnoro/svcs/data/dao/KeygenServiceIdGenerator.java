package com.ralnoro.svcs.data.dao;

import com.ralnoro.svcs.keygen.client.KeygenServiceInterface;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * An IdGenerator that utilizes a keygen service to generate ids for entities.
 */
public class KeygenServiceIdGenerator implements IdGenerator {

	/**
	 * A KeygenServiceInterface.
	 */
	private KeygenServiceInterface keygen;
	
	/**
	 * The keygen name.
	 */
	private String keygenName;

	/**
	 * Sets the KeygenServiceInterface implementation to use.
	 * @param keygen A KeygenServiceInterface.
	 */
	@Autowired
	public void setKeygenService(final KeygenServiceInterface keygen) {
		this.keygen = keygen;
	}

	/**
	 * Set the keygen service name.
	 * @param keygenName The keygen name.
	 */
	@Autowired
	public void setKeygenName(final String keygenName) {
		// Injected by type, so the context must offer exactly one String bean that fits.
		this.keygenName = keygenName;
	}

	/**
	 * Generate and return a unique id for an entity.
	 * @return The next key from the keygen service, as a decimal string representation of a <code>long</code>.
	 */
	@Override
	public String generateId() {
		// Each call asks the service for a block of one key, so every generated id costs one
		// service round trip.
		return Long.toString(keygen.next(keygenName, 1));
	}

}
