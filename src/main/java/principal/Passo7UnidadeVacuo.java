/*
 * Runs the seventh step of a product configurator, where the user builds a vacuum unit from a
 * reservatório, an optional pulmão, a base, a vacuum pump, a motor and some fittings.
 * configurarPasso7UnidadeVacuo shows a loading dialog and starts a SwingWorker that fills
 * produtosPassoAtual with catalogue entries in a fixed index order; the worker's done() then calls
 * montarTelaPasso7 to build the panels. actionPerformed keeps the buttons consistent with each
 * other: pump size limits the motor, the 1350 pump forces the inox reservatório, and Não greys out
 * most items. On Avançar it appends this step's slots to the inherited produtosSelecionados list
 * in a fixed order, with null for each absent item. restaurarConfiguracoes reads the same slots
 * back by position, so the entry order in produtosPassoAtual and the slot order in
 * produtosSelecionados are a contract shared by all these methods.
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

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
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
import javax.swing.ScrollPaneConstants;
import javax.swing.SpinnerListModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import net.miginfocom.swing.MigLayout;

/**
 * Each visit to the step builds a new instance. The constructor only stores the navigation
 * buttons, and configurarPasso7UnidadeVacuo must be called afterwards. The instance is also the
 * ActionListener for most of its own buttons, so every click goes through actionPerformed.
 */
public class Passo7UnidadeVacuo extends ControlePrincipal implements ActionListener{

	//Componentes Texto
	JLabel lbtitulo, lbTituloUnidadeVacuoCompleta, lbTituloReservatorioPulmao,lbTituloReservatorio, lbTituloBase, lbTituloBombaVacuo, lbTituloMotor,
	lbTituloDemaisComponentes, lbReguladorVacuo, lbColarTomadaRegulador, lbVacuometro, lbColarTomadaVacuometro, lbUniaoInox,lbRegistroPVC;
	
	//-------------------------------Painel Unidade Vacuo Completa---------------------------------------------------------------------------------------
	//Componentes botões
	JRadioButton rbUnidadeVacuoCompletaSimPadrao,  rbUnidadeVacuoCompletaSimDupla, rbUnidadeVacuoCompletaNao;
	/**
	 * Groups make each set of radio buttons exclusive. Selecting one button in a group clears the
	 * others, and setSelected on one button does not fire actionPerformed.
	 */
	ButtonGroup  grouprbUnidadeVacuoCompletaSimPadraoNao;

	//Painel Unidade Vacuo Completa
	JPanel pnUnidadeVacuoCompleta;
	
	//-------------------------------Painel Reservatorio Pulmao---------------------------------------------------------------------------------------
	
	//Componentes botões
	JRadioButton rbReservatorioPulmaoSim, rbReservatorioPulmaoNao,rbReservatorioPulmaoUmaEntrada,rbReservatorioPulmaoDuasEntradas;
	/**
	 * The pulmão has two groups, Sim/Não and one versus two vacuum entries. The entry choice is
	 * not kept in a field: btAvancar writes it as a suffix on the pulmão's description, and
	 * restaurarConfiguracoes parses that suffix back.
	 */
	ButtonGroup  groupRBReservatorioPulmaoSimNao, groupRBReservatorioPulmaoEntradas;

	//Componentes Spinner
	JSpinner spQuantReservatorioPulmao;
	
	//Componentes Imagem
	JLabel lbImagemReservatorioPulmao;

	//Painel Reservatorio Pulmao
	JPanel pnReservatorioPulmao;

	//-------------------------------Painel Reservatorio---------------------------------------------------------------------------------------
	
	//Componentes botões
	JRadioButton rbReservatorioPolietileno, rbReservatorioInox, rbReservatorioSim, rbReservatorioNao;
	/**
	 * Sim/Não decides whether the reservatório slot is filled. The type group decides which
	 * catalogue entry fills it.
	 */
	ButtonGroup groupRBReservatorio, groupRBReservatorioSimNao;
	
	//Componentes Imagem
	JLabel lbImagemReservatorio;

	//Painel Reservatorio
	JPanel pnReservatorio;
	
	//-------------------------------Painel Base---------------------------------------------------------------------------------------
	
	//Componentes botões
	JRadioButton rbBaseBaixa, rbBaseSim, rbBaseNao;
	/**
	 * The type group has a single button, rbBaseBaixa, which the Sim/Not handlers enable or
	 * disable.
	 */
	ButtonGroup groupRBBase, groupRBBaseSimNao;
	
	//Componentes Imagem
	JLabel lbImagemBase;

	//Painel Base
	JPanel pnBase;

	//-------------------------------Painel Bomba de Vacuo---------------------------------------------------------------------------------------
	
	//Componentes botões
	JRadioButton rbBombaVacuo500lts, rbBombaVacuo900lts, rbBombaVacuo1350lts, rbBombaVacuoSim, rbBombaVacuoNao;
	/**
	 * The pump size chosen here also decides which motor sizes are enabled and which pump and base
	 * entries btAvancar appends.
	 */
	ButtonGroup groupRBBombaVacuo, groupRBBombaVacuoSimNao;
	
	//Componentes Imagem
	JLabel lbImagemBombaVacuo;

	//Painel Bomba de Vacuo
	JPanel pnBombaVacuo;
	
	//-------------------------------Painel Demais Componentes---------------------------------------------------------------------------------------

	//Componentes Spinner
	JSpinner spQuantReguladorVacuo, spQuantColarTomadaRegulador, spQuantVacuometro,spQuantColarTomadaVacuometro, spQuantUniaoInox, spQuantRegistroPVC;

	//Componentes Imagem
	JLabel lbImagemReguladorVacuo, lbImagemColarTomadaRegulador, lbImagemVacuometro, lbImagemColarTomadaVacuometro, lbImagemUniaoInox, lbImagemRegistroPVC;
	
	//Painel Demais Componentes
	JPanel pnDemaisComponentes;
	
	//-------------------------------Painel Motor---------------------------------------------------------------------------------------
	
	//Componentes botões
	JRadioButton rbMotorSim, rbMotorNao,rbMotor2CVMonofasico,rbMotor2CVTrifasico,rbMotor3CVMonofasico,rbMotor3CVTrifasico,rbMotor5CVMonofasico,rbMotor5CVTrifasico;
	/**
	 * The six motor buttons are in the same order as catalogue entries 11 to 16.
	 */
	ButtonGroup groupRBMotorSimNao, groupRBMotor;
	
	//Componentes Imagem
	JLabel lbImagemMotor;

	//Painel Motor
	JPanel pnMotor;
	
	//-----------------------------------------------------------------------------------------------------------------------------

	//Botões
	JButton btVoltar,btAvancar,btProdutosJaAdicionados, bt_home,bt_produto,bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim;
	
	//Painéis
	JPanel painelPaineis;

	//ScrollPane
	JScrollPane scrollConteudo;

	/**
	 * The products window is built anew on each click of btProdutosJaAdicionados and disposed when
	 * it is closed.
	 */
	JFrame frameProdutosJaAdicionados;
	/**
	 * The Fechar button belongs to the products window. Its listener is a separate anonymous
	 * class, so its clicks never reach actionPerformed.
	 */
	JButton btFecharProdutosJaAdicionados;
	
	/**
	 * Background work for configurarPasso7UnidadeVacuo. It builds produtosPassoAtual, then hands
	 * it to Arquivo.lerListaProdutosPassoAtual together with arquivoListaProdutos, porcentLucro
	 * and the registro's UF, currency and dollar rate. Both steps run off the Swing event thread
	 * while the loading dialog is shown.
	 */
	class ListaProdutosAtuais extends SwingWorker<Void, Void>{
	        @Override
	        public Void doInBackground(){
		        Thread thread = new Thread();
		        thread.start();
		        // The list must be built before the Arquivo call, because that call receives
		        // produtosPassoAtual as an argument.
		        formarListaProdutosPassoAtual();
				new Arquivo().lerListaProdutosPassoAtual(arquivoListaProdutos,produtosPassoAtual,porcentLucro,registro.getUf(),
									      registro.getMoeda(),registro.getCotacaoDolar());
	            
				return null;
	        }
	    
	        @Override
	        public void done(){
	            // done() runs on the event thread, so it can touch components. The loading dialog
	            // closes first, then the screen is built from the list filled in by
	            // doInBackground.
	            dialogCarregando.dispose();
	            montarTelaPasso7();//monta a tela dos produtos desta Listas
	        }

	}
	
	/**
	 * Default slot of the pipe item in produtosSelecionados. It is overwritten in
	 * formarListaProdutosPassoAtual and read by every pipe-code check in this class.
	 */
	int posTubPVC = 12;
	/**
	 * Keeps the ten navigation buttons shared by all steps. This screen greys some of them out and
	 * passes all ten to Passo6Conjunto and Passo8ConfortoAnimal when the user moves back or
	 * forward.
	 */
	public Passo7UnidadeVacuo(JButton bt_homeAux,JButton bt_produtoAux,JButton bt_unfinalAux, JButton bt_aquecedorAux,JButton bt_cubaAux,JButton bt_conjuntosAux,
							  JButton bt_medicaoAux, JButton bt_unvacuoAux,JButton bt_confortoAux,JButton bt_fimAux){
		
		bt_home = bt_homeAux;bt_produto = bt_produtoAux;bt_unfinal = bt_unfinalAux;bt_aquecedor = bt_aquecedorAux;bt_cuba = bt_cubaAux;
		bt_conjuntos = bt_conjuntosAux;bt_medicao = bt_medicaoAux;bt_unvacuo = bt_unvacuoAux;bt_conforto = bt_confortoAux;bt_fim = bt_fimAux;

	}
	
