package com.ralnoro.svcs.authentication.scs.cluster.balance;

import com.ralnoro.svcs.authentication.scs.cluster.CacheInterface;

import java.util.List;
import java.util.Random;

/**
 * A policy that randomly chooses value to choose from the provided
 * {@link CacheInterface}.
 *  
 */
public class RandomPolicy	extends CacheBasedPolicy {

	/* A cached <code>Random</code> reference */
	Random rand = new Random ( );
	
    public RandomPolicy () {
        
    }

    /**
     * Constructor that takes in the CacheInterface.
     */
    public RandomPolicy(CacheInterface c) {
        super(c);
        
    }
	/**
	 * {@inheritDoc}
	 */
	public Object choose ( final Object key ) {

		final List list = getList ( key );

		/* Efficiency measure */
		int size = list.size();
		int index = 0;
		// getList never returns an empty list, so size is at least 1 and nextInt gets a positive
		// bound.
		if ( 1 != size ) {
			// With a single entry there is nothing to pick, so the random call is skipped.
			index = rand.nextInt ( size );
		}
		return list.get ( index );
	
	}
	
}
