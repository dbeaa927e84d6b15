/*
 * Implements the theme DAO over a single theme table with Spring's JdbcTemplate, turning each row
 * into a Theme through ThemeRowMapper. Adding works as an upsert: addTheme looks the name up and
 * either inserts the public connection fields or hands off to updateTheme. updateTheme also writes
 * the internal connection fields and the network interface. The template is built in
 * setDataSource, so that must run before any query.
 */
package com.ralnoro.svcs.themes.dao.jdbc;

import com.ralnoro.svcs.themes.client.Theme;
import com.ralnoro.svcs.themes.client.ThemeRegistration;
import com.ralnoro.svcs.themes.dao.ThemeDao;

import java.util.List;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

public class JdbcThemeDao implements ThemeDao {

    JdbcTemplate jdbcTemplate;

    @Autowired
    public void setDataSource(DataSource dataSource) {
        jdbcTemplate = new JdbcTemplate(dataSource);
    }

    /**
     * Returns the first row matching the name, or null when none matches. If several rows share
     * the name, which one comes first depends on the database's unordered result.
     */
    public Theme getTheme(String name) {
        List<Theme> result = jdbcTemplate.query("select * from SAS_THEME where THEME_NM = ?",
                new ThemeRowMapper(), name);
        if (result.isEmpty())
            return null;
        return result.get(0);
    }

    public List<Theme> getAll() {
        return jdbcTemplate.query("select * from SAS_THEME", new ThemeRowMapper());
    }

    public void addTheme(Theme theme) {
        String name = theme.getName();
        ThemeRegistration registration = theme.getRegistration();
        // Clears the fallback flag on the caller's own registration object. No column written here
        // stores it.
        registration.setFallback(false);
        if (null == getTheme(name)) {
            // The insert leaves the internal connection columns and the network interface unset.
            // Only updateTheme writes them.
            jdbcTemplate.update(
                "insert into SAS_THEME (THEME_NM, THEME_DESC, PROTOCOL_CD, HOSTNAME_TXT, PORT_NO, CONTEXT_TXT) values (?, ?, ?, ?, ?, ?)",
                new Object[] {theme.getName(), theme.getDesc(), registration.getProtocol(),
                registration.getHost(), registration.getPort(), registration.getContext()});
        } else {
            // For an existing name, all stored fields are overwritten instead of inserting a
            // second row.
            updateTheme(theme);
        }
    }

    public void updateTheme(Theme theme) {
        String name = theme.getName();
        ThemeRegistration registration = theme.getRegistration();
        registration.setFallback(false);
        // Updates every row with this name. A name with no row changes nothing and raises no
        // error.
        jdbcTemplate.update(
            "update SAS_THEME set THEME_DESC = ?, PROTOCOL_CD = ?, HOSTNAME_TXT = ?, PORT_NO = ?, CONTEXT_TXT = ?, " +
            "INTERNAL_PROTOCOL_CD = ?, INTERNAL_HOSTNAME_TXT = ?, INTERNAL_PORT_NO = ?, INTERNAL_CONTEXT_TXT = ?, " +
            "NETWORK_INTERFACE_TXT = ? where THEME_NM = ?",
            new Object[] {theme.getDesc(), registration.getProtocol(),
            registration.getHost(), registration.getPort(),
            registration.getContext(), registration.getInternalProtocol(),
            registration.getInternalHost(), registration.getInternalPort(),
            registration.getInternalContext(), registration.getNetworkInterface(), name});
    }

}
