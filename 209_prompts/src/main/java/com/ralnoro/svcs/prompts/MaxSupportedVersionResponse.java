package com.ralnoro.svcs.prompts;

import com.ralnoro.util.UsageVersion;

/**
 * The answer of GetMaxSupportedVersion as a client reads it (AxiomXmlMaxSupportedVersionResponseReader):
 * the newest request version that the service supports.
 */
public class MaxSupportedVersionResponse {

	private final UsageVersion maxVersion;

	public MaxSupportedVersionResponse(UsageVersion maxVersion) {
		this.maxVersion = maxVersion;
	}

	public UsageVersion getMaxVersion() {
		return maxVersion;
	}
}
