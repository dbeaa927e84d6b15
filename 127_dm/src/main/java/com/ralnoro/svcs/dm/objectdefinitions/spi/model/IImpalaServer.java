package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import java.util.List;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=ImpalaServer.class)
public interface IImpalaServer extends IJdbcServer {
	
	/**
	 * Object type name for Impala server definitions.
	 */
	public final static String TYPE_IMPALA = "ImpalaServer";
	/**
	 * 
	 * @return Kerberos principal
	 */
    public String getPrincipal();
    
    /**
     * Kerberos principal used when the environment is secure.
     */
    public void setPrincipal(String principal);
    
    /**
     * @return whether or not this environment is secure
     */
    public boolean isSecure();

    /**
     * Marks whether this Impala environment is secure.
     */
    public void setSecure(boolean secure);
    
    /**
     * Sets the default kerberos realm for this Impala instance.
     * @param realm the default realm
     */
    public void setDefaultRealm(String realm);
    
    /**
     * Gets the default kerberos realm for this Impala instance.
     * @return String of default realm
     */
    public String getDefaultRealm();
    
    /**
     * Gets the host names and optional ports where ImpalaDaemons are
     * running for this Instance of ImpalaServer
     * 
     * @return List<String> of daemon host names and optional ports
     */
    public List<String> getDaemons();
    
    /**
     * Boolean getter with a get prefix, so bean tools treat it as property useLdapAuthentication.
     */
    public boolean getUseLdapAuthentication();

    public void setUseLdapAuthentication(boolean useLdapAuthentication);

}
