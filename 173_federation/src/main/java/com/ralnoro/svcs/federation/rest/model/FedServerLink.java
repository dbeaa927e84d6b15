package com.ralnoro.svcs.federation.rest.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A link from a representation to a related one: the HTTP method to use, the relation, the path and the
 * media types it answers in.
 */
@XmlRootElement(name = "link")
public class FedServerLink implements Serializable {

	private String _method;
	private String _rel;
	private String _href;
	private String _type;

	private static final long serialVersionUID = 1L;

	public FedServerLink() {
	}

	public FedServerLink(String method, String rel, String href) {
		_method = method;
		_rel = rel;
		_href = href;
	}

	@XmlAttribute(name = "method", required = false)
	public String getMethod() {
		return _method;
	}

	public void setMethod(String method) {
		_method = method;
	}

	@XmlAttribute(name = "rel", required = false)
	public String getRel() {
		return _rel;
	}

	public void setRel(String rel) {
		_rel = rel;
	}

	@XmlAttribute(name = "href", required = false)
	public String getHref() {
		return _href;
	}

	public void setHref(String href) {
		_href = href;
	}

	@XmlAttribute(name = "type", required = false)
	public String getType() {
		return _type;
	}

	public void setType(String type) {
		_type = type;
	}

}
