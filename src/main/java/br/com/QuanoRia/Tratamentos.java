/*
 * Rewrites calculator expression text into a form an evaluator can parse, or into spoken
 * Portuguese. The evaluator path makes multiplication before '√' explicit and wraps negative
 * operands after multiplicative operators in parentheses. It then switches to ASCII operators and
 * a decimal point, and finally turns '√' operands into sqrt(...) calls. Other helpers swap symbols
 * for words, or trim decimal digits or trailing zeros from a plain number.
 */
package br.com.QuanoRia;

import java.util.regex.Pattern;

public class Tratamentos {

	private String strExpressao;
	private String strExpressaoTratada;

	Tratamentos() {
		strExpressao = "";
		strExpressaoTratada = "";
	}

	Tratamentos(String strExpressao) {
		this.strExpressao = strExpressao;
	}

	public String transformandoExpressaoEmFormaPadraoParaSerResolvida(String strExpressao) {

		System.out.println("Resolvendo ====" + strExpressao);

		// Parentheses are added while '×', '÷' and '%' are still present, and sqrt wrapping runs
		// last. Example: "2√9×-3" becomes "2*√9×-3", then "2*√9×(-3)", then "2*√9*(-3)", and
		// finally "2*sqrt(9)*(-3)".
		String strResultado = transformaRaizQuadradaEmFormaPadrao(
				colocaParentesEntreDoisOperadores(colocandoOperadorMultiplicacaoEntreNumeroERaizQuadrada(strExpressao))
						.replaceAll("×", "*").replaceAll("÷", "/").replaceAll(",", ".").replaceAll("%", "/100*"));

		System.out.println("Resolvendo depois do tratamento ====" + strResultado);

		return strResultado;
	}

	public String colocandoOperadorMultiplicacaoEntreNumeroERaizQuadrada(String strTexto) {
		// A digit or comma right before '√' means implicit multiplication, so "3√4" becomes
		// "3*√4". These patterns hold no regex metacharacter, so replaceAll matches them
		// literally.
		return strTexto.replaceAll("0√", "0*√").replaceAll("1√", "1*√").replaceAll("2√", "2*√").replaceAll("3√", "3*√")
				.replaceAll("4√", "4*√").replaceAll("5√", "5*√").replaceAll("6√", "6*√").replaceAll("7√", "7*√")
				.replaceAll("8√", "8*√").replaceAll("9√", "9*√").replaceAll(",√", ",*√");
	}

	/**
	 * Wraps a negative operand after *, /, ×, ÷ or % in parentheses, so "3×-2+1" becomes
	 * "3×(-2)+1". The operand spans only digits, '.', ',' and '√'.
	 */
	public String colocaParentesEntreDoisOperadores(String strExpressao) {
		int intTam = strExpressao.length();
		String strAux = "";

		for (int i = 0; i < intTam; i++) {

			boolean boolEntrou = false;

			if (strExpressao.charAt(i) == '*' || strExpressao.charAt(i) == '÷' || strExpressao.charAt(i) == '/'
					|| strExpressao.charAt(i) == '×' || strExpressao.charAt(i) == '%') {
				strAux = strAux + strExpressao.charAt(i);
				if (i + 1 < intTam) {
					i++;
					if (strExpressao.charAt(i) == '-') {
						boolEntrou = true;
						strAux = strAux + '(' + strExpressao.charAt(i);
						i++;
						while (i < intTam) {
							if (isNumero(strExpressao.charAt(i)) || strExpressao.charAt(i) == '.'
									|| strExpressao.charAt(i) == ',' || strExpressao.charAt(i) == '√') {
								strAux = strAux + strExpressao.charAt(i);
								i++;
								if (i >= intTam) {
									break;
								}
							} else {
								break;
							}
						}
						// The operand ends at the first character that is not a digit, '.', ',' or
						// '√', or at the end of the text, and the ')' goes right after it.
						strAux = strAux + ')';
					}
				}
			}
			if (i < intTam && !(boolEntrou)) {
				strAux = strAux + strExpressao.charAt(i);
			} else {
				// Here i already points at the character that ended the operand, or at the end of
				// the text. Stepping back lets the loop's i++ land on that character and copy it
				// on the next pass.
				i--;
			}
		}
		return strAux;
	}

