/*
 * Extends the identity view for a Role. On read, it turns the role's member identities and
 * contributing roles into nested JAXB wrappers; on write, it unwraps them back into the Role. Each
 * getter builds fresh wrappers around the same underlying objects. Contributing roles become
 * RoleData, so their own members and roles nest in turn. getLinks adds a GET link for each of
 * those two lists that the Role holds as null.
 */
package com.ralnoro.svcs.web.data.identity;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.content.client.util.ContentRESTUtils;
import com.ralnoro.svcs.resource.platform.identity.client.Identity;
import com.ralnoro.svcs.resource.platform.identity.client.Role;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@XmlRootElement(name="role")
public class RoleData extends IdentityData {
	
	public RoleData() {
		this(new Role());
	}
	
	public RoleData(Role role) {
		super(role);
	}
	
	@XmlElement
	public Members getMembers() {
		// Stays null when the Role has no member list, so JAXB leaves the element out. An empty
		// list still yields an empty members element.
		Members result = null;
		
		List<Identity> memberList = this.toRole().getMembers();
		
		if (memberList != null) {
			ArrayList<IdentityData> identityDataList = new ArrayList<IdentityData>();
			
			for(Identity identity: memberList) {
				identityDataList.add(new IdentityData(identity));
			}
			
			result = new Members(identityDataList);
		}
		
		return result;
	}
	
	public void setMembers(Members members) {
		Collection<IdentityData> identityDataList = members != null ? members.getMembers() : null;
		List<Identity> identityList = null;
		
		// A null holder or a null inner collection returns without touching the Role, so this
		// setter cannot clear the members. An empty collection does replace them with an empty
		// list.
		if (members == null || identityDataList == null) {
			return;
		}
		
		identityList = new ArrayList<Identity>(identityDataList.size());
		
		for(IdentityData identityData: identityDataList) {
			identityList.add(identityData.toIdentity());
		}
		
		this.toRole().setMembers(identityList);
	}	
	
	@XmlElement
	public ContributingRoles getContributingRoles() {
		ContributingRoles result = null;
		
		List<Role> roleList = this.toRole().getContributingRoles();
		
		if (roleList != null) {
			ArrayList<RoleData> roleDataList = new ArrayList<RoleData>();
			
			for(Role role: roleList) {
				// Each nested RoleData expands its own members and contributing roles when it is
				// marshalled.
				roleDataList.add(new RoleData(role));
			}
			
			result = new ContributingRoles(roleDataList);
		}
		
		return result;
	}
	
	public void setContributingRoles(ContributingRoles contributingRoles) {
		Collection<RoleData> roleDataList = contributingRoles != null ? contributingRoles.getContributingRoles() : null;
		List<Role> roleList = null;
		
		if ( contributingRoles == null || roleDataList == null ) {
			return;
		}
		
		roleList = new ArrayList<Role>( roleDataList.size() );
		
		for(RoleData roleData: roleDataList) {
			roleList.add(roleData.toRole());
		}
		
		this.toRole().setContributingRoles(roleList);
	}
	
	@XmlElement(name = "link")
	public List<Link> getLinks() {
		List<Link> result = null;
		Link lsLink = null;

		if (this.toRole() != null) {

			// A link is added only for a list the Role holds as null. If members is null and
			// contributing roles are loaded, the result is one members link: /identity/148/, then
			// the converted id, then /members. If both lists are loaded, the method returns null.
			if (this.toRole().getMembers() == null) {
				if (result == null) {
					result = new ArrayList<Link>();
				}

				lsLink = new Link(
						"GET",
						"members",
						"/identity/148/"
								+ ContentRESTUtils.getIdForLink(this.toRole().getId())
								+ "/members");
				result.add(lsLink);
			}
			
			if (this.toRole().getContributingRoles() == null) {
				if (result == null) {
					result = new ArrayList<Link>();
				}
	
				lsLink = new Link(
						"GET",
						"contributing-roles",
						"/identity/148/"
								+ ContentRESTUtils.getIdForLink(this.toRole().getId())
								+ "/contributing-roles");
				result.add(lsLink);
			}
		}
		
		return result;
	}
	
	public Role toRole() {
		return (Role) this.toContentComponent();
	}
}
