package com.ralnoro.svcs.authentication.scs.cluster.balance;

import com.ralnoro.collection.Pair;
import com.ralnoro.svcs.authentication.scs.cluster.CacheInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * This is an abstract convenience implementing any of the interface
 * methods that closely align with retrieving and storing data in the 
 * current {@link CacheInterface}.
 *  
 */
abstract public class CacheBasedPolicy	implements LoadBalancePolicyInterface,
											Observer {

	/* The underlying caching mechanism */
	private CacheInterface cache;
	
	/* A local map of items returned by the cache */
	private final Map items = Collections.synchronizedMap ( new HashMap() );
	
	/**
	 * The no-arg form leaves the cache unset, so setCache must be called before getList is used.
	 */
	public CacheBasedPolicy ( ) {
		
		/* No-arg constructor */
		
	}
	
	public CacheBasedPolicy (	CacheInterface cacheInterface ) {
		
		this();
		setCache ( cacheInterface );
	}
	
	public void setCache ( final CacheInterface cacheInterface ) {
		
		this.cache = cacheInterface;
		// Only an Observable cache can push changes; registering here lets update() refresh
		// entries as the cache reports them.
		if ( this.cache instanceof Observable ) {
			Observable obs = (Observable)this.cache;
			obs.addObserver ( this );
		}
	
	}

	public void remove(	final Object info, final Object instance ) {

		synchronized ( items ) {
			final List list = new ArrayList ( getList ( info ) );
			// This stores a copy of the list without the instance in the local map, so later choices
			// skip the instance; once that list is empty, getList reloads it from the cache.
			list.remove ( instance );
			items.put ( info, list );
		}
		
	}

	/**
	 * {@inheritDoc}
	 */
	public void update(	final Observable observable, 	final Object arg ) {

		// Notifications that are not a Pair are ignored; a Pair maps its first value, the info
		// key, to its second, the list of choices.
		if ( arg instanceof Pair ) {
			Pair p = (Pair)arg;
			items.put ( p.getFirst ( ),  p.getSecond ( ) );
		}
		
	}
	
	protected List getList ( final Object info ) {
		
		List list = (List)items.get ( info );
		// A missing or emptied local list is refetched and stored, even when the cache returns
		// null.
		if ( null == list || list.isEmpty ( ) ) {
			list = (List) this.cache.get ( info );
			items.put ( info, list );
		}
		// getList never returns an empty list, so callers may index into the result without a size
		// check.
		if ( null == list || list.isEmpty ( ) ) {
			throw new ZeroResultsException (
					"Info object, '" + info + "', provided no results to choose " +
					"from. Is a required process available?" );
		}
		return list;
		
	}
	
}
