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

/**
 * Consumables step screen (step 9). Navigation buttons come from the caller, and the loading
 * dialog, progress bar and product list are inherited from ControlePrincipal. The step's panels
 * and fields are declared here, grouped by section.
 */
public class Passo9Consumiveis_Antigo extends ControlePrincipal implements ActionListener  {
	
	//Painel
	JLabel lbtitulo;
	
	JButton btVoltar;
	JButton btAvancar;
	
	JButton btProdutosJaAdicionados;
	
	//Botões barra menu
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
	
	//Tela
	JPanel painelConsumiveis;
	JScrollPane scrollConteudoConsumiveis;
	
	//Dados da fazenda
	JPanel pnDadosFazenda;
	JLabel lbQuantVacas, lbQuantOrdenhasDia, lbQuantAguaEquipamento, lbQuantAguaTanque, lbProducaoMensal, 
		lbPrecoLitro, lbFaturamentoMensal, lbFaturamentoAnual;
	JSpinner spQuantVacas, spQuantOrdenhasDia, spQuantAguaEquipamento, spQuantAguaTanque, spProducaoMensal;
	JTextField tfPrecoLitro;
	JTextField tfFaturamentoMensal;
	JTextField tfFaturamentoAnual;
	
	//Imagens
	JPanel pnImagens;
	JLabel lbImgAlcaMax, lbImgAcidMax, lbImgSanitMax, lbImgCleanMax,
	lbImgBlueFoam, lbImgGreenFoam, lbImgLactoVetGreen, lbImgLactoVet, lbImgBioMilk;
	
	//LEO
	JPanel pnLEO;
	JLabel lbTituloLEO;
	JLabel lbProdutoLEO, lbDosagemRecLEO, lbDosagemLEO, lbFrequenciaLEO, 
		lbConsumoDiarioLEO, lbConsumoMensalLEO, lbCustoMensalLEO,	
		lbAlcaMaxLEO, lbAcidmaxLEO, lbSanitmaxLEO, lbCleanmaxLEO,
		lbDosagemRecAlcamaxLEO, lbDosagemRecAcidmaxLEO, 
		lbDosagemRecSanitmaxLEO, lbDosagemRecCleanmaxLEO;
	JComboBox<String> cbDosagemAlcamaxLEO, cbDosagemAcidmaxLEO, cbDosagemSanitmaxLEO, cbDosagemCleanmaxLEO;
	JSpinner spFreqAlcamaxLEO, spFreqAcidmaxLEO, spFreqSanitmaxLEO,
		spFreqCleanmaxLEO;
	JTextField tfConsumoDAlcamaxLEO, tfConsumoDAcidmaxLEO, tfConsumoDSanitmaxLEO, tfConsumoDCleanmaxLEO, 
		tfConsumoMAlcamaxLEO, tfConsumoMAcidmaxLEO, tfConsumoMSanitmaxLEO, tfConsumoMCleanmaxLEO,
		tfCustoMAlcamaxLEO, tfCustoMAcidmaxLEO, tfCustoMSanitmaxLEO, tfCustoMCleanmaxLEO;
	JLabel lbSubTotalLEO;
	JTextField tfSubTotalLEO;
	
	//LT
	JPanel pnLT;
	JLabel lbTituloLT;
	JLabel lbProdutoLT, lbDosagemRecLT, lbDosagemLT, lbFrequenciaLT, 
		lbConsumoDiarioLT, lbConsumoMensalLT, lbCustoMensalLT,	
		lbAlcaMaxLT, lbAcidmaxLT, lbSanitmaxLT, lbCleanmaxLT,
		lbDosagemRecAlcamaxLT, lbDosagemRecAcidmaxLT, 
		lbDosagemRecSanitmaxLT, lbDosagemRecCleanmaxLT;
	JComboBox<String> cbDosagemAlcamaxLT, cbDosagemAcidmaxLT, cbDosagemSanitmaxLT, cbDosagemCleanmaxLT;
	JSpinner spFreqAlcamaxLT, spFreqAcidmaxLT, spFreqSanitmaxLT,
		spFreqCleanmaxLT;
	JTextField tfConsumoDAlcamaxLT, tfConsumoDAcidmaxLT, tfConsumoDSanitmaxLT, tfConsumoDCleanmaxLT, 
		tfConsumoMAlcamaxLT, tfConsumoMAcidmaxLT, tfConsumoMSanitmaxLT, tfConsumoMCleanmaxLT,
		tfCustoMAlcamaxLT, tfCustoMAcidmaxLT, tfCustoMSanitmaxLT, tfCustoMCleanmaxLT;
	JLabel lbSubTotalLT;
	JTextField tfSubTotalLT;
	
