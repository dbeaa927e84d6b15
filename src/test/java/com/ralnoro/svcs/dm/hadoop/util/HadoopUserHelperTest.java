package com.ralnoro.svcs.dm.hadoop.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.server.TestServer;

import java.lang.reflect.InvocationTargetException;
import java.security.PrivilegedExceptionAction;
import java.util.List;

import org.apache.hadoop.security.UserGroupInformation;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The Hadoop user of the program's requests and remote invocations (147's HadoopUserHelper, which
 * the data director's filter and the remote invocation aspect go through): on the program's
 * insecure configuration, for a caller with no identity stored for the Hadoop server's domain, an
 * action runs as the process's user,
 * and its exception reaches the caller once wrapped, as the remote exporter unwraps it; for a user
 * with a login of that domain in the metadata, as that login's user.
 */
public class HadoopUserHelperTest {

    @Test
    public void anActionRunsAsTheProcessUserAndHandsOnItsException() throws Exception {
        HadoopUserHelper helper = TestServer.context().getBean("dmHadoopUserHelper", HadoopUserHelper.class);
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("svcsuser", "svcsuser-pw", List.of()));
        assertTrue(helper.shouldWrap());

        Object user = helper.execute(() -> UserGroupInformation.getCurrentUser().getShortUserName());
        assertEquals(UserGroupInformation.getLoginUser().getShortUserName(), user);

        IllegalStateException refused = new IllegalStateException("refused");
        PrivilegedExceptionAction<Object> failing = () -> {
            throw new InvocationTargetException(refused);
        };
        InvocationTargetException e = assertThrows(InvocationTargetException.class, () -> helper.execute(failing));
        assertSame(refused, e.getTargetException());
        SecurityContextHolder.clearContext();
    }

    @Test
    public void anActionRunsAsTheCallersLoginOfTheHadoopServersDomain() throws Exception {
        HadoopUserHelper helper = TestServer.context().getBean("dmHadoopUserHelper", HadoopUserHelper.class);
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("sasdemo", "sasdemo-pw", List.of()));
        assertEquals("sasdemo", helper.execute(() -> UserGroupInformation.getCurrentUser().getShortUserName()));
        SecurityContextHolder.clearContext();
    }
}
