package principal;

import classes.Produto;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.List;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;

/**
 * Step 2 screen for the final unit, covering the balloon, milk, water and PVC tubing, inlets,
 * washer, containment and support kits. Restored choices are read from produtosSelecionados and
 * matched by code against fixed indices of produtosPassoAtual.
 */
public class Passo2UnidadeFinal extends ControlePrincipal implements ActionListener
{
	//Balão
	JRadioButton rbBalaoInox45lt, rbBalaoInox60lt, rbBalaoAcrilico45lt, rbBalaoAcrilico60lt;
	JLabel lbImagemBalao;
	JPanel pnBalao;
	
	//Tubulação
	JRadioButton rbTubulacaoInoxLeiteSim, rbTubulacaoInoxLeiteNao, rbTubulacaoInoxLeite50mm, rbTubulacaoInoxLeite75mm;
	JRadioButton rbNaoTubulacaoInoxLeite50mm, rbNaoTubulacaoInoxLeite75mm;
	JSpinner spQuantTubulacaoInoxLeite50mm, spQuantTubulacaoInoxLeite75mm;
	JLabel lbNaoTubulacaoInoxLeite, lbImagemTubulacaoInoxLeite;
	JPanel pnTubulacaoInoxLeite;
	
	JRadioButton rbTubulacaoInoxAguaSim, rbTubulacaoInoxAguaNao, rbTubulacaoInoxAgua38mm, rbTubulacaoInoxAgua50mm;
	JRadioButton rbNaoTubulacaoInoxAgua38mm, rbNaoTubulacaoInoxAgua50mm;
	JSpinner spQuantTubulacaoInoxAgua38mm, spQuantTubulacaoInoxAgua50mm;
	JLabel lbNaoTubulacaoInoxAgua, lbImagemTubulacaoInoxAgua;
	JPanel pnTubulacaoInoxAgua;
	
	JRadioButton rbTubulacaoPVCSim, rbTubulacaoPVCNao, rbTubulacaoPVC50mm, rbTubulacaoPVC75mm;
	JRadioButton rbNaoTubulacaoPVC50mm, rbNaoTubulacaoPVC75mm;
	JSpinner spQuantTubulacaoPVC50mm, spQuantTubulacaoPVC75mm;
	JLabel lbNaoTubulacaoPVC, lbImagemTubulacaoPVC;
	JPanel pnTubulacaoPVC;
	
	JRadioButton rbFiltroLinhaSim, rbFiltroLinhaNao, rbTubulacaoFiltroLinha75mm;
	JSpinner spQuantTubulacaoFiltroLinha75mm;
	JLabel lbImagemFiltroLinha;
	JPanel pnFiltroLinha;
	
	//Entradas
	JRadioButton rbEntradasLeiteInox180Sim, rbEntradasLeiteInox180Nao, rbEntradasLeiteInox18050mm, rbEntradasLeiteInox18075mm;
	JLabel lbImagemEntradasLeiteInox180;
	JPanel pnEntradasLeiteInox180;
	JRadioButton rbEntradasAguaInoxRetaSim, rbEntradasAguaInoxRetaNao, rbEntradasAguaInoxReta38mm, rbEntradasAguaInoxReta50mm;
	JLabel lbImagemEntradasAguaInoxReta;
	JPanel pnEntradasAguaInoxReta;
	
	//Lavador
	JRadioButton rbLavadorSim, rbLavadorNao, rbLavadorPeDeGalinha, rbLavadorVela, rbLavadorVelaInox;
	JLabel lbImagemLavador;
	JPanel pnLavador;
	
	//Contenção
	JRadioButton rbContencaoNao, rbContencaoNormal, rbContencaoEspecial, rbContencaoAutoSustentavel,
			rbContencaoEspac115, rbContencaoEspac080;
	JSpinner spQuantContencaoNormal, spQuantContencaoEspecial, spQuantContencaoAutoSustentavel;
	JCheckBox checkFechamentoVContencao, checkEscadaFosso2Degraus, checkEscadaFosso3Degraus;
	JLabel lbImagemContencao;
	JPanel pnContencao;
	
