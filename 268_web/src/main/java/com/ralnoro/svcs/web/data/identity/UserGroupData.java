/*
 * Adapts a UserGroup client object for XML binding in REST requests and responses. Each getter
 * reads a list from the wrapped group and wraps every element (as LoginData or IdentityData) in a
 * Logins, Members or Memberships holder. Each setter unwraps a holder back into client objects and
 * stores them on the group. getLinks works alongside the getters: any of the three lists that is
 * null is left out of the output and replaced by a GET link to its own subresource, built from the
 * group id.
 */
package com.ralnoro.svcs.web.data.identity;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.content.client.util.ContentRESTUtils;
import com.ralnoro.svcs.resource.platform.identity.client.Identity;
import com.ralnoro.svcs.resource.platform.identity.client.UserGroup;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Login;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Wrapper class for the <code>UserGroup</code> class for use with REST services.
 * 
 */
@XmlRootElement(name = "usergroup")
public class UserGroupData extends IdentityData
{
    /**
     * Constructor
     */
    public UserGroupData()
    {
        // JAXB needs a no-arg constructor to unmarshal, and this one starts from a new UserGroup
        // so the setters have a group to write into.
        this(new UserGroup());
    }

    /**
     * Constructor
     * 
     * @param user The user group to wrap
     */
    public UserGroupData(UserGroup user)
    {
        super(user);
    }
    
    @XmlElement
    public Logins getLogins()
    {
        // Stays null when the group has no login list, so JAXB omits the element and getLinks
        // emits a logins link instead; an empty list gives an empty Logins holder.
        Logins logins = null;
        List<Login> loginList = toUserGroup().getLogins();
        if (loginList != null)
        {
            ArrayList<LoginData> loginDataList = new ArrayList<LoginData>();
            for (Login login : loginList)
                loginDataList.add(new LoginData(login));
            logins = new Logins(loginDataList);
        }
        
        return logins;
    }
    
    public void setLogins(Logins logins)
    {
        // A null holder, or a holder whose inner collection is null, returns early and leaves the
        // group's existing logins as they are rather than clearing them; an empty collection does
        // replace them with an empty list.
        Collection<LoginData> loginDataList = logins == null ? null : logins.getLogins();
        
        if (logins == null || loginDataList == null)
            return;
        
        List<Login> loginList = new ArrayList<Login>(loginDataList.size());
        for (LoginData loginData : loginDataList)
            loginList.add(loginData.toLogin());
        toUserGroup().setLogins(loginList);
    }

    @XmlElement
    public Members getMembers()
    {
        // Follows the same rule as getLogins: a null list gives null here and makes getLinks emit
        // a members link.
        Members members = null;
        List<Identity> memberList = toUserGroup().getMembers();
        if (memberList != null)
        {
            ArrayList<IdentityData> memberDataList = new ArrayList<IdentityData>();
            for (Identity member : memberList)
                memberDataList.add(new IdentityData(member));
            members = new Members(memberDataList);
        }
        
        return members;
    }
    
    public void setMembers(Members members)
    {
        // As in setLogins, null input is ignored and does not clear the existing members.
        Collection<IdentityData> memberDataList = members == null ? null : members.getMembers();
        
        if (members == null || memberDataList == null)
            return;

        List<Identity> memberList = new ArrayList<Identity>(memberDataList.size());
        for (IdentityData memberData : memberDataList)
            memberList.add(memberData.toIdentity());
        toUserGroup().setMembers(memberList);
    }

    @XmlElement
    public Memberships getMemberships()
    {
        Memberships memberships = null;
        List<Identity> memberShipList = toUserGroup().getMemberships();
        if (memberShipList != null)
        {
            ArrayList<IdentityData> membershipDataList = new ArrayList<IdentityData>();
            for (Identity member : memberShipList)
                membershipDataList.add(new IdentityData(member));
            memberships = new Memberships(membershipDataList);
        }
        
        return memberships;
    }
    
    public void setMemberships(Memberships memberships)
    {
        Collection<IdentityData> membershipDataList = memberships == null ? null : memberships.getMemberships();
        
        if (memberships == null || membershipDataList == null)
            return;
        List<Identity> membershipList = new ArrayList<Identity>(membershipDataList.size());
        for (IdentityData membershipData : membershipDataList)
            membershipList.add(membershipData.toIdentity());
        toUserGroup().setMemberships(membershipList);
    }
    
    @XmlElement(name="link")
    public List<Link> getLinks()
    {
        // Created only when the first link is needed, so a group whose three lists are all set
        // yields null and no link elements. Links are added in a fixed order: logins, memberships,
        // members. For example, with only logins and members null, the result holds the logins
        // link and then the members link.
        List<Link> links = null;
        
        if (toUserGroup() != null) {
            Link link = null;
            
            if (toUserGroup().getLogins() == null) {
                if (links == null)
                    links = new ArrayList<Link>();
                // All three paths share the same prefix and id segment and differ only in the last
                // segment, which names the list.
                link = new Link("GET", "logins", "/identity/152/" + ContentRESTUtils.getIdForLink(toUserGroup().getId()) + "/logins");
                links.add(link);
            }
            
            if (toUserGroup().getMemberships() == null) {
                if (links == null)
                    links = new ArrayList<Link>();
               link = new Link("GET", "memberships", "/identity/152/" + ContentRESTUtils.getIdForLink(toUserGroup().getId()) + "/memberships");
                links.add(link);
            }
            
            if (toUserGroup().getMembers() == null) {
                if (links == null)
                    links = new ArrayList<Link>();
                link = new Link("GET", "members", "/identity/152/" + ContentRESTUtils.getIdForLink(toUserGroup().getId()) + "/members");
                links.add(link);
            }
        }
        return links;
    }
    
    /**
     * Converts the <code>UserGroupData</code> object into <code>UserGroup</code> object.
     * 
     * @return the <code>UserGroup</code> object
     */
    public UserGroup toUserGroup()
    {
        // Every accessor in this class goes through this cast of the superclass's wrapped object,
        // and both constructors pass a UserGroup up to the superclass.
        return (UserGroup) toContentComponent();
    }
}
