/*
 * Holds a delegation in five final fields set once by the constructor; equals and hashCode both
 * use all five fields and tolerate nulls, so a set of delegations drops only exact duplicates.
 */
package com.ralnoro.svcs.authentication.client;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

/**
 * A delegation: the delegator lets the delegate act in the delegator's name from the start date
 * until the expiration date. Two delegations are equal when all their fields are.
 */
public class Delegation implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String id;

	private final String delegateName;

	private final String delegatorName;

	/**
	 * The Date objects are kept as given, so a caller that later changes one also changes this
	 * record's equality and hash.
	 */
	private final Date startDate;

	private final Date expirationDate;

	public Delegation(String id, String delegateName, String delegatorName, Date startDate, Date expirationDate) {
		this.id = id;
		this.delegateName = delegateName;
		this.delegatorName = delegatorName;
		this.startDate = startDate;
		this.expirationDate = expirationDate;
	}

	public String getId() {
		return id;
	}

	public String getDelegateName() {
		return delegateName;
	}

	public String getDelegatorName() {
		return delegatorName;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getExpirationDate() {
		return expirationDate;
	}

	@Override
	public boolean equals(Object that) {
		// instanceof also rejects null, and it lets an instance of a subclass compare equal.
		if (!(that instanceof Delegation)) {
			return false;
		}
		Delegation d = (Delegation) that;
		return Objects.equals(id, d.id) && Objects.equals(delegateName, d.delegateName)
				&& Objects.equals(delegatorName, d.delegatorName) && Objects.equals(startDate, d.startDate)
				&& Objects.equals(expirationDate, d.expirationDate);
	}

	@Override
	public int hashCode() {
		// Hashing exactly the fields that equals compares keeps equal delegations in the same
		// bucket; a null field hashes as 0.
		return Objects.hash(id, delegateName, delegatorName, startDate, expirationDate);
	}
}
