/*
 * Reads and writes the settings attached to a configuration component identified by an
 * ObjectIdentity, and looks up the id of its parent.
 */
package com.ralnoro.svcs.config.dao;

import com.ralnoro.svcs.commons.ObjectIdentity;

import java.util.Collection;
import java.util.Map;

public interface SettingDao {
    public ObjectIdentity getParentId(ObjectIdentity componentId);
    public void updateSettings(ObjectIdentity component, Collection<Setting> settings);
    public Map<String,Setting> getSettings(ObjectIdentity component, boolean full);
    }
