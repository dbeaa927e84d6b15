/*
 * Unchecked discovery failure; only the implicit no-argument constructor exists, so it carries no
 * message or cause.
 */
package com.ralnoro.svcs.deployment;

public class DiscoveryException extends RuntimeException {
}
