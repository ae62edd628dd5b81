/*
 * Stores two operands and offers four arithmetic operations. The operations take their inputs as
 * arguments and never read the stored operands.
 */
package br.com.QuanoRia;

public class FuncoesAritimeticasBasicas {
	private double doubleValor1,doubleValor2;
	
	/**
	 * The constructors are package-private, so only code in this package can create instances.
	 */
	FuncoesAritimeticasBasicas(){
		setValor1(0);
		setValor2(0);
	}
	
	FuncoesAritimeticasBasicas(double doubleValor1, double doubleValor2){
		setValor1(doubleValor1);
		setValor2(doubleValor2);
	}
	
	public void setValor1 (double doubleValor1){
		this.doubleValor1 = doubleValor1;
	}
	
	public void setValor2(double doubleValor2){
		this.doubleValor2 = doubleValor2;
	}
	
	public double getValor1(){
		return doubleValor1;
	}
	
	public double getValor2(){
		return doubleValor2;
	}
	
	public double somaDoisNumeros(double doubleNumero1, double doubleNumero2){
		return doubleNumero1 + doubleNumero2;
	}

	public double subtraiDoisNumeros(double doubleNumero1, double doubleNumero2){
		return doubleNumero1 - doubleNumero2;
	}
	
	public double multiplicaDoisNumeros(double doubleNumero1, double doubleNumero2){
		return doubleNumero1 * doubleNumero2;
	}
	
	/**
	 * Division follows double rules and never throws: 5/0 gives Infinity and 0/0 gives NaN.
	 */
	public double divideDoisNumeros(double doubleNumero1, double doubleNumero2){
		return doubleNumero1 / doubleNumero2;
	}
}
