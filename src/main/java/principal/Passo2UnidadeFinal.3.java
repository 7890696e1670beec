package principal;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerListModel;
import javax.swing.SwingConstants;

import net.miginfocom.swing.MigLayout;

/**
 * Step 2 of the product wizard. It offers balão, piping, filtro, entradas, lavador, contenção and
 * support kit options, with defaults derived from the number of conjuntos.
 */
public class Passo2UnidadeFinal extends ControlePrincipal implements ActionListener {

	JLabel lbtitulo, lbTituloBalao, lbTituloEspacamento, lbTituloTubulacaoInoxLeite, lbTituloTubulacaoInoxAgua,
			lbTituloTubulacaoPVC, lbTituloLavador, lbTituloFiltroLinha, lbTituloEntradasLeiteInox180, lbTituloEntradaAguaInoxReta, lbTituloContencao, lbTituloKitSuporte,
			lbTituloComponentesPadrao;

	JPanel pnBalao, pnEspacamento, pnTubulacaoInoxLeite, pnTubulacaoInoxAgua, pnTubulacaoPVC,
			pnFiltroLinha;

	JRadioButton rbBalaoInox45lt, rbBalaoInox60lt, rbBalaoAcrilico45lt, rbBalaoAcrilico60lt,
			rbTubulacaoInoxLeiteSim, rbTubulacaoInoxLeiteNao, rbTubulacaoInoxLeite50mm, rbTubulacaoInoxLeite75mm,
			rbNaoTubulacaoInoxLeite50mm, rbNaoTubulacaoInoxLeite75mm, rbTubulacaoInoxAguaSim, rbTubulacaoInoxAguaNao, rbTubulacaoInoxAgua38mm, rbTubulacaoInoxAgua50mm,
			rbNaoTubulacaoInoxAgua38mm, rbNaoTubulacaoInoxAgua50mm, rbTubulacaoPVCSim, rbTubulacaoPVCNao, rbTubulacaoPVC50mm,
			rbTubulacaoPVC75mm, rbNaoTubulacaoPVC50mm, rbNaoTubulacaoPVC75mm, rbFiltroLinhaSim, rbFiltroLinhaNao,
			rbTubulacaoFiltroLinha75mm, rbEntradasLeiteInox180Sim, rbEntradasLeiteInox180Nao, rbEntradasLeiteInox18050mm, rbEntradasLeiteInox18075mm;

	ButtonGroup groupRBBalao, groupRBTubulacaoInoxLeite, groupRBTubulacaoInoxLeitemm, groupRBNaoTubulacaoInoxLeite,
			groupRBTubulacaoInoxAgua, groupRBTubulacaoInoxAguamm, groupRBNaoTubulacaoInoxAgua, groupRBTubulacaoPVC, groupRBTubulacaoPVCmm, groupRBNaoTubulacaoPVC,
			groupRBFiltroLinha, groupRBFiltroLinhamm, groupRBEntradaLeiteInox180, groupRBEntradasLeiteInox180mm;

	JLabel lbImagemBalao, lbQuantTubulacaoInoxLeite50mm, lbQuantTubulacaoInoxLeite75mm, lbQuantTubulacaoInoxAgua38mm,
			lbQuantTubulacaoInoxAgua50mm, lbQuantTubulacaoPVC50mm, lbQuantTubulacaoPVC75mm,
			lbQuantTubulacaoFiltroLinha75mm, lbNaoTubulacaoInoxLeite, lbNaoTubulacaoInoxAgua, lbNaoTubulacaoPVC,
			lbImagemTubulacaoInoxLeite, lbImagemTubulacaoInoxAgua, lbImagemTubulacaoPVC, lbImagemFiltroLinha,
			lbImagemEntradasLeiteInox180;

	JSpinner spQuantTubulacaoInoxLeite50mm, spQuantTubulacaoInoxLeite75mm, spQuantTubulacaoInoxAgua38mm,
			spQuantTubulacaoInoxAgua50mm, spQuantTubulacaoPVC50mm, spQuantTubulacaoPVC75mm,
			spQuantTubulacaoFiltroLinha75mm;

