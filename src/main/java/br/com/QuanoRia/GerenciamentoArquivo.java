package br.com.QuanoRia;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class GerenciamentoArquivo {
	private static final String LOGS="logs";
	public String getDiretorioPrincipalCartaoDeMemoria() {
        
        File root = android.os.Environment.getExternalStorageDirectory(); 
        return root.toString();
    }
	public String getDiretorioPrincipalDiretorioCelular() {
        
        File root = android.os.Environment.getDataDirectory(); 
        return root.toString();
    }
	/**
	 * Writes the four flags in a fixed order that leituraObjetosConfCalcVoice must read back in
	 * the same order. Errors are only printed, so the caller cannot tell whether the save worked.
	 */
	public void escritaObjetoConf(ConfCalcVoice ccv){
		 try {
			System.out.print("Abrindo arquivo...");
			FileOutputStream fo = 
				new FileOutputStream(getDiretorioPrincipalDiretorioCelular()
	    				+ "/data/br.com.QuanoRia/ConfigCalcVoice.dat");

			System.out.println("ok!");
				
			System.out.print("Criando objeto de escrita...");
			ObjectOutputStream oo = 
				new ObjectOutputStream(fo);
			
			 System.out.println("ok!");
		
			 System.out.print("Escrevendo objetos...");
			 
					oo.writeBoolean(ccv.isBoolAtivadoAudioOffline());
					oo.writeBoolean(ccv.isBoolAtivadoAudioOnline());
					oo.writeBoolean(ccv.isBoolAtivadoMicrofone());
					oo.writeBoolean(ccv.isBoolAtivadoSinteseParaCadaBotao());
				 System.out.println("ok!");
			 System.out.print("Fechando arquivo...");
			 // The file stream is closed only through this call, and only when every write before
			 // it succeeded.
			 oo.close();

			 System.out.println("ok! Salvo com sucesso!");
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * On any read error the defaults are written and the method calls itself again. If the write
	 * keeps failing, this recursion never stops until the stack overflows.
	 */
	public ConfCalcVoice leituraObjetosConfCalcVoice(){
		ConfCalcVoice ccvConfiguracoesDoCalcVoice = 
			new ConfCalcVoice();
		
		  try {
			    
			  System.out.print("Abrindo arquivo de Leitura...");
			  
			  FileInputStream fi = 
				  new FileInputStream(getDiretorioPrincipalDiretorioCelular()
	    				+ "/data/br.com.QuanoRia/ConfigCalcVoice.dat");
			  
			  ObjectInputStream oi = new ObjectInputStream(fi);
			  
			  System.out.print("ok.\nLendo arquivo...");
                    ccvConfiguracoesDoCalcVoice.setBoolAtivadoAudioOffline(oi.readBoolean());
                    ccvConfiguracoesDoCalcVoice.setBoolAtivadoAudioOnline(oi.readBoolean());
                    ccvConfiguracoesDoCalcVoice.setBoolAtivadoMicrofone(oi.readBoolean());
                    ccvConfiguracoesDoCalcVoice.setBoolAtivadoSinteseParaCadaBotao(oi.readBoolean());			    
			    
			    System.out.println("ok.\nFechando arquivo de Leitura...");
			    oi.close();
			    System.out.println("ok.");
			  } catch (Exception e) {	
				// Arquivo ausente ou ilegível: grava a configuração padrão e lê de novo
				System.out.print("Erro! Criando o arquivo de configurações padrão");
				ConfCalcVoice ccv = 
					new ConfCalcVoice(true, true, true, false);
				System.out.println("ok!\n Escrenvendo novamente...");
				escritaObjetoConf(ccv);
				
				System.out.println("Escrita novamente ok!\n Re-lendoArquivo de Configurações");
				// The result of the re-read replaces the object built above, including its false
				// flags.
				ccvConfiguracoesDoCalcVoice = leituraObjetosConfCalcVoice();			  
			  }
			return ccvConfiguracoesDoCalcVoice;
	}
}
