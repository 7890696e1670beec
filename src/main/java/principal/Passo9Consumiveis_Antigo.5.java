package principal;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;

/**
 * Wizard step for cleaning and teat-dip consumables. It records the herd and dosage fields and,
 * when consumables are wanted, appends one chosen product per consumable to produtosSelecionados
 * before moving on to the final step.
 */
public class Passo9Consumiveis_Antigo extends ControlePrincipal implements ActionListener
{	
	JButton btVoltar, btAvancar, btProdutosJaAdicionados;
	JButton bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim;
	
	JSpinner spQuantVacas, spQuantOrdenhasDia, spQuantAguaEquipamento, spQuantAguaTanque, spProducaoMensal;
	JTextField tfPrecoLitro;
	
	JComboBox<String> cbDosagemAlcamaxLEO, cbDosagemAcidmaxLEO, cbDosagemSanitmaxLEO, cbDosagemCleanmaxLEO;
	JSpinner spFreqAlcamaxLEO, spFreqAcidmaxLEO, spFreqSanitmaxLEO, spFreqCleanmaxLEO;
	JComboBox<String> cbDosagemAlcamaxLT, cbDosagemAcidmaxLT, cbDosagemSanitmaxLT, cbDosagemCleanmaxLT;
	JSpinner spFreqAlcamaxLT;
	JComboBox<String> cbDosagemBlueFoamPRE, cbDosagemGreenFoamPRE, cbDosagemLactoVetGreenPOS, cbDosagemLactoVetPOS, cbDosagemBioMilkPOS;
	
	JRadioButton rbConsumiveisSim, rbConsumiveisNao;
	
	JLabel lbPeriodo;
	JSpinner spPeriodo;
	
	JLabel lbAlcaMax, lbAcidMax, lbSanitMax, lbCleanMax,
	lbBlueFoam, lbGreenFoam, lbLactoVet, lbLactoVetGreen, lbBioMilk;
	
	JComboBox<String> cbGaloesAlcamax, cbGaloesAcidmax, cbGaloesSanitmax, cbGaloesCleanmax, cbGaloesBlueFoam,
	cbGaloesGreenFoam, cbGaloesLactoVet, cbGaloesLactoVetGreen, cbGaloesBioMilk;
	
	JLabel lbQuantAlcaMax, lbQuantAcidMax, lbQuantSanitMax, lbQuantCleanMax, lbQuantBlueFoam,
	lbQuantGreenFoam, lbQuantLactoVetGreen, lbQuantLactoVet, lbQuantBioMilk;
	
	JSpinner spQuantAlcamax, spQuantAcidmax, spQuantSanitmax, spQuantCleanmax, spQuantBlueFoam,
	spQuantGreenFoam, spQuantLactoVet, spQuantLactoVetGreen, spQuantBioMilk;

