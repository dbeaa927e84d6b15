package com.ralnoro.svcs.authorization.dao;

import java.util.List;

import org.springframework.jdbc.core.support.JdbcDaoSupport;
import org.springframework.security.acls.domain.GrantedAuthoritySid;
import org.springframework.security.acls.domain.PrincipalSid;
import org.springframework.security.acls.model.Sid;

/**
 * The sids of the access control lists, in their table acl_sid (sql/acl.sql): a user's sid is a
 * principal one, a group's (an authority) is not.
 */
public class JdbcSidDao extends JdbcDaoSupport implements SidDao {

	private static final String _selectSidSql = "select id from acl_sid where principal = ? and sid = ?";

	private static final String _insertSidSql = "insert into acl_sid (principal, sid) values (?, ?)"
			+ " on conflict (sid, principal) do update set sid = excluded.sid returning id";

	@Override
	public String getOrCreateSid(Sid sid, boolean create) {
		boolean principal = sid instanceof PrincipalSid;
		String name = principal ? ((PrincipalSid) sid).getPrincipal() : ((GrantedAuthoritySid) sid).getGrantedAuthority();
		List<Long> ids = getJdbcTemplate().queryForList(_selectSidSql, Long.class, principal, name);
		if (ids.isEmpty() && create) {
			ids = getJdbcTemplate().queryForList(_insertSidSql, Long.class, principal, name);
		}
		return ids.isEmpty() ? null : String.valueOf(ids.get(0));
	}
}
