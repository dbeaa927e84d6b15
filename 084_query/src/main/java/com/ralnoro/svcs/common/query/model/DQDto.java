/*
 * Holds a locale string and a QKBPath string on top of what BaseDto carries, filled either through
 * setters or through the nested Builder. The Builder collects the two values, and build() passes
 * the builder to the private constructor, which hands it to BaseDto before copying both fields.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Jackson writes the type name into an "objectType" property and drops unknown properties when
 * reading.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class DQDto extends BaseDto {

	private static final long serialVersionUID = 1L;
	private String locale;
	private String QKBPath;

	public static class Builder extends BaseDto._Builder<DQDto, Builder> {

		private String locale;
		private String QKBPath;

		public Builder locale(String locale) {
			this.locale = locale;
			return this;
		}
		
		public Builder QKBPath(String QKBPath) {
			this.QKBPath = QKBPath;
			return this;
		}

		@Override
		public DQDto build() {
			return new DQDto(this);
		}
	}

	/**
	 * JAXB and Jackson need this no-argument constructor to create an instance before calling the
	 * setters.
	 */
	public DQDto() {
		super();
	}

	private DQDto(Builder builder) {
		super(builder);
		this.locale = builder.locale;
		this.QKBPath=builder.QKBPath;
	}

	@XmlElement(required = false, name="locale")
	public String getLocale() {
		return this.locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}
	
	@XmlElement(required = false, name="QKBPath")
	public String getQKBPath() {
		return this.QKBPath;
	}

	public void setQKBPath(String QKBPath) {
		this.QKBPath = QKBPath;
	}

}
