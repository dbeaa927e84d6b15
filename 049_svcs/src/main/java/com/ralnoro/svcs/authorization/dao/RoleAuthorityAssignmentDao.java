package com.ralnoro.svcs.authorization.dao;

import com.ralnoro.svcs.authorization.client.AuthorityAssignmentService;
import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.jdbc.core.support.JdbcDaoSupport;
import org.springframework.security.core.GrantedAuthority;

/**
 * The authorities assigned to principals: the roles that the role service (the metadata's role
 * assignments) gives the principal of a sid of acl_sid (a user for a principal sid, else a group).
 */
public class RoleAuthorityAssignmentDao extends JdbcDaoSupport implements AuthorityAssignmentDao {

	private static final String _selectSidSql = "select principal, sid from acl_sid where id = ?";

	private AuthorityAssignmentService authorityAssignmentService;

	public void setAuthorityAssignmentService(AuthorityAssignmentService authorityAssignmentService) {
		this.authorityAssignmentService = authorityAssignmentService;
	}

	@Override
	public Collection<GrantedAuthority> getGrantedAuthoritiesForPrincipal(String principalId) {
		AuthorizationPrincipal principal = getJdbcTemplate().queryForObject(_selectSidSql,
				(rs, row) -> rs.getBoolean(1) ? new AuthorizationPrincipal(rs.getString(2))
						: new AuthorizationPrincipal(rs.getString(2).replaceFirst("^GROUP_", ""), AuthorizationPrincipal.PrincipalType.Group),
				Long.valueOf(principalId));
		return new ArrayList<GrantedAuthority>(authorityAssignmentService.getRolesForPrincipal(principal));
	}
}
