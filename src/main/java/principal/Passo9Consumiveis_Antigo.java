/*
 * Computes and collects consumables for one step of a product configuration wizard.
 * configurarPasso9Consumiveis shows a loading dialog that cannot be closed and starts a
 * SwingWorker, which rebuilds produtosPassoAtual off the event thread. Its done() closes the
 * dialog and calls montarTelaPasso9, which builds every panel and then either restores saved
 * values or runs a first calculation. From then on the herd spinners, frequency spinners, dosage
 * and container combo boxes, the period spinner and the price field all feed calcularConsumiveis,
 * which rewrites the litre, cost, table and container-count fields, but only while
 * flagCalcularConsumiveis is true. Avançar saves the fields into hashCamposConsumiveis and appends
 * the chosen entries to the shared produtosSelecionados, whose first part belongs to earlier steps
 * and is sized by the inherited quantItensPasso counters that Voltar and the error paths use to
 * trim it.
 */
package principal;

import classes.Produto;

import ferramentas.Arquivo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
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
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import net.miginfocom.swing.MigLayout;
import ferramentas.FormataJTextFieldValor;
import java.awt.Component;
import java.awt.Font;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.SpinnerListModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.InputVerifier;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import java.util.HashMap;

/**
 * Consumables step screen (step 9). Navigation buttons come from the caller, and the loading
 * dialog, progress bar and product list are inherited from ControlePrincipal. The step's panels
 * and fields are declared here, grouped by section.
 *
 * Form state and calculation for the consumables step. It covers equipment (LEO) and tank (LT)
 * cleaning products plus first-application (PRE) and post-application (POS) products, with their
 * consumption, costs and container counts.
 *
 * Wizard step for cleaning and teat-dip consumables. It records the herd and dosage fields and,
 * when consumables are wanted, appends one chosen product per consumable to produtosSelecionados
 * before moving on to the final step.
 *
 * Consumiveis panel that can restore the consumiveis choices of a saved configuration from
 * hashCamposConsumiveis and produtosSelecionados.
 *
 * Suppresses the warnings raised by the raw ArrayList and raw JComboBox constructors used below.
 * Turning them into generic forms would make this annotation unnecessary.
 */
@SuppressWarnings({ "unchecked", "serial" })
public class Passo9Consumiveis_Antigo extends ControlePrincipal implements ActionListener  {
	
	//Painel
	JLabel lbtitulo;
	
	// Created in montarTelaPasso9 with this class as listener. What a click does depends on
	// registro.getTipoUsuario(): one branch trims the consumables and later entries out of
	// produtosSelecionados before opening an earlier step, the other opens the step 8 class
	// without trimming.
	JButton btVoltar;
	// Created in montarTelaPasso9. A click saves the fields, may append the chosen containers to
	// produtosSelecionados and then hands control to Passo9Finalizar. If an exception is raised
	// while adding, the entries added by this step are removed again.
	JButton btAvancar;
	
	// Only placed on screen for user types 0 and 1. A click disables the three navigation buttons
	// and opens a separate window with every non-null entry of produtosSelecionados. The window's
	// close paths enable the buttons again.
	JButton btProdutosJaAdicionados;
	
	//Botões barra menu
	JButton bt_home;
	// These menu-bar buttons belong to the caller and are stored by the constructor. They are
	// passed unchanged to whichever step object this class creates next, so all steps share the
	// same bar.
	JButton bt_produto;
	JButton bt_unfinal;
	JButton bt_aquecedor;
	JButton bt_cuba;
	JButton bt_conjuntos;
	JButton bt_medicao;
	JButton bt_unvacuo;
	// montarTelaPasso9 disables this button and bt_fim and gives them a translucent dark
	// background, so the user cannot jump ahead from the menu while on this screen.
	JButton bt_conforto;
	JButton bt_fim;
	
	//Tela
	JPanel painelConsumiveis;
	// Wraps painelConsumiveis so the tall stack of sections scrolls inside a viewport of
	// largura-50 by altura-300 pixels. For example, a 1366 by 768 area gives a 1316 by 468
	// viewport.
	JScrollPane scrollConteudoConsumiveis;
	
	//Dados da fazenda
	JPanel pnDadosFazenda;
	// Labels for the herd and revenue inputs. Only the spinners and text fields next to them are
	// read by calcularConsumiveis.
	JLabel lbQuantVacas, lbQuantOrdenhasDia, lbQuantAguaEquipamento, lbQuantAguaTanque, lbProducaoMensal, 
		lbPrecoLitro, lbFaturamentoMensal, lbFaturamentoAnual;
	// Each spinner uses a SpinnerListModel of numeric strings, so its value is read with
	// toString() and then parsed. Any value set on it must be one of the list's strings. The
	// defaults are 10 cows, 2 milkings a day, 100 L and 30 L of water and 10000 L of milk a month.
	JSpinner spQuantVacas, spQuantOrdenhasDia, spQuantAguaEquipamento, spQuantAguaTanque, spProducaoMensal;
	// Editable price per litre of milk, typed with a comma as the decimal mark.
	// calcularConsumiveis swaps the comma for a dot before Float.parseFloat. The field is
	// recalculated when focus leaves it, through PassVerifier.
	JTextField tfPrecoLitro;
	// Read-only. calcularConsumiveis fills it with monthly milk volume times the price per litre,
	// rounded to two decimals. It is also the divisor of the percentage column of tbTotalGastos.
	JTextField tfFaturamentoMensal;
	// Read-only. Twelve times the rounded monthly revenue, rounded again to two decimals.
	JTextField tfFaturamentoAnual;
	
	//Imagens
	JPanel pnImagens;
	// Product pictures shown in one row under the herd data. They take part in no calculation.
	JLabel lbImgAlcaMax, lbImgAcidMax, lbImgSanitMax, lbImgCleanMax,
	lbImgBlueFoam, lbImgGreenFoam, lbImgLactoVetGreen, lbImgLactoVet, lbImgBioMilk;
	
	//LEO
	JPanel pnLEO;
	// Equipment cleaning section. Each of the four rows holds a fixed recommended dosage, a dosage
	// combo box, a weekly frequency spinner and three read-only outputs.
	JLabel lbTituloLEO;
	// Column headers and row names. The lbDosagemRec labels hold fixed text that
	// calcularConsumiveis never reads; the dosage used is always the combo box choice.
	JLabel lbProdutoLEO, lbDosagemRecLEO, lbDosagemLEO, lbFrequenciaLEO, 
		lbConsumoDiarioLEO, lbConsumoMensalLEO, lbCustoMensalLEO,	
		lbAlcaMaxLEO, lbAcidmaxLEO, lbSanitmaxLEO, lbCleanmaxLEO,
		lbDosagemRecAlcamaxLEO, lbDosagemRecAcidmaxLEO, 
		lbDosagemRecSanitmaxLEO, lbDosagemRecCleanmaxLEO;
	// Each combo box offers 25 dosages from 0 to 12 ml per litre in steps of 0.5.
	// calcularConsumiveis parses the selected text, and salvarInformacoesCampos stores the
	// selected index.
	JComboBox<String> cbDosagemAlcamaxLEO, cbDosagemAcidmaxLEO, cbDosagemSanitmaxLEO, cbDosagemCleanmaxLEO;
	/**
	 * Equipment frequencies are per week and are divided by 7 below. The tank frequencies of the
	 * LT section are per month and are divided by 30 for the daily figure.
	 */
	JSpinner spFreqAlcamaxLEO, spFreqAcidmaxLEO, spFreqSanitmaxLEO,
		spFreqCleanmaxLEO;
	// Read-only outputs per product. The D fields hold daily litres, the M fields monthly litres
	// and the Custo fields the monthly cost, all written by calcularConsumiveis.
	JTextField tfConsumoDAlcamaxLEO, tfConsumoDAcidmaxLEO, tfConsumoDSanitmaxLEO, tfConsumoDCleanmaxLEO, 
		tfConsumoMAlcamaxLEO, tfConsumoMAcidmaxLEO, tfConsumoMSanitmaxLEO, tfConsumoMCleanmaxLEO,
		tfCustoMAlcamaxLEO, tfCustoMAcidmaxLEO, tfCustoMSanitmaxLEO, tfCustoMCleanmaxLEO;
	// Sum of the four monthly LEO costs, formatted with two decimals at most.
	JLabel lbSubTotalLEO;
	JTextField tfSubTotalLEO;
	
	//LT
	JPanel pnLT;
	// Cooler cleaning section, with the same layout as the LEO section. Its frequency column
	// counts collections per month instead of per week.
	JLabel lbTituloLT;
	JLabel lbProdutoLT, lbDosagemRecLT, lbDosagemLT, lbFrequenciaLT, 
		lbConsumoDiarioLT, lbConsumoMensalLT, lbCustoMensalLT,	
		lbAlcaMaxLT, lbAcidmaxLT, lbSanitmaxLT, lbCleanmaxLT,
		lbDosagemRecAlcamaxLT, lbDosagemRecAcidmaxLT, 
		lbDosagemRecSanitmaxLT, lbDosagemRecCleanmaxLT;
	// Same 25-entry dosage list as the LEO combo boxes. Each LT dosage is applied to the tank
	// water volume rather than to the equipment water volume.
	JComboBox<String> cbDosagemAlcamaxLT, cbDosagemAcidmaxLT, cbDosagemSanitmaxLT, cbDosagemCleanmaxLT;
	// Only spFreqAlcamaxLT can be edited. The other three start disabled, have no change listener,
	// and are overwritten by calcularConsumiveis with spFreqAlcamaxLT's value. So one collection
	// count drives all four LT rows.
	JSpinner spFreqAlcamaxLT, spFreqAcidmaxLT, spFreqSanitmaxLT,
		spFreqCleanmaxLT;
	// Read-only daily litres, monthly litres and monthly cost per LT product. The daily figure
	// divides the monthly frequency by 30.
	JTextField tfConsumoDAlcamaxLT, tfConsumoDAcidmaxLT, tfConsumoDSanitmaxLT, tfConsumoDCleanmaxLT, 
		tfConsumoMAlcamaxLT, tfConsumoMAcidmaxLT, tfConsumoMSanitmaxLT, tfConsumoMCleanmaxLT,
		tfCustoMAlcamaxLT, tfCustoMAcidmaxLT, tfCustoMSanitmaxLT, tfCustoMCleanmaxLT;
	JLabel lbSubTotalLT;
	// Sum of the four monthly LT costs.
	JTextField tfSubTotalLT;
	
	//PRE
	JPanel pnPRE;
	// First-application section. It has no frequency column: consumption is dosage times cows
	// times milkings per day.
	JLabel lbTituloPRE;
	JLabel lbProdutoPRE, lbDosagemRecPRE, lbDosagemPRE,
		lbConsumoDiarioPRE, lbConsumoMensalPRE, lbCustoMensalPRE,	
		lbBlueFoamPRE, lbGreenFoamPRE,
		lbDosagemRecBlueFoamPRE, lbDosagemRecGreenFoamPRE;
	// Dosage per cow per milking in ml, taken from the same 0 to 12 list used by the cleaning
	// sections.
	JComboBox<String> cbDosagemBlueFoamPRE, cbDosagemGreenFoamPRE;
	// Read-only daily litres, monthly litres (daily times 30) and monthly cost for the two PRE
	// products.
	JTextField tfConsumoDBlueFoamPRE, tfConsumoDGreenFoamPRE, 
		tfConsumoMBlueFoamPRE, tfConsumoMGreenFoamPRE,
		tfCustoMBlueFoamPRE, tfCustoMGreenFoamPRE;
	JLabel lbSubTotalPRE;
	// Sum of the two PRE monthly costs.
	JTextField tfSubTotalPRE;
	
	//POS
	JPanel pnPOS;
	// Post-application section. It works like PRE, with three products and a shorter dosage list.
	JLabel lbTituloPOS;
	JLabel lbProdutoPOS, lbDosagemRecPOS, lbDosagemPOS,
		lbConsumoDiarioPOS, lbConsumoMensalPOS, lbCustoMensalPOS,	
		lbLactoVetGreenPOS, lbLactoVetPOS, lbBioMilkPOS,
		lbDosagemRecLactoVetGreenPOS, lbDosagemRecLactoVetPOS, lbDosagemRecBioMilkPOS;
	// These combo boxes use dosagensPOS, which has 15 entries from 0 to 7 ml in steps of 0.5. So
	// the same saved index means the same dosage only while both lists keep their current start
	// and step.
	JComboBox<String> cbDosagemLactoVetGreenPOS, cbDosagemLactoVetPOS, cbDosagemBioMilkPOS;
	// Read-only daily litres, monthly litres and monthly cost for the three POS products.
	JTextField tfConsumoDLactoVetGreenPOS, tfConsumoDLactoVetPOS, tfConsumoDBioMilkPOS, 
		tfConsumoMLactoVetGreenPOS, tfConsumoMLactoVetPOS, tfConsumoMBioMilkPOS,
		tfCustoMLactoVetGreenPOS, tfCustoMLactoVetPOS, tfCustoMBioMilkPOS;
	JLabel lbSubTotalPOS;
	// Sum of the three POS monthly costs.
	JTextField tfSubTotalPOS;
	
	//Total geral gastos	
	JPanel pnTotalGastos;
	// Heading of the summary table, which combines all four sections per product.
	JLabel lbTituloTotalGastos;
	// An 11-row, 6-column summary. Rows 0 to 8 are the nine products, row 9 stays empty and row 10
	// holds totals. The columns show monthly, quarterly, half-year and yearly cost and the
	// percentage of monthly revenue.
	JTable tbTotalGastos;
	JScrollPane scrollTotalGastos;
	
	//Adicionar produtos
	JPanel pnAddConsumiveis;
	// Asks whether consumables go into the order. Below it are the period, container size and
	// container count for each product.
	JLabel lbTituloAddConsumiveis;
	// Makes Sim and Não mutually exclusive. actionPerformed enables or disables the panel's other
	// controls depending on which one is clicked.
	ButtonGroup groupRBConsumiveisSimNao;
	JRadioButton rbConsumiveisSim;
	JRadioButton rbConsumiveisNao;
	// Label of the period spinner. Together with the spinner it is enabled or disabled with the
	// rest of the order controls.
	JLabel lbPeriodo;
	// Number of months, from 0 to 12, default 3. It multiplies monthly consumption when container
	// counts are computed. A change triggers a recalculation.
	JSpinner spPeriodo;
	JLabel lbAlcaMax, lbAcidMax, lbSanitMax, lbCleanMax,	
		lbBlueFoam, lbGreenFoam, lbLactoVet, lbLactoVetGreen, lbBioMilk;
	// Container size per product. Index 0, 1 and 2 mean 5, 20 and 50 litres in
	// calcularConsumiveis, and the same index picks entry base, base+1 or base+2 of
	// produtosPassoAtual when ordering.
	JComboBox<String> cbGaloesAlcamax, cbGaloesAcidmax, cbGaloesSanitmax, cbGaloesCleanmax,
		cbGaloesBlueFoam, cbGaloesGreenFoam, cbGaloesLactoVet, cbGaloesLactoVetGreen, cbGaloesBioMilk;
	JLabel lbQuantAlcaMax, lbQuantAcidMax, lbQuantSanitMax, lbQuantCleanMax, 
		lbQuantBlueFoam, lbQuantGreenFoam, lbQuantLactoVetGreen, lbQuantLactoVet, lbQuantBioMilk;
	// Container counts computed by calcularConsumiveis and editable by the user. They have no
	// change listener, so setting them never triggers a recalculation. Avançar reads whatever they
	// hold at that moment.
	JSpinner spQuantAlcamax, spQuantAcidmax, spQuantSanitmax, spQuantCleanmax, 
		spQuantBlueFoam, spQuantGreenFoam, spQuantLactoVet, spQuantLactoVetGreen, spQuantBioMilk;
	
	//Carregando
	class ListaProdutosAtuais extends SwingWorker<Void, Void> {
		/**
		 * Runs on a worker thread, so the loading dialog keeps painting while the list is built
		 * and handed to Arquivo. Nothing is returned because done() reads the result from the
		 * inherited produtosPassoAtual field.
		 */
		public Void doInBackground() {
			Thread threadAguardar = new Thread();
			threadAguardar.start();					
			// The list must exist before the Arquivo call below, which receives it as an argument.
			formarListaProdutosPassoAtual();			
			Arquivo arq = new Arquivo();
			// Passes the new list together with the file reference and the profit percentage,
			// state, currency and dollar rate taken from registro. calcularConsumiveis later reads
			// getValorUnitario from these same entries.
			arq.lerListaProdutosPassoAtual(arquivoListaProdutos, produtosPassoAtual, porcentLucro, registro.getUf(), 
				registro.getMoeda(), registro.getCotacaoDolar());
			return null;
		}

		/**
		 * SwingWorker runs done() on the event dispatch thread once doInBackground has finished,
		 * normally or by exception. That makes it the place to close the dialog and build Swing
		 * components.
		 */
		public void done() {
			dialogCarregando.dispose();			
			// montarTelaPasso9 checks produtosPassoAtual for null and opens the step 8 class when
			// it is null.
			montarTelaPasso9();
		}
	} 
	
	// A new window is created on each open. The three navigation buttons stay disabled while it is
	// shown, so a second window cannot be opened from this screen.
	JFrame frameProdutosJaAdicionados;
	JButton btFecharProdutosJaAdicionados;
	
	/**
	 * Starts false, so calcularConsumiveis does nothing until this is set true.
	 * restaurarConfiguracoes sets it to true.
	 */
	boolean flagCalcularConsumiveis = false;
	
	// Only stores the caller's menu buttons. No component is built until
	// configurarPasso9Consumiveis runs, so that method must be called before the screen can be
	// used.
	public Passo9Consumiveis_Antigo(JButton bt_homeAux, JButton bt_produtoAux, JButton bt_unfinalAux, JButton bt_aquecedorAux,
		JButton bt_cubaAux, JButton bt_conjuntosAux, JButton bt_medicaoAux, JButton bt_unvacuoAux, JButton bt_confortoAux,
		JButton bt_consumiveisAux, JButton bt_fimAux) {		
		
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
	}		
	
	// Entry point called by whoever navigates to this step. It shows the loading dialog first,
	// then starts the worker from a later event so the dialog can appear before the list is built.
	public void configurarPasso9Consumiveis() {		
		// An indeterminate bar ignores the 0 to 100 range and only shows activity, since no
		// progress is reported.
		progressBar = new JProgressBar(0, 100);
		progressBar.setIndeterminate(true);	
		progressBar.setPreferredSize(new Dimension(260, 16));
		
		// carregando is inherited and may be shared with other steps, so its colour and text are
		// set again here.
		carregando.setForeground(Color.RED);
		carregando.setText("Aguarde, CARREGANDO PRODUTOS...");	
		
		//Abrir tela carregando
		dialogCarregando = new JDialog(frame, "Atualizando...");
		// MigLayout with wrap places the message and the bar one above the other, both centred.
		dialogCarregando.setLayout(new MigLayout());
		dialogCarregando.setIconImage(Toolkit.getDefaultToolkit().createImage(
			getClass().getResource("/imagens/Icone.png")));				
		dialogCarregando.add(carregando, "gaptop 7,gapbottom 7,align center,wrap");
		dialogCarregando.add(progressBar, "align center,wrap");	
		dialogCarregando.setSize(280, 120);
		// Centres the 280 by 120 dialog by subtracting half its size from the screen centre. On a
		// 1920 by 1080 screen it lands at (820, 480).
		dialogCarregando.setLocation((Toolkit.getDefaultToolkit().getScreenSize().width/2)-140, 
			(Toolkit.getDefaultToolkit().getScreenSize().height/2)-60);
		// The user cannot close the dialog. It is disposed from done() or from the error path of
		// formarListaProdutosPassoAtual.
		dialogCarregando.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		dialogCarregando.setResizable(false);			
		// A JDialog built with an owner and a title is not modal, so setVisible returns at once
		// and the worker below gets started.
		dialogCarregando.setVisible(true); 	
		
		//Gerar a lista dos produtos disponíveis
		SwingUtilities.invokeLater(new Runnable(){
			public void run(){
				// execute() schedules doInBackground on a SwingWorker thread and returns
				// immediately.
				new ListaProdutosAtuais().execute();				
			}
		});		
	}  	
	
