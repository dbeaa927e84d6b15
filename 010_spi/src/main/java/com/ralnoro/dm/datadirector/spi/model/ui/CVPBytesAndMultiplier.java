/*
 * A plain pair of ints that are both zero until set, with no check on their range or on how they
 * relate.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

public class CVPBytesAndMultiplier {

	private int _cvpBytes;

	private int _cvpMultiplier;

	public int getCvpBytes() {
		return _cvpBytes;
	}

	public void setCvpBytes(int cvpBytes) {
		this._cvpBytes = cvpBytes;
	}

	public int getCvpMultiplier() {
		return _cvpMultiplier;
	}

	public void setCvpMultiplier(int multiplier) {
		this._cvpMultiplier = multiplier;
	}
}
