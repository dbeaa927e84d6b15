package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Properties;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * This object represents a SasLibref element for the Hadoop engine. 
 * <p>Here is an example:<blockquote><pre>
 * SasLibrefDto hlibDto = new HadoopLibrefDto.Builder("hlib")
 *                                 .hadoopProperty("port", "8000")
 *                                 .configProperty("fs.default.name","hdfs://hadoop-node.example:8020")
 *                                 .configProperty("mapred.job.tracker","hadoop-node.example:8032")
 *                             .build();
 *</blockquote></pre>
 * 
 * @see OMRLibraryDto
 * 
 **/
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class HadoopLibrefDto extends SasLibrefDto {

	private static final long serialVersionUID = 1L;

	/**
	 * This is the builder implementation for HadoopLibrefDto.
	 */
	public static class Builder extends _Builder<HadoopLibrefDto, Builder> {
		public Builder(String libref) {
			super(libref);
		}
	}

	/**
	 * This is the builder for all things HadoopLibrefDto. This builder is used
	 * by its subclasses.
	 * 
	 * @param <WHAT>
	 * @param <HOW>
	 */
	protected static class _Builder<WHAT extends HadoopLibrefDto, HOW extends _Builder<?, ?>> extends SasLibrefDto._Builder<WHAT, HOW> {
		/**
		 * Both Properties are non-null from construction onward, so put and putAll never meet a
		 * missing target. As Hashtables, they reject a null key or value with a
		 * NullPointerException, and putAll rejects a null argument.
		 */
		private Properties hadoopProperties;
		/**
		 * When left null, no configuration file name is carried into the DTO.
		 */
		private String configFilename = null;
		private boolean useLocalConfigFile;
		private Properties configProperties = new Properties();

		public _Builder(String libref) {
			super(libref);
			this.useLocalConfigFile = false;
			this.hadoopProperties = new Properties();
		}

		/**
		 * This always creates a HadoopLibrefDto, so a subclass builder whose WHAT is a subtype
		 * must override build.
		 */
		@SuppressWarnings("unchecked")
		public WHAT build() {
			return (WHAT) new HadoopLibrefDto(this);
		}

		/**
		 * Sets the Hadoop properties for this Hadoop access.
		 * 
		 * @param hadoopProperties
		 *            A set of hadoop properties.
		 * @return the builder ({@code this}) for inheritance
		 */
		@SuppressWarnings("unchecked")
		public HOW hadoopProperties(Properties hadoopProperties) {
			// Entries are merged into the existing set, not swapped for it. A key given again
			// replaces the earlier value, so hadoopProperty("port", "8000") followed by a set
			// holding port=9000 leaves 9000.
			this.hadoopProperties.putAll(hadoopProperties);
			return (HOW) this;
		}

		/**
		 * Sets the Hadoop property for this Hadoop access.
		 * 
		 * @param key The key for the Hadoop property.
		 * @param value The property value.
		 * @return the builder ({@code this}) for inheritance
		 */
		@SuppressWarnings("unchecked")
		public HOW hadoopProperty(String key, String value) {
			this.hadoopProperties.put(key, value);
			return (HOW) this;
		}

		/**
		 * Sets the Hadoop configuration filename for this library reference.
		 * 
		 * @param configFilename
		 *            A config filename.
		 * @return the builder ({@code this}) for inheritance
		 */
		@SuppressWarnings("unchecked")
		public HOW configFilename(String configFilename) {
			this.configFilename = configFilename;
			return (HOW) this;
		}

		/**
		 * Sets the Hadoop configuration properties for this Hadoop access.
		 * 
		 * @param configProperties
		 *            A set of configuration properties.
		 * @return the builder ({@code this}) for inheritance
		 */
		@SuppressWarnings("unchecked")
		public HOW configProperties(Properties configProperties) {
			// This merges like hadoopProperties, so repeated calls add up and later keys win.
			this.configProperties.putAll(configProperties);
			return (HOW) this;
		}

		/**
		 * Sets the Hadoop configuration property for this Hadoop access.
		 * 
		 * @param key The key for the Hadoop property.
		 * @param value The property value.
		 * @return the builder ({@code this}) for inheritance
		 */
		@SuppressWarnings("unchecked")
		public HOW configProperty(String key, String value) {
			this.configProperties.put(key, value);
			return (HOW) this;
		}

		/**
		 * Sets whether a local configuration file is used for the Hadoop access.
		 * 
		 * @param useLocalConfigFile
		 *            Whether the configuration file is local.
		 * @return the builder ({@code this}) for inheritance
		 */
		@SuppressWarnings("unchecked")
		public HOW useLocalConfigFile(boolean useLocalConfigFile) {
			this.useLocalConfigFile = useLocalConfigFile;
			return (HOW) this;
		}
	}

	private Properties hadoopProperties;
	private String configFilename;
	private boolean useLocalConfigFile;
	private Properties configProperties;

	/**
	 * Fields start null and false here. The builder is the only path that makes both Properties
	 * non-null.
	 */
	public HadoopLibrefDto() {
		// required for marshaling/unmarshaling
	}

	/**
	 * The builder's Properties objects are handed over, not copied. Setting properties on the same
	 * builder after build also changes this DTO.
	 */
	public HadoopLibrefDto(_Builder<?, ?> builder) {
		super(builder);
		this.hadoopProperties = builder.hadoopProperties;
		this.configFilename = builder.configFilename;
		this.configProperties = builder.configProperties;
		this.useLocalConfigFile = builder.useLocalConfigFile;
	}

	public Properties getHadoopProperties() {
		return hadoopProperties;
	}

	public void setHadoopProperties(Properties hadoopProperties) {
		this.hadoopProperties = hadoopProperties;
	}
	
	public String getConfigFilename() {
		return configFilename;
	}

	public void setConfigFilename(String configFilename) {
		this.configFilename = configFilename;
	}

	public boolean isUseLocalConfigFile() {
		return useLocalConfigFile;
	}

	public void setUseLocalConfigFile(boolean useLocalConfigFile) {
		this.useLocalConfigFile = useLocalConfigFile;
	}

	public Properties getConfigProperties() {
		return configProperties;
	}

	public void setConfigProperties(Properties configProperties) {
		this.configProperties = configProperties;
	}
}