	// Rebuilds the list and returns it without the Arquivo step, so the entries keep the values
	// given in the constructor calls. The field is replaced as a side effect.
	public List<Produto> lerProdutosPassoAtual() {
		formarListaProdutosPassoAtual();
		return produtosPassoAtual;
	}
	
	//Método que gera uma lista com os produtos deste passo
	private void formarListaProdutosPassoAtual() {
		try {
			// A fresh list is made on every call, so repeated builds never stack entries and
			// indexes 0 to 26 stay valid.
			produtosPassoAtual = null;
			produtosPassoAtual = new ArrayList<Produto>();			
				
			// Order matters: each product takes three consecutive entries for the 5, 20 and 50
			// litre containers. calcularConsumiveis reads the 5 litre prices at indexes 0, 3, 6 up
			// to 24. Avançar and restaurarConfiguracoes map container index 0 to 2 onto base+0 to
			// base+2. Reordering or inserting entries breaks all three.
			produtosPassoAtual.add(new Produto("128915-2", "Alcamax Max 5 Lts Ordemax", "Alcamax Max 5 Lts Ordemax", 0, 1f, "UN", null, ""));
			produtosPassoAtual.add(new Produto("128918-7", "Alcamax Max 20 Lts Ordemax", "Alcamax Max 20 Lts Ordemax", 0, 1f, "UN", null, ""));
			produtosPassoAtual.add(new Produto("128919-5", "Alcamax Max 50 Lts Ordemax", "Alcamax Max 50 Lts Ordemax", 0, 1f, "UN", null, ""));
			produtosPassoAtual.add(new Produto("128916-0", "Acidmax Max 5 Lts Ordemax", "Acidmax Max 5 Lts Ordemax", 0, 1f, "UN", null, ""));
			produtosPassoAtual.add(new Produto("128917-9", "Acidmax Max 20 Lts Ordemax", "Acidmax Max 20 Lts Ordemax", 0, 1f, "UN", null, ""));
			produtosPassoAtual.add(new Produto("128920-9", "Acidmax Max 50 Lts Ordemax", "Acidmax Max 50 Lts Ordemax", 0, 1f, "UN", null, ""));
			produtosPassoAtual.add(new Produto("800101-4", "Sanitmax 5 Lts Ordemax", "Sanitmax 5 Lts Ordemax", 0, 1f, "UN", null, ""));
			produtosPassoAtual.add(new Produto("800102-2", "Sanitmax 20 Lts Ordemax", "Sanitmax 20 Lts Ordemax", 0, 1f, "UN", null, ""));
			produtosPassoAtual.add(new Produto("800103-0", "Sanitmax 50 Lts Ordemax", "Sanitmax 50 Lts Ordemax", 0, 1f, "UN", null, ""));
			produtosPassoAtual.add(new Produto("800092-1", "Cleanmax 5 Lts Ordemax", "Cleanmax 5 Lts Ordemax", 0, 1f, "UN", null, ""));
			produtosPassoAtual.add(new Produto("800093-0", "Cleanmax 20 Lts Ordemax", "Cleanmax 20 Lts Ordemax", 0, 1f, "UN", null, ""));
			produtosPassoAtual.add(new Produto("800094-8", "Cleanmax 50 Lts Ordemax", "Cleanmax 50 Lts Ordemax", 0, 1f, "UN", null, ""));
			produtosPassoAtual.add(new Produto("129998-0", "BlueFoam Pré-Dipping Espuma 5 Lts Ordemax", "BlueFoam Pré-Dipping Espuma 5 Lts Ordemax", 0, 1f, "UN", null, ""));
			produtosPassoAtual.add(new Produto("129999-9", "BlueFoam Pré-Dipping Espuma 20 Lts Ordemax", "BlueFoam Pré-Dipping Espuma 20 Lts Ordemax", 0, 1f, "UN", null, ""));
			produtosPassoAtual.add(new Produto("130000-8", "BlueFoam Pré-Dipping Espuma 50 Lts Ordemax", "BlueFoam Pré-Dipping Espuma 50 Lts Ordemax", 0, 1f, "UN", null, ""));
			produtosPassoAtual.add(new Produto("130386-4", "GreenFoam Pré-Dipping Espuma 5 Lts Ordemax", "GreenFoam Pré-Dipping Espuma 5 Lts Ordemax", 0, 1f, "UN", null, ""));
			produtosPassoAtual.add(new Produto("130385-6", "GreenFoam Pré-Dipping Espuma 20 Lts Ordemax", "GreenFoam Pré-Dipping Espuma 20 Lts Ordemax", 0, 1f, "UN", null, ""));
			produtosPassoAtual.add(new Produto("130384-8", "GreenFoam Pré-Dipping Espuma 50 Lts Ordemax", "GreenFoam Pré-Dipping Espuma 50 Lts Ordemax", 0, 1f, "UN", null, ""));
			produtosPassoAtual.add(new Produto("130001-6", "LactoVet Green Pós-Dipping 5 Lts Ordemax", "LactoVet Green Pós-Dipping 5 Lts Ordemax", 0, 1f, "UN", null, ""));
			produtosPassoAtual.add(new Produto("130002-4", "LactoVet Green Pós-Dipping 20 Lts Ordemax", "LactoVet Green Pós-Dipping 20 Lts Ordemax", 0, 1f, "UN", null, ""));
			produtosPassoAtual.add(new Produto("130003-2", "LactoVet Green Pós-Dipping 50 Lts Ordemax", "LactoVet Green Pós-Dipping 50 Lts Ordemax", 0, 1f, "UN", null, ""));
			produtosPassoAtual.add(new Produto("130004-0", "LactoVet Pós-Dipping 5 Lts Ordemax", "LactoVet Pós-Dipping 5 Lts Ordemax", 0, 1f, "UN", null, ""));
			produtosPassoAtual.add(new Produto("130005-9", "LactoVet Pós-Dipping 20 Lts Ordemax", "LactoVet Pós-Dipping 20 Lts Ordemax", 0, 1f, "UN", null, ""));
			produtosPassoAtual.add(new Produto("130006-7", "LactoVet Pós-Dipping 50 Lts Ordemax", "LactoVet Pós-Dipping 50 Lts Ordemax", 0, 1f, "UN", null, ""));
			produtosPassoAtual.add(new Produto("130387-2", "BioMilk Pós-Dipping 5 Lts Ordemax", "BioMilk Pós-Dipping 5 Lts Ordemax", 0, 1f, "UN", null, ""));
			produtosPassoAtual.add(new Produto("130388-0", "BioMilk Pós-Dipping 20 Lts Ordemax", "BioMilk Pós-Dipping 20 Lts Ordemax", 0, 1f, "UN", null, ""));
			produtosPassoAtual.add(new Produto("130389-9", "BioMilk Pós-Dipping 50 Lts Ordemax", "BioMilk Pós-Dipping 50 Lts Ordemax", 0, 1f, "UN", null, ""));

		} catch (Exception e) {			
			// Posts the error handling to the event dispatch thread, because this method can run
			// on the worker thread and Swing components must be touched there.
			SwingUtilities.invokeLater(new Runnable(){
				public void run() {			
					// A null list makes montarTelaPasso9 take its branch that opens the step 8
					// class.
					produtosPassoAtual = null;
					JOptionPane.showMessageDialog(null, "Problema ao formar a lista dos produtos deste passo; " + e.getMessage() + "!", 
						"ERRO", JOptionPane.ERROR_MESSAGE);
					// The dialog cannot be closed by the user, so this error path has to dispose
					// it.
					dialogCarregando.dispose();
				}
			});
		}	
	}	
	

