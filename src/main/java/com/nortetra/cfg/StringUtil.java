package com.nortetra.cfg;

public class StringUtil {
  /**
   * Each char is removed as plain text, not read as a regex.
   */
  public static String removeCharacters(String x, char...cs) {
    for (char c : cs) {
      x = x.replace(String.valueOf(c), "");
    }
    return x;
  }
}
