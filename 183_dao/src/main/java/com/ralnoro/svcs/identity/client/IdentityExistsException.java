/*
 * Signals that a user or group with the given id already exists; it keeps the type and id and
 * builds its error condition with code 1202.
 */
package com.ralnoro.svcs.identity.client;

public class IdentityExistsException extends IdentityRuntimeException {
	private static final long serialVersionUID = 1L;

	private final IdentityType identityType;
	private final String identityId;

	public IdentityExistsException(String message, IdentityType identityType, String identityId) {
		super(createErrorCondition(message, identityType, identityId));
		this.identityType = identityType;
		this.identityId = identityId;
	}

	private static ErrorCondition createErrorCondition(String message, IdentityType identityType,
			String identityId) {
		// Code 1202 marks an existing identity, where IdentityNotFoundException uses 1201.
		ErrorCondition error = new ErrorCondition(message, 1202);
		// The detail names the type value, or "identity" when the type is null, followed by the
		// id; for example, group g1 gives "group: g1".
		error.addDetails((identityType == null ? "identity" : identityType.value()) + ": " + identityId);
		return error;
	}

	public IdentityType getIdentityType() {
		return identityType;
	}

	public String getIdentityId() {
		return identityId;
	}
}
