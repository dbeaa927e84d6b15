package com.ralnoro.svcs.dm.businessdata.server.advice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ralnoro.dm.services.common.exception.ClientExceptionCode;
import com.ralnoro.dm.services.common.exception.CommonClientException;
import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataService;
import com.ralnoro.svcs.server.TestServer;
import com.ralnoro.svcs.validation.client.SystemValidationServiceInterface;

import org.junit.jupiter.api.Test;
import org.springframework.aop.aspectj.annotation.AspectJProxyFactory;
import org.springframework.mock.web.MockServletContext;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * The glossary's licence check (129's SystemValidationAdvice) stays in force: in a web application
 * named for the program's data management application, whose product needs a licence (which the
 * licence check refuses), a service call fails.
 */
class SystemValidationAdviceTest {

    @Test
    void aCallInAWebApplicationWhoseLicenceIsRefusedFails() throws Exception {
        // the advice as the program registers it, in a web application of that name
        SystemValidationAdvice advice = new SystemValidationAdvice();
        ReflectionTestUtils.setField(advice, "_systemValidation", TestServer.context().getBean(SystemValidationServiceInterface.class));
        MockServletContext servletContext = new MockServletContext();
        servletContext.addInitParameter("application-name", "Data Management");
        ReflectionTestUtils.setField(advice, "_servletCtxt", servletContext);
        AspectJProxyFactory glossary = new AspectJProxyFactory(TestServer.context().getBean("businessDataService"));
        glossary.addAspect(advice);

        IBusinessDataService service = glossary.getProxy();
        CommonClientException refusal = assertThrows(CommonClientException.class, service::getTagList);
        assertEquals(ClientExceptionCode.NOT_LICENSED, refusal.getCode());
        assertEquals("A valid license for Data Management was not found.", refusal.getMessage());
    }
}
