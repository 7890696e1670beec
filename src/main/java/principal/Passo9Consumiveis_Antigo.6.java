package principal;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;

/**
 * Consumiveis panel that can restore the consumiveis choices of a saved configuration from
 * hashCamposConsumiveis and produtosSelecionados.
 */
@SuppressWarnings("serial")
public class Passo9Consumiveis_Antigo extends ControlePrincipal implements ActionListener{
	
	JPanel painelConsumiveis;
	JSpinner spQuantVacas;
	JSpinner spQuantOrdenhasDia;
	JSpinner spQuantAguaEquipamento;
	JSpinner spQuantAguaTanque;
	JSpinner spProducaoMensal;
	JTextField tfPrecoLitro;
	JComboBox<String> cbDosagemAlcamaxLEO;
	JComboBox<String> cbDosagemAcidmaxLEO;
	JComboBox<String> cbDosagemSanitmaxLEO;
	JComboBox<String> cbDosagemCleanmaxLEO;
	JSpinner spFreqAlcamaxLEO;
	JSpinner spFreqAcidmaxLEO;
	JSpinner spFreqSanitmaxLEO;
	JSpinner spFreqCleanmaxLEO;
	JComboBox<String> cbDosagemAlcamaxLT;
	JComboBox<String> cbDosagemAcidmaxLT;
	JComboBox<String> cbDosagemSanitmaxLT;
	JComboBox<String> cbDosagemCleanmaxLT;
	JSpinner spFreqAlcamaxLT;
	JSpinner spFreqAcidmaxLT;
	JSpinner spFreqSanitmaxLT;
	JSpinner spFreqCleanmaxLT;
	JComboBox<String> cbDosagemBlueFoamPRE;
	JComboBox<String> cbDosagemGreenFoamPRE;
	JComboBox<String> cbDosagemLactoVetGreenPOS;
	JComboBox<String> cbDosagemLactoVetPOS;
	JComboBox<String> cbDosagemBioMilkPOS;
	JRadioButton rbConsumiveisNao;
	JLabel lbPeriodo;
	JSpinner spPeriodo;
	JLabel lbAlcaMax;
	JLabel lbAcidMax;
	JLabel lbSanitMax;
	JLabel lbCleanMax;
	JLabel lbBlueFoam;
	JLabel lbGreenFoam;
	JLabel lbLactoVet;
	JLabel lbLactoVetGreen;
	JLabel lbBioMilk;
	JComboBox<String> cbGaloesAlcamax;
	JComboBox<String> cbGaloesAcidmax;
	JComboBox<String> cbGaloesSanitmax;
	JComboBox<String> cbGaloesCleanmax;
	JComboBox<String> cbGaloesBlueFoam;
	JComboBox<String> cbGaloesGreenFoam;
	JComboBox<String> cbGaloesLactoVet;
	JComboBox<String> cbGaloesLactoVetGreen;
	JComboBox<String> cbGaloesBioMilk;
	JLabel lbQuantAlcaMax;
	JLabel lbQuantAcidMax;
	JLabel lbQuantSanitMax;
	JLabel lbQuantCleanMax;
	JLabel lbQuantBlueFoam;
	JLabel lbQuantGreenFoam;
	JLabel lbQuantLactoVetGreen;
	JLabel lbQuantLactoVet;
	JLabel lbQuantBioMilk;
	JSpinner spQuantAlcamax;
	JSpinner spQuantAcidmax;
	JSpinner spQuantSanitmax;
	JSpinner spQuantCleanmax;
	JSpinner spQuantBlueFoam;
	JSpinner spQuantGreenFoam;
	JSpinner spQuantLactoVet;
	JSpinner spQuantLactoVetGreen;
	JSpinner spQuantBioMilk;
	
	/**
	 * Starts false; restaurarConfiguracoes sets it to true.
	 */
	boolean flagCalcularConsumiveis = false;
   
