/*
 * Handles two web-service operations on Axiom XML elements. One answers with the maximum supported
 * version; the other reads a possible-prompt-values request and answers with the matching values.
 * Each public operation hands off to a private process method, which logs, builds a reader or
 * writer for that call and turns failures into a PromptsServiceException carrying a fault string.
 * The prompt-values path needs a local user from the injected UserSessionFactory, so
 * setUserSessionFactory must be called first, and a finally block destroys the user context and
 * its session context. Every reader and writer the service creates gets the service's logger
 * factory.
 */
package com.ralnoro.svcs.prompts;

import com.ralnoro.prompts.InvalidPromptValueException;
import com.ralnoro.services.session.LockingException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.storage.exception.ServerConnectionException;
import com.ralnoro.storage.valueprovider.ValueProviderException;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.util.log.CommonLoggerInterface;
import com.ralnoro.util.log.ComponentLogFactoryInterface;
import com.ralnoro.util.log.LoggerFactoryInterface;
import com.ralnoro.util.log.LoggerRepository;
import com.ralnoro.util.log.log4j.Log4JFactory;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.prefs.BackingStoreException;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.axiom.om.OMElement;
import org.xml.sax.SAXException;

/**
* PromptsService
* 
* @deprecated
*/
@Deprecated  
public class PromptsService implements ComponentLogFactoryInterface
{

	/*
	 *                RESOURCE BUNDLE
	 */
	public static final String RB_KEY =  "PromptsService."; //$NON-NLS-1$

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    /*
     *                  MEMBER VARIABLES
     */

    private LoggerFactoryInterface    loggerFactory = null;
    /**
     * Bound once in the constructor. A later setLoggerFactory call does not rebind it, so only
     * readers and writers created afterwards use the new factory.
     */
    private CommonLoggerInterface com_ralnoro_logger = null;
    /**
     * Supplies the local user for each prompt-values request. While it is null, every such request
     * fails with the incorrectLogon exception from getLocalUserContext.
     */
    private UserSessionFactory userSessionFactory;

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------


    /*
     * CONSTRUCTOR
     */
    public PromptsService()
    {
    	// The factory must be set before the logger lookup on the next line, which passes
    	// getLoggerFactory(); with the two lines swapped the lookup would receive null.
    	setLoggerFactory(new Log4JFactory());
		com_ralnoro_logger = LoggerRepository.getLogger(this.getClass().getName(), getLoggerFactory());
    }
    
	public void setUserSessionFactory(UserSessionFactory userSessionFactory) 
	{
		this.userSessionFactory = userSessionFactory;
	}
    
    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    private CommonLoggerInterface getLogger()
    {
        return com_ralnoro_logger;
    }

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    public LoggerFactoryInterface getLoggerFactory ()
    {
        return loggerFactory;
    }


    public void setLoggerFactory (LoggerFactoryInterface factory)
    {
        this.loggerFactory = factory;
    }

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    public OMElement GetMaxSupportedVersion(OMElement requestElement) throws Exception 
    {
        // The method name equals XML_ELEMENT_OPERATION_GET_MAX_SUPPORTED_VERSION. The request
        // element is only logged and plays no part in building the answer.
        return processMaxSupportedVersionRequest(requestElement);
    }

