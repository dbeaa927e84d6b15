/*
 * Turns each row of a setting query into a Setting and collects them in a map keyed by setting
 * name. When several rows share a name, each later row is taken as the child of the earlier one,
 * so the row order of the query decides inheritance.
 */
package com.ralnoro.svcs.config.dao.jdbc;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.config.dao.Setting;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.springframework.jdbc.core.RowCallbackHandler;

/**
 * Class used to process results of the query on the setting table.
 */
class SettingRowCallbackHandler implements RowCallbackHandler
{
   /**
    * A later row with the same name replaces the earlier entry.
    */
   Map<String, Setting> map = new HashMap<String, Setting>();
   private long appId;

   /**
    * Sets the application ID
    *
    * @param forAppId the id of the component whose settings are being read
    */
   public SettingRowCallbackHandler(long forAppId)
   {
      appId = forAppId;
   }

   public void processRow(ResultSet rs) throws SQLException
   {
      Setting setting = new Setting();
      setting.key = rs.getString("SETTING_NAME_TXT");
      setting.value = rs.getString("SETTING_VALUE_TXT");
      if (setting.value == null || rs.wasNull())
      {
         setting.value = "";
      }
      setting.isLocked = rs.getBoolean("IS_LOCKED");
      long id = rs.getLong("APPLICATION_ID");
      setting.componentId = new ObjectIdentity(rs.getLong("APP_TYPE"), Long.toString(id));
      // A locked setting stays editable only on the component it was stored for. For example,
      // reading for appId 5, a locked row of component 3 is not editable.
      setting.isEditable = rs.getBoolean("IS_EDITABLE") && 
            (!setting.isLocked || appId == id);
      setting.visibility = rs.getInt("VISIBILITY");

      // The earlier entry acts as the parent. Its value becomes parentValue, and its lock passes
      // down and blocks editing.
      Setting parent = map.get(setting.key);
      if (null != parent)
      {
         setting.parentValue = parent.value;
         setting.isEditable = setting.isEditable && !parent.isLocked;
         setting.isLocked = setting.isLocked || parent.isLocked;
      }
      map.put(setting.key, setting);
   }
}
