package com.nortetra.installer;

/**
 * Representa um mini-programa responsável por fazer alguma coisa
 * no processo de instalação.
 */
public interface Step {
  /**
   * Being varargs, init may be called with no configuration values.
   */
  void init(String...cfgs);
  void doStep();
  void close();
}
