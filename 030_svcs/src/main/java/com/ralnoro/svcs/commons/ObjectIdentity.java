package com.ralnoro.svcs.commons;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import org.springframework.util.Assert;

/**
 * Unique identification of an object instance.
 */
public final class ObjectIdentity implements Serializable
{

	/**
	 * Only identifier and the string objectType are serialized; objectTypeId is transient and
	 * rebuilt in readObject.
	 */
	private static final long serialVersionUID = 1L;

	/** The object id. */
	private String identifier;

	/** This is used to represent store long values of the object type in either its long form or
	 * its legacy string form */
	private String objectType;

	/** The object type id. */
	private transient long objectTypeId;

	/**
	 * Instantiates a new object identity.
	 */
	public ObjectIdentity()
	{

	}

	/**
	 * Instantiates a new object identity.
	 * @param objectTypeId object type
	 * @param identifier identifier.
	 * @deprecated Use ObjectIdentity(long, String)
	 */
	@Deprecated()
	public ObjectIdentity(final String objectTypeId, final String identifier)
	{
		Assert.hasText(objectTypeId, "ObjectType required");
		Assert.hasText(identifier, "Identifier required");
		// Text that passes hasText but is not numeric fails here with NumberFormatException; both
		// type fields are kept in step.
		this.objectTypeId = Long.valueOf(objectTypeId);
		this.objectType = objectTypeId;
		this.identifier = identifier;
	}

	/**
	 * Instantiates a new object identity.
	 * @param objectTypeId the object type id.
	 * @param identifier the object identifier.
	 */
	public ObjectIdentity(final long objectTypeId, final String identifier)
	{
		// Any long type id is accepted, including zero or negative; only the identifier is
		// checked.
		Assert.hasText(identifier, "Identifier required");
		this.objectTypeId = objectTypeId;
		this.objectType = Long.toString(objectTypeId);
		this.identifier = identifier;
	}

	/**
	 * Instantiates a new object identity.
	 * @param identifiable the Identifiable instance.
	 *
	 * @see #ObjectIdentity(long, String)
	 */
	public ObjectIdentity(final Identifiable identifiable)
	{
		this(identifiable.getObjectType(), identifiable.getId());
	}

	/**
	 * Gets the object type id.
	 *
	 * @return the object type id
	 */
	public long getObjectType()
	{
		return objectTypeId;
	}

	/**
	 * Gets the object identifier.
	 *
	 * @return the identifier
	 */
	public String getId()
	{
		return identifier;
	}

	/**
	 * Sets the object identifier.
	 */
	public void setId(final String identifier)
	{
		// The identifier takes part in equals and hashCode, so changing it while the instance is a
		// hash key breaks lookups.
		this.identifier = identifier;
	}

	/**
	 * Set the Object type ID using its string form
	 * @param objectTypeId the object type ID
	 */
	@Deprecated
	public void setObjectType(final String objectTypeId)
	{
		// No text check here; null or non-numeric input fails in Long.valueOf, leaving both fields
		// unchanged.
		this.objectTypeId = Long.valueOf(objectTypeId);
		this.objectType = objectTypeId;
	}

	/**
	 * Set the Object type ID using a long
	 * @param objectTypeId the object type ID
	 */

	public void setObjectType(final long objectTypeId)
	{
		this.objectTypeId = objectTypeId;
		this.objectType = Long.toString(objectTypeId);
	}

	/**
	 * Reads this object from the stream
	 * @param ois input stream
	 * @throws IOException -
	 * @throws ClassNotFoundException -
	 */
	private void readObject(final ObjectInputStream ois)
	        throws IOException, ClassNotFoundException
	{
		// Invoke default de-serialization.
		ois.defaultReadObject();

		// Populate shared string of identity object type with long trasient value
		if (objectType != null)
		{
			// A non-numeric type string yields -1 rather than failing; a missing one yields 0, as
			// in a no-arg instance.
			try
			{
				objectTypeId = Long.valueOf(objectType);
			}
			catch (Exception ex)
			{
				objectTypeId = -1;
			}
		}
		else
			objectTypeId = 0;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ObjectIdentity other = (ObjectIdentity) obj;
		if (identifier == null)
		{
			if (other.identifier != null)
				return false;
		}
		else if (!identifier.equals(other.identifier))
			return false;
		// Equality uses the numeric id, not its string form, so types set from "007" and from 7
		// are equal.
		if (objectTypeId != other.objectTypeId)
			return false;
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((identifier == null) ? 0 : identifier.hashCode());
		// Hashes the same two fields that equals compares, keeping equal identities in the same
		// bucket.
		result = (prime * result) + (new Long(objectTypeId)).hashCode();
		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		/*
		 * Invoke object.toString() and prepend it to the Object Identity String.
		 */
		StringBuilder sb = (new StringBuilder(super.toString() + " [")).append("identifier="
		        + getId() + "; ").append("objectType=" + getObjectType());
		return sb.toString();
	}
}
