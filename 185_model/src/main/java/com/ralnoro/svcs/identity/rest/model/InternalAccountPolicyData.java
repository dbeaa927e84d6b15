/*
 * Wraps an InternalAccountPolicy so its name, exempt, expire and interval can be read and written
 * as a REST representation, passing every property through to the wrapped policy. JSON goes
 * through the serializer and deserializer named on the class, and XML through the named adapter,
 * and each of these maps the fields by hand.
 */
package com.ralnoro.svcs.identity.rest.model;

import com.ralnoro.svcs.identity.client.InternalAccountPolicy;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.codehaus.jackson.map.annotate.JsonDeserialize;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonSerialize(using=InternalAccountPolicySerializer.class)
@JsonDeserialize(using=InternalAccountPolicyDeserializer.class)
@XmlJavaTypeAdapter(InternalAccountPolicyXmlAdapter.class)
public class InternalAccountPolicyData {

	/**
	 * toPolicy returns this same object, so changes made through the setters are visible to
	 * whoever holds the policy.
	 */
	private InternalAccountPolicy policy;

	public InternalAccountPolicyData() {
		// Gives the deserializer and adapter an empty policy to fill through the setters.
		this( new InternalAccountPolicy() );
	}
	
	public InternalAccountPolicyData(InternalAccountPolicy policy) {
		this.policy = policy;
	}
	
	@XmlAttribute
	public String getName() {
		return policy.getName();
	}

	public void setName(String name) {
		policy.setName(name);
	}

	@XmlElement(name="exempt")
	public boolean isExempt() {
		return policy.isExempt();
	}

	public void setExempt(boolean exempt) {
		policy.setExempt(exempt);
	}
	
	@XmlElement(name="expire")
	public boolean isExpire() {
		return policy.isExpire();
	}

	public void setExpire(boolean expire) {
		policy.setExpire(expire);
	}

	@XmlElement(name="interval")
	public int getInterval() {
		return policy.getInterval();
	}

	public void setInterval(int interval) {
		policy.setInterval(interval);
	}
	
	public InternalAccountPolicy toPolicy() {
		return policy;
	}

}
