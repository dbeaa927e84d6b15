/*
 * Converts InternalAccountPolicyData to and from AdaptedPolicy, a plain field bean that the XML
 * binder maps directly, with name as an attribute and exempt, expire and interval as elements.
 * expire and interval are strings so they can stay null, and therefore be left out, for every
 * policy other than passwordExpiration. marshal fills them only for that name, and unmarshal reads
 * them only for that name.
 */
package com.ralnoro.svcs.identity.rest.model;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.XmlAdapter;

public class InternalAccountPolicyXmlAdapter extends
                                    XmlAdapter<InternalAccountPolicyXmlAdapter.AdaptedPolicy, InternalAccountPolicyData> {

    /**
     * The binder writes these annotated public fields; a null string field produces no element.
     */
    public static class AdaptedPolicy {
        @XmlAttribute
    	public String name;
    	
    	@XmlElement
    	public boolean exempt;
    	
        @XmlElement
     	public String expire;
     	
     	@XmlElement
     	public String interval;

    };

   
	@Override
	public InternalAccountPolicyData unmarshal(
			AdaptedPolicy adaptedPolicy) throws Exception {
    
		InternalAccountPolicyData policyData = new InternalAccountPolicyData();
		
		policyData.setName(adaptedPolicy.name);
		// exempt is a primitive, so a missing element reads as false.
		policyData.setExempt(adaptedPolicy.exempt);
		
		// Matched case-insensitively, as in marshal. For this name the interval must be present and
		// numeric, or Integer.parseInt throws. A missing expire reads as false.
		if ("passwordExpiration".equalsIgnoreCase(adaptedPolicy.name)) {
			policyData.setInterval(Integer.parseInt(adaptedPolicy.interval));
			policyData.setExpire(Boolean.parseBoolean(adaptedPolicy.expire));
		}
		
		return policyData;
	}

	@Override
	public AdaptedPolicy marshal(InternalAccountPolicyData policyData) throws Exception {

		// A null entry gives null, and the binder writes nothing for it.
		if (policyData == null) {
			return null;
		}
		
		AdaptedPolicy adaptedPolicy = new AdaptedPolicy();

		// Expects a non-null name. For passwordExpiration with interval 90 and expire true, the
		// elements become "90" and "true"; for any other name both fields stay null and are
		// omitted.
		if (policyData.getName().equalsIgnoreCase("passwordExpiration")) {
	     	adaptedPolicy.interval= String.valueOf(policyData.getInterval());
	     	adaptedPolicy.expire= String.valueOf(policyData.isExpire());		}
		
     	// name and exempt are set for every policy, whatever its name.
     	adaptedPolicy.name = policyData.getName();
     	adaptedPolicy.exempt = policyData.isExempt();
 	
		return adaptedPolicy;
		
       
	}


}
