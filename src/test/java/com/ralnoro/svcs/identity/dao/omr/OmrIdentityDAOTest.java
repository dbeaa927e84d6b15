/*
 * Drives the omr provider's static matches check directly against one in-memory user, with no
 * server involved. It tests identifier sets, display-name operators, the match-all expression, and
 * and/or combinations of these. It also checks that an unsupported field or an expression that is
 * not a function raises InvalidRequestException.
 */
package com.ralnoro.svcs.identity.dao.omr;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.commons.expr.Function;
import com.ralnoro.commons.expr.SimpleName;
import com.ralnoro.commons.expr.StringExpression;
import com.ralnoro.svcs.identity.client.IdentityExpressionFactory;
import com.ralnoro.svcs.identity.client.IdentityExpressionFactory.ExpressionOperator;
import com.ralnoro.svcs.identity.client.InvalidRequestException;
import com.ralnoro.svcs.identity.client.User;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

/**
 * The filters that the omr provider takes: ids, display names, and their combinations.
 */
class OmrIdentityDAOTest {

	/**
	 * The user has an identifier and a display name but no description, which the empty-string
	 * case below relies on.
	 */
	private final User user = new User("sasdemo", "SAS Demo User");

	@Test
	void matchesIdsAndDisplayNames() {
		assertTrue(OmrIdentityDAO.matches(user, IdentityExpressionFactory.createIdExpression(Arrays.asList("x", "sasdemo"))));
		// Identifier matching is case sensitive, so the upper-case form finds nothing.
		assertFalse(OmrIdentityDAO.matches(user, IdentityExpressionFactory.createIdExpression(Collections.singleton("SASDEMO"))));
		assertTrue(OmrIdentityDAO.matches(user, IdentityExpressionFactory.createDisplayNameExpression("demo", ExpressionOperator.CONTAINS)));
		// The lower-case prefix still matches "SAS Demo User", so the starts-with operator ignores
		// case.
		assertTrue(OmrIdentityDAO.matches(user, IdentityExpressionFactory.createDisplayNameExpression("sas", ExpressionOperator.STARTS_WITH)));
		// Equality needs the whole display name, so a leading part of it fails.
		assertFalse(OmrIdentityDAO.matches(user, IdentityExpressionFactory.createDisplayNameExpression("SAS Demo", ExpressionOperator.EQUALS)));
		assertTrue(OmrIdentityDAO.matches(user, IdentityExpressionFactory.createAllExpression()));
		// a missing description meets no text condition
		assertFalse(OmrIdentityDAO.matches(user, new Function("contains",
				Arrays.asList(new SimpleName("description"), new StringExpression("")))));
	}

	@Test
	void combinesConditionsAndRefusesOthers() {
		// An or of an identifier that misses and a display-name condition that hits evaluates to
		// true.
		Function either = new Function("or", Arrays.asList(
				IdentityExpressionFactory.createIdExpression(Collections.singleton("other")),
				IdentityExpressionFactory.createDisplayNameExpression("Demo", ExpressionOperator.CONTAINS)));
		assertTrue(OmrIdentityDAO.matches(user, either));
		// Anding that true result with the missing identifier makes the whole expression false.
		assertFalse(OmrIdentityDAO.matches(user, new Function("and", Arrays.asList(either,
				IdentityExpressionFactory.createIdExpression(Collections.singleton("other"))))));
		// A function over a field that the provider does not filter on is refused rather than
		// treated as a non-match.
		assertThrows(InvalidRequestException.class, () -> OmrIdentityDAO.matches(user,
				new Function("eq", Arrays.asList(new SimpleName("title"), new StringExpression("Analyst")))));
		// A bare string is not a condition at all, so it is refused too.
		assertThrows(InvalidRequestException.class, () -> OmrIdentityDAO.matches(user, new StringExpression("x")));
	}
}
