package com.ralnoro.svcs.workspace.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.commons.webservice.impl.annotation.RequestSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.ResponseSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.StatefulSchemaElement;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.workspace.client.FormatServiceInterface;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.types.FormatCharacterValues;
import com.ralnoro.svcs.workspace.client.types.FormatDateTimeValuesType;
import com.ralnoro.svcs.workspace.client.types.FormatNumericValuesType;
import com.ralnoro.svcs.workspace.client.types.FormatServiceInfo;
import com.ralnoro.svcs.workspace.client.types.FormattedValuesType;
import com.ralnoro.svcs.workspace.client.types.GetFormats;
import com.ralnoro.svcs.workspace.client.types.GetFormatsResponse;
import com.ralnoro.svcs.workspace.client.types.InformatCharacterValues;
import com.ralnoro.svcs.workspace.client.types.InformatCharacterValuesResponse;
import com.ralnoro.svcs.workspace.client.types.InformatDateTimeValues;
import com.ralnoro.svcs.workspace.client.types.InformatDateTimeValuesResponse;
import com.ralnoro.svcs.workspace.client.types.InformatNumericValues;
import com.ralnoro.svcs.workspace.client.types.InformatNumericValuesResponse;
import com.ralnoro.svcs.workspace.client.types.LoadFormats;
import com.ralnoro.svcs.workspace.client.types.LoadFormatsResponse;
import com.ralnoro.svcs.workspace.client.types.ObjectFactory;
import com.ralnoro.svcs.workspace.client.types.SearchPathType;
import com.ralnoro.svcs.workspace.client.types.UnloadFormats;
import com.ralnoro.svcs.workspace.client.types.YearCutoffType;

import java.net.URI;

import javax.xml.bind.JAXBElement;

import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.soap.addressing.server.annotation.Action;

/**
 *  @exclude
 *  Endpoint for FormatServiceInterface
 */
@Endpoint
public class FormatServiceInterfaceEndpoint {

    /**
     * Every operation delegates to this single implementation, so it must be set through the
     * setter before the first request arrives. Until then each operation fails with a
     * NullPointerException at its service call, after the id holder has already been populated.
     */
    private FormatServiceInterface formatServiceInterface;

    /**
     *  @exclude
     *  Set the service interface
     *
     *  @param formatServiceInterface
     *              The service interface implementation
     */
     public void setFormatServiceInterface(FormatServiceInterface formatServiceInterface) {
         // The reference is stored as given, with no null check, and every operation on this
         // endpoint shares it.
         this.formatServiceInterface = formatServiceInterface;
     }


