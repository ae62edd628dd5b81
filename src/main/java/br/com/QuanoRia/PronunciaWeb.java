/*
 * Speaks a text by streaming audio from a web text-to-speech address through a MediaPlayer. When
 * opening the stream throws IOException and offline audio is on, it falls back to the local
 * TextToSpeech engine. textoParaVozInternetComTratamentos passes the text through two Tratamentos
 * methods (the first with argument 6), then replaces spaces with %20 before handing it to
 * PronunciaTextoPelaInternet.
 */
package br.com.QuanoRia;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.speech.tts.TextToSpeech;

import java.io.IOException;

public class PronunciaWeb {
	public void textoParaVozInternetComTratamentos(Context contextoPrincipal, 
			TextToSpeech tts, MediaPlayer mp,String strTextoASerFalado, 
			boolean boolAtivadoAudioOffline){
		//Texto para voz com tratamentos
		Tratamentos tratamentos = new Tratamentos();
		
		PronunciaTextoPelaInternet(
				contextoPrincipal, tts, mp, 
				TratamentoParaEspacamentoUtilizandoURL(tratamentos.tratamento_antes_de_usar_sintese_de_voz_Brasil(
				tratamentos.tratamento_para_falar_poucos_numeros_depois_da_virgula(strTextoASerFalado,6))),
				boolAtivadoAudioOffline);
	}
	public void PronunciaTextoPelaInternet(Context contextoPrincipal, 
			TextToSpeech tts, MediaPlayer mp, String strTextoASerFalado,
			boolean boolAtivadoAudioOffline){
		System.out.println("Entrou na Função para pronunciar Texto pela Internet");
		// Empty text does nothing, so no player is created or reset.
		if(strTextoASerFalado.length()!= 0){
			// The new player is local to this call; the caller's reference stays null.
			if(mp == null){
				mp = new MediaPlayer();
			}
			try {
				// reset returns the player to its idle state so setDataSource is accepted even
				// after an earlier playback.
				mp.reset();
				// Spaces arrive escaped as %20; every other reserved URL character is escaped here.
				mp.setDataSource("http://translate.google.com/translate_tts?tl=pt&q="+Uri.encode(strTextoASerFalado, "%")+"&client=t");
				
		        // prepare is synchronous, so this call waits for the stream to load over the
		        // network.
		        mp.prepare();
		        mp.start();
			} catch (IllegalArgumentException e) {
				System.out.println("aqui?1");
				e.printStackTrace();
			} catch (SecurityException e) {
				System.out.println("aqui?2");
				e.printStackTrace();
			} catch (IllegalStateException e) {
				System.out.println("aqui?3");
				e.printStackTrace();
			} catch (IOException e) {
				System.out.println("aqui?4");
				// Sem conexão: recorre à síntese de voz local, se ativada
				if(boolAtivadoAudioOffline){				
					// The %20 escapes are turned back into spaces for the local engine;
					// QUEUE_FLUSH drops any speech already queued.
					tts.speak(strTextoASerFalado.replaceAll("%20", " "), TextToSpeech.QUEUE_FLUSH, null);
				}				
				System.out.println("Sem conexão com a internet");
				e.printStackTrace();
			}
		}
	}
	/**
	 * Only plain spaces are replaced, e.g. "dois mais dois" becomes "dois%20mais%20dois".
	 */
	public String TratamentoParaEspacamentoUtilizandoURL(String strURL){
		return strURL.replaceAll(" ", "%20");
	}
}
