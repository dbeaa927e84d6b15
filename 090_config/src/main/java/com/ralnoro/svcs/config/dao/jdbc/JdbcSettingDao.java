package com.ralnoro.svcs.config.dao.jdbc;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.config.dao.Setting;
import com.ralnoro.svcs.config.dao.SettingDao;
import com.ralnoro.svcs.data.vendor.DatabaseVendor;
import com.ralnoro.svcs.data.vendor.DatabaseVendorUtils;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;

import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

/**
 * Implements the SettingDao interface using the JDBC technology.
 */
public abstract class JdbcSettingDao implements SettingDao
{
   private static final Logger logger = Logger.getLogger(JdbcSettingDao.class);

   /**
    * An instance of the {@link DatabaseVendor} enum that identifies the database
    * vendor being used to power this dao.
    */
   protected static DatabaseVendor databaseVendor;
   /**
    * An instance of the {@link DataSource} interface that this dao will use as
    * its connection to the database.
    */
   DataSource dataSource;
   /**
    * An instance of the JdbcTemplate class that wraps the datasource class above
    * that allows for easier querying of the database.
    */
   JdbcTemplate jdbcTemplate;
   /**
    * An instance of the NamedParameterJdbcTemplate class that wraps the datasource
    * class above that allows for easier querying of the database using named
    * parameters.
    */
   NamedParameterJdbcTemplate namedParameterJdbcTemplate;

   /**
    * Sets the datasource to use and constructs instances of the class's template objects.
    *
    * @param dataSource
    *           An instance of the {@link DataSource} interface that represents
    *           the datasource that should be used to query the database.
    */
   @Autowired
   public void setDataSource(DataSource dataSource)
   {
      // The vendor is resolved before the templates are built, so the SQL dialect is known before
      // any query runs. It is static, so the first data source that resolves it decides the
      // dialect for every instance of this class.
      this.dataSource = dataSource;
      initializeDatabaseVendor(dataSource);
      this.jdbcTemplate = new JdbcTemplate(dataSource);
      this.namedParameterJdbcTemplate = new NamedParameterJdbcTemplate(dataSource);
   }

   /**
    * Returns the jdbc template object.
    * 
    * @return Returns the jdbcTemplate.
    */
   protected JdbcTemplate getJdbcTemplate()
   {
      return jdbcTemplate;
   }

   /**
    * @return the namedParameterJdbcTemplate
    */
   protected NamedParameterJdbcTemplate getNamedParameterJdbcTemplate()
   {
      return namedParameterJdbcTemplate;
   }


   /**
    * @return the dataSource
    */
   protected DataSource getDataSource()
   {
      return dataSource;
   }

   /**
    * Gets the vendor for this data source
    * 
    * @param dataSource
    *           my data source
    */
   private void initializeDatabaseVendor(DataSource dataSource)
   {
      // Detection runs only while the vendor is still unknown. A failed attempt leaves it null, so
      // the next setDataSource call tries again.
      if (null == databaseVendor)
      {
         try
         {
            databaseVendor = DatabaseVendorUtils.getVendor(dataSource);
         }
         catch (SQLException e)
         {
            // With a null vendor, the recursive delete and the recursive ancestor query below fall
            // into their generic, non-vendor-specific branches.
            logger.error("Error trying to determine data base vendor from data source. " + "Default lob handler will be used", e);
         }
      }
   }

   /**
    * Converts a set of Java properties into a collection of setting DAO objects.
    * 
    * @param props
    *           The Java {@link Properties} object to convert into a setting
    *           collection.
    * @return If the propeties object is null then this method returns a null
    *         reference otherwise a collection containing the information
    *         present in the properties object.
    */
   static List<Setting> settingsForProperties(Properties props)
   {
      List<Setting> settings = null;

      // A null Properties object gives a null list, not an empty one, so callers must check for
      // null.
      if (null == props)
      {
         return settings;
      }

      // Now we fill the setting information with the information found in the
      // default properties object for this setting file.
      settings = new ArrayList<Setting>(props.size());
      Iterator<Entry<Object, Object>> it = props.entrySet().iterator();

      while (it.hasNext())
      {
         Entry<Object, Object> entry = it.next();
         Setting setting = new Setting();
         // Properties cannot hold null keys or values, so toString is always called on a real
         // object. The list follows hash order, not file order.
         setting.key = entry.getKey().toString();
         setting.value = entry.getValue().toString();
         settings.add(setting);
      }

      return settings;
   }

