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
        
        File root = Environment.getExternalStorageDirectory(); 
        return root.toString();
    }
	public String getDiretorioPrincipalDiretorioCelular() {
        
        File root = Environment.getDataDirectory(); 
        return root.toString();
    }
	/**
	 * Writes the four flags in a fixed order that leituraObjetosConfCalcVoice must read back in
	 * the same order. Errors are only printed; the result tells whether the save worked.
	 */
	public boolean escritaObjetoConf(ConfCalcVoice ccv){
		System.out.print("Abrindo arquivo...");
		 try (FileOutputStream fo = 
				new FileOutputStream(getDiretorioPrincipalDiretorioCelular()
	    				+ "/data/br.com.QuanoRia/ConfigCalcVoice.dat")) {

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
			 oo.close();

			 System.out.println("ok! Salvo com sucesso!");
			 return true;
		}catch (Exception e){
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * On any read error the defaults are written and, when the write worked, the method calls
	 * itself again; when it failed, the defaults are returned.
	 */
	public ConfCalcVoice leituraObjetosConfCalcVoice(){
		ConfCalcVoice ccvConfiguracoesDoCalcVoice = 
			new ConfCalcVoice();
		
		  System.out.print("Abrindo arquivo de Leitura...");
		  try (FileInputStream fi = 
				  new FileInputStream(getDiretorioPrincipalDiretorioCelular()
	    				+ "/data/br.com.QuanoRia/ConfigCalcVoice.dat")) {
			  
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
				boolean boolSalvou = escritaObjetoConf(ccv);
				
				System.out.println("Escrita novamente ok!\n Re-lendoArquivo de Configurações");
				// The result of the re-read, or the defaults when they could not be saved, replaces
				// the object built above, including its false flags.
				ccvConfiguracoesDoCalcVoice = boolSalvou ? leituraObjetosConfCalcVoice() : ccv;			  
			  }
			return ccvConfiguracoesDoCalcVoice;
	}
}
