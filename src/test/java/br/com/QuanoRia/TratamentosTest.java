/*
 * Unit tests of Tratamentos, which rewrites the keypad's notation into plain * / sqrt() form with
 * '.' decimals, trims zero fractions and shapes text for speech.
 */
package br.com.QuanoRia;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TratamentosTest {
	private final Tratamentos trat = new Tratamentos();

	@Test
	public void rewritesRootsNegativeOperandsCommasAndPercent() {
		// A √ after a digit gets an implied *, and a negative operand after × or ÷ is bracketed,
		// so ×-3 becomes *(-3).
		assertEquals("2*sqrt(9)*(-3)", trat.transformandoExpressaoEmFormaPadraoParaSerResolvida("2√9×-3"));
		assertEquals("sqrt(2.5)+1", trat.transformandoExpressaoEmFormaPadraoParaSerResolvida("√2,5+1"));
		assertEquals("3/(-2)+1", trat.transformandoExpressaoEmFormaPadraoParaSerResolvida("3÷-2+1"));
		// A percent sign becomes a division by 100 followed by *, so 50%2 reads as 50/100*2, which
		// is 1.
		assertEquals("50/100*2", trat.transformandoExpressaoEmFormaPadraoParaSerResolvida("50%2"));
	}

	@Test
	public void rootTakesItsWholeGroupAndATrailingRootStays() {
		// The root takes the whole bracketed group, nested brackets included, and wraps it in one
		// more pair of brackets.
		assertEquals("sqrt(((4)+5*2.5))", trat.transformaRaizQuadradaEmFormaPadrao("√((4)+5*2.5)"));
		// A root with nothing after it is left as √, and only the implied * before it is added.
		assertEquals("9*√", trat.transformandoExpressaoEmFormaPadraoParaSerResolvida("9√"));
	}

	@Test
	public void dropsTrailingZerosAfterTheSeparatorOnly() {
		// Only a fraction made up entirely of zeros is dropped: 12.00 becomes 12, while 12.50
		// loses just its last zero.
		assertEquals("12", trat.verificaSeDepoisDaVirgulaTemApenasOValorZeroEntaoTiraAVirgulaEOZero("12.00"));
		assertEquals("12.5", trat.verificaSeDepoisDaVirgulaTemApenasOValorZeroEntaoTiraAVirgulaEOZero("12.50"));
		assertEquals("100", trat.verificaSeDepoisDaVirgulaTemApenasOValorZeroEntaoTiraAVirgulaEOZero("100"));
	}

	@Test
	public void speechTextIsCutAfterTheSeparatorAndSymbolsBecomeWords() {
		// The comma form 3,14159 is cut to 3,14, while the same digits written with '.' and a
		// minus sign come back unchanged.
		assertEquals("3,14", trat.tratamento_para_falar_poucos_numeros_depois_da_virgula("3,14159", 3));
		assertEquals("-3.14159", trat.tratamento_para_falar_poucos_numeros_depois_da_virgula("-3.14159", 3));
		// Symbols become Portuguese words with spaces around them, so × followed by - leaves two
		// spaces in a row.
		assertEquals(" raiz quadrada de 9 vezes  menos 2", trat.tratamento_antes_de_usar_sintese_de_voz_Brasil("√9×-2"));
	}
}