	@Override
	public void actionPerformed(ActionEvent e) 
	{
		// Any change to a dosage or gallon combo recalculates the consumables right away, with
		// false passed to calcularConsumiveis.
		if(e.getSource() == cbDosagemAlcamaxLEO || e.getSource() == cbDosagemAcidmaxLEO || e.getSource() == cbDosagemSanitmaxLEO || e.getSource() == cbDosagemCleanmaxLEO || 
		   e.getSource() == cbDosagemAlcamaxLT || e.getSource() == cbDosagemAcidmaxLT || e.getSource() == cbDosagemSanitmaxLT || e.getSource() == cbDosagemCleanmaxLT ||
		   e.getSource() == cbGaloesAlcamax || e.getSource() == cbGaloesAcidmax || e.getSource() == cbGaloesSanitmax || e.getSource() == cbGaloesCleanmax ||
		   e.getSource() == cbDosagemBlueFoamPRE || e.getSource() == cbDosagemGreenFoamPRE || e.getSource() == cbDosagemLactoVetGreenPOS || 
		   e.getSource() == cbDosagemLactoVetPOS || e.getSource() == cbDosagemBioMilkPOS || e.getSource() == cbGaloesBlueFoam || e.getSource() == cbGaloesGreenFoam ||
		   e.getSource() == cbGaloesLactoVetGreen || e.getSource() == cbGaloesLactoVet || e.getSource() == cbGaloesBioMilk)
		{
			calcularConsumiveis(false);
		}		
		
		// Only the enabled state changes here. Values in the disabled controls are kept, but
		// Avançar reads them only when rbConsumiveisSim is selected.
		if(e.getSource() == rbConsumiveisSim)			
		{
			lbPeriodo.setEnabled(true);
			spPeriodo.setEnabled(true);
			lbAlcaMax.setEnabled(true);
			cbGaloesAlcamax.setEnabled(true);
			lbQuantAlcaMax.setEnabled(true);
			spQuantAlcamax.setEnabled(true);
			lbAcidMax.setEnabled(true);
			cbGaloesAcidmax.setEnabled(true);
			lbQuantAcidMax.setEnabled(true);
			spQuantAcidmax.setEnabled(true);
			lbSanitMax.setEnabled(true);
			cbGaloesSanitmax.setEnabled(true);
			lbQuantSanitMax.setEnabled(true);
			spQuantSanitmax.setEnabled(true);
			lbCleanMax.setEnabled(true);
			cbGaloesCleanmax.setEnabled(true);
			lbQuantCleanMax.setEnabled(true);
			spQuantCleanmax.setEnabled(true);
			lbBlueFoam.setEnabled(true);
			cbGaloesBlueFoam.setEnabled(true);
			lbQuantBlueFoam.setEnabled(true);
			spQuantBlueFoam.setEnabled(true);
			lbGreenFoam.setEnabled(true);
			cbGaloesGreenFoam.setEnabled(true);
			lbQuantGreenFoam.setEnabled(true);
			spQuantGreenFoam.setEnabled(true);
			lbLactoVetGreen.setEnabled(true);
			cbGaloesLactoVetGreen.setEnabled(true);
			lbQuantLactoVetGreen.setEnabled(true);
			spQuantLactoVetGreen.setEnabled(true);
			lbLactoVet.setEnabled(true);
			cbGaloesLactoVet.setEnabled(true);
			lbQuantLactoVet.setEnabled(true);
			spQuantLactoVet.setEnabled(true);
			lbBioMilk.setEnabled(true);
			cbGaloesBioMilk.setEnabled(true);
			lbQuantBioMilk.setEnabled(true);
			spQuantBioMilk.setEnabled(true);
		}
		
		if(e.getSource() == rbConsumiveisNao)			
		{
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
		
		if(e.getSource() == btVoltar)
		{
			if(registro.getTipoUsuario() != 0)
			{
				// For this user type, the list is cut back to the items of steps 1 to 7 and the
				// wizard returns to step 7. Otherwise it returns to step 8 and the list is not
				// touched.
				for(int i =  produtosSelecionados.size()-1; i >= quantItensPasso1 + quantItensPasso2 + quantItensPasso3+quantItensPasso4+quantItensPasso5+quantItensPasso6+quantItensPasso7; i--)
				{
					produtosSelecionados.remove(i);
				}
				
				Passo7UnidadeVacuo pasPasso7UnidadeVacuo = new Passo7UnidadeVacuo(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim);
				pasPasso7UnidadeVacuo.configurarPasso7UnidadeVacuo();
				
			}
			else
			{
				Passo8ConfortoAnimal pasPasso8ConfortoAnimal = new Passo8ConfortoAnimal(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim);
				pasPasso8ConfortoAnimal.configurarPasso8ConfortoAnimal();
			}
					
		}
		
		if(e.getSource() == btProdutosJaAdicionados)
		{
			// All three navigation buttons are disabled before the already-added products screen
			// is built.
			btVoltar.setEnabled(false);
			btProdutosJaAdicionados.setEnabled(false);
			btAvancar.setEnabled(false);
			
			formarTelaProdutosJaAdicionados();
		}
		
		if(e.getSource() == btAvancar)
		{
			try
			{
				// When a previous configuration was reopened, the list is left as it is and the
				// wizard goes straight to the final step.
				if(!abriuConfiguracaoAnterior)
				{
					// Errors here are shown and swallowed inside salvarInformacoesCampos, so the
					// products are still added after a failed save.
					salvarInformacoesCampos();
					
					if(rbConsumiveisSim.isSelected())
					{
						int quant = Integer.parseInt(spQuantAlcamax.getValue().toString());
						
						// Each consumable owns three consecutive entries in produtosPassoAtual,
						// one per gallon choice. Consumable k (0 = Alcamax … 8 = BioMilk) with
						// gallon index g maps to get(3k + g). For example, Sanitmax (k = 2) with
						// index 1 gives get(7). The nine blocks below must keep this order and
						// this spacing.
						if(cbGaloesAlcamax.getSelectedIndex() == 0)
							produtosSelecionados.add(produtosPassoAtual.get(0));
						else if(cbGaloesAlcamax.getSelectedIndex() == 1)
							produtosSelecionados.add(produtosPassoAtual.get(1));
						else if(cbGaloesAlcamax.getSelectedIndex() == 2)
							produtosSelecionados.add(produtosPassoAtual.get(2));
					
						// The quantity goes to the last list element. This relies on the gallon
						// combo having an index from 0 to 2, so that the element is the product
						// just added.
						produtosSelecionados.get(produtosSelecionados.size()-1).setQuantSolicitada(quant);	
						
						quant = Integer.parseInt(spQuantAcidmax.getValue().toString());
						
						if(cbGaloesAcidmax.getSelectedIndex() == 0)
							produtosSelecionados.add(produtosPassoAtual.get(3));
						else if(cbGaloesAcidmax.getSelectedIndex() == 1)
							produtosSelecionados.add(produtosPassoAtual.get(4));
						else if(cbGaloesAcidmax.getSelectedIndex() == 2)
							produtosSelecionados.add(produtosPassoAtual.get(5));
						
						produtosSelecionados.get(produtosSelecionados.size()-1).setQuantSolicitada(quant);	
						
						quant = Integer.parseInt(spQuantSanitmax.getValue().toString());
						
						if(cbGaloesSanitmax.getSelectedIndex() == 0)
							produtosSelecionados.add(produtosPassoAtual.get(6));
						else if(cbGaloesSanitmax.getSelectedIndex() == 1)
							produtosSelecionados.add(produtosPassoAtual.get(7));
						else if(cbGaloesSanitmax.getSelectedIndex() == 2)
							produtosSelecionados.add(produtosPassoAtual.get(8));
						
						produtosSelecionados.get(produtosSelecionados.size()-1).setQuantSolicitada(quant);
						
						quant = Integer.parseInt(spQuantCleanmax.getValue().toString());
						
						if(cbGaloesCleanmax.getSelectedIndex() == 0)
							produtosSelecionados.add(produtosPassoAtual.get(9));
						else if(cbGaloesCleanmax.getSelectedIndex() == 1)
							produtosSelecionados.add(produtosPassoAtual.get(10));
						else if(cbGaloesCleanmax.getSelectedIndex() == 2)
							produtosSelecionados.add(produtosPassoAtual.get(11));
						
						produtosSelecionados.get(produtosSelecionados.size()-1).setQuantSolicitada(quant);
						
						quant = Integer.parseInt(spQuantBlueFoam.getValue().toString());
						
						if(cbGaloesBlueFoam.getSelectedIndex() == 0)
							produtosSelecionados.add(produtosPassoAtual.get(12));
						else if(cbGaloesBlueFoam.getSelectedIndex() == 1)
							produtosSelecionados.add(produtosPassoAtual.get(13));
						else if(cbGaloesBlueFoam.getSelectedIndex() == 2)
							produtosSelecionados.add(produtosPassoAtual.get(14));
						
						produtosSelecionados.get(produtosSelecionados.size()-1).setQuantSolicitada(quant);
						
						quant = Integer.parseInt(spQuantGreenFoam.getValue().toString());
						
						if(cbGaloesGreenFoam.getSelectedIndex() == 0)
							produtosSelecionados.add(produtosPassoAtual.get(15));
						else if(cbGaloesGreenFoam.getSelectedIndex() == 1)
							produtosSelecionados.add(produtosPassoAtual.get(16));
						else if(cbGaloesGreenFoam.getSelectedIndex() == 2)
							produtosSelecionados.add(produtosPassoAtual.get(17));
						
						produtosSelecionados.get(produtosSelecionados.size()-1).setQuantSolicitada(quant);
						
						quant = Integer.parseInt(spQuantLactoVetGreen.getValue().toString());
						
						if(cbGaloesLactoVetGreen.getSelectedIndex() == 0)
							produtosSelecionados.add(produtosPassoAtual.get(18));
						else if(cbGaloesLactoVetGreen.getSelectedIndex() == 1)
							produtosSelecionados.add(produtosPassoAtual.get(19));
						else if(cbGaloesLactoVetGreen.getSelectedIndex() == 2)
							produtosSelecionados.add(produtosPassoAtual.get(20));
						
						produtosSelecionados.get(produtosSelecionados.size()-1).setQuantSolicitada(quant);
						
						quant = Integer.parseInt(spQuantLactoVet.getValue().toString());
						
						if(cbGaloesLactoVet.getSelectedIndex() == 0)
							produtosSelecionados.add(produtosPassoAtual.get(21));
						else if(cbGaloesLactoVet.getSelectedIndex() == 1)
							produtosSelecionados.add(produtosPassoAtual.get(22));
						else if(cbGaloesLactoVet.getSelectedIndex() == 2)
							produtosSelecionados.add(produtosPassoAtual.get(23));
						
						produtosSelecionados.get(produtosSelecionados.size()-1).setQuantSolicitada(quant);
						
						quant = Integer.parseInt(spQuantBioMilk.getValue().toString());
						
						if(cbGaloesBioMilk.getSelectedIndex() == 0)
							produtosSelecionados.add(produtosPassoAtual.get(24));
						else if(cbGaloesBioMilk.getSelectedIndex() == 1)
							produtosSelecionados.add(produtosPassoAtual.get(25));
						else if(cbGaloesBioMilk.getSelectedIndex() == 2)
							produtosSelecionados.add(produtosPassoAtual.get(26));
						
						produtosSelecionados.get(produtosSelecionados.size()-1).setQuantSolicitada(quant);
					}
				}
				
				Passo9Finalizar pasPasso9Finalizar = new Passo9Finalizar(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim);
				pasPasso9Finalizar.configurarPasso9Finalizar();
				
			}//fim do try
			catch(Exception e2)
			{
				e2.printStackTrace();
				JOptionPane.showMessageDialog(null, new StringBuilder("Erro ao adicionar os produtos selecionados; ").append(e2.getMessage()).append("!").toString(), "ERRO", JOptionPane.ERROR_MESSAGE);
				
				// With a reopened configuration nothing was appended here, so there is nothing to
				// trim.
				if(abriuConfiguracaoAnterior || abriuConfiguracaoAnterior)
					return;
				
				// Undoes whatever this step appended before the failure by trimming back to the
				// total of steps 1 to 8. Going from the end keeps the remaining indices valid
				// while removing.
				for(int i =  produtosSelecionados.size()-1; i >= quantItensPasso1 + quantItensPasso2 + quantItensPasso3+quantItensPasso4+quantItensPasso5+quantItensPasso6+quantItensPasso7+
																 quantItensPasso8; i--)
				{
					produtosSelecionados.remove(i);
				}
				
				return;
			}//fim do catch
		}//fim do if(e.getSource() == btAvancar)
	
	}
	
	/**
	 * Stores the screen fields as floats in hashCamposConsumiveis, one key per field. A parse
	 * failure is reported in a dialog and not rethrown.
	 */
	private void salvarInformacoesCampos()
	{
		try
		{
			// A new map is made on every save. If a parse fails partway, the map holds only the
			// keys stored before that field.
			hashCamposConsumiveis = new HashMap<String, Float>();
			
			hashCamposConsumiveis.put("vacasOrdenhadas", Float.parseFloat(spQuantVacas.getValue().toString()));
			hashCamposConsumiveis.put("ordenhasDia", Float.parseFloat(spQuantOrdenhasDia.getValue().toString()));
			// A decimal comma is turned into a dot before parsing, so "1,25" becomes 1.25f. Only
			// precoLitro and aguaTanque get this treatment.
			hashCamposConsumiveis.put("precoLitro", Float.parseFloat(tfPrecoLitro.getText().toString().replace( ",", ".") ));
			hashCamposConsumiveis.put("aguaEquipamento", Float.parseFloat(spQuantAguaEquipamento.getValue().toString()));
			hashCamposConsumiveis.put("aguaTanque", Float.parseFloat(spQuantAguaTanque.getValue().toString().replace( ",", ".") ));
			hashCamposConsumiveis.put("producaoMensal", Float.parseFloat(spProducaoMensal.getValue().toString()));
			// Dosage fields store the selected combo index, not the dosage shown in it, so the
			// index 2 is saved as 2.0f.
			hashCamposConsumiveis.put("dosagemAlcamaxLEO", Float.valueOf(cbDosagemAlcamaxLEO.getSelectedIndex()));
			// Frequencies go through Integer.parseInt first, so a spinner value with a fractional
			// part throws here instead of being stored.
			hashCamposConsumiveis.put("frequenciaAlcamaxLEO", Float.valueOf(Integer.parseInt(spFreqAlcamaxLEO.getValue().toString())));
			hashCamposConsumiveis.put("dosagemAcidmaxLEO", Float.valueOf(cbDosagemAcidmaxLEO.getSelectedIndex()));
			hashCamposConsumiveis.put("frequenciaAcidmaxLEO", Float.valueOf(Integer.parseInt(spFreqAcidmaxLEO.getValue().toString())));
			hashCamposConsumiveis.put("dosagemSanitmaxLEO", Float.valueOf(cbDosagemSanitmaxLEO.getSelectedIndex()));
			hashCamposConsumiveis.put("frequenciaSanitmaxLEO", Float.valueOf(Integer.parseInt(spFreqSanitmaxLEO.getValue().toString())));
			hashCamposConsumiveis.put("dosagemCleanmaxLEO", Float.valueOf(cbDosagemCleanmaxLEO.getSelectedIndex()));
			hashCamposConsumiveis.put("frequenciaCleanmaxLEO", Float.valueOf(Integer.parseInt(spFreqCleanmaxLEO.getValue().toString())));
			hashCamposConsumiveis.put("dosagemAlcamaxLT", Float.valueOf(cbDosagemAlcamaxLT.getSelectedIndex()));
			// Only Alcamax has an LT frequency. Acidmax, Sanitmax and Cleanmax store just an LT
			// dosage.
			hashCamposConsumiveis.put("frequenciaAlcamaxLT", Float.valueOf(Integer.parseInt(spFreqAlcamaxLT.getValue().toString())));
			hashCamposConsumiveis.put("dosagemAcidmaxLT", Float.valueOf(cbDosagemAcidmaxLT.getSelectedIndex()));
			hashCamposConsumiveis.put("dosagemSanitmaxLT", Float.valueOf(cbDosagemSanitmaxLT.getSelectedIndex()));
			hashCamposConsumiveis.put("dosagemCleanmaxLT", Float.valueOf(cbDosagemCleanmaxLT.getSelectedIndex()));
			hashCamposConsumiveis.put("dosagemBlueFoamPRE", Float.valueOf(cbDosagemBlueFoamPRE.getSelectedIndex()));
			hashCamposConsumiveis.put("dosagemGreenFoamPRE", Float.valueOf(cbDosagemGreenFoamPRE.getSelectedIndex()));
			hashCamposConsumiveis.put("dosagemLactoVetGreenPOS", Float.valueOf(cbDosagemLactoVetGreenPOS.getSelectedIndex()));
			hashCamposConsumiveis.put("dosagemLactoVetPOS", Float.valueOf(cbDosagemLactoVetPOS.getSelectedIndex()));
			hashCamposConsumiveis.put("dosagemBioMilkPOS", Float.valueOf(cbDosagemBioMilkPOS.getSelectedIndex()));
			hashCamposConsumiveis.put("periodo", Float.valueOf(Integer.parseInt(spPeriodo.getValue().toString())));
			
		}//fim do try
		catch(Exception e)
		{
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, new StringBuilder("Erro ao salvar as informações dos campos ").append(e.getMessage()).append("!").toString(), "ERRO", JOptionPane.ERROR_MESSAGE);
		}
		
	}
	
}
