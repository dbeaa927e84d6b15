package com.ralnoro.dm.services.profile.spi.model;

/**
 * Implemented by Pattern.
 */
public interface IPattern {

	int getCount();

	String getPattern();
}
