/*
 * Identifies an instrumentation row by session correlator, view-type order and current correlator.
 * The nested comparator orders keys by those three fields in that priority and returns only -1, 0
 * or 1.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.values;

import java.util.Comparator;

public class InstrumentationRowKey {
	
	public static class InstrumentationRowKeyComparator implements Comparator<InstrumentationRowKey>
	{
		private final static int BEFORE = -1;
		private final static int EQUAL = 0;
		private final static int AFTER = 1;

		/* ensures that upcoming algorithm always gets -1, 0, or 1 */
		private static int EnforceRange(int i)
		{
			int result = BEFORE;
			
			if (i == 0) {
				result = 0;
			}
			else if (i > 0) {
				result = 1;
			}
			
			return result;
		}
		
		@Override
		public int compare(InstrumentationRowKey a, InstrumentationRowKey b) 
		{
			int result = 0;
			// The weights 4, 2 and 1 let a higher field decide. A session result of -1 gives at
			// most -4+2+1 = -1, which stays negative. Example: equal sessions, view -1 and current
			// +1 give -2+1 = -1.
			result = 4 * EnforceRange(a._sessionCorrelator.compareTo(b._sessionCorrelator)) +
					2 * EnforceRange(a._viewTypeOrder.compareTo(b._viewTypeOrder)) +
					1 * EnforceRange(a._currentCorrelator.compareTo(b._currentCorrelator));
			
			result = EnforceRange(result);
			return result;
		}
	}
	
	public String _sessionCorrelator;
	public Integer _viewTypeOrder;
	public String _currentCorrelator;

	public InstrumentationRowKey() {
		// The default key has both correlators null and view-type order 0.
		this(null, 0, null);
	}
	
	public InstrumentationRowKey (String sessionCorrelator, int viewTypeOrder, String currentCorrelator ) {
		_sessionCorrelator = sessionCorrelator;
		_viewTypeOrder = viewTypeOrder;
		_currentCorrelator = currentCorrelator;
	}
}
