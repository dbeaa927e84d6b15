package com.ralnoro.datamanagement.dataflow;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * One tool node of a page. It holds its properties and links, plus, for EXT_PROVIDER and PASSTHRU
 * steps, the column list read from the step's matrix.
 */
public class DataFlowStep {

	private DataFlowPage mPage = null;
	private String mId = null;
	private final DataFlowStepPropertySet mPropSet = new DataFlowStepPropertySet();
	final List<DataFlowStepColumn> mColumns = new ArrayList<DataFlowStepColumn>();

	/**
	 * Identifies known external data provider steps.
	 */
	public static final String EXT_PROVIDER = "EXT_PROVIDER";
	/**
	 * Identifies known field layout (passthru) steps.
	 */
	public static final String FIELD_LAYOUT = "PASSTHRU";

	public final DataFlowStepLinkage mChildLinks = new DataFlowStepLinkage(); // Additional steps that pull data from this node.
	public final DataFlowStepLinkage mParentLinks = new DataFlowStepLinkage(); // Additional steps that feed data to this node.

	public DataFlowStep(final DataFlowPage page, final Element elemStep) {
		mPage = page;
		if (!elemStep.hasAttribute("id")) {
			throw new RuntimeException("Step is missing id attribute.");
		}
		mId = elemStep.getAttribute("id");
		// Only the first propset found at any depth under the step is loaded. A step without one
		// has no properties.
		final NodeList propsets = elemStep.getElementsByTagName("propset");
		if (0 < propsets.getLength()) {
			mPropSet.load((Element) propsets.item(0));
		}
		// Ids are matched ignoring case here. All other steps keep an empty column list.
		if (mId.equalsIgnoreCase(DataFlowStep.EXT_PROVIDER)) {
			loadIOParamSet(elemStep, "EXPECTED", "NAME", "TYPE", "LENGTH");
		} else if (mId.equalsIgnoreCase(DataFlowStep.FIELD_LAYOUT)) {
			loadIOParamSet(elemStep, "FIELD_MAP", "OUTPUTNAME", "TYPE_OVERRIDE", "LENGTH_OVERRIDE");
		}
	}

	/**
	 * Retrieves this step's identifier, or the type of tool.
	 *
	 * @return This step's identifier.
	 */
	public String getId() {
		return mId;
	}

	/**
	 * Retrieves this step's parent, the containing DataFlow job page.
	 *
	 * @return The step's parent, the containing DataFlow job page.
	 */
	public DataFlowPage getPage() {
		return mPage;
	}

	/**
	 * Retrieves a named DataFlow step property.
	 *
	 * @param name Name of the DataFlow step property to locate, case insensitive.
	 * @param createIfNotThere Indicates whether a new property should be generated if the property isn't already found.
	 * @return The property, when the property already exists, or was created, otherwise null.
	 */
	public DataFlowStepProperty getProperty(final String name, final boolean createIfNotThere) {
		return mPropSet.getProperty(name, createIfNotThere);
	}

	/**
	 * Load a specific IO paramset matrix for a given DataFlow step, Variable Map (EXT_PROVIDER), or Field Layout (PASSTHRU).
	 *
	 * @param step The step element, containing the paramlist to process.
	 * @param paramName Name or identifier of the paramset to load.
	 * @param columnName Column (name) that contains the column information.
	 * @param columnType Column (type) that contains the column information.
	 * @param columnLength Column (length) that contains the column information.
	 */
	private void loadIOParamSet(final Element step, final String paramName, final String columnName, final String columnType, final String columnLength) {
		String name;
		String type;
		String length;
		// Only the first paramset is searched. Within it, every matrix param named paramName
		// contributes rows.
		final NodeList paramsets = step.getElementsByTagName("paramset");
		if (0 < paramsets.getLength()) {
			final Element paramset = (Element) paramsets.item(0);
			final NodeList params = paramset.getElementsByTagName("param");
			for (int i = 0; i < params.getLength(); ++i) {
				final Element param = (Element) params.item(i);
				if (!param.hasAttribute("name") || !param.hasAttribute("type") || !param.getAttribute("name").equalsIgnoreCase(paramName)
						|| !param.getAttribute("type").equalsIgnoreCase("matrix")) {
					continue;
				}
				final NodeList rows = param.getElementsByTagName("row");
				for (int j = 0; j < rows.getLength(); ++j) {
					final Element row = (Element) rows.item(j);
					final NodeList cols = row.getElementsByTagName("col");
					// Reset for each row so values from one row never carry into the next.
					name = null;
					length = null;
					type = null;
					for (int k = 0; k < cols.getLength(); ++k) {
						final Element col = (Element) cols.item(k);
						if (!col.hasAttribute("name")) {
							continue;
						}
						final String nameAttr = col.getAttribute("name");
						if (nameAttr.equalsIgnoreCase(columnName)) {
							name = (null == col.getFirstChild()) ? null : ((Text) col.getFirstChild()).getData().trim();
						} else if (nameAttr.equalsIgnoreCase(columnType)) {
							// A column whose isnull attribute is anything other than false is
							// treated as absent, leaving type or length null.
							if (!col.hasAttribute("isnull") || col.getAttribute("isnull").equalsIgnoreCase("false")) {
								type = ((Text) col.getFirstChild()).getData().trim();
							}
						} else if ((null != columnLength) && nameAttr.equalsIgnoreCase(columnLength)) {
							if (!col.hasAttribute("isnull") || col.getAttribute("isnull").equalsIgnoreCase("false")) {
								length = ((Text) col.getFirstChild()).getData().trim();
							}
						}
					} // k: cols.
					// Rows without a name column are dropped; type and length may still be null.
					if (null != name) {
						mColumns.add(new DataFlowStepColumn(name, type, length));
					}
				} // j: rows.
			}
		}
	}
}
