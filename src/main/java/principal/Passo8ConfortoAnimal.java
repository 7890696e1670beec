/*
 * Builds step 8 of 9 of an order configurator, where animal-comfort products are chosen in five
 * tabs: stall dividers, Cow Brush, canzis, fans and drinking troughs.
 * configurarPasso8ConfortoAnimal shows a loading dialog and queues a SwingWorker. The worker
 * builds the fixed product catalogue and passes it to Arquivo, and its done() then builds the
 * tabbed screen on the event thread. Change listeners on the spinners and combos turn the farm
 * measurements typed in each tab into suggested quantities. On Avançar the inputs go into
 * hashCamposConforto, and seven slots, each a product or null, are added to the shared
 * produtosSelecionados before step 9 opens. restaurarConfiguracoes reads those same seven slots
 * back when the screen is rebuilt.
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
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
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
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.SpinnerListModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import net.miginfocom.swing.MigLayout;

/**
 * Inherited fields such as produtosSelecionados, produtosPassoAtual, hashCamposConforto, largura,
 * altura and the quantItensPasso counters hold state shared with the other step screens. The class
 * is its own ActionListener for the radio buttons, two of the combos and the bottom buttons, and
 * actionPerformed tells them apart by event source.
 */
public class Passo8ConfortoAnimal extends ControlePrincipal implements ActionListener {

	// JLabels, JButtons, JTextFields...
	JLabel lbtitulo;
	/**
	 * All three are recreated on every montarTelaPasso8 call. btProdutosJaAdicionados is placed on
	 * screen only for user types 0 and 1, but both close handlers of the products window enable it
	 * again.
	 */
	JButton btVoltar, btAvancar, btProdutosJaAdicionados;
	
	// Navigation bar
	JButton bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos, bt_medicao, bt_unvacuo,bt_conforto,bt_fim;
	
