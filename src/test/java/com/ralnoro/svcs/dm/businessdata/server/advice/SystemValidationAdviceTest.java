package com.ralnoro.svcs.dm.businessdata.server.advice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ralnoro.dm.services.common.exception.ClientExceptionCode;
import com.ralnoro.dm.services.common.exception.CommonClientException;
import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataRelationshipsService;
import com.ralnoro.svcs.server.TestServer;

import org.junit.jupiter.api.Test;

/**
 * The glossary's licence check (129's SystemValidationAdvice) stays in force: the program's advice,
 * in the glossary's web application (named for the data management application, whose product needs
 * a licence that the licence check refuses), refuses a service call, as the republishing of the
 * glossary, that no REST route makes.
 */
class SystemValidationAdviceTest {

    @Test
    void theGlossarysServicesAreRefusedWithoutTheDataManagementLicence() throws Exception {
        IBusinessDataRelationshipsService glossary = TestServer.context("/businessdata").getBean(IBusinessDataRelationshipsService.class);
        CommonClientException refusal = assertThrows(CommonClientException.class, () -> glossary.publishAllBDN(true));
        assertEquals(ClientExceptionCode.NOT_LICENSED, refusal.getCode());
        assertEquals("A valid license for Data Management was not found.", refusal.getMessage());
    }
}
