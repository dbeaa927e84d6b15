package com.ralnoro.svcs.cluster.httpinvoker.stateful;

import com.ralnoro.svcs.remoting.httpinvoker.stateful.ServerRemoteInvocationStatefulServiceIdProcessor;

/**
 * From the services server side, sets the id of the stateful service that the client's
 * ClientRemoteInvocationStatefulServiceIdProcessor sent (the server-side pair of the context
 * propagation that the svcs namespace configures).
 */
public class ServerRemoteInvocationStatefulServiceURIProcessor extends ServerRemoteInvocationStatefulServiceIdProcessor {
}
