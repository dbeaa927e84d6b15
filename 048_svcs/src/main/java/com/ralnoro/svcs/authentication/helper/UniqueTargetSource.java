package com.ralnoro.svcs.authentication.helper;

import org.springframework.aop.TargetSource;

/**
 * Simple target source rep that is used for dynamic proxying
 * target objects. Maintains a single target object reference,
 * which is published via the {@link #getTarget()} method.
 */
public class UniqueTargetSource implements TargetSource {
	
	private Object _target;
	
	/**
	 * Rejecting null lets getTargetClass and toString dereference the target without checks.
	 */
	public UniqueTargetSource(final Object target) {
		
		if(target == null) {
			throw new IllegalArgumentException("target must not be null");
		}
		
		this._target = target;
	}
	
	public Object getTarget() throws Exception {
		return this._target;
	}
	
	public Class<?> getTargetClass() {
		return this._target.getClass();
	}
	
	/**
	 * Static, so Spring AOP may cache the target. releaseTarget has nothing to do because the same
	 * object is always returned.
	 */
	public boolean isStatic() {
		return true;
	}
	
	public void releaseTarget(Object arg0) throws Exception {
		// Do nothing
	}
	
	@Override
	public String toString() {
		return "UniqueTargetSource for target object [" + this._target.toString() + "]";
	}
}
