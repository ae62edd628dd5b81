/*
 * Exercises Expression.resolve with exact comparisons on well-formed input, and with input that
 * must throw IllegalArgumentException.
 */
package com.nortetra.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ExpressionTest {

	private static double resolve(String text) {
		return new Expression(text).resolve();
	}

	@Test
	public void followsPrecedenceBracketsUnaryMinusAndSqrt() {
		// Precedence gives 2+12-3, which is 11.
		assertEquals(11, resolve("2+3*4-6/2"), 0);
		assertEquals(1, resolve("8-4-3"), 0);
		assertEquals(20, resolve("(2+3)*4"), 0);
		assertEquals(-5, resolve("3*(-2)+1"), 0);
		assertEquals(-6, resolve("-2*3"), 0);
		assertEquals(6, resolve("2*sqrt(9)"), 0);
		assertEquals(2, resolve("sqrt((1+3))"), 0);
		assertEquals(3, resolve("1.5*2"), 0);
	}

	@Test
	public void malformedInputThrows() {
		// "" fails because no number is found, "2**3" fails because the second * finds no number
		// after it, and "2)" fails on the unread bracket.
		for (String bad : new String[] { ".", "2+", "(2+3", "2)", "", "sqrt(4", "2**3" }) {
			try {
				resolve(bad);
				fail("no exception for \"" + bad + "\"");
			} catch (IllegalArgumentException expected) {
			}
		}
	}
}
