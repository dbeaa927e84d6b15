package com.ralnoro.svcs.workspace.impl.dao;

import java.util.Map;
import java.util.Properties;

/**
 * The configuration of the workspace service: its server contexts with their properties.
 */
public interface IWorkspaceConfigDAO
{
   Map<String, Properties> getAvailableServerContexts() throws ConfigurationException;
}
