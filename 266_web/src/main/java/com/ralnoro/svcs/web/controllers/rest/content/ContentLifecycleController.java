package com.ralnoro.svcs.web.controllers.rest.content;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.authorization.client.AuthorizationService;
import com.ralnoro.svcs.content.authorization.client.EffectivePermissions;
import com.ralnoro.svcs.content.client.util.ContentRESTUtils;
import com.ralnoro.svcs.content.framework.client.ContainerNotEmptyException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.lifecycle.client.ContentValidationService;
import com.ralnoro.svcs.content.lifecycle.client.LifecycleService;
import com.ralnoro.svcs.content.lifecycle.client.OperationName;
import com.ralnoro.svcs.web.data.content.ValidationProperty;
import com.ralnoro.svcs.web.data.content.ValidationPropertyType;
import com.ralnoro.svcs.web.data.content.ValidationRequest;
import com.ralnoro.svcs.web.data.storedprocess.ErrorResponseFactory;

import java.util.Locale;
import java.util.MissingResourceException;

import org.apache.commons.lang.LocaleUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * This is the controller for REST interfaces, which expose capabilities defined in
 * LifecycleService.
 */
@Controller
public class ContentLifecycleController
{
    private LifecycleService lifecycleService;
    private AuthorizationService authorizationService;
    private ContentValidationService validationService;

    @Autowired
    public void setLifecycleService(LifecycleService lifecycleService)
    {
        this.lifecycleService = lifecycleService;
    }

    @Autowired
    public void setContentValidationService(ContentValidationService validationService)
    {
        this.validationService = validationService;
    }

    @Autowired
    public void setAuthorizationService(AuthorizationService authorizationService)
    {
        this.authorizationService = authorizationService;
    }

    /**
     * Endpoint for validating requests.
     *
     * The request parameter must be a <code>ValidationRequest</code> containing all information
     * required to validate the request. The type of information is defined by the type of
     * validation you want to perform.
     *
     * For all requests, you must specify the type of object you want to validate,
     * via ValidationRequest.setObjectType().
     *
     * An example for simple name validation is shown below:
     *
     *   ValidationRequest request = new ValidationRequest();
     *   request.setObjectType(objectTypeId);
     *   request.setProperty("name", name);
     *
     * Validating a name by itself does not include containerId, membership, or separation information.
     *
     *   ValidationRequest request = new ValidationRequest();
     *   request.setObjectType(objectTypeId);
     *   request.setProperty("name", name);
     *   request.setProperty("membership", memberURI);
     *   request.setProperty("containerId", containerId);
     *
     * The response returned will be a <code>Validation</code> object that is returned from
     * <code>submitValidation()</code>.
     *
     * Exmple for name validation:
     *
     *    return validation's JAXB marshalled form
     *
     * <code>
     * &lt;validation&gt;
     *   &lt;properties&gt;
     *     &lt;property name="formatted"&gt;
     *       &lt;stringValue&gt;Content+Object+1&lt;/stringValue&gt;
     *     &lt;/property&gt;
     *   &lt;/properties&gt;
     *   &lt;results&gt;
     *     &lt;result name="separation"&gt;
     *       &lt;system&gt;true&lt;/system&gt;
     *     &lt;/result&gt;
     *   &lt;/results&gt;
     * &lt;/validation&gt;
     * </code>
     *
     * @param request the ValidationRequest.
     * @return  A  <code>Validation</code> containing the request's parameters, plus validation results.
     *
     * @param language the locale for contextualization, if null use the default system locale.
     */
    @RequestMapping(value = "/content/validations", method = RequestMethod.POST,
            consumes =
            {
                "application/vnd.sas.content.validation.request+xml", "application/vnd.sas.content.validation.request+json"
            },
            produces =
            {
                "application/vnd.sas.content.validation+xml", "application/vnd.sas.content.validation+json"
            })
    public @ResponseBody
    ResponseEntity<?> validate(@RequestBody ValidationRequest request,
            @RequestHeader(value = "Accept-Language", required = false) String language)
    {

        // A null method means the body carried nothing this endpoint knows how to validate, which
        // is reported as 400 rather than passed on.
        ValidationMethod method = getValidationMethod(request);

        if (method == null)
        {
            return ErrorResponseFactory.newResponseEntity(HttpStatus.BAD_REQUEST,
                    "Invalid validation request structure", null);
        }

        return method.submitValidation(request, language);
    }

