package com.nortetra.collections;

/**
 * Representa um objeto que te permite navegar entre elementos de uma coleção.
 * Mantém um ponteiro ao elemento atual, de modo que a cada chamada dos
 * métodos next() ou previous() o objeto é avançado.
 */
public interface Navigator<T> {
  /**
   * Avança e retorna o próximo ítem.
   * 
   * @return null se a navegação passar do fim.
   */
  T next();
  
  /**
   * Volta e retorna o ítem anterior.
   * 
   * @return null se a navegação voltar antes do ínicio.
   */
  T previous();
  
  /**
   * Retorna o elemento na posição mandada.
   */
  T get(int pos);
  
  /**
   * Retorna o tamanho da coleção.
   */
  int size();
}
