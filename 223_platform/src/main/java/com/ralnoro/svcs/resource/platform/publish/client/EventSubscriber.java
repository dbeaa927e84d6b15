/*
 * Subscriber subtype that adds nothing beyond its serialVersionUID.
 */
package com.ralnoro.svcs.resource.platform.publish.client;

import java.io.Serializable;

public class EventSubscriber
    extends Subscriber
    implements Serializable
{

    private final static long serialVersionUID = 1L;

}
