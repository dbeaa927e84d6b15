/*
 * Empty interface declaring no methods, so implementing it adds no obligations.
 */
package com.ralnoro.svcs.content.platform.secureddata.client;

public interface SecuredLibraryService {
}
