package com.ralnoro.svcs.authentication.scs.cluster;

import org.w3c.dom.Element;

public interface MulticastPropertiesInterface {
   /**
    * Sets the multicast address to be used to communicate between SimpleCache instances.
    */
   public void setAddress(String address);
   
   /**
    * Sets the multicast port to be use to communicate between SimpleCache instances.
    */
   public void setPort(int port);

   /**
    * Sets the authentication token for the jgroup.
    */
   public void setAuthenticationToken(String authenticationToken);
   
   public String getProperties();
   
   /**
    * Obtains the dom element for the current multicast properties.  This ensures that values based on 
    * system properties are re-parsed.
    * @return the root element of the JGroups configuration
    */
   public Element getPropertiesElement();
}