    private OMElement processMaxSupportedVersionRequest(OMElement requestElement) throws Exception 
    {
        OMElement responseXml = null;

        try
        {
            if (getLogger().isInfoEnabled())
            {
                getLogger().info("processMaxSupportedVersionRequest(), requestElement: " + requestElement); //$NON-NLS-1$
            }

            responseXml = writeMaxSupportedVersionResponse();
            
            getLogger().debug("processMaxSupportedVersionRequest(), responseXml: ", responseXml.toString());
        }
        catch (PromptsServiceIllegalStateException ex) 
        {
        	getLogger().error(RB.getStringResource("PromptsService.PromptsServiceIllegalStateExceptionOccurredForMaxVersionRequest.txt"), ex); //$NON-NLS-1$
            getLogger().error(requestElement.toString());

            // The fault string is the exception's own message resolved in the locale it was
            // created with, which is the default locale unless another was given. The same
            // exception object is then rethrown.
            ex.setFaultString(ex.getLocalizedMessage(ex.getLocale()));
            throw ex;
        }
        catch (Throwable ex)
        {
            // Any other failure, checked or unchecked, is wrapped. This includes a
            // PromptsServiceException that is not the illegal-state subtype, which gets wrapped in
            // a new one. The fault text is this fixed message rather than the cause's text.
            String faultText = RB.getStringResource("PromptsService.processingExceptionOccurredForMaxVersionRequest.txt"); //$NON-NLS-1$
        	getLogger().error(faultText, ex);
            getLogger().error(requestElement.toString());

            PromptsServiceException exception = new PromptsServiceException(ex);
            exception.setFaultString(faultText);
            throw exception;
        }

        return responseXml;
    }

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    private OMElement writeMaxSupportedVersionResponse()
    {
        // The version answered is the constant CURRENT_VERSION, 1.0, and not anything taken from
        // the request.
        AxiomXmlMaxSupportedVersionResponseWriter writer = new AxiomXmlMaxSupportedVersionResponseWriter(PromptsServiceConstants.CURRENT_VERSION);
        writer.setLoggerFactory(getLoggerFactory());
        
        OMElement maxSupportedVersionResponseElement = writer.writeResponseXml();

        getLogger().debug("writeMaxSupportedVersionResponse(), maxSupportedVersionResponseElement: ", maxSupportedVersionResponseElement.toString()); //$NON-NLS-1$

        return maxSupportedVersionResponseElement;
    }

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    public OMElement GetPossiblePromptValues(OMElement requestElement) throws Exception 
    {
        // The start time is always taken, but elapsed time is logged only when debug is on and
        // processing returns normally. For example, start 1000 and stop 3500 give delta 2500.0 and
        // 2.5 seconds.
        long start = System.currentTimeMillis();
        
        OMElement responseXml = processPromptValuesRequest(requestElement);
        
        if (getLogger().isDebugEnabled())
        {
            long stop = System.currentTimeMillis();
            
            double delta = (stop - start );
            getLogger().debug(" processDelta: " + delta);	//$NON-NLS-1$  
            double seconds = delta / 1000;
            getLogger().debug(" processSeconds: " + seconds);	//$NON-NLS-1$
        }
        
        return responseXml;
    }

