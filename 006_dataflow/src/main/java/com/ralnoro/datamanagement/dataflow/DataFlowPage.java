package com.ralnoro.datamanagement.dataflow;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Loads a DataFlow job page. This is a container element within a job definition, and the "logical" contextual representation of a job definition.
 */
public class DataFlowPage {

	private DataFlowJob mParent = null;
	/**
	 * Steps in document order. Link attributes refer to steps by their index in this list.
	 */
	final List<DataFlowStep> mSteps = new ArrayList<DataFlowStep>(0);
	private final List<DataFlowStep> mTargets = new ArrayList<DataFlowStep>(0);

	/**
	 * @param parent The DataFlow job containing this page.
	 * @param elemPage Page element from a structured XML document representing a DataFlow job.
	 */
	public DataFlowPage(final DataFlowJob parent, final Element elemPage) {
		Element linkage = null;

		// Load Page.
		mParent = parent;
		// Locate/load the linkage and steps.
		final NodeList nodes = elemPage.getChildNodes();
		for (int i = 0; i < nodes.getLength(); ++i) {
			final Node node = nodes.item(i);
			if (!(node instanceof Element)) {
				continue;
			}
			final Element elem = (Element) node;
			if (elem.getTagName().equals("linkage")) {
				linkage = elem; // The last linkage element is used.
			} else if (elem.getTagName().equals("step")) {
				loadStep(elem);
			}
		}

		// Fill out the step links.
		if (null != linkage) {
			// Linking runs after every step is loaded because links name steps by index, and the
			// linkage element may come before the steps.
			linkSteps(linkage);
		}
		// Determine the targets (steps with no links).
		rebuildTargets();
	}

	/**
	 * Retrieve the number of steps in the page.
	 *
	 * @return Number of steps in the page.
	 */
	public int getNumSteps() {
		return mSteps.size();
	}

	/**
	 * Retrieve the number of targets in the page.
	 *
	 * @return Number of targets in the page.
	 */
	public int getNumTargets() {
		return mTargets.size();
	}

	/**
	 * Retrieves this page's parent, the DataFlow job.
	 *
	 * @return The DataFlow page's parent, the DataFlow job.
	 */
	public DataFlowJob getParent() {
		return mParent;
	}

	/**
	 * Retrieve the step at the specified index.
	 *
	 * @param index Step position, index.
	 * @return The step at the given position.
	 */
	public DataFlowStep getStep(final int index) {
		return mSteps.get(index);
	}

	/**
	 * Retrieve the target step at the specified index.
	 *
	 * @param index Step position, index.
	 * @return The target step at the given position.
	 */
	public DataFlowStep getTarget(final int index) {
		return mTargets.get(index);
	}

	/**
	 * Reads serial_target_position, creating the property if it is absent. A missing or
	 * non-numeric value counts as 0, meaning unpositioned, and "0" is inserted at index 0 so later
	 * reads give 0.
	 */
	private int getTargetPosition(final DataFlowStep step) {
		// See if we can extract a valid position.
		int value;
		final DataFlowStepProperty prop = step.getProperty("serial_target_position", true);
		final String valueStr = prop.getValue(0);
		try {
			value = Integer.parseInt(valueStr);
		} catch (final NumberFormatException ex) {
			value = 0;
			prop.setValue(0, "0");
		}
		return value;
	}

	/**
	 * Links two steps.
	 *
	 * @param elemLinkage An element from a structured document representing the step linkage.
	 */
	private void linkSteps(final Element elemLinkage) {
		// Locate links.
		final NodeList linkNodes = elemLinkage.getElementsByTagName("link");
		// getElementsByTagName matches link elements at any depth under the linkage, not just
		// direct children.
		for (int i = 0; i < linkNodes.getLength(); ++i) {
			final Node node = linkNodes.item(i);
			if (!(node instanceof Element)) {
				continue;
			}
			final Element link = (Element) node;
			if (!link.hasAttribute("pslot") || !link.hasAttribute("parent") || !link.hasAttribute("cslot") || !link.hasAttribute("child")) {
				throw new RuntimeException("Link element found without proper attributes.");
			}
			// child and parent are indices into mSteps; a non-numeric value or an out-of-range
			// index throws. Repeated link elements add repeated links.
			final DataFlowStep child = mSteps.get(Integer.parseInt(link.getAttribute("child")));
			final DataFlowStep parent = mSteps.get(Integer.parseInt(link.getAttribute("parent")));
			final int cslot = Integer.parseInt(link.getAttribute("cslot"));
			final int pslot = Integer.parseInt(link.getAttribute("pslot"));
			if (child != parent) {
				// Each link is recorded on both ends with the slots swapped, so each side holds
				// its own slot first.
				child.mParentLinks.addLink(parent, cslot, pslot);
				parent.mChildLinks.addLink(child, pslot, cslot);
			} else {
				throw new RuntimeException("Step cannot link to self.");
			}
		}
	}

	private void loadStep(final Element elemStep) {
		final DataFlowStep step = new DataFlowStep(this, elemStep);
		mSteps.add(step);
	}

	/**
	 * Targets are steps with no child links, excluding ARCHITECT_NOTE. Positioned targets come
	 * first in ascending serial_target_position, then unpositioned ones in document order.
	 * Example: A(0), B(2), C(1) gives [C, B, A]. Equal positions keep document order.
	 */
	private void rebuildTargets() {
		mTargets.clear();
		for (final DataFlowStep step : mSteps) {
			// Look for steps that lack child links, ignoring annotations.
			if ((0 == step.mChildLinks.getLinkCount()) && !step.getId().equalsIgnoreCase("ARCHITECT_NOTE")) {
				int pos;
				if (0 == (pos = getTargetPosition(step))) {
					mTargets.add(step);
				} else {
					// Insert ordered by target position, ahead of unpositioned targets.
					boolean didInsert = false;
					int i = 0;
					for (final DataFlowStep target : mTargets) {
						int targetPos;
						if (0 == (targetPos = getTargetPosition(target))) {
							mTargets.add(i, step);
							didInsert = true;
							break;
						} else if (targetPos > pos) {
							mTargets.add(i, step);
							didInsert = true;
							break;
						}
						++i;
					}
					if (!didInsert) { // Presumably this is the highest value, and we'll append it.
						mTargets.add(step);
					}
				}
			}
		}
	}
}