	//PRE
	JPanel pnPRE;
	JLabel lbTituloPRE;
	JLabel lbProdutoPRE, lbDosagemRecPRE, lbDosagemPRE,
		lbConsumoDiarioPRE, lbConsumoMensalPRE, lbCustoMensalPRE,	
		lbBlueFoamPRE, lbGreenFoamPRE,
		lbDosagemRecBlueFoamPRE, lbDosagemRecGreenFoamPRE;
	JComboBox<String> cbDosagemBlueFoamPRE, cbDosagemGreenFoamPRE;
	JTextField tfConsumoDBlueFoamPRE, tfConsumoDGreenFoamPRE, 
		tfConsumoMBlueFoamPRE, tfConsumoMGreenFoamPRE,
		tfCustoMBlueFoamPRE, tfCustoMGreenFoamPRE;
	JLabel lbSubTotalPRE;
	JTextField tfSubTotalPRE;
	
	//POS
	JPanel pnPOS;
	JLabel lbTituloPOS;
	JLabel lbProdutoPOS, lbDosagemRecPOS, lbDosagemPOS,
		lbConsumoDiarioPOS, lbConsumoMensalPOS, lbCustoMensalPOS,	
		lbLactoVetGreenPOS, lbLactoVetPOS, lbBioMilkPOS,
		lbDosagemRecLactoVetGreenPOS, lbDosagemRecLactoVetPOS, lbDosagemRecBioMilkPOS;
	JComboBox<String> cbDosagemLactoVetGreenPOS, cbDosagemLactoVetPOS, cbDosagemBioMilkPOS;
	JTextField tfConsumoDLactoVetGreenPOS, tfConsumoDLactoVetPOS, tfConsumoDBioMilkPOS, 
		tfConsumoMLactoVetGreenPOS, tfConsumoMLactoVetPOS, tfConsumoMBioMilkPOS,
		tfCustoMLactoVetGreenPOS, tfCustoMLactoVetPOS, tfCustoMBioMilkPOS;
	JLabel lbSubTotalPOS;
	JTextField tfSubTotalPOS;
	
	//Total geral gastos	
	JPanel pnTotalGastos;
	JLabel lbTituloTotalGastos;
	JTable tbTotalGastos;
	JScrollPane scrollTotalGastos;
	
	//Adicionar produtos
	JPanel pnAddConsumiveis;
	JLabel lbTituloAddConsumiveis;
	ButtonGroup groupRBConsumiveisSimNao;
	JRadioButton rbConsumiveisSim;
	JRadioButton rbConsumiveisNao;
	JLabel lbPeriodo;
	JSpinner spPeriodo;
	JLabel lbAlcaMax, lbAcidMax, lbSanitMax, lbCleanMax,	
		lbBlueFoam, lbGreenFoam, lbLactoVet, lbLactoVetGreen, lbBioMilk;
	JComboBox<String> cbGaloesAlcamax, cbGaloesAcidmax, cbGaloesSanitmax, cbGaloesCleanmax,
		cbGaloesBlueFoam, cbGaloesGreenFoam, cbGaloesLactoVet, cbGaloesLactoVetGreen, cbGaloesBioMilk;
	JLabel lbQuantAlcaMax, lbQuantAcidMax, lbQuantSanitMax, lbQuantCleanMax, 
		lbQuantBlueFoam, lbQuantGreenFoam, lbQuantLactoVetGreen, lbQuantLactoVet, lbQuantBioMilk;
	JSpinner spQuantAlcamax, spQuantAcidmax, spQuantSanitmax, spQuantCleanmax, 
		spQuantBlueFoam, spQuantGreenFoam, spQuantLactoVet, spQuantLactoVetGreen, spQuantBioMilk;
	
	//Carregando
	class ListaProdutosAtuais extends SwingWorker<Void, Void> {
		/**
		 * Runs off the event thread, so no Swing component may be touched here. The list is
		 * rebuilt first so that the file read below works on a fresh list for this step. The read
		 * uses the profit percentage, state, currency and dollar rate from the current registro.
		 */
		public Void doInBackground() {
			Thread threadAguardar = new Thread();
			threadAguardar.start();					
			formarListaProdutosPassoAtual();			
			Arquivo arq = new Arquivo();
			arq.lerListaProdutosPassoAtual(arquivoListaProdutos, produtosPassoAtual, porcentLucro, registro.getUf(), 
				registro.getMoeda(), registro.getCotacaoDolar());
			return null;
		}

