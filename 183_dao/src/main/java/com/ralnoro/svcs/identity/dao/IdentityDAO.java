package com.ralnoro.svcs.identity.dao;

/**
 * Defines a common interface for identity information provider implementations.
 */
public interface IdentityDAO {
}
