/*
 * Evaluates an arithmetic string by recursive descent. resolve resets the cursor and calls sum,
 * which folds products with + and -. product folds unary terms with * and /, and unary handles a
 * leading minus, brackets, the sqrt( prefix and plain numbers. All of them share the pos cursor
 * into text, which only accept, number and the sqrt prefix skip move forward; error captures the
 * current pos in its message.
 */
package com.nortetra.math;

/**
 * Uma expressão aritmética em texto: números decimais com '.', os operadores
 * + - * / com a precedência usual, parênteses, o menos unário e sqrt(...).
 * 
 * Uma expressão mal formada faz resolve() lançar IllegalArgumentException.
 */
public class Expression {
  private final String text;
  private int pos;
  
  public Expression(String text) {
    this.text = text;
  }
  
  /**
   * Resolve a expressão inteira e retorna o seu valor.
   */
  public double resolve() {
    pos = 0;
    double value = sum();
    // Anything left unread after the outermost sum, such as the ')' in "2)", is rejected here
    // rather than silently ignored.
    if (pos < text.length()) {
      throw error("unexpected '" + text.charAt(pos) + "'");
    }
    return value;
  }
  
  private double sum() {
    double value = product();
    // Folding left to right makes "8-4-3" group as (8-4)-3, which gives 1 and not 7.
    while (true) {
      if (accept('+')) {
        value += product();
      } else if (accept('-')) {
        value -= product();
      } else {
        return value;
      }
    }
  }
  
  private double product() {
    double value = unary();
    while (true) {
      if (accept('*')) {
        value *= unary();
      } else if (accept('/')) {
        value /= unary();
      } else {
        return value;
      }
    }
  }
  
  private double unary() {
    // Recursing lets minus signs nest, so "--2" gives 2 and "-2*3" negates only the 2 before
    // multiplying.
    if (accept('-')) {
      return -unary();
    }
    if (accept('(')) {
      return closeBracket(sum());
    }
    if (text.startsWith("sqrt(", pos)) {
      pos += "sqrt(".length();
      return Math.sqrt(closeBracket(sum()));
    }
    return number();
  }
  
  private double closeBracket(double value) {
    if (!accept(')')) {
      throw error("')' expected");
    }
    return value;
  }
  
  private double number() {
    int start = pos;
    int digits = 0;
    boolean point = false;
    while (pos < text.length()) {
      char c = text.charAt(pos);
      if (c >= '0' && c <= '9') {
        digits++;
      } else if (c == '.' && !point) {
        point = true;
      } else {
        break;
      }
      pos++;
    }
    // A lone "." or an empty string counts no digits and is rejected here, before parseDouble sees
    // it.
    if (digits == 0) {
      throw error("number expected");
    }
    return Double.parseDouble(text.substring(start, pos));
  }
  
  private boolean accept(char c) {
    if (pos < text.length() && text.charAt(pos) == c) {
      pos++;
      return true;
    }
    return false;
  }
  
  private IllegalArgumentException error(String what) {
    return new IllegalArgumentException(what + " at " + pos + " in \"" + text + "\"");
  }
}
