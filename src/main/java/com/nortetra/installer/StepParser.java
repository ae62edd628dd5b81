package com.nortetra.installer;

import java.util.Arrays;

/**
 * Responsável por fazer o parser do texto da linha para
 * o step.
 */
public class StepParser {
  /**
   * A linha traz o nome completo da classe do step e depois os seus valores de
   * configuração, separados por espaços. O step é criado pelo construtor sem
   * argumentos e iniciado com esses valores.
   * 
   * @throws IllegalArgumentException se a classe da linha não puder ser feita
   *          um Step.
   */
  public static Step parse(String cfg) {
    String[] parts = cfg.trim().split("\\s+");
    Step step;
    try {
      step = Class.forName(parts[0]).asSubclass(Step.class).getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException | ClassCastException e) {
      throw new IllegalArgumentException("Linha não é um step: " + cfg, e);
    }
    step.init(Arrays.copyOfRange(parts, 1, parts.length));
    return step;
  }
}
