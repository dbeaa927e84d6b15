/*
 * Turns an exception thrown by an endpoint into a SOAP server or receiver fault. The fault string
 * is the PromptsServiceException's own fault string when present, otherwise the message or
 * toString. The detail gets one group of elements per throwable in the cause chain: code (for
 * ExceptionCodeInterface throwables), class, message and stack trace. These are built as an Axiom
 * element, serialized and copied into the fault detail.
 */
package com.ralnoro.svcs.prompts.spring;

import com.ralnoro.svcs.prompts.PromptsServiceConstants;
import com.ralnoro.svcs.prompts.PromptsServiceException;
import com.ralnoro.svcs.prompts.RB;
import com.ralnoro.util.ExceptionCodeInterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;
import org.springframework.ws.context.MessageContext;
import org.springframework.ws.server.endpoint.AbstractEndpointExceptionResolver;
import org.springframework.ws.soap.SoapBody;
import org.springframework.ws.soap.SoapFault;
import org.springframework.ws.soap.SoapFaultDetail;
import org.springframework.ws.soap.SoapMessage;
import org.springframework.xml.transform.StringSource;

// *** NOTE *** exception code, exception class, exception messages, & exception trace(s) (timestamp, message, cause, stacktrace) should all be detail elements and NOT text
public class SoapExceptionResolver extends AbstractEndpointExceptionResolver {

    /**
     * Taken from the shared bundle at class load; an empty locale string, as the root locale has,
     * becomes English.
     */
    private static ResourceBundle rb = RB.getResources();
    private static Locale _locale = rb.getLocale();
    static {
        if( _locale.toString().length() == 0 )
            _locale = Locale.ENGLISH;
    }

    protected final boolean resolveExceptionInternal( MessageContext messageContext, Object endpoint, Exception ex ) {
        Assert.isInstanceOf( SoapMessage.class, messageContext.getResponse(), "SoapExceptionResolver requires a SoapMessage" );

        SoapMessage response = (SoapMessage)messageContext.getResponse();
        SoapBody body = response.getSoapBody();
        String faultString = null;
        // Starts as the JVM default and is replaced by the exception's client locale when it has
        // one; it only localizes messages of coded exceptions.
        Locale clientLocale = Locale.getDefault();
        if( ex instanceof PromptsServiceException ) {
            faultString = ((PromptsServiceException)ex).getFaultString();
            if( ((PromptsServiceException)ex).getClientLocale() != null ) {
                clientLocale = ((PromptsServiceException)ex).getClientLocale();
            }
        }
        Locale locale = _locale;
        if( faultString == null ) {
            // Uses the message when non-null and non-empty, else toString, so a message-less
            // IllegalStateException gives "java.lang.IllegalStateException"; this raw text is sent
            // with a null locale.
            faultString = StringUtils.hasLength( ex.getMessage() ) ? ex.getMessage() : ex.toString();
            locale = null;
        }
        SoapFault fault = body.addServerOrReceiverFault( faultString, locale );
        SoapFaultDetail detail = fault.addFaultDetail();
        detail.addNamespaceDeclaration( "PromptsService", "http://prompts.example/xml/namespace/prompts/PromptsService" );

        // create a factory for building the fault detail elements
        OMFactory omFactory = OMAbstractFactory.getOMFactory();
        // Groups are appended flat in cause-chain order, so an exception with one uncoded cause
        // yields class, message, trace, then class, message, trace again.
        OMElement exceptionBean = omFactory.createOMElement( PromptsServiceConstants.QNAME_PROMPTS_SERVICE_FAULT );

        // one set of detail elements per exception in the cause chain
        Throwable error = ex;
        while( error != null ) {
            String eMessage = null;

            if( error instanceof ExceptionCodeInterface ) {
                ExceptionCodeInterface codeInterface = (ExceptionCodeInterface)error;
                // code
                OMElement code = omFactory.createOMElement( PromptsServiceConstants.QNAME_PROMPTS_SERVICE_EXCEPTION_CODE, null );
                code.setText( codeInterface.getGenericExceptionCode() );
                exceptionBean.addChild( code );

                // message
                eMessage = codeInterface.getLocalizedMessage( clientLocale );
            }
            else {
                eMessage = error.getLocalizedMessage();
            }

            // class
            OMElement className = omFactory.createOMElement( PromptsServiceConstants.QNAME_PROMPTS_SERVICE_EXCEPTION_CLASS, null );
            className.setText( error.getClass().getName() );
            exceptionBean.addChild( className );

            // message
            OMElement message = omFactory.createOMElement( PromptsServiceConstants.QNAME_PROMPTS_SERVICE_EXCEPTION_MESSAGE, null );
            message.setText( eMessage );
            exceptionBean.addChild( message );

            // stacktrace
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            PrintStream printStream = new PrintStream( outStream );
            // printStackTrace also prints the throwable's Caused by sections, so each trace
            // element repeats the traces of the causes that follow it.
            error.printStackTrace( printStream );
            String stackTrace = outStream.toString();
            // set stacktrace
            OMElement stackTraceElement = omFactory.createOMElement( PromptsServiceConstants.QNAME_PROMPTS_SERVICE_EXCEPTION_TRACE, null );
            stackTraceElement.setText( stackTrace );
            exceptionBean.addChild( stackTraceElement );

            error = error.getCause();
        }

        // copy the serialized detail element into the fault detail
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            Result result = detail.getResult();
            // The default Transformer copies the serialized element into the detail's Result; a
            // TransformerException is caught and the fault is still returned.
            transformer.transform( new StringSource( exceptionBean.toString() ), result );
        } catch( TransformerException te ) {
            // no impl
        }
        // Returning true tells the framework the exception is resolved.
        return true;

    }

}