	public String transformaRaizQuadradaEmFormaPadrao(String strExpressao) {

		// Original parentheses become '_' and '?' so the depth count below sees only them, not the
		// "sqrt(" and ")" inserted during the scan. They are restored on return.
		String strSaida = strExpressao.replace('(', '_').replace(')', '?');

		for (int i = 0; i < strSaida.length(); i++) {
			// A '√' as the last character has no operand and is left as it is.
			if (strSaida.charAt(i) == '√' && i + 1 < strSaida.length()) {
				/*
				 * Essa busca e para numero decimal COMEÇA AQUI
				 * 
				 */
				i++;
				// A digit starts an operand made of digits, '.' and ','. The first other character
				// ends it, and "√" plus the operand becomes "sqrt(operand)", so "√16+1" becomes
				// "sqrt(16)+1".
				if (isNumero(strSaida.charAt(i))) {
					String aux = "";
					boolean boolAchouRaiz = false;
					while (i < strSaida.length()) {
						if (isNumero(strSaida.charAt(i)) || strSaida.charAt(i) == '.' || strSaida.charAt(i) == ',') {
							aux = aux.concat("" + strSaida.charAt(i));
							boolAchouRaiz = true;
						} else {
							boolAchouRaiz = false;
							strSaida = strSaida.replaceFirst(Pattern.quote("√" + aux), "sqrt(" + aux + ")");
							break;
						}
						i++;
					}
					// The flag is still true only when the operand ran to the end of the text, so
					// that case is replaced here.
					if (boolAchouRaiz) {
						strSaida = strSaida.replaceFirst(Pattern.quote("√" + aux), "sqrt(" + aux + ")");
					}
				}
				/*
				 * Essa busca e para numero decimal TERMINA AQUI
				 * 
				 */

				if (strSaida.charAt(i) == '_') {
					String aux = "";
					// Tracks the nesting depth of '_' and '?'. At the matching '?' the depth is
					// zero and aux holds everything from the opening '_' up to that '?'. Example:
					// "√(4+5)" is "√_4+5?", becomes "sqrt(_4+5)?", and is returned as
					// "sqrt((4+5))".
					int intCont = 0;
					while (i < strSaida.length()) {
						if (strSaida.charAt(i) == '_') {
							intCont++;
						}
						if (strSaida.charAt(i) == '?') {
							intCont--;
						}

						if (intCont == 0) {
							strSaida = strSaida.replaceFirst(Pattern.quote("√" + aux), "sqrt(" + aux + ")");
							break;
						}

						aux = aux.concat("" + strSaida.charAt(i));

						i++;
					}
				}
			}
		}

		return strSaida.replace('_', '(').replace('?', ')');
	}

	public boolean isNumero(char charLetra) {
		return (charLetra == '0' || charLetra == '1' || charLetra == '2' || charLetra == '3' || charLetra == '4'
				|| charLetra == '5' || charLetra == '6' || charLetra == '7' || charLetra == '8' || charLetra == '9');
	}

	/**
	 * Includes '√' and '%' but not '*' or '/', so only these symbols make existeOperadorNoTexto
	 * and existeOperadorOuLetraNoTexto return true.
	 */
	public boolean isOperador(char charLetra) {
		return (charLetra == '+' || charLetra == '-' || charLetra == '×' || charLetra == '%' || charLetra == '√'
				|| charLetra == '÷');
	}

	public String transformarSimboloVirgulaNaPalavraVirgula(String strTexto) {
		return strTexto.replaceAll(",", " virgula ");
	}

	public String transformarSimboloRaizNaPalavraRaizQuadradaDe(String strTexto) {
		return strTexto.replaceAll("√", " raiz quadrada de ");
	}

	public String transformarSimboloMenosNaPalavraMenos(String strTexto) {
		return strTexto.replaceAll("-", " menos ");
	}

	public String transformarSimboloVezesNaPalavraVezes(String strTexto) {
		return strTexto.replaceAll("×", " vezes ");
	}

	public String transformarSimboloPorcentagemNaPalavraPorcentagem(String strTexto) {
		return strTexto.replaceAll("%", " porcentagem ");
	}

	public String transformarSimboloMaisNaPalavraMais(String strTexto) {
		return strTexto.replaceAll("\\+", " mais ");
	}

	public String transformarSimboloDivisaoNaPalavraDivididoPor(String strTexto) {
		return strTexto.replaceAll("÷", " dividido por ");
	}

	/**
	 * The replacement words contain no symbols, so no step rewrites an earlier step's output.
	 * Example: "2×-3" becomes "2 vezes  menos 3".
	 */
	public String tratamento_antes_de_usar_sintese_de_voz_Brasil(String strTexto) {
		return transformarSimboloDivisaoNaPalavraDivididoPor(transformarSimboloMaisNaPalavraMais(
				transformarSimboloPorcentagemNaPalavraPorcentagem(transformarSimboloVezesNaPalavraVezes(
						transformarSimboloMenosNaPalavraMenos(transformarSimboloRaizNaPalavraRaizQuadradaDe(
								transformarSimboloVirgulaNaPalavraVirgula(strTexto)))))));
	}

