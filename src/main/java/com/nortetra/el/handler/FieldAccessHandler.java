package com.nortetra.el.handler;

import com.nortetra.bean.Formatter;
import com.nortetra.el.NotResolvableFieldException;

/**
 * Interface para aquele que irá manter o valor resolvido de uma expressão.
 * 
 * Cada campo de uma expressão tem seu próprio FieldAccessHandler.
 */
public interface FieldAccessHandler {
  /**
   * Pega o valor para o objeto e formatador mandado.
   */ 
  Object getValue(Object base, Formatter formatter);
  
  /**
   * Seta um valor ao objeto.
   * 
   * Se o formatador for mandado, o valor será parseado por este formatador.
   */
  void setValue(Object base, Object newValue, Formatter formatter);
  
  /**
   * Pega o tipo deste campo.
   */
  Class<?> getFieldType();
  
  /**
   * Pega a classe que passa na posição pos na expressão.
   */
  Class<?> getTraceClassAt(int pos);
  
  /**
   * Resolve um campo dentro de uma classe.
   * 
   * @param clazz classe onde o campo será resolvido.
   * @param fieldName nome do campo a ser resolvido.
   * @throws NotResolvableFieldException caso não seja encontrado um campo
   *          com o nome desejado.
   */
  void resolveField(Class<?> clazz, String fieldName) throws NotResolvableFieldException;
}