    /**
     * <p>
     * Delete a format service. This will destroy the target service instance.
     * </p>
     *
     * @param formatServiceInterfaceId id of the format service instance
     *
     * @return the service id returned by the service
     *
     * @sas-preferred-soap-operation {@include #SAS-TAG-SOAP-OPERATION-DESTROY}
     *
     */
     @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FormatServiceInterface/destroy")
     @PayloadRoot(localPart="DestroyFormatServiceInterfaceRequest",
                     namespace="http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
     @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DestroyFormatServiceInterfaceRequest") 
     @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FormatServiceInterfaceId")
     @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DestroyFormatServiceInterfaceResponse")
     public JAXBElement<String> destroy (String formatServiceInterfaceId) throws GeneralServiceExceptionHolder {

         // Populate the holder with the id from the header
         StatefulServiceIdHolder.setId(formatServiceInterfaceId);

         String ret;
         try {
         // Replace selection target
         String uriStr = (String)SessionUtils.getObjectFromSession(formatServiceInterfaceId);
         // A null lookup means the session holds nothing for this id. The selection target is then
         // left as it was, and the service call still goes ahead.
         if (uriStr != null) {
             try {
                 URI uri = new URI(uriStr);
                 // The target is set before the service call so that it is already in place when
                 // the call runs. The id holder was set even earlier, so both are present when the
                 // service is invoked.
                 StickyRandomPolicy.setSelectionTarget(uri);
             } catch (java.net.URISyntaxException e) {
                 // The operation declares only GeneralServiceExceptionHolder, so the checked parse
                 // error is rethrown unchecked, with the offending string in the message and the
                 // original exception as its cause. On this path destroy is not invoked.
                 throw new RuntimeException("Syntax error in URI: " + uriStr, e);
             }
         }

         // Call the service
         ret = formatServiceInterface.destroy();
         } finally {
             // Clear the holder
             StatefulServiceIdHolder.clear();
         }

         // Map the result
         JAXBElement<String> retDoc = new ObjectFactory().createServiceID(ret);

         // A bare String carries no element name, so the returned id is wrapped by the
         // ObjectFactory as the ServiceID element.
         return retDoc;
     }

    /**
     * <p>
     * Returns the formats of the format service instance.
     * </p>
     *
     * @param formatServiceInterfaceId id of the format service instance
     * @param getFormatsElem actual parameter of type <code>GetFormats</code>
     *
     * @return <code>GetFormatsResponse</code>
     *
     * @sas-preferred-soap-operation {@include #SAS-TAG-SOAP-OPERATION-PERATION-GETFORMATS}
     *
     */
     @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FormatServiceInterface/getFormats")
     @PayloadRoot(localPart="GetFormatsFormatServiceInterfaceRequest",
                     namespace="http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
     @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetFormatsFormatServiceInterfaceRequest") 
     @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FormatServiceInterfaceId")
     public GetFormatsResponse getFormats (String formatServiceInterfaceId, GetFormats getFormatsElem) throws GeneralServiceExceptionHolder {

         // Map parameters
         GetFormats getFormats = getFormatsElem;

         // Populate the holder with the id from the header
         StatefulServiceIdHolder.setId(formatServiceInterfaceId);

         GetFormatsResponse ret;
         try {
         // Replace selection target
         String uriStr = (String)SessionUtils.getObjectFromSession(formatServiceInterfaceId);
         // The rule is the same as in destroy: when no URI is stored for this id, the current
         // selection target stays in place.
         if (uriStr != null) {
             try {
                 URI uri = new URI(uriStr);
                 StickyRandomPolicy.setSelectionTarget(uri);
             } catch (java.net.URISyntaxException e) {
                 // A malformed stored URI ends the request here, and getFormats is not invoked.
                 throw new RuntimeException("Syntax error in URI: " + uriStr, e);
             }
         }

         // Call the service
         ret = formatServiceInterface.getFormats(getFormats);
         } finally {
             // Clear the holder
             StatefulServiceIdHolder.clear();
         }

         // GetFormatsResponse is returned as the payload object itself, with no JAXBElement
         // wrapper, unlike the operations that build their result through the ObjectFactory.
         GetFormatsResponse retElem = ret;

         // This is the same object the service returned; no copy is made here.
         return retElem;
     }

    /**
     * <p>
     * Returns information about the format service.
     * </p>
     *
     * @param formatServiceInterfaceId id of the format service instance
     *
     * @return <code>FormatServiceInfo</code>
     *
     * @sas-preferred-soap-operation {@include #SAS-TAG-SOAP-OPERATION-PERATION-GETINFO}
     *
     */
     @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FormatServiceInterface/getInfo")
     @PayloadRoot(localPart="GetInfoFormatServiceInterfaceRequest",
                     namespace="http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
     @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetInfoFormatServiceInterfaceRequest") 
     @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FormatServiceInterfaceId")
     public JAXBElement<FormatServiceInfo> getInfo (String formatServiceInterfaceId) throws GeneralServiceExceptionHolder {


         // Populate the holder with the id from the header
         StatefulServiceIdHolder.setId(formatServiceInterfaceId);

         FormatServiceInfo ret;
         try {
         // Replace selection target
         String uriStr = (String)SessionUtils.getObjectFromSession(formatServiceInterfaceId);
         // getInfo takes no request payload, so the header id is the only input that selects the
         // instance and the target.
         if (uriStr != null) {
             try {
                 URI uri = new URI(uriStr);
                 StickyRandomPolicy.setSelectionTarget(uri);
             } catch (java.net.URISyntaxException e) {
                 // A parse failure here prevents getInfo from being invoked.
                 throw new RuntimeException("Syntax error in URI: " + uriStr, e);
             }
         }

         // Call the service
         ret = formatServiceInterface.getInfo();
         } finally {
             // Clear the holder
             StatefulServiceIdHolder.clear();
         }

         // Map the result
         JAXBElement<FormatServiceInfo> retElem = new ObjectFactory().createFormatServiceInfo(ret);

         // FormatServiceInfo is wrapped with createFormatServiceInfo so that the response is sent
         // under that element name rather than as the bare type.
         return retElem;
     }

    /**
     * <p>
     * Loads format catalogs into the format service instance.
     * </p>
     *
     * @param formatServiceInterfaceId id of the format service instance
     * @param loadFormatsElem actual parameter of type <code>LoadFormats</code>
     *
     * @return <code>LoadFormatsResponse</code>
     *
     * @sas-preferred-soap-operation {@include #SAS-TAG-SOAP-OPERATION-PERATION-LOADFORMATS}
     *
     */
     @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FormatServiceInterface/loadFormats")
     @PayloadRoot(localPart="LoadFormatsFormatServiceInterfaceRequest",
                     namespace="http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
     @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LoadFormatsFormatServiceInterfaceRequest") 
     @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FormatServiceInterfaceId")
     public LoadFormatsResponse loadFormats (String formatServiceInterfaceId, LoadFormats loadFormatsElem) throws GeneralServiceExceptionHolder {

         // Map parameters
         LoadFormats loadFormats = loadFormatsElem;

         // Populate the holder with the id from the header
         StatefulServiceIdHolder.setId(formatServiceInterfaceId);

         LoadFormatsResponse ret;
         try {
         // Replace selection target
         String uriStr = (String)SessionUtils.getObjectFromSession(formatServiceInterfaceId);
         // The stored URI is looked up again on every request and is not cached by this endpoint,
         // so a value changed in the session takes effect on the next call.
         if (uriStr != null) {
             try {
                 URI uri = new URI(uriStr);
                 StickyRandomPolicy.setSelectionTarget(uri);
             } catch (java.net.URISyntaxException e) {
                 // A malformed stored URI ends the request before loadFormats is invoked.
                 throw new RuntimeException("Syntax error in URI: " + uriStr, e);
             }
         }

         // Call the service
         ret = formatServiceInterface.loadFormats(loadFormats);
         } finally {
             // Clear the holder
             StatefulServiceIdHolder.clear();
         }

         // The response is passed through without a JAXBElement wrapper, like GetFormatsResponse.
         LoadFormatsResponse retElem = ret;

         return retElem;
     }

    /**
     * <p>
     * Unloads format catalogs from the format service instance.
     * </p>
     *
     * @param formatServiceInterfaceId id of the format service instance
     * @param unloadFormatsElem actual parameter of type <code>UnloadFormats</code>
     *
     * @sas-preferred-soap-operation {@include #SAS-TAG-SOAP-OPERATION-PERATION-UNLOADFORMATS}
     *
     */
     @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FormatServiceInterface/unloadFormats")
     @PayloadRoot(localPart="UnloadFormatsFormatServiceInterfaceRequest",
                     namespace="http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
     @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}UnloadFormatsFormatServiceInterfaceRequest") 
     @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FormatServiceInterfaceId")
     public void unloadFormats (String formatServiceInterfaceId, UnloadFormats unloadFormatsElem) throws GeneralServiceExceptionHolder {

         // Map parameters
         UnloadFormats unloadFormats = unloadFormatsElem;

         // Populate the holder with the id from the header
         StatefulServiceIdHolder.setId(formatServiceInterfaceId);

         try {
         // Replace selection target
         String uriStr = (String)SessionUtils.getObjectFromSession(formatServiceInterfaceId);
         // unloadFormats returns nothing, so a caller learns of a failure only through an
         // exception, either GeneralServiceExceptionHolder from the service or the
         // RuntimeException below.
         if (uriStr != null) {
             try {
                 URI uri = new URI(uriStr);
                 StickyRandomPolicy.setSelectionTarget(uri);
             } catch (java.net.URISyntaxException e) {
                 // A parse failure here means unloadFormats is never invoked.
                 throw new RuntimeException("Syntax error in URI: " + uriStr, e);
             }
         }

         // Call the service
         formatServiceInterface.unloadFormats(unloadFormats);
         } finally {
             // Clear the holder
             StatefulServiceIdHolder.clear();
         }

         // Void method
     }

    /**
     * <p>
     * Formats a table of numeric values.
     * </p>
     *
     * @param formatServiceInterfaceId id of the format service instance
     * @param formatNumericValuesElem Format details
     *
     * @return <code>FormattedValuesType</code>
     *
     * @sas-preferred-soap-operation {@include #SAS-TAG-SOAP-OPERATION-PERATION-FORMATNUMERICVALUES}
     *
     */
     @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FormatServiceInterface/formatNumericValues")
     @PayloadRoot(localPart="FormatNumericValuesFormatServiceInterfaceRequest",
                     namespace="http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
     @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FormatNumericValuesFormatServiceInterfaceRequest") 
     @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FormatServiceInterfaceId")
     public JAXBElement<FormattedValuesType> formatNumericValues (String formatServiceInterfaceId, JAXBElement<FormatNumericValuesType> formatNumericValuesElem) throws GeneralServiceExceptionHolder {

         // Map parameters
         FormatNumericValuesType formatNumericValues = formatNumericValuesElem.getValue();

         // Populate the holder with the id from the header
         StatefulServiceIdHolder.setId(formatServiceInterfaceId);

         FormattedValuesType ret;
         try {
         // Replace selection target
         String uriStr = (String)SessionUtils.getObjectFromSession(formatServiceInterfaceId);
         // The request wrapper has already been unwrapped at this point. A null wrapper would have
         // thrown a NullPointerException before the holder was set, because the unwrapping comes
         // first.
         if (uriStr != null) {
             try {
                 URI uri = new URI(uriStr);
                 StickyRandomPolicy.setSelectionTarget(uri);
             } catch (java.net.URISyntaxException e) {
                 // A malformed stored URI ends the request before formatNumericValues is invoked.
                 throw new RuntimeException("Syntax error in URI: " + uriStr, e);
             }
         }

         // Call the service
         ret = formatServiceInterface.formatNumericValues(formatNumericValues);
         } finally {
             // Clear the holder
             StatefulServiceIdHolder.clear();
         }

         // Map the result
         JAXBElement<FormattedValuesType> retElem = new ObjectFactory().createFormatNumericValuesResponse(ret);

         // The numeric, date/time and character operations all return FormattedValuesType. Each
         // one wraps it with its own factory method, so the element name, not the Java type, tells
         // the three responses apart.
         return retElem;
     }

    /**
     * <p>
     * Formats a table of date/time values.
     * </p>
     *
     * @param formatServiceInterfaceId id of the format service instance
     * @param formatDateTimeValuesElem Format details
     *
     * @return <code>FormattedValuesType</code>
     *
     * @sas-preferred-soap-operation {@include #SAS-TAG-SOAP-OPERATION-PERATION-FORMATDATETIMEVALUES}
     *
     */
     @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FormatServiceInterface/formatDateTimeValues")
     @PayloadRoot(localPart="FormatDateTimeValuesFormatServiceInterfaceRequest",
                     namespace="http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
     @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FormatDateTimeValuesFormatServiceInterfaceRequest") 
     @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FormatServiceInterfaceId")
     public JAXBElement<FormattedValuesType> formatDateTimeValues (String formatServiceInterfaceId, JAXBElement<FormatDateTimeValuesType> formatDateTimeValuesElem) throws GeneralServiceExceptionHolder {

         // Map parameters
         FormatDateTimeValuesType formatDateTimeValues = formatDateTimeValuesElem.getValue();

         // Populate the holder with the id from the header
         StatefulServiceIdHolder.setId(formatServiceInterfaceId);

         FormattedValuesType ret;
         try {
         // Replace selection target
         String uriStr = (String)SessionUtils.getObjectFromSession(formatServiceInterfaceId);
         // The request is unwrapped from its JAXBElement in the same way as formatNumericValues,
         // and a null wrapper fails before the holder is set.
         if (uriStr != null) {
             try {
                 URI uri = new URI(uriStr);
                 StickyRandomPolicy.setSelectionTarget(uri);
             } catch (java.net.URISyntaxException e) {
                 // A malformed stored URI ends the request before formatDateTimeValues is invoked.
                 throw new RuntimeException("Syntax error in URI: " + uriStr, e);
             }
         }

         // Call the service
         ret = formatServiceInterface.formatDateTimeValues(formatDateTimeValues);
         } finally {
             // Clear the holder
             StatefulServiceIdHolder.clear();
         }

         // Map the result
         JAXBElement<FormattedValuesType> retElem = new ObjectFactory().createFormatDateTimeValuesResponse(ret);

         // The result is wrapped with createFormatDateTimeValuesResponse. Swapping in another
         // operation's factory method would send the same payload under the wrong element name.
         return retElem;
     }

    /**
     * <p>
     * Formats a table of character values.
     * </p>
     *
     * @param formatServiceInterfaceId id of the format service instance
     * @param formatCharacterValuesElem Format details
     *
     * @return <code>FormattedValuesType</code>
     *
     * @sas-preferred-soap-operation {@include #SAS-TAG-SOAP-OPERATION-PERATION-FORMATCHARACTERVALUES}
     *
     */
     @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FormatServiceInterface/formatCharacterValues")
     @PayloadRoot(localPart="FormatCharacterValuesFormatServiceInterfaceRequest",
                     namespace="http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
     @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FormatCharacterValuesFormatServiceInterfaceRequest") 
     @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FormatServiceInterfaceId")
     public JAXBElement<FormattedValuesType> formatCharacterValues (String formatServiceInterfaceId, FormatCharacterValues formatCharacterValuesElem) throws GeneralServiceExceptionHolder {

         // Map parameters
         FormatCharacterValues formatCharacterValues = formatCharacterValuesElem;

         // Populate the holder with the id from the header
         StatefulServiceIdHolder.setId(formatServiceInterfaceId);

         FormattedValuesType ret;
         try {
         // Replace selection target
         String uriStr = (String)SessionUtils.getObjectFromSession(formatServiceInterfaceId);
         // The character request arrives as a plain object and is not unwrapped from a
         // JAXBElement, so a null payload is passed on to the service rather than failing here.
         if (uriStr != null) {
             try {
                 URI uri = new URI(uriStr);
                 StickyRandomPolicy.setSelectionTarget(uri);
             } catch (java.net.URISyntaxException e) {
                 // A malformed stored URI ends the request before formatCharacterValues is
                 // invoked.
                 throw new RuntimeException("Syntax error in URI: " + uriStr, e);
             }
         }

         // Call the service
         ret = formatServiceInterface.formatCharacterValues(formatCharacterValues);
         } finally {
             // Clear the holder
             StatefulServiceIdHolder.clear();
         }

         // Map the result
         JAXBElement<FormattedValuesType> retElem = new ObjectFactory().createFormatCharacterValuesResponse(ret);

         // The result is wrapped with createFormatCharacterValuesResponse, which keeps it distinct
         // from the numeric and date/time responses of the same type.
         return retElem;
     }

    /**
     * <p>
     * Reads a table of formatted numeric values with an informat.
     * </p>
     *
     * @param formatServiceInterfaceId id of the format service instance
     * @param informatNumericValuesElem Informat details and table of formatted values
     *
     * @return <code>InformatNumericValuesResponse</code>
     *
     * @sas-preferred-soap-operation {@include #SAS-TAG-SOAP-OPERATION-PERATION-INFORMATNUMERICVALUES}
     *
     */
     @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FormatServiceInterface/informatNumericValues")
     @PayloadRoot(localPart="InformatNumericValuesFormatServiceInterfaceRequest",
                     namespace="http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
     @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}InformatNumericValuesFormatServiceInterfaceRequest") 
     @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FormatServiceInterfaceId")
     public InformatNumericValuesResponse informatNumericValues (String formatServiceInterfaceId, InformatNumericValues informatNumericValuesElem) throws GeneralServiceExceptionHolder {

         // Map parameters
         InformatNumericValues informatNumericValues = informatNumericValuesElem;

         // Populate the holder with the id from the header
         StatefulServiceIdHolder.setId(formatServiceInterfaceId);

         InformatNumericValuesResponse ret;
         try {
         // Replace selection target
         String uriStr = (String)SessionUtils.getObjectFromSession(formatServiceInterfaceId);
         // The informat operations follow the same sequence as the format operations: set the
         // holder, replace the target if a URI is stored, call, then clear.
         if (uriStr != null) {
             try {
                 URI uri = new URI(uriStr);
                 StickyRandomPolicy.setSelectionTarget(uri);
             } catch (java.net.URISyntaxException e) {
                 // A malformed stored URI ends the request before informatNumericValues is
                 // invoked.
                 throw new RuntimeException("Syntax error in URI: " + uriStr, e);
             }
         }

         // Call the service
         ret = formatServiceInterface.informatNumericValues(informatNumericValues);
         } finally {
             // Clear the holder
             StatefulServiceIdHolder.clear();
         }

         // The typed response is returned unwrapped, so the name under which it is sent comes from
         // the type and not from an ObjectFactory call here.
         InformatNumericValuesResponse retElem = ret;

         return retElem;
     }

    /**
     * <p>
     * Reads a table of formatted date/time values with an informat.
     * </p>
     *
     * @param formatServiceInterfaceId id of the format service instance
     * @param informatDateTimeValuesElem Informat details and table of formatted values
     *
     * @return <code>InformatDateTimeValuesResponse</code>
     *
     * @sas-preferred-soap-operation {@include #SAS-TAG-SOAP-OPERATION-PERATION-INFORMATDATETIMEVALUES}
     *
     */
     @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FormatServiceInterface/informatDateTimeValues")
     @PayloadRoot(localPart="InformatDateTimeValuesFormatServiceInterfaceRequest",
                     namespace="http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
     @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}InformatDateTimeValuesFormatServiceInterfaceRequest") 
     @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FormatServiceInterfaceId")
     public InformatDateTimeValuesResponse informatDateTimeValues (String formatServiceInterfaceId, InformatDateTimeValues informatDateTimeValuesElem) throws GeneralServiceExceptionHolder {

         // Map parameters
         InformatDateTimeValues informatDateTimeValues = informatDateTimeValuesElem;

         // Populate the holder with the id from the header
         StatefulServiceIdHolder.setId(formatServiceInterfaceId);

         InformatDateTimeValuesResponse ret;
         try {
         // Replace selection target
         String uriStr = (String)SessionUtils.getObjectFromSession(formatServiceInterfaceId);
         // When no URI is stored, the call proceeds with whatever selection target was already in
         // place.
         if (uriStr != null) {
             try {
                 URI uri = new URI(uriStr);
                 StickyRandomPolicy.setSelectionTarget(uri);
             } catch (java.net.URISyntaxException e) {
                 // A malformed stored URI ends the request before informatDateTimeValues is
                 // invoked.
                 throw new RuntimeException("Syntax error in URI: " + uriStr, e);
             }
         }

         // Call the service
         ret = formatServiceInterface.informatDateTimeValues(informatDateTimeValues);
         } finally {
             // Clear the holder
             StatefulServiceIdHolder.clear();
         }

         // The response is passed through as the same object, with no copy and no wrapper.
         InformatDateTimeValuesResponse retElem = ret;

         return retElem;
     }

    /**
     * <p>
     * Reads a table of formatted character values with an informat.
     * </p>
     *
     * @param formatServiceInterfaceId id of the format service instance
     * @param informatCharacterValuesElem Informat details and table of formatted values
     *
     * @return <code>InformatCharacterValuesResponse</code>
     *
     * @sas-preferred-soap-operation {@include #SAS-TAG-SOAP-OPERATION-PERATION-INFORMATCHARACTERVALUES}
     *
     */
     @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FormatServiceInterface/informatCharacterValues")
     @PayloadRoot(localPart="InformatCharacterValuesFormatServiceInterfaceRequest",
                     namespace="http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
     @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}InformatCharacterValuesFormatServiceInterfaceRequest") 
     @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FormatServiceInterfaceId")
     public InformatCharacterValuesResponse informatCharacterValues (String formatServiceInterfaceId, InformatCharacterValues informatCharacterValuesElem) throws GeneralServiceExceptionHolder {

         // Map parameters
         InformatCharacterValues informatCharacterValues = informatCharacterValuesElem;

         // Populate the holder with the id from the header
         StatefulServiceIdHolder.setId(formatServiceInterfaceId);

         InformatCharacterValuesResponse ret;
         try {
         // Replace selection target
         String uriStr = (String)SessionUtils.getObjectFromSession(formatServiceInterfaceId);
         // The session value is cast to String before this check, so a value of any other type
         // fails with a ClassCastException before the null test.
         if (uriStr != null) {
             try {
                 URI uri = new URI(uriStr);
                 StickyRandomPolicy.setSelectionTarget(uri);
             } catch (java.net.URISyntaxException e) {
                 // A malformed stored URI ends the request before informatCharacterValues is
                 // invoked.
                 throw new RuntimeException("Syntax error in URI: " + uriStr, e);
             }
         }

         // Call the service
         ret = formatServiceInterface.informatCharacterValues(informatCharacterValues);
         } finally {
             // Clear the holder
             StatefulServiceIdHolder.clear();
         }

         // The response is passed through as the same object, with no copy and no wrapper.
         InformatCharacterValuesResponse retElem = ret;

         return retElem;
     }

    /**
     * <p>
     * Returns the format search path of the format service instance.
     * </p>
     *
     * @param formatServiceInterfaceId id of the format service instance
     *
     * @return <code>SearchPathType</code>
     *
     * @sas-preferred-soap-operation {@include #SAS-TAG-SOAP-OPERATION-PERATION-GETSEARCHPATH}
     *
     */
     @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FormatServiceInterface/getSearchPath")
     @PayloadRoot(localPart="GetSearchPathFormatServiceInterfaceRequest",
                     namespace="http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
     @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetSearchPathFormatServiceInterfaceRequest") 
     @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FormatServiceInterfaceId")
     public SearchPathType getSearchPath (String formatServiceInterfaceId) throws GeneralServiceExceptionHolder {


         // Populate the holder with the id from the header
         StatefulServiceIdHolder.setId(formatServiceInterfaceId);

         SearchPathType ret;
         try {
         // Replace selection target
         String uriStr = (String)SessionUtils.getObjectFromSession(formatServiceInterfaceId);
         // getSearchPath takes no request payload, so only the header id decides the instance and
         // the target.
         if (uriStr != null) {
             try {
                 URI uri = new URI(uriStr);
                 StickyRandomPolicy.setSelectionTarget(uri);
             } catch (java.net.URISyntaxException e) {
                 // A malformed stored URI ends the request before getSearchPath is invoked.
                 throw new RuntimeException("Syntax error in URI: " + uriStr, e);
             }
         }

         // Call the service
         ret = formatServiceInterface.getSearchPath();
         } finally {
             // Clear the holder
             StatefulServiceIdHolder.clear();
         }

         // SearchPathType is returned unwrapped even though it is also the parameter type of
         // setSearchPath, so the same type serves as both request and response payload.
         SearchPathType retElem = ret;

         return retElem;
     }

    /**
     * <p>
     * Sets the format search path of the format service instance.
     * </p>
     *
     * @param formatServiceInterfaceId id of the format service instance
     * @param searchPathTypeElem actual parameter of type <code>SearchPathType</code>
     *
     * @sas-preferred-soap-operation {@include #SAS-TAG-SOAP-OPERATION-PERATION-SETSEARCHPATH}
     *
     */
     @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FormatServiceInterface/setSearchPath")
     @PayloadRoot(localPart="SetSearchPathFormatServiceInterfaceRequest",
                     namespace="http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
     @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}SetSearchPathFormatServiceInterfaceRequest") 
     @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FormatServiceInterfaceId")
     public void setSearchPath (String formatServiceInterfaceId, SearchPathType searchPathTypeElem) throws GeneralServiceExceptionHolder {

         // Map parameters
         SearchPathType searchPathType = searchPathTypeElem;

         // Populate the holder with the id from the header
         StatefulServiceIdHolder.setId(formatServiceInterfaceId);

         try {
         // Replace selection target
         String uriStr = (String)SessionUtils.getObjectFromSession(formatServiceInterfaceId);
         // setSearchPath returns nothing, so its success is known only from the absence of an
         // exception.
         if (uriStr != null) {
             try {
                 URI uri = new URI(uriStr);
                 StickyRandomPolicy.setSelectionTarget(uri);
             } catch (java.net.URISyntaxException e) {
                 // A malformed stored URI ends the request before setSearchPath is invoked.
                 throw new RuntimeException("Syntax error in URI: " + uriStr, e);
             }
         }

         // Call the service
         formatServiceInterface.setSearchPath(searchPathType);
         } finally {
             // Clear the holder
             StatefulServiceIdHolder.clear();
         }

         // Void method
     }

    /**
     * <p>
     * Returns the year cutoff of the format service instance.
     * </p>
     *
     * @param formatServiceInterfaceId id of the format service instance
     *
     * @return <code>YearCutoffType</code>
     *
     * @sas-preferred-soap-operation {@include #SAS-TAG-SOAP-OPERATION-PERATION-GETYEARCUTOFF}
     *
     */
     @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FormatServiceInterface/getYearCutoff")
     @PayloadRoot(localPart="GetYearCutoffFormatServiceInterfaceRequest",
                     namespace="http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
     @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetYearCutoffFormatServiceInterfaceRequest") 
     @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FormatServiceInterfaceId")
     public YearCutoffType getYearCutoff (String formatServiceInterfaceId) throws GeneralServiceExceptionHolder {


         // Populate the holder with the id from the header
         StatefulServiceIdHolder.setId(formatServiceInterfaceId);

         YearCutoffType ret;
         try {
         // Replace selection target
         String uriStr = (String)SessionUtils.getObjectFromSession(formatServiceInterfaceId);
         // getYearCutoff takes no request payload, so only the header id decides the instance and
         // the target.
         if (uriStr != null) {
             try {
                 URI uri = new URI(uriStr);
                 StickyRandomPolicy.setSelectionTarget(uri);
             } catch (java.net.URISyntaxException e) {
                 // A malformed stored URI ends the request before getYearCutoff is invoked.
                 throw new RuntimeException("Syntax error in URI: " + uriStr, e);
             }
         }

         // Call the service
         ret = formatServiceInterface.getYearCutoff();
         } finally {
             // Clear the holder
             StatefulServiceIdHolder.clear();
         }

         // YearCutoffType is returned unwrapped and is also the parameter type of setYearCutoff.
         YearCutoffType retElem = ret;

         return retElem;
     }

    /**
     * <p>
     * Sets the year cutoff of the format service instance.
     * </p>
     *
     * @param formatServiceInterfaceId id of the format service instance
     * @param yearCutoffTypeElem actual parameter of type <code>YearCutoffType</code>
     *
     * @sas-preferred-soap-operation {@include #SAS-TAG-SOAP-OPERATION-PERATION-SETYEARCUTOFF}
     *
     */
     @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FormatServiceInterface/setYearCutoff")
     @PayloadRoot(localPart="SetYearCutoffFormatServiceInterfaceRequest",
                     namespace="http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
     @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}SetYearCutoffFormatServiceInterfaceRequest") 
     @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FormatServiceInterfaceId")
     public void setYearCutoff (String formatServiceInterfaceId, YearCutoffType yearCutoffTypeElem) throws GeneralServiceExceptionHolder {

         // Map parameters
         YearCutoffType yearCutoffType = yearCutoffTypeElem;

         // Populate the holder with the id from the header
         StatefulServiceIdHolder.setId(formatServiceInterfaceId);

         try {
         // Replace selection target
         String uriStr = (String)SessionUtils.getObjectFromSession(formatServiceInterfaceId);
         // setYearCutoff returns nothing, so its success is known only from the absence of an
         // exception.
         if (uriStr != null) {
             try {
                 URI uri = new URI(uriStr);
                 StickyRandomPolicy.setSelectionTarget(uri);
             } catch (java.net.URISyntaxException e) {
                 // A malformed stored URI ends the request before setYearCutoff is invoked.
                 throw new RuntimeException("Syntax error in URI: " + uriStr, e);
             }
         }

         // Call the service
         formatServiceInterface.setYearCutoff(yearCutoffType);
         } finally {
             // Clear the holder
             StatefulServiceIdHolder.clear();
         }

         // Void method
     }

}