	//Kits de Suporte
	JCheckBox checkSuporteUniversal, checkAbracadeiraInjetada38mm, checkAbracadeiraInjetada50mm, 
				checkAbracadeiraInjetada75mm, checkMangueiraSanfonadaMeia, checkMangueiraSanfonadaUma;
	JLabel lbImagemSuporteUniversal, lbImagemAbracadeiraInjetada, lbImagemMangueiraSanfonadaUma,
				lbImagemMangueiraSanfonadaMeia;
	/**
	 * Rebuilds the step 2 panels from a previously saved selection, where a null slot means the
	 * item was not chosen. If abriuConfiguracaoAnterior is set, the panels end up read-only.
	 * Otherwise the restored slots are removed from the list afterwards so the step can add them
	 * again. Exceptions are shown in a dialog instead of propagating.
	 */
	@SuppressWarnings("unchecked")
	private void restaurarConfiguracoes()
	{
		try
		{
			//Balão
			int posicao = quantItensPasso1;
			
			// With soAutomacao, the balloon, the one-unit bellows hose, the slot after it and the
			// extra Taura slots are not in the list. Their reads and their increments must then be
			// skipped together.
			if(!soAutomacao)
			{
				if(produtosSelecionados.get(posicao) != null)
				{
					// Balloon options are told apart by their positions 2, 3, 5 and 6 in
					// produtosPassoAtual. A code matching none of them leaves every balloon radio
					// unselected. The image depends only on the material.
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(2).getCodigo()))
					{
						rbBalaoInox45lt.setSelected(true);
						lbImagemBalao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/balao-do-leite-inox.png")));
						lbImagemBalao.updateUI();
					}
					else if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(3).getCodigo()))
					{
						rbBalaoInox60lt.setSelected(true);
						lbImagemBalao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/balao-do-leite-inox.png")));
						lbImagemBalao.updateUI();
					}
					else if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(5).getCodigo()))
					{
						rbBalaoAcrilico45lt.setSelected(true);
						lbImagemBalao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/balao-do-leite-acrilico.png")));
						lbImagemBalao.updateUI();
					}
					else if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(6).getCodigo()))
					{
						rbBalaoAcrilico60lt.setSelected(true);
						lbImagemBalao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/balao-do-leite-acrilico.png")));
						lbImagemBalao.updateUI();
					}
				}
				else
				{
					// With no balloon saved, only the image is removed and no radio is selected.
					pnBalao.remove(lbImagemBalao);
					pnBalao.updateUI();
				}
				posicao++;
				
				//Mangueira sanfonada
				if(produtosSelecionados.get(posicao) != null)
				{
					checkMangueiraSanfonadaUma.setSelected(true);
					spQuantMangueiraSanfonadaUma.setValue(produtosSelecionados.get(posicao).getQuantSolicitada()+"");
				}
				else
				{
					checkMangueiraSanfonadaUma.setSelected(false);
					spQuantMangueiraSanfonadaUma.setEnabled(false);
					pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaUma);
				}
				pnKitsSuporte.updateUI();
				
				// This second increment skips one slot that this method never reads.
				posicao++;
				posicao++;
				
				//Com Taura selecionada, pula mais 4 itens
				if(isTauraSelected)
					posicao += 4;
			}
			
			//Tubulação de saída de leite em Inox
			if(produtosSelecionados.get(posicao) != null)
			{
				// A non-null slot with quantity 0 or less means the product was kept but the
				// answer was "Não". Its code still records which diameter the "Não" sub-option
				// should show, so this branch also reads getCodigo.
				if(produtosSelecionados.get(posicao).getQuantSolicitada() > 0)
				{
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(9).getCodigo()))
					{
						rbTubulacaoInoxLeite50mm.setSelected(true);
						spQuantTubulacaoInoxLeite50mm.setEnabled(true);
						spQuantTubulacaoInoxLeite75mm.setEnabled(false);
						// The (int) cast applies to the quantity before concatenation, so any
						// fractional part is dropped. The spinner receives a String, so its model
						// has to accept string values.
						spQuantTubulacaoInoxLeite50mm.setValue((int) produtosSelecionados.get(posicao).getQuantSolicitada()+"");
						// These checks read the water tubing and inlet radios as they are at this
						// moment. Those sections are restored further down, so here they still
						// hold whatever state they had before this call.
						if(rbTubulacaoInoxAguaSim.isSelected())
						{
							rbTubulacaoInoxAgua38mm.setSelected(true);
							spQuantTubulacaoInoxAgua38mm.setEnabled(true);
							rbTubulacaoInoxAgua50mm.setEnabled(false);
							spQuantTubulacaoInoxAgua50mm.setEnabled(false);
						}
						if(rbEntradasAguaInoxRetaSim.isSelected())
						{
							rbEntradasAguaInoxReta38mm.setEnabled(true);
							rbEntradasAguaInoxReta38mm.setSelected(true);
							rbEntradasAguaInoxReta50mm.setEnabled(false);
						}
						if(rbEntradasLeiteInox180Sim.isSelected())
						{
							rbEntradasLeiteInox18050mm.setEnabled(true);
							rbEntradasLeiteInox18050mm.setSelected(true);
							rbEntradasLeiteInox18075mm.setEnabled(false);
						}
					}
					else if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(10).getCodigo()))
					{
						rbTubulacaoInoxLeite75mm.setSelected(true);
						spQuantTubulacaoInoxLeite50mm.setEnabled(false);
						spQuantTubulacaoInoxLeite75mm.setEnabled(true);
						spQuantTubulacaoInoxLeite75mm.setValue((int) produtosSelecionados.get(posicao).getQuantSolicitada()+"");
						// Choosing 75mm stainless milk tubing locks out the 50mm PVC option.
						rbTubulacaoPVC50mm.setEnabled(false);
						spQuantTubulacaoPVC50mm.setEnabled(false);
						if(rbTubulacaoInoxAguaSim.isSelected())
							rbTubulacaoInoxAgua50mm.setEnabled(true);
						if(rbEntradasLeiteInox180Sim.isSelected())
						{
							rbEntradasLeiteInox18050mm.setEnabled(false);
							rbEntradasLeiteInox18075mm.setEnabled(true);
							rbEntradasLeiteInox18075mm.setSelected(true);
						}
					}
				}
				else
				{
					rbTubulacaoInoxLeiteNao.setSelected(true);
					rbTubulacaoInoxLeite50mm.setEnabled(false);
					rbTubulacaoInoxLeite75mm.setEnabled(false);
					spQuantTubulacaoInoxLeite50mm.setEnabled(false);
					spQuantTubulacaoInoxLeite75mm.setEnabled(false);
					pnTubulacaoInoxLeite.remove(lbImagemTubulacaoInoxLeite);
					// The "Não" label and its diameter radios replace the image. Each constraint
					// string puts its component on its own row, spanning three columns.
					pnTubulacaoInoxLeite.add(lbNaoTubulacaoInoxLeite,"gapleft 20,span 3,wrap");
					pnTubulacaoInoxLeite.add(rbNaoTubulacaoInoxLeite50mm,"gapleft 20,span 3,wrap");
					pnTubulacaoInoxLeite.add(rbNaoTubulacaoInoxLeite75mm,"gapleft 20,span 3,wrap");
					pnTubulacaoInoxLeite.updateUI();
					// When the first item from step 1 has either of these codes, the 50mm option
					// under "Não" stays disabled.
					if(produtosSelecionados.get(0).getCodigo().equals("132712-7") || produtosSelecionados.get(0).getCodigo().equals("132900-6"))
						rbNaoTubulacaoInoxLeite50mm.setEnabled(false);
					else
						rbNaoTubulacaoInoxLeite50mm.setEnabled(true);
					if(rbTubulacaoInoxAguaSim.isSelected())
						rbTubulacaoInoxAgua50mm.setEnabled(true);
					
					// The diameter under "Não" comes from the code saved in the slot, even though
					// its quantity is zero.
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(8).getCodigo()))
						rbNaoTubulacaoInoxLeite50mm.setSelected(true);
					else if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(10).getCodigo()))
						rbNaoTubulacaoInoxLeite75mm.setSelected(true);
				}
			}
			// This advances even when the slot was null or matched no known code.
			posicao++;
			
			if(!soAutomacao)
			{
				//Entradas de leite em Inox
				if(produtosSelecionados.get(posicao) != null)
				{
					rbEntradasLeiteInox180Sim.setSelected(true);
					if(rbTubulacaoInoxLeiteSim.isSelected())
					{
						if(rbEntradasLeiteInox18050mm.isSelected())
							rbEntradasLeiteInox18050mm.setEnabled(true);
						if(rbEntradasLeiteInox18075mm.isSelected())
							rbEntradasLeiteInox18075mm.setEnabled(true);
					}
					if(rbTubulacaoInoxLeiteNao.isSelected())
					{
						if(rbNaoTubulacaoInoxLeite75mm.isSelected())
							rbEntradasLeiteInox18050mm.setEnabled(false);
						else
							rbEntradasLeiteInox18050mm.setEnabled(true);
						rbEntradasLeiteInox18075mm.setEnabled(true);
					}
						
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(13).getCodigo()))
						rbEntradasLeiteInox18050mm.setSelected(true);
					else if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(14).getCodigo()))
						rbEntradasLeiteInox18075mm.setSelected(true);
				}
				else
				{
					rbEntradasLeiteInox180Nao.setSelected(true);
					rbEntradasLeiteInox18050mm.setEnabled(false);
					rbEntradasLeiteInox18075mm.setEnabled(false);
					pnEntradasLeiteInox180.remove(lbImagemEntradasLeiteInox180);
					pnEntradasLeiteInox180.updateUI();
				}
				posicao++;
			}

			//Tubulação de água em Inox
			if(!soAutomacao)
				posicao++;
				
			if(produtosSelecionados.get(posicao) != null)
			{
				if(produtosSelecionados.get(posicao).getQuantSolicitada() > 0)
				{
					rbTubulacaoInoxAguaSim.setSelected(true);
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(7).getCodigo()))
					{
						rbTubulacaoInoxAgua38mm.setSelected(true);
						spQuantTubulacaoInoxAgua38mm.setEnabled(true);
						spQuantTubulacaoInoxAgua50mm.setEnabled(false);
						spQuantTubulacaoInoxAgua38mm.setValue((int) produtosSelecionados.get(posicao).getQuantSolicitada()+"");
					}
					else if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(8).getCodigo()))
					{
						rbTubulacaoInoxAgua50mm.setSelected(true);
						spQuantTubulacaoInoxAgua38mm.setEnabled(false);
						spQuantTubulacaoInoxAgua50mm.setEnabled(true);
						spQuantTubulacaoInoxAgua50mm.setValue((int) produtosSelecionados.get(posicao).getQuantSolicitada()+"");
					}
				}
				else
				{
					rbTubulacaoInoxAguaNao.setSelected(true);
					rbTubulacaoInoxAgua38mm.setEnabled(false);
					rbTubulacaoInoxAgua50mm.setEnabled(false);
					spQuantTubulacaoInoxAgua38mm.setEnabled(false);
					spQuantTubulacaoInoxAgua50mm.setEnabled(false);
					pnTubulacaoInoxAgua.remove(lbImagemTubulacaoInoxAgua);
					pnTubulacaoInoxAgua.add(lbNaoTubulacaoInoxAgua,"gapleft 20,span 3,wrap");
					pnTubulacaoInoxAgua.add(rbNaoTubulacaoInoxAgua38mm,"gapleft 20,span 3,wrap");
					pnTubulacaoInoxAgua.add(rbNaoTubulacaoInoxAgua50mm,"gapleft 20,span 3,wrap");
					pnTubulacaoInoxAgua.updateUI();
					
					if(rbEntradasAguaInoxRetaSim.isSelected())
						rbEntradasAguaInoxReta50mm.setEnabled(true);
					
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(7).getCodigo()))
						rbNaoTubulacaoInoxAgua38mm.setSelected(true);
					else if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(8).getCodigo()))
						rbNaoTubulacaoInoxAgua50mm.setSelected(true);
				}
			}
			posicao++;
			
			if(!soAutomacao)
			{
				//Entradas de água em Inox
				if(produtosSelecionados.get(posicao) != null)
				{
					rbEntradasAguaInoxRetaSim.setSelected(true);
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(15).getCodigo()))
					{
						rbEntradasAguaInoxReta38mm.setEnabled(true);
						rbEntradasAguaInoxReta38mm.setSelected(true);
						rbEntradasAguaInoxReta50mm.setEnabled(false);
					}
					else if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(16).getCodigo()))
					{
						rbEntradasAguaInoxReta38mm.setEnabled(false);
						rbEntradasAguaInoxReta50mm.setEnabled(true);
						rbEntradasAguaInoxReta50mm.setSelected(true);
					}
				}
				else
				{
					rbEntradasAguaInoxRetaNao.setSelected(true);
					rbEntradasAguaInoxReta38mm.setEnabled(false);
					rbEntradasAguaInoxReta50mm.setEnabled(false);
					pnEntradasAguaInoxReta.remove(lbImagemEntradasAguaInoxReta);
					pnEntradasAguaInoxReta.updateUI();
				}
				posicao++;
				
				//Lavador
				if(produtosSelecionados.get(posicao) != null)
				{
					rbLavadorSim.setSelected(true);
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(17).getCodigo()))
					{
						rbLavadorPeDeGalinha.setSelected(true);
						if(isLinhaBaixa)
						{
							// The inlet count on the label is quantConjuntos plus 2 on linha baixa
							// and plus 1 otherwise. This applies with the pé-de-galinha washer and
							// with no washer. For example, 12 sets on linha baixa give "38mm (14
							// UN)".
							rbEntradasAguaInoxReta38mm.setText("38mm ("+(quantConjuntos+2)+" UN)");
							rbEntradasAguaInoxReta50mm.setText("50mm ("+(quantConjuntos+2)+" UN)");
						}
						else
						{
							rbEntradasAguaInoxReta38mm.setText("38mm ("+(quantConjuntos+1)+" UN)");
							rbEntradasAguaInoxReta50mm.setText("50mm ("+(quantConjuntos+1)+" UN)");
						}
					}
					else if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(18).getCodigo())
							|| produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(19).getCodigo()))
					{
						if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(18).getCodigo()))
						{
							rbLavadorVela.setSelected(true);
							lbImagemLavador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/lavador-vela.png")));
						}
						else
						{
							rbLavadorVelaInox.setSelected(true);
							lbImagemLavador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/lavador-vela-inox.png")));
						}
						lbImagemLavador.updateUI();
						pnLavador.updateUI();
						if(isLinhaBaixa)
						{
							// With either vela washer the inlet count is fixed at 2 or 1 and does
							// not depend on quantConjuntos.
							rbEntradasAguaInoxReta38mm.setText("38mm (2 UN)");
							rbEntradasAguaInoxReta50mm.setText("50mm (2 UN)");
						}
						else
						{
							rbEntradasAguaInoxReta38mm.setText("38mm (1 UN)");
							rbEntradasAguaInoxReta50mm.setText("50mm (1 UN)");
						}
					}
				}
				else	
				{
					rbLavadorNao.setSelected(true);
					rbLavadorPeDeGalinha.setEnabled(false);
					rbLavadorVela.setEnabled(false);
					rbLavadorVelaInox.setEnabled(false);
					pnLavador.remove(lbImagemLavador);
					pnLavador.updateUI();
					if(isLinhaBaixa)
					{
						rbEntradasAguaInoxReta38mm.setText("38mm ("+(quantConjuntos+2)+" UN)");
						rbEntradasAguaInoxReta50mm.setText("50mm ("+(quantConjuntos+2)+" UN)");
					}
					else
					{
						rbEntradasAguaInoxReta38mm.setText("38mm ("+(quantConjuntos+1)+" UN)");
						rbEntradasAguaInoxReta50mm.setText("50mm ("+(quantConjuntos+1)+" UN)");
					}
				}
				posicao++;
			}
			
			//Mangueira sanfonada
			if(!soAutomacao)
			{
				// Only the last catalog entry is null-checked. The entries at size()-2, -4, -6 and
				// -8 are used without a check, so the catalog needs at least eight entries. The
				// match is against the first item from step 1.
				if((produtosPassoAtual.get(produtosPassoAtual.size()-1) != null && produtosSelecionados.get(0).getCodigo().equals(produtosPassoAtual.get(produtosPassoAtual.size()-1).getCodigo()))
						|| produtosSelecionados.get(0).getCodigo().equals(produtosPassoAtual.get(produtosPassoAtual.size()-2).getCodigo()) 
						|| produtosSelecionados.get(0).getCodigo().equals(produtosPassoAtual.get(produtosPassoAtual.size()-4).getCodigo())
						|| produtosSelecionados.get(0).getCodigo().equals(produtosPassoAtual.get(produtosPassoAtual.size()-6).getCodigo())
						|| produtosSelecionados.get(0).getCodigo().equals(produtosPassoAtual.get(produtosPassoAtual.size()-8).getCodigo()))
				{
					//Texto da mangueira sanfonada para estas unidades finais
					checkMangueiraSanfonadaMeia.setText("Mangueira Sanfonada 2'' (1MT)");
				}
				
				if(produtosSelecionados.get(posicao) != null)
					checkMangueiraSanfonadaMeia.setSelected(true);
				else
				{
					checkMangueiraSanfonadaMeia.setSelected(false);
					pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaMeia);
					pnImagensKitsSuporte.updateUI();
				}
				posicao++;
			}
				
			//Tubulação de saída de leite em PVC
				if(produtosSelecionados.get(posicao) != null)
				{
					// This follows the same rule as the stainless tubing: quantity 0 or less means
					// "Não", and the code gives the diameter.
					if(produtosSelecionados.get(posicao).getQuantSolicitada() > 0)
					{
						rbTubulacaoPVCSim.setSelected(true);
						if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(11).getCodigo()))
						{
							rbTubulacaoPVC50mm.setSelected(true);
							spQuantTubulacaoPVC50mm.setEnabled(true);
							spQuantTubulacaoPVC75mm.setEnabled(false);
							spQuantTubulacaoPVC50mm.setValue((int) produtosSelecionados.get(posicao).getQuantSolicitada()+"");
						}
						else if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(12).getCodigo()))
						{
							rbTubulacaoPVC75mm.setSelected(true);
							spQuantTubulacaoPVC75mm.setEnabled(true);
							spQuantTubulacaoPVC75mm.setValue((int) produtosSelecionados.get(posicao).getQuantSolicitada()+"");
							// PVC 50mm stays locked whenever the milk line is 75mm, whether that
							// diameter was chosen as tubing or under "Não".
							if(rbTubulacaoInoxLeite75mm.isSelected() || rbNaoTubulacaoInoxLeite75mm.isSelected())
							{
								rbTubulacaoPVC50mm.setEnabled(false);
								spQuantTubulacaoPVC50mm.setEnabled(false);
							}
						}
					}
					else
					{
						rbTubulacaoPVCNao.setSelected(true);
						rbTubulacaoPVC50mm.setEnabled(false);
						rbTubulacaoPVC75mm.setEnabled(false);
						spQuantTubulacaoPVC50mm.setEnabled(false);
						spQuantTubulacaoPVC75mm.setEnabled(false);
						pnTubulacaoPVC.remove(lbImagemTubulacaoPVC);
						pnTubulacaoPVC.add(lbNaoTubulacaoPVC,"gapleft 20,span 3,wrap");
						pnTubulacaoPVC.add(rbNaoTubulacaoPVC50mm,"gapleft 20,span 3,wrap");
						pnTubulacaoPVC.add(rbNaoTubulacaoPVC75mm,"gapleft 20,span 3,wrap");
						pnTubulacaoPVC.updateUI();
						
						if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(11).getCodigo()))
							rbNaoTubulacaoPVC50mm.setSelected(true);
						else if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(12).getCodigo()))
							rbNaoTubulacaoPVC75mm.setSelected(true);
					}
				}
			posicao++;
			
			//Tubulação do filtro de linha
			if(produtosSelecionados.get(posicao) != null)
			{
				rbFiltroLinhaSim.setEnabled(true);
				rbFiltroLinhaSim.setSelected(true);
				
				// The filter line quantity comes from the first entry of the item's composition,
				// not from the item itself. An empty composition throws and ends the restore in
				// the catch.
				List<Produto> composicaoFiltroLinha = produtosSelecionados.get(posicao).getComposicao();
				rbTubulacaoFiltroLinha75mm.setEnabled(true);
				rbTubulacaoFiltroLinha75mm.setSelected(true);
				spQuantTubulacaoFiltroLinha75mm.setEnabled(true);
				spQuantTubulacaoFiltroLinha75mm.setValue((int) composicaoFiltroLinha.get(0).getQuantSolicitada()+"");
				
				// The image label is added back explicitly because the else branch removes it.
				pnFiltroLinha.add(lbImagemFiltroLinha,"span 3,wrap");
				pnFiltroLinha.updateUI();
			}
			else
			{
				rbFiltroLinhaNao.setSelected(true);
				rbTubulacaoFiltroLinha75mm.setEnabled(false);
				spQuantTubulacaoFiltroLinha75mm.setEnabled(false);
				pnFiltroLinha.remove(lbImagemFiltroLinha);
			}
			posicao++;
			
			//Kits de suporte
			if(!soAutomacao)
				posicao++;
			
			if(produtosSelecionados.get(posicao) != null)
			{
				checkSuporteUniversal.setSelected(true);
				spQuantSuporteUniversal.setValue((int) produtosSelecionados.get(posicao).getQuantSolicitada()+"");
			}
			else
			{
				checkSuporteUniversal.setSelected(false);
				spQuantSuporteUniversal.setEnabled(false);
				pnImagensKitsSuporte.remove(lbImagemSuporteUniversal);
			}
			posicao++;
			
			if(produtosSelecionados.get(posicao) != null)
			{
				checkAbracadeiraInjetada38mm.setSelected(true);
				spQuantAbracadeiraInjetada38mm.setValue((int) produtosSelecionados.get(posicao).getQuantSolicitada()+"");
			}
			else
			{
				checkAbracadeiraInjetada38mm.setSelected(false);
				spQuantAbracadeiraInjetada38mm.setEnabled(false);
			}
			posicao++;
			
			if(produtosSelecionados.get(posicao) != null)
			{
				checkAbracadeiraInjetada50mm.setSelected(true);
				spQuantAbracadeiraInjetada50mm.setValue((int) produtosSelecionados.get(posicao).getQuantSolicitada()+"");
			}
			else
			{
				checkAbracadeiraInjetada50mm.setSelected(false);
				spQuantAbracadeiraInjetada50mm.setEnabled(false);
			}
			posicao++;
			
			if(produtosSelecionados.get(posicao) != null)
			{
				checkAbracadeiraInjetada75mm.setSelected(true);
				spQuantAbracadeiraInjetada75mm.setEnabled(true);
				spQuantAbracadeiraInjetada75mm.setValue((int) produtosSelecionados.get(posicao).getQuantSolicitada()+"");
			}
			else
			{
				checkAbracadeiraInjetada75mm.setSelected(false);
				spQuantAbracadeiraInjetada75mm.setEnabled(false);
			}
			// The shared clamp image is removed only when none of the three clamp sizes was
			// restored.
			if(!checkAbracadeiraInjetada38mm.isSelected() && !checkAbracadeiraInjetada50mm.isSelected() && !checkAbracadeiraInjetada75mm.isSelected())
				pnImagensKitsSuporte.remove(lbImagemAbracadeiraInjetada);
			posicao++;
			
			// Containment is one slot whose code gives both the type and the pit count. Catalog
			// entries 35 to 45 are normal with 2 to 12 pits, and 46 to 56 are special with 2 to
			// 12. Entries 57 to 65 are self-supporting with 4, 5, 6, 7, 8, 10, 11, 12 and 16, and
			// entry 66 means none. These are separate ifs rather than else-ifs, so if two catalog
			// codes were equal the later match would win.
			if(!soAutomacao)
			{
				//Sistema de contenção
				if(produtosSelecionados.get(posicao) != null)
				{
					//FOSSOS NORMAIS
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(35).getCodigo()))
					{
						rbContencaoNormal.setSelected(true);
						spQuantContencaoNormal.setEnabled(true);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoNormal.setValue("2");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(36).getCodigo()))
					{
						rbContencaoNormal.setSelected(true);
						spQuantContencaoNormal.setEnabled(true);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoNormal.setValue("3");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(37).getCodigo()))
					{
						rbContencaoNormal.setSelected(true);
						spQuantContencaoNormal.setEnabled(true);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoNormal.setValue("4");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(38).getCodigo()))
					{
						rbContencaoNormal.setSelected(true);
						spQuantContencaoNormal.setEnabled(true);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoNormal.setValue("5");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(39).getCodigo()))
					{
						rbContencaoNormal.setSelected(true);
						spQuantContencaoNormal.setEnabled(true);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoNormal.setValue("6");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(40).getCodigo()))
					{
						rbContencaoNormal.setSelected(true);
						spQuantContencaoNormal.setEnabled(true);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoNormal.setValue("7");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(41).getCodigo()))
					{
						rbContencaoNormal.setSelected(true);
						spQuantContencaoNormal.setEnabled(true);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoNormal.setValue("8");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(42).getCodigo()))
					{
						rbContencaoNormal.setSelected(true);
						spQuantContencaoNormal.setEnabled(true);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoNormal.setValue("9");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(43).getCodigo()))
					{
						rbContencaoNormal.setSelected(true);
						spQuantContencaoNormal.setEnabled(true);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoNormal.setValue("10");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(44).getCodigo()))
					{
						rbContencaoNormal.setSelected(true);
						spQuantContencaoNormal.setEnabled(true);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoNormal.setValue("11");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(45).getCodigo()))
					{
						rbContencaoNormal.setSelected(true);
						spQuantContencaoNormal.setEnabled(true);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoNormal.setValue("12");
					}
					
					//FOSSOS ESPECIAIS
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(46).getCodigo()))
					{
						rbContencaoEspecial.setSelected(true);
						spQuantContencaoEspecial.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoEspecial.setValue("2");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(47).getCodigo()))
					{
						rbContencaoEspecial.setSelected(true);
						spQuantContencaoEspecial.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoEspecial.setValue("3");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(48).getCodigo()))
					{
						rbContencaoEspecial.setSelected(true);
						spQuantContencaoEspecial.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoEspecial.setValue("4");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(49).getCodigo()))
					{
						rbContencaoEspecial.setSelected(true);
						spQuantContencaoEspecial.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoEspecial.setValue("5");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(50).getCodigo()))
					{
						rbContencaoEspecial.setSelected(true);
						spQuantContencaoEspecial.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoEspecial.setValue("6");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(51).getCodigo()))
					{
						rbContencaoEspecial.setSelected(true);
						spQuantContencaoEspecial.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoEspecial.setValue("7");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(52).getCodigo()))
					{
						rbContencaoEspecial.setSelected(true);
						spQuantContencaoEspecial.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoEspecial.setValue("8");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(53).getCodigo()))
					{
						rbContencaoEspecial.setSelected(true);
						spQuantContencaoEspecial.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoEspecial.setValue("9");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(54).getCodigo()))
					{
						rbContencaoEspecial.setSelected(true);
						spQuantContencaoEspecial.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoEspecial.setValue("10");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(55).getCodigo()))
					{
						rbContencaoEspecial.setSelected(true);
						spQuantContencaoEspecial.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoEspecial.setValue("11");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(56).getCodigo()))
					{
						rbContencaoEspecial.setSelected(true);
						spQuantContencaoEspecial.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoEspecial.setValue("12");
					}

					//FOSSOS AUTO-SUSTENTÁVEIS
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(57).getCodigo()))
					{
						rbContencaoAutoSustentavel.setSelected(true);
						spQuantContencaoAutoSustentavel.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setValue("4");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(58).getCodigo()))
					{
						rbContencaoAutoSustentavel.setSelected(true);
						spQuantContencaoAutoSustentavel.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setValue("5");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(59).getCodigo()))
					{
						rbContencaoAutoSustentavel.setSelected(true);
						spQuantContencaoAutoSustentavel.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setValue("6");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(60).getCodigo()))
					{
						rbContencaoAutoSustentavel.setSelected(true);
						spQuantContencaoAutoSustentavel.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setValue("7");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(61).getCodigo()))
					{
						rbContencaoAutoSustentavel.setSelected(true);
						spQuantContencaoAutoSustentavel.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setValue("8");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(62).getCodigo()))
					{
						rbContencaoAutoSustentavel.setSelected(true);
						spQuantContencaoAutoSustentavel.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setValue("10");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(63).getCodigo()))
					{
						rbContencaoAutoSustentavel.setSelected(true);
						spQuantContencaoAutoSustentavel.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setValue("11");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(64).getCodigo()))
					{
						rbContencaoAutoSustentavel.setSelected(true);
						spQuantContencaoAutoSustentavel.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setValue("12");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(65).getCodigo()))
					{
						rbContencaoAutoSustentavel.setSelected(true);
						spQuantContencaoAutoSustentavel.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setValue("16");
					}
					
					//SEM FOSSOS
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(66).getCodigo()))
					{
						rbContencaoNao.setSelected(true);
						rbContencaoNormal.setEnabled(false);
						spQuantContencaoNormal.setEnabled(false);
						rbContencaoEspecial.setEnabled(false);
						spQuantContencaoEspecial.setEnabled(false);
						checkFechamentoVContencao.setEnabled(false);
						checkEscadaFosso2Degraus.setEnabled(false);
						checkEscadaFosso3Degraus.setEnabled(false);
						pnContencao.remove(lbImagemContencao);
						pnContencao.updateUI();
					}
					
					//FECHAMENTO EM V
					if(!produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(66).getCodigo()))
					{
						// The composition is read by position: entry 0 is the V closure, entry 1
						// the two-step ladder and entry 2 the three-step ladder. A composition
						// with fewer than three entries throws and ends the restore in the catch.
						// These checkboxes are only ever set here, never cleared.
						if(((Produto) produtosSelecionados.get(posicao).getComposicao().get(0)).getQuantSolicitada() > 0)
							checkFechamentoVContencao.setSelected(true);
						
						//ESCADA FOSSO 2 DEGRAUS
						if(((Produto) produtosSelecionados.get(posicao).getComposicao().get(1)).getQuantSolicitada() > 0)
							checkEscadaFosso2Degraus.setSelected(true);
						
						//ESCADA FOSSO 3 DEGRAUS
						if(((Produto) produtosSelecionados.get(posicao).getComposicao().get(2)).getQuantSolicitada() > 0)
							checkEscadaFosso3Degraus.setSelected(true);
					}
					
					//Espaçamento entre colunas de contenção 1,15 m ou 0,80 m
					if(produtosSelecionados.get(posicao).getNomeOficial().contains("1,15"))
						rbContencaoEspac115.setSelected(true);
					else if(produtosSelecionados.get(posicao).getNomeOficial().contains("0,80"))
					{
						// Spacing is read from the official name, written with a comma as the
						// decimal mark. A name containing neither "1,15" nor "0,80" leaves both
						// spacing options unselected and skips the tube recalculation.
						rbContencaoEspac080.setSelected(true);
						//No espaçamento 0,80m, 1 tira de 6 m para cada 7 vagas
						int mtTubos080 = 6*(int)Math.ceil((float)quantConjuntos/7.0);
						// The metres go into the spinner of the diameter that was not selected in
						// each section. The filter line spinner is overwritten in every case.
						if(rbTubulacaoInoxLeite50mm.isSelected())
							spQuantTubulacaoInoxLeite75mm.setValue(mtTubos080+"");
						else if(rbTubulacaoInoxLeite75mm.isSelected())
							spQuantTubulacaoInoxLeite50mm.setValue(mtTubos080+"");
						if(rbTubulacaoInoxAgua38mm.isSelected())
							spQuantTubulacaoInoxAgua50mm.setValue(mtTubos080+"");
						else if(rbTubulacaoInoxAgua50mm.isSelected())
							spQuantTubulacaoInoxAgua38mm.setValue(mtTubos080+"");
						if(rbTubulacaoPVC50mm.isSelected())
							spQuantTubulacaoPVC75mm.setValue(mtTubos080+"");
						else if(rbTubulacaoPVC75mm.isSelected())
							spQuantTubulacaoPVC50mm.setValue(mtTubos080+"");
						spQuantTubulacaoFiltroLinha75mm.setValue(mtTubos080+"");
					}
				}
				else //Com produtos[posicao] = null
				{
					rbContencaoNao.setSelected(true);
					rbContencaoNormal.setEnabled(false);
					spQuantContencaoNormal.setEnabled(false);
					rbContencaoEspecial.setEnabled(false);
					spQuantContencaoEspecial.setEnabled(false);
					checkFechamentoVContencao.setEnabled(false);
					checkEscadaFosso2Degraus.setEnabled(false);
					checkEscadaFosso3Degraus.setEnabled(false);
					pnContencao.remove(lbImagemContencao);
					pnContencao.updateUI();
				}
			}
			
			//Desabilita os componentes de todos os painéis
			if(abriuConfiguracaoAnterior)
			{
				// When viewing a saved configuration, every component in these panels is disabled.
				// The restored choices stay visible but cannot be edited.
				Component[] c = pnBalao.getComponents();
				for(int i=0; i<c.length; i++)
					c[i].setEnabled(false);
				
				c = pnTubulacaoInoxLeite.getComponents();
				for(int i=0; i<c.length; i++)
					c[i].setEnabled(false);
				
				c = pnTubulacaoInoxAgua.getComponents();
				for(int i=0; i<c.length; i++)
					c[i].setEnabled(false);
				
				c = pnTubulacaoPVC.getComponents();
				for(int i=0; i<c.length; i++)
					c[i].setEnabled(false);
				
				c = pnEntradasLeiteInox180.getComponents();
				for(int i=0; i<c.length; i++)
					c[i].setEnabled(false);
				
				c = pnEntradasAguaInoxReta.getComponents();
				for(int i=0; i<c.length; i++)
					c[i].setEnabled(false);
				
				c = pnLavador.getComponents();
				for(int i=0; i<c.length; i++)
					c[i].setEnabled(false);
				
				c = pnContencao.getComponents();
				for(int i=0; i<c.length; i++)
					c[i].setEnabled(false);
				
				c = pnKitsSuporte.getComponents();
				for(int i=0; i<c.length; i++)
					c[i].setEnabled(false);
				
				c = pnImagensKitsSuporte.getComponents();
				for(int i=0; i<c.length; i++)
					c[i].setEnabled(false);
			}
			else
			{
				//Apaga todos os produtos selecionados a partir do primeiro do passo 2
				for(int i=produtosSelecionados.size()-1; i>=quantItensPasso1; i--)
					produtosSelecionados.remove(i);
			}
		}
		catch (Exception e) 
		{
			// Any failure stops the restore midway, for example an IndexOutOfBoundsException when
			// the list is shorter than the slot layout expects. The panels keep whatever was set
			// up to that point.
			e.printStackTrace();
			JOptionPane.showMessageDialog(null,"Erro ao restaurar as configurações anteriores; "+e.getMessage()+"!","ERRO",JOptionPane.ERROR_MESSAGE);
			
			// Removing from the end keeps the lower indices valid. The step 1 items, below
			// quantItensPasso1, are left untouched.
			if(!abriuConfiguracaoAnterior) //Se começou a recuperar tudo, mas não conseguiu...
			{
				//Apaga todos os produtos selecionados a partir do primeiro do passo 2
				for(int i=produtosSelecionados.size()-1; i>=quantItensPasso1; i--)
					produtosSelecionados.remove(i);
			}
		}
	}
}
