package com.ralnoro.svcs.dm.batch.tasks.oozie.spring;

import org.springframework.http.client.SimpleClientHttpRequestFactory;

/**
 * The request factory of the tasklets' REST calls to the job scheduler (Oozie) and the cluster:
 * plain JDK connections, which the tasklets wrap in a buffering factory.
 */
public class DMSimpleClientHttpRequestFactory extends SimpleClientHttpRequestFactory {
}