   /**
    * Returns the {@link ObjectIdentity} of a component's parent for a given
    * {@link ObjectIdentity}.
    * 
    * @param oid
    *           The identity of the component whose parent's ID you would like.
    * @return This method returns the object identity of the components parent. If
    *         the given object is not the type of object that has a parent or a
    *         parent could simply not be found a null reference is returned.
    * @see com.ralnoro.svcs.commons.ObjectIdentity
    */
   @Override
   public ObjectIdentity getParentId(ObjectIdentity oid)
   {
      MapSqlParameterSource params = new MapSqlParameterSource();
      params.addValue("type", oid.getObjectType());
      // The id must be a decimal long; anything else throws NumberFormatException.
      params.addValue("id", Long.parseLong(oid.getId()));
      List<ObjectIdentity> oids =
         getNamedParameterJdbcTemplate().query("select parent.APP_TYPE, " + "parent.APPLICATION_ID from SAS_APPLICATION sa inner "
            + "join SAS_APPLICATION parent on sa.PARENT_ID = parent.APPLICATION_ID " + "where sa.APP_TYPE = :type and sa.APPLICATION_ID = :id", params,
            new RowMapper<ObjectIdentity>()
            {
               @Override
               public ObjectIdentity mapRow(ResultSet rs, int row) throws SQLException
               {
                  return new ObjectIdentity(rs.getLong("APP_TYPE"), Long.toString(rs.getLong("APPLICATION_ID")));
               }
            });

      // Only the first row is used. A root component, or an unknown id or type, yields null.
      // getSettings turns that null into an empty map.
      if (oids.size() > 0)
      {
         return oids.get(0);
      }

      return null;
   }

   /**
    * Returns the id of all the descendants of a component (not including the component itself)
    *
    * @param id the component id
    * @return list of ids of descendants of the component
    */
   private List<Long> getDescendants(long id)
   {
      // This runs one query per node, depth first. For example, if children are 2 and 3 and 4 is
      // under 2, the result is [2, 3, 4]. PARENT_ID links must form a tree, or the recursion never
      // ends.
      List<Long> ids =
         getJdbcTemplate().queryForList("select APPLICATION_ID from SAS_APPLICATION where " + "PARENT_ID = ?", Long.class,
            new Object[] { id });
      List<Long> descendants = new ArrayList<Long>(ids);
      for (Long child : ids)
      {
         descendants.addAll(getDescendants(child));
      }
      return descendants;
   }