	/**
	 * Builds the step 2 screen (unidade final) from the conjunto count and the isTauraSelected,
	 * isLinhaBaixa and soAutomacao flags, then restores earlier choices if there are any. Any
	 * exception stops the build and shows an error dialog, leaving whatever was already added.
	 */
	private void montarTelaPasso2 () {
		try {
			// Everything from earlier steps is removed first, so the screen is rebuilt from
			// scratch on every call. updateUI makes the emptied panels repaint at once.
			painelConteudoMestre.removeAll();
			painelConteudoMestre.updateUI();
			painelConteudo.removeAll();
			painelConteudo.updateUI();
			
			// Without products, this step has nothing to configure. The conjunto count is reset
			// and the user is sent back to step 1.
			if (produtosPassoAtual==null) { // SEM PRODUTOS, VOLTA PARA O PASSO 1
				quantConjuntos = 0;
				Passo1Produto passo1 = new Passo1Produto(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba,
														 bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim);
				passo1.configurarPasso1Produto();
			} else {
				lbtitulo = new JLabel("Passo 2/8:  UNIDADE FINAL", SwingConstants.CENTER);
				lbtitulo.setFont(new Font("Arial", Font.BOLD, 20));
				lbtitulo.setForeground(Color.white);
				lbtitulo.setBackground(new Color(72, 175, 201));
				lbtitulo.setOpaque(true);
				lbtitulo.setPreferredSize(new Dimension(largura - 50, 45));

				List<String> quant = new ArrayList<>();
				// Builds "6", "12", ... "96": 16 entries, since 102 passes the limit of 100. Every
				// preset written into these spinners must be in this list and must be passed as a
				// String, not an Integer.
				for (int i = 6; i <= 100; i += 6){
					quant.add(i+"");
				}

				SpinnerListModel modelInox50 = new SpinnerListModel( quant ); // CRIA O SPINNER DA TUBULACAO DE INOX DE LEITE
				SpinnerListModel modelInox75 = new SpinnerListModel( quant ); 
				SpinnerListModel modelInoxAgua38 = new SpinnerListModel( quant ); // CRIA O SPINNER DA TUBULACAO DE INOX DE AGUA 38mm
				SpinnerListModel modelInoxAgua50 = new SpinnerListModel( quant ); // CRIA O SPINNER DA TUBULACAO DE INOX DE AGUA 50mm
				SpinnerListModel modelFiltro75 = new SpinnerListModel( quant ); 
				SpinnerListModel modelPVC50 = new SpinnerListModel( quant );
				SpinnerListModel modelPVC75 = new SpinnerListModel( quant );
				
				// Kit quantities go from 1 to 100. The presets "2", "3", "5" and the computed
				// support count must stay in this range.
				List<String> quantKits = new ArrayList<>();
				for (int i = 1; i <= 100; i ++){
					quantKits.add(i+"");
				}
				SpinnerListModel modelSuportes = new SpinnerListModel( quantKits );
				SpinnerListModel modelAbracadeira38mm = new SpinnerListModel( quantKits );
				SpinnerListModel modelAbracadeira50mm = new SpinnerListModel( quantKits );
				SpinnerListModel modelAbracadeira75mm = new SpinnerListModel( quantKits );
				
				lbTituloBalao = new JLabel("Balão do Leite");
				lbTituloBalao.setFont(new Font("",Font.BOLD,14));
				lbTituloEspacamento = new JLabel("Espaçamento");
				lbTituloEspacamento.setFont(new Font("",Font.BOLD,14));
				lbTituloTubulacaoInoxLeite = new JLabel("Tubulação Inox do Leite");
				lbTituloTubulacaoInoxLeite.setFont(new Font("",Font.BOLD,14));
				lbTituloTubulacaoInoxAgua = new JLabel("Tubulação Inox da Água");
				lbTituloTubulacaoInoxAgua.setFont(new Font("",Font.BOLD,14));
				lbTituloTubulacaoPVC = new JLabel("Tubulação PVC");
				lbTituloTubulacaoPVC.setFont(new Font("",Font.BOLD,14));
				lbTituloLavador = new JLabel("Lavador");
				lbTituloFiltroLinha = new JLabel("Filtro de Linha");
				lbTituloFiltroLinha.setFont(new Font("",Font.BOLD,14));
				lbTituloEntradasLeiteInox180 = new JLabel("Entradas de Leite Inox 180°");
				lbTituloEntradasLeiteInox180.setFont(new Font("",Font.BOLD,14));
				lbTituloEntradaAguaInoxReta = new JLabel("Entradas de Água Inox Reta");
				lbTituloEntradaAguaInoxReta.setFont(new Font("",Font.BOLD,14));
				lbTituloLavador.setFont(new Font("",Font.BOLD,14));
				lbTituloContencao  = new JLabel("Contenção");
				lbTituloContencao.setFont(new Font("",Font.BOLD,14));
				lbTituloKitSuporte = new JLabel("Kit Suporte de Tubulação");
				lbTituloKitSuporte.setFont(new Font("",Font.BOLD,14));
				
				rbBalaoInox45lt = new JRadioButton("Inox 45 Lts");
				rbBalaoInox45lt.setFont(new Font("",Font.PLAIN,14));
				rbBalaoInox45lt.setSelected(false);
				rbBalaoInox45lt.addActionListener(this);
				rbBalaoInox60lt = new JRadioButton("Inox 60 Lts");
				rbBalaoInox60lt.setFont(new Font("",Font.PLAIN,14));
				rbBalaoInox60lt.setSelected(false);
				rbBalaoInox60lt.addActionListener(this);
				rbBalaoAcrilico45lt = new JRadioButton("Acrílico 45 Lts");
				rbBalaoAcrilico45lt.setFont(new Font("",Font.PLAIN,14));
				rbBalaoAcrilico45lt.addActionListener(this);
				rbBalaoAcrilico60lt = new JRadioButton("Acrílico 60 Lts");
				rbBalaoAcrilico60lt.setFont(new Font("",Font.PLAIN,14));
				rbBalaoAcrilico60lt.setSelected(false);
				rbBalaoAcrilico60lt.addActionListener(this);

				rbTubulacaoInoxLeiteSim = new JRadioButton("Sim");
				rbTubulacaoInoxLeiteSim.setFont(new Font("",Font.PLAIN,14));
				rbTubulacaoInoxLeiteSim.setSelected(true);
				rbTubulacaoInoxLeiteSim.addActionListener(this);
				rbTubulacaoInoxLeiteNao = new JRadioButton("Não");
				rbTubulacaoInoxLeiteNao.setFont(new Font("",Font.PLAIN,14));
				rbTubulacaoInoxLeiteNao.setSelected(false);
				rbTubulacaoInoxLeiteNao.addActionListener(this);
				
				lbQuantTubulacaoInoxLeite50mm = new JLabel("Mt:");
				lbQuantTubulacaoInoxLeite50mm.setFont(new Font("",Font.PLAIN,14));
				lbQuantTubulacaoInoxLeite75mm = new JLabel("Mt:");
				lbQuantTubulacaoInoxLeite75mm.setFont(new Font("",Font.PLAIN,14));
				spQuantTubulacaoInoxLeite50mm = new JSpinner (modelInox50);
				spQuantTubulacaoInoxLeite50mm.setPreferredSize(new Dimension (50,7));
				spQuantTubulacaoInoxLeite50mm.setEnabled(true);
				spQuantTubulacaoInoxLeite75mm = new JSpinner (modelInox75);
				spQuantTubulacaoInoxLeite75mm.setPreferredSize(new Dimension (50,7));
				// The 75mm spinner starts disabled because 50mm is the default leite diameter.
				spQuantTubulacaoInoxLeite75mm.setEnabled(false);
				
				rbTubulacaoInoxAguaSim = new JRadioButton("Sim");
				rbTubulacaoInoxAguaSim.setFont(new Font("",Font.PLAIN,14));
				rbTubulacaoInoxAguaSim.setSelected(true);
				rbTubulacaoInoxAguaSim.addActionListener(this);
				rbTubulacaoInoxAguaNao = new JRadioButton("Não");
				rbTubulacaoInoxAguaNao.setFont(new Font("",Font.PLAIN,14));
				rbTubulacaoInoxAguaNao.setSelected(false);
				rbTubulacaoInoxAguaNao.addActionListener(this);
				
				lbQuantTubulacaoInoxAgua38mm = new JLabel("Mt:");
				lbQuantTubulacaoInoxAgua38mm.setFont(new Font("",Font.PLAIN,14));
				lbQuantTubulacaoInoxAgua50mm = new JLabel("Mt:");
				lbQuantTubulacaoInoxAgua50mm.setFont(new Font("",Font.PLAIN,14));
				spQuantTubulacaoInoxAgua38mm = new JSpinner (modelInoxAgua38);
				spQuantTubulacaoInoxAgua38mm.setPreferredSize(new Dimension (50,7));
				spQuantTubulacaoInoxAgua50mm = new JSpinner (modelInoxAgua50);
				spQuantTubulacaoInoxAgua50mm.setPreferredSize(new Dimension (50,7));
				spQuantTubulacaoInoxAgua50mm.setEnabled(false);
								
				rbTubulacaoPVCSim = new JRadioButton("Sim");
				rbTubulacaoPVCSim.setFont(new Font("",Font.PLAIN,14));
				rbTubulacaoPVCSim.setSelected(true);
				rbTubulacaoPVCSim.addActionListener(this);
				rbTubulacaoPVCNao = new JRadioButton("Não");
				rbTubulacaoPVCNao.setFont(new Font("",Font.PLAIN,14));
				rbTubulacaoPVCNao.setSelected(false);
				rbTubulacaoPVCNao.addActionListener(this);
				lbQuantTubulacaoPVC50mm = new JLabel("Mt:");
				lbQuantTubulacaoPVC50mm.setFont(new Font("",Font.PLAIN,14));
				lbQuantTubulacaoPVC75mm = new JLabel("Mt:");
				lbQuantTubulacaoPVC75mm.setFont(new Font("",Font.PLAIN,14));
				spQuantTubulacaoPVC50mm = new JSpinner (modelPVC50);
				spQuantTubulacaoPVC50mm.setPreferredSize(new Dimension (50,7));
				spQuantTubulacaoPVC75mm = new JSpinner (modelPVC75);
				spQuantTubulacaoPVC75mm.setPreferredSize(new Dimension (50,7));
				spQuantTubulacaoPVC75mm.setEnabled(false);
				
				rbFiltroLinhaSim = new JRadioButton("Sim");
				rbFiltroLinhaSim.setFont(new Font("",Font.PLAIN,14));
				// Taura starts with the filtro de linha set to "Não". Its 75mm option and metre
				// spinner are disabled and no image is shown.
				if (!isTauraSelected){ // SE NAO FOR TAURA, DEIXA MARCADO O SIM
					rbFiltroLinhaSim.setSelected(true);
				}
				rbFiltroLinhaSim.addActionListener(this);
				rbFiltroLinhaNao = new JRadioButton("Não");
				rbFiltroLinhaNao.setFont(new Font("",Font.PLAIN,14));
				rbFiltroLinhaNao.addActionListener(this);
				if (isTauraSelected) {
					rbFiltroLinhaNao.setSelected(true);
				}
				
				lbQuantTubulacaoFiltroLinha75mm = new JLabel("Mt:");
				lbQuantTubulacaoFiltroLinha75mm.setFont(new Font("",Font.PLAIN,14));
				
				spQuantTubulacaoFiltroLinha75mm = new JSpinner (modelFiltro75);
				spQuantTubulacaoFiltroLinha75mm.setPreferredSize(new Dimension (50,7));
				if (isTauraSelected) {
					spQuantTubulacaoFiltroLinha75mm.setEnabled(false);
				}
				
				rbTubulacaoInoxLeite50mm = new JRadioButton("50mm");
				rbTubulacaoInoxLeite50mm.setFont(new Font("",Font.PLAIN,14));
				rbTubulacaoInoxLeite50mm.setSelected(true);
				rbTubulacaoInoxLeite50mm.addActionListener(this);
				rbTubulacaoInoxLeite75mm = new JRadioButton("75mm");
				rbTubulacaoInoxLeite75mm.setFont(new Font("",Font.PLAIN,14));
				rbTubulacaoInoxLeite75mm.setSelected(false);
				rbTubulacaoInoxLeite75mm.addActionListener(this);
				lbNaoTubulacaoInoxLeite = new JLabel("Diâmetro de tubo a ser usado:");
				lbNaoTubulacaoInoxLeite.setFont(new Font("",Font.PLAIN,14));
				rbNaoTubulacaoInoxLeite50mm = new JRadioButton("50mm");
				rbNaoTubulacaoInoxLeite50mm.setFont(new Font("",Font.PLAIN,14));
				rbNaoTubulacaoInoxLeite50mm.setSelected(true);
				rbNaoTubulacaoInoxLeite50mm.addActionListener(this);
				rbNaoTubulacaoInoxLeite75mm = new JRadioButton("75mm");
				rbNaoTubulacaoInoxLeite75mm.setFont(new Font("",Font.PLAIN,14));
				rbNaoTubulacaoInoxLeite75mm.setSelected(false);
				rbNaoTubulacaoInoxLeite75mm.addActionListener(this);
	
				rbTubulacaoInoxAgua38mm = new JRadioButton("38mm");
				rbTubulacaoInoxAgua38mm.setFont(new Font("",Font.PLAIN,14));
				rbTubulacaoInoxAgua38mm.setSelected(true);
				rbTubulacaoInoxAgua38mm.addActionListener(this);
				rbTubulacaoInoxAgua50mm = new JRadioButton("50mm");
				rbTubulacaoInoxAgua50mm.setFont(new Font("",Font.PLAIN,14));
				rbTubulacaoInoxAgua50mm.setSelected(false);
				rbTubulacaoInoxAgua50mm.addActionListener(this);
				// 38mm is the default water diameter, and 50mm is enabled only through the
				// product-code branch below.
				rbTubulacaoInoxAgua50mm.setEnabled(false);
				lbNaoTubulacaoInoxAgua = new JLabel("Diâmetro de tubo a ser usado:");			
				lbNaoTubulacaoInoxAgua.setFont(new Font("",Font.PLAIN,14));
				rbNaoTubulacaoInoxAgua38mm = new JRadioButton("38,1mm");
				rbNaoTubulacaoInoxAgua38mm.setFont(new Font("",Font.PLAIN,14));
				rbNaoTubulacaoInoxAgua38mm.setSelected(true);
				rbNaoTubulacaoInoxAgua50mm = new JRadioButton("50mm");
				rbNaoTubulacaoInoxAgua50mm.setFont(new Font("",Font.PLAIN,14));
				rbNaoTubulacaoInoxAgua50mm.setSelected(false);
				
				rbTubulacaoPVC50mm = new JRadioButton("50mm");
				rbTubulacaoPVC50mm.setFont(new Font("",Font.PLAIN,14));
				rbTubulacaoPVC50mm.setSelected(true);
				rbTubulacaoPVC50mm.addActionListener(this);
				rbTubulacaoPVC75mm = new JRadioButton("75mm");
				rbTubulacaoPVC75mm.setFont(new Font("",Font.PLAIN,14));
				rbTubulacaoPVC75mm.setSelected(false);
				rbTubulacaoPVC75mm.addActionListener(this);
				lbNaoTubulacaoPVC = new JLabel("Diâmetro de tubo a ser usado:");
				lbNaoTubulacaoPVC.setFont(new Font("",Font.PLAIN,14));			
				rbNaoTubulacaoPVC50mm = new JRadioButton("50mm");
				rbNaoTubulacaoPVC50mm.setFont(new Font("",Font.PLAIN,14));
				rbNaoTubulacaoPVC50mm.setSelected(true);
				rbNaoTubulacaoPVC75mm = new JRadioButton("75mm");
				rbNaoTubulacaoPVC75mm.setFont(new Font("",Font.PLAIN,14));
				rbNaoTubulacaoPVC75mm.setSelected(false);
				
				// Metres of pipe are 6 per started group of 5 conjuntos, plus one extra 6 for
				// linha baixa. Example: 12 conjuntos gives 6 * ceil(2.4) = 18, or 24 for linha
				// baixa. The result must be one of the strings in quant (6 to 96 in steps of 6),
				// because SpinnerListModel.setValue throws IllegalArgumentException for a value
				// outside its list, and that sends the whole screen to the error dialog.
				int mtTubos115 = 6 * (int) Math.ceil((float)quantConjuntos/5.0); // CALCULA A QUANTIDADE DE METROS DE TUBO
				if (isLinhaBaixa){
					mtTubos115 += 6;
				}
				
				// JA PREENCHE A QUANTIDADE DE METROS DE TUBO NO SPINNER 
				spQuantTubulacaoInoxLeite50mm.setValue(mtTubos115+"");
				spQuantTubulacaoInoxLeite75mm.setValue(mtTubos115+"");
				spQuantTubulacaoInoxAgua38mm.setValue(mtTubos115+"");
				spQuantTubulacaoInoxAgua50mm.setValue(mtTubos115+"");
				spQuantTubulacaoFiltroLinha75mm.setValue(mtTubos115+"");
				spQuantTubulacaoPVC50mm.setValue(mtTubos115+"");
				spQuantTubulacaoPVC75mm.setValue(mtTubos115+"");

				rbEntradasLeiteInox180Sim = new JRadioButton("Sim");
				rbEntradasLeiteInox180Sim.setFont(new Font("",Font.PLAIN,14));
				rbEntradasLeiteInox180Sim.setSelected(true);
				rbEntradasLeiteInox180Sim.addActionListener(this);
				rbEntradasLeiteInox180Nao = new JRadioButton("Não");
				rbEntradasLeiteInox180Nao.setFont(new Font("",Font.PLAIN,14));
				rbEntradasLeiteInox180Nao.setSelected(false);
				rbEntradasLeiteInox180Nao.addActionListener(this);
				
				rbEntradasAguaInoxRetaSim = new JRadioButton("Sim");
				rbEntradasAguaInoxRetaSim.setFont(new Font("",Font.PLAIN,14));
				rbEntradasAguaInoxRetaSim.setSelected(true);
				rbEntradasAguaInoxRetaSim.addActionListener(this);
				rbEntradasAguaInoxRetaNao = new JRadioButton("Não");
				rbEntradasAguaInoxRetaNao.setFont(new Font("",Font.PLAIN,14));
				rbEntradasAguaInoxRetaNao.setSelected(false);
				rbEntradasAguaInoxRetaNao.addActionListener(this);
				
				rbLavadorNao = new JRadioButton("Não");
				rbLavadorNao.setFont(new Font("",Font.PLAIN,14));
				rbLavadorNao.setSelected(false);
				rbLavadorNao.addActionListener(this);
				
				rbTubulacaoFiltroLinha75mm = new JRadioButton("75mm");
				rbTubulacaoFiltroLinha75mm.setFont(new Font("",Font.PLAIN,14));
				rbTubulacaoFiltroLinha75mm.setSelected(true);
				rbTubulacaoFiltroLinha75mm.addActionListener(this);
				if (isTauraSelected) {
					rbTubulacaoFiltroLinha75mm.setEnabled(false);
				}

				// Entradas are one more than the number of conjuntos, or two more for linha baixa
				// (setText below). Example: 10 conjuntos shows "11 UN", or "12 UN" for linha
				// baixa.
				rbEntradasLeiteInox18050mm = new JRadioButton("50mm ("+(quantConjuntos+1)+" UN)");
				rbEntradasLeiteInox18050mm.setFont(new Font("",Font.PLAIN,14));
				rbEntradasLeiteInox18050mm.setSelected(true);
				rbEntradasLeiteInox18050mm.addActionListener(this);
				rbEntradasLeiteInox18075mm = new JRadioButton("75mm ("+(quantConjuntos+1)+" UN)");
				rbEntradasLeiteInox18075mm.setFont(new Font("",Font.PLAIN,14));
				rbEntradasLeiteInox18075mm.setSelected(false);
				rbEntradasLeiteInox18075mm.addActionListener(this);
				rbEntradasLeiteInox18075mm.setEnabled(false);
				rbEntradasAguaInoxReta38mm = new JRadioButton("38mm ("+(quantConjuntos+1)+" UN)");
				rbEntradasAguaInoxReta38mm.setFont(new Font("",Font.PLAIN,14));
				rbEntradasAguaInoxReta38mm.setSelected(true);
				rbEntradasAguaInoxReta38mm.addActionListener(this);
				rbEntradasAguaInoxReta50mm = new JRadioButton("50mm ("+(quantConjuntos+1)+" UN)");
				rbEntradasAguaInoxReta50mm.setFont(new Font("",Font.PLAIN,14));
				rbEntradasAguaInoxReta50mm.setSelected(false);
				rbEntradasAguaInoxReta50mm.addActionListener(this);
				rbEntradasAguaInoxReta50mm.setEnabled(false);
				
				if (isLinhaBaixa){
					rbEntradasLeiteInox18050mm.setText("50mm ("+(quantConjuntos+2)+" UN)");
					rbEntradasLeiteInox18075mm.setText("75mm ("+(quantConjuntos+2)+" UN)");
					rbEntradasAguaInoxReta38mm.setText("38mm ("+(quantConjuntos+2)+" UN)");
					rbEntradasAguaInoxReta50mm.setText("50mm ("+(quantConjuntos+2)+" UN)");
				}

				rbLavadorSim = new JRadioButton("Sim");
				rbLavadorSim.setFont(new Font("",Font.PLAIN,14));
				rbLavadorSim.setSelected(true);
				rbLavadorSim.addActionListener(this);
				// Lavadores are one per conjunto, with no extra unit.
				rbLavadorPeDeGalinha = new JRadioButton("Pé de Galinha Montado ("+quantConjuntos+" UN)");
				rbLavadorPeDeGalinha.setFont(new Font("",Font.PLAIN,14));
				rbLavadorPeDeGalinha.setSelected(true);
				rbLavadorPeDeGalinha.addActionListener(this);
				rbLavadorVela = new JRadioButton("Lavador Vela ("+quantConjuntos+" UN)");
				rbLavadorVela.setFont(new Font("",Font.PLAIN,14));
				rbLavadorVela.addActionListener(this);
				rbLavadorVelaInox = new JRadioButton("Lavador Vela Inox ("+quantConjuntos+" UN)");
				rbLavadorVelaInox.setFont(new Font("",Font.PLAIN,14));
				rbLavadorVelaInox.addActionListener(this);

				rbContencaoSim = new JRadioButton("Sim");
				rbContencaoSim.setFont(new Font("",Font.PLAIN,14));
				rbContencaoSim.setSelected(true);
				rbContencaoSim.addActionListener(this);
				rbContencaoNao = new JRadioButton("Não");
				rbContencaoNao.setFont(new Font("",Font.PLAIN,14));
				rbContencaoNao.addActionListener(this);
				groupRBContencaoSimNao = new ButtonGroup();
				groupRBContencaoSimNao.add(rbContencaoSim);
				groupRBContencaoSimNao.add(rbContencaoNao);
				groupRBContencao = new ButtonGroup();
				rbContencaoNormal = new JRadioButton("Normal 2x");
				rbContencaoNormal.setFont(new Font("",Font.PLAIN,14));
				rbContencaoNormal.setSelected(true);
				rbContencaoNormal.addActionListener(this);
				groupRBContencao.add(rbContencaoNormal);
				rbContencaoEspecial = new JRadioButton("Especial 2x");
				rbContencaoEspecial.setFont(new Font("",Font.PLAIN,14));
				rbContencaoEspecial.addActionListener(this);
				groupRBContencao.add(rbContencaoEspecial);
				rbContencaoAutoSustentavel = new JRadioButton("Auto-Sustentável 2x");
				rbContencaoAutoSustentavel.setFont(new Font("",Font.PLAIN,14));
				rbContencaoAutoSustentavel.addActionListener(this);
				groupRBContencao.add(rbContencaoAutoSustentavel);

				List<String> quantContencaoNormal  = new ArrayList<>();
				List<String> quantContencaoEspecial = new ArrayList<>();
				List<String> quantContencaoAutoSustentavel = new ArrayList<>();
				// Allowed counts per type. Normal: 2 to 8, 10, 12. Especial: 2 to 6, 8, 10, 12.
				// Auto-sustentável: 4 to 8, 10, 11, 12, 16. The corrections below follow exactly
				// these gaps, so changing one list means changing those corrections too.
				for (int i = 2; i <= 16; i++) {
					if (i != 9 && i !=11 && i <= 12)// NAO PERMITE QUANT 9, 11 NEM > 12
						quantContencaoNormal.add(i+"");
					if (i != 7 && i != 9 && i != 11 && i <= 12) 
						quantContencaoEspecial.add(i+"");
					if (i != 2 && i != 3 && i != 9 && i != 13 && i != 14 && i != 15)
						quantContencaoAutoSustentavel.add(i+"");
				}

				SpinnerListModel modelContencaoNormal = new SpinnerListModel( quantContencaoNormal );
				SpinnerListModel modelContencaoEspecial = new SpinnerListModel( quantContencaoEspecial );
				SpinnerListModel modelContencaoAutoSustentavel = new SpinnerListModel( quantContencaoAutoSustentavel );

				spQuantContencaoNormal = new JSpinner (modelContencaoNormal);
				spQuantContencaoNormal.setPreferredSize(new Dimension (50,7));

				spQuantContencaoEspecial = new JSpinner (modelContencaoEspecial);
				spQuantContencaoEspecial.setPreferredSize(new Dimension (50,7));

				spQuantContencaoAutoSustentavel = new JSpinner (modelContencaoAutoSustentavel);
				spQuantContencaoAutoSustentavel.setPreferredSize(new Dimension (50,7));				
				// Works out the contenção count once, then bends it to fit each spinner's allowed
				// list. For linha baixa both branches give ceil(n/2), e.g. 7 gives 4 and 8 gives
				// 4. Every value written below must be in the matching list built above, or
				// setValue throws.
				int quantContencao = quantConjuntos; 						
				if (isLinhaBaixa) { // SE FOR LINHA BAIXA, USA A METADE ARREDONDADA PARA CIMA
					float quantContencaoAux = (float)quantContencao/2;
					if (quantContencaoAux == Math.floor(quantContencaoAux) && !Double.isInfinite(quantContencaoAux)) {
						quantContencao = (int)quantContencaoAux;
					} else {
						quantContencao = (int) Math.ceil((float)quantContencao/2);
					}
				}				
				if (quantContencao == 1) quantContencao = 2; // NAO PERMITE QUANT 1
				if (quantContencao == 9) quantContencao = 10; // NAO PERMITE QUANT 9
				// Keeps the count before the 11 and >12 rules, because auto-sustentável accepts 11
				// and maps anything over 12 to 16 rather than 12.
				int quantContencaoAux = quantContencao;
				if (quantContencao == 11) quantContencao = 12; // NAO PERMITE QUANT 11
				// Normal and especial take at most 12. Example: 13 conjuntos gives normal 12,
				// especial 12, auto-sustentável 16.
				if (quantContencao > 12) quantContencao = 12; // SE > 12, PASSA ESSE VALOR COMO 12
				spQuantContencaoNormal.setValue(quantContencao+"");
				// Especial has no 7, so it gets 8 while normal keeps 7. Auto-sustentável then
				// starts again from the saved count, so 7 conjuntos gives normal 7, especial 8,
				// auto-sustentável 7.
				if (quantContencao == 7) { // NAO PERMITE QUANT 7
					quantContencaoAux = 7;
					quantContencao = 8;
				}
				spQuantContencaoEspecial.setValue((quantContencao)+"");
				// Especial and auto-sustentável start disabled because Normal is the default
				// contenção type.
				spQuantContencaoEspecial.setEnabled(false);
				quantContencao = quantContencaoAux;
				// Auto-sustentável starts at 4, so 1 to 3 conjuntos (after 1 became 2) give 4 here
				// while normal shows the smaller value.
				if (quantContencao < 4) quantContencao = 4; // NAO PERMITE < 4
				if (quantContencao > 12) quantContencao = 16; // SE > 12, PASSA ESSE VALOR COMO 16
				spQuantContencaoAutoSustentavel.setValue((quantContencao)+"");
				spQuantContencaoAutoSustentavel.setEnabled(false);
				
				// Listeners are attached only after the presets are set, so the initial setValue
				// calls above do not run SpinnerListener.
				spQuantContencaoNormal.addChangeListener( new SpinnerListener( ) );
				spQuantContencaoEspecial.addChangeListener( new SpinnerListener( ) );
				spQuantContencaoAutoSustentavel.addChangeListener( new SpinnerListener( ) );
				
				checkFechamentoVContencao = new JCheckBox("Fechamento em V");
				checkFechamentoVContencao.setFont(new Font("",Font.PLAIN,14));
				checkEscadaFosso2Degraus = new JCheckBox("Escada de Fosso 2 Degraus");
				checkEscadaFosso2Degraus.setFont(new Font("",Font.PLAIN,14));
				checkEscadaFosso3Degraus = new JCheckBox("Escada de Fosso 3 Degraus");
				checkEscadaFosso3Degraus.setFont(new Font("",Font.PLAIN,14));

				rbContencaoEspac115 = new JRadioButton("Ordenha Convencional 1,15 Mt");
				rbContencaoEspac115.setFont(new Font("",Font.PLAIN,14));
				rbContencaoEspac115.setSelected(true);
				rbContencaoEspac115.addActionListener(this);
				rbContencaoEspac080 = new JRadioButton("Ordenha Por Trás 0,80 Mt");
				rbContencaoEspac080.setFont(new Font("",Font.PLAIN,14));
				rbContencaoEspac080.addActionListener(this);
				groupRBEspacContencao = new ButtonGroup();				
				groupRBEspacContencao.add(rbContencaoEspac115);
				groupRBEspacContencao.add(rbContencaoEspac080);

				// ButtonGroups are filled only after each button's initial selection has been set.
				// When a button that is already selected joins a group that has a selection, it is
				// deselected.
				groupRBBalao = new ButtonGroup(); // AGRUPAR E PREENCHER O NOVO GRUPO DE RADIO BUTTONS
				groupRBBalao.add(rbBalaoAcrilico45lt);
				groupRBBalao.add(rbBalaoAcrilico60lt);
				groupRBBalao.add(rbBalaoInox45lt);
				groupRBBalao.add(rbBalaoInox60lt);

				groupRBTubulacaoInoxLeite = new ButtonGroup(); // AGRUPAR E PREENCHER O NOVO GRUPO DE RADIO BUTTONS
				groupRBTubulacaoInoxLeite.add(rbTubulacaoInoxLeiteSim);
				groupRBTubulacaoInoxLeite.add(rbTubulacaoInoxLeiteNao);
				groupRBTubulacaoInoxLeitemm = new ButtonGroup();
				groupRBTubulacaoInoxLeitemm.add(rbTubulacaoInoxLeite50mm);
				groupRBTubulacaoInoxLeitemm.add(rbTubulacaoInoxLeite75mm);
				groupRBNaoTubulacaoInoxLeite = new ButtonGroup();
				groupRBNaoTubulacaoInoxLeite.add(rbNaoTubulacaoInoxLeite50mm);
				groupRBNaoTubulacaoInoxLeite.add(rbNaoTubulacaoInoxLeite75mm);
				groupRBTubulacaoInoxAgua = new ButtonGroup();
				groupRBTubulacaoInoxAgua.add(rbTubulacaoInoxAguaSim);
				groupRBTubulacaoInoxAgua.add(rbTubulacaoInoxAguaNao);
				groupRBTubulacaoInoxAguamm = new ButtonGroup();
				groupRBTubulacaoInoxAguamm.add(rbTubulacaoInoxAgua38mm);
				groupRBTubulacaoInoxAguamm.add(rbTubulacaoInoxAgua50mm);
				groupRBNaoTubulacaoInoxAgua = new ButtonGroup();
				groupRBNaoTubulacaoInoxAgua.add(rbNaoTubulacaoInoxAgua38mm);
				groupRBNaoTubulacaoInoxAgua.add(rbNaoTubulacaoInoxAgua50mm);
				groupRBTubulacaoPVC = new ButtonGroup();
				groupRBTubulacaoPVC.add(rbTubulacaoPVCSim);
				groupRBTubulacaoPVC.add(rbTubulacaoPVCNao);
				groupRBTubulacaoPVCmm = new ButtonGroup();
				groupRBTubulacaoPVCmm.add(rbTubulacaoPVC50mm);
				groupRBTubulacaoPVCmm.add(rbTubulacaoPVC75mm);
				groupRBNaoTubulacaoPVC = new ButtonGroup();
				groupRBNaoTubulacaoPVC.add(rbNaoTubulacaoPVC50mm);
				groupRBNaoTubulacaoPVC.add(rbNaoTubulacaoPVC75mm);
				groupRBFiltroLinha = new ButtonGroup();
				groupRBFiltroLinha.add(rbFiltroLinhaSim);
				groupRBFiltroLinha.add(rbFiltroLinhaNao);
				// The only button in this group, so once selected it cannot be cleared by
				// clicking.
				groupRBFiltroLinhamm = new ButtonGroup();
				groupRBFiltroLinhamm.add(rbTubulacaoFiltroLinha75mm);
				
				groupRBEntradaLeiteInox180 = new ButtonGroup();
				groupRBEntradaLeiteInox180.add(rbEntradasLeiteInox180Sim);
				groupRBEntradaLeiteInox180.add(rbEntradasLeiteInox180Nao);
				groupRBEntradasLeiteInox180mm = new ButtonGroup();
				groupRBEntradasLeiteInox180mm.add(rbEntradasLeiteInox18050mm);
				groupRBEntradasLeiteInox180mm.add(rbEntradasLeiteInox18075mm);
				
				groupRBEntradasAguaInoxReta = new ButtonGroup();
				groupRBEntradasAguaInoxReta.add(rbEntradasAguaInoxRetaSim);
				groupRBEntradasAguaInoxReta.add(rbEntradasAguaInoxRetaNao);
				groupRBEntradasAguaInoxRetamm = new ButtonGroup();
				groupRBEntradasAguaInoxRetamm.add(rbEntradasAguaInoxReta38mm);
				groupRBEntradasAguaInoxRetamm.add(rbEntradasAguaInoxReta50mm);
				groupRBLavador = new ButtonGroup();
				groupRBLavador.add(rbLavadorSim);
				groupRBLavador.add(rbLavadorNao);
				groupRBLavadorTipo = new ButtonGroup();
				groupRBLavadorTipo.add(rbLavadorPeDeGalinha);
				groupRBLavadorTipo.add(rbLavadorVela);
				groupRBLavadorTipo.add(rbLavadorVelaInox);
		
				// KITS DE SUPORTES
				checkSuporteUniversal = new JCheckBox ("Suporte Universal - Quant:");
				checkSuporteUniversal.setFont(new Font("", Font.PLAIN, 14));
				checkSuporteUniversal.setSelected(true);
				checkSuporteUniversal.addActionListener(this);
				spQuantSuporteUniversal = new JSpinner (modelSuportes);
				spQuantSuporteUniversal.setPreferredSize(new Dimension (50,7));
				spQuantSuporteUniversal.setValue("2");
				// This listener is attached before the value is recomputed from the contenção
				// count further down, so that later setValue does run SpinnerListenerSuporte. The
				// "2" just above does not.
				spQuantSuporteUniversal.addChangeListener(new SpinnerListenerSuporte());
				checkAbracadeiraInjetada38mm = new JCheckBox ("Abraçadeira Injetada 38mm - Quant:");
				checkAbracadeiraInjetada38mm.setFont(new Font("", Font.PLAIN, 14));
				checkAbracadeiraInjetada38mm.setSelected(true);
				checkAbracadeiraInjetada38mm.addActionListener(this);
				spQuantAbracadeiraInjetada38mm = new JSpinner (modelAbracadeira38mm);
				spQuantAbracadeiraInjetada38mm.setPreferredSize(new Dimension (50,7));
				spQuantAbracadeiraInjetada38mm.setValue("3");
				checkAbracadeiraInjetada50mm = new JCheckBox ("Abraçadeira Injetada 50mm - Quant:");
				checkAbracadeiraInjetada50mm.setFont(new Font("", Font.PLAIN, 14));
				checkAbracadeiraInjetada50mm.setSelected(true);
				checkAbracadeiraInjetada50mm.addActionListener(this);
				spQuantAbracadeiraInjetada50mm = new JSpinner (modelAbracadeira50mm);
				spQuantAbracadeiraInjetada50mm.setPreferredSize(new Dimension (50,7));
				spQuantAbracadeiraInjetada50mm.setValue("5");
				checkAbracadeiraInjetada75mm = new JCheckBox ("Abraçadeira Injetada 75mm - Quant:");
				checkAbracadeiraInjetada75mm.setFont(new Font("", Font.PLAIN, 14));
				checkAbracadeiraInjetada75mm.setSelected(false);
				checkAbracadeiraInjetada75mm.addActionListener(this);
				spQuantAbracadeiraInjetada75mm = new JSpinner (modelAbracadeira75mm);
				spQuantAbracadeiraInjetada75mm.setPreferredSize(new Dimension (50,7));
				spQuantAbracadeiraInjetada75mm.setEnabled(false);
				checkMangueiraSanfonadaMeia = new JCheckBox ("Mangueira Sanfonada 1 1/2'' (1MT)");
				checkMangueiraSanfonadaMeia.setFont(new Font("", Font.PLAIN, 14));
				checkMangueiraSanfonadaMeia.setSelected(true);
				checkMangueiraSanfonadaMeia.addActionListener(this);
				checkMangueiraSanfonadaUma = new JCheckBox ("Mangueira Sanf 1''(desc leite) - MT:");
				checkMangueiraSanfonadaUma.setFont(new Font("", Font.PLAIN, 14));
				checkMangueiraSanfonadaUma.setSelected(true);
				checkMangueiraSanfonadaUma.addActionListener(this);
				List<String> quantMangueiraSanfonadaUma = new ArrayList<>();
				// Builds "12.5", "25.0", ... "100.0": 8 entries. 12.5 adds up exactly in binary,
				// so 100.0 is reached and included. The strings carry the ".0" that Double
				// formatting gives them.
				for (double i = 12.5; i <= 100; i += 12.5){
					quantMangueiraSanfonadaUma.add(i+"");
				}
				SpinnerListModel modelMangueiraSanfonadaUma = new SpinnerListModel( quantMangueiraSanfonadaUma );
				spQuantMangueiraSanfonadaUma = new JSpinner (modelMangueiraSanfonadaUma);
				spQuantMangueiraSanfonadaUma.setPreferredSize(new Dimension (50,7));
				
				// CRIAR OS PAINEIS, LABELS, BUTONS E ETC... 
				pnBalao = new JPanel(new MigLayout());
				// A resource path not found on the classpath gives null, which makes the ImageIcon
				// constructor throw and sends the screen to the error dialog.
				lbImagemBalao = new JLabel (); lbImagemBalao.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/balao-do-leite-acrilico.png" ) ));
				pnBalao.add(lbTituloBalao, "wrap");
				pnBalao.add(rbBalaoAcrilico45lt, "wrap");
				pnBalao.add(rbBalaoAcrilico60lt, "wrap");
				pnBalao.add(rbBalaoInox45lt, "wrap");
				pnBalao.add(rbBalaoInox60lt, "wrap");
				// The image goes last in each panel so that later code can remove it and append
				// options below.
				pnBalao.add(lbImagemBalao, "gaptop 30,wrap");
				pnBalao.setPreferredSize(new Dimension (220,400));

				pnTubulacaoInoxLeite = new JPanel(new MigLayout());
				lbImagemTubulacaoInoxLeite = new JLabel(); lbImagemTubulacaoInoxLeite.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/tubo-inox.png" ) ));
				pnTubulacaoInoxLeite.add(lbTituloTubulacaoInoxLeite, "span 3,wrap");
				pnTubulacaoInoxLeite.add(rbTubulacaoInoxLeiteSim, "span 3,wrap");
				pnTubulacaoInoxLeite.add(rbTubulacaoInoxLeite50mm, "gapleft 20,gapright 10");
				pnTubulacaoInoxLeite.add(lbQuantTubulacaoInoxLeite50mm);
				pnTubulacaoInoxLeite.add(spQuantTubulacaoInoxLeite50mm, "wrap");
				pnTubulacaoInoxLeite.add(rbTubulacaoInoxLeite75mm, "gapleft 20,gapright 10");
				pnTubulacaoInoxLeite.add(lbQuantTubulacaoInoxLeite75mm);
				pnTubulacaoInoxLeite.add(spQuantTubulacaoInoxLeite75mm, "wrap");
				pnTubulacaoInoxLeite.add(rbTubulacaoInoxLeiteNao,"span 3,wrap");
				pnTubulacaoInoxLeite.add(lbImagemTubulacaoInoxLeite, "span 3,gaptop 30,wrap");
				pnTubulacaoInoxLeite.setPreferredSize(new Dimension (240,400));

				pnTubulacaoInoxAgua = new JPanel(new MigLayout());
				lbImagemTubulacaoInoxAgua = new JLabel(); lbImagemTubulacaoInoxAgua.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/tubo-inox.png" ) ));
				pnTubulacaoInoxAgua.add(lbTituloTubulacaoInoxAgua, "span 3,wrap");
				pnTubulacaoInoxAgua.add(rbTubulacaoInoxAguaSim, "span 3,wrap");
				pnTubulacaoInoxAgua.add(rbTubulacaoInoxAgua38mm, "gapleft 20,gapright 10");
				pnTubulacaoInoxAgua.add(lbQuantTubulacaoInoxAgua38mm);
				pnTubulacaoInoxAgua.add(spQuantTubulacaoInoxAgua38mm, "wrap");
				pnTubulacaoInoxAgua.add(rbTubulacaoInoxAgua50mm, "gapleft 20,gapright 10");
				pnTubulacaoInoxAgua.add(lbQuantTubulacaoInoxAgua50mm);
				pnTubulacaoInoxAgua.add(spQuantTubulacaoInoxAgua50mm, "wrap");
				pnTubulacaoInoxAgua.add(rbTubulacaoInoxAguaNao,"span 3,wrap");				
				pnTubulacaoInoxAgua.add(lbImagemTubulacaoInoxAgua, "span 3,gaptop 30,wrap");
				pnTubulacaoInoxAgua.setPreferredSize(new Dimension (240,400));

				pnTubulacaoPVC = new JPanel(new MigLayout());
				lbImagemTubulacaoPVC = new JLabel(); lbImagemTubulacaoPVC.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/tubo-pvc.png" ) ));
				pnTubulacaoPVC.add(lbTituloTubulacaoPVC, "span 3,wrap");
				pnTubulacaoPVC.add(rbTubulacaoPVCSim, "span 3,wrap");
				pnTubulacaoPVC.add(rbTubulacaoPVC50mm, "gapleft 20,gapright 10");
				pnTubulacaoPVC.add(lbQuantTubulacaoPVC50mm);
				pnTubulacaoPVC.add(spQuantTubulacaoPVC50mm, "wrap");
				pnTubulacaoPVC.add(rbTubulacaoPVC75mm, "gapleft 20,gapright 10");
				pnTubulacaoPVC.add(lbQuantTubulacaoPVC75mm);
				pnTubulacaoPVC.add(spQuantTubulacaoPVC75mm, "wrap");
				pnTubulacaoPVC.add(rbTubulacaoPVCNao,"span 3,wrap");				
				pnTubulacaoPVC.add(lbImagemTubulacaoPVC, "span 3,gaptop 30,wrap");
				pnTubulacaoPVC.setPreferredSize(new Dimension (240,400));

				pnFiltroLinha = new JPanel(new MigLayout());
				lbImagemFiltroLinha = new JLabel(); 
				if (!isTauraSelected){ // SE NÃO FOR TAURA, MOSTRA A IMAGEM
					lbImagemFiltroLinha.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/tubo-pvc.png" ) ));
				}
				pnFiltroLinha.add(lbTituloFiltroLinha, "span 3,wrap");
				pnFiltroLinha.add(rbFiltroLinhaSim, "span 3,wrap");
				pnFiltroLinha.add(rbTubulacaoFiltroLinha75mm, "gapleft 20,gapright 10");
				pnFiltroLinha.add(lbQuantTubulacaoFiltroLinha75mm);
				pnFiltroLinha.add(spQuantTubulacaoFiltroLinha75mm, "wrap");
				pnFiltroLinha.add(rbFiltroLinhaNao,"span 3,wrap");				
				pnFiltroLinha.add(lbImagemFiltroLinha, "span 3,gaptop 30,wrap");
				pnFiltroLinha.setPreferredSize(new Dimension (240,400));

				pnEntradasLeiteInox180 = new JPanel(new MigLayout());
				lbImagemEntradasLeiteInox180 = new JLabel(); lbImagemEntradasLeiteInox180.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/entrada-leite-inox.png" ) ));
				pnEntradasLeiteInox180.add(lbTituloEntradasLeiteInox180, "wrap");
				pnEntradasLeiteInox180.add(rbEntradasLeiteInox180Sim, "wrap");
				pnEntradasLeiteInox180.add(rbEntradasLeiteInox18050mm, "gapleft 20,wrap");
				pnEntradasLeiteInox180.add(rbEntradasLeiteInox18075mm, "gapleft 20,wrap");
				pnEntradasLeiteInox180.add(rbEntradasLeiteInox180Nao,"wrap");
				pnEntradasLeiteInox180.add(lbImagemEntradasLeiteInox180, "gaptop 30,wrap");
				pnEntradasLeiteInox180.setPreferredSize(new Dimension (220,400));

				pnEntradasAguaInoxReta = new JPanel(new MigLayout());
				lbImagemEntradasAguaInoxReta = new JLabel(); lbImagemEntradasAguaInoxReta.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/tomada-agua-inox.png" ) ));
				pnEntradasAguaInoxReta.add(lbTituloEntradaAguaInoxReta, "wrap");
				pnEntradasAguaInoxReta.add(rbEntradasAguaInoxRetaSim, "wrap");
				pnEntradasAguaInoxReta.add(rbEntradasAguaInoxReta38mm, "gapleft 20,wrap");
				pnEntradasAguaInoxReta.add(rbEntradasAguaInoxReta50mm, "gapleft 20,wrap");
				pnEntradasAguaInoxReta.add(rbEntradasAguaInoxRetaNao,"wrap");
				pnEntradasAguaInoxReta.add(lbImagemEntradasAguaInoxReta, "gaptop 30,wrap");
				pnEntradasAguaInoxReta.setPreferredSize(new Dimension (220,400));

				pnLavador = new JPanel(new MigLayout());
				lbImagemLavador = new JLabel(); lbImagemLavador.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/lavador-pe-de-galinha.png" ) ));
				pnLavador.add(lbTituloLavador, "wrap");
				pnLavador.add(rbLavadorSim, "wrap");
				pnLavador.add(rbLavadorPeDeGalinha, "gapleft 20,wrap");
				pnLavador.add(rbLavadorVela, "gapleft 20,wrap");
				pnLavador.add(rbLavadorVelaInox, "gapleft 20,wrap");
				pnLavador.add(rbLavadorNao,"wrap");
				pnLavador.add(lbImagemLavador, "gaptop 30,wrap");
				pnLavador.setPreferredSize(new Dimension (220,400));
				
				pnContencao = new JPanel(new MigLayout());
				lbImagemContencao = new JLabel(); lbImagemContencao.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/contencao.png" ) ));
				pnContencao.add(lbTituloContencao, "span 2,wrap");
				pnContencao.add(rbContencaoSim, "span 2,wrap");
				pnContencao.add(rbContencaoNormal, "gapleft 20");
				pnContencao.add(spQuantContencaoNormal, "wrap");
				pnContencao.add(rbContencaoEspecial, "gapleft 20");
				pnContencao.add(spQuantContencaoEspecial, "wrap");
				pnContencao.add(rbContencaoAutoSustentavel, "gapleft 20");
				pnContencao.add(spQuantContencaoAutoSustentavel, "wrap");
				pnContencao.add(checkFechamentoVContencao, "gapleft 20,span 2,wrap");
				pnContencao.add(checkEscadaFosso2Degraus, "gapleft 20,span 2,wrap");
				pnContencao.add(checkEscadaFosso3Degraus, "gapleft 20,span 2,wrap");
				pnContencao.add(rbContencaoNao,"span2,wrap");
				pnContencao.add(lbImagemContencao, "gaptop 10,span 2,wrap");
				pnContencao.setPreferredSize(new Dimension (240,400));
				
				pnEspacamento = new JPanel(new MigLayout());
				pnEspacamento.add(lbTituloEspacamento, "wrap");
				pnEspacamento.add(rbContencaoEspac115, "wrap");
				pnEspacamento.add(rbContencaoEspac080, "wrap");

				pnKitsSuporte = new JPanel(new MigLayout());
				pnImagensKitsSuporte = new JPanel(new MigLayout());
				lbImagemSuporteUniversal = new JLabel(); lbImagemSuporteUniversal.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/suporte-universal.png" ) ));
				lbImagemAbracadeiraInjetada = new JLabel(); lbImagemAbracadeiraInjetada.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/abracadeira-injetada.png" ) ));
				lbImagemMangueiraSanfonadaMeia = new JLabel(); lbImagemMangueiraSanfonadaMeia.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/mangueira-sanfonada.png" ) ));
				lbImagemMangueiraSanfonadaUma = new JLabel(); lbImagemMangueiraSanfonadaUma.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/mangueira-sanfonada.png" ) ));
				pnImagensKitsSuporte.add(lbImagemSuporteUniversal, "wrap");
				pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
				if (!soAutomacao) { // EXIBIR SE NÃO FOR SÓ AUTOMAÇÃO
					pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaMeia, "wrap");
					pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaUma, "wrap");
				}
				pnKitsSuporte.add(lbTituloKitSuporte, "span 2,wrap");
				pnKitsSuporte.add(checkSuporteUniversal);
				pnKitsSuporte.add(spQuantSuporteUniversal, "wrap");
				pnKitsSuporte.add(checkAbracadeiraInjetada38mm);
				pnKitsSuporte.add(spQuantAbracadeiraInjetada38mm, "wrap");
				pnKitsSuporte.add(checkAbracadeiraInjetada50mm);
				pnKitsSuporte.add(spQuantAbracadeiraInjetada50mm, "wrap");
				pnKitsSuporte.add(checkAbracadeiraInjetada75mm);
				pnKitsSuporte.add(spQuantAbracadeiraInjetada75mm, "wrap");
				if (!soAutomacao) { // EXIBIR SE NÃO FOR SÓ AUTOMAÇÃO
					pnKitsSuporte.add(checkMangueiraSanfonadaMeia, "span 2,wrap");
					pnKitsSuporte.add(checkMangueiraSanfonadaUma);
					pnKitsSuporte.add(spQuantMangueiraSanfonadaUma, "wrap");
				} else { // SE FOR SÓ AUTOMAÇÃO, DESMARCA AS MANGUEIRAS
					// The mangueira checkboxes start selected. When their panel is hidden they are
					// cleared so the hidden options do not count as chosen.
					checkMangueiraSanfonadaMeia.setSelected(false);
					checkMangueiraSanfonadaUma.setSelected(false);
				}
				pnKitsSuporte.add(pnImagensKitsSuporte, "span 2,wrap");				

				painelPaineis = new JPanel(new MigLayout());
				// The balão panel is hidden for automation only.
				if (!soAutomacao) painelPaineis.add (pnBalao, "aligny top");
				painelPaineis.add (pnEspacamento, "aligny top,gapright 20");
				painelPaineis.add (pnTubulacaoInoxLeite, "aligny top,gapright 20");
				painelPaineis.add (pnTubulacaoInoxAgua, "aligny top,gapright 20");
				painelPaineis.add (pnTubulacaoPVC, "aligny top,gapright 20");
				painelPaineis.add (pnFiltroLinha, "aligny top,gapright 20");
				
				if (!soAutomacao) { // EXIBIR SE NÃO FOR SÓ AUTOMAÇÃO
					painelPaineis.add (pnEntradasLeiteInox180, "aligny top,gapright 20");
					painelPaineis.add (pnLavador, "aligny top,gapright 20");
					painelPaineis.add (pnEntradasAguaInoxReta, "aligny top,gapright 20");
					painelPaineis.add(pnContencao, "aligny top,gapright 20");
				}

				// Only automation: the inox pipes are forced to "Não" with "Sim" disabled. The
				// image is swapped for the manual diameter choice. Since the image was added last,
				// removing it and appending keeps the diameter options at the bottom of the panel.
				if (soAutomacao) { // CASO TENHA SELECIONADO AUTOMACAO
					rbTubulacaoInoxLeiteNao.setSelected(true);
					rbTubulacaoInoxLeite50mm.setEnabled(false); // DEIXA INATIVADO
					rbTubulacaoInoxLeite75mm.setEnabled(false); // DEIXA INATIVADO
					spQuantTubulacaoInoxLeite50mm.setEnabled(false); // DEIXA INATIVADO	
					spQuantTubulacaoInoxLeite75mm.setEnabled(false); // DEIXA INATIVADO
					rbTubulacaoInoxLeiteSim.setEnabled(false); // DEIXA INATIVADO	
					pnTubulacaoInoxLeite.remove(lbImagemTubulacaoInoxLeite); // REMOVE A IMAGEM
					// ADICIONA AS OPCOES DE DIAMETRO MANUAL
					pnTubulacaoInoxLeite.add (lbNaoTubulacaoInoxLeite,"gapleft 20,span 3,wrap");
					pnTubulacaoInoxLeite.add (rbNaoTubulacaoInoxLeite50mm,"gapleft 20,span 3,wrap");
					pnTubulacaoInoxLeite.add (rbNaoTubulacaoInoxLeite75mm,"gapleft 20,span 3,wrap");
					pnTubulacaoInoxLeite.updateUI();
					// Recomputed after each pipe is switched to "Não" so the clamp counts follow
					// the changed selection.
					calcularAbracadeiras();
					rbTubulacaoInoxAguaNao.setSelected(true);
					rbTubulacaoInoxAgua38mm.setEnabled(false); // DEIXA INATIVADO
					rbTubulacaoInoxAgua50mm.setEnabled(false); // DEIXA INATIVADO
					spQuantTubulacaoInoxAgua38mm.setEnabled(false); // DEIXA INATIVADO
					spQuantTubulacaoInoxAgua50mm.setEnabled(false); // DEIXA INATIVADO
					rbTubulacaoInoxAguaSim.setEnabled(false); // DEIXA INATIVADO
					pnTubulacaoInoxAgua.remove(lbImagemTubulacaoInoxAgua); // REMOVE A IMAGEM
					// ADICIONA AS OPCOES DE DIAMETRO MANUAL
					pnTubulacaoInoxAgua.add (lbNaoTubulacaoInoxAgua,"gapleft 20,span 3,wrap");
					pnTubulacaoInoxAgua.add (rbNaoTubulacaoInoxAgua38mm,"gapleft 20,span 3,wrap");
					pnTubulacaoInoxAgua.add (rbNaoTubulacaoInoxAgua50mm,"gapleft 20,span 3,wrap");
					pnTubulacaoInoxAgua.updateUI();
					calcularAbracadeiras();
				}				
				
				painelPaineis.add (pnKitsSuporte, "aligny top,gapright 20");
	
				if (isTauraSelected) { // SE FOR TAURA, MOSTRA OS COMPONENTES PADRÃO
					lbTituloComponentesPadrao = new JLabel("Componentes Padrão");
					lbTituloComponentesPadrao.setFont(new Font("",Font.BOLD,14));
					lbAerador = new JLabel("Aerador (1 UN)");
					lbAerador.setFont(new Font("",Font.PLAIN,14));
					lbFiltro = new JLabel("Filtro (1 UN)");
					lbFiltro.setFont(new Font("",Font.PLAIN,14));
					lbComandoSimples = new JLabel("Comando Simples (1 UN)");
					lbComandoSimples.setFont(new Font("",Font.PLAIN,14));
					lbMotorAberto = new JLabel("Motor Aberto (1 UN)");
					lbMotorAberto.setFont(new Font("",Font.PLAIN,14));					
					
					pnComponentesPadrao = new JPanel(new MigLayout());
					lbImagemAerador = new JLabel(); lbImagemAerador.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/aerador.png" ) ));
					lbImagemFiltro = new JLabel(); lbImagemFiltro.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/filtro.png" ) ));
					lbImagemComandoSimples = new JLabel(); lbImagemComandoSimples.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/caixa-de-comando-canalizada-taura.png" ) ));
					lbImagemMotorAberto = new JLabel(); lbImagemMotorAberto.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/motor-aberto.png" ) ));
					pnComponentesPadrao.add(lbTituloComponentesPadrao, "wrap");
					pnComponentesPadrao.add(lbAerador, "wrap");
					pnComponentesPadrao.add(lbFiltro, "wrap");
					pnComponentesPadrao.add(lbComandoSimples, "wrap");
					pnComponentesPadrao.add(lbMotorAberto, "wrap");
					pnComponentesPadrao.add(lbImagemAerador, "gaptop 30,wrap");
					pnComponentesPadrao.add(lbImagemFiltro, "gaptop 30,wrap");
					pnComponentesPadrao.add(lbImagemComandoSimples, "gaptop 30,wrap");
					pnComponentesPadrao.add(lbImagemMotorAberto, "gaptop 10,wrap");
					pnComponentesPadrao.setPreferredSize(new Dimension (220,400));					
					painelPaineis.add (pnComponentesPadrao, "aligny top,gapright 20");
				}
				
				scrollConteudo = new JScrollPane(painelPaineis);		
				// The scroll area is 50 px narrower and 300 px shorter than the window area,
				// leaving room for the title and buttons.
				scrollConteudo.setPreferredSize(new Dimension (largura-50, altura-300));
				// Scrolls 16 px per wheel step instead of the default 1 px.
				scrollConteudo.getVerticalScrollBar().setUnitIncrement(16);
				scrollConteudo.getHorizontalScrollBar().setUnitIncrement(16);

				painelPaineis.setOpaque(false); // DEIXA OS PAINEIS TRANSPARENTES
				// Clears opacity on only two levels: the panels and their direct children. The
				// cast expects every component at those levels to be a JComponent.
				Component c[] = painelPaineis.getComponents();
				for (int i = 0; i < c.length; i++) {
					((JComponent) c[i]).setOpaque(false);
					Component c2[] = ((JComponent) c[i]).getComponents();
					for (int k = 0; k < c2.length; k++) {
						((JComponent) c2[k]).setOpaque(false);
					}
				}

				btVoltar = new JButton("  Voltar    ", new ImageIcon( getClass().getResource( "/imagens/iconeVoltar.png" ) ));
				btVoltar.setFont(new Font("", Font.BOLD, 18));
				btVoltar.addActionListener(this);
				btAvancar = new JButton("  Avançar  ", new ImageIcon( getClass().getResource( "/imagens/iconeAvancar.png" ) ));
				btAvancar.setFont(new Font("", Font.BOLD, 18));
				btAvancar.setHorizontalTextPosition(SwingConstants.LEFT);
				btAvancar.addActionListener(this);
				btProdutosJaAdicionados = new JButton("  Produtos Adicionados  ", new ImageIcon( getClass().getResource( "/imagens/iconeVisualizar.png" ) ));
				btProdutosJaAdicionados.setFont(new Font("", Font.PLAIN, 16));
				btProdutosJaAdicionados.addActionListener(this);

				painelConteudo.add(lbtitulo, "align center,gapbottom 10,wrap");			
				painelConteudo.add(scrollConteudo, "align center,wrap");

				// User types 0 and 1 get the extra "Produtos Adicionados" button, so the grid uses
				// 3 columns instead of 2. The gap before it is 27.5% of the width, e.g. 375 px for
				// a width of 1366.
				if (registro.getTipoUsuario() == 0 || registro.getTipoUsuario() == 1) { // TIPOS DE USUÁRIO 0 E 1 PODEM VISUALIZAR PRODUTOS JÁ ADICIONADOS
					painelConteudoMestre.add(painelConteudo, "span 3,align center,wrap");
					painelConteudoMestre.add(btVoltar, "align left,gapright " + (int)(largura * 0.275));
					painelConteudoMestre.add(btProdutosJaAdicionados, "align center");
					painelConteudoMestre.add(btAvancar, "align right");
				} else {
					painelConteudoMestre.add(painelConteudo, "span 2,align center,wrap");
					painelConteudoMestre.add(btVoltar, "align left,gapright 200");
					painelConteudoMestre.add(btAvancar, "align right");
				}
				
				// Supports follow the normal contenção count: ceil(n/2) + 1. Example: 7 gives 5,
				// 12 gives 7. This always fits the 1 to 100 list. It reads the Normal spinner even
				// when contenção will be turned off just after.
				double quantContencao2 = Double.parseDouble((String)spQuantContencaoNormal.getValue());
				int quantSuporte = (int) Math.ceil((quantContencao2/2))+1;
				spQuantSuporteUniversal.setValue(quantSuporte+"");

				// COM UM SÓ CONJUNTO, MARCA QUE NÃO VAI INSTALAR A CONTENÇÃO
				if (quantConjuntos == 1){
					rbContencaoNao.doClick();
				}
				// The finished step is locked in the navigation bar and the current one unlocked.
				// A translucent black background marks the disabled buttons.
				bt_produto.setEnabled(false); // DESATIVA BOTÃO PRODUTO
				bt_produto.setBackground(new Color(0,0,0,100));
				bt_unfinal.setEnabled(true); // ATIVA BOTÃO UNIDADE FINAL
				bt_unfinal.setBackground(null);
				bt_aquecedor.setEnabled(false);
				bt_aquecedor.setBackground(new Color(0,0,0,100));
				bt_medicao.setEnabled(false);
				bt_medicao.setBackground(new Color(0,0,0,100));
				
				
				painelConteudo.updateUI();
				painelConteudoMestre.updateUI();

				// PARA ESTES PRODUTOS, BLOQUEIA O BALAO E USA OS DIÂMETROS MAIORES
				if (!soAutomacao && (produtosSelecionados.get(0).getCodigo().equals("132712-7") || produtosSelecionados.get(0).getCodigo().equals("132900-6") )) {
					rbBalaoInox45lt.setEnabled(false);
					rbBalaoInox45lt.setSelected(false);
					rbBalaoAcrilico45lt.setEnabled(false);
					rbBalaoAcrilico45lt.setSelected(false);
					rbBalaoInox60lt.setEnabled(false);
					rbBalaoInox60lt.setSelected(false);
					rbBalaoAcrilico60lt.setEnabled(false);
					rbBalaoAcrilico60lt.setSelected(false);
					pnBalao.remove(lbImagemBalao);
					
					if (rbTubulacaoInoxLeiteSim.isSelected()){
						rbTubulacaoInoxLeite75mm.setEnabled(true);
						spQuantTubulacaoInoxLeite75mm.setEnabled(true);
						rbTubulacaoInoxLeite75mm.setSelected(true);
						rbTubulacaoInoxLeite50mm.setEnabled(false);
						spQuantTubulacaoInoxLeite50mm.setEnabled(false);
					}
					if (rbTubulacaoPVCSim.isSelected()){
						rbTubulacaoPVC75mm.setEnabled(true);
						spQuantTubulacaoPVC75mm.setEnabled(true);
						rbTubulacaoPVC75mm.setSelected(true);
						rbTubulacaoPVC50mm.setEnabled(false);
						spQuantTubulacaoPVC50mm.setEnabled(false);
					}					
					if (rbTubulacaoInoxAguaSim.isSelected()){
						rbTubulacaoInoxAgua50mm.setEnabled(true);
						spQuantTubulacaoInoxAgua50mm.setEnabled(true);
						rbTubulacaoInoxAgua50mm.setSelected(true);
						rbTubulacaoInoxAgua38mm.setEnabled(true);
						spQuantTubulacaoInoxAgua38mm.setEnabled(false);
					}
					if (rbEntradasLeiteInox180Sim.isSelected()){
						rbEntradasLeiteInox18075mm.setEnabled(true);
						rbEntradasLeiteInox18075mm.setSelected(true);
						rbEntradasLeiteInox18050mm.setEnabled(false);
					}				
					if (rbEntradasAguaInoxRetaSim.isSelected()){
						rbEntradasAguaInoxReta50mm.setEnabled(true);
						rbEntradasAguaInoxReta50mm.setSelected(true);
						rbEntradasAguaInoxReta38mm.setEnabled(false);
					}
				} else { // COM MAIS DE 8 CONJUNTOS, SÓ BALÕES DE 60 LTS
					// Above 8 conjuntos only the 60 L balões stay enabled and acrílico 60 L is
					// preselected. Otherwise acrílico 45 L is the default.
					if (quantConjuntos > 8) { 
						rbBalaoInox45lt.setEnabled(false);
						rbBalaoAcrilico45lt.setEnabled(false);
						rbBalaoAcrilico60lt.setSelected(true);
					} else {
						rbBalaoAcrilico45lt.setSelected(true);
					}
				}
				
				// Runs after all diameter defaults are final, including the product-code and
				// soAutomacao changes, so the clamp counts match what is shown.
				calcularAbracadeiras();
				
				// Restoring runs last so saved choices override every default set above. It also
				// runs when the product list already holds exactly the step 1 and step 2 items,
				// meaning this step was filled before.
				if (abriuConfiguracaoAnterior) { // SE O USUÁRIO ABRIU UMA CONFIG. ANTERIOR, RESTAURA AS CONFIGURAÇÕES
					restaurarConfiguracoes();
				} else {
					if (produtosSelecionados.size() == quantItensPasso1 + quantItensPasso2) {
					// JÁ HÁ ITENS DO PASSO 2 ADICIONADOS, ENTÃO RESTAURA AS CONFIGURAÇÕES
						restaurarConfiguracoes();
					}
				}
			}
			
		} catch(Exception e) {
			// The message carries the exception text. The screen may be half-built at this point
			// because the old content was already removed.
			e.printStackTrace();
			JOptionPane.showMessageDialog(null,"Erro ao montar a tela deste passo; " + e.getMessage() + "!","ERRO",JOptionPane.ERROR_MESSAGE);				
		}
	}
}
