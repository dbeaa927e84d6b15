/*
 * Reads and writes directives in the SAS_DIRECTIVE table through a JdbcTemplate built from the
 * injected DataSource, so setDataSource must run before any query. Read results are built by
 * DirectiveRowMapper, which turns null text columns into empty strings. getAll and
 * getDirectiveDescriptions first fetch names, then query full rows once per name. find checks a
 * row count before loading rows. createDirectives inserts one row per directive, while add and
 * delete throw IllegalStateException.
 */
package com.ralnoro.svcs.directives.dao.jdbc;

import com.ralnoro.svcs.directives.client.Directive;
import com.ralnoro.svcs.directives.dao.DirectiveDAOInterface;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.SingleColumnRowMapper;

public class JdbcDirectivesDAO implements DirectiveDAOInterface {

	JdbcTemplate jdbcTemplate;

	@Autowired
	public void setDataSource(DataSource dataSource) {
		this.jdbcTemplate = new JdbcTemplate(dataSource);
	}

	@Override
	public List<Directive> getAll() {

		// Distinct keeps a name held by several rows from being loaded twice. Each name then costs
		// one more query through getDirective, so n names issue n+1 queries.
		List<String> directiveNames = jdbcTemplate.query("select distinct DIRECTIVE_NM from SAS_DIRECTIVE",
				new SingleColumnRowMapper<String>());
		List<Directive> directives = new ArrayList<Directive>();
		for (String name : directiveNames) {
			List<Directive> directiveList = getDirective(name);
			for (Directive directive : directiveList) {
				directives.add(directive);
			}
		}
		return directives;
	}

	private List<Directive> getDirective(String name) {
		// Returns every row with exactly this name, so one name can yield several Directives.
		List<Directive> directives = jdbcTemplate.query("select * from SAS_DIRECTIVE where DIRECTIVE_NM = ?",
				new DirectiveRowMapper(), name);
		return directives;
	}

	@Override
	public List<Directive> getDirectivesWithKeyword(String keyword) {
		return null;
	}

	@Override
	public List<String> getDirectiveNames() {
		// Unlike getAll, this query has no distinct, so a name stored in three rows appears three
		// times in the result.
		List<String> directiveNames = jdbcTemplate.query("select DIRECTIVE_NM from SAS_DIRECTIVE",
				new SingleColumnRowMapper<String>());
		return directiveNames;
	}

	@Override
	public List<Directive> find(String directiveName) {

		// A zero count returns a new empty list without running the row query. A non-zero count
		// loads the rows through getDirective.
		int directiveCount = count("DIRECTIVE_NM", directiveName);
		if (0 == directiveCount) {
			return new ArrayList<Directive>();
		}
		return getDirective(directiveName);
	}

	@Override
	public Map<String, String> getDirectiveDescriptions() {
		List<String> directiveNames = jdbcTemplate.query("select DIRECTIVE_NM from SAS_DIRECTIVE",
				new SingleColumnRowMapper<String>());

		// The map is keyed by name, so when a name has several rows, the description read last
		// wins. Because the names are not distinct, each repeated name is also queried again.
		Map<String, String> descriptions = new HashMap<String, String>(30);
		for (String name : directiveNames) {
			List<Directive> directiveList = getDirective(name);
			for (Directive directive : directiveList) {
				descriptions.put(name, directive.getDescription());
			}
		}
		return descriptions;
	}

	@Override
	public boolean add(Directive d) {
		throw new IllegalStateException("Not implemented yet");
	}

	@Override
	public boolean delete(String n) {
		throw new IllegalStateException("Not implemented yet");
	}

	@Override
	public void createDirectives(List<Directive> directives) {

		// Issues one insert per directive, in list order, and an empty list issues none. The three
		// flags are bound as Java booleans, and the driver converts them.
		for (Directive directive : directives) {

			jdbcTemplate
					.update("insert into SAS_DIRECTIVE (DIRECTIVE_NM, DIRECTIVE_DESC, TYPE_TXT, PUBLIC_DIRECTIVE, LOGON_TARGET, ADMIN_DIRECTIVE, URI_TXT, ACTUAL_DIRECTIVE_NM, APPLICATION_NM, OWNING_COMPONENT_NM) "
							+ " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", directive.getName(), directive.getDescription(),
							directive.getType(), directive.isPublic(), directive.isLogonTarget(), directive.isAdmin(),
							directive.getUri(), directive.getActual(), directive.getAppName(),
							directive.getOwningComponent());
		}

	}

	/**
	 * The column name is concatenated into the SQL text, while the value is bound as a parameter.
	 * The column must therefore be a real SAS_DIRECTIVE column, such as DIRECTIVE_NM.
	 */
	private int count(String column, Object applicationId) {
		int settingCount = jdbcTemplate.queryForObject("select count(" + column + ") from SAS_DIRECTIVE where " + column
				+ " = ?", new Object[] { applicationId }, Integer.class);

		return settingCount;
	}

	/**
	 * Maps one row. The name is copied as is, and the other text columns pass through
	 * protectAgainstNulls. getBoolean yields false for SQL NULL flags. UtilityAdd has no column,
	 * so it is always set false.
	 */
	static class DirectiveRowMapper implements RowMapper<Directive> {
		@Override
		public Directive mapRow(ResultSet rs, int rowNum) throws SQLException {
			Directive directive = new Directive();
			directive.setName(rs.getString("DIRECTIVE_NM"));
			directive.setDescription(protectAgainstNulls(rs.getString("DIRECTIVE_DESC")));
			directive.setType(protectAgainstNulls(rs.getString("TYPE_TXT")));
			directive.setPublic(rs.getBoolean("PUBLIC_DIRECTIVE"));
			directive.setLogonTarget(rs.getBoolean("LOGON_TARGET"));
			directive.setAdmin(rs.getBoolean("ADMIN_DIRECTIVE"));
			directive.setUri(protectAgainstNulls(rs.getString("URI_TXT")));
			directive.setActual(protectAgainstNulls(rs.getString("ACTUAL_DIRECTIVE_NM")));
			directive.setAppName(protectAgainstNulls(rs.getString("APPLICATION_NM")));
			directive.setOwningComponent(protectAgainstNulls(rs.getString("OWNING_COMPONENT_NM")));
			directive.setUtilityAdd(false);
			return directive;
		}

		private String protectAgainstNulls(String string) {
			return (null == string) ? "" : string;
		}
	}
}
