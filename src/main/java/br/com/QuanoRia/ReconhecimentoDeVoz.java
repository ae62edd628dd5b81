/*
 * Turns spoken or typed arithmetic in Portuguese, Spanish and English into a compact expression
 * string, and detects command keywords in the same kind of text. The main path is
 * realizandoOTratamentoDaEntradaDeTextoOuFala. It lowercases the input and then runs it through a
 * fixed chain of String replacements: decimal-comma words, parentheses, root, minus, plus, times,
 * divide, number words and percent, followed by removal of spaces and of leftover letters. Three
 * boolean checks report whether the text holds a keyword to clear, to speak aloud or to solve, and
 * verificaSeExisteAPalavraChaveParaResolver deletes solve keywords from the text. All matching is
 * by substring or regex replacement on the lowercased text and ignores word boundaries, except for
 * the single whole-word rule for "dos".
 */
package br.com.QuanoRia;

import java.util.Locale;

/**
 * Keeps nothing between calls that the conversion or keyword methods use: each of them depends
 * only on its argument, so one instance can handle any number of phrases in any order.
 */
public class ReconhecimentoDeVoz
{
    /**
     * Text held by the instance and set by the constructors. No conversion or keyword method reads
     * it, because each works on its own strTexto parameter, which shadows this field.
     */
    private String strTexto;
    private double doubleValorSomado = 0;
    
    /**
     * Starts with an empty text rather than null, so getTexto returns a String right after
     * construction.
     */
    public ReconhecimentoDeVoz(){
        setTexto("");
    }
    
    /**
     * Stores the given text exactly as passed, null included; nothing here lowercases or converts
     * it.
     */
    public ReconhecimentoDeVoz(String strTexto){
        setTexto(strTexto);
    }
    
    public void setTexto(String strTexto){
        this.strTexto = strTexto;
    }
    
    public String getTexto(){
        return this.strTexto;
    }

    /**
     * Returns the expression form of one recognized phrase: digits, the symbols + - × ÷ % √,
     * parentheses and commas, with spaces removed, plus any character that no step rewrites or
     * deletes. A null argument fails at the first lowercase call with a NullPointerException.
     */
    public String realizandoOTratamentoDaEntradaDeTextoOuFala(String strTextoReconhecido){
        // The nesting runs from the innermost call outward: lowercase, comma words, closing and
        // then opening parentheses, root, minus, plus, times, divide, number words, percent, space
        // removal, and last letter removal. Each step sees the output of the one before it, and
        // the last two must follow every word rule because phrases such as "sum of" hold spaces
        // and letters. Example: "Dois mais três" becomes "dois mais três", then "dois + três" at
        // the plus step, "2 + 3" at the number step, and "2+3" once spaces go.
        return retirandoLetrasQueFicaramSobrandoETrocacandoPeloEspacoBranco(
                    retirandoEspacosDoTexto( 
                         trocandoPalavraPorcentagemOuPorcentoPeloSimboloPorcentagem(
                            troca_numeros_escritor_por_apenas_numeros(
                                trocandoPalavraDivisaoOuDivididoPeloSimboloDivisao(
                                    trocandoPalavraVezesOuMultiplicacaoPeloSimboloVezes(
                                        trocandoPalavraMaisOuSomaOuAdicaoPeloSimboloMais(
                                            trocandoPalavraMenosOuSubtracaoPeloSimboloMenos( 
                                                trocandoPalavraRaizOuRaizQuadradaPeloSimboloRaiz(
                                                    trocandoPalavaraAbreParentesesPeloSimboloAbrirParenteses(
                                                        trocandoPalavaraFechaParentesesPeloSimboloFechaParenteses(
                                                            retirandoPalavraVirgulaPeloSimboloVirgula( 
                                                                colocandoTextoApenasComLetraMinuscula(strTextoReconhecido)
                                                            ))))))))))));

    }
    
