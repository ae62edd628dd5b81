package com.nortetra.bean;

/**
 * Representa um conversor de valor. É usado para converter o valor de um campo
 * (devido ao componente, ao valor usado na aplicação).
 */
public interface Formatter {
  /**
   * Nome deste formatador. Um nome pode ser associado a mais que
   * um formatador, para que sejam invocados em ordem.
   */
  String getName();
  
  /**
   * Converte o valor interno (do objeto, normalmente) para um valor externo
   * (do formulário). 
   */
  Object format(Object value);
  
  /**
   * Converte um valor externo para um valor interno.
   */
  Object parse(Object value);
}
