package com.ralnoro.svcs.dm.hadoop.util;

import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.dm.hadoop.spi.exception.HadoopConfigurationException;
import com.ralnoro.svcs.dm.objectdefinitions.spi.exceptions.NotFoundException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.security.UserGroupInformation;
import com.esotericsoftware.minlog.Log;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

/**
 * Hadoop configuration bean.
 *
 */
public class HadoopConfigurationBean {

	private static final Logger logger = Logger.getLogger(HadoopConfigurationBean.class);

	private String configurationDirectory;
	private Configuration config;

	public static final String DMCONTENTLOCATION = "dmContentLocation";
	private static final String DEFAULTCONTENTROOT = "/dmcontent";
	private static final String CONFIG_LOCATION = "/Configuration/HadoopConfig";
	private static final String DATA_LOADER_CONFIGURATION_FILE = "data-loader-site.xml";

	@Autowired
	private ConfigurationServiceInterface configService;

	@Value("@{application-name}")
	private String applicationName;

	/**
	 * Defaults to null, so without this property the directory comes from configurationDirectory
	 * or from the configuration service.
	 */
	@Value("@{hadoop-configuration-location:#{null}}")
	private String hadoopConfigurationLocation;

	/**
	 * when true, dfs.encryption.key.provider.uri is removed from the client configuration
	 */
	@Value("@{sas.dataloader.key.provider.uri.skip:false}")
	private boolean skipKeyProviderUri;

	public void setConfigurationDirectory(final String configurationDirectory ) {
		this.configurationDirectory = configurationDirectory;
	}

	/**
	 * reset the hadoop configuration
	 */
	public synchronized void reinitialize() {
		// The next getConfiguration call reads the files from disk again.
		this.config = null;
	}

	/**
	 * Get the absolute path to the hadoop configuration files. The path is
	 * determined by appending "/Configuration/HadoopConfig" to the value of
	 * dmContentLocation read from the configuration service settings. It may be
	 * over-ridden using the hadoop configuration location or the
	 * configurationDirectory property
	 *
	 * @return full path to hadoop configuration files.
	 */
	public String getHadoopConfigurationDirectory() {

		String dir = null;
		
		// if present, the hadoop configuration location should trump the configuration directory
		if (StringUtils.hasLength(this.hadoopConfigurationLocation)) {
			dir = this.hadoopConfigurationLocation;
		} else {
			dir = this.configurationDirectory;
		}

		// Neither override has text, so the path is built from dmContentLocation, or "/dmcontent"
		// when that setting is absent.
		if (!StringUtils.hasLength(dir)) {
			final Properties configProps = this.configService
					.getSettings(this.applicationName);

			// init turns this NotFoundException into a HadoopConfigurationException with key
			// HADOOP_NO_CONFIG.
			if (null == configProps) {
				throw new NotFoundException("Hadoop configuration not found");
			}

			dir = configProps.getProperty(DMCONTENTLOCATION);
			if (dir == null) {
				dir = DEFAULTCONTENTROOT;
			}
			// applyRelativePath drops everything after the last "/". With the slash, "/opt/dm"
			// gives "/opt/dm/Configuration/HadoopConfig". Without it, the result would be
			// "/opt/Configuration/HadoopConfig".
			if (!dir.endsWith("/")) {
				dir = dir + "/";
			}
			dir = StringUtils.applyRelativePath(dir, CONFIG_LOCATION);
		}
		return dir;
	}

	/**
	 * return a list of the Xml Hadoop Configuration Files found.
	 *
	 * @return A list of Files that are Hadoop Configuration Files.
	 */
	private File[] getHadoopConfigurationFiles() {
		final String configurationDirectory = getHadoopConfigurationDirectory();
		if (StringUtils.hasLength(configurationDirectory)) {
			final File configDir = new File(configurationDirectory);
			// listFiles returns null when the directory is missing or is not a directory. The
			// ".xml" match ignores case, so data-loader-site.xml is listed here too.
			final File[] files = configDir.listFiles(new FilenameFilter() {
				public boolean accept(final File dir, final String name) {
					return name.toLowerCase().endsWith(".xml");
				}
			});
			return files;
		} else {
			return null;
		}
	}

