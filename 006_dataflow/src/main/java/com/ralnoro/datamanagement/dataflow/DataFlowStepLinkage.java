/*
 * Keeps one step's links to other steps in slot order, each item recording the linked step, this
 * end's slot and the other end's slot.
 */
package com.ralnoro.datamanagement.dataflow;

import java.util.ArrayList;
import java.util.List;

public class DataFlowStepLinkage {

	public class DataFlowStepLinkItem {

		public DataFlowStep mItem = null;
		public int mSlot = 0;
		public int mLinkedSlot = 0;

		public DataFlowStepLinkItem(final DataFlowStep item, final int slot, final int linkedSlot) {
			mItem = item;
			mSlot = slot;
			mLinkedSlot = linkedSlot;
		}
	}

	private final List<DataFlowStepLinkItem> mLinks = new ArrayList<DataFlowStepLinkItem>();

	/**
	 * Inserts ahead of the first greater slot, so equal slots keep arrival order: with slots 1, 3,
	 * 5, adding 3 lands between 3 and 5; otherwise it appends.
	 */
	public void addLink(final DataFlowStep parent, final int slot, final int linkedSlot) {
		final DataFlowStepLinkItem newItem = new DataFlowStepLinkItem(parent, slot, linkedSlot);
		if (0 < mLinks.size()) {
			int i = 0;
			for (final DataFlowStepLinkItem item : mLinks) {
				if (item.mSlot > slot) { // Links are kept sorted by slot.
					mLinks.add(i, newItem);
					return;
				}
				++i;
			}
		}
		mLinks.add(newItem);
	}

	public int getLinkCount() {
		return mLinks.size();
	}
}
