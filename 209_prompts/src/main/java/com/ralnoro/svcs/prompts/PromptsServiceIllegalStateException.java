/*
 * A package-private PromptsServiceException that stores an exception code, a locale and optional
 * message parameters instead of a message text. It builds its text only when getLocalizedMessage
 * is called with a locale. The code, with .txt appended, forms the message key, and any parameters
 * are filled in with MessageFormat.
 */
package com.ralnoro.svcs.prompts;

import com.ralnoro.util.ExceptionCodeInterface;

import java.text.MessageFormat;
import java.util.Locale;

/**
* PromptsServiceIllegalStateException
*/
class PromptsServiceIllegalStateException  extends PromptsServiceException implements ExceptionCodeInterface
{
    /*
     *                  CLASS DECORATOR
     */
    
    private static final long serialVersionUID = -7346217714165196544L;

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------
    
    
    /*
     *                  MEMBER VARIABLES
     */
    
    private Locale locale;
    /**
     * Also returned by getGenericExceptionCode, and used with .txt appended as the message key.
     */
    private String exceptionCode;
    /**
     * When this is null, the resolved text is returned without passing through MessageFormat.
     */
    private Object[] messageParameters;

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------
    
    
    /*
     * CONSTRUCTOR
     */
    public PromptsServiceIllegalStateException(String exceptionCode)
    {
        // The default locale is read once, at construction; a later change of the default does not
        // affect this exception.
        this(Locale.getDefault(), exceptionCode);
    }

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

  
    public PromptsServiceIllegalStateException(Locale locale, String exceptionCode)
    {
        this(locale, exceptionCode, null);
    }

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------


    public PromptsServiceIllegalStateException(Locale locale, String exceptionCode, Object[] messageParameters)
    {
        // No message reaches the superclass, so getMessage() returns null; the text comes only
        // from getLocalizedMessage(Locale).
        super();
        this.locale = locale;
        this.exceptionCode = exceptionCode;
        this.messageParameters = messageParameters;
        this.fillInStackTrace();
    }


    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    
    public Locale getLocale()
    {
       return this.locale;
    }
    
    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    
    @Override
    public String getGenericExceptionCode()
    {
        return this.exceptionCode;
    }


    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    
    public boolean isAuthoritative()
    {
        return false;
    }

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------


    @Override
    public String getLocalizedMessage(Locale locale)
    {
        String key = this.getGenericExceptionCode();
        // For the code PromptsService.incorrectLogon, the key is
        // PromptsService.incorrectLogon.txt.
        String messageKey = key + ".txt";
        
        String message = RB.getStringResource(messageKey, locale);
        
        // With parameters, the text is treated as a MessageFormat pattern, so single quotes act as
        // quoting and placeholders such as {0} are replaced. Without parameters, the text is
        // returned unchanged. For example, the pattern "{0} items" with the parameter 1500 and
        // Locale.US gives "1,500 items".
        if(messageParameters != null)
        {
            // Numbers and dates are formatted in the locale argument.
            message = new MessageFormat(message, locale).format(messageParameters);
        }
        
        return message;
    }


}
