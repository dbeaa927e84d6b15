/*
 * Stand-in for the platform's smart object of a message queue.
 */
package com.ralnoro.services.information.metadata;

public interface MessageQueueInterface extends MetadataInterface
{
}
