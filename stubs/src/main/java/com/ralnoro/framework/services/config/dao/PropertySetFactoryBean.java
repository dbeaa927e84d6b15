/*
 * Stand-in for the platform's PropertySetFactoryBean: the environment properties that a program
 * reads from its shared database, as a Properties object (the rows of SAS_PROPERTY_SET, see
 * sql/service-urls.sql).
 */
package com.ralnoro.framework.services.config.dao;

import java.util.Properties;

import javax.sql.DataSource;

import org.springframework.beans.factory.config.AbstractFactoryBean;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowCallbackHandler;

public class PropertySetFactoryBean extends AbstractFactoryBean<Properties>
{
    private DataSource dataSource;

    public void setDataSource(DataSource dataSource)
    {
        this.dataSource = dataSource;
    }

    @Override
    public Class<?> getObjectType()
    {
        return Properties.class;
    }

    @Override
    protected Properties createInstance()
    {
        final Properties properties = new Properties();
        new JdbcTemplate(dataSource).query("SELECT PROPERTY_NM, PROPERTY_VALUE_TXT FROM SAS_PROPERTY_SET",
                (RowCallbackHandler) rs -> properties.setProperty(rs.getString(1), rs.getString(2)));
        return properties;
    }
}
