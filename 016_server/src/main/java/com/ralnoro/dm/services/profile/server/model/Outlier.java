/*
 * Records one outlier as ordinal, type and value strings; the public fields are set directly,
 * since the class offers only getters for IOutlier.
 */
package com.ralnoro.dm.services.profile.server.model;

import com.ralnoro.dm.services.profile.spi.model.IOutlier;

import java.io.Serializable;

/**
 * This class provides the outlier details information.
 *
 */
public class Outlier implements IOutlier, Serializable {
	private static final long serialVersionUID = -7700785547719735774L;

	public String ordinal;
	
	public String type;
	
	public String value;

	public String getOrdinal() {
		return ordinal;
	}

	public String getType() {
		return type;
	}

	public String getValue() {
		return value;
	}
}
