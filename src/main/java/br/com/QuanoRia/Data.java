/*
 * Reads the device's current local time through android.text.format.Time. Every getter calls
 * setToNow first, so each value reflects the moment of that call rather than of construction.
 */
package br.com.QuanoRia;

import android.text.format.Time;

public class Data {
	private Time time;
	public Data(){
		time = new Time();
		atualizaData();
	}
	
	public int getHora(){		
		atualizaData();
		return time.hour;
	}
	public int getMinuto(){
		atualizaData();
		return time.minute;
	}
	public int getSegundo(){
		atualizaData();
		return time.second;
	}
	public int getDia(){
		atualizaData();
		return time.monthDay;
	}
	public int getMes(){
		atualizaData();
		// Time.month is zero-based, so January returns 0 and December 11.
		return time.month;
	}
	public int getAno(){
		atualizaData();
		return time.year;
	}
	
	public void atualizaData(){
		time.setToNow();
	}
	
	public String formatoData(){
		atualizaData();
		// %m prints the month as 1 to 12, unlike getMes.
		return time.format("%d/%m/%Y");
	}
	public String retornaTudo(){
		return "hora: "+getHora()+
				" minuto: "+getMinuto()+
				" segundo: "+getSegundo()+
				" "+time.format("%d/%m/%Y");
	}
}
