package com.ralnoro.svcs.resource.platform.server.client;

import java.io.Serializable;

/**
 * A spawned server that polls message queues (object type Server.MQPolling).
 */
public class SasMessageQueuePollingServer extends SpawnableServer implements Serializable {
	private static final long serialVersionUID = 1;
}
