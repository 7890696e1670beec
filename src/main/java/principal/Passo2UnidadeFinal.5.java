package principal;

import classes.Produto;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;

@SuppressWarnings("serial")
public class Passo2UnidadeFinal extends ControlePrincipal implements ActionListener{

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == rbBalaoInox45lt || e.getSource() == rbBalaoInox60lt) {
			// The leading slash resolves the image from the classpath root.
			lbImagemBalao.setIcon(new ImageIcon(this.getClass().getResource("/imagensprodutos/balao-do-leite-inox.png")));
			lbImagemBalao.updateUI();
			pnBalao.updateUI();
			
			// Choosing any balão re-enables the 50 mm leite option while leite tubing is on.
			if (rbTubulacaoInoxLeiteSim.isSelected()) {
				rbTubulacaoInoxLeite50mm.setEnabled(true);
			}
		}
		if (e.getSource() == rbBalaoAcrilico45lt || e.getSource() == rbBalaoAcrilico60lt) {
			lbImagemBalao.setIcon(new ImageIcon(this.getClass().getResource("/imagensprodutos/balao-do-leite-acrilico.png")));
			lbImagemBalao.updateUI();
			pnBalao.updateUI();
			
			if (rbTubulacaoInoxLeiteSim.isSelected()) {
				rbTubulacaoInoxLeite50mm.setEnabled(true);
			}
		}
		if (e.getSource() == rbBalaoInox60lt || e.getSource() == rbBalaoAcrilico60lt) {
			calcularAbracadeiras();
		}
		if (e.getSource() == rbBalaoInox45lt || e.getSource() == rbBalaoAcrilico45lt) {
			
		}
		
		if (e.getSource() == rbContencaoEspac115) {
			// Tube length steps in units of 6, one step per 5 conjuntos at 1,15 m spacing. For
			// example, 12 conjuntos gives 6*ceil(2.4) = 18, and linha baixa adds 6 for 24.
			int mtTubos = 6 * (int) Math.ceil((float) quantConjuntos / 5.0);
			if (isLinhaBaixa) {
				mtTubos += 6;
			}
			
			// Values go in as strings because the Avançar branch reads them back with a (String)
			// cast. All seven tubing spinners get the same length, including ones that are
			// disabled.
			spQuantTubulacaoInoxLeite50mm.setValue((mtTubos)+"");
			spQuantTubulacaoInoxLeite75mm.setValue((mtTubos)+"");
			spQuantTubulacaoInoxAgua38mm.setValue((mtTubos)+"");
			spQuantTubulacaoInoxAgua50mm.setValue((mtTubos)+"");
			spQuantTubulacaoFiltroLinha75mm.setValue((mtTubos)+"");
			spQuantTubulacaoPVC50mm.setValue((mtTubos)+"");
			spQuantTubulacaoPVC75mm.setValue((mtTubos)+"");
		}
		if (e.getSource() == rbContencaoEspac080) {
			// At 0,80 m spacing the step covers 7 conjuntos: 12 conjuntos gives 6*ceil(1.71) = 12,
			// or 18 on linha baixa.
			int mtTubos = 6 * (int) Math.ceil((float) quantConjuntos / 7.0);
			if (isLinhaBaixa) {
				mtTubos += 6;
			}
			spQuantTubulacaoInoxLeite50mm.setValue((mtTubos)+"");
			spQuantTubulacaoInoxLeite75mm.setValue((mtTubos)+"");
			spQuantTubulacaoInoxAgua38mm.setValue((mtTubos)+"");
			spQuantTubulacaoInoxAgua50mm.setValue((mtTubos)+"");
			spQuantTubulacaoFiltroLinha75mm.setValue((mtTubos)+"");
			spQuantTubulacaoPVC50mm.setValue((mtTubos)+"");
			spQuantTubulacaoPVC75mm.setValue((mtTubos)+"");
		}
		
		if (e.getSource() == rbTubulacaoInoxLeiteSim) {
			rbTubulacaoInoxLeite75mm.setEnabled(true);
			if (rbTubulacaoInoxLeite50mm.isSelected()) {
				spQuantTubulacaoInoxLeite50mm.setEnabled(true);
			}
			if (rbTubulacaoInoxLeite75mm.isSelected()) {
				spQuantTubulacaoInoxLeite75mm.setEnabled(true);
			}
			
			// Sim shows the image in place of the Não diameter choices; the Não branch below does
			// the reverse. Removing a component that is not in the panel does nothing, and adding
			// one already there moves it to the end, so repeated clicks never duplicate it.
			pnTubulacaoInoxLeite.remove(lbNaoTubulacaoInoxLeite);
			pnTubulacaoInoxLeite.remove(rbNaoTubulacaoInoxLeite50mm);
			pnTubulacaoInoxLeite.remove(rbNaoTubulacaoInoxLeite75mm);
			pnTubulacaoInoxLeite.add(lbImagemTubulacaoInoxLeite, "span 3,gaptop 30,wrap");
			pnTubulacaoInoxLeite.updateUI();
			
			// 50 mm leite rules out 50 mm água, and forces PVC and entradas de leite to 50 mm.
			if (rbTubulacaoInoxLeite50mm.isSelected()) {
				if (rbTubulacaoInoxAguaSim.isSelected()) {
					rbTubulacaoInoxAgua50mm.setEnabled(false);
					spQuantTubulacaoInoxAgua50mm.setEnabled(false);
				}
				
				if (rbTubulacaoPVCSim.isSelected()) {
					rbTubulacaoPVC50mm.setEnabled(true);
					rbTubulacaoPVC50mm.setSelected(true);
					spQuantTubulacaoPVC50mm.setEnabled(true);
				}
				
				if (rbEntradasLeiteInox180Sim.isSelected()) {
					rbEntradasLeiteInox18050mm.setEnabled(true);
					rbEntradasLeiteInox18050mm.setSelected(true);
					rbEntradasLeiteInox18075mm.setEnabled(false);
				}
			}
			// 75 mm leite allows 50 mm água and forces PVC and entradas de leite to 75 mm.
			if (rbTubulacaoInoxLeite75mm.isSelected()) {
				if (rbTubulacaoInoxAguaSim.isSelected()) {
					rbTubulacaoInoxAgua50mm.setEnabled(true);
					spQuantTubulacaoInoxAgua50mm.setEnabled(true);
				}
				
				if (rbTubulacaoPVCSim.isSelected()) {
					rbTubulacaoPVC50mm.setEnabled(false);
					rbTubulacaoPVC75mm.setSelected(true);
					spQuantTubulacaoPVC50mm.setEnabled(false);
				}
				
				if (rbEntradasLeiteInox180Sim.isSelected()) {
					rbEntradasLeiteInox18050mm.setEnabled(false);
					rbEntradasLeiteInox18075mm.setEnabled(true);
					rbEntradasLeiteInox18075mm.setSelected(true);
				} 
			}
			
			// Every tubing change ends with a recount of abraçadeiras.
			calcularAbracadeiras();
		}
		if (e.getSource() == rbTubulacaoInoxLeite50mm) {
			spQuantTubulacaoInoxLeite50mm.setEnabled(true);
			spQuantTubulacaoInoxLeite75mm.setEnabled(false);
			
			if (rbTubulacaoInoxAguaSim.isSelected()) {
				rbTubulacaoInoxAgua38mm.setEnabled(true);
				rbTubulacaoInoxAgua38mm.setSelected(true);
				spQuantTubulacaoInoxAgua38mm.setEnabled(true);
				rbTubulacaoInoxAgua50mm.setEnabled(false);
				spQuantTubulacaoInoxAgua50mm.setEnabled(false);
			}
			
			if (rbEntradasAguaInoxRetaSim.isSelected()) {
				rbEntradasAguaInoxReta38mm.setEnabled(true);
				rbEntradasAguaInoxReta38mm.setSelected(true);
				rbEntradasAguaInoxReta50mm.setEnabled(false);
			}
			
			if (rbTubulacaoPVCSim.isSelected()) {
				rbTubulacaoPVC50mm.setEnabled(true);
				rbTubulacaoPVC50mm.setSelected(true);
				spQuantTubulacaoPVC50mm.setEnabled(true);
			}
			
			// Entradas de leite.
			if (rbEntradasLeiteInox180Sim.isSelected()) {
				rbEntradasLeiteInox18050mm.setEnabled(true);
				rbEntradasLeiteInox18050mm.setSelected(true);
				rbEntradasLeiteInox18075mm.setEnabled(false);
			}
			
			// The hose label follows the leite diameter: 1 1/2'' for 50 mm and 2'' for 75 mm.
			checkMangueiraSanfonadaMeia.setText("Mangueira Sanfonada 1 1/2'' (1MT)");
			calcularAbracadeiras();
		} 
		if (e.getSource() == rbTubulacaoInoxLeite75mm) {
			spQuantTubulacaoInoxLeite75mm.setEnabled(true);
			spQuantTubulacaoInoxLeite50mm.setEnabled(false);
			
			if (rbTubulacaoInoxAguaSim.isSelected()) {
				rbTubulacaoInoxAgua38mm.setEnabled(true);
				rbTubulacaoInoxAgua50mm.setEnabled(true);
			}
			
			// Entradas de leite.
			if (rbEntradasLeiteInox180Sim.isSelected()) {
				rbEntradasLeiteInox18050mm.setEnabled(false);
				rbEntradasLeiteInox18075mm.setEnabled(true);
				rbEntradasLeiteInox18075mm.setSelected(true);
			}
			
			if (rbTubulacaoPVCSim.isSelected()) {
				rbTubulacaoPVC50mm.setEnabled(false);
				spQuantTubulacaoPVC50mm.setEnabled(false);
				rbTubulacaoPVC75mm.setEnabled(true);
				rbTubulacaoPVC75mm.setSelected(true);
				spQuantTubulacaoPVC75mm.setEnabled(true);
			}
			
			checkMangueiraSanfonadaMeia.setText("Mangueira Sanfonada 2'' (1MT)");
			calcularAbracadeiras();
		}
		
		if (e.getSource() == rbTubulacaoInoxLeiteNao) {
			rbTubulacaoInoxLeite50mm.setEnabled(false);
			rbTubulacaoInoxLeite75mm.setEnabled(false);
			spQuantTubulacaoInoxLeite50mm.setEnabled(false);
			spQuantTubulacaoInoxLeite75mm.setEnabled(false);
			
			pnTubulacaoInoxLeite.remove(lbImagemTubulacaoInoxLeite);
			pnTubulacaoInoxLeite.add(lbNaoTubulacaoInoxLeite, "gapleft 20,span 3,wrap");
			pnTubulacaoInoxLeite.add(rbNaoTubulacaoInoxLeite50mm, "gapleft 20,span 3,wrap");
			pnTubulacaoInoxLeite.add(rbNaoTubulacaoInoxLeite75mm, "gapleft 20,span 3,wrap");
			pnTubulacaoInoxLeite.updateUI();
			
			// Entry 0 must be set here; for the two product codes listed, only 75 mm is allowed
			// without leite tubing.
			if ((!soAutomacao && produtosSelecionados.get(0).getCodigo().equals("132712-7")) || 
				(!soAutomacao && produtosSelecionados.get(0).getCodigo().equals("132900-6"))) {
				rbNaoTubulacaoInoxLeite75mm.setSelected(true);
				rbNaoTubulacaoInoxLeite50mm.setEnabled(false);
			} else {
				rbNaoTubulacaoInoxLeite50mm.setEnabled(true);
			}
			
			if (rbTubulacaoInoxAguaSim.isSelected()) {
				rbTubulacaoInoxAgua50mm.setEnabled(true);
			}
			
			if (rbEntradasLeiteInox180Sim.isSelected()) {
				if (!produtosSelecionados.get(0).getCodigo().equals("132712-7") && 
					!produtosSelecionados.get(0).getCodigo().equals("132900-6")) {
					rbEntradasLeiteInox18050mm.setEnabled(true);
				}
				rbEntradasLeiteInox18075mm.setEnabled(true);
				// Two separate ifs, so the entrada diameter follows whichever Não radio is
				// selected.
				if (rbNaoTubulacaoInoxLeite50mm.isSelected()) {
					rbEntradasLeiteInox18050mm.setSelected(true);
				} if (rbNaoTubulacaoInoxLeite75mm.isSelected()) {
					rbEntradasLeiteInox18075mm.setSelected(true);
				}
			}
			
			if (rbNaoTubulacaoInoxLeite50mm.isSelected()) {
				if (rbTubulacaoPVCSim.isSelected()) {
					rbTubulacaoPVC50mm.setEnabled(true);
					spQuantTubulacaoPVC50mm.setEnabled(true);
				} 
			} else if (rbNaoTubulacaoInoxLeite75mm.isSelected()) {
				if (rbTubulacaoPVCSim.isSelected()) {
					rbTubulacaoPVC50mm.setEnabled(false);
					spQuantTubulacaoPVC50mm.setEnabled(false);
					rbTubulacaoPVC75mm.setEnabled(true);
					rbTubulacaoPVC75mm.setSelected(true);
					spQuantTubulacaoPVC75mm.setEnabled(true);
				}
			}
			
			calcularAbracadeiras();
		}
		// Choosing 50 mm without leite tubing applies the same 50 mm rules as
		// rbTubulacaoInoxLeite50mm.
		if (e.getSource() == rbNaoTubulacaoInoxLeite50mm) {
			rbEntradasLeiteInox18050mm.setSelected(true);
			if (rbTubulacaoInoxAguaSim.isSelected()) {
				rbTubulacaoInoxAgua38mm.setEnabled(true);
				rbTubulacaoInoxAgua38mm.setSelected(true);
				spQuantTubulacaoInoxAgua38mm.setEnabled(true);
			}
			if (rbEntradasAguaInoxRetaSim.isSelected()) {
				rbEntradasAguaInoxReta38mm.setEnabled(true);
				rbEntradasAguaInoxReta38mm.setSelected(true);
				rbEntradasAguaInoxReta50mm.setEnabled(false);
			}
			if (rbTubulacaoPVCSim.isSelected()) {
				rbTubulacaoPVC50mm.setEnabled(true);
				rbTubulacaoPVC50mm.setSelected(true);
				spQuantTubulacaoPVC50mm.setEnabled(true);
			}
			if (rbEntradasLeiteInox180Sim.isSelected()) {
				rbEntradasLeiteInox18050mm.setEnabled(true);
				rbEntradasLeiteInox18050mm.setSelected(true);
				rbEntradasLeiteInox18075mm.setEnabled(false);
			}
		}
		if (e.getSource() == rbNaoTubulacaoInoxLeite75mm) {
			rbEntradasLeiteInox18075mm.setSelected(true);
			if (rbEntradasLeiteInox180Sim.isSelected()) {
				rbEntradasLeiteInox18050mm.setEnabled(false);
				rbEntradasLeiteInox18075mm.setEnabled(true);
				rbEntradasLeiteInox18075mm.setSelected(true);
			}
			if (rbTubulacaoPVCSim.isSelected()) {
				rbTubulacaoPVC50mm.setEnabled(false);
				spQuantTubulacaoPVC50mm.setEnabled(false);
				rbTubulacaoPVC75mm.setEnabled(true);
				rbTubulacaoPVC75mm.setSelected(true);
				spQuantTubulacaoPVC75mm.setEnabled(true);
			}
		}
		
		if (e.getSource() == rbTubulacaoInoxAguaSim) {
			if (rbTubulacaoInoxAgua38mm.isSelected()) {
				spQuantTubulacaoInoxAgua38mm.setEnabled(true);
				spQuantTubulacaoInoxAgua50mm.setEnabled(false);
			} if (rbTubulacaoInoxAgua50mm.isSelected()) {
				spQuantTubulacaoInoxAgua50mm.setEnabled(true);
				spQuantTubulacaoInoxAgua38mm.setEnabled(false);
			}
			
			pnTubulacaoInoxAgua.remove(lbNaoTubulacaoInoxAgua);
			pnTubulacaoInoxAgua.remove(rbNaoTubulacaoInoxAgua38mm);
			pnTubulacaoInoxAgua.remove(rbNaoTubulacaoInoxAgua50mm);
			pnTubulacaoInoxAgua.add(lbImagemTubulacaoInoxAgua, "span 3,gaptop 30,wrap");
			pnTubulacaoInoxAgua.updateUI();
			
			
			// Entradas de água.
			if (rbTubulacaoInoxAgua38mm.isSelected() && rbEntradasAguaInoxRetaSim.isSelected()) {
				rbEntradasAguaInoxReta38mm.setEnabled(true);
				rbEntradasAguaInoxReta38mm.setSelected(true);
				rbEntradasAguaInoxReta50mm.setEnabled(false);
			} if (rbTubulacaoInoxAgua50mm.isSelected() && rbEntradasAguaInoxRetaSim.isSelected()) {
				rbEntradasAguaInoxReta38mm.setEnabled(false);
				rbEntradasAguaInoxReta50mm.setEnabled(true);
				rbEntradasAguaInoxReta50mm.setSelected(true);
			}
			
			calcularAbracadeiras();
		}
		if (e.getSource() == rbTubulacaoInoxAgua38mm) {
			spQuantTubulacaoInoxAgua38mm.setEnabled(true);
			spQuantTubulacaoInoxAgua50mm.setEnabled(false);
			
			// Entradas de água.
			if (rbEntradasAguaInoxRetaSim.isSelected()) {
				rbEntradasAguaInoxReta38mm.setEnabled(true);
				rbEntradasAguaInoxReta38mm.setSelected(true);
				rbEntradasAguaInoxReta50mm.setEnabled(false);
			}
			
			calcularAbracadeiras();
		} if (e.getSource() == rbTubulacaoInoxAgua50mm) {
			spQuantTubulacaoInoxAgua38mm.setEnabled(false);
			spQuantTubulacaoInoxAgua50mm.setEnabled(true);
			
			// Entradas de água.
			if (rbEntradasAguaInoxRetaSim.isSelected()) {
				rbEntradasAguaInoxReta38mm.setEnabled(false);
				rbEntradasAguaInoxReta50mm.setEnabled(true);
				rbEntradasAguaInoxReta50mm.setSelected(true);
			}
			
			calcularAbracadeiras();
		}
		
		if (e.getSource() == rbTubulacaoInoxAguaNao) {
			rbTubulacaoInoxAgua38mm.setEnabled(false);
			rbTubulacaoInoxAgua50mm.setEnabled(false);
			spQuantTubulacaoInoxAgua38mm.setEnabled(false);
			spQuantTubulacaoInoxAgua50mm.setEnabled(false);

			pnTubulacaoInoxAgua.remove(lbImagemTubulacaoInoxAgua);
			pnTubulacaoInoxAgua.add(lbNaoTubulacaoInoxAgua, "gapleft 20,span 3,wrap");
			pnTubulacaoInoxAgua.add(rbNaoTubulacaoInoxAgua38mm, "gapleft 20,span 3,wrap");
			pnTubulacaoInoxAgua.add(rbNaoTubulacaoInoxAgua50mm, "gapleft 20,span 3,wrap");
			pnTubulacaoInoxAgua.updateUI();
			
			// Entradas de água.
			if (rbEntradasAguaInoxRetaSim.isSelected()) {
				// Without água tubing both entrada diameters become available again.
				rbEntradasAguaInoxReta50mm.setEnabled(true);
			}
			
			calcularAbracadeiras();
		}

		if (e.getSource() == rbTubulacaoPVCSim) {
			rbTubulacaoPVC75mm.setEnabled(true);
			if (rbTubulacaoPVC50mm.isSelected()) {
				spQuantTubulacaoPVC50mm.setEnabled(true);
			} if (rbTubulacaoPVC75mm.isSelected()) {
				spQuantTubulacaoPVC75mm.setEnabled(true);
			}
			
			pnTubulacaoPVC.remove(lbNaoTubulacaoPVC);
			pnTubulacaoPVC.remove(rbNaoTubulacaoPVC50mm);
			pnTubulacaoPVC.remove(rbNaoTubulacaoPVC75mm);
			pnTubulacaoPVC.add(lbImagemTubulacaoPVC, "span 3,gaptop 30,wrap");
			pnTubulacaoPVC.updateUI();
			
			// Com leite em 75mm, o PVC fica só em 75mm.
			if (rbTubulacaoInoxLeite75mm.isSelected()) {
				rbTubulacaoPVC50mm.setEnabled(false);
				spQuantTubulacaoPVC50mm.setEnabled(false);
				rbTubulacaoPVC75mm.setEnabled(true);
				rbTubulacaoPVC75mm.setSelected(true);
				spQuantTubulacaoPVC75mm.setEnabled(true);
			}
			
			// Turning PVC on re-enables the filtro de linha; PVC Não leaves it as it is.
			rbFiltroLinhaSim.setEnabled(true);
			calcularAbracadeiras();
		} 
		if (e.getSource() == rbTubulacaoPVC50mm) {
			spQuantTubulacaoPVC50mm.setEnabled(true);
			spQuantTubulacaoPVC75mm.setEnabled(false);
			
			calcularAbracadeiras();
		}
		if (e.getSource() == rbTubulacaoPVC75mm) {
			spQuantTubulacaoPVC50mm.setEnabled(false);
			spQuantTubulacaoPVC75mm.setEnabled(true);
			
			rbFiltroLinhaSim.setEnabled(true);
			calcularAbracadeiras();
		}
		
		if (e.getSource() == rbTubulacaoPVCNao) {
			rbTubulacaoPVC50mm.setEnabled(false);
			rbTubulacaoPVC75mm.setEnabled(false);
			spQuantTubulacaoPVC50mm.setEnabled(false);
			spQuantTubulacaoPVC75mm.setEnabled(false);
			
			pnTubulacaoPVC.remove(lbImagemTubulacaoPVC);
			pnTubulacaoPVC.add(lbNaoTubulacaoPVC, "gapleft 20,span 3,wrap");
			pnTubulacaoPVC.add(rbNaoTubulacaoPVC50mm, "gapleft 20,span 3,wrap");
			pnTubulacaoPVC.add(rbNaoTubulacaoPVC75mm, "gapleft 20,span 3,wrap");
			pnTubulacaoPVC.updateUI();
			
			calcularAbracadeiras();
		}
		
		if (e.getSource() == rbFiltroLinhaSim) {
			rbTubulacaoFiltroLinha75mm.setEnabled(true);
			spQuantTubulacaoFiltroLinha75mm.setEnabled(true);
			
			pnFiltroLinha.add(lbImagemFiltroLinha, "span 3,gaptop 30,wrap");
			pnFiltroLinha.updateUI();
			
			calcularAbracadeiras();
		} if (e.getSource() == rbFiltroLinhaNao) {
			rbTubulacaoFiltroLinha75mm.setEnabled(false);
			spQuantTubulacaoFiltroLinha75mm.setEnabled(false);
			
			pnFiltroLinha.remove(lbImagemFiltroLinha);
			pnFiltroLinha.updateUI();
			
			calcularAbracadeiras();
		}
		if (e.getSource() == rbTubulacaoFiltroLinha75mm) {
			spQuantTubulacaoFiltroLinha75mm.setEnabled(true);
			calcularAbracadeiras();
		}
		
		if (e.getSource() == rbEntradasLeiteInox180Sim) {
			if (rbTubulacaoInoxLeiteSim.isSelected()) {
				if (rbTubulacaoInoxLeite50mm.isSelected()) {
					rbEntradasLeiteInox18050mm.setEnabled(true);
					rbEntradasLeiteInox18050mm.setSelected(true);
				} if (rbTubulacaoInoxLeite75mm.isSelected()) {
					rbEntradasLeiteInox18075mm.setSelected(true);
					rbEntradasLeiteInox18075mm.setEnabled(true);
				}
			} if (rbTubulacaoInoxLeiteNao.isSelected()) {
				rbEntradasLeiteInox18050mm.setEnabled(true);
				rbEntradasLeiteInox18075mm.setEnabled(true);
			}
			pnEntradasLeiteInox180.add(lbImagemEntradasLeiteInox180, "gaptop 30,wrap");
			pnEntradasLeiteInox180.updateUI();
		} if (e.getSource() == rbEntradasLeiteInox180Nao) {
			rbEntradasLeiteInox18050mm.setEnabled(false);
			rbEntradasLeiteInox18075mm.setEnabled(false);
			
			pnEntradasLeiteInox180.remove(lbImagemEntradasLeiteInox180);
			pnEntradasLeiteInox180.updateUI();
		}
		
		if (e.getSource() == rbLavadorSim) {
			rbLavadorPeDeGalinha.setEnabled(true);
			rbLavadorVela.setEnabled(true);
			rbLavadorVelaInox.setEnabled(true);
			
			pnLavador.add(lbImagemLavador, "gaptop 30,wrap");
			pnLavador.updateUI();
			
			if (rbLavadorPeDeGalinha.isSelected()) {
				if (isLinhaBaixa) {
					// Entrada labels show the count: pé de galinha uses quantConjuntos+1, or +2 on
					// linha baixa, so 10 conjuntos on linha baixa reads "38mm (12 UN)". Vela types
					// use a fixed 1, or 2 on linha baixa.
					rbEntradasAguaInoxReta38mm.setText("38mm ("+(quantConjuntos+2)+" UN)");
					rbEntradasAguaInoxReta50mm.setText("50mm ("+(quantConjuntos+2)+" UN)");
				} else {
					rbEntradasAguaInoxReta38mm.setText("38mm ("+(quantConjuntos+1)+" UN)");
					rbEntradasAguaInoxReta50mm.setText("50mm ("+(quantConjuntos+1)+" UN)");
				}
			} else {
				if (isLinhaBaixa) {
					rbEntradasAguaInoxReta38mm.setText("38mm (2 UN)");
					rbEntradasAguaInoxReta50mm.setText("50mm (2 UN)");
				} else {
					rbEntradasAguaInoxReta38mm.setText("38mm (1 UN)");
					rbEntradasAguaInoxReta50mm.setText("50mm (1 UN)");
				}
			}
		} 
		if (e.getSource() == rbLavadorNao) {
			rbLavadorPeDeGalinha.setEnabled(false);
			rbLavadorVela.setEnabled(false);
			rbLavadorVelaInox.setEnabled(false);
			
			pnLavador.remove(lbImagemLavador);
			pnLavador.updateUI();
			
			if (isLinhaBaixa) {
				rbEntradasAguaInoxReta38mm.setText("38mm ("+(quantConjuntos+2)+" UN)");
				rbEntradasAguaInoxReta50mm.setText("50mm ("+(quantConjuntos+2)+" UN)");
			} else {
				rbEntradasAguaInoxReta38mm.setText("38mm ("+(quantConjuntos+1)+" UN)");
				rbEntradasAguaInoxReta50mm.setText("50mm ("+(quantConjuntos+1)+" UN)");
			}
		}
		if (e.getSource() == rbLavadorPeDeGalinha) {
			lbImagemLavador.setIcon(new ImageIcon(this.getClass().getResource("/imagensprodutos/lavador-pe-de-galinha.png")));
			lbImagemLavador.updateUI();
			pnLavador.updateUI();
			
			if (isLinhaBaixa) {
				rbEntradasAguaInoxReta38mm.setText("38mm ("+(quantConjuntos+2)+" UN)");
				rbEntradasAguaInoxReta50mm.setText("50mm ("+(quantConjuntos+2)+" UN)");
			} else {
				rbEntradasAguaInoxReta38mm.setText("38mm ("+(quantConjuntos+1)+" UN)");
				rbEntradasAguaInoxReta50mm.setText("50mm ("+(quantConjuntos+1)+" UN)");
			}
		}
		if (e.getSource() == rbLavadorVela || e.getSource() ==  rbLavadorVelaInox) {
			if (e.getSource() == rbLavadorVela) {
				lbImagemLavador.setIcon(new ImageIcon(this.getClass().getResource("/imagensprodutos/lavador-vela.png")));
			} else {
				lbImagemLavador.setIcon(new ImageIcon(this.getClass().getResource("/imagensprodutos/lavador-vela-inox.png")));
			}
			lbImagemLavador.updateUI();
			pnLavador.updateUI();
			
			if (isLinhaBaixa) {
				rbEntradasAguaInoxReta38mm.setText("38mm (2 UN)");
				rbEntradasAguaInoxReta50mm.setText("50mm (2 UN)");
			} else {
				rbEntradasAguaInoxReta38mm.setText("38mm (1 UN)");
				rbEntradasAguaInoxReta50mm.setText("50mm (1 UN)");
			}
		}
		
		if (e.getSource() == rbEntradasAguaInoxRetaSim) {	
			if (rbTubulacaoInoxAguaSim.isSelected()) {
				if (rbTubulacaoInoxAgua38mm.isSelected()) {
					rbEntradasAguaInoxReta38mm.setSelected(true);
					rbEntradasAguaInoxReta38mm.setEnabled(true);
				} if (rbTubulacaoInoxAgua50mm.isSelected()) {
					rbEntradasAguaInoxReta50mm.setSelected(true);
					rbEntradasAguaInoxReta50mm.setEnabled(true);
				}
			} if (rbTubulacaoInoxAguaNao.isSelected()) {
				rbEntradasAguaInoxReta38mm.setEnabled(true);
				rbEntradasAguaInoxReta50mm.setEnabled(true);
			} 
			
			pnEntradasAguaInoxReta.add(lbImagemEntradasAguaInoxReta, "gaptop 30,wrap");
			pnEntradasAguaInoxReta.updateUI();
		} if (e.getSource() == rbEntradasAguaInoxRetaNao) {
			rbEntradasAguaInoxReta38mm.setEnabled(false);
			rbEntradasAguaInoxReta50mm.setEnabled(false);
			
			pnEntradasAguaInoxReta.remove(lbImagemEntradasAguaInoxReta);
			pnEntradasAguaInoxReta.updateUI();
		}
		
		if (e.getSource() == rbContencaoSim) {
			rbContencaoNormal.setEnabled(true);
			rbContencaoEspecial.setEnabled(true);
			rbContencaoAutoSustentavel.setEnabled(true);
			checkFechamentoVContencao.setEnabled(true);
			checkEscadaFosso2Degraus.setEnabled(true);
			checkEscadaFosso3Degraus.setEnabled(true);
			
			if (rbContencaoNormal.isSelected()) {
				spQuantContencaoNormal.setEnabled(true);
			} else if (rbContencaoEspecial.isSelected()) {
				spQuantContencaoEspecial.setEnabled(true);
			} else if (rbContencaoAutoSustentavel.isSelected()) {
				spQuantContencaoAutoSustentavel.setEnabled(true);
			}
			
			pnContencao.add(lbImagemContencao,"gaptop 20,span 2,wrap");
			pnContencao.updateUI();
			
			if (rbContencaoNormal.isSelected()) {
				// Suportes for contenção normal are ceil(baias/2)+1; 5 baias gives 3+1 = 4.
				// Especial and autossustentável use baias+1.
				double quantContencao = Double.parseDouble((String) spQuantContencaoNormal.getValue());
				int quantSuporte = (int)Math.ceil(((double)quantContencao/2.00));
				quantSuporte+=1;
				spQuantSuporteUniversal.setValue(quantSuporte+"");
			} else if (rbContencaoEspecial.isSelected()) {
				spQuantSuporteUniversal.setValue(Integer.parseInt(spQuantContencaoEspecial.getValue()+"")+1+"");
			} else if (rbContencaoAutoSustentavel.isSelected()) {
				spQuantSuporteUniversal.setValue(Integer.parseInt(spQuantContencaoAutoSustentavel.getValue()+"")+1+"");
			}
			
			calcularAbracadeiras();
		} 
		if (e.getSource() == rbContencaoNao) {
			rbContencaoNormal.setEnabled(false);
			spQuantContencaoNormal.setEnabled(false);
			rbContencaoEspecial.setEnabled(false);
			spQuantContencaoEspecial.setEnabled(false);
			rbContencaoAutoSustentavel.setEnabled(false);
			spQuantContencaoAutoSustentavel.setEnabled(false);
			checkFechamentoVContencao.setEnabled(false);
			checkEscadaFosso2Degraus.setEnabled(false);
			checkEscadaFosso3Degraus.setEnabled(false);
			
			pnContencao.remove(lbImagemContencao);
			pnContencao.updateUI();
			
			// Even on Não the suporte count is recomputed from whichever contenção type is still
			// selected.
			if (rbContencaoNormal.isSelected()) {
				double quantContencao = Double.parseDouble((String) spQuantContencaoNormal.getValue());
				int quantSuporte = (int)Math.ceil(((double)quantContencao/2.00));
				quantSuporte+=1;
				spQuantSuporteUniversal.setValue(quantSuporte+"");
			} else if (rbContencaoEspecial.isSelected()) {
				spQuantSuporteUniversal.setValue(Integer.parseInt(spQuantContencaoEspecial.getValue()+"")+1+"");
			} else if (rbContencaoAutoSustentavel.isSelected()) {
				spQuantSuporteUniversal.setValue(Integer.parseInt(spQuantContencaoAutoSustentavel.getValue()+"")+1+"");
			}
			
			calcularAbracadeiras();
		}
		if (e.getSource() == rbContencaoNormal) {
			spQuantContencaoNormal.setEnabled(true);
			spQuantContencaoEspecial.setEnabled(false);
			spQuantContencaoAutoSustentavel.setEnabled(false);
			
			double quantContencao = Double.parseDouble((String) spQuantContencaoNormal.getValue());
			int quantSuporte = (int)Math.ceil(((double)quantContencao/2.00));
			quantSuporte+=1;
			spQuantSuporteUniversal.setValue(quantSuporte+"");
			
			calcularAbracadeiras();
			
			lbImagemContencao.setIcon(new ImageIcon(this.getClass().getResource("/imagensprodutos/contencao.png")));
			lbImagemContencao.updateUI();
			pnContencao.updateUI();
		}
		if (e.getSource() == rbContencaoEspecial) {
			spQuantContencaoEspecial.setEnabled(true);
			spQuantContencaoNormal.setEnabled(false);
			spQuantContencaoAutoSustentavel.setEnabled(false);
			
			spQuantSuporteUniversal.setValue(Integer.parseInt(spQuantContencaoEspecial.getValue()+"")+1+"");
			
			calcularAbracadeiras();
			
			lbImagemContencao.setIcon(new ImageIcon(this.getClass().getResource("/imagensprodutos/contencao.png")));
			lbImagemContencao.updateUI();
			pnContencao.updateUI();
		}
		if (e.getSource() == rbContencaoAutoSustentavel) {
			spQuantContencaoAutoSustentavel.setEnabled(true);
			spQuantContencaoNormal.setEnabled(false);
			spQuantContencaoEspecial.setEnabled(false);
			
			spQuantSuporteUniversal.setValue(Integer.parseInt(spQuantContencaoAutoSustentavel.getValue()+"")+1+"");
			
			calcularAbracadeiras();
			
			lbImagemContencao.setIcon(new ImageIcon(this.getClass().getResource("/imagensprodutos/contencaoAutoSustentavel.png")));
			lbImagemContencao.updateUI();
			pnContencao.updateUI();
		}
		
		if (e.getSource() == checkSuporteUniversal) {
			// All four images are removed and re-added in a fixed order (suporte, abraçadeira,
			// sanfonada meia, sanfonada uma). Since add appends at the end, this keeps the order
			// whichever box changed.
			pnImagensKitsSuporte.remove(lbImagemSuporteUniversal);
			pnImagensKitsSuporte.remove(lbImagemAbracadeiraInjetada);
			pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaMeia);
			pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaUma);
			
			if (checkSuporteUniversal.isSelected()) {
				spQuantSuporteUniversal.setEnabled(true);
				pnImagensKitsSuporte.add(lbImagemSuporteUniversal, "wrap");
			} else {
				spQuantSuporteUniversal.setEnabled(false);
			} 
			
			if (checkAbracadeiraInjetada38mm.isSelected() || checkAbracadeiraInjetada50mm.isSelected() || checkAbracadeiraInjetada75mm.isSelected()) {
				pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
			}
			if (checkMangueiraSanfonadaMeia.isSelected()) {
				pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaMeia, "wrap");
			} if (checkMangueiraSanfonadaUma.isSelected()) {
				pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaUma, "wrap");
			} 
			
			pnImagensKitsSuporte.updateUI();
		}
		
		if (e.getSource() == checkAbracadeiraInjetada38mm) {
			// The images after abraçadeira are removed too, so re-adding keeps them below it.
			pnImagensKitsSuporte.remove(lbImagemAbracadeiraInjetada);
			pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaMeia);
			pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaUma);
			
			if (checkAbracadeiraInjetada38mm.isSelected()) {
				spQuantAbracadeiraInjetada38mm.setEnabled(true);
				pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
			} else {
				spQuantAbracadeiraInjetada38mm.setEnabled(false);
				
				// The shared abraçadeira image stays while any of the three sizes is checked.
				if (checkAbracadeiraInjetada50mm.isSelected() || checkAbracadeiraInjetada75mm.isSelected()) {
					pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
				}
			} 
			
			
			if (checkMangueiraSanfonadaMeia.isSelected()) {
				pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaMeia, "wrap");
			} if (checkMangueiraSanfonadaUma.isSelected()) {
				pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaUma, "wrap");
			} 
			
			pnImagensKitsSuporte.updateUI();
		} if (e.getSource() == checkAbracadeiraInjetada50mm) {
			pnImagensKitsSuporte.remove(lbImagemAbracadeiraInjetada);
			pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaMeia);
			pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaUma);
			
			if (checkAbracadeiraInjetada50mm.isSelected()) {
				spQuantAbracadeiraInjetada50mm.setEnabled(true);
				pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
			} else {
				spQuantAbracadeiraInjetada50mm.setEnabled(false);
				
				if (checkAbracadeiraInjetada38mm.isSelected() || checkAbracadeiraInjetada75mm.isSelected()) {
					pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
				}
			} if (checkMangueiraSanfonadaMeia.isSelected()) {
				pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaMeia, "wrap");
			} if (checkMangueiraSanfonadaUma.isSelected()) {
				pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaUma, "wrap");
			} 
			
			pnImagensKitsSuporte.updateUI();
		} if (e.getSource() == checkAbracadeiraInjetada75mm) {
			pnImagensKitsSuporte.remove(lbImagemAbracadeiraInjetada);
			pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaMeia);
			pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaUma);
			
			if (checkAbracadeiraInjetada75mm.isSelected()) {
				spQuantAbracadeiraInjetada75mm.setEnabled(true);
				pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
			} else {
				spQuantAbracadeiraInjetada75mm.setEnabled(false);
				
				if (checkAbracadeiraInjetada38mm.isSelected() || checkAbracadeiraInjetada50mm.isSelected()) {
					pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
				}
			} if (checkMangueiraSanfonadaMeia.isSelected()) {
				pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaMeia, "wrap");
			} if (checkMangueiraSanfonadaUma.isSelected()) {
				pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaUma, "wrap");
			} 
			
			pnImagensKitsSuporte.updateUI();
		}
		
		if (e.getSource() == checkMangueiraSanfonadaMeia) {
			pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaMeia);
			
			if (checkMangueiraSanfonadaMeia.isSelected()) {
				pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaMeia, "wrap");
			} 
			
			pnImagensKitsSuporte.updateUI();
		} 
		if (e.getSource() == checkMangueiraSanfonadaUma) {
			pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaUma);
			
			if (checkMangueiraSanfonadaUma.isSelected()) {
				spQuantMangueiraSanfonadaUma.setEnabled(true);
				pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaUma, "wrap");
			} else {
				spQuantMangueiraSanfonadaUma.setEnabled(false);
			}
			
			pnImagensKitsSuporte.updateUI();
		}

		if (e.getSource() == btVoltar) {
			// Going back rebuilds step 1 with the same navigation buttons.
			new Passo1Produto(bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim).configurarPasso1Produto();
		} 
		
		if (e.getSource() == btProdutosJaAdicionados) {
			// Navigation is disabled while the list of products already added is on screen.
			btVoltar.setEnabled(false);
			btProdutosJaAdicionados.setEnabled(false);
			btAvancar.setEnabled(false);
			
			formarTelaProdutosJaAdicionados();
		}

		// Avançar fills produtosSelecionados in a fixed order of slots. A null is added wherever a
		// section is "Não" so every later slot keeps its position. Entry 0 must already hold the
		// unit chosen before this step. Entry 1 becomes the balão (when soAutomacao is false).
		// Nothing is added when abriuConfiguracaoAnterior is true; the list is reused as it is.
		if (e.getSource() == btAvancar) {			
			try {
				if (!abriuConfiguracaoAnterior) {
					// Balão e mangueira sanfonada.
					if (!soAutomacao) {
						if (rbBalaoInox45lt.isSelected()) {
							// With 75 mm PVC, the first component of the 45 lt balão is set to 1.
							// The 60 lt balões get no such change here.
							if (rbTubulacaoPVCSim.isSelected() && rbTubulacaoPVC75mm.isSelected()) {
								((Produto) produtosPassoAtual.get(2).getComposicao().get(0)).setQuantSolicitada(1);
							}
							produtosSelecionados.add(produtosPassoAtual.get(2));
						} else if (rbBalaoInox60lt.isSelected()) {
							produtosSelecionados.add(produtosPassoAtual.get(3));
						} else if (rbBalaoAcrilico45lt.isSelected()) {
							if (rbTubulacaoPVCSim.isSelected() && rbTubulacaoPVC75mm.isSelected()) {
								((Produto) produtosPassoAtual.get(5).getComposicao().get(0)).setQuantSolicitada(1);
							}
							produtosSelecionados.add(produtosPassoAtual.get(5));
						} else if (rbBalaoAcrilico60lt.isSelected()) {
							produtosSelecionados.add(produtosPassoAtual.get(6));
						} else {
							produtosSelecionados.add(null);
						}
						
						if (checkMangueiraSanfonadaUma.isSelected()) {
							// The spinner holds strings, so the hose length is parsed from text; a
							// non-numeric value ends in the catch below.
							float quant = Float.parseFloat((String) spQuantMangueiraSanfonadaUma.getValue());
							produtosPassoAtual.get(25).setQuantSolicitada(quant);
							produtosSelecionados.add(produtosPassoAtual.get(25));
						} else {
							produtosSelecionados.add(null);
						}
					}
					
					int quantValvula = 1;
					int quantDreno = 1;
					int quantGancho = 1;
					
					// get(1) is the balão added above. When its code is "LB", valve and drain
					// counts go from 1 to 2; both are used further down.
					if (!soAutomacao && produtosSelecionados.get(1).getCodigo().equals("LB")) {
						quantValvula = 2;
						quantDreno = 2;
					}
					
					if (!soAutomacao) {
						// The gancho count stays 1 in every case.
						produtosPassoAtual.get(34).setQuantSolicitada(quantGancho);
						produtosSelecionados.add(produtosPassoAtual.get(34));
					}
					
					if (isTauraSelected) {
						produtosSelecionados.add(produtosPassoAtual.get(28));
						produtosSelecionados.add(produtosPassoAtual.get(29));
						produtosSelecionados.add(produtosPassoAtual.get(30));
						produtosSelecionados.add(produtosPassoAtual.get(31));
					}
					// Tubulação de inox do leite.
					if (rbTubulacaoInoxLeiteSim.isSelected()) {
						if (rbTubulacaoInoxLeite50mm.isSelected()) {
							int quant = Integer.parseInt((String) spQuantTubulacaoInoxLeite50mm.getValue());
							produtosPassoAtual.get(9).setQuantSolicitada(quant);
							if (isLinhaBaixa) {
								((Produto) produtosPassoAtual.get(9).getComposicao().get(1)).setQuantSolicitada(8);
							}
							if (quant > 6) {
								// Unions grow by one for every full 6 beyond the first 6, by
								// integer division. For example, 24 gives (24-6)/6 = 3 extra,
								// added to 8 on linha baixa for 11. A quant of 10 gives 0. The
								// count is added onto whatever the component already holds, not
								// replaced.
								int quantAdicionalUnioes = (quant-6)/6;
								((Produto) produtosPassoAtual.get(9).getComposicao().get(1)).setQuantSolicitada(((Produto) produtosPassoAtual.get(9).getComposicao().get(1)).getQuantSolicitada()+quantAdicionalUnioes);
							}
							produtosSelecionados.add(produtosPassoAtual.get(9));

							if (!soAutomacao) {
								if (rbBalaoAcrilico45lt.isSelected()) {
								    // Slot 0 is swapped for a variant counted from the end of
								    // produtosPassoAtual. The last eight entries run in pairs (50
								    // mm, 75 mm) for acrílico 45 lt, acrílico 60 lt, inox 45 lt
								    // and inox 60 lt. So 50 mm uses size-8, -6, -4, -2 here, and
								    // the 75 mm branch uses size-7, -5, -3, -1.
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-8));
								} else if (rbBalaoAcrilico60lt.isSelected()) {
									((Produto) produtosPassoAtual.get(produtosPassoAtual.size()-6).getComposicao().get(6)).setQuantSolicitada(0);
						    		((Produto) produtosPassoAtual.get(produtosPassoAtual.size()-6).getComposicao().get(7)).setQuantSolicitada(1);
						    		
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-6));
								} else if (rbBalaoInox45lt.isSelected()) {
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-4));
								} else if (rbBalaoInox60lt.isSelected()) {
									((Produto) produtosPassoAtual.get(produtosPassoAtual.size()-2).getComposicao().get(6)).setQuantSolicitada(0);
						    		((Produto) produtosPassoAtual.get(produtosPassoAtual.size()-2).getComposicao().get(7)).setQuantSolicitada(1);
						    		
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-2));
								}
								
								// With 50 mm leite, components 0 and 3 of slot 0 are set; the 75
								// mm branches set 2 and 5 instead. Each gets 2 on linha baixa,
								// else 1.
								if (isLinhaBaixa) {
									((Produto) produtosSelecionados.get(0).getComposicao().get(0)).setQuantSolicitada(2);
									((Produto) produtosSelecionados.get(0).getComposicao().get(3)).setQuantSolicitada(2);
								} else {
									((Produto) produtosSelecionados.get(0).getComposicao().get(0)).setQuantSolicitada(1);
									((Produto) produtosSelecionados.get(0).getComposicao().get(3)).setQuantSolicitada(1);
								}
							}
						} else {
							int quant = Integer.parseInt((String) spQuantTubulacaoInoxLeite75mm.getValue());
							produtosPassoAtual.get(10).setQuantSolicitada(quant);
							if (isLinhaBaixa) {
								((Produto) produtosPassoAtual.get(10).getComposicao().get(1)).setQuantSolicitada(8);
							}
							if (quant > 6) {
								int quantAdicionalUnioes = (quant-6)/6;
								((Produto) produtosPassoAtual.get(10).getComposicao().get(1)).setQuantSolicitada(((Produto) produtosPassoAtual.get(10).getComposicao().get(1)).getQuantSolicitada()+quantAdicionalUnioes);
							}
							produtosSelecionados.add(produtosPassoAtual.get(10));

							if (!soAutomacao) {
								if (rbBalaoAcrilico45lt.isSelected()) {
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-7));
								} else if (rbBalaoAcrilico60lt.isSelected()) {
									((Produto) produtosPassoAtual.get(produtosPassoAtual.size()-5).getComposicao().get(6)).setQuantSolicitada(0);
						    		((Produto) produtosPassoAtual.get(produtosPassoAtual.size()-5).getComposicao().get(7)).setQuantSolicitada(1);
						    		
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-5));
								} else if (rbBalaoInox45lt.isSelected()) {
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-3));
								} else if (rbBalaoInox60lt.isSelected()) {
									((Produto) produtosPassoAtual.get(produtosPassoAtual.size()-1).getComposicao().get(6)).setQuantSolicitada(0);
						    		((Produto) produtosPassoAtual.get(produtosPassoAtual.size()-1).getComposicao().get(7)).setQuantSolicitada(1);
						    		
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-1));
								} else {
									// Reached when no balão radio is selected. Only the two
									// product codes listed get components 6 and 7 swapped on the
									// existing entry 0.
									if (produtosSelecionados.get(0).getCodigo().equals("132712-7") || 
										produtosSelecionados.get(0).getCodigo().equals("132900-6")) {
										((Produto) produtosSelecionados.get(0).getComposicao().get(6)).setQuantSolicitada(0);
										((Produto) produtosSelecionados.get(0).getComposicao().get(7)).setQuantSolicitada(1);
									}
								}
								
								if (isLinhaBaixa) {
									((Produto) produtosSelecionados.get(0).getComposicao().get(2)).setQuantSolicitada(2);
									((Produto) produtosSelecionados.get(0).getComposicao().get(5)).setQuantSolicitada(2);
								} else {
									((Produto) produtosSelecionados.get(0).getComposicao().get(2)).setQuantSolicitada(1);
									((Produto) produtosSelecionados.get(0).getComposicao().get(5)).setQuantSolicitada(1);
								}
							}
						}
					} else {
						// Caso não haja tubulação do leite.
						if (rbNaoTubulacaoInoxLeite50mm.isSelected()) {
							// Without leite tubing, the chosen diameter's product is still added
							// with quantity 0. This keeps its slot and drives which slot-0 variant
							// is picked below.
							produtosPassoAtual.get(9).setQuantSolicitada(0);
							produtosSelecionados.add(produtosPassoAtual.get(9));  
							
							if (!soAutomacao) {
								if (rbBalaoAcrilico45lt.isSelected()) {
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-8));
								} else if (rbBalaoAcrilico60lt.isSelected()) {
									((Produto) produtosPassoAtual.get(produtosPassoAtual.size()-6).getComposicao().get(6)).setQuantSolicitada(0);
						    		((Produto) produtosPassoAtual.get(produtosPassoAtual.size()-6).getComposicao().get(7)).setQuantSolicitada(1);
						    		
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-6));
								} else if (rbBalaoInox45lt.isSelected()) {
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-4));
								} else if (rbBalaoInox60lt.isSelected()) {
									((Produto) produtosPassoAtual.get(produtosPassoAtual.size()-2).getComposicao().get(6)).setQuantSolicitada(0);
						    		((Produto) produtosPassoAtual.get(produtosPassoAtual.size()-2).getComposicao().get(7)).setQuantSolicitada(1);
						    		
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-2));
								}
								
								if (isLinhaBaixa) {
									((Produto) produtosSelecionados.get(0).getComposicao().get(0)).setQuantSolicitada(2);
									((Produto) produtosSelecionados.get(0).getComposicao().get(3)).setQuantSolicitada(2);
								} else {
									((Produto) produtosSelecionados.get(0).getComposicao().get(0)).setQuantSolicitada(1);
									((Produto) produtosSelecionados.get(0).getComposicao().get(3)).setQuantSolicitada(1);
								}
							} 
						} else if (rbNaoTubulacaoInoxLeite75mm.isSelected()) {
							produtosPassoAtual.get(10).setQuantSolicitada(0);
							produtosSelecionados.add(produtosPassoAtual.get(10));
							
							if (!soAutomacao) {
								if (rbBalaoAcrilico45lt.isSelected()) {
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-7));
								} else if (rbBalaoAcrilico60lt.isSelected()) {
									((Produto) produtosPassoAtual.get(produtosPassoAtual.size()-5).getComposicao().get(6)).setQuantSolicitada(0);
						    		((Produto) produtosPassoAtual.get(produtosPassoAtual.size()-5).getComposicao().get(7)).setQuantSolicitada(1);
						    		
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-5));
								} else if (rbBalaoInox45lt.isSelected()) {
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-3));
								} else if (rbBalaoInox60lt.isSelected()) {
									((Produto) produtosPassoAtual.get(produtosPassoAtual.size()-1).getComposicao().get(6)).setQuantSolicitada(0);
						    		((Produto) produtosPassoAtual.get(produtosPassoAtual.size()-1).getComposicao().get(7)).setQuantSolicitada(1);
						    		
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-1));
								} else {
									if (produtosSelecionados.get(0).getCodigo().equals("132712-7") || 
										produtosSelecionados.get(0).getCodigo().equals("132900-6")) {
											((Produto) produtosSelecionados.get(0).getComposicao().get(6)).setQuantSolicitada(0);
											((Produto) produtosSelecionados.get(0).getComposicao().get(7)).setQuantSolicitada(1);
									}
								}
								
								if (isLinhaBaixa) {
									((Produto) produtosSelecionados.get(0).getComposicao().get(2)).setQuantSolicitada(2);
									((Produto) produtosSelecionados.get(0).getComposicao().get(5)).setQuantSolicitada(2);
								} else {
									((Produto) produtosSelecionados.get(0).getComposicao().get(2)).setQuantSolicitada(1);
									((Produto) produtosSelecionados.get(0).getComposicao().get(5)).setQuantSolicitada(1);
								}
							} 
						}
					}
					// Entradas de leite e válvula.
					if (!soAutomacao) {
						if (rbEntradasLeiteInox180Sim.isSelected()) {
							if (rbEntradasLeiteInox18050mm.isSelected()) {
								if (isLinhaBaixa) {
									// Entradas de leite get quantConjuntos+2 only on linha baixa;
									// otherwise the product keeps the quantity it already had.
									produtosPassoAtual.get(13).setQuantSolicitada(quantConjuntos + 2);
								}
								produtosSelecionados.add(produtosPassoAtual.get(13));
							} else {
								if (isLinhaBaixa) {
									produtosPassoAtual.get(14).setQuantSolicitada(quantConjuntos + 2);
								}
								produtosSelecionados.add(produtosPassoAtual.get(14));
							}
						} else {
							// No caso de ser "Não".
							produtosSelecionados.add(null);
						}
						// The valve takes quantValvula, which is 2 only for a balão coded "LB".
						produtosPassoAtual.get(32).setQuantSolicitada(quantValvula);
						produtosSelecionados.add(produtosPassoAtual.get(32));
					}
					
					// Tubulação de inox da água.
					if (rbTubulacaoInoxAguaSim.isSelected()) {
						if (rbTubulacaoInoxAgua38mm.isSelected()) {
							int quant = Integer.parseInt((String) spQuantTubulacaoInoxAgua38mm.getValue());
							produtosPassoAtual.get(7).setQuantSolicitada(quant);
							// For água the union count replaces the component value rather than
							// adding to it. That is component 5 for 38 mm and component 6 for 50
							// mm; for example, 18 gives (18-6)/6 = 2.
							if (quant > 6) {
								int quantTotalUnioes = (quant-6)/6;
								((Produto) produtosPassoAtual.get(7).getComposicao().get(5)).setQuantSolicitada(quantTotalUnioes);
							}
							produtosSelecionados.add(produtosPassoAtual.get(7));
						} else {
							int quant = Integer.parseInt((String) spQuantTubulacaoInoxAgua50mm.getValue());
							produtosPassoAtual.get(8).setQuantSolicitada(quant);
							if (quant > 6) {
								int quantTotalUnioes = (quant-6)/6;
								((Produto) produtosPassoAtual.get(8).getComposicao().get(6)).setQuantSolicitada(quantTotalUnioes);
							}
							produtosSelecionados.add(produtosPassoAtual.get(8));
						}
					} else {
						// Caso não haja tubulação da água.
						if (rbNaoTubulacaoInoxAgua38mm.isSelected()) {
							produtosPassoAtual.get(7).setQuantSolicitada(0);
							produtosSelecionados.add(produtosPassoAtual.get(7));
						} else if (rbNaoTubulacaoInoxAgua50mm.isSelected()) {
							produtosPassoAtual.get(8).setQuantSolicitada(0);
							produtosSelecionados.add(produtosPassoAtual.get(8));
						}
					} 
					
					if (!soAutomacao) {
						if (rbEntradasAguaInoxRetaSim.isSelected()) {
							if (rbEntradasAguaInoxReta38mm.isSelected()) {
								// Com lavador de vela, a quantidade de entradas não depende dos conjuntos.
								if (!rbLavadorNao.isSelected() &&
								   (!rbLavadorSim.isSelected() || !rbLavadorPeDeGalinha.isSelected())) {
								   if (isLinhaBaixa) {
									   produtosPassoAtual.get(15).setQuantSolicitada(2);
								   } else {
									   produtosPassoAtual.get(15).setQuantSolicitada(1);
								   }
								} else {
									if (isLinhaBaixa) {
										produtosPassoAtual.get(15).setQuantSolicitada((quantConjuntos+2));
									}
								}
								produtosSelecionados.add(produtosPassoAtual.get(15));
							} else {
								if (!rbLavadorNao.isSelected() &&
									(!rbLavadorSim.isSelected() || !rbLavadorPeDeGalinha.isSelected())) {
									if (isLinhaBaixa) {
										produtosPassoAtual.get(16).setQuantSolicitada(2);
									} else {
										produtosPassoAtual.get(16).setQuantSolicitada(1);
									}
							    } else {
									if (isLinhaBaixa) {
										produtosPassoAtual.get(16).setQuantSolicitada((quantConjuntos+2));
									}
								}
								produtosSelecionados.add(produtosPassoAtual.get(16));
							}
						} else {
							produtosSelecionados.add(null);
						}
						
						if (rbLavadorSim.isSelected()) {
							if (rbLavadorPeDeGalinha.isSelected()) {
								produtosSelecionados.add(produtosPassoAtual.get(17));
							} else if (rbLavadorVela.isSelected()) {
								// The vela lavador carries two five-item groups. Components 7–11
								// are zeroed for 38 mm água and 2–6 for 50 mm, whether the
								// diameter comes from the tubing radios or the Não radios.
								if ((rbTubulacaoInoxAguaSim.isSelected() && rbTubulacaoInoxAgua38mm.isSelected()) || 
									(rbTubulacaoInoxAguaNao.isSelected() && rbNaoTubulacaoInoxAgua38mm.isSelected())) {
									((Produto) produtosPassoAtual.get(18).getComposicao().get(7)).setQuantSolicitada(0);
									((Produto) produtosPassoAtual.get(18).getComposicao().get(8)).setQuantSolicitada(0);
									((Produto) produtosPassoAtual.get(18).getComposicao().get(9)).setQuantSolicitada(0);
									((Produto) produtosPassoAtual.get(18).getComposicao().get(10)).setQuantSolicitada(0);
									((Produto) produtosPassoAtual.get(18).getComposicao().get(11)).setQuantSolicitada(0);
								} else if ((rbTubulacaoInoxAguaSim.isSelected() && rbTubulacaoInoxAgua50mm.isSelected()) || 
										   (rbTubulacaoInoxAguaNao.isSelected() && rbNaoTubulacaoInoxAgua50mm.isSelected())) {
									((Produto) produtosPassoAtual.get(18).getComposicao().get(2)).setQuantSolicitada(0);
									((Produto) produtosPassoAtual.get(18).getComposicao().get(3)).setQuantSolicitada(0);
									((Produto) produtosPassoAtual.get(18).getComposicao().get(4)).setQuantSolicitada(0);
									((Produto) produtosPassoAtual.get(18).getComposicao().get(5)).setQuantSolicitada(0);
									((Produto) produtosPassoAtual.get(18).getComposicao().get(6)).setQuantSolicitada(0);
								}
								produtosSelecionados.add(produtosPassoAtual.get(18));
								// The note is built from getDescricao rather than getNomeOficial,
								// so repeated Avançar does not stack the note twice.
								produtosSelecionados.get(0).setNomeOficial((produtosSelecionados.get(0).getDescricao() + " (Obs: retirar 'Tubo inox de ligação da cuba com a tubulação de lavagem' da Unidade Final)"));
							} else if (rbLavadorVelaInox.isSelected()) {
								if ((rbTubulacaoInoxAguaSim.isSelected() && rbTubulacaoInoxAgua38mm.isSelected()) || 
									(rbTubulacaoInoxAguaNao.isSelected() && rbNaoTubulacaoInoxAgua38mm.isSelected())) {
									((Produto) produtosPassoAtual.get(19).getComposicao().get(7)).setQuantSolicitada(0);
									((Produto) produtosPassoAtual.get(19).getComposicao().get(8)).setQuantSolicitada(0);
									((Produto) produtosPassoAtual.get(19).getComposicao().get(9)).setQuantSolicitada(0);
									((Produto) produtosPassoAtual.get(19).getComposicao().get(10)).setQuantSolicitada(0);
									((Produto) produtosPassoAtual.get(19).getComposicao().get(11)).setQuantSolicitada(0);
								} else if ((rbTubulacaoInoxAguaSim.isSelected() && rbTubulacaoInoxAgua50mm.isSelected()) || 
										   (rbTubulacaoInoxAguaNao.isSelected() && rbNaoTubulacaoInoxAgua50mm.isSelected())) {
									((Produto) produtosPassoAtual.get(19).getComposicao().get(2)).setQuantSolicitada(0);
									((Produto) produtosPassoAtual.get(19).getComposicao().get(3)).setQuantSolicitada(0);
									((Produto) produtosPassoAtual.get(19).getComposicao().get(4)).setQuantSolicitada(0);
									((Produto) produtosPassoAtual.get(19).getComposicao().get(5)).setQuantSolicitada(0);
									((Produto) produtosPassoAtual.get(19).getComposicao().get(6)).setQuantSolicitada(0);
								}
								produtosSelecionados.add(produtosPassoAtual.get(19));
								produtosSelecionados.get(0).setNomeOficial((produtosSelecionados.get(0).getDescricao() + " (Obs: retirar 'Tubo inox de ligação da cuba com a tubulação de lavagem' da Unidade Final)"));
							}
						} else {
							produtosSelecionados.add(null);
						}
						if (checkMangueiraSanfonadaMeia.isSelected()) {
							produtosSelecionados.add(produtosPassoAtual.get(24));
						} else {
							produtosSelecionados.add(null);
						}
						
					}
					// Tubulação de PVC.
					if (rbTubulacaoPVCSim.isSelected()) {
						if (rbTubulacaoPVC50mm.isSelected()) {
							int quant = Integer.parseInt((String) spQuantTubulacaoPVC50mm.getValue());
							produtosPassoAtual.get(11).setQuantSolicitada(quant);
							if (isLinhaBaixa) {
								((Produto) produtosPassoAtual.get(11).getComposicao().get(0)).setQuantSolicitada(2);
								((Produto) produtosPassoAtual.get(11).getComposicao().get(1)).setQuantSolicitada(14);
								((Produto) produtosPassoAtual.get(11).getComposicao().get(2)).setQuantSolicitada(2);
							}
							// Luvas are counted only above 12. For example, 18 gives (18-6)/6 = 2,
							// and 12 leaves the component as it was. On linha baixa components 0,
							// 1 and 2 are fixed at 2, 14 and 2.
							if (quant > 12) {
								int quantTotalLuvas = (quant-6)/6;
								((Produto) produtosPassoAtual.get(11).getComposicao().get(3)).setQuantSolicitada(quantTotalLuvas);
							}
							produtosSelecionados.add(produtosPassoAtual.get(11));
							
							((Produto) produtosPassoAtual.get(33).getComposicao().get(0)).setQuantSolicitada(quantDreno);
						} else {
							int quant = Integer.parseInt((String) spQuantTubulacaoPVC75mm.getValue());
							produtosPassoAtual.get(12).setQuantSolicitada(quant);
							if (isLinhaBaixa) {
								((Produto) produtosPassoAtual.get(12).getComposicao().get(0)).setQuantSolicitada(2);
								((Produto) produtosPassoAtual.get(12).getComposicao().get(1)).setQuantSolicitada(14);
								((Produto) produtosPassoAtual.get(12).getComposicao().get(2)).setQuantSolicitada(2);
							}
							if (quant > 12) {
								int quantTotalLuvas = (quant-6)/6;
								((Produto) produtosPassoAtual.get(12).getComposicao().get(3)).setQuantSolicitada(quantTotalLuvas);
							}
							produtosSelecionados.add(produtosPassoAtual.get(12));

							((Produto) produtosPassoAtual.get(33).getComposicao().get(1)).setQuantSolicitada(quantDreno);
						}
					} else {
						if (rbNaoTubulacaoPVC50mm.isSelected()) {
							// The product is added before its quantity is zeroed; the order does
							// not matter because the list holds the same object.
							produtosSelecionados.add(produtosPassoAtual.get(11));
							produtosPassoAtual.get(11).setQuantSolicitada(0);
							
							((Produto) produtosPassoAtual.get(33).getComposicao().get(0)).setQuantSolicitada(quantDreno);
						} else if (rbNaoTubulacaoPVC75mm.isSelected()) {
							produtosSelecionados.add(produtosPassoAtual.get(12));
							produtosPassoAtual.get(12).setQuantSolicitada(0);
							
							((Produto) produtosPassoAtual.get(33).getComposicao().get(1)).setQuantSolicitada(quantDreno);
						}
					}

					// Filtro de linha.
					if (rbFiltroLinhaSim.isSelected()) {
						if (rbTubulacaoFiltroLinha75mm.isSelected()) {
							((Produto) produtosPassoAtual.get(26).getComposicao().get(0)).setQuantSolicitada(Integer.parseInt((String) spQuantTubulacaoFiltroLinha75mm.getValue()));
						} 
						// Luvas are one less than the number of 6-unit lengths: 18 gives 2 and 6
						// gives 0; values below 6 give -1. The spinner is read even when
						// rbTubulacaoFiltroLinha75mm is not selected.
						int quantLuva = (Integer.parseInt((String) spQuantTubulacaoFiltroLinha75mm.getValue())/6)-1;
						((Produto) produtosPassoAtual.get(26).getComposicao().get(2)).setQuantSolicitada(quantLuva);
						produtosSelecionados.add(produtosPassoAtual.get(26));
					} else {
						produtosSelecionados.add(null);
					}
					
					if (!soAutomacao) {
						((Produto) produtosPassoAtual.get(33).getComposicao().get(2)).setQuantSolicitada(quantDreno);
						// The whole product and its component 2 both take the drain count.
						produtosPassoAtual.get(33).setQuantSolicitada(quantDreno);
						
						produtosSelecionados.add(produtosPassoAtual.get(33));
					}
					/*
						SUPORTES-KITS
					 */
					if (checkSuporteUniversal.isSelected()) {
						int quantSuportes = Integer.parseInt((String) spQuantSuporteUniversal.getValue());
						produtosPassoAtual.get(20).setQuantSolicitada(quantSuportes);
						produtosSelecionados.add(produtosPassoAtual.get(20));
					} else {
						produtosSelecionados.add(null);
					}
					if (checkAbracadeiraInjetada38mm.isSelected()) {
						int quantAbracadeira38mm = Integer.parseInt((String) spQuantAbracadeiraInjetada38mm.getValue());
						produtosPassoAtual.get(21).setQuantSolicitada(quantAbracadeira38mm);
						produtosSelecionados.add(produtosPassoAtual.get(21));
					} else {
						produtosSelecionados.add(null);
					}
					if (checkAbracadeiraInjetada50mm.isSelected()) {
						int quantAbracadeira50mm = Integer.parseInt((String) spQuantAbracadeiraInjetada50mm.getValue());
						produtosPassoAtual.get(22).setQuantSolicitada(quantAbracadeira50mm);
						produtosSelecionados.add(produtosPassoAtual.get(22));
					} else {
						produtosSelecionados.add(null);
					}
					if (checkAbracadeiraInjetada75mm.isSelected()) {
						int quantAbracadeira75mm = Integer.parseInt((String) spQuantAbracadeiraInjetada75mm.getValue());
						produtosPassoAtual.get(23).setQuantSolicitada(quantAbracadeira75mm);
						produtosSelecionados.add(produtosPassoAtual.get(23));
					} else {
						produtosSelecionados.add(null);
					}
					
					if (!soAutomacao) {
						if (rbContencaoSim.isSelected()) {
							// Contenção normal
							if (rbContencaoNormal.isSelected()) {
								int quantBaias = Integer.parseInt(spQuantContencaoNormal.getValue()+"");
							    // Contenção products sit at fixed offsets in produtosPassoAtual:
							    // normal at 33+baias, especial at 44+baias and autossustentável at
							    // 53+baias. For example, 3 normal baias picks index 36. Index 66
							    // is used when contenção is "Não".
							    produtosSelecionados.add(produtosPassoAtual.get(33+quantBaias));
							}
							// Contenção especial
							if (rbContencaoEspecial.isSelected()) {
								int quantBaias = Integer.parseInt(spQuantContencaoEspecial.getValue()+"");
							    produtosSelecionados.add(produtosPassoAtual.get(44+quantBaias));
							}
							// Contenção autossustentável
							if (rbContencaoAutoSustentavel.isSelected()) {
								int quantBaias = Integer.parseInt(spQuantContencaoAutoSustentavel.getValue()+"");
							    produtosSelecionados.add(produtosPassoAtual.get(53+quantBaias));
							}
							
							if (rbContencaoEspac115.isSelected()) {
								// Acts on the last entry, which is the contenção just added. The
								// suffix is appended to getNomeOficial, so the spacing text
								// follows the existing name.
								produtosSelecionados.get(produtosSelecionados.size()-1).setNomeOficial((produtosSelecionados.get(produtosSelecionados.size()-1).getNomeOficial() + " (Espaçamento entre vacas padrão 1,15 metros)"));
							} else if (rbContencaoEspac080.isSelected()) {
								produtosSelecionados.get(produtosSelecionados.size()-1).setNomeOficial((produtosSelecionados.get(produtosSelecionados.size()-1).getNomeOficial() + " (Espaçamento entre vacas 0,80 metros)"));
							}
							
							// Components 0, 1 and 2 of the contenção are fechamento em V, escada
							// de 2 degraus and escada de 3 degraus.
							if (checkFechamentoVContencao.isSelected()) {
								((Produto) produtosSelecionados.get(produtosSelecionados.size()-1).getComposicao().get(0)).setQuantSolicitada(1);
							}
							
							if (checkEscadaFosso2Degraus.isSelected()) {
								((Produto) produtosSelecionados.get(produtosSelecionados.size()-1).getComposicao().get(1)).setQuantSolicitada(1);
							}
							if (checkEscadaFosso3Degraus.isSelected()) {
								((Produto) produtosSelecionados.get(produtosSelecionados.size()-1).getComposicao().get(2)).setQuantSolicitada(1);
							}
						} else {
						    produtosSelecionados.add(produtosPassoAtual.get(66));
						    
						    if (rbContencaoEspac115.isSelected()) {
								produtosSelecionados.get(produtosSelecionados.size()-1).setNomeOficial((produtosSelecionados.get(produtosSelecionados.size()-1).getNomeOficial() + " (Espaçamento entre vacas padrão 1,15 metros)"));
							} else if (rbContencaoEspac080.isSelected()) {
								produtosSelecionados.get(produtosSelecionados.size()-1).setNomeOficial((produtosSelecionados.get(produtosSelecionados.size()-1).getNomeOficial() + " (Espaçamento entre vacas 0,80 metros)"));
							}
						}
					}
				} 
				
				// soAutomacao skips straight to Passo5Medicao; otherwise the flow continues with
				// Passo3Aquecedor.
				if (!soAutomacao) {
					new Passo3Aquecedor(bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim).configurarPasso3Aquecedor();
				} else {
					new Passo5Medicao(bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim).configurarPasso5Medicao();
				}
			} catch (Exception e2) {
				// Any exception lands here, for example a spinner string that does not parse or an
				// index outside produtosPassoAtual. Quantities already set on the
				// produtosPassoAtual objects are not reset, only the list entries.
				e2.printStackTrace();
				JOptionPane.showMessageDialog(null, "Erro ao adicionar os produtos selecionados; "+e2.getMessage()+"!", "ERRO", JOptionPane.ERROR_MESSAGE);
				
				if (!abriuConfiguracaoAnterior) {
					int tamanhoProdSel = produtosSelecionados.size();
					int prodAddAnt = 1;
					// Rollback for a failed Avançar: removes from the end down to index 1, so only
					// entry 0 survives. With 20 entries it removes 19, 18, … 1. Walking backwards
					// means no removal shifts an index still to be visited.
					for (int i = tamanhoProdSel-1; i >= prodAddAnt; i--) {
						produtosSelecionados.remove(i);
					}
				} 	
				
				return;
			}
		} 
	}

	/**
	 * Each section has Sim/Não radios, diameter radios, a quantity spinner, an image label and a
	 * panel that swaps content.
	 */
	JRadioButton rbBalaoInox45lt, rbBalaoInox60lt, rbBalaoAcrilico45lt, rbBalaoAcrilico60lt;
	JLabel lbImagemBalao;
	JPanel pnBalao;
	
	/**
	 * The Nao* radios choose a diameter when there is no tubing; Avançar still uses that choice
	 * for the balão variant and the accessories.
	 */
	JRadioButton rbTubulacaoInoxLeiteSim, rbTubulacaoInoxLeiteNao,
				 rbTubulacaoInoxLeite50mm, rbTubulacaoInoxLeite75mm, 
				 rbNaoTubulacaoInoxLeite50mm, rbNaoTubulacaoInoxLeite75mm;
	JSpinner spQuantTubulacaoInoxLeite50mm, spQuantTubulacaoInoxLeite75mm;
					
	JLabel lbNaoTubulacaoInoxLeite, lbImagemTubulacaoInoxLeite;
	JPanel pnTubulacaoInoxLeite;
	
	JRadioButton rbTubulacaoInoxAguaSim, rbTubulacaoInoxAguaNao,
				 rbTubulacaoInoxAgua38mm, rbTubulacaoInoxAgua50mm, 
				 rbNaoTubulacaoInoxAgua38mm, rbNaoTubulacaoInoxAgua50mm;
	JSpinner spQuantTubulacaoInoxAgua38mm, spQuantTubulacaoInoxAgua50mm;
					
	JLabel lbNaoTubulacaoInoxAgua, lbImagemTubulacaoInoxAgua;
	JPanel pnTubulacaoInoxAgua;
	
	JRadioButton rbTubulacaoPVCSim, rbTubulacaoPVCNao, 
				 rbTubulacaoPVC50mm, rbTubulacaoPVC75mm, 
				 rbNaoTubulacaoPVC50mm, rbNaoTubulacaoPVC75mm;
	JSpinner spQuantTubulacaoPVC50mm, spQuantTubulacaoPVC75mm;
			 
	JLabel lbNaoTubulacaoPVC, lbImagemTubulacaoPVC;
	JPanel pnTubulacaoPVC;
	
	JRadioButton rbFiltroLinhaSim, rbFiltroLinhaNao, rbTubulacaoFiltroLinha75mm;
	JSpinner spQuantTubulacaoFiltroLinha75mm;
		
	JLabel lbImagemFiltroLinha;
	JPanel pnFiltroLinha;
	
	JRadioButton rbEntradasLeiteInox180Sim, rbEntradasLeiteInox180Nao,
				 rbEntradasLeiteInox18050mm, rbEntradasLeiteInox18075mm;
	JLabel lbImagemEntradasLeiteInox180;
	JPanel pnEntradasLeiteInox180;
	
	JRadioButton rbEntradasAguaInoxRetaSim, rbEntradasAguaInoxRetaNao,
				 rbEntradasAguaInoxReta38mm, rbEntradasAguaInoxReta50mm;
	JLabel lbImagemEntradasAguaInoxReta;
	JPanel pnEntradasAguaInoxReta;
	
	JRadioButton rbLavadorSim, rbLavadorNao, 
				 rbLavadorPeDeGalinha, rbLavadorVela, rbLavadorVelaInox;
	JLabel lbImagemLavador;
	JPanel pnLavador;
	
	JRadioButton rbContencaoSim, rbContencaoNao, 
				 rbContencaoNormal, rbContencaoEspecial, rbContencaoAutoSustentavel,
				 rbContencaoEspac115, rbContencaoEspac080;
	JSpinner spQuantContencaoNormal, spQuantContencaoEspecial, spQuantContencaoAutoSustentavel;			 
	JCheckBox checkFechamentoVContencao, checkEscadaFosso2Degraus, checkEscadaFosso3Degraus;
	JLabel lbImagemContencao;
	JPanel pnContencao;
	
	JCheckBox checkSuporteUniversal, checkAbracadeiraInjetada38mm, checkAbracadeiraInjetada50mm, checkAbracadeiraInjetada75mm, checkMangueiraSanfonadaMeia, checkMangueiraSanfonadaUma;
	JLabel lbImagemSuporteUniversal, lbImagemAbracadeiraInjetada, lbImagemMangueiraSanfonadaUma;
	
	JButton btVoltar;
}
