package com.ralnoro.svcs.web.controllers.rest.content;

import com.ralnoro.svcs.web.data.content.ValidationRequest;

import org.springframework.http.ResponseEntity;

/**
 * One kind of validation that a POST of /content/validations asks for: it answers the request's
 * validation, or an error.
 */
interface ValidationMethod
{
    ResponseEntity<?> submitValidation(ValidationRequest request, String language);
}
