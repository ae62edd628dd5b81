package com.nortetra.cfg;

public class StringUtil {
  /**
   * Wrapping each char in [ ] makes '.' or '*' match literally.
   */
  public static String removeCharacters(String x, char...cs) {
    for (char c : cs) {
      x = x.replaceAll("["+String.valueOf(c)+"]", "");
    }
    return x;
  }
}
