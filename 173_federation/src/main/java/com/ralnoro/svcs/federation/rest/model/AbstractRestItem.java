package com.ralnoro.svcs.federation.rest.model;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * Base of every REST representation: the version of the representation it is built as.
 */
public abstract class AbstractRestItem implements Serializable {

	private int _version;

	@XmlAttribute(name = "version", required = false)
	public int getVersion() {
		return _version;
	}

	public void setVersion(int version) {
		_version = version;
	}

	private static final long serialVersionUID = 1L;

}
