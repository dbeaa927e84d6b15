/*
 * Builds one Theme and its ThemeRegistration from the current row of a theme-table result set, for
 * the JDBC DAO's queries. The public connection fields, the internal ones and the network
 * interface all come from named columns.
 */
package com.ralnoro.svcs.themes.dao.jdbc;

import com.ralnoro.svcs.themes.client.Theme;
import com.ralnoro.svcs.themes.client.ThemeRegistration;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class ThemeRowMapper implements RowMapper<Theme> {
    
    public Theme mapRow(ResultSet rs, int rowNumber) throws SQLException {
        ThemeRegistration registration = new ThemeRegistration();
        registration.setProtocol(rs.getString("protocol_cd"));
        registration.setHost(rs.getString("hostname_txt"));
        // getInt returns 0 for SQL NULL, so a row without a port maps to port 0. The same holds
        // for the internal port below.
        registration.setPort(rs.getInt("port_no"));
        registration.setContext(rs.getString("context_txt"));
        registration.setInternalProtocol(rs.getString("internal_protocol_cd"));
        registration.setInternalHost(rs.getString("internal_hostname_txt"));
        registration.setInternalPort(rs.getInt("internal_port_no"));
        registration.setInternalContext(rs.getString("internal_context_txt"));
        registration.setNetworkInterface(rs.getString("network_interface_txt"));

        Theme theme = new Theme();
        theme.setName(rs.getString("theme_nm"));
        theme.setDesc(rs.getString("theme_desc"));
        theme.setRegistration(registration);
        
        return theme;
    }

}
