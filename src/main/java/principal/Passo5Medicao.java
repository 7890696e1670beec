/*
 * Runs the fifth wizard step, where the user picks electronic milk metering (with an ORD5000 or
 * ORD10000 meter), or electronic metering with extraction (optionally with a fixed service arm),
 * plus galvanized tube and U clamp quantities, and turns those picks into Produto entries.
 * configurarPasso5Medicao shows a loading dialog and starts a SwingWorker. The worker builds the
 * step's four template products and passes them to Arquivo, and its done() then builds the screen.
 * actionPerformed keeps the controls consistent with each other. On Avançar it copies quantities
 * into the templates and appends this step's slots to the shared produtosSelecionados list: the
 * metering entry or null, three nulls, then the tube and clamp entries or nulls.
 * restaurarConfiguracoes reads those slots back by offset from the item counts of steps 1 to 4.
 */
package principal;

import classes.Produto;

import ferramentas.Arquivo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerListModel;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import net.miginfocom.swing.MigLayout;

/**
 * Controller for this step's screen. It reads and writes wizard state inherited from
 * ControlePrincipal: the selection list, the step item counts, the flags soAutomacao,
 * isTauraSelected and abriuConfiguracaoAnterior, and the main panels and sizes. It is also the
 * ActionListener for the buttons, radios and checkboxes of the main screen, and actionPerformed
 * tells them apart by event source.
 */
