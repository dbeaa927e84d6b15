package com.ralnoro.svcs.identity.client;

import java.io.Serializable;

/**
 * A password policy of an internal account: its name, whether it expires, after how many days,
 * and whether the account is exempt from it.
 */
public class InternalAccountPolicy implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private boolean expire;
	private int interval;
	private boolean exempt;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isExpire() {
		return expire;
	}

	public void setExpire(boolean expire) {
		this.expire = expire;
	}

	public int getInterval() {
		return interval;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	public boolean isExempt() {
		return exempt;
	}

	public void setExempt(boolean exempt) {
		this.exempt = exempt;
	}
}
