/*
 * Tests MessageClearingExceptionResolver directly with mock requests and responses. With no masked
 * classes it masks every exception as a 500 with a generic message. With masked classes it handles
 * only those classes and their subclasses. The setter rejects names that are not Throwables or
 * that cannot be loaded.
 */
package com.ralnoro.svcs.web.controllers.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * Which exceptions the resolver masks as a bare 500, and which class names it accepts.
 */
class MessageClearingExceptionResolverTest {

    /**
     * The resolver does not change the request, so one request serves every call.
     */
    private final MockHttpServletRequest request = new MockHttpServletRequest();

    @Test
    void withoutMaskedClassesEveryExceptionIsMasked() {
        MessageClearingExceptionResolver resolver = new MessageClearingExceptionResolver();
        MockHttpServletResponse response = new MockHttpServletResponse();
        // A non-null result means the resolver handled the exception; the detail text must not
        // reach the response.
        assertNotNull(resolver.resolveException(request, response, null, new IllegalStateException("secret detail")));
        assertEquals(500, response.getStatus());
        assertEquals("Unexpected error encountered processing request. Contact your administrator.",
                response.getErrorMessage());
        // A null exception is not handled, and null is returned.
        assertNull(resolver.resolveException(request, new MockHttpServletResponse(), null, null));
    }

    @Test
    void maskedClassesMaskTheirSubclassesOnly() throws Exception {
        MessageClearingExceptionResolver resolver = new MessageClearingExceptionResolver();
        resolver.setMaskedClasses(Collections.singletonList("java.lang.IllegalArgumentException"));
        // NumberFormatException extends IllegalArgumentException, so it is masked.
        assertNotNull(resolver.resolveException(request, new MockHttpServletResponse(), null, new NumberFormatException()));
        MockHttpServletResponse response = new MockHttpServletResponse();
        assertNull(resolver.resolveException(request, response, null, new IllegalStateException()));
        // The untouched mock response keeps its default status of 200, so nothing was written.
        assertEquals(200, response.getStatus());
    }

    @Test
    void maskedClassesMustBeThrowablesThatExist() {
        MessageClearingExceptionResolver resolver = new MessageClearingExceptionResolver();
        assertThrows(IllegalArgumentException.class, () -> resolver.setMaskedClasses(Arrays.asList("java.lang.String")));
        // An unknown name propagates ClassNotFoundException from the setter rather than being
        // ignored.
        assertThrows(ClassNotFoundException.class, () -> resolver.setMaskedClasses(Arrays.asList("no.such.Failure")));
    }
}
