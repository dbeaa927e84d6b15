/*
 * Stores user preferences as rows of user id, name and value in one SQL table, accessed through a
 * JdbcTemplate built from the injected DataSource. Every write is a delete of the named keys
 * followed by fresh inserts, so setting a preference replaces it. Reads return the first matching
 * row. Duplicate rows found on read are collapsed back to that single row. Whenever no user id is
 * given, the name of the authenticated principal in the Spring Security context is used.
 */
package com.ralnoro.svcs.dm.shared.services.wip.dao.jdbc;

import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.svcs.dm.shared.services.wip.dao.UserPreferencesDao;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.SingleColumnRowMapper;
import org.springframework.security.core.context.SecurityContextHolder;

public class JdbcUserPreferencesDao implements UserPreferencesDao {

    private static final Logger logger = Logger.getLogger(JdbcUserPreferencesDao.class);
    
    /**
     * Stays null until setDataSource is called, so that setter has to run before any other method.
     */
    private JdbcTemplate jdbcTemplate;

    public void setDataSource(DataSource dataSource) {
        this.jdbcTemplate = new JdbcTemplate(dataSource);
    }

    @Override
    public void setPreferences(Map<String, String> preferences) {
        String userid = getUserid();
        
        // Existing rows for every key are deleted first, so the inserts below replace values
        // instead of adding duplicate rows.
        clear(userid, preferences.keySet());
        for (Map.Entry<String, String> entry  : preferences.entrySet()) {
            setPreference(userid, entry.getKey(), entry.getValue());     
        }
    } 
    
    @Override
    public void setPreferences(String userid, Map<String, String > preferences) {
        // a null userid stands for the current user, for clearing as well as for inserting
        String clearUserid = userid;
        // The security context is consulted only when there is something to clear. An empty map
        // therefore never needs an authenticated user.
        if (null == clearUserid && !preferences.isEmpty()){
            clearUserid = getUserid();
        }
        clear(clearUserid, preferences.keySet());
        for (Map.Entry<String, String> entry : preferences.entrySet()){
            if (null == userid){
                // A null userid means the current user, looked up again for each entry.
                setPreference(getUserid(), entry.getKey(), entry.getValue());    
            } else { 
                setPreference(userid, entry.getKey(), entry.getValue());
            }
        }
    }
    
    @Override
    public void mergePreferences(Map<String, String> preferences) {
        for (Map.Entry<String, String> entry : preferences.entrySet()){
            String key = entry.getKey();
            // Only keys that have no stored value for the current user are inserted; existing
            // values are left unchanged.
            String preference = getPreference(key);
            if (null == preference){
                setPreference(getUserid(), key, entry.getValue());    
            }   
        }
    }

    @Override
    public Map<String, String>  getPreferences(Set<String> names) {
        return getPreferences(null, names);
    }

    @Override
    public Map<String,String> getPreferences(String userid, Set<String> names) {
        Map<String,String> map = new HashMap<String,String>();
        // Each name costs one query, and names with no stored row are left out of the map rather
        // than mapped to null.
        for(String name : names)
        {
            String value;
            // A null userid reads the current user's preferences.
            if (null != userid){
                value = getPreference(userid, name);
            } else {
                value = getPreference(name);
            }
            if (null != value)
                map.put(name, value);
        }
        return map;
    }

    @Override
    public void clear(Set<String> preferences) {
        clear(getUserid(), preferences);
    }
    
    @Override
    public void clear(String userid, Set<String> preferences) {
        // Issues one delete per name, removing every row for that name and user, including
        // duplicates.
        for (String preference : preferences)
            jdbcTemplate.update("delete from SAS_PREFERENCE where NAME_TXT = ? and USER_ID = ?", 
                                new Object[] {preference, userid});
    }
    
    @Override
    public Locale getLocale(){
        // Returns null when the current user has no stored locale, otherwise the stored string
        // parsed into a Locale.
        String value = getPreference("Locale.DefaultLocale");
        if (null == value)
            return null;
        return LocaleUtil.getLocaleFromString(value);
    }

    @Override
    public String getThemeName(){
        return getPreference("Default.Theme");
    }   
    
    @Override
    public String getPreferenceForManagement(String name){
        return getPreference(name);
    }    

    /**
     * Inserts blindly; callers clear the key first to keep one row per user and name.
     */
    private void setPreference(String userid, String key, String value) {
        jdbcTemplate.update("insert into SAS_PREFERENCE (USER_ID, NAME_TXT, VALUE_TXT) values (?, ?, ?)", 
                            new Object[] {userid, key, value});
    }

    private String getPreference(final String name) {
        return getPreference(getUserid(), name);
    }

    private String getPreference(final String userid, final String name) {
        List<String> values = jdbcTemplate.query("select VALUE_TXT from SAS_PREFERENCE where NAME_TXT = ? and USER_ID = ?", 
                                                 new SingleColumnRowMapper(), 
                                                 new Object[] {name, userid});
        if (values.isEmpty())
            return null;
        String value = values.get(0);        
        // With several rows, the first value wins, and the rows are rewritten as one. For example,
        // rows "a" and "b" become a single row "a".
        if (values.size() > 1){
            logger.warn("Found more than one preference entry for user=" + userid + ", preference="+name+". Returning first one.");
            clear(userid, Collections.singleton(name));             
            setPreference(userid, name, value);
        }
        return value;
    }    
    
    private String getUserid(){
        // Needs an authentication object in the current security context; its name serves as the
        // user id.
        return SecurityContextHolder.getContext().getAuthentication().getName();
    }
    
    /**
     * Get a Locale based on a locale string in the format language_country_variant or
     * language_country_#extension; an extension part is ignored.
     * 
     * @param locale
     * @return the parsed locale, or null if locale is null
     */
    public static Locale localeFromString(String locale)
    {
        if (null == locale)
            return null;
        
        // The limit of -1 keeps empty trailing parts, so "en_" splits into "en" and an empty part
        // and gives Locale("en", "").
        String[] parts = locale.split("_",-1/*keep trailing blank Strings*/);
        if (parts.length == 1)
            return new Locale(parts[0]); //language
        
        // A third part starting with # is dropped. For example, "en_US_#Latn" gives Locale("en",
        // "US").
        if (parts.length == 2 || (parts.length == 3 && parts[2].startsWith("#")))
            return new Locale(parts[0], parts[1]); //language,country

        // Any parts after the third are ignored, so "en_US_POSIX" gives a locale with variant
        // POSIX.
        return new Locale(parts[0], parts[1], parts[2]);
    }
}
