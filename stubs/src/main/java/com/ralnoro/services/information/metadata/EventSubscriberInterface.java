/*
 * Stand-in for the platform's smart object of an event subscriber (metadata type ITEventSubscriber).
 */
package com.ralnoro.services.information.metadata;

public interface EventSubscriberInterface extends SubscriberInterface
{
}