    /**
     * Determine which validation logic to perform based on content of the request.
     *
     * @param request the {@link ValidationRequest}
     * @return {@link ValidationMethod} if the request can be fulfilled; null otherwise.
     */
    private ValidationMethod getValidationMethod(ValidationRequest request)
    {
        ValidationMethod method = null;

        long objectType = request.getObjectType();
        ValidationProperty property = request.getProperty("name",
                ValidationPropertyType.STRING);

        // Name validation is the only kind recognized, and it needs both a string "name" property
        // and a non-zero object type; an object type of 0 counts as absent.
        if (property != null && objectType != 0)
        {
            method = new NameValidation(validationService);
        }

        return method;
    }

    /**
     *
     * @param objectTypeId
     * @param objectId
     * @param language language for contextualization, if null use the default system locale.
     * @return  the ResponseEntity with the appropriate status code:
     *    <ul>
     *    <li>403 - Forbidden
     *    <li>404 - Not Found
     *    <li>204 - No Content
     *    <li>422 - Unprocessable Entity (the container is not empty)
     *    <li>405 - Method Not Allowed (the optional capability for delete not supported by the ContentTypeHandler).
     *    </ul>
     */
    @RequestMapping(value = "/content/{objectTypeId}/{objectId}",
            method = RequestMethod.DELETE)
    public @ResponseBody
    ResponseEntity<?> deleteObject(@PathVariable long objectTypeId, @PathVariable String objectId,
            @RequestHeader(value = "Accept-Language", required = false) String language)
    {

        // The identity is built from what getIdFromLink returns, not from the raw path segment.
        objectId = ContentRESTUtils.getIdFromLink(objectId);
        ObjectIdentity identity = new ObjectIdentity(objectTypeId, objectId);

        try
        {
            // The capability check runs before the permission lookup, so a type without delete
            // support answers 405 to every caller, whatever their permissions.
            boolean isSupported = lifecycleService.isSupportedOperation(OperationName.DELETE, objectTypeId);
            if (!isSupported)
            {
                return new ResponseEntity(HttpStatus.METHOD_NOT_ALLOWED);
            }

            EffectivePermissions permissions = authorizationService.getEffectivePermissions(identity);
            // A missing permissions result is treated the same as a denial.
            if (permissions == null || !permissions.isDeleteAllowed())
            {
                return new ResponseEntity(HttpStatus.FORBIDDEN);
            }

            // Reached only after both checks pass; success falls through to 204.
            lifecycleService.deleteObject(identity);

        }
        catch (ObjectNotFoundException e)
        {
            // Thrown by any of the three calls in the try block, so an unknown object gives 404
            // even before its permissions are read.
            return new ResponseEntity(HttpStatus.NOT_FOUND);
        }
        catch (ContainerNotEmptyException e)
        {
            // The message is localized from Accept-Language; an unusable header falls back to the
            // default bundle.
            String msg = getStringResource("ContentLifecycleController.Error.Delete.ContainerNotEmpty.txt", language);
            return ErrorResponseFactory.newResponseEntity(HttpStatus.UNPROCESSABLE_ENTITY, msg, null);
        }

        return new ResponseEntity(HttpStatus.NO_CONTENT);
    }

    /**
     * Gets the properly translated value for the key associated with the locale.
     * 
     * @param key
     * @param localeStr
     * @return
     */
    String getStringResource(String key, String localeStr)
    {
        // Stays null when no header was sent or LocaleUtils rejects the value. A full header list
        // such as "en,fr;q=0.8" is rejected and falls back to the default lookup rather than
        // failing the request.
        Locale locale = null;
        try
        {
            if (localeStr != null)
            {
                locale = LocaleUtils.toLocale(localeStr);
            }
        }
        catch (IllegalArgumentException e)
        {
        }

        // A key missing from the localized bundle is swallowed, so the default lookup below still
        // gets a chance.
        if (locale != null)
        {
            try
            {
                return RB.getStringResource(key, locale);
            }
            catch (MissingResourceException ignore)
            {
            }
        }
        // A key missing here is not caught and propagates to the caller.
        return RB.getStringResource(key);
    }
}
