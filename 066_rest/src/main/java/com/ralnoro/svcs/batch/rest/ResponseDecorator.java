package com.ralnoro.svcs.batch.rest;

import com.ralnoro.svcs.batch.rest.model.BasicResponse;
import com.ralnoro.svcs.batch.rest.model.Service;

/**
 * Presents the response of a request to the user (console and output files).
 */
public interface ResponseDecorator {

	void decorate(BasicResponse response, Service service) throws Exception;
}
