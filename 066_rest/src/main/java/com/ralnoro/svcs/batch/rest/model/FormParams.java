/*
 * Holds a request's form parameters as name/value pairs, collected in insertion order through
 * FormBuilder and then wrapped in a FormParams.
 */
package com.ralnoro.svcs.batch.rest.model;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The form parameters of a request.
 */
public class FormParams {

	private final List<NameValuePair> params;

	private FormParams(List<NameValuePair> params) {
		this.params = params;
	}

	public List<NameValuePair> getParams() {
		return params;
	}

	/** Collects the parameters in order. */
	public static class FormBuilder {

		private final List<NameValuePair> params = new ArrayList<NameValuePair>();

		public static FormBuilder getBuilder() {
			return new FormBuilder();
		}

		/**
		 * A repeated name is kept as a separate pair, in the order added.
		 */
		public FormBuilder add(String name, String value) {
			params.add(new BasicNameValuePair(name, value));
			return this;
		}

		/**
		 * The FormParams shares the builder's list rather than copying it, so later add calls on
		 * this builder also show up in a form already built.
		 */
		public FormParams buildForm() {
			return new FormParams(params);
		}
	}
}
