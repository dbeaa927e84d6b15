package com.ralnoro.svcs.plugins.config;

import com.ralnoro.console.ConsoleInterface;
import com.ralnoro.console.plugins.AbstractNavigationPlugin;
import com.ralnoro.console.plugins.PluginNavigationInterface;
import com.ralnoro.svcs.plugins.config.images.Images;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.plugins.AboutInterface;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * ApplicationConfigurationPlugin is the application configuration plug-in.
 *         This plug-in allows the user to configure various attributes of the
 *         top-level providers.
 */
public class ApplicationConfigurationPlugin extends AbstractNavigationPlugin
		implements PluginNavigationInterface {
	/**
	 * The 'General' tab
	 */
	public static final String GENERAL_TAB_PRODUCT = "GeneralTab.Product";
	/**
	 * The 'General' tab
	 */
	public static final String GENERAL_TAB_TOPIC = "GeneralTab.Topic";

	/**
	 * The 'Connection' tab
	 */
	public static final String CONNECTION_TAB_PRODUCT = "ConnectionTab.Product";
	/**
	 * The 'Connection' tab
	 */
	public static final String CONNECTION_TAB_TOPIC = "ConnectionTab.Topic";

	/**
	 * The 'Advanced' tab
	 */
	public static final String ADVANCED_TAB_PRODUCT = "AdvancedTab.Product";
	/**
	 * The 'Advanced' tab
	 */
	public static final String ADVANCED_TAB_TOPIC = "AdvancedTab.Topic";

	/**
	 * The 'Prompt' tab
	 */
	public static final String PROMPT_TAB_PRODUCT = "PromptTab.Product";
	/**
	 * The 'Prompt' tab
	 */
	public static final String PROMPT_TAB_TOPIC = "PromptTab.Topic";

	/**
	 * The 'Keywords' tab
	 */
	public static final String KEYWORDS_TAB_PRODUCT = "KeywordsTab.Product";
	/**
	 * The 'Keywords' tab
	 */
	public static final String KEYWORDS_TAB_TOPIC = "KeywordsTab.Topic";

	/**
	 * The 'External Connection' tab
	 */
	public static final String EXTERNAL_CONNECTION_TAB_PRODUCT = "ExternalConnectionTab.Product";
	/**
	 * The 'External Connection' tab
	 */
	public static final String EXTERNAL_CONNECTION_TAB_TOPIC = "ExternalConnectionTab.Topic";

	/**
	 * The 'Internal/External Connection' tab
	 */
	public static final String INTERNALEXTERNAL_CONNECTION_TAB_PRODUCT = "InternalExternalConnectionTab.Product";
	/**
	 * The 'Internal/External Connection' tab
	 */
	public static final String INTERNALEXTERNAL_CONNECTION_TAB_TOPIC = "InternalExternalConnectionTab.Topic";

	/**
	 * The resource bundle for the plug-in string resources.
	 */
	public static final WAdminResource bundle = new WAdminResource(
			ApplicationConfigurationPlugin.class);

	/**
	 * This is a relative resource name, so it resolves against the package of getClass(), which is
	 * the runtime class.
	 */
	private static final String HELPNAMES_CONFIG_FILE_NAME = "helpnames.config";
	/**
	 * The logger
	 */
	private static final Logger LOGGER = Logger.getLogger(ApplicationConfigurationPlugin.class);

	/**
	 * Properties file containing help topics and products
	 */
	private static Properties props;
	
	/**
	 * Creates a new instance of ApplicationConfigurationPlugin.
	 * 
	 * @param consoleI
	 *            the console to which the plug-in is added.
	 */
	public ApplicationConfigurationPlugin(ConsoleInterface consoleI) {
		super(consoleI);

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Creating WIP application configuration plug-in");
		}
		// Set up the plugins basic attributes
		setIcon(Images.getRootIcon16());
		setName(bundle.getString("Plugin.Name.txt"));
		setDescription(bundle.getString("Plugin.Description.txt"));
		_setCategoryID("Application");

		// Instantiate the root node and attach it to this plugin
		setRootNode(new RootNode(this));

		// The table is static and is replaced each time a plugin is constructed. getHelpProperty
		// reads the table built by the most recent constructor.
		props = new Properties();
		try {
			InputStream in = getClass().getResourceAsStream(HELPNAMES_CONFIG_FILE_NAME);
			if (in == null) {
				throw new IOException("Help name config file not found: " + HELPNAMES_CONFIG_FILE_NAME);
			}
			try {
				props.load(in);
			} finally {
				in.close();
			}
			// The internal/external tab entries are added only when the file lacks them. Values
			// already in the file are kept.
			if(null==props.getProperty(INTERNALEXTERNAL_CONNECTION_TAB_TOPIC)) {
				props.setProperty(INTERNALEXTERNAL_CONNECTION_TAB_TOPIC, "cfg_intextconnectiontab");
			}
			if(null==props.getProperty(INTERNALEXTERNAL_CONNECTION_TAB_PRODUCT)) {
				props.setProperty(INTERNALEXTERNAL_CONNECTION_TAB_PRODUCT, "config");
			}
		} catch (IOException e ) {
			// When reading fails, every help key gets a built-in default. Keys read before the
			// failure are overwritten for these names.
			LOGGER.warn("Could not load help name config file. Trying to use defaults.", e);
			String helpProductConfig = "config";
			// The Advanced tab is the only one whose help product is "shared". All the others use
			// "config".
			props.setProperty(ADVANCED_TAB_TOPIC, "advanced_tab");
			props.setProperty(ADVANCED_TAB_PRODUCT, "shared");
			props.setProperty(CONNECTION_TAB_TOPIC, "cfg_connectiontab");
			props.setProperty(CONNECTION_TAB_PRODUCT, helpProductConfig);
			props.setProperty(GENERAL_TAB_TOPIC, "cfg_generaltab");
			props.setProperty(GENERAL_TAB_PRODUCT, helpProductConfig);
			props.setProperty(KEYWORDS_TAB_TOPIC, "cfg_keywordstab");
			props.setProperty(KEYWORDS_TAB_PRODUCT, helpProductConfig);
			props.setProperty(PROMPT_TAB_TOPIC, "cfg_settingstab");
			props.setProperty(PROMPT_TAB_PRODUCT, helpProductConfig);
			// The External Connection tab reuses the Connection tab's help topic.
			props.setProperty(EXTERNAL_CONNECTION_TAB_TOPIC, "cfg_connectiontab");
			props.setProperty(EXTERNAL_CONNECTION_TAB_PRODUCT, helpProductConfig);
			props.setProperty(INTERNALEXTERNAL_CONNECTION_TAB_TOPIC, "cfg_intextconnectiontab");
			props.setProperty(INTERNALEXTERNAL_CONNECTION_TAB_PRODUCT, helpProductConfig);
			
		}
	}
	
	/**
	 * This must be called only after a plugin has been constructed, because until then the table
	 * is unset. It returns null for keys that are not in the table.
	 */
	public static String getHelpProperty(String propertyKey) {
		return props.getProperty(propertyKey);
	}

	/**
	 * Overrides the base class. Gets whether this plug-in supports drop
	 * operations.
	 * 
	 * @return <code>false</code> if this plug-in not supports drop operations;
	 *         <code>true</code> if this plug-in supports drop operations.
	 */
	public boolean supportsDropOperations() {
		return false;
	}

	/**
	 * Overrides the base class. Returns information about this plug-in.
	 * 
	 * @return information about this plug-in.
	 */
	public AboutInterface getAbout() {
		return new AboutApplicationConfiguration();
	}
}
