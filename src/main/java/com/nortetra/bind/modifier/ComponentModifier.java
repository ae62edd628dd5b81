package com.nortetra.bind.modifier;

import com.nortetra.el.FieldResolver;

/**
 * Encapsula a manipulação do componente, de acordo com as informações obtidas
 * de um campo de modelo.
 */
public abstract class ComponentModifier {
  private FieldResolver resolver;
  
  /**
   * Subclasses read the resolver only through getResolver(), and this class never reassigns it
   * after construction.
   */
  public ComponentModifier(FieldResolver resolver) {
    this.resolver = resolver;
  }
  
  protected FieldResolver getResolver() {
    return resolver;
  }
  
  /**
   * Lê as informações do modelo e atualiza o componente.
   */
  public abstract void updateComponent(Object model);
  
  /**
   * Lê as informações do componente e atualiza o modelo.
   */
  public abstract void updateModel(Object model);
}
