package com.nortetra.el;

/**
 * Resolve os campos de uma expressão; o ComponentModifier o guarda.
 */
public interface FieldResolver {
}
