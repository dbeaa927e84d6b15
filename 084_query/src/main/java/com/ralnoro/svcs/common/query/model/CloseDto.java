/*
 * Action DTO that carries a single command string, given either to its Builder's constructor or
 * through the setter.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlRootElement;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include=JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true) 
@XmlRootElement
public class CloseDto extends BaseDto implements ActionDtoInterface {

	private static final long serialVersionUID = 1L;
	private String command;

	public static class Builder extends BaseDto.Builder {
		protected String command;
		
		public Builder (String command) {
			this.command = command;
		}

		@Override
		public CloseDto build() {
			return new CloseDto(this);
		}
	}

	public CloseDto() {}

	/**
	 * Only the command is taken from the builder. super(builder) is not called, so the implicit
	 * no-argument BaseDto constructor runs and nothing else from BaseDto.Builder reaches the DTO.
	 */
	public CloseDto(Builder builder) {		
		this.command = builder.command;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}
}