    /**
     * Lowercases with a fixed locale, so the keywords match whatever the device's language.
     */
    public String colocandoTextoApenasComLetraMinuscula(String strTexto){
        // Every keyword method below calls this first, so their keywords, all written in
        // lowercase, also match capitalized input.
        return strTexto.toLowerCase(Locale.US);
    }
    
    /**
     * Collapses each run of # into a single #. It repeats the literal replace until a pass leaves
     * the length unchanged, because one pass only halves a run. Example: "a####b" becomes "a##b",
     * then "a#b", and the third pass changes nothing, so the loop ends.
     */
    public String RetirandoTodosIguaisDeixandoApenasUm(String strTexto){
        int intTamAntigo;
        int intTamNovo;
        // The do-while always makes at least one pass, so text without "##" comes back after a
        // single pass that changes nothing.
        do{
         intTamAntigo = strTexto.length();
         // String.replace is literal, not a regex, so # needs no escaping here.
         strTexto = strTexto.replace("##", "#");
         intTamNovo = strTexto.length();
            
        }while (intTamAntigo != intTamNovo);
        
        return strTexto;
    }
    
    /**
     * Deletes each listed lowercase letter, including the accented vowels and ç, with one
     * replaceAll per letter. It runs last in the pipeline so that fragments left by partial
     * keyword matches disappear. For example, the minus step replaces "subtract" before it reaches
     * "subtraction", which leaves "-ion", and this step removes i, o and n to give "-". Digits,
     * operator symbols and commas pass through.
     */
    public String retirandoLetrasQueFicaramSobrandoETrocacandoPeloEspacoBranco(String strTexto){
       // Each pattern is a single letter with no regex meaning, so every replaceAll here acts as a
       // literal removal of all occurrences.
       return strTexto.replaceAll("a", "").replaceAll("á", "").replaceAll("à", "").replaceAll("ã", "").replaceAll("b", "").replaceAll("c", "").replaceAll("ç", "")
                    .replaceAll("d", "").replaceAll("e", "").replaceAll("é", "").replaceAll("ê", "").replaceAll("f", "")
                    .replaceAll("g", "").replaceAll("h", "").replaceAll("i", "").replaceAll("í", "").replaceAll("ì", "")
                    .replaceAll("j", "").replaceAll("k", "").replaceAll("l", "").replaceAll("m", "").replaceAll("n", "")
                    .replaceAll("o", "").replaceAll("ó", "").replaceAll("õ", "").replaceAll("ô", "").replaceAll("p", "")
                    .replaceAll("q", "").replaceAll("r", "").replaceAll("s", "").replaceAll("t", "").replaceAll("u", "")
                    .replaceAll("ú", "").replaceAll("v", "").replaceAll("x", "").replaceAll("w", "").replaceAll("y", "")
                    .replaceAll("z", "");
    }
    
    /**
     * Removes only the ordinary space character, so tabs and other whitespace stay. In the
     * pipeline it runs after all word rules, because multi-word phrases such as "divided by" or
     * "raiz quadrada de" need their spaces in order to match.
     */
    public String retirandoEspacosDoTexto(String strTexto){
        return strTexto.replaceAll(" ", "");
    }
    
