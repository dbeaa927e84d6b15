package com.ralnoro.svcs.dm.batch.tasks.cqs;

/**
 * Adds no overrides, so Hive filters use every base builder default.
 */
public class CQSFilterBuilderHive extends CQSFilterBuilder {
	
	/**
	 * default constructor. left here for clarity only
	 */
	public CQSFilterBuilderHive() {}
	
}
