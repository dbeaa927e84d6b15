package org.springframework.batch.core.repository.dao;

/**
 * The JDBC execution context DAO of the job repository and explorer factories: it takes over the
 * template, table prefix and CLOB type of the DAO the parent factory built; the factories then
 * set its serializer, LOB handler and short context length. It sits in this package to reach
 * those settings of the built DAO.
 */
public class DMJdbcExecutionContextDao extends JdbcExecutionContextDao {

	public DMJdbcExecutionContextDao(JdbcExecutionContextDao dao) {
		setJdbcTemplate(dao.getJdbcTemplate());
		setTablePrefix(dao.getTablePrefix());
		setClobTypeToUse(dao.getClobTypeToUse());
	}
}
