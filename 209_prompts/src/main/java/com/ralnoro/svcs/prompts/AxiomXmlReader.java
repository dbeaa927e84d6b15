/*
 * Base for readers of prompts service XML. It holds the locale that subclasses set and pass to
 * their exceptions. It finds the Lang and Version children of a request or response element. Each
 * lookup returns the text of the first matching child, or throws with the caller's code when there
 * is none. A logger is created lazily from whatever logger factory is set at its first use.
 */
package com.ralnoro.svcs.prompts;

import com.ralnoro.util.log.CommonLoggerInterface;
import com.ralnoro.util.log.ComponentLogFactoryInterface;
import com.ralnoro.util.log.LoggerFactoryInterface;
import com.ralnoro.util.log.LoggerRepository;

import java.util.Locale;

import org.apache.axiom.om.OMElement;

public class AxiomXmlReader implements ComponentLogFactoryInterface{
	private Locale locale;	
	private LoggerFactoryInterface loggerFactory;
	private CommonLoggerInterface logger;
	
	protected String getLangFromXml(OMElement requestElement,
			String missingLangExceptionCode) throws PromptsServiceIllegalStateException {
		OMElement langElement = requestElement.getFirstChildWithName(PromptsServiceConstants.QNAME_LANG);
		// The initial "" is never returned, because an absent element throws instead.
		String lang = "";
		if (langElement != null) {
			lang = langElement.getText();
			getLogger().debug("getLangFromXml(), lang: ", lang);
		} else {
			// Built without a locale, since reading Lang is how the subclass learns its locale.
			throw new PromptsServiceIllegalStateException(missingLangExceptionCode);
		}

		return lang;
	}

	
	protected Locale getLocale() {
		return locale;
	}

	
	protected void setLocale(Locale locale) {
		this.locale = locale;
	}
	
	protected String getVersionFromXml(OMElement requestElement, String missingVersionExceptionCode) throws PromptsServiceIllegalStateException {
		OMElement versionElement = requestElement.getFirstChildWithName(PromptsServiceConstants.QNAME_VERSION);
		String version = "";
		if (versionElement != null) {
			version = versionElement.getText(); 
			getLogger().debug("getVersionFromXml(), version: ", version);
		} else {
			throw new PromptsServiceIllegalStateException(missingVersionExceptionCode);
		}

		return version;
	}
	
	/**
	 * Gets the loggerFactory instance if it has been set, else return null.
	 */
	public LoggerFactoryInterface getLoggerFactory() {
		return loggerFactory;
	}
	
	public void setLoggerFactory(LoggerFactoryInterface loggerFactory) {
		this.loggerFactory = loggerFactory;
	}	
      
    /**
     * Returns a base logger instance if one has been propagated by loggerFactory.
     */
    protected CommonLoggerInterface getLogger()	{
        // Cached after the first call, so setting a logger factory later does not change an
        // existing logger.
        if ( null == logger )
            this.logger =  LoggerRepository.getLogger(this.getClass().getName(), getLoggerFactory());
        return logger;
    }
}
