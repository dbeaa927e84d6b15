package com.ralnoro.svcs.batch.rest.model;

import com.ralnoro.svcs.batch.rest.EnvironmentContextHolder;
import com.ralnoro.svcs.batch.rest.ResponseDecorator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request to the services: its method and endpoint (relative to the base URI of the
 * environment context), headers, body or form, the response nodes to leave out, the decorator
 * that presents its response, and the utility arguments it lacks.
 */
public class Service {

	private final String method;
	private final String relURL;
	private final Map<String, String> headers = new LinkedHashMap<String, String>();
	private String requestBody;
	private FormParams form;
	private List<String> filterNode;
	private Map<String, List<String>> outputParams;
	private String decorator;
	private final List<String> missingUtilityArgument = new ArrayList<String>();

	public Service(String method, String relURL) {
		this.method = method;
		this.relURL = relURL;
	}

	public String getMethod() {
		return method;
	}

	/** The endpoint on the base URI of the environment context. */
	public String getURL() {
		if (relURL.startsWith("http://") || relURL.startsWith("https://")) {
			return relURL;
		}
		return EnvironmentContextHolder.get().getBaseURI() + (relURL.startsWith("/") ? "" : "/") + relURL;
	}

	public void addHeader(String name, String value) {
		headers.put(name, value);
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public boolean hasHeaders() {
		return !headers.isEmpty();
	}

	public String getRequestBody() {
		return requestBody;
	}

	public void setRequestBody(String requestBody) {
		this.requestBody = requestBody;
	}

	public FormParams getForm() {
		return form;
	}

	public void setForm(FormParams form) {
		this.form = form;
	}

	public boolean hasFormData() {
		return form != null && !form.getParams().isEmpty();
	}

	public List<String> getFilterNode() {
		return filterNode;
	}

	public void setFilterNode(List<String> filterNode) {
		this.filterNode = filterNode;
	}

	/** The tags of an XML response to print, by heading. */
	public Map<String, List<String>> getOutputParams() {
		return outputParams;
	}

	public void setOutputParams(Map<String, List<String>> outputParams) {
		this.outputParams = outputParams;
	}

	/** The decorator's class name. */
	public void setDecorator(String decorator) {
		this.decorator = decorator;
	}

	/**
	 * @return the decorator that the configuration names, or null when it names none
	 */
	public ResponseDecorator getDecorator() throws ReflectiveOperationException {
		return decorator == null ? null : (ResponseDecorator) Class.forName(decorator).getDeclaredConstructor().newInstance();
	}

	public List<String> getMissingUtilityArgument() {
		return missingUtilityArgument;
	}

	public void setMissingUtilityArgument(String argument) {
		missingUtilityArgument.add(argument);
	}
}