    // Runs on the event dispatch thread from done(). It empties the shared content panels, builds
    // every section in top-to-bottom order, places the navigation buttons by user type and finally
    // restores or computes values. All listeners are attached while flagCalcularConsumiveis is
    // still false, so none of the setValue calls made during construction triggers a
    // recalculation.
    private void montarTelaPasso9() {

        try {
            // Removes whatever the previous step left in the inherited containers. updateUI
            // refreshes their look before the new children are added.
            painelConteudoMestre.removeAll();
            painelConteudoMestre.updateUI();
            painelConteudo.removeAll();
            painelConteudo.updateUI();

            if (produtosPassoAtual != null) {

                lbtitulo = new JLabel(new ImageIcon(getClass().getResource("/imagens/tituloPasso3.png")));
                lbtitulo = new JLabel("Passo 9/10:  CONSUMÍVEIS", JLabel.CENTER);
                // Style 1 is Font.BOLD. The dark blue background shows only because the label is
                // made opaque on the next lines.
                lbtitulo.setFont(new Font("Arial", 1, 20));
                lbtitulo.setBackground(new java.awt.Color(46, 90, 117));
                lbtitulo.setOpaque(true);
                // The first argument, 1, is BevelBorder.LOWERED.
                lbtitulo.setBorder(BorderFactory.createBevelBorder(1, Color.gray, Color.black));
                lbtitulo.setPreferredSize(new Dimension(largura - 50, 45));

                // One optional fractional digit, used to label the dosage steps of 0.5.
                NumberFormat nfDosagens = new DecimalFormat("#.#");

                // Holds the strings "0" to "1000000", 1,000,001 entries. It backs the herd, water,
                // milk and container-count spinners, so values set on those spinners must stay
                // inside that range: SpinnerListModel.setValue rejects a value that is not in its
                // list with IllegalArgumentException.
                List<String> quant = new ArrayList();
                for( int i=0; i<=1000000; i++)
                    quant.add( ""+i);

                // Milkings per day from 0 to 4. The LEO frequencies are reset to milkings times 7,
                // so the highest result, 28, still fits the 0 to 31 frequency list.
                List<String> quantOrdenhas = new ArrayList();
                for( int i=0; i<=4; i++)
                    quantOrdenhas.add( ""+i);

                // Each spinner gets its own SpinnerListModel, because a model holds the current
                // value and sharing one would tie two spinners together.
                SpinnerListModel modelVacas = new SpinnerListModel(quant);
                SpinnerListModel modelVacasLT = new SpinnerListModel(quant);
                SpinnerListModel modelOrdenhas = new SpinnerListModel(quantOrdenhas);
                SpinnerListModel modelAguaEquipamento = new SpinnerListModel(quant);
                SpinnerListModel modelAguaTanque = new SpinnerListModel(quant);
                SpinnerListModel modelLeiteMes = new SpinnerListModel(quant);
                lbQuantVacas = new JLabel("Nº Vacas Ordenhadas:");
                lbQuantVacas.setFont(new Font("", Font.PLAIN, 14));
                spQuantVacas = new JSpinner(modelVacas);
                spQuantVacas.setFont(new Font("", Font.BOLD, 14));
                spQuantVacas.setPreferredSize(new Dimension(70, 7));
                // The value must be a String such as "10", because the list holds strings. An
                // Integer would not be found in the list and would be rejected.
                spQuantVacas.setValue("10");
                // Any change recalculates everything. This starts to have an effect only once
                // flagCalcularConsumiveis is true.
                spQuantVacas.addChangeListener(new SpinnerListener());

                lbQuantOrdenhasDia = new JLabel("Nº Ordenhas/Dia:");
                lbQuantOrdenhasDia.setFont(new Font("", Font.PLAIN, 14));
                spQuantOrdenhasDia = new JSpinner(modelOrdenhas);
                spQuantOrdenhasDia.setFont(new Font("", Font.BOLD, 14));
                spQuantOrdenhasDia.setPreferredSize(new Dimension(70, 7));
                spQuantOrdenhasDia.setValue("2");
                // Uses the listener that calls calcularConsumiveis(true), which also resets three
                // LEO weekly frequencies to milkings per day times 7.
                spQuantOrdenhasDia.addChangeListener(new SpinnerListenerOrdenhasDia());

                lbQuantAguaEquipamento = new JLabel("LT Água/Limpeza Ordenha:");
                lbQuantAguaEquipamento.setFont(new Font("", Font.PLAIN, 14));
                spQuantAguaEquipamento = new JSpinner(modelAguaEquipamento);
                spQuantAguaEquipamento.setFont(new Font("", Font.BOLD, 14));
                spQuantAguaEquipamento.setPreferredSize(new Dimension(70, 7));
                spQuantAguaEquipamento.setValue("100");
                spQuantAguaEquipamento.addChangeListener(new SpinnerListener());

                lbQuantAguaTanque = new JLabel("LT Água/Limpeza Resfriador:");
                lbQuantAguaTanque.setFont(new Font("", Font.PLAIN, 14));
                spQuantAguaTanque = new JSpinner(modelAguaTanque);
                spQuantAguaTanque.setFont(new Font("", Font.BOLD, 14));
                spQuantAguaTanque.setPreferredSize(new Dimension(70, 7));
                spQuantAguaTanque.setValue("30");
                spQuantAguaTanque.addChangeListener(new SpinnerListener());

                lbProducaoMensal = new JLabel("LT Leite/Mês:");
                lbProducaoMensal.setFont(new Font("", Font.PLAIN, 14));
                spProducaoMensal = new JSpinner(modelLeiteMes);
                spProducaoMensal.setFont(new Font("", Font.BOLD, 14));
                spProducaoMensal.setPreferredSize(new Dimension(100, 7));
                spProducaoMensal.setValue("10000");
                spProducaoMensal.addChangeListener(new SpinnerListener());

                lbPrecoLitro = new JLabel("Preço/Litro (R$):");
                lbPrecoLitro.setFont(new Font("", Font.PLAIN, 14));
                tfPrecoLitro = new JTextField(5);
                tfPrecoLitro.setFont(new Font("", Font.BOLD, 14));
                tfPrecoLitro.setDocument(new FormataJTextFieldValor(8));
                // Starting at "0,00" parses to 0. Monthly revenue is then 0, so the percentage
                // column divides by the fallback of 1.
                tfPrecoLitro.setText("0,00");
                // The verifier recalculates whenever focus tries to leave the field and always
                // allows it to leave.
                tfPrecoLitro.setInputVerifier(new PassVerifier());

                lbFaturamentoMensal = new JLabel("Faturamento Mensal (R$):");
                lbFaturamentoMensal.setFont(new Font("", Font.PLAIN, 14));
                tfFaturamentoMensal = new JTextField(7);
                tfFaturamentoMensal.setFont(new Font("", Font.BOLD, 14));
                tfFaturamentoMensal.setText("0,00");
                // Written only by calcularConsumiveis. It is read-only so the shown revenue always
                // matches the two inputs.
                tfFaturamentoMensal.setEditable (false);

                lbFaturamentoAnual = new JLabel("Faturamento Anual (R$):");
                lbFaturamentoAnual.setFont(new Font("", Font.PLAIN, 14));
                tfFaturamentoAnual = new JTextField(7);
                tfFaturamentoAnual.setFont(new Font("", Font.BOLD, 14));
                tfFaturamentoAnual.setText("0,00");
                tfFaturamentoAnual.setEditable(false);

                // Three label and field pairs per row. gapright 50 separates the pairs, and wrap
                // closes each row.
                pnDadosFazenda = new JPanel(new MigLayout());
                pnDadosFazenda.add(lbQuantVacas, "align right");
                pnDadosFazenda.add(spQuantVacas, "gapright 50");
                pnDadosFazenda.add(lbQuantAguaEquipamento, "align right");
                pnDadosFazenda.add(spQuantAguaEquipamento, "gapright 50");
                pnDadosFazenda.add(lbFaturamentoMensal, "align right");
                pnDadosFazenda.add(tfFaturamentoMensal, "wrap");

                pnDadosFazenda.add(lbQuantOrdenhasDia, "align right");
                pnDadosFazenda.add(spQuantOrdenhasDia, "gapright 50");
                pnDadosFazenda.add(lbQuantAguaTanque, "align right");
                pnDadosFazenda.add(spQuantAguaTanque, "gapright 50");
                pnDadosFazenda.add(lbFaturamentoAnual, "align right");
                pnDadosFazenda.add(tfFaturamentoAnual, "wrap");

                pnDadosFazenda.add(lbProducaoMensal, "align right");
                pnDadosFazenda.add(spProducaoMensal, "gapright 50");
                pnDadosFazenda.add(lbPrecoLitro, "align right");
                pnDadosFazenda.add(tfPrecoLitro, "wrap");

                // Icons are loaded from the classpath under /imagensprodutos.
                lbImgAlcaMax = new JLabel(new ImageIcon(getClass().getResource("/imagensprodutos/alcamax.png")));
                lbImgAcidMax = new JLabel(new ImageIcon(getClass().getResource("/imagensprodutos/acidmax.png")));
                lbImgSanitMax = new JLabel(new ImageIcon(getClass().getResource("/imagensprodutos/sanitmax.png")));
                lbImgCleanMax = new JLabel(new ImageIcon(getClass().getResource("/imagensprodutos/cleanmax.png")));
                lbImgBlueFoam = new JLabel(new ImageIcon(getClass().getResource("/imagensprodutos/bluefoam.png")));
                lbImgGreenFoam = new JLabel(new ImageIcon(getClass().getResource("/imagensprodutos/greenfoam.png")));
                lbImgLactoVet = new JLabel(new ImageIcon(getClass().getResource("/imagensprodutos/lactovet.png")));
                lbImgLactoVetGreen = new JLabel(new ImageIcon(getClass().getResource("/imagensprodutos/lactovetgreen.png")));
                lbImgBioMilk = new JLabel(new ImageIcon(getClass().getResource("/imagensprodutos/biomilk.png")));

                pnImagens = new JPanel(new MigLayout());

                pnImagens.add(lbImgAlcaMax);
                pnImagens.add(lbImgAcidMax);
                pnImagens.add(lbImgSanitMax);
                pnImagens.add(lbImgCleanMax);
                pnImagens.add(lbImgBlueFoam);
                pnImagens.add(lbImgGreenFoam);
                pnImagens.add(lbImgLactoVet);
                pnImagens.add(lbImgLactoVetGreen);
                pnImagens.add(lbImgBioMilk);

                // Builds 25 labels by adding 0.5 each pass: 0, 0.5, 1 up to 12 after 24 steps.
                // Multiples of 0.5 are exact in float, so the last entry is exactly 12 and no
                // rounding drift appears.
                String[] dosagensMAX = new String[25];
                float dosagemMAX=0;
                for(int i=0; i<=24;i++){
                    dosagensMAX[i] = nfDosagens.format(dosagemMAX);
                    dosagemMAX=(float)(dosagemMAX+0.5);
                }

                // Frequencies 0 to 31. The list serves as weekly counts in LEO and monthly
                // collection counts in LT.
                List<String> quantFrequencia = new ArrayList();
                for( int i=0; i<=31; i++)
                    quantFrequencia.add( ""+i);

                // One model per LEO frequency spinner, so each row keeps its own frequency.
                SpinnerListModel modelFreqAlcamax = new SpinnerListModel(quantFrequencia);
                SpinnerListModel modelFreqAcidmax = new SpinnerListModel(quantFrequencia);
                SpinnerListModel modelFreqSanitmax = new SpinnerListModel(quantFrequencia);
                SpinnerListModel modelFreqCleanmax = new SpinnerListModel(quantFrequencia);

                lbTituloLEO = new JLabel("Limpeza do Equipamento de Ordenha");
                lbTituloLEO.setFont(new Font("", Font.BOLD, 16));
                lbTituloLEO.setForeground(Color.blue);
                lbProdutoLEO = new JLabel("Produto:"); lbProdutoLEO.setFont(new Font("", Font.BOLD, 14));
                lbDosagemRecLEO = new JLabel("Dosagem Rec:"); lbDosagemRecLEO.setFont(new Font("", Font.BOLD, 14));
                lbDosagemLEO = new JLabel("Dosagem (ml/L):"); lbDosagemLEO.setFont(new Font("", Font.BOLD, 14));
                lbFrequenciaLEO = new JLabel("Frequência semanal:"); lbFrequenciaLEO.setFont(new Font("", Font.BOLD, 14));
                lbConsumoDiarioLEO = new JLabel("Consumo Diário (L):"); lbConsumoDiarioLEO.setFont(new Font("", Font.BOLD, 14));
                lbConsumoMensalLEO = new JLabel("Consumo Mensal (L):"); lbConsumoMensalLEO.setFont(new Font("", Font.BOLD, 14));
                lbCustoMensalLEO = new JLabel("Custo Mensal (R$):"); lbCustoMensalLEO.setFont(new Font("", Font.BOLD, 14));

                lbAlcaMaxLEO = new JLabel("ALCAMAX");
                lbAlcaMaxLEO.setFont(new Font("", Font.PLAIN, 14));
                // Fixed recommended dosage shown for reference only. Choosing it in the combo box
                // is up to the user.
                lbDosagemRecAlcamaxLEO = new JLabel("2,5");
                lbDosagemRecAlcamaxLEO.setFont(new Font("", Font.PLAIN, 14));
                // Raw JComboBox built from the array. This is one of the unchecked warnings
                // suppressed at class level.
                cbDosagemAlcamaxLEO = new JComboBox(dosagensMAX);
                cbDosagemAlcamaxLEO.setFont(new Font("", Font.PLAIN, 14));
                // Starts at the zero dosage, the first entry, so every cost reads 0 until a dosage
                // is chosen.
                cbDosagemAlcamaxLEO.setSelectedItem("0");
                // actionPerformed lists this combo box among the sources that trigger
                // calcularConsumiveis(false).
                cbDosagemAlcamaxLEO.addActionListener(this);

                spFreqAlcamaxLEO = new JSpinner(modelFreqAlcamax);
                spFreqAlcamaxLEO.setFont(new Font("", Font.PLAIN, 14));
                spFreqAlcamaxLEO.setPreferredSize(new Dimension(70, 7));
                // 14 washes a week equals the default 2 milkings a day times 7, the same rule that
                // SpinnerListenerOrdenhasDia applies later.
                spFreqAlcamaxLEO.setValue("14");
                spFreqAlcamaxLEO.addChangeListener(new SpinnerListener());

                tfConsumoDAlcamaxLEO = new JTextField(7);
                tfConsumoDAlcamaxLEO.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoDAlcamaxLEO.setEditable(false);
                tfConsumoMAlcamaxLEO = new JTextField(7);
                tfConsumoMAlcamaxLEO.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoMAlcamaxLEO.setEditable(false);
                tfCustoMAlcamaxLEO = new JTextField(7);
                tfCustoMAlcamaxLEO.setFont(new Font("", Font.PLAIN, 14));
                tfCustoMAlcamaxLEO.setEditable(false);

                lbAcidmaxLEO = new JLabel("ACIDMAX");
                lbAcidmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                lbDosagemRecAcidmaxLEO = new JLabel("2,5");
                lbDosagemRecAcidmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemAcidmaxLEO = new JComboBox(dosagensMAX);
                cbDosagemAcidmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemAcidmaxLEO.setSelectedItem("0");
                cbDosagemAcidmaxLEO.addActionListener(this);

                spFreqAcidmaxLEO = new JSpinner(modelFreqAcidmax);
                spFreqAcidmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                spFreqAcidmaxLEO.setPreferredSize(new Dimension(70, 7));
                spFreqAcidmaxLEO.setValue("14");
                spFreqAcidmaxLEO.addChangeListener(new SpinnerListener());

                tfConsumoDAcidmaxLEO = new JTextField(7);
                tfConsumoDAcidmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoDAcidmaxLEO.setEditable(false);
                tfConsumoMAcidmaxLEO = new JTextField(7);
                tfConsumoMAcidmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoMAcidmaxLEO.setEditable(false);
                tfCustoMAcidmaxLEO = new JTextField(7);
                tfCustoMAcidmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                tfCustoMAcidmaxLEO.setEditable(false);

                lbSanitmaxLEO = new JLabel("SANITMAX");
                lbSanitmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                lbDosagemRecSanitmaxLEO = new JLabel("3");
                lbDosagemRecSanitmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemSanitmaxLEO = new JComboBox(dosagensMAX);
                cbDosagemSanitmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemSanitmaxLEO.setSelectedItem("0");
                cbDosagemSanitmaxLEO.addActionListener(this);

                spFreqSanitmaxLEO = new JSpinner(modelFreqSanitmax);
                spFreqSanitmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                spFreqSanitmaxLEO.setPreferredSize(new Dimension(70, 7));
                spFreqSanitmaxLEO.setValue("14");
                spFreqSanitmaxLEO.addChangeListener(new SpinnerListener());

                tfConsumoDSanitmaxLEO = new JTextField(7);
                tfConsumoDSanitmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoDSanitmaxLEO.setEditable(false);
                tfConsumoMSanitmaxLEO = new JTextField(7);
                tfConsumoMSanitmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoMSanitmaxLEO.setEditable(false);
                tfCustoMSanitmaxLEO = new JTextField(7);
                tfCustoMSanitmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                tfCustoMSanitmaxLEO.setEditable(false);

                lbCleanmaxLEO = new JLabel("CLEANMAX");
                lbCleanmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                lbDosagemRecCleanmaxLEO = new JLabel("10");
                lbDosagemRecCleanmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemCleanmaxLEO = new JComboBox(dosagensMAX);
                cbDosagemCleanmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemCleanmaxLEO.setSelectedItem("0");
                cbDosagemCleanmaxLEO.addActionListener(this);

                spFreqCleanmaxLEO = new JSpinner(modelFreqCleanmax);
                spFreqCleanmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                spFreqCleanmaxLEO.setPreferredSize(new Dimension(70, 7));
                // The fourth LEO row starts at 4 a week. It is not among the three frequencies
                // reset when milkings per day change.
                spFreqCleanmaxLEO.setValue("4");
                spFreqCleanmaxLEO.addChangeListener(new SpinnerListener());

                tfConsumoDCleanmaxLEO = new JTextField(7);
                tfConsumoDCleanmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoDCleanmaxLEO.setEditable(false);
                tfConsumoMCleanmaxLEO = new JTextField(7);
                tfConsumoMCleanmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoMCleanmaxLEO.setEditable(false);
                tfCustoMCleanmaxLEO = new JTextField(7);
                tfCustoMCleanmaxLEO.setFont(new Font("", Font.PLAIN, 14));
                tfCustoMCleanmaxLEO.setEditable(false);

                lbSubTotalLEO = new JLabel("Sub-Total (R$):"); lbSubTotalLEO.setFont(new Font("", Font.BOLD, 14));

                tfSubTotalLEO = new JTextField(7);
                tfSubTotalLEO.setFont(new Font("", Font.BOLD, 14));
                tfSubTotalLEO.setEditable(false);

                // Seven columns: product, recommended dosage, dosage, frequency, daily, monthly
                // and cost. The title spans all seven.
                pnLEO = new JPanel(new MigLayout());
                pnLEO.add(lbTituloLEO, "span 7,wrap");
                pnLEO.add(lbProdutoLEO, "gapright 20");
                pnLEO.add(lbDosagemRecLEO, "gapright 20");
                pnLEO.add(lbDosagemLEO, "gapright 20");
                pnLEO.add(lbFrequenciaLEO, "gapright 20");
                pnLEO.add(lbConsumoDiarioLEO, "gapright 20");
                pnLEO.add(lbConsumoMensalLEO, "gapright 20");
                pnLEO.add(lbCustoMensalLEO, "wrap");

                pnLEO.add(lbAlcaMaxLEO, "align center,gapright 20");
                pnLEO.add(lbDosagemRecAlcamaxLEO, "align center,gapright 20");
                pnLEO.add(cbDosagemAlcamaxLEO, "align center,gapright 20");
                pnLEO.add(spFreqAlcamaxLEO, "align center,gapright 20");
                pnLEO.add(tfConsumoDAlcamaxLEO, "align center,gapright 20");
                pnLEO.add(tfConsumoMAlcamaxLEO, "align center,gapright 20");
                pnLEO.add(tfCustoMAlcamaxLEO, "align center,wrap");

                pnLEO.add(lbAcidmaxLEO, "align center,gapright 20");
                pnLEO.add(lbDosagemRecAcidmaxLEO, "align center,gapright 20");
                pnLEO.add(cbDosagemAcidmaxLEO, "align center,gapright 20");
                pnLEO.add(spFreqAcidmaxLEO, "align center,gapright 20");
                pnLEO.add(tfConsumoDAcidmaxLEO, "align center,gapright 20");
                pnLEO.add(tfConsumoMAcidmaxLEO, "align center,gapright 20");
                pnLEO.add(tfCustoMAcidmaxLEO, "align center,wrap");

                pnLEO.add(lbSanitmaxLEO, "align center,gapright 20");
                pnLEO.add(lbDosagemRecSanitmaxLEO, "align center,gapright 20");
                pnLEO.add(cbDosagemSanitmaxLEO, "align center,gapright 20");
                pnLEO.add(spFreqSanitmaxLEO, "align center,gapright 20");
                pnLEO.add(tfConsumoDSanitmaxLEO, "align center,gapright 20");
                pnLEO.add(tfConsumoMSanitmaxLEO, "align center,gapright 20");
                pnLEO.add(tfCustoMSanitmaxLEO, "align center,wrap");

                pnLEO.add(lbCleanmaxLEO, "align center,gapright 20");
                pnLEO.add(lbDosagemRecCleanmaxLEO, "align center,gapright 20");
                pnLEO.add(cbDosagemCleanmaxLEO, "align center,gapright 20");
                pnLEO.add(spFreqCleanmaxLEO, "align center,gapright 20");
                pnLEO.add(tfConsumoDCleanmaxLEO, "align center,gapright 20");
                pnLEO.add(tfConsumoMCleanmaxLEO, "align center,gapright 20");
                pnLEO.add(tfCustoMCleanmaxLEO, "align center,wrap");

                // span 6 fills the first six columns, so the subtotal field lines up under the
                // cost column.
                pnLEO.add(lbSubTotalLEO, "span 6,align right");
                pnLEO.add(tfSubTotalLEO, "align center,wrap");

                // Separate models for the LT frequency spinners, so changing them does not move
                // the LEO spinners.
                SpinnerListModel modelFreqAlcamaxLT = new SpinnerListModel(quantFrequencia);
                SpinnerListModel modelFreqAcidmaxLT = new SpinnerListModel(quantFrequencia);
                SpinnerListModel modelFreqSanitmaxLT = new SpinnerListModel(quantFrequencia);
                SpinnerListModel modelFreqCleanmaxLT = new SpinnerListModel(quantFrequencia);

                lbTituloLT = new JLabel("Limpeza do Resfriador");
                lbTituloLT.setFont(new Font("", Font.BOLD, 16));
                lbTituloLT.setForeground(Color.blue);
                lbProdutoLT = new JLabel("Produto:"); lbProdutoLT.setFont(new Font("", Font.BOLD, 14));
                lbDosagemRecLT = new JLabel("Dosagem Rec:"); lbDosagemRecLT.setFont(new Font("", Font.BOLD, 14));
                lbDosagemLT = new JLabel("Dosagem (ml/L):"); lbDosagemLT.setFont(new Font("", Font.BOLD, 14));
                // Header of the LT frequency column, which counts collections per month.
                lbFrequenciaLT = new JLabel("Nº Coletas/Mês\t:"); lbFrequenciaLT.setFont(new Font("", Font.BOLD, 14));
                lbConsumoDiarioLT = new JLabel("Consumo Diário (L):"); lbConsumoDiarioLT.setFont(new Font("", Font.BOLD, 14));
                lbConsumoMensalLT = new JLabel("Consumo Mensal (L):"); lbConsumoMensalLT.setFont(new Font("", Font.BOLD, 14));
                lbCustoMensalLT = new JLabel("Custo Mensal (R$):"); lbCustoMensalLT.setFont(new Font("", Font.BOLD, 14));

                lbAlcaMaxLT = new JLabel("ALCAMAX");
                lbAlcaMaxLT.setFont(new Font("", Font.PLAIN, 14));
                lbDosagemRecAlcamaxLT = new JLabel("2,5");
                lbDosagemRecAlcamaxLT.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemAlcamaxLT = new JComboBox(dosagensMAX);
                cbDosagemAlcamaxLT.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemAlcamaxLT.setSelectedItem("0");
                cbDosagemAlcamaxLT.addActionListener(this);

                spFreqAlcamaxLT = new JSpinner(modelFreqAlcamaxLT);
                spFreqAlcamaxLT.setFont(new Font("", Font.PLAIN, 14));
                spFreqAlcamaxLT.setPreferredSize(new Dimension(70, 7));
                // Default of 15 collections a month. This spinner's value is copied to the other
                // three LT frequency spinners on each calculation.
                spFreqAlcamaxLT.setValue("15");
                spFreqAlcamaxLT.addChangeListener(new SpinnerListener());

                tfConsumoDAlcamaxLT = new JTextField(7);
                tfConsumoDAlcamaxLT.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoDAlcamaxLT.setEditable(false);
                tfConsumoMAlcamaxLT = new JTextField(7);
                tfConsumoMAlcamaxLT.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoMAlcamaxLT.setEditable(false);
                tfCustoMAlcamaxLT = new JTextField(7);
                tfCustoMAlcamaxLT.setFont(new Font("", Font.PLAIN, 14));
                tfCustoMAlcamaxLT.setEditable(false);

                lbAcidmaxLT = new JLabel("ACIDMAX");
                lbAcidmaxLT.setFont(new Font("", Font.PLAIN, 14));
                lbDosagemRecAcidmaxLT = new JLabel("2,5");
                lbDosagemRecAcidmaxLT.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemAcidmaxLT = new JComboBox(dosagensMAX);
                cbDosagemAcidmaxLT.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemAcidmaxLT.setSelectedItem("0");
                cbDosagemAcidmaxLT.addActionListener(this);

                spFreqAcidmaxLT = new JSpinner(modelFreqAcidmaxLT);
                spFreqAcidmaxLT.setFont(new Font("", Font.PLAIN, 14));
                spFreqAcidmaxLT.setPreferredSize(new Dimension(70, 7));
                spFreqAcidmaxLT.setValue("15");
                // Disabled and without a listener. calcularConsumiveis sets it to
                // spFreqAlcamaxLT's value, and because no listener is attached that setValue does
                // not re-enter the calculation.
                spFreqAcidmaxLT.setEnabled(false);

                tfConsumoDAcidmaxLT = new JTextField(7);
                tfConsumoDAcidmaxLT.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoDAcidmaxLT.setEditable(false);
                tfConsumoMAcidmaxLT = new JTextField(7);
                tfConsumoMAcidmaxLT.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoMAcidmaxLT.setEditable(false);
                tfCustoMAcidmaxLT = new JTextField(7);
                tfCustoMAcidmaxLT.setFont(new Font("", Font.PLAIN, 14));
                tfCustoMAcidmaxLT.setEditable(false);

                lbSanitmaxLT = new JLabel("SANITMAX");
                lbSanitmaxLT.setFont(new Font("", Font.PLAIN, 14));
                lbDosagemRecSanitmaxLT = new JLabel("3");
                lbDosagemRecSanitmaxLT.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemSanitmaxLT = new JComboBox(dosagensMAX);
                cbDosagemSanitmaxLT.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemSanitmaxLT.setSelectedItem("0");
                cbDosagemSanitmaxLT.addActionListener(this);

                spFreqSanitmaxLT = new JSpinner(modelFreqSanitmaxLT);
                spFreqSanitmaxLT.setFont(new Font("", Font.PLAIN, 14));
                spFreqSanitmaxLT.setPreferredSize(new Dimension(70, 7));
                spFreqSanitmaxLT.setValue("15");
                // Disabled mirror of spFreqAlcamaxLT, kept in step by calcularConsumiveis.
                spFreqSanitmaxLT.setEnabled(false);

                tfConsumoDSanitmaxLT = new JTextField(7);
                tfConsumoDSanitmaxLT.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoDSanitmaxLT.setEditable(false);
                tfConsumoMSanitmaxLT = new JTextField(7);
                tfConsumoMSanitmaxLT.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoMSanitmaxLT.setEditable(false);
                tfCustoMSanitmaxLT = new JTextField(7);
                tfCustoMSanitmaxLT.setFont(new Font("", Font.PLAIN, 14));
                tfCustoMSanitmaxLT.setEditable(false);

                lbCleanmaxLT = new JLabel("CLEANMAX");
                lbCleanmaxLT.setFont(new Font("", Font.PLAIN, 14));
                lbDosagemRecCleanmaxLT = new JLabel("10");
                lbDosagemRecCleanmaxLT.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemCleanmaxLT = new JComboBox(dosagensMAX);
                cbDosagemCleanmaxLT.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemCleanmaxLT.setSelectedItem("0");
                cbDosagemCleanmaxLT.addActionListener(this);

                spFreqCleanmaxLT = new JSpinner(modelFreqCleanmaxLT);
                spFreqCleanmaxLT.setFont(new Font("", Font.PLAIN, 14));
                spFreqCleanmaxLT.setPreferredSize(new Dimension(70, 7));
                spFreqCleanmaxLT.setValue("15");
                // Disabled mirror of spFreqAlcamaxLT, kept in step by calcularConsumiveis.
                spFreqCleanmaxLT.setEnabled(false);

                tfConsumoDCleanmaxLT = new JTextField(7);
                tfConsumoDCleanmaxLT.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoDCleanmaxLT.setEditable(false);
                tfConsumoMCleanmaxLT = new JTextField(7);
                tfConsumoMCleanmaxLT.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoMCleanmaxLT.setEditable(false);
                tfCustoMCleanmaxLT = new JTextField(7);
                tfCustoMCleanmaxLT.setFont(new Font("", Font.PLAIN, 14));
                tfCustoMCleanmaxLT.setEditable(false);

                lbSubTotalLT = new JLabel("Sub-Total (R$):"); lbSubTotalLT.setFont(new Font("", Font.BOLD, 14));

                tfSubTotalLT = new JTextField(7);
                tfSubTotalLT.setFont(new Font("", Font.BOLD, 14));
                tfSubTotalLT.setEditable(false);

                // Same seven-column grid as pnLEO, so the two sections line up vertically.
                pnLT = new JPanel(new MigLayout());
                pnLT.add(lbTituloLT, "span 7,wrap");
                pnLT.add(lbProdutoLT, "gapright 20");
                pnLT.add(lbDosagemRecLT, "gapright 20");
                pnLT.add(lbDosagemLT, "gapright 20");
                pnLT.add(lbFrequenciaLT, "gapright 20");
                pnLT.add(lbConsumoDiarioLT, "gapright 20");
                pnLT.add(lbConsumoMensalLT, "gapright 20");
                pnLT.add(lbCustoMensalLT, "wrap");

                pnLT.add(lbAlcaMaxLT, "align center,gapright 20");
                pnLT.add(lbDosagemRecAlcamaxLT, "align center,gapright 20");
                pnLT.add(cbDosagemAlcamaxLT, "align center,gapright 20");
                pnLT.add(spFreqAlcamaxLT, "align center,gapright 20");
                pnLT.add(tfConsumoDAlcamaxLT, "align center,gapright 20");
                pnLT.add(tfConsumoMAlcamaxLT, "align center,gapright 20");
                pnLT.add(tfCustoMAlcamaxLT, "align center,wrap");

                pnLT.add(lbAcidmaxLT, "align center,gapright 20");
                pnLT.add(lbDosagemRecAcidmaxLT, "align center,gapright 20");
                pnLT.add(cbDosagemAcidmaxLT, "align center,gapright 20");
                pnLT.add(spFreqAcidmaxLT, "align center,gapright 20");
                pnLT.add(tfConsumoDAcidmaxLT, "align center,gapright 20");
                pnLT.add(tfConsumoMAcidmaxLT, "align center,gapright 20");
                pnLT.add(tfCustoMAcidmaxLT, "align center,wrap");

                pnLT.add(lbSanitmaxLT, "align center,gapright 20");
                pnLT.add(lbDosagemRecSanitmaxLT, "align center,gapright 20");
                pnLT.add(cbDosagemSanitmaxLT, "align center,gapright 20");
                pnLT.add(spFreqSanitmaxLT, "align center,gapright 20");
                pnLT.add(tfConsumoDSanitmaxLT, "align center,gapright 20");
                pnLT.add(tfConsumoMSanitmaxLT, "align center,gapright 20");
                pnLT.add(tfCustoMSanitmaxLT, "align center,wrap");

                pnLT.add(lbCleanmaxLT, "align center,gapright 20");
                pnLT.add(lbDosagemRecCleanmaxLT, "align center,gapright 20");
                pnLT.add(cbDosagemCleanmaxLT, "align center,gapright 20");
                pnLT.add(spFreqCleanmaxLT, "align center,gapright 20");
                pnLT.add(tfConsumoDCleanmaxLT, "align center,gapright 20");
                pnLT.add(tfConsumoMCleanmaxLT, "align center,gapright 20");
                pnLT.add(tfCustoMCleanmaxLT, "align center,wrap");

                pnLT.add(lbSubTotalLT, "span 6,align right");
                pnLT.add(tfSubTotalLT, "align center,wrap");

                //-----------PRE-DIPPING
                lbTituloPRE = new JLabel("Higiene de Ordenha - PRÉ-DIPPING");
                lbTituloPRE.setFont(new Font("", Font.BOLD, 16));
                lbTituloPRE.setForeground(Color.blue);
                lbProdutoPRE = new JLabel("Produto:"); lbProdutoPRE.setFont(new Font("", Font.BOLD, 14));
                lbDosagemRecPRE = new JLabel("Dosagem Rec:"); lbDosagemRecPRE.setFont(new Font("", Font.BOLD, 14));
                // PRE dosage is in ml per cow per milking, not ml per litre of water.
                lbDosagemPRE = new JLabel("ml/vaca/ordenha:"); lbDosagemPRE.setFont(new Font("", Font.BOLD, 14));
                lbConsumoDiarioPRE = new JLabel("Consumo Diário (L):"); lbConsumoDiarioPRE.setFont(new Font("", Font.BOLD, 14));
                lbConsumoMensalPRE = new JLabel("Consumo Mensal (L):"); lbConsumoMensalPRE.setFont(new Font("", Font.BOLD, 14));
                lbCustoMensalPRE = new JLabel("Custo Mensal (R$):"); lbCustoMensalPRE.setFont(new Font("", Font.BOLD, 14));

                lbBlueFoamPRE = new JLabel("BLUE FOAM");
                lbBlueFoamPRE.setFont(new Font("", Font.PLAIN, 14));
                lbDosagemRecBlueFoamPRE = new JLabel("2");
                lbDosagemRecBlueFoamPRE.setFont(new Font("", Font.PLAIN, 14));
                // PRE uses dosagensMAX, so its range is 0 to 12 ml.
                cbDosagemBlueFoamPRE = new JComboBox(dosagensMAX);
                cbDosagemBlueFoamPRE.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemBlueFoamPRE.setSelectedItem("0");
                cbDosagemBlueFoamPRE.addActionListener(this);

                tfConsumoDBlueFoamPRE = new JTextField(7);
                tfConsumoDBlueFoamPRE.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoDBlueFoamPRE.setEditable(false);
                tfConsumoMBlueFoamPRE = new JTextField(7);
                tfConsumoMBlueFoamPRE.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoMBlueFoamPRE.setEditable(false);
                tfCustoMBlueFoamPRE = new JTextField(7);
                tfCustoMBlueFoamPRE.setFont(new Font("", Font.PLAIN, 14));
                tfCustoMBlueFoamPRE.setEditable(false);

                lbGreenFoamPRE = new JLabel("GREEN FOAM");
                lbGreenFoamPRE.setFont(new Font("", Font.PLAIN, 14));
                lbDosagemRecGreenFoamPRE = new JLabel("2");
                lbDosagemRecGreenFoamPRE.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemGreenFoamPRE = new JComboBox(dosagensMAX);
                cbDosagemGreenFoamPRE.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemGreenFoamPRE.setSelectedItem("0");
                cbDosagemGreenFoamPRE.addActionListener(this);

                tfConsumoDGreenFoamPRE = new JTextField(7);
                tfConsumoDGreenFoamPRE.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoDGreenFoamPRE.setEditable(false);
                tfConsumoMGreenFoamPRE = new JTextField(7);
                tfConsumoMGreenFoamPRE.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoMGreenFoamPRE.setEditable(false);
                tfCustoMGreenFoamPRE = new JTextField(7);
                tfCustoMGreenFoamPRE.setFont(new Font("", Font.PLAIN, 14));
                tfCustoMGreenFoamPRE.setEditable(false);

                lbSubTotalPRE = new JLabel("Sub-Total (R$):"); lbSubTotalPRE.setFont(new Font("", Font.BOLD, 14));

                tfSubTotalPRE = new JTextField(7);
                tfSubTotalPRE.setFont(new Font("", Font.BOLD, 14));
                tfSubTotalPRE.setEditable(false);

                // Six columns, since PRE has no frequency. The title spans all six.
                pnPRE = new JPanel(new MigLayout());
                pnPRE.add(lbTituloPRE, "span 6,wrap");
                pnPRE.add(lbProdutoPRE, "gapright 20");
                pnPRE.add(lbDosagemRecPRE, "gapright 20");
                pnPRE.add(lbDosagemPRE, "gapright 20");
                pnPRE.add(lbConsumoDiarioPRE, "gapright 20");
                pnPRE.add(lbConsumoMensalPRE, "gapright 20");
                pnPRE.add(lbCustoMensalPRE, "wrap");

                pnPRE.add(lbBlueFoamPRE, "align center,gapright 20");
                pnPRE.add(lbDosagemRecBlueFoamPRE, "align center,gapright 20");
                pnPRE.add(cbDosagemBlueFoamPRE, "align center,gapright 20");
                pnPRE.add(tfConsumoDBlueFoamPRE, "align center,gapright 20");
                pnPRE.add(tfConsumoMBlueFoamPRE, "align center,gapright 20");
                pnPRE.add(tfCustoMBlueFoamPRE, "align center,wrap");

                pnPRE.add(lbGreenFoamPRE, "align center,gapright 20");
                pnPRE.add(lbDosagemRecGreenFoamPRE, "align center,gapright 20");
                pnPRE.add(cbDosagemGreenFoamPRE, "align center,gapright 20");
                pnPRE.add(tfConsumoDGreenFoamPRE, "align center,gapright 20");
                pnPRE.add(tfConsumoMGreenFoamPRE, "align center,gapright 20");
                pnPRE.add(tfCustoMGreenFoamPRE, "align center,wrap");

                // span 5 moves the subtotal under the cost column of this six-column grid.
                pnPRE.add(lbSubTotalPRE, "span 5,align right");
                pnPRE.add(tfSubTotalPRE, "align center,wrap");

                //-----------POS-DIPPING
                String[] dosagensPOS = new String[15];
                // Builds 15 labels for POS, 0 to 7 in steps of 0.5, with the same exact float
                // steps as dosagensMAX.
                float dosagemPOS=0;
                for(int i=0; i<=14; i++){
                    dosagensPOS[i] = nfDosagens.format(dosagemPOS);
                    dosagemPOS=(float)(dosagemPOS+0.5);
                }

                lbTituloPOS = new JLabel("Higiene de Ordenha - PÓS-DIPPING");
                lbTituloPOS.setFont(new Font("", Font.BOLD, 16));
                lbTituloPOS.setForeground(Color.blue);
                lbProdutoPOS = new JLabel("Produto:"); lbProdutoPOS.setFont(new Font("", Font.BOLD, 14));
                lbDosagemRecPOS = new JLabel("Dosagem Rec:"); lbDosagemRecPOS.setFont(new Font("", Font.BOLD, 14));
                lbDosagemPOS = new JLabel("ml/vaca/ordenha:"); lbDosagemPOS.setFont(new Font("", Font.BOLD, 14));
                lbConsumoDiarioPOS = new JLabel("Consumo Diário (L):"); lbConsumoDiarioPOS.setFont(new Font("", Font.BOLD, 14));
                lbConsumoMensalPOS = new JLabel("Consumo Mensal (L):"); lbConsumoMensalPOS.setFont(new Font("", Font.BOLD, 14));
                lbCustoMensalPOS = new JLabel("Custo Mensal (R$):"); lbCustoMensalPOS.setFont(new Font("", Font.BOLD, 14));

                lbLactoVetGreenPOS = new JLabel("LACTOVET GREEN");
                lbLactoVetGreenPOS.setFont(new Font("", Font.PLAIN, 14));
                lbDosagemRecLactoVetGreenPOS = new JLabel("4");
                lbDosagemRecLactoVetGreenPOS.setFont(new Font("", Font.PLAIN, 14));
                // POS combo boxes use the 15-entry list. A saved index above 14 would fall outside
                // it.
                cbDosagemLactoVetGreenPOS = new JComboBox(dosagensPOS);
                cbDosagemLactoVetGreenPOS.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemLactoVetGreenPOS.setSelectedItem("0");
                cbDosagemLactoVetGreenPOS.addActionListener(this);

                tfConsumoDLactoVetGreenPOS = new JTextField(7);
                tfConsumoDLactoVetGreenPOS.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoDLactoVetGreenPOS.setEditable(false);
                tfConsumoMLactoVetGreenPOS = new JTextField(7);
                tfConsumoMLactoVetGreenPOS.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoMLactoVetGreenPOS.setEditable(false);
                tfCustoMLactoVetGreenPOS = new JTextField(7);
                tfCustoMLactoVetGreenPOS.setFont(new Font("", Font.PLAIN, 14));
                tfCustoMLactoVetGreenPOS.setEditable(false);

                lbLactoVetPOS = new JLabel("LACTOVET");
                lbLactoVetPOS.setFont(new Font("", Font.PLAIN, 14));
                lbDosagemRecLactoVetPOS = new JLabel("4");
                lbDosagemRecLactoVetPOS.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemLactoVetPOS = new JComboBox(dosagensPOS);
                cbDosagemLactoVetPOS.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemLactoVetPOS.setSelectedItem("0");
                cbDosagemLactoVetPOS.addActionListener(this);

                tfConsumoDLactoVetPOS = new JTextField(7);
                tfConsumoDLactoVetPOS.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoDLactoVetPOS.setEditable(false);
                tfConsumoMLactoVetPOS = new JTextField(7);
                tfConsumoMLactoVetPOS.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoMLactoVetPOS.setEditable(false);
                tfCustoMLactoVetPOS = new JTextField(7);
                tfCustoMLactoVetPOS.setFont(new Font("", Font.PLAIN, 14));
                tfCustoMLactoVetPOS.setEditable(false);

                lbBioMilkPOS = new JLabel("BIOMILK");
                lbBioMilkPOS.setFont(new Font("", Font.PLAIN, 14));
                lbDosagemRecBioMilkPOS = new JLabel("4");
                lbDosagemRecBioMilkPOS.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemBioMilkPOS = new JComboBox(dosagensPOS);
                cbDosagemBioMilkPOS.setFont(new Font("", Font.PLAIN, 14));
                cbDosagemBioMilkPOS.setSelectedItem("0");
                cbDosagemBioMilkPOS.addActionListener(this);

                tfConsumoDBioMilkPOS= new JTextField(7);
                tfConsumoDBioMilkPOS.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoDBioMilkPOS.setEditable(false);
                tfConsumoMBioMilkPOS = new JTextField(7);
                tfConsumoMBioMilkPOS.setFont(new Font("", Font.PLAIN, 14));
                tfConsumoMBioMilkPOS.setEditable(false);
                tfCustoMBioMilkPOS = new JTextField(7);
                tfCustoMBioMilkPOS.setFont(new Font("", Font.PLAIN, 14));
                tfCustoMBioMilkPOS.setEditable(false);

                lbSubTotalPOS = new JLabel("Sub-Total (R$):"); lbSubTotalPOS.setFont(new Font("", Font.BOLD, 14));

                tfSubTotalPOS = new JTextField(7);
                tfSubTotalPOS.setFont(new Font("", Font.BOLD, 14));
                tfSubTotalPOS.setEditable(false);

                pnPOS = new JPanel(new MigLayout());
                pnPOS.add(lbTituloPOS, "span 6,wrap");
                pnPOS.add(lbProdutoPOS, "gapright 20");
                pnPOS.add(lbDosagemRecPOS, "gapright 20");
                pnPOS.add(lbDosagemPOS, "gapright 20");
                pnPOS.add(lbConsumoDiarioPOS, "gapright 20");
                pnPOS.add(lbConsumoMensalPOS, "gapright 20");
                pnPOS.add(lbCustoMensalPOS, "wrap");

                pnPOS.add(lbLactoVetGreenPOS, "align center,gapright 20");
                pnPOS.add(lbDosagemRecLactoVetGreenPOS, "align center,gapright 20");
                pnPOS.add(cbDosagemLactoVetGreenPOS, "align center,gapright 20");
                pnPOS.add(tfConsumoDLactoVetGreenPOS, "align center,gapright 20");
                pnPOS.add(tfConsumoMLactoVetGreenPOS, "align center,gapright 20");
                pnPOS.add(tfCustoMLactoVetGreenPOS, "align center,wrap");

                pnPOS.add(lbLactoVetPOS, "align center,gapright 20");
                pnPOS.add(lbDosagemRecLactoVetPOS, "align center,gapright 20");
                pnPOS.add(cbDosagemLactoVetPOS, "align center,gapright 20");
                pnPOS.add(tfConsumoDLactoVetPOS, "align center,gapright 20");
                pnPOS.add(tfConsumoMLactoVetPOS, "align center,gapright 20");
                pnPOS.add(tfCustoMLactoVetPOS, "align center,wrap");

                pnPOS.add(lbBioMilkPOS, "align center,gapright 20");
                pnPOS.add(lbDosagemRecBioMilkPOS, "align center,gapright 20");
                pnPOS.add(cbDosagemBioMilkPOS, "align center,gapright 20");
                pnPOS.add(tfConsumoDBioMilkPOS, "align center,gapright 20");
                pnPOS.add(tfConsumoMBioMilkPOS, "align center,gapright 20");
                pnPOS.add(tfCustoMBioMilkPOS, "align center,wrap");

                pnPOS.add(lbSubTotalPOS, "span 5,align right");
                pnPOS.add(tfSubTotalPOS, "align center,wrap");

                //-----------TOTAIS

                lbTituloTotalGastos = new JLabel("Total Gastos");
                // The section title matches the other sections' style: bold, 16 pt and blue.
                lbTituloTotalGastos.setFont(new Font("", Font.BOLD, 16));
                lbTituloTotalGastos.setForeground(Color.blue);

                // Column 0 names the product. Columns 1 to 4 are costs over 1, 3, 6 and 12 months,
                // and column 5 is the percentage of monthly revenue.
                String colunasTotais[] = {"Produto", "R$ - Mensal","R$ - Trimestral","R$ - Semestral","R$ - Anual", "% sobre Faturamento"};
                // Eleven rows: nine products, an empty row 9 as a spacer and row 10 for totals.
                // Cells without a name stay null until calcularConsumiveis fills them.
                String dadosTotais[][] = new String[11][6];
                dadosTotais[0][0]="ALCAMAX";
                dadosTotais[1][0]="ACIDMAX";
                dadosTotais[2][0]="SANITMAX";
                dadosTotais[3][0]="CLEANMAX";
                dadosTotais[4][0]="BLUEFOAM";
                dadosTotais[5][0]="GREENFOAM";
                dadosTotais[6][0]="LACTOVET GREEN";
                dadosTotais[7][0]="LACTOVET";
                dadosTotais[8][0]="BIOMILK";
                dadosTotais[10][0]=" > > Totais";

                // Anonymous subclass that blocks editing, so only calcularConsumiveis changes cell
                // values, through setValueAt.
                TableModel modeloTotais = new DefaultTableModel(dadosTotais, colunasTotais) {
                    public boolean isCellEditable(int row, int column){
                        return false;
                    }
                };
                // The table uses the model directly, so setValueAt on the table writes into
                // modeloTotais.
                tbTotalGastos= new JTable(modeloTotais);
                tbTotalGastos.setPreferredScrollableViewportSize(new Dimension(900,260)); 
                tbTotalGastos.setFont(new Font("", Font.BOLD, 16));
                tbTotalGastos.setForeground(Color.red);
                tbTotalGastos.setRowHeight(32);
                // Widens the product-name column to 200 pixels. The other columns share the rest
                // of the 900-pixel viewport.
                tbTotalGastos.getColumnModel().getColumn(0).setPreferredWidth(200);
                //Criar o painel de rolagem para a tabela
                scrollTotalGastos = new JScrollPane(tbTotalGastos);

                // A titled border with no title, drawn as a light grey line.
                scrollTotalGastos.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY)));

