/*
 * An Android calculator screen that builds an arithmetic expression in a read-only text field from
 * key presses or speech recognition, solves it and can speak it aloud. Digit and comma keys append
 * and light up green; operator keys clear every highlight, light themselves red, strip trailing
 * operators and append their symbol. Both '=' and speech results go through
 * resolverExpressaoAritmetica and then ativarSinteseDeVoz, which sends text either to a worker
 * thread calling PronunciaWeb or to the local TextToSpeech engine. Static option flags, the error
 * flag, the previous expression and the last ad hour key outlive one Activity instance, so they
 * keep their values across a rotation; settings must be read in onCreate before the icons and
 * auto-listening use them.
 */
package br.com.QuanoRia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.purplebrain.adbuddiz.sdk.AdBuddiz;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Main extends Activity implements OnInitListener {

	/**
	 * The expression display. Its input type is set to TYPE_NULL in onCreate, so only the key
	 * listeners and speech results change its text.
	 */
	private EditText editTextAreaExpressao;

	/**
	 * Static and rebuilt on every onCreate. Settings are read through it at startup and written
	 * through it after each menu toggle.
	 */
	private static GerenciamentoArquivo mf;

	/**
	 * Bound to layout ids in onCreate; eventosNosBotoes attaches a listener to each one, so it
	 * must run after all the lookups.
	 */
	private Button butReconhecimentoVoz;
	private Button but0;
	private Button but1;
	private Button but2;
	private Button but3;
	private Button but4;
	private Button but5;
	private Button but6;
	private Button but7;
	private Button but8;
	private Button but9;
	private Button butVirgula;
	private Button butMais;
	private Button butMenos;
	private Button butVezes;
	private Button butDividir;
	private Button butApagar;
	private Button butCE;
	private Button butRaiz;
	private Button butPorcento;
	private Button butSintese;
	private Button butIgual;

	/**
	 * Highlight flags for the green keys. A digit or comma press sets its flag and bright
	 * background once; retornaTodosOsBotoesVerdesCorPadrao repaints only keys whose flag is set
	 * and clears it. Operator keys need no flags because their reset repaints all of them
	 * unconditionally.
	 */
	private boolean boolBut0Ativado = false;
	private boolean boolBut1Ativado = false;
	private boolean boolBut2Ativado = false;
	private boolean boolBut3Ativado = false;
	private boolean boolBut4Ativado = false;
	private boolean boolBut5Ativado = false;
	private boolean boolBut6Ativado = false;
	private boolean boolBut7Ativado = false;
	private boolean boolBut8Ativado = false;
	private boolean boolBut9Ativado = false;
	private boolean boolVirgulaAtivado = false;
	private boolean boolMaisAtivado = false;
	private boolean boolMenosAtivado = false;
	private boolean boolVezesAtivado = false;
	private boolean boolDividirAtivado = false;
	private boolean boolIgualAtivado = false;
	private boolean boolCEAtivado = false;
	private boolean boolPorcentoAtivado = false;
	private boolean boolRaizAtivado = false;

	/**
	 * Static options loaded from ConfCalcVoice in lendoConfiguracoesDoAplicativo and flipped in
	 * onOptionsItemSelected. When both audio options are on, the online path is tried first by
	 * apenasPronunciarTexto and ativarSinteseDeVoz.
	 */
	private static boolean boolAtivadoAudioOffline = true;
	private static boolean boolAtivadoAudioOnline = true;
	private static boolean boolAtivadoMicrofone = true;
	private static boolean boolAtivadoSinteseParaCadaBotao = false;
	/**
	 * Set true by mostrarPropagandaACadaHora only when a new date-and-hour key is seen. It is
	 * reset to false in every onCreate before that call.
	 */
	private static boolean boolMostrouPropaganda = false;
	/**
	 * True while the field shows the "Error in expression" marker. onInit reads it after a
	 * recreation to decide whether to show the marker again.
	 */
	private static boolean boolMsgDeErroEstaVisivel = false;

	/**
	 * Request code passed to startActivityForResult; onActivityResult handles only results
	 * carrying this same value.
	 */
	private int MEU_REQUEST_CODE = 0;

	/**
	 * Field text saved just before a solve. colocarAExpressaoAnterior shows it as a popup, and it
	 * is compared with the field after recreation to restore the error marker.
	 */
	public static String strExpressaoAnterior = "";

	/**
	 * Result of the PackageManager query in onCreate. It gates both automatic listening and
	 * listening started by the microphone key.
	 */
	private boolean boolAparelhoSuportaReconhecimentoDeVoz;

	/** The app owner's AdBuddiz publisher key; the code does not hold it. */
	private static final String CHAVE_PUBLICADOR_ADBUDDIZ = "";

	/**
	 * Date-and-hour keys built in mostrarPropagandaACadaHora. dataAnterior holds the last key that
	 * triggered an ad, so a second onCreate in the same hour and process shows none.
	 */
	public static String dataAnterior = "";
	public static String dataNova = "";

	/**
	 * Passed to PronunciaWeb for online speech, and released and set to null in onDestroy.
	 */
	private MediaPlayer mp = new MediaPlayer();

	/**
	 * Created in onCreate with this Activity as its init listener. The engine is not ready to
	 * speak until onInit has run.
	 */
	private TextToSpeech tts;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// mf must exist before lendoConfiguracoesDoAplicativo reads through it, and the flags
		// loaded there decide auto-listening and the two icons at the end of onCreate.
		mf = new GerenciamentoArquivo();
		lendoConfiguracoesDoAplicativo();

		// The flag is static: a new start clears it, while a recreation (rotation) keeps it so that
		// onInit can show the error again.
		if (savedInstanceState == null) {
			boolMsgDeErroEstaVisivel = false;
		}

		// This runs before boolMostrouPropaganda is reset below, so whether the alert inside appears
		// depends on the flag as left by an earlier instance. On the first creation in a process
		// it is false and no alert is shown.
		boolAparelhoSuportaReconhecimentoDeVoz = verificandoSeOAparelhoCelularSuportaReconhecimentoDeVoz();

		// The engine starts asynchronously. onInit sets the language again and checks the result
		// it reports there.
		tts = new TextToSpeech(this, this);
		tts.setLanguage(Locale.getDefault());
		editTextAreaExpressao = findViewById(R.id.editTextAreaExpressao);
		editTextAreaExpressao.setGravity(Gravity.RIGHT
				| Gravity.CENTER_VERTICAL);
		editTextAreaExpressao.setText("");
		// TYPE_NULL keeps the soft keyboard away, so every change to the text comes from the code.
		editTextAreaExpressao.setInputType(InputType.TYPE_NULL);
		editTextAreaExpressao.setError(null);

		butReconhecimentoVoz = findViewById(R.id.ButReconhecimentoVoz);
		but0 = findViewById(R.id.But0);
		but1 = findViewById(R.id.But1);
		but2 = findViewById(R.id.But2);
		but3 = findViewById(R.id.But3);
		but4 = findViewById(R.id.But4);
		but5 = findViewById(R.id.But5);
		but6 = findViewById(R.id.But6);
		but7 = findViewById(R.id.But7);
		but8 = findViewById(R.id.But8);
		but9 = findViewById(R.id.But9);
		butVirgula = findViewById(R.id.ButVirgula);
		butMais = findViewById(R.id.ButMais);
		butMenos = findViewById(R.id.ButMenos);
		butVezes = findViewById(R.id.ButVezes);
		butDividir = findViewById(R.id.ButDividir);
		butIgual = findViewById(R.id.ButIgual);
		butCE = findViewById(R.id.ButCE);
		butPorcento = findViewById(R.id.ButPorcento);
		butRaiz = findViewById(R.id.ButRaiz);
		butApagar = findViewById(R.id.ButApagar);
		butSintese = findViewById(R.id.ButSintese);

		// The listeners read the button fields, so they are attached only after every findViewById
		// above.
		eventosNosBotoes();

		// Resetting the static flag here means the recognizer check above saw the value left by an
		// earlier instance. mostrarPropagandaACadaHora sets it true only when the date-and-hour key
		// differs from the last one seen.
		boolMostrouPropaganda = false;

		if (!boolMostrouPropaganda) {
			mostrarPropagandaACadaHora();
		}

		// Voice input starts on its own only when a recognizer exists, the microphone option is on
		// and mostrarPropagandaACadaHora saw no new hour. Because dataAnterior is static, a
		// recreation within the same hour starts listening at once.
		if (boolAparelhoSuportaReconhecimentoDeVoz == true
				&& boolMostrouPropaganda == false && boolAtivadoMicrofone) {
			reconhecimentoDeVozFicaEscutandoUsuarioPronunciarParaOReconhecimento();
		}

		// The icons reflect the option flags loaded at the top of onCreate.
		mudaIconeDoMicrofoneQuandoAtivadoOuDesativado();
		mudaIconeDoAudioQuandoAtivadoOuDesativado();

	}

	/**
	 * Attaches one anonymous listener per key. Many of them strip characters with repeated calls
	 * to the single-character strip helper and then append one symbol with
	 * colocaUltimoCaracterCampoEditText, so each press replaces the trailing operator instead of
	 * stacking a new one.
	 */
	public void eventosNosBotoes() {
		butApagar.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Backspace first resets every highlight and clears the error marker, even when
				// the field is empty.
				retornaTodosOsBotoesVerdesCorPadrao();
				retornaTodosOsBotoesVermelhosCorPadrao();
				retiraMsgDeErroParaUsuario();

				if (editTextAreaExpressao.getText().length() > 0) {

					// The helper receives the field's own last character, so it always matches and
					// removes exactly one character; for example "12+" becomes "12".
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro(editTextAreaExpressao
							.getText().charAt(
									editTextAreaExpressao.getText().length() - 1));
					colocarCursoNoFinalDoCampoEditText();
					
					if (boolAtivadoSinteseParaCadaBotao) {
						apenasPronunciarTexto("Apagou ultimo caracter");
					}

				}
			}

		});

		but0.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// The bright background is applied only once per run of presses. The flag is
				// cleared when an operator, CE, backspace or '=' resets the green keys.
				if (boolBut0Ativado == false) {
					but0.setBackgroundResource(R.drawable.bt_verde_brilhoso);
					boolBut0Ativado = true;
				}

				// Every digit press clears a visible error marker before appending, so typing
				// after a failed solve removes the marker.
				retiraMsgDeErroParaUsuario();
				colocaUltimoCaracterCampoEditText('0');
				
				if (boolAtivadoSinteseParaCadaBotao) {
					apenasPronunciarTexto("0");
				}

			}
		});

		but1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (boolBut1Ativado == false) {
					but1.setBackgroundResource(R.drawable.bt_verde_brilhoso);
					boolBut1Ativado = true;
				}

				retiraMsgDeErroParaUsuario();
				colocaUltimoCaracterCampoEditText('1');
				
				if (boolAtivadoSinteseParaCadaBotao) {
					apenasPronunciarTexto("1");
				}

			}
		});

		but2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (boolBut2Ativado == false) {
					but2.setBackgroundResource(R.drawable.bt_verde_brilhoso);
					boolBut2Ativado = true;
				}
				retiraMsgDeErroParaUsuario();
				colocaUltimoCaracterCampoEditText('2');
				
				if (boolAtivadoSinteseParaCadaBotao) {
					apenasPronunciarTexto("2");
				}
			}
		});

		but3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (boolBut3Ativado == false) {
					but3.setBackgroundResource(R.drawable.bt_verde_brilhoso);
					boolBut3Ativado = true;
				}
				retiraMsgDeErroParaUsuario();
				colocaUltimoCaracterCampoEditText('3');
				
				if (boolAtivadoSinteseParaCadaBotao) {
					apenasPronunciarTexto("3");
				}
			}
		});

		but4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (boolBut4Ativado == false) {
					but4.setBackgroundResource(R.drawable.bt_verde_brilhoso);
					boolBut4Ativado = true;
				}
				retiraMsgDeErroParaUsuario();
				colocaUltimoCaracterCampoEditText('4');
				
				if (boolAtivadoSinteseParaCadaBotao) {
					apenasPronunciarTexto("4");
				}

			}
		});

		but5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (boolBut5Ativado == false) {
					but5.setBackgroundResource(R.drawable.bt_verde_brilhoso);
					boolBut5Ativado = true;
				}

				retiraMsgDeErroParaUsuario();
				colocaUltimoCaracterCampoEditText('5');
				
				if (boolAtivadoSinteseParaCadaBotao) {
					apenasPronunciarTexto("5");
				}
			}
		});

		but6.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (boolBut6Ativado == false) {
					but6.setBackgroundResource(R.drawable.bt_verde_brilhoso);
					boolBut6Ativado = true;
				}

				retiraMsgDeErroParaUsuario();
				colocaUltimoCaracterCampoEditText('6');
			
				if (boolAtivadoSinteseParaCadaBotao) {
					apenasPronunciarTexto("6");
				}

			}
		});

		but7.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (boolBut7Ativado == false) {
					but7.setBackgroundResource(R.drawable.bt_verde_brilhoso);
					boolBut7Ativado = true;
				}

				retiraMsgDeErroParaUsuario();
				colocaUltimoCaracterCampoEditText('7');
				
				if (boolAtivadoSinteseParaCadaBotao) {
					apenasPronunciarTexto("7");
				}

			}
		});

		but8.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (boolBut8Ativado == false) {
					but8.setBackgroundResource(R.drawable.bt_verde_brilhoso);
					boolBut8Ativado = true;
				}
				retiraMsgDeErroParaUsuario();
				colocaUltimoCaracterCampoEditText('8');

				if (boolAtivadoSinteseParaCadaBotao) {
					apenasPronunciarTexto("8");
				}
			}
		});

		but9.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (boolBut9Ativado == false) {
					but9.setBackgroundResource(R.drawable.bt_verde_brilhoso);
					boolBut9Ativado = true;
				}
				retiraMsgDeErroParaUsuario();
				colocaUltimoCaracterCampoEditText('9');
				
				if (boolAtivadoSinteseParaCadaBotao) {
					apenasPronunciarTexto("9");
				}

			}
		});

		butVirgula.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (boolVirgulaAtivado == false) {
					butVirgula
							.setBackgroundResource(R.drawable.bt_verde_brilhoso);
					boolVirgulaAtivado = true;
				}

				retiraMsgDeErroParaUsuario();
				// verificandoSePodeColocarVirgula scans back only to the previous operator.
				// "1,5+2" accepts a comma, "1,5" does not. The key lights up even when the comma
				// is refused.
				if (verificandoSePodeColocarVirgula() == true) {
					colocaUltimoCaracterCampoEditText(',');
					
					if (boolAtivadoSinteseParaCadaBotao) {
						apenasPronunciarTexto("Virgula");
					}
				}
			}
		});

		butMais.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				retornaTodosOsBotoesVerdesCorPadrao();
				retornaTodosOsBotoesVermelhosCorPadrao();
				butMais.setBackgroundResource(R.drawable.bt_vermelho_brilhoso);

				retiraMsgDeErroParaUsuario();
				// With a single character in the field, a lone '-' or '√' is removed so that a
				// binary operator cannot follow it. "-" becomes empty, and the length check below
				// then skips the append.
				if (editTextAreaExpressao.getText().length() == 1) {
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('-');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('√');
				}

				if (editTextAreaExpressao.getText().length() > 0) {

					// Each call removes at most one matching trailing character, so the fixed
					// order clears stacked operators. For "5×-", '-' goes first, leaving "5×",
					// then '×' goes, leaving "5", and the append gives "5+". For "5%", only the
					// final '%' call matches, which also gives "5+".
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('-');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('+');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('×');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('÷');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('√');

					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('-');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('×');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('÷');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('%');

					colocaUltimoCaracterCampoEditText('+');
					
					if (boolAtivadoSinteseParaCadaBotao) {
						apenasPronunciarTexto("Mais");
					}
				}
			}
		});

		butMenos.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				retornaTodosOsBotoesVerdesCorPadrao();
				retornaTodosOsBotoesVermelhosCorPadrao();
				butMenos.setBackgroundResource(R.drawable.bt_vermelho_brilhoso);

				retiraMsgDeErroParaUsuario();

				// "Menos" is spoken unless the field already ends in '-'. Pressing minus again
				// never doubles the sign.
				int intTamanho = editTextAreaExpressao.getText().length();

				if (intTamanho == 0) {
					if (boolAtivadoSinteseParaCadaBotao) {
						apenasPronunciarTexto("Menos");
					}
				} else if (intTamanho == 1) {
					if (editTextAreaExpressao.getText().charAt(0) != '-') {
						if (boolAtivadoSinteseParaCadaBotao) {
							apenasPronunciarTexto("Menos");
						}
					}
				} else {
					if (editTextAreaExpressao.getText().charAt(intTamanho - 1) != '-') {
						if (boolAtivadoSinteseParaCadaBotao) {
							apenasPronunciarTexto("Menos");
						}
					}
				}

				// Only '-', '+' and '√' are stripped, and the append happens even on an empty
				// field. "5+" becomes "5-", "5×" becomes "5×-" so the next operand can be
				// negative, and "" becomes "-".
				retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('-');
				retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('+');
				retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('√');
				retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('-');
				colocaUltimoCaracterCampoEditText('-');
			}
		});

		butDividir.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				retornaTodosOsBotoesVerdesCorPadrao();
				retornaTodosOsBotoesVermelhosCorPadrao();
				butDividir.setBackgroundResource(R.drawable.bt_vermelho_brilhoso);

				retiraMsgDeErroParaUsuario();
				// Same stripping as plus. For example "8+" loses '+' at the first '+' call and
				// becomes "8÷".
				if (editTextAreaExpressao.getText().length() == 1) {
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('-');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('√');

				}

				if (editTextAreaExpressao.getText().length() > 0) {

					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('-');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('×');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('÷');

					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('+');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('√');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('-');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('×');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('÷');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('%');

					colocaUltimoCaracterCampoEditText('÷');

					if (boolAtivadoSinteseParaCadaBotao) {
						apenasPronunciarTexto("Dividido por");
					}
				}
			}
		});

		butVezes.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				retornaTodosOsBotoesVerdesCorPadrao();
				retornaTodosOsBotoesVermelhosCorPadrao();
				butVezes.setBackgroundResource(R.drawable.bt_vermelho_brilhoso);

				retiraMsgDeErroParaUsuario();
				// Same pattern as division. "4-" becomes "4" and then "4×"; a lone "√" is cleared
				// and nothing is appended.
				if (editTextAreaExpressao.getText().length() == 1) {
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('-');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('√');
				}

				if (editTextAreaExpressao.getText().length() > 0) {

					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('-');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('÷');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('×');

					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('+');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('√');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('-');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('%');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('×');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('÷');

					colocaUltimoCaracterCampoEditText('×');
					
					if (boolAtivadoSinteseParaCadaBotao) {
						apenasPronunciarTexto("Vezes");
					}
				}
			}
		});

		butCE.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// CE speaks "Apagou tudo" only when there is something to clear, then empties the
				// field.
				retornaTodosOsBotoesVerdesCorPadrao();
				retornaTodosOsBotoesVermelhosCorPadrao();
				
				if (boolAtivadoSinteseParaCadaBotao) {
					if (editTextAreaExpressao.getText().length() > 0) {
						apenasPronunciarTexto("Apagou tudo");
					}
				}
				retiraMsgDeErroParaUsuario();
				apagarTodoOTextoDoCampoEditText();

			}
		});

		butIgual.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {

						retornaTodosOsBotoesVerdesCorPadrao();
						retornaTodosOsBotoesVermelhosCorPadrao();
						retiraMsgDeErroParaUsuario();

						// verificaSeExisteAPalavraChaveParaResolver may rewrite the text. The
						// field is replaced only when the length changed, so a rewrite of equal
						// length is not written back before solving.
						ReconhecimentoDeVoz rdv = new ReconhecimentoDeVoz();
						String strAux = "" + editTextAreaExpressao.getText();
						int intTamStrAuxAnterior = strAux.length();

						System.out.println("Palavra===" + strAux);
						strAux = rdv
								.verificaSeExisteAPalavraChaveParaResolver(strAux);

						int intTamStrAuxNovo = strAux.length();
						if (intTamStrAuxNovo != intTamStrAuxAnterior) {
							editTextAreaExpressao.setText(strAux);
						}

						resolverEFalarResultado();
					}
				});

		butPorcento.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				retornaTodosOsBotoesVerdesCorPadrao();
				retornaTodosOsBotoesVermelhosCorPadrao();
				butPorcento
						.setBackgroundResource(R.drawable.bt_vermelho_brilhoso);

				retiraMsgDeErroParaUsuario();

				// A lone '-' or '√' is dropped first. After that, '%' replaces any trailing
				// operator the same way '+' does, and the extra leading '%' call also removes an
				// existing percent sign.
				if (editTextAreaExpressao.getText().length() == 1) {

					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('-');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('√');
				}

				if (editTextAreaExpressao.getText().length() > 0) {

					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('%');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('-');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('÷');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('×');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('+');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('√');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('-');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('×');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('÷');
					retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('%');

					colocaUltimoCaracterCampoEditText('%');
					
					if (boolAtivadoSinteseParaCadaBotao) {
						apenasPronunciarTexto("Porcentagem");
					}
				}
			}
		});

		butRaiz.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				retornaTodosOsBotoesVerdesCorPadrao();
				retornaTodosOsBotoesVermelhosCorPadrao();
				butRaiz.setBackgroundResource(R.drawable.bt_vermelho_brilhoso);

				retiraMsgDeErroParaUsuario();
				int intTamanho = editTextAreaExpressao.getText().length();

				// "Raiz Quadrada de" is spoken unless the field already ends in '√'. Unlike the
				// binary operators, '√' can start an empty field.
				if (intTamanho == 0) {
					if (boolAtivadoSinteseParaCadaBotao) {
						apenasPronunciarTexto("Raiz Quadrada de");
					}
				} else if (intTamanho == 1) {
					if (editTextAreaExpressao.getText().charAt(0) != '√') {
						if (boolAtivadoSinteseParaCadaBotao) {
							apenasPronunciarTexto("Raiz Quadrada de");
						}
					}
				} else {
					if (editTextAreaExpressao.getText().charAt(intTamanho - 1) != '√') {
						if (boolAtivadoSinteseParaCadaBotao) {
							apenasPronunciarTexto("Raiz Quadrada de");
						}
					}
				}

				// Stripping one trailing '√' before appending keeps repeated presses from stacking
				// roots, so "9√" stays "9√". The field is never empty after the append, so reading
				// index 0 below cannot go out of range.
				retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('√');
				colocaUltimoCaracterCampoEditText('√');
				System.out.println("último caracter: "
						+ editTextAreaExpressao.getText().charAt(0));
			}
		});

		butReconhecimentoVoz.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// If the device has no recognizer or the microphone option is off, the key only
				// clears the error marker.
				retiraMsgDeErroParaUsuario();
				if (boolAparelhoSuportaReconhecimentoDeVoz == true
						&& boolAtivadoMicrofone) {
					reconhecimentoDeVozFicaEscutandoUsuarioPronunciarParaOReconhecimento();
				}
			}
		});

		butSintese.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Speaks the current field through the same path used after a solve.
				ativarSinteseDeVoz();

			}
		});
	}

	/**
	 * Only keys whose flag is set are repainted dark green, and their flags are cleared so the
	 * next press lights them again.
	 */
	public void retornaTodosOsBotoesVerdesCorPadrao() {
		if (boolBut0Ativado == true) {
			but0.setBackgroundResource(R.drawable.bt_verde_escuro);
			boolBut0Ativado = false;
		}
		if (boolBut1Ativado == true) {
			but1.setBackgroundResource(R.drawable.bt_verde_escuro);
			boolBut1Ativado = false;
		}
		if (boolBut2Ativado == true) {
			but2.setBackgroundResource(R.drawable.bt_verde_escuro);
			boolBut2Ativado = false;
		}
		if (boolBut3Ativado == true) {
			but3.setBackgroundResource(R.drawable.bt_verde_escuro);
			boolBut3Ativado = false;
		}
		if (boolBut4Ativado == true) {
			but4.setBackgroundResource(R.drawable.bt_verde_escuro);
			boolBut4Ativado = false;
		}
		if (boolBut5Ativado == true) {
			but5.setBackgroundResource(R.drawable.bt_verde_escuro);
			boolBut5Ativado = false;
		}
		if (boolBut6Ativado == true) {
			but6.setBackgroundResource(R.drawable.bt_verde_escuro);
			boolBut6Ativado = false;
		}
		if (boolBut7Ativado == true) {
			but7.setBackgroundResource(R.drawable.bt_verde_escuro);
			boolBut7Ativado = false;
		}
		if (boolBut8Ativado == true) {
			but8.setBackgroundResource(R.drawable.bt_verde_escuro);
			boolBut8Ativado = false;
		}
		if (boolBut9Ativado == true) {
			but9.setBackgroundResource(R.drawable.bt_verde_escuro);
			boolBut9Ativado = false;
		}
		if (boolBut0Ativado == true) {
			but0.setBackgroundResource(R.drawable.bt_verde_escuro);
			boolBut0Ativado = false;
		}
		if (boolVirgulaAtivado == true) {
			butVirgula.setBackgroundResource(R.drawable.bt_verde_escuro);
			boolVirgulaAtivado = false;
		}

	}

	/**
	 * All six operator keys go back to dark red unconditionally; each operator listener then
	 * lights its own key.
	 */
	public void retornaTodosOsBotoesVermelhosCorPadrao() {
		butMais.setBackgroundResource(R.drawable.bt_vermelho_escuro);
		butMenos.setBackgroundResource(R.drawable.bt_vermelho_escuro);
		butVezes.setBackgroundResource(R.drawable.bt_vermelho_escuro);
		butDividir.setBackgroundResource(R.drawable.bt_vermelho_escuro);
		butRaiz.setBackgroundResource(R.drawable.bt_vermelho_escuro);
		butPorcento.setBackgroundResource(R.drawable.bt_vermelho_escuro);
	}

	/**
	 * Starts the system recognizer with the free-form model and a prompt. The text arrives in
	 * onActivityResult with MEU_REQUEST_CODE.
	 */
	public void reconhecimentoDeVozFicaEscutandoUsuarioPronunciarParaOReconhecimento() {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,

		RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak now! (Fale Agora)");

		startActivityForResult(intent, MEU_REQUEST_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// MEU_REQUEST_CODE is 0, the same value passed to startActivityForResult. Only
		// matches.get(0) is used. The keyword tests run in the order clear, speak, solve, so a phrase
		// matching several of them acts only on the first.
		if (requestCode == MEU_REQUEST_CODE && resultCode == RESULT_OK) {
			ArrayList<String> matches = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

			ReconhecimentoDeVoz rdv = new ReconhecimentoDeVoz();

			System.out.println("Texto===" + matches.get(0));

			// The clear keyword empties the field and removes the error marker without solving
			// anything.
			if (rdv.verificaSeExisteAPalavraChaveParaApagarTexto(""
					+ matches.get(0))) {
				editTextAreaExpressao.setText("");
				retiraMsgDeErroParaUsuario();
			} else if (rdv.verificaSeExisteAPalavraChaveParaPronunciarTexto(""
					+ matches.get(0))) {
				ativarSinteseDeVoz();
			} else if (rdv
					.verificaSeExisteAPalavraChaveParaResolverAExpressao(""
							+ matches.get(0))) {
				// The solve keyword appends the spoken text to the current field, normalizes the
				// result with realizandoOTratamentoDaEntradaDeTextoOuFala, then solves and speaks
				// it.
				editTextAreaExpressao
						.setText(rdv
								.realizandoOTratamentoDaEntradaDeTextoOuFala(editTextAreaExpressao
										.getText() + matches.get(0)));

				resolverEFalarResultado();
				colocarCursoNoFinalDoCampoEditText();
			} else {
				

				// strAux is taken from the field before the spoken text is appended. When the
				// keyword check changes its length, that text replaces the appended text and is
				// solved without speaking; otherwise the normalized appended text stays in the
				// field.
				String strAux = "" + editTextAreaExpressao.getText();
				int intTamStrAuxAnterior = strAux.length();

				strAux = rdv
						.verificaSeExisteAPalavraChaveParaResolver(strAux);

				editTextAreaExpressao
						.setText(rdv
								.realizandoOTratamentoDaEntradaDeTextoOuFala(editTextAreaExpressao
										.getText() + matches.get(0)));

				int intTamStrAuxNovo = strAux.length();
				if (intTamStrAuxNovo != intTamStrAuxAnterior) {
					editTextAreaExpressao.setText(strAux);
					resolverExpressaoAritmetica();
				}
				colocarCursoNoFinalDoCampoEditText();
			}
		}

	}

	/**
	 * Any activity that can handle ACTION_RECOGNIZE_SPEECH counts as support; an empty list
	 * disables voice input for this instance.
	 */
	public boolean verificandoSeOAparelhoCelularSuportaReconhecimentoDeVoz() {
		PackageManager pm = getPackageManager();
		Intent it = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		List<ResolveInfo> activities = pm.queryIntentActivities(it, 0);
		String strTexto;
		boolean boolAparelhoSuportaReconhecimentoDeVoz;

		if (activities.size() != 0) {
			boolAparelhoSuportaReconhecimentoDeVoz = true;
		} else {
			strTexto = "Seu aparelho não têm suporte ao reconhecimento de voz.\nReconhecimento de Voz desativado!";
			boolAparelhoSuportaReconhecimentoDeVoz = false;
			if (boolMostrouPropaganda) {
				msgDeAlertaAoUsuario("Reconhecimento de Voz", strTexto);
			}
		}

		return boolAparelhoSuportaReconhecimentoDeVoz;
	}

	/**
	 * The neutral OK button has no listener, so pressing it only dismisses the dialog.
	 */
	public void msgDeAlertaAoUsuario(String strTituloDaMsg,
			String strTextoInformativo) {
		AlertDialog.Builder dialogo = new AlertDialog.Builder(this);
		dialogo.setTitle(strTituloDaMsg);
		dialogo.setMessage(strTextoInformativo);
		dialogo.setNeutralButton("OK", null);
		dialogo.show();
	}

	public boolean desejaAtivarReconhecimentoDeVoz() {
		return boolAparelhoSuportaReconhecimentoDeVoz;
	}

	/**
	 * setText replaces the whole text, so the cursor is moved back to the end after each append.
	 */
	public void colocaUltimoCaracterCampoEditText(char charCaracter) {
		String strAux = "" + charCaracter;
		editTextAreaExpressao.setText(editTextAreaExpressao.getText() + strAux);

		colocarCursoNoFinalDoCampoEditText();
	}

	/**
	 * Removes the last character only when it equals the argument, and does nothing on an empty
	 * field, so callers can chain calls without checking the length.
	 */
	public void retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro(
			char charCaracter) {
		if (editTextAreaExpressao.getText().length() > 0) {
			if (editTextAreaExpressao.getText().charAt(
					editTextAreaExpressao.getText().length() - 1) == charCaracter) {
				editTextAreaExpressao.setText(editTextAreaExpressao.getText()
						.subSequence(0, editTextAreaExpressao.getText().length() - 1));
			}
		}
	}

	public void apagarTodoOTextoDoCampoEditText() {
		editTextAreaExpressao.setText("");
	}

	/**
	 * Scans from the end of the field. A comma found before any operator returns false; reaching
	 * an operator or the start returns true. "3+1,2" returns false at the comma, "3,1+2" stops at
	 * '+' and returns true, and an empty field returns true.
	 */
	public boolean verificandoSePodeColocarVirgula() {
		Tratamentos trat = new Tratamentos();
		for (int i = editTextAreaExpressao.getText().length() - 1; i >= 0; i--) {

			if (editTextAreaExpressao.getText().charAt(i) == ',') {
				return false;
			} else if (trat.isOperador(editTextAreaExpressao.getText().charAt(i))) {
				break;
			}

		}

		return true;

	}

	/**
	 * Stops and shuts down the engine, and releases the player, so neither is used after this
	 * instance is gone.
	 */
	@Override
	public void onDestroy() {
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();

		if (mp != null) {
			mp.release();
			mp = null;
		}

	}

	/**
	 * Called by the engine once for each TextToSpeech created in onCreate. A missing or
	 * unsupported language is only logged, and the error state is restored either way.
	 */
	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {

			int result = tts.setLanguage(Locale.getDefault());

			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("TTS", "This Language is not supported");
			}

		} else {
			Log.e("TTS", "Initilization Failed!");
		}

		verificaSeApareceOuNaoMsgDeErroAposRotacionarCelular();
	}

	/**
	 * Acts only when the field has text. With no error flagged, it clears the marker and forgets
	 * the previous expression. With the flag set and the text equal to strExpressaoAnterior,
	 * ignoring case, it shows the error marker again.
	 */
	public void verificaSeApareceOuNaoMsgDeErroAposRotacionarCelular() {
		String aux = "" + editTextAreaExpressao.getText();

		if (aux.length() != 0) {
			if (boolMsgDeErroEstaVisivel == false) {
				retiraMsgDeErroParaUsuario();
				strExpressaoAnterior = "";
			} else if (strExpressaoAnterior.equalsIgnoreCase(aux)
					&& boolMsgDeErroEstaVisivel == true) {

				mostrarMsgDeErroParaUsuario("Error in expression");

			}
		}
	}

	/**
	 * The online path runs on a new thread, so the catch below sees only failures while starting
	 * it. Both the offline branch and the final else use the local engine, so per-key speech still
	 * plays with both options off.
	 */
	public void apenasPronunciarTexto(final String text) {

		try {
			if (boolAtivadoAudioOnline == true) {

				TextoParaVozWEBThread(text);

			} else if (boolAtivadoAudioOffline) {

				pronunciarTexto(text);

			} else {
				pronunciarTexto(text);
			}

		} catch (Exception e) {
			System.out.println("Sem conexão com a internet! " + e);
			pronunciarTexto(text);
		}
	}

	/**
	 * The two Tratamentos passes prepare text only for the local engine, and the online branch
	 * receives the raw field text. With both audio options off, nothing is spoken.
	 */
	private void ativarSinteseDeVoz() {

		String text = "" + editTextAreaExpressao.getText().toString();
		Tratamentos t = new Tratamentos();

		text = t.tratamento_para_falar_poucos_numeros_depois_da_virgula(text, 6);
		text = t.tratamento_antes_de_usar_sintese_de_voz_Brasil(text);

		try {
			if (boolAtivadoAudioOnline == true) {
				TextoParaVozWEBThread("" + editTextAreaExpressao.getText());

			} else if (boolAtivadoAudioOffline) {
				pronunciarTexto(text);
			}

		} catch (Exception e) {
			System.out.println("Sem conexão com a internet! " + e);

			if (boolAtivadoAudioOffline) {
				System.out.println("Sem conexão com a internet! " + e);
				pronunciarTexto(text);
			}
		}

		colocarCursoNoFinalDoCampoEditText();
	}

	/**
	 * Runs on the worker thread started by TextoParaVozWEBThread, and hands the engine, the player
	 * and the offline flag to PronunciaWeb.
	 */
	public void TextoParaVozWEB(String strTexto) {

		PronunciaWeb pw = new PronunciaWeb();
		Log.d("TesteDaVozWeb", "Entrou aqui no texto para vozWeb");

		pw.textoParaVozInternetComTratamentos(this, tts, mp, "" + strTexto,
				boolAtivadoAudioOffline);

		Log.d("TesteDaVozWeb", "Terminou o texto por vozWeb");
	}

	/**
	 * The caller returns at once. Exceptions thrown inside run() stay on the worker thread and
	 * never reach the callers' catch blocks.
	 */
	private void TextoParaVozWEBThread(String strTexto) {

		final String texto = strTexto;

		Thread t = new Thread(new Runnable() {

			public void run() {

				TextoParaVozWEB(texto);

			}
		});
		t.start();

	}

	/**
	 * Empty text is skipped. QUEUE_FLUSH drops speech still queued, so only the latest request is
	 * heard.
	 */
	public void pronunciarTexto(String strTexto) {

		if (strTexto.length() == 0) {

		} else {
			tts.speak(strTexto, TextToSpeech.QUEUE_FLUSH, null);
		}

	}

	/**
	 * Trailing operators are stripped first, so "9÷" is solved as "9". The expression is saved in
	 * strExpressaoAnterior and shown as a popup, then normalized, put into standard form, solved,
	 * and formatted back with a comma. Any exception in that chain shows "Error in expression" and
	 * leaves the field text in place.
	 */
	public void resolverExpressaoAritmetica() {
		try {

			if (editTextAreaExpressao.getText().length() > 0) {

				retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('%');
				retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('-');
				retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('÷');
				retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('×');
				retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('+');
				retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('√');

				retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('-');
				retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('×');
				retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('÷');
				retiraUltimoCaracterCampoEditTextSeForIgualCaracterEntrandoNoParametro('%');

			}

			String strAux = "" + editTextAreaExpressao.getText();
			if (strAux.length() != 0) {

				ReconhecimentoDeVoz rdv = new ReconhecimentoDeVoz();
				Tratamentos trat = new Tratamentos();
				strExpressaoAnterior = "" + editTextAreaExpressao.getText();

				colocarAExpressaoAnterior();

				String strValor = "";

				String strAux1 = rdv
						.realizandoOTratamentoDaEntradaDeTextoOuFala(""
								+ editTextAreaExpressao.getText());
				System.out.println("====Resolvendo====: " + strAux1);

				strValor = ""
						+ new FuncoesAritimeticasComplexas()
								.resolveExpressao(trat
										.transformandoExpressaoEmFormaPadraoParaSerResolvida(strAux1));
				System.out.println("====Resolvido====: " + strAux1);
				strValor = trat
						.verificaSeDepoisDaVirgulaTemApenasOValorZeroEntaoTiraAVirgulaEOZero(strValor);

				editTextAreaExpressao.setText(trat.trocaPontoPorVirgula(strValor));
				colocarCursoNoFinalDoCampoEditText();
			}

		} catch (Exception e) {
			mostrarMsgDeErroParaUsuario("Error in expression");
		}

	}

	/**
	 * Sets the marker and the flag together, so onInit can restore the marker after a recreation.
	 */
	public void mostrarMsgDeErroParaUsuario(String strMsgDeErro) {
		editTextAreaExpressao.setError(strMsgDeErro);
		boolMsgDeErroEstaVisivel = true;
	}

	/**
	 * Clears the marker and the flag together; every key press and spoken command goes through
	 * here.
	 */
	public void retiraMsgDeErroParaUsuario() {
		editTextAreaExpressao.setError(null);
		boolMsgDeErroEstaVisivel = false;
	}

	/**
	 * Uses setError with a null icon to show the previous expression as a popup. The flag is
	 * cleared because this popup is not the error marker; a failed solve replaces it afterwards.
	 */
	public void colocarAExpressaoAnterior() {
		editTextAreaExpressao.setError(strExpressaoAnterior, null);
		boolMsgDeErroEstaVisivel = false;
	}

	/**
	 * Solving must come first so the spoken text is the result, or the unchanged expression when
	 * solving failed.
	 */
	public void resolverEFalarResultado() {
		resolverExpressaoAritmetica();
		ativarSinteseDeVoz();

	}

	/**
	 * Puts the selection after the last character; with an empty field this is position zero.
	 */
	public void colocarCursoNoFinalDoCampoEditText() {
		editTextAreaExpressao.setSelection(editTextAreaExpressao.getText().length());
	}

	/**
	 * The key is the formatted date, a '/', and the hour. Only a key that differs from
	 * dataAnterior stores itself, sets boolMostrouPropaganda and shows the ad, so at most one ad
	 * is shown per hour in a process.
	 */
	public void mostrarPropagandaACadaHora() {
		Data d = new Data();
		dataNova = d.formatoData() + "/" + d.getHora();

		if (!dataAnterior.equalsIgnoreCase(dataNova)) {
			dataAnterior = dataNova;
			boolMostrouPropaganda = true;
			mostrar_propaganda_tela_inteira(CHAVE_PUBLICADOR_ADBUDDIZ);
		}
	}

	/**
	 * Sets the publisher key, caches ads and then asks the AdBuddiz SDK to show one full-screen ad
	 * on this Activity.
	 */
	public void mostrar_propaganda_tela_inteira(String strChave_RSA_publica) {
		AdBuddiz.setPublisherKey(strChave_RSA_publica);
		AdBuddiz.cacheAds(this);
		AdBuddiz.showAd(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);

		// Returning true lets the inflated menu be displayed.
		return true;
	}

	/**
	 * Copies the static flags into the submenu's check marks whenever any item is selected. A menu
	 * rebuilt after a rotation therefore shows the stored options before the toggle below reads
	 * isChecked. The two audio items are synced only when both are present.
	 */
	public void guardaEstadoDoMenuQuandoRotacionaOCelular(MenuItem item) {

		if (item.hasSubMenu()) {

			if (item.getSubMenu().findItem(R.id.checkable_item_ActiveMicrofone) != null) {
				item.getSubMenu()
						.findItem(R.id.checkable_item_ActiveMicrofone)
						.setChecked(boolAtivadoMicrofone);
			}
			if (item.getSubMenu().findItem(R.id.checkable_item_ActiveAudioOnline) != null
					&& item.getSubMenu().findItem(
							R.id.checkable_item_ActiveAudioOffline) != null) {
				item.getSubMenu()
						.findItem(R.id.checkable_item_ActiveAudioOnline)
						.setChecked(boolAtivadoAudioOnline);
				item.getSubMenu()
						.findItem(R.id.checkable_item_ActiveAudioOffline)
						.setChecked(boolAtivadoAudioOffline);

			}

			if (item.getSubMenu().findItem(
					R.id.checkable_item_ActiveSinteseParaCadaBotao) != null) {
				item.getSubMenu()
						.findItem(
								R.id.checkable_item_ActiveSinteseParaCadaBotao)
						.setChecked(boolAtivadoSinteseParaCadaBotao);
			}

		}

	}

	/**
	 * The dark microphone drawable marks the option as off; otherwise the layout_reconhecimentovoz
	 * resource is applied.
	 */
	public void mudaIconeDoMicrofoneQuandoAtivadoOuDesativado() {
		if (boolAtivadoMicrofone == false) {

			butReconhecimentoVoz
					.setBackgroundResource(R.drawable.microfone_verde_escuro);
		} else {
			butReconhecimentoVoz
					.setBackgroundResource(R.layout.layout_reconhecimentovoz);
		}
	}

	/**
	 * The two checks cover exclusive cases: dark only when both audio options are off, otherwise
	 * layout_sintese.
	 */
	public void mudaIconeDoAudioQuandoAtivadoOuDesativado() {
		if (boolAtivadoAudioOnline == false && boolAtivadoAudioOffline == false) {

			butSintese
					.setBackgroundResource(R.drawable.audioescuro);
		}
		if (boolAtivadoAudioOnline == true || boolAtivadoAudioOffline == true) {
			butSintese
					.setBackgroundResource(R.layout.layout_sintese);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		boolean boolReturn = true;

		guardaEstadoDoMenuQuandoRotacionaOCelular(item);

		// Each case flips both the check mark and its static flag, refreshes the matching icon
		// where there is one, and saves every flag. Other ids go to the superclass.
		switch (item.getItemId()) {
		case R.id.checkable_item_ActiveSinteseParaCadaBotao:

			if (item.isChecked()) {
				item.setChecked(false);
				boolAtivadoSinteseParaCadaBotao = false;
			} else {
				item.setChecked(true);
				boolAtivadoSinteseParaCadaBotao = true;
			}
			escrevendoConfiguracoesDoAplicativo();
			break;
		case R.id.checkable_item_ActiveAudioOffline:
			if (item.isChecked()) {
				item.setChecked(false);
				boolAtivadoAudioOffline = false;
			} else {
				item.setChecked(true);
				boolAtivadoAudioOffline = true;
			}

			mudaIconeDoAudioQuandoAtivadoOuDesativado();
			escrevendoConfiguracoesDoAplicativo();
			break;
		case R.id.checkable_item_ActiveAudioOnline:
			if (item.isChecked()) {
				item.setChecked(false);
				boolAtivadoAudioOnline = false;
			} else {
				item.setChecked(true);
				boolAtivadoAudioOnline = true;
			}

			mudaIconeDoAudioQuandoAtivadoOuDesativado();
			escrevendoConfiguracoesDoAplicativo();
			break;
		case R.id.checkable_item_ActiveMicrofone:
			if (item.isChecked()) {
				item.setChecked(false);
				boolAtivadoMicrofone = false;
			} else {
				item.setChecked(true);
				boolAtivadoMicrofone = true;
			}

			mudaIconeDoMicrofoneQuandoAtivadoOuDesativado();
			escrevendoConfiguracoesDoAplicativo();
			break;
		default:
			boolReturn = super.onOptionsItemSelected(item);
			break;
		}
		return boolReturn;
	}

	/**
	 * Must run before anything reads the option flags. onCreate calls it right after creating mf.
	 */
	public void lendoConfiguracoesDoAplicativo() {
		ConfCalcVoice ccv = mf.leituraObjetosConfCalcVoice();

		boolAtivadoAudioOffline = ccv.isBoolAtivadoAudioOffline();
		boolAtivadoAudioOnline = ccv.isBoolAtivadoAudioOnline();
		boolAtivadoMicrofone = ccv.isBoolAtivadoMicrofone();
		boolAtivadoSinteseParaCadaBotao = ccv.isBoolAtivadoSinteseParaCadaBotao();
		
		System.out.println("O sitense para cada botão está ativado: " + boolAtivadoSinteseParaCadaBotao);

	}

	/**
	 * Saves all four flags as one ConfCalcVoice, so each toggle writes the full set and not only
	 * the changed option.
	 */
	public void escrevendoConfiguracoesDoAplicativo() {
		ConfCalcVoice ccv = new ConfCalcVoice(boolAtivadoAudioOffline,
				boolAtivadoAudioOnline, boolAtivadoMicrofone,
				boolAtivadoSinteseParaCadaBotao);
		mf.escritaObjetoConf(ccv);
	}
}
