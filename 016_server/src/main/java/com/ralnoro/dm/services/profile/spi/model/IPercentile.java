package com.ralnoro.dm.services.profile.spi.model;

/**
 * A percentile of the values of a field.
 */
public interface IPercentile {
}
