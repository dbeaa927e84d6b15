package com.ralnoro.dm.services.profile.spi.model;

/**
 * Implemented by Frequency.
 */
public interface IFrequency {

	int getCount();

	String getValue();
}
