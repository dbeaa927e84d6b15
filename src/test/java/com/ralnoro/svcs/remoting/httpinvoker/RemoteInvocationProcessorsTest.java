/*
 * Checks that the remoting processors carry a caller's context across an HTTP-invoker call. Client
 * processors copy thread-bound values (application name, client IP, authentication, stateful
 * service id) into a RemoteInvocation. The exporter's pre-processors restore them on the thread
 * while the Probe service runs, then clear them. A post-processor swaps the return value of a
 * stateful method for the result id the service set. The tests run client and server on one
 * thread, so send() clears the client's holders and whatever the Probe sees must have come through
 * the invocation. Further tests cover anonymous authentication, a server-side authentication left
 * in place, and IdBasedSessionScope lookups by id.
 */
package com.ralnoro.svcs.remoting.httpinvoker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.framework.commons.holders.ClientIpAddressHolder;
import com.ralnoro.svcs.remoting.ClientRemoteInvocationApplicationProcessor;
import com.ralnoro.svcs.remoting.ClientRemoteInvocationClientIpAddressProcessor;
import com.ralnoro.svcs.remoting.RemoteInvocationAttributeResult;
import com.ralnoro.svcs.remoting.RemoteInvocationProcessor;
import com.ralnoro.svcs.remoting.ServerRemoteInvocationApplicationProcessor;
import com.ralnoro.svcs.remoting.ServerRemoteInvocationClientIpAddressProcessor;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.ClientRemoteInvocationStatefulServiceIdProcessor;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.ClientRemoteInvocationStatefulServiceResultIdProcessor;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.IdBasedSessionScope;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.ServerRemoteInvocationStatefulServiceIdProcessor;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.ServerRemoteInvocationStatefulServiceResultIdProcessor;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder;
import com.ralnoro.svcs.remoting.security.ClientRemoteInvocationSecurityProcessor;
import com.ralnoro.svcs.remoting.security.ServerRemoteInvocationSecurityProcessor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.remoting.support.RemoteInvocation;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * The context that the remoting processors carry from a client thread, in a remote invocation,
 * into the server's invocation of the service, through the exporter that runs them.
 */
class RemoteInvocationProcessorsTest {

	/** What the service saw of its thread's context. */
	public static class Probe {
		/**
		 * Each observe call appends four values in a fixed order: application name, client IP,
		 * authentication name (or null), stateful service id. Index 2 is therefore always the
		 * user.
		 */
		final List<Object> seen = new ArrayList<Object>();

		public String observe() {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			seen.addAll(Arrays.asList(ClientApplicationNameHolder.getName(), ClientIpAddressHolder.get(),
					auth == null ? null : auth.getName(), StatefulServiceIdHolder.getId()));
			// Sets the id that the result post-processor sends back in place of the return value.
			StatefulServiceResultIdHolder.setId("result-7");
			return "observed";
		}
	}

	/**
	 * The same instance is both the exporter's service and the target passed to
	 * invokeAndCreateResult, so its seen list is the one asserted.
	 */
	private final Probe probe = new Probe();

	@AfterEach
	void clear() {
		SecurityContextHolder.clearContext();
		ClientApplicationNameHolder.clear();
		ClientIpAddressHolder.clear();
		StatefulServiceIdHolder.clear();
		StatefulServiceResultIdHolder.clear();
	}

	private PostProcessingHttpInvokerServiceExporter exporter(ServerRemoteInvocationSecurityProcessor security) {
		PostProcessingHttpInvokerServiceExporter exporter = new PostProcessingHttpInvokerServiceExporter();
		exporter.setService(probe);
		// The server security processor is passed in, so tests can switch off anonymous
		// authentication. The String entry shows that a list element which is not a processor does
		// not break the invocation.
		exporter.setPreProcessors(new ArrayList<Object>(Arrays.asList(new ServerRemoteInvocationApplicationProcessor(),
				new ServerRemoteInvocationClientIpAddressProcessor(), security,
				new ServerRemoteInvocationStatefulServiceIdProcessor(), "not a processor")));
		ServerRemoteInvocationStatefulServiceResultIdProcessor result = new ServerRemoteInvocationStatefulServiceResultIdProcessor();
		// Naming observe as a method that returns a stateful service makes the post-processor send
		// the result id instead of the value "observed".
		result.setReturnsStatefulMethodName("observe");
		exporter.setPostProcessors(new ArrayList<Object>(Arrays.asList(result)));
		return exporter;
	}

	/** Sends the client thread's context in a new invocation of observe(), then clears the client thread. */
	private static RemoteInvocation send() {
		RemoteInvocation ri = new RemoteInvocation("observe", new Class<?>[0], new Object[0]);
		for (RemoteInvocationProcessor p : Arrays.asList(new ClientRemoteInvocationApplicationProcessor(),
				new ClientRemoteInvocationClientIpAddressProcessor(), new ClientRemoteInvocationSecurityProcessor(),
				new ClientRemoteInvocationStatefulServiceIdProcessor())) {
			// Each client processor copies its own thread-bound value into the invocation's
			// attributes. A value absent on the thread travels as absent.
			p.process(ri);
		}
		// The holders are cleared after sending, so the server side starts from an empty thread,
		// as it would in another process.
		SecurityContextHolder.clearContext();
		ClientApplicationNameHolder.clear();
		ClientIpAddressHolder.clear();
		StatefulServiceIdHolder.clear();
		return ri;
	}

