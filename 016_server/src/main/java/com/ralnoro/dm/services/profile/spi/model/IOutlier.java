/*
 * Declares a read-only outlier: its ordinal, type and value.
 */
package com.ralnoro.dm.services.profile.spi.model;

/**
 * Implemented by Outlier.
 */
public interface IOutlier {

	String getOrdinal();

	String getType();

	String getValue();
}
