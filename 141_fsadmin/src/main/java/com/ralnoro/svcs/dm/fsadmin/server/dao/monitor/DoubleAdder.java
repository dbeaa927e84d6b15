package com.ralnoro.svcs.dm.fsadmin.server.dao.monitor;

/**
 * Utility class for doing double precision number addition, which simultaneously keeps count
 * of the amount of addition operations being performed.
 * <p>
 * This is used by {@link RollupStatsAccumulator} for ease of keeping
 * tabs on how to perform for example averaging, because of the having this extra numAdds
 * information.
 *
 */
public class DoubleAdder {

	/**
	 * The number of sum addition operations performed with {@link #add(double)}
	 */
	private int _numAdds = 0;
	/**
	 * The current sum of all double values added with {@link #add(double)}
	 */
	private double _sum = 0.0d;


	/**
	 * Main constructor, with an initial sum of 0 and zero additions performed.
	 */
	public DoubleAdder() {
		// Zero additions, so there is no meaningful average until add is called.
		this(0.0d, 0);
	}

	/**
	 * Constructor which allows a non-zero initial sum.
	 * In this case, the <code>intialSum</code> is considered to be a single
	 * added number during it construction.
	 * @param initialSum
	 * The initial sum to initialized it to.
	 */
	public DoubleAdder(double initialSum) {
		// Counts the initial sum as one addition. For example, DoubleAdder(10.0) followed by
		// add(20.0) gives sum 30.0, numAdds 2 and average 15.0.
		this(initialSum,1);
	}

	/**
	 * Constructor which allows a non-zero initial sum with a specific
	 * initial numAdds soecified.The number of additions is useful for pacing averages.
	 * @param initialSum
	 * The initial sum to initialized it to.
	 * @param initialNumAdds
	 * The numAdds value to initialize it with.
	 * The numAdds (number of additions) value is normally 1 if there is a nonzero initialSum.
	 */
	public DoubleAdder(double initialSum, int initialNumAdds) {
		_numAdds = initialNumAdds;
		_sum = initialSum;
	}

	/**
	 * This performs both a sum a sum addition operation
	 * of a double value, plus a numAdd increment operation.
	 * @param val
	 * The double value add to the internal sum value.
	 */
	public void add(double val) {
		// No average is computed here. A caller dividing getSum() by getNumAdds() must check for
		// zero additions.
		_sum += val;
		_numAdds++;
	}

	/**
	 * Gets the internal numAdds (number of additions) value.
	 * @return
	 * The internal numAdds value
	 */
	public int getNumAdds() {
		return _numAdds;
	}
	/**
	 * Gets the internal current sum value.
	 * @return
	 * The internal sum value
	 */
	public double getSum() {
		return _sum;
	}
}
