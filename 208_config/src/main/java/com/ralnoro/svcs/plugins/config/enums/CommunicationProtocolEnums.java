/*
 * Defines the two communication protocol choices, http and https, as enum constants listed in
 * OPTIONS, with labels taken from this package's RB bundle.
 */
package com.ralnoro.svcs.plugins.config.enums;

import com.ralnoro.framework.commons.AbstractEnum;

import java.util.Locale;
import java.util.ResourceBundle;

public class CommunicationProtocolEnums extends AbstractEnum {

    private static final long serialVersionUID = 2287152548595136309L;
    public static final CommunicationProtocolEnums HTTP;
    public static final CommunicationProtocolEnums HTTPS;
    
    public static final CommunicationProtocolEnums[] OPTIONS;
    
    static {
        HTTP = new CommunicationProtocolEnums("http");
        HTTPS = new CommunicationProtocolEnums("https");
        // The array is built after both constants are assigned, so neither slot is null, and it
        // lists HTTP first.
        OPTIONS = new CommunicationProtocolEnums[] { HTTP, HTTPS };        
    }

    private CommunicationProtocolEnums(String key) {
        super(key);
    }

    /**
     * Returns the locale's bundle through RB, the same one that CharacterSetEnums uses.
     */
    protected ResourceBundle getResources(Locale locale) {
        return RB.getResources(locale);
    }

}