	/**
	 * Only a plain number is cut, so a leading '-' counts as an operator and leaves the text
	 * whole. The later of ',' and '.' is taken as the separator. The cut keeps the separator and
	 * one digit fewer than requested: "3,14159" with 3 gives "3,14".
	 */
	public String tratamento_para_falar_poucos_numeros_depois_da_virgula(String strTexto,
			int intQtd_de_casas_depois_da_virgula) {

		if (!existeOperadorOuLetraNoTexto(strTexto)) {

			int pos_virgula = strTexto.indexOf(",");
			int pos_ponto = strTexto.indexOf(".");

			if (pos_virgula >= 0 || pos_ponto >= 0) {

				pos_virgula = pos_virgula > pos_ponto ? pos_virgula : pos_ponto;

				if ((pos_virgula + intQtd_de_casas_depois_da_virgula) < strTexto.length()) {
					strTexto = strTexto.substring(0, pos_virgula + intQtd_de_casas_depois_da_virgula);
				}
			}
		}

		return strTexto;
	}

	public boolean existeLetraNoTexto(String strTexto) {
		for (int i = 0; i < strTexto.length(); i++) {
			if (isLetra(strTexto.charAt(i))) {
				return true;
			}
		}
		return false;
	}

	public boolean existeOperadorOuLetraNoTexto(String strTexto) {
		for (int i = 0; i < strTexto.length(); i++) {
			if (isOperador(strTexto.charAt(i)) || isLetra(strTexto.charAt(i))) {
				return true;
			}
		}
		return false;
	}

	public boolean existeOperadorNoTexto(String strTexto) {
		for (int i = 0; i < strTexto.length(); i++) {
			if (isOperador(strTexto.charAt(i))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Covers lowercase a to z except 'y', plus 'ç' and uppercase 'E', so a number in exponent form
	 * such as "1.0E10" counts as containing a letter.
	 */
	public boolean isLetra(char charLetra) {
		return (charLetra == 'a' || charLetra == 'b' || charLetra == 'c' || charLetra == 'd' || charLetra == 'e'
				|| charLetra == 'f' || charLetra == 'g' || charLetra == 'h' || charLetra == 'i' || charLetra == 'j'
				|| charLetra == 'k' || charLetra == 'l' || charLetra == 'm' || charLetra == 'n' || charLetra == 'o'
				|| charLetra == 'p' || charLetra == 'q' || charLetra == 'r' || charLetra == 's' || charLetra == 't'
				|| charLetra == 'u' || charLetra == 'v' || charLetra == 'w' || charLetra == 'z' || charLetra == 'x'
				|| charLetra == 'ç' || charLetra == 'E');
	}

	public String trocaPontoPorVirgula(String strTexto) {
		return strTexto.replace('.', ',');
	}

	/**
	 * Walks from the end, dropping zeros until a nonzero digit or a separator appears, and skips a
	 * separator that has only zeros after it. "2,50" gives "2,5", "5,0" gives "5" and "10,0" gives
	 * "10".
	 */
	public String verificaSeDepoisDaVirgulaTemApenasOValorZeroEntaoTiraAVirgulaEOZero(String strTexto) {
		String strAux = "";

		int pos_ponto = strTexto.indexOf(".");
		int pos_virgula = strTexto.indexOf(",");

		if (pos_virgula > 0 || pos_ponto > 0) {

			int intTamString = strTexto.length();
			boolean boolApareceuVirgulaOuPonto = false;
			boolean boolApareceuNumeroDiferenteDeZero = false;

			for (int i = intTamString - 1; i >= 0; i--) {

				if (strTexto.charAt(i) == ',' || strTexto.charAt(i) == '.') {
					boolApareceuVirgulaOuPonto = true;
					if (i != intTamString - 1 && strTexto.charAt(i + 1) == '0' && !boolApareceuNumeroDiferenteDeZero) {
						i--;
					}
				}

				if (strTexto.charAt(i) != '0') {
					boolApareceuNumeroDiferenteDeZero = true;
				}

				if (boolApareceuVirgulaOuPonto || boolApareceuNumeroDiferenteDeZero) {
					strAux = strTexto.charAt(i) + strAux;
				}
			}
			strTexto = strAux;
		}

		return strTexto;
	}
}
