/*
 * Loads term parent links of type 'D' from the business data table and counts each term's depth by
 * walking up its chain of parents through an id map. It then sorts the pairs with
 * ParentChildPair's ordering, so every parent comes before its descendants.
 */
package com.ralnoro.svcs.dm.businessdata.migration;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

public class TermsDAO 
{
    @Autowired @Qualifier("bdJdbcTemplate") private JdbcTemplate _jdbcTarget;
 
    public ParentChildPair[] getOrderedParentChildPairs() 
    {
        final String sql = "select dg_id, dg_pid from SAS_BDN_DGOBJS where dg_type = 'D'";
        List<ParentChildPair> pairsList = _jdbcTarget.query(sql, new ParentChildPairMapper());
		ParentChildPair[] pairs = pairsList.toArray(new ParentChildPair[pairsList.size()]); 
		// Lookup used for the ancestor walk; if two rows share an id, the later row wins.
		Map<Integer, ParentChildPair> pairsById = new HashMap<Integer, ParentChildPair>();
		for (ParentChildPair pair : pairs) {
		    pairsById.put(pair._id, pair);
		}
		// Example: rows (1,0), (2,1) and (3,2), where no row has id 0, give depths 0, 1 and 2, so
		// the sort yields 1, 2, 3.
		for (ParentChildPair pair : pairs) {
		    // Counts the term's ancestors, no more than there are terms should the links form a loop.
		    for (ParentChildPair up = pairsById.get(pair._parent); up != null && pair._depth < pairs.length; up = pairsById.get(up._parent)) {
		        pair._depth++;
		    }
		}
	    Arrays.sort(pairs);
		return pairs;
    }
    
    private static class ParentChildPairMapper implements RowMapper<ParentChildPair>
    {
        public ParentChildPair mapRow(ResultSet rs, int rowNum) throws SQLException 
        {
            // Column 1 is dg_id and column 2 is dg_pid, in the order the select lists them.
            return new ParentChildPair(rs.getInt(1), rs.getInt(2));
        }
    }
}
