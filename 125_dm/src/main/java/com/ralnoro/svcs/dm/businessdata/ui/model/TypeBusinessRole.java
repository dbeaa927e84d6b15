/*
 * Converts a term type's business role between the client TermTypeBusinessRole, which wraps a Role
 * and an array of identity User principals, and this UI form with a string id and an array of
 * UserResource default users. User conversion in both directions keeps only the id and display
 * name and drops null entries, so an output array can be shorter than its input. A missing user
 * list becomes an empty array in both directions.
 */
package com.ralnoro.svcs.dm.businessdata.ui.model;

import com.ralnoro.svcs.dm.businessdata.client.model.Role;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeBusinessRole;
import com.ralnoro.svcs.identity.client.User;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

@XmlRootElement(name = "businessRole")
public class TypeBusinessRole
{
    @XmlAttribute
    public String id;

    @XmlAttribute
    public String name;

    @XmlAttribute
    public String description;

    /** The list of default users.*/
    @XmlAttribute
    public UserResource[] defaultUsers;

    public static UserResource fromSASUser(User sasUser)
    {
        // Returning null for a null user lets the list conversions below skip such entries instead
        // of adding empty resources.
        if(sasUser==null)
        {
            return null;
        }
        UserResource user = new UserResource();
        user.id = sasUser.getId();
        user.name = sasUser.getDisplayName();
        return user;
    }

    public static User toSASUser(UserResource user)
    {
        if(user==null)
        {
            return null;
        }
        User sasUser = new User();
        sasUser.setId(user.id);
        sasUser.setDisplayName(user.name);
        return sasUser;
    }

    public static TypeBusinessRole fromBusinessRole(TermTypeBusinessRole role)
    {
        TypeBusinessRole result = new TypeBusinessRole();
        // The numeric role id becomes its decimal string, e.g. 7 becomes "7";
        // toTermTypeBusinessRole parses it back.
        result.id = Integer.toString(role.role.id);
        result.name = role.role.name;
        result.description = role.role.desc;
        if(role.principals!=null)
        {
            List<UserResource> defaultUsers = new ArrayList<UserResource>(role.principals.length);
            for(User sasUser: role.principals)
            {
                UserResource user = fromSASUser(sasUser);
                if(user!=null)
                {
                    defaultUsers.add(user);
                }
            }
            result.defaultUsers = defaultUsers.toArray(new UserResource[defaultUsers.size()]);
        }
        else
        {
            // Null principals give an empty array, so defaultUsers is never null on the result.
            result.defaultUsers = new UserResource[0];
        }
        return result;
    }

    public static TermTypeBusinessRole toTermTypeBusinessRole(int termTypeId, TypeBusinessRole businessRole)
    {
        TermTypeBusinessRole result = new TermTypeBusinessRole();

        Role role = new Role();
        // -1 marks an absent id and -2 an id that is present but not an integer; e.g. "12" gives
        // 12, null gives -1, and "abc" or " 12" gives -2.
        int roleId = -1;
        if(businessRole.id!=null)
        {
            try
            {
                roleId = Integer.valueOf(businessRole.id);
            }
            catch(NumberFormatException e)
            {
                roleId = -2;
            }
        }
        role.id = roleId;
        role.name = businessRole.name;
        role.desc = businessRole.description;
        // The role takes the term type id passed in, since businessRole has no such field.
        role.termTypeId = termTypeId;
        result.role = role;

        if(businessRole.defaultUsers!=null)
        {
            List<User> principals = new ArrayList<User>(businessRole.defaultUsers.length);
            for(UserResource user: businessRole.defaultUsers)
            {
                User sasUser = toSASUser(user);
                if(sasUser!=null)
                {
                    principals.add(sasUser);
                }
            }
            // Example: defaultUsers of [a, null, b] gives two principals, because toSASUser
            // returns null for the null entry.
            result.principals = principals.toArray(new User[principals.size()]);
        }
        else
        {
            result.principals = new User[0];
        }
        return result;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (!(o instanceof TypeBusinessRole)) return false;

        TypeBusinessRole that = (TypeBusinessRole) o;

        EqualsBuilder builder = new EqualsBuilder();

        builder.append(id, that.id);
        builder.append(name, that.name);
        builder.append(description, that.description);
        // EqualsBuilder compares the arrays element by element, and hashCode below hashes them the
        // same way.
        builder.append(defaultUsers, that.defaultUsers);
        return builder.isEquals();
    }

    @Override
    public int hashCode()
    {
        HashCodeBuilder builder = new HashCodeBuilder();

        builder.append(id);
        builder.append(name);
        builder.append(description);
        builder.append(defaultUsers);
        return builder.build();
    }

    @Override
    public String toString()
    {
        // defaultUsers are left out of the string.
        ToStringBuilder builder = new ToStringBuilder(this);
        builder.append("id", id);
        builder.append("name", name);
        builder.append("description", description);
        return builder.toString();
    }
}