		/**
		 * SwingWorker calls this on the event thread once doInBackground ends, even if it threw.
		 * So the loading dialog is disposed and the screen is built in every case.
		 */
		public void done() {
			dialogCarregando.dispose();			
			montarTelaPasso9();
		}
	} 
	
	JFrame frameProdutosJaAdicionados;
	JButton btFecharProdutosJaAdicionados;
	
	boolean flagCalcularConsumiveis = false;
	
	/**
	 * Keeps the menu bar buttons passed in by the caller so this step can use them.
	 */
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
	
	/**
	 * Shows a loading dialog, then loads this step's products in the background. The screen itself
	 * is built later, in ListaProdutosAtuais.done().
	 */
	public void configurarPasso9Consumiveis() {		
		// Indeterminate mode animates without progress values, because the load reports none.
		progressBar = new JProgressBar(0, 100);
		progressBar.setIndeterminate(true);	
		progressBar.setPreferredSize(new Dimension(260, 16));
		
		carregando.setForeground(Color.RED);
		carregando.setText("Aguarde, CARREGANDO PRODUTOS...");	
		
		//Abrir tela carregando
		dialogCarregando = new JDialog(frame, "Atualizando...");
		dialogCarregando.setLayout(new MigLayout());
		dialogCarregando.setIconImage(Toolkit.getDefaultToolkit().createImage(
			getClass().getResource("/imagens/Icone.png")));				
		dialogCarregando.add(carregando, "gaptop 7,gapbottom 7,align center,wrap");
		dialogCarregando.add(progressBar, "align center,wrap");	
		dialogCarregando.setSize(280, 120);
		// Centres the 280x120 dialog by subtracting half its size from the screen centre. On a
		// 1920x1080 screen that gives (960-140, 540-60) = (820, 480).
		dialogCarregando.setLocation((Toolkit.getDefaultToolkit().getScreenSize().width/2)-140, 
			(Toolkit.getDefaultToolkit().getScreenSize().height/2)-60);
		// The user cannot close the dialog. Only done() or the error path in
		// formarListaProdutosPassoAtual disposes it, so it stays up for the whole load.
		dialogCarregando.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		dialogCarregando.setResizable(false);			
		// This dialog is not modal, so setVisible returns at once and execution continues to queue
		// the worker.
		dialogCarregando.setVisible(true); 	
		
		//Gerar a lista dos produtos disponíveis
		SwingUtilities.invokeLater(new Runnable(){
			// Queued behind the dialog's display on the event thread. execute() then hands the
			// work to a background thread, which keeps the UI responsive while the dialog is
			// shown.
			public void run(){
				new ListaProdutosAtuais().execute();				
			}
		});		
	}  	
	
	/**
	 * Rebuilds the list on the calling thread and returns it without the file read done by the
	 * worker. Each call replaces the previous list object, so callers holding an older reference
	 * keep the old list.
	 */
	public List<Produto> lerProdutosPassoAtual() {
		formarListaProdutosPassoAtual();
		return produtosPassoAtual;
	}
	
	//Método que gera uma lista com os produtos deste passo
	private void formarListaProdutosPassoAtual() {
		try {
			// A new list is created on every call, so repeated calls never accumulate duplicate
			// products.
			produtosPassoAtual = null;
			produtosPassoAtual = new ArrayList<Produto>();			
				
			// Each product appears in three sizes, always in the order 5, 20, 50 Lts. All are
			// created with the same values, 0, 1f, "UN", null and "".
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
			// The error dialog and the cleanup are posted to the event thread, because this method
			// can run on the worker thread.
			SwingUtilities.invokeLater(new Runnable(){
				public void run() {			
					JOptionPane.showMessageDialog(null, "Problema ao formar a lista dos produtos deste passo; " + e.getMessage() + "!", 
						"ERRO", JOptionPane.ERROR_MESSAGE);
					// Null, rather than a partial list, is left behind for code that reads
					// produtosPassoAtual after a failure.
					produtosPassoAtual = null;
					dialogCarregando.dispose();
				}
			});
		}	
	}	
	
}