                pnTotalGastos = new JPanel(new MigLayout());
                pnTotalGastos.add(lbTituloTotalGastos, "wrap");
                pnTotalGastos.add(scrollTotalGastos, "wrap");

                // Period choices 0 to 12 months. A period of 0 makes every computed container
                // count 0.
                List<String> periodo = new ArrayList();
                for( int i=0; i<=12; i++)
                    periodo.add( ""+i);
                SpinnerListModel modelPeriodo = new SpinnerListModel(periodo);

                // One model per count spinner, all backed by the 0 to 1000000 list. A computed
                // count must stay inside it or setValue fails.
                SpinnerListModel modelQuantAlcamax = new SpinnerListModel(quant);
                SpinnerListModel modelQuantAcidmax = new SpinnerListModel(quant);
                SpinnerListModel modelQuantSanitmax = new SpinnerListModel(quant);
                SpinnerListModel modelQuantCleanmax = new SpinnerListModel(quant);
                SpinnerListModel modelQuantBlueFoam = new SpinnerListModel(quant);
                SpinnerListModel modelQuantGreenFoam = new SpinnerListModel(quant);
                SpinnerListModel modelQuantLactoVetGreen = new SpinnerListModel(quant);
                SpinnerListModel modelQuantLactoVet = new SpinnerListModel(quant);
                SpinnerListModel modelQuantBioMilk = new SpinnerListModel(quant);

                // One array shared by all nine size combo boxes. Entry order 5, 20, 50 litres must
                // match the index checks in calcularConsumiveis and the three-entry groups of
                // produtosPassoAtual.
                String[] galoesAlcamax = new String[3];
                galoesAlcamax[0] = "5Lts";
                galoesAlcamax[1] = "20Lts";
                galoesAlcamax[2] = "50Lts";