	/**
	 * return the Data Loader Hadoop Configuration File.
	 *
	 * @return Data Loader Hadoop Configuration File or null.
	 */
	private File getDataLoaderConfigurationFile() {
		final String configurationDirectory = getHadoopConfigurationDirectory();
		if (StringUtils.hasLength(configurationDirectory)) {
			return new File(configurationDirectory,
					DATA_LOADER_CONFIGURATION_FILE);
		} else {
			return null;
		}

	}

	/**
	 * Get the Hadoop Configuration
	 *
	 * @return Configuration object for the current hadoop server
	 */
	public synchronized Configuration getConfiguration() {
		// Synchronized, so concurrent first calls load the files only once.
		if (this.config == null) {
			init();
		}
		return this.config;
	}

	/**
	 * Get a specific resource by name
	 *
	 * @param name resource name
	 * @return null on failure or IOException, else the contents of the file
	 */
	public byte[] getResource(final String name) {
		// A missing file returns null quietly. Other read errors are logged and also return null.
		final File f = new File(new File(getHadoopConfigurationDirectory()),
				name);
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		FileInputStream fi = null;
		try {
			fi = new FileInputStream(f);
			IOUtils.copy(fi, out);
			fi.close();
		} catch (FileNotFoundException e) {
			return null;
		} catch (IOException e) {
			Log.error("IOException getting config file", e);
			IOUtils.closeQuietly(fi);
			return null;
		}

		return out.toByteArray();
	}

	/**
	 * Whether any Hadoop configuration files are present
	 *
	 * @return true/false is configured
	 */
	public boolean isConfigured() {
		final File[] files = getHadoopConfigurationFiles();
		// A missing directory gives a null listing, which counts as not configured.
		return (files != null && files.length > 0);
	}

	/**
	 * read the configuration files into the java hadoop configuration object
	 *
	 * @throws HadoopConfigurationException if no configuration found
	 */
	private void init() {
		File[] files = null;

		try {
			files = getHadoopConfigurationFiles();
			logger.debug("Hadoop configuration files attempted to be read from " + getHadoopConfigurationDirectory());
			try {
				// notEmpty rejects both a null and an empty array. Either case becomes
				// HADOOP_CONFIG_FILES_NOT_FOUND.
				Assert.notEmpty(files, "No Hadoop client configuration files were found at: " +
						getHadoopConfigurationDirectory());
			} catch (IllegalArgumentException e) {
				throw new HadoopConfigurationException("Hadoop configuration files were not found in the specified location", e,
						"HADOOP_CONFIG_FILES_NOT_FOUND", new String[] { getHadoopConfigurationDirectory() });
			}
		} catch (final NotFoundException nfe) {
			throw new HadoopConfigurationException(nfe.getLocalizedMessage(), nfe, "HADOOP_NO_CONFIG");
		}

		config = new Configuration();

		for (final File file : files) {
			try {
				logger.debug("Hadoop configuration file located at " + file.getPath() + " with name=" + file.getName());
				// A file that cannot be opened is logged and skipped, and loading goes on with the
				// rest.
				config.addResource(new FileInputStream(file), file.getName());
			} catch (final IOException ioe) {
				logger.error(ioe.getLocalizedMessage(), ioe);
			}
		}

		// This file is added after all the others, so its values replace the same keys from
		// earlier files.
		final File dlConfig = getDataLoaderConfigurationFile();
		if (null != dlConfig && dlConfig.exists()) {
			try {
				logger.debug(
						"Data Loader Hadoop configuration file located at " + dlConfig.getPath() + " with name=" + dlConfig.getName());
				config.addResource(new FileInputStream(dlConfig),
						dlConfig.getName());
			} catch (final IOException ioe) {
				logger.error(ioe.getLocalizedMessage(), ioe);
			}

		}

		// This runs after every resource is added, so the key is removed whichever file set it.
		if (skipKeyProviderUri) {
			logger.debug("sas.dataloader.key.provider.uri.skip is true. Removing dfs.encryption.key.provider.uri from client config");
			config.unset("dfs.encryption.key.provider.uri");
		} else {
			logger.debug("sas.dataloader.key.provider.uri.skip is not true. Keeping dfs.encryption.key.provider.uri in client config");
		}

		// This changes the UserGroupInformation configuration for the whole JVM.
		UserGroupInformation.setConfiguration(config);

	}

}
