/*
 * Extends the basic operations with square root, percentage and evaluation of a text expression by
 * the Expression class.
 */
package br.com.QuanoRia;

import com.nortetra.math.Expression;

public class FuncoesAritimeticasComplexas extends FuncoesAritimeticasBasicas{
/**
 * These fields shadow the parent's private ones. The parent constructor's setter calls dispatch to
 * the overrides below, so only these copies are ever written for an instance of this class.
 */
private double doubleValor1,doubleValor2;
	
	FuncoesAritimeticasComplexas(){
		setValor1(0);
		setValor2(0);
	}
	
	FuncoesAritimeticasComplexas(double doubleValor1, double doubleValor2){
		super(doubleValor1, doubleValor2);
		/*Chama o método construtor da classe "pai".
		 */
		
		setValor1(doubleValor1);
		setValor2(doubleValor2);
	}
	
	private String strExpressao;
	
	FuncoesAritimeticasComplexas(String strExpressao){
		setExpressao(strExpressao);
	}
	
	public void setValor1 (double doubleValor1){
		this.doubleValor1 = doubleValor1;
	}
	
	public void setValor2(double doubleValor2){
		this.doubleValor2 = doubleValor2;
	}
	
	public void setExpressao(String strExpressao){
		this.strExpressao = strExpressao;
	}
	
	public double getValor1(){
		return doubleValor1;
	}
	
	public double getValor2(){
		return doubleValor2;
	}
	
	public String getExpressao(){
		return strExpressao;
	}

	/**
	 * A negative input returns NaN rather than throwing.
	 */
	public double raizQuadrada(double doubleValor){
		return Math.sqrt(doubleValor);
	}
	
	/**
	 * Example: porcentagem(200, 15) = 200*15/100 = 30.
	 */
	public double porcentagem(double doubleValor, double doublePorcentagem){
		return (doubleValor*doublePorcentagem)/100;
	}
	
	public double resolveExpressao(String strExpressao){
		System.out.println("Expressão==="+strExpressao);
		return new Expression(strExpressao).resolve();
	}
	
}