                lbTituloAddConsumiveis = new JLabel("Você deseja adicionar 'Consumíveis' ao pedido?");
                lbTituloAddConsumiveis.setFont(new Font("", Font.BOLD, 16));
                lbTituloAddConsumiveis.setForeground(Color.blue);

                // Choosing Sim enables the order controls. On Avançar, the entries are added only
                // when this button is selected.
                rbConsumiveisSim = new JRadioButton("Sim");
                rbConsumiveisSim.setFont(new Font("", Font.PLAIN, 14));
                rbConsumiveisSim.setSelected(true);
                rbConsumiveisSim.addActionListener(this);
                rbConsumiveisNao = new JRadioButton("Não");
                rbConsumiveisNao.setFont(new Font("", Font.PLAIN, 14));
                rbConsumiveisNao.setSelected(true);
                rbConsumiveisNao.addActionListener(this);

                // The group keeps at most one of the two buttons selected from here on.
                groupRBConsumiveisSimNao = new ButtonGroup();
                groupRBConsumiveisSimNao.add(rbConsumiveisSim);
                groupRBConsumiveisSimNao.add(rbConsumiveisNao);

                lbPeriodo = new JLabel("Meses:");
                lbPeriodo.setFont(new Font("", Font.PLAIN, 14));
                // Changing the period recalculates the container counts through SpinnerListener.
                spPeriodo = new JSpinner(modelPeriodo);
                spPeriodo.setFont(new Font("", Font.BOLD, 14));
                spPeriodo.setPreferredSize(new Dimension(70, 7));
                // The default of 3 months gives quarterly container counts on the first
                // calculation.
                spPeriodo.setValue("3");
                spPeriodo.addChangeListener(new SpinnerListener());

                lbAlcaMax = new JLabel("ALCAMAX");
                lbAlcaMax.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesAlcamax = new JComboBox<>(galoesAlcamax);
                cbGaloesAlcamax.setFont(new Font("", Font.PLAIN, 14));
                // A size change recalculates, so the count shown always matches the selected
                // container volume.
                cbGaloesAlcamax.addActionListener(this);
                lbQuantAlcaMax = new JLabel("Galões:");
                lbQuantAlcaMax.setFont(new Font("", Font.PLAIN, 14));
                spQuantAlcamax = new JSpinner(modelQuantAlcamax);
                spQuantAlcamax.setFont(new Font("", Font.BOLD, 14));
                spQuantAlcamax.setPreferredSize(new Dimension(70, 7));
                // Placeholder. The first calculation overwrites it with a computed count.
                spQuantAlcamax.setValue("0");

                lbAcidMax = new JLabel("ACIDMAX");
                lbAcidMax.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesAcidmax = new JComboBox<>(galoesAlcamax);
                cbGaloesAcidmax.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesAcidmax.addActionListener(this);
                lbQuantAcidMax = new JLabel("Galões:");
                lbQuantAcidMax.setFont(new Font("", Font.PLAIN, 14));
                spQuantAcidmax= new JSpinner(modelQuantAcidmax);
                spQuantAcidmax.setFont(new Font("", Font.BOLD, 14));
                spQuantAcidmax.setPreferredSize(new Dimension(70, 7));
                spQuantAcidmax.setValue("0");

                lbSanitMax = new JLabel("SANITMAX");
                lbSanitMax.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesSanitmax = new JComboBox<>(galoesAlcamax);
                cbGaloesSanitmax.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesSanitmax.addActionListener(this);
                lbQuantSanitMax = new JLabel("Galões:");
                lbQuantSanitMax.setFont(new Font("", Font.PLAIN, 14));
                spQuantSanitmax = new JSpinner(modelQuantSanitmax);
                spQuantSanitmax.setFont(new Font("", Font.BOLD, 14));
                spQuantSanitmax.setPreferredSize(new Dimension(70, 7));
                spQuantSanitmax.setValue("0");

                lbCleanMax = new JLabel("CLEANMAX");
                lbCleanMax.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesCleanmax = new JComboBox<>(galoesAlcamax);
                cbGaloesCleanmax.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesCleanmax.addActionListener(this);
                lbQuantCleanMax = new JLabel("Galões:");
                lbQuantCleanMax.setFont(new Font("", Font.PLAIN, 14));
                spQuantCleanmax = new JSpinner(modelQuantCleanmax);
                spQuantCleanmax.setFont(new Font("", Font.BOLD, 14));
                spQuantCleanmax.setPreferredSize(new Dimension(70, 7));
                spQuantCleanmax.setValue("0");

                lbBlueFoam = new JLabel("BLUEFOAM");
                lbBlueFoam.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesBlueFoam = new JComboBox<>(galoesAlcamax);
                cbGaloesBlueFoam.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesBlueFoam.addActionListener(this);
                lbQuantBlueFoam = new JLabel("Galões:");
                lbQuantBlueFoam.setFont(new Font("", Font.PLAIN, 14));
                spQuantBlueFoam = new JSpinner(modelQuantBlueFoam);
                spQuantBlueFoam.setFont(new Font("", Font.BOLD, 14));
                spQuantBlueFoam.setPreferredSize(new Dimension(70, 7));
                spQuantBlueFoam.setValue("0");

                lbGreenFoam= new JLabel("GREENFOAM");
                lbGreenFoam.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesGreenFoam = new JComboBox<>(galoesAlcamax);
                cbGaloesGreenFoam.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesGreenFoam.addActionListener(this);
                lbQuantGreenFoam = new JLabel("Galões:");
                lbQuantGreenFoam.setFont(new Font("", Font.PLAIN, 14));
                spQuantGreenFoam = new JSpinner(modelQuantGreenFoam);
                spQuantGreenFoam.setFont(new Font("", Font.BOLD, 14));
                spQuantGreenFoam.setPreferredSize(new Dimension(70, 7));
                spQuantGreenFoam.setValue("0");

                lbLactoVetGreen = new JLabel("LACTOVET GREEN");
                lbLactoVetGreen.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesLactoVetGreen = new JComboBox<>(galoesAlcamax);
                cbGaloesLactoVetGreen.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesLactoVetGreen.addActionListener(this);
                lbQuantLactoVetGreen = new JLabel("Galões:");
                lbQuantLactoVetGreen.setFont(new Font("", Font.PLAIN, 14));
                spQuantLactoVetGreen = new JSpinner(modelQuantLactoVetGreen);
                spQuantLactoVetGreen.setFont(new Font("", Font.BOLD, 14));
                spQuantLactoVetGreen.setPreferredSize(new Dimension(70, 7));
                spQuantLactoVetGreen.setValue("0");

                lbLactoVet= new JLabel("LACTOVET");
                lbLactoVet.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesLactoVet = new JComboBox<>(galoesAlcamax);
                cbGaloesLactoVet.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesLactoVet.addActionListener(this);
                lbQuantLactoVet = new JLabel("Galões:");
                lbQuantLactoVet.setFont(new Font("", Font.PLAIN, 14));
                spQuantLactoVet = new JSpinner(modelQuantLactoVet);
                spQuantLactoVet.setFont(new Font("", Font.BOLD, 14));
                spQuantLactoVet.setPreferredSize(new Dimension(70, 7));
                spQuantLactoVet.setValue("0");

                lbBioMilk= new JLabel("BIOMILK");
                lbBioMilk.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesBioMilk = new JComboBox<>(galoesAlcamax);
                cbGaloesBioMilk.setFont(new Font("", Font.PLAIN, 14));
                cbGaloesBioMilk.addActionListener(this);
                lbQuantBioMilk = new JLabel("Galões:");
                lbQuantBioMilk.setFont(new Font("", Font.PLAIN, 14));
                spQuantBioMilk = new JSpinner(modelQuantBioMilk);
                spQuantBioMilk.setFont(new Font("", Font.BOLD, 14));
                spQuantBioMilk.setPreferredSize(new Dimension(70, 7));
                spQuantBioMilk.setValue("0");

                // Four columns per product row: name, size, the word for container count, count.
                // The title and the Sim button span all four, and Não closes the panel.
                pnAddConsumiveis = new JPanel(new MigLayout());
                pnAddConsumiveis.add(lbTituloAddConsumiveis, "span 4,wrap");
                pnAddConsumiveis.add(rbConsumiveisSim, "span 4,wrap");
                pnAddConsumiveis.add(lbPeriodo, "gapleft 30,align right");
                pnAddConsumiveis.add(spPeriodo, "span 2,wrap");

                pnAddConsumiveis.add(lbAlcaMax, "gapleft 30,align center");
                pnAddConsumiveis.add(cbGaloesAlcamax, "gapright 20");
                pnAddConsumiveis.add(lbQuantAlcaMax, "");
                pnAddConsumiveis.add(spQuantAlcamax, "wrap");

                pnAddConsumiveis.add(lbAcidMax, "gapleft 30,align center");
                pnAddConsumiveis.add(cbGaloesAcidmax, "");
                pnAddConsumiveis.add(lbQuantAcidMax, "");
                pnAddConsumiveis.add(spQuantAcidmax, "wrap");

                pnAddConsumiveis.add(lbSanitMax, "gapleft 30,align center");
                pnAddConsumiveis.add(cbGaloesSanitmax, "");
                pnAddConsumiveis.add(lbQuantSanitMax, "");
                pnAddConsumiveis.add(spQuantSanitmax, "wrap");

                pnAddConsumiveis.add(lbCleanMax, "gapleft 30,align center");
                pnAddConsumiveis.add(cbGaloesCleanmax, "");
                pnAddConsumiveis.add(lbQuantCleanMax, "");
                pnAddConsumiveis.add(spQuantCleanmax, "wrap");

                pnAddConsumiveis.add(lbBlueFoam, "gapleft 30,align center");
                pnAddConsumiveis.add(cbGaloesBlueFoam, "");
                pnAddConsumiveis.add(lbQuantBlueFoam, "");
                pnAddConsumiveis.add(spQuantBlueFoam, "wrap");

                pnAddConsumiveis.add(lbGreenFoam, "gapleft 30,align center");
                pnAddConsumiveis.add(cbGaloesGreenFoam, "");
                pnAddConsumiveis.add(lbQuantGreenFoam, "");
                pnAddConsumiveis.add(spQuantGreenFoam, "wrap");

                pnAddConsumiveis.add(lbLactoVetGreen, "gapleft 30,align center");
                pnAddConsumiveis.add(cbGaloesLactoVetGreen, "");
                pnAddConsumiveis.add(lbQuantLactoVetGreen, "");
                pnAddConsumiveis.add(spQuantLactoVetGreen, "wrap");

                pnAddConsumiveis.add(lbLactoVet, "gapleft 30,align center");
                pnAddConsumiveis.add(cbGaloesLactoVet, "");
                pnAddConsumiveis.add(lbQuantLactoVet, "");
                pnAddConsumiveis.add(spQuantLactoVet, "wrap");

                pnAddConsumiveis.add(lbBioMilk, "gapleft 30,align center");
                pnAddConsumiveis.add(cbGaloesBioMilk, "");
                pnAddConsumiveis.add(lbQuantBioMilk, "");
                pnAddConsumiveis.add(spQuantBioMilk, "wrap");

                pnAddConsumiveis.add(rbConsumiveisNao, "span 4,wrap");

                // Stacks the sections vertically in a single column, in the order the user works
                // through them.
                painelConsumiveis = new JPanel(new MigLayout());
                // Indents each section by a tenth of the available width. For largura 1366 the gap
                // is 136 pixels.
                painelConsumiveis.add(pnDadosFazenda, "gapleft "+(int)(largura*0.1)+",align center,wrap");
                painelConsumiveis.add(pnImagens, "gapleft 50,align center,wrap");
                painelConsumiveis.add(pnLEO,"gapleft "+(int)(largura*0.1)+",align center,wrap");
                painelConsumiveis.add(pnLT,"gapleft "+(int)(largura*0.1)+",align center,wrap");
                painelConsumiveis.add(pnPRE,"gapleft "+(int)(largura*0.1)+",align center,wrap");
                painelConsumiveis.add(pnPOS, "gapleft "+(int)(largura*0.1)+",align center,wrap");

                painelConsumiveis.add(pnTotalGastos,"gapleft "+(int)(largura*0.1)+",align center,wrap");

                painelConsumiveis.add(pnAddConsumiveis,"gapleft "+(int)(largura*0.1)+",align center,wrap");

                //Criar o painel de rolagem para o painelConsumiveis
                scrollConteudoConsumiveis = new JScrollPane(painelConsumiveis);
                // The viewport leaves 50 pixels of width and 300 of height for the title, buttons
                // and margins.
                scrollConteudoConsumiveis.setPreferredSize(new Dimension(largura-50,altura-300));
                // Scrolls 16 pixels per arrow or wheel step instead of the default single pixel.
                scrollConteudoConsumiveis.getVerticalScrollBar().setUnitIncrement(16);
                scrollConteudoConsumiveis.getHorizontalScrollBar().setUnitIncrement(16);
                // Clears opacity on the content panel, its direct children and their children, so
                // the background behind the scroll pane shows through. Deeper levels are not
                // touched.
                painelConsumiveis.setOpaque(false);
                Component c[] = painelConsumiveis.getComponents();
                for (int j = 0; j < c.length; j++) {
                    ((JComponent) c[j]).setOpaque(false);
                    Component c2[] = ((JComponent) c[j]).getComponents();
                    for (int j2 = 0; j2 < c2.length; j2++) {
                        ((JComponent) c2[j2]).setOpaque(false);
                    }
                }

                btVoltar = new JButton("  Voltar    ", new ImageIcon(getClass().getResource("/imagens/iconeVoltar.png")));
                btVoltar.setFont(new Font("", Font.BOLD, 18));
                btVoltar.addActionListener(this);
                btAvancar = new JButton("  Avançar  ", new ImageIcon(getClass().getResource("/imagens/iconeAvancar.png")));
                btAvancar.setFont(new Font("", Font.BOLD, 18));
                // Puts the text left of the icon, so the arrow points away from the label.
                btAvancar.setHorizontalTextPosition(SwingConstants.LEFT);
                btAvancar.addActionListener(this);
                // Only added to the layout for user types 0 and 1 further down.
                btProdutosJaAdicionados = new JButton("  Produtos Adicionados  ", new ImageIcon(getClass().getResource("/imagens/iconeVisualizar.png")));
                btProdutosJaAdicionados.setFont(new Font("", Font.PLAIN, 16));
                btProdutosJaAdicionados.addActionListener(this);

                painelConteudo.add(lbtitulo, "align center,gapbottom 10,wrap");
                painelConteudo.add(scrollConteudoConsumiveis, "align center,wrap");

                // User types 0 and 1 get three buttons in a row, with the content spanning three
                // columns. Other types get Voltar and Avançar only.
                if(registro.getTipoUsuario()==0 || registro.getTipoUsuario()==1){
                    painelConteudoMestre.add(painelConteudo, "span 3,align center,wrap");
                    // The gap pushes the middle button toward the centre. For largura 1366 it is
                    // 375 pixels.
                    painelConteudoMestre.add(btVoltar, "align left,gapright " + (int) (largura * 0.275));
                    painelConteudoMestre.add(btProdutosJaAdicionados, "align center");
                    painelConteudoMestre.add(btAvancar, "align right");
                }
                else{
                    painelConteudoMestre.add(painelConteudo, "span 2,align center,wrap");
                    painelConteudoMestre.add(btVoltar, "align left,gapright 200");
                    painelConteudoMestre.add(btAvancar, "align right");
                }

                // Later menu steps are disabled so navigation to them goes through Avançar.
                bt_conforto.setEnabled(false);//----------BLOQUEADO
                // Black with alpha 100 of 255, a translucent shade over the disabled button.
                bt_conforto.setBackground(new java.awt.Color(0, 0, 0, 100));
                bt_fim.setEnabled(false);//----------BLOQUEADO
                bt_fim.setBackground(new java.awt.Color(0, 0, 0, 100));

                // Refreshes both containers so the new children are laid out and painted at once.
                painelConteudo.updateUI();
                painelConteudoMestre.updateUI();