   /**
    * Deals with updating settings for lower layers because a setting for the given component was
    * locked.
    * 
    * @param id
    *           The id of the parent component whose child component's settings should be updated.
    * @param settingNames
    *           The settings that had locked state.
    */
   void handleUpdatesToLockedSettings(long id, List<String> settingNames)
   {
      if (logger.isDebugEnabled())
      {
         logger.debug("Removing children override settings for component " + id + " with names " + settingNames.toString());
      }
      
      MapSqlParameterSource params = new MapSqlParameterSource();
      // The list expands into one bind value per element. The only caller here passes a non-empty
      // list.
      params.addValue("setting_names", settingNames);
      params.addValue("application_id", id);
      String cte = "with ";
      // DB2 and SQL Server reject the RECURSIVE keyword. The other dialects need it before a CTE
      // can refer to itself.
      if (databaseVendor != DatabaseVendor.DB2 && databaseVendor != DatabaseVendor.MSSQL)
      {
         cte += "recursive ";
      }

      // The anchor row is the direct children, so the component itself is never in Descendants and
      // its own rows survive the delete.
      cte += "Descendants (APPLICATION_ID, PARENT_ID) as (select sa.APPLICATION_ID, sa.PARENT_ID "
         + "from SAS_APPLICATION sa where sa.PARENT_ID = " + id + " " + "union all select sa2.APPLICATION_ID, sa2.PARENT_ID "
         + "from SAS_APPLICATION sa2, Descendants des "
         + "where sa2.PARENT_ID = des.APPLICATION_ID" + ")";
      if (databaseVendor == DatabaseVendor.ORACLE)
      {
         // CONNECT BY starts at the component itself, so the final condition is what keeps its own
         // settings.
         String delete =
            "delete from SAS_APPLICATION_SETTING sas where sas.SETTING_NAME_TXT in " + "(:setting_names) and sas.APPLICATION_ID in "
               + "(select APPLICATION_ID from SAS_APPLICATION start with APPLICATION_ID = :application_id "
               + "connect by prior APPLICATION_ID = PARENT_ID) and sas.APPLICATION_ID != :application_id";
         getNamedParameterJdbcTemplate().update(delete, params);
      }
      else if (databaseVendor == DatabaseVendor.H2 || databaseVendor == DatabaseVendor.DB2 ||
         databaseVendor == DatabaseVendor.TERADATA)
      {
         String selectQuery = cte + " select APPLICATION_ID from Descendants";

         // The ids are fetched as strings and passed back as an IN list, instead of combining the
         // CTE with the delete.
         List<String> ids = getNamedParameterJdbcTemplate().queryForList(selectQuery, params, String.class);
         if (logger.isDebugEnabled())
         {
            logger.debug("Got " + ids.size() + " component ids that descend from " + id);
         }

         // An empty IN list would produce invalid SQL, so a component with no children skips the
         // delete.
         if (ids.size() > 0)
         {
            String deleteQuery =
               "delete from SAS_APPLICATION_SETTING sas where sas.APPLICATION_ID "
                  + "in (:descendants) and sas.SETTING_NAME_TXT in (:setting_names)";
            params.addValue("descendants", ids);
            getNamedParameterJdbcTemplate().update(deleteQuery, params);
         }
      }
      else
      {
         if (databaseVendor == DatabaseVendor.MYSQL)
         {
            // MySQL walks the tree in Java with one query per node. No CTE is used.
            List<Long> descendants = getDescendants(id);
            if (descendants.size() > 0)
            {
               params.addValue("descendants", descendants);
               getNamedParameterJdbcTemplate().update(
                  "delete from SAS_APPLICATION_SETTING where APPLICATION_ID in (:descendants) and SETTING_NAME_TXT in " +
                     "(:setting_names)", params);
            }
         }
         else {
            // This branch also runs when the vendor could not be detected.
            String query =
               cte + " delete from SAS_APPLICATION_SETTING " + "where APPLICATION_ID in (select APPLICATION_ID from Descendants) " +
                  "and SETTING_NAME_TXT in (:setting_names)";
            getNamedParameterJdbcTemplate().update(query, params);
         }
      }
   }

