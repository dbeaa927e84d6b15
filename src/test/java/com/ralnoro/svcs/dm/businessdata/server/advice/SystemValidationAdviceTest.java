package com.ralnoro.svcs.dm.businessdata.server.advice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ralnoro.dm.services.common.exception.ClientExceptionCode;
import com.ralnoro.dm.services.common.exception.CommonClientException;
import com.ralnoro.svcs.config.client.Application;
import com.ralnoro.svcs.config.client.ApplicationConfiguration;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataService;
import com.ralnoro.svcs.server.TestServer;
import com.ralnoro.svcs.validation.client.SystemValidationServiceInterface;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.aop.aspectj.annotation.AspectJProxyFactory;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockServletContext;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * The glossary's licence check (129's SystemValidationAdvice) stays in force: a service call of a
 * web application whose product needs a licence, which the licence verifier refuses, fails.
 */
class SystemValidationAdviceTest {

    private final String name = "G24 glossary " + System.nanoTime();

    @AfterEach
    void tearDown() throws Exception {
        new JdbcTemplate(TestServer.context().getBean("dataSource", javax.sql.DataSource.class))
                .update("delete from SAS_APPLICATION where APPLICATION_NM = ?", name);
    }

    @Test
    void aCallOfAnApplicationWhoseLicenceIsRefusedFails() throws Exception {
        Application app = new Application();
        app.setName(name);
        app.setProvider("SAS");
        ApplicationConfiguration configuration = new ApplicationConfiguration();
        configuration.setName(name);
        configuration.setProductId("12");
        app.setConfiguration(configuration);
        TestServer.context().getBean("svcs.configurationService", ConfigurationServiceInterface.class).createComponent(app);

        // the advice as the program registers it, in a web application of that name
        SystemValidationAdvice advice = new SystemValidationAdvice();
        ReflectionTestUtils.setField(advice, "_systemValidation", TestServer.context().getBean(SystemValidationServiceInterface.class));
        MockServletContext servletContext = new MockServletContext();
        servletContext.addInitParameter("application-name", name);
        ReflectionTestUtils.setField(advice, "_servletCtxt", servletContext);
        AspectJProxyFactory glossary = new AspectJProxyFactory(TestServer.context().getBean("businessDataService"));
        glossary.addAspect(advice);

        IBusinessDataService service = glossary.getProxy();
        CommonClientException refusal = assertThrows(CommonClientException.class, service::getTagList);
        assertEquals(ClientExceptionCode.NOT_LICENSED, refusal.getCode());
        assertEquals("A valid license for " + name + " was not found.", refusal.getMessage());
    }
}
