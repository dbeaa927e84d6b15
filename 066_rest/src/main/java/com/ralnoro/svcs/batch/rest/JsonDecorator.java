/*
 * Prints a JSON response as an indented outline on standard output, then writes a pretty-printed
 * copy to a file named after the caller's config file. The methods share one streaming parser
 * field. decorate opens it and PrintOutput dispatches each token, while printFieldValue,
 * startObjMethod and parseArray each move it past the value they handle, so each of them expects
 * the parser to sit on a particular token when called. keyStack holds the names of the enclosing
 * fields: its size sets the indentation and its top is the heading printed. Names in the service's
 * filter node hide headings, scalar lines and whole arrays.
 */
package com.ralnoro.svcs.batch.rest;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.ralnoro.svcs.batch.rest.model.BasicResponse;
import com.ralnoro.svcs.batch.rest.model.Service;

import java.io.IOException;
import java.util.List;
import java.util.Stack;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JsonDecorator implements ResponseDecorator {
	private static final Logger logger = LogManager
			.getLogger(ResponseDecorator.class);
	/**
	 * Path of field names for the part being printed. Each push is matched by a pop once its value
	 * is consumed, and the stack's size drives getTabsString.
	 */
	Stack<String> keyStack = new Stack<String>();
	/**
	 * Field names to hide, taken from the service on each decorate call; null means nothing is
	 * filtered.
	 */
	private List<String> filterNode;
	/**
	 * Shared parser. Each helper leaves it on the last token of the value it handled, so the
	 * caller's next nextToken() reads the following sibling.
	 */
	JsonParser jp;

	public void decorate(BasicResponse response, Service service)
			throws Exception {
		filterNode = service.getFilterNode();
		JsonFactory f = new JsonFactory();
		jp = f.createJsonParser(response.getRawResponse());

		int cnt = 0;
		// A response whose root is not an object, such as a top-level array, is only logged:
		// nothing is printed and no file is written.
		JsonToken startToken = jp.nextToken();
		if (startToken != JsonToken.START_OBJECT) {
			logger.info(RB.getStringResource("JsonDecorator.root.object.error.txt"));
			return;
		}
		// Fetching caller config file name.....
		String strName = EnvironmentContextHolder.get().getConfigFileName()
				.substring(0, EnvironmentContextHolder.get().getConfigFileName().indexOf("."));
		// strName is the config file name up to its first dot, so "orders.yaml" gives "orders". A
		// name without a dot makes substring throw StringIndexOutOfBoundsException before this
		// point.
		System.out.println(strName);

		// PrintOutput walks the whole root object through its END_OBJECT via startObjMethod, so
		// the next token read here is normally null, which ends the loop.
		while (startToken != JsonToken.END_OBJECT && startToken != null) {
			PrintOutput(startToken);
			startToken = jp.nextToken();
		}
		// Closed before writeFile, which parses the raw response string again on its own.
		jp.close();

		// Write the pretty-printed response to <config name>.json
		RestUtil.writeFile(response, strName);

	}

	private void PrintErrorObject(JsonToken token)
			throws JsonProcessingException, IOException {
		if (token == JsonToken.START_OBJECT) {
			while (jp.nextToken() != JsonToken.END_OBJECT) {
				String strToken = jp.getCurrentName();
				jp.nextValue();
				String strVal = jp.getText();
				if (!(strVal.endsWith(".txt") || strVal.endsWith(".fmt"))) {
					System.out.println(strToken + " : " + strVal.trim());
				}
			}
		}
	}

	/**
	 * Dispatches one token. FIELD_NAME and START_OBJECT consume their whole value, while
	 * START_ARRAY may consume only the first element, leaving the remaining elements and the
	 * END_ARRAY to the caller's loop.
	 */
	private void PrintOutput(JsonToken token) throws JsonParseException,
			IOException {
		switch (token) {
		case START_OBJECT: {
			String FieldName = jp.getCurrentName();
			// The parser reports a name only for an object that is a field's value; an unnamed
			// object gets no heading and no push, so the pop below is guarded by the same test.
			if (FieldName != null) {
				keyStack.push(FieldName);
				System.out.println(getTabsString() + getKeyFromStack());
			}
			startObjMethod();
			if (FieldName != null) {
				System.out.print("\n");
				if (!(keyStack.isEmpty())) {
					keyStack.pop();
				}
			}
			break;
		}

		case START_ARRAY: {
			parseArray();
			break;
		}

		case FIELD_NAME: {
			printFieldValue();
			break;
		}
		case END_ARRAY: {
			// Reached for arrays whose first element parseArray left to the caller; this pops the
			// array's name pushed in printFieldValue. skipChildren does nothing on an END token.
			if (!(keyStack.isEmpty())) {
				keyStack.pop();
				if (!keyStack.isEmpty()) {
					String strTab = getTabsString();
				}
				jp.skipChildren();
			}
			break;
		}
		default:
			break;

		}
	}

	/**
	 * Called with the parser on a FIELD_NAME; it reads the value token and consumes the value
	 * according to its kind.
	 */
	private void printFieldValue() throws JsonParseException, IOException {
		String FieldName = jp.getCurrentName();
		// The indent is taken before any push, so a nested object's heading sits at its parent's
		// depth.
		String strTab = getTabsString();

		if (FieldName != null) {
			JsonToken chkToken = jp.nextToken();
			if (chkToken == JsonToken.START_OBJECT) {
				// A filtered name hides only the heading and the stack entry; startObjMethod still
				// walks and prints the object's members one level shallower.
				if ((FieldName != null)
						&& (filterNode == null || !filterNode
								.contains(FieldName))) {
					keyStack.push(FieldName);
					System.out.println(strTab + getKeyFromStack());
				}
				startObjMethod();
				if ((filterNode == null || !filterNode.contains(FieldName))) {
					System.out.print("\n");
					if (!(keyStack.isEmpty())) {
						keyStack.pop();
					}
				}
			} else if (chkToken == JsonToken.START_ARRAY) {
				// true here means the array is printed; a filtered array is skipped with all its
				// children.
				boolean chkSkipNode = false;
				if (filterNode == null) {
					chkSkipNode = true;
				} else if (!filterNode.contains(FieldName)) {
					chkSkipNode = true;
				}
				if (chkSkipNode) {
					// Pushed here, and popped either by parseArray or by PrintOutput's END_ARRAY
					// case.
					keyStack.push(FieldName);
					parseArray();
				} else {
					jp.skipChildren();
				}
			} else if (chkToken != JsonToken.VALUE_NULL) {
				// Null values print nothing. Scalars go one tab deeper than the stack depth, so
				// {"a":{"b":1}} prints "a" and then "\t\tb:\t1".
				if ((filterNode == null || !filterNode.contains(FieldName))) {
					String strVal = getKeyFromStack();
					String key = strVal + "/" + FieldName;
					String tab = getTabsString() + "\t";
					jp.getCurrentName();
					String nodeText = jp.getText();
					// Values whose text ends in ".txt" or ".fmt" are left out of the listing.
					if (!(nodeText.endsWith(".txt") || nodeText
							.endsWith(".fmt"))) {
						System.out.println(tab + jp.getCurrentName() + ":\t"
								+ jp.getText());
					}
				}
			}
		}
	}

	/**
	 * Returns the innermost key, or an empty string at the root.
	 */
	private String getKeyFromStack() {
		String key = "";
		if (!keyStack.isEmpty()) {
			key = keyStack.lastElement();

			return key;
		}
		return key;
	}

	/**
	 * Precondition: the parser is on a START_OBJECT. Nested objects are consumed fully inside
	 * PrintOutput, so the END_OBJECT that stops this loop is this object's own.
	 */
	private void startObjMethod() throws JsonParseException, IOException {
		JsonToken current = null;
		current = jp.nextToken();
		String strTab = getTabsString();
		while (current != JsonToken.END_OBJECT) {
			PrintOutput(current);
			current = jp.nextToken();
		}
		System.out.print("\n");
	}

	/**
	 * Prints the heading and handles only the first element. String, number and boolean arrays are consumed through
	 * END_ARRAY here. Other element kinds leave the rest to the caller's loop.
	 */
	private void parseArray() throws JsonParseException, IOException {
		// Computed after the caller pushed the array's name, so the heading uses the full depth. A
		// root field "tags":["a","b"] prints "\ttags" and then "\t\ta, b".
		String strTab = getTabsString();
		System.out.println(strTab + getKeyFromStack());
		JsonToken token = jp.nextToken();
		if (token == JsonToken.START_OBJECT) {
			String FieldName = jp.getCurrentName();
			if (FieldName != null) {
				keyStack.push(FieldName);
				System.out.println(strTab + getKeyFromStack());
			}
			startObjMethod();
			if (FieldName != null) {
				System.out.print("\n");
				if (!(keyStack.isEmpty())) {
					keyStack.pop();
				}
			}
		} else if (token == JsonToken.VALUE_STRING || token == JsonToken.VALUE_NUMBER_INT
				|| token == JsonToken.VALUE_NUMBER_FLOAT || token == JsonToken.VALUE_TRUE
				|| token == JsonToken.VALUE_FALSE) {
			System.out.print(strTab + "\t" + jp.getText());
			while (jp.nextToken() != JsonToken.END_ARRAY) {
				System.out.print(", " + jp.getText());
			}
			System.out.print("\n");
			if (!(keyStack.isEmpty())) {
				keyStack.pop();
			}
		} else if (token == JsonToken.END_ARRAY) {
			// An empty array leaves only the pushed name to remove.
			if (!(keyStack.isEmpty())) {
				keyStack.pop();
			}
		} else {
			// Any other first element, such as a nested array or null, prints the heading a second
			// time.
			System.out.println(strTab + getKeyFromStack());
		}
	}

	/**
	 * One tab per key on the stack, so two keys give "\t\t" and an empty stack gives "".
	 */
	private String getTabsString() {
		String tab = "";
		if (!keyStack.isEmpty()) {
			for (int i = 0; i < keyStack.size(); i++) {
				String temp = "\t";
				tab += temp;
			}
		}
		return tab;
	}
}
