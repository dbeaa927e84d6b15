package com.ralnoro.svcs.identity.rest.model;

import com.ralnoro.svcs.identity.client.Group;
import com.ralnoro.svcs.identity.client.GroupMember;
import com.ralnoro.svcs.identity.client.IdentityType;
import com.ralnoro.svcs.identity.client.User;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * This class is the data model for {@link GroupMember} elements. 
 */
@XmlRootElement(name = "member")
public class GroupMemberData
	extends IdentityDescriptorData
{
	/**
	 * Underlying group member. 
	 */
    protected GroupMember member;
    
	/**
	 * Group members. 
	 */
	protected List<GroupMemberData> childMembers;

	/**
	 * Constructs an empty data model.
	 */
	public GroupMemberData()
	{
		this(new GroupMember());
	}

	/**
	 * Constructs a data model for the specified group member.
	 * 
	 * @param member
	 *          specified group member
	 */
	public GroupMemberData(GroupMember member)
	{
		// The member must not be null. Name and id come from the member's identity, not from the
		// member itself.
		super(member.getIdentity());
		this.member = member;
	}

	/**
	 * Returns the nested members of this group member, if this is a group.
	 * 
	 * @return nested members
	 */
	@XmlElementWrapper(name = "members")
	@XmlElement(name = "member")
	public List<GroupMemberData> getMembers()
	{
		// This is null until addMember or setMembers is called, and then the members wrapper is
		// omitted.
		return childMembers;
	}

	/**
	 * Sets the nested members of this group member, if this is a group.
	 * 
	 * @param childMembers
	 *          nested members
	 */
	public void setMembers(List<GroupMemberData> childMembers)
	{
		this.childMembers = childMembers;
	}

	/**
	 * Adds a member.
	 * 
	 * @param childMember
	 *          member to be added
	 */
	public void addMember(GroupMemberData childMember)
	{
		// The list is created on the first add.
		if (childMembers == null)
		{
			childMembers = new ArrayList<GroupMemberData>();
		}
		childMembers.add(childMember);
	}

	/**
	 * Returns the identity type.
	 * 
	 * @return identity type of a user or a group, null otherwise
	 */
	@Override
	@XmlElement
	public String getType()
    {
		// The type follows the runtime class of the identity, with User checked first. Anything
		// else returns null and the element is omitted.
		if (identity instanceof User)
		{
			return IdentityType.USER.value();
        }
        else if (identity instanceof Group)
        {
            return IdentityType.GROUP.value();
        }

		return null;
	}

	/**
	 * Returns the underlying group member represented by this data model.
	 * 
	 * @return group member represented by this data model
	 */
	public GroupMember toGroupMember()
	{
		// This returns the live member, not a copy.
		return member;
	}
}