public class Passo5Medicao extends ControlePrincipal implements
		ActionListener {

	JLabel lbtitulo;

	JButton btVoltar;
	JButton btAvancar;
	JButton btProdutosJaAdicionados;
	/**
	 * Sidebar step buttons received by the constructor; they are handed on unchanged to the
	 * previous or next step, and montarTelaPasso5 enables or greys out some of them.
	 */
	JButton bt_home;
	JButton bt_produto;
	JButton bt_unfinal;
	JButton bt_aquecedor;
	JButton bt_cuba;
	JButton bt_conjuntos;
	JButton bt_medicao;
	JButton bt_unvacuo;
	JButton bt_conforto;
	JButton bt_fim;

	JPanel painelPaineis;
	JScrollPane scrollConteudo;

	JLabel lbTituloMedicao;
	/**
	 * Sim/Não pair for metering; rbMedicaoNao is only placed on the panel when soAutomacao is
	 * false, so in that mode metering cannot be switched off from the screen.
	 */
	JRadioButton rbMedicaoSim;
	JRadioButton rbMedicaoNao;
	JRadioButton rbMedicaoMecanica;
	JRadioButton rbMedicaoMecanicaComExtracao;
	JRadioButton rbMedicaoEletronica;
	JRadioButton rbMedicaoEletronicaComExtracao;
	JRadioButton rbSoExtracao;
	ButtonGroup groupRBMedicaoSimNao;
	ButtonGroup groupRBMedicao;
	/**
	 * Meter model choice, read only when rbMedicaoEletronica is selected; it decides which
	 * composition indices btAvancar fills.
	 */
	JRadioButton rbMedidorOrd5000;
	JRadioButton rbMedidorOrd10000;
	ButtonGroup groupRBMedidores;
	JCheckBox checkBracoFixo;
	JLabel lbImagemMedicao;
	JLabel lbQuantMedidores;
	/**
	 * Holds the strings "1" up to quantConjuntos rather than numbers, so every reader casts
	 * getValue() to String and parses it.
	 */
	JSpinner spQuantMedidores;
	JPanel pnMedicao;
	JLabel lbTituloTuboAbracadeira;
	JCheckBox checkTuboGalvanizado;
	JCheckBox checkAbracadeiraU;
	/**
	 * Tube length in meters, offered in steps of 6; btAvancar stores meters divided by 6 and
	 * restaurarConfiguracoes multiplies back by 6.
	 */
	JSpinner spQuantTuboGalvanizado;
	JSpinner spQuantAbracadeiraU;
	JLabel lbImagemTuboGalvanizado;
	JLabel lbImagemAbracadeiraU;
	JPanel pnTuboAbracadeira;
	/**
	 * Image column beside the tube and clamp checkboxes; its two labels are removed and re-added
	 * as the checkboxes change, so it shows only the ticked items.
	 */
	JPanel pnImagensTuboAbracadeira;
	JLabel lbTituloGerenciamento;
	JRadioButton rbGerenciamentoSim;
	JRadioButton rbGerenciamentoNao;
	JRadioButton rbGerenciamentoCompleto;
	JRadioButton rbGerenciamentoSoftware;
	ButtonGroup groupRBGerenciamentoSimNao;
	ButtonGroup groupRBGerenciamento;
	JLabel lbImagemGerenciamento;
	JPanel pnGerenciamento;
	/**
	 * Separate window listing the current selection; while it is open the three navigation buttons
	 * stay disabled, and both of its close paths enable them again.
	 */
	JFrame frameProdutosJaAdicionados;
	JButton btFecharProdutosJaAdicionados;

	/**
	 * Construtor.
	 * 
	 * @param bt_homeAux botão Home.
	 * @param bt_produtoAux botão Produto.
	 * @param bt_unfinalAux botão Unidade Final.
	 * @param bt_aquecedorAux botão Aquecedor.
	 * @param bt_cubaAux botão Cuba.
	 * @param bt_conjuntosAux botão Conjuntos.
	 * @param bt_medicaoAux botão Medição.
	 * @param bt_unvacuoAux botão Unidade de Vácuo.
	 * @param bt_confortoAux botão Conforto e Automação.
	 * @param bt_fimAux botão Finalizar.
	 */
	public Passo5Medicao(JButton bt_homeAux, JButton bt_produtoAux,
			JButton bt_unfinalAux, JButton bt_aquecedorAux,
			JButton bt_cubaAux, JButton bt_conjuntosAux, JButton bt_medicaoAux,
			JButton bt_unvacuoAux, JButton bt_confortoAux, JButton bt_fimAux) {

		// Only stores the shared sidebar buttons; nothing is built or loaded until
		// configurarPasso5Medicao is called.
		bt_home = bt_homeAux;
		bt_produto = bt_produtoAux;
		bt_unfinal = bt_unfinalAux;
		bt_aquecedor = bt_aquecedorAux;
		bt_cuba = bt_cubaAux;
		bt_conjuntos = bt_conjuntosAux;
		bt_medicao = bt_medicaoAux;
		bt_unvacuo = bt_unvacuoAux;
		bt_conforto = bt_confortoAux;
		bt_fim = bt_fimAux;
	}//Fim construtor.

	/**
	 * Carregar a lista de Produtos pertencentes ao Passo atual.
	 */
	class ListaProdutosAtuais extends SwingWorker<Void, Void> {

		/**
		 * Runs off the event dispatch thread. It rebuilds the templates, then passes them to
		 * Arquivo.lerListaProdutosPassoAtual together with the product file, the profit
		 * percentage, and the registro's state, currency and dollar rate.
		 */
		@Override
		public Void doInBackground() {

			Thread t = new Thread(); t.start();

			// The templates must exist before the Arquivo call, because that call receives this
			// very list.
			formarListaProdutosPassoAtual();

			Arquivo arquivo = new Arquivo();
			arquivo.lerListaProdutosPassoAtual(arquivoListaProdutos, produtosPassoAtual,
					porcentLucro, registro.getUf(), registro.getMoeda(), registro.getCotacaoDolar());

			return null;
		}

		/**
		 * Runs on the event thread after doInBackground returns: it closes the loading dialog and
		 * builds the screen, and montarTelaPasso5 itself checks for a null list left by a failure.
		 */
		@Override
		public void done() {

			dialogCarregando.dispose();
			montarTelaPasso5();
		}

	}//Fim classe ListaProdutosAtuais.

	/**
	 * Iniciar toda a configuração da tela deste passo.
	 */
	public void configurarPasso5Medicao() {

		// The bar is indeterminate, so it only signals activity; its 0 to 100 range is not
		// advanced anywhere here.
		progressBar = new JProgressBar(0, 100);
		progressBar.setIndeterminate(true);
		progressBar.setPreferredSize(new Dimension(260, 16));	

		carregando.setForeground(Color.red);
		carregando.setText("Aguarde, CARREGANDO PRODUTOS...");

		// Owned by the main frame and closable only from code (DO_NOTHING_ON_CLOSE below); done()
		// or the error handler in formarListaProdutosPassoAtual disposes it.
		dialogCarregando = new JDialog(frame, "Atualizando...");
		dialogCarregando.setLayout(new MigLayout());
		dialogCarregando.setIconImage(Toolkit.getDefaultToolkit().createImage(getClass().getResource("/imagens/Icone.png")));
		dialogCarregando.add(carregando, "gaptop 7,gapbottom 7,align center,wrap");
		dialogCarregando.add(progressBar, "align center,wrap");
		dialogCarregando.setSize(280, 120);
		// Centres the 280x120 dialog by subtracting half its size from the screen centre; on a
		// 1366x768 screen it lands at 543, 324.
		dialogCarregando.setLocation(Toolkit.getDefaultToolkit().getScreenSize().width/2-140, 
				Toolkit.getDefaultToolkit().getScreenSize().height/2-60);
		dialogCarregando.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		dialogCarregando.setResizable(false);		
		dialogCarregando.setVisible(true);	

		// Starting the worker on a later event-thread turn lets the dialog become visible before
		// loading begins.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				new ListaProdutosAtuais().execute();					
			}
		});	

	}//Fim configurarPasso5Medicao().

	/**
	 * Obter produtos deste passo.
	 * 
	 * @return À lista dos produtos pertencentes a este passo.
	 */
	public List<Produto> lerProdutosPassoAtual() {

		// Rebuilds the templates synchronously, without the Arquivo read the worker performs. It
		// replaces the shared produtosPassoAtual as a side effect and returns that new list.
		formarListaProdutosPassoAtual();

		return produtosPassoAtual;
	}

	/**
	 * Instânciar os produtos pertencentes a este passo.
	 */
	private void formarListaProdutosPassoAtual() {

		try {

			// A new list on each build means templates already changed by an earlier Avançar
			// (quantities, the RESINADO suffix) are not reused.
			produtosPassoAtual = null;
			produtosPassoAtual = new ArrayList<Produto>();

			//Produtos que variam de acordo com o tipo de tubulação instalada.	
			int posTubInoxLeite = 5;
			int posTubPVC = 12;

			if (isTauraSelected) {
				posTubInoxLeite = 8;
				posTubPVC = 15;
			}

			if (soAutomacao) {
				posTubInoxLeite = 0;
				posTubPVC = 2;
			}

			// These stay null when no code below matches, and the null is still added to the
			// compositions, so the fixed indices btAvancar uses do not shift.
			Produto colarTomadaMeia = null, colarTomadaUma = null, 
					abracadeiraInjetadaOrd10000 = null;

			// Code 003517-3 picks the 50 mm collar and injected clamp, and 128799-0 the 75 mm
			// ones. The entry at that index must be non-null, or getCodigo() throws and the catch
			// below runs.
			if (produtosSelecionados.get(posTubInoxLeite).getCodigo().equals("003517-3")) {
				colarTomadaUma = new Produto("001373-0", "Colar Tomada 50mm x 1''", 
						"Colar Tomada 50 x 1''", 0, 1, "UN", null, "");
				abracadeiraInjetadaOrd10000 = new Produto("ESP2_129016-9", "Abraçadeira Injetada p/Tubulação 50mm", 
						"Abraçadeira Injetada p/Tubulação 50mm", 0, 0, "UN", null, "");
			}
			else if (produtosSelecionados.get(posTubInoxLeite).getCodigo().equals("128799-0")) {
				colarTomadaUma = new Produto("127459-7", "Colar Tomada 75mm x 1''", 
						"Colar Tomada 75MM x 1''", 0, 1, "UN", null, "");
				abracadeiraInjetadaOrd10000 = new Produto("ESP_129015-0", "Abraçadeira Injetada p/Tubulação 75mm", 
						"Abraçadeira Injetada p/Tubulação 75mm", 0, 0, "UN", null, "");	
			}								

			// Same choice for the 1/2'' collar, keyed on the entry at posTubPVC: 130356-2 gives 50
			// mm and 130357-0 gives 75 mm.
			if (produtosSelecionados.get(posTubPVC).getCodigo().equals("130356-2")) {
				colarTomadaMeia = new Produto("001374-9", "Colar Tomada 50mm x 1/2''", 
						"Colar Tomada NY 50 x 1/2''", 0, 1, "UN", null, "");									
			}
			else if (produtosSelecionados.get(posTubPVC).getCodigo().equals("130357-0")) {
				colarTomadaMeia = new Produto("127460-0", "Colar Tomada 75mm x 1/2''", 
						"Colar Tomada 75MM x 1/2''", 0, 1, "UN", null, "");
			}

			//Produtos da Medição Eletrônica.
			List<Produto> listaComposicaoMedicaoEletronica = new ArrayList<Produto>();
			listaComposicaoMedicaoEletronica.add(colarTomadaUma);                
			listaComposicaoMedicaoEletronica.add(colarTomadaMeia);
			// Quantities given here (0 or 1) are starting values; btAvancar overwrites the ones
			// the chosen option uses, and the rest stay as built.
			listaComposicaoMedicaoEletronica.add(new Produto("132870-0", "Copo Medidor Eletrônico Completo", 
					"Copo Medidor Eletrônico Completo", 0, 1, "UN", null, ""));
			listaComposicaoMedicaoEletronica.add(new Produto("132793-3", "Painel Medidor de Leite Eletrônico ORD5000 Black", 
					"Painel Medidor de Leite Eletrônico ORD5000 Black", 0, 0, "UN", null, "")); //0.
			listaComposicaoMedicaoEletronica.add(new Produto("132792-5", "Milking Box Ord5000 Black", 
					"Milking Box Ord5000 Black", 0, 0, "UN", null, ""));
			listaComposicaoMedicaoEletronica.add(new Produto("004605-1", "Abraçadeira T Galvanizada p/ Contenção", 
					"Abraçadeira T Galvanizada p/ Contenção", 0, 0, "UN", null, "")); //0.
			listaComposicaoMedicaoEletronica.add(new Produto("128962-4", "Suporte Painel Medidor Eletrônico", 
					"Suporte Painel Medidor Eletrônico", 0, 0, "UN", null, "")); //0.
			listaComposicaoMedicaoEletronica.add(new Produto("132893-0", "Eletroválvula 24V - 1 bobina", 
					"Eletroválvula 24V - 1 bobina", 0, 1, "UN", null, ""));
			// Both branches add exactly two items, the supply and its support, so indices 8 and 9
			// hold in either mode; under soAutomacao both are added with quantity 0.
			if (soAutomacao) { //0.
				listaComposicaoMedicaoEletronica.add(new Produto("000336-0", "Fonte p/ Pulsador Eletrônico 24V / 10A", 
						"Fonte p/ Pulsador Eletrônico 24V / 10A", 0, 0, "UN", null, ""));	
				listaComposicaoMedicaoEletronica.add(new Produto("004392-3", "Suporte p/ Fonte", "Suporte p/ Fonte (inox)", 
						0, 0, "UN", null, ""));
			}
			else {
				// One supply up to 12 sets and two above that, so 12 sets give 1 and 13 give 2;
				// btAvancar does not change this count later.
				int quantFonte = 1;

				if (quantConjuntos > 12) {
					quantFonte = 2;
				}

				// Upper-casing makes the state check case-insensitive; PR gets the 220/254V supply
				// 130222-1 and every other state gets 000336-0.
				if (registro.getUf().toUpperCase().equals("PR")) {
					listaComposicaoMedicaoEletronica.add(new Produto("130222-1", "Fonte p/ Pulsador Eletrônico 24V / 10A 220/254V", 
							"Fonte p/ Pulsador Eletrônico 24V / 10A 220/254V", 0, quantFonte, "UN", null, ""));
				}
				else {
					listaComposicaoMedicaoEletronica.add(new Produto("000336-0", "Fonte p/ Pulsador Eletrônico 24V / 10A", 
							"Fonte p/ Pulsador Eletrônico 24V / 10A", 0, quantFonte, "UN", null, ""));
				}

				listaComposicaoMedicaoEletronica.add(new Produto("004392-3", "Suporte p/ Fonte", 
						"Suporte p/ Fonte (inox)", 0, quantFonte, "UN", null, ""));	
			}		
			// Indices 10 and 11 follow the two supply entries, so their position depends on both
			// supply branches adding the same number of items.
			listaComposicaoMedicaoEletronica.add(new Produto("129112-2", "Dispositivo p/ Medidor", 
					"Dispositivo p/ Medidor", 0, 0, "UN", null, "")); //0.
			listaComposicaoMedicaoEletronica.add(new Produto("000159-7", "Mangueira Principal do Vácuo Grossa", 
					"Mangueira Principal do Vácuo Grossa", 0, 0, "MT", null, "")); //0.
			listaComposicaoMedicaoEletronica.add(new Produto("131825-0", "Painel Medidor de Leite Eletrônico ORD10000", 
					"Painel Medidor de Leite Eletrônico ORD10000", 0, 0, "UN", null, "")); //0.
			listaComposicaoMedicaoEletronica.add(abracadeiraInjetadaOrd10000);
			listaComposicaoMedicaoEletronica.add(new Produto("132215-0", "Suporte Inox do medidor Ord 10000", 
					"Suporte Inox do medidor Ord 10000", 0, 0, "UN", null, "")); //0.
			listaComposicaoMedicaoEletronica.add(new Produto("127570-4", "Copo Medidor Eletrônico Completo", 
					"Copo Medidor Eletrônico Completo", 0, 0, "UN", null, "")); //0.
			listaComposicaoMedicaoEletronica.add(new Produto("128964-0", "Eletroválvula 24V - 1 bobina", 
					"Eletroválvula 24V - 1 bobina", 0, 0, "UN", null, "")); //0.

			// Kit stored at produtosPassoAtual index 0; restaurarConfiguracoes compares against
			// its code ME to recognise a saved electronic selection.
			produtosPassoAtual.add(new Produto("ME", "Medição Eletrônica", 
					"Medição Eletrônica", 0, 1, "UN", listaComposicaoMedicaoEletronica, "medicao-eletronica.png"));

			// Layout of the extraction kit: 0 collar 1'', 1 collar 1/2'', 2 cup, 3 milking box, 4
			// extractor closing valve, 5 panel, 6 T clamp, 7 one-coil valve, 8 full service arm, 9
			// piston, 10 two-coil valve, 11 supply, 12 supply support, 13 hose, 14 fixed arm, 15
			// arm hose device, 16 arm panel support.
			List<Produto> listaComposicaoMedicaoEletronicaComExtracao = new ArrayList<Produto>();
			listaComposicaoMedicaoEletronicaComExtracao.add(colarTomadaUma);                    
			listaComposicaoMedicaoEletronicaComExtracao.add(colarTomadaMeia);
			listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("132870-0", "Copo Medidor Eletrônico Completo", 
					"Copo Medidor Eletrônico Completo", 0, 1, "UN", null, ""));
			listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("132792-5", "Milking Box Ord5000 Black", 
					"Milking Box Ord5000 Black", 0, 1, "UN", null, ""));
			listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("127795-2", "Válvula Fechamento Extrator", 
					"Válvula Fechamento Extrator", 0, 1, "UN", null, ""));
			listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("ESP_132793-3", "Painel Medidor de Leite Eletrônico ORD5000 Black", 
					"Painel Medidor de Leite Eletrônico ORD5000 Black", 0, 1, "UN", null, ""));
			listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("004605-1", "Abraçadeira T Galvanizada p/ Contenção", 
					"Abraçadeira T Galvanizada p/ Contenção", 0, 1, "UN", null, ""));
			listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("132893-0", "Eletroválvula 24V - 1 bobina", 
					"Eletroválvula 24V - 1 bobina", 0, 1, "UN", null, ""));
			listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("132888-3", "Braço de Serviço Completo", 
					"Braço de Serviço Completo c/Suporte p/Extrator Ord5000 Black", 0, 1, "UN", null, ""));
			listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("127606-9", "Pistão", 
					"Pistão", 0, 1, "UN", null, ""));
			listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("132892-1", "Eletroválvula 24V - 2 bobinas", 
					"Eletroválvula 24V - 2 bobinas", 0, 1, "UN", null, ""));
			if (soAutomacao) {
				listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("000336-0", "Fonte p/ Pulsador Eletrônico 24V / 10A", 
						"Fonte p/ Pulsador Eletrônico 24V / 10A", 0, 0, "UN", null, ""));	
				listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("004392-3", "Suporte p/ Fonte", "Suporte p/ Fonte (inox)", 
						0, 0, "UN", null, ""));
			}
			else {
				// Same supply rule as the electronic kit, here putting the supply and its support
				// at indices 11 and 12.
				int quantFonte = 1;
				if (quantConjuntos > 12)
					quantFonte = 2;

				if (registro.getUf().toUpperCase().equals("PR")) {
					listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("130222-1", "Fonte p/ Pulsador Eletrônico 24V / 10A 220/254V", 
							"Fonte p/ Pulsador Eletrônico 24V / 10A 220/254V", 0, quantFonte, "UN", null, ""));
				}
				else {
					listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("000336-0", "Fonte p/ Pulsador Eletrônico 24V / 10A", 
							"Fonte p/ Pulsador Eletrônico 24V / 10A", 0, quantFonte, "UN", null, ""));
				}

				listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("004392-3", "Suporte p/ Fonte", "Suporte p/ Fonte (inox)", 
						0, quantFonte, "UN", null, ""));	
			}		
			listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("000159-7", "Mangueira Principal do Vácuo Grossa", 
					"Mangueira Principal do Vácuo Grossa", 0, 0, "MT", null, "")); //0.
			listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("131599-4", "Braço Serviço Fixo Extrator c/ Abraç p/ Pistão", 
					"Braço Serviço Fixo Extrator c/ Abraç p/ Pistão", 0, 0, "UN", null, "")); //0.
			listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("003755-9", "Dispositivo p/Mangueira do Braço Extrator", 
					"Dispositivo p/Mangueira do Braço Extrator", 0, 0, "UN", null, "")); //0.
			listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("132931-6", "Suporte do Painel Braço Serviço", 
					"Suporte do Painel Braço Serviço Fixo Extrator c/Abraç p/Pistão", 0, 0, "UN", null, "")); //0.

			// Kit at index 1 with code MECE, followed by the tube at index 2 and the U clamp at
			// index 3; btAvancar reads all four positions by number.
			produtosPassoAtual.add(new Produto("MECE", "Medição Eletrônica com Extração Ord5000 Black", 
					"Medição Eletrônica com Extração Ord5000 Black", 0, 1, "UN", listaComposicaoMedicaoEletronicaComExtracao, 
					"medicao-eletronica-com-extracao.png"));

			//Tubo Galvanizado.
			produtosPassoAtual.add(new Produto("001642-0", "Tubo Galvanizado", 
					"Tubo Galvanizado", 0, 0, "UN", null, ""));

			//Abraçadeira U Galvanizada.
			produtosPassoAtual.add(new Produto("001367-6", "Abraçadeira U Galvanizada", 
					"Abraçadeira U Galvanizada", 0, 0, "UN", null, ""));

		} catch (final Exception e) {			
			// The runnable clears the list on the event thread and is posted while the worker is
			// still running, ahead of done(). montarTelaPasso5 therefore finds the list null and
			// sends the user back to step 4; e is final so the runnable can read its message.
			e.printStackTrace();

			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					produtosPassoAtual = null;
					JOptionPane.showMessageDialog(null, "Problema ao formar a lista dos produtos deste passo; " + 
							e.getMessage() + "!", "ERRO", JOptionPane.ERROR_MESSAGE);
					dialogCarregando.dispose();
				}
			});
		}

	}//Fim formarListaProdutosPassoAtual().

	/**
	 * Organizar todos os elementos visuais deste passo.
	 */
	private void montarTelaPasso5() {
		try {
			// Clears whatever the previous step left in the shared panels before anything is
			// added.
			painelConteudoMestre.removeAll();
			painelConteudoMestre.updateUI();
			painelConteudo.removeAll();
			painelConteudo.updateUI();

			// A null list means building the templates failed, so the user is sent back to the
			// cuba step instead of being shown a screen with nothing to add.
			if (produtosPassoAtual == null) {
				new Passo4Cuba(bt_home, bt_produto, bt_unfinal, 
						bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, 
						bt_unvacuo, bt_conforto, bt_fim).configurarPasso4Cuba();
				return;
			}

			lbtitulo = new JLabel("Passo 5/8:  MEDIÇÃO e GERENCIAMENTO", JLabel.CENTER);
			lbtitulo.setFont(new Font("Arial", Font.BOLD, 20));
			lbtitulo.setForeground(Color.white);
			lbtitulo.setBackground(new Color(72, 175, 201));
			lbtitulo.setOpaque(true);
			// Same width, largura-50, as the scroll area below, so the title bar spans the
			// content.
			lbtitulo.setPreferredSize(new Dimension(largura-50, 45));

			//MEDIÇÃO.

			rbMedicaoSim = new JRadioButton("Sim");
			rbMedicaoSim.setFont(new Font("", Font.PLAIN, 14));
			// Sim together with the preselected Com Extração is the default, so a fresh screen
			// adds the extraction kit unless the user changes it.
			rbMedicaoSim.setSelected(true);
			rbMedicaoSim.addActionListener(this);

			rbMedicaoNao = new JRadioButton("Não");
			rbMedicaoNao.setFont(new Font("", Font.PLAIN, 14));
			rbMedicaoNao.setSelected(false);
			rbMedicaoNao.addActionListener(this);

			groupRBMedicaoSimNao = new ButtonGroup();
			groupRBMedicaoSimNao.add(rbMedicaoSim);
			groupRBMedicaoSimNao.add(rbMedicaoNao);

			lbQuantMedidores = new JLabel("Quant:");
			lbQuantMedidores.setFont(new Font("", Font.BOLD, 14));

			// One entry per set, from 1 to quantConjuntos. If quantConjuntos is below 1 the list
			// is empty, SpinnerListModel rejects it with IllegalArgumentException, and the catch
			// at the end of this method reports that.
			List<String> quantMedidores = new ArrayList<String>();
			for (int i=1; i<=quantConjuntos; i++)
				quantMedidores.add(i+"");
			SpinnerListModel modelMedidores = new SpinnerListModel(quantMedidores);
			spQuantMedidores = new JSpinner(modelMedidores);
			spQuantMedidores.setPreferredSize(new Dimension(50, 7));
			spQuantMedidores.setValue(quantConjuntos+"");
			// SpinnerListener keeps the U clamp count equal to the meter count.
			spQuantMedidores.addChangeListener(new SpinnerListener());

			lbTituloMedicao = new JLabel("Medição e Extração");
			lbTituloMedicao.setFont(new Font("", Font.BOLD, 14));

			rbMedicaoEletronica = new JRadioButton("Medição Eletrônica");
			rbMedicaoEletronica.setFont(new Font("", Font.PLAIN, 14));		
			rbMedicaoEletronica.addActionListener(this);

			rbMedidorOrd5000 = new JRadioButton("Medidor ORD5000 Black");
			rbMedidorOrd5000.setFont(new Font("", Font.PLAIN, 14));
			// Meter choices start disabled and unselected; choosing rbMedicaoEletronica enables
			// them and selects ORD5000 if neither is selected.
			rbMedidorOrd5000.setEnabled(false);
			rbMedidorOrd5000.addActionListener(this);

			rbMedidorOrd10000 = new JRadioButton("Medidor ORD10000");
			rbMedidorOrd10000.setFont(new Font("", Font.PLAIN, 14));
			rbMedidorOrd10000.setEnabled(false);
			rbMedidorOrd10000.addActionListener(this);

			rbMedicaoEletronicaComExtracao = new JRadioButton("Medição Eletrônica com Extração");
			rbMedicaoEletronicaComExtracao.setFont(new Font("", Font.PLAIN, 14));
			rbMedicaoEletronicaComExtracao.setSelected(true);
			rbMedicaoEletronicaComExtracao.addActionListener(this);

			checkBracoFixo = new JCheckBox("Braço de Serviço Fixo");
			checkBracoFixo.setFont(new Font("", Font.PLAIN, 14));
			checkBracoFixo.addActionListener(this);

			// Two separate groups let the kit choice and the meter choice each keep one selection
			// independently.
			groupRBMedicao = new ButtonGroup();
			groupRBMedicao.add(rbMedicaoEletronica);
			groupRBMedicao.add(rbMedicaoEletronicaComExtracao);

			groupRBMedidores = new ButtonGroup();
			groupRBMedidores.add(rbMedidorOrd5000);
			groupRBMedidores.add(rbMedidorOrd10000);

			pnMedicao = new JPanel(new MigLayout());

			lbImagemMedicao = new JLabel();
			// The starting image matches the default extraction kit.
			lbImagemMedicao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/medicao-eletronica-com-extracao.png")));

			pnMedicao.add(lbTituloMedicao, "span 2,wrap");
			pnMedicao.add(rbMedicaoSim, "span 2,wrap");
			pnMedicao.add(rbMedicaoEletronica, "span 2,gapleft 20,wrap");
			pnMedicao.add(rbMedidorOrd5000, "span 2,gapleft 40,wrap");
			pnMedicao.add(rbMedidorOrd10000, "span 2,gapleft 40,gapbottom 7,wrap");
			pnMedicao.add(rbMedicaoEletronicaComExtracao, "span 2,gapleft 20,wrap");
			pnMedicao.add(checkBracoFixo, "span 2,gapleft 40,wrap");
			pnMedicao.add(lbQuantMedidores, "gaptop 7,gapbottom 7,gapleft 20");
			pnMedicao.add(spQuantMedidores, "wrap");
			if (!soAutomacao)
				pnMedicao.add(rbMedicaoNao, "span 2,wrap");
			pnMedicao.add(lbImagemMedicao, "span 2,wrap");
			pnMedicao.setPreferredSize(new Dimension(220, 400));

			//GERENCIAMENTO REMOTO.

			lbTituloGerenciamento = new JLabel("Comunicação e Gerenciamento");
			lbTituloGerenciamento.setFont(new Font("", Font.BOLD, 14));

			// All four management radios start disabled, with Não preselected in their Sim/Não
			// group.
			rbGerenciamentoSim = new JRadioButton("Sim");
			rbGerenciamentoSim.setFont(new Font("", Font.PLAIN, 14));
			rbGerenciamentoSim.addActionListener(this);
			rbGerenciamentoSim.setEnabled(false);

			rbGerenciamentoNao = new JRadioButton("Não");
			rbGerenciamentoNao.setFont(new Font("", Font.PLAIN, 14));
			rbGerenciamentoNao.setSelected(true);
			rbGerenciamentoNao.addActionListener(this);
			rbGerenciamentoNao.setEnabled(false);

			groupRBGerenciamentoSimNao = new ButtonGroup();
			groupRBGerenciamentoSimNao.add(rbGerenciamentoSim);
			groupRBGerenciamentoSimNao.add(rbGerenciamentoNao);

			rbGerenciamentoCompleto = new JRadioButton("Sistema Completo");
			rbGerenciamentoCompleto.setFont(new Font("", Font.PLAIN, 14));	
			rbGerenciamentoCompleto.addActionListener(this);
			rbGerenciamentoCompleto.setEnabled(false);

			rbGerenciamentoSoftware = new JRadioButton("Apenas Software");
			rbGerenciamentoSoftware.setFont(new Font("", Font.PLAIN, 14));	
			rbGerenciamentoSoftware.addActionListener(this);
			rbGerenciamentoSoftware.setEnabled(false);

			groupRBGerenciamento = new ButtonGroup();
			groupRBGerenciamento.add(rbGerenciamentoCompleto);
			groupRBGerenciamento.add(rbGerenciamentoSoftware);		

			pnGerenciamento = new JPanel(new MigLayout());

			lbImagemGerenciamento = new JLabel();

			pnGerenciamento.add(lbTituloGerenciamento, "wrap");
			pnGerenciamento.add(rbGerenciamentoSim, "wrap");
			pnGerenciamento.add(rbGerenciamentoCompleto, "gapleft 20,wrap");
			pnGerenciamento.add(rbGerenciamentoSoftware, "gapleft 20,wrap");
			pnGerenciamento.add(rbGerenciamentoNao, "wrap");
			pnGerenciamento.add(lbImagemGerenciamento, "wrap");
			pnGerenciamento.setPreferredSize(new Dimension(220, 400));

			//TUBO GALVANIZADO E ABRAÇADEIRA U.

			lbTituloTuboAbracadeira = new JLabel("Tubo Galv. / Abraçadeira U");
			lbTituloTuboAbracadeira.setFont(new Font("", Font.BOLD, 14));

			checkTuboGalvanizado = new JCheckBox("Tubo Galvanizado 1 1/4'' - MT:");
			checkTuboGalvanizado.setFont(new Font("", Font.PLAIN, 14));
			checkTuboGalvanizado.setSelected(true);
			checkTuboGalvanizado.addActionListener(this);

			// Offers 6, 12 and so on up to 96 meters, 16 values in all; a step of 6 never reaches
			// 100.
			List<String> quantTuboGalvanizado = new ArrayList<String>();
			for (int i=6; i<=100; i+=6)
				quantTuboGalvanizado.add(i+"");
			SpinnerListModel modelTuboGalvanizado = new SpinnerListModel(quantTuboGalvanizado);
			spQuantTuboGalvanizado = new JSpinner(modelTuboGalvanizado);
			spQuantTuboGalvanizado.setPreferredSize(new Dimension(50, 7));
			// Below 6 sets the spinner keeps its first value, 6; from 6 sets upward it starts at
			// 12.
			if (quantConjuntos >= 6)
				spQuantTuboGalvanizado.setValue("12");

			lbImagemTuboGalvanizado = new JLabel();
			lbImagemTuboGalvanizado.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/tubo-galvanizado.png")));

			checkAbracadeiraU = new JCheckBox("Abraçadeira U Galvanizada:");
			checkAbracadeiraU.setFont(new Font("", Font.PLAIN, 14));
			checkAbracadeiraU.setSelected(true);
			checkAbracadeiraU.addActionListener(this);

			List<String> quantAbracadeiraU = new ArrayList<String>();
			for (int i=1; i<=50; i++)
				quantAbracadeiraU.add(i+"");
			SpinnerListModel modelAbracadeiraU = new SpinnerListModel(quantAbracadeiraU);
			spQuantAbracadeiraU = new JSpinner(modelAbracadeiraU);
			spQuantAbracadeiraU.setPreferredSize(new Dimension(50, 7));
			// The list only runs to 50, so a quantConjuntos above 50 makes setValue throw
			// IllegalArgumentException, and the screen is not finished.
			spQuantAbracadeiraU.setValue(quantConjuntos+"");

			lbImagemAbracadeiraU = new JLabel();
			lbImagemAbracadeiraU.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/abracadeiraU.png")));

			pnImagensTuboAbracadeira = new JPanel(new MigLayout());
			pnImagensTuboAbracadeira.add(lbImagemTuboGalvanizado, "wrap");
			pnImagensTuboAbracadeira.add(lbImagemAbracadeiraU, "wrap");

			pnTuboAbracadeira = new JPanel(new MigLayout());
			pnTuboAbracadeira.add(lbTituloTuboAbracadeira, "wrap");
			pnTuboAbracadeira.add(checkTuboGalvanizado);
			pnTuboAbracadeira.add(spQuantTuboGalvanizado, "wrap");
			pnTuboAbracadeira.add(checkAbracadeiraU);
			pnTuboAbracadeira.add(spQuantAbracadeiraU, "wrap");
			pnTuboAbracadeira.add(pnImagensTuboAbracadeira);


			// Navigation buttons are created on every build and listened to by this object;
			// btAvancar carries the whole commit logic in actionPerformed.
			btVoltar = new JButton("  Voltar    ", new ImageIcon(getClass().getResource("/imagens/iconeVoltar.png")));  
			btVoltar.setFont(new Font("", Font.BOLD, 18));
			btVoltar.addActionListener(this);

			btAvancar = new JButton("  Avançar  ", new ImageIcon(getClass().getResource("/imagens/iconeAvancar.png")));
			btAvancar.setFont(new Font("", Font.BOLD, 18));
			btAvancar.setHorizontalTextPosition(JButton.LEFT); 
			btAvancar.addActionListener(this);

			btProdutosJaAdicionados = new JButton("  Produtos Adicionados  ", new ImageIcon(getClass().getResource("/imagens/iconeVisualizar.png")));  
			btProdutosJaAdicionados.setFont(new Font("", Font.PLAIN, 16));
			btProdutosJaAdicionados.addActionListener(this);


			painelPaineis = new JPanel(new MigLayout());
			// The left gap centres a row of about 1000 px in the scroll width; for example,
			// largura 1366 gives (1316-1000)/2 = 158.
			painelPaineis.add(pnMedicao, "aligny top,gapleft "+((largura-50-1000)/2)+",gapright 40");
			painelPaineis.add(pnGerenciamento, "aligny top,gapright 40");
			painelPaineis.add(pnTuboAbracadeira, "aligny top,wrap");

			scrollConteudo = new JScrollPane(painelPaineis);
			scrollConteudo.setPreferredSize(new Dimension(largura-50, altura-300));
			// 16 px per wheel or arrow step instead of the scroll bar's default of 1.
			scrollConteudo.getVerticalScrollBar().setUnitIncrement(16);
			scrollConteudo.getHorizontalScrollBar().setUnitIncrement(16);

			// Makes the three column panels and their direct children transparent so the parent
			// background shows through. The cast to JComponent holds because every component added
			// to them is a Swing component.
			painelPaineis.setOpaque(false);
			Component[] c = painelPaineis.getComponents();
			for(int j = 0; j < c.length; j++){
				((JComponent)c[j]).setOpaque(false);
				Component[] c2 = ((JComponent)c[j]).getComponents();
				for(int j2 = 0; j2 < c2.length; j2++){
					((JComponent)c2[j2]).setOpaque(false);
				}
			}

			painelConteudo.add(lbtitulo, "align center,gapbottom 10,wrap");
			painelConteudo.add(scrollConteudo, "align center,wrap");

			// User types 0 and 1 get the extra Produtos Adicionados button in a three-column
			// bottom row; other types get only Voltar and Avançar, in two columns.
			if (registro.getTipoUsuario() == 0 || registro.getTipoUsuario() == 1) {
				painelConteudoMestre.add(painelConteudo, "span 3,align center,wrap");
				// The gap after Voltar scales with the screen; largura 1366 gives (int)375.65 =
				// 375 px.
				painelConteudoMestre.add(btVoltar, "align left,gapright "+((int)(largura*0.275)));
				painelConteudoMestre.add(btProdutosJaAdicionados, "align center");
				painelConteudoMestre.add(btAvancar, "align right");
			}
			else {		
				painelConteudoMestre.add(painelConteudo, "span 2,align center,wrap");
				painelConteudoMestre.add(btVoltar, "align left,gapright 200");
				painelConteudoMestre.add(btAvancar, "align right");
			}

			// Disables the unit, cuba and sets sidebar buttons with a translucent black (alpha 100
			// of 255), and enables the metering button with its default background.
			bt_unfinal.setEnabled(false);
			bt_unfinal.setBackground(new Color(0, 0, 0, 100));
			bt_cuba.setEnabled(false);
			bt_cuba.setBackground(new Color(0, 0, 0, 100));
			bt_medicao.setEnabled(true);
			bt_medicao.setBackground(null);
			bt_conjuntos.setEnabled(false);
			bt_conjuntos.setBackground(new Color(0, 0, 0, 100));

			painelConteudo.updateUI();
			painelConteudoMestre.updateUI();

			// Restores the controls when a saved configuration was opened, or when the list
			// already holds this step's entries. That is the case when its size equals the item
			// counts of steps 1 to 5, which happens after this step's Avançar has run once.
			if (abriuConfiguracaoAnterior || (produtosSelecionados.size() == quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4+quantItensPasso5)) {

				restaurarConfiguracoes(); //Restaurar os dados do último orçamento aberto.
			}		

		} catch (Exception e) {			
			e.printStackTrace();						
			JOptionPane.showMessageDialog(null, "Erro ao montar a tela deste passo; " + e.getMessage() + "!",
					"ERRO", JOptionPane.ERROR_MESSAGE);
		}

	}//Fim montarTelaPasso5().

	/**
	 * Formar JFrame para exibir os Produtos já adicionados na configuração.
	 */
	private void formarTelaProdutosJaAdicionados() {

		try {			
			JTable tbProdutosJaAdicionados = null;
			JScrollPane scrollProdutosJaAdicionados = null;

			// Steps that store null in their unused slots leave gaps in the list; these are
			// counted so the table gets exactly one row per real product.
			int quantNull = 0;
			for (Produto produto: produtosSelecionados) {
				if (produto == null) {
					quantNull++;
				}
			}

			String[] colunas = new String[] {"Produto", "Quant"};
			// Row count is entries minus nulls; for example, 40 entries with 12 nulls give 28
			// rows.
			String[][] dados = new String[produtosSelecionados.size()-quantNull][2];
			int i=0;

			for (Produto produto: produtosSelecionados) {
				if (produto != null) {
					dados[i][0] = produto.getDescricao();	
					// The quantity is formatted with the shared nfNormal and followed by two
					// spaces and the product's unit.
					dados[i][1] = nfNormal.format(produto.getQuantSolicitada())+"  "+produto.getUNMedida();
					i++;
				}	
			}	

			// Overriding isCellEditable makes the table read-only, so double-clicking a cell does
			// not open an editor.
			final TableModel modelo = new DefaultTableModel(dados, colunas) {
				public boolean isCellEditable(int row, int column) {
					return false;
				}    
			};	 

			tbProdutosJaAdicionados = new JTable(modelo);   
			tbProdutosJaAdicionados.setPreferredScrollableViewportSize(new Dimension(500, 400));
			tbProdutosJaAdicionados.setRowHeight(25);
			tbProdutosJaAdicionados.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			tbProdutosJaAdicionados.setFont(new Font("", Font.PLAIN, 13));

			DefaultTableCellRenderer cellRender = new DefaultTableCellRenderer();
			cellRender.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
			// Every column is centred in body and header and given 120 px; column 0 is then
			// widened to 380, so the two columns fill the 500 px viewport exactly and no
			// horizontal bar is needed.
			for (int numCol=0; numCol<tbProdutosJaAdicionados.getColumnCount(); numCol++){ 
				tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setCellRenderer(cellRender);
				tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setHeaderRenderer(cellRender);
				tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setPreferredWidth(120);
			}

			tbProdutosJaAdicionados.getColumnModel().getColumn(0).setPreferredWidth(380);	

			scrollProdutosJaAdicionados = new JScrollPane(tbProdutosJaAdicionados);
			scrollProdutosJaAdicionados.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

			btFecharProdutosJaAdicionados = new JButton("  Fechar    ", new ImageIcon(getClass().getResource("/imagens/iconeFechar.png")));
			btFecharProdutosJaAdicionados.setFont(new Font("", Font.BOLD, 15));
			// Both the button and the window close re-enable the three navigation buttons that
			// btProdutosJaAdicionados disabled; otherwise the main screen would stay locked.
			btFecharProdutosJaAdicionados.addActionListener(new ActionListener() {		
				public void actionPerformed(ActionEvent arg0) {
					btVoltar.setEnabled(true);
					btProdutosJaAdicionados.setEnabled(true);
					btAvancar.setEnabled(true);
					frameProdutosJaAdicionados.dispose();
				}
			});

			frameProdutosJaAdicionados = new JFrame();
			frameProdutosJaAdicionados.setIconImage(Toolkit.getDefaultToolkit().createImage(
					getClass().getResource("/imagens/Icone.png")));
			frameProdutosJaAdicionados.setTitle("Produtos Já Adicionados");
			frameProdutosJaAdicionados.setLayout(new MigLayout());
			frameProdutosJaAdicionados.add(scrollProdutosJaAdicionados, "align center,wrap");
			frameProdutosJaAdicionados.add(btFecharProdutosJaAdicionados, "align center,wrap");			
			frameProdutosJaAdicionados.setSize(550, 500);
			// Placed a fifth of the screen width from the left and 100 px from the top.
			frameProdutosJaAdicionados.setLocation((int)(largura*0.20), 100);
			frameProdutosJaAdicionados.addWindowListener(new WindowAdapter(){
				public void windowClosing(WindowEvent ev){							
					btVoltar.setEnabled(true);
					btProdutosJaAdicionados.setEnabled(true);
					btAvancar.setEnabled(true);
					frameProdutosJaAdicionados.dispose();
				}   
			});
			frameProdutosJaAdicionados.setResizable(false);
			frameProdutosJaAdicionados.setVisible(true);	

		} catch (Exception e) {			
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Erro ao exibir os produtos já adicionados à configuração; " + e.getMessage() + "!",
					"ERRO", JOptionPane.ERROR_MESSAGE);				
		}	

	}//Fim formarTelaProdutosJaAdicionados().

	/**
	 * Classe auxiliar para o Spinner da quantidade de Medidores.
	 */
	class SpinnerListener implements ChangeListener {

		/**
		 * Assim que a quantidade de Medidores for alterada, a quantidade de Abraçadeiras U acompanha esta.
		 */
		@Override
		public void stateChanged(ChangeEvent e) {

			try {

				// Tests isEnabled, not isSelected, so the clamp count follows the meters whenever
				// the checkbox is usable, even if it is unticked; moving the meters to 8 sets the
				// clamp spinner to "8".
				if (checkAbracadeiraU.isEnabled()) {
					int quantMedidores = Integer.parseInt((String)spQuantMedidores.getValue());
					spQuantAbracadeiraU.setValue(quantMedidores+"");
				}

			} catch (Exception ex) {			
				// A parse or setValue failure is only printed; the clamp spinner keeps its
				// previous value.
				ex.printStackTrace();						
			}

		}//Fim stateChanged().	

	}//Fim classe SpinnerListener().

	/**
	 * Eventos básicos dos diversos componentes da tela deste passo.
	 * 
	 * @param e evento de ação em questão.
	 */
	public void actionPerformed(ActionEvent e) {

		// Back to Sim: re-enables the kit choices, turns tube and clamp back on if a kit is
		// selected (or keeps them off if none is), then restores the meter, arm and image state
		// that Não cleared.
		if (e.getSource() == rbMedicaoSim) {
			spQuantMedidores.setEnabled(true);
			rbMedicaoEletronica.setEnabled(true);
			rbMedicaoEletronicaComExtracao.setEnabled(true);

			if (!rbMedicaoEletronica.isSelected() && !rbMedicaoEletronicaComExtracao.isSelected()) {
				checkTuboGalvanizado.setEnabled(false);
				checkTuboGalvanizado.setSelected(false);
				spQuantTuboGalvanizado.setEnabled(false);
				pnImagensTuboAbracadeira.remove(lbImagemTuboGalvanizado);
				checkAbracadeiraU.setEnabled(false);
				checkAbracadeiraU.setSelected(false);
				spQuantAbracadeiraU.setEnabled(false);
				pnImagensTuboAbracadeira.remove(lbImagemAbracadeiraU);

			}
			else {
				checkTuboGalvanizado.setEnabled(true);
				checkTuboGalvanizado.setSelected(true);
				spQuantTuboGalvanizado.setEnabled(true);
				// Container.add on a component that already has a parent moves it, so repeated
				// adds here do not duplicate the image.
				pnImagensTuboAbracadeira.add(lbImagemTuboGalvanizado, "wrap");
				checkAbracadeiraU.setEnabled(true);
				checkAbracadeiraU.setSelected(true);
				spQuantAbracadeiraU.setEnabled(true);
				pnImagensTuboAbracadeira.add(lbImagemAbracadeiraU, "wrap");
			}

			if (rbMedicaoEletronica.isSelected()) {
				rbMedidorOrd5000.setEnabled(true);
				rbMedidorOrd10000.setEnabled(true);
			}

			else {
				rbMedidorOrd5000.setEnabled(false);
				rbMedidorOrd10000.setEnabled(false);
			}

			// Preselecting ORD5000 means that once the electronic kit is chosen, btAvancar finds a
			// meter selected; with neither selected, neither meter branch would set the panel
			// quantities.
			if (!rbMedidorOrd5000.isSelected() && !rbMedidorOrd10000.isSelected())
				rbMedidorOrd5000.setSelected(true);

			if (rbMedicaoEletronicaComExtracao.isSelected()) {
				checkBracoFixo.setEnabled(true);
				lbImagemMedicao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/medicao-eletronica-com-extracao.png")));				
			}

			// Re-adds the image that Não removed; the constraint here has gaptop 30, unlike the
			// one used when the panel was first built.
			pnMedicao.add(lbImagemMedicao, "span 2,gaptop 30,wrap");			
			pnMedicao.updateUI();
		}

		// Não disables every metering control and unticks tube and clamp, so btAvancar then
		// appends null in all six of this step's slots.
		if (e.getSource() == rbMedicaoNao) {
			spQuantMedidores.setEnabled(false);
			rbMedicaoEletronica.setEnabled(false);
			rbMedidorOrd5000.setEnabled(false);
			rbMedidorOrd10000.setEnabled(false);		
			rbMedicaoEletronicaComExtracao.setEnabled(false);
			checkBracoFixo.setEnabled(false);
			checkBracoFixo.setSelected(false);
			checkTuboGalvanizado.setEnabled(false);
			checkTuboGalvanizado.setSelected(false);
			spQuantTuboGalvanizado.setEnabled(false);
			pnImagensTuboAbracadeira.remove(lbImagemTuboGalvanizado);
			checkAbracadeiraU.setEnabled(false);
			checkAbracadeiraU.setSelected(false);
			spQuantAbracadeiraU.setEnabled(false);
			pnImagensTuboAbracadeira.remove(lbImagemAbracadeiraU);
			pnMedicao.remove(lbImagemMedicao);
			pnMedicao.updateUI();
		}

		// Electronic kit: enables the meter models, shows the matching image and clears the
		// fixed-arm option, which only the extraction kit uses.
		if (e.getSource() == rbMedicaoEletronica) {
			rbMedidorOrd5000.setEnabled(true);
			rbMedidorOrd10000.setEnabled(true);

			if (!rbMedidorOrd5000.isSelected() && !rbMedidorOrd10000.isSelected())
				rbMedidorOrd5000.setSelected(true);

			if (rbMedidorOrd5000.isSelected())
				lbImagemMedicao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/medicao-eletronica.png")));
			else if (rbMedidorOrd10000.isSelected())
				lbImagemMedicao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/medidor-ord10000.png")));
			lbImagemMedicao.updateUI();
			pnMedicao.updateUI();
			checkBracoFixo.setEnabled(false);
			checkBracoFixo.setSelected(false);
			// Under soAutomacao the tube and clamp are switched off for this kit; otherwise they
			// are switched on and ticked.
			if (!soAutomacao) {
				checkTuboGalvanizado.setEnabled(true);
				checkTuboGalvanizado.setSelected(true);
				spQuantTuboGalvanizado.setEnabled(true);
				pnImagensTuboAbracadeira.add(lbImagemTuboGalvanizado, "wrap");
				checkAbracadeiraU.setEnabled(true);
				checkAbracadeiraU.setSelected(true);
				spQuantAbracadeiraU.setEnabled(true);
				pnImagensTuboAbracadeira.add(lbImagemAbracadeiraU, "wrap");
			}
			else {
				checkTuboGalvanizado.setEnabled(false);
				checkTuboGalvanizado.setSelected(false);
				spQuantTuboGalvanizado.setEnabled(false);
				pnImagensTuboAbracadeira.remove(lbImagemTuboGalvanizado);
				checkAbracadeiraU.setEnabled(false);
				checkAbracadeiraU.setSelected(false);
				spQuantAbracadeiraU.setEnabled(false);
				pnImagensTuboAbracadeira.remove(lbImagemAbracadeiraU);
			}
		}

		// Only the picture changes here; the model is read from the selection when btAvancar runs.
		if (e.getSource() == rbMedidorOrd5000) {
			lbImagemMedicao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/medicao-eletronica.png")));
			lbImagemMedicao.updateUI();
			pnMedicao.updateUI();
		}

		if (e.getSource() == rbMedidorOrd10000) {
			lbImagemMedicao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/medidor-ord10000.png")));
			lbImagemMedicao.updateUI();
			pnMedicao.updateUI();
		}

		// Extraction kit: disables the meter models without clearing their selection, which is
		// only read when the electronic kit is chosen, and turns tube and clamp on.
		if (e.getSource() == rbMedicaoEletronicaComExtracao) {			
			lbImagemMedicao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/medicao-eletronica-com-extracao.png")));
			lbImagemMedicao.updateUI();
			pnMedicao.updateUI();
			rbMedidorOrd5000.setEnabled(false);
			rbMedidorOrd10000.setEnabled(false);

			checkBracoFixo.setEnabled(true);
			checkTuboGalvanizado.setEnabled(true);
			checkTuboGalvanizado.setSelected(true);
			spQuantTuboGalvanizado.setEnabled(true);
			pnImagensTuboAbracadeira.add(lbImagemTuboGalvanizado, "wrap");
			checkAbracadeiraU.setEnabled(true);
			checkAbracadeiraU.setSelected(true);
			spQuantAbracadeiraU.setEnabled(true);
			pnImagensTuboAbracadeira.add(lbImagemAbracadeiraU, "wrap");			
		}

		// The fixed-arm checkbox swaps between the two extraction images; its state is read by
		// btAvancar and rebuilt by restaurarConfiguracoes from composition index 15.
		if (e.getSource() == checkBracoFixo) {

			if (checkBracoFixo.isSelected())
				lbImagemMedicao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/medicao-eletronica-com-extracao-bracofixo.png")));				
			else
				lbImagemMedicao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/medicao-eletronica-com-extracao.png")));				

			lbImagemMedicao.updateUI();
			pnMedicao.updateUI();
		}

		if (e.getSource() == checkTuboGalvanizado) {
			// Both images are removed and re-added in order, so the tube image stays above the
			// clamp image whichever one was toggled last.
			pnImagensTuboAbracadeira.remove(lbImagemTuboGalvanizado);
			pnImagensTuboAbracadeira.remove(lbImagemAbracadeiraU);

			if (checkTuboGalvanizado.isSelected()) {
				spQuantTuboGalvanizado.setEnabled(true);
				pnImagensTuboAbracadeira.add(lbImagemTuboGalvanizado, "wrap");
			}
			else
				spQuantTuboGalvanizado.setEnabled(false);	

			if (checkAbracadeiraU.isSelected())
				pnImagensTuboAbracadeira.add(lbImagemAbracadeiraU, "wrap");

			pnImagensTuboAbracadeira.updateUI();
		}

		// Only the clamp image is removed and re-added; being added last, it lands below the tube
		// image.
		if (e.getSource() == checkAbracadeiraU) {
			pnImagensTuboAbracadeira.remove(lbImagemAbracadeiraU);

			if (checkAbracadeiraU.isSelected()) {
				spQuantAbracadeiraU.setEnabled(true);
				pnImagensTuboAbracadeira.add(lbImagemAbracadeiraU, "wrap");
			}
			else
				spQuantAbracadeiraU.setEnabled(false);

			pnImagensTuboAbracadeira.updateUI();
		}

		// Back goes to step 2 under soAutomacao and to step 4 otherwise.
		if (e.getSource() == btVoltar) {
			if (!soAutomacao) {
				new Passo4Cuba(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, 
						bt_medicao, bt_unvacuo, bt_conforto, bt_fim).configurarPasso4Cuba();	
			}
			else {
				new Passo2UnidadeFinal(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, 
						bt_medicao, bt_unvacuo, bt_conforto, bt_fim).configurarPasso2UnidadeFinal();			
			}
		}

		// Navigation is locked while the list window is open, so the selection cannot change under
		// it.
		if (e.getSource() == btProdutosJaAdicionados) {
			btVoltar.setEnabled(false);
			btProdutosJaAdicionados.setEnabled(false);
			btAvancar.setEnabled(false);
			formarTelaProdutosJaAdicionados();
		}

		if (e.getSource() == btAvancar) {
			try {
				if (!abriuConfiguracaoAnterior) { //Se configuração anterior ja foi aberta, não fazer nada pois produtos já estão na lista.
					if (rbMedicaoSim.isSelected()) {

						// quant is the chosen meter count, from 1 to quantConjuntos. The calls
						// below rely on the positional layouts built in
						// formarListaProdutosPassoAtual; if a collar was left null there,
						// setQuantSolicitada on index 0 or 1 throws and the catch below removes
						// this step's entries.
						int quant = Integer.parseInt((String)spQuantMedidores.getValue());

						if (rbMedicaoEletronica.isSelected()) {					
							// The kit, both collars and the cup take the meter count, as does the
							// valve; 10 meters give 10 of each.
							produtosPassoAtual.get(0).setQuantSolicitada(quant);
							produtosPassoAtual.get(0).getComposicao().get(0).setQuantSolicitada(quant);
							produtosPassoAtual.get(0).getComposicao().get(1).setQuantSolicitada(quant);
							produtosPassoAtual.get(0).getComposicao().get(2).setQuantSolicitada(quant);
							produtosPassoAtual.get(0).getComposicao().get(7).setQuantSolicitada(quant); //Eletroválvula.
							if (rbMedidorOrd5000.isSelected()) {
								// ORD5000 adds its panel, milking box, T clamp, panel support and
								// meter device (indices 3 to 6 and 10).
								produtosPassoAtual.get(0).getComposicao().get(3).setQuantSolicitada(quant);
								produtosPassoAtual.get(0).getComposicao().get(4).setQuantSolicitada(quant);
								produtosPassoAtual.get(0).getComposicao().get(5).setQuantSolicitada(quant);
								produtosPassoAtual.get(0).getComposicao().get(6).setQuantSolicitada(quant);
								produtosPassoAtual.get(0).getComposicao().get(10).setQuantSolicitada(quant);
							}
							else if (rbMedidorOrd10000.isSelected()) {
								// ORD10000 zeroes the cup and valve set above and uses its own
								// panel, injected clamp, support, cup and valve at indices 12 to
								// 16 instead.
								produtosPassoAtual.get(0).getComposicao().get(2).setQuantSolicitada(0); //Copo medidor.
								produtosPassoAtual.get(0).getComposicao().get(7).setQuantSolicitada(0); //Eletroválvula.
								produtosPassoAtual.get(0).getComposicao().get(12).setQuantSolicitada(quant);
								produtosPassoAtual.get(0).getComposicao().get(13).setQuantSolicitada(quant);
								produtosPassoAtual.get(0).getComposicao().get(14).setQuantSolicitada(quant);
								produtosPassoAtual.get(0).getComposicao().get(15).setQuantSolicitada(quant);
								produtosPassoAtual.get(0).getComposicao().get(16).setQuantSolicitada(quant);
							}
							// The hose at index 11 gets 0.3 per meter, so 10 meters give 3.0. This
							// applies only when the earlier-step entry checked for the current
							// mode (quantItensPasso1 plus 3, 11 or 15) is present.
							if ((soAutomacao && produtosSelecionados.get(quantItensPasso1+3) != null) || 
									(!soAutomacao && !isTauraSelected && produtosSelecionados.get(quantItensPasso1+11) != null) || 
									(!soAutomacao && isTauraSelected && produtosSelecionados.get(quantItensPasso1+15) != null)) {
								produtosPassoAtual.get(0).getComposicao().get(11).setQuantSolicitada((float) (quant*0.3));
							}
							if (!soAutomacao) {
								// This lowers, in place, an entry that belongs to an earlier step.
								// restaurarConfiguracoes gives the quantity back when the user
								// returns to this step; the truncation in the catch below does not.
								if (!isTauraSelected && produtosSelecionados.get(quantItensPasso1+4) != null) {
									produtosSelecionados.get(quantItensPasso1+4).setQuantSolicitada(
											produtosSelecionados.get(quantItensPasso1+4).getQuantSolicitada()-quant);
								}
								if (isTauraSelected && produtosSelecionados.get(quantItensPasso1+8) != null) {
									produtosSelecionados.get(quantItensPasso1+8).setQuantSolicitada(
											produtosSelecionados.get(quantItensPasso1+8).getQuantSolicitada()-quant);
								}
							}

							// When the selection's entry at index 1 has code LB, the cup's
							// official name gets the RESINADO suffix; the templates are rebuilt on
							// each visit, so the suffix is added once per build.
							if (produtosSelecionados.get(1).getCodigo().equals("LB")) {
								produtosPassoAtual.get(0).getComposicao().get(2).setNomeOficial(
										produtosPassoAtual.get(0).getComposicao().get(2).getNomeOficial()
										+" (RESINADO)");
							}

							// The template object itself is appended, so produtosSelecionados and
							// produtosPassoAtual refer to the same Produto.
							produtosSelecionados.add(produtosPassoAtual.get(0));
						}//Fim rbMedicaoEletronica selecionado.

						else if (rbMedicaoEletronicaComExtracao.isSelected()) {

							// Every extraction item from 0 to 10 takes the meter count except the
							// 1/2'' collar, which takes twice that; 10 meters give 20 of those
							// collars.
							produtosPassoAtual.get(1).setQuantSolicitada(quant);							
							produtosPassoAtual.get(1).getComposicao().get(0).setQuantSolicitada(quant);
							produtosPassoAtual.get(1).getComposicao().get(1).setQuantSolicitada(quant*2);
							produtosPassoAtual.get(1).getComposicao().get(2).setQuantSolicitada(quant);
							produtosPassoAtual.get(1).getComposicao().get(3).setQuantSolicitada(quant);
							produtosPassoAtual.get(1).getComposicao().get(4).setQuantSolicitada(quant);
							produtosPassoAtual.get(1).getComposicao().get(5).setQuantSolicitada(quant);
							produtosPassoAtual.get(1).getComposicao().get(6).setQuantSolicitada(quant);
							produtosPassoAtual.get(1).getComposicao().get(7).setQuantSolicitada(quant);
							produtosPassoAtual.get(1).getComposicao().get(8).setQuantSolicitada(quant);
							produtosPassoAtual.get(1).getComposicao().get(9).setQuantSolicitada(quant);
							produtosPassoAtual.get(1).getComposicao().get(10).setQuantSolicitada(quant);

							if (!soAutomacao) {
								// Same deduction from the earlier-step entry as in the electronic
								// branch, by the same index for each mode.
								if (!isTauraSelected && produtosSelecionados.get(quantItensPasso1+4) != null) {
									produtosSelecionados.get(quantItensPasso1+4).setQuantSolicitada(
											produtosSelecionados.get(quantItensPasso1+4).getQuantSolicitada()-quant);
								}
								if (isTauraSelected && produtosSelecionados.get(quantItensPasso1+8) != null) {
									produtosSelecionados.get(quantItensPasso1+8).setQuantSolicitada(
											produtosSelecionados.get(quantItensPasso1+8).getQuantSolicitada()-quant);
								}
							}
							if ((soAutomacao && produtosSelecionados.get(quantItensPasso1+3) != null) ||
									(!soAutomacao && !isTauraSelected && produtosSelecionados.get(quantItensPasso1+11) != null) || 
									(!soAutomacao && isTauraSelected && produtosSelecionados.get(quantItensPasso1+15) != null)) {
								// The hose at index 13 gets 0.3 per 1/2'' collar, so 10 meters
								// give 10*2*0.3 = 6.0, under the same presence test as the
								// electronic kit.
								produtosPassoAtual.get(1).getComposicao().get(13).setQuantSolicitada((float) (quant*2*0.3));
							}							

							if (produtosSelecionados.get(1).getCodigo().equals("LB")) {
								produtosPassoAtual.get(1).getComposicao().get(2).setNomeOficial(
										produtosPassoAtual.get(1).getComposicao().get(2).getNomeOficial()
										+" (RESINADO)");
							}

							//Braço de Serviço Fixo.
							if (checkBracoFixo.isSelected()) {
								// The fixed arm replaces the full arm: index 8 is zeroed, and the
								// fixed arm, its hose device and its panel support (14 to 16) take
								// the meter count. restaurarConfiguracoes later detects this
								// choice by index 15 being above zero.
								produtosPassoAtual.get(1).getComposicao().get(8).setQuantSolicitada(0); //Remover o Braço de Serviço Completo.
								produtosPassoAtual.get(1).getComposicao().get(14).setQuantSolicitada(quant);
								produtosPassoAtual.get(1).getComposicao().get(15).setQuantSolicitada(quant);
								produtosPassoAtual.get(1).getComposicao().get(16).setQuantSolicitada(quant);
							}

							produtosSelecionados.add(produtosPassoAtual.get(1));
						}//Fim rbMedicaoEletronicaComExtracao selecionado.

					}//Fim rbMedicaoSim selecionado.
					else {
						// Não stores a null in the metering slot so the slots that follow keep
						// their offsets.
						produtosSelecionados.add(null);					
					}

					// Three more fixed null slots; restaurarConfiguracoes skips them to reach the
					// tube at the step start plus 4.
					produtosSelecionados.add(null); //Não tem medicao mecanica
					produtosSelecionados.add(null); //Não tem medicao mecanica c/ extracao					 
					produtosSelecionados.add(null); //Não tem medicao manual (so extracao).

					if (checkTuboGalvanizado.isSelected()) {
						int quantTuboGalvanizado = Integer.parseInt((String)spQuantTuboGalvanizado.getValue());
						// Stored as meters divided by 6 with integer division, so 18 m gives 3;
						// restaurarConfiguracoes multiplies it back.
						produtosPassoAtual.get(2).setQuantSolicitada(quantTuboGalvanizado/6);

						produtosSelecionados.add(produtosPassoAtual.get(2));
					}
					else {
						produtosSelecionados.add(null);
					}

					if (checkAbracadeiraU.isSelected()) {
						int quantAbracadeiraU = Integer.parseInt((String)spQuantAbracadeiraU.getValue());
						// The clamp count is stored as chosen, one-to-one with the spinner value.
						produtosPassoAtual.get(3).setQuantSolicitada(quantAbracadeiraU);
						produtosSelecionados.add(produtosPassoAtual.get(3));
					}
					else
						produtosSelecionados.add(null);
				}

				// Step 6 opens both when entries were just appended and when a reopened
				// configuration left them as they were.
				new Passo6Conjunto(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, 
						bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim).configurarPasso6Conjunto();

			} catch (Exception e2) {
				e2.printStackTrace();
				JOptionPane.showMessageDialog(null, "Erro ao adicionar os produtos selecionados; " + e2.getMessage() + "!",
						"ERRO", JOptionPane.ERROR_MESSAGE);

				//Remover produtos relativo a este passo já adicionados até o momento, pois certamente estarão incorretos.	
				if (!abriuConfiguracaoAnterior) {
					// Covers any exception in the block, including one raised while opening step
					// 6. It walks from the end down to this step's first index, so whatever this
					// press appended is removed and a retry starts from the same list size.
					for (int i= produtosSelecionados.size()-1; i >= quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4; i--) {
						produtosSelecionados.remove(i);
					}
				}//Fim if.
			}

		}//Fim btAvancar.

	}//Fim actionPerformed().

	/**
	 * Aplicar as configurações salvas anteriormente.
	 */
	private void restaurarConfiguracoes() {

		try {
			// First index of this step's slots, right after the item counts of steps 1 to 4.
			int pos = quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4;

			if (produtosSelecionados.get(pos) != null) {

				// The stored float is truncated to int and must match one of the spinner strings 1
				// to quantConjuntos, or setValue throws and the catch below reports it.
				spQuantMedidores.setValue(((int)produtosSelecionados.get(pos).getQuantSolicitada())+"");

				// The kit is recognised by comparing codes with the freshly built templates: ME at
				// index 0 and MECE at index 1.
				if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(0).getCodigo())) {
					rbMedicaoEletronica.setSelected(true);
					rbMedidorOrd5000.setEnabled(true);
					rbMedidorOrd10000.setEnabled(true);

					// ORD5000 is told apart by its panel at composition index 3 having a quantity;
					// the ORD10000 path leaves that entry at 0.
					if (produtosSelecionados.get(pos).getComposicao().get(3).getQuantSolicitada() > 0) {
						lbImagemMedicao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/medicao-eletronica.png")));
						rbMedidorOrd5000.setSelected(true);
					}
					else {
						lbImagemMedicao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/medidor-ord10000.png")));
						rbMedidorOrd10000.setSelected(true);
						rbGerenciamentoCompleto.setEnabled(false);
					}
					checkBracoFixo.setEnabled(false);
					lbImagemMedicao.updateUI();
					pnMedicao.updateUI();

					// Mirrors the rbMedicaoEletronica handler: under soAutomacao the tube and
					// clamp are switched off for the electronic kit.
					if (soAutomacao) {
						checkTuboGalvanizado.setEnabled(false);
						checkTuboGalvanizado.setSelected(false);
						spQuantTuboGalvanizado.setEnabled(false);
						pnImagensTuboAbracadeira.remove(lbImagemTuboGalvanizado);
						checkAbracadeiraU.setEnabled(false);
						checkAbracadeiraU.setSelected(false);
						spQuantAbracadeiraU.setEnabled(false);
						pnImagensTuboAbracadeira.remove(lbImagemAbracadeiraU);
					}
				}

				else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(1).getCodigo())) {
					// Extraction kit: restores the selection and image and enables the fixed-arm
					// checkbox.
					rbMedicaoEletronicaComExtracao.setSelected(true);			
					lbImagemMedicao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/medicao-eletronica-com-extracao.png")));
					pnMedicao.updateUI();
					checkBracoFixo.setEnabled(true);

					// Only the fixed-arm path in btAvancar sets index 15 above zero.
					if (produtosSelecionados.get(pos).getComposicao().get(15).getQuantSolicitada() > 0) { //Dispositivo Braço Fixo.
						checkBracoFixo.setSelected(true);				
						lbImagemMedicao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/medicao-eletronica-com-extracao-bracofixo.png")));
					}

					lbImagemMedicao.updateUI();
				}

			}//Fim medicao != null.
			else {
				// A null slot means Não was chosen, so the controls are put in the same state the
				// rbMedicaoNao handler leaves them in.
				rbMedicaoNao.setSelected(true);			
				spQuantMedidores.setEnabled(false);
				rbMedicaoEletronica.setEnabled(false);
				rbMedicaoEletronicaComExtracao.setEnabled(false);
				checkBracoFixo.setEnabled(false);
				checkTuboGalvanizado.setEnabled(false);
				checkTuboGalvanizado.setSelected(false);
				spQuantTuboGalvanizado.setEnabled(false);
				pnImagensTuboAbracadeira.remove(lbImagemTuboGalvanizado);
				checkAbracadeiraU.setEnabled(false);
				checkAbracadeiraU.setSelected(false);
				spQuantAbracadeiraU.setEnabled(false);
				pnImagensTuboAbracadeira.remove(lbImagemAbracadeiraU);
				pnMedicao.remove(lbImagemMedicao);
				pnMedicao.updateUI();			
			}

			//Pular as três posições vazias de medição até o Tubo Galvanizado.
			pos++;
			// With the step starting at 30, for example, the tube is read at 34 and the clamp at
			// 35.
			pos+=3;

			if (produtosSelecionados.get(pos) != null) {	
				checkTuboGalvanizado.setSelected(true);
				spQuantTuboGalvanizado.setEnabled(true);				
				// The cast applies to the stored quantity before multiplying by 6, so 2 becomes
				// "12", which must be one of the spinner's multiples of 6.
				spQuantTuboGalvanizado.setValue(((int)produtosSelecionados.get(pos).getQuantSolicitada()*6)+"");				
			}
			else {
				checkTuboGalvanizado.setSelected(false);			
				spQuantTuboGalvanizado.setEnabled(false);
				pnImagensTuboAbracadeira.remove(lbImagemTuboGalvanizado);
			}

			// The clamp slot directly follows the tube slot.
			pos++;

			if (produtosSelecionados.get(pos) != null) {
				checkAbracadeiraU.setSelected(true);
				spQuantAbracadeiraU.setEnabled(true);
				spQuantAbracadeiraU.setValue(((int)produtosSelecionados.get(pos).getQuantSolicitada())+"");
			}
			else {
				checkAbracadeiraU.setSelected(false);			
				spQuantAbracadeiraU.setEnabled(false);
				pnImagensTuboAbracadeira.remove(lbImagemAbracadeiraU);
			}

			//Bloquear se configuração anterior ja foi aberta.
			if (abriuConfiguracaoAnterior) {
				// Disables only the direct children of the metering and management panels, so the
				// restored choices cannot be changed there; in this mode btAvancar does not read
				// the controls at all.
				Component[] c = pnMedicao.getComponents();
				for(int j = 0; j < c.length; j++){
					c[j].setEnabled(false);
				}

				c = pnGerenciamento.getComponents();
				for(int j = 0; j < c.length; j++){
					c[j].setEnabled(false);
				}
			}
			else {
				// Otherwise this step's entries are removed, so that btAvancar appends them again
				// from the current selections instead of stacking a second set. The entradas de
				// leite of step 2 first get back the medidores that btAvancar took from them.
				Produto medicao = produtosSelecionados.get(quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4);
				// Same index btAvancar lowered: quantItensPasso1 plus 8 with Taura, plus 4
				// otherwise. For example, an entry of 20 that 8 meters reduced to 12 returns to 20
				// here.
				Produto entradas = produtosSelecionados.get(quantItensPasso1 + (isTauraSelected ? 8 : 4));
				// The guard matches the deduction in btAvancar, which happens only outside
				// soAutomacao and only when a kit was appended to the slot.
				if (!soAutomacao && medicao != null && entradas != null)
					entradas.setQuantSolicitada(entradas.getQuantSolicitada() + medicao.getQuantSolicitada());
				for (int i= produtosSelecionados.size()-1; i >= quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4; i--) {
					produtosSelecionados.remove(i);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();				
			JOptionPane.showMessageDialog(null, "Erro ao restaurar as configurações anteriores; " + e.getMessage() + "!",
					"ERRO", JOptionPane.ERROR_MESSAGE);
			
			// After a failed restore, this step's slots are dropped so that the next Avançar
			// appends a complete set from the current controls.
			if (!abriuConfiguracaoAnterior) { //Remover produtos relativo a este passo já adicionados até o momento, pois certamente estarão incorretos.
				for (int i= produtosSelecionados.size()-1; i >= quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4; i--) {
					produtosSelecionados.remove(i);
				}
			}
		}

	}//Fim restaurarConfiguracoes().

}//Fim Passo5Medicao.