	@Test
	void theClientsContextReachesTheServiceAndEndsWithTheInvocation() {
		ClientApplicationNameHolder.setName("Portal");
		ClientIpAddressHolder.set("192.0.2.10");
		SecurityContextHolder.getContext().setAuthentication(new TestingAuthenticationToken("alice", "", "ROLE_USER"));
		StatefulServiceIdHolder.setId("stateful-3");

		// The cast is needed because the returned result carries attributes as well as the value.
		RemoteInvocationAttributeResult result = (RemoteInvocationAttributeResult) exporter(
				new ServerRemoteInvocationSecurityProcessor()).invokeAndCreateResult(send(), probe);

		assertEquals(Arrays.asList("Portal", "192.0.2.10", "alice", "stateful-3"), probe.seen);
		// All four holders are empty again after the call, so the server thread keeps none of the
		// client's context.
		assertNull(ClientApplicationNameHolder.getName());
		assertNull(ClientIpAddressHolder.get());
		assertNull(SecurityContextHolder.getContext().getAuthentication());
		assertNull(StatefulServiceIdHolder.getId());
		// a method that returns a stateful service sends its id instead of its value
		assertNull(result.getValue());
		assertEquals("result-7", result.getAttribute("sasStatefulServiceResultId"));
		// The client-side result processor reads the id attribute back onto the result id holder,
		// finishing the round trip.
		new ClientRemoteInvocationStatefulServiceResultIdProcessor().process(result);
		assertEquals("result-7", StatefulServiceResultIdHolder.getId());
	}

	@Test
	void aClientWithoutContextIsServedAnonymouslyUnlessThatIsTurnedOff() {
		RemoteInvocation ri = send();
		// With nothing sent and nothing on the server thread, the security processor installs an
		// anonymous authentication, whose name is "anonymousUser". It marks that on the invocation
		// with CREATED_ANON_ATTR set to TRUE.
		exporter(new ServerRemoteInvocationSecurityProcessor()).invokeAndCreateResult(ri, probe);
		assertEquals(Arrays.asList(null, null, "anonymousUser", null), probe.seen);
		assertEquals(Boolean.TRUE, ri.getAttribute(ServerRemoteInvocationSecurityProcessor.CREATED_ANON_ATTR));

		probe.seen.clear();
		ServerRemoteInvocationSecurityProcessor noAnonymous = new ServerRemoteInvocationSecurityProcessor();
		// With anonymous creation turned off, the service sees no user and the invocation gets no
		// marker attribute.
		noAnonymous.setCreateAnonymousAuthentication(false);
		RemoteInvocation second = send();
		exporter(noAnonymous).invokeAndCreateResult(second, probe);
		assertNull(probe.seen.get(2));
		assertNull(second.getAttribute(ServerRemoteInvocationSecurityProcessor.CREATED_ANON_ATTR));
	}

	@Test
	void theServerKeepsItsOwnAuthenticationWhenTheClientSendsNone() {
		RemoteInvocation ri = send();
		// The server's own authentication is set after send(), so the client's slot in the
		// invocation is empty even though the key is present. The check at the end proves the key
		// is there, and the service still sees "server".
		SecurityContextHolder.getContext().setAuthentication(new TestingAuthenticationToken("server", ""));
		exporter(new ServerRemoteInvocationSecurityProcessor()).invokeAndCreateResult(ri, probe);
		assertEquals("server", probe.seen.get(2));
		assertTrue(ri.getAttributes().containsKey(SecurityContextHolder.class.getName()));
	}

	@Test
	void everyLookupOfAStatefulObjectInACallFindsTheObjectOfTheCallersId() {
		// The scope is used with a request bound to the thread; a mock request supplies it, and
		// the finally block unbinds it so other tests start without one.
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(new MockHttpServletRequest()));
		try {
			IdBasedSessionScope scope = new IdBasedSessionScope();
			// a call without an id makes the object, and the id it is sent back under
			Object created = scope.get("holder", () -> new Object());
			String id = StatefulServiceResultIdHolder.getId();

			// a later call with that id finds it, however often the call looks it up
			StatefulServiceIdHolder.setId(id);
			// With that id set as the caller's, repeated lookups return the same object and the
			// factory lambdas are not used. The result id holder still shows the same id.
			assertSame(created, scope.get("holder", () -> new Object()));
			assertSame(created, scope.get("holder", () -> new Object()));
			assertEquals(id, StatefulServiceResultIdHolder.getId());
		} finally {
			RequestContextHolder.resetRequestAttributes();
		}
	}
}
