/*
 * Tests an exception interceptor by wrapping a throwing Callable in a Spring AOP proxy and
 * checking what the call throws. JDK and project exceptions come through as the very same
 * instance. Other exceptions are replaced by MutatedException copies that carry the source's class
 * names and message, along the cause chain. A configured factory takes over that choice, and a
 * last test checks ThrowablePatternFilter on its own.
 */
package com.ralnoro.svcs.aop.exceptions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ralnoro.svcs.exceptions.MutatedException;
import com.ralnoro.svcs.exceptions.ThrowablePatternFilter;

import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.springframework.aop.framework.ProxyFactory;
import org.springframework.dao.DataAccessResourceFailureException;

class ExceptionInterceptorTest {

    /**
     * The target always throws the given exception, and the interceptor is the only advice added.
     * Anything else the proxy throws therefore comes from the interceptor.
     */
    private static Callable<?> advised(Exception thrown, ExceptionInterceptor interceptor) {
        ProxyFactory factory = new ProxyFactory((Callable<Object>) () -> {
            throw thrown;
        });
        factory.addAdvice(interceptor);
        return (Callable<?>) factory.getProxy();
    }

    @Test
    void jdkExceptionsPassUnchanged() {
        IllegalStateException thrown = new IllegalStateException("state");
        // assertSame, not assertEquals, proves the exception was neither wrapped nor copied.
        Exception caught = assertThrows(Exception.class, () -> advised(thrown, new ExceptionInterceptor()).call());
        assertSame(thrown, caught);
    }

    @Test
    void otherExceptionsAndTheirCausesAreReplacedWithTheirDetails() {
        // A two-level chain, so the test can check that the cause is converted too.
        DataAccessResourceFailureException thrown = new DataAccessResourceFailureException("no database",
                new org.springframework.jdbc.CannotGetJdbcConnectionException("refused"));
        MutatedException caught = assertThrows(MutatedException.class,
                () -> advised(thrown, new ExceptionInterceptor()).call());

        assertEquals(DataAccessResourceFailureException.class.getName(), caught.sourceClassName);
        assertEquals("DataAccessResourceFailureException", caught.sourceSimpleClassName);
        assertEquals(thrown.getMessage(), caught.sourceMessage);
        // The cause is converted as well, and the chain still ends after it.
        MutatedException cause = (MutatedException) caught.getCause();
        assertEquals("org.springframework.jdbc.CannotGetJdbcConnectionException", cause.sourceClassName);
        assertNull(cause.getCause());
    }

    @Test
    void projectExceptionsPassUnchanged() {
        Exception thrown = new com.ralnoro.svcs.authentication.client.AuthenticationException("denied");
        Exception caught = assertThrows(Exception.class, () -> advised(thrown, new ExceptionInterceptor()).call());
        assertSame(thrown, caught);
    }

    @Test
    void configuredFactoryDecides() {
        IllegalStateException thrown = new IllegalStateException("state");
        ExceptionInterceptor interceptor = new ExceptionInterceptor();
        // The factory receives the original throwable, and its result is thrown instead, even for
        // a JDK exception that would otherwise pass unchanged.
        interceptor.setExceptionFactory(t -> new UnsupportedOperationException(t.getMessage()));
        Exception caught = assertThrows(UnsupportedOperationException.class, () -> advised(thrown, interceptor).call());
        assertEquals("state", caught.getMessage());
    }

    @Test
    void filterChecksIncludesBeforeExcludesThenAnswersItsDefault() {
        // Includes are checked first. IllegalStateException matches the include, so it is accepted
        // although java.* also excludes it. ArithmeticException matches only the exclude, so it is
        // rejected. The Spring exception matches neither and gets the default, false.
        ThrowablePatternFilter filter = new ThrowablePatternFilter(new Pattern[] { Pattern.compile("java\\.lang\\.Illegal.*") },
                new Pattern[] { Pattern.compile("java\\..*") }, false);
        assertEquals(true, filter.accept(new IllegalStateException()));
        assertEquals(false, filter.accept(new ArithmeticException()));
        assertEquals(false, filter.accept(new DataAccessResourceFailureException("x")));
        // With no patterns at all, every throwable gets the default answer.
        assertEquals(true, new ThrowablePatternFilter(null, null, true).accept(new ArithmeticException()));
    }
}
