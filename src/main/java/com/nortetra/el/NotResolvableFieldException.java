package com.nortetra.el;

/**
 * Lançada quando um campo com o nome desejado não é encontrado na classe.
 */
public class NotResolvableFieldException extends Exception {
}
