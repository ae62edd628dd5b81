/*
 * Robolectric tests of Main's first start. When ConfigCalcVoice.dat is deleted before starting, a
 * settings file with the default options must exist afterwards, and GerenciamentoArquivo must read
 * those defaults back. The keypad's equals key must also solve the entered expression. The second
 * test removes the whole settings folder first and recreates it in finally.
 */
package br.com.QuanoRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainStartTest {

	@Test
	public void startWritesDefaultSettingsAndEqualsSolvesTheKeypadExpression() {
		File settings = new File(Environment.getDataDirectory(), "data/br.com.QuanoRia/ConfigCalcVoice.dat");
		settings.delete();
		// setup() takes the activity through its creation and resume, so Main has already written
		// any settings by the time get() returns it.
		Main main = Robolectric.buildActivity(Main.class).setup().get();

		assertTrue(settings.exists());
		ConfCalcVoice ccv = new GerenciamentoArquivo().leituraObjetosConfCalcVoice();
		assertTrue(ccv.isBoolAtivadoAudioOffline());
		assertTrue(ccv.isBoolAtivadoAudioOnline());
		assertTrue(ccv.isBoolAtivadoMicrofone());
		assertFalse(ccv.isBoolAtivadoSinteseParaCadaBotao());

		// The keys spell 2+3×4=, and the expected 14 is 2+12, which shows that multiplication
		// binds tighter than addition.
		for (int id : new int[] { R.id.But2, R.id.ButMais, R.id.But3, R.id.ButVezes, R.id.But4, R.id.ButIgual }) {
			main.findViewById(id).performClick();
		}
		assertEquals("14", ((EditText) main.findViewById(R.id.editTextAreaExpressao)).getText().toString());
	}

	@Test
	public void startWithoutTheSettingsFolderUsesTheDefaults() {
		File folder = new File(Environment.getDataDirectory(), "data/br.com.QuanoRia");
		new File(folder, "ConfigCalcVoice.dat").delete();
		// Deleting the file first matters, since File.delete on a folder fails while the folder
		// still holds anything.
		folder.delete();
		try {
			Robolectric.buildActivity(Main.class).setup();
			ConfCalcVoice ccv = new GerenciamentoArquivo().leituraObjetosConfCalcVoice();
			assertTrue(ccv.isBoolAtivadoMicrofone());
			assertFalse(ccv.isBoolAtivadoSinteseParaCadaBotao());
		} finally {
			// Runs even when an assertion fails, so tests that run later in the same environment
			// still find the folder.
			folder.mkdirs();
		}
	}
}