    private OMElement processPromptValuesRequest(OMElement requestElement) throws Exception 
    {
    	// Declared outside the try so the catch blocks can tag the fault with the request's
    	// language and the finally block can release the contexts. Each stays null if its step
    	// failed.
    	PossiblePromptValuesRequest possiblePromptValuesRequest = null;
        UserContextInterface localUserContext = null;
        OMElement responseXml = null;

        try
        {
            if (getLogger().isInfoEnabled())
            {
                getLogger().info("processPromptValuesRequest(), requestElement: " + requestElement); //$NON-NLS-1$
            }
            
            // Throws PromptsServiceIllegalStateException when no user is available. It is caught
            // below while possiblePromptValuesRequest is still null, so no client locale is set
            // and the finally block has nothing to release.
            localUserContext = getLocalUserContext();
            getLogger().debug("processPromptValuesRequest(), localUserContext: ", localUserContext.toString());
            
            // The reader receives the local user context. Once a request has been read, the
            // finally block releases the request's user context instead of the local one.
            possiblePromptValuesRequest = readPromptValuesRequest(requestElement, localUserContext);
            
            responseXml = writePromptValuesResponse(possiblePromptValuesRequest);

            getLogger().debug("processPromptValuesRequest(), responseXml: ", responseXml.toString());
        }
        catch (PromptsServiceIllegalStateException ex) 
        {
        	getLogger().error(RB.getStringResource("PromptsService.PromptsServiceIllegalStateExceptionOccurredForPromptValuesRequest.txt"), ex); //$NON-NLS-1$
        	getLogger().error(RB.getStringResource("PromptsService.requestElement.fmt.txt"), requestElement.toString()); //$NON-NLS-1$
            getLogger().error(requestElement.toString());

            ex.setFaultString(ex.getLocalizedMessage(ex.getLocale()));
            // Set only when the request was read; otherwise getClientLocale stays null.
            // PromptsServiceUtil.getLocale turns a blank Lang into the default locale.
            if(possiblePromptValuesRequest != null)
            {
                ex.setClientLocale(PromptsServiceUtil.getLocale(possiblePromptValuesRequest.getLang()));
            }
            throw ex;
        }
        catch (Throwable ex)
        {
            String faultText = RB.getStringResource("PromptsService.processingExceptionOccurredForPromptValuesRequest.txt"); //$NON-NLS-1$
        	getLogger().error(faultText, ex);
        	getLogger().error(RB.getStringResource("PromptsService.requestElement.fmt.txt"), requestElement.toString()); //$NON-NLS-1$

            // Checked exceptions from reading or writing, and runtime failures, end up here. The
            // cause is kept, and the fault text is the fixed message above.
            PromptsServiceException exception = new PromptsServiceException(ex);
            exception.setFaultString(faultText);
            if(possiblePromptValuesRequest != null)
            {
                exception.setClientLocale(PromptsServiceUtil.getLocale(possiblePromptValuesRequest.getLang()));
            }
            throw exception;
        }
        finally
        {
            // The user context of the request is released, or the local user context when no
            // request was read. The session context is destroyed before
            // the user context. The listed exceptions are only logged at debug. Any other
            // exception escapes the finally block and replaces whatever was being returned or
            // thrown.
            if (possiblePromptValuesRequest != null || localUserContext != null)
            {
                UserContextInterface userContext = possiblePromptValuesRequest != null ? possiblePromptValuesRequest.getUserContext() : localUserContext;
                if(userContext != null)
                {
                    // The message is resolved in the request's language, or the default one when no
                    // request was read, before any destroy call is made.
                    String userContextExceptionMessage = possiblePromptValuesRequest != null ? RB.getStringResource("PromptsService.userContextExceptionOccurred.txt", PromptsServiceUtil.getLocale(possiblePromptValuesRequest.getLang())) : RB.getStringResource("PromptsService.userContextExceptionOccurred.txt"); //$NON-NLS-1$
                    try
                    {
                        // Reading the session context sits inside the try, so a listed exception
                        // thrown here is also logged at debug, and then neither destroy call runs.
                        SessionContextInterface sessionContext = userContext.getSessionContext();
                        try
                        {
                            if(sessionContext != null)
                            {
                                sessionContext.destroy();
                            }
                        }
                        finally
                        {
                            // Runs even when the session destroy throws, so the user context is
                            // destroyed in both cases. An exception from the session destroy still
                            // reaches the catch clauses afterwards.
                            userContext.destroy();
                        }
                        userContext = null;
                    }
                    catch (RemoteException ex)
                    {
                        getLogger().debug(userContextExceptionMessage);
                        userContext = null;
                    }
                    catch (LockingException ex)
                    {
                        getLogger().debug(userContextExceptionMessage);
                        userContext = null;
                    }
                    catch (IllegalStateException ex)
                    {
                        getLogger().debug(userContextExceptionMessage);
                        userContext = null;
                    } finally {
                    	// Clears only this local variable; neither the request nor
                    	// localUserContext is affected.
                    	userContext = null;
                    }
                }
            }
        }

        return responseXml;
    }

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    private PossiblePromptValuesRequest readPromptValuesRequest(OMElement requestElement, UserContextInterface localUserContext) throws SAXException, IOException, ParserConfigurationException
    {
        // A new reader is created for each request and shares this service's logger factory.
        AxiomXmlPossiblePromptValuesRequestReader xmlReader = new AxiomXmlPossiblePromptValuesRequestReader();
        xmlReader.setLoggerFactory(getLoggerFactory());
        
        // The checked parse exceptions declared here leave through the Throwable catch in
        // processPromptValuesRequest and come back as a PromptsServiceException.
        PossiblePromptValuesRequest possiblePromptValuesRequest = xmlReader.readRequest(requestElement, localUserContext);

        getLogger().debug("readPromptValuesRequest(), possiblePromptValuesRequest: ", possiblePromptValuesRequest.toString()); //$NON-NLS-1$

        return possiblePromptValuesRequest;
    }

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    private OMElement writePromptValuesResponse(PossiblePromptValuesRequest possiblePromptValuesRequest) throws SAXException, IOException, ParserConfigurationException, InvalidPromptValueException, BackingStoreException, ValueProviderException, IllegalStateException, ServerConnectionException
    {
        // The provider is built from the whole request and supplies the response object; the
        // writer then only turns that object into an OMElement.
        QueryResultsProvider queryResultsProvider = new QueryResultsProvider(possiblePromptValuesRequest);
        queryResultsProvider.setLoggerFactory(getLoggerFactory());
        
        AxiomXmlPossiblePromptValuesResponseWriter xmlWriter = new AxiomXmlPossiblePromptValuesResponseWriter();
        xmlWriter.setLoggerFactory(getLoggerFactory());
        
        OMElement promptValuesResponseElement = xmlWriter.writeResponseXml(queryResultsProvider.getPossiblePromptValuesResponse());

        getLogger().debug("writePromptValuesResponse(), promptValuesResponseElement: ", promptValuesResponseElement.toString()); //$NON-NLS-1$

        return promptValuesResponseElement;
    }

    private UserContextInterface getLocalUserContext()
    {
        UserContextInterface uci = null;
        try 
        {
			// A null factory makes this throw. That failure, like any other here, is only logged,
			// which leaves uci null for the check below.
			uci = userSessionFactory.getLocalUser();
		} 
        catch (Throwable t)
        {
        	this.getLogger().error("Exception encountered getting local user", t); //$NON-NLS-1$
		}
        
        if (null == uci)
        {
            // The argument is an exception code, not a message text. getLocalizedMessage appends
            // .txt to it to form the key and uses the default locale captured at construction.
            PromptsServiceIllegalStateException ex = new PromptsServiceIllegalStateException("PromptsService.incorrectLogon"); //$NON-NLS-1$
        	getLogger().error("getLocalUserContext(): " + ex.getLocalizedMessage(ex.getLocale()), ex); //$NON-NLS-1$
            throw ex;
        }
        return uci;
    }
}
