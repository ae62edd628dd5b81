/*
 * Tests that StepCfgLoader hands out one configuration line per getNextStep call. StepParser turns
 * each line, a class name followed by arguments, into a new instance of that Step class with init
 * called on those arguments. CopyStep keeps what init received so the test can inspect it.
 */
package com.nortetra.installer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

public class StepParserTest {

  /** A step as the installer's caller would write one. */
  public static class CopyStep implements Step {
    String[] cfgs;

    public void init(String... cfgs) {
      // The array is stored as given, so the test sees exactly what StepParser passed to init.
      this.cfgs = cfgs;
    }

    public void doStep() {
    }

    public void close() {
    }
  }

  @Test
  public void eachCfgLineBecomesAnInitialisedStep() {
    // The two spaces before to.txt still yield exactly two arguments, and a line holding only the
    // class name yields an empty array rather than null.
    String cfg = CopyStep.class.getName() + " from.txt  to.txt\n" + CopyStep.class.getName() + "\n";
    StepCfgLoader loader = new StepCfgLoader(new ByteArrayInputStream(cfg.getBytes(StandardCharsets.UTF_8)));

    CopyStep first = (CopyStep) StepParser.parse(loader.getNextStep());
    assertArrayEquals(new String[] { "from.txt", "to.txt" }, first.cfgs);
    CopyStep second = (CopyStep) StepParser.parse(loader.getNextStep());
    assertArrayEquals(new String[0], second.cfgs);
  }

  @Test
  public void aLineWhoseClassIsNoStepFailsNamingTheLine() {
    // One line names a class that does not exist and the other a class that is not a Step; both
    // must fail with IllegalArgumentException whose message contains the line.
    for (String line : new String[] { "com.example.Missing a", "java.lang.String a" }) {
      try {
        StepParser.parse(line);
        fail("no exception for " + line);
      } catch (IllegalArgumentException expected) {
        assertTrue(expected.getMessage().contains(line));
      }
    }
  }
}