                // A previously saved configuration always restores its own values.
                if(abriuConfiguracaoAnterior)
                    restaurarConfiguracoes();
                else{
                    // When the list holds exactly the items counted for steps 1 to 8,
                    // restaurarConfiguracoes runs. Otherwise the flag is switched on and a first
                    // calculation runs on the defaults.
                    if(produtosSelecionados.size()==(quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4+quantItensPasso5+quantItensPasso6+quantItensPasso7+quantItensPasso8))
                        restaurarConfiguracoes();
                    else{
                        // The flag must be set before the call, since calcularConsumiveis returns
                        // at once while it is false.
                        flagCalcularConsumiveis = true;
                        calcularConsumiveis(false);
                    }
                }
            }

            else{ //Sem produtos no passo atual. Redireciona para o Passo8ConfortoAnimal
                // With no product list the step is skipped and the step 8 class builds its own
                // screen, reusing the same menu buttons.
                Passo8ConfortoAnimal ct =new Passo8ConfortoAnimal(bt_home, bt_produto,  bt_unfinal, bt_aquecedor, bt_cuba,
                    bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim);

                ct.configurarPasso8ConfortoAnimal();

            }
        }

        catch (Exception erro) {
            // Any failure while building the screen is printed and shown in a dialog. The
            // containers may then be left partly filled.
            erro.printStackTrace();
            JOptionPane.showMessageDialog( null ,"Erro ao montar a tela deste passo; "+erro.getMessage()+"!", "ERRO", JOptionPane.ERROR_MESSAGE );
        }

    }


    //Botões
     
    //Variáveis destinadas tela que exibirá os produtos já adicionados
    
	//FORMA UMA TELA QUE CONTERA OS PRODUTOS JA ADICIONADOS (ELEMENTOS NAO NULOS)
    private void formarTelaProdutosJaAdicionados(){
        
        // Builds a non-editable two-column table from produtosSelecionados, skipping null entries.
        // It shows the table in a fixed-size frame with a close button. The null count is taken
        // first because the data array needs its row count up front.
        try{
            JTable tbProdutosJaAdicionados = null;
            JScrollPane scrollProdutosJaAdicionados = null;
            
            //Seta o número de elementos nulos no ArrayList      
            int quantNull = 0;
            // Counts null entries so the array below gets exactly one row per real product. For
            // example, 7 entries with 2 nulls give 5 rows.
            for(Produto produto:produtosSelecionados){
                if(produto == null){
                    quantNull++;
                }
            }
            
            //Coluna dos títulos
            String[] colunas = {"Produto","Quant"};

            //Uma linha para cada produto não nulo
            String[][] dados = new String[produtosSelecionados.size()-quantNull][2];
            // Row index into dados. It advances only when a non-null product is written, so rows
            // stay contiguous.
            int i=0;
            //Preenche os dados
            for(Produto produto:produtosSelecionados){
                if(produto!=null){
                    dados[i][0] = produto.getDescricao();
                    // Quantity formatted with the inherited nfNormal, then two spaces and the
                    // product's unit of measure.
                    dados[i][1] = nfNormal.format(produto.getQuantSolicitada())+"  "+produto.getUNMedida();
                    i++;
                }                
            }            

            //Anônima que estende DefaultTableModel
            TableModel modelo = new DefaultTableModel(dados, colunas) {
                //Sobrescreve este método afim de que a tabela seja não editável
                public boolean isCellEditable(int row, int column) {return false;}
            };

            //Passa o modelo de tabela
            tbProdutosJaAdicionados = new JTable(modelo);

            //Configurações:
                tbProdutosJaAdicionados.setPreferredScrollableViewportSize(new Dimension(500, 400));
                // 25-pixel rows fit the 13-point font used below.
                tbProdutosJaAdicionados.setRowHeight(25);
                // With auto-resize off, the preferred widths set below are kept: 380 plus 120
                // fills the 500-pixel viewport.
                tbProdutosJaAdicionados.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                tbProdutosJaAdicionados.setFont(new Font("", Font.PLAIN, 13));

            //Centraliza os valores das células e dos títulos das colunas 
            DefaultTableCellRenderer cellRender = new DefaultTableCellRenderer();
            // A single centred renderer serves both cells and headers in every column.
            cellRender.setHorizontalAlignment(JLabel.CENTER);            
            for(int numCol = 0; numCol < tbProdutosJaAdicionados.getColumnCount(); numCol++){
                tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setCellRenderer(cellRender);
                tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setHeaderRenderer(cellRender);
                tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setPreferredWidth(120);
            }
            // Widens the description column after the loop has set every column to 120.
            tbProdutosJaAdicionados.getColumnModel().getColumn(0).setPreferredWidth(380);            

            /*
                Cria a barra de rolagem já adicionando a tabela.
                A barra de rolagem horizontal nunca é exibida.
            */
            scrollProdutosJaAdicionados = new JScrollPane(tbProdutosJaAdicionados);
            scrollProdutosJaAdicionados.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);                               

            // The Fechar button closes the window and enables the navigation buttons again.
            btFecharProdutosJaAdicionados = new JButton("  Fechar    ",new ImageIcon(getClass().getResource("/imagens/iconeFechar.png")));
            btFecharProdutosJaAdicionados.setFont(new Font("",Font.BOLD,15)); //Tamanho e estilo da fonte dos botões
            // Restores the three buttons disabled in actionPerformed before disposing. Without
            // this the screen would stay locked after closing.
            btFecharProdutosJaAdicionados.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent arg0) {
                    btVoltar.setEnabled(true);
                    btProdutosJaAdicionados.setEnabled(true);
                    btAvancar.setEnabled(true);
                    frameProdutosJaAdicionados.dispose();
                }
            });            
            
            // A new frame on every open. Only one exists at a time because its opener stays
            // disabled.
            frameProdutosJaAdicionados = new JFrame();
            frameProdutosJaAdicionados.setIconImage(Toolkit.getDefaultToolkit().createImage(getClass().getResource("/imagens/Icone.png")));
            frameProdutosJaAdicionados.setTitle("Produtos Já Adicionados");
            frameProdutosJaAdicionados.setLayout(new MigLayout());
            frameProdutosJaAdicionados.add(scrollProdutosJaAdicionados,"align center,wrap");
            frameProdutosJaAdicionados.add(btFecharProdutosJaAdicionados, "align center,wrap");            
            frameProdutosJaAdicionados.setSize(550, 500);
            // Placed at a fifth of largura from the left and 100 pixels from the top.
            frameProdutosJaAdicionados.setLocation((int) (largura*0.2), 100);
            // Closing with the window's own control must also enable the buttons again. Otherwise
            // the step could not be left.
            frameProdutosJaAdicionados.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent ev){                    
                    btVoltar.setEnabled(true);
                    btProdutosJaAdicionados.setEnabled(true);
                    btAvancar.setEnabled(true);
                    frameProdutosJaAdicionados.dispose();
                }
            });
            // Fixed size, so the 500 by 400 viewport and the button always fit.
            frameProdutosJaAdicionados.setResizable(false);
            frameProdutosJaAdicionados.setVisible(true);
        }
        catch(Exception e){
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Erro ao exibir os produtos já adicionados à configuração; "+e.getMessage()+"!","ERRO",JOptionPane.ERROR_MESSAGE);
        }
    }
    
    //DECLARAÇÃO DO LISTENER A SER UTILIZADO NOS JSPINNER
    class SpinnerListener implements ChangeListener {
        /**
         * Shared by the herd, water, milk, LEO and LT frequency and period spinners. Each change
         * recalculates without resetting frequencies.
         */
        @Override
        public void stateChanged(ChangeEvent e) {
            calcularConsumiveis(false);
        }
    }
    
    //Listener específico para a quantidade de ordenhas ao dia
    class SpinnerListenerOrdenhasDia implements ChangeListener {
        /**
         * Used only on the milkings-per-day spinner. Passing true also resets three LEO weekly
         * frequencies to milkings times 7.
         */
        @Override
        public void stateChanged(ChangeEvent e) {
            calcularConsumiveis(true);
        }
    }    

    //DECLARAÇÃO DO VERIFICADOR A SER UTILIZADO NOS JSPINNER
    class PassVerifier extends InputVerifier{
        /**
         * Attached to tfPrecoLitro. Returning true always lets focus move on, so the verifier
         * serves only as a recalculation hook.
         */
        @Override
        public boolean verify(JComponent input) {        
            calcularConsumiveis(false);
            return true;
        }    
    }

	// Reads every input, derives litres and costs per section, fills the summary table and sets
	// the container counts. Results are written field by field, so an exception partway through,
	// for example a count beyond the spinner list or an unparsable price, leaves earlier fields
	// updated and later ones stale. The exception is only printed.
	private void calcularConsumiveis(boolean flagOrdenhasDia) {
		try{
			// Skips all work while construction or a restore is still setting values, so listeners
			// firing during that time cost nothing.
			if (!flagCalcularConsumiveis) return;

			// Two identical patterns, at most two decimals and no grouping separators: df for
			// litres and dfValor for money.
			DecimalFormat df = new DecimalFormat("#.##");
			DecimalFormat dfValor = new DecimalFormat("#.##");

			// Spinner values are strings from the list models, hence toString and parseInt.
			int quantAnimais = Integer.parseInt(spQuantVacas.getValue().toString());
			int quantOrdenhasDia = Integer.parseInt(spQuantOrdenhasDia.getValue().toString());

			// Sets the three LEO frequencies to milkings times 7, so 3 milkings a day give 21 a
			// week. The flag goes false so their own SpinnerListener calls return at once instead
			// of running three nested recalculations.
			if(flagOrdenhasDia){//se ordenhasDia foi alterado
				flagCalcularConsumiveis = false;
				spFreqAlcamaxLEO.setValue(quantOrdenhasDia*7+"");//7 dias semana
				spFreqAcidmaxLEO.setValue(quantOrdenhasDia*7+"");//7 dias semana
				spFreqSanitmaxLEO.setValue(quantOrdenhasDia*7+"");//7 dias semana
				// The flag is restored before the calculation continues below with the new
				// frequencies.
				flagCalcularConsumiveis = true;
			}

			// Monthly milk volume in litres, used only for revenue.
			int producaoMensal = Integer.parseInt(spProducaoMensal.getValue().toString());
			int quantAguaOrdenha = Integer.parseInt(spQuantAguaEquipamento.getValue().toString());
			int quantAguaTanque = Integer.parseInt(spQuantAguaTanque.getValue().toString());
			// The field uses a comma as the decimal mark. It is swapped for a dot because
			// Float.parseFloat expects one.
			float precoLitro = Float.parseFloat(tfPrecoLitro.getText().replace(",", "."));
			// Rounds revenue to two decimals by formatting and parsing back. Any comma from the
			// formatter is swapped for a dot, so for example 1375.9099 becomes 1375.91.
			double faturamentoMensal = Double.parseDouble(dfValor.format(producaoMensal * precoLitro).replace(",", "."));
			// Yearly revenue is twelve times the already rounded monthly figure, rounded the same
			// way.
			double faturamentoAnual =  Double.parseDouble(dfValor.format(faturamentoMensal * 12).replace(",", "."));

			// Price per litre is the 5 litre container's value divided by 5.0. A container valued
			// at 50 gives 10 per litre. Indexes 0, 3 up to 24 are the first entry of each
			// three-entry group.
			double precoUNAlcamax = produtosPassoAtual.get(0).getValorUnitario()/5.0;
			double precoUNAcidmax = produtosPassoAtual.get(3).getValorUnitario()/5.0;
			double precoUNSanitmax = produtosPassoAtual.get(6).getValorUnitario()/5.0;
			double precoUNCleanmax = produtosPassoAtual.get(9).getValorUnitario()/5.0;
			double precoUNBlueFoam = produtosPassoAtual.get(12).getValorUnitario()/5.0;
			double precoUNGreenFoam = produtosPassoAtual.get(15).getValorUnitario()/5.0;
			double precoUNLactoVetGreen = produtosPassoAtual.get(18).getValorUnitario()/5.0;
			double precoUNLactoVet= produtosPassoAtual.get(21).getValorUnitario()/5.0;
			double precoUNBioMilk= produtosPassoAtual.get(24).getValorUnitario()/5.0;

			// The selected dosage text, such as the 2.5 step, is parsed after a comma-to-dot swap,
			// since the formatter may print a comma.
			float dosagemAlcamaxLEO = Float.parseFloat(cbDosagemAlcamaxLEO.getSelectedItem().toString().replace(",", "."));
			float dosagemAcidmaxLEO = Float.parseFloat(cbDosagemAcidmaxLEO.getSelectedItem().toString().replace(",", "."));
			float dosagemSanitmaxLEO= Float.parseFloat(cbDosagemSanitmaxLEO.getSelectedItem().toString().replace(",", "."));
			float dosagemCleanmaxLEO= Float.parseFloat(cbDosagemCleanmaxLEO.getSelectedItem().toString().replace(",", "."));
			// LEO frequencies are counts per week.
			int freqAlcamaxLEO = Integer.parseInt(spFreqAlcamaxLEO.getValue().toString());
			int freqAcidmaxLEO = Integer.parseInt(spFreqAcidmaxLEO.getValue().toString());
			int freqSanitmaxLEO = Integer.parseInt(spFreqSanitmaxLEO.getValue().toString());
			int freqCleanmaxLEO = Integer.parseInt(spFreqCleanmaxLEO.getValue().toString());

			// The LT dosages are applied to quantAguaTanque.
			float dosagemAlcamaxLT = Float.parseFloat(cbDosagemAlcamaxLT.getSelectedItem().toString().replace(",", "."));
			float dosagemAcidmaxLT = Float.parseFloat(cbDosagemAcidmaxLT.getSelectedItem().toString().replace(",", "."));
			float dosagemSanitmaxLT = Float.parseFloat(cbDosagemSanitmaxLT.getSelectedItem().toString().replace(",", "."));
			float dosagemCleanmaxLT = Float.parseFloat(cbDosagemCleanmaxLT.getSelectedItem().toString().replace(",", "."));
			// Only the editable LT spinner is read. The other three LT rows reuse this count
			// below.
			int freqAlcamaxLT = Integer.parseInt(spFreqAlcamaxLT.getValue().toString());

			// PRE dosages in ml per cow per milking.
			float dosagemBlueFoamPRE = Float.parseFloat(cbDosagemBlueFoamPRE.getSelectedItem().toString().replace(",", "."));
			float dosagemGreenFoamPRE = Float.parseFloat(cbDosagemGreenFoamPRE.getSelectedItem().toString().replace(",", "."));

			// POS dosages in ml per cow per milking.
			float dosagemLactoVetGreenPOS = Float.parseFloat(cbDosagemLactoVetGreenPOS.getSelectedItem().toString().replace(",", "."));
			float dosagemLactoVetPOS = Float.parseFloat(cbDosagemLactoVetPOS.getSelectedItem().toString().replace(",", "."));

			float dosagemBioMilkPOS = Float.parseFloat(cbDosagemBioMilkPOS.getSelectedItem().toString().replace(",", "."));

			// Shown with Java's default double text, so 25000 appears as 25000.0, unlike the
			// table's formatted values.
			tfFaturamentoMensal.setText(faturamentoMensal+"");
			tfFaturamentoAnual.setText(faturamentoAnual+"");

			//LEO
			double custoMAlcamaxLEO = ((float)freqAlcamaxLEO/7)*((quantAguaOrdenha*dosagemAlcamaxLEO)/1000)*30*precoUNAlcamax;
			// Each LEO cost is the monthly litres of the lines below times the per-litre price.
			// With 14 washes, 100 L and 2.5 ml/L that is 15 L, and at 10 a litre a cost of 150.
			// The float cast before dividing by 7 keeps frequencies such as 4 from becoming 0 by
			// integer division.
			double custoMAcidmaxLEO = ((float)freqAcidmaxLEO/7)*((quantAguaOrdenha*dosagemAcidmaxLEO)/1000)*30*precoUNAcidmax;
			double custoMSanitmaxLEO = ((float)freqSanitmaxLEO/7)*((quantAguaOrdenha*dosagemSanitmaxLEO)/1000)*30*precoUNSanitmax;
			double custoMCleanmaxLEO = ((float)freqCleanmaxLEO/7)*((quantAguaOrdenha*dosagemCleanmaxLEO)/1000)*30*precoUNCleanmax;

			// Monthly litres = (weekly frequency / 7) × (water × dosage / 1000) × 30. For example
			// (14/7) × (100 × 2.5 / 1000) × 30 = 2 × 0.25 × 30 = 15 L.
			double consumoMAlcamaxLEO = ((float)freqAlcamaxLEO/7)*((quantAguaOrdenha*dosagemAlcamaxLEO)/1000)*30;
			double consumoMAcidmaxLEO = ((float)freqAcidmaxLEO/7)*((quantAguaOrdenha*dosagemAcidmaxLEO)/1000)*30;
			double consumoMSanitmaxLEO = ((float)freqSanitmaxLEO/7)*((quantAguaOrdenha*dosagemSanitmaxLEO)/1000)*30;
			double consumoMCleanmaxLEO = ((float)freqCleanmaxLEO/7)*((quantAguaOrdenha*dosagemCleanmaxLEO)/1000)*30;

			// Daily litres use the same terms without the 30. For example 100 × 2.5 × 2 / 1000 =
			// 0.5 L.
			tfConsumoDAlcamaxLEO.setText(df.format((quantAguaOrdenha*dosagemAlcamaxLEO)*((float)freqAlcamaxLEO/7)/1000));
			tfConsumoDAcidmaxLEO.setText(df.format((quantAguaOrdenha*dosagemAcidmaxLEO)*((float)freqAcidmaxLEO/7)/1000));
			tfConsumoDSanitmaxLEO.setText(df.format((quantAguaOrdenha*dosagemSanitmaxLEO)*((float)freqSanitmaxLEO/7)/1000));
			tfConsumoDCleanmaxLEO.setText(df.format((quantAguaOrdenha*dosagemCleanmaxLEO)*((float)freqCleanmaxLEO/7)/1000));

			// Monthly litres shown with at most two decimals.
			tfConsumoMAlcamaxLEO.setText(df.format(consumoMAlcamaxLEO));
			tfConsumoMAcidmaxLEO.setText(df.format(consumoMAcidmaxLEO));
			tfConsumoMSanitmaxLEO.setText(df.format(consumoMSanitmaxLEO));
			tfConsumoMCleanmaxLEO.setText(df.format(consumoMCleanmaxLEO));

			// Monthly costs with at most two decimals and no grouping separators.
			tfCustoMAlcamaxLEO.setText(dfValor.format(custoMAlcamaxLEO));
			tfCustoMAcidmaxLEO.setText(dfValor.format(custoMAcidmaxLEO));
			tfCustoMSanitmaxLEO.setText(dfValor.format(custoMSanitmaxLEO));
			tfCustoMCleanmaxLEO.setText(dfValor.format(custoMCleanmaxLEO));
			// Sum of the unrounded costs, so it can differ from adding the rounded figures shown
			// above it.
			tfSubTotalLEO.setText(dfValor.format(custoMAlcamaxLEO+custoMAcidmaxLEO+custoMSanitmaxLEO+custoMCleanmaxLEO));

			//LT

			double custoMAlcamaxLT = freqAlcamaxLT*((float)quantAguaTanque*dosagemAlcamaxLT/1000)*precoUNAlcamax;
			// Each LT cost is collections per month × tank water × dosage / 1000 × price per
			// litre. Every row uses freqAlcamaxLT.
			double custoMAcidmaxLT = freqAlcamaxLT*((float)quantAguaTanque*dosagemAcidmaxLT/1000)*precoUNAcidmax;
			double custoMSanitmaxLT = freqAlcamaxLT*((float)quantAguaTanque*dosagemSanitmaxLT/1000)*precoUNSanitmax;
			double custoMCleanmaxLT = freqAlcamaxLT*((float)quantAguaTanque*dosagemCleanmaxLT/1000)*precoUNCleanmax;

			// Monthly litres for the tank. With 15 collections, 30 L and 2.5 ml/L: 15 × 30 × 2.5 /
			// 1000 = 1.125 L.
			double consumoMAlcamaxLT = freqAlcamaxLT*((float)quantAguaTanque*dosagemAlcamaxLT/1000);
			double consumoMAcidmaxLT = freqAlcamaxLT*((float)quantAguaTanque*dosagemAcidmaxLT/1000);
			double consumoMSanitmaxLT = freqAlcamaxLT*((float)quantAguaTanque*dosagemSanitmaxLT/1000);
			double consumoMCleanmaxLT = freqAlcamaxLT*((float)quantAguaTanque*dosagemCleanmaxLT/1000);

			// Copies the editable LT frequency into the three disabled spinners so the screen
			// shows the value used. They have no listener, so this causes no recursion.
			spFreqAcidmaxLT.setValue(freqAlcamaxLT+"");
			spFreqSanitmaxLT.setValue(freqAlcamaxLT+"");
			spFreqCleanmaxLT.setValue(freqAlcamaxLT+"");

			// Daily litres divide the monthly count by 30. For example 30 × 2.5 × (15/30) / 1000 =
			// 0.0375, shown as 0.04.
			tfConsumoDAlcamaxLT.setText(df.format((quantAguaTanque*dosagemAlcamaxLT)*((float)freqAlcamaxLT/30)/1000));
			tfConsumoDAcidmaxLT.setText(df.format((quantAguaTanque*dosagemAcidmaxLT)*((float)freqAlcamaxLT/30)/1000));
			tfConsumoDSanitmaxLT.setText(df.format((quantAguaTanque*dosagemSanitmaxLT)*((float)freqAlcamaxLT/30)/1000));
			tfConsumoDCleanmaxLT.setText(df.format((quantAguaTanque*dosagemCleanmaxLT)*((float)freqAlcamaxLT/30)/1000));

			// LT monthly litres with at most two decimals.
			tfConsumoMAlcamaxLT.setText(df.format(consumoMAlcamaxLT));
			tfConsumoMAcidmaxLT.setText(df.format(consumoMAcidmaxLT));
			tfConsumoMSanitmaxLT.setText(df.format(consumoMSanitmaxLT));
			tfConsumoMCleanmaxLT.setText(df.format(consumoMCleanmaxLT));

			// LT monthly costs, same pattern as the LEO ones.
			tfCustoMAlcamaxLT.setText(dfValor.format(custoMAlcamaxLT));
			tfCustoMAcidmaxLT.setText(dfValor.format(custoMAcidmaxLT));
			tfCustoMSanitmaxLT.setText(dfValor.format(custoMSanitmaxLT));
			tfCustoMCleanmaxLT.setText(dfValor.format(custoMCleanmaxLT));
			// LT subtotal from the unrounded costs.
			tfSubTotalLT.setText(dfValor.format(custoMAlcamaxLT+custoMAcidmaxLT+custoMSanitmaxLT+custoMCleanmaxLT));

			//PRIMEIRA APLICAO
			double custoMBlueFoam = (quantOrdenhasDia*quantAnimais)*dosagemBlueFoamPRE/1000*30*precoUNBlueFoam;
			// PRE cost = milkings × cows × dosage / 1000 × 30 × price per litre. It does not
			// depend on water or frequency.
			double custoMGreenFoam = (quantOrdenhasDia*quantAnimais)*dosagemGreenFoamPRE/1000*30*precoUNGreenFoam;

			// PRE monthly litres. With 2 milkings, 10 cows and 2 ml: 20 × 2 / 1000 × 30 = 1.2 L.
			double consumoMBlueFoam = (quantOrdenhasDia*quantAnimais)*dosagemBlueFoamPRE/1000*30;
			double consumoMGreenFoam = (quantOrdenhasDia*quantAnimais)*dosagemGreenFoamPRE/1000*30;

			// PRE daily litres: 20 applications × 2 ml = 0.04 L.
			tfConsumoDBlueFoamPRE.setText(df.format((quantOrdenhasDia*quantAnimais)*dosagemBlueFoamPRE/1000));
			tfConsumoMBlueFoamPRE.setText(df.format(consumoMBlueFoam));
			// PRE costs are formatted with df, which has the same pattern as dfValor, so they look
			// the same as the other cost fields.
			tfCustoMBlueFoamPRE.setText(df.format(custoMBlueFoam));

			tfConsumoDGreenFoamPRE.setText(df.format((quantOrdenhasDia*quantAnimais)*dosagemGreenFoamPRE/1000));
			tfConsumoMGreenFoamPRE.setText(df.format(consumoMGreenFoam));
			tfCustoMGreenFoamPRE.setText(df.format(custoMGreenFoam));

			// PRE subtotal from the two unrounded costs.
			tfSubTotalPRE.setText(df.format(custoMBlueFoam+custoMGreenFoam));

			//POS APLICAO
			double custoMLactoVetGreen = (quantOrdenhasDia*quantAnimais)*dosagemLactoVetGreenPOS/1000*30*precoUNLactoVetGreen;
			// POS costs use the same formula as PRE, with the POS dosages and prices.
			double custoMLactoVet = (quantOrdenhasDia*quantAnimais)*dosagemLactoVetPOS/1000*30*precoUNLactoVet;
			double custoMBioMilk = (quantOrdenhasDia*quantAnimais)*dosagemBioMilkPOS/1000*30*precoUNBioMilk;

			// POS monthly litres: milkings × cows × dosage / 1000 × 30. For 2, 10 and 4 ml that is
			// 2.4 L.
			double consumoMLactoVetGreen = (quantOrdenhasDia*quantAnimais)*dosagemLactoVetGreenPOS/1000*30;
			double consumoMLactoVet = (quantOrdenhasDia*quantAnimais)*dosagemLactoVetPOS/1000*30;
			double consumoMBioMilk = (quantOrdenhasDia*quantAnimais)*dosagemBioMilkPOS/1000*30;

			// POS daily litres, the monthly figure without the 30.
			tfConsumoDLactoVetGreenPOS.setText(df.format((quantOrdenhasDia*quantAnimais)*dosagemLactoVetGreenPOS/1000));
			tfConsumoMLactoVetGreenPOS.setText(df.format(consumoMLactoVetGreen));
			tfCustoMLactoVetGreenPOS.setText(df.format(custoMLactoVetGreen));

			tfConsumoDLactoVetPOS.setText(df.format((quantOrdenhasDia*quantAnimais)*dosagemLactoVetPOS/1000));
			tfConsumoMLactoVetPOS.setText(df.format(consumoMLactoVet));
			tfCustoMLactoVetPOS.setText(df.format(custoMLactoVet));

			tfConsumoDBioMilkPOS.setText(df.format((quantOrdenhasDia*quantAnimais)*dosagemBioMilkPOS/1000));
			tfConsumoMBioMilkPOS.setText(df.format(consumoMBioMilk));
			tfCustoMBioMilkPOS.setText(df.format(custoMBioMilk));

			// POS subtotal from the three unrounded costs.
			tfSubTotalPOS.setText(df.format(custoMLactoVetGreen+custoMLactoVet+custoMBioMilk));

			//custos mensais produtos
			if (faturamentoMensal == 0) faturamentoMensal = 1; //evitar divisao por zero

			// Column 1 holds monthly cost. The four cleaning products add their LEO and LT costs,
			// since each is used in both places. The remaining rows take their PRE or POS cost
			// alone. Row 10 sums all thirteen costs.
			tbTotalGastos.setValueAt(dfValor.format(custoMAlcamaxLEO+custoMAlcamaxLT),0,1);
			tbTotalGastos.setValueAt(dfValor.format(custoMAcidmaxLEO+custoMAcidmaxLT),1,1);
			tbTotalGastos.setValueAt(dfValor.format(custoMSanitmaxLEO+custoMSanitmaxLT),2,1);
			tbTotalGastos.setValueAt(dfValor.format(custoMCleanmaxLEO+custoMCleanmaxLT),3,1);
			tbTotalGastos.setValueAt(dfValor.format(custoMBlueFoam),4,1);
			tbTotalGastos.setValueAt(dfValor.format(custoMGreenFoam),5,1);
			tbTotalGastos.setValueAt(dfValor.format(custoMLactoVetGreen),6,1);
			tbTotalGastos.setValueAt(dfValor.format(custoMLactoVet),7,1);
			tbTotalGastos.setValueAt(dfValor.format(custoMBioMilk),8,1);
			// The total row adds the unrounded costs, so it may differ by a cent from summing the
			// rows shown.
			tbTotalGastos.setValueAt(dfValor.format(custoMAlcamaxLEO+custoMAlcamaxLT+custoMAcidmaxLEO+custoMAcidmaxLT+custoMSanitmaxLEO+custoMSanitmaxLT+custoMCleanmaxLEO+custoMCleanmaxLT+custoMBlueFoam+custoMGreenFoam+custoMLactoVetGreen+custoMLactoVet+custoMBioMilk),10,1);

			//custos trimestrais produtos
			tbTotalGastos.setValueAt(dfValor.format((custoMAlcamaxLEO+custoMAlcamaxLT)*3),0,2);
			// Column 2 is the monthly cost times 3 for each product, then the total.
			tbTotalGastos.setValueAt(dfValor.format((custoMAcidmaxLEO+custoMAcidmaxLT)*3),1,2);
			tbTotalGastos.setValueAt(dfValor.format((custoMSanitmaxLEO+custoMSanitmaxLT)*3),2,2);
			tbTotalGastos.setValueAt(dfValor.format((custoMCleanmaxLEO+custoMCleanmaxLT)*3),3,2);
			tbTotalGastos.setValueAt(dfValor.format(custoMBlueFoam*3),4,2);
			tbTotalGastos.setValueAt(dfValor.format(custoMGreenFoam*3),5,2);
			tbTotalGastos.setValueAt(dfValor.format(custoMLactoVetGreen*3),6,2);
			tbTotalGastos.setValueAt(dfValor.format(custoMLactoVet*3),7,2);
			tbTotalGastos.setValueAt(dfValor.format(custoMBioMilk*3),8,2);
			tbTotalGastos.setValueAt(dfValor.format((custoMAlcamaxLEO+custoMAlcamaxLT+custoMAcidmaxLEO+custoMAcidmaxLT+custoMSanitmaxLEO+custoMSanitmaxLT+custoMCleanmaxLEO+custoMCleanmaxLT+custoMBlueFoam+custoMGreenFoam+custoMLactoVetGreen+custoMLactoVet+custoMBioMilk)*3),10,2);

			//custos semestrais produtos
			tbTotalGastos.setValueAt(dfValor.format((custoMAlcamaxLEO+custoMAlcamaxLT)*6),0,3);
			// Column 3 is the monthly cost times 6.
			tbTotalGastos.setValueAt(dfValor.format((custoMAcidmaxLEO+custoMAcidmaxLT)*6),1,3);
			tbTotalGastos.setValueAt(dfValor.format((custoMSanitmaxLEO+custoMSanitmaxLT)*6),2,3);
			tbTotalGastos.setValueAt(dfValor.format((custoMCleanmaxLEO+custoMCleanmaxLT)*6),3,3);
			tbTotalGastos.setValueAt(dfValor.format(custoMBlueFoam*6),4,3);
			tbTotalGastos.setValueAt(dfValor.format(custoMGreenFoam*6),5,3);
			tbTotalGastos.setValueAt(dfValor.format(custoMLactoVetGreen*6),6,3);
			tbTotalGastos.setValueAt(dfValor.format(custoMLactoVet*6),7,3);
			tbTotalGastos.setValueAt(dfValor.format(custoMBioMilk*6),8,3);
			tbTotalGastos.setValueAt(dfValor.format((custoMAlcamaxLEO+custoMAlcamaxLT+custoMAcidmaxLEO+custoMAcidmaxLT+custoMSanitmaxLEO+custoMSanitmaxLT+custoMCleanmaxLEO+custoMCleanmaxLT+custoMBlueFoam+custoMGreenFoam+custoMLactoVetGreen+custoMLactoVet+custoMBioMilk)*6),10,3);

			//custos anuais produtos
			tbTotalGastos.setValueAt(dfValor.format((custoMAlcamaxLEO+custoMAlcamaxLT)*12),0,4);
			// Column 4 is the monthly cost times 12.
			tbTotalGastos.setValueAt(dfValor.format((custoMAcidmaxLEO+custoMAcidmaxLT)*12),1,4);
			tbTotalGastos.setValueAt(dfValor.format((custoMSanitmaxLEO+custoMSanitmaxLT)*12),2,4);
			tbTotalGastos.setValueAt(dfValor.format((custoMCleanmaxLEO+custoMCleanmaxLT)*12),3,4);
			tbTotalGastos.setValueAt(dfValor.format(custoMBlueFoam*12),4,4);
			tbTotalGastos.setValueAt(dfValor.format(custoMGreenFoam*12),5,4);
			tbTotalGastos.setValueAt(dfValor.format(custoMLactoVetGreen*12),6,4);
			tbTotalGastos.setValueAt(dfValor.format(custoMLactoVet*12),7,4);
			tbTotalGastos.setValueAt(dfValor.format(custoMBioMilk*12),8,4);
			tbTotalGastos.setValueAt(dfValor.format((custoMAlcamaxLEO+custoMAlcamaxLT+custoMAcidmaxLEO+custoMAcidmaxLT+custoMSanitmaxLEO+custoMSanitmaxLT+custoMCleanmaxLEO+custoMCleanmaxLT+custoMBlueFoam+custoMGreenFoam+custoMLactoVetGreen+custoMLactoVet+custoMBioMilk)*12),10,4);

			//percentual do faturamento mensal
			tbTotalGastos.setValueAt((dfValor.format(((custoMAlcamaxLEO+custoMAlcamaxLT)/faturamentoMensal)*100))+"%",0,5);
			// Column 5 is the monthly cost as a percentage of monthly revenue. A cost of 150 on
			// revenue of 25000 shows 0.6%. With zero revenue the divisor is 1, so the cost itself
			// times 100 is shown.
			tbTotalGastos.setValueAt((dfValor.format(((custoMAcidmaxLEO+custoMAcidmaxLT)/faturamentoMensal)*100))+"%",1,5);
			tbTotalGastos.setValueAt((dfValor.format(((custoMSanitmaxLEO+custoMSanitmaxLT)/faturamentoMensal)*100))+"%",2,5);
			tbTotalGastos.setValueAt((dfValor.format(((custoMCleanmaxLEO+custoMCleanmaxLT)/faturamentoMensal)*100))+"%",3,5);
			tbTotalGastos.setValueAt((dfValor.format((custoMBlueFoam/faturamentoMensal)*100))+"%",4,5);
			tbTotalGastos.setValueAt((dfValor.format((custoMGreenFoam/faturamentoMensal)*100))+"%",5,5);
			tbTotalGastos.setValueAt((dfValor.format((custoMLactoVetGreen/faturamentoMensal)*100))+"%",6,5);
			tbTotalGastos.setValueAt((dfValor.format((custoMLactoVet/faturamentoMensal)*100))+"%",7,5);
			tbTotalGastos.setValueAt((dfValor.format((custoMBioMilk/faturamentoMensal)*100))+"%",8,5);
			// Total share of revenue across all products.
			tbTotalGastos.setValueAt((dfValor.format(((custoMAlcamaxLEO+custoMAlcamaxLT+custoMAcidmaxLEO+custoMAcidmaxLT+custoMSanitmaxLEO+custoMSanitmaxLT+custoMCleanmaxLEO+custoMCleanmaxLT+custoMBlueFoam+custoMGreenFoam+custoMLactoVetGreen+custoMLactoVet+custoMBioMilk)/faturamentoMensal)*100))+"%",10,5);

			//CALCULAR QUANTIDADES DE PRODUTOS POR VASILHAMES
			int meses = Integer.parseInt(spPeriodo.getValue().toString());

			// Container volume per product in litres, 5 unless the size combo box says otherwise.
			int ltAlcamax = 5, ltAcidmax = 5, ltSanitmax = 5, ltCleanmax = 5,ltBluefoam = 5, ltGreenfoam = 5, ltLactovetgreen = 5, ltLactovet = 5, ltBioMilk = 5;

			// Maps size index 1 to 20 L and 2 to 50 L. Index 0 keeps the default 5 L, matching the
			// order of the size array.
			if(cbGaloesAlcamax.getSelectedIndex() == 1)ltAlcamax = 20; if(cbGaloesAlcamax.getSelectedIndex() == 2)ltAlcamax = 50;
			if(cbGaloesAcidmax.getSelectedIndex() == 1)ltAcidmax = 20; if(cbGaloesAcidmax.getSelectedIndex() == 2)ltAcidmax = 50;
			if(cbGaloesSanitmax.getSelectedIndex() == 1)ltSanitmax = 20; if(cbGaloesSanitmax.getSelectedIndex() == 2)ltSanitmax = 50;
			if(cbGaloesCleanmax.getSelectedIndex() == 1)ltCleanmax = 20; if(cbGaloesCleanmax.getSelectedIndex() == 2)ltCleanmax = 50;
			if(cbGaloesBlueFoam.getSelectedIndex() == 1)ltBluefoam = 20; if(cbGaloesBlueFoam.getSelectedIndex() == 2)ltBluefoam = 50;
			if(cbGaloesGreenFoam.getSelectedIndex() == 1)ltGreenfoam = 20; if(cbGaloesGreenFoam.getSelectedIndex() == 2)ltGreenfoam = 50;
			if(cbGaloesLactoVetGreen.getSelectedIndex() == 1)ltLactovetgreen = 20; if(cbGaloesLactoVetGreen.getSelectedIndex() == 2)ltLactovetgreen = 50;
			if(cbGaloesLactoVet.getSelectedIndex() == 1)ltLactovet = 20; if(cbGaloesLactoVet.getSelectedIndex() == 2)ltLactovet = 50;
			if(cbGaloesBioMilk.getSelectedIndex() == 1)ltBioMilk = 20; if(cbGaloesBioMilk.getSelectedIndex() == 2)ltBioMilk = 50;

			// Containers = (LEO + LT monthly litres) × months / container volume, rounded up. For
			// example (15 + 1.125) × 3 / 5 = 9.675 gives 10, while an exact 10.0 stays 10.
			double galoesAlcamax = ((consumoMAlcamaxLEO+consumoMAlcamaxLT)*meses)/ltAlcamax;
			// Whole results are kept, anything with a fraction gets one more container, and 0
			// stays 0. The count is set as a string to match the spinner's list.
			if (galoesAlcamax == Math.floor(galoesAlcamax) && !Double.isInfinite(galoesAlcamax))
			spQuantAlcamax.setValue((int)galoesAlcamax+"");
			else spQuantAlcamax.setValue((int)galoesAlcamax+1+"");

			// Same rounding-up rule for the second cleaning product, with its LEO and LT use
			// combined.
			double galoesAcidmax = ((consumoMAcidmaxLEO+consumoMAcidmaxLT)*meses)/ltAcidmax;
			if (galoesAcidmax == Math.floor(galoesAcidmax) && !Double.isInfinite(galoesAcidmax))
			spQuantAcidmax.setValue((int)galoesAcidmax+"");
			else spQuantAcidmax.setValue((int)galoesAcidmax+1+"");

			double galoesSanitmax = ((consumoMSanitmaxLEO+consumoMSanitmaxLT)*meses)/ltSanitmax;
			if (galoesSanitmax == Math.floor(galoesSanitmax) && !Double.isInfinite(galoesSanitmax))
			spQuantSanitmax.setValue((int)galoesSanitmax+"");
			else spQuantSanitmax.setValue((int)galoesSanitmax+1+"");

			double galoesCleanmax = ((consumoMCleanmaxLEO+consumoMCleanmaxLT)*meses)/ltCleanmax;
			if (galoesCleanmax == Math.floor(galoesCleanmax) && !Double.isInfinite(galoesCleanmax))
			spQuantCleanmax.setValue((int)galoesCleanmax+"");
			else spQuantCleanmax.setValue((int)galoesCleanmax+1+"");

			// PRE and POS products have no LT use, so only their own monthly litres go into the
			// count.
			double galoesBlueFoam = (consumoMBlueFoam*meses)/ltBluefoam;
			if (galoesBlueFoam == Math.floor(galoesBlueFoam) && !Double.isInfinite(galoesBlueFoam))
			spQuantBlueFoam.setValue((int)galoesBlueFoam+"");
			else spQuantBlueFoam.setValue((int)galoesBlueFoam+1+"");

			double galoesGreenFoam = (consumoMGreenFoam*meses)/ltGreenfoam;
			if (galoesGreenFoam == Math.floor(galoesGreenFoam) && !Double.isInfinite(galoesGreenFoam))
			spQuantGreenFoam.setValue((int)galoesGreenFoam+"");
			else spQuantGreenFoam.setValue((int)galoesGreenFoam+1+"");

			double galoesLactoVetGreen = (consumoMLactoVetGreen*meses)/ltLactovetgreen;
			if (galoesLactoVetGreen == Math.floor(galoesLactoVetGreen) && !Double.isInfinite(galoesLactoVetGreen))
			spQuantLactoVetGreen.setValue((int)galoesLactoVetGreen+"");
			else spQuantLactoVetGreen.setValue((int)galoesLactoVetGreen+1+"");

			double galoesLactoVet = (consumoMLactoVet*meses)/ltLactovet;
			if (galoesLactoVet == Math.floor(galoesLactoVet) && !Double.isInfinite(galoesLactoVet))
			spQuantLactoVet.setValue((int)galoesLactoVet+"");
			else spQuantLactoVet.setValue((int)galoesLactoVet+1+"");

			// Last count. A result above 1000000 is outside the spinner list, and the exception
			// lands in the catch below.
			double galoesBioMilk = (consumoMBioMilk*meses)/ltBioMilk;
			if (galoesBioMilk == Math.floor(galoesBioMilk) && !Double.isInfinite(galoesBioMilk))
			spQuantBioMilk.setValue((int)galoesBioMilk+"");
			else spQuantBioMilk.setValue((int)galoesBioMilk+1+"");

		}catch(Exception e){
			// Errors are only printed. The fields keep whatever was written before the failure.
			e.printStackTrace();
		}
	}

	// One handler for every combo box, both radio buttons and the three navigation buttons. The
	// event source is compared against each field, and the independent if blocks below each match
	// at most one source.
	@Override
	public void actionPerformed(ActionEvent e) 
	{
		// Any dosage or container-size change recalculates. A size change affects only the
		// container counts, but the whole calculation runs again.
		if(e.getSource() == cbDosagemAlcamaxLEO || e.getSource() == cbDosagemAcidmaxLEO || e.getSource() == cbDosagemSanitmaxLEO || e.getSource() == cbDosagemCleanmaxLEO || 
		   e.getSource() == cbDosagemAlcamaxLT || e.getSource() == cbDosagemAcidmaxLT || e.getSource() == cbDosagemSanitmaxLT || e.getSource() == cbDosagemCleanmaxLT ||
		   e.getSource() == cbGaloesAlcamax || e.getSource() == cbGaloesAcidmax || e.getSource() == cbGaloesSanitmax || e.getSource() == cbGaloesCleanmax ||
		   e.getSource() == cbDosagemBlueFoamPRE || e.getSource() == cbDosagemGreenFoamPRE || e.getSource() == cbDosagemLactoVetGreenPOS || 
		   e.getSource() == cbDosagemLactoVetPOS || e.getSource() == cbDosagemBioMilkPOS || e.getSource() == cbGaloesBlueFoam || e.getSource() == cbGaloesGreenFoam ||
		   e.getSource() == cbGaloesLactoVetGreen || e.getSource() == cbGaloesLactoVet || e.getSource() == cbGaloesBioMilk)
		{
			calcularConsumiveis(false);
		}		
		
		if(e.getSource() == rbConsumiveisSim)			
		{
			// Enables the period and every product's size, label and count controls so the order
			// can be edited.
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
			// Disables the order controls without clearing them. Avançar then skips adding entries
			// because Sim is not selected.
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
			// Users whose type is not 0 go back to the step 7 class and first lose every entry
			// from the end of step 7 onward. For example, with earlier counts summing to 15,
			// indexes 15 and up are removed. User type 0 goes back to the step 8 class with the
			// list untouched.
			if(registro.getTipoUsuario() != 0)
			{
				// Removes from the end down to the first index after step 7, so indexes still to
				// be visited do not shift.
				for(int i =  produtosSelecionados.size()-1; i >= quantItensPasso1 + quantItensPasso2 + quantItensPasso3+quantItensPasso4+quantItensPasso5+quantItensPasso6+quantItensPasso7; i--)
				{
					produtosSelecionados.remove(i);
				}
				
				// A new step object is built with the shared menu buttons and configures its own
				// screen.
				Passo7UnidadeVacuo pasPasso7UnidadeVacuo = new Passo7UnidadeVacuo(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim);
				pasPasso7UnidadeVacuo.configurarPasso7UnidadeVacuo();
				
			}
			else
			{
				// This branch leaves produtosSelecionados as it is.
				Passo8ConfortoAnimal pasPasso8ConfortoAnimal = new Passo8ConfortoAnimal(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim);
				pasPasso8ConfortoAnimal.configurarPasso8ConfortoAnimal();
			}
					
		}
		
		if(e.getSource() == btProdutosJaAdicionados)
		{
			// Locks navigation while the added-products window is open. That window's two close
			// paths unlock it.
			btVoltar.setEnabled(false);
			btProdutosJaAdicionados.setEnabled(false);
			btAvancar.setEnabled(false);
			
			formarTelaProdutosJaAdicionados();
		}
		
		// Saves the fields, appends the chosen consumables when Sim is selected, and opens
		// Passo9Finalizar. An exception in between removes what this step appended.
		if(e.getSource() == btAvancar)
		{
			try
			{
				// With a saved configuration open, the list already holds its entries, so nothing
				// is saved or appended and the flow moves straight to the next step.
				if(!abriuConfiguracaoAnterior)
				{
					// Errors here are shown inside salvarInformacoesCampos, which then leaves no
					// map, and the step stays on screen without adding products.
					salvarInformacoesCampos();
					if(hashCamposConsumiveis == null)
						return;
					
					// Only the Sim choice appends entries: one per product, nine in all, in the
					// fixed order that restaurarConfiguracoes reads back.
					if(rbConsumiveisSim.isSelected())
					{
						// The count is read before the matching container entry is appended.
						int quant = Integer.parseInt(spQuantAlcamax.getValue().toString());
						
						// Size index 0, 1 or 2 picks produtosPassoAtual entry 0, 1 or 2. The later
						// groups use bases 3, 6 and so on up to 24.
						if(cbGaloesAlcamax.getSelectedIndex() == 0)
							produtosSelecionados.add(produtosPassoAtual.get(0));
						else if(cbGaloesAlcamax.getSelectedIndex() == 1)
							produtosSelecionados.add(produtosPassoAtual.get(1));
						else if(cbGaloesAlcamax.getSelectedIndex() == 2)
							produtosSelecionados.add(produtosPassoAtual.get(2));
					
						// The entry just appended is the last one, and its requested quantity is
						// set to the spinner count. The list stores a reference, so the same
						// Produto object in produtosPassoAtual carries the quantity too.
						produtosSelecionados.get(produtosSelecionados.size()-1).setQuantSolicitada(quant);	
						
						// Same pattern for the second product: its count, then the entry at index
						// 3, 4 or 5.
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
						
						// The PRE and POS products follow at bases 12, 15, 18, 21 and 24, with the
						// same size mapping.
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
						
						// Last of the nine appended entries. Nine more entries now follow the
						// earlier steps' items.
						produtosSelecionados.get(produtosSelecionados.size()-1).setQuantSolicitada(quant);
					}
				}
				
				// Reached with or without consumables. The next step builds its screen with the
				// same menu buttons.
				Passo9Finalizar pasPasso9Finalizar = new Passo9Finalizar(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim);
				pasPasso9Finalizar.configurarPasso9Finalizar();
				
			}//fim do try
			catch(Exception e2)
			{
				// Any failure while saving or appending is printed and shown before the list is
				// trimmed below.
				e2.printStackTrace();
				JOptionPane.showMessageDialog(null, "Erro ao adicionar os produtos selecionados; "+e2.getMessage()+"!", "ERRO", JOptionPane.ERROR_MESSAGE);
				
				// With a saved configuration open, this step appended nothing, so the list is left
				// alone.
				if(abriuConfiguracaoAnterior || abriuConfiguracaoAnterior)
					return;
				
				// Removes everything after the step 8 items, undoing a partial append. For
				// example, with earlier counts summing to 20 and four entries appended before the
				// failure, indexes 23 down to 20 go.
				for(int i =  produtosSelecionados.size()-1; i >= quantItensPasso1 + quantItensPasso2 + quantItensPasso3+quantItensPasso4+quantItensPasso5+quantItensPasso6+quantItensPasso7+
																 quantItensPasso8; i--)
				{
					produtosSelecionados.remove(i);
				}
				
				// Stays on this screen, so the user can correct the inputs and press Avançar
				// again.
				return;
			}//fim do catch
		}//fim do if(e.getSource() == btAvancar)
	
	}
	
	/**
	 * Stores the screen fields as floats in hashCamposConsumiveis, one key per field. A parse
	 * failure is reported in a dialog and not rethrown; the map is then left null.
	 */
	private void salvarInformacoesCampos()
	{
		try
		{
			// A new map is made on every save. If a parse fails partway, the catch drops it.
			hashCamposConsumiveis = new HashMap<String, Float>();
			
			// Spinner strings such as "10" parse directly to a float.
			hashCamposConsumiveis.put("vacasOrdenhadas", Float.parseFloat(spQuantVacas.getValue().toString()));
			hashCamposConsumiveis.put("ordenhasDia", Float.parseFloat(spQuantOrdenhasDia.getValue().toString()));
			// The price text has its comma replaced by a dot so Float.parseFloat accepts it. Text
			// like "2,50" becomes 2.5.
			hashCamposConsumiveis.put("precoLitro", Float.parseFloat(tfPrecoLitro.getText().toString().replace( ",", ".") ));
			hashCamposConsumiveis.put("aguaEquipamento", Float.parseFloat(spQuantAguaEquipamento.getValue().toString()));
			hashCamposConsumiveis.put("aguaTanque", Float.parseFloat(spQuantAguaTanque.getValue().toString().replace( ",", ".") ));
			hashCamposConsumiveis.put("producaoMensal", Float.parseFloat(spProducaoMensal.getValue().toString()));
			// Dosages are stored as combo box indexes, not ml values. Index 5 in dosagensMAX
			// stands for 2.5, and restoring relies on the same list order.
			hashCamposConsumiveis.put("dosagemAlcamaxLEO", Float.valueOf(cbDosagemAlcamaxLEO.getSelectedIndex()));
			// Frequencies are stored as numbers, the int parsed first and then boxed as Float.
			hashCamposConsumiveis.put("frequenciaAlcamaxLEO", Float.valueOf(Integer.parseInt(spFreqAlcamaxLEO.getValue().toString())));
			hashCamposConsumiveis.put("dosagemAcidmaxLEO", Float.valueOf(cbDosagemAcidmaxLEO.getSelectedIndex()));
			hashCamposConsumiveis.put("frequenciaAcidmaxLEO", Float.valueOf(Integer.parseInt(spFreqAcidmaxLEO.getValue().toString())));
			hashCamposConsumiveis.put("dosagemSanitmaxLEO", Float.valueOf(cbDosagemSanitmaxLEO.getSelectedIndex()));
			hashCamposConsumiveis.put("frequenciaSanitmaxLEO", Float.valueOf(Integer.parseInt(spFreqSanitmaxLEO.getValue().toString())));
			hashCamposConsumiveis.put("dosagemCleanmaxLEO", Float.valueOf(cbDosagemCleanmaxLEO.getSelectedIndex()));
			hashCamposConsumiveis.put("frequenciaCleanmaxLEO", Float.valueOf(Integer.parseInt(spFreqCleanmaxLEO.getValue().toString())));
			hashCamposConsumiveis.put("dosagemAlcamaxLT", Float.valueOf(cbDosagemAlcamaxLT.getSelectedIndex()));
			// Only the editable LT frequency is stored. The three disabled LT spinners mirror it.
			hashCamposConsumiveis.put("frequenciaAlcamaxLT", Float.valueOf(Integer.parseInt(spFreqAlcamaxLT.getValue().toString())));
			// LT and PRE/POS dosages are stored as indexes too. POS indexes refer to the shorter
			// dosagensPOS list.
			hashCamposConsumiveis.put("dosagemAcidmaxLT", Float.valueOf(cbDosagemAcidmaxLT.getSelectedIndex()));
			hashCamposConsumiveis.put("dosagemSanitmaxLT", Float.valueOf(cbDosagemSanitmaxLT.getSelectedIndex()));
			hashCamposConsumiveis.put("dosagemCleanmaxLT", Float.valueOf(cbDosagemCleanmaxLT.getSelectedIndex()));
			hashCamposConsumiveis.put("dosagemBlueFoamPRE", Float.valueOf(cbDosagemBlueFoamPRE.getSelectedIndex()));
			hashCamposConsumiveis.put("dosagemGreenFoamPRE", Float.valueOf(cbDosagemGreenFoamPRE.getSelectedIndex()));
			hashCamposConsumiveis.put("dosagemLactoVetGreenPOS", Float.valueOf(cbDosagemLactoVetGreenPOS.getSelectedIndex()));
			hashCamposConsumiveis.put("dosagemLactoVetPOS", Float.valueOf(cbDosagemLactoVetPOS.getSelectedIndex()));
			hashCamposConsumiveis.put("dosagemBioMilkPOS", Float.valueOf(cbDosagemBioMilkPOS.getSelectedIndex()));
			// The period in months. The container counts and size choices are not stored here;
			// restaurarConfiguracoes reads them back from produtosSelecionados.
			hashCamposConsumiveis.put("periodo", Float.valueOf(Integer.parseInt(spPeriodo.getValue().toString())));
			
		}//fim do try
		catch(Exception e)
		{
			e.printStackTrace();
			hashCamposConsumiveis = null; // no half-filled map: Avançar stops on it
			JOptionPane.showMessageDialog(null, "Erro ao salvar as informações dos campos "+e.getMessage()+"!", "ERRO", JOptionPane.ERROR_MESSAGE);
		}
		
	}
	
    // Puts the values from hashCamposConsumiveis back on screen, in the same key order as
    // salvarInformacoesCampos. A missing key makes get return null and the unboxing throw. The
    // fields set before that point keep their new values, and a dialog is shown.
    @SuppressWarnings("unchecked")
	private void restaurarInformacoesCampos(){
    	try{
    		// Two optional decimals for the price, so a stored 2.5 is written back as text with
    		// its own decimal mark.
    		DecimalFormat df = new DecimalFormat("#.##");
	    	// Floats go back to ints and then to strings, so 10.0 becomes "10" and matches an
	    	// entry of the spinner's string list.
	    	spQuantVacas.setValue(""+(int)hashCamposConsumiveis.get("vacasOrdenhadas").floatValue());
	    	spQuantOrdenhasDia.setValue(""+(int)hashCamposConsumiveis.get("ordenhasDia").floatValue());   	
	    	// The price is formatted rather than cast, since it may carry decimals.
	    	tfPrecoLitro.setText(df.format(hashCamposConsumiveis.get("precoLitro").floatValue()));      	
	    	spQuantAguaEquipamento.setValue(""+(int)hashCamposConsumiveis.get("aguaEquipamento").floatValue());  	
	    	spQuantAguaTanque.setValue(""+(int)hashCamposConsumiveis.get("aguaTanque").floatValue());	   
	    	spProducaoMensal.setValue(""+(int)hashCamposConsumiveis.get("producaoMensal").floatValue());	   	
	    	// setSelectedIndex fires an action event, so actionPerformed calls
	    	// calcularConsumiveis. That call returns at once while flagCalcularConsumiveis is
	    	// still false.
	    	cbDosagemAlcamaxLEO.setSelectedIndex((int)hashCamposConsumiveis.get("dosagemAlcamaxLEO").floatValue());   	
	    	// Restored after ordenhasDia, so the saved weekly frequency is what stays, not
	    	// milkings times 7.
	    	spFreqAlcamaxLEO.setValue(""+(int)hashCamposConsumiveis.get("frequenciaAlcamaxLEO").floatValue());    
	    	cbDosagemAcidmaxLEO.setSelectedIndex((int)hashCamposConsumiveis.get("dosagemAcidmaxLEO").floatValue());
	    	spFreqAcidmaxLEO.setValue(""+(int)hashCamposConsumiveis.get("frequenciaAcidmaxLEO").floatValue());	    	
	    	cbDosagemSanitmaxLEO.setSelectedIndex((int)hashCamposConsumiveis.get("dosagemSanitmaxLEO").floatValue());  	
	    	spFreqSanitmaxLEO.setValue(""+(int)hashCamposConsumiveis.get("frequenciaSanitmaxLEO").floatValue());  	
	    	cbDosagemCleanmaxLEO.setSelectedIndex((int)hashCamposConsumiveis.get("dosagemCleanmaxLEO").floatValue());    
	    	spFreqCleanmaxLEO.setValue(""+(int)hashCamposConsumiveis.get("frequenciaCleanmaxLEO").floatValue());  	
	    	cbDosagemAlcamaxLT.setSelectedIndex((int)hashCamposConsumiveis.get("dosagemAlcamaxLT").floatValue()); 	
	    	// The stored LT frequency feeds this spinner, and the next three lines write it into
	    	// the disabled ones as well.
	    	spFreqAlcamaxLT.setValue(""+(int)hashCamposConsumiveis.get("frequenciaAlcamaxLT").floatValue());    
	    	cbDosagemAcidmaxLT.setSelectedIndex((int)hashCamposConsumiveis.get("dosagemAcidmaxLT").floatValue());
	    	// The three mirrored LT spinners all take the frequenciaAlcamaxLT value, since only
	    	// that key is saved.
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
	    	// Restoring the period also fires SpinnerListener.
	    	spPeriodo.setValue(""+(int)hashCamposConsumiveis.get("periodo").floatValue());
    	}catch(Exception e){
    		e.printStackTrace();
    		// JOptionPane.OK_OPTION has the same value, 0, as ERROR_MESSAGE, so the dialog shows
    		// the error icon.
    		JOptionPane.showMessageDialog(null,"Erro ao restaurar as informações dos campos "+e.getMessage()+"!","ERRO",JOptionPane.OK_OPTION);
    	}
    	   	
    }

    //da config anterior
    private void restaurarConfiguracoes(){
    	//consumiveis pré-selecionados    	
    	try{
    		
    		// Field values go back first, while the flag is still false, so none of the listener
    		// calls they set off recalculates.
    		restaurarInformacoesCampos();
    		
    		// Turning the flag on before the call lets calcularConsumiveis run once on the
    		// restored values. From here on, every combo box selection below also triggers a
    		// recalculation through actionPerformed.
    		flagCalcularConsumiveis = true;
	    	calcularConsumiveis(false);
	    	
	    	//posicao com os produtos para alguem que quer usar consumiveis
    		int pos = quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4+quantItensPasso5+quantItensPasso6+quantItensPasso7+quantItensPasso8;
    		
    		//verifica se o primeiro item é null
	    	if(produtosSelecionados.get(pos) != null){	    		
	    			// pos is the index of the first consumables entry, right after the step 8
	    			// items. The nine entries are read in the order Avançar appends them. Each
	    			// one's code is matched against the three sizes of its product to choose the
	    			// combo box index; when none matches, the selection stays as it is.
	    			if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(0).getCodigo()))
	    				cbGaloesAlcamax.setSelectedIndex(0);
					else
						if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(1).getCodigo()))
							cbGaloesAlcamax.setSelectedIndex(1);
						else
							if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(2).getCodigo()))
								cbGaloesAlcamax.setSelectedIndex(2);
					
					// Writes back the stored quantity as an int string, so it matches an entry of
					// the count spinner's list.
					spQuantAlcamax.setValue(""+(int)produtosSelecionados.get(pos).getQuantSolicitada());

					// Moves to the next consumable's entry. Each product occupies exactly one
					// slot.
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
					
					// Last of the nine restored counts.
					spQuantBioMilk.setValue(""+(int)produtosSelecionados.get(pos).getQuantSolicitada());

	        }else{ //produto null - quem não deseja utilizar consumiveis
	        	// A null first entry is read as the no-consumables choice. Não is selected and the
	        	// order controls are disabled, as a click on Não would do.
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
  	  		
	        // Keeps automatic recalculation on for whatever the user changes next.
	        flagCalcularConsumiveis = true;
  	        //configuração anterior continua mantida
	    	if(abriuConfiguracaoAnterior){
	    		// congela todos os componentes do painel de consumiveis, campos destinados aos consumiveis
	    		Component c[] = painelConsumiveis.getComponents();
	    		// With a saved configuration open, each direct child panel of the content is
	    		// disabled, so the restored screen is shown for viewing.
	    		for(int j = 0; j<c.length; j++){
	    			c[j].setEnabled(false);
	    		}
	    	}else{
	    		//remove todos os elementos da lista de produtos selecionados a partir da posição seguinte aos itens dos passos 1 a 8
	    		//pois estes são os consumiveis selecionados na configuração anterior
	    		for(int i = produtosSelecionados.size()-1; i>=quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4+quantItensPasso5+quantItensPasso6+quantItensPasso7+quantItensPasso8; i--){
	    			// Without a saved configuration, the consumables entries read above are
	    			// removed from the end back to the first index after step 8. Avançar then
	    			// appends the current choice once, with no duplicate entries.
	    			produtosSelecionados.remove(i);
	    		}
	    	}    	
        }catch(Exception e){
        	// Restore errors are printed and shown, and the list is trimmed as in the normal path.
        	e.printStackTrace();
        	// OK_OPTION equals ERROR_MESSAGE, 0, so this shows as an error dialog.
        	JOptionPane.showMessageDialog(null,"Erro ao restaurar as configurações anteriores; " +e.getMessage()+"!","ERRO",JOptionPane.OK_OPTION);  
	        if(!abriuConfiguracaoAnterior){//remove todos os elementos da lista de produtos selecionados a partir da posição seguinte aos itens dos passos 1 a 8
	    		//pois estes são os consumiveis selecionados na configuração anterior
	    		for(int i = produtosSelecionados.size()-1; i>=quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4+quantItensPasso5+quantItensPasso6+quantItensPasso7+quantItensPasso8; i--){
	    			// Removes every entry after the step 8 items, so a failed restore leaves no
	    			// stale consumables for Avançar to append to.
	    			produtosSelecionados.remove(i);
	    		}
            }
        }
    }

}