    //25. ( Substração ) 
    //O SINAL É " - "
    public String trocandoPalavraMenosOuSubtracaoPeloSimboloMenos(String strTexto){
        // RETIRAR DO TEXTO A PALAVRA " MENOS " " subtração " & etc e trocando pelo " - "
        return strTexto.replaceAll("menos", "-").replaceAll("quitar","-").replaceAll("quito","-").replaceAll("restar", "-")
                    .replaceAll("sustraer", "-").replaceAll("minus", "-").replaceAll("less", "-").replaceAll("fewer", "-")
                    .replaceAll("lesser", "-").replaceAll("subtracting", "-").replaceAll("subtract", "-").replaceAll("subtraction", "-")
                    .replaceAll("abduction", "-").replaceAll("menos", "-").replaceAll("subtração", "-").replaceAll("subitraido", "-")
                    .replaceAll("subtraido", "-").replaceAll("subtraído","-").replaceAll("subitração","-");
    }
    //26. ( Adição ) 
    //O SINAL É " + "
    public String trocandoPalavraMaisOuSomaOuAdicaoPeloSimboloMais(String strTexto){
        // RETIRAR DO TEXTO A PALAVRA " MAIS" " soma " & etc e trocando pelo  " + "
        return  strTexto.replaceAll("más", "+").replaceAll("sumar","+").replaceAll("suma", "+").replaceAll("sum", "+")
                        .replaceAll("summation", "+").replaceAll("addition", "+").replaceAll("sumof", "+").replaceAll("sum of", "+")
                        .replaceAll("the sum","+").replaceAll("thesum", "+").replaceAll("plus", "+").replaceAll("soma", "+")
                        .replaceAll("adição", "+").replaceAll("mais", "+");
    }
    //27. ( Multiplicação ) 
    //O SINAL É " × "
    public String trocandoPalavraVezesOuMultiplicacaoPeloSimboloVezes(String strTexto){
        // RETIRAR DO TEXTO A PALAVRA "VEZES " "multiplicação" & etc e trocando pelo  " × " 
        return strTexto.replaceAll("veces", "×").replaceAll("times", "×").replaceAll("time","×")
                 .replaceAll("multiplicação","×").replaceAll("multiplication", "×").replaceAll("multiplicar","×")
                 .replaceAll("vezes", "×");
    }
    //28. ( Divisão ) 
    //O SINAL É " ÷ "
    public String trocandoPalavraDivisaoOuDivididoPeloSimboloDivisao(String strTexto){
        // RETIRAR DO TEXTO A PALAVRA "DIVIDIDO" "DIVISÃO" "dividir" & etc e trocando pelo  " ÷ ";
        return strTexto.replaceAll("dividido", "÷").replaceAll("dividido en", "÷").replaceAll("divididoen", "÷")
                    .replaceAll("dividir", "÷").replaceAll("divided", "÷").replaceAll("division", "÷")
                    .replaceAll("dividedby", "÷").replaceAll("divided by", "÷").replaceAll("cloven", "÷")
                    .replaceAll("asunder", "÷").replaceAll("divisão","÷").replaceAll("dividido", "÷");
    }
    //29. ( Porcentagem )
    //O SINAL é " % "
    public String trocandoPalavraPorcentagemOuPorcentoPeloSimboloPorcentagem(String strTexto){
        // RETIRAR DO TEXTO A PALAVRA "POR CENTO" "PORCENTAGEM" & etc e trocando pelo  " % ";
        return  strTexto.replaceAll("por ciento de", "%").replaceAll("porciento de", "%").replaceAll("porcientode", "%")
                        .replaceAll("por cientode", "%").replaceAll("ciento", "%").replaceAll("percentage", "%")
                        .replaceAll("percentage", "%").replaceAll("porcentagem", "%").replaceAll("por cento", "%")
                        .replaceAll("por cento de", "%").replaceAll("porcento", "%");
    }
    //30. ( Raiz Quadrada )
    //O sinal é " √ "
    public String trocandoPalavraRaizOuRaizQuadradaPeloSimboloRaiz(String strTexto){
        // RETIRAR DO TEXTO A PALAVRA "RAIZ" "RAIZ QUADRADA" & etc e trocando pelo " √ ";
        return strTexto.replaceAll("la raiz cuadrada de", "√").replaceAll("raiz cuadrada", "√")
                    .replaceAll("raizcuadrada", "√").replaceAll("quareroot", "√").replaceAll("quare root", "√")
                    .replaceAll("root", "√").replaceAll("rootof", "√").replaceAll("root of", "√")
                    .replaceAll("raiz quadrada de", "√").replaceAll("raizquadrada", "√").replaceAll("raizquadradade", "√")
                    .replaceAll("raiz quadrada", "√").replaceAll("raiz","√").replaceAll("raíz","√")
                    .replaceAll("raiz de","√").replaceAll("raíz de","√").replaceAll("raizde","√").replaceAll("raízde","√")
                    .replaceAll("raíz quadrada de", "√").replaceAll("raízquadrada", "√").replaceAll("raízquadradade", "√")
                    .replaceAll("raíz quadrada", "√").replaceAll("raíz", "√").replaceAll("raíz de", "√") .replaceAll("raizde", "√")
                    .replaceAll("quadrada de", "").replaceAll("quadradade", "").replaceAll("quadrada", "").replaceAll("√de", "√")
                    .replaceAll("√ de", "√").replaceAll(" quadrada de ", "");
    }
    //31. (Abre Parênteses)
    //32. (Fecha Parênteses)
    //O sinal é " ( " e " ) "
    public String trocandoPalavaraAbreParentesesPeloSimboloAbrirParenteses(String strTexto){
        // RETIRAR DO TEXTO A PALAVRA " ABRE PARENTESIS " & etc e trocando pelo " ( ";
        return strTexto.replaceAll("abre parentesis", "(").replaceAll("abre parênteses", "(").replaceAll("abreparênteses", "(")
                    .replaceAll("abrir parênteses", "(").replaceAll("abrirparênteses", "(").replaceAll("abre parenteses", "(")
                    .replaceAll("abreparenteses", "(").replaceAll("abrir parenteses", "(").replaceAll("abrirparenteses", "(");
    }
    /**
     * Rewrites the spoken closing-parenthesis phrases into ")": the accented and plain spellings
     * of parênteses, with the words joined or apart. The search strings hold no regex
     * metacharacters, so each matches literally, and ")" in the replacement string has no special
     * meaning either. A new phrase containing "(" or ")" in the pattern would need escaping.
     */
    public String trocandoPalavaraFechaParentesesPeloSimboloFechaParenteses(String strTexto){
        // RETIRAR DO TEXTO A PALAVRA "FECHA PARENTESIS" & etc e trocando pelo " ) "
        return strTexto.replaceAll("cierra parentesis", ")").replaceAll("fecha parênteses", ")").replaceAll("fechaparênteses", ")")
                    .replaceAll("fechar parênteses", ")").replaceAll("fecharparênteses", ")").replaceAll("fecha parenteses", ")")
                    .replaceAll("fechaparenteses", ")").replaceAll("fechar parenteses", ")").replaceAll("fecharparenteses", ")");
    }
    //33. (Decimais)
    //O SIMBOLO É " , "
    public String retirandoPalavraVirgulaPeloSimboloVirgula(String strTexto){
        // RETIRAR DO TEXTO A PALAVRA "PONTO" E TROCAR O MESMO PELA VIRGULA PARA O CALCULO DOS NUMEROS DECIMAIS
        return strTexto.replaceAll("punto",",").replaceAll("coma",",").replaceAll("point",",").replaceAll("comma",",")
                    .replaceAll("virgula",",").replaceAll(" virgula ",",").replaceAll("virgula",",").replaceAll("vírgula", ",");
    }
    /**
     * Rewrites number words 0 to 9 in Spanish, English and Portuguese into digits. It matches
     * substrings, so a word also changes inside a longer word. Larger numbers arise only because
     * adjacent digits join once spaces are removed later: "dois um" gives "2 1" here and "21"
     * after the space step. The early "un" rule turns "uno" into "1o", and the final letter step
     * deletes that "o".
     */
    public String troca_numeros_escritor_por_apenas_numeros(String strTexto){
        // RETIRAR DO TEXTO A PALAVRA "ONE, TWO, THREE & etc ) E TROCAR O MESMO PELO SEU CORRESPONDENTE, 1,2,3 & etc.
        // "dos" is replaced only as a whole word, so the keyword "resultados" gives no digit.
        return strTexto.replaceAll("un", "1").replaceAll("tres","3").replaceAll("cuatro","4")
                    .replaceAll("cinco","5").replaceAll("seis","6").replaceAll("siete","7")
                    .replaceAll("ocho","8").replaceAll("nueve","9").replaceAll("one","1")
                    .replaceAll("two","2").replaceAll("three","3").replaceAll("four","4")
                    .replaceAll("five","5").replaceAll("six","6").replaceAll("seven","7")
                    .replaceAll("eight","8").replaceAll("nine","9").replaceAll("um","1")
                    .replaceAll("dois","2").replaceAll("três","3").replaceAll("tres","3")
                    .replaceAll("quatro","4").replaceAll("quato","4").replaceAll("cinco","5")
                    .replaceAll("seis","6").replaceAll("sete","7").replaceAll("oito","8")
                    .replaceAll("nove", "9").replaceAll("zero", "0").replaceAll("cero", "0")
                    .replaceAll("\\bdos\\b", "2");
    }

