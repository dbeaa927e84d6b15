package com.ralnoro.svcs.dm.hadoop.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.server.TestServer;

import java.lang.reflect.InvocationTargetException;
import java.security.PrivilegedExceptionAction;

import org.apache.hadoop.security.UserGroupInformation;
import org.junit.jupiter.api.Test;

/**
 * The Hadoop user of the program's requests and remote invocations (147's HadoopUserHelper, which
 * the data director's filter and the remote invocation aspect go through): on the program's
 * insecure configuration, with no Hadoop server defined, an action runs as the process's user,
 * and its exception reaches the caller once wrapped, as the remote exporter unwraps it.
 */
public class HadoopUserHelperTest {

    @Test
    public void anActionRunsAsTheProcessUserAndHandsOnItsException() throws Exception {
        HadoopUserHelper helper = TestServer.context().getBean("dmHadoopUserHelper", HadoopUserHelper.class);
        assertTrue(helper.shouldWrap());

        Object user = helper.execute(() -> UserGroupInformation.getCurrentUser().getShortUserName());
        assertEquals(UserGroupInformation.getLoginUser().getShortUserName(), user);

        IllegalStateException refused = new IllegalStateException("refused");
        PrivilegedExceptionAction<Object> failing = () -> {
            throw new InvocationTargetException(refused);
        };
        InvocationTargetException e = assertThrows(InvocationTargetException.class, () -> helper.execute(failing));
        assertSame(refused, e.getTargetException());
    }
}
