/*
 * Stores user preferences as (user id, name, value) rows in a table through JdbcTemplate. Methods
 * without a user id take the name of the authentication in the current thread's Spring Security
 * context. Writes insert without replacing, so setPreferences deletes each name first, and a read
 * that finds duplicate rows collapses them to one. Storing or clearing the default locale for the
 * current user also updates that user's metadata profile through the optional session factory.
 */
package com.ralnoro.svcs.prefs.dao.jdbc;

import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.ProfileInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.prefs.dao.UserPreferencesDao;

import java.rmi.RemoteException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.SingleColumnRowMapper;
import org.springframework.security.core.context.SecurityContextHolder;

public class JdbcUserPreferencesDao
  implements UserPreferencesDao
{
  private static final Logger logger = Logger.getLogger(JdbcUserPreferencesDao.class);

  /**
   * Ensures the missing-factory message is logged once per instance rather than on every locale
   * change.
   */
  private boolean hasLoggedNullFactory = false;

  private JdbcTemplate jdbcTemplate;

  private UserSessionFactory userFactory = null;

  @Autowired
  public void setDataSource(DataSource dataSource) {
    // Every read and write goes through this template, so the data source must be injected before
    // any other method is called.
    this.jdbcTemplate = new JdbcTemplate(dataSource);
  }

  /**
   * Optional; without a factory, locale changes reach only the table and not the metadata profile.
   */
  public void setUserSessionFactory(UserSessionFactory sessionFactory) {
    this.userFactory = sessionFactory;
  }

  public void setPreferences(Map<String, String> preferences)
  {
    String userid = getUserid();

    // Deleting every incoming name first is what keeps one row per name, because setPreference
    // always inserts.
    clear(userid, preferences.keySet());

    for (Map.Entry entry : preferences.entrySet()) {
      setPreference(userid, (String)entry.getKey(), (String)entry.getValue());
    }
  }

  public void setPreferences(String userid, Map<String, String> preferences)
  {
    // A null userid means the authenticated user, for both the delete and the inserts below.
    clear(null == userid ? getUserid() : userid, preferences.keySet());

    for (Map.Entry entry : preferences.entrySet())
      if (null == userid) {
        setPreference(getUserid(), (String)entry.getKey(), (String)entry.getValue());
      }
      else
        setPreference(userid, (String)entry.getKey(), (String)entry.getValue());
  }

  public void mergePreferences(Map<String, String> preferences)
  {
    // For example, with Default.Theme already stored as "a", an incoming "b" is ignored, while a
    // name with no row is inserted.
    for (Map.Entry entry : preferences.entrySet()) {
      String key = (String)entry.getKey();

      String preference = getPreference(key);

      // Only fill in preferences the user has not set yet
      if (null == preference)
        setPreference(getUserid(), key, (String)entry.getValue());
    }
  }

  public Map<String, String> getPreferences(Set<String> names)
  {
    return getPreferences(null, names);
  }

  /**
   * A null userid reads as the authenticated user; names with no row are left out of the map
   * rather than mapped to null.
   */
  public Map<String, String> getPreferences(String userid, Set<String> names) {
    Map <String,String>map = new HashMap<String,String>();
    for (String name : names) {
      String value;
      if (null != userid)
        value = getPreference(userid, name);
      else {
        value = getPreference(name);
      }
      if (null != value) {
        map.put(name, value);
      }
    }

    return map;
  }

  public void clear(Set<String> names)
  {
    clear(getUserid(), names);
  }

  public void clear(String userid, Set<String> names) {
    for (String name : names) {
      // Removes every row for the pair, including duplicates.
      this.jdbcTemplate.update("delete from SAS_PREFERENCE where NAME_TXT = ? and USER_ID = ?", new Object[] { name, userid });

      // Clearing the locale also resets it on the metadata profile of the local session's user,
      // when userid is the current user. A profile failure is only logged, and the row delete still
      // stands.
      if (name.equals("Locale.DefaultLocale") && getUserid().equals(userid))
      {
        UserContextInterface user = getUserContext();
        if (user != null)
          try {
            ProfileInterface profile = user.getProfile();
            profile.setLocale(null, null);
            profile.persist(null, true);
          } catch (ServiceException ex) {
            logger.warn("The update of the user's metadata profile failed.", ex);
          }
          catch (RemoteException ex)
          {
            logger.warn("The update of the user's metadata profile failed.", ex);
          }
      }
    }
  }

  public Locale getLocale()
  {
    // Returns null when no row exists; otherwise the stored string is parsed by LocaleUtil.
    String value = getPreference("Locale.DefaultLocale");

    if (null == value) {
      return null;
    }

    return LocaleUtil.getLocaleFromString(value);
  }

  public String getThemeName()
  {
    return getPreference("Default.Theme");
  }

  public String getPreferenceForManagement(String name)
  {
    return getPreference(name);
  }

  private void setPreference(String userid, String key, String value) {
    // Always adds a row; the callers in this class that reach here first clear the name or confirm
    // no row exists.
    this.jdbcTemplate.update("insert into SAS_PREFERENCE (USER_ID, NAME_TXT, VALUE_TXT) values (?, ?, ?)", new Object[] { userid, key, value });

    // For the current user, the stored string is parsed and written to the metadata profile; a
    // profile failure is logged, and the inserted row stays.
    if (key.equals("Locale.DefaultLocale") && getUserid().equals(userid))
    {
      UserContextInterface user = getUserContext();
      if (user != null)
        try {
          ProfileInterface profile = user.getProfile();
          Locale locale = localeFromString(value);
          profile.setLocale(null, locale);
          profile.persist(null, true);
        } catch (ServiceException ex) {
          logger.warn("The update of the user's metadata profile failed.", ex);
        }
        catch (RemoteException ex)
        {
          logger.warn("The update of the user's metadata profile failed.", ex);
        }
    }
  }

  private String getPreference(String name)
  {
    return getPreference(getUserid(), name);
  }

  private String getPreference(String userid, String name) {
    List values = this.jdbcTemplate.query("select VALUE_TXT from SAS_PREFERENCE where NAME_TXT = ? and USER_ID = ?", new SingleColumnRowMapper(), new Object[] { name, userid });

    if (values.isEmpty()) {
      return null;
    }

    // The query has no ordering, so with duplicates the kept value is whichever row the database
    // returns first.
    String value = (String)values.get(0);
    if (values.size() > 1) {
      logger.warn("Found more than one preference entry for user=" + userid + ", preference=" + name + ". Returning first one.");

      // Collapse the duplicate rows into a single entry holding the first value
      clear(userid, Collections.singleton(name));
      // For the current user's Locale.DefaultLocale, the clear above resets the profile locale and
      // this insert sets it again.
      setPreference(userid, name, value);
    }

    return (String)values.get(0);
  }

  private String getUserid() {
    // Precondition: an authentication must be present in the current thread's security context.
    return SecurityContextHolder.getContext().getAuthentication().getName();
  }

  private UserContextInterface getUserContext() {
    UserContextInterface result = null;
    if (this.userFactory == null)
    {
      if (!this.hasLoggedNullFactory) {
        logger.info("The User Session Factory is null.  Updates to user preferences will not be persisted to the user profile.");
        this.hasLoggedNullFactory = true;
      }
      return null;
    }

    // A null session, or a RemoteException from getUserContext, yields null, and callers then skip
    // the profile update.
    SessionContextInterface session = this.userFactory.getLocalSession();

    if (session != null)
      try {
        result = session.getUserContext();
      }
      catch (RemoteException ex)
      {
        logger.info(ex);
      }
    else {
      logger.warn("A null session was returned from the UserSessionFactory. Preference updates will not persist to the user profile.");
    }

    return result;
  }

  /**
   * Splits on underscores: "en" gives Locale("en"), "en_US" gives Locale("en","US"), "ja_JP_JP"
   * gives a variant, and "sr_RS_#Latn" drops the third part. Null input returns null.
   */
  public static Locale localeFromString(String locale)
  {
    if (null == locale) {
      return null;
    }

    // A limit of -1 keeps trailing empty parts, so "en_" becomes ["en",""] and then
    // Locale("en","").
    String[] parts = locale.split("_", -1);
    if (parts.length == 1)
      return new Locale(parts[0]);
    // A third part starting with '#' is a script/extension marker, not a variant
    if ((parts.length == 2) || ((parts.length == 3) && (parts[2].startsWith("#"))))
    {
      return new Locale(parts[0], parts[1]);
    }

    // With more than three parts, only the first three are used: "a_b_c_d" gives language a,
    // country b and variant c.
    return new Locale(parts[0], parts[1], parts[2]);
  }
}