    /*
     * EXISTE A PALAVRA CHAVE PARA REALIZAR O CALCULO MATEMATÍCO
    * PALAVRA CHAVE = [RESPUESTA,  EL RESULTADO,  CUANTO ES, CUANTO, DÁ, TOTAL, RESULT, RESBULTS, RESULTSOF, RESULTS OF, EQUAL, EQUALS, RESOLVER, RESPOSTA, QUANTO É, IGUAL, RESULTADO, RESULTADOS, É IGUAL, ÉIGUAL]
    */

    public String verificaSeExisteAPalavraChaveParaResolver(String strTexto){
        // Returns the text with each solve keyword deleted wherever it occurs as a substring; the
        // spaces around a deleted keyword stay in place.
        strTexto = colocandoTextoApenasComLetraMinuscula(strTexto);
        strTexto = verificaSeExisteAPalavra_e_apagaPalavra(strTexto, "respuesta");
        strTexto = verificaSeExisteAPalavra_e_apagaPalavra(strTexto, "el resultado");
        // Longer phrases are removed before the shorter ones they contain. If "cuanto" ran first,
        // "cuanto es" would leave a stray " es" that the "cuanto es" entry could no longer match.
        strTexto = verificaSeExisteAPalavra_e_apagaPalavra(strTexto, "cuanto es");
        strTexto = verificaSeExisteAPalavra_e_apagaPalavra(strTexto, "cuanto");
        // The keyword is the accented "dá", so a plain "da" in the text is left alone.
        strTexto = verificaSeExisteAPalavra_e_apagaPalavra(strTexto, "dá");
        strTexto = verificaSeExisteAPalavra_e_apagaPalavra(strTexto, "total");
        strTexto = verificaSeExisteAPalavra_e_apagaPalavra(strTexto, "resbults");
        strTexto = verificaSeExisteAPalavra_e_apagaPalavra(strTexto, "resultsof");
        strTexto = verificaSeExisteAPalavra_e_apagaPalavra(strTexto, "results of");
        // "equals" goes before "equal" for the same reason; in the reverse order "equals" would
        // leave a lone "s".
        strTexto = verificaSeExisteAPalavra_e_apagaPalavra(strTexto, "equals");
        strTexto = verificaSeExisteAPalavra_e_apagaPalavra(strTexto, "equal");
        strTexto = verificaSeExisteAPalavra_e_apagaPalavra(strTexto, "resolver");
        strTexto = verificaSeExisteAPalavra_e_apagaPalavra(strTexto, "resposta");
        strTexto = verificaSeExisteAPalavra_e_apagaPalavra(strTexto, "quanto é");
        // "é igual" and "éigual" are removed before "igual" so the "é" goes with them instead of
        // being left behind.
        strTexto = verificaSeExisteAPalavra_e_apagaPalavra(strTexto, "é igual");
        strTexto = verificaSeExisteAPalavra_e_apagaPalavra(strTexto, "éigual");
        strTexto = verificaSeExisteAPalavra_e_apagaPalavra(strTexto, "igual");
        // "resultados", "resultado" and "result" run from longest to shortest. Example:
        // "resultados 2+3" loses "resultados" here and leaves " 2+3"; had "result" run first,
        // "ados 2+3" would remain.
        strTexto = verificaSeExisteAPalavra_e_apagaPalavra(strTexto, "resultados");
        strTexto = verificaSeExisteAPalavra_e_apagaPalavra(strTexto, "resultado");
        strTexto = verificaSeExisteAPalavra_e_apagaPalavra(strTexto, "result");
        return strTexto;        
    }

