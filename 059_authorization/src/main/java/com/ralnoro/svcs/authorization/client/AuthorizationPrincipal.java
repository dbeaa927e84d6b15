package com.ralnoro.svcs.authorization.client;

import java.io.Serializable;
import java.security.Principal;

/**
 * Class that represents a user or group that can have permissions associated
 * with it. Examples of this would be core services authorization users and
 * groups or something from a different authorization service, such as the user
 * principal created by a JAAS LoginModule (for example,
 * {@link javax.security.auth.login.LoginModule}).<br>
 * 
 */
public class AuthorizationPrincipal implements Principal, Serializable {
	/**
	 * The built in group name for authenticated users in core services
	 */
	public static final String AUTHENTICATED_USERS_GROUP = "SAS_AUTHENTICATED_USERS";
	public static enum PrincipalType {
		User, Group
	}
	
	
	private static final long serialVersionUID = 1L;
	
	private String _name;
	
	private PrincipalType _type;
	
	
	/**
	 * Default constructor.
	 * 
	 */
	public AuthorizationPrincipal() {
	}
	

	/**
	 * Constructs an <code>AuthorizationPrincipal</code> for a user name. The type is
	 * {@link PrincipalType#User}.
	 * 
	 * @param name
	 *            The name, for example "guest".
	 */
	public AuthorizationPrincipal(final String name ) {
		this(name, PrincipalType.User);
	}


	/**
	 * Constructs an <code>AuthorizationPrincipal</code> for a user or group name.
	 * 
	 * @param name
	 *            The name.
	 * @param type
	 *            The type of principal represented by the name.
	 */
	public AuthorizationPrincipal(final String name, final PrincipalType type) {
		// A null name throws NullPointerException here, and a null type is rejected next, so this
		// constructor never leaves a null field. The no-arg constructor leaves both null, and
		// hashCode and equals then throw.
		_name = name.toString();
		if( type == null)
			throw new NullPointerException(
					"Authorization principal type cannot be null");
		_type = type;
	}

	/**
	 * Gets the principal type.
	 * 
	 * @return The principal type.
	 */	
	public PrincipalType getType() {
		return _type;
	}


	/**
	 * {@inheritDoc}
	 */
	public final String getName() {
		return _name;
	}
	
	/**
	 * {@inheritDoc}
	 */
	 public int hashCode()
	 {
		// Mixes in the class name, matching equals, which requires the exact same class.
		int hc = getClass().getName().hashCode();
		hc ^= _name.hashCode();
		hc ^= _type.hashCode();
		return hc;
	 }
	 
	/**
	 * {@inheritDoc}
	 */
	 public boolean equals(Object that)
	 {
		if (this == that)
		  return true;
  
		if (that == null)
		   return false;
  
		Class<?> thisClass = getClass();
		Class<?> thatClass = that.getClass();
  
		// Mutual assignability holds only when both classes are identical.
		if (thisClass.isAssignableFrom(thatClass) &&
			  thatClass.isAssignableFrom(thisClass))
		{
		  AuthorizationPrincipal thatPrin = (AuthorizationPrincipal) that;
  
		  if (!_name.equals(thatPrin.getName()))
		    return false;
  
		  if (!_type.equals(thatPrin.getType()))
			 return false;
  
		  return true;
		}
		else
		  return false;
	 }
	 
	/**
	 * {@inheritDoc}
	 */
	 public final String toString()
	 {
		 // Returns only the name, so a user and a group with the same name print alike.
		 return getName();
	 }
}