	// Métodos
	public Passo8ConfortoAnimal(JButton bt_homeAux, JButton bt_produtoAux, JButton bt_unfinalAux, JButton bt_aquecedorAux, JButton bt_cubaAux, JButton bt_conjuntosAux, 
									 JButton bt_medicaoAux, JButton bt_unvacuoAux, JButton bt_confortoAux, JButton bt_fimAux) {
		
		// The shared navigation-bar buttons are kept so montarTelaPasso8 can recolour them and so
		// the same set can be handed to the Passo1, Passo7 and Passo9 constructors when the user
		// moves to another step.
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
	/****************************************************************************/
	// Incializar o nível de progresso do carregamento...
	public void configurarPasso8ConfortoAnimal() {
		// Configurações iniciais do progress bar
		progressBar = new JProgressBar(0, 100);
		// Indeterminate mode animates without progress values, because the background load reports
		// no progress; the 0 to 100 range set above is never read.
		progressBar.setIndeterminate(true);
		progressBar.setPreferredSize(new Dimension(260,16));
        carregando.setForeground(Color.red);
        carregando.setText("Aguarde, CARREGANDO PRODUTOS...");        
        // JDialog(frame, title) is modeless, so setVisible(true) below returns at once and the
        // worker can be queued right after it. DO_NOTHING_ON_CLOSE stops the user from closing the
        // dialog, so it goes away only through dispose() in done() or in the error path of
        // formarListaProdutosPassoAtual.
        dialogCarregando = new JDialog(frame,"Atualizando...");
        dialogCarregando.setLayout(new MigLayout()); 
        dialogCarregando.setIconImage(Toolkit.getDefaultToolkit().createImage(this.getClass().getResource("/imagens/Icone.png")));        
        dialogCarregando.add(carregando,"gaptop 7,gapbottom 7,align center,wrap");
        dialogCarregando.add(progressBar,"align center,wrap");
        dialogCarregando.setSize(280,120);
        // Centres the 280x120 dialog by subtracting half its size, 140 and 60, from the screen
        // centre; on a 1920x1080 screen it is placed at (820, 480).
        dialogCarregando.setLocation(Toolkit.getDefaultToolkit().getScreenSize().width/2-140, Toolkit.getDefaultToolkit().getScreenSize().height/2-60);
        dialogCarregando.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dialogCarregando.setResizable(false);        
        dialogCarregando.setVisible(true);
        // Queuing execute() through invokeLater lets the event thread paint the dialog first.
        // execute() then runs doInBackground on a SwingWorker thread.
        SwingUtilities.invokeLater(new Runnable() { 
        	public void run() {
        		new ListaProdutosAtuais().execute();
    		}
        });        
	}	
	/****************************************************************************/
    // Implementando a Thread de leitura dos produtos deste passo
	class ListaProdutosAtuais extends SwingWorker<Void,Void>{
        /**
         * doInBackground runs off the event thread. It rebuilds produtosPassoAtual and the tab
         * lists, then passes that list to Arquivo.lerListaProdutosPassoAtual together with the
         * list file, the profit percentage, and the state, currency and dollar quote from
         * registro.
         */
        @Override
        public Void doInBackground() {	// Tarefa de execução
        	Thread thread = new Thread();
        	thread.start();
        	// Must come before the Arquivo call, because that call receives produtosPassoAtual and
        	// the list has to exist and hold all 18 products by then.
        	formarListaProdutosPassoAtual();
        	Arquivo arquivo = new Arquivo();
        	// Lendo os dados dos produtos deste passo do arquivo
        	arquivo.lerListaProdutosPassoAtual(arquivoListaProdutos, produtosPassoAtual, porcentLucro, registro.getUf(), registro.getMoeda(), registro.getCotacaoDolar());
			// SwingWorker<Void,Void> has no result, so null is the only value to return; done()
			// does not call get().
			return null;
        }
        /**
         * SwingWorker calls done() on the event thread once doInBackground ends, whether or not it
         * threw, so the dialog is closed here in both cases and montarTelaPasso8 runs safely on
         * the Swing thread.
         */
        @Override
        public void done() { 
        	// The loading dialog is disposed before the screen is built. montarTelaPasso8 handles
        	// the failure case itself by checking produtosPassoAtual for null.
        	dialogCarregando.dispose();
        	montarTelaPasso8();
        }
    }
	/****************************************************************************/
	// Ler a lista dos produtos do passo atual
	public List<Produto> lerProdutosPassoAtual(){
	 // Builds the catalogue without the Arquivo step that the worker runs, and returns the new
	 // list object. Each call also adds another copy of every product to the tab lists of this
	 // instance, because formarListaProdutosPassoAtual only appends to them.
	 formarListaProdutosPassoAtual();
	 return produtosPassoAtual;
	}
	/****************************************************************************/
	
	/*------Produtos------*/
	JTabbedPane paineltabulado = new JTabbedPane();
	/**
	 * One content panel per tab, each wrapped in the matching scroll pane below. painelInstrucoes
	 * is built in montarTelaPasso8, but only the other five scroll panes are added as tabs.
	 */
	JPanel painelInstrucoes, painelDivisorias, painelCowBrush, painelCanzis, painelVentiladores, painelBebedouros;
	/**
	 * Each scroll pane gets a preferred size of largura-50 by altura-300 and a scroll increment of
	 * 16 pixels, so all tabs share one size.
	 */
	JScrollPane scrollConteudoInstrucoes, scrollConteudoDivisorias, scrollConteudoCowBrush, scrollConteudoCanzis, scrollConteudoVentiladores, scrollConteudoBebedouros;
	/*------Aba Instruções------*/
	/*------Aba Divisórias------*/
	JLabel lbTituloBloco1,lbTituloBloco2,lbTituloBloco3,lbTituloBloco4;
	/**
	 * Labels and spinners for four blocks of beds and rows. calcularQuantDivisorias reads all
	 * eight spinners each time any one of them changes.
	 */
	JLabel lbCamasBloco1,lbCamasBloco2,lbCamasBloco3,lbCamasBloco4;
	JLabel lbFileirasBloco1,lbFileirasBloco2,lbFileirasBloco3,lbFileirasBloco4;
	/**
	 * Values are strings from the shared "0" to "1000" list, so readers parse them with
	 * Integer.parseInt(getValue().toString()).
	 */
	JSpinner spQuantCamasBloco1,spQuantCamasBloco2,spQuantCamasBloco3,spQuantCamasBloco4;
	JSpinner spQuantFileirasBloco1,spQuantFileirasBloco2,spQuantFileirasBloco3,spQuantFileirasBloco4;
	JPanel pnBlocosDivisorias;
	JPanel pnAddDivisorias;
	JLabel lbTituloAddDivisorias;
	ButtonGroup groupRBDivisoriasSimNao;
	JRadioButton rbDivisoriasSim,rbDivisoriasNao;
	JLabel lbModelosDivisorias,lbQuantModelosDivisorias;
	/**
	 * Index 0 is the single stall and index 1 the double stall; calcularQuantDivisorias,
	 * actionPerformed and restaurarConfiguracoes all rely on this order.
	 */
	JComboBox cbModelosDivisorias;
	JSpinner spQuantDivisorias;
	/**
	 * Parallel to produtosPassoAtual entries 0 and 1. Only getNomeOficial is read from it, to fill
	 * cbModelosDivisorias.
	 */
	List<Produto> listaDivisorias = new ArrayList<Produto>(); // Divisorias (Baias Voadoras)
	/*------Aba Cow Brush------*/
	JLabel lbQuantAnimaisLote, lbQuantLotes;
	/**
	 * Animals per group and number of groups; SpinnerListenerCowBrush multiplies the per-group
	 * brush count by the group count.
	 */
	JSpinner spQuantAnimaisLote, spQuantLotes;
	JLabel lbTituloAddCowBrush;
	ButtonGroup groupRBCowBrushSimNao;
	JRadioButton rbCowBrushSim,rbCowBrushNao;
	JLabel lbModelosCowBrush,lbQuantModelosCowBrush;
	/**
	 * Holds a single entry, so its index is always 0. Avançar takes the product from
	 * produtosPassoAtual index 2, not from this combo.
	 */
	JComboBox cbModelosCowBrush;
	JSpinner spQuantCowBrush;
	List<Produto> listaCowBrush = new ArrayList<Produto>(); // Cow Brush - escova rotativa
	/*------Aba Canzis------*/
	JLabel lbTituloMedida1,lbTituloMedida2,lbTituloMedida3,lbTituloMedida4,lbTituloMedida5,lbTituloMedida6;
	JLabel lbEspacamentoMedida1,lbEspacamentoMedida2,lbEspacamentoMedida3,lbEspacamentoMedida4,lbEspacamentoMedida5,lbEspacamentoMedida6;
	JLabel lbAnimaisMedida1,lbAnimaisMedida2,lbAnimaisMedida3,lbAnimaisMedida4,lbAnimaisMedida5,lbAnimaisMedida6;
	JLabel lbModulosMedida1,lbModulosMedida2,lbModulosMedida3,lbModulosMedida4,lbModulosMedida5,lbModulosMedida6;
	JLabel lbResultadoMedida1,lbResultadoMedida2,lbResultadoMedida3,lbResultadoMedida4,lbResultadoMedida5,lbResultadoMedida6;
	/**
	 * Six measurements, each with spacing, animals and modules as inputs; the matching
	 * spResultadoMedida spinner is disabled and written only by SpinnerListenerCanzis and
	 * restaurarInformacoesCampos.
	 */
	JSpinner spQuantEspacamentoMedida1,spQuantEspacamentoMedida2,spQuantEspacamentoMedida3,spQuantEspacamentoMedida4,spQuantEspacamentoMedida5,spQuantEspacamentoMedida6;
	JSpinner spQuantAnimaisMedida1,spQuantAnimaisMedida2,spQuantAnimaisMedida3,spQuantAnimaisMedida4,spQuantAnimaisMedida5,spQuantAnimaisMedida6;
	JSpinner spQuantModulosMedida1,spQuantModulosMedida2,spQuantModulosMedida3,spQuantModulosMedida4,spQuantModulosMedida5,spQuantModulosMedida6;
	/**
	 * Result spinners use the same "#.##" spacing list as the inputs, so a computed value must
	 * format to a string in that list or setValue rejects it.
	 */
	JSpinner spResultadoMedida1,spResultadoMedida2,spResultadoMedida3,spResultadoMedida4,spResultadoMedida5,spResultadoMedida6;
	JPanel pnMedidasCanzis;
	JPanel pnAddCanzis;
	JLabel lbTituloAddCanzis;
	ButtonGroup groupRBCanzisSimNao;
	JRadioButton rbCanzisSim,rbCanzisNao;	
	JLabel lbModeloCanzil1,lbModeloCanzil2,lbModeloCanzil3;
	/**
	 * spQuantCanzil1, 2 and 3 match listaCanzis 0, 1 and 2 and produtosPassoAtual 3, 4 and 5. They
	 * hold counts filled by SpinnerListenerCanzis, which the user can still edit.
	 */
	JSpinner spQuantCanzil1,spQuantCanzil2,spQuantCanzil3;
	/**
	 * Parallel to produtosPassoAtual 3 to 5, and must hold at least three entries because
	 * montarTelaPasso8 reads get(0) to get(2) for the labels.
	 */
	List<Produto> listaCanzis = new ArrayList<Produto>();	// Canzis
	/*------Aba Ventiladores------*/
	JLabel lbTituloAddVentiladores;
	JLabel lbLarguraPavilhao, lbComprimentoPavilhao;
	JSpinner spLarguraPavilhao, spComprimentoPavilhao;
	ButtonGroup groupRBVentiladoresSimNao;
	JRadioButton rbVentiladoresSim,rbVentiladoresNao;
	JLabel lbModelosVentiladores,lbQuantModelosVentiladores;
	/**
	 * Combo index 0 to 2 are the Ordemax models and 3 to 10 the Elefant models.
	 * calcularQuantVentiladores picks its formula by this index, and Avançar maps index i to
	 * produtosPassoAtual 6+i.
	 */
	JComboBox cbModelosVentiladores;
	JSpinner spQuantVentiladores;	
	JPanel pnImgVentiladores;
	JPanel pnAddVentiladores;
	/**
	 * The order must match produtosPassoAtual 6 to 16 entry for entry, because the combo index is
	 * reused there as an offset.
	 */
	List<Produto> listaVentiladores = new ArrayList<Produto>(); // Ventiladores Ordemax e Elefant
	/*------Aba Bebedouros------*/
	JLabel lbTituloAddBebedouros;
	ButtonGroup groupRBBebedourosSimNao;
	JRadioButton rbBebedourosSim,rbBebedourosNao;
	JLabel lbModelosBebedouros,lbQuantModelosBebedouros;
	/**
	 * Filled from listaBebedouros, so it has one entry; the product added on Avançar is always
	 * produtosPassoAtual 17.
	 */
	JComboBox cbModelosBebedouros;
	JSpinner spQuantBebedouros;
	/**
	 * Parallel to produtosPassoAtual 17; only its names are used on screen.
	 */
	List<Produto> listaBebedouros = new ArrayList<Produto>(); // Cocho BeBedouros Inox
	/*------Produtos Já Adicionados------*/
	JFrame frameProdutosJaAdicionados;
	/**
	 * Created each time the products window opens. Its listener enables the three bottom buttons
	 * again and disposes the window.
	 */
	JButton btFecharProdutosJaAdicionados;	
	/****************************************************************************/
	// Lista com os produtos todos os codigos devem ser salvos aqui
	private void formarListaProdutosPassoAtual() {
		try {
			
			// The list is replaced rather than cleared, so a list returned earlier by
			// lerProdutosPassoAtual keeps its contents. The order of the add calls below fixes
			// every index the class uses: 0-1 dividers, 2 Cow Brush, 3-5 canzis, 6-8 Ordemax, 9-16
			// Elefant and 17 trough, 18 entries in all.
			produtosPassoAtual = null;
			produtosPassoAtual = new ArrayList<Produto>();
			 
			// Divisórias (Baias Voadoras)
			produtosPassoAtual.add(new Produto("003397-9", "Baia Voadora Simples","Baia Voadora Simples", 0, 1, "UN", null, ""));				 
			// The index of each product in produtosPassoAtual is what Avançar and
			// restaurarConfiguracoes use, so inserting an entry before another shifts every
			// literal index that follows, such as 17 for the trough.
			produtosPassoAtual.add(new Produto("128764-8", "Baia Voadora Dupla","Baia Voadora Dupla", 0, 1, "UN", null, ""));
			
			// The tab lists hold separate Produto objects with the same data. Only their
			// getNomeOficial values fill combos and labels; the objects placed in the order always
			// come from produtosPassoAtual.
			listaDivisorias.add(new Produto("003397-9", "Baia Voadora Simples","Baia Voadora Simples", 0, 1, "UN", null, ""));
			listaDivisorias.add(new Produto("128764-8", "Baia Voadora Dupla","Baia Voadora Dupla", 0, 1, "UN", null, ""));
			
		    // Cow Brush - escova rotativa
			produtosPassoAtual.add(new Produto("800177-4", "Cow Brush - escova rotativa","Cow Brush - escova rotativa", 0, 1, "UN", null, ""));
			
			listaCowBrush.add(new Produto("800177-4", "Cow Brush - escova rotativa","Cow Brush - escova rotativa", 0, 1, "UN", null, ""));
			
		    // Canzis
			produtosPassoAtual.add(new Produto("002176-8", "Canzil para Alimentação 0,93 a 102 de espaçamento",
												 "Canzil para Alimentação 0,93 a 102 de espaçamento", 0, 0, "UN", null, ""));				 
			// The three canzil ranges in the descriptions match the thresholds in
			// SpinnerListenerCanzis: below 0.83 goes to index 5, below 0.93 to index 4, anything
			// else to index 3.
			produtosPassoAtual.add(new Produto("130127-6", "Canzil para Alimentação 0,83 a 0,92 de espaçamento",
												 "Canzil para Alimentação 0,83 a 0,92 de espaçamento", 0, 0, "UN", null, ""));
			produtosPassoAtual.add(new Produto("128137-2", "Canzil para Alimentação 0,73 a 0,82 de espaçamento",
												 "Canzil para Alimentação 0,73 a 0,82 de espaçamento", 0, 0, "UN", null, ""));
			
			listaCanzis.add(new Produto("002176-8", "Canzil para Alimentação 0,93 a 102 de espaçamento",
													  "Canzil para Alimentação 0,93 a 102 de espaçamento", 0, 0, "UN", null, ""));
			listaCanzis.add(new Produto("130127-6", "Canzil para Alimentação 0,83 a 0,92 de espaçamento",
													  "Canzil para Alimentação 0,83 a 0,92 de espaçamento", 0, 0, "UN", null, ""));
			listaCanzis.add(new Produto("128137-2", "Canzil para Alimentação 0,73 a 0,82 de espaçamento",
													  "Canzil para Alimentação 0,73 a 0,82 de espaçamento", 0, 0, "UN", null, ""));

		    // Ventiladores Ordemax e Elefant
			produtosPassoAtual.add(new Produto("130173-0", "Ventilador Ordemax 1900 Trifásico", 
													 "Ventilador Ordemax 1900", 0, 1, "UN", null, ""));			
			produtosPassoAtual.add(new Produto("130174-8", "Ventilador Ordemax 1900 Monofásico", 
													 "Ventilador Ordemax 1900", 0, 1, "UN", null, ""));
			produtosPassoAtual.add(new Produto("130296-5", "Ventilador Ordemax 1900 Sem Motor", 
													 "Ventilador Ordemax 1900", 0, 1, "UN", null, ""));
			
			// Every Elefant entry has an empty code, so codes cannot tell them apart.
			// restaurarConfiguracoes compares getDescricao for the fans instead of getCodigo.
			produtosPassoAtual.add(new Produto("", "Ventilador Elefant EL 2500", 
												   "Ventilador Elefant EL 2500", 0, 1, "UN", null, ""));				
			produtosPassoAtual.add(new Produto("", "Ventilador Elefant EL 3000", 
												   "Ventilador Elefant EL 3000", 0, 1, "UN", null, ""));
			produtosPassoAtual.add(new Produto("", "Ventilador Elefant EL 3500", 
												   "Ventilador Elefant EL 3500", 0, 1, "UN", null, ""));
			produtosPassoAtual.add(new Produto("", "Ventilador Elefant EL 4000", 
												   "Ventilador Elefant EL 4000", 0, 1, "UN", null, ""));				
			produtosPassoAtual.add(new Produto("", "Ventilador Elefant EL 4500", 
												   "Ventilador Elefant EL 4500", 0, 1, "UN", null, ""));
			produtosPassoAtual.add(new Produto("", "Ventilador Elefant EL 5500", 
												   "Ventilador Elefant EL 5500", 0, 1, "UN", null, ""));				
			produtosPassoAtual.add(new Produto("", "Ventilador Elefant EL 6000", 
												   "Ventilador Elefant EL 6000", 0, 1, "UN", null, ""));
			produtosPassoAtual.add(new Produto("", "Ventilador Elefant EL 7000", 
												   "Ventilador Elefant EL 7000", 0, 1, "UN", null, ""));
			
			// Entry i here must be the same model as produtosPassoAtual 6+i, because Avançar adds
			// produtosPassoAtual.get(6 + selected index).
			listaVentiladores.add(new Produto("130173-0", "Ventilador Ordemax 1900 Trifásico", 
														"Ventilador Ordemax 1900 Trifásico", 0, 1, "UN", null, ""));			
			listaVentiladores.add(new Produto("130174-8", "Ventilador Ordemax 1900 Monofásico", 
														"Ventilador Ordemax 1900 Monofásico", 0, 1, "UN", null, ""));
			listaVentiladores.add(new Produto("130296-5", "Ventilador Ordemax 1900 Sem Motor", 
														"Ventilador Ordemax 1900 Sem Motor", 0, 1, "UN", null, ""));
		
			listaVentiladores.add(new Produto("", "Ventilador Elefant EL 2500", 
												  "Ventilador Elefant EL 2500", 0, 1, "UN", null, ""));				
			listaVentiladores.add(new Produto("", "Ventilador Elefant EL 3000", 
												  "Ventilador Elefant EL 3000", 0, 1, "UN", null, ""));
			listaVentiladores.add(new Produto("", "Ventilador Elefant EL 3500", 
												  "Ventilador Elefant EL 3500", 0, 1, "UN", null, ""));
			listaVentiladores.add(new Produto("", "Ventilador Elefant EL 4000", 
												  "Ventilador Elefant EL 4000", 0, 1, "UN", null, ""));				
			listaVentiladores.add(new Produto("", "Ventilador Elefant EL 4500", 
												  "Ventilador Elefant EL 4500", 0, 1, "UN", null, ""));
			listaVentiladores.add(new Produto("", "Ventilador Elefant EL 5500", 
												  "Ventilador Elefant EL 5500", 0, 1, "UN", null, ""));				
			listaVentiladores.add(new Produto("", "Ventilador Elefant EL 6000", 
												  "Ventilador Elefant EL 6000", 0, 1, "UN", null, ""));
			listaVentiladores.add(new Produto("", "Ventilador Elefant EL 7000", 
												  "Ventilador Elefant EL 7000", 0, 1, "UN", null, ""));

		    // Cocho BeBedouros Inox
			produtosPassoAtual.add(new Produto("800178-2", "Cocho Bebedouro Inox 250Lts", 
												   "Cocho Bebedouro Inox 250Lts", 0, 1, "UN", null, ""));
			
			// Single trough model, paired with produtosPassoAtual index 17.
			listaBebedouros.add(new Produto("800178-2", "Cocho Bebedouro Inox 250Lts", 
														"Cocho Bebedouro Inox 250Lts", 0, 1, "UN", null, ""));
		} catch(Exception e) {
			// The catch runs on the worker thread, so the error dialog and the dispose are queued
			// on the event thread. Setting produtosPassoAtual to null is the signal
			// montarTelaPasso8 reads to return to step 7.
			SwingUtilities.invokeLater(new Runnable() { 
	        	public void run() {
			    produtosPassoAtual = null;
			    JOptionPane.showMessageDialog(null, "Problema ao formar a lista dos produtos deste passo; "+e.getMessage()+"!", "ERRO", JOptionPane.ERROR_MESSAGE);
			    dialogCarregando.dispose();
			}});
		}
	}
	/****************************************************************************/
	// Montar TODA A TELA DO PASSO 8
	@SuppressWarnings({ "deprecation", "unchecked", "serial" })
	private void montarTelaPasso8() {	   
		// Builds the whole step screen on the event thread, from the title, through the five tabs
		// and their listeners, to the bottom buttons and navigation colours. It then restores
		// earlier choices when the configuration was reopened or this step's seven slots are
		// already in produtosSelecionados. Any exception is printed and shown in a dialog, and the
		// screen is left as far as it got.
		try {			
			// Removendo qualquer informação existente na tela
			painelConteudoMestre.removeAll();
			// Both panels are emptied so nothing from the step shown before stays on screen;
			// updateUI also makes Swing lay out and repaint the now empty panels.
			painelConteudoMestre.updateUI();
			painelConteudo.removeAll();
			painelConteudo.updateUI();		
		    // A null list means formarListaProdutosPassoAtual failed, so the user is sent back to
		    // step 7 with the same navigation buttons instead of seeing an empty step.
		    if(produtosPassoAtual == null) { // Se der erro de formação dos produtos deste passo, então retornar para o passo 7
		    	new Passo7UnidadeVacuo(bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim).configurarPasso7UnidadeVacuo();
			} else {
				// Título do passo
				lbtitulo = new JLabel(new ImageIcon(this.getClass().getResource("/imagens/tituloPasso3.png")));
				lbtitulo = new JLabel("Passo 8/9:  CONFORTO ANIMAL", JLabel.CENTER);
				lbtitulo.setFont(new Font("Arial", Font.BOLD,20));
				lbtitulo.setForeground(Color.white);
				lbtitulo.setBackground(new Color(72,175,201));
				lbtitulo.setOpaque(true);
				// The title spans largura-50, the same width as every tab's scroll pane, so the
				// two line up.
				lbtitulo.setPreferredSize(new Dimension(largura-50,45));
				/*------Produtos------*/
				/*------Aba Instruções------*/
				JLabel lbImgInstrucoes = new JLabel(redimensionarImagem("/imagens/instrucoesDivisorias.png",largura-85,altura-380));
				painelInstrucoes = new JPanel(new MigLayout());
				painelInstrucoes.add(lbImgInstrucoes,"wrap");	
				scrollConteudoInstrucoes = new JScrollPane(painelInstrucoes);
				scrollConteudoInstrucoes.setPreferredSize(new Dimension(largura-50, altura-300));	
				scrollConteudoInstrucoes.getVerticalScrollBar().setUnitIncrement(16);
				scrollConteudoInstrucoes.getHorizontalScrollBar().setUnitIncrement(16);
				/*------Aba Divisórias------*/
				// Spinner de inteiros
				List<String> quant = new ArrayList<String>();
				// 1001 strings, "0" to "1000", shared by every integer spinner.
				// SpinnerListModel.setValue only accepts a value equal to an entry, so computed
				// quantities are written as int+"" and anything above 1000, or negative, throws
				// IllegalArgumentException.
				for(int i = 0; i <= 1000; i++) 
					quant.add(i+"");
				// Each spinner gets its own model so they keep separate values, even though every
				// model wraps the same quant list.
				SpinnerListModel modelCamasBloco1 = new SpinnerListModel(quant);
				SpinnerListModel modelFileirasBloco1 = new SpinnerListModel(quant);
				SpinnerListModel modelCamasBloco2 = new SpinnerListModel(quant);
				SpinnerListModel modelFileirasBloco2 = new SpinnerListModel(quant);
				SpinnerListModel modelCamasBloco3 = new SpinnerListModel(quant);
				SpinnerListModel modelFileirasBloco3 = new SpinnerListModel(quant);
				SpinnerListModel modelCamasBloco4 = new SpinnerListModel(quant);
				SpinnerListModel modelFileirasBloco4 = new SpinnerListModel(quant);
				SpinnerListModel modelDivisorias = new SpinnerListModel(quant);
				// Camas e fileiras				
				lbTituloBloco1 = new JLabel("Bloco 1");
				// Each of the four blocks has a label and two spinners, each with its own
				// SpinnerListenerDivisorias, so any change in any block recomputes the total over
				// all four.
				lbTituloBloco1.setFont(new Font("", Font.BOLD, 14));
				lbCamasBloco1 = new JLabel("Número de camas na fileira:");
				lbCamasBloco1.setFont(new Font("", Font.PLAIN, 14));
				spQuantCamasBloco1 = new JSpinner(modelCamasBloco1);
				spQuantCamasBloco1.setFont(new Font("", Font.BOLD, 14));
				spQuantCamasBloco1.setPreferredSize(new Dimension(70,7));
				// Adding the listener after the model is set means no count is computed while the
				// screen is built; spQuantDivisorias stays at "0" until a block spinner or the
				// model combo changes.
				spQuantCamasBloco1.addChangeListener(new SpinnerListenerDivisorias());
				
				lbFileirasBloco1 = new JLabel("Número de fileiras:");
				lbFileirasBloco1.setFont(new Font("", Font.PLAIN, 14));
				spQuantFileirasBloco1 = new JSpinner(modelFileirasBloco1);
				spQuantFileirasBloco1.setFont(new Font("", Font.BOLD, 14));
				spQuantFileirasBloco1.setPreferredSize(new Dimension(70,7));
				spQuantFileirasBloco1.addChangeListener(new SpinnerListenerDivisorias());
				
				lbTituloBloco2 = new JLabel("Bloco 2");
				lbTituloBloco2.setFont(new Font("", Font.BOLD, 14));
				lbCamasBloco2 = new JLabel("Número de camas na fileira:");
				lbCamasBloco2.setFont(new Font("", Font.PLAIN, 14));
				spQuantCamasBloco2 = new JSpinner(modelCamasBloco2);
				spQuantCamasBloco2.setFont(new Font("", Font.BOLD, 14));
				spQuantCamasBloco2.setPreferredSize(new Dimension(70,7));
				spQuantCamasBloco2.addChangeListener(new SpinnerListenerDivisorias());
				
				lbFileirasBloco2 = new JLabel("Número de fileiras:");
				lbFileirasBloco2.setFont(new Font("", Font.PLAIN, 14));
				spQuantFileirasBloco2 = new JSpinner(modelFileirasBloco2);
				spQuantFileirasBloco2.setFont(new Font("", Font.BOLD, 14));
				spQuantFileirasBloco2.setPreferredSize(new Dimension(70,7));
				spQuantFileirasBloco2.addChangeListener(new SpinnerListenerDivisorias());
				
				lbTituloBloco3 = new JLabel("Bloco 3");
				lbTituloBloco3.setFont(new Font("", Font.BOLD, 14));
				lbCamasBloco3 = new JLabel("Número de camas na fileira:");
				lbCamasBloco3.setFont(new Font("", Font.PLAIN, 14));
				spQuantCamasBloco3 = new JSpinner(modelCamasBloco3);
				spQuantCamasBloco3.setFont(new Font("", Font.BOLD, 14));
				spQuantCamasBloco3.setPreferredSize(new Dimension(70,7));
				spQuantCamasBloco3.addChangeListener(new SpinnerListenerDivisorias());
				
				lbFileirasBloco3 = new JLabel("Número de fileiras:");
				lbFileirasBloco3.setFont(new Font("", Font.PLAIN, 14));
				spQuantFileirasBloco3 = new JSpinner(modelFileirasBloco3);
				spQuantFileirasBloco3.setFont(new Font("", Font.BOLD, 14));
				spQuantFileirasBloco3.setPreferredSize(new Dimension(70,7));
				spQuantFileirasBloco3.addChangeListener(new SpinnerListenerDivisorias());
				
				lbTituloBloco4 = new JLabel("Bloco 4");
				lbTituloBloco4.setFont(new Font("", Font.BOLD, 14));
				lbCamasBloco4 = new JLabel("Número de camas na fileira:");
				lbCamasBloco4.setFont(new Font("", Font.PLAIN, 14));
				spQuantCamasBloco4 = new JSpinner(modelCamasBloco4);
				spQuantCamasBloco4.setFont(new Font("", Font.BOLD, 14));
				spQuantCamasBloco4.setPreferredSize(new Dimension(70,7));
				spQuantCamasBloco4.addChangeListener(new SpinnerListenerDivisorias());
				
				lbFileirasBloco4 = new JLabel("Número de fileiras:");
				lbFileirasBloco4.setFont(new Font("", Font.PLAIN, 14));
				spQuantFileirasBloco4 = new JSpinner(modelFileirasBloco4);
				spQuantFileirasBloco4.setFont(new Font("", Font.BOLD, 14));
				spQuantFileirasBloco4.setPreferredSize(new Dimension(70,7));
				spQuantFileirasBloco4.addChangeListener(new SpinnerListenerDivisorias());
				
				// Two-column MigLayout: labels sit right-aligned in the first column, spinners in
				// the second, and each "wrap" starts a new row.
				pnBlocosDivisorias = new JPanel(new MigLayout());
				pnBlocosDivisorias.add(lbTituloBloco1,"span 2,wrap");
				pnBlocosDivisorias.add(lbCamasBloco1,"align right");
				pnBlocosDivisorias.add(spQuantCamasBloco1,"wrap"); 
				pnBlocosDivisorias.add(lbFileirasBloco1,"align right");
				pnBlocosDivisorias.add(spQuantFileirasBloco1,"wrap"); 
				pnBlocosDivisorias.add(lbTituloBloco2,"span 2,gaptop 10,wrap");
				pnBlocosDivisorias.add(lbCamasBloco2,"align right");
				pnBlocosDivisorias.add(spQuantCamasBloco2,"wrap"); 
				pnBlocosDivisorias.add(lbFileirasBloco2,"align right");
				pnBlocosDivisorias.add(spQuantFileirasBloco2,"wrap");
				pnBlocosDivisorias.add(lbTituloBloco3,"span 2,gaptop 10,wrap");
				pnBlocosDivisorias.add(lbCamasBloco3,"align right");
				pnBlocosDivisorias.add(spQuantCamasBloco3,"wrap"); 
				pnBlocosDivisorias.add(lbFileirasBloco3,"align right");
				pnBlocosDivisorias.add(spQuantFileirasBloco3,"wrap");
				pnBlocosDivisorias.add(lbTituloBloco4,"span 2,gaptop 10,wrap");
				pnBlocosDivisorias.add(lbCamasBloco4,"align right");
				pnBlocosDivisorias.add(spQuantCamasBloco4,"wrap"); 
				pnBlocosDivisorias.add(lbFileirasBloco4,"align right");
				pnBlocosDivisorias.add(spQuantFileirasBloco4,"wrap");
				
				// Adicionar divisórias
				lbTituloAddDivisorias = new JLabel("Você deseja adicionar 'Divisórias' ao pedido?");
				lbTituloAddDivisorias.setFont(new Font("", Font.BOLD, 14));
				
				rbDivisoriasSim = new JRadioButton("Sim");
				rbDivisoriasSim.setFont(new Font("", Font.PLAIN, 14));
				// Both buttons are selected before they join the group. ButtonGroup.add keeps the
				// first selected button it receives and deselects later ones, so "Sim" is the
				// starting choice. This same pattern repeats for every tab.
				rbDivisoriasSim.setSelected(true);
				rbDivisoriasSim.addActionListener(this);
				
				rbDivisoriasNao = new JRadioButton("Não");
				rbDivisoriasNao.setFont(new Font("", Font.PLAIN, 14));
				rbDivisoriasNao.setSelected(true);
				rbDivisoriasNao.addActionListener(this);
				
				// The group makes Sim and Não exclusive; actionPerformed enables or disables the
				// model and quantity controls by which button fired.
				groupRBDivisoriasSimNao = new ButtonGroup();
				groupRBDivisoriasSimNao.add(rbDivisoriasSim);
				groupRBDivisoriasSimNao.add(rbDivisoriasNao);
				
				lbModelosDivisorias = new JLabel("Modelo:");
				lbModelosDivisorias.setFont(new Font("", Font.PLAIN, 14));
				// The array is built from listaDivisorias in list order, so combo index i is
				// produtosPassoAtual index i.
				String[] vetModelosDivisoria = new String[listaDivisorias.size()];
				for(int i = 0; i < listaDivisorias.size(); i++)
					vetModelosDivisoria[i] = listaDivisorias.get(i).getNomeOficial();
				cbModelosDivisorias = new JComboBox(vetModelosDivisoria);
				cbModelosDivisorias.setFont(new Font("", Font.PLAIN, 14));
				// Switching between single and double recomputes the count, because the double
				// model halves the total.
				cbModelosDivisorias.addActionListener(this);
				
				lbQuantModelosDivisorias = new JLabel("Quantidade:");
				lbQuantModelosDivisorias.setFont(new Font("", Font.PLAIN, 14));
				// Spinner the user may edit by hand, but any change to a block spinner or to the
				// model combo overwrites it through calcularQuantDivisorias.
				spQuantDivisorias = new JSpinner(modelDivisorias);
				spQuantDivisorias.setFont(new Font("", Font.BOLD, 14));
				spQuantDivisorias.setPreferredSize(new Dimension(70,7));
				
				JLabel lbImgDivisoriasInstrucoes = new JLabel(redimensionarImagem("/imagens/instrucoesDivisorias.png",664,915));
				JLabel lbImgDivisorias = new JLabel(new ImageIcon(this.getClass().getResource("/imagensprodutos/divisorias.png")));
				
				pnAddDivisorias = new JPanel(new MigLayout());
				pnAddDivisorias.add(lbTituloAddDivisorias,"span 2,wrap");
				pnAddDivisorias.add(rbDivisoriasSim,"span 2,wrap");
				pnAddDivisorias.add(lbModelosDivisorias,"gapleft 30,align right");
				pnAddDivisorias.add(cbModelosDivisorias,"wrap");
				pnAddDivisorias.add(lbQuantModelosDivisorias,"gapleft 30,align right");
				pnAddDivisorias.add(spQuantDivisorias,"wrap");
				pnAddDivisorias.add(rbDivisoriasNao,"span 2,wrap");
				pnAddDivisorias.add(lbImgDivisorias,"span 2,gaptop 30,wrap");
				
				// pnAddDivisorias is nested inside pnBlocosDivisorias, which sits inside
				// painelDivisorias. This makes three panel levels, and the transparency loop below
				// goes two levels deep.
				pnBlocosDivisorias.add(pnAddDivisorias,"span 2,gaptop 30,wrap");
				
				painelDivisorias = new JPanel(new MigLayout());
				painelDivisorias.add(lbImgDivisoriasInstrucoes,"gapright 50");
				painelDivisorias.add(pnBlocosDivisorias,"aligny top,wrap");
				
				scrollConteudoDivisorias = new JScrollPane(painelDivisorias);
				scrollConteudoDivisorias.setPreferredSize(new Dimension(largura-50, altura-300));
				scrollConteudoDivisorias.getVerticalScrollBar().setUnitIncrement(16);
				scrollConteudoDivisorias.getHorizontalScrollBar().setUnitIncrement(16);
				
				// Fazer o fundo do painel ficar transparente				
				painelDivisorias.setOpaque(false);
				// Every direct child and grandchild of painelDivisorias becomes non-opaque, so the
				// panel background shows through. The cast assumes each of them is a JComponent,
				// which holds for the labels and panels added here.
				Component[] c = painelDivisorias.getComponents();
				for (int j = 0; j < c.length; j++) { 
					((JComponent) c[j]).setOpaque(false);
					Component[] c2 = ((JComponent) c[j]).getComponents();
					for (int j2 = 0; j2 < c2.length; j2++) 
						((JComponent) c2[j2]).setOpaque(false);
				}
				/*------Aba Cow Brush------*/
				SpinnerListModel modelQuantAnimaisLote = new SpinnerListModel(quant);
				// Three separate models on the shared quant list: animals per group, group count
				// and the computed brush quantity.
				SpinnerListModel modelQuantLotes = new SpinnerListModel(quant);
				SpinnerListModel modelCowBrush = new SpinnerListModel(quant);
				
				lbQuantAnimaisLote = new JLabel("Número de animais no lote:");
				lbQuantAnimaisLote.setFont(new Font("", Font.PLAIN, 14));
				spQuantAnimaisLote = new JSpinner(modelQuantAnimaisLote);
				spQuantAnimaisLote.setFont(new Font("", Font.BOLD, 14));
				spQuantAnimaisLote.setPreferredSize(new Dimension(70,7));
				// Both inputs use the same listener class, which reads both spinners each time, so
				// the order of edits does not matter.
				spQuantAnimaisLote.addChangeListener(new SpinnerListenerCowBrush());
				
				lbQuantLotes = new JLabel("Número de lotes:");
				lbQuantLotes.setFont(new Font("", Font.PLAIN, 14));
				spQuantLotes = new JSpinner(modelQuantLotes);
				spQuantLotes.setFont(new Font("", Font.BOLD, 14));
				spQuantLotes.setPreferredSize(new Dimension(70,7));
				spQuantLotes.addChangeListener(new SpinnerListenerCowBrush());
				
				// Adicionar CowBrush
				lbTituloAddCowBrush = new JLabel("Você deseja adicionar 'Cow Brush' ao pedido?");
				lbTituloAddCowBrush.setFont(new Font("", Font.BOLD, 14));
				
				rbCowBrushSim = new JRadioButton("Sim");
				rbCowBrushSim.setFont(new Font("", Font.PLAIN, 14));
				rbCowBrushSim.setSelected(true);
				rbCowBrushSim.addActionListener(this);
				
				rbCowBrushNao = new JRadioButton("Não");
				rbCowBrushNao.setFont(new Font("", Font.PLAIN, 14));
				rbCowBrushNao.setSelected(true);
				rbCowBrushNao.addActionListener(this);
				
				groupRBCowBrushSimNao = new ButtonGroup();
				groupRBCowBrushSimNao.add(rbCowBrushSim);
				groupRBCowBrushSimNao.add(rbCowBrushNao);
				
				lbModelosCowBrush = new JLabel("Modelo:");
				lbModelosCowBrush.setFont(new Font("", Font.PLAIN, 14));
				// Names come from listaCowBrush, so the combo has one entry and nothing reacts to
				// its selection.
				String[] vetModelosCowBrush = new String[listaCowBrush.size()];
				for(int i = 0; i < listaCowBrush.size(); i++)
					vetModelosCowBrush[i] = listaCowBrush.get(i).getNomeOficial();
				cbModelosCowBrush = new JComboBox(vetModelosCowBrush);
				cbModelosCowBrush.setFont(new Font("", Font.PLAIN, 14));				
				
				lbQuantModelosCowBrush = new JLabel("Quantidade:");
				lbQuantModelosCowBrush.setFont(new Font("", Font.PLAIN, 14));
				spQuantCowBrush = new JSpinner(modelCowBrush);
				spQuantCowBrush.setFont(new Font("", Font.BOLD, 14));
				spQuantCowBrush.setPreferredSize(new Dimension(70,7));
				
				painelCowBrush = new JPanel(new MigLayout());	
				// Left gap of a quarter of the screen width, for example 341 pixels when largura
				// is 1366. Every row repeats it so the block stays in one column.
				painelCowBrush.add(lbQuantAnimaisLote,"gapleft "+((int)(largura*0.25))+",gaptop 15,align right");
				painelCowBrush.add(spQuantAnimaisLote,"wrap");
				painelCowBrush.add(lbQuantLotes,"gapleft "+((int)(largura*0.25))+",align right");
				painelCowBrush.add(spQuantLotes,"wrap");
				painelCowBrush.add(lbTituloAddCowBrush,"gapleft "+((int)(largura*0.25))+",gaptop 30,span 2,wrap");
				painelCowBrush.add(rbCowBrushSim,"gapleft "+((int)(largura*0.25))+",span 2,wrap");
				painelCowBrush.add(lbModelosCowBrush,"gapleft "+((int)(largura*0.25))+",gapleft 30,align right");
				painelCowBrush.add(cbModelosCowBrush,"wrap");
				painelCowBrush.add(lbQuantModelosCowBrush,"gapleft "+((int)(largura*0.25))+",gapleft 30,align right");
				painelCowBrush.add(spQuantCowBrush,"wrap");
				painelCowBrush.add(rbCowBrushNao,"gapleft "+((int)(largura*0.25))+",span 2,wrap");
										
				scrollConteudoCowBrush = new JScrollPane(painelCowBrush);
				scrollConteudoCowBrush.setPreferredSize(new Dimension(largura-50, altura-300));
				scrollConteudoCowBrush.getVerticalScrollBar().setUnitIncrement(16);
				scrollConteudoCowBrush.getHorizontalScrollBar().setUnitIncrement(16);
				
				// Fazer o fundo do painel ficar transparente				
				painelCowBrush.setOpaque(false);
				// Cow Brush has no nested panels, so only the direct children are made non-opaque.
				c = painelCowBrush.getComponents();
				for (int j = 0; j < c.length; j++) 
					((JComponent) c[j]).setOpaque(false);				
				/*------Aba Canzis------*/
				List<String> espacamentos = new ArrayList<String>();
				// "#.##" drops trailing zeros, giving entries such as "0", "0.01", "0.5" and "4",
				// with the default locale's decimal separator. SpinnerListenerCanzis and
				// restaurarInformacoesCampos format values the same way so setValue finds a
				// matching entry.
				DecimalFormat df = new DecimalFormat("#.##");
				// Entries run from 0 to about 10 in steps of 0.01. The float sum builds up
				// rounding error, and "#.##" formatting is what brings each entry back to two
				// places.
				for(float i = (float)0.0; i <= 10; i+=0.01) { 
					espacamentos.add(df.format(i)+"");
				}
				// Spacing spinners use the spacing list, while animals and modules use the integer
				// list.
				SpinnerListModel modelEspacamentoMedida1 = new SpinnerListModel(espacamentos);
				SpinnerListModel modelEspacamentoMedida2 = new SpinnerListModel(espacamentos);
				SpinnerListModel modelEspacamentoMedida3 = new SpinnerListModel(espacamentos);
				SpinnerListModel modelEspacamentoMedida4 = new SpinnerListModel(espacamentos);
				SpinnerListModel modelEspacamentoMedida5 = new SpinnerListModel(espacamentos);
				SpinnerListModel modelEspacamentoMedida6 = new SpinnerListModel(espacamentos);
				SpinnerListModel modelQuantAnimaisMedida1 = new SpinnerListModel(quant);
				SpinnerListModel modelQuantAnimaisMedida2 = new SpinnerListModel(quant);
				SpinnerListModel modelQuantAnimaisMedida3 = new SpinnerListModel(quant);
				SpinnerListModel modelQuantAnimaisMedida4 = new SpinnerListModel(quant);
				SpinnerListModel modelQuantAnimaisMedida5 = new SpinnerListModel(quant);
				SpinnerListModel modelQuantAnimaisMedida6 = new SpinnerListModel(quant);
				SpinnerListModel modelQuantModulosMedida1 = new SpinnerListModel(quant);
				SpinnerListModel modelQuantModulosMedida2 = new SpinnerListModel(quant);
				SpinnerListModel modelQuantModulosMedida3 = new SpinnerListModel(quant);
				SpinnerListModel modelQuantModulosMedida4 = new SpinnerListModel(quant);
				SpinnerListModel modelQuantModulosMedida5 = new SpinnerListModel(quant);
				SpinnerListModel modelQuantModulosMedida6 = new SpinnerListModel(quant);				
				// Result spinners share the spacing list, so a ratio of spacing to animals, at
				// most 10 with one animal, is always inside its range.
				SpinnerListModel modelResultadoMedida1 = new SpinnerListModel(espacamentos);
				SpinnerListModel modelResultadoMedida2 = new SpinnerListModel(espacamentos);
				SpinnerListModel modelResultadoMedida3 = new SpinnerListModel(espacamentos);
				SpinnerListModel modelResultadoMedida4 = new SpinnerListModel(espacamentos);
				SpinnerListModel modelResultadoMedida5 = new SpinnerListModel(espacamentos);
				SpinnerListModel modelResultadoMedida6 = new SpinnerListModel(espacamentos);				
				// Models for the three canzil counts; values over 1000 cannot be shown.
				SpinnerListModel modelQuantCanzil1 = new SpinnerListModel(quant);
				SpinnerListModel modelQuantCanzil2 = new SpinnerListModel(quant);
				SpinnerListModel modelQuantCanzil3 = new SpinnerListModel(quant);
				
				// Medida Canzis
				lbTituloMedida1 = new JLabel("Medida 1");
				lbTituloMedida1.setFont(new Font("", Font.BOLD, 14));
				lbEspacamentoMedida1 = new JLabel("Espaçamento  dos pilares (centro a centro):");
				lbEspacamentoMedida1.setFont(new Font("", Font.PLAIN, 14));
				spQuantEspacamentoMedida1 = new JSpinner(modelEspacamentoMedida1);
				spQuantEspacamentoMedida1.setFont(new Font("", Font.BOLD, 14));
				spQuantEspacamentoMedida1.setPreferredSize(new Dimension(70,7));				
				// The value is set before the listener is attached, so no computation runs during
				// construction. With 0 animals the first computation would give a result of "0"
				// anyway.
				spQuantEspacamentoMedida1.setValue("4");	// 4 é o padrão de espaçamento
				// Every input spinner of every measurement shares one listener class that
				// recomputes all six results and all three counts, not just the measurement that
				// changed.
				spQuantEspacamentoMedida1.addChangeListener(new SpinnerListenerCanzis());
				
				lbAnimaisMedida1 = new JLabel("Número de animais no espaçamento:");
				lbAnimaisMedida1.setFont(new Font("", Font.PLAIN, 14));				
				spQuantAnimaisMedida1 = new JSpinner(modelQuantAnimaisMedida1);
				spQuantAnimaisMedida1.setFont(new Font("", Font.BOLD, 14));
				spQuantAnimaisMedida1.setPreferredSize(new Dimension(70,7));
				spQuantAnimaisMedida1.addChangeListener(new SpinnerListenerCanzis());
				
				lbModulosMedida1 = new JLabel("Número de módulos com este espaçamento:");
				lbModulosMedida1.setFont(new Font("", Font.PLAIN, 14));
				spQuantModulosMedida1 = new JSpinner(modelQuantModulosMedida1);
				spQuantModulosMedida1.setFont(new Font("", Font.BOLD, 14));
				spQuantModulosMedida1.setPreferredSize(new Dimension(70,7));
				spQuantModulosMedida1.addChangeListener(new SpinnerListenerCanzis());		
				
				lbResultadoMedida1 = new JLabel("Medida do canzil para este espaçamento:");
				lbResultadoMedida1.setFont(new Font("", Font.PLAIN, 14));
				spResultadoMedida1 = new JSpinner(modelResultadoMedida1);
				spResultadoMedida1.setFont(new Font("", Font.BOLD, 14));
				spResultadoMedida1.setPreferredSize(new Dimension(70,7));
				// Disabled because the value is derived; it is still read by
				// salvarInformacoesCampos.
				spResultadoMedida1.setEnabled(false);
				
				lbTituloMedida2 = new JLabel("Medida 2");
				lbTituloMedida2.setFont(new Font("", Font.BOLD, 14));
				lbEspacamentoMedida2 = new JLabel("Espaçamento  dos pilares (centro a centro):");
				lbEspacamentoMedida2.setFont(new Font("", Font.PLAIN, 14));
				spQuantEspacamentoMedida2 = new JSpinner(modelEspacamentoMedida2);
				spQuantEspacamentoMedida2.setFont(new Font("", Font.BOLD, 14));
				spQuantEspacamentoMedida2.setPreferredSize(new Dimension(70,7));				
				spQuantEspacamentoMedida2.setValue("4");	// 4 é o padrão de espaçamento
				spQuantEspacamentoMedida2.addChangeListener(new SpinnerListenerCanzis());
				
				lbAnimaisMedida2 = new JLabel("Número de animais no espaçamento:");
				lbAnimaisMedida2.setFont(new Font("", Font.PLAIN, 14));				
				spQuantAnimaisMedida2 = new JSpinner(modelQuantAnimaisMedida2);
				spQuantAnimaisMedida2.setFont(new Font("", Font.BOLD, 14));
				spQuantAnimaisMedida2.setPreferredSize(new Dimension(70,7));
				spQuantAnimaisMedida2.addChangeListener(new SpinnerListenerCanzis());
				
				lbModulosMedida2 = new JLabel("Número de módulos com este espaçamento:");
				lbModulosMedida2.setFont(new Font("", Font.PLAIN, 14));
				spQuantModulosMedida2 = new JSpinner(modelQuantModulosMedida2);
				spQuantModulosMedida2.setFont(new Font("", Font.BOLD, 14));
				spQuantModulosMedida2.setPreferredSize(new Dimension(70,7));
				spQuantModulosMedida2.addChangeListener(new SpinnerListenerCanzis());		
				
				lbResultadoMedida2 = new JLabel("Medida do canzil para este espaçamento:");
				lbResultadoMedida2.setFont(new Font("", Font.PLAIN, 14));
				spResultadoMedida2 = new JSpinner(modelResultadoMedida2);
				spResultadoMedida2.setFont(new Font("", Font.BOLD, 14));
				spResultadoMedida2.setPreferredSize(new Dimension(70,7));
				spResultadoMedida2.setEnabled(false);
				
				lbTituloMedida3 = new JLabel("Medida 3");
				lbTituloMedida3.setFont(new Font("", Font.BOLD, 14));
				lbEspacamentoMedida3 = new JLabel("Espaçamento  dos pilares (centro a centro):");
				lbEspacamentoMedida3.setFont(new Font("", Font.PLAIN, 14));
				spQuantEspacamentoMedida3 = new JSpinner(modelEspacamentoMedida3);
				spQuantEspacamentoMedida3.setFont(new Font("", Font.BOLD, 14));
				spQuantEspacamentoMedida3.setPreferredSize(new Dimension(70,7));				
				spQuantEspacamentoMedida3.setValue("4");	// 4 é o padrão de espaçamento
				spQuantEspacamentoMedida3.addChangeListener(new SpinnerListenerCanzis());
				
				lbAnimaisMedida3 = new JLabel("Número de animais no espaçamento:");
				lbAnimaisMedida3.setFont(new Font("", Font.PLAIN, 14));				
				spQuantAnimaisMedida3 = new JSpinner(modelQuantAnimaisMedida3);
				spQuantAnimaisMedida3.setFont(new Font("", Font.BOLD, 14));
				spQuantAnimaisMedida3.setPreferredSize(new Dimension(70,7));
				spQuantAnimaisMedida3.addChangeListener(new SpinnerListenerCanzis());
				
				lbModulosMedida3 = new JLabel("Número de módulos com este espaçamento:");
				lbModulosMedida3.setFont(new Font("", Font.PLAIN, 14));
				spQuantModulosMedida3 = new JSpinner(modelQuantModulosMedida3);
				spQuantModulosMedida3.setFont(new Font("", Font.BOLD, 14));
				spQuantModulosMedida3.setPreferredSize(new Dimension(70,7));
				spQuantModulosMedida3.addChangeListener(new SpinnerListenerCanzis());		
				
				lbResultadoMedida3 = new JLabel("Medida do canzil para este espaçamento:");
				lbResultadoMedida3.setFont(new Font("", Font.PLAIN, 14));
				spResultadoMedida3 = new JSpinner(modelResultadoMedida3);
				spResultadoMedida3.setFont(new Font("", Font.BOLD, 14));
				spResultadoMedida3.setPreferredSize(new Dimension(70,7));
				spResultadoMedida3.setEnabled(false);
				
				lbTituloMedida4 = new JLabel("Medida 4");
				lbTituloMedida4.setFont(new Font("", Font.BOLD, 14));
				lbEspacamentoMedida4 = new JLabel("Espaçamento  dos pilares (centro a centro):");
				lbEspacamentoMedida4.setFont(new Font("", Font.PLAIN, 14));
				spQuantEspacamentoMedida4 = new JSpinner(modelEspacamentoMedida4);
				spQuantEspacamentoMedida4.setFont(new Font("", Font.BOLD, 14));
				spQuantEspacamentoMedida4.setPreferredSize(new Dimension(70,7));				
				spQuantEspacamentoMedida4.setValue("4");	// 4 é o padrão de espaçamento
				spQuantEspacamentoMedida4.addChangeListener(new SpinnerListenerCanzis());
				
				lbAnimaisMedida4 = new JLabel("Número de animais no espaçamento:");
				lbAnimaisMedida4.setFont(new Font("", Font.PLAIN, 14));				
				spQuantAnimaisMedida4 = new JSpinner(modelQuantAnimaisMedida4);
				spQuantAnimaisMedida4.setFont(new Font("", Font.BOLD, 14));
				spQuantAnimaisMedida4.setPreferredSize(new Dimension(70,7));
				spQuantAnimaisMedida4.addChangeListener(new SpinnerListenerCanzis());
				
				lbModulosMedida4 = new JLabel("Número de módulos com este espaçamento:");
				lbModulosMedida4.setFont(new Font("", Font.PLAIN, 14));
				spQuantModulosMedida4 = new JSpinner(modelQuantModulosMedida4);
				spQuantModulosMedida4.setFont(new Font("", Font.BOLD, 14));
				spQuantModulosMedida4.setPreferredSize(new Dimension(70,7));
				spQuantModulosMedida4.addChangeListener(new SpinnerListenerCanzis());		
				
				lbResultadoMedida4 = new JLabel("Medida do canzil para este espaçamento:");
				lbResultadoMedida4.setFont(new Font("", Font.PLAIN, 14));
				spResultadoMedida4 = new JSpinner(modelResultadoMedida4);
				spResultadoMedida4.setFont(new Font("", Font.BOLD, 14));
				spResultadoMedida4.setPreferredSize(new Dimension(70,7));
				spResultadoMedida4.setEnabled(false);
				
				lbTituloMedida5 = new JLabel("Medida 5");
				lbTituloMedida5.setFont(new Font("", Font.BOLD, 14));
				lbEspacamentoMedida5 = new JLabel("Espaçamento  dos pilares (centro a centro):");
				lbEspacamentoMedida5.setFont(new Font("", Font.PLAIN, 14));
				spQuantEspacamentoMedida5 = new JSpinner(modelEspacamentoMedida5);
				spQuantEspacamentoMedida5.setFont(new Font("", Font.BOLD, 14));
				spQuantEspacamentoMedida5.setPreferredSize(new Dimension(70,7));				
				spQuantEspacamentoMedida5.setValue("4");	// 4 é o padrão de espaçamento
				spQuantEspacamentoMedida5.addChangeListener(new SpinnerListenerCanzis());
				
				lbAnimaisMedida5 = new JLabel("Número de animais no espaçamento:");
				lbAnimaisMedida5.setFont(new Font("", Font.PLAIN, 14));				
				spQuantAnimaisMedida5 = new JSpinner(modelQuantAnimaisMedida5);
				spQuantAnimaisMedida5.setFont(new Font("", Font.BOLD, 14));
				spQuantAnimaisMedida5.setPreferredSize(new Dimension(70,7));
				spQuantAnimaisMedida5.addChangeListener(new SpinnerListenerCanzis());
				
				lbModulosMedida5 = new JLabel("Número de módulos com este espaçamento:");
				lbModulosMedida5.setFont(new Font("", Font.PLAIN, 14));
				spQuantModulosMedida5 = new JSpinner(modelQuantModulosMedida5);
				spQuantModulosMedida5.setFont(new Font("", Font.BOLD, 14));
				spQuantModulosMedida5.setPreferredSize(new Dimension(70,7));
				spQuantModulosMedida5.addChangeListener(new SpinnerListenerCanzis());		
				
				lbResultadoMedida5 = new JLabel("Medida do canzil para este espaçamento:");
				lbResultadoMedida5.setFont(new Font("", Font.PLAIN, 14));
				spResultadoMedida5 = new JSpinner(modelResultadoMedida5);
				spResultadoMedida5.setFont(new Font("", Font.BOLD, 14));
				spResultadoMedida5.setPreferredSize(new Dimension(70,7));
				spResultadoMedida5.setEnabled(false);
				
				lbTituloMedida6 = new JLabel("Medida 6");
				lbTituloMedida6.setFont(new Font("", Font.BOLD, 14));
				lbEspacamentoMedida6 = new JLabel("Espaçamento  dos pilares (centro a centro):");
				lbEspacamentoMedida6.setFont(new Font("", Font.PLAIN, 14));
				spQuantEspacamentoMedida6 = new JSpinner(modelEspacamentoMedida6);
				spQuantEspacamentoMedida6.setFont(new Font("", Font.BOLD, 14));
				spQuantEspacamentoMedida6.setPreferredSize(new Dimension(70,7));				
				spQuantEspacamentoMedida6.setValue("4");	// 4 é o padrão de espaçamento
				spQuantEspacamentoMedida6.addChangeListener(new SpinnerListenerCanzis());
				
				lbAnimaisMedida6 = new JLabel("Número de animais no espaçamento:");
				lbAnimaisMedida6.setFont(new Font("", Font.PLAIN, 14));				
				spQuantAnimaisMedida6 = new JSpinner(modelQuantAnimaisMedida6);
				spQuantAnimaisMedida6.setFont(new Font("", Font.BOLD, 14));
				spQuantAnimaisMedida6.setPreferredSize(new Dimension(70,7));
				spQuantAnimaisMedida6.addChangeListener(new SpinnerListenerCanzis());
				
				lbModulosMedida6 = new JLabel("Número de módulos com este espaçamento:");
				lbModulosMedida6.setFont(new Font("", Font.PLAIN, 14));
				spQuantModulosMedida6 = new JSpinner(modelQuantModulosMedida6);
				spQuantModulosMedida6.setFont(new Font("", Font.BOLD, 14));
				spQuantModulosMedida6.setPreferredSize(new Dimension(70,7));
				spQuantModulosMedida6.addChangeListener(new SpinnerListenerCanzis());		
				
				lbResultadoMedida6 = new JLabel("Medida do canzil para este espaçamento:");
				lbResultadoMedida6.setFont(new Font("", Font.PLAIN, 14));
				spResultadoMedida6 = new JSpinner(modelResultadoMedida6);
				spResultadoMedida6.setFont(new Font("", Font.BOLD, 14));
				spResultadoMedida6.setPreferredSize(new Dimension(70,7));
				spResultadoMedida6.setEnabled(false);
				
				// Same two-column layout as the divider blocks; each measurement adds one title
				// row and four input rows, and gaptop 12 separates the measurements.
				pnMedidasCanzis = new JPanel(new MigLayout());
				pnMedidasCanzis.add(lbTituloMedida1,"span 2,wrap");
				pnMedidasCanzis.add(lbEspacamentoMedida1,"align right");
				pnMedidasCanzis.add(spQuantEspacamentoMedida1,"wrap"); 
				pnMedidasCanzis.add(lbAnimaisMedida1,"align right");
				pnMedidasCanzis.add(spQuantAnimaisMedida1,"wrap"); 
				pnMedidasCanzis.add(lbModulosMedida1,"align right");
				pnMedidasCanzis.add(spQuantModulosMedida1,"wrap");
				pnMedidasCanzis.add(lbResultadoMedida1,"align right");
				pnMedidasCanzis.add(spResultadoMedida1,"wrap");
				pnMedidasCanzis.add(lbTituloMedida2,"gaptop 12,span 2,wrap");
				pnMedidasCanzis.add(lbEspacamentoMedida2,"align right");
				pnMedidasCanzis.add(spQuantEspacamentoMedida2,"wrap"); 
				pnMedidasCanzis.add(lbAnimaisMedida2,"align right");
				pnMedidasCanzis.add(spQuantAnimaisMedida2,"wrap"); 
				pnMedidasCanzis.add(lbModulosMedida2,"align right");
				pnMedidasCanzis.add(spQuantModulosMedida2,"wrap");
				pnMedidasCanzis.add(lbResultadoMedida2,"align right");
				pnMedidasCanzis.add(spResultadoMedida2,"wrap");
				pnMedidasCanzis.add(lbTituloMedida3,"gaptop 12,span 2,wrap");
				pnMedidasCanzis.add(lbEspacamentoMedida3,"align right");
				pnMedidasCanzis.add(spQuantEspacamentoMedida3,"wrap"); 
				pnMedidasCanzis.add(lbAnimaisMedida3,"align right");
				pnMedidasCanzis.add(spQuantAnimaisMedida3,"wrap"); 
				pnMedidasCanzis.add(lbModulosMedida3,"align right");
				pnMedidasCanzis.add(spQuantModulosMedida3,"wrap");
				pnMedidasCanzis.add(lbResultadoMedida3,"align right");
				pnMedidasCanzis.add(spResultadoMedida3,"wrap");
				pnMedidasCanzis.add(lbTituloMedida4,"gaptop 12,span 2,wrap");
				pnMedidasCanzis.add(lbEspacamentoMedida4,"align right");
				pnMedidasCanzis.add(spQuantEspacamentoMedida4,"wrap"); 
				pnMedidasCanzis.add(lbAnimaisMedida4,"align right");
				pnMedidasCanzis.add(spQuantAnimaisMedida4,"wrap"); 
				pnMedidasCanzis.add(lbModulosMedida4,"align right");
				pnMedidasCanzis.add(spQuantModulosMedida4,"wrap");
				pnMedidasCanzis.add(lbResultadoMedida4,"align right");
				pnMedidasCanzis.add(spResultadoMedida4,"wrap");
				pnMedidasCanzis.add(lbTituloMedida5,"gaptop 12,span 2,wrap");
				pnMedidasCanzis.add(lbEspacamentoMedida5,"align right");
				pnMedidasCanzis.add(spQuantEspacamentoMedida5,"wrap"); 
				pnMedidasCanzis.add(lbAnimaisMedida5,"align right");
				pnMedidasCanzis.add(spQuantAnimaisMedida5,"wrap"); 
				pnMedidasCanzis.add(lbModulosMedida5,"align right");
				pnMedidasCanzis.add(spQuantModulosMedida5,"wrap");
				pnMedidasCanzis.add(lbResultadoMedida5,"align right");
				pnMedidasCanzis.add(spResultadoMedida5,"wrap");
				pnMedidasCanzis.add(lbTituloMedida6,"gaptop 12,span 2,wrap");
				pnMedidasCanzis.add(lbEspacamentoMedida6,"align right");
				pnMedidasCanzis.add(spQuantEspacamentoMedida6,"wrap"); 
				pnMedidasCanzis.add(lbAnimaisMedida6,"align right");
				pnMedidasCanzis.add(spQuantAnimaisMedida6,"wrap"); 
				pnMedidasCanzis.add(lbModulosMedida6,"align right");
				pnMedidasCanzis.add(spQuantModulosMedida6,"wrap");
				pnMedidasCanzis.add(lbResultadoMedida6,"align right");
				pnMedidasCanzis.add(spResultadoMedida6,"wrap");

				// Adicionar Canzis
				lbTituloAddCanzis = new JLabel("Você deseja adicionar 'Canzis' ao pedido?");
				lbTituloAddCanzis.setFont(new Font("", Font.BOLD, 14));
				
				rbCanzisSim = new JRadioButton("Sim");
				rbCanzisSim.setFont(new Font("", Font.PLAIN, 14));
				rbCanzisSim.setSelected(true);
				rbCanzisSim.addActionListener(this);
				
				rbCanzisNao = new JRadioButton("Não");
				rbCanzisNao.setFont(new Font("", Font.PLAIN, 14));
				rbCanzisNao.setSelected(true);
				rbCanzisNao.addActionListener(this);
				
				groupRBCanzisSimNao = new ButtonGroup();
				groupRBCanzisSimNao.add(rbCanzisSim);
				groupRBCanzisSimNao.add(rbCanzisNao);
				
				// The three labels take their text from listaCanzis positions 0, 1 and 2, matching
				// the order SpinnerListenerCanzis uses for its three counters.
				lbModeloCanzil1 = new JLabel(listaCanzis.get(0).getNomeOficial());
				lbModeloCanzil1.setFont(new Font("", Font.PLAIN, 14));
				spQuantCanzil1= new JSpinner(modelQuantCanzil1);
				spQuantCanzil1.setFont(new Font("", Font.BOLD, 14));
				spQuantCanzil1.setPreferredSize(new Dimension(70,7));
				
				lbModeloCanzil2 = new JLabel(listaCanzis.get(1).getNomeOficial());
				lbModeloCanzil2.setFont(new Font("", Font.PLAIN, 14));
				spQuantCanzil2= new JSpinner(modelQuantCanzil2);
				spQuantCanzil2.setFont(new Font("", Font.BOLD, 14));
				spQuantCanzil2.setPreferredSize(new Dimension(70,7));
				
				lbModeloCanzil3 = new JLabel(listaCanzis.get(2).getNomeOficial());
				lbModeloCanzil3.setFont(new Font("", Font.PLAIN, 14));
				spQuantCanzil3= new JSpinner(modelQuantCanzil3);
				spQuantCanzil3.setFont(new Font("", Font.BOLD, 14));
				spQuantCanzil3.setPreferredSize(new Dimension(70,7));				
				
				JLabel lbImgCanzisInstrucoes = new JLabel(redimensionarImagem("/imagens/instrucoesCanzis.png",600,390));
				JLabel lbObsCanzis = new JLabel("<html>"+
												"OBS.: APÓS A CONSTRUÇÃO DA PISTA DE ALIMENTAÇÃO É NECESSÁRIO REALIZAR <br>"+
												"NOVA MEDIDA DO ESPAÇAMENTO DOS PILARES PARA CERTIFICAR-SE DE QUE <br>"+
												"ESTÃO CORRETOS – SÓ APÓS ESTA CONFERÊNCIA SERÁ POSSÍVEL INICIAR A <br>"+
												"FABRICAÇÃO DOS CANZIS."+												
												"</html>");
				lbObsCanzis.setFont(new Font("", Font.BOLD, 14));
				lbObsCanzis.setForeground(Color.red);
				
				JLabel lbImgCanzis = new JLabel(new ImageIcon(this.getClass().getResource("/imagensprodutos/canzis.png")));
				
				pnAddCanzis = new JPanel(new MigLayout());
				pnAddCanzis.add(lbImgCanzisInstrucoes,"span 2,wrap");
				pnAddCanzis.add(lbObsCanzis,"span 2,gapbottom 30,wrap");
				pnAddCanzis.add(lbTituloAddCanzis,"span 2,wrap");
				pnAddCanzis.add(rbCanzisSim,"span 2,wrap");
				pnAddCanzis.add(lbModeloCanzil1,"gapleft 30,align right");
				pnAddCanzis.add(spQuantCanzil1,"wrap");
				pnAddCanzis.add(lbModeloCanzil2,"gapleft 30,align right");
				pnAddCanzis.add(spQuantCanzil2,"wrap");
				pnAddCanzis.add(lbModeloCanzil3,"gapleft 30,align right");
				pnAddCanzis.add(spQuantCanzil3,"wrap");
				pnAddCanzis.add(rbCanzisNao,"span 2,wrap");
				pnAddCanzis.add(lbImgCanzis,"gaptop 30,span2,wrap");
				
				pnAddCanzis.putClientProperty("substancelaf.watermark.visible",true); 
				pnAddCanzis.repaint();
				
				painelCanzis = new JPanel(new MigLayout());
			    // Left gap of 12 percent of the screen width, for example 163 pixels when largura
			    // is 1366. The right gap of 100 pixels separates the measurements from the order
			    // panel.
			    painelCanzis.add(pnMedidasCanzis,"gapleft "+((int)(largura*0.12))+",gapright 100");
				painelCanzis.add(pnAddCanzis,"aligny top,wrap");
				
				scrollConteudoCanzis = new JScrollPane(painelCanzis);
				scrollConteudoCanzis.setPreferredSize(new Dimension(largura-50, altura-300));
				scrollConteudoCanzis.getVerticalScrollBar().setUnitIncrement(16);
				scrollConteudoCanzis.getHorizontalScrollBar().setUnitIncrement(16);
				
				// Fazer o fundo do painel ficar transparente				
				painelCanzis.setOpaque(false);
				// The Canzis content is also nested, pnMedidasCanzis and pnAddCanzis inside
				// painelCanzis, so transparency is applied two levels deep as for Divisórias.
				c = painelCanzis.getComponents();
				for (int j = 0; j < c.length; j++) { 
					((JComponent) c[j]).setOpaque(false);
					Component[] c2 = ((JComponent) c[j]).getComponents();
					for (int j2 = 0; j2 < c2.length; j2++)
						((JComponent) c2[j2]).setOpaque(false);
				}
                /*------Aba Ventiladores------*/
				List<String> tamanhosPavilhao = new ArrayList<String>();
				DecimalFormat dfTamPav = new DecimalFormat("#.#");
				for(float i = (float)0.0; i <= 200.0; i+=0.1) { 
					tamanhosPavilhao.add(dfTamPav.format(i)+"");
				}
				// Length and width each need their own model even though both wrap
				// tamanhosPavilhao.
				SpinnerListModel modelComprimentoPavilhao = new SpinnerListModel(tamanhosPavilhao);
				SpinnerListModel modelLarguraPavilhao = new SpinnerListModel(tamanhosPavilhao);

				lbComprimentoPavilhao = new JLabel("Comprimento Pavilhão (MT):");
				lbComprimentoPavilhao.setFont(new Font("", Font.BOLD, 14));
				spComprimentoPavilhao = new JSpinner(modelComprimentoPavilhao);
				spComprimentoPavilhao.setFont(new Font("", Font.BOLD, 14));
				spComprimentoPavilhao.setPreferredSize(new Dimension(70,7));				
				// The defaults are set before the listeners, so the fan quantity stays "0" until
				// the user changes a size or picks a model, even though 30 by 13 metres is already
				// shown.
				spComprimentoPavilhao.setValue("30");	// 30mt padrão...
				spComprimentoPavilhao.addChangeListener(new SpinnerListenerVentiladores());
				
				lbLarguraPavilhao = new JLabel("Largura Pavilhão (MT):");
				lbLarguraPavilhao.setFont(new Font("", Font.BOLD, 14));				
				spLarguraPavilhao= new JSpinner(modelLarguraPavilhao);
				spLarguraPavilhao.setFont(new Font("", Font.BOLD, 14));
				spLarguraPavilhao.setPreferredSize(new Dimension(70,7));
				spLarguraPavilhao.setValue("13");	// 13mt padrão...
				spLarguraPavilhao.addChangeListener(new SpinnerListenerVentiladores());
				
				JLabel lbImgVentiladores = new JLabel(redimensionarImagem("/imagens/instrucoesVentiladores.jpg",640,300));
				JLabel lbObsVentiladores = new JLabel("<html>"+
												"OBS.: É IMPORTANTÍSSIMO VERIFICAR A ALTURA DO GALPÃO, POIS PRECISAMOS TER UMA <br>"+
												"DISTÂNCIA MÍNIMA DE 1,3mt DA TELHA ATÉ A PONTA DAS PÁS DO VENTILADOR. IMPORTANTE <br>"+
												"TAMBÉM VERIFICAR O TAMANHO DO PAVILHÃO PARA DIMENSIONAR O MODELO ADEQUADO."+												
												"</html>");
				lbObsVentiladores.setFont(new Font("", Font.BOLD, 14));
				lbObsVentiladores.setForeground(Color.red);
				
				// Tabela que mostra as informações dos modelos dos ventiladores Elefant
				JLabel lbTituloTabModVent = new JLabel("Ventiladores Elefant");
				lbTituloTabModVent.setFont(new Font("", Font.BOLD, 14));
				String[] colunasModVent = { "Modelo","Diâmetro (mm)","Potência (cv)","Peso (kg)","Vazão Max de Ar (m3/hr)","Abrangência (mm)" };
				// Eight rows, one per Elefant model in combo order 3 to 10. The Abrangência column
				// holds the same figures, in millimetres, that calcularQuantVentiladores uses in
				// metres, for example 4819 and 4.819.
				String[][] dadosModVent = new String[8][6];
				dadosModVent[0][0] = "EL 2500";
				dadosModVent[0][1] = "2142";
				dadosModVent[0][2] = "1";
				dadosModVent[0][3] = "73";
				dadosModVent[0][4] = "62000";
				dadosModVent[0][5] = "4819";
				dadosModVent[1][0] = "EL 3000";
				dadosModVent[1][1] = "2635";
				dadosModVent[1][2] = "1";
				dadosModVent[1][3] = "79";
				dadosModVent[1][4] = "88400";
				dadosModVent[1][5] = "5928";
				dadosModVent[2][0] = "EL 3500";
				dadosModVent[2][1] = "3197";
				dadosModVent[2][2] = "1";
				dadosModVent[2][3] = "86";
				dadosModVent[2][4] = "130250";
				dadosModVent[2][5] = "7193";
				dadosModVent[3][0] = "EL 4000";
				dadosModVent[3][1] = "3690";
				dadosModVent[3][2] = "1,5";
				dadosModVent[3][3] = "91";
				dadosModVent[3][4] = "190000";
				dadosModVent[3][5] = "8302";
				dadosModVent[4][0] = "EL 4500";
				dadosModVent[4][1] = "4252";
				dadosModVent[4][2] = "1,5";
				dadosModVent[4][3] = "106";
				dadosModVent[4][4] = "252350";
				dadosModVent[4][5] = "9567";
				dadosModVent[5][0] = "EL 5500";
				dadosModVent[5][1] = "5237";
				dadosModVent[5][2] = "2";
				dadosModVent[5][3] = "112";
				dadosModVent[5][4] = "280500";
				dadosModVent[5][5] = "11783";
				dadosModVent[6][0] = "EL 6000";
				dadosModVent[6][1] = "5799";
				dadosModVent[6][2] = "2";
				dadosModVent[6][3] = "118";
				dadosModVent[6][4] = "296800";
				dadosModVent[6][5] = "13047";
				dadosModVent[7][0] = "EL 7000";
				dadosModVent[7][1] = "6784";
				dadosModVent[7][2] = "2";
				dadosModVent[7][3] = "139";
				dadosModVent[7][4] = "398430";
				dadosModVent[7][5] = "15264";
				// The anonymous model returns false for every cell, which makes the table
				// read-only; the parameters are row and column despite their names.
				TableModel modeloModVent = new DefaultTableModel(dadosModVent, colunasModVent){
					public boolean isCellEditable(int colunas, int colunm) {
			            return false;
			         }
				};
				JTable tbModVent = new JTable(modeloModVent);
				tbModVent.setPreferredScrollableViewportSize(new Dimension(640, 200));
				tbModVent.setFont(new Font("", Font.BOLD, 14));
				// Sets the text colour of every cell in the table.
				tbModVent.setForeground(Color.red);	// Muda a cor da letra da tabela
				tbModVent.setRowHeight(32);	// Altura das linhas
				JScrollPane scrollModVet = new JScrollPane(tbModVent);
				scrollModVet.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY)));
				
				// Adicionar Ventiladores
				SpinnerListModel modelVentiladores = new SpinnerListModel(quant);
				
				lbTituloAddVentiladores = new JLabel("Você deseja adicionar 'Ventiladores' ao pedido?");
				lbTituloAddVentiladores.setFont(new Font("", Font.BOLD, 14));
				
				rbVentiladoresSim = new JRadioButton("Sim");
				rbVentiladoresSim.setFont(new Font("", Font.PLAIN, 14));
				rbVentiladoresSim.setSelected(true);
				rbVentiladoresSim.addActionListener(this);
				
				rbVentiladoresNao = new JRadioButton("Não");
				rbVentiladoresNao.setFont(new Font("", Font.PLAIN, 14));
				rbVentiladoresNao.setSelected(true);
				rbVentiladoresNao.addActionListener(this);
				
				groupRBVentiladoresSimNao = new ButtonGroup();
				groupRBVentiladoresSimNao.add(rbVentiladoresSim);
				groupRBVentiladoresSimNao.add(rbVentiladoresNao);
				
				lbModelosVentiladores = new JLabel("Modelo:");
				lbModelosVentiladores.setFont(new Font("", Font.PLAIN, 14));
				String[] vetModelosVentiladores = new String[listaVentiladores.size()];
				for(int i = 0; i < listaVentiladores.size(); i++)
					vetModelosVentiladores[i] = listaVentiladores.get(i).getNomeOficial();
				// Names come from listaVentiladores, so the combo index matches the index branches
				// in calcularQuantVentiladores.
				cbModelosVentiladores = new JComboBox(vetModelosVentiladores);
				cbModelosVentiladores.setFont(new Font("", Font.PLAIN, 14));
				// A model change recomputes the quantity, because Ordemax and Elefant use
				// different formulas.
				cbModelosVentiladores.addActionListener(this);
				
				lbQuantModelosVentiladores = new JLabel("Quantidade:");
				lbQuantModelosVentiladores.setFont(new Font("", Font.PLAIN, 14));
				spQuantVentiladores = new JSpinner(modelVentiladores);
				spQuantVentiladores.setFont(new Font("", Font.BOLD, 14));
				spQuantVentiladores.setPreferredSize(new Dimension(70,7));
				
				// Four-column layout: length, then width on the first row, then the image, note
				// and table each spanning all four.
				pnImgVentiladores = new JPanel(new MigLayout());
				pnImgVentiladores.add(lbComprimentoPavilhao);
				pnImgVentiladores.add(spComprimentoPavilhao,"gapright 50");
				pnImgVentiladores.add(lbLarguraPavilhao);
				pnImgVentiladores.add(spLarguraPavilhao,"wrap");
				pnImgVentiladores.add(lbImgVentiladores,"gaptop 30,span 4,wrap");
				pnImgVentiladores.add(lbObsVentiladores,"gaptop 10,span 4,wrap");
				pnImgVentiladores.add(lbTituloTabModVent,"gaptop 20,span 4,wrap");
				pnImgVentiladores.add(scrollModVet,"span 4,wrap");
			    
				pnAddVentiladores = new JPanel(new MigLayout());
				pnAddVentiladores.add(lbTituloAddVentiladores,"span 2,wrap");
				pnAddVentiladores.add(rbVentiladoresSim,"span 2,wrap");
				pnAddVentiladores.add(lbModelosVentiladores,"align right");
				pnAddVentiladores.add(cbModelosVentiladores,"wrap");
				pnAddVentiladores.add(lbQuantModelosVentiladores,"align right");
				pnAddVentiladores.add(spQuantVentiladores,"wrap");
				pnAddVentiladores.add(rbVentiladoresNao,"span 2,wrap");
				
				// The left panel holds the size inputs and data table, and the right panel the
				// order choice.
				painelVentiladores = new JPanel(new MigLayout());
				painelVentiladores.add(pnImgVentiladores,"gapright 50");
				painelVentiladores.add(pnAddVentiladores,"wrap");
				
				scrollConteudoVentiladores = new JScrollPane(painelVentiladores);
				scrollConteudoVentiladores.setPreferredSize(new Dimension(largura-50, altura-300));
				scrollConteudoVentiladores.getVerticalScrollBar().setUnitIncrement(16);
				scrollConteudoVentiladores.getHorizontalScrollBar().setUnitIncrement(16);
								
				// Fazer o fundo do painel ficar transparente				
				painelVentiladores.setOpaque(false);
				// Fan panels are made transparent one level deep only.
				c = painelVentiladores.getComponents();
				for (int j = 0; j < c.length; j++)
					((JComponent) c[j]).setOpaque(false);
				/*------Aba Bebedouros------*/
				// Adicionar Bebedouros
				SpinnerListModel modelBebedouros = new SpinnerListModel(quant);
				
				lbTituloAddBebedouros = new JLabel("Você deseja adicionar 'Bebedouros' ao pedido?");
				lbTituloAddBebedouros.setFont(new Font("", Font.BOLD, 14));
				
				rbBebedourosSim = new JRadioButton("Sim");
				rbBebedourosSim.setFont(new Font("", Font.PLAIN, 14));
				rbBebedourosSim.setSelected(true);
				rbBebedourosSim.addActionListener(this);
				
				rbBebedourosNao = new JRadioButton("Não");
				rbBebedourosNao.setFont(new Font("", Font.PLAIN, 14));
				rbBebedourosNao.setSelected(true);
				rbBebedourosNao.addActionListener(this);
				
				groupRBBebedourosSimNao = new ButtonGroup();
				groupRBBebedourosSimNao.add(rbBebedourosSim);
				groupRBBebedourosSimNao.add(rbBebedourosNao);
				
				lbModelosBebedouros = new JLabel("Modelo:");
				lbModelosBebedouros.setFont(new Font("", Font.PLAIN, 14));
				String[] vetModelosBebedouros = new String[listaBebedouros.size()];
				for(int i = 0; i < listaBebedouros.size(); i++)
					vetModelosBebedouros[i] = listaBebedouros.get(i).getNomeOficial();
				cbModelosBebedouros = new JComboBox(vetModelosBebedouros);
				cbModelosBebedouros.setFont(new Font("", Font.PLAIN, 14));
				
				lbQuantModelosBebedouros = new JLabel("Quantidade:");
				lbQuantModelosBebedouros.setFont(new Font("", Font.PLAIN, 14));
				spQuantBebedouros = new JSpinner(modelBebedouros);
				spQuantBebedouros.setFont(new Font("", Font.BOLD, 14));
				spQuantBebedouros.setPreferredSize(new Dimension(70,7));
				
				painelBebedouros = new JPanel(new MigLayout());	
				// A left gap of 30 percent of the screen width, plus 30 pixels for the model and
				// quantity rows, indents them under the question; with largura 1366 that is 409
				// and 439 pixels.
				painelBebedouros.add(lbTituloAddBebedouros,"gapleft "+((int)(largura*0.30))+",gaptop 30,span 2,wrap");
				painelBebedouros.add(rbBebedourosSim,"gapleft "+((int)(largura*0.30))+",span 2,wrap");
				painelBebedouros.add(lbModelosBebedouros,"gapleft "+((int)(largura*0.30+30))+",align right");
				painelBebedouros.add(cbModelosBebedouros,"wrap");
				painelBebedouros.add(lbQuantModelosBebedouros,"gapleft "+((int)(largura*0.30+30))+",align right");
				painelBebedouros.add(spQuantBebedouros,"wrap");
				painelBebedouros.add(rbBebedourosNao,"gapleft "+((int)(largura*0.30))+",span 2,wrap");
										
				scrollConteudoBebedouros = new JScrollPane(painelBebedouros);
				scrollConteudoBebedouros.setPreferredSize(new Dimension(largura-50, altura-300));
				scrollConteudoBebedouros.getVerticalScrollBar().setUnitIncrement(16);
				scrollConteudoBebedouros.getHorizontalScrollBar().setUnitIncrement(16);
				
				// Fazer o fundo do painel ficar transparente				
				painelBebedouros.setOpaque(false);
				c = painelBebedouros.getComponents();
				for (int j = 0; j < c.length; j++) 
					((JComponent) c[j]).setOpaque(false);
				/*------Adicionar as abas------*/
				paineltabulado.addTab("",  scrollConteudoDivisorias); // Divisórias
				paineltabulado.addTab("",  scrollConteudoCowBrush);   // Cow Brush
				paineltabulado.addTab("",  scrollConteudoCanzis);     // Medida Canzis
				paineltabulado.addTab("",  scrollConteudoVentiladores); // Ventiladores
				paineltabulado.addTab("",  scrollConteudoBebedouros); // Bebedouros

				JLabel labelTabDivisorias = new JLabel("  Divisórias");
				labelTabDivisorias.setFont(new Font("", Font.BOLD, 14));
				// A sixth of the screen width per tab, for example 227 pixels when largura is
				// 1366, so five tabs take most of the strip.
				labelTabDivisorias.setPreferredSize(new Dimension(largura/6,20)); // Largura de cada aba
				paineltabulado.setTabComponentAt(0,labelTabDivisorias);
				JLabel labelTabCowBrush = new JLabel("  Cow Brush");
				labelTabCowBrush.setFont(new Font("", Font.BOLD, 14));
				labelTabCowBrush.setPreferredSize(new Dimension(largura/6,20)); // Largura de cada aba
				paineltabulado.setTabComponentAt(1,labelTabCowBrush);
				JLabel labelTabCanzis = new JLabel("  Canzis");
				labelTabCanzis.setFont(new Font("", Font.BOLD, 14));
				labelTabCanzis.setPreferredSize(new Dimension(largura/6,20)); // Largura de cada aba
				paineltabulado.setTabComponentAt(2,labelTabCanzis);
				JLabel labelTabVentiladores = new JLabel("  Ventiladores");
				labelTabVentiladores.setFont(new Font("", Font.BOLD, 14));
				labelTabVentiladores.setPreferredSize(new Dimension(largura/6,20)); // Largura de cada aba
				paineltabulado.setTabComponentAt(3,labelTabVentiladores);
				JLabel labelTabBebedouros = new JLabel("  Bebedouros");
				labelTabBebedouros.setFont(new Font("", Font.BOLD, 14));
				labelTabBebedouros.setPreferredSize(new Dimension(largura/6,20)); // Largura de cada aba
				paineltabulado.setTabComponentAt(4,labelTabBebedouros);
				/*------Botões Voltar, Avançar...------*/
				btVoltar = new JButton("  Voltar    ",new ImageIcon(this.getClass().getResource("/imagens/iconeVoltar.png")));
				// The bottom buttons are wired to this class, and actionPerformed handles them
				// after the tab controls.
				btVoltar.setFont(new Font("",Font. BOLD, 18)); 
				btVoltar.addActionListener(this);
				
				btAvancar = new JButton("  Avançar  ",new ImageIcon(this.getClass().getResource("/imagens/iconeAvancar.png")));
				btAvancar.setFont(new Font("",Font. BOLD, 18));				
				// Text is placed to the left of the icon so the arrow sits on the outer edge.
				btAvancar.setHorizontalTextPosition(SwingConstants.LEFT);
				btAvancar.addActionListener(this);
				
				// Opens the read-only list of products already chosen; it is only placed on the
				// screen for user types 0 and 1.
				btProdutosJaAdicionados = new JButton("  Produtos Adicionados  ",new ImageIcon(this.getClass().getResource("/imagens/iconeVisualizar.png")));
				btProdutosJaAdicionados.setFont(new Font("",Font. PLAIN, 16));
				btProdutosJaAdicionados.addActionListener(this);
				/*------------------------------------------------------------*/
				// Adicionando ao painelConteudo a label titulo o frame
				painelConteudo.add(lbtitulo,"align center,gapbottom 10,wrap");
                // The tabbed pane is added to painelConteudo, which is then added to
                // painelConteudoMestre in the branch below.
                painelConteudo.add(paineltabulado,"align center,wrap");                
                paineltabulado.setOpaque(false);
                /*------------------------------------------------------------*/
                if(registro.getTipoUsuario() == 0 || registro.getTipoUsuario() == 1) { // Supervisor ou Admin?
                	// User types 0 and 1 get three columns: Voltar, the products button and
                	// Avançar, with a gap of 27.5 percent of the screen width after Voltar. Other
                	// users get two columns and a fixed 200-pixel gap.
                	painelConteudoMestre.add(painelConteudo,"span 3,align center,wrap");
                    painelConteudoMestre.add(btVoltar,"align left,gapright "+(int)(largura*0.275));  
                    painelConteudoMestre.add(btProdutosJaAdicionados,"align center");
                    painelConteudoMestre.add(btAvancar,"align right");
                } else { // Funcionário
                	painelConteudoMestre.add(painelConteudo,"span 2,align center,wrap");
                	painelConteudoMestre.add(btVoltar,"align left,gapright 200"); 
                	painelConteudoMestre.add(btAvancar,"align right");                	
                }
                /*------------------------------------------------------------*/
                // Organizando a barra de navegação
                bt_unvacuo.setEnabled(false);
                // Alpha 100 of 255 greys the disabled buttons; the step-7 and step-9 buttons are
                // greyed, and only this step's button is enabled and given back its default
                // background.
                bt_unvacuo.setBackground(new Color(0,0,0,100));	// Transparencia 39%
                bt_conforto.setEnabled(true);
                bt_conforto.setBackground(null);                
                bt_fim.setEnabled(false);
		        bt_fim.setBackground(new Color(0,0,0,100));	// Transparencia 39%
		        /*------------------------------------------------------------*/
				painelConteudo.updateUI();	// Atualizar o conteudo do painel para recarregar os componentes
				// Refreshes both panels so the newly added components are laid out and painted.
				painelConteudoMestre.updateUI();
				
				// Restoration runs in two cases: a reopened configuration, or a list whose size
				// already equals the item counts of steps 1 to 8, meaning this step's seven slots
				// were added before.
				if(abriuConfiguracaoAnterior) {	// Se abriu uma configuração já existente, logo deve-se atualizar a variavel abaixo
					
					restaurarConfiguracoes();
			    	
				} else {
					
					 // O número de itens selecionados deve ser o número de itens do passo 1 + os do passo 2 + ... + os do passo 7 + os do passo 8
				     if( produtosSelecionados.size() == (quantItensPasso1 + quantItensPasso2 + quantItensPasso3 + quantItensPasso4 + quantItensPasso5 + quantItensPasso6 + quantItensPasso7 + quantItensPasso8) ) {
				      
				    	 restaurarConfiguracoes();
				    	 
					 }
			     }				
			}
		} catch(Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Erro ao montar a tela deste passo; "+e.getMessage()+"!", "ERRO", JOptionPane.ERROR_MESSAGE);
		}
	}	
	/****************************************************************************/
	// Formar a tela com os produtos já adicionados à configuração
	private void formarTelaProdutosJaAdicionados() {
		// Builds the read-only window of chosen products. Null placeholders are skipped, each
		// product shows its description and its quantity with unit, and the window is placed at a
		// fifth of the screen width.
		try {
			JTable tbProdutosJaAdicionados= null;
	        JScrollPane scrollProdutosJaAdicionados = null;
			
			// Quantos valores nulls existe no vetor?
			int quantNull = 0;
			for(Produto produto : produtosSelecionados) {   
			     if(produto == null)
			    	 quantNull++;
			}
			
			String[] colunas = { "Produto", "Quant" };
			String[][] dados = new String[produtosSelecionados.size()-quantNull][2];
			int i = 0;
	        // i only moves forward on non-null products, so the rows are packed with no gaps.
	        for(Produto produto : produtosSelecionados) {   
		        if(produto != null) {
		        	dados[i][0] = produto.getDescricao();
		        	// Quantity formatted with the inherited nfNormal, followed by two spaces and
		        	// the unit of measure.
		        	dados[i][1] = nfNormal.format(produto.getQuantSolicitada())+"  "+produto.getUNMedida();		        	
		        	i++;
		        }
	        }
	        // Read-only table model, as for the fan table.
	        TableModel modelo = new DefaultTableModel(dados, colunas){
				public boolean isCellEditable(int colunas, int colunm) {
					return false;  
			    }
			};
	       
	        // Montar a tabela
	 		tbProdutosJaAdicionados = new JTable(modelo);
	 		tbProdutosJaAdicionados.setPreferredScrollableViewportSize(new Dimension(500, 400));
	 		tbProdutosJaAdicionados.setRowHeight(25);	// Altura da linha...
	 		// AUTO_RESIZE_OFF makes the preferred widths stick: 380 for the product column plus
	 		// 120 for the quantity column gives 500, the viewport width.
	 		tbProdutosJaAdicionados.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);			
	 		tbProdutosJaAdicionados.setFont(new Font("",Font.PLAIN,13));
	 		
	 		// Centralizando o texto na tabela...
	 		DefaultTableCellRenderer cellRender = new DefaultTableCellRenderer();
	 		cellRender.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
	 		for (int numCol = 0; numCol < tbProdutosJaAdicionados.getColumnCount(); numCol++) {
	 			tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setCellRenderer(cellRender);
	 			tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setHeaderRenderer(cellRender);
	 			tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setPreferredWidth(120);
	 		}
	 		tbProdutosJaAdicionados.getColumnModel().getColumn(0).setPreferredWidth(380);	// Coluna do produto mais larga
	 		
	 		// Centralizar a tabela dentro do painel
	 		scrollProdutosJaAdicionados = new JScrollPane(tbProdutosJaAdicionados);
	 		scrollProdutosJaAdicionados.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);	

			// Botão oculta o frame com os produtos já adicionados
		 	btFecharProdutosJaAdicionados = new JButton("  Fechar    ",new ImageIcon(this.getClass().getResource("/imagens/iconeFechar.png")));
		 	btFecharProdutosJaAdicionados.setFont(new Font("", Font.BOLD, 15));
			// Fechar enables the three bottom buttons again, since actionPerformed disabled them
			// before opening this window.
			btFecharProdutosJaAdicionados.addActionListener(new ActionListener()
		 	{
		 	 public void actionPerformed(ActionEvent arg0) {
		      btVoltar.setEnabled(true);
		      btProdutosJaAdicionados.setEnabled(true);
		      btAvancar.setEnabled(true);
		 	  frameProdutosJaAdicionados.dispose(); // Fecha a tela dos produtos já adicionados
		 	 }});
			/*--------Frame que mostra os produtos já adicionados pela configuração--------*/
			frameProdutosJaAdicionados = new JFrame();
			frameProdutosJaAdicionados.setIconImage(Toolkit.getDefaultToolkit().createImage(this.getClass().getResource("/imagens/Icone.png")));
			frameProdutosJaAdicionados.setTitle("Produtos Já Adicionados");
			frameProdutosJaAdicionados.setLayout(new MigLayout());
			frameProdutosJaAdicionados.add(scrollProdutosJaAdicionados,"align center,wrap");
			frameProdutosJaAdicionados.add(btFecharProdutosJaAdicionados,"align center,wrap");
			frameProdutosJaAdicionados.setSize(550,500);
			frameProdutosJaAdicionados.setLocation((int)(largura*0.20),100);
			// Closing from the title bar must also enable the buttons again. Without this handler
			// they would stay disabled once the window was gone.
			frameProdutosJaAdicionados.addWindowListener(new WindowAdapter() {
			   @Override
			   public void windowClosing(WindowEvent ev) {
				  btVoltar.setEnabled(true);
			      btProdutosJaAdicionados.setEnabled(true);
			      btAvancar.setEnabled(true);
			      frameProdutosJaAdicionados.dispose();
			   }
			});	
			frameProdutosJaAdicionados.setResizable(false);
			frameProdutosJaAdicionados.setVisible(true);
		} catch(Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Erro ao exibir os produtos já adicionados à configuração; "+e.getMessage()+"!", "ERRO", JOptionPane.ERROR_MESSAGE);
		}
	}
	/*---------------Classes para monitorar os JSpinner---------------*/
	/*-----JSPINNER DIVISÒRIAS-----*/
	class SpinnerListenerDivisorias implements ChangeListener {
        /**
         * A change to any of the eight block spinners recomputes the divider count.
         */
        public void stateChanged(ChangeEvent e) {
            try {
            	calcularQuantDivisorias();
            } catch (Exception ex) { ex.printStackTrace(); }
        }
    }
	// Quantidade de Divisórias
	private void calcularQuantDivisorias() {
		// Reads all four blocks, adds one divider per bed plus one per row, and halves the sum for
		// the double model. Any parse or setValue failure is only printed, and the previous
		// quantity stays on screen.
		try {			
	    	// Camas e fileiras
			int quantCamasBloco1 = Integer.parseInt(spQuantCamasBloco1.getValue().toString());
			int quantCamasBloco2 = Integer.parseInt(spQuantCamasBloco2.getValue().toString());
			int quantCamasBloco3 = Integer.parseInt(spQuantCamasBloco3.getValue().toString());
			int quantCamasBloco4 = Integer.parseInt(spQuantCamasBloco4.getValue().toString());
			
			int quantFileirasBloco1 = Integer.parseInt(spQuantFileirasBloco1.getValue().toString());
			int quantFileirasBloco2 = Integer.parseInt(spQuantFileirasBloco2.getValue().toString());
			int quantFileirasBloco3 = Integer.parseInt(spQuantFileirasBloco3.getValue().toString());
			int quantFileirasBloco4 = Integer.parseInt(spQuantFileirasBloco4.getValue().toString());
						
			// Each row of n beds needs n+1 dividers. For block 1 with 10 beds in 2 rows and block
			// 2 with 5 beds in 1 row, the sum is 11*2 + 6*1 = 28; with the double model it is 28/2
			// = 14, and an odd 29 would give 14 by integer division.
			int quantDivisorias = ((quantCamasBloco1 + 1) * quantFileirasBloco1) + ((quantCamasBloco2 + 1) * quantFileirasBloco2) +
								  ((quantCamasBloco3 + 1) * quantFileirasBloco3) + ((quantCamasBloco4 + 1) * quantFileirasBloco4);
			
			// Se for as baias voadoras duplas, divide-se por 2
			if(cbModelosDivisorias.getSelectedIndex() == 1)
				quantDivisorias /= 2;
			
			// Written as a string to match an entry in the quant list. Totals above 1000, for
			// example 10 beds in 200 rows giving 2200, throw IllegalArgumentException, which is
			// caught, so the spinner keeps its old value.
			spQuantDivisorias.setValue(quantDivisorias+"");
			
			// Refreshes the panel so the new count is shown.
			pnAddDivisorias.updateUI(); // Atualizar o painel de divisórias
		} catch (Exception ex) { ex.printStackTrace(); }
	}
	/*-----JSPINNER COW BRUSH-----*/
	class SpinnerListenerCowBrush implements ChangeListener {
        /**
         * Reads the animals per group and maps them to one brush per started block of 50, then
         * multiplies by the number of groups.
         */
        public void stateChanged(ChangeEvent e) {
            try {
		    	// Quantos de cow brush por lote?
		    	int quantAnimais = Integer.parseInt(spQuantAnimaisLote.getValue().toString());
				
				// The ladder gives 1 for 0 to 50 animals, then one more per 50, which matches
				// rounding n/50 up for any n from 1 to 1000. For example, 120 animals gives 3 and
				// 4 groups give 12 brushes, while 0 animals still gives 1 per group.
				int quantCowBrushPorLote = 0;
				if(quantAnimais <= 50)
					quantCowBrushPorLote = 1;
				else if (quantAnimais <= 100)
					quantCowBrushPorLote = 2;
				else if(quantAnimais <= 150)
					quantCowBrushPorLote = 3;
				else if(quantAnimais <= 200)
					quantCowBrushPorLote = 4;
				else if(quantAnimais <= 250)
					quantCowBrushPorLote = 5;
				else if(quantAnimais <= 300)
					quantCowBrushPorLote = 6;
				else if(quantAnimais <= 350)
					quantCowBrushPorLote = 7;
				else if(quantAnimais <= 400)
					quantCowBrushPorLote = 8;
				else if(quantAnimais <= 450)
					quantCowBrushPorLote = 9;
				else if(quantAnimais <= 500)
					quantCowBrushPorLote = 10;
				else if(quantAnimais <= 550)
					quantCowBrushPorLote = 11;
				else if(quantAnimais <= 600)
					quantCowBrushPorLote = 12;
				else if(quantAnimais <= 650)
					quantCowBrushPorLote = 13;
				else if(quantAnimais <= 700)
					quantCowBrushPorLote = 14;
				else if(quantAnimais <= 750)
					quantCowBrushPorLote = 15;
				else if(quantAnimais <= 800)
					quantCowBrushPorLote = 16;
				else if(quantAnimais <= 850)
					quantCowBrushPorLote = 17;
				else if(quantAnimais <= 900)
					quantCowBrushPorLote = 18;
				else if(quantAnimais <= 950)
					quantCowBrushPorLote = 19;
				else if(quantAnimais <= 1000)
					quantCowBrushPorLote = 20;
				
				// Exibindo a quantidade necessária
		    	int quantLotes = Integer.parseInt(spQuantLotes.getValue().toString());
		    	// A product above 1000, for example 20 brushes times 51 groups, is not in the
		    	// quant list, so setValue throws and the catch leaves the old value.
		    	spQuantCowBrush.setValue((quantCowBrushPorLote*quantLotes)+"");
		    	painelCowBrush.updateUI();
		    } catch (Exception ex) { ex.printStackTrace(); }
		}
	}
	// Quantidade de canzis
	/*-----JSPINNER CANZIS-----*/
	class SpinnerListenerCanzis implements ChangeListener {
        /**
         * Recomputes all six measurements and rebuilds the three canzil counts from zero on every
         * change, so the counts always reflect the current inputs and never build up across
         * events.
         */
        public void stateChanged(ChangeEvent e) {
            try {
				// The ratio is rounded with "#.##" before it is compared, and DecimalFormat rounds
				// half-even by default. The spinner text and the formatted ratio may use a comma
				// as the decimal separator, so commas are turned into dots before parseDouble. The
				// result is shown with df as formatted, like the spinner's own list entries.
				DecimalFormat df = new DecimalFormat("#.##");
			    // Spacing and result are doubles; animals and modules come from the integer list.
			    double espacamento1, medidaCanzil1, espacamento2, medidaCanzil2, espacamento3, medidaCanzil3, espacamento4, medidaCanzil4, espacamento5, medidaCanzil5, espacamento6, medidaCanzil6;
				int quantAnimais1, quantModulos1, quantAnimais2, quantModulos2, quantAnimais3, quantModulos3, quantAnimais4, quantModulos4, quantAnimais5, quantModulos5, quantAnimais6, quantModulos6;
				
				// Counter 1 is the widest range, listaCanzis 0; counter 2 the middle range, index
				// 1; counter 3 the narrowest, index 2.
				int quantCanzisModelo1 = 0;
				int quantCanzisModelo2 = 0;
				int quantCanzisModelo3 = 0;
				
				// MEDIDA 1
				espacamento1 = Double.parseDouble(spQuantEspacamentoMedida1.getValue().toString().replace(",","."));
				// Animals and modules are whole numbers from the quant list, so no separator
				// handling is needed.
				quantAnimais1 = Integer.parseInt(spQuantAnimaisMedida1.getValue().toString());
				quantModulos1 = Integer.parseInt(spQuantModulosMedida1.getValue().toString());
				
				medidaCanzil1 = 0;
				// With 0 animals the division is skipped, so there is no infinite result; the
				// result shows "0" and no modules are counted for this measurement.
				if(quantAnimais1 > 0) {
					medidaCanzil1 = Double.parseDouble(df.format(espacamento1 / quantAnimais1).replace(",","."));
					// Each module adds one canzil of the model whose range holds the rounded
					// ratio. Example: 4 m over 5 animals gives 0.8, so modelo 3; 3.5 over 4 gives
					// 0.875, rounded to 0.88, so modelo 2; 4 over 4 gives 1, so modelo 1.
					if(medidaCanzil1 < 0.83)
						quantCanzisModelo3 += quantModulos1;
					else if(medidaCanzil1 < 0.93)					
						quantCanzisModelo2 += quantModulos1;
					else
						quantCanzisModelo1 += quantModulos1;
				}
                // The whole-number branch writes "1" rather than "1.0", so the string matches an
                // entry of the "#.##" list.
                if ((medidaCanzil1 == Math.floor(medidaCanzil1)) && !Double.isInfinite(medidaCanzil1)) // Mostrar sem casas decimais quando não houver resto, por exemplo: 2,00 vai ser mostrado 2...
					spResultadoMedida1.setValue((int)medidaCanzil1+"");
				else 
					spResultadoMedida1.setValue(df.format(medidaCanzil1));
				
				// MEDIDA 2
				espacamento2 = Double.parseDouble(spQuantEspacamentoMedida2.getValue().toString().replace(",","."));
				// Measurements 2 to 6 repeat the same steps as measurement 1 and add into the same
				// three counters, so modules with the same range add up across measurements.
				quantAnimais2 = Integer.parseInt(spQuantAnimaisMedida2.getValue().toString());
				quantModulos2 = Integer.parseInt(spQuantModulosMedida2.getValue().toString());
				
				medidaCanzil2 = 0;
				if(quantAnimais2 > 0) {
					medidaCanzil2 = Double.parseDouble(df.format(espacamento2 / quantAnimais2).replace(",","."));
					if(medidaCanzil2 < 0.83)
						quantCanzisModelo3 += quantModulos2;
					else if(medidaCanzil2 < 0.93)					
						quantCanzisModelo2 += quantModulos2;
					else
						quantCanzisModelo1 += quantModulos2;
				}
                if ((medidaCanzil2 == Math.floor(medidaCanzil2)) && !Double.isInfinite(medidaCanzil2)) // Mostrar sem casas decimais quando não houver resto, por exemplo: 2,00 vai ser mostrado 2...
					spResultadoMedida2.setValue((int)medidaCanzil2+"");
				else
					spResultadoMedida2.setValue(df.format(medidaCanzil2));
				
				// MEDIDA 3
				espacamento3 = Double.parseDouble(spQuantEspacamentoMedida3.getValue().toString().replace(",","."));
				quantAnimais3 = Integer.parseInt(spQuantAnimaisMedida3.getValue().toString());
				quantModulos3 = Integer.parseInt(spQuantModulosMedida3.getValue().toString());
				
				medidaCanzil3 = 0;
				if(quantAnimais3 > 0) {
					medidaCanzil3 = Double.parseDouble(df.format(espacamento3 / quantAnimais3).replace(",","."));
					if(medidaCanzil3 < 0.83)
						quantCanzisModelo3 += quantModulos3;
					else if(medidaCanzil3 < 0.93)					
						quantCanzisModelo2 += quantModulos3;
					else
						quantCanzisModelo1 += quantModulos3;
				}
                if ((medidaCanzil3 == Math.floor(medidaCanzil3)) && !Double.isInfinite(medidaCanzil3)) // Mostrar sem casas decimais quando não houver resto, por exemplo: 2,00 vai ser mostrado 2...
					spResultadoMedida3.setValue((int)medidaCanzil3+"");
				else
					spResultadoMedida3.setValue(df.format(medidaCanzil3));
				
				// MEDIDA 4
				espacamento4 = Double.parseDouble(spQuantEspacamentoMedida4.getValue().toString().replace(",","."));
				quantAnimais4 = Integer.parseInt(spQuantAnimaisMedida4.getValue().toString());
				quantModulos4 = Integer.parseInt(spQuantModulosMedida4.getValue().toString());
				
				medidaCanzil4 = 0;
				if(quantAnimais4 > 0) {
					medidaCanzil4 = Double.parseDouble(df.format(espacamento4 / quantAnimais4).replace(",","."));
					if(medidaCanzil4 < 0.83)
						quantCanzisModelo3 += quantModulos4;
					else if(medidaCanzil4 < 0.93)					
						quantCanzisModelo2 += quantModulos4;
					else
						quantCanzisModelo1 += quantModulos4;
				}
                if ((medidaCanzil4 == Math.floor(medidaCanzil4)) && !Double.isInfinite(medidaCanzil4)) // Mostrar sem casas decimais quando não houver resto, por exemplo: 2,00 vai ser mostrado 2...
					spResultadoMedida4.setValue((int)medidaCanzil4+"");
				else
					spResultadoMedida4.setValue(df.format(medidaCanzil4));
				
				// MEDIDA 5
				espacamento5 = Double.parseDouble(spQuantEspacamentoMedida5.getValue().toString().replace(",","."));
				quantAnimais5 = Integer.parseInt(spQuantAnimaisMedida5.getValue().toString());
				quantModulos5 = Integer.parseInt(spQuantModulosMedida5.getValue().toString());
				
				medidaCanzil5 = 0;
				if(quantAnimais5 > 0) {
					medidaCanzil5 = Double.parseDouble(df.format(espacamento5 / quantAnimais5).replace(",",".")); 
					if(medidaCanzil5 < 0.83)
						quantCanzisModelo3 += quantModulos5;
					else if(medidaCanzil5 < 0.93)					
						quantCanzisModelo2 += quantModulos5;
					else
						quantCanzisModelo1 += quantModulos5;
				}
                if ((medidaCanzil5 == Math.floor(medidaCanzil5)) && !Double.isInfinite(medidaCanzil5)) // Mostrar sem casas decimais quando não houver resto, por exemplo: 2,00 vai ser mostrado 2...
					spResultadoMedida5.setValue((int)medidaCanzil5+"");
				else
					spResultadoMedida5.setValue(df.format(medidaCanzil5));
				
				// MEDIDA 6
				espacamento6 = Double.parseDouble(spQuantEspacamentoMedida6.getValue().toString().replace(",","."));
				quantAnimais6 = Integer.parseInt(spQuantAnimaisMedida6.getValue().toString());
				quantModulos6 = Integer.parseInt(spQuantModulosMedida6.getValue().toString());
				
				medidaCanzil6 = 0;
				if(quantAnimais6 > 0) {
					medidaCanzil6 = Double.parseDouble(df.format(espacamento6 / quantAnimais6).replace(",","."));
					if(medidaCanzil6 < 0.83)
						quantCanzisModelo3 += quantModulos6;
					else if(medidaCanzil6 < 0.93)					
						quantCanzisModelo2 += quantModulos6;
					else
						quantCanzisModelo1 += quantModulos6;
				}
                if ((medidaCanzil6 == Math.floor(medidaCanzil6)) && !Double.isInfinite(medidaCanzil6)) // Mostrar sem casas decimais quando não houver resto, por exemplo: 2,00 vai ser mostrado 2...
					spResultadoMedida6.setValue((int)medidaCanzil6+"");
				else
					spResultadoMedida6.setValue(df.format(medidaCanzil6));
				
				// Canzis
				spQuantCanzil1.setValue(quantCanzisModelo1+"");
				spQuantCanzil2.setValue(quantCanzisModelo2+"");
				spQuantCanzil3.setValue(quantCanzisModelo3+"");
				
            } catch (Exception ex) { ex.printStackTrace(); }
        }
    }
	/*-----JSPINNER VENTILADORES-----*/
	class SpinnerListenerVentiladores implements ChangeListener {
        /**
         * A change in length or width recomputes the fan count for the model selected in the
         * combo.
         */
        public void stateChanged(ChangeEvent e) {
            try {
            	calcularQuantVentiladores();
            } catch (Exception ex) { ex.printStackTrace(); }
        }
    }
	/**
	 * Picks a formula by combo index: a grid of fixed spacing for the Ordemax models, or an area
	 * split by each Elefant model's coverage square. It writes the result to spQuantVentiladores.
	 */
	private void calcularQuantVentiladores() {
		try {
			// Index 0 to 2 selects the Ordemax grid formula, and 3 to 10 the Elefant coverage
			// formula.
			int index = cbModelosVentiladores.getSelectedIndex();
			// Spinner entries may use a comma as the separator, so it is turned into a dot before
			// Float.parseFloat.
			float comprimento = Float.parseFloat(spComprimentoPavilhao.getValue().toString().replace(',','.')); 
			// This local largura hides the inherited screen-width field for the rest of the
			// method.
			float largura = Float.parseFloat(spLarguraPavilhao.getValue().toString().replace(',','.')); 			
			// Only the Elefant branch uses the area; Ordemax works on length and width separately.
			float area = (comprimento * largura);
			
			double abrangenciaModelo = 0;
			int quantVent = 0;
			// Ordemax fans are laid out one per started 7 m of width and one per started 15 m of
			// length. The default 30 by 13 m gives 2 across and 2 along, so 4 fans.
			if(index <= 2) { // Ventiladores Ordemax 1900
				int quantVentLargura = 0;
				int quantVentComprimento = 0;
				// A remainder means the last stretch is partial, so one more fan is added: 13/7 =
				// 1.86 gives 2, while exactly 14 gives 2. The parseFloat of the string round-trips
				// the same float before truncation.
				if((largura % 7) != 0)
					quantVentLargura = (int)(Float.parseFloat(largura/7 + "")) + 1;
				else
					quantVentLargura = (int)(Float.parseFloat(largura/7 + ""));

				// Same rounding up for length: 30/15 = 2 exactly gives 2, while 31 would give 3.
				if((comprimento % 15) != 0)
					quantVentComprimento = (int)(Float.parseFloat(comprimento/15 + "")) + 1;
				else
					quantVentComprimento = (int)(Float.parseFloat(comprimento/15 + ""));
				
				// Total fans is the product of the counts across and along.
				quantVent = quantVentLargura * quantVentComprimento;
				
			} else { // Ventiladores Elefant
				// Coverage per Elefant model in metres, taken from the table's millimetre column.
				// Its square is the floor area of one fan, and the count is area over that square,
				// truncated, plus one. For EL 3000 on 30 by 13 m this is 390 / 35.14 = 11.1, which
				// gives 12. An exact multiple still gets the extra fan.
				if(index == 3) // Elefant EL 2500
					abrangenciaModelo = 4.819;
				else if(index == 4) // Elefant EL 3000
					abrangenciaModelo = 5.928;
				else if(index == 5) // Elefant EL 3500
					abrangenciaModelo = 7.193;
				else if(index == 6) // Elefant EL 4000
					abrangenciaModelo = 8.302;
				else if(index == 7) // Elefant EL 4500
					abrangenciaModelo = 9.567;
				else if(index == 8) // Elefant EL 5500
					abrangenciaModelo = 11.783;
				else if(index == 9) // Elefant EL 6000
					abrangenciaModelo = 13.047;
				else if(index == 10) // Elefant EL 7000
					abrangenciaModelo = 15.264;
				
				// Formar quadrado com a abrangência do ventilador
				double areaModelo = abrangenciaModelo * abrangenciaModelo;
				
				// Calculando a quantidade de ventiladores necessária
				quantVent = (int)Float.parseFloat(area / areaModelo + "") + 1;
			}
			
			// Over 1000 fans would not match a quant entry, so setValue throws and the catch keeps
			// the old value.
			spQuantVentiladores.setValue(quantVent+"");
		} catch (Exception ex) { ex.printStackTrace(); }
	}
	/****************************************************************************/
	// Classe para executar os eventos das ações
	public void actionPerformed(ActionEvent e) {

		// DIVISÓRIAS
		if(e.getSource() == rbDivisoriasSim) {
			// The checks are independent ifs on the event source, so at most one of them applies
			// per event. Sim enables only the model and quantity controls; the block inputs stay
			// enabled either way.
			lbModelosDivisorias.setEnabled(true);
			cbModelosDivisorias.setEnabled(true);
			lbQuantModelosDivisorias.setEnabled(true);
			spQuantDivisorias.setEnabled(true);
		}		
		// Não greys out the model and quantity controls but keeps their values, and Avançar then
		// stores null for this slot.
		if(e.getSource() == rbDivisoriasNao) {
			lbModelosDivisorias.setEnabled(false);
			cbModelosDivisorias.setEnabled(false);
			lbQuantModelosDivisorias.setEnabled(false);
			spQuantDivisorias.setEnabled(false);
		}
		// The dividers combo recomputes the count, because switching to the double model halves
		// it.
		if(e.getSource() == cbModelosDivisorias) { // Mudar a quantidade de acordo com o modelo de divisórias
			calcularQuantDivisorias();
		}
		// COW BRUSH
		if(e.getSource() == rbCowBrushSim) {
			lbModelosCowBrush.setEnabled(true);
			cbModelosCowBrush.setEnabled(true);
			lbQuantModelosCowBrush.setEnabled(true);
			spQuantCowBrush.setEnabled(true);
		}		
		if(e.getSource() == rbCowBrushNao) {
			lbModelosCowBrush.setEnabled(false);
			cbModelosCowBrush.setEnabled(false);
			lbQuantModelosCowBrush.setEnabled(false);
			spQuantCowBrush.setEnabled(false);
		}
		// CANZIS
		if(e.getSource() == rbCanzisSim) {
			lbModeloCanzil1.setEnabled(true);
			spQuantCanzil1.setEnabled(true);
			lbModeloCanzil2.setEnabled(true);
			spQuantCanzil2.setEnabled(true);
			lbModeloCanzil3.setEnabled(true);
			spQuantCanzil3.setEnabled(true);
		}		
		if(e.getSource() == rbCanzisNao) {
			lbModeloCanzil1.setEnabled(false);
			spQuantCanzil1.setEnabled(false);
			lbModeloCanzil2.setEnabled(false);
			spQuantCanzil2.setEnabled(false);
			lbModeloCanzil3.setEnabled(false);
			spQuantCanzil3.setEnabled(false);
		}
		// VENTILADORES
		if(e.getSource() == rbVentiladoresSim) {
			lbModelosVentiladores.setEnabled(true);
			cbModelosVentiladores.setEnabled(true);
			lbQuantModelosVentiladores.setEnabled(true);
			spQuantVentiladores.setEnabled(true);
		}		
		if(e.getSource() == rbVentiladoresNao) {
			lbModelosVentiladores.setEnabled(false);
			cbModelosVentiladores.setEnabled(false);
			lbQuantModelosVentiladores.setEnabled(false);
			spQuantVentiladores.setEnabled(false);
		}
		// The fan combo recomputes, because each model has its own coverage or grid rule.
		if(e.getSource() == cbModelosVentiladores) { // Recalcular a quantidade de acordo com o modelo de ventiladores
			calcularQuantVentiladores();
		}

			
		// BEBEDOUROS
		if(e.getSource() == rbBebedourosSim) {
			lbModelosBebedouros.setEnabled(true);
			cbModelosBebedouros.setEnabled(true);
			lbQuantModelosBebedouros.setEnabled(true);
			spQuantBebedouros.setEnabled(true);
		}

		if(e.getSource() == rbBebedourosNao) {
			lbModelosBebedouros.setEnabled(false);
			cbModelosBebedouros.setEnabled(false);
			lbQuantModelosBebedouros.setEnabled(false);
			spQuantBebedouros.setEnabled(false);
		}
			
		// BOTÕES VOLTAR E AVANÇAR
		if(e.getSource() == btVoltar) {
			// A null first slot is read as no products at all, so the list is cleared and the user
			// goes back to step 1 with this step's button disabled. Otherwise step 7 opens, and
			// nothing was added here because only Avançar adds this step's slots.
			if(produtosSelecionados.get(0) == null) { // Se não tem nenhum produto...
				produtosSelecionados.clear(); // Limpando o vetor
				bt_conforto.setEnabled(false);
				bt_conforto.setBackground(new Color(0,0,0,100));
				new Passo1Produto(bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim).configurarPasso1Produto();
			} else
				new Passo7UnidadeVacuo(bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim).configurarPasso7UnidadeVacuo();
		}	
		// The three bottom buttons are disabled while the products window is open; its Fechar
		// button and its closing handler enable them again.
		if(e.getSource() == btProdutosJaAdicionados) {
			
			// Setando falso nos botões
			btVoltar.setEnabled(false);
			btProdutosJaAdicionados.setEnabled(false);
			btAvancar.setEnabled(false);
			
			formarTelaProdutosJaAdicionados(); // Chamando o método para criar o form com os produtos já adicionados
		}			
		// Adds exactly seven slots in a fixed order: one divider, one Cow Brush, three canzis, one
		// fan and one trough, with null for each declined one. restaurarConfiguracoes and the
		// error cleanup rely on that count and order.
		if(e.getSource() == btAvancar) {
			try {
				// A reopened configuration already holds its products, so nothing is saved or
				// added again, and the step only moves on to step 9.
				if(!abriuConfiguracaoAnterior) { // Se caso a configuração anterior tem setado verdadeiro então os produtos já foram inclusos...
				
					// The field values are saved before the products are added, so
					// restaurarInformacoesCampos can rebuild the inputs if the user comes back.
					salvarInformacoesCampos();

					// DIVISÓRIAS
					if(rbDivisoriasSim.isSelected()) {
						// Read before the product is added, so a bad value throws before the list
						// changes; the catch below still removes any partial additions.
						int quant = Integer.parseInt(spQuantDivisorias.getValue().toString());
						
						// Verificar qual o tipo de divisória selecionada
						if(cbModelosDivisorias.getSelectedIndex() == 0)
							produtosSelecionados.add(produtosPassoAtual.get(0)); // Baias Voadoras Simples
						else if(cbModelosDivisorias.getSelectedIndex() == 1)
							produtosSelecionados.add(produtosPassoAtual.get(1)); // Baias Voadoras Duplas

						// The object added is the same one held in produtosPassoAtual, so
						// setQuantSolicitada sets the quantity on that shared catalogue entry.
						produtosSelecionados.get(produtosSelecionados.size()-1).setQuantSolicitada(quant);	
						
					} else 
						produtosSelecionados.add(null);

					// COW BRUSH
					if(rbCowBrushSim.isSelected()) {
						int quant = Integer.parseInt(spQuantCowBrush.getValue().toString());
						
						// The Cow Brush product is always index 2 of the catalogue, since the
						// combo has only one entry.
						produtosSelecionados.add(produtosPassoAtual.get(2)); // Cow Brush - escova rotativa
						produtosSelecionados.get(produtosSelecionados.size()-1).setQuantSolicitada(quant);	
						
					} else 
						produtosSelecionados.add(null);
					
					// CANZIS
					if(rbCanzisSim.isSelected()) {
						// All three canzil quantities are read before any are added, so a parse
						// failure adds none of them.
						int quant1 = Integer.parseInt(spQuantCanzil1.getValue().toString());
						int quant2 = Integer.parseInt(spQuantCanzil2.getValue().toString());
						int quant3 = Integer.parseInt(spQuantCanzil3.getValue().toString());
						
						// All three canzil products are added even when a count is 0, so the
						// canzis always take three slots when Sim is chosen.
						produtosSelecionados.add(produtosPassoAtual.get(3)); // Primeiro canzis produtosPassoAtual
						produtosSelecionados.add(produtosPassoAtual.get(4)); // Segundo canzis produtosPassoAtual
						produtosSelecionados.add(produtosPassoAtual.get(5)); // Terceiro canzis produtosPassoAtual

						// size()-3, size()-2 and size()-1 address the three entries just added, in
						// the same order as spQuantCanzil1 to 3.
						produtosSelecionados.get(produtosSelecionados.size()-3).setQuantSolicitada(quant1);	
						produtosSelecionados.get(produtosSelecionados.size()-2).setQuantSolicitada(quant2);	
						produtosSelecionados.get(produtosSelecionados.size()-1).setQuantSolicitada(quant3);	
						
					} else {
						// Three nulls keep the canzis at three slots when declined, so the fan
						// slot stays at the same position for restaurarConfiguracoes.
						produtosSelecionados.add(null);
						produtosSelecionados.add(null);
						produtosSelecionados.add(null);
					}
					
					// VENTILADORES
					if(rbVentiladoresSim.isSelected()) {
						int quant = Integer.parseInt(spQuantVentiladores.getValue().toString());
						
						// Catalogue offset 6 plus the combo index: index 0 gives entry 6, the
						// first Ordemax, and index 10 gives entry 16, EL 7000.
						produtosSelecionados.add(produtosPassoAtual.get(6 + cbModelosVentiladores.getSelectedIndex()));
						produtosSelecionados.get(produtosSelecionados.size()-1).setQuantSolicitada(quant);	
						
					} else 
						produtosSelecionados.add(null);

					// BEBEDOUROS
					if(rbBebedourosSim.isSelected()) {
						int quant = Integer.parseInt(spQuantBebedouros.getValue().toString());
						
						// The trough is entry 17, the last product built in
						// formarListaProdutosPassoAtual.
						produtosSelecionados.add(produtosPassoAtual.get(17)); // Cocho Bebedouro
						produtosSelecionados.get(produtosSelecionados.size()-1).setQuantSolicitada(quant);	
						
					} else 
						produtosSelecionados.add(null);					
				}
							
				// Avançar para a próxima tela
				new Passo9Finalizar(bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim).configurarPasso9Finalizar();
				
			} catch(Exception e2) {
				// On failure the error is shown and, for a configuration that was not reopened,
				// every entry after steps 1 to 7 is removed, so a half-added step 8 does not stay
				// in the list.
				e2.printStackTrace();
				JOptionPane.showMessageDialog(null, "Erro ao adicionar os produtos selecionados; "+e2.getMessage()+"!", "ERRO", JOptionPane.ERROR_MESSAGE);
				
				// The loop removes from the end down to the first step-8 index, so earlier indices
				// do not shift while entries are removed.
				if(!abriuConfiguracaoAnterior || !abriuConfiguracaoAnterior)
					for(int i = (produtosSelecionados.size()-1); i >= (quantItensPasso1 + quantItensPasso2 + quantItensPasso3 + quantItensPasso4 + quantItensPasso5 + quantItensPasso6 + quantItensPasso7); i--)
						produtosSelecionados.remove(i);
			}
		}
	}
	/****************************************************************************/
	// Salvar todas as informações dos campos
	private void salvarInformacoesCampos() {
		// Replaces hashCamposConforto with a new map of every input and result value as a Float,
		// keyed by field. A parse failure is caught here, so Avançar carries on with a partly
		// filled map after the error dialog.
		try {			
			hashCamposConforto = new HashMap<>();
			// Integer spinners parse straight to Float; "10" becomes 10.0f.
			hashCamposConforto.put("camasBloco1", Float.parseFloat(spQuantCamasBloco1.getValue().toString()));
	    	hashCamposConforto.put("fileirasBloco1", Float.parseFloat(spQuantFileirasBloco1.getValue().toString()));
	    	hashCamposConforto.put("camasBloco2", Float.parseFloat(spQuantCamasBloco2.getValue().toString()));
	    	hashCamposConforto.put("fileirasBloco2", Float.parseFloat(spQuantFileirasBloco2.getValue().toString()));
	    	hashCamposConforto.put("camasBloco3", Float.parseFloat(spQuantCamasBloco3.getValue().toString()));
	    	hashCamposConforto.put("fileirasBloco3", Float.parseFloat(spQuantFileirasBloco3.getValue().toString()));
	    	hashCamposConforto.put("camasBloco4", Float.parseFloat(spQuantCamasBloco4.getValue().toString()));
	    	hashCamposConforto.put("fileirasBloco4", Float.parseFloat(spQuantFileirasBloco4.getValue().toString()));
	    	
	    	hashCamposConforto.put("animaisLote", Float.parseFloat(spQuantAnimaisLote.getValue().toString()));
	    	hashCamposConforto.put("lotes", Float.parseFloat(spQuantLotes.getValue().toString()));
	    	
	    	// Spacing and result spinners may show a comma, which is turned into a dot before
	    	// parsing; "0,88" becomes 0.88f.
	    	hashCamposConforto.put("espacamentoMedida1",Float.parseFloat(spQuantEspacamentoMedida1.getValue().toString().replace(",",".")));
	    	hashCamposConforto.put("animaisMedida1",Float.parseFloat(spQuantAnimaisMedida1.getValue().toString()));
	    	hashCamposConforto.put("modulosMedida1",Float.parseFloat(spQuantModulosMedida1.getValue().toString()));
	    	hashCamposConforto.put("resultadoMedida1", Float.parseFloat(spResultadoMedida1.getValue().toString().replace(",",".")));
	    	hashCamposConforto.put("espacamentoMedida2",Float.parseFloat(spQuantEspacamentoMedida2.getValue().toString().replace(",",".")));
	    	hashCamposConforto.put("animaisMedida2",Float.parseFloat(spQuantAnimaisMedida2.getValue().toString()));
	    	hashCamposConforto.put("modulosMedida2",Float.parseFloat(spQuantModulosMedida2.getValue().toString()));
	    	hashCamposConforto.put("resultadoMedida2",Float.parseFloat(spResultadoMedida2.getValue().toString().replace(",",".")));	    	
	    	hashCamposConforto.put("espacamentoMedida3",Float.parseFloat(spQuantEspacamentoMedida3.getValue().toString().replace(",",".")));
	    	hashCamposConforto.put("animaisMedida3",Float.parseFloat(spQuantAnimaisMedida3.getValue().toString()));
	    	hashCamposConforto.put("modulosMedida3",Float.parseFloat(spQuantModulosMedida3.getValue().toString()));
	    	hashCamposConforto.put("resultadoMedida3", Float.parseFloat(spResultadoMedida3.getValue().toString().replace(",",".")));
	    	hashCamposConforto.put("espacamentoMedida4",Float.parseFloat(spQuantEspacamentoMedida4.getValue().toString().replace(",",".")));
	    	hashCamposConforto.put("animaisMedida4",Float.parseFloat(spQuantAnimaisMedida4.getValue().toString()));
	    	hashCamposConforto.put("modulosMedida4",Float.parseFloat(spQuantModulosMedida4.getValue().toString()));
	    	hashCamposConforto.put("resultadoMedida4", Float.parseFloat(spResultadoMedida4.getValue().toString().replace(",",".")));
	    	hashCamposConforto.put("espacamentoMedida5",Float.parseFloat(spQuantEspacamentoMedida5.getValue().toString().replace(",",".")));
	    	hashCamposConforto.put("animaisMedida5",Float.parseFloat(spQuantAnimaisMedida5.getValue().toString()));
	    	hashCamposConforto.put("modulosMedida5",Float.parseFloat(spQuantModulosMedida5.getValue().toString()));
	    	hashCamposConforto.put("resultadoMedida5", Float.parseFloat(spResultadoMedida5.getValue().toString().replace(",",".")));
	    	hashCamposConforto.put("espacamentoMedida6",Float.parseFloat(spQuantEspacamentoMedida6.getValue().toString().replace(",",".")));
	    	hashCamposConforto.put("animaisMedida6",Float.parseFloat(spQuantAnimaisMedida6.getValue().toString()));
	    	hashCamposConforto.put("modulosMedida6",Float.parseFloat(spQuantModulosMedida6.getValue().toString()));
	    	hashCamposConforto.put("resultadoMedida6", Float.parseFloat(spResultadoMedida6.getValue().toString().replace(",",".")));
			
	    	// Building sizes from the "#.#" list are stored the same way, for example "30,5"
	    	// becomes 30.5f.
	    	hashCamposConforto.put("comprimentoPavilhao", Float.parseFloat(spComprimentoPavilhao.getValue().toString().replace(",",".")));
	    	hashCamposConforto.put("larguraPavilhao", Float.parseFloat(spLarguraPavilhao.getValue().toString().replace(",",".")));
	    	
		} catch(Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Erro ao salvar as informações dos campos "+e.getMessage()+"!", "ERRO", JOptionPane.ERROR_MESSAGE);
		}
	}
	/****************************************************************************/
	// Restaurar todas as informações dos campos
	private void restaurarInformacoesCampos() {
		// Writes the saved values back into the spinners as strings that match their list entries.
		// Each setValue fires that spinner's change listener, so derived quantities are recomputed
		// here and may later be overwritten by restaurarConfiguracoes.
		try {
		     // Formats fractional values like the spacing list, so a stored 0.88f becomes "0.88"
		     // with the locale separator, which matches an existing entry.
		     DecimalFormat df = new DecimalFormat("#.##");
		     
		     // Stored floats are cast back to int so the text is "10" rather than "10.0", which
		     // the quant list would reject.
		     spQuantCamasBloco1.setValue(((int)hashCamposConforto.get("camasBloco1").floatValue())+"");
		     spQuantFileirasBloco1.setValue(((int)hashCamposConforto.get("fileirasBloco1").floatValue())+"");
		     spQuantCamasBloco2.setValue(((int)hashCamposConforto.get("camasBloco2").floatValue())+"");
		     spQuantFileirasBloco2.setValue(((int)hashCamposConforto.get("fileirasBloco2").floatValue())+"");
		     spQuantCamasBloco3.setValue(((int)hashCamposConforto.get("camasBloco3").floatValue())+"");
		     spQuantFileirasBloco3.setValue(((int)hashCamposConforto.get("fileirasBloco3").floatValue())+"");
		     spQuantCamasBloco4.setValue(((int)hashCamposConforto.get("camasBloco4").floatValue())+"");
		     spQuantFileirasBloco4.setValue(((int)hashCamposConforto.get("fileirasBloco4").floatValue())+"");
		     
		     spQuantAnimaisLote.setValue(((int)hashCamposConforto.get("animaisLote").floatValue())+"");
		     spQuantLotes.setValue(((int)hashCamposConforto.get("lotes").floatValue())+"");
		     
		     // Despite the variable name, this holds the saved spacing. A whole number such as
		     // 4.0f is written as "4" to match the list, and a fractional one such as 3.5f goes
		     // through df.
		     float medidaCanzil1 = hashCamposConforto.get("espacamentoMedida1").floatValue();
		     if((medidaCanzil1 == Math.floor(medidaCanzil1)) && !Double.isInfinite(medidaCanzil1)) // Mostrar sem casas decimais quando não houver resto, por exemplo: 2,00 vai ser mostrado 2...
		    	 spQuantEspacamentoMedida1.setValue(((int)medidaCanzil1)+"");
		     else
		    	 spQuantEspacamentoMedida1.setValue(df.format(medidaCanzil1));
		     spQuantAnimaisMedida1.setValue(((int)hashCamposConforto.get("animaisMedida1").floatValue())+"");
		     spQuantModulosMedida1.setValue(((int)hashCamposConforto.get("modulosMedida1").floatValue())+"");
		     // The result spinner was already recomputed by the spacing listener above; this
		     // writes the saved value over it.
		     float resultadoMedida1 = hashCamposConforto.get("resultadoMedida1").floatValue();
		     if((resultadoMedida1 == Math.floor(resultadoMedida1)) && !Double.isInfinite(resultadoMedida1)) // Mostrar sem casas decimais quando não houver resto, por exemplo: 2,00 vai ser mostrado 2...
		    	 spResultadoMedida1.setValue(((int)resultadoMedida1)+"");
		     else
		    	 spResultadoMedida1.setValue(df.format(resultadoMedida1));
		     // Measurements 2 to 6 repeat the same spacing, animals, modules and result sequence.
		     float medidaCanzil2 = hashCamposConforto.get("espacamentoMedida2").floatValue();
		     if((medidaCanzil2 == Math.floor(medidaCanzil2)) && !Double.isInfinite(medidaCanzil2)) // Mostrar sem casas decimais quando não houver resto, por exemplo: 2,00 vai ser mostrado 2...
		    	 spQuantEspacamentoMedida2.setValue(((int)medidaCanzil2)+"");
		     else
		    	 spQuantEspacamentoMedida2.setValue(df.format(medidaCanzil2));
		     spQuantAnimaisMedida2.setValue(((int)hashCamposConforto.get("animaisMedida2").floatValue())+"");
		     spQuantModulosMedida2.setValue(((int)hashCamposConforto.get("modulosMedida2").floatValue())+"");
		     float resultadoMedida2 = hashCamposConforto.get("resultadoMedida2").floatValue();
		     if((resultadoMedida2 == Math.floor(resultadoMedida2)) && !Double.isInfinite(resultadoMedida2)) // Mostrar sem casas decimais quando não houver resto, por exemplo: 2,00 vai ser mostrado 2...
		    	 spResultadoMedida2.setValue(((int)resultadoMedida2)+"");
		     else
		    	 spResultadoMedida2.setValue(df.format(resultadoMedida2));
		     float medidaCanzil3 = hashCamposConforto.get("espacamentoMedida3").floatValue();
		     if((medidaCanzil3 == Math.floor(medidaCanzil3)) && !Double.isInfinite(medidaCanzil3)) // Mostrar sem casas decimais quando não houver resto, por exemplo: 2,00 vai ser mostrado 2...
		    	 spQuantEspacamentoMedida3.setValue(((int)medidaCanzil3)+"");
		     else
		    	 spQuantEspacamentoMedida3.setValue(df.format(medidaCanzil3));
		     spQuantAnimaisMedida3.setValue(((int)hashCamposConforto.get("animaisMedida3").floatValue())+"");
		     spQuantModulosMedida3.setValue(((int)hashCamposConforto.get("modulosMedida3").floatValue())+"");
		     float resultadoMedida3 = hashCamposConforto.get("resultadoMedida3").floatValue();
		     if((resultadoMedida3 == Math.floor(resultadoMedida3)) && !Double.isInfinite(resultadoMedida3)) // Mostrar sem casas decimais quando não houver resto, por exemplo: 2,00 vai ser mostrado 2...
		    	 spResultadoMedida3.setValue(((int)resultadoMedida3)+"");
		     else
		    	 spResultadoMedida3.setValue(df.format(resultadoMedida3));
		     float medidaCanzil4 = hashCamposConforto.get("espacamentoMedida4").floatValue();
		     if((medidaCanzil4 == Math.floor(medidaCanzil4)) && !Double.isInfinite(medidaCanzil4)) // Mostrar sem casas decimais quando não houver resto, por exemplo: 2,00 vai ser mostrado 2...
		    	 spQuantEspacamentoMedida4.setValue(((int)medidaCanzil4)+"");
		     else
		    	 spQuantEspacamentoMedida4.setValue(df.format(medidaCanzil4));
		     spQuantAnimaisMedida4.setValue(((int)hashCamposConforto.get("animaisMedida4").floatValue())+"");
		     spQuantModulosMedida4.setValue(((int)hashCamposConforto.get("modulosMedida4").floatValue())+"");
		     float resultadoMedida4 = hashCamposConforto.get("resultadoMedida4").floatValue();
		     if((resultadoMedida4 == Math.floor(resultadoMedida4)) && !Double.isInfinite(resultadoMedida4)) // Mostrar sem casas decimais quando não houver resto, por exemplo: 2,00 vai ser mostrado 2...
		    	 spResultadoMedida4.setValue(((int)resultadoMedida4)+"");
		     else
		    	 spResultadoMedida4.setValue(df.format(resultadoMedida4));
		     float medidaCanzil5 = hashCamposConforto.get("espacamentoMedida5").floatValue();
		     if((medidaCanzil5 == Math.floor(medidaCanzil5)) && !Double.isInfinite(medidaCanzil5)) // Mostrar sem casas decimais quando não houver resto, por exemplo: 2,00 vai ser mostrado 2...
		    	 spQuantEspacamentoMedida5.setValue(((int)medidaCanzil5)+"");
		     else
		    	 spQuantEspacamentoMedida5.setValue(df.format(medidaCanzil5));
		     spQuantAnimaisMedida5.setValue(((int)hashCamposConforto.get("animaisMedida5").floatValue())+"");
		     spQuantModulosMedida5.setValue(((int)hashCamposConforto.get("modulosMedida5").floatValue())+"");
		     float resultadoMedida5 = hashCamposConforto.get("resultadoMedida5").floatValue();
		     if((resultadoMedida5 == Math.floor(resultadoMedida5)) && !Double.isInfinite(resultadoMedida5)) // Mostrar sem casas decimais quando não houver resto, por exemplo: 2,00 vai ser mostrado 2...
		    	 spResultadoMedida5.setValue(((int)resultadoMedida5)+"");
		     else
		    	 spResultadoMedida5.setValue(df.format(resultadoMedida5));
		     float medidaCanzil6 = hashCamposConforto.get("espacamentoMedida6").floatValue();
		     if((medidaCanzil6 == Math.floor(medidaCanzil6)) && !Double.isInfinite(medidaCanzil6)) // Mostrar sem casas decimais quando não houver resto, por exemplo: 2,00 vai ser mostrado 2...
		    	 spQuantEspacamentoMedida6.setValue(((int)medidaCanzil6)+"");
		     else
		    	 spQuantEspacamentoMedida6.setValue(df.format(medidaCanzil6));
		     spQuantAnimaisMedida6.setValue(((int)hashCamposConforto.get("animaisMedida6").floatValue())+"");
		     spQuantModulosMedida6.setValue(((int)hashCamposConforto.get("modulosMedida6").floatValue())+"");
		     float resultadoMedida6 = hashCamposConforto.get("resultadoMedida6").floatValue();
		     if((resultadoMedida6 == Math.floor(resultadoMedida6)) && !Double.isInfinite(resultadoMedida6)) // Mostrar sem casas decimais quando não houver resto, por exemplo: 2,00 vai ser mostrado 2...
		    	 spResultadoMedida6.setValue(((int)resultadoMedida6)+"");
		     else
		    	 spResultadoMedida6.setValue(df.format(resultadoMedida6));
		     
		     // Building sizes use "#.##" here while their list uses "#.#". For one-decimal values
		     // both print the same text, for example 30.5f gives "30.5".
		     float comprimentoPavilhao = hashCamposConforto.get("comprimentoPavilhao").floatValue();
		     if((comprimentoPavilhao == Math.floor(comprimentoPavilhao)) && !Double.isInfinite(comprimentoPavilhao)) // Mostrar sem casas decimais quando não houver resto, por exemplo: 2,00 vai ser mostrado 2...
		    	 spComprimentoPavilhao.setValue(((int)comprimentoPavilhao)+"");
		     else
		    	 spComprimentoPavilhao.setValue(df.format(comprimentoPavilhao));
			 // Width is restored last, and its listener runs calcularQuantVentiladores with the
			 // restored length and width.
			 float larguraPavilhao = hashCamposConforto.get("larguraPavilhao").floatValue();
		     if((larguraPavilhao == Math.floor(larguraPavilhao)) && !Double.isInfinite(larguraPavilhao)) // Mostrar sem casas decimais quando não houver resto, por exemplo: 2,00 vai ser mostrado 2...
		    	 spLarguraPavilhao.setValue(((int)larguraPavilhao)+"");
		     else
		    	 spLarguraPavilhao.setValue(df.format(larguraPavilhao));
		} catch(Exception e) {
		      	e.printStackTrace();
		      	JOptionPane.showMessageDialog(null, "Erro ao restaurar as informações dos campos "+e.getMessage()+"!", "ERRO", JOptionPane.ERROR_MESSAGE);
		}
		 
	}
	/****************************************************************************/
	// Restaurar todas as informações da configuração  
	private void restaurarConfiguracoes() {
		// Restores the inputs, then reads this step's seven slots from produtosSelecionados and
		// sets each tab's radio, combo and quantity. Finally it either locks the tabs of a
		// reopened configuration or removes the slots so Avançar can add them again.
		try {
			 // Restaurar os valores salvos dos campos (uma configuração reaberta do arquivo não os tem)
		     if(hashCamposConforto != null) restaurarInformacoesCampos();	
	     
	     	 // DIVISÓRIAS
	     	 int pos = quantItensPasso1 + quantItensPasso2 + quantItensPasso3 + quantItensPasso4 + quantItensPasso5 + quantItensPasso6 + quantItensPasso7; 
	     	 // The first step-8 slot sits right after the items of steps 1 to 7. Each tab then
	     	 // advances pos by as many slots as Avançar added for it.
	     	 if(produtosSelecionados.get(pos) != null) {
	     		// Dividers are matched by code, since the two models have distinct codes.
	     		// Selecting the combo index fires its ActionEvent, which recomputes the count, so
	     		// the saved quantity is written after it.
	     		if((produtosSelecionados.get(pos)).getCodigo().equals(produtosPassoAtual.get(0).getCodigo())) // Baias Voadoras Simples?
			    	 cbModelosDivisorias.setSelectedIndex(0);
			     else if((produtosSelecionados.get(pos)).getCodigo().equals(produtosPassoAtual.get(1).getCodigo())) // Baias Voadoras Duplas?
			    	 cbModelosDivisorias.setSelectedIndex(1);
				 // The saved quantity overwrites the value computed by the block spinners and the
				 // combo event.
				 spQuantDivisorias.setValue((int)(produtosSelecionados.get(pos)).getQuantSolicitada()+"");
	     	 } else { // Não selecionado então já habilita o 'Não' e desabilita todos os componentes
	     		 // Selecting Não through code does not fire an action event, so the controls are
	     		 // greyed here by hand to match actionPerformed.
	     		 rbDivisoriasNao.setSelected(true);
	     		 lbModelosDivisorias.setEnabled(false);
	     		 cbModelosDivisorias.setEnabled(false);
	     		 lbQuantModelosDivisorias.setEnabled(false);
	     		 spQuantDivisorias.setEnabled(false);
	     	 }

	     	 // COW BRUSH		    
	     	 pos++;
	     	 // One slot for the Cow Brush; only the quantity is restored, since the combo has a
	     	 // single entry.
	     	 if(produtosSelecionados.get(pos) != null) {
				 spQuantCowBrush.setValue((int)(produtosSelecionados.get(pos)).getQuantSolicitada()+"");		    	 
	     	 } else { // Não selecionado então já habilita o 'Não' e desabilita todos os componentes
	     		 rbCowBrushNao.setSelected(true);
	     		 lbModelosCowBrush.setEnabled(false);
	     		 cbModelosCowBrush.setEnabled(false);
	     		 lbQuantModelosCowBrush.setEnabled(false);
	     		 spQuantCowBrush.setEnabled(false);
	     	 }
	     	 
	     	 // CANZIS
		     pos++;
	     	 // The three canzil slots are added or nulled together, so checking the first is
	     	 // enough. pos+1 and pos+2 give the other two counts.
	     	 if(produtosSelecionados.get(pos) != null) {
				 spQuantCanzil1.setValue((int)(produtosSelecionados.get(pos)).getQuantSolicitada()+"");
				 spQuantCanzil2.setValue((int)(produtosSelecionados.get(pos+1)).getQuantSolicitada()+"");
				 spQuantCanzil3.setValue((int)(produtosSelecionados.get(pos+2)).getQuantSolicitada()+"");
	     	 } else { // Não selecionado então já habilita o 'Não' e desabilita todos os componentes
	     		 // Declined canzis gray out all three labels and spinners, as the Não handler in
	     		 // actionPerformed does.
	     		 rbCanzisNao.setSelected(true);
	     		 lbModeloCanzil1.setEnabled(false);
	     		 spQuantCanzil1.setEnabled(false);
	     		 lbModeloCanzil2.setEnabled(false);
	     		 spQuantCanzil2.setEnabled(false);
	     		 lbModeloCanzil3.setEnabled(false);
	     		 spQuantCanzil3.setEnabled(false);
	     	 }
	     	 
	     	 // VENTILADORES
		     pos+=3;
	     	 // pos moves past the three canzil slots to the fan slot.
	     	 if(produtosSelecionados.get(pos) != null) {
	     		 // Fans are matched by description because the Elefant codes are empty. Each match
	     		 // selects its combo index, which fires the combo's action event and recomputes
	     		 // the quantity.
	     		 if((produtosSelecionados.get(pos)).getDescricao().equals(produtosPassoAtual.get(6).getDescricao()))
			    	 cbModelosVentiladores.setSelectedIndex(0); // Ventilador Ordemax Trifásico
			     if((produtosSelecionados.get(pos)).getDescricao().equals(produtosPassoAtual.get(7).getDescricao()))
			    	 cbModelosVentiladores.setSelectedIndex(1); // Ventilador Ordemax Monofásico
			     if((produtosSelecionados.get(pos)).getDescricao().equals(produtosPassoAtual.get(8).getDescricao()))
			    	 cbModelosVentiladores.setSelectedIndex(2); // Ventilador Ordemax Sem Motor
			     if((produtosSelecionados.get(pos)).getDescricao().equals(produtosPassoAtual.get(9).getDescricao()))
			    	 cbModelosVentiladores.setSelectedIndex(3); // Ventilador Elefant EL 2500
			     if((produtosSelecionados.get(pos)).getDescricao().equals(produtosPassoAtual.get(10).getDescricao()))
			    	 cbModelosVentiladores.setSelectedIndex(4); // Ventilador Elefant EL 3000
			     if((produtosSelecionados.get(pos)).getDescricao().equals(produtosPassoAtual.get(11).getDescricao()))
			    	 cbModelosVentiladores.setSelectedIndex(5); // Ventilador Elefant EL 3500
			     if((produtosSelecionados.get(pos)).getDescricao().equals(produtosPassoAtual.get(12).getDescricao()))
			    	 cbModelosVentiladores.setSelectedIndex(6); // Ventilador Elefant EL 4000
			     if((produtosSelecionados.get(pos)).getDescricao().equals(produtosPassoAtual.get(13).getDescricao()))
			    	 cbModelosVentiladores.setSelectedIndex(7); // Ventilador Elefant EL 4500
			     if((produtosSelecionados.get(pos)).getDescricao().equals(produtosPassoAtual.get(14).getDescricao()))
			    	 cbModelosVentiladores.setSelectedIndex(8); // Ventilador Elefant EL 5500
			     if((produtosSelecionados.get(pos)).getDescricao().equals(produtosPassoAtual.get(15).getDescricao()))
			    	 cbModelosVentiladores.setSelectedIndex(9); // Ventilador Elefant EL 6000
			     if((produtosSelecionados.get(pos)).getDescricao().equals(produtosPassoAtual.get(16).getDescricao()))
			    	 cbModelosVentiladores.setSelectedIndex(10); // Ventilador Elefant EL 7000
				 // The saved fan quantity is written after the combo event, so it replaces the
				 // recomputed one.
				 spQuantVentiladores.setValue((int)(produtosSelecionados.get(pos)).getQuantSolicitada()+"");		    	 
	     	 } else { // Não selecionado então já habilita o 'Não' e desabilita todos os componentes
	     		rbVentiladoresNao.setSelected(true);
			    lbModelosVentiladores.setEnabled(false);
			    cbModelosVentiladores.setEnabled(false);
			    lbQuantModelosVentiladores.setEnabled(false);
			    spQuantVentiladores.setEnabled(false);
	     	 }
	     	 
	     	 // BEBEDOUROS
	     	 pos++;
	     	 // The trough slot is the seventh and last of this step.
	     	 if(produtosSelecionados.get(pos) != null) {
				 spQuantBebedouros.setValue((int)(produtosSelecionados.get(pos)).getQuantSolicitada()+"");
	     	 } else { // Não selecionado então já habilita o 'Não' e desabilita todos os componentes
	     		rbBebedourosNao.setSelected(true);
	     		lbModelosBebedouros.setEnabled(false);
			    cbModelosBebedouros.setEnabled(false);
			    lbQuantModelosBebedouros.setEnabled(false);
			    spQuantBebedouros.setEnabled(false);
	     	 }
	     	 
	     	 // A reopened configuration is shown read-only: each tab's top component is disabled.
	     	 // Otherwise this step's slots are removed so that Avançar adds them again with the
	     	 // current values.
	     	 if(abriuConfiguracaoAnterior) { // Desabilitar alterações 
	     		// getComponents on the tabbed pane returns the five scroll panes, and only their
	     		// own enabled flag is set.
	     		Component[] c = paineltabulado.getComponents();
	     		for (int j = 0; j < c.length; j++) // Desabilitar as abas
		   	    	c[j].setEnabled(false);
	     	 } else // Manter ou não todos os itens selecionados?
	     		 // Se não deseja manter os itens então remover todos os itens do vetor produtosSelecionados, iniciando pelo final devido a adição...
				 for(int i = (produtosSelecionados.size()-1); i >= (quantItensPasso1 + quantItensPasso2 + quantItensPasso3 + quantItensPasso4 + quantItensPasso5 + quantItensPasso6 + quantItensPasso7); i--)
					 produtosSelecionados.remove(i);	     	
		     
		} catch(Exception e) {
	      	// On failure the error is shown and, for a configuration that was not reopened, this
	      	// step's slots are removed as on the normal path, so Avançar starts from the items of
	      	// steps 1 to 7.
	      	e.printStackTrace();
	      	JOptionPane.showMessageDialog(null, "Erro ao restaurar as configurações anteriores; "+e.getMessage()+"!", "ERRO", JOptionPane.ERROR_MESSAGE);
	      	
	      	// The loop removes from the end down to the first step-8 index, so each removal leaves
	      	// the lower indices in place.
	      	if(!abriuConfiguracaoAnterior) // Manter ou não todos os itens selecionados?
	      		// Caso dê erro, então remover todos os itens do vetor produtosSelecionados, iniciando pelo final devido a adição...
	      		for(int i = (produtosSelecionados.size()-1); i >= (quantItensPasso1 + quantItensPasso2 + quantItensPasso3 + quantItensPasso4 + quantItensPasso5 + quantItensPasso6 + quantItensPasso7); i--)
					 produtosSelecionados.remove(i);	 	 
	    }
		 
	}
	
}
