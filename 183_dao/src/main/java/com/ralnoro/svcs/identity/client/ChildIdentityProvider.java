package com.ralnoro.svcs.identity.client;

/**
 * A provider that takes operations from another provider; one that inherits its read operations
 * is not asked for lookups itself.
 */
public class ChildIdentityProvider extends IdentityProvider {
	private static final long serialVersionUID = 1L;

	private boolean inheritReadOperations;

	public ChildIdentityProvider(String id, String name, String description) {
		super(id, name, description);
	}

	public boolean doesInheritReadOperations() {
		return inheritReadOperations;
	}

	public void setInheritReadOperations(boolean inheritReadOperations) {
		this.inheritReadOperations = inheritReadOperations;
	}
}