    /**
     * Reports whether the lowercased text contains any of the clear or erase keywords listed
     * above, as a substring. Each block calls verificaSeExisteAPalavraNoTexto only while the flag
     * is still false. Once a keyword matches, every later else branch just keeps the flag true, so
     * the first hit decides and no further searches run.
     */
    public boolean verificaSeExisteAPalavraChaveParaApagarTexto(String strTexto){
    
        // ESSES COMANDOS SÃO AS PALAVRA CHAVE PARA APAGAR O TEXTO E SER INSERIDO OUTRO NOVO TEXTO ----
        // PALAVRA CHAVE = [borrar,limpiar,blanco,resetear,nuevo,apagar,apagar tudo,apagartudo,apaga,apaga tudo,apagatudo,limpar,limpar tudo,limpartudo,limpa,limpa tudo,limpatudo,erase,delete,turn off,turnoff,turn out,turnout,extinguish] 

        strTexto = colocandoTextoApenasComLetraMinuscula(strTexto);
        
        // Starts false so the first block always searches for "borrar".
        boolean boolExisteAPalavra = false;
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("borrar", strTexto);
        }else{
            boolExisteAPalavra = true;
        }

        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("limpiar", strTexto);
        }else{
            boolExisteAPalavra = true;
        }



        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("blanco", strTexto);
        }else{
            boolExisteAPalavra = true;
        }

        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("resetear", strTexto);
        }else{
            boolExisteAPalavra = true;
        }



        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("nuevo", strTexto);
        }else{
            boolExisteAPalavra = true;
        }


        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("apagar", strTexto);
        }else{
            boolExisteAPalavra = true;
        }

        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("apagar tudo", strTexto);
        }else{
            boolExisteAPalavra = true;
        }

        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("apagartudo", strTexto);
        }else{
            boolExisteAPalavra = true;
        }

        if(boolExisteAPalavra == false){
            // Substring matching makes "apaga" also hit words such as "apagador", which the
            // earlier "apagar" entry does not contain, so such text is reported true at this
            // block.
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("apaga", strTexto);
        }else{
            boolExisteAPalavra = true;

        }
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("apaga tudo", strTexto);
        }else{
            boolExisteAPalavra = true;
        }

        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("apagatudo", strTexto);
        }else{
            boolExisteAPalavra = true;

        }

        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("limpar", strTexto);
        }else{
            boolExisteAPalavra = true;

        }

        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("limpar tudo", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("limpartudo", strTexto);
        }else{
            boolExisteAPalavra = true;
        }

        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("limpa", strTexto);
        }else{
            boolExisteAPalavra = true;
        }

        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("limpa tudo", strTexto);
        }else{
            boolExisteAPalavra = true;
        }

        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("limpatudo", strTexto);
        }else{
            boolExisteAPalavra = true;
        }

        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("erase", strTexto);
        }else{
            boolExisteAPalavra = true;
        }

        if(boolExisteAPalavra == false){
            // "delete" also matches inside longer words such as "deleted".
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("delete", strTexto);
        }else{
            boolExisteAPalavra = true;
        }

        if(boolExisteAPalavra == false){
            // Multi-word keywords need the space exactly as written, because this method only
            // lowercases and does not remove spaces; "turnoff" covers the joined form.
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("turn off", strTexto);
        }else{
            boolExisteAPalavra = true;
        }

        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("turnoff", strTexto);
        }else{
            boolExisteAPalavra = true;
        }

        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("turn out", strTexto);
        }else{
            boolExisteAPalavra = true;
        }

        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("turnout", strTexto);
        }else{
            boolExisteAPalavra = true;
        }

        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("extinguish", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        
        // True when any keyword occurs and false when none does; the text itself is not changed
        // for the caller.
        return boolExisteAPalavra;
        
    }
    
    // as palavras chaves são: todas que servem de sinonimo para falar/falar no alto-falantes
    public boolean verificaSeExisteAPalavraChaveParaPronunciarTexto(String strTexto){
        
        // Reports whether the text contains any speak-aloud keyword, using the same first-match
        // chain as the clear check: each search runs only while nothing has matched yet, and the
        // text is lowercased first so the keywords match capitalized input.
        strTexto = colocandoTextoApenasComLetraMinuscula(strTexto);
        
        boolean boolExisteAPalavra = false;
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("publicar", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("expresar", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("comunicar", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("reportar", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("dictar", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("leer", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("informar", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("decir", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            // "pressão" is a substring of "expressão", so any text that mentions "expressão"
            // already matches here, before the later expressão entries are reached.
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("pressão", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("informar", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            // "informa" also matches longer words such as "informação", since only a substring is
            // needed.
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("informa", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("enforma", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("informe expressão", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("informeexpressão", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            // indexOf searches literally, so the plus sign in this keyword is an ordinary
            // character and not a regex operator; only text that contains this exact string
            // matches.
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("infor+pressão", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("informar expressão", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("informar a expressão", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("expressão", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("conferi", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("confere", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("conferir", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("conferir pressão", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("conferir expressão", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("verificar", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("verificar pressão", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("verificar expressão", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("ditar expressão", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("ouvir", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("ouvir expressão", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("pronounce", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("enounce", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("utter", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("emit", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("voice", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("enunciate", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
          
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("vocalize", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("talk", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("espeak", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("converse", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("prude", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        // True when any speak keyword occurs, false otherwise.
        return boolExisteAPalavra;
    }

    /**
     * Reports whether the text asks for the result, using the same first-match chain over Spanish,
     * Portuguese and English keywords. The list overlaps the one that
     * verificaSeExisteAPalavraChaveParaResolver deletes, so a text reported true here can have
     * those words stripped by that method.
     */
    public boolean verificaSeExisteAPalavraChaveParaResolverAExpressao(String strTexto){
    
        strTexto = colocandoTextoApenasComLetraMinuscula(strTexto);
        
        boolean boolExisteAPalavra = false;
        
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("cuanto es", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("cuanto", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("total", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("quanto que dá", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            // Any text containing "quanto é" has already matched here, so the block after this one
            // only keeps the flag true for it.
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("quanto", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("quanto é", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("resolver", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("igual", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        
        // Example: "qual o resultado" passes every earlier check, including "igual", since "qual"
        // lacks the "i". It matches here and the method returns true.
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("resultado", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("resultados", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("é igual", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("éigual", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("result", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("results", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("resultsof", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("results of", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("equal", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        if(boolExisteAPalavra == false){
            boolExisteAPalavra = verificaSeExisteAPalavraNoTexto("equals", strTexto);
        }else{
            boolExisteAPalavra = true;
        }
        
        // True when any solve keyword occurs, false otherwise.
        return boolExisteAPalavra;
    }
    
    // EXISTE A PALAVRA NO TEXTO
    public boolean verificaSeExisteAPalavraNoTexto(String strPalavra, String strTexto){
        // A literal substring test through indexOf, so characters such as + or ( have no special
        // meaning. The keyword comes first and the text second, which is the reverse of the
        // parameter order in verificaSeExisteAPalavra_e_apagaPalavra. A null text or word throws
        // NullPointerException.
        return strTexto.indexOf(strPalavra) >= 0;
    }
    
    public String verificaSeExisteAPalavra_e_apagaPalavra(String strTexto, String strPalavra){
        // The indexOf test is literal, but replaceAll treats strPalavra as a regular expression,
        // so a keyword containing characters such as +, ( or . would be matched differently by the
        // two calls. The keywords passed from verificaSeExisteAPalavraChaveParaResolver hold only
        // letters and spaces.
        if( strTexto.indexOf(strPalavra) >= 0){
            // Removes every occurrence, not just the first; when the word is absent, the text is
            // returned unchanged.
            strTexto = strTexto.replaceAll(strPalavra, "");
        }
    
    return strTexto;}
    
}