	/**
	 * Starts the step. It shows an undecorated-looking progress dialog, and the screen appears
	 * only when ListaProdutosAtuais finishes and its done() calls montarTelaPasso7.
	 */
	public void configurarPasso7UnidadeVacuo(){
		
		// The progress bar is indeterminate, so it only shows activity and never reports how much
		// of the loading is done.
		progressBar =  new JProgressBar(0, 100);
		progressBar.setIndeterminate(true);
		progressBar.setPreferredSize(new Dimension(260,16));
		
		carregando.setForeground(Color.red);
		carregando.setText("Aguarde, CARREGANDO PRODUTOS...");
		
		// The dialog is owned by frame. It is centred by taking half its 280x120 size off the
		// screen centre; on a 1920x1080 screen the corner lands at 820,480.
		dialogCarregando = new JDialog(frame,"Atualizando...");
		dialogCarregando.setLayout(new MigLayout());
		dialogCarregando.setIconImage(Toolkit.getDefaultToolkit().createImage(this.getClass().getResource("/imagens/Icone.png")));
		dialogCarregando.add(carregando,"gaptop 7,gapbottom 7,align center,wrap");
		dialogCarregando.add(progressBar,"align center,wrap");
		dialogCarregando.setSize(280,120);
		dialogCarregando.setLocation((Toolkit.getDefaultToolkit().getScreenSize().width/2)-140,Toolkit.getDefaultToolkit().getScreenSize().height/2-60);
		// The user cannot close the dialog by hand. It is closed only in done() or in the error
		// path of formarListaProdutosPassoAtual.
		dialogCarregando.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		dialogCarregando.setResizable(false);
		dialogCarregando.setVisible(true);
		
        // execute() is posted through invokeLater, so the worker starts only after the event
        // thread has handled the setVisible call above.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run(){
                new ListaProdutosAtuais().execute();
            }
        });
	}

	/**
	 * Builds the catalogue on the calling thread and returns it, with no loading dialog and no
	 * Arquivo call. If building throws, the method still returns the list holding whatever entries
	 * were added before the failure, while the posted error task later sets the field to null.
	 */
	public List<Produto> lerProdutosPassoAtual(){
		formarListaProdutosPassoAtual();
		return produtosPassoAtual;
	}

	/**
	 * Rebuilds produtosPassoAtual in the index order named by the BLOCO comments: 0 pulmão, 1 to 3
	 * reservatórios, 4 and 5 bases, 6 to 10 pumps, 11 to 16 motors, 17 to 22 fittings.
	 * actionPerformed and restaurarConfiguracoes read the list by these numbers. Several
	 * compositions depend on the pipe item held in produtosSelecionados at index posTubPVC.
	 */
	private void formarListaProdutosPassoAtual(){

		try{
	       	//BLOCO RESERVATORIO_PULMAO=0	
			produtosPassoAtual = null;
			// A fresh list on every call means quantities and names changed by an earlier Avançar,
			// such as a pulmão suffix or a doubled pump, do not carry over into a new visit.
			produtosPassoAtual = new ArrayList<Produto>();
			
			// In each Produto the fifth argument is the requested quantity. The pulmão's parts,
			// for example, are per unit and get multiplied by the spinner value when the pulmão is
			// chosen.
			List<Produto> listaComposicaoReservatorioPulmao = new ArrayList<Produto>();
			
			listaComposicaoReservatorioPulmao.add(new Produto("128140-2", "União Inox 75MM", "União Inox 75MM p/Tubulação",0,3,"UN",null,""));
			listaComposicaoReservatorioPulmao.add(new Produto("000472-3", "União Inox 38MM", "União Inox 38MM p/Tubulação",0,1,"UN",null,""));
			listaComposicaoReservatorioPulmao.add(new Produto("001522-9", "Luva Mista PVC 32x1", "Luva Mista PVC 32x1",0,1,"UN",null,""));
			listaComposicaoReservatorioPulmao.add(new Produto("130361-9", "Curva PVC 75mm", "Curva 90 Sold Irriga LF 75mm PTA/BSA",0,2,"UN",null,""));
			
			// Entry 0 is the pulmão. When the pulmão is selected, btAvancar sets its quantity from
			// the spinner and multiplies each part in place. For example, 3 pulmões turn the União
			// Inox 75MM from 3 into 9 and the Curva PVC 75mm from 2 into 6.
			produtosPassoAtual.add(new Produto("003341-3","Reservatório de Vácuo Inox 100Lts p/Tubulação 75MM","Reservatório de Vácuo Inox 100Lts p/Tubulação 75MM",0,1,"UN",listaComposicaoReservatorioPulmao,"reservatorio-pulmao.png"));

	       	//BLOCO RESERVATORIO_POLIETILENO=1	
			
			List<Produto> listaComposicaoReservatorioPolietileno = new ArrayList<Produto>();
			
			listaComposicaoReservatorioPolietileno.add(new Produto("002190-3", "Conexão do Reservatório Polietileno", "Conexão do Reservatório Polietileno",0,2,"UN",null,""));
			listaComposicaoReservatorioPolietileno.add(new Produto("000229-1", "Tubo de Ligação 50MM", "Tubo de Ligação 50MM",0,2,"UN",null,""));
			listaComposicaoReservatorioPolietileno.add(new Produto("128414-2", "Pino Inox p/ Tampão 40MM", "Pino Inox p/ Tampão 40MM",0,1,"UN",null,""));
			listaComposicaoReservatorioPolietileno.add(new Produto("004791-0", "Tampão de Borracha 40MM c/ Dreno", "Tampão de Borracha 40MM c/ Dreno",0,1,"UN",null,""));
			listaComposicaoReservatorioPolietileno.add(new Produto("132517-5", "Válvula de Drenagem Curvada 16mm", "Válvula de Drenagem Curvada 16mm",0,1,"UN",null,""));

			// posTubPVC is chosen here: 12 by default, 15 when isTauraSelected, and 2 when
			// soAutomacao. soAutomacao wins when both flags are set, because it is checked last.
			if(isTauraSelected) posTubPVC = 15;
			if(soAutomacao) posTubPVC = 2;
			// With code 130357-0 in the pipe slot, the polietileno composition gets a 75x50
			// reduction as its sixth part. If produtosSelecionados has no entry at posTubPVC, get
			// throws, and the catch below reports the problem.
			if(produtosSelecionados.get(posTubPVC).getCodigo().equals("130357-0")) listaComposicaoReservatorioPolietileno.add(new Produto("130371-6", "Redução BSA Sold. Irriga LF 75x50mm", "Redução BSA Sold. Irriga LF 75x50mm",0,1,"UN",null,""));

			produtosPassoAtual.add(new Produto("003579-3","Reservatório de Vácuo Polietileno 45 Lts","Reservatório de Vácuo Polietileno 40Lts s/Acessor",0,1,"UN",listaComposicaoReservatorioPolietileno,"reservatorio-vacuo-polietileno.png"));

	       	//BLOCO RESERVATORIO_INOX_COM_FILTRO=2	
			
			List<Produto> listaComposicaoReservatorioInoxComFiltro = new ArrayList<Produto>();
			
			listaComposicaoReservatorioInoxComFiltro.add(new Produto("002128-8", "Junta do Bucal Inspeção - Aquecedor/Transfer", "Junta do Bucal Inspeção - Aquecedor/Transfer",0,1,"UN",null,""));
			listaComposicaoReservatorioInoxComFiltro.add(new Produto("130279-5", "Tampa Inox Bucal Inspeção Reserv. Vácuo Inox", "Tampa Inox Bucal Inspeção Reserv. Vácuo Inox",0,1,"UN",null,""));
			listaComposicaoReservatorioInoxComFiltro.add(new Produto("000376-0", "Tampão de Borracha 50MM", "Tampão de Borracha 50MM",0,1,"UN",null,""));
			listaComposicaoReservatorioInoxComFiltro.add(new Produto("132517-5", "Válvula de Drenagem Curvada 16mm", "Válvula de Drenagem Curvada 16mm",0,1,"UN",null,""));
			listaComposicaoReservatorioInoxComFiltro.add(new Produto("130356-2", "Tubo PVC 50mm", "Tubo PVC 50mm",0,3,"Mt",null,""));
			listaComposicaoReservatorioInoxComFiltro.add(new Produto("130360-0", "Curva PVC 50mm", "Curva PVC 50mm",0,2,"UN",null,""));
			
			// The optional união is appended last, so the six parts before it keep the same
			// indexes whatever the pipe code is.
			if(produtosSelecionados.get(posTubPVC).getCodigo().equals("130357-0")) listaComposicaoReservatorioInoxComFiltro.add(new Produto("128140-2", "União Inox 75MM p/Tubulação", "União Inox 75MM p/Tubulação",0,1,"UN",null,""));

			produtosPassoAtual.add(new Produto("132450-0","Reservatório de Vácuo Inox 70Lts","Reservatório de Vácuo Aereo Inox 70Lts",0,1,"UN",listaComposicaoReservatorioInoxComFiltro,"reservatorio-vacuo-inox.png"));
			
	       	//BLOCO RESERVATORIO_INOX=3
			
			List<Produto> listaComposicaoReservatorioInox = new ArrayList<Produto>();
			
			listaComposicaoReservatorioInox.add(new Produto("002128-8", "Junta do Bucal Inspeção - Aquecedor/Transfer", "Junta do Bucal Inspeção - Aquecedor/Transfer",0,1,"UN",null,""));
			listaComposicaoReservatorioInox.add(new Produto("130279-5", "Tampa Inox Bucal Inspeção Reserv. Vácuo Inox", "Tampa Inox Bucal Inspeção Reserv. Vácuo Inox",0,1,"UN",null,""));
			// The 130357-0 branch adds three parts and the other branch adds one. Once the drain
			// valve is appended, this composition therefore has 6 parts or 4.
			if(produtosSelecionados.get(posTubPVC).getCodigo().equals("130357-0")){
				listaComposicaoReservatorioInox.add(new Produto("000224-0", "Tampão de Borracha 75MM", "Tampão de Borracha 75MM",0,1,"UN",null,""));
				listaComposicaoReservatorioInox.add(new Produto("130371-6", "Redução BSA Sold. Irriga LF 75x50mm", "Redução BSA Sold. Irriga LF 75x50mm",0,1,"UN",null,""));
				listaComposicaoReservatorioInox.add(new Produto("128140-2", "União Inox 75MM p/Tubulação", "União Inox 75MM p/Tubulação",0,2,"UN",null,""));
			}else{
				listaComposicaoReservatorioInox.add(new Produto("000376-0", "Tampão de Borracha 50MM", "Tampão de Borracha 50MM",0,1,"UN",null,""));
			}
			listaComposicaoReservatorioInox.add(new Produto("132517-5", "Válvula de Drenagem Curvada 16mm", "Válvula de Drenagem Curvada 16mm",0,1,"UN",null,""));
			
			// Entry 3 is the inox reservatório used when entry 2 does not apply. btAvancar picks
			// entry 2 only for a complete unit with a 500 or 900 pump.
			produtosPassoAtual.add(new Produto("129096-7","Reservatório de Vácuo Inox 70Lts","Reservatório de Vácuo Aereo Inox 70Lts p/Tubulação 75MM",0,1,"UN",listaComposicaoReservatorioInox,"reservatorio-vacuo-inox.png"));
			
	       	//BLOCO BASE_BAIXA=4
			produtosPassoAtual.add(new Produto("004259-5", "Base Baixa", "Base Baixa BVO 500/900 c/ Esticador e Prot de Correia",0,1,"UN",null,"base-baixa.png"));
			
	       	//BLOCO BASE_BAIXA_1350=5
			produtosPassoAtual.add(new Produto("131494-7", "Base Baixa 1350 Reforçada", "Base Baixa BVO 1350 Reforçada",0,1,"UN",null,"base-baixa.png"));
			
	       	//BLOCO BOMBA_VACUO_500=6
			List<Produto> listaComposicaoBomba500 = new ArrayList<Produto>();
			// Both 500 entries below receive this same list object, so doubling one of them with
			// mudarQuantidade also changes the parts seen through the other. The two bases just
			// above are entry 4, used with the 500 and 900 pumps, and entry 5, used in every other
			// case.
			listaComposicaoBomba500.add(new Produto("128955-1", "Tubo de Ligação 40-50MM", "Tubo de Ligação 40-50MM",0,1,"UN",null,""));
			listaComposicaoBomba500.add(new Produto("000154-6", "Óleo Plus Ordemax p/ Bomba de Vácuo", "Óleo Plus Ordemax p/ Bomba de Vácuo",0,1,"LT",null,""));
			// Each of the 500 and 900 pumps is listed twice under different codes. btAvancar takes
			// the first of the pair with the polietileno reservatório and the second otherwise,
			// and restaurarConfiguracoes maps either code back to the same pump button.
			produtosPassoAtual.add(new Produto("ESP1_000329-8","Bomba de Vácuo 500 Lts","Bomba de vácuo 500Lts c/lubrif c/silencioso",0,1,"UN",listaComposicaoBomba500,"bvo500.png"));
			produtosPassoAtual.add(new Produto("ESP2_000329-8","Bomba de Vácuo 500 Lts","Bomba de vácuo 500Lts c/lubrif c/silencioso",0,1,"UN",listaComposicaoBomba500,"bvo500.png"));

	       	//BLOCO BOMBA_VACUO_900=8
			List<Produto> listaComposicaoBomba900 = new ArrayList<Produto>();
			listaComposicaoBomba900.add(new Produto("000229-1", "Tubo de Ligação 50MM", "Tubo de Ligação 50MM",0,1,"UN",null,""));
			listaComposicaoBomba900.add(new Produto("000154-6", "Óleo Plus Ordemax p/ Bomba de Vácuo", "Óleo Plus Ordemax p/ Bomba de Vácuo",0,1,"LT",null,""));
			// Entries 8 and 9 share listaComposicaoBomba900 in the same way that entries 6 and 7
			// share the 500 list.
			produtosPassoAtual.add(new Produto("ESP3_132461-6","Bomba de Vácuo 900 Lts","Bomba de vácuo 900Lts Ventilada c/lub_silenc",0,1,"UN",listaComposicaoBomba900,"bvo900.png"));
			produtosPassoAtual.add(new Produto("ESP4_132461-6","Bomba de Vácuo 900 Lts","Bomba de vácuo 900Lts Ventilada c/lub_silenc",0,1,"UN",listaComposicaoBomba900,"bvo900.png"));

	       	//BLOCO BOMBA_VACUO_1350=10
			List<Produto> listaComposicaoBomba1350 = new ArrayList<Produto>();
			listaComposicaoBomba1350.add(new Produto("000229-1", "Tubo de Ligação 50MM", "Tubo de Ligação 50MM",0,1,"UN",null,""));
			listaComposicaoBomba1350.add(new Produto("000154-6", "Óleo Plus Ordemax p/ Bomba de Vácuo", "Óleo Plus Ordemax p/ Bomba de Vácuo",0,1,"LT",null,""));
			// The 1350 pump has a single entry, 10. The motors that follow are entries 11 to 16 in
			// the order 2CV, 3CV, 5CV, mono before tri. Both btAvancar and restaurarConfiguracoes
			// depend on that order.
			produtosPassoAtual.add(new Produto("ESP5_132463-2","Bomba de Vácuo 1350 Lts","Bomba de vácuo 1350Lts Ventilada c/lub_silenc",0,1,"UN",listaComposicaoBomba1350,"bvo1350.png"));

	       	//BLOCO MOTOR2MONO=11	
			produtosPassoAtual.add(new Produto("000288-7", "Motor 2CV Monofásico", "Motor 2CV Mono ME-4197 M 2,0 P4 - 220/380 V.60",0,1,"UN",null,"motor.png"));

	       	//BLOCO MOTOR2TRI=12	
			produtosPassoAtual.add(new Produto("000333-6", "Motor 2CV Trifásico", "Motor 2CV Trifásico",0,1,"UN",null,"motor.png"));
			
	       	//BLOCO MOTOR3MONO=13	
			produtosPassoAtual.add(new Produto("000289-5", "Motor 3CV Monofásico", "Motor 3CV Mono ME-4220 M 3,0 P4 220-254/440-508 V",0,1,"UN",null,"motor.png"));
			
	       	//BLOCO MOTOR3TRI=14	
			produtosPassoAtual.add(new Produto("000334-4", "Motor 3CV Trifásico", "Motor 3CV Trifásico - ME-4222 T3,0 P4-220/380V 60H",0,1,"UN",null,"motor.png"));
			
	       	//BLOCO MOTOR5MONO=15	
			produtosPassoAtual.add(new Produto("004683-3", "Motor 5CV Monofásico", "Motor 5CV Mono 220-254/440-508 60HZ 3572",0,1,"UN",null,"motor.png"));
			
	       	//BLOCO MOTOR5TRI=16	
			produtosPassoAtual.add(new Produto("001293-9", "Motor 5CV Trifásico", "Motor 5CV Trifásico T5,0 P4 220/380V 60HZ",0,1,"UN",null,"motor.png"));
			
	       	//BLOCO REGULADOR_VACUO=17	
			produtosPassoAtual.add(new Produto("000394-8", "Regulador de Vácuo Servo Assistido", "Regulador de Vácuo Servo Assistido",0,1,"UN",null,
					"regulador-vacuo-servo-assistido.png"));
			
	       	//BLOCO COLAR_TOMADA_REGULADOR=18	
			if(produtosSelecionados.get(posTubPVC).getQuantSolicitada()>0 && produtosSelecionados.get(posTubPVC).getCodigo().equals("130356-2")){
				// Entry 18 depends on the pipe slot. Code 130356-2 with a positive quantity gives
				// the 50mm collar at quantity 1, and code 130357-0 gives the 75mm collar. Any
				// other case, including 130356-2 at quantity 0, gives the quantity-0 placeholder
				// below, which the screen hides.
				produtosPassoAtual.add(new Produto("ESP_001373-0", "Colar Tomada p/ Regulador 50mm x 1''", "Colar Tomada 50 x 1''",0,1,"UN",null,"colar-tomada.png"));
			}else if(produtosSelecionados.get(posTubPVC).getCodigo().equals("130357-0")){
				produtosPassoAtual.add(new Produto("ESP_127459-7", "Colar Tomada p/ Regulador 75mm x 1''", "Colar Tomada 75MM x 1''",0,1,"UN",null,"colar-tomada.png"));
			}else{ // no 50mm PVC tubing: the slot is kept, at quantity 0, so later indexes do not shift
				produtosPassoAtual.add(new Produto("ESP_001373-0", "Colar Tomada p/ Regulador 50mm x 1''", "Colar Tomada 50 x 1''",0,0,"UN",null,"colar-tomada.png"));
			}
			
	       	//BLOCO VACUOMETRO=19	
			produtosPassoAtual.add(new Produto("000171-6", "Vacuômetro de glicerina com adaptador", "Vacuômetro com glicerina c/ adaptador",0,1,"UN",null,"vacuometro.png"));
			
	       	//BLOCO COLAR_TOMADA_VACUOMETRO=20	
			if(produtosSelecionados.get(posTubPVC).getCodigo().equals("130356-2")){
				// Entry 20 follows the same two pipe codes as entry 18, but without the quantity
				// check.
				produtosPassoAtual.add(new Produto("ESP_001374-9", "Colar Tomada p/ Vacuômetro 50mm x 1/2''", "Colar Tomada 50 x 1/2''",0,1,"UN",null,"colar-tomada.png"));
			}else if(produtosSelecionados.get(posTubPVC).getCodigo().equals("130357-0")){
				produtosPassoAtual.add(new Produto("ESP_127460-0", "Colar Tomada p/ Vacuômetro 75mm x 1/2''", "Colar Tomada 75MM x 1/2''",0,1,"UN",null,"colar-tomada.png"));
			}
			
	       	//BLOCO UNIAO_INOX=21	
			produtosPassoAtual.add(new Produto("128140-2", "União Inox 75MM", "União Inox 75MM",0,2,"UN",null,"uniao-inox.png"));
			
	       	//BLOCO REGISTRO_PVC=22	
			produtosPassoAtual.add(new Produto("005241-8", "Registro Esfera Sold 50MM", "Registro Esfera Sold 50MM",0,2,"UN",null,"registro-pvc.png"));


		}catch(Exception e){
			
			// This method normally runs on the worker thread, so the stack trace is printed here
			// but the dialog work is posted to the event thread.
			e.printStackTrace();
			
			SwingUtilities.invokeLater(new Runnable() {
	            public void run(){
	            	// A null list makes montarTelaPasso7 rebuild step 6 instead of this screen.
	            	// The loading dialog is also closed here, because done() may still be pending.
	            	produtosPassoAtual = null;
	            	JOptionPane.showMessageDialog(null, "Problema ao formar a lista dos produtos deste passo; " + e.getMessage() + "!","ERRO",
	            								  JOptionPane.ERROR_MESSAGE);
	            	dialogCarregando.dispose();
	            }
	        }); 
		
		}
		
	}//fim formarListaProdutosPassoAtual();
	
	/**
	 * Builds every component of the screen from scratch on each call. The collar rows are shown
	 * only when entries 18 and 20 of produtosPassoAtual have a positive quantity. The method ends
	 * by setting default selections, limiting the motors by quantConjuntos and, when the step is
	 * being revisited, calling restaurarConfiguracoes.
	 */
	private void montarTelaPasso7(){

		try{

			// The content panels are shared by all steps. Clearing them removes whatever the
			// previous step left there, and updateUI refreshes the empty panels at once.
			painelConteudoMestre.removeAll();
			painelConteudoMestre.updateUI();
			
			painelConteudo.removeAll();
			painelConteudo.updateUI();
			
			// A null list comes from the error task in formarListaProdutosPassoAtual. Going back
			// to step 6 keeps the wizard usable even when the products could not be built.
			if(produtosPassoAtual == null){
				new Passo6Conjunto(bt_home,bt_produto,bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos,
						   		   bt_medicao,bt_unvacuo, bt_conforto,bt_fim).configurarPasso6Conjunto();
				return;
			}
			
			lbtitulo = new JLabel("Passo 7/8:  UNIDADE DE VÁCUO", JLabel.CENTER);
			lbtitulo.setFont(new Font("Arial", Font.BOLD, 20));
			lbtitulo.setForeground(Color.white);
			lbtitulo.setBackground(new Color(72,175,201));
			lbtitulo.setOpaque(true);
			lbtitulo.setPreferredSize(new Dimension(largura-50,45));
			
			lbTituloUnidadeVacuoCompleta = new JLabel("Unidade de Vácuo Completa");
			lbTituloUnidadeVacuoCompleta.setFont(new Font("", Font.BOLD, 16));
			
			lbTituloReservatorioPulmao = new JLabel("Reservatório Pulmão");
			lbTituloReservatorioPulmao.setFont(new Font("", Font.BOLD, 14));
			
			lbTituloReservatorio = new JLabel("Depósito Sanitário");
			lbTituloReservatorio.setFont(new Font("", Font.BOLD, 14));
			
			lbTituloBase = new JLabel("Base");
			lbTituloBase.setFont(new Font("", Font.BOLD, 14));
			
			lbTituloBombaVacuo = new JLabel("Bomba de Vácuo");
			lbTituloBombaVacuo.setFont(new Font("", Font.BOLD, 14));
			
			lbTituloMotor = new JLabel("Motor");
			lbTituloMotor.setFont(new Font("", Font.BOLD, 14));
			
			lbTituloDemaisComponentes = new JLabel("Demais Componentes");
			lbTituloDemaisComponentes.setFont(new Font("", Font.BOLD, 14));
			
			// The three unit choices share one group. Padrão starts selected, which matches the
			// "(1 UN)" texts given to every other button below.
			rbUnidadeVacuoCompletaSimPadrao = new JRadioButton("Sim - Padrão");
			rbUnidadeVacuoCompletaSimPadrao.setFont(new Font("", Font.PLAIN, 16));
			rbUnidadeVacuoCompletaSimPadrao.setSelected(true);
			rbUnidadeVacuoCompletaSimPadrao.addActionListener(this);
			
			rbUnidadeVacuoCompletaSimDupla = new JRadioButton("Sim - Dupla");
			rbUnidadeVacuoCompletaSimDupla.setFont(new Font("", Font.PLAIN, 16));
			rbUnidadeVacuoCompletaSimDupla.addActionListener(this);
			
			rbUnidadeVacuoCompletaNao = new JRadioButton("Não");
			rbUnidadeVacuoCompletaNao.setFont(new Font("", Font.PLAIN, 16));
			rbUnidadeVacuoCompletaNao.addActionListener(this);
			
			grouprbUnidadeVacuoCompletaSimPadraoNao = new ButtonGroup();
			grouprbUnidadeVacuoCompletaSimPadraoNao.add(rbUnidadeVacuoCompletaSimPadrao);
			grouprbUnidadeVacuoCompletaSimPadraoNao.add(rbUnidadeVacuoCompletaSimDupla);
			grouprbUnidadeVacuoCompletaSimPadraoNao.add(rbUnidadeVacuoCompletaNao);
		
			// Base, pump and motor each start at Sim and the pulmão starts at Não. These defaults
			// are what btAvancar sees if the user changes nothing.
			rbBaseSim = new JRadioButton("Sim");
			rbBaseSim.setFont(new Font("", Font.PLAIN, 14));
			rbBaseSim.setSelected(true);
			rbBaseSim.addActionListener(this);
			
			rbBaseNao = new JRadioButton("Não");
			rbBaseNao.setFont(new Font("", Font.PLAIN, 14));
			rbBaseNao.setSelected(false);
			rbBaseNao.addActionListener(this);
			
			groupRBBaseSimNao = new ButtonGroup();
			groupRBBaseSimNao.add(rbBaseSim);
			groupRBBaseSimNao.add(rbBaseNao);
			
			rbBombaVacuoSim = new JRadioButton("Sim");
			rbBombaVacuoSim.setFont(new Font("", Font.PLAIN, 14));
			rbBombaVacuoSim.setSelected(true);
			rbBombaVacuoSim.addActionListener(this);
			
			rbBombaVacuoNao = new JRadioButton("Não");
			rbBombaVacuoNao.setFont(new Font("", Font.PLAIN, 14));
			rbBombaVacuoNao.setSelected(false);
			rbBombaVacuoNao.addActionListener(this);
			
			groupRBBombaVacuoSimNao = new ButtonGroup();
			groupRBBombaVacuoSimNao.add(rbBombaVacuoSim);
			groupRBBombaVacuoSimNao.add(rbBombaVacuoNao);

			rbMotorSim = new JRadioButton("Sim");
			rbMotorSim.setFont(new Font("", Font.PLAIN, 14));
			rbMotorSim.setSelected(true);
			rbMotorSim.addActionListener(this);
			
			rbMotorNao = new JRadioButton("Não");
			rbMotorNao.setFont(new Font("", Font.PLAIN, 14));
			rbMotorNao.setSelected(false);
			rbMotorNao.addActionListener(this);
			
			groupRBMotorSimNao = new ButtonGroup();
			groupRBMotorSimNao.add(rbMotorSim);
			groupRBMotorSimNao.add(rbMotorNao);

			rbReservatorioPulmaoSim = new JRadioButton("Sim");
			rbReservatorioPulmaoSim.setFont(new Font("", Font.PLAIN, 14));
			rbReservatorioPulmaoSim.addActionListener(this);
			
			rbReservatorioPulmaoNao = new JRadioButton("Não");
			rbReservatorioPulmaoNao.setFont(new Font("", Font.PLAIN, 14));
			rbReservatorioPulmaoNao.addActionListener(this);
			rbReservatorioPulmaoNao.setSelected(true);
			
			// A single list holding the strings "1" to "20" backs every spinner. A
			// SpinnerListModel accepts only values from its list, so every quantity written to a
			// spinner must be one of these strings.
			List<String> quantReservatoriosPulmao = new ArrayList<String>();
			for(int i=1;i<=20;i++){
				quantReservatoriosPulmao.add(""+i);
			}
			
			SpinnerListModel modelReservatorioPulmao =  new SpinnerListModel(quantReservatoriosPulmao);
			spQuantReservatorioPulmao = new JSpinner(modelReservatorioPulmao);
			spQuantReservatorioPulmao.setPreferredSize(new Dimension(50,7));
			spQuantReservatorioPulmao.setValue("1");
			// The pulmão quantity and the entry buttons stay disabled until the pulmão Sim button
			// is clicked.
			spQuantReservatorioPulmao.setEnabled(false);
			
			rbReservatorioPulmaoUmaEntrada = new JRadioButton("Uma Entrada de Vácuo");
			rbReservatorioPulmaoUmaEntrada.setFont(new Font("", Font.PLAIN, 14));
			rbReservatorioPulmaoUmaEntrada.setSelected(true);
			rbReservatorioPulmaoUmaEntrada.setEnabled(false);
			
			rbReservatorioPulmaoDuasEntradas = new JRadioButton("Duas Entradas de Vácuo");
			rbReservatorioPulmaoDuasEntradas.setFont(new Font("", Font.PLAIN, 14));
			rbReservatorioPulmaoDuasEntradas.setEnabled(false);
			
			rbReservatorioSim = new JRadioButton("Sim");
			rbReservatorioSim.setFont(new Font("", Font.PLAIN, 14));
			rbReservatorioSim.addActionListener(this);
			rbReservatorioSim.setSelected(true);
			
			rbReservatorioNao = new JRadioButton("Não");
			rbReservatorioNao.setFont(new Font("", Font.PLAIN, 14));
			rbReservatorioNao.addActionListener(this);

			rbReservatorioPolietileno = new JRadioButton("Polietileno 45Lts (1 UN)");
			rbReservatorioPolietileno.setFont(new Font("", Font.PLAIN, 14));
			rbReservatorioPolietileno.addActionListener(this);
			
			rbReservatorioInox = new JRadioButton("Inox 70Lts (1 UN)");
			rbReservatorioInox.setFont(new Font("", Font.PLAIN, 14));
			rbReservatorioInox.setSelected(true);
			rbReservatorioInox.addActionListener(this);

			rbBaseBaixa = new JRadioButton("Baixa (1 UN)");
			rbBaseBaixa.setFont(new Font("", Font.PLAIN, 14));
			rbBaseBaixa.setSelected(true);
			rbBaseBaixa.addActionListener(this);

			rbBombaVacuo500lts = new JRadioButton("Bomba de Vácuo 500Lts (1 UN)");
			rbBombaVacuo500lts.setFont(new Font("", Font.PLAIN, 14));
			rbBombaVacuo500lts.setSelected(false);
			rbBombaVacuo500lts.addActionListener(this);
			
			rbBombaVacuo900lts = new JRadioButton("Bomba de Vácuo 900Lts Vent (1 UN)");
			rbBombaVacuo900lts.setFont(new Font("", Font.PLAIN, 14));
			// The default pump and motor depend on quantConjuntos. Up to 10 selects the 900 pump
			// with the 3CV mono motor, and more than 10 selects the 1350 pump with the 5CV mono
			// motor; for example, 12 preselects 1350 and 5CV mono.
			if(quantConjuntos <= 10) rbBombaVacuo900lts.setSelected(true);//padrão
			rbBombaVacuo900lts.addActionListener(this);

			rbBombaVacuo1350lts = new JRadioButton("Bomba de Vácuo 1350Lts Vent (1 UN)");
			rbBombaVacuo1350lts.setFont(new Font("", Font.PLAIN, 14));
			if(quantConjuntos > 10) rbBombaVacuo1350lts.setSelected(true);//padrão
			rbBombaVacuo1350lts.addActionListener(this);
			
			rbMotor2CVMonofasico = new JRadioButton("Motor 2CV Monofásico 220V/440V (1 UN)");
			rbMotor2CVMonofasico.setFont(new Font("", Font.PLAIN, 14));
			rbMotor2CVMonofasico.setSelected(false);
			rbMotor2CVMonofasico.addActionListener(this);

			rbMotor2CVTrifasico = new JRadioButton("Motor 2CV Trifásico 220V/380V (1 UN)");
			rbMotor2CVTrifasico.setFont(new Font("", Font.PLAIN, 14));
			rbMotor2CVTrifasico.setSelected(false);
			rbMotor2CVTrifasico.addActionListener(this);
			
			rbMotor3CVMonofasico = new JRadioButton("Motor 3CV Monofásico 220V/440V (1 UN)");
			rbMotor3CVMonofasico.setFont(new Font("", Font.PLAIN, 14));
			if(quantConjuntos <= 10) rbMotor3CVMonofasico.setSelected(true);//padrão
			rbMotor3CVMonofasico.addActionListener(this);

			rbMotor3CVTrifasico = new JRadioButton("Motor 3CV Trifásico 220V/380V (1 UN)");
			rbMotor3CVTrifasico.setFont(new Font("", Font.PLAIN, 14));
			rbMotor3CVTrifasico.setSelected(false);
			rbMotor3CVTrifasico.addActionListener(this);
			
			rbMotor5CVMonofasico = new JRadioButton("Motor 5CV Monofásico 220V/440V (1 UN)");
			rbMotor5CVMonofasico.setFont(new Font("", Font.PLAIN, 14));
			if(quantConjuntos > 10) rbMotor5CVMonofasico.setSelected(true);//padrão
			rbMotor5CVMonofasico.addActionListener(this);

			rbMotor5CVTrifasico = new JRadioButton("Motor 5CV Trifásico 220V/380V (1 UN)");
			rbMotor5CVTrifasico.setFont(new Font("", Font.PLAIN, 14));
			rbMotor5CVTrifasico.setSelected(false);
			rbMotor5CVTrifasico.addActionListener(this);

			lbReguladorVacuo = new JLabel("Regulador de Vácuo Servo Assistido");
			lbReguladorVacuo.setFont(new Font("", Font.PLAIN, 14));

			SpinnerListModel modelReguladorVacuo =  new SpinnerListModel(quantReservatoriosPulmao);
			spQuantReguladorVacuo = new JSpinner(modelReguladorVacuo);
			spQuantReguladorVacuo.setPreferredSize(new Dimension(50,7));
			spQuantReguladorVacuo.setValue("1");

			// The regulator collar label takes the catalogue description only when entry 18 has a
			// positive quantity. Otherwise an empty label is created, so later setEnabled and
			// setText calls still have a component to work on.
			if(produtosPassoAtual.get(18).getQuantSolicitada()>0){
				lbColarTomadaRegulador = new JLabel(produtosPassoAtual.get(18).getDescricao());
				lbColarTomadaRegulador.setFont(new Font("", Font.PLAIN, 14));		
			}else{
				lbColarTomadaRegulador = new JLabel();	
			}	
	
			SpinnerListModel modelColarTomadaRegulador =  new SpinnerListModel(quantReservatoriosPulmao);
			spQuantColarTomadaRegulador = new JSpinner(modelColarTomadaRegulador);
			spQuantColarTomadaRegulador.setPreferredSize(new Dimension(50,7));
			spQuantColarTomadaRegulador.setValue("1");
			
			lbVacuometro = new JLabel("Vacuômetro de glicerina com adaptador");
			lbVacuometro.setFont(new Font("", Font.PLAIN, 14));

			SpinnerListModel modelVacuometro =  new SpinnerListModel(quantReservatoriosPulmao);
			spQuantVacuometro = new JSpinner(modelVacuometro);
			spQuantVacuometro.setPreferredSize(new Dimension(50,7));
			spQuantVacuometro.setValue("1");

			if(produtosPassoAtual.get(20).getQuantSolicitada()>0){
				lbColarTomadaVacuometro = new JLabel(produtosPassoAtual.get(20).getDescricao());
				lbColarTomadaVacuometro.setFont(new Font("", Font.PLAIN, 14));		
			}else{
				lbColarTomadaVacuometro = new JLabel();	
			}	
			
			SpinnerListModel modelColarTomadaVacuometro =  new SpinnerListModel(quantReservatoriosPulmao);
			spQuantColarTomadaVacuometro = new JSpinner(modelColarTomadaVacuometro);
			spQuantColarTomadaVacuometro.setPreferredSize(new Dimension(50,7));
			spQuantColarTomadaVacuometro.setValue("1");
			
			// The união and registro rows are built here but placed on the panel only by the Dupla
			// handler or by restaurarConfiguracoes. Their spinners start at 2.
			lbUniaoInox = new JLabel("Uniao Inox 75MM");
			lbUniaoInox.setFont(new Font("", Font.PLAIN, 14));

			SpinnerListModel modelUniaoInox =  new SpinnerListModel(quantReservatoriosPulmao);
			spQuantUniaoInox = new JSpinner(modelUniaoInox);
			spQuantUniaoInox.setPreferredSize(new Dimension(50,7));
			spQuantUniaoInox.setValue("2");

			lbRegistroPVC = new JLabel("Registro PVC 50MM");
			lbRegistroPVC.setFont(new Font("", Font.PLAIN, 14));

			SpinnerListModel modelRegistroPVC =  new SpinnerListModel(quantReservatoriosPulmao);
			spQuantRegistroPVC = new JSpinner(modelRegistroPVC);
			spQuantRegistroPVC.setPreferredSize(new Dimension(50,7));
			spQuantRegistroPVC.setValue("2");
			
			groupRBReservatorioSimNao = new ButtonGroup();
			groupRBReservatorioSimNao.add(rbReservatorioSim);
			groupRBReservatorioSimNao.add(rbReservatorioNao);

			groupRBReservatorioPulmaoSimNao = new ButtonGroup();
			groupRBReservatorioPulmaoSimNao.add(rbReservatorioPulmaoSim);
			groupRBReservatorioPulmaoSimNao.add(rbReservatorioPulmaoNao);
			
			groupRBReservatorioPulmaoEntradas = new ButtonGroup();
			groupRBReservatorioPulmaoEntradas.add(rbReservatorioPulmaoUmaEntrada);
			groupRBReservatorioPulmaoEntradas.add(rbReservatorioPulmaoDuasEntradas);
			
			groupRBReservatorio = new ButtonGroup();
			groupRBReservatorio.add(rbReservatorioPolietileno);
			groupRBReservatorio.add(rbReservatorioInox);
			
			// The base group holds a single button, so the user cannot deselect Baixa by clicking
			// it; only the base Não button changes the outcome.
			groupRBBase = new ButtonGroup();
			groupRBBase.add(rbBaseBaixa);

			groupRBBombaVacuo = new ButtonGroup();
			groupRBBombaVacuo.add(rbBombaVacuo500lts);
			groupRBBombaVacuo.add(rbBombaVacuo900lts);
			groupRBBombaVacuo.add(rbBombaVacuo1350lts);

			groupRBMotor = new ButtonGroup();
			groupRBMotor.add(rbMotor2CVMonofasico);
			groupRBMotor.add(rbMotor2CVTrifasico);
			groupRBMotor.add(rbMotor3CVMonofasico);
			groupRBMotor.add(rbMotor3CVTrifasico);
			groupRBMotor.add(rbMotor5CVMonofasico);
			groupRBMotor.add(rbMotor5CVTrifasico);
			
			pnUnidadeVacuoCompleta = new JPanel(new MigLayout());
			pnUnidadeVacuoCompleta.add(lbTituloUnidadeVacuoCompleta,"wrap");
			pnUnidadeVacuoCompleta.add(rbUnidadeVacuoCompletaSimPadrao,"gaptop 15,wrap");
			// The Dupla choice is offered only when the pipe slot holds code 130357-0. The null
			// check keeps an empty slot from throwing at this point.
			if(produtosSelecionados.get(posTubPVC)!=null && produtosSelecionados.get(posTubPVC).getCodigo().equals("130357-0")) pnUnidadeVacuoCompleta.add(rbUnidadeVacuoCompletaSimDupla,"gaptop 15,wrap");
			pnUnidadeVacuoCompleta.add(rbUnidadeVacuoCompletaNao,"gaptop 15,wrap");
			pnUnidadeVacuoCompleta.setPreferredSize(new Dimension(220,200));
			
			pnReservatorio = new JPanel(new MigLayout());
			
			lbImagemReservatorio = new JLabel();			
			// The initial images show the inox reservatório, the low base and the 900 pump. The
			// handlers in actionPerformed swap or remove them later.
			lbImagemReservatorio.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/reservatorio-vacuo-inox.png")));

			pnReservatorio.add(lbTituloReservatorio,"wrap");
			pnReservatorio.add(rbReservatorioSim,"wrap");
			pnReservatorio.add(rbReservatorioInox,"gapleft 20,wrap");
			pnReservatorio.add(rbReservatorioPolietileno,"gapleft 20,wrap");
			pnReservatorio.add(rbReservatorioNao,"wrap");
			pnReservatorio.add(lbImagemReservatorio,"gaptop 30,wrap");
			pnReservatorio.setPreferredSize(new Dimension(220,400));

			pnReservatorioPulmao = new JPanel(new MigLayout());
			lbImagemReservatorioPulmao = new JLabel();
			lbImagemReservatorioPulmao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/reservatorio-pulmao.png")));

			pnReservatorioPulmao.add(lbTituloReservatorioPulmao,"span 2,wrap");
			pnReservatorioPulmao.add(rbReservatorioPulmaoSim);
			pnReservatorioPulmao.add(spQuantReservatorioPulmao,"wrap");
			pnReservatorioPulmao.add(rbReservatorioPulmaoUmaEntrada,"gapleft 20,span 2,wrap");
			pnReservatorioPulmao.add(rbReservatorioPulmaoDuasEntradas,"gapleft 20,span 2,wrap");
			pnReservatorioPulmao.add(rbReservatorioPulmaoNao,"span 2,wrap");
			pnReservatorioPulmao.setPreferredSize(new Dimension(220,400));

			pnBase = new JPanel(new MigLayout());
			
			lbImagemBase = new JLabel();			
			lbImagemBase.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/base-baixa.png")));

			pnBase.add(lbTituloBase,"wrap");
			pnBase.add(rbBaseSim,"wrap");
			pnBase.add(rbBaseBaixa,"gapleft 20,wrap");
			pnBase.add(rbBaseNao,"wrap");
			pnBase.add(lbImagemBase,"gaptop 30,wrap");
			pnBase.setPreferredSize(new Dimension(220,400));
			
			pnBombaVacuo = new JPanel(new MigLayout());

			lbImagemBombaVacuo =  new JLabel();			
			lbImagemBombaVacuo.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/bvo900.png")));
			
			pnBombaVacuo.add(lbTituloBombaVacuo,"wrap");
			pnBombaVacuo.add(rbBombaVacuoSim,"wrap");
			pnBombaVacuo.add(rbBombaVacuo500lts,"gapleft 20,wrap");
			pnBombaVacuo.add(rbBombaVacuo900lts,"gapleft 20,wrap");
			pnBombaVacuo.add(rbBombaVacuo1350lts,"gapleft 20,wrap");			
			pnBombaVacuo.add(rbBombaVacuoNao,"wrap");
			pnBombaVacuo.add(lbImagemBombaVacuo,"gaptop 30,wrap");
			pnBombaVacuo.setPreferredSize(new Dimension(240,400));

			pnDemaisComponentes = new JPanel(new MigLayout());
			lbImagemReguladorVacuo = new JLabel();
			lbImagemReguladorVacuo.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/regulador-vacuo-servo-assistido.png")));
			lbImagemColarTomadaRegulador = new JLabel();
			lbImagemColarTomadaRegulador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/colar-tomada.png")));
			lbImagemVacuometro = new JLabel();
			lbImagemVacuometro.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/vacuometro.png")));
			lbImagemColarTomadaVacuometro = new JLabel();
			lbImagemColarTomadaVacuometro.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/colar-tomada.png")));
			lbImagemUniaoInox = new JLabel();
			lbImagemUniaoInox.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/uniao-inox.png")));
			lbImagemRegistroPVC = new JLabel();
			lbImagemRegistroPVC.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/registro-pvc.png")));

			pnDemaisComponentes.add(lbTituloDemaisComponentes,"span 2,wrap");
			pnDemaisComponentes.add(lbReguladorVacuo);
			pnDemaisComponentes.add(spQuantReguladorVacuo,"wrap");
			// The rows for the two collars, and their images below, are added only when entries 18
			// and 20 have a positive quantity, so a placeholder collar never appears.
			if(produtosPassoAtual.get(18).getQuantSolicitada()>0){
				pnDemaisComponentes.add(lbColarTomadaRegulador);
				pnDemaisComponentes.add(spQuantColarTomadaRegulador,"wrap");
			}
			pnDemaisComponentes.add(lbVacuometro);
			pnDemaisComponentes.add(spQuantVacuometro,"wrap");
			if(produtosPassoAtual.get(20).getQuantSolicitada()>0){
				pnDemaisComponentes.add(lbColarTomadaVacuometro);
				pnDemaisComponentes.add(spQuantColarTomadaVacuometro,"wrap");
			}
			pnDemaisComponentes.add(lbImagemReguladorVacuo,"gaptop 30,wrap");
			if(produtosPassoAtual.get(18).getQuantSolicitada()>0){
				pnDemaisComponentes.add(lbImagemColarTomadaRegulador,"gaptop 10,wrap");
			}
			pnDemaisComponentes.add(lbImagemVacuometro,"gaptop 10,wrap");
			if(produtosPassoAtual.get(20).getQuantSolicitada()>0){
				pnDemaisComponentes.add(lbImagemColarTomadaVacuometro,"gaptop 10,wrap");
			}
			pnDemaisComponentes.setPreferredSize(new Dimension(380,750));
			
			pnMotor = new JPanel(new MigLayout());
			
			lbImagemMotor = new JLabel();			
			lbImagemMotor.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/motor.png")));
			
			pnMotor.add(lbTituloMotor,"wrap");
			pnMotor.add(rbMotorSim,"wrap");
			pnMotor.add(rbMotor2CVMonofasico,"gapleft 20,wrap");
			pnMotor.add(rbMotor2CVTrifasico,"gapleft 20,wrap");
			pnMotor.add(rbMotor3CVMonofasico,"gapleft 20,wrap");
			pnMotor.add(rbMotor3CVTrifasico,"gapleft 20,wrap");
			pnMotor.add(rbMotor5CVMonofasico,"gapleft 20,wrap");
			pnMotor.add(rbMotor5CVTrifasico,"gapleft 20,wrap");
			pnMotor.add(rbMotorNao,"wrap");			
			pnMotor.add(lbImagemMotor,"gaptop 30,wrap");
			pnMotor.setPreferredSize(new Dimension(220,450));
			
			// With the 130357-0 pipe and a pulmão, the regulator collar is greyed out and its
			// image removed. The same rule is applied again when the unit or the pulmão is set to
			// Sim.
			if(produtosSelecionados.get(posTubPVC).getCodigo().equals("130357-0") && rbReservatorioPulmaoSim.isSelected()){
				// The collar row stays in the panel and is only disabled. btAvancar writes a null
				// collar slot whenever a pulmão is selected.
				lbColarTomadaRegulador.setEnabled(false);
				spQuantColarTomadaRegulador.setEnabled(false);
				pnDemaisComponentes.remove(lbImagemColarTomadaRegulador);
				pnDemaisComponentes.updateUI();
			}

			// Voltar, Avançar and Produtos Adicionados are handled by actionPerformed. The
			// products window disables all three while it is open.
			btVoltar = new JButton("  Voltar    ",new ImageIcon(this.getClass().getResource("/imagens/iconeVoltar.png")));
			btVoltar.setFont(new Font("", Font.BOLD, 18));
			btVoltar.addActionListener(this);

			btAvancar = new JButton("  Avançar  ",new ImageIcon(this.getClass().getResource("/imagens/iconeAvancar.png")));   
			btAvancar.setFont(new Font("", Font.BOLD, 18));
			btAvancar.setHorizontalTextPosition(AbstractButton.LEFT);
			btAvancar.addActionListener(this);

			btProdutosJaAdicionados = new JButton("  Produtos Adicionados  ",new ImageIcon(this.getClass().getResource("/imagens/iconeVisualizar.png")));
			btProdutosJaAdicionados.setFont(new Font("", Font.PLAIN, 16));
			btProdutosJaAdicionados.addActionListener(this);
			
			painelPaineis = new JPanel(new MigLayout());

			painelPaineis.add(pnUnidadeVacuoCompleta,"aligny top,gapright 20");
			painelPaineis.add(pnReservatorio,"aligny top,gapright 20");
			// The pulmão panel appears only for pipe code 130357-0. For any other code the pulmão
			// stays at Não, so btAvancar writes a null pulmão slot.
			if(produtosSelecionados.get(posTubPVC)!=null && (produtosSelecionados.get(posTubPVC).getCodigo().equals("130357-0"))){
				painelPaineis.add(pnReservatorioPulmao,"aligny top,gapright 20");
			}else{
				rbReservatorioPulmaoNao.setSelected(true);
			}
			painelPaineis.add(pnBase,"aligny top,gapright 20");
			painelPaineis.add(pnBombaVacuo,"aligny top,gapright 20");
			painelPaineis.add(pnDemaisComponentes,"aligny top,gapright 20");
			painelPaineis.add(pnMotor,"aligny top,gapright 20");

			// The scroll pane is 300 pixels shorter than altura. A unit increment of 16 makes each
			// wheel notch move 16 pixels instead of Swing's default single pixel.
			scrollConteudo = new JScrollPane(painelPaineis);
			scrollConteudo.setPreferredSize(new Dimension(largura-50,altura-300));
			scrollConteudo.getVerticalScrollBar().setUnitIncrement(16);
			scrollConteudo.getHorizontalScrollBar().setUnitIncrement(16);
			
		    // The loop clears opacity on each item panel and on its direct children so the parent
		    // background shows through. Components nested deeper keep their own setting.
		    painelPaineis.setOpaque(false);	
			// The casts to JComponent assume every panel and child here is a Swing component; an
			// AWT-only component would throw a ClassCastException.
			Component c[] = painelPaineis.getComponents();
	    	for(int i =0;i<c.length;i++){
	    		((JComponent)c[i]).setOpaque(false);
	    		Component c2[] = (((JComponent)c[i]).getComponents());
	    		for(int j = 0;j<c2.length;j++){
	    			((JComponent)c2[j]).setOpaque(false);
	    		}
	    	}

			painelConteudo.add(lbtitulo,"align center,gapbottom 10,wrap");			
			painelConteudo.add(scrollConteudo,"align center,wrap");
			
			// User types 0 and 1 get the Produtos Adicionados button between Voltar and Avançar,
			// with Voltar pushed left by 27.5 percent of largura. Every other user type gets only
			// the two navigation buttons.
			if(registro.getTipoUsuario() == 0 || registro.getTipoUsuario() == 1){ 
				painelConteudoMestre.add(painelConteudo,"span 3,align center,wrap");
				painelConteudoMestre.add(btVoltar,"align left,gapright "+(int)(largura*0.275));
				painelConteudoMestre.add(btProdutosJaAdicionados,"align center");
				painelConteudoMestre.add(btAvancar,"align right");
				}else{
				painelConteudoMestre.add(painelConteudo,"span 2,align center,wrap");
				painelConteudoMestre.add(btVoltar,"align left,gapright 200");	
				painelConteudoMestre.add(btAvancar,"align right");
			}

			// In the step tabs, conjuntos and fim are greyed out with a translucent black
			// background while the unvacuo tab is active.
			bt_conjuntos.setEnabled(false);bt_conjuntos.setBackground(new Color(0,0,0,100));
			bt_unvacuo.setEnabled(true);bt_unvacuo.setBackground(null);
			bt_fim.setEnabled(false);bt_fim.setBackground(new Color(0,0,0,100));
			painelConteudo.updateUI();
			painelConteudoMestre.updateUI();
			
			// The 2CV motors start disabled because neither default pump is the 500. The 3CV pair
			// or the 5CV pair is then enabled using the same quantConjuntos threshold of 10 as the
			// defaults.
			rbMotor2CVMonofasico.setEnabled(false);
			rbMotor2CVTrifasico.setEnabled(false);
			if(quantConjuntos <= 10 ){
				rbMotor3CVMonofasico.setEnabled(true);
				rbMotor3CVTrifasico.setEnabled(true);
				rbMotor5CVMonofasico.setEnabled(false);
				rbMotor5CVTrifasico.setEnabled(false);
			}else{
				rbMotor3CVMonofasico.setEnabled(false);
				rbMotor3CVTrifasico.setEnabled(false);
				rbMotor5CVMonofasico.setEnabled(true);
				rbMotor5CVTrifasico.setEnabled(true);
			}
			
			// Restoration runs for a reopened saved configuration. It also runs when
			// produtosSelecionados holds exactly the slot counts of steps 1 to 7, meaning an
			// earlier Avançar on this step already appended its slots.
			if(abriuConfiguracaoAnterior){
				restaurarConfiguracoes();
			} else if(produtosSelecionados.size() == (quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4+
					  quantItensPasso5+quantItensPasso6+quantItensPasso7)){
				restaurarConfiguracoes();
			}
			
		}catch(Exception e){
			// Any exception leaves the partly built screen in place and shows the message in an
			// error dialog.
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Erro ao montar a tela deste passo; " + e.getMessage() + "!","ERRO",
										  JOptionPane.ERROR_MESSAGE); 
		}

	}//fim montarTelaPasso7
	
	/**
	 * Shows a separate read-only window with one row per non-null entry in produtosSelecionados.
	 * Each row has the description and the quantity formatted by nfNormal, followed by the unit.
	 */
	private void formarTelaProdutosJaAdicionados(){
		try{
		JTable tbProdutosJaAdicionados = null;
		JScrollPane scrollProdutosJaAdicionados = null;
		int i=0;
		int quantNull = 0;
		// Nulls are counted first so the array has exactly one row per real product. For example,
		// 30 slots with 8 nulls give 22 rows, and i runs from 0 to 21.
		for(Produto produto:produtosSelecionados) if(produto == null) quantNull++;
			
		String colunas[]={"Produto","Quant"};
		String dados[][] = new String[produtosSelecionados.size() - quantNull][2];
		for(Produto produto:produtosSelecionados){
			if(produto != null){
				dados[i][0] = produto.getDescricao();
				dados[i][1] = ""+nfNormal.format(produto.getQuantSolicitada())+"  "+produto.getUNMedida();
				i++;
			}
		}

		// Overriding isCellEditable makes every cell of the table read-only.
		TableModel modelo = new DefaultTableModel(dados,colunas){
			public boolean isCellEditable(int row, int column){
				return false;
			}
		};
		
		tbProdutosJaAdicionados = new JTable(modelo);
		tbProdutosJaAdicionados.setPreferredScrollableViewportSize(new Dimension(500, 400));
		tbProdutosJaAdicionados.setRowHeight(25);
		tbProdutosJaAdicionados.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		tbProdutosJaAdicionados.setFont(new Font("",Font.PLAIN,13));
		// One centred renderer serves both cells and headers in both columns. Column 0 is then
		// widened from 120 to 380 pixels for the description.
		DefaultTableCellRenderer cellRender = new DefaultTableCellRenderer();
		cellRender.setHorizontalAlignment(SwingConstants.CENTER);
		for (int numCol = 0; numCol < tbProdutosJaAdicionados.getColumnCount(); numCol++) {
			tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setCellRenderer(cellRender);
			tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setHeaderRenderer(cellRender);
			tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setPreferredWidth(120);
		}
		tbProdutosJaAdicionados.getColumnModel().getColumn(0).setPreferredWidth(380);

		scrollProdutosJaAdicionados = new JScrollPane(tbProdutosJaAdicionados);
		scrollProdutosJaAdicionados.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		btFecharProdutosJaAdicionados = new JButton("  Fechar    ",new ImageIcon(this.getClass().getResource("/imagens/iconeFechar.png")));
		btFecharProdutosJaAdicionados.setFont(new Font("",Font.BOLD,15));
		// Fechar re-enables the three buttons that actionPerformed disabled before opening this
		// window.
		btFecharProdutosJaAdicionados.addActionListener(new ActionListener() {			
			@Override
			public void actionPerformed(ActionEvent arg0) {	
				// Both close paths, this button and the window close below, re-enable the three
				// buttons that actionPerformed disabled.
				btVoltar.setEnabled(true);
				btProdutosJaAdicionados.setEnabled(true);
				btAvancar.setEnabled(true);
				frameProdutosJaAdicionados.dispose();
			}
		});		

		// The window is placed at 20 percent of largura from the left edge and 100 pixels from the
		// top, at a fixed 550x500 size.
		frameProdutosJaAdicionados = new JFrame();
    	frameProdutosJaAdicionados.setIconImage(Toolkit.getDefaultToolkit().createImage(this.getClass().getResource("/imagens/Icone.png")));		
    	frameProdutosJaAdicionados.setTitle("Produtos Já Adicionados");
		frameProdutosJaAdicionados.setLayout(new MigLayout());
		frameProdutosJaAdicionados.add(scrollProdutosJaAdicionados,"align center,wrap");
		frameProdutosJaAdicionados.add(btFecharProdutosJaAdicionados,"align center,wrap");
		frameProdutosJaAdicionados.setSize(550, 500);
		frameProdutosJaAdicionados.setLocation((int)(largura*0.2), 100);
		// The title-bar close does the same work as Fechar, so closing the window either way
		// brings back Voltar, Produtos Adicionados and Avançar.
		frameProdutosJaAdicionados.addWindowListener(new WindowAdapter() {
		    public void windowClosing(WindowEvent ev){
				btVoltar.setEnabled(true);
				btProdutosJaAdicionados.setEnabled(true);
				btAvancar.setEnabled(true);
				frameProdutosJaAdicionados.dispose();
		    }
		});	
		frameProdutosJaAdicionados.setResizable(false);
		frameProdutosJaAdicionados.setVisible(true);

		}catch(Exception e){
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Erro ao exibir os produtos já adicionados à configuração; " +
										e.getMessage() + "!", "ERRO", JOptionPane.ERROR_MESSAGE);
	}
}
	
	/**
	 * One listener serves every button on this screen. The checks are separate ifs, not else-if,
	 * so Padrão and Dupla first run the shared block and then their own block.
	 */
	public void actionPerformed(ActionEvent e) {
		
		// Restores the Sim state for every item. Mode-specific labels and limits are set
		// afterwards in the Padrão or Dupla block.
		if(e.getSource() == rbUnidadeVacuoCompletaSimPadrao || e.getSource() == rbUnidadeVacuoCompletaSimDupla){

			//Item: RESERVATORIOS
			rbReservatorioSim.setSelected(true);

			// Polietileno is not allowed with the 1350 pump. In that case it is disabled and inox
			// is forced, even if polietileno was selected before.
			rbReservatorioInox.setEnabled(true);			
			if(rbBombaVacuo1350lts.isSelected()){//somente box inox
				rbReservatorioPolietileno.setEnabled(false);
				rbReservatorioInox.setSelected(true);
			}else{
				rbReservatorioPolietileno.setEnabled(true);
			}
			
			//Item: BASE
			lbTituloBase.setEnabled(true);
			// The base and the pump are set back to Sim and re-enabled, undoing an earlier unit
			// Não.
			rbBaseSim.setEnabled(true);			
			rbBaseSim.setSelected(true);
			rbBaseNao.setEnabled(true);			
			rbBaseBaixa.setEnabled(true);			

			//Item: BOMBA DE VACUO
			lbTituloBombaVacuo.setEnabled(true);
			rbBombaVacuoSim.setEnabled(true);			
			rbBombaVacuoSim.setSelected(true);
			rbBombaVacuoNao.setEnabled(true);
			rbBombaVacuo500lts.setEnabled(true);
			rbBombaVacuo900lts.setEnabled(true);
			rbBombaVacuo1350lts.setEnabled(true);
			
			//Item: MOTOR
			lbTituloMotor.setEnabled(true);	
			rbMotorSim.setEnabled(true);
			rbMotorNao.setEnabled(true);
			// The motor buttons follow the selected pump: the 500 allows 2CV, the 900 allows 3CV
			// and the 1350 allows 5CV. The motor image is added back only while motor Sim is
			// selected.
			if(rbBombaVacuo500lts.isSelected()){
				rbMotorSim.setEnabled(true);
				if(rbMotorSim.isSelected()){
					rbMotor2CVMonofasico.setEnabled(true);
					rbMotor2CVTrifasico.setEnabled(true);
					rbMotor3CVMonofasico.setEnabled(false);
					rbMotor3CVTrifasico.setEnabled(false);
					rbMotor5CVMonofasico.setEnabled(false);
					rbMotor5CVTrifasico.setEnabled(false);
					pnMotor.add(lbImagemMotor,"wrap");
				}			
			}else if(rbBombaVacuo900lts.isSelected()){
				rbMotorSim.setEnabled(true);
				if(rbMotorSim.isSelected()){
					rbMotor2CVMonofasico.setEnabled(false);
					rbMotor2CVTrifasico.setEnabled(false);
					rbMotor3CVMonofasico.setEnabled(true);
					rbMotor3CVTrifasico.setEnabled(true);
					rbMotor5CVMonofasico.setEnabled(false);
					rbMotor5CVTrifasico.setEnabled(false);
					pnMotor.add(lbImagemMotor,"wrap");
				}			
			}else if(rbBombaVacuo1350lts.isSelected()){
				rbMotorSim.setEnabled(true);
				if(rbMotorSim.isSelected()){
					rbMotor2CVMonofasico.setEnabled(false);
					rbMotor2CVTrifasico.setEnabled(false);
					rbMotor3CVMonofasico.setEnabled(false);
					rbMotor3CVTrifasico.setEnabled(false);
					rbMotor5CVMonofasico.setEnabled(true);
					rbMotor5CVTrifasico.setEnabled(true);
					pnMotor.add(lbImagemMotor,"wrap");
				}			
			}
			
			//Item: DEMAIS COMPONENTES
			lbTituloDemaisComponentes.setEnabled(true);	
			lbReguladorVacuo.setEnabled(true);	
			spQuantReguladorVacuo.setEnabled(true);	

			// Both collar rows are enabled here without any condition. The pulmão check at the end
			// of this block may disable the regulator collar again.
			lbColarTomadaRegulador.setEnabled(true);	
			spQuantColarTomadaRegulador.setEnabled(true);	

			lbVacuometro.setEnabled(true);	
			spQuantVacuometro.setEnabled(true);	

			lbColarTomadaVacuometro.setEnabled(true);	
			spQuantColarTomadaVacuometro.setEnabled(true);	

			// Images removed by an earlier Não are added back. Container.add first takes a
			// component out of the panel it already sits in, so adding an image that is still
			// present moves it to the end instead of duplicating it.
			pnReservatorio.add(lbImagemReservatorio,"gaptop 30,wrap");
			pnReservatorio.updateUI();
			// With a pulmão selected, its quantity and entry controls come back and its image is
			// shown again.
			if(rbReservatorioPulmaoSim.isSelected()){
				spQuantReservatorioPulmao.setEnabled(true);
				rbReservatorioPulmaoUmaEntrada.setEnabled(true);
				rbReservatorioPulmaoDuasEntradas.setEnabled(true);
				pnReservatorioPulmao.add(lbImagemReservatorioPulmao,"gaptop 30,span 2,wrap");	
			}
			
			if(rbBaseSim.isSelected()) pnBase.add(lbImagemBase,"gaptop 30,wrap");
			pnBase.updateUI();
			
			if(rbBombaVacuoSim.isSelected()) pnBombaVacuo.add(lbImagemBombaVacuo,"gaptop 30,wrap");
			pnBombaVacuo.updateUI();
			
			// Adding the images in this order puts them at the bottom of the panel as regulator,
			// regulator collar, vacuômetro, vacuômetro collar. Collar images are skipped when
			// their entry is a placeholder.
			pnDemaisComponentes.add(lbImagemReguladorVacuo,"gaptop 30,span 2,wrap");
			if(produtosPassoAtual.get(18).getQuantSolicitada()>0) pnDemaisComponentes.add(lbImagemColarTomadaRegulador,"gaptop 10,span 2,wrap");
			pnDemaisComponentes.add(lbImagemVacuometro,"gaptop 10,span 2,wrap");
			if(produtosPassoAtual.get(20).getQuantSolicitada()>0) pnDemaisComponentes.add(lbImagemColarTomadaVacuometro,"gaptop 10,span 2,wrap");
			pnDemaisComponentes.updateUI();
			
			if(produtosSelecionados.get(posTubPVC).getCodigo().equals("130357-0") && rbReservatorioPulmaoSim.isSelected()){
				lbColarTomadaRegulador.setEnabled(false);
				spQuantColarTomadaRegulador.setEnabled(false);
				pnDemaisComponentes.remove(lbImagemColarTomadaRegulador);
				pnDemaisComponentes.updateUI();
			}
			
		}

		if(e.getSource() == rbUnidadeVacuoCompletaSimPadrao){

			// Padrão drops the união and registro rows, which btAvancar lists only for dupla.
			pnDemaisComponentes.remove(lbUniaoInox);
			// Removing a component that is not in the panel does nothing, so these calls also work
			// when Dupla was never chosen.
			pnDemaisComponentes.remove(spQuantUniaoInox);
			pnDemaisComponentes.remove(lbRegistroPVC);
			pnDemaisComponentes.remove(spQuantRegistroPVC);
			pnDemaisComponentes.remove(lbImagemUniaoInox);		
			pnDemaisComponentes.remove(lbImagemRegistroPVC);		
			pnDemaisComponentes.updateUI();

			// The 500 pump is allowed again under Padrão. Every quantity text goes back to "(1
			// UN)" and the spinners go back to "1".
			rbBombaVacuo500lts.setEnabled(true);			
			rbReservatorioInox.setText("Inox 70Lts (1 UN)");
			rbReservatorioPolietileno.setText("Polietileno 45Lts (1 UN)");
			spQuantReservatorioPulmao.setValue("1");
			rbBaseBaixa.setText("Baixa (1 UN)");
			rbBombaVacuo500lts.setText("Bomba de Vácuo 500Lts (1 UN)");
			rbBombaVacuo900lts.setText("Bomba de Vácuo 900Lts Vent (1 UN)");
			rbBombaVacuo1350lts.setText("Bomba de Vácuo 1350Lts Vent (1 UN)");

			spQuantReguladorVacuo.setValue("1");//lbReguladorVacuo
			// The collar texts and spinners change only when the catalogue entry has a positive
			// quantity, so placeholder collars stay hidden.
			if(produtosPassoAtual.get(18).getQuantSolicitada()>0){
				lbColarTomadaRegulador.setText(produtosPassoAtual.get(18).getDescricao());
				spQuantColarTomadaRegulador.setValue("1");//lbImagemColarTomadaRegulador
			}
			spQuantVacuometro.setValue("1");//lbVacuometro
			if(produtosPassoAtual.get(20).getQuantSolicitada()>0){
				lbColarTomadaVacuometro.setText(produtosPassoAtual.get(20).getDescricao());
				spQuantColarTomadaVacuometro.setValue("1");//lbImagemColarTomadaVacuometro
			}

			rbMotor2CVMonofasico.setText("Motor 2CV Monofásico 220V/440V (1 UN)");
			rbMotor2CVTrifasico.setText("Motor 2CV Trifásico 220V/380V (1 UN)");
			rbMotor3CVMonofasico.setText("Motor 3CV Monofásico 220V/440V (1 UN)");
			rbMotor3CVTrifasico.setText("Motor 3CV Trifásico 220V/380V (1 UN)");
			rbMotor5CVMonofasico.setText("Motor 5CV Monofásico 220V/440V (1 UN)");
			rbMotor5CVTrifasico.setText("Motor 5CV Trifásico 220V/380V (1 UN)");
		}

		if(e.getSource() == rbUnidadeVacuoCompletaSimDupla){
			
			// Every image is removed first and then added again after the two new rows. This keeps
			// the rows above the images in the MigLayout flow.
			pnDemaisComponentes.remove(lbImagemRegistroPVC);
			pnDemaisComponentes.remove(lbImagemUniaoInox);		
			pnDemaisComponentes.remove(lbImagemColarTomadaVacuometro);		
			pnDemaisComponentes.remove(lbImagemVacuometro);
			pnDemaisComponentes.remove(lbImagemColarTomadaRegulador);
			pnDemaisComponentes.remove(lbImagemReguladorVacuo);		

			pnDemaisComponentes.add(lbUniaoInox);
			pnDemaisComponentes.add(spQuantUniaoInox,"wrap");
			lbUniaoInox.setEnabled(true);
			spQuantUniaoInox.setEnabled(true);

			pnDemaisComponentes.add(lbRegistroPVC);
			pnDemaisComponentes.add(spQuantRegistroPVC,"wrap");
			lbRegistroPVC.setEnabled(true);
			spQuantRegistroPVC.setEnabled(true);
			
			pnDemaisComponentes.add(lbImagemReguladorVacuo,"span2,wrap");
			// The regulator collar image appears only without a pulmão, which matches the disabled
			// collar row when a pulmão is chosen.
			if(rbReservatorioPulmaoNao.isSelected()) pnDemaisComponentes.add(lbImagemColarTomadaRegulador,"span2,wrap");
			pnDemaisComponentes.add(lbImagemVacuometro,"span2,wrap");
			pnDemaisComponentes.add(lbImagemColarTomadaVacuometro,"span2,wrap");

			pnDemaisComponentes.add(lbImagemUniaoInox,"span2,wrap");
			pnDemaisComponentes.add(lbImagemRegistroPVC,"span2,wrap");
			pnDemaisComponentes.updateUI();
			
			// Dupla does not allow the 500 pump or 2CV motors, so a 500 selection moves to the 900
			// with the 3CV mono motor. The 1350 pump keeps its 5CV motors.
			rbBombaVacuo500lts.setEnabled(false);			
			// setSelected does not fire actionPerformed. The 900 handler's motor logic therefore
			// does not run here, and the lines just below enable the 3CV motors instead.
			if(rbBombaVacuo500lts.isSelected()) rbBombaVacuo900lts.setSelected(true);
			if(rbMotorSim.isSelected() && !rbBombaVacuo1350lts.isSelected()){
				rbMotor2CVMonofasico.setEnabled(false);
				rbMotor2CVTrifasico.setEnabled(false);
				rbMotor3CVMonofasico.setEnabled(true);
				rbMotor3CVTrifasico.setEnabled(true);	
				rbMotor3CVMonofasico.setSelected(true);
			}
			
			// The inox label shows 1 UN with a pulmão and 2 without, which matches the doubling
			// rule in btAvancar.
			if(rbReservatorioPulmaoSim.isSelected()){
				rbReservatorioInox.setText("Inox 70Lts (1 UN)");
			}else{
				rbReservatorioInox.setText("Inox 70Lts (2 UN)");
			}
			// With Dupla, polietileno always shows "(2 UN)", because btAvancar doubles a
			// polietileno reservatório whether or not a pulmão is chosen.
			rbReservatorioPolietileno.setText("Polietileno 45Lts (2 UN)");
			// Dupla sets the pulmão spinner to 2. btAvancar does not double the pulmão slot; it
			// uses this spinner value as it stands.
			spQuantReservatorioPulmao.setValue("2");
			rbBaseBaixa.setText("Baixa (2 UN)");
			rbBombaVacuo500lts.setText("Bomba de Vácuo 500Lts (2 UN)");
			rbBombaVacuo900lts.setText("Bomba de Vácuo 900Lts Vent (2 UN)");
			rbBombaVacuo1350lts.setText("Bomba de Vácuo 1350Lts Vent (2 UN)");

			// The spinners are set to 2 only as starting values. btAvancar reads them at click
			// time, so the user can still change them.
			spQuantReguladorVacuo.setValue("2");//lbReguladorVacuo
			if(produtosPassoAtual.get(18).getQuantSolicitada()>0){
				spQuantColarTomadaRegulador.setValue("2");//lbImagemColarTomadaRegulador
				lbColarTomadaRegulador.setText(produtosPassoAtual.get(18).getDescricao());				
			}
			spQuantVacuometro.setValue("2");//lbVacuometro
			if(produtosPassoAtual.get(20).getQuantSolicitada()>0){
				spQuantColarTomadaVacuometro.setValue("2");//lbImagemColarTomadaVacuometro
				lbColarTomadaVacuometro.setText(produtosPassoAtual.get(20).getDescricao());				
			}

			rbMotor2CVMonofasico.setText("Motor 2CV Monofásico 220V/440V (2 UN)");
			rbMotor2CVTrifasico.setText("Motor 2CV Trifásico 220V/380V (2 UN)");
			rbMotor3CVMonofasico.setText("Motor 3CV Monofásico 220V/440V (2 UN)");
			rbMotor3CVTrifasico.setText("Motor 3CV Trifásico 220V/380V (2 UN)");
			rbMotor5CVMonofasico.setText("Motor 5CV Monofásico 220V/440V (2 UN)");
			rbMotor5CVTrifasico.setText("Motor 5CV Trifásico 220V/380V (2 UN)");
		}

		// Não selects Não for the reservatório, pulmão, base, pump and motor, and disables most of
		// their buttons and every fitting row. The reservatório and pulmão Sim/Não pairs stay
		// clickable.
		if(e.getSource() == rbUnidadeVacuoCompletaNao){
			//Item: RESERVATORIOS
			rbReservatorioNao.setSelected(true);
			rbReservatorioPolietileno.setEnabled(false);
			rbReservatorioInox.setEnabled(false);	
			rbReservatorioPulmaoNao.setSelected(true);
			spQuantReservatorioPulmao.setEnabled(false);
			rbReservatorioPulmaoUmaEntrada.setEnabled(false);
			rbReservatorioPulmaoDuasEntradas.setEnabled(false);

			//Item: BASE
			lbTituloBase.setEnabled(false);
			rbBaseSim.setEnabled(false);
			rbBaseNao.setEnabled(false);
			rbBaseNao.setSelected(true);
			rbBaseBaixa.setEnabled(false);

			//Item: BOMBA DE VACUO
			lbTituloBombaVacuo.setEnabled(false);
			rbBombaVacuoSim.setEnabled(false);
			rbBombaVacuoNao.setEnabled(false);
			rbBombaVacuoNao.setSelected(true);
			rbBombaVacuo500lts.setEnabled(false);
			rbBombaVacuo900lts.setEnabled(false);
			rbBombaVacuo1350lts.setEnabled(false);

			//Item: DEMAIS COMPONENTES
			lbTituloDemaisComponentes.setEnabled(false);
			lbReguladorVacuo.setEnabled(false);
			spQuantReguladorVacuo.setEnabled(false);
			
			lbColarTomadaRegulador.setEnabled(false);
			spQuantColarTomadaRegulador.setEnabled(false);
			
			lbVacuometro.setEnabled(false);
			spQuantVacuometro.setEnabled(false);
			
			lbColarTomadaVacuometro.setEnabled(false);
			spQuantColarTomadaVacuometro.setEnabled(false);
			
			lbUniaoInox.setEnabled(false);
			spQuantUniaoInox.setEnabled(false);
			
			lbRegistroPVC.setEnabled(false);
			spQuantRegistroPVC.setEnabled(false);

			//Item: MOTOR
			lbTituloMotor.setEnabled(false);	
			rbMotorSim.setEnabled(false);
			rbMotor2CVMonofasico.setEnabled(false);
			rbMotor2CVTrifasico.setEnabled(false);
			rbMotor3CVMonofasico.setEnabled(false);
			rbMotor3CVTrifasico.setEnabled(false);
			rbMotor5CVMonofasico.setEnabled(false);
			rbMotor5CVTrifasico.setEnabled(false);
			rbMotorNao.setEnabled(false);
			rbMotorNao.setSelected(true);
			
			// Every image is taken off its panel. The Sim, unit and pump handlers add them back
			// later.
			pnReservatorio.remove(lbImagemReservatorio);
			pnReservatorio.updateUI();
			pnReservatorioPulmao.remove(lbImagemReservatorioPulmao);
			pnReservatorioPulmao.updateUI();
			pnBase.remove(lbImagemBase);
			pnBase.updateUI();
			pnBombaVacuo.remove(lbImagemBombaVacuo);
			pnBombaVacuo.updateUI();
			
			pnDemaisComponentes.remove(lbImagemReguladorVacuo);
			pnDemaisComponentes.remove(lbImagemColarTomadaRegulador);
			pnDemaisComponentes.remove(lbImagemVacuometro);
			pnDemaisComponentes.remove(lbImagemColarTomadaVacuometro);
			pnDemaisComponentes.remove(lbImagemUniaoInox);
			pnDemaisComponentes.remove(lbImagemRegistroPVC);
			pnDemaisComponentes.updateUI();
			
			pnMotor.remove(lbImagemMotor);
			pnMotor.updateUI();
		}	

		//ITEM: RESERVATORIO * ***************************************************************************************************************
		if(e.getSource() == rbReservatorioSim){
			// The type buttons are enabled again, but polietileno stays blocked while a complete
			// unit uses the 1350 pump.
			pnReservatorio.add(lbImagemReservatorio,"gaptop 30,span 2,wrap");
			pnReservatorio.updateUI();
			rbReservatorioInox.setEnabled(true);
			if((rbUnidadeVacuoCompletaSimPadrao.isSelected() || rbUnidadeVacuoCompletaSimDupla.isSelected()) && 
			    rbBombaVacuo1350lts.isSelected()){//somente box inox
				rbReservatorioPolietileno.setEnabled(false);
				rbReservatorioInox.setSelected(true);
			}else{
				rbReservatorioPolietileno.setEnabled(true);
			}
			
		}

		if(e.getSource() == rbReservatorioNao){
			pnReservatorio.remove(lbImagemReservatorio);
			pnReservatorio.updateUI();

			rbReservatorioPolietileno.setEnabled(false);
			rbReservatorioInox.setEnabled(false);	
		}
		
		// The type buttons only swap the image. The choice itself is read straight from the
		// buttons in btAvancar and in the pump handlers.
		if(e.getSource() == rbReservatorioPolietileno){
			lbImagemReservatorio.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/reservatorio-vacuo-polietileno.png")));			
			lbImagemReservatorio.updateUI();
			pnReservatorio.updateUI();
		}
		
		if(e.getSource() == rbReservatorioInox){
			lbImagemReservatorio.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/reservatorio-vacuo-inox.png")));			
			lbImagemReservatorio.updateUI();
			pnReservatorio.updateUI();
		}

		//ITEM: RESERVATORIO_PULMAO *******************************************************************************************************
		if(e.getSource() == rbReservatorioPulmaoSim){
			// Choosing a pulmão turns on its quantity and entry controls, disables the regulator
			// collar row and drops that image. This matches the null collar slot btAvancar writes
			// when a pulmão exists.
			pnReservatorioPulmao.add(lbImagemReservatorioPulmao,"gaptop 30,span 2,wrap");
			pnReservatorioPulmao.updateUI();

			spQuantReservatorioPulmao.setEnabled(true);
			rbReservatorioPulmaoUmaEntrada.setEnabled(true);
			rbReservatorioPulmaoDuasEntradas.setEnabled(true);
			
			lbColarTomadaRegulador.setEnabled(false);
			spQuantColarTomadaRegulador.setEnabled(false);
			pnDemaisComponentes.remove(lbImagemColarTomadaRegulador);
			pnDemaisComponentes.updateUI();
			
			// With Dupla and a pulmão, the inox reservatório is not doubled, so its text goes back
			// to "(1 UN)".
			if(rbUnidadeVacuoCompletaSimDupla.isSelected()) rbReservatorioInox.setText("Inox 70Lts (1 UN)");			
		}

		if(e.getSource() == rbReservatorioPulmaoNao){
			// Dropping the pulmão turns its controls off and enables the regulator collar again.
			pnReservatorioPulmao.remove(lbImagemReservatorioPulmao);
			pnReservatorioPulmao.updateUI();

			spQuantReservatorioPulmao.setEnabled(false);
			rbReservatorioPulmaoUmaEntrada.setEnabled(false);
			rbReservatorioPulmaoDuasEntradas.setEnabled(false);

			lbColarTomadaRegulador.setEnabled(true);
			spQuantColarTomadaRegulador.setEnabled(true);
			
			// Both vacuômetro images are removed and added again after the collar image, so the
			// four images keep their usual order.
			pnDemaisComponentes.remove(lbImagemColarTomadaVacuometro);
			pnDemaisComponentes.remove(lbImagemVacuometro);
			pnDemaisComponentes.add(lbImagemColarTomadaRegulador,"span 2,wrap");
			pnDemaisComponentes.add(lbImagemVacuometro,"span 2,wrap");
			pnDemaisComponentes.add(lbImagemColarTomadaVacuometro,"span 2,wrap");
			pnDemaisComponentes.updateUI();

			// Without a pulmão, Dupla doubles the inox reservatório, so its text shows "(2 UN)"
			// again.
			if(rbUnidadeVacuoCompletaSimDupla.isSelected()) rbReservatorioInox.setText("Inox 70Lts (2 UN)");
		}

		//ITEM: BASE *********************************************************************************************************************
		if(e.getSource() == rbBaseSim){
			// Base Sim puts the image back and enables Baixa. Polietileno is enabled again only
			// when the 1350 pump is not selected.
			lbImagemBase.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/base-baixa.png")));			
			lbImagemBase.updateUI();
			pnBase.add(lbImagemBase,"gaptop 30,span 2,wrap");
			pnBase.updateUI();
			rbBaseBaixa.setEnabled(true);
			if(!rbBombaVacuo1350lts.isSelected()) rbReservatorioPolietileno.setEnabled(true);
		}

		if(e.getSource() == rbBaseNao){
			pnBase.remove(lbImagemBase);
			pnBase.updateUI();

			rbBaseBaixa.setEnabled(false);
		}

		//ITEM: BOMBA DE VACUO **************************************************************************************************************
		if(e.getSource() == rbBombaVacuoSim){
			// The 500 pump is enabled again only under Padrão, because Dupla does not allow it.
			pnBombaVacuo.add(lbImagemBombaVacuo,"gaptop 30,span 2,wrap");
			pnBombaVacuo.updateUI();

			if(rbUnidadeVacuoCompletaSimPadrao.isSelected()) rbBombaVacuo500lts.setEnabled(true);
			rbBombaVacuo900lts.setEnabled(true);
			rbBombaVacuo1350lts.setEnabled(true);
			// Polietileno is blocked with the 1350 pump and also when no reservatório is chosen.
			if(rbBombaVacuo1350lts.isSelected() || !rbReservatorioSim.isSelected()){//somente box inox
				rbReservatorioPolietileno.setEnabled(false);
			}else{
				rbReservatorioPolietileno.setEnabled(true);
			}
			
			// With the motor at Sim, the enabled motor sizes are set from the selected pump, as in
			// the unit handlers.
			if(rbMotorSim.isSelected()){
				if(rbBombaVacuo500lts.isSelected()){
					rbMotor2CVMonofasico.setEnabled(true);
					rbMotor2CVTrifasico.setEnabled(true);
					rbMotor3CVMonofasico.setEnabled(false);
					rbMotor3CVTrifasico.setEnabled(false);
					rbMotor5CVMonofasico.setEnabled(false);
					rbMotor5CVTrifasico.setEnabled(false);
				}else if(rbBombaVacuo900lts.isSelected()){
					rbMotor2CVMonofasico.setEnabled(false);
					rbMotor2CVTrifasico.setEnabled(false);
					rbMotor3CVMonofasico.setEnabled(true);
					rbMotor3CVTrifasico.setEnabled(true);
					rbMotor5CVMonofasico.setEnabled(false);
					rbMotor5CVTrifasico.setEnabled(false);
				}else if(rbBombaVacuo1350lts.isSelected()){
					rbMotor2CVMonofasico.setEnabled(false);
					rbMotor2CVTrifasico.setEnabled(false);
					rbMotor3CVMonofasico.setEnabled(false);
					rbMotor3CVTrifasico.setEnabled(false);
					rbMotor5CVMonofasico.setEnabled(true);
					rbMotor5CVTrifasico.setEnabled(true);
				}
			}
		}

		if(e.getSource() == rbBombaVacuoNao){
			pnBombaVacuo.remove(lbImagemBombaVacuo);
			pnBombaVacuo.updateUI();

			// Without a pump every motor size fits, except that 2CV stays blocked when the unit is
			// not Padrão.
			rbBombaVacuo500lts.setEnabled(false);
			rbBombaVacuo900lts.setEnabled(false);
			rbBombaVacuo1350lts.setEnabled(false);
			if(rbReservatorioSim.isSelected()){
				rbReservatorioPolietileno.setEnabled(true);
			}
			
			if(rbMotorSim.isSelected()){
				if(rbUnidadeVacuoCompletaSimPadrao.isSelected()){
					rbMotor2CVMonofasico.setEnabled(true);
					rbMotor2CVTrifasico.setEnabled(true);
				}
				rbMotor3CVMonofasico.setEnabled(true);
				rbMotor3CVTrifasico.setEnabled(true);
				rbMotor5CVMonofasico.setEnabled(true);
				rbMotor5CVTrifasico.setEnabled(true);
			}
		}
		
		// Choosing the 500 pump shows the base and motor images again, forces motor Sim and
		// selects the 2CV mono motor. 2CV is the only size allowed with this pump.
		if(e.getSource() == rbBombaVacuo500lts){
			lbImagemBombaVacuo.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/bvo500.png")));			
			lbImagemBombaVacuo.updateUI();	
			pnBombaVacuo.updateUI();
			
			// The reservatório image is redrawn to match the selected type, since the 1350 handler
			// may have forced inox.
			lbImagemReservatorio.setIcon(new ImageIcon(getClass().getResource(rbReservatorioPolietileno.isSelected() ? "/imagensprodutos/reservatorio-vacuo-polietileno.png" : "/imagensprodutos/reservatorio-vacuo-inox.png")));			
			lbImagemReservatorio.updateUI();	
			pnReservatorio.updateUI();
			if(rbReservatorioSim.isSelected()){
				rbReservatorioPolietileno.setEnabled(true);
			}
			
			rbBaseBaixa.setEnabled(true);
			pnBase.add(lbImagemBase,"gaptop 30,wrap");
			pnBase.updateUI();

			rbMotorSim.setEnabled(true);
			rbMotorSim.setSelected(true);
			pnMotor.add(lbImagemMotor,"gaptop 30,wrap");
			pnMotor.updateUI();
			rbMotor2CVMonofasico.setEnabled(true);
			rbMotor2CVTrifasico.setEnabled(true);
			rbMotor3CVMonofasico.setEnabled(false);
			rbMotor3CVTrifasico.setEnabled(false);			
			rbMotor5CVMonofasico.setEnabled(false);
			rbMotor5CVTrifasico.setEnabled(false);
			rbMotor2CVMonofasico.setSelected(true);
		}
		
		// Same steps as the 500 handler, but the 3CV pair is enabled and 3CV mono is selected.
		if(e.getSource() == rbBombaVacuo900lts){
			lbImagemBombaVacuo.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/bvo900.png")));			
			lbImagemBombaVacuo.updateUI();
			pnBombaVacuo.updateUI();
			
			lbImagemReservatorio.setIcon(new ImageIcon(getClass().getResource(rbReservatorioPolietileno.isSelected() ? "/imagensprodutos/reservatorio-vacuo-polietileno.png" : "/imagensprodutos/reservatorio-vacuo-inox.png")));			
			lbImagemReservatorio.updateUI();	
			pnReservatorio.updateUI();
			if(rbReservatorioSim.isSelected()){
				rbReservatorioPolietileno.setEnabled(true);
			}

			rbBaseBaixa.setEnabled(true);
			pnBase.add(lbImagemBase,"gaptop 30,wrap");
			pnBase.updateUI();

			rbMotorSim.setEnabled(true);
			rbMotorSim.setSelected(true);
			pnMotor.add(lbImagemMotor,"gaptop 30,wrap");
			pnMotor.updateUI();
			rbMotor2CVMonofasico.setEnabled(false);
			rbMotor2CVTrifasico.setEnabled(false);
			rbMotor3CVMonofasico.setEnabled(true);
			rbMotor3CVTrifasico.setEnabled(true);
			rbMotor5CVMonofasico.setEnabled(false);
			rbMotor5CVTrifasico.setEnabled(false);
			rbMotor3CVMonofasico.setSelected(true);
		}
		
		// Same steps again for the 1350 pump, which allows only the 5CV pair and selects 5CV mono.
		if(e.getSource() == rbBombaVacuo1350lts){
			lbImagemBombaVacuo.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/bvo1300.png")));			
			lbImagemBombaVacuo.updateUI();	
			pnBombaVacuo.updateUI();

			// Choosing the 1350 pump forces the inox reservatório, as the Sim block does.
			rbReservatorioPolietileno.setEnabled(false);	
			rbReservatorioInox.setSelected(true);
			lbImagemReservatorio.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/reservatorio-vacuo-inox.png")));			
			lbImagemReservatorio.updateUI();	
			
			rbBaseBaixa.setEnabled(true);
			pnBase.add(lbImagemBase,"gaptop 30,wrap");
			pnBase.updateUI();

			rbMotorSim.setEnabled(true);
			rbMotorSim.setSelected(true);
			pnMotor.add(lbImagemMotor,"gaptop 30,wrap");
			pnMotor.updateUI();
			rbMotor2CVMonofasico.setEnabled(false);
			rbMotor2CVTrifasico.setEnabled(false);
			rbMotor3CVMonofasico.setEnabled(false);
			rbMotor3CVTrifasico.setEnabled(false);
			rbMotor5CVMonofasico.setEnabled(true);
			rbMotor5CVTrifasico.setEnabled(true);
			rbMotor5CVMonofasico.setSelected(true);
		}
		
		//ITEM: MOTOR *********************************************************************************************************************
		if(e.getSource() == rbMotorSim){//abilita todas as opções de motor; somente MOTORES/500 ou MOTORES/900 ou MOTORES/1350
			// Outside a complete unit every motor size is allowed. Inside one, the pump size
			// limits the choice; with no pump, 2CV is allowed only under Padrão and 3CV mono is
			// preselected.
			if(!rbUnidadeVacuoCompletaSimPadrao.isSelected() && !rbUnidadeVacuoCompletaSimDupla.isSelected()){
				rbMotor2CVMonofasico.setEnabled(true);
				rbMotor2CVTrifasico.setEnabled(true);
				rbMotor3CVMonofasico.setEnabled(true);
				rbMotor3CVTrifasico.setEnabled(true);
				rbMotor5CVMonofasico.setEnabled(true);
				rbMotor5CVTrifasico.setEnabled(true);
			}else{//unidade padrão ou dupla
				if(rbBombaVacuoSim.isSelected()){
					if(rbBombaVacuo500lts.isSelected()){
						rbMotor2CVMonofasico.setEnabled(true);
						rbMotor2CVTrifasico.setEnabled(true);
						rbMotor3CVMonofasico.setEnabled(false);
						rbMotor3CVTrifasico.setEnabled(false);
						rbMotor5CVMonofasico.setEnabled(false);
						rbMotor5CVTrifasico.setEnabled(false);
						rbMotor2CVMonofasico.setSelected(true);
					}else if(rbBombaVacuo900lts.isSelected()){
						rbMotor2CVMonofasico.setEnabled(false);
						rbMotor2CVTrifasico.setEnabled(false);
						rbMotor3CVMonofasico.setEnabled(true);
						rbMotor3CVTrifasico.setEnabled(true);
						rbMotor5CVMonofasico.setEnabled(false);
						rbMotor5CVTrifasico.setEnabled(false);
						rbMotor3CVMonofasico.setSelected(true);
					}else if(rbBombaVacuo1350lts.isSelected()){
						rbMotor2CVMonofasico.setEnabled(false);
						rbMotor2CVTrifasico.setEnabled(false);
						rbMotor3CVMonofasico.setEnabled(false);
						rbMotor3CVTrifasico.setEnabled(false);
						rbMotor5CVMonofasico.setEnabled(true);
						rbMotor5CVTrifasico.setEnabled(true);
						rbMotor5CVMonofasico.setSelected(true);
					}
				}else{
					if(rbUnidadeVacuoCompletaSimPadrao.isSelected()){
						rbMotor2CVMonofasico.setEnabled(true);
						rbMotor2CVTrifasico.setEnabled(true);
					}else{//box  Dupla e 3CV
						rbMotor2CVMonofasico.setEnabled(false);
						rbMotor2CVTrifasico.setEnabled(false);
					}
					rbMotor3CVMonofasico.setEnabled(true);
					rbMotor3CVTrifasico.setEnabled(true);
					rbMotor5CVMonofasico.setEnabled(true);
					rbMotor5CVTrifasico.setEnabled(true);
					rbMotor3CVMonofasico.setSelected(true);
				}
			}
			// The motor image goes back on the panel whichever branch ran above.
			pnMotor.add(lbImagemMotor,"gaptop 30,wrap");
			pnMotor.updateUI();
			
		}

		// Motor Não disables all six sizes but keeps the last selection inside groupRBMotor.
		// btAvancar ignores that selection because it checks rbMotorSim first.
		if(e.getSource() == rbMotorNao){
			 rbMotor2CVMonofasico.setEnabled(false);
			 rbMotor2CVTrifasico.setEnabled(false);
			 rbMotor3CVMonofasico.setEnabled(false);
			 rbMotor3CVTrifasico.setEnabled(false);
			 rbMotor5CVMonofasico.setEnabled(false);
			 rbMotor5CVTrifasico.setEnabled(false);

				pnMotor.remove(lbImagemMotor);	
				pnMotor.updateUI();
		}
		
		// Voltar rebuilds step 6 and leaves produtosSelecionados as it is.
		if(e.getSource()==btVoltar){			
			new Passo6Conjunto(bt_home,bt_produto,bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos,
							   bt_medicao,bt_unvacuo, bt_conforto,bt_fim).configurarPasso6Conjunto();
		}

		if(e.getSource()==btProdutosJaAdicionados){
			// These buttons stay disabled until the products window is closed, see
			// formarTelaProdutosJaAdicionados.
			btVoltar.setEnabled(false);
			btProdutosJaAdicionados.setEnabled(false);
			btAvancar.setEnabled(false);
			formarTelaProdutosJaAdicionados();
		}
		
		// Avançar appends this step's slots to produtosSelecionados and then opens step 8. If any
		// exception occurs, the catch at the end removes the partial append and the user stays on
		// this screen.
		if(e.getSource()==btAvancar){
			try{
		
		// A reopened saved configuration already holds this step's slots, so nothing is appended
		// before going on to Passo8.
		if(!abriuConfiguracaoAnterior){//Se NÃO tiver vindo da configuração anterior
			
			// The reservatório fills slot 0 of the step. Polietileno gives entry 1, inox in a
			// complete unit with a 500 or 900 pump gives entry 2, any other inox gives entry 3,
			// and Não gives null.
			if(rbReservatorioSim.isSelected()){//Item: RESERVATORIO
				if(rbReservatorioPolietileno.isSelected()){
					// In composition 1 (polietileno), index 3 is the Tampão de Borracha 40MM c/
					// Dreno. The dupla unit zeroes that one item, so reordering the adds in
					// formarListaProdutosPassoAtual changes which part is zeroed.
					if(rbUnidadeVacuoCompletaSimDupla.isSelected()) produtosPassoAtual.get(1).getComposicao().get(3).setQuantSolicitada(0);
					produtosSelecionados.add(produtosPassoAtual.get(1));
				}
				else if(rbReservatorioInox.isSelected()){
					if((rbUnidadeVacuoCompletaSimPadrao.isSelected() || rbUnidadeVacuoCompletaSimDupla.isSelected()) &&
					   (rbBombaVacuo500lts.isSelected() || rbBombaVacuo900lts.isSelected())){
						// Index 2 of composition 2 (inox com filtro) is the Tampão de Borracha
						// 50MM. This relies on the add order in formarListaProdutosPassoAtual.
						if(rbUnidadeVacuoCompletaSimDupla.isSelected()) produtosPassoAtual.get(2).getComposicao().get(2).setQuantSolicitada(0);
						produtosSelecionados.add(produtosPassoAtual.get(2));
						// The note is added to the element just appended, which is entry 2 itself.
						// Its nome oficial therefore carries the note for the rest of this visit.
						String obs = "";
						if(produtosSelecionados.get(posTubPVC).getCodigo().equals("130357-0")) obs = " (Obs: Entradas laterais 50mm; Entrada superior 75mm)";
						else obs = " (Obs: Todas as entradas devem ser 50mm)";
						produtosSelecionados.get(produtosSelecionados.size()-1).setNomeOficial(produtosSelecionados.get(produtosSelecionados.size()
																																	 -1).getNomeOficial()+obs);	
					}else{
						// Index 2 of composition 3 is a Tampão in both branches of the list, the
						// 75MM when the pipe code is 130357-0 and the 50MM otherwise, so the same
						// index works for both.
						if(rbUnidadeVacuoCompletaSimDupla.isSelected()) produtosPassoAtual.get(3).getComposicao().get(2).setQuantSolicitada(0);
						produtosSelecionados.add(produtosPassoAtual.get(3));						
					}
				}
			}else{
				produtosSelecionados.add(null);
			}

			// The pulmão fills slot 1. The spinner string is parsed and every part is multiplied
			// in place by it; for example, "2" turns the Luva Mista from 1 into 2 and the Curva
			// PVC from 2 into 4.
			if(rbReservatorioPulmaoSim.isSelected()){
				
				produtosPassoAtual.get(0).setQuantSolicitada(Integer.parseInt((String)spQuantReservatorioPulmao.getValue()));
				for(int i=0;i<produtosPassoAtual.get(0).getComposicao().size();i++){
					produtosPassoAtual.get(0).getComposicao().get(i).setQuantSolicitada(produtosPassoAtual.get(0).getComposicao().get(i).getQuantSolicitada()*(produtosPassoAtual.get(0).getQuantSolicitada()));
				}
				// The suffix on both descrição and nome oficial records the number of entries.
				// restaurarConfiguracoes reads it back from the descrição.
				if(rbReservatorioPulmaoUmaEntrada.isSelected()){ 
					produtosPassoAtual.get(0).setDescricao(produtosPassoAtual.get(0).getDescricao()+" - Com uma entrada de Vácuo");
					produtosPassoAtual.get(0).setNomeOficial(produtosPassoAtual.get(0).getNomeOficial()+" - Com uma entrada de Vácuo");
				}
				 else if(rbReservatorioPulmaoDuasEntradas.isSelected()){ 
					produtosPassoAtual.get(0).setDescricao(produtosPassoAtual.get(0).getDescricao()+" - Com duas entradas de Vácuo");
					produtosPassoAtual.get(0).setNomeOficial(produtosPassoAtual.get(0).getNomeOficial()+" - Com duas entradas de Vácuo");
				 }
				produtosSelecionados.add(produtosPassoAtual.get(0));
			}else{
				produtosSelecionados.add(null);
			}
			
			// Slots 2 to 10 are filled only for Padrão or Dupla. The else branch below pads them
			// with nulls.
			if(rbUnidadeVacuoCompletaSimPadrao.isSelected() || rbUnidadeVacuoCompletaSimDupla.isSelected()){

				// The base fills slot 2: entry 4 for the 500 and 900 pumps, entry 5 in every other
				// case, and null when the base is Não.
				if(rbBaseSim.isSelected() && rbBaseBaixa.isSelected()){//se tiver Base Baixa
					if(rbBombaVacuo500lts.isSelected() || rbBombaVacuo900lts.isSelected()){//se bomba 500 ou 900lts
						produtosSelecionados.add(produtosPassoAtual.get(4));//base baixa
					}else{
						produtosSelecionados.add(produtosPassoAtual.get(5));//base baixa	1350lts					
					}
				}else{
					produtosSelecionados.add(null);
				}

				// The pump fills slot 3. For the 500 and 900 pumps, the entry also depends on
				// whether polietileno is selected.
				if(rbBombaVacuoSim.isSelected()){
					
					if(rbBombaVacuo500lts.isSelected()){
						if(rbReservatorioPolietileno.isSelected()){
							produtosSelecionados.add(produtosPassoAtual.get(6));//bombaVacuo500lts + polietileno	
						}else{
							produtosSelecionados.add(produtosPassoAtual.get(7));//bombaVacuo500lts + inox
						}
					}else if(rbBombaVacuo900lts.isSelected()){
						if(rbReservatorioPolietileno.isSelected()){
							produtosSelecionados.add(produtosPassoAtual.get(8));//bombaVacuo900lts + polietileno	
						}else{
							produtosSelecionados.add(produtosPassoAtual.get(9));//bombaVacuo900lts + inox
						}
					}else if(rbBombaVacuo1350lts.isSelected()){
						// The 1350 pump has a single entry because it is always paired with the
						// inox reservatório.
						produtosSelecionados.add(produtosPassoAtual.get(10));//bombaVacuo1350lts + inox
						// Only for the 1350 pump with a 5CV motor, and only while the slot after
						// steps 1 to 3 is null, a note is appended to the name of item 0.
						// restaurarConfiguracoes strips it again.
						if(rbMotorSim.isSelected()&&(rbMotor5CVMonofasico.isSelected() || rbMotor5CVTrifasico.isSelected()) && 
						   produtosSelecionados.get(quantItensPasso1+quantItensPasso2+quantItensPasso3+1) == null) produtosSelecionados.get(0).setNomeOficial(produtosSelecionados.get(0).getNomeOficial()+" (Obs.: Caixa de comando deve ser montada com contactora de 28 ou 32.)");
						
					}
				}else{
					produtosSelecionados.add(null);
				}

				// The regulator fills slot 4 with the spinner quantity. A non-null slot 4 is what
				// restaurarConfiguracoes uses to tell a complete unit apart.
				produtosPassoAtual.get(17).setQuantSolicitada(Integer.parseInt((String)spQuantReguladorVacuo.getValue()));
				produtosSelecionados.add(produtosPassoAtual.get(17));//regulador-servo-assistido
			
				// The regulator collar fills slot 5. It is null when entry 18 is the quantity-0
				// placeholder.
				if(produtosPassoAtual.get(18).getQuantSolicitada()>0){
					if(rbReservatorioPulmaoSim.isSelected()){
						// With a pulmão the regulator collar slot is null even when a collar was
						// listed. This mirrors how the screen disables it for a pulmão.
						produtosSelecionados.add(null);//colarTomada regulador  
					}else{
						produtosPassoAtual.get(18).setQuantSolicitada(Integer.parseInt((String)spQuantColarTomadaRegulador.getValue()));
						produtosSelecionados.add(produtosPassoAtual.get(18));//colarTomada regulador  
					}
				}else{
					produtosSelecionados.add(null);
				}
				
				// The vacuômetro fills slot 6. Its collar fills slot 7 when entry 20 has a
				// positive quantity, otherwise the slot is null.
				produtosPassoAtual.get(19).setQuantSolicitada(Integer.parseInt((String)spQuantVacuometro.getValue()));
		        produtosSelecionados.add(produtosPassoAtual.get(19));//vacuometro	
		        
		        if(produtosPassoAtual.get(20).getQuantSolicitada()>0){
		        	produtosPassoAtual.get(20).setQuantSolicitada(Integer.parseInt((String)spQuantColarTomadaVacuometro.getValue()));
		            produtosSelecionados.add(produtosPassoAtual.get(20));//colarTomada vacuometro   			
		        }else{
		        	produtosSelecionados.add(null);//colarTomada vacuometro   						
		        }
				
				// União and registro fill slots 8 and 9 only for Dupla; Padrão writes two nulls so
				// the motor still lands at slot 10.
				if(rbUnidadeVacuoCompletaSimDupla.isSelected()){
					produtosPassoAtual.get(21).setQuantSolicitada(Integer.parseInt((String)spQuantUniaoInox.getValue()));
			        produtosSelecionados.add(produtosPassoAtual.get(21));//uniaoInox
					produtosPassoAtual.get(22).setQuantSolicitada(Integer.parseInt((String)spQuantRegistroPVC.getValue()));
			        produtosSelecionados.add(produtosPassoAtual.get(22));//registroPVC
				}else{
					produtosSelecionados.add(null);
					produtosSelecionados.add(null);
				}
				
				// The motor fills slot 10 with the entry matching the selected size button, or
				// null for motor Não.
				if(rbMotorSim.isSelected()){
					if(rbMotor2CVMonofasico.isSelected()) produtosSelecionados.add(produtosPassoAtual.get(11));//motor 2CV Mono
					else if(rbMotor2CVTrifasico.isSelected()) produtosSelecionados.add(produtosPassoAtual.get(12));//motor 2CV Tri
					else if(rbMotor3CVMonofasico.isSelected()) produtosSelecionados.add(produtosPassoAtual.get(13));//motor 3CV Mono
					else if(rbMotor3CVTrifasico.isSelected()) produtosSelecionados.add(produtosPassoAtual.get(14));//motor 3CV Tri
					else if(rbMotor5CVMonofasico.isSelected()) produtosSelecionados.add(produtosPassoAtual.get(15));//motor 5CV Mono
					else if(rbMotor5CVTrifasico.isSelected()) produtosSelecionados.add(produtosPassoAtual.get(16));//motor 5CV Tri
				}else{
					 produtosSelecionados.add(null);
				}
				
				// The doubling loop walks the last quantItensPasso7 slots, so cont is the slot
				// number within this step. Slots 0 (reservatório), 2 (base), 3 (pump) and 10
				// (motor) are doubled together with their compositions; for example, a 900 pump at
				// 1 becomes 2 and its óleo goes from 1 to 2.
				if(rbUnidadeVacuoCompletaSimDupla.isSelected()){//duplica alguns itens na box dupla
					int cont = 0;
					for(int i=produtosSelecionados.size()-quantItensPasso7;i<produtosSelecionados.size();i++){
						// An inox reservatório is doubled only when there is no pulmão. Inox with
						// pulmão stays at 1, which matches the "(1 UN)" label set by the Padrão,
						// Dupla and pulmão handlers.
						if(cont == 0 && (rbReservatorioPolietileno.isSelected() || rbReservatorioPulmaoNao.isSelected())) mudarQuantidade(produtosSelecionados.get(i),2);//reservatorio dobrado (polietileno ou sem pulmão)
						if(produtosSelecionados.get(i) != null && (cont == 2 || cont == 3 || cont == 10)) mudarQuantidade(produtosSelecionados.get(i),2);//base, bomba e motor dobrados
						cont++;
					}				
				}				

			}else{//box Motores quando Unidade Completa = NÃO
				// With the unit at Não, only the reservatório and pulmão slots have been appended,
				// so quantItensPasso7 - 2 nulls complete the step's slot count.
				for(int i=0;i<(quantItensPasso7-2);i++){
					produtosSelecionados.add(null);
				}
			}//fim box motores		

		}//fim abriuConfiguracaoAnterior
		
		// Step 8 opens after the append, and also for a reopened configuration, where nothing was
		// appended.
		new Passo8ConfortoAnimal(bt_home,bt_produto,bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos,
							bt_medicao, bt_unvacuo, bt_conforto,bt_fim).configurarPasso8ConfortoAnimal();
		
			}catch(Exception e2){
				e2.printStackTrace();
				JOptionPane.showMessageDialog(null, "Erro ao adicionar os produtos selecionados; " + e2.getMessage() + "!", "ERRO",
						   JOptionPane.ERROR_MESSAGE);
				// The undo removes every slot past the end of step 6, walking backwards from the
				// last one. If steps 1 to 6 hold 36 slots, indexes size-1 down to 36 are removed.
				if(!abriuConfiguracaoAnterior){
					for(int i=produtosSelecionados.size()-1;i>=quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4+
												   quantItensPasso5+quantItensPasso6;i--){
						produtosSelecionados.remove(i);
					}
				}			
			}		

		}

	}//fim actionPerformed
	
	/**
	 * Multiplies the requested quantity of a product and, recursively, of every part in its
	 * composition. A null product is ignored, which lets the doubling loop pass null slots
	 * straight in. For example, factor 2 on a pump at 1 with two parts at 1 gives 2, 2 and 2,
	 * while a part at 0 stays 0.
	 */
	private void mudarQuantidade(Produto produto,int fatorMultiplicador){
		if(produto!=null){		
			produto.setQuantSolicitada(produto.getQuantSolicitada()*fatorMultiplicador);
			if(produto.getComposicao() != null){
				for(Produto comp:produto.getComposicao()){
					mudarQuantidade(comp,fatorMultiplicador);
				}
			}
		}
	}
		
	/**
	 * Reads this step's slots from produtosSelecionados, starting right after steps 1 to 6, and
	 * sets the buttons, spinners and images to match. A reopened configuration is then made
	 * read-only. Otherwise the slots are removed again so the next Avançar appends fresh ones.
	 */
	private void restaurarConfiguracoes(){
		
		try{
			//parametrizando na ordem dos itens acima selecionados !!!
			int pos = (quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4+quantItensPasso5+quantItensPasso6);
			
			// Slot 0 is the reservatório. Only the codes of entries 1 and 2 are recognised here;
			// entry 3 leaves the inox button as montarTelaPasso7 preselected it.
			if(produtosSelecionados.get(pos) != null){
				rbReservatorioSim.setSelected(true);
				pnReservatorio.add(lbImagemReservatorio,"gaptop 30,span 2,wrap");
				rbReservatorioInox.setEnabled(true);
				rbReservatorioPolietileno.setEnabled(true);
				
				if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(1).getCodigo())){ 
					rbReservatorioPolietileno.setSelected(true);
					lbImagemReservatorio.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/reservatorio-vacuo-polietileno.png")));			
					lbImagemReservatorio.updateUI();	
					pnReservatorio.updateUI();
				}else if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(2).getCodigo())){
					rbReservatorioInox.setSelected(true);
					lbImagemReservatorio.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/reservatorio-vacuo-inox.png")));			
					lbImagemReservatorio.updateUI();	
					pnReservatorio.updateUI();
				}
			}else{
				rbReservatorioNao.setSelected(true);
				pnReservatorio.remove(lbImagemReservatorio);
				pnReservatorio.updateUI();
				rbReservatorioPolietileno.setEnabled(false);
				rbReservatorioInox.setEnabled(false);
			}
			
			pos++;//reservatorioPulmao

			// Slot 1 is the pulmão. Its quantity goes back into the spinner.
			if(produtosSelecionados.get(pos) != null){
				rbReservatorioPulmaoSim.setSelected(true);
				spQuantReservatorioPulmao.setEnabled(true);
				// SpinnerListModel.setValue throws IllegalArgumentException for any value not in
				// its list. The stored quantity must therefore cast to an int between 1 and 20, or
				// the catch at the end of this method takes over.
				spQuantReservatorioPulmao.setValue(""+((int)(produtosSelecionados.get(pos).getQuantSolicitada())));
				rbReservatorioPulmaoUmaEntrada.setEnabled(true);
				rbReservatorioPulmaoDuasEntradas.setEnabled(true);
				// The entry type is recovered from the suffix that btAvancar appended to the
				// pulmão, so those texts must stay word for word the same.
				if(produtosSelecionados.get(pos).getDescricao().contains("Com uma entrada de Vácuo")){	
					rbReservatorioPulmaoUmaEntrada.setSelected(true);
				}else if(produtosSelecionados.get(pos).getDescricao().contains("Com duas entradas de Vácuo")){
					rbReservatorioPulmaoDuasEntradas.setSelected(true);	
				}			
			}else{
				rbReservatorioPulmaoNao.setSelected(true);	
				pnReservatorioPulmao.remove(lbImagemReservatorioPulmao);
				pnReservatorioPulmao.updateUI();
				
				// Without a pulmão the regulator collar row is usable again.
				lbColarTomadaRegulador.setEnabled(true);
				spQuantColarTomadaRegulador.setEnabled(true);
			}
			
			pos++;//base
			// Slot 2 is the base, recognised by the codes of entries 4 and 5.
			lbTituloBase.setEnabled(true);
			
			if(produtosSelecionados.get(pos) != null && (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(4).getCodigo())||
													     produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(5).getCodigo()))){
				rbBaseSim.setSelected(true);
				rbBaseBaixa.setSelected(true);
				lbImagemBase.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/base-baixa.png")));			
				lbImagemBase.updateUI();	
				pnBase.updateUI();
			}else{
				rbBaseNao.setSelected(true);
				rbBaseBaixa.setEnabled(false);
				pnBase.remove(lbImagemBase);
				pnBase.updateUI();
			}

			pos++;//bombaVacuo
			// Slot 3 is the pump.
			lbTituloBombaVacuo.setEnabled(true);
		
			if(produtosSelecionados.get(pos) != null){
				rbBombaVacuoSim.setSelected(true);
				
				// The two codes of each pair both map back to the same pump button. The pairing
				// with the reservatório is read separately from the reservatório slot.
				if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(6).getCodigo()) ||
				   produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(7).getCodigo())){
					rbBombaVacuo500lts.setSelected(true);
					lbImagemBombaVacuo.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/bvo500.png")));			
					lbImagemBombaVacuo.updateUI();	
					pnBombaVacuo.updateUI();
				}else if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(8).getCodigo()) ||
					     produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(9).getCodigo())){
					rbBombaVacuo900lts.setSelected(true);
					lbImagemBombaVacuo.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/bvo900.png")));			
					lbImagemBombaVacuo.updateUI();	
					pnBombaVacuo.updateUI();
				}else if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(10).getCodigo())){
					rbBombaVacuo1350lts.setSelected(true);
					lbImagemBombaVacuo.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/bvo1300.png")));			
					lbImagemBombaVacuo.updateUI();	
					pnBombaVacuo.updateUI();
					// A restored 1350 pump blocks polietileno, just as its click handler does.
					rbReservatorioPolietileno.setEnabled(false);//somente inox
				}
			}else{
				rbBombaVacuoNao.setSelected(true);
				pnBombaVacuo.remove(lbImagemBombaVacuo);
				pnBombaVacuo.updateUI();
				rbBombaVacuo500lts.setEnabled(false);
				rbBombaVacuo900lts.setEnabled(false);
				rbBombaVacuo1350lts.setEnabled(false);	
				// Without a pump, polietileno is enabled again whenever a reservatório is chosen.
				if(rbReservatorioSim.isSelected()){
					rbReservatorioPolietileno.setEnabled(true);
				}
				
			}
		
			pos++;//regulador
			
			// Slot 4 is the regulator. btAvancar writes it for both Padrão and Dupla, so a
			// non-null regulator means the unit was complete.
			if(produtosSelecionados.get(pos) != null){//se tiver box motores		
				
				// Dupla is inferred from doubled quantities: a 2 in the pump (pos-1), base
				// (pos-2), reservatório (pos-4) or motor (pos+6) slot. If steps 1 to 6 hold 36
				// slots, the regulator sits at 40, so slots 39, 38, 36 and 46 are checked.
				boolean flagUnidadeVacuoDupla = false;
				if((produtosSelecionados.get(pos-1) != null && produtosSelecionados.get(pos-1).getQuantSolicitada() == 2)||
				   (produtosSelecionados.get(pos-2) != null && produtosSelecionados.get(pos-2).getQuantSolicitada() == 2)||
				   (produtosSelecionados.get(pos-4) != null && produtosSelecionados.get(pos-4).getQuantSolicitada() == 2)||
				   (produtosSelecionados.get(pos+6) != null && produtosSelecionados.get(pos+6).getQuantSolicitada() == 2)){
					flagUnidadeVacuoDupla = true;
				}
								
				// setSelected does not fire actionPerformed, so the Dupla row layout and texts are
				// applied separately further down.
				if(flagUnidadeVacuoDupla) rbUnidadeVacuoCompletaSimDupla.setSelected(true);
				else rbUnidadeVacuoCompletaSimPadrao.setSelected(true);
				
				lbTituloDemaisComponentes.setEnabled(true);
				
				// Each stored quantity is cast to int and turned into a string, because the
				// spinner model holds only the strings "1" to "20".
				spQuantReguladorVacuo.setValue(""+((int)(produtosSelecionados.get(pos).getQuantSolicitada())));//ReguladorVacuo
				
				pos++;//colar tomada regulador
				
				// Slot 5 is the regulator collar. A null slot means a pulmão or a placeholder
				// entry 18, so the row is disabled and its image removed.
				if(produtosSelecionados.get(pos) == null){
					lbColarTomadaRegulador.setEnabled(false);
					spQuantColarTomadaRegulador.setEnabled(false);
					if(flagUnidadeVacuoDupla) spQuantColarTomadaRegulador.setValue("2");
					
					pnDemaisComponentes.remove(lbImagemColarTomadaRegulador);
					pnDemaisComponentes.updateUI();
				}else{
					spQuantColarTomadaRegulador.setValue(""+((int)(produtosSelecionados.get(pos).getQuantSolicitada())));
				}

				// Slot 6 is the vacuômetro, and slot 7 right after it is the vacuômetro collar.
				pos++;//vacuometro
				spQuantVacuometro.setValue(""+((int)(produtosSelecionados.get(pos).getQuantSolicitada())));
				
				pos++;//colar tomada vacuometro
				spQuantColarTomadaVacuometro.setValue(""+((int)(produtosSelecionados.get(pos).getQuantSolicitada())));

				pos++;//uniao inox
				
				// Slots 8 and 9 exist in every complete-unit layout. For Dupla they fill the união
				// and registro rows; for Padrão, pos+=2 skips them.
				if(flagUnidadeVacuoDupla){

					pnDemaisComponentes.remove(lbImagemRegistroPVC);
					pnDemaisComponentes.remove(lbImagemUniaoInox);		
					pnDemaisComponentes.remove(lbImagemColarTomadaVacuometro);		
					pnDemaisComponentes.remove(lbImagemVacuometro);
					pnDemaisComponentes.remove(lbImagemColarTomadaRegulador);
					pnDemaisComponentes.remove(lbImagemReguladorVacuo);		

					pnDemaisComponentes.add(lbUniaoInox);
					pnDemaisComponentes.add(spQuantUniaoInox,"wrap");
					lbUniaoInox.setEnabled(true);
					spQuantUniaoInox.setEnabled(true);
					spQuantUniaoInox.setValue(""+((int)(produtosSelecionados.get(pos).getQuantSolicitada())));
					
					pos++;//registro pvc

					pnDemaisComponentes.add(lbRegistroPVC);
					pnDemaisComponentes.add(spQuantRegistroPVC,"wrap");
					lbRegistroPVC.setEnabled(true);
					spQuantRegistroPVC.setEnabled(true);
					spQuantRegistroPVC.setValue(""+((int)(produtosSelecionados.get(pos).getQuantSolicitada())));

					// pos now points at slot 10, the motor, in both branches.
					pos++;

					pnDemaisComponentes.add(lbImagemReguladorVacuo,"span 2,wrap");
					if(rbReservatorioPulmaoNao.isSelected()) pnDemaisComponentes.add(lbImagemColarTomadaRegulador,"span 2,wrap");
					pnDemaisComponentes.add(lbImagemVacuometro,"span 2,wrap");
					pnDemaisComponentes.add(lbImagemColarTomadaVacuometro,"span 2,wrap");

					pnDemaisComponentes.add(lbImagemUniaoInox,"span 2,wrap");
					pnDemaisComponentes.add(lbImagemRegistroPVC,"span 2,wrap");
					pnDemaisComponentes.updateUI();
				}else{
					pos+=2;					
				}
				
				// Slot 10 is the motor. The enabled sizes follow the restored pump, then the
				// stored code selects the matching button.
				if(produtosSelecionados.get(pos) != null){
					
					if(rbBombaVacuoSim.isSelected()){
						if(rbBombaVacuo500lts.isSelected()){
							rbMotor2CVMonofasico.setEnabled(true);
							rbMotor2CVTrifasico.setEnabled(true);
							rbMotor3CVMonofasico.setEnabled(false);
							rbMotor3CVTrifasico.setEnabled(false);
							rbMotor5CVMonofasico.setEnabled(false);
							rbMotor5CVTrifasico.setEnabled(false);
						}else if(rbBombaVacuo900lts.isSelected()){
							rbMotor2CVMonofasico.setEnabled(false);
							rbMotor2CVTrifasico.setEnabled(false);
							rbMotor3CVMonofasico.setEnabled(true);
							rbMotor3CVTrifasico.setEnabled(true);
							rbMotor5CVMonofasico.setEnabled(false);
							rbMotor5CVTrifasico.setEnabled(false);
						}else if(rbBombaVacuo1350lts.isSelected()){
							rbMotor2CVMonofasico.setEnabled(false);
							rbMotor2CVTrifasico.setEnabled(false);
							rbMotor3CVMonofasico.setEnabled(false);
							rbMotor3CVTrifasico.setEnabled(false);
							rbMotor5CVMonofasico.setEnabled(true);
							rbMotor5CVTrifasico.setEnabled(true);
						}
					}else{
						if(rbUnidadeVacuoCompletaSimPadrao.isSelected()){ 
							rbMotor2CVMonofasico.setEnabled(true);
							rbMotor2CVTrifasico.setEnabled(true);
						}else {//e 3CV
							rbMotor2CVMonofasico.setEnabled(false);
							rbMotor2CVTrifasico.setEnabled(false);
						}
						rbMotor3CVMonofasico.setEnabled(true);
						rbMotor3CVTrifasico.setEnabled(true);
						rbMotor5CVMonofasico.setEnabled(true);
						rbMotor5CVTrifasico.setEnabled(true);
					}
					
					  if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(11).getCodigo())) rbMotor2CVMonofasico.setSelected(true);
					  else if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(12).getCodigo())) rbMotor2CVTrifasico.setSelected(true);
					  else if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(13).getCodigo())) rbMotor3CVMonofasico.setSelected(true);
					  else if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(14).getCodigo())) rbMotor3CVTrifasico.setSelected(true);
					  else if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(15).getCodigo())) rbMotor5CVMonofasico.setSelected(true);
					  else if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(16).getCodigo())) rbMotor5CVTrifasico.setSelected(true);
					
				}else{
					rbMotorNao.setSelected(true);
					
					rbMotor2CVMonofasico.setEnabled(false);
					rbMotor2CVTrifasico.setEnabled(false);
					rbMotor3CVMonofasico.setEnabled(false);
					rbMotor3CVTrifasico.setEnabled(false);
					rbMotor5CVMonofasico.setEnabled(false);
					rbMotor5CVTrifasico.setEnabled(false);
					pnMotor.remove(lbImagemMotor);
					pnMotor.updateUI();
				}//fim box motores
				
				// The Dupla texts are set again here because the Dupla button was selected without
				// running its handler.
				if(flagUnidadeVacuoDupla){					
					rbUnidadeVacuoCompletaSimDupla.setSelected(true);
					rbBombaVacuo500lts.setEnabled(false);
					if(rbReservatorioPulmaoSim.isSelected()){
						rbReservatorioInox.setText("Inox 70Lts (1 UN)");
					}else{
						rbReservatorioInox.setText("Inox 70Lts (2 UN)");
					}
					rbReservatorioPolietileno.setText("Polietileno 45Lts (2 UN)");
					rbBaseBaixa.setText("Baixa (2 UN)");
					rbBombaVacuo500lts.setText("Bomba de Vácuo 500Lts (2 UN)");
					rbBombaVacuo900lts.setText("Bomba de Vácuo 900Lts Vent (2 UN)");
					rbBombaVacuo1350lts.setText("Bomba de Vácuo 1350Lts Vent (2 UN)");
					rbMotor2CVMonofasico.setText("Motor 2CV Monofásico 220V/440V (2 UN)");
					rbMotor2CVTrifasico.setText("Motor 2CV Trifásico 220V/380V (2 UN)");
					rbMotor3CVMonofasico.setText("Motor 3CV Monofásico 220V/440V (2 UN)");
					rbMotor3CVTrifasico.setText("Motor 3CV Trifásico 220V/380V (2 UN)");
					rbMotor5CVMonofasico.setText("Motor 5CV Monofásico 220V/440V (2 UN)");
					rbMotor5CVTrifasico.setText("Motor 5CV Trifásico 220V/380V (2 UN)");
				}
				
				if(rbBombaVacuo1350lts.isSelected()){
					rbReservatorioPolietileno.setEnabled(false);
				}				

			}else{
				// A null regulator means the unit was Não, so every item except the reservatório
				// and pulmão is disabled and its image removed.
				rbUnidadeVacuoCompletaNao.setSelected(true);
				
				lbTituloBase.setEnabled(false);
				rbBaseSim.setEnabled(false);
				rbBaseBaixa.setEnabled(false);
				rbBaseNao.setEnabled(false);
		
				lbTituloBombaVacuo.setEnabled(false);
				rbBombaVacuoSim.setEnabled(false);
				rbBombaVacuo500lts.setEnabled(false);
				rbBombaVacuo900lts.setEnabled(false);
				rbBombaVacuo1350lts.setEnabled(false);
				rbBombaVacuoNao.setEnabled(false);				

				lbTituloDemaisComponentes.setEnabled(false);
				lbReguladorVacuo.setEnabled(false);
				spQuantReguladorVacuo.setEnabled(false);
				lbColarTomadaRegulador.setEnabled(false);
				spQuantColarTomadaRegulador.setEnabled(false);
				lbVacuometro.setEnabled(false);
				spQuantVacuometro.setEnabled(false);
				lbColarTomadaVacuometro.setEnabled(false);
				spQuantColarTomadaVacuometro.setEnabled(false);

				lbTituloMotor.setEnabled(false);	
				rbMotorSim.setEnabled(false);
				rbMotor2CVMonofasico.setEnabled(false);
				rbMotor2CVTrifasico.setEnabled(false);
				rbMotor3CVMonofasico.setEnabled(false);
				rbMotor3CVTrifasico.setEnabled(false);
				rbMotor5CVMonofasico.setEnabled(false);
				rbMotor5CVTrifasico.setEnabled(false);
				rbMotorNao.setEnabled(false);
				
				pnBase.remove(lbImagemBase);
				pnBase.updateUI();
				pnBombaVacuo.remove(lbImagemBombaVacuo);
				pnBombaVacuo.updateUI();										
				pnDemaisComponentes.remove(lbImagemReguladorVacuo);
				pnDemaisComponentes.remove(lbImagemColarTomadaRegulador);
				pnDemaisComponentes.remove(lbImagemVacuometro);
				pnDemaisComponentes.remove(lbImagemColarTomadaVacuometro);
				pnDemaisComponentes.updateUI();
				pnMotor.remove(lbImagemMotor);
				pnMotor.updateUI();
			}//fim box motores
			
				// Cuts item 0's name back to before its last " (" when that is this step's note.
				// Without this, a second Avançar would stack the note twice.
				if(	produtosSelecionados.get(quantItensPasso1+quantItensPasso2+quantItensPasso3+1) == null &&
						produtosSelecionados.get(0).getNomeOficial().endsWith(" (Obs.: Caixa de comando deve ser montada com contactora de 28 ou 32.)")){
						// lastIndexOf removes only the last bracketed suffix. Any earlier " ("
						// text in the name, such as step 2's note, is kept.
						produtosSelecionados.get(0).setNomeOficial(produtosSelecionados.get(0).getNomeOficial().substring(0, 
																				produtosSelecionados.get(0).getNomeOficial().lastIndexOf(" (")));
				}
		
		// A reopened configuration is shown read-only: every direct child of the seven item panels
		// is disabled.
		if(abriuConfiguracaoAnterior){//fixa tela caso tenha vindo da configuração anterior
		
			Component c[];
		 
			c = (pnUnidadeVacuoCompleta.getComponents());
			for(int j = 0;j<c.length;j++){
				c[j].setEnabled(false);
			}

			c = (pnReservatorio.getComponents());
			for(int j = 0;j<c.length;j++){
				c[j].setEnabled(false);
			}

			c = (pnReservatorioPulmao.getComponents());
			for(int j = 0;j<c.length;j++){
				c[j].setEnabled(false);
			}
			
			c = (pnBase.getComponents());
			for(int j = 0;j<c.length;j++){
				c[j].setEnabled(false);
			}
			
			c = (pnBombaVacuo.getComponents());
			for(int j = 0;j<c.length;j++){
				c[j].setEnabled(false);
			}
			
			c = (pnDemaisComponentes.getComponents());
			for(int j = 0;j<c.length;j++){
				c[j].setEnabled(false);
			}

			c = (pnMotor.getComponents());
			for(int j = 0;j<c.length;j++){
				c[j].setEnabled(false);
			}
			
		}else{//não deixa selecionar pagina anterior
		
			// In every other case the step's slots are dropped back to the end of step 6, so that
			// Avançar can append them again from the restored selections.
			for(int i=produtosSelecionados.size()-1;i>=quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4+
										   quantItensPasso5+quantItensPasso6;i--){
				produtosSelecionados.remove(i);
			}
			
		}
		
		}catch(Exception e){
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Erro ao restaurar as configurações anteriores; " +
										   e.getMessage() + "!", "ERRO", JOptionPane.ERROR_MESSAGE);
			// On an error the same removal runs, leaving produtosSelecionados at the end of step 6
			// for a new Avançar.
			if(!abriuConfiguracaoAnterior){
				for(int i=produtosSelecionados.size()-1;i>=quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4+
											   quantItensPasso5+quantItensPasso6;i--){
					produtosSelecionados.remove(i);
				}							
			}
		}		
	}
}//fim Passo7UnidadeVacuo
