/*
 * Unit tests of ReconhecimentoDeVoz. One method turns spoken number and operator words into the
 * calculator's symbols, including ×, ÷, √, the comma separator, brackets and %. The other methods
 * detect the keywords that clear, speak or solve the expression.
 */
package br.com.QuanoRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ReconhecimentoDeVozTest {
	private final ReconhecimentoDeVoz rdv = new ReconhecimentoDeVoz();

	@Test
	public void spokenWordsBecomeSymbols() {
		// Capitalised words still match, as "Dois" becomes 2, and spaces between words are dropped
		// from the result.
		assertEquals("2+3×4", rdv.realizandoOTratamentoDaEntradaDeTextoOuFala("Dois mais três vezes quatro"));
		assertEquals("√9-1", rdv.realizandoOTratamentoDaEntradaDeTextoOuFala("raiz quadrada de nove menos um"));
		assertEquals("8,5÷2", rdv.realizandoOTratamentoDaEntradaDeTextoOuFala("oito vírgula cinco dividido por dois"));
		assertEquals("(1+2)%", rdv.realizandoOTratamentoDaEntradaDeTextoOuFala("abre parênteses um mais dois fecha parênteses por cento"));
		// The Spanish "cero", "más" and "dos" map just as the Portuguese "zero", "mais" and "dois"
		// do.
		assertEquals("0+2-0", rdv.realizandoOTratamentoDaEntradaDeTextoOuFala("cero más dos menos zero"));
	}

	@Test
	public void keywordChecksFindTheirWordsInAnyCase() {
		assertTrue(rdv.verificaSeExisteAPalavraChaveParaApagarTexto("Apagar tudo"));
		assertFalse(rdv.verificaSeExisteAPalavraChaveParaApagarTexto("dois mais três"));
		assertTrue(rdv.verificaSeExisteAPalavraChaveParaPronunciarTexto("Ouvir expressão"));
		assertFalse(rdv.verificaSeExisteAPalavraChaveParaPronunciarTexto("dois"));
		assertTrue(rdv.verificaSeExisteAPalavraChaveParaResolverAExpressao("Quanto é"));
		assertFalse(rdv.verificaSeExisteAPalavraChaveParaResolverAExpressao("dois mais três"));
		// The keyword "Igual" is removed but the space before it stays, so the result is "2+3 "
		// with a trailing space.
		assertEquals("2+3 ", rdv.verificaSeExisteAPalavraChaveParaResolver("2+3 Igual"));
	}
}