    @SuppressWarnings("unchecked")
	private void restaurarInformacoesCampos(){
    	try{
    		// "#.##" keeps at most two decimals and drops trailing zeros: 3.456 gives "3.46" and
    		// 3.50 gives "3.5". The decimal separator follows the default locale.
    		DecimalFormat df = new DecimalFormat("#.##");
	    	// The saved values are Floats, and the int cast truncates toward zero, so 4.9 becomes
	    	// 4. A missing key throws NullPointerException and stops the restore. Fields already
	    	// set keep their restored values, and the remaining ones stay as they were.
	    	spQuantVacas.setValue(""+(int)hashCamposConsumiveis.get("vacasOrdenhadas").floatValue());
	    	spQuantOrdenhasDia.setValue(""+(int)hashCamposConsumiveis.get("ordenhasDia").floatValue());   	
	    	tfPrecoLitro.setText(df.format(hashCamposConsumiveis.get("precoLitro").floatValue()));      	
	    	spQuantAguaEquipamento.setValue(""+(int)hashCamposConsumiveis.get("aguaEquipamento").floatValue());  	
	    	spQuantAguaTanque.setValue(""+(int)hashCamposConsumiveis.get("aguaTanque").floatValue());	   
	    	spProducaoMensal.setValue(""+(int)hashCamposConsumiveis.get("producaoMensal").floatValue());	   	
	    	// The stored index must lie within the combo's item range, or setSelectedIndex throws
	    	// IllegalArgumentException and the catch reports it.
	    	cbDosagemAlcamaxLEO.setSelectedIndex((int)hashCamposConsumiveis.get("dosagemAlcamaxLEO").floatValue());   	
	    	spFreqAlcamaxLEO.setValue(""+(int)hashCamposConsumiveis.get("frequenciaAlcamaxLEO").floatValue());    
	    	cbDosagemAcidmaxLEO.setSelectedIndex((int)hashCamposConsumiveis.get("dosagemAcidmaxLEO").floatValue());
	    	spFreqAcidmaxLEO.setValue(""+(int)hashCamposConsumiveis.get("frequenciaAcidmaxLEO").floatValue());	    	
	    	cbDosagemSanitmaxLEO.setSelectedIndex((int)hashCamposConsumiveis.get("dosagemSanitmaxLEO").floatValue());  	
	    	spFreqSanitmaxLEO.setValue(""+(int)hashCamposConsumiveis.get("frequenciaSanitmaxLEO").floatValue());  	
	    	cbDosagemCleanmaxLEO.setSelectedIndex((int)hashCamposConsumiveis.get("dosagemCleanmaxLEO").floatValue());    
	    	spFreqCleanmaxLEO.setValue(""+(int)hashCamposConsumiveis.get("frequenciaCleanmaxLEO").floatValue());  	
	    	cbDosagemAlcamaxLT.setSelectedIndex((int)hashCamposConsumiveis.get("dosagemAlcamaxLT").floatValue()); 	
	    	spFreqAlcamaxLT.setValue(""+(int)hashCamposConsumiveis.get("frequenciaAlcamaxLT").floatValue());    
	    	cbDosagemAcidmaxLT.setSelectedIndex((int)hashCamposConsumiveis.get("dosagemAcidmaxLT").floatValue());
	    	spFreqAcidmaxLT.setValue(""+(int)hashCamposConsumiveis.get("frequenciaAlcamaxLT").floatValue());	    	
	    	cbDosagemSanitmaxLT.setSelectedIndex((int)hashCamposConsumiveis.get("dosagemSanitmaxLT").floatValue());
	    	spFreqSanitmaxLT.setValue(""+(int)hashCamposConsumiveis.get("frequenciaAlcamaxLT").floatValue());	  	
	    	cbDosagemCleanmaxLT.setSelectedIndex((int)hashCamposConsumiveis.get("dosagemCleanmaxLT").floatValue());
	    	spFreqCleanmaxLT.setValue(""+(int)hashCamposConsumiveis.get("frequenciaAlcamaxLT").floatValue());	    	
	    	cbDosagemBlueFoamPRE.setSelectedIndex((int)hashCamposConsumiveis.get("dosagemBlueFoamPRE").floatValue());   	
	    	cbDosagemGreenFoamPRE.setSelectedIndex((int)hashCamposConsumiveis.get("dosagemGreenFoamPRE").floatValue());    	
	    	cbDosagemLactoVetGreenPOS.setSelectedIndex((int)hashCamposConsumiveis.get("dosagemLactoVetGreenPOS").floatValue());
	    	cbDosagemLactoVetPOS.setSelectedIndex((int)hashCamposConsumiveis.get("dosagemLactoVetPOS").floatValue());  	
	    	cbDosagemBioMilkPOS.setSelectedIndex((int)hashCamposConsumiveis.get("dosagemBioMilkPOS").floatValue());   	
	    	spPeriodo.setValue(""+(int)hashCamposConsumiveis.get("periodo").floatValue());
    	}catch(Exception e){
    		e.printStackTrace();
    		JOptionPane.showMessageDialog(null,"Erro ao restaurar as informações dos campos "+e.getMessage()+"!","ERRO",JOptionPane.OK_OPTION);
    	}
    	   	
    }

    
    //da config anterior
    private void restaurarConfiguracoes(){
    	//consumiveis pré-selecionados    	
    	try{
    		
    		// The fields are filled first so the calculation below works on the saved values.
    		restaurarInformacoesCampos();
    		
    		// The flag is set to true before calcularConsumiveis(false) runs on the restored field
    		// values.
    		flagCalcularConsumiveis = true;
	    	calcularConsumiveis(false);
	    	
	    	//posicao com os produtos para alguem que quer usar consumiveis
    		int pos = quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4+quantItensPasso5+quantItensPasso6+quantItensPasso7+quantItensPasso8;
    		
    		//verifica se o primeiro item é null
	    	if(produtosSelecionados.get(pos) != null){	    		
	    			// produtosPassoAtual holds three gallon sizes per product in groups of three:
	    			// indices 3k, 3k+1 and 3k+2 map to combo indices 0, 1 and 2. If no code
	    			// matches, the combo keeps its current selection.
	    			if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(0).getCodigo()))
	    				cbGaloesAlcamax.setSelectedIndex(0);
					else
						if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(1).getCodigo()))
							cbGaloesAlcamax.setSelectedIndex(1);
						else
							if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(2).getCodigo()))
								cbGaloesAlcamax.setSelectedIndex(2);
					
					// The requested quantity is truncated to int and passed as a String, so 2.7
					// becomes "2".
					spQuantAlcamax.setValue(""+(int)produtosSelecionados.get(pos).getQuantSolicitada());

					// Each pos++ moves to the next product, so the order of these blocks must
					// match the order in which the nine products were stored: Alcamax, Acidmax,
					// Sanitmax, Cleanmax, BlueFoam, GreenFoam, LactoVetGreen, LactoVet, BioMilk.
					pos++;
					if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(3).getCodigo()))
						cbGaloesAcidmax.setSelectedIndex(0);
					else
						if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(4).getCodigo()))
							cbGaloesAcidmax.setSelectedIndex(1);
						else
							if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(5).getCodigo()))
								cbGaloesAcidmax.setSelectedIndex(2);
					
					spQuantAcidmax.setValue(""+(int)produtosSelecionados.get(pos).getQuantSolicitada());

					pos++;
					if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(6).getCodigo()))
						cbGaloesSanitmax.setSelectedIndex(0);
					else
						if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(7).getCodigo()))
							cbGaloesSanitmax.setSelectedIndex(1);
						else
							if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(8).getCodigo()))
								cbGaloesSanitmax.setSelectedIndex(2);
					
					spQuantSanitmax.setValue(""+(int)produtosSelecionados.get(pos).getQuantSolicitada());

					pos++;
					if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(9).getCodigo()))				
						cbGaloesCleanmax.setSelectedIndex(0);
					else
						if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(10).getCodigo()))				
							cbGaloesCleanmax.setSelectedIndex(1);
						else
							if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(11).getCodigo()))				
								cbGaloesCleanmax.setSelectedIndex(2);
					
					spQuantCleanmax.setValue(""+(int)produtosSelecionados.get(pos).getQuantSolicitada());

					pos++;
					if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(12).getCodigo()))	
						cbGaloesBlueFoam.setSelectedIndex(0);
					else
						if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(13).getCodigo()))	
							cbGaloesBlueFoam.setSelectedIndex(1);
						else
							if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(14).getCodigo()))	
								cbGaloesBlueFoam.setSelectedIndex(2);
					
					spQuantBlueFoam.setValue(""+(int)produtosSelecionados.get(pos).getQuantSolicitada());

					pos++;
					if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(15).getCodigo()))		
						cbGaloesGreenFoam.setSelectedIndex(0);		
					else
						if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(16).getCodigo()))		
							cbGaloesGreenFoam.setSelectedIndex(1);		
						else
							if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(17).getCodigo()))		
								cbGaloesGreenFoam.setSelectedIndex(2);		
					
					spQuantGreenFoam.setValue(""+(int)produtosSelecionados.get(pos).getQuantSolicitada());
					
					pos++;
					if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(18).getCodigo()))		
						cbGaloesLactoVetGreen.setSelectedIndex(0);		
					else
						if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(19).getCodigo()))		
							cbGaloesLactoVetGreen.setSelectedIndex(1);		
						else
							if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(20).getCodigo()))		
								cbGaloesLactoVetGreen.setSelectedIndex(2);		
					
					spQuantLactoVetGreen.setValue(""+(int)produtosSelecionados.get(pos).getQuantSolicitada());

					pos++;
					if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(21).getCodigo()))		
						cbGaloesLactoVet.setSelectedIndex(0);		
					else
						if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(22).getCodigo()))		
							cbGaloesLactoVet.setSelectedIndex(1);		
						else
							if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(23).getCodigo()))		
								cbGaloesLactoVet.setSelectedIndex(2);		
					
					spQuantLactoVet.setValue(""+(int)produtosSelecionados.get(pos).getQuantSolicitada());

					pos++;
					if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(24).getCodigo()))		
						cbGaloesBioMilk.setSelectedIndex(0);
					else
						if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(25).getCodigo()))		
							cbGaloesBioMilk.setSelectedIndex(1);
						else
							if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(26).getCodigo()))		
								cbGaloesBioMilk.setSelectedIndex(2);
					
					
					spQuantBioMilk.setValue(""+(int)produtosSelecionados.get(pos).getQuantSolicitada());

	        }else{ //produto null - quem não deseja utilizar consumiveis
	        	// A null first entry means the saved configuration chose not to use consumiveis,
	        	// so the "no" option is selected and every gallon and quantity field is disabled.
	        	rbConsumiveisNao.setSelected(true);
	  			//bloqueia todos os componentes do painel de consumiveis
	  					
	  			lbPeriodo.setEnabled(false);
	  			spPeriodo.setEnabled(false);
	  			
	  			lbAlcaMax.setEnabled(false);
	  			cbGaloesAlcamax.setEnabled(false);
	  			lbQuantAlcaMax.setEnabled(false);
	  			spQuantAlcamax.setEnabled(false);
	  			
	  			lbAcidMax.setEnabled(false);
	  			cbGaloesAcidmax.setEnabled(false);
	  			lbQuantAcidMax.setEnabled(false);
	  			spQuantAcidmax.setEnabled(false);
	  					
	  			lbSanitMax.setEnabled(false);
	  			cbGaloesSanitmax.setEnabled(false);
	  			lbQuantSanitMax.setEnabled(false);
	  			spQuantSanitmax.setEnabled(false);
	  			
	  			lbCleanMax.setEnabled(false);
	  			cbGaloesCleanmax.setEnabled(false);
	  			lbQuantCleanMax.setEnabled(false);
	  			spQuantCleanmax.setEnabled(false);
	  					
	  			lbBlueFoam.setEnabled(false);
	  			cbGaloesBlueFoam.setEnabled(false);
	  			lbQuantBlueFoam.setEnabled(false);
	  			spQuantBlueFoam.setEnabled(false);
	  			
	  			lbGreenFoam.setEnabled(false);
	  			cbGaloesGreenFoam.setEnabled(false);
	  			lbQuantGreenFoam.setEnabled(false);
	  			spQuantGreenFoam.setEnabled(false);
	  			
	  			lbLactoVetGreen.setEnabled(false);
	  			cbGaloesLactoVetGreen.setEnabled(false);
	  			lbQuantLactoVetGreen.setEnabled(false);
	  			spQuantLactoVetGreen.setEnabled(false);
	  			
	  			lbLactoVet.setEnabled(false);
	  			cbGaloesLactoVet.setEnabled(false);
	  			lbQuantLactoVet.setEnabled(false);
	  			spQuantLactoVet.setEnabled(false);
	  			
	  			lbBioMilk.setEnabled(false);
	  			cbGaloesBioMilk.setEnabled(false);
	  			lbQuantBioMilk.setEnabled(false);
	  			spQuantBioMilk.setEnabled(false);
	  			
	        }    	
  	  		
	        // The flag is set again here, on both branches, once the products have been restored.
	        flagCalcularConsumiveis = true;
  	        //configuração anterior continua mantida
	    	if(abriuConfiguracaoAnterior){
	    		// congela todos os componentes do painel de consumiveis, campos destinados aos consumiveis
	    		Component c[] = painelConsumiveis.getComponents();
	    		for(int j = 0; j<c.length; j++){
	    			c[j].setEnabled(false);
	    		}
	    	}else{
	    		//remove todos os elementos da lista de produtos selecionados a partir da posição seguinte aos itens dos passos 1 a 8
	    		//pois estes são os consumiveis selecionados na configuração anterior
	    		for(int i = produtosSelecionados.size()-1; i>=quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4+quantItensPasso5+quantItensPasso6+quantItensPasso7+quantItensPasso8; i--){
	    			produtosSelecionados.remove(i);
	    		}
	    	}    	
        }catch(Exception e){
        	e.printStackTrace();
        	JOptionPane.showMessageDialog(null,"Erro ao restaurar as configurações anteriores; " +e.getMessage()+"!","ERRO",JOptionPane.OK_OPTION);  
	        // The same trimming runs on failure, so a partly restored list does not keep the old
	        // consumiveis when the user is not reopening the earlier configuration.
	        if(!abriuConfiguracaoAnterior){//remove todos os elementos da lista de produtos selecionados a partir da posição seguinte aos itens dos passos 1 a 8
	    		//pois estes são os consumiveis selecionados na configuração anterior
	    		for(int i = produtosSelecionados.size()-1; i>=quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4+quantItensPasso5+quantItensPasso6+quantItensPasso7+quantItensPasso8; i--){
	    			produtosSelecionados.remove(i);
	    		}
            }
        }
    }

    
}