   /**
    * Updates the setting values for a given component. If a setting that was in there previously
    * was not passed back then it is deleted.
    * 
    * @param oid
    *           The object identity DAO whose settings are being updated.
    * @param newSettings
    *           A collection of setting DAO objects to be inserted into the the database. If this
    *           parameter is null then the oid settings are deleted from the SAS Application setting
    *           table in the database.
    */
   @Override
   public void updateSettings(ObjectIdentity oid, Collection<Setting> newSettings)
   {

      // Look up the stored settings for the component.
      // NOTE: If the parameter was null that means that the caller wants all settings for the
      // component deleted. Therefore we delete all settings.
      if (null != newSettings)
      {
         // For a root component this is null, so the ancestor map is empty and nothing is
         // inherited.
         ObjectIdentity parentId = getParentId(oid);

         Map<String, Setting> oldAncestorSettings = getSettings(parentId, true);
         // Entries are removed as they are matched. Whatever remains after the loop was left out
         // of newSettings and is deleted.
         Map<String, Setting> myOldSettings = getSettings(oid, false);

         List<String> updatedLockedSettings = new ArrayList<String>();

         List<MapSqlParameterSource> toUpdate = new ArrayList<MapSqlParameterSource>();
         List<MapSqlParameterSource> toAdd = new ArrayList<MapSqlParameterSource>();
         for (Setting newSetting : newSettings)
         {
            Setting oldValue = null;
            boolean fromAncestor = false;
            if (myOldSettings.containsKey(newSetting.key))
            {
               // The entry is removed before the editable check. That way a non-editable setting
               // that was passed in is left as stored and is not deleted.
               oldValue = myOldSettings.remove(newSetting.key);
               if (!oldValue.isEditable)
               {
                  if (logger.isDebugEnabled())
                  {
                     logger.debug("Skipping updating setting '" + oldValue.key + "' because setting was marked as non-editable");
                  }
                  continue;
               }
            }
            else if (oldAncestorSettings.containsKey(newSetting.key))
            {
               // Ancestor values already carry inherited lock state. An editable, unlocked one can
               // be overridden by inserting a row for this component.
               oldValue = oldAncestorSettings.get(newSetting.key);
               if (oldValue.isLocked || !oldValue.isEditable)
               {
                  if (logger.isDebugEnabled())
                  {
                     logger.debug("Skipping updating setting '" + oldValue.key + "' because the setting was non-editable or locked by its parent");
                  }
                  continue;
               }
               else
                  fromAncestor = true;
            }

            MapSqlParameterSource parm = new MapSqlParameterSource();
            parm.addValue("APPLICATION_ID", Long.parseLong(oid.getId()));
            parm.addValue("SETTING_NAME_TXT", newSetting.key);
            parm.addValue("SETTING_VALUE_TXT", newSetting.value);

            // If any of the previous information on the setting doesn't match what is passed in we
            // update all items so that they match what was passed.
            boolean becameLocked = false;
            // When equals matches, nothing is written. An override equal to the inherited value is
            // therefore not stored.
            if (null != oldValue && !oldValue.equals(newSetting))
            {
               // A null flag or visibility on the new setting keeps the old value. becameLocked is
               // set only on a false-to-true change.
               boolean locked = (newSetting.isLocked == null) ? oldValue.isLocked : newSetting.isLocked;
               becameLocked = locked && !oldValue.isLocked;
               parm.addValue("IS_EDITABLE", (newSetting.isEditable == null) ? oldValue.isEditable : newSetting.isEditable);
               parm.addValue("IS_LOCKED", locked);
               parm.addValue("VISIBILITY", (newSetting.visibility == null) ? oldValue.visibility : newSetting.visibility);
               if (fromAncestor)
                  toAdd.add(parm);
               else
                  toUpdate.add(parm);
            }
            // If the old value was null that means that we're writing the new value into the
            // database.
            else if (null == oldValue)
            {
               // A brand-new setting counts as newly locked whatever its flags are. Descendant
               // rows of the same name are cleared either way. Defaults are editable, locked and
               // visibility 1.
               becameLocked = true;
               parm.addValue("IS_EDITABLE", (newSetting.isEditable == null) ? true : newSetting.isEditable);
               parm.addValue("IS_LOCKED", (newSetting.isLocked == null) ? true : newSetting.isLocked);
               parm.addValue("VISIBILITY", (newSetting.visibility == null) ? 1 : newSetting.visibility);
               toAdd.add(parm);
            }

            // Put the changed settings into a list for later processing
            if (becameLocked)
            {
               updatedLockedSettings.add(newSetting.key);
            }
         }

         // We make one last trip to clean up items left in the list that were not included in the
         // newSettings
         // parameter.
         List<MapSqlParameterSource> toRemove = new ArrayList<MapSqlParameterSource>();

         if (myOldSettings.size() > 0)
         {
            for (String settingName : myOldSettings.keySet())
            {
               MapSqlParameterSource parm = new MapSqlParameterSource();
               parm.addValue("APPLICATION_ID", Long.parseLong(oid.getId()));
               parm.addValue("SETTING_NAME_TXT", settingName);
               toRemove.add(parm);
            }
         }

         // Writes go in this order: update, clear descendant overrides, insert, delete. The
         // descendant cleanup never touches this component's own rows.
         if (toUpdate.size() > 0)
         {
            getNamedParameterJdbcTemplate().batchUpdate(
               "update SAS_APPLICATION_SETTING set " + "SETTING_VALUE_TXT = :SETTING_VALUE_TXT, "
                  + "IS_EDITABLE = :IS_EDITABLE, IS_LOCKED = :IS_LOCKED, VISIBILITY = :VISIBILITY where " + "APPLICATION_ID = :APPLICATION_ID and "
                  + "SETTING_NAME_TXT = :SETTING_NAME_TXT", toUpdate.toArray(new MapSqlParameterSource[toUpdate.size()]));
         }

         // If we set a setting to locked we remove the override settings of the descendant
         // components.
         if (updatedLockedSettings.size() > 0)
         {
            // This is reached only with a non-empty name list.
            handleUpdatesToLockedSettings(Long.parseLong(oid.getId()), updatedLockedSettings);
         }


         // Add new items
         if (toAdd.size() > 0)
         {
            getNamedParameterJdbcTemplate().batchUpdate(
               "insert into SAS_APPLICATION_SETTING (APPLICATION_ID, "
                  + "SETTING_NAME_TXT, SETTING_VALUE_TXT, IS_EDITABLE, IS_LOCKED, VISIBILITY) "
                  + "values (:APPLICATION_ID, :SETTING_NAME_TXT, :SETTING_VALUE_TXT, " + ":IS_EDITABLE, :IS_LOCKED, :VISIBILITY)",
               toAdd.toArray(new MapSqlParameterSource[toAdd.size()]));
         }

         // Remove stale items
         if (toRemove.size() > 0)
         {
            getNamedParameterJdbcTemplate().batchUpdate(
               "delete from SAS_APPLICATION_SETTING where " + "APPLICATION_ID = :APPLICATION_ID and " + "SETTING_NAME_TXT = :SETTING_NAME_TXT",
               toRemove.toArray(new MapSqlParameterSource[toRemove.size()]));
         }
      }
      else
      {
         // A null collection removes only this component's own rows. Descendant rows are
         // untouched.
         getNamedParameterJdbcTemplate().update("delete from SAS_APPLICATION_SETTING where " 
            + "APPLICATION_ID = :APPLICATION_ID", new MapSqlParameterSource("APPLICATION_ID", Long.parseLong(oid.getId())));
      }
   }

