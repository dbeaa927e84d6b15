package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Communication settings for Python requests.
 */

@JsonTypeInfo(use=JsonTypeInfo.Id.NAME, include=JsonTypeInfo.As.PROPERTY, property="objectType")
@JsonIgnoreProperties(ignoreUnknown=true)
@XmlRootElement
public class PythonCommunicationDto extends BaseDto implements CommunicationDtoInterface {
	private static final long serialVersionUID = 1L;

	private String connectionType;
	private String dialect;

	/**
	 * @return the dialect, "python" when none is set
	 */
	public String getDialect() {
		// Only null falls back to the default. An empty string is returned as is, unlike
		// getConnectionType.
		if (dialect == null) {
			return "python";
		}
		return dialect;
	}

	/**
	 * @return the connection type, "python" when none is set
	 */
	@Override
	public String getConnectionType() {
		// Null or empty is replaced in the field itself, so after the first call the stored value
		// is "python".
		if (connectionType == null || connectionType.length() == 0) {
			connectionType = "python";
		}
		return connectionType;
	}

	/**
	 * @param proxyType the connection type; null or empty falls back to "python"
	 */
	@Override
	public void setConnectionType(String proxyType) {
		this.connectionType = proxyType;
	}

	/**
	 * @param dialect the dialect; null falls back to "python"
	 */
	public void setDialect(String dialect) {
		this.dialect = dialect;
	}

}
