package com.ralnoro.svcs.identity.rest.model;

import com.ralnoro.svcs.identity.client.GroupMembership;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * This class is the data model for {@link GroupMembership} elements. 
 */
@XmlRootElement(name = "membership")
public class GroupMembershipData
	extends IdentityDescriptorData
{
	/**
	 * Underlying membership. 
	 */
	protected GroupMembership membership;

	/**
	 * Parent memberships. 
	 */
	protected List<GroupMembershipData> parentMemberships;

	/**
	 * Constructs an empty data model.
	 */
	public GroupMembershipData()
	{
		// Delegating keeps the assignment of the field in a single constructor.
		this(new GroupMembership());
	}

	/**
	 * Constructs a data model for the specified membership.
	 * 
	 * @param membership
	 *          specified membership
	 */
	public GroupMembershipData(GroupMembership membership)
	{
		// The membership must not be null. The wrapped identity is the membership's group, so name
		// and id describe that group.
		super(membership.getGroup());
		this.membership = membership;
	}

	/**
	 * Returns the identity type.
	 * 
	 * @return identity type, always "group"
	 */
	@Override
	public String getType()
	{
		// The value is fixed, because the wrapped identity is always the membership's group.
		return "group";
	}

	/**
	 * Returns the nested memberships of this membership, if any.
	 * 
	 * @return nested memberships
	 */
	@XmlElementWrapper(name = "memberships")
	@XmlElement(name = "membership")
	public List<GroupMembershipData> getMemberships()
	{
		// The field is named parentMemberships but is exposed as memberships. It is null until it
		// is set or added to.
		return parentMemberships;
	}

	/**
	 * Sets the nested memberships of this membership, if any.
	 * 
	 * @param parentMemberships
	 *          nested memberships
	 */
	public void setMemberships(List<GroupMembershipData> parentMemberships)
	{
		this.parentMemberships = parentMemberships;
	}

	/**
	 * Adds a membership.
	 * 
	 * @param parentMembership
	 *          membership to be added
	 */
	public void addMembership(GroupMembershipData parentMembership)
	{
		// The list is created on the first add.
		if (parentMemberships == null)
		{
			parentMemberships = new ArrayList<GroupMembershipData>();
		}
		parentMemberships.add(parentMembership);
	}

	/**
	 * Indicates whether this is an explicit or implicit membership.
	 * 
	 * @return true if an implicit membership, false otherwise
	 */
	@XmlElement(name = "implicit")
	public boolean isImplicit()
	{
		// The flag is read from and written to the membership, not the group.
		return membership.isImplicitMembership();
	}

	/**
	 * Specifies whether this is an explicit or implicit membership.
	 * 
	 * @param implicit
	 *          true to indicate an implicit membership, false otherwise
	 */
	public void setImplicit(boolean implicit)
	{
		membership.setImplicitMembership(implicit);
	}
}
