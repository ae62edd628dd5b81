/*
 * Checks that removeCharacters drops every occurrence of each listed character, including
 * backslash, ] and ^, which a regular-expression character class would treat specially.
 */
package com.nortetra.cfg;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilTest {

  @Test
  public void removesEachCharacterLiterally() {
    assertEquals("123abc", StringUtil.removeCharacters("1.2*3.abc*", '.', '*'));
    assertEquals("ab", StringUtil.removeCharacters("a\\]b^", '\\', ']', '^'));
  }
}
