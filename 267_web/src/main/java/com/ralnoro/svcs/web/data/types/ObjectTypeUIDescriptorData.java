/*
 * Wraps an ObjectTypeUIDescriptor for the web layer, passing id and localized names through,
 * Base64-encoding icon bytes on the way out and decoding them on the way in. Equality and hash
 * code follow the wrapped descriptor alone, so iconMimeType, held only here, does not affect them.
 */
package com.ralnoro.svcs.web.data.types;

import com.ralnoro.svcs.content.objecttype.client.ObjectTypeUIDescriptor;

import java.util.Properties;

import org.apache.commons.codec.binary.Base64;

public class ObjectTypeUIDescriptorData {
	ObjectTypeUIDescriptor ui;
	private String iconMimeType;

	public ObjectTypeUIDescriptorData(ObjectTypeUIDescriptor ui) {
		this.ui=ui;
	}

	public ObjectTypeUIDescriptorData() {
		ui=new ObjectTypeUIDescriptor();
	}

	public long getId(){
		return ui.getId();
	};

	public void setId(long value) {
		ui.setId(value);
	};

	public Properties getLocalizedNames() {
		return ui.getLocalizedNames();
	};

	public void setLocalizedNames(Properties value) {
		ui.setLocalizedNames(value);
	}

	/**
	 * Returns Base64 text as bytes, the same form setIconContents expects back.
	 */
	public byte[] getIconContents() {
		return Base64.encodeBase64(ui.getIconContents());
	}

	public void setIconContents(byte[] value) {
		ui.setIconContents(Base64.decodeBase64(value));
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ObjectTypeUIDescriptorData) {
			return ui.equals(((ObjectTypeUIDescriptorData) obj).ui);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return ui.hashCode();
	}

	/**
	 * Returns the wrapped instance itself, so later setter calls show in it.
	 */
	public ObjectTypeUIDescriptor toObjectTypeUIDescriptor() {
		return ui;
	}

	public String getIconMimeType() {
		return iconMimeType;
	}

	public void setIconMimeType(String iconMimeType) {
		this.iconMimeType = iconMimeType;
	}
}
