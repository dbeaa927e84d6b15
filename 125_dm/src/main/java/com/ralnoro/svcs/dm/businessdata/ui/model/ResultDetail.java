package com.ralnoro.svcs.dm.businessdata.ui.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * This class provides the structure used to format a result detail
 * of a request.
 */
public class ResultDetail {
    
    /**
     * Name of the term with which the error is associated
     */
    @XmlAttribute
    public String termName;
    
    /**
     * Identifier of the reason the error is being reported to the client
     */
    @XmlAttribute
    public int reason;

    /**
     * Collection of token strings to be used when localizing the message.
     */
    @XmlElementWrapper(name = "messageTokens")
    @XmlElement(name = "messageTokens")
    public List<String> messageTokens;
    
    /**
     * All fields stay unset here, including messageTokens, which remains null.
     */
    public ResultDetail() {}
    
    public ResultDetail(String termName, int reason) {
        // Starts with an empty, growable token list, so callers can add tokens without a null
        // check.
        this(termName, reason, new ArrayList<String>());
    }
    
    public ResultDetail(String termName, int reason, List<String> messageTokens) {
        this.termName = termName;
        this.reason = reason;
        // The given list is stored as is, not copied, so later changes by the caller show through.
        this.messageTokens = messageTokens;
    }
}