   /**
    * Obtains all of the setting values for a given component.
    * 
    * @param oid
    *           The object identity DAO whose settings you are interested in.
    * @param includeAncestors
    *           If set to true then the field will traverse the component tree until
    *           it gets to the root element collecting settings on the way. If set
    *           to false then the method only obtains settings for the give
    *           component and does not traverse the component tree.
    * @return This method returns a map of setting DAO objects that are keyed by
    *         their name/key. The settings returned from this method reflect their
    *         IS_EDITABLE, IS_LOCKED, VISIBILITY settings.
    * @see com.ralnoro.svcs.config.dao.Setting
    */
   @Override
   public Map<String, Setting> getSettings(ObjectIdentity oid, boolean includeAncestors)
   {
      // A null identity gives an empty map. This ends the parent recursion at the root.
      if (null == oid)
      {
         return new HashMap<String, Setting>();
      }

      // The handler needs the requested id so that locked ancestor rows come back non-editable
      // while this component's own rows stay editable.
      SettingRowCallbackHandler rch = new SettingRowCallbackHandler(Long.parseLong(oid.getId()));


      if (includeAncestors)
      {
         // MySQL merges in Java. It recurses up through the parents, marks locked inherited
         // settings non-editable, then overlays this component's rows.
         if(databaseVendor == DatabaseVendor.MYSQL){

            ObjectIdentity parentId = getParentId(oid);
            Map<String, Setting> settings = getSettings(parentId, true);
            
            for (Setting setting: settings.values()){
               if(setting.isLocked){
                  setting.isEditable = false;
               }
            }
            
            Map<String, Setting> mySettings = getSettings(oid, false);
            
            for (Setting setting: mySettings.values()){
               
               Setting parent = settings.get(setting.key);
               if(null != parent){
                  setting.parentValue = parent.value;
                  // An own setting stays editable only if the parent's is editable and unlocked. A
                  // parent lock carries down.
                  setting.isEditable = setting.isEditable && parent.isEditable && !parent.isLocked; 
                  setting.isLocked = setting.isLocked || parent.isLocked;
               }
               // The component's row replaces the inherited entry even under a lock. Only its
               // flags reflect the parent.
               settings.put(setting.key, setting);
            } 
            
            return settings;
         }
         else if (databaseVendor == DatabaseVendor.ORACLE)
         {
            // NOTE: The tricky bit here is i'm pulling back ancestor settings for a given component
            // from the
            // root component down to the given component. This is done because i populate the
            // parentValue property of the setting
            // object when i hit a settings that has already been put into the map. This is done to
            // allow an easy comparison from
            // the child setting to its parent (so that we can determine if the setting was
            // overridden or not.
            String query =
               "select sas.*, Ancestors.APP_TYPE from (select APPLICATION_ID, PARENT_ID, APP_TYPE from SAS_APPLICATION start with APPLICATION_ID = "
                  + Long.parseLong(oid.getId()) + " " + "connect by prior PARENT_ID = APPLICATION_ID "
                  + "order by PARENT_ID) Ancestors " + "inner join SAS_APPLICATION_SETTING sas " + "on Ancestors.APPLICATION_ID = sas.APPLICATION_ID";
            // SettingRowCallbackHandler treats any earlier row with the same name as the parent.
            // The row order therefore decides which value wins.
            getJdbcTemplate().query(query, rch);
         }
         else
         {
            String query = "with ";
            if (databaseVendor != DatabaseVendor.DB2 && databaseVendor != DatabaseVendor.MSSQL)
            {
               query += "recursive ";
            }
            // The anchor is the component itself, matched on both id and type. Each step then
            // climbs one PARENT_ID.
            query +=
               "Ancestors (APPLICATION_ID, PARENT_ID, APP_TYPE) as (select sa.APPLICATION_ID, sa.PARENT_ID, sa.APP_TYPE " +
                  "from SAS_APPLICATION sa where sa.APPLICATION_ID = "
                  + Long.parseLong(oid.getId()) + " "
                  + "and sa.APP_TYPE = "+ oid.getObjectType() +" "
                  + "union all "
                  + "select sa2.APPLICATION_ID, sa2.PARENT_ID, sa2.APP_TYPE "
                  + "from SAS_APPLICATION sa2, Ancestors anc "
                  + "where sa2.APPLICATION_ID = anc.PARENT_ID"
                  + ") select sas.*, anc.PARENT_ID, anc.APP_TYPE "
                  + "from SAS_APPLICATION_SETTING sas "
                  + "inner join Ancestors anc on sas.APPLICATION_ID = "
                  + "anc.APPLICATION_ID order by anc.PARENT_ID";
            getJdbcTemplate().query(query, rch);
         }
      }
      else
      {
         // Without ancestors, only rows for this exact id and type are read.
         getJdbcTemplate().query(
            "select sas.*, sa.APPLICATION_ID, sa.APP_TYPE from "
               + "SAS_APPLICATION_SETTING sas inner join SAS_APPLICATION "
               + "sa on sas.APPLICATION_ID = sa.APPLICATION_ID where sa.APPLICATION_ID = ? and sa.APP_TYPE = ?",
            rch, Long.parseLong(oid.getId()), oid.getObjectType());
      }

      // Results are keyed by setting name. The last row read for a name wins.
      return rch.map;
   }
}
