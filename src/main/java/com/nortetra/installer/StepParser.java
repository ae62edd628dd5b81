package com.nortetra.installer;

/**
 * Responsável por fazer o parser do texto da linha para
 * o step.
 */
public class StepParser {
  /**
   * Always returns null, whatever cfg holds.
   */
  public static Step parse(String cfg) {
    return null;
  }
}
