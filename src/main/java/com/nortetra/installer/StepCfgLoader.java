/*
 * Reads every line of a configuration stream into memory at construction, then hands the lines out
 * in order through getNextStep, which keeps its own cursor.
 */
package com.nortetra.installer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Dado o arquivo de cfg, o arquivo é lido linha por linha.
 */
public class StepCfgLoader {
  private List<String> lines;
  private int currentStep = 0;
  
  public StepCfgLoader(InputStream is) {
    Scanner sc = new Scanner(is);
    lines = new ArrayList<String>();
    
    while (sc.hasNext()) {
      lines.add(sc.nextLine());
    }
    sc.close();
  }
  
  public StepCfgLoader(File file) throws FileNotFoundException {
    this(new FileInputStream(file));
  }
  
  public String getNextStep() {
    // Past the last line, this throws IndexOutOfBoundsException.
    return lines.get(currentStep++);
  }
}
