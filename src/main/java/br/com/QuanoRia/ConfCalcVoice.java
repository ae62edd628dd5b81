/*
 * Holds four on/off settings (offline audio, online audio, microphone, speech for each button) as
 * a plain value object. It is filled either through the four-argument constructor or through the
 * setters. GerenciamentoArquivo writes and reads the flags in field order.
 */
package br.com.QuanoRia;

public class ConfCalcVoice {
	/**
	 * Each flag starts as false, so the no-argument constructor yields an object with every
	 * feature off.
	 */
	private boolean boolAtivadoAudioOffline,
					boolAtivadoAudioOnline,
					boolAtivadoMicrofone,
					boolAtivadoSinteseParaCadaBotao;

	public ConfCalcVoice(){
		
	}

	/**
	 * Arguments follow field order; the default settings in GerenciamentoArquivo pass (true, true,
	 * true, false), which turns on everything except speech for each button.
	 */
	public ConfCalcVoice(boolean boolAtivadoAudioOffline,
						 boolean boolAtivadoAudioOnline,
						 boolean boolAtivadoMicrofone,
						 boolean boolAtivadoSinteseParaCadaBotao) {
		super();
		this.boolAtivadoAudioOffline = boolAtivadoAudioOffline;
		this.boolAtivadoAudioOnline = boolAtivadoAudioOnline;
		this.boolAtivadoMicrofone = boolAtivadoMicrofone;
		this.boolAtivadoSinteseParaCadaBotao = boolAtivadoSinteseParaCadaBotao;
	}

	public void setBoolAtivadoAudioOffline(boolean boolAtivadoAudioOffline) {
		this.boolAtivadoAudioOffline = boolAtivadoAudioOffline;
	}

	public void setBoolAtivadoAudioOnline(boolean boolAtivadoAudioOnline) {
		this.boolAtivadoAudioOnline = boolAtivadoAudioOnline;
	}

	public void setBoolAtivadoMicrofone(boolean boolAtivadoMicrofone) {
		this.boolAtivadoMicrofone = boolAtivadoMicrofone;
	}

	public void setBoolAtivadoSinteseParaCadaBotao(boolean boolAtivadoSinteseParaCadaBotao) {
		this.boolAtivadoSinteseParaCadaBotao = boolAtivadoSinteseParaCadaBotao;
	}
	
	public boolean isBoolAtivadoAudioOffline() {
		return boolAtivadoAudioOffline;
	}

	public boolean isBoolAtivadoAudioOnline() {
		return boolAtivadoAudioOnline;
	}

	public boolean isBoolAtivadoMicrofone() {
		return boolAtivadoMicrofone;
	}

	public boolean isBoolAtivadoSinteseParaCadaBotao() {
		return boolAtivadoSinteseParaCadaBotao;
	}
}
