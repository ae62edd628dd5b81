package com.nortetra.collections.aggr;

/**
 * Interface para uma função de agregação.
 */
public interface AggregateFunc<T> {
  /**
   * Inicializa o estado da função.
   */
  void init();
  
  /**
   * Atualiza o estado da função com um novo elemento.
   */
  void update(T object);
  
  /**
   * Pega o resultado cálculado da função.
   */
  T getResult();
}
