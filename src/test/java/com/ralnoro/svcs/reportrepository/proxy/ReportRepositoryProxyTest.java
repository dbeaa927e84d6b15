package com.ralnoro.svcs.reportrepository.proxy;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.server.TestServer;

import org.junit.jupiter.api.Test;

/**
 * 219's proxies calling the report repository service of the services server over HTTP.
 */
class ReportRepositoryProxyTest {

    @Test
    void aFaultWithoutDetailReachesTheCallerAsARuntimeException() throws Exception {
        RepositoryFactoryServiceInterfaceProxy proxy =
                new RepositoryFactoryServiceInterfaceProxy(TestServer.url("/services/ReportRepositoryService"), null);

        RuntimeException noCaller = assertThrows(RuntimeException.class, proxy::getReportRepositories);
        assertTrue(noCaller.getMessage().contains("SecurityContextHolder is not populated"), noCaller.getMessage());

        proxy.setServiceUrl("http://localhost:1/services/ReportRepositoryService");
        RuntimeException unreachable = assertThrows(RuntimeException.class, proxy::getCacheStatus);
        assertTrue(unreachable.getMessage().contains("can't be reached"), unreachable.getMessage());
    }
}
