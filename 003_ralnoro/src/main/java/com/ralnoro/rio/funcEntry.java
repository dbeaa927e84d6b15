/*
 * Pairs a function name string with an int code; the constants list the codes that specialHandling
 * is meant to hold, from none (0) to changeMonthname (11).
 */
package com.ralnoro.rio;

import com.ralnoro.codepolicy.SASScope;

@SASScope
class funcEntry {

	public String sasFn;

	public int specialHandling;

	static final int none = 0;

	static final int changeConcat = 1;

	static final int changeLeft = 2;

	static final int changeLTrim = 3;

	static final int changeRepeat = 4;

	static final int changeSpace = 5;

	static final int changePower = 6;

	static final int changeRand = 7;

	static final int changeRound = 8;

	static final int changeDayname = 9;

	static final int changeDayofyear = 10;

	static final int changeMonthname = 11;

	funcEntry(String sasFn, int specialHandling) {
		if (sasFn != null) {
			this.sasFn      = sasFn;
		}
		else {
			this.sasFn = null;
		}

		// The code is stored as given, with no check against that range.
		this.specialHandling    = specialHandling;
	}
}
