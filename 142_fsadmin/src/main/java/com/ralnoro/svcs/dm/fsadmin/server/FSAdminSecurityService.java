/*
 * Answers user and group lookups for the admin client by querying the injected identity
 * information service. Each returned identity is converted into a UserGroup holding its display
 * name, id and a group flag. Display-name searches, membership lookups in both directions and
 * exact-name matches all pass their results through populateUserGroup. Authentication domain names
 * come instead from the metadata repository, reached through the current Spring Security user's
 * auth server. Service and remote failures there are logged and rethrown as
 * FedServerAdminException.
 */
package com.ralnoro.svcs.dm.fsadmin.server;

import com.ralnoro.commons.restsupport.query.QueryResult;
import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.dm.fsadmin.client.IFSAdminSecurityService;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerAdminException;
import com.ralnoro.svcs.dm.fsadmin.client.model.UserGroup;
import com.ralnoro.svcs.identity.client.Group;
import com.ralnoro.svcs.identity.client.GroupMember;
import com.ralnoro.svcs.identity.client.GroupMembership;
import com.ralnoro.svcs.identity.client.Identity;
import com.ralnoro.svcs.identity.client.IdentityExpressionFactory;
import com.ralnoro.svcs.identity.client.IdentityInformationService;
import com.ralnoro.svcs.identity.client.IdentityQueryOptions;
import com.ralnoro.svcs.identity.client.IdentityType;
import com.ralnoro.svcs.identity.client.MembershipOptions;
import com.ralnoro.svcs.identity.client.User;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

public class FSAdminSecurityService implements IFSAdminSecurityService {
	@Log
	private Logger logger;

	@Autowired
	private UserSessionFactory _userFactory;
	
	@Autowired
	private IdentityInformationService _identityInfoSvc;
	
	public FSAdminSecurityService() {
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.fsadmin.client.IFSAdminSecurityService#getUsersAndGroups(java.lang.String, int)
	 */
	@Override
	public UserGroup[] getUsersAndGroups(String filter, int flags) {
		// flags is a bit mask: 1 searches users and 2 searches groups. So 3 returns users followed
		// by groups, and 0 returns an empty array. Both searches share the same display-name
		// CONTAINS filter built from filter.
		ArrayList<Identity> target = new ArrayList<Identity>();
		
		IdentityQueryOptions options = new IdentityQueryOptions();
		
		options.setFilter(IdentityExpressionFactory.createDisplayNameExpression(filter, IdentityExpressionFactory.ExpressionOperator.CONTAINS));
		
		// bit 1 selects users
		if ((flags & 1) == 1) {
			QueryResult<User> users = _identityInfoSvc.searchUsers(options);
			target.addAll(users.getResultList());
		}
		
		// bit 2 selects groups
		if ((flags & 2) == 2) {
			QueryResult<Group> groups = _identityInfoSvc.searchGroups(options);
			target.addAll(groups.getResultList());
		}
		
		return populateUserGroups(target);
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.fsadmin.client.IFSAdminSecurityService#getMemberOfGroups(java.lang.String, java.lang.Boolean)
	 */
	@Override
	public UserGroup[] getMemberOfGroups (String subjectId, Boolean isGroup) {
		// isGroup decides whether subjectId is looked up as a group or as a user. A null Boolean
		// throws NullPointerException when it is unboxed in the if test. Each membership
		// contributes its group, in the order returned.
		ArrayList<Group> target = new ArrayList<Group>();
		
		MembershipOptions options = new MembershipOptions();
		QueryResult<GroupMembership> result;
		
		if (isGroup) result = _identityInfoSvc.getMemberships(subjectId, IdentityType.GROUP, options);
		else result = _identityInfoSvc.getMemberships(subjectId, IdentityType.USER, options);
		
		for (GroupMembership gm : result.getResultList()) {
			target.add(gm.getGroup());
		}
		
		return populateUserGroups(target);
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.fsadmin.client.IFSAdminSecurityService#getGroupMembers(java.lang.String)
	 */
	@Override
	public UserGroup[] getGroupMembers(String groupId) {
		// Collects the identity of every member entry the service returns for groupId. Members may
		// be users or groups, which populateUserGroup tells apart.
		ArrayList<Identity> target = new ArrayList<Identity>();
		
		MembershipOptions options = new MembershipOptions();
		
		QueryResult<GroupMember> result = _identityInfoSvc.getGroupMembers(groupId, options);
		
		for (GroupMember gm : result.getResultList()) {
			target.add(gm.getIdentity());
		}
		
		return populateUserGroups(target);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.fsadmin.client.IFSAdminSecurityService#queryExactMatch(java.lang.String)
	 */
	@Override
	public UserGroup queryExactMatch(String userGroupName) {
		// Matches on display name with EQUALS and takes only the first result. If several
		// identities share the name, the service's ordering decides which one is returned. Null
		// means no match.
		UserGroup target = null;
	
		IdentityQueryOptions options = new IdentityQueryOptions();
		
		options.setFilter(IdentityExpressionFactory.createDisplayNameExpression(userGroupName, IdentityExpressionFactory.ExpressionOperator.EQUALS));
		
		QueryResult<Identity> result = _identityInfoSvc.searchIdentities(options);
		
		if (result.getResultList().size() > 0) {
			Identity ident = result.getResultList().get(0);
			
			target = populateUserGroup(ident);
		}
		
		return target;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.fsadmin.client.IFSAdminSecurityService#getDomains()
	 */
	@Override
	public String[] getDomains() throws FedServerAdminException {
		String[] domains = null;
				
		try {
			// The local user is resolved from the caller's Spring Security context, so this must
			// run on the thread that handles that user's request.
			SecurityContext sc = SecurityContextHolder.getContext();
			UserContextInterface user = _userFactory.getLocalUser(sc);

			ServerInterface server = user.getAuthServer().newChild(true);

			Filter domainFilter = new Filter();
			// Only metadata objects of type AuthenticationDomain are returned. Their names fill
			// the array in search order, and an empty search gives an empty array rather than
			// null.
			domainFilter.setType("AuthenticationDomain");

			List<MetadataInterface> result = server.getFoundationRepository().search(domainFilter);

			int index = 0;
			domains = new String[result.size()];

			for (MetadataInterface dm : result) {
				domains[index++] = dm.getName();
			}
		} catch (ServiceException e) {
			// Both kinds of failure are logged with their message and wrapped, so callers see only
			// FedServerAdminException.
			logger.error("Failed to fetch domain list: service exception: " + e.getMessage());
			throw new FedServerAdminException(e);
		} catch (RemoteException e) {
			logger.error("Failed to fetch domain list: remote exception: " + e.getMessage());
			throw new FedServerAdminException(e);
		}

		return domains;
	}
	
	private UserGroup[] populateUserGroups(Iterable<? extends Identity> ids) {
		List<UserGroup> target = new ArrayList<UserGroup>();
		
		for (Identity id : ids) {
			target.add(populateUserGroup(id));
		}
		
		return target.toArray(new UserGroup[0]);
	}
	
	private UserGroup populateUserGroup(Identity id) {
		UserGroup target = new UserGroup();
		target.name = id.getDisplayName();
		target.id = id.getId();
		// The group flag comes from the runtime type: any identity that is a Group instance counts
		// as a group, and everything else counts as a user.
		target.isGroup = (id instanceof Group);
		
		return target;
	}
}
