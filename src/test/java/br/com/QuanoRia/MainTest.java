/*
 * Robolectric tests that drive the calculator activity Main the way a user would. start saves the
 * four options through GerenciamentoArquivo before building Main, and press clicks keys by id.
 * Results are read from several places: the expression field, the resource a key's background was
 * created from, the last text spoken by the shadow TextToSpeech, the data sources handed to the
 * shadow MediaPlayer, and activities started for a result. The settings file and Main's static
 * fields outlive each activity, so startsClean resets them before every test.
 */
package br.com.QuanoRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.purplebrain.adbuddiz.sdk.AdBuddiz;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/**
	 * The online speech request expected for the expression "2+3", whose phrase "2 mais 3" is
	 * carried in the q parameter with its spaces encoded as %20.
	 */
	private static final String URL_2_MAIS_3 =
			"http://translate.google.com/translate_tts?tl=pt&q=2%20mais%203&client=t";

	@Before
	public void startsClean() {
		new File(Environment.getDataDirectory(), "data/br.com.QuanoRia/ConfigCalcVoice.dat").delete();
		// Clearing dataAnterior makes each test's first start behave as the first in a new hour,
		// which aNewHourShowsTheFullScreenAdOnce relies on.
		Main.dataAnterior = "";
		Main.strExpressaoAnterior = "";
	}

	/** Saves the four options as the options menu would, then starts Main, which reads them. */
	private static Main start(boolean offline, boolean online, boolean microphone, boolean perButton) {
		new GerenciamentoArquivo().escritaObjetoConf(new ConfCalcVoice(offline, online, microphone, perButton));
		return Robolectric.buildActivity(Main.class).setup().get();
	}

	private static void press(Main main, int... ids) {
		for (int id : ids) {
			main.findViewById(id).performClick();
		}
	}

	private static EditText field(Main main) {
		return (EditText) main.findViewById(R.id.editTextAreaExpressao);
	}

	private static int background(Main main, int id) {
		// getCreatedFromResId returns the resource id the drawable was loaded from, so tests
		// compare plain R ids rather than images.
		return shadowOf(main.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private static String spoken() {
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		// Returns null when no TextToSpeech has been created, so a test can tell "never spoke"
		// apart from an empty string.
		return tts == null ? null : shadowOf(tts).getLastSpokenText();
	}

	/** Online speech runs on a thread of its own. */
	private static String awaitSpoken() throws InterruptedException {
		// Polls every 20 ms up to 250 times, about five seconds, and then returns whatever has
		// been spoken, null included.
		for (int i = 0; i < 250 && spoken() == null; i++) {
			Thread.sleep(20);
		}
		return spoken();
	}

	/**
	 * Registering an activity for ACTION_RECOGNIZE_SPEECH makes the shadow package manager report
	 * a speech recognizer; microphoneStartsNothingWithoutARecognizerOrWhenOff shows that Main
	 * starts nothing without one.
	 */
	private static void registerRecognizer() {
		ResolveInfo recognizer = new ResolveInfo();
		recognizer.activityInfo = new ActivityInfo();
		recognizer.activityInfo.packageName = "test.recognizer";
		recognizer.activityInfo.name = "test.recognizer.Recognizer";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
	}

	/** Presses the microphone button and answers the recognizer with the words. */
	private static void say(Main main, String words) {
		press(main, R.id.ButReconhecimentoVoz);
		ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.getAction());
		// The result carries a single recognised string under EXTRA_RESULTS, and receiveResult
		// delivers it to Main with RESULT_OK, as a finished recognizer would.
		Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
				new ArrayList<>(Arrays.asList(words)));
		shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result);
	}

	@Test
	public void keypadReplacesTrailingOperatorsRefusesASecondCommaAndLightsDigits() {
		// The arguments are offline, online, microphone and per-button: offline speech and the
		// microphone are on, while online and per-key speech are off.
		Main main = start(true, false, true, false);

		press(main, R.id.But7);
		assertEquals(R.drawable.bt_verde_brilhoso, background(main, R.id.But7));
		press(main, R.id.ButMais);
		assertEquals(R.drawable.bt_verde_escuro, background(main, R.id.But7));
		// A × pressed right after + replaces it, giving "7×", but the - that follows is appended,
		// giving "7×-", so an operand can start negative.
		press(main, R.id.ButVezes);
		assertEquals("7×", field(main).getText().toString());
		press(main, R.id.ButMenos);
		assertEquals("7×-", field(main).getText().toString());

		// On an empty field the + is refused, and after "3,5" the second comma is refused.
		press(main, R.id.ButCE, R.id.ButMais);
		assertEquals("", field(main).getText().toString());
		press(main, R.id.But3, R.id.ButVirgula, R.id.But5, R.id.ButVirgula);
		assertEquals("3,5", field(main).getText().toString());
	}

	@Test
	public void deleteRemovesTheLastCharacterAndClearRemovesAll() {
		Main main = start(true, false, true, false);
		press(main, R.id.But1, R.id.But2, R.id.ButApagar);
		assertEquals("1", field(main).getText().toString());
		press(main, R.id.ButMais, R.id.But4, R.id.ButCE);
		assertEquals("", field(main).getText().toString());
	}

	@Test
	public void equalsSolvesShowsTheSolvedExpressionAndReportsABadOne() {
		Main main = start(true, false, true, false);
		// The comma is the decimal separator: 1,5×2 shows "3" with no fraction, and offline speech
		// says the same "3".
		press(main, R.id.But1, R.id.ButVirgula, R.id.But5, R.id.ButVezes, R.id.But2, R.id.ButIgual);
		assertEquals("3", field(main).getText().toString());
		assertEquals("3", spoken());

		// "2√9" means 2 times the root of 9, which is 6, and the field's error text keeps the
		// expression that was solved.
		press(main, R.id.ButCE, R.id.But2, R.id.ButRaiz, R.id.But9, R.id.ButIgual);
		assertEquals("6", field(main).getText().toString());
		assertEquals("2√9", String.valueOf(field(main).getError()));

		// 3×-2,5 gives -7,5, so the negative operand is read correctly and the result is written
		// back with a comma.
		press(main, R.id.ButCE, R.id.But3, R.id.ButVezes, R.id.ButMenos, R.id.But2, R.id.ButVirgula, R.id.But5, R.id.ButIgual);
		assertEquals("-7,5", field(main).getText().toString());

		// A lone comma cannot be solved, so the field gets the error text instead of a result.
		press(main, R.id.ButCE, R.id.ButVirgula, R.id.ButIgual);
		assertEquals("Error in expression", String.valueOf(field(main).getError()));
	}

	@Test
	public void speakOnlineHandsThePlayerTheTranslateUrl() throws InterruptedException {
		LinkedBlockingQueue<DataSource> asked = new LinkedBlockingQueue<>();
		// The provider records every source the shadow player is asked to load, and poll waits up
		// to five seconds because the request comes from the speech thread.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			asked.add(source);
			return new ShadowMediaPlayer.MediaInfo();
		});
		Main main = start(true, true, true, false);
		press(main, R.id.But2, R.id.ButMais, R.id.But3, R.id.ButSintese);
		assertEquals(DataSource.toDataSource(URL_2_MAIS_3), asked.poll(5, TimeUnit.SECONDS));
	}

	@Test
	public void speakFallsBackToTextToSpeechWithSpacesWhenTheUrlFails() throws InterruptedException {
		// Failing the translate URL with an IOException forces the fallback, in which TextToSpeech
		// speaks the same phrase with real spaces in place of %20.
		ShadowMediaPlayer.addException(DataSource.toDataSource(URL_2_MAIS_3), new IOException("offline"));
		Main main = start(true, true, true, false);
		press(main, R.id.But2, R.id.ButMais, R.id.But3, R.id.ButSintese);
		assertEquals("2 mais 3", awaitSpoken());
	}

	@Test
	public void speakOfflineOnlyUsesTextToSpeechAndWithBothOffSaysNothing() {
		Main main = start(true, false, true, false);
		press(main, R.id.But2, R.id.ButMais, R.id.But3, R.id.ButSintese);
		assertEquals("2 mais 3", spoken());

		// The second activity has both speech options off, and it leaves no last spoken text.
		main = start(false, false, true, false);
		press(main, R.id.But2, R.id.ButMais, R.id.But3, R.id.ButSintese);
		assertNull(spoken());
	}

	@Test
	public void perButtonSpeechSaysEachKey() {
		// With the per-button option on, each key is spoken as it is pressed: a digit as itself
		// and + as the word "Mais".
		Main main = start(true, false, true, true);
		press(main, R.id.But7);
		assertEquals("7", spoken());
		press(main, R.id.ButMais);
		assertEquals("Mais", spoken());
	}

	@Test
	public void voiceInputAppendsSpeaksSolvesAndClears() {
		registerRecognizer();
		Main main = start(true, false, true, false);
		// Each spoken phrase is handled differently. "dois mais três" is appended as 2+3, "ouvir"
		// speaks the expression and leaves the field as it was, "quanto é" solves the expression
		// and speaks the result, and "apagar" empties the field.
		say(main, "dois mais três");
		assertEquals("2+3", field(main).getText().toString());
		say(main, "ouvir");
		assertEquals("2 mais 3", spoken());
		assertEquals("2+3", field(main).getText().toString());
		say(main, "quanto é");
		assertEquals("5", field(main).getText().toString());
		assertEquals("5", spoken());
		say(main, "apagar");
		assertEquals("", field(main).getText().toString());
	}

	@Test
	public void microphoneStartsNothingWithoutARecognizerOrWhenOff() {
		// No recognizer is registered yet, so the microphone key starts nothing. Later, with a
		// recognizer registered but the microphone option off, it still starts nothing.
		Main main = start(true, false, true, false);
		press(main, R.id.ButReconhecimentoVoz);
		assertNull(shadowOf(main).getNextStartedActivityForResult());

		registerRecognizer();
		main = start(true, false, false, false);
		press(main, R.id.ButReconhecimentoVoz);
		assertNull(shadowOf(main).getNextStartedActivityForResult());
	}

	@Test
	public void aNewHourShowsTheFullScreenAdOnce() {
		Main first = start(true, false, true, false);
		// The first start hands itself to AdBuddiz. A second start right after leaves AdBuddiz
		// reporting the first activity, so the full-screen ad comes once per hour.
		assertSame(first, AdBuddiz.getActivity());
		Robolectric.buildActivity(Main.class).setup();
		assertSame(first, AdBuddiz.getActivity());
	}

	/**
	 * Both audio toggles sit under one parent item, so the test finds that parent through the
	 * child id rather than by its own id.
	 */
	private static MenuItem parentOf(Menu menu, int childId) {
		for (int i = 0; i < menu.size(); i++) {
			if (menu.getItem(i).hasSubMenu() && menu.getItem(i).getSubMenu().findItem(childId) != null) {
				return menu.getItem(i);
			}
		}
		throw new AssertionError("no parent item for " + childId);
	}

	@Test
	public void optionsMenuSyncsTogglesChangesIconsAndSaves() {
		Main main = start(true, true, true, false);
		// Robolectric builds no options menu by itself; a platform menu gets Main's items.
		Menu menu = new PopupMenu(main, field(main)).getMenu();
		main.onCreateOptionsMenu(menu);
		MenuItem microphoneParent = menu.findItem(R.id.menu_group_microfone);
		MenuItem microphone = microphoneParent.getSubMenu().findItem(R.id.checkable_item_ActiveMicrofone);
		// Opening the parent is what marks the microphone toggle as checked, so Main sets the
		// checked states from the saved options when a group is opened.
		main.onOptionsItemSelected(microphoneParent);
		assertTrue(microphone.isChecked());

		// Unchecking the toggle darkens the microphone key, saves false to the settings file, and
		// a Main started afterwards shows the dark icon too.
		main.onOptionsItemSelected(microphone);
		assertFalse(microphone.isChecked());
		assertEquals(R.drawable.microfone_verde_escuro, background(main, R.id.ButReconhecimentoVoz));
		assertFalse(new GerenciamentoArquivo().leituraObjetosConfCalcVoice().isBoolAtivadoMicrofone());
		Main next = Robolectric.buildActivity(Main.class).setup().get();
		assertEquals(R.drawable.microfone_verde_escuro, background(next, R.id.ButReconhecimentoVoz));

		MenuItem audioParent = parentOf(menu, R.id.checkable_item_ActiveAudioOnline);
		// Each selection flips one of the audio options on and off. With online turned off and
		// offline still on, the speak key uses layout_sintese. Once offline is turned off as well,
		// it goes dark.
		main.onOptionsItemSelected(audioParent);
		main.onOptionsItemSelected(audioParent.getSubMenu().findItem(R.id.checkable_item_ActiveAudioOnline));
		assertEquals(R.layout.layout_sintese, background(main, R.id.ButSintese));
		main.onOptionsItemSelected(audioParent.getSubMenu().findItem(R.id.checkable_item_ActiveAudioOffline));
		assertEquals(R.drawable.audioescuro, background(main, R.id.ButSintese));
	}
}
